/*
 * Tests the doctor's examination screen and its sections, rating scales and history lists from
 * start to finish. Each test books a new patient directly on the clinic server for a date far
 * ahead that no other test uses. It then logs in as the doctor, moves the appointment list to that
 * date and opens the patient's row; examine leaves the patient, the day and the drawer in instance
 * fields for later assertions. The screens are built through ActivityControllers kept in the
 * static map opened, so that submit, killAndRestore and the @After method can drive and end their
 * lifecycles. After submit waits for the screen to finish, the test reads the stored examination
 * back from the server's endpoints, using details, selected, duration and answers.
 */
package com.in.psytele;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Parcel;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.in.psytele.activities.AllAppointmentDetailsActivity;
import com.in.psytele.activities.ExaminationActivity;
import com.in.psytele.activities.ProgressActivity;
import com.in.psytele.activities.PsychoActivity;
import com.in.psytele.activities.StressorsActivity;
import com.in.psytele.databinding.ActivityAllAppointmentDetailsBindingImpl;
import com.in.psytele.fragments.ScaleFragment;
import com.in.psytele.fragments.SubScaleFragment;
import com.in.psytele.utills.SharedPreferencesUtility;
import com.in.psytele.utills.SharedPrefernceKeys;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.in.psytele.AppDriver.await;
import static com.in.psytele.AppDriver.click;
import static com.in.psytele.AppDriver.row;
import static com.in.psytele.AppDriver.text;
import static com.in.psytele.AppDriver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The examination screen and its sections (J16-J22): each test books its own patient on its own day, opens the
 *  appointment from the doctor's list and checks what the screen shows and what the clinic server holds. */
@RunWith(ClinicTestRunner.class)
public class ExaminationTest {
    /**
     * The same value is sent with every request made directly to the server: as ConnString in
     * bookings and lookups of examination ids, and as conn in the reads of examination data.
     */
    private static final String CONN = "tenant=serenity;db=serenity_clinic";
    private static final Map<Activity, ActivityController<AllAppointmentDetailsActivity>> opened = new HashMap<>();
    /** The test's own patient, the day of the appointment, and the doctor's list on that day. */
    private int patient;
    private LocalDate day;
    private NavigationDrawer drawer;

    /** Leaves the examination screens still open, as the doctor does; and, as the drawer keeps the day picked in its
     *  calendar in static fields, the next test starts on today again. */
    @After
    public void closeAndStartNextOnToday() {
        // These are screens that were never submitted, such as a screen opened only to be read.
        for (ActivityController<AllAppointmentDetailsActivity> screen : opened.values()) screen.destroy();
        opened.clear();
        AppDriver.forgetPickedDay();
    }

    @Test
    public void doctorRecordsTheExaminationAndSeesItOnReopening() {
        AllAppointmentDetailsActivity exam = examine("Nikhil Examone", 3101);
        // The binding found from the submit button must be the generated class for the screen's
        // data-bound layout.
        assertEquals(ActivityAllAppointmentDetailsBindingImpl.class, DataBindingUtil.findBinding(exam.findViewById(R.id.btnMainSubmit)).getClass());
        assertTrue(String.valueOf(exam.getSupportActionBar().getTitle()).contains("Nikhil Examone"));
        assertEquals("Pune", text(exam, R.id.edtCity));

        type(exam, R.id.edtBP, "124");
        type(exam, R.id.edtBPs, "82");
        type(exam, R.id.edtPulse, "76");
        type(exam, R.id.edtWeight, "64");
        type(exam, R.id.edtPulseDetail, "Regular");
        type(exam, R.id.spinnerInforment, "Brother");
        type(exam, R.id.edtInfoRelation, "Brother");
        type(exam, R.id.edtPricptionNO, "RX-3101");
        // Typing in the informant and history fields is done before any selection, so every value
        // below is in place before the first submit.
        type(exam, R.id.spinnerIH, "Poor sleep for two weeks");
        ((CheckBox) exam.findViewById(R.id.checkIsNominee)).setChecked(true);
        select(exam, R.id.spinnerRefer, "Neurologist");
        select(exam, R.id.spinnerPallor, "Present");
        select(exam, R.id.spinnerType, "Telephone");
        tick(exam, R.id.spinnerDiag, "Insomnia");
        tick(exam, R.id.SpinnerPH, "Head injury");
        AppDriver.offline(() -> click(exam, R.id.btnMainSubmit));   // not sent: the screen stays, and a field may be cleared
        // After the send that failed, the pulse is cleared and typed again and the weight is left
        // empty. The later submit must therefore read the fields as they stand at that moment.
        type(exam, R.id.edtPulse, "");
        type(exam, R.id.edtWeight, "");
        type(exam, R.id.edtPulse, "76");
        submit(exam);

        int id = examinationId(patient, day);
        JsonObject saved = details(id);
        // The two pressure boxes are stored as one value joined by a slash: "124" and "82" give
        // "124/82".
        assertEquals("124/82", saved.get("BP").getAsString());
        assertEquals(76, saved.get("Pulse").getAsInt());
        assertEquals("Brother", saved.get("Informant").getAsString());
        // Items picked by their label are stored as ids; these assertions pin the id stored for
        // each label picked above.
        assertEquals(3, saved.get("ReferById").getAsInt());
        assertEquals(2, saved.get("PallorId").getAsInt());
        assertEquals(3, saved.get("ExaminationTypeId").getAsInt());
        assertTrue(saved.get("Isnominee").getAsBoolean());
        assertTrue(selected("GetDiagnosis", patient, id, "DiagnosisId", 6));
        assertTrue(selected("GetPastHistory", patient, id, "PatientPastHistoryId", 3));

        AllAppointmentDetailsActivity again = open(drawer, "Nikhil Examone");
        // The saved details arrive after the lists that open waits for, so the test waits until
        // the pulse field has its saved value.
        await("the saved details", () -> "76".equals(text(again, R.id.edtPulse)));
        assertEquals("124", text(again, R.id.edtBP));
        assertEquals("Poor sleep for two weeks", text(again, R.id.spinnerIH));
        // Saved choices come back as the spinners' selected items, not just as stored ids.
        assertEquals("Neurologist", ((Spinner) again.findViewById(R.id.spinnerRefer)).getSelectedItem());
        assertEquals("Telephone", ((Spinner) again.findViewById(R.id.spinnerType)).getSelectedItem());
        assertEquals("Insomnia", ((Spinner) again.findViewById(R.id.spinnerDiag)).getSelectedItem());
        type(again, R.id.edtPulse, "80");
        submit(again);
        // examinationId asserts that there is exactly one examination for the patient on the day,
        // so this second submit updated the examination instead of adding one.
        assertEquals(id, examinationId(patient, day));
        assertEquals(80, details(id).get("Pulse").getAsInt());
        // A submit that changed only the pulse must keep the diagnosis that was saved before.
        assertTrue(selected("GetDiagnosis", patient, id, "DiagnosisId", 6));
    }

    @Test
    public void complaintsChosenWithDurationsAreSavedAndAddedToOnReopening() {
        AllAppointmentDetailsActivity exam = examine("Kavya Complaints", 3102);
        section(exam, R.id.btnComp, AppointmentDetails.class, "Sleep", "Early waking", "2 weeks");
        submit(exam);

        int id = examinationId(patient, day);
        // Both the type row and the sub-type row carry the duration typed for them.
        assertSaved("2 weeks", patient, id, "Complaint", 2, "ComplaintId", 5);

        AllAppointmentDetailsActivity again = open(drawer, "Kavya Complaints");
        click(again, R.id.btnComp);
        AppointmentDetails complaints = AppDriver.next(again, AppointmentDetails.class);
        RecyclerView types = complaints.findViewById(R.id.recyComp);
        // The complaint types load asynchronously, and the saved ones come back already ticked
        // with their durations.
        await("the saved complaints", () -> rowNamed(types, "Sleep") != null);
        assertTrue(((CheckBox) rowNamed(types, "Sleep").findViewById(R.id.checkName)).isChecked());
        assertEquals("2 weeks", ((TextView) rowNamed(types, "Sleep").findViewById(R.id.edtComment)).getText().toString());
        choose(rowNamed(types, "Anxiety"), "3 days");
        // Sub-complaints are listed only after a type is chosen, so the test waits for the newly
        // chosen type's rows.
        await("the sub-complaints", () -> rowNamed(complaints.findViewById(R.id.recyCompSub), "Palpitations") != null);
        choose(rowNamed(complaints.findViewById(R.id.recyCompSub), "Palpitations"), "3 days");
        click(complaints, R.id.btnSaveSub);
        submit(again);
        // Adding a second complaint on reopening must keep the first complaint as it was saved.
        assertSaved("2 weeks", patient, id, "Complaint", 2, "ComplaintId", 5);
        assertSaved("3 days", patient, id, "Complaint", 3, "ComplaintId", 7);
    }

    @Test
    public void findingsProgressPsychotherapyAndStressorsAreSavedAndAddedToOnReopening() {
        AllAppointmentDetailsActivity exam = examine("Omkar Sections", 3103);
        // Each section is opened and saved in turn; a section's Save only closes its screen, and
        // nothing reaches the server until the main submit.
        section(exam, R.id.btnExam, ExaminationActivity.class, "Speech", "Pressured", "today");
        section(exam, R.id.btnProgress, ProgressActivity.class, "Adherence", "Missed doses", "1 week");
        section(exam, R.id.btnPsycho, PsychoActivity.class, "Relaxation", "Breathing exercise", "10 minutes");
        section(exam, R.id.btnStresso, StressorsActivity.class, "Financial", "Debt", "6 months");
        submit(exam);

        AllAppointmentDetailsActivity again = open(drawer, "Omkar Sections");
        section(again, R.id.btnExam, ExaminationActivity.class, "Cognition", "Oriented", "now");
        section(again, R.id.btnProgress, ProgressActivity.class, "Symptoms", "Improved", "2 weeks");
        section(again, R.id.btnPsycho, PsychoActivity.class, "Supportive", "Psychoeducation", "1 session");
        section(again, R.id.btnStresso, StressorsActivity.class, "Family", "Bereavement", "1 year");
        submit(again);
        int id = examinationId(patient, day);
        // Each pair of lines checks the first visit's entry and the one added on reopening, for
        // the same section, on one examination.
        assertSaved("today", patient, id, "Examin", 2, "ExaminId", 4);
        assertSaved("now", patient, id, "Examin", 5, "ExaminId", 9);
        assertSaved("1 week", patient, id, "Progress", 3, "ProgressId", 7);
        assertSaved("2 weeks", patient, id, "Progress", 1, "ProgressId", 1);
        assertSaved("10 minutes", patient, id, "PhyTherapy", 3, "PhychoTherapySubTypeId", 5);
        assertSaved("1 session", patient, id, "PhyTherapy", 1, "PhychoTherapySubTypeId", 2);
        assertSaved("6 months", patient, id, "Stressor", 4, "StressorId", 6);
        assertSaved("1 year", patient, id, "Stressor", 1, "StressorId", 2);
    }

    @Test
    public void aSubTypeUntickedOnReopeningASectionIsNotSaved() {
        AllAppointmentDetailsActivity exam = examine("Neha Untick", 3106);
        section(exam, R.id.btnComp, AppointmentDetails.class, "Sleep", "Early waking", "2 weeks");
        section(exam, R.id.btnExam, ExaminationActivity.class, "Speech", "Pressured", "today");
        section(exam, R.id.btnProgress, ProgressActivity.class, "Adherence", "Missed doses", "1 week");
        section(exam, R.id.btnPsycho, PsychoActivity.class, "Relaxation", "Breathing exercise", "10 minutes");
        section(exam, R.id.btnStresso, StressorsActivity.class, "Financial", "Debt", "6 months");
        // Each section is reopened and only its sub-type is unticked, while its type stays ticked.
        untick(exam, R.id.btnComp, AppointmentDetails.class, "Sleep", "Early waking");
        untick(exam, R.id.btnExam, ExaminationActivity.class, "Speech", "Pressured");
        untick(exam, R.id.btnProgress, ProgressActivity.class, "Adherence", "Missed doses");
        untick(exam, R.id.btnPsycho, PsychoActivity.class, "Relaxation", "Breathing exercise");
        untick(exam, R.id.btnStresso, StressorsActivity.class, "Financial", "Debt");
        submit(exam);
        int id = examinationId(patient, day);
        // The complaint's sub-type is no longer selected.
        assertEquals(null, duration("GetComplaintSubType", patient, id, "ComplaintId", 5));
        // An examination type keeps its duration when only its sub-type is unticked.
        assertEquals("today", duration("GetExaminType", patient, id, "TypeId", 2));
        assertEquals(null, duration("GetExaminSubType", patient, id, "ExaminId", 4));
        assertEquals(null, duration("GetProgressSubType", patient, id, "ProgressId", 7));
        assertEquals(null, duration("GetPhyTherapySubType", patient, id, "PhychoTherapySubTypeId", 5));
        // The stressor type likewise keeps its six-month duration after its sub-type is unticked.
        assertEquals("6 months", duration("GetStressorType", patient, id, "TypeId", 4));
        assertEquals(null, duration("GetStressorSubType", patient, id, "StressorId", 6));
    }

    @Test
    public void aDurationTypedAndThenErasedIsSavedEmptyInEverySection() {
        AllAppointmentDetailsActivity exam = examine("Leena Erases", 3107);
        // The durations "2 weeks" and then "" are typed into the same box, so the last one, the
        // empty text, is what must be saved.
        section(exam, R.id.btnComp, AppointmentDetails.class, "Sleep", "Early waking", "2 weeks", "");
        section(exam, R.id.btnExam, ExaminationActivity.class, "Speech", "Pressured", "today", "");
        section(exam, R.id.btnProgress, ProgressActivity.class, "Adherence", "Missed doses", "1 week", "");
        section(exam, R.id.btnPsycho, PsychoActivity.class, "Relaxation", "Breathing exercise", "10 minutes", "");
        section(exam, R.id.btnStresso, StressorsActivity.class, "Financial", "Debt", "6 months", "");
        submit(exam);
        int id = examinationId(patient, day);
        // duration returns null only for rows that are not selected, so ten empty strings mean all
        // ten rows stayed selected with an empty duration.
        assertEquals(Arrays.asList("", "", "", "", "", "", "", "", "", ""), Arrays.asList(
                duration("GetComplaintType", patient, id, "TypeId", 2), duration("GetComplaintSubType", patient, id, "ComplaintId", 5),
                duration("GetExaminType", patient, id, "TypeId", 2), duration("GetExaminSubType", patient, id, "ExaminId", 4),
                duration("GetProgressType", patient, id, "TypeId", 3), duration("GetProgressSubType", patient, id, "ProgressId", 7),
                duration("GetPhyTherapyType", patient, id, "TypeId", 3), duration("GetPhyTherapySubType", patient, id, "PhychoTherapySubTypeId", 5),
                duration("GetStressorType", patient, id, "TypeId", 4), duration("GetStressorSubType", patient, id, "StressorId", 6)));
    }

    @Test
    public void ratingScaleIsAnsweredQuestionByQuestionAndSavedWithTheExamination() {
        AllAppointmentDetailsActivity exam = examine("Rhea Scales", 3104);
        openScale(exam, "Mood screen");
        assertEquals("In the last two weeks, how often did you feel sad?", text(exam, R.id.txtQuestion));
        // Next without an answer shows a toast and stays on the same question.
        click(exam, R.id.btnNext);
        assertEquals("please select", ShadowToast.getTextOfLatestToast());
        assertEquals("In the last two weeks, how often did you feel sad?", text(exam, R.id.txtQuestion));
        answer(exam, "Most days");
        // Tapping the same answer a second time clears it, so the Next that follows is refused
        // again.
        answer(exam, "Most days");   // a second tap takes the answer back
        click(exam, R.id.btnNext);
        assertEquals("In the last two weeks, how often did you feel sad?", text(exam, R.id.txtQuestion));
        answer(exam, "Most days");
        click(exam, R.id.btnNext);
        assertEquals("In the last two weeks, how often did you enjoy little?", text(exam, R.id.txtQuestion));
        click(exam, R.id.btnNext);
        assertEquals("please select", ShadowToast.getTextOfLatestToast());
        answer(exam, "Some days");
        click(exam, R.id.btnNext);
        // After the second question, Next is hidden, because the third question is the last one of
        // this scale.
        assertEquals(View.GONE, exam.findViewById(R.id.btnNext).getVisibility());
        click(exam, R.id.btnPrivies);
        row(exam.findViewById(R.id.recyclerScale), 0);   // the next frame shows the answer given before
        assertEquals("In the last two weeks, how often did you enjoy little?", text(exam, R.id.txtQuestion));
        // Going back from the last question hides Submit again, so Submit is shown only on the
        // last question.
        assertEquals(View.GONE, exam.findViewById(R.id.btnSubmit).getVisibility());
        click(exam, R.id.btnNext);
        // Only the last question is left, so answerAll answers it and taps Submit, which returns
        // to the main form.
        answerAll(exam, "Every day");
        assertEquals(View.VISIBLE, exam.findViewById(R.id.MainLayoutAppoint).getVisibility());

        openScale(exam, "Worry screen");
        // Earlier toasts are cleared so that the check below sees only this scale's refusal.
        ShadowToast.reset();
        click(exam, R.id.btnNext);
        assertEquals("please select", ShadowToast.getTextOfLatestToast());
        answerAll(exam, "Some days", "Some days", "Some days");
        // Because this scale has a single question, Submit appears only after an answer and Next.
        openScale(exam, "Sleep check");   // a one-question scale: Next, once answered, brings Submit
        answer(exam, "Most days");
        click(exam, R.id.btnNext);
        assertEquals(View.VISIBLE, exam.findViewById(R.id.btnSubmit).getVisibility());
        click(exam, R.id.btnSubmit);
        // Submitting a scale leaves the stored login name unchanged.
        assertEquals("drasha", new SharedPreferencesUtility(exam).getString(SharedPrefernceKeys.Username, ""));
        submit(exam);
        // Seven answer ids are saved: three from the first scale, three from the second and one
        // from the third, in that order.
        assertEquals(Arrays.asList(3, 6, 12, 14, 18, 22, 27), answers(patient, examinationId(patient, day)));
    }

    @Test
    public void aScaleOpenWhenTheProcessIsKilledComesBackForTheSamePatient() throws Exception {
        AllAppointmentDetailsActivity exam = examine("Tara Restored", 3122);
        // The first kill happens with the scale list shown and no scale chosen yet.
        click(exam, R.id.btnScale);
        AllAppointmentDetailsActivity back = killAndRestore(exam);
        tapScale(back, "Mood screen");
        // The second kill happens with a scale open. The restored screen must show that scale's
        // first question for the same patient, even though killAndRestore clears the fragments'
        // static fields.
        AllAppointmentDetailsActivity again = killAndRestore(back);
        assertEquals("In the last two weeks, how often did you feel sad?", text(again, R.id.txtQuestion));
        answerAll(again, "Most days", "Most days", "Most days");
        submit(again);
        assertEquals(Arrays.asList(3, 7, 11), answers(patient, examinationId(patient, day)));
    }

    @Test
    public void theNextPatientsExaminationCarriesNothingOfThePreviousOne() {
        // The second patient is booked on the date that examine will use for the first patient, so
        // both rows are on one list and examinationId(second, day) finds the second patient's
        // examination.
        int second = book("Gautam Secondvisit", LocalDate.now().plusDays(3105));
        AllAppointmentDetailsActivity first = examine("Farah Firstvisit", 3105);
        section(first, R.id.btnComp, AppointmentDetails.class, "Mood", "Low mood", "1 month");
        openScale(first, "Worry screen");
        answerAll(first, "Most days", "Most days", "Most days");
        tick(first, R.id.spinnerDiag, "Insomnia");
        tick(first, R.id.spinnerFH, "Depression");
        tick(first, R.id.spinnerMH, "Diabetes");
        tick(first, R.id.SpinnerPH, "Self-harm");
        submit(first);
        leaveAtOnce(drawer, "Farah Firstvisit");   // reopened by mistake, and left before its lists came

        AllAppointmentDetailsActivity exam = open(drawer, "Gautam Secondvisit");
        openScale(exam, "Mood screen");
        answerAll(exam, "Not at all", "Not at all", "Not at all");
        click(exam, R.id.btnScale);   // the scale list again, and back: the answers given stay
        await("the scales", () -> rowNamed(exam.findViewById(R.id.recyComp), "Mood screen") != null);
        exam.onBackPressed();
        submit(exam);
        // None of the first visit's complaint, scale answers, diagnosis or histories may appear in
        // the second patient's examination.
        int id = examinationId(second, day);
        assertEquals(null, duration("GetComplaintType", second, id, "TypeId", 1));
        // Only the second patient's three scale answers are saved, and the first patient's answers
        // are not.
        assertEquals(Arrays.asList(1, 5, 9), answers(second, id));
        assertFalse(selected("GetDiagnosis", second, id, "DiagnosisId", 6));
        assertFalse(selected("GetFamilyHistory", second, id, "FamilyHistoryId", 1));
        assertFalse(selected("GetMedicalHistory", second, id, "MedicalHistoryId", 2));
        assertFalse(selected("GetPastHistory", second, id, "PatientPastHistoryId", 2));
    }

    @Test
    public void anEarlierExaminationShowsItsLastFollowUpNote() {
        // This patient's earlier examination is already on the server a week before today; no test
        // books it.
        AllAppointmentDetailsActivity exam = open(drawerOn(LocalDate.now().minusDays(7)), "Ravi Patil");
        // The note loads after the screen's lists, so the test waits until the note text is filled
        // in.
        await("the follow-up note", () -> !text(exam, R.id.txtFollowUpNotes).isEmpty());
        assertEquals("Phone check: no side effects reported.", text(exam, R.id.txtFollowUpNotes));
    }

    // ------------------------------------------------------------------ driving the app

    /** Books a new patient on the day so many days ahead, and opens the appointment from the doctor's list. */
    private AllAppointmentDetailsActivity examine(String name, int daysAhead) {
        // Each test passes its own number of days ahead, so the day's list holds only that test's
        // bookings.
        day = LocalDate.now().plusDays(daysAhead);
        patient = book(name, day);
        drawer = drawerOn(day);
        return open(drawer, name);
    }

    /** The doctor's appointment list, moved to the given day with the list's date picker. */
    private static NavigationDrawer drawerOn(LocalDate day) {
        NavigationDrawer drawer = (NavigationDrawer) AppDriver.login("drasha", "doctor123");
        RecyclerView rows = drawer.findViewById(R.id.list_appointmentlist);
        // The adapter for today is kept so the wait below can tell when it has been replaced by
        // the chosen day's list.
        await("today's list", () -> rows.getAdapter() != null);
        RecyclerView.Adapter<?> today = rows.getAdapter();
        shadowOf(drawer).clickMenuItem(R.id.action_calender);
        // Idling lets the date dialog that the calendar item opened actually show.
        ShadowLooper.idleMainLooper();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months are counted from zero here, so getMonthValue() − 1 is passed.
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await("the day's list", () -> rows.getAdapter() != today);
        return drawer;
    }

    /** Submits the examination, waits for the server's answer, and lets the closed screen be destroyed. */
    private static void submit(AllAppointmentDetailsActivity exam) {
        click(exam, R.id.btnMainSubmit);
        await("the examination saved", () -> exam.isFinishing());
        // The whole toast text, including its double spaces, must match.
        assertEquals("examination  created  Successfully", ShadowToast.getTextOfLatestToast());
        // The controller is taken out of the map so the @After method does not try to end this
        // screen a second time.
        opened.remove(exam).pause().stop().destroy();
    }

    /** Taps the patient's row in the list and waits for the examination screen to load. */
    private static AllAppointmentDetailsActivity open(NavigationDrawer drawer, String patient) {
        RecyclerView rows = drawer.findViewById(R.id.list_appointmentlist);
        await("the row of " + patient, () -> position(rows, patient) >= 0);
        // The position is looked up again, because the list may have been laid out again while the
        // test waited.
        row(rows, position(rows, patient)).performClick();
        await("the examination screen started", () -> shadowOf(drawer).peekNextStartedActivity() != null);
        // The activity is not launched by the drawer's request; it is built from the intent the
        // drawer tried to start, so the test holds its controller.
        ActivityController<AllAppointmentDetailsActivity> controller = Robolectric.buildActivity(AllAppointmentDetailsActivity.class,
                shadowOf(drawer).getNextStartedActivity()).setup();
        AllAppointmentDetailsActivity exam = controller.get();
        opened.put(exam, controller);
        // The wait needs three things: the type spinner has more than one item, the four history
        // spinners are not empty, and the title names the patient. Together these show that this
        // patient's screen has finished loading.
        await("the examination's lists", () -> ((Spinner) exam.findViewById(R.id.spinnerType)).getCount() > 1 && historyLoaded(exam)
                && String.valueOf(exam.getSupportActionBar().getTitle()).contains(patient));
        return exam;
    }

    /** Whether the diagnosis and the three history lists have arrived. */
    private static boolean historyLoaded(Activity exam) {
        for (int id : new int[] {R.id.spinnerDiag, R.id.SpinnerPH, R.id.spinnerFH, R.id.spinnerMH}) {
            // The first spinner that is still empty ends the check early with false.
            if (((Spinner) exam.findViewById(id)).getCount() == 0) return false;
        }
        return true;
    }

    /** Taps the patient's row and goes back before the screen is up; the lists it asked for arrive after it is gone. */
    private static void leaveAtOnce(NavigationDrawer drawer, String patient) {
        RecyclerView rows = drawer.findViewById(R.id.list_appointmentlist);
        row(rows, position(rows, patient)).performClick();
        // The screen is only created, never started or resumed, which is as far as a very quick
        // back press lets it get.
        ActivityController<AllAppointmentDetailsActivity> screen = Robolectric.buildActivity(AllAppointmentDetailsActivity.class,
                shadowOf(drawer).getNextStartedActivity()).create();
        screen.get().onBackPressed();
        screen.destroy();
        // The test waits until the lists requested by the abandoned screen have arrived, so those
        // late answers land before the next patient's screen opens.
        await("the lists of the screen left", () -> historyLoaded(screen.get()));
    }

    /** Opens a section screen, ticks a type and one of its sub-types, gives each the durations in turn, and saves. */
    private static void section(AllAppointmentDetailsActivity exam, int button, Class<? extends Activity> screen, String type,
                                String sub, String... durations) {
        click(exam, button);
        Activity section = AppDriver.next(exam, screen);
        RecyclerView types = section.findViewById(R.id.recyComp), subs = section.findViewById(R.id.recyCompSub);
        // Every duration is typed in turn into the same row, so the last one stays in the box.
        // With one duration this just ticks the row and fills the box.
        await("the types", () -> rowNamed(types, type) != null);
        for (String duration : durations) choose(rowNamed(types, type), duration);
        // Sub-types are listed only once a type is chosen, so the test waits for them after
        // filling in the type row.
        await("the sub-types", () -> rowNamed(subs, sub) != null);
        for (String duration : durations) choose(rowNamed(subs, sub), duration);
        click(section, R.id.btnSaveSub);
        // Save must close the section screen straight away, with no request to wait for.
        assertTrue(section.isFinishing());
    }

    /** Opens a section screen again, taps a type to show its sub-types, unticks one and saves. */
    private static void untick(AllAppointmentDetailsActivity exam, int button, Class<? extends Activity> screen, String type, String sub) {
        click(exam, button);
        Activity section = AppDriver.next(exam, screen);
        RecyclerView types = section.findViewById(R.id.recyComp), subs = section.findViewById(R.id.recyCompSub);
        await("the types", () -> rowNamed(types, type) != null);
        // Tapping the type's layout shows its sub-types without changing what was ticked earlier.
        rowNamed(types, type).findViewById(R.id.layoutCheck).performClick();
        await("the sub-types", () -> rowNamed(subs, sub) != null);
        ((CheckBox) rowNamed(subs, sub).findViewById(R.id.checkName)).setChecked(false);
        click(section, R.id.btnSaveSub);
        assertTrue(section.isFinishing());
    }

    private static void choose(View row, String duration) {
        ((CheckBox) row.findViewById(R.id.checkName)).setChecked(true);
        ((TextView) row.findViewById(R.id.edtComment)).setText(duration);
        // Idling runs the work that the tick and the text change posted, such as loading sub-types
        // or storing the text.
        ShadowLooper.idleMainLooper();
    }

    private static View rowNamed(RecyclerView rows, String name) {
        // A null adapter, meaning the list is not loaded yet, gives null, the same as a missing
        // name, so the callers keep waiting.
        for (int i = 0; rows.getAdapter() != null && i < rows.getAdapter().getItemCount(); i++) {
            if (name.equals(text(row(rows, i), R.id.txtName))) return row(rows, i);
        }
        return null;
    }

    /** The system kills the process with the examination screen in the background, then builds the screen again from
     *  its saved state: the scale fragments' static fields start afresh. */
    private static AllAppointmentDetailsActivity killAndRestore(AllAppointmentDetailsActivity exam) throws Exception {
        Bundle state = new Bundle();
        // The screen saves its state as Android does before it is stopped, and is then destroyed.
        opened.remove(exam).pause().saveInstanceState(state).stop().destroy();
        Parcel parcel = Parcel.obtain();
        // The bundle is written to a Parcel and read back, so only state that can be parcelled
        // survives, as after a real process death.
        state.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        // Each entry names a class, a static field and the value it takes in a fresh process: null
        // for objects, "" for strings, 0 for numbers and an empty list for the answers.
        Object[][] fresh = {{ScaleFragment.class, "PatientID", null}, {ScaleFragment.class, "ExaminationID", null},
                {ScaleFragment.class, "ConnectIonString", ""}, {SubScaleFragment.class, "scaleTypePojo", null},
                {SubScaleFragment.class, "ScaleID", ""}, {SubScaleFragment.class, "PatientID", 0},
                {SubScaleFragment.class, "ExaminationID", 0}, {SubScaleFragment.class, "ansTables", new ArrayList<>()}};
        for (Object[] f : fresh) {
            Field field = ((Class<?>) f[0]).getDeclaredField((String) f[1]);
            // The fields are set by reflection, and setAccessible lets private ones be written
            // too.
            field.setAccessible(true);
            field.set(null, f[2]);
        }
        ActivityController<AllAppointmentDetailsActivity> controller = Robolectric.buildActivity(AllAppointmentDetailsActivity.class,
                exam.getIntent()).setup(Bundle.CREATOR.createFromParcel(parcel));
        AllAppointmentDetailsActivity again = controller.get();
        opened.put(again, controller);
        await("the examination's lists", () -> ((Spinner) again.findViewById(R.id.spinnerType)).getCount() > 1);
        return again;
    }

    /** Opens the rating scales and taps one. */
    private static void openScale(AllAppointmentDetailsActivity exam, String scale) {
        click(exam, R.id.btnScale);
        tapScale(exam, scale);
    }

    /** Taps a scale in the list of scales shown. */
    private static void tapScale(AllAppointmentDetailsActivity exam, String scale) {
        // The list view may not exist until the scale fragment is shown, so both its presence and
        // the named row are awaited.
        await("the scales", () -> exam.findViewById(R.id.recyComp) != null && rowNamed(exam.findViewById(R.id.recyComp), scale) != null);
        rowNamed(exam.findViewById(R.id.recyComp), scale).findViewById(R.id.layoutCheck).performClick();
        // Idling lets the chosen scale's first question be shown.
        ShadowLooper.idleMainLooper();
    }

    /** Answers the questions from the one shown to the last, with Next, then Submit. */
    private static void answerAll(AllAppointmentDetailsActivity exam, String... answers) {
        // With three answers, the first two are each followed by Next and the last by Submit. With
        // no answers, the method only idles.
        for (int i = 0; i < answers.length; i++) {
            answer(exam, answers[i]);
            click(exam, i < answers.length - 1 ? R.id.btnNext : R.id.btnSubmit);
        }
        ShadowLooper.idleMainLooper();
    }

    /** Taps the answer of the question shown. */
    private static void answer(Activity exam, String answer) {
        RecyclerView answers = exam.findViewById(R.id.recyclerScale);
        // Every row whose text matches is tapped, and a second tap on a chosen answer clears it.
        for (int i = 0; i < answers.getAdapter().getItemCount(); i++) {
            View row = row(answers, i);
            if (answer.equals(text(row, R.id.txtQuestionAns))) {
                row.findViewById(R.id.layoutSelect).performClick();
            }
        }
        row(answers, 0);   // the next frame lays the answers out again
    }

    private static int position(RecyclerView rows, String patient) {
        for (int i = 0; rows.getAdapter() != null && i < rows.getAdapter().getItemCount(); i++) {
            // Row text is matched with contains, so a row whose text holds more than the bare name
            // still matches. A name that is not in the list gives −1.
            if (text(row(rows, i), R.id.txt_PatientName).contains(patient)) return i;
        }
        return -1;
    }

    private static void select(Activity activity, int id, String item) {
        Spinner spinner = activity.findViewById(id);
        // If several items match, the last one is selected. The assertion then proves that some
        // item matched.
        for (int i = 0; i < spinner.getCount(); i++) {
            if (item.equals(String.valueOf(spinner.getItemAtPosition(i)))) spinner.setSelection(i);
        }
        ShadowLooper.idleMainLooper();
        assertEquals(item, spinner.getSelectedItem());
    }

    /** Ticks one more item in a multi-select spinner's dialog and presses OK. */
    private static void tick(Activity activity, int id, String item) {
        click(activity, id);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog's list is found by searching its view tree, because the dialog is reached
        // only through Robolectric.
        ListView list = findList(dialog.getWindow().getDecorView());
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // A view is built for each item and matched by its checkbox text. Clicking toggles the
            // box, so an item that is already ticked would be unticked.
            CheckBox box = (CheckBox) list.getAdapter().getView(i, null, list);
            if (item.equals(box.getText().toString())) box.performClick();
        }
        // The choice counts only once OK is pressed and the posted callbacks have run.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static ListView findList(View view) {
        // The search is depth first and returns the first ListView found, or null when the tree
        // has none.
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ the server's data, over HTTP

    /** A new patient with an appointment with Dr. Rao on the given day; returns the patient's id. */
    private static int book(String patient, LocalDate day) {
        // Both AppDate and any later lookup by day use the month/day/year form.
        String mdy = day.format(DateTimeFormatter.ofPattern("MM/dd/yyyy"));
        // Slots 7 to 10 are tried in turn, and the first booking that succeeds is used. If all
        // four are refused, the test fails with an error naming the day.
        for (int slot = 7; slot <= 10; slot++) {
            JsonObject booked = post("../Appointment/SetNewPatianAppointment", "{\"ConnString\":\"" + CONN + "\",\"PatientName\":\""
                    + patient + "\",\"DoctorId\":2,\"SlotId\":" + slot + ",\"AppDate\":\"" + mdy
                    + "\",\"GenderId\":1,\"CityId\":1,\"ReferenceId\":1,\"VisiteType\":4,\"CellNo\":\"9822031010\"}").getAsJsonObject();
            if (booked.get("Success").getAsBoolean()) {
                // Only the first patient matching the name is taken, so each name must be unique
                // on the server.
                JsonArray found = post("../Appointment/GetPatianDetails", "{\"ConnString\":\"" + CONN + "\",\"Search\":\"" + patient + "\"}")
                        .getAsJsonObject().getAsJsonArray("Response");
                return found.get(0).getAsJsonObject().get("PatientId").getAsInt();
            }
        }
        throw new AssertionError("no free slot on " + day);
    }

    private static JsonObject details(int exam) {
        // The examination's main record is row 0 of the reply's Table.
        return post("GetExaminationDetails", "{\"conn\":\"" + CONN + "\",\"ExaminationId\":" + exam + "}")
                .getAsJsonObject().getAsJsonArray("Table").get(0).getAsJsonObject();
    }

    /** The examination of the patient's appointment on that day (the only one). */
    private static int examinationId(int patient, LocalDate day) {
        JsonArray table = post("GetExaminationId", "{\"ConnString\":\"" + CONN + "\",\"PatientId\":" + patient + ",\"AppDate\":\""
                + day.format(DateTimeFormatter.ofPattern("MM/dd/yyyy")) + "\",\"UserId\":1}").getAsJsonObject().getAsJsonArray("Table");
        // Exactly one examination is allowed for the patient on that day. A second submit that
        // added a new one instead of updating would fail here.
        assertEquals(1, table.size());
        return table.get(0).getAsJsonObject().get("ExaminationId").getAsInt();
    }

    /** Asserts that a section's type and sub-type were saved with the examination, with the duration. */
    private static void assertSaved(String duration, int patient, int exam, String section, int typeId, String subKey, int subId) {
        // The section name selects the pair of endpoints. For example, "Stressor" reads
        // GetStressorType, where rows are keyed by TypeId, and GetStressorSubType, where rows are
        // keyed by the given subKey.
        assertEquals(duration, duration("Get" + section + "Type", patient, exam, "TypeId", typeId));
        assertEquals(duration, duration("Get" + section + "SubType", patient, exam, subKey, subId));
    }

    /** Whether the master row with the given id is marked Selected for the examination. */
    private static boolean selected(String endpoint, int patient, int exam, String idKey, int id) {
        return masterRow(endpoint, patient, exam, idKey, id).get("Selected").getAsBoolean();
    }

    /** The Duration saved with the master row with the given id, or null when it is not selected. */
    private static String duration(String endpoint, int patient, int exam, String idKey, int id) {
        JsonObject row = masterRow(endpoint, patient, exam, idKey, id);
        // null means not selected. A selected row with nothing typed gives "", so the two cases
        // can be told apart.
        return row.get("Selected").getAsBoolean() ? row.get("Duration").getAsString() : null;
    }

    private static JsonObject masterRow(String endpoint, int patient, int exam, String idKey, int id) {
        // The endpoint returns its whole master list with a Selected flag on each row. The row
        // whose idKey matches is returned, and an absent id fails the test.
        for (JsonElement row : post(endpoint, "{\"conn\":\"" + CONN + "\",\"PatientId\":" + patient + ",\"ExaminationId\":" + exam + "}")
                .getAsJsonObject().getAsJsonArray("Table")) {
            if (row.getAsJsonObject().get(idKey).getAsInt() == id) return row.getAsJsonObject();
        }
        throw new AssertionError("no row " + id + " in " + endpoint);
    }

    /** The ids of the scale answers saved with the examination. */
    private static List<Integer> answers(int patient, int exam) {
        List<Integer> chosen = new ArrayList<>();
        for (JsonElement a : post("GetPatientScale", "{\"conn\":\"" + CONN + "\",\"PatientId\":" + patient + ",\"ExaminationId\":" + exam + "}")
                .getAsJsonObject().getAsJsonArray("Table2")) {
            if (a.getAsJsonObject().get("Selected").getAsBoolean()) chosen.add(a.getAsJsonObject().get("AnsId").getAsInt());
        }
        return chosen;
    }

    /** POSTs to a PsyTele endpoint (or, with "../", to an /API/ one). */
    private static JsonElement post(String endpoint, String json) {
        // "../Appointment/X" is sent as "Appointment/X", and any other endpoint name is sent under
        // "/PsyTele/".
        return new JsonParser().parse(AppDriver.post(endpoint.startsWith("../") ? endpoint.substring(3) : "/PsyTele/" + endpoint, json));
    }
}
