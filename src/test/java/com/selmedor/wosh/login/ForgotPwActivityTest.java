/*
 * Tests ForgotPwActivity, the password reset screen, against the stub server. It covers requesting
 * a code, the 60 s countdown on the code button, a reset with the code the server recorded in
 * smsCodes, and the server's messages for a wrong or expired code. Codes are read from the server
 * rather than typed as fixed values, so the tests follow whatever code it drew.
 */
package com.selmedor.wosh.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.selmedor.wosh.AppTestCase;
import com.selmedor.wosh.stubserver.StubServer;

import org.junit.Test;

public class ForgotPwActivityTest extends AppTestCase {

    /** Job: a code sent to the phone resets the password, which then logs in. */
    @Test
    public void codeResetsThePassword() throws Exception {
        ForgotPwActivity activity = start(ForgotPwActivity.class);
        activity.forgot_username_et.setText("13800000002");
        activity.get_checkcode_btn.performClick();
        waitFor("the code", () -> "验证码发送成功.".equals(lastToast()));
        assertEquals("60s", activity.get_checkcode_btn.getText().toString());
        assertFalse(activity.get_checkcode_btn.isClickable());

        // The server keeps the code sent for each phone, so the real one is typed; afterwards only
        // the new password is used to log in.
        activity.forgot_checkcode_et.setText(server.smsCodes.get("13800000002").code);
        activity.forgot_new_pw_et.setText("abc789");
        activity.forgot_pw_again_et.setText("abc789");
        activity.forgot_btn.performClick();
        waitFor("the screen to close", activity::isFinishing);
        assertEquals("修改密码成功.", lastToast());
        login("13800000002", "abc789");
    }

    @Test
    public void codeButtonNeedsAPhoneAndCountsDown() {
        ForgotPwActivity activity = start(ForgotPwActivity.class);
        // An empty phone is refused on the screen itself: a toast, and no code recorded on the
        // server.
        activity.get_checkcode_btn.performClick();
        assertEquals("手机号不能为空", lastToast());
        assertTrue(server.smsCodes.isEmpty());

        activity.forgot_username_et.setText("13800000001");
        activity.get_checkcode_btn.performClick();
        waitFor("the code", () -> "验证码发送成功.".equals(lastToast()));
        idleFor(1000);
        // One second after sending, the button shows 59s; after 60 s more it is clickable again
        // with a retry label.
        assertEquals("59s", activity.get_checkcode_btn.getText().toString());
        idleFor(60000);
        assertEquals("重新获取", activity.get_checkcode_btn.getText().toString());
        assertTrue(activity.get_checkcode_btn.isClickable());
    }

    @Test
    public void wrongOrStaleCodeShowsTheServerMessage() {
        ForgotPwActivity activity = start(ForgotPwActivity.class);
        activity.forgot_username_et.setText("13800000001");
        activity.get_checkcode_btn.performClick();
        waitFor("the code", () -> "验证码发送成功.".equals(lastToast()));
        String code = server.smsCodes.get("13800000001").code;
        // Picks a six-digit code sure to differ from the real one, whichever the server drew.
        activity.forgot_checkcode_et.setText(code.equals("111111") ? "222222" : "111111");
        activity.forgot_new_pw_et.setText("abc789");
        activity.forgot_pw_again_et.setText("abc789");
        activity.forgot_btn.performClick();
        waitFor("the answer", () -> "验证码错误".equals(lastToast()));

        activity.forgot_checkcode_et.setText(code);
        // Moving the server clock 1000 ms past the code's validity makes the real code stale;
        // finally resets the offset so later calls see normal time.
        server.clockOffset = StubServer.SMS_VALID_MILLIS + 1000;
        try {
            activity.forgot_btn.performClick();
            waitFor("the answer", () -> "验证码已过期,请重新获取".equals(lastToast()));
        } finally {
            server.clockOffset = 0;
        }
        assertFalse(activity.isFinishing());
        // Neither attempt changed the password stored for account 1001, which is still 123456.
        assertEquals("123456", server.accounts.merchants.get("1001").get("password").getAsString());
    }
}
