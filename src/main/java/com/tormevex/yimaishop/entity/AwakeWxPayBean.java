/*
 * Models a WeChat payment order in three nested levels. data holds the order number and an
 * orderString object, and that object holds the fields that fill a PayReq. Here orderString is an
 * object of separate fields, whereas in AwakeAliPayBean it is a single signed string. No field is
 * checked or converted; each one keeps the text it arrived with.
 */
package com.tormevex.yimaishop.entity;

/**
 * WeChat order: the answer of /pay/wx, and the web page's awakePay message of type 2.
 */
public class AwakeWxPayBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The order number and the fields of the WeChat PayReq.
     */
    public static class DataBean {

        private String orderNum;
        /**
         * An object rather than a String, so reading it as text fails; take its fields one by one
         * through the getters.
         */
        private OrderStringBean orderString;

        public String getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public OrderStringBean getOrderString() {
            return orderString;
        }

        public void setOrderString(OrderStringBean orderString) {
            this.orderString = orderString;
        }

        /**
         * The fields of the WeChat PayReq.
         */
        public static class OrderStringBean {

            private String partnerid;
            private String prepayid;
            private String noncestr;
            /**
             * timestamp is kept as text and handed on unchanged, with no conversion to a number.
             */
            private String timestamp;
            /**
             * The signature covers the other values exactly as received, so none of them should be
             * trimmed or reformatted before use, or they would no longer match it.
             */
            private String sign;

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
