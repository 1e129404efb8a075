/*
 * Lets the user type an amount or fill in the loaded balance; the submit button validates the
 * amount and hands the presenter that amount in hundredths. onCreate binds the views, installs the
 * amount filter and listeners, and subscribes the presenter to withdrawal-status events, which
 * onDestroy cancels. onStart reloads the balance, which becomes the input hint. The presenter's
 * balance and withdrawEnabled fields gate the submit checks, and the message and relogin dialogs
 * share one field, so opening either one dismisses whichever is still visible.
 */
package com.selmedor.wosh.mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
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
import com.selmedor.wosh.input.AmountInputFilter;
import com.selmedor.wosh.login.LoginNewActivity;
import com.jude.beam.bijection.RequiresPresenter;
import com.jude.beam.expansion.BeamBaseActivity;

import java.math.BigDecimal;

@RequiresPresenter(WoshuaTixianActivityPresenter.class)
public class WoshuaTixianActivity extends BeamBaseActivity<WoshuaTixianActivityPresenter> implements View.OnClickListener, ISimpleDialogListener {

    @BindView(R.id.bak_toolbar_img_left)
    LinearLayout bak_img;
    @BindView(R.id.bak_toolbar_tv)
    TextView title_tv;
    @BindView(R.id.mine_tixian_monery_et)
    EditText mine_tixian_monery_et;
    @BindView(R.id.mine_tixian_tv)
    TextView mine_tixian_tv;
    @BindView(R.id.mine_tixian_btn)
    TextView mine_tixian_btn;

    private void setTitleText(final String title) {
        title_tv.setText(title);
    }

    private void setupAmountFilter() {

        // setFilters replaces the whole filter array, so any filters set in the layout are dropped
        // and AmountInputFilter is the only one.
        InputFilter[] contentFilters = new InputFilter[1];
        contentFilters[0] = new AmountInputFilter();
        mine_tixian_monery_et.setFilters(contentFilters);
    }

    private void setupListeners() {

        bak_img.setOnClickListener(this);

        mine_tixian_tv.setOnClickListener(new ClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Setting the input text fires the text watcher below, which enables the submit
                // button.
                getPresenter().fillMaxAmount();
            }
        });

        mine_tixian_btn.setOnClickListener(new ClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The keyboard closes before any check, so it also closes when a check fails.
                com.jude.utils.JUtils.closeInputMethod(WoshuaTixianActivity.this);

                // withdrawEnabled starts true and only the status events the presenter subscribes
                // to change it; while it is false, the amount is not checked.
                if (!getPresenter().withdrawEnabled) {
                    showMessageDialog("您的提现操作过于频繁,请稍后再试");
                    return;
                }

                // The button is enabled for any non-empty text; a lone "." (left by deleting the
                // digits before it) counts as no amount. Amounts below 10 are rejected.
                if (mine_tixian_monery_et.getText().toString().equals(".") || Double.valueOf(mine_tixian_monery_et.getText().toString()) < 10) {
                    showMessageDialog("提现金额不能低于10元!");
                    return;
                }

                if (getPresenter().balance != null) {
                    // Compared as doubles: 15 against a balance of 12.34 gives 2.66 > 0 and is
                    // refused, while 12.34 exactly passes. This check is skipped while the balance
                    // is still unloaded.
                    if (Double.valueOf(mine_tixian_monery_et.getText().toString()) - getPresenter().balance.doubleValue() > 0) {
                        showMessageDialog("金额不足!");
                        return;
                    }
                }

                if (getPresenter().withdrawEnabled) {
                    // The amount is sent in hundredths as a plain string: "10.5" becomes "1050"
                    // and "12" becomes "1200".
                    getPresenter().submitWithdraw(new BigDecimal(mine_tixian_monery_et.getText().toString()).movePointRight(2).toString());
                }
            }
        });

        mine_tixian_monery_et.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Any text, even a lone ".", enables the button and sets one background colour;
                // clearing the field disables it and sets the other.
                if (mine_tixian_monery_et.getText().toString().length() > 0) {
                    mine_tixian_btn.setEnabled(true);
                    mine_tixian_btn.setBackgroundColor(Color.parseColor("#4395F1"));
                } else {
                    mine_tixian_btn.setEnabled(false);
                    mine_tixian_btn.setBackgroundColor(Color.parseColor("#D6D7D7"));
                }
            }
        });
    }

    DialogFragment progressDialog;

    protected void showProgressDialog(String message) {

        // Dismisses a progress dialog that is still visible, so replacing the field does not leave
        // the earlier dialog on screen.
        if (progressDialog != null && progressDialog.isVisible()) {
            progressDialog.dismiss();
        }

        // Not cancelable, so it is removed only through hideProgressDialog, which the presenter
        // calls on both its result and error paths.
        progressDialog = ProgressDialogFragment.createBuilder(WoshuaTixianActivity.this, getSupportFragmentManager()).setMessage(message).setCancelable(false).show();
    }

    protected void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isVisible()) {
            progressDialog.dismiss();
        }
    }

    DialogFragment messageDialog;

    protected void showMessageDialog(final String message) {

        if (messageDialog != null && messageDialog.isVisible()) {
            messageDialog.dismiss();
        }

        messageDialog = SimpleDialogFragment.createBuilder(WoshuaTixianActivity.this, getSupportFragmentManager()).setMessage(message).setRequestCode(255).setNegativeButtonText("关闭").show();
    }

    protected void showReloginDialog(final String message) {

        if (messageDialog != null && messageDialog.isVisible()) {
            messageDialog.dismiss();
        }

        // 4081 is the value onNegativeButtonClicked compares against, so only this dialog can
        // finish the screen. showMessageDialog uses 255.
        messageDialog = SimpleDialogFragment.createBuilder(WoshuaTixianActivity.this, getSupportFragmentManager()).setMessage(message).setRequestCode(4081).setPositiveButtonText("去登录").setNegativeButtonText("关闭").show();
    }

    @Override
    public void onNegativeButtonClicked(int requestCode) {

        if (requestCode == 4081) {

            finish();
        }
    }

    @Override
    public void onNeutralButtonClicked(int requestCode) {

    }

    @Override
    public void onPositiveButtonClicked(int requestCode) {
        // Only the relogin dialog sets a positive button, so this login jump can come only from
        // that dialog.
        startActivity(new Intent(this, LoginNewActivity.class));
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
        setContentView(R.layout.activity_woshua_tixian);
        ButterKnife.bind(this);
        setTitleText("喔刷提现");
        setupAmountFilter();
        setupListeners();

        // Subscribed once per creation and cancelled in onDestroy, so the presenter stops
        // receiving status events once the screen is gone.
        getPresenter().subscribeWithdrawStatus();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so the hint and the stored balance refresh after returning from
        // login or confirmation.
        getPresenter().loadBalance();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        getPresenter().unsubscribeWithdrawStatus();
    }
}
