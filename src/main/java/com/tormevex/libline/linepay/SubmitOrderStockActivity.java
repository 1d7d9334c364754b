/*
 * Runs the checkout screen for an offline-store goods order. It reads the goods detail, order id
 * and allowed delivery types from the launching intent. The user then picks a quantity, a delivery
 * mode, an address, a time slot and a coupon, and each change posts the current choices to
 * /offline/order/calc to refresh the price breakdown. The delivery mode is held in orderCheckType:
 * setAdd picks a default from the allowed types, initTypeCheck renders it, and both getNetData and
 * submitNet turn it into an orderPackageType. Address, time and coupon screens return through
 * onActivityResult into the shared fields, and submitNet validates them before handing off to the
 * payment screen.
 */
package com.tormevex.libline.linepay;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.tormevex.libcomm.base.BaseHeadActivity;
import com.tormevex.libcomm.http.BaseUrl;
import com.tormevex.libcomm.http.HttpConnect;
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.libcomm.utils.AmountView;
import com.tormevex.libcomm.utils.ImageUtils;
import com.tormevex.libcomm.utils.StringUtils;
import com.tormevex.libline.R;
import com.tormevex.libline.R2;
import com.tormevex.libline.bean.GoodDetailBean;
import com.tormevex.libline.bean.LineSubmitOrderStockBean;
import com.tormevex.libline.bean.OffLineCheckBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own click listener for the four delivery-mode check boxes and their rows, the
 * address row and the time field; onClick tells them apart by view id.
 */
public class SubmitOrderStockActivity extends BaseHeadActivity implements View.OnClickListener {
    /**
     * Request code for the coupon list screen; onActivityResult matches it to replace the coupon
     * selection and request a new price calculation.
     */
    public static final int REQUESTCODE_COUPON = 111;
    private RelativeLayout submit_order_stock_discount_random;
    private TextView submitorderinstocknumber;
    private ImageView submitorderstockswitch;
    private double gda;
    private TextView order_g_money;
    private TextView submitorderstockrebatenumber;
    private TextView submitorderstockdiscountnumber;
    private TextView order_payable_money;
    private TextView order_money;
    private TextView phone;
    private TextView name;
    private TextView addr;
    private TextView noAddr;
    private TextView discount_random_money;
    private RelativeLayout addrRe;
    private TextView submitorderstockname;
    private TextView submitorderinmoneytv;
    private TextView submitorderstocklimit;
    private TextView submitorderstockscore;
    private TextView submitorderstocknumbermin;
    private TextView submitorderstockpiece;
    TextView pay_money;
    private ImageView submitorderstockimg;
    private AmountView submitorderstockam;
    private TextView submitorderstockprice;
    private TextView confirm_order_store_desc;
    @BindView(R2.id.full_num)
    TextView discountFullMoney;
    @BindView(R2.id.full_rl)
    RelativeLayout fullRl;

    @BindView(R2.id.oneline_num)
    TextView discountFreeMoney;
    @BindView(R2.id.oneline_rl)
    RelativeLayout freeRl;
    @BindView(R2.id.ex_pay_num)
    TextView ship_money;
    @BindView(R2.id.ex_ly_rl)
    RelativeLayout shipRl;
    private RelativeLayout confirm_order_store_re;
    //可使用的优惠券ids
    private ArrayList<String> userCouponIds = new ArrayList<String>();
    private String couponMsg = "";
    /**
     * Zero means no address has been chosen. It is set only from the address screen result, where
     * a missing addrID extra yields 1. Both requests send addressListId as addrId, and use this
     * number only to decide whether an address exists.
     */
    private int addrId;
    private String curMobile = "";
    private String curAddr = "";
    //快递方式 0:同城送货上门，1:到店自提，2:预约到店，3:第三方物流
    private int orderCheckType = 0;
    @BindView(R2.id.shdj_ll)
    RelativeLayout shdjLl;
    @BindView(R2.id.shdj_check)
    CheckBox shdjCheck;
    @BindView(R2.id.shdj_text)
    TextView shdjText;
    @BindView(R2.id.shdj_btn_ll)
    LinearLayout shdjBtnLl;
    @BindView(R2.id.kdwl_btn_ll)
    LinearLayout kdwlBtnLl;
    @BindView(R2.id.kdwl_check)
    CheckBox kdwlCheck;
    @BindView(R2.id.kdwl_text)
    TextView kdwlText;
    @BindView(R2.id.ziti_btn_ll)
    LinearLayout zitiBtnLl;
    @BindView(R2.id.ziti_check)
    CheckBox zitiCheck;
    @BindView(R2.id.ziti_ll)
    RelativeLayout zitiLl;
    @BindView(R2.id.ziti_text)
    TextView zitiText;
    @BindView(R2.id.yuyue_btn_ll)
    LinearLayout yuyueBtnLl;
    @BindView(R2.id.yuyue_check)
    CheckBox yuyueCheck;
    @BindView(R2.id.yuyue_ll)
    LinearLayout yuyueLl;
    @BindView(R2.id.yuyue_text)
    TextView yuyueText;
    @BindView(R2.id.name_edit)
    EditText nameEdit;
    @BindView(R2.id.yuyue_notic_text)
    TextView yuyueNoticText;
    @BindView(R2.id.time_edit)
    TextView timeEdit;
    @BindView(R2.id.phone_edit)
    EditText phoneEdit;
    /**
     * Taken from the intent with a default of 0 and sent as id in the calc request; the coupon
     * screen gets it as the only entry of idList.
     */
    private int orderId;
    //选择时间的请求码
    private static final int REQUEST_TIME = 300;
    private int Id;
    private GoodDetailBean.ObjBean objBean;

    //开始结束时间
    private String startTime = null;
    private String endTime = null;
    /**
     * The address id string returned by the address screen and sent as addrId; it stays null until
     * an address is picked.
     */
    private String addressListId;
    /**
     * Allowed delivery codes split from the typeValues extra. Only contains() is read, so
     * duplicates make no difference.
     */
    private List<String> stypeList = new ArrayList<>();

    /**
     * Order matters here. ButterKnife.bind must run before initView, which uses the bound views.
     * initView must finish before initData and getNetData, which read submitorderstockam. The
     * "lineGoods" extra is required, because objBean is used without a null check.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_order_stock);
        ButterKnife.bind(this);
        setTitle("" + getString(R.string.place_orders));
        GoodDetailBean lineGoodsBean = this.getIntent().getParcelableExtra("lineGoods");
        objBean = lineGoodsBean.getObj();
        orderId = getIntent().getIntExtra("orderId", 0);
        String typeValues = getIntent().getStringExtra("typeValues");
        // A missing or empty typeValues leaves stypeList empty, which makes setAdd hide every
        // delivery option. Entries are not trimmed: "1,3" gives "1" and "3", but "1, 3" gives "
        // 3", which setAdd does not match.
        if (typeValues != null && typeValues.length() > 0) {
            String[] split = typeValues.split(",");
            stypeList.addAll(Arrays.asList(split));
        }
        initView();
        initData();
        // initView may already have sent one calc request through setAdd and initTypeCheck. When a
        // mode is selected at startup, two calc requests are sent.
        getNetData();

    }

    /**
     * Builds the same body as submitNet but without validation, leaving out any value that is not
     * yet present, so it can run after every change. It adds an empty shareCode, posts to
     * /offline/order/calc, and applies an OffLineCheckBean reply to the price rows.
     */
    private void getNetData() {
        //计算订单(线下消费订单)
        Map<String, Object> map = new HashMap<>();
        //下单数量
        map.put("amount", submitorderstockam.getNum() + "");
        //订单编号
        map.put("id", orderId + "");
        //分享码
        map.put("shareCode", "");
        //用户优惠券id列表
        map.put("userCouponIds", userCouponIds);
        //地址id
        int packageType = 0;
        // In mode 0 or 3 without an address, packageType stays 0 and no addrId is sent; the
        // calculation then carries no delivery mode until an address is chosen.
        if (orderCheckType == 0 && addrId != 0) {
            map.put("addrId", addressListId);
            packageType = 2;
        }
        if (orderCheckType == 3) {
            if (addrId != 0) {
                map.put("addrId", addressListId);
                packageType = 3;
            }
        }
        if (orderCheckType == 1) {
            packageType = 1;
        }
        //手机
        String orderMobile = phoneEdit.getText().toString();
        //姓名
        String orderName = nameEdit.getText().toString();
        // Appointment fields are added one by one and only when filled in, so a partly completed
        // form still gets a price.
        if (orderCheckType == 2) { //预约
            packageType = 4;
            if (startTime != null) {
                map.put("beginTime", startTime);
            }
            if (endTime != null) {
                map.put("endTime", endTime);
            }
            if (!StringUtils.isEmpty(orderMobile)) {
                map.put("orderMobile", orderMobile);
            }
            if (!StringUtils.isEmpty(orderName)) {
                map.put("orderName", orderName);
            }
        }
        map.put("orderPackageType", packageType);
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object obj) {
                // Replies of any other type are ignored, and the labels keep their previous
                // values.
                if (obj instanceof OffLineCheckBean) {
                    OffLineCheckBean shoppingbean = (OffLineCheckBean) obj;
                    // Replaces the local price times quantity estimate from initData with the
                    // server's total and payable amounts.
                    order_money.setText(getString(R.string.Y) + shoppingbean.getObj().getOrderAmount() + "");//订单总价
                    pay_money.setText(getString(R.string.Y) + shoppingbean.getObj().getPayPrice() + "");//本次支付
                    // The random discount row is shown only when the amount is positive, for
                    // example 1.5 shows as a minus 1.5 entry; zero or less hides it.
                    if (shoppingbean.getObj().getRandomSub() > 0) {
                        submit_order_stock_discount_random.setVisibility(View.VISIBLE);
                        discount_random_money.setText(getString(R.string.Y) + " -" + shoppingbean.getObj().getRandomSub());
                    } else {
                        submit_order_stock_discount_random.setVisibility(View.GONE);
                    }
                    // The store discount row is hidden when the server sends an empty value; its
                    // text is written in both branches.
                    if (StringUtils.isEmpty(shoppingbean.getObj().getStoreDiscount())) {
                        confirm_order_store_desc.setVisibility(View.GONE);
                        confirm_order_store_desc.setText("-" + getString(R.string.Y) + shoppingbean.getObj().getStoreDiscount());
                    } else {
                        confirm_order_store_desc.setVisibility(View.VISIBLE);
                        confirm_order_store_desc.setText("-" + getString(R.string.Y) + shoppingbean.getObj().getStoreDiscount());
                    }
                    // The full-reduction, free-reduction and shipping rows follow one rule:
                    // visible only for a positive amount, while the text is refreshed either way.
                    if (shoppingbean.getObj().getFullSub() > 0) {
                        fullRl.setVisibility(View.VISIBLE);
                    } else {
                        fullRl.setVisibility(View.GONE);
                    }
                    discountFullMoney.setText("-" + getString(R.string.Y) + shoppingbean.getObj().getFullSub());
                    if (shoppingbean.getObj().getFreeSub() > 0) {
                        freeRl.setVisibility(View.VISIBLE);
                    } else {
                        freeRl.setVisibility(View.GONE);
                    }

                    discountFreeMoney.setText("-" + getString(R.string.Y) + shoppingbean.getObj().getFreeSub());
                    if (shoppingbean.getObj().getShipPrice() > 0) {
                        shipRl.setVisibility(View.VISIBLE);
                    } else {
                        shipRl.setVisibility(View.GONE);
                    }
                    ship_money.setText(getString(R.string.Y) + shoppingbean.getObj().getShipPrice());

                }
            }
        }).jsonPost(BaseUrl.getUrl("/offline/order/calc"), mContext, JSON.toJSONString(map), OffLineCheckBean.class, null, true, 0);

    }

    /**
     * Looks up the plain views, wires the coupon, submit and delivery controls, and finally
     * applies the default delivery mode. ButterKnife fields are already bound by onCreate.
     */
    private void initView() {


        //discount
        submit_order_stock_discount_random = (RelativeLayout) findViewById(R.id.submit_order_stock_discount_random);
        confirm_order_store_re = (RelativeLayout) findViewById(R.id.confirm_order_store_re);
        discount_random_money = (TextView) findViewById(R.id.discount_random_money);


        //图标
        submitorderstockswitch = (ImageView) findViewById(R.id.submit_order_stock_switch);

        //gda
        order_g_money = (TextView) findViewById(R.id.submit_order_stock_gda_money);
        //优惠券
        submitorderstockrebatenumber = (TextView) findViewById(R.id.submit_order_stock_rebate_number);
        //店铺优惠
        submitorderstockdiscountnumber = (TextView) findViewById(R.id.submit_order_stock_discount_number);
        order_payable_money = (TextView) findViewById(R.id.submit_order_stock_in_money);
        order_money = (TextView) findViewById(R.id.submit_order_settlement_money);
        confirm_order_store_desc = (TextView) findViewById(R.id.confirm_order_store_desc);


        submitorderstockpiece = (TextView) findViewById(R.id.submit_order_stock_piece);
        submitorderstocklimit = (TextView) findViewById(R.id.submit_order_stock_limit);
        submitorderinstocknumber = (TextView) findViewById(R.id.submit_order_in_stock_number);
        submitorderstockam = (AmountView) findViewById(R.id.submit_order_stock_am);
        submitorderstocknumbermin = (TextView) findViewById(R.id.submit_order_stock_number_min);
        submitorderstockscore = (TextView) findViewById(R.id.submit_order_stock_score);
        submitorderstockprice = (TextView) findViewById(R.id.submit_order_stock_price);
        submitorderstockname = (TextView) findViewById(R.id.submit_order_stock_name);
        pay_money = (TextView) findViewById(R.id.submit_order_pay_money);
        submitorderstockimg = (ImageView) findViewById(R.id.submit_order_stock_img);

        gda = getIntent().getDoubleExtra("gda", 0);
        findViewById(R.id.submit_order_money_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitNet();
            }
        });
        // Opens the coupon list with storeType 2, the current quantity, the store id and this
        // order id. The choice comes back under REQUESTCODE_COUPON.
        confirm_order_store_re.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setComponent(new ComponentName(mContext, "com.tormevex.yimaishop.order.OrderCouponListActivity"));
                intent.putExtra("storeType", 2);
                intent.putExtra("count", submitorderstockam.getNum());
                ArrayList<String> idArrySelected = new ArrayList<String>();

                idArrySelected.add("" + orderId);

                intent.putExtra("curPosition", 1);
                intent.putExtra("stordId", objBean.getStoreId());
                intent.putStringArrayListExtra("idList", idArrySelected);
                startActivityForResult(intent, REQUESTCODE_COUPON);

            }
        });
        //初始化控件
        shdjBtnLl.setOnClickListener(this);
        shdjCheck.setOnClickListener(this);

        kdwlBtnLl.setOnClickListener(this);
        kdwlCheck.setOnClickListener(this);
        zitiBtnLl.setOnClickListener(this);
        zitiCheck.setOnClickListener(this);

        yuyueBtnLl.setOnClickListener(this);
        yuyueCheck.setOnClickListener(this);
        timeEdit.setOnClickListener(this);
        findViewById(R.id.confirm_order_address_re).setOnClickListener(this);
        name = (TextView) findViewById(R.id.confirm_order_name);
        phone = (TextView) findViewById(R.id.confirm_order_phone);
        addr = (TextView) findViewById(R.id.confirm_order_address);
        noAddr = (TextView) findViewById(R.id.confirm_order_no_address);
        addrRe = (RelativeLayout) findViewById(R.id.confirm_order_address_re);
        //设置默认数据
        setAdd();
    }

    /**
     * Fills the goods card from objBean and shows a local estimate until the first calc reply
     * arrives. With a price extra of 12.5 and a quantity of 2, both totals show 25.0; the order
     * total goes through getDecimalFormat first. A missing price extra gives 0.
     */
    private void initData() {
        double price = getIntent().getDoubleExtra("price", 0);
        ImageUtils.ImgLoder(this, objBean.getMainImg(), submitorderstockimg);

        submitorderstockname.setText(objBean.getName());
        // The store price is drawn struck through so it reads as the old price next to the order
        // price.
        submitorderstockscore.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        submitorderstockscore.setText(StringUtils.getPriceOrder(objBean.getStorePrice()));
        submitorderinstocknumber.setText(getString(R.string.stock_surplus) + objBean.getStockCnt());
        submitorderstockprice.setText(getString(R.string.Y) + price);
        pay_money.setText(getString(R.string.Y) + price * submitorderstockam.getNum());
        // Passes the stock count to the quantity control; the limit is enforced inside AmountView.
        submitorderstockam.setGoods_storage(objBean.getStockCnt());
        order_money.setText(String.format(getString(R.string.Y) + StringUtils.getDecimalFormat().format(price * submitorderstockam.getNum())));
        // Every quantity change sends a fresh calc request with the new amount and the current
        // mode, address, coupon and appointment data.
        submitorderstockam.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view) {
                getNetData();
            }
        });

    }

    /**
     * Validates the chosen mode, then posts the order to /offline/order/submit. A failed check
     * shows a toast and returns before any request is sent. If orderCheckType is -1, no check
     * applies and the order goes out with packageType 0.
     */
    private void submitNet() {

        Map<String, Object> map = new HashMap<>();
        Intent intent = getIntent();
        //订单编号
        map.put("id", intent.getIntExtra("orderId", 0) + "");
        //下单数量
        map.put("amount", submitorderstockam.getNum() + "");

        //用户优惠券id列表
        map.put("userCouponIds", userCouponIds);

        //地址id
        int packageType = 0;
        // Modes 0 and 3 both need an address (addrId not 0); they differ only in the packageType
        // sent, 2 or 3.
        if (orderCheckType == 0) {
            if (addrId != 0) {
                map.put("addrId", addressListId);
                packageType = 2;
            } else {
                toast("请先选择地址！");
                return;
            }
        }
        if (orderCheckType == 3) {
            if (addrId != 0) {
                map.put("addrId", addressListId);
                packageType = 3;
            } else {
                toast("请先选择地址！");
                return;
            }
        }
        if (orderCheckType == 1) {
            packageType = 1;
        }
        //手机
        String orderMobile = phoneEdit.getText().toString();
        //姓名
        String orderName = nameEdit.getText().toString();
        // Appointment checks run in a fixed order: start time, end time, mobile, then name. Only
        // the first missing item is reported.
        if (orderCheckType == 2) {
            packageType = 4;
            if (startTime == null) {
                toast("请选择时间");
                return;
            }
            if (endTime == null) {
                toast("请选择时间");
                return;
            }
            if (StringUtils.isEmpty(orderMobile)) {
                toast("请填写手机号");
                return;
            }
            if (StringUtils.isEmpty(orderName)) {
                toast("请填写名字");
                return;
            }
            map.put("orderName", orderName);
            map.put("orderMobile", orderMobile);
            map.put("beginTime", startTime);
            map.put("endTime", endTime);
        }
        map.put("orderPackageType", packageType);
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object obj) {

                if (obj instanceof LineSubmitOrderStockBean) {
                    LineSubmitOrderStockBean shoppingbean = (LineSubmitOrderStockBean) obj;

                    // Only state 1 moves on. The pay screen gets order type 2 and the server's pay
                    // price, order id, gda and order amount. finish() then closes this screen, so
                    // going back from payment skips it. Other states change nothing here.
                    if (shoppingbean.getState() == 1) {
                        Intent intent = new Intent();
                        intent.setComponent(new ComponentName(mContext, "com.tormevex.yimaishop.pay.PayActivity"));
                        intent.putExtra("orderType", 2);
                        intent.putExtra("orderAmount", shoppingbean.getObj().getPayPrice());
                        intent.putExtra("orderId", shoppingbean.getObj().getId());
                        intent.putExtra("gda", shoppingbean.getObj().getGda());
                        intent.putExtra("amount", shoppingbean.getObj().getOrderAmount());
                        startActivity(intent);
                        finish();
                    }
                }
            }
        }).jsonPost(BaseUrl.getUrl("/offline/order/submit"), mContext, JSON.toJSONString(map),
                LineSubmitOrderStockBean.class, null, true, 0);


    }

    /**
     * 快递方式选择
     *
     * @param orderCheckType
     */
    private void initTypeCheck(int orderCheckType) {
        // The parameter shadows the field, and every caller passes the field itself. Clearing all
        // four buttons first leaves at most one check box checked and highlighted after the
        // switch.
        initBtnStyle();
        switch (orderCheckType) {
            case 0:
                // Mode 0 and mode 3 both show the shdjLl panel and hide the pick-up and
                // appointment panels; they differ only in which check box is highlighted.
                shdjLl.setVisibility(View.VISIBLE);
                shdjLl.setVisibility(View.VISIBLE);
                zitiLl.setVisibility(View.GONE);
                yuyueLl.setVisibility(View.GONE);
                shdjCheck.setChecked(true);
                shdjText.setTextColor(getResources().getColor(R.color.color_theme));
                break;
            case 1:
                zitiCheck.setChecked(true);
                zitiText.setTextColor(getResources().getColor(R.color.color_theme));
                shdjLl.setVisibility(View.GONE);
                zitiLl.setVisibility(View.VISIBLE);
                yuyueLl.setVisibility(View.GONE);
                break;
            case 2:
                // The appointment notice is shown only here; initBtnStyle hides it again when
                // another mode is chosen.
                yuyueNoticText.setVisibility(View.VISIBLE);
                yuyueCheck.setChecked(true);
                yuyueText.setTextColor(getResources().getColor(R.color.color_theme));
                shdjLl.setVisibility(View.GONE);
                zitiLl.setVisibility(View.GONE);
                yuyueLl.setVisibility(View.VISIBLE);
                break;
            case 3:
                shdjLl.setVisibility(View.VISIBLE);
                zitiLl.setVisibility(View.GONE);
                yuyueLl.setVisibility(View.GONE);
                kdwlCheck.setChecked(true);
                kdwlText.setTextColor(getResources().getColor(R.color.color_theme));
                break;
            // An unknown type, including -1, returns before getNetData, so no price calculation is
            // requested without a delivery mode.
            default:
                shdjLl.setVisibility(View.GONE);
                zitiLl.setVisibility(View.GONE);
                yuyueLl.setVisibility(View.GONE);
                return;
        }
        getNetData();
    }

    private void initBtnStyle() {
        // Resets every mode to unchecked, grey text and no appointment notice, so initTypeCheck
        // only has to mark the chosen mode.
        yuyueNoticText.setVisibility(View.GONE);
        shdjCheck.setChecked(false);
        shdjText.setTextColor(getResources().getColor(R.color.color_333333));
        zitiCheck.setChecked(false);
        zitiText.setTextColor(getResources().getColor(R.color.color_333333));
        yuyueCheck.setChecked(false);
        yuyueText.setTextColor(getResources().getColor(R.color.color_333333));
        kdwlCheck.setChecked(false);
        kdwlText.setTextColor(getResources().getColor(R.color.color_333333));
    }

    @Override
    public void onClick(View v) {
        // Opens the address selector with the current addrId as MyId; the result comes back under
        // request code 999.
        if (v.getId() == R.id.confirm_order_address_re) {
            Intent intent = new Intent();
            intent.setClassName(this, "com.tormevex.yimaishop.address.SelectAddress");
            intent.putExtra("MyId", addrId);
            startActivityForResult(intent, 999);

        } else if (v.getId() == R.id.shdj_check ||
                v.getId() == R.id.shdj_btn_ll
                ) {
            // Clicking a box that is already checked toggles it off, but initTypeCheck checks it
            // again and requests a new calculation, so the user cannot leave a mode unselected
            // this way.
            orderCheckType = 0;
            initTypeCheck(orderCheckType);
        } else if (v.getId() == R.id.ziti_check ||
                v.getId() == R.id.ziti_btn_ll) {
            orderCheckType = 1;
            initTypeCheck(orderCheckType);
        } else if (v.getId() == R.id.yuyue_check ||
                v.getId() == R.id.yuyue_btn_ll) {
            orderCheckType = 2;
            initTypeCheck(orderCheckType);
        } else if (v.getId() == R.id.kdwl_check ||
                v.getId() == R.id.kdwl_btn_ll) {
            orderCheckType = 3;
            initTypeCheck(orderCheckType);
        } else if (v.getId() == R.id.time_edit) {//选择订单时间选择
            Intent intent = new Intent();
            intent.setClassName(mContext, "com.tormevex.yimaishop.usercenter.wallet.SelectTimeMActivity");
            //选择时候  带上选择的开始结束时间
            if (startTime != null) {
                intent.putExtra("startTime", startTime);
                intent.putExtra("endTime", endTime);
            }
            startActivityForResult(intent, REQUEST_TIME);
        }
    }

    private void setAdd() {
        // With no allowed types, every mode button and the address views are hidden, and mode -1
        // makes initTypeCheck hide the panels without a calc request.
        if (stypeList == null || stypeList.size() <= 0) {
            shdjBtnLl.setVisibility(View.GONE);
            kdwlBtnLl.setVisibility(View.GONE);
            zitiBtnLl.setVisibility(View.GONE);
            yuyueBtnLl.setVisibility(View.GONE);
            noAddr.setVisibility(View.GONE);
            addrRe.setVisibility(View.GONE);
            orderCheckType = -1;
            initTypeCheck(orderCheckType);
        } else {
            // Later checks overwrite earlier ones, so the default mode follows the priority "2",
            // "3", "1", "4". For example, "1,4" selects mode 1 (code "1") and "4" alone selects
            // mode 2. Only the codes present get a visible button.
            orderCheckType = -1;
            if (stypeList.contains("4")) {
                yuyueBtnLl.setVisibility(View.VISIBLE);
                orderCheckType = 2;
            } else {
                yuyueBtnLl.setVisibility(View.GONE);
            }
            if (stypeList.contains("1")) {
                orderCheckType = 1;
                zitiBtnLl.setVisibility(View.VISIBLE);
            } else {
                zitiBtnLl.setVisibility(View.GONE);
            }
            if (stypeList.contains("3")) {
                orderCheckType = 3;
                kdwlBtnLl.setVisibility(View.VISIBLE);
            } else {
                kdwlBtnLl.setVisibility(View.GONE);
            }
            if (stypeList.contains("2")) {
                orderCheckType = 0;
                shdjBtnLl.setVisibility(View.VISIBLE);
            } else {
                shdjBtnLl.setVisibility(View.GONE);
            }
            // Shows either the no-address prompt or the address row, depending on whether an
            // address id is set.
            if (addrId == 0) {
                noAddr.setVisibility(View.VISIBLE);
                addrRe.setVisibility(View.GONE);
            } else {
                noAddr.setVisibility(View.GONE);
                addrRe.setVisibility(View.VISIBLE);
            }
            // This runs on every setAdd call, including after an address is picked or a screen
            // returns no data. The default mode therefore replaces any mode the user picked, and a
            // new calc request follows.
            initTypeCheck(orderCheckType);
        }
        // The prompt's listener is set again on each call, replacing the previous one; it opens
        // the same address selector as the address row.
        noAddr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClassName(mContext, "com.tormevex.yimaishop.address.SelectAddress");
                intent.putExtra("MyId", addrId);
                startActivityForResult(intent, 999);
            }
        });
        // Concatenation with "" turns a null address or mobile from the address screen into the
        // text "null".
        addr.setText("" + curAddr);
        phone.setText("" + curMobile);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked, so any reply with data is applied. A reply without data, for
        // example after backing out of a screen, still runs setAdd and resets the mode.
        if (data != null) {
            // Read for every request code but used only by the address case; a missing addrID
            // becomes 1.
            int intExtra = data.getIntExtra("addrID", 1);
            String trueName = data.getStringExtra("trueName");
            switch (requestCode) {
                case REQUESTCODE_COUPON:
                    couponMsg = data.getStringExtra("couponMsg");
                    // Only one coupon is kept at a time. A missing couponId is sent as "-1" in the
                    // next calc request.
                    userCouponIds.clear();
                    userCouponIds.add("" + data.getIntExtra("couponId", -1));
                    data.getIntExtra("couponMoney", -1);
                    getNetData();
                    break;
                case REQUEST_TIME:
                    // The range is stored and shown without a recalculation, so the times reach
                    // the server on the next calc request or on submit.
                    startTime = data.getExtras().getString("startTime");
                    endTime = data.getExtras().getString("endTime");
                    timeEdit.setText(startTime + " ~ " + endTime);
                    break;
                case 999:
                    noAddr.setVisibility(View.GONE);
                    addrRe.setVisibility(View.VISIBLE);
                    name.setText(trueName);
                    curAddr = data.getStringExtra("addr");
                    curMobile = data.getStringExtra("mobile");
                    addressListId = data.getStringExtra("addressListId");
                    // addrId is set before setAdd so that the address row is shown. setAdd then
                    // reapplies the default mode and, through initTypeCheck, sends a calc request
                    // that carries the new addressListId.
                    addrId = intExtra;
                    setAdd();
                    break;

            }
        } else {
            setAdd();
        }
    }
}
