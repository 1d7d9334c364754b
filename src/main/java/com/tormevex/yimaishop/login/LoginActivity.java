/*
 * Login screen that takes an account name and password, or hands off to WeChat (through the Umeng
 * share API) or to Alipay authorization. Each route posts JSON to a backend path and reads a
 * LoginBean. A successful, already bound account goes through loginSuccess. A third-party account
 * without a bound username is stored and sent on to ThreeBindCountActivity. The Alipay route runs
 * in three steps: fetch an auth string from the server, run AuthTask on a worker thread, then
 * parse the returned auth_code on the main thread through mHandler.
 */
package com.tormevex.yimaishop.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.AuthTask;
import com.coorchice.library.SuperTextView;
import com.tormevex.libcomm.base.BaseActivity;
import com.tormevex.libcomm.http.BaseUrl;
import com.tormevex.libcomm.http.HttpConnect;
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.libcomm.http.LoginBean;
import com.tormevex.libcomm.utils.UserBeanPersistenceUtils;
import com.tormevex.libcomm.view.ClearEditText;
import com.tormevex.yimaishop.MainActivity;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.entity.AliPayInfoBean;
import com.tormevex.yimaishop.entity.event.UpdateUserCenterEvent;
import com.tormevex.yimaishop.main.SelectCountry;
import com.tormevex.yimaishop.push.JPushUtils;
import com.tormevex.libcomm.http.NetConnectUtil;
import com.tormevex.libline.utils.TestWh;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * <pre>
 *     desc   : 登录界面
 *
 * </pre>
 */
@Route(path = "/user/LoginActivity")
public class LoginActivity extends BaseActivity {

    /**
     * Views filled by ButterKnife in onCreate; they stay null until ButterKnife.bind runs and are
     * set back to null by the binding's unbind.
     */
    @BindView(R.id.login_back)
    ImageView back;
    @BindView(R.id.login_input_phone)
    ClearEditText phone;
    @BindView(R.id.login_input_password)
    EditText password;
    @BindView(R.id.login_qq)
    ImageView qq;
    @BindView(R.id.login_weChat)
    ImageView weChat;
    @BindView(R.id.login_weibo)
    ImageView weibo;
    @BindView(R.id.login_weibo_forget_ps)
    TextView forgetPs;
    @BindView(R.id.login_register)
    TextView register;
    @BindView(R.id.login_bg)
    ImageView loginBg;
    @BindView(R.id.login_input_head)
    TextView countryEn;
    @BindView(R.id.login_submit)
    SuperTextView submit;
    /**
     * Clicking it opens LoginCodeActivity.
     */
    @BindView(R.id.login_other)
    TextView emailLogin;//邮箱登录

    //region
    /**
     * 友盟第三方登录
     */
    UMAuthListener authListener = new UMAuthListener() {

        // Only logs the platform name; nothing is shown to the user.
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            logE(share_media.getName() + "");
        }

        @Override
        public void onComplete(final SHARE_MEDIA platform, int action, Map<String, String> data) {

            final String unionid = data.get("unionid");
            final String uid = data.get("uid");

            final String nickName = data.get("name");
            String type;
            if (platform == SHARE_MEDIA.WEIXIN) {
                type = "2";
            } else if (platform == SHARE_MEDIA.QQ) {
                type = "3";
            } else {
                type = null;
            }
            String openid = data.get("openid");
            String headImgUrl = data.get("iconurl");
            String accessToken = data.get("accessToken");

            HashMap<String, String> params = new HashMap<>();
            params.put("type", type);
            params.put("nickName", nickName);
            params.put("openid", openid);
            params.put("accessToken", accessToken);
            params.put("uid", unionid);
            params.put("headImgUrl", headImgUrl);
            // The reply is acted on only when it is a LoginBean with state 1. An account with
            // isBindUsername 1 goes through loginSuccess. Otherwise the user is written to storage
            // first, and ThreeBindCountActivity gets the nickname, the unionid as "uid" and the
            // platform's access token. It also gets platform 1 for WEIXIN or 2 for QQ, and no
            // platform extra for any other platform.
            new HttpConnect(new HttpListener() {
                @Override
                public void loadHttp(Object obj) {
                    //登陆成功
                    if (obj instanceof LoginBean) {
                        LoginBean bean = (LoginBean) obj;
                        if (bean.getState() == 1) {
                            if (bean.getObj().getIsBindUsername() == 1) {
                                loginSuccess(bean);
                            } else {
                                Intent intent = new Intent(new Intent(LoginActivity.this, ThreeBindCountActivity.class));
                                UserBeanPersistenceUtils.write(bean.getObj());
                                if (platform == SHARE_MEDIA.WEIXIN) {
                                    intent.putExtra("platform", 1);
                                } else if (platform == SHARE_MEDIA.QQ) {
                                    intent.putExtra("platform", 2);
                                }
                                intent.putExtra("nikename", nickName);
                                intent.putExtra("uid", unionid);
                                intent.putExtra("accessToken", data.get("accessToken"));
                                startActivity(intent);
                            }
                        }
                    }
                }
            }).jsonPost(BaseUrl.getUrl("/user/tpart/newlogin"), LoginActivity.this, JSON.toJSONString(params), LoginBean.class, null, true, 0);
        }

        // The throwable is not shown, so the toast reads the same for every failure.
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Toast.makeText(LoginActivity.this, "失败：", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(LoginActivity.this, "取消了", Toast.LENGTH_LONG).show();
        }
    };

    //endregion

    /**
     * 支付宝第三方登录
     */
    private static final int SDK_AUTH_FLAG = 1;

    /**
     * Assigned in onCreate and cleared in onDestroy while it still refers to this activity.
     */
    @SuppressLint("StaticFieldLeak")
    public static LoginActivity instance = null;


    /**
     * Created on the main thread, so handleMessage runs there even though authV2 sends from a
     * worker thread. msg.obj is cast to the map returned by AuthTask.authV2.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_AUTH_FLAG: {

                    Map<String, String> result = (Map<String, String>) msg.obj;
                    String resultStatus = result.get("resultStatus");
                    // Only the status "9000" leads to parsing. Any other status toasts the memo
                    // entry, and a missing memo shows "null" because of the string concatenation.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Map<String, String> authResult = new HashMap<String, String>();
                        String resultInfo = result.get("result");
                        // The result string is split on "&" and each segment on "=". For example,
                        // "a=1&auth_code=X" gives {a=1, auth_code=X}. Every segment needs an "=",
                        // and everything after the first "=" is kept as the value. A segment with
                        // no "=" gets an empty value.
                        String[] split = resultInfo.split("&");
                        for (String str1 : split) {
                            String[] key1 = str1.split("=", 2);
                            authResult.put(key1[0], key1.length > 1 ? key1[1] : "");
                        }
                        // A result with no auth_code segment passes a null code to
                        // loginAliPayAutoInfo.
                        loginAliPayAutoInfo(authResult.get("auth_code"));
                    } else {
                        toast("" + result.get("memo"));
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    /**
     * instance is set after binding so other screens can reach this activity. Each creation
     * deletes the push alias and asks the Umeng API to delete its stored WeChat authorization.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        instance = this;
        new JPushUtils().deleteAlias(mContext);
        initData();
        UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.WEIXIN, null);
    }

    /**
     * Passes 0.44 to TestWh.setHeight for loginBg. It then copies contextTips into preferences
     * only when the extra is present and does not contain the login package name, so an earlier
     * stored value is not overwritten from a login screen. flags is copied only together with
     * contextTips.
     */
    private void initData() {

        //设置背景图片大小
        TestWh.setHeight(loginBg, this, 0.44);

        if (getIntent().getStringExtra("contextTips") == null) {
            return;
        }
        if (!getIntent().getStringExtra("contextTips").contains("com.tormevex.yimaishop.login")) {

            getSp().putString("contextTips", getIntent().getStringExtra("contextTips"));
            if (getIntent().getStringExtra("flags") != null) {
                String flags = getIntent().getStringExtra("flags");
                getSp().putString("flags", flags);
            }
        }
    }


    /**
     * Posts the unmodified text of the phone and password fields as name and pwd to /user/login;
     * LoginHttp handles the reply.
     */
    private void getLoginNet() {
        HashMap<String, String> params = new HashMap<>();
        params.put("name", phone.getText().toString());
        params.put("pwd", password.getText().toString());
        new HttpConnect(new LoginHttp()).jsonPost(BaseUrl.getUrl("/user/login"), this, JSON.toJSONString(params), LoginBean.class, null, true, 0);
    }

    /**
     * Stores isLogin as "0" on every destroy. instance is cleared only if it still points here, so
     * a newer LoginActivity created before this one is destroyed keeps its reference.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        getSp().putString("isLogin", "0");
        if (instance == this) {
            instance = null;
        }

    }

    /**
     * Checks run in order and stop at the first failure, with one toast: empty account, empty
     * password, then a password shorter than 6 characters. For example, "12345" fails the third
     * check and "123456" passes. The account's format is not checked.
     */
    private boolean isCheck() {
        String telNumber = phone.getText().toString();
        String psw = password.getText().toString();

        //账户为空
        if (telNumber.length() == 0) {
            toast("账户不能为空");
            return false;
        } else if (psw.length() == 0) {  //密码为空
            toast(getString(R.string.password_null));
            return false;
        } else if (psw.length() < 6) {
            toast(getString(R.string.password_error));
            return false;
        }
        return true;
    }

    //页面返回
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // The "" + prefix turns a missing contextTips into "null", so contains returns false
            // instead of throwing. Only a caller tagged as MainActivity gets MainActivity brought
            // back with CLEAR_TOP and flags removed. contextTips is removed in every case. Keys
            // other than back return false.
            if (("" + getIntent().getStringExtra("contextTips")).contains("com.tormevex.yimaishop.MainActivity")) {
                Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                getSp().remove(LoginActivity.this, "flags");
            }
            getSp().remove(LoginActivity.this, "contextTips");
            finish();
            return true;
        }
        return false;
    }

    /**
     * login_back repeats the back-key logic, with an explicit null check in place of the ""
     * prefix. login_weibo has no case and falls through to default, doing nothing.
     */
    @OnClick({R.id.login_back, R.id.login_input_head, R.id.login_weibo_forget_ps, R.id.login_register, R.id.login_weibo, R.id.login_submit,
            R.id.login_qq, R.id.login_weChat, R.id.login_other})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_back:
                if (getIntent().getStringExtra("contextTips") != null && getIntent().getStringExtra("contextTips").contains("com.tormevex.yimaishop.MainActivity")) {
                    Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    getSp().remove(LoginActivity.this, "flags");
                }
                getSp().remove(LoginActivity.this, "contextTips");
                finish();
                break;

            case R.id.login_input_head:
                // Request code 1 is what onActivityResult matches to read the chosen country code.
                startActivityForResult(new Intent(this, SelectCountry.class), 1);
                break;
            case R.id.login_weibo_forget_ps:
                startActivity(new Intent(LoginActivity.this, ForgetPassword.class));
                break;
            case R.id.login_register:
                startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
                break;
            // The login_qq view starts the Alipay flow, not a QQ login.
            case R.id.login_qq://支付宝
                getAliPayAutoInfoOfMy();
                break;
            case R.id.login_weChat://微信登录
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
                break;
            case R.id.login_other:
                startActivity(new Intent(LoginActivity.this, LoginCodeActivity.class));
                break;

            case R.id.login_submit:
                // The network is checked only after the input passes isCheck, so an invalid form
                // never shows the network toast.
                if (isCheck()) {
                    if (new NetConnectUtil().isNetworkConnected(this)) {
                        getLoginNet();
                    } else {
                        Toast.makeText(this, R.string.network_isnot_available, Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            default:
                break;
        }
    }


    /**
     * First step of Alipay login: posts with no body to /user/alipayAuth and passes the returned
     * auth string to authV2. Replies of any other type are ignored.
     */
    private void getAliPayAutoInfoOfMy() {
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object obj) {
                //获取授权信息
                if (obj instanceof AliPayInfoBean) {
                    AliPayInfoBean bean = (AliPayInfoBean) obj;
                    authV2(bean.getObj());
                }
            }
        }).jsonPost(BaseUrl.getUrl("/user/alipayAuth"), this, null, AliPayInfoBean.class, null, true, 0);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to the Umeng API before the request code is checked.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // The country code is read only for request 1 with result code 2. data is used without a
        // null check, so a screen returning 2 must supply an intent carrying coun_num.
        if (resultCode == 2) {
            switch (requestCode) {
                case 1:
                    String coun_num = data.getStringExtra("coun_num");
                    countryEn.setText(coun_num);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 支付宝账户授权业务 (authInfo):授权信息。authV2()方法会阻塞等待授权结果。
     **/
    public void authV2(final String authInfo) {
        // AuthTask is built with mActivity and its authV2 call blocks, so it runs on a new thread.
        // The result map goes back to mHandler tagged SDK_AUTH_FLAG, and each call starts its own
        // thread.
        Runnable authRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask(mActivity);
                // 调用授权接口，获取授权结果
                Map<String, String> result = authTask.authV2(authInfo, true);
                Message msg = new Message();
                msg.what = SDK_AUTH_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    /**
     * 将授权码发送到后台登录
     **/
    private void loginAliPayAutoInfo(String afterAuth_code) {
        // Posts type "5" with the auth code to /user/other/unionid. On a LoginBean with state 1,
        // the user is written before branching. The unbound branch writes it again and sends
        // ThreeBindCountActivity platform 3, with the server's own token as accessToken.
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "5");//支付宝授权登录
        params.put("code", afterAuth_code);//	授权码

        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object obj) {
                //登陆成功
                if (obj instanceof LoginBean) {
                    LoginBean bean = (LoginBean) obj;
                    if (bean.getState() == 1) {
                        UserBeanPersistenceUtils.write(bean.getObj());
                        if (bean.getObj().getIsBindUsername() == 1) {
                            //登陆成功
                            loginSuccess(bean);

                        } else {
                            Intent intent = new Intent(mContext, ThreeBindCountActivity.class);
                            UserBeanPersistenceUtils.write(bean.getObj());
                            intent.putExtra("platform", 3);
                            intent.putExtra("accessToken", bean.getObj().getToken());
                            startActivity(intent);
                        }
                    }
                }
            }
        }).jsonPost(BaseUrl.getUrl("/user/other/unionid"), this, JSON.toJSONString(params), LoginBean.class, null, true, 0);
    }

    /**
     * Casts the reply to LoginBean without a type check. It branches on the status field of
     * bean.getObj(), not on the bean's state that the third-party handlers read. Status 1 calls
     * loginSuccess, and anything else toasts the server message.
     */
    private class LoginHttp implements HttpListener {
        @Override
        public void loadHttp(final Object obj) {
            LoginBean bean = (LoginBean) obj;
            if (bean.getObj().getStatus() == 1) {
                // 登陆成功 logIn success
                loginSuccess(bean);
            } else {
                toast(bean.getMsg());
            }
        }
    }

    /**
     * Shared end of every successful login: saves the user object, sets the push alias to its
     * userId, posts UpdateUserCenterEvent(0) on the default EventBus, then launches MainActivity.
     */
    private void loginSuccess(LoginBean obj) {
        UserBeanPersistenceUtils.write(obj.getObj());
        new JPushUtils().setAlias(LoginActivity.this, obj.getObj().getUserId());
        EventBus.getDefault().post(new UpdateUserCenterEvent(0));

        launch(MainActivity.class);

    }


}
