/*
 * Runs the email registration screen on the shared registration layout. onCreate hides the phone
 * row and the code row so that the email field shows instead. Taps on the bound views all reach
 * onViewClicked, which checks the input on the device before calling getAuthCode or RegisterNet.
 * Each request posts a HashMap as a JSON body, and its parsed reply goes to the inner listener
 * GetAuthCode or RegisterHttp, which either starts the resend countdown or ends registration. A
 * successful registration finishes this screen and the one held in RegisterActivity.instance, so
 * that static reference must be set before submit is tapped.
 */
package com.tormevex.yimaishop.login;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.coorchice.library.SuperTextView;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.bean.TieBean;
import com.dou361.dialogui.listener.DialogUIItemListener;
import com.tormevex.libcomm.base.BaseActivity;
import com.tormevex.libcomm.http.BaseUrl;
import com.tormevex.libcomm.http.HttpConnect;
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.libcomm.utils.CountDownTimerUtils;
import com.tormevex.libcomm.view.ClearEditText;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.entity.IntBean;
import com.tormevex.yimaishop.entity.StringBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 邮箱注册
 */
public class RegisterEmailActivity extends BaseActivity {

    @BindView(R.id.register_back)
    ImageView back;
    @BindView(R.id.register_title)
    TextView title;
    /**
     * The invitation value is sent unchanged in the invite field of the registration request, and
     * an empty box sends an empty string.
     */
    @BindView(R.id.register_input_invitation)
    ClearEditText invitation;
    @BindView(R.id.register_input_phone)
    ClearEditText phone;
    /**
     * Not read for any request; it is only handed to the countdown helper together with getCode
     * after a code is sent.
     */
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
    /**
     * Shows the dial prefix picked from the country sheet; nothing in this class sends it.
     */
    @BindView(R.id.register_input_head)
    TextView countryEn;
    @BindView(R.id.register01_phone_ll)
    LinearLayout phoneLl;
    @BindView(R.id.register_input_email)
    EditText inputEmail;
    /**
     * Underlined link labelled for phone registration; tapping it only finishes this screen, which
     * returns to whatever started it.
     */
    @BindView(R.id.register01_other)
    TextView register01Other;
    @BindView(R.id.register_input_code_re)
    RelativeLayout mRelativeLayout;
    @BindView(R.id.register_input_code_view)
    View mView;
    @BindView(R.id.register_input_password_again)
    EditText psAgain;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rigister);
        ButterKnife.bind(this);
        title.setText(getString(R.string.email_register));

      /*
       *设置下划线
        */
        register01Other.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // 抗锯齿
        register01Other.getPaint().setAntiAlias(true);
        // Turns the shared layout into the email form: the phone row is hidden and the email field
        // shown, and the views bound as mRelativeLayout and mView are hidden too, which leaves
        // email, invitation and the two password boxes.
        phoneLl.setVisibility(View.GONE);
        inputEmail.setVisibility(View.VISIBLE);
        register01Other.setText(getString(R.string.register_phone));
        mRelativeLayout.setVisibility(View.GONE);
        mView.setVisibility(View.GONE);

    }

    /**
     * 获取验证码
     */
    private void getAuthCode() {
        HashMap<String, String> params = new HashMap<>();
        params.put("to", inputEmail.getText().toString());//邮箱
        params.put("way", "2");//way为2时to接收邮箱
        params.put("exists", "0");//是否存在过滤，不填表示不过滤 0 未注册过的邮箱或者手机号 1 已注册过的邮箱或者手机号
        // Posts the map as a JSON string and asks for the reply to be parsed into StringBean,
        // which GetAuthCode then receives.
        new HttpConnect(new GetAuthCode()).jsonPost(BaseUrl.getUrl("/msg/pin/send"), this, JSON.toJSONString(params), StringBean.class, null, true, 0);
    }


    /**
     * 注册
     */
    private void RegisterNet() {
        // Sends way 3 with the email as name and no verification code; both password boxes are
        // sent even though isCheck has already required them to match.
        HashMap<String, String> params = new HashMap<>();
        params.put("invite", invitation.getText().toString());
        params.put("name", inputEmail.getText().toString());// 邮箱
        params.put("way", "3");
        params.put("pwd", password.getText().toString());
        params.put("pwdtwice", psAgain.getText().toString());
        new HttpConnect(new RegisterHttp()).jsonPost(BaseUrl.getUrl("/user/reg"), this, JSON.toJSONString(params), IntBean.class, null, true, 0);
    }


    /**
     * Only a state of 1 starts the countdown, but the server message is toasted for every
     * StringBean reply, whether it succeeded or failed.
     */
    private class GetAuthCode implements HttpListener {

        @Override
        public void loadHttp(Object obj) {
            if (obj instanceof StringBean) {
                StringBean sb = (StringBean) obj;
                if (sb.getState() == 1) {// 验证码获取成功
                    // A total of 60000 ms with a 1000 ms step gives 60 ticks; the get-code button
                    // and the code box are handed to the helper for that period.
                    CountDownTimerUtils mCountDownTimerUtils = new CountDownTimerUtils(RegisterEmailActivity.this, getCode, code, 60000L, 1000L);
                    mCountDownTimerUtils.start();
                }
                toast(sb.getMsg());
            }

        }
    }


    private class RegisterHttp implements HttpListener {

        @Override
        public void loadHttp(Object obj) {
            if (obj instanceof IntBean) {
                IntBean intBean = (IntBean) obj;
                // Success is signalled by obj equal to 2, not by a state flag. Any other value,
                // including 0 or 1, toasts the server message and keeps the screen open for
                // another try.
                if (intBean.getObj() == 2) {
                    toast(getString(R.string.register_ok));
                    // Closes the RegisterActivity held in its static instance as well as this
                    // screen, so neither registration screen stays on the back stack.
                    RegisterActivity.instance.finish();
                    finish();
                } else {
                    toast(intBean.getMsg());
                }
            }

        }
    }

    /**
     * Stops at the first failed rule and shows exactly one toast. Returns true only when the
     * email, the password and its repeat all pass and the agreement is ticked.
     */
    private boolean isCheck() {
        String ps = password.getText().toString();
        String rePs = psAgain.getText().toString();
        if (inputEmail.getText().toString().length() == 0) {
            toast(getString(R.string.username_null));
            return false;
        }
        if (!inputEmail.getText().toString().matches("^[a-zA-Z0-9_-]+@[a-zA-Z0-9_-]+(\\.[a-zA-Z0-9_-]+)+$")) {
            toast(getString(R.string.email_error));
            return false;
        }
        if (ps.length() == 0) {
            toast(getString(R.string.password_null));
            return false;
        }
        // The lookaheads reject strings made only of digits or only of letters, and the class
        // allows only ASCII letters and digits, 6 to 20 long. For example, abc123 passes, 123456
        // and abcdef fail, abc12 is too short, and abc_123 fails on the underscore.
        if (!ps.matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,20}$")) {
            toast(getString(R.string.password_rule_error));
            return false;
        }
        if (!rePs.equals(ps)) {
            toast(getString(R.string.twice_password_error));
            return false;
        }
        if (!check.isChecked()) {
            toast("请先阅读并同意用户协议");
            return false;
        }
        return true;
    }

    /**
     * One handler for every bound click; each case ends either with break or with a return after a
     * toast.
     */
    @OnClick({R.id.register01_other, R.id.register_input_get_code, R.id.register_back, R.id.register_input_country, R.id.register_agreement, R.id.register01_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.register01_other:
                finish();
                break;
            case R.id.register_input_get_code:
                // Repeats the empty and pattern checks from isCheck for the email only, so a code
                // can be requested before any password is typed; the empty case here shows
                // email_null where isCheck shows username_null.
                if (inputEmail.getText().toString().length() == 0) {
                    toast(getString(R.string.email_null));
                    return;
                }
                if (!inputEmail.getText().toString().matches("^[a-zA-Z0-9_-]+@[a-zA-Z0-9_-]+(\\.[a-zA-Z0-9_-]+)+$")) {
                    toast(getString(R.string.email_error));
                    return;
                }
                getAuthCode();
                break;
            case R.id.register_back:
                finish();
                break;
            case R.id.register_input_country:
                List<TieBean> lists = new ArrayList<>();
                lists.add(new TieBean(getString(R.string.select_cn)));
                lists.add(new TieBean(getString(R.string.select_ko)));
                lists.add(new TieBean(getString(R.string.select_en)));
                // A bottom sheet with three entries and a cancel button; the chosen position maps
                // to a dial prefix written into countryEn, and cancel dismisses through
                // DialogUIUtils.
                DialogUIUtils.showSheet(RegisterEmailActivity.this, lists, getString(R.string.cancel), Gravity.BOTTOM, true, true, new DialogUIItemListener() {
                    @Override
                    public void onItemClick(CharSequence text, int position) {
                        //点击列表条目
                        switch (position) {
                            case 0:
                                countryEn.setText("+86");
                                break;
                            case 1:
                                countryEn.setText("+82");
                                break;
                            case 2:
                                countryEn.setText("+001");
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onBottomBtnClick() {
                        DialogUIUtils.dismiss();
                    }
                }).show();
                break;
            case R.id.register_agreement:
                Intent registerIntent = new Intent(this, AboutUsActivity.class);
                // articleType tells AboutUsActivity which article to show, here the registration
                // agreement.
                registerIntent.putExtra("articleType", AboutUsActivity.AGREEMENT_REGISTER);
                startActivity(registerIntent);
                break;
            case R.id.register01_submit:
                // The request is sent only when every local rule passes; otherwise isCheck has
                // already toasted the first failure.
                if (isCheck()) {
                    RegisterNet();
                }
                break;
            default:
                break;
        }
    }

}
