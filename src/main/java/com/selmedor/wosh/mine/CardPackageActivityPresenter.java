/*
 * Holds the card-package pager adapter, which is built from the attached activity and its support
 * fragment manager, so initAdapter needs the view to be attached.
 */
package com.selmedor.wosh.mine;

import android.os.Bundle;

import com.jude.beam.expansion.BeamBasePresenter;

public class CardPackageActivityPresenter extends BeamBasePresenter<CardPackageActivity> {

	CardPackagePagerAdapter adapter;

	protected void initAdapter() {
		adapter = new CardPackagePagerAdapter(this.getView(), this.getView().getSupportFragmentManager());
	}

	protected void onCreate(CardPackageActivity view, Bundle savedState) {
		super.onCreate(view, savedState);
	}
}
