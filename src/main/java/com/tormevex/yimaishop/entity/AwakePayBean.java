package com.tormevex.yimaishop.entity;

/**
 * Pay request from a web page (JsApi.awakePay): type says which payment to wake.
 */
public class AwakePayBean {

    private int type;//1:支付宝 2:微信

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
