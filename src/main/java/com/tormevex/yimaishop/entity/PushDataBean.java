/*
 * Three plain fields with getters and setters and no checks. type and ID are ints and read 0 when
 * never set.
 */
package com.tormevex.yimaishop.entity;

/**
 * 推送附加数据：type 选页面，ID 是商品、店铺或分类的 id，url 是网页地址.
 */
public class PushDataBean {

    private int type;
    private int ID;
    private String url;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
