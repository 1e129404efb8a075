/*
 * Runs the network side of the SMS-confirmed withdrawal for TixianConfirmActivity. The request
 * arrives as the serializable intent extra tixian and is kept in withdrawRequest.
 * requestVerifyCode sends the request with an encrypted account number and, on success, writes the
 * returned bill id into it as the order number; submitWithdraw later sends that order number with
 * the typed code. A countdown timer started for each code request reaches the view through the
 * ObjectBus subscription made in subscribe(), which drives the code button's text and enabled
 * state. Results are routed to TixianResultActivity or shown as messages.
 */
package com.selmedor.wosh.mine;

import android.content.Intent;
import android.os.Bundle;

import com.selmedor.wosh.model.LoginModel;
import com.selmedor.wosh.model.TixianModel;
import com.selmedor.wosh.model.subscriber.ResponseSubscriber;
import com.selmedor.wosh.model.bean.PreWithdrawals;
import com.selmedor.wosh.model.bean.ReqWithdraw;
import com.selmedor.wosh.model.bean.Withdraw;
import com.selmedor.wosh.model.txSubject.ObjectBus;
import com.selmedor.wosh.model.txSubject.SubjectObject;
import com.selmedor.wosh.util.CryptoUtils;
import com.selmedor.wosh.util.SubjectTimer;
import com.jude.beam.expansion.BeamBasePresenter;

import javax.crypto.IllegalBlockSizeException;

import rx.Subscriber;
import rx.Subscription;

public class TixianConfirmActivityPresenter extends BeamBasePresenter<TixianConfirmActivity> {
    /**
     * Shared with the activity, which reads it for the hint and for both buttons.
     */
    protected ReqWithdraw withdrawRequest;
    Subscription subscription;

    @Override
    protected void onCreate(TixianConfirmActivity view, Bundle savedState) {
        restoreWithdrawRequest(view, savedState);
    }

    protected String encrypt(String content) {
        // Returns an empty string when encryption throws, after printing the stack trace; the
        // caller sends whatever comes back.
        String encryptedData = "";
        try {
            encryptedData = CryptoUtils.encrypt(content);
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return encryptedData;
    }

    // Updates the verify code button from the countdown timer's ticks
    protected void subscribe() {
        subscription = ObjectBus.subscribe(new Subscriber<Object>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                throw new IllegalStateException("Mycounter exception occurred!!");
            }

            @Override
            public void onNext(Object o) {
                if (o != null && o instanceof SubjectObject) {
                    SubjectObject subjectObject = (SubjectObject) o;
                    // Only events carrying the timer's flag are handled, so other bus posts are
                    // ignored here.
                    if (subjectObject.flag == 0xaacc) {
                        long countdownNumber = (long) subjectObject.getObject();
                        long finish = 65296;
                        // At the finish value the button reads 重新获取 and is enabled. Any other tick
                        // disables the button and shows the tick divided by 1000, so 45000 gives
                        // 45s.
                        if (countdownNumber == finish) {
                            getView().verifyCodeBtn.setText("重新获取");
                            getView().verifyCodeBtn.setEnabled(true);
                        } else {
                            getView().verifyCodeBtn.setEnabled(false);
                            getView().verifyCodeBtn.setText(countdownNumber / 1000 + "s");
                        }
                    }
                }
            }
        });
    }

    protected void restoreWithdrawRequest(TixianConfirmActivity v, Bundle savedState) {
        // The base onCreate runs here, before the intent is read through getView().
        super.onCreate(v, savedState);
        withdrawRequest = (ReqWithdraw) getView().getIntent().getExtras().getSerializable("tixian");
    }

    protected void submitWithdraw(String verifyCode, String orderNo) {
        // The progress dialog is hidden in every result branch and in onError.
        getView().showProgress("正在提现...");

        ResponseSubscriber withdrawResponseSubscribe = new ResponseSubscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getView().hideProgress();
                getView().showMessage("提现发生网络异常");
            }

            @Override
            public void onNext(Object o) {
                onResult((Withdraw) o);
            }

            public void onResult(Withdraw withdraw) {
                getView().hideProgress();
                Intent toResultIntent = new Intent(getView(), TixianResultActivity.class);
                // Status 0 and status 1 both refresh the account on the bus and open the result
                // screen with the amount and tag 0 or 1; this screen stays open beneath it.
                if (withdraw.getStatus().equals("0")) {
                    ObjectBus.post(LoginModel.obtain().getAccount());
                    // 提现申请成功
                    Bundle bundle = new Bundle();
                    bundle.putString("tixian_amount", withdrawRequest.getAmount());
                    bundle.putInt("tixian_result_tag", 0);
                    toResultIntent.putExtras(bundle);
                    startActivity(toResultIntent);
                } else if (withdraw.getStatus().equals("1")) {
                    ObjectBus.post(LoginModel.obtain().getAccount());
                    // 提现处理中
                    Bundle bundle = new Bundle();
                    bundle.putString("tixian_amount", withdrawRequest.getAmount());
                    bundle.putInt("tixian_result_tag", 1);
                    toResultIntent.putExtras(bundle);
                    startActivity(toResultIntent);
                } else if (withdraw.getStatus().equals("2")) {
                    // 验证码错误
                    getView().showMessage("验证码错误");
                } else if (withdraw.getStatus().equals("3")) {
                    // 验证码过期
                    getView().showMessage("验证码过期");
                } else {
                    // No amount is passed here, so the result screen shows an empty amount. Unlike
                    // the other branches, this one also finishes the confirm screen.
                    Bundle bundle = new Bundle();
                    bundle.putInt("tixian_result_tag", 2);
                    toResultIntent.putExtras(bundle);

                    // 其他错误情况均算做提现失败
                    startActivity(toResultIntent);
                    getView().finish();
                }
            }
        };
        // 提现并处理结果
        TixianModel.obtain().withdraw(verifyCode, orderNo)
                .subscribe(withdrawResponseSubscribe);
    }

    protected void requestVerifyCode(String accountName, String accountNo, String mobile, String amount) {
        // The timer is started before the request is sent. onError and a non-zero status end it
        // early through onFinish, and it carries the same flag that subscribe() checks.
        final SubjectTimer timer = new SubjectTimer(60 * 1000, 1000, 0xaacc);
        timer.start();

        ResponseSubscriber verifyCodeSubscriber = new ResponseSubscriber() {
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
            public void onNext(Object o) {
                onResult((PreWithdrawals) o);
            }

            public void onResult(PreWithdrawals preWithdrawals) {
                if (preWithdrawals.getStatus().equals("0")) {
                    ObjectBus.post(LoginModel.obtain().getAccount());
                    // The bill id becomes the order number that submitWithdraw needs. Submitting
                    // before this succeeds sends whatever order number the request already held.
                    withdrawRequest.setOrderNo(preWithdrawals.getContent().getBillId());
                } else {
                    timer.onFinish();
                    getView().showMessage("提现验证码发送失败");
                }
            }
        };

        // 请求验证码
        TixianModel.obtain().preWithdraw(accountName, encrypt(accountNo), mobile, amount).subscribe(verifyCodeSubscriber);
    }

    protected void unsubscribe() {
        // Called from the activity's onDestroy to stop bus events for this subscription.
        ObjectBus.unsubscribe(subscription);
    }
}
