/*
 * Drives the offline home screen under Robolectric against a local backend server. It covers the
 * class icons, notices, the shop list, searching with history, the filter popups of the goods and
 * shop lists, subjects, hot goods, scanning a pay code and the prompt shown when location is off.
 * Each test gets its own server in setUp, and tearDown stops it and resets the router. Screens are
 * reached by routing or by intents and opened with the LineHost helpers, and the next started
 * intent is read to check where a tap leads. The names, awaitNames and filter helpers read list
 * rows and popup entries, retrying under Host.idleUntil until the screen settles.
 */
package com.tormevex.libline.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tormevex.host.Host;
import com.tormevex.libcomm.arouter.ARouterManager;
import com.tormevex.libcomm.base.BaseApplication;
import com.tormevex.libcomm.global.JumpConfigUtil;
import com.tormevex.libline.LineHost;
import com.tormevex.libline.R;
import com.tormevex.libline.city.PickCityActivity;
import com.tormevex.libline.linepay.PayMoneyActivity;
import com.tormevex.libline.search.LineHomeSearch;
import com.tormevex.libline.store.StoreDetail;
import com.tormevex.yimaishop.main.LineActivity;
import com.yzq.zxinglibrary.android.CaptureActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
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
import static org.robolectric.Shadows.shadowOf;

/** The offline home from the home page's icon, its search and the lists it opens. */
@RunWith(RobolectricTestRunner.class)
public class LineHomeTest {

    /**
     * A new server is started for each test, and tests may read or change its store directly, as
     * subjectsOpenTheirGoods does when it adds subjects.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = LineHost.start();
    }

    @After
    public void tearDown() {
        // JUnit runs this after every test, passed or failed, so the server is stopped and the
        // router calls below are made each time.
        server.stop();
        ARouter.openDebug();
        ARouterManager.destroy();
    }

    private LineActivity home() {
        // Routing by URL yields the started intent that next returns, and that intent is then
        // opened as the home, with a package name that the loaded home lists.
        JumpConfigUtil.ArouterJump("RouteNative://?controller=/main/LineActivity");
        return open(LineActivity.class, next(LineActivity.class), "单人早餐套餐");
    }

    /** The first column of each row of the list: names of shops or goods. */
    private static List<String> names(Activity screen, int listId, int nameIndex) {
        List<String> names = new ArrayList<>();
        for (List<String> row : rows(screen.findViewById(listId))) {
            // A row counts only if it has at least nameIndex + 2 columns; with nameIndex 5 a row
            // needs 7 columns, so a row of 6 is skipped even though index 5 exists.
            if (row.size() > nameIndex + 1) {
                names.add(row.get(nameIndex));
            }
        }
        return names;
    }

    /** Waits until the list shows these names, in this order. */
    private static void awaitNames(Activity screen, int listId, String... expected) {
        try {
            // Host.idleUntil retries until the first column equals the expected names; if it gives
            // up, the assertEquals below runs so the failure shows both lists instead of a bare
            // timeout.
            Host.idleUntil(() -> names(screen, listId, 0).equals(Arrays.asList(expected)));
        } catch (AssertionError e) {
            assertEquals(Arrays.asList(expected), names(screen, listId, 0));
        }
    }

    /** Opens a filter of the goods or shops list and picks the entry. */
    private static void filter(Activity screen, int titleId, String entry) {
        List<String> entries = new ArrayList<>();
        try {
            // The title is clicked again on every try and the entries are cleared first, so only
            // the latest popup's entries are kept and a popup that was not yet filled is tried
            // again.
            Host.idleUntil(() -> {
                screen.findViewById(titleId).performClick();
                entries.clear();
                ListView list = popupList();
                for (int i = 0; i < list.getAdapter().getCount(); i++) {
                    entries.add((String) list.getAdapter().getItem(i));
                }
                return entries.contains(entry);
            });
        } catch (AssertionError e) {
            // The error lists the entries that were seen, which shows what the popup offered when
            // the wanted entry never appeared.
            throw new AssertionError(entries + " has no " + entry);
        }
        ListView list = popupList();
        // idleUntil returned only once the entries contained the entry, so this index is found;
        // getView builds that row so performItemClick gets a real view.
        int i = entries.indexOf(entry);
        list.performItemClick(list.getAdapter().getView(i, null, list), i, 0);
    }

    private static ListView popupList() {
        // The latest popup window of the application is the one the filter title just opened, and
        // the goods and shop lists both use this list id in it.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.line_good_list_pop_list);
    }

    @Test
    public void homeShowsClassesNoticesSubjectGoodsAndRecommendedShopsByDistance() {
        LineActivity home = home();
        assertTrue(texts(home).containsAll(Arrays.asList("美食", "休闲娱乐", "丽人", "运动健身", "亲子", "酒店", "门店上新",
                "吃货专区", "双人下午茶套餐", "招牌烧腊双拼饭", "单人早餐套餐")));
        click(home, "丽人");
        // The 丽人 icon opens the goods search with class 503.
        assertEquals(503, next(SearchGoodsActivity.class).getIntExtra("classId", 0));
        click(home, "门店上新");
        Intent notice = next(WebShow.class);
        assertEquals("门店上新", notice.getStringExtra("title"));
        // The notice page gets its title and an HTML body that names a package.
        assertTrue(notice.getStringExtra("webContent").contains("双人下午茶套餐"));

        RecyclerView shops = home.findViewById(R.id.line_recyclerView);
        List<List<String>> rows = rows(shops);
        // In each shop row, columns 5 to 8 hold the name, distance, address and evaluation count.
        assertEquals(Arrays.asList("好味道茶餐厅", "151m", "广东省深圳市福田区福华一路98号", "326评价"), rows.get(1).subList(5, 9));
        assertEquals("悦享KTV", rows.get(2).get(5));
        assertEquals("亲子乐园", rows.get(3).get(5));
        assertEquals(5, rows.size());
        // Row 2 is 悦享KTV (see above), and tapping it opens store 102.
        clickRow(shops, 2);
        assertEquals("102", next(StoreDetail.class).getStringExtra("storeId"));

    }

    @Test
    public void searchShopsThenGoodsKeepsTheHistory() {
        LineActivity home = home();
        click(home, "搜索商家、商品");
        // The search screen opens on the shop tab, so the first search goes to the shop results.
        LineHomeSearch search = open(LineHomeSearch.class, next(LineHomeSearch.class), "商家");
        ((EditText) search.findViewById(R.id.line_search_history_input)).setText("茶");
        click(search, "搜索");
        Intent shops = next(SearchShopActivity.class);
        assertEquals("茶", shops.getStringExtra("searchContent"));
        SearchShopActivity found = open(SearchShopActivity.class, shops, "好味道茶餐厅");
        assertEquals(Arrays.asList("好味道茶餐厅"), names(found, R.id.line_good_list_recyclerView, 5));

        // A new search screen shows 茶, the term kept from the first search.
        search = open(LineHomeSearch.class, new Intent(), "茶");
        ((TabLayout) search.findViewById(R.id.search_tab)).getTabAt(1).select();
        ((EditText) search.findViewById(R.id.line_search_history_input)).setText("套餐");
        click(search, "搜索");
        SearchGoodsActivity goods = open(SearchGoodsActivity.class, next(SearchGoodsActivity.class), "双人下午茶套餐");
        awaitNames(goods, R.id.line_good_list_recyclerView, "双人下午茶套餐", "单人早餐套餐", "洗剪吹套餐", "烫染护理套餐");
        // History is read under the key history_line, newest first: 套餐 was searched after 茶.
        assertEquals(Arrays.asList("套餐", "茶"), com.tormevex.libline.utils.HistoryFile.readHistory(search, "history_line"));
    }

    @Test
    public void shopsPutThoseMostPraisedFirst() {
        SearchShopActivity shops = open(SearchShopActivity.class, new Intent(), "好味道茶餐厅");
        // The third filter of the shop list sorts it by praise.
        filter(shops, R.id.line_good_list_03_Re, "好评优先");
        Host.idleUntil(() -> names(shops, R.id.line_good_list_recyclerView, 5).equals(Arrays.asList("好味道茶餐厅", "悦享KTV", "亲子乐园", "丽人美发沙龙", "健身工坊")));
    }

    @Test
    public void goodsOfAClassAreFilteredByAreaAndSortedBySalesAndDistance() {
        SearchGoodsActivity goods = open(SearchGoodsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchGoodsActivity.class).putExtra("classId", 501), "美食");
        await(goods, "双人下午茶套餐");
        awaitNames(goods, R.id.line_good_list_recyclerView, "双人下午茶套餐", "招牌烧腊双拼饭", "单人早餐套餐");

        // Sorting by sales puts 招牌烧腊双拼饭 first, with sales of 860.
        click(goods, "销量");
        await(goods, "销量：860");
        awaitNames(goods, R.id.line_good_list_recyclerView, "招牌烧腊双拼饭", "双人下午茶套餐", "单人早餐套餐");

        filter(goods, R.id.line_good_list_01_Re, "全部分类");
        // The food class alone lists three goods, so more than four items shows that 全部分类 has
        // taken effect before the area filter is picked.
        Host.idleUntil(() -> ((RecyclerView) goods.findViewById(R.id.line_good_list_recyclerView)).getAdapter().getItemCount() > 4);
        filter(goods, R.id.line_good_list_02_Re, "罗湖区");
        await(goods, "亲子乐园");
        // 罗湖区 keeps only the two goods of 亲子乐园.
        awaitNames(goods, R.id.line_good_list_recyclerView, "亲子畅玩一大一小", "手工课体验");
        filter(goods, R.id.line_good_list_02_Re, "全城");
        // 全城 lifts the area filter again, giving all eleven goods in sales order.
        awaitNames(goods, R.id.line_good_list_recyclerView, "招牌烧腊双拼饭", "双人下午茶套餐", "洗剪吹套餐", "亲子畅玩一大一小", "单人早餐套餐",
                "小包欢唱3小时", "健身单次体验", "中包欢唱3小时+啤酒", "烫染护理套餐", "手工课体验", "私教体验课");
        filter(goods, R.id.line_good_list_03_Re, "离我最近");
        awaitNames(goods, R.id.line_good_list_recyclerView, "双人下午茶套餐", "招牌烧腊双拼饭", "单人早餐套餐", "小包欢唱3小时",
                "中包欢唱3小时+啤酒", "洗剪吹套餐", "烫染护理套餐", "亲子畅玩一大一小", "手工课体验", "健身单次体验", "私教体验课");
    }

    @Test
    public void aCityPickedFromTheHomeIsWhereShopsAreSearched() {
        LineActivity home = home();
        tap(home.findViewById(R.id.line_location));
        // The home passes its current city, 深圳市, to the city picker.
        Intent pick = next(PickCityActivity.class);
        assertEquals("深圳市", pick.getStringExtra("cityName"));
        PickCityActivity cities = open(PickCityActivity.class, pick, "杭州市");
        assertTrue(texts(cities).containsAll(Arrays.asList("当前城市：深圳市", "深圳市", "广州市", "北京市")));
        click(cities, "北京市");
        assertTrue(cities.isFinishing());
        // The picked city is kept in shared preferences under cityName, where later searches read
        // it.
        assertEquals("北京市", BaseApplication.getSpUtil().getString("cityName", ""));

        // With 北京市 picked, the shop search shows no data at first.
        SearchShopActivity shops = open(SearchShopActivity.class, new Intent(), "暂无数据");
        await(shops, "全城");
        filter(shops, R.id.line_good_list_02_Re, "海淀区");
        filter(shops, R.id.line_good_list_01_Re, "美食");
        await(shops, "暂无数据");
        // None of the Shenzhen shops shows, even with an area and a class chosen.
        assertFalse(texts(shops).contains("好味道茶餐厅"));
    }

    @Test
    public void subjectsOpenTheirGoods() {
        LineActivity home = home();
        click(home, "全部专题");
        // Four copies of the fourth subject are added to the server store after 全部专题 is tapped but
        // before the list screen opens, with ids 701 to 704 and recommend set to 0.
        JSONArray subjects = server.store().offline.getJSONArray("subjects");
        for (int i = 1; i <= 4; i++) {
            JSONObject more = subjects.getJSONObject(3).clone();
            more.put("id", 700 + i);
            more.put("recommend", 0);
            subjects.add(more);
        }
        ThemeRecommendActivity themes = open(ThemeRecommendActivity.class, next(ThemeRecommendActivity.class), "主题推荐");
        RecyclerView list = themes.findViewById(R.id.theme_recom_list_recyclerView);
        Host.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 4);
        // the subjects beyond the first page of six load as the list scrolls
        Host.idleUntil(() -> {
            // Scrolling to the last row on each try makes the list ask for its next page until
            // eight subjects have arrived.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 8;
        });
        clickRow(list, 1);
        Intent popular = next(WarmHeartActivity.class);
        // Row 1 of the subject list opens the goods of class 602.
        assertEquals(602, popular.getIntExtra("classID", 0));
        WarmHeartActivity goods = open(WarmHeartActivity.class, popular, "人气套餐");
        await(goods, "双人下午茶套餐");
        awaitNames(goods, R.id.warm_heart_list_recyclerView, "双人下午茶套餐", "小包欢唱3小时", "洗剪吹套餐", "亲子畅玩一大一小");
    }

    @Test
    public void hotGoodsOfABannerAndOfAShopsLimitedCountSubject() {
        JumpConfigUtil.ArouterJump("RouteNative://?controller=/libline/HotGoodsActivity");
        // Opened by route with no extras, the hot goods list shows all eleven packages.
        HotGoodsActivity all = open(HotGoodsActivity.class, next(HotGoodsActivity.class), "双人下午茶套餐");
        assertEquals(11, names(all, R.id.line_good_list_recyclerView, 0).size());

        // With storeId 101 and activeType 1, the list is limited to one package of that shop.
        ARouter.getInstance().build("/libline/HotGoodsActivity").withString("storeId", "101").withString("activeType", "1").navigation();
        HotGoodsActivity limited = open(HotGoodsActivity.class, next(HotGoodsActivity.class), "单人早餐套餐");
        awaitNames(limited, R.id.line_good_list_recyclerView, "单人早餐套餐");
    }

    @Test
    public void aShopsPayCodeScannedOnTheHomeOpensItsBillAndOtherTextIsDropped() {
        LineActivity home = home();
        tap(home.findViewById(R.id.line_scan));
        Intent scan = next(CaptureActivity.class);
        // Robolectric does not run the scanner, so its result is handed to the home by hand, as a
        // URL of type pay-shangjia with id 103.
        shadowOf(home).receiveResult(scan, Activity.RESULT_OK,
                new Intent().putExtra("codedContent", "http://127.0.0.1/pay?type=pay-shangjia&id=103"));
        Intent bill = next(PayMoneyActivity.class);
        assertEquals("103", bill.getStringExtra("storeId"));
        // The scanned store id is also kept in shared preferences under linePay.
        assertEquals("103", BaseApplication.getSpUtil().getString("linePay", ""));

        tap(home.findViewById(R.id.line_scan));
        // Text that is not a pay URL is scanned next.
        shadowOf(home).receiveResult(next(CaptureActivity.class), Activity.RESULT_OK, new Intent().putExtra("codedContent", "店铺123"));
        // The condition is already true, so this call only lets queued work run before the check
        // below.
        Host.idleUntil(() -> true);
        // No screen was started for the plain text.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void withLocationOffTheHomeAsksToTurnItOn() {
        LocationManager location = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Both the GPS and the network provider are turned off before the home opens.
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(location).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        JumpConfigUtil.ArouterJump("RouteNative://?controller=/main/LineActivity");
        LineActivity home = open(LineActivity.class, next(LineActivity.class), "重新定位");
        assertFalse(texts(home).contains("好味道茶餐厅"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        LineHost.inDialog("去开启");
        // 去开启 in the dialog opens the system location settings.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, next().getAction());

        // Turning on the network provider alone is enough for 重新定位 to load the home.
        shadowOf(location).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        click(home, "重新定位");
        await(home, "单人早餐套餐");
    }
}
