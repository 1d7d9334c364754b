/*
 * Holds one parsed page of a store's goods list: BaseBean's common fields, obj with the whole-list
 * count and the page, and a RowsBean per goods. Each class only stores values through getters and
 * setters with no logic. Missing keys leave references null and numbers 0, and callers decide
 * order, formatting and paging.
 */
package com.tormevex.libline.bean;

import com.tormevex.libcomm.http.BaseBean;

import java.util.List;

/**
 * Answer of /offline/store/goods/hot: the best-selling goods of a store, paged.
 */
public class SaleHotBean extends BaseBean {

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
         * Counts all goods of the list, not this page; 12 goods fetched 5 at a time give total 12
         * while rows holds 5, then 5, then 2.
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
         * One goods of the store.
         */
        public static class RowsBean {

            private int id;
            private String name;
            private String mainImg;
            /**
             * price and pv are doubles, so decimal amounts survive parsing; formatting them for
             * display is left to callers.
             */
            private double price;
            private double pv;
            private int score;
            /**
             * evalCnt and salesCnt are separate counters sent by the server and are not derived
             * from each other here.
             */
            private int evalCnt;
            private int salesCnt;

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

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public double getPv() {
                return pv;
            }

            public void setPv(double pv) {
                this.pv = pv;
            }

            public int getScore() {
                return score;
            }

            public void setScore(int score) {
                this.score = score;
            }

            public int getEvalCnt() {
                return evalCnt;
            }

            public void setEvalCnt(int evalCnt) {
                this.evalCnt = evalCnt;
            }

            public int getSalesCnt() {
                return salesCnt;
            }

            public void setSalesCnt(int salesCnt) {
                this.salesCnt = salesCnt;
            }
        }
    }
}
