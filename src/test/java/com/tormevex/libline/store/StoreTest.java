/*
 * Opens the first shop of the offline home under Robolectric against a local backend. It checks
 * the shop's header, its tabbed pages of best sellers, details and evaluations, its photo albums,
 * a package with its items and collecting, collecting the shop, drawing its coupon, the redirect
 * to login, and a package that no longer exists. Each test starts its own server, and tests that
 * need a user log ZHANG in before opening the shop. firstShop routes to the home and opens the
 * shop from its row, and page switches the shop's ViewPager and waits for that tab's list to fill.
 */
package com.tormevex.libline.store;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.tormevex.host.Host;
import com.tormevex.host.Users;
import com.tormevex.libcomm.arouter.ARouterManager;
import com.tormevex.libcomm.global.JumpConfigUtil;
import com.tormevex.libline.LineHost;
import com.tormevex.libline.R;
import com.tormevex.libline.main.GoodsDetailActivity;
import com.tormevex.libline.order.LineUserEvaluationActivity;
import com.tormevex.yimaishop.login.LoginActivity;
import com.tormevex.yimaishop.main.LineActivity;
import com.tormevex.yimaishop.usercenter.collect.CollectListActivity;
import com.tormevex.yimaishop.usercenter.collect.CollectStoreListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import server.BackendServer;

import static com.tormevex.libline.LineHost.await;
import static com.tormevex.libline.LineHost.click;
import static com.tormevex.libline.LineHost.clickRow;
import static com.tormevex.libline.LineHost.next;
import static com.tormevex.libline.LineHost.open;
import static com.tormevex.libline.LineHost.rows;
import static com.tormevex.libline.LineHost.tap;
import static com.tormevex.libline.LineHost.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** An offline shop from the offline home, its packages, pictures, evaluations, coupons and collecting. */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {

    /**
     * A new server is started for each test; tests read the user's collects and coupons and the
     * store data from it.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = LineHost.start();
    }

    @After
    public void tearDown() {
        server.stop();
        ARouter.openDebug();
        ARouterManager.destroy();
    }

    /** The first shop of the offline home, opened from its row. */
    private StoreDetail firstShop() {
        JumpConfigUtil.ArouterJump("RouteNative://?controller=/main/LineActivity");
        LineActivity home = open(LineActivity.class, next(LineActivity.class), "单人早餐套餐");
        RecyclerView shops = home.findViewById(R.id.line_recyclerView);
        // More than two items means the shop rows have loaded below the earlier rows.
        Host.idleUntil(() -> shops.getAdapter().getItemCount() > 2);
        // Row 1 is the first shop, which is store 101.
        clickRow(shops, 1);
        return open(StoreDetail.class, next(StoreDetail.class), "用户评价");
    }

    private static List<List<String>> page(StoreDetail shop, int tab, int listId) {
        ViewPager pager = shop.findViewById(R.id.line_store_detail_viewpager);
        // Pager children are taken by tab index, so the page must be selected and laid out before
        // its child is looked up.
        pager.setCurrentItem(tab);
        Host.idleUntil(() -> true);
        RecyclerView list = pager.getChildAt(tab).findViewById(listId);
        // More than one item is awaited, so a list that has loaded only its first row is not read
        // yet.
        Host.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        return rows(list);
    }

    @Test
    public void aShopShowsItsBestSellersDetailsAndNewestEvaluations() {
        StoreDetail shop = firstShop();
        assertEquals("101", shop.getStoreid());
        // The address and the distance share one text, split by a line break.
        assertTrue(texts(shop).containsAll(Arrays.asList("好味道茶餐厅", "326人评价", "人均：58.00", "店内全景", "7张",
                "广东省深圳市福田区福华一路98号\n距您151m", "满100减15", "立即领取")));

        List<List<String>> sellers = page(shop, 0, R.id.store_detail_hot_sale_recyclerView);
        // In each best seller row the package name is in column 5, and the rows are in sales
        // order.
        assertEquals("招牌烧腊双拼饭", sellers.get(0).get(5));
        assertEquals("双人下午茶套餐", sellers.get(1).get(5));
        assertEquals("单人早餐套餐", sellers.get(2).get(5));

        ViewPager pager = shop.findViewById(R.id.line_store_detail_viewpager);
        pager.setCurrentItem(1);
        Host.idleUntil(() -> true);
        assertTrue(texts(shop).contains("港式茶餐厅，招牌菠萝油与丝袜奶茶，环境舒适。"));

        List<List<String>> evals = page(shop, 2, R.id.store_detail_evaluate_list_recyclerView);
        // The newest evaluation comes first, with the user's name masked.
        assertTrue(evals.get(0).containsAll(Arrays.asList("人有点多，要排队。", "2025-10-08 13:00:00", "赵*")));
        // A shop's reply is shown under the evaluation it answers.
        assertTrue(evals.get(1).containsAll(Arrays.asList("奶茶很正宗，出餐很快。", "李*", "商家回复：谢谢光临！")));

        click(shop, "7张");
        Intent album = next(StorePhoto.class);
        // The album is opened with the id 20101 for store 101.
        assertEquals("20101", album.getStringExtra("id"));
        StorePhoto photos = open(StorePhoto.class, album, "招牌菜品(4)");
        // The seven pictures are split into albums of 4 and 3.
        assertTrue(texts(photos).containsAll(Arrays.asList("全部(7)", "门店环境(3)")));
        ViewPager albums = photos.findViewById(R.id.collage_hp_viewpager);
        albums.setCurrentItem(2);
        RecyclerView pictures = albums.getChildAt(2).findViewById(R.id.photo_recyclerView);
        // Album tab 2 fills with five pictures.
        Host.idleUntil(() -> pictures.getAdapter() != null && pictures.getAdapter().getItemCount() == 5);
    }

    @Test
    public void leavingTheAlbumsBeforeItsPicturesArriveIsSafe() {
        click(firstShop(), "7张");
        // The album is built with its own controller so the test can end its life cycle while
        // pictures are still loading.
        ActivityController<StorePhoto> album = Robolectric.buildActivity(StorePhoto.class, next(StorePhoto.class)).setup();
        await(album.get(), "招牌菜品(4)");
        ((ViewPager) album.get().findViewById(R.id.collage_hp_viewpager)).setCurrentItem(2);
        // The loading dialog shown for tab 2 is kept so it can be checked after the album is
        // destroyed.
        Dialog loading = ShadowDialog.getLatestDialog();
        album.pause().stop().destroy();
        // Once the album is destroyed, the loading dialog has to close.
        Host.idleUntil(() -> !loading.isShowing());
    }

    @Test
    public void aPackageOfTheShopShowsWhatItHoldsAndIsCollected() {
        Users.logIn(server, Users.ZHANG);
        StoreDetail shop = firstShop();
        ViewPager pager = shop.findViewById(R.id.line_store_detail_viewpager);
        page(shop, 0, R.id.store_detail_hot_sale_recyclerView);
        // Row 1 of best sellers is 双人下午茶套餐, package 1011.
        clickRow(pager.getChildAt(0).findViewById(R.id.store_detail_hot_sale_recyclerView), 1);
        Intent intent = next(GoodsDetailActivity.class);
        assertEquals(1011, intent.getIntExtra("goodId", 0));
        GoodsDetailActivity goods = open(GoodsDetailActivity.class, intent, "双人下午茶套餐");
        assertTrue(texts(goods).containsAll(Arrays.asList("两人份下午茶，含饮品与小食", "￥68.0", "￥98.0", "销量：520", "好味道茶餐厅")));
        List<List<String>> items = rows(goods.findViewById(R.id.line_store_detail_list));
        // Row 0 of the item list is left out; each item row gives the name, price, count and one
        // more figure.
        assertEquals(Arrays.asList("菠萝油", "36.00", "2", "24.00"), items.get(1));
        assertEquals("丝袜奶茶", items.get(2).get(0));
        assertEquals("西多士", items.get(3).get(0));

        tap(goods.findViewById(R.id.line_detailCollect));
        // The collected package shows under the 线下商家 tab of the collect list.
        LineHost.toast("收藏成功");
        CollectListActivity collected = open(CollectListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CollectListActivity.class), "暂无数据");
        click(collected, "线下商家");
        await(collected, "双人下午茶套餐");
        tap(goods.findViewById(R.id.line_detailCollect));
        LineHost.toast("已取消收藏");
        // Tapping again removes it, leaving the user's collectPackages empty.
        assertTrue(server.store().user(Users.ZHANG).getJSONArray("collectPackages").isEmpty());

        RecyclerView list = goods.findViewById(R.id.line_store_detail_list);
        // Scrolling to the top lays out the rating row again before it is tapped.
        list.scrollToPosition(0);
        Host.idleUntil(() -> true);
        tap(goods.findViewById(R.id.line_goods_rating_bar_ll));
        Intent evals = next(LineUserEvaluationActivity.class);
        // The evaluations screen gets the store id as an int and the package id as a string.
        assertEquals(101, evals.getIntExtra("storeId", 0));
        assertEquals("1011", evals.getStringExtra("packageId"));
        // Package 1011 has no evaluations of its own yet.
        open(LineUserEvaluationActivity.class, evals, "暂无数据");
    }

    @Test
    public void collectingTheShopAndDrawingItsCouponChangeTheUsersState() {
        Users.logIn(server, Users.ZHANG);
        StoreDetail shop = firstShop();
        JSONObject zhang = server.store().user(Users.ZHANG);
        tap(shop.findViewById(R.id.line_store_detail_collect));
        // The shop's own data shows hasCollect 1 once the server has saved the collect.
        Host.idleUntil(() -> shop.linesBean.getObj().getHasCollect() == 1);
        CollectStoreListActivity collected = open(CollectStoreListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CollectStoreListActivity.class), "好味道茶餐厅");
        // The collect list shows the shop's follower count and score.
        assertTrue(texts(collected).contains("211人关注  评分 5"));
        tap(shop.findViewById(R.id.line_store_detail_collect));
        Host.idleUntil(() -> shop.linesBean.getObj().getHasCollect() == 0);
        assertTrue(zhang.getJSONArray("collectOfflineStores").isEmpty());

        click(shop, "立即领取");
        LineHost.toast("领取成功");
        await(shop, "已领取");
        // Drawing the coupon gives the user three coupons.
        assertEquals(3, zhang.getJSONArray("coupons").size());
        click(shop, "已领取");
        // A second draw is refused with a toast.
        LineHost.toast("您已领取过该优惠券");
    }

    @Test
    public void withoutLoginCollectingOpensTheLoginScreen() {
        StoreDetail shop = firstShop();
        tap(shop.findViewById(R.id.line_store_detail_collect));
        // Without a login, collecting opens the login screen and closes the shop.
        next(LoginActivity.class);
        assertTrue(shop.isFinishing());
    }

    @Test
    public void aGoodsThatIsGoneCannotBeBought() {
        GoodsDetailActivity goods = open(GoodsDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra("goodId", 9999), "立即购买");
        LineHost.toast("套餐不存在");
        tap(goods.findViewById(R.id.line_store_detail_submmit_02));
        // The buy button then only shows 暂无详细信息.
        assertEquals("暂无详细信息", ShadowToast.getTextOfLatestToast());
    }
}
