/*
 * Stand-in for the Beam MVP library (com.jude.beam.bijection.BeamFragment): a support Fragment
 * with the presenter its RequiresPresenter annotation names.
 */
package com.jude.beam.bijection;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

public class BeamFragment<P extends Presenter> extends Fragment {
    private P presenter;
    private boolean presenterCreated;

    /**
     * Made on first use, so it is there even before onCreate (a pager may report the fragment
     * visible that early); its onCreate still runs in the fragment's onCreate.
     */
    public P getPresenter() {
        if (!presenterCreated) {
            presenterCreated = true;
            presenter = Presenter.create(this);
        }
        return presenter;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getPresenter() != null) getPresenter().onCreate(this, savedInstanceState);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getPresenter() != null) getPresenter().onCreateView(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getPresenter() != null) getPresenter().onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getPresenter() != null) getPresenter().onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getPresenter() != null) getPresenter().onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (getPresenter() != null) getPresenter().onResult(requestCode, resultCode, data);
    }
}
