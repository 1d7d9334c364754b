/*
 * Holds the user's bank cards as a list in obj; each card has an id, an opening bank, a card
 * number and a card type. It extends BaseBean for the fields that class shares.
 */
package com.tormevex.yimaishop.entity;

import com.tormevex.libcomm.http.BaseBean;

import java.util.List;

/**
 * Answer of /member/bcard/list: the user's bank cards.
 */
public class BankListBean extends BaseBean {

    private List<ObjBean> obj;

    public List<ObjBean> getObj() {
        return obj;
    }

    public void setObj(List<ObjBean> obj) {
        this.obj = obj;
    }

    /**
     * One bank card.
     */
    public static class ObjBean {

        /**
         * id is a number, while cardNo is text, so leading zeros and the full length of the card
         * number are kept.
         */
        private int id;
        private String openingBank;
        private String cardNo;
        /**
         * cardType is kept as received text and is not mapped to any fixed set of values here.
         */
        private String cardType;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getOpeningBank() {
            return openingBank;
        }

        public void setOpeningBank(String openingBank) {
            this.openingBank = openingBank;
        }

        public String getCardNo() {
            return cardNo;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }

        public String getCardType() {
            return cardType;
        }

        public void setCardType(String cardType) {
            this.cardType = cardType;
        }
    }
}
