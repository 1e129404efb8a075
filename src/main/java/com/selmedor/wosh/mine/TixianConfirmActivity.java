/*
 * Shows the SMS step of a withdrawal: the user asks for a code, types it and submits it. The
 * presenter does the network work and calls back into showMessage, showProgress and hideProgress.
 * onCreate binds the views, reads the pending request through the presenter to build the hint, and
 * starts the presenter's countdown subscription, which onDestroy ends. Both back paths only open a
 * confirm dialog, and the dialog callbacks decide whether the screen closes.
 */
package com.selmedor.wosh.mine;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.avast.android.dialogs.iface.ISimpleDialogListener;
import com.avast.android.dialogs.fragment.ProgressDialogFragment;
import com.avast.android.dialogs.fragment.SimpleDialogFragment;
import com.selmedor.wosh.R;
import com.selmedor.wosh.click.ClickListener;
import com.selmedor.wosh.model.bean.ReqWithdraw;
import com.jude.beam.bijection.RequiresPresenter;
import com.jude.beam.expansion.BeamBaseActivity;
import com.jude.utils.JUtils;

/**
 * Confirms a withdrawal with an SMS code. It reads the pending request from the presenter and
 * leaves through the result screen or through onPositiveButtonClicked.
 */
@RequiresPresenter(TixianConfirmActivityPresenter.class)
public class TixianConfirmActivity extends BeamBaseActivity<TixianConfirmActivityPresenter> implements View.OnClickListener, ISimpleDialogListener {
    @BindView(R.id.bak_toolbar_img_left)
    LinearLayout bak_img;
    @BindView(R.id.bak_toolbar_tv)
    TextView title_tv;
    @BindView(R.id.tixian_confirm_desc_tv)
    TextView descTv;
    @BindView(R.id.tixian_confirm_verify_code_et)
    EditText verifyCodeEt;
    @BindView(R.id.tixian_confirm_get_verify_code_btn)
    Button verifyCodeBtn;
    @BindView(R.id.tixian_confirm_btn)
    Button confirmBtn;
    /**
     * At most one progress dialog is tracked; showProgress replaces it and hideProgress dismisses
     * it.
     */
    DialogFragment progressDialog;
    DialogFragment simpleDialog;

    /**
     * The negative and neutral clicks do nothing, so only onPositiveButtonClicked ends the screen.
     */
    @Override
    public void onNegativeButtonClicked(int which) {
    }

    @Override
    public void onNeutralButtonClicked(int which) {
    }

    @Override
    public void onPositiveButtonClicked(int which) {
        TixianConfirmActivity.this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tixian_confirm);
        // Binding must come before initToolbar and the other setup calls, because they all touch
        // the bound fields.
        ButterKnife.bind(this);
        initToolbar();
        bindClickListeners();
        // Needs the presenter's withdrawRequest, read from the tixian intent extra, to be set
        // already.
        showVerifyHint();

        // Paired with unsubscribe() in onDestroy, so the countdown stops reaching this screen's
        // button after the screen is destroyed.
        getPresenter().subscribe();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getPresenter().unsubscribe();
    }

    private void initToolbar() {
        title_tv.setText("短信验证码");
        bak_img.setOnClickListener(this);
    }

    private void showVerifyHint() {
        String mobile = getPresenter().withdrawRequest.getBankMobile();
        // Takes the last four characters, so the bank mobile must hold at least four; for a number
        // ending in 5678 the hint names 5678.
        String mobileHint = "本次操作需要验证码确认, 请输入手机尾号" + mobile.substring(mobile.length() - 4, mobile.length())
                + "收到的验证码";

        descTv.setText(mobileHint);
    }

    private void bindClickListeners() {
        verifyCodeBtn.setOnClickListener(new ClickListener() {
            @Override
            public void onSingleClick(View v) {
                ReqWithdraw withdrawRequest = getPresenter().withdrawRequest;
                // Sends the stored request fields. The presenter starts a countdown and, on
                // success, stores the returned bill id as the order number that the confirm button
                // uses.
                getPresenter().requestVerifyCode(withdrawRequest.getBankAccountName(), withdrawRequest.getBankAccountNo(),
                        withdrawRequest.getBankMobile(), withdrawRequest.getAmount());
            }
        });

        confirmBtn.setOnClickListener(new ClickListener() {
            @Override
            public void onSingleClick(View v) {
                JUtils.closeInputMethod(TixianConfirmActivity.this);
                // An empty code only shows a prompt. Any other input is submitted with the order
                // number set by an earlier code request.
                if (verifyCodeEt.getText().toString() == null
                        || verifyCodeEt.getText().toString().equals(""))
                    showMessage("请输入验证码");
                else
                    getPresenter().submitWithdraw(verifyCodeEt.getText().toString(), getPresenter().withdrawRequest.getOrderNo());
            }
        });
    }

    /**
     * Used for both back paths. Leaving happens only through the dialog callback
     * onPositiveButtonClicked.
     */
    protected void showConfirmDialog(String message) {
        SimpleDialogFragment.SimpleDialogBuilder builder = SimpleDialogFragment.createBuilder(
                this, getSupportFragmentManager());
        builder.setTitle(message).setPositiveButtonText("确定").setNegativeButtonText("取消").setCancelable(true).show();
    }

    protected void showMessage(String message) {
        // An earlier visible message is dismissed, so only the latest one stays open.
        if (simpleDialog != null && simpleDialog.isVisible())
            simpleDialog.dismiss();
        simpleDialog = SimpleDialogFragment.createBuilder(this, getSupportFragmentManager())
                .setMessage(message)
                .setNegativeButtonText("关闭").show();
    }

    protected void showProgress(String message) {
        if (progressDialog != null && progressDialog.isVisible())
            progressDialog.dismiss();
        ProgressDialogFragment.ProgressDialogBuilder builder = ProgressDialogFragment.createBuilder(this,
                getSupportFragmentManager());
        // The dialog is not cancelable, so it stays until hideProgress or a later showProgress
        // dismisses it.
        progressDialog = builder.setMessage(message).setCancelable(false).show();
    }

    protected void hideProgress() {
        if (progressDialog != null && progressDialog.isVisible())
            progressDialog.dismiss();
    }

    @Override
    public void onBackPressed() {
        // The system back key does not finish the activity here; it asks first.
        showConfirmDialog("是否要放弃此次提现？");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bak_toolbar_img_left:
                showConfirmDialog("是否要放弃此次提现？");
                break;
        }
    }
}
