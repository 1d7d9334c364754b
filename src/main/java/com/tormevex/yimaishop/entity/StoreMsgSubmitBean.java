/*
 * Parcelable form data for a store submission: nine String fields (address, area, logo, postal
 * code, class, grade, name, telephone, true name) and four String lists (banner, iDcard, lisence,
 * specLisence). writeToParcel and the Parcel constructor handle the fields in one fixed order, and
 * CREATOR calls that constructor to rebuild instances on the receiving side. iDcard has two
 * getter/setter pairs. getiDcard and getSpecLisence fall back to a fresh empty list, while
 * getIDcard, getBanner and getLisence return the stored field, which may be null.
 */
package com.tormevex.yimaishop.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class StoreMsgSubmitBean implements Parcelable {

    private String address;
    private String areaId;
    private String logo;
    private String postalCode;
    private String storeClassId;
    private String storeGradeId;
    private String storeName;
    private String telephone;
    private String trueName;
    private List<String> banner;
    private List<String> iDcard;
    private List<String> lisence;
    /**
     * Declared as ArrayList rather than List, so setSpecLisence accepts only an ArrayList.
     * writeStringList still takes it as a List.
     */
    private ArrayList<String> specLisence; //特殊资质证件信息

    public StoreMsgSubmitBean() {
    }

    /**
     * When the field is null, returns a new empty list without storing it, so items added to that
     * list are lost. Set a list first with setiDcard or setIDcard to change it in place.
     */
    public List<String> getiDcard() {
        if (iDcard == null)
            return new ArrayList<>();
        return iDcard;
    }

    public void setiDcard(List<String> iDcard) {
        this.iDcard = iDcard;
    }

    /**
     * Same fallback as getiDcard: the empty list is not stored, so adding to it leaves specLisence
     * null.
     */
    public ArrayList<String> getSpecLisence() {
        if (specLisence == null)
            return new ArrayList<>();
        return specLisence;
    }

    public void setSpecLisence(ArrayList<String> specLisence) {
        this.specLisence = specLisence;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public String getStoreClassId() {
        return storeClassId;
    }

    public void setStoreClassId(String storeClassId) {
        this.storeClassId = storeClassId;
    }

    public String getStoreGradeId() {
        return storeGradeId;
    }

    public void setStoreGradeId(String storeGradeId) {
        this.storeGradeId = storeGradeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public List<String> getBanner() {
        return banner;
    }

    public void setBanner(List<String> banner) {
        this.banner = banner;
    }

    /**
     * Reads the same iDcard field as getiDcard, but returns null when unset instead of an empty
     * list.
     */
    public List<String> getIDcard() {
        return iDcard;
    }

    /**
     * Writes the same field as setiDcard, so either setter replaces the list the other one stored.
     */
    public void setIDcard(List<String> IDcard) {
        iDcard = IDcard;
    }

    public List<String> getLisence() {
        return lisence;
    }

    public void setLisence(List<String> lisence) {
        this.lisence = lisence;
    }

    /**
     * Field order must match the Parcel constructor exactly, because a Parcel stores values by
     * position. Swapping the areaId and logo writes would put the area id into logo on read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.address);
        dest.writeString(this.areaId);
        dest.writeString(this.logo);
        dest.writeString(this.postalCode);
        dest.writeString(this.storeClassId);
        dest.writeString(this.storeGradeId);
        dest.writeString(this.storeName);
        dest.writeString(this.telephone);
        dest.writeString(this.trueName);
        // writeStringList marks a null list as null, and createStringArrayList reads that back as
        // null. An unset list therefore stays null after the round trip rather than becoming
        // empty.
        dest.writeStringList(this.banner);
        dest.writeStringList(this.iDcard);
        dest.writeStringList(this.lisence);
        dest.writeStringList(this.specLisence);
    }

    /**
     * Reads in the same order writeToParcel writes. Each list comes back as a new ArrayList.
     */
    protected StoreMsgSubmitBean(Parcel in) {
        this.address = in.readString();
        this.areaId = in.readString();
        this.logo = in.readString();
        this.postalCode = in.readString();
        this.storeClassId = in.readString();
        this.storeGradeId = in.readString();
        this.storeName = in.readString();
        this.telephone = in.readString();
        this.trueName = in.readString();
        this.banner = in.createStringArrayList();
        this.iDcard = in.createStringArrayList();
        this.lisence = in.createStringArrayList();
        this.specLisence = in.createStringArrayList();
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild the object, so it must stay
     * public static final.
     */
    public static final Parcelable.Creator<StoreMsgSubmitBean> CREATOR = new Parcelable.Creator<StoreMsgSubmitBean>() {
        @Override
        public StoreMsgSubmitBean createFromParcel(Parcel source) {
            return new StoreMsgSubmitBean(source);
        }

        // Returns an array of nulls of the requested size; the caller fills the entries.
        @Override
        public StoreMsgSubmitBean[] newArray(int size) {
            return new StoreMsgSubmitBean[size];
        }
    };
}
