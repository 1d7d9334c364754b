/*
 * Holds the cart response as a list of stores, each with its cart lines, and puts the server's
 * fields next to flags that only the phone sets. A store's choosed flag and each line's choosed
 * flag are separate fields. Nothing here keeps them in step, so code that ticks a store has to set
 * each of its lines, and code that changes a line has to recheck the store.
 */
package com.tormevex.yimaishop.entity;

import com.tormevex.libcomm.http.BaseBean;

import java.util.List;

/**
 * Answer of /online/cart/list: the user's cart, grouped by store.
 */
public class ShopCartBean extends BaseBean {

    /**
     * Stays null until setObj is called, so check it before looping over the stores.
     */
    private List<ObjBean> obj;

    public List<ObjBean> getObj() {
        return obj;
    }

    public void setObj(List<ObjBean> obj) {
        this.obj = obj;
    }

    /**
     * The cart lines of one store. choosed and actionBarEditor are screen state, not sent by the
     * server.
     */
    public static class ObjBean {

        private String storeName;
        /**
         * The setter keeps the list it is given rather than a copy, so changes made through
         * getGoodsCarts change this bean.
         */
        private List<GoodsCartsBean> goodsCarts;
        private boolean choosed;//本地：店铺是否选中
        private boolean actionBarEditor;//本地：是否编辑状态

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public List<GoodsCartsBean> getGoodsCarts() {
            return goodsCarts;
        }

        public void setGoodsCarts(List<GoodsCartsBean> goodsCarts) {
            this.goodsCarts = goodsCarts;
        }

        public boolean isChoosed() {
            return choosed;
        }

        public void setChoosed(boolean choosed) {
            this.choosed = choosed;
        }

        public boolean isActionBarEditor() {
            return actionBarEditor;
        }

        public void setActionBarEditor(boolean actionBarEditor) {
            this.actionBarEditor = actionBarEditor;
        }

        /**
         * One cart line; its count is the GoodsInfo count that the cart screens change.
         */
        public static class GoodsCartsBean extends GoodsInfo {

            /**
             * Defaults to 0 until set, so 0 can't tell a missing id from a real one.
             */
            private int cartId;
            private String goodsName;
            private String mainImgUrl;
            private String specInfo;
            /**
             * Held as a float, so sums over many lines can pick up rounding error; for example,
             * 0.1f added ten times is not exactly 1.0f.
             */
            private float cartPrice;
            private boolean choosed;//本地：是否选中

            public int getCartId() {
                return cartId;
            }

            public void setCartId(int cartId) {
                this.cartId = cartId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getMainImgUrl() {
                return mainImgUrl;
            }

            public void setMainImgUrl(String mainImgUrl) {
                this.mainImgUrl = mainImgUrl;
            }

            public String getSpecInfo() {
                return specInfo;
            }

            public void setSpecInfo(String specInfo) {
                this.specInfo = specInfo;
            }

            public float getCartPrice() {
                return cartPrice;
            }

            public void setCartPrice(float cartPrice) {
                this.cartPrice = cartPrice;
            }

            public boolean isChoosed() {
                return choosed;
            }

            public void setChoosed(boolean choosed) {
                this.choosed = choosed;
            }
        }
    }
}
