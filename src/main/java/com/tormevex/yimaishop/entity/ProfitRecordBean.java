/*
 * Describes one page of profit records. The bean wraps an ObjBean with the overall total and this
 * page's rows. Each RowsBean can be written to a Parcel and read back: the package-private
 * constructor reads the fields in the same order that writeToParcel writes them, and CREATOR
 * connects that constructor to Android's Parcelable machinery.
 */
package com.tormevex.yimaishop.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.tormevex.libcomm.http.BaseBean;

import java.util.List;

/**
 * 收益记录，/user/wallet/earnings/records (cur, rp) 的返回.
 */
public class ProfitRecordBean extends BaseBean {

    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    public static class ObjBean {

        private int total;
        private List<RowsBean> rows;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        /**
         * One profit. status 1 is waiting to be booked, 2 booked, 3 refunded. Parcelable, since
         * ProfitDetailActivity gets it as the "profit" extra.
         */
        public static class RowsBean implements Parcelable {

            private String orderId;
            private String addtime;
            private String content;
            private float money;
            private int status;

            /**
             * Kept so the bean can still be created empty and filled through setters, because
             * declaring the Parcel constructor removes Java's implicit no-argument constructor.
             */
            public RowsBean() {
            }

            /**
             * Reads in exactly the order writeToParcel writes: three strings, then the float, then
             * the int. Adding or reordering a field on one side without the other shifts every
             * later read and mixes up the values.
             */
            RowsBean(Parcel in) {
                orderId = in.readString();
                addtime = in.readString();
                content = in.readString();
                money = in.readFloat();
                status = in.readInt();
            }

            public String getOrderId() {
                return orderId;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public String getAddtime() {
                return addtime;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public float getMoney() {
                return money;
            }

            public void setMoney(float money) {
                this.money = money;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(orderId);
                dest.writeString(addtime);
                dest.writeString(content);
                dest.writeFloat(money);
                dest.writeInt(status);
            }

            @Override
            public int describeContents() {
                // No field is a file descriptor, so no special content flag is reported.
                return 0;
            }

            /**
             * Must stay public static final and be named CREATOR, because Android looks it up by
             * that name when it rebuilds a RowsBean from a Parcel.
             */
            public static final Creator<RowsBean> CREATOR = new Creator<RowsBean>() {
                @Override
                public RowsBean createFromParcel(Parcel in) {
                    return new RowsBean(in);
                }

                @Override
                public RowsBean[] newArray(int size) {
                    // Only allocates an array of the given size filled with nulls; the Parcel
                    // reading code fills in the entries.
                    return new RowsBean[size];
                }
            };
        }
    }
}
