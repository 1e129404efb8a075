/*
 * Supplies a ViewPager with one MessageViewPagerFragment per entry in the message_tab string
 * array, which gives both the page count and each tab title. Each page's index reaches its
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

public class MessageTabPagerAdapter extends FragmentPagerAdapter {

    private String[] tabTitles;
    private HashMap<String, Fragment> fragmentCache;

    public MessageTabPagerAdapter(Context context, FragmentManager fm) {
        super(fm);

        tabTitles = context.getResources().getStringArray(R.array.message_tab);
        fragmentCache = new HashMap<>();
    }

    @Override
    public Fragment getItem(int position) {
        MessageViewPagerFragment messageFrag = new MessageViewPagerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("tab", position);
        messageFrag.setArguments(bundle);

        // The key is the index as text, so position 1 is stored under "1"; a later call for the
        // same position replaces that entry.
        fragmentCache.put(position + "", messageFrag);

        return messageFrag;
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
