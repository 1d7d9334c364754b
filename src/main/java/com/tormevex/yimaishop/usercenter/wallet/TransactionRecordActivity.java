/*
 * Shows the user's paged wallet transaction history and lets them narrow it by category or date
 * range, or open a search. getNet posts begin, end, page, page size, content and category to the
 * records endpoint, and getNetListener applies the reply: a first-page reply rebuilds the list
 * through initData, while later pages are appended. Category picks from the popup and date ranges
 * returned by SelectTimeActivity change the shared fields type, startTime and endTime, reset cur
 * to 1 and query again. Tapping a row opens one of four detail screens, chosen by the row's
 * classify value.
 */
package com.tormevex.yimaishop.usercenter.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tormevex.libcomm.base.BaseHeadActivity;
import com.tormevex.libcomm.http.BaseUrl;
import com.tormevex.libcomm.http.HttpConnect;
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.libcomm.utils.ImageUtils;
import com.tormevex.libcomm.utils.StringUtils;
import com.tormevex.libline.utils.CommonPopupWindow;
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

/**
 * 交易记录
 */
@Route(path = "/user/TransactionRecordActivity")
public class TransactionRecordActivity extends BaseHeadActivity {

    /**
     * Recreated by initData on every first-page reply and null until the first reply succeeds, so
     * the refresh and load-more hooks only exist after that.
     */
    private RecordAdapter trrecordAdapter;

    @BindView(R.id.transaction_record_list)
    RecyclerView listFirst;
    @BindView(R.id.transaction_record_list_swipeRefreshLayout)
    SmartRefreshLayout mRefresh;

    /**
     * Rows of the current first page; each first-page reply replaces them, and RecordAdapter's
     * constructor takes them as its data.
     */
    private List<TransactionRecordBean.ObjBean.RowsBean> rowsBeans;
    /**
     * Category labels shown in the popup; a label's position is the jytype value getNet sends and
     * matches the classify order used by getTypesName.
     */
    private ArrayList<String> data;
    private CommonPopupWindow popupWindow;
    private View pop;

    private int mLineStoreState;
    /**
     * A page count, not a row count: it is derived from the reply's total and rp, and compared
     * with cur before loading more.
     */
    private int total;
    /**
     * Request code for SelectTimeActivity, checked in onActivityResult.
     */
    private static final int REQUEST_TIME = 1;

    /**
     * Sent as begin; replaced by the start picked in SelectTimeActivity.
     */
    private String startTime = "1970-01-01";

    /**
     * Sent as end; it stays empty until initData fills it with today's date in yyyy-MM-dd form, or
     * until a range is picked.
     */
    private String endTime = "";
    /**
     * 1-based page index sent as cur; every new query (refresh, category, date range) resets it to
     * 1, which makes the reply rebuild the list instead of appending.
     */
    private int cur = 1;
    /**
     * Page size sent as rp, also used to turn the reply's total into a page count.
     */
    private final int rp = 30;

    /**
     * Popup position of the chosen category, sent as jytype; 0 is the first label, the
     * all-categories entry.
     */
    private int type = 0;
    private String content;
    /**
     * Set once a range comes back from SelectTimeActivity, so onRightClick passes the current
     * range on instead of opening the picker blank.
     */
    private boolean isCheckSelectTime = false;

    @BindView(R.id.transaction_record_good_list_01_img)
    ImageView transactionRecordGoodList01Img;

    @BindView(R.id.transaction_record_good_list_01_tv)
    TextView transactionRecordGoodList01Tv;

    @BindView(R.id.transaction_record_good_list_04_tv)
    TextView transactionRecordGoodList04Tv;

    @BindView(R.id.transaction_record_this_month)
    TextView transactionRecordThisMonth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_record);
        ButterKnife.bind(this);
        setTitle(getString(R.string.transe_record));
        // data must be filled here before the popup adapter reads it.
        getAllTypesdata();
        // First page request; the list and its refresh and load-more hooks are only built when
        // this reply arrives.
        getNet();
    }


    /**
     * Builds the list from scratch on each first-page reply: a new layout manager, a new adapter
     * over rowsBeans, and new click, refresh and load-more listeners. Calling it again discards
     * the old adapter, which is how a new query replaces the rows.
     */
    private void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        listFirst.setLayoutManager(layoutManager);

        //新建并配置适配器
        trrecordAdapter = new RecordAdapter();
        trrecordAdapter.bindToRecyclerView(listFirst);
        //Item被点击的时候，调用这里
        trrecordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the adapter's data rather than the field, so rows appended by later pages
                // can be opened too.
                List<TransactionRecordBean.ObjBean.RowsBean> rowsBeans = (List<TransactionRecordBean.ObjBean.RowsBean>) adapter.getData();
                // classify picks the detail screen, and each screen receives the row id, classify,
                // dealType and a category label. Values outside 1 to 6, such as 0, open nothing.
                switch (rowsBeans.get(position).getClassify()) {
                    case 1:
                    case 2:
                        Intent intentLM = new Intent(TransactionRecordActivity.this, LineTransactionRecordDetailActivity.class);
                        intentLM.putExtra("id", rowsBeans.get(position).getId());
                        intentLM.putExtra("classify", rowsBeans.get(position).getClassify());
                        intentLM.putExtra("dealType", rowsBeans.get(position).getDealType());
                        // dealTypeName carries the category label for classify, not a name for
                        // dealType; for example, classify 2 gives 周边服务消费.
                        intentLM.putExtra("dealTypeName", getTypesName(rowsBeans.get(position).getClassify()));
                        startActivity(intentLM);
                        break;
                    case 3://转G
                        Intent intentZG = new Intent(TransactionRecordActivity.this, LineTransactionRecordGDetailActivity.class);
                        intentZG.putExtra("id", rowsBeans.get(position).getId());
                        intentZG.putExtra("classify", rowsBeans.get(position).getClassify());
                        intentZG.putExtra("dealType", rowsBeans.get(position).getDealType());
                        intentZG.putExtra("dealTypeName", getTypesName(rowsBeans.get(position).getClassify()));
                        startActivity(intentZG);
                        break;
                    case 4://提现
                        Intent intentTX = new Intent(TransactionRecordActivity.this, LineTransactionRecordDetailWithdrawalsActivity.class);
                        intentTX.putExtra("id", rowsBeans.get(position).getId());
                        intentTX.putExtra("classify", rowsBeans.get(position).getClassify());
                        intentTX.putExtra("dealType", rowsBeans.get(position).getDealType());
                        intentTX.putExtra("dealTypeName", getTypesName(rowsBeans.get(position).getClassify()));
                        startActivity(intentTX);
                        break;
                    case 5://退款
                    case 6:
                        Intent intentRQ = new Intent(TransactionRecordActivity.this, LineTransactionRecordDetailRefundActivity.class);
                        intentRQ.putExtra("id", rowsBeans.get(position).getId());
                        intentRQ.putExtra("classify", rowsBeans.get(position).getClassify());
                        intentRQ.putExtra("dealType", rowsBeans.get(position).getDealType());
                        intentRQ.putExtra("dealTypeName", getTypesName(rowsBeans.get(position).getClassify()));
                        startActivity(intentRQ);
                        break;
                }
            }
        });

        //刷新
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //请求数据
                cur = 1;
                // Resetting cur to 1 makes the reply take the first-page branch, which rebuilds
                // the adapter and calls finishRefresh; a later-page reply still in flight is then
                // dropped because its page no longer equals cur.
                rowsBeans = new ArrayList<>();
                getNet();
            }
        });
        //配置上拉加载监听
        BaseQuickAdapter.RequestLoadMoreListener onLoadMoreListener = new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // cur and total are both page counts: with total 3, pages 2 and 3 are requested in
                // turn, and the call made at cur 3 ends loading instead.
                if (cur < total) {
                    trrecordAdapter.setEnableLoadMore(true);
                    cur++;
                    getNet();
                } else {
                    trrecordAdapter.loadMoreEnd();
                }
            }
        };
        trrecordAdapter.setOnLoadMoreListener(onLoadMoreListener, listFirst);
        //设置显示时间
        if (endTime.isEmpty()) {
            // Fills the end date with today only while it is empty, so a range picked earlier is
            // not overwritten when a later reply rebuilds the list.
            endTime = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        }
    }


    /**
     * Labels are in jytype order: position 0 is all categories, and positions 1 to 6 line up with
     * the classify values handled in onItemClick.
     */
    private List<String> getAllTypesdata() {
        data = new ArrayList<>();
        data.add("全部分类");
        data.add("联盟商家消费");
        data.add("周边服务消费");
        data.add(getString(R.string.zhuangzhang));
        data.add(getString(R.string.tixian));
        data.add(getString(R.string.tuikuan));
        data.add("营业额");
        return data;
    }

    /**
     * Rebuilds the same seven labels as getAllTypesdata and indexes them by classify; for example,
     * classify 4 returns the R.string.tixian text, and a classify greater than 7 returns 其它.
     */
    private String getTypesName(int classify) {
        List<String> list = new ArrayList<>();
        list.add("全部分类");
        list.add("联盟商家消费");
        list.add("周边服务消费");
        list.add(getString(R.string.zhuangzhang));
        list.add(getString(R.string.tixian));
        list.add(getString(R.string.tuikuan));
        list.add("营业额");
        if (list.size() >= classify) {
            return list.get(classify);
        } else {//没有则显示其它
            return "其它";
        }
    }


    @Override
    protected void onRightClick() {
        super.onRightClick();
        // Reached from the right title text, which getNetListener sets only when the first page
        // has rows.
        Intent intent = new Intent(this, SelectTimeActivity.class);
        // Passes the current range only after one was chosen; otherwise the picker opens without
        // preset dates.
        if (isCheckSelectTime) {
            intent.putExtra("startTime", startTime);
            intent.putExtra("endTime", endTime);
        }
        startActivityForResult(intent, REQUEST_TIME);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Posts the current filter state as JSON. Every field is read at call time, so callers set
     * startTime, endTime, cur or type before calling.
     */
    private void getNet() {

        HashMap<String, String> map = new HashMap<>();
        map.put("begin", "" + startTime);
        map.put("end", "" + endTime);
        map.put("cur", "" + cur);
        map.put("rp", "" + rp);
        map.put("content", content);
        map.put("jytype", "" + type);
        // The listener remembers the page requested; a reply whose page no longer matches cur is
        // dropped.
        new HttpConnect(new getNetListener()).jsonPost(BaseUrl.getUrl("/user/wallet/trade/records"), this, JSON.toJSONString(map), TransactionRecordBean.class, null, false, 0);
    }

    public class getNetListener implements HttpListener {
        /**
         * Initialized when getNet constructs the listener, so it holds the page number that
         * request asked for.
         */
        private final int page = cur;

        @Override
        public void loadHttp(Object response) {
            if (response instanceof TransactionRecordBean) {
                TransactionRecordBean bean = (TransactionRecordBean) response;
                // A reply with any other state, or one for a page that cur has moved past, changes
                // nothing.
                if (bean.getState() == 1 && page == cur) {
                    if (cur == 1) {
                        // A first-page reply with null rows skips both the rebuild and
                        // finishRefresh.
                        if (bean.getObj().getRows() != null) {
                            // Stores the page count that the load-more check compares with cur.
                            total = StringUtils.getPages(bean.getObj().getTotal(), rp);
                            rowsBeans = bean.getObj().getRows();
                            // initData must follow the rowsBeans assignment because the new
                            // adapter takes rowsBeans as its data.
                            initData();
                            if (rowsBeans.size() == 0) {
                                trrecordAdapter.setEmptyView(R.layout.empty_content);
                            } else {
                                // Showing the right title only when rows exist means the time
                                // filter in onRightClick is reachable only then.
                                setTitleRight("筛选", null);
                            }
                            mRefresh.finishRefresh();
                        }
                    } else {
                        // Pages after the first are appended to the existing adapter, and loading
                        // is then marked done.
                        trrecordAdapter.addData(bean.getObj().getRows());
                        trrecordAdapter.loadMoreComplete();
                    }
                }
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores cancelled or other results; a picked range resets to page 1, so the reply
        // rebuilds the list with the new bounds.
        if (resultCode == RESULT_OK && requestCode == REQUEST_TIME && data != null) {
            startTime = data.getExtras().getString("startTime");
            endTime = data.getExtras().getString("endTime");
            isCheckSelectTime = true;
            cur = 1;
            getNet();
        }
    }

    /**
     * Wraps pop in a full-width drop-down popup that closes on outside touch, and flips the arrow
     * icon up while it is shown and back down on dismiss.
     */
    private void setPopup() {

        // Uses the pop view inflated by setPopList, so setPopList must run first.
        popupWindow = new CommonPopupWindow.Builder(this).setView(pop).setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).setBackGroundLevel(1.0f)
                .setOutsideTouchable(true).create();

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                //下降
                transactionRecordGoodList01Img.setImageResource(R.mipmap.triangle_down);
            }

        });
        //上升
        transactionRecordGoodList01Img.setImageResource(R.mipmap.triangle_up);

    }

    /*设置框中的内容*/
    private void setPopList() {

        // A fresh view and adapter are inflated every time the popup opens, so the highlighted row
        // reflects the current category text.
        pop = LayoutInflater.from(this).inflate(R.layout.line_goodlist_pop_list, null);
        ListView listView = pop.findViewById(R.id.line_good_list_pop_list);
        listView.setAdapter(new popListAdapter(this));

        // Tapping the popup's background closes it.
        pop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // Picking a row shows its label in the category text, colors it, stores its position as
        // type and reloads from page 1.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popupWindow.dismiss();
                transactionRecordGoodList01Tv.setText(data.get(position));
                transactionRecordGoodList01Tv.setTextColor(getResources().getColor(R.color.color_1a7cf6));
                type = position;
                cur = 1;
                getNet();
            }
        });
    }

    @OnClick({R.id.transaction_record_good_list_04_tv, R.id.transaction_record_this_month, R.id.transaction_record_good_list_01_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Unlike onRightClick, this entry opens the picker without passing the current range.
            case R.id.transaction_record_this_month://筛选时间
                Intent intent = new Intent(this, SelectTimeActivity.class);
                startActivityForResult(intent, REQUEST_TIME);
                break;
            case R.id.transaction_record_good_list_04_tv://搜索
                // The search screen is started without any of this screen's filters.
                startActivity(new Intent(this, SearchTransactionRecordActivity.class));
                break;

            case R.id.transaction_record_good_list_01_tv://选择分类
                showAllTypes();
                break;
        }
    }

    /**
     * Runs setPopList, then setPopup, then showAsDropDown under the category text; the popup field
     * that setPopup assigns is the one the list's click handlers dismiss.
     */
    private void showAllTypes() {
        setPopList();
        setPopup();
        popupWindow.showAsDropDown(findViewById(R.id.transaction_record_good_list_01_tv));
    }

    /**
     * 流水适配器
     */
    private class RecordAdapter extends BaseQuickAdapter<TransactionRecordBean.ObjBean.RowsBean, BaseViewHolder> {

        /**
         * Uses rowsBeans as the adapter's data, so rowsBeans must be assigned before initData
         * builds the adapter.
         */
        public RecordAdapter() {
            super(R.layout.item_pay_records, rowsBeans);
        }

        @Override
        protected void convert(BaseViewHolder helper, TransactionRecordBean.ObjBean.RowsBean item) {
            CircleImageView img = (CircleImageView) helper.getView(R.id.records_iv);
            ImageUtils.ImgLoder(TransactionRecordActivity.this, item.getImg(), img);
            helper.setText(R.id.records_name, item.getContent());
            helper.setText(R.id.records_money, "" + item.getMoney());
            // Status 1 paints the amount in colorYellow; any other status uses color_333333.
            helper.setTextColor(R.id.records_money, item.getStatus() == 1 ? getResources().getColor(R.color.colorYellow) : getResources().getColor(R.color.color_333333));
            helper.setText(R.id.records_date, "" + item.getAddtime());

            // dealType 1, 3 and 4 read type from one code table, where codes 1 to 13 have labels
            // and others show 其它; every other dealType uses a second table. For example, type 8
            // shows 提现申请 under dealType 3 but 订单分润 under dealType 2.
            if (item.getDealType() == 1 || item.getDealType() == 3 || item.getDealType() == 4) {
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
                // In this table, codes 7 to 17 and any unlisted value show 订单分润, and codes 18 to
                // 29 show 订单退还扣除G.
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
     * Keeps a popup row's text view in the recycled row's tag, so getView looks it up only when it
     * inflates a new row.
     */
    public final class ViewHolder {
        public TextView info;
    }

    /**
     * Serves the data labels to the popup list; each position maps directly to the type value a
     * pick stores.
     */
    class popListAdapter extends BaseAdapter {

        private final LayoutInflater mInflater;

        public popListAdapter(Context context) {
            this.mInflater = LayoutInflater.from(context);
        }

        public int getCount() {
            return data.size();
        }

        public String getItem(int position) {
            return data.get(position);
        }

        public long getItemId(int position) {
            return 0;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            // 自定义视图
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                // 获取列表项布局的视图
                convertView = mInflater.inflate(R.layout.item_line_goodlist_pop_item_one_tv, null);
                // 获取控件对象
                holder.info = convertView.findViewById(R.id.line_good_list_pop_text);
                // 设置控件集到convertView
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Highlights the row whose label contains the category text's current value; after a
            // pick that value is the picked label, so that label's row is marked.
            if (data.get(position).contains(transactionRecordGoodList01Tv.getText().toString())) {
                holder.info.setTextColor(getResources().getColor(R.color.color_1a7cf6));
            } else {
                holder.info.setTextColor(getResources().getColor(R.color.defaultColor));
            }
            holder.info.setText(data.get(position));
            return convertView;
        }

    }
}
