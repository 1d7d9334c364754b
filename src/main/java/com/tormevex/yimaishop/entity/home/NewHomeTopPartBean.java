/*
 * Holds the top of the home page. obj carries the banners, the scrolling notices, the icon grid
 * and a HotMsBean with hot and popular pictures. Banners, icons, hot and popular all share
 * IconsBean, a picture with a title and a route. Each list is read through a plain getter and may
 * be null when absent.
 */
package com.tormevex.yimaishop.entity.home;

import java.util.List;

/**
 * 首页头部，/homePage/zttop 的返回.
 */
public class NewHomeTopPartBean {

    /**
     * Null until filled, so check it before reading any of the four parts.
     */
    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    /**
     * Banners, notices, the icon grid, and the hot and popular pictures.
     */
    public static class ObjBean {

        /**
         * Uses IconsBean, the same type as icons, hot and popular, so any change to IconsBean
         * changes all four lists.
         */
        private List<IconsBean> banners;
        /**
         * May be null or empty; no default list is created.
         */
        private List<NoticeBean> notice;
        private List<IconsBean> icons;
        /**
         * A single object holding two lists, not a list itself.
         */
        private HotMsBean hotMs;

        public List<IconsBean> getBanners() {
            return banners;
        }

        public void setBanners(List<IconsBean> banners) {
            this.banners = banners;
        }

        public List<NoticeBean> getNotice() {
            return notice;
        }

        public void setNotice(List<NoticeBean> notice) {
            this.notice = notice;
        }

        public List<IconsBean> getIcons() {
            return icons;
        }

        public void setIcons(List<IconsBean> icons) {
            this.icons = icons;
        }

        public HotMsBean getHotMs() {
            return hotMs;
        }

        public void setHotMs(HotMsBean hotMs) {
            this.hotMs = hotMs;
        }

        /**
         * A picture with its title and the route it opens.
         */
        public static class IconsBean {

            private String imgUrl;
            private String title;
            /**
             * Kept as text; nothing in this class opens or checks the route.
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

        /**
         * A notice: the title scrolls, the content is what a click opens.
         */
        public static class NoticeBean {

            private String title;
            /**
             * Kept as given; nothing here formats it.
             */
            private String content;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }

        /**
         * Groups two picture lists, hot and popular, both of IconsBean.
         */
        public static class HotMsBean {

            private List<IconsBean> hot;
            /**
             * Independent of hot: either list may be null while the other is filled.
             */
            private List<IconsBean> popular;

            public List<IconsBean> getHot() {
                return hot;
            }

            public void setHot(List<IconsBean> hot) {
                this.hot = hot;
            }

            public List<IconsBean> getPopular() {
                return popular;
            }

            public void setPopular(List<IconsBean> popular) {
                this.popular = popular;
            }
        }
    }
}
