/*
 * Holds one answer of the coupon list: obj wraps total and a rows list whose entry carries the
 * counts for the three status tabs together with the coupons themselves in couponsMyDrawList.
 * Reaching a coupon thus takes getObj().getRows().get(0).getCouponsMyDrawList(), and each step may
 * be null or empty. Accessors only store and return fields, with no check, conversion or copy.
 */
package com.tormevex.yimaishop.entity;

import com.tormevex.libcomm.http.BaseBean;

import java.util.List;

/**
 * Answer of /coupons/mydraw/list: the user's coupons of one status (1 usable, 2 used, 3 expired).
 */
public class MyCouponBean extends BaseBean {

    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    /**
     * total counts the coupons of the asked status; rows holds one entry.
     */
    public static class ObjBean {

        /**
         * total sits beside rows while the tab counts live one level deeper, in each RowsBean, so
         * reading them needs a non-empty rows list.
         */
        private int total;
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
         * The counts of the three tabs and this page of coupons.
         */
        public static class RowsBean {

            /**
             * noUsedNum, usedNum and overdNum line up with the request statuses 1, 2 and 3
             * (usable, used, expired), and all three come with the list of any single status.
             */
            private int noUsedNum;
            private int usedNum;
            private int overdNum;
            private List<CouponsMyDrawListBean> couponsMyDrawList;

            public int getNoUsedNum() {
                return noUsedNum;
            }

            public void setNoUsedNum(int noUsedNum) {
                this.noUsedNum = noUsedNum;
            }

            public int getUsedNum() {
                return usedNum;
            }

            public void setUsedNum(int usedNum) {
                this.usedNum = usedNum;
            }

            public int getOverdNum() {
                return overdNum;
            }

            public void setOverdNum(int overdNum) {
                this.overdNum = overdNum;
            }

            public List<CouponsMyDrawListBean> getCouponsMyDrawList() {
                return couponsMyDrawList;
            }

            public void setCouponsMyDrawList(List<CouponsMyDrawListBean> couponsMyDrawList) {
                this.couponsMyDrawList = couponsMyDrawList;
            }

            /**
             * One coupon the user holds.
             */
            public static class CouponsMyDrawListBean {

                private int couponId;
                /**
                 * storeId, storeType and storeName tie the coupon to a store; they default to 0, 0
                 * and null when the answer leaves them out.
                 */
                private int storeId;
                private int storeType;
                private String storeName;
                /**
                 * classify and restrict carry codes with the meanings noted beside them; any other
                 * value is stored as it comes, since no accessor checks it.
                 */
                private int classify;//1:全平台
                private int restrict;//0:无门槛
                /**
                 * amount and limitAmount are ints, so they hold whole numbers only.
                 */
                private int amount;
                private int limitAmount;
                /**
                 * startTime and endTime are kept as text and nothing here parses them, so
                 * comparing them with the current time needs parsing elsewhere.
                 */
                private String startTime;
                private String endTime;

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

                public int getClassify() {
                    return classify;
                }

                public void setClassify(int classify) {
                    this.classify = classify;
                }

                public int getRestrict() {
                    return restrict;
                }

                public void setRestrict(int restrict) {
                    this.restrict = restrict;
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
        }
    }
}
