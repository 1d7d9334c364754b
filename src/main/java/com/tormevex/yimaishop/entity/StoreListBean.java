/*
 * Holds one page of a store search: the total count for paging and the stores on this page, each
 * with a logo, a grade and a few recommended goods with images. A caller can compare the rows
 * loaded so far with total to see whether another page remains. For example, total 23 with 10 rows
 * per page gives three pages, and the last page has 3 rows.
 */
package com.tormevex.yimaishop.entity;

import com.tormevex.libcomm.http.BaseBean;

import java.util.List;

/**
 * Answer of /online/store/search: stores whose name matches, paged.
 */
public class StoreListBean extends BaseBean {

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
         * Counts the whole result rather than this page, and defaults to 0 until set.
         */
        private int total;
        /**
         * Null until set, so check for null and empty before showing the page.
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
         * One store found.
         */
        public static class RowsBean {

            private int id;
            private String storeName;
            private String storeLogo;
            /**
             * No meaning is listed here for values outside 1 to 5, so display code needs a
             * fallback for them.
             */
            private int gradeId;//1:普通 2:品牌 3:直营 4:专卖 5:亿卖自营
            /**
             * Null until set, and it may hold any number of goods, so check it before showing the
             * recommended strip.
             */
            private List<StorRrecommendGoodsBean> storRrecommendGoods;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getStoreName() {
                return storeName;
            }

            public void setStoreName(String storeName) {
                this.storeName = storeName;
            }

            public String getStoreLogo() {
                return storeLogo;
            }

            public void setStoreLogo(String storeLogo) {
                this.storeLogo = storeLogo;
            }

            public int getGradeId() {
                return gradeId;
            }

            public void setGradeId(int gradeId) {
                this.gradeId = gradeId;
            }

            public List<StorRrecommendGoodsBean> getStorRrecommendGoods() {
                return storRrecommendGoods;
            }

            public void setStorRrecommendGoods(List<StorRrecommendGoodsBean> storRrecommendGoods) {
                this.storRrecommendGoods = storRrecommendGoods;
            }

            /**
             * A goods the store recommends.
             */
            public static class StorRrecommendGoodsBean {

                /**
                 * Goods id, separate from the store id of the row that holds it.
                 */
                private int id;
                private String img;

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
            }
        }
    }
}
