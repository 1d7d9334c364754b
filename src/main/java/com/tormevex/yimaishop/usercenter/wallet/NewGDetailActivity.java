/*
 * Shows a wallet balance summary for a currency whose display name comes from ShowGUtils, plus a
 * paged, date-filterable list of its records, and routes taps to the transfer, profit and record
 * detail screens. Each onResume runs a fixed chain of three requests. The real-name check sets
 * checkStateName, then the summary fills balanceBean and the four amount fields, then the
 * trade-password status sets passStatus and reloads page 1 of the list. The list request reads the
 * shared startTime, endTime and cur fields; load-more increments cur and a failed later page steps
 * it back. The in and out buttons act on the values that chain left behind.
 */
package com.tormevex.yimaishop.usercenter.wallet;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dou361.dialogui.DialogUIUtils;
import com.tormevex.libcomm.base.BaseActivity;
import com.tormevex.libcomm.http.BaseUrl;
import com.tormevex.libcomm.http.HttpConnect;
import com.tormevex.libcomm.http.HttpErrorConnnet;
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.libcomm.utils.ShowGUtils;
import com.tormevex.libcomm.utils.StringUtils;
import com.tormevex.libcomm.view.MyDialog;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.entity.BalanceBean;
import com.tormevex.yimaishop.entity.IntBean;
import com.tormevex.yimaishop.entity.NewGDetailBean;
import com.tormevex.yimaishop.entity.ProfitRecordBean;
import com.tormevex.yimaishop.entity.VirtualDetailBean;
import com.tormevex.yimaishop.usercenter.myprofit.MyProfitActivity;
import com.tormevex.yimaishop.usercenter.myprofit.ProfitDetailActivity;
import com.tormevex.yimaishop.usercenter.setting.AccountSafeActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;

/**
 * Registered as the adapter's load-more listener in initData, so scrolling to the end of the list
 * calls onLoadMoreRequested on this activity.
 */
public class NewGDetailActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.new_g_detail_profit_money)
    TextView newGDetailProfitMoney;
    @BindView(R.id.new_g_detail_count_money)
    TextView newGDetailCountMoney;
    @BindView(R.id.new_g_detail_business_money)
    TextView newGDetailBusinessMoney;
    @BindView(R.id.new_g_detail_price)
    TextView newGDetailPrice;
    @BindView(R.id.new_g_detail_list)
    RecyclerView mList;
    @BindView(R.id.new_g_detail_swipeRefreshLayout)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.new_g_detail_title)
    TextView new_g_detail_title;
    @BindView(R.id.new_g_detail_gda)
    TextView new_g_detail_gda;
    /**
     * Stays null until the first BalanceBean summary arrives; after that, each later summary
     * overwrites it.
     */
    private BalanceBean balanceBean;
    private GAdapter gAdapter;
    /**
     * Starts at 0 and is set to 1 only when pwstat returns state 1 with obj 1; no shown code sets
     * it back to 0, so once 1 it stays 1 for the life of the activity.
     */
    private int passStatus;
    /**
     * Holds obj from the authentication response when its state is 1. Its default of 0 makes
     * isCheckName show the under-review toast until a response has set another value.
     */
    private int checkStateName;
    private float poundage;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_g_detail);
        ButterKnife.bind(this);
        // The title and the dialog trigger are built at runtime from the display name plus a fixed
        // text, so both follow whatever getShowG returns.
        new_g_detail_title.setText(ShowGUtils.getShowG() + "明细");
        new_g_detail_gda.setText("我的" + ShowGUtils.getShowG());
        initData();
    }

    /**
     * Pull-to-refresh is turned off, so the only paging path is the adapter's load-more, which
     * calls back into onLoadMoreRequested.
     */
    private void initData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mList.setLayoutManager(linearLayoutManager);
        gAdapter = new GAdapter();
        gAdapter.bindToRecyclerView(mList);
        mRefresh.setEnableRefresh(false);
        gAdapter.setOnLoadMoreListener(this,mList);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The whole request chain runs on every resume, so coming back from a transfer or settings
        // screen refreshes the balance, the password state and page 1.
        getNetCheckName();
    }

    /**
     * First link of the chain. getGNet is called after any response, so a response that is not an
     * IntBean still continues the chain and leaves checkStateName at its previous value.
     */
    private void getNetCheckName() {
        HttpConnect connect = new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object response) {
                if (response instanceof IntBean){
                    final IntBean intBean = (IntBean) response;
                    if (intBean.getState() == 1){
                        if (intBean.getState()==1){
                            checkStateName = intBean.getObj();
                        }
                    }
                }
                getGNet();
            }
        });
        connect.jsonGet(BaseUrl.getUrl("/user/center/authentication/has"), this, IntBean.class, null, false, 0);
    }

    /**
     * Second link of the chain; like the first, it calls getPassNet whatever the response type, so
     * a failed summary keeps the old amounts on screen.
     */
    private void getGNet() {
        HttpConnect connect = new HttpConnect(new HttpListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void loadHttp(Object response) {
                if (response instanceof BalanceBean) {
                    // balanceBean is replaced only when the summary response is a BalanceBean. The in
                    // and out buttons read its avaliable, poundage and freeze values.
                    balanceBean = (BalanceBean) response;
                    // Each amount goes through StringUtils.getBalanceNum and is joined to an empty
                    // string so setText receives a String.
                    newGDetailPrice.setText("" + StringUtils.getBalanceNum(balanceBean.getObj().getAvaliable()));
                    // Cached from the summary. The transfer buttons read poundage from balanceBean
                    // directly.
                    poundage = balanceBean.getObj().getPoundage();
                    newGDetailBusinessMoney.setText("" + StringUtils.getBalanceNum(balanceBean.getObj().getFreeze()));
                    newGDetailCountMoney.setText("" + StringUtils.getBalanceNum(balanceBean.getObj().getSum()));
                    newGDetailProfitMoney.setText("" + StringUtils.getBalanceNum(balanceBean.getObj().getNearest()));
                }
                getPassNet();
            }
        });
        connect.jsonGet(BaseUrl.getUrl("/finance/virtual/summary"), this, BalanceBean.class, null, false, 0);
    }

    /**
     * Third link of the chain. Unlike the first two, it reloads the list only when the response is
     * an IntBean, so any other response leaves the list as it was.
     */
    private void getPassNet() {
        HttpConnect httpConnect = new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object response) {
                if (response instanceof IntBean) {
                    IntBean bean = (IntBean) response;
                    if (bean.getState() == 1) {
                        if (bean.getObj() == 1) {
                            passStatus = 1;
                        }
                    }
                    // Resetting cur to 1 makes the list callback replace the adapter data instead
                    // of appending to it.
                    cur = 1;
                    getGListNet();
                }
            }
        });
        httpConnect.jsonPost(BaseUrl.getUrl("/user/trade/pwstat"), this, null, IntBean.class, null, false, 0);
    }

    /**
     * A page count, not a row count: the first page's total is turned into pages by
     * StringUtils.getPages with rp, and onLoadMoreRequested compares cur against it.
     */
    private int total;
    /**
     * Page size sent as rp on every list request and used again to compute the page count.
     */
    private final int rp = 30;
    /**
     * One-based page number. Every fresh load resets it to 1, and load-more raises it before each
     * request.
     */
    private int cur = 1;
    /**
     * Null when GAdapter is constructed; each first-page response replaces it through setNewData.
     */
    private List<NewGDetailBean.ObjBean.RowsBean> rowsBeans;
    /**
     * Filter bounds sent as begin and end on every list request; onActivityResult replaces both
     * with the values chosen in SelectTimeActivity.
     */
    private String startTime = "1970-01-01";
    private String endTime = "";
    /**
     * Becomes true after a range is chosen, so the search button hands the current range back to
     * the picker.
     */
    private boolean isCheckSelectTime = false;
    // Request body: begin, end, cur (page), rp (page size)
    private void getGListNet() {
        // Every value is put in as a String and the map is serialised with fastjson as the request
        // body.
        HashMap hashMap = new HashMap();
        hashMap.put("begin", "" + startTime);
        hashMap.put("end", "" + endTime);
        hashMap.put("cur", "" + cur);
        hashMap.put("rp", "" + rp);
        // One local class implements both listener interfaces, so a single instance handles
        // success and error, and a bad success response can reuse the same error path.
        class ListAnswer implements HttpListener, HttpErrorConnnet {
            @Override
            public void loadHttp(Object response) {
                if (response instanceof NewGDetailBean) {
                    NewGDetailBean bean = (NewGDetailBean) response;
                    if (bean.getState() == 1) {
                        // Page 1 replaces the adapter data; any later page is appended to it.
                        if (cur == 1){
                            if (bean != null) {
                                if (bean.getObj() != null) {
                                    // The page count is recomputed only from the first page, so
                                    // later pages cannot change where load-more stops.
                                    total = StringUtils.getPages(bean.getObj().getTotal(), rp);
                                    rowsBeans = bean.getObj().getRows();
                                    gAdapter.setNewData(rowsBeans);
                                    // The empty-content view is set only when the first page comes
                                    // back with no rows.
                                    if (rowsBeans.size()==0){
                                        gAdapter.setEmptyView(R.layout.empty_content);
                                    }
                                    mRefresh.finishRefresh();
                                }
                            }
                        }else{
                            gAdapter.addData(bean.getObj().getRows());
                            // Marking the load complete lets the adapter fire onLoadMoreRequested
                            // again for the next page.
                            gAdapter.loadMoreComplete();
                        }
                        // Returning here keeps a successful response from reaching the error path
                        // below.
                        return;
                    }
                }
                // Reached when the response is not a NewGDetailBean or its state is not 1; both
                // cases are treated like a network error.
                loadHttpError(0);
            }

            // Cache mode 6 also reports a failed state here, so a failed later page can be asked
            // for again.
            @Override
            public void loadHttpError(int code) {
                // Rolling cur back lets a retry fetch the same page. For example, if page 3 fails,
                // cur drops from 3 to 2, and the next load-more raises it to 3 again. A failed
                // page 1 changes nothing and keeps the current list.
                if (cur > 1) {
                    cur--;
                    gAdapter.loadMoreFail();
                }
            }
        }
        ListAnswer answer = new ListAnswer();
        HttpConnect httpConnect = new HttpConnect(answer, answer);
        httpConnect.jsonPost(BaseUrl.getUrl("/finance/virtual/list"), this, JSON.toJSONString(hashMap), NewGDetailBean.class, null, false, 6);

    }
    /**
     * Fetches one record's detail and chooses the screen from its classify value, not from the
     * list type. Classify 1 and 2 open the record detail screen with the row label as
     * dealTypeName. Classify 3 opens the G detail screen without a label, and 5 opens the refund
     * screen. Classify 8 and 9 open the profit detail screen. Classify 4, 6, 7 and any other value
     * start nothing. Every screen that is opened receives inWallet set to 1.
     */
    private void getGDetailNet(final int id, final int type, final String className){
        HashMap hashMap = new HashMap();
        hashMap.put("id", "" + id);
        hashMap.put("type", "" + type);
        HttpConnect httpConnect = new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object response) {
                if (response instanceof VirtualDetailBean) {
                    final VirtualDetailBean bean = (VirtualDetailBean) response;
                    Intent intent = new Intent();
                    switch (bean.getObj().getClassify()) {
                        case 1:
                            intent.setClass(NewGDetailActivity.this, LineTransactionRecordDetailActivity.class);
                            intent.putExtra("id",id);
                            intent.putExtra("type",type);
                            intent.putExtra("inWallet",1);
                            intent.putExtra("dealTypeName", className);
                            startActivity(intent);
                            break;
                        case 2:
                            intent.setClass(NewGDetailActivity.this, LineTransactionRecordDetailActivity.class);
                            intent.putExtra("id",id);
                            intent.putExtra("type",type);
                            intent.putExtra("inWallet",1);
                            intent.putExtra("dealTypeName", className);
                            startActivity(intent);
                            break;
                        case 3:
                            intent.setClass(NewGDetailActivity.this, LineTransactionRecordGDetailActivity.class);
                            intent.putExtra("id",id);
                            intent.putExtra("type",type);
                            intent.putExtra("inWallet",1);
                            startActivity(intent);
                            break;
                        case 4:
                            break;
                        case 5:
                            intent.setClass(NewGDetailActivity.this, LineTransactionRecordDetailRefundActivity.class);
                            intent.putExtra("id",id);
                            intent.putExtra("type",type);
                            intent.putExtra("inWallet",1);
                            intent.putExtra("inWallet",1);
                            intent.putExtra("dealTypeName", className);
                            startActivity(intent);
                            break;
                        case 6:
                            break;
                        case 7:
                            break;
                        case 8:
                            intent.setClass(NewGDetailActivity.this, ProfitDetailActivity.class);
                            // The earnings data is copied field by field into a ProfitRecordBean
                            // row and sent under the "profit" extra, so the profit detail screen
                            // gets the same row type it receives from profit records.
                            VirtualDetailBean.UserWalletMyEarningsDtoBean userWalletMyEarningsDto = bean.getObj().getUserWalletMyEarningsDto();
                            ProfitRecordBean.ObjBean.RowsBean rowsBean = new ProfitRecordBean.ObjBean.RowsBean();
                            rowsBean.setOrderId(userWalletMyEarningsDto.getOrderId());
                            rowsBean.setAddtime(userWalletMyEarningsDto.getAddtime());
                            rowsBean.setContent(userWalletMyEarningsDto.getContent());
                            rowsBean.setMoney(userWalletMyEarningsDto.getMoney());
                            rowsBean.setStatus(userWalletMyEarningsDto.getStatus());
                            intent.putExtra("profit",rowsBean);
                            intent.putExtra("inWallet",1);
                            startActivity(intent);
                            break;
                        case 9:
                            intent.setClass(NewGDetailActivity.this, ProfitDetailActivity.class);
                            VirtualDetailBean.UserWalletMyEarningsDtoBean userWalletMyEarningsDto2 = bean.getObj().getUserWalletMyEarningsDto();
                            ProfitRecordBean.ObjBean.RowsBean rowsBean2 = new ProfitRecordBean.ObjBean.RowsBean();
                            rowsBean2.setOrderId(userWalletMyEarningsDto2.getOrderId());
                            rowsBean2.setAddtime(userWalletMyEarningsDto2.getAddtime());
                            rowsBean2.setContent(userWalletMyEarningsDto2.getContent());
                            rowsBean2.setMoney(userWalletMyEarningsDto2.getMoney());
                            rowsBean2.setStatus(userWalletMyEarningsDto2.getStatus());
                            intent.putExtra("profit",rowsBean2);
                            intent.putExtra("inWallet",1);
                            startActivity(intent);
                            break;
                    }
                }
            }
        });
        httpConnect.jsonPost(BaseUrl.getUrl("/finance/virtual/detail"), this, JSON.toJSONString(hashMap), VirtualDetailBean.class, null, true, 0);

    }
    /**
     * Request code passed to startActivityForResult for the date picker; onActivityResult only
     * acts when this code comes back.
     */
    private final int REQUEST_TIME = 1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A new range is applied only when the picker returns RESULT_OK with data. The range is
        // then stored and marked as chosen, and page 1 is reloaded with it.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_TIME) {
                if (data!=null){
                    startTime = data.getExtras().getString("startTime");
                    endTime = data.getExtras().getString("endTime");
                    isCheckSelectTime = true;
                    cur = 1;
                    getGListNet();
                }
            }
        }
    }

    /**
     * ButterKnife routes the clicks of all seven listed views to this one method.
     */
    @OnClick({R.id.new_g_detail_back, R.id.new_g_detail_count_money_ll, R.id.new_g_detail_in, R.id.new_g_detail_out,
            R.id.new_g_detail_profit_money_ll, R.id.new_g_detail_profit_search, R.id.new_g_detail_gda})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.new_g_detail_back:
                finish();
                break;
            case R.id.new_g_detail_count_money_ll:
                startActivity(new Intent(this,MyProfitActivity.class));
                break;
            case R.id.new_g_detail_in:
                // Without a trade password, a dialog is shown whose confirm button opens
                // AccountSafeActivity. The return stops here, so the real-name check and the
                // transfer screen are skipped.
                if (passStatus == 0) {
                    MyDialog.dialogShow(this, getString(R.string.not_setting_transaction_password), getString(R.string.cancel), getString(R.string.OK), new MyDialog.DialogBtnListener() {
                        @Override
                        public void yesClick() {
                            startActivity(new Intent(NewGDetailActivity.this, AccountSafeActivity.class));
                        }

                        @Override
                        public void noClick() {

                        }
                    });
                    return;
                }
                // isCheckName shows its own toast or dialog when it returns false, so nothing more
                // is needed here.
                if (isCheckName(checkStateName)) {
                    intent = new Intent(this, RemainingSumActivity.class);
                    // The transfer-in screen receives the available amount as a String under
                    // availableMoney. The transfer-out screen below receives the raw value under
                    // moneyNum.
                    intent.putExtra("availableMoney", "" + balanceBean.getObj().getAvaliable());
                    intent.putExtra("poundage", balanceBean.getObj().getPoundage());
                    intent.putExtra("freeze", balanceBean.getObj().getFreeze());
                    startActivity(intent);
                }
                break;
            case R.id.new_g_detail_out:
                if (passStatus == 0) {
                    MyDialog.dialogShow(this, getString(R.string.not_setting_transaction_password), getString(R.string.cancel), getString(R.string.OK), new MyDialog.DialogBtnListener() {
                        @Override
                        public void yesClick() {
                            startActivity(new Intent(NewGDetailActivity.this, AccountSafeActivity.class));
                        }

                        @Override
                        public void noClick() {

                        }
                    });
                    return;
                }
                if (isCheckName(checkStateName)) {
                    intent = new Intent(this, TransferOutActivity.class);
                    intent.putExtra("moneyNum", balanceBean.getObj().getAvaliable());
                    intent.putExtra("poundage", balanceBean.getObj().getPoundage());
                    intent.putExtra("freeze", balanceBean.getObj().getFreeze());
                    startActivity(intent);
                }
                break;
            case R.id.new_g_detail_profit_money_ll:
                startActivity(new Intent(this,MyProfitActivity.class));
                break;
            case R.id.new_g_detail_profit_search:
                intent = new Intent(this, SelectTimeActivity.class);
                // The current range is passed to the picker only after a range has been chosen;
                // before that, the picker opens with no preset.
                if (isCheckSelectTime){
                    intent.putExtra("startTime",startTime);
                    intent.putExtra("endTime",endTime);
                }
                startActivityForResult(
                        intent
                        , REQUEST_TIME);

                break;
            case R.id.new_g_detail_gda:
                View inflate = View.inflate(this, R.layout.dialog_g_detail, null);
                TextView dialog_g = inflate.findViewById(R.id.g_dialog);
                // The layout text holds the ShowGUtils.GSymbol placeholder, which is replaced with
                // the current display name before the dialog is shown.
                dialog_g.setText(dialog_g.getText().toString().replace(ShowGUtils.GSymbol, ShowGUtils.getShowG()));
                // The shown dialog is kept so that its confirm button can dismiss it.
                final Dialog show = DialogUIUtils.showCustomAlert(NewGDetailActivity.this, inflate, Gravity.CENTER, true, true).show();
                inflate.findViewById(R.id.dialog_true).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        show.dismiss();
                    }
                });
                break;
        }

    }
    //检测名字
    private boolean isCheckName(int checkStateName) {
        // Returns true only for 1 and for any value not listed. For -2 and 0 it shows a toast, and
        // for 2 and -1 it shows a dialog that leads to AccountSafeActivity; each of these returns
        // false.
        switch (checkStateName) {
            case -2:
                toast(getString(R.string.true_ame_empty));
                return false;
            case 0:
                toast(getString(R.string.true_authentication_examine));
                return false;
            case 1:

                break;
            case 2:
                MyDialog.dialogShow(NewGDetailActivity.this, getString(R.string.true_authentication_message), getString(R.string.cancel), getString(R.string.OK), new MyDialog.YesDialogBtnListener() {
                    @Override
                    public void yesClick() {
                        startActivity(new Intent(NewGDetailActivity.this, AccountSafeActivity.class));
                    }
                });
                return false;
            case -1:
                MyDialog.dialogShow(NewGDetailActivity.this, getString(R.string.true_authentication_message), getString(R.string.cancel), getString(R.string.OK), new MyDialog.YesDialogBtnListener() {
                    @Override
                    public void yesClick() {
                        startActivity(new Intent(NewGDetailActivity.this, AccountSafeActivity.class));
                    }
                });
                return false;
        }
        return true;
    }

    /**
     * Requests the next page while cur is below the page count. For example, with total 3, cur
     * goes 1 to 2 to 3 over two requests, and the next call ends loading. Before the first page
     * arrives, total is 0, so a call ends loading at once.
     */
    @Override
    public void onLoadMoreRequested() {
        if (cur<total){
            gAdapter.setEnableLoadMore(true);
            cur++;
            getGListNet();
        }else{
            gAdapter.loadMoreEnd();
        }
    }

    /**
     * Renders rows with item_records and handles its own item clicks, sending each tapped row to
     * getGDetailNet.
     */
    private class GAdapter extends BaseQuickAdapter<NewGDetailBean.ObjBean.RowsBean, BaseViewHolder>implements BaseQuickAdapter.OnItemClickListener{

        GAdapter() {
            // rowsBeans is still null here because initData runs before any list response; data
            // arrives later through setNewData.
            super(R.layout.item_records, rowsBeans);
            setOnItemClickListener(this);
        }

        @Override
        protected void convert(BaseViewHolder helper, NewGDetailBean.ObjBean.RowsBean item) {
            // The label depends on type. Types 7 to 17 share the splitting label with any unlisted
            // type, 18 to 29 share the refund label, and 32, 33, 34 and 35 use fixed texts, with
            // 32 and 33 ending with the same text.
            switch (item.getType()){
                case 1:
                    helper.setText(R.id.records_name,getString(R.string.online_order_pay));
                    break;
                case 2:
                    helper.setText(R.id.records_name,getString(R.string.line_order_pay));
                    break;
                case 3:
                    helper.setText(R.id.records_name,getString(R.string.to_store_pay));
                    break;
                case 4:
                    helper.setText(R.id.records_name,getString(R.string.transfer_balance));
                    break;
                case 5:
                    helper.setText(R.id.records_name,getString(R.string.to_g_pay));
                    break;
                case 6:
                    helper.setText(R.id.records_name,getString(R.string.to_g_in));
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
                    helper.setText(R.id.records_name,getString(R.string.order_splitting));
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
                    helper.setText(R.id.records_name,getString(R.string.order_refundable_g));
                    break;
                case 34:
                    helper.setText(R.id.records_name,"抽奖消耗");
                    break;
                case 35:
                    helper.setText(R.id.records_name,"中奖获得");
                    break;
                case 32:
                helper.setText(R.id.records_name,"爱心打赏");
                case 33:
                    helper.setText(R.id.records_name,"爱心打赏");
                    break;
                default:
                    helper.setText(R.id.records_name,getString(R.string.order_splitting));
                    break;

            }
            //封装+-
            if(item.getAvailableType()!=0){
                helper.setText(R.id.records_money, item.getAvailableType()==1? "+"+item.getAvailableAmount():""+item.getAvailableAmount());
                helper.setTextColor(R.id.records_money, item.getAvailableType()==1? getResources().getColor(R.color.color_23B900):getResources().getColor(R.color.colorYellow));
            }else{
                helper.setText(R.id.records_money, item.getFreezeType()==1? "+"+item.getFreezeAmount():""+item.getFreezeAmount());
                helper.setTextColor(R.id.records_money, item.getFreezeType()==1? getResources().getColor(R.color.color_23B900):getResources().getColor(R.color.colorYellow));
            }
            CircleImageView imageView = helper.getView(R.id.records_iv);
            // Every row uses the same icon whatever its type.
            imageView.setImageResource(R.mipmap.wallet_cashout2);
            helper.setText(R.id.records_date, ""+item.getTime());
        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            NewGDetailBean.ObjBean.RowsBean record = (NewGDetailBean.ObjBean.RowsBean) adapter.getItem(position);
            // The label is read back from the row view, so the detail screen receives the same
            // text the list shows as dealTypeName.
            TextView textView = (TextView) adapter.getViewByPosition(position,R.id.records_name);
            if (record != null) {
                getGDetailNet(record.getId(),record.getType(),textView.getText().toString());
            }
        }
    }
}
