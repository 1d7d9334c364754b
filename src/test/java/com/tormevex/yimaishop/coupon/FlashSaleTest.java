/*
 * Robolectric tests of the flash-sale screen, OnTimeBuyActivity, against a backend server started
 * fresh for each test. slots rewrites the begin and end times of the seeded slots in the store's
 * home data, so each test picks which slot is over, running or not begun before the screen opens.
 * Tests then read the slot strip, the goods list of the chosen slot, the sold-out mark, the button
 * text and the countdown header. goodsIds turns the list data into goods ids.
 */
package com.tormevex.yimaishop.coupon;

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
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.entity.OnTimeBuyGoodsListBean;
import com.tormevex.yimaishop.good.GoodDetail;
import com.tormevex.yimaishop.order.Orders;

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
import static org.junit.Assert.assertTrue;

/** The flash-sale slots of today by the clock and the goods of each slot. */
@RunWith(RobolectricTestRunner.class)
public class FlashSaleTest {

    /**
     * Created in setUp and stopped in tearDown; tests change its store directly to set slot times,
     * sold counts and slot goods.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Host.startServer();
    }

    @After
    public void tearDown() {
        // Stops the server, then switches ARouter to debug mode and destroys ARouterManager, the
        // same teardown as the other screen tests.
        server.stop();
        ARouter.openDebug();
        ARouterManager.destroy();
    }

    /** Sets the slots' times of day: over, on the whole day, and not begun. */
    private void slots(String... beginEnd) {
        // Slot i gets beginEnd[2i] as its begin and beginEnd[2i+1] as its end. Eight strings cover
        // at most four slots; with fewer strings than 2 × slots, indexing past the array throws.
        JSONArray slots = server.store().home.getJSONObject("flash").getJSONArray("slots");
        for (int i = 0; i < slots.size(); i++) {
            slots.getJSONObject(i).put("beginTime", beginEnd[2 * i]);
            slots.getJSONObject(i).put("endTime", beginEnd[2 * i + 1]);
        }
    }

    /**
     * Every row in the goods list must be a FlashGoodsBean, or the cast fails.
     */
    private static List<Integer> goodsIds(RecyclerView list) {
        List<Integer> ids = new ArrayList<>();
        for (Object g : Ui.data(list)) {
            ids.add(((OnTimeBuyGoodsListBean.ObjBean.FlashGoodsBean) g).getGoodsId());
        }
        return ids;
    }

    @Test
    public void theRunningSlotOpensWithItsGoodsAndAnotherSlotShowsItsOwn() {
        slots("00:00", "00:00", "00:00", "24:00", "24:00", "24:00", "24:00", "24:00");
        JSONObject order = Orders.unpaid(server, Users.ZHANG, 3, 2);
        OnTimeBuyActivity flash = Ui.open(OnTimeBuyActivity.class, new Intent());
        RecyclerView goods = flash.findViewById(R.id.on_time_buy_list);
        // Waits for both the adapter and its data, since the goods arrive after the slots.
        Host.idleUntil(() -> goods.getAdapter() != null && !Ui.data(goods).isEmpty());

        RecyclerView strip = flash.findViewById(R.id.item_recyclerView);
        assertEquals(Arrays.asList("00:00场", "已结束"), Ui.texts(Ui.row(strip, 0)));
        assertEquals(Arrays.asList("10:00场", "正在抢购"), Ui.texts(Ui.row(strip, 1)));
        assertEquals(Arrays.asList("16:00场", "未开始"), Ui.texts(Ui.row(strip, 2)));
        // With a slot running, the screen opens on that slot, whose goods are 3 and 7.
        assertEquals(Arrays.asList(3, 7), goodsIds(goods));
        List<String> first = Ui.texts(Ui.row(goods, 0));
        assertTrue(first.toString(), first.contains("65W氮化镓快充充电器") && first.contains("已抢38%") && first.contains("马上抢"));
        // The logo_01 mark is the sold-out badge (see the next test), so an in-stock row keeps it
        // GONE.
        assertEquals(View.GONE, Ui.row(goods, 0).findViewById(R.id.on_time_buy_goods_logo_01).getVisibility());
        assertTrue(Ui.texts(Ui.row(goods, 1)).contains("已抢20%"));
        View header = Ui.header(goods);
        TextView countdown = header.findViewById(R.id.on_time_buy_date);
        // The countdown is filled in after the load, so the test waits until it reads as hh:mm:ss.
        Host.idleUntil(() -> countdown.getText().toString().matches("\\d\\d:\\d\\d:\\d\\d"));
        assertEquals(View.VISIBLE, header.getVisibility());

        // Choosing another slot installs a new adapter, so its identity tells when the new goods
        // have arrived.
        RecyclerView.Adapter<?> before = goods.getAdapter();
        Ui.row(strip, 2).performClick();
        Host.idleUntil(() -> goods.getAdapter() != before);
        assertEquals(Arrays.asList(3, 16), goodsIds(goods));
        // Goods in a slot that has not begun show 去看看 instead of 马上抢, and the countdown header is
        // hidden.
        assertTrue(Ui.texts(Ui.row(goods, 1)).contains("去看看"));
        assertEquals(View.GONE, Ui.header(goods).getVisibility());

        Ui.row(goods, 1).performClick();
        Intent detail = Ui.nextStarted();
        assertEquals(GoodDetail.class.getName(), detail.getComponent().getClassName());
        // The detail intent carries 3 as the timesId extra as well as the goodsId.
        assertEquals(16, detail.getIntExtra("goodsId", 0));
        assertEquals(3, detail.getIntExtra("timesId", 0));

        // a cancelled order's pieces leave the sold count
        JSONObject cancel = new JSONObject();
        cancel.put("orderId", order.getString("id"));
        Orders.post(server, Users.ZHANG, "/online/order/cancel", cancel);
        assertEquals(36, server.store().goods(3).getJSONObject("flash").getIntValue("sold"));
    }

    @Test
    public void withNoSlotOnTheFirstOpensWithoutCountdownAndSoldOutGoodsAreMarked() {
        // Slots 0 and 1 are both over and the rest have not begun, so there is no running slot.
        slots("00:00", "00:00", "00:00", "00:00", "24:00", "24:00", "24:00", "24:00");
        JSONObject charger = server.store().goods(3).getJSONObject("flash");
        // Setting sold equal to count makes goods 3 sold out, shown as 已抢100%.
        charger.put("sold", charger.getIntValue("count"));
        OnTimeBuyActivity flash = Ui.open(OnTimeBuyActivity.class, new Intent());
        RecyclerView goods = flash.findViewById(R.id.on_time_buy_list);
        Host.idleUntil(() -> goods.getAdapter() != null && !Ui.data(goods).isEmpty());

        // With no running slot, the screen opens on the not-begun slot whose goods, 3 and 16,
        // match slot 2 in the first test.
        assertEquals(Arrays.asList(3, 16), goodsIds(goods));
        View soldOut = Ui.row(goods, 0);
        assertTrue(Ui.texts(soldOut).contains("已抢100%"));
        assertEquals(View.VISIBLE, soldOut.findViewById(R.id.on_time_buy_goods_logo_01).getVisibility());
        assertEquals(View.GONE, Ui.row(goods, 1).findViewById(R.id.on_time_buy_goods_logo_01).getVisibility());
        // The countdown header stays hidden when no slot is running.
        assertEquals(View.GONE, Ui.header(goods).getVisibility());
    }

    @Test
    public void inTheRunningSlotARowScrolledOntoAnInStockItemShowsNoSoldOutMark() {
        // Same times as the first test, so slot 1 is the running slot.
        slots("00:00", "00:00", "00:00", "24:00", "24:00", "24:00", "24:00", "24:00");
        JSONObject charger = server.store().goods(3).getJSONObject("flash");
        charger.put("sold", charger.getIntValue("count"));
        // the running slot: the sold-out charger first, then more in-stock rows than the screen holds
        server.store().home.getJSONObject("flash").getJSONArray("slots").getJSONObject(1)
                .put("goodsIds", Arrays.asList(3, 7, 16, 7, 16, 7, 16, 7, 16, 7, 16));
        // Eleven rows are more than the screen holds, so scrolling reuses row views that have
        // already been bound.
        OnTimeBuyActivity flash = Ui.open(OnTimeBuyActivity.class, new Intent());
        RecyclerView goods = flash.findViewById(R.id.on_time_buy_list);
        Host.idleUntil(() -> goods.getAdapter() != null && !Ui.data(goods).isEmpty());
        assertEquals(View.VISIBLE, Ui.row(goods, 0).findViewById(R.id.on_time_buy_goods_logo_01).getVisibility());

        // Ui.row scrolls each row into view, so a recycled view that once showed the sold-out
        // charger must get its mark reset to GONE and its button back to 马上抢.
        for (int i = 1; i < 11; i++) {
            View row = Ui.row(goods, i);
            assertEquals("row " + i, View.GONE, row.findViewById(R.id.on_time_buy_goods_logo_01).getVisibility());
            assertTrue("row " + i + " " + Ui.texts(row), Ui.texts(row).contains("马上抢"));
        }
    }
}
