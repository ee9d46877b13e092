/*
 * Robolectric tests of the start screen: a two-cell grid whose taps start MainActivity with the
 * int extra "res", 1 for Parallel and 0 for Series, and an interstitial counter kept in the
 * "reklama" preferences under the key "1". tap drives the grid as a user would and returns the
 * Intent recorded by the shadow. MainActivityTest and AdBannerTest reuse it to open MainActivity
 * the same way the app does.
 */
package ua.evraren.alex1001000.capacitorconnect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import quanerel.PreferencesReklama;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    /** Taps a grid cell as a user would and returns the Intent it sent, or null. */
    static Intent tap(StartActivity start, int position) {
        GridView grid = start.findViewById(R.id.grid_view_image_text);
        // For a position with no child the view passed is null, and the click is expected to start
        // nothing.
        grid.performItemClick(grid.getChildAt(position), position, 0);
        // getNextStartedActivity consumes the recorded Intent, so each tap sees only its own, and
        // it gives null when nothing was started.
        return shadowOf(start).getNextStartedActivity();
    }

    @Test
    public void startScreenShowsTwoCells() {
        StartActivity start = Robolectric.setupActivity(StartActivity.class);
        GridView grid = start.findViewById(R.id.grid_view_image_text);
        assertEquals(2, grid.getChildCount());
        String[] captions = {"Parallel", "Series"};
        int[] images = {R.drawable.capacitor_paralel, R.drawable.capacitor_posled};
        for (int cell = 0; cell < 2; cell++) {
            TextView caption = grid.getChildAt(cell).findViewById(R.id.android_gridview_text);
            ImageView image = grid.getChildAt(cell).findViewById(R.id.android_gridview_image);
            assertEquals(captions[cell], caption.getText().toString());
            // Checks the font family that the caption's typeface was created from.
            assertEquals("Myriad-Pro-Light_31642.ttf",
                    shadowOf(caption.getTypeface()).getFontDescription().getFamilyName());
            assertEquals(images[cell], shadowOf(image.getDrawable()).getCreatedFromResId());
        }
    }

    /** The start: StartActivity, then MainActivity from the Intent that a tap sends. */
    @Test
    public void tapPicksConnection() {
        StartActivity start = Robolectric.setupActivity(StartActivity.class);
        // A default of -1 tells a missing extra apart from the real values 1 and 0.
        assertEquals(1, tap(start, 0).getIntExtra("res", -1));
        Intent series = tap(start, 1);
        assertEquals(0, series.getIntExtra("res", -1));
        // There is no third cell, so no Intent is sent.
        assertNull(tap(start, 2));

        MainActivity main = Robolectric.buildActivity(MainActivity.class, series).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(2, MainActivityTest.list(main).getChildCount());
        // The Series Intent must give the series total of two 1 μF rows.
        assertEquals("ΣC= 0.50 μF", MainActivityTest.label(main));
    }

    private static InterstitialAd interstitial(Activity activity) {
        // The InterstitialAd sits inside the activity's private preferencesReklama helper.
        return ((PreferencesReklama) ReflectionHelpers.getField(activity, "preferencesReklama")).interstitial;
    }

    @Test
    public void interstitialCounter() {
        ActivityController<StartActivity> start = Robolectric.buildActivity(StartActivity.class).setup();
        SharedPreferences reklama = start.get().getSharedPreferences("reklama", Context.MODE_PRIVATE);
        // The first setup leaves the counter at 1.
        assertEquals(1, reklama.getInt("1", 0));
        Intent intent = tap(start.get(), 0);
        // A tap alone does not change the counter.
        assertEquals(1, reklama.getInt("1", 0));

        Robolectric.buildActivity(MainActivity.class, intent).setup();
        start.pause().stop().restart().start().resume();
        assertEquals(2, reklama.getInt("1", 0));
        // At a count of 2 no interstitial has been created yet.
        assertNull(interstitial(start.get()));

        Robolectric.buildActivity(MainActivity.class, intent).setup();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertEquals(3, reklama.getInt("1", 0));
        // At a count of 3 the newest MainActivity holds none either.
        assertNull(interstitial(main));

        start.pause().stop().restart().start().resume();
        ShadowLooper.idleMainLooper();
        // On the next return to the start screen an interstitial exists, and it reports loaded
        // only after the looper runs its posted load.
        assertTrue(interstitial(start.get()).isLoaded());
        // Clearing the log makes the show message the first "Ads" entry.
        ShadowLog.clear();
        tap(start.get(), 1);
        // Tapping while the interstitial is loaded shows it and resets the counter to 0.
        assertEquals(0, reklama.getInt("1", 0));
        assertEquals("interstitial shown: " + start.get().getString(R.string.inerstill),
                ShadowLog.getLogsForTag("Ads").get(0).msg);
    }
}
