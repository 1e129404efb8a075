/*
 * Opens the card picker for merchant 1001 and checks its three masked cards. It then adds a card
 * to the stub server while the screen is stopped and checks that the list reloads with it. The
 * ActivityController drives the screen, so it can be stopped and restarted like a return from
 * another screen.
 */
package com.selmedor.wosh.mine;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.selmedor.wosh.AppTestCase;
import com.selmedor.wosh.stubserver.CardRoutes;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

/**
 * Choosing a card for a withdrawal: every bound card with its number masked, and the way to add
 * one. (Tapping a card for the withdraw screen is TixianTest's.)
 */
public class SelectBankcardTest extends AppTestCase {

    @Test
    public void listsEveryCardMaskedAndReloadsAfterAddingOne() throws Exception {
        login("13800000001", "123456");
        // setup() runs the activity through create, start, resume and visible.
        ActivityController<SelectBankcardActivity> controller = Robolectric.buildActivity(SelectBankcardActivity.class).setup();
        SelectBankcardActivity select = controller.get();
        RecyclerView list = select.listview.getRecyclerView();
        waitFor("the cards", () -> list.getChildCount() == 3);
        assertEquals("选择银行卡", select.title_tv.getText().toString());
        // Each row gives the bank name and the card number masked to its first and last four
        // digits.
        assertEquals(Arrays.asList("中国工商银行", "6222****5678", "招商银行", "6225****5671", "中国建设银行", "6217****5432"),
                texts(list));

        select.img_right.performClick();
        assertEquals(AddCardActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The card is added only after the screen stops, so the fourth row can come only from a
        // reload on restart.
        controller.pause().stop();
        CardRoutes.Card added = new CardRoutes.Card();
        added.cardType = "wosh";
        added.bankCode = "BOC";
        added.bankAccountName = "王晓明";
        added.bankAccountNo = "6216610100001234";
        added.bankMobile = "13800000001";
        server.cards.of("1001").add(added);
        controller.restart().resume();

        waitFor("the added card", () -> list.getChildCount() == 4);
        // "6216610100001234" shows as "6216****1234", and bank code BOC shows as its bank name.
        assertEquals(Arrays.asList("中国银行", "6216****1234"), texts(list.getChildAt(3)));
    }
}
