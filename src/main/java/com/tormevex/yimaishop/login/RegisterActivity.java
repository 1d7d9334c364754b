/*
 * Registers a new account by phone number, with a one-time SMS code, a password typed twice and
 * acceptance of the user agreement. onViewClicked dispatches every bound click. The code button
 * checks the phone and requests a PIN through GetAuthCode, and submit runs isCheck then
 * RegisterNet. The other buttons open the agreement page, the email sign-up screen or a country
 * picker. The picker's result is written into countryEn, which RegisterNet later reads to decide
 * whether to prefix the phone number. A reply whose obj equals 2 counts as a successful
 * registration and closes the screen.
 */
package com.tormevex.yimaishop.login;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.tormevex.yimaishop.main.SelectCountry;

import java.util.HashMap;
import java.util.Map;

public class RegisterActivity extends BaseActivity {

     /**
      * Assigned in onCreate to the screen being created.
      */
     public static RegisterActivity instance;
    @BindView(R.id.register_back)
    ImageView back;
    @BindView(R.id.register_title)
    TextView title;
    @BindView(R.id.register_input_invitation)
    ClearEditText invitation;
    @BindView(R.id.register_input_phone)
    ClearEditText phone;
    @BindView(R.id.register_input_code)
    EditText code;
    @BindView(R.id.register_input_get_code)
    SuperTextView getCode;
    @BindView(R.id.register_input_password)
    EditText password;
    @BindView(R.id.register_check)
    CheckBox check;
    @BindView(R.id.register_agreement)
    TextView agreement;
    @BindView(R.id.register01_submit)
    SuperTextView submit;
    @BindView(R.id.register_input_head)
    TextView countryEn;
    @BindView(R.id.register01_phone_ll)
    LinearLayout phoneLl;
    @BindView(R.id.register_input_email)
    EditText inputEmail;
    @BindView(R.id.register01_other)
    TextView register01Other;
    @BindView(R.id.register_input_password_again)
    EditText PsAgain;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rigister);
        ButterKnife.bind(this);
        instance = this;
        register01Other.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);   //下划线
        register01Other.getPaint().setAntiAlias(true);//抗锯齿
        // Starts in phone mode: the phone row is shown, the email input is hidden and the switch
        // link is labelled for email registration.
        phoneLl.setVisibility(View.VISIBLE);
        inputEmail.setVisibility(View.GONE);
        register01Other.setText( getString(R.string.register_email));

    }

    /**
     * Six views route here. The code button runs only the phone checks, since isCheck would stop
     * at the code field while it is still empty.
     */
    @OnClick({R.id.register_back, R.id.register_input_get_code, R.id.register_agreement, R.id.register01_submit, R.id.register_input_head,R.id.register01_other})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.register_back:
                finish();
                break;
            case R.id.register_input_get_code:
                if (phone.getText().toString().length() == 0) {
                    toast(getString(R.string.phone_null));
                    return;
                } else if (!phone.getText().toString().matches(RuleUtils.getCoutry())) {
                    toast(getString(R.string.phone_error));
                    return;
                }
                getAuthCode();
                break;
            case R.id.register_agreement:
                Intent intent = new Intent(RegisterActivity.this, AboutUsActivity.class);
                intent.putExtra("articleType", AboutUsActivity.AGREEMENT_REGISTER);
                startActivity(intent);
                break;
            case R.id.register01_submit:
                if (isCheck()) {
                    RegisterNet();
                }

                break;
            case R.id.register_input_head:
                // Request code 1 is the one onActivityResult matches.
                startActivityForResult(new Intent(this, SelectCountry.class), 1);
                break;
            case R.id.register01_other :
                startActivity(new Intent(RegisterActivity.this, RegisterEmailActivity.class));
                break;
        }
    }
    /**
     * Ignores any reply that is not a StringBean. When state is 1 it starts a 60-second countdown
     * (60000 ms with 1000 ms ticks) on the get-code button and code field. The server's message is
     * shown for every StringBean reply.
     */
    private class GetAuthCode implements HttpListener {
        @Override
        public void loadHttp(Object data) {
            if (data instanceof StringBean) {
                StringBean stringBean = (StringBean) data;
                if (stringBean.getState() == 1) {
                    new CountDownTimerUtils(RegisterActivity.this, getCode, code, 60000, 1000).start();
                }
                toast(stringBean.getMsg());
            }
        }
    }
    private void getAuthCode() {

        Map<String, String> map = new HashMap<>();
        map.put("to", phone.getText().toString());
        map.put("way", "1");
        // Sends exists as 0, while the phone login screen sends 1 for the same request.
        map.put("exists", "0");
        new HttpConnect(new GetAuthCode()).jsonPost(BaseUrl.getUrl("/msg/pin/send"), this, JSON.toJSONString(map), StringBean.class, null, true, 0);
    }
    /**
     * Checks run in a fixed order, and the first failure shows its toast and returns false. The
     * code must be exactly 4 characters. The password must be 6 to 20 letters or digits and
     * contain both: abc123 passes, 123456 fails the all-digits lookahead and abcdef fails the
     * all-letters one. The repeated password must equal the first, and the agreement box must be
     * ticked.
     */
    private boolean isCheck() {
        String invitationText = invitation.getText().toString();
        String phoneText = phone.getText().toString();
        String codeText = code.getText().toString();
        String passwordText = password.getText().toString();
        String passAgain = PsAgain.getText().toString();
        if (phoneText.length() == 0) {
            toast(getString(R.string.phone_null));
            return false;
        } else if (!phoneText.matches(RuleUtils.getCoutry())) {
            toast(getString(R.string.phone_error));
            return false;
        } else if (codeText.length() == 0) {
            toast(getString(R.string.auto_null));
            return false;
        } else if (codeText.length() != 4) {
            toast(getString(R.string.auto_error));
            return false;
        } else if (passwordText.length() == 0) {
            toast(getString(R.string.password_null));
            return false;
        } else if (!passwordText.matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,20}$")) {
            toast(getString(R.string.password_rule_error));
            return false;
        } else if (!passAgain.equals(passwordText)) {
            toast(getString(R.string.twice_password_error));
            return false;
        } else if (!check.isChecked()) {
            toast("请先阅读并同意用户协议");
            return false;
        }
        return true;
    }
    /**
     * Sends the invite field as typed, even when empty. The phone gets a digit prefix from the
     * country label, and +82 is tested first. A label containing +82 with phone 5551234 gives name
     * 825551234, one containing +001 gives 0015551234, and any other label leaves the number
     * unchanged. pwdtwice reuses the password field, which isCheck has already confirmed equals
     * the repeat.
     */
    private void RegisterNet() {//注册
        Map<String, String> map = new HashMap<>();
        map.put("invite", invitation.getText().toString());
        if (countryEn.getText().toString().contains("+82")) {
            map.put("name", "82" + phone.getText().toString());
        } else if (countryEn.getText().toString().contains("+001")) {
            map.put("name", "001" + phone.getText().toString());
        } else {
            map.put("name", phone.getText().toString());
        }
        map.put("way", "1");//注册方式（1：手机，2：邮箱）
        map.put("pwd", password.getText().toString());
        map.put("pwdtwice", password.getText().toString());
        map.put("code", code.getText().toString());
        new HttpConnect(new RegisterHttp()).jsonPost(BaseUrl.getUrl("/user/reg"), this, JSON.toJSONString(map), IntBean.class, null,
                true, 0);

    }
    /**
     * An obj of 2 means success, so the screen shows the success text and closes. Any other obj
     * shows the server message and keeps the form. Data that is not an IntBean is ignored.
     */
    private class RegisterHttp implements HttpListener {
        @Override
        public void loadHttp(Object data) {
            if (data instanceof IntBean) {
                IntBean intBean = (IntBean) data;
                if (intBean.getObj() == 2) {
                    toast(getString(R.string.register_ok) + ",请登录！");
                    finish();
                } else toast(intBean.getMsg());
            }
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1 with result code 2 updates the label. The coun_num extra becomes
        // countryEn's text, which RegisterNet reads.
        if (requestCode == 1 && resultCode == 2) {
            countryEn.setText(data.getStringExtra("coun_num"));
        }

    }
}
