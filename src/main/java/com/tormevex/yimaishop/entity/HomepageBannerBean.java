/*
 * Holds the parsed homepage response: obj carries image and link strings for the homepage sections
 * and the list of banners, each banner with its image, ids and per-platform targets. Beyond
 * getters and setters there is no logic, but many getters return "" in place of a null field while
 * others hand back null, so the getter used decides whether a null check is needed. Setters store
 * the value as given, null included.
 */
package com.tormevex.yimaishop.entity;

import com.tormevex.libcomm.http.BaseBean;

import java.util.List;

public class HomepageBannerBean extends BaseBean {

    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    /**
     * With no annotations, a name-based parser such as Gson binds each field to the key with the
     * same name, including the lowercase spellings purchaseimg, blankimg, couponimg and
     * flashsaleimg, so renaming a field changes the key it reads.
     */
    public static class ObjBean {

        /**
         * 所有的活动名称
         */
        private String activityImageUrl;
        /**
         * 所有的活动地址
         */
        private String activityUrl;
        /**
         * 折扣促销
         */
        private String forYouImg;
        /**
         * 热门分类
         */
        private String hotmarketImg;
        /**
         * 人气分类
         */
        private String popularImg;
        /**
         * 新品商品
         */
        private String productsNewImg;
        /**
         * banner广告
         */
        private List<BannersBean> banners;
        /**
         * 广告位
         */
        private String homepageAdImg;
        /**
         * 广告位链接地址
         */
        private String homepageAdUrl;
        /**
         * 0 h5 1app本地
         */
        private String homepageAdType;
        /**
         * 安卓路由
         */
        private String androidRouteUrl;
        /**
         * 砍价背景图
         */
        private String bargainImg;
        /**
         *砍价链接地址
         */
        private String bargainUrl;
        /**
         * 心愿购-清仓促销（活动列表）
         */
        private String heartImg;
        /**
         * 链接地址
         */
        private String heartUrl;
        /**
         * 心愿购-高端定制
         */
        private String playImg;
        /**
         * 链接地址
         */
        private String playUrl;
        /**
         * 大量经营（活动列表）
         */
        private String purchaseimg;
        /**
         * 空白页活动背景
         */
        private String blankimg;
        /**
         * 链接地址
         */
        private String blankUrl;
        /**
         * 优惠券（活动列表）
         */
        private String couponimg;
        /**
         * 限时抢购（活动列表）背景
         * */
        private String flashsaleimg;

        /**
         * Returns the raw value, null when the response omits it; there is no empty-string
         * fallback like the one in getHomepageAdImg.
         */
        public String getActivityImageUrl() {
            return activityImageUrl;
        }

        public void setActivityImageUrl(String activityImageUrl) {
            this.activityImageUrl = activityImageUrl;
        }

        public String getActivityUrl() {
            return activityUrl;
        }

        public void setActivityUrl(String activityUrl) {
            this.activityUrl = activityUrl;
        }

        /**
         * forYouImg, hotmarketImg, popularImg and productsNewImg are all returned raw, so each can
         * be null.
         */
        public String getForYouImg() {
            return forYouImg;
        }

        public void setForYouImg(String forYouImg) {
            this.forYouImg = forYouImg;
        }

        public String getHotmarketImg() {
            return hotmarketImg;
        }

        public void setHotmarketImg(String hotmarketImg) {
            this.hotmarketImg = hotmarketImg;
        }

        public String getPopularImg() {
            return popularImg;
        }

        public void setPopularImg(String popularImg) {
            this.popularImg = popularImg;
        }

        public String getProductsNewImg() {
            return productsNewImg;
        }

        public void setProductsNewImg(String productsNewImg) {
            this.productsNewImg = productsNewImg;
        }


        /**
         * 广告位
         *
         * @return
         */
        public String getHomepageAdImg() {
            // Substitutes "" for null on read only; the field itself still holds null. For
            // example, a response without homepageAdImg gives getHomepageAdImg() equal to "" while
            // getActivityImageUrl() gives null.
            return homepageAdImg == null ? "" : homepageAdImg;
        }

        public void setHomepageAdImg(String homepageAdImg) {
            this.homepageAdImg = homepageAdImg;
        }

        /**
         * 广告位链接
         *
         * @return
         */
        public String getHomepageAdUrl() {
            // Same read-time fallback, so an ad with an image but no link yields a non-null image
            // string and ""; a check with isEmpty() covers both missing and empty values.
            return homepageAdUrl == null ? "" : homepageAdUrl;
        }

        public void setHomepageAdUrl(String homepageAdUrl) {
            this.homepageAdUrl = homepageAdUrl;
        }

        /**
         *  广告位 0 h5 1app本地
         * @return
         */
        public String getHomepageAdType() {
            // Returned as text, and a missing value reads as "", which matches neither value in
            // the field's comment, so an equals check against those values is false for it.
            return homepageAdType == null ? "" : homepageAdType;
        }

        public void setHomepageAdType(String homepageAdType) {
            this.homepageAdType = homepageAdType;
        }

        /**
         * Returns null when absent; each BannersBean has its own androidRouteUrl, separate from
         * this one.
         */
        public String getAndroidRouteUrl() {
            return androidRouteUrl;
        }

        public void setAndroidRouteUrl(String androidRouteUrl) {
            this.androidRouteUrl = androidRouteUrl;
        }

        /**
         * 砍价 背景图
         *
         * @return
         */
        public String getBargainImg() {
            // Falls back to "" like getBargainUrl below, so both bargain strings are always
            // non-null.
            return bargainImg == null ? "" : bargainImg;
        }

        public void setBargainImg(String bargainImg) {
            this.bargainImg = bargainImg;
        }

        /**
         * 砍价链接
         *
         * @return
         */
        public String getBargainUrl() {
            return bargainUrl == null ? "" : bargainUrl;
        }

        public void setBargainUrl(String bargainUrl) {
            this.bargainUrl = bargainUrl;
        }

        /**
         * 心愿购 图片
         *
         * @return
         */

        public String getHeartImg() {
            // The heart, play, purchase and blank image getters all use the same "" fallback.
            return heartImg == null ? "" : heartImg;
        }

        public void setHeartImg(String heartImg) {
            this.heartImg = heartImg;
        }

        /**
         * 心愿购 链接地址
         *
         * @return
         */
        public String getHeartUrl() {
            return heartUrl == null ? "" : heartUrl;
        }

        public void setHeartUrl(String heartUrl) {
            this.heartUrl = heartUrl;
        }

        /**
         * 高端定制 图片
         *
         * @return
         */

        public String getPlayImg() {
            return playImg == null ? "" : playImg;
        }

        public void setPlayImg(String playImg) {
            this.playImg = playImg;
        }

        /**
         * 高端定制 链接地址
         *
         * @return
         */
        public String getPlayUrl() {
            return playUrl == null ? "" : playUrl;
        }

        public void setPlayUrl(String playUrl) {
            this.playUrl = playUrl;
        }

        /**
         * The class has no link field paired with purchaseimg; only this image string is read.
         */
        public String getPurchaseimg() {
            return purchaseimg == null ? "" : purchaseimg;
        }

        public void setPurchaseimg(String purchaseimg) {
            this.purchaseimg = purchaseimg;
        }

        public String getBlankimg() {
            return blankimg == null ? "" : blankimg;
        }

        public void setBlankimg(String blankimg) {
            this.blankimg = blankimg;
        }

        /**
         * Unlike getBlankimg, this returns the raw value, so the blank section can give "" for its
         * image and null for its link.
         */
        public String getBlankUrl() {
            return blankUrl;
        }

        public void setBlankUrl(String blankUrl) {
            this.blankUrl = blankUrl;
        }

        /**
         * couponimg and flashsaleimg are returned raw and can be null.
         */
        public String getCouponimg() {
            return couponimg;
        }

        public void setCouponimg(String couponimg) {
            this.couponimg = couponimg;
        }
        public String getFlashsaleimg() {
            return flashsaleimg;
        }

        public void setFlashsaleimg(String flashsaleimg) {
            this.flashsaleimg = flashsaleimg;
        }

        /**
         * Null, not an empty list, when the response has no banners member; elements keep the JSON
         * array order.
         */
        public List<BannersBean> getBanners() {
            return banners;
        }

        public void setBanners(List<BannersBean> banners) {
            this.banners = banners;
        }

        /**
         * Holds one banner; id, relateId and type are ints that read as 0 when absent, so zero
         * cannot be told apart from missing.
         */
        public static class BannersBean {

            /**
             * Kept as the string sent; nothing here parses it as a date.
             */
            private String addTime;
            private int id;
            private String img;
            /**
             * Stored separately from wapUrl and the two route fields; nothing in this class picks
             * among them.
             */
            private String link;
            private int relateId;
            private int type;

            //h5
            private String wapUrl;
            //安卓
            private String androidRouteUrl;
            //ios
            private String iosRouteUrl;

            /**
             * The only getter in BannersBean with the "" fallback; getAndroidRouteUrl and
             * getIosRouteUrl return null when absent.
             */
            public String getWapUrl() {
                return wapUrl == null ? "" : wapUrl;
            }

            public void setWapUrl(String wapUrl) {
                this.wapUrl = wapUrl;
            }

            public String getAddTime() {
                return addTime;
            }

            public void setAddTime(String addTime) {
                this.addTime = addTime;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getLink() {
                return link;
            }

            public void setLink(String link) {
                this.link = link;
            }

            public int getRelateId() {
                return relateId;
            }

            public void setRelateId(int relateId) {
                this.relateId = relateId;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getAndroidRouteUrl() {
                return androidRouteUrl;
            }

            public void setAndroidRouteUrl(String androidRouteUrl) {
                this.androidRouteUrl = androidRouteUrl;
            }

            public String getIosRouteUrl() {
                return iosRouteUrl;
            }

            public void setIosRouteUrl(String iosRouteUrl) {
                this.iosRouteUrl = iosRouteUrl;
            }
        }
    }
}
