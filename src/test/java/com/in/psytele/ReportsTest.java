/*
 * Drives the report and follow-up-note screens under Robolectric against the test clinic server.
 * Each test saves data through PrescriptionTest's helpers, opens the examination screen and taps
 * through to a list. It then checks the rows against what it saved or against what the server
 * returns for the same patient. The server and AppDriver carry state from one test to the next, so
 * the @After hook resets the day AppDriver picked.
 */
package com.in.psytele;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.in.psytele.activities.AllAppointmentDetailsActivity;
import com.in.psytele.activities.AllScalelistDetailActivity;
import com.in.psytele.activities.FollowUpNotesListActivity;
import com.in.psytele.activities.ShowAllScaleActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import clinicserver.TestServer;

import static com.in.psytele.AppDriver.text;
import static com.in.psytele.PrescriptionTest.CONN;
import static com.in.psytele.PrescriptionTest.book;
import static com.in.psytele.PrescriptionTest.json;
import static com.in.psytele.PrescriptionTest.openExamination;
import static com.in.psytele.PrescriptionTest.patient;
import static com.in.psytele.PrescriptionTest.psy;
import static com.in.psytele.PrescriptionTest.recycler;
import static com.in.psytele.PrescriptionTest.row;
import static com.in.psytele.PrescriptionTest.saveExamination;
import static com.in.psytele.PrescriptionTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J26 the scale reports of a patient, J27 all follow-up notes; each test books its own appointment. */
@RunWith(ClinicTestRunner.class)
public class ReportsTest {

    @After
    public void startNextOnToday() {
        AppDriver.forgetPickedDay();
    }

    @Test
    public void aScaleReportShowsTheAnswersAndTheTotalScore() throws Exception {
        // The three AnsIds are chosen so that, per the note below, the answers score 1, 2 and 3;
        // the detail title must then show their sum, 6.
        int appointmentId = book("Pallavi Ketkar", 0, 311);
        // Mood screen: "Some days" (1), "Most days" (2), "Every day" (3).
        saveExamination(patient("Pallavi Ketkar"), appointmentId, json("tblPatientScale", new JSONArray()
                .put(json("QueID", 1, "AnsId", 2, "Selected", true)).put(json("QueID", 2, "AnsId", 7, "Selected", true))
                .put(json("QueID", 3, "AnsId", 12, "Selected", true))));
        AllAppointmentDetailsActivity exam = openExamination("Pallavi Ketkar", 311);
        // tap clicks the button and returns the activity that the click starts, built from the
        // started intent.
        ShowAllScaleActivity reports = tap(exam, R.id.btnAllScaleShow, ShowAllScaleActivity.class);
        View report = row(recycler(reports, R.id.recy_AllScale), "Mood screen");
        // The examination was saved just now, so the report row must carry today's date in the
        // dd/MM/yyyy form the row displays.
        String today = LocalDate.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));
        assertEquals(today, text(report, R.id.txtChemDate));

        // performClick returns true only when a click listener is attached, so this also proves
        // that the row is clickable.
        assertTrue(report.findViewById(R.id.layoutChemist).performClick());
        Dialog loading;
        AllScalelistDetailActivity detail;
        // The detail screen is created, its loading dialog is captured, and the screen is
        // recreated while this lock is held. The answer can therefore only reach the recreated
        // instance, which must still fill its list.
        synchronized (TestServer.get()) {   // the server answers only once the screen has turned
            ActivityController<AllScalelistDetailActivity> screen = Robolectric.buildActivity(AllScalelistDetailActivity.class,
                    shadowOf(reports).getNextStartedActivity()).setup();
            // This is the first instance's dialog, captured before recreate() replaces that
            // instance.
            loading = ShadowDialog.getLatestDialog();
            detail = screen.recreate().get();
        }
        RecyclerView answers = recycler(detail, R.id.recy_AllScale);
        View first = row(answers, "how often did you feel sad?");
        // If the old instance's dialog stayed open after the rotation, it would still be showing
        // here.
        assertFalse("the turned screen's dialog is closed", loading.isShowing());
        assertEquals("Some days", text(first, R.id.txtChemAns));
        // There is one row per saved question, so there are three rows, and no duplicates come
        // from the two instances.
        assertEquals(3, answers.getAdapter().getItemCount());
        String title = String.valueOf(detail.getSupportActionBar().getTitle());
        // The spacing is checked exactly: two spaces after "Score:" and after "Date", with the
        // scale name first.
        assertTrue(title, title.startsWith("Mood screen") && title.contains("Score:  6") && title.endsWith("Date  " + today));
    }

    @Test
    public void aPatientWithoutScalesHasNoReports() throws Exception {
        book("Sushant Navare", 0, 312);
        AllAppointmentDetailsActivity exam = openExamination("Sushant Navare", 312);
        ShowAllScaleActivity reports = tap(exam, R.id.btnAllScaleShow, ShowAllScaleActivity.class);
        // AppDriver.await polls until the toast appears, so the empty list is checked only after
        // the answer has arrived and not before the load.
        AppDriver.await("the answer", () -> "No data found".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, recycler(reports, R.id.recy_AllScale).getAdapter().getItemCount());
    }

    @Test
    public void allFollowUpNotesOfThePatientAreListed() throws Exception {
        book("", 1, 313);
        AllAppointmentDetailsActivity exam = openExamination("Ravi Patil", 313);
        FollowUpNotesListActivity notes = tap(exam, R.id.btnAllFN, FollowUpNotesListActivity.class);
        RecyclerView list = recycler(notes, R.id.recyComp);

        // The expected notes come straight from the server for patient 1, so the test does not
        // depend on how many notes the seed holds.
        JSONArray saved = psy("GetPatientAllFollowupNote", json("ConnString", CONN, "PatientId", 1)).getJSONArray("Table");
        // Without at least one note the loop below would prove nothing.
        assertTrue(saved.length() > 0);
        for (int i = 0; i < saved.length(); i++) {
            JSONObject note = saved.getJSONObject(i);
            View shown = row(list, note.getString("Notes"));
            assertEquals(note.getString("PersonName"), text(shown, R.id.txtDocName));
            // The server date is ISO; the part before "T" is yyyy-MM-dd, and the row must show the
            // same day as dd-MM-yyyy.
            assertEquals(LocalDate.parse(note.getString("FollowupDate").split("T")[0]).format(DateTimeFormatter.ofPattern("dd-MM-yyyy")),
                    text(shown, R.id.txtFollowDate));
        }
        // Every saved note was matched above, and this equality rules out extra or repeated rows.
        assertEquals(saved.length(), list.getAdapter().getItemCount());
    }

    @Test
    public void aRowBoundAgainForANoteWithoutAWriterShowsNoWriter() throws Exception {
        book("", 2, 314);
        RecyclerView list = recycler(tap(openExamination("Meera Joshi", 314), R.id.btnAllFN, FollowUpNotesListActivity.class), R.id.recyComp);
        View shown = row(list, "Fewer panic episodes this week.");
        RecyclerView.ViewHolder holder = list.getChildViewHolder(shown);
        ((RecyclerView.Adapter) list.getAdapter()).bindViewHolder(holder, 1 - holder.getAdapterPosition());
        assertEquals("Called to move the next visit.", text(shown, R.id.txtFollowUp));
        // The rebound note has no writer, so the name field must be cleared; a bind that sets the
        // name only when one exists would keep the previous note's writer.
        assertEquals("", text(shown, R.id.txtDocName));
    }
}
