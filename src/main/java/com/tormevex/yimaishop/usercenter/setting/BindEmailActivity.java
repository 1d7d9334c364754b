/*
 * Lets the user bind an email address by first requesting a verification code and then submitting
 * the address together with that code. The get-code branch checks the address and posts it to
 * /msg/pin/send. On a state-1 reply, GetAuthCode starts a 60-second countdown on that button. The
 * submit branch runs isCheck, then posts code and address to /user/email/set, and closes the
 * screen when the reply's obj contains "1".
 */
package com.tormevex.yimaishop.usercenter.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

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
import com.tormevex.libcomm.view.ClearEditText;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.entity.StringBean;

import java.util.HashMap;
import java.util.Map;

public class BindEmailActivity extends BaseHeadActivity {


    /**
     * Its text is sent as "to" when requesting a code and as "email" when submitting.
     */
    @BindView(R.id.change_email_et)
    ClearEditText changeEmailEt;
    @BindView(R.id.change_email_submit)
    SuperTextView changeEmailSubmit;
    @BindView(R.id.change_email_code)
    EditText changeEmailCode;
    @BindView(R.id.change_email_get_code)
    SuperTextView getEmailCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_email);
        // Must follow setContentView, because initData and the hint below read the bound views,
        // which stay null until this call.
        ButterKnife.bind(this);
        setTitle(getString(R.string.bind_email));
        initData();
        // The hint only shows while the field is empty, for example when no "emailName" extra was
        // passed.
        changeEmailEt.setHint(getString(R.string.input_bind_email));
    }

    private void initData() {
        String email = getIntent().getStringExtra("emailName");
        // An absent extra gives null, which a TextView shows as empty text.
        changeEmailEt.setText(email);
    }

    @OnClick({R.id.change_email_submit, R.id.change_email_get_code})
    public void onClick(View view) {
        // Both buttons share this handler, and the clicked view's id picks the branch.
        switch (view.getId()) {
            case R.id.change_email_submit:
                // Each failing check inside isCheck has already shown its own toast, so nothing
                // more is needed here.
                if (isCheck()) {
                    setEmail();
                }
                break;
            case R.id.change_email_get_code:

                // The address must be non-empty and match the same pattern as isCheck before any
                // code is requested.
                String email = changeEmailEt.getText().toString();
                if (email.length() == 0) {
                    toast(getString(R.string.email_null));
                    return;
                }
                if (!email.matches("^[a-zA-Z0-9_-]+@[a-zA-Z0-9_-]+(\\.[a-zA-Z0-9_-]+)+$")) {
                    toast(getString(R.string.email_error));
                    return;
                }
                getAuthCode();
                break;
        }

    }

    /**
     * 验证
     */
    private boolean isCheck() {
        // Checks run as empty address, pattern, then empty code, so only the first failure is
        // toasted; the code is tested only for emptiness.
        String email = changeEmailEt.getText().toString();
        if (email.length() == 0) {
            toast(getString(R.string.email_null));
            return false;
        } else if (!email.matches("^[a-zA-Z0-9_-]+@[a-zA-Z0-9_-]+(\\.[a-zA-Z0-9_-]+)+$")) {
            toast(getString(R.string.email_error));
            return false;
        }

        if (changeEmailCode.getText().toString().isEmpty()) {
            toast(getString(R.string.input_auto_code));
            return false;
        }
        return true;

    }

    private void setEmail() {
        Map<String, String> map = new HashMap<>();
        map.put("code", changeEmailCode.getText().toString());
        map.put("email", changeEmailEt.getText().toString());
        // This listener only reacts to a StringBean whose obj contains "1". It then toasts the
        // server message and finishes; any other reply shows nothing from here.
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object data) {
                if (data instanceof StringBean) {
                    StringBean result = (StringBean) data;

                    if (result.getObj().contains("1")) {
                        toast(result.getMsg());
                        finish();
                    }
                }
            }
        }).jsonPost(BaseUrl.getUrl("/user/email/set"), this, JSON.toJSONString(map),
                StringBean.class, null, true, 0);
    }

    /**
     * 发送邮箱验证码
     */
    private void getAuthCode() {
        // The address goes in "to" with fixed values way "2" and exists "0"; the phone screen
        // sends the same request with way "1".
        Map<String, String> map = new HashMap<>();
        map.put("to", changeEmailEt.getText().toString());
        map.put("way", "2");
        map.put("exists", "0");
        new HttpConnect(new GetAuthCode()).jsonPost(BaseUrl.getUrl("/msg/pin/send"), this,
                JSON.toJSONString(map), StringBean.class, null, true, 0);
    }


    /**
     * The server message is toasted after every parsed reply. The countdown, 60000 ms in 1000 ms
     * ticks (60 steps), starts only on state 1.
     */
    private class GetAuthCode implements HttpListener {
        @Override
        public void loadHttp(Object data) {
            if (data instanceof StringBean) {
                StringBean result = (StringBean) data;

                if (result.getState() == 1) {
                    new CountDownTimerUtils(BindEmailActivity.this, getEmailCode, changeEmailCode, 60000, 1000).start();
                }
                toast(result.getMsg());
            }

        }
    }
}
