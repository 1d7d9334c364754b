/*
 * Transfers beans to another account in three steps. The submit button checks the recipient and
 * amount against the balance taken from the launching intent, and a valid form starts
 * SixEditTextActivity for a password. onActivityResult then passes that password to submit, which
 * posts recipient, amount and password as JSON. Only a response with state 1 shows success and
 * closes the screen; otherwise the form stays open.
 */
package com.tormevex.yimaishop.yimaibean;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.tormevex.libcomm.base.BaseHeadActivity;
import com.tormevex.libcomm.http.BaseBean;
import com.tormevex.libcomm.http.BaseUrl;
import com.tormevex.libcomm.http.HttpConnect;
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.password.SixEditTextActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 脉豆转出：把脉豆转给另一个账号；数量不超过extra "maidouNumber"，输入交易密码后提交
 */
public class TurnOutBeanActivity extends BaseHeadActivity {

    /**
     * Lets onActivityResult match the result to this screen's password request.
     */
    private static final int REQUEST_CODE_PASSWORD = 300;
    private EditText userEt;
    private EditText numEt;
    /**
     * The balance is parsed once in onCreate; isCheck compares every amount against it.
     */
    private double maidou;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_turn_out_bean);
        setTitle("脉豆转出");
        userEt = findViewById(R.id.turn_out_bean_user);
        numEt = findViewById(R.id.turn_out_bean_num);
        String maidouNumber = getIntent().getStringExtra("maidouNumber");
        try {
            // A missing extra also makes parseDouble throw, so the same catch covers it.
            maidou = Double.parseDouble(maidouNumber);
        } catch (Exception e) {
            // 余额读不出时按0处理，什么都转不出
            maidou = 0;
        }
        ((TextView) findViewById(R.id.turn_out_bean_available)).setText("可转出脉豆：" + maidouNumber);
        findViewById(R.id.turn_out_bean_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCheck()) {
                    // 密码在onActivityResult里取回
                    startActivityForResult(new Intent(TurnOutBeanActivity.this, SixEditTextActivity.class), REQUEST_CODE_PASSWORD);
                }
            }
        });
    }

    private boolean isCheck() {
        // The checks run in order and stop at the first failure, so only one toast appears.
        if (userEt.getText().toString().trim().isEmpty()) {
            toast("请输入对方账号");
            return false;
        }
        double num;
        try {
            // Non-numeric text, including an empty field, shows the amount prompt. With a balance
            // of 10, "0" is rejected below, "12.5" gets the insufficient message, and "10" passes.
            num = Double.parseDouble(numEt.getText().toString());
        } catch (NumberFormatException e) {
            toast("请输入转出数量");
            return false;
        }
        if (num <= 0) {
            toast("请输入转出数量");
            return false;
        }
        if (num > maidou) {
            toast("可转出脉豆不足");
            return false;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled password screen, or one that returns no data, sends nothing.
        if (requestCode == REQUEST_CODE_PASSWORD && resultCode == RESULT_OK && data != null) {
            submit(data.getStringExtra("password"));
        }
    }

    private void submit(String password) {
        Map<String, String> map = new HashMap<>();
        map.put("toUserName", userEt.getText().toString().trim());
        // The amount is sent as typed, not as the parsed double.
        map.put("amount", numEt.getText().toString());
        map.put("tradePw", password);
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object object) {
                // 其他状态由HttpConnect提示msg
                if (object instanceof BaseBean && ((BaseBean) object).getState() == 1) {
                    toast("转出成功");
                    finish();
                }
            }
        }).jsonPost(BaseUrl.getUrl("/userMdou/transfer"), this, JSON.toJSONString(map), BaseBean.class, null, true, 0);
    }
}
