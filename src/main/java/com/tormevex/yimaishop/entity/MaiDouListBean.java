package com.tormevex.yimaishop.entity;

import com.tormevex.libcomm.http.BaseBean;

import java.util.List;

/**
 * Answer of /userMdou/myMdou: the bean records, paged.
 */
public class MaiDouListBean extends BaseBean {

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
         * One record; mdou is the balance after it.
         */
        public static class RowsBean {

            private String addTime;
            private int type;//0:脉豆 1:充值 2:转入 3:消耗 4:退还 5:转出 6:签到 7:抽奖
            private int mdouType;//1:收入 2:支出
            private float mdouAmount;
            private String mdou;

            public String getAddTime() {
                return addTime;
            }

            public void setAddTime(String addTime) {
                this.addTime = addTime;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getMdouType() {
                return mdouType;
            }

            public void setMdouType(int mdouType) {
                this.mdouType = mdouType;
            }

            public float getMdouAmount() {
                return mdouAmount;
            }

            public void setMdouAmount(float mdouAmount) {
                this.mdouAmount = mdouAmount;
            }

            public String getMdou() {
                return mdou;
            }

            public void setMdou(String mdou) {
                this.mdou = mdou;
            }
        }
    }
}
