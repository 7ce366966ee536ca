/*
 * Shows the colour screen from the command line. main passes its arguments to the test as one
 * space-joined system property, since JUnitCore.runClasses takes no arguments, and then runs
 * show() as a Robolectric test. show() opens the screen and idles 700 ms after the start and after
 * each tap. It then prints each swatch row, the top bar colour, the ad card, whether the screen is
 * finishing and the stored colour, and last draws the window into a PNG. The qualifiers fix the
 * window at 360 by 800 dp, which sets the picture's size.
 */
package com.lantarel.freevideodownloder.activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;

/**
 * The start: runs the colour screen under Robolectric as Android would, taps the views whose id
 * names are given as arguments (the word back for the system back), then prints what the screen
 * shows and writes a picture of it to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
public class ScreenLauncher {
    public static void main(String[] args) {
        // Set before runClasses, so Robolectric sees it when it starts.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        // For the args b7 tv_save the property is "b7 tv_save"; with no args it is empty, which
        // show() treats as no taps.
        System.setProperty("screen.taps", String.join(" ", args));
        Result result = JUnitCore.runClasses(ScreenLauncher.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        // The exit code is 0 when the test passed and 1 otherwise, after each failure's trace has
        // gone to stderr.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void show() throws IOException {
        AONE_ColorChooserDialog screen = Robolectric.buildActivity(AONE_ColorChooserDialog.class).setup().get();
        idle();
        // split gives an empty string for no args or for doubled spaces, and the isEmpty check
        // skips it.
        for (String tap : System.getProperty("screen.taps").split(" ")) {
            if (tap.equals("back")) {
                screen.onBackPressed();
            } else if (!tap.isEmpty()) {
                View view = view(screen, tap);
                // A name that matches no view stops the run with a message naming it.
                if (view == null) {
                    throw new IllegalArgumentException("The screen has no view named " + tap);
                }
                view.performClick();
            }
            // Idles after back too, so its effects have run before the printout.
            idle();
        }
        for (int n = 1; n <= 20; n++) {
            View swatch = view(screen, "b" + n);
            // One row per swatch: number, label, visibility, ARGB colour in eight hex digits, and
            // the check mark when bsn is visible.
            System.out.printf("b%-2d %-12s %-9s #%08X%s%n", n, text(screen, "tv" + n),
                    swatch.getVisibility() == View.VISIBLE ? "visible" : "hidden",
                    ((ShapeDrawable) swatch.getBackground()).getPaint().getColor(),
                    view(screen, "bs" + n).getVisibility() == View.VISIBLE ? "  checked (bs" + n + ")" : "");
        }
        System.out.printf("top bar: #%08X%n", ((ColorDrawable) view(screen, "ll_topbar").getBackground()).getColor());
        if (view(screen, "cv_native_ad").getVisibility() == View.VISIBLE) {
            System.out.println("ad card: shown; " + text(screen, "native_ad_title") + " | "
                    + text(screen, "native_ad_social_context") + " | " + text(screen, "native_ad_sponsored_label")
                    + " | button: " + text(screen, "native_ad_call_to_action"));
        } else {
            System.out.println("ad card: hidden");
        }
        System.out.println("screen finished: " + screen.isFinishing());
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(screen);
        // getInt's default 0 is never used, since the value is read only when the key exists.
        System.out.println("stored color: " + (prefs.contains("color")
                ? String.format("#%08X (%d)", prefs.getInt("color", 0), prefs.getInt("color", 0)) : "none"));

        View window = screen.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        // Under the NATIVE graphics mode the canvas renders the views into the bitmap; the screen
        // is drawn even if it is finishing.
        window.draw(new Canvas(picture));
        // The path is relative to the working directory; if target is missing, FileOutputStream
        // throws and the test fails.
        File file = new File("target/screen.png").getAbsoluteFile();
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: " + file);
    }

    private static void idle() {
        // The same 700 ms wait as the open() helper of the tests.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
    }

    private static View view(AONE_ColorChooserDialog screen, String id) {
        return screen.findViewById(screen.getResources().getIdentifier(id, "id", screen.getPackageName()));
    }

    private static String text(AONE_ColorChooserDialog screen, String id) {
        View view = view(screen, id);
        // Hidden text prints as (none), so an ad with no call to action shows button: (none).
        return view.getVisibility() == View.VISIBLE ? ((TextView) view).getText().toString() : "(none)";
    }
}
