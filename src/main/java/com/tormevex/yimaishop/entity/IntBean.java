package com.tormevex.yimaishop.entity;

import com.tormevex.libcomm.http.BaseBean;

/**
 * Response whose obj is a plain int, such as a status code or a result flag.
 */
public class IntBean extends BaseBean {

    private int obj;

    public int getObj() {
        return obj;
    }

    public void setObj(int obj) {
        this.obj = obj;
    }
}
