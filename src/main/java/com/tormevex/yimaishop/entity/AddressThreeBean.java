package com.tormevex.yimaishop.entity;

import java.util.List;

/**
 * 省市区街道树，/base/area/cascade 的返回. obj is the root; its childs are the provinces.
 */
public class AddressThreeBean {

    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    /**
     * Root of the area tree.
     */
    public static class ObjBean {

        private List<ChildsBean> childs;

        public List<ChildsBean> getChilds() {
            return childs;
        }

        public void setChilds(List<ChildsBean> childs) {
            this.childs = childs;
        }
    }

    /**
     * One area: province, city, county or street. childs holds the next level.
     */
    public static class ChildsBean {

        private int id;
        private String name;
        private List<ChildsBean> childs;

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

        public List<ChildsBean> getChilds() {
            return childs;
        }

        public void setChilds(List<ChildsBean> childs) {
            this.childs = childs;
        }
    }
}
