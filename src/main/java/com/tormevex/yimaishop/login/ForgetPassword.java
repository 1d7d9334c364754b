/*
 * Resets a password for an account entered as a phone number or email in one field. The code
 * button validates the field and calls getAuthCode, which picks way 1 when the text matches the
 * RuleUtils country pattern and way 2 otherwise. On success, GetAuthCode starts a 60-second
 * countdown. Submit runs isCheck, then ForgetPsNet sends name, way, password and code, and
 * ForgetPsHttp closes the screen unless the result is 1 or 2.
 */
package com.tormevex.yimaishop.login;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.coorchice.library.SuperTextView;
import com.tormevex.libcomm.base.BaseActivity;
import com.tormevex.libcomm.http.BaseUrl;
import com.tormevex.libcomm.http.HttpConnect;
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.libcomm.utils.CountDownTimerUtils;
import com.tormevex.libcomm.utils.RuleUtils;
import com.tormevex.libcomm.view.ClearEditText;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.entity.IntBean;
import com.tormevex.yimaishop.entity.StringBean;

import java.util.HashMap;
import java.util.Map;

/**
 * className：ForgetPassword
 * function：重置密码
 * <p>
 */
public class ForgetPassword extends BaseActivity {
    @BindView(R.id.forget_password_back)
    ImageView back;
    @BindView(R.id.register_title)
    TextView registerTitle;
    @BindView(R.id.forget_password_phone)
    ClearEditText phone;
    @BindView(R.id.forget_password_input_code)
    EditText code;
    @BindView(R.id.forget_password_input_get_code)
    SuperTextView getCode;
    @BindView(R.id.forget_password_input_password)
    EditText password;
    @BindView(R.id.forget_password_input_password_again)
    EditText passwordAgain;
    @BindView(R.id.register_submit)
    SuperTextView submit;

    /**
     * getAuthCode sets this and ForgetPsNet sends it. If no code was requested on this screen it
     * stays 1, and if the field is edited after requesting, it keeps the value from the request.
     */
    private  int  way=1;//1-短信  2-邮件

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgetpassword);
        ButterKnife.bind(this);
    }



    private void getAuthCode() {
        Map<String, String> map = new HashMap<>();
        map.put("to", phone.getText().toString());
        if (phone.getText().toString().matches(RuleUtils.getCoutry())){
            way=1;
            map.put("way", way+"");
        }else {
            way=2;
            map.put("way", way+"");
        }
        map.put("exists", "1");
        new HttpConnect(new GetAuthCode()).jsonPost(BaseUrl.getUrl("/msg/pin/send"), this, JSON
                .toJSONString(map), StringBean.class, null, true, 0);
    }

    private void ForgetPsNet(){
        Map<String, String> map = new HashMap<>();
        map.put("name", ""+phone.getText().toString());
        map.put("way", way+"");
        map.put("pwd", ""+password.getText().toString());
        // Both entries take the first password field; isCheck has already required the second
        // field to equal it, so the two values match the user's inputs.
        map.put("pwdtwice", ""+password.getText().toString());
        map.put("code", ""+code.getText().toString());

        new HttpConnect(new ForgetPsHttp()).jsonPost(BaseUrl.getUrl("/user/pwd/reset"),
                ForgetPassword.this, JSON.toJSONString(map), IntBean.class, null, true, 0);

    }

    //获取验证码
    private class GetAuthCode implements HttpListener {

        @Override
        public void loadHttp(Object object) {
            if (object instanceof StringBean){
                StringBean stringBean= (StringBean) object;

                if (stringBean.getState()==1){
                    // 60*1000L is 60000 ms with a 1000 ms step, so 60 ticks; the code field is
                    // handed to the timer as well.
                    CountDownTimerUtils countDownTimerUtils = new CountDownTimerUtils(ForgetPassword.this, getCode, code, 60*1000L, 1000L);
                    countDownTimerUtils.start();
                }
                // The server message is shown whether or not the state was 1.
                toast(stringBean.getMsg());

            }

        }
    }


    //重置密码
    private class ForgetPsHttp implements HttpListener {

        @Override
        public void loadHttp(Object object) {
            if (object instanceof IntBean){
                IntBean intBean= (IntBean) object;
                // An obj of 1 or 2 only shows the message and keeps the form open; any other value
                // shows it and closes the screen.
                if (intBean.getObj()==1||intBean.getObj()==2){
                    toast(intBean.getMsg());

                }else {
                    toast(intBean.getMsg());
                    finish();
                }
            }
        }
    }


    /**
     * Checks run in a fixed order and stop at the first failure with one toast: empty account,
     * account matching neither pattern, empty code, empty password, password format, empty
     * confirmation, mismatch.
     */
    private boolean isCheck() {
        String phoneString = phone.getText().toString();
        String authCode=code.getText().toString();
        String password1 = password.getText().toString();
        String password2 = passwordAgain.getText().toString();



        if (phoneString.length() == 0) {
            toast(getString(R.string.count_null));
            return false;
        } else if (!phoneString.matches(RuleUtils.getCoutry()) && !phoneString.matches(
                "^[a-zA-Z0-9_-]+@[a-zA-Z0-9_-]+(\\.[a-zA-Z0-9_-]+)+$")) {
            toast(getString(R.string.count_error));
            return false;
        } else if (authCode.length() == 0) {
            toast(getString(R.string.auto_null));
            return false;
        }else if (password1.length() == 0) {
            toast(getString(R.string.password_null));
            return false;
        } else if (!password1.matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,20}$")) {
            toast(getString(R.string.password_error));
            return false;
        } else if (password2.length() == 0) {
            toast(getString(R.string.pleale_confir_password));
            return false;
        }  else if (!password2.equals(password1)) {
            toast(getString(R.string.twice_password_error));
            return false;
        }


        return true;

    }

    @OnClick({R.id.forget_password_back, R.id.forget_password_input_get_code, R.id.register_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.forget_password_back:
                finish();
                break;
            case R.id.forget_password_input_get_code:
                // Same account checks as the first two in isCheck, so a code is only requested for
                // a non-empty account in one of the two formats.
                if (phone.getText().toString().length() == 0) {
                    toast(getString(R.string.count_null));
                }else if (!phone.getText().toString().matches(RuleUtils.getCoutry()) &&
                        !phone.getText().toString().matches("^[a-zA-Z0-9_-]+@[a-zA-Z0-9_-]+(\\.[a-zA-Z0-9_-]+)+$")) {
                    toast(getString(R.string.count_error));
                }   else {

                    getAuthCode();

                }
                break;
            case R.id.register_submit:
                if (isCheck()) {
                    ForgetPsNet();
                }

                break;
        }
    }


}
