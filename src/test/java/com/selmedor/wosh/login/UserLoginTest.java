/*
 * Drives the phone-and-password login page of LoginNewActivity through its views and checks what a
 * login leaves behind. That covers the toast, the account held by LoginModel, the session recorded
 * by the stub server, the serialized Account file, the object posted on ObjectBus and the refilled
 * fields. Each test starts the screen, finds UserLoginFragment with page, fills the fields and
 * clicks the button. It then waits until the screen finishes or a toast appears, because the
 * request completes asynchronously. WoshuaLoginTest imports page statically to reach the other
 * login fragment on the same screen.
 */
package com.selmedor.wosh.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.jude.utils.JFileManager;
import com.jude.utils.JUtils;
import com.selmedor.wosh.AppTestCase;
import com.selmedor.wosh.config.Dir;
import com.selmedor.wosh.model.LoginModel;
import com.selmedor.wosh.model.bean.Account;
import com.selmedor.wosh.model.txSubject.ObjectBus;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class UserLoginTest extends AppTestCase {

    /** Job: a merchant logs in; the account is kept, posted, and the fields are refilled next time. */
    @Test
    public void merchantLogsInAndIsRemembered() {
        // Collects every object posted on ObjectBus during the login, so the test can later check
        // that LoginModel's Account was among them.
        List<Object> posted = new ArrayList<>();
        // Subscribed before the click so no post made while the login runs is missed.
        Subscription bus = ObjectBus.subscribe(new rx.Subscriber<Object>() {
            public void onCompleted() {}
            public void onError(Throwable e) {}
            public void onNext(Object o) { posted.add(o); }
        });
        LoginNewActivity activity = start(LoginNewActivity.class);
        UserLoginFragment page = page(activity, UserLoginFragment.class);
        page.login_username_et.setText("13800000001");
        page.login_pw_et.setText("123456");
        // Ticking the remember box is what makes the second screen below refill both fields;
        // withoutRememberThePasswordIsNotKept covers the unticked case.
        page.login_checkbox.setChecked(true);
        page.login_btn.performClick();
        // The screen finishing is the sign that the asynchronous login succeeded.
        waitFor("the login screen to close", activity::isFinishing);
        // Unsubscribed before the assertions, so nothing posted afterwards reaches the list.
        ObjectBus.unsubscribe(bus);

        assertEquals("登录成功", lastToast());
        Account account = LoginModel.obtain().getAccount();
        Account.Content content = account.getContent();
        assertEquals(Long.valueOf(1001), content.getMerchantId());
        assertEquals("13800000001", content.getMerchantName());
        assertEquals("WS1001", content.getMerchantCode());
        assertEquals(Long.valueOf(256800), content.getBalance());
        assertEquals(0, content.getUserSource());
        assertTrue(content.getLoginTime() > 0);
        // The stub server maps the certificate the app stored back to merchant id "1001", tying
        // the stored certificate to the one the server issued.
        assertEquals("1001", server.sessions.get(content.getLoginCertificate()));
        // The account is also written to the object folder under the name "Account".
        assertNotNull(JFileManager.getInstance().getFolder(Dir.object).readObjectFromFile("Account"));
        assertTrue(posted.contains(account));

        // A fresh screen reads back the remembered phone and password.
        UserLoginFragment again = page(start(LoginNewActivity.class), UserLoginFragment.class);
        assertEquals("13800000001", again.login_username_et.getText().toString());
        assertEquals("123456", again.login_pw_et.getText().toString());
    }

    @Test
    public void withoutRememberThePasswordIsNotKept() {
        LoginNewActivity activity = start(LoginNewActivity.class);
        UserLoginFragment page = page(activity, UserLoginFragment.class);
        page.login_username_et.setText("13800000001");
        page.login_pw_et.setText("123456");
        page.login_btn.performClick();
        waitFor("the login screen to close", activity::isFinishing);
        // With the box unticked, "savepw" reads as empty; an absent key passes too, since "" is
        // the default.
        assertEquals("", JUtils.getSharedPreference().getString("savepw", ""));
    }

    @Test
    public void fieldsAreCheckedBeforeAnyCall() {
        UserLoginFragment page = page(start(LoginNewActivity.class), UserLoginFragment.class);
        // With both fields empty, each field gets an error.
        page.login_btn.performClick();
        assertNotNull(page.login_username_et.getError());
        assertNotNull(page.login_pw_et.getError());

        // Seven digits is too short for a phone number, so only the phone field carries the format
        // error while the password passes.
        page.login_username_et.setText("1380000");
        page.login_pw_et.setText("123456");
        page.login_btn.performClick();
        assertEquals("手机号码格式不正确", page.login_username_et.getError().toString());
        assertNull(page.login_pw_et.getError());
        // No progress dialog was ever created, showing that validation stops before any server
        // call.
        assertNull(page.progressDialog);
    }

    @Test
    public void wrongPasswordShowsTheServerMessage() {
        LoginNewActivity activity = start(LoginNewActivity.class);
        UserLoginFragment page = page(activity, UserLoginFragment.class);
        page.login_username_et.setText("13800000001");
        page.login_pw_et.setText("654321");
        page.login_btn.performClick();
        // The server's message for a wrong password is shown as a toast; the screen stays open and
        // nobody is logged in.
        waitFor("the answer", () -> "手机号或密码错误".equals(lastToast()));
        assertFalse(activity.isFinishing());
        assertFalse(LoginModel.obtain().isLoggedIn());
    }

    @Test
    public void registerLinkOnlyTellsItIsUnderMaintenance() {
        page(start(LoginNewActivity.class), UserLoginFragment.class).login_register_tv.performClick();
        assertEquals("注册功能正在维护中...", lastToast());
        // nextStarted is null here, so the register link started no screen.
        assertNull(nextStarted());
    }

    /** The page fragment of that type the login screen holds. */
    static <T> T page(LoginNewActivity activity, Class<T> type) {
        // Scans the fragments the support manager holds and returns the first of the requested
        // type; the AssertionError makes a missing page fail with its type name.
        for (Object f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
