/*
 * Exercises patient search, editing of patient details and the dial and save-contact actions
 * through the app's screens, against a server reached over HTTP. A test that needs a patient of
 * its own books one with newPatient, which posts straight to the server and reads back the new id;
 * record() fetches the server's copy so that screen and stored data can be compared. Screen flows
 * go through helpers: patientList opens the list from the drawer menu, search types a query and
 * waits for a new adapter, row waits until enough rows exist, and open taps the first row into the
 * edit screen. Waits go through AppDriver.await on progress dialogs, adapters and toasts because
 * the screens load asynchronously.
 */
package com.in.psytele;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.ContactsContract;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.in.psytele.activities.UpdatePatientDetailsActivity;
import com.in.psytele.adapter.AppointmentlistAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import static com.in.psytele.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J12-J14: find a patient, edit a patient's details, call or save a patient's number. */
@RunWith(ClinicTestRunner.class)
public class PatientsTest {
    /**
     * The connection string sent with every direct request; the staff test also expects the list
     * screen to hold exactly this value.
     */
    private static final String CONN = "tenant=serenity;db=serenity_clinic";

    // ------------------------------------------------------------------ J13 find a patient

    @Test
    public void doctorFindsAPatientByName() {
        int id = newPatient("Kavya Deshmane", "9811100013", "4 Lake Road, Pune");
        Patientlist list = patientList(AppDriver.login("drasha", "doctor123"));
        // The search bar is shown for a doctor; for a patient login it is hidden.
        assertEquals(View.VISIBLE, list.findViewById(R.id.layoutS).getVisibility());

        // The lower-case word must still find the patient stored as "Kavya Deshmane", so the
        // expected match ignores case.
        search(list, "deshmane");
        View row = row(list, 0);
        assertEquals(1, list.adpt.getItemCount());
        assertEquals("Patient Nm :  Kavya Deshmane", text(row, R.id.txt_PatientName));
        assertEquals("Address :  4 Lake Road, Pune", text(row, R.id.txt_Patientadd));
        assertEquals("9811100013", text(row, R.id.txt_patientcellno));
        // Ties the row shown on screen to the record the server holds for the id booked above.
        assertEquals("Kavya Deshmane", record(id).get("PatientName").getAsString());

        // The row bound again for a patient without an address, as a scrolled list does, shows none.
        newPatient("Kavya Deshmanekar", "9811100015", "");
        search(list, "deshmane");
        // The order of the two rows is not fixed, so shown is the position of "Deshmane" and 1 -
        // shown is the other; e.g. if "Deshmanekar" comes first, shown is 1 and the holder at 1 is
        // rebound with row 0's data.
        int shown = text(row(list, 0), R.id.txt_PatientName).endsWith("Deshmane") ? 0 : 1;
        RecyclerView rows = list.findViewById(R.id.list_patientlist);
        RecyclerView.ViewHolder holder = rows.findViewHolderForAdapterPosition(shown);
        ((RecyclerView.Adapter) rows.getAdapter()).bindViewHolder(holder, 1 - shown);
        assertEquals("Patient Nm :  Kavya Deshmanekar", text(holder.itemView, R.id.txt_PatientName));
        assertEquals("", text(holder.itemView, R.id.txt_Patientadd));

        // A later search that finds nobody leaves none of the earlier rows on screen.
        AppDriver.type(list, R.id.edtPatSearch, "Qwzx Nobody");
        AppDriver.click(list, R.id.imgSearch);
        // A miss is reported by toast, so the test waits for the progress dialog to close rather
        // than for a new adapter.
        AppDriver.await("the answer", () -> !list.progress_dialog.isShowing());
        assertEquals("No Data Found..", ShadowToast.getTextOfLatestToast());
        // The adapter that showed the earlier results is now empty.
        assertEquals(0, list.adpt.getItemCount());
    }

    /** A staff login that carries no patient id searches the clinic with its connection string. */
    @Test
    public void aUserWithoutAPatientIdSearchesTheClinic() {
        Patientlist list = patientList(AppDriver.login("frontdesk", "staff123"));
        assertEquals(View.VISIBLE, list.findViewById(R.id.layoutS).getVisibility());
        assertEquals(CONN, list.ConnectionString);
        search(list, "Meera Joshi");
        assertEquals("Patient Nm :  Meera Joshi", text(row(list, 0), R.id.txt_PatientName));
    }

    @Test
    public void anEmptySearchAsksForAWordAndAMissAsNoData() {
        Patientlist list = patientList(AppDriver.login("drasha", "doctor123"));
        // A query of spaces counts as empty: it gets an inline error, no progress dialog, and no
        // adapter is created.
        AppDriver.type(list, R.id.edtPatSearch, "   ");
        AppDriver.click(list, R.id.imgSearch);
        EditText box = list.findViewById(R.id.edtPatSearch);
        assertEquals("Please Enter Minimum Single Word", box.getError().toString());
        assertFalse(list.progress_dialog.isShowing());
        assertNull(list.adpt);

        AppDriver.type(list, R.id.edtPatSearch, "Qwzx Nobody");
        AppDriver.click(list, R.id.imgSearch);
        AppDriver.await("the answer", () -> !list.progress_dialog.isShowing());
        // A search that goes through clears the earlier inline error.
        assertNull(box.getError());
        assertEquals("No Data Found..", ShadowToast.getTextOfLatestToast());
        // Unlike the miss above, which came after earlier results, a first search that misses
        // leaves adpt null.
        assertNull(list.adpt);
    }

    @Test
    public void aPatientSeesOwnRecordAtOnce() {
        Patientlist list = patientList(AppDriver.login("ravipatil", "patient123"));
        // A patient login hides the search bar and shows that patient's own row without any
        // search.
        assertEquals(View.GONE, list.findViewById(R.id.layoutS).getVisibility());
        View row = row(list, 0);
        assertEquals(1, list.adpt.getItemCount());
        assertEquals("Patient Nm :  " + record(1).get("PatientName").getAsString(), text(row, R.id.txt_PatientName));
    }

    // ------------------------------------------------------------------ J14 edit a patient's details

    @Test
    public void doctorEditsAPatientAndTheChangesComeBack() {
        int id = newPatient("Omkar Salunke", "9811100014", "9 Hill Road, Mumbai");
        Patientlist list = patientList(AppDriver.login("drasha", "doctor123"));
        search(list, "Omkar Salunke");
        UpdatePatientDetailsActivity edit = open(list);
        // the booking stored Female / Mumbai and no ID type
        assertEquals("Omkar Salunke", text(edit, R.id.edit_Appointment_New_Patient));
        assertEquals("Female", selected(edit, R.id.spn_Appointment_New_gender));
        assertEquals("Mumbai", selected(edit, R.id.spn_Appointment_New_city));

        AppDriver.type(edit, R.id.edit_Appointment_New_Patient, "Omkar R Salunke");
        AppDriver.type(edit, R.id.edit_Appointment_New_cell, "9811199914");
        AppDriver.type(edit, R.id.edit_Appointment_New_address, "12 River Lane, Nagpur");
        AppDriver.type(edit, R.id.edit_Appointment_New_IdoFPatient, "77881");
        choose(edit, R.id.spn_Appointment_New_gender, "Male");
        choose(edit, R.id.spn_Appointment_New_city, "Nagpur");
        choose(edit, R.id.spn_Appointment_New_idType, "Passport");
        ((CheckBox) edit.findViewById(R.id.AdOFDir)).setChecked(true);
        AppDriver.click(edit, R.id.edt_Appointment_New_DOB);
        AppDriver.await("the date picker", () -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so 10 is November; the field then shows day/month/year
        // without padding ("7/11/1991"), while the reopened record shows "07/11/1991".
        picker.updateDate(1991, 10, 7);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.await("the date of birth", () -> text(edit, R.id.edt_Appointment_New_DOB).equals("7/11/1991"));
        // The expected age is the current year minus the birth year only, e.g. Y - 1991 in any
        // year Y, whether or not the birthday has passed.
        assertEquals(String.valueOf(LocalDate.now().getYear() - 1991), text(edit, R.id.edit_Appointment_New_age));
        AppDriver.click(edit, R.id.btnUpdatePatient);
        // A successful update finishes the edit screen, so isFinishing marks the server's reply.
        AppDriver.await("the update", edit::isFinishing);
        assertEquals(" Updated SuccessFully ", ShadowToast.getTextOfLatestToast());

        JsonObject saved = record(id);
        assertEquals("Omkar R Salunke", saved.get("PatientName").getAsString());
        assertEquals("9811199914", saved.get("CellNo").getAsString());
        assertEquals("12 River Lane, Nagpur", saved.get("Address").getAsString());
        // Spinner choices are stored as ids: Male is 1, Nagpur is 4 and Passport is 3, whereas the
        // booking stored gender 2 and city 2 for Female and Mumbai.
        assertEquals(1, saved.get("Gender").getAsInt());
        assertEquals(4, saved.get("CityId").getAsInt());
        assertEquals(3, saved.get("IDTypeId").getAsInt());
        assertEquals("77881", saved.get("IDofpatient").getAsString());
        assertTrue(saved.get("AdvancedDirective").getAsBoolean());
        // The date is stored as an ISO date-time at midnight.
        assertEquals("1991-11-07T00:00:00", saved.get("DateOfBirth").getAsString());

        // Reopening from the same list loads the record from the server again, so these checks
        // read the saved values rather than the fields just typed.
        UpdatePatientDetailsActivity again = open(list);
        assertEquals("Omkar R Salunke", text(again, R.id.edit_Appointment_New_Patient));
        assertEquals("07/11/1991", text(again, R.id.edt_Appointment_New_DOB));
        assertEquals("9811199914", text(again, R.id.edit_Appointment_New_cell));
        assertEquals("12 River Lane, Nagpur", text(again, R.id.edit_Appointment_New_address));
        assertEquals("77881", text(again, R.id.edit_Appointment_New_IdoFPatient));
        assertEquals("Male", selected(again, R.id.spn_Appointment_New_gender));
        assertEquals("Nagpur", selected(again, R.id.spn_Appointment_New_city));
        assertEquals("Passport", selected(again, R.id.spn_Appointment_New_idType));
        assertTrue(((CheckBox) again.findViewById(R.id.AdOFDir)).isChecked());
    }

    @Test
    public void anIdWithLettersIsQueriedAndAnEmptyAgeStillSaves() {
        int id = newPatient("Rutuja Pawar", "9811100015", "5 Mill Road, Pune");
        Patientlist list = patientList(AppDriver.login("drasha", "doctor123"));
        search(list, "Rutuja Pawar");
        UpdatePatientDetailsActivity edit = open(list);
        AppDriver.type(edit, R.id.edit_Appointment_New_IdoFPatient, "K1234567");
        AppDriver.click(edit, R.id.btnUpdatePatient);
        // An ID containing letters is refused with an inline error, and the screen stays open.
        assertEquals("Please Enter valid ID", ((EditText) edit.findViewById(R.id.edit_Appointment_New_IdoFPatient)).getError().toString());
        assertFalse(edit.isFinishing());

        // With the ID and the age both emptied, the update must still go through.
        AppDriver.type(edit, R.id.edit_Appointment_New_IdoFPatient, "");
        AppDriver.type(edit, R.id.edit_Appointment_New_age, "");
        AppDriver.type(edit, R.id.edit_Appointment_New_Patient, "Rutuja S Pawar");
        AppDriver.click(edit, R.id.btnUpdatePatient);
        AppDriver.await("the update", edit::isFinishing);
        assertEquals("Rutuja S Pawar", record(id).get("PatientName").getAsString());
    }

    // ------------------------------------------------------------------ J12 call or save a number

    @Test
    public void doctorDialsOrSavesANumberFromAppointmentAndPatientRows() {
        Activity drawer = AppDriver.login("drasha", "doctor123");
        View row = firstAppointment(drawer);
        String name = text(row, R.id.txt_PatientName), cell = text(row, R.id.txt_patientcellno);
        // The adapter's static list holds the row data; its first entry belongs to the row checked
        // here.
        int patient = AppointmentlistAdapter.appointmentsListNmarrylistt.get(0).getPatientId();
        assertEquals(record(patient).get("CellNo").getAsString(), cell);
        assertNumberActions(drawer, row, name, cell);
        int id = newPatient("Tanvi Kulkarni", "9811100012", "3 Fort Road, Pune");
        assertEquals("9811100012", record(id).get("CellNo").getAsString());

        Patientlist list = patientList(drawer);
        search(list, "Tanvi Kulkarni");
        assertNumberActions(list, row(list, 0), "Tanvi Kulkarni", "9811100012");
    }

    @Test
    public void aPatientsAppointmentRowsHideTheNumber() {
        Activity drawer = AppDriver.login("ravipatil", "patient123");
        View row = firstAppointment(drawer);
        assertEquals(View.GONE, row.findViewById(R.id.txt_patientcellno).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.img_contact_save).getVisibility());
    }

    /**
     * Clicking the save icon must start an ACTION_INSERT contact intent carrying the name and
     * number, and tapping the number must start ACTION_DIAL with a tel: URI;
     * getNextStartedActivity takes the started intents in order, so the save intent is read before
     * the dial one.
     */
    private static void assertNumberActions(Activity screen, View row, String name, String cell) {
        assertTrue(row.findViewById(R.id.img_contact_save).performClick());
        Intent save = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, save.getAction());
        assertEquals(ContactsContract.Contacts.CONTENT_TYPE, save.getType());
        assertEquals(name, save.getStringExtra(ContactsContract.Intents.Insert.NAME));
        assertEquals(cell, save.getStringExtra(ContactsContract.Intents.Insert.PHONE));

        assertTrue(row.findViewById(R.id.txt_patientcellno).performClick());
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + cell, dial.getDataString());
    }

    // ------------------------------------------------------------------ helpers

    private static View firstAppointment(Activity drawer) {
        RecyclerView appointments = drawer.findViewById(R.id.list_appointmentlist);
        // Waits until an adapter is attached and holds at least one row before taking row 0.
        AppDriver.await("the day's appointments", () -> appointments.getAdapter() != null && appointments.getAdapter().getItemCount() > 0);
        return AppDriver.row(appointments, 0);
    }

    private static Patientlist patientList(Activity drawer) {
        NavigationView nav = drawer.findViewById(R.id.navigation_view);
        // performIdentifierAction returns true only if the menu item was handled, so a missing or
        // unhandled entry fails here.
        assertTrue(nav.getMenu().performIdentifierAction(R.id.menu_PatientDetaills, 0));
        Patientlist list = AppDriver.next(drawer, Patientlist.class);
        AppDriver.await("the patient list", () -> !list.progress_dialog.isShowing());
        return list;
    }

    private static void search(Patientlist list, String words) {
        // Keeping the adapter from before the search means the wait cannot pass on the previous
        // search's rows.
        RecyclerView.Adapter<?> before = list.adpt;
        AppDriver.type(list, R.id.edtPatSearch, words);
        AppDriver.click(list, R.id.imgSearch);
        AppDriver.await("the patients found", () -> list.adpt != before && !list.progress_dialog.isShowing());
    }

    /** Taps the first row of the list and returns the edit screen it starts, once the record has loaded. */
    private static UpdatePatientDetailsActivity open(Patientlist list) {
        assertTrue(row(list, 0).performClick());
        UpdatePatientDetailsActivity edit = AppDriver.next(list, UpdatePatientDetailsActivity.class);
        AppDriver.await("the record", () -> !text(edit, R.id.edit_Appointment_New_Patient).isEmpty());
        return edit;
    }

    private static View row(Patientlist list, int i) {
        // Waits for at least i + 1 rows so that position i exists.
        AppDriver.await("a row", () -> list.adpt != null && list.adpt.getItemCount() > i);
        return AppDriver.row(list.findViewById(R.id.list_patientlist), i);
    }

    private static String selected(Activity a, int id) {
        Object item = ((Spinner) a.findViewById(id)).getSelectedItem();
        return item == null ? null : item.toString();
    }

    private static void choose(Activity a, int id, String item) {
        Spinner spinner = a.findViewById(id);
        // Selects each entry whose text equals item; if none matches, the wait below never sees
        // the item chosen.
        for (int i = 0; i < spinner.getCount(); i++) {
            if (item.equals(spinner.getItemAtPosition(i).toString())) spinner.setSelection(i);
        }
        // The selection may apply later, so the wait checks the spinner's actual selected item.
        AppDriver.await(item + " chosen", () -> item.equals(selected(a, id)));
    }

    /**
     * A count of bookings made by this class in the current run; it moves each new booking to a
     * later day.
     */
    private static int patientsBooked;

    /** A new patient of its own, booked over HTTP on a day far ahead of its own (Female, Mumbai); returns its id. */
    private static int newPatient(String name, String cell, String address) {
        // Each booking goes 700 + n days ahead, e.g. the third one in a run goes 702 days out, so
        // no two bookings in a run ask for the same day; the server expects the MM/dd/yyyy format.
        String day = LocalDate.now().plusDays(700 + patientsBooked++).format(DateTimeFormatter.ofPattern("MM/dd/yyyy"));
        JsonObject slots = post("Appointment/getSlots", "{\"ConnString\":\"" + CONN + "\",\"DoctorId\":2,\"AppDate\":\"" + day + "\"}");
        // Takes the first slot the server offers for that day.
        int slot = slots.getAsJsonArray("Response").get(0).getAsJsonObject().get("AppointmentSlotId").getAsInt();
        // The body is built by string concatenation, so the name, number and address must not
        // contain quotes or backslashes.
        JsonObject booked = post("Appointment/SetNewPatianAppointment", "{\"ConnString\":\"" + CONN + "\",\"DoctorId\":2,\"SlotId\":" + slot
                + ",\"AppDate\":\"" + day + "\",\"PatientName\":\"" + name + "\",\"CellNo\":\"" + cell + "\",\"Address\":\"" + address
                + "\",\"GenderId\":2,\"CityId\":2,\"UserId\":\"1\"}");
        assertTrue(booked.toString(), booked.get("Success").getAsBoolean());
        // Looks the patient up by name with PatientId 0 and returns the PatientId of the first
        // match.
        JsonObject found = post("Appointment/GetPatianDetails", "{\"ConnString\":\"" + CONN + "\",\"UserId\":\"1\",\"PatientId\":0,\"Search\":\"" + name + "\"}");
        return found.getAsJsonArray("Response").get(0).getAsJsonObject().get("PatientId").getAsInt();
    }

    /** The patient's record as the server holds it. */
    private static JsonObject record(int id) {
        // The server replies with a "Table" array, and the first element is the patient's record.
        return post("PsyTele/GetPatinetDtlForUpdate", "{\"conn\":\"" + CONN + "\",\"PatientId\":" + id + "}")
                .getAsJsonArray("Table").get(0).getAsJsonObject();
    }

    private static JsonObject post(String path, String body) {
        // The reply must be a JSON object; getAsJsonObject throws on anything else.
        return new JsonParser().parse(AppDriver.post(path, body)).getAsJsonObject();
    }
}
