/*
 * Shows one offline order fetched from the server and offers only the actions its status allows.
 * onCreate reads the order id from the launching Intent, binds the views and posts the id to the
 * detail endpoint. A successful reply fills objBean, phoneNum and orderType, and then
 * setOrderResult toggles the sections and wires the action buttons for that status. Those buttons
 * call payOrder, orderCancel, orderCancelList or orderDelete, or start another screen, and each
 * request sends the same id as a fastjson map. Every reply arrives through an HttpListener
 * callback, so the order fields stay unset until the detail reply succeeds.
 */
package com.tormevex.libline.order;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.coorchice.library.SuperTextView;
import com.example.xlhratingbar_lib.XLHRatingBar;
import com.tormevex.libcomm.base.BaseHeadActivity;
import com.tormevex.libcomm.http.BaseUrl;
import com.tormevex.libcomm.http.HttpConnect;
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.libcomm.utils.ImageUtils;
import com.tormevex.libcomm.utils.ShowGUtils;
import com.tormevex.libcomm.utils.StringUtils;
import com.tormevex.libcomm.view.MyDialog;
import com.tormevex.libline.R;
import com.tormevex.libline.bean.LineOrderCancelBean;
import com.tormevex.libline.bean.LineOrderDetailBean;
import com.tormevex.libline.bean.LinePayOrderBean;
import com.tormevex.libline.bean.LineStringBean;

import java.util.HashMap;

/**
 * 订单详情
 */
public class LineOrderDetailActivity extends BaseHeadActivity implements View.OnClickListener {
    private ImageView mLineItemGoodListImg;
    /**
     * These views are found by id in initView rather than by ButterKnife, and setOrderResult
     * writes them from the order bean.
     */
    private TextView mLineItemGoodListName, salesCnt, mItemGoodListPrice, codeNumber, mLineOrderDetailConsumeCodeDetail, storeName, orderSn, storePrice, shopAddress, mLineOrderDetailTime, totalPrice, sum_number, orderGda, goodsDesc, stateDesc, sum_yunfei, distributorNamedesc, distributorNametext, distributorPhonedesc, distributorPhonetext;
    private ImageView mLinePayOkPhone;
    /**
     * Shop telephone from the detail reply. Both the confirm dialog text and the tel: URI read it,
     * so it holds nothing until orderDetail succeeds.
     */
    private String phoneNum;
    private RelativeLayout evaluate_rl;
    private XLHRatingBar evaluate_bar;
    private TextView evaluate_number;
    /**
     * ButterKnife cannot set private fields, so the annotated views stay package-visible.
     * ButterKnife.bind in onCreate assigns them.
     */
    @BindView(R.id.line_order_detail_free)
    TextView lineOrderDetailFree;
    @BindView(R.id.line_order_detail_free_count)
    TextView lineOrderDetailFreeCount;
    @BindView(R.id.line_order_detail_full)
    TextView lineOrderDetailFull;
    @BindView(R.id.line_order_detail_full_count)
    TextView lineOrderDetailFullCount;
    @BindView(R.id.line_order_detail_random)
    TextView lineOrderDetailRandom;
    @BindView(R.id.line_order_detail_random_count)
    TextView lineOrderDetailRandomCount;
    /**
     * Used only by status 1, as the cancel button, and hidden by status 4.
     */
    private SuperTextView detailSubmit;
    /**
     * The main action button. setOrderResult rewrites its label and listener for each status:
     * delete, pay, refund, cancel refund or evaluate.
     */
    SuperTextView detailApply;
    private View mLineOrderDetailLine;
    @BindView(R.id.line_order_yuyue_username_phone)
    TextView lineOrderYuyueUsernamePhone;

    @BindView(R.id.line_order_to_location_username)
    TextView lineOrderToLocationUsername;
    @BindView(R.id.line_order_to_location_shopAddress)
    TextView lineOrderToLocationShopAddress;
    @BindView(R.id.line_order_yuyue_time)
    TextView lineOrderYuyueTime;

    /**
     * Address section, shown only for package types 2 and 3. The LinearLayout below is the
     * appointment section, shown only for type 4.
     */
    @BindView(R.id.ine_order_to_location_rl)
    RelativeLayout ineOrderToLocationRl;
    @BindView(R.id.ine_order_yuyue_rl)
    LinearLayout ineOrderYuyueRl;
    /**
     * Payload of the last successful detail reply. The package-type sections and the evaluate
     * button read it after orderDetail has stored it.
     */
    private LineOrderDetailBean.ObjBean objBean;
    /**
     * Order status copied from the detail reply, and -1 until then. It is passed to
     * ApplyRefundActivity as a string.
     */
    private int orderType = -1;
    /**
     * Order id kept as a decimal string. Every request map sends it under the key id, and the pay
     * button parses it back to an int.
     */
    private String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_line_order_detail);
        // bind has to run after setContentView, because the annotated ids must already exist in
        // the inflated layout.
        ButterKnife.bind(this);
        setTitle(getString(R.string.order_details));
        // An int extra of -1 counts as absent, so an order whose id is -1 cannot be passed through
        // this extra.
        if (getIntent().getIntExtra("orderId", -1) != -1) {
            orderId = getIntent().getIntExtra("orderId", -1) + "";
        } else {
            orderId = getIntent().getFlags() + "";
        }
        // initView runs before orderDetail, so every found view is assigned before the reply
        // callback can write to it.
        initView();
        orderDetail();
    }

    /**
     * Looks up the remaining views by id. Only the phone icon gets a listener here; the action
     * buttons get theirs in setOrderResult, because their action depends on the order status.
     */
    private void initView() {
        detailApply = findViewById(R.id.line_order_detail_apply);
        mLineItemGoodListImg = findViewById(R.id.line_item_good_list_img);
        mLineItemGoodListName = findViewById(R.id.line_item_good_list_name);
        salesCnt = findViewById(R.id.line_item_sales_cnt);
        mItemGoodListPrice = findViewById(R.id.line_item_good_list_price);
        codeNumber = findViewById(R.id.line_order_detail_consume_code_number);
        mLineOrderDetailConsumeCodeDetail = findViewById(R.id.line_order_detail_consume_code_detail);
        storeName = findViewById(R.id.line_order_detail_shop);
        mLineOrderDetailLine = findViewById(R.id.line_order_detail_line);
        mLinePayOkPhone = findViewById(R.id.line_pay_ok_phone);
        orderSn = findViewById(R.id.line_order_detail_number);
        storePrice = findViewById(R.id.line_item_good_list_store_price);
        shopAddress = findViewById(R.id.line_order_detail_map_shopAddress);
        mLineOrderDetailTime = findViewById(R.id.line_order_detail_time);
        totalPrice = findViewById(R.id.line_order_detail_sum_price);
        sum_number = findViewById(R.id.line_order_detail_sum_number);
        orderGda = findViewById(R.id.line_order_detail_gda);
        sum_yunfei = findViewById(R.id.line_order_detail_yunfei);
        goodsDesc = findViewById(R.id.item_good_list_desc);
        detailSubmit = findViewById(R.id.line_order_detail_submit);
        stateDesc = findViewById(R.id.line_order_detail_state_desc);
        evaluate_rl = findViewById(R.id.line_order_detail_evaluate_rl);
        evaluate_bar = findViewById(R.id.line_order_detail_evaluate_bar);
        evaluate_number = findViewById(R.id.line_order_detail_evaluate_number);
        distributorNamedesc = findViewById(R.id.line_order_detail_sum_distributorName);
        distributorNametext = findViewById(R.id.line_order_detail_distributorName);
        distributorPhonedesc = findViewById(R.id.line_order_detail_sum_distributorPhone);
        distributorPhonetext = findViewById(R.id.line_order_detail_distributorPhone);

        mLinePayOkPhone.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        // Only the phone icon is routed here. OK in the dialog opens the dialer with a tel: URI,
        // and ACTION_DIAL only prefills the number without placing the call.
        if (v.getId() == R.id.line_pay_ok_phone) {
            MyDialog.dialogShow(LineOrderDetailActivity.this, getString(R.string.seller_phone) + phoneNum, getString(R.string.cancel), getString(R.string.ok), new MyDialog.DialogBtnListener() {
                @Override
                public void yesClick() {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + phoneNum);
                    intent.setData(data);
                    startActivity(intent);
                }

                @Override
                public void noClick() {

                }
            });
        }
    }

    /**
     * Posts the id to the pay endpoint. On state 1 it opens the payment screen with orderType 2,
     * the amount and gda from the reply, and the int id. Any other state or reply type does
     * nothing and shows no message.
     */
    public void payOrder(int id) {
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("id", id + "");
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object jsonBean) {
                if (jsonBean instanceof LinePayOrderBean) {
                    LinePayOrderBean linePayOrderBean = (LinePayOrderBean) jsonBean;
                    if (linePayOrderBean.getState() == 1) {
                        Intent intent = new Intent();
                        // The payment activity is named by a class-name string through
                        // ComponentName, so no compile-time reference to it is needed. A name that
                        // does not resolve fails only when startActivity runs.
                        intent.setComponent(new ComponentName(LineOrderDetailActivity.this, "com.tormevex.yimaishop.pay.PayActivity"));
                        // FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing payment
                        // activity in the task instead of stacking a second copy.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("orderType", 2);
                        intent.putExtra("orderAmount", linePayOrderBean.getObj().getOrderAmount());
                        intent.putExtra("gda", linePayOrderBean.getObj().getGda());
                        intent.putExtra("orderId", id);
                        startActivity(intent);
                    }

                }
            }
        }).jsonPost(BaseUrl.getUrl("/offline/order/pay"), LineOrderDetailActivity.this, JSON.toJSONString(stringStringHashMap), LinePayOrderBean.class, null, false, 0);
    }

    //订单
    public void orderDetail() {
        // Posts the id to the detail path exactly as it is spelled below. On state 1 it stores the
        // payload, phone and status and then renders. Otherwise it toasts the server message and
        // leaves the views as the layout built them.
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("id", orderId);
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object jsonBean) {
                // A reply of any other type is ignored without feedback.
                if (jsonBean instanceof LineOrderDetailBean) {
                    LineOrderDetailBean lineOrderDetailBean = (LineOrderDetailBean) jsonBean;
                    if (lineOrderDetailBean.getState() == 1) {
                        // Kept in a field as well as passed on, because button listeners created
                        // during rendering read it when they are clicked later.
                        objBean = lineOrderDetailBean.getObj();
                        phoneNum = objBean.getShoptel();
                        orderType = lineOrderDetailBean.getObj().getOrderStatus();
                        setOrderResult(lineOrderDetailBean.getObj());
                    } else {
                        toast(lineOrderDetailBean.getMsg());
                    }
                }
            }
        }).jsonPost(BaseUrl.getUrl("/offline/order/deatil"), this, JSON.toJSONString(stringStringHashMap), LineOrderDetailBean.class, null, false, 0);
    }

    /**
     * Renders one order in four passes: the service section chosen by orderPackageType, the
     * partner and discount rows, the state banner and buttons chosen by orderStatus, and then the
     * goods and price fields shared by every status. A view that a branch does not touch keeps
     * whatever visibility it already had.
     */
    @SuppressLint("SetTextI18n")
    private void setOrderResult(LineOrderDetailBean.ObjBean obj) {
        //到店核销 上门核销  预约
        ineOrderToLocationRl.setVisibility(View.GONE);
        // Both sections are hidden first, so a package type other than 2, 3 or 4 shows neither of
        // them.
        ineOrderYuyueRl.setVisibility(View.GONE);
        if (obj.getOrderPackageType() == 2 || obj.getOrderPackageType() == 3) {
            ineOrderToLocationRl.setVisibility(View.VISIBLE);
            // This reads objBean, not obj. It is only correct because orderDetail stores the same
            // object in objBean before calling this method.
            lineOrderToLocationUsername.setText(objBean.getOrderAddress().getTrueName() + " " + objBean.getOrderAddress().getMobile());
            lineOrderToLocationShopAddress.setText(objBean.getOrderAddress().getAreaInfo());
        } else if (obj.getOrderPackageType() == 4) {
            ineOrderYuyueRl.setVisibility(View.VISIBLE);
            // Renders as the name followed by the mobile number in parentheses, using the values
            // exactly as the bean returns them.
            lineOrderYuyueUsernamePhone.setText(objBean.getOrderName() + "(" + objBean.getOrderMobile() + ")");
            // The prefix 预约时间: is followed by the begin and end values joined by " ~ ".
            lineOrderYuyueTime.setText("预约时间:" + objBean.getBeginTime() + " ~ " + objBean.getEndTime());
        }
        //合作方
        if (!TextUtils.isEmpty(obj.getDistributorName())) {
            // A non-empty partner name shows all four partner views, both labels and both values.
            // A null or empty name hides all four, because TextUtils.isEmpty treats null as empty.
            distributorNametext.setVisibility(View.VISIBLE);
            distributorNamedesc.setVisibility(View.VISIBLE);
            distributorPhonetext.setVisibility(View.VISIBLE);
            distributorPhonedesc.setVisibility(View.VISIBLE);
            distributorNametext.setText(obj.getDistributorName());
            distributorPhonetext.setText(objBean.getDistributorPhone());
        } else {
            distributorNametext.setVisibility(View.GONE);
            distributorNamedesc.setVisibility(View.GONE);
            distributorPhonetext.setVisibility(View.GONE);
            distributorPhonedesc.setVisibility(View.GONE);
        }
        //抵
        if (obj.getFreeSub() > 0) {
            lineOrderDetailFree.setVisibility(View.VISIBLE);
            lineOrderDetailFreeCount.setText(obj.getFreeSub() + "");
        } else {
            lineOrderDetailFree.setVisibility(View.GONE);

        }
        // The free, full and random discount rows each appear with their count only when the value
        // is above zero. For example, freeSub 3 shows the free label and "3", while freeSub 0 or
        // less hides both the label and the count.
        if (obj.getFreeSub() > 0) {
            lineOrderDetailFree.setVisibility(View.VISIBLE);
            lineOrderDetailFreeCount.setVisibility(View.VISIBLE);
            lineOrderDetailFreeCount.setText(obj.getFreeSub() + "");
        } else {
            lineOrderDetailFreeCount.setVisibility(View.GONE);
            lineOrderDetailFree.setVisibility(View.GONE);
        }
        if (obj.getFullSub() > 0) {
            lineOrderDetailFull.setVisibility(View.VISIBLE);
            lineOrderDetailFullCount.setVisibility(View.VISIBLE);
            lineOrderDetailFullCount.setText(obj.getFullSub() + "");
        } else {
            lineOrderDetailFull.setVisibility(View.GONE);
            lineOrderDetailFullCount.setVisibility(View.GONE);
        }
        if (obj.getRandomSub() > 0) {
            lineOrderDetailRandom.setVisibility(View.VISIBLE);
            lineOrderDetailRandomCount.setVisibility(View.VISIBLE);
            lineOrderDetailRandomCount.setText(obj.getRandomSub() + "");
        } else {
            lineOrderDetailRandom.setVisibility(View.GONE);
            lineOrderDetailRandomCount.setVisibility(View.GONE);
        }
        // Status codes 0 to 6 each set the banner and the buttons. Any other code falls to default
        // and leaves them untouched.
        switch (obj.getOrderStatus()) {
            case 0://已取消
                // Cancelled: shows the state banner, hides the consume-code row, and turns
                // detailApply into a delete button that asks for confirmation first.
                View viewById = findViewById(R.id.line_order_detail_state_rl);
                viewById.setVisibility(View.VISIBLE);
                viewById.setBackgroundColor(Color.parseColor("#FE7929"));
                findViewById(R.id.line_order_detail_consume_code_rl).setVisibility(View.GONE);
                findViewById(R.id.line_order_detail_state_iv).setBackgroundResource(R.mipmap.icon_yes);
                stateDesc.setText(getString(R.string.order_in_cancel));
                detailApply.setText("删除订单");
                detailApply.setVisibility(View.VISIBLE);
                detailApply.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //删除订单
                        MyDialog.dialogShow(LineOrderDetailActivity.this, getString(R.string.you_delete_oreder), getString(R.string.cancel), getString(R.string.ok), new MyDialog.DialogBtnListener() {
                            @Override
                            public void yesClick() {
                                orderDelete();
                            }

                            @Override
                            public void noClick() {

                            }
                        });
                    }
                });
                break;
            case 1://未付款
                // Unpaid: shows the struck-through store price and two buttons. Submit cancels the
                // order after confirmation, and apply starts payment again.
                storePrice.setVisibility(View.VISIBLE);
                detailSubmit.setVisibility(View.VISIBLE);
                detailSubmit.setText(getString(R.string.cancel_order));
                detailApply.setVisibility(View.VISIBLE);
                detailApply.setText(getString(R.string.pay));

                detailSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //取消订单
                        MyDialog.dialogShow(LineOrderDetailActivity.this, getString(R.string.you_cancel_oreder), getString(R.string.cancel), getString(R.string.ok), new MyDialog.DialogBtnListener() {
                            @Override
                            public void yesClick() {
                                orderCancel();
                            }

                            @Override
                            public void noClick() {

                            }
                        });
                    }
                });
                detailApply.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //重新支付
                        payOrder(Integer.parseInt(orderId));
                    }
                });
                break;
            case 2://已付款
                // Paid: shows the consume-code row and a refund button that opens the refund form
                // with the id and the status as strings, for example "2".
                detailApply.setVisibility(View.VISIBLE);
                findViewById(R.id.line_order_detail_consume_code_rl).setVisibility(View.VISIBLE);
                detailApply.setText(getString(R.string.application_refund));
                //申请退款
                detailApply.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(LineOrderDetailActivity.this, ApplyRefundActivity.class);
                        intent.putExtra("orderId", orderId);
                        intent.putExtra("orderType", orderType + "");
                        startActivity(intent);
                        // Closing this screen means the paid state is not shown again when the
                        // user comes back from the refund form.
                        finish();
                    }
                });
                break;
            case 3://退款中
                // Refunding: detailApply withdraws the refund request through orderCancelList once
                // the dialog is confirmed.
                findViewById(R.id.line_order_detail_state_iv).setBackgroundResource(R.mipmap.icon_ing);
                stateDesc.setText(getString(R.string.refundsss_ing));
                detailApply.setText("取消退款");
                detailApply.setVisibility(View.VISIBLE);
                //取消退款
                detailApply.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MyDialog.dialogShow(LineOrderDetailActivity.this, getString(R.string.you_cancel_refund), getString(R.string.cancel), getString(R.string.ok), new MyDialog.DialogBtnListener() {
                            @Override
                            public void yesClick() {
                                orderCancelList();
                            }

                            @Override
                            public void noClick() {

                            }
                        });
                    }
                });
                break;
            case 4://退款拒绝
                // Refund refused: both buttons are hidden because no action is offered, and the
                // consume-code row stays visible.
                findViewById(R.id.line_order_detail_state_iv).setBackgroundResource(R.mipmap.icon_refuse);
                findViewById(R.id.line_order_detail_state_rl).setVisibility(View.VISIBLE);
                stateDesc.setText(getString(R.string.refund_in_refuse));
                detailSubmit.setVisibility(View.GONE);
                detailApply.setVisibility(View.GONE);
                findViewById(R.id.line_order_detail_consume_code_rl).setVisibility(View.VISIBLE);
                break;
            case 5://已退款
                // Refunded: shows the banner with a colour from resources and changes no button.
                View viewById1 = findViewById(R.id.line_order_detail_state_rl);
                viewById1.setVisibility(View.VISIBLE);
                viewById1.setBackgroundColor(getResources().getColor(R.color.color_ff23b900));
                stateDesc.setText(getString(R.string.refund_in_ok));
                findViewById(R.id.line_order_detail_state_iv).setBackgroundResource(R.mipmap.icon_yes);
                break;
            case 6://已完成
                // Completed: evalStatus 0 turns detailApply into an evaluate button. Any other
                // value passes the score to the rating bar, shows it as text, for example 4
                // followed by the fraction string, and makes detailApply a delete button.
                if (obj.getEvalStatus() == 0) {
                    detailApply.setVisibility(View.VISIBLE);
                    detailApply.setText(getString(R.string.evaluates));
                    detailApply.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(LineOrderDetailActivity.this, LineSubmitEvaluateActivity.class);
                            intent.putExtra("orderId", orderId);
                            // Appending "" turns a null image or store name into the text "null"
                            // instead of passing null.
                            intent.putExtra("evaImg", objBean.getMainImg() + "");
                            intent.putExtra("storeName", objBean.getStoreName() + "");
                            startActivity(intent);
                        }
                    });
                } else {
                    evaluate_rl.setVisibility(View.VISIBLE);
                    evaluate_bar.setCountSelected(obj.getScore());
                    evaluate_number.setText(obj.getScore() + getString(R.string.fraction));
                    detailApply.setVisibility(View.GONE);
                    detailApply.setText("删除订单");
                    detailApply.setVisibility(View.VISIBLE);
                    detailApply.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //删除订单
                            MyDialog.dialogShow(LineOrderDetailActivity.this, getString(R.string.you_delete_oreder), getString(R.string.cancel), getString(R.string.ok), new MyDialog.DialogBtnListener() {
                                @Override
                                public void yesClick() {
                                    orderDelete();
                                }

                                @Override
                                public void noClick() {

                                }
                            });
                        }
                    });


                }
                break;
            default:
                break;
        }

        // Everything below runs for every status, after the switch has finished.
        ImageUtils.ImgLoder(this, obj.getMainImg(), mLineItemGoodListImg);
        mLineItemGoodListName.setText(obj.getName());
        goodsDesc.setText(obj.getDesc());
        // The price is formatted by StringUtils.getPriceOrder. The store price below is shown as a
        // plain number.
        mItemGoodListPrice.setText(StringUtils.getPriceOrder(obj.getPrice()));

        storePrice.setText(obj.getStorePrice() + "");
        // setFlags replaces every paint flag with strike-through alone, which draws a line through
        // the original price.
        storePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线

        // An empty sales count hides the row, yet the text is still set below. A non-empty count
        // leaves the row's visibility unchanged.
        if (obj.getSalesCnt().toString().isEmpty()) {

            salesCnt.setVisibility(View.GONE);
        }
        salesCnt.setText(getString(R.string.sold) + obj.getSalesCnt());
        storeName.setText(obj.getStoreName());
        codeNumber.setText(obj.getConsumeCode());
        shopAddress.setText(obj.getShopaddress());

        orderSn.setText(obj.getOrderSn());
        mLineOrderDetailTime.setText(obj.getAddTime());
        // The total is prefixed with the text of R.string.Y.
        totalPrice.setText(getString(R.string.Y) + obj.getTotalPrice());
        sum_number.setText(obj.getGoodsCnt() + "");
        sum_yunfei.setText(obj.getShipPrice() + "");
        orderGda.setText(obj.getGda() + "");
        // orderGda already holds its text when it is handed to ShowGUtils together with the G
        // label view.
        ShowGUtils.showGUtils((TextView) findViewById(R.id.line_order_detail_sum_G_tv), orderGda, "");
    }

    //订单取消
    public void orderCancel() {
        // Posts the id with causeType 1 to the cancel endpoint. State 1 closes the screen; any
        // other state toasts the server message and keeps the screen open.
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("id", orderId);
        stringStringHashMap.put("causeType", "1");
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object jsonBean) {
                if (jsonBean instanceof LineOrderCancelBean) {
                    LineOrderCancelBean lineOrderCancelBean = (LineOrderCancelBean) jsonBean;
                    if (lineOrderCancelBean.getState() == 1) {
                        finish();
                    } else {
                        toast(lineOrderCancelBean.getMsg());
                    }

                }
            }
        }).jsonPost(BaseUrl.getUrl("/offline/order/cancel"), this, JSON.toJSONString(stringStringHashMap), LineOrderCancelBean.class, null, false, 0);
    }

    //申请退款-取消
    public void orderCancelList() {
        // Withdraws a pending refund by posting only the id. It closes the screen on state 1 and
        // otherwise toasts the server message.
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("id", orderId);
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object jsonBean) {
                if (jsonBean instanceof LineOrderCancelBean) {
                    LineOrderCancelBean lineOrderCancelBean = (LineOrderCancelBean) jsonBean;
                    if (lineOrderCancelBean.getState() == 1) {
                        finish();
                    } else {

                        toast(lineOrderCancelBean.getMsg());
                    }

                }
            }
        }).jsonPost(BaseUrl.getUrl("/offline/order/cancelrefund"), this, JSON.toJSONString(stringStringHashMap), LineOrderCancelBean.class, null, false, 0);
    }

    //订单-删除
    public void orderDelete() {
        // Posts the id to the delete endpoint. Unlike the other requests it does not check the
        // reply state.
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("id", orderId);
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object jsonBean) {
                if (jsonBean instanceof LineStringBean) {
                    LineStringBean lineOrderDeleteBean = (LineStringBean) jsonBean;
                    // Any LineStringBean reply toasts its message and then closes the screen,
                    // whether or not the deletion succeeded.
                    toast(lineOrderDeleteBean.getMsg());
                    finish();
                }
            }
        }).jsonPost(BaseUrl.getUrl("/offline/order/delete"), this, JSON.toJSONString(stringStringHashMap), LineStringBean.class, null, false, 0);
    }

}
