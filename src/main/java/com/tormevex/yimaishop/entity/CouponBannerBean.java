/*
 * Carries the slides of the coupon center banner as a list in obj, each slide an image plus the
 * target its type selects.
 */
package com.tormevex.yimaishop.entity;

import java.util.List;

/**
 * 领券中心轮播，/coupons/couponBanner 的返回.
 */
public class CouponBannerBean {

    private List<ObjBean> obj;

    public List<ObjBean> getObj() {
        return obj;
    }

    public void setObj(List<ObjBean> obj) {
        this.obj = obj;
    }

    /**
     * type 1 store, 2 good, 3 goods class (each by relateId), 4 wapUrl.
     */
    public static class ObjBean {

        private String imgUrl;
        /**
         * A type never set reads 0, which matches none of the four cases; relateId counts only for
         * types 1 to 3 and wapUrl only for 4.
         */
        private int type;
        private int relateId;
        private String wapUrl;

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getRelateId() {
            return relateId;
        }

        public void setRelateId(int relateId) {
            this.relateId = relateId;
        }

        public String getWapUrl() {
            return wapUrl;
        }

        public void setWapUrl(String wapUrl) {
            this.wapUrl = wapUrl;
        }
    }
}
