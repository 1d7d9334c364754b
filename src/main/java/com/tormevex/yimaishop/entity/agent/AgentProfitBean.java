/*
 * Holds one page of the agent's profit records. obj wraps the page, whose total gives the size of
 * the whole list and whose rows hold this page's records. Each RowsBean keeps its store, order
 * number, amounts, type text and time as strings behind plain getters and setters.
 */
package com.tormevex.yimaishop.entity.agent;

import java.util.List;

/**
 * Answer of /agentStat/profit/list: the agent's profit records, paged.
 */
public class AgentProfitBean {

    /**
     * Null until filled, so check it before reading total or rows.
     */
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
         * Counts the whole list, not rows.size(). If 30 rows have been loaded so far and total is
         * 45, another page remains; once 45 are loaded, none does.
         */
        private int total;
        /**
         * No default list is created, so it may be null when a page has no rows.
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
         * One profit record.
         */
        public static class RowsBean {

            private String storeName;
            private String orderSn;
            /**
             * Both amounts are text, so they must be parsed before any arithmetic; nothing here
             * checks their format.
             */
            private String orderAmount;
            private String availableAmount;
            /**
             * Text ready for display; no type code is kept beside it.
             */
            private String typeStr;
            /**
             * Kept as given; no date parsing happens here.
             */
            private String orderTime;

            public String getStoreName() {
                return storeName;
            }

            public void setStoreName(String storeName) {
                this.storeName = storeName;
            }

            public String getOrderSn() {
                return orderSn;
            }

            public void setOrderSn(String orderSn) {
                this.orderSn = orderSn;
            }

            public String getOrderAmount() {
                return orderAmount;
            }

            public void setOrderAmount(String orderAmount) {
                this.orderAmount = orderAmount;
            }

            public String getAvailableAmount() {
                return availableAmount;
            }

            public void setAvailableAmount(String availableAmount) {
                this.availableAmount = availableAmount;
            }

            public String getTypeStr() {
                return typeStr;
            }

            public void setTypeStr(String typeStr) {
                this.typeStr = typeStr;
            }

            public String getOrderTime() {
                return orderTime;
            }

            public void setOrderTime(String orderTime) {
                this.orderTime = orderTime;
            }
        }
    }
}
