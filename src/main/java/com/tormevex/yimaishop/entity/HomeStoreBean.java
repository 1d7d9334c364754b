/*
 * Holds one page of stores in obj. Each RowsBean describes a store by its logo, type, score,
 * address, distance and two prices. It also nests two lists: coupons, carried by name only, and a
 * few goods, each with its own id, name, image and price. storeType decides how a reader treats
 * the row, so the same bean serves delivery, offline and online stores. Values are stored as set.
 * Object fields stay null and numbers 0 until their setters run.
 */
package com.tormevex.yimaishop.entity;

import com.tormevex.libcomm.http.BaseBean;

import java.util.List;

/**
 * Answer of /homePage/recommend and /offline/store/search: stores, paged.
 */
public class HomeStoreBean extends BaseBean {

    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    /**
     * One page: total is the row count of the whole list, rows holds this page.
     */
    public static class ObjBean {

        private int total;
        /**
         * Null until set; a page past the end may bring an empty list while total keeps the full
         * count.
         */
        private List<RowsBean> rows;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        /**
         * One store. storeType 1 shows the delivery prices; 2 opens the offline StoreDetail,
         * 3 the online MerchantStore.
         */
        public static class RowsBean {

            /**
             * Store id, separate from the ids carried by the entries of goodsList.
             */
            private int id;
            private String shopname;
            private String storeLogo;
            /**
             * An int code kept as sent; a value none of the readers handles passes through
             * unchanged and opens nothing special.
             */
            private int storeType;
            /**
             * A float score kept as sent; no range is enforced here.
             */
            private float score;
            private String shopaddress;
            /**
             * In metres, as a double: 1530.0 is 1.53 km once a reader divides by 1000.
             */
            private double shopDistance;//米
            /**
             * Shown with deliveryPrice only for delivery stores; both stay 0 until set, so a
             * missing price reads as zero, not as unknown.
             */
            private float startPrice;
            private float deliveryPrice;
            /**
             * Null until set; a store without coupons may bring null or an empty list, so a reader
             * checks both before listing names.
             */
            private List<CouponListBean> couponList;
            /**
             * A short preview of the store's goods, not a paged list; it has no total of its own.
             */
            private List<GoodsListBean> goodsList;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getShopname() {
                return shopname;
            }

            public void setShopname(String shopname) {
                this.shopname = shopname;
            }

            public String getStoreLogo() {
                return storeLogo;
            }

            public void setStoreLogo(String storeLogo) {
                this.storeLogo = storeLogo;
            }

            public int getStoreType() {
                return storeType;
            }

            public void setStoreType(int storeType) {
                this.storeType = storeType;
            }

            public float getScore() {
                return score;
            }

            public void setScore(float score) {
                this.score = score;
            }

            public String getShopaddress() {
                return shopaddress;
            }

            public void setShopaddress(String shopaddress) {
                this.shopaddress = shopaddress;
            }

            public double getShopDistance() {
                return shopDistance;
            }

            public void setShopDistance(double shopDistance) {
                this.shopDistance = shopDistance;
            }

            public float getStartPrice() {
                return startPrice;
            }

            public void setStartPrice(float startPrice) {
                this.startPrice = startPrice;
            }

            public float getDeliveryPrice() {
                return deliveryPrice;
            }

            public void setDeliveryPrice(float deliveryPrice) {
                this.deliveryPrice = deliveryPrice;
            }

            public List<CouponListBean> getCouponList() {
                return couponList;
            }

            public void setCouponList(List<CouponListBean> couponList) {
                this.couponList = couponList;
            }

            public List<GoodsListBean> getGoodsList() {
                return goodsList;
            }

            public void setGoodsList(List<GoodsListBean> goodsList) {
                this.goodsList = goodsList;
            }

            /**
             * One coupon of the store.
             */
            public static class CouponListBean {

                private String name;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }

            /**
             * One goods shown under the store.
             */
            public static class GoodsListBean {

                /**
                 * Goods id, independent of the store id of the enclosing row.
                 */
                private int id;
                private String name;
                /**
                 * Called mainImg here, where the other goods rows call the image img.
                 */
                private String mainImg;
                private float price;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getMainImg() {
                    return mainImg;
                }

                public void setMainImg(String mainImg) {
                    this.mainImg = mainImg;
                }

                public float getPrice() {
                    return price;
                }

                public void setPrice(float price) {
                    this.price = price;
                }
            }
        }
    }
}
