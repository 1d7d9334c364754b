/*
 * Models the coupon choice for an order split by store. obj holds one ObjBean per store, and each
 * pairs that store's id with two lists: coupons that can be used and coupons that cannot.
 * UnavailableCouponsBean adds nothing to AvailableCouponsBean, so both lists hold the same shape,
 * and code written for one reads the other.
 */
package com.tormevex.yimaishop.entity;

import com.tormevex.libcomm.http.BaseBean;

import java.util.List;

/**
 * Answer of /online/cart/coupon: per store, the coupons the chosen carts can and cannot use.
 */
public class OrderCouponListBean extends BaseBean {

    /**
     * One entry per store; null until set.
     */
    private List<ObjBean> obj;

    public List<ObjBean> getObj() {
        return obj;
    }

    public void setObj(List<ObjBean> obj) {
        this.obj = obj;
    }

    /**
     * The coupons of one store of the order.
     */
    public static class ObjBean {

        /**
         * The store the two lists below belong to. A coupon's own storeId may differ from this
         * one, since a coupon can be marked as valid on the whole platform.
         */
        private int storeId;
        private List<AvailableCouponsBean> availableCoupons;
        /**
         * Declared with the subtype even though it adds no fields. An UnavailableCouponsBean can
         * be used wherever an AvailableCouponsBean is expected, but not the reverse. Either list
         * may be null until set.
         */
        private List<UnavailableCouponsBean> unavailableCoupons;

        public int getStoreId() {
            return storeId;
        }

        public void setStoreId(int storeId) {
            this.storeId = storeId;
        }

        public List<AvailableCouponsBean> getAvailableCoupons() {
            return availableCoupons;
        }

        public void setAvailableCoupons(List<AvailableCouponsBean> availableCoupons) {
            this.availableCoupons = availableCoupons;
        }

        public List<UnavailableCouponsBean> getUnavailableCoupons() {
            return unavailableCoupons;
        }

        public void setUnavailableCoupons(List<UnavailableCouponsBean> unavailableCoupons) {
            this.unavailableCoupons = unavailableCoupons;
        }

        /**
         * A coupon the order can use; id is the user coupon id sent back on commit.
         */
        public static class AvailableCouponsBean {

            private int id;
            private int storeId;//0:全平台
            private int storeType;
            private String storeName;
            /**
             * An int, unlike the float prices elsewhere, so a discount with a fractional part
             * cannot be held here.
             */
            private int amount;
            private int limitAmount;//0:无门槛
            /**
             * Start and end of validity are kept as raw strings and nothing here parses them, so
             * any time comparison must parse them first in whatever format the answer holds.
             */
            private String startTime;
            private String endTime;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getStoreId() {
                return storeId;
            }

            public void setStoreId(int storeId) {
                this.storeId = storeId;
            }

            public int getStoreType() {
                return storeType;
            }

            public void setStoreType(int storeType) {
                this.storeType = storeType;
            }

            public String getStoreName() {
                return storeName;
            }

            public void setStoreName(String storeName) {
                this.storeName = storeName;
            }

            public int getAmount() {
                return amount;
            }

            public void setAmount(int amount) {
                this.amount = amount;
            }

            public int getLimitAmount() {
                return limitAmount;
            }

            public void setLimitAmount(int limitAmount) {
                this.limitAmount = limitAmount;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }
        }

        /**
         * A coupon the order cannot use (the same fields).
         */
        public static class UnavailableCouponsBean extends AvailableCouponsBean {
        }
    }
}
