/*
 * Data holder for one city's areas: obj is a single object whose childs list holds the areas, each
 * an id and a name. Reaching an area goes through getObj and then getChilds, and either can return
 * null when never set.
 */
package com.tormevex.libline.bean;

import com.tormevex.libcomm.http.BaseBean;

import java.util.List;

/**
 * Answer of /base/off/area: the areas of one city.
 */
public class LineOffclsAreaBean extends BaseBean {

    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    /**
     * The city, with its areas in childs.
     */
    public static class ObjBean {

        private List<ChildsBean> childs;

        public List<ChildsBean> getChilds() {
            return childs;
        }

        public void setChilds(List<ChildsBean> childs) {
            this.childs = childs;
        }

        /**
         * One area.
         */
        public static class ChildsBean {

            /**
             * Areas carry only an id and a name, with no nested children.
             */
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
