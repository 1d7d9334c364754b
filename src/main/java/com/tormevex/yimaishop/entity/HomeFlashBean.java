/*
 * Holds the goods of a flash-sale round as a list of ObjBean placed directly in obj, with no
 * paging wrapper or total. Each entry names its round and gives its end time, its image and two
 * amounts. The end time is kept as text, so any countdown must parse it outside this class.
 */
package com.tormevex.yimaishop.entity;

import com.tormevex.libcomm.http.BaseBean;

import java.util.List;

/**
 * 首页限时抢购，/shoppingFlash/aList 的返回: the goods of the running round.
 */
public class HomeFlashBean extends BaseBean {

    private List<ObjBean> obj;

    public List<ObjBean> getObj() {
        return obj;
    }

    public void setObj(List<ObjBean> obj) {
        this.obj = obj;
    }

    /**
     * endTime is a time of day (HH:mm:ss); the round ends today at that time.
     */
    public static class ObjBean {

        private String timeName; // 场次
        /**
         * Plain text, not a date or time type; a value such as 20:00:00 has to be parsed and
         * combined with today's date before a countdown can use it.
         */
        private String endTime;
        private String goodsImgUrl;
        private float goodsSnapPrice; // 抢购价
        /**
         * A double, unlike the float sale price next to it.
         */
        private double pvAmount;

        public String getTimeName() {
            return timeName;
        }

        public void setTimeName(String timeName) {
            this.timeName = timeName;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getGoodsImgUrl() {
            return goodsImgUrl;
        }

        public void setGoodsImgUrl(String goodsImgUrl) {
            this.goodsImgUrl = goodsImgUrl;
        }

        public float getGoodsSnapPrice() {
            return goodsSnapPrice;
        }

        public void setGoodsSnapPrice(float goodsSnapPrice) {
            this.goodsSnapPrice = goodsSnapPrice;
        }

        public double getPvAmount() {
            return pvAmount;
        }

        public void setPvAmount(double pvAmount) {
            this.pvAmount = pvAmount;
        }
    }
}
