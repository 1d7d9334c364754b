/*
 * Lets a signed-in user change their login password. The header's right-hand "complete" action
 * runs isCheck, which checks the three fields in a fixed order and stops at the first failure with
 * one toast. Only when all checks pass does ChangePsNet post the old, new and repeated passwords
 * as JSON. ChangePsHttp reads the reply and opens LoginActivity when obj is 1.
 */
package com.tormevex.yimaishop.usercenter.setting;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.tormevex.libcomm.base.BaseHeadActivity;
import com.tormevex.libcomm.http.BaseUrl;
import com.tormevex.libcomm.http.HttpConnect;
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.libcomm.utils.PasswordEditText;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.entity.IntBean;
import com.tormevex.yimaishop.login.LoginActivity;

import java.util.HashMap;

/**
 * 1、修改密码
 */

public class ChangePassword extends BaseHeadActivity {
    @BindView(R.id.changeps_name)
    PasswordEditText oldps;
    @BindView(R.id.changeps_ps01)
    PasswordEditText ps01;
    @BindView(R.id.changeps_ps02)
    PasswordEditText ps02;
    private String userName = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        // Binding has to follow setContentView, because the views are looked up in the layout set
        // just before.
        ButterKnife.bind(this);
        setTitle(getString(R.string.reset_pw));
        setTitleRight(getString(R.string.complete),null);
    }

    @Override
    protected void onRightClick() {
        super.onRightClick();
        if(isCheck()){
            ChangePsNet();
        }
    }

    private boolean isCheck(){
        String oldPassword = oldps.getText().toString();
        String newPassword = ps01.getText().toString();
        String confirmPassword = ps02.getText().toString();
        if(oldPassword.length() == 0){
            toast(getString(R.string.please_input_old_ps));
            return false;
        }
        // An old password shorter than 6 characters is rejected on the device, with the same
        // message used for a badly formed new password.
        if(oldPassword.length() < 6){
            toast(getString(R.string.password_error));
            return false;
        }
        if(newPassword.length() == 0){
            toast(getString(R.string.password_null));
            return false;
        }
        // Accepts 6 to 20 ASCII letters or digits that are neither all digits nor all letters. For
        // example, "abc123" passes, while "123456", "abcdef" and the five-character "abc12" all
        // fail.
        if(!newPassword.matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,20}$")){
            toast(getString(R.string.password_error));
            return false;
        }
        if(confirmPassword.length() == 0){
            toast(getString(R.string.pleale_confir_password));
            return false;
        }
        // Runs after the format check, so the confirmation only has to equal a new password
        // already known to be well formed.
        if(!confirmPassword.equals(newPassword)){
            toast(getString(R.string.twice_password_error));
            return false;
        }
        return true;
    }

    private void ChangePsNet(){
        HashMap<String,String> map = new HashMap<>();
        map.put("old",oldps.getText().toString());
        map.put("pwd",ps01.getText().toString());
        map.put("pwdtwice",ps02.getText().toString());
        String url = BaseUrl.getUrl("/user/pwd/modify");
        HttpConnect connect = new HttpConnect(new ChangePsHttp());
        String json = JSON.toJSONString(map);
        connect.jsonPost(url, this, json, IntBean.class, null, true, 0);
    }

    private class ChangePsHttp implements HttpListener{
        @Override
        public void loadHttp(Object obj) {
            // A reply that is not an IntBean is ignored. For an IntBean, the server's message is
            // shown in both cases, and only obj equal to 1 moves on to the login screen.
            if(obj instanceof IntBean){
                IntBean bean = (IntBean)obj;
                if(bean.getObj() == 1){
                    //成功
                    toast(bean.getMsg());
                    startActivity(new Intent(ChangePassword.this,LoginActivity.class));
                }else{
                    toast(bean.getMsg());
                }
            }
        }
    }
}
