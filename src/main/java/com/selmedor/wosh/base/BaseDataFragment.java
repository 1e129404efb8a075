/*
 * Base for Beam data fragments that turns the user-visible hint into callbacks: each true hint
 * sets visibleToUser and runs loadData through onUserVisible, and each false hint clears
 * visibleToUser and calls the empty onUserInvisible hook.
 */
package com.selmedor.wosh.base;

import com.jude.beam.expansion.data.BeamDataFragment;
import com.jude.beam.expansion.data.BeamDataFragmentPresenter;

public abstract class BaseDataFragment<T extends BeamDataFragmentPresenter, M> extends BeamDataFragment {

    protected boolean visibleToUser;
    public boolean dataLoaded = false;

    /**
     * 对用户可见时调用，将请求放在该方法中
     */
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
