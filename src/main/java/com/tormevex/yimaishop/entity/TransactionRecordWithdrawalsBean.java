/*
 * Holds the detail of one withdrawal trade record. The wrapper keeps a single ObjBean in obj with
 * the target bank, the amount, the two status texts, the start and end times, the cash information
 * and the order id. Every field has its own plain getter and setter, and nothing here checks or
 * derives any value.
 */
package com.tormevex.yimaishop.entity;

/**
 * 提现类交易详情，/user/wallet/traderecords/detail 的返回.
 */
public class TransactionRecordWithdrawalsBean {

    /**
     * Null until filled, so callers must check it before reading the withdrawal fields.
     */
    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    /**
     * status and dealStatus are the texts shown.
     */
    public static class ObjBean {

        private String img;
        private String bankName;
        /**
         * A float amount: fractional values are approximate, so format it before showing it.
         */
        private float money;
        private String status;
        /**
         * Plain text as received; this class neither checks nor formats it.
         */
        private String target;
        /**
         * Both endtime and addtime are strings taken as given, and nothing here checks that the
         * end comes after the start.
         */
        private String endtime;
        /**
         * No default is set, so it is null when not provided.
         */
        private String cashInfo;
        private String dealStatus;
        private String addtime;
        /**
         * Kept as text, so an id with leading zeros stays as given.
         */
        private String orderId;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public float getMoney() {
            return money;
        }

        public void setMoney(float money) {
            this.money = money;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getTarget() {
            return target;
        }

        public void setTarget(String target) {
            this.target = target;
        }

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public String getCashInfo() {
            return cashInfo;
        }

        public void setCashInfo(String cashInfo) {
            this.cashInfo = cashInfo;
        }

        public String getDealStatus() {
            return dealStatus;
        }

        public void setDealStatus(String dealStatus) {
            this.dealStatus = dealStatus;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }
    }
}
