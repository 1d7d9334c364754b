/*
 * Data holder for a paged coupon list, nested three levels deep: the response holds obj, obj holds
 * the whole-list total and this page's rows, and each row is one coupon. Every member is a plain
 * getter or setter with no checks, so obj and rows stay null when never set.
 */
package com.tormevex.libline.bean;

import com.tormevex.libcomm.http.BaseBean;

import java.util.List;

/**
 * Answer of /coupons/draw/list: the coupons a store gives out, paged.
 */
public class CouponListDwonBean extends BaseBean {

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
         * Comparing the number of rows loaded so far with total tells whether more pages remain.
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
         * One coupon of the store and whether the user has it.
         */
        public static class RowsBean {

            private int couponId;
            /**
             * amount and limitAmount are ints, so they cannot hold fractional values.
             */
            private int amount;
            private int restrict;//0:无门槛
            private int limitAmount;
            /**
             * Times are kept as the strings the response gives; nothing here parses or compares
             * them.
             */
            private String startTime;
            private String endTime;
            /**
             * Every code other than 0 and 1 falls into the last case, so test 0 and 1 first and
             * treat the rest alike.
             */
            private int drawType;//0:立即领取 1:已领取 其他:已抢光

            public int getCouponId() {
                return couponId;
            }

            public void setCouponId(int couponId) {
                this.couponId = couponId;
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
