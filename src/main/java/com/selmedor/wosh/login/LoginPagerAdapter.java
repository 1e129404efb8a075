/*
 * Supplies the login screen's two pager pages: position 0 builds a new WoshuaLoginFragment and
 * position 1 a new UserLoginFragment, each created when the pager asks for it, with empty titles
 * for both.
 */
package com.selmedor.wosh.login;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.jude.beam.bijection.BeamFragment;

import java.util.HashMap;

public class LoginPagerAdapter extends FragmentPagerAdapter {

    private HashMap<String, Fragment> fragmentCache = new HashMap<>();

    public LoginPagerAdapter(Context context, FragmentManager fm) {
        super(fm);

    }

    @Override
    public Fragment getItem(int position) {
        // Stays null for any position outside 0 and 1; getCount keeps the pager to those two.
        BeamFragment currentFragment = null;
        switch (position) {
            case 0:
                currentFragment = new WoshuaLoginFragment();
                break;
            case 1:
                currentFragment = new UserLoginFragment();
                break;
        }
        return currentFragment;
    }

    @Override
    public int getCount() {
        // Must match the cases in getItem, since each position from 0 to this count minus one is
        // requested there.
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return "";
    }


}
