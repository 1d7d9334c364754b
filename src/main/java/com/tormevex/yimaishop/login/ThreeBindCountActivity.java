/*
 * Links an account from a third-party sign-in to a phone number or email address, then signs the
 * user in. The platform code from the launching Intent picks the title, the icon and the type sent
 * to the server. A shared watcher and the agreement box decide whether submit is live. Requesting
 * a code validates the account text and starts a 60 second countdown; submitting posts the bind
 * and, on a state of 1, stores the user, sets the push alias and opens the completion screen.
 * Leaving by either back path instead asks the server to log out.
 */
package com.tormevex.yimaishop.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.coorchice.library.SuperTextView;
import com.tormevex.libcomm.base.BaseHeadActivity;
import com.tormevex.libcomm.http.BaseBean;
import com.tormevex.libcomm.http.BaseUrl;
import com.tormevex.libcomm.http.HttpConnect;
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.libcomm.http.LoginBean;
import com.tormevex.libcomm.utils.CountDownTimerUtils;
import com.tormevex.libcomm.utils.RuleUtils;
import com.tormevex.libcomm.utils.UserBeanPersistenceUtils;
import com.tormevex.yimaishop.MainActivity;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.entity.IntBean;
import com.tormevex.yimaishop.entity.event.UpdateUserCenterEvent;
import com.tormevex.yimaishop.push.JPushUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class ThreeBindCountActivity extends BaseHeadActivity {

    @BindView(R.id.three_login_platform)
    ImageView mThreeLoginPlatform;
    @BindView(R.id.three_login_phone)
    EditText mThreeLoginPhone;
    @BindView(R.id.three_login_code_tips)
    TextView mThreeLoginCodeTips;
    @BindView(R.id.three_login_code)
    EditText mThreeLoginCode;
    @BindView(R.id.three_login_get_code)
    SuperTextView mSuperTextView;
    @BindView(R.id.three_login_submit)
    SuperTextView submit;
    @BindView(R.id.three_login_check)
    CheckBox mThreeLoginCheck;
    @BindView(R.id.three_login_agreement)
    TextView mThreeLoginAgreement;

    /**
     * Platform code from the Intent, expected as 1, 2 or 3; it is forwarded unchanged to the
     * completion screen.
     */
    private int platform ;
    /**
     * Server-side type set in initUI: platform 1 gives "4", 2 gives "3" and 3 gives "5"; any other
     * platform leaves it null and the title unset.
     */
    private String type;
    private String nickName;
    private String unionid;
    private String accessToken;


    /**
     * Shared by the phone and code fields, so an edit to either one recomputes whether submit is
     * enabled.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Submit is enabled only when the code has at least 4 characters, the account is
            // non-empty and the agreement is checked; for example, a 3-character code keeps the
            // button grey and isClick false.
            if (mThreeLoginCode.getText().toString().length() >=4&&mThreeLoginPhone.getText().toString().length()>0&&mThreeLoginCheck.isChecked()) {
                submit.setSolid(getResources().getColor(R.color.colorYellow));
                isClick = true;
            }else
            {
                submit.setSolid(getResources().getColor(R.color.color_cccccc));
                isClick = false;
            }
        }
    };
    /**
     * Starts false, so submit taps are ignored until the watcher or the checkbox listener first
     * sets it.
     */
    private boolean  isClick;


    /**
     * The header back action also sends a logout request after the base handling.
     */
    @Override
    public void back() {
        super.back();
        loginout();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Consumes the back press, so the screen stays open; it closes only when the logout
        // response reports success.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            loginout();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Ends the partial sign-in: on a state of 1 it deletes the stored user, clears the push alias
     * and returns to MainActivity.
     */
    private void loginout() {
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object t) {

                // Any other response, including a failed state, leaves the user on this screen
                // with no message.
                if (t instanceof BaseBean && ((BaseBean) t).getState() == 1) {

                    UserBeanPersistenceUtils.del();
                    //删除极光推送设置
                    new JPushUtils().deleteAlias(ThreeBindCountActivity.this);
                    Intent intent = new Intent(ThreeBindCountActivity.this, MainActivity.class);
                    // With CLEAR_TOP, an existing MainActivity in the task is brought forward and
                    // the activities above it are removed.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }
            }
        }).jsonPost(BaseUrl.getUrl("/user/logout"), this, null, BaseBean.class, null, false, 0);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_three);
        // Binding must run before initUI, which reads the bound views and attaches listeners to
        // them.
        ButterKnife.bind(this);
        initUI();
    }

    private void initUI() {
        // A missing platform extra defaults to 1, the WeChat branch.
        platform = getIntent().getIntExtra("platform",1);

        // These keys must match the extras put by the launching screen, including the "nikename"
        // spelling.
        nickName = getIntent().getStringExtra("nikename");
        unionid = getIntent().getStringExtra("uid");
        accessToken = getIntent().getStringExtra("accessToken");

        if (platform==1){
            setTitle("微信登录");
            mThreeLoginPlatform.setImageResource(R.mipmap.wechat_100);
            type = "4";
        }else if(platform==2){
            setTitle("QQ登录");
            mThreeLoginPlatform.setImageResource(R.mipmap.qq_100);
            type = "3";
        }else if(platform==3){
            setTitle("支付宝登录");
            mThreeLoginPlatform.setImageResource(R.mipmap.icon_zhifubao);
            type = "5";
        }

        mThreeLoginCode.addTextChangedListener(mTextWatcher);
        mThreeLoginPhone.addTextChangedListener(mTextWatcher);
        // This recomputes the submit state when the box changes. As in the watcher, the code
        // needs at least 4 characters.
        mThreeLoginCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mThreeLoginCode.getText().toString().length() >=4&&mThreeLoginPhone.getText().toString().length()>0&&mThreeLoginCheck.isChecked()) {
                    submit.setSolid(getResources().getColor(R.color.colorYellow));
                    isClick = true;
                }else
                {
                    submit.setSolid(getResources().getColor(R.color.color_cccccc));
                    isClick = false;
                }
            }
        });

    }


    @OnClick({R.id.three_login_get_code, R.id.three_login_submit, R.id.three_login_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.three_login_get_code:
                // Account checks run in order: empty text first, then the text must match either
                // the phone pattern from RuleUtils or the email pattern, which takes a local part
                // and a domain of letters, digits, '_' or '-', with at least one dot-separated
                // suffix.
                if (mThreeLoginPhone.getText().toString().length() == 0) {
                    toast(getString(R.string.please_input_count));
                    return;
                }
                if (!mThreeLoginPhone.getText().toString().matches(RuleUtils.getCoutry()) && (!mThreeLoginPhone.getText().toString().matches("^[a-zA-Z0-9_-]+@[a-zA-Z0-9_-]+(\\.[a-zA-Z0-9_-]+)+$"))) {
                    toast(getString(R.string.accoount_error));
                    return;
                }

                getSMSPhone();
                break;
            case R.id.three_login_submit:
                // Taps while the conditions are unmet do nothing and show no message.
                if(isClick) {
                    setBindAccount();
                }
                break;

            case R.id.three_login_agreement:
                Intent intent = new Intent(this, AboutUsActivity.class);
                intent.putExtra("articleType", AboutUsActivity.AGREEMENT_REGISTER);
                startActivity(intent);
                break;

        }
    }

    //设置绑定账号
    private void setBindAccount() {

        // The account kind comes from the same email pattern used during validation; text that
        // does not match is sent as a phone number (toType 1).
        HashMap<String, String> params = new HashMap();
        params.put("to",mThreeLoginPhone.getText().toString());
        //区分 1电话 还是 2邮箱
        params.put("toType", mThreeLoginPhone.getText().toString().matches("^[a-zA-Z0-9_-]+@[a-zA-Z0-9_-]+(\\.[a-zA-Z0-9_-]+)+$") ? "2" : "1");
        params.put("code", mThreeLoginCode.getText().toString());
        params.put("type",type);

        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object t) {
                // Responses that are not a LoginBean are ignored; a LoginBean with any state other
                // than 1 shows its message.
                if (t instanceof LoginBean) {
                    LoginBean bean = (LoginBean) t;
                    if (bean.getState() == 1) {
                        loginSuccess(bean);
                    } else {
                        toast(bean.getMsg());
                    }
                }
            }
        }).jsonPost(BaseUrl.getUrl("/user/applet/mobile/bind"), ThreeBindCountActivity.this, JSON.toJSONString(params), LoginBean.class, null, true, 0);

    }

    //获取短信
    private void getSMSPhone() {
        HashMap<String, String> params = new HashMap();
        params.put("to", mThreeLoginPhone.getText().toString());
        ///区分 1电话 还是 2邮箱
        params.put("way", mThreeLoginPhone.getText().toString().matches("^[a-zA-Z0-9_-]+@[a-zA-Z0-9_-]+(\\.[a-zA-Z0-9_-]+)+$") ? "2" : "1");
        // "way" uses the same email test as the bind request; "exists" is sent as the fixed value
        // "-1".
        params.put("exists", "-1");
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object t) {

                if (t instanceof IntBean) {
                    IntBean bean = (IntBean) t;
                    if (bean.getState() == 1) {
                        toast(bean.getMsg());
                        // The countdown lasts 60 000 ms with a tick every 1 000 ms, so it runs 60
                        // ticks on the get-code view and the code field.
                        new CountDownTimerUtils(ThreeBindCountActivity.this, mSuperTextView, mThreeLoginCode, 60 * 1000, 1000).start();
                    } else {
                        toast(bean.getMsg());
                    }
                }
            }
        }).jsonPost(BaseUrl.getUrl("/msg/pin/send"), ThreeBindCountActivity.this, JSON.toJSONString(params), IntBean.class, null, true, 0);
    }

    /**
     * The user is persisted before the push alias is set, and the user-center refresh is posted
     * before the bind-complete page opens (it goes on to MainActivity).
     */
    private void loginSuccess(LoginBean bean) {
        UserBeanPersistenceUtils.write(bean.getObj());
        //建设极光推送别名
        new JPushUtils().setAlias(mContext, bean.getObj().getUserId());
        //刷新个人中心
        EventBus.getDefault().post(new UpdateUserCenterEvent(0));
        // The phone extra carries whatever the account field holds, which may be an email address;
        // this screen is not finished here.
        startActivity(new Intent(this, ThreeBindComplete.class).putExtra("platform", platform).putExtra("nikename", nickName).putExtra("phone", mThreeLoginPhone.getText().toString()));
    }
}
