/*
 * Models a goods-class response: it extends BaseBean and adds a list of top-level ObjBean classes,
 * each with a name, gcId, parentId and a list of LowerLevelBean children. The beans only store
 * values; no method builds, links or checks the tree.
 */
package com.tormevex.yimaishop.entity;

import com.tormevex.libcomm.http.BaseBean;

import java.util.List;

public class GoodClassBean extends BaseBean{


    private List<ObjBean> obj;

    public List<ObjBean> getObj() {
        return obj;
    }

    public void setObj(List<ObjBean> obj) {
        this.obj = obj;
    }

    public static class ObjBean {

        private String className;
        private int gcId;
        private int parentId;
        /**
         * Typed as a list here, while the child class declares lowerLevel as a String. So only two
         * levels are modeled as objects, and anything deeper stays in that string.
         */
        private List<LowerLevelBean> lowerLevel;

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public int getGcId() {
            return gcId;
        }

        public void setGcId(int gcId) {
            this.gcId = gcId;
        }

        /**
         * parentId and gcId are plain ints; nothing here checks how they link the levels.
         */
        public int getParentId() {
            return parentId;
        }

        public void setParentId(int parentId) {
            this.parentId = parentId;
        }

        public List<LowerLevelBean> getLowerLevel() {
            return lowerLevel;
        }

        public void setLowerLevel(List<LowerLevelBean> lowerLevel) {
            this.lowerLevel = lowerLevel;
        }

        /**
         * Uses the same four field names as ObjBean, so the two levels can be read alike, apart
         * from lowerLevel.
         */
        public static class LowerLevelBean {

            private String className;
            private String lowerLevel;
            private int gcId;
            private int parentId;

            public String getClassName() {
                return className;
            }

            public void setClassName(String className) {
                this.className = className;
            }

            public int getGcId() {
                return gcId;
            }

            public void setGcId(int gcId) {
                this.gcId = gcId;
            }

            public String getLowerLevel() {
                return lowerLevel;
            }

            public void setLowerLevel(String lowerLevel) {
                this.lowerLevel = lowerLevel;
            }

            public int getParentId() {
                return parentId;
            }

            public void setParentId(int parentId) {
                this.parentId = parentId;
            }
        }
    }
}
