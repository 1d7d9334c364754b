/*
 * Robolectric tests for group buying: the home list by tab, opening and joining a group from the
 * goods detail, group state on the detail screen, search, the rules page and the share card. Each
 * test starts a fresh server, and some seed its store directly, as GroupLogic.join does to put
 * groups in place without going through the UI. Started activities are captured and built by hand
 * from their intents. buy and payByBalance chain the purchase dialog, the confirm-order screen,
 * the pay screen, the six-digit password screen and the order list, so a group can be opened and
 * joined by two users in one test. The tall h2000dp screen keeps list rows laid out so they can be
 * found and clicked.
 */
package com.tormevex.yimaishop.collage;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.tormevex.host.Host;
import com.tormevex.host.Users;
import com.tormevex.libcomm.arouter.ARouterManager;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.coupon.Ui;
import com.tormevex.yimaishop.entity.CollageListBean;
import com.tormevex.yimaishop.entity.SearchCollageListBean;
import com.tormevex.yimaishop.good.GoodDetail;
import com.tormevex.yimaishop.good.Screens;
import com.tormevex.yimaishop.good.spec.PurchaseDialog;
import com.tormevex.yimaishop.order.OrderActivity;
import com.tormevex.yimaishop.order.OrderCouponListActivity;
import com.tormevex.yimaishop.password.SixEditTextActivity;
import com.tormevex.yimaishop.pay.PayActivity;
import com.tormevex.yimaishop.shopcar.Carts;
import com.tormevex.yimaishop.shopcar.ConfirmOrder;
import com.tormevex.yimaishop.shopstore.MerchantStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import server.BackendServer;
import server.GroupLogic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The group-buy home by tab, groups opened and joined from the goods detail, search, the rules and the share card. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class GroupBuyTest {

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

    /**
     * Items can be group list beans or search beans; any other item type makes the cast throw
     * ClassCastException.
     */
    private static List<Integer> goodsIds(RecyclerView list) {
        List<Integer> ids = new ArrayList<>();
        for (Object g : Ui.data(list)) {
            ids.add(g instanceof CollageListBean.ObjBean.RowsBean ? ((CollageListBean.ObjBean.RowsBean) g).getGoodsId()
                    : ((SearchCollageListBean.ObjBean.RowsBean) g).getGoodsId());
        }
        return ids;
    }

    @Test
    public void theHomeListsTheGroupGoodsByTab() {
        // Opening through the router path, not by class, also checks the route; the start it makes
        // is picked up by Ui.nextStarted.
        ARouter.getInstance().build("/goods/CollageHomepage").navigation();
        CollageHomepage home = Ui.open(CollageHomepage.class, Ui.nextStarted());
        ViewPager pager = home.findViewById(R.id.collage_hp_viewpager);
        RecyclerView chosen = Ui.page(pager, 0, R.id.collage_recyclerView);
        assertEquals("精选", pager.getAdapter().getPageTitle(0));
        // The first tab lists goods 2, 8 and 20 in that order; row 1 is goods 8, which the click
        // below opens.
        assertEquals(Arrays.asList(2, 8, 20), goodsIds(chosen));
        List<String> row = Ui.texts(Ui.row(chosen, 1));
        // The row's texts are the failure message, so a mismatch shows what the row actually
        // holds.
        assertTrue(row.toString(), row.contains("烟台红富士苹果") && row.contains("3人团") && row.contains("29.90"));

        Ui.row(chosen, 1).performClick();
        Intent detail = Ui.nextStarted();
        assertEquals(GoodDetail.class.getName(), detail.getComponent().getClassName());
        assertEquals(8, detail.getIntExtra("goodsId", 0));

        // Page 2 holds only goods 8, with its group price formatted to two decimals.
        RecyclerView fruit = Ui.page(pager, 2, R.id.collage_recyclerView);
        assertEquals(Arrays.asList(8), goodsIds(fruit));
        assertTrue(Ui.texts(Ui.row(fruit, 0)).contains("29.90"));

        // The tile grid sits in the list header of page 0; tile 1 opens a search list that holds
        // only goods 2.
        RecyclerView tiles = Ui.header(Ui.page(pager, 0, R.id.collage_recyclerView)).findViewById(R.id.collage_head_grid);
        assertEquals(Arrays.asList("新人团"), Ui.texts(Ui.row(tiles, 1)));
        Ui.row(tiles, 1).performClick();
        Intent newcomers = Ui.nextStarted();
        SearchGroupGoodsListActivity list = Ui.open(SearchGroupGoodsListActivity.class, newcomers);
        RecyclerView found = list.findViewById(R.id.good_list_recyclerView);
        // The result list fills only after the server answers, so the wait needs both an adapter
        // and some data.
        Host.idleUntil(() -> found.getAdapter() != null && !Ui.data(found).isEmpty());
        assertEquals(Arrays.asList(2), goodsIds(found));
    }

    /** Picks the spec in the purchase dialog that shows now and confirms: the confirm-order screen it opens. */
    private static ConfirmOrder buy(String spec) {
        View dialog = Screens.dialog(PurchaseDialog.class);
        Screens.click(dialog, spec);
        Screens.click(dialog, "确定");
        Intent intent = Screens.nextStarted();
        assertEquals(ConfirmOrder.class.getName(), intent.getComponent().getClassName());
        ConfirmOrder confirm = Robolectric.buildActivity(ConfirmOrder.class, intent).setup().get();
        Host.idleUntil(() -> ((RecyclerView) confirm.findViewById(R.id.confirm_order_list)).getChildCount() > 2);
        return confirm;
    }

    /** Commits the order and pays it by balance with the pay password 123456. */
    private static void payByBalance(ConfirmOrder confirm) {
        Carts.click(confirm.findViewById(R.id.submit_order));
        Carts.clickInDialog("确定");
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, Carts.nextStarted(confirm, PayActivity.class)).setup().get();
        Host.idleUntil(() -> pay.findViewById(R.id.pay_pay_balance_re).getVisibility() == View.VISIBLE);
        Carts.click(pay.findViewById(R.id.pay_submit));
        ShadowActivity.IntentForResult request = Carts.nextForResult(pay, SixEditTextActivity.class);
        SixEditTextActivity six = Robolectric.buildActivity(SixEditTextActivity.class, request.intent).setup().get();
        Host.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View keypad = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (char digit : "123456".toCharArray()) {
            Carts.click(Carts.find(keypad, String.valueOf(digit)));
        }
        Carts.returnResult(pay, request, six);
        Carts.nextStarted(pay, OrderActivity.class);
    }

    @Test
    public void aGroupOpenedFromTheGoodsDetailIsJoinedByAnotherUserWithTheGroupPrice() {
        JSONObject zhang = server.store().user(Users.ZHANG);
        // The true flag makes fastjson keep insertion order for the keys.
        JSONObject coupon = new JSONObject(true);
        coupon.put("id", 90);
        coupon.put("couponId", 2);
        coupon.put("status", 1);
        // Gives ZHANG one usable coupon of type 2 with id 90, which shows below as "1张可用".
        zhang.getJSONArray("coupons").add(coupon);
        JSONObject li = server.store().user("10002");
        li.put("payPwd", "123456");
        // User 10002 gets the pay password payByBalance types and a clone of ZHANG's first
        // address, so the confirm-order screen has an address to use.
        li.getJSONArray("addresses").add(zhang.getJSONArray("addresses").getJSONObject(0).clone());

        Users.logIn(server, Users.ZHANG);
        GoodDetail detail = Ui.open(GoodDetail.class, new Intent().putExtra("goodsId", 2));
        Host.idleUntil(() -> detail.findViewById(R.id.good_detail_yimai_group_root).isShown());
        // Clicking the group-buy button opens the purchase dialog that buy() expects to be
        // showing.
        detail.findViewById(R.id.good_detail_group_buy_ll).performClick();
        ConfirmOrder confirm = buy("X1");
        // The row showing "1张可用" holds the coupon control that opens the coupon list for a result.
        View bottom = Carts.row(confirm.findViewById(R.id.confirm_order_list), "1张可用");
        Carts.click(bottom.findViewById(R.id.confirm_order_store_re));
        ShadowActivity.IntentForResult request = Carts.nextForResult(confirm, OrderCouponListActivity.class);
        OrderCouponListActivity coupons = Robolectric.buildActivity(OrderCouponListActivity.class, request.intent).setup().get();
        Host.idleUntil(() -> coupons.findViewById(R.id.order_coupon_list_submit).getVisibility() == View.VISIBLE);
        Carts.click(coupons.findViewById(R.id.order_coupon_list_submit));
        Carts.returnResult(confirm, request, coupons);
        // Once the coupon is applied the list shows 22.90, the amount the balance payment then
        // takes.
        Host.idleUntil(() -> Carts.rowOrNull(confirm.findViewById(R.id.confirm_order_list), "22.90") != null);
        payByBalance(confirm);
        JSONObject opened = zhang.getJSONArray("orders").getJSONObject(0);
        assertEquals(3, opened.getIntValue("orderBuyType"));
        // The order is a group order (orderBuyType 3) at the group price of 19.9, and status 200
        // after payment; ZHANG's balance ends at 977.1.
        assertEquals(19.9, opened.getJSONArray("goods").getJSONObject(0).getDoubleValue("price"), 0.001);
        assertEquals(200, opened.getIntValue("orderStatus"));
        assertEquals(977.1, zhang.getDoubleValue("balance"), 0.001);

        // From here the same screens run as user 10002, who joins the group ZHANG opened.
        Users.logIn(server, "10002");
        GoodDetail seen = Ui.open(GoodDetail.class, new Intent().putExtra("goodsId", 2));
        // the detail builds its header again when the referrals arrive: the list is looked up once both are in
        Host.idleUntil(() -> Screens.rows(seen.findViewById(R.id.detail_goods_surplus_numbers_rv)) == 1);
        RecyclerView offered = seen.findViewById(R.id.detail_goods_surplus_numbers_rv);
        assertTrue(Ui.texts(seen).contains("已拼1件"));
        Screens.clickRow(offered, 0);
        Intent group = Screens.nextStarted();
        // The open group's row passes the opened order's openGroupId as the "openId" extra.
        assertEquals(opened.getIntValue("openGroupId"), group.getIntExtra("openId", 0));
        CollageDetails open = Ui.open(CollageDetails.class, group);
        Host.idleUntil(() -> Ui.texts(open).contains("我要参团"));
        open.findViewById(R.id.collage_submit).performClick();
        // Joining goes through the same dialog and payment path with spec X2; the joined order
        // carries the same openGroupId and a payPrice of 27.9.
        payByBalance(buy("X2"));
        JSONObject joined = li.getJSONArray("orders").getJSONObject(0);
        assertEquals(opened.getIntValue("openGroupId"), joined.getIntValue("openGroupId"));
        assertEquals(27.9, joined.getDoubleValue("payPrice"), 0.001);
        assertEquals(22.1, li.getDoubleValue("balance"), 0.001);

        CollageDetails formed = Ui.open(CollageDetails.class, group);
        // A new screen from the same intent shows the formed group: two members and two pieces,
        // with the second member's image visible.
        Host.idleUntil(() -> Ui.texts(formed).stream().anyMatch(t -> t.startsWith("恭喜您拼团成功")));
        assertTrue(Ui.texts(formed).contains("2人拼,已拼2件"));
        assertEquals(View.VISIBLE, formed.findViewById(R.id.collage_detail_img_02).getVisibility());
        OrderActivity orders = Ui.open(OrderActivity.class, new Intent());
        Host.idleUntil(() -> Ui.texts(orders).contains("拼团成功,"));
    }

    @Test
    public void aGroupFormsWhenItsMembersAreInAndFailsWhenTimeRunsOut() {
        // A 0 in the fourth argument opens a new group for goods 2, whose openId comes back in the
        // returned object; the last argument is the piece count, 1 here.
        JSONObject group = GroupLogic.join(server.store(), server.store().user("10002"), 2, 0, 1);
        Intent intent = new Intent().putExtra("groupId", 1).putExtra("openId", group.getIntValue("openId"));
        CollageDetails open = Ui.open(CollageDetails.class, intent);
        View head = open.findViewById(R.id.collage_detail_content);
        Host.idleUntil(() -> head.isShown() && Ui.texts(open).contains("数码潮品店"));
        // With one member in a two-person group the content line begins "还差1人".
        Host.idleUntil(() -> open.<android.widget.TextView>findViewById(R.id.collage_detail_content).getText().toString().startsWith("还差1人"));
        List<String> texts = Ui.texts(open);
        assertTrue(texts.toString(), texts.contains("防摔透明手机壳") && texts.contains("2人拼,已拼1件") && texts.contains("我要参团"));

        open.findViewById(R.id.collage_detail_store_name).performClick();
        // The shop name opens the merchant store.
        assertEquals(MerchantStore.class.getName(), Ui.nextStarted().getComponent().getClassName());

        // ZHANG joins the same group with 2 pieces, so the count reads 1 + 2 = 3 and the group
        // forms.
        GroupLogic.join(server.store(), server.store().user(Users.ZHANG), 2, group.getIntValue("openId"), 2);
        CollageDetails formed = Ui.open(CollageDetails.class, intent);
        Host.idleUntil(() -> Ui.texts(formed).contains("查看更多拼团"));
        texts = Ui.texts(formed);
        assertTrue(texts.toString(), texts.contains("2人拼,已拼3件") && texts.stream().anyMatch(t -> t.startsWith("恭喜您拼团成功")));
        assertEquals(View.VISIBLE, formed.findViewById(R.id.collage_detail_tips).getVisibility());

        // A second group for goods 8 gets an endTime the detail treats as past, so it shows as
        // failed.
        JSONObject late = GroupLogic.join(server.store(), server.store().user("10002"), 8, 0, 1);
        late.put("endTime", "2025-01-01 00:00:00");
        CollageDetails failed = Ui.open(CollageDetails.class, new Intent().putExtra("groupId", 2).putExtra("openId", late.getIntValue("openId")));
        Host.idleUntil(() -> Ui.texts(failed).stream().anyMatch(t -> t.startsWith("抱歉您的拼团已失败")));
        Ui.click(failed.getWindow().getDecorView(), "查看更多拼团");
        // On the failed group, the "查看更多拼团" link opens the detail of goods 8.
        assertEquals(8, Ui.nextStarted().getIntExtra("goodsId", 0));
    }

    @Test
    public void searchFindsGroupGoodsByNameAndAMissShowsTheEmptyPage() {
        CollageHomepage home = Ui.open(CollageHomepage.class, new Intent());
        // Waits for the first page's list before the search button is clicked.
        Ui.page(home.findViewById(R.id.collage_hp_viewpager), 0, R.id.collage_recyclerView);
        home.findViewById(R.id.collage_hp_search).performClick();
        OllageSearchActivity search = Ui.open(OllageSearchActivity.class, Ui.nextStarted());
        search.<android.widget.EditText>findViewById(R.id.search_ollage_history_input).setText("苹果");
        search.findViewById(R.id.search_ollage_history_btn).performClick();
        SearchGroupGoodsListActivity result = Ui.open(SearchGroupGoodsListActivity.class, Ui.nextStarted());
        RecyclerView found = result.findViewById(R.id.good_list_recyclerView);
        Host.idleUntil(() -> found.getAdapter() != null && !Ui.data(found).isEmpty());
        // The query 苹果 finds only goods 8, whose row shows 29.90.
        assertEquals(Arrays.asList(8), goodsIds(found));
        assertTrue(Ui.texts(Ui.row(found, 0)).contains("29.90"));

        SearchGroupGoodsListActivity none = Ui.open(SearchGroupGoodsListActivity.class,
                new Intent().putExtra("searchContent", "榴莲").putExtra("classId", 0));
        RecyclerView empty = none.findViewById(R.id.good_list_recyclerView);
        // A miss leaves the data empty while the adapter reports one item, the row that shows the
        // empty page.
        Host.idleUntil(() -> empty.getAdapter() != null && empty.getAdapter().getItemCount() == 1);
        assertEquals(Collections.emptyList(), Ui.data(empty));
    }

    @Test
    public void theRulesPageAndTheShareCard() {
        CollageHomepage home = Ui.open(CollageHomepage.class, new Intent());
        home.findViewById(R.id.collage_hp_foot_btn2).performClick();
        PlayDescActivity rules = Ui.open(PlayDescActivity.class, Ui.nextStarted());
        WebView web = rules.findViewById(R.id.fragment_detail_webView);
        // The rules come through loadDataWithBaseURL, so the WebView shadow's last call holds the
        // HTML to check.
        Host.idleUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("拼团玩法"));

        // Every card field is passed as a string; prices such as "19.9" show as 19.90.
        Intent card = new Intent().putExtra("goodsName", "防摔透明手机壳").putExtra("goodsId", "2").putExtra("goodsDesc", "四角气囊防摔")
                .putExtra("goodsG", "1.0").putExtra("goodsPrice", "19.9").putExtra("goodsOldPrice", "29.9");
        PhotoTextShareActivity share = Ui.open(PhotoTextShareActivity.class, card);
        List<String> texts = Ui.texts(share);
        assertTrue(texts.toString(), texts.contains("防摔透明手机壳") && texts.contains("19.90") && texts.contains("29.90"));
        // Saving the card shows the "保存成功" toast, which waitToast waits for.
        share.findViewById(R.id.phototextshare_save_iv).performClick();
        Ui.waitToast("保存成功");
    }
}
