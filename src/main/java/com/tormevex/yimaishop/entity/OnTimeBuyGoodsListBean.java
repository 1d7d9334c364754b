/*
 * Holds one flash-sale listing as a BaseBean subclass whose obj is an ObjBean. The ObjBean has the
 * sale id, a long nowDate, a time string, an int status and a list of FlashGoodsBean rows. Each
 * row carries goods identity, name and image, current and snap prices, stock and snapped-up
 * counts, a per-user limit string, a timeId and a pvAmount. All accessors pass values straight
 * through, with no null fallbacks and no derived values.
 */
package com.tormevex.yimaishop.entity;

import com.tormevex.libcomm.http.BaseBean;

import java.util.List;

public class OnTimeBuyGoodsListBean extends BaseBean {

    /**
     * Null until setObj is called; getObj does not substitute an empty ObjBean.
     */
    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    public static class ObjBean {

        private int flashId;
        /**
         * Kept as a long while shoppingFlashTime is a String. Nothing here converts between them
         * or compares either with the current time.
         */
        private long nowDate;
        private String shoppingFlashTime;
        private int status;
        /**
         * getFlashGoods returns this field as is, so it can be null, and the list it returns is
         * the stored instance.
         */
        private List<FlashGoodsBean> flashGoods;

        public int getFlashId() {
            return flashId;
        }

        public void setFlashId(int flashId) {
            this.flashId = flashId;
        }

        public long getNowDate() {
            return nowDate;
        }

        public void setNowDate(long nowDate) {
            this.nowDate = nowDate;
        }

        public String getShoppingFlashTime() {
            return shoppingFlashTime;
        }

        public void setShoppingFlashTime(String shoppingFlashTime) {
            this.shoppingFlashTime = shoppingFlashTime;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public List<FlashGoodsBean> getFlashGoods() {
            return flashGoods;
        }

        public void setFlashGoods(List<FlashGoodsBean> flashGoods) {
            this.flashGoods = flashGoods;
        }

        public static class FlashGoodsBean {

            private int id;
            private int goodsId;
            private String goodsName;
            private String goodsImgUrl;
            /**
             * Prices are floats while pvAmount is a double. No rounding is done here, so
             * formatting for display is left to whoever reads them.
             */
            private float goodsCurrentPrice;
            /**
             * A String, unlike the int goodsCount and goodsCountSnappedUp, so any numeric
             * comparison with those counts needs the caller to parse it first.
             */
            private String goodsCountLimitUser;
            private int goodsCount;
            private int goodsCountSnappedUp;
            private float goodsSnapPrice;
            private int timeId;
            private double pvAmount;

            public int getGoodsCountSnappedUp() {
                return goodsCountSnappedUp;
            }

            public void setGoodsCountSnappedUp(int goodsCountSnappedUp) {
                this.goodsCountSnappedUp = goodsCountSnappedUp;
            }

            public int getGoodsCount() {
                return goodsCount;
            }

            public void setGoodsCount(int goodsCount) {
                this.goodsCount = goodsCount;
            }

            public String getGoodsCountLimitUser() {
                return goodsCountLimitUser;
            }

            public void setGoodsCountLimitUser(String goodsCountLimitUser) {
                this.goodsCountLimitUser = goodsCountLimitUser;
            }

            public float getGoodsCurrentPrice() {
                return goodsCurrentPrice;
            }

            public void setGoodsCurrentPrice(float goodsCurrentPrice) {
                this.goodsCurrentPrice = goodsCurrentPrice;
            }

            public int getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(int goodsId) {
                this.goodsId = goodsId;
            }

            public String getGoodsImgUrl() {
                return goodsImgUrl;
            }

            public void setGoodsImgUrl(String goodsImgUrl) {
                this.goodsImgUrl = goodsImgUrl;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public float getGoodsSnapPrice() {
                return goodsSnapPrice;
            }

            public void setGoodsSnapPrice(float goodsSnapPrice) {
                this.goodsSnapPrice = goodsSnapPrice;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public double getPvAmount() {
                return pvAmount;
            }

            public void setPvAmount(double pvAmount) {
                this.pvAmount = pvAmount;
            }

            public int getTimeId() {
                return timeId;
            }

            public void setTimeId(int timeId) {
                this.timeId = timeId;
            }

        }
    }
}
