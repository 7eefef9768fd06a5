/*
 * Tests the chemist's side of the app from start to finish. Each test first creates its own data
 * on the clinic server over HTTP: prescribe books a new patient and saves an examination with one
 * or two prescription lines for today. Then the test logs in as the chemist and drives the
 * screens. chemistList reaches the list of today's patients, and openDispense filters that list to
 * one name and taps the row to reach the dispensing screen. Results are checked on screen and also
 * on the server, through lines and left, which read back what is still to be dispensed. The app
 * loads its data asynchronously, so each step that sends a request is followed by await on a
 * change the user would see, such as a new adapter, a toast or the screen finishing.
 */
package com.in.psytele;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.in.psytele.activities.AddPricriptionChemistActvity;
import com.in.psytele.activities.ChemistPatientListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static com.in.psytele.AppDriver.await;
import static com.in.psytele.AppDriver.click;
import static com.in.psytele.AppDriver.row;
import static com.in.psytele.AppDriver.text;
import static com.in.psytele.AppDriver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The chemist (J30, J31): today's patients with prescriptions, the name filter, and dispensing. Each test makes its
 *  own patients with a prescription today on the clinic server. */
@RunWith(ClinicTestRunner.class)
public class ChemistTest {

    @Test
    public void chemistListsTodaysPatientsAndATapOnTheFilteredListOpensThePatientShown() {
        // This examination's id is not needed; the second patient is there so the name filter
        // below has a row to drop.
        prescribe("Tarun Chemlist", 10);
        int exam = prescribe("Usha Chemlist", 10);
        ChemistPatientListActivity list = chemistList();
        assertEquals("lotuspharma", list.getSupportActionBar().getTitle());
        RecyclerView rows = list.findViewById(R.id.recyComp);
        assertTrue(names(rows).containsAll(Arrays.asList("Tarun Chemlist", "Usha Chemlist")));
        // Rows show the examination date with a two-digit day, a two-digit month and a four-digit
        // year. The test compares that against today formatted the same way.
        assertEquals(LocalDate.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy")),
                text(row(rows, names(rows).indexOf("Usha Chemlist")), R.id.txtChemDate));

        // The query differs from the stored name only in letter case, and exactly one row remains,
        // so the filter ignores case.
        type(list, R.id.edtPatSearch, "usha CHEMLIST");
        assertEquals(Collections.singletonList("Usha Chemlist"), names(rows));
        row(rows, 0).performClick();
        // Robolectric records the intent instead of starting the activity, so the extras can be
        // read straight from it.
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals("Usha Chemlist", open.getStringExtra("PatName"));
        // The default of 0 makes the assertion fail when the extra is missing, because prescribe
        // returns the server's id for the examination.
        assertEquals(exam, open.getIntExtra("exaId", 0));
    }

    @Test
    public void pickedDateReloadsTheListAndADateWithoutPrescriptionsSaysNoDataFound() {
        prescribe("Vimal Chempick", 4);
        ChemistPatientListActivity list = chemistList();
        RecyclerView rows = list.findViewById(R.id.recyComp);

        // The test picks a date on which no test makes bookings, so that day has no prescriptions.
        pickDate(list, LocalDate.of(2001, 2, 3));
        // The reload is answered asynchronously, so the test waits for the toast rather than
        // checking it at once.
        await("No data found", () -> "No data found".equals(ShadowToast.getTextOfLatestToast()));
        // The date field echoes the picked day as day/month/year with no zero padding, unlike the
        // dd/MM/yyyy form used in the rows.
        assertEquals("3/2/2001", ((TextView) list.findViewById(R.id.edtPatDate)).getText().toString());
        // The adapter is replaced with an empty one, not set to null, so getItemCount can be
        // called here.
        assertEquals(0, rows.getAdapter().getItemCount());

        pickDate(list, LocalDate.now());
        // Picking today again must reload the list; a list kept from before the empty day would
        // not contain this patient.
        await("today's patients again", () -> names(rows).contains("Vimal Chempick"));
    }

    @Test
    public void backLeavesTheListOnlyOnASecondPressWithinTwoSeconds() {
        ChemistPatientListActivity list = chemistList();
        list.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        // This moves the main looper 2.1 seconds ahead, past the two-second window that the first
        // press opened.
        ShadowLooper.idleMainLooper(2100, java.util.concurrent.TimeUnit.MILLISECONDS);
        list.onBackPressed();
        // Because the window had lapsed, this press only shows the toast again and opens a new
        // window.
        assertFalse(list.isFinishing());
        list.onBackPressed();
        // The third press comes within two seconds of the second, so the screen finishes.
        assertTrue(list.isFinishing());
    }

    @Test
    public void chemistDispensesGivenQuantitiesAndTheListReloadsWithWhatIsLeft() {
        // The first line asks for 10 and the second for 4, and each has 5 prescription days.
        int exam = prescribe("Wasim Chemgive", 10, 4);
        AddPricriptionChemistActvity dispense = openDispense("Wasim Chemgive");
        assertEquals("Wasim Chemgive", dispense.getSupportActionBar().getTitle());
        RecyclerView rows = dispense.findViewById(R.id.recyComp);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("Sertraline 50mg", text(row(rows, 0), R.id.txtDrugsName));
        assertEquals("10", text(row(rows, 0), R.id.txtdrugsQNT));
        // txtPreDays shows the PrescDays value that prescribe sends, which is 5.
        assertEquals("5", text(row(rows, 0), R.id.txtPreDays));

        EditText first = row(rows, 0).findViewById(R.id.edtGivenMedi), second = row(rows, 1).findViewById(R.id.edtGivenMedi);
        first.setText("3");
        second.setText("6");
        assertNull(first.getError());
        // The check runs as the text changes: 3 is within the 10 prescribed, but 6 is above the 4
        // prescribed, so only the second box shows the error.
        assertEquals("Given quantity should be lower to QTY prescribed ", second.getError().toString());
        AppDriver.offline(() -> click(dispense, R.id.btnSubmitChem));   // nothing sent; the next submit sends each once
        click(dispense, R.id.btnSubmitChem);

        // After the reload, only the first line is still listed, and its quantity is 10 − 3 = 7;
        // the second line, given 6 against 4, is no longer listed.
        await("the reloaded rows", () -> rows.getAdapter().getItemCount() == 1 && "7".equals(text(row(rows, 0), R.id.txtdrugsQNT)));
        assertEquals("Sertraline 50mg", text(row(rows, 0), R.id.txtDrugsName));
        JsonArray left = lines(exam);
        assertEquals(1, left.size());
        // The server's copy agrees with the screen: one line with 7 left.
        assertEquals(7, left.get(0).getAsJsonObject().get("QTY").getAsInt());

        // A second Submit with the reloaded box empty gives nothing more.
        click(dispense, R.id.btnSubmitChem);
        // The submit shows a dialog until the server answers, so the wait ends once that dialog is
        // no longer showing.
        await("the second submit's answer", () -> !ShadowDialog.getLatestDialog().isShowing());
        // The rebound box is empty and counts as nothing given, so the quantity stays at 7.
        assertEquals(7, lines(exam).get(0).getAsJsonObject().get("QTY").getAsInt());
    }

    @Test
    public void anEmptiedBoxGivesNothingAndARecycledRowGivesOnlyToItsNewDrug() {
        int exam = prescribe("Yamini Chemrecycle", 10, 4);
        AddPricriptionChemistActvity dispense = openDispense("Yamini Chemrecycle");
        RecyclerView rows = dispense.findViewById(R.id.recyComp);
        ((EditText) row(rows, 0).findViewById(R.id.edtGivenMedi)).setText("3");
        EditText second = row(rows, 1).findViewById(R.id.edtGivenMedi);
        // A box that is typed in and then cleared must count as empty, not keep its last value.
        second.setText("2");
        second.setText("");
        submitAndAwaitReload(dispense);
        // Only the first line was given 3, so 10 − 3 = 7 is left on it and the second line keeps
        // its 4.
        assertEquals(Arrays.asList(7, 4), left(exam));

        // The first row's view is bound again for the second drug, as a scrolled list does.
        RecyclerView.ViewHolder holder = rows.findViewHolderForAdapterPosition(0);
        EditText box = holder.itemView.findViewById(R.id.edtGivenMedi);
        // This 3 is typed while the holder still shows the drug at position 0.
        box.setText("3");
        ((RecyclerView.Adapter) rows.getAdapter()).bindViewHolder(holder, 1);
        // Binding the holder to the drug at position 1 must show that drug's own box, which is
        // empty, and not the 3 typed for the other drug.
        assertEquals("", box.getText().toString());
        box.setText("1");
        submitAndAwaitReload(dispense);
        // The first line drops from 7 to 4 by the 3 typed before the rebind, and the second line
        // drops from 4 to 3 by the 1 typed after it. Neither value went to the wrong drug.
        assertEquals(Arrays.asList(4, 3), left(exam));
    }

    /**
     * The wait relies on the reload setting a new adapter instance, so the adapter is compared by
     * identity with the one in place before the click.
     */
    private static void submitAndAwaitReload(AddPricriptionChemistActvity dispense) {
        RecyclerView rows = dispense.findViewById(R.id.recyComp);
        RecyclerView.Adapter<?> before = rows.getAdapter();
        click(dispense, R.id.btnSubmitChem);
        await("the reloaded rows", () -> rows.getAdapter() != before);
    }

    @Test
    public void dispensingAllThatIsLeftClosesTheScreenAndDropsThePatientFromTheList() {
        int exam = prescribe("Xena Chemdone", 5);
        AddPricriptionChemistActvity dispense = openDispense("Xena Chemdone");
        ((EditText) row(dispense.findViewById(R.id.recyComp), 0).findViewById(R.id.edtGivenMedi)).setText("5");
        click(dispense, R.id.btnSubmitChem);

        // Giving all 5 of the only line leaves nothing to dispense, so the dispensing screen
        // closes by itself.
        await("the screen to close", dispense::isFinishing);
        // The closed screen's last reload found no rows left, so the toast reports that no data
        // was found.
        assertEquals("No data found", ShadowToast.getTextOfLatestToast());
        assertEquals(0, lines(exam).size());
        // The server's list of today's patients for the chemist is asked directly, with today's
        // date in ISO form, and it no longer contains this patient.
        assertFalse(post("PsyTele/GetPatientDeatilForChemist", obj("ExaminDate", LocalDate.now().toString())).toString()
                .contains("Xena Chemdone"));
    }

    // ------------------------------------------------------------------ the app

    private static ChemistPatientListActivity chemistList() {
        // The cast holds because this login's role opens the chemist's patient list.
        ChemistPatientListActivity list = (ChemistPatientListActivity) AppDriver.login("lotuspharma", "chemist123");
        RecyclerView rows = list.findViewById(R.id.recyComp);
        // The first adapter appears only when today's patients have been loaded, so its presence
        // marks the end of that load.
        await("today's patients", () -> rows.getAdapter() != null);
        return list;
    }

    private static AddPricriptionChemistActvity openDispense(String patient) {
        // Each test uses its own patient names, so after filtering on the full name the patient's
        // row is row 0.
        ChemistPatientListActivity list = chemistList();
        type(list, R.id.edtPatSearch, patient);
        row(list.findViewById(R.id.recyComp), 0).performClick();
        AddPricriptionChemistActvity dispense = AppDriver.next(list, AddPricriptionChemistActvity.class);
        RecyclerView rows = dispense.findViewById(R.id.recyComp);
        // The prescription lines load after the screen starts, so the test waits for the first
        // adapter.
        await("the prescription's rows", () -> rows.getAdapter() != null);
        return dispense;
    }

    private static void pickDate(ChemistPatientListActivity list, LocalDate day) {
        click(list, R.id.edtPatDate);
        // Idling lets the date dialog that the click posted actually show before it is read.
        ShadowLooper.idleMainLooper();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog numbers months from zero, so February, whose getMonthValue is 2, is
        // passed as 1.
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the date callback and starts the reload for the chosen day.
        ShadowLooper.idleMainLooper();
    }

    private static List<String> names(RecyclerView rows) {
        List<String> names = new ArrayList<>();
        // While the adapter is still null the loop does not run, so the result is an empty list
        // rather than an exception.
        for (int i = 0; rows.getAdapter() != null && i < rows.getAdapter().getItemCount(); i++) {
            names.add(text(row(rows, i), R.id.txtChemPatientName));
        }
        return names;
    }

    // ------------------------------------------------------------------ the server's data, over HTTP

    /** A new patient examined today, prescribed Sertraline then Zolpidem with the given quantities; returns the
     *  examination's id. */
    private static int prescribe(String patient, int... quantities) {
        // Slots are tried in order from 1, and the first booking that succeeds ends the loop. On
        // success the reply's Message holds the appointment id.
        String appointment = null;
        for (int slot = 1; appointment == null; slot++) {
            JsonObject booked = post("Appointment/SetNewPatianAppointment", obj("PatientName", patient, "DoctorId", 1, "SlotId", slot,
                    "AppDate", LocalDate.now().plusDays(2000).toString(), "VisiteType", 1)).getAsJsonObject();
            if (booked.get("Success").getAsBoolean()) appointment = booked.get("Message").getAsString();
        }
        // Only the first patient found by name is used, so the test depends on each patient name
        // being unique.
        JsonArray found = post("Appointment/GetPatianDetails", obj("Search", patient)).getAsJsonObject().getAsJsonArray("Response");
        JsonArray prescription = new JsonArray();
        // The first quantity goes with drugs[0] and the second with drugs[1], so prescribe takes
        // at most two quantities.
        int[] drugs = {2, 6};
        for (int i = 0; i < quantities.length; i++) {
            // Each line is taken at morning and at night, is for 5 days and has the quantity
            // passed in.
            prescription.add(obj("DrugId", drugs[i], "Morning", "1", "Afternoon", "0", "Evening", "0", "Night", "1", "PrescDays", 5,
                    "Remarks", "", "Qty", quantities[i]));
        }
        // obj turns the non-number values into strings, so ExaminationId is sent as the string
        // "0", and AppointmentId and UserId are also sent as strings.
        JsonObject exam = obj("PatientId", found.get(0).getAsJsonObject().get("PatientId").getAsInt(), "ExaminationId", "0",
                "AppointmentId", appointment, "UserId", "1");
        exam.add("tblPatientPrescription", prescription);
        // The server answers SetExamination with a bare number, which is the new examination's id.
        return post("PsyTele/SetExamination", exam).getAsInt();
    }

    /** The quantities of the examination's lines still to dispense. */
    private static List<Integer> left(int exam) {
        List<Integer> left = new ArrayList<>();
        // The quantities come in the order the server lists the lines. An examination with nothing
        // left gives an empty list.
        for (JsonElement line : lines(exam)) left.add(line.getAsJsonObject().get("QTY").getAsInt());
        return left;
    }

    /** The examination's prescription lines still to dispense, as the server keeps them. */
    private static JsonArray lines(int exam) {
        // Only the examination's id is known here, so its details are fetched first to learn which
        // patient it belongs to.
        JsonObject found = post("PsyTele/GetExaminationDetails", obj("ExaminationId", exam)).getAsJsonObject();
        int patient = found.getAsJsonArray("Table").get(0).getAsJsonObject().get("PatientId").getAsInt();
        return post("PsyTele/GetPatientPriscriptionforChemist", obj("PatientId", patient, "ExaminationId", exam))
                .getAsJsonObject().getAsJsonArray("Table");
    }

    private static JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        // The arguments alternate between key and value, so the array must have an even length.
        // For example, ("Qty", 10, "Remarks", "") adds the number 10 and the empty string.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            // Numbers stay JSON numbers. Every other value, including a Boolean or null, is sent
            // as the String.valueOf text of that value.
            if (keysAndValues[i + 1] instanceof Number) o.addProperty((String) keysAndValues[i], (Number) keysAndValues[i + 1]);
            else o.addProperty((String) keysAndValues[i], String.valueOf(keysAndValues[i + 1]));
        }
        return o;
    }

    private static JsonElement post(String path, JsonObject body) {
        // The reply text is parsed into whatever JSON it holds: an object, an array or a bare
        // number.
        return new JsonParser().parse(AppDriver.post(path, body.toString()));
    }
}
