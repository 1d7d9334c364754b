/*
 * Extends BaseBean with one nested ObjBean of wallet figures: allBalance, availableBalance,
 * latestRevenue and turnover as floats, shouyiyuBalance as a String, and an int id. The outer
 * class only stores obj, which is null until setObj is called, and no getter computes or checks
 * anything.
 */
package com.tormevex.yimaishop.entity;

import com.tormevex.libcomm.http.BaseBean;

public class WalletMsgBean extends BaseBean {

    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    public static class ObjBean {

        /**
         * A float keeps about seven significant digits, so an amount such as 123456.78 reads back
         * as 123456.78125.
         */
        private float allBalance;
        private float availableBalance;
        private int id;
        private float latestRevenue;
        /**
         * Kept as a String unlike the float amounts, so it must be parsed before any arithmetic
         * with them.
         */
        private String shouyiyuBalance;
        private float turnover;

        public float getAllBalance() {
            return allBalance;
        }

        public void setAllBalance(float allBalance) {
            this.allBalance = allBalance;
        }

        public float getAvailableBalance() {
            return availableBalance;
        }

        public void setAvailableBalance(float availableBalance) {
            this.availableBalance = availableBalance;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public float getLatestRevenue() {
            return latestRevenue;
        }

        public void setLatestRevenue(float latestRevenue) {
            this.latestRevenue = latestRevenue;
        }

        public String getShouyiyuBalance() {
            return shouyiyuBalance;
        }

        public void setShouyiyuBalance(String shouyiyuBalance) {
            this.shouyiyuBalance = shouyiyuBalance;
        }

        public float getTurnover() {
            return turnover;
        }

        public void setTurnover(float turnover) {
            this.turnover = turnover;
        }
    }
}
