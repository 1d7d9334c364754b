/*
 * Collects the physical store application as the user fills it in across several steps. Every
 * field is a String, an int or a list of strings, so the whole object can pass through Java
 * serialization. The lists must hold serializable list types at run time, which ArrayList is.
 */
package com.tormevex.yimaishop.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Physical store application form, filled step by step. It travels between the steps
 * as the Serializable extra "entitystoreSubmit".
 */
public class EntityBusinessSubmitBean implements Serializable {

    /**
     * With no serialVersionUID declared, Java derives one from the fields, so adding, removing or
     * retyping a field changes it and an older serialized copy no longer reads back.
     */
    private String trueName;
    private String telephone;
    private String storeName;
    private String storeClassId;
    private String areaId;
    private String proAddress;//选择的省市区
    /**
     * The rest of the address, kept apart from the chosen proAddress.
     */
    private String address;
    private String introduction;
    /**
     * An int, unlike the String status of the application sent before, and 0 until set.
     */
    private int state;
    private String logo;
    private String lisence;
    /**
     * Declared as List, so the object assigned must be serializable too; an ArrayList is, and a
     * list that is not makes writing the form fail with NotSerializableException.
     */
    private List<String> iDcard;
    private List<String> photo;
    private ArrayList<String> contract;

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreClassId() {
        return storeClassId;
    }

    public void setStoreClassId(String storeClassId) {
        this.storeClassId = storeClassId;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getProAddress() {
        return proAddress;
    }

    public void setProAddress(String proAddress) {
        this.proAddress = proAddress;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getLisence() {
        return lisence;
    }

    public void setLisence(String lisence) {
        this.lisence = lisence;
    }

    public List<String> getIDcard() {
        return iDcard;
    }

    public void setIDcard(List<String> iDcard) {
        this.iDcard = iDcard;
    }

    public List<String> getPhoto() {
        return photo;
    }

    public void setPhoto(List<String> photo) {
        this.photo = photo;
    }

    public ArrayList<String> getContract() {
        return contract;
    }

    public void setContract(ArrayList<String> contract) {
        this.contract = contract;
    }
}
