/*
 * Holds the answer of the refund detail request as one ObjBean under obj, alongside what the class
 * inherits from BaseBean. ObjBean is a plain record of one refund with getters and setters and no
 * logic. Its times are kept as server text and its amount as a float, so any date or money math is
 * left to the caller.
 */
package com.tormevex.yimaishop.entity;

import com.tormevex.libcomm.http.BaseBean;

/**
 * 退款详情，/online/order/refunddetail (id) 的返回.
 */
public class RefundMoneyDetailBean extends BaseBean {

    /**
     * Null until set, so callers must check it before reading any refund field.
     */
    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    /**
     * While pending, the countdown runs from lastTime for time days. refundId is what
     * /online/order/submitAppeal takes.
     */
    public static class ObjBean {

        /**
         * The id of the refund itself, separate from orderId, which is kept as text.
         */
        private int refundId;
        private float refundAmount;
        private String lastTime;
        /**
         * A count of whole days, not a timestamp; e.g. time 7 ends the pending countdown seven
         * days after lastTime.
         */
        private int time;
        private String handleTime;
        /**
         * Goes with handleTime as the result of handling the refund, and is kept apart from reason
         * below.
         */
        private String handleReason;
        private String addTime;
        private String orderId;
        private String reason;

        public int getRefundId() {
            return refundId;
        }

        public void setRefundId(int refundId) {
            this.refundId = refundId;
        }

        public float getRefundAmount() {
            return refundAmount;
        }

        public void setRefundAmount(float refundAmount) {
            this.refundAmount = refundAmount;
        }

        public String getLastTime() {
            return lastTime;
        }

        public void setLastTime(String lastTime) {
            this.lastTime = lastTime;
        }

        public int getTime() {
            return time;
        }

        public void setTime(int time) {
            this.time = time;
        }

        public String getHandleTime() {
            return handleTime;
        }

        public void setHandleTime(String handleTime) {
            this.handleTime = handleTime;
        }

        public String getHandleReason() {
            return handleReason;
        }

        public void setHandleReason(String handleReason) {
            this.handleReason = handleReason;
        }

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }
    }
}
