/*
 * Drives AddCardActivity against the stub server's card store for merchant 1001, who is logged in
 * before each test; stopServer resets the store afterwards. pickBank opens the bank list dialog
 * and clicks a row, and fill sets the four text fields. Saving either sets field errors locally or
 * sends the bind. The tests read the outcome from toasts and from server.cards.
 */
package com.selmedor.wosh.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;

import com.selmedor.wosh.AppTestCase;
import com.selmedor.wosh.stubserver.CardRoutes;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Adding a card: the bank from the list dialog, the form's checks, and the bind on the server. */
public class AddCardTest extends AppTestCase {

    private AddCardActivity activity;

    @Before
    public void logIn() throws Exception {
        // Every test acts as merchant 1001, so the card store checks use that id.
        login("13800000001", "123456");
    }

    /** Each test starts from the seed cards. */
    @After
    public void reseed() {
        stopServer();
    }

    /** Opens "选择银行" and picks the bank at that position. */
    private void pickBank(int position) {
        activity.add_card_sel_bank_layout.performClick();
        // The list is a DialogFragment tagged list_dialog: the first wait covers it being added,
        // the second its dialog showing.
        waitFor("bank list", () -> activity.getSupportFragmentManager().findFragmentByTag("list_dialog") != null);
        DialogFragment list = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("list_dialog");
        waitFor("bank list shown", () -> list.getDialog() != null && list.getDialog().isShowing());
        assertTrue(texts(list.getDialog().getWindow().getDecorView()).contains("选择银行"));
        ListView items = ((AlertDialog) list.getDialog()).getListView();
        // Ten banks are offered.
        assertEquals(10, items.getAdapter().getCount());
        // performItemClick needs a row view, so getView builds one for the position and the
        // dialog's listener receives that index.
        items.performItemClick(items.getAdapter().getView(position, null, items), position, position);
    }

    private void fill(String name, String id, String mobile, String cardNo) {
        activity.add_card_name_et.setText(name);
        activity.add_card_id_et.setText(id);
        activity.add_card_mobile_et.setText(mobile);
        activity.add_card_no_et.setText(cardNo);
    }

    /** Job: from the card package's add icon, a card bound in the form shows there on return. */
    @Test
    public void bindsTheCardAndItShowsInTheCardPackage() throws Exception {
        // The card package is opened first, so its own-card tab (cardpackage argument 0) can later
        // be seen gaining the new card.
        ActivityController<CardPackageActivity> cards = Robolectric.buildActivity(CardPackageActivity.class).setup();
        CardPackageFragment own = (CardPackageFragment) cards.get().getSupportFragmentManager().getFragments().get(0);
        assertEquals(0, own.getArguments().getInt("cardpackage"));
        // The tab starts with one seed card.
        waitFor("the seed card", () -> own.getPresenter().adapter.getItemCount() == 1);
        cards.get().right_img.performClick();
        // The add icon's intent starts the form, and the package is stopped so that the restart
        // below brings it back with the new card.
        activity = start(AddCardActivity.class, nextStarted());
        cards.pause().stop();

        assertEquals("新增卡片", activity.title_tv.getText().toString());
        // Position 5 is the bank that the server then records with code CMB.
        pickBank(5);
        assertEquals("招商银行", activity.add_card_sel_bank_tv.getText().toString());
        fill("李四", "11010119900307451X", "13900000009", "6214830212345678");
        activity.add_card_save_btn.performClick();

        waitFor("bound", activity::isFinishing);
        assertEquals("绑卡成功.", lastToast());
        CardRoutes.Card card = server.cards.find("1001", "6214830212345678");
        // Cards added from the app are stored with the type wosh.
        assertEquals("wosh", card.cardType);
        assertEquals("CMB", card.bankCode);
        assertEquals("招商银行", card.bankName);
        assertEquals("李四", card.bankAccountName);
        assertEquals("11010119900307451X", card.certNo);
        assertEquals("13900000009", card.bankMobile);

        // After restarting and resuming the package, its tab shows two cards.
        cards.restart().resume();
        waitFor("the new card in the app's tab", () -> own.getPresenter().adapter.getItemCount() == 2);
    }

    @Test
    public void showsEachFieldsFaultAndSendsNothing() {
        activity = start(AddCardActivity.class);
        activity.add_card_save_btn.performClick();
        assertEquals("不能为空", activity.add_card_name_et.getError().toString());
        assertEquals("不能为空", activity.add_card_mobile_et.getError().toString());
        assertEquals("不能为空", activity.add_card_no_et.getError().toString());
        assertEquals("不能为空", activity.add_card_sel_bank_tv.getError().toString());

        pickBank(0);
        // A 16-character ID is rejected on format, while the name and the other fields, now valid,
        // lose their errors.
        fill("李四", "1101011990030745", "13900000009", "6214830212345678");
        activity.add_card_save_btn.performClick();
        assertEquals("身份证号码格式不正确", activity.add_card_id_et.getError().toString());
        assertNull(activity.add_card_name_et.getError());
        // Gives any request time to arrive, so the unchanged count of three shows that nothing was
        // sent.
        idleFor(500);
        assertFalse(activity.isFinishing());
        assertEquals(3, server.cards.of("1001").size());
    }

    @Test
    public void aCardBoundAlreadyShowsTheServersMessage() throws Exception {
        activity = start(AddCardActivity.class);
        pickBank(5);
        // This card number is already bound for merchant 1001 in the seed, so the server refuses
        // it with its message.
        fill("王晓明", "310101198506122314", "13800000001", "6225880212345671");
        activity.add_card_save_btn.performClick();

        waitFor("refused", () -> "该银行卡已绑定".equals(lastToast()));
        assertFalse(activity.isFinishing());
        assertEquals(3, server.cards.of("1001").size());
    }
}
