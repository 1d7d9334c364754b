/*
 * Shows one refund request and lets the buyer revoke, appeal or cancel it. onCreate reads the
 * order id and refund status from the Intent. initView fetches the order detail into objBean, and
 * only on success does getDetail fetch the refund detail into mRefundMoneyDetailBean and build the
 * list, so both beans exist before any header, footer or the adapter reads them. The RecyclerView
 * lists the ordered goods between status-dependent headers and a footer holding the refund record
 * and store-call buttons. Each action confirms in a dialog, posts to the server and, on state 1,
 * leaves through an order list opened with CLEAR_TOP.
 */
package com.tormevex.yimaishop.order;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.tormevex.libcomm.view.MyDialog;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.entity.OrderDetailBean;
import com.tormevex.yimaishop.entity.RefundMoneyDetailBean;
import com.tormevex.yimaishop.entity.ShellBean;
import com.tormevex.yimaishop.entity.StringBean;
import com.tormevex.yimaishop.utils.TimeTaskUtils;

import java.util.HashMap;

/**
 * 新的退款退货详情页
 * 修改界面是根据商家是否已经处理退款退货的流程
 */
public class RefundMoneyDetailActivity extends BaseHeadActivity {

    /**
     * The header stack depends on returnStatus. Status 1 shows the countdown and the revoke button.
     * Status 2 and 4 add the refund sum. Status 3 adds the arbitration and cancel buttons, plus
     * the refusal rows in the footer. Any other value falls through to the refused header.
     */
    @BindView(R.id.new_refund_detail_list)
    RecyclerView mList;

    /**
     * Order id taken from the "orderId" extra. It is sent as "orderId" to the order detail and
     * appeal calls, and as "id" to the refund detail, revoke and cancel calls.
     */
    private String orderId;
    //退款状态，由 ReturnStatus 传入
    private int returnStatus = 1;
    /**
     * Refund detail from the second request; it stays null until getDetail succeeds. The header
     * and footer init methods all read it, so they may only run inside that callback.
     */
    private RefundMoneyDetailBean.ObjBean mRefundMoneyDetailBean;
    private OrderAdapter detailAdapter;
    /**
     * Countdown timer, created in initHeadView only when returnStatus is 1.
     */
    private TimeTaskUtils taskUtils;
    private int type;
    /**
     * Order detail from the first request. It supplies the goods list for OrderAdapter and the
     * paid price and store phone used in the footer.
     */
    private OrderDetailBean.ObjBean objBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_refund_detail);
        setTitle(getString(R.string.refund_detail));
        // Binding must happen before initView starts the request chain, because the chain ends in
        // calls on mList.
        ButterKnife.bind(this);
        orderId = getIntent().getStringExtra("orderId");
        // A missing extra reads as 1, the pending state with the countdown and the revoke button.
        returnStatus = getIntent().getIntExtra("ReturnStatus", 1);
        initView();
    }

    @Override
    public void back() {
        super.back();
        // With jumpType 2, ReturnListActivity is started with CLEAR_TOP, which removes activities
        // stacked above an existing instance of it. With any other value, including a missing
        // extra that reads as 1, the screen only finishes.
        if(getIntent().getIntExtra("jumpType",1)==2){
            Intent intent = new Intent(RefundMoneyDetailActivity.this, ReturnListActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        finish();
    }

    /**
     * Second step of the load chain, called only from initView after objBean is set. On state 1 it
     * stores the refund detail and then builds the adapter and its views. Any other state or
     * response type leaves the list unset.
     */
    private void getDetail() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", orderId);
        HttpConnect httpConnect = new HttpConnect(new HttpListener() {
            public void loadHttp(Object jsonObject) {
                if (jsonObject instanceof RefundMoneyDetailBean) {
                    RefundMoneyDetailBean bean = (RefundMoneyDetailBean) jsonObject;
                    if (bean.getState() == 1) {
                        mRefundMoneyDetailBean = bean.getObj();
                        LinearLayoutManager layoutManager = new LinearLayoutManager(RefundMoneyDetailActivity.this);
                        mList.setLayoutManager(layoutManager);
                        // OrderAdapter's constructor reads objBean's goods list, which is why this
                        // request waits for the order detail to arrive.
                        detailAdapter = new OrderAdapter();

                        // Every optional header is inflated and initialised regardless of status,
                        // but only the ones matching returnStatus are attached below.
                        View submitView = View.inflate(RefundMoneyDetailActivity.this, R.layout.item_new_refund_detail_submit, null);
                        initSubmitView(submitView);
                        View headView = View.inflate(RefundMoneyDetailActivity.this, R.layout.item_new_refund_detail_head, null);
                        initHeadView(headView);
                        View bottomView = View.inflate(RefundMoneyDetailActivity.this, R.layout.item_new_refund_detail_bottom, null);
                        View refundSumMoney = View.inflate(RefundMoneyDetailActivity.this, R.layout.item_new_refund_detail_sum_money, null);
                        initHeadView02(refundSumMoney);
                        View superTextView = View.inflate(RefundMoneyDetailActivity.this, R.layout.item_style_super_textview, null);
                        initHeadView03(superTextView);

                        initBottomView(bottomView);
                        // Headers appear in the order they are added. For status 2 the list reads
                        // headView, refundSumMoney, the goods rows, then bottomView. For 3 it
                        // reads headView, superTextView, goods, bottomView. For 5 only headView
                        // sits above the goods.
                        detailAdapter.addHeaderView(headView);
                        if (returnStatus == 2 || returnStatus == 4) {
                            detailAdapter.addHeaderView(refundSumMoney);
                        }
                        if (returnStatus == 1) {
                            detailAdapter.addHeaderView(submitView);
                        }
                        if (returnStatus == 3) {
                            detailAdapter.addHeaderView(superTextView);
                        }
                        detailAdapter.addFooterView(bottomView);
                        // The adapter is attached to mList only after every header and the footer
                        // have been added.
                        detailAdapter.bindToRecyclerView(mList);
                    }
                }
            }
        });
        httpConnect.jsonPost(BaseUrl.getUrl("/online/order/refunddetail"), this,
                JSON.toJSONString(params), RefundMoneyDetailBean.class, null,
                false, 0);
    }

    /**
     * Status 3 block. "Apply" submits an appeal through submitAppeal; "cancel" withdraws the refund
     * through cancelRefund.
     */
    private void initHeadView03(View superTextView) {
        SuperTextView applyButton = superTextView.findViewById(R.id.super_text_apply_arbitration);
        SuperTextView cancelButton = superTextView.findViewById(R.id.super_text_cancel_refund);
        applyButton.setText(getString(R.string.shenssuzhongcai));
        cancelButton.setText(getString(R.string.quxiaotuikuang));
        applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitAppeal();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelRefund();
            }
        });
    }

    /**
     * Fills the refund total by formatting getRefundAmount with StringUtils.getPriceOrder.
     */
    private void initHeadView02(View refundSumMoney) {
        TextView sumMoney = refundSumMoney.findViewById(R.id.new_refund_detail_sum_money);
        sumMoney.setText(StringUtils.getPriceOrder(mRefundMoneyDetailBean.getRefundAmount()));
    }

    /**
     * Starts the load chain: it reads the "type" extra, then posts the order id to the order
     * detail endpoint. Only a reply with state 1 stores objBean and moves on to getDetail, so a
     * failed first request leaves the screen with no list or headers.
     */
    private void initView() {
        type = getIntent().getIntExtra("type", 0);

        HashMap<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        HttpConnect httpConnect = new HttpConnect(new HttpListener() {
            public void loadHttp(Object jsonObject) {
                if (jsonObject instanceof OrderDetailBean) {
                    OrderDetailBean orderDetailBean = (OrderDetailBean) jsonObject;
                    if (orderDetailBean.getState() == 1) {
                        objBean = orderDetailBean.getObj();
                        getDetail();
                    }
                }
            }
        });
        httpConnect.jsonPost(BaseUrl.getUrl("/online/order/detail"), this,
                JSON.toJSONString(params), OrderDetailBean.class, null,
                false, 0);
    }

    /**
     * Revoke action shown in status 1. After confirmation it posts the order id to the cancel
     * endpoint. On state 1 it opens ReturnListActivity when jumpType is 2 and OrderActivity
     * otherwise, both with CLEAR_TOP, then finishes this screen.
     */
    private void initSubmitView(View submitView) {
        View submit = submitView.findViewById(R.id.new_refund_detail_submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyDialog.dialogShow(RefundMoneyDetailActivity.this, getString(R.string.you_revoke_apply)
                        , getString(R.string.cancle), getString(R.string.OK), new MyDialog.YesDialogBtnListener() {
                    @Override
                    public void yesClick() {
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("id", orderId);
                        HttpConnect httpConnect = new HttpConnect(new HttpListener() {
                            public void loadHttp(Object jsonObject) {
                                if (jsonObject instanceof StringBean) {
                                    StringBean bean = (StringBean) jsonObject;
                                    if (bean.getState() == 1) {
                                        Intent intent;
                                        if (getIntent().getIntExtra("jumpType", 1) == 2) {
                                            intent = new Intent(RefundMoneyDetailActivity.this, ReturnListActivity.class);
                                        } else {
                                            intent = new Intent(RefundMoneyDetailActivity.this, OrderActivity.class);
                                        }
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);
                                        finish();
                                    }
                                }
                            }
                        });
                        httpConnect.jsonPost(BaseUrl.getUrl("/online/order/ccancel"), RefundMoneyDetailActivity.this,
                                JSON.toJSONString(params), StringBean.class, null, true, 0);
                    }
                });
            }
        });
    }

    /**
     * 初始化退款头部数据信息
     */
    private void initHeadView(View view) {
        ImageView time_iv = view.findViewById(R.id.new_refund_detail_over_time_iv);
        TextView time_desc_tv = view.findViewById(R.id.new_refund_detail_over_desc);
        TextView over_time_tv = view.findViewById(R.id.new_refund_detail_over_time);
        // Pending state counts down from lastTime to time. The timer is kept in taskUtils so
        // onDestroy can cancel it.
        if (returnStatus == 1) {
            taskUtils = new TimeTaskUtils(this)
                    .setStartTime(mRefundMoneyDetailBean.getLastTime())
                    .setToTime(mRefundMoneyDetailBean.getTime())
                    .setOnChangeListener(new TimeTaskUtils.OnTimerChangeListener() {
                        @Override
                        public void timerChange(String time) {
                            // Each tick writes the shengyu prefix string followed by the time text
                            // the timer passes in.
                            over_time_tv.setText(getString(R.string.shengyu) + time);
                        }

                        @Override
                        public void timerOver() {
                            // At the end the text is set to 00:00:00 with no prefix.
                            over_time_tv.setText("00:00:00");
                        }
                    });
            taskUtils.runTime();
        } else if (returnStatus == 2) {
            over_time_tv.setText(getString(R.string.refund_money_success));
            time_iv.setImageResource(R.mipmap.icon_backsuc);
            time_desc_tv.setText(mRefundMoneyDetailBean.getHandleTime());
            //退款成功处理时间
        } else if (returnStatus == 4) {
            over_time_tv.setText(getString(R.string.refund_money_fail));
            time_iv.setImageResource(R.mipmap.icon_backrefuse);
            time_desc_tv.setText(mRefundMoneyDetailBean.getHandleTime());
            //退款失败处理时间
        } else if (returnStatus == 5) {
            over_time_tv.setText(getString(R.string.refund_money_cancle));
            //退款取消处理时间
            time_iv.setImageResource(R.mipmap.icon_backrefuse);
            time_desc_tv.setText(mRefundMoneyDetailBean.getHandleTime());
        } else {
            // Every other status, 3 included, shows the refused title with a fixed tip string in
            // place of the handle time.
            over_time_tv.setText(getString(R.string.refund_money_refuse));
            time_iv.setImageResource(R.mipmap.icon_backrefuse);
            time_desc_tv.setText(getString(R.string.refund_money_refuse_tips));
        }
    }

    /**
     * Builds the footer from the refund's add time, order id and reason plus the order's paid
     * price. Both LinearLayouts open the same dialog showing the store phone. Confirming starts
     * ACTION_DIAL with a tel: URI, which opens the dialer with the number filled in rather than
     * placing the call.
     */
    private void initBottomView(View view) {
        TextView new_refund_detail_time = view.findViewById(R.id.new_refund_detail_time);
        TextView new_refund_detail_number = view.findViewById(R.id.new_refund_detail_number);
        TextView new_refund_detail_cause = view.findViewById(R.id.new_refund_detail_cause);
        TextView new_refund_detail_money = view.findViewById(R.id.new_refund_detail_money);
        LinearLayout callSeller = view.findViewById(R.id.new_refund_detail_call_seller);
        LinearLayout callPhone = view.findViewById(R.id.new_refund_detail_call_phone);

        // Only status 3 reveals the three refusal rows and fills them with the refused title, the
        // handle reason and the handle time. For other statuses they keep the visibility set in
        // the layout.
        if (returnStatus == 3) {
            view.findViewById(R.id.new_refund_detail_status_ll).setVisibility(View.VISIBLE);
            view.findViewById(R.id.new_refund_detail_status_reson02_11).setVisibility(View.VISIBLE);
            view.findViewById(R.id.new_refund_detail_status_time02_ll).setVisibility(View.VISIBLE);
            TextView new_refund_detail_status_tv = view.findViewById(R.id.new_refund_detail_status_tv);
            TextView new_refund_detail_status_reson02_tv = view.findViewById(R.id.new_refund_detail_status_reson02_tv);
            TextView new_refund_detail_status_time02_tv = view.findViewById(R.id.new_refund_detail_status_time02_tv);
            new_refund_detail_status_tv.setText(getString(R.string.refund_money_refuse));
            new_refund_detail_status_reson02_tv.setText(mRefundMoneyDetailBean.getHandleReason());
            new_refund_detail_status_time02_tv.setText(mRefundMoneyDetailBean.getHandleTime());
        }

        new_refund_detail_time.setText(mRefundMoneyDetailBean.getAddTime());
        new_refund_detail_number.setText(mRefundMoneyDetailBean.getOrderId());
        new_refund_detail_cause.setText(mRefundMoneyDetailBean.getReason());
        // The amount shown here is the order's pay price from objBean, not the refund amount shown
        // in the sum header.
        new_refund_detail_money.setText(StringUtils.getPriceOrder(objBean.getOrderInfo().getPayPrice()));
        callSeller.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyDialog.dialogShow(RefundMoneyDetailActivity.this, getString(R.string.store_phone) + objBean.getOrderInfo().getPhone(),
                        getString(R.string.cancle), getString(R.string.OK), new MyDialog.DialogBtnListener() {
                            @Override
                            public void yesClick() {
                                Intent intent = new Intent(Intent.ACTION_DIAL);
                                Uri data = Uri.parse("tel:" + objBean.getOrderInfo().getPhone());
                                intent.setData(data);
                                startActivity(intent);
                            }

                            @Override
                            public void noClick() {

                            }
                        });
            }
        });
        // Same dialog and dial action as callSeller.
        callPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyDialog.dialogShow(RefundMoneyDetailActivity.this, getString(R.string.store_phone) + objBean.getOrderInfo().getPhone(),
                        getString(R.string.cancle), getString(R.string.OK), new MyDialog.DialogBtnListener() {
                            @Override
                            public void yesClick() {
                                Intent intent = new Intent(Intent.ACTION_DIAL);
                                Uri data = Uri.parse("tel:" + objBean.getOrderInfo().getPhone());
                                intent.setData(data);
                                startActivity(intent);
                            }

                            @Override
                            public void noClick() {

                            }
                        });
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This is null for every status except 1. Cancelling on destroy keeps timer callbacks from
        // updating a view that no longer exists.
        if (taskUtils != null) {
            taskUtils.cancel();
        }
    }

    /**
     * Appeal action from the status 3 block. After confirmation it posts both the order id and the
     * refund id. On state 1 it returns to OrderActivity with CLEAR_TOP and finishes, whatever
     * jumpType is.
     */
    private void submitAppeal() {
        MyDialog.dialogShow(this, getString(R.string.are_you_to_shensu), getString(R.string.cancle), getString(R.string.OK), new MyDialog.YesDialogBtnListener() {
            @Override
            public void yesClick() {
                HashMap<String, Object> params = new HashMap<>();
                params.put("orderId", orderId);
                params.put("refundId", mRefundMoneyDetailBean.getRefundId());
                HttpConnect httpConnect = new HttpConnect(new HttpListener() {
                    public void loadHttp(Object jsonObject) {
                        if (jsonObject instanceof ShellBean) {
                            ShellBean bean = (ShellBean) jsonObject;
                            if (bean.getState() == 1) {
                                Intent intent = new Intent(RefundMoneyDetailActivity.this, OrderActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                finish();
                            }
                        }
                    }
                });
                httpConnect.jsonPost(BaseUrl.getUrl("/online/order/submitAppeal"), RefundMoneyDetailActivity.this,
                        JSON.toJSONString(params), ShellBean.class, null, true, 0);
            }
        });
    }

    /**
     * Lists the goods of the order, one row each with image, name, spec and count. It can only be
     * constructed once objBean is set.
     */
    private class OrderAdapter extends BaseQuickAdapter<OrderDetailBean.ObjBean.OrderInfoBean.ListBean, BaseViewHolder> {
        public OrderAdapter() {
            super(R.layout.confirmorder_second_list_item, objBean.getOrderInfo().getList());
        }

        @Override
        protected void convert(BaseViewHolder helper, final OrderDetailBean.ObjBean.OrderInfoBean.ListBean item) {

            ImageView img = helper.getView(R.id.confirm_order_second_image);
            ImageUtils.ImgLoder(RefundMoneyDetailActivity.this, item.getImg() + "", img);
            helper.setText(R.id.confirm_order_second_goods_name, item.getName() + "");
            helper.setText(R.id.confirm_order_second_goods_size, item.getSpecInfo() + "");
            // Worked cases: spec "M" shows "M". Spec "" first shows "", and spec null first shows
            // "null" through string concatenation; both are then replaced by the no_good_msg text.
            if (item.getSpecInfo() == null || item.getSpecInfo().length() == 0) {
                helper.setText(R.id.confirm_order_second_goods_size, getString(R.string.no_good_msg));
            }
            // A count of 3 reads "X3".
            helper.setText(R.id.goods_buyNum, "X" + item.getCount());
        }
    }

    /**
     * Cancel action from the status 3 block. After confirmation it posts the order id under "id"
     * to the noAppeal endpoint. On state 1 it returns to OrderActivity with CLEAR_TOP and
     * finishes.
     */
    private void cancelRefund() {
        MyDialog.dialogShow(this, getString(R.string.are_you_cancle_return_money), getString(R.string.cancle), getString(R.string.OK), new MyDialog.YesDialogBtnListener() {
            @Override
            public void yesClick() {
                HashMap<String, Object> params = new HashMap<>();
                params.put("id", orderId);
                HttpConnect httpConnect = new HttpConnect(new HttpListener() {
                    public void loadHttp(Object jsonObject) {
                        if (jsonObject instanceof ShellBean) {
                            ShellBean bean = (ShellBean) jsonObject;
                            if (bean.getState() == 1) {
                                Intent intent = new Intent(RefundMoneyDetailActivity.this, OrderActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                finish();
                            }
                        }
                    }
                });
                httpConnect.jsonPost(BaseUrl.getUrl("/online/order/noAppeal"), RefundMoneyDetailActivity.this,
                        JSON.toJSONString(params), ShellBean.class, null, true, 0);
            }
        });
    }

}
