/*
 * Holds one page of push messages: obj gives total and rows, each row a message id, title, content
 * and creation time, all as strings. Accessors only store and return values; the cur and rp
 * request parameters appear nowhere here, so paging is handled by the caller.
 */
package com.tormevex.yimaishop.entity;

import com.tormevex.libcomm.http.BaseBean;

import java.util.List;

/**
 * 推送消息列表，/jpush/message/list (cur, rp) 的返回.
 */
public class MessageListBean extends BaseBean {

    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    /**
     * Same paging shape as the other list answers: total counts the whole list, rows only this
     * page.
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
         * One message; messageId is what /jpush/message/detail takes.
         */
        public static class RowsBean {

            /**
             * messageId is a String, not an int, so it is passed on exactly as received with no
             * numeric parsing.
             */
            private String messageId;
            private String title;
            private String content;
            private String createTime;

            public String getMessageId() {
                return messageId;
            }

            public void setMessageId(String messageId) {
                this.messageId = messageId;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }
        }
    }
}
