/*
 * Holds one parsed page of evaluations: BaseBean's common fields, obj with the whole-list count
 * and the page, and a RowsBean per evaluation. The classes only store values, so an absent key
 * leaves strings and lists null and numbers 0. Any paging or display rule lives with the callers.
 */
package com.tormevex.libline.bean;

import com.tormevex.libcomm.http.BaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of /offline/store/eval/list: evaluations of a store or a goods, paged.
 */
public class LineStoreEvalBean extends BaseBean {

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
         * Counts every evaluation of the list, so it exceeds rows.size() whenever more pages
         * remain; 25 evaluations fetched 10 at a time give total 25 with rows of 10, then 10, then
         * 5.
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
         * One evaluation and the store's reply.
         */
        public static class RowsBean {

            private String name;
            private String headimgurl;
            /**
             * An int, so only whole scores are held.
             */
            private int storeScore;
            private String comment;
            /**
             * Kept as the text the server sent; nothing here parses or reformats it.
             */
            private String addTime;
            private String content;//商家回复
            /**
             * Declared as ArrayList rather than List, so setImgs accepts only an ArrayList and
             * callers get one back without a cast; null when no images are sent.
             */
            private ArrayList<String> imgs;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getHeadimgurl() {
                return headimgurl;
            }

            public void setHeadimgurl(String headimgurl) {
                this.headimgurl = headimgurl;
            }

            public int getStoreScore() {
                return storeScore;
            }

            public void setStoreScore(int storeScore) {
                this.storeScore = storeScore;
            }

            public String getComment() {
                return comment;
            }

            public void setComment(String comment) {
                this.comment = comment;
            }

            public String getAddTime() {
                return addTime;
            }

            public void setAddTime(String addTime) {
                this.addTime = addTime;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public ArrayList<String> getImgs() {
                return imgs;
            }

            public void setImgs(ArrayList<String> imgs) {
                this.imgs = imgs;
            }
        }
    }
}
