/*
 * Holds the home page's recommended sections. obj is a list of ObjBean, each with a title, a
 * subtitle, a goods class id and a list of OnlieListBean goods. Every goods item keeps its id,
 * picture, name, current and old prices, pv and sales count behind plain getters and setters. A
 * section is read first, then its goods list.
 */
package com.tormevex.yimaishop.entity.home;

import java.util.List;

/**
 * 首页推荐分区，/homePage/ztonlineGoodsList (cur, rp, type) 的返回.
 */
public class NewHomeListBean {

    /**
     * Null when absent; each section's goods list may also be null, so both levels need a check.
     */
    private List<ObjBean> obj;

    public List<ObjBean> getObj() {
        return obj;
    }

    public void setObj(List<ObjBean> obj) {
        this.obj = obj;
    }

    /**
     * One section: its title, subtitle, class and goods.
     */
    public static class ObjBean {

        private String title;
        /**
         * A second title shown under title; it may be null when none is given.
         */
        private String fuTitle;
        /**
         * An int, so an unset id reads as 0.
         */
        private int goodsClassId;
        /**
         * The goods of this section, in the order received; no default list is created.
         */
        private List<OnlieListBean> onlieList;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getFuTitle() {
            return fuTitle;
        }

        public void setFuTitle(String fuTitle) {
            this.fuTitle = fuTitle;
        }

        public int getGoodsClassId() {
            return goodsClassId;
        }

        public void setGoodsClassId(int goodsClassId) {
            this.goodsClassId = goodsClassId;
        }

        public List<OnlieListBean> getOnlieList() {
            return onlieList;
        }

        public void setOnlieList(List<OnlieListBean> onlieList) {
            this.onlieList = onlieList;
        }

        /**
         * One goods; goodsPrice is the struck-out old price.
         */
        public static class OnlieListBean {

            private int id;
            private String img;
            /**
             * Read and written through getGName and setGName.
             */
            private String gName;
            /**
             * The current price, a float. With goodsPrice 99 and price 79.9 the saving is about
             * 19.1, but float subtraction is approximate, so round it before display.
             */
            private float price;
            private float goodsPrice;
            /**
             * A float, so fractional values are approximate.
             */
            private float pv;
            /**
             * An int count that defaults to 0 when never set.
             */
            private int goodsSalenum;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getGName() {
                return gName;
            }

            public void setGName(String gName) {
                this.gName = gName;
            }

            public float getPrice() {
                return price;
            }

            public void setPrice(float price) {
                this.price = price;
            }

            public float getGoodsPrice() {
                return goodsPrice;
            }

            public void setGoodsPrice(float goodsPrice) {
                this.goodsPrice = goodsPrice;
            }

            public float getPv() {
                return pv;
            }

            public void setPv(float pv) {
                this.pv = pv;
            }

            public int getGoodsSalenum() {
                return goodsSalenum;
            }

            public void setGoodsSalenum(int goodsSalenum) {
                this.goodsSalenum = goodsSalenum;
            }
        }
    }
}
