/*
 * Shows a full-screen picker of twenty coloured oval swatches and stores the chosen colour as the
 * int preference "color". onCreate builds two parallel lists, swatchButtons and swatchColors, in
 * which the same index pairs a button with its colour. bindSwatchClicks copies each colour into
 * its button's tag, so one shared listener can read it back. selectedColor is the state shared by
 * onCreate, the click listener and the save button: it starts from the stored preference, changes
 * on each tap along with the top-bar colour and the save-button tint, and is written only when
 * save is tapped. The swatches start invisible and appear in timed waves through a Handler, while
 * a native banner ad is requested alongside and shown or hidden by its load callbacks.
 */
package com.lantarel.freevideodownloder.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.lantarel.freevideodownloder.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

import java.util.ArrayList;
import java.util.List;

import config.AppPrefs;

/**
 * Each swatch button swatchN, indicator view bsN and the N-th entry of swatchColors share the
 * number N, and every colour-to-indicator table in this class relies on that numbering.
 */
public class AONE_ColorChooserDialog extends AppCompatActivity {
    /**
     * The app's default shared preferences, where the chosen colour is kept under the int key
     * "color".
     */
    SharedPreferences prefs;
    /**
     * A single editor is obtained in onCreate and reused by the save listener; nothing is written
     * through it until save is tapped.
     */
    SharedPreferences.Editor prefsEditor;
    /**
     * The colour currently chosen on screen, as a packed ARGB int. It starts as the stored
     * preference (or the default given in onCreate), changes on each swatch tap, and is persisted
     * only by the save button.
     */
    private int selectedColor;
    /**
     * The swatch fields are filled by findViewById in onCreate and stay null before that; the
     * entrance runnables read them directly, so they must be assigned before
     * scheduleEntranceAnimations is called.
     */
    public ImageButton swatch11;
    public ImageButton swatch12;
    public ImageButton swatch13;
    public ImageButton swatch14;
    public ImageButton swatch15;
    public ImageButton swatch2;
    private ImageButton swatch20;
    public ImageButton swatch3;
    public ImageButton swatch4;
    public ImageButton swatch5;
    /**
     * Holds swatch1 to swatch20 in order; index i pairs with swatchColors index i, which
     * bindSwatchClicks and both background painters rely on.
     */
    private List<ImageButton> swatchButtons;
    /**
     * Twenty colour ints in the same order as swatchButtons. The k-th entry (counting from 1) is
     * the value that the lookups in onCreate and swatchClickListener map to indicator bsk.
     */
    private List<Integer> swatchColors;
    public ImageButton swatch1;
    public ImageButton swatch7;
    public ImageButton swatch6;
    public ImageButton swatch10;
    public ImageButton swatch9;
    public ImageButton swatch8;
    private ImageButton swatch19;
    private ImageButton swatch17;
    private ImageButton swatch16;
    private ImageButton swatch18;
    /**
     * The top bar and the save button are recoloured with selectedColor on start and on each tap,
     * which gives a live preview before saving.
     */
    LinearLayout topBar;
    TextView saveText;
    TextView cancelText;

    /**
     * Builds the screen in a fixed order: window flags and content view, the ad request, view
     * lookup, the two parallel lists, swatch painting and animation, click binding, labels, the
     * initial highlight from preferences, and finally the preview tint and the save and cancel
     * handlers. Both lists must be filled before the painters and bindSwatchClicks run, because
     * those index into both.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content; Android throws if
        // a feature is requested afterwards.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.aone_activitysetting_custom_color_picker);



        // The ad request starts before the rest of the setup. Its callbacks arrive asynchronously
        // and touch only the card and container passed here.
        loadNativeAd(this,findViewById(R.id.cv_native_ad),findViewById(R.id.native_banner_ad_container));

        // The back arrow closes the screen without saving, the same as cancel.
        findViewById(R.id.btnBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        this.prefs = PreferenceManager.getDefaultSharedPreferences(this);
        this.prefsEditor = this.prefs.edit();
        // Ids b1 to b20 give swatch1 to swatch20 in order; the list built below depends on this
        // numbering.
        this.swatch1 = (ImageButton) findViewById(R.id.b1);
        this.swatch2 = (ImageButton) findViewById(R.id.b2);
        this.swatch3 = (ImageButton) findViewById(R.id.b3);
        this.swatch4 = (ImageButton) findViewById(R.id.b4);
        this.swatch5 = (ImageButton) findViewById(R.id.b5);
        this.swatch6 = (ImageButton) findViewById(R.id.b6);
        this.swatch7 = (ImageButton) findViewById(R.id.b7);
        this.swatch8 = (ImageButton) findViewById(R.id.b8);
        this.swatch9 = (ImageButton) findViewById(R.id.b9);
        this.swatch10 = (ImageButton) findViewById(R.id.b10);
        this.swatch11 = (ImageButton) findViewById(R.id.b11);
        this.swatch12 = (ImageButton) findViewById(R.id.b12);
        this.swatch13 = (ImageButton) findViewById(R.id.b13);
        this.swatch14 = (ImageButton) findViewById(R.id.b14);
        this.swatch15 = (ImageButton) findViewById(R.id.b15);
        this.swatch16 = (ImageButton) findViewById(R.id.b16);
        this.swatch17 = (ImageButton) findViewById(R.id.b17);
        this.swatch18 = (ImageButton) findViewById(R.id.b18);
        this.swatch19 = (ImageButton) findViewById(R.id.b19);
        this.swatch20 = (ImageButton) findViewById(R.id.b20);


        // Colour values in swatch order. These exact ints are also the case values of the onCreate
        // chain and of the switch in swatchClickListener, so changing a value means changing it in
        // all three places.
        this.swatchColors = new ArrayList<>();
        this.swatchColors.add(-2817958);
        this.swatchColors.add(-769226);
        this.swatchColors.add(-43230);
        this.swatchColors.add(-48640);
        this.swatchColors.add(-16121);
        this.swatchColors.add(-5317);
        this.swatchColors.add(-3285959);
        this.swatchColors.add(-7617718);
        this.swatchColors.add(-11751600);
        this.swatchColors.add(-16738680);
        this.swatchColors.add(-14575885);
        this.swatchColors.add(-16537100);
        this.swatchColors.add(-16728876);
        this.swatchColors.add(-12627531);
        this.swatchColors.add(-6543440);
        this.swatchColors.add(-10011977);
        this.swatchColors.add(-6381922);
        this.swatchColors.add(-10453621);
        this.swatchColors.add(-16777216);
        this.swatchColors.add(-8825528);


        // Built in the same order as the colour list, so swatchButtons.get(i) is drawn and tagged
        // with swatchColors.get(i). For example, index 10 pairs swatch11 with -14575885, the
        // default colour.
        this.swatchButtons = new ArrayList<>();
        this.swatchButtons.add(this.swatch1);
        this.swatchButtons.add(this.swatch2);
        this.swatchButtons.add(this.swatch3);
        this.swatchButtons.add(this.swatch4);
        this.swatchButtons.add(this.swatch5);
        this.swatchButtons.add(this.swatch6);
        this.swatchButtons.add(this.swatch7);
        this.swatchButtons.add(this.swatch8);
        this.swatchButtons.add(this.swatch9);
        this.swatchButtons.add(this.swatch10);
        this.swatchButtons.add(this.swatch11);
        this.swatchButtons.add(this.swatch12);
        this.swatchButtons.add(this.swatch13);
        this.swatchButtons.add(this.swatch14);
        this.swatchButtons.add(this.swatch15);
        this.swatchButtons.add(this.swatch16);
        this.swatchButtons.add(this.swatch17);
        this.swatchButtons.add(this.swatch18);
        this.swatchButtons.add(this.swatch19);
        this.swatchButtons.add(this.swatch20);
        // View.setBackground exists only from API 16 (Jelly Bean); older devices take the path
        // that uses setBackgroundDrawable, which paints the same ovals.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            applyOvalSwatchBackgrounds();
        } else {
            applyOvalSwatchBackgroundsLegacy();
        }
        // Tags each button with its colour before any tap can happen. The twenty labels below get
        // their text in code, and each one is marked selected because a TextView runs marquee
        // scrolling only while it is selected or focused.
        bindSwatchClicks();
        ((TextView) findViewById(R.id.tv1)).setText("Pink");
        ((TextView) findViewById(R.id.tv2)).setText("Red");
        ((TextView) findViewById(R.id.tv3)).setText("Deep Orange");
        ((TextView) findViewById(R.id.tv4)).setText("Orange");
        ((TextView) findViewById(R.id.tv5)).setText("Amber");
        ((TextView) findViewById(R.id.tv6)).setText("Yellow");
        ((TextView) findViewById(R.id.tv7)).setText("Lime");
        ((TextView) findViewById(R.id.tv8)).setText("Light Green");
        ((TextView) findViewById(R.id.tv9)).setText("Green");
        ((TextView) findViewById(R.id.tv10)).setText("Teal");
        ((TextView) findViewById(R.id.tv11)).setText("Blue");
        ((TextView) findViewById(R.id.tv12)).setText("Light Blue");
        ((TextView) findViewById(R.id.tv13)).setText("Cyan");
        ((TextView) findViewById(R.id.tv14)).setText("Indigo");
        ((TextView) findViewById(R.id.tv15)).setText("Purple");
        ((TextView) findViewById(R.id.tv16)).setText("Deep Purple");
        ((TextView) findViewById(R.id.tv17)).setText("Grey");
        ((TextView) findViewById(R.id.tv18)).setText("Blue Grey");
        ((TextView) findViewById(R.id.tv19)).setText("Black");
        ((TextView) findViewById(R.id.tv20)).setText("Brown");
        ((TextView) findViewById(R.id.tv1)).setSelected(true);
        ((TextView) findViewById(R.id.tv2)).setSelected(true);
        ((TextView) findViewById(R.id.tv3)).setSelected(true);
        ((TextView) findViewById(R.id.tv4)).setSelected(true);
        ((TextView) findViewById(R.id.tv5)).setSelected(true);
        ((TextView) findViewById(R.id.tv6)).setSelected(true);
        ((TextView) findViewById(R.id.tv7)).setSelected(true);
        ((TextView) findViewById(R.id.tv8)).setSelected(true);
        ((TextView) findViewById(R.id.tv9)).setSelected(true);
        ((TextView) findViewById(R.id.tv10)).setSelected(true);
        ((TextView) findViewById(R.id.tv11)).setSelected(true);
        ((TextView) findViewById(R.id.tv12)).setSelected(true);
        ((TextView) findViewById(R.id.tv13)).setSelected(true);
        ((TextView) findViewById(R.id.tv14)).setSelected(true);
        ((TextView) findViewById(R.id.tv15)).setSelected(true);
        ((TextView) findViewById(R.id.tv16)).setSelected(true);
        ((TextView) findViewById(R.id.tv17)).setSelected(true);
        ((TextView) findViewById(R.id.tv18)).setSelected(true);
        ((TextView) findViewById(R.id.tv19)).setSelected(true);
        ((TextView) findViewById(R.id.tv20)).setSelected(true);
        // Falls back to -14575885, the 11th colour, when nothing has been saved, so the first
        // visit highlights bs11. A stored value that matches none of the twenty branches leaves
        // the indicators unchanged but still tints the bar below.
        int i = this.prefs.getInt("color", -14575885);
        this.selectedColor = i;
        // Maps a colour to its indicator; for example, -48640 is the 4th colour and selects bs4.
        // The order of the tests does not matter because all twenty values are distinct.
        if (i == -48640) {
            highlightSelectedSwatch((ImageView) findViewById(R.id.bs4));
        } else if (i == -43230) {
            highlightSelectedSwatch((ImageView) findViewById(R.id.bs3));
        } else if (i == -2817958) {
            highlightSelectedSwatch((ImageView) findViewById(R.id.bs1));
        } else if (i == -3285959) {
            highlightSelectedSwatch((ImageView) findViewById(R.id.bs7));
        } else if (i == -5317) {
            highlightSelectedSwatch((ImageView) findViewById(R.id.bs6));
        } else if (i == -769226) {
            highlightSelectedSwatch((ImageView) findViewById(R.id.bs2));
        } else if (i == -7617718) {
            highlightSelectedSwatch((ImageView) findViewById(R.id.bs8));
        } else if (i == -10011977) {
            highlightSelectedSwatch((ImageView) findViewById(R.id.bs16));
        } else if (i == -10453621) {
            highlightSelectedSwatch((ImageView) findViewById(R.id.bs18));
        } else if (i == -11751600) {
            highlightSelectedSwatch((ImageView) findViewById(R.id.bs9));
        } else if (i == -12627531) {
            highlightSelectedSwatch((ImageView) findViewById(R.id.bs14));
        } else if (i == -14575885) {
            highlightSelectedSwatch((ImageView) findViewById(R.id.bs11));
        } else if (i == -16121) {
            highlightSelectedSwatch((ImageView) findViewById(R.id.bs5));
        } else if (i == -16537100) {
            highlightSelectedSwatch((ImageView) findViewById(R.id.bs12));
        } else if (i == -16728876) {
            highlightSelectedSwatch((ImageView) findViewById(R.id.bs13));
        } else if (i == -16738680) {
            highlightSelectedSwatch((ImageView) findViewById(R.id.bs10));
        } else if (i == -16777216) {
            highlightSelectedSwatch((ImageView) findViewById(R.id.bs19));
        } else if (i == -6381922) {
            highlightSelectedSwatch((ImageView) findViewById(R.id.bs17));
        } else if (i == -6543440) {
            highlightSelectedSwatch((ImageView) findViewById(R.id.bs15));
        } else if (i == -8825528) {
            highlightSelectedSwatch((ImageView) findViewById(R.id.bs20));
        }
        this.cancelText = (TextView) findViewById(R.id.tv_cancel);
        this.saveText = (TextView) findViewById(R.id.tv_save);
        this.topBar = (LinearLayout) findViewById(R.id.ll_topbar);
        // Initial preview: the top bar and the save button take the loaded colour before any tap.
        this.topBar.setBackgroundColor(this.selectedColor);
        // SRC_ATOP keeps the background's own shape and alpha while replacing its colour with
        // selectedColor.
        this.saveText.getBackground().setColorFilter(this.selectedColor, PorterDuff.Mode.SRC_ATOP);
        // Cancel leaves the preference untouched, so any colour tapped on this screen is
        // discarded.
        this.cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        this.saveText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This is the only place selectedColor is written back. apply() updates the
                // in-memory preferences at once and writes to disk in the background, so the value
                // can be read immediately after the screen closes.
                AONE_ColorChooserDialog.this.prefsEditor.putInt("color", AONE_ColorChooserDialog.this.selectedColor);
                AONE_ColorChooserDialog.this.prefsEditor.apply();
                onBackPressed();
            }
        });
    }

    /**
     * Gives each button a new filled oval in its paired colour and hides it, then schedules the
     * reveal. Visibility 4 is View.INVISIBLE, which keeps the button's layout space, so the
     * entrance animation can show it in place. A separate ShapeDrawable is created per button
     * because each paint holds one colour.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void applyOvalSwatchBackgrounds() {
        for (int i = 0; i < this.swatchButtons.size(); i++) {
            ShapeDrawable shapeDrawable = new ShapeDrawable(new OvalShape());


            shapeDrawable.setBounds((int) getResources().getDimension(R.dimen._70sdp), (int) getResources().getDimension(R.dimen._70sdp), (int) getResources().getDimension(R.dimen._70sdp), (int) getResources().getDimension(R.dimen._70sdp));
            this.swatchButtons.get(i).setVisibility(4);
            shapeDrawable.getPaint().setStyle(Paint.Style.FILL);
            shapeDrawable.getPaint().setColor(this.swatchColors.get(i).intValue());
            this.swatchButtons.get(i).setBackground(shapeDrawable);
        }
        scheduleEntranceAnimations();
    }

    /**
     * Does the same painting as the API 16+ path but uses setBackgroundDrawable, the background
     * setter available before Jelly Bean, and then schedules the same entrance animation.
     */
    private void applyOvalSwatchBackgroundsLegacy() {
        for (int i = 0; i < this.swatchButtons.size(); i++) {
            ShapeDrawable shapeDrawable = new ShapeDrawable(new OvalShape());
            shapeDrawable.getPaint().setColor(this.swatchColors.get(i).intValue());
            shapeDrawable.getPaint().setStrokeWidth(1.0f);
            shapeDrawable.setBounds((int) getResources().getDimension(R.dimen._70sdp), (int) getResources().getDimension(R.dimen._70sdp), (int) getResources().getDimension(R.dimen._70sdp), (int) getResources().getDimension(R.dimen._70sdp));
            this.swatchButtons.get(i).setVisibility(4);
            shapeDrawable.getPaint().setStyle(Paint.Style.FILL);
            shapeDrawable.getPaint().setColor(this.swatchColors.get(i).intValue());
            this.swatchButtons.get(i).setBackgroundDrawable(shapeDrawable);
        }
        scheduleEntranceAnimations();
    }

    /**
     * Posts nine runnables on a Handler created on the main thread, so every view change runs on
     * the UI thread. Swatches appear in waves of 1, 2, 3, 4, 4, 3, 2 and 1. Swatch n falls in wave
     * (n-1)/4 + (n-1)%4, counting from zero; for example, swatch 11 gives 2 + 2 = 4, the fifth
     * wave, together with 8, 14 and 17.
     */
    private void scheduleEntranceAnimations() {
        Runnable showSwatch1 = new Runnable() {

            @Override
            public void run() {
                showSwatchWithAnimation(swatch1);
            }
        };
        Runnable showSwatch2And5 = new Runnable() {

            @Override
            public void run() {
                showSwatchWithAnimation(swatch2);
                showSwatchWithAnimation(swatch5);
            }
        };
        Runnable showSwatch3And6And9 = new Runnable() {

            @Override
            public void run() {
                showSwatchWithAnimation(swatch3);
                showSwatchWithAnimation(swatch6);
                showSwatchWithAnimation(swatch9);
            }
        };
        Runnable showSwatch4And7And10And13 = new Runnable() {

            @Override
            public void run() {
                showSwatchWithAnimation(swatch4);
                showSwatchWithAnimation(swatch7);
                showSwatchWithAnimation(swatch10);
                showSwatchWithAnimation(swatch13);
            }
        };
        Runnable showSwatch8And11And14And17 = new Runnable() {

            @Override
            public void run() {
                showSwatchWithAnimation(swatch8);
                showSwatchWithAnimation(swatch11);
                showSwatchWithAnimation(swatch14);
                showSwatchWithAnimation(swatch17);
            }
        };
        Runnable showSwatch12And15And18 = new Runnable() {

            @Override
            public void run() {
                showSwatchWithAnimation(swatch12);
                showSwatchWithAnimation(swatch15);
                showSwatchWithAnimation(swatch18);
            }
        };
        Runnable showSwatch16And19 = new Runnable() {

            @Override
            public void run() {
                showSwatchWithAnimation(swatch16);
                showSwatchWithAnimation(swatch19);
            }
        };
        Runnable showSwatch20 = new Runnable() {

            @Override
            public void run() {
                showSwatchWithAnimation(swatch20);
            }
        };
        // Runs after the final swatch wave and fades in the whole content view with an
        // accelerating curve.
        Runnable fadeInRoot = new Runnable() {

            @Override
            public void run() {
                Animation anim = AnimationUtils.loadAnimation(AONE_ColorChooserDialog.this, android.R.anim.fade_in);
                anim.setInterpolator(new AccelerateInterpolator());
                findViewById(android.R.id.content).startAnimation(anim);
            }
        };
        // The delays are 42 ms, then steps of 85 ms (85, 170, up to 595), with the fade at 680 ms.
        // Each delay is measured from this call, not from the previous wave.
        Handler handler = new Handler();
        handler.postDelayed(showSwatch1, 42L);
        handler.postDelayed(showSwatch2And5, 85L);
        handler.postDelayed(showSwatch3And6And9, 170L);
        handler.postDelayed(showSwatch4And7And10And13, 255L);
        handler.postDelayed(showSwatch8And11And14And17, 340L);
        handler.postDelayed(showSwatch12And15And18, 425L);
        handler.postDelayed(showSwatch16And19, 510L);
        handler.postDelayed(showSwatch20, 595L);
        handler.postDelayed(fadeInRoot, 680L);
    }

    /**
     * Stores each colour as its button's tag so the single shared listener can read it back. Both
     * lists must have the same length, because the colour is looked up by the button's index.
     */
    private void bindSwatchClicks() {
        for (int i = 0; i < this.swatchButtons.size(); i++) {
            this.swatchButtons.get(i).setTag(this.swatchColors.get(i));
            this.swatchButtons.get(i).setOnClickListener(this.swatchClickListener);
        }
    }

    /**
     * Field initialisers run during construction, before onCreate, so this listener already exists
     * when bindSwatchClicks attaches it. A tap reads the tag set in bindSwatchClicks, moves the
     * indicator and updates the preview, but does not save; for example, tapping swatch11 sets
     * selectedColor to -14575885 and shows bs11.
     */
    private View.OnClickListener swatchClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            selectedColor = ((Integer) view.getTag()).intValue();
            // Every tag comes from swatchColors, and all twenty values appear as cases, so one
            // case always matches. The switch repeats the onCreate table that maps the k-th colour
            // to bsk.
            switch (selectedColor) {
                case -43230:
                    highlightSelectedSwatch((ImageView) findViewById(R.id.bs3));
                    break;
                case -16777216:
                    highlightSelectedSwatch((ImageView) findViewById(R.id.bs19));
                    break;
                case -8825528:
                    highlightSelectedSwatch((ImageView) findViewById(R.id.bs20));
                    break;
                case -7617718:
                    highlightSelectedSwatch((ImageView) findViewById(R.id.bs8));
                    break;
                case -6543440:
                    highlightSelectedSwatch((ImageView) findViewById(R.id.bs15));
                    break;
                case -6381922:
                    highlightSelectedSwatch((ImageView) findViewById(R.id.bs17));
                    break;
                case -5317:
                    highlightSelectedSwatch((ImageView) findViewById(R.id.bs6));
                    break;
                case -3285959:
                    highlightSelectedSwatch((ImageView) findViewById(R.id.bs7));
                    break;
                case -2817958:
                    highlightSelectedSwatch((ImageView) findViewById(R.id.bs1));
                    break;
                case -769226:
                    highlightSelectedSwatch((ImageView) findViewById(R.id.bs2));
                    break;
                case -48640:
                    highlightSelectedSwatch((ImageView) findViewById(R.id.bs4));
                    break;
                case -16537100:
                    highlightSelectedSwatch((ImageView) findViewById(R.id.bs12));
                    break;
                case -16738680:
                    highlightSelectedSwatch((ImageView) findViewById(R.id.bs10));
                    break;
                case -16121:
                    highlightSelectedSwatch((ImageView) findViewById(R.id.bs5));
                    break;
                case -14575885:
                    highlightSelectedSwatch((ImageView) findViewById(R.id.bs11));
                    break;
                case -12627531:
                    highlightSelectedSwatch((ImageView) findViewById(R.id.bs14));
                    break;
                case -11751600:
                    highlightSelectedSwatch((ImageView) findViewById(R.id.bs9));
                    break;
                case -10453621:
                    highlightSelectedSwatch((ImageView) findViewById(R.id.bs18));
                    break;
                case -10011977:
                    highlightSelectedSwatch((ImageView) findViewById(R.id.bs16));
                    break;
                case -16728876:
                    highlightSelectedSwatch((ImageView) findViewById(R.id.bs13));
                    break;
            }
            // Live preview of the tapped colour; the stored preference changes only on save.
            topBar.setBackgroundColor(selectedColor);
            saveText.getBackground().setColorFilter(selectedColor, PorterDuff.Mode.SRC_ATOP);
        }
    };

    /**
     * Hides all twenty indicators (visibility 8 is View.GONE) and then shows the given one, so at
     * most one indicator is visible afterwards. The argument must be a non-null indicator view;
     * the callers pass bs1 to bs20.
     */
    private void highlightSelectedSwatch(ImageView swatch) {
        ((ImageView) findViewById(R.id.bs1)).setVisibility(8);
        ((ImageView) findViewById(R.id.bs2)).setVisibility(8);
        ((ImageView) findViewById(R.id.bs3)).setVisibility(8);
        ((ImageView) findViewById(R.id.bs4)).setVisibility(8);
        ((ImageView) findViewById(R.id.bs5)).setVisibility(8);
        ((ImageView) findViewById(R.id.bs6)).setVisibility(8);
        ((ImageView) findViewById(R.id.bs7)).setVisibility(8);
        ((ImageView) findViewById(R.id.bs8)).setVisibility(8);
        ((ImageView) findViewById(R.id.bs9)).setVisibility(8);
        ((ImageView) findViewById(R.id.bs10)).setVisibility(8);
        ((ImageView) findViewById(R.id.bs11)).setVisibility(8);
        ((ImageView) findViewById(R.id.bs12)).setVisibility(8);
        ((ImageView) findViewById(R.id.bs13)).setVisibility(8);
        ((ImageView) findViewById(R.id.bs14)).setVisibility(8);
        ((ImageView) findViewById(R.id.bs15)).setVisibility(8);
        ((ImageView) findViewById(R.id.bs16)).setVisibility(8);
        ((ImageView) findViewById(R.id.bs17)).setVisibility(8);
        ((ImageView) findViewById(R.id.bs18)).setVisibility(8);
        ((ImageView) findViewById(R.id.bs19)).setVisibility(8);
        ((ImageView) findViewById(R.id.bs20)).setVisibility(8);
        // Visibility 0 is View.VISIBLE. This runs after all twenty are hidden, so the chosen
        // indicator stays shown.
        swatch.setVisibility(0);
    }

    /**
     * Attaches the color_item animation and makes the swatch visible. The swatch has been
     * INVISIBLE since it was painted, so this call is what first shows it; only the entrance
     * runnables call it here.
     */
    public void showSwatchWithAnimation(ImageButton swatch) {
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.color_item);
        anim.setInterpolator(new AccelerateInterpolator());
        swatch.setAnimation(anim);
        swatch.setVisibility(0);
        anim.start();
    }

    /**
     * Requests one native banner ad with the placement id from AppPrefs and fills adLayout when it
     * arrives; adContainer is hidden on error and shown on load. Both views are used in the
     * callbacks without null checks, so they must exist in the layout.
     */
    private void loadNativeAd(Context context,CardView adContainer,NativeAdLayout adLayout) {
        // A one-element array lets the anonymous listener store the inflated view, since a
        // captured local variable must be effectively final.
        final LinearLayout[] adView = new LinearLayout[1];
        NativeBannerAd nativeBannerAd = new NativeBannerAd(context, AppPrefs.nativeBannerId);

        // MediaCacheFlag.ALL asks the SDK to cache all of the ad's media; the listener below
        // receives the result.
        nativeBannerAd.loadAd(
                nativeBannerAd.buildLoadAdConfig()
                        .withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL)
                        .withAdListener(new NativeAdListener() {

                            @Override
                            public void onError(Ad ad, AdError adError) {
                                // A failed load hides the card with GONE, so it leaves no empty
                                // space on screen.
                                Log.e("diversity", "onError: " + adError.getErrorMessage());
                                adContainer.setVisibility(View.GONE);

                            }

                            @Override
                            public void onAdLoaded(Ad ad) {
                                Log.e("divrsity", "onAdLoaded: " + ad);
                                // The card is made visible before the check below, so it becomes
                                // visible for any ad this callback receives.
                                adContainer.setVisibility(View.VISIBLE);
                                if (nativeBannerAd == null || nativeBannerAd != ad) {
                                    // Only handle the ad this call requested
                                    return;
                                }
                                // Unregister last ad
                                nativeBannerAd.unregisterView();



                                // Add the Ad view into the ad container.
                                LayoutInflater inflater = LayoutInflater.from(context);
                                // Inflated without attaching (false) and added only after
                                // removeAllViews, so a repeated load replaces the ad view instead
                                // of stacking a second one.
                                adView[0] = (LinearLayout) inflater.inflate(R.layout.s_ad_unit_fb_banner_native, adLayout, false);
                                adLayout.removeAllViews();
                                adLayout.addView(adView[0]);

                                // Add the AdChoices icon
                                RelativeLayout adChoicesContainer = (RelativeLayout) adView[0].findViewById(R.id.ad_choices_container);
                                // The AdChoices control is bound to this ad and placed first in
                                // its container, after the container's old children are removed.
                                AdOptionsView adOptionsView = new AdOptionsView(context, nativeBannerAd, adLayout, AdOptionsView.Orientation.HORIZONTAL, 20);
                                adChoicesContainer.removeAllViews();
                                adChoicesContainer.addView(adOptionsView, 0);

                                // Create native UI using the ad metadata.
                                TextView nativeAdTitle = adView[0].findViewById(R.id.native_ad_title);
                                TextView nativeAdSocialContext = adView[0].findViewById(R.id.native_ad_social_context);
                                TextView sponsoredLabel = adView[0].findViewById(R.id.native_ad_sponsored_label);
                                MediaView nativeAdIconView = adView[0].findViewById(R.id.native_icon_view);
                                Button nativeAdCallToAction = adView[0].findViewById(R.id.native_ad_call_to_action);


                                // Set the Text.
                                nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());

                                // INVISIBLE rather than GONE keeps the button's space, so the
                                // layout does not shift when an ad has no call to action.
                                nativeAdCallToAction.setVisibility(
                                        nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                                nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
                                nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());

                                // The label text is fixed in code, not taken from the ad.
                                sponsoredLabel.setText("Sponsored");

                                // Create a list of clickable views
                                List<View> clickableViews = new ArrayList<>();
                                // Only the call-to-action button goes in the clickable list; the
                                // title, social context and icon are not in it.
                                clickableViews.add(nativeAdCallToAction);

                                // Binds the inflated view and the icon view to this ad so the SDK
                                // can record impressions and clicks; the unregisterView call above
                                // releases any earlier binding first.
                                nativeBannerAd.registerViewForInteraction(
                                        adView[0],
                                        nativeAdIconView,
                                        clickableViews);

                            }

                            // No action is taken when the ad is clicked.
                            @Override
                            public void onAdClicked(Ad ad) {
                            }

                            @Override
                            public void onLoggingImpression(Ad ad) {
                                // Native ad impression
                            }

                            @Override
                            public void onMediaDownloaded(Ad ad) {
                                // Native ad finished downloading all assets
                            }
                        })
                        .build());

    }



}
