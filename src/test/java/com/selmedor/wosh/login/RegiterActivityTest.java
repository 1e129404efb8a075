/*
 * Tests RegiterActivity, the registration screen. A new phone gets a code, registers, lands on the
 * login screen and logs in with a fresh account. A taken phone or a wrong code gets the server's
 * message and creates no account.
 */
package com.selmedor.wosh.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.selmedor.wosh.AppTestCase;
import com.selmedor.wosh.model.bean.Account;

import org.junit.Test;

public class RegiterActivityTest extends AppTestCase {

    /** Job: a new phone registers with its code, the login screen opens, and the merchant logs in. */
    @Test
    public void newMerchantRegistersAndLogsIn() throws Exception {
        RegiterActivity activity = start(RegiterActivity.class);
        // The phone is not yet known to the server, so both the code request and the registration
        // succeed.
        activity.regiser_username_et.setText("13900000009");
        activity.get_checkcode_btn_register.performClick();
        waitFor("the code", () -> "验证码发送成功.".equals(lastToast()));
        activity.regiser_pw_et.setText("pass99");
        activity.regiser_checkcode_et.setText(server.smsCodes.get("13900000009").code);
        activity.registerBtn.performClick();
        waitFor("the screen to close", activity::isFinishing);

        assertEquals("注册成功", lastToast());
        assertEquals(LoginNewActivity.class.getName(), nextStarted().getComponent().getClassName());
        Account account = login("13900000009", "pass99");
        assertEquals("13900000009", account.getContent().getMerchantName());
        // A new account is named after its phone and starts with a balance of zero.
        assertEquals(Long.valueOf(0), account.getContent().getBalance());
    }

    @Test
    public void takenPhoneOrWrongCodeShowsTheServerMessage() {
        RegiterActivity activity = start(RegiterActivity.class);
        // The phone is already taken, so the server refuses it without a code ever being
        // requested.
        activity.regiser_username_et.setText("13800000001");
        activity.regiser_pw_et.setText("pass99");
        activity.regiser_checkcode_et.setText("123456");
        activity.registerBtn.performClick();
        waitFor("the answer", () -> "该手机号已注册".equals(lastToast()));

        activity.regiser_username_et.setText("13900000008");
        activity.get_checkcode_btn_register.performClick();
        waitFor("the code", () -> "验证码发送成功.".equals(lastToast()));
        String code = server.smsCodes.get("13900000008").code;
        // Whichever code was drawn, the typed one differs from it.
        activity.regiser_checkcode_et.setText(code.equals("111111") ? "222222" : "111111");
        activity.registerBtn.performClick();
        waitFor("the answer", () -> "验证码错误".equals(lastToast()));
        assertFalse(activity.isFinishing());
        // The failed registration leaves no merchant under that phone.
        assertEquals(null, server.accounts.merchantByPhone("13900000008"));
    }
}
