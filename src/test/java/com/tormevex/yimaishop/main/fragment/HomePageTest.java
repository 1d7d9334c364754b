/*
 * Runs the main screen under Robolectric against a backend server that is started fresh for each
 * test and stopped afterwards, so a test can edit the server's store before any screen loads. The
 * home helper builds MainActivity, waits for the tab bar to fill, and takes page 0 from the view
 * pager's adapter. routeHomeTo picks which fragment class that page is by rewriting a route in the
 * server's app config. Each test then idles the main looper until row counts reach known values
 * before it checks data, clicks and started intents. The h1600dp qualifier gives every test a
 * 1600dp tall screen.
 */
package com.tormevex.yimaishop.main.fragment;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tormevex.host.Host;
import com.tormevex.libcomm.arouter.ARouterManager;
import com.tormevex.yimaishop.MainActivity;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.entity.HomePagePopularBean;
import com.tormevex.yimaishop.entity.home.NewHomeListBean;
import com.tormevex.yimaishop.good.GoodDetail;
import com.tormevex.yimaishop.good.Screens;
import com.tormevex.yimaishop.main.classlist.ClassActivity;
import com.tormevex.yimaishop.usercenter.CentreScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;

import server.BackendServer;
import server.FlashLogic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The home tab and the other home variants that a server tab set can name, against the stand-in's home data. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class HomePageTest {

    /**
     * Assigned again in every setUp, so no store edits carry over from one test to the next.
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

    /** MainActivity with the server's tab set; the home tab's fragment once its list has rows. */
    private <T> T home(Class<T> type) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup tabs = main.findViewById(R.id.main_tab);
        // The tab bar is built from the tab set the server sends, so the pager's item 0 is read
        // only once four tabs exist.
        Host.idleUntil(() -> tabs.getChildCount() == 4);
        ViewPager pager = main.findViewById(R.id.main_viewpager);
        // The cast needs the pager's adapter to be a FragmentPagerAdapter, or it throws
        // ClassCastException; getItem(0) is the fragment of the first tab.
        Object page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        // Fails the test when the route produced a fragment of some other class than the one asked
        // for.
        assertTrue(type.isInstance(page));
        return type.cast(page);
    }

    private void routeHomeTo(String route) {
        // Edits the app config in place, so it must run before home() builds MainActivity, which
        // fetches that config while it starts.
        server.store().app.getJSONObject("icons").getJSONArray("home_base").getJSONObject(0).put("androidRouteUrl", route);
    }

    @Test
    public void theHomeTabShowsTheServersHomeAndOpensWhatItShows() {
        NewHomepageFragment home = home(NewHomepageFragment.class);
        RecyclerView list = home.getView().findViewById(R.id.homepage_recyclerView);
        // Three rows are expected from the server's home data, and the adapter's data is read only
        // once they are there.
        Host.idleUntil(() -> Screens.rows(list) == 3);
        List<?> sections = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        NewHomeListBean.ObjBean digital = (NewHomeListBean.ObjBean) sections.get(0);
        assertEquals("数码好物", digital.getTitle());
        // The first section holds three goods before any edit;
        // pullingDownLoadsWhatTheServerChanged relies on this count.
        assertEquals(3, digital.getOnlieList().size());
        List<String> shown = Screens.texts(list);
        // The list of texts is the assertion message, so a failure prints everything that was on
        // screen.
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("全部分类", "任务中心", "平台公告", "数码好物", "亿米智能手机 X1")));

        Screens.clickItem(list, "亿米智能手机 X1");
        Intent detail = Screens.nextStarted();
        assertEquals(GoodDetail.class.getName(), detail.getComponent().getClassName());
        // getIntExtra falls back to 0, so a missing goodsId extra fails here instead of passing.
        assertEquals(1, detail.getIntExtra("goodsId", 0));

        Screens.clickItem(list, "全部分类");
        assertEquals(ClassActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
    }

    @Test
    public void pullingDownLoadsWhatTheServerChanged() {
        NewHomepageFragment home = home(NewHomepageFragment.class);
        RecyclerView list = home.getView().findViewById(R.id.homepage_recyclerView);
        Host.idleUntil(() -> Screens.rows(list) == 3);
        // Drops the third section so the list should go from 3 rows to 2 after the refresh.
        server.store().home.getJSONArray("sections").remove(2);
        // Clearing goods 21's recommend flag is expected to shrink the first section from 3 goods
        // to 2.
        server.store().goods(21).put("recommend", 0);
        // Calls the refresh handler directly with a null argument instead of performing a swipe
        // gesture.
        home.onRefresh(null);
        Host.idleUntil(() -> Screens.rows(list) == 2);
        assertEquals(2, ((NewHomeListBean.ObjBean) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(0)).getOnlieList().size());
    }

    @Test
    public void leavingTheHomeBeforeItsListsArriveIsSafe() {
        // the ad and the recommended rows late, after the header came: they arrive with the screen gone
        Host.answerLate(server, "/base/online/banner/list");
        // These two answers are held back, so only the header can reach the screen before it is
        // destroyed.
        Host.answerLate(server, "/homePage/ztonlineGoodsList");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ViewGroup tabs = main.get().findViewById(R.id.main_tab);
        // The header row's text appearing shows that the header answer was applied while the two
        // held-back lists were still pending.
        Host.idleUntil(() -> tabs.getChildCount() == 4 && Screens.texts(main.get().findViewById(R.id.homepage_recyclerView)).contains("全部分类"));
        // Destroys the activity first and then lets the held-back answers land; the test passes as
        // long as nothing throws.
        main.pause().stop().destroy();
        CentreScreens.settle();

        // the header late as well: it arrives with the screen gone and asks for nothing more
        Host.answerLate(server, "/homePage/zttop");
        ActivityController<MainActivity> again = Robolectric.buildActivity(MainActivity.class).setup();
        ViewGroup tabsAgain = again.get().findViewById(R.id.main_tab);
        Host.idleUntil(() -> tabsAgain.getChildCount() == 4);
        again.pause().stop().destroy();
        CentreScreens.settle();
    }

    @Test
    public void theOldHomeChainsItsHeaderAndListsRecommendedAndNewGoods() {
        routeHomeTo("/main/NewHomepageOldFragment");
        OldHomepageFragment home = home(OldHomepageFragment.class);
        RecyclerView list = home.getView().findViewById(R.id.homepage_recyclerView);
        // Nine rows are expected from the server's goods with the old home's layout.
        Host.idleUntil(() -> Screens.rows(list) == 9);
        HomePagePopularBean.ObjBean.RowsBean first = (HomePagePopularBean.ObjBean.RowsBean) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(0);
        assertEquals("亿米智能手机 X1", first.getGName());
        // The flash sale slot that is current now on the server; its timeName has to appear
        // somewhere in the list.
        JSONObject slot = FlashLogic.slotNow(server.store());
        Host.idleUntil(() -> Screens.texts(list).contains(slot.getString("timeName")));
        // Reads the new-goods list straight from the fragment's view holder field.
        RecyclerView newGoods = home.hotMarkViewHolder.mNewRecyclerView;
        Host.idleUntil(() -> Screens.rows(newGoods) == 4);
        assertTrue(Screens.texts(newGoods).contains("西湖龙井 250g"));

        // Row 2 and the row long-pressed below are the same item, goods 4, which is why the share
        // URL must end with id=4.
        Screens.clickRow(list, 2);
        assertEquals(4, Screens.nextStarted().getIntExtra("goodsId", 0));
        // a long press on the row asks for its share link (the headers take the list's first row)
        HomePagePopularBean.ObjBean.RowsBean pressed = (HomePagePopularBean.ObjBean.RowsBean) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(1);
        assertTrue(list.findViewHolderForAdapterPosition(2).itemView.performLongClick());
        // The share URL is set on the row's bean only after the server answers the long press, so
        // the test waits for it to be non-null.
        Host.idleUntil(() -> pressed.getShareUrl() != null);
        assertTrue(pressed.getShareUrl(), pressed.getShareUrl().endsWith("/h5/goods?id=4"));
    }

    @Test
    public void theOldHomeScrollsWhileAPullRefreshLoads() {
        // Adds 21 recommended, non-new copies of goods 9 with ids 1001 to 1021, which takes the
        // list from 9 rows to 30.
        for (int i = 1; i <= 21; i++) {
            JSONObject copy = server.store().goods(9).clone();
            copy.put("id", 1000 + i);
            copy.put("recommend", 1);
            copy.put("isNew", 0);
            server.store().goods.add(copy);
        }
        routeHomeTo("/main/NewHomepageOldFragment");
        View home = home(OldHomepageFragment.class).getView();
        RecyclerView list = home.findViewById(R.id.homepage_recyclerView);
        Host.idleUntil(() -> Screens.rows(list) == 30);
        // Holds back the recommend answer so the refresh is still pending while the list scrolls
        // 5000px.
        Host.answerLate(server, "/online/goods/recommend");
        Host.pullToRefresh(home.findViewById(R.id.homepage_swipeRefreshLayout));
        list.scrollBy(0, 5000);
        // The row count must stay at 30 after scrolling during the pending refresh.
        Host.idleUntil(() -> Screens.rows(list) == 30);
    }

    @Test
    public void theStoreHomeShowsTheTopPartFromTheServer() {
        routeHomeTo("/main/HomepageFragment");
        HomepageFragment home = home(HomepageFragment.class);
        View root = home.getView();
        // Waits until a view with this text exists in the fragment's tree, which shows that the
        // top part has arrived from the server.
        Host.idleUntil(() -> Screens.withText(root, "线下门店") != null);
        Screens.clickItem(root, "全部分类");
        assertEquals(ClassActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
    }
}
