/*
 * Carries one page of coupons that can be taken under obj: a total and the rows of this page. Each
 * row gives the coupon's id, store, value, threshold, validity and drawType, which says whether it
 * can still be taken. The request picks the coupons by class or by store.
 */
package com.tormevex.yimaishop.entity;

import com.tormevex.libcomm.http.BaseBean;

import java.util.List;

/**
 * 可领优惠券列表，/coupons/draw/list (cur, rp, clsId or storeId) 的返回.
 */
public class CouponListBean extends BaseBean {

    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    /**
     * One page of the list: total counts all rows, rows holds this page.
     */
    public static class ObjBean {

        private int total;
        /**
         * Null when never set, so check it before iterating.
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
         * One coupon. storeName is "" for a platform coupon. drawType 0 can be taken, 1 is taken,
         * any other value is gone. restrict 0 means no threshold, else limitAmount.
         */
        public static class RowsBean {

            private int couponId;
            private int storeId;
            /**
             * Test it with isEmpty as well as for null, since a platform coupon carries "" here.
             */
            private String storeName;
            private int amount;
            /**
             * With restrict 1 and limitAmount 50 the threshold is 50; with restrict 0 limitAmount
             * does not count.
             */
            private int restrict;
            private int limitAmount;
            /**
             * Kept as text, so compare the two times only after parsing them.
             */
            private String startTime;
            private String endTime;
            /**
             * An unset drawType reads 0, which the rule above counts as can be taken, so a row
             * parsed without it looks takeable; a value other than 0 or 1 counts as gone.
             */
            private int drawType;

            public int getCouponId() {
                return couponId;
            }

            public void setCouponId(int couponId) {
                this.couponId = couponId;
            }

            public int getStoreId() {
                return storeId;
            }

            public void setStoreId(int storeId) {
                this.storeId = storeId;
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

            public int getRestrict() {
                return restrict;
            }

            public void setRestrict(int restrict) {
                this.restrict = restrict;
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

            public int getDrawType() {
                return drawType;
            }

            public void setDrawType(int drawType) {
                this.drawType = drawType;
            }
        }
    }
}
