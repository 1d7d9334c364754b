/*
 * Drives the member-sale screens under Robolectric against a backend server started fresh for each
 * test, and checks which goods ids each tab and search lists. The first test enters from the home
 * tab of the main screen, reads tab pages 0 and 2 and follows a row tap to the goods detail. The
 * second checks that the search carries the selected tab's class and filters by keyword. The third
 * taps a row captured before a new search starts. Lists are compared through goodsIds, which reads
 * the adapter data, so most checks are on ids rather than on drawn text.
 */
package com.tormevex.yimaishop.membersale;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tormevex.host.Host;
import com.tormevex.libcomm.arouter.ARouterManager;
import com.tormevex.yimaishop.MainActivity;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.coupon.Ui;
import com.tormevex.yimaishop.entity.MemberListBean;
import com.tormevex.yimaishop.good.GoodDetail;
import com.tormevex.yimaishop.good.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The member-price goods by tab, and their search. */
@RunWith(RobolectricTestRunner.class)
public class MemberSaleTest {

    /**
     * Started in setUp for every test and stopped in tearDown, so seeded goods and anything a test
     * changes do not carry over into the next test.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Host.startServer();
    }

    /**
     * JUnit runs this after each test even when the test fails, so the server is stopped before
     * the next setUp starts another one.
     */
    @After
    public void tearDown() {
        server.stop();
        ARouter.openDebug();
        ARouterManager.destroy();
    }

    /**
     * Reads the list's adapter data in order and maps it to goods ids. Each item must be a
     * member-list row bean, or the cast throws. An empty list gives an empty result.
     */
    private static List<Integer> goodsIds(RecyclerView list) {
        List<Integer> ids = new ArrayList<>();
        for (Object g : Ui.data(list)) {
            ids.add(((MemberListBean.ObjBean.RowsBean) g).getGoodsId());
        }
        return ids;
    }

    @Test
    public void theMemberGoodsByTabOpenTheirDetail() {
        ViewPager tabs = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.main_viewpager);
        // The pager's adapter is set after the activity starts, so the test waits for it before
        // asking for page 0's fragment.
        Host.idleUntil(() -> tabs.getAdapter() != null);
        View homePage = ((FragmentPagerAdapter) tabs.getAdapter()).getItem(0).getView();
        // The home page fills its entries from the server's answer, so the click waits until the
        // entry's text is on screen.
        Host.idleUntil(() -> Screens.withText(homePage, "会员特卖") != null);
        Screens.clickItem(homePage, "会员特卖");
        // The click starts the member-sale home; that started intent is turned into a built
        // activity here.
        MemberHotSaleHomePage home = Ui.open(MemberHotSaleHomePage.class, Ui.nextStarted());
        ViewPager pager = home.findViewById(R.id.out_buy_viewpager);
        RecyclerView chosen = Ui.page(pager, 0, R.id.collage_recyclerView);
        // Page 0 lists goods 5, 11 and 17 in that order, which the row checks below rely on.
        assertEquals(Arrays.asList(5, 11, 17), goodsIds(chosen));
        List<String> row = Ui.texts(Ui.row(chosen, 0));
        // The first row must show the name, the member price and the original price with its ￥
        // prefix. The row's texts are the failure message, so a miss shows what was drawn.
        assertTrue(row.toString(), row.contains("无线键鼠套装") && row.contains("99.00") && row.contains("￥ 129.00"));

        // Row index 2 holds goods 17 by the order asserted above, so the started detail must carry
        // goodsId 17. The default of 0 shows up if the extra is missing.
        Ui.row(chosen, 2).performClick();
        Intent detail = Ui.nextStarted();
        assertEquals(GoodDetail.class.getName(), detail.getComponent().getClassName());
        assertEquals(17, detail.getIntExtra("goodsId", 0));

        // Page 2 of the same pager lists only goods 11.
        assertEquals(Arrays.asList(11), goodsIds(Ui.page(pager, 2, R.id.collage_recyclerView)));
    }

    @Test
    public void theSearchKeepsTheTabsClassAndFindsByName() {
        MemberHotSaleHomePage home = Ui.open(MemberHotSaleHomePage.class, new Intent());
        ViewPager pager = home.findViewById(R.id.out_buy_viewpager);
        // Showing page 3 selects that tab, so the search started next carries its class as the
        // string "3".
        Ui.page(pager, 3, R.id.collage_recyclerView);
        home.findViewById(R.id.out_buy_search).performClick();
        Intent intent = Ui.nextStarted();
        assertEquals("3", intent.getStringExtra("gcId"));
        SearchMemberBuy search = Ui.open(SearchMemberBuy.class, intent);
        RecyclerView found = search.findViewById(R.id.good_list_recyclerView);
        Host.idleUntil(() -> found.getAdapter() != null && !Ui.data(found).isEmpty());
        // Within class 3 only goods 17 is found.
        assertEquals(Arrays.asList(17), goodsIds(found));

        // An empty gcId searches across every class; all three seeded goods are expected before
        // the keyword is typed.
        SearchMemberBuy all = Ui.open(SearchMemberBuy.class, new Intent().putExtra("gcId", ""));
        RecyclerView list = all.findViewById(R.id.good_list_recyclerView);
        Host.idleUntil(() -> list.getAdapter() != null && Ui.data(list).size() == 3);
        EditText box = all.findViewById(R.id.good_list_search);
        // The keyword narrows the list to goods 11, whose row shows 79.00.
        Ui.search(all, box, "坚果");
        Host.idleUntil(() -> Ui.data(list).size() == 1);
        assertEquals(Arrays.asList(11), goodsIds(list));
        assertTrue(Ui.texts(Ui.row(list, 0)).contains("79.00"));

        Ui.search(all, box, "榴莲");
        // No goods match this keyword; reaching an empty list is the whole check.
        Host.idleUntil(() -> Ui.data(list).isEmpty());
    }

    /**
     * The row view is taken while it shows the one class-3 goods, goods 17. A new search is then
     * started before the tap, and the click must still open goods 17, the goods that row was
     * showing, and not whatever the new search loads into that position.
     */
    @Test
    public void aRowTappedWhileANewSearchLoadsOpensTheRowShown() {
        SearchMemberBuy search = Ui.open(SearchMemberBuy.class, new Intent().putExtra("gcId", "3"));
        RecyclerView list = search.findViewById(R.id.good_list_recyclerView);
        Host.idleUntil(() -> list.getAdapter() != null && Ui.data(list).size() == 1);
        View row = Ui.row(list, 0);
        Ui.search(search, search.findViewById(R.id.good_list_search), "坚果");
        row.performClick();
        assertEquals(17, Ui.nextStarted().getIntExtra("goodsId", 0));
    }
}
