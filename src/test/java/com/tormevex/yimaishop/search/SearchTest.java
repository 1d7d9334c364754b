/*
 * Drives the search page, goods lists and store lists against a local backend server whose goods
 * and stores each test may extend or whose handlers it may swap for failing ones. The helpers
 * build a page, fire a search, take the intent it starts and build the next page from it, then
 * wait for rows before the checks read adapter data. The history checks read both the adapter and
 * the history file the search page keeps, and that file persists between activities within a test.
 * Paging tests rely on the list asking for 30 rows at a time.
 */
package com.tormevex.yimaishop.search;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tormevex.host.Host;
import com.tormevex.host.Users;
import com.tormevex.libcomm.arouter.ARouterManager;
import com.tormevex.libcomm.view.BaseDialog;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.entity.GoodListBean;
import com.tormevex.yimaishop.entity.StoreListBean;
import com.tormevex.yimaishop.good.GoodDetail;
import com.tormevex.yimaishop.good.GoodList;
import com.tormevex.yimaishop.good.NewGoodListActivity;
import com.tormevex.yimaishop.good.Screens;
import com.tormevex.yimaishop.shopstore.StoreList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.Answer;
import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Search with its kept history, goods lists by keyword, class and store, sorting, paging and sharing. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class SearchTest {

    /**
     * Started anew in setUp and stopped in tearDown, so goods and stores added or handlers swapped
     * by one test never reach another.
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

    /**
     * Builds a fresh search page for each call, so repeated searches add to the stored history
     * rather than to one screen's state.
     */
    private static SearchActivty search(String text) {
        SearchActivty page = Robolectric.buildActivity(SearchActivty.class).setup().get();
        ((TextView) page.findViewById(R.id.search_history_input)).setText(text);
        page.findViewById(R.id.search_history_btn).performClick();
        return page;
    }

    /** The store list that the search's store tab opens for the text. */
    private static StoreList stores(String text) {
        // The store tab (index 1) must be selected before the search button is clicked, or the
        // search would start a goods list instead; the started intent then builds StoreList.
        SearchActivty page = Robolectric.buildActivity(SearchActivty.class).setup().get();
        Host.idleUntil(() -> page.findViewById(R.id.search_tab) != null);
        ((TabLayout) page.findViewById(R.id.search_tab)).getTabAt(1).select();
        ((TextView) page.findViewById(R.id.search_history_input)).setText(text);
        page.findViewById(R.id.search_history_btn).performClick();
        return Robolectric.buildActivity(StoreList.class, Screens.nextStarted()).setup().get();
    }

    /** Adds stores named 测试店铺1 to 测试店铺n. */
    private void addStores(int n) {
        // Each copy is store 1 with a new id and name, so n of 2 adds ids 101 and 102 named 测试店铺1
        // and 测试店铺2, all matching a search for 测试店铺.
        for (int i = 1; i <= n; i++) {
            JSONObject copy = server.store().store(1).clone();
            copy.put("id", 100 + i);
            copy.put("storeName", "测试店铺" + i);
            server.store().stores.add(copy);
        }
    }

    private static RecyclerView storeRows(StoreList list, int rows) {
        RecyclerView stores = list.findViewById(R.id.store_list_recyclerView);
        // Waits for the exact row count and a bound holder at position 0, so callers can click or
        // scroll the first row at once.
        Host.idleUntil(() -> Screens.rows(stores) == rows && stores.findViewHolderForAdapterPosition(0) != null);
        return stores;
    }


    private static RecyclerView rows(android.app.Activity list) {
        RecyclerView rows = list.findViewById(R.id.good_list_recyclerView);
        // Returns as soon as any row has arrived; callers asserting exact counts must do so after
        // this.
        Host.idleUntil(() -> Screens.rows(rows) > 0);
        return rows;
    }

    /** The names of the rows that the list shows, in order. */
    private static List<String> names(RecyclerView rows) {
        List<String> names = new ArrayList<>();
        // Casts each item to a goods row, so this helper suits goods lists only and fails on store
        // lists.
        for (Object row : ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData()) {
            names.add(((GoodListBean.ObjBean.RowsBean) row).getGName());
        }
        return names;
    }

    @Test
    public void aSearchListsTheGoodsSortsThemAndStaysInTheHistory() {
        search("手机");
        // The search page does not list goods itself; it starts GoodList with the text as the
        // searchContent extra.
        Intent started = Screens.nextStarted();
        assertEquals("手机", started.getStringExtra("searchContent"));
        GoodList list = Robolectric.buildActivity(GoodList.class, started).setup().get();
        RecyclerView rows = rows(list);
        assertEquals("[亿米智能手机 X1, 防摔透明手机壳]", names(rows).toString());

        // One click on this sort button reverses the order, putting the case first; a second click
        // restores the phone first.
        list.findViewById(R.id.good_list_03_Re).performClick();
        Host.idleUntil(() -> names(rows).get(0).equals("防摔透明手机壳"));
        list.findViewById(R.id.good_list_03_Re).performClick();
        Host.idleUntil(() -> names(rows).get(0).equals("亿米智能手机 X1"));

        // A new search page reads the saved history, showing a heading row and a history row for
        // "手机".
        SearchActivty again = Robolectric.buildActivity(SearchActivty.class).setup().get();
        RecyclerView history = again.findViewById(R.id.search_history_list);
        assertTrue(Screens.texts(history).contains("搜索历史"));
        Host.idleUntil(() -> Screens.rows(history) == 1);
        // Position 1 is the first history entry because the heading takes position 0; clicking it
        // repeats the search.
        Screens.clickRow(history, 1);
        assertEquals("手机", Screens.nextStarted().getStringExtra("searchContent"));
    }

    @Test
    public void theHistoryKeepsSixNewestFirstWithoutRepeatsAndCanBeCleared() {
        // Eight searches with a2 twice: a repeat keeps its first place, so newest first the order
        // is a7, a6, a5, a4, a3, a2, a1 and only six are kept, dropping a1.
        for (String text : new String[]{"a1", "a2", "a3", "a4", "a5", "a2", "a6", "a7"}) {
            search(text);
        }
        SearchActivty page = Robolectric.buildActivity(SearchActivty.class).setup().get();
        RecyclerView history = page.findViewById(R.id.search_history_list);
        Host.idleUntil(() -> Screens.rows(history) == 6);
        assertEquals("[a7, a6, a5, a4, a3, a2]", ((BaseQuickAdapter<?, ?>) history.getAdapter()).getData().toString());

        // Adapter position 3 is data index 2, a5, since the heading row sits at position 0; the
        // file then lacks a5.
        history.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.item_search_history_delete).performClick();
        assertEquals("[a7, a6, a4, a3, a2]", readHistory());

        // Clearing needs both the text click and the dialog's confirm; afterwards the clear
        // control hides and the file is empty.
        Screens.click(page.getWindow().getDecorView(), "清空搜索记录");
        Screens.click(Screens.dialog(BaseDialog.class), "确定");
        assertEquals(View.GONE, page.findViewById(R.id.item_search_clean).getVisibility());
        assertEquals("[]", readHistory());
    }

    private static String readHistory() {
        // Reads the same "history" file the search page writes, so the check does not depend on
        // any screen being alive.
        return com.tormevex.yimaishop.utils.HistoryFile.readHistory(RuntimeEnvironment.getApplication(), "history").toString();
    }

    @Test
    public void pagesOfThirtyLoadAsTheListScrolls() {
        // Forty clones of goods 9 with ids 1001 to 1040: the first page holds 30, and scrolling to
        // position 30 asks for the remaining 10, making 40 with 测试橙子40 at index 39.
        JSONObject model = server.store().goods(9);
        for (int i = 1; i <= 40; i++) {
            JSONObject copy = model.clone();
            copy.put("id", 1000 + i);
            copy.put("name", "测试橙子" + i);
            server.store().goods.add(copy);
        }
        GoodList list = Robolectric.buildActivity(GoodList.class, new Intent().putExtra("searchContent", "测试橙子")).setup().get();
        RecyclerView rows = rows(list);
        assertEquals(30, Screens.rows(rows));
        rows.scrollToPosition(30);
        Host.idleUntil(() -> Screens.rows(rows) == 40);
        assertEquals("测试橙子40", names(rows).get(39));
    }

    @Test
    public void aClassListsItsGoodsAndARowSharesTheServersLink() {
        // The share link carries the logged-in user's id, so the login must happen before the list
        // is opened.
        Users.logIn(server, Users.ZHANG);
        GoodList list = Robolectric.buildActivity(GoodList.class, new Intent().putExtra("gcId", "2")).setup().get();
        RecyclerView rows = rows(list);
        assertEquals("[烟台红富士苹果, 赣南脐橙 10斤, 智利车厘子 JJ级 2斤, 每日坚果 30袋, 黄油曲奇饼干礼盒, 西湖龙井 250g, 挂耳咖啡 20片, 有机燕麦片 1kg]",
                names(rows).toString());

        // Position 1 is the second row, 赣南脐橙 10斤, goods id 9, which is the id the copied link must
        // carry.
        Screens.click(rows.findViewHolderForAdapterPosition(1).itemView, "分享");
        Host.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.qqhaoyou).performClick();
        ClipboardManager clip = (ClipboardManager) list.getSystemService(Context.CLIPBOARD_SERVICE);
        // The share is checked through the clipboard: the link is the server's base URL plus the
        // h5 goods path with the goods id and user id.
        assertEquals(server.getBaseUrl() + "/h5/goods?id=9&userid=10001", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void nothingFoundShowsTheEmptyPage() {
        GoodList list = Robolectric.buildActivity(GoodList.class, new Intent().putExtra("searchContent", "没有这种商品")).setup().get();
        RecyclerView rows = list.findViewById(R.id.good_list_recyclerView);
        // An empty result still gives the adapter one item, the empty page, while Screens.rows
        // counts zero goods rows.
        Host.idleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        assertEquals(0, Screens.rows(rows));
    }

    @Test
    public void aStoresSearchListsItsCategoryAndTheBeanListItsBeanGoods() {
        // A store's goods are asked for by the stroeId and innerClsId extras; opening a row starts
        // GoodDetail and finishes the store page.
        NewGoodListActivity store = Robolectric.buildActivity(NewGoodListActivity.class,
                new Intent().putExtra("stroeId", "2").putExtra("innerClsId", "2100")).setup().get();
        RecyclerView rows = rows(store);
        assertEquals("[亿米智能手机 X1, 防摔透明手机壳, 65W氮化镓快充充电器, 蓝牙降噪耳机 Pro]", names(rows).toString());
        Screens.clickRow(rows, 3);
        assertEquals(GoodDetail.class.getName(), Screens.nextStarted().getComponent().getClassName());
        assertTrue(store.isFinishing());

        // The isMaiDou flag lists only bean goods and hides the select bar.
        GoodList beans = Robolectric.buildActivity(GoodList.class, new Intent().putExtra("isMaiDou", 1)).setup().get();
        assertEquals("[黄油曲奇饼干礼盒]", names(rows(beans)).toString());
        assertEquals(View.GONE, beans.findViewById(R.id.good_list_select).getVisibility());
    }

    @Test
    public void aStoresGoodsRankByPopularityWhenItIsPicked() {
        NewGoodListActivity store = Robolectric.buildActivity(NewGoodListActivity.class,
                new Intent().putExtra("stroeId", "2").putExtra("innerClsId", "2100")).setup().get();
        RecyclerView rows = rows(store);
        // This button opens a popup of orders; choosing item 1 reorders the four goods to the
        // order awaited below.
        store.findViewById(R.id.good_list_01_Re).performClick();
        com.tormevex.yimaishop.usercenter.Screens.pickInPopup(store, R.id.good_list_pop_list, 1);
        Host.idleUntil(() -> names(rows).toString().equals("[亿米智能手机 X1, 蓝牙降噪耳机 Pro, 65W氮化镓快充充电器, 防摔透明手机壳]"));
    }

    @Test
    public void aRowTappedWhileAnotherSortLoadsOpensTheRowShown() {
        NewGoodListActivity store = Robolectric.buildActivity(NewGoodListActivity.class,
                new Intent().putExtra("stroeId", "2").putExtra("innerClsId", "2100")).setup().get();
        RecyclerView rows = rows(store);
        // Records the id shown at row 3 before sorting, because the new sort may place a different
        // goods there once it loads.
        int shown = ((GoodListBean.ObjBean.RowsBean) ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().get(3)).getId();
        store.findViewById(R.id.good_list_02_Re).performClick();
        // Tapped before the new sort's rows arrive, the row must open the goods it shows now, not
        // the one the loading sort will put there.
        rows.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertEquals(shown, Screens.nextStarted().getIntExtra("goodsId", 0));
    }

    @Test
    public void aStoreTappedWhileAPullRefreshLoadsOpensTheStoreShown() {
        // The "数码" search returns one store, id 2; tapping it during a pull refresh must open that
        // shown store.
        StoreList list = stores("数码");
        RecyclerView rows = storeRows(list, 1);
        Host.pullToRefresh(list.findViewById(R.id.store_list_swipeRefreshLayout));
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(2, Screens.nextStarted().getIntExtra("storeId", 0));
    }

    @Test
    public void aStoresRefreshThatFailsCanBePulledAgain() {
        StoreList list = stores("");
        RecyclerView rows = storeRows(list, 4);
        // The saved handler is put back later, so only the refresh in between fails with the busy
        // message.
        BackendServer.Handler search = server.handler("/online/store/search");
        server.on("/online/store/search", req -> Answer.fail("系统繁忙"));
        View pull = list.findViewById(R.id.store_list_swipeRefreshLayout);
        Host.pullToRefresh(pull);
        Host.idleUntil(() -> ShadowToast.showedToast("系统繁忙"));

        server.on("/online/store/search", search);
        addStores(1);
        // After a failed refresh, a second pull must still reload; the added store makes the count
        // 4 plus 1, which is 5.
        Host.pullToRefresh(pull);
        Host.idleUntil(() -> Screens.rows(rows) == 5);
    }

    @Test
    public void aPageOfStoresThatFailsOffersARetryThatAsksForItAgain() {
        // Forty matching stores load as 30 rows; scrolling to position 30 asks for page two, which
        // the swapped handler fails.
        addStores(40);
        StoreList list = stores("测试店铺");
        RecyclerView rows = storeRows(list, 30);
        BackendServer.Handler search = server.handler("/online/store/search");
        server.on("/online/store/search", req -> Answer.fail("系统繁忙"));
        rows.scrollToPosition(30);
        Host.idleUntil(() -> ShadowToast.showedToast("系统繁忙"));
        // the footer row sits below the rows again once the page was asked for
        rows.scrollToPosition(30);
        Host.idleUntil(() -> rows.findViewHolderForAdapterPosition(30) != null);
        // Position 30 is the footer row after the 30 stores; its text is the retry prompt.
        TextView retry = (TextView) rows.findViewHolderForAdapterPosition(30).itemView;
        assertEquals("加载失败，点击重试", retry.getText().toString());

        server.on("/online/store/search", search);
        // With the handler restored, clicking the footer asks for page two again, bringing the
        // list to 40 with 测试店铺40 at index 39.
        retry.performClick();
        Host.idleUntil(() -> Screens.rows(rows) == 40);
        assertEquals("测试店铺40", ((StoreListBean.ObjBean.RowsBean) ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().get(39)).getStoreName());
    }

    @Test
    public void theGoTopButtonShowsOnceTheStoresAreScrolledFar() {
        addStores(20);
        StoreList list = stores("测试店铺");
        RecyclerView rows = storeRows(list, 20);
        View goTop = list.findViewById(R.id.storeList_gotop);
        // Scrolling 3000 pixels down the 20 stores shows the go-top button; scrolling the same
        // distance back hides it.
        rows.scrollBy(0, 3000);
        assertEquals(View.VISIBLE, goTop.getVisibility());
        rows.scrollBy(0, -3000);
        assertEquals(View.GONE, goTop.getVisibility());
    }
}
