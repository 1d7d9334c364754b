/*
 * Holds the version check inside obj: an update type, the new version as both a number and display
 * text, the package address and the release notes.
 */
package com.tormevex.yimaishop.entity;

/**
 * 版本检查，/base/app/version/check 的返回.
 */
public class CheckVersionBean {

    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    /**
     * type 0 no update, 3 forced update, any other value an optional update.
     */
    public static class ObjBean {

        /**
         * Since every value other than 0 and 3 counts as optional, a type code not seen before
         * would show as an optional update.
         */
        private int type;
        /**
         * Compare versions with this integer, not with the version text: as strings, "1.10" sorts
         * before "1.9".
         */
        private int versionCode;
        private String version;
        private String url; // apk 地址
        private String reason; // 更新说明

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getVersionCode() {
            return versionCode;
        }

        public void setVersionCode(int versionCode) {
            this.versionCode = versionCode;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }
    }
}
