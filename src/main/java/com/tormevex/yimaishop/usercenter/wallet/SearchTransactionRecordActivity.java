/*
 * Searches the wallet's transaction records by keyword and date range and shows them in a paged,
 * pull-to-refresh list. Pull-to-refresh, the search button and a date range returned from
 * SelectTimeActivity each reset to page 1 and call getNet; reaching the end of the list asks for
 * the next page. Replies go to getNetListener. On page 1 it swaps in the new rows and rebuilds the
 * adapter through initData, and on later pages it appends rows. Tapping a row opens one of four
 * detail screens, chosen by the row's classify value.
 */
package com.tormevex.yimaishop.usercenter.wallet;

import android.content.Intent;
import android.os.Bundle;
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
import java.util.Map;

public class SearchTransactionRecordActivity extends BaseActivity {

    @BindView(R.id.search_transation_history_list)
    RecyclerView searchList;
    @BindView(R.id.search_transation_history_back)
    ImageView searchBack;
    @BindView(R.id.search_transation_history_input)
    EditText searchInput;
    @BindView(R.id.search_transation_history_btn)
    SuperTextView searchBtn;
    @BindView(R.id.search_transation_month)
    TextView searchMonth;
    @BindView(R.id.search_my_transation_refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.search_transation_history_view)
    View searchTransationHistoryView;

    /**
     * Rows handed to the adapter when it is built; each page-1 reply replaces this list and then
     * rebuilds the adapter around it.
     */
    private List<TransactionRecordBean.ObjBean.RowsBean> rowsBeans;
    private SearchRecordAdapter searchAdapter;
    /**
     * Request code that onActivityResult checks so it only reacts to the date picker.
     */
    private final static int REQUEST_TIME = 1;
    /**
     * Page count from the last page-1 reply, derived by StringUtils.getPages from the server's row
     * total and rp; load-more stops once cur reaches it.
     */
    private int total;
    /**
     * Rows asked for per page, sent as "rp" and also used to turn the row total into a page count.
     */
    private final int rp = 30;
    /**
     * Default start of the range, so that with endTime set to today the first query covers every
     * record up to today.
     */
    private String startTime = "1970-01-01";
    /**
     * Empty until initData fills in today's date; a picked range keeps it non-empty, so later
     * rebuilds in initData leave it alone.
     */
    private String endTime = "";
    /**
     * 1-based page sent as "cur"; the reply handler also reads it to tell a first page from an
     * appended one, so it must be set before getNet.
     */
    private int cur = 1;
    /**
     * Keyword sent with each request; refresh, search and date pick read it from the input, while
     * load-more reuses the last value so later pages match the first.
     */
    private String content;
    /**
     * Set after the first date pick; from then on the picker is opened with the current range.
     */
    private boolean isCheckSelectTime = false;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_transaction_record);
        ButterKnife.bind(this);
        initData();
    }

    /**
     * Builds a new adapter over the current rowsBeans and registers the click, refresh and
     * load-more listeners. It runs from onCreate and again after every page-1 reply, so each new
     * result set gets a fresh adapter. It sends no request itself.
     */
    private void initData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        searchList.setLayoutManager(linearLayoutManager);
        searchAdapter = new SearchRecordAdapter();
        searchAdapter.bindToRecyclerView(searchList);


        searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The rows shown, which a refresh only replaces when its reply arrives.
                List<TransactionRecordBean.ObjBean.RowsBean> rowsBeans = (List<TransactionRecordBean.ObjBean.RowsBean>) adapter.getData();
                // classify picks the detail screen: 1 and 2 go to the general detail, 3 to the G
                // detail, 4 to withdrawals, 5 and 6 to refunds; any other value does nothing. Only
                // the 1/2 and 5/6 screens also receive a type name from getTypesName.
                switch (rowsBeans.get(position).getClassify()){
                    case 1:
                    case 2:
                        Intent intent = new Intent(SearchTransactionRecordActivity.this, LineTransactionRecordDetailActivity.class);
                        intent.putExtra("id", rowsBeans.get(position).getId());
                        intent.putExtra("classify", rowsBeans.get(position).getClassify());
                        intent.putExtra("dealType", rowsBeans.get(position).getDealType());
                        intent.putExtra("dealTypeName", getTypesName(rowsBeans.get(position).getClassify()));
                        startActivity(intent);
                        break;
                    case 3:
                        intent = new Intent(SearchTransactionRecordActivity.this, LineTransactionRecordGDetailActivity.class);
                        intent.putExtra("id", rowsBeans.get(position).getId());
                        intent.putExtra("classify", rowsBeans.get(position).getClassify());
                        intent.putExtra("dealType", rowsBeans.get(position).getDealType());
                        startActivity(intent);
                        break;
                    case 4:
                        intent = new Intent(SearchTransactionRecordActivity.this, LineTransactionRecordDetailWithdrawalsActivity.class);
                        intent.putExtra("id", rowsBeans.get(position).getId());
                        intent.putExtra("classify", rowsBeans.get(position).getClassify());
                        intent.putExtra("dealType", rowsBeans.get(position).getDealType());
                        startActivity(intent);
                        break;
                    case 5:
                    case 6:
                        intent = new Intent(SearchTransactionRecordActivity.this, LineTransactionRecordDetailRefundActivity.class);
                        intent.putExtra("id", rowsBeans.get(position).getId());
                        intent.putExtra("classify", rowsBeans.get(position).getClassify());
                        intent.putExtra("dealType", rowsBeans.get(position).getDealType());
                        intent.putExtra("dealTypeName", getTypesName(rowsBeans.get(position).getClassify()));
                        startActivity(intent);
                        break;
                }

            }
        });
        // Only the first call fills in today's date, in the same yyyy-MM-dd form as the startTime
        // default.
        if (endTime.isEmpty()) {
            endTime = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        }
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Page 1 makes the reply handler replace the list and call finishRefresh, which
                // ends the pull animation.
                cur = 1;
                content = searchInput.getText().toString();
                rowsBeans = new ArrayList<>();
                getNet();
            }
        });
        searchAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // cur and total are both page counts: with total 3, pages 2 and 3 are fetched, and
                // the next request at cur 3 ends load-more.
                if (cur >= total) {
                    searchAdapter.loadMoreEnd();
                } else {
                    searchAdapter.setEnableLoadMore(true);
                    // 请求网络
                    cur += 1;
                    getNet();
                }
            }
        });
    }

    /**
     * The list index is the classify value: index 0 is the all-categories title and 1 to 6 the
     * specific ones, so classify 5 maps to the tuikuan string. Types greater than 7 fall back to
     * "其它"; the click handler only passes 1, 2, 5 or 6.
     */
    private String getTypesName(int type) {
        List<String> titles = new ArrayList<>();
        titles.add("全部分类");
        titles.add("联盟商家消费");
        titles.add("周边服务消费");
        titles.add(getString(R.string.zhuangzhang));
        titles.add(getString(R.string.tixian));
        titles.add(getString(R.string.tuikuan));
        titles.add("营业额");
        return titles.size() < type ? "其它" : titles.get(type);
    }

    /**
     * Renders one record per row into item_pay_records. The constructor reads the rowsBeans field
     * at construction time, which is why initData builds a new adapter once a new list arrives.
     */
    private class SearchRecordAdapter extends BaseQuickAdapter<TransactionRecordBean.ObjBean.RowsBean, BaseViewHolder> {

        public SearchRecordAdapter() {
            super(R.layout.item_pay_records,rowsBeans);
        }

        @Override
        protected void convert(BaseViewHolder helper, TransactionRecordBean.ObjBean.RowsBean item) {
            CircleImageView iv = helper.getView(R.id.records_iv);
            ImageUtils.ImgLoder(SearchTransactionRecordActivity.this, item.getImg(), iv);
            helper.setText(R.id.records_name, item.getContent());
            helper.setText(R.id.records_money, item.getMoney() + "");
            // Status 1 shows the amount in colorYellow, any other status in color_333333.
            helper.setTextColor(R.id.records_money, item.getStatus() == 1 ? getResources().getColor(R.color.colorYellow) : getResources().getColor(R.color.color_333333));
            helper.setText(R.id.records_date, item.getAddtime() + "");

            // The type label depends on dealType. dealType 1 uses one code table (1 to 13), and
            // any other dealType uses a second table where 7 to 17 are profit shares and 18 to 29
            // are G deductions. Unknown codes read "其它" in the first table and "订单分润" in the
            // second.
            if (item.getDealType() == 1) {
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
                        //扣除G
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
     * Posts the current filters as a JSON object with keys begin, end, cur, rp and content to the
     * trade records endpoint, expecting a TransactionRecordBean handed to getNetListener. Example:
     * page 2 with default dates sends begin 1970-01-01, end today's date, cur 2, rp 30.
     */
    private void getNet() {
        Map<String, String> map = new HashMap<>();
        map.put("begin", startTime+"");
        map.put("end", endTime+ "");
        map.put("cur", cur + "");
        map.put("rp", String.valueOf(rp));
        map.put("content", content);
        new HttpConnect(new getNetListener()).jsonPost(BaseUrl.getUrl("/user/wallet/trade/records"), this, JSON.toJSONString(map), TransactionRecordBean.class, null, false, 0);
    }

    /**
     * Acts only on replies that are a TransactionRecordBean with state 1; any other reply leaves
     * the list as it is.
     */
    public class getNetListener implements HttpListener {

        @Override
        public void loadHttp(Object o) {
            if (o instanceof TransactionRecordBean) {
                TransactionRecordBean transactionRecordBean = (TransactionRecordBean) o;
                if (transactionRecordBean.getState() == 1) {
                    // cur still holds the page that was requested, so page 1 replaces the list and
                    // later pages append to it.
                    if (cur == 1) {
                        // Recomputed only from first pages, so each new search resets the page
                        // limit.
                        total = StringUtils.getPages(transactionRecordBean.getObj().getTotal(), rp);
                        rowsBeans = transactionRecordBean.getObj().getRows();
                        // Rebuilding puts the new list on screen, because the adapter takes
                        // rowsBeans in its constructor.
                        initData();
                        // An empty result shows the empty layout and hides the month label; any
                        // rows bring the label back.
                        if (rowsBeans.size() == 0) {
                            searchAdapter.setEmptyView(R.layout.empty_content);
                            searchMonth.setVisibility(View.GONE);
                        } else {
                            searchMonth.setVisibility(View.VISIBLE);
                        }
                        mRefresh.finishRefresh();
                    } else {
                        searchAdapter.addData(transactionRecordBean.getObj().getRows());
                        searchAdapter.loadMoreComplete();
                    }
                }
            }
        }
    }

    @OnClick({R.id.search_transation_history_back, R.id.search_transation_history_btn, R.id.search_transation_month})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_transation_history_back:
                finish();
                break;
            case R.id.search_transation_history_btn:
                // A search keeps the current date range and restarts at page 1.
                content = searchInput.getText().toString();
                cur = 1;
                getNet();
                break;
            case R.id.search_transation_month:
                Intent intent2 = new Intent(SearchTransactionRecordActivity.this, SelectTimeActivity.class);
                // Before any pick no range is passed, so the picker opens without a preset range.
                if (isCheckSelectTime){
                    intent2.putExtra("startTime", startTime);
                    intent2.putExtra("endTime", endTime);
                }
                startActivityForResult(intent2, REQUEST_TIME);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or another request code leaves the filters unchanged.
        if (resultCode == RESULT_OK && requestCode == REQUEST_TIME && data != null) {
            // The chosen range replaces both dates, and the list reloads from page 1 with the
            // current input text.
            startTime = data.getExtras().getString("startTime");
            endTime = data.getExtras().getString("endTime");
            content = searchInput.getText().toString();
            isCheckSelectTime = true;
            cur = 1;
            getNet();
        }
    }
}
