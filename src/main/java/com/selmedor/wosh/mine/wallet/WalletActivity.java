/*
 * Wallet screen that shows current and expected profit and task-reward figures, with a back button
 * in the toolbar and a container for empty, error and progress state views. onCreate sets the
 * layout, binds the annotated fields, sets the title, looks up the state views inside view_layout,
 * registers click listeners and then asks the presenter to load data. The presenter writes the
 * text views directly and switches the state views through the show and hide methods, which rely
 * on findStateViews having run first.
 */
package com.selmedor.wosh.mine.wallet;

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

@RequiresPresenter(WalletActivityPresenter.class)
public class WalletActivity extends BeamBaseActivity<WalletActivityPresenter> implements View.OnClickListener{

    @BindView(R.id.bak_toolbar_img_left)
    LinearLayout bak_img;

    @BindView(R.id.bak_toolbar_tv)
    TextView title_tv;

    @BindView(R.id.view_layout)
    FrameLayout view_layout;

    /**
     * These three are found by findStateViews instead of being bound, so they stay null until
     * onCreate reaches that call.
     */
    private RelativeLayout emptyView;
    private RelativeLayout errorView;
    private FrameLayout progressView;

    @BindView(R.id.mine_wallet_profit_layout)
    RelativeLayout profitLayout;

    @BindView(R.id.mine_wallet_expected_profit_layout)
    RelativeLayout expectedProfitLayout;

    @BindView(R.id.mine_wallet_profit)
    TextView mine_wallet_profit;//目前收益

    @BindView(R.id.mine_wallet_expected_profit)
    TextView mine_wallet_expected_profit;//预计收益

    @BindView(R.id.mine_wallet_today_reward_tv)
    TextView mine_wallet_today_reward_tv;//今日种草奖金

    @BindView(R.id.mine_wallet_today_completed_num_tv)
    TextView mine_wallet_today_completed_num_tv;//今日完成商户种草数

    @BindView(R.id.mine_wallet_completed_reward_tv)
    TextView mine_wallet_completed_reward_tv;//已完成种草奖金

    @BindView(R.id.mine_wallet_total_complete_num_tv)
    TextView mine_wallet_total_complete_num_tv;//累计完成商户种草数

    private void initToolbar(String title) {
        title_tv.setText(title);
        bak_img.setOnClickListener(this);
    }

    /**
     * The activity is registered as listener on both profit rows, and onClick dispatches by view
     * id.
     */
    private void bindProfitClicks() {
        profitLayout.setOnClickListener(this);
        expectedProfitLayout.setOnClickListener(this);
    }


    /**
     * Hiding all three first lets each show method leave exactly one state view visible.
     */
    public void hideStateViews() {
        emptyView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        progressView.setVisibility(View.GONE);
    }

    /**
     * Ids are searched only inside the given container. A view of another type makes the cast
     * throw ClassCastException.
     */
    protected void findStateViews(FrameLayout view) {
        emptyView = (RelativeLayout) view.findViewById(R.id.view_empty);
        errorView = (RelativeLayout) view.findViewById(R.id.view_error);
        progressView = (FrameLayout) view.findViewById(R.id.view_progress);
    }

    /**
     * Needs findStateViews to have run, otherwise emptyView and the others are null.
     */
    public void showEmptyView() {
        hideStateViews();
        emptyView.setVisibility(View.VISIBLE);
    }


    public void showErrorView() {
        hideStateViews();
        errorView.setVisibility(View.VISIBLE);
    }

    public void showProgressView() {
        hideStateViews();
        progressView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        // Only the back button id has a case, and any other id falls through the switch with no
        // action.
        switch (view.getId()) {
            case R.id.bak_toolbar_img_left:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_wallet);
        // Binding must follow setContentView so the views exist. initToolbar and findStateViews
        // then use the bound fields.
        ButterKnife.bind(this);
        initToolbar("我的钱包");
        findStateViews(view_layout);
        bindProfitClicks();

        // Called last because loadWallet immediately calls showProgressView, which needs the state
        // views found above.
        getPresenter().loadWallet();
    }

}
