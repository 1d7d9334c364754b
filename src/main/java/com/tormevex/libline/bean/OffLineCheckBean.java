/*
 * Response model built on BaseBean whose obj holds one set of order figures: shipping, several
 * subtractions, a count, payable and total amounts, discounts and identifiers. The field types
 * differ from the similarly named fields in PayBean and PayOrderBean, so values copied between
 * these classes need conversion.
 */
package com.tormevex.libline.bean;

import com.tormevex.libcomm.http.BaseBean;

public class OffLineCheckBean extends BaseBean{

    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    /**
     * Most amounts here are double, randomSub is int, and the two discounts are Strings. In
     * PayOrderBean.ObjBean, the fields with the same names are all float.
     */
    public static class ObjBean {

        /**
         * Unset double fields read as 0.0, so a zero here cannot be told apart from a value that
         * was never set.
         */
        private double shipPrice;
        private double freeSub;
        private double fullSub;
        private int count;
        private String gda;
        /**
         * This id is a String, while the id in PayBean.ObjBean and PayOrderBean.ObjBean is an int.
         */
        private String id;
        private double orderAmount;
        private double payPrice;
        private int randomSub;
        /**
         * Both discounts are kept as text, so any arithmetic on them first needs parsing, which
         * fails on non-numeric content.
         */
        private String storeDiscount;
        private String sysDiscount;

        public double getShipPrice() {
            return shipPrice;
        }

        public void setShipPrice(double shipPrice) {
            this.shipPrice = shipPrice;
        }

        public double getFreeSub() {
            return freeSub;
        }

        public void setFreeSub(double freeSub) {
            this.freeSub = freeSub;
        }

        public double getFullSub() {
            return fullSub;
        }

        public void setFullSub(double fullSub) {
            this.fullSub = fullSub;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getGda() {
            return gda;
        }

        public void setGda(String gda) {
            this.gda = gda;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public double getOrderAmount() {
            return orderAmount;
        }

        public void setOrderAmount(double orderAmount) {
            this.orderAmount = orderAmount;
        }

        public double getPayPrice() {
            return payPrice;
        }

        public void setPayPrice(double payPrice) {
            this.payPrice = payPrice;
        }

        public int getRandomSub() {
            return randomSub;
        }

        public void setRandomSub(int randomSub) {
            this.randomSub = randomSub;
        }

        public String getStoreDiscount() {
            return storeDiscount;
        }

        public void setStoreDiscount(String storeDiscount) {
            this.storeDiscount = storeDiscount;
        }

        public String getSysDiscount() {
            return sysDiscount;
        }

        public void setSysDiscount(String sysDiscount) {
            this.sysDiscount = sysDiscount;
        }
    }
}
