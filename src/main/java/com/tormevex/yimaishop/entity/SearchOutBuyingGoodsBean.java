/*
 * Holds one page of presale search results: obj wraps total, the count of all matches, and rows,
 * the goods on this page. Each RowsBean records one presale goods with its picture, advertising
 * text, presale price and pv amount, using getters and setters only. Its layout matches the
 * group-buy search bean except for the row fields.
 */
package com.tormevex.yimaishop.entity;

import com.tormevex.libcomm.http.BaseBean;

import java.util.List;

/**
 * Answer of /preSaleSearch/presaleSearch: presale goods that match the search, paged.
 */
public class SearchOutBuyingGoodsBean extends BaseBean {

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
         * E.g. total 0 with an empty or null rows list means no match; a null rows must be checked
         * before iterating.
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
         * One presale goods found.
         */
        public static class RowsBean {

            private int goodsId;
            private String goodsName;
            /**
             * A picture field named for presale, where the group-buy row uses goodsImg instead.
             */
            private String presalePicture;
            private String advertisingDesc;
            /**
             * The presale price as a float; pvAmount beside it is a double, so mixing the two in
             * one sum widens to double.
             */
            private float presalePrice;
            private double pvAmount;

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

            public String getPresalePicture() {
                return presalePicture;
            }

            public void setPresalePicture(String presalePicture) {
                this.presalePicture = presalePicture;
            }

            public String getAdvertisingDesc() {
                return advertisingDesc;
            }

            public void setAdvertisingDesc(String advertisingDesc) {
                this.advertisingDesc = advertisingDesc;
            }

            public float getPresalePrice() {
                return presalePrice;
            }

            public void setPresalePrice(float presalePrice) {
                this.presalePrice = presalePrice;
            }

            public double getPvAmount() {
                return pvAmount;
            }

            public void setPvAmount(double pvAmount) {
                this.pvAmount = pvAmount;
            }
        }
    }
}
