/*
 * Checks MainActivity's bottom strip: three labelled tabs, and that tapping one moves the
 * ViewPager and gives only that tab its selected drawable.
 */
package com.selmedor.wosh.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.selmedor.wosh.AppTestCase;
import com.selmedor.wosh.R;
import com.selmedor.wosh.app.App;
import com.selmedor.wosh.mine.MineFragementNew;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

public class MainTest extends AppTestCase {

    /**
     * Indexed by tab position; assertSelected compares each tab icon's source resource with the
     * entry at its index.
     */
    private static final int[] SELECTED = {R.drawable.home_icon_p, R.drawable.classify_icon_p, R.drawable.mine_icon_p};
    private static final int[] UNSELECTED = {R.drawable.home_icon_n, R.drawable.classify_icon_n, R.drawable.mine_icon_n};

    private static void assertSelected(MainActivity main, int page) {
        assertEquals(page, main.viewPager.getCurrentItem());
        for (int i = 0; i < 3; i++) {
            // Each tab is a LinearLayout whose first child is the icon.
            ImageView icon = (ImageView) ((LinearLayout) main.tabStrip.getChildAt(i)).getChildAt(0);
            assertEquals(i == page ? SELECTED[i] : UNSELECTED[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void threeTabsTappingOneShowsItsPage() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(App.getInstance(), MainActivity.class)).setup();
        try {
            MainActivity main = controller.get();
            assertEquals(Arrays.asList("首页", "分类", "我的"), texts(main.tabStrip));
            assertSelected(main, 0);

            main.tabStrip.getChildAt(2).performClick();
            // The page change animates, and the idle gives it time to finish before the check.
            idleFor(500);
            assertSelected(main, 2);
            // instantiateItem returns the fragment already at position 2, which must be the mine
            // page and marked visible to the user.
            Fragment page = (Fragment) main.viewPager.getAdapter().instantiateItem(main.viewPager, 2);
            assertTrue(page instanceof MineFragementNew && page.getUserVisibleHint());
        } finally {
            controller.pause().stop().destroy();
        }
    }
}
