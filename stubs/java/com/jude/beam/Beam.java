/*
 * Stand-in for the Beam MVP library (com.jude.beam): creates the app's models from the manifest
 * and hands out the delegates that every BeamBaseActivity gets.
 */
package com.jude.beam;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.jude.beam.bijection.ActivityLifeCycleDelegate;
import com.jude.beam.bijection.ActivityLifeCycleDelegateProvider;
import com.jude.beam.expansion.BeamBaseActivity;
import com.jude.beam.expansion.overlay.ViewExpansionDelegate;
import com.jude.beam.expansion.overlay.ViewExpansionDelegateProvider;
import com.jude.beam.model.AbsModel;

public class Beam {
    private static ActivityLifeCycleDelegateProvider activityLifeCycleDelegateProvider;
    private static ViewExpansionDelegateProvider viewExpansionDelegateProvider;

    /**
     * Creates each model named in the manifest meta-data MODEL (comma-separated class names) and
     * runs its background start on a thread of its own.
     */
    public static void init(Application application) {
        String models;
        try {
            Bundle metaData = application.getPackageManager().getApplicationInfo(
                    application.getPackageName(), PackageManager.GET_META_DATA).metaData;
            models = metaData == null ? null : metaData.getString("MODEL");
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        if (models == null) return;
        for (String name : models.split(",")) {
            if (name.trim().isEmpty()) continue;
            try {
                AbsModel.create(application, Class.forName(name.trim()).asSubclass(AbsModel.class));
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("MODEL names a missing class: " + name, e);
            }
        }
    }

    public static void setActivityLifeCycleDelegateProvider(ActivityLifeCycleDelegateProvider provider) {
        activityLifeCycleDelegateProvider = provider;
    }

    public static void setViewExpansionDelegateProvider(ViewExpansionDelegateProvider provider) {
        viewExpansionDelegateProvider = provider;
    }

    /** Null when no provider was set. */
    public static ActivityLifeCycleDelegate createActivityLifeCycleDelegate(Activity activity) {
        return activityLifeCycleDelegateProvider == null ? null
                : activityLifeCycleDelegateProvider.createActivityLifeCycleDelegate(activity);
    }

    /** Null when no provider was set. */
    public static ViewExpansionDelegate createViewExpansionDelegate(BeamBaseActivity activity) {
        return viewExpansionDelegateProvider == null ? null
                : viewExpansionDelegateProvider.createViewExpansionDelegate(activity);
    }
}
