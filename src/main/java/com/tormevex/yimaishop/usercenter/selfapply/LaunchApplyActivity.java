/*
 * Runs a self-service application form. The user picks one of four application types, writes a
 * reason, enters a phone number, requests an SMS verification code and then submits. Every click
 * arrives in onViewClicked, which records the chosen type in selectType. The code button calls
 * getAuthCode, whose reply goes to GetAuthCode; submit validates the form and calls
 * getLaunchApply, whose reply goes to getLaunchIm. A code must be requested after the latest type
 * choice, because picking a type ends the countdown and clears isCheckButton, and submit refuses
 * while that flag is false.
 */
package com.tormevex.yimaishop.usercenter.selfapply;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.tormevex.libcomm.utils.CountDownTimerUtils;
import com.tormevex.libcomm.utils.RuleUtils;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.entity.StringBean;

import java.util.HashMap;
import java.util.Map;

/**
 * Registered with ARouter under this path, so other modules open the screen by this path string
 * rather than by class reference.
 */
@Route(path = "/user/LaunchApplyActivity")
public class LaunchApplyActivity extends BaseHeadActivity {

    @BindView(R.id.launch_apply_project)
    TextView launchApplyProject;
    /**
     * Each option has an icon and a text label bound separately. Both are click targets that set
     * the same type, and only the icons change image to show which option is picked.
     */
    @BindView(R.id.launck_apply_bank_iv)
    ImageView launckApplyBankIv;
    @BindView(R.id.launck_apply_bank)
    TextView launckApplyBank;
    @BindView(R.id.launck_apply_updata_shop_iv)
    ImageView launckApplyUpdataShopIv;
    @BindView(R.id.launck_apply_updata_shop)
    TextView launckApplyUpdataShop;
    @BindView(R.id.launck_apply_updata_phone_number_iv)
    ImageView launckApplyUpdataPhoneNumberIv;
    @BindView(R.id.launck_apply_updata_phone_number)
    TextView launckApplyUpdataPhoneNumber;
    @BindView(R.id.launck_apply_other_iv)
    ImageView launckApplyOtherIv;
    /**
     * Free-text reason; submit rejects the form while it is empty.
     */
    @BindView(R.id.launch_apply_input)
    EditText launchApplyInput;
    /**
     * Code-request button, also handed to the countdown timer that GetAuthCode creates.
     */
    @BindView(R.id.launch_apply_getcode)
    SuperTextView launchApplyGetcode;
    @BindView(R.id.launch_apply_submit)
    SuperTextView launchApplySubmit;
    /**
     * Supplies the number both for the code request, as "to", and for the final submission, as
     * "phoneNumber".
     */
    @BindView(R.id.launch_apply_phone_number)
    EditText launchApplyPhoneNumber;
    @BindView(R.id.launch_apply_code)
    EditText launchApplyCode;

    /**
     * Chosen application type, sent as applyType. 0 means nothing chosen yet and blocks submit;
     * the click handlers set only 3, 6, 2 or 7.
     */
    private int selectType=0;
    /**
     * Null until the first code-send reply with state 1; each such reply replaces it with a new
     * timer.
     */
    private CountDownTimerUtils mCountDownTimerUtils;
    /**
     * True once a code has been requested since the last type choice. It is set on the request
     * click, before any reply arrives, and cleared by every type click.
     */
    private boolean isCheckButton=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because the generated binding looks up
        // every view in the window's decor view and throws if a required id is missing.
        setContentView(R.layout.activity_launch_apply);
        ButterKnife.bind(this);
        setTitle(getString(R.string.to_apply));

    }

    @Override
    protected void onDestroy() {
        // Cancels a countdown started in GetAuthCode so it does not outlive the activity; the null
        // check covers a screen where no code was ever sent successfully.
        if (mCountDownTimerUtils!=null){
            mCountDownTimerUtils.cancel();
        }
        super.onDestroy();
    }
    /**
     * Reply handler for the code request, and only a StringBean reply is handled. State 1 starts a
     * countdown on the request button and phone field of 60000 ms in 1000 ms steps, that is 60
     * ticks. Whatever the state, the server's message is toasted.
     */
    private class GetAuthCode implements HttpListener{

        @Override
        public void loadHttp(Object obj) {
            if (obj instanceof StringBean){
                StringBean stringBean=(StringBean) obj;
                if (stringBean.getState()==1){
                    mCountDownTimerUtils = new CountDownTimerUtils(LaunchApplyActivity.this, launchApplyGetcode, launchApplyPhoneNumber, 60000L, 1000L);
                    mCountDownTimerUtils.start();
                }
                toast(stringBean.getMsg());
            }
        }
    }
    /**
     * Posts the phone field's text as "to", plus fixed "way" and "exists" values of "1", as a JSON
     * body to /msg/pin/send with GetAuthCode as listener. onViewClicked only checks that the field
     * is not empty before calling this; the number's format is not checked here.
     */
    private void getAuthCode() {

        Map<String,String> maps=new HashMap<>();
        maps.put("to",launchApplyPhoneNumber.getText().toString());
        maps.put("way","1");
        maps.put("exists","1");
        HttpConnect con = new HttpConnect(new GetAuthCode());
        con.jsonPost(BaseUrl.getUrl("/msg/pin/send"), this, JSON.toJSONString(maps),
                StringBean.class, null, true, 0x00);
    }
    /**
     * Single handler for all ten bound click views. The eight type cases come in icon/label pairs
     * that behave the same way: they set selectType, show choose1 on that option's icon and
     * choose2 on the other three, call onFinish on any existing timer and clear isCheckButton. As
     * a result, a code requested before the change no longer satisfies submit.
     */
    @OnClick({R.id.launck_apply_bank_iv, R.id.launck_apply_bank, R.id.launck_apply_updata_shop_iv, R.id.launck_apply_updata_shop, R.id.launck_apply_updata_phone_number_iv, R.id.launck_apply_updata_phone_number, R.id.launck_apply_other_iv, R.id.launch_apply_getcode, R.id.launch_apply_submit,R.id.launck_apply_other})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.launck_apply_bank_iv:
                selectType=3;
                launckApplyBankIv.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.choose1));
                launckApplyUpdataShopIv.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.choose2));
                launckApplyUpdataPhoneNumberIv.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.choose2));
                launckApplyOtherIv.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.choose2));
                if (mCountDownTimerUtils!=null){
                    mCountDownTimerUtils.onFinish();
                }
                isCheckButton=false;
                break;
            case R.id.launck_apply_updata_shop_iv:
                selectType=6;
                launckApplyBankIv.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.choose2));
                launckApplyUpdataShopIv.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.choose1));
                launckApplyUpdataPhoneNumberIv.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.choose2));
                launckApplyOtherIv.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.choose2));
                if (mCountDownTimerUtils!=null){
                    mCountDownTimerUtils.onFinish();
                }
                isCheckButton=false;
                break;
            case R.id.launck_apply_updata_phone_number_iv:
                selectType=2;
                launckApplyBankIv.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.choose2));
                launckApplyUpdataShopIv.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.choose2));
                launckApplyUpdataPhoneNumberIv.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.choose1));
                launckApplyOtherIv.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.choose2));
                if (mCountDownTimerUtils!=null){
                    mCountDownTimerUtils.onFinish();
                }
                isCheckButton=false;
                break;
            case R.id.launck_apply_other_iv:
                selectType=7;
                launckApplyBankIv.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.choose2));
                launckApplyUpdataShopIv.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.choose2));
                launckApplyUpdataPhoneNumberIv.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.choose2));
                launckApplyOtherIv.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.choose1));
                if (mCountDownTimerUtils!=null){
                    mCountDownTimerUtils.onFinish();
                }
                isCheckButton=false;
                break;
            case R.id.launck_apply_bank:
                selectType=3;
                launckApplyBankIv.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.choose1));
                launckApplyUpdataShopIv.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.choose2));
                launckApplyUpdataPhoneNumberIv.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.choose2));
                launckApplyOtherIv.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.choose2));
                if (mCountDownTimerUtils!=null){
                    mCountDownTimerUtils.onFinish();
                }
                isCheckButton=false;
                break;
            case R.id.launck_apply_updata_shop:
                selectType=6;
                launckApplyBankIv.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.choose2));
                launckApplyUpdataShopIv.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.choose1));
                launckApplyUpdataPhoneNumberIv.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.choose2));
                launckApplyOtherIv.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.choose2));
                if (mCountDownTimerUtils!=null){
                    mCountDownTimerUtils.onFinish();
                }
                isCheckButton=false;
                break;
            case R.id.launck_apply_updata_phone_number:
                selectType=2;
                launckApplyBankIv.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.choose2));
                launckApplyUpdataShopIv.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.choose2));
                launckApplyUpdataPhoneNumberIv.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.choose1));
                launckApplyOtherIv.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.choose2));
                if (mCountDownTimerUtils!=null){
                    mCountDownTimerUtils.onFinish();
                }
                isCheckButton=false;
                break;
            case R.id.launck_apply_other:
                selectType=7;
                launckApplyBankIv.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.choose2));
                launckApplyUpdataShopIv.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.choose2));
                launckApplyUpdataPhoneNumberIv.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.choose2));
                launckApplyOtherIv.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.choose1));
                if (mCountDownTimerUtils!=null){
                    mCountDownTimerUtils.onFinish();
                }
                isCheckButton=false;
                break;
            // An empty phone field stops here. Otherwise the flag is set before the request is
            // even sent, so submit's code-requested check passes whatever the send reply turns out
            // to be.
            case R.id.launch_apply_getcode:
                if (launchApplyPhoneNumber.getText().toString().length()==0){
                    toast(getString(R.string.phone_null));
                    return;
                }
                isCheckButton=true;
                getAuthCode();

                //发送验证码
                break;
            // The checks run in a fixed order and stop at the first failure with its own toast:
            // type chosen, reason present, phone present and matching the pattern, code requested
            // since the last type choice, code entered. For example, with a type picked and a
            // reason written but no code requested, the no_get_auto toast appears and nothing is
            // sent.
            case R.id.launch_apply_submit:
                if (selectType==0){
                    toast(getString(R.string.please_se_apply_type));
                    return;
                }
                if (launchApplyInput.getText().toString().isEmpty()){
                    toast(getString(R.string.please_se_apply_reason));
                    return;
                }
                if (launchApplyPhoneNumber.getText().toString().isEmpty()){
                    toast(getString(R.string.phone_null));
                    return;
                }
                if (launchApplyPhoneNumber.getText().toString().length()==0){
                    toast(getString(R.string.phone_null));
                    return;
                }
                // String.matches needs the whole phone text to match the regular expression
                // returned by RuleUtils.getCoutry(), not just part of it.
                if (!launchApplyPhoneNumber.getText().toString().matches(RuleUtils.getCoutry())){
                    toast(getString(R.string.phone_error));
                    return;
                }
                if (!isCheckButton){
                    toast(getString(R.string.no_get_auto));
                    return;
                }

                if (launchApplyCode.getText().toString().isEmpty()){
                    toast(getString(R.string.auto_null));
                    return;
                }

                getLaunchApply();
                break;
        }

    }
    /**
     * Sends selectType as a decimal string, plus the phone, reason and code fields, as a JSON body
     * to /selfApply/submint with getLaunchIm as listener. For example, selectType 6 goes out as
     * applyType "6".
     */
    private void getLaunchApply() {


        Map<String,String> maps=new HashMap<>();
        maps.put("applyType",selectType+"");
        maps.put("phoneNumber",launchApplyPhoneNumber.getText().toString());
        maps.put("applyReason",launchApplyInput.getText().toString());
        maps.put("vcode",launchApplyCode.getText().toString());
        HttpConnect con = new HttpConnect(new getLaunchIm());
        con.jsonPost(BaseUrl.getUrl("/selfApply/submint"), this,
                JSON.toJSONString(maps), BaseBean.class, null, true, 0x00);
    }

    /**
     * Submit reply handler. It does not inspect obj, so for any reply it is called with, it toasts
     * tx_apply_submit and closes the screen.
     */
    public class getLaunchIm implements HttpListener{

        @Override
        public void loadHttp(Object obj) {
            toast(getString(R.string.tx_apply_submit));
            finish();
        }
    }

}
