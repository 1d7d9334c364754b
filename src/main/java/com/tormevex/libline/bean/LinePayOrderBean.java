package com.tormevex.libline.bean;

import com.tormevex.libcomm.http.BaseBean;

/**
 * Answer of /offline/order/pay: the amount and gda of an offline order to pay. The payload is
 * PayOrderBean.ObjBean, as in LineSubmitOrderStockBean.
 */
public class LinePayOrderBean extends BaseBean {

    private PayOrderBean.ObjBean obj;

    public PayOrderBean.ObjBean getObj() {
        return obj;
    }

    public void setObj(PayOrderBean.ObjBean obj) {
        this.obj = obj;
    }
}
