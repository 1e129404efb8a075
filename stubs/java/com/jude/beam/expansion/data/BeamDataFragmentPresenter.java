/*
 * Stand-in for the Beam MVP library (com.jude.beam.expansion.data.BeamDataFragmentPresenter): the
 * presenter of a BeamDataFragment.
 */
package com.jude.beam.expansion.data;

import com.jude.beam.expansion.BeamBasePresenter;

public class BeamDataFragmentPresenter<V extends BeamDataFragment, M> extends BeamBasePresenter<V> {

    /** Typed to the data fragment, so subclasses can take it as one. */
    @Override
    protected void onCreateView(V view) {
        super.onCreateView(view);
    }
}
