/*
 * Reads the stored login record through UserBeanPersistenceUtils to answer whether a user is
 * logged in, and deletes that record on logout.
 */
package com.tormevex.libcomm.utils;

import android.content.Context;

import com.tormevex.libcomm.base.BaseApplication;
import com.tormevex.libcomm.http.LoginBean;

public class UserInfoUtil {

    /**
     * 判断用户是否登录
     */
    public static boolean isLogin(Context context) {
        return !StringUtils.isNull(getUserInfo(context));
    }

    /**
     * 获取用户全部信息
     */
    public static LoginBean.ObjBean getUserInfo(Context context) {
        // Any read failure is logged and yields null, so isLogin then reports the user as logged
        // out rather than throwing.
        LoginBean.ObjBean userInfo = null;
        try {
            userInfo = UserBeanPersistenceUtils.readGoLoad(context, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return userInfo;
    }

    /**
     * 清除用户信息
     */
    public static void clearUserInfo() {
        UserBeanPersistenceUtils.del();
    }

    private static SPUtils getSp() {
        return BaseApplication.getSpUtil();
    }

}
