/*
 * Starts the app the way the launcher does: through LaunchActivity's guide pages to StartActivity
 * and on to the main screen, against a test backend. launch uses the "launchKey" preference to
 * tell whether the guide pages show, then walks or skips them. It then builds StartActivity from
 * the intent LaunchActivity started. nextStarted waits until StartActivity has started its next
 * screen. Before launching, tests grant or refuse permissions, edit the server's "start" data or
 * stop the server. They then check the preferences StartActivity writes, the dialog it shows on
 * refusal and where a splash tap leads.
 */
package com.tormevex.yimaishop.main;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;

import com.tormevex.host.Host;
import com.tormevex.host.Permissions;
import com.tormevex.libcomm.arouter.ARouterManager;
import com.tormevex.libcomm.base.BaseApplication;
import com.tormevex.libcomm.utils.SPUtils;
import com.tormevex.yimaishop.MainActivity;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.good.GoodDetail;
import com.tormevex.yimaishop.good.GoodList;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.umeng.commonsdk.UMConfigure;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** From the launcher intent with YiMaiApplication, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    /**
     * Not final, because aServerErrorStillMovesOn stops the server early and sets this to null,
     * and tearDown checks for that.
     */
    private BackendServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = Host.startServer();
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
        ARouter.openDebug();
        ARouterManager.destroy();
    }

    /** The launcher activity, and the screen that it goes on to. */
    private StartActivity launch() {
        return launch(false);
    }

    /**
     * The launcher activity, and the screen that it goes on to. The first launch shows the guide pages: the user
     * swipes to the last one and taps its jump button, or skips them with the countdown button.
     */
    private StartActivity launch(boolean skipGuide) {
        // The guide shows unless launchKey is "1"; a missing key reads as "0", which counts as a
        // first launch.
        boolean first = !"1".equals(BaseApplication.getSpUtil().getString("launchKey", "0"));
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The manifest's launcher entry must be LaunchActivity, since everything else starts from
        // its intent.
        assertEquals(LaunchActivity.class.getName(), launcher.getComponent().getClassName());
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class, launcher).setup().get();
        if (first) {
            // On a first launch LaunchActivity stays open for the guide; on later ones it finishes
            // at once, and the assertion after this block covers both paths.
            assertFalse(launch.isFinishing());
            if (skipGuide) {
                // The countdown button skips all the guide pages at once.
                assertTrue(launch.findViewById(R.id.start_countdownProgressView).performClick());
            } else {
                ViewPager pager = launch.findViewById(R.id.launch_viewpager);
                // The pager starts on page 0, so stepping from 1 to count-1 visits every later
                // page, idling each time so the page's fragment is made; with three pages this
                // selects 1, then 2.
                for (int page = 1; page < pager.getAdapter().getCount(); page++) {
                    pager.setCurrentItem(page);
                    shadowOf(Looper.getMainLooper()).idle();
                }
                Fragment last = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
                View jump = last.getView().findViewById(R.id.launch_jump);
                // The jump button shows on the last page, and it must be visible before the tap
                // can lead anywhere.
                assertEquals(View.VISIBLE, jump.getVisibility());
                assertTrue(jump.performClick());
                Host.idleUntil(launch::isFinishing);
            }
        }
        assertTrue(launch.isFinishing());
        // Building StartActivity from the intent LaunchActivity actually started keeps whatever
        // extras it set.
        return Robolectric.buildActivity(StartActivity.class, shadowOf(launch).getNextStartedActivity()).setup().get();
    }

    private Intent nextStarted(StartActivity start) {
        // peek leaves the intent queued while waiting; get then removes it, so a later
        // getNextStartedActivity sees only newer starts.
        Host.idleUntil(() -> shadowOf(start).peekNextStartedActivity() != null);
        return shadowOf(start).getNextStartedActivity();
    }

    @Test
    public void grantedLoadsTheSettingsAndGoesToMain() {
        assertTrue(app instanceof YiMaiApplication);
        // Permissions are granted before launch, which lets StartActivity load the server's
        // settings.
        Permissions.grantAll();
        StartActivity start = launch();

        assertEquals(MainActivity.class.getName(), nextStarted(start).getComponent().getClassName());
        SPUtils sp = BaseApplication.getSpUtil();
        // These preferences come from the server's settings answer; shareOnlineGoodsURL must point
        // at this server's base URL.
        assertEquals("1", sp.getString("showG", ""));
        assertEquals("G", sp.getString("isShowGSymbol", ""));
        assertTrue(sp.getBoolean("isShowSales", false));
        assertTrue(sp.getString("shareOnlineGoodsURL", "").startsWith(server.getBaseUrl()));
        // One more second lets StartActivity finish itself after starting the main screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(start.isFinishing());
    }

    @Test
    public void theThirdPartyInitsFindTheLibrariesTheyNeed() {
        // Umeng inits once in a process, and the run's first application did: this one inits again
        UMConfigure.isInit = false;
        ((YiMaiApplication) app).initThirdService();
        for (ShadowLog.LogItem log : ShadowLog.getLogs()) {
            // By Java precedence this fails on any log that mentions umeng-asms, or on an ERROR
            // log tagged UMLog; the message is the log text.
            assertFalse(log.msg, log.msg.contains("umeng-asms") || log.tag.equals("UMLog") && log.type == Log.ERROR);
        }
    }

    @Test
    public void refusedResetsLocationAndStillGoesToMain() {
        // A latitude stored before launch shows that refusing permission resets it to "0".
        BaseApplication.getSpUtil().putString("lat", "22.5");
        StartActivity start = launch();
        Permissions.refuse(start);

        assertEquals(MainActivity.class.getName(), nextStarted(start).getComponent().getClassName());
        SPUtils sp = BaseApplication.getSpUtil();
        assertEquals("0", sp.getString("lat", ""));
        assertEquals("定位中", sp.getString("addrName", ""));
        assertFalse(sp.getBoolean("isLocation", true));
        // The refusal dialog shows the permiss_re string.
        assertEquals(start.getString(R.string.permiss_re), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        // showG stays empty, so a refused launch never stored the server's settings.
        assertEquals("", sp.getString("showG", ""));
    }

    @Test
    public void theSplashOpensWhatItsTypeNames() {
        Permissions.grantAll();
        // The server's live splash data: changes made here are what the following launches
        // receive.
        JSONObject splash = server.store().app.getJSONObject("start");

        // Type 1 opens goods detail, with relateId 7 as the int goodsId and jumpType 2.
        splash.put("type", 1);
        splash.put("relateId", 7);
        StartActivity start = launch();
        // The main screen's intent is taken first, so the next started intent is the one from the
        // splash tap.
        nextStarted(start);
        start.findViewById(R.id.start_layout).performClick();
        Intent goods = shadowOf(start).getNextStartedActivity();
        assertEquals(GoodDetail.class.getName(), goods.getComponent().getClassName());
        assertEquals(7, goods.getIntExtra("goodsId", 0));
        assertEquals(2, goods.getIntExtra("jumpType", 0));

        // Type 2 opens the goods list, with the same relateId passed as the string gcId "7".
        splash.put("type", 2);
        start = launch();
        nextStarted(start);
        start.findViewById(R.id.start_layout).performClick();
        Intent list = shadowOf(start).getNextStartedActivity();
        assertEquals(GoodList.class.getName(), list.getComponent().getClassName());
        assertEquals("7", list.getStringExtra("gcId"));

        // Type 3 opens MyWebView on the server's /h5/activity page.
        splash.put("type", 3);
        start = launch();
        nextStarted(start);
        start.findViewById(R.id.start_layout).performClick();
        Intent web = shadowOf(start).getNextStartedActivity();
        assertEquals(MyWebView.class.getName(), web.getComponent().getClassName());
        assertEquals(server.getBaseUrl() + "/h5/activity", web.getStringExtra("jumpUrl"));
    }

    @Test
    public void aServerErrorStillMovesOn() {
        Permissions.grantAll();
        // The server is gone before launch, so the settings request fails; the guide is skipped
        // with the countdown and StartActivity must still go on.
        server.stop();
        server = null;
        StartActivity start = launch(true);

        assertEquals(MainActivity.class.getName(), nextStarted(start).getComponent().getClassName());
    }
}
