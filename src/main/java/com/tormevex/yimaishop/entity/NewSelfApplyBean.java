/*
 * Holds the user's applications as a plain list and lets one application travel between screens as
 * a Parcelable. writeToParcel writes the six fields in a fixed order, the Parcel constructor reads
 * them back in that same order, and CREATOR ties the two together for Android's unparcelling.
 */
package com.tormevex.yimaishop.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 我的申请，/user/center/selfApplication 的返回.
 */
public class NewSelfApplyBean {

    private List<ObjBean> obj;

    public List<ObjBean> getObj() {
        return obj;
    }

    public void setObj(List<ObjBean> obj) {
        this.obj = obj;
    }

    /**
     * One application. What status means depends on orderType. Parcelable, since the
     * detail screen gets it as "newselfapplyBean".
     */
    public static class ObjBean implements Parcelable {

        private int orderType;
        private int status;
        private String projectName;
        private String addTime;
        private String auditTime;
        private String reason;

        /**
         * The no-argument constructor leaves every field at its default, 0 or null, and is the one
         * to use outside parcelling.
         */
        public ObjBean() {
        }

        /**
         * Reads the fields in exactly the order writeToParcel writes them, two ints and then four
         * strings; adding, removing or reordering a field on one side only makes every later read
         * pick up the wrong value.
         */
        ObjBean(Parcel in) {
            orderType = in.readInt();
            status = in.readInt();
            projectName = in.readString();
            addTime = in.readString();
            auditTime = in.readString();
            reason = in.readString();
        }

        public int getOrderType() {
            return orderType;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public String getAuditTime() {
            return auditTime;
        }

        public void setAuditTime(String auditTime) {
            this.auditTime = auditTime;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(orderType);
            dest.writeInt(status);
            dest.writeString(projectName);
            dest.writeString(addTime);
            dest.writeString(auditTime);
            dest.writeString(reason);
        }

        /**
         * Returns 0 because nothing written here holds a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android looks up this public static CREATOR field by name to rebuild an ObjBean from a
         * Parcel; newArray only allocates an empty array of the given size.
         */
        public static final Creator<ObjBean> CREATOR = new Creator<ObjBean>() {
            @Override
            public ObjBean createFromParcel(Parcel in) {
                return new ObjBean(in);
            }

            @Override
            public ObjBean[] newArray(int size) {
                return new ObjBean[size];
            }
        };
    }
}
