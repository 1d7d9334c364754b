/*
 * Form for adding a bank card under a personal or a company tab, reachable by the route
 * /user/AddBankActivity. onCreate attaches a watcher that regroups the card number in fours and
 * fills the bank field from a lookup on its digits. It also fetches the holder name from
 * /user/auth/name for the personal tab. The tab clicks swap the field contents, hints and
 * highlight. Get-code validates without the code and posts the card data to
 * /member/bcard/getValidateCode; submit validates with the code, posts to /member/bcard/add and
 * finishes on state 1.
 */
package com.tormevex.yimaishop.usercenter.wallet;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.coorchice.library.SuperTextView;
import com.tormevex.libcomm.base.BaseHeadActivity;
import com.tormevex.libcomm.http.BaseBean;
import com.tormevex.libcomm.http.BaseUrl;
import com.tormevex.libcomm.http.HttpConnect;
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.entity.IntBean;
import com.tormevex.yimaishop.entity.UserNameBean;
import com.tormevex.yimaishop.utils.AssetsBankInfo;
import com.tormevex.yimaishop.utils.DrawableUtils;

import java.util.HashMap;

@Route(path = "/user/AddBankActivity")
public class AddBankActivity extends BaseHeadActivity {
    @BindView(R.id.add_bank_card_name)
    EditText name;
    @BindView(R.id.add_bank_card_num)
    EditText num;
    @BindView(R.id.add_bank_card_bank)
    EditText bank;
    @BindView(R.id.input_code)
    EditText inputCode;//验证码
    @BindView(R.id.add_bank_card_bank_name)
    TextView bank_name;

    @BindView(R.id.add_bank_card_bank_submit)
    SuperTextView submit;
    @BindView(R.id.add_bank_card_person)
    TextView addBankCardPerson;
    @BindView(R.id.add_bank_card_company)
    TextView addBankCardCompany;
    @BindView(R.id.add_bank_card_person_line)
    View addBankCardPersonLine;
    @BindView(R.id.add_bank_card_company_line)
    View addBankCardCompanyLine;
    /**
     * Request code matched in onActivityResult for the branch name picked in
     * SearchBankNameActivity.
     */
    public static final int REQUEST_BANK_NAME = 0x0001;

    /**
     * Holds the company tab's name and number entries while the person tab is shown; saved on
     * leaving the company tab and restored by selectCompany.
     */
    String companyName = "";
    String companyUser = "";

    private DrawableUtils drawableUtils;
    /**
     * Receives the second part of the bank lookup result.
     */
    private String cardStatus = "";
    private final TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Digits per group in the displayed card number.
            int index = 4;
            // Strips the spaces first, so each pass regroups from bare digits, even after edits in
            // the middle.
            String contents = s.toString().trim().replace(" ", "");

            StringBuilder sb = new StringBuilder();

            // Text shorter than four digits is left as typed.
            if (contents.length() >= 4) {
                // The watcher is removed while setText runs, because setText would call
                // afterTextChanged again and recurse.
                num.removeTextChangedListener(watcher);
                for (int i = 0; i < contents.length(); i++) {
                    sb.append(contents.charAt(i));
                    // Example: "6222021234" becomes "6222 0212 34"; with exactly eight digits the
                    // loop gives "6222 0212 ", and the trailing space is cut below.
                    if ((i + 1) % index == 0) {
                        sb.append(" ");
                    }
                }
                String result = sb.toString();
                if (result.endsWith(" ")) {
                    // sb.length() equals result.length() here, so this drops just the final space.
                    sb = new StringBuilder(result.substring(0, sb.length() - 1));
                }
                num.setText(sb.toString());
                num.addTextChangedListener(watcher);
                // Puts the cursor at the end, since replacing the text would otherwise move it.
                num.setSelection(num.getText().toString().length());
            }

            // A length of 7 with grouping in fours is six digits plus one space, such as "6222
            // 02"; those digits are parsed as a long for the lookup.
            if (s.length() == 7) {
                String bankname = AssetsBankInfo.getNameOfBank(AddBankActivity.this,
                        Long.parseLong(num.getText().toString().trim().replace(" ", "")));
                String[] banks = bankname.split("-");//以"-"将串切开 中國農業銀行-存-借-信-貸
                // The bank field and cardStatus change only when the result splits into at least
                // two parts.
                if (banks.length > 1) {
                    bank.setText("" + banks[0]);
                    cardStatus = "" + banks[1];
                }
            }
            // Emptying the card number also clears the bank that the lookup filled in.
            if (s.length() == 0) {
                bank.setText("");
            }
        }
    };
    /**
     * Verified holder name from /user/auth/name; selectPerson puts it back into the name field.
     */
    private String backName = "";
    /**
     * 0 is the person tab and 1 the company tab; it also forms cardType in the requests.
     */
    private int selectTabPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_bank_card);
        ButterKnife.bind(this);
        setTitle(getString(R.string.add_bank_card));
        num.addTextChangedListener(watcher);
        drawableUtils = new DrawableUtils();
        getHolderName();
    }

    private void getHolderName() {
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object obj) {
                if (obj instanceof UserNameBean) {
                    UserNameBean basebean = (UserNameBean) obj;
                    // Only state 1 fills the name; on any other state the field and backName stay
                    // empty.
                    if (basebean.getState() == 1) {
                        backName = basebean.getObj().getName();
                        name.setText(basebean.getObj().getName());
                    }
                }
            }
        }).jsonPost(BaseUrl.getUrl("/user/auth/name"), this, null, UserNameBean.class, null
                , true, 0);
    }


    @OnClick({R.id.add_bank_card_person, R.id.add_bank_card_company, R.id.add_bank_card_bank_name,
            R.id.add_bank_card_bank_submit, R.id.get_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_bank_card_person:
                // Company entries are saved only when leaving the company tab, so tapping the
                // person tab again keeps the saved values.
                if (selectTabPosition == 1) {
                    companyName = name.getText().toString();
                    companyUser = num.getText().toString();
                }
                // selectPerson resets the name field but leaves the card number field as it is.
                selectTabPosition = 0;
                selectPerson();
                break;
            case R.id.add_bank_card_company:
                // Tapping the company tab while on it keeps the entries as typed.
                if (selectTabPosition != 1) {
                    selectTabPosition = 1;
                    selectCompany();
                }
                break;
            case R.id.add_bank_card_bank_name:
                // The chosen branch name comes back in onActivityResult under REQUEST_BANK_NAME.
                startActivityForResult(new Intent(AddBankActivity.this, SearchBankNameActivity.class), REQUEST_BANK_NAME);
                break;
            case R.id.add_bank_card_bank_submit:
                // Submit requires the verification code as well; get-code below validates
                // everything else.
                if (isCheck(true))
                    addBank();
                break;
            case R.id.get_code:
                if (isCheck(false))
                    getAuthCode();
                break;
            default:

        }
    }

    /**
     * The company checks run first so the company tab shows its own prompts. needCode only adds
     * the verification-code check: submit passes true and requesting a code passes false.
     */
    private boolean isCheck(boolean needCode) {
        if (selectTabPosition == 1 && name.getText().toString().length() == 0) {
            toast(getString(R.string.please_input_company));
            return false;
        }
        if (selectTabPosition == 1 && num.getText().toString().length() == 0) {
            toast(getString(R.string.please_input_company_user));
            return false;
        }
        // On the company tab these checks repeat the two above and pass; on the person tab they
        // are the first checks.
        if (name.getText().toString().length() == 0) {
            toast(getString(R.string.please_input_user));
            return false;
        }
        if (num.getText().toString().length() == 0) {
            toast(getString(R.string.please_input_card_num));
            return false;
        }
        // The bank field is filled by the watcher's lookup or typed in by hand.
        if (bank.getText().toString().length() == 0) {
            toast(getString(R.string.please_input_get_card_name));
            return false;
        }
        if (needCode) {
            if (inputCode.getText().toString().length() == 0) {
                toast("请输入验证码！");
                return false;
            }
        }
        return true;
    }

    private void addBank() {
        HashMap<String, String> params = new HashMap<>();
        // Both cardNo and openingBankNo carry the card number with the grouping spaces removed.
        params.put("cardNo", num.getText().toString().trim().replace(" ", ""));
        params.put("openingBankNo", num.getText().toString().trim().replace(" ", ""));
        params.put("cardHolder", name.getText().toString());
        params.put("openingBank", "" + bank.getText().toString());
        // Concatenation, not addition: the person tab gives "01" and the company tab gives "11".
        params.put("cardType", selectTabPosition + "" + 1);
        params.put("validateCode", "" + inputCode.getText().toString());
        params.put("openingBankName", "" + bank_name.getText().toString());
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object obj) {
                if (obj instanceof IntBean) {
                    IntBean event = (IntBean) obj;
                    // Only state 1 shows a message and closes the screen; other states stay silent
                    // in this callback.
                    if (event.getState() == 1) {
                        toast(event.getMsg());
                        finish();
                    }
                }
            }
        }).jsonPost(BaseUrl.getUrl("/member/bcard/add"), AddBankActivity.this,
                JSON.toJSONString(params), IntBean.class, null, true, 0);
    }

    private void selectPerson() {
        // The holder name comes from the server and the field is disabled, so on this tab the name
        // cannot be edited.
        name.setText(backName);
        drawableUtils.setCompoundDrawables(
                getResources().getDrawable(R.mipmap.wallet_acount), 0, name);
        name.setEnabled(false);
        addBankCardPerson.setTextColor(getResources().getColor(R.color.color_1a7cf6));
        addBankCardCompany.setTextColor(getResources().getColor(R.color.color_999999));
        addBankCardPersonLine.setBackgroundColor(getResources().getColor(R.color.color_1a7cf6));
        // Hides the underline of the tab that is not selected.
        addBankCardCompanyLine.setBackgroundColor(Color.TRANSPARENT);
        name.setHint(getString(R.string.add_bank_hint01));
        num.setHint(getString(R.string.add_bank_hint02));
    }

    private void selectCompany() {
        // Restores what was typed on the company tab before and unlocks the name field.
        name.setText(companyName);
        num.setText(companyUser);
        drawableUtils.setCompoundDrawables(
                getResources().getDrawable(R.mipmap.wallet_company), 0, name);
        name.setEnabled(true);
        addBankCardPerson.setTextColor(getResources().getColor(R.color.color_999999));
        addBankCardCompany.setTextColor(getResources().getColor(R.color.color_1a7cf6));
        addBankCardPersonLine.setBackgroundColor(Color.TRANSPARENT);
        addBankCardCompanyLine.setBackgroundColor(getResources().getColor(R.color.color_1a7cf6));
        name.setHint(getString(R.string.please_input_company));
        num.setHint(getString(R.string.please_input_company_user));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the bank-name picker request is handled; other request codes are ignored.
        switch (requestCode) {
            case REQUEST_BANK_NAME:
                if (resultCode == RESULT_OK) {
                    // Applied only on RESULT_OK, so backing out of the picker keeps the previous
                    // branch name.
                    bank_name.setText(data.getExtras().getString("result"));
                }
                break;
        }
    }

    /**
     * Sends the same card fields as addBank except validateCode.
     */
    private void getAuthCode() {
        HashMap<String, String> params = new HashMap<>();
        params.put("cardNo", num.getText().toString().trim().replace(" ", ""));
        params.put("openingBankNo", num.getText().toString().trim().replace(" ", ""));
        params.put("cardHolder", name.getText().toString());
        params.put("openingBank", "" + bank.getText().toString());
        params.put("cardType", selectTabPosition + "" + 1);
        params.put("openingBankName", "" + bank_name.getText().toString());
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object obj) {
                // Parsed as a BaseBean; the server's message is shown whatever its state.
                if (obj instanceof BaseBean) {
                    BaseBean event = (BaseBean) obj;

                    toast("" + event.getMsg());
                }
            }
        }).jsonPost(BaseUrl.getUrl("/member/bcard/getValidateCode"), this, JSON.toJSONString(params),
                BaseBean.class, null, true, 0);
    }
}
