/*
 * Stand-in for the JUtils library (com.jude.utils.JActivityManager): the stack of the app's live
 * activities.
 */
package com.jude.utils;

import android.app.Activity;

import java.util.ArrayDeque;
import java.util.Deque;

public class JActivityManager {
    private static final JActivityManager instance = new JActivityManager();
    private final Deque<Activity> activities = new ArrayDeque<>();

    public static JActivityManager getInstance() {
        return instance;
    }

    public void pushActivity(Activity activity) {
        activities.push(activity);
    }

    public void popActivity(Activity activity) {
        activities.remove(activity);
    }
}
