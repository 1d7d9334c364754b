/*
 * Keeps the three default image URLs from the startup bean in static fields and warms Glide's
 * cache with each non-empty one. ImageUtils reads the goods and head URLs as error fallbacks, so
 * they stay null until loadAppinfoImg has run.
 */
package com.tormevex.libcomm.utils;

import com.bumptech.glide.Glide;
import com.tormevex.libcomm.base.BaseApplication;
import com.tormevex.libcomm.bean.AppInfoBean;

/**
 * 应用的默认图片（商品默认图、默认头像、店铺logo），由启动接口下发；图片加载失败时ImageUtils用它们代替
 */
public class AppInfoUtils {

    private static String goodsImg;
    private static String headImg;
    private static String logo;

    /**
     * 保存并预加载默认图片
     */
    public static void loadAppinfoImg(AppInfoBean.ObjBean appBean) {
        // A null bean returns early and leaves any earlier values in place.
        if (appBean == null) {
            return;
        }
        goodsImg = appBean.getAppGoodsImg();
        headImg = appBean.getAppHeadimg();
        logo = appBean.getAppLogo();
        for (String url : new String[]{goodsImg, headImg, logo}) {
            if (!StringUtils.isEmpty(url)) {
                Glide.with(BaseApplication.getInstance()).load(url).preload();
            }
        }
    }

    /**
     * 商品默认图，未下发时为null
     */
    public static String getGoodsImg() {
        return goodsImg;
    }

    /**
     * 默认头像，未下发时为null
     */
    public static String getHeadImg() {
        return headImg;
    }
}
