/*
 * Holds one page of goods rows: obj carries total, the row count of the whole list, and rows, the
 * entries of this page, each with a record id, a goods id, display fields and a selection flag.
 * Accessors only read and write fields; no accessor compares rows.size() with total, and an absent
 * rows list stays null.
 */
package com.tormevex.yimaishop.entity;

import com.tormevex.libcomm.http.BaseBean;

import java.util.List;

/**
 * Answer of /record/collection/online/goods and /record/browsing/online/goods: goods, paged.
 */
public class LineCollectBean extends BaseBean {

    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    /**
     * One page: total is the row count of the whole list, rows holds this page.
     */
    public static class ObjBean {

        /**
         * Example: if the server pages by 10 and total is 25, the third page's rows holds 5
         * entries while total still reads 25, so total, not rows.size(), tells whether more pages
         * remain.
         */
        private int total;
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
         * One goods. check is the row's selection on the screen.
         */
        public static class RowsBean {

            /**
             * recordId and goodsId are stored apart, so each row carries both the id of its own
             * record and the id of the goods it shows.
             */
            private int recordId;
            private int goodsId;
            private String goodsName;
            private String img;
            private float price;
            private float gda;
            private String goodsDescribe;
            /**
             * check starts false for every row and changes only through setCheck, so the selection
             * lives in these objects and is gone once a new page replaces them.
             */
            private boolean check;

            public int getRecordId() {
                return recordId;
            }

            public void setRecordId(int recordId) {
                this.recordId = recordId;
            }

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

            public String getGoodsDescribe() {
                return goodsDescribe;
            }

            public void setGoodsDescribe(String goodsDescribe) {
                this.goodsDescribe = goodsDescribe;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }
        }
    }
}
