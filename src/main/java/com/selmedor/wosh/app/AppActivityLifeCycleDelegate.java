package com.selmedor.wosh.app;

import android.app.Activity;
import android.os.Bundle;

import com.jude.beam.bijection.ActivityLifeCycleDelegate;

/**
 * 将Activity加入栈管理*/
public class AppActivityLifeCycleDelegate extends ActivityLifeCycleDelegate {

    public AppActivityLifeCycleDelegate(Activity activity) {
        super(activity);
    }

    /**
     * The post-create, pause and resume overrides only call through to super.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the popActivity call in onDestroy on the same activity, so each created
        // activity is handed to both calls.
        com.jude.utils.JActivityManager.getInstance().pushActivity(getActivity());
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        com.jude.utils.JActivityManager.getInstance().popActivity(getActivity());
    }
}
