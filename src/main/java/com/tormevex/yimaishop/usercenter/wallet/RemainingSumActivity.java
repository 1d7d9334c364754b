/*
 * Moves a user-entered G amount into the balance. onCreate shows the available and frozen amounts
 * passed in the launching Intent. Submit validates the amount with isCheck, then starts
 * SixEditTextActivity to collect a trade password, and only its RESULT_OK reply triggers the POST
 * in getRemainingNet. availableMoney is shared by the display, the fill-all button and validation,
 * while password is set in onActivityResult just before the request uses it.
 */
package com.tormevex.yimaishop.usercenter.wallet;

import android.annotation.SuppressLint;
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
import com.tormevex.libcomm.utils.ShowGUtils;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.entity.StringBean;
import com.tormevex.yimaishop.password.SixEditTextActivity;

import java.util.HashMap;

public class RemainingSumActivity extends BaseHeadActivity {
    /**
     * Request code that ties the password screen's result back to this transfer.
     */
    private static final int REQUEST_CODE_YE = 300;
    @BindView(R.id.remaining_sum_input_g)
    EditText inputG;
    @BindView(R.id.remaining_sum_num)
    TextView sumNum;
    @BindView(R.id.remaining_input_remarks)
    EditText remarks;
    @BindView(R.id.remaining_sum_input_submit)
    SuperTextView submit;
    @BindView(R.id.remaining_sum_g)
    TextView remainingSumG;
    @BindView(R.id.remaining_freeze)
    TextView remaining_freeze;
    @BindView(R.id.g_desc)
    TextView g_desc;

    private String availableMoney;
    private String password;

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remaining_sum);
        ButterKnife.bind(this);
        setTitle(getString(R.string.to_banlance));
        // Kept as the raw string for display, and parsed as a float each time it is rounded or
        // compared.
        availableMoney = getIntent().getStringExtra("availableMoney");
        // A missing extra reads as 0 and is shown as "0.0", because the float is concatenated into
        // the text.
        float freeze = getIntent().getFloatExtra("freeze",0);

        sumNum.setText(getString(R.string.can_rechangeg)+availableMoney+ ShowGUtils.getShowG());
        remaining_freeze.setText(getString(R.string.surplus)+freeze+getString(R.string.not_to_mention));

        remainingSumG.setText(ShowGUtils.getShowG()+"");
        // Replaces the GSymbol placeholder in the layout's text with the display unit from
        // ShowGUtils.
        g_desc.setText(g_desc.getText().toString().replace(ShowGUtils.GSymbol, ShowGUtils.getShowG()));
    }

    @SuppressLint("SetTextI18n")
    @OnClick({R.id.remaining_sum_input_submit, R.id.remaining_sum_input_all_g})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.remaining_sum_input_submit:
                if (isCheck()) {
                    Intent intent = new Intent(this, SixEditTextActivity.class);
                    startActivityForResult(intent, REQUEST_CODE_YE);
                }
                break;
            case R.id.remaining_sum_input_all_g:
                //输入全部的数字
                int hundreds = (int) (Float.parseFloat(availableMoney) / 100);
                inputG.setText(hundreds * 100 + "");
                break;
        }
    }

    /**
     * 判断
     *
     */
    private boolean isCheck() {
        // Checks run in order and stop at the first failure with a toast: empty, unparsable, zero,
        // not a multiple of 100, above availableMoney. For example, 250 fails because 250 % 100 =
        // 50, while 300 with "2350.5" available passes.
        if (inputG.getText().toString().isEmpty()) {
            toast(getString(R.string.please_input_G));
            return false;
        }
        float g;
        try {
            g = Float.parseFloat(inputG.getText().toString());
        } catch (NumberFormatException e) {
            toast(getString(R.string.please_input_G));
            return false;
        }
        if (g == 0) {
            toast(getString(R.string.Gnotzero));
            return false;
        }
        if (g % 100 != 0) {
            toast(getString(R.string.g_detail_100));
            return false;
        }
        if (g > Float.parseFloat(availableMoney)) {
            toast("转入G不足");
            return false;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_YE) {
                // With no extras, the password is sent as an empty string rather than null.
                password = data.getExtras() != null ? data.getExtras().getString("password") : "";
                getRemainingNet();
            }
        }
    }

    /**
     * 转入
     */
    private void getRemainingNet() {
        HashMap<String, String> map = new HashMap<>();
        map.put("amount", inputG.getText().toString());
        map.put("applyReason", remarks.getText().toString());
        map.put("tradePw", password);
        HttpConnect httpConnect = new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object data) {
                if (data instanceof StringBean) {
                    StringBean stringBean = (StringBean) data;
                    // The checks test substrings in order, so a reply containing "1" reports a
                    // wrong password even if it also contains "3". Only the "3" branch closes the
                    // screen, and any other reply shows nothing.
                    if (stringBean.getObj().contains("1")) {
                        toast(getString(R.string.pay_password_incorrect));
                    } else if (stringBean.getObj().contains("2")) {
                        toast(getString(R.string.balance_not));
                    } else if (stringBean.getObj().contains("3")) {
                        toast(getString(R.string.out_ok));
                        finish();
                    }
                }
            }
        });
        // Posts the map as a JSON body and has the reply parsed into StringBean before loadHttp
        // receives it.
        httpConnect.jsonPost(BaseUrl.getUrl("/finance/virtual/tobalance"), this, JSON.toJSONString(map), StringBean.class, null, true, 0);
    }

}
