/*
 * Robolectric tests that put records straight into the logged-in user's collection and browsing
 * lists in the backend store, then drive the collect, collected-store and footprint screens. Each
 * test checks the rows shown, the screen each row opens, and what is left in the store after a
 * delete or clear. setUp starts a fresh server, logs in and keeps the user's store record, so
 * records added before a screen is routed are the ones the screen loads. tearDown stops the server
 * and resets ARouter so the next test routes from a clean state.
 */
package com.tormevex.yimaishop.usercenter.collect;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tormevex.host.Host;
import com.tormevex.host.Users;
import com.tormevex.libcomm.arouter.ARouterManager;
import com.tormevex.libline.main.GoodsDetailActivity;
import com.tormevex.libline.store.StoreDetail;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.good.GoodDetail;
import com.tormevex.yimaishop.usercenter.CentreScreens;
import com.tormevex.yimaishop.usercenter.foot.MyFootprintActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Collected goods, packages and shops, the footprint, opening and removing them. */
@RunWith(RobolectricTestRunner.class)
public class CollectionsTest {

    /**
     * Fresh for each test; its store holds the seed goods, stores and users that the expected
     * texts are read from.
     */
    private BackendServer server;
    private JSONObject user;

    @Before
    public void setUp() throws Exception {
        server = Host.startServer();
        Users.logIn(server, Users.ZHANG);
        // Kept once and read again after the screens act; the size checks after each delete or
        // clear depend on this object showing the server's changes.
        user = server.store().user(Users.ZHANG);
    }

    @After
    public void tearDown() {
        server.stop();
        // Resets the router singleton after the server is gone, so the next test's route calls do
        // not reuse this test's routing state.
        ARouter.openDebug();
        ARouterManager.destroy();
    }

    /** Appends records as the goods and store screens do: {recordId, key: id, addTime}. */
    private void add(String list, String key, int... ids) {
        // Appends to the list already stored under that name, adding one record per id in the
        // order given, each with a fresh recordId from the store and the same fixed addTime. For
        // example, add("collectGoods", "goodsId", 1, 2, 3) adds three records whose goodsId values
        // are 1, 2 and 3.
        JSONArray records = user.getJSONArray(list);
        for (int id : ids) {
            JSONObject record = new JSONObject();
            record.put("recordId", server.store().nextId());
            record.put(key, id);
            record.put("addTime", "2025-10-01 10:00:00");
            records.add(record);
        }
    }

    private static View row(RecyclerView list, int position) {
        return CentreScreens.row(list, position);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void collectedGoodsAndPackagesOpenAndTheCheckedOnesAreRemoved() {
        add("collectGoods", "goodsId", 1, 2, 3);
        add("collectPackages", "packageId", 1011, 1021);
        CollectListActivity screen = CentreScreens.route(CollectListActivity.class, "/user/CollectListActivity");
        RecyclerView list = screen.findViewById(R.id.collect_list_recyclerView);
        // Goods 1, 2 and 3 were added in that order, yet row 0 shows goods 3, so the list is
        // expected newest first.
        CentreScreens.waitRows(list, 3);
        assertEquals(server.store().goods(3).getString("name"), text(row(list, 0), R.id.check_item_good_list_name));

        CentreScreens.tap(row(list, 0));
        // The goods tab passes the id under "goodsId"; the packages tab below uses "goodId" for
        // GoodsDetailActivity.
        assertEquals(3, CentreScreens.nextStarted(GoodDetail.class).getIntExtra("goodsId", 0));

        // Edit mode shows the per-row checkboxes. Checking row 1 (goods 2) and deleting leaves
        // goods 3 and 1, so row 1 now shows goods 1 and the store list drops from 3 to 2.
        CentreScreens.click(screen.getWindow().getDecorView(), "编辑");
        CheckBox second = row(list, 1).findViewById(R.id.check_single_checkBox);
        assertEquals(View.VISIBLE, second.getVisibility());
        CentreScreens.tap(second);
        CentreScreens.tap(screen.findViewById(R.id.collect_list_delete));
        CentreScreens.clickInDialog("确定");
        CentreScreens.waitRows(list, 2);
        assertEquals(server.store().goods(1).getString("name"), text(row(list, 1), R.id.check_item_good_list_name));
        assertEquals(2, user.getJSONArray("collectGoods").size());

        // Switching tabs swaps in a new adapter. The goods adapter also has 2 rows, so the test
        // waits for a different adapter instance before counting rows.
        RecyclerView.Adapter<?> goods = list.getAdapter();
        ((TabLayout) screen.findViewById(R.id.collect_list_tab)).getTabAt(1).select();
        Host.idleUntil(() -> list.getAdapter() != goods);
        CentreScreens.waitRows(list, 2);
        // Packages also list newest first: row 0 is 1021, expected to be the first package of
        // offline store 102, and row 1 is 1011.
        assertEquals(server.store().offlineStore(102).getJSONArray("packages").getJSONObject(0).getString("name"),
                text(row(list, 0), R.id.online_check_item_good_list_name));
        CentreScreens.tap(row(list, 1));
        assertEquals(1011, CentreScreens.nextStarted(GoodsDetailActivity.class).getIntExtra("goodId", 0));
    }

    @Test
    public void deletingWithNothingCheckedOnlyAsks() {
        // One collected good, but no checkbox ticked before delete and confirm.
        add("collectGoods", "goodsId", 4);
        CollectListActivity screen = CentreScreens.route(CollectListActivity.class, "/user/CollectListActivity");
        CentreScreens.waitRows(screen.findViewById(R.id.collect_list_recyclerView), 1);
        CentreScreens.click(screen.getWindow().getDecorView(), "编辑");
        CentreScreens.tap(screen.findViewById(R.id.collect_list_delete));
        CentreScreens.clickInDialog("确定");
        // Only a toast appears; no delete reaches the store, so its one record remains.
        assertEquals("请选择要删除的商品", CentreScreens.lastToast());
        assertEquals(1, user.getJSONArray("collectGoods").size());
    }

    @Test
    public void collectedShopsShowTheirFollowersAndOneIsCancelled() {
        add("collectOfflineStores", "storeId", 101, 103);
        CollectStoreListActivity screen = CentreScreens.route(CollectStoreListActivity.class, "/user/CollectStoreListActivity");
        RecyclerView list = screen.findViewById(R.id.collect_store_list_recyclerView);
        CentreScreens.waitRows(list, 2);
        // The expected text is the store's collectCount plus one. For example, a stored count of
        // 41 would be shown as 42, followed by two spaces and the score. Row 0 is store 103, the
        // newer of the two records.
        int followers = server.store().offlineStore(103).getIntValue("collectCount") + 1;
        assertEquals(followers + "人关注  评分 " + server.store().offlineStore(103).getString("score"),
                text(row(list, 0), R.id.collect_store_item_collection));

        CentreScreens.tap(row(list, 1));
        // The id was stored as the int 101 but travels to StoreDetail as the string extra "101".
        assertEquals("101", CentreScreens.nextStarted(StoreDetail.class).getStringExtra("storeId"));

        // Cancels row 0 (store 103) after confirming, which leaves only the record for 101.
        CentreScreens.tap(row(list, 0).findViewById(R.id.collect_store_item_cancel));
        CentreScreens.clickInDialog("确定");
        CentreScreens.waitRows(list, 1);
        assertEquals(101, user.getJSONArray("collectOfflineStores").getJSONObject(0).getIntValue("storeId"));
    }

    @Test
    public void footprintListsGoodsAndShopsSharesAndClearsOneKind() {
        // Browsing records mix goodsId and storeId entries. Here the order is goods 1, store 101,
        // goods 5.
        add("browsing", "goodsId", 1);
        add("browsing", "storeId", 101);
        add("browsing", "goodsId", 5);
        // Opening store 102 makes the app itself add a fourth browsing record; the footprint
        // screen is routed only after that write is seen.
        CentreScreens.open(StoreDetail.class, new Intent().putExtra("storeId", "102"));
        Host.idleUntil(() -> user.getJSONArray("browsing").size() == 4);
        MyFootprintActivity screen = CentreScreens.route(MyFootprintActivity.class, "/user/MyFootprintActivity");
        RecyclerView list = screen.findViewById(R.id.foot_list_recyclerView);
        // The goods tab shows only the 2 goods records, newest (goods 5) first.
        CentreScreens.waitRows(list, 2);
        assertEquals(server.store().goods(5).getString("name"), text(row(list, 0), R.id.item_good_list_name));

        CentreScreens.tap(row(list, 0).findViewById(R.id.item_good_list_tw));
        // The share popup is created asynchronously, so the test waits until Robolectric records
        // one before reading it.
        Host.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        CentreScreens.tap(share.getContentView().findViewById(R.id.qqhaoyou));
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The chosen share target copies a link to the clipboard. The link must end with the goods
        // page path carrying goods id 5 and the logged-in user's id.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().endsWith("/h5/goods?id=5&userid=" + Users.ZHANG));

        // Clearing on the goods tab removes only the goods records, so 4 records become the 2
        // store records (101 and 102).
        CentreScreens.click(screen.getWindow().getDecorView(), "清空");
        CentreScreens.clickInDialog("确定");
        CentreScreens.waitRows(list, 0);
        assertEquals(2, user.getJSONArray("browsing").size());

        ((TabLayout) screen.findViewById(R.id.foot_list_tab)).getTabAt(1).select();
        // The store tab lists 102, the last visited, before 101.
        CentreScreens.waitRows(list, 2);
        assertEquals(server.store().offlineStore(102).getString("shopname"), text(row(list, 0), R.id.my_foot_print_item_good_list_name));
        CentreScreens.tap(row(list, 1));
        Intent shop = CentreScreens.nextStarted(StoreDetail.class);
        assertEquals("101", shop.getStringExtra("storeId"));
    }

    @Test
    public void clearingAnEmptyFootprintSendsNothing() {
        // Only a store record, so the goods tab is empty.
        add("browsing", "storeId", 101);
        MyFootprintActivity screen = CentreScreens.route(MyFootprintActivity.class, "/user/MyFootprintActivity");
        RecyclerView list = screen.findViewById(R.id.foot_list_recyclerView);
        CentreScreens.waitRows(list, 0);
        CentreScreens.click(screen.getWindow().getDecorView(), "清空");
        CentreScreens.clickInDialog("确定");
        // With nothing to clear, only the toast appears and the stored list keeps its 1 record.
        assertEquals("暂无足迹", CentreScreens.lastToast());
        assertEquals(1, user.getJSONArray("browsing").size());
    }
}
