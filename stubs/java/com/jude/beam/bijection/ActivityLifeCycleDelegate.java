/*
 * Stand-in for the Beam MVP library (com.jude.beam.bijection.ActivityLifeCycleDelegate): told of
 * the life cycle of the activity it was made for.
 */
package com.jude.beam.bijection;

import android.app.Activity;
import android.os.Bundle;

public class ActivityLifeCycleDelegate {
    private final Activity activity;

    public ActivityLifeCycleDelegate(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    protected void onCreate(Bundle savedInstanceState) {
    }

    protected void onPostCreate(Bundle savedInstanceState) {
    }

    protected void onResume() {
    }

    protected void onPause() {
    }

    protected void onDestroy() {
    }
}
