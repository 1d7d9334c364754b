/*
 * Response model built on BaseBean whose obj holds an order's amount, count, the payable price and
 * the subtraction and discount figures. The nested ObjBean is also the obj type of
 * LineSubmitOrderStockBean, so a change to it affects both responses. Its ten fields match
 * PayBean.ObjBean by name and type, but it lacks G, orderNum, totalprice and shipPrice.
 */
package com.tormevex.libline.bean;

import com.tormevex.libcomm.http.BaseBean;

public class PayOrderBean extends BaseBean{

    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    /**
     * Shared by PayOrderBean and LineSubmitOrderStockBean; renaming or retyping a field here
     * alters both models at once.
     */
    public static class ObjBean {

        private String gda;

        /**
         * This id is an int, so it cannot hold the String id that OffLineCheckBean.ObjBean uses.
         */
        private int id;
        private float orderAmount;
        private int count;
        private float freeSub;
        private float fullSub;
        /**
         * The float amounts share the precision limit of about seven significant digits, so a
         * value such as 123456.78 is held as 123456.78125.
         */
        private float payPrice;
        private float randomSub;
        private float storeDiscount;
        private float sysDiscount;

        public String getGda() {
            return gda;
        }

        public void setGda(String gda) {
            this.gda = gda;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public float getOrderAmount() {
            return orderAmount;
        }

        public void setOrderAmount(float orderAmount) {
            this.orderAmount = orderAmount;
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
