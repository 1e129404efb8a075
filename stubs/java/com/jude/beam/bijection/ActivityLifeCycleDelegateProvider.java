/*
 * Stand-in for the Beam MVP library (com.jude.beam.bijection.ActivityLifeCycleDelegateProvider):
 * makes the life-cycle delegate of each activity.
 */
package com.jude.beam.bijection;

import android.app.Activity;

public interface ActivityLifeCycleDelegateProvider {
    ActivityLifeCycleDelegate createActivityLifeCycleDelegate(Activity activity);
}
