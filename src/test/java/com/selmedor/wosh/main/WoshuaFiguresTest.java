/*
 * Checks three partner screens that load figures for the current partner session. SCREENS,
 * LAST_FIGURES and figure share one index, so index i pairs a screen class with the text its
 * last-filled field must reach. Without a session, or with one the stub server no longer knows,
 * each screen starts LoginNewActivity for result 51716. Once that result comes back, the screen
 * loads again.
 */
package com.selmedor.wosh.main;

import static com.selmedor.wosh.mine.WoshuaTest.woshuaSession;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.selmedor.wosh.AppTestCase;
import com.selmedor.wosh.login.LoginNewActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

/** The Woshua user's terminal, profit and customer screens. */
public class WoshuaFiguresTest extends AppTestCase {

    /**
     * The order matters: entries line up with LAST_FIGURES and with the branches of figure.
     */
    private static final Class<?>[] SCREENS = {WoshuaMineTerminalActivify.class, WoshuaMineFenrunActivify.class,
            WoshuaMineCustomerActivify.class};
    private static final String[] LAST_FIGURES = {"12 台", "462.05 元", "4 个"};

    /** The screen's last figure. */
    private static TextView figure(Activity screen) {
        if (screen instanceof WoshuaMineTerminalActivify) return ((WoshuaMineTerminalActivify) screen).threeparth_terminal_num_tv;
        if (screen instanceof WoshuaMineFenrunActivify) return ((WoshuaMineFenrunActivify) screen).threeparth_t1_fanrun_tv;
        // Any screen that is neither of the first two is cast as the customer screen.
        return ((WoshuaMineCustomerActivify) screen).threeparth_customer_not_completed_tv;
    }

    @SuppressWarnings("unchecked")
    private static Activity open(int screen) {
        // The unchecked cast lets start return the screen as a plain Activity.
        return start((Class<Activity>) SCREENS[screen]);
    }

    private static void showsFigures(Activity screen, int index) {
        // The fields fill asynchronously, so the wait is for the text to reach its expected value.
        waitFor(SCREENS[index].getSimpleName(), () -> LAST_FIGURES[index].equals(figure(screen).getText().toString()));
    }

    /** The login screen the screen opened for result 51716. */
    private static ShadowActivity.IntentForResult loginAsked(Activity screen) {
        ShadowActivity.IntentForResult[] login = new ShadowActivity.IntentForResult[1];
        // Polls the shadow for a startActivityForResult call; each getNextStartedActivityForResult
        // takes the next recorded one.
        waitFor("the login screen", () -> (login[0] = shadowOf(screen).getNextStartedActivityForResult()) != null);
        assertEquals(LoginNewActivity.class.getName(), login[0].intent.getComponent().getClassName());
        assertEquals(51716, login[0].requestCode);
        return login[0];
    }

    /** Job: each screen shows the user, the day of the login and its figures. */
    @Test
    public void eachScreenShowsTheUserAndItsFigures() {
        // woshuaSession, from WoshuaTest, sets up a session first, so no screen asks for a login.
        woshuaSession();
        WoshuaMineTerminalActivify terminal = start(WoshuaMineTerminalActivify.class);
        WoshuaMineFenrunActivify profit = start(WoshuaMineFenrunActivify.class);
        WoshuaMineCustomerActivify customers = start(WoshuaMineCustomerActivify.class);
        showsFigures(terminal, 0);
        showsFigures(profit, 1);
        showsFigures(customers, 2);
        assertEquals("我的终端", terminal.title_tv.getText().toString());
        assertEquals("woshua01", terminal.threeparth_username_tv.getText().toString());
        assertEquals("2016.12.16", terminal.threeparth_login_time_tv.getText().toString());
        assertEquals("1523.80 元", profit.threeparth_t0_fanrun_tv.getText().toString());
        assertEquals("woshua01", profit.threeparth_username_tv.getText().toString());
        assertEquals("35 个", customers.threeparth_customer_num_tv.getText().toString());
        assertEquals("2016.12.16", customers.threeparth_login_time_tv.getText().toString());
    }

    @Test
    public void withoutASessionEachOpensTheLoginAndReloadsAfterIt() {
        Activity[] screens = new Activity[SCREENS.length];
        ShadowActivity.IntentForResult[] logins = new ShadowActivity.IntentForResult[SCREENS.length];
        // Each screen is opened with no session and must ask for a login.
        for (int i = 0; i < SCREENS.length; i++) logins[i] = loginAsked(screens[i] = open(i));
        // The session is created only after all three have asked, so only the reload below can
        // pick it up.
        woshuaSession();
        for (int i = 0; i < SCREENS.length; i++) {
            // Delivering the login result with code 51716 makes the screen load its figures again.
            shadowOf(screens[i]).receiveResult(logins[i].intent, 51716, null);
            showsFigures(screens[i], i);
        }
    }

    @Test
    public void anEndedSessionOpensTheLogin() {
        // woshuaSession returns the session id; removing it from the server leaves the app holding
        // a session the server no longer knows.
        server.accounts.woshuaSessions.remove(woshuaSession());
        for (int i = 0; i < SCREENS.length; i++) loginAsked(open(i));
    }
}
