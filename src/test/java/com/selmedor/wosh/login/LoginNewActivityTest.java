package com.selmedor.wosh.login;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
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

    /** A swipe moves the marker to the page it settles on (it once showed Woshua whenever the pager settled). */
    @Test
    public void swipeMovesTheMarker() {
        LoginNewActivity activity = start(LoginNewActivity.class);
        swipeTo(activity.login_vp, 1);
        assertMarker(activity, false);
        swipeTo(activity.login_vp, 0);
        assertMarker(activity, true);
    }

    /** Scrolls the pager to the page and lets it settle; the host draws no frames, so they are run here. */
    private static void swipeTo(ViewPager pager, int page) {
        int[] state = {-1};
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int newState) {
                state[0] = newState;
            }
        });
        pager.setCurrentItem(page, true);
        for (int frame = 0; frame < 100 && state[0] != ViewPager.SCROLL_STATE_IDLE; frame++) {
            idleFor(16);
            pager.computeScroll();
        }
        idleFor(16);
        assertEquals(ViewPager.SCROLL_STATE_IDLE, state[0]);
    }

    private static void assertMarker(LoginNewActivity activity, boolean woshua) {
        assertEquals(woshua ? View.VISIBLE : View.INVISIBLE, activity.woshua_login_img.getVisibility());
        assertEquals(woshua ? View.INVISIBLE : View.VISIBLE, activity.user_login_img.getVisibility());
    }
}
