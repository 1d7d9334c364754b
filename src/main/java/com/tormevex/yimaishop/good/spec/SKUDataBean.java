/*
 * Plain holder for one SKU's sale data: its price and stock, an activity type, and a separate
 * presale deposit, presale price and presale stock, each read and written through a getter and
 * setter with no checks or derived values.
 */
package com.tormevex.yimaishop.good.spec;

/**
 * One SKU of the spec dialog, a value of "skuDate" in /online/goods/selectGoodsSku keyed by its
 * attribute ids joined with "_".
 */
public class SKUDataBean {

    /**
     * Unset fields keep Java's zero default, so a value that never arrives reads as 0 or 0.0f.
     */
    private int productId;
    private float price;
    private int stocksNumber;
    private int status;//活动类型 0:普通
    /**
     * The three presale fields are independent of price and stocksNumber; nothing here links or
     * compares them.
     */
    private float deposit;
    private float presalePrice;
    private int preSaleInventory;

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public int getStocksNumber() {
        return stocksNumber;
    }

    public void setStocksNumber(int stocksNumber) {
        this.stocksNumber = stocksNumber;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public float getDeposit() {
        return deposit;
    }

    public void setDeposit(float deposit) {
        this.deposit = deposit;
    }

    public float getPresalePrice() {
        return presalePrice;
    }

    public void setPresalePrice(float presalePrice) {
        this.presalePrice = presalePrice;
    }

    public int getPreSaleInventory() {
        return preSaleInventory;
    }

    public void setPreSaleInventory(int preSaleInventory) {
        this.preSaleInventory = preSaleInventory;
    }
}
