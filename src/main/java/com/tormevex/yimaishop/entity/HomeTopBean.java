/*
 * Holds the home page header in one obj: a list of banners, a single middle picture, a list of
 * class icons and a list of hot blocks. All four nested types carry imgUrl and androidRouteUrl,
 * and only IconsBean adds a title. It does not extend BaseBean. A reader draws each part from its
 * image and sends a tap to that item's androidRouteUrl, so the route strings decide where each
 * tile leads.
 */
package com.tormevex.yimaishop.entity;

import java.util.List;

/**
 * Answer of /homePage/top: the home page header.
 */
public class HomeTopBean {

    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    /**
     * Banners, the middle picture (adv, may be null), class icons and hot blocks; each
     * opens its androidRouteUrl.
     */
    public static class ObjBean {

        /**
         * Null until set; an empty list leaves the banner area with nothing to show.
         */
        private List<BannersBean> banners;
        /**
         * A single bean, not a list, so obj holds at most one middle picture; a reader guards for
         * null before reading imgUrl.
         */
        private AdvBean adv;
        /**
         * The only header part whose items carry a title as well as an image and route.
         */
        private List<IconsBean> icons;
        /**
         * Null until set; each block opens its own route.
         */
        private List<HotListBean> hotList;

        public List<BannersBean> getBanners() {
            return banners;
        }

        public void setBanners(List<BannersBean> banners) {
            this.banners = banners;
        }

        public AdvBean getAdv() {
            return adv;
        }

        public void setAdv(AdvBean adv) {
            this.adv = adv;
        }

        public List<IconsBean> getIcons() {
            return icons;
        }

        public void setIcons(List<IconsBean> icons) {
            this.icons = icons;
        }

        public List<HotListBean> getHotList() {
            return hotList;
        }

        public void setHotList(List<HotListBean> hotList) {
            this.hotList = hotList;
        }

        /**
         * One banner.
         */
        public static class BannersBean {

            private String imgUrl;
            /**
             * Kept as sent; nothing here checks that the route is valid or known.
             */
            private String androidRouteUrl;

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public String getAndroidRouteUrl() {
                return androidRouteUrl;
            }

            public void setAndroidRouteUrl(String androidRouteUrl) {
                this.androidRouteUrl = androidRouteUrl;
            }
        }

        /**
         * The middle picture.
         */
        public static class AdvBean {

            /**
             * Same two fields as BannersBean, but obj holds at most one instance.
             */
            private String imgUrl;
            private String androidRouteUrl;

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public String getAndroidRouteUrl() {
                return androidRouteUrl;
            }

            public void setAndroidRouteUrl(String androidRouteUrl) {
                this.androidRouteUrl = androidRouteUrl;
            }
        }

        /**
         * One class icon.
         */
        public static class IconsBean {

            private String imgUrl;
            /**
             * Null until set, so a reader guards it before putting it under the icon.
             */
            private String title;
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
         * One hot block.
         */
        public static class HotListBean {

            /**
             * Same fields as BannersBean; Java treats the two as unrelated types, so code written
             * for one will not accept the other.
             */
            private String imgUrl;
            private String androidRouteUrl;

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public String getAndroidRouteUrl() {
                return androidRouteUrl;
            }

            public void setAndroidRouteUrl(String androidRouteUrl) {
                this.androidRouteUrl = androidRouteUrl;
            }
        }
    }
}
