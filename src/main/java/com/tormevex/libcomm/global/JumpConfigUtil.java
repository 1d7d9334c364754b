package com.tormevex.libcomm.global;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tormevex.libcomm.base.BaseApplication;
import com.tormevex.libcomm.utils.MyLogger;
import com.tormevex.libcomm.utils.ShareUtils;
import com.tormevex.libcomm.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

import me.drakeet.support.toast.BadTokenListener;
import me.drakeet.support.toast.ToastCompat;

public class JumpConfigUtil {

    public static void ArouterJump(String url) {
        MyLogger.e("JumpConfigUtil", url);
        if (StringUtils.isEmpty(url)) {
            return;
        }
        // An address without the literal "://?" marker is rejected before splitting.
        if (!url.contains("://?")) {
            toast("地址不合法");
            return;
        }


        String[] strs = url.split("://[?]");
        if (strs.length > 1) {
            String urlType = strs[0];
            //参数字符串
            String paramString = strs[1];
            //解析参数字符串为map集合
            Map<String, Object> map = getMap(paramString);
            // RouteH5 is handled exactly like RouteNative.
            if ("RouteNative".equals(urlType) || "RouteH5".equals(urlType)) {
                // A missing controller becomes the text "null", which fails the slash check below.
                String controller = String.valueOf(map.get("controller"));

                if (controller.startsWith("/")) {
                    Postcard postcard = ARouter.getInstance().build(controller);
                    // Every parameter, including controller itself, is attached to the route as a
                    // string extra.
                    for (Map.Entry entry : map.entrySet()
                    ) {
                        postcard.withString(entry.getKey().toString(), entry.getValue().toString());
                    }
                    postcard.navigation();
                } else {
                    toast("RouteNative " + controller + "不可用");
                }
            } else if ("RouteApp".equals(urlType)) {
                Object schemeObj = map.get("scheme");
                String scheme = schemeObj == null ? null : schemeObj.toString();
                if (StringUtils.isEmpty(scheme)) {
                    toast("RouteApp scheme为空！");
                    return;
                } else {
                    Uri uri = Uri.parse(scheme);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // The activity is started from the application context, which Android allows
                    // only with FLAG_ACTIVITY_NEW_TASK.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    BaseApplication.getInstance().startActivity(intent);
                }
            } else if ("RouteWXMiniProgram".equals(urlType)) {
                Object pathObj = map.get("path");
                Object wxIdObj = map.get("username");
                // Both path and username must be present, though empty values still pass.
                if (pathObj == null || wxIdObj == null) {
                    toast("RouteWXMiniProgram 参数为空！");
                    return;
                }
                String path = pathObj.toString();
                String wxId = wxIdObj.toString();
                ShareUtils.launchMiniProgram(BaseApplication.getInstance(), path, wxId);

            } else {
                toast("地址存在");
            }

        } else {
            toast("地址配置不正确");
        }

    }


    /**
     * 解析参数字符串为map集合
     */
    public static Map<String, Object> getMap(String paramString) {
        try {
            Map<String, Object> map = new HashMap<>();
            String[] paramArray = paramString.split("&");
            for (String param : paramArray) {
                // A limit of 2 keeps any further = inside the value, so "a=b=c" maps a to "b=c".
                // Pieces without = are dropped, a repeated key keeps its last value, and values
                // are not URL-decoded.
                String[] str = param.split("=", 2);
                if (str.length == 2) {
                    map.put(str[0], str[1]);
                }
            }
            return map;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Uses the application context so it can be called without an Activity, and the empty listener
     * does nothing when ToastCompat reports a bad window token.
     */
    public static void toast(String str) {
        ToastCompat.makeText(BaseApplication.getInstance(), str, Toast.LENGTH_SHORT)
                .setBadTokenListener(new BadTokenListener() {
                    @Override
                    public void onBadTokenCaught(@NonNull Toast toast) {

                    }
                }).show();
    }


}
