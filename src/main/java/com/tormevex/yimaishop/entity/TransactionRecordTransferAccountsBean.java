/*
 * Holds the detail of one transfer trade record. The wrapper keeps a single ObjBean in obj, which
 * carries the other party's picture, name and number, the amount, the time and the remark, each
 * read and written through a plain getter and setter.
 */
package com.tormevex.yimaishop.entity;

/**
 * 转账类交易详情，/user/wallet/traderecords/detail 的返回.
 */
public class TransactionRecordTransferAccountsBean {

    /**
     * Null until filled, so a reader must check it before calling getObj().getMoney() or any other
     * field.
     */
    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    /**
     * The other party of the transfer.
     */
    public static class ObjBean {

        private String img;
        private String userName;
        /**
         * A float, so fractional amounts are approximate and need formatting before display.
         */
        private float money;
        /**
         * Kept as text, so leading zeros and long numbers stay as given.
         */
        private String userNumber;
        private String addtime;
        /**
         * No default is set, so getRemark returns null when no remark was given.
         */
        private String remark;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public float getMoney() {
            return money;
        }

        public void setMoney(float money) {
            this.money = money;
        }

        public String getUserNumber() {
            return userNumber;
        }

        public void setUserNumber(String userNumber) {
            this.userNumber = userNumber;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
