/*
 * Shows the goods in one order and lets the user pick how to apply for a refund. onCreate reads
 * the order id and calls getOrderDetail, which posts it to the order-detail endpoint. Only a
 * state-1 reply stores the order in bean and calls initData. initData builds the goods list with a
 * footer holding the two refund choices. The adapter reads bean in its constructor, so it may only
 * be built after that reply arrives. Tapping a goods row opens its detail page, and each footer
 * choice starts its refund screen with the same order id.
 */
package com.tormevex.yimaishop.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tormevex.libcomm.base.BaseHeadActivity;
import com.tormevex.libcomm.http.BaseUrl;
import com.tormevex.libcomm.http.HttpConnect;
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.libcomm.utils.ImageUtils;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.entity.OrderDetailBean;
import com.tormevex.yimaishop.good.GoodDetail;

import java.util.HashMap;

/**
 * 申请退款第一步：展示订单商品并选择退款方式
 */
public class ReturnMoneyStep01 extends BaseHeadActivity {


    /**
     * Filled by ButterKnife.bind in onCreate; it shows one row per ordered item plus the footer
     * added in initData.
     */
    @BindView(R.id.order_return_pay_list)
    RecyclerView mList;
    private OrderAdapter orderAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_order_step01);
        ButterKnife.bind(this);
        setTitle(getString(R.string.apply_return_moneys));
        // Taken from the "orderId" extra; if the caller sent none, null goes into the request map
        // unchanged.
        orderId = getIntent().getStringExtra("orderId");
        // Must follow ButterKnife.bind, because the reply handler reaches initData, which uses
        // mList.
        getOrderDetail();
    }


    /**
     * Assigned only in the success callback; initData, the adapter constructor and the row click
     * handler all dereference it, so none of them may run before a state-1 reply.
     */
    private OrderDetailBean.ObjBean bean;
    private String orderId;

    private void getOrderDetail() {
        HashMap<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        // Any reply that is not an OrderDetailBean, or whose state is not 1, is dropped silently
        // and the list stays empty.
        HttpConnect conn = new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object response) {
                if (response instanceof OrderDetailBean) {
                    OrderDetailBean info = (OrderDetailBean) response;
                    if (info.getState() == 1) {
                        bean = info.getObj();
                        initData();
                    }
                }
            }
        });
        // The body is the map as JSON, for example {"orderId":"123"} when the extra was "123".
        conn.jsonPost(BaseUrl.getUrl("/online/order/detail"),
                this,
                JSON.toJSONString(map),
                OrderDetailBean.class,
                null,
                true,
                0);

    }


    private void initData() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mList.setLayoutManager(manager);
        // Inflated without a parent, because the adapter owns the footer and attaches it itself.
        View view = LayoutInflater.from(this).inflate(R.layout.return_money_step_01_bottom, null);
        initBottom(view);
        orderAdapter = new OrderAdapter();
        orderAdapter.addFooterView(view);
        orderAdapter.bindToRecyclerView(mList);
        orderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(ReturnMoneyStep01.this, GoodDetail.class);
                // There is no header view, so the click position equals the index in the goods
                // list. For example, the third row opens the item at index 2.
                intent.putExtra("goodsId", bean.getOrderInfo().getList().get(position).getGoodsId());
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
    }


    /**
     * Its data is the goods list of the loaded order, so rows match bean.getOrderInfo().getList()
     * one to one.
     */
    private class OrderAdapter extends BaseQuickAdapter<OrderDetailBean.ObjBean.OrderInfoBean.ListBean, BaseViewHolder> {
        public OrderAdapter() {
            super(R.layout.confirmorder_second_list_item, bean.getOrderInfo().getList());
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, OrderDetailBean.ObjBean.OrderInfoBean.ListBean bean) {
            ImageView image = baseViewHolder.getView(R.id.confirm_order_second_image);
            ImageUtils.ImgLoder(ReturnMoneyStep01.this, "" + bean.getImg(), image);
            baseViewHolder.setText(R.id.confirm_order_second_goods_name, "" + bean.getName());
            // A null or zero-length spec shows the no_good_msg string instead of an empty line.
            baseViewHolder.setText(R.id.confirm_order_second_goods_size, bean.getSpecInfo() == null || bean.getSpecInfo().length() == 0 ? getString(R.string.no_good_msg) : bean.getSpecInfo());
        }
    }


    private void initBottom(View view) {
        // returnStyle defaults to 1, and only the value 2 makes the second choice visible; any
        // other value leaves the layout's own visibility for it.
        if (getIntent().getIntExtra("returnStyle", 1) == 2)
            view.findViewById(R.id.return_money_step01_style02).setVisibility(View.VISIBLE);

        view.findViewById(R.id.return_money_step01_style01).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ReturnMoneyStep01.this, RefundMoneyActivity.class);
                intent.putExtra("orderId", orderId);
                // Passes the caller's OrderStatus on unchanged, falling back to 220 when none was
                // given.
                intent.putExtra("OrderStatus", getIntent().getIntExtra("OrderStatus", 220));
                startActivity(intent);
            }
        });
        // The listener is attached even when this view stays hidden, so it only fires when
        // returnStyle was 2.
        view.findViewById(R.id.return_money_step01_style02).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ReturnMoneyStep01.this, RefundGoodActivity.class);
                intent.putExtra("orderId", orderId);
                startActivity(intent);
            }
        });
    }
}
