/*
 * Checks the Mine tab of the main screen against the stub server: its header of merchant code,
 * phone and balance, its entries, and the avatar upload. mineTab opens the main screen on the
 * third pager page and mineOf finds the tab's fragment. header then waits for the balance, which
 * comes from its own request, before it checks the code and phone. The login state, set by login
 * or by an ObjectBus event, decides which screen an entry opens and what the header shows. The
 * avatar tests serve a picked image through a registered media provider and answer the picker by
 * hand.
 */
package com.selmedor.wosh.mine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.selmedor.wosh.AppTestCase;
import com.selmedor.wosh.R;
import com.selmedor.wosh.app.App;
import com.selmedor.wosh.main.MainActivity;
import com.selmedor.wosh.model.LoginModel;
import com.selmedor.wosh.model.txSubject.ObjectBus;
import com.selmedor.wosh.model.txSubject.SubjectObject;
import com.selmedor.wosh.util.CryptoUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;

/** The Mine tab of the main screen: the account header, its balance, its entries and the avatar. */
public class MineTabTest extends AppTestCase {

    private MainActivity main;

    /** Opens the main screen and shows the Mine tab, as a tap on 我的 does. */
    private MineFragementNew mineTab() {
        // Index 2 is the Mine page; selecting it after start makes the pager create that page's
        // fragment.
        main = start(MainActivity.class);
        ((ViewPager) main.findViewById(R.id.main_viewpager)).setCurrentItem(2);
        return mineOf(main);
    }

    /**
     * Scans the activity's fragments for the first MineFragementNew and fails the test when the
     * pager has made none.
     */
    private static MineFragementNew mineOf(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragementNew) return (MineFragementNew) f;
        }
        throw new AssertionError("no Mine tab");
    }

    private static void header(MineFragementNew mine, String code, String phone, String balance) {
        // The balance arrives later than the code and phone, so the wait is on the balance; once
        // it shows, the other two fields are checked without waiting.
        waitFor("balance " + balance, () -> balance.equals(mine.mine_monery_tv.getText().toString()));
        assertEquals(code, mine.tv_user_no.getText().toString());
        assertEquals(phone, mine.mine_mobile.getText().toString());
    }

    private static String started() {
        // Returns the short name of the next started activity relative to the package, such as
        // ".mine.MessageActivity", or null when no further start was recorded.
        Intent next = nextStarted();
        return next == null ? null : next.getComponent().getShortClassName();
    }

    @Test
    public void showsTheMerchantAndItsBalanceInYuan() throws Exception {
        login("13800000001", "123456");
        // The header shows a prefixed merchant code, a prefixed phone and the balance with two
        // decimals.
        header(mineTab(), "商户编号:WS1001", "手机号:13800000001", "2568.00");
    }

    /** The pager may show the tab before the tab's view is made, as when the main screen opens on it. */
    @Test
    public void mainOpenedOnTheMineTabShowsTheMerchant() throws Exception {
        login("13800000001", "123456");
        // Only create() runs here, so the pager moves to the Mine page before the screen starts
        // and before the tab's view exists; the header must still fill once the screen is resumed.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).create();
        try {
            ((ViewPager) screen.get().findViewById(R.id.main_viewpager)).setCurrentItem(2);
            screen.start().postCreate(null).resume().visible();
            header(mineOf(screen.get()), "商户编号:WS1001", "手机号:13800000001", "2568.00");
        } finally {
            // Closing the controller destroys the activity even when an assertion fails.
            screen.close();
        }
    }

    @Test
    public void aFailedBalanceCallShowsZero() throws Exception {
        login("13800000001", "123456");
        // With the server stopped, the balance request fails. The header still shows the account's
        // code and phone, and the balance falls back to "0.0", with one decimal, unlike the two
        // decimals of a successful call.
        server.stop();
        server = null;
        header(mineTab(), "商户编号:WS1001", "手机号:13800000001", "0.0");
    }

    @Test
    public void eachEntryOpensItsScreenWhenLoggedIn() throws Exception {
        login("13800000001", "123456");
        MineFragementNew mine = mineTab();
        // The two arrays are paired by index: the entry entries[i] must start screens[i].
        int[] entries = {R.id.mine_tixian, R.id.mine_qianyuedang, R.id.mine_xiaoxi, R.id.mine_kabao,
                R.id.mine_xiaoshoujilu, R.id.mine_shezhi};
        String[] screens = {".mine.TixianActivity", ".mine.SignedActivity", ".mine.MessageActivity",
                ".mine.CardPackageActivity", ".mine.SaleRecordActivity", ".mine.SettingActivity"};
        String[] opened = new String[entries.length];
        for (int i = 0; i < entries.length; i++) {
            mine.getView().findViewById(entries[i]).performClick();
            // started() is read right after each click, so each recorded start belongs to that
            // entry.
            opened[i] = started();
        }
        assertArrayEquals(screens, opened);
        // a merchant account is no Woshua account
        mine.mine_woshua_reward.performClick();
        // No screen starts; the only answer is the toast asking for a Woshua login.
        assertNull(started());
        assertEquals("请使用喔刷账户登录", lastToast());
    }

    /** A Woshua login signs in the merchant that the Woshua user belongs to. */
    @Test
    public void woshuaRewardOpensForAWoshuaAccount() throws Exception {
        // A one-element array holds the login result, because the lambda can only write to an
        // effectively final variable.
        Object[] result = new Object[1];
        // The password and device string are encrypted with CryptoUtils before the call, in the
        // form the login route receives them.
        LoginModel.obtain().loginWithCode("login/woshLogin", "woshua01", CryptoUtils.encrypt("123456"),
                CryptoUtils.encrypt("device")).subscribe(a -> result[0] = a);
        waitFor("Woshua login", () -> result[0] != null);
        MineFragementNew mine = mineTab();
        // The header shows the merchant that the Woshua user belongs to, the same header as a
        // merchant login of 1001.
        header(mine, "商户编号:WS1001", "手机号:13800000001", "2568.00");
        mine.mine_woshua_reward.performClick();
        assertEquals(".mine.WoshuaRewardActivify", started());
    }

    @Test
    public void loggedOutTheTabAndItsEntriesOpenTheLoginScreen() {
        MineFragementNew mine = mineTab();
        // Without a login, showing the tab alone starts the login screen once the looper has run.
        idleFor(100);
        assertEquals(".login.LoginNewActivity", started());
        mine.mine_xiaoxi.performClick();
        idleFor(100);
        assertEquals(".login.LoginNewActivity", started());
        // Exactly two login screens were started, one for the tab and one for the entry, and the
        // code field stays empty.
        assertNull(started());
        assertEquals("", mine.tv_user_no.getText().toString());
    }

    @Test
    public void aLoginElsewhereRefreshesTheHeaderAndALogoutClearsIt() throws Exception {
        login("13800000001", "123456");
        MineFragementNew mine = mineTab();
        header(mine, "商户编号:WS1001", "手机号:13800000001", "2568.00");
        // login returns the account, which is posted on ObjectBus as another screen's login would
        // post it. The header then shows merchant 1002 with its balance of "0.00".
        ObjectBus.post(login("13800000002", "123456"));
        header(mine, "商户编号:WS1002", "手机号:13800000002", "0.00");
        // Posting a SubjectObject with flag 43726 and no payload empties the code and phone down
        // to their prefixes and shows the balance as "0.0". SettingActivityTest expects a logout
        // to post this same flag.
        ObjectBus.post(new SubjectObject(43726, null));
        header(mine, "商户编号:", "手机号:", "0.0");
    }

    /** A picked image: its bytes, served by the media store as the file it wrote, or with no file. */
    private static Uri pickedImage(boolean withFile) throws Exception {
        // The image is written to the app cache, so its bytes can later be compared with what the
        // server received.
        File png = new File(App.getInstance().getCacheDir(), "picked.png");
        Files.write(png.toPath(), Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=="));
        // Registers a provider for the "media" authority, and the returned content URI resolves to
        // it. Each query answers one row whose DATA column holds the file path, or null when
        // withFile is false.
        ShadowContentResolver.registerProviderInternal("media", new ContentProvider() {
            @Override public boolean onCreate() { return true; }
            @Override public Cursor query(Uri uri, String[] columns, String s, String[] args, String order) {
                MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
                cursor.addRow(new Object[]{withFile ? png.getPath() : null});
                return cursor;
            }
            @Override public String getType(Uri uri) { return "image/png"; }
            @Override public Uri insert(Uri uri, ContentValues values) { return null; }
            @Override public int delete(Uri uri, String s, String[] args) { return 0; }
            @Override public int update(Uri uri, ContentValues values, String s, String[] args) { return 0; }
        });
        // Because query ignores its arguments, any id under this URI is served the same row.
        return Uri.parse("content://media/external/images/media/7");
    }

    /** Taps the avatar and answers the picker with the image. */
    private void pick(MineFragementNew mine, Uri image) {
        mine.mine_head_pic.performClick();
        ShadowActivity shadow = shadowOf(main);
        // The avatar click must start a chooser for a result. The test then delivers RESULT_OK
        // with the image URI as data, as a picker would.
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, pick.intent.getAction());
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(image));
    }

    @Test
    public void aPickedAvatarIsUploadedShownAndKept() throws Exception {
        login("13800000001", "123456");
        MineFragementNew mine = mineTab();
        Uri image = pickedImage(true);
        pick(mine, image);
        // The account's img gains a "/file/" path once the upload's answer is saved into the
        // account.
        waitFor("avatar kept", () -> LoginModel.obtain().getAccount().getContent().getImg().contains("/file/"));
        String url = LoginModel.obtain().getAccount().getContent().getImg();
        // Keeps the part after "/file/" up to any query string: for ".../file/a1.png?t=5" the name
        // is "a1.png", the key under which the stub server stored the upload.
        String name = url.replaceAll(".*/file/([^?]*).*", "$1");
        assertTrue(url.startsWith(App.getInstance().getMetaData("UPLOAD_HOST") + "file/"));
        // The uploaded bytes must equal the bytes of the file on disk.
        assertArrayEquals(Files.readAllBytes(new File(App.getInstance().getCacheDir(), "picked.png").toPath()),
                server.files.get(name));
        // the server keeps it for the next login
        assertEquals(url.replaceAll("\\?.*", ""), login("13800000001", "123456").getContent().getImg());
    }

    @Test
    public void anImageWithoutAFileUploadsNothing() throws Exception {
        login("13800000001", "123456");
        MineFragementNew mine = mineTab();
        pick(mine, pickedImage(false));
        idleFor(100);
        // A null DATA column leaves no file to send, so no progress dialog is made and the server
        // holds no files.
        assertNull(mine.progressDialog);
        assertTrue(server.files.isEmpty());
    }

    @Test
    public void aFailedUploadSaysSo() throws Exception {
        login("13800000001", "123456");
        MineFragementNew mine = mineTab();
        Uri image = pickedImage(true);
        // The img is read before the server stops, so the check below shows that a failed upload
        // leaves the avatar as it was.
        String img = LoginModel.obtain().getAccount().getContent().getImg();
        server.stop();
        server = null;
        pick(mine, image);
        waitFor("failure toast", () -> "上传头像失败.".equals(lastToast()));
        assertEquals(img, LoginModel.obtain().getAccount().getContent().getImg());
    }
}
