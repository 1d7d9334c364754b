/*
 * Holds the category page's two-level tree: a list of top categories, each with a name and a flat
 * list of leaf categories that carry an image, a name and a code. Both nested classes implement
 * Parcelable, so the top-level list can be placed in fragment arguments. Each class writes its
 * fields in a fixed order, and its Parcel constructor reads them back in that same order.
 */
package com.tormevex.yimaishop.main.classlist.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类页的两级数据，由 /base/cat/cascade 的三级分类拼成；一级列表整个交给右侧碎片.
 */
public class SortBean {

    /**
     * Declared as ArrayList, the type Bundle.putParcelableArrayList takes, so it can go into
     * arguments as is.
     */
    private ArrayList<CategoryOneArrayBean> categoryOneArray;

    public ArrayList<CategoryOneArrayBean> getCategoryOneArray() {
        return categoryOneArray;
    }

    public void setCategoryOneArray(ArrayList<CategoryOneArrayBean> categoryOneArray) {
        this.categoryOneArray = categoryOneArray;
    }

    /**
     * A top class with the third-level classes of all its children.
     */
    public static class CategoryOneArrayBean implements Parcelable {

        private String name;
        private List<CategoryTwoArrayBean> categoryTwoArray;

        /**
         * Leaves both fields null until the setters run.
         */
        public CategoryOneArrayBean() {
        }

        /**
         * Reads must mirror writeToParcel, name first and then the list; changing the order on one
         * side alone would put values into the wrong fields.
         */
        CategoryOneArrayBean(Parcel in) {
            name = in.readString();
            // createTypedArrayList returns null when a null list was written, so the list may be
            // null after unparceling.
            categoryTwoArray = in.createTypedArrayList(CategoryTwoArrayBean.CREATOR);
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<CategoryTwoArrayBean> getCategoryTwoArray() {
            return categoryTwoArray;
        }

        public void setCategoryTwoArray(List<CategoryTwoArrayBean> categoryTwoArray) {
            this.categoryTwoArray = categoryTwoArray;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            // writeTypedList writes each leaf through its own writeToParcel, so the leaf's field
            // order decides the nested layout.
            dest.writeTypedList(categoryTwoArray);
        }

        @Override
        public int describeContents() {
            // 0 because nothing here writes file descriptors.
            return 0;
        }

        /**
         * The Parcelable runtime looks up this public static field by the name CREATOR to rebuild
         * instances.
         */
        public static final Creator<CategoryOneArrayBean> CREATOR = new Creator<CategoryOneArrayBean>() {
            @Override
            public CategoryOneArrayBean createFromParcel(Parcel in) {
                return new CategoryOneArrayBean(in);
            }

            @Override
            public CategoryOneArrayBean[] newArray(int size) {
                return new CategoryOneArrayBean[size];
            }
        };

        /**
         * A leaf class; cacode is its id as text.
         */
        public static class CategoryTwoArrayBean implements Parcelable {

            private String imgsrc;
            private String name;
            private String cacode;

            public CategoryTwoArrayBean() {
            }

            /**
             * Reads the three strings in the order writeToParcel writes them: imgsrc, name,
             * cacode.
             */
            CategoryTwoArrayBean(Parcel in) {
                imgsrc = in.readString();
                name = in.readString();
                cacode = in.readString();
            }

            public String getImgsrc() {
                return imgsrc;
            }

            public void setImgsrc(String imgsrc) {
                this.imgsrc = imgsrc;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCacode() {
                return cacode;
            }

            public void setCacode(String cacode) {
                this.cacode = cacode;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(imgsrc);
                dest.writeString(name);
                dest.writeString(cacode);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Used by createTypedArrayList in the parent's Parcel constructor to rebuild each
             * leaf.
             */
            public static final Creator<CategoryTwoArrayBean> CREATOR = new Creator<CategoryTwoArrayBean>() {
                @Override
                public CategoryTwoArrayBean createFromParcel(Parcel in) {
                    return new CategoryTwoArrayBean(in);
                }

                @Override
                public CategoryTwoArrayBean[] newArray(int size) {
                    return new CategoryTwoArrayBean[size];
                }
            };
        }
    }
}
