/*
 * Holds the result of a name lookup. It extends BaseBean, so whatever BaseBean carries comes with
 * it, and its obj holds the name, mobile and email, each behind a plain getter and setter.
 */
package com.tormevex.yimaishop.entity;

import com.tormevex.libcomm.http.BaseBean;

/**
 * 实名和绑定信息，/user/auth/name 的返回.
 */
public class UserNameBean extends BaseBean {

    /**
     * Null until filled. Each field of ObjBean may also be null when it is absent.
     */
    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    public static class ObjBean {

        private String name;
        private String mobile;
        private String email;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }
    }
}
