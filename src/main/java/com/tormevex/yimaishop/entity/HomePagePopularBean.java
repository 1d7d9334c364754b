/*
 * Holds one page of recommended or store goods in obj, as total plus rows. Each row mixes values
 * from the reply with two values set later: shareUrl and showCode start as null and false and
 * change only through their setters. It has the same page shape as GoodListBean, but the row
 * fields differ: gda is a String and sales come as goodsSalenum.
 */
package com.tormevex.yimaishop.entity;

import com.tormevex.libcomm.http.BaseBean;

import java.util.List;

/**
 * 推荐商品列表，/online/goods/recommend (type 1 推荐, 2 新品) 和店铺的
 * /online/store/goods/referrals, all, hot, latest 的返回.
 */
public class HomePagePopularBean extends BaseBean {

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

        private int total;
        /**
         * Null until setRows runs, so a reader checks it before iterating; total can still be
         * nonzero then.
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
         * One good. gda is text, shown as sent. shareUrl and showCode are set by the list when a
         * share code is shown.
         */
        public static class RowsBean {

            /**
             * The goods id; with goodsSalenum and price it stays 0 until set.
             */
            private int id;
            private String gName;
            private String img;
            private float price;
            private String gda;
            /**
             * Named goodsSalenum here and salenum in GoodListBean, so code for one row type cannot
             * read the other's sales.
             */
            private int goodsSalenum; // 销量
            private String shareUrl;
            /**
             * False by default, so a row shows no code until setShowCode(true) is called on it.
             */
            private boolean showCode;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getGName() {
                return gName;
            }

            public void setGName(String gName) {
                this.gName = gName;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public float getPrice() {
                return price;
            }

            public void setPrice(float price) {
                this.price = price;
            }

            public String getGda() {
                return gda;
            }

            public void setGda(String gda) {
                this.gda = gda;
            }

            public int getGoodsSalenum() {
                return goodsSalenum;
            }

            public void setGoodsSalenum(int goodsSalenum) {
                this.goodsSalenum = goodsSalenum;
            }

            public String getShareUrl() {
                return shareUrl;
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
