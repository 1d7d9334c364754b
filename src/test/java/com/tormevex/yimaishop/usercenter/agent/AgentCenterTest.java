/*
 * Robolectric tests drive the agent centre against a backend server that each test starts, logged
 * in as Users.ZHANG, with `zhang` holding that user's live record in the server store so balance
 * and wallet changes can be read straight after a payment. `center` opens the centre and checks
 * its rank label. `page` switches the outer tab pager, and for tabs with a nested pager the inner
 * one, then waits for the list to load. `order` walks from the centre through the level list to a
 * level's detail and asks for the order, and `payByBalance` then completes it on the pay screen,
 * so the two are chained in that order.
 */
package com.tormevex.yimaishop.usercenter.agent;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.tormevex.host.Host;
import com.tormevex.host.Users;
import com.tormevex.libcomm.arouter.ARouterManager;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.order.OrderActivity;
import com.tormevex.yimaishop.pay.PayActivity;
import com.tormevex.yimaishop.usercenter.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The agent centre's shops, team and profit, and an upgrade paid from the balance through the pay screen. */
@RunWith(RobolectricTestRunner.class)
public class AgentCenterTest {

    /**
     * Started anew for every test, so data changed by one test never reaches the next.
     */
    private BackendServer server;
    /**
     * The store's own record for the logged-in user, not a copy read once: assertions on it see
     * what the server wrote during the test.
     */
    private JSONObject zhang;

    /**
     * The server has to be running before the login, and the user record is taken only once the
     * login has gone through.
     */
    @Before
    public void setUp() throws Exception {
        server = Host.startServer();
        Users.logIn(server, Users.ZHANG);
        zhang = server.store().user(Users.ZHANG);
    }

    /**
     * Stops the server and resets the ARouter routing state after every test.
     */
    @After
    public void tearDown() {
        server.stop();
        ARouter.openDebug();
        ARouterManager.destroy();
    }

    /**
     * Returns only after the rank label reads "代理等级：" plus the given rank, so callers get a centre
     * whose data has loaded.
     */
    private static AgentCenterActivity center(String rank) {
        AgentCenterActivity center = Screens.open(AgentCenterActivity.class);
        Screens.shows(center, R.id.agent_center_rank, "代理等级：" + rank);
        return center;
    }

    /** The page of the pager shown, and its list once loaded: tab 0 我的店铺, 1 我的团队, 2 我的收益; inner 0 所辖, 1 所属. */
    private static RecyclerView page(AgentCenterActivity center, int tab, int inner) {
        ViewPager pager = center.findViewById(R.id.agent_center_viewpager);
        pager.setCurrentItem(tab);
        Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab);
        // A negative inner index means the tab has no nested pager, as with the profit tab.
        if (inner >= 0) {
            ViewPager innerPager = page.getView().findViewById(R.id.homepage_tab_viewpager);
            innerPager.setCurrentItem(inner);
            page = ((FragmentPagerAdapter) innerPager.getAdapter()).getItem(inner);
        }
        // `page` is reassigned above, so the lambdas below need this effectively final copy.
        Fragment shown = page;
        // Selecting a page does not create its view at once, so the lookup waits until the view
        // exists.
        Host.idleUntil(() -> shown.getView() != null);
        RecyclerView list = shown.getView().findViewById(R.id.homepage_recyclerView);
        // Also accepts the "暂无数据" placeholder, so an empty list returns instead of waiting for
        // rows that never come.
        Host.idleUntil(() -> Screens.size(list) > 0 || Screens.rows(list).contains("暂无数据"));
        return list;
    }

    @Test
    public void theShopsTeamAndProfitOfTheAgentOpenTheirDetail() {
        AgentCenterActivity center = center("个人代理");
        // A 个人代理 user governs no shops of their own, so the first inner page is empty.
        assertEquals(Arrays.asList("暂无数据"), Screens.rows(page(center, 0, 0)));
        RecyclerView shops = page(center, 0, 1);
        assertEquals(Arrays.asList("1 优选生鲜馆 357.90 查看", "2 好味道茶餐厅 158.00 查看"), Screens.rows(shops));
        Screens.clickRow(shops, 0);
        // The row click starts the detail screen; `started` gets its intent and `open` launches
        // it.
        LookDetailActivity shop = Screens.open(Screens.started(center, LookDetailActivity.class));
        Screens.shows(shop, R.id.store_name, "优选生鲜馆");
        assertEquals("云端商城", Screens.text(shop, R.id.store_type));
        assertEquals("林芳", Screens.text(shop, R.id.store_user));
        assertEquals("2", Screens.text(shop, R.id.all_count));
        assertEquals("357.90", Screens.text(shop, R.id.all_money));
        assertEquals("广东省 深圳市 福田区", Screens.text(shop, R.id.xian_location));
        assertEquals("13600000012", Screens.text(shop, R.id.sheng_phone));
        assertEquals("张三", Screens.text(shop, R.id.tui_jian_name));

        RecyclerView team = page(center, 1, 1);
        assertEquals(Arrays.asList("1 孙七 13600000012 省代理"), Screens.rows(team));
        Screens.clickRow(team, 0);
        LookDetailTeamActivity agent = Screens.open(Screens.started(center, LookDetailTeamActivity.class));
        Screens.shows(agent, R.id.store_user, "孙七");
        assertEquals("省代理", Screens.text(agent, R.id.store_type));
        assertEquals("广东省 深圳市 福田区", Screens.text(agent, R.id.xia_xian_location));
        assertEquals("3", Screens.text(agent, R.id.ge_count));
        assertEquals("9", Screens.text(agent, R.id.all_count));

        // The profit tab has no inner pager, hence -1.
        List<String> profits = Screens.rows(page(center, 2, -1));
        assertEquals(3, profits.size());
        // Each row carries more text after the checked prefix, so only its start is compared, and
        // the row itself is the failure message.
        assertTrue(profits.get(0), profits.get(0).startsWith("优选生鲜馆 SN202506020013 89.90 4.50 推荐门店分润"));
    }

    /** From the agent centre to the level's detail; the order is asked for once the agreement is ticked. */
    private UpAgentDetailActivity order(AgentCenterActivity center, int level) {
        // The title's right-hand button opens the list of levels to upgrade to.
        Screens.clickTitleRight(center);
        UpAgentActivity levels = Screens.open(Screens.started(center, UpAgentActivity.class));
        RecyclerView list = levels.findViewById(R.id.homepage_recyclerView);
        Host.idleUntil(() -> Screens.size(list) == 3);
        assertEquals("县代理 ￥600.00", Screens.rows(list).get(1));
        Screens.clickRow(list, level);
        UpAgentDetailActivity detail = Screens.open(Screens.started(levels, UpAgentDetailActivity.class));
        // Pressing on before ticking the agreement must only toast; the order is asked for on the
        // second press.
        Screens.click(detail, R.id.next_step_btn);
        Screens.toast("请同意协议");
        Screens.click(detail, R.id.agree_check_box);
        Screens.click(detail, R.id.next_step_btn);
        return detail;
    }

    /** Pays on the pay screen by balance with the pay password. */
    private static PayActivity payByBalance(UpAgentDetailActivity detail, String password) {
        PayActivity pay = Screens.open(Screens.started(detail, PayActivity.class));
        // Submitting before the balance option appears would pay before the payment methods have
        // loaded.
        Host.idleUntil(() -> pay.findViewById(R.id.pay_pay_balance_re).getVisibility() == View.VISIBLE);
        Screens.click(pay, R.id.pay_submit);
        Screens.payPassword(pay, password);
        return pay;
    }

    @Test
    public void anUpgradePaidFromTheBalanceRaisesTheRankAndWhatItGoverns() {
        PayActivity pay = payByBalance(order(center("个人代理"), 1), "123456");
        assertEquals("600.00", Screens.text(pay, R.id.pay_pay_price));
        Screens.toast("支付成功");
        Screens.started(pay, OrderActivity.class);
        // compareTo ignores scale, whereas BigDecimal.equals would fail on "400" against "400.00";
        // the starting balance of 1000 less 600 leaves 400.
        assertEquals(0, new BigDecimal("400").compareTo(zhang.getBigDecimal("balance")));
        // The newest wallet record is at index 0.
        assertEquals("升级县代理", zhang.getJSONArray("walletRecords").getJSONObject(0).getString("goodsName"));

        AgentCenterActivity center = center("县代理");
        // After the upgrade the first inner page lists the shops the new rank governs, where
        // before it was empty.
        assertEquals(Arrays.asList("1 数码潮品店 0.00 查看", "2 健身工坊 399.00 查看"), Screens.rows(page(center, 0, 0)));
        assertEquals(Arrays.asList("1 周八 13600000013 个人代理"), Screens.rows(page(center, 1, 0)));
    }

    @Test
    public void aWrongPayPasswordOrALevelNotAboveTheUsersOwnChangesNothing() {
        // With the wrong password the pay screen stays open and the balance keeps its 1000.
        PayActivity pay = payByBalance(order(center("个人代理"), 1), "000000");
        Screens.toast("交易密码错误");
        assertFalse(pay.isFinishing());
        assertEquals(0, new BigDecimal("1000").compareTo(zhang.getBigDecimal("balance")));

        // Index 0 is the user's current rank, which the detail refuses with a toast, so the rank
        // stays as it was.
        order(center("个人代理"), 0);
        Screens.toast("您已是个人代理，请选择更高的等级");
        center("个人代理");
    }
}
