/*
 * Hosts the category screen: a tab strip linked to a pager, plus a frame that holds empty, error
 * and progress views. onCreateView inflates the layout, binds the three views, finds the state
 * views inside the frame, and only then asks the presenter to load tabs, so everything the result
 * touches already exists. The presenter writes tabLayout and viewPager directly and calls
 * hideStateViews, showEmptyState and showErrorState. setUserVisibleHint records visibility in
 * userVisible and routes to onFragmentShown or onFragmentHidden, which do nothing here but can be
 * overridden.
 */
package com.selmedor.wosh.classify;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selmedor.wosh.R;
import com.jude.beam.bijection.BeamFragment;
import com.jude.beam.bijection.RequiresPresenter;

@RequiresPresenter(ClassifyPresenter.class)
public class ClassifyFragment extends BeamFragment<ClassifyPresenter> {
    protected boolean userVisible;
    protected ViewPager getViewPager() {
        return viewPager;
    }

    //标记数据是否被加载过
    public boolean isDataLoaded = false;
    @BindView(R.id.classify_tablayout)
    TabLayout tabLayout;
    @BindView(R.id.classify_viewPager)
    ViewPager viewPager;
    @BindView(R.id.view_layout)
    FrameLayout view_layout;
    private RelativeLayout emptyView;
    private RelativeLayout errorView;
    private FrameLayout progressView;


    /**
     * Must run after binding, since the frame passed in is the bound view_layout, and the three
     * lookups search only inside that frame.
     */
    protected void initStateViews(FrameLayout view) {
        //加载状态
        emptyView = (RelativeLayout) view.findViewById(R.id.view_empty);
        errorView = (RelativeLayout) view.findViewById(R.id.view_error);
        progressView = (FrameLayout) view.findViewById(R.id.view_progress);
    }

    /**
     * Needs initStateViews to have run; before onCreateView the three fields are still null.
     */
    public void hideStateViews() {
        emptyView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        progressView.setVisibility(View.GONE);
    }

    /**
     * Hides all three first, so afterwards only the empty view shows; showErrorState follows the
     * same order.
     */
    public void showEmptyState() {
        hideStateViews();
        emptyView.setVisibility(View.VISIBLE);
    }

    public void showErrorState() {
        hideStateViews();
        errorView.setVisibility(View.VISIBLE);
    }

    protected void onFragmentShown() {

    }

    protected void onFragmentHidden() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //加载view
        View view = inflater.inflate(R.layout.fragment_classify, container, false);
        //绑定view
        ButterKnife.bind(this, view);
        //加载状态的view
        initStateViews(view_layout);

        // Called last so the presenter's callbacks find the tab strip, the pager and the state
        // views already set.
        getPresenter().loadTabs();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The visibility is read back through getUserVisibleHint after super stores it, and
        // userVisible always matches it when the callbacks run.
        super.setUserVisibleHint(isVisibleToUser);
        //根据可见状态回调显示或隐藏
        if (getUserVisibleHint()) {
            userVisible = true;
            onFragmentShown();
        } else {
            userVisible = false;
            onFragmentHidden();
        }
    }


}
