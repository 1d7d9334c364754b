/*
 * Describes one page of refund and after-sales records. The bean wraps an ObjBean with the overall
 * total and this page's rows. Each RowsBean is one refund with its store, times and amount, plus
 * the goods it covers in GoodsInfoBean. RowsBean and GoodsInfoBean implement Serializable so a
 * refund can be passed on together with its goods. A field of any non-serializable type would make
 * writing it fail.
 */
package com.tormevex.yimaishop.entity;

import com.tormevex.libcomm.http.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 退款售后列表，/online/order/refundlist (cur, rp) 的返回.
 */
public class RefundListBean extends BaseBean {

    /**
     * Null until set; the paging fields live in ObjBean.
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
         * Count across all pages, not rows.size(); for example, total 23 with 10-row pages means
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
         * One refund. id and orderStatus pick the detail screen. Serializable, since it goes
         * along as "goodMessage".
         */
        public static class RowsBean implements Serializable {

            /**
             * An int, distinct from the String orderId below; this id is the one used together
             * with orderStatus.
             */
            private int id;
            private int orderStatus;
            private String storeName;
            private String addTime;
            /**
             * A String, unlike the int id above; the two are separate identifiers and must not be
             * swapped.
             */
            private String orderId;
            private String reason;
            /**
             * A float, so values such as 0.1 are held only approximately; format before showing.
             */
            private float refundAmount;
            /**
             * Kept as a String so that leading zeros and symbols in the number survive.
             */
            private String telephone;
            /**
             * May be null until set. Its element type must stay Serializable for the whole row to
             * serialize.
             */
            private List<GoodsInfoBean> goodsInfo;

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

            public String getStoreName() {
                return storeName;
            }

            public void setStoreName(String storeName) {
                this.storeName = storeName;
            }

            public String getAddTime() {
                return addTime;
            }

            public void setAddTime(String addTime) {
                this.addTime = addTime;
            }

            public String getOrderId() {
                return orderId;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public String getReason() {
                return reason;
            }

            public void setReason(String reason) {
                this.reason = reason;
            }

            public float getRefundAmount() {
                return refundAmount;
            }

            public void setRefundAmount(float refundAmount) {
                this.refundAmount = refundAmount;
            }

            public String getTelephone() {
                return telephone;
            }

            public void setTelephone(String telephone) {
                this.telephone = telephone;
            }

            public List<GoodsInfoBean> getGoodsInfo() {
                return goodsInfo;
            }

            public void setGoodsInfo(List<GoodsInfoBean> goodsInfo) {
                this.goodsInfo = goodsInfo;
            }

            /**
             * Serializable for the same reason as RowsBean: it travels inside that row's goodsInfo
             * list.
             */
            public static class GoodsInfoBean implements Serializable {

                private String goodsIcon;
                private String goodsName;
                /**
                 * An int quantity that reads 0 when never set.
                 */
                private int goodsAmount;
                /**
                 * Spec text shown as sent, like advert in OrderListBean's goods lines.
                 */
                private String specification;

                public String getGoodsIcon() {
                    return goodsIcon;
                }

                public void setGoodsIcon(String goodsIcon) {
                    this.goodsIcon = goodsIcon;
                }

                public String getGoodsName() {
                    return goodsName;
                }

                public void setGoodsName(String goodsName) {
                    this.goodsName = goodsName;
                }

                public int getGoodsAmount() {
                    return goodsAmount;
                }

                public void setGoodsAmount(int goodsAmount) {
                    this.goodsAmount = goodsAmount;
                }

                public String getSpecification() {
                    return specification;
                }

                public void setSpecification(String specification) {
                    this.specification = specification;
                }
            }
        }
    }
}
