/*
 * Carries the result of placing an order under obj: the new order ids and the amount. Ordering
 * from two stores yields two ids in id.
 */
package com.tormevex.yimaishop.entity;

import com.tormevex.libcomm.http.BaseBean;

import java.util.ArrayList;

/**
 * 提交订单，/online/order/commit 的返回.
 */
public class CommitOrderBean extends BaseBean {

    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    /**
     * id lists the ids of the orders made, one per store.
     */
    public static class ObjBean {

        private ArrayList<String> id;
        /**
         * A float, so round to two decimals before showing it or comparing it with another amount.
         */
        private float orderAmount;
        private String gda;

        public ArrayList<String> getId() {
            return id;
        }

        public void setId(ArrayList<String> id) {
            this.id = id;
        }

        public float getOrderAmount() {
            return orderAmount;
        }

        public void setOrderAmount(float orderAmount) {
            this.orderAmount = orderAmount;
        }

        public String getGda() {
            return gda;
        }

        public void setGda(String gda) {
            this.gda = gda;
        }
    }
}
