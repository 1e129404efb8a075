/*
 * Singleton factory that Beam calls to give each activity a new AppActivityLifeCycleDelegate;
 * App.onCreate registers the single instance, in the main process only.
 */
package com.selmedor.wosh.app;

import android.app.Activity;

import com.jude.beam.bijection.ActivityLifeCycleDelegate;
import com.jude.beam.bijection.ActivityLifeCycleDelegateProvider;

/**
 * 构建Activity生命周期代理类*/
final class ActivityDelegateProvider implements ActivityLifeCycleDelegateProvider{

    private static final ActivityDelegateProvider INSTANCE = new ActivityDelegateProvider();
    private ActivityDelegateProvider(){

    }

    public static ActivityLifeCycleDelegateProvider getInstance() {
        return INSTANCE;
    }

    @Override
    public ActivityLifeCycleDelegate createActivityLifeCycleDelegate(Activity activity) {
        // A fresh delegate per call, so no delegate state is shared between activities.
        return new AppActivityLifeCycleDelegate(activity);
    }
}
