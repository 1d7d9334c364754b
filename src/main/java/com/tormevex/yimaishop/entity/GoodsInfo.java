package com.tormevex.yimaishop.entity;

/**
 * 购物车中的一行商品: the cart screens change its count through the adapter.
 */
public class GoodsInfo {

    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
