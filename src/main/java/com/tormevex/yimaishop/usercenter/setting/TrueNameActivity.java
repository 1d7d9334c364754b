/*
 * Collects the real-name verification form: name, ID number and two ID photos obtained from
 * IdCardAdd, then posts them as JSON. The photos arrive through onActivityResult into idCards, and
 * isCheck requires them before submit can run. submit sends the trimmed name, the number as typed
 * and the photo list. A response with state 1 returns RESULT_OK to the caller and closes the
 * screen; any other response leaves the form open.
 */
package com.tormevex.yimaishop.usercenter.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.tormevex.libcomm.base.BaseHeadActivity;
import com.tormevex.libcomm.http.BaseBean;
import com.tormevex.libcomm.http.BaseUrl;
import com.tormevex.libcomm.http.HttpConnect;
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.usercenter.business.IdCardAdd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 实名认证：真实姓名、身份证号和正反两张身份证照片（经IdCardAdd上传），提交后以RESULT_OK返回，
 * 调用方显示待审核
 */
@Route(path = "/user/TrueNameActivity")
public class TrueNameActivity extends BaseHeadActivity implements View.OnClickListener {

    /**
     * Request code used to match the IdCardAdd result in onActivityResult.
     */
    private static final int ID_CARD_CODE = 0X00A6;
    /**
     * IdCardAdd以这个值上传（type 6，实名认证用的身份证照片）
     */
    private static final int TRUE_NAME_ID = 6;

    private EditText nameEt;
    private EditText cardEt;
    private TextView idCardStatus;
    /**
     * 正面、反面照片的地址；还没上传时为null
     */
    private List<String> idCards;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_true_name);
        setTitle("实名认证");
        nameEt = findViewById(R.id.true_name_name);
        cardEt = findViewById(R.id.true_name_card);
        idCardStatus = findViewById(R.id.true_name_idcard_status);
        findViewById(R.id.true_name_idcard).setOnClickListener(this);
        findViewById(R.id.true_name_submit).setOnClickListener(this);
        //2:审核不通过，重新提交
        if (getIntent().getIntExtra("status", -1) == 2) {
            ((TextView) findViewById(R.id.true_name_tip)).setText("实名认证审核未通过，请核对信息后重新提交");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.true_name_idcard:
                Intent intent = new Intent(this, IdCardAdd.class);
                intent.putExtra("trueNameid", TRUE_NAME_ID);
                // Once set, idCards always holds two entries, so get(0) and get(1) both exist.
                if (idCards != null) {
                    intent.putExtra("img01full", idCards.get(0));
                    intent.putExtra("img02full", idCards.get(1));
                }
                startActivityForResult(intent, ID_CARD_CODE);
                break;
            case R.id.true_name_submit:
                if (isCheck()) {
                    submit();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // IdCardAdd以166返回两张照片的地址
        if (requestCode == ID_CARD_CODE && data != null) {
            // Each result replaces both paths at once and marks the row as uploaded.
            idCards = new ArrayList<>();
            idCards.add(data.getStringExtra("img01full"));
            idCards.add(data.getStringExtra("img02full"));
            idCardStatus.setText("已上传");
        }
    }

    private boolean isCheck() {
        // The name is trimmed here and again when sent, so input made only of spaces counts as
        // empty.
        if (nameEt.getText().toString().trim().isEmpty()) {
            toast("请输入真实姓名");
            return false;
        }
        // Accepts 15 digits, or 17 digits followed by a digit or X/x. For example,
        // "123456789012345678" and "12345678901234567x" pass and 16 digits fail. The text is not
        // trimmed, so a trailing space also fails.
        if (!cardEt.getText().toString().matches("^(\\d{15}|\\d{17}[\\dXx])$")) {
            toast("请输入正确的身份证号码");
            return false;
        }
        if (idCards == null) {
            toast("请上传身份证照片");
            return false;
        }
        return true;
    }

    private void submit() {
        Map<String, Object> map = new HashMap<>();
        map.put("trueName", nameEt.getText().toString().trim());
        map.put("cardId", cardEt.getText().toString());
        // The photo list is serialized as a JSON array under IDcard, in the order img01 then
        // img02.
        map.put("IDcard", idCards);
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object object) {
                // The response must be a BaseBean with state 1; anything else is ignored here and
                // the form stays open.
                if (object instanceof BaseBean && ((BaseBean) object).getState() == 1) {
                    toast(((BaseBean) object).getMsg());
                    setResult(RESULT_OK);
                    finish();
                }
            }
        }).jsonPost(BaseUrl.getUrl("/user/auth/name"), this, JSON.toJSONString(map), BaseBean.class, null, true, 0);
    }
}
