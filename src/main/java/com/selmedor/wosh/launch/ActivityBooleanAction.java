/*
 * Wraps a launch activity as an RxJava action that passes each emitted value to its
 * permission-result handler.
 */
package com.selmedor.wosh.launch;

import rx.functions.Action1;

final class ActivityBooleanAction implements Action1 {
    private final LaunchActivity activity;

    private ActivityBooleanAction(LaunchActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(LaunchActivity activity) {
        return new ActivityBooleanAction(activity);
    }

    @Override
    public void call(Object result) {
        // The value is cast to Boolean, so any non-null value of another type throws
        // ClassCastException here.
        activity.onPermissionResult((Boolean) result);
    }
}
