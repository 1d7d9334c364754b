/*
 * Carries the HTML of one goods detail page in obj.htmlMobile. Both obj and the HTML stay null
 * until their setters run, so a reader checks each one before loading the page.
 */
package com.tormevex.yimaishop.entity;

import com.tormevex.libcomm.http.BaseBean;

/**
 * 商品图文详情，/online/goods/h5 (id) 的返回.
 */
public class H5Bean extends BaseBean {

    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    /**
     * htmlMobile is the HTML of the detail page.
     */
    public static class ObjBean {

        private String htmlMobile;

        public String getHtmlMobile() {
            return htmlMobile;
        }

        public void setHtmlMobile(String htmlMobile) {
            this.htmlMobile = htmlMobile;
        }
    }
}
