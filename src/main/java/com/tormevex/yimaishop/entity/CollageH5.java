/*
 * Carries one HTML document in obj.detail; obj is null until set, and the markup needs an HTML
 * renderer to look as intended rather than a plain text view.
 */
package com.tormevex.yimaishop.entity;

import com.tormevex.libcomm.http.BaseBean;

/**
 * 玩法说明，/group/acti/groupIntroduce 和 /preSaleSearch/presaleIntroduce 的返回.
 */
public class CollageH5 extends BaseBean {

    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    /**
     * detail is HTML.
     */
    public static class ObjBean {

        private String detail;

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }
    }
}
