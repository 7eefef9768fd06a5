package com.in.psytele;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Drives the app as a user does, from its launcher: answers from the clinic server arrive on other threads and are
 *  handed to the main looper, so each step waits for what it expects. */
public final class AppDriver {
    public static final String CLINIC = "serenity", CLINIC_PASS = "clinic123";

    private AppDriver() {
    }

    public static void await(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (done.getAsBoolean()) return;
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The activity that {@code from} starts next, created and shown. */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        await(expected.getSimpleName() + " started", () -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        return start(expected, intent);
    }

    public static <T extends Activity> T start(Class<T> activity, Intent intent) {
        assertTrue(intent.getComponent().getClassName(), intent.getComponent().getClassName().equals(activity.getName()));
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertTrue(view.performClick());
    }

    /** Logs in with the clinic's login, then the user's; returns the screen the user's role leads to. */
    public static Activity login(String user, String password) {
        Login_Entry entry = Robolectric.buildActivity(Login_Entry.class).setup().get();
        type(entry, R.id.edt_username, CLINIC);
        type(entry, R.id.edt_pass, CLINIC_PASS);
        click(entry, R.id.btn_login_entry);
        Login_Main main = next(entry, Login_Main.class);
        type(main, R.id.edt_username_main, user);
        type(main, R.id.edt_pass_main, password);
        click(main, R.id.btn_login_main);
        await("the role's screen", () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent intent = shadowOf(main).getNextStartedActivity();
        try {
            return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
