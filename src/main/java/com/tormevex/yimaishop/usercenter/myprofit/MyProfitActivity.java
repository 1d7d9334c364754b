/*
 * Shows the user's paged list of profit records, filtered by a category picked from a dropdown
 * popup and by a date range returned from SelectTimeActivity. Every reload or filter change resets
 * cur to 1 and calls queryProfit. queryProfit posts begin, end, cur, rp, content and sytype as
 * JSON and hands the response to a new ProfitListener. A first-page response builds the adapter
 * through initData and replaces the rows, while later pages come from the adapter's load-more
 * callback and are appended. Each listener remembers the page it asked for and ignores its
 * response once cur has moved on.
 */
package com.tormevex.yimaishop.usercenter.myprofit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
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
import com.tormevex.libcomm.utils.StringUtils;
import com.tormevex.libline.utils.CommonPopupWindow;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.entity.ProfitRecordBean;
import com.tormevex.yimaishop.usercenter.wallet.SearchMyProfitActivity;
import com.tormevex.yimaishop.usercenter.wallet.SelectTimeActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyProfitActivity extends BaseHeadActivity {

    @BindView(R.id.my_profit_all_type)
    TextView myProfitAllType;
    @BindView(R.id.my_profit_all_img)
    ImageView myProfitAllImg;
    @BindView(R.id.my_profit_04_tv)
    TextView myProfit04Tv;
    @BindView(R.id.my_profit_record_this_month)
    TextView myProfitRecordThisMonth;
    @BindView(R.id.my_profit_record_list)
    RecyclerView listFirst;
    @BindView(R.id.my_profit_list_swipeRefreshLayout)
    SmartRefreshLayout mRefresh;

    /**
     * Lower bound of the date filter, sent as begin; it stays at 1970-01-01 until a range is
     * picked.
     */
    private String startTime = "1970-01-01";
    /**
     * Upper bound, sent as end. initData sets it to today's date in yyyy-MM-dd only while it is
     * still empty, and onActivityResult overwrites it with the picked value.
     */
    private String endTime = "";
    /**
     * One-based page number of the latest request; queryProfit sends it, and ProfitListener
     * compares its own page against it.
     */
    private int cur = 1;
    /**
     * Rows per page, and also the divisor that turns the server's row total into the page count
     * held in total.
     */
    private final int rp = 30;
    private String content;
    /**
     * Category sent as sytype: the index of the chosen popup entry as a string, so the first entry
     * in data gives 0.
     */
    private String type = "0";
    private boolean isCheckSelectTime = false;

    private List<ProfitRecordBean.ObjBean.RowsBean> rowsBeans;
    private MyProfitAdapter recordAdapter;
    /**
     * Number of pages, not rows, set by each successful first page; load-more stops once cur
     * reaches it.
     */
    private int total;
    private static final int REQUEST_TIME = 1;
    private boolean progress;

    //全部分类popup
    private ArrayList<String> data;
    /**
     * Content view of the category popup; setPopList inflates it again each time the popup opens.
     */
    private View pop;
    private CommonPopupWindow popupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_profit);
        ButterKnife.bind(this);
        setTitle(getString(R.string.myprofit));
        // Only the popup labels are prepared here; the list is first requested from onResume,
        // which runs after onCreate.
        getAllTypesdata();
    }

    /**
     * Builds the adapter on the current rowsBeans and wires the tap, pull-to-refresh and load-more
     * handlers. ProfitListener calls it on every successful first page, so each refresh replaces
     * the adapter and its listeners.
     */
    private void initData() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        listFirst.setLayoutManager(manager);
        recordAdapter = new MyProfitAdapter();
        recordAdapter.bindToRecyclerView(listFirst);
        recordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(MyProfitActivity.this, ProfitDetailActivity.class);
                // The row is read from the adapter's own data. ProfitDetailActivity reads the row
                // back under the same "profit" key.
                intent.putExtra("profit", (Parcelable) adapter.getItem(position));
                startActivity(intent);
            }
        });
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh starts again from page one with an empty row list; the list on screen
                // is replaced only when the first page answers.
                cur = 1;
                rowsBeans = new ArrayList<>();
                queryProfit();
            }
        });
        recordAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Example: with total 3, a request made while cur is 3 ends loading instead of
                // asking for page 4.
                if (cur >= total) {
                    recordAdapter.loadMoreEnd();
                } else {
                    recordAdapter.setEnableLoadMore(true);
                    // cur moves forward before queryProfit so the new listener records the next
                    // page; loadHttpError moves it back if that page fails.
                    cur = cur + 1;
                    queryProfit();
                }
            }
        });
        // The first queryProfit runs before initData, so that request sends whatever endTime held
        // then.
        if (endTime.isEmpty()) {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            endTime = formatter.format(new Date());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back to the screen always reloads page one with the current filters.
        cur = 1;
        queryProfit();
    }

    /**
     * Order matters: an entry's position in this list becomes the sytype value sent by
     * queryProfit.
     */
    private List<String> getAllTypesdata() {
        data = new ArrayList<>();
        data.add(getString(R.string.all_class));
        data.add(getString(R.string.pay_profit));
        data.add(getString(R.string.share_profit));
        return data;
    }

    /**
     * popuWindow出现
     */
    private void showAllTypes() {
        // The list and the popup are rebuilt on each open, so setPopup relies on setPopList having
        // just replaced pop.
        setPopList();
        setPopup();
        popupWindow.showAsDropDown(findViewById(R.id.my_profit_ll));
    }

    private void setPopList() {
        pop = LayoutInflater.from(this).inflate(R.layout.line_goodlist_pop_list, null);
        ListView view = (ListView) pop.findViewById(R.id.line_good_list_pop_list);
        view.setAdapter(new popListAdapter(this));
        // A tap on the popup content outside the list closes it.
        pop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                popupWindow.dismiss();
                // The label and sytype both follow the tapped position; for example, the third
                // entry sets type to 2 and reloads page one.
                myProfitAllType.setText(data.get(position));
                myProfitAllType.setTextColor(getResources().getColor(R.color.color_1a7cf6));
                type = String.valueOf(position);
                cur = 1;
                queryProfit();
            }
        });

    }

    private void setPopup() {
        popupWindow = new CommonPopupWindow.Builder(this)
                .setView(pop)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setBackGroundLevel(1f)
                .setOutsideTouchable(true)
                .create();

        // The arrow image is restored whenever the popup closes, whether from a tap inside it or
        // an outside touch.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                myProfitAllImg.setImageResource(R.mipmap.triangle_5);
            }
        });
        myProfitAllImg.setImageResource(R.mipmap.triangle_5);
    }

    /**
     * Routes the three bound clicks. The category label opens the popup, my_profit_04_tv opens the
     * search screen, and the date label asks SelectTimeActivity for a range that comes back
     * through onActivityResult.
     */
    @OnClick({R.id.my_profit_all_type, R.id.my_profit_04_tv, R.id.my_profit_record_this_month})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_profit_all_type:
                showAllTypes();
                break;
            case R.id.my_profit_04_tv:
                startActivity(new Intent(MyProfitActivity.this, SearchMyProfitActivity.class));
                break;
            case R.id.my_profit_record_this_month:
                startActivityForResult(new Intent(MyProfitActivity.this, SelectTimeActivity.class), REQUEST_TIME);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed pick that carries data is applied; a cancelled pick leaves the filter
        // and the list unchanged.
        if (resultCode == RESULT_OK && requestCode == REQUEST_TIME && data != null) {
            startTime = data.getExtras().getString("startTime");
            endTime = data.getExtras().getString("endTime");
            isCheckSelectTime = true;
            // The new range reloads from page one.
            cur = 1;
            queryProfit();
        }
    }

    /**
     * Each call creates its own ProfitListener, which captures cur at that moment, so callers must
     * set cur before calling. The boolean argument is true only for page one.
     */
    private void queryProfit() {
        Map<String, String> params = new HashMap<>();
        params.put("begin", "" + startTime);
        params.put("end", "" + endTime);
        params.put("cur", "" + cur);
        params.put("rp", "" + rp);
        params.put("content", content);
        params.put("sytype", "" + type);
        ProfitListener listener = new ProfitListener();
        HttpConnect connect = new HttpConnect(listener, listener);
        // 6 makes a state other than 1 reach loadHttpError as well.
        connect.jsonPost(BaseUrl.getUrl("/user/wallet/earnings/records"), this, JSON.toJSONString(params), ProfitRecordBean.class, null, cur == 1, 6);
    }

    /**
     * Feeds the category strings in data to the popup ListView and reuses row views through
     * ViewHolder tags.
     */
    class popListAdapter extends BaseAdapter {

        private final LayoutInflater mInflater;

        public popListAdapter(Context context) {
            this.mInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public String getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {

                holder = new ViewHolder();

                convertView = mInflater.inflate(R.layout.item_line_goodlist_pop_item, null);

                holder.info = (TextView) convertView.findViewById(R.id.line_good_list_pop_text);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // The entry whose text contains the current label text gets the highlight colour and
            // the others get the default colour, which marks the active category.
            if (data.get(position).contains(myProfitAllType.getText().toString()))
                holder.info.setTextColor(getResources().getColor(R.color.color_1a7cf6));
            else
                holder.info.setTextColor(getResources().getColor(R.color.defaultColor));

            holder.info.setText(data.get(position));

            return convertView;
        }
    }

    /**
     * Holds the text view of one popup row, so getView looks it up only when a row is first
     * inflated.
     */
    public final class ViewHolder {

        public TextView info;
    }

    /**
     * Binds profit rows, starting from the rowsBeans list that is current when initData runs.
     */
    private class MyProfitAdapter extends BaseQuickAdapter<ProfitRecordBean.ObjBean.RowsBean, BaseViewHolder> {

        public MyProfitAdapter() {
            super(R.layout.item_my_profit, rowsBeans);
        }

        @Override
        protected void convert(BaseViewHolder helper, ProfitRecordBean.ObjBean.RowsBean item) {
            helper.setText(R.id.my_profit_name, item.getContent());
            // Colours are reset to black first because a recycled row may still be yellow from a
            // pending record.
            helper.setTextColor(R.id.my_profit_out_of_account, getResources().getColor(R.color.black));
            helper.setTextColor(R.id.my_profit_money, getResources().getColor(R.color.black));
            helper.setText(R.id.my_profit_time, "" + item.getAddtime());
            // Status sets the label, sign and colour: 1 gives yellow with +, 2 gives black with +,
            // and 3 gives black with -.
            if (item.getStatus() == 1) {//待入账
                helper.setText(R.id.my_profit_out_of_account, R.string.out_of_account);
                helper.setText(R.id.my_profit_money, "+" + item.getMoney());
                helper.setTextColor(R.id.my_profit_out_of_account, getResources().getColor(R.color.colorYellow));
                helper.setTextColor(R.id.my_profit_money, getResources().getColor(R.color.colorYellow));

            } else if (item.getStatus() == 2) {//已入账
                helper.setText(R.id.my_profit_out_of_account, R.string.in_of_account);
                helper.setText(R.id.my_profit_money, "+" + item.getMoney());

            } else if (item.getStatus() == 3) {//收益退款
                helper.setText(R.id.my_profit_out_of_account, R.string.refunded_of_account);
                helper.setText(R.id.my_profit_money, "-" + item.getMoney());
            }
        }

    }

    /**
     * Handles list responses and failures, and drops any whose requested page no longer matches
     * cur.
     */
    public class ProfitListener implements HttpListener, HttpErrorConnnet {

        /**
         * Page that this listener's request asked for.
         */
        private final int page = cur;

        @Override
        public void loadHttp(Object result) {
            // Only a ProfitRecordBean for the still-current page is used; any other response
            // leaves the list as it is.
            if (result instanceof ProfitRecordBean && page == cur) {
                ProfitRecordBean profitRecordBean = (ProfitRecordBean) result;
                if (profitRecordBean.getState() == 1) {
                    if (cur == 1) {
                        if (profitRecordBean.getObj() != null) {
                            // total becomes the page count that StringUtils.getPages derives from
                            // the server's row total and rp.
                            total = StringUtils.getPages(profitRecordBean.getObj().getTotal(), rp);
                            rowsBeans = profitRecordBean.getObj().getRows();
                            // initData runs after rowsBeans is replaced, so the new adapter is
                            // built on this page's rows.
                            initData();
                            // An empty first page shows the empty_content layout instead of rows.
                            if (rowsBeans.size() == 0) {
                                recordAdapter.setEmptyView(R.layout.empty_content);
                            }
                            mRefresh.finishRefresh();
                        } else {
                            // Without obj the refresh simply ends and the previous list stays.
                            mRefresh.finishRefresh();
                        }

                    } else {
                        // A later page is appended to the adapter's data, and the load-more footer
                        // is released.
                        recordAdapter.addData(profitRecordBean.getObj().getRows());
                        recordAdapter.loadMoreComplete();
                    }
                }
            }
        }

        /**
         * A failed first page ends the refresh; a failed later page is given back so that the
         * next load-more asks for it again.
         */
        @Override
        public void loadHttpError(int code) {
            // A failure for a page that is no longer current is ignored, as in loadHttp.
            if (page != cur) {
                return;
            }
            if (cur == 1) {
                mRefresh.finishRefresh();
            } else {
                // Example: if page 3 fails, cur drops back to 2, and the next load-more asks for
                // page 3 again.
                cur = cur - 1;
                recordAdapter.loadMoreFail();
            }
        }

    }
}
