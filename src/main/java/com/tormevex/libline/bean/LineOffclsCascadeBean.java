/*
 * Data holder for the class tree: obj is the root, and its childs list holds the first-level
 * classes, each only an id and a name. ChildsBeanXX declares no childs of its own, so only one
 * level below the root can be read.
 */
package com.tormevex.libline.bean;

import com.tormevex.libcomm.http.BaseBean;

import java.util.List;

/**
 * Answer of /base/offcls/cascade: the offline goods classes.
 */
public class LineOffclsCascadeBean extends BaseBean {

    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    /**
     * The root of the offline class tree.
     */
    public static class ObjBean {

        /**
         * Null when never set, so check it before iterating.
         */
        private List<ChildsBeanXX> childs;

        public List<ChildsBeanXX> getChilds() {
            return childs;
        }

        public void setChilds(List<ChildsBeanXX> childs) {
            this.childs = childs;
        }

        /**
         * One first-level class.
         */
        public static class ChildsBeanXX {

            private int id;
            private String name;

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
        }
    }
}
