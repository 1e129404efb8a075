/*
 * Stand-in for the Beam MVP library (com.jude.beam.expansion.list.BeamListActivity): an activity
 * around one EasyRecyclerView, set up from its ListConfig.
 */
package com.jude.beam.expansion.list;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.jude.beam.expansion.BeamBaseActivity;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public abstract class BeamListActivity<P extends BeamListActivityPresenter, M> extends BeamBaseActivity<P> {
    private EasyRecyclerView listView;

    /** The activity's layout, holding an EasyRecyclerView; 0 takes the config's container layout. */
    public int getLayout() {
        return 0;
    }

    protected ListConfig getConfig() {
        return ListConfig.getDefaultListConfig();
    }

    public EasyRecyclerView getListView() {
        return listView;
    }

    protected abstract BaseViewHolder getViewHolder(ViewGroup parent, int viewType);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListConfig config = getConfig();
        setContentView(getLayout() != 0 ? getLayout() : config.containerLayoutRes);
        listView = findList(getWindow().getDecorView());
        if (listView == null) {
            throw new IllegalStateException("the layout of " + getClass().getName() + " has no EasyRecyclerView");
        }
        if (config.containerProgressRes != 0) listView.setProgressView(config.containerProgressRes);
        if (config.containerErrorRes != 0) listView.setErrorView(config.containerErrorRes);
        if (config.refreshAble && getPresenter() != null) listView.setRefreshListener(getPresenter());
        if (config.paddingNavigationBarAble) {
            int id = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
            int height = id == 0 ? 0 : getResources().getDimensionPixelSize(id);
            listView.getRecyclerView().setClipToPadding(false);
            listView.getRecyclerView().setPadding(0, 0, 0, height);
        }
    }

    private static EasyRecyclerView findList(View view) {
        if (view instanceof EasyRecyclerView) return (EasyRecyclerView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EasyRecyclerView found = findList(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
