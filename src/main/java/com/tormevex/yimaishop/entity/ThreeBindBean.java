/*
 * Holds which outside accounts the user has bound, as int flags, along with the user's mobile,
 * email and user name. Each flag is read on its own, so a user can have any mix of the three
 * bound.
 */
package com.tormevex.yimaishop.entity;

/**
 * 第三方账号关联信息，/user/associated/account/info 的返回.
 */
public class ThreeBindBean {

    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    /**
     * qqOpenid, wechatOpenid and alipayUserId are 1 when that account is bound.
     */
    public static class ObjBean {

        /**
         * Compare with 1 rather than testing for nonzero, because only 1 has a meaning; the field
         * defaults to 0 until set.
         */
        private int qqOpenid;
        private int wechatOpenid;
        private int alipayUserId;
        /**
         * Null until set, so check it before showing it; the same holds for email and userName.
         */
        private String mobile;
        private String email;
        private String userName;

        public int getQqOpenid() {
            return qqOpenid;
        }

        public void setQqOpenid(int qqOpenid) {
            this.qqOpenid = qqOpenid;
        }

        public int getWechatOpenid() {
            return wechatOpenid;
        }

        public void setWechatOpenid(int wechatOpenid) {
            this.wechatOpenid = wechatOpenid;
        }

        public int getAlipayUserId() {
            return alipayUserId;
        }

        public void setAlipayUserId(int alipayUserId) {
            this.alipayUserId = alipayUserId;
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

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
