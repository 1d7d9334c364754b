/*
 * Robolectric tests drive the wallet's transaction records against a local backend with
 * Users.ZHANG logged in. The balance screen, the records screen with its type popup and time
 * range, and the record search each list records in a RecyclerView. loaded waits for enough rows,
 * and open taps a row and builds the detail screen from the intent it started. Each record kind is
 * expected to open its own detail activity: refund, payment, withdrawal or transfer. Two tests tap
 * a row while a pull refresh is loading, to check that the id sent on is the one of the row shown.
 */
package com.tormevex.yimaishop.usercenter.wallet;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tormevex.host.Host;
import com.tormevex.host.Users;
import com.tormevex.libcomm.arouter.ARouterManager;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.entity.TransactionRecordBean;
import com.tormevex.yimaishop.usercenter.CentreScreens;
import com.tormevex.yimaishop.usercenter.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The transaction records by type, time and words, each opening the detail screen of its kind. */
@RunWith(RobolectricTestRunner.class)
public class TransactionRecordTest {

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

    /**
     * Waits until the list holds at least rows items, so later taps and counts see a loaded list;
     * the list may hold more than rows.
     */
    private static RecyclerView loaded(Activity screen, int listId, int rows) {
        RecyclerView list = screen.findViewById(listId);
        Host.idleUntil(() -> Screens.size(list) >= rows);
        return list;
    }

    /** Taps the row and builds the detail screen that it opens. */
    private static <T extends Activity> T open(Activity screen, RecyclerView list, int row, Class<T> detail) {
        Screens.clickRow(list, row);
        return Screens.open(Screens.started(screen, detail));
    }

    @Test
    public void eachBalanceRecordOpensItsDetail() {
        NewMyBalanceActivity balance = Screens.open(NewMyBalanceActivity.class);
        // Three balance records are needed: rows 0, 1 and 2 are a refund, a payment and a
        // withdrawal, each opening a different detail activity.
        RecyclerView list = loaded(balance, R.id.new_my_balance_list, 3);

        LineTransactionRecordDetailRefundActivity refund = open(balance, list, 0, LineTransactionRecordDetailRefundActivity.class);
        Screens.shows(refund, R.id.transaction_record_record_shop_name, "悦享KTV");
        assertEquals("120.0", Screens.text(refund, R.id.transaction_record_record_money));
        assertEquals("欢唱三小时套餐", Screens.text(refund, R.id.transaction_record_refund_goods_name));
        assertEquals("退款", Screens.text(refund, R.id.transaction_record_refund_order_class));

        LineTransactionRecordDetailActivity paid = open(balance, list, 1, LineTransactionRecordDetailActivity.class);
        Screens.shows(paid, R.id.transaction_record_shop_name, "好味道茶餐厅");
        // A payment shows its amount with a minus sign, -58.0, while the refund above shows 120.0
        // without a sign.
        assertEquals("-58.0", Screens.text(paid, R.id.transaction_record_money));
        assertEquals("LX202503150001", Screens.text(paid, R.id.transaction_record_order_number));

        LineTransactionRecordDetailWithdrawalsActivity cash = open(balance, list, 2, LineTransactionRecordDetailWithdrawalsActivity.class);
        Screens.shows(cash, R.id.transaction_record_shop_name, "中国工商银行");
        assertEquals("已到账", Screens.text(cash, R.id.transaction_record_withdrawals_state));
        // The withdrawal target is the bank name followed by the card's last four digits in
        // brackets.
        assertEquals("中国工商银行(5678)", Screens.text(cash, R.id.transaction_record_withdrawals_to));
        assertEquals("生活费", Screens.text(cash, R.id.transaction_record_withdrawals_explain));
    }

    @Test
    public void theRecordsFilterByTypeAndTimeAndOpenTheirDetail() {
        // fromMenu reaches the records screen through the user centre menu entry with this label
        // instead of opening it directly.
        TransactionRecordActivity records = CentreScreens.fromMenu(TransactionRecordActivity.class, "交易记录");
        RecyclerView list = loaded(records, R.id.transaction_record_list, 5);
        // The wait needs at least five rows, so this checks there are exactly five before any
        // filter.
        assertEquals(5, Screens.size(list));

        Screens.click(records, R.id.transaction_record_good_list_01_tv);
        // Item 3 of the type popup is the transfer type; its label is written back to the filter
        // text, and the list shrinks to the one transfer record.
        Screens.pickInPopup(records, R.id.line_good_list_pop_list, 3);
        assertEquals("转账", Screens.text(records, R.id.transaction_record_good_list_01_tv));
        Host.idleUntil(() -> Screens.size(list) == 1);
        List<String> rows = Screens.rows(list);
        // Each row reads as counterpart, amount, time and record type, joined with spaces.
        assertEquals("李四转入 30.0 2025-06-08 21:05:00 转G收入", rows.get(0));
        LineTransactionRecordGDetailActivity transfer = open(records, list, 0, LineTransactionRecordGDetailActivity.class);
        Screens.shows(transfer, R.id.transaction_record_g_shop_name, "李四");
        assertEquals("13900000002", Screens.text(transfer, R.id.transaction_record_g_number));
        assertEquals("还你的午饭钱", Screens.text(transfer, R.id.transaction_record_remarks));

        Screens.click(records, R.id.transaction_record_good_list_01_tv);
        // Item 0 of the popup removes the type filter, so all five records return before the time
        // filter is tried.
        Screens.pickInPopup(records, R.id.line_good_list_pop_list, 0);
        Host.idleUntil(() -> Screens.size(list) == 5);
        Screens.click(records, R.id.transaction_record_this_month);
        Intent pick = Screens.started(records, SelectTimeActivity.class);
        SelectTimeActivity time = Screens.open(pick);
        // Confirming before a start time is set only shows a toast and leaves the time screen
        // open.
        Screens.clickTitleRight(time);
        Screens.toast("请选择开始时间");
        Screens.click(time, R.id.select_start_time);
        Screens.clickInDialog("确定");
        Screens.click(time, R.id.select_end_time);
        Screens.clickInDialog("确定");
        // The end date defaults to today in the yyyy-MM-dd pattern, which sorts the same way the
        // dates do, so compareTo below checks that the start lies before today.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals(today, Screens.text(time, R.id.select_end_time));
        assertTrue(Screens.text(time, R.id.select_start_time).compareTo(today) < 0);
        Screens.clickTitleRight(time);
        // The chosen range goes back to the records screen as the result of the time pick, and the
        // list then shows only the placeholder row.
        Screens.returnResult(records, pick, time);
        Host.idleUntil(() -> Screens.rows(list).equals(Collections.singletonList("暂无数据")));
    }

    @Test
    public void aRowTappedWhileAPullRefreshLoadsOpensTheRowShown() {
        TransactionRecordActivity records = Screens.open(TransactionRecordActivity.class);
        RecyclerView list = loaded(records, R.id.transaction_record_list, 5);
        // The id of the first record as loaded, read from the adapter data before the refresh
        // starts.
        int shown = ((TransactionRecordBean.ObjBean.RowsBean) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getItem(0)).getId();
        Host.pullToRefresh(records.findViewById(R.id.transaction_record_list_swipeRefreshLayout));
        // The row is tapped while the pull refresh may still be loading; the detail started must
        // carry the id of the record that row showed.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(shown, shadowOf(records).getNextStartedActivity().getIntExtra("id", 0));
    }

    /** The record search, reached from the records screen, after a search for the words. */
    private static SearchTransactionRecordActivity searchFor(String words) {
        TransactionRecordActivity records = Screens.open(TransactionRecordActivity.class);
        loaded(records, R.id.transaction_record_list, 5);
        Screens.click(records, R.id.transaction_record_good_list_04_tv);
        SearchTransactionRecordActivity search = Screens.open(Screens.started(records, SearchTransactionRecordActivity.class));
        Screens.type(search, R.id.search_transation_history_input, words);
        Screens.click(search, R.id.search_transation_history_btn);
        return search;
    }

    @Test
    public void theSearchFindsRecordsByTheirWords() {
        SearchTransactionRecordActivity search = searchFor("KTV");
        RecyclerView list = search.findViewById(R.id.search_transation_history_list);
        // The word KTV matches exactly one record, the refund that is also first in the balance
        // list.
        Host.idleUntil(() -> Screens.size(list) == 1);
        assertEquals("悦享KTV 120.0 2025-04-02 20:15:00 联盟商家订单付款退款", Screens.rows(list).get(0));
        LineTransactionRecordDetailRefundActivity refund = open(search, list, 0, LineTransactionRecordDetailRefundActivity.class);
        Screens.shows(refund, R.id.transaction_record_record_shop_name, "悦享KTV");
        assertEquals("退款", Screens.text(refund, R.id.transaction_record_refund_order_class));
    }

    @Test
    public void aFoundRecordTappedWhileAPullRefreshLoadsOpensTheRowShown() {
        SearchTransactionRecordActivity search = searchFor("KTV");
        RecyclerView list = search.findViewById(R.id.search_transation_history_list);
        // The view holder for row 0 must exist too, since it is clicked directly below rather than
        // through Screens.clickRow.
        Host.idleUntil(() -> Screens.size(list) == 1 && list.findViewHolderForAdapterPosition(0) != null);
        int shown = ((TransactionRecordBean.ObjBean.RowsBean) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getItem(0)).getId();
        // Refreshing the search list before the tap repeats the records-screen check: the detail
        // opened must carry the id of the row shown at the tap.
        Host.pullToRefresh(search.findViewById(R.id.search_my_transation_refresh));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(shown, shadowOf(search).getNextStartedActivity().getIntExtra("id", 0));
    }
}
