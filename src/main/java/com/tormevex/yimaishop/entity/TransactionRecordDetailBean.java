/*
 * Holds the detail of one order-type trade record as read from a response. The wrapper keeps a
 * single ObjBean in obj, and that bean carries the store picture and name, the goods name, the
 * amount, the time and the order id, each behind a plain getter and setter.
 */
package com.tormevex.yimaishop.entity;

/**
 * 订单类交易详情，/user/wallet/traderecords/detail 的返回.
 */
public class TransactionRecordDetailBean {

    /**
     * Stays null until setObj is called or a parser fills it, so check it before reading any
     * detail field.
     */
    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    /**
     * The store and goods of the paid order; orderId is text.
     */
    public static class ObjBean {

        private String img;
        private String storeName;
        /**
         * The amount is a float, a binary approximation, so a value such as 0.1 is not held
         * exactly and should be formatted before it is shown.
         */
        private float money;
        private String goodsName;
        /**
         * Kept as the text it arrives in; nothing here parses or checks the time.
         */
        private String addtime;
        private String orderId;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public float getMoney() {
            return money;
        }

        public void setMoney(float money) {
            this.money = money;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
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
