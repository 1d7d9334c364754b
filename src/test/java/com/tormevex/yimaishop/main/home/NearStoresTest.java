/*
 * Opens the near-stores screen by the app's route jump, with every permission granted and a fixed
 * location that setUp writes into AMapLocationUtil from ShadowAMapLocationClient. Tests check the
 * order and distances of the store lists, the markers on the map, zoom and location buttons, and
 * the intents that taps start. Markers are found as child views of the MapView whose tag is a
 * Marker: markers() lists their titles in child order and marker() returns the view to click. The
 * h5000dp qualifier gives a very tall screen.
 */
package com.tormevex.yimaishop.main.home;

import android.content.Intent;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.tormevex.host.Host;
import com.tormevex.host.Permissions;
import com.tormevex.host.ShadowAMapLocationClient;
import com.tormevex.libcomm.arouter.ARouterManager;
import com.tormevex.libcomm.global.JumpConfigUtil;
import com.tormevex.libcomm.utils.AMapLocationUtil;
import com.tormevex.libline.main.SearchGoodsActivity;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.shopstore.MerchantStore;
import com.tormevex.yimaishop.shopstore.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The stores near the user's fix, on the lists and as map markers, from the home page's 附近门店 entry. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h5000dp")
public class NearStoresTest {

    /**
     * Compared with the class name of the started intent's component.
     */
    private static final String STORE_DETAIL = "com.tormevex.libline.store.StoreDetail";

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Host.startServer();
        Permissions.grantAll();
        // Every test starts at the shadow client's coordinates; farFromEveryShopTheMapSaysSo calls
        // locateAt again to move away from all shops.
        locateAt(ShadowAMapLocationClient.LAT, ShadowAMapLocationClient.LNG);
    }

    /** The position the main screen's location left for the other screens. */
    private static void locateAt(double lat, double lng) {
        AMapLocationUtil.setCurrlat(lat);
        AMapLocationUtil.setCuurlng(lng);
        AMapLocationUtil.setmCurrCity(ShadowAMapLocationClient.CITY);
        // The address that tapping the user's own marker shows in a toast.
        AMapLocationUtil.setmCurrDetail("广东省深圳市福田区深南大道");
    }

    @After
    public void tearDown() {
        server.stop();
        ARouter.openDebug();
        ARouterManager.destroy();
    }

    /** What a tap on the home page's 附近门店 icon opens. */
    private NearMainActivity openNear() {
        // Starts through the route string; the intent that results is then handed to
        // buildActivity, so the activity gets the extras the route put on it.
        JumpConfigUtil.ArouterJump("RouteNative://?controller=/main/NearStoreActivity");
        NearMainActivity near = Robolectric.buildActivity(NearMainActivity.class, Screens.startedByApp()).setup().get();
        ViewGroup tabs = near.findViewById(R.id.main_tab);
        // Three tabs are built for this screen, and the helper waits for them before returning.
        Host.idleUntil(() -> tabs.getChildCount() == 3);
        return near;
    }

    private static MapView showMap(NearMainActivity near) {
        ((ViewGroup) near.findViewById(R.id.main_tab)).getChildAt(1).performClick();
        return near.findViewById(R.id.aMapMapView);
    }

    private static List<String> markers(MapView map) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < map.getChildCount(); i++) {
            // Child views without a Marker tag are skipped, so the titles come in child order with
            // the user's own marker first.
            if (map.getChildAt(i).getTag() instanceof Marker) {
                titles.add(((Marker) map.getChildAt(i).getTag()).getTitle());
            }
        }
        return titles;
    }

    private static View marker(MapView map, String title) {
        for (int i = 0; i < map.getChildCount(); i++) {
            Object tag = map.getChildAt(i).getTag();
            if (tag instanceof Marker && title.equals(((Marker) tag).getTitle())) {
                return map.getChildAt(i);
            }
        }
        // The error lists the titles that are there, so a failed lookup shows what the map held.
        throw new AssertionError("no marker " + title + " in " + markers(map));
    }

    @Test
    public void nearShopsAreListedNearestFirstAndMarkedOnTheMap() {
        NearMainActivity near = openNear();
        assertEquals(Arrays.asList("门店", "附近", "我的"), Screens.texts(near.findViewById(R.id.main_tab)));
        View list = near.findViewById(R.id.homepage_recyclerView);
        Screens.waitFor(list, "亲子乐园");
        List<String> rows = Screens.texts(list);
        // The nearest shop comes first: 151m, then 1.1km, then 6.3km.
        assertTrue(rows.indexOf("好味道茶餐厅") < rows.indexOf("悦享KTV") && rows.indexOf("悦享KTV") < rows.indexOf("亲子乐园"));
        // Distances under a kilometre show in metres and larger ones in kilometres with one
        // decimal, as the expected texts show.
        assertTrue(rows.containsAll(Arrays.asList("距离 151m", "距离 1.1km", "距离 6.3km", "茶餐厅满100减15")));
        // This salon is left out of the list but appears among the markers below.
        assertFalse(rows.contains("丽人美发沙龙"));
        Screens.click(list, "悦享KTV");
        Intent shop = Screens.started(near);
        assertEquals(STORE_DETAIL, shop.getComponent().getClassName());
        // Shops pass storeId as a string extra, here "102".
        assertEquals("102", shop.getStringExtra("storeId"));

        MapView map = showMap(near);
        // Five markers: the user's own position plus four shops.
        Host.idleUntil(() -> markers(map).size() == 5);
        assertEquals(Arrays.asList("我的位置", "好味道茶餐厅", "悦享KTV", "丽人美发沙龙", "亲子乐园"), markers(map));
        marker(map, "丽人美发沙龙").performClick();
        shop = Screens.started(near);
        assertEquals(STORE_DETAIL, shop.getComponent().getClassName());
        assertEquals("103", shop.getStringExtra("storeId"));
    }

    @Test
    public void aLastTabWithoutAThemeColorStillOpens() {
        // Removes themeColor from the third offline_base icon, the last tab, before the screen
        // loads its tabs.
        server.store().app.getJSONObject("icons").getJSONArray("offline_base").getJSONObject(2).remove("themeColor");
        NearMainActivity near = openNear();
        assertEquals(Arrays.asList("门店", "附近", "我的"), Screens.texts(near.findViewById(R.id.main_tab)));
    }

    @Test
    public void theMapZoomsAndANewFixRedrawsTheMarkersOnce() {
        NearMainActivity near = openNear();
        MapView map = showMap(near);
        Host.idleUntil(() -> markers(map).size() == 5);
        // The map starts at zoom 17; one add makes 18 and two reduces make 16.
        assertEquals(17f, map.getMap().getCameraPosition().zoom, 0.01);
        tap(near, R.id.add);
        assertEquals(18f, map.getMap().getCameraPosition().zoom, 0.01);
        tap(near, R.id.reduce);
        tap(near, R.id.reduce);
        assertEquals(16f, map.getMap().getCameraPosition().zoom, 0.01);

        marker(map, "我的位置").performClick();
        // Tapping the user's own marker shows the address set in locateAt as a toast.
        Host.idleUntil(() -> "当前位置：广东省深圳市福田区深南大道".equals(ShadowToast.getTextOfLatestToast()));

        tap(near, R.id.location);
        // The location button sets zoom back to 17 and draws the markers again.
        Host.idleUntil(() -> map.getMap().getCameraPosition().zoom == 17f);
        // Still five markers after the redraw, so the earlier ones were replaced and not added a
        // second time.
        Host.idleUntil(() -> markers(map).size() == 5);
        assertEquals(ShadowAMapLocationClient.LAT, map.getMap().getCameraPosition().target.latitude, 1e-6);
    }

    /** A tap on a button, then the main looper's turn that lets the button take the next tap. */
    private static void tap(NearMainActivity near, int id) {
        near.findViewById(id).performClick();
        // A condition that is always true returns after the looper runs once.
        Host.idleUntil(() -> true);
    }

    @Test
    public void farFromEveryShopTheMapSaysSo() {
        // A point far from every shop, so the map is left with only the user's own marker.
        locateAt(39.9087, 116.3975);
        MapView map = showMap(openNear());
        Host.idleUntil(() -> "附近暂无商家".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Arrays.asList("我的位置"), markers(map));
    }

    @Test
    public void newStoresMixOnlineStoresAndShopsNearestFirst() {
        ARouter.getInstance().build("/main/NewStoreActivity").navigation();
        NewStoreActivity stores = Robolectric.buildActivity(NewStoreActivity.class, Screens.startedByApp()).setup().get();
        View list = stores.findViewById(R.id.homepage_recyclerView);
        Screens.waitFor(list, "数码潮品店");
        List<String> rows = Screens.texts(list);
        // Checks each neighbouring pair, and the message names the shop that is out of place.
        List<String> order = Arrays.asList("好味道茶餐厅", "亿卖自营旗舰店", "优选生鲜馆", "悦享KTV", "亲子乐园", "数码潮品店");
        for (int i = 1; i < order.size(); i++) {
            assertTrue(order.get(i), rows.indexOf(order.get(i - 1)) < rows.indexOf(order.get(i)));
        }
        assertFalse(rows.contains("美妆个护专营店"));
        assertTrue(rows.containsAll(Arrays.asList("自营店满200减20", "烟台红富士苹果", "双人下午茶套餐")));

        Screens.click(list, "优选生鲜馆");
        Intent online = Screens.started(stores);
        assertEquals(MerchantStore.class.getName(), online.getComponent().getClassName());
        // Online stores open MerchantStore with an int storeId, while shops get a string storeId,
        // so the two kinds are read with different getters.
        assertEquals(3, online.getIntExtra("storeId", 0));
        Screens.click(list, "好味道茶餐厅");
        assertEquals("101", Screens.started(stores).getStringExtra("storeId"));
        Screens.click(list, "双人下午茶套餐");
        Intent pack = Screens.started(stores);
        assertEquals("com.tormevex.libline.main.GoodsDetailActivity", pack.getComponent().getClassName());
        // A package goods row opens the goods detail screen with an int goodId.
        assertEquals(1011, pack.getIntExtra("goodId", 0));
    }

    @Test
    public void theHeadersClassesAndSubjectsOpenWhatTheirTypeSays() {
        NearMainActivity near = openNear();
        View classes = near.findViewById(R.id.classify_recyclerView);
        Screens.waitFor(classes, "丽人");
        Screens.click(classes, "丽人");
        Intent search = Screens.started(near);
        assertEquals(SearchGoodsActivity.class.getName(), search.getComponent().getClassName());
        // A class entry opens the goods search with its class id as an int extra.
        assertEquals(503, search.getIntExtra("classId", 0));

        RecyclerView subjects = near.findViewById(R.id.hot_recyclerView);
        // Waits for the four subject cells to be laid out as children.
        Host.idleUntil(() -> subjects.getChildCount() == 4);
        subjects.getChildAt(0).performClick();
        assertEquals(501, Screens.started(near).getIntExtra("classId", 0));
        subjects.getChildAt(2).performClick();
        // Subject 2 is started from the app context instead of by the activity, with activeType as
        // a string.
        Intent hot = Screens.startedByApp();
        assertEquals("com.tormevex.libline.main.HotGoodsActivity", hot.getComponent().getClassName());
        assertEquals("2", hot.getStringExtra("activeType"));
    }
}
