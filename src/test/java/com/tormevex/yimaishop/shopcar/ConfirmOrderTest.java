/*
 * Drives the confirm-order screen end to end against the backend that Host starts. Each test seeds
 * the user's cart, coupons or addresses in the server's JSON store and settles the whole cart
 * through Carts.settleAll. It then works the screen and the screens it starts for a result (coupon
 * list, invoice, address list, new address), submits, and checks the orders, coupons, cart and
 * stock the server now holds. Rows are found by a store name or label they show, and the order
 * total is read from the bar under the list. The zhang field is the same user object the server
 * serves, so writes to it before open() are what the screen loads, and reads after submit see the
 * server's changes.
 */
package com.tormevex.yimaishop.shopcar;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tormevex.host.Host;
import com.tormevex.host.Users;
import com.tormevex.libcomm.arouter.ARouterManager;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.address.AddAddress;
import com.tormevex.yimaishop.address.SelectAddress;
import com.tormevex.yimaishop.order.InvoiceMessageActivity;
import com.tormevex.yimaishop.order.OrderCouponListActivity;
import com.tormevex.yimaishop.pay.PayActivity;
import com.tormevex.yimaishop.usercenter.CentreScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import server.BackendServer;

import static com.tormevex.host.Users.ZHANG;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The confirm-order screen from the cart: address, ship fees, coupons, invoice, remark and the order. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ConfirmOrderTest {

    /**
     * Started anew before each test and stopped after it.
     */
    private BackendServer server;
    /**
     * The logged-in user's record in the server store. Tests add straight to its carts, coupons
     * and addresses arrays, and read orders, coupons and carts back after the screen acts.
     */
    private JSONObject zhang;

    @Before
    public void setUp() throws Exception {
        server = Host.startServer();
        // Logging in comes before any screen opens, so every request the screens send later is
        // made as this user.
        Users.logIn(server, ZHANG);
        zhang = server.store().user(ZHANG);
    }

    @After
    public void tearDown() {
        // Stops the server and tears down the router set-up, so a test does not inherit the
        // previous test's server or routing.
        server.stop();
        ARouter.openDebug();
        ARouterManager.destroy();
    }

    /**
     * Settles every cart line and waits until the list has laid out more than two child rows, the
     * point from which the tests read store rows.
     */
    private ConfirmOrder open() {
        ConfirmOrder confirm = Robolectric.buildActivity(ConfirmOrder.class, Carts.settleAll()).setup().get();
        Host.idleUntil(() -> list(confirm).getChildCount() > 2);
        return confirm;
    }

    private static RecyclerView list(ConfirmOrder confirm) {
        return confirm.findViewById(R.id.confirm_order_list);
    }

    /**
     * Finds a store's row by its name, scrolling the list if the row is off screen. Rows are
     * rebound after each recalculation, so tests look a row up again rather than keep an old one.
     */
    private static View store(ConfirmOrder confirm, String name) {
        return Carts.row(list(confirm), name);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Reads from the whole window because the receiver name and address sit above the list, not
     * inside it.
     */
    private static String header(ConfirmOrder confirm, int id) {
        return text(confirm.getWindow().getDecorView(), id);
    }

    /** The total of the whole order in the bar under the list. */
    private static String total(ConfirmOrder confirm) {
        // Depends on the layout: the total is the third child of the submit button's parent, so
        // reordering that bar breaks every total check.
        return ((TextView) ((ViewGroup) confirm.findViewById(R.id.submit_order).getParent()).getChildAt(2)).getText().toString();
    }

    /**
     * Adds a user coupon with its own id and the id of the coupon it was drawn from. Status 1 is
     * the unused state; submitting an order that uses it is expected to turn it into 2.
     */
    private void giveCoupon(int id, int couponId) {
        JSONObject coupon = new JSONObject(true);
        coupon.put("id", id);
        coupon.put("couponId", couponId);
        coupon.put("status", 1);
        zhang.getJSONArray("coupons").add(coupon);
    }

    /** Picks the first usable coupon on the coupon screen that the row opens, and hands it back. */
    private void chooseCoupon(ConfirmOrder confirm, View row, int rowId, String usableTab, String unusableTab) {
        // rowId picks the clickable area that opens the coupon screen: either a store's coupon row
        // or the platform row at the bottom of the list.
        Carts.click(row.findViewById(rowId));
        ShadowActivity.IntentForResult request = Carts.nextForResult(confirm, OrderCouponListActivity.class);
        OrderCouponListActivity coupons = Robolectric.buildActivity(OrderCouponListActivity.class, request.intent).setup().get();
        View submit = coupons.findViewById(R.id.order_coupon_list_submit);
        // The submit button becomes visible only once the coupon lists have loaded, so waiting on
        // it keeps the click after the coupons arrive.
        Host.idleUntil(() -> submit.getVisibility() == View.VISIBLE);
        // The tab titles carry counts, so these two checks say how many coupons are usable and
        // unusable for this order.
        assertEquals(usableTab, coupons.getMTitles().get(0));
        assertEquals(unusableTab, coupons.getMTitles().get(1));
        Carts.click(submit);
        // The coupon screen was built separately, so its result is handed back to the confirm
        // screen by hand.
        Carts.returnResult(confirm, request, coupons);
    }

    /**
     * The order is sent only after the 确定 button in the confirmation dialog. The method returns
     * the PayActivity intent, which nextStarted waits for until the server has answered.
     */
    private Intent submit(ConfirmOrder confirm) {
        Carts.click(confirm.findViewById(R.id.submit_order));
        Carts.clickInDialog("确定");
        return Carts.nextStarted(confirm, PayActivity.class);
    }

    /**
     * Finds the user's order for a store. The first test shows one order per store in the cart:
     * two stores give two orders.
     */
    private JSONObject orderOf(int storeId) {
        for (Object o : zhang.getJSONArray("orders")) {
            if (((JSONObject) o).getIntValue("storeId") == storeId) {
                return (JSONObject) o;
            }
        }
        throw new AssertionError("no order of store " + storeId);
    }

    @Test
    public void theOrderTakesTheAddressShipFeesStoreCouponAndRemark() {
        // Goods 21 sits in store 2 (数码潮品店) and goods 9 in store 3 (优选生鲜馆), as orderOf(2) and
        // orderOf(3) show below. Two of goods 21 make the 798 goods amount.
        Carts.add(server, ZHANG, 21, 0, 2);
        Carts.add(server, ZHANG, 9, 0, 1);
        // User coupon 3, taken from coupon 7, is the 满500减30 store coupon of store 2. It is what
        // makes that store's row show one usable coupon.
        giveCoupon(3, 7);
        ConfirmOrder confirm = open();

        assertEquals("张三", header(confirm, R.id.confirm_order_name));
        assertEquals("广东省 深圳市 南山区 粤海街道科技园南区深南大道10000号", header(confirm, R.id.confirm_order_address));
        View digital = store(confirm, "数码潮品店");
        View fresh = store(confirm, "优选生鲜馆");
        // Ship fees are set per store. Store 3's 54.90 is 49.90 of goods plus its 5 fee; store 2's
        // fee is 0.
        assertEquals("¥0.0", text(digital, R.id.confirm_order_store_ship));
        assertEquals("¥5.0", text(fresh, R.id.confirm_order_store_ship));
        assertEquals("54.90", text(fresh, R.id.submit_order_total_price));
        // 852.9 = 798.00 + 54.90, since no coupon is applied until one is chosen.
        assertEquals("¥852.9", total(confirm));
        assertEquals("1张可用", text(digital, R.id.confirm_order_store_coupon));

        chooseCoupon(confirm, digital, R.id.confirm_order_store_coupon_re, "可用优惠券(1)", "不可用优惠券(0)");
        // The coupon takes 30 off store 2: 798 − 30 = 768, and 768 + 54.90 = 822.9.
        Host.idleUntil(() -> total(confirm).equals("¥822.9"));
        // Looked up again because the list rebound its rows after the recalculation.
        digital = store(confirm, "数码潮品店");
        assertEquals("768.00", text(digital, R.id.submit_order_total_price));
        assertEquals("满500减30", text(digital, R.id.confirm_order_store_coupon));
        ((EditText) digital.findViewById(R.id.confirm_order_custom_say)).setText("请尽快发货");

        Intent pay = submit(confirm);
        // The pay screen receives the combined amount of both orders as a float.
        assertEquals(822.9f, pay.getFloatExtra("orderAmount", 0), 0.001);
        JSONArray orders = zhang.getJSONArray("orders");
        assertEquals(2, orders.size());
        // The id list puts store 3's order before store 2's.
        assertEquals(Arrays.asList(orderOf(3).getString("id"), orderOf(2).getString("id")), pay.getStringArrayListExtra("orderIdList"));
        // Store 2's order keeps goods amount, store discount and pay price apart (798 − 30 = 768).
        // It also carries the typed remark, address 1 and the line count of 2.
        JSONObject order = orderOf(2);
        assertEquals(100, order.getIntValue("orderStatus"));
        assertEquals(798, order.getDoubleValue("goodsAmount"), 0.001);
        assertEquals(30, order.getDoubleValue("storeDiscount"), 0.001);
        assertEquals(768, order.getDoubleValue("payPrice"), 0.001);
        assertEquals("请尽快发货", order.getString("remark"));
        assertEquals(1, order.getJSONObject("address").getIntValue("id"));
        assertEquals(2, order.getJSONArray("goods").getJSONObject(0).getIntValue("count"));
        assertEquals(5, orderOf(3).getDoubleValue("shipFee"), 0.001);
        // The used coupon turns to status 2 and records the order numbers of both orders, store
        // 3's first, joined by a comma.
        assertEquals(2, coupon(3).getIntValue("status"));
        assertEquals(orderOf(3).getString("orderSn") + "," + order.getString("orderSn"), coupon(3).getString("orderSn"));
        // Submitting empties the cart and takes the bought counts off stock, leaving 138 of goods
        // 21 and 399 of goods 9.
        assertTrue(zhang.getJSONArray("carts").isEmpty());
        assertEquals(138, server.store().goods(21).getIntValue("stock"));
        assertEquals(399, server.store().goods(9).getIntValue("stock"));
    }

    /**
     * Looks a user coupon up by its own id, not by the coupon it was drawn from.
     */
    private JSONObject coupon(int id) {
        for (Object o : zhang.getJSONArray("coupons")) {
            if (((JSONObject) o).getIntValue("id") == id) {
                return (JSONObject) o;
            }
        }
        throw new AssertionError("no coupon " + id);
    }

    @Test
    public void thePlatformCouponIsSharedByTheStoresAndAnExpiredOneIsUnusable() {
        // Goods 9 from store 3 and goods 15 from store 4. The tab counts below show that the
        // user's coupons include one usable and one unusable coupon for this order.
        Carts.add(server, ZHANG, 9, 0, 1);
        Carts.add(server, ZHANG, 15, 0, 1);
        ConfirmOrder confirm = open();
        // The platform coupon row has no store name, so it is found by its 1张可用 label.
        View bottom = Carts.row(list(confirm), "1张可用");

        chooseCoupon(confirm, bottom, R.id.confirm_order_store_re, "可用优惠券(1)", "不可用优惠券(1)");
        // The platform discount of 10 is split across the stores: 54.90 − 2 = 52.90 and 199.00 − 8
        // = 191.00, so 253.9 − 10 = 243.9.
        Host.idleUntil(() -> total(confirm).equals("¥243.9"));
        assertEquals("52.90", text(store(confirm, "优选生鲜馆"), R.id.submit_order_total_price));
        assertEquals("191.00", text(store(confirm, "美妆个护专营店"), R.id.submit_order_total_price));

        submit(confirm);
        assertEquals(2, orderOf(3).getDoubleValue("sysDiscount"), 0.001);
        assertEquals(8, orderOf(4).getDoubleValue("sysDiscount"), 0.001);
        // Each order carries its share as sysDiscount, but only store 4's order lists the user
        // coupon id.
        assertEquals(Arrays.asList(1), orderOf(4).getJSONArray("userCouponIds"));
        assertEquals(2, coupon(1).getIntValue("status"));
        // Coupon 2 is the unusable one and keeps status 1.
        assertEquals(1, coupon(2).getIntValue("status"));
    }

    @Test
    public void aCountChangedHereIsSavedAndRecalculatedWithinTheStock() {
        // Four of goods 23 at 129.00 each give 516.0.
        Carts.add(server, ZHANG, 23, 0, 4);
        ConfirmOrder confirm = open();
        assertEquals("¥516.0", total(confirm));

        // The + in the store row saves the new count to the cart on the server: the line becomes 5
        // and the total 5 × 129 = 645.0.
        Carts.click(Carts.find(store(confirm, "亿卖自营旗舰店"), "+"));
        Host.idleUntil(() -> total(confirm).equals("¥645.0"));
        assertEquals(5, zhang.getJSONArray("carts").getJSONObject(0).getIntValue("count"));

        // A sixth unit is refused with a stock toast, and the count and total stay at 5 and 645.0.
        Carts.click(Carts.find(store(confirm, "亿卖自营旗舰店"), "+"));
        Host.idleUntil(() -> "库存不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(5, zhang.getJSONArray("carts").getJSONObject(0).getIntValue("count"));
        assertEquals("¥645.0", total(confirm));
    }

    @Test
    public void theInvoiceNeedsATitleAndGoesIntoTheOrder() {
        Carts.add(server, ZHANG, 21, 0, 1);
        ConfirmOrder confirm = open();
        View digital = store(confirm, "数码潮品店");
        assertEquals("不开发票", text(digital, R.id.confirm_order_store_fp));

        Carts.click(digital.findViewById(R.id.confirm_order_store_fp_Re));
        ShadowActivity.IntentForResult request = Carts.nextForResult(confirm, InvoiceMessageActivity.class);
        InvoiceMessageActivity invoice = Robolectric.buildActivity(InvoiceMessageActivity.class, request.intent).setup().get();
        // Confirming the default type without a title only shows the title toast and leaves the
        // screen open.
        Carts.click(invoice.findViewById(R.id.invoice_message_default));
        Carts.click(invoice.findViewById(R.id.invoice_message_ok));
        assertEquals("请填写发票抬头", ShadowToast.getTextOfLatestToast());
        assertFalse(invoice.isFinishing());
        // With the company type, a title and a tax number, ok finishes the screen, and its result
        // is handed back by hand.
        Carts.click(invoice.findViewById(R.id.invoice_message_type_company));
        ((EditText) invoice.findViewById(R.id.invoice_message_number)).setText("亿卖科技有限公司");
        ((EditText) invoice.findViewById(R.id.invoice_message_company_number)).setText("91440300MA5F000000");
        Carts.click(invoice.findViewById(R.id.invoice_message_ok));
        Carts.returnResult(confirm, request, invoice);
        // The store row's invoice label changes once the result is read.
        Host.idleUntil(() -> Carts.rowOrNull(list(confirm), "电子发票（单位）") != null);

        submit(confirm);
        JSONObject saved = orderOf(2).getJSONObject("invoice");
        // A company invoice is saved as type 1 with its title and number.
        assertEquals(1, saved.getIntValue("type"));
        assertEquals("亿卖科技有限公司", saved.getString("invoice"));
        assertEquals("91440300MA5F000000", saved.getString("invoiceNum"));
    }

    @Test
    public void noInvoiceChosenAfterAnInvoiceReplacesIt() {
        // A personal invoice is set first and then replaced by choosing no invoice.
        Carts.add(server, ZHANG, 21, 0, 1);
        ConfirmOrder confirm = open();
        Carts.click(store(confirm, "数码潮品店").findViewById(R.id.confirm_order_store_fp_Re));
        ShadowActivity.IntentForResult request = Carts.nextForResult(confirm, InvoiceMessageActivity.class);
        InvoiceMessageActivity invoice = Robolectric.buildActivity(InvoiceMessageActivity.class, request.intent).setup().get();
        Carts.click(invoice.findViewById(R.id.invoice_message_default));
        ((EditText) invoice.findViewById(R.id.invoice_message_number)).setText("张三");
        Carts.click(invoice.findViewById(R.id.invoice_message_ok));
        Carts.returnResult(confirm, request, invoice);
        Host.idleUntil(() -> Carts.rowOrNull(list(confirm), "电子发票（个人）") != null);

        Carts.click(store(confirm, "数码潮品店").findViewById(R.id.confirm_order_store_fp_Re));
        ShadowActivity.IntentForResult again = Carts.nextForResult(confirm, InvoiceMessageActivity.class);
        InvoiceMessageActivity none = Robolectric.buildActivity(InvoiceMessageActivity.class, again.intent).setup().get();
        Carts.click(none.findViewById(R.id.invoice_message_not));
        Carts.click(none.findViewById(R.id.invoice_message_ok));
        Carts.returnResult(confirm, again, none);
        Host.idleUntil(() -> Carts.rowOrNull(list(confirm), "不开发票") != null);

        submit(confirm);
        // The order records type 2, the no-invoice choice, so the later choice replaced the
        // personal one.
        assertEquals(2, orderOf(2).getJSONObject("invoice").getIntValue("type"));
    }

    @Test
    public void anotherAddressBecomesTheDefaultAndTheOrderGoesThere() {
        Carts.add(server, ZHANG, 9, 0, 1);
        // Address 3 copies address 2 with another detail line. The list then holds three
        // addresses, while only address 2 matches the row text picked below.
        JSONObject sameArea = address(2).clone();
        sameArea.put("id", 3);
        sameArea.put("areaInfo", "福华三路99号");
        zhang.getJSONArray("addresses").add(sameArea);
        ConfirmOrder confirm = open();

        Carts.click(confirm.findViewById(R.id.confirm_order_address_re));
        ShadowActivity.IntentForResult request = Carts.nextForResult(confirm, SelectAddress.class);
        SelectAddress select = Robolectric.buildActivity(SelectAddress.class, request.intent).setup().get();
        RecyclerView addresses = select.findViewById(R.id.select_address_list);
        Host.idleUntil(() -> Carts.rowOrNull(addresses, "广东省 深圳市 福田区 福田街道福华三路88号12楼") != null);
        assertEquals(3, ((com.chad.library.adapter.base.BaseQuickAdapter) addresses.getAdapter()).getData().size());
        Carts.click(Carts.row(addresses, "广东省 深圳市 福田区 福田街道福华三路88号12楼"));
        // Picking a row finishes the address screen with that address as its result.
        Host.idleUntil(select::isFinishing);
        Carts.returnResult(confirm, request, select);
        Host.idleUntil(() -> header(confirm, R.id.confirm_order_address).equals("广东省 深圳市 福田区 福田街道福华三路88号12楼"));
        // Waiting on the total lets any refresh that the new address triggers finish before
        // submitting.
        Host.idleUntil(() -> total(confirm).equals("¥54.9"));

        submit(confirm);
        // The order goes to address 2, and choosing it also made it the default in place of
        // address 1.
        assertEquals(2, orderOf(3).getJSONObject("address").getIntValue("id"));
        assertEquals(1, address(2).getIntValue("isDefault"));
        assertEquals(0, address(1).getIntValue("isDefault"));
    }

    @Test
    public void theChosenAddressStaysWhenTheAddressScreenIsLeftWithoutAChoice() {
        Carts.add(server, ZHANG, 9, 0, 1);
        ConfirmOrder confirm = open();
        // An address is chosen first, so the second visit to the address screen has a non-default
        // choice to keep.
        String futian = "广东省 深圳市 福田区 福田街道福华三路88号12楼";
        Carts.click(confirm.findViewById(R.id.confirm_order_address_re));
        ShadowActivity.IntentForResult request = Carts.nextForResult(confirm, SelectAddress.class);
        SelectAddress select = Robolectric.buildActivity(SelectAddress.class, request.intent).setup().get();
        RecyclerView addresses = select.findViewById(R.id.select_address_list);
        Host.idleUntil(() -> Carts.rowOrNull(addresses, futian) != null);
        Carts.click(Carts.row(addresses, futian));
        Host.idleUntil(select::isFinishing);
        Carts.returnResult(confirm, request, select);
        Host.idleUntil(() -> header(confirm, R.id.confirm_order_address).equals(futian));

        Carts.click(confirm.findViewById(R.id.confirm_order_address_re));
        ShadowActivity.IntentForResult again = Carts.nextForResult(confirm, SelectAddress.class);
        SelectAddress back = Robolectric.buildActivity(SelectAddress.class, again.intent).setup().get();
        // Finishing without picking sets no result, so the confirm screen receives a cancel and
        // must keep address 2.
        back.finish();
        Carts.returnResult(confirm, again, back);
        assertEquals(futian, header(confirm, R.id.confirm_order_address));

        submit(confirm);
        assertEquals(2, orderOf(3).getJSONObject("address").getIntValue("id"));
    }

    private JSONObject address(int id) {
        for (Object o : zhang.getJSONArray("addresses")) {
            if (((JSONObject) o).getIntValue("id") == id) {
                return (JSONObject) o;
            }
        }
        throw new AssertionError("no address " + id);
    }

    @Test
    public void withoutAnAddressTheOrderWaitsForANewOne() {
        // With no saved address, the screen shows the no-address view, and submitting only raises
        // the 请选择收货地址 toast.
        server.store().user(ZHANG).getJSONArray("addresses").clear();
        Carts.add(server, ZHANG, 9, 0, 1);
        ConfirmOrder confirm = open();
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.confirm_order_no_address).getVisibility());
        Carts.click(confirm.findViewById(R.id.submit_order));
        Carts.clickInDialog("确定");
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());

        Carts.click(confirm.findViewById(R.id.confirm_order_no_address));
        // The no-address view opens AddAddress for a result, not the address list.
        ShadowActivity.IntentForResult request = Carts.nextForResult(confirm, AddAddress.class);
        AddAddress add = Robolectric.buildActivity(AddAddress.class, request.intent).setup().get();
        ((EditText) add.findViewById(R.id.add_address_name)).setText("张三");
        ((EditText) add.findViewById(R.id.add_address_phone)).setText("13800000001");
        // The region is picked level by level, from province down to street.
        Carts.pickRegion(add, "广东省", "深圳市", "南山区", "蛇口街道");
        ((EditText) add.findViewById(R.id.add_address_postal_code)).setText("518067");
        ((EditText) add.findViewById(R.id.add_address_postal_address03)).setText("蛇口望海路1号");
        Carts.click(add.findViewById(R.id.add_address_sumbit));
        Host.idleUntil(add::isFinishing);
        Carts.returnResult(confirm, request, add);
        // Once the result is read, the header shows the new address's detail line.
        Host.idleUntil(() -> header(confirm, R.id.confirm_order_address).equals("蛇口望海路1号"));

        submit(confirm);
        JSONObject address = orderOf(3).getJSONObject("address");
        // The order keeps the picked region as an area id and as the four level names joined by
        // spaces.
        assertEquals(440305003, address.getIntValue("areaId"));
        assertEquals("广东省 深圳市 南山区 蛇口街道", address.getString("areaBase"));
    }

    @Test
    public void theOrderIsRefusedBelowTheStartPriceAndBeyondTheStock() {
        Carts.add(server, ZHANG, 9, 0, 1);
        Carts.add(server, ZHANG, 23, 0, 5);
        // A start price of 60 is above store 3's 49.90 of goods (54.90 with its fee), so the order
        // is refused with that store's toast.
        server.store().store(3).put("startPrice", 60);
        ConfirmOrder confirm = open();
        Carts.click(confirm.findViewById(R.id.submit_order));
        Carts.clickInDialog("确定");
        Host.idleUntil(() -> "优选生鲜馆满60元起送".equals(ShadowToast.getTextOfLatestToast()));

        // Lowering the start price to 29 passes that check, and a stock of 4 against a count of 5
        // then refuses the order, naming the goods.
        server.store().store(3).put("startPrice", 29);
        server.store().goods(23).put("stock", 4);
        Carts.click(confirm.findViewById(R.id.submit_order));
        Carts.clickInDialog("确定");
        Host.idleUntil(() -> "便携榨汁杯 库存不足".equals(ShadowToast.getTextOfLatestToast()));
        // A refused order changes nothing: there are no orders, both cart lines remain and the
        // stock is still 4.
        assertTrue(zhang.getJSONArray("orders").isEmpty());
        assertEquals(2, zhang.getJSONArray("carts").size());
        assertEquals(4, server.store().goods(23).getIntValue("stock"));
    }

    @Test
    public void aCouponListThatArrivesAfterTheCouponScreenIsLeftIsDropped() {
        Carts.add(server, ZHANG, 21, 0, 2);
        // The store coupon gives store 2's row one usable coupon before the coupon screen opens.
        giveCoupon(3, 7);
        ConfirmOrder confirm = open();
        // both tabs ask for the coupons on a slow network
        Host.answerLate(server, "/online/cart/coupon");
        Carts.click(store(confirm, "数码潮品店").findViewById(R.id.confirm_order_store_coupon_re));
        ShadowActivity.IntentForResult request = Carts.nextForResult(confirm, OrderCouponListActivity.class);
        ActivityController<OrderCouponListActivity> coupons = Robolectric.buildActivity(OrderCouponListActivity.class, request.intent).setup();
        Host.idleUntil(() -> true);
        ((ViewPager) coupons.get().findViewById(R.id.order_coupon_viewpager)).setCurrentItem(1);
        Host.idleUntil(() -> true);
        // The coupon screen is destroyed while both replies are still held back;
        // CentreScreens.settle then lets them arrive.
        coupons.pause().stop().destroy();
        CentreScreens.settle();
        // The row still offers one usable coupon, so lists that arrive after the screen is gone
        // change nothing on the confirm screen.
        assertEquals("1张可用", text(store(confirm, "数码潮品店"), R.id.confirm_order_store_coupon));
    }
}
