/*
 * Carries one page of stores from the footprint under obj: a total and the rows of this page. Each
 * row pairs storeId, which names the store, with recordId, which names the entry itself, so the
 * two ids are not interchangeable. The rest of a row is the store's name, picture, follower count
 * and score.
 */
package com.tormevex.yimaishop.entity;

import com.tormevex.libcomm.http.BaseBean;

import java.util.List;

/**
 * Answer of /record/browsing/offline/shangjia: stores in the footprint, paged.
 */
public class CollectOnLineStoreBean extends BaseBean {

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
         * With pages of 10 rows and total 23, the last page holds 3 rows and no fourth page
         * follows.
         */
        private int total;
        /**
         * Null when never set, so check it before iterating.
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
         * One store; recordId is its collection record (the store list removes it by that).
         */
        public static class RowsBean {

            private int recordId;
            private int storeId;
            private String storeName;
            private String img;
            private int attentionNumber;
            /**
             * Arrives as text while attentionNumber is an int, so sorting or comparing by score
             * needs a parse first, and Float.parseFloat throws NumberFormatException on null or
             * non-numeric text.
             */
            private String evaluationScore;

            public int getRecordId() {
                return recordId;
            }

            public void setRecordId(int recordId) {
                this.recordId = recordId;
            }

            public int getStoreId() {
                return storeId;
            }

            public void setStoreId(int storeId) {
                this.storeId = storeId;
            }

            public String getStoreName() {
                return storeName;
            }

            public void setStoreName(String storeName) {
                this.storeName = storeName;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public int getAttentionNumber() {
                return attentionNumber;
            }

            public void setAttentionNumber(int attentionNumber) {
                this.attentionNumber = attentionNumber;
            }

            public String getEvaluationScore() {
                return evaluationScore;
            }

            public void setEvaluationScore(String evaluationScore) {
                this.evaluationScore = evaluationScore;
            }
        }
    }
}
