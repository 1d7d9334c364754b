/*
 * Transfers balance to another user's account. The screen shows the transferable and frozen
 * amounts passed in through the launching Intent, checks the entered account and amount on submit,
 * and then asks SixEditTextActivity for a payment password. When that screen returns RESULT_OK,
 * onActivityResult stores the password and getSubmitNet posts amount, reason, recipient and
 * password as JSON to the transfer endpoint. The reply code is shown as a toast. The order is
 * fixed: the request is sent only after a successful password result for REQUEST_CODE_YE.
 */
package com.tormevex.yimaishop.usercenter.wallet;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.tormevex.libcomm.base.BaseHeadActivity;
import com.tormevex.libcomm.http.BaseUrl;
import com.tormevex.libcomm.http.HttpConnect;
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.libcomm.utils.ShowGUtils;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.entity.StringBean;
import com.tormevex.yimaishop.password.SixEditTextActivity;

import java.util.HashMap;

public class TransferOutActivity extends BaseHeadActivity{
    /**
     * Payment password from the password screen. It is set only in onActivityResult, just before
     * it is sent.
     */
    private String password;
    /**
     * Request code that ties the password screen's result back to this transfer.
     */
    private static final int REQUEST_CODE_YE = 300;
    @BindView(R.id.transfer_input_user)
    EditText transferInputUser; //对方账号
    @BindView(R.id.transfer_input_money)
    EditText inputMoney; //转出金额
    @BindView(R.id.transfer_input_price)
    TextView transferInputPrice; //YE可转出金额
    @BindView(R.id.transfer_freeze)
    TextView transfer_freeze; //冻结金额
    @BindView(R.id.transfer_input_remarks)
    EditText remarks; //备注信息
    @BindView(R.id.g_desc)
    TextView g_desc;
    /**
     * Transferable balance from the Intent extra moneyNum. It is 0 when the extra is absent, and
     * then any positive amount is refused.
     */
    private float moneyNum;
    private float freeze;

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_out);
        ButterKnife.bind(this);
        setTitle(getString(R.string.zhuangchu));
        // getFloatExtra returns 0 when the caller omits the extra, so the labels then show 0.
        moneyNum = getIntent().getFloatExtra("moneyNum", 0);
        freeze = getIntent().getFloatExtra("freeze", 0);

        transferInputPrice.setText(getString(R.string.can_trancetion_out) + moneyNum + ShowGUtils.getShowG());
        transfer_freeze.setText("还有" + freeze + "不可提现");
        // Replaces the placeholder ShowGUtils.GSymbol in the layout's description text with the
        // value from ShowGUtils.getShowG().
        g_desc.setText(g_desc.getText().toString().replace(ShowGUtils.GSymbol, ShowGUtils.getShowG()));
    }

    @OnClick({R.id.transfer_submit_out})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.transfer_submit_out:
                // Checks run in this order: empty account, empty amount, unparsable amount, then
                // amount above balance. Only the first failure is toasted.
                if (transferInputUser.getText().toString().isEmpty()) {
                    toast(getString(R.string.please_input_count));
                } else if (inputMoney.getText().toString().isEmpty()) {
                    toast(getString(R.string.please_input_t_out_num));
                } else {
                    //余额足够时输入支付密码
                    float amount;
                    try {
                        // Text such as "12.5" parses. Text such as "abc" or "." throws and shows
                        // the same prompt as an empty amount.
                        amount = Float.parseFloat(inputMoney.getText().toString());
                    } catch (NumberFormatException e) {
                        toast(getString(R.string.please_input_t_out_num));
                        // Leaves the switch, so no password screen is opened for an unparsable
                        // amount.
                        break;
                    }
                    // For example, with moneyNum 100, an amount of 100 passes and 100.5 is
                    // refused. The frozen amount plays no part in this check.
                    if (amount > moneyNum) {
                        toast("转出余额不足");
                    } else {
                        startActivityForResult(new Intent(this, SixEditTextActivity.class), REQUEST_CODE_YE);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Any other result, including a cancelled password screen, sends nothing.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_YE) {
            password = intent.getExtras().getString("password");
            getSubmitNet();
        }
    }

    private void getSubmitNet() {
        HashMap<String, Object> params = new HashMap<>();
        // The amount is sent as the entered text, not as the parsed float.
        params.put("amount", inputMoney.getText().toString());
        params.put("applyReason", remarks.getText().toString());
        params.put("toUserName", transferInputUser.getText().toString());
        params.put("tradePw",password);

        HttpConnect http = new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object obj) {
                // Reply codes in the StringBean: 1 means wrong password, 2 insufficient balance
                // and 4 unknown recipient. Code 3 means success and also closes the screen. Any
                // other value or reply type shows nothing.
                if (obj instanceof StringBean) {
                    StringBean bean = (StringBean) obj;
                    if (bean.getObj().equals("1")){
                        toast(getString(R.string.pay_password_incorrect));
                    }
                    if (bean.getObj().equals("2")){
                        toast("余额不足");
                    }
                    if (bean.getObj().equals("4")){
                        toast("对方账号不存在");
                    }
                    if (bean.getObj().equals("3")) {
                        toast("转出成功");
                        finish();
                    }

                }
            }
        });
        String url = BaseUrl.getUrl("/finance/virtual/tovirtual");
        // The params map is serialized with fastjson. The reply type passed here is StringBean,
        // which matches the instanceof check in loadHttp.
        http.jsonPost(url, this, JSON.toJSONString(params), StringBean.class, null, true, 0);
    }
}
