/*
 * Holds the parsed subject list: BaseBean's common fields, and obj with one page of subjects,
 * their overall count and a separate recommended subject, each as a ListBean. Every class only
 * stores values, so an absent key leaves list or recommend null and numbers 0, and callers check
 * both before use.
 */
package com.tormevex.libline.bean;

import com.tormevex.libcomm.http.BaseBean;

import java.util.List;

/**
 * Answer of /base/off/subject/list: the offline subjects.
 */
public class SubjectBean extends BaseBean {

    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    /**
     * One page of the subjects, how many there are in all, and the one the offline home page
     * recommends.
     */
    public static class ObjBean {

        private List<ListBean> list;
        /**
         * Counts all subjects, not just those in list, so it can exceed list.size().
         */
        private int total;
        /**
         * Shares the ListBean shape with the list entries but is filled on its own; it may be null
         * while list is not.
         */
        private ListBean recommend;//首页推荐专题

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public ListBean getRecommend() {
            return recommend;
        }

        public void setRecommend(ListBean recommend) {
            this.recommend = recommend;
        }

        /**
         * One subject: a class (type 1) or goods (type 2) to open.
         */
        public static class ListBean {

            private int id;
            /**
             * Kept apart from id; both are plain ints and nothing here picks one by type.
             */
            private int classId;
            /**
             * Stored as an int code and never checked here, so an unknown value passes through
             * unchanged.
             */
            private int type;//1:分类 2:商品 3:限时 4:限量
            private String name;
            private String img;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getClassId() {
                return classId;
            }

            public void setClassId(int classId) {
                this.classId = classId;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }
        }
    }
}
