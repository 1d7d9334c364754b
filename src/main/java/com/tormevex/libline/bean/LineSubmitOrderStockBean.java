/*
 * Response model built on BaseBean whose obj reuses PayOrderBean.ObjBean, so it carries the same
 * order amount, count and discount fields.
 */
package com.tormevex.libline.bean;

import com.tormevex.libcomm.http.BaseBean;

public class LineSubmitOrderStockBean extends BaseBean{
    private PayOrderBean.ObjBean obj;

    public PayOrderBean.ObjBean getObj() {
        return obj;
    }

    public void setObj(PayOrderBean.ObjBean obj) {
        this.obj = obj;
    }
}
