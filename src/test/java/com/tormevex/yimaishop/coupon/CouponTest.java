/*
 * Robolectric tests that drive the coupon screens against a backend server started before each
 * test and stopped after it. Tests seed or read the server's store directly, log in through Users
 * when a step needs a user, open screens with the Ui helpers and wait with Host.idleUntil. Most
 * list checks go through couponIds, which reads coupon ids from either of two row bean types. draw
 * waits for the adapter a screen installs after a draw, and held counts a coupon's copies in
 * ZHANG's stored coupons, so UI results can be checked against server state.
 */
package com.tormevex.yimaishop.coupon;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.tormevex.host.Host;
import com.tormevex.host.Users;
import com.tormevex.libcomm.arouter.ARouterManager;
import com.tormevex.yimaishop.MainActivity;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.entity.CouponListBean;
import com.tormevex.yimaishop.entity.GoodListBean;
import com.tormevex.yimaishop.entity.MyCouponBean;
import com.tormevex.yimaishop.good.GoodDetail;
import com.tormevex.yimaishop.login.LoginActivity;
import com.tormevex.yimaishop.main.GetCouponListMore;
import com.tormevex.yimaishop.order.GetCouponActivity;
import com.tormevex.yimaishop.order.GetCouponCenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The coupon centre, drawing, my coupons by state, the detail and the goods a coupon covers. */
@RunWith(RobolectricTestRunner.class)
public class CouponTest {

    /**
     * Set fresh in setUp for each test; tests change its store to seed data before opening a
     * screen, and read it back to check what a tap did.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Host.startServer();
    }

    @After
    public void tearDown() {
        // The server is stopped first, then ARouter is switched to debug mode and ARouterManager
        // destroyed, because these tests navigate through ARouter paths.
        server.stop();
        ARouter.openDebug();
        ARouterManager.destroy();
    }

    /**
     * Centre and store lists hold CouponListBean rows, and My Coupons tabs hold MyCouponBean
     * draw-list rows; ids come back in adapter data order. Any other row type fails the cast with
     * a ClassCastException.
     */
    private static List<Integer> couponIds(RecyclerView list) {
        List<Integer> ids = new ArrayList<>();
        for (Object row : Ui.data(list)) {
            // A row that is not a centre row is taken to be a My Coupons row; both types expose
            // getCouponId.
            ids.add(row instanceof CouponListBean.ObjBean.RowsBean ? ((CouponListBean.ObjBean.RowsBean) row).getCouponId()
                    : ((MyCouponBean.ObjBean.RowsBean.CouponsMyDrawListBean) row).getCouponId());
        }
        return ids;
    }

    @Test
    public void aDrawnCouponMovesIntoMyCoupons() {
        // Logs in first, because a guest who taps the draw button is sent to LoginActivity (see
        // the per-user test).
        Users.logIn(server, Users.ZHANG);
        // The centre is reached through its ARouter path; the started intent is then taken with
        // nextStarted and built into the activity.
        ARouter.getInstance().build("/main/HpGetCouponCenter").navigation();
        HpGetCouponCenter centre = Ui.open(HpGetCouponCenter.class, Ui.nextStarted());
        ViewPager pager = centre.findViewById(R.id.coupon_hp_viewpager);
        RecyclerView all = Ui.page(pager, 0, R.id.collage_recyclerView);
        assertEquals("全部", pager.getAdapter().getPageTitle(0));
        assertEquals("数码电器", pager.getAdapter().getPageTitle(1));
        // The 全部 tab lists the ten seeded coupons, ids 1 to 10 in order; row 9 (coupon 10) is the
        // sold-out one.
        assertEquals(Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 9, 10), couponIds(all));
        assertTrue(Ui.texts(Ui.row(all, 9)).contains("已抢光"));
        // a claimable row's view reused for 已抢光 claims nothing; back as a platform coupon, it opens no store
        RecyclerView.ViewHolder reused = all.getChildViewHolder(Ui.row(all, 0));
        // Saved so the holder can be bound back to its own row after borrowing row 9's data.
        int own = reused.getAdapterPosition();
        RecyclerView.Adapter adapter = all.getAdapter();
        adapter.bindViewHolder(reused, all.getChildViewHolder(Ui.row(all, 9)).getAdapterPosition());
        // performClick returns true only when a click listener ran, so false shows that binding
        // sold-out data left no draw listener on the reused view.
        assertFalse(reused.itemView.findViewById(R.id.item_coupon_st).performClick());
        adapter.bindViewHolder(reused, own);
        // Row 0 is coupon 1, which My Coupons later shows as 全平台通用, so its shop area must have no
        // listener after rebinding.
        assertFalse(reused.itemView.findViewById(R.id.item_coupon_shop_ll).performClick());

        draw(all, 0);
        Ui.waitToast("领取成功");
        assertTrue(Ui.texts(Ui.row(all, 0)).contains("已领取"));
        // Checks that the draw reached the server's store and did not only relabel the row.
        assertEquals(999, server.store().coupon(1).getIntValue("remain"));

        centre.findViewById(R.id.base_nav_right_img).performClick();
        MyCouponActivity mine = Ui.open(MyCouponActivity.class, Ui.nextStarted());
        ViewPager tabs = mine.findViewById(R.id.my_coupon_viewpager);
        RecyclerView unused = Ui.page(tabs, 0, R.id.fragment_goods_recyclerView);
        // The count in the tab title is filled in after the load, so the wait is on the title
        // rather than on the list. The tabs test shows ZHANG seeded with one usable and one
        // expired coupon, so one draw makes 可使用(2).
        Host.idleUntil(() -> "可使用(2)".equals(tabs.getAdapter().getPageTitle(0).toString()));
        assertEquals(2, couponIds(unused).size());
        List<String> first = Ui.texts(Ui.row(unused, 0));
        assertTrue(first.toString(), first.contains("满100减10") && first.contains("全平台通用"));
    }

    @Test
    public void theTabsFollowTheOrdersAndTheDates() {
        Users.logIn(server, Users.ZHANG);
        // The seeded coupon is changed in the store before the screen opens, so the first load
        // already sees it as used with an order number and a use time.
        JSONObject seeded = server.store().user(Users.ZHANG).getJSONArray("coupons").getJSONObject(0);
        seeded.put("status", 2);
        seeded.put("orderSn", "YM2025010100001");
        seeded.put("useTime", "2025-01-02 10:00:00");

        // Opened directly with an empty intent, without logging in through navigation from the
        // centre.
        MyCouponActivity mine = Ui.open(MyCouponActivity.class, new Intent());
        ViewPager tabs = mine.findViewById(R.id.my_coupon_viewpager);
        RecyclerView used = Ui.page(tabs, 1, R.id.fragment_goods_recyclerView);
        // Waits on tab 1's title, because the counts arrive only with the server's answer.
        Host.idleUntil(() -> "已使用(1)".equals(tabs.getAdapter().getPageTitle(1).toString()));
        assertEquals("可使用(0)", tabs.getAdapter().getPageTitle(0).toString());
        // The seeded coupon that was not changed counts as expired, so 已过期(1); 可使用 drops to 0
        // because the only usable one was marked used.
        assertEquals("已过期(1)", tabs.getAdapter().getPageTitle(2).toString());
        assertEquals(Arrays.asList(1), couponIds(used));
        RecyclerView overdue = Ui.page(tabs, 2, R.id.fragment_goods_recyclerView);
        assertEquals(Arrays.asList(2), couponIds(overdue));

        // Tapping a used coupon's row starts CouponDetailActivity; the test checks the intent and
        // then builds the screen from it.
        Ui.row(used, 0).performClick();
        Intent detail = Ui.nextStarted();
        assertEquals(CouponDetailActivity.class.getName(), detail.getComponent().getClassName());
        CouponDetailActivity screen = Ui.open(CouponDetailActivity.class, detail);
        Ui.waitText(screen.getWindow().getDecorView(), "CP202501010001");
        List<String> texts = Ui.texts(screen);
        // The detail must show the order number set in the store, together with the use and
        // platform strings from resources.
        assertTrue(texts.toString(), texts.contains("YM2025010100001") && texts.contains(screen.getString(R.string.use))
                && texts.contains(screen.getString(R.string.platform_git)));
    }

    @Test
    public void aStoreCouponShowsTheGoodsItsRulesCover() {
        // No login: a guest can browse the centre and the goods a coupon covers.
        HpGetCouponCenter centre = Ui.open(HpGetCouponCenter.class, new Intent());
        ViewPager pager = centre.findViewById(R.id.coupon_hp_viewpager);
        // Page 1 is the 数码电器 tab, which holds only coupons 3 and 7.
        RecyclerView digital = Ui.page(pager, 1, R.id.collage_recyclerView);
        assertEquals(Arrays.asList(3, 7), couponIds(digital));

        // Row 1 is coupon 7, a store coupon; its tap opens CouponGoodsListActivity instead of
        // drawing.
        Ui.row(digital, 1).performClick();
        Intent goods = Ui.nextStarted();
        assertEquals(CouponGoodsListActivity.class.getName(), goods.getComponent().getClassName());
        CouponGoodsListActivity list = Ui.open(CouponGoodsListActivity.class, goods);
        RecyclerView rows = list.findViewById(R.id.app_coupon_goods_list);
        Host.idleUntil(() -> Ui.data(rows).size() > 0);
        List<Integer> ids = new ArrayList<>();
        for (Object g : Ui.data(rows)) {
            ids.add(((GoodListBean.ObjBean.RowsBean) g).getId());
        }
        // The goods the coupon's rules cover, in the order the server returns them.
        assertEquals(Arrays.asList(1, 2, 3, 5, 21, 22), ids);

        // A goods row opens GoodDetail and passes its id as the goodsId extra, here 1.
        Ui.row(rows, 0).performClick();
        Intent detail = Ui.nextStarted();
        assertEquals(GoodDetail.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, detail.getIntExtra("goodsId", 0));

        // Row 0 of the 全部 tab is platform coupon 1, and its tap goes to MainActivity instead of a
        // goods list.
        Ui.row(Ui.page(pager, 0, R.id.collage_recyclerView), 0).performClick();
        assertEquals(MainActivity.class.getName(), Ui.nextStarted().getComponent().getClassName());
    }

    @Test
    public void aUserHoldsNoMoreThanPerUserAndAGuestIsSentToLogIn() {
        // First pass as a guest: drawing sends the user to LoginActivity and finishes the list
        // screen.
        GetCouponListMore more = Ui.open(GetCouponListMore.class, new Intent());
        RecyclerView list = more.findViewById(R.id.logistics_state_list);
        Host.idleUntil(() -> list.getAdapter() != null);
        Ui.click(Ui.row(list, 1), "立即领取");
        assertEquals(LoginActivity.class.getName(), Ui.nextStarted().getComponent().getClassName());
        assertTrue(more.isFinishing());

        Users.logIn(server, Users.ZHANG);
        // A new instance is built, because the first one is finishing after the login redirect.
        more = Ui.open(GetCouponListMore.class, new Intent());
        RecyclerView again = more.findViewById(R.id.logistics_state_list);
        Host.idleUntil(() -> again.getAdapter() != null);
        draw(again, 1);
        Ui.waitToast("领取成功");
        // After one draw from row 1, ZHANG holds one copy of coupon 2.
        assertEquals(1, held(2));
        draw(again, 1);
        // The second draw succeeds, and afterwards the row reads 已领取, so ZHANG can draw no more
        // copies of coupon 2.
        assertTrue(Ui.texts(Ui.row(again, 1)).contains("已领取"));
        assertEquals(2, held(2));
    }

    /** Taps the draw button of the row and waits for the list that the screen loads again after the answer. */
    private static void draw(RecyclerView list, int position) {
        // The screen reloads its list after the answer by installing a new adapter, so the old
        // adapter's identity marks the moment the answer has arrived. If the screen updated this
        // adapter in place, the wait would never end.
        RecyclerView.Adapter<?> before = list.getAdapter();
        Ui.click(Ui.row(list, position), "立即领取");
        Host.idleUntil(() -> list.getAdapter() != before);
    }

    /** How many copies of the template user ZHANG holds. */
    private int held(int couponId) {
        // Counts the entries whose couponId matches; fastjson's getIntValue gives 0 for a missing
        // key, so such entries never match a positive id.
        int n = 0;
        for (Object c : server.store().user(Users.ZHANG).getJSONArray("coupons")) {
            n += ((JSONObject) c).getIntValue("couponId") == couponId ? 1 : 0;
        }
        return n;
    }

    @Test
    public void aStorePageListsItsOwnCoupons() {
        GetCouponCenter online = Ui.open(GetCouponCenter.class, new Intent().putExtra("storeid", "4").putExtra("storeType", "1"));
        RecyclerView list = online.findViewById(R.id.logistics_state_list);
        Host.idleUntil(() -> list.getAdapter() != null);
        // Store 4 has coupons 9 and 10, and coupon 10 shows 已抢光 here as it does in the centre.
        assertEquals(Arrays.asList(9, 10), couponIds(list));
        assertTrue(Ui.texts(Ui.row(list, 1)).contains("已抢光"));

        GetCouponActivity offline = Ui.open(GetCouponActivity.class, new Intent().putExtra("storeid", "101").putExtra("storeType", 2));
        RecyclerView shop = offline.findViewById(R.id.logistics_state_list);
        Host.idleUntil(() -> shop.getAdapter() != null);
        // Offline store 101 has only coupon 13.
        assertEquals(Arrays.asList(13), couponIds(shop));
    }

    @Test
    public void moreThanTwentyCouponsLoadPageByPageAsTheListScrolls() {
        // Adds 25 copies of store 4's coupon 9 (ids 101 to 125) and of store 101's coupon 13 (ids
        // 201 to 225). Store 4 then has 27 coupons, a first page of 20 and a second of 7, and
        // store 101 has 26.
        for (int i = 1; i <= 25; i++) {
            JSONObject online = server.store().coupon(9).clone();
            online.put("couponId", 100 + i);
            server.store().coupons.add(online);
            JSONObject offline = server.store().coupon(13).clone();
            offline.put("couponId", 200 + i);
            server.store().coupons.add(offline);
        }
        // 125 and 225 are the last clones added, so they appear only after a later page has
        // loaded.
        scrollUntilLoaded(Ui.open(GetCouponListMore.class, new Intent()), 125);
        scrollUntilLoaded(Ui.open(GetCouponCenter.class, new Intent().putExtra("storeid", "4").putExtra("storeType", "1")), 125);
        scrollUntilLoaded(Ui.open(GetCouponActivity.class, new Intent().putExtra("storeid", "101").putExtra("storeType", 2)), 225);
    }

    /** Scrolls the screen's coupon list to its end until the coupon has loaded (a later page). */
    private static void scrollUntilLoaded(Activity screen, int couponId) {
        RecyclerView list = screen.findViewById(R.id.logistics_state_list);
        Host.idleUntil(() -> list.getAdapter() != null);
        // Before any scrolling only the first page of 20 is loaded.
        assertEquals(20, Ui.data(list).size());
        Host.idleUntil(() -> {
            // Each check scrolls to the current last row to trigger the next page load, then looks
            // for the id; with 27 coupons in store 4, id 125 arrives with the second page of 7.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return couponIds(list).contains(couponId);
        });
    }
}
