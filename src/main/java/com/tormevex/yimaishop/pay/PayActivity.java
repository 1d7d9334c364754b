/*
 * Pays for one or more orders from the account balance, WeChat or Alipay. onCreate reads the
 * extras, shows the amount, lists the three methods with the choice held in selectType, and
 * fetches the balance. On submit, balance payment checks funds and whether a trade password
 * exists, collects it via SixEditTextActivity and posts it. WeChat and Alipay first request signed
 * order data from the server, then hand off to their SDKs. Confirmed balance and Alipay payments
 * end in paySuccess, which routes by orderType and finishes this screen.
 */
package com.tormevex.yimaishop.pay;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tormevex.libcomm.base.BaseHeadActivity;
import com.tormevex.libcomm.global.StaticString;
import com.tormevex.libcomm.http.BaseUrl;
import com.tormevex.libcomm.http.HttpConnect;
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.libcomm.utils.RVUtils;
import com.tormevex.libcomm.utils.StringUtils;
import com.tormevex.libcomm.view.BaseDialog;
import com.tormevex.libcomm.view.DialogMessage;
import com.tormevex.libline.order.LineOrderDetailActivity;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.entity.AwakeAliPayBean;
import com.tormevex.yimaishop.entity.AwakeWxPayBean;
import com.tormevex.yimaishop.entity.BalanceBean;
import com.tormevex.yimaishop.entity.IntBean;
import com.tormevex.yimaishop.entity.PayResult;
import com.tormevex.yimaishop.entity.StringBean;
import com.tormevex.yimaishop.order.OrderActivity;
import com.tormevex.yimaishop.order.WaitPaymentActivity;
import com.tormevex.yimaishop.password.SixEditTextActivity;
import com.tormevex.yimaishop.usercenter.setting.AccountSafeActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 收银台：余额（输入支付密码）、微信或支付宝支付订单。
 * extra：orderAmount 应付金额，orderIdList（线上订单id列表）或 orderId，orderType（1线上，默认；2线下订单；3线下买单），
 * payType（商品类型，6为麦豆商品），storeId（线下买单的店铺）。
 * 微信支付的结果由WXPayEntryActivity按本页存入配置的订单信息处理
 */
public class PayActivity extends BaseHeadActivity {

    /**
     * 支付方式，与H5唤起支付的type一致：1支付宝，2微信；3余额
     */
    private static final int PAY_ALI = 1;
    private static final int PAY_WX = 2;
    private static final int PAY_BALANCE = 3;
    /**
     * This and SDK_PAY_FLAG share the value 1 without clashing: one is an activity request code
     * and the other is a Handler message code.
     */
    private static final int REQUEST_CODE_PASSWORD = 1;
    private static final int SDK_PAY_FLAG = 1;

    /**
     * 打开中的收银台，支付结果页据此关闭它
     */
    public static PayActivity instance;

    @BindView(R.id.pay_pay_price)
    TextView payPayPrice;
    @BindView(R.id.pay_pay_balance_re)
    RelativeLayout payre;
    @BindView(R.id.pay_pay_balance)
    TextView payPayBalance;
    @BindView(R.id.pay_pay_style_list)
    RecyclerView mList;
    @BindView(R.id.pay_submit)
    SuperTextView paySubmit;

    private int orderType;
    private int orderId;
    private ArrayList<String> orderIds;
    private float orderAmount;
    private String storeId;
    private String payType;
    /**
     * 未取得余额时为-1
     */
    private float balance = -1;
    /**
     * Balance is preselected, matching the first row of PayStyleAdapter.
     */
    private int selectType = PAY_BALANCE;
    private PayStyleAdapter mAdapter;
    private IWXAPI api;

    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                aliPayResult(payResult.getResultStatus(), msg.getData().getString("orderNum"));
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_activity_pay);
        ButterKnife.bind(this);
        setTitle(getString(R.string.app_pay_title));
        instance = this;
        // The app id is registered with WeChat here, before any PayReq is sent.
        api = WXAPIFactory.createWXAPI(this, StaticString.WX_KEY, false);
        api.registerApp(StaticString.WX_KEY);
        readExtras();
        payPayPrice.setText(StringUtils.getPriceOrder(orderAmount));

        RVUtils.setLinearLayout(mList, this);
        mAdapter = new PayStyleAdapter();
        mList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each adapter item is a pay-type constant. Rebinding every row moves the
                // checkmark to the new choice only.
                selectType = mAdapter.getItem(position);
                mAdapter.notifyDataSetChanged();
            }
        });
        getBalanceNet();
    }

    /**
     * 各入口放入的类型不一（int、float、String或列表），统一按文字读取
     */
    private void readExtras() {
        // orderType is read as an int extra with a default of 1 (online order). All other values
        // go through extra() and are read as text.
        orderType = getIntent().getIntExtra("orderType", 1);
        orderAmount = toFloat(extra("orderAmount"));
        storeId = extra("storeId");
        payType = extra("payType");
        orderIds = new ArrayList<>();
        Object idList = getIntent().getExtras() == null ? null : getIntent().getExtras().get("orderIdList");
        // A list extra becomes strings element by element, so [101, 102] gives "101" and "102". A
        // single non-list value becomes a one-element list.
        if (idList instanceof List) {
            for (Object id : (List<?>) idList) {
                orderIds.add(String.valueOf(id));
            }
        } else if (idList != null) {
            orderIds.add(String.valueOf(idList));
        }
        // An explicit orderId sets the numeric id, but it is added to orderIds only when no list
        // was given. Otherwise the first list entry supplies orderId.
        String id = extra("orderId");
        if (!TextUtils.isEmpty(id)) {
            orderId = toId(id);
            if (orderIds.isEmpty()) {
                orderIds.add(id);
            }
        } else if (!orderIds.isEmpty()) {
            orderId = toId(orderIds.get(0));
        }
    }

    private String extra(String key) {
        Object value = getIntent().getExtras() == null ? null : getIntent().getExtras().get(key);
        // Missing keys become "", so storeId and payType are never null. toFloat("") falls back to
        // 0.
        return value == null ? "" : String.valueOf(value);
    }

    private static float toFloat(String value) {
        try {
            return Float.parseFloat(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static int toId(String value) {
        try {
            // Parsing as a double accepts text like "55.0", which becomes 55. Java's narrowing
            // cast clamps values outside the int range.
            return (int) Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }

    private void getBalanceNet() {
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object data) {
                if (data instanceof BalanceBean) {
                    // This is the only place balance changes from -1 and the balance row is made
                    // visible. A failed or unexpected response leaves both as they were.
                    balance = ((BalanceBean) data).getObj().getAvaliable();
                    payPayBalance.setText(StringUtils.getPriceOrder(balance));
                    payre.setVisibility(View.VISIBLE);
                }
            }
        }).jsonGet(BaseUrl.getUrl("/finance/balance/summary"), this, BalanceBean.class, null, false, 0);
    }

    @OnClick(R.id.pay_submit)
    public void onViewClicked() {
        switch (selectType) {
            case PAY_BALANCE:
                // The check runs only once the balance is known. Balance 50 against amount 80
                // shows the not-enough toast, while balance -1 skips the check and goes on to the
                // password step.
                if (balance >= 0 && balance < orderAmount) {
                    toast(getString(R.string.app_balance_not_enough));
                } else {
                    checkPassword();
                }
                break;
            case PAY_WX:
                new HttpConnect(new HttpListener() {
                    @Override
                    public void loadHttp(Object data) {
                        if (data instanceof AwakeWxPayBean) {
                            wxPay((AwakeWxPayBean) data);
                        }
                    }
                }).jsonPost(BaseUrl.getUrl("/pay/wx"), this, payParams(null), AwakeWxPayBean.class, null, true, 0);
                break;
            case PAY_ALI:
                new HttpConnect(new HttpListener() {
                    @Override
                    public void loadHttp(Object data) {
                        if (data instanceof AwakeAliPayBean) {
                            aliPay((AwakeAliPayBean) data);
                        }
                    }
                }).jsonPost(BaseUrl.getUrl("/pay/ali"), this, payParams(null), AwakeAliPayBean.class, null, true, 0);
                break;
            default:
                break;
        }
    }

    /**
     * 已设支付密码时输入密码，未设时引导去账号安全设置
     */
    private void checkPassword() {
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object data) {
                if (data instanceof IntBean) {
                    // An obj of 1 means a trade password is set, so it is collected next.
                    // Otherwise the dialog offers the account safety screen, and the payment is
                    // not retried.
                    if (((IntBean) data).getObj() == 1) {
                        startActivityForResult(new Intent(PayActivity.this, SixEditTextActivity.class), REQUEST_CODE_PASSWORD);
                    } else {
                        new DialogMessage(PayActivity.this).showDialog(getString(R.string.app_tips),
                                getString(R.string.app_set_pay_password), null, null, new BaseDialog.DialogOnClickListener() {
                                    @Override
                                    public void btnNot(BaseDialog dialog) {
                                    }

                                    @Override
                                    public void btnYes(BaseDialog dialog) {
                                        startActivity(new Intent(PayActivity.this, AccountSafeActivity.class));
                                    }
                                });
                    }
                }
            }
        }).jsonPost(BaseUrl.getUrl("/user/trade/pwstat"), this, null, IntBean.class, null, false, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed result that carries data leads to payment. A cancelled password screen
        // leaves the checkout as it was.
        if (requestCode == REQUEST_CODE_PASSWORD && resultCode == RESULT_OK && data != null) {
            balancePay(data.getStringExtra("password"));
        }
    }

    /**
     * 订单与类型；余额支付另带支付密码
     */
    private String payParams(String tradePw) {
        Map<String, Object> map = new HashMap<>();
        // fastjson writes the list as a JSON array, for example
        // {"orderIds":["101"],"orderType":"1","orderBuyType":"6"}. orderType is sent as a string.
        map.put("orderIds", orderIds);
        map.put("orderType", "" + orderType);
        map.put("orderBuyType", payType);
        if (tradePw != null) {
            map.put("tradePw", tradePw);
        }
        return JSON.toJSONString(map);
    }

    private void balancePay(String password) {
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object data) {
                if (data instanceof StringBean && ((StringBean) data).getState() == 1) {
                    paySuccess(getString(R.string.app_pay_balance));
                }
            }
        }).jsonPost(BaseUrl.getUrl("/pay/balance"), this, payParams(password), StringBean.class, null, true, 0);
    }

    /**
     * 存下订单信息供WXPayEntryActivity处理结果，再唤起微信；微信不可用时为支付失败
     */
    private void wxPay(AwakeWxPayBean bean) {
        // These values must be stored before sendReq, because WeChat reports the result to
        // WXPayEntryActivity, not to this screen. The key names must match the ones read there.
        getSp().putString("pay_order_Num", bean.getData().getOrderNum());
        getSp().putInt("pay_pay_Type", PAY_WX);
        getSp().putString("pay_pay_Type_name", getString(R.string.app_pay_wx));
        getSp().putInt("pay_order_Type", orderType);
        getSp().putInt("pay_order_Id", orderId);
        getSp().putString("pay_store_Id", storeId);
        getSp().putString("paySuccessOrderAmount", "" + orderAmount);
        PayReq req = new PayReq();
        req.appId = StaticString.WX_KEY;
        req.partnerId = bean.getData().getOrderString().getPartnerid();
        req.prepayId = bean.getData().getOrderString().getPrepayid();
        // The remaining PayReq fields are copied from the server's signed response. packageValue
        // is the constant WeChat app payments use.
        req.packageValue = "Sign=WXPay";
        req.nonceStr = bean.getData().getOrderString().getNoncestr();
        req.timeStamp = bean.getData().getOrderString().getTimestamp();
        req.sign = bean.getData().getOrderString().getSign();
        // sendReq returns false when the request cannot be handed to WeChat. The failure page then
        // opens, and this screen stays below it.
        if (!api.sendReq(req)) {
            toast(getString(R.string.app_wx_unavailable));
            startActivity(new Intent(this, PayFailed.class));
        }
    }

    private void aliPay(final AwakeAliPayBean bean) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the Alipay flow ends, so it runs on its own thread. The
                // result reaches the UI through mHandler.
                Map<String, String> result = new PayTask(PayActivity.this).payV2(bean.getData().getOrderString(), true);
                Message msg = mHandler.obtainMessage(SDK_PAY_FLAG, result);
                msg.getData().putString("orderNum", bean.getData().getOrderNum());
                mHandler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * 9000 经服务端确认后为成功，8000 为处理中（去等待付款页），其余为未支付
     */
    private void aliPayResult(String resultStatus, String orderNum) {
        // A 9000 status alone does not count as success. The server confirms the payment by
        // outTradeNo and type before paySuccess runs.
        if (TextUtils.equals(resultStatus, "9000")) {
            Map<String, String> map = new HashMap<>();
            map.put("outTradeNo", "" + orderNum);
            map.put("type", "" + orderType);
            new HttpConnect(new HttpListener() {
                @Override
                public void loadHttp(Object data) {
                    if (data instanceof StringBean && ((StringBean) data).getState() == 1) {
                        paySuccess(getString(R.string.app_pay_ali));
                    }
                }
            }).jsonPost(BaseUrl.getUrl("/pay/check/ali"), this, JSON.toJSONString(map), StringBean.class, null, true, 0);
        } else if (TextUtils.equals(resultStatus, "8000")) {
            toast(getString(R.string.app_pay_confirming));
            startActivity(new Intent(this, WaitPaymentActivity.class));
        } else {
            startActivity(new Intent(this, PayFailed.class));
        }
    }

    /**
     * 与微信支付成功相同的去向：线下订单去订单详情，线下买单去支付结果，线上订单去订单列表
     */
    private void paySuccess(String payTypeName) {
        toast(getString(R.string.app_pay_success));
        Intent intent;
        // orderType 2 opens the offline order detail and 3 opens PaySuccess. Any other value,
        // including the default 1, opens the order list. CLEAR_TOP reuses an existing instance and
        // drops the activities above it.
        if (orderType == 2) {
            intent = new Intent(this, LineOrderDetailActivity.class);
            intent.putExtra("orderId", orderId);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        } else if (orderType == 3) {
            intent = new Intent(this, PaySuccess.class);
            intent.putExtra("orderId", orderId);
            intent.putExtra("payTypeName", payTypeName);
            intent.putExtra("storeId", storeId);
            intent.putExtra("payPrice", orderAmount);
        } else {
            intent = new Intent(this, OrderActivity.class);
            intent.putExtra("orderFlag", 0);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        startActivity(intent);
        // Finishing here means Back cannot return to an already paid checkout.
        finish();
    }

    private class PayStyleAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

        PayStyleAdapter() {
            // The rows appear as balance, WeChat, Alipay.
            super(R.layout.app_item_pay_style, new ArrayList<>(Arrays.asList(PAY_BALANCE, PAY_WX, PAY_ALI)));
        }

        @Override
        protected void convert(BaseViewHolder helper, Integer item) {
            String name;
            int color;
            if (item == PAY_WX) {
                name = getString(R.string.app_pay_wx);
                color = getResources().getColor(R.color.app_pay_wx);
            } else if (item == PAY_ALI) {
                name = getString(R.string.app_pay_ali);
                color = getResources().getColor(R.color.app_pay_ali);
            } else {
                name = getString(R.string.app_pay_balance);
                color = getResources().getColor(R.color.app_pay_balance);
            }
            helper.setText(R.id.app_pay_style_name, name);
            // The icon is a colored box showing the first character of the method's name.
            helper.setText(R.id.app_pay_style_icon, name.substring(0, 1));
            helper.setBackgroundColor(R.id.app_pay_style_icon, color);
            // Only the row whose type equals selectType is checked.
            helper.setChecked(R.id.app_pay_style_check, item == selectType);
        }
    }
}
