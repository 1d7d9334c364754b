package com.tormevex.host;

import com.alibaba.fastjson.JSONObject;
import com.tormevex.libcomm.http.LoginBean;
import com.tormevex.libcomm.utils.UserBeanPersistenceUtils;

import server.BackendServer;

/** Test set-up: a seeded user logged in on the stand-in and saved on the device, as the login screen leaves it. */
public final class Users {

    public static final String ZHANG = "10001";

    private Users() {
    }

    public static LoginBean.ObjBean logIn(BackendServer server, String userId) {
        JSONObject user = server.store().user(userId);
        LoginBean.ObjBean bean = new LoginBean.ObjBean();
        bean.setUserId(userId);
        bean.setMobile(user.getString("mobile"));
        bean.setStatus(1);
        bean.setToken(server.store().login(user));
        UserBeanPersistenceUtils.write(bean);
        return bean;
    }
}
