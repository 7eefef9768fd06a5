/*
 * Tests the appointment lists end to end through the app's screens against the shared test clinic
 * server. Each test logs in through AppDriver, then compares the rows a screen shows with what the
 * server itself returns for the same day, fetched by a direct POST. Helpers pick dates in the
 * DatePickerDialog that is showing, read patient names from the RecyclerView rows and walk view
 * trees for text. Server replies arrive asynchronously, so checks on lists go through
 * AppDriver.await, which idles the main looper until the condition holds. The @After hook resets
 * the drawer's static day so that results do not depend on test order.
 */
package com.in.psytele;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.in.psytele.activities.AllAppointmentDetailsActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import static com.in.psytele.AppDriver.post;
import static com.in.psytele.AppDriver.row;
import static com.in.psytele.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(ClinicTestRunner.class)
public class AppointmentsTest {

    /** The drawer keeps the date last picked in static fields and reloads it on the next resume: start each test afresh. */
    @After
    public void forgetThePickedDate() {
        AppDriver.forgetPickedDay();
    }

    static Calendar day(int daysFromToday) {
        // Calendar.add rolls the month and year over as needed, so -7 early in a month lands in
        // the previous month, and the time of day stays at now.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, daysFromToday);
        return c;
    }

    static void pickDate(int daysFromToday) {
        pickDate(day(daysFromToday));
    }

    /** Sets the date picker that is showing to the day, as a user can (within its first and last day), and presses its OK. */
    static void pickDate(Calendar c) {
        // Idles first so that a picker whose show was posted to the main looper exists before
        // getLatestDialog is read.
        ShadowLooper.idleMainLooper();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Both bounds allow for the time of day. The min check uses the day's 23:59, and the max
        // check subtracts 86400000 ms, one day, from the picked moment. For example, with a max of
        // today 18:00, picking today at 20:00 passes, since yesterday 20:00 is before the max.
        Calendar dayEnd = (Calendar) c.clone();
        dayEnd.set(Calendar.HOUR_OF_DAY, 23);
        dayEnd.set(Calendar.MINUTE, 59);
        assertTrue("the picker offers the day", dayEnd.getTimeInMillis() >= picker.getDatePicker().getMinDate()
                && c.getTimeInMillis() - 86400000L <= picker.getDatePicker().getMaxDate());
        // Sets the picker's fields; the OK press below is what delivers the date to the app.
        picker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        assertTrue(picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick());
        ShadowLooper.idleMainLooper();
    }

    /** The patient names the appointment list of the screen shows, in order. */
    static List<String> rows(Activity screen) {
        List<String> names = new ArrayList<>();
        for (View row : rowViews(screen)) names.add(text(row, R.id.txt_PatientName));
        return names;
    }

    static List<View> rowViews(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.list_appointmentlist);
        List<View> rows = new ArrayList<>();
        // The loop stops at once while the adapter is still null, before the first reply sets one.
        // Each row is laid out through AppDriver.row, so off-screen positions also get a view.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) rows.add(row(list, i));
        return rows;
    }

    /** The server's appointments of the day (all of them when patientId is 0). */
    static JSONArray serverDay(int daysFromToday, int patientId) {
        // Formats the day as yyyy/MM/dd, the form this request sends as dtFromdate.
        String date = new SimpleDateFormat("yyyy/MM/dd").format(day(daysFromToday).getTime());
        try {
            // Asks the server directly with the fixed user id 1, so the expected rows come from
            // the source the app reads rather than from the app itself.
            return new JSONObject(post("user/getAppointmentsList", new JSONObject().put("ConnString", "tenant=serenity;db=serenity_clinic")
                    .put("UserId", "1").put("PatientId", patientId).put("dtFromdate", date).toString())).getJSONArray("Response");
        } catch (org.json.JSONException e) {
            throw new AssertionError(e);
        }
    }

    static List<String> names(JSONArray appointments) {
        List<String> names = new ArrayList<>();
        // optString gives an empty string for a row without PatientName, so the list keeps one
        // entry per appointment.
        for (int i = 0; i < appointments.length(); i++) names.add(appointments.optJSONObject(i).optString("PatientName"));
        return names;
    }

    /** Some view of the screen (or a dialog over it) shows the text. */
    static boolean shows(View root, String text) {
        // Requires isShown, so text in a hidden view, or in a view inside a hidden parent, does
        // not count.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) return true;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) if (shows(((ViewGroup) root).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** A week ago Ravi Patil was seen: pick that day, refresh it, and open its first row. */
    private static void pickADayRefreshAndOpenARow(Activity screen) throws Exception {
        shadowOf(screen).clickMenuItem(R.id.action_calender);
        pickDate(-7);
        // Fetched after picking the day. The await then retries until the screen's rows equal this
        // list, in order.
        List<String> weekAgo = names(serverDay(-7, 0));
        assertTrue(weekAgo.contains("Ravi Patil"));
        AppDriver.await("the day's list", () -> rows(screen).equals(weekAgo));

        RecyclerView list = screen.findViewById(R.id.list_appointmentlist);
        // The refresh counts as done when the list gets a new adapter object, so the test relies
        // on refresh replacing the adapter rather than updating it.
        RecyclerView.Adapter<?> before = list.getAdapter();
        shadowOf(screen).clickMenuItem(R.id.action_refresh);
        AppDriver.await("the refreshed list", () -> list.getAdapter() != before);
        assertEquals(weekAgo, rows(screen));

        // Fetched again so the intent's extras can be checked against the server's full first row.
        JSONObject first = serverDay(-7, 0).getJSONObject(0);
        assertTrue(rowViews(screen).get(0).performClick());
        // Returns the intent the row click started, without launching that screen.
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(AllAppointmentDetailsActivity.class.getName(), opened.getComponent().getClassName());
        Bundle extras = opened.getExtras();
        assertEquals(first.getInt("Id"), extras.getInt("AppID"));
        assertEquals(first.getInt("PatientId"), extras.getInt("PatID"));
        assertEquals(first.getString("ApptDate"), extras.getString("PatDate"));
        assertEquals(first.getString("RegNo"), extras.getString("patRegiNo"));
        assertEquals(first.getString("PatientName"), extras.getString("PatName"));
    }

    @Test
    public void drawerListsTheDayFiltersByNameAndOpensARow() throws Exception {
        NavigationDrawer drawer = (NavigationDrawer) AppDriver.login("drasha", "doctor123");
        // For a doctor's login, today's rows must equal the server's whole day (patientId 0), in
        // order.
        AppDriver.await("today's list", () -> rows(drawer).equals(names(serverDay(0, 0))));
        assertTrue(rows(drawer).containsAll(Arrays.asList("Ravi Patil", "Meera Joshi", "Sameer Khan")));
        // The free appointment's row, bound again for a paid one as a scrolled list does, is not highlighted.
        RecyclerView list = drawer.findViewById(R.id.list_appointmentlist);
        RecyclerView.ViewHolder free = list.getChildViewHolder(rowViews(drawer).get(rows(drawer).indexOf("Sameer Khan")));
        ((RecyclerView.Adapter) list.getAdapter()).bindViewHolder(free, rows(drawer).indexOf("Ravi Patil"));
        // A null background means the rebinding cleared any highlight left from the first binding.
        assertEquals(null, free.itemView.getBackground());

        AppDriver.type(drawer, R.id.patFilter, "meera");
        assertEquals(Collections.singletonList("Meera Joshi"), rows(drawer));
        // Filtering is a case-insensitive substring match, since the lower-case input above
        // matched a capitalised name. A filter matching nothing shows the toast and leaves the
        // last matching rows on screen instead of an empty list.
        AppDriver.type(drawer, R.id.patFilter, "nobody by this name");
        assertEquals("No data found", ShadowToast.getTextOfLatestToast());
        assertEquals(Collections.singletonList("Meera Joshi"), rows(drawer));
        // Clears the filter so the day list is compared with the unfiltered server rows.
        AppDriver.type(drawer, R.id.patFilter, "");

        pickADayRefreshAndOpenARow(drawer);
    }

    @Test
    public void appointmentListPicksADayRefreshesAndOpensARow() throws Exception {
        NavigationDrawer drawer = (NavigationDrawer) AppDriver.login("drasha", "doctor123");
        ((NavigationView) drawer.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(R.id.menu_Appointment, 0);
        // next waits until the drawer has started the list screen, then builds that screen from
        // its intent.
        Appointmentlist list = AppDriver.next(drawer, Appointmentlist.class);
        AppDriver.await("today's list", () -> rows(list).equals(names(serverDay(0, 0))));

        pickADayRefreshAndOpenARow(list);
    }

    /** The list's date picker survives a rotation of the screen, and the day picked on it is listed. */
    @Test
    public void appointmentListDatePickerSurvivesARotation() {
        AppDriver.login("drasha", "doctor123");
        // Built directly rather than through the drawer, so the controller can recreate it.
        ActivityController<Appointmentlist> screen = Robolectric.buildActivity(Appointmentlist.class).setup();
        AppDriver.await("today's list", () -> rows(screen.get()).equals(names(serverDay(0, 0))));
        shadowOf(screen.get()).clickMenuItem(R.id.action_calender);
        ShadowLooper.idleMainLooper();
        // Recreates the activity while the picker is open. pickDate then takes the latest dialog,
        // which must still be a working DatePickerDialog whose OK reaches the new activity.
        screen.recreate();
        List<String> weekAgo = names(serverDay(-7, 0));
        pickDate(-7);
        AppDriver.await("the day's list", () -> rows(screen.get()).equals(weekAgo));
    }

    @Test
    public void aDayWithoutAppointmentsShowsNoRows() {
        NavigationDrawer drawer = (NavigationDrawer) AppDriver.login("drasha", "doctor123");
        AppDriver.await("today's list", () -> !rows(drawer).isEmpty());
        shadowOf(drawer).clickMenuItem(R.id.action_calender);
        pickDate(300);
        // This check confirms the day 300 days ahead is empty on the server, so no rows is the
        // expected result and not a load failure.
        assertEquals(0, serverDay(300, 0).length());
        AppDriver.await("the empty day", () -> rows(drawer).isEmpty());

        ((NavigationView) drawer.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(R.id.menu_Appointment, 0);
        Appointmentlist list = AppDriver.next(drawer, Appointmentlist.class);
        AppDriver.await("today's list", () -> !rows(list).isEmpty());
        shadowOf(list).clickMenuItem(R.id.action_calender);
        pickDate(300);
        AppDriver.await("the empty day", () -> "No Data Found..".equals(ShadowToast.getTextOfLatestToast()));
        // Unlike the drawer, the list screen shows a toast and hides its RecyclerView with GONE
        // instead of showing zero rows.
        assertEquals(View.GONE, list.findViewById(R.id.list_appointmentlist).getVisibility());
    }

    @Test
    public void patientSeesOnlyTheirOwnDayAndOpensTheirHistory() {
        NavigationDrawer drawer = (NavigationDrawer) AppDriver.login("ravipatil", "patient123");
        AppDriver.await("today's list", () -> !rows(drawer).isEmpty());
        // For a patient's login, the rows must equal the server's day for patient id 1 only.
        assertEquals(names(serverDay(0, 1)), rows(drawer));
        assertFalse(rows(drawer).contains("Meera Joshi"));

        assertTrue(shadowOf(drawer).getOptionsMenu().findItem(R.id.action_history).isVisible());
        shadowOf(drawer).clickMenuItem(R.id.action_history);
        AllAppointmentDetailsActivity history = AppDriver.next(drawer, AllAppointmentDetailsActivity.class);
        // The menu sends AppID 0 and PatID 1, unlike a row click, which sends the appointment's
        // own id.
        assertEquals(0, history.getIntent().getExtras().getInt("AppID"));
        assertEquals(1, history.getIntent().getExtras().getInt("PatID"));
        // The title is filled later from the server's record, so the test awaits it, and contains
        // allows other text around the expected part.
        AppDriver.await("the patient's record", () -> String.valueOf(history.getSupportActionBar().getTitle()).contains("SMC0001    Ravi Patil"));
    }
}
