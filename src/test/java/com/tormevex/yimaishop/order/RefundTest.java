/*
 * Drives the refund flow of the ZHANG user against a backend server started for each test. It
 * covers applying from the order detail with a reason, remarks and a picture, withdrawing and
 * applying again, and a seller's refusal followed by an appeal that is withdrawn, renewed, won or
 * lost. It also covers a refund after receipt that needs the goods state, and the refund detail
 * screens opened from the refund list. Seller and platform decisions are made directly on the
 * server through AfterSaleApi, and some applications are posted over HTTP by applied, so each test
 * reaches its state without the seller's screens. Assertions read the order's status code and the
 * user's balance, refunds and wallet records from the server's JSON.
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
import com.tormevex.yimaishop.entity.RefundListBean;
import com.tormevex.yimaishop.shopcar.Carts;
import com.tormevex.yimaishop.usercenter.CentreScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import server.AfterSaleApi;
import server.BackendServer;

import static com.tormevex.host.Users.ZHANG;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Refunds of the money with a reason and pictures, followed, withdrawn, refused and appealed. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class RefundTest {

    private BackendServer server;
    private JSONObject zhang;

    @Before
    public void setUp() throws Exception {
        server = Host.startServer();
        Users.logIn(server, ZHANG);
        // The server's record of the user; balance, refunds and walletRecords are read from it
        // after each step.
        zhang = server.store().user(ZHANG);
    }

    @After
    public void tearDown() {
        server.stop();
        ARouter.openDebug();
        ARouterManager.destroy();
    }

    private JSONObject afterSale() {
        // The refund at index 0 of the user's refunds. Each test that reads it has made only one
        // refund, so that is the refund it means.
        return zhang.getJSONArray("refunds").getJSONObject(0);
    }

    /** A refund of the order applied for on the stand-in, as the refund form sends it. */
    private void applied(JSONObject order) {
        // refundDeclare 1 and an empty reason make a plain money refund with no reason. The post
        // itself asserts that the server answered with state 1.
        JSONObject body = new JSONObject();
        body.put("orderId", order.getString("id"));
        body.put("refundDeclare", 1);
        body.put("reason", "");
        Orders.post(server, ZHANG, "/online/order/applyrefund", body);
    }

    /** Picks the reason on the reason screen that the form starts for its result. */
    private static void pickReason(RefundMoneyActivity form, String reason) {
        // The first goods-state row is the control that starts the reason screen for a result, so
        // the reason comes back through onActivityResult and not through a new screen.
        Carts.click(form.findViewById(R.id.refund_bottom_good_status01));
        ShadowActivity.IntentForResult request = Carts.nextForResult(form, RefundsCauseActivity.class);
        RefundsCauseActivity causes = CentreScreens.open(RefundsCauseActivity.class, request.intent);
        // The reason list is the first child of the screen's frame layout and holds five reasons.
        RecyclerView list = (RecyclerView) ((android.view.ViewGroup) causes.findViewById(R.id.frameLayout)).getChildAt(0);
        CentreScreens.waitRows(list, 5);
        Carts.click(Orders.row(list, reason));
        // Tapping a reason finishes the reason screen; its result is then handed to the form by
        // hand, as the system would.
        assertTrue(causes.isFinishing());
        Carts.returnResult(form, request, causes);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The refund of the order as the refund list gets it, passed to the refund detail screen without a type. */
    private NewRefundDetailActivity refundDetail(JSONObject order) {
        // The page number and page size are sent as strings, the way the refund list asks for
        // them. The first row is the newest refund.
        JSONObject page = new JSONObject();
        page.put("cur", "1");
        page.put("rp", "10");
        RefundListBean.ObjBean.RowsBean row = ((JSONObject) Orders.post(server, ZHANG, "/online/order/refundlist", page))
                .toJavaObject(RefundListBean.ObjBean.class).getRows().get(0);
        // The list row's orderId field carries the order's sn, not its id.
        assertEquals(order.getString("orderSn"), row.getOrderId());
        NewRefundDetailActivity detail = CentreScreens.open(NewRefundDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewRefundDetailActivity.class).putExtra("goodMessage", row));
        CentreScreens.settle();
        return detail;
    }

    @Test
    public void aPaidOrderIsRefundedToTheBalanceWithAReasonAndPictures() {
        JSONObject order = Orders.paid(server, ZHANG, 21, 1);
        // Goods 21 costs 399, so paying leaves 601 of the user's balance.
        assertEquals(601, zhang.getDoubleValue("balance"), 0.001);
        OrderActivity orders = CentreScreens.open(OrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class).putExtra("orderFlag", 2));
        RecyclerView list = orders.findViewById(R.id.order_list);
        CentreScreens.waitRows(list, 1);
        Carts.click(Orders.row(list, "买家已付款"));
        OrderDetailActivity detail = Orders.follow(orders, OrderDetailActivity.class);
        Orders.tap(detail, "申请退款");
        ReturnMoneyStep01 step = Orders.follow(detail, ReturnMoneyStep01.class);
        // An order not yet received offers only a money refund, with no return of goods.
        assertFalse(Orders.shows(step, "退货退款"));
        Orders.tap(step, "仅退款");
        RefundMoneyActivity form = Orders.follow(step, RefundMoneyActivity.class);
        assertEquals("¥399.0", text(form.getWindow().getDecorView(), R.id.refund_bottom_money));
        // The goods-state choice is hidden for an order not yet received, while the reason control
        // still shows.
        assertFalse(form.findViewById(R.id.refund_bottom_good_status_ll).isShown());
        assertTrue(form.findViewById(R.id.refund_bottom_good_status01).isShown());
        pickReason(form, "拍错/多拍/不想要");
        ((EditText) form.findViewById(R.id.refund_bottom_remarks)).setText("买重复了");
        Orders.pickPictures(form, form.findViewById(R.id.refund_bottom_gird), 1);
        Orders.tap(form, "提交");
        CentreScreens.waitToast("退款申请已提交");
        RefundMoneyDetailActivity pending = Orders.follow(form, RefundMoneyDetailActivity.class);
        assertTrue(form.isFinishing());
        // Submitting moves the order to 210, refund pending.
        assertEquals(210, order.getIntValue("orderStatus"));
        // The cause shown joins the picked reason and the remarks with a full-width colon.
        assertEquals("拍错/多拍/不想要：买重复了", text(pending.getWindow().getDecorView(), R.id.new_refund_detail_cause));
        assertEquals(order.getString("orderSn"), text(pending.getWindow().getDecorView(), R.id.new_refund_detail_number));
        // The pending screen counts down the time left for the seller, here starting at one day
        // and 23 hours.
        assertTrue(text(pending.getWindow().getDecorView(), R.id.new_refund_detail_over_time).startsWith("剩余1天23小时"));
        assertTrue(Orders.uploaded(server, afterSale().getJSONArray("imgs").getString(0)));

        // The seller agrees, so the order reaches 230 and the 399 return to the balance: 601 plus
        // 399 gives 1000. The wallet record carries classify 5 and a text built from the order's
        // sn.
        AfterSaleApi.handle(server.store(), zhang, order, true, null);
        assertEquals(230, order.getIntValue("orderStatus"));
        assertEquals(1000, zhang.getDoubleValue("balance"), 0.001);
        JSONObject record = zhang.getJSONArray("walletRecords").getJSONObject(0);
        assertEquals(5, record.getIntValue("classify"));
        assertEquals(399, record.getDoubleValue("amount"), 0.001);
        assertEquals("商城订单退款 " + order.getString("orderSn"), record.getString("content"));

        OrderDetailActivity refunded = Orders.open(OrderDetailActivity.class, order.getString("id"));
        assertTrue(Orders.shows(refunded, "退款成功"));
        Orders.tap(refunded, "退款详情");
        Intent done = Carts.nextStarted(refunded, RefundMoneyDetailActivity.class);
        // The detail passes ReturnStatus 2 for a finished refund, and the screen then shows
        // success instead of a countdown.
        assertEquals(2, done.getIntExtra("ReturnStatus", 0));
        RefundMoneyDetailActivity success = CentreScreens.open(RefundMoneyDetailActivity.class, done);
        CentreScreens.settle();
        assertEquals("退款成功", text(success.getWindow().getDecorView(), R.id.new_refund_detail_over_time));
        assertEquals("399.00", text(success.getWindow().getDecorView(), R.id.new_refund_detail_sum_money));
        // Resuming reloads the paid tab, which no longer holds the refunded order.
        orders.onResume();
        CentreScreens.waitRows(list, 0);
    }

    @Test
    public void aPendingRefundIsWithdrawnAndCanBeAppliedForAgain() {
        JSONObject order = Orders.paid(server, ZHANG, 21, 1);
        applied(order);
        OrderDetailActivity detail = Orders.open(OrderDetailActivity.class, order.getString("id"));
        assertTrue(Orders.shows(detail, "退款中"));
        Orders.tap(detail, "退款详情");
        RefundMoneyDetailActivity pending = Orders.follow(detail, RefundMoneyDetailActivity.class);
        Orders.tap(pending, "撤销申请");
        Carts.clickInDialog("确定");
        // Withdrawing asks for confirmation, sends the user back to the order list and sets 220
        // without touching the balance.
        Carts.nextStarted(pending, OrderActivity.class);
        assertEquals(220, order.getIntValue("orderStatus"));
        assertEquals(601, zhang.getDoubleValue("balance"), 0.001);

        OrderDetailActivity again = Orders.open(OrderDetailActivity.class, order.getString("id"));
        assertTrue(Orders.shows(again, "买家已付款"));
        Orders.tap(again, "申请退款");
        Carts.nextStarted(again, ReturnMoneyStep01.class);
        // Applying again after a withdrawal is allowed and adds a second refund record, so the
        // first one is kept, and the order returns to 210.
        applied(order);
        assertEquals(210, order.getIntValue("orderStatus"));
        assertEquals(2, zhang.getJSONArray("refunds").size());
    }

    @Test
    public void aRefusedRefundIsAppealedAndTheAppealWithdrawnOrGivenUp() {
        JSONObject order = Orders.paid(server, ZHANG, 21, 1);
        applied(order);
        // The seller refuses with a reason, which the detail shows under the refusal.
        AfterSaleApi.handle(server.store(), zhang, order, false, "商品已打包出库");
        OrderDetailActivity detail = Orders.open(OrderDetailActivity.class, order.getString("id"));
        assertTrue(Orders.shows(detail, "商家拒绝退款"));
        Orders.tap(detail, "退款详情");
        RefundMoneyDetailActivity refused = Orders.follow(detail, RefundMoneyDetailActivity.class);
        assertEquals("商品已打包出库", text(refused.getWindow().getDecorView(), R.id.new_refund_detail_status_reson02_tv));
        // Asking for arbitration moves the order to 260; cancelling the appeal moves it to 270.
        Orders.tap(refused, "申请仲裁");
        Carts.clickInDialog("确定");
        Carts.nextStarted(refused, OrderActivity.class);
        assertEquals(260, order.getIntValue("orderStatus"));

        OrderDetailActivity appealing = Orders.open(OrderDetailActivity.class, order.getString("id"));
        Orders.tap(appealing, "申诉详情");
        SellerRefundDetailActivity appeal = Orders.follow(appealing, SellerRefundDetailActivity.class);
        assertEquals("等待平台处理", text(appeal.getWindow().getDecorView(), R.id.new_refund_detail_over_time));
        assertEquals("￥399.00", text(appeal.getWindow().getDecorView(), R.id.new_refund_detail_goods_refund_money));
        Orders.tap(appeal, "取消申诉");
        Carts.clickInDialog("确定");
        Carts.nextStarted(appeal, OrderActivity.class);
        assertEquals(270, order.getIntValue("orderStatus"));

        OrderDetailActivity closed = Orders.open(OrderDetailActivity.class, order.getString("id"));
        // Appealing again from the closed state moves the order back to 260 and raises the
        // refund's appealCount to 2.
        Orders.tap(closed, "我要申诉");
        Carts.clickInDialog("确定");
        CentreScreens.settle();
        assertEquals(260, order.getIntValue("orderStatus"));
        assertEquals(2, afterSale().getIntValue("appealCount"));
        // The platform rules against the buyer, so the order reaches 290 and the balance stays at
        // 601.
        AfterSaleApi.judge(server.store(), zhang, order, false);
        assertEquals(290, order.getIntValue("orderStatus"));
        assertEquals(601, zhang.getDoubleValue("balance"), 0.001);
    }

    @Test
    public void anAppealWonRefundsTheBalance() {
        JSONObject order = Orders.paid(server, ZHANG, 21, 1);
        applied(order);
        AfterSaleApi.handle(server.store(), zhang, order, false, "已发货");
        // The refused refund's detail is opened directly with ReturnStatus 3. Cancelling the
        // refund from it moves the order to 250.
        RefundMoneyDetailActivity refused = CentreScreens.open(RefundMoneyDetailActivity.class,
                Orders.intent(RefundMoneyDetailActivity.class, order.getString("id")).putExtra("ReturnStatus", 3));
        CentreScreens.settle();
        Orders.tap(refused, "取消退款");
        Carts.clickInDialog("确定");
        Carts.nextStarted(refused, OrderActivity.class);
        assertEquals(250, order.getIntValue("orderStatus"));

        // A second order of goods 21 is paid, so the balance drops to 202 before its appeal.
        JSONObject other = Orders.paid(server, ZHANG, 21, 1);
        applied(other);
        AfterSaleApi.handle(server.store(), zhang, other, false, "已发货");
        Orders.tap(Orders.open(OrderDetailActivity.class, other.getString("id")), "我要申诉");
        Carts.clickInDialog("确定");
        CentreScreens.settle();
        // Winning the appeal sets 280 and returns the second order's 399. The balance is 1000,
        // less 399 for the first order whose refund was cancelled, less 399 for the second, plus
        // 399 back, which gives 601.
        AfterSaleApi.judge(server.store(), zhang, other, true);
        assertEquals(280, other.getIntValue("orderStatus"));
        assertEquals(601, zhang.getDoubleValue("balance"), 0.001);
        OrderDetailActivity refunded = Orders.open(OrderDetailActivity.class, other.getString("id"));
        assertTrue(Orders.shows(refunded, "退款成功"));
        Orders.tap(refunded, "申诉详情");
        SellerRefundDetailActivity won = Orders.follow(refunded, SellerRefundDetailActivity.class);
        assertEquals("申诉成功", text(won.getWindow().getDecorView(), R.id.new_refund_detail_over_time));
    }

    @Test
    public void aReceivedOrderIsRefundedWithTheGoodsStateAndAReasonAndItsAppealLost() {
        JSONObject order = Orders.shipped(server, ZHANG, 21, 1);
        // Confirming receipt over HTTP puts the order in the received state, so the detail offers
        // after-sale help instead of a plain refund.
        Orders.post(server, ZHANG, "/online/order/confirm", java.util.Collections.singletonMap("orderId", order.getString("id")));
        OrderDetailActivity detail = Orders.open(OrderDetailActivity.class, order.getString("id"));
        Orders.tap(detail, "申请售后");
        ReturnMoneyStep01 step = Orders.follow(detail, ReturnMoneyStep01.class);
        // A received order also offers a return of goods.
        assertTrue(Orders.shows(step, "退货退款"));
        Orders.tap(step, "仅退款");
        RefundMoneyActivity form = Orders.follow(step, RefundMoneyActivity.class);
        // A received order needs its goods state before the reason is checked; each refusal shows
        // its own toast and creates no refund.
        Orders.tap(form, "提交");
        assertEquals("请选择货物状态", CentreScreens.lastToast());
        Carts.click(form.findViewById(R.id.refund_bottom_good_status_ll));
        Carts.clickInDialog("已收到货");
        Orders.tap(form, "提交");
        assertEquals("请填写退款原因", CentreScreens.lastToast());
        assertTrue(zhang.getJSONArray("refunds").isEmpty());

        pickReason(form, "质量问题");
        Orders.tap(form, "提交");
        Orders.follow(form, RefundMoneyDetailActivity.class);
        // A refund after receipt moves the order to 600 and saves goodsStatus 1 for the state
        // picked.
        assertEquals(600, order.getIntValue("orderStatus"));
        assertEquals(1, afterSale().getIntValue("goodsStatus"));
        assertEquals("质量问题", afterSale().getString("reason"));

        AfterSaleApi.handle(server.store(), zhang, order, false, "已签收七天");
        // The appeal is posted over HTTP here instead of through the screens.
        Orders.post(server, ZHANG, "/online/order/submitAppeal", java.util.Collections.singletonMap("orderId", order.getString("id")));
        AfterSaleApi.judge(server.store(), zhang, order, false);
        // A lost appeal after receipt ends at 670, and the detail shows the trade as complete.
        assertEquals(670, order.getIntValue("orderStatus"));
        OrderDetailActivity lost = Orders.open(OrderDetailActivity.class, order.getString("id"));
        assertTrue(Orders.shows(lost, "交易完成"));
        Orders.tap(lost, "申诉详情");
        SellerRefundDetailActivity appeal = Orders.follow(lost, SellerRefundDetailActivity.class);
        assertEquals("申诉失败", text(appeal.getWindow().getDecorView(), R.id.new_refund_detail_over_time));
    }

    @Test
    public void aRefundPassedWithoutATypeShowsItsGoodsTimeAndNumber() {
        JSONObject order = Orders.paid(server, ZHANG, 21, 1);
        applied(order);
        // The detail screen gets the list row only, with no type extra, and must still load the
        // refund's goods, time and number.
        NewRefundDetailActivity detail = refundDetail(order);
        RecyclerView goods = detail.findViewById(R.id.new_refund_detail_list);
        CentreScreens.waitRows(goods, 1);
        View row = Orders.row(goods, "蓝牙降噪耳机 Pro");
        // The buy count of one is shown as "X1".
        assertEquals("X1", text(row, R.id.goods_buyNum));
        assertEquals(afterSale().getString("addTime"), text(detail.getWindow().getDecorView(), R.id.new_refund_detail_time));
        assertEquals(order.getString("orderSn"), text(detail.getWindow().getDecorView(), R.id.new_refund_detail_number));
    }

    @Test
    public void aWithdrawnRefundShowsItsOrdersGoodsByName() {
        JSONObject order = Orders.paid(server, ZHANG, 21, 1);
        applied(order);
        NewRefundDetailActivity detail = refundDetail(order);
        // Withdrawing from this screen asks for confirmation, finishes it and opens the withdrawn
        // screen.
        Orders.tap(detail, "撤销申请");
        Carts.clickInDialog("确定");
        ReturnMoneyCancleActivity cancelled = Orders.follow(detail, ReturnMoneyCancleActivity.class);
        assertTrue(detail.isFinishing());
        RecyclerView goods = cancelled.findViewById(R.id.new_refund_detail_list);
        CentreScreens.waitRows(goods, 1);
        // the headers sit in one strip above the goods
        View row = CentreScreens.row(goods, 1);
        assertEquals("蓝牙降噪耳机 Pro", text(row, R.id.confirm_order_second_goods_name));
        // Withdrawn goods show the app's no_good_msg text where the goods size would be.
        assertEquals(cancelled.getString(R.string.no_good_msg), text(row, R.id.confirm_order_second_goods_size));
    }
}
