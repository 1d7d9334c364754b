/*
 * Carries one of the user's coupons under obj: its number, value, threshold, scope, state, origin
 * and times. The codes in status, restrict, classify, type and drawType take their meaning from
 * the rules on ObjBean, and the times stay as the strings sent. The class extends no base class,
 * so obj is its only content.
 */
package com.tormevex.yimaishop.entity;

/**
 * 我的优惠券详情，/coupons/mydraw/detail (couponId) 的返回.
 */
public class CouponDetailBean {

    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    /**
     * status 1 未使用, 2 已使用, other values 已过期. restrict 0 means no threshold, else limitAmount.
     * classify 1 is a platform coupon; type 1 all goods, 2 a class, 3 given goods.
     */
    public static class ObjBean {

        private String sn;
        /**
         * With restrict non-zero and limitAmount 100 the threshold is 100; with restrict 0 the
         * coupon has no threshold and limitAmount does not count.
         */
        private int amount;
        private int restrict;
        private int limitAmount;
        private int classify;
        private int type;
        private int drawType; // 1 平台赠送
        /**
         * An unset status reads 0, which falls under other values and so counts as expired.
         */
        private int status;
        private String orderSn;
        /**
         * startTime and endTime are kept as text, so comparing them as times needs both parsed
         * with the same pattern first.
         */
        private String startTime;
        private String endTime;
        private String addTime; // 领取时间
        private String useTime; // 使用时间, "" when unused

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public int getRestrict() {
            return restrict;
        }

        public void setRestrict(int restrict) {
            this.restrict = restrict;
        }

        public int getLimitAmount() {
            return limitAmount;
        }

        public void setLimitAmount(int limitAmount) {
            this.limitAmount = limitAmount;
        }

        public int getClassify() {
            return classify;
        }

        public void setClassify(int classify) {
            this.classify = classify;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getDrawType() {
            return drawType;
        }

        public void setDrawType(int drawType) {
            this.drawType = drawType;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getOrderSn() {
            return orderSn;
        }

        public void setOrderSn(String orderSn) {
            this.orderSn = orderSn;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public String getUseTime() {
            return useTime;
        }

        public void setUseTime(String useTime) {
            this.useTime = useTime;
        }
    }
}
