package com.tormevex.yimaishop.entity;

/**
 * Answer of /sys/config/aboutUs: the service phone shown in the settings.
 */
public class AboutUsBean {

    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    /**
     * About-us settings.
     */
    public static class ObjBean {

        private String mobile;

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }
}
