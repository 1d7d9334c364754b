/*
 * Holds one page of collected packages. The outer bean carries an ObjBean whose total covers the
 * whole collection and whose rows list holds the current page. Each row is a plain RowsBean with
 * getters and setters and no checks.
 */
package com.tormevex.yimaishop.entity;

import com.tormevex.libcomm.http.BaseBean;

import java.util.List;

/**
 * 收藏的线下套餐，/record/collection/offline/package (cur, rp) 的返回.
 */
public class OnlineCollectBean extends BaseBean {

    /**
     * Null until set, so check it before reading total or rows.
     */
    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    public static class ObjBean {

        /**
         * A plain int, so it reads 0 until set, which is the same value an empty collection
         * reports.
         */
        private int total;
        /**
         * May stay null until set, so a missing list and an empty page both need handling by
         * whoever iterates it.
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
         * One collected package. recordId is what /record/collection/del takes; check is the
         * list's own selection.
         */
        public static class RowsBean {

            /**
             * Identifies the collection record rather than the package; packageId names the
             * package itself, and the two must not be swapped.
             */
            private int recordId;
            private int packageId;
            private String img;
            private String packageName;
            /**
             * Held as a float, so amounts such as 0.1 are stored only approximately; format them
             * before showing.
             */
            private float price;
            private String packageDescribe;
            private String gda;
            /**
             * Starts false for every new row because boolean fields default to false, and setCheck
             * is the only thing here that changes it.
             */
            private boolean check;

            public int getRecordId() {
                return recordId;
            }

            public void setRecordId(int recordId) {
                this.recordId = recordId;
            }

            public int getPackageId() {
                return packageId;
            }

            public void setPackageId(int packageId) {
                this.packageId = packageId;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getPackageName() {
                return packageName;
            }

            public void setPackageName(String packageName) {
                this.packageName = packageName;
            }

            public float getPrice() {
                return price;
            }

            public void setPrice(float price) {
                this.price = price;
            }

            public String getPackageDescribe() {
                return packageDescribe;
            }

            public void setPackageDescribe(String packageDescribe) {
                this.packageDescribe = packageDescribe;
            }

            public String getGda() {
                return gda;
            }

            public void setGda(String gda) {
                this.gda = gda;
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
