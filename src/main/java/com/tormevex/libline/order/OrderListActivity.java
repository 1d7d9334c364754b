/*
 * Shows the user's offline orders as a paged list filtered by a six-tab status bar, and runs
 * per-order actions from buttons inside each row. Every reload resets the page counter cur and
 * goes through getNet, which posts status, cur and rp and hands the reply to a GetNet listener
 * that remembers which status and page it asked for. A page-1 reply rebuilds the adapter by
 * calling initData again over the new rows; later pages are appended through the adapter's
 * load-more callback. Row buttons post cancel, delete, confirm or pay requests, and a successful
 * cancel, delete or confirm restarts the list at page 1.
 */
package com.tormevex.libline.order;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.tormevex.libcomm.base.BaseHeadActivity;
import com.tormevex.libcomm.base.BaseRVAdapter;
import com.tormevex.libcomm.http.BaseUrl;
import com.tormevex.libcomm.http.HttpConnect;
import com.tormevex.libcomm.http.HttpErrorConnnet;
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.libcomm.utils.ImageUtils;
import com.tormevex.libcomm.utils.RVUtils;
import com.tormevex.libcomm.utils.StringUtils;
import com.tormevex.libcomm.view.MyDialog;
import com.tormevex.libline.R;
import com.tormevex.libline.R2;
import com.tormevex.libline.bean.LineOrderCancelBean;
import com.tormevex.libline.bean.LineOrderListBean;
import com.tormevex.libline.bean.LinePayOrderBean;
import com.tormevex.libline.bean.LineStringBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description：订单列表
 */
@Route(path = "/libline/OrderListActivity")
public class OrderListActivity extends BaseHeadActivity {
    /**
     * Filled by ButterKnife.bind in onCreate and null until then, like the two views below.
     */
    @BindView(R2.id.order_list_tab)
    TabLayout tab;
    @BindView(R2.id.order_list_swipeRefreshLayout)
    SmartRefreshLayout mRefresh;
    @BindView(R2.id.order_list_recyclerView)
    RecyclerView mList;
    /**
     * Replaced by a new instance each time initData runs, which happens in onCreate and on every
     * successful page-1 reply.
     */
    private OrderAllListAdapter orderAllLAdapter;
    /**
     * 当前页数
     */
    private int cur = 1;
    /**
     * 每页条数
     */
    private int rp = 30;
    /**
     * Order id as a string, written by a confirm dialog just before orderCancel, orderDelete or
     * sureOrder runs, because those methods read this field instead of taking a parameter.
     */
    private String orderId;
    /**
     * Also sent as the request's status value, and compared by GetNet so that replies for a tab no
     * longer shown are dropped.
     */
    private int status = 0;//0全部，1待付款，2待发货，3待取货，4待评价，5服务
    /**
     * Rows behind the list, null until the first page arrives. Item clicks read the adapter's own
     * rows, so this may briefly differ from what is shown.
     */
    private java.util.List<LineOrderListBean.ObjBean.RowsBean> rowsBeans;
    /**
     * Page count, not row count, taken from the last page-1 reply through
     * StringUtils.getPages(total rows, rp); load-more stops once cur reaches it.
     */
    private int total;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);
        // Must follow setContentView so the bound views exist; initView and initData both use
        // them.
        ButterKnife.bind(this);
        setTitle(getString(R.string.line_order_list));
        initView();
        // No request is sent here; onResume, which runs after onCreate, loads the first page.
        initData();
    }

    public void initView() {
        // Tabs are added in status-code order, so a tab's position equals the status it sends.
        tab.addTab(tab.newTab().setText(getString(R.string.all_list)));
        tab.addTab(tab.newTab().setText(getString(R.string.pending_payment)));
        tab.addTab(tab.newTab().setText("待发货"));
        tab.addTab(tab.newTab().setText("待取货"));
        tab.addTab(tab.newTab().setText(getString(R.string.to_be_evaluated)));
        tab.addTab(tab.newTab().setText(getString(R.string.services)));
        // The starting tab comes from the orderFlag extra, default 0; getTabAt returns null
        // outside 0–5, so the extra must stay in that range. The tab is selected before the
        // listener is attached, so this selection sends no request and status has to be set by
        // hand on the next line.
        tab.getTabAt(getIntent().getIntExtra("orderFlag", 0)).select();
        status = getIntent().getIntExtra("orderFlag", 0);
        // Each branch sets status to the tab position, restarts at page 1 and fetches; reselecting
        // the current tab does nothing.
        tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tabb) {
                switch (tabb.getPosition()) {
                    case 0:
                        status = 0;
                        cur = 1;
                        rowsBeans = new ArrayList<>();
                        getNet();
                        break;
                    case 1:
                        status = 1;
                        cur = 1;
                        rowsBeans = new ArrayList<>();
                        getNet();
                        break;
                    case 2:
                        status = 2;
                        cur = 1;
                        rowsBeans = new ArrayList<>();
                        getNet();
                        break;
                    case 3:
                        status = 3;
                        cur = 1;
                        rowsBeans = new ArrayList<>();
                        getNet();
                        break;
                    case 4:
                        status = 4;
                        cur = 1;
                        rowsBeans = new ArrayList<>();
                        getNet();
                        break;
                    case 5:
                        status = 5;
                        cur = 1;
                        rowsBeans = new ArrayList<>();
                        getNet();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tabb) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tabb) {
            }
        });
    }

    /**
     * Runs once from onCreate and again on every successful page-1 reply, each time building a new
     * adapter over the current rowsBeans and registering the click, refresh and load-more
     * listeners on it again.
     */
    private void initData() {
        LinearLayoutManager manager = new LinearLayoutManager(OrderListActivity.this);
        mList.setLayoutManager(manager);
        orderAllLAdapter = new OrderAllListAdapter();
        orderAllLAdapter.bindToRecyclerView(mList);
        orderAllLAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(OrderListActivity.this, LineOrderDetailActivity.class);
                // The order id travels as the Intent's flags integer, not as an extra, so the
                // detail screen has to read it back with getFlags.
                intent.setFlags(((LineOrderListBean.ObjBean.RowsBean) adapter.getItem(position)).getId());
                startActivity(intent);
            }
        });
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh restarts at page 1 of the current status.
                cur = 1;
                rowsBeans = new ArrayList<>();
                getNet();
            }
        });
        orderAllLAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Example: with total 3, the first two load-more calls raise cur to 2 and 3 and
                // fetch those pages; at cur 3 the adapter is told there is no more data. cur is
                // raised before getNet so both the request and GetNet's staleness check see the
                // new page.
                if ((cur) < total) {
                    orderAllLAdapter.setEnableLoadMore(true);
                    cur++;
                    getNet();
                } else {
                    orderAllLAdapter.loadMoreEnd();
                }
            }
        }, mList);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 every time the screen comes back to the front, so changes made in the
        // detail, pay or refund screens show up; this is also the first load after onCreate.
        cur = 1;
        getNet();
    }

    /**
     * Sends status, cur and rp as JSON string values; the GetNet built here records status and cur
     * so its callbacks can tell whether the reply still matches the screen.
     */
    private void getNet() {
        Map params = new HashMap();
        params.put("status", status + "");
        params.put("cur", cur + "");
        params.put("rp", rp + "");
        GetNet getNet = new GetNet(status, cur);
        // Cache mode 6 also reports a failed state to loadHttpError.
        new HttpConnect(getNet, getNet).jsonPost(BaseUrl.getUrl("/offline/order/list"), OrderListActivity.this,
                JSON.toJSONString(params), LineOrderListBean.class, null, cur == 1 ? true : false, 6);
    }

    /**
     * Serves as both the success and the error listener for a single list request; getNet creates
     * one per request.
     */
    private class GetNet implements HttpListener, HttpErrorConnnet {
        private final int reqStatus;
        private final int reqCur;

        GetNet(int reqStatus, int reqCur) {
            this.reqStatus = reqStatus;
            this.reqCur = reqCur;
        }

        @Override
        public void loadHttp(Object object) {
            // Drops a reply if the tab or page changed after it was sent. For example, page 1 of
            // status 1 arriving after the user switched to status 2 is ignored, so it cannot
            // overwrite that tab's list.
            if (reqStatus != status || reqCur != cur) {
                return;
            }
            if (object instanceof LineOrderListBean) {
                LineOrderListBean orderListObjBean = (LineOrderListBean) object;
                // Other response types are ignored; a failed state only stops the indicators, in
                // loadHttpError.
                if (orderListObjBean.getState() == 1) {
                    if (cur == 1) {
                        rowsBeans = new ArrayList<>();
                        // 获取总页数
                        total = StringUtils.getPages(orderListObjBean.getObj().getTotal(), rp);
                        // rowsBeans must be assigned before initData, because the new adapter's
                        // constructor takes rowsBeans as its data; this is how page 1 replaces the
                        // whole list.
                        rowsBeans = orderListObjBean.getObj().getRows();
                        initData();
                        if (rowsBeans.size() == 0) {
                            // The empty view is only set on page 1, where a zero-row reply means
                            // this status has no orders at all.
                            orderAllLAdapter.setEmptyView(R.layout.line_empty_content);
                        }
                        mRefresh.finishRefresh();
                    } else {
                        // Later pages are appended to the current adapter's data, and load-more is
                        // armed again.
                        orderAllLAdapter.addData(orderListObjBean.getObj().getRows());
                        orderAllLAdapter.loadMoreComplete();
                    }
                }
            }
        }

        @Override
        public void loadHttpError(int code) {
            if (reqStatus != status || reqCur != cur) {
                return;
            }
            if (cur == 1) {
                // A page-1 failure only stops the refresh spinner and keeps the rows already
                // shown.
                mRefresh.finishRefresh();
            } else {
                // cur was raised before the request, so stepping it back makes the next load-more
                // retry the same page. For example, a failed page 3 returns cur to 2, and the next
                // load-more asks for page 3 again.
                cur--;
                orderAllLAdapter.loadMoreFail();
            }
        }
    }

    /**
     * Binds one order row; its constructor takes the activity's current rowsBeans, which is still
     * null on the first call from onCreate.
     */
    private class OrderAllListAdapter extends BaseQuickAdapter<LineOrderListBean.ObjBean.RowsBean, BaseViewHolder> {

        public OrderAllListAdapter() {
            super(R.layout.item_order_all, rowsBeans);
        }

        @Override
        protected void convert(BaseViewHolder helper, LineOrderListBean.ObjBean.RowsBean item) {
            // 商品图片
            ImageView itemOrderGoodListImg = helper.getView(R.id.item_order_good_list_img);
            ImageUtils.ImgLoder(OrderListActivity.this, item.getMainImg(), itemOrderGoodListImg);
            // 店铺logo
            ImageView itemOrderTitleLogo = helper.getView(R.id.item_order_title_logo);
            ImageUtils.ImgLoder(OrderListActivity.this, item.getShopimg(), itemOrderTitleLogo);
            helper.setText(R.id.item_order_store_name, item.getStoreName());
            // 订单编号
            helper.setText(R.id.item_order_number, getString(R.string.order_num) + item.getOrderSn());
            helper.setText(R.id.item_order_name, item.getName());
            // 需支付金额
            helper.setText(R.id.item_order_money, getString(R.string.pay_price) + ": "
                    + StringUtils.getPriceOrder(item.getPayPrice()));
            // 下单时间
            helper.setText(R.id.item_order_add_time, getString(R.string.order_time) + ": "
                    + item.getAddTime());
            TextView itemOrderEvaluate = helper.getView(R.id.item_order_evaluate);
            SuperTextView superTextView1 = helper.getView(R.id.item_order_payment);
            SuperTextView superCancelOrder = helper.getView(R.id.item_order_cancel_order);

            helper.setText(R.id.item_order_evaluate, item.getOrderStatusStr() + "");
            // A row with no operableStatus gets a single code 2 (delete), written back to the item
            // so later binds of the same row reuse it.
            if (item.getOperableStatus() == null) {
                List<Integer> intList = new ArrayList<>();
                intList.add(2);
                item.setOperableStatus(intList);
            }
            // Buttons are built from a reversed copy, so the item's own list keeps the server's
            // order for the next bind. For example, [0, 1] becomes [1, 0], giving pay first and
            // then cancel.
            List<Integer> btnStatus = new ArrayList<>(item.getOperableStatus());
            Collections.reverse(btnStatus);
            // After the default above the list cannot be null here; an empty list skips building
            // the button row.
            if (item.getOperableStatus() != null && item.getOperableStatus().size() > 0) {

                RecyclerView recyclerView = helper.getView(R.id.btn_RecyclerView);
                RVUtils.setLinearLayoutHORIZONTAL(recyclerView, mContext, true);
                // A new button adapter is built on every bind; it holds this row's codes, and its
                // click handler captures item.
                BaseRVAdapter btnRvAdapter = new BaseRVAdapter<Integer>(R.layout.item_order_item_btn,
                        btnStatus) {

                    @Override
                    public void getView(BaseViewHolder baseViewHolder, Integer integer) {
                        SuperTextView btnSup = baseViewHolder.getView(R.id.item_order_btn);
                        // Colors are reset to black before the switch because button views are
                        // recycled; without this, a red cancel or delete button could pass its red
                        // on to a later label.
                        btnSup.setTextColor(getResources().getColor(R.color.black));

                        btnSup.setStrokeColor(getResources().getColor(R.color.black));

                        // Registers the child click that the listener set below receives.
                        baseViewHolder.addOnClickListener(R.id.item_order_btn);

                        // Codes 6 and 8 get a placeholder label and have no click action below.
                        switch (integer) {
                            case 0:
                                btnSup.setText("取消订单");
                                btnSup.setTextColor(getResources().getColor(R.color.colorRed));
                                btnSup.setStrokeColor(getResources().getColor(R.color.colorRed));
                                break;
                            case 1:
                                btnSup.setText("去付款");
                                break;
                            case 2:
                                btnSup.setText("删除订单");
                                btnSup.setTextColor(getResources().getColor(R.color.colorRed));
                                btnSup.setStrokeColor(getResources().getColor(R.color.colorRed));
                                break;
                            case 3:
                                btnSup.setText("查看物流");
                                break;
                            case 4:
                                btnSup.setText("确认收货");
                                break;
                            case 5:
                                btnSup.setText("去评价");
                                break;
                            case 6:
                                btnSup.setText(".....");
                                break;
                            case 7:
                                btnSup.setText("申请退款");
                                break;
                            case 8:
                                btnSup.setText(".....");
                                break;
                            case 9:
                                btnSup.setText("查看退款");
                                break;
                            case 10:
                                btnSup.setText("去使用");
                                break;
                            default:
                                break;
                        }


                    }
                };
                btnRvAdapter.bindToRecyclerView(recyclerView);
                btnRvAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // The clicked code is read back from the button adapter, so it always
                        // matches the label the user tapped.
                        int flag = (int) adapter.getItem(position);
                        switch (flag) {
                            case 0:
                                // Cancel, delete and confirm receipt wait for the dialog's OK. The
                                // id is stored in orderId first because the request methods read
                                // that field.
                                MyDialog.dialogShow(OrderListActivity.this, getString(R.string.you_cancel_oreder), getString(R.string.cancel), getString(R.string.ok), new MyDialog.DialogBtnListener() {
                                    @Override
                                    public void yesClick() {
                                        orderId = item.getId() + "";
                                        orderCancel();
                                    }

                                    @Override
                                    public void noClick() {

                                    }
                                });
                                break;
                            case 1:
                                // Pay needs no dialog and passes the id directly.
                                payOrder(item.getId());
                                break;
                            case 2:
                                MyDialog.dialogShow(OrderListActivity.this, getString(R.string.you_delete_oreder), getString(R.string.cancel), getString(R.string.ok), new MyDialog.DialogBtnListener() {
                                    @Override
                                    public void yesClick() {
                                        orderId = item.getId() + "";
                                        orderDelete();
                                    }

                                    @Override
                                    public void noClick() {

                                    }
                                });
                                break;
                            case 3:
                                Intent logisticsIntent = new Intent();
                                // Logistics opens an activity named by a class-name string, with
                                // type 1 and isOffLine 1 as extras.
                                logisticsIntent.setClassName(OrderListActivity.this, "com.tormevex.yimaishop.order.LogisticsDetailActivity");
                                logisticsIntent.putExtra("orderId", item.getId() + "");
                                logisticsIntent.putExtra("type", 1);
                                logisticsIntent.putExtra("isOffLine", 1);
                                startActivity(logisticsIntent);
                                break;
                            case 4:
                                MyDialog.dialogShow(OrderListActivity.this, "确认收货", getString(R.string.cancel), getString(R.string.ok), new MyDialog.DialogBtnListener() {
                                    @Override
                                    public void yesClick() {
                                        orderId = item.getId() + "";
                                        sureOrder();
                                    }

                                    @Override
                                    public void noClick() {

                                    }
                                });
                                break;
                            case 5:
                                Intent evaluateintent = new Intent(OrderListActivity.this,
                                        LineSubmitEvaluateActivity.class);
                                evaluateintent.putExtra("orderId", item.getId() + "");
                                evaluateintent.putExtra("evaImg", item.getMainImg() + "");
                                evaluateintent.putExtra("storeName", item.getStoreName() + "");
                                startActivity(evaluateintent);
                                break;
                            case 7:
                                Intent refundIntent = new Intent(OrderListActivity.this,ApplyRefundActivity.class);
                                refundIntent.putExtra("orderId",item.getId()+"");
                                refundIntent.putExtra("orderType",item.getOrderStatus()+"");
                                startActivity(refundIntent);
                                break;
                            case 9:
                                // Codes 9 and 10 open the same detail screen as a row tap, again
                                // with the id carried in the flags.
                                Intent intent=new Intent(OrderListActivity.this, LineOrderDetailActivity.class);
                                intent.setFlags(item.getId());
                                startActivity(intent);
                                break;
                            case 10:
                                Intent intent2=new Intent(OrderListActivity.this, LineOrderDetailActivity.class);
                                intent2.setFlags(item.getId());
                                startActivity(intent2);
                                break;
                            default:
                                break;
                        }
                    }
                });
            }
        }
    }

    /**
     * Description：确认送达
     */
    private void sureOrder() {
        Map params = new HashMap();
        params.put("id", orderId);
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object o) {
                if (o instanceof LineStringBean) {
                    LineStringBean lineStringBean = (LineStringBean) o;
                    // On state 1 the list restarts at page 1 of the current tab. The server
                    // message is toasted whether or not the request succeeded.
                    if (lineStringBean.getState() == 1) {
                        cur = 1;
                        rowsBeans = new ArrayList<>();
                        getNet();
                    }
                    toast(lineStringBean.getMsg());
                }
            }
        }).jsonPost(BaseUrl.getUrl("/offline/order/confirm"),
                OrderListActivity.this, JSON.toJSONString(params),
                LineStringBean.class, null, false, 0);
    }

    /**
     * Description：订单删除
     */
    public void orderDelete() {
        Map params = new HashMap();
        params.put("id", orderId);
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object o) {
                if (o instanceof LineStringBean) {
                    LineStringBean lineStringBean = (LineStringBean) o;
                    // Same flow as sureOrder against the delete endpoint: page 1 is reloaded on
                    // state 1, and the message is toasted either way.
                    if (lineStringBean.getState() == 1) {
                        cur = 1;
                        rowsBeans = new ArrayList<>();
                        getNet();
                    }
                    toast(lineStringBean.getMsg());
                }
            }
        }).jsonPost(BaseUrl.getUrl("/offline/order/delete"),
                OrderListActivity.this, JSON.toJSONString(params),
                LineStringBean.class, null, false, 0);
    }

    /**
     * 去付款
     */
    public void payOrder(int itemId) {
        Map params = new HashMap();
        params.put("id", itemId + "");
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object o) {
                if (o instanceof LinePayOrderBean) {
                    LinePayOrderBean linePayOrderBean = (LinePayOrderBean) o;
                    if (linePayOrderBean.getState() == 1) {
                        // On success the pay screen is opened by component name with the amount
                        // and gda from the reply, orderType 2 and the numeric id.
                        // FLAG_ACTIVITY_CLEAR_TOP reuses a pay screen already in the task by
                        // closing the activities above it. A non-1 state shows nothing.
                        Intent intent = new Intent();
                        intent.setComponent(new ComponentName(OrderListActivity.this,
                                "com.tormevex.yimaishop.pay.PayActivity"));
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("orderType", 2);
                        intent.putExtra("orderAmount", linePayOrderBean.getObj().getOrderAmount());
                        intent.putExtra("gda", linePayOrderBean.getObj().getGda());
                        intent.putExtra("orderId", itemId);
                        startActivity(intent);
                    }
                }
            }
        }).jsonPost(BaseUrl.getUrl("/offline/order/pay"),
                OrderListActivity.this, JSON.toJSONString(params),
                LinePayOrderBean.class, null, false, 0);
    }

    /**
     * 取消订单
     */
    public void orderCancel() {
        Map params = new HashMap();
        params.put("id", orderId);
        // causeType is always sent as 1; the reply is handled like delete and confirm.
        params.put("causeType", "1");
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object o) {
                if (o instanceof LineOrderCancelBean) {
                    LineOrderCancelBean cancelBean = (LineOrderCancelBean) o;
                    if (cancelBean.getState() == 1) {
                        cur = 1;
                        rowsBeans = new ArrayList<>();
                        getNet();
                    }
                    toast(cancelBean.getMsg());
                }
            }
        }).jsonPost(BaseUrl.getUrl("/offline/order/cancel"),
                OrderListActivity.this, JSON.toJSONString(params),
                LineOrderCancelBean.class, null, false, 0);
    }

    /**
     * 撤销退款,退货,取消售后
     */
    public void orderCancelRefund() {
        Map params = new HashMap();
        // Reads the shared orderId, which must be set before this is called; success reloads page
        // 1 and shows no toast.
        params.put("id", orderId);
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object o) {
                if (o instanceof LineOrderCancelBean) {
                    LineOrderCancelBean lineOrderCancelBean = (LineOrderCancelBean) o;
                    if (lineOrderCancelBean.getState() == 1) {
                        cur = 1;
                        rowsBeans = new ArrayList<>();
                        getNet();
                    }
                }
            }
        }).jsonPost(BaseUrl.getUrl("/offline/order/cancelrefund"),
                OrderListActivity.this,
                JSON.toJSONString(params), LineOrderCancelBean.class, null, false, 0);
    }
}
