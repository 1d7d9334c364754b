/*
 * Shows a store's logo and name, takes an amount typed by the user, and submits it as an offline
 * order before handing off to a separate payment screen. initView resolves the store id from the
 * launching intent and then calls getStoreMsg, whose async response fills the header views.
 * Tapping the confirm button calls toBuyShop, which posts the store id and amount. Only a response
 * with state 1 launches the payment activity, clears the "linePay" preference and finishes this
 * screen. In both requests, a storeId of -1 means the id is read from the "linePay" preference
 * instead.
 */
package com.tormevex.libline.linepay;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.dou361.dialogui.DialogUIUtils;
import com.tormevex.libcomm.base.BaseHeadActivity;
import com.tormevex.libcomm.http.BaseUrl;
import com.tormevex.libcomm.http.HttpConnect;
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.libcomm.utils.ImageUtils;
import com.tormevex.libcomm.utils.StringUtils;
import com.tormevex.libline.R;
import com.tormevex.libline.bean.LineStoreDetailBean;
import com.tormevex.libline.bean.PayBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付界面
 */
public class PayMoneyActivity extends BaseHeadActivity implements View.OnClickListener {
    private ImageView mShopLogoIv;
    private TextView mShopNameTV;
    private EditText inputNumber;
    /**
     * Holds -1 when the intent supplied no usable id; both requests then take the id from the
     * "linePay" preference.
     */
    private int storeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_money);
        setTitle(getString(R.string.check));
        initView();
    }

    private void initView() {
        mShopLogoIv = (ImageView) findViewById(R.id.pay_money_shopLogo_iv);
        inputNumber = (EditText) findViewById(R.id.pay_money_input_number);
        findViewById(R.id.pay_money_cancel).setOnClickListener(this);
        findViewById(R.id.pay_money_ok).setOnClickListener(this);
        mShopNameTV = (TextView) findViewById(R.id.pay_money_shop_name);
        findViewById(R.id.pay_money_look_pay_detail).setOnClickListener(this);

        // The id may arrive as a String or an int extra under the same key. A non-empty string is
        // parsed first, and a non-numeric value throws NumberFormatException; otherwise
        // getIntExtra is used, with -1 marking a missing value.
        String id = getIntent().getStringExtra("storeId");
        if (!StringUtils.isEmpty(id)){
            storeId = Integer.valueOf(id);
        }else {
            storeId = getIntent().getIntExtra("storeId", -1);
        }
        // Must run after the views are found, because the response callback writes into
        // mShopLogoIv and mShopNameTV.
        getStoreMsg();
    }

    private void getStoreMsg() {
        Map<String, String> params = new HashMap<String, String>();
        if (storeId == -1) {
            // With no stored preference the default "1" is sent. For example, an intent without
            // storeId and an unset preference requests store "1".
            params.put("id", "" + getSp().getString("linePay", "1"));
        } else {
            params.put("id", "" + storeId);
        }
        // Both coordinates default to "0" when none is stored.
        params.put("lng", "" + getSp().getString("lng", "0"));
        params.put("lat", "" + getSp().getString("lat", "0"));
        HttpConnect connect = new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object data) {
                // Responses that are not a LineStoreDetailBean are ignored, leaving the header
                // unfilled.
                if (data instanceof LineStoreDetailBean) {
                    LineStoreDetailBean detailBean = (LineStoreDetailBean) data;
                    ImageUtils.ImgLoder(PayMoneyActivity.this, detailBean.getObj().getShopimg(), mShopLogoIv);
                    mShopNameTV.setText(detailBean.getObj().getShopname());
                }
            }
        });
        connect.jsonPost(BaseUrl.getUrl("/offline/store/basis"),
                this, JSON.toJSONString(params), LineStoreDetailBean.class, null, true, 0);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.pay_money_cancel) {
            finish();
        } else if (v.getId() == R.id.pay_money_ok) {
            // Only emptiness is checked here; the text goes to the server unparsed as totalprice.
            if (inputNumber.getText().toString().isEmpty()) {
                toast("请输入付款金额");
            } else {
                toBuyShop();
            }
        } else if (v.getId() == R.id.pay_money_look_pay_detail) {

            final View outerView = View.inflate(this, R.layout.line_dialog_my_custom_layout, null);
            // The layout is inflated first so that its child views can be looked up and restyled
            // after the dialog is created.
            final Dialog dialog = DialogUIUtils.showCustomAlert(this, outerView, Gravity.CENTER, true, true).show();
            TextView text = (TextView) outerView.findViewById(R.id.dialogui_tv_content);
            text.setVisibility(View.VISIBLE);
            LinearLayout linearLayout = (LinearLayout) outerView.findViewById(R.id.dialogui_tv_title_ll);
            ViewGroup.LayoutParams params = linearLayout.getLayoutParams();
            //设置自定以的高度
            params.height = 170;
            linearLayout.setLayoutParams(params);
            TextView textView = (TextView) outerView.findViewById(R.id.dialogui_tv_title);
            ViewGroup.LayoutParams params1 = textView.getLayoutParams();
            textView.setPadding(0, 0, 0, 0);
            textView.setLayoutParams(params1);
            textView.setText(getString(R.string.buy_explain));
            // TextView.setTextSize(float) uses scaled pixels, so these sizes follow the user's
            // font scale.
            textView.setTextSize(14);
            text.setText(getString(R.string.buyExplain));
            text.setTextSize(13);
            outerView.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    private void toBuyShop() {
        Map<String, String> params = new HashMap<String, String>();
        // Same fallback rule as getStoreMsg, but sent under the key "storeId".
        if (storeId == -1) {
            params.put("storeId", "" + getSp().getString("linePay", "1"));
        } else {
            params.put("storeId", "" + storeId);
        }
        params.put("totalprice", "" + inputNumber.getText().toString());
        HttpConnect connect = new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object data) {
                if (data instanceof PayBean) {
                    PayBean payBean = (PayBean) data;
                    // Any other state leaves the screen open, and this callback gives no feedback.
                    if (payBean.getState() == 1) {
                        Intent intent = new Intent();
                        // The payment screen is addressed by its fully qualified class name, so
                        // the target class is resolved only when the intent is launched.
                        intent.setComponent(new ComponentName(PayMoneyActivity.this, "com.tormevex.yimaishop.pay.PayActivity"));
                        intent.putExtra("orderType", 3);
                        intent.putExtra("orderAmount", payBean.getObj().getPayPrice());
                        intent.putExtra("orderId", payBean.getObj().getId());
                        intent.putExtra("gda", payBean.getObj().getG());
                        intent.putExtra("amount", payBean.getObj().getOrderAmount());
                        intent.putExtra("storeId", String.valueOf(storeId));
                        startActivity(intent);
                        // The preference is removed only after a successful order, so later
                        // entries without an id fall back to the default "1".
                        getSp().remove(PayMoneyActivity.this, "linePay");
                        PayMoneyActivity.this.finish();
                    }
                }
            }
        });
        connect.jsonPost(BaseUrl.getUrl("/offline/order/shangjipay"),
                this, JSON.toJSONString(params), PayBean.class, null, true, 0);
    }
}
