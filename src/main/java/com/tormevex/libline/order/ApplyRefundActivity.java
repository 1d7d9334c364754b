/*
 * Shows a refund request form for one order and sends the refund reason to the server. onCreate
 * reads the order id from the launching Intent, binds the views and attaches the submit handler in
 * initView, then calls orderDetail. orderDetail fetches the order summary and fills the views. The
 * submit button calls orderDrawback only when a reason has been typed. When the refund request
 * succeeds, the screen opens RefundExamineActivity and closes itself.
 */
package com.tormevex.libline.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.coorchice.library.SuperTextView;
import com.tormevex.libcomm.base.BaseHeadActivity;
import com.tormevex.libcomm.http.BaseUrl;
import com.tormevex.libcomm.http.HttpConnect;
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.libcomm.utils.ShowGUtils;
import com.tormevex.libline.R;
import com.tormevex.libline.bean.LineOrderDetailBean;
import com.tormevex.libline.bean.OrderDrawbackBean;

import java.util.HashMap;

/**
 * 申请退款
 */
public class ApplyRefundActivity extends BaseHeadActivity {
    private TextView mApplyRefundTitle;//订单号
    private TextView mOrderDetailTime;//时间
    private TextView mApplyRefundSumPrice;//总价
    private TextView mOrderDetailSumNumber;//数量
    /**
     * Shows the order's gda value and is handed to ShowGUtils together with the
     * apply_refund_sum_number_g view.
     */
    private TextView mApplyRefundGda;
    private TextView mApplyRefundMoney;
    private TextView mApplyRefundMoneyNumber;//退款金额
    private SuperTextView mApplyRefundSubmit;//提交申请
    private EditText apply_refund_in;

    /**
     * Comes from the "orderId" Intent extra and is sent as "id" in both the detail request and the
     * refund request.
     */
    private String orderId;
    private String orderType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_refund);
        setTitle(getString(R.string.application_for_refund));
        orderId = getIntent().getStringExtra("orderId");
        orderType = getIntent().getStringExtra("orderType");

        // initView has to run before orderDetail because the response callback writes into the
        // view fields that initView assigns.
        initView();
        orderDetail();
    }

    public void orderDetail() {
        HashMap map = new HashMap();
        map.put("id", orderId);
        HttpConnect connect = new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object object) {
                // Any result that is not a LineOrderDetailBean is ignored, so the views keep their
                // layout defaults.
                if (object instanceof LineOrderDetailBean) {
                    LineOrderDetailBean bean = (LineOrderDetailBean) object;
                    // A state of 1 counts as success here; any other state shows the server's
                    // message as a toast and leaves the fields unfilled.
                    if (bean.getState() == 1) {
                        mApplyRefundTitle.setText(bean.getObj().getOrderSn());
                        mOrderDetailTime.setText(bean.getObj().getAddTime());
                        // The currency sign is put in front of the raw value, so a totalPrice of
                        // 12.5 is shown as "￥12.5".
                        mApplyRefundSumPrice.setText("￥" + bean.getObj().getTotalPrice());
                        // Concatenating with "" turns the value into a String, so setText gets
                        // text whatever type the getter returns.
                        mOrderDetailSumNumber.setText("" + bean.getObj().getGoodsCnt());
                        mApplyRefundGda.setText("" + bean.getObj().getGda());

                        ShowGUtils.showGUtils(findViewById(R.id.apply_refund_sum_number_g), mApplyRefundGda, "");
                        // The refund amount shown is the full order total, the same value as the
                        // sum price.
                        mApplyRefundMoneyNumber.setText("￥" + bean.getObj().getTotalPrice());
                    } else {
                        toast(bean.getMsg());
                    }
                }
            }
        });

        connect.jsonPost(BaseUrl.getUrl("/offline/order/deatil"), this, JSON.toJSONString(map), LineOrderDetailBean.class,
                null, true, 0);
    }


    private void initView() {
        mApplyRefundTitle = (TextView) findViewById(R.id.apply_refund_title);
        mOrderDetailTime = (TextView) findViewById(R.id.order_detail_time);
        mApplyRefundSumPrice = (TextView) findViewById(R.id.apply_refund_sum_price);
        mOrderDetailSumNumber = (TextView) findViewById(R.id.order_detail_sum_number);
        mApplyRefundGda = (TextView) findViewById(R.id.apply_refund_gda);
        mApplyRefundMoney = (TextView) findViewById(R.id.apply_refund_money);
        mApplyRefundMoneyNumber = (TextView) findViewById(R.id.apply_refund_money_number);
        mApplyRefundSubmit = (SuperTextView) findViewById(R.id.apply_refund_submit);
        apply_refund_in = (EditText) findViewById(R.id.apply_refund_in);

        mApplyRefundSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an empty reason is rejected; the text is not trimmed, so a reason made only
                // of spaces is still submitted.
                if (apply_refund_in.getText().toString().isEmpty()) {
                    toast(getString(R.string.refund_ing));
                } else {
                    orderDrawback();
                }

            }
        });
    }

    public void orderDrawback() {

        HashMap map = new HashMap();
        map.put("id", orderId);
        // The reason is read when the request is built, so it is whatever the field holds at the
        // moment of the click.
        map.put("reason", apply_refund_in.getText().toString());

        HttpConnect connect = new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object object) {
                if (object instanceof OrderDrawbackBean) {
                    OrderDrawbackBean bean = (OrderDrawbackBean) object;
                    if (bean.getState() == 1) {
                        // After a successful refund request, finish closes this form, so pressing
                        // back does not return to it.
                        startActivity(new Intent(ApplyRefundActivity.this, RefundExamineActivity.class));
                        finish();
                    } else {
                        toast(bean.getMsg());
                    }
                }
            }
        });

        connect.jsonPost(BaseUrl.getUrl("/offline/order/refund"), this, JSON.toJSONString(map), OrderDrawbackBean.class,
                null, false, 0);
    }

}
