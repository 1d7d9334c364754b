/*
 * Holds one page of group-buy search results: obj wraps total, the count of all matches, and rows,
 * the goods on this page. Each RowsBean is a plain record of one goods with its name, image,
 * price, pv value and joined count. There is no logic beyond getters and setters.
 */
package com.tormevex.yimaishop.entity;

import com.tormevex.libcomm.http.BaseBean;

import java.util.List;

/**
 * Answer of /group/acti/searchGroupGoods: group-buy goods that match the search, paged.
 */
public class SearchCollageListBean extends BaseBean {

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
         * E.g. total 45 while rows holds 20 items means 25 more matches exist beyond this page;
         * the bean itself does not check total against rows.size().
         */
        private int total;
        /**
         * Null until set; check it before iterating even when total is 0.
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
         * One group-buy goods found.
         */
        public static class RowsBean {

            private int goodsId;
            private String goodsName;
            private String goodsImg;
            /**
             * Price as a float while goodPv is a double; each keeps the precision of its own type.
             */
            private float goodsPrice;
            private double goodPv;
            /**
             * An int count kept apart from the price fields; it is 0 until set.
             */
            private int joinAmount;//已拼件数

            public int getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(int goodsId) {
                this.goodsId = goodsId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getGoodsImg() {
                return goodsImg;
            }

            public void setGoodsImg(String goodsImg) {
                this.goodsImg = goodsImg;
            }

            public float getGoodsPrice() {
                return goodsPrice;
            }

            public void setGoodsPrice(float goodsPrice) {
                this.goodsPrice = goodsPrice;
            }

            public double getGoodPv() {
                return goodPv;
            }

            public void setGoodPv(double goodPv) {
                this.goodPv = goodPv;
            }

            public int getJoinAmount() {
                return joinAmount;
            }

            public void setJoinAmount(int joinAmount) {
                this.joinAmount = joinAmount;
            }
        }
    }
}
