/*
 * Shows the screen titled 我的分润, with an area that switches between empty, error and progress views
 * through the public show and hide methods. onCreate binds the views, sets the toolbar, and finds
 * the three state views inside view_layout. It calls loadProfit on
 * WoshuaMineFenrunActivifyPresenter only when the presenter holds a session id.
 */
package com.selmedor.wosh.main;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selmedor.wosh.R;
import com.jude.beam.bijection.RequiresPresenter;
import com.jude.beam.expansion.BeamBaseActivity;

@RequiresPresenter(WoshuaMineFenrunActivifyPresenter.class)
public class WoshuaMineFenrunActivify extends BeamBaseActivity<WoshuaMineFenrunActivifyPresenter> implements View.OnClickListener {

    @BindView(R.id.bak_toolbar_img_left)
    LinearLayout bak_img;
    @BindView(R.id.bak_toolbar_tv)
    TextView title_tv;
    @BindView(R.id.view_layout)
    FrameLayout view_layout;

    @BindView(R.id.threeparth_username_tv)
    TextView threeparth_username_tv;
    @BindView(R.id.threeparth_login_time_tv)
    TextView threeparth_login_time_tv;
    @BindView(R.id.threeparth_t0_fanrun_tv)
    TextView threeparth_t0_fanrun_tv;
    @BindView(R.id.threeparth_t1_fanrun_tv)
    TextView threeparth_t1_fanrun_tv;

    /**
     * Looked up by bindStateViews, not by the binder; until onCreate runs that, the show and hide
     * methods would fail on null.
     */
    private RelativeLayout emptyView;
    private RelativeLayout errorView;
    private FrameLayout progressView;

    private void initToolbar(String titleName) {
        title_tv.setText(titleName);
        bak_img.setOnClickListener(this);
    }

    /**
     * Hiding all three first lets each show method leave exactly one state view visible.
     */
    public void hideStateViews() {
        emptyView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        progressView.setVisibility(View.GONE);
    }

    protected void bindStateViews(FrameLayout root) {
        emptyView = (RelativeLayout) root.findViewById(R.id.view_empty);
        errorView = (RelativeLayout) root.findViewById(R.id.view_error);
        progressView = (FrameLayout) root.findViewById(R.id.view_progress);
    }

    public void showEmpty() {
        hideStateViews();
        emptyView.setVisibility(View.VISIBLE);
    }

    public void showError() {
        hideStateViews();
        errorView.setVisibility(View.VISIBLE);
    }

    public void showProgress() {
        hideStateViews();
        progressView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_woshua_mine_fenrun);
        ButterKnife.bind(this);
        initToolbar("我的分润");
        // Must follow ButterKnife.bind, since view_layout is null before it.
        bindStateViews(view_layout);
        // With a null sessionId no load starts here.
        if(getPresenter().sessionId!=null){
            getPresenter().loadProfit();
        }
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bak_toolbar_img_left:
                // The toolbar back button just closes this screen.
                finish();
                break;
        }
    }
}
