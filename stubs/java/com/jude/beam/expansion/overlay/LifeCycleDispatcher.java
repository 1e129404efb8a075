/*
 * Stand-in for the Beam MVP library: lets BeamBaseActivity call the protected life-cycle hooks of
 * its ViewExpansionDelegate.
 */
package com.jude.beam.expansion.overlay;

import android.os.Bundle;

public final class LifeCycleDispatcher {
    private LifeCycleDispatcher() {
    }

    public static void onCreate(ViewExpansionDelegate delegate, Bundle state) {
        if (delegate != null) delegate.onCreate(state);
    }

    public static void onPostCreate(ViewExpansionDelegate delegate, Bundle state) {
        if (delegate != null) delegate.onPostCreate(state);
    }

    public static void onResume(ViewExpansionDelegate delegate) {
        if (delegate != null) delegate.onResume();
    }

    public static void onPause(ViewExpansionDelegate delegate) {
        if (delegate != null) delegate.onPause();
    }

    public static void onDestroy(ViewExpansionDelegate delegate) {
        if (delegate != null) delegate.onDestroy();
    }
}
