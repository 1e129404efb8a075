/*
 * Stand-in for the Beam MVP library (com.jude.beam.expansion.BeamBasePresenter): a presenter of
 * an activity or a support fragment that can start activities from its view.
 */
package com.jude.beam.expansion;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.jude.beam.bijection.Presenter;

public class BeamBasePresenter<V> extends Presenter<V> {

    public void startActivity(Intent intent) {
        if (getView() instanceof Fragment) {
            ((Fragment) getView()).startActivity(intent);
        } else {
            ((Activity) getView()).startActivity(intent);
        }
    }
}
