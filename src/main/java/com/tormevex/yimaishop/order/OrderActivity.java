/*
 * Shows a paged list of orders filtered by a status tab, and lets each order row start pay,
 * cancel, delete, confirm-receipt, evaluate or shipping-view actions. Every list load goes through
 * getNet, which posts status, cur and rp to /online/order/list, and through the GetNet listener,
 * which drops any response that does not belong to the latest request by comparing sequence
 * numbers. Tab changes, pull-to-refresh, onResume and a successful cancel or delete each reset cur
 * to 1 and reload, while load-more raises cur until it reaches total. On a first-page response the
 * activity rebuilds its adapter through initData over the returned rows; later pages are appended
 * to it. OrderAdapter maps each numeric order status to a status label and to the texts of two
 * buttons, and JumpUtil picks each button's action from that text, so the two must stay in step.
 */
package com.tormevex.yimaishop.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.androidkun.xtablayout.XTabLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.tormevex.libcomm.base.BaseActivity;
import com.tormevex.libcomm.http.BaseBean;
import com.tormevex.libcomm.http.BaseUrl;
import com.tormevex.libcomm.http.HttpConnect;
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.libcomm.utils.ImageUtils;
import com.tormevex.libcomm.utils.ShowGUtils;
import com.tormevex.libcomm.utils.StringUtils;
import com.tormevex.libcomm.view.MyDialog;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.entity.IntBean;
import com.tormevex.yimaishop.entity.OrderListBean;
import com.tormevex.yimaishop.entity.PayOrderBean;
import com.tormevex.yimaishop.entity.PaySuccessBean;
import com.tormevex.yimaishop.entity.ShopCarSubmitBean;
import com.tormevex.yimaishop.pay.PayActivity;
import com.tormevex.yimaishop.shopcar.ConfirmOrder;
import com.tormevex.yimaishop.utils.PopUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我的订单
 */
@Route(path = "/main/OrderActivity")
public class OrderActivity extends BaseActivity {

    ImageView back;
    @BindView(R.id.order_base_toolbar_title)
    TextView title;
    /**
     * Toolbar "more" icon; onViewClicked also uses it as the anchor view for the popup from
     * PopUtils.headPopShow.
     */
    @BindView(R.id.order_base_toolbar_more)
    ImageView more;
    @BindView(R.id.order_base_toolbar_search)
    ImageView search;
    @BindView(R.id.order_base_tool_bar)
    RelativeLayout orderBaseToolBar;
    @BindView(R.id.order_base_tool_view)
    View orderBaseToolView;

    @BindView(R.id.order_base_toolbar_more_num)
    TextView moreNum;

    @BindView(R.id.order_base_toolbar_more_re)
    RelativeLayout orderBaseToolbarMoreRe;
    /**
     * Tab strip built in initTab with five tabs, where a tab's position (0 to 4) is sent to the
     * server as the status filter.
     */
    @BindView(R.id.order_base_tool_tab)
    XTabLayout tab;

    /**
     * Outer order list; initData gives it a fresh OrderAdapter on every first-page response.
     */
    @BindView(R.id.order_list)
    RecyclerView mList;
    /**
     * Pull-to-refresh container; its spinner is stopped only in GetNet when a first-page response
     * with state 1 arrives.
     */
    @BindView(R.id.order_list_swipeRefreshLayout)
    SmartRefreshLayout mRefresh;

    /**
     * Replaced by initData each time page 1 loads, so load-more and empty-view calls always act on
     * the adapter bound last.
     */
    private OrderAdapter orderAdapter;
    /**
     * Rows of the list as shown; the item click handler in initData indexes into this list by
     * adapter position, so it has to be the same list the adapter displays.
     */
    private List<OrderListBean.ObjBean.RowsBean> rowsBeans;
    private GoodAdapter goodAdapter;
    /**
     * cur is the 1-based page to request next; total is compared against cur in the load-more
     * listener, so it acts as the number of pages derived in GetNet from the server's total and
     * rp.
     */
    private int total, cur = 1;
    /**
     * Page size sent as "rp" and also the divisor handed to StringUtils.getPages when total is
     * computed.
     */
    private final int rp = 30;
    /**
     * Status filter sent with each list request; it equals the selected tab position, starting
     * from the "orderFlag" intent extra.
     */
    private int status = 0;
    private boolean isBean = false;
    /**
     * Raised by getNet before each list request; a GetNet listener records the value it saw at
     * creation and ignores its response if a newer request has since been sent.
     */
    private int netSeq = 0;

    /**
     * Builds the tabs before initData so status already holds the intent's value; no list request
     * is sent here, the first one comes from onResume, which follows onCreate.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.actvity_order);
        ButterKnife.bind(this);
        initTab();

        initData();
    }

    /**
     * Reloads page 1 each time the activity comes to the front, so after returning from the
     * detail, pay, evaluate or confirm screens the list reflects any changes made there.
     */
    @Override
    protected void onResume() {
        super.onResume();
        cur = 1;
        // A new empty list stands in until the response arrives; GetNet then replaces it with the
        // server rows and rebuilds the adapter over them.
        this.rowsBeans = new ArrayList<>();
        getNet();
    }

    /**
     * Sends one list request for the current status and page; how the reply is used depends on cur
     * at the time GetNet handles it (page 1 replaces the list, later pages are appended).
     */
    private void getNet() {
        HashMap<String, String> params = new HashMap<>();
        params.put("status", "" + status);
        params.put("cur", "" + cur);
        params.put("rp", rp + "");
        // Must run before the listener is constructed, because GetNet copies netSeq into its seq
        // field during construction; reversing the order would make the listener hold the previous
        // number and drop its own reply.
        netSeq++;
        HttpConnect http = new HttpConnect(new GetNet());

        // The flag argument is true only for page 1, so first-page requests and load-more requests
        // are issued with different settings.
        http.jsonPost(BaseUrl.getUrl("/online/order/list"), this, JSON.toJSONString(params), OrderListBean.class, null, cur == 1, 0);
    }

    /**
     * Adds five fixed tabs, selects the one given by the "orderFlag" extra (default 0) and
     * registers the selection listener last.
     */
    private void initTab() {
        tab.addTab(tab.newTab().setText(getString(R.string.order_status_01)));
        tab.addTab(tab.newTab().setText(getString(R.string.order_status_02)));
        tab.addTab(tab.newTab().setText(this.getString(R.string.wait_ship_order)));
        tab.addTab(tab.newTab().setText(getString(R.string.order_status_03)));
        tab.addTab(tab.newTab().setText(getString(R.string.order_status_04)));
        tab.setTabMode(XTabLayout.MODE_SCROLLABLE);
        // The tab is selected before the listener is attached, so this selection does not trigger
        // a request; the position must be one of the five tabs added above, since getTabAt is
        // asked for it directly.
        tab.getTabAt(this.getIntent().getIntExtra("orderFlag", 0)).select();
        status = getIntent().getIntExtra("orderFlag", 0);
        tab.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // The tab position becomes the status filter, e.g. the third tab sends status 2;
                // then page 1 is reloaded.
                status = tab.getPosition();
                cur = 1;
                OrderActivity.this.rowsBeans = new ArrayList<>();
                getNet();
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
    }

    /**
     * Called once from onCreate and again by GetNet after every first-page response; each call
     * creates a new layout manager and OrderAdapter over whatever list rowsBeans refers to at that
     * moment, and registers the click, refresh and load-more listeners again.
     */
    private void initData() {
        LinearLayoutManager layout = new LinearLayoutManager(this);
        mList.setLayoutManager(layout);
        orderAdapter = new OrderAdapter();
        orderAdapter.bindToRecyclerView(mList);
        orderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(OrderActivity.this, OrderDetailActivity.class);
                // The order id is sent as a string, and the whole row is passed as a Serializable
                // for the detail screen.
                intent.putExtra("orderId", "" + rowsBeans.get(position).getId());
                intent.putExtra("orderMsg", (Serializable) rowsBeans.get(position));
                startActivity(intent);
            }
        });
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh resets to page 1; the spinner is stopped later in GetNet, not
                // here.
                cur = 1;
                OrderActivity.this.rowsBeans = new ArrayList<>();
                getNet();
            }
        });

        orderAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Example: if total is 3, requests go out for cur 2 and 3; at cur 3 the next call
                // reaches loadMoreEnd and no more requests are sent.
                if (cur < total) {
                    orderAdapter.setEnableLoadMore(true);
                    cur++;
                    getNet();
                } else {
                    orderAdapter.loadMoreEnd();
                }
            }
        }, mList);
    }

    /**
     * Click handler bound by ButterKnife for the back, more and search views.
     */
    @OnClick({R.id.order_base_nav_back, R.id.order_base_toolbar_more, R.id.order_base_toolbar_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.order_base_nav_back:
                finish();
                break;
            case R.id.order_base_toolbar_more:
                // The popup is shown from the more icon with the toolbar view passed as a second
                // reference view.
                PopUtils.headPopShow(more, this, findViewById(R.id.order_base_tool_bar));
                break;
            case R.id.order_base_toolbar_search:
                startActivity(new Intent(this, OrderSearch.class));
                break;
        }
    }

    /**
     * Attaches a click action to a row button. The action is chosen from the button's current
     * text, so this must be called after convert has set that text; since row views are reused,
     * each bind replaces the previous listener with one that captured the new text, id, status and
     * buy type.
     */
    private void JumpUtil(TextView textView, int id, int orderStatus, int orderType) {
        // The text is captured once at bind time; changing the button text later without calling
        // JumpUtil again leaves the old action in place.
        final String txt = textView.getText().toString();
        textView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Checks run in this order and the first text that contains a match wins; a button
                // whose text matches none of them does nothing when clicked.
                if (txt.contains(getString(R.string.to_pay))) {
                    // Status 190 (deposit already paid) routes paying to PayEndMoney instead of
                    // payOrder, and cancelling below to cancelEndOrder instead of cancelOrder.
                    if (orderStatus == 190) {
                        PayEndMoney(id);
                    } else {
                        payOrder(id, orderType);
                    }
                } else if (txt.contains(getString(R.string.orderactivity_true_good))) {
                    confirmOrder(id);
                } else if (txt.contains(getString(R.string.orderactivity_to_eva))) {
                    toEva(id);
                } else if (txt.contains(getString(R.string.cancle_order))) {
                    if (orderStatus == 190) {
                        cancelEndOrder(id);
                    } else {
                        cancelOrder(id);
                    }
                } else if (txt.contains(getString(R.string.delete_order))) {
                    DelOrder(id);
                } else if (txt.contains(getString(R.string.orderactivity_look_ship))) {
                    toShip(id);
                }
            }
        });
    }

    /**
     * Asks for confirmation with a message saying the paid deposit is kept if the order is
     * cancelled; only the confirm button sends the cancel request.
     */
    private void cancelEndOrder(int id) {
        MyDialog.dialogShow(this, "定金已支付，取消订单则不退定金 是否确认取消？",
                getString(R.string.cancle), getString(R.string.OK),
                new MyDialog.YesDialogBtnListener() {
                    @Override
                    public void yesClick() {
                        HashMap<String, String> params = new HashMap<>();
                        params.put("orderId", "" + id);
                        HttpConnect http = new HttpConnect(new HttpListener() {
                            @Override
                            public void loadHttp(Object httpBean) {
                                // The instanceof test guards the cast; on state 1 a toast is shown
                                // and page 1 is reloaded so the row shows its new status.
                                if (httpBean instanceof BaseBean && ((BaseBean) httpBean).getState() == 1) {
                                    toast(getString(R.string.order_cancle));
                                    cur = 1;
                                    OrderActivity.this.rowsBeans = new ArrayList<>();
                                    getNet();
                                }
                            }
                        });

                        // Uses the same cancel endpoint and parameters as cancelOrder; the two
                        // differ only in the dialog text and its cancel button label.
                        http.jsonPost(BaseUrl.getUrl("/online/order/cancel"), OrderActivity.this, JSON.toJSONString(params), BaseBean.class, null, false, 0);
                    }
                });
    }

    /**
     * For a presale order with the deposit paid, asks the server to compute the remaining payment
     * for this order and, on state 1, opens ConfirmOrder with the returned bean as "orderData".
     */
    private void PayEndMoney(int id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("orderId", "" + id);
        HttpConnect http = new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object httpBean) {
                // The response is cast straight to ShopCarSubmitBean, matching the class passed to
                // jsonPost below.
                final ShopCarSubmitBean orderData = (ShopCarSubmitBean) httpBean;
                if (orderData.getState() == 1) {
                    Intent intent = new Intent(OrderActivity.this, ConfirmOrder.class);
                    intent.putExtra("orderData", orderData);
                    startActivity(intent);
                }
            }
        });
        // Unlike payOrder, this request passes true for the flag argument.
        http.jsonPost(BaseUrl.getUrl("/online/cart/calcTail"), this, JSON.toJSONString(params), ShopCarSubmitBean.class, null, true, 0);
    }

    /**
     * Confirms with the standard cancel-order message, then posts the order id to the cancel
     * endpoint and reloads page 1 on state 1.
     */
    private void cancelOrder(int id) {
        MyDialog.dialogShow(this, getString(R.string.cancle_order_content),
                getString(R.string.cancel), getString(R.string.OK),
                new MyDialog.YesDialogBtnListener() {
                    @Override
                    public void yesClick() {
                        HashMap<String, String> params = new HashMap<>();
                        params.put("orderId", "" + id);
                        HttpConnect http = new HttpConnect(new HttpListener() {
                            @Override
                            public void loadHttp(Object httpBean) {
                                if (httpBean instanceof BaseBean && ((BaseBean) httpBean).getState() == 1) {
                                    toast(getString(R.string.order_cancle));
                                    cur = 1;
                                    OrderActivity.this.rowsBeans = new ArrayList<>();
                                    getNet();
                                }
                            }
                        });

                        http.jsonPost(BaseUrl.getUrl("/online/order/cancel"), OrderActivity.this, JSON.toJSONString(params), BaseBean.class, null, false, 0);
                    }
                });
    }


    /**
     * Opens the evaluation screen for the order, passing its id as a string.
     */
    private void toEva(int id) {
        Intent intent = new Intent(this, EditEvaluate.class);
        intent.putExtra("orderId", "" + id);
        startActivity(intent);
    }

    /**
     * Opens the logistics screen with the order id as a string and a fixed "type" of 1.
     */
    private void toShip(int id) {
        Intent intent = new Intent(this, LogisticsDetailActivity.class);
        intent.putExtra("orderId", "" + id);
        intent.putExtra("type", 1);
        startActivity(intent);
    }

    /**
     * Requests payment data for the order and, on state 1, opens PayActivity with the amount, the
     * "gda" value and the order id in two forms.
     */
    private void payOrder(int id, int orderType) {
        HashMap<String, String> params = new HashMap<>();
        params.put("orderId", "" + id);
        HttpConnect http = new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object httpBean) {
                if (httpBean instanceof PayOrderBean) {
                    PayOrderBean payOrderBean = (PayOrderBean) httpBean;
                    if (payOrderBean.getState() == 1) {
                        Intent intent = new Intent(OrderActivity.this, PayActivity.class);
                        // CLEAR_TOP is set so that, if PayActivity is already in the task, the
                        // activities above it are cleared rather than a second copy being stacked.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("orderAmount", payOrderBean.getObj().getOrderAmount());
                        // Example: for id 42 the extras are "orderIdList" = ["42"] (strings) and
                        // "orderId" = 42 (an int), so the receiver must read each with the
                        // matching type.
                        ArrayList<String> orderIdList = new ArrayList<>();
                        orderIdList.add("" + id);
                        intent.putExtra("orderIdList", orderIdList);
                        intent.putExtra("gda", payOrderBean.getObj().getGda());
                        intent.putExtra("orderId", id);
                        // "payType" is added only for buy type 6; for other types the extra is
                        // absent and PayActivity falls back to whatever default it uses.
                        if (orderType == 6) {
                            intent.putExtra("payType", orderType);
                        }
                        startActivity(intent);
                    }
                }
            }
        });

        http.jsonPost(BaseUrl.getUrl("/online/order/pay"), this, JSON.toJSONString(params), PayOrderBean.class, null, false, 0);
    }

    /**
     * Confirms deletion, posts the order id, and reloads page 1 when the server reports success.
     */
    private void DelOrder(int id) {
        MyDialog.dialogShow(this, getString(R.string.delete_order_content),
                getString(R.string.cancle), getString(R.string.OK),
                new MyDialog.YesDialogBtnListener() {
                    @Override
                    public void yesClick() {
                        HashMap<String, String> params = new HashMap<>();
                        params.put("orderId", "" + id);
                        HttpConnect http = new HttpConnect(new HttpListener() {
                            @Override
                            public void loadHttp(Object httpBean) {
                                if (httpBean instanceof IntBean) {
                                    IntBean delOrder = (IntBean) httpBean;
                                    // Success here is judged by the returned obj being 0, not by
                                    // getState; any other value shows the server's message as a
                                    // toast.
                                    if (delOrder.getObj() == 0) {
                                        toast(getString(R.string.order_delete));
                                        cur = 1;
                                        OrderActivity.this.rowsBeans = new ArrayList<>();
                                        getNet();
                                    } else {
                                        toast(delOrder.getMsg());
                                    }
                                }
                            }
                        });
                        http.jsonPost(BaseUrl.getUrl("/online/order/del"), OrderActivity.this, JSON.toJSONString(params), IntBean.class, null, false, 0);
                    }
                });
    }

    /**
     * Posts the order id with a fixed message asking the store to ship soon, and shows a toast
     * when the reply has state 1.
     */
    private void HasteOrder(int id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("orderId", "" + id);
        params.put("msg", "请尽快发货");
        HttpConnect http = new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object httpBean) {
                if (httpBean instanceof IntBean) {
                    IntBean haste = (IntBean) httpBean;
                    if (haste.getState() == 1) {
                        toast(getString(R.string.tell_store_ship));
                    }
                }
            }
        });
        http.jsonPost(BaseUrl.getUrl("/online/order/haste"), this, JSON.toJSONString(params), IntBean.class, null, false, 0);
    }

    /**
     * After the user confirms receipt in the dialog, posts the order id and, on state 1, opens
     * TransactionSuccess with the returned "g" and points values and the order id as a string.
     */
    private void confirmOrder(int id) {
        MyDialog.dialogShow(this, getString(R.string.confir_order_get_tips),
                getString(R.string.cancel), getString(R.string.OK),
                new MyDialog.YesDialogBtnListener() {
                    @Override
                    public void yesClick() {
                        HashMap<String, String> params = new HashMap<>();
                        params.put("orderId", "" + id);
                        HttpConnect http = new HttpConnect(new HttpListener() {
                            @Override
                            public void loadHttp(Object httpBean) {
                                if (httpBean instanceof PaySuccessBean) {
                                    PaySuccessBean paySuccessBean = (PaySuccessBean) httpBean;
                                    if (paySuccessBean.getState() == 1) {
                                        Intent intent = new Intent(OrderActivity.this, TransactionSuccess.class);
                                        intent.putExtra("g", paySuccessBean.getObj().getG());
                                        intent.putExtra("point", paySuccessBean.getObj().getPoints());
                                        intent.putExtra("orderId", "" + id);
                                        startActivity(intent);
                                    }
                                }
                            }
                        });
                        // Passes true for the flag argument, as PayEndMoney does.
                        http.jsonPost(BaseUrl.getUrl("/online/order/confirm"), OrderActivity.this, JSON.toJSONString(params), PaySuccessBean.class, null, true, 0);
                    }
                });
    }

    /**
     * Binds one order per row: store name, totals, status label, up to two action buttons and a
     * nested list of the order's goods.
     */
    private class OrderAdapter extends BaseQuickAdapter<OrderListBean.ObjBean.RowsBean, BaseViewHolder> {

        public OrderAdapter() {
            // Built over rowsBeans as it is when initData runs, which after a first-page response
            // is the list returned by the server.
            super(R.layout.item_order_list, rowsBeans);
        }

        /**
         * Row views are reused, so every piece of state that some branches change (divider, bottom
         * bar, group text) is set again here before the status switch.
         */
        @Override
        protected void convert(BaseViewHolder helper, final OrderListBean.ObjBean.RowsBean item) {
            SuperTextView btn1 = (SuperTextView) helper.getView(R.id.confirm_order_store_list_btn01);
            SuperTextView btn2 = (SuperTextView) helper.getView(R.id.confirm_order_store_list_btn02);
            View v = helper.getView(R.id.order_list_store_view);
            TextView des = (TextView) helper.getView(R.id.order_list_status);
            TextView groupStatus = (TextView) helper.getView(R.id.order_list_tuan);
            // The divider above a row is hidden for the first row only.
            v.setVisibility(helper.getLayoutPosition() == 0 ? View.GONE : View.VISIBLE);
            // The bottom bar is made visible first because many statuses below hide it; without
            // this reset a reused row would keep a hidden bar.
            helper.getView(R.id.confirm_order_store_list_bottom).setVisibility(View.VISIBLE);
            // Cleared on every bind because only buy type 3 rows in status 100 or 200 write a
            // group label.
            groupStatus.setText("");
            // Shows the item count and the paid price formatted by StringUtils.getPriceOrder;
            // presale rows overwrite this text in cases 100 and 190.
            helper.setText(R.id.confirm_order_store_heji, getString(R.string.goodnumtotal) + item.getTotalCount() + getString(R.string.goodslist_total) + StringUtils.getPriceOrder(item.getPayPrice()));
            helper.setText(R.id.order_list_store_name, item.getStoreName());
            TextView textView = (TextView) helper.getView(R.id.order_detail_head_custom_bean);
            // Buy type 6 rows show an extra amount prefixed with "+"; every other type hides that
            // view.
            if (item.getOrderBuyType() == 6) {
                textView.setVisibility(View.VISIBLE);
                textView.setText("+" + StringUtils.getBalanceNum(item.getMdou()));
            } else {
                textView.setVisibility(View.GONE);
            }
            // Buy type 5 marks a presale order; only such rows read getPresaleGoodsInfo, here and
            // for the shipping text further down.
            boolean isPart = item.getOrderBuyType() == 5 ? true : false;
            // Maps the server status code to a label and to the two button texts; JumpUtil later
            // derives each button's action from those texts, so a new status needs matching text
            // here and a matching check there.
            switch (item.getOrderStatus()) {
                // Awaiting payment: pay plus cancel buttons.
                case 100:
                    des.setText(OrderActivity.this.getString(R.string.waiting_buyer_pay));
                    btn1.setVisibility(View.VISIBLE);
                    btn2.setVisibility(View.VISIBLE);
                    btn1.setText(OrderActivity.this.getString(R.string.to_pay));
                    btn2.setText(OrderActivity.this.getString(R.string.cancel_order));
                    // For buy type 3, group status 1 and 2 each get their own prefix and every
                    // other value gets a third one.
                    if (item.getOrderBuyType() == 3) {
                        if (item.getOrderGroupStatus() == 1) {
                            groupStatus.setText("拼团中,");
                        } else if (item.getOrderGroupStatus() == 2) {
                            groupStatus.setText("拼团成功,");
                        } else {
                            groupStatus.setText("拼团失败,");
                        }
                    }

                    // A presale order in status 100 is still owed its deposit: the label and total
                    // line are replaced to show the deposit due, the item count and the remaining
                    // payment.
                    if (isPart == true) {
                        des.setText("待付定金");
                        helper.setText(R.id.confirm_order_store_heji,
                                "定金待支付：" + StringUtils.getPriceOrder(item.getPresaleGoodsInfo().getDepositTotal())
                                        + "\n" + getString(R.string.goodnumtotal) + item.getTotalCount()
                                        + "件商品 尾款支付：："
                                        + StringUtils.getPriceOrder(item.getPresaleGoodsInfo().getTailTotal())
                        );
                    }

                    break;
                // Closed order: only the delete button is shown, in the second slot.
                case 150:
                    des.setText(OrderActivity.this.getString(R.string.order_close));
                    btn1.setVisibility(View.GONE);
                    btn2.setVisibility(View.VISIBLE);
                    btn2.setText(OrderActivity.this.getString(R.string.delete_order));
                    break;
                // Status 190 shows the same pay and cancel buttons as 100, but JumpUtil sends them
                // to PayEndMoney and cancelEndOrder.
                case 190:
                    des.setText(OrderActivity.this.getString(R.string.waiting_buyer_pay));
                    btn1.setVisibility(View.VISIBLE);
                    btn2.setVisibility(View.VISIBLE);
                    btn1.setText(OrderActivity.this.getString(R.string.to_pay));
                    btn2.setText(OrderActivity.this.getString(R.string.cancel_order));
                    if (isPart == true) {
                        des.setText("待付尾款");

                        helper.setText(R.id.confirm_order_store_heji,
                                "定金已支付： " + StringUtils.getPriceOrder(item.getPresaleGoodsInfo().getDepositTotal())
                                        + "\n" + getString(R.string.goodnumtotal) + item.getTotalCount()
                                        + "件商品 尾款支付：："
                                        + StringUtils.getPriceOrder(item.getPresaleGoodsInfo().getTailTotal())
                        );
                        // The pay button's text and stroke use defaultColor when canPayTail is 0
                        // and colorRed otherwise; the button stays clickable either way.
                        btn1.setTextColor(getResources().getColor(
                                item.getPresaleGoodsInfo().getCanPayTail() == 0 ? R.color.defaultColor : R.color.colorRed));
                        btn1.setStrokeColor(getResources().getColor(
                                item.getPresaleGoodsInfo().getCanPayTail() == 0 ? R.color.defaultColor : R.color.colorRed));
                    }
                    break;
                // Paid orders hide the whole bottom bar, so neither button is reachable; the group
                // prefix is set as in case 100.
                case 200:
                    des.setText(OrderActivity.this.getString(R.string.buyer_pay));
                    helper.getView(R.id.confirm_order_store_list_bottom).setVisibility(View.GONE);
                    if (item.getOrderBuyType() == 3) {
                        if (item.getOrderGroupStatus() == 1) {
                            groupStatus.setText("拼团中,");
                        } else if (item.getOrderGroupStatus() == 2) {
                            groupStatus.setText("拼团成功,");
                        } else {
                            groupStatus.setText("拼团失败,");
                        }
                    }
                    break;
                // This and the other statuses that hide the bottom bar show only a label; their
                // button texts are left as the reused row had them, which is harmless while the
                // bar is hidden.
                case 210:
                    des.setText(OrderActivity.this.getString(R.string.return_moner_doing));
                    helper.getView(R.id.confirm_order_store_list_bottom).setVisibility(View.GONE);
                    break;
                case 220:
                    des.setText(OrderActivity.this.getString(R.string.orderactivity_payment_1));
                    helper.getView(R.id.confirm_order_store_list_bottom).setVisibility(View.GONE);
                    break;
                case 230:
                    des.setText(OrderActivity.this.getString(R.string.orderactivity_close_jy));
                    btn1.setVisibility(View.GONE);
                    btn2.setVisibility(View.VISIBLE);
                    btn2.setText(OrderActivity.this.getString(R.string.delete_order));

                    break;
                case 240:
                    des.setText(OrderActivity.this.getString(R.string.orderactivity_bussiness_refuse_money));
                    helper.getView(R.id.confirm_order_store_list_bottom).setVisibility(View.GONE);
                    break;
                case 250:
                    des.setText(OrderActivity.this.getString(R.string.orderactivity_payment_1));
                    helper.getView(R.id.confirm_order_store_list_bottom).setVisibility(View.GONE);
                    break;
                case 260:
                    des.setText(OrderActivity.this.getString(R.string.orderactivity_shensuing));
                    helper.getView(R.id.confirm_order_store_list_bottom).setVisibility(View.GONE);
                    break;
                case 270:
                    des.setText(OrderActivity.this.getString(R.string.orderactivity_payment_1));
                    helper.getView(R.id.confirm_order_store_list_bottom).setVisibility(View.GONE);
                    break;
                case 280:
                    des.setText(OrderActivity.this.getString(R.string.orderactivity_close_jy));
                    btn1.setVisibility(View.GONE);
                    btn2.setVisibility(View.VISIBLE);
                    btn2.setText(OrderActivity.this.getString(R.string.delete_order));
                    break;
                case 290:
                    des.setText(OrderActivity.this.getString(R.string.orderactivity_payment_1));
                    helper.getView(R.id.confirm_order_store_list_bottom).setVisibility(View.GONE);
                    break;
                // Shipped: confirm-receipt plus view-logistics; the same pair is used by 310, 320,
                // 325, 335, 345, 360, 365, 370, 376 and 379.
                case 300:
                    des.setText(OrderActivity.this.getString(R.string.orderActivity_ship_good));
                    btn1.setVisibility(View.VISIBLE);
                    btn2.setVisibility(View.VISIBLE);
                    btn1.setText(OrderActivity.this.getString(R.string.orderactivity_true_good));
                    btn2.setText(OrderActivity.this.getString(R.string.orderactivity_look_ship));
                    break;
                // Only the view-logistics button is shown, in the second slot; 330, 373, 385, 388,
                // 391, 600 and 650 use the same layout with their own labels.
                case 305:
                    des.setText(OrderActivity.this.getString(R.string.orderactivity_return_money_ing));
                    btn1.setVisibility(View.GONE);
                    btn2.setVisibility(View.VISIBLE);
                    btn2.setText(OrderActivity.this.getString(R.string.orderactivity_look_ship));
                    break;
                case 310:
                    des.setText(OrderActivity.this.getString(R.string.orderActivity_ship_good));
                    btn1.setVisibility(View.VISIBLE);
                    btn2.setVisibility(View.VISIBLE);
                    btn1.setText(OrderActivity.this.getString(R.string.orderactivity_true_good));
                    btn2.setText(OrderActivity.this.getString(R.string.orderactivity_look_ship));
                    break;
                case 315:
                    des.setText(OrderActivity.this.getString(R.string.orderactivity_close_jy));

                    btn1.setVisibility(View.GONE);
                    btn2.setVisibility(View.VISIBLE);
                    btn2.setText(OrderActivity.this.getString(R.string.delete_order));
                    break;
                case 320:
                    des.setText(OrderActivity.this.getString(R.string.orderActivity_ship_good));
                    btn1.setVisibility(View.VISIBLE);
                    btn2.setVisibility(View.VISIBLE);
                    btn1.setText(OrderActivity.this.getString(R.string.orderactivity_true_good));
                    btn2.setText(OrderActivity.this.getString(R.string.orderactivity_look_ship));
                    break;
                case 325:
                    des.setText(OrderActivity.this.getString(R.string.orderActivity_ship_good));
                    btn1.setVisibility(View.VISIBLE);
                    btn2.setVisibility(View.VISIBLE);
                    btn1.setText(OrderActivity.this.getString(R.string.orderactivity_true_good));
                    btn2.setText(OrderActivity.this.getString(R.string.orderactivity_look_ship));
                    break;
                case 330:
                    des.setText(OrderActivity.this.getString(R.string.orderactivity_shensuing));
                    btn1.setVisibility(View.GONE);
                    btn2.setVisibility(View.VISIBLE);
                    btn2.setText(OrderActivity.this.getString(R.string.orderactivity_look_ship));
                    break;
                case 335:
                    des.setText(OrderActivity.this.getString(R.string.orderActivity_ship_good));
                    btn1.setVisibility(View.VISIBLE);
                    btn2.setVisibility(View.VISIBLE);
                    btn1.setText(OrderActivity.this.getString(R.string.orderactivity_true_good));
                    btn2.setText(OrderActivity.this.getString(R.string.orderactivity_look_ship));
                    break;
                case 340:
                    des.setText(OrderActivity.this.getString(R.string.orderactivity_close_jy));

                    btn1.setVisibility(View.GONE);
                    btn2.setVisibility(View.VISIBLE);
                    btn2.setText(OrderActivity.this.getString(R.string.delete_order));
                    break;
                case 345:
                    des.setText(OrderActivity.this.getString(R.string.orderActivity_ship_good));
                    btn1.setVisibility(View.VISIBLE);
                    btn2.setVisibility(View.VISIBLE);
                    btn1.setText(OrderActivity.this.getString(R.string.orderactivity_true_good));
                    btn2.setText(OrderActivity.this.getString(R.string.orderactivity_look_ship));
                    break;
                case 355:
                    des.setText(OrderActivity.this.getString(R.string.orderactivity_returngood));
                    helper.getView(R.id.confirm_order_store_list_bottom).setVisibility(View.GONE);
                    break;
                case 360:
                    des.setText(OrderActivity.this.getString(R.string.orderActivity_ship_good));
                    btn1.setVisibility(View.VISIBLE);
                    btn2.setVisibility(View.VISIBLE);
                    btn1.setText(OrderActivity.this.getString(R.string.orderactivity_true_good));
                    btn2.setText(OrderActivity.this.getString(R.string.orderactivity_look_ship));
                    break;
                case 365:
                    des.setText(OrderActivity.this.getString(R.string.orderActivity_ship_good));
                    btn1.setVisibility(View.VISIBLE);
                    btn2.setVisibility(View.VISIBLE);
                    btn1.setText(OrderActivity.this.getString(R.string.orderactivity_true_good));
                    btn2.setText(OrderActivity.this.getString(R.string.orderactivity_look_ship));
                    break;
                case 367:
                    des.setText(OrderActivity.this.getString(R.string.orderactivity_returngood));
                    helper.getView(R.id.confirm_order_store_list_bottom).setVisibility(View.GONE);
                    break;
                case 370:
                    des.setText(OrderActivity.this.getString(R.string.orderActivity_ship_good));
                    btn1.setVisibility(View.VISIBLE);
                    btn2.setVisibility(View.VISIBLE);
                    btn1.setText(OrderActivity.this.getString(R.string.orderactivity_true_good));
                    btn2.setText(OrderActivity.this.getString(R.string.orderactivity_look_ship));
                    break;
                case 373:
                    des.setText(OrderActivity.this.getString(R.string.orderactivity_shensuing));
                    btn1.setVisibility(View.GONE);
                    btn2.setVisibility(View.VISIBLE);
                    btn2.setText(OrderActivity.this.getString(R.string.orderactivity_look_ship));
                    break;
                case 376:
                    des.setText(OrderActivity.this.getString(R.string.orderActivity_ship_good));
                    btn1.setVisibility(View.VISIBLE);
                    btn2.setVisibility(View.VISIBLE);
                    btn1.setText(OrderActivity.this.getString(R.string.orderactivity_true_good));
                    btn2.setText(OrderActivity.this.getString(R.string.orderactivity_look_ship));
                    break;
                case 379:
                    des.setText(OrderActivity.this.getString(R.string.orderActivity_ship_good));
                    btn1.setVisibility(View.VISIBLE);
                    btn2.setVisibility(View.VISIBLE);
                    btn1.setText(OrderActivity.this.getString(R.string.orderactivity_true_good));
                    btn2.setText(OrderActivity.this.getString(R.string.orderactivity_look_ship));
                    break;
                // Both buttons are hidden while the bar stays visible; the delete text set on the
                // second button has no effect until it is shown again.
                case 382:
                    des.setText(OrderActivity.this.getString(R.string.orderactivity_returngood));
                    btn1.setVisibility(View.GONE);
                    btn2.setVisibility(View.GONE);
                    btn2.setText(OrderActivity.this.getString(R.string.delete_order));
                    break;
                case 385:
                    des.setText(OrderActivity.this.getString(R.string.orderactivity_returngood));
                    btn1.setVisibility(View.GONE);
                    btn2.setVisibility(View.VISIBLE);
                    btn2.setText(OrderActivity.this.getString(R.string.orderactivity_look_ship));
                    break;
                case 388:
                    des.setText(OrderActivity.this.getString(R.string.orderactivity_returngood));
                    btn1.setVisibility(View.GONE);
                    btn2.setVisibility(View.VISIBLE);
                    btn2.setText(OrderActivity.this.getString(R.string.orderactivity_look_ship));
                    break;
                case 391:
                    des.setText(OrderActivity.this.getString(R.string.orderactivity_returngood));
                    btn1.setVisibility(View.GONE);
                    btn2.setVisibility(View.VISIBLE);
                    btn2.setText(OrderActivity.this.getString(R.string.orderactivity_look_ship));
                    break;
                // Here delete is in the first slot and view-logistics in the second, the reverse
                // of case 500; JumpUtil matches by text, so each button still gets the right
                // action.
                case 394:
                    des.setText(OrderActivity.this.getString(R.string.orderactivity_close_jy));
                    btn2.setVisibility(View.VISIBLE);
                    btn2.setText(OrderActivity.this.getString(R.string.orderactivity_look_ship));
                    btn1.setVisibility(View.VISIBLE);
                    btn1.setText(OrderActivity.this.getString(R.string.delete_order));
                    break;
                case 400:
                    // Awaiting evaluation: evaluate plus delete.
                    des.setText(OrderActivity.this.getString(R.string.wait_eva));
                    btn1.setVisibility(View.VISIBLE);
                    btn2.setVisibility(View.VISIBLE);
                    btn1.setText(OrderActivity.this.getString(R.string.orderactivity_to_eva));
                    btn2.setText(OrderActivity.this.getString(R.string.delete_order));
                    break;

                // Completed: view-logistics in the first slot, delete in the second.
                case 500:
                    des.setText(OrderActivity.this.getString(R.string.orderactivity_jy_complete));
                    btn1.setVisibility(View.VISIBLE);
                    btn2.setVisibility(View.VISIBLE);
                    btn2.setText(OrderActivity.this.getString(R.string.delete_order));
                    btn1.setText(OrderActivity.this.getString(R.string.orderactivity_look_ship));
                    break;
                case 600:
                    des.setText(OrderActivity.this.getString(R.string.orderactivity_return_money_ing));
                    btn1.setVisibility(View.GONE);
                    btn2.setVisibility(View.VISIBLE);
                    btn2.setText(OrderActivity.this.getString(R.string.orderactivity_look_ship));
                    break;
                case 610:
                    des.setText(OrderActivity.this.getString(R.string.orderactivity_jy_complete));
                    btn1.setVisibility(View.GONE);
                    btn2.setVisibility(View.VISIBLE);
                    btn2.setText(OrderActivity.this.getString(R.string.delete_order));
                    break;

                case 620:
                    des.setText(OrderActivity.this.getString(R.string.orderactivity_close_jy));
                    btn1.setVisibility(View.GONE);
                    btn2.setVisibility(View.VISIBLE);
                    btn2.setText(OrderActivity.this.getString(R.string.delete_order));
                    break;
                case 630:
                    des.setText(OrderActivity.this.getString(R.string.orderactivity_return_money_ing));
                    btn1.setVisibility(View.GONE);
                    btn2.setVisibility(View.VISIBLE);
                    btn2.setText(OrderActivity.this.getString(R.string.delete_order));
                    break;
                case 640:
                    des.setText(OrderActivity.this.getString(R.string.orderactivity_jy_complete));
                    btn1.setVisibility(View.GONE);
                    btn2.setVisibility(View.VISIBLE);
                    btn2.setText(OrderActivity.this.getString(R.string.delete_order));
                    break;
                case 650:
                    des.setText(OrderActivity.this.getString(R.string.orderactivity_shensuing));
                    btn1.setVisibility(View.GONE);
                    btn2.setVisibility(View.VISIBLE);
                    btn2.setText(OrderActivity.this.getString(R.string.orderactivity_look_ship));
                    break;
                case 660:
                    des.setText(OrderActivity.this.getString(R.string.orderactivity_jy_complete));
                    btn1.setVisibility(View.GONE);
                    btn2.setVisibility(View.VISIBLE);
                    btn2.setText(OrderActivity.this.getString(R.string.delete_order));
                    break;
                case 670:
                    des.setText(OrderActivity.this.getString(R.string.orderactivity_jy_complete));
                    btn1.setVisibility(View.GONE);
                    btn2.setVisibility(View.VISIBLE);
                    btn2.setText(OrderActivity.this.getString(R.string.delete_order));
                    break;
                case 680:
                    des.setText(OrderActivity.this.getString(R.string.orderactivity_close_jy));
                    btn1.setVisibility(View.GONE);
                    btn2.setVisibility(View.VISIBLE);
                    btn2.setText(OrderActivity.this.getString(R.string.delete_order));
                    break;
                case 700:
                    des.setText(OrderActivity.this.getString(R.string.orderactivity_returngood));
                    helper.getView(R.id.confirm_order_store_list_bottom).setVisibility(View.GONE);
                    break;
                case 710:
                    des.setText(OrderActivity.this.getString(R.string.orderactivity_jy_complete));
                    btn1.setVisibility(View.GONE);
                    btn2.setVisibility(View.VISIBLE);
                    btn2.setText(OrderActivity.this.getString(R.string.delete_order));
                    break;
                case 720:
                    des.setText(OrderActivity.this.getString(R.string.orderactivity_returngood));
                    btn1.setVisibility(View.GONE);
                    btn2.setVisibility(View.VISIBLE);
                    btn2.setText(OrderActivity.this.getString(R.string.delete_order));
                    break;
                case 730:
                    des.setText(OrderActivity.this.getString(R.string.orderactivity_returngood));
                    helper.getView(R.id.confirm_order_store_list_bottom).setVisibility(View.GONE);
                    break;
                case 733:
                    des.setText(OrderActivity.this.getString(R.string.orderactivity_jy_complete));
                    btn1.setVisibility(View.GONE);
                    btn2.setVisibility(View.VISIBLE);
                    btn2.setText(OrderActivity.this.getString(R.string.delete_order));
                    break;

                case 737:
                    des.setText(OrderActivity.this.getString(R.string.orderactivity_shensuing));
                    helper.getView(R.id.confirm_order_store_list_bottom).setVisibility(View.GONE);
                    break;
                case 740:
                    des.setText(OrderActivity.this.getString(R.string.orderactivity_jy_complete));
                    btn1.setVisibility(View.GONE);
                    btn2.setVisibility(View.VISIBLE);
                    btn2.setText(OrderActivity.this.getString(R.string.delete_order));
                    break;
                case 750:
                    des.setText(OrderActivity.this.getString(R.string.orderactivity_jy_complete));
                    btn1.setVisibility(View.GONE);
                    btn2.setVisibility(View.VISIBLE);
                    btn2.setText(OrderActivity.this.getString(R.string.delete_order));
                    break;
                case 760:
                    des.setText(OrderActivity.this.getString(R.string.orderactivity_returngood));
                    helper.getView(R.id.confirm_order_store_list_bottom).setVisibility(View.GONE);
                    break;
                case 770:
                    des.setText(OrderActivity.this.getString(R.string.orderactivity_return_good_succcess));
                    helper.getView(R.id.confirm_order_store_list_bottom).setVisibility(View.GONE);
                    break;
                case 780:
                    des.setText(OrderActivity.this.getString(R.string.orderactivity_returngood));
                    helper.getView(R.id.confirm_order_store_list_bottom).setVisibility(View.GONE);
                    break;
                case 790:
                    des.setText(OrderActivity.this.getString(R.string.orderactivity_close_jy));
                    helper.getView(R.id.confirm_order_store_list_bottom).setVisibility(View.GONE);
                    break;
                case 795:
                    des.setText(OrderActivity.this.getString(R.string.orderactivity_return_good_succcess));
                    btn1.setVisibility(View.GONE);
                    btn2.setVisibility(View.VISIBLE);
                    btn2.setText(OrderActivity.this.getString(R.string.delete_order));
                    break;
                case 800:
                    des.setText(OrderActivity.this.getString(R.string.orderactivity_jy_complete));
                    btn1.setVisibility(View.GONE);
                    btn2.setVisibility(View.VISIBLE);
                    btn2.setText(OrderActivity.this.getString(R.string.delete_order));
                    break;
            }

            // Runs after the switch because JumpUtil reads the texts the switch just set; for a
            // status with no case above, the buttons keep whatever text and visibility the reused
            // row already had.
            JumpUtil(btn1, item.getId(), item.getOrderStatus(), item.getOrderBuyType());
            JumpUtil(btn2, item.getId(), item.getOrderStatus(), item.getOrderBuyType());

            // Each order row gets its own nested goods list with a new layout manager on every
            // bind.
            RecyclerView list = (RecyclerView) helper.getView(R.id.confirm_order_store_List);
            LinearLayoutManager layout = new LinearLayoutManager(OrderActivity.this);
            // The nested list is made unfocusable and disabled so it does not take focus or act on
            // presses itself; taps on goods are handled by the item click listener set below.
            list.setFocusable(false);
            list.setClickable(false);
            list.setPressed(false);
            list.setEnabled(false);
            list.setLayoutManager(layout);
            // Shipping text for the goods rows: empty unless the order is presale (buy type 5), in
            // which case it comes from the presale info.
            String ship="";
            if (item.getOrderBuyType()==5){
                ship=item.getPresaleGoodsInfo().getShipConsignmen();
            }
            // The goodAdapter field is overwritten on every bind, so it only refers to the adapter
            // of the row bound last.
            goodAdapter = new GoodAdapter(item.getList(), item.getOrderBuyType(),ship);
            goodAdapter.bindToRecyclerView(list);
            // Tapping any goods line opens the same order detail screen as tapping the order row,
            // passing the row object captured for this bind.
            goodAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(OrderActivity.this, OrderDetailActivity.class);
                    intent.putExtra("orderId", "" + item.getId());
                    intent.putExtra("orderMsg", item);
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * Binds each goods line of one order; the order's buy type chooses the badge icon and ship is
     * shown as the same text on every line of that order.
     */
    private class GoodAdapter extends BaseQuickAdapter<OrderListBean.ObjBean.RowsBean.ListBean, BaseViewHolder> {
        int type;
        String ship;
        GoodAdapter(List<OrderListBean.ObjBean.RowsBean.ListBean> data,int type,String ship) {
            super(R.layout.confirmorder_second_list_item, data);
            this.type=type;
            this.ship=ship;
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderListBean.ObjBean.RowsBean.ListBean item) {
            ImageView imageView = (ImageView) helper.getView(R.id.confirm_order_second_image);
            // Loads the goods image into the row through the shared ImageUtils helper.
            ImageUtils.ImgLoder(OrderActivity.this, item.getImg(), imageView);
            helper.setText(R.id.confirm_order_second_goods_name, item.getName());
            helper.setText(R.id.confirm_order_second_goods_price, getString(R.string.Y) + item.getPrice());
            helper.setText(R.id.goods_buyNum, "X" + item.getCount());
            // An empty advert string is replaced by the no_good_msg text.
            helper.setText(R.id.confirm_order_second_goods_size, item.getAdvert().length() != 0 ? item.getAdvert() : getString(R.string.no_good_msg));

            TextView view = (TextView) helper.getView(R.id.confirm_order_second_goods_g);
            // The "g" value is written first; ShowGUtils.showGUtils then processes this view with
            // the given label text.
            view.setText("" + item.getG());
            ShowGUtils.showGUtils(null, view, "赠");
            ImageView tuan=(ImageView) helper.getView(R.id.confirm_order_tuan);
            // Buy type 3 and 7 show their own badge images; for any other type the badge view's
            // visibility is not set here, so it keeps what the layout or an earlier bind left.
            if (type==3){
                tuan.setVisibility(View.VISIBLE);
                tuan.setImageResource(R.mipmap.tuan);
            }else if (type==7){
                tuan.setVisibility(View.VISIBLE);
                tuan.setImageResource(R.mipmap.sign_cut);
            }
            // Every goods line of a presale order shows the same shipping text; for other orders
            // it is empty.
            helper.setText(R.id.goods_send,ship);
        }
    }

    /**
     * Handles list responses. Each instance belongs to one getNet call, and only the instance
     * created by the latest call is allowed to change the screen.
     */
    private class GetNet implements HttpListener {
        /**
         * Initialised during construction, which getNet does right after incrementing netSeq, so
         * seq equals the request's own number. Example: quick tab taps send requests 5 and 6; if
         * reply 5 arrives last, 5 != 6 and it is dropped.
         */
        private final int seq = netSeq;

        @Override
        public void loadHttp(Object httpBean) {
            // A stale reply returns before touching rows, total or the refresh spinner.
            if (seq != netSeq) {
                return;
            }
            // Replies that are not OrderListBean, or that have a state other than 1, are ignored,
            // so the refresh spinner is not stopped in those cases.
            if (httpBean instanceof OrderListBean) {
                OrderListBean orderListBean = (OrderListBean) httpBean;
                if (orderListBean.getState() == 1) {
                    // cur is read when the reply arrives; a reply for page 1 replaces the list,
                    // any later page is appended.
                    if (cur == 1) {
                        if (orderListBean.getObj() != null) {
                            // total is derived from the server's total and rp; the load-more
                            // listener compares cur against it.
                            total = StringUtils.getPages(orderListBean.getObj().getTotal(), rp);
                            OrderActivity.this.rowsBeans = orderListBean.getObj().getRows();
                            // Rebuilding the adapter here is how new page-1 rows reach the screen,
                            // since onResume, tab changes and refresh assign rowsBeans a fresh
                            // list that the old adapter does not hold.
                            initData();
                            // The empty view is shown both when the rows list is empty and, below,
                            // when obj is missing.
                            if (OrderActivity.this.rowsBeans.size() == 0) {
                                orderAdapter.setEmptyView(R.layout.empty_order);
                            }
                        } else {
                            orderAdapter.setEmptyView(R.layout.empty_order);
                        }
                        mRefresh.finishRefresh();
                    } else {
                        // Appends the next page to the adapter's data and ends the load-more
                        // spinner; this branch reads getObj().getRows() without the null check
                        // used for page 1.
                        orderAdapter.addData(orderListBean.getObj().getRows());
                        orderAdapter.loadMoreComplete();
                    }
                }
            }
        }
    }
}
