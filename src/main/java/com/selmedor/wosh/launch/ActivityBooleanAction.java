package com.selmedor.wosh.launch;

import rx.a.b;

/**
 * Hands a single result to the activity's permission handler; the result must be a Boolean, or the
 * cast fails.
 */
final class ActivityBooleanAction implements b {
    private final LaunchActivity activity;

    private ActivityBooleanAction(LaunchActivity activity) {
        this.activity = activity;
    }

    public static b create(LaunchActivity activity) {
        return new ActivityBooleanAction(activity);
    }

    @Override
    public void call(Object result) {
        activity.onPermissionResult((Boolean) result);
    }
}
