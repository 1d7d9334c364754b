/*
 * Holds the payable order returned when an order is paid for or submitted. The bean wraps one
 * ObjBean whose id and orderAmount identify the payment and give its amount.
 */
package com.tormevex.yimaishop.entity;

import com.tormevex.libcomm.http.BaseBean;

/**
 * 去支付，/online/order/pay (orderId) 和 /agent/submintOrder 的返回.
 */
public class PayOrderBean extends BaseBean {

    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    /**
     * The order to pay: its id, amount and the gda it gives.
     */
    public static class ObjBean {

        private int id;
        /**
         * A float, so values such as 0.1 are held only approximately; format to two decimals
         * before showing.
         */
        private float orderAmount;
        private String gda;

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

        public String getGda() {
            return gda;
        }

        public void setGda(String gda) {
            this.gda = gda;
        }
    }
}
