/*
 * Data holder for one offline order: obj carries status codes, buyer and address details, times,
 * shop and distributor contacts, goods data and amounts. Amounts come in mixed types: price and
 * the three sub amounts are floats, while storePrice, totalPrice, shipPrice and gda are Strings,
 * so any sum must parse the strings first. Members are plain getters and setters with no logic.
 */
package com.tormevex.libline.bean;

import com.tormevex.libcomm.http.BaseBean;

/**
 * Answer of /offline/order/deatil: one offline order.
 */
public class LineOrderDetailBean extends BaseBean {

    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    /**
     * The order.
     * orderStatus 0:已取消 1:未付款 2:已付款 3:退款中 4:退款拒绝 5:已退款
     * 6:已完成; orderPackageType 2 and 3 are served at an address, 4 by appointment.
     */
    public static class ObjBean {

        /**
         * orderSn is the order's string identifier; unlike the list rows, this bean has no numeric
         * id.
         */
        private String orderSn;
        /**
         * Creation time as a string, left unparsed.
         */
        private String addTime;
        /**
         * An int, so the codes in the comment above can be switched on; values outside 0 to 6
         * match none of them.
         */
        private int orderStatus;
        private int evalStatus;//0:未评价
        /**
         * Integer score, with no range enforced here.
         */
        private int score;
        /**
         * Values other than 2, 3 and 4 fall under neither case in the comment above. orderAddress
         * is a separate object that stays null when never set, so read it only after a null check.
         */
        private int orderPackageType;
        private OrderAddressBean orderAddress;
        /**
         * orderName and orderMobile are the order's own contact strings, separate from trueName
         * and mobile inside orderAddress.
         */
        private String orderName;
        private String orderMobile;
        /**
         * Times are strings as given; nothing here parses them.
         */
        private String beginTime;
        private String endTime;
        /**
         * Distributor contact strings; nothing here formats the phone.
         */
        private String distributorName;
        private String distributorPhone;
        /**
         * These amounts are floats, which hold about seven significant digits, so format them
         * instead of comparing them for exact equality.
         */
        private float freeSub;
        private float fullSub;
        private float randomSub;
        private String name;
        /**
         * Image address as a string, loaded elsewhere.
         */
        private String mainImg;
        private String desc;
        /**
         * price is a float while storePrice is a String, so comparing the two needs a parse first.
         */
        private float price;
        private String storePrice;
        /**
         * salesCnt is a String here, unlike the int counts in the goods list bean.
         */
        private String salesCnt;
        /**
         * storeName, shopaddress and shoptel describe the shop; shoptel is a plain string, so
         * dialling or formatting is left to callers.
         */
        private String storeName;
        private String shopaddress;
        private String shoptel;
        /**
         * Code string shown as it is; nothing here generates or checks it.
         */
        private String consumeCode;
        /**
         * totalPrice is a String while goodsCnt is an int; nothing here checks that the total
         * matches price times count.
         */
        private String totalPrice;
        private int goodsCnt;
        /**
         * shipPrice is a String, so an empty or non-numeric value fails only when a caller parses
         * it.
         */
        private String shipPrice;
        /**
         * gda is lower case and a String here, unlike the double GDA of the goods list, so values
         * cannot be copied between them without conversion.
         */
        private String gda;

        public String getOrderSn() {
            return orderSn;
        }

        public void setOrderSn(String orderSn) {
            this.orderSn = orderSn;
        }

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public int getEvalStatus() {
            return evalStatus;
        }

        public void setEvalStatus(int evalStatus) {
            this.evalStatus = evalStatus;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public int getOrderPackageType() {
            return orderPackageType;
        }

        public void setOrderPackageType(int orderPackageType) {
            this.orderPackageType = orderPackageType;
        }

        public OrderAddressBean getOrderAddress() {
            return orderAddress;
        }

        public void setOrderAddress(OrderAddressBean orderAddress) {
            this.orderAddress = orderAddress;
        }

        public String getOrderName() {
            return orderName;
        }

        public void setOrderName(String orderName) {
            this.orderName = orderName;
        }

        public String getOrderMobile() {
            return orderMobile;
        }

        public void setOrderMobile(String orderMobile) {
            this.orderMobile = orderMobile;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getDistributorName() {
            return distributorName;
        }

        public void setDistributorName(String distributorName) {
            this.distributorName = distributorName;
        }

        public String getDistributorPhone() {
            return distributorPhone;
        }

        public void setDistributorPhone(String distributorPhone) {
            this.distributorPhone = distributorPhone;
        }

        public float getFreeSub() {
            return freeSub;
        }

        public void setFreeSub(float freeSub) {
            this.freeSub = freeSub;
        }

        public float getFullSub() {
            return fullSub;
        }

        public void setFullSub(float fullSub) {
            this.fullSub = fullSub;
        }

        public float getRandomSub() {
            return randomSub;
        }

        public void setRandomSub(float randomSub) {
            this.randomSub = randomSub;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMainImg() {
            return mainImg;
        }

        public void setMainImg(String mainImg) {
            this.mainImg = mainImg;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public float getPrice() {
            return price;
        }

        public void setPrice(float price) {
            this.price = price;
        }

        public String getStorePrice() {
            return storePrice;
        }

        public void setStorePrice(String storePrice) {
            this.storePrice = storePrice;
        }

        public String getSalesCnt() {
            return salesCnt;
        }

        public void setSalesCnt(String salesCnt) {
            this.salesCnt = salesCnt;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getShopaddress() {
            return shopaddress;
        }

        public void setShopaddress(String shopaddress) {
            this.shopaddress = shopaddress;
        }

        public String getShoptel() {
            return shoptel;
        }

        public void setShoptel(String shoptel) {
            this.shoptel = shoptel;
        }

        public String getConsumeCode() {
            return consumeCode;
        }

        public void setConsumeCode(String consumeCode) {
            this.consumeCode = consumeCode;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        public int getGoodsCnt() {
            return goodsCnt;
        }

        public void setGoodsCnt(int goodsCnt) {
            this.goodsCnt = goodsCnt;
        }

        public String getShipPrice() {
            return shipPrice;
        }

        public void setShipPrice(String shipPrice) {
            this.shipPrice = shipPrice;
        }

        public String getGda() {
            return gda;
        }

        public void setGda(String gda) {
            this.gda = gda;
        }

        /**
         * Where the order is served.
         */
        public static class OrderAddressBean {

            /**
             * Three plain strings, none checked or formatted here.
             */
            private String trueName;
            private String mobile;
            private String areaInfo;

            public String getTrueName() {
                return trueName;
            }

            public void setTrueName(String trueName) {
                this.trueName = trueName;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getAreaInfo() {
                return areaInfo;
            }

            public void setAreaInfo(String areaInfo) {
                this.areaInfo = areaInfo;
            }
        }
    }
}
