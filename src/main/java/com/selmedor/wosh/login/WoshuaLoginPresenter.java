/*
 * Presenter for the Woshua login fragment that sends the login request and acts on its reply. The
 * endpoint depends on the channel read from App when the presenter is created; the password and
 * device id are encrypted, the username is sent as typed. Replies arrive on a ResponseSubscriber:
 * errors become a URL-decoded toast, and a reply with status "0" saves the session to shared
 * preferences, sets a result on the host activity and finishes it. Every outcome closes the
 * progress dialog the fragment opened.
 */
package com.selmedor.wosh.login;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Toast;

import com.selmedor.wosh.app.App;
import com.selmedor.wosh.model.LoginModel;
import com.selmedor.wosh.model.bean.Account;
import com.selmedor.wosh.model.subscriber.ResponseSubscriber;
import com.selmedor.wosh.model.txSubject.ObjectBus;
import com.selmedor.wosh.util.CommonUtil;
import com.selmedor.wosh.util.CryptoUtils;
import com.selmedor.wosh.util.DeviceInfoUtil;
import com.jude.beam.expansion.BeamBasePresenter;
import com.jude.utils.JUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import javax.crypto.IllegalBlockSizeException;

public class WoshuaLoginPresenter extends BeamBasePresenter<WoshuaLoginFragment> {
    /**
     * Set in initFragment from App's channel; login needs it non-null, as it calls equals on it.
     */
    String userType;


    /**
     * Returns an empty string, never null, when CryptoUtils.encrypt throws. The login request then
     * goes out with that empty value.
     */
    protected String encrypt(String plainText) {
        String encrypted = "";
        try {
            encrypted = CryptoUtils.encrypt(plainText);
        }catch (IllegalBlockSizeException e1){
            e1.printStackTrace();
        }catch (Exception e2){
            e2.printStackTrace();
        }
        return encrypted;
    }

    @Override
    protected void onCreate(WoshuaLoginFragment view, Bundle savedState) {
        // initFragment still calls super.onCreate first, so the base presenter is set up before
        // userType is read.
        initFragment(view, savedState);
    }

    protected void initFragment(WoshuaLoginFragment view, Bundle savedState) {
        super.onCreate(view, savedState);
        //先从app里获取userType
        userType = App.getInstance().channel;
    }


    protected void login(String username, String password) {
        getView().showProgress("请稍后...");
        String androidId = DeviceInfoUtil.getDeviceId(getView().getContext().getApplicationContext());
        // A channel of exactly "wosh" selects login/woshLogin; any other value, including a
        // different letter case, selects login/mrdLogin.
        String method = userType.equals("wosh")?"login/woshLogin":"login/mrdLogin";
        LoginModel.obtain().loginWithCode(method,username,encrypt(password),encrypt(androidId))
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onNext(Object account) {
                        handleLoginResult((Account)account);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // errorMessage is a field inherited from ResponseSubscriber and is read as
                        // URL-encoded UTF-8, so "a%20b" shows as "a b"; if decoding throws, the
                        // raw text is kept.
                        super.onError(e);
                        try {
                            errorMessage = URLDecoder.decode(errorMessage, "UTF-8");
                        } catch (UnsupportedEncodingException e1) {
                            e1.printStackTrace();
                        }
                        Toast.makeText(getView().getContext(), errorMessage, Toast.LENGTH_LONG).show();
                        getView().dismissProgress();
                    }

                    // Dismisses progress before branching so the dialog closes on every outcome.
                    public void handleLoginResult(Account actualAccount){
                        getView().dismissProgress();
                        // A null account counts as a failed login, a status other than "0" shows
                        // the server's URL-decoded message, and only status "0" stores sessionid,
                        // userName and timeStamp, then sets the result and finishes the activity.
                        if(actualAccount == null){
                            Toast.makeText(getView().getContext(),"登陆失败,请重试",Toast.LENGTH_LONG).show();
                        }else if(!actualAccount.getStatus().equals("0")){
                            Toast.makeText(getView().getContext(), CommonUtil.urlDecode(actualAccount.getMsg()),Toast.LENGTH_LONG).show();//解码
                        }else{
                            Toast.makeText(getView().getContext(), "登录成功",Toast.LENGTH_LONG).show();
                            // Posts the account held by LoginModel, not the parsed reply, to
                            // ObjectBus; commit writes the preferences synchronously before the
                            // activity finishes.
                            ObjectBus.post(LoginModel.obtain().getAccount());
                            SharedPreferences cfg = JUtils.getSharedPreference();
                            cfg.edit().putString("sessionid", actualAccount.getContent().getSessionId())
                                    .putString("userName",username)
                                    .putLong("timeStamp", actualAccount.getContent().getLoginTime())
                                    .commit();
                            //登陆成功退出登陆界面
                            getView().getActivity().setResult(51716);
                            getView().getActivity().finish();

                        }
                    }
                });
    }


}
