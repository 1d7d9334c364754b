/*
 * Shows the state of one goods return for an order. onCreate reads the order id and a return
 * status from the intent. initView fetches the order detail, and its callback then fetches the
 * return detail. The list is built only when both succeed, so later steps read objBean and
 * returnBaseBean without null checks. initData picks header views by status, adds a footer with
 * refund facts and the seller phone, and binds them with the order's goods to the RecyclerView.
 * Header buttons either post cancel, appeal or no-appeal requests behind confirm dialogs or open
 * logistics screens.
 */
package com.tormevex.yimaishop.order;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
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
import com.tormevex.libcomm.view.MyDialog;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.entity.OrderDetailBean;
import com.tormevex.yimaishop.entity.ReturnGoodsDetailBean;
import com.tormevex.yimaishop.entity.ShellBean;
import com.tormevex.yimaishop.entity.StringBean;
import com.tormevex.yimaishop.utils.TimeTaskUtils;

import java.util.HashMap;

/**
 * 退货详情
 */
public class ReturnGoodDetailActivity extends BaseHeadActivity {

    /**
     * time_iv, mOverTime and overDesc are assigned by initHeadView. Each status branch in initData
     * touches them only after calling it, since before that they are null.
     */
    private ImageView time_iv;

    private OrderDetailBean.ObjBean objBean;

    /**
     * Set by ReturnDetailNet just before initData runs. Every header and footer init reads its obj
     * without checking it, so none of them may run earlier.
     */
    private ReturnGoodsDetailBean returnBaseBean;
    private OrderAdapter detailAdapter;
    /**
     * Read once from the "ReturnStatus" extra. A value outside 1 to 6 gets no headers, only the
     * footer.
     */
    private int returnStatus;//1、申请中   2、申请通过    3、申请拒绝   4、退货失败  5、退货成功  6、退款失败
    private String orderId;
    private TextView mOverTime;

    private TextView overDesc;
    /**
     * Only initHeadView creates this, and only for statuses 1, 2 and 6, because 3, 4 and 5 return
     * early. It stays null otherwise, which onDestroy checks.
     */
    private TimeTaskUtils taskUtils;
    private TextView detail_name;
    @BindView(R.id.new_refund_detail_list)
    RecyclerView mList;
    private int type;
    private int reasonId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_refund_detail);
        setTitle(getString(R.string.refund_good_detail));
        // Must follow setContentView so that mList can be found in the inflated layout.
        ButterKnife.bind(this);
        orderId = getIntent().getStringExtra("orderId");
        // A missing extra counts as status 1.
        returnStatus = getIntent().getIntExtra("ReturnStatus", 1);
        // initView only starts the network requests. The list appears later, from their callbacks.
        initView();


    }

    /**
     * Runs only from the return-detail callback, after both beans are set. Each branch calls
     * initHeadView first because it assigns the shared header views and may start the countdown.
     * The branch then overrides texts and adds headers, which the adapter shows in the order they
     * are added, above the single footer.
     */
    private void initData() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mList.setLayoutManager(manager);

        // The adapter constructor reads objBean's goods list, so objBean must already be set here.
        detailAdapter = new OrderAdapter();
        if (returnStatus == 1) {
            // Status 1 gets a countdown header plus a submit header whose button revokes the
            // return application.
            View headView = View.inflate(this, R.layout.item_new_refund_detail_head, null);
            initHeadView(headView);

            time_iv.setImageResource(R.mipmap.icon_backwait);
            detailAdapter.addHeaderView(headView);
            View headViewSubmit = View.inflate(this, R.layout.item_new_refund_detail_submit, null);
            initSubmitView(headViewSubmit);
            detailAdapter.addHeaderView(headViewSubmit);

        } else if (returnStatus == 2) {
            // Status 2 keeps the countdown but replaces the description. It adds the return
            // address and a button that opens the shipping form.
            View headView = View.inflate(this, R.layout.item_new_refund_detail_head, null);
            initHeadView(headView);
            time_iv.setImageResource(R.mipmap.icon_backwait);

            overDesc.setText(getString(R.string.agree_return_money_ship));
            View headViewAddress = View.inflate(this, R.layout.item_new_refund_detail_address, null);
            initDetailAddress(headViewAddress);
            View headViewSubmit = View.inflate(this, R.layout.item_new_refund_detail_submit, null);
            // Uses the same layout as the status 1 submit header. initSubmit relabels the button
            // and opens NewReturnLogisticsActvity instead of the revoke dialog.
            initSubmit(headViewSubmit);


            // The three headers are added only after all are filled in, and this order is their
            // order on screen.
            detailAdapter.addHeaderView(headView);
            detailAdapter.addHeaderView(headViewAddress);
            detailAdapter.addHeaderView(headViewSubmit);

        } else if (returnStatus == 3) {
            // For status 3, initHeadView returns before creating a countdown, so the icon and both
            // texts are set here.
            View headView = View.inflate(this, R.layout.item_new_refund_detail_head, null);
            initHeadView(headView);
            time_iv.setImageResource(R.mipmap.icon_backrefuse);
            mOverTime.setText(getString(R.string.agree_return_good_refuse));
            // The HTML font tags show the notice in gray, with the 24-hour limit in red.
            overDesc.setText(Html.fromHtml("<font color='#999999'>您的退货退款申请已被卖家拒绝，若您与卖家协商未达成一致，您可以向平台申请仲裁。若在</font>，<font color='#fa4a40'>24小时</font>,<font color='#999999'>内未申请平台申诉仲裁，则系统自动取消退款申请，卖家正常进行发货。您还不想退款，可以取消退款。</font>"));
            View headViewSubmit = View.inflate(this, R.layout.item_style_super_textview, null);
            // This header carries two buttons, appeal and cancel refund, which initSuperTextview
            // wires up.
            initSuperTextview(headViewSubmit);

            detailAdapter.addHeaderView(headView);
            detailAdapter.addHeaderView(headViewSubmit);
        } else if (returnStatus == 4) {
            View headView = View.inflate(this, R.layout.item_new_refund_detail_head, null);
            initHeadView(headView);
            // Replaces the literal title that initHeadView set for status 4 with the string
            // resource. overDesc keeps initHeadView's text.
            mOverTime.setText(getString(R.string.return_goods_failed));
            time_iv.setImageResource(R.mipmap.icon_backsuc);

            View headViewSumMoney = View.inflate(this, R.layout.item_new_refund_detail_sum_money, null);
            // Only shows the refund amount. Unlike statuses 5 and 6, no click handler is put on
            // this row.
            initSumMoney(headViewSumMoney);

            detailAdapter.addHeaderView(headView);
            detailAdapter.addHeaderView(headViewSumMoney);

        } else if (returnStatus == 5) {
            View headView = View.inflate(this, R.layout.item_new_refund_detail_head, null);
            initHeadView(headView);

            time_iv.setImageResource(R.mipmap.icon_backwait);

            // Reuses the amount row as a shipping link. Its label is swapped and its title hidden,
            // then initArrow hides the amount and makes the row open the logistics screen.
            View headViewSumMoney = View.inflate(this, R.layout.item_new_refund_detail_sum_money, null);
            ((TextView) headViewSumMoney.findViewById(R.id.new_refund_detail_sum_wuli)).setText(R.string.return_good_ship);
            ((TextView) headViewSumMoney.findViewById(R.id.new_refund_detail_titlee)).setVisibility(View.GONE);
            initArrow(headViewSumMoney);

            detailAdapter.addHeaderView(headView);
            // On screen this gives the status header, a line, the logistics row, another line,
            // then the text block.
            detailAdapter.addHeaderView(View.inflate(this, R.layout.item_color_line, null));
            detailAdapter.addHeaderView(headViewSumMoney);
            detailAdapter.addHeaderView(View.inflate(this, R.layout.item_color_line, null));
            detailAdapter.addHeaderView(View.inflate(this, R.layout.item_text, null));

        } else if (returnStatus == 6) {
            View headView = View.inflate(this, R.layout.item_new_refund_detail_head, null);
            initHeadView(headView);

            // initHeadView has just created and started the countdown. Cancelling it here, and not
            // earlier, avoids a null taskUtils and stops its callbacks from rewriting mOverTime
            // after the failure title is set below.
            taskUtils.cancel();
            mOverTime.setText(getString(R.string.refund_money_fail));
            time_iv.setImageResource(R.mipmap.icon_backsuc);

            View headViewSumMoney = View.inflate(this, R.layout.item_new_refund_detail_sum_money, null);
            initArrow(headViewSumMoney);

            detailAdapter.addHeaderView(headView);
            detailAdapter.addHeaderView(headViewSumMoney);
        }


        // Every status gets this footer, including values outside 1 to 6.
        View bottomView = View.inflate(this, R.layout.item_new_refund_detail_bottom, null);
        initBottomView(bottomView);
        detailAdapter.addFooterView(bottomView);

        // Attaches the adapter, with its headers, footer and goods list, to mList.
        detailAdapter.bindToRecyclerView(mList);


    }

    /**
     * Turns the amount row into a link by hiding the amount and showing the arrow. The row opens
     * LogisticsDetailActivity with type 2, and under "orderId" it passes the return record's id as
     * a string, not the orderId field.
     */
    private void initArrow(View headViewSumMoney) {
        headViewSumMoney.findViewById(R.id.new_refund_detail_sum_money).setVisibility(View.GONE);
        headViewSumMoney.findViewById(R.id.new_refund_detail_arrow).setVisibility(View.VISIBLE);
        headViewSumMoney.findViewById(R.id.new_refund_detail_sum_money_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ReturnGoodDetailActivity.this, LogisticsDetailActivity.class);
                intent.putExtra("orderId", returnBaseBean.getObj().getId() + "");
                intent.putExtra("type", 2);
                startActivity(intent);
            }
        });
    }

    private void initSumMoney(View headViewSumMoney) {
        ((TextView) headViewSumMoney.findViewById(R.id.new_refund_detail_sum_money)).setText(returnBaseBean.getObj().getAmount());
    }

    private void initDetailAddress(View headViewAddress) {
        TextView shop = (TextView) headViewAddress.findViewById(R.id.refund_address_shop);
        TextView phone = (TextView) headViewAddress.findViewById(R.id.refund_address_phone);
        TextView address = (TextView) headViewAddress.findViewById(R.id.refund_address);
        // The label resource is put in front of the address text returned by the server.
        address.setText(getString(R.string.returngood_shouhuo_dizhi) + returnBaseBean.getObj().getReturnAddress());
        shop.setText(returnBaseBean.getObj().getReturnName());
        phone.setText(returnBaseBean.getObj().getReturnMobile());

    }

    private void initSubmit(View headViewSubmit) {
        SuperTextView submit = (SuperTextView) headViewSubmit.findViewById(R.id.new_refund_detail_submit);
        submit.setText(getString(R.string.jijian));
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ReturnGoodDetailActivity.this, NewReturnLogisticsActvity.class);
                intent.putExtra("orderId", orderId);
                startActivity(intent);
            }
        });

    }

    /**
     * Besides finishing, this sends a caller that passed jumpType 2 back to ReturnListActivity.
     * FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing instance of it. Any other
     * value, or none (default 1), only finishes.
     */
    @Override
    public void back() {
        super.back();
        int jumpType = getIntent().getIntExtra("jumpType", 1);
        if (jumpType == 2) {
            Intent intent = new Intent(this, ReturnListActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        finish();

    }

    /**
     * The order detail is fetched first. ReturnDetailNet is called whatever the result, and the
     * return detail is shown only when objBean was set.
     */
    private void initView() {
        type = getIntent().getIntExtra("type", 0);


        HashMap<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object object) {
                // Only state 1 counts as success. Any other state, or a reply of another type,
                // leaves objBean null.
                if (object instanceof OrderDetailBean) {
                    OrderDetailBean orderDetailBean = (OrderDetailBean) object;
                    if (orderDetailBean.getState() == 1) {
                        objBean = orderDetailBean.getObj();

                    }
                }
                ReturnDetailNet();
            }
        }).
                jsonPost(BaseUrl.getUrl("/online/order/detail"), this, JSON.toJSONString(map), OrderDetailBean.class, null, false, 0);


    }

    /**
     * Sends the order id under "id". The reply is accepted only if it is a ReturnGoodsDetailBean,
     * its obj is non-null and the earlier request set objBean. These checks let initData and its
     * helpers read both beans without null checks. If any check fails, nothing is shown.
     */
    private void ReturnDetailNet() {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", orderId);
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object result) {
                if (result instanceof ReturnGoodsDetailBean && ((ReturnGoodsDetailBean) result).getObj() != null && objBean != null) {
                    returnBaseBean = (ReturnGoodsDetailBean) result;
                    initData();
                }
            }
        }).jsonPost(BaseUrl.getUrl("/order/return/detail"), this, JSON.toJSONString(map), ReturnGoodsDetailBean.class, null, false, 0);

    }


    /**
     * Revoke button for status 1. After the user confirms, it posts the order id under "id" to the
     * return-cancel endpoint and reads the reply as a StringBean. State 1 clears back to
     * OrderActivity and finishes this screen; any other reply leaves the screen as it is.
     */
    private void initSubmitView(View headViewSubmit) {
        headViewSubmit.findViewById(R.id.new_refund_detail_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyDialog.dialogShow(ReturnGoodDetailActivity.this, getString(R.string.you_revoke_apply), getString(R.string.cancle), getString(R.string.OK), new MyDialog.DialogBtnListener() {
                    @Override
                    public void noClick() {

                    }

                    @Override
                    public void yesClick() {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("id", orderId);
                        new HttpConnect(new HttpListener() {
                            @Override
                            public void loadHttp(Object object) {
                                if (object instanceof StringBean) {
                                    if (((StringBean) object).getState() == 1) {
                                        Intent intent = new Intent(ReturnGoodDetailActivity.this, OrderActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);
                                        finish();
                                    }
                                }
                            }
                        }).jsonPost(BaseUrl.getUrl("/order/return/cancel"), ReturnGoodDetailActivity.this, JSON.toJSONString(map), StringBean.class, null, true, 0);

                    }
                });
            }
        });


    }

    /**
     * Looks up the three shared header views, then sets texts for the status. Statuses 3, 4 and 5
     * return without a timer. For the others, a countdown is built from the return's addTime and
     * days values. Each tick writes the remaining time, after the shengyu string, to mOverTime,
     * and the end shows 00:00:00.
     */
    private void initHeadView(View headView) {
        time_iv = (ImageView) headView.findViewById(R.id.new_refund_detail_over_time_iv);
        mOverTime = (TextView) headView.findViewById(R.id.new_refund_detail_over_time);
        overDesc = (TextView) headView.findViewById(R.id.new_refund_detail_over_desc);

        if (returnStatus == 3) {
            return;
        } else if (returnStatus == 4) {
            mOverTime.setText("退货失败");
            overDesc.setText("买家取消退货退款");
            return;
        } else if (returnStatus == 5) {
            overDesc.setText(getString(R.string.returngooddetail_tips1));
            mOverTime.setText("退货成功");
            time_iv.setImageResource(R.mipmap.icon_backwait);
            return;
        }

        taskUtils = new TimeTaskUtils(this).setStartTime(returnBaseBean.getObj().getAddTime()).setToTime(returnBaseBean.getObj().getDays()).
                setOnChangeListener(new TimeTaskUtils.OnTimerChangeListener() {
                    @Override
                    public void timerChange(String txt) {
                        mOverTime.setText(getString(R.string.shengyu) + txt);
                    }

                    @Override
                    public void timerOver() {
                        mOverTime.setText("00:00:00");

                    }
                });

        // Starts the countdown, which keeps updating mOverTime until cancel is called in initData
        // for status 6 or in onDestroy.
        taskUtils.runTime();


    }

    /**
     * Buttons for status 3: one starts the appeal flow and the other the cancel-refund flow. Both
     * ask for confirmation through a dialog before posting.
     */
    private void initSuperTextview(View headViewSubmit) {


        headViewSubmit.findViewById(R.id.super_text_apply_arbitration).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitAppeal();
            }
        });

        headViewSubmit.findViewById(R.id.super_text_cancel_refund).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelRefund();

            }
        });

    }

    /**
     * The appeal request sends the order id under "orderId". The cancel request in cancelRefund
     * sends it under "id". Both expect a ShellBean.
     */
    private void submitAppeal() {
        MyDialog.dialogShow(this, getString(R.string.are_you_sure_to_shengsu), getString(R.string.cancle), getString(R.string.OK), new MyDialog.YesDialogBtnListener() {
            @Override
            public void yesClick() {
                HashMap<String, String> map = new HashMap<>();
                map.put("orderId", orderId);
                new HttpConnect(new HttpListener() {
                    @Override
                    public void loadHttp(Object object) {
                        if (object instanceof ShellBean) {
                            if (((ShellBean) object).getState() == 1) {
                                Intent intent = new Intent(ReturnGoodDetailActivity.this, OrderActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                finish();
                            }
                        }
                    }
                }).jsonPost(BaseUrl.getUrl("/online/order/submitAppeal"), ReturnGoodDetailActivity.this, JSON.toJSONString(map), ShellBean.class, null, true, 0);

            }
        });

    }

    /**
     * A confirmed cancel posts to the no-appeal endpoint. On state 1 it returns to OrderActivity,
     * as the appeal does; otherwise nothing changes.
     */
    private void cancelRefund() {
        MyDialog.dialogShow(this, getString(R.string.are_you_sure_cancle_return_good), getString(R.string.cancle), getString(R.string.OK), new MyDialog.YesDialogBtnListener() {
            @Override
            public void yesClick() {
                HashMap<String, String> map = new HashMap<>();
                map.put("id", orderId);
                new HttpConnect(new HttpListener() {
                    @Override
                    public void loadHttp(Object object) {
                        if (object instanceof ShellBean) {
                            if (((ShellBean) object).getState() == 1) {
                                Intent intent = new Intent(ReturnGoodDetailActivity.this, OrderActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                finish();
                            }
                        }
                    }
                }).jsonPost(BaseUrl.getUrl("/online/order/noAppeal"), ReturnGoodDetailActivity.this, JSON.toJSONString(map), ShellBean.class, null, true, 0);

            }
        });

    }


    /**
     * Fills the footer from both beans. Time, refund number and reason come from the return
     * record, and the paid price from the order info, so both beans must be set. A null reason
     * prints as "null" because of the empty-string join. Both contact rows show the same confirm
     * dialog with the store phone. Confirming opens the dialer prefilled by a tel: URI, and the
     * user still places the call.
     */
    private void initBottomView(View base) {
        TextView time = (TextView) base.findViewById(R.id.new_refund_detail_time);
        TextView code = (TextView) base.findViewById(R.id.new_refund_detail_number);
        TextView cause = (TextView) base.findViewById(R.id.new_refund_detail_cause);
        TextView shopMoney = (TextView) base.findViewById(R.id.new_refund_detail_money);
        LinearLayout callSeller = (LinearLayout) base.findViewById(R.id.new_refund_detail_call_seller);
        LinearLayout call = (LinearLayout) base.findViewById(R.id.new_refund_detail_call_phone);

        time.setText(returnBaseBean.getObj().getAddTime());
        code.setText(returnBaseBean.getObj().getRefundSn());
        cause.setText(returnBaseBean.getObj().getReason() + "");
        shopMoney.setText(getString(R.string.Y) + objBean.getOrderInfo().getPayPrice());

        callSeller.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyDialog.dialogShow(ReturnGoodDetailActivity.this, getString(R.string.store_phone) + objBean.getOrderInfo().getPhone(), getString(R.string.cancle), getString(R.string.OK), new MyDialog.DialogBtnListener() {
                    @Override
                    public void noClick() {

                    }

                    @Override
                    public void yesClick() {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + objBean.getOrderInfo().getPhone());
                        intent.setData(data);
                        startActivity(intent);
                    }
                });
            }
        });
        call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyDialog.dialogShow(ReturnGoodDetailActivity.this, getString(R.string.store_phone) + objBean.getOrderInfo().getPhone(), getString(R.string.cancle), getString(R.string.OK), new MyDialog.DialogBtnListener() {
                    @Override
                    public void noClick() {

                    }

                    @Override
                    public void yesClick() {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + objBean.getOrderInfo().getPhone());
                        intent.setData(data);
                        startActivity(intent);
                    }
                });
            }
        });

    }


    /**
     * Lists the order's goods from objBean. It is only constructed in initData, where objBean is
     * set. convert fills one row with the image, name, spec, and quantity prefixed with X.
     */
    private class OrderAdapter extends BaseQuickAdapter<OrderDetailBean.ObjBean.OrderInfoBean.ListBean, BaseViewHolder> {
        public OrderAdapter() {
            super(R.layout.confirmorder_second_list_item, objBean.getOrderInfo().getList());
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderDetailBean.ObjBean.OrderInfoBean.ListBean item) {
            ImageView iv = helper.getView(R.id.confirm_order_second_image);
            ImageUtils.ImgLoder(ReturnGoodDetailActivity.this, item.getImg() + "", iv);
            // Joining with an empty string turns a null name into the text "null".
            helper.setText(R.id.confirm_order_second_goods_name, item.getName() + "");
            helper.setText(R.id.confirm_order_second_goods_size, item.getSpecInfo() + "");
            // Overwrites the spec set just above when it is null or empty. For example, a null
            // spec first becomes "null" and is then replaced by no_good_msg.
            if (item.getSpecInfo() == null || item.getSpecInfo().length() == 0) {
                helper.setText(R.id.confirm_order_second_goods_size, getString(R.string.no_good_msg));
            }
            helper.setText(R.id.goods_buyNum, "X" + item.getCount());
        }
    }


    /**
     * taskUtils is null when the status skipped the countdown or the requests never completed,
     * which is why the check is needed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (taskUtils != null) {
            taskUtils.cancel();
        }
    }


}
