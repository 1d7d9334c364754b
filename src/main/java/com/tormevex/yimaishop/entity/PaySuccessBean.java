/*
 * Wraps one ObjBean holding what a confirmed order gave, as the two strings g and points. Because
 * they are text, parse them before doing any arithmetic.
 */
package com.tormevex.yimaishop.entity;

import com.tormevex.libcomm.http.BaseBean;

/**
 * 确认收货，/online/order/confirm (orderId) 的返回.
 */
public class PaySuccessBean extends BaseBean {

    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    /**
     * What the finished order gave, as text.
     */
    public static class ObjBean {

        private String g;
        /**
         * Null until set; show it as sent.
         */
        private String points;

        public String getG() {
            return g;
        }

        public void setG(String g) {
            this.g = g;
        }

        public String getPoints() {
            return points;
        }

        public void setPoints(String points) {
            this.points = points;
        }
    }
}
