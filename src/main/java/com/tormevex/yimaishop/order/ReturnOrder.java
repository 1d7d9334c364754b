/*
 * Return-request page that loads an order and collects a reason before submitting. onCreate
 * derives orderId and calls getOrderDetail. Only a state-1 reply stores bean and calls initData.
 * initData builds a header with order number, time and store, goods rows with price and count, and
 * a footer with the total and the reason box. The bound button calls onViewClicked, which posts
 * orderId and the reason. A state-1 answer opens ReturnOrderSuccess. A click before the detail has
 * loaded does nothing.
 */
package com.tormevex.yimaishop.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.libcomm.utils.ImageUtils;
import com.tormevex.libcomm.utils.StringUtils;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.entity.OrderDetailBean;
import com.tormevex.yimaishop.entity.StringBean;

import java.util.HashMap;

/**
 * 退货申请页面
 */
@Deprecated
public class ReturnOrder extends BaseHeadActivity {
    @BindView(R.id.return_order_detail_list)
    RecyclerView mList;
    private OrderAdapter orderAdapter;
    /**
     * Its click is wired to onViewClicked by ReturnOrder_ViewBinding.
     */
    @BindView(R.id.return_order_detail_btn)
    Button returnOrderDetailBtn;
    /**
     * Located in the footer by initBottom, so it stays null until a successful detail reply;
     * onViewClicked checks for that.
     */
    private EditText returnResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_order);
        ButterKnife.bind(this);
        // The id is the decimal text of the launching Intent's flags integer, not an extra; flags
        // of 42 give "42".
        orderId = String.valueOf(getIntent().getFlags());
        getOrderDetail();
        setTitle(getString(R.string.return_moneys));
    }


    private OrderDetailBean.ObjBean bean;
    private String orderId;

    private void getOrderDetail() {
        HashMap<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        HttpConnect conn = new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object response) {
                if (response instanceof OrderDetailBean) {
                    OrderDetailBean info = (OrderDetailBean) response;
                    // Non-1 states and other reply types are ignored, leaving the list, header and
                    // footer uncreated.
                    if (info.getState() == 1) {
                        bean = info.getObj();
                        initData();
                    }
                }
            }
        });
        conn.jsonPost(BaseUrl.getUrl("/online/order/detail"),
                this,
                JSON.toJSONString(map),
                OrderDetailBean.class,
                null,
                false,
                0);

    }


    /**
     * The header and footer are filled from bean before the adapter is built, and both are added
     * before binding so they appear as the list is first shown.
     */
    private void initData() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mList.setLayoutManager(manager);
        View view = LayoutInflater.from(this).inflate(R.layout.return_order_head, null);
        View view1 = LayoutInflater.from(this).inflate(R.layout.return_order_bottom, null);
        initTop(view);
        initBottom(view1);
        orderAdapter = new OrderAdapter();
        orderAdapter.addHeaderView(view);
        orderAdapter.addFooterView(view1);
        orderAdapter.bindToRecyclerView(mList);
    }

    private void initBottom(View view) {
        ((TextView) view.findViewById(R.id.order_detail_bottom_store_price)).setText("" + StringUtils.getPriceOrder(bean.getOrderInfo().getTotalPrice()));
        returnResult = (EditText) view.findViewById(R.id.order_detail_head_custom_say);
    }

    private void initTop(View view) {
        ((TextView) view.findViewById(R.id.return_order_detail_01_num)).setText("" + bean.getOrderInfo().getOrderNum());
        ((TextView) view.findViewById(R.id.return_order_detail_01_time)).setText("" + bean.getOrderInfo().getAddTime());
        ((TextView) view.findViewById(R.id.return_order_detail_01_store_name)).setText("" + bean.getOrderInfo().getStoreName());
    }


    private class OrderAdapter extends BaseQuickAdapter<OrderDetailBean.ObjBean.OrderInfoBean.ListBean, BaseViewHolder> {
        public OrderAdapter() {
            // Takes the goods list from bean, so it may only be built after bean is set.
            super(R.layout.confirmorder_second_list_item, bean.getOrderInfo().getList());
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, OrderDetailBean.ObjBean.OrderInfoBean.ListBean bean) {
            ImageView image = baseViewHolder.getView(R.id.confirm_order_second_image);
            ImageUtils.ImgLoder(ReturnOrder.this, "" + bean.getImg(), image);
            baseViewHolder.setText(R.id.confirm_order_second_goods_name, "" + bean.getName());
            baseViewHolder.setText(R.id.confirm_order_second_goods_size, "" + bean.getGoodsDescribe());
            baseViewHolder.setText(R.id.confirm_order_second_goods_price, StringUtils.getPriceOrder(bean.getPrice()));
            // The count is shown with an X prefix, for example 3 becomes "X3".
            baseViewHolder.setText(R.id.goods_buyNum, "X" + bean.getCount());
        }
    }

    @OnClick(R.id.return_order_detail_btn)
    public void onViewClicked() {
        // Before the detail loads there is no footer and no reason box, so the click is ignored.
        if (returnResult == null) {
            return;
        }

        // A zero-length reason shows a prompt toast and sends nothing.
        if (returnResult.getText().length() != 0) {
            HashMap<String, String> map = new HashMap<>();
            map.put("orderId", orderId);
            // The body becomes, for example, {"orderId":"42","msg":"broken"}.
            map.put("msg", returnResult.getText().toString());
            HttpConnect conn = new HttpConnect(new HttpListener() {
                @Override
                public void loadHttp(Object response) {

                    if (response instanceof StringBean) {
                        StringBean info = (StringBean) response;
                        if (info.getState() == 1) {
                            // This page is not finished here, so back from the success page
                            // returns to it.
                            startActivity(new Intent(ReturnOrder.this, ReturnOrderSuccess.class));
                        }
                    }
                }
            });
            conn.jsonPost(BaseUrl.getUrl("/online/cart/instance"),
                    this,
                    JSON.toJSONString(map),
                    StringBean.class,
                    null,
                    true,
                    0);
        } else {
            toast(getString(R.string.please_input_return_rease));
        }
    }

}
