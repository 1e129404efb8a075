/*
 * Drives the message screen against the stub server and checks what each tab of its pager shows.
 * Both tests log in first, so the screen's requests carry a merchant account: one merchant has
 * messages and the other has none. The helpers are used in order: page selects a tab so that its
 * fragment exists, and rows waits for that fragment's list to hold the expected number of rows
 * before it reads the texts of each row.
 */
package com.selmedor.wosh.mine;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.selmedor.wosh.AppTestCase;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The message screen: all messages marked read, one page a message_tab tab. */
public class MessageTest extends AppTestCase {

    private MessageActivity screen;

    /**
     * Selecting the tab first makes the pager create its fragment. The fragment is then found by
     * its "tab" argument, and the AssertionError fails the test when no fragment carries that
     * index.
     */
    private MessageViewPagerFragment page(int tab) {
        screen.viewPager.setCurrentItem(tab);
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof MessageViewPagerFragment && f.getArguments().getInt("tab") == tab) {
                return (MessageViewPagerFragment) f;
            }
        }
        throw new AssertionError("no page " + tab);
    }

    /** Each row's texts: date, time, content. */
    private List<List<String>> rows(int tab, int count) {
        MessageViewPagerFragment page = page(tab);
        RecyclerView list = page.easyRecyclerView.getRecyclerView();
        // The list's children are only the rows laid out on screen, so count must match what fits;
        // reading before the rows appear would give fewer.
        waitFor("rows of tab " + tab, () -> list.getChildCount() == count);
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(texts(list.getChildAt(i)));
        return rows;
    }

    @Test
    public void openingMarksAllReadAndEachTabListsItsMessages() throws Exception {
        login("13800000001", "123456");
        screen = start(MessageActivity.class);
        // Opening the screen must make the server mark every message of merchant 1001 as read, so
        // the wait is on the server's records rather than on the view.
        waitFor("all read", () -> server.mine.messages.get("1001").stream().allMatch(m -> m.get("read").getAsBoolean()));
        assertEquals(3, screen.tabLayout.getTabCount());
        assertEquals("系统消息", screen.tabLayout.getTabAt(1).getText().toString());

        assertEquals(Arrays.asList(
                Arrays.asList("2024-05-06", "09:30:00:000", "您的商户账号已开通，欢迎使用。"),
                Arrays.asList("2024-05-08", "14:05:00:000", "五月推荐办卡活动开始啦：每成功推荐一位客户，额外奖励20元。"),
                Arrays.asList("2024-05-10", "20:15:00:000", "系统将于5月11日凌晨1点至3点维护，期间暂停提现。")), rows(0, 3));
        // The system tab (index 1) holds only the first and third messages of the full list, and
        // tab 2 holds only the second.
        List<List<String>> system = rows(1, 2);
        assertEquals("2024-05-06", system.get(0).get(0));
        assertEquals("2024-05-10", system.get(1).get(0));
        assertEquals("2024-05-08", rows(2, 1).get(0).get(0));
    }

    @Test
    public void aTabWithoutMessagesShowsTheEmptyView() throws Exception {
        login("13800000002", "123456");
        screen = start(MessageActivity.class);
        MessageViewPagerFragment page = page(0);
        // Merchant 1002 has no messages, so the list is replaced by the empty view's text.
        waitFor("empty view", () -> texts(page.easyRecyclerView).contains("暂无数据"));
    }
}
