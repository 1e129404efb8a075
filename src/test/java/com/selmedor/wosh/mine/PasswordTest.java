/*
 * Drives the password screens against the stub server and checks both what they show and what the
 * server stores. merchant reads a merchant's JSON record from the stub, so the tests can see the
 * stored login and pay passwords after each request. Tests that change a password put the old
 * value back in a finally block, because other tests log in with it or type it as the old pay
 * password. Each flow waits for a toast, since every answer from the server ends with one.
 */
package com.selmedor.wosh.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.selmedor.wosh.AppTestCase;

import org.junit.Test;

/** The password screens, each started by its intent, and the settings entry that leads to none. */
public class PasswordTest extends AppTestCase {

    /**
     * Returns the stub's live record: reads show the changes made by the screens, and writes
     * change what the server checks next.
     */
    private static JsonObject merchant(String id) {
        return server.accounts.merchants.get(id);
    }

    @Test
    public void changingTheLoginPasswordFromSettingsIsUnderMaintenance() throws Exception {
        login("13800000001", "123456");
        // Only the settings entry is under maintenance; the tests below start
        // ModifyLoginPwActivity directly.
        start(SettingActivity.class).setting_modify_login_pw.performClick();
        assertEquals("修改登录密码功能正在维护中...", lastToast());
    }

    @Test
    public void theLoginPasswordFormNeedsAllThreeFields() throws Exception {
        login("13800000001", "123456");
        ModifyLoginPwActivity screen = start(ModifyLoginPwActivity.class);
        // An empty form fails on the client: each of the three fields gets its own error and no
        // toast appears.
        screen.modify_pw_btn.performClick();
        assertEquals("请输入旧密码", String.valueOf(screen.modify_pw_old_pw_et.getError()));
        assertEquals("请输入新密码", String.valueOf(screen.modify_pw_new_pw_et.getError()));
        assertEquals("请输入确认密码", String.valueOf(screen.modify_pw_confirm_pw_et.getError()));
        assertNull(lastToast());
    }

    /**
     * The new and confirm fields get the same value, so only the old password decides the server's
     * answer. The method returns once any toast has come.
     */
    private ModifyLoginPwActivity changeLoginPassword(String old) {
        ModifyLoginPwActivity screen = start(ModifyLoginPwActivity.class);
        screen.modify_pw_old_pw_et.setText(old);
        screen.modify_pw_new_pw_et.setText("abc789");
        screen.modify_pw_confirm_pw_et.setText("abc789");
        screen.modify_pw_btn.performClick();
        waitFor("answer", () -> lastToast() != null);
        return screen;
    }

    @Test
    public void changesTheLoginPasswordWhenTheOldOneIsRight() throws Exception {
        login("13800000002", "123456");
        try {
            // On success the screen finishes and the stub stores the new password; finally puts
            // back 123456 for later logins.
            assertTrue(changeLoginPassword("123456").isFinishing());
            assertEquals("修改登录密码成功.", lastToast());
            assertEquals("abc789", merchant("1002").get("password").getAsString());
        } finally {
            merchant("1002").addProperty("password", "123456");
        }
    }

    @Test
    public void aWrongOldLoginPasswordShowsTheServersMessage() throws Exception {
        login("13800000001", "123456");
        // A wrong old password keeps the screen open, shows the server's text and leaves the
        // stored password untouched.
        assertFalse(changeLoginPassword("111111").isFinishing());
        assertEquals("原登录密码错误", lastToast());
        assertEquals("123456", merchant("1001").get("password").getAsString());
    }

    @Test
    public void changesThePayPasswordWhenTheOldOneIsRight() throws Exception {
        login("13800000001", "123456");
        ModifyPayPwActivity screen = start(ModifyPayPwActivity.class);
        // 654321 is the pay password stored for merchant 1001, the value that finally puts back.
        screen.modify_pw_old_pw_et.setText("654321");
        screen.modify_pw_new_pw_et.setText("112233");
        screen.modify_pw_confirm_pw_et.setText("112233");
        try {
            screen.modify_pw_btn.performClick();
            waitFor("answer", () -> lastToast() != null);
            assertEquals("修改支付密码成功.", lastToast());
            assertTrue(screen.isFinishing());
            assertEquals("112233", merchant("1001").get("payPassword").getAsString());
        } finally {
            merchant("1001").addProperty("payPassword", "654321");
        }
    }

    /**
     * Requests a code and reads the code the stub recorded for the phone. It then commits with
     * that code, or with a value sure to differ from it: "000000", or "111111" when the real code
     * is "000000".
     */
    private SetPayPwActivity setPayPassword(boolean rightCode) {
        SetPayPwActivity screen = start(SetPayPwActivity.class);
        assertEquals("13800000001", screen.set_pay_pw_moblie_tv.getText().toString());
        screen.set_pay_pw_checkcode_btn.performClick();
        waitFor("code sent", () -> "验证码发送成功.".equals(lastToast()));
        String code = server.smsCodes.get("13800000001").code;
        screen.set_pay_pw_checkcode_et.setText(rightCode ? code : "000000".equals(code) ? "111111" : "000000");
        screen.set_pay_pw_et.setText("246810");
        screen.set_pay_confirm_pw_et.setText("246810");
        screen.set_pay_commit_btn.performClick();
        // The code toast stays the last toast until the commit answers, so any other toast marks
        // the answer.
        waitFor("answer", () -> !"验证码发送成功.".equals(lastToast()));
        return screen;
    }

    @Test
    public void setsThePayPasswordWithTheCodeSentToThePhone() throws Exception {
        login("13800000001", "123456");
        try {
            SetPayPwActivity screen = setPayPassword(true);
            assertEquals("设置支付密码成功.", lastToast());
            assertTrue(screen.isFinishing());
            assertEquals("246810", merchant("1001").get("payPassword").getAsString());
        } finally {
            merchant("1001").addProperty("payPassword", "654321");
        }
    }

    @Test
    public void aWrongCodeShowsTheServersMessage() throws Exception {
        login("13800000001", "123456");
        SetPayPwActivity screen = setPayPassword(false);
        assertEquals("验证码错误", lastToast());
        assertFalse(screen.isFinishing());
        assertEquals("654321", merchant("1001").get("payPassword").getAsString());
    }

    @Test
    public void theCodeButtonCountsDownSixtySeconds() throws Exception {
        login("13800000001", "123456");
        SetPayPwActivity screen = start(SetPayPwActivity.class);
        screen.set_pay_pw_checkcode_btn.performClick();
        waitFor("code sent", () -> "验证码发送成功.".equals(lastToast()));
        // One second after the code is sent, the button reads "59s" and cannot be clicked. Sixty
        // seconds later it reads its retry text and can be clicked again.
        idleFor(1000);
        assertEquals("59s", screen.set_pay_pw_checkcode_btn.getText().toString());
        assertFalse(screen.set_pay_pw_checkcode_btn.isClickable());
        idleFor(60000);
        assertEquals("重新获取", screen.set_pay_pw_checkcode_btn.getText().toString());
        assertTrue(screen.set_pay_pw_checkcode_btn.isClickable());
    }
}
