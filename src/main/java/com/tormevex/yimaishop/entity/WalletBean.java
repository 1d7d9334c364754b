package com.tormevex.yimaishop.entity;

/**
 * One wallet entry of the user centre, in NewUserInfoBean's walletCurrencyList.
 */
public class WalletBean {

    private int currencyType;//1:I米币 2:亿米豆 3:余额 4:亿米积分 5:优惠券
    private String currencyName;
    private String currencyAmount;

    public int getCurrencyType() {
        return currencyType;
    }

    public void setCurrencyType(int currencyType) {
        this.currencyType = currencyType;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    public void setCurrencyName(String currencyName) {
        this.currencyName = currencyName;
    }

    public String getCurrencyAmount() {
        return currencyAmount;
    }

    public void setCurrencyAmount(String currencyAmount) {
        this.currencyAmount = currencyAmount;
    }
}
