/*
 * Robolectric tests of appointment booking by a doctor and by patients, against the test clinic
 * server. A booking form opened from the drawer loads its spinners from the server; a day, the
 * first doctor, her first free slot and a first consultation are then picked, and payment is taken
 * by transfer or through the payment gateway. A paid booking is checked both in the drawer's
 * calendar and in the server's stored tables, which serverTable reads through reflection. An
 * unpaid one must leave no appointment, a refund row in the fee table, and the slot free again.
 * Tests book on separate day offsets so that the slots one test takes never collide with another
 * test's.
 */
package com.in.psytele;

import android.app.Activity;
import android.app.Dialog;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.in.psytele.activities.PayUPaymentGatwayActvity;
import com.in.psytele.activities.PaymentDialogActivity;

import clinicserver.ClinicServer;
import clinicserver.TestServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Map;

import static com.in.psytele.AppDriver.post;
import static com.in.psytele.AppDriver.text;
import static com.in.psytele.AppointmentsTest.day;
import static com.in.psytele.AppointmentsTest.names;
import static com.in.psytele.AppointmentsTest.pickDate;
import static com.in.psytele.AppointmentsTest.rows;
import static com.in.psytele.AppointmentsTest.serverDay;
import static com.in.psytele.AppointmentsTest.shows;
import static com.in.psytele.LoginTest.error;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Booking (each test on a day of its own, so the slots it takes are its own). */
@RunWith(ClinicTestRunner.class)
public class BookingTest {

    /** The booking form's two patient spinners select each other: Robolectric's stand-in spinner would call their
     *  listeners on every setSelection, even an unchanged one, and never stop; a device's spinner calls them on a change. */
    @Before
    public void spinnersSelectAsOnADevice() {
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @After
    public void forgetThePickedDate() {
        // The property is cleared so that tests in other classes run with Robolectric's default
        // spinner behaviour.
        System.clearProperty("robolectric.useRealSpinnerSelection");
        AppDriver.forgetPickedDay();
    }

    /** A patient's drawer, past the permission request it makes for video calls. */
    private static NavigationDrawer patient(String user) {
        // Each getNextStartedActivity call removes one started intent, so the loop runs until the
        // queue is empty; later checks then see only what the test itself starts.
        NavigationDrawer drawer = (NavigationDrawer) AppDriver.login(user, "patient123");
        while (shadowOf(drawer).getNextStartedActivity() != null) {
            // the permission request
        }
        return drawer;
    }

    private static Spinner spinner(Activity screen, int id) {
        return screen.findViewById(id);
    }

    private static int count(Activity screen, int id) {
        SpinnerAdapter adapter = spinner(screen, id).getAdapter();
        // A spinner with no adapter yet counts as empty, so the waits below can poll before the
        // server's lists arrive.
        return adapter == null ? 0 : adapter.getCount();
    }

    private static void select(Activity screen, int id, int position) {
        spinner(screen, id).setSelection(position);
        // Idling the main looper runs the selection listeners and anything they post before the
        // next step reads the form.
        ShadowLooper.idleMainLooper();
    }

    /** The doctor's booking form, from the drawer's button. */
    private static Appointment_New staffBooking() {
        // A doctor's button opens the form directly; only patients get the terms dialog first.
        NavigationDrawer drawer = (NavigationDrawer) AppDriver.login("drasha", "doctor123");
        AppDriver.click(drawer, R.id.btn_addnew);
        return form(AppDriver.next(drawer, Appointment_New.class));
    }

    private static Appointment_New acceptTermsAndOpenBooking(NavigationDrawer drawer) {
        AppDriver.click(drawer, R.id.btn_addnew);
        Dialog terms = ShadowDialog.getLatestDialog();
        // The tick is asserted before OK, because OK without it only shows a toast and starts
        // nothing.
        CheckBox accept = terms.findViewById(R.id.checkTerm);
        accept.performClick();
        assertTrue(accept.isChecked());
        assertTrue(terms.findViewById(R.id.btnOk).performClick());
        return form(AppDriver.next(drawer, Appointment_New.class));
    }

    /** Waits for the form's lists, and for the answers that the doctor spinner's first item ("SELECT-DOCTOR") brings. */
    private static Appointment_New form(Appointment_New booking) {
        // All four lists must have entries before anything on the form is touched.
        AppDriver.await("the form's lists", () -> count(booking, R.id.spn_Appointment_New_city) > 0
                && count(booking, R.id.spn_Appointment_New_gender) > 0 && count(booking, R.id.spn_Appointment_New_refference) > 0
                && count(booking, R.id.spn_Appointment_New_doctor) > 0);
        // A visit list with a single entry means it still holds the answer for no doctor chosen;
        // any later doctor selection is then the one that sets it.
        AppDriver.await("the answers for no doctor", () -> count(booking, R.id.spn_Appointment_New_visit) == 1
                && !booking.progress_dialog.isShowing());
        return booking;
    }

    /** Picks the day, Dr. Asha Kulkarni, her first free slot and a first consultation; returns the slot. */
    private static String chooseDaySlotAndVisit(Appointment_New booking, int daysFromToday) {
        // The date must be picked and its slots loaded first, because choosing the doctor fetches
        // that doctor's slots for the picked day.
        AppDriver.click(booking, R.id.edt_Appointment_New_appDate);
        pickDate(daysFromToday);
        AppDriver.await("the day's slots", () -> !booking.progress_dialog.isShowing());
        select(booking, R.id.spn_Appointment_New_doctor, 1);
        // More than one entry means real slots and visit types have arrived beside the first
        // entry, so position 1 is the first real choice.
        AppDriver.await("the doctor's slots and visit types", () -> count(booking, R.id.spn_Appointment_New_slot) > 1
                && count(booking, R.id.spn_Appointment_New_visit) > 1 && !booking.progress_dialog.isShowing());
        select(booking, R.id.spn_Appointment_New_slot, 1);
        select(booking, R.id.spn_Appointment_New_visit, 1);
        // The first consultation's fee shows as the visit rate; payByTransfer and booked expect
        // the same 800.
        assertEquals("Rs. 800", text(booking, R.id.visitRate));
        return String.valueOf(spinner(booking, R.id.spn_Appointment_New_slot).getSelectedItem());
    }

    /** Hands the payment screen's answer back to the booking screen. */
    private static void answer(Appointment_New booking, Activity payment) {
        // The payment screen must have finished; its own intent stands for the request, and its
        // result code and data go back to the booking screen.
        assertTrue(payment.isFinishing());
        shadowOf(booking).receiveResult(payment.getIntent(), shadowOf(payment).getResultCode(), shadowOf(payment).getResultIntent());
    }

    private static void payByTransfer(Appointment_New booking, String transactionId) {
        AppDriver.click(booking, R.id.btn_Appointment_New_submit);
        PaymentDialogActivity payment = AppDriver.next(booking, PaymentDialogActivity.class);
        // The payment screen shows the same fee the visit rate did.
        assertEquals("800", text(payment, R.id.txtAmount));
        AppDriver.type(payment, R.id.dialog_edtTran, transactionId);
        AppDriver.click(payment, R.id.dialog_ok);
        answer(booking, payment);
    }

    /** After booking the app returns to the drawer; the booked day there lists the patient, and so does the server,
     *  which keeps the transaction id and the fee paid. */
    private static JSONObject booked(Appointment_New booking, int daysFromToday, int patientId, String name, String slot,
                                     String transactionId) throws Exception {
        // Finishing a paid booking starts the drawer again, where the calendar menu shows the
        // booked day.
        NavigationDrawer drawer = AppDriver.next(booking, NavigationDrawer.class);
        shadowOf(drawer).clickMenuItem(R.id.action_calender);
        pickDate(daysFromToday);
        AppDriver.await("the booked day", () -> rows(drawer).contains(name));
        // serverDay is given the patient id; a new patient is looked up with 0, and the row is
        // found by its patient name.
        JSONArray day = serverDay(daysFromToday, patientId);
        JSONObject row = day.getJSONObject(names(day).indexOf(name));
        assertEquals(slot, row.getString("AppointmentSlot"));
        assertEquals("First consultation", row.getString("VisitType"));
        // The stored appointment keeps doctor 1, the transaction id typed on the payment screen
        // and the amount of 800.
        JSONObject stored = stored("Appointment", row.getInt("Id"));
        assertEquals(1, stored.getInt("DoctorId"));
        assertEquals(transactionId, stored.getString("TransactionId"));
        assertEquals(800, stored.getInt("Amount"));
        return row;
    }

    /** A table of the server's data, as its JSON text reads. */
    private static JSONArray serverTable(String name) throws Exception {
        // The server's private table map is read by reflection, and each table's text is parsed as
        // a JSON array.
        Field db = ClinicServer.class.getDeclaredField("db");
        db.setAccessible(true);
        Object table = ((Map<?, ?>) db.get(TestServer.get())).get(name);
        // A table not yet created reads as empty, so a count taken before any fee is recorded is
        // 0.
        return new JSONArray(table == null ? "[]" : table.toString());
    }

    private static JSONObject stored(String table, int id) throws Exception {
        JSONArray rows = serverTable(table);
        // Rows are searched by Id; a missing row fails the test with the table name and id.
        for (int i = 0; i < rows.length(); i++) if (rows.getJSONObject(i).getInt("Id") == id) return rows.getJSONObject(i);
        throw new AssertionError(table + " " + id + " not stored");
    }

    /** A payment that was not made: no booking, and the doctor-fee call records the refund of the fee. */
    private static void notBooked(int feesBefore, int daysFromToday, int patientId, String slot) throws Exception {
        // Both failure toasts are expected: the wait ends on the doctor-fee call's toast, and the
        // earlier one must also have been shown.
        AppDriver.await("the doctor-fee call's answer", () -> "Appointment Failed ...".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(ShadowToast.showedToast("Appointment failed"));
        JSONArray fees = serverTable("DoctorFee");
        // Exactly one fee row is appended; with 5 rows before, the new one sits at index 5 and the
        // length becomes 6.
        assertEquals(feesBefore + 1, fees.length());
        JSONObject fee = fees.getJSONObject(feesBefore);
        // The new row is flagged R, carries the 800 fee, and has appointment id 0 because no
        // appointment was made.
        assertEquals("R", fee.getString("Flg"));
        assertEquals(800, fee.getInt("amount"));
        assertEquals(0, fee.getInt("ApptId"));
        assertEquals(0, serverDay(daysFromToday, patientId).length());
        // The slot check asks the server in month/day/year form; the slot listed again shows that
        // the unpaid booking released it.
        String date = new SimpleDateFormat("MM/dd/yyyy").format(day(daysFromToday).getTime());
        assertTrue(post("Appointment/getSlots", new JSONObject().put("DoctorId", "1").put("AppDate", date).toString()).contains(slot));
    }

    @Test
    public void staffBooksForANewPatient() throws Exception {
        Appointment_New booking = staffBooking();
        AppDriver.type(booking, R.id.edit_Appointment_New_Patient, "Kavya Deshmukh");
        // A birth date 29 years back makes the form fill the age field with 29, and the date field
        // shows day/month/year without leading zeros.
        Calendar born = Calendar.getInstance();
        born.add(Calendar.YEAR, -29);
        AppDriver.click(booking, R.id.edt_Appointment_New_DOB);
        pickDate(born);
        assertEquals(new SimpleDateFormat("d/M/yyyy").format(born.getTime()), text(booking, R.id.edt_Appointment_New_DOB));
        assertEquals("29", text(booking, R.id.edit_Appointment_New_age));
        AppDriver.type(booking, R.id.edit_Appointment_New_cell, "9811100031");
        AppDriver.type(booking, R.id.edit_Appointment_New_email, "kavya@mail.example");
        AppDriver.type(booking, R.id.edit_Appointment_New_address, "3 Lake Road, Nagpur");
        // The spinner positions chosen here come back from the server as Gender 2 and CityId 4.
        select(booking, R.id.spn_Appointment_New_gender, 1);
        select(booking, R.id.spn_Appointment_New_city, 4);
        select(booking, R.id.spn_Appointment_New_refference, 2);
        String slot = chooseDaySlotAndVisit(booking, 31);
        payByTransfer(booking, "UPI-J5-31");

        JSONObject row = booked(booking, 31, 0, "Kavya Deshmukh", slot, "UPI-J5-31");
        // A new patient is given a registration number starting with SMC, which is then used to
        // search for the stored record.
        assertTrue(row.getString("RegNo").startsWith("SMC"));
        JSONObject patient = new JSONObject(post("Appointment/getPatientForAppmnt", new JSONObject().put("Search", row.getString("RegNo"))
                .toString())).getJSONArray("Response").getJSONObject(0);
        assertEquals("Kavya Deshmukh", patient.getString("PatientName"));
        assertEquals("9811100031", patient.getString("CellNo"));
        assertEquals(2, patient.getInt("Gender"));
        assertEquals(4, patient.getInt("CityId"));
        assertEquals("kavya@mail.example", patient.getString("Email"));
        // The stored birth date is the picked day in year-month-day form at midnight.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(born.getTime()) + "T00:00:00", patient.getString("DateOfBirth"));
        assertEquals(29, patient.getInt("Age"));
    }

    @Test
    public void staffBooksForAPatientFoundBySearch() throws Exception {
        Appointment_New booking = staffBooking();
        AppDriver.type(booking, R.id.edit_Appointment_Search, "joshi");
        AppDriver.click(booking, R.id.btnGo);
        // More than one entry means at least one found patient follows the first entry of the
        // list.
        AppDriver.await("the patients found", () -> count(booking, R.id.spn_Appointment_New_Old_Patient) > 1);
        assertEquals("Meera Joshi", spinner(booking, R.id.spn_Appointment_New_Old_Patient).getItemAtPosition(1));
        select(booking, R.id.spn_Appointment_New_Old_Patient, 1);
        assertEquals("Meera Joshi", text(booking, R.id.edit_Appointment_New_Patient));
        assertEquals("9822000002", text(booking, R.id.edit_Appointment_New_cell));
        // Choosing a found patient also selects that patient's registration number and city in the
        // other spinners.
        assertEquals("SMC0002", spinner(booking, R.id.spn_Appointment_New_Old_Patient_regno).getSelectedItem());
        assertEquals("Mumbai", spinner(booking, R.id.spn_Appointment_New_city).getSelectedItem());
        String slot = chooseDaySlotAndVisit(booking, 32);
        payByTransfer(booking, "UPI-J6-32");

        assertEquals("SMC0002", booked(booking, 32, 2, "Meera Joshi", slot, "UPI-J6-32").getString("RegNo"));
    }

    /** A patient found without a name (here between Meera Joshi and Sameer Khan) keeps the other names in step. */
    @Test
    public void aNamelessPatientFoundKeepsTheOtherNamesInStep() {
        Appointment_New booking = staffBooking();
        AppDriver.type(booking, R.id.edit_Appointment_Search, "98220000");
        AppDriver.click(booking, R.id.btnGo);
        AppDriver.await("the patients found", () -> count(booking, R.id.spn_Appointment_New_Old_Patient) > 1);
        // The position is searched instead of assumed, because the nameless patient shifts the
        // names in the list.
        int sameer = 1;
        while (!"Sameer Khan".equals(spinner(booking, R.id.spn_Appointment_New_Old_Patient).getItemAtPosition(sameer))) sameer++;
        select(booking, R.id.spn_Appointment_New_Old_Patient, sameer);
        assertEquals("9822000003", text(booking, R.id.edit_Appointment_New_cell));
        assertEquals("SMC0003", spinner(booking, R.id.spn_Appointment_New_Old_Patient_regno).getSelectedItem());
    }

    @Test
    public void patientMustTickTheTermsBeforeBooking() {
        // Pressing OK without ticking the box shows a toast and opens nothing; Cancel closes the
        // dialog and leaves the TermCondition preference false.
        NavigationDrawer drawer = patient("ravipatil");
        AppDriver.click(drawer, R.id.btn_addnew);
        Dialog terms = ShadowDialog.getLatestDialog();
        assertEquals("Terms & Conditions", ((TextView) terms.findViewById(R.id.txtSms)).getText().toString());
        assertTrue(terms.findViewById(R.id.btnOk).performClick());
        assertEquals("Please select the check Box", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(drawer).getNextStartedActivity());
        assertTrue(terms.findViewById(R.id.btnCancel).performClick());
        assertFalse(terms.isShowing());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getBoolean("TermCondition", false));
    }

    @Test
    public void patientAcceptsTheTermsAndBooksForThemself() throws Exception {
        NavigationDrawer drawer = patient("ravipatil");
        Appointment_New booking = acceptTermsAndOpenBooking(drawer);
        // Accepting the terms stores the TermCondition preference, and the form then fills in the
        // logged-in patient's own record.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getBoolean("TermCondition", false));
        AppDriver.await("the patient's own record", () -> "Ravi Patil".equals(text(booking, R.id.edit_Appointment_New_Patient)));
        assertEquals("9822000001", text(booking, R.id.edit_Appointment_New_cell));
        assertEquals("SMC0001", text(booking, R.id.edtRegNo));
        // The appointment view is hidden for a patient booking for themself.
        assertEquals(View.GONE, booking.findViewById(R.id.appointment).getVisibility());
        String slot = chooseDaySlotAndVisit(booking, 33);
        payByTransfer(booking, "UPI-J7-33");

        // The booking is checked on the server under patient id 1, with the terms flag stored on
        // the appointment.
        JSONObject row = booked(booking, 33, 1, "Ravi Patil", slot, "UPI-J7-33");
        assertTrue(stored("Appointment", row.getInt("Id")).getBoolean("IsTermsCond"));
    }

    @Test
    public void bookingChecksTheSlotTheNameAndTheMobile() {
        Appointment_New booking = staffBooking();
        // With no slot chosen, submit only shows the slot message and checks nothing else.
        AppDriver.click(booking, R.id.btn_Appointment_New_submit);
        ShadowLooper.idleMainLooper();
        assertTrue(shows(booking.getWindow().getDecorView(), "Please select time-slot"));

        // A five-digit number is entered so that the mobile check fails once the name check
        // passes.
        AppDriver.type(booking, R.id.edit_Appointment_New_cell, "12345");
        chooseDaySlotAndVisit(booking, 36);
        AppDriver.click(booking, R.id.btn_Appointment_New_submit);
        // The name is checked before the mobile, so the mobile error appears only on the second
        // submit.
        assertEquals(" Please Enter Name", error(booking, R.id.edit_Appointment_New_Patient));
        AppDriver.type(booking, R.id.edit_Appointment_New_Patient, "Nikhil Rao");
        AppDriver.click(booking, R.id.btn_Appointment_New_submit);
        assertNull(error(booking, R.id.edit_Appointment_New_Patient));
        assertEquals("Please Enter valid  mobile No", error(booking, R.id.edit_Appointment_New_cell));
        assertNull(shadowOf(booking).getNextStartedActivity());
        // A rejected submit starts no payment screen and leaves the mobile field editable.
        assertTrue(booking.findViewById(R.id.edit_Appointment_New_cell).isEnabled());

        // Another day's slots: none is chosen until the user picks one of them.
        AppDriver.click(booking, R.id.edt_Appointment_New_appDate);
        pickDate(37);
        AppDriver.await("the new day's slots", () -> !booking.progress_dialog.isShowing());
        // After a new day loads, the slot spinner is back on its first entry and the chosen slot
        // id is reset to "0".
        assertEquals("SELECT-SLOT", spinner(booking, R.id.spn_Appointment_New_slot).getSelectedItem());
        assertEquals("0", booking.Slot_id);
    }

    @Test
    public void transferNeedsATransactionIdAndACancelledOneBooksNothing() throws Exception {
        Appointment_New booking = staffBooking();
        AppDriver.type(booking, R.id.edit_Appointment_New_Patient, "Arjun Mehta");
        AppDriver.type(booking, R.id.edit_Appointment_New_cell, "9811100034");
        String slot = chooseDaySlotAndVisit(booking, 34);
        AppDriver.click(booking, R.id.btn_Appointment_New_submit);
        PaymentDialogActivity payment = AppDriver.next(booking, PaymentDialogActivity.class);
        // The transfer screen shows the clinic's payment details before any transaction id is
        // entered.
        assertEquals("UPI \nserenityclinic@upi", text(payment, R.id.dialog_upi));
        assertEquals("Mobile No\n9800000001", text(payment, R.id.dialog_mobile));

        AppDriver.click(payment, R.id.dialog_ok);
        ShadowLooper.idleMainLooper();
        // OK without a transaction id shows a message and keeps the payment screen open.
        assertTrue(shows(payment.getWindow().getDecorView(), "Please enter transaction id "));
        assertFalse(payment.isFinishing());

        // The fee table is counted just before cancelling, so notBooked can find the single row
        // the cancel adds.
        int feesBefore = serverTable("DoctorFee").length();
        AppDriver.click(payment, R.id.dialog_cancel);
        answer(booking, payment);
        notBooked(feesBefore, 34, 0, slot);
    }

    @Test
    public void payUmoneyUserPaysThroughTheGatewayAndAnUnpaidPaymentBooksNothing() throws Exception {
        NavigationDrawer drawer = patient("sameerkhan");
        // This patient's login sets the IsPayUMoney preference, so submit opens the gateway screen
        // instead of the transfer screen.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getBoolean("IsPayUMoney", false));
        Appointment_New booking = acceptTermsAndOpenBooking(drawer);
        AppDriver.await("the patient's own record", () -> "Sameer Khan".equals(text(booking, R.id.edit_Appointment_New_Patient)));
        String slot = chooseDaySlotAndVisit(booking, 35);
        AppDriver.click(booking, R.id.btn_Appointment_New_submit);
        PayUPaymentGatwayActvity payment = AppDriver.next(booking, PayUPaymentGatwayActvity.class);

        // The wait ends when the latest dialog is showing and holds the result text view, meaning
        // the gateway has answered.
        AppDriver.await("the gateway's answer", () -> ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.txtSuccess) != null);
        Dialog result = ShadowDialog.getLatestDialog();
        assertEquals("Payment Failure", ((TextView) result.findViewById(R.id.txtSuccess)).getText().toString());
        assertEquals("Bank failed to authenticate the customer", ((TextView) result.findViewById(R.id.txtDis)).getText().toString());
        int feesBefore = serverTable("DoctorFee").length();
        // Pressing OK on the failure dialog finishes the payment screen, whose result then reaches
        // the booking screen as unpaid.
        assertTrue(result.findViewById(R.id.btnOk).performClick());
        answer(booking, payment);
        notBooked(feesBefore, 35, 3, slot);
    }
}
