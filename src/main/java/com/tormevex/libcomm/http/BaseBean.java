/*
 * Shared base of responses: state and msg, extended by subclasses that add an obj payload; state
 * reads 0 and msg null until set.
 */
package com.tormevex.libcomm.http;

/**
 * 接口返回的公共部分：state 1 成功，2 未登录，3 弹窗
 */
public class BaseBean {

    private int state;
    private String msg;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
