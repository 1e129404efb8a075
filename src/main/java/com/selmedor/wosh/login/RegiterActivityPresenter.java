/*
 * Drives registration for RegiterActivity: it sends verification codes, registers the account and
 * runs the countdown that locks the get-code button. Every callback reaches the screen by casting
 * getView() back to RegiterActivity and using its fields and helpers. Both network calls show the
 * activity's progress dialog first and dismiss it in either the result callback or the error
 * callback. A returned BaseBean status of "0" counts as success, and server and error messages are
 * URL-decoded as UTF-8 before being toasted.
 */
package com.selmedor.wosh.login;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.Toast;

import com.selmedor.wosh.model.LoginModel;
import com.selmedor.wosh.model.bean.BaseBean;
import com.selmedor.wosh.model.subscriber.ResponseSubscriber;
import com.selmedor.wosh.util.CryptoUtils;
import com.jude.beam.expansion.BeamBasePresenter;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import javax.crypto.IllegalBlockSizeException;

public class RegiterActivityPresenter extends BeamBasePresenter {




    /**
     * Returns a fresh timer on each call: 60000 ms in total with a tick every 1000 ms.
     */
    protected CodeCountDownTimer createCodeTimer(){
            return new CodeCountDownTimer(60000, 1000);
    }

    /**
     * An inner class, so its callbacks can reach the presenter's getView(). They assume the view
     * is still the registration activity.
     */
    protected class CodeCountDownTimer extends CountDownTimer {

            public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
                super(millisInFuture, countDownInterval);
                //MillisInFuture：表示以毫秒为单位 倒计时的总数
                //countDownInterval：表示 间隔 多少毫秒 调用一次 onTick 方法
            }

            /**
             * When the countdown ends, the button is relabelled for a retry and made clickable
             * again.
             */
            @Override
            public void onFinish() {
                ((RegiterActivity) getView()).get_checkcode_btn_register.setText("重新获取");
                ((RegiterActivity) getView()).get_checkcode_btn_register.setClickable(true);

            }

            /**
             * Disables the button on every tick and shows the whole seconds left using integer
             * division; for example, 42700 ms remaining becomes "42s".
             */
            @Override
            public void onTick(long millisUntilFinished) {
                ((RegiterActivity) getView()).get_checkcode_btn_register.setClickable(false);

                ((RegiterActivity) getView()).get_checkcode_btn_register.setText( millisUntilFinished / 1000  + "s");
            }

        }

    /**
     * 加密方法
     * @param password
     * @return
     */
    protected String encryptPassword(String password){
        // Keeps its initial empty value if CryptoUtils.encrypt throws. Both catch branches only
        // print the trace, so callers get "" instead of an exception.
        String encryptedPw = "";
        //加密密码
        try {
            encryptedPw = CryptoUtils.encrypt(password);

        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return encryptedPw;
    }


    /**
     * Passes the view to the base onCreate already typed as RegiterActivity.
     */
    protected void initActivity(RegiterActivity view, Bundle bundle){
        super.onCreate(view, bundle);
    }

    @Override
    protected void onCreate(Object view, Bundle bundle) {
        initActivity((RegiterActivity) view, bundle);
    }

    /**
     * Shows the progress dialog, asks LoginModel to send a code to the number, and reports the
     * outcome in a toast.
     */
    protected void sendCheckCode(String mobile){

        ((RegiterActivity) getView()).showProgress("请稍后...");

        LoginModel.obtain().sendVerifyCode(mobile).subscribe(new ResponseSubscriber() {
            public void handleResult(BaseBean result) {
                // Status "0" means the code was sent. Any other status gets a generic failure
                // toast without the server's message.
                if( result.getStatus().equals("0") ){
                        Toast.makeText((Context) getView(), "验证码发送成功.", Toast.LENGTH_LONG).show();
                }else{
                    Toast.makeText((Context) getView(), "验证码发送失败", Toast.LENGTH_LONG).show();

                }
                ((RegiterActivity) getView()).dismissProgress();
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e)
            {
                // errorMessage is an inherited field. It is URL-decoded in place before the toast
                // and left unchanged if the decode throws.
                super.onError(e);
                try {
                    errorMessage = URLDecoder.decode(errorMessage, "UTF-8");
                } catch (UnsupportedEncodingException e1) {
                    e1.printStackTrace();
                }
                Toast.makeText((Context) getView(), errorMessage, Toast.LENGTH_LONG).show();
                ((RegiterActivity) getView()).dismissProgress();
            }

            @Override
            public void onNext(Object o) {
                // Each emitted item is treated as a BaseBean and routed to handleResult.
                handleResult((BaseBean) o);
            }

        });

    }

    /**
     * encryptedPw must already be encrypted, because this method sends it exactly as given.
     */
    protected void register( String mobile, String encryptedPw, String verifyCode ){

        ((RegiterActivity) getView()).showProgress("请稍后...");

        LoginModel.obtain().register(mobile, encryptedPw, verifyCode).subscribe(new ResponseSubscriber() {
            public void handleResult(BaseBean result) {

                ((RegiterActivity) getView()).dismissProgress();

                // On success the login screen is opened and this activity is finished, so pressing
                // back does not return to the filled-in form.
                if(result.getStatus().equals("0"))
                {
                    Toast.makeText((Context) getView(),  "注册成功", Toast.LENGTH_LONG).show();
                    ((RegiterActivity) getView()).goToLogin();
                    ((RegiterActivity) getView()).finish();
                }else
                {
                    String msg = "";
                    try {
                        // The failure message is URL-decoded so that percent-encoded text reads
                        // normally. If decoding throws, msg stays empty and the toast shows
                        // nothing.
                        msg = URLDecoder.decode(result.getMsg(), "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    Toast.makeText((Context) getView(),  msg, Toast.LENGTH_LONG).show();

                }

            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e)
            {
                // As in sendCheckCode, the inherited errorMessage is decoded, shown, and followed
                // by closing the dialog.
                super.onError(e);
                try {
                    errorMessage = URLDecoder.decode(errorMessage, "UTF-8");
                } catch (UnsupportedEncodingException e1) {
                    e1.printStackTrace();
                }
                Toast.makeText((Context) getView(), errorMessage, Toast.LENGTH_LONG).show();
                ((RegiterActivity) getView()).dismissProgress();
            }

            @Override
            public void onNext(Object o) {
                handleResult((BaseBean) o);
            }

        });

    }

}
