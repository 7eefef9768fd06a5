/*
 * Robolectric tests that drive the clinic app's examination and prescription screens against a
 * clinic server reached over HTTP through AppDriver.post. Each test first books an appointment
 * through the server's JSON endpoints, then logs in, picks that day in the drawer's calendar and
 * opens the examination. It works the prescription screens, submits the examination, and reads the
 * saved data back from the server to check what arrived. The static helpers fall into screen steps
 * (tap, row, openExamination, submit) and server calls (book, patient, saveExamination,
 * examinationId, prescription), and the @After hook calls forgetPickedDay after every test.
 */
package com.in.psytele;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.in.psytele.activities.AddPrecription;
import com.in.psytele.activities.AddPricrpitionActivity;
import com.in.psytele.activities.AllAppointmentDetailsActivity;
import com.in.psytele.activities.PrecriptionActivity;
import com.in.psytele.activities.ShowAllPatienrPricriptionActivity;

import androidx.test.platform.app.InstrumentationRegistry;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import static com.in.psytele.AppDriver.forgetPickedDay;
import static com.in.psytele.AppDriver.post;
import static com.in.psytele.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J23-J25: the admin writes a prescription and advice, views an examination's prescription, and sends past
 *  prescriptions to a chemist. Each test books its own appointment on a day of its own; the helpers here also serve
 *  ReportsTest and AttachmentsTest. */
@RunWith(ClinicTestRunner.class)
public class PrescriptionTest {
    /**
     * Connection string sent in each server request body, under the key "Conn", "ConnString" or
     * "conn" depending on the endpoint. Every test writes to this one tenant, which is why each
     * test books on a day offset of its own (301 to 305).
     */
    static final String CONN = "tenant=serenity;db=serenity_clinic";

    @Test
    public void adminWritesPrescriptionAndAdviceSavedWithTheExamination() throws Exception {
        // A patientId of 0 books a new patient under this name; the offset of 301 days keeps this
        // test's appointments apart from those of the other tests.
        book("Tanvi Gokhale", 0, 301);
        int patientId = patient("Tanvi Gokhale");
        AllAppointmentDetailsActivity exam = openExamination("Tanvi Gokhale", 301);
        AddPricrpitionActivity rx = openPrescription(exam);
        // Propranolol comes after a drug the spinner leaves out (its name holds "null").
        AddPrecription add = addDrug(rx, "Propranolol", "1", "1", "10", "after food", true);
        // Morning 1 plus night 1 gives 2 per day, and 2 × 10 days = 20, shown as a double.
        assertEquals("20.0", text(add, R.id.edtTQty));
        assertEquals("Propranolol 20mg tab (Propranolol)", text(row(recycler(rx, R.id.recyComp), "Propranolol"), R.id.txtDrugsName));
        AppDriver.type(rx, R.id.txtTreatAdv, "Propranolol when anxious");
        AppDriver.type(rx, R.id.txtInveAdv, "ECG");
        AppDriver.click(rx, R.id.btnSaveIT);
        // Saving finishes only the prescription screen; the examination reaches the server when
        // submit taps the main submit button.
        assertTrue(rx.isFinishing());
        submit(exam);

        // Table holds the drug lines and Table2 the advice; only one drug was added, so exactly
        // one line is expected.
        JSONObject saved = prescription(examinationId(patientId, 301));
        JSONObject line = saved.getJSONArray("Table").getJSONObject(0);
        assertEquals(1, saved.getJSONArray("Table").length());
        assertEquals(5, line.getInt("DrugId"));
        assertEquals("1", line.getString("Morning"));
        assertEquals("1", line.getString("Night"));
        assertEquals(10, line.getInt("PrescDays"));
        assertEquals(20, line.getInt("Qty"));
        // True because addDrug was told to tap the alert toggle.
        assertTrue(line.getBoolean("IsAlert"));
        assertEquals("after food", line.getString("Remarks"));
        assertEquals("Propranolol when anxious", saved.getJSONArray("Table2").getJSONObject(0).getString("TreatmentAdvice"));
        assertEquals("ECG", saved.getJSONArray("Table2").getJSONObject(0).getString("InvestigateAdvise"));

        // The next patient's prescription screen starts without this advice.
        book("Varun Gokhale", 0, 301);
        // A second booking on the same day gives a separate appointment, so the advice field must
        // start empty rather than carry over from the last screen.
        AddPricrpitionActivity next = openPrescription(openExamination("Varun Gokhale", 301));
        assertEquals("", text(next, R.id.txtTreatAdv));
    }

    @Test
    public void addingADrugKeepsTheQuantityOfTheLinesAlreadyPrescribed() throws Exception {
        int appointmentId = book("Omkar Bhide", 0, 302);
        int patientId = patient("Omkar Bhide");
        // The stored line is night 1 × 14 days = 14, written before the screen opens.
        saveExamination(patientId, appointmentId, json("tblPatientPrescription", new JSONArray().put(
                json("DrugId", 1, "Morning", "0", "Afternoon", "0", "Evening", "0", "Night", "1", "PrescDays", 14, "IsAlert", false, "Remarks", "", "Qty", 14))));
        AllAppointmentDetailsActivity exam = openExamination("Omkar Bhide", 302);
        AddPricrpitionActivity rx = openPrescription(exam);
        // Waiting for the stored line to show proves the screen loaded it before a drug is added.
        row(recycler(rx, R.id.recyComp), "Escitalopram");
        addDrug(rx, "Sertraline", "1", "", "30", "", false);
        AppDriver.click(rx, R.id.btnSaveIT);
        submit(exam);

        JSONArray lines = prescription(examinationId(patientId, 302)).getJSONArray("Table");
        assertEquals(2, lines.length());
        for (int i = 0; i < lines.length(); i++) {
            JSONObject line = lines.getJSONObject(i);
            // The stored drug keeps its 14 and the new one gets 1 × 30 = 30, so adding a drug must
            // not recompute the quantities of the earlier lines.
            assertEquals(line.getInt("DrugId") == 1 ? 14 : 30, line.getInt("Qty"));
        }
    }

    @Test
    public void theTotalQuantityNeedsTheDays() {
        // The add-drug screen is built on its own here, with no prescription screen behind it.
        AddPrecription add = Robolectric.buildActivity(AddPrecription.class).setup().get();
        AppDriver.type(add, R.id.edtM, "1");
        AppDriver.type(add, R.id.edtE, "0.5");
        AppDriver.type(add, R.id.edtDays, "4");
        // (morning 1 + evening 0.5) × 4 days = 6.0.
        assertEquals("6.0", text(add, R.id.edtTQty));
        AppDriver.type(add, R.id.edtDays, "");
        assertEquals("Enter Days", String.valueOf(((TextView) add.findViewById(R.id.edtDays)).getError()));
        // Days that are not whole, or a dose that is not yet a number, leave the total as it was.
        AppDriver.type(add, R.id.edtDays, "2.5");
        assertEquals("Enter Days", String.valueOf(((TextView) add.findViewById(R.id.edtDays)).getError()));
        AppDriver.type(add, R.id.edtM, ".");
        AppDriver.type(add, R.id.edtDays, "4");
        // Because "." is not a number, the update leaves the 6.0 computed before the days were
        // cleared.
        AppDriver.click(add, R.id.btnUpdate);
        assertEquals("6.0", text(add, R.id.edtTQty));
    }

    @Test
    public void drugsAddedWhenTheListCouldNotBeFetchedAreShownAndSaved() throws Exception {
        book("Hemant Gokhale", 0, 305);
        int patientId = patient("Hemant Gokhale");
        AllAppointmentDetailsActivity exam = openExamination("Hemant Gokhale", 305);
        AddPricrpitionActivity[] rx = new AddPricrpitionActivity[1];
        // Opened with the server unreachable, so openPrescription's wait for a loaded list is not
        // used; the one-element array carries the screen out of the lambda.
        AppDriver.offline(() -> rx[0] = tap(exam, R.id.btnPri, AddPricrpitionActivity.class));
        addDrug(rx[0], "Sertraline", "1", "", "30", "", false);
        // Waits for the first drug's row before the second drug is added.
        row(recycler(rx[0], R.id.recyComp), "Sertraline");
        addDrug(rx[0], "Zolpidem", "", "1", "", "", false);   // saved without days: no total
        AppDriver.click(rx[0], R.id.btnSaveIT);
        submit(exam);

        JSONArray lines = prescription(examinationId(patientId, 305)).getJSONArray("Table");
        assertEquals(2, lines.length());
        for (int i = 0; i < lines.length(); i++) {
            // DrugId 6 is the line saved without days, so its total is 0; the other line is 1 × 30
            // = 30.
            assertEquals(lines.getJSONObject(i).getInt("DrugId") == 6 ? 0 : 30, lines.getJSONObject(i).getInt("Qty"));
        }
    }

    @Test
    public void theExaminationsPrescriptionIsShown() throws Exception {
        int appointmentId = book("Rutuja Sathe", 0, 303);
        saveExamination(patient("Rutuja Sathe"), appointmentId, json("PrescriptionNo", "RX-303", "TreatmentAdvice", "Zolpidem for two weeks",
                "InvestigationAdvice", "Sleep diary", "tblPatientPrescription", new JSONArray().put(
                        json("DrugId", 6, "Morning", "0", "Afternoon", "0", "Evening", "0", "Night", "1", "PrescDays", 7, "IsAlert", false, "Remarks", "at bedtime", "Qty", 7))
                        .put(json("DrugId", 1, "Morning", "1", "Afternoon", "0", "Evening", "0", "Night", "0", "PrescDays", 7, "IsAlert", false, "Qty", 7))));
        AllAppointmentDetailsActivity exam = openExamination("Rutuja Sathe", 303);
        // Waits until the examination screen shows the saved prescription number, meaning it has
        // loaded the examination before the prescription view is opened.
        AppDriver.await("the examination's details", () -> "RX-303".equals(text(exam, R.id.edtPricptionNO)));
        PrecriptionActivity shown = tap(exam, R.id.btnDiscription, PrecriptionActivity.class);
        View line = row(recycler(shown, R.id.recyComp), "Zolpidem 5mg");

        assertEquals("1", text(line, R.id.txtNight));
        assertEquals("7", text(line, R.id.txtPreDays));
        assertEquals("at bedtime", text(line, R.id.txtRemarks));
        assertEquals("Dr. Asha Kulkarni", text(shown, R.id.txtDoctor));
        assertEquals("MMC-48213", text(shown, R.id.txtRegNo));
        assertEquals("Zolpidem for two weeks", text(shown, R.id.txtTreatAdv));
        assertEquals("Sleep diary", text(shown, R.id.txtInveAdv));
        // The date shown is today's, in dd-MM-yyyy, even though the appointment is 303 days ahead.
        assertEquals(LocalDate.now().format(DateTimeFormatter.ofPattern("dd-MM-yyyy")), text(shown, R.id.txtDate));

        // The row's view bound again for the line without remarks, as a scrolled list does, shows none.
        RecyclerView lines = recycler(shown, R.id.recyComp);
        ((RecyclerView.Adapter) lines.getAdapter()).bindViewHolder(lines.getChildViewHolder(line), 1);
        // Position 1 is the second stored line, which has no Remarks key, so rebinding it into the
        // first row's holder must clear the remarks text left from the first line.
        assertEquals("Escitalopram 10mg", text(line, R.id.txtDrugsName));
        assertEquals("", text(line, R.id.txtRemarks));
    }

    @Test
    public void aPastPrescriptionIsSentToTheChosenChemist() throws Exception {
        int appointmentId = book("Girish Phadke", 0, 304);
        int patientId = patient("Girish Phadke");
        int examinationId = saveExamination(patientId, appointmentId, json("tblPatientPrescription", new JSONArray().put(
                json("DrugId", 7, "Morning", "1", "Afternoon", "0", "Evening", "0", "Night", "1", "PrescDays", 30, "IsAlert", true, "Remarks", "", "Qty", 60))));
        AllAppointmentDetailsActivity exam = openExamination("Girish Phadke", 304);
        ShowAllPatienrPricriptionActivity all = tap(exam, R.id.btnAllPriShow, ShowAllPatienrPricriptionActivity.class);
        View line = row(recycler(all, R.id.recyComp), "Lithium carbonate 300mg");
        Spinner chemists = line.findViewById(R.id.spiSelectChemist);
        // Choosing a chemist in the row's spinner loads that chemist's address, which the next
        // line polls for.
        chemists.setSelection(position(chemists, "Apex Medicals"));
        AppDriver.await("the chemist's address", () -> "4 Station Road, Mumbai".equals(text(line, R.id.txtAddress)));
        // Tapping the chemist area opens the prescription view for this row's examination, passed
        // as the "Examin" extra.
        line.findViewById(R.id.layoutChemist).performClick();
        assertEquals(examinationId, AppDriver.next(all, PrecriptionActivity.class).getIntent().getIntExtra("Examin", 0));
        AppDriver.click(all, R.id.btnSaveChemist);
        assertTrue(all.isFinishing());
        submit(exam);

        // The server returns one row per examination; the loop stops at the first row for this
        // examination, and reaching the end means the server has no row for it.
        JSONArray rows = psy("GetAllPrescriptions", json("Conn", CONN, "PatientId", patientId)).getJSONArray("Table");
        for (int i = 0; i < rows.length(); i++) {
            if (rows.getJSONObject(i).getInt("ExaminationId") == examinationId) {
                assertEquals("Apex Medicals", rows.getJSONObject(i).getString("Chemist"));
                return;
            }
        }
        throw new AssertionError("no prescription row for examination " + examinationId);
    }

    @After
    public void startNextOnToday() {
        forgetPickedDay();
    }

    // ------------------------------------------------------------------ steps shared with ReportsTest and AttachmentsTest

    static AddPricrpitionActivity openPrescription(AllAppointmentDetailsActivity exam) {
        // The list's adapter is set only once the screen has loaded the examination's lines, so
        // callers can read rows right away.
        AddPricrpitionActivity rx = tap(exam, R.id.btnPri, AddPricrpitionActivity.class);
        AppDriver.await("the examination's prescription", () -> recycler(rx, R.id.recyComp).getAdapter() != null);
        return rx;
    }

    /** Adds one drug through AddPrecription (FAB), handing its result back to the prescription screen. */
    static AddPrecription addDrug(AddPricrpitionActivity rx, String drug, String morning, String night, String days, String remark, boolean alert) {
        AddPrecription add = tap(rx, R.id.btn_addnew, AddPrecription.class);
        Spinner drugs = add.findViewById(R.id.spn_Appointment_Drugs);
        // The drug list comes from the server, so the selection waits until the spinner has items.
        AppDriver.await("the drug list", () -> drugs.getAdapter().getCount() > 0);
        // Matching is by substring, so the first item whose text contains the name is chosen.
        drugs.setSelection(position(drugs, drug));
        // Runs what the selection posted to the main looper before the dose fields are typed.
        ShadowLooper.idleMainLooper();
        AppDriver.type(add, R.id.edtM, morning);
        AppDriver.type(add, R.id.edtN, night);
        AppDriver.type(add, R.id.edtDays, days);
        AppDriver.type(add, R.id.edtRemark, remark);
        if (alert) add.findViewById(R.id.edtIsAlert).performClick();
        AppDriver.click(add, R.id.btnSaveNew);
        // Robolectric does not pass a finished screen's result back to its caller, so it is handed
        // over here.
        giveResult(rx, add);
        return add;
    }

    /** Taps the button and returns the screen it starts. */
    static <T extends Activity> T tap(Activity from, int button, Class<T> screen) {
        AppDriver.click(from, button);
        // Returns the screen of the given class that the tap started from this screen.
        return AppDriver.next(from, screen);
    }

    /** Hands the finished {@code callee}'s result to {@code caller}, as the system does. */
    static void giveResult(Activity caller, Activity callee) {
        // Only a finished callee has set its final result code and data.
        assertTrue(callee.isFinishing());
        // Delivers the callee's result to the caller's onActivityResult, matched by the intent
        // that started the callee.
        shadowOf(caller).receiveResult(callee.getIntent(), shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
        // Lets work posted by onActivityResult run before the caller is inspected.
        ShadowLooper.idleMainLooper();
    }

    static int position(Spinner spinner, String shown) {
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            // Items are compared by their string form, so a null item reads as "null"; the first
            // index whose text contains the wanted text wins.
            if (String.valueOf(spinner.getAdapter().getItem(i)).contains(shown)) return i;
        }
        throw new AssertionError(shown + " is not in the spinner");
    }

    /** Logs in as the admin doctor, picks the day in the drawer's calendar and taps the patient's appointment. */
    static AllAppointmentDetailsActivity openExamination(String name, int daysAhead) {
        // The screen returned after login is the appointments drawer.
        NavigationDrawer drawer = (NavigationDrawer) AppDriver.login("drasha", "doctor123");
        RecyclerView appointments = recycler(drawer, R.id.list_appointmentlist);
        // The calendar is opened only after today's list has loaded.
        AppDriver.await("today's appointments", () -> appointments.getAdapter() != null);
        shadowOf(drawer).clickMenuItem(R.id.action_calender);
        ShadowLooper.idleMainLooper();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        LocalDate day = LocalDate.now().plusDays(daysAhead);
        // DatePickerDialog counts months from 0 and LocalDate from 1, so March (3) is passed as 2.
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        // Confirming the picked day reloads the appointment list for that day.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // row waits until the patient's appointment is listed; performClick returns true only when
        // a click listener handled it.
        assertTrue(row(appointments, name).performClick());
        AllAppointmentDetailsActivity exam = AppDriver.next(drawer, AllAppointmentDetailsActivity.class);
        // The title carries the patient's name once the examination screen has fetched the
        // patient's data.
        AppDriver.await("the patient's data", () -> String.valueOf(exam.getSupportActionBar().getTitle()).contains(name));
        return exam;
    }

    /** Submits the examination and, as the system does with a finished screen, destroys it. */
    static void submit(AllAppointmentDetailsActivity exam) {
        AppDriver.click(exam, R.id.btnMainSubmit);
        // The toast text, double spaces included, must match exactly.
        AppDriver.await("the examination saved", () -> ShadowToast.showedToast("examination  created  Successfully"));
        assertTrue(exam.isFinishing());
        // Robolectric leaves a finished activity alive, so it is destroyed here as the system
        // would.
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(exam);
    }

    static RecyclerView recycler(Activity activity, int id) {
        return activity.findViewById(id);
    }

    /** The row of the list that shows {@code shown}, once the list shows it. */
    static View row(RecyclerView list, String shown) {
        View[] found = new View[1];
        // The lambda stores each attempt in found so the row that satisfies the wait can be
        // returned.
        AppDriver.await("a row showing " + shown, () -> (found[0] = findRow(list, shown)) != null);
        return found[0];
    }

    private static View findRow(RecyclerView list, String shown) {
        if (list.getAdapter() == null) return null;
        // Without a layout pass the RecyclerView creates no rows, so it is measured and laid out
        // at 1000 × 6000 px; only rows that fit in that height get bound and can be found.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 6000);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Positions that were not laid out have no holder and return null.
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && shows(holder.itemView, shown)) return holder.itemView;
        }
        return null;
    }

    private static boolean shows(View view, String shown) {
        // Any TextView, buttons included, matches when its text contains the wanted text.
        if (view instanceof TextView) return ((TextView) view).getText().toString().contains(shown);
        // Otherwise the search goes depth-first through child views, which also reaches a
        // spinner's shown item.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), shown)) return true;
            }
        }
        return false;
    }

    // ------------------------------------------------------------------ the clinic server's data, over HTTP

    static JSONObject json(Object... keysAndValues) throws Exception {
        JSONObject o = new JSONObject();
        // Arguments are read as key, value pairs: json("a", 1, "b", "x") gives {"a":1,"b":"x"}. An
        // odd count throws ArrayIndexOutOfBoundsException, and a non-String key throws
        // ClassCastException.
        for (int i = 0; i < keysAndValues.length; i += 2) o.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return o;
    }

    static JSONObject psy(String endpoint, JSONObject body) throws Exception {
        // Adds the "/PsyTele/" prefix; the appointment calls post their relative paths directly.
        return new JSONObject(post("/PsyTele/" + endpoint, body.toString()));
    }

    /** Books doctor 1's first free slot {@code daysAhead} days from today, for a new patient (patientId 0) or a known
     *  one; returns the appointment id. */
    static int book(String name, int patientId, int daysAhead) throws Exception {
        // LocalDate.toString gives the ISO form yyyy-MM-dd that the server is sent.
        String day = LocalDate.now().plusDays(daysAhead).toString();
        // Slots 1 to 6 are tried in order and the first one the server accepts wins; its Message
        // holds the new appointment id as text.
        for (int slot = 1; slot <= 6; slot++) {
            JSONObject answer = new JSONObject(post(patientId == 0 ? "Appointment/SetNewPatianAppointment" : "Appointment/SetOldPatianAppointment",
                    json("ConnString", CONN, "AppDate", day, "DoctorId", 1, "SlotId", slot, "PatientId", patientId, "PatientName", name,
                            "VisiteType", 1, "amount", 0, "UserId", "1", "IsTermsCond", true).toString()));
            if (answer.getBoolean("Success")) return Integer.parseInt(answer.getString("Message"));
        }
        throw new AssertionError("no free slot on " + day);
    }

    /** The id of the patient registered under {@code name}. */
    static int patient(String name) throws Exception {
        // Takes the first match of the name search; an empty Response throws JSONException.
        return new JSONObject(post("Appointment/GetPatianDetails", json("ConnString", CONN, "Search", name).toString()))
                .getJSONArray("Response").getJSONObject(0).getInt("PatientId");
    }

    /** Saves a new examination for the appointment straight to the server (data for a test to start from). */
    static int saveExamination(int patientId, int appointmentId, JSONObject fields) throws Exception {
        JSONObject body = json("conn", CONN, "ExaminationId", "0", "PatientId", patientId, "AppointmentId", String.valueOf(appointmentId),
                "UserId", "1", "ReferBy", "");
        // Keys in fields override the base body's keys of the same name.
        for (java.util.Iterator<String> keys = fields.keys(); keys.hasNext(); ) {
            String key = keys.next();
            body.put(key, fields.get(key));
        }
        // The server answers with the id as a quoted JSON string, so "\"42\"" becomes 42.
        return Integer.parseInt(post("/PsyTele/SetExamination", body.toString()).replace("\"", ""));
    }

    static int examinationId(int patientId, int daysAhead) throws Exception {
        JSONArray rows = psy("GetExaminationId", json("ConnString", CONN, "PatientId", patientId,
                "AppDate", LocalDate.now().plusDays(daysAhead).toString(), "UserId", 1)).getJSONArray("Table");
        // The last listed examination for the patient on that day is taken; an empty Table makes
        // getJSONObject(-1) throw JSONException.
        return rows.getJSONObject(rows.length() - 1).getInt("ExaminationId");
    }

    static JSONObject prescription(int examinationId) throws Exception {
        // Returns the whole response; the tests read drug lines from Table and advice from Table2.
        return psy("GetPrescriptionForExamination", json("conn", CONN, "ExaminationId", examinationId));
    }
}
