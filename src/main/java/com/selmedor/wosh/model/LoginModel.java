/*
 * Holds the logged-in account and wraps the login, registration, verification-code and password
 * requests. The account lives in accountSubject, a BehaviorSubject whose latest value is the
 * current account. cacheAccount pushes into it and mirrors the value into App.account. saveAccount
 * writes it to the "Account" file under Dir.object, or deletes that file for null. On app start
 * the saved account is read back, and successful logins save and cache the account while a
 * successful logout clears both.
 */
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
        // Restores the account persisted by saveAccount, so isLoggedIn can be true after a
        // restart.
        cacheAccount((Account) com.jude.utils.JFileManager.getInstance().getFolder(Dir.object).readObjectFromFile("Account"));
    }


    public static LoginModel obtain() {
        return getInstance(LoginModel.class);
    }

    public Observable<BaseBean> register(String phone, String password, String verifyCode) {
        return request(ApiClient.getInstance().getApi()
                .register(phone, password, verifyCode));
    }

    public Observable<BaseBean> modifyLoginPassword(String merchantId, String oldPassword, String newPassword, String confirmPassword) {
        return request(ApiClient.getInstance().getApi()
                .resetPassword(merchantId, oldPassword, newPassword, confirmPassword));
    }

    public Observable<Account> loginWithPassword(String phone, String password, String deviceId) {
        // Using prepare instead of request lets the doOnNext side effect be inserted before
        // SchedulerTransformer is applied.
        return prepare(ApiClient.getInstance().getApi()
                .login(phone, password, deviceId))
                .doOnNext(new Action1<Account>() {
                    @Override
                    public void call(Account account) {
                        // Only status "0" saves and caches the account. Any other status is still
                        // passed to the subscriber unchanged.
                        if (account.getStatus().equals("0")) {
                            saveAccount(account);
                            cacheAccount(account);
                        }
                    }
                })
                .compose(new SchedulerTransformer<Account>());
    }

    public Observable<BaseBean> setPayPassword(String merchantId, String verifyCode, String payPassword, String confirmPayPassword) {
        return request(ApiClient.getInstance().getApi()
                .changePassword(merchantId, verifyCode, payPassword, confirmPayPassword));
    }


    public Observable<Account> loginWithCode(String path, String userName, String password, String deviceId) {
        return prepare(
                ApiClient.getInstance().getApiWithTimeout(60 * 1000)
                        .loginWithCode(path, userName, password, deviceId))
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


    public Observable<BaseBean> sendLoginCode(String phone) {
        // The three send-code methods differ only in the type string given to sendCode: "1" here,
        // "0" in sendVerifyCode and "2" in sendRegisterCode.
        return request(ApiClient.getInstance().getApi()
                .sendCode(phone, "1"));
    }

    public Observable<BaseBean> sendVerifyCode(String phone) {
        return request(ApiClient.getInstance().getApi()
                .sendCode(phone, "0"));
    }


    public Observable<BaseBean> sendRegisterCode(String phone) {
        return request(ApiClient.getInstance().getApi()
                .sendCode(phone, "2"));
    }

    public Observable<BaseBean> logout(String merchantName) {
        return prepare(ApiClient.getInstance().getApi()
                .logout(merchantName))
                .doOnNext(new Action1<BaseBean>() {
                    @Override
                    public void call(BaseBean logoutBean) {
                        // On success both the file and the subject are cleared, so isLoggedIn
                        // becomes false.
                        if (logoutBean.getStatus().equals("0")) {
                            saveAccount(null);
                            cacheAccount(null);
                        }
                    }
                })
                .compose(new SchedulerTransformer<BaseBean>());

    }

    /**
     * Passing null deletes the file instead of writing null.
     */
    void saveAccount(Account account) {
        if (account == null)
            com.jude.utils.JFileManager.getInstance().getFolder(Dir.object).deleteChild("Account");
        else
            com.jude.utils.JFileManager.getInstance().getFolder(Dir.object).writeObjectToFile(account, "Account");
    }

    /*****
     * 修改支付密码
     *******************/
    public Observable<BaseBean> modifyPayPassword(String merchantId,String oldPayPassword, String newPayPassword, String confirmPayPassword) {
        return request(ApiClient.getInstance().getApi()
                .bindPhone(merchantId,oldPayPassword,newPayPassword,confirmPayPassword));

    }

    public Observable<BaseBean> resetForgottenPassword(String mobile,String verifyCode, String newPassword, String confirmPassword) {
        return request(ApiClient.getInstance().getApi()
                .verifyCode(mobile,verifyCode,newPassword,confirmPassword));

    }

    public void updateAvatar(String avatarUrl){
        // Does nothing when no account is held.
        if(!isLoggedIn() || getAccount()==null){
            return;
        }
        // Changes the cached Account in place and persists it, but accountSubject does not emit
        // again, so observers see the new avatar only by reading getAccount.
        getAccount().getContent().setImg(avatarUrl);
        saveAccount(getAccount());
    }



    /**
     * **************************************************************
     * <p>
     * 本地缓存
     */

    public rx.subjects.BehaviorSubject<Account> accountSubject = rx.subjects.BehaviorSubject.create();

    public boolean isLoggedIn() {
        // Login state is taken only from the subject's current value; there is no separate flag.
        return getAccount() != null;
    }

    void cacheAccount(Account account) {
        // Emits to observers before updating App.account, and null clears both.
        accountSubject.onNext(account);
        if (account != null) {
            App.getInstance().account = account;
        } else {
            App.getInstance().account = null;
        }
    }


    public Account getAccount() {
        // Returns null before any cacheAccount call or after logout.
        return accountSubject.getValue();
    }


}
