/*
 * Asks the user to confirm the current phone number with an SMS code, then opens
 * VerifyNewPhoneActivity. onCreate shows the number passed in the "phone" intent extra, formatted
 * by StringUtils.phoneFormat. The get-code button posts type 1 to /msg/sms/send and, when the
 * state is 1, starts a countdown on that button. Submit first checks that a code was typed, then
 * posts type 1 and the code to /msg/sms/verify. Its callback opens VerifyNewPhoneActivity when the
 * response is an IntBean.
 */
package com.tormevex.yimaishop.usercenter.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.coorchice.library.SuperTextView;
import com.tormevex.libcomm.base.BaseHeadActivity;
import com.tormevex.libcomm.http.BaseUrl;
import com.tormevex.libcomm.http.HttpConnect;
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.libcomm.utils.CountDownTimerUtils;
import com.tormevex.libcomm.utils.StringUtils;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.entity.IntBean;

import java.util.HashMap;

public class VerifyPhoneActivity extends BaseHeadActivity {
    @BindView(R.id.activity_phone_number)
    TextView phone;
    @BindView(R.id.bind_phone_code)
    EditText bindPhoneCode;
    @BindView(R.id.bind_phone_getcode)
    SuperTextView getcode;

    /**
     * Used only for display in onCreate; neither request sends it.
     */
    private String phoneNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_authentication);
        ButterKnife.bind(this);
        setTitle("身份认证");
        phoneNumber = getIntent().getStringExtra("phone");
        phone.setText(StringUtils.phoneFormat(phoneNumber));
    }

    /**
     * One handler serves both buttons; the view id picks the action.
     */
    @OnClick({R.id.bind_phone_getcode, R.id.bind_phone_submit,})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bind_phone_getcode:
                getSMSPhone();
                break;
            case R.id.bind_phone_submit:
                // Only an empty field is rejected here; any other text, spaces included, goes to
                // the server check.
                if (bindPhoneCode.getText().toString().isEmpty()) {
                    toast("请输入验证码");
                } else {
                    checkCodeNumber();
                }

                break;
        }
    }


    //校验验证码
    private void checkCodeNumber() {
        HashMap<String, String> params = new HashMap<>();
        // Uses the same type value as getSMSPhone.
        params.put("type", "1");
        params.put("code", "" + bindPhoneCode.getText().toString());
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object obj) {
                if (obj instanceof IntBean) {
                    // The callback checks only that the response is an IntBean; the new screen is
                    // opened without reading its state.
                    startActivity(new Intent(VerifyPhoneActivity.this, VerifyNewPhoneActivity.class));
                }
            }
        }).jsonPost(BaseUrl.getUrl("/msg/sms/verify"), VerifyPhoneActivity.this, JSON.toJSONString(params), IntBean.class, null, true, 0);

    }


    //获取验证码
    private void getSMSPhone() {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "1");
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object obj) {
                // Any response that is not an IntBean is ignored and shows no message.
                if (obj instanceof IntBean) {
                    IntBean bean = (IntBean) obj;
                    // State 1 means the code was sent; both branches show the server's message,
                    // but only success starts the countdown.
                    if (bean.getState() == 1) {
                        toast(bean.getMsg());
                        // Runs for 60000 ms with a 1000 ms tick, so 60 one-second steps; the timer
                        // is given the get-code button and the code field.
                        new CountDownTimerUtils(VerifyPhoneActivity.this, getcode, bindPhoneCode, 60000, 1000).start();
                    } else {
                        toast(bean.getMsg());
                    }
                }
            }
        }).jsonPost(BaseUrl.getUrl("/msg/sms/send"), VerifyPhoneActivity.this, JSON.toJSONString(params), IntBean.class, null, true, 0);

    }
}
