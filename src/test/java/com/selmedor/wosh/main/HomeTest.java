/*
 * Checks the home feed of MainActivity against the stub server for a located city. home stores a
 * city in the settings, runs the launch flow from LaunchTest and then builds MainActivity. The
 * controller is kept in main so closeMain can tear it down after each test. The feed is a
 * RecyclerView whose view types, banner, icon rows and texts are checked once waitFor sees items.
 * Clicks on the banner and on icons are followed through nextStarted to the screen the app asks
 * for.
 */
package com.selmedor.wosh.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.jude.rollviewpager.RollPagerView;
import com.selmedor.wosh.AppTestCase;
import com.selmedor.wosh.R;
import com.selmedor.wosh.app.App;
import com.selmedor.wosh.details.ProductDetailsActivity;
import com.selmedor.wosh.details.ProductSignActivity;
import com.selmedor.wosh.login.LoginNewActivity;
import com.selmedor.wosh.launch.LaunchTest;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HomeTest extends AppTestCase {

    /**
     * Set by openMain and replaced on each call, so openingAProductFromTheFeed destroys the old
     * controller before opening a new one.
     */
    private ActivityController<MainActivity> main;

    @After
    public void closeMain() {
        // Null when a test failed before main was opened.
        if (main != null) main.pause().stop().destroy();
    }

    /** The device locates the city (null: the LOCATION_CITY setting as given); the launch hands on; main opens. */
    private HomeFragment home(String city) {
        // The launch reads the city from LOCATION_CITY; an empty string leads to the failure text,
        // as noFixShowsFailureAndEmptyState checks.
        if (city != null) settings().putString("LOCATION_CITY", city);
        LaunchTest.launch();
        return openMain();
    }

    /** A new main screen, as the app starts it, and its home page. */
    private HomeFragment openMain() {
        // setup() runs create, start and resume, so the fragments exist by the time the loop below
        // scans them.
        main = Robolectric.buildActivity(MainActivity.class, new Intent(App.getInstance(), MainActivity.class)).setup();
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) return (HomeFragment) f;
        }
        throw new AssertionError("no home page");
    }

    private void assertEmpty(HomeFragment home, String shown) {
        // Waits for the empty view, then checks the label shows the expected text and that the
        // feed holds no items.
        waitFor("the empty state", () -> home.emptyView.getVisibility() == View.VISIBLE);
        assertEquals(shown, main.get().locationTv.getText().toString());
        assertEquals(0, home.recyclerView.getAdapter().getItemCount());
    }

    @Test
    @Config(qualifiers = "h1200dp") // tall enough to lay out the whole feed
    public void locatedCityShowsItsFeed() {
        HomeFragment home = home(null);
        RecyclerView list = home.recyclerView;
        // The feed arrives asynchronously; a count above zero means the response has been bound.
        waitFor("the feed", () -> list.getAdapter().getItemCount() > 0);
        assertEquals("上海", main.get().locationTv.getText().toString());
        assertEquals(View.GONE, home.emptyView.getVisibility());
        assertEquals(View.GONE, home.progressView.getVisibility());

        // banner, section 1's title and its one horizontal row, section 2's title and one row an icon
        List<Integer> types = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) types.add(list.getAdapter().getItemViewType(i));
        assertEquals(Arrays.asList(0, 1, 2, 1, 3, 3), types);
        // Reading children by adapter position works only because the h1200dp qualifier lets every
        // item be laid out at once.
        RecyclerView row = list.getChildAt(2).findViewById(R.id.fragment_home_rv_item_rv);
        waitFor("the icon row", () -> row.getAdapter() != null && row.getChildCount() == 3);
        // The extra idle lets the banner and row finish binding before their colours and texts are
        // read.
        idleFor(100);

        RollPagerView banner = list.getChildAt(0).findViewById(R.id.banner);
        // The banner's first child is its ViewPager with one page per banner, and its second holds
        // the indicator dots; the first dot, as the current page, is tinted colorPrimary.
        assertEquals(2, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        View currentPoint = ((ViewGroup) banner.getChildAt(1)).getChildAt(0);
        assertEquals(home.getResources().getColor(R.color.colorPrimary),
                ((GradientDrawable) currentPoint.getBackground()).getColor().getDefaultColor());
        assertEquals(LinearLayoutManager.HORIZONTAL, ((LinearLayoutManager) row.getLayoutManager()).getOrientation());
        assertEquals(Arrays.asList("热门推荐", "闪付通", "收款宝", "聚合码", "贷款产品", "最高30万", "日息0.05%", "随借随还", "日息0.04%"),
                texts(list));
        // Only the first vertical item shows its tab image.
        assertEquals(View.VISIBLE, list.getChildAt(4).findViewById(R.id.fragment_home_rv_vertical_item_tab_img).getVisibility());
        assertEquals(View.GONE, list.getChildAt(5).findViewById(R.id.fragment_home_rv_vertical_item_tab_img).getVisibility());
    }

    @Test
    public void unservedCityShowsEmptyState() {
        // A city the server does not serve yields the empty state, and the label drops the
        // trailing 市: "广州市" shows as "广州".
        assertEmpty(home("广州市"), "广州");
    }

    @Test
    public void noFixShowsFailureAndEmptyState() {
        HomeFragment home = home("");
        // LaunchTest.city records what the launch resolved.
        assertEquals("定位失败", LaunchTest.city);
        assertEmpty(home, "定位失败");
    }

    @Test
    public void typeOneBannerOpensItsPage() {
        HomeFragment home = home("北京市");
        RecyclerView list = home.recyclerView;
        waitFor("the feed", () -> list.getChildCount() > 0);
        // This is the first page of the banner served for this city, and clicking it should open
        // BannerWebViewActivity.
        ViewPager pager = (ViewPager) ((ViewGroup) list.getChildAt(0).findViewById(R.id.banner)).getChildAt(0);
        waitFor("the banner", () -> pager.getChildCount() > 0);
        pager.getChildAt(0).performClick();

        Intent web = nextStarted();
        assertEquals(BannerWebViewActivity.class.getName(), web.getComponent().getClassName());
        String url = server.base() + "h5/page?id=spring";
        // The page URL travels under the extra bannerwebviewtag and is loaded unchanged into the
        // WebView.
        assertEquals(url, web.getStringExtra("bannerwebviewtag"));
        WebView view = start(BannerWebViewActivity.class, web).webView;
        assertEquals(url, shadowOf(view).getLastLoadedUrl());
    }

    /** Clicks icon `i` of the first section's row and answers the screen the app asks for. */
    private Intent openIcon(RecyclerView row, int i, Class<?> expected) {
        row.getChildAt(i).findViewById(R.id.imageView).performClick();
        // A one-slot array lets the lambda keep the intent it polled.
        Intent[] next = new Intent[1];
        // Keeps polling nextStarted until the click has led to a started screen.
        waitFor(expected.getSimpleName(), () -> (next[0] = nextStarted()) != null);
        assertEquals(expected.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    @Test
    public void openingAProductFromTheFeed() throws Exception {
        RecyclerView list = home(null).recyclerView;
        waitFor("the feed", () -> list.getChildCount() > 2);
        RecyclerView row = list.getChildAt(2).findViewById(R.id.fragment_home_rv_item_rv);
        waitFor("the icon row", () -> row.getChildCount() == 3);
        while (nextStarted() != null) ;
        // The user is not logged in yet, so the first icon sends them to the login screen.
        openIcon(row, 0, LoginNewActivity.class);

        login("13800000001", "123456");
        // Marks p1 signed for merchant 1001 on the stub, after which the same icon opens
        // ProductSignActivity with the signing extras.
        server.catalogue.sign("1001", "p1");
        Bundle extras = openIcon(row, 0, ProductSignActivity.class).getExtras();
        assertTrue(extras.getString("protocolContent").contains("闪付通推广协议"));
        assertEquals(server.catalogue.shareUrl("1001", "p1"), extras.getString("productSignedUrl"));
        assertEquals("闪付通", extras.getString("productName"));
        assertEquals("闪付通，秒到账", extras.getString("productSlogan"));
        assertEquals(server.base() + "img/p1.png", extras.getString("productLogoUrl"));

        // The second icon opens the details of p2, and start builds that screen from the returned
        // intent.
        ProductDetailsActivity details = start(ProductDetailsActivity.class, openIcon(row, 1, ProductDetailsActivity.class));
        waitFor("details of p2", () -> texts(details.getWindow().getDecorView()).contains("收款宝"));

        // a main screen made after a product was opened still gets the city and its feed
        main.pause().stop().destroy();
        // openMain reassigns main; the controller destroyed above is not reused.
        RecyclerView again = openMain().recyclerView;
        waitFor("the feed again", () -> again.getAdapter().getItemCount() > 0);
        assertEquals("上海", main.get().locationTv.getText().toString());
    }
}
