/*
 * Holds one paged goods-search reply: obj wraps an ObjBean whose total counts every matching row
 * and whose rows list carries the goods of the current page. It extends BaseBean, so whatever that
 * base declares comes with it. Nothing is computed here. Each value is set through a setter and
 * read back unchanged. Until then, object fields are null and numeric ones are zero.
 */
package com.tormevex.yimaishop.entity;

import com.tormevex.libcomm.http.BaseBean;

import java.util.List;

/**
 * 商品搜索列表，/online/goods/search 和 /mdou/mdouGoodsList 的返回.
 */
public class GoodListBean extends BaseBean {

    /**
     * Null until setObj runs, so a reader checks it before reaching total or rows.
     */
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
         * May be shorter than total: with 45 matches and pages of 20, the third page holds 5 rows.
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
         * One good of the list.
         */
        public static class RowsBean {

            private int id;
            private String gName;
            private String img;
            private float price;
            /**
             * Held as a float here, while the recommend list's RowsBean keeps gda as a String; the
             * two rows are not interchangeable.
             */
            private float gda;
            private float pv;
            private int salenum; // 销量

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

            public float getGda() {
                return gda;
            }

            public void setGda(float gda) {
                this.gda = gda;
            }

            public float getPv() {
                return pv;
            }

            public void setPv(float pv) {
                this.pv = pv;
            }

            public int getSalenum() {
                return salenum;
            }

            public void setSalenum(int salenum) {
                this.salenum = salenum;
            }
        }
    }
}
