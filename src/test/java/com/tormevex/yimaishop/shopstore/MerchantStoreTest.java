/*
 * Exercises a merchant's store screen as a user reaches it from the store search. It covers the
 * search list, the store's goods tabs and sorting, its class list, the introduction page with
 * following, the coupon grid, and a store id the server does not know. Each test opens screens
 * with Robolectric and passes each started intent on by hand to build the next screen, while
 * Screens waits for texts to appear and clicks rows by the text they show. Following and drawing
 * coupons are checked both on screen and in the user's record on the server.
 */
package com.tormevex.yimaishop.shopstore;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tormevex.host.Host;
import com.tormevex.host.Users;
import com.tormevex.libcomm.arouter.ARouterManager;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.entity.HomePagePopularBean;
import com.tormevex.yimaishop.good.GoodDetail;
import com.tormevex.yimaishop.good.NewGoodListActivity;
import com.tormevex.yimaishop.usercenter.CentreScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A merchant's store from the store search, its goods tabs, classes, introduction, coupons and following. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class MerchantStoreTest {

    /**
     * Started anew for each test. Tests that need a user log in themselves, so
     * followingNeedsALogin runs logged out.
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

    /** The store as StoreList opens it: the search screen's list, a tap on the store's row. */
    private MerchantStore openFromSearch(String search, String storeName) {
        // The search text travels as the searchContent extra. The store screen is built from the
        // intent the list started when its row was tapped.
        StoreList list = Robolectric.buildActivity(StoreList.class, new Intent().putExtra("searchContent", search)).setup().get();
        View rows = list.findViewById(R.id.store_list_recyclerView);
        Screens.waitFor(rows, storeName);
        Screens.click(rows, storeName);
        MerchantStore store = Robolectric.buildActivity(MerchantStore.class, Screens.started(list)).setup().get();
        // Waiting on the name means the store's info has loaded before any tab is used.
        Screens.waitFor(store.findViewById(R.id.merchant_store_name), storeName);
        return store;
    }

    /**
     * Waits for the first expected name so the list is filled, then returns every text in it in
     * the order shown, which the tests use to check sorting.
     */
    private static List<String> goods(MerchantStore store, int listId, String first) {
        View list = store.findViewById(listId);
        Screens.waitFor(list, first);
        return Screens.texts(list);
    }

    @Test
    public void aSearchedStoreShowsItsGoodsByTab() {
        StoreList list = Robolectric.buildActivity(StoreList.class, new Intent().putExtra("searchContent", "店")).setup().get();
        View rows = list.findViewById(R.id.store_list_recyclerView);
        // The search 店 lists the three stores whose names contain it, and 优选生鲜馆, without 店, is
        // left out.
        Screens.waitFor(rows, "美妆个护专营店");
        assertTrue(Screens.texts(rows).containsAll(Arrays.asList("亿卖自营旗舰店", "数码潮品店", "美妆个护专营店")));
        assertTrue(!Screens.texts(rows).contains("优选生鲜馆"));

        MerchantStore store = openFromSearch("数码", "数码潮品店");
        // The follow count of 数码潮品店, as the server sends it.
        assertEquals("356", ((TextView) store.findViewById(R.id.merchant_store_focus_num)).getText().toString());
        List<String> home = goods(store, R.id.store_homepage_list, "亿米智能手机 X1");
        assertTrue(home.indexOf("亿米智能手机 X1") < home.indexOf("蓝牙降噪耳机 Pro"));
        // The homepage list also shows the store's 满500减30 coupon.
        Screens.waitFor(store.findViewById(R.id.store_homepage_list), "满500减30");
        // a long press on a goods row asks for its share link
        RecyclerView homeList = store.findViewById(R.id.store_homepage_list);
        BaseQuickAdapter<?, ?> homeRows = (BaseQuickAdapter<?, ?>) homeList.getAdapter();
        HomePagePopularBean.ObjBean.RowsBean phone = (HomePagePopularBean.ObjBean.RowsBean) homeRows.getData().get(0);
        assertEquals("亿米智能手机 X1", phone.getGName());
        // the header takes the list's first row
        assertTrue(homeList.findViewHolderForAdapterPosition(1).itemView.performLongClick());
        Host.idleUntil(() -> phone.getShareUrl() != null);
        assertTrue(phone.getShareUrl(), phone.getShareUrl().endsWith("/h5/goods?id=1"));

        View tabs = store.findViewById(R.id.merchant_store_tab);
        ViewPager pager = store.findViewById(R.id.merchant_store_viewpager);
        Screens.click(tabs, "热销商品");
        // The hot-sales tab is page 2 of the pager.
        assertEquals(2, pager.getCurrentItem());
        List<String> hot = goods(store, R.id.store_hot_list, "65W氮化镓快充充电器");
        // Hot goods come in sales order, and the keyboard is not among them.
        assertTrue(hot.indexOf("65W氮化镓快充充电器") < hot.indexOf("蓝牙降噪耳机 Pro"));
        assertTrue(hot.indexOf("蓝牙降噪耳机 Pro") < hot.indexOf("亿米智能手机 X1"));
        assertTrue(!hot.contains("机械键盘 87键"));

        Screens.click(tabs, "新品上架");
        List<String> latest = goods(store, R.id.store_new_goods_list, "机械键盘 87键");
        // The new-goods tab shows the keyboard but neither the phone nor the charger.
        assertTrue(!latest.contains("亿米智能手机 X1") && !latest.contains("65W氮化镓快充充电器"));

        RecyclerView newGoods = store.findViewById(R.id.store_new_goods_list);
        Screens.click(newGoods, "机械键盘 87键");
        Intent detail = Screens.started(store);
        assertEquals(GoodDetail.class.getName(), detail.getComponent().getClassName());
        // Tapping a row opens GoodDetail with that goods' id, 22 for the keyboard.
        assertEquals(22, detail.getIntExtra("goodsId", 0));
    }

    /** The goods names among the texts of a goods grid (their prices and counts aside). */
    private static List<String> names(List<String> texts) {
        // Keeps texts with at least one ideograph in U+4E00–U+9FA5, then drops prices starting
        // with ¥ and labels containing 赠 or 销. For example, ¥399.00 goes and 蓝牙降噪耳机 Pro stays. The
        // given list itself is edited and returned.
        texts.removeIf(t -> !t.matches(".*[\\u4e00-\\u9fa5].*") || t.startsWith("¥") || t.contains("赠") || t.contains("销"));
        return texts;
    }

    @Test
    public void allGoodsSortBySalesAndByPriceBothWays() {
        MerchantStore store = openFromSearch("数码", "数码潮品店");
        ViewPager pager = store.findViewById(R.id.merchant_store_viewpager);
        Screens.click(store.findViewById(R.id.merchant_store_tab), "全部商品");
        // 全部商品 is page 1.
        assertEquals(1, pager.getCurrentItem());
        View grid = store.findViewById(R.id.store_all_grid);
        Screens.waitFor(grid, "亿米智能手机 X1");

        // The second header button sorts by sales and puts the charger first.
        store.findViewById(R.id.store_all_list_02_Re).performClick();
        Host.idleUntil(() -> firstOf(grid).equals("65W氮化镓快充充电器"));
        // The first click on the price header sorts from the cheapest, the phone case, and the
        // second click reverses the order: the phone first, then the earphones.
        store.findViewById(R.id.store_all_list_03_Re).performClick();
        Host.idleUntil(() -> firstOf(grid).equals("防摔透明手机壳"));
        store.findViewById(R.id.store_all_list_03_Re).performClick();
        Host.idleUntil(() -> firstOf(grid).equals("亿米智能手机 X1"));
        List<String> dearFirst = names(Screens.texts(grid));
        assertEquals("蓝牙降噪耳机 Pro", dearFirst.get(1));
    }

    private static String firstOf(View grid) {
        List<String> names = names(Screens.texts(grid));
        // Returns an empty string while the grid is still empty, so the idleUntil checks above
        // keep waiting instead of throwing.
        return names.isEmpty() ? "" : names.get(0);
    }

    @Test
    public void storeClassesOpenTheStoresGoodsOfThatClass() {
        MerchantStore store = openFromSearch("数码", "数码潮品店");
        store.findViewById(R.id.merchant_store_good_class).performClick();
        GoodsClass classes = Robolectric.buildActivity(GoodsClass.class, Screens.started(store)).setup().get();
        View list = classes.findViewById(R.id.goods_class_list);
        Screens.waitFor(list, "电脑外设");
        // Top classes and their sub-classes show in the one list.
        assertTrue(Screens.texts(list).containsAll(Arrays.asList("手机配件", "手机", "配件", "键盘鼠标")));

        Screens.click(list, "配件");
        Intent goods = Screens.started(classes);
        assertEquals(NewGoodListActivity.class.getName(), goods.getComponent().getClassName());
        // Both ids go as strings: the store's 2 and the sub-class's 2102.
        assertEquals("2", goods.getStringExtra("stroeId"));
        assertEquals("2102", goods.getStringExtra("innerClsId"));
    }

    @Test
    public void followingCountsInTheStoreAndShowsInTheUsersCollection() {
        // Following needs a logged-in user.
        Users.logIn(server, Users.ZHANG);
        MerchantStore store = openFromSearch("优选", "优选生鲜馆");
        TextView count = store.findViewById(R.id.merchant_store_focus_num);
        assertEquals("842", count.getText().toString());

        store.findViewById(R.id.merchant_store_focus).performClick();
        // Following raises the count by one and adds store 3 to the user's collectStores.
        Host.idleUntil(() -> count.getText().toString().equals("843"));
        assertEquals(3, collection().getJSONObject(0).getIntValue("storeId"));

        store.findViewById(R.id.merchant_store_introduce).performClick();
        StoreIntroduce intro = Robolectric.buildActivity(StoreIntroduce.class, Screens.started(store)).setup().get();
        TextView introCount = intro.findViewById(R.id.store_introduce_focus_num);
        // The introduction page shows the same count with a suffix.
        Host.idleUntil(() -> introCount.getText().toString().equals("843人关注"));
        List<String> shown = Screens.texts(intro.getWindow().getDecorView());
        assertTrue(shown.containsAll(Arrays.asList("优选生鲜馆", "97%", "林芳", "2024-06-18", "4.8", "4.9", "4.7")));

        // Unfollowing here lowers the count to 842 and empties the collection, and following again
        // restores both.
        intro.findViewById(R.id.store_introduce_focus).performClick();
        Host.idleUntil(() -> introCount.getText().toString().equals("842人关注"));
        assertEquals(0, collection().size());
        intro.findViewById(R.id.store_introduce_focus).performClick();
        Host.idleUntil(() -> introCount.getText().toString().equals("843人关注"));
        assertEquals(3, collection().getJSONObject(0).getIntValue("storeId"));

        // The licence card opens License with the image URL as an extra.
        intro.findViewById(R.id.store_introduce_card).performClick();
        Intent licence = Screens.started(intro);
        assertEquals(License.class.getName(), licence.getComponent().getClassName());
        assertTrue(licence.getStringExtra("imgUrl").endsWith("/img/licence.png"));
    }

    private JSONArray collection() {
        return server.store().user(Users.ZHANG).getJSONArray("collectStores");
    }

    @Test
    public void followingNeedsALogin() {
        MerchantStore store = openFromSearch("数码", "数码潮品店");
        store.findViewById(R.id.merchant_store_focus).performClick();
        // Logged out, the follow button starts the login screen as an app-level start
        // (Screens.startedByApp), and the count stays at 356.
        Intent login = Screens.startedByApp();
        assertEquals("com.tormevex.yimaishop.login.LoginActivity", login.getComponent().getClassName());
        assertEquals("356", ((TextView) store.findViewById(R.id.merchant_store_focus_num)).getText().toString());
    }

    @Test
    public void aStoreCouponIsDrawnOnceAndASoldOutOneCannotBe() {
        Users.logIn(server, Users.ZHANG);
        MerchantStore store = openFromSearch("美妆", "美妆个护专营店");
        // The first goods page builds the list's header anew, with a new coupon grid that asks for the coupons again.
        CentreScreens.settle();
        RecyclerView coupons = store.findViewById(R.id.store_homepage_grid);
        Screens.waitFor(coupons, "满150减15");
        List<String> shown = Screens.texts(coupons);
        // The grid shows a no-threshold coupon, a sold-out one and one still to draw.
        assertTrue(shown.containsAll(Arrays.asList("无门槛", "已抢光", "立即领取")));

        // Drawing adds a user coupon from coupon 9 with status 1 and lowers the coupon's remain
        // count to 999.
        Screens.click(coupons, "立即领取");
        Host.idleUntil(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        Host.idleUntil(() -> Screens.texts(coupons).contains("已领取"));
        JSONArray mine = server.store().user(Users.ZHANG).getJSONArray("coupons");
        JSONObject drawn = mine.getJSONObject(mine.size() - 1);
        assertEquals(9, drawn.getIntValue("couponId"));
        assertEquals(1, drawn.getIntValue("status"));
        assertEquals(999, server.store().coupon(9).getIntValue("remain"));

        // Tapping the drawn or the sold-out coupon only shows a toast. A size of 3 shows that
        // neither tap added a coupon after the draw.
        Screens.click(coupons, "已领取");
        Host.idleUntil(() -> "您已领取过该优惠券".equals(ShadowToast.getTextOfLatestToast()));
        Screens.click(coupons, "已抢光");
        Host.idleUntil(() -> "优惠券已抢光".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, mine.size());
    }

    @Test
    public void anUnknownStoreShowsTheServersMessageAndNoTabs() {
        // For an id the server does not know, its error message shows as a toast and the pager
        // gets no adapter.
        MerchantStore store = Robolectric.buildActivity(MerchantStore.class, new Intent().putExtra("storeId", 99)).setup().get();
        Host.idleUntil(() -> "店铺不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, ((ViewPager) store.findViewById(R.id.merchant_store_viewpager)).getAdapter());
        // Without the store's info, its search, follow and contact buttons do nothing.
        store.findViewById(R.id.merchant_store_search).performClick();
        store.findViewById(R.id.merchant_store_focus).performClick();
        store.findViewById(R.id.merchant_store_contact_us).performClick();
        // None of the three clicks starts an activity.
        assertEquals(null, shadowOf(store).getNextStartedActivity());

        // A search with no matching store still gives the list a single item that shows some text.
        StoreList list = Robolectric.buildActivity(StoreList.class, new Intent().putExtra("searchContent", "没有这家")).setup().get();
        RecyclerView rows = list.findViewById(R.id.store_list_recyclerView);
        Host.idleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        assertTrue(Screens.texts(rows).size() > 0);
    }
}
