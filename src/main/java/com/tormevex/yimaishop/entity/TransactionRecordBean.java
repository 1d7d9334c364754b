/*
 * Holds one page of wallet trade records: the total count and the rows on this page, each with an
 * amount, a time, text, an image and several codes. classify, dealType, type and status are plain
 * ints with no meanings given here. A screen that maps them to text or icons needs a default for
 * values it doesn't know.
 */
package com.tormevex.yimaishop.entity;

import com.tormevex.libcomm.http.BaseBean;

import java.util.List;

/**
 * 交易记录，/user/wallet/trade/records (cur, rp, 筛选条件) 的返回.
 */
public class TransactionRecordBean extends BaseBean {

    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    public static class ObjBean {

        /**
         * Counts the whole result, not this page. For example, total 45 with 20 rows per page
         * gives pages 1 to 3, and the last page holds 5 rows.
         */
        private int total;
        /**
         * Null until set, so check for null and empty before binding rows.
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
         * One record. classify picks the detail screen; id, classify and dealType are what
         * /user/wallet/traderecords/detail takes.
         */
        public static class RowsBean {

            private int id;
            private int classify;
            private int dealType;
            private int type;
            /**
             * A code with no meaning listed here; it defaults to 0 until set.
             */
            private int status;
            private String img;
            private String content;
            /**
             * Held as a float, so 19.99f is stored as a nearby binary value. Format it, for
             * example to two places, before display.
             */
            private float money;
            /**
             * A time kept as a string with no format enforced here; parse it before sorting or
             * comparing.
             */
            private String addtime;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getClassify() {
                return classify;
            }

            public void setClassify(int classify) {
                this.classify = classify;
            }

            public int getDealType() {
                return dealType;
            }

            public void setDealType(int dealType) {
                this.dealType = dealType;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public float getMoney() {
                return money;
            }

            public void setMoney(float money) {
                this.money = money;
            }

            public String getAddtime() {
                return addtime;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }
        }
    }
}
