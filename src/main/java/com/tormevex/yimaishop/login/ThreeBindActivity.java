/*
 * Shows which QQ, WeChat and Alipay accounts are linked to the signed-in user, and lets the user
 * unlink a linked one or sign in with an unlinked one. Each onResume reloads the link status from
 * the server into the int flags qqOpenid, wechatOpenid and alipayUserId. onClick reads those flags
 * to choose between a confirmation dialog that ends in the unlink request and a sign-in flow.
 * WeChat and QQ go through Umeng's getPlatformInfo into authListener, which posts the profile to
 * the login endpoint. Alipay fetches an auth string, runs AuthTask on a worker thread and hands
 * the result to mHandler on the UI thread, which exchanges the auth code with the server.
 */
package com.tormevex.yimaishop.login;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.AuthTask;
import com.dou361.dialogui.DialogUIUtils;
import com.tormevex.libcomm.base.BaseHeadActivity;
import com.tormevex.libcomm.http.BaseUrl;
import com.tormevex.libcomm.http.HttpConnect;
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.libcomm.http.LoginBean;
import com.tormevex.libcomm.utils.StringUtils;
import com.tormevex.libcomm.utils.UserBeanPersistenceUtils;
import com.tormevex.yimaishop.MainActivity;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.entity.AliPayInfoBean;
import com.tormevex.yimaishop.entity.BindBean;
import com.tormevex.yimaishop.entity.ThreeBindBean;
import com.tormevex.yimaishop.entity.event.UpdateUserCenterEvent;
import com.tormevex.yimaishop.push.JPushUtils;
import com.tormevex.yimaishop.utils.StateUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Registered under this route path so it can be opened through ARouter navigation as well as by an
 * explicit Intent.
 */
@Route(path = "/main/ThreeBindActivity")
public class ThreeBindActivity extends BaseHeadActivity {
    @BindView(R.id.three_bind_weixin_contact)
    TextView threeBindWeixinContact;
    @BindView(R.id.three_bind_qq_contact)
    TextView threeBindQqContact;
    @BindView(R.id.three_bind_zfb_contact)
    TextView threeBind_zfb_contact;
    private StateUtils stateUtils;
    private String bindUser;
    /**
     * Unlink code sent by setRemoveAccount. onClick sets it just before showRemoveDialog, so the
     * confirm button sends whichever row was tapped last. The sign-in requests use their own codes
     * (WeChat "2", QQ "3", Alipay "5"), not this field.
     */
    private int type;//1:QQ,2:微信,3:支付宝
    /**
     * Link status flags from the last getNet response, all 0 until it arrives. Only alipayUserId
     * is compared with 1 here; the other two are judged by StateUtils.
     */
    private int qqOpenid, wechatOpenid,alipayUserId;

    /**
     * Message.what that tags the Alipay auth result authV2 posts to mHandler.
     */
    private static final int SDK_AUTH_FLAG = 1;



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_three_bind);
        ButterKnife.bind(this);
        setTitle("关联账号");

        // Created before onResume's first getNet, whose callback and onClick both ask it for
        // WeChat and QQ status.
        stateUtils = new StateUtils();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than in onCreate refreshes the labels when the user comes back
        // from a sign-in or binding screen opened from this one.
        getNet();
    }

    //第三方账号关联信息接口
    private void getNet() {
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object data) {
                // Responses of any other type are ignored, so the labels keep their previous
                // state.
                if (data instanceof ThreeBindBean) {
                    ThreeBindBean bean = (ThreeBindBean) data;
                    qqOpenid = bean.getObj().getQqOpenid();
                    wechatOpenid = bean.getObj().getWechatOpenid();
                    alipayUserId=bean.getObj().getAlipayUserId();
                    // A linked row gets the "linked" text and a grey colour; an unlinked row is
                    // left as the layout defines it.
                    if (stateUtils.isBundleWeiXin(mContext, wechatOpenid)) {
                        threeBindWeixinContact.setText(getResources().getString(R.string.ok_contact));
                        threeBindWeixinContact.setTextColor(getResources().getColor(R.color.color_999999));
                    }

                    if (stateUtils.isBundleQQ(mContext, qqOpenid)) {
                        threeBindQqContact.setText(getResources().getString(R.string.ok_contact));
                        threeBindQqContact.setTextColor(getResources().getColor(R.color.color_999999));
                    }
                    //alipayUserId==1表示已绑定
                    if (alipayUserId==1){
                        threeBind_zfb_contact.setText(getResources().getString(R.string.ok_contact));
                        threeBind_zfb_contact.setTextColor(getResources().getColor(R.color.color_999999));
                    }
                    //判断登录账号
                    if (!bean.getObj().getMobile().isEmpty()) {
                        bindUser = StringUtils.phoneFormat(bean.getObj().getMobile());
                    } else if (!bean.getObj().getEmail().isEmpty()) {
                        bindUser = bean.getObj().getEmail();
                    } else {
                        bindUser = bean.getObj().getUserName();
                    }
                }
            }
        }).jsonGet(BaseUrl.getUrl("/user/associated/account/info"), this, ThreeBindBean.class, null, true, 0);
    }

    //解除关联接口
    private void setRemoveAccount() {
        Map<String, String> params = new HashMap<>();
        // Body is the JSON object {"type":"1"} for QQ, "2" for WeChat or "3" for Alipay, built
        // from the field, not from showRemoveDialog's parameter.
        params.put("type", type + "");
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object data) {
                if (data instanceof BindBean) {
                    BindBean bean = (BindBean) data;
                    // State 1 means the unlink succeeded, so the message is shown and the screen
                    // closes. Any other state shows the server message and keeps the screen open.
                    if (bean.getState() == 1) {
                        toast(bean.getMsg());
                        finish();
                    } else {
                        toast(bean.getMsg());
                    }

                }

            }
        }).jsonPost(BaseUrl.getUrl("/user/associated/account/Untie"), this, JSON.toJSONString(params), BindBean.class, null, true, 0);
    }

    /**
     * Receives Umeng's result for getPlatformInfo with WeChat or QQ. Only onComplete does network
     * work; the error and cancel callbacks just show a toast.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            //UID
            String uid = data.get("unionid");
            //用户名
            final String nickName = data.get("name");
            //三方来源
            String type = null;
            if (platform == SHARE_MEDIA.WEIXIN) {
                type = "2";
            } else if (platform == SHARE_MEDIA.QQ) {
                type = "3";
            }
            //openid
            String openId = data.get("openid");
            //头像
            String iconurl = data.get("iconurl");

            // The body combines the platform's unionid (sent as uid), openid, accessToken, display
            // name and avatar URL with the source code above.
            Map<String, String> params = new HashMap<>();
            String accessToken = data.get("accessToken");

            params.put("type", type);
            params.put("nickName", nickName);
            params.put("openid", openId);
            params.put("accessToken", accessToken);
            params.put("uid", uid);
            params.put("headImgUrl", iconurl);

            new HttpConnect(new HttpListener() {
                @Override
                public void loadHttp(Object data) {
                    if (data instanceof LoginBean) {
                        LoginBean bean = (LoginBean) data;
                        if (bean.getState() == 1) {
                            //已绑定
                            if (bean.getObj().getIsBindUsername() == 1) {
                                UserBeanPersistenceUtils.write(bean.getObj());

                                Intent intent = new Intent(ThreeBindActivity.this.mContext, MainActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                finish();
                            } else {//未绑定，跳转绑定页面
                                // Otherwise the user is stored and ThreeBindCountActivity opens
                                // with platform 1 for WeChat or 2 for QQ, the nickname under the
                                // key "nikename" and the unionid. This screen stays in the back
                                // stack.
                                Intent intent = new Intent(new Intent(mContext, ThreeBindCountActivity.class));
                                UserBeanPersistenceUtils.write(bean.getObj());
                                if (platform == SHARE_MEDIA.WEIXIN) {
                                    intent.putExtra("platform", 1);
                                } else if (platform == SHARE_MEDIA.QQ) {
                                    intent.putExtra("platform", 2);
                                }

                                intent.putExtra("nikename", nickName);
                                intent.putExtra("uid", uid);
                                startActivity(intent);


                            }
                        }

                    }
                }
            }).jsonPost(BaseUrl.getUrl("/user/tpart/newlogin"), ThreeBindActivity.this.mContext, JSON.toJSONString(params), LoginBean.class, null, true, 0);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            Toast.makeText(mContext, "失败：" + throwable.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            Toast.makeText(mContext, "取消了", Toast.LENGTH_LONG).show();
        }
    };



    /**
     * One handler serves the three rows. Each checks the matching status flag: a linked account
     * sets type (QQ 1, WeChat 2, Alipay 3) and asks to unlink, while an unlinked one starts that
     * platform's sign-in.
     */
    @OnClick({R.id.three_bind_weixin_contact_ll, R.id.three_bind_qq_contact_ll, R.id.three_bind_zfb_contact_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.three_bind_weixin_contact_ll:
                if (stateUtils.isBundleWeiXin(this,wechatOpenid)) {
                    type = 2;
                    showRemoveDialog(type);
                } else {
                    // Umeng fetches the WeChat profile and reports back through authListener.
                    UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);


                }
                break;
            case R.id.three_bind_qq_contact_ll:
                if (stateUtils.isBundleQQ(this,qqOpenid)) {
                    type = 1;
                    showRemoveDialog(type);
                } else {
                    UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.QQ, authListener);


                }
                break;
            case R.id.three_bind_zfb_contact_ll:
                if (alipayUserId==1) {
                    type = 3;
                    showRemoveDialog(type);
                } else {

                    // Alipay does not go through Umeng; getAliPayAutoInfoOfMy starts its own auth
                    // flow.
                    getAliPayAutoInfoOfMy();



                }
                break;
        }
    }

    /**
     * The parameter only picks the platform name shown in the dialog; the request sent on confirm
     * reads the type field instead.
     */
    private void showRemoveDialog(int type) {
        String msg = "";
        if (type == 1) {
            msg = "QQ";
        } else if (type == 2) {
            msg = "微信";
        }else if (type == 3) {
            msg = "支付宝";
        }
        // Returns without showing a dialog when no stored user is available.
        LoginBean.ObjBean objBean = UserBeanPersistenceUtils.readGoLoad(this, false);
        if (objBean == null) {
            return;
        }
        // Grey and dark spans give the stored user's formatted mobile, the linked platform, and
        // that its quick login stops working after unlinking.
        Spanned spanned = Html.fromHtml("<font color='#999999'>您的示例商城账号</font><font color='#333333'>" + StringUtils.phoneFormat(objBean.getMobile()) + "</font><font color='#999999'><br/>已与" + msg + "关联，是否解除？<br/></font><font color='#333333'>解除关联后将无法使用" + msg + "快速登录</font>");

        View view = View.inflate(ThreeBindActivity.this, R.layout.dialog_style_06, null);
        TextView tvContent = (TextView) view.findViewById(R.id.dialogui_tv_title);
        tvContent.setText(spanned);
        TextView tvTrue = (TextView) view.findViewById(R.id.btn_true);
        tvTrue.setText("解除绑定");
        final Dialog dialog = DialogUIUtils.showCustomAlert(this, view, Gravity.CENTER).show();

        view.findViewById(R.id.btn_true).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first keeps the dialog from outliving the activity when a successful
                // unlink finishes it.
                dialog.dismiss();
                //解除关联接口
                setRemoveAccount();
            }
        });
        view.findViewById(R.id.btn_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    //获取授权信息
    private void getAliPayAutoInfoOfMy() {
        //获取授权信息
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object data) {
                // The request body is null. The response's obj is the auth string, which is passed
                // unchanged to authV2 and on to AuthTask.
                if (data instanceof AliPayInfoBean) {
                    AliPayInfoBean bean = (AliPayInfoBean) data;
                    //调用授权功能 唤起支付宝
                    authV2(bean.getObj());

                }
            }
        }).jsonPost(BaseUrl.getUrl("/user/alipayAuth"), mContext, null, AliPayInfoBean.class, null, true, 0);

    }
    /**
     * 支付宝授权
     */
    public void authV2(final String authInfo) {
        // AuthTask.authV2 blocks until the Alipay flow returns, so it runs on a new thread. The
        // result map travels back through mHandler instead of touching the UI from that thread.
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

    //处理支付宝授权结果
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    Map<String, String> result = (Map<String, String>) msg.obj;


                    // resultStatus 为“9000”则代表授权成功
                    String resultStatus = result.get("resultStatus");


                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 解析授权结果
                        Map<String, String> mapResult = new HashMap<>();
                        String resultInfo = result.get("result");
                        // Splits the result into key=value pairs. For example,
                        // "auth_code=abc&result_code=200" gives auth_code→abc and result_code→200,
                        // and only auth_code is passed on.
                        String[] elements = resultInfo.split("&");
                        for (String element : elements) {
                            String[] keyvalue = element.split("=");
                            mapResult.put(keyvalue[0], keyvalue[1]);
                        }


                        //第三方免登登录服务端接口
                       loginAliPayAutoInfo(mapResult.get("auth_code"));

                    } else {
                        // "授权失败"
                        toast(""+result.get("memo"));
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * 第三方免登登录服务端接口
     */
    private void loginAliPayAutoInfo(String code) {
        Map<String, String> params = new HashMap<>();
        // Type "5" marks an Alipay auth code for the server, as opposed to the codes sent by
        // authListener and setRemoveAccount.
        params.put("type", "5");
        params.put("code", code);
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object data) {
                if (data instanceof LoginBean) {
                    LoginBean bean = (LoginBean) data;
                    // On state 1 the user is stored first. A bound account finishes through
                    // loginSuccess; an unbound one opens ThreeBindCountActivity with platform 3
                    // and the returned token as "accessToken". Other states are ignored.
                    if (bean.getState() == 1) {
                        UserBeanPersistenceUtils.write(bean.getObj());
                        if (bean.getObj().getIsBindUsername() == 1) {
                            loginSuccess(bean);
                        } else {
                            Intent intent = new Intent(ThreeBindActivity.this.mContext, ThreeBindCountActivity.class);
                            UserBeanPersistenceUtils.write(bean.getObj());
                            intent.putExtra("platform",3  );

                            intent.putExtra("accessToken", bean.getObj().getToken());

                            startActivity(intent);
                        }


                    }

                }


            }
        }).jsonPost(BaseUrl.getUrl("/user/other/unionid"), this, JSON.toJSONString(params), LoginBean.class, null, true, 0);
    }

    /**
     * Stores the user, passes the user id to JPushUtils.setAlias, and posts
     * UpdateUserCenterEvent(0) for EventBus subscribers. It then opens MainActivity through the
     * base class's launch; unlike the WeChat and QQ path, this activity is not finished here.
     */
    private void loginSuccess(LoginBean bean) {
        UserBeanPersistenceUtils.write(bean.getObj());
        new JPushUtils().setAlias(mContext,bean.getObj().getUserId());
        EventBus.getDefault().post(new UpdateUserCenterEvent(0));
        launch(MainActivity.class);
    }
}
