/*
 * Carries one page of the points ranking under obj: a total and the rows of this page, each row a
 * user name with points and a place. The class extends no base class, so obj is its only content.
 */
package com.tormevex.yimaishop.entity;

import java.util.List;

/**
 * Answer of /homePage/integralRank: the points ranking, paged.
 */
public class FunListBean {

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
         * Null when never set; with pages of 20 rows and total 45, the third page holds 5 rows.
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
         * One user of the ranking.
         */
        public static class RowsBean {

            private String userName;
            private int integral;
            /**
             * Carried by the row itself rather than taken from its index, so it need not match the
             * row's position within the page.
             */
            private int rank;

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public int getIntegral() {
                return integral;
            }

            public void setIntegral(int integral) {
                this.integral = integral;
            }

            public int getRank() {
                return rank;
            }

            public void setRank(int rank) {
                this.rank = rank;
            }
        }
    }
}
