/*
 * Holds the goods category tree as nested static classes, one per level. obj's childs are level
 * one (ChildsBeanXX), their childs are level two (ChildsBeanX), and those childs are level three
 * (ChildsBean). Levels one and three carry an id and a classname, and level three adds iconUrl.
 * Level two carries only its child list, so it has no id or name of its own here. The types allow
 * exactly three levels.
 */
package com.tormevex.yimaishop.entity;

import com.tormevex.libcomm.http.BaseBean;

import java.util.List;

/**
 * 商品分类树，/base/cat/cascade 的返回: three levels below obj.
 */
public class ClassBean extends BaseBean {

    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    /**
     * Root; childs are the first-level classes.
     */
    public static class ObjBean {

        /**
         * To reach a leaf, chain the lists:
         * obj.getChilds().get(0).getChilds().get(1).getChilds().get(2) is the third leaf in the
         * second level-two group of the first class. Any list on the way may be null.
         */
        private List<ChildsBeanXX> childs;

        public List<ChildsBeanXX> getChilds() {
            return childs;
        }

        public void setChilds(List<ChildsBeanXX> childs) {
            this.childs = childs;
        }

        /**
         * 一级分类.
         */
        public static class ChildsBeanXX {

            private int id;
            private String classname;
            /**
             * The level-two groups under this class.
             */
            private List<ChildsBeanX> childs;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getClassname() {
                return classname;
            }

            public void setClassname(String classname) {
                this.classname = classname;
            }

            public List<ChildsBeanX> getChilds() {
                return childs;
            }

            public void setChilds(List<ChildsBeanX> childs) {
                this.childs = childs;
            }

            /**
             * 二级分类.
             */
            public static class ChildsBeanX {

                /**
                 * Level two holds only this list, so to gather every leaf of a first-level class,
                 * loop over its childs and then over each group's childs.
                 */
                private List<ChildsBean> childs;

                public List<ChildsBean> getChilds() {
                    return childs;
                }

                public void setChilds(List<ChildsBean> childs) {
                    this.childs = childs;
                }

                /**
                 * 三级分类.
                 */
                public static class ChildsBean {

                    private int id;
                    private String classname;
                    /**
                     * Only level three has an icon; levels one and two have none in this bean.
                     */
                    private String iconUrl;

                    public int getId() {
                        return id;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }

                    public String getClassname() {
                        return classname;
                    }

                    public void setClassname(String classname) {
                        this.classname = classname;
                    }

                    public String getIconUrl() {
                        return iconUrl;
                    }

                    public void setIconUrl(String iconUrl) {
                        this.iconUrl = iconUrl;
                    }
                }
            }
        }
    }
}
