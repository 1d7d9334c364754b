/*
 * Data holder for a paged list of offline orders: obj carries the whole-list total and this page's
 * rows. Each row is one order summary with its status, shop, goods image, paid amount and the
 * codes of the buttons it allows. Members are plain getters and setters, so null lists and default
 * zeros pass through unchecked.
 */
package com.tormevex.libline.bean;

import com.tormevex.libcomm.http.BaseBean;

import java.util.List;

/**
 * Answer of /offline/order/list: the offline orders, paged.
 */
public class LineOrderListBean extends BaseBean {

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
         * Null when never set; check it before iterating.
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
         * One order. operableStatus lists its buttons: 0:取消订单 1:去付款 2:删除订单
         * 3:查看物流 4:确认收货 5:去评价 7:申请退款 9:查看退款 10:去使用.
         */
        public static class RowsBean {

            /**
             * Each row carries two identifiers, the int id and the string orderSn; the detail bean
             * holds only orderSn.
             */
            private int id;
            private String orderSn;
            /**
             * orderStatus is the numeric code and orderStatusStr a display text; nothing here
             * keeps the two in step.
             */
            private int orderStatus;
            private String orderStatusStr;
            private String storeName;
            /**
             * shopimg and mainImg are plain image address strings, one for the shop and one for
             * the goods.
             */
            private String shopimg;
            private String name;
            private String mainImg;
            /**
             * A float amount, limited to about seven significant digits; format it before display.
             */
            private float payPrice;
            private String addTime;
            /**
             * Holds boxed Integer values, so the list can be null or empty, and a null element
             * throws when unboxed to int. One row can list several codes, each a separate button.
             */
            private List<Integer> operableStatus;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getOrderSn() {
                return orderSn;
            }

            public void setOrderSn(String orderSn) {
                this.orderSn = orderSn;
            }

            public int getOrderStatus() {
                return orderStatus;
            }

            public void setOrderStatus(int orderStatus) {
                this.orderStatus = orderStatus;
            }

            public String getOrderStatusStr() {
                return orderStatusStr;
            }

            public void setOrderStatusStr(String orderStatusStr) {
                this.orderStatusStr = orderStatusStr;
            }

            public String getStoreName() {
                return storeName;
            }

            public void setStoreName(String storeName) {
                this.storeName = storeName;
            }

            public String getShopimg() {
                return shopimg;
            }

            public void setShopimg(String shopimg) {
                this.shopimg = shopimg;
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

            public float getPayPrice() {
                return payPrice;
            }

            public void setPayPrice(float payPrice) {
                this.payPrice = payPrice;
            }

            public String getAddTime() {
                return addTime;
            }

            public void setAddTime(String addTime) {
                this.addTime = addTime;
            }

            public List<Integer> getOperableStatus() {
                return operableStatus;
            }

            public void setOperableStatus(List<Integer> operableStatus) {
                this.operableStatus = operableStatus;
            }
        }
    }
}
