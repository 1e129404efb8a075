/*
 * Stand-in for the Beam MVP library (com.jude.beam.expansion.BeamBaseActivity): an
 * AppCompatActivity with the presenter its RequiresPresenter annotation names, and the
 * delegates Beam's providers hand out.
 */
package com.jude.beam.expansion;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.jude.beam.Beam;
import com.jude.beam.bijection.ActivityLifeCycleDelegate;
import com.jude.beam.bijection.LifeCycleDispatcher;
import com.jude.beam.bijection.Presenter;
import com.jude.beam.expansion.overlay.ViewExpansionDelegate;

public class BeamBaseActivity<P extends Presenter> extends AppCompatActivity {
    private P presenter;
    private ActivityLifeCycleDelegate lifeCycleDelegate;
    private ViewExpansionDelegate expansionDelegate;

    public P getPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifeCycleDelegate = Beam.createActivityLifeCycleDelegate(this);
        expansionDelegate = Beam.createViewExpansionDelegate(this);
        presenter = Presenter.create(this);
        LifeCycleDispatcher.onCreate(presenter, lifeCycleDelegate, this, savedInstanceState);
        com.jude.beam.expansion.overlay.LifeCycleDispatcher.onCreate(expansionDelegate, savedInstanceState);
    }

    /** Runs after the subclass's onCreate: its content views exist by now. */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        LifeCycleDispatcher.onPostCreate(presenter, lifeCycleDelegate, this, savedInstanceState);
        com.jude.beam.expansion.overlay.LifeCycleDispatcher.onPostCreate(expansionDelegate, savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LifeCycleDispatcher.onResume(presenter, lifeCycleDelegate);
        com.jude.beam.expansion.overlay.LifeCycleDispatcher.onResume(expansionDelegate);
    }

    @Override
    protected void onPause() {
        super.onPause();
        LifeCycleDispatcher.onPause(presenter, lifeCycleDelegate);
        com.jude.beam.expansion.overlay.LifeCycleDispatcher.onPause(expansionDelegate);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LifeCycleDispatcher.onDestroy(presenter, lifeCycleDelegate);
        com.jude.beam.expansion.overlay.LifeCycleDispatcher.onDestroy(expansionDelegate);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LifeCycleDispatcher.onResult(presenter, requestCode, resultCode, data);
    }
}
