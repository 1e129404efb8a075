/*
 * Exercises AdActivity, the ad screen that LaunchTest.launch() hands on to. Each test starts from
 * the ad intent of a fresh launch and builds the ad screen through a Robolectric controller, which
 * closeAd() pauses, stops and destroys afterwards. mainStarted() asserts that the next start is
 * MainActivity and returns its "adh5" extra, which is null when main opens without an ad page. The
 * tests cover the countdown, the close area and the two corner areas; each corner passes its own
 * part of the "|"-separated page list to main, which then opens AdDetailActivity.
 */
package com.selmedor.wosh.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.webkit.WebView;

import com.selmedor.wosh.AppTestCase;
import com.selmedor.wosh.main.MainActivity;
import com.selmedor.wosh.model.bean.AdData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class AdTest extends AppTestCase {

    private Intent adIntent;
    private ActivityController<AdActivity> ad;

    @Before
    public void showAd() {
        adIntent = LaunchTest.launch();
        ad = Robolectric.buildActivity(AdActivity.class, adIntent).setup();
    }

    @After
    public void closeAd() {
        ad.pause().stop().destroy();
    }

    private static String mainStarted() {
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        return main.getStringExtra("adh5");
    }

    @Test
    public void showsImageCountsDownThenOpensMain() {
        AdActivity activity = ad.get();
        // A nonzero bitmap width shows an image was actually set.
        assertTrue(((BitmapDrawable) activity.act_ad_img.getDrawable()).getBitmap().getWidth() > 0);
        // Whole seconds left, truncated: a tick a few ms after the start shows 5S.
        int first = Integer.parseInt(activity.ad_counter_tv.getText().toString().replace("S", ""));
        assertTrue(first == 5 || first == 6);
        idleFor(1000);
        assertEquals((first - 1) + "S", activity.ad_counter_tv.getText().toString());
        assertNull(nextStarted());
        // 5000 ms more runs the count to zero; only then is main started, with no ad page.
        idleFor(5000);
        assertEquals("0S", activity.ad_counter_tv.getText().toString());
        assertNull(mainStarted());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void closeAreaSkips() {
        // Skipping sets the counter to 0S and opens main at once, without an ad page.
        ad.get().ad_close_layout.performClick();
        assertNull(mainStarted());
        assertEquals("0S", ad.get().ad_counter_tv.getText().toString());
        assertTrue(ad.get().isFinishing());
    }

    @Test
    public void cornersOpenTheirAdPageThroughMain() {
        // The ad pages are joined by "|": the left-top corner opens the first, the right-bottom
        // corner the second.
        String[] pages = adIntent.<AdData>getParcelableExtra("adbean").getAdH5DetailUrl().split("\\|");
        ad.get().ad_bg_img_left_top_click_layout.performClick();
        assertEquals(pages[0], mainStarted());
        assertTrue(ad.get().isFinishing());

        // A second ad screen tests the other corner; idling 6000 ms after the click shows the
        // countdown does not start main again.
        ActivityController<AdActivity> second = Robolectric.buildActivity(AdActivity.class, adIntent).setup();
        second.get().ad_bg_img_right_buttom_click_layout.performClick();
        Intent main = nextStarted();
        assertEquals(pages[1], main.getStringExtra("adh5"));
        idleFor(6000);
        assertNull(nextStarted());
        second.pause().stop().destroy();

        // Main, started with the adh5 extra, forwards it to AdDetailActivity, whose web view loads
        // that same page.
        ActivityController<MainActivity> mainScreen = Robolectric.buildActivity(MainActivity.class, main).setup();
        Intent detail = nextStarted();
        mainScreen.pause().stop().destroy();
        assertEquals(AdDetailActivity.class.getName(), detail.getComponent().getClassName());
        WebView web = start(AdDetailActivity.class, detail).webView;
        assertEquals(pages[1], shadowOf(web).getLastLoadedUrl());
        // The pages must differ, or the corner checks could not tell them apart.
        assertFalse(pages[0].equals(pages[1]));
    }
}
