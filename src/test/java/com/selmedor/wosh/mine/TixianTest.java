/*
 * Drives the bound-card withdrawal end to end under Robolectric: TixianActivity takes the amount
 * and card, TixianConfirmActivity takes the SMS code, and TixianResultActivity shows the outcome.
 * Each test logs in a seeded merchant and starts the screens itself. It then checks both what the
 * views show and what the shared server object holds, such as orders, SMS codes and balances.
 * Amounts are typed in yuan but reach the order and the server in hundredths, so 100.5 becomes
 * "10050" and the seed balance 256800 shows as 2568.00. The static helpers tap, type, dialog,
 * close and started are also used by WoshuaTest.
 */
package com.selmedor.wosh.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.selmedor.wosh.AppTestCase;
import com.selmedor.wosh.R;
import com.selmedor.wosh.app.App;
import com.selmedor.wosh.click.ClickListener;
import com.selmedor.wosh.main.MainActivity;
import com.selmedor.wosh.model.bean.ReqWithdraw;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Withdrawing to a bound card: the amount screen, the SMS code screen and the result screen. */
public class TixianTest extends AppTestCase {

    /** Each test starts from the seed balances. */
    @After
    public void reseed() {
        stopServer();
    }

    /** A tap as a user makes it, more than a second after the last one (ClickListener drops quicker taps). */
    public static void tap(View view) {
        // Robolectric's shadow gives back the listener set on the view. A ClickListener gets
        // onSingleClick called straight, so the drop of quick taps does not apply and two taps in
        // a row both count; any other listener goes through performClick.
        View.OnClickListener listener = shadowOf(view).getOnClickListener();
        if (listener instanceof ClickListener) {
            ((ClickListener) listener).onSingleClick(view);
        } else {
            view.performClick();
        }
    }

    /** Types the keys one by one, through the field's filters. */
    public static void type(EditText field, String keys) {
        // Clearing first makes every call start from an empty field. Appending one character at a
        // time sends each key through the field's input filters on its own, as typing does,
        // whereas setText of a whole string stands for a paste in the amount test.
        field.setText("");
        for (char key : keys.toCharArray()) field.getText().append(String.valueOf(key));
    }

    /** The dialog showing that text, once it shows. */
    public static AlertDialog dialog(String text) {
        // The latest dialog may be an older one still showing, so its text is checked too; waiting
        // lets the app's asynchronous work raise the dialog first.
        waitFor("dialog " + text, () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && texts(d.getWindow().getDecorView()).contains(text);
        });
        // The cast throws ClassCastException if the dialog found is not a support AlertDialog.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Clicks one of the dialog's buttons, such as DialogInterface.BUTTON_NEGATIVE, then idles 100
     * ms so the dismissal and whatever it leads to have run before the test goes on.
     */
    public static void close(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        idleFor(100);
    }

    /** The screen of that type the app asked to start, once it asks. */
    public static Intent started(Class<?> type) {
        // A one-element array, because the lambda below can only capture effectively final locals
        // yet must hand the intent out.
        Intent[] next = new Intent[1];
        waitFor(type.getSimpleName(), () -> (next[0] = nextStarted()) != null);
        // The first start seen must be of the asked type; a different screen fails here rather
        // than being skipped.
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    private static TixianActivity withdrawScreen(String phone) throws Exception {
        login(phone, "123456");
        TixianActivity activity = start(TixianActivity.class);
        // The hint begins with 可提现 once the balance has come in, as the first test's 可提现2568.00元
        // shows, so later steps work against the real balance.
        waitFor("the balance", () -> activity.mine_tixian_monery_et.getHint().toString().startsWith("可提现"));
        return activity;
    }

    /** Taps, and lets the screen draw its progress dialog while the server works on the withdraw call. */
    private static void tapWhileTheServerWorks(View button) {
        // Holding the monitor of server.withdraw keeps any server code that locks the same object
        // waiting until the tap and the 100 ms of idling are over.
        synchronized (server.withdraw) {
            tap(button);
            idleFor(100);
        }
    }

    /** Merchant 1001 asks for 100.50 to its first card; the confirm screen of that order. */
    private static TixianConfirmActivity confirmScreen() throws Exception {
        TixianActivity activity = withdrawScreen("13800000001");
        // Typing before the card loads would meet the no-card refusal that the submit test shows
        // for 13800000002.
        waitFor("the card", () -> activity.getPresenter().bankCard != null);
        type(activity.mine_tixian_monery_et, "100.5");
        tapWhileTheServerWorks(activity.mine_tixian_btn);
        // The intent the withdraw screen asked for starts the confirm screen, so it carries the
        // order under the "tixian" extra.
        return start(TixianConfirmActivity.class, started(TixianConfirmActivity.class));
    }

    private static String code(TixianConfirmActivity confirm) {
        // Reads the order number the confirm presenter holds now, so after a resend it gives the
        // new order's code; an order with no code throws NullPointerException on .code.
        return server.smsCodes.get(confirm.getPresenter().withdrawRequest.getOrderNo()).code;
    }

    private static long balance(String merchantId) {
        // Balances are held in hundredths: the seed 256800 is the 2568.00 shown in the hint.
        return server.accounts.merchants.get(merchantId).get("balance").getAsLong();
    }

    /** Job: the first card and the balance show; an amount within them opens an order to confirm. */
    @Test
    public void anAmountWithinTheBalanceOpensAnOrderToConfirm() throws Exception {
        TixianActivity activity = withdrawScreen("13800000001");
        // (5678) is the last four digits of the first card, 6222021001112345678.
        waitFor("the card", () -> "(5678)".equals(activity.bankNo.getText().toString()));
        assertEquals("中国工商银行", activity.bankName.getText().toString());
        assertEquals("可提现2568.00元", activity.mine_tixian_monery_et.getHint().toString());
        assertFalse(activity.mine_tixian_btn.isEnabled());
        // The fill-all text copies the whole balance into the empty field, which turns the button
        // on.
        tap(activity.mine_tixian_tv);
        assertEquals("2568.00", activity.mine_tixian_monery_et.getText().toString());
        assertTrue(activity.mine_tixian_btn.isEnabled());

        type(activity.mine_tixian_monery_et, "100.5");
        tap(activity.mine_tixian_btn);
        ReqWithdraw order = (ReqWithdraw) started(TixianConfirmActivity.class).getSerializableExtra("tixian");
        assertEquals("10050", order.getAmount());
        assertEquals("6222021001112345678", order.getBankAccountNo());
        // The app's order and the server's agree: "10050" as a string, 10050 as a number.
        assertEquals(10050, server.withdraw.orders.get(order.getOrderNo()).amount);
        // Opening the order also issued an SMS code under its order number.
        assertTrue(server.smsCodes.containsKey(order.getOrderNo()));
    }

    @Test
    public void fillAllDoesNothingWithoutTheBalance() throws Exception {
        login("13800000001", "123456");
        // The server stops after the login, so the withdraw screen never gets a balance and
        // fill-all has nothing to copy.
        stopServer();
        TixianActivity activity = start(TixianActivity.class);
        tap(activity.mine_tixian_tv);
        assertEquals("", activity.mine_tixian_monery_et.getText().toString());
    }

    @Test
    public void thePickedCardReplacesTheFirst() throws Exception {
        TixianActivity activity = withdrawScreen("13800000001");
        waitFor("the card", () -> activity.getPresenter().bankCard != null);
        tap(activity.mine_tixian_sel_bank_layout);
        SelectBankcardActivity select = start(SelectBankcardActivity.class, started(SelectBankcardActivity.class));
        RecyclerView list = select.listview.getRecyclerView();
        // The first merchant has three cards; index 2, the third, ends in 5432.
        waitFor("the cards", () -> list.getChildCount() == 3);
        list.getChildAt(2).findViewById(R.id.sel_rv_item_layout).performClick();

        // Picking a card finishes the list screen, and the name, last four digits and full account
        // number all change on the withdraw screen.
        assertTrue(select.isFinishing());
        assertEquals("中国建设银行", activity.bankName.getText().toString());
        assertEquals("(5432)", activity.bankNo.getText().toString());
        assertEquals("6217000010098765432", activity.getPresenter().bankAccountNo);
    }

    @Test
    public void theAmountTakesDigitsAndAtMostTwoDecimals() throws Exception {
        EditText amount = withdrawScreen("13800000001").mine_tixian_monery_et;
        // Two decimals are already there, so the 5 is dropped: 12.34.
        type(amount, "12.345");
        assertEquals("12.34", amount.getText().toString());
        // The leading dot is refused, 1, the dot and 2 pass, and the second dot and the letter are
        // refused, leaving 1.2.
        type(amount, ".1.2.a");
        assertEquals("1.2", amount.getText().toString());
        // After a leading 0 the 5 is refused and only the dot passes, so 05.5 gives 0.5.
        type(amount, "05.5");
        assertEquals("0.5", amount.getText().toString());
        // pasted: two dots, or a dot into an amount that has one
        amount.setText("1..2");
        // setText of 1..2 is refused as a whole, leaving the field empty rather than holding part
        // of it.
        assertEquals("", amount.getText().toString());
        type(amount, "1.2");
        amount.getText().append("3.4");
        // Appending 3.4 to 1.2 brings a second dot, so the whole piece is refused, digits
        // included.
        assertEquals("1.2", amount.getText().toString());
    }

    @Test
    public void submitRefusesNoCardTooLittleTooMuchAndARepeatWithinAMinute() throws Exception {
        // 13800000002 has no bound card: a toast says so on load, and submitting shows the no-card
        // dialog.
        TixianActivity none = withdrawScreen("13800000002");
        waitFor("no card", () -> "您没有绑定银行卡".equals(lastToast()));
        type(none.mine_tixian_monery_et, "20");
        tap(none.mine_tixian_btn);
        close(dialog("没有绑定银行卡!"), DialogInterface.BUTTON_NEGATIVE);

        TixianActivity activity = withdrawScreen("13800000001");
        waitFor("the card", () -> activity.getPresenter().bankCard != null);
        // 9.99 is under the 10-yuan minimum; 2568.01 is one hundredth over the 256800 balance.
        String[] amounts = {"9.99", "2568.01"};
        String[] refusals = {"提现金额不能低于10元!", "金额不足!"};
        for (int i = 0; i < amounts.length; i++) {
            type(activity.mine_tixian_monery_et, amounts[i]);
            tap(activity.mine_tixian_btn);
            close(dialog(refusals[i]), DialogInterface.BUTTON_NEGATIVE);
        }
        // Typing 5. and deleting the 5 leaves a lone dot, which is refused as under the minimum.
        type(activity.mine_tixian_monery_et, "5.");
        activity.mine_tixian_monery_et.getText().delete(0, 1);
        tap(activity.mine_tixian_btn);
        close(dialog("提现金额不能低于10元!"), DialogInterface.BUTTON_NEGATIVE);
        assertNull(nextStarted());
        assertTrue(server.withdraw.orders.isEmpty());

        // 2568 is exactly the balance and passes.
        type(activity.mine_tixian_monery_et, "2568");
        tap(activity.mine_tixian_btn);
        started(TixianConfirmActivity.class);
        // A second submit right after the first is refused as too frequent, and no second order is
        // made.
        tap(activity.mine_tixian_btn);
        close(dialog("您的提现操作过于频繁,请稍后再试"), DialogInterface.BUTTON_NEGATIVE);
        assertEquals(1, server.withdraw.orders.size());
        // After 61 s, past the minute the test's name speaks of, the same submit opens an order
        // again.
        idleFor(61_000);
        tap(activity.mine_tixian_btn);
        started(TixianConfirmActivity.class);
    }

    /** Job: the code sent for the order withdraws the amount, after a wrong one; the result screen shows it. */
    @Test
    public void theOrdersCodeWithdrawsAndShowsTheResult() throws Exception {
        TixianConfirmActivity confirm = confirmScreen();
        // The description names the last four digits of the login phone 13800000001.
        assertEquals("本次操作需要验证码确认, 请输入手机尾号0001收到的验证码", confirm.descTv.getText().toString());
        String code = code(confirm);
        // Picks a code that differs from the real one: 111111 when the real code is 000000, else
        // 000000.
        confirm.verifyCodeEt.setText(code.equals("000000") ? "111111" : "000000");
        // Going through tapWhileTheServerWorks lets the progress dialog show, so the end of the
        // test can check that it went away.
        tapWhileTheServerWorks(confirm.confirmBtn);
        close(dialog("验证码错误"), DialogInterface.BUTTON_NEGATIVE);
        confirm.verifyCodeEt.setText(code);
        tapWhileTheServerWorks(confirm.confirmBtn);

        Intent result = started(TixianResultActivity.class);
        assertEquals(0, result.getIntExtra("tixian_result_tag", -1));
        assertEquals("10050", result.getStringExtra("tixian_amount"));
        // Only the right code debits: 10050 comes off once.
        assertEquals(256800 - 10050, balance("1001"));
        // no progress or message dialog is left over the screen
        idleFor(100);
        for (Dialog shown : ShadowDialog.getShownDialogs()) assertFalse(shown.isShowing());
    }

    @Test
    public void aMissingWrongOrStaleCodeIsRefusedAndANewOneCountsDown() throws Exception {
        TixianConfirmActivity confirm = confirmScreen();
        tap(confirm.confirmBtn);
        close(dialog("请输入验证码"), DialogInterface.BUTTON_NEGATIVE);
        String code = code(confirm);
        confirm.verifyCodeEt.setText(code.equals("000000") ? "111111" : "000000");
        tap(confirm.confirmBtn);
        close(dialog("验证码错误"), DialogInterface.BUTTON_NEGATIVE);
        confirm.verifyCodeEt.setText(code);
        // Moves the server's clock 61 s ahead, so the right code now counts as expired.
        server.clockOffset = 61_000;
        tap(confirm.confirmBtn);
        close(dialog("验证码过期"), DialogInterface.BUTTON_NEGATIVE);
        assertEquals(256800, balance("1001"));

        String stale = confirm.getPresenter().withdrawRequest.getOrderNo();
        // Asking for a new code opens an order with a new number, which code() then follows.
        tap(confirm.verifyCodeBtn);
        waitFor("a new order", () -> !stale.equals(confirm.getPresenter().withdrawRequest.getOrderNo()));
        assertFalse(confirm.verifyCodeBtn.isEnabled());
        // The button counts down from 60s while off; after 61 s it reads 重新获取 and works again.
        assertEquals("60s", confirm.verifyCodeBtn.getText().toString());
        idleFor(61_000);
        assertEquals("重新获取", confirm.verifyCodeBtn.getText().toString());
        assertTrue(confirm.verifyCodeBtn.isEnabled());

        // The new code is accepted with the clock offset still in place.
        confirm.verifyCodeEt.setText(code(confirm));
        tap(confirm.confirmBtn);
        assertEquals(0, started(TixianResultActivity.class).getIntExtra("tixian_result_tag", -1));
        // the order is closed now: sent again, it fails and the screen closes
        tap(confirm.confirmBtn);
        // Tag 2 is failure: the closed order cannot be used twice, the screen finishes, and the
        // balance is debited once only.
        assertEquals(2, started(TixianResultActivity.class).getIntExtra("tixian_result_tag", -1));
        assertTrue(confirm.isFinishing());
        assertEquals(256800 - 10050, balance("1001"));
    }

    @Test
    public void backAsksBeforeGivingUpTheWithdrawal() throws Exception {
        TixianConfirmActivity confirm = confirmScreen();
        // Back asks first; the negative button keeps the screen and the positive one finishes it.
        confirm.onBackPressed();
        close(dialog("是否要放弃此次提现？"), DialogInterface.BUTTON_NEGATIVE);
        assertFalse(confirm.isFinishing());
        confirm.onBackPressed();
        close(dialog("是否要放弃此次提现？"), DialogInterface.BUTTON_POSITIVE);
        assertTrue(confirm.isFinishing());
    }

    /** Job: the result screen shows each outcome with the amount; Back leads home but for a failure. */
    @Test
    public void theResultShowsEachOutcomeAndBackLeadsOn() {
        // Tags 0, 1 and 2 are success, processing and failure, in this order.
        String[] outcomes = {"提现成功", "提现处理中", "提现失败"};
        for (int tag = 0; tag < outcomes.length; tag++) {
            TixianResultActivity result = start(TixianResultActivity.class, new Intent(App.getInstance(), TixianResultActivity.class)
                    .putExtra("tixian_result_tag", tag).putExtra("tixian_amount", "10050"));
            assertEquals(outcomes[tag], result.title_tv.getText().toString());
            assertEquals(outcomes[tag], result.descTv.getText().toString());
            // "10050" in hundredths shows as ￥ 100.50.
            assertEquals("￥ 100.50", result.amountTv.getText().toString());
            result.onBackPressed();
            Intent next = nextStarted();
            assertEquals(tag == 2, result.isFinishing());
            // Back from success or processing starts MainActivity and keeps this screen; from
            // failure it only finishes.
            assertEquals(tag == 2 ? null : MainActivity.class.getName(), next == null ? null : next.getComponent().getClassName());
        }
    }
}
