/*
 * Carries out the pay-password change for ModifyPayPwActivity, which it reaches by casting
 * getView(). submitNewPassword opens the activity's progress dialog, builds the request with the
 * logged-in merchant id, and subscribes to the result. On status "0" it shows a success toast and
 * closes the screen. Otherwise it toasts the URL-decoded server message. Errors also produce a
 * toast, and every path that reaches the response or error handler dismisses the dialog.
 * loadBackground sets the activity's background image from a decoded drawable.
 */
package com.selmedor.wosh.mine;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.selmedor.wosh.R;
import com.selmedor.wosh.model.LoginModel;
import com.selmedor.wosh.model.subscriber.ResponseSubscriber;
import com.selmedor.wosh.model.bean.BaseBean;
import com.selmedor.wosh.util.CommonUtil;
import com.selmedor.wosh.util.CryptoUtils;
import com.jude.beam.expansion.BeamBasePresenter;

import javax.crypto.IllegalBlockSizeException;

public class ModifyPayPwActivityPresenter extends BeamBasePresenter {

    protected String encryptParam(String param) {
        // Any exception from CryptoUtils.encrypt is printed, and this starting empty string is
        // returned in place of ciphertext.
        String encryptedStr = "";
        try {
            encryptedStr = CryptoUtils.encrypt(param);
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encryptedStr;
    }

    protected void loadBackground() {
        ((ModifyPayPwActivity) getView()).img_bg.setImageBitmap(CommonUtil.decodeRawResource(((ModifyPayPwActivity) getView()).getApplicationContext(), R.drawable.login_bg));
    }

    protected void handleCreate(ModifyPayPwActivity view, Bundle savedState) {
        // Hands the attach call to BeamBasePresenter's onCreate; the onCreate override at the end
        // of the class delegates here after casting the view.
        super.onCreate(view, savedState);
    }

    protected void submitNewPassword(String oldpw, String newpw, String confirmpw) {
        ((ModifyPayPwActivity) getView()).showLoading("请稍后...");
        // Concatenation yields the merchant id as a String. The chain requires an account already
        // held by LoginModel.
        String merchantId = LoginModel.obtain().getAccount().getContent().getMerchantId() + "";
        // The pay change goes through LoginModel.modifyPayPassword, with the three passwords
        // encrypted separately.
        LoginModel.obtain().modifyPayPassword(merchantId, encryptParam(oldpw),
                encryptParam(newpw),
                encryptParam(confirmpw))
                .subscribe(new ResponseSubscriber() {
                    public void handleResponse(BaseBean bean) {
                        ((ModifyPayPwActivity) getView()).hideLoading();
                        // Only status "0" counts as success and finishes the activity; every other
                        // status toasts the decoded msg and leaves the form open.
                        if (bean.getStatus().equals("0")) {
                            Toast.makeText((Context) getView(),
                                    "修改支付密码成功.",
                                    Toast.LENGTH_LONG).show();
                            ((ModifyPayPwActivity) getView()).finish();
                        } else {
                            Toast.makeText((Context) getView(),
                                    CommonUtil.urlDecode(bean.getMsg()),
                                    Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // errorMessage is read after super.onError has run. The dialog is closed last.
                        Toast.makeText((Context) getView(),
                                CommonUtil.urlDecode(errorMessage),
                                Toast.LENGTH_LONG).show();
                        ((ModifyPayPwActivity) getView()).hideLoading();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(Object o) {
                        // The emitted item is cast to BaseBean, so an item of any other type
                        // throws ClassCastException here.
                        handleResponse((BaseBean) o);
                    }
                });
    }

    @Override
    protected void onCreate(Object view, Bundle savedState) {
        // The cast fails for any view that is not a ModifyPayPwActivity.
        handleCreate((ModifyPayPwActivity) view, savedState);
    }
}
