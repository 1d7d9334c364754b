/*
 * Holds one page of points records in obj: total counts every record, and rows holds this page.
 * Each record keeps its time, text and amount as strings, so sorting or summing needs parsing
 * outside this class. It does not extend BaseBean.
 */
package com.tormevex.yimaishop.entity;

import java.util.List;

/**
 * Answer of /integral/integralLog: the user's points records, paged.
 */
public class IntrgralListBean {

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

        private int total;
        /**
         * Null until set; with a total of 0 there are no rows to show.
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
         * One record; integralAmount carries its sign, e.g. "-10".
         */
        public static class RowsBean {

            /**
             * Time kept as text in whatever format the reply sends; no parsing happens here.
             */
            private String addtime;
            private String content;
            /**
             * A String, not a number, so it is parsed before summing: Integer.parseInt turns "-10"
             * and "5" into -10 and 5, a net of -5.
             */
            private String integralAmount;

            public String getAddtime() {
                return addtime;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getIntegralAmount() {
                return integralAmount;
            }

            public void setIntegralAmount(String integralAmount) {
                this.integralAmount = integralAmount;
            }
        }
    }
}
