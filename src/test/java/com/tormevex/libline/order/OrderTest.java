/*
 * Orders offline packages and pays for them through the app's screens under Robolectric, against a
 * local backend with the user ZHANG logged in before each test. The tests cover ordering from a
 * package's detail page, paying by balance with the six-digit keypad, the order list tabs,
 * cancelling and deleting, asking for and withdrawing a refund, confirming and evaluating, paying
 * at a shop, and a package that is out of stock. The helpers chain as orderForm, then submit, then
 * payByBalance, and paidOrder runs all three. After each action the tests check the server store
 * directly: the user's balance, orders and pay trades, and the stock and sales of packages.
 */
package com.tormevex.libline.order;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.tormevex.host.Host;
import com.tormevex.host.Users;
import com.tormevex.libcomm.arouter.ARouterManager;
import com.tormevex.libline.LineHost;
import com.tormevex.libline.R;
import com.tormevex.libline.linepay.PayMoneyActivity;
import com.tormevex.libline.linepay.SubmitOrderStockActivity;
import com.tormevex.libline.main.GoodsDetailActivity;
import com.tormevex.libline.store.StoreDetail;
import com.tormevex.yimaishop.pay.PayActivity;
import com.tormevex.yimaishop.pay.PayFailed;
import com.tormevex.yimaishop.pay.PaySuccess;
import com.tormevex.yimaishop.password.SixEditText;
import com.tormevex.yimaishop.password.SixEditTextActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import server.BackendServer;

import static com.tormevex.libline.LineHost.await;
import static com.tormevex.libline.LineHost.click;
import static com.tormevex.libline.LineHost.inDialog;
import static com.tormevex.libline.LineHost.next;
import static com.tormevex.libline.LineHost.open;
import static com.tormevex.libline.LineHost.rows;
import static com.tormevex.libline.LineHost.tap;
import static com.tormevex.libline.LineHost.texts;
import static com.tormevex.libline.LineHost.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Ordering a package, paying by balance, the order list and detail, refunds, evaluations and paying at a shop. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {

    private BackendServer server;
    /**
     * The logged-in user's JSON in the server store, fetched after logIn; tests read its balance,
     * orders and trades after acting on the screens.
     */
    private JSONObject zhang;

    @Before
    public void setUp() throws Exception {
        server = LineHost.start();
        Users.logIn(server, Users.ZHANG);
        zhang = server.store().user(Users.ZHANG);
    }

    @After
    public void tearDown() {
        server.stop();
        ARouter.openDebug();
        ARouterManager.destroy();
    }

    private JSONObject pkg(int id) {
        // A package id divided by ten gives its store id, so 1011 / 10 = 101; if no package of
        // that store matches, null is returned.
        for (Object p : server.store().offlineStore(id / 10).getJSONArray("packages")) {
            if (((JSONObject) p).getIntValue("id") == id) {
                return (JSONObject) p;
            }
        }
        return null;
    }

    /** The order form of a package, from its detail page. */
    private SubmitOrderStockActivity orderForm(int packageId, String name) {
        GoodsDetailActivity goods = open(GoodsDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra("goodId", packageId), name);
        // Buying from the detail page starts the order form, which is then opened with the package
        // name.
        click(goods, "立即购买");
        return open(SubmitOrderStockActivity.class, next(SubmitOrderStockActivity.class), name);
    }

    /** Submits the form and opens the pay screen it goes to. */
    private PayActivity submit(SubmitOrderStockActivity form) {
        tap(form.findViewById(R.id.submit_order_money_ok));
        Intent pay = next(PayActivity.class);
        // Package orders reach the pay screen with orderType 2, while paying at a shop uses 3.
        assertEquals(2, pay.getIntExtra("orderType", 0));
        // The form finishes once the order is submitted.
        assertTrue(form.isFinishing());
        return open(PayActivity.class, pay, "账户可用余额");
    }

    /** Pays by balance, typing the pay password. */
    private static void payByBalance(PayActivity pay, String password) {
        tap(pay.findViewById(com.tormevex.yimaishop.R.id.pay_submit));
        Intent ask = next(SixEditTextActivity.class);
        // Robolectric does not launch started activities, so the keypad is built from the started
        // intent on its own.
        SixEditTextActivity keypad = Robolectric.buildActivity(SixEditTextActivity.class, ask).setup().get();
        ((SixEditText) keypad.findViewById(com.tormevex.yimaishop.R.id.mEdt_num)).setText(password);
        // Six digits typed into SixEditText finish the keypad with its result.
        assertTrue(keypad.isFinishing());
        // The keypad's result code and intent are handed back to the pay screen, as if the keypad
        // had returned to it.
        shadowOf(pay).receiveResult(ask, shadowOf(keypad).getResultCode(), shadowOf(keypad).getResultIntent());
        Host.idleUntil(() -> true);
    }

    /** A package of 1011 ordered and paid; the detail page the pay screen opens. */
    private LineOrderDetailActivity paidOrder() {
        // Package 1011 (双人下午茶套餐) is ordered once and paid with the right password.
        PayActivity pay = submit(orderForm(1011, "双人下午茶套餐"));
        payByBalance(pay, "123456");
        return open(LineOrderDetailActivity.class, next(LineOrderDetailActivity.class), "申请退款");
    }

    private JSONObject lastOrder() {
        List<Object> orders = zhang.getJSONArray("offlineOrders");
        // The newest order is the last one in offlineOrders; with no orders, get(-1) throws.
        return (JSONObject) orders.get(orders.size() - 1);
    }

    /** The order list on a tab, as the user centre opens it. */
    private static OrderListActivity list(int tab, String shows) {
        // orderFlag picks the tab the list opens on: 0 shows all orders, 1 unpaid, 3 to confirm, 4
        // to evaluate and 5 refunds.
        return open(OrderListActivity.class, new Intent(RuntimeEnvironment.getApplication(), OrderListActivity.class).putExtra("orderFlag", tab), shows);
    }

    /** Taps the n-th star of a rating bar. */
    private static void star(Activity screen, int barId, int n) {
        // Stars are counted from 1, so n = 4 taps child 3 of the bar.
        tap(((android.view.ViewGroup) screen.findViewById(barId)).getChildAt(n - 1));
    }

    @Test
    public void aPackageIsOrderedPaidByBalanceAndListed() {
        SubmitOrderStockActivity form = orderForm(1011, "双人下午茶套餐");
        // The server's unit price of ¥68.0 is awaited first.
        await(form, "¥68.0");
        // the server's figures replace the screen's own estimate (¥68.00) before the count changes
        Host.idleUntil(() -> !texts(form).contains("¥68.00"));
        // Adding one brings the count to two, so ¥68.0 × 2 = ¥136.0.
        click(form, "+");
        await(form, "¥136.0");
        PayActivity pay = submit(form);
        // The pay screen shows the amount due of 136.00 and the balance of 1000.00.
        assertTrue(texts(pay).containsAll(java.util.Arrays.asList("136.00", "1000.00")));
        payByBalance(pay, "123456");

        Intent paid = next(LineOrderDetailActivity.class);
        LineOrderDetailActivity detail = open(LineOrderDetailActivity.class, paid, "申请退款");
        JSONObject order = lastOrder();
        assertEquals(order.getIntValue("id"), paid.getIntExtra("orderId", 0));
        assertTrue(texts(detail).toString(), texts(detail).containsAll(java.util.Arrays.asList("双人下午茶套餐", "好味道茶餐厅", order.getString("orderSn"),
                order.getString("consumeCode"), "¥136.00", "2")));
        assertEquals(12, order.getString("consumeCode").length());
        // The balance falls by the total: 1000.00 − 136.00 = 864.00.
        assertEquals("864.00", zhang.getBigDecimal("balance").toPlainString());
        // Stock and sales both move by the count of two: stock to 98, and sales from 520 to 522.
        assertEquals(98, pkg(1011).getIntValue("stockCnt"));
        assertEquals(522, pkg(1011).getIntValue("salesCnt"));

        SubmitOrderStockActivity second = orderForm(1012, "招牌烧腊双拼饭");
        await(second, "¥32.0");
        // The second order is submitted but not paid, so it stays unpaid.
        submit(second);
        OrderListActivity all = list(0, "去付款");
        List<List<String>> rows = rows(all.findViewById(R.id.order_list_recyclerView));
        // The newest order comes first, so the unpaid 1012 order is row 0, above the paid 1011
        // order.
        assertTrue(rows.get(0).containsAll(java.util.Arrays.asList("招牌烧腊双拼饭", "待付款", "去付款", "取消订单")));
        assertTrue(rows.get(1).containsAll(java.util.Arrays.asList("双人下午茶套餐", "已付款", "申请退款", "确认收货")));
        OrderListActivity toUse = list(3, "确认收货");
        assertEquals(2, rows(toUse.findViewById(R.id.order_list_recyclerView)).size());
    }

    @Test
    public void aRowTappedWhileAnotherTabLoadsOpensThatOrder() {
        submit(orderForm(1012, "招牌烧腊双拼饭"));
        OrderListActivity all = list(0, "去付款");
        RecyclerView rows = all.findViewById(R.id.order_list_recyclerView);
        ((TabLayout) all.findViewById(R.id.order_list_tab)).getTabAt(2).select();
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The opened detail is for the tapped order, whose id is read here from the intent's
        // flags.
        assertEquals(lastOrder().getIntValue("id"), next(LineOrderDetailActivity.class).getFlags());
    }

    @Test
    public void aWrongPayPasswordOrWeChatLeavesTheOrderUnpaidUntilItIsCancelledAndDeleted() {
        PayActivity pay = submit(orderForm(1013, "单人早餐套餐"));
        // A wrong password is rejected with a toast, and the order stays unpaid.
        payByBalance(pay, "654321");
        toast("支付密码错误");
        click(pay, "微信支付");
        tap(pay.findViewById(com.tormevex.yimaishop.R.id.pay_submit));
        toast("未安装微信或微信版本过低");
        // Without WeChat the pay fails and PayFailed opens.
        next(PayFailed.class);
        // One trade is recorded for the order, order status 1 means unpaid, and the stock of 30 is
        // held at 29 until the order is cancelled.
        assertEquals(1, zhang.getJSONArray("payTrades").size());
        assertEquals(1, lastOrder().getIntValue("orderStatus"));
        assertEquals(29, pkg(1013).getIntValue("stockCnt"));
        // setScale(2) gives the balance two decimal places so it reads 1000.00 however the store
        // scales it; it would throw if rounding were needed.
        assertEquals("1000.00", zhang.getBigDecimal("balance").setScale(2).toPlainString());

        OrderListActivity unpaid = list(1, "取消订单");
        click(unpaid, "取消订单");
        inDialog("确定");
        toast("订单已取消");
        // Cancelling gives the held unit back, bringing stock from 29 to 30.
        assertEquals(30, pkg(1013).getIntValue("stockCnt"));
        OrderListActivity all = list(0, "已取消");
        click(all, "删除订单");
        inDialog("确定");
        toast("删除成功");
        // Deleting the only order leaves the list empty and the user's order array empty.
        await(all, "暂无数据");
        assertTrue(zhang.getJSONArray("offlineOrders").isEmpty());
    }

    @Test
    public void aRefundIsAskedWithAReasonAndCanBeWithdrawn() {
        LineOrderDetailActivity detail = paidOrder();
        click(detail, "申请退款");
        Intent ask = next(ApplyRefundActivity.class);
        // Package orders pass orderType to the refund screen as the string "2", and the detail
        // page finishes.
        assertEquals("2", ask.getStringExtra("orderType"));
        assertTrue(detail.isFinishing());
        ApplyRefundActivity refund = open(ApplyRefundActivity.class, ask, lastOrder().getString("orderSn"));
        // The refund amount is the price of one unit of the order, ￥68.00.
        assertTrue(texts(refund).contains("￥68.00"));
        click(refund, "提交申请");
        // A request without a reason only shows a toast, and the status stays at 2 (paid).
        assertEquals("退款申请处理中", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(2, lastOrder().getIntValue("orderStatus"));
        ((EditText) refund.findViewById(R.id.apply_refund_in)).setText("临时有事去不了");
        click(refund, "提交申请");
        open(RefundExamineActivity.class, next(RefundExamineActivity.class), "返回首页");
        // With a reason, the request is accepted and the order moves to status 3.
        assertEquals(3, lastOrder().getIntValue("orderStatus"));

        // Tab 5 lists refunds, where this order shows as 退款中.
        OrderListActivity service = list(5, "退款中");
        click(service, "查看退款");
        Intent seen = next(LineOrderDetailActivity.class);
        assertEquals(lastOrder().getIntValue("id"), seen.getFlags());
        LineOrderDetailActivity refunding = open(LineOrderDetailActivity.class, seen, "取消退款");
        click(refunding, "取消退款");
        inDialog("确定");
        Host.idleUntil(refunding::isFinishing);
        // Withdrawing the refund returns the order to status 2 and closes the detail page.
        assertEquals(2, lastOrder().getIntValue("orderStatus"));
    }

    @Test
    public void aDoneOrderIsEvaluatedOnceAndTheEvaluationShowsOnThePackage() {
        paidOrder();
        OrderListActivity toUse = list(3, "确认收货");
        click(toUse, "确认收货");
        inDialog("确定");
        toast("已确认完成");
        OrderListActivity toEvaluate = list(4, "去评价");
        click(toEvaluate, "去评价");
        Intent evaluate = next(LineSubmitEvaluateActivity.class);
        assertEquals("好味道茶餐厅", evaluate.getStringExtra("storeName"));
        LineSubmitEvaluateActivity form = open(LineSubmitEvaluateActivity.class, evaluate, "好味道茶餐厅");
        click(form, "提交");
        // Submitting without text is refused.
        toast("请输入评价内容");
        ((EditText) form.findViewById(R.id.line_edit_evaluate_desc_edit)).setText("下午茶很划算");
        // Four stars for the description and three for service.
        star(form, R.id.line_edit_evaluate_desc_rating_bar, 4);
        star(form, R.id.line_bottom_evaluate_service_rating_bar, 3);
        click(form, "提交");
        Host.idleUntil(form::isFinishing);

        Intent detail = new Intent(RuntimeEnvironment.getApplication(), LineOrderDetailActivity.class).putExtra("orderId", lastOrder().getIntValue("id"));
        // The done order's detail shows the 4-point score and no longer offers 评价.
        LineOrderDetailActivity done = open(LineOrderDetailActivity.class, detail, "4分");
        assertFalse(texts(done).contains("评价"));
        LineUserEvaluationActivity evals = open(LineUserEvaluationActivity.class,
                new Intent().putExtra("storeId", 101).putExtra("packageId", "1011"), "下午茶很划算");
        assertTrue(texts(evals).contains("张*"));
        // The shop's evaluation count goes from 326 to 327.
        assertEquals(327, server.store().offlineStore(101).getIntValue("recommendCnt"));
    }

    @Test
    public void payingAtAShopThenEvaluatingIt() {
        StoreDetail shop = open(StoreDetail.class, new Intent().putExtra("storeId", "103"), "丽人美发沙龙");
        click(shop, "买单");
        PayMoneyActivity bill = open(PayMoneyActivity.class, next(PayMoneyActivity.class), "丽人美发沙龙");
        click(bill, "确定");
        // Confirming with no amount is refused with a toast.
        toast("请输入付款金额");
        ((EditText) bill.findViewById(R.id.pay_money_input_number)).setText("30");
        click(bill, "确定");
        Intent toPay = next(PayActivity.class);
        // A payment at a shop reaches the pay screen with orderType 3.
        assertEquals(3, toPay.getIntExtra("orderType", 0));
        PayActivity pay = open(PayActivity.class, toPay, "30.00");
        payByBalance(pay, "123456");
        PaySuccess done = open(PaySuccess.class, next(PaySuccess.class), "30.00");
        // Paying 30 from a balance of 1000.00 leaves 970.00.
        assertEquals("970.00", zhang.getBigDecimal("balance").toPlainString());
        tap(done.findViewById(com.tormevex.yimaishop.R.id.pay_success_to_eva));
        Intent evaluate = next(LineSubmitEvaluateActivity.class);
        // Evaluating from the success page uses evaluateType 3, the shop kind.
        assertEquals(3, evaluate.getIntExtra("evaluateType", 0));
        LineSubmitEvaluateActivity form = open(LineSubmitEvaluateActivity.class, evaluate, "提交");
        ((EditText) form.findViewById(R.id.line_edit_evaluate_desc_edit)).setText("剪得很满意");
        star(form, R.id.line_edit_evaluate_desc_rating_bar, 5);
        click(form, "提交");
        // After submitting, the shop's page opens, and the new comment is stored at index 1 of
        // store 103's evaluations.
        assertEquals("103", next(StoreDetail.class).getStringExtra("storeId"));
        assertEquals("剪得很满意", server.store().offlineStore(103).getJSONArray("evals").getJSONObject(1).getString("comment"));

        OrderListActivity all = list(0, "到店买单");
        // The shop payment is also listed as an order, and its detail shows the 5-star score.
        click(all, "到店买单");
        open(LineOrderDetailActivity.class, next(LineOrderDetailActivity.class), "5分");
    }

    @Test
    public void aPackageOutOfStockCannotBeOrdered() {
        // Package 1052 has no stock left, so the form warns when it opens.
        SubmitOrderStockActivity form = orderForm(1052, "手工课体验");
        toast("库存不足");
        tap(form.findViewById(R.id.submit_order_money_ok));
        toast("库存不足");
        // Submitting is refused too: the form stays open and no order is made.
        assertFalse(form.isFinishing());
        assertTrue(zhang.getJSONArray("offlineOrders").isEmpty());
    }
}
