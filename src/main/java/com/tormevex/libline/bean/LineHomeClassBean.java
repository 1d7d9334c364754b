/*
 * Data holder whose obj is a bare list of classes rather than a paged object. Unlike the paged
 * beans, it does not extend BaseBean.
 */
package com.tormevex.libline.bean;

import java.util.List;

/**
 * Answer of /base/offline/cat/list: the offline store classes.
 */
public class LineHomeClassBean {

    /**
     * Null when never set, so check it before iterating.
     */
    private List<ObjBean> obj;

    public List<ObjBean> getObj() {
        return obj;
    }

    public void setObj(List<ObjBean> obj) {
        this.obj = obj;
    }

    /**
     * One class.
     */
    public static class ObjBean {

        private int id;
        private String name;
        /**
         * Image address as a string; nothing here loads or checks it.
         */
        private String imgUrl;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }
    }
}
