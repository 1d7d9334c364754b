/*
 * Shows refund orders as a paged list: onResume resets to page 1 and posts cur and rp to
 * /online/order/refundlist, and the GetNet listener handles the RefundListBean reply. A successful
 * first-page reply rebuilds the outer adapter and its listeners through initData, while later
 * pages are appended as load-more results. Each order row holds its own nested goods list. Tapping
 * either the row or one of its goods opens one of three OrderStatusShowUtils screens, chosen from
 * the status text written into the row. The fields cur, total and rowsBeans are shared by the
 * request, the reply handler and the scroll and refresh callbacks.
 */
package com.tormevex.yimaishop.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.tormevex.libcomm.base.BaseHeadActivity;
import com.tormevex.libcomm.http.BaseUrl;
import com.tormevex.libcomm.http.HttpConnect;
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.libcomm.utils.ImageUtils;
import com.tormevex.libcomm.utils.StringUtils;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.entity.RefundListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ReturnListActivity extends BaseHeadActivity {

    @BindView(R.id.return_order_list)
    RecyclerView mList;
    @BindView(R.id.return_order_list_swipeRefreshLayout)
    SmartRefreshLayout mRefresh;

    /**
     * Page number sent as cur, starting at 1; page 1 replaces the list, while any higher page is
     * appended to it.
     */
    private int cur = 1;
    /**
     * Rows per page sent as rp, and also the divisor used to turn the server's total into a page
     * count.
     */
    private final  int rp=30;
    /**
     * Page count taken from the latest successful first-page reply; load-more stops asking once
     * cur reaches it.
     */
    private int total;

    private OrderAdapter orderAdapter;
    private GoodAdapter goodAdapter;
    /**
     * Backing list for the outer adapter; it is set to the server rows before initData runs, so
     * the new OrderAdapter is built over them.
     */
    private List<RefundListBean.ObjBean.RowsBean> rowsBeans;

    private RefundListBean.ObjBean mObjBean;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_list);
        // Must follow setContentView so mList and mRefresh resolve against this layout; no data is
        // loaded here, since loading starts in onResume.
        ButterKnife.bind(this);
        setTitle(getString(R.string.tuikuang));


    }



    @Override protected void onResume() {
        super.onResume();

        // Restarts at page 1 with an empty list, so the data is fetched again each time the screen
        // returns to the front, for example after closing a detail screen.
        cur = 1;
        rowsBeans = new ArrayList<>();
        getNet();
    }

    /**
     * Sends the current cur and rp as a JSON body, and the reply arrives in GetNet; the boolean
     * argument is true only for page 1.
     */
    private void getNet() {
        HashMap<String, String> maps = new HashMap<>();
        maps.put("cur", cur + "");
        maps.put("rp", rp + "");
        new HttpConnect(new GetNet()).jsonPost(BaseUrl.getUrl("/online/order/refundlist"), this,
                JSON.toJSONString(maps), RefundListBean.class, null, cur==1,0);
    }

    /**
     * Runs on every successful page-1 reply that carries data. It builds a new OrderAdapter over
     * rowsBeans and attaches the click, refresh and load-more listeners, so none of them exist
     * until such a reply arrives.
     */
    private  void  initData(){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mList.setLayoutManager(linearLayoutManager);
        orderAdapter = new OrderAdapter();
        orderAdapter.bindToRecyclerView(mList);
        orderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Routing reads back the status text that OrderStatusShowUtils.setTextShow wrote
                // in convert. Text containing return_list_good goes to setReturnGoodIntent, text
                // containing shengsu goes to setReturnShellIntent, and anything else goes to
                // setReturnMoneyIntent.
                TextView  statusTv = view.findViewById(R.id.return_order_store_status);
                RefundListBean.ObjBean.RowsBean row = (RefundListBean.ObjBean.RowsBean) adapter.getItem(position);
                        if (statusTv.getText().toString().contains(getString(R.string.return_list_good))){
                            OrderStatusShowUtils.setReturnGoodIntent(ReturnListActivity.this,
                                    row.getOrderStatus(), row.getId());
                        }else if (statusTv.getText().toString().contains(getString(R.string.shengsu))){
                            OrderStatusShowUtils.setReturnShellIntent(ReturnListActivity.this,
                                    row.getOrderStatus(), row.getId());
                        }else{
                            OrderStatusShowUtils.setReturnMoneyIntent(ReturnListActivity.this,
                                    row.getOrderStatus(), row.getId());
                        }



            }
        });



        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh repeats the page-1 load; GetNet then rebuilds the adapter and
                // calls finishRefresh.
                cur = 1;
                rowsBeans = new ArrayList<>();
                getNet();

            }
        });
        orderAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override public void onLoadMoreRequested() {
                // Example: with total 3, load-more requests pages 2 and 3, and the next callback
                // after page 3 calls loadMoreEnd.
                if (cur < total) {
                    orderAdapter.setEnableLoadMore(true);
                    cur = cur + 1;
                    getNet();
                } else {
                    orderAdapter.loadMoreEnd();

                }
            }
        });
    }

    /**
     * Outer adapter with one row per refund order, built over whatever rowsBeans holds when it is
     * constructed.
     */
    private class OrderAdapter extends BaseQuickAdapter<RefundListBean.ObjBean.RowsBean, BaseViewHolder> {

        public OrderAdapter() {
            super(R.layout.item_order_list, rowsBeans);
        }

        @Override protected void convert(final BaseViewHolder helper, final RefundListBean.ObjBean.RowsBean item) {

            SuperTextView btn2 = helper.getView(R.id.confirm_order_store_list_btn01);
            SuperTextView btn3 = helper.getView(R.id.confirm_order_store_list_btn02);

            TextView title = helper.getView(R.id.return_order_store_status);
            TextView confirm_order_store_heji = helper.getView(R.id.confirm_order_store_heji);

            RelativeLayout confirm_order_store_list_bottom =
                    helper.getView(R.id.confirm_order_store_list_bottom);
            LinearLayout return_order_store_status_ll =
                    helper.getView(R.id.return_order_store_status_ll);

            View order_list_store_view = helper.getView(R.id.order_list_store_view);

            // The separator view above a row is hidden only for the first row.
            if (helper.getLayoutPosition() == 0) {
                order_list_store_view.setVisibility(View.GONE);
            } else {
                order_list_store_view.setVisibility(View.VISIBLE);
            }

            return_order_store_status_ll.setVisibility(View.VISIBLE);

            confirm_order_store_list_bottom.setVisibility(View.VISIBLE);
            confirm_order_store_heji.setVisibility(View.GONE);
            btn3.setVisibility(View.GONE);

            helper.setText(R.id.order_list_store_name, item.getStoreName());


            ImageView statusDot = helper.getView(R.id.return_order_store_status_dot);
            // Sets the status text and dot for this order status; both click handlers later match
            // against this text to pick the detail screen.
            OrderStatusShowUtils.setTextShow(ReturnListActivity.this, statusDot, title,
                    item.getOrderStatus());
            helper.setVisible(R.id.order_list_status, false);



            // btn2 shows the look_goods_details text but is made non-clickable, so it handles no
            // taps itself.
            btn2.setVisibility(View.VISIBLE);
            btn2.setText(getString(R.string.look_goods_details));
            btn2.setClickable(false);

            // Each bind builds a fresh layout manager and GoodAdapter for this row's goods, so the
            // goodAdapter field holds only the adapter of the most recently bound row.
            RecyclerView storelist = helper.getView(R.id.confirm_order_store_List);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ReturnListActivity.this);
            storelist.setFocusable(false);
            storelist.setClickable(false);
            storelist.setPressed(false);
            storelist.setEnabled(false);
            storelist.setLayoutManager(linearLayoutManager);
            goodAdapter = new GoodAdapter(item.getGoodsInfo());
            goodAdapter.bindToRecyclerView(storelist);
            // Taps on a goods item repeat the outer row's routing, using the same status text and
            // this row's order id.
            goodAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (title.getText().toString().contains(getString(R.string.return_list_good))){
                        OrderStatusShowUtils.setReturnGoodIntent(ReturnListActivity.this,
                                item.getOrderStatus(), item.getId());
                    }else if (title.getText().toString().contains(getString(R.string.shengsu))){
                        OrderStatusShowUtils.setReturnShellIntent(ReturnListActivity.this,
                                item.getOrderStatus(), item.getId());
                    }else{
                        OrderStatusShowUtils.setReturnMoneyIntent(ReturnListActivity.this,
                                item.getOrderStatus(), item.getId());
                    }

                }
            });

        }
    }

    /**
     * Inner adapter listing the goods of one order, with the price view and the goods_g view
     * hidden.
     */
    private class GoodAdapter extends BaseQuickAdapter<RefundListBean.ObjBean.RowsBean.GoodsInfoBean, BaseViewHolder> {

        public GoodAdapter(List<RefundListBean.ObjBean.RowsBean.GoodsInfoBean> goodsInfo) {
            super(R.layout.confirmorder_second_list_item, goodsInfo);
        }

        @Override protected void convert(final BaseViewHolder helper,
                                         final RefundListBean.ObjBean.RowsBean.GoodsInfoBean item) {
            ImageView iv = helper.getView(R.id.confirm_order_second_image);
            ImageUtils.ImgLoder(ReturnListActivity.this, item.getGoodsIcon(), iv);
            helper.setText(R.id.confirm_order_second_goods_name, item.getGoodsName());
            helper.setVisible(R.id.confirm_order_second_goods_price, false);
            // Quantity is shown with an X prefix; for example, amount 2 gives "X2".
            helper.setText(R.id.goods_buyNum, "X" + item.getGoodsAmount());
            helper.setText(R.id.confirm_order_second_goods_size, item.getSpecification());

            helper.setVisible(R.id.confirm_order_second_goods_g, false);

            // An empty specification is replaced by the no_good_msg text.
            if (item.getSpecification().length() == 0) {
                helper.setText(R.id.confirm_order_second_goods_size, getString(R.string.no_good_msg));
            }
        }
    }

    /**
     * Reply handler, where state 1 means success. On page 1 it resets the page count and rebuilds
     * the list; on later pages it appends rows.
     */
    private  class  GetNet implements HttpListener {
        @Override public void loadHttp(Object obj) {

            if (obj instanceof RefundListBean) {
                RefundListBean bean = (RefundListBean) obj;
                if (bean.getState() == 1) {

                    if (cur == 1) {

                        if(bean.getObj()!=null){
                            // The page count comes from StringUtils.getPages, given the server
                            // total and rp.
                            total = StringUtils.getPages(bean.getObj().getTotal(), rp);
                            rowsBeans = bean.getObj().getRows();
                            mObjBean = bean.getObj();
                            initData();

                            // An empty first page shows the empty_order layout in place of rows.
                            if (rowsBeans.size() == 0) {
                                orderAdapter.setEmptyView(R.layout.empty_order);
                            }
                        }


                        // This runs whether or not obj was null, so any successful page-1 reply
                        // ends the refresh animation.
                        mRefresh.finishRefresh();

                    } else {
                        orderAdapter.addData(bean.getObj().getRows());
                        orderAdapter.loadMoreComplete();
                    }
                } else if (cur == 1) {
                    mRefresh.finishRefresh();
                } else {
                    // A failed later page rolls cur back, so the next load-more asks for that same
                    // page again. For example, cur goes from 2 to 3, the request fails, cur
                    // returns to 2, and the retry requests page 3.
                    cur = cur - 1;
                    orderAdapter.loadMoreFail();
                }
            }

        }
    }



}
