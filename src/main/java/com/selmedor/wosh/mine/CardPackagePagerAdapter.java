/*
 * Supplies a ViewPager with one CardPackageFragment per entry in the card_pkg string array, which
 * gives both the page count and each tab title. Each page's index reaches its fragment as the
 * "cardpackage" argument.
 */
package com.selmedor.wosh.mine;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.selmedor.wosh.R;

import java.util.HashMap;

public class CardPackagePagerAdapter extends FragmentPagerAdapter {

    private String[] tabTitles;
    private HashMap<String, Fragment> fragmentCache;

    public CardPackagePagerAdapter(Context context, FragmentManager fm) {
        super(fm);

        tabTitles = context.getResources().getStringArray(R.array.card_pkg);
        fragmentCache = new HashMap<>();
    }

    @Override
    public Fragment getItem(int position) {
        CardPackageFragment cardPkgFrag = new CardPackageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("cardpackage", position);
        cardPkgFrag.setArguments(bundle);

        // The key is the index as text, so position 2 is stored under "2"; a later call for the
        // same position replaces that entry.
        fragmentCache.put(position + "", cardPkgFrag);

        return cardPkgFrag;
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
