/*
 * Drives the colour chooser screen under Robolectric and checks what it shows and stores. Most
 * tests go through open(), which builds the activity and advances the main looper 700 ms so that
 * the delayed swatch reveals and the posted ad load have run. view() and text() then find views by
 * their resource id names. Two tests change static ad settings, NativeAdBase.servedAd and the
 * placement id, and restoreAdSettings puts both back after every test so neither leaks into the
 * next one.
 */
package com.lantarel.freevideodownloder.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.TextView;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAdBase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import config.AppPrefs;

@RunWith(RobolectricTestRunner.class)
public class AONE_ColorChooserDialogTest {
    /**
     * Equals COLORS[10], the eleventh swatch, labelled Blue, so a screen with nothing stored
     * checks bs11.
     */
    private static final int BLUE = -14575885;
    /**
     * Expected swatch colours as ARGB ints in the order b1 to b20: entry n - 1 belongs to swatch
     * bn and to label tvn.
     */
    private static final int[] COLORS = {-2817958, -769226, -43230, -48640, -16121, -5317, -3285959,
            -7617718, -11751600, -16738680, -14575885, -16537100, -16728876, -12627531, -6543440,
            -10011977, -6381922, -10453621, -16777216, -8825528};
    private static final String[] LABELS = {"Pink", "Red", "Deep Orange", "Orange", "Amber", "Yellow",
            "Lime", "Light Green", "Green", "Teal", "Blue", "Light Blue", "Cyan", "Indigo", "Purple",
            "Deep Purple", "Grey", "Blue Grey", "Black", "Brown"};

    /**
     * Read when JUnit builds the instance, which it does anew for every test, so these hold the
     * values from before the test body changed them.
     */
    private final String placementId = AppPrefs.nativeBannerId;
    private final String[] servedAd = NativeAdBase.servedAd;

    @After
    public void restoreAdSettings() {
        // Runs after every test, failed ones too, so a blank placement id or an ad without a call
        // to action stays within the test that set it.
        AppPrefs.nativeBannerId = placementId;
        NativeAdBase.servedAd = servedAd;
    }

    @Test
    public void opensWithSwatchesInWavesAndTheDefaultBlueChecked() {
        // Frames then come only as the clock moves, so idling stops at the time asked for.
        ShadowChoreographer.setPaused(true);
        AONE_ColorChooserDialog screen = Robolectric.buildActivity(AONE_ColorChooserDialog.class).setup().get();
        // At 100 ms only swatches 1, 2 and 5 are expected to be visible; the rest come later.
        idle(100);
        assertEquals(List.of(1, 2, 5), shown(screen, "b"));
        // 600 more makes 700 ms in all, the wait that open() uses, by which time every swatch is
        // out.
        idle(600);
        for (int n = 1; n <= 20; n++) {
            View swatch = view(screen, "b" + n);
            assertEquals(View.VISIBLE, swatch.getVisibility());
            assertEquals(COLORS[n - 1], ((ShapeDrawable) swatch.getBackground()).getPaint().getColor());
            assertEquals(LABELS[n - 1], text(screen, "tv" + n));
        }
        assertEquals(List.of(11), shown(screen, "bs"));
        assertPreview(screen, BLUE);
        // The last runnable, at 680 ms, fades the whole screen in.
        assertTrue(screen.findViewById(android.R.id.content).getAnimation() instanceof AlphaAnimation);
    }

    @Test
    public void storedColorOfNoSwatchShowsNoCheckMarkButTints() {
        // A colour that matches no entry of COLORS; commit writes it at once, before the screen
        // reads it.
        prefs().edit().putInt("color", 0xFF123456).commit();
        AONE_ColorChooserDialog screen = open();
        // No check mark at all, yet the preview still takes the stored colour.
        assertEquals(List.of(), shown(screen, "bs"));
        assertPreview(screen, 0xFF123456);
    }

    @Test
    public void storedColorOfEachSwatchChecksIt() {
        // Each round stores a new colour over the last one and opens a fresh screen, which must
        // read it and check only that swatch.
        for (int n = 1; n <= 20; n++) {
            prefs().edit().putInt("color", COLORS[n - 1]).commit();
            AONE_ColorChooserDialog screen = open();
            assertEquals(List.of(n), shown(screen, "bs"));
            assertPreview(screen, COLORS[n - 1]);
        }
    }

    @Test
    public void tappingSwatchPreviewsItWithoutStoring() {
        AONE_ColorChooserDialog screen = open();
        for (int n = 1; n <= 20; n++) {
            // Every tap moves the single check mark and the tint, so after tapping b5 only bs5 is
            // shown.
            view(screen, "b" + n).performClick();
            assertEquals(List.of(n), shown(screen, "bs"));
            assertPreview(screen, COLORS[n - 1]);
        }
        // A preview alone writes nothing; this relies on the test starting with no stored colour.
        assertFalse(prefs().contains("color"));
    }

    @Test
    public void saveStoresThePreviewAndCloses() {
        AONE_ColorChooserDialog screen = open();
        view(screen, "b19").performClick();
        view(screen, "tv_save").performClick();
        assertTrue(screen.isFinishing());
        assertEquals(COLORS[18], prefs().getInt("color", 0));
        // A newly opened screen reads the saved colour back, so bs19 is checked (b19 is
        // COLORS[18], as the arrays count from zero).
        assertEquals(List.of(19), shown(open(), "bs"));
    }

    @Test
    public void cancelBackButtonAndSystemBackLeaveWithoutStoring() {
        // The word back is no view id: it stands for the system back key, sent through
        // onBackPressed.
        for (String exit : new String[] {"tv_cancel", "btnBack", "back"}) {
            AONE_ColorChooserDialog screen = open();
            // A swatch is tapped first, so there is a preview that each exit must drop.
            view(screen, "b7").performClick();
            if (exit.equals("back")) {
                screen.onBackPressed();
            } else {
                view(screen, exit).performClick();
            }
            // The exit name is the assertion message, so a failure says which of the three ways
            // broke.
            assertTrue(exit, screen.isFinishing());
            assertFalse(exit, prefs().contains("color"));
        }
    }

    @Test
    public void loadedAdShowsTheUnitInTheCard() {
        // The default placement id is not blank, so the ad load answers with onAdLoaded and the
        // default servedAd.
        AONE_ColorChooserDialog screen = open();
        assertEquals(View.VISIBLE, view(screen, "cv_native_ad").getVisibility());
        ViewGroup container = (ViewGroup) view(screen, "native_banner_ad_container");
        assertEquals(1, container.getChildCount());
        assertEquals("Test Advertiser", text(screen, "native_ad_title"));
        assertEquals("A plain test ad", text(screen, "native_ad_social_context"));
        assertEquals("Sponsored", text(screen, "native_ad_sponsored_label"));
        assertTrue(((ViewGroup) view(screen, "ad_choices_container")).getChildAt(0) instanceof AdOptionsView);
        View callToAction = view(screen, "native_ad_call_to_action");
        assertEquals("Learn More", text(screen, "native_ad_call_to_action"));
        assertEquals(View.VISIBLE, callToAction.getVisibility());
        // Only the call to action is registered as clickable, so only it gets a listener; the
        // title and the unit's root view get none.
        assertTrue(callToAction.hasOnClickListeners());
        assertFalse(view(screen, "native_ad_title").hasOnClickListeners());
        assertFalse(container.getChildAt(0).hasOnClickListeners());
    }

    @Test
    public void adWithoutCallToActionKeepsTheButtonsSpace() {
        // An empty third entry makes hasCallToAction false.
        NativeAdBase.servedAd = new String[] {"Test Advertiser", "A plain test ad", ""};
        // INVISIBLE rather than GONE, so the button still takes its space in the layout.
        assertEquals(View.INVISIBLE, view(open(), "native_ad_call_to_action").getVisibility());
    }

    @Test
    public void failedAdLoadHidesTheCard() {
        // A blank id makes the ad load call onError instead of onAdLoaded.
        AppPrefs.nativeBannerId = "";
        AONE_ColorChooserDialog screen = open();
        assertEquals(View.GONE, view(screen, "cv_native_ad").getVisibility());
        assertEquals(0, ((ViewGroup) view(screen, "native_banner_ad_container")).getChildCount());
    }

    /**
     * 700 ms covers the last timed step at 680 ms as well as the ad load posted to the main
     * looper.
     */
    private static AONE_ColorChooserDialog open() {
        AONE_ColorChooserDialog screen = Robolectric.buildActivity(AONE_ColorChooserDialog.class).setup().get();
        idle(700);
        return screen;
    }

    private static void idle(long millis) {
        // Advances the main looper's clock by millis and runs every posted task that falls due
        // within that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    private static View view(AONE_ColorChooserDialog screen, String id) {
        // Resolves the id name through the app's resources at run time, so ids such as b1 to b20
        // can be built in a loop.
        return screen.findViewById(screen.getResources().getIdentifier(id, "id", screen.getPackageName()));
    }

    private static String text(AONE_ColorChooserDialog screen, String id) {
        return ((TextView) view(screen, id)).getText().toString();
    }

    /** The numbers N of the views prefixN (b1 to b20, bs1 to bs20) that are visible. */
    private static List<Integer> shown(AONE_ColorChooserDialog screen, String prefix) {
        List<Integer> shown = new ArrayList<>();
        for (int n = 1; n <= 20; n++) {
            // Only VISIBLE counts; INVISIBLE and GONE both leave N out.
            if (view(screen, prefix + n).getVisibility() == View.VISIBLE) {
                shown.add(n);
            }
        }
        return shown;
    }

    private static void assertPreview(AONE_ColorChooserDialog screen, int color) {
        // The preview shows in two places: the top bar's plain colour background and a SRC_ATOP
        // tint over the save button's background.
        assertEquals(color, ((ColorDrawable) view(screen, "ll_topbar").getBackground()).getColor());
        assertEquals(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP),
                view(screen, "tv_save").getBackground().getColorFilter());
    }
}
