package com.selmedor.wosh.login;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.selmedor.wosh.AppTestCase;
import com.selmedor.wosh.main.MainActivity;

import org.junit.Test;

public class LoginNewActivityTest extends AppTestCase {

    /** Job: the two pages, their headers and markers, and Back. */
    @Test
    public void headersShowTheirPagesAndBackOpensMain() {
        LoginNewActivity activity = start(LoginNewActivity.class);
        assertEquals(0, activity.login_vp.getCurrentItem());
        assertMarker(activity, true);

        activity.user_login_layout.performClick();
        idleFor(1000);
        assertEquals(1, activity.login_vp.getCurrentItem());
        assertMarker(activity, false);

        activity.woshua_login_layout.performClick();
        idleFor(1000);
        assertEquals(0, activity.login_vp.getCurrentItem());
        assertMarker(activity, true);

        activity.onBackPressed();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** A swipe moves the marker to the page it settles on (it once stayed on Woshua). */
    @Test
    public void swipeMovesTheMarker() {
        LoginNewActivity activity = start(LoginNewActivity.class);
        activity.login_vp.setCurrentItem(1, true);
        idleFor(1000);
        assertMarker(activity, false);
        activity.login_vp.setCurrentItem(0, true);
        idleFor(1000);
        assertMarker(activity, true);
    }

    private static void assertMarker(LoginNewActivity activity, boolean woshua) {
        assertEquals(woshua ? View.VISIBLE : View.INVISIBLE, activity.woshua_login_img.getVisibility());
        assertEquals(woshua ? View.INVISIBLE : View.VISIBLE, activity.user_login_img.getVisibility());
    }
}
