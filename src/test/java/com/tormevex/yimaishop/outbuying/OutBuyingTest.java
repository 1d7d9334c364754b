/*
 * Checks the overseas presale home, its search screen and its rules page under Robolectric against
 * a BackendServer started anew for each test. Tests open screens with Ui and wait with
 * Host.idleUntil where data loads. They compare goods ids taken from the lists with goodsIds,
 * which reads both the tab-page row bean and the search row bean. Store data is changed before a
 * screen opens when a test needs a different set of goods.
 */
package com.tormevex.yimaishop.outbuying;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tormevex.host.Host;
import com.tormevex.libcomm.arouter.ARouterManager;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.coupon.Ui;
import com.tormevex.yimaishop.entity.OutBuyBean;
import com.tormevex.yimaishop.entity.SearchOutBuyingGoodsBean;
import com.tormevex.yimaishop.good.GoodDetail;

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
import static org.robolectric.Shadows.shadowOf;

/** The overseas presale goods by tab, their search and the presale rules. */
@RunWith(RobolectricTestRunner.class)
public class OutBuyingTest {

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
     * Returns goods ids in list order; each item from Ui.data must be either the tab-page row bean
     * or the search row bean, since anything else fails the cast to the search type.
     */
    private static List<Integer> goodsIds(RecyclerView list) {
        List<Integer> ids = new ArrayList<>();
        for (Object g : Ui.data(list)) {
            ids.add(g instanceof OutBuyBean.ObjBean.RowsBean ? ((OutBuyBean.ObjBean.RowsBean) g).getGoodsId()
                    : ((SearchOutBuyingGoodsBean.ObjBean.RowsBean) g).getGoodsId());
        }
        return ids;
    }

    @Test
    public void theOverseasPresaleGoodsByTabOpenTheirDetail() {
        // Sets the overseas flag on goods 6's presale before the screen loads; without it, as in
        // the next test, tab 0 lists only goods 10.
        server.store().goods(6).getJSONObject("presale").put("overseas", 1);
        OutBuyingMainActivity home = Ui.open(OutBuyingMainActivity.class, new Intent());
        ViewPager pager = home.findViewById(R.id.out_buy_viewpager);
        RecyclerView chosen = Ui.page(pager, 0, R.id.collage_recyclerView);
        assertEquals(Arrays.asList(6, 10), goodsIds(chosen));
        List<String> row = Ui.texts(Ui.row(chosen, 1));
        // The row's texts are the failure message, so a failed check shows what the row held; row
        // 1 is goods 10.
        assertTrue(row.toString(), row.contains("智利车厘子 JJ级 2斤") && row.contains("119.00") && row.contains("30.00")
                && row.contains("已预定26件"));

        // Clicking the second row must start GoodDetail with goodsId 10; 0 would mean the extra is
        // missing.
        Ui.row(chosen, 1).performClick();
        Intent detail = Ui.nextStarted();
        assertEquals(GoodDetail.class.getName(), detail.getComponent().getClassName());
        assertEquals(10, detail.getIntExtra("goodsId", 0));

        // Goods 6 appears on tab 0 but not on tab 2, whose page lists goods 10 alone.
        assertEquals(Arrays.asList(10), goodsIds(Ui.page(pager, 2, R.id.collage_recyclerView)));
    }

    @Test
    public void onlyOverseasGoodsAreFoundByName() {
        OutBuyingMainActivity home = Ui.open(OutBuyingMainActivity.class, new Intent());
        assertEquals(Arrays.asList(10), goodsIds(Ui.page(home.findViewById(R.id.out_buy_viewpager), 0, R.id.collage_recyclerView)));
        home.findViewById(R.id.out_buy_search).performClick();
        SearchOutBuyingGoodsListActivity search = Ui.open(SearchOutBuyingGoodsListActivity.class, Ui.nextStarted());
        RecyclerView list = search.findViewById(R.id.good_list_recyclerView);
        // Waits for the adapter and the first result, goods 10, before typing, so the later waits
        // on an emptied or refilled list follow a known start.
        Host.idleUntil(() -> list.getAdapter() != null && Ui.data(list).size() == 1);
        EditText box = search.findViewById(R.id.good_list_search);
        // A query with no match must empty the list; the next query then brings back goods 10
        // alone.
        Ui.search(search, box, "电饭煲");
        Host.idleUntil(() -> Ui.data(list).isEmpty());

        Ui.search(search, box, "车厘子");
        Host.idleUntil(() -> Ui.data(list).size() == 1);
        assertEquals(Arrays.asList(10), goodsIds(list));
    }

    @Test
    public void aRowTappedWhileANewSearchLoadsOpensTheRowShown() {
        OutBuyingMainActivity home = Ui.open(OutBuyingMainActivity.class, new Intent());
        home.findViewById(R.id.out_buy_search).performClick();
        SearchOutBuyingGoodsListActivity search = Ui.open(SearchOutBuyingGoodsListActivity.class, Ui.nextStarted());
        RecyclerView list = search.findViewById(R.id.good_list_recyclerView);
        Host.idleUntil(() -> list.getAdapter() != null && Ui.data(list).size() == 1);
        // The row view is taken before the new search and clicked before anything idles, so the
        // result is checked against the row already shown: goods 10.
        View row = Ui.row(list, 0);
        Ui.search(search, search.findViewById(R.id.good_list_search), "车厘子");
        row.performClick();
        assertEquals(10, Ui.nextStarted().getIntExtra("goodsId", 0));
    }

    @Test
    public void thePresaleRulesPageLoadsItsText() {
        OutBuyDescActivity rules = Ui.open(OutBuyDescActivity.class, new Intent());
        WebView web = rules.findViewById(R.id.fragment_detail_webView);
        // Waits until the WebView has been given data, then checks the loaded text carries the
        // rules heading.
        Host.idleUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("预售规则说明"));
    }
}
