/*
 * Holds the parsed store search answer in three nested levels: the common result fields inherited
 * from BaseBean, obj with one page, and a RowsBean per store. Every class is a plain holder with a
 * getter and setter for each field and no logic. A key missing from the payload therefore leaves a
 * reference null and a number 0, so callers check obj and rows for null before reading a store.
 */
package com.tormevex.libline.bean;

import com.tormevex.libcomm.http.BaseBean;

import java.util.List;

/**
 * Answer of /offline/store/search: offline stores, paged.
 */
public class LineShopListBean extends BaseBean {

    /**
     * Null until a setter fills it, so an answer without obj yields null from getObj().
     */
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

        /**
         * Counts all matching stores across pages; with 45 stores fetched 20 at a time it stays 45
         * while rows holds 20, then 20, then 5.
         */
        private int total;
        /**
         * Null rather than empty when the payload has no rows.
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
         * One store.
         */
        public static class RowsBean {

            private int id;
            private String shopname;
            private String shopimg;
            private String shopaddress;
            /**
             * A double, so fractional distances keep their decimals; rounding for display is left
             * to callers.
             */
            private double shopDistance;//米
            private int score;
            private int recommendCnt;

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

            public String getShopimg() {
                return shopimg;
            }

            public void setShopimg(String shopimg) {
                this.shopimg = shopimg;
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

            public int getScore() {
                return score;
            }

            public void setScore(int score) {
                this.score = score;
            }

            public int getRecommendCnt() {
                return recommendCnt;
            }

            public void setRecommendCnt(int recommendCnt) {
                this.recommendCnt = recommendCnt;
            }
        }
    }
}
