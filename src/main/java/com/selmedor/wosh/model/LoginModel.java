package com.selmedor.wosh.model;

import android.content.Context;

import com.selmedor.wosh.app.App;
import com.selmedor.wosh.config.Dir;
import com.selmedor.wosh.model.net.ApiClient;
import com.selmedor.wosh.model.net.SchedulerTransformer;
import com.selmedor.wosh.model.bean.Account;
import com.selmedor.wosh.model.bean.BaseBean;

import rx.Observable;
import rx.functions.Action1;

public class LoginModel extends BaseModel {


    @Override
    protected void onAppCreateOnBackThread(Context context) {
        super.onAppCreateOnBackThread(context);
        cacheAccount((Account) com.jude.utils.JFileManager.getInstance().getFolder(Dir.object).readObjectFromFile("Account"));
    }


    public static LoginModel obtain() {
        return getInstance(LoginModel.class);
    }

    public Observable<BaseBean> register(String phone, String password, String verifyCode) {
        return request(ApiClient.getInstance().getApi()
                .register(phone, password, verifyCode));
    }

    public Observable<BaseBean> resetPassword(String phone, String password, String verifyCode, String repeatPassword) {
        return request(ApiClient.getInstance().getApi()
                .resetPassword(phone, password, verifyCode, repeatPassword));
    }

    public Observable<Account> loginWithPassword(String phone, String password, String deviceId) {
        return prepare(ApiClient.getInstance().getApi()
                .login(phone, password, deviceId))
                .doOnNext(new Action1<Account>() {
                    @Override
                    public void call(Account account) {
                        if (account.getStatus().equals("0")) {
                            saveAccount(account);
                            cacheAccount(account);
                        }
                    }
                })
                .compose(new SchedulerTransformer<Account>());
    }

    public Observable<BaseBean> changePassword(String account, String newPassword, String repeatPassword, String verifyCode) {
        return request(ApiClient.getInstance().getApi()
                .changePassword(account, newPassword, repeatPassword, verifyCode));
    }


    public Observable<Account> loginWithCode(String name, String password, String deviceId, String signUpUrl) {
        return prepare(
                ApiClient.getInstance().getApiWithTimeout(60 * 1000)
                        .loginWithCode(name, password, deviceId, signUpUrl))
                .doOnNext(new Action1<Account>() {
                    @Override
                    public void call(Account account) {
                        if (account.getStatus().equals("0")) {
                            saveAccount(account);
                            cacheAccount(account);
                        }
                    }
                }).compose(new SchedulerTransformer<Account>());
    }


    public Observable<BaseBean> sendLoginCode(String account) {
        // The second argument of sendCode picks the code kind: "1" here for login, "0" for verify,
        // "2" for register.
        return request(ApiClient.getInstance().getApi()
                .sendCode(account, "1"));
    }

    public Observable<BaseBean> sendVerifyCode(String phone) {
        return request(ApiClient.getInstance().getApi()
                .sendCode(phone, "0"));
    }


    public Observable<BaseBean> sendRegisterCode(String phone) {
        return request(ApiClient.getInstance().getApi()
                .sendCode(phone, "2"));
    }

    public Observable<BaseBean> logout(String s) {
        return prepare(ApiClient.getInstance().getApi()
                .logout(s))
                .doOnNext(new Action1<BaseBean>() {
                    @Override
                    public void call(BaseBean logoutBean) {
                        if (logoutBean.getStatus().equals("0")) {
                            saveAccount(null);
                            cacheAccount(null);
                        }
                    }
                })
                .compose(new SchedulerTransformer<BaseBean>());

    }

    /**
     * Called with null on logout and with an account after login or an avatar change.
     */
    void saveAccount(Account account) {
        if (account == null)
            com.jude.utils.JFileManager.getInstance().getFolder(Dir.object).deleteChild("Account");
        else
            com.jude.utils.JFileManager.getInstance().getFolder(Dir.object).writeObjectToFile(account, "Account");
    }

    /*****
     * 绑定手机
     *******************/
    public Observable<BaseBean> bindPhone(String mobile,String verifyCode, String openId, String unionId) {
        return request(ApiClient.getInstance().getApi()
                .bindPhone(mobile,verifyCode,openId,unionId));

    }

    public Observable<BaseBean> verifyCode(String mobile,String verifyCode, String type, String clientId) {
        return request(ApiClient.getInstance().getApi()
                .verifyCode(mobile,verifyCode,type,clientId));

    }

    public void updateAvatar(String avatarUrl){
        // No-op when no account is cached. The change is saved but not pushed to accountSubject,
        // so its subscribers get no new value.
        if(!isLoggedIn() || getAccount()==null){
            return;
        }
        getAccount().getContent().setImg(avatarUrl);
        saveAccount(getAccount());
    }



    /**
     * **************************************************************
     * <p>
     * 本地缓存
     */

    public rx.subjects.BehaviorSubject<Account> accountSubject = rx.subjects.BehaviorSubject.create();

    /**
     * True exactly when getAccount() is non-null.
     */
    public boolean isLoggedIn() {
        return getAccount() != null;
    }

    /**
     * Both branches assign the argument, so App.account always matches the last value pushed to
     * accountSubject.
     */
    void cacheAccount(Account account) {
        accountSubject.onNext(account);
        if (account != null) {
            App.getInstance().account = account;
        } else {
            App.getInstance().account = null;
        }
    }


    public Account getAccount() {
        return accountSubject.getValue();
    }


}
