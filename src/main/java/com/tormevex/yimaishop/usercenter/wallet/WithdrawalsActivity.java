/*
 * Withdraws balance to a bound bank card. onCreate reads a wallet Parcelable, and initData shows
 * the available and frozen amounts and makes the first card in the card list the default. The user
 * can pick another card from BankCardListActivity, fill in the whole balance with one tap, and
 * submit. On submit, isCheck validates the amount, SixEditTextActivity collects the payment
 * password, and onActivityResult then calls getWithdraw, which posts amount, card id, remark and
 * password as JSON. Both results come back through onActivityResult and are told apart by request
 * code.
 */
package com.tormevex.yimaishop.usercenter.wallet;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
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
import com.tormevex.libcomm.utils.StringUtils;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.entity.CheckBankBean;
import com.tormevex.yimaishop.entity.StringBean;
import com.tormevex.yimaishop.password.SixEditTextActivity;

import java.util.HashMap;

public class WithdrawalsActivity extends BaseHeadActivity{
    /**
     * Request code for choosing a card in BankCardListActivity.
     */
    public static final int SELECT_BANK_CARD = 1618;
    @BindView(R.id.withdrawals_input_money)
    EditText inputMoney; // 提现金额
    @BindView(R.id.withdrawals_select_bank)
    TextView SelectBank; // 转入 银行卡
    @BindView(R.id.withdrawals_input_remarks)
    EditText remarks; // 备注信息
    @BindView(R.id.withdrawals_num)
    TextView num;
    @BindView(R.id.withdrawals_freeze)
    TextView withdrawals_freeze;
    /**
     * Wallet data passed as the Parcelable extra walletMsgData. initData reads its card list, so
     * the extra must be present.
     */
    private CheckBankBean walletMsgBean;
    private float moneyNum;
    /**
     * cardId holds the card number and cardName the opening bank shown to the user. bankcard holds
     * the card's id, which is the value sent as cardId in the request.
     */
    private String cardId;
    private String cardName;
    private String bankcard;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawals);
        ButterKnife.bind(this);
        setTitle(getString(R.string.withdraw));
        // Must be read before initData, which dereferences it.
        walletMsgBean = getIntent().getParcelableExtra("walletMsgData");
        initData();
    }

    private String password;
    private static final int REQUEST_CODE_YE = 300;
    private float freeze;

    @SuppressLint("SetTextI18n")
    private void initData() {
        // Enlarges the amount text to 27sp once something is typed and returns it to 18sp when the
        // field is emptied. For example, deleting the last digit drops the size back to 18sp.
        inputMoney.addTextChangedListener(new TextWatcher() {
            boolean hint;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    hint = true;
                    inputMoney.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                } else {
                    hint = false;
                    inputMoney.setTextSize(TypedValue.COMPLEX_UNIT_SP, 27);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        moneyNum = getIntent().getFloatExtra("moneyNum", 0);
        freeze = getIntent().getFloatExtra("freeze", 0);
        // getPriceOrder02 formats the balance for display. The same formatting fills the field
        // when the user chooses to withdraw the whole amount.
        num.setText(getString(R.string.to_mention)+ StringUtils.getPriceOrder02(moneyNum));
        // The first card in the list is the default until another is picked. Concatenating with ""
        // turns each value into a String.
        cardName = "" + walletMsgBean.getObj().getCardlist().get(0).getOpeningBank();
        cardId = "" + walletMsgBean.getObj().getCardlist().get(0).getCardNo();
        bankcard = "" + walletMsgBean.getObj().getCardlist().get(0).getId();
         SelectBank.setText("" + cardName);
         withdrawals_freeze.setText(getString(R.string.surplus)+ freeze +getString(R.string.not_to_mention));
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A card selection is taken whenever data comes back for SELECT_BANK_CARD, whatever the
        // result code.
        if ((requestCode == SELECT_BANK_CARD) && data != null) {
            cardName = data.getStringExtra("cardBank");
            cardId = data.getStringExtra("cardId");
            bankcard = data.getStringExtra("bankcard");
            SelectBank.setText("" + cardName);
        }
        // The password result needs data, RESULT_OK and REQUEST_CODE_YE together. A cancelled
        // password screen sends nothing.
        if(data!=null) {
            if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_YE) {
                password = data.getStringExtra("password");

                getWithdraw();
            }
        }
    }

    /**
     * Returns true only for a parsable amount that is not above moneyNum. For example, with a
     * balance of 50, "50" passes and "50.01" fails, while "" and "abc" fail with the empty-amount
     * prompt. Each failure shows a toast.
     */
    private boolean isCheck(){
        String m = inputMoney.getText().toString();
        if (m.isEmpty() ){
            toast(getString(R.string.w_money_null));
            return false;
        }
        float amount;
        try {
            amount = Float.parseFloat(m);
        } catch (NumberFormatException e) {
            toast(getString(R.string.w_money_null));
            return false;
        }
        if (moneyNum<amount){
            toast("提现金额不足");
            return false;
        }
        return true;
    }

    private void getWithdraw() {
        HashMap<String, Object> params = new HashMap<>();
        // The amount is sent as the entered text. bankcard, the card's id, goes in under the key
        // cardId.
        params.put("amount", inputMoney.getText().toString());
        params.put("cardId", bankcard);
        params.put("commitRemark", remarks.getText().toString());
        params.put("tradePw",password);

        HttpConnect http = new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object obj) {
                if (obj instanceof StringBean) {
                    StringBean bean = (StringBean) obj;
                    // Reply codes are matched with contains and checked in the order 1, 2, 3,
                    // returning after the first match. Only the code 3 branch closes the screen,
                    // and any other reply shows nothing.
                    if (bean.getObj().contains("1")){
                        toast(getString(R.string.pay_password_incorrect));
                        return;
                    }

                    if (bean.getObj().contains("2")){
                        toast(getString(R.string.balance_not));
                        return;
                    }

                    if (bean.getObj().contains("3")){
                        toast("提现成功!");
                        finish();
                    }
                }
            }
        });
        String url = BaseUrl.getUrl("/finance/balance/encash");
        http.jsonPost(url, this, JSON.toJSONString(params), StringBean.class, null, true, 0);
    }

    @SuppressLint("SetTextI18n")
    @OnClick({R.id.withdrawals_input_card_name, R.id.withdrawals_select_bank, R.id.withdrawals_all_dd,
            R.id.withdrawals_input_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // This view is wired for clicks but does nothing.
            case R.id.withdrawals_input_card_name:
                break;
            case R.id.withdrawals_select_bank:
                //选择绑定的银行卡提现
                Intent intent = new Intent(this, BankCardListActivity.class);
                // Opens the card list with status 1 and waits for a SELECT_BANK_CARD result
                // carrying the cardBank, cardId and bankcard extras.
                intent.putExtra("status",1);
                startActivityForResult(intent, SELECT_BANK_CARD);
                break;
            case R.id.withdrawals_all_dd:
                // Fills in the whole available balance, in the same format as the balance label,
                // so it passes the balance check in isCheck.
                inputMoney.setText(StringUtils.getPriceOrder02(moneyNum));
                break;
            case R.id.withdrawals_input_submit:
                // The password screen opens only after the amount passes isCheck.
                if (isCheck()) {
                    startActivityForResult(new Intent(this, SixEditTextActivity.class), REQUEST_CODE_YE);
                }
                break;
            default:
                break;
        }
    }
}
