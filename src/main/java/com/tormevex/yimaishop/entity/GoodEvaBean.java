/*
 * Carries one page of a good's reviews under obj: a total and the rows of this page. Each row
 * gives the reviewer's name and head image, the review text, a score, the store's reply if any,
 * pictures and the time.
 */
package com.tormevex.yimaishop.entity;

import com.tormevex.libcomm.http.BaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品评价列表，/online/goods/eval 的返回.
 */
public class GoodEvaBean extends BaseBean {

    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    /**
     * One page of the list: total counts all rows, rows holds this page.
     */
    public static class ObjBean {

        private int total;
        /**
         * Null when never set, so check it before reading its size or iterating.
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
         * One review. evaluateSellerInfo is "" when the store has not replied.
         */
        public static class RowsBean {

            private String userName;
            /**
             * Spelled in lower case, unlike headImgUrl in the group detail, so code moved between
             * the two beans needs the other getter name.
             */
            private String headimgurl;
            private String evaluateInfo;
            private int evaluateBuyerVal; // 评分
            /**
             * Since no reply arrives as "", test it with isEmpty as well as for null.
             */
            private String evaluateSellerInfo; // 商家回复
            /**
             * Null when never set, so check it before counting or showing pictures.
             */
            private ArrayList<String> imgs;
            /**
             * To read it as a time, parse it with SimpleDateFormat and that pattern; the text
             * carries no zone, so it is read in the device's default zone.
             */
            private String addTime; // yyyy-MM-dd HH:mm:ss

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getHeadimgurl() {
                return headimgurl;
            }

            public void setHeadimgurl(String headimgurl) {
                this.headimgurl = headimgurl;
            }

            public String getEvaluateInfo() {
                return evaluateInfo;
            }

            public void setEvaluateInfo(String evaluateInfo) {
                this.evaluateInfo = evaluateInfo;
            }

            public int getEvaluateBuyerVal() {
                return evaluateBuyerVal;
            }

            public void setEvaluateBuyerVal(int evaluateBuyerVal) {
                this.evaluateBuyerVal = evaluateBuyerVal;
            }

            public String getEvaluateSellerInfo() {
                return evaluateSellerInfo;
            }

            public void setEvaluateSellerInfo(String evaluateSellerInfo) {
                this.evaluateSellerInfo = evaluateSellerInfo;
            }

            public ArrayList<String> getImgs() {
                return imgs;
            }

            public void setImgs(ArrayList<String> imgs) {
                this.imgs = imgs;
            }

            public String getAddTime() {
                return addTime;
            }

            public void setAddTime(String addTime) {
                this.addTime = addTime;
            }
        }
    }
}
