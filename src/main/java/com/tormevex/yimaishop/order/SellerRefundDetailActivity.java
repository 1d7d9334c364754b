/*
 * Shows the seller's appeal on a returned or refunded order: the order's goods, with status and
 * return-info sections around them. onCreate reads the "orderId" and "ReturnStatus" extras and
 * calls initView, which posts to the order-detail endpoint. On a state 1 reply it stores objBean
 * and chains getDetail, which posts to the appeal-detail endpoint and stores mShellDetailBean.
 * Only after both replies is the list built. This order matters because OrderAdapter and the phone
 * dialogs read objBean, while every section reads mShellDetailBean. Cancelling the appeal posts to
 * a third endpoint and returns to OrderActivity with CLEAR_TOP.
 */
package com.tormevex.yimaishop.order;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.tormevex.libcomm.view.MyDialog;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.entity.OrderDetailBean;
import com.tormevex.yimaishop.entity.ShellBean;
import com.tormevex.yimaishop.entity.ShellDetailBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;

/**
 * 商家处理退款，退货  详情
 */
public class SellerRefundDetailActivity extends BaseHeadActivity {


    @BindView(R.id.return_order_list)
    RecyclerView mList;

    @BindView(R.id.return_order_list_swipeRefreshLayout)
    SmartRefreshLayout mRefresh;
    /**
     * Created only inside getDetail's success callback, so it stays null while either request is
     * pending or fails.
     */
    private OrderAdapter orderAdapter;
    /**
     * Taken from the "ReturnStatus" extra, defaulting to 1. It chooses the head text and icon in
     * initHeadView and which optional sections getDetail attaches: 1 adds the cancel bar, 4 adds
     * the address and ship sections.
     */
    private int appealStatus = 1;
    /**
     * Filled by initView on a state 1 reply. It supplies the goods list for OrderAdapter and the
     * store phone for both call dialogs.
     */
    private OrderDetailBean.ObjBean objBean;
    private String orderId;
    /**
     * Filled by getDetail before any section is initialised. Every section reads its
     * getReturnInfo(), and cancelAppeal reads its appeal id from it.
     */
    private ShellDetailBean.ObjBean mShellDetailBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_list);
        ButterKnife.bind(this);
        setTitle(getString(R.string.orderdetail_shensu_detail));
        // Sent as the only request key in both detail requests and the cancel request, and passed
        // on to the logistics screen.
        orderId = getIntent().getStringExtra("orderId");
        appealStatus = getIntent().getIntExtra("ReturnStatus", 1);
        // Starts the two-request chain; the list stays empty until both replies arrive with state
        // 1.
        initView();
    }

    /**
     * Called only from initView's success callback, so objBean is already set when the
     * OrderAdapter constructor reads its goods list.
     */
    private void getDetail() {
        HashMap<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        HttpConnect connect = new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object response) {
                // Any other reply type, or a state other than 1, leaves the screen empty with no
                // message.
                if (response instanceof ShellDetailBean) {
                    ShellDetailBean detailBean = (ShellDetailBean) response;
                    if (detailBean.getState() == 1) {
                        mShellDetailBean = detailBean.getObj();
                        LinearLayoutManager manager = new LinearLayoutManager(SellerRefundDetailActivity.this);
                        mList.setLayoutManager(manager);
                        orderAdapter = new OrderAdapter();
                        // Every section is inflated and filled from mShellDetailBean, but only
                        // those matching appealStatus are attached below.
                        View headView = View.inflate(SellerRefundDetailActivity.this, R.layout.item_new_refund_detail_head, null);
                        initHeadView(headView);
                        View footView = View.inflate(SellerRefundDetailActivity.this, R.layout.item_style_super_textview, null);
                        initSuperTextview(footView);

                        View shipView = View.inflate(SellerRefundDetailActivity.this, R.layout.item_new_refund_detail_submit, null);
                        initShip(shipView);

                        View goodsView = View.inflate(SellerRefundDetailActivity.this, R.layout.item_new_refund_detail_goods, null);
                        initGoodsView(goodsView);

                        View phoneView = View.inflate(SellerRefundDetailActivity.this, R.layout.item_refund_detail_phone, null);
                        initPhoneView(phoneView);

                        View addressView = View.inflate(SellerRefundDetailActivity.this, R.layout.item_new_refund_detail_address, null);
                        initAddress(addressView);

                        // Headers appear in the order added: the status head always, then the
                        // cancel bar for status 1, or the address and then the ship button for
                        // status 4. The goods summary and phone footers are always added.
                        orderAdapter.addHeaderView(headView);
                        if (appealStatus == 1) {
                            orderAdapter.addHeaderView(footView);
                        }
                        if (appealStatus == 4) {
                            orderAdapter.addHeaderView(addressView);
                            orderAdapter.addHeaderView(shipView);
                        }
                        orderAdapter.addFooterView(goodsView);
                        orderAdapter.addFooterView(phoneView);
                        // Attaching the adapter here, after every header and footer is added,
                        // shows the full layout in one pass.
                        orderAdapter.bindToRecyclerView(mList);
                    }
                }
            }
        });
        // The map is serialised to a JSON body, and the reply is parsed into ShellDetailBean,
        // which the listener checks with instanceof.
        connect.jsonPost(BaseUrl.getUrl("/online/order/appealDetail"),
                this,
                JSON.toJSONString(map),
                ShellDetailBean.class,
                null, false, 0);
    }

    /**
     * Despite the name, this only sends the first request; views are built later in getDetail.
     */
    private void initView() {
        HashMap<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        HttpConnect connect = new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object response) {
                if (response instanceof OrderDetailBean) {
                    OrderDetailBean orderDetailBean = (OrderDetailBean) response;
                    if (orderDetailBean.getState() == 1) {
                        objBean = orderDetailBean.getObj();
                        // Chaining here guarantees objBean is set before the second request's
                        // callback uses it.
                        getDetail();
                    }
                }

            }
        });
        connect.jsonPost(BaseUrl.getUrl("/online/order/detail"),
                this,
                JSON.toJSONString(map),
                OrderDetailBean.class,
                null, false, 0);
    }

    /**
     * Opens the logistics screen for this order; only attached when appealStatus is 4.
     */
    private void initShip(View shipView) {
        TextView textView = shipView.findViewById(R.id.new_refund_detail_submit);
        textView.setText(getString(R.string.jijian));
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SellerRefundDetailActivity.this, NewReturnLogisticsActvity.class);
                // The logistics screen receives the same orderId extra this screen was opened
                // with.
                intent.putExtra("orderId", orderId);
                startActivity(intent);
            }
        });
    }

    /**
     * Fills the seller's return address, shop name and mobile from returnInfo; the section is
     * attached only for status 4.
     */
    private void initAddress(View addressView) {
        TextView address = addressView.findViewById(R.id.refund_address);
        TextView shopname = addressView.findViewById(R.id.refund_address_shop);
        TextView phone = addressView.findViewById(R.id.refund_address_phone);
        address.setText(mShellDetailBean.getReturnInfo().getSellerAddr());
        shopname.setText(mShellDetailBean.getReturnInfo().getSellerName());
        phone.setText(mShellDetailBean.getReturnInfo().getSellerMobile());
    }


    /**
     * Picks icon, title and description by appealStatus. Status 1 shows two tips plus the appeal
     * time. Statuses 2, 3 and 5 each show one tip, the appeal time and the handle time. Any other
     * value, such as 4, falls to the last branch. For example, status 3 gives the refuse icon, the
     * failure title, and then three lines: tip, appeal time, handle time.
     */
    private void initHeadView(View headView) {
        ImageView image = headView.findViewById(R.id.new_refund_detail_over_time_iv);
        TextView overTime = headView.findViewById(R.id.new_refund_detail_over_time);
        TextView overDesc = headView.findViewById(R.id.new_refund_detail_over_desc);
        if (appealStatus == 1) {
            image.setImageResource(R.mipmap.icon_complaint);
            overTime.setText(getString(R.string.seller_status_01));
            overDesc.setText(getString(R.string.seller_status_01_tip01) + "\n" + getString(R.string.seller_status_01_tip02) + "\n" + getString(R.string.seller_time) + mShellDetailBean.getAppealTime());
        } else if (appealStatus == 2) {
            image.setImageResource(R.mipmap.icon_backsuc);
            overTime.setText(getString(R.string.orderdetail_shensu_success));
            overDesc.setText(getString(R.string.seller_status_02_tips) + "\n" + getString(R.string.seller_time) + mShellDetailBean.getAppealTime() + "\n" + getString(R.string.seller_chuli_time) + mShellDetailBean.getHandleTime());
        } else if (appealStatus == 3) {
            image.setImageResource(R.mipmap.icon_backrefuse);
            overTime.setText(getString(R.string.orderdetail_shensu_fail));
            overDesc.setText(getString(R.string.seller_status_03_tips) + "\n" + getString(R.string.seller_time) + mShellDetailBean.getAppealTime() + "\n" + getString(R.string.seller_chuli_time) + mShellDetailBean.getHandleTime());
        } else if (appealStatus == 5) {
            image.setImageResource(R.mipmap.icon_backsuc);
            overTime.setText(getString(R.string.seller_status_02));
            overDesc.setText(getString(R.string.seller_status_01_tip03) + "\n" + getString(R.string.seller_time) + mShellDetailBean.getAppealTime() + "\n" + getString(R.string.seller_chuli_time) + mShellDetailBean.getHandleTime());
        } else {
            image.setImageResource(R.mipmap.icon_backsuc);
            overTime.setText(getString(R.string.orderdetail_shensu_success));
            overDesc.setText(getString(R.string.seller_status_01_tip04) + "\n" + getString(R.string.seller_time) + mShellDetailBean.getAppealTime() + "\n" + getString(R.string.seller_chuli_time) + mShellDetailBean.getHandleTime());
        }
    }

    /**
     * Reuses the shared button bar: the arbitration button is hidden and the cancel-refund button
     * becomes "cancel appeal". This bar is attached only when appealStatus is 1.
     */
    private void initSuperTextview(View footView) {
        footView.findViewById(R.id.super_text_apply_arbitration).setVisibility(View.GONE);
        TextView tv2 = footView.findViewById(R.id.super_text_cancel_refund);
        tv2.setText(getString(R.string.seller_cancle_shengsu));
        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancelAppeal();
            }
        });

    }

    /**
     * Writes one returnInfo field into each text view as mapped below; the amount is shown with a
     * "￥" prefix, so 12.5 appears as ￥12.5.
     */
    private void initGoodsView(View headView) {
        TextView refundmoney = headView.findViewById(R.id.new_refund_detail_goods_refund1);
        TextView refundMoneyTitle = headView.findViewById(R.id.new_refund_detail_goods_refund_money);
        TextView applyTime = headView.findViewById(R.id.new_refund_detail_goods_apply_time);
        TextView applyNumber = headView.findViewById(R.id.new_refund_detail_goods_refund_number);
        TextView refundText = headView.findViewById(R.id.new_refund_detail_goods_refund_state1);
        TextView refundReason = headView.findViewById(R.id.new_refund_detail_goods_rejection);
        TextView sellerReason = headView.findViewById(R.id.new_refund_detail_goods_handle);
        refundmoney.setText(mShellDetailBean.getReturnInfo().getReturnReason());
        refundMoneyTitle.setText("￥" + mShellDetailBean.getReturnInfo().getReturnAmount());
        applyTime.setText(mShellDetailBean.getReturnInfo().getReturnTime());
        applyNumber.setText(mShellDetailBean.getReturnInfo().getReturnSn());
        refundText.setText(mShellDetailBean.getReturnInfo().getReturnStatusInfo());
        refundReason.setText(mShellDetailBean.getReturnInfo().getHandleReason());
        sellerReason.setText(mShellDetailBean.getReturnInfo().getReturnReason());
    }

    /**
     * Both buttons show the same confirmation with the store phone from objBean. Confirming opens
     * the dialer prefilled with a tel: URI.
     */
    private void initPhoneView(View headView) {
        headView.findViewById(R.id.new_refund_detail_call_seller).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyDialog.dialogShow(SellerRefundDetailActivity.this, getString(R.string.store_phone) + objBean.getOrderInfo().getPhone(),
                        getString(R.string.cancle), getString(R.string.OK), new MyDialog.DialogBtnListener() {
                            @Override
                            public void yesClick() {
                                // ACTION_DIAL only opens the dialer with the number filled in; the
                                // user still places the call.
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
        headView.findViewById(R.id.new_refund_detail_call_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyDialog.dialogShow(SellerRefundDetailActivity.this, getString(R.string.store_phone) + objBean.getOrderInfo().getPhone(),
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

    /**
     * 订单商品列表adapter
     */
    private class OrderAdapter extends BaseQuickAdapter<OrderDetailBean.ObjBean.OrderInfoBean.ListBean, BaseViewHolder> {
        /**
         * Reads objBean's goods list, so the adapter can be built only after the order-detail
         * reply has been stored.
         */
        public OrderAdapter() {
            super(R.layout.confirmorder_second_list_item, objBean.getOrderInfo().getList());
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderDetailBean.ObjBean.OrderInfoBean.ListBean item) {
            ImageView image = helper.getView(R.id.confirm_order_second_image);
            ImageUtils.ImgLoder(SellerRefundDetailActivity.this, item.getImg() + "", image);
            helper.setText(R.id.confirm_order_second_goods_name, item.getName() + "");
            // Concatenating with "" turns a null spec into the text "null", which the check below
            // then replaces.
            helper.setText(R.id.confirm_order_second_goods_size, item.getSpecInfo() + "");
            // A null or empty spec shows the no_good_msg string instead.
            if (item.getSpecInfo() == null || item.getSpecInfo().length() == 0) {
                helper.setText(R.id.confirm_order_second_goods_size, getString(R.string.no_good_msg));
            }
            // The count is prefixed with "X", so a count of 2 shows "X2".
            helper.setText(R.id.goods_buyNum, "X" + item.getCount());
        }
    }

    @Override
    public void back() {
        super.back();
        if (getIntent().getIntExtra("jumpType", 1) == 2) {
            Intent intent = new Intent(SellerRefundDetailActivity.this, ReturnListActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        finish();
    }

    /**
     * Asks for confirmation first. On yes, it posts orderId and the appeal id; a state 1 reply
     * opens OrderActivity with CLEAR_TOP and finishes this screen.
     */
    private void cancelAppeal() {
        MyDialog.dialogShow(this, getString(R.string.are_you_sure_cancle_shengsu), getString(R.string.cancle), getString(R.string.OK), new MyDialog.YesDialogBtnListener() {
            @Override
            public void yesClick() {
                HashMap<String, Object> map = new HashMap<>();
                map.put("orderId", orderId);
                // mShellDetailBean is set here because the cancel button exists only after
                // getDetail has filled it.
                map.put("appealId", mShellDetailBean.getAppleaId());
                HttpConnect connect = new HttpConnect(new HttpListener() {
                    @Override
                    public void loadHttp(Object response) {
                        if (response instanceof ShellBean) {
                            ShellBean shellBean = (ShellBean) response;
                            if (shellBean.getState() == 1) {
                                Intent intent;
                                if (getIntent().getIntExtra("jumpType", 1) == 2) {
                                    intent = new Intent(SellerRefundDetailActivity.this, OrderActivity.class);
                                } else {
                                    intent = new Intent(SellerRefundDetailActivity.this, OrderActivity.class);
                                }
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);

                                finish();
                            }
                        }
                    }
                });
                // Unlike the two detail requests, this call passes true for the first flag
                // argument.
                connect.jsonPost(BaseUrl.getUrl("/online/order/cancelAppeal"),
                        SellerRefundDetailActivity.this,
                        JSON.toJSONString(map),
                        ShellBean.class,
                        null, true, 0);
            }
        });
    }
}
