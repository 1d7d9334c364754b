/*
 * Resets the trade password using a verification code. onCreate fills the account field from the
 * stored login data, preferring phone over email, and records the choice in way. The get-code
 * button asks the server to send a code and starts a countdown on success. The confirm button runs
 * isCheck and then resetPassWord, which posts the code, both passwords and way, and closes the
 * screen on success.
 */
package com.tormevex.yimaishop.usercenter.setting;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.tormevex.libcomm.http.LoginBean;
import com.tormevex.libcomm.utils.CountDownTimerUtils;
import com.tormevex.libcomm.utils.StringUtils;
import com.tormevex.libcomm.utils.UserBeanPersistenceUtils;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.entity.IntBean;
import com.tormevex.yimaishop.password.PasswordNumberEditText;

import java.util.HashMap;

/**
 * 通过验证码重置交易密码
 */

public class ForgetPayPassWordActivity extends BaseHeadActivity {

    @BindView(R.id.forget_pay_phone)
    EditText forgetPayPhone;
    @BindView(R.id.forget_pay_phone_code_input)
    EditText forgetPayPhoneCodeInput;
    @BindView(R.id.launch_apply_getcode_button)
    SuperTextView launchApplyGetcodeButton;
    @BindView(R.id.forget_pay_ps01)
    EditText forgetPayPs01;
    @BindView(R.id.forget_pay_phone_name)
    TextView phone_name;  // 手机 邮箱
    @BindView(R.id.forget_pay_ps02)
    PasswordNumberEditText forgetPayPs02;
    /**
     * Stays 1 when the stored user has neither a phone nor an email, so the reset is then sent as
     * a phone reset.
     */
    private int way = 1;  // 1 手机号 2 邮箱

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pay_password);
        ButterKnife.bind(this);
        setTitle("忘记交易密码");
        initData();
    }

    private void initData(){
        // A null result leaves the account field blank and the label as the layout set it.
        LoginBean.ObjBean objBean = UserBeanPersistenceUtils.readGoLoad(this, false);
        if(objBean != null){
            String mobile = objBean.getMobile();
            // Phone takes priority: a user with both sees the formatted phone number and way 1,
            // and email is read only when the phone is empty.
            if(!TextUtils.isEmpty(mobile)){
                phone_name.setText("手机号");
                forgetPayPhone.setText(StringUtils.phoneFormat(mobile));
                way = 1;
            }else{
                String email = objBean.getEmail();
                if(!TextUtils.isEmpty(email)){
                    phone_name.setText("邮箱");
                    forgetPayPhone.setText(email);
                    way = 2;
                }
            }

        }
    }

    @OnClick({R.id.launch_apply_getcode_button,R.id.forget_pay_ok})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.launch_apply_getcode_button:
                getSMSPhone();
                break;
            case R.id.forget_pay_ok:
                if(isCheck())
                    resetPassWord();
                break;
            default:
                break;
        }
    }

    //检验验证码和两次密码输入
    public boolean isCheck(){
        // The checks run in order (code, new password, repeat, equality, then length) and stop at
        // the first failure with a single toast.
        if(forgetPayPhoneCodeInput.getText().toString().isEmpty()){
            toast("请输入验证码!");
            return false;
        }
        if(forgetPayPs01.getText().toString().isEmpty()){
            toast("请输入新密码!");
            return false;
        }
        if(forgetPayPs02.getText().toString().isEmpty()){
            toast("请再次输入新密码!");
            return false;
        }
        if(!forgetPayPs01.getText().toString().equals(forgetPayPs02.getText().toString())){
            toast("两次输入密码不一致!");
            return false;
        }
        // Reached only when both entries are equal, so "12345" typed twice passes the equality
        // check and then fails here with the six-digit message.
        if(forgetPayPs01.getText().toString().length() < 6 || forgetPayPs02.getText().toString().length() < 6){
            toast("交易密码不能小于6位!");
            return false;
        }

        return true;
    }

    private void getSMSPhone() {
        HashMap<String,String> map = new HashMap<>();
        // The request body holds only type "1"; the account shown on screen is not part of it.
        map.put("type","1");
        String json = JSON.toJSONString(map);
        HttpConnect connect = new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object obj) {
                if (obj instanceof IntBean) {
                    IntBean bean = (IntBean) obj;
                    // This reply is judged by state rather than obj, and a reply that is not an
                    // IntBean is ignored.
                    if (bean.getState() == 1) {
                        toast(bean.getMsg());

                        //获取验证码的过程，开始计时
                        CountDownTimerUtils countDownTimerUtils = new CountDownTimerUtils(ForgetPayPassWordActivity.this, launchApplyGetcodeButton, forgetPayPhoneCodeInput, 60000, 1000);
                        // The countdown receives the button and the code field, along with 60000
                        // and 1000. It starts only when state is 1, so a failed send leaves the
                        // button as it was.
                        countDownTimerUtils.start();
                    }else{
                        toast(bean.getMsg());
                    }
                }

            }
        });
        connect.jsonPost(BaseUrl.getUrl("/msg/sms/send"), this, json, IntBean.class, null, true, 0);
    }

    /**
     * 忘记交易密码
     */
    private void resetPassWord(){
        HashMap<String,String> map = new HashMap<>();
        map.put("code",forgetPayPhoneCodeInput.getText().toString());
        map.put("pwd",forgetPayPs01.getText().toString());
        map.put("pwdtwice",forgetPayPs02.getText().toString());
        // way is sent as the string "1" or "2", as set by initData.
        map.put("way",""+way);
        String json = JSON.toJSONString(map);
        String url = BaseUrl.getUrl("/user/trade/resetpw");
        HttpConnect connect = new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object obj) {
                if(obj instanceof IntBean){
                    IntBean bean = (IntBean)obj;
                    // Success here means obj equal to 3. Any other value shows the server's
                    // message and keeps the screen open for another try.
                    if(bean.getObj() == 3){
                        toast(bean.getMsg());
                        finish();
                    }else{
                        toast(bean.getMsg());
                    }
                }
            }
        });
        connect.jsonPost(url,this,json,IntBean.class,null,true,0);
    }
}
