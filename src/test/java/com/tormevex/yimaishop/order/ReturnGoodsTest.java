/*
 * Drives the app's after-sale screens under Robolectric against a BackendServer from Host, logged
 * in as one user, and checks each step both on screen and in that user's JSON record in the server
 * store. Tests create orders through Orders and apply for returns either through the form screens
 * or by posting directly. Between screen steps they move the store's side forward with
 * AfterSaleApi.handle and judge. Assertions read the order and user objects after UI actions, so
 * they rely on those objects showing the store's current state. setUp must run before any helper,
 * and tearDown stops the server after each test.
 */
package com.tormevex.yimaishop.order;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.tormevex.host.Host;
import com.tormevex.host.Users;
import com.tormevex.libcomm.arouter.ARouterManager;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.shopcar.Carts;
import com.tormevex.yimaishop.usercenter.CentreScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.AfterSaleApi;
import server.BackendServer;

import static com.tormevex.host.Users.ZHANG;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Returns of shipped goods: applied for, sent back with their logistics, listed with the refunds, and each detail. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class ReturnGoodsTest {

    private BackendServer server;
    /**
     * JSON record of the logged-in user taken from the store; refunds, balance and other results
     * are read from it.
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
        // Runs after every test, passing or failing: the server is stopped first, then the ARouter
        // calls run, and each test gets a fresh server from setUp.
        server.stop();
        ARouter.openDebug();
        ARouterManager.destroy();
    }

    /**
     * Only valid once at least one after-sale exists: it takes index 0 of the user's refunds
     * array, so with none it fails instead of returning null.
     */
    private JSONObject afterSale() {
        return zhang.getJSONArray("refunds").getJSONObject(0);
    }

    /** A return of the shipped order applied for on the stand-in, as the return form sends it. */
    private void applied(JSONObject order) {
        // Lets a test start from an applied return without the form screens; paraId is sent as 3,
        // the content is left empty, and Orders.post sends it for the same user.
        JSONObject body = new JSONObject();
        body.put("orderId", order.getString("id"));
        body.put("paraId", 3);
        body.put("content", "");
        Orders.post(server, ZHANG, "/order/return/commit", body);
    }

    private static String text(android.app.Activity screen, int id) {
        // Casts the found view to TextView, so the id must name a text view; an id not on the
        // screen gives a NullPointerException at getText.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static ReturnListActivity returns() {
        // Opens the list with an explicit intent and calls CentreScreens.settle before returning,
        // so callers can wait on its rows straight away.
        ReturnListActivity list = CentreScreens.open(ReturnListActivity.class, new Intent(RuntimeEnvironment.getApplication(), ReturnListActivity.class));
        CentreScreens.settle();
        return list;
    }

    /** Fills the return logistics form: the company from its sheet, the number, a picture; then submits. */
    private static void sendBack(NewReturnLogisticsActvity form, String number) {
        // Steps run in the form's order: company picked from its dialog, number typed, one picture
        // added, then submit. One test passes an empty number to reach the missing-number toast,
        // and the company and picture stay filled for its retry.
        Carts.click(form.findViewById(R.id.refund_money_pay_logistics_company_rl));
        Carts.clickInDialog("中通快递");
        ((EditText) form.findViewById(R.id.refund_money_pay_logistics_num)).setText(number);
        Orders.pickPictures(form, form.findViewById(R.id.refund_bottom_gird), 1);
        Orders.tap(form, "提交");
    }

    @Test
    public void shippedGoodsAreReturnedSentBackAndRefunded() {
        JSONObject order = Orders.shipped(server, ZHANG, 21, 1);
        // Stock of goods 21 before the return, so the end of the test can check it rose by exactly
        // the one unit ordered.
        int stock = server.store().goods(21).getIntValue("stock");
        OrderDetailActivity detail = Orders.open(OrderDetailActivity.class, order.getString("id"));
        Orders.tap(detail, "申请退货");
        ReturnMoneyStep01 step = Orders.follow(detail, ReturnMoneyStep01.class);
        Orders.tap(step, "退货退款");
        RefundGoodActivity form = Orders.follow(step, RefundGoodActivity.class);
        // The reason comes from a dialog and the remark from the text box; with "质量问题" and
        // "左耳没有声音" the detail screen later shows them joined by a full-width colon.
        Carts.click(form.findViewById(R.id.refund_bottom_good_status01));
        Carts.clickInDialog("质量问题");
        ((EditText) form.findViewById(R.id.refund_bottom_remarks)).setText("左耳没有声音");
        // Two pictures are picked here, which is why the stored after-sale holds two imgs entries.
        Orders.pickPictures(form, form.findViewById(R.id.refund_bottom_gird), 2);
        Orders.tap(form, "提交");
        ReturnGoodDetailActivity applied = Orders.follow(form, ReturnGoodDetailActivity.class);
        // Status right after applying; later steps of this test expect 388 after sending back and
        // 394 after the refund.
        assertEquals(355, order.getIntValue("orderStatus"));
        assertEquals("质量问题：左耳没有声音", text(applied, R.id.new_refund_detail_cause));
        assertTrue(Orders.shows(applied, "撤销申请"));
        assertEquals(2, afterSale().getJSONArray("imgs").size());

        // A true decision with no reason is the store agreeing; the detail reached next shows the
        // return address and phone and offers the logistics form.
        AfterSaleApi.handle(server.store(), zhang, order, true, null);
        ReturnListActivity list = returns();
        RecyclerView rows = list.findViewById(R.id.return_order_list);
        // Waits for the single row before clicking, since the list loads after opening; the row is
        // found by its store name.
        CentreScreens.waitRows(rows, 1);
        Carts.click(Orders.row(rows, "数码潮品店"));
        ReturnGoodDetailActivity agreed = Orders.follow(list, ReturnGoodDetailActivity.class);
        assertEquals("退货地址：广东省深圳市南山区科技园南区科苑路15号", text(agreed, R.id.refund_address));
        assertEquals("0755-88880002", text(agreed, R.id.refund_address_phone));
        Orders.tap(agreed, "填写退货物流");
        NewReturnLogisticsActvity logistics = Orders.follow(agreed, NewReturnLogisticsActvity.class);
        sendBack(logistics, "ZT5550001");
        Orders.follow(logistics, ReturnGoodDetailActivity.class);
        // Submitting the logistics moves the order to 388 and stores the chosen company under
        // ship.ecName.
        assertEquals(388, order.getIntValue("orderStatus"));
        assertEquals("中通快递", afterSale().getJSONObject("ship").getString("ecName"));

        // Second agreement, after the parcel is sent back: status 394, balance read as 1000 and
        // stock up by one.
        AfterSaleApi.handle(server.store(), zhang, order, true, null);
        assertEquals(394, order.getIntValue("orderStatus"));
        assertEquals(1000, zhang.getDoubleValue("balance"), 0.001);
        assertEquals(stock + 1, server.store().goods(21).getIntValue("stock"));
        // The open list is resumed by hand and settled so its rows reload; the success-labelled
        // row is looked up on the same RecyclerView only after that.
        list.onResume();
        CentreScreens.settle();
        Carts.click(Orders.row(rows, "退货成功"));
        ReturnGoodDetailActivity returned = Orders.follow(list, ReturnGoodDetailActivity.class);
        assertEquals("退货成功", text(returned, R.id.new_refund_detail_over_time));
        // Tapping the amount row on the finished return opens the logistics detail, which reports
        // one parcel with the company and number from sendBack.
        Carts.click(returned.findViewById(R.id.new_refund_detail_sum_money_rl));
        LogisticsDetailActivity parcel = Orders.follow(returned, LogisticsDetailActivity.class);
        assertEquals("共有1个包裹", text(parcel, R.id.logistics_detail_message));
        assertTrue(Orders.shows(parcel, "中通快递:ZT5550001"));
    }

    @Test
    public void theReturnListShowsRefundsReturnsAndAppealsAndOpensTheirDetails() {
        // Three after-sales of different kinds: a refund request on a paid order of goods 9, a
        // refused return of goods 21, and a refused return of goods 3 that is then appealed.
        JSONObject refund = Orders.paid(server, ZHANG, 9, 2);
        // The body is built as text with the id unquoted, so the order id must be numeric for
        // parseObject to accept it.
        Orders.post(server, ZHANG, "/online/order/applyrefund", JSONObject.parseObject("{\"orderId\":" + refund.getString("id") + ",\"refundDeclare\":4}"));
        JSONObject goods = Orders.shipped(server, ZHANG, 21, 1);
        applied(goods);
        AfterSaleApi.handle(server.store(), zhang, goods, false, "商品已使用");
        JSONObject appealed = Orders.shipped(server, ZHANG, 3, 1);
        applied(appealed);
        AfterSaleApi.handle(server.store(), zhang, appealed, false, "无质量问题");
        Orders.post(server, ZHANG, "/online/order/submitAppeal", java.util.Collections.singletonMap("orderId", appealed.getString("id")));

        ReturnListActivity list = returns();
        RecyclerView rows = list.findViewById(R.id.return_order_list);
        CentreScreens.waitRows(rows, 3);
        // Expected rows run opposite to creation order: the appeal made last is row 0 and the
        // refund made first is row 2, each with its label, store and detail screen.
        String[] labels = {"申诉中", "退货失败", "退款中"};
        Class<?>[] screens = {SellerRefundDetailActivity.class, ReturnGoodDetailActivity.class, RefundMoneyDetailActivity.class};
        String[] stores = {"数码潮品店", "数码潮品店", "优选生鲜馆"};
        for (int i = 0; i < 3; i++) {
            View row = CentreScreens.row(rows, i);
            assertEquals(labels[i], ((TextView) row.findViewById(R.id.return_order_store_status)).getText().toString());
            assertEquals(stores[i], ((TextView) row.findViewById(R.id.order_list_store_name)).getText().toString());
            // Each row must start its own detail class, and every one is passed jumpType 2; the
            // default 0 in getIntExtra would show a missing extra.
            Carts.click(row);
            Intent opened = Carts.nextStarted(list, screens[i]);
            assertEquals(2, opened.getIntExtra("jumpType", 0));
        }
    }

    @Test
    public void aReturnIsWithdrawnBeforeTheStoreAnswersAndARefusedOneWonOnAppealIsSentBack() {
        JSONObject order = Orders.shipped(server, ZHANG, 21, 1);
        applied(order);
        OrderDetailActivity detail = Orders.open(OrderDetailActivity.class, order.getString("id"));
        Orders.tap(detail, "退货详情");
        ReturnGoodDetailActivity pending = Orders.follow(detail, ReturnGoodDetailActivity.class);
        // Withdrawing before the store answers, confirmed in its dialog, returns to the order list
        // and sets status 360.
        Orders.tap(pending, "撤销申请");
        Carts.clickInDialog("确定");
        Carts.nextStarted(pending, OrderActivity.class);
        assertEquals(360, order.getIntValue("orderStatus"));

        // A second application on the same order is accepted after the withdrawal, then refused
        // with a reason.
        applied(order);
        AfterSaleApi.handle(server.store(), zhang, order, false, "商品已使用");
        OrderDetailActivity refused = Orders.open(OrderDetailActivity.class, order.getString("id"));
        Orders.tap(refused, "退货详情");
        ReturnGoodDetailActivity refusal = Orders.follow(refused, ReturnGoodDetailActivity.class);
        assertEquals("卖家拒绝退货", text(refusal, R.id.new_refund_detail_over_time));
        // Arbitration after the refusal sets 373; a judgment in the user's favour then sets 382.
        Orders.tap(refusal, "申请仲裁");
        Carts.clickInDialog("确定");
        Carts.nextStarted(refusal, OrderActivity.class);
        assertEquals(373, order.getIntValue("orderStatus"));
        AfterSaleApi.judge(server.store(), zhang, order, true);
        assertEquals(382, order.getIntValue("orderStatus"));

        OrderDetailActivity won = Orders.open(OrderDetailActivity.class, order.getString("id"));
        Orders.tap(won, "申诉详情");
        SellerRefundDetailActivity appeal = Orders.follow(won, SellerRefundDetailActivity.class);
        // Only the first line of the description is compared, split on newline.
        assertEquals("平台已支持您的申诉，请按退货流程寄回商品", text(appeal, R.id.new_refund_detail_over_desc).split("\n")[0]);
        assertEquals("广东省深圳市南山区科技园南区科苑路15号", text(appeal, R.id.refund_address));
        Orders.tap(appeal, "填写退货物流");
        NewReturnLogisticsActvity logistics = Orders.follow(appeal, NewReturnLogisticsActvity.class);
        // Submitting with an empty number shows the toast and leaves the status at 382. The
        // company and picture set by sendBack stay on the form, so only the number is filled
        // before tapping submit again.
        sendBack(logistics, "");
        CentreScreens.waitToast("请填写运单号");
        assertEquals(382, order.getIntValue("orderStatus"));
        ((EditText) logistics.findViewById(R.id.refund_money_pay_logistics_num)).setText("ZT5550002");
        Orders.tap(logistics, "提交");
        Orders.follow(logistics, ReturnGoodDetailActivity.class);
        // After a won appeal the sent-back parcel reaches the same 388 as the ordinary return in
        // the first test.
        assertEquals(388, order.getIntValue("orderStatus"));
    }

    @Test
    public void theReturnFormAsksForTheReason() {
        JSONObject order = Orders.shipped(server, ZHANG, 21, 1);
        RefundGoodActivity form = Orders.open(RefundGoodActivity.class, order.getString("id"));
        // Submitting the blank form only shows the reason toast: no after-sale is stored and the
        // status stays 300.
        Orders.tap(form, "提交");
        assertEquals("请填写退款原因", CentreScreens.lastToast());
        assertTrue(zhang.getJSONArray("refunds").isEmpty());
        assertEquals(300, order.getIntValue("orderStatus"));
    }
}
