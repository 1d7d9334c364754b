/*
 * Holds the bank names that match a search, as a list of one-field rows in obj.
 */
package com.tormevex.yimaishop.entity;

import com.tormevex.libcomm.http.BaseBean;

import java.util.List;

/**
 * Answer of /member/bcard/payBanList: bank names matching the search text.
 */
public class BankNameBean extends BaseBean {

    /**
     * obj is the list itself, not a wrapper, so getObj() gives the rows directly. It is null until
     * set.
     */
    private List<RowsBean> obj;

    public List<RowsBean> getObj() {
        return obj;
    }

    public void setObj(List<RowsBean> obj) {
        this.obj = obj;
    }

    /**
     * One bank.
     */
    public static class RowsBean {

        private String bankName;

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }
    }
}
