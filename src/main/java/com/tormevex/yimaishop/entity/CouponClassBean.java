/*
 * Carries the coupon classes as a list in obj, each a display name and an id.
 */
package com.tormevex.yimaishop.entity;

import com.tormevex.libcomm.http.BaseBean;

import java.util.List;

/**
 * 优惠券分类，/coupons/types 的返回.
 */
public class CouponClassBean extends BaseBean {

    private List<ObjBean> obj;

    public List<ObjBean> getObj() {
        return obj;
    }

    public void setObj(List<ObjBean> obj) {
        this.obj = obj;
    }

    /**
     * One coupon class; clsId 0 stands for all classes.
     */
    public static class ObjBean {

        private String className;
        /**
         * Because 0 means all classes and an unset int also reads 0, a class parsed without clsId
         * looks the same as the all-classes entry.
         */
        private int clsId;

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public int getClsId() {
            return clsId;
        }

        public void setClsId(int clsId) {
            this.clsId = clsId;
        }
    }
}
