/*
 * Serializable holder for one product specification group and its selectable values, so a group
 * can be put into an Intent or Bundle. The outer object keeps the group name, id, type, a
 * combination id and a selected flag. Each StandardInfoListBean keeps one value's id, title, type,
 * image URL and selection fields. There is no logic beyond getters and setters, so any rule about
 * which values combine is kept by the code that fills these fields.
 */
package com.tormevex.yimaishop.good.spec;

import java.io.Serializable;
import java.util.List;

class JsonBean implements Serializable {

    /**
     * Starts false; isSelected() and setSelected() read and write it.
     */
    private boolean isSelected = false;
    private String standardListName;
    private List<StandardInfoListBean> standardInfoList;
    /**
     * Held as a String here but as an int in StandardInfoListBean, so comparing the two needs a
     * conversion.
     */
    private String combineId;
    private int standardLisId;
    private int standardType;


    public int getStandardLisId() {
        return standardLisId;
    }

    public void setStandardLisId(int standardLisId) {
        this.standardLisId = standardLisId;
    }

    public String getCombineId() {
        return combineId;
    }

    public void setCombineId(String combineId) {
        this.combineId = combineId;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getStandardListName() {
        return standardListName;
    }

    public void setStandardListName(String standardListName) {
        this.standardListName = standardListName;
    }


    public int getStandardType() {
        return standardType;
    }

    public void setStandardType(int standardType) {
        this.standardType = standardType;
    }

    public List<StandardInfoListBean> getStandardInfoList() {
        return standardInfoList;
    }

    public void setStandardInfoList(List<StandardInfoListBean> standardInfoList) {
        this.standardInfoList = standardInfoList;
    }

    /**
     * One selectable value within the group. It is also Serializable, which the outer class needs
     * for standardInfoList to serialize with it.
     */
    public static class StandardInfoListBean implements Serializable {
        private List<String> selectFrom;


        private int combineId;
        /**
         * A real boolean, unlike hasImg and isSelect, which are Strings whose values this class
         * never checks.
         */
        private boolean imageChosen;
        private int attrValueId;
        private String attrvalueTitle;
        private String hasImg;
        private String isSelect;
        private String standardName;
        private int standardType;
        private String url;

        public int getCombineId() {
            return combineId;
        }

        public void setCombineId(int combineId) {
            this.combineId = combineId;
        }

        public List<String> getSelectFrom() {
            return selectFrom;
        }

        public void setSelectFrom(List<String> selectFrom) {
            this.selectFrom = selectFrom;
        }


        public boolean isImageChosen() {
            return imageChosen;
        }

        public void setImageChosen(boolean imageChosen) {
            this.imageChosen = imageChosen;
        }

        public int getAttrValueId() {
            return attrValueId;
        }

        public void setAttrValueId(int attrValueId) {
            this.attrValueId = attrValueId;
        }

        public String getAttrvalueTitle() {
            return attrvalueTitle;
        }

        public void setAttrvalueTitle(String attrvalueTitle) {
            this.attrvalueTitle = attrvalueTitle;
        }

        public String getHasImg() {
            return hasImg;
        }

        public void setHasImg(String hasImg) {
            this.hasImg = hasImg;
        }

        public String getIsSelect() {
            return isSelect;
        }

        public void setIsSelect(String isSelect) {
            this.isSelect = isSelect;
        }

        public String getStandardName() {
            return standardName;
        }

        public void setStandardName(String standardName) {
            this.standardName = standardName;
        }

        public int getStandardType() {
            return standardType;
        }

        public void setStandardType(int standardType) {
            this.standardType = standardType;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
