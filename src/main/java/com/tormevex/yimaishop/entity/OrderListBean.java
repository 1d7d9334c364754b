/*
 * Describes one page of orders. OrderListBean wraps an ObjBean whose total and rows give the
 * overall count and this page. Each RowsBean is one store's order, with its goods lines in
 * ListBean and, for presales, a PresaleGoodsInfoBean. RowsBean and both nested types implement
 * Serializable, so a whole order with its goods and presale info can be written as one object,
 * provided the list it holds is itself serializable. Any field type added to them must be
 * Serializable too, or writing fails at run time.
 */
package com.tormevex.yimaishop.entity;

import com.tormevex.libcomm.http.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 订单列表，/online/order/list (status, cur, rp) 的返回.
 */
public class OrderListBean extends BaseBean {

    /**
     * Null until set; the paging fields live one level down in ObjBean.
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
         * Total order count across all pages for the requested status. It differs from
         * rows.size(), which counts only this page; for example, total 23 with 10-row pages means
         * three pages, the last holding 3.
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
         * One order of one store. orderBuyType 3 is a group buy, 5 a presale (presaleGoodsInfo
         * is then set), 6 also shows its mdou. Serializable, since it goes along as "orderMsg".
         */
        public static class RowsBean implements Serializable {

            private int id;
            /**
             * A raw status int with no constants defined here, so every screen that reads it must
             * agree on what each number means.
             */
            private int orderStatus;
            /**
             * For any value other than 5, presaleGoodsInfo may be null, so read it only after
             * checking this field.
             */
            private int orderBuyType;
            /**
             * A second status kept beside orderStatus; the two are raw ints and are read
             * independently.
             */
            private int orderGroupStatus;
            /**
             * Item count as sent, held apart from list. It need not equal list.size(), because one
             * goods line can carry a count above 1.
             */
            private int totalCount;
            /**
             * A float, so a value such as 19.9 is stored as the nearest float; format it with
             * fixed decimals rather than printing it raw.
             */
            private float payPrice;
            /**
             * A float like payPrice, and 0 when never set.
             */
            private float mdou;
            private String storeName;
            /**
             * Must stay Serializable because it is a field of the Serializable RowsBean. It may be
             * null.
             */
            private PresaleGoodsInfoBean presaleGoodsInfo;
            /**
             * Goods lines of this order; may be null until set, so guard before iterating.
             */
            private List<ListBean> list;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getOrderStatus() {
                return orderStatus;
            }

            public void setOrderStatus(int orderStatus) {
                this.orderStatus = orderStatus;
            }

            public int getOrderBuyType() {
                return orderBuyType;
            }

            public void setOrderBuyType(int orderBuyType) {
                this.orderBuyType = orderBuyType;
            }

            public int getOrderGroupStatus() {
                return orderGroupStatus;
            }

            public void setOrderGroupStatus(int orderGroupStatus) {
                this.orderGroupStatus = orderGroupStatus;
            }

            public int getTotalCount() {
                return totalCount;
            }

            public void setTotalCount(int totalCount) {
                this.totalCount = totalCount;
            }

            public float getPayPrice() {
                return payPrice;
            }

            public void setPayPrice(float payPrice) {
                this.payPrice = payPrice;
            }

            public float getMdou() {
                return mdou;
            }

            public void setMdou(float mdou) {
                this.mdou = mdou;
            }

            public String getStoreName() {
                return storeName;
            }

            public void setStoreName(String storeName) {
                this.storeName = storeName;
            }

            public PresaleGoodsInfoBean getPresaleGoodsInfo() {
                return presaleGoodsInfo;
            }

            public void setPresaleGoodsInfo(PresaleGoodsInfoBean presaleGoodsInfo) {
                this.presaleGoodsInfo = presaleGoodsInfo;
            }

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            /**
             * Deposit and tail of a presale. canPayTail 0 means the tail can not be
             * paid yet; it holds 1 when never set.
             */
            public static class PresaleGoodsInfoBean implements Serializable {

                /**
                 * The deposit and tail are separate floats, and nothing in this class adds them
                 * together or checks one against the other.
                 */
                private float depositTotal;
                private float tailTotal;
                private int canPayTail = 1;
                private String shipConsignmen;

                public float getDepositTotal() {
                    return depositTotal;
                }

                public void setDepositTotal(float depositTotal) {
                    this.depositTotal = depositTotal;
                }

                public float getTailTotal() {
                    return tailTotal;
                }

                public void setTailTotal(float tailTotal) {
                    this.tailTotal = tailTotal;
                }

                public int getCanPayTail() {
                    return canPayTail;
                }

                public void setCanPayTail(int canPayTail) {
                    this.canPayTail = canPayTail;
                }

                public String getShipConsignmen() {
                    return shipConsignmen;
                }

                public void setShipConsignmen(String shipConsignmen) {
                    this.shipConsignmen = shipConsignmen;
                }
            }

            /**
             * One goods line; advert is the spec text, g what it gives.
             */
            public static class ListBean implements Serializable {

                private String img;
                private String name;
                private float price;
                private int count;
                private String advert;
                /**
                 * A float here, while PaySuccessBean keeps its g as a String, so convert before
                 * comparing the two.
                 */
                private float g;

                public String getImg() {
                    return img;
                }

                public void setImg(String img) {
                    this.img = img;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public float getPrice() {
                    return price;
                }

                public void setPrice(float price) {
                    this.price = price;
                }

                public int getCount() {
                    return count;
                }

                public void setCount(int count) {
                    this.count = count;
                }

                public String getAdvert() {
                    return advert;
                }

                public void setAdvert(String advert) {
                    this.advert = advert;
                }

                public float getG() {
                    return g;
                }

                public void setG(float g) {
                    this.g = g;
                }
            }
        }
    }
}
