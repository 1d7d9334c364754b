/*
 * Takes the WeChat payment result from the WeChat open SDK and turns it into a server check and a
 * result dialog. onCreate and onNewIntent pass each incoming intent to the SDK, which calls back
 * onResp. Error code 0 waits one second, then getNet posts the stored order number to
 * /pay/check/wx. Only a StringBean with state 1 opens the success dialog, while a nonzero code on
 * a pay response opens the failure dialog. Order details are read from shared preferences under
 * keys such as pay_order_Num, pay_order_Type and pay_order_Id, so they must be stored before this
 * screen opens. Both dialogs pick the next screen from the digits of pay_order_Type, then finish
 * PayActivity.instance and this activity.
 */
package com.tormevex.yimaishop.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.listener.DialogUIListener;
import com.tormevex.libcomm.base.BaseApplication;
import com.tormevex.libcomm.http.BaseUrl;
import com.tormevex.libcomm.http.HttpConnect;
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.libcomm.utils.SPUtils;
import com.tormevex.libline.order.LineOrderDetailActivity;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.entity.StringBean;
import com.tormevex.yimaishop.order.OrderActivity;
import com.tormevex.yimaishop.pay.PayActivity;
import com.tormevex.yimaishop.pay.PaySuccess;
import com.tormevex.yimaishop.shopcar.ConfirmOrder;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * App id given to WXAPIFactory in onCreate for the SDK instance that decodes the result
     * intents.
     */
    private final String appId = "YOUR_WECHAT_APP_ID";
    private IWXAPI api;
    private String code;
    CallBackValue callBackValue;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxpay);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // The SDK instance must exist before onNewIntent can run, because that method calls
        // handleIntent on it again when the activity is reused.
        api = WXAPIFactory.createWXAPI(this, appId);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest result intent when the activity is
        // reused instead of recreated.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    /**
     * Shared-preference store from the application; every order value used below is read through
     * it.
     */
    protected SPUtils getSp() {
        return BaseApplication.getSpUtil();
    }

    /**
     * Requests from WeChat are ignored; only responses drive this screen.
     */
    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        int result = resp.errCode;
        // Zero counts as success for any response type. The type check applies only to failures,
        // so a nonzero code on a non-payment response shows nothing and leaves the activity open.
        if (result == 0) {
            // The Handler is created on the main thread, so getNet runs there one second after the
            // response arrives.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getNet();
                }
            }, 1000);
        } else if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            payError();
            System.out.println(result);
        }
    }

    /**
     * Sends outTradeNo, payType and type from preferences, each turned into a string. Missing keys
     * fall back to defaults: no pay_order_Num gives outTradeNo "1", and no pay_order_Type gives
     * type "1".
     */
    private void getNet() {
        HashMap<String, String> map = new HashMap<>();
        map.put("outTradeNo", "" + getSp().getString("pay_order_Num", "1"));
        map.put("payType", "" + getSp().getInt("pay_pay_Type", 1));
        map.put("type", "" + getSp().getInt("pay_order_Type", 1));
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object object) {
                // Any other result, or a state other than 1, shows no dialog and leaves this
                // activity open.
                if (object instanceof StringBean) {
                    if (((StringBean) object).getState() == 1) {
                        paySuccess();
                    }
                }
            }
        }).jsonPost(BaseUrl.getUrl("/pay/check/wx"), this, JSON.toJSONString(map), StringBean.class, null, true, 0);
    }

    /**
     * Success dialog whose confirm button routes by order type; its negative handler does nothing.
     */
    private void paySuccess() {
        //提示框
        DialogUIUtils.showAlert(this, "", getString(R.string.pay_success), "", "", getString(R.string.ok), "", true, true,
                        true, new DialogUIListener() {
                            @Override
                            public void onPositive() {
                                // The type is matched as text with contains, checking 2, then 1,
                                // then 4. Type 2 opens the line order detail, 1 opens
                                // OrderActivity with orderFlag 0, 4 notifies callBackValue, and a
                                // type such as 3 takes the last branch. A value like 21 would take
                                // the type-2 branch first.
                                String data = getSp().getInt("pay_order_Type", 1) + "";

                                if (data.contains("2")) {
                                    Intent intent = new Intent(WXPayEntryActivity.this, LineOrderDetailActivity.class);
                                    // The order id default here is 1, while the last branch
                                    // defaults it to 0.
                                    intent.putExtra("orderId", getSp().getInt("pay_order_Id", 1));
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                } else if (data.contains("1")) {
                                    Intent intent = new Intent(new Intent(WXPayEntryActivity.this, OrderActivity.class));
                                    intent.putExtra("orderFlag", 0);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                }else if (data.contains("4")) {
                                    if (callBackValue != null) {
                                        callBackValue.SendMessageValue(code);
                                    }
                                } else {
                                    // orderId goes out as a String here, unlike the int extra in
                                    // the type-2 branch. payPrice is parsed from
                                    // paySuccessOrderAmount as a float before PaySuccess opens.
                                    String orderid = getSp().getInt("pay_order_Id", 0) + "";
                                    String payTypeid = getSp().getInt("pay_pay_Type", 0) + "";
                                    String payname = getSp().getString("pay_pay_Type_name", "");
                                    String storeid = getSp().getString("pay_store_Id", "");
                                    String orderAmount = getSp().getString("paySuccessOrderAmount", "").toString();
                                    Intent intent = new Intent(WXPayEntryActivity.this, PaySuccess.class);
                                    intent.putExtra("orderId", orderid);
                                    intent.putExtra("payTypeName", payname);
                                    intent.putExtra("storeId", storeid);
                                    intent.putExtra("payPrice", Float.parseFloat(orderAmount));
                                    WXPayEntryActivity.this.startActivity(intent);
                                    WXPayEntryActivity.this.finish();

                                }
                                // Finishing the static PayActivity instance takes the payment
                                // screen off the back stack before this activity closes.
                                if (PayActivity.instance != null) {
                                    PayActivity.instance.finish();
                                }
                                WXPayEntryActivity.this.finish();

                            }

                            @Override
                            public void onNegative() {

                            }
                        }).show();
    }

    /**
     * Failure dialog with the same routing as paySuccess, but with no fallback branch: types
     * matching none of 2, 1 or 4 just close the screens. It also finishes ConfirmOrder.instance
     * when that static reference is set.
     */
    private void payError() {
        //提示框
        DialogUIUtils.showAlert(this, "", getString(R.string.payment_fail), "", "", getString(R.string.ok), "", true, false,
                        false, new DialogUIListener() {
                            @Override
                            public void onPositive() {
                                String data = getSp().getInt("pay_order_Type", 1) + "";
                                if (data.contains("2")) {
                                    Intent intent = new Intent(WXPayEntryActivity.this, LineOrderDetailActivity.class);
                                    intent.putExtra("orderId", getSp().getInt("pay_order_Id", 1));
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                } else if (data.contains("1")) {
                                    Intent intent = new Intent(new Intent(WXPayEntryActivity.this, OrderActivity.class));
                                    intent.putExtra("orderFlag", 0);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                }else if (data.contains("4")) {
                                    if (callBackValue != null) {
                                        callBackValue.SendMessageValue(code);
                                    }
                                }
                                if (PayActivity.instance != null) {
                                    PayActivity.instance.finish();
                                }
                                if (ConfirmOrder.instance != null) {
                                    ConfirmOrder.instance.finish();
                                }
                                WXPayEntryActivity.this.finish();

                            }

                            @Override
                            public void onNegative() {

                            }
                        }).show();
    }

    /**
     * Receiver for the type-4 branch of both dialogs, which pass it the code field; it is called
     * only when callBackValue is non-null.
     */
    public interface CallBackValue {
        void SendMessageValue(String strValue);
    }
}
