/*
 * Checks WalletActivity for the seeded merchant 13800000001. Amounts show in yuan with two
 * decimals and counts as whole numbers, and the progress view hides once loaded. With the server
 * gone, the error view shows instead.
 */
package com.selmedor.wosh.mine;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.selmedor.wosh.AppTestCase;
import com.selmedor.wosh.R;
import com.selmedor.wosh.mine.wallet.WalletActivity;

import org.junit.Test;

/** The wallet, started by its intent: the merchant's figures in yuan, or the error view. */
public class WalletTest extends AppTestCase {

    private static String text(WalletActivity wallet, int id) {
        return ((TextView) wallet.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheMerchantsFigures() throws Exception {
        login("13800000001", "123456");
        WalletActivity wallet = start(WalletActivity.class);
        // The figures arrive asynchronously, so the test waits for the profit field to fill before
        // reading any.
        waitFor("figures", () -> text(wallet, R.id.mine_wallet_profit).length() > 0);
        assertEquals("1280.50", text(wallet, R.id.mine_wallet_profit));
        assertEquals("456.00", text(wallet, R.id.mine_wallet_expected_profit));
        assertEquals("20.00", text(wallet, R.id.mine_wallet_today_reward_tv));
        assertEquals("2", text(wallet, R.id.mine_wallet_today_completed_num_tv));
        assertEquals("360.00", text(wallet, R.id.mine_wallet_completed_reward_tv));
        assertEquals("18", text(wallet, R.id.mine_wallet_total_complete_num_tv));
        assertEquals(View.GONE, wallet.findViewById(R.id.view_progress).getVisibility());
    }

    @Test
    public void aFailedCallShowsTheErrorView() throws Exception {
        login("13800000001", "123456");
        // Stopped after the login, so it is the wallet's own call that fails and the profit field
        // stays empty.
        server.stop();
        server = null;
        WalletActivity wallet = start(WalletActivity.class);
        waitFor("error view", () -> wallet.findViewById(R.id.view_error).getVisibility() == View.VISIBLE);
        assertEquals("", text(wallet, R.id.mine_wallet_profit));
    }
}
