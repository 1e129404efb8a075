/*
 * Drives the screen that sets a merchant's payment password. It sends a verification code to a
 * phone, then submits that code together with both password entries, each encrypted. Each request
 * shows the activity's progress dialog first and dismisses it in the result or error callback.
 * Replies arrive through a ResponseSubscriber whose onNext casts the item to BaseBean and passes
 * it to handleResult, where status "0" means success. A CountDownTimer subclass locks the code
 * button for 60 seconds and relabels it each second.
 */
package com.selmedor.wosh.mine;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.Toast;

import com.selmedor.wosh.R;
import com.selmedor.wosh.model.LoginModel;
import com.selmedor.wosh.model.subscriber.ResponseSubscriber;
import com.selmedor.wosh.model.bean.BaseBean;
import com.selmedor.wosh.util.CommonUtil;
import com.selmedor.wosh.util.CryptoUtils;
import com.jude.beam.expansion.BeamBasePresenter;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import javax.crypto.IllegalBlockSizeException;

public class SetPayPwActivityPresenter extends BeamBasePresenter {
    @Override
    protected void onCreate(Object view, Bundle savedState) {
        // The cast throws ClassCastException if the presenter is attached to any view other than
        // SetPayPwActivity.
        bindActivity((SetPayPwActivity) view, savedState);
    }

    /**
     * Decodes login_bg with the application context and sets it on the activity's img_bg, so it
     * needs the view already attached.
     */
    protected void loadBackground(){
        ((SetPayPwActivity) getView()).img_bg.setImageBitmap(CommonUtil.decodeRawResource(((SetPayPwActivity) getView()).getApplicationContext(),R.drawable.login_bg));
    }

    protected void bindActivity(SetPayPwActivity activity, Bundle savedInstanceState){
        super.onCreate(activity, savedInstanceState);
    }

    protected void sendVerifyCode(String phone){
        ((SetPayPwActivity) getView()).showProgress("请稍后...");
        LoginModel.obtain().sendRegisterCode(phone).subscribe(new ResponseSubscriber() {
            public void handleResult(BaseBean baseBean) {
                // Only the exact status string "0" counts as success; every other status gets the
                // failure toast.
                if (baseBean.getStatus().equals("0")){
                    Toast.makeText((Context) getView(),"验证码发送成功.",Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText((Context) getView(),"验证码发送失败",Toast.LENGTH_LONG).show();
                }
                ((SetPayPwActivity) getView()).dismissProgress();
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                try {
                    // Decodes the inherited errorMessage as URL-encoded UTF-8 after
                    // super.onError(e) has run; if decoding throws UnsupportedEncodingException,
                    // the raw text is shown instead.
                    errorMessage = URLDecoder.decode(errorMessage,"UTF-8");
                } catch (UnsupportedEncodingException e1) {
                    e1.printStackTrace();
                }
                Toast.makeText((Context) getView(),errorMessage,Toast.LENGTH_LONG).show();
                ((SetPayPwActivity) getView()).dismissProgress();
            }

            @Override
            public void onNext(Object o) {
                // An item that is not a BaseBean would fail here with ClassCastException before
                // handleResult runs.
                handleResult((BaseBean) o);
            }
        });
    }

    protected void setPayPassword(String checkCode,String payPassword, String confirmPassword){
        ((SetPayPwActivity) getView()).showProgress("请稍后...");
        // Prefixing "" turns the id into its string form, for example 1024 becomes "1024".
        String merchantId = ""+LoginModel.obtain().getAccount().getContent().getMerchantId();
        // Both entries are encrypted and sent separately; this presenter does not compare them
        // itself.
        LoginModel.obtain().setPayPassword(merchantId,
                checkCode,
                encryptField(payPassword),
                encryptField(confirmPassword)).subscribe(new ResponseSubscriber() {
            public void handleResult(BaseBean baseBean) {
                ((SetPayPwActivity) getView()).dismissProgress();

                // On success the activity finishes. On failure it stays open and shows the
                // URL-decoded server message.
                if (baseBean.getStatus().equals("0")){
                    Toast.makeText((Context) getView(),"设置支付密码成功.",Toast.LENGTH_LONG).show();
                    ((SetPayPwActivity) getView()).finish();
                } else {
                    Toast.makeText((Context) getView(), CommonUtil.urlDecode(baseBean.getMsg()),Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Unlike sendVerifyCode, the error text is decoded here through
                // CommonUtil.urlDecode.
                Toast.makeText((Context) getView(),CommonUtil.urlDecode(errorMessage),Toast.LENGTH_LONG).show();
                ((SetPayPwActivity) getView()).dismissProgress();
            }

            @Override
            public void onNext(Object o) {
                handleResult((BaseBean)o);
            }
        });

    }

    // Answers the merchant's phone (its login name), which the code is sent to.
    protected  String getMerchantMobile(){
        return  LoginModel.obtain().getAccount().getContent().getMerchantName();
    }

    /**
     * If CryptoUtils.encrypt throws anything, the stack trace is printed and the empty string set
     * at the start is returned in place of ciphertext.
     */
    protected String encryptField (String pw){
        String encryptResult = "";
        try {
            encryptResult = CryptoUtils.encrypt(pw);
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encryptResult;
    }


    /**
     * 创建验证码按钮的60秒倒计时
     */
    protected CheckCodeCountDown createCountDownTimer(){
        // Runs for 60 * 1000L = 60000 ms with a tick every 1000 ms, so the button label counts
        // down through whole seconds, from about 59s.
        return new CheckCodeCountDown(60*1000L, 1000);
    }

    /**
     * 验证码按钮倒计时
     */
    protected class CheckCodeCountDown extends CountDownTimer {
        public CheckCodeCountDown (long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Runs once the full minute has passed. It restores the button so a new code can be
         * requested.
         */
        @Override
        public void onFinish() {
            ((SetPayPwActivity) getView()).set_pay_pw_checkcode_btn.setText("重新获取");
            ((SetPayPwActivity) getView()).set_pay_pw_checkcode_btn.setClickable(true);

        }

        /**
         * The button is made unclickable on every tick. Integer division drops the remainder, so
         * 45300 ms remaining shows as "45s".
         */
        @Override
        public void onTick(long millisUntilFinished) {
            ((SetPayPwActivity) getView()).set_pay_pw_checkcode_btn.setClickable(false);
            ((SetPayPwActivity) getView()).set_pay_pw_checkcode_btn.setText(millisUntilFinished / 1000+"s");

        }
    }
}
