/*
 * Extends BaseBean with a single String obj whose getter returns "" instead of null.
 */
package com.tormevex.yimaishop.entity;

import com.tormevex.libcomm.http.BaseBean;

public class XiaoChengXuBean extends BaseBean {

    private String obj;

    public String getObj() {
        return obj==null?"":obj;
    }

    public void setObj(String obj) {
        this.obj = obj;
    }
}
