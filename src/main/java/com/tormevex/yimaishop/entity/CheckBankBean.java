/*
 * Holds the result of the bank-card check and makes it Parcelable so it can ride in an Intent.
 * Writing flattens three levels: the outer bean writes obj with writeParcelable, ObjBean writes
 * its card list with writeTypedList, and each CardlistBean writes id, openingBank and cardNo in
 * that order. Each Parcel constructor reads back in the same order. The outer bean writes only
 * obj, so after the trip only obj carries data; anything it inherits is not written.
 */
package com.tormevex.yimaishop.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.tormevex.libcomm.http.BaseBean;

import java.util.List;

/**
 * Answer of /wallet/checkBlank: state 1 when the user has bank cards to withdraw to. It is
 * handed to WithdrawalsActivity as the "walletMsgData" extra, read with getParcelableExtra.
 */
public class CheckBankBean extends BaseBean implements Parcelable {

    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    @Override
    public int describeContents() {
        // 0 marks that nothing in the parcel holds file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable writes the class name and then the object, so a null obj is written as
        // null and is read back as null.
        dest.writeParcelable(this.obj, flags);
    }

    public CheckBankBean() {
    }

    protected CheckBankBean(Parcel in) {
        // The class loader of ObjBean lets readParcelable find that class by the name written into
        // the parcel.
        this.obj = in.readParcelable(ObjBean.class.getClassLoader());
    }

    /**
     * Android finds this field by reflection when reading, for example through getParcelableExtra,
     * so it must stay public static final and keep the name CREATOR.
     */
    public static final Creator<CheckBankBean> CREATOR = new Creator<CheckBankBean>() {
        @Override
        public CheckBankBean createFromParcel(Parcel source) {
            return new CheckBankBean(source);
        }

        @Override
        public CheckBankBean[] newArray(int size) {
            return new CheckBankBean[size];
        }
    };

    /**
     * The user's bank cards; the first is the default withdraw card.
     */
    public static class ObjBean implements Parcelable {

        private List<CardlistBean> cardlist;

        public List<CardlistBean> getCardlist() {
            return cardlist;
        }

        public void setCardlist(List<CardlistBean> cardlist) {
            this.cardlist = cardlist;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeTypedList writes the count and then each card; a null list is written as -1,
            // and createTypedArrayList reads that back as null.
            dest.writeTypedList(this.cardlist);
        }

        public ObjBean() {
        }

        protected ObjBean(Parcel in) {
            // createTypedArrayList always builds a new ArrayList, whatever kind of list was
            // written.
            this.cardlist = in.createTypedArrayList(CardlistBean.CREATOR);
        }

        public static final Creator<ObjBean> CREATOR = new Creator<ObjBean>() {
            @Override
            public ObjBean createFromParcel(Parcel source) {
                return new ObjBean(source);
            }

            @Override
            public ObjBean[] newArray(int size) {
                return new ObjBean[size];
            }
        };

        /**
         * One bank card.
         */
        public static class CardlistBean implements Parcelable {

            private int id;
            private String openingBank;
            private String cardNo;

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

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // This order must match the reading constructor exactly. For example, writing
                // cardNo before openingBank would put the card number into openingBank on arrival.
                dest.writeInt(this.id);
                dest.writeString(this.openingBank);
                dest.writeString(this.cardNo);
            }

            public CardlistBean() {
            }

            protected CardlistBean(Parcel in) {
                this.id = in.readInt();
                this.openingBank = in.readString();
                this.cardNo = in.readString();
            }

            /**
             * createTypedArrayList in ObjBean uses this creator to rebuild each card.
             */
            public static final Creator<CardlistBean> CREATOR = new Creator<CardlistBean>() {
                @Override
                public CardlistBean createFromParcel(Parcel source) {
                    return new CardlistBean(source);
                }

                @Override
                public CardlistBean[] newArray(int size) {
                    return new CardlistBean[size];
                }
            };
        }
    }
}
