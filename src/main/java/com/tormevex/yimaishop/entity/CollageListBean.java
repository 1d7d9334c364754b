/*
 * Carries one page of group-buy goods under obj: a total and the rows of this page, each row
 * giving a good's name, image, description, group price and original price, and how far its group
 * has got. Two row fields are filled after parsing rather than read from the answer.
 */
package com.tormevex.yimaishop.entity;

import com.tormevex.libcomm.http.BaseBean;

import java.util.List;

/**
 * 拼团商品列表，/group/acti/list (cur, rp, classId) 和 /group/acti/recommend 的返回.
 */
public class CollageListBean extends BaseBean {

    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    /**
     * One page of the list: total counts all rows, rows holds this page.
     */
    public static class ObjBean {

        /**
         * Tells whether more pages remain: with pages of 10 rows and total 23 there are three
         * pages, the third holding 3 rows.
         */
        private int total;
        /**
         * Null when never set, so check it before reading its size or iterating.
         */
        private List<RowsBean> rows;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        /**
         * One group-buy good. shareUrl and showCode are set by the list when a share code is shown.
         */
        public static class RowsBean {

            private int goodsId;
            private String goodsName;
            private String goodsMainImg;
            private String desc;
            /**
             * A float cannot hold most two-decimal prices exactly, so round (for example with
             * String.format("%.2f")) before showing a price or a difference of two prices.
             */
            private float groupPrice; // 拼团价
            private float price; // 原价
            private float g;
            private int count; // 已拼件数
            /**
             * Compared with count, this is people against pieces, so the pair is not a fraction of
             * one quantity.
             */
            private int limit; // 成团人数
            private String shareUrl;
            /**
             * Reads false until the setter runs, so a row shows no share code by default.
             */
            private boolean showCode;

            public int getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(int goodsId) {
                this.goodsId = goodsId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getGoodsMainImg() {
                return goodsMainImg;
            }

            public void setGoodsMainImg(String goodsMainImg) {
                this.goodsMainImg = goodsMainImg;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public float getGroupPrice() {
                return groupPrice;
            }

            public void setGroupPrice(float groupPrice) {
                this.groupPrice = groupPrice;
            }

            public float getPrice() {
                return price;
            }

            public void setPrice(float price) {
                this.price = price;
            }

            public float getG() {
                return g;
            }

            public void setG(float g) {
                this.g = g;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public int getLimit() {
                return limit;
            }

            public void setLimit(int limit) {
                this.limit = limit;
            }

            public void setShareUrl(String shareUrl) {
                this.shareUrl = shareUrl;
            }

            public void setShowCode(boolean showCode) {
                this.showCode = showCode;
            }
        }
    }
}
