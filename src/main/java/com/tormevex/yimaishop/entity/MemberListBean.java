/*
 * Holds one page of member sale goods: obj gives total over the whole list and rows for this page,
 * each RowsBean carrying the goods' display, price and sale fields. No accessor converts, rounds
 * or checks, so every value comes back exactly as it was set, with 0 or null where nothing was.
 */
package com.tormevex.yimaishop.entity;

import com.tormevex.libcomm.http.BaseBean;

import java.util.List;

/**
 * Answer of /distribution/goodsList: member sale goods, paged.
 */
public class MemberListBean extends BaseBean {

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
         * total counts the rows of the whole list, not of this page; e.g. total 0 with an empty or
         * null rows means there are no goods at all.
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
         * One goods.
         */
        public static class RowsBean {

            private int goodsId;
            private String goodsName;
            private String goodsPic;
            private String goodsDesc;
            /**
             * goodsPrice and oldPrice are independent floats with no order enforced between them,
             * so oldPrice may be lower, equal, or 0 when it was never set.
             */
            private float goodsPrice;
            private float oldPrice;
            /**
             * pv is a float while goodsSale is an int, so pv may hold fractions and goodsSale only
             * whole counts.
             */
            private float pv;
            private int goodsSale;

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

            public String getGoodsPic() {
                return goodsPic;
            }

            public void setGoodsPic(String goodsPic) {
                this.goodsPic = goodsPic;
            }

            public String getGoodsDesc() {
                return goodsDesc;
            }

            public void setGoodsDesc(String goodsDesc) {
                this.goodsDesc = goodsDesc;
            }

            public float getGoodsPrice() {
                return goodsPrice;
            }

            public void setGoodsPrice(float goodsPrice) {
                this.goodsPrice = goodsPrice;
            }

            public float getOldPrice() {
                return oldPrice;
            }

            public void setOldPrice(float oldPrice) {
                this.oldPrice = oldPrice;
            }

            public float getPv() {
                return pv;
            }

            public void setPv(float pv) {
                this.pv = pv;
            }

            public int getGoodsSale() {
                return goodsSale;
            }

            public void setGoodsSale(int goodsSale) {
                this.goodsSale = goodsSale;
            }
        }
    }
}
