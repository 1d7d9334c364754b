/*
 * Extends BaseBean with one nested ObjBean describing an appeal: its info text, status, time,
 * appleaId, a count and a handle time. The outer class only stores obj and returns it, so getObj
 * gives null until setObj is called; nothing is validated or derived.
 */
package com.tormevex.yimaishop.entity;

import com.tormevex.libcomm.http.BaseBean;

public class ShellBean extends BaseBean {

    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    /**
     * Plain storage with getters and setters. String fields stay null when never set. appleaId and
     * count default to 0, so an unset value cannot be told apart from an explicit 0.
     */
    public static class ObjBean {

        private String appealInfo;
        private String appealStatus;
        private String appealTime;
        private int appleaId;
        private int count;
        private String handleTime;

        public String getAppealInfo() {
            return appealInfo;
        }

        public void setAppealInfo(String appealInfo) {
            this.appealInfo = appealInfo;
        }

        public String getAppealStatus() {
            return appealStatus;
        }

        public void setAppealStatus(String appealStatus) {
            this.appealStatus = appealStatus;
        }

        public String getAppealTime() {
            return appealTime;
        }

        public void setAppealTime(String appealTime) {
            this.appealTime = appealTime;
        }

        public int getAppleaId() {
            return appleaId;
        }

        public void setAppleaId(int appleaId) {
            this.appleaId = appleaId;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getHandleTime() {
            return handleTime;
        }

        public void setHandleTime(String handleTime) {
            this.handleTime = handleTime;
        }
    }
}
