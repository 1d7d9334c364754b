/*
 * Drives payment from a cart checkout to the pay screen under Robolectric, against a BackendServer
 * with one logged-in user whose JSON record is checked for balance, orders, wallet records and pay
 * trades. Each test calls checkout to add goods to the cart, submit on ConfirmOrder and build the
 * PayActivity it starts. It then pays by balance through enterPassword or picks another way with
 * choose. The password screen is built separately and its result handed back to the pay screen, so
 * the order of click, build, type and return matters. WeChat and Alipay paths are checked to leave
 * the order at status 100.
 */
package com.tormevex.yimaishop.pay;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tormevex.host.Host;
import com.tormevex.host.Users;
import com.tormevex.libcomm.arouter.ARouterManager;
import com.tormevex.libcomm.base.BaseApplication;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.order.OrderActivity;
import com.tormevex.yimaishop.password.SixEditTextActivity;
import com.tormevex.yimaishop.shopcar.Carts;
import com.tormevex.yimaishop.shopcar.ConfirmOrder;
import com.tormevex.yimaishop.usercenter.setting.AccountSafeActivity;
import com.tormevex.yimaishop.wxapi.WXPayEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import server.BackendServer;

import static com.tormevex.host.Users.ZHANG;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Paying an order from the confirm-order screen: by balance with the pay password; WeChat and Alipay unpaid. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class PayTest {

    private BackendServer server;
    /**
     * The logged-in user's record; tests alter it directly, as with payPwd, and read results from
     * it.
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

    /** Orders the goods from the cart and opens the pay screen as the confirm-order screen does. */
    private PayActivity checkout(int goodsId, int skuId) {
        // One unit of the goods and sku goes in the cart; the confirm screen is built from the
        // settle-all intent and used once its list has more than one child.
        Carts.add(server, ZHANG, goodsId, skuId, 1);
        ConfirmOrder confirm = Robolectric.buildActivity(ConfirmOrder.class, Carts.settleAll()).setup().get();
        Host.idleUntil(() -> ((RecyclerView) confirm.findViewById(R.id.confirm_order_list)).getChildCount() > 1);
        Carts.click(confirm.findViewById(R.id.submit_order));
        // Submitting asks for confirmation; only after 确定 does the confirm screen start
        // PayActivity, whose intent is used to build the pay screen.
        Carts.clickInDialog("确定");
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, Carts.nextStarted(confirm, PayActivity.class)).setup().get();
        // Waits for the balance row to become visible, so the returned screen is ready for price
        // and balance checks.
        Host.idleUntil(() -> pay.findViewById(R.id.pay_pay_balance_re).getVisibility() == View.VISIBLE);
        return pay;
    }

    private JSONObject order() {
        // First entry of the user's orders; when a test checks out twice it still reads index 0.
        return zhang.getJSONArray("orders").getJSONObject(0);
    }

    /** Types the password on the password screen's keypad; the screen's result goes back to the pay screen. */
    private void enterPassword(PayActivity pay, String password) {
        // Tapping pay must start the password screen for a result; the keypad is a popup, so the
        // loop waits for it and then clicks one key per digit by its label.
        Carts.click(pay.findViewById(R.id.pay_submit));
        ShadowActivity.IntentForResult request = Carts.nextForResult(pay, SixEditTextActivity.class);
        SixEditTextActivity six = Robolectric.buildActivity(SixEditTextActivity.class, request.intent).setup().get();
        Host.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow keypad = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        for (char digit : password.toCharArray()) {
            Carts.click(Carts.find(keypad.getContentView(), String.valueOf(digit)));
        }
        // After the sixth digit the password screen finishes by itself; the result is handed to
        // the pay screen only after that check.
        assertTrue(six.isFinishing());
        Carts.returnResult(pay, request, six);
    }

    private void choose(PayActivity pay, String way) {
        // Picks a pay way by the row whose label matches way.
        Carts.click(Carts.row(pay.findViewById(R.id.pay_pay_style_list), way));
    }

    @Test
    public void theBalancePaysTheOrderWithThePayPassword() {
        PayActivity pay = checkout(21, 0);
        // Goods 21 with sku 0 costs 399.00 and the user starts with 1000.00.
        assertEquals("399.00", ((TextView) pay.findViewById(R.id.pay_pay_price)).getText().toString());
        assertEquals("1000.00", ((TextView) pay.findViewById(R.id.pay_pay_balance)).getText().toString());

        enterPassword(pay, "123456");
        Intent orders = Carts.nextStarted(pay, OrderActivity.class);
        // The order list is started with orderFlag 0; the default -1 would mean the extra is
        // missing.
        assertEquals(0, orders.getIntExtra("orderFlag", -1));
        assertTrue(pay.isFinishing());
        // 1000 - 399 = 601 left; the order moves to 200 with payType 3, and the first wallet
        // record is -399 with the orderSn in its content.
        assertEquals(601, zhang.getDoubleValue("balance"), 0.001);
        assertEquals(200, order().getIntValue("orderStatus"));
        assertEquals(3, order().getIntValue("payType"));
        JSONObject record = zhang.getJSONArray("walletRecords").getJSONObject(0);
        assertEquals(-399, record.getDoubleValue("amount"), 0.001);
        assertEquals("商城订单支付 " + order().getString("orderSn"), record.getString("content"));
    }

    @Test
    public void aWrongPasswordIsRefused() {
        // Record count taken before checkout, so any record added by a failed payment would show.
        int records = zhang.getJSONArray("walletRecords").size();
        PayActivity pay = checkout(21, 0);
        enterPassword(pay, "654321");
        // A wrong password only toasts: the pay screen stays open, the balance stays 1000 and the
        // order stays at 100.
        Host.idleUntil(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pay.isFinishing());
        assertEquals(1000, zhang.getDoubleValue("balance"), 0.001);
        assertEquals(100, order().getIntValue("orderStatus"));
        assertEquals(records, zhang.getJSONArray("walletRecords").size());
    }

    @Test
    public void tooLittleBalanceOrNoPayPasswordOpensNoPasswordScreen() {
        // Goods 1 with sku 100101 costs more than the balance, so tapping pay only toasts and
        // starts no password screen.
        PayActivity pay = checkout(1, 100101);
        Carts.click(pay.findViewById(R.id.pay_submit));
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());

        // With payPwd removed, tapping pay asks in a dialog and then opens AccountSafeActivity
        // instead of the password screen.
        zhang.put("payPwd", null);
        PayActivity cheaper = checkout(21, 0);
        Carts.click(cheaper.findViewById(R.id.pay_submit));
        Carts.clickInDialog("确定");
        Carts.nextStarted(cheaper, AccountSafeActivity.class);
        assertEquals(100, order().getIntValue("orderStatus"));
    }

    @Test
    public void weChatPayIsNotAvailableAndItsResultStaysUnpaid() {
        PayActivity pay = checkout(21, 0);
        choose(pay, "微信支付");
        Carts.click(pay.findViewById(R.id.pay_submit));
        // Without WeChat the pay screen toasts and moves to PayFailed; the trade number saved
        // under pay_order_Num must still match the pay trade created on the server.
        Carts.nextStarted(pay, PayFailed.class);
        assertEquals("未安装微信或微信版本过低", ShadowToast.getTextOfLatestToast());
        String trade = BaseApplication.getSpUtil().getString("pay_order_Num", "");
        assertEquals(trade, zhang.getJSONArray("payTrades").getJSONObject(0).getString("outTradeNo"));

        // The result screen is built on its own and fed responses directly; errCode 0 still ends
        // with the unpaid toast after the main looper idles a second, and the server order stays
        // at 100.
        WXPayEntryActivity result = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp paid = new PayResp();
        paid.errCode = 0;
        result.onResp(paid);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Host.idleUntil(() -> "订单未支付".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(100, order().getIntValue("orderStatus"));

        PayResp cancelled = new PayResp();
        // -2 is the WeChat SDK's user-cancel code; confirming its dialog starts the order list,
        // and the earlier pay screen is finishing by then.
        cancelled.errCode = -2;
        result.onResp(cancelled);
        Carts.clickInDialog("确定");
        Carts.nextStarted(result, OrderActivity.class);
        assertTrue(pay.isFinishing());
    }

    @Test
    public void anOrderIdAboveSixteenMillionIsSavedWholeForTheWeChatResult() {
        Intent extras = checkout(21, 0).getIntent();
        // 16777217 is 2^24 + 1, the first integer a float cannot hold exactly (it rounds to
        // 16777216), so the saved pay_order_Id must equal it to show the id was kept whole. The
        // first pay screen's intent is reused with only orderIdList replaced, and the stored order
        // gets the same id.
        order().put("id", 16777217);
        extras.putStringArrayListExtra("orderIdList", new ArrayList<>(Collections.singletonList("16777217")));
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, extras).setup().get();
        Host.idleUntil(() -> pay.findViewById(R.id.pay_pay_balance_re).getVisibility() == View.VISIBLE);
        choose(pay, "微信支付");
        Carts.click(pay.findViewById(R.id.pay_submit));
        Carts.nextStarted(pay, PayFailed.class);
        assertEquals(16777217, BaseApplication.getSpUtil().getInt("pay_order_Id", 0));
    }

    @Test
    public void alipayAnswersUnpaidAndEndsOnTheFailurePage() {
        PayActivity pay = checkout(21, 0);
        choose(pay, "支付宝支付");
        // Alipay also ends on PayFailed, with no balance taken and the order still at 100.
        Carts.click(pay.findViewById(R.id.pay_submit));
        Carts.nextStarted(pay, PayFailed.class);
        assertEquals(100, order().getIntValue("orderStatus"));
        assertEquals(1000, zhang.getDoubleValue("balance"), 0.001);
    }
}
