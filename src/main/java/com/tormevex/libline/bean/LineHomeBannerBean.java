/*
 * Response model built on BaseBean whose obj holds a list of carousel entries. Each entry carries
 * an image URL, separate route strings for Android and iOS, a web URL and a sequence value stored
 * as a String. Apart from the obj list, these classes do no parsing or ordering of their own.
 */
package com.tormevex.libline.bean;

import com.tormevex.libcomm.http.BaseBean;

import java.util.List;

/**
 * 描述：轮播广告
 */

public class LineHomeBannerBean extends BaseBean {

    /**
     * Stays null until setObj is called, so callers must check it before iterating.
     */
    private List<ObjBean> obj;


    public List<ObjBean> getObj() {
        return obj;
    }

    public void setObj(List<ObjBean> obj) {
        this.obj = obj;
    }

    public static class ObjBean {

        private String androidRouteUrl;
        private String imgUrl;
        private String iosRouteUrl;
        /**
         * Because sequence is a String, sorting entries by it compares text rather than numbers,
         * so "10" sorts before "9".
         */
        private String sequence;
        private String wapUrl;

        public String getAndroidRouteUrl() {
            return androidRouteUrl;
        }

        public void setAndroidRouteUrl(String androidRouteUrl) {
            this.androidRouteUrl = androidRouteUrl;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getIosRouteUrl() {
            return iosRouteUrl;
        }

        public void setIosRouteUrl(String iosRouteUrl) {
            this.iosRouteUrl = iosRouteUrl;
        }

        public String getSequence() {
            return sequence;
        }

        public void setSequence(String sequence) {
            this.sequence = sequence;
        }

        public String getWapUrl() {
            return wapUrl;
        }

        public void setWapUrl(String wapUrl) {
            this.wapUrl = wapUrl;
        }
    }
}
