/*
 * Shows the SMS code confirmation screen for a withdrawal. The user asks for a code, types it and
 * confirms, while the presenter makes the network calls and drives the countdown on the code
 * button. onCreate binds the views, wires the back arrow and both buttons, and then starts the
 * presenter's countdown subscription, which onDestroy ends. Dialogs report back through
 * ISimpleDialogListener. On a positive click, request code 170 opens the login screen and 171
 * closes this screen. Both the back key and the toolbar arrow ask for confirmation before the
 * withdrawal is abandoned.
 */
package com.selmedor.wosh.mine;

import android.content.Intent;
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
import com.selmedor.wosh.login.LoginNewActivity;
import com.selmedor.wosh.model.ReqWoshuaWithdraw;
import com.jude.beam.bijection.RequiresPresenter;
import com.jude.beam.expansion.BeamBaseActivity;
import com.jude.utils.JUtils;

@RequiresPresenter(WoshuaTixianConfirmActivityPresenter.class)
public class WoshuaTixianConfirmActivity extends BeamBaseActivity<WoshuaTixianConfirmActivityPresenter> implements View.OnClickListener, ISimpleDialogListener {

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
	 * Only one message dialog is referenced at a time; showMessage and showLoginExpired dismiss it
	 * if it is visible before replacing it.
	 */
	DialogFragment simpleDialog;
	/**
	 * Holds the dialog from showProgress; dismissProgress closes it only while it is visible.
	 */
	DialogFragment progressDialog;

	private void initToolbar(){
		title_tv.setText("短信验证码");
		bak_img.setOnClickListener(this);
	}

	private void  initDescText(){
		descTv.setText("本次操作需要验证码确认, 请输入收到的验证码");
	}

	private void initListeners(){
		verifyCodeBtn.setOnClickListener(new ClickListener() {
			@Override
			public void onSingleClick(View v) {
				// The withdrawal comes from the presenter, which read it from the intent; its
				// amount is sent with the code request.
				ReqWoshuaWithdraw withdraw = getPresenter().withdrawRequest;
				getPresenter().requestVerifyCode(withdraw.getAmount());
			}
		});

		confirmBtn.setOnClickListener(new ClickListener() {
			@Override
			public void onSingleClick(View v) {
				JUtils.closeInputMethod(WoshuaTixianConfirmActivity.this);
				// An empty code gets a prompt dialog and nothing is sent. Otherwise the typed code
				// goes to submitWithdraw together with the order number stored on the withdrawal.
				if(verifyCodeEt.getText().toString() == null || verifyCodeEt.getText().toString().equals(""))
				{
					showMessage("请输入验证码");
				}else{
					getPresenter().submitWithdraw(verifyCodeEt.getText().toString(), getPresenter().withdrawRequest.getOrderNo());
				}

			}
		});
	}

	protected void dismissProgress(){
		if(progressDialog != null && progressDialog.isVisible()){
			progressDialog.dismiss();
		}
	};

	/**
	 * This does nothing for any request code; only onPositiveButtonClicked acts on them.
	 */
	@Override
	public void onNegativeButtonClicked(int which) {

	}

	protected void showProgress(String message) {
		if(progressDialog != null && progressDialog.isVisible()){
			progressDialog.dismiss();
		}
		// The dialog is built not cancelable, so it stays up during the withdrawal call until
		// dismissProgress closes it.
		progressDialog = ProgressDialogFragment.createBuilder(this, getSupportFragmentManager())
				.setMessage(message)
				.setCancelable(false)
				.show();
	}

	@Override
	public void onNeutralButtonClicked(int which) {

	}

	protected void showMessage(String message) {
		if(simpleDialog != null && simpleDialog.isVisible())
		{
			simpleDialog.dismiss();
		}
		simpleDialog = SimpleDialogFragment.createBuilder(this, getSupportFragmentManager())
				.setMessage(message)
				.setNegativeButtonText("关闭")
				.show();

	}

	@Override
	public void onPositiveButtonClicked(int which) {
		// Any request code other than 170 and 171 is ignored here.
		if(which == 170){
			Intent intent = new Intent(this, LoginNewActivity.class);
			startActivity(intent);
		}else if(which == 171){
			finish();
		}
	}

	/**
	 * Unlike showMessage, this adds a positive button tagged 170, so onPositiveButtonClicked can
	 * send the user to log in.
	 */
	protected void showLoginExpired(String message){
		if(simpleDialog != null && simpleDialog.isVisible())
		{
			simpleDialog.dismiss();
		}
		simpleDialog = SimpleDialogFragment.createBuilder(this, getSupportFragmentManager())
				.setMessage(message)
				.setPositiveButtonText("去登录")
				.setNegativeButtonText("关闭")
				.setRequestCode(170)
				.show();
	}

	/**
	 * This dialog is not stored in simpleDialog, so it neither replaces a message dialog nor gets
	 * replaced by one; its positive button, tagged 171, finishes the activity.
	 */
	protected void showAbandonConfirm(String message){
		SimpleDialogFragment.createBuilder(this, getSupportFragmentManager())
				.setTitle(message)
				.setPositiveButtonText("确定")
				.setNegativeButtonText("取消")
				.setRequestCode(171)
				.setCancelable(true)
				.show();
	}

	@Override
	public void onBackPressed() {
		// Back does not leave the screen directly; the screen finishes only if the dialog is
		// confirmed.
		showAbandonConfirm("是否要放弃此次提现？");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId())
		{
			case R.id.bak_toolbar_img_left: showAbandonConfirm("是否要放弃此次提现？"); break;
			default:break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tixian_confirm);
		// Binding must come before the init methods, because they use the bound fields.
		ButterKnife.bind(this);

		initToolbar();
		initListeners();
		initDescText();
		// The subscription starts here and is released in onDestroy, so countdown ticks stop
		// reaching the view after it is destroyed.
		getPresenter().subscribeCountdown();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		getPresenter().unsubscribeCountdown();
	}

}
