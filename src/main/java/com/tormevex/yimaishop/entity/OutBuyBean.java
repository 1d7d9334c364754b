/*
 * Carries one page of presale goods. The bean wraps an ObjBean holding the whole list's total and
 * this page's rows. Each RowsBean holds one goods item's prices, deposit, sales figures and
 * presale status. All fields are plain values set through setters, and nothing here computes or
 * checks them.
 */
package com.tormevex.yimaishop.entity;

import com.tormevex.libcomm.http.BaseBean;

import java.util.List;

/**
 * Answer of /preSaleSearch/list: presale goods, paged.
 */
public class OutBuyBean extends BaseBean {

    /**
     * Null until set; check it before reading total or rows.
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
         * Compare it with the rows loaded so far to tell whether another page remains. For
         * example, total 25 with pages of 10 needs three pages of 10, 10 and 5.
         */
        private int total;
        /**
         * May be null until set.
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
         * One presale goods.
         */
        public static class RowsBean {

            private int goodsId;
            private String goodsName;
            private String presalePicture;
            private String advertisingDesc;
            /**
             * goodsPrice, presalePrice and deposit are separate floats. Nothing here relates them,
             * so a deposit is not assumed to be part of either price.
             */
            private float goodsPrice;
            private float presalePrice;
            private float deposit;
            /**
             * A raw string that is not parsed here, so parse it before comparing times.
             */
            private String depositEndTime;
            private String deliveryStatement;
            /**
             * The only double among these amounts; mixing it with the float prices in arithmetic
             * widens those prices to double.
             */
            private double pvAmount;
            /**
             * A plain count that reads 0 when never set.
             */
            private int salesVolume;
            /**
             * Any value outside 1 to 3, including 0 when the field was never set, matches none of
             * the listed states.
             */
            private int status;//1:未开始 2:进行中 3:已结束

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

            public float getGoodsPrice() {
                return goodsPrice;
            }

            public void setGoodsPrice(float goodsPrice) {
                this.goodsPrice = goodsPrice;
            }

            public float getPresalePrice() {
                return presalePrice;
            }

            public void setPresalePrice(float presalePrice) {
                this.presalePrice = presalePrice;
            }

            public float getDeposit() {
                return deposit;
            }

            public void setDeposit(float deposit) {
                this.deposit = deposit;
            }

            public String getDepositEndTime() {
                return depositEndTime;
            }

            public void setDepositEndTime(String depositEndTime) {
                this.depositEndTime = depositEndTime;
            }

            public String getDeliveryStatement() {
                return deliveryStatement;
            }

            public void setDeliveryStatement(String deliveryStatement) {
                this.deliveryStatement = deliveryStatement;
            }

            public double getPvAmount() {
                return pvAmount;
            }

            public void setPvAmount(double pvAmount) {
                this.pvAmount = pvAmount;
            }

            public int getSalesVolume() {
                return salesVolume;
            }

            public void setSalesVolume(int salesVolume) {
                this.salesVolume = salesVolume;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
