/*
 * Stand-in for the Beam MVP library (com.jude.beam.expansion.overlay.ViewExpansionDelegate): what
 * a BeamBaseActivity adds to its views, told of the activity's life cycle.
 */
package com.jude.beam.expansion.overlay;

import android.os.Bundle;

import com.jude.beam.expansion.BeamBaseActivity;

public class ViewExpansionDelegate {
    private final BeamBaseActivity activity;

    public ViewExpansionDelegate(BeamBaseActivity activity) {
        this.activity = activity;
    }

    public BeamBaseActivity getActivity() {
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
