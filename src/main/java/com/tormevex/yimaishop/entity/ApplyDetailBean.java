/*
 * Holds one self application inside obj: when it was added, the reason given and its type code. It
 * extends BaseBean for the fields that class shares.
 */
package com.tormevex.yimaishop.entity;

import com.tormevex.libcomm.http.BaseBean;

/**
 * Answer of /selfApply/details: one self application.
 */
public class ApplyDetailBean extends BaseBean {

    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    /**
     * The application.
     */
    public static class ObjBean {

        /**
         * addtime is kept as received text; no date parsing happens here.
         */
        private String addtime;
        private String applyReason;
        /**
         * applyType defaults to 0 when the value is absent, so 0 cannot be told apart from a real
         * type 0.
         */
        private int applyType;

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public String getApplyReason() {
            return applyReason;
        }

        public void setApplyReason(String applyReason) {
            this.applyReason = applyReason;
        }

        public int getApplyType() {
            return applyType;
        }

        public void setApplyType(int applyType) {
            this.applyType = applyType;
        }
    }
}
