/*
 * Tests a video call between a doctor and a patient within one Robolectric process. The doctor's
 * VideoChatViewActivity is built from the intent that the appointment row's video button starts.
 * The patient's NavigationDrawer joins the call once camera, audio and storage permissions are
 * granted, and it shows an answer/decline dialog when the doctor arrives. RingingApp prepares a
 * ringtone before the real application starts, so the ringing can be asserted through
 * app.ringtone. callRings fills the shared doctorScreen, doctor, patient and incoming fields, so
 * the tests that read them must call it first.
 */
package com.in.psytele;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(ClinicTestRunner.class)
@Config(application = VideoCallTest.RingingApp.class)
public class VideoCallTest {
    /** The app on a phone that has a default ringtone and the ringer up (Robolectric's has no ringtone and the ring
     *  volume at 0; the app takes the ringtone when it starts). */
    public static class RingingApp extends PsyTeleApplication {
        /**
         * The player captured while the application starts; the tests read isPlaying on it.
         */
        MediaPlayer ringtone;

        @Override
        public void onCreate() {
            ((AudioManager) getSystemService(AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_RING, 5, 0);
            // Any content URI serves as the default ringtone; it only has to match the media info
            // registered below.
            Uri tone = Uri.parse("content://media/internal/audio/media/7");
            Settings.System.putString(getContentResolver(), Settings.System.RINGTONE, tone.toString());
            // ShadowMediaPlayer needs media info registered for a data source before a player can
            // use it. This entry gives the tone a 30 000 ms length and no preparation delay.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(this, tone), new ShadowMediaPlayer.MediaInfo(30000, 0));
            // Captures every player created during the application's start; the last one created
            // wins.
            ShadowMediaPlayer.setCreateListener((player, shadow) -> ringtone = player);
            // Must come after the setup above, because the application takes the ringtone while it
            // starts.
            super.onCreate();
            // Removing the listener keeps players created later in a test from replacing the
            // captured ringtone.
            ShadowMediaPlayer.setCreateListener(null);
        }
    }

    private RingingApp app;

    @Before
    public void setUp() {
        // This is the RingingApp instance that Robolectric built from the @Config above.
        app = (RingingApp) RuntimeEnvironment.getApplication();
    }

    private ActivityController<VideoChatViewActivity> doctorScreen;
    private VideoChatViewActivity doctor;
    private NavigationDrawer patient;
    private Dialog incoming;

    /** The patient waits on the drawer (permissions granted); the doctor calls from the appointment row. */
    private void callRings() {
        // Granting before the patient logs in lets the drawer join at once; the test on a leaving
        // patient grants them later instead.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent call = doctorTapsVideoButton("ravipatil");
        patient = (NavigationDrawer) AppDriver.login("ravipatil", "patient123");
        // One child in the local container shows that the patient's own preview was added, meaning
        // the drawer joined.
        assertEquals(1, children(patient, R.id.local_video_view_container));
        // The doctor's screen is built only after the patient is waiting, so the doctor finds
        // someone on the channel.
        doctorScreen = Robolectric.buildActivity(VideoChatViewActivity.class, call).setup();
        doctor = doctorScreen.get();
        // Waits for a dialog that has an answer button, since another dialog may be the latest one
        // first.
        AppDriver.await("the incoming call", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.answerButton) != null);
        incoming = ShadowDialog.getLatestDialog();
    }

    @Test
    public void doctorAndPatientMeetOnOneChannel() {
        callRings();
        assertEquals("ravipatil", ((TextView) incoming.findViewById(R.id.remoteUser)).getText().toString());
        assertTrue(app.ringtone.isPlaying());
        assertEquals(View.VISIBLE, patient.findViewById(R.id.activity_video_chat_view).getVisibility());
        assertEquals(1, children(doctor, R.id.local_video_view_container));
        // The doctor's remote view exists but stays hidden until the patient answers.
        assertEquals(View.GONE, remoteVideo(doctor).getVisibility());

        assertTrue(incoming.findViewById(R.id.answerButton).performClick());
        // Answering must show the patient's video on the doctor's side, close the dialog and stop
        // the ringtone.
        AppDriver.await("the patient's video", () -> remoteVideo(doctor).getVisibility() == View.VISIBLE);
        assertFalse(incoming.isShowing());
        assertFalse(app.ringtone.isPlaying());
        assertEquals(View.VISIBLE, remoteVideo(patient).getVisibility());

        assertTrue(button(doctor, "Mute video").performClick());
        // Muting the doctor's video must hide the doctor's view on the patient's side.
        AppDriver.await("the doctor's video hidden", () -> remoteVideo(patient).getVisibility() == View.GONE);

        assertTrue(button(doctor, "End call").performClick());
        assertTrue(doctor.isFinishing());
        // finish() alone does not run the rest of the lifecycle here. Driving pause, stop and
        // destroy lets the doctor's screen leave, which the patient's side must react to.
        doctorScreen.pause().stop().destroy();
        AppDriver.await("the patient's screen restarted", patient::isFinishing);
        // getNextStartedActivity takes the intent the finishing patient screen started, which must
        // reopen the drawer.
        assertEquals(NavigationDrawer.class.getName(), shadowOf(patient).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void patientDeclinesTheCall() {
        callRings();
        assertTrue(incoming.findViewById(R.id.declineButton).performClick());
        // Declining must end the doctor's screen, which then shows no remote video.
        AppDriver.await("the doctor's call ended", doctor::isFinishing);
        assertEquals(0, children(doctor, R.id.remote_video_view_container));
        assertFalse(incoming.isShowing());
        assertFalse(app.ringtone.isPlaying());
        assertTrue(patient.isFinishing());
        assertEquals(NavigationDrawer.class.getName(), shadowOf(patient).getNextStartedActivity().getComponent().getClassName());
        // Destroyed here too, so the doctor's screen does not stay alive past the test.
        doctorScreen.pause().stop().destroy();
    }

    /** A patient who leaves the drawer with back leaves the channel: a doctor who calls then finds nobody there. */
    @Test
    public void patientWhoLeftTheDrawerIsNoLongerOnTheChannel() {
        Intent call = doctorTapsVideoButton("ravipatil");
        AppDriver.login("ravipatil", "patient123");   // asks for the permissions and joins nothing yet
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A fresh drawer is built after the grant, so this one does join, as the single local
        // preview confirms.
        ActivityController<NavigationDrawer> drawer = Robolectric.buildActivity(NavigationDrawer.class).setup();
        assertEquals(1, children(drawer.get(), R.id.local_video_view_container));
        // The test needs both back presses before the drawer reports that it is finishing.
        drawer.get().onBackPressed();
        drawer.get().onBackPressed();
        assertTrue(drawer.get().isFinishing());
        // Running the full lifecycle gives the drawer the chance to leave the channel before the
        // doctor calls.
        drawer.pause().stop().destroy();

        doctorScreen = Robolectric.buildActivity(VideoChatViewActivity.class, call).setup();
        // Lets the doctor's join finish, so an empty remote container means that nobody else was
        // there.
        ShadowLooper.idleMainLooper();
        assertEquals(0, children(doctorScreen.get(), R.id.remote_video_view_container));
        doctorScreen.pause().stop().destroy();
    }

    @Test
    public void patientWithoutPermissionsJoinsNoCall() {
        patient = (NavigationDrawer) AppDriver.login("ravipatil", "patient123");
        // Without granted permissions the drawer asks for them with request code 22 and adds no
        // local preview.
        assertEquals(22, shadowOf(patient).getLastRequestedPermission().requestCode);
        assertEquals(0, children(patient, R.id.local_video_view_container));
        // Denying all three requested permissions must bring the "Need permissions" toast and
        // close the drawer.
        patient.onRequestPermissionsResult(22, shadowOf(patient).getLastRequestedPermission().requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Need permissions "));
        assertTrue(patient.isFinishing());
    }

    /** The doctor taps the video button on the patient's row of today's appointments; returns the intent it starts. */
    private Intent doctorTapsVideoButton(String patientUser) {
        NavigationDrawer drawer = (NavigationDrawer) AppDriver.login("drasha", "doctor123");
        RecyclerView rows = drawer.findViewById(R.id.list_appointmentlist);
        // The list loads asynchronously, so this waits for an adapter with at least one row before
        // scanning.
        AppDriver.await("today's appointments", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            View row = AppDriver.row(rows, i);
            // Only the row whose name matches is tapped; the rows of other patients are skipped.
            if (!"Ravi Patil".equals(AppDriver.text(row, R.id.txt_PatientName))) continue;
            assertTrue(row.findViewById(R.id.img_videocall).performClick());
            // getNextStartedActivity returns the started intent, which the caller then uses to
            // build the doctor's screen.
            Intent intent = shadowOf(drawer).getNextStartedActivity();
            assertEquals(VideoChatViewActivity.class.getName(), intent.getComponent().getClassName());
            // The UserName extra must be the patient's login name, because it picks whom the call
            // is for.
            assertEquals(patientUser, intent.getStringExtra("UserName"));
            return intent;
        }
        // Reached only when no row of today's list belongs to the patient.
        throw new AssertionError("no row for the patient");
    }

    private static int children(Activity screen, int id) {
        // The id must name a ViewGroup; otherwise the cast throws.
        return ((ViewGroup) screen.findViewById(id)).getChildCount();
    }

    private static View button(Activity screen, String label) {
        ArrayList<View> found = new ArrayList<>();
        // Matches visible text or content description, so an icon button labelled only by its
        // description is found too.
        screen.getWindow().getDecorView().findViewsWithText(found, label,
                View.FIND_VIEWS_WITH_TEXT | View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        // Exactly one match is required, so a label shared by two views fails with the label as
        // the message.
        assertEquals(label, 1, found.size());
        return found.get(0);
    }

    private static View remoteVideo(Activity screen) {
        // The remote view is the container's first child; callers assume it has been added,
        // because an empty container gives null here.
        return ((ViewGroup) screen.findViewById(R.id.remote_video_view_container)).getChildAt(0);
    }
}
