/*
 * Tests LaunchActivity, the start screen that needs location, phone and storage permissions, loads
 * the ad, publishes the located city and hands on to the ad or main screen. launch() is the shared
 * driver, also used by AdTest. It grants the permissions, listens on SubjectBus for the city and
 * starts the screen. It then checks that the next screen starts 2 s after the city is published
 * and not before. The other tests cover an unreachable server, leaving while the location is
 * pending, Back before the hand-off, and refused permissions.
 */
package com.selmedor.wosh.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;

import com.selmedor.wosh.AppTestCase;
import com.selmedor.wosh.app.App;
import com.selmedor.wosh.main.MainActivity;
import com.selmedor.wosh.model.bean.AdData;
import com.selmedor.wosh.model.txSubject.SubjectBus;
import com.selmedor.wosh.model.txSubject.SubjectObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import rx.Subscriber;
import rx.Subscription;

public class LaunchTest extends AppTestCase {

    /**
     * Granted before a start so that no permission request interrupts; refusedToastsAndFinishes
     * denies the same set.
     */
    static final String[] PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    /** The city the last launch published on SubjectBus flag 162. */
    public static String city;

    /**
     * Starts LaunchActivity as the launcher would, with the permissions allowed, and returns the
     * screen it hands on to 2 s after publishing the city; the launch screen is then stopped, as
     * the next one would stop it.
     */
    public static Intent launch() {
        shadowOf(App.getInstance()).grantPermissions(PERMISSIONS);
        List<String> cities = new ArrayList<>();
        // A one-element array so the subscriber can store the publication time for the timed wait.
        long[] publishedAt = new long[1];
        Subscription s = SubjectBus.subscribe(new Subscriber<SubjectObject>() {
            @Override public void onCompleted() { }
            @Override public void onError(Throwable e) { }
            @Override public void onNext(SubjectObject o) {
                if (o.getFlag() == 162) {
                    cities.add((String) o.getObject());
                    publishedAt[0] = SystemClock.uptimeMillis();
                }
            }
        });
        cities.clear(); // the city an earlier launch left on the bus
        ActivityController<LaunchActivity> launch = Robolectric.buildActivity(LaunchActivity.class,
                new Intent(App.getInstance(), LaunchActivity.class)).setup();
        waitFor("the located city", () -> !cities.isEmpty());
        // Unsubscribed at once so later publications do not add to the list.
        s.unsubscribe();
        city = cities.get(0);
        // counted from the publication: the frames drawn while waiting move the app's clock on
        idleFor(publishedAt[0] + 1900 - SystemClock.uptimeMillis());
        // For example, with the city published at 10000 ms and the wait ending at 10300, the app
        // idles 1600 ms to 11900 and nothing has started; 100 ms later, at 12000, the next screen
        // has.
        assertNull(nextStarted());
        idleFor(100);
        Intent next = nextStarted();
        // The launch screen finishes itself when it hands on; the test then takes it down the way
        // the next screen would stop it.
        assertTrue(launch.get().isFinishing());
        launch.pause().stop().destroy();
        return next;
    }

    @Test
    public void grantedLoadsAdLocatesAndOpensAd() {
        // With the server up and permissions granted, the next screen is the ad. Its data has
        // status 0, a non-empty saved file and two pages separated by "|".
        Intent next = launch();
        assertEquals("上海市", city);
        assertEquals(AdActivity.class.getName(), next.getComponent().getClassName());
        AdData ad = next.getParcelableExtra("adbean");
        assertEquals(0, ad.getStatus());
        assertTrue(new File(ad.getFilePath()).length() > 0);
        assertEquals(2, ad.getAdH5DetailUrl().split("\\|").length);
    }

    @Test
    public void noAdWhenServerUnreachableOpensMain() {
        // With the server stopped the ad cannot load, so the launch goes straight to main with no
        // ad page.
        server.stop();
        try {
            Intent next = launch();
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
            assertNull(next.getStringExtra("adh5"));
        } finally {
            server = null;
        }
    }

    /** Leaving while the fix is on its way still launches; Back before the launch launches nothing. */
    @Test
    public void leavingWhileLocatingStillLaunchesAndBackLaunchesNothing() throws Exception {
        shadowOf(App.getInstance()).grantPermissions(PERMISSIONS);
        // the server answers one call at a time, so a call it holds keeps the ad's answer back
        CountDownLatch entered = new CountDownLatch(1), held = new CountDownLatch(1);
        // The hold route signals that it is running, then blocks until released, for up to 15 s.
        server.route("hold", req -> {
            entered.countDown();
            return held.await(15, TimeUnit.SECONDS);
        });
        // Requested from another thread because the call blocks until held is counted down.
        new Thread(() -> {
            try {
                new URL("http://127.0.0.1:" + server.port + "/hold").openStream().close();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }).start();
        // Waiting for the route to run makes sure the server is busy before the launch screen asks
        // for the ad.
        entered.await();
        ActivityController<LaunchActivity> left = Robolectric.buildActivity(LaunchActivity.class).setup();
        // Released right after setup, so the ad's answer comes while the test steps the looper
        // itself.
        held.countDown();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // one task at a time, up to the ad's answer, which asks for the fix
        while (!left.get().getPresenter().adReady) {
            // Runs queued main-looper tasks one at a time and sleeps while none are queued, so
            // stepping stops as soon as adReady is set instead of running on to the hand-off.
            if (looper.isIdle()) Thread.sleep(20); else looper.runOneTask();
        }
        // Paused and stopped, not destroyed, while the fix is pending; the ad screen still starts
        // within 3 s.
        left.pause().stop();
        idleFor(3000);
        assertEquals(AdActivity.class.getName(), nextStarted().getComponent().getClassName());
        left.destroy();

        // A second screen left with Back after adReady starts nothing, even after 3 s.
        ActivityController<LaunchActivity> exited = Robolectric.buildActivity(LaunchActivity.class).setup();
        waitFor("the fix", () -> exited.get().getPresenter().adReady);
        exited.get().onBackPressed();
        exited.pause().stop().destroy();
        idleFor(3000);
        assertNull(nextStarted());
    }

    @Test
    public void refusedToastsAndFinishes() {
        // With permissions denied, the screen requests them, and the test answers with the
        // request's own code and names and all-denied results.
        shadowOf(App.getInstance()).denyPermissions(PERMISSIONS);
        LaunchActivity launch = start(LaunchActivity.class);
        assertNotNull(launch.bgImg.getDrawable());
        ShadowActivity.PermissionsRequest request = shadowOf(launch).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        // Robolectric records the permission request as a started intent; taking it off here lets
        // the final check see that nothing else started.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", nextStarted().getAction());
        launch.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        idleFor(100);
        assertEquals("请同意我们的权限，才能提供服务", lastToast());
        assertTrue(launch.isFinishing());
        // 3000 ms later still nothing has started, so a refusal reaches neither the ad nor the
        // main screen.
        idleFor(3000);
        assertNull(nextStarted());
    }
}
