/*
 * Models a balance-detail response: it extends BaseBean and adds one nested ObjBean. ObjBean holds
 * five float amounts (sum, turnover, balance, virtual, nearest), exposed through plain getters and
 * setters with no computation.
 */
package com.tormevex.yimaishop.entity;

import com.tormevex.libcomm.http.BaseBean;

public class GBalanceDetailBean extends BaseBean{

    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    public static class ObjBean {

        /**
         * Stored as float, so decimal amounts such as 0.1 are not exact, and sums may drift in the
         * last digits.
         */
        private float sum;
        private float turnover;
        private float balance;
        private float virtual;
        private float nearest;

        public float getBalance() {
            return balance;
        }

        public void setBalance(float balance) {
            this.balance = balance;
        }

        public float getNearest() {
            return nearest;
        }

        public void setNearest(float nearest) {
            this.nearest = nearest;
        }

        public float getSum() {
            return sum;
        }

        public void setSum(float sum) {
            this.sum = sum;
        }

        public float getTurnover() {
            return turnover;
        }

        public void setTurnover(float turnover) {
            this.turnover = turnover;
        }

        public float getVirtual() {
            return virtual;
        }

        public void setVirtual(float virtual) {
            this.virtual = virtual;
        }
    }
}
