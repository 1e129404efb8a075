/*
 * Stand-in for the Beam MVP library: lets the views in other Beam packages call the protected
 * life-cycle hooks of presenters and activity delegates.
 */
package com.jude.beam.bijection;

import android.content.Intent;
import android.os.Bundle;

@SuppressWarnings("unchecked")
public final class LifeCycleDispatcher {
    private LifeCycleDispatcher() {
    }

    public static void onCreate(Presenter presenter, ActivityLifeCycleDelegate delegate, Object view, Bundle state) {
        if (presenter != null) presenter.onCreate(view, state);
        if (delegate != null) delegate.onCreate(state);
    }

    public static void onPostCreate(Presenter presenter, ActivityLifeCycleDelegate delegate, Object view, Bundle state) {
        if (presenter != null) presenter.onCreateView(view);
        if (delegate != null) delegate.onPostCreate(state);
    }

    public static void onResume(Presenter presenter, ActivityLifeCycleDelegate delegate) {
        if (presenter != null) presenter.onResume();
        if (delegate != null) delegate.onResume();
    }

    public static void onPause(Presenter presenter, ActivityLifeCycleDelegate delegate) {
        if (presenter != null) presenter.onPause();
        if (delegate != null) delegate.onPause();
    }

    public static void onDestroy(Presenter presenter, ActivityLifeCycleDelegate delegate) {
        if (presenter != null) presenter.onDestroy();
        if (delegate != null) delegate.onDestroy();
    }

    public static void onResult(Presenter presenter, int requestCode, int resultCode, Intent data) {
        if (presenter != null) presenter.onResult(requestCode, resultCode, data);
    }
}
