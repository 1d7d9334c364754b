/*
 * Holds the answer of the return detail request as one ObjBean under obj. Unlike the refund detail
 * bean it does not extend BaseBean, so obj is its only state. ObjBean carries the return, the
 * address and contact to send the goods to, and the countdown data. All of these are plain fields
 * with getters and setters and no logic.
 */
package com.tormevex.yimaishop.entity;

/**
 * 退货详情，/order/return/detail (id) 的返回.
 */
public class ReturnGoodsDetailBean {

    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    /**
     * The return and where to send the goods. The countdown runs from addTime for days days;
     * amount is text.
     */
    public static class ObjBean {

        private int id;
        /**
         * Text rather than a number, so it is shown as given and must be parsed before any
         * arithmetic.
         */
        private String amount;
        private String returnAddress;
        private String returnName;
        private String returnMobile;
        private String addTime;
        /**
         * Whole days; e.g. days 7 with an addTime on the first of a month ends the countdown on
         * the eighth.
         */
        private int days;
        /**
         * A text serial of the refund, separate from the int id above.
         */
        private String refundSn;
        private String reason;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getReturnAddress() {
            return returnAddress;
        }

        public void setReturnAddress(String returnAddress) {
            this.returnAddress = returnAddress;
        }

        public String getReturnName() {
            return returnName;
        }

        public void setReturnName(String returnName) {
            this.returnName = returnName;
        }

        public String getReturnMobile() {
            return returnMobile;
        }

        public void setReturnMobile(String returnMobile) {
            this.returnMobile = returnMobile;
        }

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public int getDays() {
            return days;
        }

        public void setDays(int days) {
            this.days = days;
        }

        public String getRefundSn() {
            return refundSn;
        }

        public void setRefundSn(String refundSn) {
            this.refundSn = refundSn;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }
    }
}
