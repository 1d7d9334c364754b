/*
 * Shows the installed app's version, and loads a service phone number from the server that the
 * phone row then opens in the dialler. The agreement row opens the login package's page of the
 * same name with the register agreement type. The number is set only by the response, so taps on
 * the phone row before it arrives do nothing.
 */
package com.tormevex.yimaishop.usercenter;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tormevex.libcomm.base.BaseHeadActivity;
import com.tormevex.libcomm.http.BaseUrl;
import com.tormevex.libcomm.http.HttpConnect;
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.libcomm.utils.AndroidBuildUtils;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.entity.AboutUsBean;

/**
 * 关于我们：应用名、版本号、客服电话（/sys/config/aboutUs，点击拨号）和用户协议。
 * 协议由login包的AboutUsActivity按articleType显示
 */
@Route(path = "/main/AboutUsActivity")
public class AboutUsActivity extends BaseHeadActivity implements View.OnClickListener {

    private TextView phoneTv;
    private String servicePhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        setTitle("关于我们");
        ((TextView) findViewById(R.id.about_us_version)).setText("v" + AndroidBuildUtils.getAppVersionName(this));
        phoneTv = findViewById(R.id.about_us_phone);
        findViewById(R.id.about_us_phone_rl).setOnClickListener(this);
        findViewById(R.id.about_us_agreement).setOnClickListener(this);
        getNet();
    }

    private void getNet() {
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object object) {
                // A reply that is not an AboutUsBean, or that has no obj, leaves the number empty
                // and the phone row inert.
                if (object instanceof AboutUsBean && ((AboutUsBean) object).getObj() != null) {
                    servicePhone = ((AboutUsBean) object).getObj().getMobile();
                    phoneTv.setText(servicePhone);
                }
            }
        }).jsonPost(BaseUrl.getUrl("/sys/config/aboutUs"), this, null, AboutUsBean.class, null, true, 0);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.about_us_phone_rl:
                // 只打开拨号盘并填好号码
                if (!TextUtils.isEmpty(servicePhone)) {
                    // ACTION_DIAL only fills in the dialler and places no call, so no call
                    // permission is needed.
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + servicePhone)));
                }
                break;
            case R.id.about_us_agreement:
                // Fully qualified because this class shares its simple name with the page it
                // opens.
                Intent intent = new Intent(this, com.tormevex.yimaishop.login.AboutUsActivity.class);
                intent.putExtra("articleType", com.tormevex.yimaishop.login.AboutUsActivity.AGREEMENT_REGISTER);
                startActivity(intent);
                break;
        }
    }
}
