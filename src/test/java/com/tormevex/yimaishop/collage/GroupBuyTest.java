package com.tormevex.yimaishop.collage;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.tormevex.host.Host;
import com.tormevex.host.Users;
import com.tormevex.libcomm.arouter.ARouterManager;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.coupon.Ui;
import com.tormevex.yimaishop.entity.CollageListBean;
import com.tormevex.yimaishop.entity.SearchCollageListBean;
import com.tormevex.yimaishop.good.GoodDetail;
import com.tormevex.yimaishop.shopstore.MerchantStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import server.BackendServer;
import server.GroupLogic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J20: the group-buy home by tab, a group's detail as members join, search, the rules and the share card. */
@RunWith(RobolectricTestRunner.class)
public class GroupBuyTest {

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

    private static List<Integer> goodsIds(RecyclerView list) {
        List<Integer> ids = new ArrayList<>();
        for (Object g : Ui.data(list)) {
            ids.add(g instanceof CollageListBean.ObjBean.RowsBean ? ((CollageListBean.ObjBean.RowsBean) g).getGoodsId()
                    : ((SearchCollageListBean.ObjBean.RowsBean) g).getGoodsId());
        }
        return ids;
    }

    @Test
    public void theHomeListsTheGroupGoodsByTab() {
        ARouter.getInstance().build("/goods/CollageHomepage").navigation();
        CollageHomepage home = Ui.open(CollageHomepage.class, Ui.nextStarted());
        ViewPager pager = home.findViewById(R.id.collage_hp_viewpager);
        RecyclerView chosen = Ui.page(pager, 0, R.id.collage_recyclerView);
        assertEquals("精选", pager.getAdapter().getPageTitle(0));
        assertEquals(Arrays.asList(2, 8, 20), goodsIds(chosen));
        List<String> row = Ui.texts(Ui.row(chosen, 1));
        assertTrue(row.toString(), row.contains("烟台红富士苹果") && row.contains("3人团") && row.contains("29.90"));

        Ui.row(chosen, 1).performClick();
        Intent detail = Ui.nextStarted();
        assertEquals(GoodDetail.class.getName(), detail.getComponent().getClassName());
        assertEquals(8, detail.getIntExtra("goodsId", 0));

        assertEquals(Arrays.asList(8), goodsIds(Ui.page(pager, 2, R.id.collage_recyclerView)));

        RecyclerView tiles = Ui.header(Ui.page(pager, 0, R.id.collage_recyclerView)).findViewById(R.id.collage_head_grid);
        assertEquals(Arrays.asList("新人团"), Ui.texts(Ui.row(tiles, 1)));
        Ui.row(tiles, 1).performClick();
        Intent newcomers = Ui.nextStarted();
        SearchGroupGoodsListActivity list = Ui.open(SearchGroupGoodsListActivity.class, newcomers);
        RecyclerView found = list.findViewById(R.id.good_list_recyclerView);
        Host.idleUntil(() -> found.getAdapter() != null && !Ui.data(found).isEmpty());
        assertEquals(Arrays.asList(2), goodsIds(found));
    }

    @Test
    public void aGroupFormsWhenItsMembersAreInAndFailsWhenTimeRunsOut() {
        JSONObject group = GroupLogic.join(server.store(), server.store().user("10002"), 2, 0, 1);
        Intent intent = new Intent().putExtra("groupId", 1).putExtra("openId", group.getIntValue("openId"));
        CollageDetails open = Ui.open(CollageDetails.class, intent);
        View head = open.findViewById(R.id.collage_detail_content);
        Host.idleUntil(() -> head.isShown() && Ui.texts(open).contains("数码潮品店"));
        Host.idleUntil(() -> open.<android.widget.TextView>findViewById(R.id.collage_detail_content).getText().toString().startsWith("还差1人"));
        List<String> texts = Ui.texts(open);
        assertTrue(texts.toString(), texts.contains("防摔透明手机壳") && texts.contains("2人拼,已拼1件") && texts.contains("我要参团"));

        open.findViewById(R.id.collage_detail_store_name).performClick();
        assertEquals(MerchantStore.class.getName(), Ui.nextStarted().getComponent().getClassName());

        GroupLogic.join(server.store(), server.store().user(Users.ZHANG), 2, group.getIntValue("openId"), 2);
        CollageDetails formed = Ui.open(CollageDetails.class, intent);
        Host.idleUntil(() -> Ui.texts(formed).contains("查看更多拼团"));
        texts = Ui.texts(formed);
        assertTrue(texts.toString(), texts.contains("2人拼,已拼3件") && texts.stream().anyMatch(t -> t.startsWith("恭喜您拼团成功")));
        assertEquals(View.VISIBLE, formed.findViewById(R.id.collage_detail_tips).getVisibility());

        JSONObject late = GroupLogic.join(server.store(), server.store().user("10002"), 8, 0, 1);
        late.put("endTime", "2025-01-01 00:00:00");
        CollageDetails failed = Ui.open(CollageDetails.class, new Intent().putExtra("groupId", 2).putExtra("openId", late.getIntValue("openId")));
        Host.idleUntil(() -> Ui.texts(failed).stream().anyMatch(t -> t.startsWith("抱歉您的拼团已失败")));
        Ui.click(failed.getWindow().getDecorView(), "查看更多拼团");
        assertEquals(8, Ui.nextStarted().getIntExtra("goodsId", 0));
    }

    @Test
    public void searchFindsGroupGoodsByNameAndAMissShowsTheEmptyPage() {
        CollageHomepage home = Ui.open(CollageHomepage.class, new Intent());
        Ui.page(home.findViewById(R.id.collage_hp_viewpager), 0, R.id.collage_recyclerView);
        home.findViewById(R.id.collage_hp_search).performClick();
        OllageSearchActivity search = Ui.open(OllageSearchActivity.class, Ui.nextStarted());
        search.<android.widget.EditText>findViewById(R.id.search_ollage_history_input).setText("苹果");
        search.findViewById(R.id.search_ollage_history_btn).performClick();
        SearchGroupGoodsListActivity result = Ui.open(SearchGroupGoodsListActivity.class, Ui.nextStarted());
        RecyclerView found = result.findViewById(R.id.good_list_recyclerView);
        Host.idleUntil(() -> found.getAdapter() != null && !Ui.data(found).isEmpty());
        assertEquals(Arrays.asList(8), goodsIds(found));
        assertTrue(Ui.texts(Ui.row(found, 0)).contains("29.90"));

        SearchGroupGoodsListActivity none = Ui.open(SearchGroupGoodsListActivity.class,
                new Intent().putExtra("searchContent", "榴莲").putExtra("classId", 0));
        RecyclerView empty = none.findViewById(R.id.good_list_recyclerView);
        Host.idleUntil(() -> empty.getAdapter() != null && empty.getAdapter().getItemCount() == 1);
        assertEquals(Collections.emptyList(), Ui.data(empty));
    }

    @Test
    public void theRulesPageAndTheShareCard() {
        CollageHomepage home = Ui.open(CollageHomepage.class, new Intent());
        home.findViewById(R.id.collage_hp_foot_btn2).performClick();
        PlayDescActivity rules = Ui.open(PlayDescActivity.class, Ui.nextStarted());
        WebView web = rules.findViewById(R.id.fragment_detail_webView);
        Host.idleUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("拼团玩法"));

        Intent card = new Intent().putExtra("goodsName", "防摔透明手机壳").putExtra("goodsId", "2").putExtra("goodsDesc", "四角气囊防摔")
                .putExtra("goodsG", "1.0").putExtra("goodsPrice", "19.9").putExtra("goodsOldPrice", "29.9");
        PhotoTextShareActivity share = Ui.open(PhotoTextShareActivity.class, card);
        List<String> texts = Ui.texts(share);
        assertTrue(texts.toString(), texts.contains("防摔透明手机壳") && texts.contains("19.90") && texts.contains("29.90"));
        share.findViewById(R.id.phototextshare_save_iv).performClick();
        Ui.waitToast("保存成功");
    }
}
