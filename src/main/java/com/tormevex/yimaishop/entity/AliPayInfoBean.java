package com.tormevex.yimaishop.entity;

/**
 * 支付宝授权信息，/user/alipayAuth 的返回. obj is the auth info string handed to AuthTask.
 */
public class AliPayInfoBean {

    private String obj;

    public String getObj() {
        return obj;
    }

    public void setObj(String obj) {
        this.obj = obj;
    }
}
