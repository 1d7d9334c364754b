/*
 * Shows a paged turnover list for the wallet, filtered by a date range, with pull-to-refresh,
 * load-more and a detail screen per row. getNet posts the shared paging and filter fields
 * (startTime, endTime, cur, rp) and handles the reply in a local listener. On a successful first
 * page it calls initData, which builds a new adapter and wires the refresh, load-more and
 * item-click listeners. Those listeners, and the date picker result in onActivityResult, change
 * cur or the range and then call getNet again, so cur must be set before each request.
 */
package com.tormevex.yimaishop.usercenter.wallet;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tormevex.libcomm.base.BaseHeadActivity;
import com.tormevex.libcomm.http.BaseUrl;
import com.tormevex.libcomm.http.HttpConnect;
import com.tormevex.libcomm.http.HttpErrorConnnet;
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.libcomm.utils.ImageUtils;
import com.tormevex.libcomm.utils.StringUtils;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.entity.TransactionRecordBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**流水纪录*/

public class BusinessMoneyActivity extends BaseHeadActivity {

    @BindView(R.id.transaction_record_this_month)
    TextView transactionRecordThisMonth;
    @BindView(R.id.transaction_record_list)
    RecyclerView listFirst;
    @BindView(R.id.transaction_record_list_swipeRefreshLayout)
    SmartRefreshLayout mRefresh;

    /**
     * Lower bound of the date range; the default start reaches back to 1970 so every record is
     * included until the picker sets a range.
     */
    private String startTime = "1970-01-01";
    /**
     * Stays empty for the very first request; initData then fills in today's date, so later pages
     * and refreshes send it.
     */
    private String endTime = "";
    private String content;
    /**
     * One-based page number sent as "cur"; refresh and a new date range reset it to 1, and
     * load-more raises it.
     */
    private int cur = 1;
    /**
     * Page size sent as "rp" and also used to turn the server's record total into a page count.
     */
    private final int rp = 30;
    /**
     * Page count derived from the first page's reply; load-more compares cur against it.
     */
    private int total;
    private RecordAdapter trrecordAdapter;
    /**
     * Backing list handed to RecordAdapter's constructor, so it must be set before initData builds
     * the adapter.
     */
    private List<TransactionRecordBean.ObjBean.RowsBean> rowsBeans;
    /**
     * Request code for the date picker, matched in onActivityResult.
     */
    private final static int REQUEST_TIME = 1;
    private boolean isCheckSelectTime = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_record);
        ButterKnife.bind(this);
        setTitle("营业额");
        // The shared record layout has extra header items that this turnover screen hides.
        findViewById(R.id.transaction_record_good_list_01_tv).setVisibility(View.GONE);
        findViewById(R.id.transaction_record_good_list_01_img).setVisibility(View.GONE);
        getNet();
    }

    /**
     * Every request carries jytype "6" together with the current range and page; the reply class
     * is TransactionRecordBean and the last argument to jsonPost is cache mode 6.
     */
    private void getNet() {
        HashMap<Object, Object> map = new HashMap<>();
        map.put("begin", "" + startTime);
        map.put("end", "" + endTime);
        map.put("cur", "" + cur);
        map.put("rp", "" + rp);
        map.put("content", content);
        map.put("jytype", "6");
        class RecordsAnswer implements HttpListener, HttpErrorConnnet {
            @Override
            public void loadHttp(Object result) {
                if (result instanceof TransactionRecordBean) {
                    TransactionRecordBean transactionRecordindexBean = (TransactionRecordBean) result;
                    // Any other state, and a failed request, only end the refresh or load-more
                    // indicator.
                    if (transactionRecordindexBean.getState() == 1) {
                        // Page 1 replaces the whole list and adapter, and any later page is
                        // appended to the current adapter.
                        if (cur == 1) {
                            // If a first page arrives with null rows, the code falls through to
                            // loadHttpError(0), which only stops the refresh spinner.
                            if (transactionRecordindexBean.getObj().getRows() != null) {
                                // Example: if getPages returns 3, load-more requests pages 2 and
                                // 3, and the next load-more then ends the list.
                                total = StringUtils.getPages(transactionRecordindexBean.getObj().getTotal(), rp);
                                rowsBeans = transactionRecordindexBean.getObj().getRows();
                                // initData makes a fresh adapter on each first page, so a refresh
                                // or a new date range drops the old rows and listeners.
                                initData();
                                if (rowsBeans.size() == 0) {
                                    trrecordAdapter.setEmptyView(R.layout.empty_content);
                                }
                                mRefresh.finishRefresh();
                                return;
                            }
                        } else {
                            trrecordAdapter.addData(transactionRecordindexBean.getObj().getRows());
                            trrecordAdapter.loadMoreComplete();
                            return;
                        }
                    }
                }
                loadHttpError(0);
            }

            // Cache mode 6 also reports a failed state here.
            @Override
            public void loadHttpError(int code) {
                // On page 1 only the refresh spinner needs stopping.
                if (cur == 1) {
                    mRefresh.finishRefresh();
                } else {
                    // Rolling cur back makes the next load-more ask for the same page again; for
                    // example, if page 3 fails, cur returns to 2 and the retry raises it to 3.
                    cur = cur - 1;
                    trrecordAdapter.loadMoreFail();
                }
            }
        }
        RecordsAnswer answer = new RecordsAnswer();
        new HttpConnect(answer, answer).jsonPost(BaseUrl.getUrl("/user/wallet/trade/records"), BusinessMoneyActivity.this, JSON.toJSONString(map), TransactionRecordBean.class, null, false, 6);
    }

    /**
     * Runs after a successful first page, not in onCreate, because the adapter is built over the
     * rows that just arrived.
     */
    private void initData() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        listFirst.setLayoutManager(manager);
        trrecordAdapter = new RecordAdapter();
        trrecordAdapter.bindToRecyclerView(listFirst);
        trrecordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows are read from the adapter rather than the field, so appended pages are
                // included and the position matches the list.
                List<TransactionRecordBean.ObjBean.RowsBean> rowsBeans = ((RecordAdapter) adapter).getData();
                // The classify value picks the detail screen: 1 and 2 open the general detail, 3
                // the G detail, 4 the withdrawal detail, and 5 and 6 the refund detail. Any other
                // value opens nothing.
                switch (rowsBeans.get(position).getClassify()) {
                    case 1:
                    case 2://线下
                        Intent intent = new Intent(BusinessMoneyActivity.this, LineTransactionRecordDetailActivity.class);
                        intent.putExtra("id", rowsBeans.get(position).getId());
                        intent.putExtra("classify", rowsBeans.get(position).getClassify());
                        intent.putExtra("dealType", rowsBeans.get(position).getDealType());//收支类型
                        // Only the general and refund detail screens get the fixed "营业额" label;
                        // the G and withdrawal screens get only id, classify and dealType.
                        intent.putExtra("dealTypeName", "营业额");
                        startActivity(intent);
                        break;
                    case 3://转G
                        Intent intent2 = new Intent(BusinessMoneyActivity.this, LineTransactionRecordGDetailActivity.class);
                        intent2.putExtra("id", rowsBeans.get(position).getId());
                        intent2.putExtra("classify", rowsBeans.get(position).getClassify());
                        intent2.putExtra("dealType", rowsBeans.get(position).getDealType());//收支类型
                        startActivity(intent2);
                        break;
                    case 4://提现
                        Intent intent3 = new Intent(BusinessMoneyActivity.this, LineTransactionRecordDetailWithdrawalsActivity.class);
                        intent3.putExtra("id", rowsBeans.get(position).getId());
                        intent3.putExtra("classify", rowsBeans.get(position).getClassify());
                        intent3.putExtra("dealType", rowsBeans.get(position).getDealType());//收支类型
                        startActivity(intent3);
                        break;
                    case 5://退款
                    case 6://退款
                        Intent intent5 = new Intent(BusinessMoneyActivity.this, LineTransactionRecordDetailRefundActivity.class);
                        intent5.putExtra("id", rowsBeans.get(position).getId());
                        intent5.putExtra("classify", rowsBeans.get(position).getClassify());
                        intent5.putExtra("dealType", rowsBeans.get(position).getDealType());//收支类型
                        intent5.putExtra("dealTypeName", "营业额");
                        startActivity(intent5);
                        break;
                    default:
                        break;
                }
            }
        });
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting cur to 1 makes the reply take the first-page branch, which rebuilds
                // the adapter.
                cur = 1;
                rowsBeans = new ArrayList<>();
                getNet();
            }
        });

        trrecordAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Pages are requested while cur is below total; at or past total the adapter shows
                // its end-of-list footer.
                if (cur < total) {
                    trrecordAdapter.setEnableLoadMore(true);
                    cur = cur + 1;
                    getNet();
                } else {
                    trrecordAdapter.loadMoreEnd();
                }
            }
        }, listFirst);

        // Only fills the end date when none is set, so a range from the picker is not overwritten
        // when it is rebuilt.
        if (endTime.isEmpty()) {
            Date dt = new Date();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            endTime = sdf.format(dt);
        }
    }

    /**
     * Binds one row per record through item_pay_records, starting from the rowsBeans list current
     * at construction.
     */
    private class RecordAdapter extends BaseQuickAdapter<TransactionRecordBean.ObjBean.RowsBean, BaseViewHolder> {
        public RecordAdapter() {
            super(R.layout.item_pay_records, rowsBeans);
        }

        @Override
        protected void convert(BaseViewHolder helper, TransactionRecordBean.ObjBean.RowsBean item) {
            CircleImageView iv = helper.getView(R.id.records_iv);
            ImageUtils.ImgLoder(BusinessMoneyActivity.this, item.getImg(), iv);
            helper.setText(R.id.records_name, item.getContent());
            helper.setText(R.id.records_money, "" + item.getMoney());
            // Amounts with status 1 are shown in yellow, and all others in dark grey.
            helper.setTextColor(R.id.records_money, item.getStatus() == 1 ? getResources().getColor(R.color.colorYellow) : getResources().getColor(R.color.color_333333));
            helper.setText(R.id.records_date, "" + item.getAddtime());

            // The type label depends on both dealType and type. When dealType is 1 an unlisted
            // type shows "其它"; for any other dealType an unlisted type falls back to "订单分润", the
            // same label as types 7 to 17.
            if (item.getDealType() == 1)//收入
            {
                switch (item.getType()) {
                    case 1:
                        helper.setText(R.id.records_type, "联盟商家订单收入");
                        break;
                    case 2:
                        helper.setText(R.id.records_type, "联盟商家订单付款");
                        break;
                    case 3:
                        helper.setText(R.id.records_type, "周边服务订单收入");
                        break;
                    case 4:
                        helper.setText(R.id.records_type, "周边服务订单支付");
                        break;
                    case 5:
                        helper.setText(R.id.records_type, "到店付收入");
                        break;
                    case 6:
                        helper.setText(R.id.records_type, "到店付付款");
                        break;
                    case 7:
                        helper.setText(R.id.records_type, "转余额");
                        break;
                    case 8:
                        helper.setText(R.id.records_type, "提现申请");
                        break;
                    case 9:
                        helper.setText(R.id.records_type, "提现申请同意");
                        break;
                    case 10:
                        helper.setText(R.id.records_type, "提现申请拒绝");
                        break;
                    case 11:
                        helper.setText(R.id.records_type, "联盟商家订单收入退款");
                        break;
                    case 12:
                        helper.setText(R.id.records_type, "联盟商家订单付款退款");
                        break;
                    case 13:
                        helper.setText(R.id.records_type, "线下订单退款");
                        break;
                    default:
                        helper.setText(R.id.records_type, "其它");
                        break;
                }
            } else {
                // Example: with dealType 2 and type 5 the label is "转G支出", and with type 20 it is
                // "订单退还扣除G".
                switch (item.getType()) {
                    case 1:
                        helper.setText(R.id.records_type, "联盟商家订单支付");
                        break;
                    case 2:
                        helper.setText(R.id.records_type, "周边服务订单支付");
                        break;
                    case 3:
                        helper.setText(R.id.records_type, "到店付");
                        break;
                    case 4:
                        helper.setText(R.id.records_type, "转余额");
                        break;
                    case 5:
                        helper.setText(R.id.records_type, "转G支出");
                        break;
                    case 6:
                        helper.setText(R.id.records_type, "转G收入");
                        break;
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                    case 11:
                    case 12:
                    case 13:
                    case 14:
                    case 15:
                    case 16:
                    case 17:
                        helper.setText(R.id.records_type, "订单分润");
                        break;
                    case 18:
                    case 19:
                    case 20:
                    case 21:
                    case 22:
                    case 23:
                    case 24:
                    case 25:
                    case 26:
                    case 27:
                    case 28:
                    case 29:
                        helper.setText(R.id.records_type, "订单退还扣除G");
                        break;
                    default:
                        helper.setText(R.id.records_type, "订单分润");
                        break;
                }
            }
        }
    }

    /**
     * Wired through ButterKnife for both views: the month header opens the date picker for a
     * result, and the search label opens the search screen without waiting for a result.
     */
    @OnClick({R.id.transaction_record_this_month, R.id.transaction_record_good_list_04_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.transaction_record_this_month:
                Intent intent = new Intent(BusinessMoneyActivity.this, SelectTimeActivity.class);
                startActivityForResult(intent, REQUEST_TIME);
                break;
            case R.id.transaction_record_good_list_04_tv:
                Intent intent2 = new Intent(BusinessMoneyActivity.this, SearchTransactionRecordActivity.class);
                startActivity(intent2);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker keeps the current range.
        if (resultCode == RESULT_OK && requestCode == REQUEST_TIME) {
            if (data != null) {
                startTime = data.getExtras().getString("startTime");
                endTime = data.getExtras().getString("endTime");
                isCheckSelectTime = true;
                cur = 1;
                getNet();
            }

        }
    }
}
