/*
 * Drives the main screen's classify tab against the stub server. classify() and page() find the
 * tab fragment and each tab's page fragment among the main activity's fragments. The tests wait
 * for tabs and rows to appear, then check texts, the tab mode, the screen a row click starts, and
 * the empty and error views. The main activity is started only by the first classify() call and
 * kept in main, so page() and firstPage() work only after classify() has run. Server changes are
 * made before classify() starts the screen, except in the products failure test, which first lets
 * the first page load.
 */
package com.selmedor.wosh.classify;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.View;

import com.google.gson.JsonObject;
import com.selmedor.wosh.AppTestCase;
import com.selmedor.wosh.R;
import com.selmedor.wosh.details.ProductDetailsActivity;
import com.selmedor.wosh.details.ProductSignActivity;
import com.selmedor.wosh.login.LoginNewActivity;
import com.selmedor.wosh.main.MainActivity;
import com.selmedor.wosh.util.CommonUtil;

import org.junit.Test;

import java.util.Arrays;

/** The classify tab of the main screen: the catalogue's tabs and a page of products per tab. */
public class ClassifyTest extends AppTestCase {

    /**
     * Set by the first classify() call and reused by page(); it stays null until then.
     */
    private MainActivity main;

    /**
     * Searches the support fragment manager's fragments by type and fails with an AssertionError
     * when none is a ClassifyFragment.
     */
    private ClassifyFragment classify() {
        if (main == null) main = start(MainActivity.class);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ClassifyFragment) return (ClassifyFragment) f;
        }
        throw new AssertionError("no classify tab");
    }

    /**
     * Matches a page by the "tab" argument it was created with, for example "t1" for the first
     * tab. It returns null while that page has not been created, which the waits treat as not
     * ready.
     */
    private ClassifyViewPagerFragment page(String tabId) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ClassifyViewPagerFragment && tabId.equals(f.getArguments().getString("tab"))) {
                return (ClassifyViewPagerFragment) f;
            }
        }
        return null;
    }

    /** The first tab's page once its three products are laid out. */
    private ClassifyViewPagerFragment firstPage() {
        classify();
        // Both conditions are polled because the page fragment exists before its rows are laid
        // out.
        waitFor("first page", () -> page("t1") != null && page("t1").easyRecyclerView.getRecyclerView().getChildCount() == 3);
        return page("t1");
    }

    @Test
    public void showsTheTabsAndTheProductsOfEachTab() {
        ClassifyFragment classify = classify();
        // Tabs arrive from the server asynchronously, so the count is polled rather than read
        // once.
        waitFor("tabs", () -> classify.tabLayout.getTabCount() == 6);
        assertEquals("热门", classify.tabLayout.getTabAt(0).getText().toString());
        assertEquals("保险", classify.tabLayout.getTabAt(5).getText().toString());
        // six tabs do not fit: the strip scrolls
        assertEquals(TabLayout.MODE_SCROLLABLE, classify.tabLayout.getTabMode());

        // Each row gives three texts in order: name, a count and the application rate, so nine
        // strings mean three rows.
        assertEquals(Arrays.asList("闪付通", "1280", "申请率85%", "商户贷", "420", "申请率58%", "信用卡", "2050", "申请率91%"),
                texts(firstPage().easyRecyclerView));
    }

    /** Clicks the row of the product on the first tab, as a logged-in or logged-out user. */
    private void openFromFirstTab(int row) {
        // Loads the page, then drains intents already recorded, so the next one read after the
        // click comes from this click.
        ClassifyViewPagerFragment page = firstPage();
        while (nextStarted() != null) ;
        page.easyRecyclerView.getRecyclerView().findViewHolderForAdapterPosition(row).itemView.performClick();
    }

    /**
     * Polls until an activity start is recorded and asserts it targets the given class; the
     * one-element array lets the lambda hand the intent out.
     */
    private static Intent started(Class<?> type) {
        Intent[] next = new Intent[1];
        waitFor(type.getSimpleName(), () -> (next[0] = nextStarted()) != null);
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    @Test
    public void openingAProductLoggedOutOpensTheLoginScreen() {
        openFromFirstTab(0);
        started(LoginNewActivity.class);
    }

    @Test
    public void openingASignedProductOpensItsSharePage() throws Exception {
        // Logged in, a product marked signed under id 1001 opens the share page instead of the
        // details.
        login("13800000001", "123456");
        server.catalogue.sign("1001", "p6");
        openFromFirstTab(2);
        Bundle extras = started(ProductSignActivity.class).getExtras();
        // The protocol arrives as HTML, so it is rendered to text and trimmed before comparing;
        // the name is compared after CommonUtil.urlDecode.
        assertEquals("信用卡推广协议：商户推荐办卡并按核卡数获得佣金。", Html.fromHtml(extras.getString("protocolContent"), 0).toString().trim());
        assertEquals(server.catalogue.shareUrl("1001", "p6"), extras.getString("productSignedUrl"));
        assertEquals("信用卡", CommonUtil.urlDecode(extras.getString("productName")));
        assertEquals("快速办卡，额度高", extras.getString("productSlogan"));
        assertEquals(server.base() + "img/p6.png", extras.getString("productLogoUrl"));
    }

    @Test
    public void openingAProductNotSignedCarriesItsIdToTheDetails() throws Exception {
        login("13800000001", "123456");
        // Row 1 is not signed, so the click leads to the details screen, which is started from the
        // recorded intent so its extras reach it.
        openFromFirstTab(1);
        ProductDetailsActivity details = start(ProductDetailsActivity.class, started(ProductDetailsActivity.class));
        waitFor("details of p4", () -> texts(details.getWindow().getDecorView()).contains("商户贷"));
    }

    @Test
    public void fiveTabsFitWithoutScrolling() {
        // remove(5) takes the last of six tabs, so add() puts it back in the same place; finally
        // restores it even when an assertion fails.
        JsonObject insurance = server.catalogue.tabs.remove(5);
        try {
            ClassifyFragment classify = classify();
            waitFor("tabs", () -> classify.tabLayout.getTabCount() == 5);
            assertEquals(TabLayout.MODE_FIXED, classify.tabLayout.getTabMode());
        } finally {
            server.catalogue.tabs.add(insurance);
        }
    }

    @Test
    public void aTabWithoutProductsShowsTheEmptyView() {
        ClassifyFragment classify = classify();
        waitFor("tabs", () -> classify.tabLayout.getTabCount() == 6);
        // Switching to the sixth tab creates page t6; it has no products, so the wait looks for
        // the empty view's text.
        classify.viewPager.setCurrentItem(5);
        waitFor("empty view", () -> page("t6") != null && texts(page("t6").easyRecyclerView).contains("暂无数据"));
    }

    @Test
    public void aFailedCallShowsTheErrorViewAndAToast() {
        // With the server stopped before the screen starts, the tab call fails, so no tab is ever
        // added, as the final count of 0 checks.
        server.stop();
        server = null;
        ClassifyFragment classify = classify();
        // The error view is looked up once, then polled until visible.
        View error = classify.getView().findViewById(R.id.view_error);
        waitFor("error view", () -> error.getVisibility() == View.VISIBLE);
        assertEquals("网络请求失败,请稍后重试", lastToast());
        assertEquals(0, classify.tabLayout.getTabCount());
    }

    @Test
    public void aFailedProductsCallShowsTheErrorViewOfThePage() {
        // The first page loads while the server runs; only page t4 is fetched after the server
        // stops, so that page alone shows the failure text and a toast.
        firstPage();
        server.stop();
        server = null;
        classify().viewPager.setCurrentItem(3);
        waitFor("error view", () -> page("t4") != null && texts(page("t4").easyRecyclerView).contains("加载失败"));
        assertEquals("网络请求失败,请稍后重试", lastToast());
    }
}
