/*
 * Drives the two-step login, clinic credentials on Login_Entry and then user credentials on
 * Login_Main, and checks which screen each role lands on and what is written to the application's
 * default shared preferences. The tests share those preferences, which they read through prefs(),
 * and error() reads the inline error text of an EditText. Both validation tests pass through one
 * helper that runs the same empty-field, empty-password and wrong-password sequence on either
 * screen, then check that the refused attempt left its preference key unset.
 */
package com.in.psytele;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.EditText;

import com.in.psytele.activities.ChemistPatientListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(ClinicTestRunner.class)
public class LoginTest {
    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /**
     * Returns null when the field shows no error, so an assertion can tell "no error" apart from
     * an error of any text; the cast assumes the id names an EditText.
     */
    static String error(Activity activity, int id) {
        CharSequence error = ((EditText) activity.findViewById(id)).getError();
        return error == null ? null : error.toString();
    }

    @Test
    public void doctorLogsInToTheDrawer() {
        // System.out is swapped for a buffer only while logging in, so everything printed during
        // login can be searched for the connection string.
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        PrintStream out = System.out;
        System.setOut(new PrintStream(printed, true));
        Activity screen;
        try {
            screen = AppDriver.login("drasha", "doctor123");
        } finally {
            // Restoring in finally puts the real stream back even if login throws, so later tests
            // still print normally.
            System.setOut(out);
        }
        assertTrue(screen instanceof NavigationDrawer);
        SharedPreferences prefs = prefs();
        assertEquals("tenant=serenity;db=serenity_clinic", prefs.getString("ConnectionString", null));
        // The clinic's connection string is kept, but not written to the log.
        assertFalse(printed.toString().contains("tenant=serenity"));
        // Also scans every log entry Robolectric captured; the message doubles as the failure text
        // so a failing run shows the offending line, and String.valueOf keeps a null message from
        // throwing.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) assertFalse(item.msg, String.valueOf(item.msg).contains("tenant=serenity"));
        assertEquals("1", prefs.getString("UserId", null));
        assertEquals("2", prefs.getString("RoleId", null));
        // A doctor login stores PatientId as the string "0" rather than leaving the key absent.
        assertEquals("0", prefs.getString("PatientId", null));
        assertTrue(prefs.getBoolean("IsAdmin", false));
        assertEquals(1, prefs.getInt("DoctorId", 0));
        assertEquals("Dr. Asha Kulkarni", prefs.getString("DoctorName", null));
        assertEquals("serenityclinic@upi", prefs.getString("UPIId", null));
        assertEquals("clinicftp", prefs.getString("ftpUser", null));
        // Both logins are kept and fill the two screens the next time.
        Login_Entry entry = Robolectric.buildActivity(Login_Entry.class).setup().get();
        assertEquals(AppDriver.CLINIC, ((EditText) entry.findViewById(R.id.edt_username)).getText().toString());
        assertEquals(AppDriver.CLINIC_PASS, ((EditText) entry.findViewById(R.id.edt_pass)).getText().toString());
        Login_Main main = Robolectric.buildActivity(Login_Main.class).setup().get();
        assertEquals("drasha", ((EditText) main.findViewById(R.id.edt_username_main)).getText().toString());
        assertEquals("doctor123", ((EditText) main.findViewById(R.id.edt_pass_main)).getText().toString());
    }

    @Test
    public void chemistLogsInToTheChemistList() {
        Activity screen = AppDriver.login("lotuspharma", "chemist123");
        // Compares exact classes rather than using instanceof, so a subclass of the chemist list
        // would fail here.
        assertEquals(ChemistPatientListActivity.class, screen.getClass());
        // The chemist's stored role id is "7", against "2" for the doctor login above.
        assertEquals("7", prefs().getString("RoleId", null));
    }

    /** The screen's login needs both fields (an empty one shows its error and nothing is sent) and refuses a wrong password. */
    private static void needsBothFieldsAndTheRightPassword(Activity screen, int userField, int passField, int button,
                                                           String userError, String passError, String user) {
        // The first click, with nothing typed, must put userError on the user field; the second,
        // after the user name is filled in, must put passError on the password field.
        AppDriver.click(screen, button);
        assertEquals(userError, error(screen, userField));
        AppDriver.type(screen, userField, user);
        AppDriver.click(screen, button);
        assertEquals(passError, error(screen, passField));
        // The refusal is reported by toast, so no toast at this point shows neither empty-field
        // click got as far as a reply.
        assertNull(ShadowToast.getTextOfLatestToast());

        AppDriver.type(screen, passField, "wrong");
        AppDriver.click(screen, button);
        // The refusal arrives asynchronously, so this polls until the latest toast matches instead
        // of asserting right after the click.
        AppDriver.await("the refusal", () -> "Invalid Login...".equals(ShadowToast.getTextOfLatestToast()));
        // No activity was started, so a wrong password keeps the user on the same screen.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void clinicLoginNeedsBothFieldsAndTheRightPassword() {
        Login_Entry entry = Robolectric.buildActivity(Login_Entry.class).setup().get();
        needsBothFieldsAndTheRightPassword(entry, R.id.edt_username, R.id.edt_pass, R.id.btn_login_entry,
                "Enter User Name", "Enter Password", AppDriver.CLINIC);
        // A refused clinic login must not save a connection string.
        assertNull(prefs().getString("ConnectionString", null));
    }

    @Test
    public void userLoginNeedsBothFieldsAndTheRightPassword() {
        Login_Entry entry = Robolectric.buildActivity(Login_Entry.class).setup().get();
        // Passes the clinic step with valid credentials so the test can reach Login_Main, which
        // AppDriver.next returns as the activity that step started.
        AppDriver.type(entry, R.id.edt_username, AppDriver.CLINIC);
        AppDriver.type(entry, R.id.edt_pass, AppDriver.CLINIC_PASS);
        AppDriver.click(entry, R.id.btn_login_entry);
        Login_Main main = AppDriver.next(entry, Login_Main.class);
        assertEquals("version 1.0", AppDriver.text(main, R.id.txtVerN));
        needsBothFieldsAndTheRightPassword(main, R.id.edt_username_main, R.id.edt_pass_main, R.id.btn_login_main,
                "please inter name", "please inter password", "drasha");
        // A refused user login must not save a user id.
        assertNull(prefs().getString("UserId", null));
    }
}
