/*
 * Shows the details of one refund, passed in the intent as a serialized RefundListBean row under
 * "goodMessage". The screen has the refunded goods as list rows, a countdown header, a header with
 * a revoke button, and a footer with the refund's time, order number, reason, amount and two
 * contact buttons. initView works in order: it reads the intent, builds the adapter from the
 * bean's goods, fills each inflated view, then attaches the headers, the footer and the adapter to
 * the RecyclerView. The countdown started in initHeadView is cancelled in onStop and run again in
 * onRestart, both through the shared taskUtils field.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tormevex.libcomm.base.BaseHeadActivity;
import com.tormevex.libcomm.utils.ImageUtils;
import com.tormevex.libcomm.view.MyDialog;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.entity.RefundListBean;
import com.tormevex.yimaishop.utils.TimeTaskUtils;

public class NewRefundDetailActivity extends BaseHeadActivity {
    @BindView(R.id.new_refund_detail_list)
    RecyclerView mList;
    /**
     * Created in initHeadView during onCreate; onStop and onRestart use it without a null check,
     * so that order must hold.
     */
    private TimeTaskUtils taskUtils;
    /**
     * Null if the intent has no "goodMessage" extra, in which case building OrderAdapter and
     * filling the footer throw NullPointerException.
     */
    private RefundListBean.ObjBean.RowsBean objBean;
    private int type;
    private OrderAdapter detailAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_refund_detail);
        setTitle(getString(R.string.refund_detail));
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        type = getIntent().getIntExtra("type", 0);
        // The adapter, the footer and the dialogs all read the refund bean, whatever the type.
        objBean = (RefundListBean.ObjBean.RowsBean) getIntent().getSerializableExtra("goodMessage");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mList.setLayoutManager(linearLayoutManager);
        // OrderAdapter's constructor reads objBean.getGoodsInfo(), so this must stay after objBean
        // is read from the intent.
        detailAdapter = new OrderAdapter();
        View headView = View.inflate(this, R.layout.item_new_refund_detail_head, null);
        View submitView = View.inflate(this, R.layout.item_new_refund_detail_submit, null);
        View goods = View.inflate(this, R.layout.item_new_refund_detail_goods, null);
        View bottomView = View.inflate(this, R.layout.item_new_refund_detail_bottom, null);
        View textview = View.inflate(this, R.layout.item_style_super_textview, null);
        View sum = View.inflate(this, R.layout.item_new_refund_detail_sum_money, null);
        initSubmitView(submitView);
        initSuperTextview(textview);

        initHeadView(headView);
        initGoodsView(goods);
        initBottomView(bottomView);

        // Headers show in the order they are added, countdown first and then the revoke button;
        // the footer follows the last goods row.
        detailAdapter.addHeaderView(headView);
        detailAdapter.addHeaderView(submitView);
        detailAdapter.addFooterView(bottomView);

        // Attaches the adapter, with its headers and footer, to mList, which already has its
        // layout manager.
        detailAdapter.bindToRecyclerView(mList);

    }

    private void initSuperTextview(View head) {
        head.findViewById(R.id.super_text_apply_arbitration).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //申请平台仲裁
            }
        });
        head.findViewById(R.id.super_text_cancel_refund).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //撤销退款申请
            }
        });
    }

    private void initGoodsView(View head) {
        TextView refund = head.findViewById(R.id.new_refund_detail_goods_refund1);
        TextView refund_money = head.findViewById(R.id.new_refund_detail_goods_refund_money);
        TextView apply_time = head.findViewById(R.id.new_refund_detail_goods_apply_time);
        TextView re_number = head.findViewById(R.id.new_refund_detail_goods_refund_number);
        TextView refund_state = head.findViewById(R.id.new_refund_detail_goods_refund_state1);
        TextView rejection = head.findViewById(R.id.new_refund_detail_goods_rejection);
        TextView handle = head.findViewById(R.id.new_refund_detail_goods_handle);

    }

    /**
     * On OK the dialog opens ReturnMoneyCancleActivity for this refund and finishes this screen,
     * so back does not return to it; the cancel callback runs no code.
     */
    private void initSubmitView(View submitView) {
        submitView.findViewById(R.id.new_refund_detail_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                MyDialog.dialogShow(NewRefundDetailActivity.this, getString(R.string.you_revoke_apply), getString(R.string.cancle), getString(R.string.OK), new MyDialog.DialogBtnListener() {
                    @Override
                    public void yesClick() {
                        Intent intent = new Intent(NewRefundDetailActivity.this, ReturnMoneyCancleActivity.class);
                        // Concatenating with an empty string sends the id as a String whatever
                        // getId returns, e.g. 57 becomes "57", so the receiver must read it with
                        // getStringExtra.
                        intent.putExtra("orderId", "" + NewRefundDetailActivity.this.objBean.getId());
                        NewRefundDetailActivity.this.startActivity(intent);
                        NewRefundDetailActivity.this.finish();
                    }

                    @Override
                    public void noClick() {
                        //撤销
                    }
                });

            }
        });
    }

    /**
     * Runs a countdown from the start time to the end time given to TimeTaskUtils and writes each
     * tick into over_time after the R.string.left text; when the countdown ends the text is set to
     * 00:00:00.
     */
    private void initHeadView(View headView) {
        ImageView status_icon = headView.findViewById(R.id.new_refund_detail_over_time_iv);
        TextView over_time = headView.findViewById(R.id.new_refund_detail_over_time);
        taskUtils = new TimeTaskUtils(this).setStartTime("2018-3-19 15:30:30").setEndTime("2018-3-20 15:30:30").setOnChangeListener(new TimeTaskUtils.OnTimerChangeListener() {
            @Override
            public void timerChange(String time) {
                over_time.setText(getString(R.string.left) + time);
            }

            @Override
            public void timerOver() {
                over_time.setText("00:00:00");
            }
        });
        // This is the first start; onRestart is not called on first launch, so later starts happen
        // only there.
        taskUtils.runTime();
    }

    /**
     * Fills the footer from objBean and wires call_seller and call_phone to the same flow: a
     * dialog showing the store phone and, on OK, the dialer.
     */
    private void initBottomView(View view) {
        TextView time = view.findViewById(R.id.new_refund_detail_time);
        TextView number = view.findViewById(R.id.new_refund_detail_number);
        TextView cause = view.findViewById(R.id.new_refund_detail_cause);
        TextView money = view.findViewById(R.id.new_refund_detail_money);
        LinearLayout call_seller = view.findViewById(R.id.new_refund_detail_call_seller);
        LinearLayout call_phone = view.findViewById(R.id.new_refund_detail_call_phone);

        time.setText(objBean.getAddTime());
        number.setText(objBean.getOrderId());
        cause.setText(objBean.getReason());
        // The amount is appended as it is after the R.string.Y text, with no number formatting.
        money.setText(getString(R.string.Y) + objBean.getRefundAmount());
        //拨打电话
        call_seller.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyDialog.dialogShow(NewRefundDetailActivity.this, getString(R.string.store_phone) + objBean.getTelephone(), getString(R.string.cancle), getString(R.string.OK), new MyDialog.DialogBtnListener() {
                    @Override
                    public void yesClick() {
                        // ACTION_DIAL only opens the dialer with the number filled in and does not
                        // place the call, so no call permission is needed.
                        Intent intent = new Intent(Intent.ACTION_DIAL);//拨号界面
                        Uri data = Uri.parse("tel:" + objBean.getTelephone());//拨号号码
                        intent.setData(data);
                        startActivity(intent);
                    }

                    @Override
                    public void noClick() {
                        //撤销
                    }
                });
            }
        });
        // Identical to call_seller's handler, so both footer buttons behave the same.
        call_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyDialog.dialogShow(NewRefundDetailActivity.this, getString(R.string.store_phone) + objBean.getTelephone(), getString(R.string.cancle), getString(R.string.OK), new MyDialog.DialogBtnListener() {
                    @Override
                    public void yesClick() {
                        Intent intent = new Intent(Intent.ACTION_DIAL);//拨号界面
                        Uri data = Uri.parse("tel:" + objBean.getTelephone());//拨号号码
                        intent.setData(data);
                        startActivity(intent);
                    }

                    @Override
                    public void noClick() {
                        //撤销
                    }
                });
            }
        });
    }

    /**
     * Cancels the countdown each time the activity is no longer visible; coming back to it goes
     * through onRestart.
     */
    @Override
    protected void onStop() {
        super.onStop();
        taskUtils.cancel();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Resume the countdown that onStop cancelled.
        taskUtils.runTime();
    }

    /**
     * Draws each goods entry of the refund with confirmorder_second_list_item: image, name,
     * specification and quantity.
     */
    private class OrderAdapter extends BaseQuickAdapter<RefundListBean.ObjBean.RowsBean.GoodsInfoBean, BaseViewHolder> {
        public OrderAdapter() {
            // The bean's own goods list is the adapter's data; nothing here adds or removes rows
            // later.
            super(R.layout.confirmorder_second_list_item, objBean.getGoodsInfo());
        }

        @Override
        protected void convert(BaseViewHolder helper, RefundListBean.ObjBean.RowsBean.GoodsInfoBean item) {
            ImageView img = (ImageView) helper.getView(R.id.confirm_order_second_image);
            // Prefixing an empty string turns a null icon into the text "null" instead of passing
            // a null argument.
            ImageUtils.ImgLoder(NewRefundDetailActivity.this, "" + item.getGoodsIcon(), img);
            helper.setText(R.id.confirm_order_second_goods_name, "" + item.getGoodsName());
            helper.setText(R.id.confirm_order_second_goods_size, "" + item.getSpecification());
            // Replaces the specification with R.string.no_good_msg when it is empty; it must not
            // be null, since length() is called on it directly.
            if (item.getSpecification().length() == 0) {
                helper.setText(R.id.confirm_order_second_goods_size, getString(R.string.no_good_msg));
            }
            // The quantity follows an X, e.g. an amount of 2 shows as X2.
            helper.setText(R.id.goods_buyNum, "X" + item.getGoodsAmount());
        }
    }
}
