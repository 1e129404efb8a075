/*
 * Checks the product details screen and the share page against the stub server. details() posts
 * the product id on SubjectBus under flag 161 and only then starts ProductDetailsActivity, so the
 * post comes first. next() waits for whatever activity start follows a click. The tests read the
 * screen's views directly, check that images were fetched rather than left as placeholders, and
 * follow the sign button to the protocol or login screen. The share page is started with
 * hand-built extras, and its QR code bitmap is decoded with ZXing to prove that it holds the share
 * URL.
 */
package com.selmedor.wosh.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.selmedor.wosh.AppTestCase;
import com.selmedor.wosh.app.App;
import com.selmedor.wosh.login.LoginNewActivity;
import com.selmedor.wosh.mine.ProtocolDetailActivity;
import com.selmedor.wosh.model.bean.ProductDetail;
import com.selmedor.wosh.model.txSubject.SubjectBus;
import com.selmedor.wosh.model.txSubject.SubjectObject;
import com.selmedor.wosh.stubserver.StubServer;

import org.junit.Test;

/** A product's details (ProductDetailsActivity) and its share page once signed (ProductSignActivity). */
public class ProductTest extends AppTestCase {

    private static ProductDetailsActivity details(String productId) {
        SubjectBus.post(new SubjectObject(161, productId));
        return start(ProductDetailsActivity.class);
    }

    /**
     * Polls until an activity start is recorded and returns it without checking the target;
     * callers assert the class themselves.
     */
    private static Intent next() {
        Intent[] next = new Intent[1];
        waitFor("an activity", () -> (next[0] = nextStarted()) != null);
        return next[0];
    }

    /** The image came from the server, not the placeholder (Glide fades it in over the placeholder). */
    private static boolean fetched(ImageView view) {
        // Once the image has faded in, the view holds a TransitionDrawable whose layer 1 is the
        // loaded image and layer 0 the placeholder.
        Drawable d = view.getDrawable();
        if (d instanceof TransitionDrawable) d = ((TransitionDrawable) d).getDrawable(1);
        // Only a GlideBitmapDrawable counts as fetched; a placeholder or any other drawable does
        // not.
        return d instanceof GlideBitmapDrawable;
    }

    @Test
    public void detailsShowTheProductAndSigningOpensItsProtocol() throws Exception {
        login("13800000001", "123456");
        ProductDetailsActivity details = details("p2");
        // Details load asynchronously, so the name appearing is the sign that the text views are
        // filled.
        waitFor("details", () -> details.tv_bankname_classfiy_details.getText().toString().equals("收款宝"));
        assertEquals("960", details.tv_pressed_num_classfiy_details.getText().toString());
        assertEquals("申请率72%", details.tv_pressed_scale_classfiy_details.getText().toString());
        assertEquals("微信、支付宝扫码收款，费率0.55%。", details.product_details_expand_tv.getText().toString().trim());
        // Both the product image and the logo must come from the server; they are polled because
        // they load after the text.
        waitFor("images", () -> fetched(details.classify_product_detail_img) && fetched(details.img_logo_classfiy_details));

        // Logged in, signing opens ProtocolDetailActivity with the whole ProductDetail as a
        // Serializable extra, checked by its id and slogan.
        details.qianyue.performClick();
        Intent protocol = next();
        assertEquals(ProtocolDetailActivity.class.getName(), protocol.getComponent().getClassName());
        ProductDetail.Content product = ((ProductDetail) protocol.getSerializableExtra("productDetail")).getContent();
        assertEquals("p2", product.getId());
        assertEquals("收款宝，扫码收款", product.getProductSlogan());
    }

    @Test
    public void signingLoggedOutOpensTheLoginScreen() {
        ProductDetailsActivity details = details("p1");
        waitFor("details", () -> details.tv_bankname_classfiy_details.getText().toString().equals("闪付通"));
        // Logged out, the same button leads to the login screen instead of the protocol.
        details.qianyue.performClick();
        idleFor(100);
        assertEquals(LoginNewActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void anUnknownProductShowsTheServerMessage() {
        // p99 is not in the catalogue, so the server's answer ends as a toast rather than filled
        // details.
        details("p99");
        waitFor("message", () -> "产品不存在".equals(lastToast()));
    }

    /** The share page with the extras the signing screens pass: the name as received, the agreement decoded. */
    private static ProductSignActivity sharePage(String url) {
        // Built by hand with the extras the signing path sends: HTML protocol, the URL, a name
        // passed through StubServer.enc, the slogan and a logo on the stub server.
        Intent intent = new Intent(App.getInstance(), ProductSignActivity.class);
        intent.putExtra("protocolContent", "<p>收款宝推广协议</p>");
        intent.putExtra("productSignedUrl", url);
        intent.putExtra("productName", StubServer.enc("收款宝"));
        intent.putExtra("productSlogan", "收款宝，扫码收款");
        intent.putExtra("productLogoUrl", server.base() + "img/p2.png");
        return start(ProductSignActivity.class, intent);
    }

    @Test
    public void sharePageShowsTheAgreementAQrCodeOfTheUrlAndShares() throws Exception {
        String url = server.catalogue.shareUrl("1001", "p2");
        ProductSignActivity page = sharePage(url);
        assertEquals("收款宝推广协议", page.tv_classfiy_sign_artical.getText().toString().trim());
        // The QR code is a 500 by 500 BitmapDrawable. Its pixels are read row by row, stride 500,
        // into a 250000-entry array and decoded with ZXing, which must return exactly the share
        // URL.
        Bitmap qr = ((BitmapDrawable) page.sign_qrcode_img.getDrawable()).getBitmap();
        assertEquals(500, qr.getWidth());
        assertEquals(500, qr.getHeight());
        int[] pixels = new int[500 * 500];
        qr.getPixels(pixels, 0, 500, 0, 0, 500, 500);
        assertEquals(url, new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(500, 500, pixels)))).getText());

        // Sharing goes through a chooser whose wrapped ACTION_SEND intent carries the name as
        // subject and the slogan, a newline and the URL as text.
        page.sign_share_qrcode_tv.performClick();
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("收款宝", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("收款宝，扫码收款\n" + url, send.getStringExtra(Intent.EXTRA_TEXT));

        // The other button only closes the page.
        page.sign_not_share_qrcode_tv.performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void anEmptyUrlGivesNoQrCode() {
        // The toast is checked without waiting, so the failure is reported while the page starts,
        // and no drawable is set.
        ProductSignActivity page = sharePage("");
        assertEquals("生成分享二维码失败.", lastToast());
        assertEquals(null, page.sign_qrcode_img.getDrawable());
    }
}
