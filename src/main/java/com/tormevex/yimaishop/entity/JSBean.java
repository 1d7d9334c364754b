/*
 * Holds one message from a web page: an int index naming the action and a DataBean holding its
 * values. DataBean gathers fields for many actions at once, so for a given index most of them stay
 * null or 0. Goods and store ids arrive as strings and must be parsed, for example with
 * Integer.parseInt, which throws NumberFormatException on null or non-numeric text. GoodsDataBean
 * nests a goods link and a coupon object, and readers check the coupon first.
 */
package com.tormevex.yimaishop.entity;

import java.util.List;

/**
 * Message of a web page to JSInterface.KwebViewAction: index says what to do, data carries
 * its values.
 */
public class JSBean {

    /**
     * 0 until setIndex runs, so a message that carries no index reads the same as index 0.
     */
    private int index;
    /**
     * Null when the message carries no values, so a reader checks it before reading any field.
     */
    private DataBean data;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Values of the action; goodsId and storeId are numeric strings.
     */
    public static class DataBean {

        /**
         * Numeric text such as "123", parsed before use; an empty or null value cannot be parsed.
         */
        private String goodsId;
        private String storeId;
        private String contentId;
        private String url;
        /**
         * Int flag, 0 until set.
         */
        private int activeState;
        /**
         * A list of image URLs; when current is used as a position in it, it must lie between 0
         * and imgs.size() - 1, for example 0 to 2 for three images.
         */
        private List<String> imgs;
        private int current;
        private String goodsName;
        private String goodsImgUrl;
        private String desc;
        private String shareUrl;
        /**
         * Null until set; it is the only nested bean in DataBean, so reaching a coupon link takes
         * two null checks.
         */
        private GoodsDataBean goodsData;

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getStoreId() {
            return storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public String getContentId() {
            return contentId;
        }

        public void setContentId(String contentId) {
            this.contentId = contentId;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getActiveState() {
            return activeState;
        }

        public void setActiveState(int activeState) {
            this.activeState = activeState;
        }

        public List<String> getImgs() {
            return imgs;
        }

        public void setImgs(List<String> imgs) {
            this.imgs = imgs;
        }

        public int getCurrent() {
            return current;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsImgUrl() {
            return goodsImgUrl;
        }

        public void setGoodsImgUrl(String goodsImgUrl) {
            this.goodsImgUrl = goodsImgUrl;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public GoodsDataBean getGoodsData() {
            return goodsData;
        }

        public void setGoodsData(GoodsDataBean goodsData) {
            this.goodsData = goodsData;
        }

        /**
         * The goods to order; a coupon link wins over the goods link.
         */
        public static class GoodsDataBean {

            private String goodsUrl;
            /**
             * Null when the goods has no coupon; goodsUrl is then the link left to use.
             */
            private GoodsCouponsBean goodsCoupons;

            public String getGoodsUrl() {
                return goodsUrl;
            }

            public void setGoodsUrl(String goodsUrl) {
                this.goodsUrl = goodsUrl;
            }

            public GoodsCouponsBean getGoodsCoupons() {
                return goodsCoupons;
            }

            public void setGoodsCoupons(GoodsCouponsBean goodsCoupons) {
                this.goodsCoupons = goodsCoupons;
            }

            /**
             * The coupon of the goods.
             */
            public static class GoodsCouponsBean {

                /**
                 * Taken in place of goodsUrl when present; a null here sends the reader back to
                 * goodsUrl.
                 */
                private String couponUrl;

                public String getCouponUrl() {
                    return couponUrl;
                }

                public void setCouponUrl(String couponUrl) {
                    this.couponUrl = couponUrl;
                }
            }
        }
    }
}
