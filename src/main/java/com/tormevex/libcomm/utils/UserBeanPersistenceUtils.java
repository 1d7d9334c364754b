/*
 * Keeps the logged-in user as a JSON string under SpKeyUtils.USER_INFO in the application's
 * SPUtils. write serializes the user with fastjson, readGoLoad parses it back, and del removes the
 * key so later reads return null.
 */
package com.tormevex.libcomm.utils;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.tormevex.libcomm.base.BaseApplication;
import com.tormevex.libcomm.http.LoginBean;

/**
 * 登录用户信息的本地保存
 */
public class UserBeanPersistenceUtils {

    /**
     * 读取已登录的用户，未登录时返回null
     */
    public static LoginBean.ObjBean readGoLoad(Context context, boolean goLoad) {
        String json = BaseApplication.getSpUtil().getString(SpKeyUtils.USER_INFO, "");
        return StringUtils.isEmpty(json) ? null : JSON.parseObject(json, LoginBean.ObjBean.class);
    }

    public static void write(LoginBean.ObjBean bean) {
        BaseApplication.getSpUtil().putString(SpKeyUtils.USER_INFO, JSON.toJSONString(bean));
    }

    public static void del() {
        BaseApplication.getSpUtil().remove(BaseApplication.getInstance(), SpKeyUtils.USER_INFO);
    }
}
