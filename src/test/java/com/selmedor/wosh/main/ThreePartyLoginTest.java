/*
 * Exercises ThreePartyLoginActivity, which loads a partner login page into its WebView and exposes
 * LoginJsInterface as actionFromJs. call fetches the page and posts the same form to the stub
 * server. signIn passes the JSON answer's status, data and time to the bridge's login method. The
 * tests then check the toasts, the finish with result 51715 and the session preferences.
 */
package com.selmedor.wosh.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jude.utils.JUtils;
import com.selmedor.wosh.AppTestCase;
import com.selmedor.wosh.app.App;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The Woshua web login. Robolectric's WebView runs no script: the page is fetched from the server,
 * its form posted as the page does, and its answer handed to the bridge object the page calls.
 */
public class ThreePartyLoginTest extends AppTestCase {

    private static String call(String url, String form) throws Exception {
        // A non-null form turns the request into a POST with a UTF-8 body, while null leaves it a
        // GET.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        if (form != null) {
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        // Reading the input stream sends the request; HttpURLConnection throws on an error status,
        // which fails the test.
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The object the page calls as actionFromJs. */
    private static ThreePartyLoginActivity.LoginJsInterface bridge(ThreePartyLoginActivity activity) {
        // Robolectric's shadow WebView keeps each object added with addJavascriptInterface under
        // its name.
        return (ThreePartyLoginActivity.LoginJsInterface) shadowOf(activity.Wv).getJavascriptInterface("actionFromJs");
    }

    /** The page's form sent, and its answer handed to actionFromJs.login as the page does. */
    private static void signIn(ThreePartyLoginActivity activity, String user, String password) throws Exception {
        // The form values are joined unencoded; data goes to the bridge as its JSON text, or as
        // null when the answer has none.
        JsonObject answer = JsonParser.parseString(call(server.base() + "csp/page/login",
                "userName=" + user + "&password=" + password)).getAsJsonObject();
        bridge(activity).login(answer.get("status").getAsString(), answer.has("data") ? answer.get("data").toString() : null,
                answer.get("time").getAsLong());
        // The bridge's effects can be posted to the main looper, so idling lets the toast and the
        // finish happen before the checks.
        idleFor(100);
    }

    /** Job: the partner page from the settings signs in; the session is kept and the screen closes. */
    @Test
    public void thePartnerPageSignsInThroughTheBridge() throws Exception {
        ThreePartyLoginActivity activity = start(ThreePartyLoginActivity.class);
        String url = shadowOf(activity.Wv).getLastLoadedUrl();
        // The URL loaded comes from the app's PARTNER_LOGIN_URL meta-data.
        assertEquals(App.getInstance().getMetaData("PARTNER_LOGIN_URL"), url);
        String page = call(url, null);
        // The served page must hold the form and the call into the bridge that signIn imitates.
        assertTrue(page.contains("<form") && page.contains("actionFromJs.login(answer.status"));

        signIn(activity, "woshua01", "123456");
        assertEquals("喔刷登录成功", lastToast());
        assertTrue(activity.isFinishing());
        assertEquals(51715, shadowOf(activity).getResultCode());
        SharedPreferences prefs = JUtils.getSharedPreference();
        assertEquals("woshua01", server.accounts.woshuaSessions.get(prefs.getString("sessionid", null)));
        assertEquals("woshua01", prefs.getString("userName", null));
        assertTrue(prefs.getLong("timeStamp", 0) > 0);
    }

    @Test
    public void aRefusedOrSessionlessSignInFailsAndBackLeadsHome() throws Exception {
        ThreePartyLoginActivity activity = start(ThreePartyLoginActivity.class);
        // With a wrong password the server refuses, and the bridge shows the first failure toast.
        signIn(activity, "woshua01", "654321");
        // A status passed straight to the bridge with user data but no session id also fails,
        // making two toasts in all.
        bridge(activity).login("00", "{\"man_name\":\"woshua01\"}", 0);
        idleFor(100);
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("喔刷登录失败,请重试", lastToast());
        assertFalse(activity.isFinishing());
        assertNull(JUtils.getSharedPreference().getString("sessionid", null));

        // Pressing back after a failed sign-in starts MainActivity.
        activity.onBackPressed();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
