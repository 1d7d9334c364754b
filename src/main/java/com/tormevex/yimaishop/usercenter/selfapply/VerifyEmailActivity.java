/*
 * First step of changing the email: the current address is only displayed, and the user requests a
 * code and then verifies it. A successful check opens the screen for binding a new email and
 * closes this one. Both requests send type "2" so the verify call matches the sent code. The email
 * address itself is not part of either request.
 */
package com.tormevex.yimaishop.usercenter.selfapply;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.tormevex.libcomm.base.BaseHeadActivity;
import com.tormevex.libcomm.http.BaseUrl;
import com.tormevex.libcomm.http.HttpConnect;
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.libcomm.utils.CountDownTimerUtils;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.entity.IntBean;
import com.tormevex.yimaishop.usercenter.setting.BindEmailActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改邮箱第一步：向当前绑定的邮箱（extra "email"）发验证码（type "2"），校验通过后去绑定新邮箱
 */
public class VerifyEmailActivity extends BaseHeadActivity implements View.OnClickListener {

    private EditText codeEt;
    private TextView getCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_email);
        setTitle("身份认证");
        ((TextView) findViewById(R.id.verify_email_number)).setText(getIntent().getStringExtra("email"));
        codeEt = findViewById(R.id.verify_email_code);
        getCode = findViewById(R.id.verify_email_getcode);
        getCode.setOnClickListener(this);
        findViewById(R.id.verify_email_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.verify_email_getcode:
                getEmailCode();
                break;
            case R.id.verify_email_submit:
                // An empty field stops here without a request; any non-empty text is sent to the
                // server for checking.
                if (codeEt.getText().toString().isEmpty()) {
                    toast("请输入验证码");
                } else {
                    checkCode();
                }
                break;
        }
    }

    private void getEmailCode() {
        Map<String, String> params = new HashMap<>();
        params.put("type", "2");
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object obj) {
                if (obj instanceof IntBean) {
                    toast(((IntBean) obj).getMsg());
                    // The countdown starts only after the send request answers with an IntBean. It
                    // is given the code button and the input field and runs 60000 ms in 1000 ms
                    // ticks, which is 60 steps.
                    new CountDownTimerUtils(VerifyEmailActivity.this, getCode, codeEt, 60000, 1000).start();
                }
            }
        }).jsonPost(BaseUrl.getUrl("/msg/sms/send"), this, JSON.toJSONString(params), IntBean.class, null, true, 0);
    }

    /**
     * type与发送时一致，校验通过才进入绑定新邮箱
     */
    private void checkCode() {
        Map<String, String> params = new HashMap<>();
        params.put("type", "2");
        params.put("code", codeEt.getText().toString());
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object obj) {
                // The only condition for moving on is that the response parses as an IntBean; its
                // contents are not read.
                if (obj instanceof IntBean) {
                    startActivity(new Intent(VerifyEmailActivity.this, BindEmailActivity.class));
                    // finish removes this step, so going back from the bind screen does not return
                    // here.
                    finish();
                }
            }
        }).jsonPost(BaseUrl.getUrl("/msg/sms/verify"), this, JSON.toJSONString(params), IntBean.class, null, true, 0);
    }
}
