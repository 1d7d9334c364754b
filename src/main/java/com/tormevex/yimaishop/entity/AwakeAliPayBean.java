package com.tormevex.yimaishop.entity;

/**
 * Alipay order: the answer of /pay/ali, and the web page's awakePay message of type 1.
 */
public class AwakeAliPayBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * orderString is the signed order string handed to PayTask.
     */
    public static class DataBean {

        private String orderNum;
        private String orderString;

        public String getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public String getOrderString() {
            return orderString;
        }

        public void setOrderString(String orderString) {
            this.orderString = orderString;
        }
    }
}
