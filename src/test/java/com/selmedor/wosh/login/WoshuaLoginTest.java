/*
 * Drives WoshuaLoginFragment, the second login page on LoginNewActivity, reached through
 * UserLoginTest.page. A successful login finishes the screen with result 51716 and writes
 * sessionid, userName and timeStamp into the shared preferences. The tests compare those with
 * LoginModel's account and with the stub server's table of partner sessions.
 */
package com.selmedor.wosh.login;

import static com.selmedor.wosh.login.UserLoginTest.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;

import com.jude.utils.JUtils;
import com.selmedor.wosh.AppTestCase;
import com.selmedor.wosh.model.LoginModel;
import com.selmedor.wosh.model.bean.Account;

import org.junit.Test;

public class WoshuaLoginTest extends AppTestCase {

    /** Job: a Woshua user logs in (the password goes out encrypted); the session is kept in the prefs. */
    @Test
    public void woshuaUserLogsIn() {
        LoginNewActivity activity = start(LoginNewActivity.class);
        WoshuaLoginFragment page = page(activity, WoshuaLoginFragment.class);
        page.login_username_et.setText("woshua01");
        page.login_pw_et.setText("123456");
        page.login_btn.performClick();
        waitFor("the login screen to close", activity::isFinishing);

        assertEquals("登录成功", lastToast());
        // This is the result code the screen sets on a successful login from this page.
        assertEquals(51716, shadowOf(activity).getResultCode());
        Account.Content content = LoginModel.obtain().getAccount().getContent();
        assertEquals(1, content.getUserSource());
        SharedPreferences prefs = JUtils.getSharedPreference();
        // The stored session id must be one the stub server issued to this same user.
        assertEquals("woshua01", server.accounts.woshuaSessions.get(prefs.getString("sessionid", null)));
        assertEquals(content.getSessionId(), prefs.getString("sessionid", null));
        assertEquals("woshua01", prefs.getString("userName", null));
        assertEquals(content.getLoginTime(), prefs.getLong("timeStamp", 0));
    }

    @Test
    public void bothFieldsRequiredAndWrongPasswordShown() {
        LoginNewActivity activity = start(LoginNewActivity.class);
        WoshuaLoginFragment page = page(activity, WoshuaLoginFragment.class);
        // Empty fields are caught on the device: both errors are set and no progress dialog
        // appears.
        page.login_btn.performClick();
        assertEquals("喔刷账号不能为空", page.login_username_et.getError().toString());
        assertEquals("喔刷密码不能为空", page.login_pw_et.getError().toString());
        assertNull(page.progressDialog);

        page.login_username_et.setText("woshua01");
        page.login_pw_et.setText("111111");
        page.login_btn.performClick();
        waitFor("the answer", () -> "喔刷账号或密码错误".equals(lastToast()));
        assertFalse(activity.isFinishing());
        // A refused login writes no session id into the preferences.
        assertNull(JUtils.getSharedPreference().getString("sessionid", null));
    }
}
