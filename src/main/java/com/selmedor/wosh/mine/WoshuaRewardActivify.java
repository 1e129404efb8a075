/*
 * Shows the user's reward balance and leads on to the withdrawal screen. onCreate binds the views,
 * sets the title and back button, caches the empty, error and progress panels inside view_layout,
 * and wires the withdraw button. Each onStart asks the presenter to load the balance, and the
 * presenter then drives the panels and the balance text through the public show and hide methods.
 * The login dialog's buttons either open the login screen or close this one.
 */
package com.selmedor.wosh.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.avast.android.dialogs.iface.ISimpleDialogListener;
import com.avast.android.dialogs.fragment.SimpleDialogFragment;
import com.selmedor.wosh.R;
import com.selmedor.wosh.click.ClickListener;
import com.selmedor.wosh.login.LoginNewActivity;
import com.jude.beam.bijection.RequiresPresenter;
import com.jude.beam.expansion.BeamBaseActivity;

@RequiresPresenter(WoshuaRewardActivifyPresenter.class)
public class WoshuaRewardActivify extends BeamBaseActivity<WoshuaRewardActivifyPresenter> implements View.OnClickListener, ISimpleDialogListener {

    @BindView(R.id.bak_toolbar_img_left)
    LinearLayout bak_img;
    @BindView(R.id.bak_toolbar_tv)
    TextView title_tv;

    @BindView(R.id.view_layout)
    FrameLayout view_layout;

    @BindView(R.id.woshua_reward_balance_tv)
    TextView woshua_reward_balance_tv;

    @BindView(R.id.woshua_reward_tixian_tv)
    TextView woshua_reward_tixian_tv;

    // The views shown in the stateful container
    private RelativeLayout emptyLayout;
    private RelativeLayout errorLayout;
    private FrameLayout progressLayout;

    /**
     * Helper for the toolbar
     */
    private void initToolbar(String title) {

        title_tv.setText(title);
        // Back clicks reach onClick, which finishes the activity when the id is
        // bak_toolbar_img_left.
        bak_img.setOnClickListener(this);
    }

    private void bindTixianButton() {

        // ClickListener delivers clicks through onSingleClick; the handler opens the withdrawal
        // screen without passing it any data.
        woshua_reward_tixian_tv.setOnClickListener(new ClickListener() {
            @Override
            public void onSingleClick(final View v) {

                startActivity(new Intent(WoshuaRewardActivify.this, WoshuaTixianActivity.class));
            }
        });
    }

    /**
     * Hide all the views for each state
     */
    public void hideStateViews() {
        emptyLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.GONE);
    }

    @Override
    public void onNegativeButtonClicked(int requestCode) {
        // showLoginDialog sets no request code and this handler checks none, so any negative press
        // finishes the screen.
        finish();
    }

    @Override
    public void onNeutralButtonClicked(int requestCode) {

    }

    /**
     * Bind all the views
     *
     * @param parent This parent view
     */
    protected void bindStateViews(FrameLayout parent) {
        // The casts require view_empty and view_error to be RelativeLayouts and view_progress a
        // FrameLayout inside the parent; all show and hide methods use these fields.
        emptyLayout = (RelativeLayout) parent.findViewById(R.id.view_empty);
        errorLayout = (RelativeLayout) parent.findViewById(R.id.view_error);
        progressLayout = (FrameLayout) parent.findViewById(R.id.view_progress);
    }

    protected void showLoginDialog(final String message) {
        SimpleDialogFragment.createBuilder(WoshuaRewardActivify.this, getSupportFragmentManager()).setMessage(message).setPositiveButtonText("去登录").setNegativeButtonText("关闭").show();
    }

    /**
     * Show the empty state view
     */
    public void showEmptyState() {
        // Every show method hides all three panels first, so afterwards at most one of them is
        // visible.
        hideStateViews();
        emptyLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Show the error state view
     */
    public void showErrorState() {
        hideStateViews();
        errorLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPositiveButtonClicked(int requestCode) {
        startActivity(new Intent(this, LoginNewActivity.class));
    }

    /**
     * Show the progress bar
     */
    public void showProgressState() {
        hideStateViews();
        progressLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bak_toolbar_img_left:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_woshua_mine_reward);
        // Binding must come before the helpers below, because they all read the bound fields.
        ButterKnife.bind(this);

        initToolbar("喔刷奖励");
        // Runs in onCreate so the panels are set before onStart's balance load calls
        // showProgressState.
        bindStateViews(view_layout);
        bindTixianButton();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so coming back from the withdrawal or login screen reloads the
        // balance.
        getPresenter().loadBalance();
    }
}
