/*
 * Checks the sales record screen's four tabs against the records that the stub server filters for
 * each. list selects a tab so that its fragment exists and returns that fragment's RecyclerView.
 * rows waits for the expected number of children and collects the texts of each. Tab 0 shows every
 * record, and each other tab shows the records of one status.
 */
package com.selmedor.wosh.mine;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.selmedor.wosh.AppTestCase;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The sales records: one page a sale_record_tab tab, filtered by the server. */
public class SaleRecordTest extends AppTestCase {

    private SaleRecordActivity screen;

    private RecyclerView list(int tab) {
        screen.viewPager.setCurrentItem(tab);
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            // Fragments are matched by their "tab" argument, because the pager may hold more than
            // the selected page.
            if (f instanceof SaleRecordViewPagerFragment && f.getArguments().getInt("tab") == tab) {
                return ((SaleRecordViewPagerFragment) f).easyRecyclerView.getRecyclerView();
            }
        }
        throw new AssertionError("no page " + tab);
    }

    /** Each row's texts: date, time, product, applicant, status label and, if shown, the amount. */
    private static List<List<String>> rows(RecyclerView list, int count) {
        // Only rows laid out on screen are children, so count has to fit in the screen height.
        waitFor(count + " rows", () -> list.getChildCount() == count);
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(texts(list.getChildAt(i)));
        return rows;
    }

    @Test
    @Config(qualifiers = "h1000dp") // room for the four rows
    public void eachTabListsTheRecordsOfItsStatus() throws Exception {
        login("13800000001", "123456");
        screen = start(SaleRecordActivity.class);
        assertEquals(4, screen.tabLayout.getTabCount());
        // Only the first record shows an amount, so its row has six texts and the other rows have
        // five.
        assertEquals(Arrays.asList(
                Arrays.asList("2024-05-03", "10:20:30", "浦发信用卡", "张伟", "受理成功", "￥120.00 元"),
                Arrays.asList("2024-05-04", "16:45:00", "招联消费贷", "李娜", "受理成功"),
                Arrays.asList("2024-05-07", "09:05:10", "浦发信用卡", "王强", "审核中"),
                Arrays.asList("2024-05-09", "11:30:00", "平安车险", "赵敏", "受理失败")), rows(list(0), 4));
        // Index 3 of a row is the applicant. Tabs 1, 2 and 3 hold the records labelled 审核中, 受理成功
        // and 受理失败.
        assertEquals("王强", rows(list(1), 1).get(0).get(3));
        List<List<String>> accepted = rows(list(2), 2);
        assertEquals("张伟", accepted.get(0).get(3));
        assertEquals("李娜", accepted.get(1).get(3));
        assertEquals("赵敏", rows(list(3), 1).get(0).get(3));
    }
}
