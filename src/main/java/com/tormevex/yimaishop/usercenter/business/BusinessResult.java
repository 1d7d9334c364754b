/*
 * Shows the review outcome of a cloud store application, followed by the details that were
 * submitted for it. onCreate picks the status text from the launching intent. getNet then fetches
 * the stored application with a GET request and copies eight of its fields into the layout's text
 * views through setText. The page only reads and displays data; it sends nothing back.
 */
package com.tormevex.yimaishop.usercenter.business;

import android.os.Bundle;
import android.widget.TextView;

import com.tormevex.libcomm.base.BaseHeadActivity;
import com.tormevex.libcomm.http.BaseUrl;
import com.tormevex.libcomm.http.HttpConnect;
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.entity.BusinessResultBean;

/**
 * 云端商城入驻的审核结果：extra "storeState" 2为审核通过，-2为未通过；下面是已提交的入驻信息
 */
public class BusinessResult extends BaseHeadActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_result);
        setTitle(getString(R.string.business_entry_application));
        TextView status = findViewById(R.id.business_result_status);
        // Only the value 2 counts as passed; -2, any other value and a missing extra (read as the
        // default 0) all show the not-passed text.
        if (getIntent().getIntExtra("storeState", 0) == 2) {
            status.setText("审核通过，您的云端商城已开通");
        } else {
            status.setText("审核未通过");
        }
        getNet();
    }

    private void getNet() {
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object object) {
                // If the response is not a BusinessResultBean or carries no obj, the detail fields
                // keep whatever the layout already shows and no error is displayed.
                if (object instanceof BusinessResultBean) {
                    BusinessResultBean.ObjBean objBean = ((BusinessResultBean) object).getObj();
                    if (objBean == null) {
                        return;
                    }
                    setText(R.id.business_result_name, objBean.getTrueName());
                    setText(R.id.business_result_phone, objBean.getTelephone());
                    setText(R.id.business_result_store_name, objBean.getStoreName());
                    setText(R.id.business_result_grade, objBean.getStoreGradeName());
                    setText(R.id.business_result_class, objBean.getStoreClassName());
                    setText(R.id.business_result_area, objBean.getAreaName());
                    setText(R.id.business_result_address, objBean.getAddress());
                    setText(R.id.business_result_postcode, objBean.getPostalCode());
                }
            }
        }).jsonGet(BaseUrl.getUrl("/user/center/storesettled/getStore"), this, BusinessResultBean.class, null, true, 0);
    }

    /**
     * Casts the found view to TextView, so every id passed here must name a TextView in
     * activity_business_result.
     */
    private void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }
}
