/*
 * Shows a completed payment and offers two ways onward. onCreate binds the views, reads orderId
 * and storeId from the launching intent, and shows the pay type and price. The evaluate button
 * fetches store details over HTTP, then opens the evaluation screen with the order and store data.
 * The OK button reopens the store page. Both click paths read the orderId and storeId set in
 * onCreate.
 */
package com.tormevex.yimaishop.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.tormevex.libcomm.base.BaseHeadActivity;
import com.tormevex.libcomm.http.BaseUrl;
import com.tormevex.libcomm.http.HttpConnect;
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.libcomm.utils.StringUtils;
import com.tormevex.libline.bean.LineStoreDetailBean;
import com.tormevex.libline.order.LineSubmitEvaluateActivity;
import com.tormevex.libline.store.StoreDetail;
import com.tormevex.yimaishop.R;

import java.util.HashMap;

public class PaySuccess extends BaseHeadActivity {

    @BindView(R.id.pay_success_type)
    TextView type;
    @BindView(R.id.pay_success_price)
    TextView price;

    private String storeId;
    /**
     * This defaults to 0 when the intent has no "orderId" extra.
     */
    private int orderId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pay_success);
        // Binding must follow setContentView and come before initData, because initData writes to
        // type and price.
        ButterKnife.bind(this);

        setTitle(getString(R.string.activity_payment_results));
        orderId = getIntent().getIntExtra("orderId", 0);
        storeId = getIntent().getStringExtra("storeId");
        initData();
    }

    private void initData() {
        type.setText(getIntent().getStringExtra("payTypeName"));
        // A missing "payPrice" extra shows as a formatted 0.
        price.setText(StringUtils.getPriceOrder(getIntent().getFloatExtra("payPrice", 0)));
    }

    @OnClick({R.id.pay_success_to_eva, R.id.pay_success_to_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pay_success_to_eva:
                getStoreMsg();
                break;
            case R.id.pay_success_to_ok:
                // Any store page still referenced through the static field is finished first, so
                // only the freshly started one stays in the back stack.
                if (StoreDetail.mActivity != null) {
                    StoreDetail.mActivity.finish();
                }

                Intent intent = new Intent(PaySuccess.this, StoreDetail.class);
                intent.putExtra("storeId", storeId);
                startActivity(intent);
                PaySuccess.this.finish();
                break;
        }
    }

    private void getStoreMsg() {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", storeId);
        // Location comes from shared preferences, and each coordinate falls back to "0" when it is
        // not stored.
        map.put("lng", "" + getSp().getString("lng", "0"));
        map.put("lat", "" + getSp().getString("lat", "0"));
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object mObject) {
                // Only a LineStoreDetailBean result moves on to evaluation. Any other result
                // leaves this screen open.
                if (mObject instanceof LineStoreDetailBean) {
                    //存储信息填充
                    LineStoreDetailBean bean = (LineStoreDetailBean) mObject;
                    Intent intent = new Intent(PaySuccess.this, LineSubmitEvaluateActivity.class);
                    // The order id goes out as a string, so 42 becomes "42".
                    intent.putExtra("orderId", "" + orderId);
                    intent.putExtra("evaluateType", 3);
                    intent.putExtra("evaImg",bean.getObj().getShopimg());
                    intent.putExtra("storeName",bean.getObj().getShopname());
                    intent.putExtra("storeId",storeId);
                    startActivity(intent);
                    PaySuccess.this.finish();
                }
            }
        }).jsonPost(BaseUrl.getUrl("/offline/store/basis"), this, JSON.toJSONString(map), LineStoreDetailBean.class, null, true, 0);
    }

}
