/*
 * Checks CardPackageActivity for a logged-in merchant. It has two tabs, each a CardPackageFragment
 * that takes its card type from the cardpackage argument and lists cards from the stub server with
 * the bank's colours, logo and a shared typeface. page switches tab and waits until that tab's
 * progress view is gone, and row waits for a laid-out child. Unbinding is done as a user does it:
 * a synthetic swipe opens the row's menu, then a tap on 解绑 and a confirm in the dialog. stopServer
 * restores the seed cards after each test.
 */
package com.selmedor.wosh.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.selmedor.wosh.AppTestCase;
import com.selmedor.wosh.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuLayout;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

/** The card package: a tab a card type, and swiping a card to unbind it (adding one: AddCardTest). */
public class CardPackageTest extends AppTestCase {

    /** Each test starts from the seed cards. */
    @After
    public void reseed() {
        stopServer();
    }

    private CardPackageActivity open(String phone) throws Exception {
        // Every seeded merchant uses the same password, so the phone alone picks the account.
        login(phone, "123456");
        return start(CardPackageActivity.class);
    }

    /** The page of that tab once its cards have come (or its empty view shows). */
    private CardPackageFragment page(CardPackageActivity activity, int tab) {
        // With false the pager switches at once, without a smooth scroll.
        activity.viewPager.setCurrentItem(tab, false);
        CardPackageFragment[] page = new CardPackageFragment[1];
        waitFor("page " + tab, () -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                // Matches on the argument rather than list order, since the manager can hold both
                // pages; the view must exist with its progress view hidden, meaning the load has
                // finished.
                if (f instanceof CardPackageFragment && f.getArguments().getInt("cardpackage") == tab
                        && f.getView() != null && f.getView().findViewById(R.id.view_progress).getVisibility() != View.VISIBLE) {
                    page[0] = (CardPackageFragment) f;
                }
            }
            // If several fragments match, the last one scanned is kept.
            return page[0] != null;
        });
        return page[0];
    }

    private View row(CardPackageFragment page, int position) {
        // Rows exist only once the adapter has bound and laid out enough children.
        waitFor("row " + position, () -> page.recyclerView.getChildCount() > position);
        return page.recyclerView.getChildAt(position);
    }

    /** The texts of the card itself, without its swipe menu. */
    private static List<String> card(View row) {
        // The above layout's parent holds the visible card face, and the swipe menu's texts lie
        // outside it.
        return texts((View) row.findViewById(R.id.card_pkg_rv_item_above_layout).getParent());
    }

    private static int colour(View row, int id) {
        // Backgrounds are ColorDrawables, so their colours compare directly with the colour
        // resources.
        return ((ColorDrawable) row.findViewById(id).getBackground()).getColor();
    }

    @Test
    public void listsEachTabsCardsWithTheirBanksLook() throws Exception {
        CardPackageActivity activity = open("13800000001");
        assertEquals("我的卡包", activity.title_tv.getText().toString());
        assertEquals("喔刷卡", activity.tabLayout.getTabAt(0).getText().toString());
        assertEquals("FM卡", activity.tabLayout.getTabAt(1).getText().toString());

        CardPackageFragment own = page(activity, 0);
        View ccb = row(own, 0);
        // Merchant 1001 has one own card, whose face shows the bank name and the last four digits.
        assertEquals(1, own.recyclerView.getAdapter().getItemCount());
        assertEquals(Arrays.asList("中国建设银行", "5432"), card(ccb));
        assertEquals(activity.getResources().getColor(R.color.bank_ccb_above), colour(ccb, R.id.card_pkg_rv_item_above_layout));
        assertEquals(activity.getResources().getColor(R.color.bank_ccb_below), colour(ccb, R.id.card_pkg_rv_item_below_layout));
        assertNotNull(((ImageView) ccb.findViewById(R.id.card_pkg_rv_item_bank_img)).getDrawable());
        // It must be the very Typeface instance the presenter holds.
        assertSame(own.getPresenter().typeface,
                ((TextView) ccb.findViewById(R.id.card_pkg_rv_item_cardno_four_tv)).getTypeface());

        CardPackageFragment fm = page(activity, 1);
        // Waiting for row 1 ensures both rows are laid out before they are read.
        row(fm, 1);
        assertEquals(Arrays.asList("中国工商银行", "5678"), card(fm.recyclerView.getChildAt(0)));
        assertEquals(Arrays.asList("招商银行", "5671"), card(fm.recyclerView.getChildAt(1)));
    }

    @Test
    public void aMerchantWithoutCardsSeesTheEmptyView() throws Exception {
        // This second seeded account has no cards.
        CardPackageFragment page = page(open("13800000002"), 0);
        assertEquals(View.VISIBLE, page.emptyView.getVisibility());
        assertEquals(Arrays.asList("暂无数据"), texts(page.viewLayout));
    }

    /** Drags the row leftwards, as a finger does, and taps its 解绑 button. */
    private void swipeAndTapUnbind(CardPackageFragment page, int position) {
        View row = row(page, position);
        // The touch starts 10 px in from the row's right edge, at its vertical centre.
        float y = row.getTop() + row.getHeight() / 2f;
        float x = row.getRight() - 10;
        long t = SystemClock.uptimeMillis();
        page.recyclerView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Twenty moves of 10 px, 10 ms apart, give a 200 px leftward drag; the UP lands at x - 200
        // at 210 ms.
        for (int i = 1; i <= 20; i++) {
            page.recyclerView.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x - i * 10, y, 0));
        }
        page.recyclerView.dispatchTouchEvent(MotionEvent.obtain(t, t + 210, MotionEvent.ACTION_UP, x - 200, y, 0));
        // The menu opens with an animation, and a second of idle lets it settle before the check.
        idleFor(1000);
        assertTrue("menu open", ((SwipeMenuLayout) row).isRightMenuOpen());
        ((View) findText(row, "解绑").getParent()).performClick();
    }

    private static View findText(View view, String text) {
        // Depth-first search for the first TextView whose text equals the given one; it returns
        // null if there is none.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void unbindsASwipedCardOnceConfirmed() throws Exception {
        CardPackageFragment own = page(open("13800000001"), 0);
        swipeAndTapUnbind(own, 0);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定要解除该银行卡吗?", dialog.getContentView().getText().toString());
        // Confirming sends the unbind to the server.
        dialog.getActionButton(DialogAction.POSITIVE).performClick();

        // 6217000010098765432 was the merchant's only own card, and the server's three cards
        // become two.
        waitFor("row removed", () -> own.recyclerView.getAdapter().getItemCount() == 0);
        assertNull(server.cards.find("1001", "6217000010098765432"));
        assertEquals(2, server.cards.of("1001").size());
        // the last card gone, the page says so
        assertEquals(View.VISIBLE, own.emptyView.getVisibility());
    }

    @Test
    public void aFailedUnbindKeepsTheRow() throws Exception {
        CardPackageFragment fm = page(open("13800000001"), 1);
        // The card is removed on the server first, so unbinding row 1 fails there while the app
        // still lists it.
        server.cards.of("1001").remove(server.cards.find("1001", "6225880212345671"));
        swipeAndTapUnbind(fm, 1);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();

        waitFor("toast", () -> "解绑银行卡失败".equals(lastToast()));
        // The list keeps both cards after the failure.
        assertEquals(2, fm.recyclerView.getAdapter().getItemCount());
    }
}
