/*
 * Presenter for the forgot-password screen that runs its two network calls and the resend
 * countdown. sendCheckCode and resetPassword each show the activity's progress dialog, subscribe
 * to a LoginModel observable, and on a response or an error show a toast and hide the dialog. A
 * status of "0" counts as success, and a successful reset also finishes the activity. The activity
 * calls createCountDownTimer and encryptPassword directly. Every callback reaches the activity by
 * casting getView() to ForgotPwActivity.
 */
package com.selmedor.wosh.login;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.Toast;

import com.selmedor.wosh.model.LoginModel;
import com.selmedor.wosh.model.subscriber.ResponseSubscriber;
import com.selmedor.wosh.model.bean.BaseBean;
import com.selmedor.wosh.util.CommonUtil;
import com.selmedor.wosh.util.CryptoUtils;
import com.jude.beam.expansion.BeamBasePresenter;

import javax.crypto.IllegalBlockSizeException;

public class ForgotPwActivityPresenter extends BeamBasePresenter {
    @Override
    protected void onCreate(Object view, Bundle savedState) {
        // Beam passes the view as Object, so it is cast here and initActivity forwards it to the
        // base onCreate.
        initActivity((ForgotPwActivity) view, savedState);
    }

    protected void initActivity(ForgotPwActivity forgotPwActivity, Bundle savedState) {
        super.onCreate(forgotPwActivity, savedState);
    }
    /**
     * 发送验证码
     *
     * @param phone
     */
    protected void sendCheckCode(String phone) {
        ((ForgotPwActivity) getView()).showProgress("请稍后...");
        LoginModel.obtain().sendLoginCode(phone)
                .subscribe(new ResponseSubscriber() {
                    public void handleResponse(BaseBean base) {
                        // Status "0" means the code was sent; any other status gives a generic
                        // failure toast without the server's message, and the dialog is hidden in
                        // both branches.
                        if (base.getStatus().equals("0")) {
                            Toast.makeText((Context) getView(), "验证码发送成功.", Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText((Context) getView(), "验证码发送失败", Toast.LENGTH_LONG).show();
                        }
                        ((ForgotPwActivity) getView()).hideProgress();
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // super.onError runs before errorMessage, a field inherited from
                        // ResponseSubscriber, is URL-decoded and shown.
                        Toast.makeText((Context) getView(), CommonUtil.urlDecode(errorMessage), Toast.LENGTH_LONG).show();
                        ((ForgotPwActivity) getView()).hideProgress();
                    }

                    @Override
                    public void onNext(Object o) {
                        // Each emitted item is cast to BaseBean; an item of another type would
                        // throw ClassCastException here.
                        handleResponse((BaseBean) o);
                    }
                });
    }

    protected void resetPassword(String phone, String code, String encryptPw, String encryptRePw) {
        ((ForgotPwActivity) getView()).showProgress("请稍后...");
        LoginModel.obtain().resetForgottenPassword(phone, code, encryptPw, encryptRePw)
                .subscribe(new ResponseSubscriber() {
                    public void handleResponse(BaseBean base) {
                        ((ForgotPwActivity) getView()).hideProgress();

                        if (base.getStatus().equals("0")) {
                            Toast.makeText((Context) getView(), "修改密码成功.", Toast.LENGTH_LONG).show();
                            ((ForgotPwActivity) getView()).finish();
                        } else {
                            // On a non-"0" status the server's own URL-decoded message is shown
                            // and the screen stays open for another try.
                            Toast.makeText((Context) getView(), CommonUtil.urlDecode(base.getMsg()), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Toast.makeText((Context) getView(), CommonUtil.urlDecode(errorMessage), Toast.LENGTH_LONG).show();
                        ((ForgotPwActivity) getView()).hideProgress();
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResponse((BaseBean) o);
                    }
                });
    }

    //验证码计时器
    protected ForgotPwCountDownTimer createCountDownTimer() {
        // The timer runs 60000 ms with 1000 ms ticks; onTick shows millisUntilFinished / 1000 with
        // truncation, so 45500 ms remaining displays "45s".
        return new ForgotPwCountDownTimer(60000, 1000);
    }

    /**
     * 加密
     */
    protected String encryptPassword(String plainTxt) {
        // Starts as an empty string, so if CryptoUtils.encrypt throws, the caller receives ""
        // instead of an exception.
        String encrpytPw = "";
        try {
            encrpytPw = CryptoUtils.encrypt(plainTxt);
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encrpytPw;
    }

    protected class ForgotPwCountDownTimer extends CountDownTimer {

        public ForgotPwCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            ((ForgotPwActivity) getView()).get_checkcode_btn.setText("重新获取");
            ((ForgotPwActivity) getView()).get_checkcode_btn.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            ((ForgotPwActivity) getView()).get_checkcode_btn.setClickable(false);
            ((ForgotPwActivity) getView()).get_checkcode_btn.setText(millisUntilFinished / 1000 + "s");
        }
    }
}
