/*
 * Holds one page of balance records for a date range: obj gives total over the whole query and
 * rows for this page. Each RowsBean repeats NewGDetailBean's fields and adds typeStr, a ready
 * label, so a list can show the label without mapping type to text. Accessors only store and
 * return values, with 0 or null for missing ones.
 */
package com.tormevex.yimaishop.entity;

import com.tormevex.libcomm.http.BaseBean;

import java.util.List;

/**
 * 余额明细列表，/finance/balance/list (begin, end, cur, rp) 的返回.
 */
public class NewMyBalanceBean extends BaseBean {

    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    /**
     * One page: total is the row count of the whole query.
     */
    public static class ObjBean {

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
         * One record; typeStr is its label, id and type open its detail. The amount rule is the one of NewGDetailBean.
         */
        public static class RowsBean {

            /**
             * id and type together open the record's detail, so both must be kept when a row is
             * passed on.
             */
            private int id;
            private int type;
            /**
             * typeStr and type are set separately and nothing ties one to the other, so the label
             * is shown as received whatever the type code.
             */
            private String typeStr;
            /**
             * Example of the shared rule: availableType 0, freezeType 1 and freezeAmount 30 read
             * as 30 added to the frozen amount, and availableAmount is then ignored.
             */
            private int availableType;
            private float availableAmount;
            private int freezeType;
            private float freezeAmount;
            private String time;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getTypeStr() {
                return typeStr;
            }

            public void setTypeStr(String typeStr) {
                this.typeStr = typeStr;
            }

            public int getAvailableType() {
                return availableType;
            }

            public void setAvailableType(int availableType) {
                this.availableType = availableType;
            }

            public float getAvailableAmount() {
                return availableAmount;
            }

            public void setAvailableAmount(float availableAmount) {
                this.availableAmount = availableAmount;
            }

            public int getFreezeType() {
                return freezeType;
            }

            public void setFreezeType(int freezeType) {
                this.freezeType = freezeType;
            }

            public float getFreezeAmount() {
                return freezeAmount;
            }

            public void setFreezeAmount(float freezeAmount) {
                this.freezeAmount = freezeAmount;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }
        }
    }
}
