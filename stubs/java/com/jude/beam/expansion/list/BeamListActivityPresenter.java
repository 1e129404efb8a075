/*
 * Stand-in for the Beam MVP library (com.jude.beam.expansion.list.BeamListActivityPresenter): the
 * presenter of a BeamListActivity, which refreshes the list.
 */
package com.jude.beam.expansion.list;

import android.support.v4.widget.SwipeRefreshLayout;

import com.jude.beam.expansion.BeamBasePresenter;

public class BeamListActivityPresenter<V extends BeamListActivity, M> extends BeamBasePresenter<V>
        implements SwipeRefreshLayout.OnRefreshListener {

    /** Loads the list anew; subclasses do the loading. */
    @Override
    public void onRefresh() {
    }
}
