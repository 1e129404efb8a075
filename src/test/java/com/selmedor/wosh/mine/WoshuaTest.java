/*
 * Covers the Woshua reward screen and its withdrawal, which run on a Woshua session of their own
 * rather than the merchant login, and reuses TixianTest's helpers. woshuaSession plays a Woshua
 * login: it registers a session id with the server and writes it to the shared preferences.
 * Removing that id from the server ends the session while the app still holds it. The seed Woshua
 * balance is 88800 hundredths, shown as 888.00. A withdrawal goes through the same amount, code
 * and result steps as the merchant one.
 */
package com.selmedor.wosh.mine;

import static com.selmedor.wosh.mine.TixianTest.close;
import static com.selmedor.wosh.mine.TixianTest.dialog;
import static com.selmedor.wosh.mine.TixianTest.started;
import static com.selmedor.wosh.mine.TixianTest.tap;
import static com.selmedor.wosh.mine.TixianTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;

import com.jude.utils.JUtils;
import com.selmedor.wosh.AppTestCase;
import com.selmedor.wosh.login.LoginNewActivity;
import com.selmedor.wosh.model.ReqWoshuaWithdraw;

import org.junit.After;
import org.junit.Test;

/** The Woshua reward (the Woshua balance) and its withdrawal. */
public class WoshuaTest extends AppTestCase {

    /** The login time the sessions below keep: 2016-12-16 12:00 UTC. */
    public static final long LOGIN_TIME = 1481889600000L;

    /** Each test starts from the seed balances. */
    @After
    public void reseed() {
        stopServer();
    }

    /** A session of woshua01 as a Woshua login leaves it: known to the server and kept in the prefs. */
    public static String woshuaSession() {
        String sessionId = "session-of-woshua01";
        server.accounts.woshuaSessions.put(sessionId, "woshua01");
        // commit() writes the session id, user name and LOGIN_TIME before returning, so the
        // screens started next find them.
        JUtils.getSharedPreference().edit().putString("sessionid", sessionId).putString("userName", "woshua01")
                .putLong("timeStamp", LOGIN_TIME).commit();
        // Returned so a test can remove it from the server to end the session.
        return sessionId;
    }

    private static long balance() {
        // Held in hundredths: 88800 is the 888.00 shown.
        return server.withdraw.woshuaUsers.get("woshua01").get("balance").getAsLong();
    }

    private static WoshuaTixianActivity withdrawScreen() {
        WoshuaTixianActivity activity = start(WoshuaTixianActivity.class);
        waitFor("the balance", () -> "可提现888.00元".equals(activity.mine_tixian_monery_et.getHint().toString()));
        return activity;
    }

    /** Job: the reward shows the Woshua balance in yuan and opens its withdrawal. */
    @Test
    public void theRewardShowsTheWoshuaBalanceAndOpensItsWithdrawal() {
        woshuaSession();
        WoshuaRewardActivify reward = start(WoshuaRewardActivify.class);
        waitFor("the balance", () -> "888.00".equals(reward.woshua_reward_balance_tv.getText().toString()));
        tap(reward.woshua_reward_tixian_tv);
        started(WoshuaTixianActivity.class);
    }

    @Test
    public void withoutOrWithAnEndedSessionTheRewardAsksToLogIn() {
        // With no session at all, the reward screen shows the expired dialog, and closing it
        // finishes the screen.
        WoshuaRewardActivify none = start(WoshuaRewardActivify.class);
        close(dialog("喔刷登录状态过期,请重新登录"), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(none.isFinishing());

        // A session kept in the prefs but unknown to the server leads instead to a 去登录 dialog
        // whose positive button opens the login screen.
        server.accounts.woshuaSessions.remove(woshuaSession());
        start(WoshuaRewardActivify.class);
        close(dialog("去登录"), DialogInterface.BUTTON_POSITIVE);
        started(LoginNewActivity.class);
    }

    /** Job: an amount within the Woshua balance opens an order; its code withdraws it. */
    @Test
    public void aWoshuaWithdrawalIsConfirmedWithItsCode() {
        woshuaSession();
        WoshuaTixianActivity activity = withdrawScreen();
        type(activity.mine_tixian_monery_et, "100");
        tap(activity.mine_tixian_btn);
        WoshuaTixianConfirmActivity confirm = start(WoshuaTixianConfirmActivity.class, started(WoshuaTixianConfirmActivity.class));
        ReqWoshuaWithdraw order = confirm.getPresenter().withdrawRequest;
        // 100 yuan goes out as "10000".
        assertEquals("10000", order.getAmount());
        // Unlike the merchant confirm screen, the description names no phone digits.
        assertEquals("本次操作需要验证码确认, 请输入收到的验证码", confirm.descTv.getText().toString());
        confirm.verifyCodeEt.setText(server.smsCodes.get(order.getOrderNo()).code);
        tap(confirm.confirmBtn);

        Intent result = started(TixianResultActivity.class);
        assertEquals(0, result.getIntExtra("tixian_result_tag", -1));
        assertEquals("10000", result.getStringExtra("tixian_amount"));
        assertEquals(88800 - 10000, balance());
    }

    @Test
    public void theWoshuaWithdrawalRefusesALoneDotTooMuchAndAnEndedSession() {
        String sessionId = woshuaSession();
        WoshuaTixianActivity activity = withdrawScreen();
        // A lone dot, left by deleting the 5 of 5., is refused as under the 10-yuan minimum.
        type(activity.mine_tixian_monery_et, "5.");
        activity.mine_tixian_monery_et.getText().delete(0, 1);
        tap(activity.mine_tixian_btn);
        close(dialog("提现金额不能低于10元!"), DialogInterface.BUTTON_NEGATIVE);
        // 888.01 is one hundredth over the balance; 888 below is exactly the balance and passes.
        type(activity.mine_tixian_monery_et, "888.01");
        tap(activity.mine_tixian_btn);
        close(dialog("金额不足!"), DialogInterface.BUTTON_NEGATIVE);

        type(activity.mine_tixian_monery_et, "888");
        tap(activity.mine_tixian_btn);
        WoshuaTixianConfirmActivity confirm = start(WoshuaTixianConfirmActivity.class, started(WoshuaTixianConfirmActivity.class));
        // The session ends after the order opens, so the right code meets the expired-session
        // dialog, its positive button opens login, and the balance stays whole.
        server.accounts.woshuaSessions.remove(sessionId);
        confirm.verifyCodeEt.setText(server.smsCodes.get(confirm.getPresenter().withdrawRequest.getOrderNo()).code);
        tap(confirm.confirmBtn);
        close(dialog("喔刷登录状态过期,请重新登录"), DialogInterface.BUTTON_POSITIVE);
        started(LoginNewActivity.class);
        assertEquals(88800, balance());
    }
}
