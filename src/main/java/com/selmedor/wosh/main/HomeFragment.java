/*
 * Home screen list built on Beam's data fragment with HomePresenter behind it. onCreateView binds
 * the views, looks up the empty, error and progress views inside viewLayout, attaches the
 * presenter's adapter and starts the presenter's location subscription; onDestroyView detaches the
 * adapter and ends that subscription. The show methods keep at most one state view visible, and
 * setData accepts only HomeData.
 */
package com.selmedor.wosh.main;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selmedor.wosh.R;
import com.selmedor.wosh.model.bean.HomeData;
import com.selmedor.wosh.uicustomer.recycleview.BetterRecyclerView;
import com.jude.beam.bijection.RequiresPresenter;
import com.jude.beam.expansion.data.BeamDataFragment;
import com.jude.utils.JUtils;

@RequiresPresenter(HomePresenter.class)
public class HomeFragment extends BeamDataFragment {
    @BindView(R.id.recyclerView_main)
    BetterRecyclerView recyclerView;
    @BindView(R.id.viewlayout)
    FrameLayout viewLayout;
    FrameLayout progressView;
    RelativeLayout errorView, emptyView;

    /**
     * Needs the presenter to exist already, as its adapter is read here; fixed size tells the list
     * that adapter changes do not resize it.
     */
    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(((HomePresenter) getPresenter()).adapter);
    }

    /**
     * Adds spacing around list items rather than drawing anything; both draw methods only defer to
     * the base class.
     */
    class SpacingItemDecoration extends RecyclerView.ItemDecoration {
        int horizontalSpacing;//水平间隔
        int verticalSpacing;//垂直间隔

        private SpacingItemDecoration(int horizontal, int vertical) {
            horizontalSpacing = horizontal;
            verticalSpacing = vertical;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Assumes a LinearLayoutManager; any other manager makes this cast throw.
            LinearLayoutManager manager = (LinearLayoutManager) parent.getLayoutManager();
            if (manager.getOrientation() == LinearLayoutManager.VERTICAL) {
                // Vertical lists give every item top spacing and only the last one bottom spacing,
                // so with three items and 7dp gaps items 0 and 1 get 7dp on top and item 2 gets
                // 7dp on top and bottom; a single item lands in the last-item branch.
                if (parent.getChildAdapterPosition(view) == 0 && manager.getItemCount() > 1)//第一项
                    outRect.top = verticalSpacing;
                else if (parent.getChildAdapterPosition(view) == manager.getItemCount() - 1) {
                    outRect.top = verticalSpacing;
                    outRect.bottom = verticalSpacing;
                } else {//中间
                    outRect.top = verticalSpacing;
                }
            } else {
                // Horizontal lists give every item top, left and bottom spacing, and the last item
                // a right gap as well, so the row ends with the same margin it starts with.
                if (parent.getChildAdapterPosition(view) == manager.getItemCount() - 1) {//最后一项
                    outRect.right = horizontalSpacing;
                }
                outRect.top = verticalSpacing;
                outRect.left = horizontalSpacing;
                outRect.bottom = verticalSpacing;
            }
        }
        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            super.onDraw(c, parent, state);
        }

        @Override
        public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
            super.onDrawOver(c, parent, state);
        }
    }

    /**
     * Spacing comes from the overridable getters, 7dp each here, converted to pixels.
     */
    protected HomeFragment.SpacingItemDecoration createItemDecoration() {
        int horizontalSpacing = getHorizontalSpacing();
        int verticalSpacing = getVerticalSpacing();
        return new HomeFragment.SpacingItemDecoration(horizontalSpacing, verticalSpacing);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, view);
        // State views are looked up after ButterKnife binding because they live inside viewLayout;
        // the location subscription started below is ended in onDestroyView.
        bindStateViews();
        setupRecyclerView();
        ((HomePresenter) getPresenter()).subscribeLocation();
        return view;
    }

    private void bindStateViews() {
        emptyView = (RelativeLayout) viewLayout.findViewById(R.id.view_empty);
        errorView = (RelativeLayout) viewLayout.findViewById(R.id.view_error);
        progressView = (FrameLayout) viewLayout.findViewById(R.id.view_progress);
    }

    /**
     * Casts to HomeData, so any other type throws ClassCastException before reaching the base
     * class.
     */
    @Override
    public void setData(Object data) {
        setHomeData((HomeData) data);
    }

    public void setHomeData(HomeData data) {
        super.setData(data);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // the presenter's adapter outlives this view, so the list lets go of it
        recyclerView.setAdapter(null);
        ((HomePresenter) getPresenter()).unsubscribeLocation();
    }

    @Override
    public void setError(Throwable e) {
        super.setError(e);
    }

    /**
     * Opens the product only when the presenter reports a login; otherwise nothing happens here.
     */
    protected void requestData(String action) {
        if (((HomePresenter) getPresenter()).checkLogin()) {
            ((HomePresenter) getPresenter()).openProduct(action);

        }
    }

    protected int getHorizontalSpacing() {
        return JUtils.dip2px(7.0F);
    }

    protected int getVerticalSpacing() {
        return JUtils.dip2px(7.0F);
    }

    /**
     * A null url is ignored; otherwise the url travels under the extra key bannerwebviewtag.
     */
    protected void openBannerWebView(String url) {
        if(url!=null) {
            Intent intent = new Intent(getActivity(), BannerWebViewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("bannerwebviewtag", url);
            intent.putExtras(bundle);
            getActivity().startActivity(intent);
        }
    }

    /**
     * Requires bindStateViews to have run, as the three fields are null before it; each show
     * method calls this first so only one state view is visible.
     */
    protected void hideAllStates() {
        emptyView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        progressView.setVisibility(View.GONE);
    }

    protected void showEmpty() {
        hideAllStates();
        emptyView.setVisibility(View.VISIBLE);
    }

    protected void showError() {
        hideAllStates();
        errorView.setVisibility(View.VISIBLE);
    }

    protected void showProgress() {
        hideAllStates();
        progressView.setVisibility(View.VISIBLE);

    }
}
