/*
 * Supplies the three main tabs to a view pager and its tab strip. Each position from 0 to 2 maps
 * to a fragment, a title string and a pair of drawable resources for the selected and unselected
 * icon. Every lookup returns null outside that range, and getCount fixes the range at 3, so the
 * switches and the count must change together.
 */
package com.selmedor.wosh.main;

import android.app.Activity;
import android.graphics.Rect;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.selmedor.wosh.NavigationBar.AdvancedPagerSlidingTabStrip;
import com.selmedor.wosh.R;
import com.selmedor.wosh.classify.ClassifyFragment;
import com.selmedor.wosh.mine.MineFragementNew;

/**
 * Pager adapter supplying the fragments, titles and icons of the main tabs.
 */
public class MainPagerAdapter extends FragmentPagerAdapter implements AdvancedPagerSlidingTabStrip.PagerTabProvider {
    private Activity activity;

    public MainPagerAdapter(FragmentManager fm, Activity activity) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is created on each call; FragmentPagerAdapter asks for one only when the
        // fragment manager does not already hold a fragment for that position.
        switch (position) {
            case 0:
                return new HomeFragment();
            case 1:
                return new ClassifyFragment();
            case 2:
                return new MineFragementNew();
        }
        return null;
    }

    @Override
    public int getCount() {
        // Must equal the number of cases handled in getItem, getPageTitle and both icon methods.
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (position < 0 || position >= 3) return null;
        switch (position) {
            case 0:
                return "首页";
            case 1:
                return "分类";
            case 2:
                return "我的";
        }
        return null;
    }

    @Override
    public Object getSelectedTabIcon(int position) {
        // Passes on the drawable resource id boxed as an Integer, or null for a position outside 0
        // to 2.
        return getSelectedIconRes(position);
    }

    @Override
    public Object getUnselectedTabIcon(int position) {
        return getUnselectedIconRes(position);
    }

    @Override
    public Rect getTabRect(int position) {
        // No custom tab bounds are supplied for any position.
        return null;
    }

    public Integer getSelectedIconRes(int position) {
        if (position < 0 || position >= 3) return null;
        switch (position) {
            case 0:
                return R.drawable.home_icon_p;
            case 1:
                return R.drawable.classify_icon_p;
            case 2:
                return  R.drawable.mine_icon_p;
        }
        return null;
    }

    public Integer getUnselectedIconRes(int position) {
        if (position < 0 || position >= 3) return null;
        switch (position) {
            case 0:
                return R.drawable.home_icon_n;
            case 1:
                return R.drawable.classify_icon_n;
            case 2:
                return R.drawable.mine_icon_n;
        }
        return null;
    }
}
