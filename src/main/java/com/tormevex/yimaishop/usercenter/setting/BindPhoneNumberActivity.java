/*
 * Binds a mobile number to the account in two steps: request a code, then submit the number with
 * it. The get-code button runs isCheck against the pattern from RuleUtils.getCoutry() and posts
 * the number to /msg/pin/send with way "1"; a state-1 reply starts a 60-second countdown. Submit
 * runs isCheckWithCode, posts "mobile" and "code" to /user/mobile/set, and finishes only when the
 * IntBean reply has state 1 and obj 1.
 */
package com.tormevex.yimaishop.usercenter.setting;

import android.os.Bundle;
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
import com.tormevex.libcomm.utils.RuleUtils;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.entity.IntBean;
import com.tormevex.yimaishop.entity.StringBean;

import java.util.HashMap;
import java.util.Map;

public class BindPhoneNumberActivity extends BaseHeadActivity {

    @BindView(R.id.bind_phone_number)
    EditText bindPhoneNumber;
    @BindView(R.id.bind_phone_code)
    EditText bindPhoneCode;
    @BindView(R.id.bind_phone_getcode)
    SuperTextView bindPhoneGetcode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone_number);
        ButterKnife.bind(this);
        setTitle(getString(R.string.bind_phone));
    }

    /**
     * Returns true only for a non-empty number that matches the RuleUtils pattern; the code field
     * is not examined.
     */
    private boolean isCheck() {
        String phone = bindPhoneNumber.getText().toString();
        if (phone.length() == 0) {
            toast(getString(R.string.phone_null));
            return false;
        } else if (phone.matches(RuleUtils.getCoutry())) {
            return true;
        } else {
            toast(getString(R.string.phone_error));
            return false;
        }
    }


    /**
     * Order: empty number, pattern, empty code, then length, so only the first failure is toasted.
     * For example, a blank code gets auto_null and a three-character code gets auto_error; any
     * four characters pass.
     */
    private boolean isCheckWithCode() {
        String phone = bindPhoneNumber.getText().toString();
        if (phone.length() == 0) {
            toast(getString(R.string.phone_null));
            return false;
        } else if (!phone.matches(RuleUtils.getCoutry())) {
            toast(getString(R.string.phone_error));
            return false;
        }
        if (bindPhoneCode.getText().length() == 0) {
            toast(getString(R.string.auto_null));
            return false;
        }

        if (bindPhoneCode.getText().length() != 4) {
            toast(getString(R.string.auto_error));
            return false;
        }
        return true;

    }

    /**
     * Reads the number again from the field, so callers run isCheck first, as onViewClicked does.
     */
    private void getAuthCode() {
        Map<String, String> map = new HashMap<>();
        map.put("to", bindPhoneNumber.getText().toString());
        map.put("way", "1");
        map.put("exists", "0");
        new HttpConnect(new GetAuthCode()).jsonPost(BaseUrl.getUrl("/msg/pin/send"), this,
                JSON.toJSONString(map), StringBean.class, null, true, 0);
    }

    @OnClick(R.id.bind_phone_getcode)
    public void onViewClicked() {
        if (isCheck()) {
            getAuthCode();
        }
    }

    @OnClick(R.id.bind_phone_submit)
    public void onClick() {
        // Each failed check has already toasted, so this just stops.
        if (!isCheckWithCode()) {
            return;
        }
        Map map = new HashMap();
        map.put("mobile", "" + bindPhoneNumber.getText().toString());
        map.put("code", "" + bindPhoneCode.getText().toString());

        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object data) {
                if (data instanceof IntBean) {
                    IntBean result = (IntBean) data;
                    // State 1 with obj other than 1 shows the server message and keeps the screen
                    // open; any other state shows nothing from this listener.
                    if (result.getState() == 1) {
                        if (result.getObj() == 1) {
                            toast(getString(R.string.bind_success));
                            finish();
                        } else {
                            toast(result.getMsg());
                        }

                    }
                }
            }
        }).jsonPost(BaseUrl.getUrl("/user/mobile/set"), this, JSON.toJSONString(map), IntBean.class, null, true, 0);
    }

    /**
     * Toasts the server message after every parsed reply and starts the 60000 ms / 1000 ms
     * countdown on the get-code button only on state 1.
     */
    private class GetAuthCode implements HttpListener {
        @Override
        public void loadHttp(Object data) {
            if (data instanceof StringBean) {
                StringBean result = (StringBean) data;
                if (result.getState() == 1) {
                    new CountDownTimerUtils(BindPhoneNumberActivity.this, bindPhoneGetcode, bindPhoneCode, 60000, 1000).start();
                }
                toast(result.getMsg());
            }
        }
    }
}
