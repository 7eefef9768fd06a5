/*
 * Tests the admin's Send videos action. Recordings written into the app's ScreenRecorder folder
 * must be copied byte for byte into the FTP home's CallVideos folder and then removed from the
 * device, after which the screen closes. When the FTP login is refused, the files must stay and
 * the screen must stay open. sendVideos runs the drawer menu, the confirm dialog and the wait for
 * the final toast, and it leaves the progress dialog in a field for the test to inspect.
 */
package com.in.psytele;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AlertDialog;

import com.in.psytele.activities.SendVideoFTPActivity;
import com.in.psytele.utills.SharedPreferencesUtility;
import com.in.psytele.utills.SharedPrefernceKeys;

import clinicserver.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(ClinicTestRunner.class)
public class SendVideosTest {
    /**
     * Set by sendVideos and read by each test only after sendVideos returns.
     */
    private ProgressDialog progress;

    /** Recordings the app left in its folder, named after the test. */
    private static File[] record(String... names) throws IOException {
        File dir = new File(Environment.getExternalStorageDirectory() + "/PSYTELE/ScreenRecorder");
        // mkdirs returns false when the folder already exists, so this also fails if a folder from
        // earlier is present, or if record is called twice in one test.
        assertTrue(dir.mkdirs());
        File[] files = new File[names.length];
        for (int i = 0; i < names.length; i++) {
            files[i] = new File(dir, names[i]);
            // Each file holds "video " plus its own name, which is the content later expected on
            // the FTP host.
            Files.write(files[i].toPath(), ("video " + names[i]).getBytes(StandardCharsets.UTF_8));
        }
        return files;
    }

    private static Path onHost(String name) {
        return TestServer.get().ftpHome().resolve("CallVideos").resolve(name);
    }

    /** The admin opens Send videos from the drawer and confirms; waits for the upload's closing toast. */
    private SendVideoFTPActivity sendVideos(NavigationDrawer drawer, String toast) {
        NavigationView nav = drawer.findViewById(R.id.navigation_view);
        // The item is asserted visible first, because performIdentifierAction would run it even if
        // the menu hid it from this user.
        assertTrue(nav.getMenu().findItem(R.id.menu_SendVideos).isVisible());
        nav.getMenu().performIdentifierAction(R.id.menu_SendVideos, 0);
        SendVideoFTPActivity screen = AppDriver.next(drawer, SendVideoFTPActivity.class);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick());
        // Runs the work the positive click posted, so the latest dialog is the progress dialog and
        // no longer the confirmation.
        ShadowLooper.idleMainLooper();
        progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        // The toast text must match exactly, including its spelling, because await compares with
        // equals.
        AppDriver.await(toast, () -> toast.equals(ShadowToast.getTextOfLatestToast()));
        return screen;
    }

    @Test
    public void everyRecordingIsUploaded() throws IOException {
        NavigationDrawer drawer = (NavigationDrawer) AppDriver.login("drasha", "doctor123");
        File[] files = record("upload-a.mp4", "upload-b.mp4");
        SendVideoFTPActivity screen = sendVideos(drawer, "Sucesss");
        // The maximum is the number of recordings found, and progress reaching it means that each
        // file was handled.
        assertEquals(2, progress.getMax());
        assertEquals(2, progress.getProgress());
        assertFalse(progress.isShowing());
        assertTrue(screen.isFinishing());
        for (File file : files) {
            assertFalse(file.exists());
            assertArrayEquals(("video " + file.getName()).getBytes(StandardCharsets.UTF_8),
                    Files.readAllBytes(onHost(file.getName())));
        }
    }

    @Test
    public void withNoRecordingsNothingIsSent() {
        NavigationDrawer drawer = (NavigationDrawer) AppDriver.login("drasha", "doctor123");
        SendVideoFTPActivity screen = sendVideos(drawer, "Sucesss");
        // With an empty folder the progress bar's maximum stays 0, yet the action still ends with
        // the success toast and closes.
        assertEquals(0, progress.getMax());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aRefusedFtpLoginKeepsTheRecordings() throws IOException {
        NavigationDrawer drawer = (NavigationDrawer) AppDriver.login("drasha", "doctor123");
        // The stored FTP password is replaced after the login, so the upload uses a password the
        // FTP server rejects.
        new SharedPreferencesUtility(RuntimeEnvironment.getApplication()).setString(SharedPrefernceKeys.ftpPass, "stale");
        File[] files = record("refused.mp4");
        SendVideoFTPActivity screen = sendVideos(drawer, "FTP Login Fail");
        assertTrue(files[0].exists());
        assertFalse(Files.exists(onHost("refused.mp4")));
        assertFalse(screen.isFinishing());
    }
}
