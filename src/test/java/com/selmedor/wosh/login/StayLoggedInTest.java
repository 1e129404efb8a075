package com.selmedor.wosh.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.jude.beam.Beam;
import com.selmedor.wosh.R;
import com.selmedor.wosh.AppTestCase;
import com.selmedor.wosh.app.App;
import com.selmedor.wosh.main.MainActivity;
import com.selmedor.wosh.mine.MineFragementNew;
import com.selmedor.wosh.model.LoginModel;

import org.junit.Test;

public class StayLoggedInTest extends AppTestCase {

    /** Job: after a login, a new start restores the account from disk and the Mine tab asks no login. */
    @Test
    public void newStartRestoresTheAccount() throws Exception {
        String certificate = login("13800000001", "123456").getContent().getLoginCertificate();
        // A new start: nothing in memory, then the app's start (Beam.init runs the models' start).
        LoginModel.obtain().accountSubject.onNext(null);
        App.getInstance().account = null;
        Beam.init(App.getInstance());
        waitFor("the account restored", () -> LoginModel.obtain().isLoggedIn());
        assertEquals(certificate, App.getInstance().account.getContent().getLoginCertificate());

        MainActivity main = start(MainActivity.class);
        ((ViewPager) main.findViewById(R.id.main_viewpager)).setCurrentItem(2);
        idleFor(1000);
        MineFragementNew mine = null;
        for (Object f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragementNew) mine = (MineFragementNew) f;
        }
        TextView mobile = mine.getView().findViewById(R.id.mine_mobile);
        assertEquals("手机号:13800000001", mobile.getText().toString());
        assertNull(nextStarted());
    }
}
