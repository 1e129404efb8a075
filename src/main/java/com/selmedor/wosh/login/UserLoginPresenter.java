/*
 * Performs password login for UserLoginFragment and keeps the remember-password settings in
 * JUtils' shared preferences. login shows the fragment's progress dialog, encrypts both the
 * password and the device id, and calls LoginModel. On status "0" it publishes the account on
 * ObjectBus, clears stored session values, saves the credentials and finishes the host activity.
 * The flag written by saveRememberPw decides whether saveCredentials keeps the password, and the
 * three getters read these values back when the form opens.
 */
package com.selmedor.wosh.login;

import android.widget.Toast;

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

public class UserLoginPresenter extends BeamBasePresenter<UserLoginFragment> {

    /**
     * 加密方法
     * @param password
     * @return
     */
    protected String encrypt(String password){
        // Stays empty if encryption throws, so the caller receives "" rather than an exception.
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

    protected void login(final String username, final String password){


        getView().showProgress("请稍后...");

        // The device id is read through the application context and encrypted the same way as the
        // password before it is sent.
        String deviceId = DeviceInfoUtil.getDeviceId(getView().getContext().getApplicationContext());
        LoginModel.obtain().loginWithPassword(username, encrypt(password), encrypt(deviceId)  )
                .subscribe(new ResponseSubscriber(){
                    public void handleLogin(Account account){
                        // The dialog is dismissed first, so every branch, including a null
                        // account, closes it.
                        getView().dismissProgress();
                        if(account == null)
                            Toast.makeText(getView().getContext(), "登陆失败,请重试", Toast.LENGTH_LONG).show();
                        else if(account.getStatus().equals("0")){
                            Toast.makeText(getView().getContext(), "登录成功", Toast.LENGTH_LONG).show();
                            //发布登录成功的账户, 清除喔刷登录的sessionid
                            ObjectBus.post(LoginModel.obtain().getAccount());
                            // Clears the stored session id, user name and timestamp. commit writes
                            // synchronously, before the activity finishes.
                            JUtils.getSharedPreference().edit().putString("sessionid", null).putString("userName", null).putLong("timeStamp", 0l).commit();

                            // Stores the plain password passed into login, not the encrypted one,
                            // so the form can refill it next time.
                            saveCredentials(username, password);
                            getView().getActivity().finish();
                        }else
                            Toast.makeText(getView().getContext(), CommonUtil.urlDecode(account.getMsg()), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        super.onError(e);
                        try {
                            // The inherited errorMessage is URL-decoded in place, and left
                            // unchanged if UTF-8 decoding throws.
                            errorMessage = URLDecoder.decode(errorMessage, "UTF-8");
                        } catch (UnsupportedEncodingException e1) {
                            e1.printStackTrace();
                        }
                        Toast.makeText(getView().getContext(), errorMessage, Toast.LENGTH_LONG).show();
                        getView().dismissProgress();
                    }

                    @Override
                    public void onNext(Object o) {
                        handleLogin((Account) o);
                    }

                });


    }

    protected void saveCredentials(String username, String password){
        // The username is saved after every successful login, whatever the remember flag says.
        JUtils.getSharedPreference().edit().putString("saveuser",username).commit();
        // the password is kept only for remember-password, which fills it in next time
        JUtils.getSharedPreference().edit().putString("savepw",isRememberPw() ? password : "").commit();
    }

    protected void saveRememberPw(boolean isRemember){
        JUtils.getSharedPreference().edit().putBoolean("rememberPw",isRemember).commit();
    }

    protected String getSavedUser(){
        return JUtils.getSharedPreference().getString("saveuser", "");
    }

    protected String getSavedPassword(){
        return JUtils.getSharedPreference().getString("savepw", "");
    }

    protected boolean isRememberPw(){
        // Defaults to false, so the form starts empty until the checkbox has been ticked once.
        return JUtils.getSharedPreference().getBoolean("rememberPw", false);
    }
}
