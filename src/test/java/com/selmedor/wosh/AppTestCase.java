package com.selmedor.wosh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selmedor.wosh.app.App;
import com.selmedor.wosh.model.LoginModel;
import com.selmedor.wosh.model.bean.Account;
import com.selmedor.wosh.stubserver.StubServer;
import com.selmedor.wosh.util.CryptoUtils;
import com.selmedor.wosh.util.DeviceInfoUtil;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Runs the app under Robolectric against the server stand-in, one server a test class, so each
 * class starts from the seed data.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected static StubServer server;

    /**
     * Keeps the settings' port for the whole run, or, when another run holds it, points the
     * address settings at a free port of this machine; then starts the class's server there.
     */
    @Before
    public void startServer() throws Exception {
        App app = App.getInstance();
        String port = System.getProperty("stub.port");
        if (port == null) {
            port = app.getMetaData("API_HOST").replaceAll(".*:(\\d+).*", "$1");
            try (ServerSocket free = new ServerSocket(Integer.parseInt(port))) {
                // the settings' port is free
            } catch (IOException taken) {
                try (ServerSocket socket = new ServerSocket(0)) {
                    port = String.valueOf(socket.getLocalPort());
                }
            }
            System.setProperty("stub.port", port);
        }
        Bundle settings = settings();
        for (String name : new String[]{"API_HOST", "UPLOAD_HOST", "PARTNER_LOGIN_URL"}) {
            settings.putString(name, settings.getString(name).replaceFirst("127\\.0\\.0\\.1:\\d+", "127.0.0.1:" + port));
        }
        // The models start on threads of their own (Beam.init); each test begins once they are done.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().endsWith("-init")) thread.join();
        }
        if (server == null) {
            server = new StubServer(Integer.parseInt(port), app.getMetaData("CRYPTO_KEY")).start();
        }
    }

    /** The app's settings, the manifest meta-data, as this test may change them. */
    protected static Bundle settings() {
        App app = App.getInstance();
        return shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData;
    }

    /** The screens start() opened in this test. */
    private static final List<ActivityController<?>> screens = new ArrayList<>();

    /**
     * Closes the screens the test opened: a screen left open stays subscribed to the app-wide
     * buses and would answer the events of later tests.
     */
    @After
    public void closeScreens() {
        for (ActivityController<?> screen : screens) screen.close();
        screens.clear();
    }

    @AfterClass
    public static void stopServer() {
        if (server != null) server.stop();
        server = null;
    }

    /** Runs the main looper until the condition holds; the app's calls answer on background threads. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Lets the app's clock run on, firing delayed work and timers. */
    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Logs in as the merchant login screen does (LoginModel, password and device id encrypted) and
     * waits for the answer; the account is then saved and cached, and its loginCertificate goes
     * with every call. Fails the test when the server refuses.
     */
    protected static Account login(String phone, String password) throws Exception {
        Object[] result = new Object[1];
        LoginModel.obtain().loginWithPassword(phone, CryptoUtils.encrypt(password),
                CryptoUtils.encrypt(DeviceInfoUtil.getDeviceId(App.getInstance())))
                .subscribe(account -> result[0] = account, error -> result[0] = error);
        waitFor("login of " + phone, () -> result[0] != null);
        if (result[0] instanceof Throwable) throw new AssertionError("login failed", (Throwable) result[0]);
        Account account = (Account) result[0];
        assertEquals("login of " + phone, "0", account.getStatus());
        return account;
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    public static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(App.getInstance(), type));
    }

    /** The next activity the app asked to start, or null. */
    public static Intent nextStarted() {
        return shadowOf(App.getInstance()).getNextStartedActivity();
    }

    public static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Every text shown in a view tree, in order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }
}
