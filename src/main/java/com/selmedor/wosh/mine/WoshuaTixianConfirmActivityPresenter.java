/*
 * Makes the network calls for the withdrawal confirmation screen and drives its countdown button.
 * onCreate reads the ReqWoshuaWithdraw passed in the intent. requestVerifyCode starts a tagged
 * timer and asks the server for a code, saving the returned bill id as the order number.
 * submitWithdraw sends the code with that order number and sends the user to a result screen or a
 * dialog, depending on the status. Both calls need a non-empty session id in shared preferences;
 * without one they show the login-expired dialog. subscribeCountdown listens on ObjectBus for that
 * timer's ticks and updates the code button.
 */
package com.selmedor.wosh.mine;

import android.content.Intent;
import android.os.Bundle;

import com.selmedor.wosh.model.ReqWoshuaWithdraw;
import com.selmedor.wosh.model.WoshuaModel;
import com.selmedor.wosh.model.subscriber.ResponseSubscriber;
import com.selmedor.wosh.model.bean.BaseBean;
import com.selmedor.wosh.model.bean.PreWithdrawals;
import com.selmedor.wosh.model.txSubject.ObjectBus;
import com.selmedor.wosh.model.txSubject.SubjectObject;
import com.selmedor.wosh.util.SubjectTimer;
import com.jude.beam.expansion.BeamBasePresenter;
import com.jude.utils.JUtils;

import rx.Subscriber;
import rx.Subscription;

public class WoshuaTixianConfirmActivityPresenter extends BeamBasePresenter<WoshuaTixianConfirmActivity> {

	/**
	 * Set in onCreate from the intent's "woshuatixian" extra. requestVerifyCode writes the order
	 * number into it, and submitWithdraw reads its amount.
	 */
	protected ReqWoshuaWithdraw withdrawRequest;
	protected void readWithdrawFromIntent(WoshuaTixianConfirmActivity activity, Bundle savedInstanceState)
	{
		// This runs from onCreate, so the base presenter setup happens here rather than in
		// onCreate itself.
		super.onCreate(activity, savedInstanceState);
		Bundle bundle = getView().getIntent().getExtras();
		withdrawRequest = (ReqWoshuaWithdraw)bundle.getSerializable("woshuatixian");
	}

	protected void requestVerifyCode(String withdrawAmount){
		// Only the session id is checked; userName is passed on even when it is null.
		String sessionId = JUtils.getSharedPreference().getString("sessionid", null);
		final String userName = JUtils.getSharedPreference().getString("userName", null);
		if (sessionId != null && !sessionId.equals("")) {
			// The timer starts before the request, so the button counts down at once. Its tag
			// matches the flag that subscribeCountdown filters on, and every failure path below
			// calls timer.onFinish.
			final SubjectTimer timer = new SubjectTimer(60000, 1000, 0xAACD);
			timer.start();

			WoshuaModel.obtain().preWithdraw(sessionId, userName, withdrawAmount).subscribe(new ResponseSubscriber<PreWithdrawals>(){
				@Override
				public void onCompleted() {

				}

				@Override
				public void onError(Throwable e) {
					super.onError(e);
					timer.onFinish();
					getView().showMessage("网络请求发生异常");

				}

				@Override
				public void onNext(PreWithdrawals preWithdrawals) {
					// On status "0" the countdown keeps running and the bill id is saved for
					// submitWithdraw. Status "4" shows the login-expired dialog, and any other
					// status reports that sending failed.
					if(preWithdrawals.getStatus().equals("0")){
						withdrawRequest.setOrderNo(preWithdrawals.getContent().getBillId());
					}else if(preWithdrawals.getStatus().equals("4")){
						timer.onFinish();
						getView().showLoginExpired("喔刷登录状态过期,请重新登录");
					}else{
						timer.onFinish();
						getView().showMessage("提现验证码发送失败");
					}
				}
			});
		}else{
			getView().showLoginExpired("喔刷登录状态过期,请重新登录");
		}
	}

	protected void submitWithdraw(String verifyCode, String orderNo){
		String sessionId = JUtils.getSharedPreference().getString("sessionid", null);
		if (sessionId != null && !sessionId.equals("")) {
			// Shown before the call; both the response and error paths dismiss it.
			getView().showProgress("正在提现...");

			WoshuaModel.obtain().withdraw(sessionId, verifyCode, orderNo).subscribe(new ResponseSubscriber<BaseBean>(){
				@Override
				public void onCompleted() {

				}

				@Override
				public void onError(Throwable e) {
					super.onError(e);
					getView().dismissProgress();
					getView().showMessage("提现发生网络异常");

				}

				@Override
				public void onNext(BaseBean baseBean) {
					getView().dismissProgress();
					// Statuses "0" and "1" open TixianResultActivity with the amount and result
					// tag 0 or 1. "2" and "3" keep the user here with a code error, and "4" asks
					// them to log in. Any other status opens the result screen with tag 2 and no
					// amount, then finishes this screen.
					Intent intent = new Intent(getView(), TixianResultActivity.class);
					if(baseBean.getStatus().equals("0")){
						Bundle bundle = new Bundle();
						bundle.putString("tixian_amount", withdrawRequest.getAmount());
						bundle.putInt("tixian_result_tag", 0);
						intent.putExtras(bundle);
						startActivity(intent);
					}else if(baseBean.getStatus().equals("1")){
						Bundle bundle = new Bundle();
						bundle.putString("tixian_amount", withdrawRequest.getAmount());
						bundle.putInt("tixian_result_tag", 1);
						intent.putExtras(bundle);
						startActivity(intent);
					}else if(baseBean.getStatus().equals("2")){
						getView().showMessage("验证码错误");
					}else if(baseBean.getStatus().equals("3")){
						getView().showMessage("验证码过期");
					}else if(baseBean.getStatus().equals("4")){
						getView().showLoginExpired("喔刷登录状态过期,请重新登录");
					}else{
						Bundle bundle = new Bundle();
						bundle.putInt("tixian_result_tag", 2);
						intent.putExtras(bundle);
						startActivity(intent);
						getView().finish();
					}
				}
			});
		}else{
			getView().showLoginExpired("喔刷登录状态过期,请重新登录");
		}
	}


	/**
	 * Kept so that unsubscribeCountdown can release the same bus subscription.
	 */
	Subscription subscription;
	protected void subscribeCountdown(){
		subscription = ObjectBus.subscribe(new Subscriber<Object>() {
			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {
				// A bus error is rethrown as an IllegalStateException.
				throw new IllegalStateException("Mycounter exception occurred!!");
			}

			@Override
			public void onNext(Object o) {
				if(o != null && o instanceof SubjectObject){
					SubjectObject subjectObject = (SubjectObject)o;
					// only ticks of the verify-code timer started above
					if(subjectObject.flag == 0xAACD){
						// The payload is a Long count. For example, 45000 becomes "45s" after
						// integer division by 1000, and the button stays disabled.
						long count =(Long) subjectObject.getObject();
						// this value re-enables the button instead of showing seconds
						if(count == 0XFF10)
						{
							getView().verifyCodeBtn.setText("重新获取");
							getView().verifyCodeBtn.setEnabled(true);
						}else {
							getView().verifyCodeBtn.setEnabled(false);
							getView().verifyCodeBtn.setText(count/1000 + "s");
						}
					}

				}

			}
		});
	}

	protected void unsubscribeCountdown(){
		ObjectBus.unsubscribe(subscription);
	}

	@Override
	protected void onCreate(WoshuaTixianConfirmActivity view, Bundle savedInstanceState) {
		// All setup is delegated to readWithdrawFromIntent, which also calls the base onCreate.
		readWithdrawFromIntent(view, savedInstanceState);
	}
}
