package com.selmedor.wosh.mine;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.selmedor.wosh.AppTestCase;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The sales records: one page a sale_record_tab tab, filtered by the server. */
public class SaleRecordTest extends AppTestCase {

    private SaleRecordActivity screen;

    /** Each row's texts: date, time, product, applicant, status label and, if shown, the amount. */
    private List<List<String>> rows(int tab, int count) {
        screen.viewPager.setCurrentItem(tab);
        SaleRecordViewPagerFragment page0 = null;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof SaleRecordViewPagerFragment && f.getArguments().getInt("tab") == tab) {
                page0 = (SaleRecordViewPagerFragment) f;
            }
        }
        SaleRecordViewPagerFragment page = page0;
        RecyclerView list = page.easyRecyclerView.getRecyclerView();
        try { waitFor("rows of tab " + tab, () -> list.getChildCount() == count); } catch (AssertionError e) { System.out.println("DEBUG " + texts(page.getView()) + " toast " + lastToast() + " n=" + page.getPresenter().adapter.getItemCount()); throw e; }
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(texts(list.getChildAt(i)));
        return rows;
    }

    @Test
    public void eachTabListsTheRecordsOfItsStatus() throws Exception {
        login("13800000001", "123456");
        screen = start(SaleRecordActivity.class);
        assertEquals(4, screen.tabLayout.getTabCount());
        assertEquals(Arrays.asList(
                Arrays.asList("2024-05-03", "10:20:30", "浦发信用卡", "张伟", "受理成功", "￥120.00 元"),
                Arrays.asList("2024-05-04", "16:45:00", "招联消费贷", "李娜", "受理成功"),
                Arrays.asList("2024-05-07", "09:05:10", "浦发信用卡", "王强", "审核中"),
                Arrays.asList("2024-05-09", "11:30:00", "平安车险", "赵敏", "受理失败")), rows(0, 4));
        assertEquals("王强", rows(1, 1).get(0).get(3));
        List<List<String>> accepted = rows(2, 2);
        assertEquals("张伟", accepted.get(0).get(3));
        assertEquals("李娜", accepted.get(1).get(3));
        assertEquals("赵敏", rows(3, 1).get(0).get(3));
    }
}
