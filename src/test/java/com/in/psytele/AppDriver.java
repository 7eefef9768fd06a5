package com.in.psytele;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import clinicserver.TestServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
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

    /** The view of the list's row at the position, once the list is laid out. */
    public static View row(RecyclerView rows, int position) {
        rows.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1000, 20000);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The drawer keeps a day picked in its calendar in static fields for the rest of the process, and shows that day
     *  when it opens again; the next test starts as a new process does, on today. */
    public static void forgetPickedDay() {
        NavigationDrawer.firstTimeCome = true;
        NavigationDrawer.isLockKeyPress = false;
    }

    /** Runs the step as the device does without a network (the app's check finds none), then has the network back. */
    public static void offline(Runnable step) {
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo on = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        step.run();
        shadowOf(network).setActiveNetworkInfo(on);
    }

    /** POSTs the JSON to the clinic server's /API/ + path (e.g. "Appointment/X", "PsyTele/X"); returns its answer's text. */
    public static String post(String path, String json) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(TestServer.get().baseUrl() + "/API/" + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
