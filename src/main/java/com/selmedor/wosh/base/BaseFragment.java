/*
 * Same visibility hooks for presenter-backed Beam fragments: setUserVisibleHint keeps
 * visibleToUser in step with the hint and calls loadData every time the hint turns true, so
 * repeated hints reload unless loadData guards against it.
 */
package com.selmedor.wosh.base;

import com.jude.beam.bijection.BeamFragment;
import com.jude.beam.bijection.Presenter;

public abstract class BaseFragment<PresenterType extends Presenter> extends BeamFragment<PresenterType> {

    protected boolean visibleToUser = false;
    protected boolean dataLoaded = false;
    protected abstract void loadData();

    protected void onUserVisible() {
        loadData();
    }
    
    protected void onUserInvisible(){}
    
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            visibleToUser = true;
            onUserVisible();
        } else {
            visibleToUser = false;
            onUserInvisible();
        }
    }
}
