/*
 * Shows the confirm-order screen for the ShopCarSubmitBean received as "orderData". It collects
 * the address, delivery choice, per-store remarks, coupons and invoices, then posts the order and
 * hands over to PayActivity. onCreate reads the FlashBuy countdown, then initData builds a header,
 * a RecyclerView of stores drawn by OrderAdapter with a nested GoodAdapter per store, and an
 * optional footer; initView runs once to size couponList and invoiceList to the store list.
 * Results from the address, coupon and invoice screens arrive in onActivityResult, and quantity
 * changes come from GoodAdapter. Both re-post to the cart calc endpoint and, on success, swap in
 * the new bean while keeping remarks, coupon texts and invoices, then call initData to rebuild
 * everything. The fields orderType and orderStep are recomputed from the first store's first cart
 * item in many places and decide which presale sections appear.
 */
package com.tormevex.yimaishop.shopcar;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.tormevex.libcomm.utils.AmountView02;
import com.tormevex.libcomm.utils.ImageUtils;
import com.tormevex.libcomm.utils.RuleUtils;
import com.tormevex.libcomm.utils.ShowGUtils;
import com.tormevex.libcomm.utils.StringUtils;
import com.tormevex.libcomm.view.MyDialog;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.address.AddAddress;
import com.tormevex.yimaishop.address.SelectAddress;
import com.tormevex.yimaishop.entity.AddressListBean;
import com.tormevex.yimaishop.entity.CommitOrderBean;
import com.tormevex.yimaishop.entity.ShipFeeBean;
import com.tormevex.yimaishop.entity.ShopCarSubmitBean;
import com.tormevex.yimaishop.entity.StringBean;
import com.tormevex.yimaishop.order.InvoiceMessageActivity;
import com.tormevex.yimaishop.order.OrderCouponListActivity;
import com.tormevex.yimaishop.outbuying.OutBuyDescActivity;
import com.tormevex.yimaishop.pay.PayActivity;
import com.tormevex.yimaishop.utils.TimeTaskUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConfirmOrder extends BaseHeadActivity implements View.OnClickListener {
    /**
     * Static handle on the running screen. onCreate assigns it, and onDestroy clears it only while
     * it still points at this object, so destroying an older instance does not wipe a newer one.
     */
    public static ConfirmOrder instance;
    @BindView(R.id.confirm_order_list)
    RecyclerView mList;
    @BindView(R.id.submit_order_total_price)
    TextView orderTotalPrice;
    private ShopCarSubmitBean shopCarSubmitBean;
    private OrderAdapter mOrderAdapter;
    @BindView(R.id.submit_order_num)
    TextView orderNum;
    @BindView(R.id.submit_order)
    TextView submitOrder;
    /**
     * One map per store, in store-list order, with keys invoice, invoiceNum, storeId and type.
     * initView builds it once with type 2, the invoice result replaces one position at a time, a
     * click hands an entry to InvoiceMessageActivity, and the commit sends it whole as "invoices".
     */
    final List<Map<String, Object>> invoiceList = new ArrayList<>();
    /**
     * Chosen coupon ids. Slot i belongs to store i, the extra last slot belongs to the platform
     * coupon, and -1 means none. With two stores it starts as [-1, -1, -1]; picking coupon 55 for
     * store 1 gives [-1, 55, -1], and only "55" is sent as userCouponIds.
     */
    final ArrayList<Integer> couponList = new ArrayList<>();
    private static final int REQUESTCODE_INVOICE = 400;
    public static final int REQUESTCODE_COUPON = 111;
    /**
     * Cart ids behind this order: the intent's "idList", or, when that is absent, a single entry
     * holding the first store's first cart id. They are passed to the coupon screen and sent as
     * "idlist" to the cart calc endpoint after a quantity change.
     */
    ArrayList<String> cartIds = new ArrayList<>();
    /**
     * addrId is the address id sent as "addId" on commit. firstAddrId is passed to SelectAddress as
     * "addrId". Both start from the first saved address.
     */
    private int addrId, firstAddrId;
    /**
     * Area of the selected address, sent as "areaId" by getShip. onActivityResult also uses it to
     * find the chosen address when no addressListId comes back.
     */
    private int areaId;
    private RelativeLayout addrRe;
    private TextView name, phone, addr, noAddr;
    private float couponMoney;
    /**
     * Derived from the first store's first cart item. orderType is 0 only for item type 5,
     * otherwise 1; orderStep is 0 when its presale info reports isPayDeposit 0, else 1.
     * initBottom, both adapters and onViewClicked each recompute them before use.
     */
    private int orderType = 0;
    private int orderStep = 1;
    /**
     * Countdown value read from the "FlashBuy" preference; 0 keeps the countdown hidden in
     * initHeader.
     */
    private Long FlashBuy;
    /**
     * Views of the current header, replaced on each initData run because that run inflates a fresh
     * header.
     */
    HeadViewHolder headHolder;
    private TimeTaskUtils mTimeTaskUtils;
    /**
     * initBottom assigns these only when orderType is 0, and mCheckBox only when orderStep is also
     * 0. onViewClicked reads mCheckBox only in that same case, and tellPhone only when orderType
     * is 0.
     */
    private EditText tellPhone;
    private CheckBox mCheckBox;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirmorder);
        // Binds the @BindView fields, which initData uses right after.
        ButterKnife.bind(this);
        setTitle(getString(R.string.ok_order));
        instance = this;
        // An empty stored string is mapped to 0 because Long.parseLong rejects an empty string.
        if (getSp().getString("FlashBuy", "0").length() == 0) {
            FlashBuy = 0L;
        } else {
            FlashBuy = Long.parseLong(getSp().getString("FlashBuy", "0"));
        }
        // The bean must be present: initData and initView dereference it and its store list
        // straight away, including index 0 of that list and of its cart items.
        shopCarSubmitBean = getIntent().getParcelableExtra("orderData");
        // initData can run again after every recalculation, while initView runs only here. So
        // couponList and invoiceList are built once and gain no extra entries on rebuilds.
        initData();
        initView();
    }

    @Override
    public void back() {
        super.back();
        // Resets the stored countdown so the next screen that reads "FlashBuy" sees 0.
        getSp().putString("FlashBuy", "0");
    }

    private void initView() {
        // The bound runs one past the store count to add the platform coupon slot at the end;
        // onActivityResult writes a curPosition of -1 into that last slot.
        for (int i = 0; i < shopCarSubmitBean.getObj().getStoreList().size() + 1; i++) {
            couponList.add(-1);
        }
        for (int i = 0; i < shopCarSubmitBean.getObj().getStoreList().size(); i++) {
            Map<String, Object> invoice = new HashMap<>();
            invoice.put("invoice", "");
            invoice.put("invoiceNum", "");
            invoice.put("storeId", shopCarSubmitBean.getObj().getStoreList().get(i).getStoreId());
            // Every store starts with invoice type 2, the same code OrderAdapter maps to the
            // fapiao1 text.
            invoice.put("type", 2);
            invoiceList.add(invoice);
        }
    }

    /*初始化*/
    @SuppressLint("SetTextI18n")
    private void initData() {
        List<Map<String, Object>> gcidList = new ArrayList<>();
        // Re-read from the intent on every run, so after a rebuild cartIds again reflects the
        // intent rather than any earlier fallback list.
        cartIds = getIntent().getStringArrayListExtra("idList");
        if (cartIds != null) {
            for (int i = 0; i < cartIds.size(); i++) {
                Map<String, Object> map = new HashMap<>();
                map.put("gcid", cartIds.get(i));
                map.put("type", 2);
                gcidList.add(map);
            }
        } else {
            cartIds = new ArrayList<>();
            cartIds.add("" + shopCarSubmitBean.getObj().getStoreList().get(0).getGoodsCarts().get(0).getCartId());
            Map<String, Object> map = new HashMap<>();
            map.put("gcid", "" + shopCarSubmitBean.getObj().getStoreList().get(0).getGoodsCarts().get(0).getCartId());
            map.put("type", 2);
            gcidList.add(map);
        }
        // Totals come from the bean as received; getShip later overwrites the price text with the
        // server's total.
        orderNum.setText(getString(R.string.common) + shopCarSubmitBean.getObj().getTotalCount() + getString(R.string.sum_money));
        orderTotalPrice.setText(getString(R.string.Y) + shopCarSubmitBean.getObj().getTotal());
        final LinearLayoutManager lm = new LinearLayoutManager(ConfirmOrder.this);
        mList.setLayoutManager(lm);

        // The header must exist and be bound into headHolder before initHeader, which reads
        // headHolder's views. Each run inflates new header and footer views and a new adapter, so
        // the previous ones on mList are dropped.
        View header = LayoutInflater.from(ConfirmOrder.this).inflate(R.layout.head_confirmorder, null);
        headHolder = new HeadViewHolder(header);
        initHeader(header);
        //底部
        View bottom = LayoutInflater.from(ConfirmOrder.this).inflate(R.layout.confirm_order_bottom, null);
        initBottom(bottom);

        mOrderAdapter = new OrderAdapter();
        mOrderAdapter.addHeaderView(header);
        // When the first cart item has type 6 no footer is added, so the platform coupon row and
        // the presale footer never appear.
        if (shopCarSubmitBean.getObj().getStoreList().get(0).getGoodsCarts().get(0).getType() != 6) {
            mOrderAdapter.addFooterView(bottom);
        }
        mOrderAdapter.bindToRecyclerView(mList);
        mOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is used as the store index into invoiceList and the store list,
                // matching the slots built in initView.
                switch (view.getId()) {
                    case R.id.confirm_order_store_fp_Re://发票
                        Intent intent = new Intent(ConfirmOrder.this, InvoiceMessageActivity.class);
                        // Passes the store's current invoice map so the invoice screen opens with
                        // it. curPosition comes back in the result so onActivityResult can store
                        // the answer at the same index.
                        if (!invoiceList.isEmpty()) {
                            intent.putExtra("invoiceList", (Serializable) invoiceList.get(position));
                        }
                        intent.putExtra("curPosition", position);
                        startActivityForResult(intent, REQUESTCODE_INVOICE);
                        break;
                    case R.id.confirm_order_store_coupon_re:
                        // Store coupon picker: it gets the store index, its storeId and the cart
                        // ids, and its result fills couponList at that index.
                        Intent couponIntent = new Intent(ConfirmOrder.this, OrderCouponListActivity.class);
                        couponIntent.putExtra("curPosition", position);
                        couponIntent.putExtra("stordId", shopCarSubmitBean.getObj().getStoreList().get(position).getStoreId());
                        couponIntent.putStringArrayListExtra("idList", cartIds);
                        startActivityForResult(couponIntent, REQUESTCODE_COUPON);
                        break;
                }
            }
        });
    }

    private void initBottom(View bottom) {
        // A type 5 item without presale info returns here, before the platform coupon text and its
        // click listener are set, and leaves orderType and orderStep as they were.
        if (shopCarSubmitBean.getObj().getStoreList().get(0).getGoodsCarts().get(0).getType() == 5) {
            if (shopCarSubmitBean.getObj().getStoreList().get(0).getGoodsCarts().get(0).getPresaleGoodsInfo() == null)
                return;
            orderType = 0;
            if (shopCarSubmitBean.getObj().getStoreList().get(0).getGoodsCarts().get(0).getPresaleGoodsInfo().getIsPayDeposit() == 0) {
                orderStep = 0;
            } else {
                orderStep = 1;
            }
        } else {
            orderType = 1;
        }
        // Deposit stage: shows the presale block, hides the platform coupon row, opens
        // OutBuyDescActivity from the agreement text, and prefills an editable phone from the
        // first saved address. getAddList must therefore hold at least one entry here.
        if (orderType == 0 & orderStep == 0) {
            LinearLayout yushou01 = bottom.findViewById(R.id.confirm_order_yushou_step01);
            yushou01.setVisibility(View.VISIBLE);
            bottom.findViewById(R.id.confirm_order_store_re).setVisibility(View.GONE);
            bottom.findViewById(R.id.confirm_order_xieyi_text).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(ConfirmOrder.this, OutBuyDescActivity.class);
                    startActivity(intent);
                }
            });
            mCheckBox = bottom.findViewById(R.id.confirm_order_xieyi_checkBox);
            tellPhone = bottom.findViewById(R.id.confirm_order_tell_phone);
            tellPhone.setEnabled(true);
            tellPhone.setText(shopCarSubmitBean.getObj().getAddList().get(0).getMobile());
        }
        // Later stage: the agreement row is hidden and the phone is shown but cannot be edited; it
        // is still sent as noticeMobile on commit.
        if (orderType == 0 && orderStep == 1) {
            LinearLayout yushou01 = bottom.findViewById(R.id.confirm_order_yushou_step01);
            yushou01.setVisibility(View.VISIBLE);
            bottom.findViewById(R.id.confirm_order_xieyi_re).setVisibility(View.GONE);
            tellPhone = bottom.findViewById(R.id.confirm_order_tell_phone);
            tellPhone.setText(shopCarSubmitBean.getObj().getAddList().get(0).getMobile());
            tellPhone.setEnabled(false);
        }
        TextView couponMsg = bottom.findViewById(R.id.confirm_order_store_ship);
        couponMsg.setText(shopCarSubmitBean.getObj().getPtCouponMsg() + "");
        // curPosition -1 marks the platform coupon, so onActivityResult stores its id in the last
        // slot of couponList.
        bottom.findViewById(R.id.confirm_order_store_re).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ConfirmOrder.this, OrderCouponListActivity.class);
                intent.putExtra("curPosition", -1);
                intent.putStringArrayListExtra("idList", cartIds);
                startActivityForResult(intent, REQUESTCODE_COUPON);
            }
        });
    }

    private void initHeader(View header) {
        name = header.findViewById(R.id.confirm_order_name);
        phone = header.findViewById(R.id.confirm_order_phone);
        addr = header.findViewById(R.id.confirm_order_address);
        noAddr = header.findViewById(R.id.confirm_order_no_address);
        addrRe = header.findViewById(R.id.confirm_order_address_re);
        //闪购
        TextView hour = header.findViewById(R.id.confirm_order_zhungou_h);
        TextView minute = header.findViewById(R.id.confirm_order_zhungou_m);
        TextView second = header.findViewById(R.id.confirm_order_zhungou_s);
        // A rebuild calls initHeader again, so any running timer is cancelled before a new one
        // starts. Otherwise the old timer would keep updating views of a discarded header.
        if (FlashBuy != 0) {
            header.findViewById(R.id.confirm_order_ll).setVisibility(View.VISIBLE);
            if (mTimeTaskUtils != null) {
                mTimeTaskUtils.cancel();
            }
            mTimeTaskUtils = new TimeTaskUtils(ConfirmOrder.this).runTime(FlashBuy, hour, minute, second);
        }
        headHolder.shdjBtnLl.setOnClickListener(this);
        headHolder.shdjCheck.setOnClickListener(this);
        headHolder.zitiBtnLl.setOnClickListener(this);
        headHolder.zitiCheck.setOnClickListener(this);
        headHolder.yuyueBtnLl.setOnClickListener(this);
        headHolder.yuyueCheck.setOnClickListener(this);
        header.findViewById(R.id.confirm_order_address_re).setOnClickListener(this);
        // orderCheckType survives rebuilds, so the new header is restored to the delivery choice
        // the user made last.
        initTypeCheck(orderCheckType);
        setAdd();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.confirm_order_address_re:
                Intent intent = new Intent(ConfirmOrder.this, SelectAddress.class);
                // The address screen gets the whole bean plus both ids. It answers with request
                // code 999, the same code AddAddress uses from setAdd.
                intent.putExtra("addrList", shopCarSubmitBean);
                intent.putExtra("addrId", firstAddrId);
                intent.putExtra("MyId", addrId);
                startActivityForResult(intent, 999);
                break;
            // Tapping either the row or the checkbox of an option sets orderCheckType and redraws
            // all three options through initTypeCheck.
            case R.id.shdj_btn_ll://送货上门
            case R.id.shdj_check://送货上门
                orderCheckType = 0;
                initTypeCheck(orderCheckType);
                break;
            case R.id.ziti_btn_ll://自提
            case R.id.ziti_check://自提
                orderCheckType = 1;
                initTypeCheck(orderCheckType);
                break;
            case R.id.yuyue_btn_ll://预约
            case R.id.yuyue_check://预约
                orderCheckType = 2;
                initTypeCheck(orderCheckType);
                break;

        }
    }

    /**
     * initBtnStyle first unchecks and greys all three options, then one branch checks and colours
     * the chosen one and shows only its section. A type other than 0, 1 or 2 leaves all three
     * unchecked and section visibility as it was.
     */
    private void initTypeCheck(int type) {
        initBtnStyle();
        if (type == 0) {//送货上门
            headHolder.shdjLl.setVisibility(View.VISIBLE);
            headHolder.zitiLl.setVisibility(View.GONE);
            headHolder.yuyueLl.setVisibility(View.GONE);
            headHolder.shdjCheck.setChecked(true);
            headHolder.shdjText.setTextColor(getResources().getColor(R.color.color_theme));
        } else if (type == 1) {//自提
            headHolder.zitiCheck.setChecked(true);
            headHolder.zitiText.setTextColor(getResources().getColor(R.color.color_theme));
            headHolder.shdjLl.setVisibility(View.GONE);
            headHolder.zitiLl.setVisibility(View.VISIBLE);
            headHolder.yuyueLl.setVisibility(View.GONE);
        } else if (type == 2) {
            // The notice text is visible only for type 2; initBtnStyle hides it on every other
            // choice.
            headHolder.yuyueNoticText.setVisibility(View.VISIBLE);
            headHolder.yuyueCheck.setChecked(true);
            headHolder.yuyueText.setTextColor(getResources().getColor(R.color.color_theme));
            headHolder.shdjLl.setVisibility(View.GONE);
            headHolder.zitiLl.setVisibility(View.GONE);
            headHolder.yuyueLl.setVisibility(View.VISIBLE);
        }
    }

    private void initBtnStyle() {
        headHolder.yuyueNoticText.setVisibility(View.GONE);
        headHolder.shdjCheck.setChecked(false);
        headHolder.shdjText.setTextColor(getResources().getColor(R.color.color_333333));
        headHolder.zitiCheck.setChecked(false);
        headHolder.zitiText.setTextColor(getResources().getColor(R.color.color_333333));
        headHolder.yuyueCheck.setChecked(false);
        headHolder.yuyueText.setTextColor(getResources().getColor(R.color.color_333333));
    }


    /**
     * Shared by initHeader, onClick and onViewClicked; only 0 leads to an order being committed.
     */
    private int orderCheckType = 0;//0配送上门　1自提　2预约

    /**
     * Header views for the three delivery options. The constructor binds them through ButterKnife,
     * which must find every annotated id in the header layout.
     */
    static class HeadViewHolder {
        @BindView(R.id.shdj_check)
        CheckBox shdjCheck;
        @BindView(R.id.shdj_text)
        TextView shdjText;
        @BindView(R.id.shdj_ll)
        RelativeLayout shdjLl;
        @BindView(R.id.shdj_btn_ll)
        LinearLayout shdjBtnLl;
        @BindView(R.id.ziti_check)
        CheckBox zitiCheck;
        @BindView(R.id.ziti_text)
        TextView zitiText;
        @BindView(R.id.ziti_btn_ll)
        LinearLayout zitiBtnLl;
        @BindView(R.id.yuyue_check)
        CheckBox yuyueCheck;
        @BindView(R.id.yuyue_text)
        TextView yuyueText;
        @BindView(R.id.yuyue_btn_ll)
        LinearLayout yuyueBtnLl;
        @BindView(R.id.yuyue_notic_text)
        TextView yuyueNoticText;
        @BindView(R.id.ziti_ll)
        RelativeLayout zitiLl;
        @BindView(R.id.name_edit)
        EditText nameEdit;
        @BindView(R.id.phone_edit)
        EditText phoneEdit;
        @BindView(R.id.time_edit)
        EditText timeEdit;
        @BindView(R.id.yuyue_ll)
        LinearLayout yuyueLl;

        HeadViewHolder(View header) {
            ButterKnife.bind(this, header);
        }
    }


    /**
     * One row per store. The list is taken from the bean current at construction, and initData
     * builds a new adapter after each bean swap, so rows show the latest bean.
     */
    private class OrderAdapter extends BaseQuickAdapter<ShopCarSubmitBean.ObjBean.StoreListBean, BaseViewHolder> {
        public OrderAdapter() {
            super(R.layout.confirmorder_first_list_item, shopCarSubmitBean.getObj().getStoreList());
        }

        @Override
        protected void convert(BaseViewHolder helper, final ShopCarSubmitBean.ObjBean.StoreListBean item) {
            helper.setText(R.id.confirm_order_store_name, item.getStoreName());
            helper.setText(R.id.submit_order_total_price, StringUtils.getPriceOrder(item.getPayPrice()));
            // Total pieces in the store: cart counts 2 and 3 give 5 for the subtotal line.
            int num = 0;
            for (int i = 0; i < item.getGoodsCarts().size(); i++) {
                num += item.getGoodsCarts().get(i).getCount();
            }
            // Invoice codes 2, 1 and 0 select the text; any other value leaves the view's previous
            // text.
            if (item.getInvoice() == 2) {
                helper.setText(R.id.confirm_order_store_fp, getString(R.string.fapiao1));
            } else if (item.getInvoice() == 1) {
                helper.setText(R.id.confirm_order_store_fp, getString(R.string.fapiao2));
            } else if (item.getInvoice() == 0) {
                helper.setText(R.id.confirm_order_store_fp, getString(R.string.fapiao3));
            }

            helper.setText(R.id.confirm_order_store_coupon, item.getStoreCouponMsg());
            helper.setText(R.id.submit_order_num, getString(R.string.common) + num + getString(R.string.confirm_order_subtotal));
            helper.setText(R.id.confirm_order_store_ship, getString(R.string.Y) + item.getShipfee());
            // Writes the activity's orderType and orderStep while drawing each row, but only when
            // the first cart item has presale info; later steps in this method depend on the
            // result.
            if (shopCarSubmitBean.getObj().getStoreList().get(0).getGoodsCarts().get(0).getPresaleGoodsInfo() != null) {
                if (shopCarSubmitBean.getObj().getStoreList().get(0).getGoodsCarts().get(0).getType() == 5) {
                    orderType = 0;
                    if (shopCarSubmitBean.getObj().getStoreList().get(0).getGoodsCarts().get(0).getPresaleGoodsInfo().getIsPayDeposit() == 0) {
                        orderStep = 0;
                    } else {
                        orderStep = 1;
                    }
                } else {
                    orderType = 1;
                }
            }
            // In the later presale stage the subtotal line is replaced with a fixed text after the
            // count.
            if (orderType == 0 && orderStep == 1) {
                helper.setText(R.id.submit_order_num, getString(R.string.common) + num + "件商品    尾款支付：");
            }
            EditText remarkEdit = helper.getView(R.id.confirm_order_custom_say);
            // Rows are reused, so the watcher left on this EditText by an earlier item is removed
            // first. Otherwise setText below would fire it and write this item's remark into the
            // other item's msg.
            Object oldWatcher = remarkEdit.getTag(R.id.confirm_order_custom_say);
            if (oldWatcher instanceof TextWatcher) {
                remarkEdit.removeTextChangedListener((TextWatcher) oldWatcher);
            }
            // The remark lives in the item's msg. The watcher keeps it in step with typing, so it
            // survives rebuilds and is read by onViewClicked.
            remarkEdit.setText(item.getMsg());
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    item.setMsg(s.toString());
                }
            };
            remarkEdit.addTextChangedListener(watcher);
            // Storing the watcher in the view's tag is what lets the next bind find and remove it.
            remarkEdit.setTag(R.id.confirm_order_custom_say, watcher);
            // For type 6 the row shows the mdou balance of the first store and hides the store
            // coupon row.
            if (shopCarSubmitBean.getObj().getStoreList().get(0).getGoodsCarts().get(0).getType() == 6) {
                RelativeLayout beanRe = helper.getView(R.id.confirm_order_store_bean_Re);
                TextView beanText = helper.getView(R.id.confirm_order_store_bean);
                helper.getView(R.id.confirm_order_store_bean_view).setVisibility(View.VISIBLE);
                helper.getView(R.id.confirm_order_store_coupon_re).setVisibility(View.GONE);
                beanRe.setVisibility(View.VISIBLE);
                beanText.setText("" + StringUtils.getBalanceNum(shopCarSubmitBean.getObj().getStoreList().get(0).getMdou()));
            }
            // Clicks on these two rows go to the OnItemChildClickListener set in initData.
            helper.addOnClickListener(R.id.confirm_order_store_fp_Re);
            helper.addOnClickListener(R.id.confirm_order_store_coupon_re);
            // Recomputed once more from the first cart item; the result chooses between the
            // deposit block and the later-stage block below.
            if (shopCarSubmitBean.getObj().getStoreList().get(0).getGoodsCarts().get(0).getType() == 5) {
                orderType = 0;
                if (shopCarSubmitBean.getObj().getStoreList().get(0).getGoodsCarts().get(0).getPresaleGoodsInfo().getIsPayDeposit() == 0) {
                    orderStep = 0;
                } else {
                    orderStep = 1;
                }
            } else {
                orderType = 1;
            }
            // Deposit stage: shows the deposit and tail subtotals and the tail start time from
            // this store's first cart item, and hides yushou_novise.
            if (orderType == 0 && orderStep == 0) {
                helper.getView(R.id.yushou_step_01).setVisibility(View.VISIBLE);
                helper.setText(R.id.yushou_show_01_text01, "阶段1：定金  优惠：" + getString(R.string.YZero) + "  小计："
                        + getString(R.string.Y) + item.getGoodsCarts().get(0).getPresaleGoodsInfo().getDepositTotal());
                helper.setText(R.id.yushou_show_01_text02, "阶段2：尾款  优惠：" + getString(R.string.YZero) + "  小计："
                        + getString(R.string.Y) + item.getGoodsCarts().get(0).getPresaleGoodsInfo().getTailTotal());
                helper.setText(R.id.yushou_show_02_text01, item.getGoodsCarts().get(0).getPresaleGoodsInfo().getTailBeginTime() + "开始支付尾款");
                helper.setText(R.id.yushou_show_02_text02, "优惠规则：优惠券付尾款时才可使用");
                helper.setText(R.id.confirm_order_ship_step, "(支付定金阶段)");
                helper.getView(R.id.yushou_novise).setVisibility(View.GONE);
            }
            // Later stage: shows the deposit total, the tail payment window from start to end
            // time, and the tail total.
            if (orderType == 0 && orderStep == 1) {
                helper.getView(R.id.yushou_step_02).setVisibility(View.VISIBLE);
                helper.setText(R.id.yushou_show_s_02_price, getString(R.string.Y) + item.getGoodsCarts().get(0).getPresaleGoodsInfo().getDepositTotal());
                helper.setText(R.id.yushou_show_step_02_tips, "支付尾款时间：" + item.getGoodsCarts().get(0).getPresaleGoodsInfo().getTailBeginTime() + "~"
                        + item.getGoodsCarts().get(0).getPresaleGoodsInfo().getTailEndTime());
                helper.setText(R.id.yushou_show_step_02_price, getString(R.string.Y) + item.getGoodsCarts().get(0).getPresaleGoodsInfo().getTailTotal());
            }

            //二级RecyclerView
            RecyclerView goodsList = helper.getView(R.id.confirm_order_store_List);
            // Each store row gets its own layout manager and GoodAdapter. The later presale stage
            // uses the two-argument constructor (type 1, confirmorder_second_list_item); every
            // other case uses item_shopcat_product with a quantity control.
            goodsList.setLayoutManager(new LinearLayoutManager(ConfirmOrder.this));
            //如果是预售则显示尾款阶段的数据
            GoodAdapter adapter = (orderType == 0 && orderStep == 1) ? new GoodAdapter(item.getGoodsCarts(), 1) : new GoodAdapter(item.getGoodsCarts());
            adapter.bindToRecyclerView(goodsList);
        }
    }


    private class GoodAdapter extends BaseQuickAdapter<ShopCarSubmitBean.ObjBean.StoreListBean.GoodsCartsBean, BaseViewHolder> {

        /**
         * 0 from the one-argument constructor, 1 from the two-argument one; convert branches on
         * it.
         */
        int type;

        public GoodAdapter(List<ShopCarSubmitBean.ObjBean.StoreListBean.GoodsCartsBean> data) {
            super(R.layout.item_shopcat_product, data);
        }

        public GoodAdapter(List<ShopCarSubmitBean.ObjBean.StoreListBean.GoodsCartsBean> data, int type) {
            super(R.layout.confirmorder_second_list_item, data);
            this.type = type;
        }

        @Override
        protected void convert(BaseViewHolder helper, final ShopCarSubmitBean.ObjBean.StoreListBean.GoodsCartsBean item) {
            if (type == 1) {
                ImageView image = helper.getView(R.id.confirm_order_second_image);
                ImageUtils.ImgLoder(ConfirmOrder.this, item.getMainImgUrl(), image);
                helper.setText(R.id.confirm_order_second_goods_name, item.getGoodsName());
                helper.setText(R.id.confirm_order_second_goods_price, getString(R.string.Y) + item.getCartPrice());
                helper.setText(R.id.goods_buyNum, "X" + item.getCount());
                // An empty advertDesc falls back to the no_good_msg string.
                helper.setText(R.id.confirm_order_second_goods_size, item.getAdvertDesc().length() != 0
                        ? item.getAdvertDesc() : getString(R.string.no_good_msg));
                TextView confirm_order_second_goods_g = helper.getView(R.id.confirm_order_second_goods_g);
                confirm_order_second_goods_g.setText(item.getG() + "");
                ShowGUtils.showGUtils(null, confirm_order_second_goods_g, "赠");
                helper.setVisible(R.id.goods_send,true);
                // The shipping text comes from the first store's first cart item, not from this
                // row's item.
                helper.setText(R.id.goods_send, shopCarSubmitBean.getObj().getStoreList().get(0).getGoodsCarts().get(0).getPresaleGoodsInfo().getShipConsignmen());
            } else {
                CheckBox checkBox = helper.getView(R.id.single_checkBox);
                // This layout carries a selection checkbox that is hidden on this screen.
                checkBox.setVisibility(View.GONE);
                ImageView mImage = helper.getView(R.id.goods_image);
                ImageUtils.ImgLoder(ConfirmOrder.this, item.getMainImgUrl() + "", mImage);
                helper.setText(R.id.goods_name, item.getGoodsName() + "");
                helper.setText(R.id.goods_size, item.getAdvertDesc().length() != 0 ? item.getAdvertDesc()
                        : getString(R.string.no_goods_message));
                helper.setText(R.id.goods_sku, TextUtils.isEmpty(item.getSpecInfo()) ? "" : item.getSpecInfo());
                helper.setText(R.id.goods_price, getString(R.string.Y) + item.getCartPrice());
                TextView goods_xianzhi_num = helper.getView(R.id.goods_xianzhi_num);
                goods_xianzhi_num.setText(item.getG() + "");
                ShowGUtils.showGUtils(null, goods_xianzhi_num, "赠");
                //预售
                if (shopCarSubmitBean.getObj().getStoreList().get(0).getGoodsCarts().get(0).getType() == 5) {
                    orderType = 0;
                    if (shopCarSubmitBean.getObj().getStoreList().get(0).getGoodsCarts().get(0).getPresaleGoodsInfo().getIsPayDeposit() == 0) {
                        orderStep = 0;
                    } else {
                        orderStep = 1;
                    }
                } else {
                    orderType = 1;
                }
                if (orderType == 0 && orderStep == 0) {
                    helper.setVisible(R.id.goods_send, true);
                    helper.setText(R.id.goods_send, shopCarSubmitBean.getObj().getStoreList().get(0).getGoodsCarts().get(0).getPresaleGoodsInfo().getShipConsignmen());
                }
                // A limit of 0 shows nothing; a limit of 3 shows the text with 3.
                helper.setText(R.id.goods_xiangou, item.getLimitCount() == 0 ? "" : "限购" + item.getLimitCount() + "件");
                final AmountView02 mAmountView02 = helper.getView(R.id.shopcar_amount_view);
                // The control is capped at 999 and starts at the item's current count.
                mAmountView02.setGoods_storage(999);
                mAmountView02.setDefaultNum(item.getCount());
                // A quantity change posts the new count to /online/cart/modify. Only when that
                // returns state 1 does it post to /online/cart/calc with the chosen coupons and
                // cartIds, and a calc result with state 1 replaces the bean and rebuilds the
                // screen.
                mAmountView02.setOnAmountChangeListener(new AmountView02.OnAmountChangeListener() {
                    @Override
                    public void onAmountChange(View view) {
                        //从ConfirmOrder那里拿到couponList集合
                        final ArrayList<String> couponLists = new ArrayList<>();
                        for (int i = 0; i < couponList.size(); i++) {
                            if (couponList.get(i) != -1) {
                                couponLists.add("" + String.valueOf(couponList.get(i)));
                            }
                        }
                        final Map<String, Object> map = new HashMap<>();
                        map.put("cartId", item.getCartId() + "");
                        map.put("count", mAmountView02.getNum() + "");
                        HttpConnect con = new HttpConnect(new HttpListener() {
                            @Override
                            public void loadHttp(Object paramObject) {
                                if (paramObject instanceof StringBean) {
                                    StringBean bean = (StringBean) paramObject;
                                    if (bean.getState() == 1) {
                                        Map<String, Object> map = new HashMap<>();
                                        //使用过的优惠券
                                        map.put("userCouponIds", couponLists);
                                        map.put("idlist", cartIds);
                                        HttpConnect httpConnect = new HttpConnect(new HttpListener() {
                                            @Override
                                            public void loadHttp(Object paramObject) {
                                                if (paramObject instanceof ShopCarSubmitBean) {
                                                    ShopCarSubmitBean bean = (ShopCarSubmitBean) paramObject;
                                                    if (bean.getState() == 1) {
                                                        // Remarks, store coupon texts and invoice codes are
                                                        // copied from the old bean by index. The new store
                                                        // list must therefore be in the same order and no
                                                        // longer than the old one.
                                                        for (int i = 0; i < bean.getObj().getStoreList().size(); i++) {
                                                            //保留以前输入的备注
                                                            bean.getObj().getStoreList().get(i).setMsg(shopCarSubmitBean.getObj().getStoreList().get(i).getMsg());
                                                            bean.getObj().getStoreList().get(i).setStoreCouponMsg(shopCarSubmitBean.getObj().getStoreList().get(i).getStoreCouponMsg());
                                                            bean.getObj().getStoreList().get(i).setInvoice(shopCarSubmitBean.getObj().getStoreList().get(i).getInvoice());
                                                        }
                                                        // The platform coupon text is carried over too,
                                                        // since initBottom draws it from the bean.
                                                        bean.getObj().setPtCouponMsg(shopCarSubmitBean.getObj().getPtCouponMsg());
                                                        shopCarSubmitBean = bean;
                                                        initData();
                                                    }
                                                }
                                            }
                                        });
                                        httpConnect.jsonPost(BaseUrl.getUrl("/online/cart/calc"), ConfirmOrder.this, JSON.toJSONString(map), ShopCarSubmitBean.class, null, true, 0);
                                    }
                                }
                            }
                        });
                        con.jsonPost(BaseUrl.getUrl("/online/cart/modify"), ConfirmOrder.this, JSON.toJSONString(map), StringBean.class, null, true, 0);
                    }
                });
            }
        }
    }


    /**
     * Only orderCheckType 0 reaches the commit request; 1 and 2 only show a message.
     */
    @OnClick({R.id.submit_order})
    public void onViewClicked() {
        if (orderCheckType == 0) {
            // orderType and orderStep are recomputed here from the current bean before the checks.
            if (shopCarSubmitBean.getObj().getStoreList().get(0).getGoodsCarts().get(0).getType() == 5) {
                orderType = 0;
                if (shopCarSubmitBean.getObj().getStoreList().get(0).getGoodsCarts().get(0).getPresaleGoodsInfo().getIsPayDeposit() == 0) {
                    orderStep = 0;
                } else {
                    orderStep = 1;
                }
            } else {
                orderType = 1;
            }
            // In the deposit stage the agreement checkbox must be ticked and the phone must match
            // the RuleUtils.getCoutry pattern; either failure shows a message and stops.
            if (orderStep == 0 && orderType == 0) {
                if (mCheckBox.isChecked()) {
                    if (!tellPhone.getText().toString().matches(RuleUtils.getCoutry())) {
                        toast("请输入正确的手机号");
                        return;
                    }
                } else {
                    toast("请先同意定金不退等预售协议");
                    return;
                }
            }
            // A total of 0 or less blocks the order.
            if (shopCarSubmitBean.getObj().getTotal() <= 0) {
                toast("订单金额不能为0");
                return;
            }
            // Nothing is sent unless the user confirms the dialog.
            MyDialog.dialogShow(ConfirmOrder.this, getString(R.string.place_order), getString(R.string.cancel)
                    , getString(R.string.ok), new MyDialog.YesDialogBtnListener() {
                        @Override
                        public void yesClick() {
                            List<Map<String, Object>> gcidList = new ArrayList<>();
                            // This local list shadows the field and is rebuilt from the intent,
                            // giving the same gcid entries that initData builds.
                            ArrayList<String> cartIds = getIntent().getStringArrayListExtra("idList");
                            if (cartIds != null) {
                                for (int i = 0; i < cartIds.size(); i++) {
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("gcid", cartIds.get(i));
                                    map.put("type", 2);
                                    gcidList.add(map);
                                }
                            } else {
                                ArrayList<String> list01 = new ArrayList<>();
                                list01.add("" + shopCarSubmitBean.getObj().getStoreList().get(0).getGoodsCarts().get(0).getCartId());
                                Map<String, Object> map = new HashMap<>();
                                map.put("gcid", "" + shopCarSubmitBean.getObj().getStoreList().get(0).getGoodsCarts().get(0).getCartId());
                                map.put("type", 2);
                                gcidList.add(map);
                            }
                            // One entry per store pairs storeId with the remark kept in the bean
                            // by the EditText watcher.
                            List<Map<String, Object>> msgList = new ArrayList<>();//备注
                            for (int i = 0; i < shopCarSubmitBean.getObj().getStoreList().size(); i++) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("storeId", shopCarSubmitBean.getObj().getStoreList().get(i).getStoreId());
                                map.put("msg", shopCarSubmitBean.getObj().getStoreList().get(i).getMsg());
                                msgList.add(map);
                            }
                            // Unset slots are skipped: [-1, 55, 12] becomes ["55", "12"].
                            ArrayList<String> couponlists = new ArrayList<>();
                            for (int i = 0; i < couponList.size(); i++) {
                                if (couponList.get(i) != -1) {
                                    couponlists.add("" + String.valueOf(couponList.get(i)));
                                }
                            }
                            // addrId stays 0 until setAdd or the address result sets it, so 0
                            // means no address and the request is not sent.
                            if (addrId != 0) {
                                Map<String, Object> map = new HashMap<String, Object>();
                                map.put("addId", "" + addrId);
                                map.put("msg", msgList);
                                map.put("trans", gcidList);
                                // tellPhone is set only when orderType is 0, so noticeMobile is
                                // sent only then.
                                if (orderType == 0) {
                                    map.put("noticeMobile", tellPhone.getText().toString());
                                }
                                map.put("invoices", invoiceList);
                                map.put("userCouponIds", couponlists);
                                HttpConnect con = new HttpConnect(new HttpListener() {
                                    @Override
                                    public void loadHttp(Object paramObject) {
                                        if (paramObject instanceof CommitOrderBean) {
                                            CommitOrderBean bean = (CommitOrderBean) paramObject;
                                            // On success PayActivity gets the amounts, order ids,
                                            // gda and the first cart item's type as payType, and
                                            // this screen finishes.
                                            if (bean.getState() == 1) {
                                                Intent intent = new Intent(ConfirmOrder.this, PayActivity.class);
                                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                intent.putExtra("orderAmount", bean.getObj().getOrderAmount());
                                                intent.putStringArrayListExtra("orderIdList", bean.getObj().getId());
                                                intent.putExtra("gda", bean.getObj().getGda());
                                                intent.putExtra("amount", bean.getObj().getOrderAmount());
                                                intent.putExtra("payType", shopCarSubmitBean.getObj().getStoreList().get(0).getGoodsCarts().get(0).getType());
                                                startActivity(intent);
                                                finish();
                                            }
                                        }
                                    }
                                });
                                con.jsonPost(BaseUrl.getUrl("/online/order/commit"), ConfirmOrder.this, JSON.toJSONString(map), CommitOrderBean.class, null, true, 0);
                            } else {
                                toast(getString(R.string.to_select_address));
                            }
                        }
                    });
        } else if (orderCheckType == 1) {

            toast("自提方式提交");
        } else if (orderCheckType == 2) {
            toast("预约方式提交");
        }
    }

    /**
     * The no-address view opens AddAddress with request code 999, which lands in the address
     * branch of onActivityResult.
     */
    private void setAdd() {
        noAddr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ConfirmOrder.this, AddAddress.class);
                intent.putExtra("jumpStyle", 9);
                startActivityForResult(intent, 999);
            }
        });
        //添加地址
        if (shopCarSubmitBean.getObj().getAddList() == null || shopCarSubmitBean.getObj().getAddList().size() == 0) {
            noAddr.setVisibility(View.VISIBLE);
            addrRe.setVisibility(View.GONE);
        } else {
            noAddr.setVisibility(View.GONE);
            addrRe.setVisibility(View.VISIBLE);
            // The address whose id matches addrId is shown, or the first one when none matches.
            int sel = 0;
            for (int i = 0; i < shopCarSubmitBean.getObj().getAddList().size(); i++) {
                if (shopCarSubmitBean.getObj().getAddList().get(i).getId() == addrId) {
                    sel = i;
                }
            }
            // Every pass writes the values of address sel, so the fields end up describing the
            // selected address.
            for (int i = 0; i < shopCarSubmitBean.getObj().getAddList().size(); i++) {
                name.setText(shopCarSubmitBean.getObj().getAddList().get(sel).getTruename() + "");
                // areaId keeps the area id used for shipping fees. addrId and firstAddrId both take
                // the address id.
                areaId = shopCarSubmitBean.getObj().getAddList().get(sel).getAreaId();
                addrId = shopCarSubmitBean.getObj().getAddList().get(sel).getId();

                firstAddrId = shopCarSubmitBean.getObj().getAddList().get(0).getId();

                addr.setText(shopCarSubmitBean.getObj().getAddList().get(sel).getAreaBase() + shopCarSubmitBean.getObj().getAddList().get(sel).getAreaInfo());
                // Numbers matching the RuleUtils.getCoutry pattern are formatted with
                // StringUtils.phoneFormat; others are shown as stored.
                if (shopCarSubmitBean.getObj().getAddList().get(sel).getMobile().matches(RuleUtils.getCoutry())) {
                    phone.setText(StringUtils.phoneFormat(shopCarSubmitBean.getObj().getAddList().get(sel).getMobile()));
                } else {
                    phone.setText(shopCarSubmitBean.getObj().getAddList().get(sel).getMobile());
                }
            }
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        // A null data intent skips all of the handling below and refreshes the address block from
        // the current bean.
        if (data != null) {
            // addrID carries the chosen area; 1 is used when it is missing.
            final int areaId = data.getIntExtra("addrID", 1);
            final String trueName = data.getStringExtra("trueName");
            final String mCurrentAddr = data.getStringExtra("addr");
            final String mobile = data.getStringExtra("mobile");
            // SelectAddress names the chosen address by its id; AddAddress gives only its area.
            final String addressListId = data.getStringExtra("addressListId");
            // Handled whatever the result code: the name and area are taken at once, then the
            // saved address list is fetched to learn the address id.
            if (requestCode == 999) {//地址回来
                noAddr.setVisibility(View.GONE);
                addrRe.setVisibility(View.VISIBLE);
                name.setText(trueName);
                this.areaId = areaId;
                //请求地址列表，拿到地址ID
                Map<String, Object> params = new HashMap<>();
                // Only the first page of ten addresses is searched for a match.
                params.put("cur", "1");
                params.put("rp", "10");
                HttpConnect addre = new HttpConnect(new HttpListener() {
                    @Override
                    public void loadHttp(Object paramObject) {
                        AddressListBean addressListBean = (AddressListBean) paramObject;
                        if (addressListBean.getState() == 1) {
                            for (int i = 0; i < addressListBean.getObj().getRows().size(); i++) {
                                // With an addressListId the match is by id compared as text;
                                // without one it is by area. When several addresses share that
                                // area, each match overwrites addrId and triggers getShip again,
                                // so the last one wins.
                                if (addressListId != null ? addressListId.equals(addressListBean.getObj().getRows().get(i).getId() + "")
                                        : ConfirmOrder.this.areaId == addressListBean.getObj().getRows().get(i).getAreaId()) {
                                    addrId = addressListBean.getObj().getRows().get(i).getId();
                                    addr.setText(mCurrentAddr);
                                    if (mobile.matches(RuleUtils.getCoutry())) {
                                        phone.setText(StringUtils.phoneFormat(mobile + ""));
                                    } else {
                                        phone.setText(mobile + "");
                                    }
                                    // Shipping is recalculated for the new area once a match is
                                    // found.
                                    getShip();
                                }
                            }
                        }
                    }
                });
                addre.jsonPost(BaseUrl.getUrl("/member/delivery/address/list"), ConfirmOrder.this, JSON.toJSONString(params), AddressListBean.class, null, true, 0);
            }

            // Coupon and invoice results are used only when the other screen returned RESULT_OK.
            if (RESULT_OK == resultCode) {
                switch (requestCode) {
                    case REQUESTCODE_COUPON://优惠卷选中回来
                        // A missing curPosition defaults to store 0.
                        int curPosition = data.getIntExtra("curPosition", 0);//-1是平台优惠卷
                        if (curPosition == -1) {//平台优惠卷
                            shopCarSubmitBean.getObj().setPtCouponMsg(data.getStringExtra("couponMsg"));
                            // A missing couponId stores -1, which clears that slot.
                            couponList.set(couponList.size() - 1, data.getIntExtra("couponId", -1));
                        } else {
                            shopCarSubmitBean.getObj().getStoreList().get(curPosition).setStoreCouponMsg(data.getStringExtra("couponMsg"));//店内优惠卷
                            couponList.set(curPosition, data.getIntExtra("couponId", -1));
                        }
                        //从ConfirmOrder那里拿到couponList集合
                        final ArrayList<String> couponLists = new ArrayList<>();
                        for (int i = 0; i < couponList.size(); i++) {
                            if (couponList.get(i) != -1) {
                                couponLists.add("" + String.valueOf(couponList.get(i)));
                            }
                        }
                        Map<String, Object> params = new HashMap<>();
                        // Without an intent idList, the single cart id of the first store's first
                        // item is sent as idlist rather than a list.
                        if (getIntent().getStringArrayListExtra("idList") == null) {
                            ArrayList<String> list = new ArrayList<>();
                            params.put("idlist", shopCarSubmitBean.getObj().getStoreList().get(0).getGoodsCarts().get(0).getCartId());
                        } else {
                            params.put("idlist", getIntent().getStringArrayListExtra("idList"));
                        }
                        params.put("userCouponIds", couponLists);
                        HttpConnect httpConnect = new HttpConnect(new HttpListener() {
                            @Override
                            public void loadHttp(Object paramObject) {
                                if (paramObject instanceof ShopCarSubmitBean) {
                                    ShopCarSubmitBean bean = (ShopCarSubmitBean) paramObject;
                                    if (bean.getState() == 1) {
                                        // As on the quantity path, user-entered values are copied
                                        // over by index before the bean is replaced.
                                        for (int i = 0; i < bean.getObj().getStoreList().size(); i++) {
                                            //保留以前输入的备注
                                            bean.getObj().getStoreList().get(i).setMsg(shopCarSubmitBean.getObj().getStoreList().get(i).getMsg());
                                            bean.getObj().getStoreList().get(i).setStoreCouponMsg(shopCarSubmitBean.getObj().getStoreList().get(i).getStoreCouponMsg());
                                            bean.getObj().getStoreList().get(i).setInvoice(shopCarSubmitBean.getObj().getStoreList().get(i).getInvoice());
                                        }
                                        //保留平台优惠卷内容
                                        bean.getObj().setPtCouponMsg(shopCarSubmitBean.getObj().getPtCouponMsg());
                                        shopCarSubmitBean = bean;
                                        initData();
                                    }
                                }
                            }
                        });
                        httpConnect.jsonPost(BaseUrl.getUrl("/online/cart/calc"), ConfirmOrder.this, JSON.toJSONString(params), ShopCarSubmitBean.class, null, true, 0);
                        break;
                    case REQUESTCODE_INVOICE://发票选中回来curPosition
                        // The result's map replaces the store's invoice entry, and its "type",
                        // which must be an Integer, becomes the store's invoice code; initData
                        // then redraws the text.
                        Map<String, Object> invoiceMap = (Map<String, Object>) data.getSerializableExtra("invoiceList");
                        int mInvoiceType = (Integer) invoiceMap.get("type");//发票类型
                        invoiceList.set(data.getIntExtra("curPosition", 0), invoiceMap);
                        shopCarSubmitBean.getObj().getStoreList().get(data.getIntExtra("curPosition", 0)).setInvoice(mInvoiceType);
                        initData();
                        break;
                }
            }
        } else {// 添加地址回来
            setAdd();
        }
    }


    /**
     * Builds the same gcid list as initData, adds the current areaId and posts to
     * /online/cart/transfee. On state 1 it sets the total price text and, for each store whose
     * storeId appears in the fee list, its ship fee and total, then redraws the rows through
     * notifyDataSetChanged.
     */
    private void getShip() {
        List<Map<String, Object>> gcidList = new ArrayList<>();
        if (cartIds != null) {
            for (int i = 0; i < cartIds.size(); i++) {
                Map<String, Object> map = new HashMap<>();
                map.put("gcid", cartIds.get(i));
                map.put("type", 2);
                gcidList.add(map);
            }
        } else {
            // Falls back to the first store's first cart id when cartIds is null.
            cartIds = new ArrayList<>();
            cartIds.add("" + shopCarSubmitBean.getObj().getStoreList().get(0).getGoodsCarts().get(0).getCartId());
            Map<String, Object> map = new HashMap<>();
            map.put("gcid", "" + shopCarSubmitBean.getObj().getStoreList().get(0).getGoodsCarts().get(0).getCartId());
            map.put("type", 2);
            gcidList.add(map);
        }
        final Map<String, Object> params = new HashMap<String, Object>();
        params.put("trans", gcidList);
        params.put("areaId", "" + areaId);
        HttpConnect shipFee = new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object paramObject) {
                if (paramObject instanceof ShipFeeBean) {
                    ShipFeeBean bean = (ShipFeeBean) paramObject;
                    if (bean.getState() == 1) {
                        orderTotalPrice.setText(getString(R.string.Y) + bean.getObj().getTotalPrice());
                        for (int i = 0; i < shopCarSubmitBean.getObj().getStoreList().size(); i++) {
                            for (int ii = 0; ii < bean.getObj().getFeeList().size(); ii++) {
                                // Stores are matched to fee entries by storeId; a store with no
                                // entry keeps its old fee.
                                if (shopCarSubmitBean.getObj().getStoreList().get(i).getStoreId() == bean.getObj().getFeeList().get(ii).getStoreId()) {
                                    shopCarSubmitBean.getObj().getStoreList().get(i).setShipfee(bean.getObj().getFeeList().get(ii).getFee()); //设置运费
                                    shopCarSubmitBean.getObj().getStoreList().get(i).setTotal(bean.getObj().getFeeList().get(ii).getPrice());
                                }
                            }
                        }
                        mOrderAdapter.notifyDataSetChanged();
                    }
                }
            }
        });

        shipFee.jsonPost(BaseUrl.getUrl("/online/cart/transfee"), ConfirmOrder.this, JSON.toJSONString(params), ShipFeeBean.class, null, false, 0);
    }


    @Override
    protected void onDestroy() {
        // The countdown timer is cancelled so it stops touching this screen's views.
        super.onDestroy();
        if (mTimeTaskUtils != null) {
            mTimeTaskUtils.cancel();
        }
        if (instance == this) {
            instance = null;
        }
    }
}
