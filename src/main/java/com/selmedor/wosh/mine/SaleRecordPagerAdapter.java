/*
 * Supplies a ViewPager with one SaleRecordViewPagerFragment per entry in the sale_record_tab
 * string array, which gives both the page count and each tab title. Each page's index reaches its
 * fragment as the "tab" argument.
 */
package com.selmedor.wosh.mine;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.selmedor.wosh.R;

import java.util.HashMap;

public class SaleRecordPagerAdapter extends FragmentPagerAdapter {

    private String[] tabTitles;
    private HashMap<String, Fragment> fragmentCache;

    public SaleRecordPagerAdapter(Context context, FragmentManager fm) {
        super(fm);

        tabTitles = context.getResources().getStringArray(R.array.sale_record_tab);
        fragmentCache = new HashMap<>();
    }

    @Override
    public Fragment getItem(int position) {
        SaleRecordViewPagerFragment saleRecordFrag = new SaleRecordViewPagerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("tab", position);
        saleRecordFrag.setArguments(bundle);

        // The key is the index as text, so position 0 is stored under "0"; a later call for the
        // same position replaces that entry.
        fragmentCache.put(position + "", saleRecordFrag);

        return saleRecordFrag;
    }

    @Override
    public int getCount() {
        return tabTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }
}
