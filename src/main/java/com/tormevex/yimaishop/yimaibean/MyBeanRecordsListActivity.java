/*
 * Shows the user's paged 脉豆 record history with an optional date filter, the current balance, and
 * a transfer-out entry point. Each onResume resets cur to 1 and calls getBeanNet, which posts cur,
 * rp, begin and end to /userMdou/myMdou. Page 1 replaces the adapter data, sets totalPages and
 * takes the balance from the first row, while later pages are appended. onLoadMoreRequested steps
 * cur forward while it is below totalPages, and a failed later page steps it back. A range picked
 * in SelectTimeActivity comes back through onActivityResult. The transfer button first checks the
 * real-name state on the server before opening TurnOutBeanActivity.
 */
package com.tormevex.yimaishop.yimaibean;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tormevex.libcomm.base.BaseActivity;
import com.tormevex.libcomm.http.BaseUrl;
import com.tormevex.libcomm.http.HttpConnect;
import com.tormevex.libcomm.http.HttpErrorConnnet;
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.libcomm.utils.StringUtils;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.entity.IntBean;
import com.tormevex.yimaishop.entity.MaiDouListBean;
import com.tormevex.yimaishop.usercenter.wallet.SelectTimeActivity;
import com.tormevex.yimaishop.utils.MDateUtils;
import com.tormevex.yimaishop.utils.StateUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.List;

/**
 * 我的脉豆记录列表
 */

public class MyBeanRecordsListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * The views below are assigned by ButterKnife.bind in onCreate; their click handlers all route
     * to onClick.
     */
    @BindView(R.id.my_bean_back)
    ImageView myBeanBack;
    @BindView(R.id.my_bean_title)
    TextView myBeanTitle;
    @BindView(R.id.my_bean_more)
    ImageView myBeanMore;
    @BindView(R.id.my_bean_price)
    TextView myBeanPrice;
    @BindView(R.id.my_bean_search)
    TextView myBeanSearch;
    @BindView(R.id.my_bean_list)
    RecyclerView mList;
    @BindView(R.id.my_bean_RefreshLayout)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.my_bean_zhuanchu)
    TextView myBeanZhuanchu;

    /**
     * Request code for the date picker, matched again in onActivityResult.
     */
    private static final int REQUEST_TIME = 300;

    private BeanAdapter beanAdapter;
    private StateUtils stateUtils;
    /**
     * Rows of page 1. After setNewData the adapter holds this list, and later pages are added to
     * it through addData.
     */
    private List<MaiDouListBean.ObjBean.RowsBean> rowsBeans;
    /**
     * It comes from StringUtils.getPages with the record total and rp.
     */
    private int totalPages;

    /**
     * Page size, sent as rp and also used to work out totalPages.
     */
    private final int rp = 30;

    /**
     * Becomes true after the first range is picked; only then is the current range handed back to
     * the picker.
     */
    private boolean isCheckSelectTime = false;
    /**
     * Defaults sent as begin and end until the user picks a range.
     */
    private String startTime = "1970-01-01";
    private String endTime = "";
    /**
     * Balance string taken from the first row of page 1. It stays null until a non-empty page
     * loads, and it gates the transfer button and is passed to TurnOutBeanActivity.
     */
    private String mdou;
    /**
     * 1-based page index, shared by the request, the load-more check and the failure rollback.
     */
    private int cur = 1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bean_records_list);
        ButterKnife.bind(this);
        initData();
    }

    /**
     * Pull-to-refresh is turned off, so new pages come only through the adapter's load-more
     * callback.
     */
    private void initData() {
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        mList.setLayoutManager(linearLayoutManager);
        beanAdapter = new BeanAdapter();
        beanAdapter.bindToRecyclerView(mList);
        mRefresh.setEnableRefresh(false);//是否启用下拉刷新功能
        beanAdapter.setOnLoadMoreListener(this, mList);
        stateUtils = new StateUtils();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs again on every return to this screen and reloads the list from page 1.
        // onActivityResult runs before onResume, so a newly picked range is loaded from page 1.
        cur = 1;
        getBeanNet();
    }

    /**
     * 网络访问
     */
    private void getBeanNet() {
        // The range strings go out as they are; endTime is the empty string until a range is
        // picked.
        HashMap<String, String> map = new HashMap<>();
        map.put("cur", cur + "");
        map.put("rp", rp + "");
        map.put("begin", startTime + "");
        map.put("end", endTime + "");
        // One local object serves as both the success and the error listener, so both paths adjust
        // the same cur.
        class RecordsAnswer implements HttpListener, HttpErrorConnnet {
            @Override
            public void loadHttp(Object object) {
                if (object instanceof MaiDouListBean) {
                    MaiDouListBean maiDouListBean = (MaiDouListBean) object;
                    if (maiDouListBean.getState() == 1) {
                        // For page 1, totalPages is recomputed from the total the server reports.
                        if (cur == 1) {
                            totalPages = StringUtils.getPages(maiDouListBean.getObj().getTotal(), rp);
                            rowsBeans = maiDouListBean.getObj().getRows();
                            if (!rowsBeans.isEmpty()) {
                                // An empty page 1 leaves the previous balance text and mdou
                                // unchanged.
                                mdou = rowsBeans.get(0).getMdou();
                                myBeanPrice.setText(mdou);
                            }
                            beanAdapter.setNewData(rowsBeans);
                            // The empty view is set only when page 1 has no rows.
                            if (rowsBeans.isEmpty()) {
                                beanAdapter.setEmptyView(R.layout.empty_content);
                            }
                        } else {
                            // A later page is appended and the method returns, so the rollback
                            // below does not run.
                            beanAdapter.addData(maiDouListBean.getObj().getRows());
                            beanAdapter.loadMoreComplete();
                            return;
                        }
                    }
                }
                // Reached on page-1 success too, where cur is 1 and the call has no effect; for
                // later pages it runs only when the result is not a MaiDouListBean or its state is
                // not 1.
                loadHttpError(0);
            }

            // Cache mode 6 also reports a failed state here, so a failed later page can be asked
            // for again.
            @Override
            public void loadHttpError(int code) {
                // Example: if page 3 fails, cur drops to 2 and loadMoreFail is shown, so the next
                // load-more asks for page 3 again; a page-1 failure leaves the list as it is.
                if (cur > 1) {
                    cur--;
                    beanAdapter.loadMoreFail();
                }
            }
        }
        RecordsAnswer answer = new RecordsAnswer();
        new HttpConnect(answer, answer).jsonPost(BaseUrl.getUrl("/userMdou/myMdou"), this, JSON.toJSONString(map), MaiDouListBean.class, null, false, 6);
    }

    @OnClick({R.id.my_bean_back, R.id.my_bean_more, R.id.my_bean_search, R.id.my_bean_zhuanchu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.my_bean_back:
                finish();
                break;
            // This button has no action.
            case R.id.my_bean_more:
                break;

            case R.id.my_bean_search://筛选
                Intent intent = new Intent(this, SelectTimeActivity.class);
                // On the first open the picker gets no range extras.
                if (isCheckSelectTime) {
                    intent.putExtra("startTime", startTime);
                    intent.putExtra("endTime", endTime);
                }
                startActivityForResult(intent, REQUEST_TIME);
                break;
            case R.id.my_bean_zhuanchu:
                try {
                    // Null, empty or zero balance shows a toast and stops, e.g. "0.00" parses to
                    // 0. A value that fails to parse throws, gets printed, and falls through to
                    // the server check.
                    if (mdou == null || mdou.isEmpty() || Double.parseDouble(mdou)==0) {
                        toast("没有可转出脉豆!");
                       return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Opens the transfer screen only if the server returns state 1 and
                // stateUtils.isCheckName accepts the returned obj.
                new HttpConnect(new HttpListener() {
                    @Override
                    public void loadHttp(Object object) {
                        if (object instanceof IntBean) {
                            IntBean isCheckName = (IntBean) object;
                            if (isCheckName.getState() == 1) {
                                if (isCheckName.getState() == 1) {
                                    //判断是否填写真实姓名
                                    if(stateUtils.isCheckName(MyBeanRecordsListActivity.this,isCheckName.getObj())){
                                        try {
                                            Intent turnOutIntent = new Intent(MyBeanRecordsListActivity.this, TurnOutBeanActivity.class);
                                            turnOutIntent.putExtra("maidouNumber",mdou);
                                            startActivity(turnOutIntent);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }).jsonGet(BaseUrl.getUrl("/user/center/authentication/has"), this, IntBean.class, null, false, 0);
                break;
        }
    }

    //接收返回
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and a null data intent leave the range unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_TIME:
                    if (data != null) {
                        startTime = data.getExtras().getString("startTime");
                        endTime = data.getExtras().getString("endTime");
                        // The next time the picker opens, it is passed this range.
                        isCheckSelectTime = true;
                        cur = 1;
                    }
                    break;
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Example with totalPages 3: requests at cur 1 and 2 fetch pages 2 and 3, and the request
        // at cur 3 ends loading. Before page 1 arrives totalPages is 0, so loading ends at once.
        if (cur < totalPages) {
            beanAdapter.setEnableLoadMore(true);
            cur++;
            getBeanNet();
        } else {
            beanAdapter.loadMoreEnd();
        }
    }

    //适配器
    private class BeanAdapter extends BaseQuickAdapter<MaiDouListBean.ObjBean.RowsBean, BaseViewHolder> {

        /**
         * The adapter starts with rowsBeans while the field is still unset, since initData runs
         * before any response arrives.
         */
        BeanAdapter() {
            super(R.layout.item_records, rowsBeans);
        }

        @Override
        protected void convert(BaseViewHolder helper, MaiDouListBean.ObjBean.RowsBean item) {
            // Every row shows the same icon.
            helper.setImageResource(R.id.records_iv, R.mipmap.maidou);
            //设置时间
            helper.setText(R.id.records_date, MDateUtils.dateParse("yyyy.MM.dd HH:mm:ss", item.getAddTime()));
            //获取类型
            switch (item.getType()) {
                // A type outside 0 to 7 sets no name, so a recycled row keeps the label it had
                // before.
                case 0://脉豆
                    helper.setText(R.id.records_name, "脉豆");
                    break;
                case 1://充值脉豆
                    helper.setText(R.id.records_name, "充值脉豆");
                    break;
                case 2://转入脉豆
                    helper.setText(R.id.records_name, "转入脉豆");
                    break;
                case 3://消耗脉豆
                    helper.setText(R.id.records_name, "消耗脉豆");
                    break;
                case 4://退还脉豆
                    helper.setText(R.id.records_name, "退还脉豆");
                    break;
                case 5://转出脉豆
                    helper.setText(R.id.records_name, "转出脉豆");
                    break;
                case 6://签到
                    helper.setText(R.id.records_name, "签到");
                    break;
                case 7://抽奖
                    helper.setText(R.id.records_name, "抽奖");
                    break;
            }
            //获取收支类型 mdouType 1收入 2支出
            switch (item.getMdouType()) {
                // Case 0 shows the amount with no sign and sets no color, so a recycled row keeps
                // its earlier color; any other mdouType sets no amount at all.
                case 0:
                    helper.setText(R.id.records_money, StringUtils.getPriceOrder02(item.getMdouAmount()));
                    break;
                case 1:
                    helper.setText(R.id.records_money, "+" + StringUtils.getPriceOrder02(item.getMdouAmount()));
                    //设置字体颜色
                    helper.setTextColor(R.id.records_money, getResources().getColor(R.color.color_E0B86C));
                    break;
                case 2:
                    helper.setText(R.id.records_money, "-" + StringUtils.getPriceOrder02(item.getMdouAmount()));
                    //设置字体颜色
                    helper.setTextColor(R.id.records_money, getResources().getColor(R.color.color_333333));

                    break;
            }
        }
    }
}
