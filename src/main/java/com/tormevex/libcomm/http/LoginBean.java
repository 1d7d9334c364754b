/*
 * Login response: BaseBean's state and msg plus an obj holding token, userId, mobile, email,
 * iMusername and two int fields.
 */
package com.tormevex.libcomm.http;

/**
 * 登录返回的用户信息
 */
public class LoginBean extends BaseBean {

    /**
     * Null until set.
     */
    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    public static class ObjBean {
        /**
         * All string fields are stored as given and are null until set.
         */
        private String token;
        private String userId;
        private String mobile;
        private String email;
        private String iMusername;
        /**
         * isBindUsername and status are ints that read 0 when never set; no values are checked
         * here.
         */
        private int isBindUsername;
        private int status;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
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

        public String getiMusername() {
            return iMusername;
        }

        public void setiMusername(String iMusername) {
            this.iMusername = iMusername;
        }

        public int getIsBindUsername() {
            return isBindUsername;
        }

        public void setIsBindUsername(int isBindUsername) {
            this.isBindUsername = isBindUsername;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
