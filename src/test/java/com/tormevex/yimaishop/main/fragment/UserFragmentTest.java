/*
 * Opens MainActivity on the user tab through CentreScreens.userTab, usually after Users.logIn has
 * logged a user into the backend, and checks what the tab shows and which screen each tap starts.
 * The order counter test replaces the server's two order list handlers so that each status returns
 * a known total. It then reads each badge by drawing its button on a canvas and taking the first
 * text Robolectric recorded. When no user is logged in, opening the tab starts the login screen.
 */
package com.tormevex.yimaishop.main.fragment;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tormevex.host.Host;
import com.tormevex.host.Users;
import com.tormevex.libcomm.arouter.ARouterManager;
import com.tormevex.yimaishop.MainActivity;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.login.LoginActivity;
import com.tormevex.yimaishop.usercenter.CentreScreens;
import com.tormevex.yimaishop.usercenter.Screens;
import com.tormevex.yimaishop.usercenter.agent.AgentCenterActivity;
import com.tormevex.yimaishop.usercenter.wallet.BankCardListActivity;
import com.tormevex.yimaishop.usercenter.wallet.NewMyBalanceActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import server.Answer;
import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The 我的 tab with the user's info, wallet, order counters and the menu from the server, each opening its screen. */
@RunWith(RobolectricTestRunner.class)
public class UserFragmentTest {

    /**
     * Assigned again in every setUp, so the handlers that a test replaces last only for that test.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Host.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
        ARouter.openDebug();
        ARouterManager.destroy();
    }

    @Test
    public void theUserWalletAndMenuComeFromTheServerAndEachOpensItsScreen() {
        Users.logIn(server, Users.ZHANG);
        MainActivity main = CentreScreens.userTab();
        Screens.shows(main, R.id.invite_id_text, "ID:YM10001");
        assertEquals("138****0001", Screens.text(main, R.id.usercenter_head_phone));
        RecyclerView wallet = main.findViewById(R.id.mRecyclerView);
        // The wallet row texts come in this order: G, 亿米豆, balance, points, coupons;
        // clickRow(wallet, 2) below relies on that order.
        assertEquals(Arrays.asList("200.00 G", "100 亿米豆", "1000.00 余额", "500 积分", "2 优惠券"), Screens.rows(wallet));
        RecyclerView menu = main.findViewById(R.id.fwRecyclerView);
        List<String> icons = Screens.rows(menu);
        // The menu holds 21 entries from the server, and the three checked next come first.
        assertEquals(21, icons.size());
        assertEquals(Arrays.asList("我的银行卡", "代理中心", "升级代理"), icons.subList(0, 3));

        Screens.clickRow(menu, 0);
        Screens.startedByApp(BankCardListActivity.class);
        Screens.clickRow(wallet, 2);
        Screens.started(main, NewMyBalanceActivity.class);
        Screens.click(main, R.id.rank_agent_img);
        Screens.started(main, AgentCenterActivity.class);
    }

    @Test
    public void eachOrderCounterIsWhatTheTabItOpensLists() {
        Users.logIn(server, Users.ZHANG);
        // Each answer is a page holding as many null entries as the requested status, with 0 when
        // no status is sent, so status 3 yields 3 orders.
        server.on("/online/order/list", req -> Answer.ok(req.pageOf(Arrays.asList(new Object[req.integer("status", 0)]))));
        // The offline answer is ten times the status, so status 3 yields 30, which keeps its
        // badges apart from the online ones.
        server.on("/offline/order/list", req -> Answer.ok(req.pageOf(Arrays.asList(new Object[10 * req.integer("status", 0)]))));
        MainActivity main = CentreScreens.userTab();
        Screens.shows(main, R.id.invite_id_text, "ID:YM10001");
        // The online buttons are listed in the order of statuses 1 to 4, so button i is expected
        // to show i + 1.
        int[] online = {R.id.usercenter_line_order_nopay, R.id.usercenter_line_order_wait_sale, R.id.usercenter_line_order_wait_get,
                R.id.usercenter_line_order_wait_eva};
        for (int i = 0; i < online.length; i++) {
            assertEquals(String.valueOf(i + 1), badge(main.findViewById(online[i])));
        }
        // The five offline buttons stand for statuses 1 to 5, so they should show 10, 20, 30, 40
        // and 50.
        int[] offline = {R.id.usercenter_online_order_wait_pay, R.id.usercenter_online_order_wait_use, R.id.usercenter_online_order_wait_eva,
                R.id.usercenter_online_order_sale_end, R.id.usercenter_online_order_all};
        for (int i = 0; i < offline.length; i++) {
            assertEquals(String.valueOf(10 * (i + 1)), badge(main.findViewById(offline[i])));
        }
    }

    /** The number that the button draws in its badge. */
    private static String badge(View button) {
        // A 100 by 100 ARGB bitmap is enough room for a badge to be drawn onto.
        Canvas canvas = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        // The button is laid out at 100 by 100 so it has a size when draw runs.
        button.layout(0, 0, 100, 100);
        button.draw(canvas);
        // Takes the first text drawn on the canvas, which assumes the badge number is the first
        // text the button draws.
        return shadowOf(canvas).getDrawnTextEvent(0).text;
    }

    @Test
    public void signedOutTheUserCentreOpensTheLoginScreen() {
        // No user is logged in here, so the login screen is expected to be started.
        CentreScreens.userTab();
        Screens.startedByApp(LoginActivity.class);
    }
}
