/*
 * Holds the home icon list directly as obj, a List of ObjBean with no page total and no BaseBean
 * parent. Each entry is read as given, and the list is null until setObj runs.
 */
package com.tormevex.yimaishop.entity;

import java.util.List;

/**
 * 首页图标分类，/base/appIco 的返回.
 */
public class HomepageClassBean {

    private List<ObjBean> obj;

    public List<ObjBean> getObj() {
        return obj;
    }

    public void setObj(List<ObjBean> obj) {
        this.obj = obj;
    }

    /**
     * One icon: an image, its title and the route it opens.
     */
    public static class ObjBean {

        private String imgUrl;
        private String title;
        /**
         * Same three fields as HomeTopBean.ObjBean.IconsBean, but a separate type.
         */
        private String androidRouteUrl;

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAndroidRouteUrl() {
            return androidRouteUrl;
        }

        public void setAndroidRouteUrl(String androidRouteUrl) {
            this.androidRouteUrl = androidRouteUrl;
        }
    }
}
