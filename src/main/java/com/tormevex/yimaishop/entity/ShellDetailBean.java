/*
 * Holds the answer of the appeal detail request as one ObjBean under obj. ObjBean carries the
 * appeal's own id and times and nests a ReturnInfoBean with the refund under appeal and the
 * seller's contact. Every field of ReturnInfoBean is a String, amounts and times included, so
 * values are shown as given and must be parsed before any arithmetic or date math. There is no
 * logic besides getters and setters.
 */
package com.tormevex.yimaishop.entity;

import com.tormevex.libcomm.http.BaseBean;

/**
 * 申诉详情，/online/order/appealDetail (orderId) 的返回.
 */
public class ShellDetailBean extends BaseBean {

    /**
     * Null until set; every appeal field is reached through it.
     */
    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    /**
     * appleaId is what /online/order/cancelAppeal takes as appealId.
     */
    public static class ObjBean {

        /**
         * Kept under this spelling in the field, its getter and its setter alike, so code that
         * reaches it must use the same spelling.
         */
        private int appleaId;
        private String appealTime;
        /**
         * Text like appealTime, and null until set, so a view that shows it must allow for null.
         */
        private String handleTime;
        /**
         * Null until set; every seller and return field is reached through this nested bean, so a
         * null here must be checked first.
         */
        private ReturnInfoBean returnInfo;

        public int getAppleaId() {
            return appleaId;
        }

        public void setAppleaId(int appleaId) {
            this.appleaId = appleaId;
        }

        public String getAppealTime() {
            return appealTime;
        }

        public void setAppealTime(String appealTime) {
            this.appealTime = appealTime;
        }

        public String getHandleTime() {
            return handleTime;
        }

        public void setHandleTime(String handleTime) {
            this.handleTime = handleTime;
        }

        public ReturnInfoBean getReturnInfo() {
            return returnInfo;
        }

        public void setReturnInfo(ReturnInfoBean returnInfo) {
            this.returnInfo = returnInfo;
        }

        /**
         * The refund appealed against and the seller; all of it is text.
         */
        public static class ReturnInfoBean {

            private String sellerAddr;
            private String sellerName;
            private String sellerMobile;
            private String returnReason;
            /**
             * Text, not a number; e.g. an amount given as "12.50" has to be parsed before it can
             * be added or compared.
             */
            private String returnAmount;
            private String returnTime;
            private String returnSn;
            /**
             * A status as ready text rather than a code, so it can be shown without mapping.
             */
            private String returnStatusInfo;
            /**
             * Belongs to the returned refund, apart from the appeal's own handleTime on the outer
             * ObjBean.
             */
            private String handleReason;

            public String getSellerAddr() {
                return sellerAddr;
            }

            public void setSellerAddr(String sellerAddr) {
                this.sellerAddr = sellerAddr;
            }

            public String getSellerName() {
                return sellerName;
            }

            public void setSellerName(String sellerName) {
                this.sellerName = sellerName;
            }

            public String getSellerMobile() {
                return sellerMobile;
            }

            public void setSellerMobile(String sellerMobile) {
                this.sellerMobile = sellerMobile;
            }

            public String getReturnReason() {
                return returnReason;
            }

            public void setReturnReason(String returnReason) {
                this.returnReason = returnReason;
            }

            public String getReturnAmount() {
                return returnAmount;
            }

            public void setReturnAmount(String returnAmount) {
                this.returnAmount = returnAmount;
            }

            public String getReturnTime() {
                return returnTime;
            }

            public void setReturnTime(String returnTime) {
                this.returnTime = returnTime;
            }

            public String getReturnSn() {
                return returnSn;
            }

            public void setReturnSn(String returnSn) {
                this.returnSn = returnSn;
            }

            public String getReturnStatusInfo() {
                return returnStatusInfo;
            }

            public void setReturnStatusInfo(String returnStatusInfo) {
                this.returnStatusInfo = returnStatusInfo;
            }

            public String getHandleReason() {
                return handleReason;
            }

            public void setHandleReason(String handleReason) {
                this.handleReason = handleReason;
            }
        }
    }
}
