/*
 * Presenter for the login screen. Once Beam creates it with the activity, it builds the
 * LoginPagerAdapter from that activity's context and support fragment manager. The activity then
 * installs the adapter on its ViewPager.
 */
package com.selmedor.wosh.login;

import android.content.Context;
import android.os.Bundle;

import com.jude.beam.expansion.BeamBasePresenter;

public class LoginNewActivityPresenter extends BeamBasePresenter {
    LoginPagerAdapter pagerAdapter;
    @Override
    protected void onCreate(Object view, Bundle savedState) {
        initActivity((LoginNewActivity) view, savedState);
    }

    protected void initActivity(LoginNewActivity loginNewActivity, Bundle savedState) {
        super.onCreate(loginNewActivity, savedState);
        pagerAdapter = new LoginPagerAdapter((Context) getView(), ((LoginNewActivity) getView()).getSupportFragmentManager());
    }

}
