/*
 * Bridges page script in a DSBridge DWebView to native actions of the hosting Activity: opening
 * app screens, handing out the saved login token, starting Alipay or WeChat payments, showing a
 * share popup, styling the toolbar from page data and picking photos. Page calls arrive through
 * the @JavascriptInterface methods, and async ones take a CompletionHandler that native code
 * completes later, sometimes from another callback. Several calls share state: goShare stores
 * shareJson and mhandler for the popup's click listener, awakePay stores orderNum for the
 * payment-result handler, and choosePhoto stores imgHandler for chooseSuccess. The public
 * constructor must be used so the context, web view and toolbar views are set before any page call
 * touches them.
 */
package com.tormevex.yimaishop.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.listener.DialogUIListener;
import com.google.gson.Gson;
import com.tormevex.libcomm.utils.AndroidBuildUtils;
import com.tormevex.libcomm.base.BaseApplication;
import com.tormevex.libcomm.http.BaseUrl;
import com.tormevex.libcomm.http.HttpConnect;
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.libcomm.http.LoginBean;
import com.tormevex.libcomm.utils.ImageUtils;
import com.tormevex.libcomm.utils.RVUtils;
import com.tormevex.libcomm.utils.ShareUtils;
import com.tormevex.libcomm.utils.StatusBarUtil;
import com.tormevex.libcomm.utils.UserBeanPersistenceUtils;
import com.tormevex.libcomm.view.BaseDialog;
import com.tormevex.libcomm.view.DialogMessage;
import com.tormevex.yimaishop.MainActivity;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.entity.AwakeAliPayBean;
import com.tormevex.yimaishop.entity.AwakePayBean;
import com.tormevex.yimaishop.entity.AwakeWxPayBean;
import com.tormevex.yimaishop.entity.NavModel;
import com.tormevex.yimaishop.entity.PayResult;
import com.tormevex.yimaishop.entity.StringBean;
import com.tormevex.yimaishop.good.GoodDetail;
import com.tormevex.yimaishop.good.GoodList;
import com.tormevex.yimaishop.login.LoginActivity;
import com.tormevex.yimaishop.main.DSWebViewActivity;
import com.tormevex.yimaishop.main.LookPictureActivity;
import com.tormevex.yimaishop.shopcar.NewShopCarActivity;
import com.tormevex.yimaishop.shopstore.MerchantStore;
import com.tormevex.yimaishop.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import me.drakeet.support.toast.BadTokenListener;
import me.drakeet.support.toast.ToastCompat;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;
import wendu.dsbridge.DWebView;
import wendu.dsbridge.OnReturnValue;

/**
 * Implements WXPayEntryActivity.CallBackValue so that screen can push a string back through
 * SendMessageValue.
 */
public class JsApi implements WXPayEntryActivity.CallBackValue {
    /**
     * Sent as "type" in the Alipay check request and tested in the result dialogs; it starts at 1
     * and nothing in this class reassigns it.
     */
    int type = 1;

    public void toast(String msg) {
        // ToastCompat gets a listener with an empty body, so a BadTokenException raised when the
        // window is already gone is caught and dropped instead of crashing the app.
        ToastCompat toast = ToastCompat.makeText(mContext, msg, Toast.LENGTH_SHORT);
        toast.setBadTokenListener(new BadTokenListener() {
            @Override
            public void onBadTokenCaught(@NonNull Toast toast) {

            }
        });
        toast.show();
    }

    /**
     * Returns the instance built by the private no-argument constructor, whose context, web view
     * and view fields stay null; all page-facing work here reads those fields, which only the
     * public constructor sets.
     */
    public static JsApi getInstance() {
        return singleTonInstance;
    }

    private static final JsApi singleTonInstance = new JsApi();

    private JsApi() {
    }

    /**
     * Hosting Activity, used as the Context for intents, dialogs and toasts, and for runOnUiThread
     * and finish().
     */
    Activity mContext;
    private DWebView mWeb;
    /**
     * Written by goShare and read by itemsOnClick, which looks up goodsName, desc, goodsImgUrl and
     * shareUrl in it.
     */
    JSONObject shareJson = new JSONObject();
    /**
     * Host-side handler; choosePhoto sends it message 101 to ask the host to open the photo
     * picker.
     */
    private Handler handlerMain;
    private TextView titleLeft, titleTv, titleRight;
    private ImageView titleBack, titleMore;
    private RecyclerView mRecyclerView;
    private RewritePopwindow mPopwindow;
    private FrameLayout frameLayout;
    private Toolbar mToolbar;
    private IWXAPI api;
    /**
     * Used both to register with the WeChat SDK and as PayReq.appId in awakePay, so the two uses
     * must stay the same value.
     */
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * Message.what that marks an Alipay result handed from the pay thread to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;

    LoginBean.ObjBean objBean;
    /**
     * Cached copy of the saved login token; it is empty when no user is stored.
     */
    String token = "";

    public JsApi(Activity context, DWebView dWebView, Handler handlerMain, FrameLayout frameLayout, TextView titleLeft,
                 TextView titleTv, TextView titleRight, ImageView titleBack, ImageView titleMore,
                 RecyclerView mRecyclerView, Toolbar mToolbar) {
        this.mContext = context;
        this.mWeb = dWebView;
        this.handlerMain = handlerMain;
        this.titleLeft = titleLeft;
        this.titleTv = titleTv;
        this.titleRight = titleRight;
        this.titleBack = titleBack;
        this.mRecyclerView = mRecyclerView;
        this.frameLayout = frameLayout;
        this.titleMore = titleMore;
        this.mToolbar = mToolbar;
        // The WeChat API is created and registered once per bridge, before awakePay can send a
        // PayReq through it.
        api = WXAPIFactory.createWXAPI(mContext, APP_ID, false);
        api.registerApp(APP_ID);
        // Reads the persisted login once here; getToken reads it again on every call, so a login
        // made after construction is picked up there.
        objBean = UserBeanPersistenceUtils.readGoLoad(mContext, false);
        if (objBean != null) {
            token = objBean.getToken();
        }
    }

    /**
     * Downloads and stores the images on a new thread because each decode is a network fetch;
     * entries are handled one after another in array order.
     */
    public void loadPicEnd(JSONArray array) {
        new Thread(() -> {
            for (int i = 0; i < array.length(); i++) {
                Bitmap bitmap = null;
                try {
                    // If reading an entry throws, bitmap stays null and that null is still passed
                    // to saveImageToGallery.
                    bitmap = BitmapUtil.decodeUriAsBitmapFromNet(array.get(i).toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ImageUtils.saveImageToGallery(mContext, bitmap);
            }
            // The completion toast is posted back to the UI thread only after every URL has been
            // processed.
            mContext.runOnUiThread(() -> DialogUtils.showToast("图片下载完成"));
        }).start();
    }

    @JavascriptInterface
    public String downloadPic(Object msg) {
        loadPicEnd((JSONArray) msg);
        return null;
    }

    @JavascriptInterface
    public String getToken(Object msg) {
        objBean = UserBeanPersistenceUtils.readGoLoad(mContext, false);
        if (objBean != null) {
            token = objBean.getToken();
        } else {
            token = "";
        }
        return token;
    }

    @JavascriptInterface
    public void getLogin(Object msg, CompletionHandler<String> handler) {
        handler.complete("1");
    }

    @JavascriptInterface
    public void awakePay(Object msg, CompletionHandler<String> handler) {
        Gson gson = new Gson();
        // Parses the JSON once just to read "type", then parses the same text again into the bean
        // for that type: 1 for Alipay, 2 for WeChat; any other value starts no payment.
        AwakePayBean awakePayBean = gson.fromJson("" + msg, AwakePayBean.class);
        if (awakePayBean.getType() == 1) {
            AwakeAliPayBean bean = gson.fromJson("" + msg, AwakeAliPayBean.class);
            // Kept in a field because mHandler sends it to the server check once the result
            // message arrives on another thread.
            orderNum = bean.getData().getOrderNum();
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(mContext);
                    // payV2 blocks until the pay flow returns, which is why it runs on its own
                    // thread; the result map goes to mHandler as message SDK_PAY_FLAG and is
                    // handled on mHandler's looper.
                    Map<String, String> result = alipay.payV2(bean.getData().getOrderString(), true);

                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };

            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } else if (awakePayBean.getType() == 2) {
            AwakeWxPayBean bean = gson.fromJson("" + msg, AwakeWxPayBean.class);
            // Order number and order type 4 are persisted in shared preferences under
            // pay_order_Num and pay_order_Type, so they outlive this call, which returns before
            // WeChat reports any outcome.
            BaseApplication.getSpUtil().putString("pay_order_Num", bean.getData().getOrderNum());
            BaseApplication.getSpUtil().putInt("pay_order_Type", 4);
            PayReq req = new PayReq();
            req.appId = APP_ID;
            req.partnerId = bean.getData().getOrderString().getPartnerid();
            req.prepayId = bean.getData().getOrderString().getPrepayid();
            // Fixed package value for the WeChat pay request; the remaining fields are copied
            // unchanged from the orderString part of the page data.
            req.packageValue = "Sign=WXPay";
            req.nonceStr = bean.getData().getOrderString().getNoncestr();
            req.timeStamp = bean.getData().getOrderString().getTimestamp();
            req.sign = bean.getData().getOrderString().getSign();
            api.sendReq(req);
            IntentFilter filter = new IntentFilter();
            filter.addAction("ll");
            BroadcastReceiver mReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    Toast.makeText(mContext, "处理action名字相对应的广播", Toast.LENGTH_SHORT).show();
                }
            };
            // Each type-2 call registers a fresh receiver for action "ll" on mContext.
            mContext.registerReceiver(mReceiver, filter);
        }
    }

    CompletionHandler<String> mhandler;

    @JavascriptInterface
    public void goShare(Object msg, CompletionHandler<String> mhandler) {
        shareJson = (JSONObject) msg;
        this.mhandler = mhandler;
        Handler handler2 = new Handler();
        handler2.postDelayed(new JSRunnable(mWeb), 0);
    }

    @JavascriptInterface
    public String goLogin(Object msg) {
        Intent intent = new Intent(mContext, LoginActivity.class);
        // Passes the caller's class name: for a default toString such as "pkg.Screen@1a2b",
        // splitting on "@" keeps "pkg.Screen".
        intent.putExtra("contextTips", mContext.toString().split("@")[0]);
        mContext.startActivity(intent);
        return null;
    }

    @JavascriptInterface
    public String goBack(Object data) {
        // Closes the whole hosting Activity, not one page in the web view's history.
        mContext.finish();
        return null;
    }

    @JavascriptInterface
    public String getUserInfo(Object msg) {
        // Same lookup as getToken but leaves the cached fields alone; returns the user id, or ""
        // when nobody is saved.
        LoginBean.ObjBean obj = UserBeanPersistenceUtils.readGoLoad(mContext, false);
        if (obj == null) {
            return "";
        }
        return obj.getUserId();
    }

    @JavascriptInterface
    public String goHome() {
        Intent intent = new Intent(mContext, MainActivity.class);
        mContext.startActivity(intent);
        return null;
    }

    @JavascriptInterface
    public String goProduct(Object goodsId) {
        Intent intent = new Intent(mContext, GoodDetail.class);
        String jsonString = goodsId.toString();
        // The id must be decimal text: "1024" becomes Integer 1024, while "abc" or "" throws
        // NumberFormatException and no screen opens.
        intent.putExtra("goodsId", Integer.valueOf(jsonString));
        mContext.startActivity(intent);
        return null;
    }

    @JavascriptInterface
    public String goStoremessage(Object storeId) {
        Intent intent = new Intent(mContext, MerchantStore.class);
        String jsonString = storeId.toString();
        // Same numeric rule as goProduct: "12" opens store 12.
        intent.putExtra("storeId", Integer.valueOf(jsonString));
        mContext.startActivity(intent);
        return null;
    }

    @JavascriptInterface
    public String goCart(Object param) {
        Intent intent = new Intent(mContext, NewShopCarActivity.class);
        mContext.startActivity(intent);
        return null;
    }

    /**
     * Async variant; it completes with "" right after startActivity, before the cart screen is
     * actually shown.
     */
    @JavascriptInterface
    public void goCart(Object params, CompletionHandler<String> handler) {
        Intent intent = new Intent(mContext, NewShopCarActivity.class);
        mContext.startActivity(intent);
        handler.complete("");
    }

    @JavascriptInterface
    public String goH5(Object param) {
        // The raw argument text becomes the URL the new web screen loads.
        mContext.startActivity(new Intent(mContext, DSWebViewActivity.class)
                .putExtra("webUrl", param.toString()));
        return null;
    }

    @JavascriptInterface
    public String goClassification(JSONObject param) {
        try {
            if (param instanceof JSONObject) {
                // Both keys must exist; a missing one makes getString throw JSONException, which
                // is logged, and no screen opens. Values are passed on as strings, so goodsClassId
                // 7 becomes "7".
                String goodsClassId = param.getString("goodsClassId");
                String contentId = param.getString("contentId");
                Intent intent = new Intent(mContext, GoodList.class);
                intent.putExtra("gcId", "" + goodsClassId);
                intent.putExtra("contentId", "" + contentId);
                mContext.startActivity(intent);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @JavascriptInterface
    public void saveImage(View view) {
        // Saves a snapshot of the view to MediaStore with an empty title and description.
        MediaStore.Images.Media.insertImage(mContext.getContentResolver(),
                createViewBitmap(view), "", "");
    }

    private Bitmap createViewBitmap(View v) {
        // Draws the view at its current laid-out size; a view not yet laid out has width or height
        // 0, and createBitmap throws IllegalArgumentException for that.
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        v.draw(canvas);
        return bitmap;
    }

    @JavascriptInterface
    public String preViewImg(Object param) {
        try {
            // Expects text like {"current":1,"urls":["a","b"]}: the viewer opens at index 1 of the
            // two URLs. Any parse or cast failure is swallowed and nothing opens.
            com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(param.toString());
            int index = jsonObject.getIntValue("current");
            List<String> urls = com.alibaba.fastjson.JSONObject.parseArray(jsonObject.getString("urls"), String.class);
            mContext.startActivity(new Intent(mContext, LookPictureActivity.class)
                    .putStringArrayListExtra("imgs", (ArrayList<String>) urls).putExtra("currentPosition", index));
        } catch (Exception e) {
        }
        return null;
    }

    @JavascriptInterface
    public void showAlert(Object param, final CompletionHandler<String> handler) {
        DialogMessage dialog = new DialogMessage(mContext);
        // Completes the handler with "" only when the confirm button is pressed; the other button
        // leaves the page's call pending. The message argument must be a String.
        dialog.showDialog("提示", (String) param, null, null, new BaseDialog.DialogOnClickListener() {
            @Override
            public void btnYes(BaseDialog dialog) {
                handler.complete("");
            }

            @Override
            public void btnNot(BaseDialog dialog) {

            }
        });
    }

    @JavascriptInterface
    public void showFileWithId(Object msg) {
        String path = msg.toString();
        String fileName = path.substring(path.lastIndexOf("/") + 1, path.length());
    }

    @JavascriptInterface
    public String checkFileWithId(Object msg) {
        String path = msg.toString();
        String fileName = path.substring(path.lastIndexOf("/") + 1, path.length());
        File file = new File("/sdcard/" + fileName);
        try {
            if (file.exists()) {
                return "1";
            } else {
                return "0";
            }
        } catch (Exception e) {
            return "0";
        }
    }

    @JavascriptInterface
    public void downloadFile(Object data, final CompletionHandler<String> handler) {

    }

    /**
     * Click handler for the share popup; it reads whatever shareJson and mhandler the latest
     * goShare stored, so an older popup uses the newest call's data.
     */
    private final View.OnClickListener itemsOnClick = new View.OnClickListener() {
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.pengyouquan:
                    try {
                        // Shares to WeChat with the stored fields and hands mhandler to
                        // ShareUtils; a missing key throws JSONException, which is logged, and
                        // nothing is shared.
                        ShareUtils.showShare(mContext, SHARE_MEDIA.WEIXIN,
                                shareJson.get("goodsName").toString(),
                                shareJson.get("desc").toString(),
                                shareJson.get("goodsImgUrl").toString(),
                                shareJson.get("shareUrl").toString(), mhandler);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.qqhaoyou:
                    // This branch copies only the share URL to the clipboard.
                    ClipboardManager clip = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    try {
                        clip.setPrimaryClip(ClipData.newPlainText(null,
                                shareJson.get("shareUrl").toString()));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    if (clip.hasPrimaryClip()) {
                        CharSequence text = clip.getPrimaryClip().getItemAt(0).getText();
                    }

                    // Shown after the copy attempt even when the shareUrl lookup failed.
                    DialogUtils.showToast("复制成功");
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Builds the share popup with itemsOnClick and opens it at the bottom centre of the given
     * view; any exception from building or showing it is logged and dropped.
     */
    private class JSRunnable implements Runnable {

        private View mView;

        JSRunnable(View mView) {
            this.mView = mView;
        }

        @Override
        public void run() {

            try {
                mPopwindow = new RewritePopwindow(mContext, itemsOnClick);
                mPopwindow.showAtLocation(mView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Alipay order number written by awakePay and read when the result message arrives; a second
     * payment started before the first finishes replaces it.
     */
    private String orderNum;

    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // Only status "9000" triggers the server check; "8000" shows a toast, and any
                    // other status shows the cancel dialog.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        HashMap<String, String> map = new HashMap<String, String>();
                        map.put("outTradeNo", "" + orderNum);
                        map.put("type", "" + type);
                        // Posts outTradeNo and type as JSON to /pay/check/ali; the success dialog
                        // appears only when the reply is a StringBean with state 1, and nothing is
                        // shown otherwise.
                        new HttpConnect(new HttpListener() {
                            @Override
                            public void loadHttp(Object obj) {
                                if (obj instanceof StringBean) {
                                    StringBean resultBean = (StringBean) obj;
                                    if (resultBean.getState() == 1) {
                                        DialogUIUtils.showAlert(mContext, "",
                                                mContext.getString(R.string.payment_success), "", "", "确定", "", true,
                                                true, true, new DialogUIListener() {
                                                    @Override
                                                    public void onPositive() {
                                                        if (type == 0) {
                                                        } else if (type == 1) {
                                                        } else if (type == 2) {
                                                        }
                                                    }

                                                    @Override
                                                    public void onNegative() {
                                                    }
                                                }).show();
                                    }
                                }
                            }
                        }).jsonPost(BaseUrl.getUrl("/pay/check/ali")
                                , mContext, JSON.toJSONString(map), StringBean.class, null, true, 0);

                    } else {
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(mContext, R.string.payment_results,
                                    Toast.LENGTH_SHORT).show();

                        } else {
                            DialogUIUtils.showAlert(mContext, "", "付款已取消", "", "",
                                    mContext.getString(R.string.OK), "", true, false, false,
                                    new DialogUIListener() {
                                        @Override
                                        public void onPositive() {
                                            if (type == 2 || type == 1) {
                                            } else {
                                                Toast.makeText(mContext, "付款已取消",
                                                        Toast.LENGTH_LONG);
                                            }
                                        }

                                        @Override
                                        public void onNegative() {
                                        }
                                    }).show();
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    private String code;

    @Override
    public void SendMessageValue(String strValue) {
        code = strValue;
    }


    @JavascriptInterface
    public String MHGetToken(Object token_str_params) {
        LoginBean.ObjBean obj = UserBeanPersistenceUtils.readGoLoad(mContext, false);
        String mToken = "";
        if (obj == null) {
            mToken = "";
        } else {
            mToken = obj.getToken();
        }
        return mToken;
    }

    @JavascriptInterface
    public Object getAppVersion(Object msg) {
        String version = AndroidBuildUtils.getAppVersionName(mContext);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("version", version);
            jsonObject.put("platform", "Android");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @JavascriptInterface
    public Object MHSetNavInfo(Object msg) {
        // WebView bridge methods run on a background thread, so the toolbar work is moved to the
        // UI thread; the method returns null before the changes are applied.
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                NavModel navModel = JSON.parseObject(msg.toString(), NavModel.class);
                if (!TextUtils.isEmpty(navModel.getTitle()) && titleTv != null) {
                    titleTv.setText("" + navModel.getTitle());
                }
                if (!TextUtils.isEmpty(navModel.getTitleColor())) {
                    // The title colour tints the title text and, from API 21 on, the back arrow,
                    // using one parsed colour string such as "#333333".
                    titleTv.setTextColor(Color.parseColor(navModel.getTitleColor()));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        titleBack.setImageTintList(ColorStateList.valueOf(Color.parseColor(navModel.getTitleColor())));
                    }
                }

                // Runs before the background step, so a given backgroundColor overrides the
                // transparent or white toolbar that MHSetFullScreen just set.
                MHSetFullScreen(navModel.isFullScreem());

                if (!TextUtils.isEmpty(navModel.getBackgroundColor())) {
                    mToolbar.setBackgroundColor(Color.parseColor(navModel.getBackgroundColor()));
                    // Dark backgrounds get the ic_back icon and light ones btn_back, each with its
                    // own status bar mode.
                    if (RGBUtils.isDark(navModel.getBackgroundColor())) {
                        StatusBarUtil.transparentStatusBar(mContext, false);
                        titleBack.setImageResource(R.mipmap.ic_back);
                    } else {
                        titleBack.setImageResource(R.drawable.btn_back);
                        StatusBarUtil.transparentStatusBar(mContext, true);
                    }

                }
                // This check runs after the background step and sets the status bar again, so
                // statusBarStyle decides the final mode: 0 passes true, any other value passes
                // false.
                if (navModel.getStatusBarStyle() == 0) {
                    StatusBarUtil.transparentStatusBar(mContext, true);
                } else {
                    StatusBarUtil.transparentStatusBar(mContext, false);
                }
                // A left item with a title replaces the back arrow with text, and the arrow is
                // made INVISIBLE so it keeps its space; no item or an empty title shows the arrow
                // and clears the text.
                if (navModel.getLeftItem() != null) {
                    if (TextUtils.isEmpty(navModel.getLeftItem().getTitle())) {
                        titleLeft.setText("");
                        titleBack.setVisibility(View.VISIBLE);
                    } else {
                        titleLeft.setText("" + navModel.getLeftItem().getTitle());
                        titleBack.setVisibility(View.INVISIBLE);
                    }

                } else {
                    titleLeft.setText("");
                    titleBack.setVisibility(View.VISIBLE);
                }
                // A single rightItem uses the plain titleRight view and hides the list; otherwise
                // rightItems fill the horizontal RecyclerView.
                if (navModel.getRightItem() != null) {
                    titleRight.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(navModel.getRightItem().getTitle())) {
                        titleRight.setText(navModel.getRightItem().getTitle());
                    }
                    if (!TextUtils.isEmpty(navModel.getRightItem().getTitleColor())) {
                        titleRight.setTextColor(Color.parseColor(navModel.getRightItem().getTitleColor()));
                    }
                    if (!TextUtils.isEmpty(navModel.getRightItem().getTitleFont())) {
                        // the font size arrives with a two-character unit suffix, e.g. "14px"
                        String titleFont = navModel.getRightItem().getTitleFont();
                        // The number is always applied as sp, whatever the suffix; a decimal such
                        // as "14.5px" fails Integer.valueOf with NumberFormatException.
                        int size = Integer.valueOf(titleFont.substring(0, titleFont.length() - 2));
                        titleRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
                    }
                    titleRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            rightClick(navModel.getRightItem());
                        }
                    });

                } else {
                    titleRight.setVisibility(View.GONE);
                    if (navModel.getRightItems().size() >= 0) {
                        mRecyclerView.setVisibility(View.VISIBLE);

                        List<NavModel.NavRightItemModel> mData = navModel.getRightItems();
                        // Reverses the page's list in place before display, so the last entry of
                        // rightItems is shown first.
                        Collections.reverse(mData);
                        RightItemAdapter adapter = new RightItemAdapter(R.layout.item_toobar_right_text, mData);
                        RVUtils.setLinearLayoutHORIZONTAL(mRecyclerView, mContext, false);
                        mRecyclerView.setAdapter(adapter);

                        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                // Child clicks come from base_nav_right, the view registered in
                                // RightItemAdapter.convert; the item is read back from the
                                // adapter's data at that position.
                                NavModel.NavRightItemModel rightItem = (NavModel.NavRightItemModel) adapter.getData().get(position);
                                rightClick(rightItem);
                            }
                        });

                    }
                }
            }
        });
        return null;
    }

    @JavascriptInterface
    public Object MHSetFullScreen(Object msg) {
        boolean isFullScreen = false;
        try {
            isFullScreen = (Boolean) msg;
        } catch (Exception e) {
            toast("设置全屏失败！" + msg);
        }
        if (frameLayout != null && mToolbar != null && isFullScreen) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) frameLayout.getLayoutParams();
            // In RelativeLayout an anchor of 0 clears the BELOW rule.
            layoutParams.addRule(RelativeLayout.BELOW, 0);
            frameLayout.setLayoutParams(layoutParams);
            mToolbar.setBackgroundColor(mContext.getResources().getColor(R.color.colorTransparent));

        } else {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) frameLayout.getLayoutParams();
            layoutParams.addRule(RelativeLayout.BELOW, R.id.base_tool_view);
            frameLayout.setLayoutParams(layoutParams);
            mToolbar.setBackgroundColor(mContext.getResources().getColor(R.color.colorWhite));

        }
        return "";
    }

    private void rightClick(NavModel.NavRightItemModel rightModel) {
        if (!TextUtils.isEmpty(rightModel.getJsSelector())) {
            // Calls the page handler named by jsSelector with no arguments and ignores its return
            // value.
            mWeb.callHandler(rightModel.getJsSelector(), new Object[]{}, new OnReturnValue<Object>() {
                @Override
                public void onValue(Object retValue) {
                }
            });
        }

        if (!TextUtils.isEmpty(rightModel.getPushController())) {
        } else {
        }

        if (rightModel.getTitle().equals("分享")) {
            com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
            jsonObject.put("desc", rightModel.getSelectorData().get("desc"));
            jsonObject.put("goodsImgUrl", rightModel.getSelectorData().get("goodsImgUrl"));
            jsonObject.put("shareUrl", rightModel.getSelectorData().get("shareUrl"));
            jsonObject.put("goodsName", rightModel.getSelectorData().get("goodsName"));
        } else {
        }
    }

    private void loadJsAndRun(String function, String callback) {
        // Runs two javascript: URLs in sequence, the given code and then a call to the callback by
        // name; callback "done" loads "javascript:done()".
        mWeb.loadUrl("javascript:" + function);
        mWeb.loadUrl("javascript:" + callback + "()");
    }

    @JavascriptInterface
    public String pushCustomVCWithData(Object msg) {
        // Expects JSON with a "controller" route path starting with "/"; every top-level key,
        // controller included, is passed to the ARouter destination as a string extra. A missing
        // "controller" or invalid JSON throws NullPointerException here.
        Map map = getMap(msg.toString());

        String controller = map.get("controller").toString();
        if (!controller.startsWith("/")) {
            Toast.makeText(mContext, controller + "不可用", Toast.LENGTH_SHORT).show();
            return "";
        } else {
            Postcard postcard = ARouter.getInstance().build(controller);
            for (Object o : map.entrySet()) {
                Map.Entry entry = (Map.Entry) o;
                String key = (String) entry.getKey();
                postcard.withString(key, entry.getValue().toString());
            }
            postcard.navigation();
        }
        return "";
    }

    /**
     * Copies the top-level keys of a JSON object into a HashMap; nested values stay org.json
     * objects and key order is not kept. Invalid JSON is logged and yields null.
     */
    public static Map<String, Object> getMap(String jsonString) {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(jsonString);
            Iterator<String> keyIter = jsonObject.keys();
            String key;
            Object value;
            Map<String, Object> valueMap = new HashMap<>();
            while (keyIter.hasNext()) {
                key = keyIter.next();
                value = jsonObject.get(key);
                valueMap.put(key, value);
            }
            return valueMap;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Binds each right-side nav item to base_nav_right: the title, empty when missing, an optional
     * colour, and the same "NNpx" size parsing as the single right item.
     */
    private class RightItemAdapter extends BaseQuickAdapter<NavModel.NavRightItemModel, BaseViewHolder> {

        public RightItemAdapter(int layoutResId, @Nullable List<NavModel.NavRightItemModel> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, NavModel.NavRightItemModel item) {
            TextView textView = helper.getView(R.id.base_nav_right);
            if (!TextUtils.isEmpty(item.getTitle())) {
                textView.setText(item.getTitle());
            } else {
                textView.setText("");
            }
            if (!TextUtils.isEmpty(item.getTitleColor())) {
                textView.setTextColor(Color.parseColor(item.getTitleColor()));
            }
            if (!TextUtils.isEmpty(item.getTitleFont())) {
                String titleFont = item.getTitleFont();
                int size = Integer.valueOf(titleFont.substring(0, titleFont.length() - 2));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
            }
            // Registering the child click is what lets the OnItemChildClickListener set in
            // MHSetNavInfo receive taps on this text.
            helper.addOnClickListener(R.id.base_nav_right);
        }
    }

    /**
     * Handler of the most recent choosePhoto; it is never cleared, so every later chooseSuccess
     * completes it again.
     */
    private CompletionHandler<Object> imgHandler;

    @JavascriptInterface
    public void choosePhoto(Object msg, final CompletionHandler<Object> handler) {
        imgHandler = handler;
        // asks the hosting screen to open the photo picker; the result comes back via chooseSuccess
        Message message = new Message();
        // The host must treat what 101 as the picker request; no payload travels with it.
        message.what = 101;
        handlerMain.sendMessage(message);
    }

    /**
     * Called by the host with the chosen image; sends {"imgPath":..,"base64Path":..} to the
     * waiting page and does nothing if no choosePhoto came first.
     */
    public void chooseSuccess(String imgPath, String base64Path) {
        if (imgHandler != null) {
            JSONObject object = new JSONObject();
            try {
                object.put("imgPath", imgPath);
                object.put("base64Path", base64Path);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            imgHandler.complete(object);
        }
    }

    private void openPDD(Activity mContext, String url) {
        // Opens the URL with ACTION_VIEW only when the target package is installed; otherwise a
        // toast is shown.
        boolean pddAPP = isAppInstalledAPP(mContext, "com.xunmeng.pinduoduo");
        if (pddAPP) {
            mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } else {
            toast("请先安装拼多多客户端！");
        }
    }

    @JavascriptInterface
    public String MHOpenPDDPageWithData(Object msg, CompletionHandler<String> handler) {
        try {
            // Reads "coupon_click_url" from the JSON argument; invalid JSON or a missing key is
            // logged and a toast shows the raw argument.
            JSONObject jsonObject = new JSONObject(msg.toString());
            String jmpurl = jsonObject.getString("coupon_click_url");
            openPDD(mContext, jmpurl);
        } catch (JSONException e) {
            e.printStackTrace();
            toast("解析报错" + msg.toString());
        }
        return "";
    }

    private void openTaobao(Activity mContext, String url) {
        boolean taobao = isAppInstalledAPP(mContext, "com.taobao.taobao");
        if (taobao) {
            // Targets a named activity inside the other app directly, with FLAG_ACTIVITY_NEW_TASK,
            // and hands it the URL as data.
            Intent intent = new Intent();
            intent.setAction("android.intent.action.View");
            intent.setClassName("com.taobao.taobao", "com.taobao.browser.BrowserActivity");
            intent.setData(Uri.parse(url));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        } else {
            toast("请先安装淘宝客户端！");
        }
    }

    @JavascriptInterface
    public String MHOpenTBPageWithData(Object msg, CompletionHandler<String> handler) {
        try {
            JSONObject jsonObject = new JSONObject(msg.toString());
            String jmpurl = jsonObject.getString("coupon_click_url");
            openTaobao(mContext, jmpurl);
        } catch (JSONException e) {
            e.printStackTrace();
            toast("解析报错" + msg.toString());
        }
        return "";
    }

    /**
     * A package counts as installed when getPackageInfo finds it; NameNotFoundException is logged
     * and yields false.
     */
    private boolean isAppInstalledAPP(Context context, String packageName) {
        boolean installed = false;
        PackageManager packageManager = context.getPackageManager();
        try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return installed;
    }

    @JavascriptInterface
    public String MHOpenJDPageWithData(Object msg, CompletionHandler<String> handler) {
        try {
            // Same parsing and error toast as the other coupon-link methods, then hands the URL to
            // openJD.
            JSONObject jsonObject = new JSONObject(msg.toString());
            String jmpurl = jsonObject.getString("coupon_click_url");
            openJD(mContext, jmpurl);
        } catch (JSONException e) {
            e.printStackTrace();
            toast("解析报错" + msg.toString());
        }
        return "";
    }

    public void openJD(Context mContext, String url) {
        // Like openTaobao, this starts an explicit activity of the other app with ACTION_VIEW and
        // the URL when the package is present.
        boolean jd = isAppInstalledAPP(mContext, "com.jingdong.app.mall");
        if (jd) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            intent.setClassName("com.jingdong.app.mall", "com.jd.lib.productdetail.ProductDetailActivity");
            mContext.startActivity(intent);
        } else {
            toast("请先安装京东客户端！");
        }
    }

    @JavascriptInterface
    public String getLogin(Object msg) {
        return "";
    }

    @JavascriptInterface
    public String goHeart() {

        return null;
    }

    @JavascriptInterface
    public String goTaobao(Object msg) {
        return null;
    }

}
