/*
 * Data holder for a paged list of offline goods: obj carries the whole-list total and the rows of
 * the current page, and each row pairs a goods item with the shop that sells it. Members are plain
 * getters and setters with no logic or validation.
 */
package com.tormevex.libline.bean;

import com.tormevex.libcomm.http.BaseBean;

import java.util.List;

/**
 * Answer of /offline/goods/search: offline goods, paged.
 */
public class LineGoodListBean extends BaseBean {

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
         * Stays null unless set, so iterate only after a null check.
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
         * One offline goods with the shop that sells it.
         */
        public static class RowsBean {

            /**
             * Numeric id of the goods item; rows identify the shop only by shopname.
             */
            private int id;
            private String name;
            private String mainImg;
            /**
             * price and storePrice are doubles, so comparing or subtracting them can show binary
             * rounding; format them before display.
             */
            private double price;
            private double storePrice;
            private double GDA;
            /**
             * evalCnt, salesCnt and stockCnt are int counts that default to 0 when never set, so 0
             * cannot tell a missing value from a real zero.
             */
            private int evalCnt;
            private int salesCnt;
            private int stockCnt;
            /**
             * Only codes 1 and 2 are named; any other value, including the default 0, is neither.
             */
            private int activeType;//1:限量 2:限时
            /**
             * Kept as the response's string; nothing here parses it, so any countdown has to parse
             * it itself.
             */
            private String endTime;
            /**
             * Spelled shopname in lower case, unlike the camel-case names around it, and the
             * accessors follow that spelling.
             */
            private String shopname;
            /**
             * A double whose unit this class does not fix; it defaults to 0.0 when absent.
             */
            private double shopDistance;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getMainImg() {
                return mainImg;
            }

            public void setMainImg(String mainImg) {
                this.mainImg = mainImg;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public double getStorePrice() {
                return storePrice;
            }

            public void setStorePrice(double storePrice) {
                this.storePrice = storePrice;
            }

            public double getGDA() {
                return GDA;
            }

            public void setGDA(double GDA) {
                this.GDA = GDA;
            }

            public int getEvalCnt() {
                return evalCnt;
            }

            public void setEvalCnt(int evalCnt) {
                this.evalCnt = evalCnt;
            }

            public int getSalesCnt() {
                return salesCnt;
            }

            public void setSalesCnt(int salesCnt) {
                this.salesCnt = salesCnt;
            }

            public int getStockCnt() {
                return stockCnt;
            }

            public void setStockCnt(int stockCnt) {
                this.stockCnt = stockCnt;
            }

            public int getActiveType() {
                return activeType;
            }

            public void setActiveType(int activeType) {
                this.activeType = activeType;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public String getShopname() {
                return shopname;
            }

            public void setShopname(String shopname) {
                this.shopname = shopname;
            }

            public double getShopDistance() {
                return shopDistance;
            }

            public void setShopDistance(double shopDistance) {
                this.shopDistance = shopDistance;
            }
        }
    }
}
