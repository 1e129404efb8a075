/*
 * Supplies one ClassifyViewPagerFragment for each category tab to a pager and uses the tab's
 * URL-decoded type name as the page title. getItem puts the tab's id into the page's arguments
 * under the key "tab", where the page's presenter reads it during creation. Each page it creates
 * is also stored in fragmentCache, keyed by its position as a string.
 */
package com.selmedor.wosh.classify;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.selmedor.wosh.model.bean.ClassifyTab;
import com.selmedor.wosh.util.CommonUtil;

import java.util.HashMap;
import java.util.List;

public class ClassifyTabAdapter extends FragmentPagerAdapter {

    private List<ClassifyTab.Content> tabs;
    private HashMap<String, Fragment> fragmentCache;

    /**
     * 构造函数
     *
     * @param context 上下文
     * @param tabs    tab列表参数
     */
    public ClassifyTabAdapter(Context context, FragmentManager fm,
                              List<ClassifyTab.Content> tabs) {
        super(fm);
        this.tabs = tabs;
        this.fragmentCache = new HashMap<String, Fragment>();
    }

    @Override
    public Fragment getItem(int position) {
        // The pager adapter calls this only when the fragment manager holds no fragment for the
        // position, so each call builds a fresh page and Bundle.
        ClassifyViewPagerFragment fragment = new ClassifyViewPagerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tab", tabs.get(position).getId());
        fragment.setArguments(bundle);
        // Position 2 is stored under the key "2", replacing any fragment stored for that position
        // earlier.
        fragmentCache.put(String.valueOf(position), fragment);
        return fragment;
    }


    @Override
    public int getCount() {
        // The count follows the list given to the constructor, so an empty list yields no pages.
        return tabs.size();
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return CommonUtil.urlDecode(tabs.get(position).getTypeName());
    }


}
