/*
 * Carries the WeChat payment parameters from a response. obj holds an ObjBean, whose orderString
 * is an OrderStringBean with the six fields of a WeChat PayReq, read through plain getters.
 */
package com.tormevex.yimaishop.entity;

/**
 * 微信支付参数.
 */
public class WxPayBean {

    /**
     * Null until filled, as is orderString inside it, so both levels need a check before the pay
     * fields are read.
     */
    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    public static class ObjBean {

        /**
         * Despite its name, a nested object holding the six fields, not a single text.
         */
        private OrderStringBean orderString;

        public OrderStringBean getOrderString() {
            return orderString;
        }

        public void setOrderString(OrderStringBean orderString) {
            this.orderString = orderString;
        }

        /**
         * The fields of a WeChat PayReq.
         */
        public static class OrderStringBean {

            private String appid;
            private String partnerid;
            private String prepayid;
            private String noncestr;
            /**
             * Kept as a String as it is given; no conversion to a number happens here.
             */
            private String timestamp;
            /**
             * Stored as received. This class neither computes nor checks the signature, so it must
             * be passed on together with the other fields without change.
             */
            private String sign;

            public String getAppid() {
                return appid;
            }

            public void setAppid(String appid) {
                this.appid = appid;
            }

            public String getPartnerid() {
                return partnerid;
            }

            public void setPartnerid(String partnerid) {
                this.partnerid = partnerid;
            }

            public String getPrepayid() {
                return prepayid;
            }

            public void setPrepayid(String prepayid) {
                this.prepayid = prepayid;
            }

            public String getNoncestr() {
                return noncestr;
            }

            public void setNoncestr(String noncestr) {
                this.noncestr = noncestr;
            }

            public String getTimestamp() {
                return timestamp;
            }

            public void setTimestamp(String timestamp) {
                this.timestamp = timestamp;
            }

            public String getSign() {
                return sign;
            }

            public void setSign(String sign) {
                this.sign = sign;
            }
        }
    }
}
