/*
 * Resolves the manifest's launcher activity through the package manager and runs it through
 * Robolectric's full setup. It then walks the visible view tree, printing each TextView's text or
 * bracketed hint, and draws the decor view into a bitmap. NATIVE graphics mode makes that drawing
 * produce real pixels.
 */
package com.in.psytele;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;

/** The app's start, as its host does it (README): the real PsyTeleApplication, then the manifest's launcher activity,
 *  against the replacement clinic server. Prints the screen's visible texts and saves it as target/start.png.
 *  Not part of the test run; `mvn test -Dtest=StartApp` runs it. */
@RunWith(ClinicTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        // This is the MAIN/LAUNCHER intent from the manifest; without one, the call below on a
        // null intent throws.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // asSubclass fails at once if the manifest names a class that is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Runs tasks that setup posted to the main thread, so content filled in after the first
        // layout is on screen.
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + launcher.getSimpleName() + " (app: " + RuntimeEnvironment.getApplication().getClass().getName() + ")");
        printTexts(root);
        // The size comes from the layout that setup performed; a zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the target folder must already exist
        // there.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screen saved to target/start.png");
    }

    private static void printTexts(View view) {
        // isShown is false when the view or any ancestor is not visible, so a whole hidden subtree
        // is skipped.
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Shows the text if there is any, otherwise the hint in brackets: an empty field with
            // hint "Name" prints "[Name]". With neither, nothing is printed.
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint() == null ? null : "[" + text.getHint() + "]";
            if (shown != null) System.out.println(view.getClass().getSimpleName() + ": " + shown);
        }
        if (view instanceof ViewGroup) {
            // Depth-first in child order, so the lines follow the layout's order on screen.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
