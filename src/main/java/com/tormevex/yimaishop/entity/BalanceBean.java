/*
 * Holds a wallet summary inside obj as five float amounts. The same shape serves both the balance
 * and the G summary, so which one a bean holds depends only on the request that filled it.
 */
package com.tormevex.yimaishop.entity;

/**
 * Answer of /finance/balance/summary (balance) and /finance/virtual/summary (G).
 */
public class BalanceBean {

    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    /**
     * The amounts; poundage is the withdraw or transfer fee rate.
     */
    public static class ObjBean {

        /**
         * A float keeps about seven significant digits; for example, 12345.67 is stored as
         * 12345.669921875, so round to two decimals when displaying it.
         */
        private float avaliable;
        /**
         * freeze, sum and nearest default to 0 when absent, so a missing amount reads the same as
         * a real zero.
         */
        private float freeze;
        private float sum;
        private float nearest;
        private float poundage;

        public float getAvaliable() {
            return avaliable;
        }

        public void setAvaliable(float avaliable) {
            this.avaliable = avaliable;
        }

        public float getFreeze() {
            return freeze;
        }

        public void setFreeze(float freeze) {
            this.freeze = freeze;
        }

        public float getSum() {
            return sum;
        }

        public void setSum(float sum) {
            this.sum = sum;
        }

        public float getNearest() {
            return nearest;
        }

        public void setNearest(float nearest) {
            this.nearest = nearest;
        }

        public float getPoundage() {
            return poundage;
        }

        public void setPoundage(float poundage) {
            this.poundage = poundage;
        }
    }
}
