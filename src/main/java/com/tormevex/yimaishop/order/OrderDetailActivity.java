/*
 * Shows the detail screen for one order and the actions the buyer can take on it. getOrderDetail
 * posts the order id from the launching intent to the detail endpoint. On a state-1 reply it
 * stores the result in the shared bean field and calls initData, which builds the list: initTop
 * fills the header, the adapter shows the items and initBottom fills the footer. initTop runs
 * initOrderStatus, which turns the numeric order status into a status text plus a label and
 * visibility for each of four bound buttons, and then jumpUtils wires each button so a tap is
 * routed by the label it shows at that moment. The routed actions either open another screen with
 * order extras or post a request; cancel and appeal then call getOrderDetail again, which rebuilds
 * header, footer and adapter from the new reply.
 */
package com.tormevex.yimaishop.order;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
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
import com.tormevex.libcomm.http.BaseBean;
import com.tormevex.libcomm.http.BaseUrl;
import com.tormevex.libcomm.http.HttpConnect;
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.libcomm.utils.ImageUtils;
import com.tormevex.libcomm.utils.ShowGUtils;
import com.tormevex.libcomm.utils.StringUtils;
import com.tormevex.libcomm.utils.UserBeanPersistenceUtils;
import com.tormevex.libcomm.view.MyDialog;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.entity.IntBean;
import com.tormevex.yimaishop.entity.OrderDetailBean;
import com.tormevex.yimaishop.entity.PayOrderBean;
import com.tormevex.yimaishop.entity.PaySuccessBean;
import com.tormevex.yimaishop.entity.ShellBean;
import com.tormevex.yimaishop.entity.ShopCarSubmitBean;
import com.tormevex.yimaishop.good.GoodDetail;
import com.tormevex.yimaishop.pay.PayActivity;
import com.tormevex.yimaishop.shopcar.ConfirmOrder;

import java.util.ArrayList;
import java.util.HashMap;

public class OrderDetailActivity extends BaseHeadActivity {

    /**
     * First of four action buttons bound from the activity layout. initOrderStatus sets its label
     * and visibility per status, and jumpUtils makes a tap run whatever action that label names.
     * initBottom also looks up a view with this id inside the footer. The footer is inflated after
     * ButterKnife.bind has run, so that view is a separate object with its own listener, not this
     * field.
     */
    @BindView(R.id.order_detail_01_pay_order)
    SuperTextView redColor;

    /**
     * Second bound action button. Most status cases use it, often for look_ship or delete_order.
     * Its tap is dispatched by label text through jumpUtils in the same way as redColor's.
     */
    @BindView(R.id.order_detail_01_cancle_order)
    SuperTextView backColor;

    /**
     * Third bound action button. Only the cases for statuses 300, 320, 365 and 400 change its
     * visibility. Every other status leaves it as the layout or an earlier load left it, because
     * the bound view survives a reload.
     */
    @BindView(R.id.order_detail_01_return_order)
    SuperTextView returnMoney;

    SuperTextView returnOrder;

    @BindView(R.id.order_detail_list)
    RecyclerView mList;

    @BindView(R.id.order_detail_01_relation)
    RelativeLayout mRelativeLayout;

    /**
     * Fourth bound action button. initOrderStatus only ever sets it VISIBLE and never hides it.
     * After a reload it keeps that visibility, even for a status whose case does not mention it.
     */
    @BindView(R.id.order_detail_01_cancle_order_03)
    SuperTextView twoBtn;

    /**
     * Parsed order data from the last state-1 detail reply. Only getOrderDetail assigns it. The
     * header, footer, adapter and click listeners are all built after that assignment, so the code
     * that reads it runs only once a load has succeeded.
     */
    private OrderDetailBean.ObjBean bean;

    /**
     * Order id string taken from the intent. It is sent as-is for the detail, appeal and return
     * requests. The other actions instead use the numeric id from bean, converted to a string.
     */
    private String orderId;

    /**
     * Replaced by a new adapter each time initData runs, so it always refers to the adapter built
     * from the latest reply.
     */
    private OrderAdapter orderAdapter;

    private boolean isBeanGood = false;

    /**
     * Status and group-buy text views found inside the current header by initTop. They are
     * reassigned on every load, so initOrderStatus writes into the header that is actually shown.
     */
    TextView orderStatus;
    TextView tuan;


    /**
     * Only sets up the layout and title and starts the load here. The header, footer and adapter
     * all need the reply in bean, so they are built later in initData.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);
        setTitle(getString(R.string.order_detail));

        // getStringExtra returns null when the extra is absent. This same string is reused later
        // by submitAppeal, returnGood and returnMoney.
        orderId = getIntent().getStringExtra("orderId");

        //获取订单详情
        getOrderDetail();
    }

    /**
     * Rebuilds the whole list from bean: a layout manager, a freshly inflated header and footer,
     * and a new adapter over the order's item list. getOrderDetail calls it after each successful
     * reply, so a reload replaces the previous adapter, header and footer instead of updating
     * them.
     */
    private void initData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mList.setLayoutManager(linearLayoutManager);

        // Both views are inflated anew on each call. The views that initTop and initBottom look up
        // inside them therefore belong only to this load.
        View headView = LayoutInflater.from(this).inflate(R.layout.activity_order_detail_no_pay_head, null);
        View bottomView = LayoutInflater.from(this).inflate(R.layout.activity_order_detail_no_pay_bottom, null);

        // initTop reassigns orderStatus and tuan to this header's views before its call to
        // initOrderStatus writes text into them.
        initTop(headView);
        initBottom(bottomView, bean.getOrderInfo().getOrderBuyType());

        // The buy type decides the badge each row shows. The rows themselves come from
        // bean.getOrderInfo().getList(), which the constructor reads.
        orderAdapter = new OrderAdapter(bean.getOrderInfo().getOrderBuyType());
        orderAdapter.addHeaderView(headView);
        orderAdapter.addFooterView(bottomView);
        // bindToRecyclerView attaches this adapter to mList, replacing any adapter from an earlier
        // load.
        orderAdapter.bindToRecyclerView(mList);

        // The position i is used as an index into getList(), the same list the adapter shows. The
        // item's goodsId opens GoodDetail with FLAG_ACTIVITY_CLEAR_TOP: if a GoodDetail is already
        // in the task, the activities above it are closed and it is reused.
        orderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                Intent intent = new Intent(OrderDetailActivity.this, GoodDetail.class);
                intent.putExtra("goodsId", bean.getOrderInfo().getList().get(i).getGoodsId());
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
    }

    //根据订单状态设置状态文字和按钮
    private void initOrderStatus() {
        // Each case sets the status text and the labels and visibility of some of redColor,
        // backColor, twoBtn and returnMoney. The label set here is what jumpUtils later matches to
        // pick an action, so a button's behaviour follows from its text, not from which button it
        // is. A case touches only the views it names, and a status with no case changes nothing at
        // all.
        switch (bean.getOrderInfo().getOrderStatus()) {

            // Status 100 with to_pay and cancel_order labels; jumpUtils sends these to payOrder
            // and cancelOrder. For buy type 3, tuan gets one of three group-buy prefixes from
            // getOrderGroupStatus: 1, 2, or any other value. For buy type 5 only the status text
            // is replaced; the labels stay the same.
            case 100:
                orderStatus.setText(getString(R.string.wait_buyer_pay));
                redColor.setVisibility(View.VISIBLE);
                backColor.setVisibility(View.VISIBLE);
                redColor.setText(getString(R.string.to_pay));
                backColor.setText(getString(R.string.cancel_order));
                if (bean.getOrderInfo().getOrderBuyType() == 3) {
                    if (bean.getOrderInfo().getOrderGroupStatus() == 1) {
                        tuan.setText("拼团中,");
                    } else if (bean.getOrderInfo().getOrderGroupStatus() == 2) {
                        tuan.setText("拼团成功,");
                    } else {
                        tuan.setText("拼团失败,");
                    }
                }

                if(bean.getOrderInfo().getOrderBuyType()==5){
                    orderStatus.setText("待付定金");
                }

                break;

            // Status 150 shows only backColor, labelled delete_order, which jumpUtils routes to
            // DelOrder. redColor is GONE, so it takes no space.
            case 150:
                orderStatus.setText(getString(R.string.return_money_success));
                redColor.setVisibility(View.GONE);
                backColor.setVisibility(View.VISIBLE);
                backColor.setText(getString(R.string.delete_order));
                break;

            // Status 190 shows the same two labels as 100. jumpUtils checks for status 190
            // explicitly and sends to_pay to PayEndMoney and cancel_order to cancelEndOrder
            // instead of payOrder and cancelOrder.
            case 190:
                orderStatus.setText(getString(R.string.wait_buyer_pay));
                redColor.setVisibility(View.VISIBLE);
                backColor.setVisibility(View.VISIBLE);
                redColor.setText(getString(R.string.to_pay));
                backColor.setText(getString(R.string.cancel_order));
                if(bean.getOrderInfo().getOrderBuyType()==5){
                    orderStatus.setText("待付尾款");
                    // For buy type 5, a canPayTail of 0 paints the pay button's text and stroke in
                    // defaultColor, and any other value in colorRed. Only the colours change: the
                    // jumpUtils listener is attached either way. getPresaleGoodsInfo must be
                    // non-null for these orders.
                    redColor.setTextColor(getResources().getColor(bean.getOrderInfo().getPresaleGoodsInfo().getCanPayTail() == 0 ? R.color.defaultColor : R.color.colorRed));
                    redColor.setStrokeColor(getResources().getColor(bean.getOrderInfo().getPresaleGoodsInfo().getCanPayTail() == 0 ? R.color.defaultColor : R.color.colorRed));
                }
                break;

            // Status 200 labels redColor orderdetail_to_return_money, which jumpUtils routes to
            // returnMoney(200). backColor becomes INVISIBLE, which, unlike GONE, keeps its space
            // in the layout. The group-buy prefix logic repeats the one in case 100.
            case 200:
                orderStatus.setText(getString(R.string.buyer_pay));
                redColor.setVisibility(View.VISIBLE);
                backColor.setVisibility(View.INVISIBLE);
                redColor.setText(getString(R.string.orderdetail_to_return_money));
                if (bean.getOrderInfo().getOrderBuyType() == 3) {
                    if (bean.getOrderInfo().getOrderGroupStatus() == 1) {
                        tuan.setText("拼团中,");
                    } else if (bean.getOrderInfo().getOrderGroupStatus() == 2) {
                        tuan.setText("拼团成功,");
                    } else {
                        tuan.setText("拼团失败,");
                    }
                }

                break;

            case 210:
                orderStatus.setText(getString(R.string.return_moner_doing));
                redColor.setVisibility(View.GONE);
                backColor.setVisibility(View.VISIBLE);
                backColor.setText(getString(R.string.orderdetail_return_money_detail));
                break;
            case 220:
                orderStatus.setText(getString(R.string.buyer_pay));
                redColor.setVisibility(View.VISIBLE);
                backColor.setVisibility(View.GONE);
                redColor.setText(getString(R.string.orderdetail_to_return_money));
                break;
            case 230:
                orderStatus.setText(getString(R.string.return_money_success));
                redColor.setVisibility(View.GONE);
                backColor.setVisibility(View.VISIBLE);
                backColor.setText(getString(R.string.orderdetail_return_money_detail));
                break;
            case 240:
                orderStatus.setText(getString(R.string.orderactivity_bussiness_refuse_money));
                redColor.setVisibility(View.VISIBLE);
                backColor.setVisibility(View.VISIBLE);
                backColor.setText(getString(R.string.orderdetail_return_money_detail));
                redColor.setText(getString(R.string.orderdetail_to_shensu));
                break;
            case 250:
                orderStatus.setText(getString(R.string.buyer_pay));
                redColor.setVisibility(View.INVISIBLE);
                backColor.setVisibility(View.VISIBLE);
                backColor.setText(getString(R.string.orderdetail_return_money_detail));
                break;
            case 260:
                orderStatus.setText(getString(R.string.orderdetail_shensu_ing));
                redColor.setVisibility(View.GONE);
                backColor.setVisibility(View.VISIBLE);
                backColor.setText(getString(R.string.orderdetail_shensu_detail));
                break;
            case 270:
                orderStatus.setText(getString(R.string.buyer_pay));
                redColor.setVisibility(View.GONE);
                backColor.setVisibility(View.VISIBLE);
                backColor.setText(getString(R.string.orderdetail_to_shensu));
                break;
            case 280:
                orderStatus.setText(getString(R.string.return_money_success));
                redColor.setVisibility(View.VISIBLE);
                backColor.setVisibility(View.VISIBLE);
                backColor.setText(getString(R.string.delete_order));
                redColor.setText(getString(R.string.orderdetail_shensu_detail));
                break;
            case 290:
                orderStatus.setText(getString(R.string.buyer_pay));
                redColor.setVisibility(View.GONE);
                backColor.setVisibility(View.VISIBLE);
                backColor.setText(getString(R.string.orderdetail_shensu_detail));
                break;
            // Status 300 is the only case that sets returnMoney GONE. Traced through jumpUtils:
            // redColor's true_good runs confirmOrder, backColor's look_ship runs lookShip, and
            // twoBtn's return_good runs returnGood.
            case 300:
                orderStatus.setText(getString(R.string.orderActivity_ship_good));
                redColor.setVisibility(View.VISIBLE);
                backColor.setVisibility(View.VISIBLE);
                twoBtn.setVisibility(View.VISIBLE);
                returnMoney.setVisibility(View.GONE);
                redColor.setText(getString(R.string.orderactivity_true_good));
                backColor.setText(getString(R.string.orderactivity_look_ship));
                twoBtn.setText(getString(R.string.orderdetail_return_good));

                break;
            case 305:
                orderStatus.setText(getString(R.string.return_moner_doing));
                redColor.setVisibility(View.VISIBLE);
                backColor.setVisibility(View.VISIBLE);
                backColor.setText(getString(R.string.orderdetail_return_money_detail));
                redColor.setText(getString(R.string.orderactivity_look_ship));
                break;
            case 310:
                orderStatus.setText(getString(R.string.orderActivity_ship_good));
                redColor.setVisibility(View.VISIBLE);
                backColor.setVisibility(View.VISIBLE);
                twoBtn.setVisibility(View.VISIBLE);
                redColor.setText(getString(R.string.orderactivity_true_good));
                backColor.setText(getString(R.string.orderactivity_look_ship));
                twoBtn.setText(getString(R.string.orderdetail_return_good));
                break;
            case 315:
                orderStatus.setText(getString(R.string.return_money_success));
                redColor.setVisibility(View.VISIBLE);
                backColor.setVisibility(View.VISIBLE);
                twoBtn.setVisibility(View.VISIBLE);
                redColor.setText(getString(R.string.delete_order));
                backColor.setText(getString(R.string.orderactivity_look_ship));
                twoBtn.setText(getString(R.string.orderdetail_return_money_detail));
                break;
            // Statuses 320, 365 and 400 are the cases that make all four buttons visible. Here
            // returnMoney is labelled orderdetail_to_shensu, which leads to submitAppeal.
            case 320:
                orderStatus.setText(getString(R.string.orderActivity_ship_good));
                redColor.setVisibility(View.VISIBLE);
                backColor.setVisibility(View.VISIBLE);
                twoBtn.setVisibility(View.VISIBLE);
                returnMoney.setVisibility(View.VISIBLE);
                redColor.setText(getString(R.string.orderactivity_true_good));
                backColor.setText(getString(R.string.orderactivity_look_ship));
                twoBtn.setText(getString(R.string.orderdetail_return_money_detail));
                returnMoney.setText(getString(R.string.orderdetail_to_shensu));
                break;
            case 325:
                orderStatus.setText(getString(R.string.orderActivity_ship_good));
                redColor.setVisibility(View.VISIBLE);
                backColor.setVisibility(View.VISIBLE);
                twoBtn.setVisibility(View.VISIBLE);
                redColor.setText(getString(R.string.orderactivity_true_good));
                backColor.setText(getString(R.string.orderactivity_look_ship));
                twoBtn.setText(getString(R.string.orderdetail_return_money_detail));
                break;
            case 330:
                orderStatus.setText(getString(R.string.orderdetail_shensu_ing));
                redColor.setVisibility(View.VISIBLE);
                backColor.setVisibility(View.VISIBLE);
                backColor.setText(getString(R.string.orderactivity_look_ship));
                redColor.setText(getString(R.string.orderdetail_shensu_detail));
                break;
            case 335:
                orderStatus.setText(getString(R.string.orderActivity_ship_good));
                redColor.setVisibility(View.VISIBLE);
                backColor.setVisibility(View.VISIBLE);
                twoBtn.setVisibility(View.VISIBLE);
                redColor.setText(getString(R.string.orderactivity_true_good));
                backColor.setText(getString(R.string.orderactivity_look_ship));
                twoBtn.setText(getString(R.string.orderdetail_to_shensu));
                break;
            case 340:
                orderStatus.setText(getString(R.string.return_money_success));
                redColor.setVisibility(View.VISIBLE);
                backColor.setVisibility(View.VISIBLE);
                twoBtn.setVisibility(View.VISIBLE);
                redColor.setText(getString(R.string.delete_order));
                backColor.setText(getString(R.string.orderactivity_look_ship));
                twoBtn.setText(getString(R.string.orderdetail_shensu_detail));
                break;
            case 345:
                orderStatus.setText(getString(R.string.orderActivity_ship_good));
                redColor.setVisibility(View.VISIBLE);
                backColor.setVisibility(View.VISIBLE);
                twoBtn.setVisibility(View.VISIBLE);
                redColor.setText(getString(R.string.orderactivity_true_good));
                backColor.setText(getString(R.string.orderactivity_look_ship));
                twoBtn.setText(getString(R.string.orderdetail_shensu_detail));
                break;
            case 355:
                orderStatus.setText(getString(R.string.orderactivity_returngood));
                redColor.setVisibility(View.GONE);
                backColor.setVisibility(View.VISIBLE);
                backColor.setText(getString(R.string.orderdetail_return_good_detail));
                break;
            case 360:
                orderStatus.setText(getString(R.string.orderActivity_ship_good));
                redColor.setVisibility(View.VISIBLE);
                backColor.setVisibility(View.VISIBLE);
                twoBtn.setVisibility(View.VISIBLE);
                redColor.setText(getString(R.string.orderactivity_true_good));
                backColor.setText(getString(R.string.orderactivity_look_ship));
                twoBtn.setText(getString(R.string.orderdetail_return_good));
                break;
            case 365:
                orderStatus.setText(getString(R.string.orderActivity_ship_good));
                redColor.setVisibility(View.VISIBLE);
                backColor.setVisibility(View.VISIBLE);
                twoBtn.setVisibility(View.VISIBLE);
                returnMoney.setVisibility(View.VISIBLE);
                redColor.setText(getString(R.string.orderactivity_true_good));
                backColor.setText(getString(R.string.orderactivity_look_ship));
                twoBtn.setText(getString(R.string.orderdetail_return_good_detail));
                returnMoney.setText(getString(R.string.orderdetail_to_shensu));
                break;
            case 367:
                orderStatus.setText(getString(R.string.orderactivity_returngood));
                redColor.setVisibility(View.VISIBLE);
                backColor.setVisibility(View.VISIBLE);
                redColor.setText(getString(R.string.orderdetail_return_good_detail));
                backColor.setText(getString(R.string.orderactivity_look_ship));
                break;
            case 370:
                orderStatus.setText(getString(R.string.orderActivity_ship_good));
                redColor.setVisibility(View.VISIBLE);
                backColor.setVisibility(View.VISIBLE);
                twoBtn.setVisibility(View.VISIBLE);
                redColor.setText(getString(R.string.orderactivity_true_good));
                backColor.setText(getString(R.string.orderactivity_look_ship));
                twoBtn.setText(getString(R.string.orderdetail_return_good_detail));
                break;
            case 373:
                orderStatus.setText(getString(R.string.orderdetail_shensu_ing));
                redColor.setVisibility(View.VISIBLE);
                backColor.setVisibility(View.VISIBLE);
                backColor.setText(getString(R.string.orderactivity_look_ship));
                redColor.setText(getString(R.string.orderdetail_shensu_detail));
                break;
            case 376:
                orderStatus.setText(getString(R.string.orderActivity_ship_good));
                redColor.setVisibility(View.VISIBLE);
                backColor.setVisibility(View.VISIBLE);
                twoBtn.setVisibility(View.VISIBLE);
                redColor.setText(getString(R.string.orderactivity_true_good));
                backColor.setText(getString(R.string.orderactivity_look_ship));
                twoBtn.setText(getString(R.string.orderdetail_to_shensu));
                break;
            case 379:
                orderStatus.setText(getString(R.string.orderActivity_ship_good));
                redColor.setVisibility(View.VISIBLE);
                backColor.setVisibility(View.VISIBLE);
                twoBtn.setVisibility(View.VISIBLE);
                redColor.setText(getString(R.string.orderactivity_true_good));
                backColor.setText(getString(R.string.orderactivity_look_ship));
                twoBtn.setText(getString(R.string.orderdetail_shensu_detail));
                break;
            case 382:
                orderStatus.setText(getString(R.string.orderactivity_returngood));
                redColor.setVisibility(View.VISIBLE);
                backColor.setVisibility(View.VISIBLE);
                twoBtn.setVisibility(View.VISIBLE);
                redColor.setText(getString(R.string.delete_order));
                backColor.setText(getString(R.string.orderactivity_look_ship));
                twoBtn.setText(getString(R.string.orderdetail_shensu_detail));
                break;
            case 385:
                orderStatus.setText(getString(R.string.orderactivity_returngood));
                redColor.setVisibility(View.VISIBLE);
                backColor.setVisibility(View.VISIBLE);
                backColor.setText(getString(R.string.orderactivity_look_ship));
                redColor.setText(getString(R.string.orderdetail_return_good_detail));
                break;
            case 388:
                orderStatus.setText(getString(R.string.orderactivity_returngood));
                redColor.setVisibility(View.VISIBLE);
                backColor.setVisibility(View.VISIBLE);
                backColor.setText(getString(R.string.orderactivity_look_ship));
                redColor.setText(getString(R.string.orderdetail_return_good_detail));
                break;
            case 391:
                orderStatus.setText(getString(R.string.orderactivity_returngood));
                redColor.setVisibility(View.GONE);
                backColor.setVisibility(View.VISIBLE);
                backColor.setText(getString(R.string.orderactivity_look_ship));
                break;
            case 394:
                orderStatus.setText(getString(R.string.return_money_success));
                redColor.setText(getString(R.string.delete_order));
                redColor.setVisibility(View.VISIBLE);
                backColor.setVisibility(View.VISIBLE);
                backColor.setText(getString(R.string.orderactivity_look_ship));
                break;
            // Status 400 uses all four buttons: to_eva opens EditEvaluate, delete_order runs
            // DelOrder, apply_buy_end goes to returnGood as return_good does, and look_ship on
            // returnMoney runs lookShip.
            case 400:
                orderStatus.setText(getString(R.string.wait_eva));
                redColor.setVisibility(View.VISIBLE);
                backColor.setVisibility(View.VISIBLE);
                returnMoney.setVisibility(View.VISIBLE);
                twoBtn.setVisibility(View.VISIBLE);
                redColor.setText(getString(R.string.orderactivity_to_eva));
                backColor.setText(getString(R.string.delete_order));
                twoBtn.setText(getString(R.string.apply_buy_end));
                returnMoney.setText(getString(R.string.orderactivity_look_ship));
                break;
            case 500:
                orderStatus.setText(getString(R.string.orderactivity_jy_complete));
                redColor.setVisibility(View.VISIBLE);
                backColor.setVisibility(View.VISIBLE);
                backColor.setText(getString(R.string.delete_order));
                redColor.setText(getString(R.string.apply_buy_end));
                twoBtn.setVisibility(View.VISIBLE);
                twoBtn.setText(getString(R.string.orderactivity_look_ship));
                break;
            case 600:
                orderStatus.setText(getString(R.string.return_moner_doing));
                redColor.setVisibility(View.VISIBLE);
                backColor.setVisibility(View.VISIBLE);
                backColor.setText(getString(R.string.orderdetail_return_money_detail));
                redColor.setText(getString(R.string.orderactivity_look_ship));
                break;
            case 610:
                orderStatus.setText(getString(R.string.orderactivity_jy_complete));
                redColor.setVisibility(View.VISIBLE);
                backColor.setVisibility(View.VISIBLE);
                backColor.setText(getString(R.string.delete_order));
                redColor.setText(getString(R.string.orderdetail_return_good));
                break;
            case 620:
                orderStatus.setText(getString(R.string.return_money_success));
                redColor.setVisibility(View.VISIBLE);
                backColor.setVisibility(View.VISIBLE);
                twoBtn.setVisibility(View.VISIBLE);
                redColor.setText(getString(R.string.delete_order));
                backColor.setText(getString(R.string.orderactivity_look_ship));
                twoBtn.setText(getString(R.string.orderdetail_return_money_detail));
                break;
            case 630:
                orderStatus.setText(getString(R.string.return_moner_doing));
                redColor.setVisibility(View.VISIBLE);
                backColor.setVisibility(View.VISIBLE);
                twoBtn.setVisibility(View.VISIBLE);
                redColor.setText(getString(R.string.orderdetail_return_money_detail));
                backColor.setText(getString(R.string.orderactivity_look_ship));
                twoBtn.setText(getString(R.string.orderdetail_to_shensu));
                break;
            // Status 640 gives redColor a label but makes it INVISIBLE. An invisible view receives
            // no taps, so the label is held without being actionable.
            case 640:
                orderStatus.setText(getString(R.string.orderactivity_jy_complete));
                redColor.setVisibility(View.INVISIBLE);
                backColor.setVisibility(View.VISIBLE);
                twoBtn.setVisibility(View.VISIBLE);
                redColor.setText(getString(R.string.orderactivity_true_good));
                backColor.setText(getString(R.string.orderactivity_look_ship));
                twoBtn.setText(getString(R.string.orderdetail_return_money_detail));
                break;
            case 650:
                orderStatus.setText(getString(R.string.orderdetail_shensu_ing));
                redColor.setVisibility(View.VISIBLE);
                backColor.setVisibility(View.VISIBLE);
                backColor.setText(getString(R.string.orderactivity_look_ship));
                redColor.setText(getString(R.string.orderdetail_shensu_detail));
                break;
            case 660:
                orderStatus.setText(getString(R.string.orderactivity_jy_complete));
                redColor.setVisibility(View.VISIBLE);
                backColor.setVisibility(View.VISIBLE);
                backColor.setText(getString(R.string.orderactivity_look_ship));
                redColor.setText(getString(R.string.orderdetail_to_shensu));
                break;
            // Status 670 does not set redColor's visibility, so redColor keeps whatever the layout
            // or an earlier case gave it. The same holds for 733, 740 and 800.
            case 670:
                orderStatus.setText(getString(R.string.orderactivity_jy_complete));
                backColor.setVisibility(View.VISIBLE);
                twoBtn.setVisibility(View.VISIBLE);
                backColor.setText(getString(R.string.orderactivity_look_ship));
                twoBtn.setText(getString(R.string.orderdetail_shensu_detail));
                break;
            case 680:
                orderStatus.setText(getString(R.string.return_money_success));
                redColor.setVisibility(View.VISIBLE);
                backColor.setVisibility(View.VISIBLE);
                twoBtn.setVisibility(View.VISIBLE);
                redColor.setText(getString(R.string.delete_order));
                backColor.setText(getString(R.string.orderactivity_look_ship));
                twoBtn.setText(getString(R.string.orderdetail_shensu_detail));
                break;
            case 700:
                orderStatus.setText(getString(R.string.orderactivity_returngood));
                redColor.setVisibility(View.VISIBLE);
                backColor.setVisibility(View.VISIBLE);
                backColor.setText(getString(R.string.orderdetail_return_good_detail));
                redColor.setText(getString(R.string.orderactivity_look_ship));
                break;
            case 710:
                orderStatus.setText(getString(R.string.orderactivity_jy_complete));
                redColor.setVisibility(View.VISIBLE);
                backColor.setVisibility(View.VISIBLE);
                backColor.setText(getString(R.string.delete_order));
                redColor.setText(getString(R.string.apply_buy_end));
                break;
            case 720:
                orderStatus.setText(getString(R.string.orderactivity_returngood));
                redColor.setVisibility(View.VISIBLE);
                backColor.setVisibility(View.VISIBLE);
                twoBtn.setVisibility(View.VISIBLE);
                redColor.setText(getString(R.string.orderdetail_return_good_detail));
                backColor.setText(getString(R.string.orderactivity_look_ship));
                twoBtn.setText(getString(R.string.orderdetail_to_shensu));
                break;
            case 730:
                orderStatus.setText(getString(R.string.orderactivity_returngood));
                redColor.setVisibility(View.VISIBLE);
                backColor.setVisibility(View.VISIBLE);

                backColor.setText(getString(R.string.orderactivity_look_ship));
                redColor.setText(getString(R.string.orderdetail_return_good_detail));
                break;
            case 733:
                orderStatus.setText(getString(R.string.orderactivity_jy_complete));
                backColor.setVisibility(View.VISIBLE);
                twoBtn.setVisibility(View.VISIBLE);
                backColor.setText(getString(R.string.orderactivity_look_ship));
                twoBtn.setText(getString(R.string.orderdetail_return_good_detail));
                break;
            case 737:
                orderStatus.setText(getString(R.string.orderdetail_shensu_ing));
                redColor.setVisibility(View.VISIBLE);
                backColor.setVisibility(View.VISIBLE);
                backColor.setText(getString(R.string.orderactivity_look_ship));
                redColor.setText(getString(R.string.orderdetail_shensu_detail));
                break;
            case 740:
                orderStatus.setText(getString(R.string.orderactivity_jy_complete));
                backColor.setVisibility(View.VISIBLE);
                twoBtn.setVisibility(View.VISIBLE);
                backColor.setText(getString(R.string.orderactivity_look_ship));
                twoBtn.setText(getString(R.string.orderdetail_to_shensu));
                break;
            case 750:
                orderStatus.setText(getString(R.string.orderactivity_jy_complete));
                redColor.setVisibility(View.GONE);
                backColor.setVisibility(View.VISIBLE);
                twoBtn.setVisibility(View.VISIBLE);
                redColor.setText(getString(R.string.orderactivity_true_good));
                backColor.setText(getString(R.string.orderactivity_look_ship));
                twoBtn.setText(getString(R.string.orderdetail_shensu_detail));
                break;
            case 760:
                orderStatus.setText(getString(R.string.orderactivity_returngood));
                redColor.setVisibility(View.VISIBLE);
                backColor.setVisibility(View.VISIBLE);
                redColor.setText(getString(R.string.orderactivity_look_ship));
                backColor.setText(getString(R.string.orderdetail_shensu_detail));
                break;
            case 770:
                orderStatus.setText(getString(R.string.orderactivity_returngood));
                redColor.setVisibility(View.GONE);
                backColor.setVisibility(View.VISIBLE);
                backColor.setText(getString(R.string.orderactivity_look_ship));
                break;
            case 780:
                orderStatus.setText(getString(R.string.orderactivity_returngood));
                redColor.setVisibility(View.VISIBLE);
                backColor.setVisibility(View.VISIBLE);
                redColor.setText(getString(R.string.orderdetail_return_good_detail));
                backColor.setText(getString(R.string.orderactivity_look_ship));
                break;
            case 790:
                orderStatus.setText(getString(R.string.return_money_success));
                redColor.setVisibility(View.VISIBLE);
                backColor.setVisibility(View.VISIBLE);
                backColor.setText(getString(R.string.orderactivity_look_ship));
                redColor.setText(getString(R.string.delete_order));
                break;
            case 795:
                orderStatus.setText(getString(R.string.return_money_success));
                redColor.setVisibility(View.GONE);
                backColor.setVisibility(View.VISIBLE);
                backColor.setText(getString(R.string.orderactivity_look_ship));
                break;
            // Status 800 sets only the status text and backColor, as delete_order.
            case 800:
                orderStatus.setText(getString(R.string.orderactivity_jy_complete));
                backColor.setVisibility(View.VISIBLE);
                backColor.setText(getString(R.string.delete_order));
                break;

        }

    }

    /**
     * Fills the header from bean: order number, timestamps, remark, receiver, phone and store
     * name. It then runs initOrderStatus and attaches jumpUtils listeners to the four bound
     * buttons. Because a reload calls this again, the listeners are replaced each time with ones
     * that hold the new status and buy type.
     */
    @SuppressLint("SetTextI18n")
    private void initTop(View headView) {

        orderStatus = (TextView) headView.findViewById(R.id.order_detail_01_status);
        tuan = (TextView) headView.findViewById(R.id.order_detail_01_status_tuan);
        TextView orderNum = (TextView) headView.findViewById(R.id.order_detail_01_num);
        // Concatenating with an empty string turns the value into text; a null value would show as
        // the word null.
        orderNum.setText(bean.getOrderInfo().getOrderNum() + "");

        TextView orderTime = (TextView) headView.findViewById(R.id.order_detail_01_time);
        orderTime.setText(bean.getOrderStatusInfo().getAddTime() + "");

        LinearLayout shipTimeLl = (LinearLayout) headView.findViewById(R.id.order_detail_01_time01_ll);
        TextView shipTime = (TextView) headView.findViewById(R.id.order_detail_01_time01);
        // The text is set before the emptiness check. When the ship time is null or empty, the
        // whole row is hidden, not just the text.
        shipTime.setText(bean.getOrderStatusInfo().getShipTime() + "");
        if (TextUtils.isEmpty(bean.getOrderStatusInfo().getShipTime())) {
            shipTimeLl.setVisibility(View.GONE);
        } else {
            shipTimeLl.setVisibility(View.VISIBLE);
        }
        TextView remark = (TextView) headView.findViewById(R.id.order_detail_01_message);
        // length() is called on getRemark() directly, so the reply must carry a non-null remark.
        // An empty remark hides the line; otherwise it is shown after the custom_say prefix.
        if (bean.getOrderInfo().getRemark().length() == 0) {
            remark.setVisibility(View.GONE);
        } else {
            remark.setVisibility(View.VISIBLE);
            remark.setText(getString(R.string.custom_say) + bean.getOrderInfo().getRemark() );
        }

        LinearLayout msgTimeLl = (LinearLayout) headView.findViewById(R.id.order_detail_01_time02_ll);
        TextView msgTime = (TextView) headView.findViewById(R.id.order_detail_01_time02);
        msgTime.setText(bean.getOrderStatusInfo().getFinishTime() + "");
        if (TextUtils.isEmpty(bean.getOrderStatusInfo().getFinishTime())) {
            msgTimeLl.setVisibility(View.GONE);
        } else {
            msgTimeLl.setVisibility(View.VISIBLE);
        }

        // Return ship time and pay time follow the same pattern: each row is visible only when its
        // time string is non-empty.
        LinearLayout outTimeLl = (LinearLayout) headView.findViewById(R.id.order_detail_01_time03_ll);
        TextView timeGive = (TextView) headView.findViewById(R.id.order_detail_01_time03);
        timeGive.setText(bean.getOrderStatusInfo().getReturnShipTime() + "");
        if (TextUtils.isEmpty(bean.getOrderStatusInfo().getReturnShipTime())) {
            outTimeLl.setVisibility(View.GONE);
        } else {
            outTimeLl.setVisibility(View.VISIBLE);
        }

        LinearLayout payTimeLl = (LinearLayout) headView.findViewById(R.id.order_detail_01_timepay_ll);
        TextView payTimeGive = (TextView) headView.findViewById(R.id.order_detail_timepay_time03);
        payTimeGive.setText(bean.getOrderStatusInfo().getPayTime() + "");
        if (TextUtils.isEmpty(bean.getOrderStatusInfo().getPayTime())) {
            payTimeLl.setVisibility(View.GONE);
        } else {
            payTimeLl.setVisibility(View.VISIBLE);
        }

        TextView receiverName = (TextView) headView.findViewById(R.id.order_detail_01_name);
        // Receiver name and area are shown after their resource prefixes; the mobile number is
        // shown on its own.
        receiverName.setText(getString(R.string.get_goods_perpon) + bean.getOrderAddress().getTrueName());
        TextView receiverAddr = (TextView) headView.findViewById(R.id.order_detail_01_addr);
        receiverAddr.setText(getString(R.string.people_address)+bean.getOrderAddress().getAreaInfo());
        TextView receiverPhone = (TextView) headView.findViewById(R.id.order_detail_01_phone);
        receiverPhone.setText(bean.getOrderAddress().getMobile());


        TextView storeName = (TextView) headView.findViewById(R.id.order_detail_01_store_name);
        storeName.setText(bean.getOrderInfo().getStoreName() + "");

        returnOrder = (SuperTextView) headView.findViewById(R.id.order_detail_01_return_order);

        //订单状态
        initOrderStatus();
        // Each listener keeps the status and buy type passed here. At tap time it also re-reads
        // the button's label, so both this snapshot and the current label decide the action.
        jumpUtils(redColor, bean.getOrderInfo().getOrderStatus(), bean.getOrderInfo().getOrderBuyType());
        jumpUtils(backColor, bean.getOrderInfo().getOrderStatus(), bean.getOrderInfo().getOrderBuyType());
        jumpUtils(returnMoney, bean.getOrderInfo().getOrderStatus(), bean.getOrderInfo().getOrderBuyType());
        jumpUtils(twoBtn, bean.getOrderInfo().getOrderStatus(), bean.getOrderInfo().getOrderBuyType());

    }

    /**
     * Fills the footer with shipping, discount and total lines and attaches two footer click
     * handlers. The orderBuyType argument comes from the same bean and only selects the presale
     * block at the end; the check for type 6 reads bean directly.
     */
    @SuppressLint("SetTextI18n")
    private void initBottom(View bottomView, int orderBuyType) {

        TextView storeTransport = (TextView) bottomView.findViewById(R.id.order_detail_bottom_store_ship);
        // Shipping is shown with a leading plus and both discounts with a leading minus, each
        // formatted by StringUtils.getPriceOrder.
        storeTransport.setText("+" + StringUtils.getPriceOrder(bean.getOrderInfo().getShipPrice()));

        RelativeLayout gMoneyTitle = (RelativeLayout) bottomView.findViewById(R.id.order_detail_bottom_to_g_rl);
        TextView gMoneyView = (TextView) bottomView.findViewById(R.id.order_detail_bottom_to_g);
        // The G value is written into its view first. ShowGUtils.showGUtils then receives the row,
        // that view and an empty string.
        gMoneyView.setText(bean.getOrderInfo().getG() + "");
        ShowGUtils.showGUtils(gMoneyTitle, gMoneyView, "");

        TextView storeCoupon = (TextView) bottomView.findViewById(R.id.order_detail_bottom_store_coupon);
        storeCoupon.setText("-" + StringUtils.getPriceOrder(bean.getOrderInfo().getStoreDiscount()));

        TextView storeCoupon2 = (TextView) bottomView.findViewById(R.id.order_detail_bottom_store_coupon2);
        storeCoupon2.setText("-" + StringUtils.getPriceOrder(bean.getOrderInfo().getSysDiscount()));

        TextView goodsAmount = (TextView) bottomView.findViewById(R.id.order_detail_bottom_store_amount);
        goodsAmount.setText(StringUtils.getPriceOrder(bean.getOrderInfo().getGoodsAmount()) + "");

        TextView submitOrder = (TextView) bottomView.findViewById(R.id.submit_order_detail_num);
        // For example, an order with 3 items shows alls, then 3, then goodsnum, then a run of
        // spaces, then all_price. The total below uses goodsAmount, the same value as the amount
        // line above.
        submitOrder.setText(getString(R.string.alls) + bean.getOrderInfo().getList().size() + getString(R.string.goodsnum) + "       " + getString(R.string.all_price));
        TextView totalPrice = (TextView) bottomView.findViewById(R.id.submit_order_detail_total_price);
        totalPrice.setText(StringUtils.getPriceOrder(bean.getOrderInfo().getGoodsAmount()) + "");

        // Attached to the footer's own view with this id, not to the bound backColor, so it never
        // takes part in label-based dispatch. A tap calls readGoLoad with false.
        bottomView.findViewById(R.id.order_detail_01_cancle_order).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserBeanPersistenceUtils.readGoLoad(OrderDetailActivity.this, false);
            }
        });

        EditText customSay = (EditText) bottomView.findViewById(R.id.order_detail_head_custom_say);
        // The editable field is filled with the formatted pay price, while the total line uses
        // goodsAmount.
        customSay.setText(StringUtils.getPriceOrder(bean.getOrderInfo().getPayPrice()) + "");

        RelativeLayout beScore = (RelativeLayout) bottomView.findViewById(R.id.order_detail_bottom_to_bean_re);
        TextView beScore02 = (TextView) bottomView.findViewById(R.id.order_detail_bottom_to_bean);
        TextView customBean = (TextView) bottomView.findViewById(R.id.order_detail_head_custom_bean);
        RelativeLayout reCoupon = (RelativeLayout)bottomView.findViewById(R.id.order_detail_bottom_store_coupon_re);
        RelativeLayout reCoupon2 = (RelativeLayout)bottomView.findViewById(R.id.order_detail_bottom_store_coupon2_re);

        // Buy type 6 shows the bean rows with getMdou formatted by getBalanceNum and hides both
        // coupon rows. Other types leave these rows as the layout defines them.
        if (bean.getOrderInfo().getOrderBuyType() == 6) {
            beScore.setVisibility(View.VISIBLE);
            customBean.setVisibility(View.VISIBLE);
            customBean.setText("+" + StringUtils.getBalanceNum(bean.getOrderInfo().getMdou()));
            beScore02.setText(StringUtils.getBalanceNum(bean.getOrderInfo().getMdou()));

            reCoupon.setVisibility(View.GONE);
            reCoupon2.setVisibility(View.GONE);
        }


        // The footer's pay_order view opens a confirm dialog showing the store phone. Confirming
        // starts ACTION_DIAL with a tel: URI, which opens the dialer with the number filled in but
        // does not place the call.
        bottomView.findViewById(R.id.order_detail_01_pay_order).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                MyDialog.dialogShow(OrderDetailActivity.this, getString(R.string.store_phone)+bean.getOrderInfo().getPhone(), getString(R.string.cancle), getString(R.string.OK), new MyDialog.DialogBtnListener() {
                    @Override
                    public void yesClick() {
                        Intent intent02 = new Intent(Intent.ACTION_DIAL);
                        intent02.setData(Uri.parse("tel:" + bean.getOrderInfo().getPhone()));
                        startActivity(intent02);
                    }

                    @Override
                    public void noClick() {

                    }
                });

            }
        });




        // Presale orders (type 5) hide order_detail_02 and show the two-stage block and the phone
        // row. Status 100 marks both stages unpaid. Status 190 marks stage 1 done and hides the
        // deposit window. Status 200 or above marks both stages done, hides both windows and shows
        // order_detail_02 again. Other statuses below 200, such as 150, leave the stage texts as
        // in the layout.
        if(orderBuyType==5){
            bottomView.findViewById(R.id.order_detail_02).setVisibility(View.GONE);
            bottomView.findViewById(R.id.yushou_step_02).setVisibility(View.VISIBLE);
            bottomView.findViewById(R.id.confirm_order_tell_phonell).setVisibility(View.VISIBLE);
            TextView depositStepStatus = (TextView)bottomView.findViewById(R.id.yushou_show_s_02_text01);
            TextView showStepTailStatus = (TextView)bottomView.findViewById(R.id.yushou_show_step_02_text01);
            TextView depositStepTips = (TextView)bottomView.findViewById(R.id.yushou_show_s_02_text01_tips);
            TextView tailStepTips = (TextView)bottomView.findViewById(R.id.yushou_show_step_02_tips);
            TextView depositStepPrice = (TextView)bottomView.findViewById(R.id.yushou_show_s_02_price);
            TextView showStepTail = (TextView)bottomView.findViewById(R.id.yushou_show_step_02_price);
            TextView tellphone = (TextView)bottomView.findViewById(R.id.confirm_order_tell_phone);
            if (bean.getOrderInfo().getOrderStatus()==100){
                depositStepStatus.setText("阶段1：待付款");
                showStepTailStatus.setText("阶段2：待付款");
            }else if (bean.getOrderInfo().getOrderStatus()==190){
                depositStepStatus.setText("阶段1：已完成");
                showStepTailStatus.setText("阶段2：待付款");
                depositStepTips.setVisibility(View.GONE);
            }else if (bean.getOrderInfo().getOrderStatus()>=200){
                depositStepStatus.setText("阶段1：已完成");
                showStepTailStatus.setText("阶段2：已完成");
                depositStepTips.setVisibility(View.GONE);
                tailStepTips.setVisibility(View.GONE);
                bottomView.findViewById(R.id.order_detail_02).setVisibility(View.VISIBLE);
            }

            // The time windows, amounts and phone are written for every status, so a hidden tip
            // still holds its text. Each window is begin time, a tilde, then end time.
            depositStepTips.setText("支付定金时间："+bean.getOrderInfo().getPresaleGoodsInfo().getDepositBeginTime()+"~"+bean.getOrderInfo().getPresaleGoodsInfo().getDepositEndTime());
            tailStepTips.setText("支付尾款时间："+bean.getOrderInfo().getPresaleGoodsInfo().getTailBeginTime()+"~"+bean.getOrderInfo().getPresaleGoodsInfo().getTailEndTime());
            depositStepPrice.setText(getString(R.string.Y)+bean.getOrderInfo().getPresaleGoodsInfo().getDepositTotal());
            showStepTail.setText(getString(R.string.Y)+bean.getOrderInfo().getPresaleGoodsInfo().getTailTotal());
            tellphone.setText(bean.getOrderInfo().getPhone());
        }
    }

    /**
     * Posts the orderId as JSON to the detail endpoint. Only an OrderDetailBean with state 1
     * replaces bean and rebuilds the screen through initData. Any other reply leaves bean and the
     * shown views untouched, so if the first load fails, the list shows nothing. It is called from
     * onCreate and again after a successful cancel or appeal.
     */
    private void getOrderDetail() {
        HashMap map = new HashMap();
        map.put("orderId", orderId);

        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object ok) {
                if (ok instanceof OrderDetailBean) {
                    OrderDetailBean bean0 = (OrderDetailBean) ok;
                    if (bean0.getState() == 1) {
                        bean = bean0.getObj();

                        initData();
                    }
                }
            }
        }).jsonPost(BaseUrl.getUrl("/online/order/detail"), this, JSON.toJSONString(map), OrderDetailBean.class, null, true, 0);
    }




    /**
     * Routes a tap by the label at tap time. Each branch tests whether the text contains a string
     * resource, in a fixed order, and the first match wins. If one label's text contains
     * another's, the earlier branch takes it, so reordering these tests or editing the strings
     * changes which action runs. A label that matches nothing does nothing.
     */
    private void jumpUtils(final TextView textView, final int OrderStaus, final int orderType) {
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = textView.getText().toString();
                // to_pay: the captured status 190 goes to PayEndMoney; any other status goes to
                // payOrder together with the buy type.
                if (s.contains(getString(R.string.to_pay))) {
                    if (OrderStaus==190){
                        PayEndMoney(bean.getOrderInfo().getId());
                    }else {
                        payOrder(bean.getOrderInfo().getId(), orderType);
                    }
                } else if (s.contains(getString(R.string.orderdetail_to_return_money))) {
                    returnMoney(OrderStaus);
                } else if (s.contains(getString(R.string.orderdetail_return_good))) {
                    returnGood();
                } else if (s.contains(getString(R.string.orderdetail_to_shensu))) {
                    submitAppeal();

                } else if (s.contains(getString(R.string.apply_buy_end))) {
                    returnGood();
                } else if (s.contains(getString(R.string.orderdetail_return_money_detail))) {
                    OrderStatusShowUtils.setReturnMoneyIntent(OrderDetailActivity.this, bean.getOrderInfo().getOrderStatus(), bean.getOrderInfo().getId());
                } else if (s.contains(getString(R.string.orderdetail_return_good_detail))) {
                    OrderStatusShowUtils.setReturnGoodIntent(OrderDetailActivity.this, bean.getOrderInfo().getOrderStatus(), bean.getOrderInfo().getId());
                } else if (s.contains(getString(R.string.orderdetail_shensu_detail))) {
                    OrderStatusShowUtils.setReturnShellIntent(OrderDetailActivity.this, bean.getOrderInfo().getOrderStatus(), bean.getOrderInfo().getId());
                } else if (s.contains(getString(R.string.orderactivity_look_ship))) {
                    lookShip();

                } else if (s.contains(getString(R.string.orderactivity_true_good))) {
                    confirmOrder(bean.getOrderInfo().getId());
                } else if (s.contains(getString(R.string.delete_order))) {
                    DelOrder(bean.getOrderInfo().getId());
                } else if (s.contains(getString(R.string.cancel_order))) {
                    if (OrderStaus==190){
                        cancelEndOrder(bean.getOrderInfo().getId());
                    }else {
                        cancelOrder(bean.getOrderInfo().getId());
                    }
                } else if (s.contains(getString(R.string.orderactivity_to_eva))) {
                    toEva(bean.getOrderInfo().getId());
                }
            }
        });
    }


    //定金支付完成后取消订单
    private void cancelEndOrder(final int id) {
        // Only the dialog text differs from cancelOrder. The request and the refresh on state 1
        // are the same.
        MyDialog.dialogShow(this, "定金已支付，取消订单则不退定金 是否确认取消？", getString(R.string.cancle), getString(R.string.OK), new MyDialog.YesDialogBtnListener() {
            @Override
            public void yesClick() {
                HashMap map = new HashMap();
                map.put("orderId", "" + id);
                // Only a BaseBean reply with state 1 shows the toast and reloads the detail. Any
                // other reply is ignored, and the screen stays as it was.
                new HttpConnect(new HttpListener() {
                    @Override
                    public void loadHttp(Object o) {
                        if (o instanceof BaseBean) {
                            if (((BaseBean) o).getState() == 1) {
                                toast(getString(R.string.order_cancle));
                                getOrderDetail();

                            }
                        }
                    }
                }).jsonPost(BaseUrl.getUrl("/online/order/cancel"), OrderDetailActivity.this, JSON.toJSONString(map), BaseBean.class, null, false, 0);
            }
        });

    }


    /**
     * Posts the order id to the cart calcTail endpoint. On state 1 it opens ConfirmOrder with the
     * whole reply as the orderData extra. The local bean here is that reply, not the activity's
     * bean field, which stays as it was.
     */
    private void PayEndMoney(final int id){
        HashMap map = new HashMap();
        map.put("orderId", "" + id);

        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object o) {
                ShopCarSubmitBean bean = (ShopCarSubmitBean) o;
                if (bean.getState() == 1) {
                    Intent intent = new Intent(OrderDetailActivity.this, ConfirmOrder.class);
                    intent.putExtra("orderData",bean);
                    startActivity(intent);

                }
            }
        }).jsonPost(BaseUrl.getUrl("/online/cart/calcTail"), this, JSON.toJSONString(map), ShopCarSubmitBean.class, null, true, 0);
    }


    /**
     * The int id goes into the orderId extra as a string, the same form the other screens opened
     * from here receive.
     */
    private void toEva(int id) {
        Intent intent = new Intent(this, EditEvaluate.class);
        intent.putExtra("orderId", "" + id);
        startActivity(intent);
    }


    /**
     * After the user confirms, posts the orderId string from the intent, not bean's numeric id. It
     * reloads the detail when the reply is a ShellBean with state 1.
     */
    private void submitAppeal() {
        MyDialog.dialogShow(this, getString(R.string.are_you_to_shen_su), getString(R.string.cancle), getString(R.string.OK), new MyDialog.YesDialogBtnListener() {
            @Override
            public void yesClick() {
                HashMap map = new HashMap();
                map.put("orderId", orderId);

                new HttpConnect(new HttpListener() {
                    @Override
                    public void loadHttp(Object o) {
                        if (o instanceof ShellBean) {
                            if (((ShellBean) o).getState() == 1) {
                                getOrderDetail();
                            }
                        }
                    }
                }).jsonPost(BaseUrl.getUrl("/online/order/submitAppeal"), OrderDetailActivity.this, JSON.toJSONString(map), ShellBean.class, null, true, 0);
            }
        });
    }


    /**
     * Uses the first item's image, so the order's item list must hold at least one item. The id is
     * passed as a string together with type 1.
     */
    private void lookShip() {
        Intent intent = new Intent(this, LogisticsDetailActivity.class);
        intent.putExtra("orderId", "" + bean.getOrderInfo().getId());
        intent.putExtra("img", bean.getOrderInfo().getList().get(0).getImg());
        intent.putExtra("type", 1);
        startActivity(intent);
    }


    /**
     * Opens ReturnMoneyStep01 with returnStyle 2. returnMoney below opens the same screen without
     * returnStyle but with the status, so the two entry points differ only in these extras.
     */
    private void returnGood() {
        Intent intent = new Intent(this, ReturnMoneyStep01.class);
        intent.putExtra("returnStyle", 2);
        intent.putExtra("orderId", orderId);
        startActivity(intent);
    }


    private void returnMoney(int orderStatus) {
        Intent intent = new Intent(this, ReturnMoneyStep01.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("OrderStatus", orderStatus);
        startActivity(intent);
    }


    /**
     * Sends the same request, and reloads the same way on state 1, as cancelEndOrder, but shows
     * the general cancel confirmation text.
     */
    private void cancelOrder(final int id) {

        MyDialog.dialogShow(this, getString(R.string.cancle_order_content), getString(R.string.cancle), getString(R.string.OK), new MyDialog.YesDialogBtnListener() {
            @Override
            public void yesClick() {
                HashMap map = new HashMap();
                map.put("orderId", "" + id);
                new HttpConnect(new HttpListener() {
                    @Override
                    public void loadHttp(Object o) {
                        if (o instanceof BaseBean) {
                            if (((BaseBean) o).getState() == 1) {
                                toast(getString(R.string.order_cancle));
                                getOrderDetail();
                            }
                        }
                    }
                }).jsonPost(BaseUrl.getUrl("/online/order/cancel"), OrderDetailActivity.this, JSON.toJSONString(map), BaseBean.class, null, false, 0);
            }
        });

    }


    /**
     * Posts the id to the pay endpoint. On state 1 it opens PayActivity with the order amount, a
     * one-element orderIdList holding the id as a string, gda and the int id. payType is added
     * only for buy type 6, so other orders reach PayActivity without that extra.
     */
    private void payOrder(final int id, final int orderType) {
        HashMap map = new HashMap();
        map.put("orderId", "" + id);
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object o) {
                PayOrderBean bean = (PayOrderBean) o;
                if (bean.getState() == 1) {
                    Intent intent = new Intent(OrderDetailActivity.this, PayActivity.class);
                    // FLAG_ACTIVITY_CLEAR_TOP reuses an existing PayActivity in the task and
                    // closes whatever is above it.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("orderAmount", bean.getObj().getOrderAmount());
                    ArrayList list = new ArrayList();
                    list.add("" + id);
                    intent.putExtra("orderIdList", list);
                    intent.putExtra("gda", bean.getObj().getGda());
                    intent.putExtra("orderId", id);
                    if (orderType==6){
                        intent.putExtra("payType", orderType);
                    }

                    startActivity(intent);
                }
            }
        }).jsonPost(BaseUrl.getUrl("/online/order/pay"), this, JSON.toJSONString(map), PayOrderBean.class, null, false, 0);
    }


    /**
     * After confirmation, posts the id to the delete endpoint. Success here is getObj() equal to 0
     * rather than getState(). On success the screen finishes; any other value shows the server's
     * message and leaves the screen open.
     */
    private void DelOrder(final int id) {

        MyDialog.dialogShow(this, getString(R.string.delete_order_content), getString(R.string.cancle), getString(R.string.OK), new MyDialog.YesDialogBtnListener() {
            @Override
            public void yesClick() {
                HashMap map = new HashMap();
                map.put("orderId", "" + id);
                new HttpConnect(new HttpListener() {
                    @Override
                    public void loadHttp(Object o) {
                        if (o instanceof IntBean) {
                            IntBean bean = (IntBean) o;
                            if (bean.getObj() == 0) {
                                toast(getString(R.string.order_delete));
                                finish();
                            } else {
                                toast(bean.getMsg());
                            }
                        }
                    }
                }).jsonPost(BaseUrl.getUrl("/online/order/del"), OrderDetailActivity.this, JSON.toJSONString(map), IntBean.class, null, false, 0);
            }
        });
    }


    /**
     * Posts the id to the confirm endpoint without asking the user first. On state 1 it opens
     * TransactionSuccess with g, points and the id as a string. This screen is neither reloaded
     * nor closed here.
     */
    private void confirmOrder(final int id) {

        HashMap map = new HashMap();
        map.put("orderId", "" + id);

        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object o) {
                if (o instanceof PaySuccessBean) {
                    PaySuccessBean bean = (PaySuccessBean) o;
                    if (bean.getState() == 1) {
                        Intent intent = new Intent(OrderDetailActivity.this, TransactionSuccess.class);
                        intent.putExtra("g", bean.getObj().getG());
                        intent.putExtra("point", bean.getObj().getPoints());
                        intent.putExtra("orderId","" + id);
                        startActivity(intent);

                    }
                }
            }
        }).jsonPost(BaseUrl.getUrl("/online/order/confirm"), this, JSON.toJSONString(map), PaySuccessBean.class, null, true, 0);
    }

    /**
     * Row adapter over the item list of the bean current when it is constructed. initData builds a
     * new adapter on each successful load, so the rows match the latest reply.
     */
    private class OrderAdapter extends BaseQuickAdapter<OrderDetailBean.ObjBean.OrderInfoBean.ListBean, BaseViewHolder> {

        /**
         * Buy type of the order, fixed at construction; it selects the badge or extra text for
         * every row.
         */
        int type;


        public OrderAdapter(int type) {
            super(R.layout.confirmorder_second_list_item, bean.getOrderInfo().getList());
            this.type = type;
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderDetailBean.ObjBean.OrderInfoBean.ListBean item) {

            ImageView image = (ImageView) helper.getView(R.id.confirm_order_second_image);
            ImageUtils.ImgLoder(OrderDetailActivity.this, "" + item.getImg(), image);
            // The spec text is set first, then replaced by no_good_msg when the spec is null or
            // empty, so a null spec never shows the word null.
            helper.setText(R.id.confirm_order_second_goods_name, item.getName() + "");
            helper.setText(R.id.confirm_order_second_goods_size, item.getSpecInfo() + "");
            if(item.getSpecInfo()==null||item.getSpecInfo().length()==0){
                helper.setText(R.id.confirm_order_second_goods_size, getString(R.string.no_good_msg));
            }

            // The price uses the same getPriceOrder formatting as the footer; the count gets an X
            // prefix, so a count of 2 shows X2.
            helper.setText(R.id.confirm_order_second_goods_price, StringUtils.getPriceOrder(item.getPrice()));
            helper.setText(R.id.goods_buyNum, "X" + item.getCount());

            ImageView icon2Tuan = (ImageView) helper.getView(R.id.confirm_order_tuan);
            // Type 3 shows the tuan badge and type 7 the sign_cut badge. Type 5 instead writes the
            // presale ship text into goods_send. Other types leave the badge at its layout
            // visibility.
            if (type == 3) {
                icon2Tuan.setVisibility(View.VISIBLE);
                icon2Tuan.setImageResource(R.mipmap.tuan);
            } else if (type == 7) {
                icon2Tuan.setVisibility(View.VISIBLE);
                icon2Tuan.setImageResource(R.mipmap.sign_cut);
            }else if (type == 5) {
                helper.setText(R.id.goods_send, bean.getOrderInfo().getPresaleGoodsInfo().getShipConsignmen());
            }

        }
    }
}
