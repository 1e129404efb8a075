/*
 * Tests signing a product, listing the signed products and showing one signed agreement, against
 * the stub server's catalogue. protocol fetches a product detail through ProductDetailModel and
 * starts the protocol screen with that detail as an extra. next waits for the following started
 * activity and checks its class. html turns the agreement passed to the share screen into plain
 * text for comparison. Several tests change the catalogue's signed set for a merchant directly
 * before starting a screen.
 */
package com.selmedor.wosh.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;

import com.selmedor.wosh.AppTestCase;
import com.selmedor.wosh.app.App;
import com.selmedor.wosh.details.ProductSignActivity;
import com.selmedor.wosh.model.ProductDetailModel;
import com.selmedor.wosh.model.bean.ProductDetail;

import org.junit.Test;

import java.util.Arrays;

/** Signing a product (ProtocolDetailActivity), the signed products (SignedActivity) and one's agreement. */
public class SigningTest extends AppTestCase {

    /**
     * The agreement text of product p3, as shown on the protocol screen and, with its markup
     * removed, on the share screen.
     */
    private static final String P3_AGREEMENT = "聚合码推广协议：商户推广聚合码并按交易额获得分润。";

    private static ProtocolDetailActivity protocol(String productId) {
        // A one-element array serves as the holder, because the lambda cannot assign a local
        // variable.
        ProductDetail[] detail = new ProductDetail[1];
        ProductDetailModel.obtain().fetchDetail(productId).subscribe(d -> detail[0] = d);
        waitFor("detail of " + productId, () -> detail[0] != null);
        Intent intent = new Intent(App.getInstance(), ProtocolDetailActivity.class);
        // The fetched detail is passed as the "productDetail" extra.
        return start(ProtocolDetailActivity.class, intent.putExtra("productDetail", detail[0]));
    }

    private static Intent next(Class<?> type) {
        Intent[] next = new Intent[1];
        // The assignment happens inside the wait, so the intent that ended the wait is the one
        // checked.
        waitFor(type.getSimpleName(), () -> (next[0] = nextStarted()) != null);
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    private static String html(String text) {
        // Flag 0 is the legacy mode of Html.fromHtml; trim drops the whitespace left by block
        // tags.
        return Html.fromHtml(text, 0).toString().trim();
    }

    @Test
    public void applyingSignsTheProductAndOpensItsSharePage() throws Exception {
        login("13800000001", "123456");
        ProtocolDetailActivity protocol = protocol("p3");
        assertEquals("聚合码", protocol.title_tv.getText().toString());
        assertEquals(P3_AGREEMENT, protocol.tv_classfiy_sign_artical.getText().toString().trim());

        protocol.tv_classfiy_details_apply.performClick();
        // Applying signs p3 for 1001, shows a toast, closes the protocol and starts the share
        // screen. The share screen gets the agreement and the share URL that the stub computes for
        // that merchant and product.
        Bundle share = next(ProductSignActivity.class).getExtras();
        assertEquals("签约成功.", lastToast());
        assertTrue(protocol.isFinishing());
        assertTrue(server.catalogue.signed.get("1001").contains("p3"));
        assertEquals(P3_AGREEMENT, html(share.getString("protocolContent")));
        assertEquals(server.catalogue.shareUrl("1001", "p3"), share.getString("productSignedUrl"));
    }

    @Test
    public void aRefusedSigningShowsTheServerMessage() throws Exception {
        login("13800000001", "123456");
        ProtocolDetailActivity protocol = protocol("p3");
        // Changing the id on the activity's detail makes the sign request name a product the
        // server lacks. Its message is shown as a toast and no screen starts.
        protocol.productDetail.getContent().setId("p99");
        protocol.tv_classfiy_details_apply.performClick();
        waitFor("message", () -> "产品不存在".equals(lastToast()));
        assertEquals(null, nextStarted());
    }

    @Test
    public void declineAndBackCloseTheProtocol() throws Exception {
        // Neither button needs a login. A fresh protocol screen is started for the back test,
        // because the first one has finished.
        ProtocolDetailActivity protocol = protocol("p3");
        protocol.tv_classfiy_details_unapply.performClick();
        assertTrue(protocol.isFinishing());
        protocol = protocol("p3");
        protocol.bak_img.performClick();
        assertTrue(protocol.isFinishing());
    }

    @Test
    public void signedProductsShowInTwoColumnsAndOpenTheirSharePage() throws Exception {
        login("13800000001", "123456");
        // Clearing the set of 1001 first leaves exactly p1 and p6 signed.
        server.catalogue.signed.remove("1001");
        server.catalogue.sign("1001", "p1");
        server.catalogue.sign("1001", "p6");
        SignedActivity signed = start(SignedActivity.class);
        RecyclerView list = signed.recyclerView.getRecyclerView();
        waitFor("two products", () -> list.getChildCount() == 2);
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        // The names appear in the order p1, p6, two to a grid row.
        assertEquals(Arrays.asList("闪付通", "信用卡"), texts(list));

        // The second child is p6, so its share page must carry the agreement and URL of p6.
        list.getChildAt(1).performClick();
        Bundle share = next(ProductSignActivity.class).getExtras();
        assertEquals("信用卡推广协议：商户推荐办卡并按核卡数获得佣金。", html(share.getString("protocolContent")));
        assertEquals(server.catalogue.shareUrl("1001", "p6"), share.getString("productSignedUrl"));
    }

    @Test
    public void noSignedProductsShowsTheEmptyView() throws Exception {
        // Merchant 1002 has signed nothing.
        login("13800000002", "123456");
        SignedActivity signed = start(SignedActivity.class);
        waitFor("empty view", () -> texts(signed.recyclerView).contains("暂无数据"));
    }

    @Test
    public void signedDetailShowsTheNameAndAgreement() throws Exception {
        login("13800000001", "123456");
        server.catalogue.sign("1001", "p5");
        // The detail screen gets only the product id and loads the name and agreement itself; the
        // title appearing marks that loading is done.
        SignedDetailActivity detail = start(SignedDetailActivity.class,
                new Intent(App.getInstance(), SignedDetailActivity.class).putExtra("productId", "p5"));
        waitFor("agreement", () -> detail.title_tv.getText().toString().equals("经营贷"));
        assertEquals("经营贷推广协议：商户推荐借款人并按放款额获得佣金。", detail.tv_signed_artical.getText().toString().trim());
    }

    @Test
    public void detailOfAProductNotSignedShowsTheServerMessage() throws Exception {
        login("13800000002", "123456");
        // For a product that 1002 has not signed, the server answers with a message, which is
        // shown as a toast.
        start(SignedDetailActivity.class,
                new Intent(App.getInstance(), SignedDetailActivity.class).putExtra("productId", "p5"));
        waitFor("message", () -> "未签约该产品".equals(lastToast()));
    }
}
