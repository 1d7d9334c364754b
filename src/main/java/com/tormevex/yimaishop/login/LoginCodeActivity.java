/*
 * Lets a user sign in with a phone number and a one-time SMS code. Clicks arrive through
 * onViewClicked. The code button checks the phone and posts to the PIN-send endpoint, starting a
 * 60-second countdown when the server accepts. Submit runs isCheck and a connectivity check, then
 * posts name, code and way 2 to the login endpoint. A reply whose status is 1 is saved, used as
 * the push alias, announced on the event bus and followed by opening MainActivity; any other reply
 * only shows the server message. ButterKnife must bind the views in onCreate before any handler
 * reads them.
 */
package com.tormevex.yimaishop.login;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.coorchice.library.SuperTextView;
import com.tormevex.libcomm.base.BaseActivity;
import com.tormevex.libcomm.http.BaseUrl;
import com.tormevex.libcomm.http.HttpConnect;
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.libcomm.http.LoginBean;
import com.tormevex.libcomm.utils.CountDownTimerUtils;
import com.tormevex.libcomm.utils.RuleUtils;
import com.tormevex.libcomm.utils.UserBeanPersistenceUtils;
import com.tormevex.libcomm.view.ClearEditText;
import com.tormevex.yimaishop.MainActivity;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.entity.StringBean;
import com.tormevex.yimaishop.entity.event.UpdateUserCenterEvent;
import com.tormevex.yimaishop.push.JPushUtils;
import com.tormevex.libcomm.http.NetConnectUtil;
import com.tormevex.libline.utils.TestWh;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class LoginCodeActivity extends BaseActivity{
    @SuppressLint("StaticFieldLeak")
    public static LoginCodeActivity instance;
    @BindView(R.id.login_back)
    ImageView back;
    @BindView(R.id.login_input_phone)
    ClearEditText phone;
    @BindView(R.id.login_input_password)
    EditText codeEdit;
    @BindView(R.id.login_bg)
    ImageView loginBg;
    @BindView(R.id.login_submit)
    SuperTextView submit;
    @BindView(R.id.get_code)
    SuperTextView getCode;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_code);
        // Binding must come before initData, which reads loginBg.
        ButterKnife.bind(this);
        instance = this;
        initData();
    }

    private void initData() {
        TestWh.setHeight(loginBg,this,0.44);
    }

    /**
     * Sends the typed phone and code as a JSON body. The listener casts without an instanceof
     * check and relies on jsonPost having parsed the reply into the LoginBean class passed here.
     * Status 1 leads to loginSuccess; any other status shows the server's msg.
     */
    private void getLoginNetByCode( ) {
        Map<String, String> params = new HashMap<>();
        params.put("name", phone.getText().toString());
        params.put("code", codeEdit.getText().toString());
        params.put("way", "2");//登录方式1用户名密码登陆2短信登陆
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object data) {
                LoginBean loginBean = (LoginBean) data;
                if (loginBean.getObj().getStatus() == 1) {
                    loginSuccess(loginBean);
                } else {
                    toast(loginBean.getMsg());
                }
            }
        }).jsonPost(BaseUrl.getUrl("/user/login"), this, JSON.toJSONString(params), LoginBean.class, null, true, 0);

    }
    /**
     * Checks run in order, and the first failure shows its own toast and returns false: empty
     * phone, a phone not matching RuleUtils.getCoutry(), an empty code, then a code shorter than 4
     * characters. A 3-character code fails the last test, while 4 or more passes, so longer codes
     * still reach the server.
     */
    private boolean isCheck() {
        String phoneText = phone.getText().toString();
        String codeText = codeEdit.getText().toString();

        if (phoneText.length() == 0) {
            toast(getString(R.string.phone_null));
            return false;
        } else if (!phoneText.matches(RuleUtils.getCoutry())) {
            toast(getString(R.string.phone_error));
            return false;
        } else if (codeText.length() == 0) {
            toast(getString(R.string.auto_null));
            return false;
        } else if (codeText.length() < 4) {
            toast(getString(R.string.auto_error));
            return false;
        }
        return true;
    }
    /**
     * The code button repeats only isCheck's two phone tests, because the code field is still
     * empty at that point and isCheck would reject it.
     */
    @OnClick({R.id.get_code, R.id.login_back, R.id.login_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.get_code:
                if (phone.getText().toString().length() == 0) {
                    toast(getString(R.string.phone_null));
                    return;
                } else if (!phone.getText().toString().matches(RuleUtils.getCoutry())) {
                    toast(getString(R.string.phone_error));
                    return;
                }
                getAuthCode();
                break;
            case R.id.login_back:
                finish();
                break;
            case R.id.login_submit:
                if(isCheck()){
                    // Only the submit path checks connectivity; without a network the toast is
                    // shown and nothing is sent.
                    if(!new NetConnectUtil().isNetworkConnected(this)){
                        Toast.makeText(this,R.string.network_isnot_available,Toast.LENGTH_SHORT).show();
                        return;
                    }
                    getLoginNetByCode();
                }
                break;
        }
    }
    /**
     * Sends exists as 1, while the registration screen sends 0 for the same request. The countdown
     * runs 60000 ms in 1000 ms steps, which is 60 ticks, and is given both the code button and the
     * code field. It starts only when state is 1, but the server message is shown either way.
     */
    private void getAuthCode() {

        Map<String, String> map = new HashMap<>();
        map.put("to", phone.getText().toString());
        map.put("way", "1");
        map.put("exists", "1");
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object data) {
                if (data instanceof StringBean) {
                    StringBean stringBean = (StringBean) data;
                    if (stringBean.getState() == 1) {
                        new CountDownTimerUtils(mContext, getCode, codeEdit, 60000, 1000).start();
                    }
                    toast(stringBean.getMsg());
                }
            }
        }).jsonPost(BaseUrl.getUrl("/msg/pin/send"), LoginCodeActivity.this, JSON.toJSONString(map), StringBean.class, null, true, 0);
    }
    /**
     * The user object is stored and its userId becomes the push alias. UpdateUserCenterEvent(0) is
     * posted next, and only then is MainActivity launched.
     */
    private void loginSuccess(LoginBean loginBean) {
        UserBeanPersistenceUtils.write(loginBean.getObj());
        new JPushUtils().setAlias(this,loginBean.getObj().getUserId());
        // 发送登录成功广播
        EventBus.getDefault().post(new UpdateUserCenterEvent(0));

        launch(MainActivity.class);
    }
}
