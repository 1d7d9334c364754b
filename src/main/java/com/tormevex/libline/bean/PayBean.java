/*
 * Response model built on BaseBean whose obj holds a payment record. Besides the ten fields it
 * shares by name and type with PayOrderBean.ObjBean, the record adds the G and orderNum strings, a
 * totalprice float and shipPrice as a String. The money values are mostly float.
 */
package com.tormevex.libline.bean;

import com.tormevex.libcomm.http.BaseBean;

public class PayBean extends BaseBean {

    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    /**
     * Float fields keep only about seven significant digits. For example, 123456.78f is stored as
     * 123456.78125, so sums of several amounts can drift by fractions of a cent.
     */
    public static class ObjBean {
        private int id;
        /**
         * A field named by one capital letter; its getter and setter are getG and setG.
         */
        private String G;
        private String orderNum;
        /**
         * The lowercase p in totalprice is carried into the getTotalprice and setTotalprice
         * accessor names.
         */
        private float totalprice;
        private int count;
        private float freeSub;
        private float fullSub;
        private String gda;
        private float orderAmount;
        private float payPrice;
        private float randomSub;
        /**
         * Unlike the other amounts here, shipPrice is a String, so any arithmetic with it first
         * needs parsing.
         */
        private String shipPrice;
        private float storeDiscount;
        private float sysDiscount;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getG() {
            return G;
        }

        /**
         * No this. prefix is needed here because the parameter g differs from the field G by case.
         */
        public void setG(String g) {
            G = g;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public float getTotalprice() {
            return totalprice;
        }

        public void setTotalprice(float totalprice) {
            this.totalprice = totalprice;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public float getFreeSub() {
            return freeSub;
        }

        public void setFreeSub(float freeSub) {
            this.freeSub = freeSub;
        }

        public float getFullSub() {
            return fullSub;
        }

        public void setFullSub(float fullSub) {
            this.fullSub = fullSub;
        }

        public String getGda() {
            return gda;
        }

        public void setGda(String gda) {
            this.gda = gda;
        }

        public float getOrderAmount() {
            return orderAmount;
        }

        public void setOrderAmount(float orderAmount) {
            this.orderAmount = orderAmount;
        }

        public float getPayPrice() {
            return payPrice;
        }

        public void setPayPrice(float payPrice) {
            this.payPrice = payPrice;
        }

        public float getRandomSub() {
            return randomSub;
        }

        public void setRandomSub(float randomSub) {
            this.randomSub = randomSub;
        }

        public String getShipPrice() {
            return shipPrice;
        }

        public void setShipPrice(String shipPrice) {
            this.shipPrice = shipPrice;
        }

        public float getStoreDiscount() {
            return storeDiscount;
        }

        public void setStoreDiscount(float storeDiscount) {
            this.storeDiscount = storeDiscount;
        }

        public float getSysDiscount() {
            return sysDiscount;
        }

        public void setSysDiscount(float sysDiscount) {
            this.sysDiscount = sysDiscount;
        }

    }
}
