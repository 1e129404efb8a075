/*
 * When the view is created, attaches a SaleRecordPagerAdapter to the activity's view pager, built
 * from the activity and its support fragment manager. setupAdapter calls super.onCreateView before
 * it uses getView.
 */
package com.selmedor.wosh.mine;

import android.content.Context;

import com.jude.beam.expansion.BeamBasePresenter;

public class SaleRecordActivityPresenter extends BeamBasePresenter {
    private SaleRecordPagerAdapter adapter;

    protected void setupAdapter(SaleRecordActivity view) {
        super.onCreateView(view);
        adapter = new SaleRecordPagerAdapter((Context) getView(),((SaleRecordActivity) getView()).getSupportFragmentManager());
        ((SaleRecordActivity) getView()).getViewPager().setAdapter(adapter);
    }

    @Override
    protected void onCreateView(Object view) {
        setupAdapter((SaleRecordActivity) view);
    }
}
