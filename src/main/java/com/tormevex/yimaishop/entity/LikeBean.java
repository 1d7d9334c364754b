/*
 * Holds the recommended goods of one response: obj wraps goodsLike, a list of GoodsLikeBean rows
 * that carry the goods fields plus two fields the screen sets itself. Every accessor only reads or
 * writes its field, with no check or copy, so a missing obj or list stays null and unset numbers
 * stay 0.
 */
package com.tormevex.yimaishop.entity;

import com.tormevex.libcomm.http.BaseBean;

import java.util.List;

/**
 * Answer of /online/order/goods/interest: goods the buyer may like.
 */
public class LikeBean extends BaseBean {

    /**
     * getObj returns null until setObj is called, so reaching goodsLike needs a null check first.
     */
    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    /**
     * The recommended goods.
     */
    public static class ObjBean {

        /**
         * getGoodsLike hands out the same list object that setGoodsLike stored, so changes made
         * through it show in this bean.
         */
        private List<GoodsLikeBean> goodsLike;

        public List<GoodsLikeBean> getGoodsLike() {
            return goodsLike;
        }

        public void setGoodsLike(List<GoodsLikeBean> goodsLike) {
            this.goodsLike = goodsLike;
        }

        /**
         * One goods. showCode and shareUrl are set by the screen when its share code is shown.
         */
        public static class GoodsLikeBean {

            private int id;
            private String gName;
            private String img;
            private float price;
            /**
             * showCode starts false and shareUrl null, and both change only through their setters,
             * so a fresh row shows no share code until the screen sets one.
             */
            private boolean showCode;
            private String shareUrl;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getGName() {
                return gName;
            }

            public void setGName(String gName) {
                this.gName = gName;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public float getPrice() {
                return price;
            }

            public void setPrice(float price) {
                this.price = price;
            }

            public boolean isShowCode() {
                return showCode;
            }

            public void setShowCode(boolean showCode) {
                this.showCode = showCode;
            }

            public String getShareUrl() {
                return shareUrl;
            }

            public void setShareUrl(String shareUrl) {
                this.shareUrl = shareUrl;
            }
        }
    }
}
