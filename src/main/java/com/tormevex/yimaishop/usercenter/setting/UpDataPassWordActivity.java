package com.tormevex.yimaishop.usercenter.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.tormevex.libcomm.base.BaseHeadActivity;
import com.tormevex.libcomm.http.BaseUrl;
import com.tormevex.libcomm.http.HttpConnect;
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.entity.IntBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改交易密码：原密码加两次新密码。与设置交易密码共用布局，这里显示原密码一栏
 */
public class UpDataPassWordActivity extends BaseHeadActivity {

    private EditText oldPs;
    private EditText ps01;
    private EditText ps02;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_ps);
        setTitle("修改交易密码");
        findViewById(R.id.setting_oldps_ll).setVisibility(View.VISIBLE);
        oldPs = findViewById(R.id.setting_oldps_input_pass);
        ps01 = findViewById(R.id.setting_ps_ps01);
        ps02 = findViewById(R.id.setting_ps_ps02);
        oldPs.setHint("原交易密码");
        ps01.setHint("新交易密码");
        ps02.setHint("确认新交易密码");
        findViewById(R.id.setting_ps_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCheck()) {
                    getNet();
                }
            }
        });
    }

    /**
     * 依次检查原密码、两次新密码非空、长度不小于6位、两次一致，只提示第一个不满足的
     */
    private boolean isCheck() {
        if (oldPs.getText().toString().isEmpty()) {
            toast("请输入原交易密码!");
            return false;
        }
        if (ps01.getText().toString().isEmpty() || ps02.getText().toString().isEmpty()) {
            toast("请输入新密码!");
            return false;
        }
        if (ps01.getText().toString().length() < 6) {
            toast("交易密码不能小于6位!");
            return false;
        }
        if (!ps01.getText().toString().equals(ps02.getText().toString())) {
            toast("两次输入密码不一致!");
            return false;
        }
        return true;
    }

    private void getNet() {
        Map<String, String> map = new HashMap<>();
        map.put("old", oldPs.getText().toString());
        map.put("pwd", ps01.getText().toString());
        map.put("pwdtwice", ps02.getText().toString());
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object object) {
                if (object instanceof IntBean) {
                    IntBean bean = (IntBean) object;
                    toast(bean.getMsg());
                    // obj为1表示修改成功
                    if (bean.getObj() == 1) {
                        finish();
                    }
                }
            }
        }).jsonPost(BaseUrl.getUrl("/user/trade/setpw"), this, JSON.toJSONString(map), IntBean.class, null, true, 0);
    }
}
