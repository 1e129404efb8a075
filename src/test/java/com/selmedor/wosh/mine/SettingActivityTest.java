/*
 * Checks the logout from the settings screen end to end: the confirm dialog, the server session,
 * the stored account, the prefs and the event posted on ObjectBus. The prefs are seeded and a bus
 * subscriber is added before the screen starts, so the test can see each pref cleared and catch
 * the event.
 */
package com.selmedor.wosh.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.support.v7.app.AlertDialog;

import com.jude.utils.JFileManager;
import com.jude.utils.JUtils;
import com.selmedor.wosh.AppTestCase;
import com.selmedor.wosh.config.Dir;
import com.selmedor.wosh.model.LoginModel;
import com.selmedor.wosh.model.txSubject.ObjectBus;
import com.selmedor.wosh.model.txSubject.SubjectObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class SettingActivityTest extends AppTestCase {

    /** Job: log out ends the server session, forgets the kept account and the Woshua prefs, and closes. */
    @Test
    public void logoutEndsTheSessionAndForgetsTheAccount() throws Exception {
        // The login certificate is the key of the session on the stub server, which is checked
        // below.
        String certificate = login("13800000001", "123456").getContent().getLoginCertificate();
        JUtils.getSharedPreference().edit().putString("sessionid", "s1").putString("userName", "woshua01")
                .putLong("timeStamp", 1L).commit();
        List<Integer> flags = new ArrayList<>();
        // Subscribes before the click so the flag posted during logout is caught; the subscriber
        // is removed once the screen closes.
        Subscription bus = ObjectBus.subscribe(new rx.Subscriber<Object>() {
            public void onCompleted() {}
            public void onError(Throwable e) {}
            public void onNext(Object o) {
                if (o instanceof SubjectObject) flags.add(((SubjectObject) o).flag);
            }
        });
        SettingActivity activity = start(SettingActivity.class);
        activity.setting_logout.performClick();
        idleFor(100);
        // The logout click shows a confirmation dialog, and only its positive button logs out.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("您确定退出登录吗?"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the screen to close", activity::isFinishing);
        ObjectBus.unsubscribe(bus);

        assertEquals("退出登录成功", lastToast());
        assertFalse(server.sessions.containsKey(certificate));
        assertFalse(LoginModel.obtain().isLoggedIn());
        assertNull(JFileManager.getInstance().getFolder(Dir.object).readObjectFromFile("Account"));
        SharedPreferences prefs = JUtils.getSharedPreference();
        assertNull(prefs.getString("sessionid", null));
        assertNull(prefs.getString("userName", null));
        // timeStamp reads 0, not the default -1, so logout writes 0 to this key rather than
        // removing it.
        assertEquals(0L, prefs.getLong("timeStamp", -1));
        // Flag 43726 must be among the posted flags; other flags may have been posted too.
        assertTrue(flags.contains(43726));
    }
}
