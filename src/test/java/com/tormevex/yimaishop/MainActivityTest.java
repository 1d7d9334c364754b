/*
 * Robolectric tests that drive MainActivity against a backend server started fresh for each test.
 * A test may first edit the server's store or log a user in, then builds the activity through
 * start(). start() waits until the tab bar holds four tabs and the ad overlay shows. The test then
 * moves the main looper's clock forward with runFor and checks tabs, pages, started intents,
 * dialogs, shared preferences and the server store. After every test the server is stopped and the
 * router state is reset, so tests share neither store data nor routes.
 */
package com.tormevex.yimaishop;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.tormevex.host.Host;
import com.tormevex.host.ShadowAMapLocationClient;
import com.tormevex.host.Users;
import com.tormevex.libcomm.arouter.ARouterManager;
import com.tormevex.libcomm.base.BaseApplication;
import com.tormevex.libcomm.update.ConfirmDialog;
import com.tormevex.libcomm.utils.AMapLocationUtil;
import com.tormevex.yimaishop.coupon.HpGetCouponCenter;
import com.tormevex.yimaishop.main.classlist.ClassFragment;
import com.tormevex.yimaishop.main.fragment.NewHomepageFragment;
import com.tormevex.yimaishop.main.fragment.UserFragment;
import com.tormevex.yimaishop.shopcar.ShopCarFragment;
import com.tormevex.yimaishop.utils.TimeUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main frame from the server's tab set, the ad popup, the version check, the login points and the location. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Assigned anew in setUp and stopped in tearDown; tests read and edit its store directly to
     * set up cases and to check what the app sent.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // Runs before each test, so store edits made at the top of a test are in place before any
        // activity is built.
        server = Host.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
        // The router is reset only after the server has stopped, so no activity from this test
        // still routes through it when the next test builds its own.
        ARouter.openDebug();
        ARouterManager.destroy();
    }

    private MainActivity start() {
        // setup() takes the activity through create, start, resume and visible before the test
        // looks at its views.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup tabs = main.findViewById(R.id.main_tab);
        // Both parts must hold before returning: four tab children in the bar and the ad overlay
        // shown, so no test asserts on a half-built screen.
        Host.idleUntil(() -> tabs.getChildCount() == 4 && main.findViewById(R.id.ac_background).getVisibility() == View.VISIBLE);
        return main;
    }

    /** Runs the app's clock forward, letting answers from the stand-in arrive. */
    private static void runFor(Duration time) {
        // idleFor moves the main looper's clock by the given time and runs every delayed post that
        // falls due in that span; the idleUntil with an always-true condition then lets queued
        // work run.
        shadowOf(Looper.getMainLooper()).idleFor(time);
        Host.idleUntil(() -> true);
    }

    @Test
    public void tabsAdAndLocationComeFromTheServer() {
        // Logging in before start() gives the activity a user from its first request, which the
        // location and ad flow below rely on.
        Users.logIn(server, Users.ZHANG);
        MainActivity main = start();

        ViewGroup tabs = main.findViewById(R.id.main_tab);
        // Expected titles in tab order; each tab's second child (index 1) is the TextView whose
        // text is compared.
        String[] titles = {"首页", "分类", "购物车", "我的"};
        for (int i = 0; i < 4; i++) {
            assertEquals(titles[i], ((TextView) ((ViewGroup) tabs.getChildAt(i)).getChildAt(1)).getText().toString());
        }
        ViewPager pager = main.findViewById(R.id.main_viewpager);
        Class<?>[] pages = {NewHomepageFragment.class, ClassFragment.class, ShopCarFragment.class, UserFragment.class};
        for (int i = 0; i < 4; i++) {
            // The pager's adapter is cast to FragmentPagerAdapter, so getItem(i) shows which
            // fragment class each of the four positions maps to.
            assertTrue(pages[i].isInstance(((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(i)));
        }
        // Clicking the fourth tab (index 3) must move the pager to page 3.
        tabs.getChildAt(3).performClick();
        assertEquals(3, pager.getCurrentItem());

        // The shadow location client's latitude ends up in shared preferences as a string under
        // "lat", and its city in AMapLocationUtil.
        assertEquals(String.valueOf(ShadowAMapLocationClient.LAT), BaseApplication.getSpUtil().getString("lat", ""));
        assertEquals(ShadowAMapLocationClient.CITY, AMapLocationUtil.getmCurrCity());

        // Clicking the ad image both hides the overlay and starts the coupon centre, checked in
        // that order.
        main.findViewById(R.id.ac_img).performClick();
        assertEquals(View.GONE, main.findViewById(R.id.ac_background).getVisibility());
        Intent ad = nextStarted();
        assertEquals(HpGetCouponCenter.class.getName(), ad.getComponent().getClassName());
    }

    /**
     * peekNextStartedActivity does not consume the intent, so the wait leaves it queued;
     * getNextStartedActivity then pops it, so each call returns the next start in turn.
     */
    private Intent nextStarted() {
        Host.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void aNewerVersionIsOfferedAndDownloaded() {
        MainActivity main = start();
        // The version check fires only after about two seconds of app clock, so without this the
        // dialog never appears.
        runFor(Duration.ofSeconds(2));
        Host.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog);

        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        // Showing the offer stores "1" under "isUpdate"; the no-offer test checks that this stays
        // empty.
        assertEquals("1", BaseApplication.getSpUtil().getString("isUpdate", ""));
        // clickText returns false when no view carries the text, so a missing button fails here
        // and not at the next step.
        assertTrue(clickText(offer.getWindow().getDecorView(), "立即更新"));

        Intent install = nextStarted();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // After a normal update the main screen stays open, unlike the forced case, which finishes
        // it.
        assertFalse(main.isFinishing());
    }

    @Test
    public void theCurrentVersionGetsNoOffer() {
        // A server versionCode of 30 is the case the test treats as the installed version, so no
        // offer follows.
        server.store().app.getJSONObject("version").put("versionCode", 30);
        start();
        // Three seconds is longer than the two the offer test needs, so a missing dialog here is
        // not down to timing.
        runFor(Duration.ofSeconds(3));
        assertFalse(ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        assertEquals("", BaseApplication.getSpUtil().getString("isUpdate", ""));
    }

    @Test
    public void aForcedUpdateCannotBeDismissed() {
        JSONObject version = server.store().app.getJSONObject("version");
        // With the server at 40 and forceBelow at 35, the version 30 the previous test treats as
        // installed is below 35, so the offer is forced.
        version.put("versionCode", 40);
        version.put("forceBelow", 35);
        MainActivity main = start();
        runFor(Duration.ofSeconds(3));
        Host.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        Dialog forced = ShadowDialog.getLatestDialog();
        // Back must leave the dialog up; only the cancel button closes it, and that finishes the
        // whole activity.
        forced.onBackPressed();
        assertTrue(forced.isShowing());
        assertTrue(clickText(forced.getWindow().getDecorView(), "取消"));
        assertTrue(main.isFinishing());
    }

    @Test
    public void fiveMinutesOnlineRecordsTheLoginTaskOncePerDay() {
        Users.logIn(server, Users.ZHANG);
        start();
        // Exactly 300 seconds, five minutes, is not yet enough, so the task must still be
        // unrecorded.
        runFor(Duration.ofSeconds(300));
        assertNull(doneToday());
        // with the home page loaded, the one-second ticks run a few seconds behind the app clock
        runFor(Duration.ofSeconds(5));
        Host.idleUntil(() -> doneToday() != null);

        // The preference keyed by the user id holds today's date, which is how the app limits the
        // task to once per day.
        String today = TimeUtils.getCurrentTimeInString(TimeUtils.DATE_FORMAT_DATE);
        assertEquals(today, BaseApplication.getSpUtil().getString(Users.ZHANG, ""));
    }

    /**
     * Returns null when the user has no "tasksDone" object or it has no entry for the id of the
     * task with type 4.
     */
    private String doneToday() {
        JSONObject done = server.store().user(Users.ZHANG).getJSONObject("tasksDone");
        return done == null ? null : done.getString(taskId(4));
    }

    /**
     * Linear scan of the store's task list; returns the id of the first task with a matching
     * taskType, or null when none matches.
     */
    private String taskId(int type) {
        for (Object o : server.store().tasks) {
            if (((JSONObject) o).getIntValue("taskType") == type) {
                return ((JSONObject) o).getString("taskId");
            }
        }
        return null;
    }

    /**
     * Depth-first search that clicks the first TextView whose whole text equals the given one;
     * contentEquals also compares non-String text such as spans, and returning true stops the
     * walk.
     */
    private static boolean clickText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            view.performClick();
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
