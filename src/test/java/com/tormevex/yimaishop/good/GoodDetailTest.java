/*
 * Robolectric tests of the goods detail screen on a tall h1600dp screen, against a backend server
 * started fresh for each test. open builds GoodDetail for a goods id and waits until the name from
 * the store is shown; choose opens the PurchaseDialog from a button and taps spec values in order.
 * Results are checked in the server store (the cart lines returned by carts, orders, collections,
 * browsing), in the ShopCarSubmitBean that buy-now passes to ConfirmOrder, and in toasts and
 * dialog texts. The flash-sale test goes on through ConfirmOrder to PayActivity using the Carts
 * helpers.
 */
package com.tormevex.yimaishop.good;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tormevex.host.Host;
import com.tormevex.host.Users;
import com.tormevex.libcomm.arouter.ARouterManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.entity.GoodEvaBean;
import com.tormevex.yimaishop.entity.ShopCarSubmitBean;
import com.tormevex.yimaishop.good.spec.GoodEvaActivity;
import com.tormevex.yimaishop.good.spec.PurchaseDialog;
import com.tormevex.yimaishop.pay.PayActivity;
import com.tormevex.yimaishop.shopcar.Carts;
import com.tormevex.yimaishop.shopcar.ConfirmOrder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Goods detail with specs and stock, add to cart, buy now to the order, collect, activity prices and evaluations. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class GoodDetailTest {

    /**
     * Replaced in setUp for each test; tests read goods, carts and orders from its store and
     * sometimes change goods data before opening a screen.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Host.startServer();
    }

    @After
    public void tearDown() {
        // Stops the server, then switches ARouter to debug mode and destroys ARouterManager, as
        // the other screen tests do.
        server.stop();
        ARouter.openDebug();
        ARouterManager.destroy();
    }

    /**
     * Needs the goods to exist in the store, because it reads the name to wait on;
     * anUnknownGoodsSaysSo builds the activity itself for that reason.
     */
    private GoodDetail open(int goodsId) {
        GoodDetail detail = Robolectric.buildActivity(GoodDetail.class, new Intent().putExtra("goodsId", goodsId)).setup().get();
        String name = server.store().goods(goodsId).getString("name");
        // The detail fills in after its request returns, so the seeded name appearing marks the
        // end of loading.
        Host.idleUntil(() -> Screens.withText(detail.getWindow().getDecorView(), name) != null);
        return detail;
    }

    /** Opens the purchase dialog from the button and picks the spec values by name. */
    private View choose(GoodDetail detail, int button, String... values) {
        detail.findViewById(button).performClick();
        View dialog = Screens.dialog(PurchaseDialog.class);
        for (String value : values) {
            Screens.click(dialog, value);
        }
        return dialog;
    }

    /**
     * Read again at each call, so conditions passed to idleUntil see the store's current cart
     * array.
     */
    private JSONArray carts() {
        return server.store().user(Users.ZHANG).getJSONArray("carts");
    }

    @Test
    public void aListRowOpensTheDetailWhoseSpecsGoToTheCartAndBuyNowToTheOrder() {
        Users.logIn(server, Users.ZHANG);
        // A search for T恤 lists goods 18 first; its row starts GoodDetail with goodsId 18.
        GoodList list = Robolectric.buildActivity(GoodList.class, new Intent().putExtra("searchContent", "T恤")).setup().get();
        RecyclerView rows = list.findViewById(R.id.good_list_recyclerView);
        Host.idleUntil(() -> Screens.rows(rows) > 0);
        Screens.clickRow(rows, 0);
        Intent started = Screens.nextStarted();
        assertEquals(18, started.getIntExtra("goodsId", 0));

        GoodDetail detail = Robolectric.buildActivity(GoodDetail.class, started).setup().get();
        Host.idleUntil(() -> Screens.withText(detail.getWindow().getDecorView(), "纯棉圆领T恤") != null);
        List<String> shown = Screens.texts(detail.getWindow().getDecorView());
        // The detail shows 79.00 as its price, the store name, and the evaluation count of 2.
        assertTrue(shown.toString(), shown.contains("79.00") && shown.contains("美妆个护专营店") && shown.contains("2次评价"));

        View dialog = choose(detail, R.id.good_detail_add_shop, "黑色", "XL");
        // The 黑色 and XL sku has its own price of 85.0 and a stock of 30.
        assertEquals("¥85.0", ((TextView) dialog.findViewById(R.id.tvPrice)).getText().toString());
        assertEquals("库存：30", ((TextView) dialog.findViewById(R.id.tvDataCount)).getText().toString());
        // Raises the quantity from 1 to 2, so the cart line stores count 2 for sku 101806.
        Screens.click(dialog, "+");
        Screens.click(dialog, "确定");
        Host.idleUntil(() -> carts().size() == 1);
        JSONObject line = carts().getJSONObject(0);
        assertEquals(101806, line.getIntValue("skuId"));
        assertEquals(2, line.getIntValue("count"));
        Screens.awaitDialogText("加入购物车成功");

        dialog = choose(detail, R.id.good_detail_to_buy, "白色", "M");
        Screens.click(dialog, "确定");
        Intent order = Screens.nextStarted();
        assertEquals(ConfirmOrder.class.getName(), order.getComponent().getClassName());
        ShopCarSubmitBean.ObjBean bean = ((ShopCarSubmitBean) order.getParcelableExtra("orderData")).getObj();
        ShopCarSubmitBean.ObjBean.StoreListBean store = bean.getStoreList().get(0);
        assertEquals("美妆个护专营店", store.getStoreName());
        assertEquals(10f, store.getShipfee(), 0.001);
        // One 白色 M at 79 plus the store's ship fee of 10 gives a total of 89.
        assertEquals(89f, bean.getTotal(), 0.001);
        assertEquals("颜色：白色 尺码：M", store.getGoodsCarts().get(0).getSpecInfo());
        // Buy now also creates a cart line, the second in the array, and its cartId is what goes
        // to ConfirmOrder in the idList extra.
        assertEquals(2, carts().size());
        assertEquals("" + carts().getJSONObject(1).getIntValue("cartId"), order.getStringArrayListExtra("idList").get(0));
    }

    @Test
    public void specsMustBeChosenAndTheCartNeverPassesTheStock() {
        Users.logIn(server, Users.ZHANG);
        GoodDetail phone = open(1);
        // Only the colour is chosen, so confirming is refused with 请选择规格.
        View dialog = choose(phone, R.id.good_detail_add_shop, "冰川蓝");
        Screens.click(dialog, "确定");
        assertEquals("请选择规格", ShadowToast.getTextOfLatestToast());
        Screens.click(dialog, "8G+256G");
        // The phone's 冰川蓝 8G+256G sku has no stock, so confirming shows 库存不足 and adds nothing to
        // the cart.
        assertEquals("库存：0", ((TextView) dialog.findViewById(R.id.tvDataCount)).getText().toString());
        Screens.click(dialog, "确定");
        Screens.awaitDialogText("库存不足");
        assertTrue(carts().isEmpty());

        GoodDetail juicer = open(23);
        // Goods 23 has no specs. Each round adds 1 + 2 = 3 pieces: the first fits the stock, while
        // the second would make 6 and is refused, so the cart ends with one line of 3.
        for (int i = 0; i < 2; i++) {
            dialog = choose(juicer, R.id.good_detail_add_shop);
            assertEquals("该商品暂无规格可选", ((TextView) dialog.findViewById(R.id.tvMsg)).getText().toString());
            Screens.click(dialog, "+");
            Screens.click(dialog, "+");
            Dialog purchase = ShadowDialog.getLatestDialog();
            boolean fits = i == 0;
            Screens.click(dialog, "确定");
            Host.idleUntil(() -> !carts().isEmpty() && !(fits && purchase.isShowing()));
        }
        Host.idleUntil(() -> "库存不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, carts().size());
        assertEquals(3, carts().getJSONObject(0).getIntValue("count"));
    }

    @Test
    public void aSubtotalFromTheStoresFreeShipAmountOnHasNoShipFee() {
        Users.logIn(server, Users.ZHANG);
        GoodDetail detail = open(18);
        View dialog = choose(detail, R.id.good_detail_to_buy, "白色", "M");
        // Two 白色 M at 79 make a subtotal of 158, which reaches the store's free-ship amount, so
        // the ship fee is 0 and the total is 158.
        Screens.click(dialog, "+");
        Screens.click(dialog, "确定");
        ShopCarSubmitBean.ObjBean bean = ((ShopCarSubmitBean) Screens.nextStarted().getParcelableExtra("orderData")).getObj();
        assertEquals(0f, bean.getStoreList().get(0).getShipfee(), 0.001);
        assertEquals(158f, bean.getTotal(), 0.001);
        assertEquals(2, bean.getTotalCount());
        // The order comes with ZHANG's address, whose id is 1.
        assertEquals(1, bean.getAddList().get(0).getId());
    }

    @Test
    public void theFlashSaleShowsItsSlotAndKeepsToItsPriceAndLimit() {
        Users.logIn(server, Users.ZHANG);
        GoodDetail charger = open(3);
        List<String> shown = Screens.texts(charger.getWindow().getDecorView());
        // The charger's detail shows the flash price 59.0 and the remaining stock with a per-user
        // limit of 2.
        assertTrue(shown.toString(), shown.contains("59.0") && shown.contains("仅剩64，每人限购2件"));

        View dialog = choose(charger, R.id.good_detail_to_buy);
        Screens.click(dialog, "+");
        // Two taps raise the quantity to 3, one over the limit of 2, so confirming is refused with
        // the limit toast; one tap of - brings it back to 2.
        Screens.click(dialog, "+");
        Screens.click(dialog, "确定");
        Host.idleUntil(() -> "限时抢购每人限购2件".equals(ShadowToast.getTextOfLatestToast()));
        Screens.click(dialog, "-");
        Screens.click(dialog, "确定");
        Intent order = Screens.nextStarted();
        ShopCarSubmitBean.ObjBean bean = ((ShopCarSubmitBean) order.getParcelableExtra("orderData")).getObj();
        assertEquals(59f, bean.getStoreList().get(0).getGoodsCarts().get(0).getCartPrice(), 0.001);
        assertEquals(2, bean.getStoreList().get(0).getGoodsCarts().get(0).getLimitCount());

        ConfirmOrder confirm = Robolectric.buildActivity(ConfirmOrder.class, order).setup().get();
        RecyclerView list = confirm.findViewById(R.id.confirm_order_list);
        Host.idleUntil(() -> list.getChildCount() > 1);
        // Counts toasts before the tap, because the expected text equals the latest toast already
        // shown and only a new toast proves the tap was refused.
        int toasts = ShadowToast.shownToastCount();
        Carts.click(Carts.find(Carts.row(list, "数码潮品店"), "+"));
        Host.idleUntil(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("限时抢购每人限购2件", ShadowToast.getTextOfLatestToast());
        Carts.click(confirm.findViewById(R.id.submit_order));
        Carts.clickInDialog("确定");
        Carts.nextStarted(confirm, PayActivity.class);
        JSONObject placed = server.store().user(Users.ZHANG).getJSONArray("orders").getJSONObject(0);
        assertEquals(59, placed.getJSONArray("goods").getJSONObject(0).getDoubleValue("price"), 0.001);
        // The goods price is 2 × 59 = 118, so 8 of the 126 paid comes on top of the goods.
        assertEquals(126, placed.getDoubleValue("payPrice"), 0.001);
        // Placing the order clears the buy-now cart line.
        assertTrue(carts().isEmpty());

        // the 2 ordered count toward the limit in a later order
        int before = ShadowToast.shownToastCount();
        // The two ordered pieces already fill the limit, so even one more in a new buy-now is
        // refused.
        Screens.click(choose(open(3), R.id.good_detail_to_buy), "确定");
        Host.idleUntil(() -> ShadowToast.shownToastCount() > before);
        assertEquals("限时抢购每人限购2件", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void collectingNeedsTheUserAndTogglesTheirCollection() {
        // As a guest, collecting starts LoginActivity instead of calling the server.
        GoodDetail guest = open(18);
        guest.findViewById(R.id.detail_goods_collect).performClick();
        Intent login = Screens.nextStarted();
        assertTrue(login.getComponent().getClassName().endsWith("LoginActivity"));

        Users.logIn(server, Users.ZHANG);
        GoodDetail detail = open(18);
        JSONObject user = server.store().user(Users.ZHANG);
        // Opening a detail while logged in records the goods as the first browsing entry.
        assertEquals(18, user.getJSONArray("browsing").getJSONObject(0).getIntValue("goodsId"));
        detail.findViewById(R.id.detail_goods_collect).performClick();
        // collectGoods may be missing until the first collect, so its null check comes before the
        // size check.
        Host.idleUntil(() -> user.getJSONArray("collectGoods") != null && user.getJSONArray("collectGoods").size() == 1);
        Screens.awaitDialogText("收藏成功");
        // A fresh detail of the same goods shows it as collected, so the next tap removes it from
        // the collection.
        open(18).findViewById(R.id.detail_goods_collect).performClick();
        Host.idleUntil(() -> user.getJSONArray("collectGoods").isEmpty());
    }

    @Test
    public void sharingGoesToWeChatWhichIsNotInstalledHere() {
        GoodDetail detail = open(18);
        detail.findViewById(R.id.good_detail_share).performClick();
        // Share opens a popup window, and its WeChat friend entry is tapped; WeChat is not
        // installed under Robolectric, hence the failure toast.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.weixinghaoyou).performClick();
        Host.idleUntil(() -> "分享失败，请确认已安装微信".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void moreThanThreeServicesOpenTheirFullList() {
        // A fourth guarantee is added, so tapping the promise row opens the full list in
        // ServiceDetailActivity.
        server.store().goods(18).getJSONArray("guarantee").add("假一赔十");
        GoodDetail detail = open(18);
        detail.findViewById(R.id.detail_goods_promise_rl).performClick();
        Intent all = Screens.nextStarted();
        assertEquals(18, all.getIntExtra("id", 0));
        ServiceDetailActivity services = Robolectric.buildActivity(ServiceDetailActivity.class, all).setup().get();
        Host.idleUntil(() -> Screens.withText(services.getWindow().getDecorView(), "假一赔十") != null);
        assertTrue(Screens.texts(services.getWindow().getDecorView()).containsAll(server.store().goods(18).getJSONArray("guarantee").toJavaList(String.class)));
    }

    @Test
    public void evaluationsListNewestFirstAndOpenInFull() {
        GoodDetail detail = open(1);
        // Tapping the 评价 tab loads the three seeded evaluations of goods 1 into the detail's list.
        Screens.click(detail.getWindow().getDecorView(), "评价");
        RecyclerView evals = detail.findViewById(R.id.evaluate_list_recyclerView);
        Host.idleUntil(() -> Screens.rows(evals) == 3);
        JSONArray seeded = server.store().goods(1).getJSONArray("evals");
        GoodEvaBean.ObjBean.RowsBean newest = (GoodEvaBean.ObjBean.RowsBean) ((BaseQuickAdapter<?, ?>) evals.getAdapter()).getData().get(0);
        // Newest first: the last seeded evaluation, index 2, is row 0.
        assertEquals(seeded.getJSONObject(2).getString("evaluateInfo"), newest.getEvaluateInfo());
        Screens.click(detail.getWindow().getDecorView(), "查看全部评价");
        Intent all = Screens.nextStarted();
        assertEquals(GoodEvaActivity.class.getName(), all.getComponent().getClassName());
        GoodEvaActivity page = Robolectric.buildActivity(GoodEvaActivity.class, all).setup().get();
        RecyclerView list = page.findViewById(R.id.evaluate_list_recyclerView);
        // The full evaluation page lists every seeded evaluation.
        Host.idleUntil(() -> Screens.rows(list) == seeded.size());
    }

    @Test
    public void anUnknownGoodsSaysSo() {
        // Built directly instead of through open, which would look up a name for goods 999 that
        // the store lacks.
        Robolectric.buildActivity(GoodDetail.class, new Intent().putExtra("goodsId", 999)).setup();
        Host.idleUntil(() -> "商品不存在".equals(ShadowToast.getTextOfLatestToast()));
    }
}
