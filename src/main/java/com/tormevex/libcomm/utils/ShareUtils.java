package com.tormevex.libcomm.utils;

import android.content.Context;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tormevex.libcomm.global.StaticString;

/**
 * 微信分享与小程序
 */
public class ShareUtils {

    /**
     * 打开微信小程序
     */
    public static void launchMiniProgram(Context context, String path, String userName) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, StaticString.WX_KEY);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        req.path = path;
        api.sendReq(req);
    }
}
