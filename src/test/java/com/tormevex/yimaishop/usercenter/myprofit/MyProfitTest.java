/*
 * Robolectric tests for the profit records screen reached from the G wallet detail: its kind
 * filter, the word search screen, the time-range picker and the detail each record opens. profit()
 * is the shared entry; it navigates through the wallet screen and waits for the four seeded
 * records, so each test starts from the same loaded list. Screens opened by a tap are taken from
 * the started intent and opened by hand; a result from the time picker is handed back with
 * returnResult.
 */
package com.tormevex.yimaishop.usercenter.myprofit;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tormevex.host.Host;
import com.tormevex.host.Users;
import com.tormevex.libcomm.arouter.ARouterManager;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.usercenter.Screens;
import com.tormevex.yimaishop.usercenter.wallet.NewGDetailActivity;
import com.tormevex.yimaishop.usercenter.wallet.SearchMyProfitActivity;
import com.tormevex.yimaishop.usercenter.wallet.SelectTimeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import server.BackendServer;

import static org.junit.Assert.assertEquals;

/** The profit records from the G wallet, filtered by kind, words and time, each opening its detail. */
@RunWith(RobolectricTestRunner.class)
public class MyProfitTest {

    /**
     * Started per test with the seeded user logged in; its records are what the expected row texts
     * describe.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Host.startServer();
        Users.logIn(server, Users.ZHANG);
    }

    @After
    public void tearDown() {
        server.stop();
        ARouter.openDebug();
        ARouterManager.destroy();
    }

    private MyProfitActivity profit() {
        // Takes the real path: open the wallet detail, tap the profit amount, then open the
        // activity it started.
        NewGDetailActivity g = Screens.open(NewGDetailActivity.class);
        Screens.click(g, R.id.new_g_detail_profit_money_ll);
        MyProfitActivity profit = Screens.open(Screens.started(g, MyProfitActivity.class));
        // Rows arrive asynchronously; checks made before all 4 are bound would see a shorter list.
        Host.idleUntil(() -> Screens.size(profit.findViewById(R.id.my_profit_record_list)) == 4);
        return profit;
    }

    @Test
    public void theProfitRecordsOpenTheirDetail() {
        MyProfitActivity profit = profit();
        RecyclerView list = profit.findViewById(R.id.my_profit_record_list);
        // Each row reads type, status, signed amount and time, newest first. The refunded record
        // shows a negative amount.
        assertEquals(Arrays.asList("消费返利 已退款 -5.0 2025-06-15 18:45:00", "好友购物分润 待入账 +20.0 2025-06-01 09:10:00",
                "消费返利 已入账 +8.8 2025-02-11 15:00:00", "好友购物分润 已入账 +12.5 2025-01-05 10:20:00"), Screens.rows(list));
        // Row 1 is the pending record. Its detail shows the amount without a sign and makes the
        // in/out-of-account view visible; the credited record in the search test hides it.
        Screens.clickRow(list, 1);
        ProfitDetailActivity detail = Screens.open(Screens.started(profit, ProfitDetailActivity.class));
        assertEquals("SN202506010003", Screens.text(detail, R.id.profit_order_number));
        assertEquals("好友购物分润", Screens.text(detail, R.id.profit_type));
        assertEquals("20.0", Screens.text(detail, R.id.profit_in_account));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.profit_in_out_of_account).getVisibility());

        // Picking popup item 1 relabels the kind button and reloads the list with that kind only,
        // leaving 2 rows with the credited rebate second.
        Screens.click(profit, R.id.my_profit_all_type);
        Screens.pickInPopup(profit, R.id.line_good_list_pop_list, 1);
        assertEquals("消费收益", Screens.text(profit, R.id.my_profit_all_type));
        Host.idleUntil(() -> Screens.size(list) == 2);
        assertEquals("消费返利 已入账 +8.8 2025-02-11 15:00:00", Screens.rows(list).get(1));
    }

    @Test
    public void theSearchFindsWordsAndTheTimeLimitsTheRecords() {
        MyProfitActivity profit = profit();
        Screens.click(profit, R.id.my_profit_04_tv);
        SearchMyProfitActivity search = Screens.open(Screens.started(profit, SearchMyProfitActivity.class));
        // Searches by a fragment of an order number, which matches exactly one seeded record.
        Screens.type(search, R.id.my_profit_history_input, "SN20250211");
        Screens.click(search, R.id.my_profit_history_btn);
        RecyclerView found = search.findViewById(R.id.my_profit_list);
        Host.idleUntil(() -> Screens.size(found) == 1);
        Screens.clickRow(found, 0);
        ProfitDetailActivity detail = Screens.open(Screens.started(search, ProfitDetailActivity.class));
        assertEquals("消费返利", Screens.text(detail, R.id.profit_type));
        assertEquals(View.GONE, detail.findViewById(R.id.profit_in_out_of_account).getVisibility());

        // The time picker is started for a result. Confirming both date dialogs with their
        // defaults and pressing the title's right button ends it.
        Screens.click(profit, R.id.my_profit_record_this_month);
        Intent pick = Screens.started(profit, SelectTimeActivity.class);
        SelectTimeActivity time = Screens.open(pick);
        Screens.click(time, R.id.select_start_time);
        Screens.clickInDialog("确定");
        Screens.click(time, R.id.select_end_time);
        Screens.clickInDialog("确定");
        Screens.clickTitleRight(time);
        // Passes the picker's result back to the profit screen, which reloads for that range. None
        // of the seeded records fall in it, so the list shows only the placeholder row.
        Screens.returnResult(profit, pick, time);
        RecyclerView list = profit.findViewById(R.id.my_profit_record_list);
        Host.idleUntil(() -> Screens.rows(list).equals(Collections.singletonList("暂无数据")));
    }
}
