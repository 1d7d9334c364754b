/*
 * Shows a paged, searchable list of profit records for a date range, fetched by POST from the
 * earnings-records endpoint. getNet builds each request from the shared fields startTime, endTime,
 * content, cur and rp, and ProfitListener receives the answer. A page-1 response replaces the list
 * by calling initData again, which builds a fresh adapter around the new rows and registers all
 * listeners again. Later pages are appended to the current adapter. The search button,
 * pull-to-refresh and a date range returned from SelectTimeActivity each reset cur to 1 before
 * requesting.
 */
package com.tormevex.yimaishop.usercenter.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.tormevex.libcomm.base.BaseActivity;
import com.tormevex.libcomm.http.BaseUrl;
import com.tormevex.libcomm.http.HttpConnect;
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.libcomm.utils.StringUtils;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.entity.ProfitRecordBean;
import com.tormevex.yimaishop.usercenter.myprofit.ProfitDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchMyProfitActivity extends BaseActivity {
    @BindView(R.id.my_profit_list)
    RecyclerView listFirst;                 // 内容试图
    @BindView(R.id.my_profit_history_back)
    ImageView myBack;                       // 返回按钮
    @BindView(R.id.my_profit_history_input)
    EditText myInput;                       // 输入框
    @BindView(R.id.my_profit_history_btn)
    SuperTextView myProfitHistoryBtn;       // 搜索按钮
    @BindView(R.id.my_profit_month)
    TextView myMonth;                       // 选择月份
    @BindView(R.id.search_my_profit_refresh)
    SmartRefreshLayout mRefresh;            // 刷新试图
    @BindView(R.id.my_profit_view)
    View myProfitView;                      // 试图

    /**
     * The adapter is built around this list. Item clicks read the clicked adapter's own data by
     * position.
     */
    private List<ProfitRecordBean.ObjBean.RowsBean> rowsBeans;
    /**
     * A new instance is made on each page-1 response, so listeners attached to an earlier instance
     * stop receiving events once it is replaced.
     */
    private MySearchAdapter searchAdapter;

    /**
     * HTTP 请求数据
     */
    private String startTime = "1970-01-01";
    private String endTime = "";
    private String content;
    /**
     * cur is the 1-based page number sent with each request; rp fixes the page size at 30.
     */
    private int cur = 1;
    private final int rp = 30;
    /**
     * Set from StringUtils.getPages(record total, rp) on each page-1 response and compared with
     * cur as the page limit for load-more.
     */
    private int total;
    /**
     * Becomes true once a range comes back from SelectTimeActivity; only then is the current range
     * passed back to that screen.
     */
    private boolean isCheckSelectTime = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_my_profit);
        ButterKnife.bind(this);

        initData();
    }

    /**
     * Runs at creation and again after every page-1 response; each run builds a new adapter around
     * the current rowsBeans, so the list shown holds whatever rows that response carried.
     */
    private void initData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        listFirst.setLayoutManager(linearLayoutManager);
        searchAdapter = new MySearchAdapter();
        searchAdapter.bindToRecyclerView(listFirst);

        searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(SearchMyProfitActivity.this, ProfitDetailActivity.class);
                // The cast requires RowsBean to be Parcelable, and position must index the adapter's data.
                intent.putExtra("profit", (Parcelable) adapter.getItem(position));
                startActivity(intent);
            }
        });

        // Only fills endTime when it is empty, so a range picked earlier survives later re-runs;
        // e.g. on first launch endTime becomes today's date, giving the range 1970-01-01 to today.
        if (endTime.isEmpty()){
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            endTime = sdf.format(new Date());
        }
        // 下拉刷新
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Page 1 sends the response down the replace path in ProfitListener, which also
                // ends the refresh animation.
                cur = 1;
                content = myInput.getText().toString();
                // The adapter keeps its old list until the page-1 response builds a new one from
                // the returned rows.
                rowsBeans = new ArrayList<>();
                getNet();
            }
        });

        // 上拉加载更多
        searchAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Example: with total 3, calls at cur 1 and 2 fetch pages 2 and 3; at cur 3 the
                // adapter is told no more data exists.
                if (cur<total) {
                    searchAdapter.setEnableLoadMore(true);
                    cur++;
                    getNet();
                } else {
                    searchAdapter.loadMoreEnd();
                }
            }
        });
    }

    /**
     * Sends every filter on each request, so later pages repeat the range and search text used for
     * page 1 unless another path changed them in between.
     */
    private void getNet() {
        Map<String, String> params = new HashMap<>();
        params.put("begin", "" + startTime);
        params.put("end", "" + endTime);
        params.put("cur", cur + "");
        params.put("rp", rp + "");
        params.put("content", content);
        params.put("sytype", "0");

        // Passing ProfitRecordBean as the result type lets the listener check the response with
        // instanceof before reading it.
        HttpConnect connect = new HttpConnect(new ProfitListener());
        connect.jsonPost(BaseUrl.getUrl("/user/wallet/earnings/records"),
                this, JSON.toJSONString(params),
                ProfitRecordBean.class,
                null,
                false, 0);
    }

    @OnClick({R.id.my_profit_history_back,
            R.id.my_profit_history_btn,
            R.id.my_profit_month})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_profit_history_back:           // 返回按钮
                finish();
                break;
            case R.id.my_profit_history_btn:            // 搜索content
                // rowsBeans is not cleared here; the page-1 response replaces the adapter anyway.
                content = myInput.getText().toString();
                cur = 1;
                getNet();
                break;
            case R.id.my_profit_month:                  // 选择时间
                Intent intent = new Intent(SearchMyProfitActivity.this, SelectTimeActivity.class);
                if (isCheckSelectTime) {
                    intent.putExtra("startTime", startTime);
                    intent.putExtra("endTime", endTime);
                }
                // Request code 1 is the one onActivityResult matches.
                startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // A range is applied only for a non-null result with RESULT_OK; the current
                    // input text is taken as the search text, so the new range and query go out
                    // together.
                    if (data != null) {
                        startTime = data.getExtras().getString("startTime");
                        endTime = data.getExtras().getString("endTime");
                        content = myInput.getText().toString();
                        isCheckSelectTime = true;
                        cur = 1;
                        getNet();
                    }
                    break;
            }
        }
    }

    private class MySearchAdapter extends BaseQuickAdapter<ProfitRecordBean.ObjBean.RowsBean, BaseViewHolder> {

        MySearchAdapter() {
            // Receives rowsBeans as it is at construction time, which is why initData must run
            // after rowsBeans is reassigned for new rows to appear.
            super(R.layout.item_my_profit, rowsBeans);
        }

        @Override
        protected void convert(BaseViewHolder helper, ProfitRecordBean.ObjBean.RowsBean item) {
            helper.setText(R.id.my_profit_name, item.getContent());
            // The amount is always drawn in colorYellow; only its sign and the label depend on
            // status.
            helper.setTextColor(R.id.my_profit_money, (getResources().getColor(R.color.colorYellow)));
            helper.setText(R.id.my_profit_time, item.getAddtime() + "");
            // Status 1 and 2 show a plus sign, each with its own label, and status 3 shows a minus
            // sign; e.g. status 3 with money 5 shows "-5". Any other status sets neither the label
            // nor the amount.
            if (item.getStatus() == 1) {
                helper.setText(R.id.my_profit_out_of_account, R.string.out_of_account);
                helper.setText(R.id.my_profit_money, "+" + item.getMoney());
            } else if (item.getStatus() == 2) {
                helper.setText(R.id.my_profit_out_of_account, R.string.in_of_account);
                helper.setText(R.id.my_profit_money, "+" + item.getMoney());
            } else if (item.getStatus() == 3) {
                helper.setText(R.id.my_profit_out_of_account, R.string.refunded_of_account);
                helper.setText(R.id.my_profit_money, "-" + item.getMoney());
            }
        }
    }

    private class ProfitListener implements HttpListener {
        @Override
        public void loadHttp(Object data) {
            if (data instanceof ProfitRecordBean) {
                ProfitRecordBean profitRecordBean = (ProfitRecordBean) data;
                if (profitRecordBean.getState() == 1) {
                    // Page 1 replaces the list, and any later page is appended and closes the
                    // load-more state. A response whose state is not 1 is ignored, so the refresh
                    // and load-more indicators stay as they are.
                    if (cur == 1) {
                        if (profitRecordBean.getObj() != null) {
                            total = StringUtils.getPages(profitRecordBean.getObj().getTotal(), rp);
                            rowsBeans = profitRecordBean.getObj().getRows();
                            initData();
                            // An empty result shows the empty_content layout and hides the month
                            // selector; a non-empty one shows the selector again.
                            if (rowsBeans.size() == 0) {
                                searchAdapter.setEmptyView(R.layout.empty_content);
                                myMonth.setVisibility(View.GONE);
                            } else {
                                myMonth.setVisibility(View.VISIBLE);
                            }
                            mRefresh.finishRefresh();
                        }
                    } else {
                        // Appending grows the adapter's data, so positions passed to the click
                        // handler keep matching getItem.
                        searchAdapter.addData(profitRecordBean.getObj().getRows());
                        searchAdapter.loadMoreComplete();
                    }
                }
            }
        }
    }
}
