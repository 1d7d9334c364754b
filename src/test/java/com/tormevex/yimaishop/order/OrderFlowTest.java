/*
 * Walks the order screens of the user centre against a backend server started for each test.
 * Orders are created over HTTP through the Orders helpers rather than through the cart screens.
 * Tests cover unpaid orders paid again or cancelled, a presale order paying its deposit and then
 * its tail, a shipped order's parcel and receipt, the tabs by state with the deletion of a
 * finished order, and the order search history. Assertions mix what the screens show with the
 * server's JSON records. Those records are held as the server's store returns them, so changes to
 * status, stock, balance and integral can be read after the screens act.
 */
package com.tormevex.yimaishop.order;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.androidkun.xtablayout.XTabLayout;
import com.tormevex.host.Host;
import com.tormevex.host.Users;
import com.tormevex.libcomm.arouter.ARouterManager;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.MainActivity;
import com.tormevex.yimaishop.pay.PayActivity;
import com.tormevex.yimaishop.shopcar.ConfirmOrder;
import com.tormevex.yimaishop.shopcar.Carts;
import com.tormevex.yimaishop.usercenter.CentreScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

import server.BackendServer;

import static com.tormevex.host.Users.ZHANG;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The orders by state from the user centre, paying again, cancelling, the parcel, receipt, the detail and deleting. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class OrderFlowTest {

    private BackendServer server;
    /**
     * The server's record of the logged-in user, read for balance and integral after payments and
     * receipts.
     */
    private JSONObject zhang;

    @Before
    public void setUp() throws Exception {
        server = Host.startServer();
        Users.logIn(server, ZHANG);
        zhang = server.store().user(ZHANG);
    }

    @After
    public void tearDown() {
        server.stop();
        ARouter.openDebug();
        ARouterManager.destroy();
    }

    private static RecyclerView list(OrderActivity orders) {
        return orders.findViewById(R.id.order_list);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The 我的 tab of the main screen, its counters asked from the stand-in. */
    private static MainActivity userTab() {
        // The tab strip is filled after start-up, so the test waits for its four children before
        // tapping index 3, the user-centre tab, and then lets its requests settle.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup tabs = main.findViewById(R.id.main_tab);
        Host.idleUntil(() -> tabs.getChildCount() == 4);
        tabs.getChildAt(3).performClick();
        CentreScreens.settle();
        return main;
    }

    /** The number that the user centre's order button draws in its badge. */
    private static String badge(View button) {
        // The view is laid out at a fixed 100 by 100 and drawn into a bitmap canvas. Robolectric's
        // shadow canvas records each drawText call, and the first one recorded is taken as the
        // badge number. This holds only while the badge is the first text the button draws.
        Canvas canvas = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        button.layout(0, 0, 100, 100);
        button.draw(canvas);
        return shadowOf(canvas).getDrawnTextEvent(0).text;
    }

    @Test
    public void unpaidOrdersOpenedFromTheUserCentreArePaidAgainOrCancelled() {
        // Two unpaid orders: goods 21 times 1 from one store and goods 9 times 2 from another.
        JSONObject phone = Orders.unpaid(server, ZHANG, 21, 1);
        JSONObject oranges = Orders.unpaid(server, ZHANG, 9, 2);
        // Stock of goods 9 after its order took 2 pieces, so the cancel below can be checked to
        // return them.
        int stock = server.store().goods(9).getIntValue("stock");
        MainActivity main = userTab();
        // Both unpaid orders count toward the badge.
        assertEquals("2", badge(main.findViewById(R.id.usercenter_line_order_nopay)));
        Carts.click(main.findViewById(R.id.usercenter_line_order_nopay_ll));
        OrderActivity orders = Orders.follow(main, OrderActivity.class);
        CentreScreens.waitRows(list(orders), 2);
        assertTrue(Orders.shows(orders, "待付款"));
        View row = Orders.row(list(orders), "数码潮品店");
        assertEquals("等待买家付款", text(row, R.id.order_list_status));
        // One piece of goods 21 totals 399.00.
        assertEquals("共1件商品 合计：399.00", text(row, R.id.confirm_order_store_heji));

        Carts.click(Carts.find(row, "去付款"));
        Intent pay = Carts.nextStarted(orders, PayActivity.class);
        // Paying again from the list sends only this order's id and its 399 amount, not the other
        // unpaid order.
        assertEquals(Collections.singletonList(phone.getString("id")), pay.getStringArrayListExtra("orderIdList"));
        assertEquals(399f, pay.getFloatExtra("orderAmount", 0), 0.001);

        // The cancel goes through a confirm dialog. Afterwards the list drops to one row, the
        // oranges order becomes 150 and goods 9's stock rises by the 2 pieces it held, while the
        // other order stays unpaid at 100.
        Carts.click(Carts.find(Orders.row(list(orders), "优选生鲜馆"), "取消订单"));
        Carts.clickInDialog("确定");
        CentreScreens.waitToast("订单已取消");
        CentreScreens.waitRows(list(orders), 1);
        assertEquals(150, oranges.getIntValue("orderStatus"));
        assertEquals(stock + 2, server.store().goods(9).getIntValue("stock"));
        assertEquals(100, phone.getIntValue("orderStatus"));
    }

    @Test
    public void aPresaleOrderPaysItsDepositAndThenItsTailThroughTheCheckout() {
        // Goods 6 is a presale goods. Paying its order moves it only to 190, with the balance at
        // 950 after the deposit.
        JSONObject order = Orders.paid(server, ZHANG, 6, 1);
        assertEquals(190, order.getIntValue("orderStatus"));
        assertEquals(950, zhang.getDoubleValue("balance"), 0.001);
        OrderActivity orders = CentreScreens.open(OrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class).putExtra("orderFlag", 1));
        CentreScreens.waitRows(list(orders), 1);
        Carts.click(Carts.find(Orders.row(list(orders), "亿卖自营旗舰店"), "去付款"));
        ConfirmOrder confirm = Orders.follow(orders, ConfirmOrder.class);
        // Paying the tail goes through the checkout screen and its confirm dialog, which starts
        // the pay screen for the remaining 209.
        Carts.click(confirm.findViewById(R.id.submit_order));
        Carts.clickInDialog("确定");
        Intent pay = Carts.nextStarted(confirm, PayActivity.class);
        assertEquals(Collections.singletonList(order.getString("id")), pay.getStringArrayListExtra("orderIdList"));
        assertEquals(209f, pay.getFloatExtra("orderAmount", 0), 0.001);

        // The balance payment is posted as the pay screen would send it, with the same order type
        // and pay password that Orders.paid uses.
        JSONObject body = new JSONObject();
        body.put("orderIds", pay.getStringArrayListExtra("orderIdList"));
        body.put("orderType", "1");
        body.put("tradePw", "123456");
        Orders.post(server, ZHANG, "/pay/balance", body);
        assertEquals(200, order.getIntValue("orderStatus"));
        // 950 minus the 209 tail leaves 741, and the order reaches 200.
        assertEquals(741, zhang.getDoubleValue("balance"), 0.001);
    }

    @Test
    public void aShippedOrderShowsItsParcelAndIsReceived() {
        JSONObject order = Orders.shipped(server, ZHANG, 21, 1);
        // Integral before receipt, so the gain can be checked against the order's amount.
        int integral = zhang.getIntValue("integral");
        OrderActivity orders = CentreScreens.open(OrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class).putExtra("orderFlag", 3));
        CentreScreens.waitRows(list(orders), 1);
        View row = Orders.row(list(orders), "蓝牙降噪耳机 Pro");
        assertEquals("卖家已发货", text(row, R.id.order_list_status));

        Carts.click(Carts.find(row, "查看物流"));
        LogisticsDetailActivity parcel = Orders.follow(orders, LogisticsDetailActivity.class);
        assertEquals("共有1个包裹", text(parcel.getWindow().getDecorView(), R.id.logistics_detail_message));
        RecyclerView parcels = parcel.findViewById(R.id.logistics_detail_list);
        CentreScreens.waitRows(parcels, 1);
        // The parcel name joins the carrier with the tracking number that Orders.shipped gave,
        // "SF1000" followed by the order id.
        assertEquals("顺丰速运:SF1000" + order.getString("id"), text(CentreScreens.row(parcels, 0), R.id.logistics_name));
        // Tapping the parcel opens its tracking entries, which must include the shipping message.
        Carts.click(CentreScreens.row(parcels, 0).findViewById(R.id.logistics_rl));
        assertTrue(Orders.shows(parcel, "【深圳市】数码潮品店 已发货，顺丰速运已揽收"));

        // The row is looked up again in the list because the parcel screen was opened on top of
        // it.
        Carts.click(Carts.find(Orders.row(list(orders), "蓝牙降噪耳机 Pro"), "确认收货"));
        Carts.clickInDialog("确定");
        Intent done = Carts.nextStarted(orders, TransactionSuccess.class);
        // Receipt starts the success screen with the points earned. 399 points match the 399 paid,
        // so integral grows by the same amount and the order becomes 400.
        assertEquals("399", done.getStringExtra("point"));
        assertEquals(400, order.getIntValue("orderStatus"));
        assertEquals(integral + 399, zhang.getIntValue("integral"));
        TransactionSuccess success = CentreScreens.open(TransactionSuccess.class, done);
        RecyclerView like = success.findViewById(R.id.transaction_list);
        // The recommendation list loads after start; the wait is for more than two items before
        // its goods names are read.
        Host.idleUntil(() -> like.getAdapter() != null && like.getAdapter().getItemCount() > 2);
        assertTrue(Orders.shows(success, "本次交易获得399点会员值"));
        assertTrue(Orders.shows(success, "65W氮化镓快充充电器"));

        Carts.click(success.findViewById(R.id.trans_success_to_evaluate));
        // The evaluate button hands on the received order's id.
        assertEquals(order.getString("id"), Carts.nextStarted(success, EditEvaluate.class).getStringExtra("orderId"));
        orders.onResume();
        CentreScreens.waitRows(list(orders), 0);
    }

    @Test
    public void eachTabListsTheOrdersOfItsStateAndAFinishedOrderIsDeletedFromItsDetail() {
        // Switches to user 10002, whose seeded orders are three in all: one finished and others on
        // the later tabs.
        Users.logIn(server, "10002");
        OrderActivity orders = CentreScreens.open(OrderActivity.class, new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class));
        CentreScreens.waitRows(list(orders), 3);
        XTabLayout tabs = orders.findViewById(R.id.order_base_tool_tab);
        // Index 0 is never read by the loop. For tabs 1 to 3 an empty name means no rows are
        // expected; tabs 3 and 4 each expect one row showing that store.
        String[] expected = {"", "", "", "美妆个护专营店", "优选生鲜馆"};
        for (int tab = 1; tab < 5; tab++) {
            tabs.getTabAt(tab).select();
            CentreScreens.settle();
            CentreScreens.waitRows(list(orders), expected[tab].isEmpty() ? 0 : 1);
            // The empty case short-circuits, so shows is asked only where a store name is
            // expected.
            assertTrue(expected[tab].isEmpty() || Orders.shows(orders, expected[tab]));
        }
        tabs.getTabAt(0).select();
        CentreScreens.waitRows(list(orders), 3);

        // The row is found by its status text, so the finished order is the one opened.
        Carts.click(Orders.row(list(orders), "交易完成"));
        OrderDetailActivity detail = Orders.follow(orders, OrderDetailActivity.class);
        assertTrue(Orders.shows(detail, "交易完成"));
        assertTrue(Orders.shows(detail, "收货地址：广东省 广州市 天河区天河路385号"));
        assertTrue(Orders.shows(detail, "申请售后"));
        // Deleting asks for confirmation, shows a toast, finishes the detail and leaves the user
        // with 2 of the 3 orders.
        Orders.tap(detail, "删除订单");
        Carts.clickInDialog("确定");
        CentreScreens.waitToast("订单已删除");
        assertTrue(detail.isFinishing());
        assertEquals(2, server.store().user("10002").getJSONArray("orders").size());
        // Resuming reloads the list, which must then hold 2 rows and no finished order.
        orders.onResume();
        CentreScreens.waitRows(list(orders), 2);
        assertFalse(Orders.shows(orders, "交易完成"));
    }

    @Test
    public void aSearchIsKeptInTheHistoryOfTheOrderSearch() {
        OrderActivity orders = CentreScreens.open(OrderActivity.class, new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class));
        Carts.click(orders.findViewById(R.id.order_base_toolbar_search));
        OrderSearch search = CentreScreens.open(OrderSearch.class, Carts.nextStarted(orders, OrderSearch.class));
        // With no saved searches the history title is hidden.
        assertEquals(View.GONE, search.findViewById(R.id.history_order_title).getVisibility());
        // An empty input is refused with a toast and nothing is saved.
        Carts.click(search.findViewById(R.id.search_order_history_btn));
        assertEquals("请输入搜索内容", CentreScreens.lastToast());
        ((TextView) search.findViewById(R.id.search_order_history_input)).setText("耳机");
        Carts.click(search.findViewById(R.id.search_order_history_btn));

        // A fresh instance of the search screen must show the saved term, so the history outlives
        // the screen that saved it.
        OrderSearch again = CentreScreens.open(OrderSearch.class, new Intent(RuntimeEnvironment.getApplication(), OrderSearch.class));
        assertEquals(View.VISIBLE, again.findViewById(R.id.history_order_title).getVisibility());
        RecyclerView history = again.findViewById(R.id.search_order_history_list);
        CentreScreens.waitRows(history, 1);
        assertEquals("耳机", text(CentreScreens.row(history, 0), R.id.item_search_history));

        // Clearing asks for confirmation, then hides the title and empties the list.
        Orders.tap(again, "清空搜索记录");
        Carts.clickInDialog("确定");
        assertEquals(View.GONE, again.findViewById(R.id.history_order_title).getVisibility());
        CentreScreens.waitRows(history, 0);
        assertEquals(null, Carts.rowOrNull(history, "耳机"));
        Carts.click(again.findViewById(R.id.search_order_history_back));
        assertTrue(again.isFinishing());
    }
}
