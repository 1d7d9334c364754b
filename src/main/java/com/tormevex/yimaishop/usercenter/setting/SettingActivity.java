/*
 * Drives the account settings screen. On creation it shows the local cache size and the installed
 * version name, then requests the user profile and, chained from that response, the service
 * contact number. Fields filled by those callbacks gate later clicks, so opening personal data or
 * dialing does nothing until the matching response has arrived. Clicks route through onViewClicked
 * to other screens, to confirmation dialogs for logout, cache wiping and dialing, or to a version
 * check that can hand off to UpdateAppUtils. The activity subscribes to UpdateUserCenterEvent from
 * onCreate until onDestroy so it can reload the profile when asked.
 */
package com.tormevex.yimaishop.usercenter.setting;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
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
import com.tormevex.libcomm.update.UpdateAppUtils;
import com.tormevex.libcomm.utils.DataCleanManager;
import com.tormevex.libcomm.utils.ImageUtils;
import com.tormevex.libcomm.utils.MobileInfo;
import com.tormevex.libcomm.utils.UserInfoUtil;
import com.tormevex.libcomm.view.MyDialog;
import com.tormevex.libcomm.view.RoundImageView;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.address.ManageAddress;
import com.tormevex.yimaishop.entity.AboutUsBean;
import com.tormevex.yimaishop.entity.CheckVersionBean;
import com.tormevex.yimaishop.entity.NewUserInfoBean;
import com.tormevex.yimaishop.entity.event.UpdateUserCenterEvent;
import com.tormevex.yimaishop.login.ThreeBindActivity;
import com.tormevex.yimaishop.usercenter.AboutUsActivity;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered under this ARouter path, so other modules can open the screen by its path string
 * without a class reference.
 */
@Route(path = "/user/SettingActivity")
public class SettingActivity extends BaseHeadActivity {
    /**
     * The view fields below stay null until ButterKnife.bind in onCreate fills them from
     * activity_setting.
     */
    @BindView(R.id.setting_login_out)
    SuperTextView loginOut;
    @BindView(R.id.setting_wipe_cache_size)
    TextView cacheSize;
    @BindView(R.id.setting_about_us)
    TextView settingAboutUs;
    @BindView(R.id.setting_call_phone_service)
    TextView settingCallPhoneService;
    @BindView(R.id.setting_call_phone_service_number)
    TextView settingCallPhoneServiceNumber;
    @BindView(R.id.version_code)
    TextView versionCode;
    @BindView(R.id.setting_headImg)
    RoundImageView mSettingHeadImg;
    @BindView(R.id.setting_head_name)
    TextView mSettingHeadName;
    @BindView(R.id.setting_call_phone_service_re)
    RelativeLayout mSettingCallPhoneServiceRe;
    @BindView(R.id.version_number)
    TextView mVersionNumber;
    @BindView(R.id.setting_version_code)
    RelativeLayout mSettingVersionCode;
    @BindView(R.id.setting_account_security)
    TextView settingAccountSecurity;
    @BindView(R.id.setting_my_receiving_address)
    TextView settingMyReceivingAddress;
    @BindView(R.id.setting_online_consulting)
    TextView settingOnlineConsulting;
    @BindView(R.id.setting_wipe_cache)
    TextView settingWipeCache;
    @BindView(R.id.setting_wipe_cache_rl)
    RelativeLayout settingWipeCacheRl;
    @BindView(R.id.setting_help_and_feedback)
    TextView settingHelpAndFeedback;

    /**
     * Profile values are copied from a state 1 user-info response with a non-null obj, and stay
     * null until then. servicePhone is set only by the about-us response.
     */
    private String servicePhone, imgurl, phone, parter;
    private NewUserInfoBean newUserInfoBean;
    private final static int INTENT_LANGUAGE_CODE = 400;
    /**
     * Raw getNameCanChange value, forwarded unchanged to UserData. It keeps its default 0 until a
     * profile arrives.
     */
    private int changeNameState;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Binding must come after setContentView so the ids resolve, and before any code below
        // touches a view field.
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so reload events posted while the
        // activity exists reach onEvent.
        EventBus.getDefault().register(this);
        setTitle(getString(R.string.setting));

        // Both labels share one try block. If the cache size lookup throws, the version label is
        // skipped too and keeps its layout text.
        try {
            //- 设置缓存数据
            cacheSize.setText("" + DataCleanManager.getTotalCacheSize(this));

            // Shows the installed versionName prefixed with v; for example, versionName 2.3.1 is
            // shown as v2.3.1.
            versionCode.setText("v" + this.getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        initData();
    }

    //获取用户信息
    private void initData() {
        // The callback fills the header and the fields that onViewClicked checks, then starts the
        // about-us request. The two requests therefore run one after the other, not in parallel.
        HttpConnect connect = new HttpConnect(new HttpListener() {
            @Override
            @SuppressLint("SetTextI18n")
            public void loadHttp(Object json) {
                // A response of another type, or a state other than 1, leaves the fields untouched
                // but still falls through to initAboutUs.
                if ((json instanceof NewUserInfoBean)) {
                    newUserInfoBean = ((NewUserInfoBean) json);
                    if (newUserInfoBean.getState() == 1) {
                        // Returning here also skips initAboutUs. With state 1 and no obj, the
                        // service number is never loaded and the dial row stays inert.
                        if (newUserInfoBean.getObj() == null) return;
                        imgurl = newUserInfoBean.getObj().getHeadImg();
                        phone = newUserInfoBean.getObj().getUserName();
                        parter = newUserInfoBean.getObj().getRankName();
                        changeNameState = newUserInfoBean.getObj().getNameCanChange();
                        ImageUtils.ImgLoderUser(mContext, imgurl, mSettingHeadImg);
                        // The header shows the same userName value that is stored in phone.
                        mSettingHeadName.setText(newUserInfoBean.getObj().getUserName());
                    }
                }
                initAboutUs();
            }
        });
        connect.jsonPost(BaseUrl.getUrl("/user/center/userCenter"), mContext, null, NewUserInfoBean.class, null, true, 6);
    }

    //关于我们
    private void initAboutUs() {
        HttpConnect connect = new HttpConnect(new HttpListener() {
            @Override
            @SuppressLint("SetTextI18n")
            public void loadHttp(Object json) {
                // Only the response type is checked before reading getObj().getMobile(). The
                // result becomes servicePhone, which enables the dial row.
                if ((json instanceof AboutUsBean)) {
                    AboutUsBean aboutUsBean = ((AboutUsBean) json);
                    servicePhone = aboutUsBean.getObj().getMobile();
                    // Concatenating with an empty string turns a null mobile into the text null
                    // instead of passing null to setText.
                    settingCallPhoneServiceNumber.setText(servicePhone + "");
                }
            }
        });
        connect.jsonPost(BaseUrl.getUrl("/sys/config/aboutUs"), mContext, null, AboutUsBean.class, null, true, 6);
    }


    /**
     * After leaving, posts an UpdateUserCenterEvent with value 0. This activity's own onEvent
     * ignores that value, so leaving does not trigger its own reload.
     */
    @Override
    public void back() {
        super.back();
        EventBus.getDefault().post(new UpdateUserCenterEvent(0));

    }

    /**
     * Runs on the main thread whichever thread posted the event. Only reload value 1 re-requests
     * the profile, and through the chained call that also refetches the service number.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateUserCenterEvent event) {
        //判断是否是需要刷新的事件
        if (event.getReloadPage() == 1) {
            initData();
        }
    }

    /**
     * 检测更新
     *
     * @param serverVersionCode 新版本号
     * @param serverVersionName 新版本名称
     * @param apkPath           APK下载地址
     * @param updateInfo        更新信息
     * @param isForce           是否强制更新
     */
    private void checkUpdate(int serverVersionCode, String serverVersionName, String apkPath, String updateInfo, boolean isForce) {

        // Passes the server's version code, name, APK path and text to UpdateAppUtils with the
        // notification switched on; update() then starts the flow with these settings.
        UpdateAppUtils.from(this)
                .serverVersionCode(serverVersionCode)
                .serverVersionName(serverVersionName)
                .apkPath(apkPath)
                .updateInfo(updateInfo)
                .showNotification(true)
                .isForce(isForce)
                .update();
    }

    /**
     * 检查APP版本更新 版本更新接口
     */
    private void getCheckVersionNet() {
        // The request body is sent as JSON. app and audience are fixed at 1, and version is the
        // installed version code as a string, so code 12 is sent as "12".
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("app", "1");
        map.put("version", MobileInfo.getVersionCode(this) + ""); // 版本号
        map.put("audience", "1");


        //请求数据
        HttpConnect connect = new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object json) {
                // Type 0 means no update and shows a toast. Any other type offers the update, and
                // only type 3 makes it forced: type 2 gives an optional update, type 3 a forced
                // one.
                if (json instanceof CheckVersionBean) {
                    CheckVersionBean bean = (CheckVersionBean) json;
                    if (bean.getObj().getType() != 0) {
                        //- 有版本更新
                        checkUpdate(bean.getObj().getVersionCode(), bean.getObj().getVersion(),
                                bean.getObj().getUrl(), bean.getObj().getReason(), bean.getObj().getType() == 3);
                    } else {
                        //- 无版本更新
                        toast(getString(R.string.is_new_version));
                    }
                }
            }
        });
        connect.jsonPost(BaseUrl.getUrl("/base/app/version/check"), this, JSON.toJSONString(map), CheckVersionBean.class, null, true, 0);
    }


    /**
     * The binder attaches a listener to each listed id and forwards the clicked view here, where
     * the switch picks the action by view id.
     */
    @OnClick({R.id.setting_login_out, R.id.setting_wipe_cache, R.id.setting_account_security,
            R.id.setting_my_receiving_address, R.id.setting_online_consulting, R.id.setting_wipe_cache_rl,
            R.id.setting_help_and_feedback, R.id.setting_about_us, R.id.version_code, R.id.setting_call_phone_service_re,
            R.id.setting_personal_data, R.id.setting_account_contact
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.setting_login_out://退出
                // Nothing happens until the user confirms, and the cancel button does nothing.
                MyDialog.dialogShow(this, getString(R.string.loginout_content), getString(R.string.cancle), getString(R.string.OK), new MyDialog.DialogBtnListener() {
                    @Override
                    public void yesClick() {
                        //清除用户信息
                        UserInfoUtil.clearUserInfo();


                        // 请求退出登录接口
                        HttpConnect connect = new HttpConnect(new HttpListener() {
                            @Override
                            public void loadHttp(Object json) {
                                if (json instanceof BaseBean) {
                                    BaseBean bean = (BaseBean) json;
                                    if (bean.getState() == 1) {
                                        back();
                                    }
                                }
                            }
                        });
                        connect.jsonPost(BaseUrl.getUrl("/user/logout"), SettingActivity.this, null, BaseBean.class, null, false, 0);
                    }

                    @Override
                    public void noClick() {

                    }
                });
                break;

            case R.id.setting_personal_data:   //个人资料
                // Keeps UserData from opening until a successful profile response has filled all
                // three string extras.
                if(imgurl == null||phone == null||parter == null){
                    return;
                }
                Intent intent = new Intent(new Intent(this,
                        UserData.class));
                intent.putExtra("imgurl", imgurl); //头像
                intent.putExtra("phone", phone);  //手机号
                intent.putExtra("parter", parter); //等级
                intent.putExtra("changeNameState", changeNameState); //用户是否修改过昵称
                startActivity(intent);
                break;

            case R.id.setting_account_security://账户安全
                startActivity(new Intent(this, AccountSafeActivity.class));
                break;

            case R.id.setting_my_receiving_address://我的收货地址
                startActivity(new Intent(this, ManageAddress.class));
                break;

            case R.id.setting_online_consulting://在线咨询
                startActivity(new Intent(this, MyConsultationActivty.class));
                break;
            case R.id.setting_wipe_cache://清除缓存

                MyDialog.dialogShow(this, getString(R.string.clean_cache_content), getString(R.string.cancle),
                        getString(R.string.OK), new MyDialog.DialogBtnListener() {
                            @Override
                            public void yesClick() {
                                //清除缓存
                                DataCleanManager.clearAllCache(SettingActivity.this);
                                try {
                                    cacheSize.setText(DataCleanManager.getTotalCacheSize(SettingActivity.this) + "");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void noClick() {

                            }
                        });


                break;

            case R.id.setting_help_and_feedback://帮助和反馈

                startActivity(new Intent(this, HelpListActivity.class));
                break;

            case R.id.setting_about_us://关于我们
                startActivity(new Intent(this, AboutUsActivity.class));
                break;

            case R.id.version_code://检测版本更新
                getCheckVersionNet();
                break;
            case R.id.setting_call_phone_service_re://拨打电话
                // servicePhone stays null until the about-us response arrives, so earlier taps are
                // ignored.
                if (servicePhone == null) {
                    return;
                }

                MyDialog.dialogShow(this, servicePhone, getString(R.string.cancel), getString(R.string.play_phone), new MyDialog.DialogBtnListener() {
                    @Override
                    public void yesClick() {
                        // ACTION_DIAL opens the dialer with the number filled in and leaves
                        // placing the call to the user.
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + servicePhone));
                        startActivity(intent);
                    }

                    @Override
                    public void noClick() {

                    }
                });
                break;
            case R.id.setting_account_contact:  //账户关联
                startActivity(new Intent(this, ThreeBindActivity.class));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate. Unregistering removes the bus's reference to this
        // activity, so it gets no more events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
