/*
 * Holds a two-level dictionary used for store settlement: top entries, each with an id, a name and
 * its lower entries. The same shape serves both the grade and the class lookups, so the caller has
 * to know which request it made. Lower entries have no link back to their parent, so keep the
 * parent when a child is picked.
 */
package com.tormevex.yimaishop.entity;

import java.util.List;

/**
 * 商家入驻的类型和分类字典，/user/center/storesettled/gradeDic、classDic 的返回.
 */
public class StoreStyleBean {

    private List<ObjBean> obj;

    public List<ObjBean> getObj() {
        return obj;
    }

    public void setObj(List<ObjBean> obj) {
        this.obj = obj;
    }

    /**
     * A dictionary entry and its lower entries.
     */
    public static class ObjBean {

        private int dicId;
        private String dicName;
        private List<LowerDicBean> lowerDic;

        public int getDicId() {
            return dicId;
        }

        public void setDicId(int dicId) {
            this.dicId = dicId;
        }

        public String getDicName() {
            return dicName;
        }

        public void setDicName(String dicName) {
            this.dicName = dicName;
        }

        public List<LowerDicBean> getLowerDic() {
            return lowerDic;
        }

        public void setLowerDic(List<LowerDicBean> lowerDic) {
            this.lowerDic = lowerDic;
        }

        /**
         * A child entry with no list of its own, so the tree stops at two levels.
         */
        public static class LowerDicBean {

            private int dicId;
            private String dicName;

            public int getDicId() {
                return dicId;
            }

            public void setDicId(int dicId) {
                this.dicId = dicId;
            }

            public String getDicName() {
                return dicName;
            }

            public void setDicName(String dicName) {
                this.dicName = dicName;
            }
        }
    }
}
