/*
 * Shows the user's wallet: four balance figures, a paged list of balance records filtered by a
 * date range, a withdraw entry, and a detail screen for each record. Each onResume resets the page
 * to 1 and runs four requests in a chain: real-name check, balance summary, trade-password status,
 * then the first page of records. Their results land in shared fields (checkStateName,
 * balanceBean, passStatus, total, cur) that the withdraw button, paging and the date picker read
 * later. Withdrawal needs a trade password and a passing name state, then checks for a bank card
 * before it opens either the withdrawal page or the add-card page. Tapping a record fetches its
 * detail and picks the detail screen from the returned classify value.
 */
package com.tormevex.yimaishop.usercenter.wallet;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dou361.dialogui.DialogUIUtils;
import com.tormevex.libcomm.base.BaseActivity;
import com.tormevex.libcomm.http.BaseUrl;
import com.tormevex.libcomm.http.HttpConnect;
import com.tormevex.libcomm.http.HttpErrorConnnet;
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.libcomm.utils.StringUtils;
import com.tormevex.libcomm.view.MyDialog;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.entity.ArticleBean;
import com.tormevex.yimaishop.entity.BalanceBean;
import com.tormevex.yimaishop.entity.CheckBankBean;
import com.tormevex.yimaishop.entity.IntBean;
import com.tormevex.yimaishop.entity.NewMyBalanceBean;
import com.tormevex.yimaishop.entity.ProfitRecordBean;
import com.tormevex.yimaishop.entity.VirtualDetailBean;
import com.tormevex.yimaishop.usercenter.myprofit.ProfitDetailActivity;
import com.tormevex.yimaishop.usercenter.setting.AccountSafeActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registered under this route path so it can be opened through ARouter by path as well as by
 * class.
 */
@Route(path = "/main/NewMyBalanceActivity")
public class NewMyBalanceActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Pull-to-refresh is switched off in initData; this layout is only told to finishRefresh after
     * a first page loads.
     */
    @BindView(R.id.new_my_balance_list_swipeRefreshLayout)
    SmartRefreshLayout mRefresh;

    @BindView(R.id.new_my_balance_title)
    TextView newMyBalanceTitle;
    @BindView(R.id.new_my_balance_price) //usable money
    TextView newMyBalancePrice;
    @BindView(R.id.new_my_balance_business_money) //frozen money
    TextView newMyBalanceBusinessMoney;
    @BindView(R.id.new_my_balance_count_money) //total money
    TextView newMyBalanceCountMoney;
    @BindView(R.id.new_my_balance_profit_money) //income
    TextView newMyBalanceProfitMoney;
    @BindView(R.id.new_my_balance_list)
    RecyclerView newMyBalanceList;
    @BindView(R.id.new_my_balance_back)
    ImageView newMyBalanceBack;
    @BindView(R.id.new_my_balance_out)
    TextView newMyBalanceOut;
    @BindView(R.id.new_my_balance_top_ll)
    LinearLayout newMyBalanceTopLl;
    @BindView(R.id.new_my_balance_head)
    RelativeLayout newMyBalanceHead;
    @BindView(R.id.new_my_balance_profit_rl)
    RelativeLayout newMyBalanceProfitRl;

    @BindView(R.id.new_my_balance_more)
    ImageView newMyBalanceMore;
    @BindView(R.id.new_my_balance_gda)
    TextView newMyBalanceGda;
    /**
     * Last balance summary from getBalanceNet; null until the first one arrives, and CheckBank
     * reads its amounts.
     */
    private BalanceBean balanceBean;
    /**
     * Stays 0 until getPassNet sees a state-1 reply with obj 1; the withdraw button shows the
     * set-password dialog while it is 0, and nothing in this class sets it back to 0.
     */
    private int passStatus;
    /**
     * Fee from the summary; the withdrawal page gets its fee from balanceBean rather than from
     * this field.
     */
    private float poundage;
    private MyBalanceAdapter myBalanceAdapter;
    /**
     * Still unset when initData builds the adapter; each page-1 response replaces it and hands it
     * to setNewData.
     */
    private List<NewMyBalanceBean.ObjBean.RowsBean> rowsBeans;
    /**
     * Page count from StringUtils.getPages on the server total and rp; set only by page-1 replies
     * and compared with cur before more rows are loaded.
     */
    private int total;
    /**
     * Rows per page, sent as rp and also used to derive total.
     */
    private final int rp = 30;
    /**
     * Range start, sent as begin; it starts at the epoch date so the first load reaches back to
     * the earliest records.
     */
    private String startTime = "1970-01-01";

    /**
     * Range end, sent as end; stays empty until the date picker returns one.
     */
    private String endTime = "";
    /**
     * 1-based page of the latest list request: reset to 1 by onResume and the picker, raised by
     * load-more, lowered again by failLoadMore.
     */
    private int cur = 1;
    private static final int REQUEST_TIME = 1;
    /**
     * Turns true after the first picker result; from then on the picker opens with the current
     * range.
     */
    private boolean isCheckSelectTime = false;

    /**
     * Real-name state from getNetCheckName; it stays 0 until a state-1 reply, and isCheckName
     * treats 0 as review pending.
     */
    private int checkStateName;
    private String content;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_my_balance);
        ButterKnife.bind(this);
        // Only sets up the list here; the data requests start in onResume, which always follows
        // onCreate.
        initData();
    }

    /**
     * Only back, withdraw, date search and the explanation link have cases; the other bound ids
     * reach default.
     */
    @OnClick({R.id.new_my_balance_back, R.id.new_my_balance_more, R.id.new_my_balance_out, R.id.new_my_balance_profit_search, R.id.new_my_balance_gda, R.id.new_my_balance_count_money_ll, R.id.new_my_balance_profit_money_ll})
    public void onClick(View view) {
        // Only the date-search case uses it.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.new_my_balance_back:
                finish();
                break;
            case R.id.new_my_balance_out: /*提现*/
                // passStatus is still 0 if the password reply has not arrived, so an early tap
                // also lands here; the yes button opens the account-safety page to set a password.
                if (passStatus == 0) {
                    MyDialog.dialogShow(this, getString(R.string.not_setting_transaction_password),
                            getString(R.string.cancel), getString(R.string.OK), new MyDialog.DialogBtnListener() {
                                @Override
                                public void yesClick() {
                                    startActivity(new Intent(NewMyBalanceActivity.this, AccountSafeActivity.class));
                                }

                                @Override
                                public void noClick() {
                                }
                            });
                } else {
                    // The name state must pass before the bank-card request is sent; for example
                    // state 1 passes, while state 0 only shows a toast.
                    if (isCheckName(checkStateName)) {
                        CheckBank();
                    }
                }
                break;
            case R.id.new_my_balance_profit_search:
                intent = new Intent(this, SelectTimeActivity.class);
                // The current range is handed back only after a range has been picked; before that
                // the picker opens with no extras.
                if (isCheckSelectTime) {
                    intent.putExtra("startTime", startTime);
                    intent.putExtra("endTime", endTime);
                }
                // The chosen range comes back through onActivityResult under REQUEST_TIME.
                startActivityForResult(intent, REQUEST_TIME);
                break;
            case R.id.new_my_balance_gda:
                getNetArticle();
                break;
            default:
                break;
        }
    }

    private void initData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        newMyBalanceList.setLayoutManager(linearLayoutManager);
        // Pull-to-refresh stays off; paging runs through the adapter's load-more, which calls this
        // activity's onLoadMoreRequested.
        mRefresh.setEnableRefresh(false);
        myBalanceAdapter = new MyBalanceAdapter();
        myBalanceAdapter.bindToRecyclerView(newMyBalanceList);
        myBalanceAdapter.setOnLoadMoreListener(this, newMyBalanceList);
    }

    /**
     * First link of the load chain. A state-1 reply stores obj as the name state, and whatever
     * arrives the callback goes on to getBalanceNet, so a failed check still loads the balance.
     */
    private void getNetCheckName() {
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object data) {
                if (data instanceof IntBean) {
                    IntBean bean = (IntBean) data;
                    if (bean.getState() == 1) {
                        if (bean.getState() == 1) {
                            checkStateName = bean.getObj();
                        }
                    }
                }
                getBalanceNet();
            }
        }).jsonGet(BaseUrl.getUrl("/user/center/authentication/has"), NewMyBalanceActivity.this,
                IntBean.class, null, false, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to this screen reruns the whole load chain: name check, then balance
        // summary, then password status, then the record list. Each step starts only from the
        // previous step's callback, so the list request goes out only after passStatus and balanceBean
        // have had their chance to be set.
        cur = 1;
        getNetCheckName();
    }

    /**
     * Maps the name state to whether withdrawal may go on: -2 toasts an empty-name message, -1 and
     * 2 offer the account-safety page, 0 toasts that review is pending, and any other value, such
     * as 1, returns true.
     */
    private boolean isCheckName(int type) {
        switch (type) {
            case -2:
                toast(getString(R.string.true_ame_empty));
                return false;
            case -1:
                MyDialog.dialogShow(NewMyBalanceActivity.this, getString(R.string.true_authentication_message),
                        getString(R.string.cancel), getString(R.string.OK), new MyDialog.YesDialogBtnListener() {
                            @Override
                            public void yesClick() {
                                startActivity(new Intent(NewMyBalanceActivity.this, AccountSafeActivity.class));
                            }
                        });
                return false;
            case 2:
                MyDialog.dialogShow(NewMyBalanceActivity.this, getString(R.string.true_authentication_message),
                        getString(R.string.cancel), getString(R.string.OK), new MyDialog.YesDialogBtnListener() {
                            @Override
                            public void yesClick() {
                                startActivity(new Intent(NewMyBalanceActivity.this, AccountSafeActivity.class));
                            }
                        });
                return false;
            case 0:
                toast(getString(R.string.true_authentication_examine));
                return false;
            default:
                return true;
        }
    }

    /**
     * Second link: fills the available, frozen, total and recent-income views, each formatted by
     * StringUtils.getBalanceNum, and keeps the bean for CheckBank. It then calls getPassNet even
     * when the reply is not a BalanceBean.
     */
    private void getBalanceNet() {
        new HttpConnect(new HttpListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void loadHttp(Object data) {
                if (data instanceof BalanceBean) {
                    balanceBean = (BalanceBean) data;
                    newMyBalancePrice.setText("" + StringUtils.getBalanceNum(balanceBean.getObj().getAvaliable()));
                    poundage = balanceBean.getObj().getPoundage();
                    newMyBalanceBusinessMoney.setText("" + StringUtils.getBalanceNum(balanceBean.getObj().getFreeze()));
                    newMyBalanceCountMoney.setText("" + StringUtils.getBalanceNum(balanceBean.getObj().getSum()));
                    newMyBalanceProfitMoney.setText("" + StringUtils.getBalanceNum(balanceBean.getObj().getNearest()));
                }
                getPassNet();
            }
        }).jsonGet(BaseUrl.getUrl("/finance/balance/summary"), NewMyBalanceActivity.this,
                BalanceBean.class, null, false, 0);
    }

    /**
     * Posts the begin/end range with page cur and rp rows per page; the reply either starts the
     * list over or extends it.
     */
    private void getBalanceListNet() {
        Map<String, String> map = new HashMap<>();
        map.put("begin", "" + startTime);
        map.put("end", "" + endTime);
        map.put("cur", "" + cur);
        map.put("rp", "" + rp);
        // The page is captured now because cur can change before the reply comes; failLoadMore
        // compares the two to tell whether this request is still the latest.
        final int page = cur;
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object data) {
                if (data instanceof NewMyBalanceBean) {
                    NewMyBalanceBean bean = (NewMyBalanceBean) data;
                    if (bean.getState() == 1) {
                        // Page 1 replaces the list and recomputes total; later pages are appended
                        // and close the load-more footer.
                        if (cur == 1) {
                            rowsBeans = new ArrayList<>();
                            total = StringUtils.getPages(bean.getObj().getTotal(), rp);
                            rowsBeans = bean.getObj().getRows();
                            myBalanceAdapter.setNewData(rowsBeans);
                            // An empty first page shows the empty-content layout instead of a
                            // blank list.
                            if (rowsBeans.size() == 0) {
                                myBalanceAdapter.setEmptyView(R.layout.empty_content);
                                myBalanceAdapter.notifyDataSetChanged();
                            }
                            mRefresh.finishRefresh();
                        } else {
                            myBalanceAdapter.addData(bean.getObj().getRows());
                            myBalanceAdapter.loadMoreComplete();
                        }
                        // Returning here keeps a successful reply from falling through to
                        // failLoadMore.
                        return;
                    }
                }
                // Reached when the reply is not a NewMyBalanceBean or its state is not 1; request
                // errors take the same path through the error listener.
                failLoadMore(page);
            }
        }, new HttpErrorConnnet() {
            @Override
            public void loadHttpError(int type) {
                failLoadMore(page);
            }
        }).jsonPost(BaseUrl.getUrl("/finance/balance/list"), NewMyBalanceActivity.this,
                JSON.toJSONString(map), NewMyBalanceBean.class, null, false, 6);
    }

    /**
     * Undoes a failed load-more so that a retry asks for the same page. If page 3 fails while cur
     * is still 3, cur goes back to 2 and the adapter shows its failure footer, so the next
     * load-more raises cur to 3 again. A failed page 1 changes nothing, and neither does a failure
     * for a page that a reset to 1 has already replaced.
     */
    private void failLoadMore(int page) {
        if (page > 1 && cur == page) {
            cur = page - 1;
            myBalanceAdapter.loadMoreFail();
        }
    }

    /**
     * Third link: a state-1 reply with obj 1 sets passStatus. The record list is requested only
     * when the reply is an IntBean, so any other reply ends the chain before the list loads.
     */
    private void getPassNet() {
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object data) {
                if (data instanceof IntBean) {
                    IntBean bean = (IntBean) data;
                    if (bean.getState() == 1) {
                        if (bean.getObj() == 1) {
                            passStatus = 1;
                        }
                    }
                    getBalanceListNet();
                }
            }
        }).jsonPost(BaseUrl.getUrl("/user/trade/pwstat"), NewMyBalanceActivity.this,
                null, IntBean.class, null, false, 0);
    }


    /**
     * Reads balanceBean, so the balance summary must have loaded before the withdraw button is used. A
     * state of 1 opens the withdrawal page with the card data and the available, fee and frozen
     * amounts. Any other state, and any request error, sends the user to add a bank card instead.
     */
    private void CheckBank() {
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object data) {
                if (data instanceof CheckBankBean) {
                    CheckBankBean bean = (CheckBankBean) data;
                    if (bean.getState() == 1) {
                        Intent intent = new Intent(NewMyBalanceActivity.this, WithdrawalsActivity.class);
                        // The card reply is passed as a whole as walletMsgData, while the three
                        // amounts come from the last summary, not from this reply.
                        intent.putExtra("walletMsgData", bean);
                        intent.putExtra("moneyNum", balanceBean.getObj().getAvaliable());
                        intent.putExtra("poundage", balanceBean.getObj().getPoundage());
                        intent.putExtra("freeze", balanceBean.getObj().getFreeze());
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(NewMyBalanceActivity.this, AddBankActivity.class);
                        startActivity(intent);
                    }
                }
            }
        }, new HttpErrorConnnet() {
            @Override
            public void loadHttpError(int type) {
                startActivity(new Intent(NewMyBalanceActivity.this, AddBankActivity.class));
            }
        }).jsonPost(BaseUrl.getUrl("/wallet/checkBlank"), NewMyBalanceActivity.this,
                null, CheckBankBean.class, null, false, 6);
    }

    /**
     * Binds each record row and sends row taps to getGDetailNet. It is built before any data
     * exists, so rows arrive only through setNewData and addData.
     */
    private class MyBalanceAdapter extends BaseQuickAdapter<NewMyBalanceBean.ObjBean.RowsBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
        MyBalanceAdapter() {
            super(R.layout.item_records, rowsBeans);
            setOnItemClickListener(this);
        }

        @Override
        protected void convert(BaseViewHolder helper, NewMyBalanceBean.ObjBean.RowsBean item) {
            helper.setText(R.id.records_name, item.getTypeStr());

            // A nonzero available type shows the usable amount; otherwise the frozen amount and
            // its type are used. Type 1 gets a plus sign and green, and any other value gets no
            // added sign and yellow; for example available type 1 with amount 20 shows +20 in
            // green.
            if (item.getAvailableType() != 0) {
                helper.setText(R.id.records_money, (item.getAvailableType() == 1 ? "+" : "") + item.getAvailableAmount());
                helper.setTextColor(R.id.records_money,
                        item.getAvailableType() == 1 ? getResources().getColor(R.color.color_23B900) : getResources().getColor(R.color.colorYellow));
            } else {
                helper.setText(R.id.records_money, (item.getFreezeType() == 1 ? "+" : "") + item.getFreezeAmount());
                helper.setTextColor(R.id.records_money,
                        item.getFreezeType() == 1 ? getResources().getColor(R.color.color_23B900) : getResources().getColor(R.color.colorYellow));
            }
            CircleImageView circleImageView = helper.getView(R.id.records_iv);
            // Every row uses the same wallet icon whatever its type.
            circleImageView.setImageResource(R.mipmap.wallet_cashout2);
            helper.setText(R.id.records_date, "" + item.getTime());
        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // The row's id and type key the detail request, and its type name is passed on as the
            // detail screen's deal type name.
            NewMyBalanceBean.ObjBean.RowsBean item = getItem(position);
            getGDetailNet(item.getId(), item.getType(), item.getTypeStr());
        }
    }

    /**
     * Posts id and type, then picks the detail screen from the reply's classify. 1 and 2 open the
     * general record detail and 5 and 6 the refund detail, both with dealTypeName; 3 and 4 open
     * their own screens with only id and type; 8 and 9 open the profit detail. Every opened screen
     * gets inWallet 2, and 7 or any unlisted value opens nothing.
     */
    private void getGDetailNet(final int id, final int type, final String className) {
        Map<String, String> map = new HashMap<>();
        map.put("id", "" + id);
        map.put("type", "" + type);
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object data) {
                if (data instanceof VirtualDetailBean) {
                    VirtualDetailBean bean = (VirtualDetailBean) data;
                    Intent intent = new Intent();
                    switch (bean.getObj().getClassify()) {
                        case 1:
                            intent.setClass(NewMyBalanceActivity.this, LineTransactionRecordDetailActivity.class);
                            intent.putExtra("id", id);
                            intent.putExtra("type", type);
                            intent.putExtra("inWallet", 2);
                            intent.putExtra("dealTypeName", className);
                            startActivity(intent);
                            break;
                        case 2:
                            intent.setClass(NewMyBalanceActivity.this, LineTransactionRecordDetailActivity.class);
                            intent.putExtra("id", id);
                            intent.putExtra("type", type);
                            intent.putExtra("inWallet", 2);
                            intent.putExtra("dealTypeName", className);
                            startActivity(intent);
                            break;
                        case 3:
                            intent.setClass(NewMyBalanceActivity.this, LineTransactionRecordGDetailActivity.class);
                            intent.putExtra("id", id);
                            intent.putExtra("type", type);
                            intent.putExtra("inWallet", 2);
                            startActivity(intent);
                            break;
                        case 4:
                            intent.setClass(NewMyBalanceActivity.this, LineTransactionRecordDetailWithdrawalsActivity.class);
                            intent.putExtra("id", id);
                            intent.putExtra("type", type);
                            intent.putExtra("inWallet", 2);
                            startActivity(intent);
                            break;
                        case 5:
                            intent.setClass(NewMyBalanceActivity.this, LineTransactionRecordDetailRefundActivity.class);
                            intent.putExtra("id", id);
                            intent.putExtra("type", type);
                            intent.putExtra("inWallet", 2);
                            intent.putExtra("dealTypeName", className);
                            startActivity(intent);
                            break;
                        case 6:
                            intent.setClass(NewMyBalanceActivity.this, LineTransactionRecordDetailRefundActivity.class);
                            intent.putExtra("id", id);
                            intent.putExtra("type", type);
                            intent.putExtra("inWallet", 2);
                            intent.putExtra("dealTypeName", className);
                            startActivity(intent);
                            break;
                        case 8:
                            intent.setClass(NewMyBalanceActivity.this, ProfitDetailActivity.class);
                            // The profit screen takes a ProfitRecordBean row, so the earnings
                            // data's order id, time, content, money and status are copied into
                            // one; id and type are not passed on this branch.
                            VirtualDetailBean.UserWalletMyEarningsDtoBean dtoBean = bean.getObj().getUserWalletMyEarningsDto();
                            ProfitRecordBean.ObjBean.RowsBean profitDtoBean = new ProfitRecordBean.ObjBean.RowsBean();
                            profitDtoBean.setOrderId(dtoBean.getOrderId());
                            profitDtoBean.setAddtime(dtoBean.getAddtime());
                            profitDtoBean.setContent(dtoBean.getContent());
                            profitDtoBean.setMoney(dtoBean.getMoney());
                            profitDtoBean.setStatus(dtoBean.getStatus());
                            intent.putExtra("profit", profitDtoBean);
                            intent.putExtra("inWallet", 2);
                            startActivity(intent);
                            break;
                        case 9:
                            intent.setClass(NewMyBalanceActivity.this, ProfitDetailActivity.class);
                            VirtualDetailBean.UserWalletMyEarningsDtoBean dtoBean1 = bean.getObj().getUserWalletMyEarningsDto();
                            ProfitRecordBean.ObjBean.RowsBean profitDtoBean1 = new ProfitRecordBean.ObjBean.RowsBean();
                            profitDtoBean1.setOrderId(dtoBean1.getOrderId());
                            profitDtoBean1.setAddtime(dtoBean1.getAddtime());
                            profitDtoBean1.setContent(dtoBean1.getContent());
                            profitDtoBean1.setMoney(dtoBean1.getMoney());
                            profitDtoBean1.setStatus(dtoBean1.getStatus());
                            intent.putExtra("profit", profitDtoBean1);
                            intent.putExtra("inWallet", 2);
                            startActivity(intent);
                            break;
                        default:

                            break;
                    }
                }
            }
        }).jsonPost(BaseUrl.getUrl("/finance/balance/detail"), NewMyBalanceActivity.this,
                JSON.toJSONString(map), VirtualDetailBean.class, null, true, 0);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the current range and list untouched.
        if (resultCode == RESULT_OK) {
            // A new range restarts at page 1 and reloads only the list, not the summary. onResume
            // runs after this, so its chain loads the list once more with the same new range.
            if (requestCode == REQUEST_TIME && data != null) {
                startTime = data.getExtras().getString("startTime");
                endTime = data.getExtras().getString("endTime");
                isCheckSelectTime = true;
                cur = 1;
                getBalanceListNet();
            }
        }
    }


    /**
     * Runs when the list nears its end. With total 3, cur 1 asks for page 2, cur 2 asks for page
     * 3, and at cur 3 the footer shows the end. total is 0 until a first page arrives, so any call
     * before that ends loading.
     */
    @Override
    public void onLoadMoreRequested() {
        if (cur < total) {
            myBalanceAdapter.setEnableLoadMore(true);
            cur++;
            getBalanceListNet();
        } else {
            myBalanceAdapter.loadMoreEnd();
        }
    }

    /**
     * Fetches the explanation article for a fixed article type and shows its HTML content in a
     * centred dialog whose confirm button closes it; a reply with no obj only shows a toast.
     */
    private void getNetArticle() {
        Map<String, String> map = new HashMap<>();
        map.put("articleType", "7");
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object data) {
                if (data instanceof ArticleBean) {
                    ArticleBean bean = (ArticleBean) data;
                    if (bean.getObj() != null) {
                        final View view = View.inflate(mContext, R.layout.dialog_new_balance_detail, null);
                        TextView textView = (TextView) view.findViewById(R.id.dialog_content);
                        textView.setText(Html.fromHtml(bean.getObj().getContent()));
                        // The dialog is held in a final local so the confirm handler set below can
                        // dismiss it.
                        final Dialog dialog = DialogUIUtils.showCustomAlert(mContext, view, Gravity.CENTER, true, true).show();
                        view.findViewById(R.id.dialog_true).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                    } else {
                        toast("说明为空！");
                    }
                }
            }
        }).jsonPost(BaseUrl.getUrl("/sys/config/agreement"), NewMyBalanceActivity.this, JSON.toJSONString(map), ArticleBean.class, null, true, 0);
    }
}
