/*
 * Wraps OkGo string requests for GET and JSON POST calls, adds the same set of device and session
 * headers to each, and sends every response through one callback built by stringCallBack. That
 * callback reads a state field from the JSON body. State 1 is parsed into the caller's bean class
 * and passed to the HttpListener, and state 2 clears the stored login and opens the login screen.
 * State 3 becomes a server-driven dialog through alterDialog, and any other state is shown as a
 * toast. Dialog confirmations go back to the server through setCodeNet, which uses a fresh
 * HttpConnect. Both listeners are optional and may be null.
 */
package com.tormevex.libcomm.http;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.tormevex.libcomm.R;
import com.tormevex.libcomm.utils.ActionSheet;
import com.tormevex.libcomm.utils.AndroidBuildUtils;
import com.tormevex.libcomm.utils.MyLogger;
import com.tormevex.libcomm.utils.UserBeanPersistenceUtils;
import com.tormevex.libcomm.view.BaseDialog;
import com.tormevex.libcomm.view.DialogInput;
import com.tormevex.libcomm.view.DialogMessage;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.db.CacheManager;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HttpConnect {

    /**
     * Points at the progress overlay of the most recently started locking request. Each callback
     * dismisses its own overlay, so this field is only a reference to the latest one.
     */
    private KProgressHUD kProgressHUD;
    /**
     * Receives parsed beans for state 1 responses. When it is null, the parsed result is only
     * stored in obj.
     */
    private HttpListener mListener;
    /**
     * Optional receiver of failure codes: 2 for an expired login, 404 for any transport error, and
     * the server's state when the request used cache 6.
     */
    private HttpErrorConnnet httpErrorConnnet;
    public static final int PAGECOUNT = 30;

    /**
     * Holds the bean parsed from the latest state 1 response handled by this instance, and is
     * shared by every request made through it.
     */
    public Object obj;


    public HttpConnect(HttpListener listener) {
        mListener = listener;
    }

    public HttpConnect(HttpErrorConnnet httpErrorConnnet) {
        this.httpErrorConnnet = httpErrorConnnet;
    }

    public HttpConnect(HttpListener listener, HttpErrorConnnet httpErrorConnnet) {
        mListener = listener;
        this.httpErrorConnnet = httpErrorConnnet;
    }
    public HttpConnect() {
    }

    /**
     * Maps the integer cache argument of jsonGet and jsonPost to an OkGo mode: 0 is none, 1
     * default, 2 read cache on failure, 3 use cache if present, 4 cache then network. Any other
     * value, such as 6, falls back to NO_CACHE.
     */
    private CacheMode getCacheMode(int mode) {
        CacheMode cacheMode = CacheMode.NO_CACHE;
        switch (mode) {
            case 0:
                cacheMode = CacheMode.NO_CACHE;
                break;
            case 1:
                cacheMode = CacheMode.DEFAULT;
                break;
            case 2:
                cacheMode = CacheMode.REQUEST_FAILED_READ_CACHE;
                break;
            case 3:
                cacheMode = CacheMode.IF_NONE_CACHE_REQUEST;
                break;
            case 4:
                cacheMode = CacheMode.FIRST_CACHE_THEN_REQUEST;
                break;
        }
        return cacheMode;
    }

    public void clearCache() {
        // Clears every cached response held by OkGo's shared CacheManager.
        CacheManager.getInstance().clear();
        // 清除缓存
    }

    @SuppressLint("SimpleDateFormat")
    public String getTime() {
        // Returns a 14-digit local timestamp ordered year, month, day, hour, minute, second. A new
        // formatter is made on each call because SimpleDateFormat is not thread safe.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        return format.format(new Date());
    }

    // Opens the login screen; closes the current activity unless it is the main one
    private void goToLogin(final Context context, String postHeader) {
        // A context that is not an Activity does nothing. When the context is the app's main
        // activity, matched by class name in toString, it stays open and a non-null postHeader is
        // passed to the login screen as the "flags" extra. Any other activity is finished after
        // navigating.
        if (context instanceof Activity) {
            if (context.toString().contains("com.tormevex.yimaishop.MainActivity")) {
                if (postHeader != null) {
                    ARouter.getInstance()
                            .build("/user/LoginActivity")
                            .withString("flags", postHeader)
                            .navigation();
                } else {
                    ARouter.getInstance()
                            .build("/user/LoginActivity")
                            .navigation();
                }
            } else {
                ARouter.getInstance()
                        .build("/user/LoginActivity")
                        .navigation();
                ((Activity) context).finish();
            }
        }


    }

    public String haveToken(Context context) {
        // Stays an empty string when no saved login exists, so the token header is still sent,
        // just blank.
        String token = "";
        LoginBean.ObjBean bean = UserBeanPersistenceUtils.readGoLoad(context, false);
        if (bean != null) {
            token = bean.getToken();
        }
        return token;
    }

    /**
     * Builds the callback for one request. cache is only checked for the value 6 in the fallback
     * branch, and lock decides whether a progress overlay is shown between onStart and onFinish.
     */
    private StringCallback stringCallBack(final Context context, final Class beanClass, final String
            postHeader, boolean lock, final int cache) {
        return new StringCallback() {
            // Overlay owned by this one request, so overlapping requests each dismiss their own.
            private KProgressHUD requestHud;

            @Override
            public void onSuccess(Response<String> response) {
                MyLogger.e("StringCallback", String.valueOf(mListener));
                // The body is parsed twice: first as BaseBean only to read state, then as
                // beanClass once state is 1.
                BaseBean baseBean = JSON.parseObject(response.body(), BaseBean.class);
                if (baseBean.getState() == 1) {
                    obj = new Object();
                    obj = JSON.parseObject(response.body(), beanClass);
                    if (mListener != null) {
                        mListener.loadHttp(obj);
                    }
                } else if (baseBean.getState() == 2) {
                    // State 2 removes the stored user before the login screen opens, so haveToken
                    // returns an empty token on later requests.
                    UserBeanPersistenceUtils.del();
                    if (httpErrorConnnet != null) {
                        httpErrorConnnet.loadHttpError(baseBean.getState());
                    }
                    goToLogin(context, postHeader);
                } else if (baseBean.getState() == 3) {
                    // A state 3 body carries a dialog description that alterDialog parses. An
                    // empty body shows nothing.
                    if (response.body().isEmpty()) {
                    } else {
                        alterDialog(context, response.body());
                    }
                } else {
                    // Any other state, such as 0, shows the server message. The error listener
                    // hears about it only when the request used cache 6: for example, cache 6 with
                    // state 0 calls loadHttpError(0).
                    Toast.makeText(context, baseBean.getMsg(), Toast.LENGTH_SHORT).show();
                    if (cache == 6 && httpErrorConnnet != null) {
                        httpErrorConnnet.loadHttpError(baseBean.getState());
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // The listener receives 404 here whatever the HTTP status is. Only the toast text
                // tells a real 404 apart from other failures.
                if (httpErrorConnnet != null) {
                    httpErrorConnnet.loadHttpError(404);
                }
                Toast.makeText(context, response.code() == HttpURLConnection.HTTP_NOT_FOUND ? context.getString(R.string.addr_no_found)
                        : context.getString(R.string.server_exception), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinish() {
                // Stays null when lock was false, because onStart never created an overlay.
                if (requestHud != null) {
                    requestHud.dismiss();
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                if (lock) {
                    // The overlay is cancellable, so the user can dismiss it before onFinish does.
                    requestHud = new KProgressHUD(context);
                    kProgressHUD = requestHud;
                    requestHud.setCancellable(true);
                    requestHud.show();
                }
            }
        };
    }

    // Shows the dialog described by the response json, according to its action type
    public void alterDialog(final Context context, String json) {
        // Reads actionType from the obj section and picks one of four dialog kinds; any other type
        // shows nothing. Types 1 and 4 read the first entry of the input list, so that list must
        // not be empty for them.
        final BaseAlterDialogBean baseAlterDialogBean = JSON.parseObject(json, BaseAlterDialogBean.class);
        final BaseAlterDialogBean.ObjBean obj = baseAlterDialogBean.getObj();
        final BaseAlterDialogBean.ObjBean.ActionBean action = baseAlterDialogBean.getObj().getAction();
        int actionType = obj.getActionType();
        switch (actionType) {
            case 1:
                // Type 1: the first input's code becomes the hint. On confirm, the typed text
                // overwrites that code and the whole input list is posted back with an empty
                // button name.
                final DialogInput dialogInput = new DialogInput(context);
                dialogInput.setInputHint(baseAlterDialogBean.getObj().getInput().get(0).getCode());
                dialogInput.showDialog(obj.getTitle(), obj.getContent(), null, action.getCancel(), action.getConfirm(), new BaseDialog.DialogOnClickListener() {
                    @Override
                    public void btnNot(BaseDialog dialog) {

                    }

                    @Override
                    public void btnYes(BaseDialog dialog) {
                        baseAlterDialogBean.getObj().getInput().get(0).setCode(dialogInput.getInput());
                        setCodeNet(context, baseAlterDialogBean, "");
                    }
                });
                break;
            case 2:
                // Type 2: builds up to three action sheet rows from button_1 to button_3, skipping
                // null labels. No sheet appears if all three are null.
                List<String> titles = new ArrayList<>();
                if (baseAlterDialogBean.getObj().getAction().getButton_1() != null) {
                    titles.add(baseAlterDialogBean.getObj().getAction().getButton_1());
                }
                if (baseAlterDialogBean.getObj().getAction().getButton_2() != null) {
                    titles.add(baseAlterDialogBean.getObj().getAction().getButton_2());
                }
                if (baseAlterDialogBean.getObj().getAction().getButton_3() != null) {
                    titles.add(baseAlterDialogBean.getObj().getAction().getButton_3());
                }
                if (titles.size() > 0) {
                    String[] strs = titles.toArray(new String[]{});
                    final ActionSheet dialog = new ActionSheet(context);
                    dialog.setCancelButtonTitle("关闭");
                    dialog.setTopTitle(baseAlterDialogBean.getMsg() + "");
                    dialog.setCancelableOnTouchMenuOutside(false);
                    dialog.addItems(strs);
                    dialog.setItemClickListener(new ActionSheet.MenuItemClickListener() {
                        @Override
                        public void onItemClick(int id) {
                            // The tapped row index becomes the button name sent to the server; for
                            // example, index 1 gives "button_2". Any other index sends an empty
                            // name.
                            String buttonName = "";
                            if (id == 0)
                                buttonName = "button_1";
                            else if (id == 1)
                                buttonName = "button_2";
                            else if (id == 2)
                                buttonName = "button_3";
                            setCodeNet(context, baseAlterDialogBean, buttonName);
                        }
                    });
                    dialog.showMenu();
                }
                break;
            case 3:
                // Type 3: confirm opens the activity whose class name is in the controller's
                // android field. A non-empty storeId is passed as an int extra, so it must be
                // numeric or parseInt throws.
                DialogMessage dialogMessage = new DialogMessage(context);
                dialogMessage.showDialog(obj.getTitle(), obj.getContent(), action.getCancel(), action.getConfirm(), new BaseDialog.DialogOnClickListener() {
                    @Override
                    public void btnNot(BaseDialog dialog) {
                    }

                    @Override
                    public void btnYes(BaseDialog dialog) {
                        BaseAlterDialogBean.ObjBean.ContollerBean contoller = obj.getContoller();
                        Intent intent = new Intent().setClassName(context, contoller.getAndroid());
                        if (!contoller.getStoreId().isEmpty()) {
                            intent.putExtra("storeId", Integer.parseInt(contoller.getStoreId()));
                        }
                        context.startActivity(intent);
                    }
                });
                break;
            case 4:
                // Type 4: shows the first input's mobile value as copyable content, with the
                // negative button and its divider hidden. Both button labels use the cancel text,
                // and neither click does anything further.
                DialogMessage dialogMessageCopy = new DialogMessage(context);
                dialogMessageCopy.setLinebottomVisibility(View.GONE);
                dialogMessageCopy.setTvNotVisibility(View.GONE);
                BaseAlterDialogBean.ObjBean.InputBean input = obj.getInput().get(0);
                dialogMessageCopy.setCopyContent(input.getMobile());
                dialogMessageCopy.showDialog(obj.getTitle(), obj.getContent(), action.getCancel(), action.getCancel(), new BaseDialog.DialogOnClickListener() {
                    @Override
                    public void btnNot(BaseDialog dialog) {
                    }

                    @Override
                    public void btnYes(BaseDialog dialog) {
                    }
                });
                break;
        }
    }

    private void setCodeNet(Context context, BaseAlterDialogBean baseAlterDialogBean, String buttonName) {
        // The request body holds the button name, the input list serialised as a JSON string
        // nested inside this JSON, and the numeric type as text.
        Map<String, String> map = new HashMap<>();
        map.put("button", buttonName);
        map.put("input", JSON.toJSONString(baseAlterDialogBean.getObj().getInput()));
        map.put("type", baseAlterDialogBean.getObj().getType() + "");
        HttpConnect httpConnect = new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object obj) {
                if (obj instanceof BaseBean) {
                    BaseBean baseBean = (BaseBean) obj;
                    Toast.makeText(context, baseBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Posted with no overlay, no login-screen flags and cache 0, meaning no cache. Only state
        // 1 replies reach the toast listener above, parsed as BaseBean.
        httpConnect.jsonPost(BaseUrl.getUrl("/alert/handel"), context, JSON.toJSONString(map), BaseBean.class, null, false, 0);
    }

    public void jsonGet(String url, final Context context, final Class beanClass, final String
            postHeader, boolean lock, final int cache) {
        // When offline, the call returns after a toast and invokes no listener, so neither
        // loadHttp nor loadHttpError is called.
        boolean networkConnected = new NetConnectUtil().isNetworkConnected(context);
        if (!networkConnected) {
            Toast.makeText(context, context.getString(R.string.network_failed_please_check), Toast.LENGTH_SHORT).show();
            return;
        }
        // Tagged with the context so OkGo can cancel requests by that tag. The lang and country
        // headers both carry the locale's country code.
        OkGo.<String>get(url)//
                .tag(context)//
                .cacheMode(getCacheMode(cache))//
                .headers("platform", "andriod_phone")//
                .headers("token", haveToken(context))//
                .headers("appname", "com.immortal.jeeqin")//
                .headers("v", "1.0")//
                .headers("version", "android" + AndroidBuildUtils.getAppVersionName(context))//
                .headers("lang", context.getResources().getConfiguration().locale.getCountry())//
                .headers("country", context.getResources().getConfiguration().locale.getCountry())//
                .headers("brand", "android" + AndroidBuildUtils.getPhoneBrand() + AndroidBuildUtils.getModel())//
                .headers("osv", "android" + AndroidBuildUtils.getServiceRELEASE())//
                .headers("imei", "android" + AndroidBuildUtils.getIMEI(context))//
                .headers("network", "android" + AndroidBuildUtils.getNetWork(context))//
                .execute(stringCallBack(context, beanClass, postHeader, lock, cache));
    }

    public void jsonGet(String url, HashMap<String, String> map, final Context context, final Class beanClass, final String
            postHeader, boolean lock, final int cache) {
        boolean networkConnected = new NetConnectUtil().isNetworkConnected(context);
        if (!networkConnected) {
            Toast.makeText(context, context.getString(R.string.network_failed_please_check), Toast.LENGTH_SHORT).show();
            return;
        }
        // getUrlParams appends the query parameters to the URL. A null or empty map leaves the URL
        // unchanged.
        OkGo.<String>get(url + getUrlParams(map))//
                .tag(context)//
                .cacheMode(getCacheMode(cache))//
                .headers("platform", "andriod_phone")//
                .headers("token", haveToken(context))//
                .headers("appname", "com.immortal.jeeqin")//
                .headers("v", "1.0")//
                .headers("version", "android" + AndroidBuildUtils.getAppVersionName(context))//
                .headers("lang", context.getResources().getConfiguration().locale.getCountry())//
                .headers("country", context.getResources().getConfiguration().locale.getCountry())//
                /**
                 * * androidsamsung GT-S7562
                 */
                .headers("brand", "android" + AndroidBuildUtils.getPhoneBrand() + AndroidBuildUtils.getModel())//
                .headers("osv", "android" + AndroidBuildUtils.getServiceRELEASE())//
                .headers("imei", "android" + AndroidBuildUtils.getIMEI(context))//
                .headers("network", "android" + AndroidBuildUtils.getNetWork(context))//
                .execute(stringCallBack(context, beanClass, postHeader, lock, cache));
    }

    public void jsonPost(String url, final Context context, String json, final Class beanClass, final String
            postHeader, boolean lock, final int cache) {
        boolean networkConnected = new NetConnectUtil().isNetworkConnected(context);
        if (!networkConnected) {
            Toast.makeText(context, context.getString(R.string.network_failed_please_check), Toast.LENGTH_SHORT).show();
            return;
        }
        // The cache key is the URL plus "cache_mode", so cached POST responses depend only on the
        // URL and different bodies to the same URL share one entry. A null json is sent as an
        // empty body, and unlike jsonGet the request has no context tag.
        OkGo.<String>post(url)//
                .cacheKey(url + "cache_mode")//
                .cacheMode(getCacheMode(cache))//
                .upJson(json == null ? "" : json)//
                .headers("platform", "andriod_phone")//
                .headers("token", haveToken(context))//
                .headers("appname", "com.immortal.jeeqin")//
                .headers("v", "1.0")//
                .headers("version", "android" + AndroidBuildUtils.getAppVersionName(context))//
                .headers("lang", context.getResources().getConfiguration().locale.getCountry())//
                .headers("country", context.getResources().getConfiguration().locale.getCountry())//
                /**
                 * * androidsamsung GT-S7562
                 */
                .headers("brand", "android" + AndroidBuildUtils.getPhoneBrand() + AndroidBuildUtils.getModel())//
                .headers("osv", "android" + AndroidBuildUtils.getServiceRELEASE())//
                .headers("imei", "android" + AndroidBuildUtils.getIMEI(context))//
                .headers("network", "android" + AndroidBuildUtils.getNetWork(context))//
                .execute(stringCallBack(context, beanClass, postHeader, lock, cache));
    }

    /**
     * 请求的字段
     */
    private String getUrlParams(HashMap<String, String> params) {
        // Keys are added as they are and values are URL-encoded as UTF-8, in HashMap iteration
        // order; for example, {q="a b"} gives "?q=a+b".
        if (params == null || params.isEmpty()) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        sb.append("?");
        for (Map.Entry<String, String> param : params.entrySet()) {
            sb.append(param.getKey());
            sb.append("=");
            sb.append(encodeParam(param.getValue()));
            sb.append("&");
        }
        // Drops the trailing "&" left by the loop, so "?a=1&b=2&" becomes "?a=1&b=2".
        sb.deleteCharAt(sb.toString().lastIndexOf("&"));
        return sb.toString();
    }

    private static String encodeParam(String value) {
        // String.valueOf turns a null value into the text "null" before encoding. Every Java
        // platform must support UTF-8, so the catch branch, which returns the unencoded value,
        // should never run.
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return String.valueOf(value);
        }
    }

}
