/*
 * Holds one page of the users someone invited: obj gives total, the count over all pages, and
 * rows, the users of this page. Each RowsBean keeps name, avatar URL and sign-up time as strings
 * plus the three sign-up ids. Accessors only store and return fields, so absent values read as
 * null and total as 0.
 */
package com.tormevex.yimaishop.entity;

import com.tormevex.libcomm.http.BaseBean;

import java.util.List;

/**
 * Answer of /user/center/directRelations: the users one invited, paged.
 */
public class LineFriendBean extends BaseBean {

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
         * One friend; a non-empty wxid, qqid or sinaid tells how he signed up.
         */
        public static class RowsBean {

            private String userName;
            private String headimgurl;
            /**
             * addTime is kept as the text it was set with and is never parsed here, so its format
             * is whatever the setter received.
             */
            private String addTime;
            /**
             * Each id is a plain String that stays null when unset; to tell the sign-up way, null
             * and empty must be treated alike, since neither is the non-empty value that marks it.
             */
            private String wxid;
            private String qqid;
            private String sinaid;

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

            public String getAddTime() {
                return addTime;
            }

            public void setAddTime(String addTime) {
                this.addTime = addTime;
            }

            public String getWxid() {
                return wxid;
            }

            public void setWxid(String wxid) {
                this.wxid = wxid;
            }

            public String getQqid() {
                return qqid;
            }

            public void setQqid(String qqid) {
                this.qqid = qqid;
            }

            public String getSinaid() {
                return sinaid;
            }

            public void setSinaid(String sinaid) {
                this.sinaid = sinaid;
            }
        }
    }
}
