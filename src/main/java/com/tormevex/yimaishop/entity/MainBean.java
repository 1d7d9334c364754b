/*
 * Describes one layout block as a tree of configuration objects: header and footer configs, a
 * content config with a background colour, edge insets and a list of count entries with scale
 * values, and lists of image and icon entries, plus an int type. Every class in the tree
 * implements Serializable, so a MainBean can go through Java serialization whole. The classes
 * carry no logic beyond getters and setters.
 */
package com.tormevex.yimaishop.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 首页配置
 */

public class MainBean implements Serializable {

    /**
     * No serialVersionUID is declared here or in any nested class, so Java derives one from each
     * class's shape; adding, removing or retyping a field changes it, and data serialized before
     * the change then fails to read with InvalidClassException.
     */
    private ContentConfigBean contentConfig;
    private HeaderConfigBean headerConfig;
    private FooterConfigBean footerConfig;
    /**
     * Defaults to 0 when not set; this class does not interpret its values.
     */
    private int type;
    /**
     * Both lists stay null, not empty, until set.
     */
    private List<ImageListBean> imageList;
    private List<IconListBean> iconList;

    public ContentConfigBean getContentConfig() {
        return contentConfig;
    }

    public void setContentConfig(ContentConfigBean contentConfig) {
        this.contentConfig = contentConfig;
    }

    public HeaderConfigBean getHeaderConfig() {
        return headerConfig;
    }

    public void setHeaderConfig(HeaderConfigBean headerConfig) {
        this.headerConfig = headerConfig;
    }

    public FooterConfigBean getFooterConfig() {
        return footerConfig;
    }

    public void setFooterConfig(FooterConfigBean footerConfig) {
        this.footerConfig = footerConfig;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<ImageListBean> getImageList() {
        return imageList;
    }

    public void setImageList(List<ImageListBean> imageList) {
        this.imageList = imageList;
    }

    public List<IconListBean> getIconList() {
        return iconList;
    }

    public void setIconList(List<IconListBean> iconList) {
        this.iconList = iconList;
    }

    /**
     * Must stay Serializable because MainBean holds it in a field; writing a non-null field whose
     * class is not Serializable makes writeObject throw NotSerializableException.
     */
    public static class ContentConfigBean implements Serializable {

        private String bgColor;
        /**
         * Boxed Integers with no length enforced here; an element may be null, and unboxing it
         * into an int throws NullPointerException.
         */
        private List<Integer> sectionEdgeInsets;
        private List<CountsBean> counts;

        public String getBgColor() {
            return bgColor;
        }

        public void setBgColor(String bgColor) {
            this.bgColor = bgColor;
        }

        public List<Integer> getSectionEdgeInsets() {
            return sectionEdgeInsets;
        }

        public void setSectionEdgeInsets(List<Integer> sectionEdgeInsets) {
            this.sectionEdgeInsets = sectionEdgeInsets;
        }

        public List<CountsBean> getCounts() {
            return counts;
        }

        public void setCounts(List<CountsBean> counts) {
            this.counts = counts;
        }

        /**
         * Serializable for the same reason, since ContentConfigBean holds a list of these.
         */
        public static class CountsBean implements Serializable {

            /**
             * Stored as a float even though setCount takes an int.
             */
            private float count;
            private float whSacle;
            /**
             * Nothing here checks that the list size matches count; with count 3.0f the list may
             * still hold any number of entries.
             */
            private List<Float> itemScales;

            public float getCount() {
                return count;
            }

            /**
             * The int is widened to float, so setCount(3) stores 3.0f and getCount() returns 3.0f.
             */
            public void setCount(int count) {
                this.count = count;
            }

            public float getWhSacle() {
                return whSacle;
            }

            public void setWhSacle(float whSacle) {
                this.whSacle = whSacle;
            }

            public List<Float> getItemScales() {
                return itemScales;
            }

            public void setItemScales(List<Float> itemScales) {
                this.itemScales = itemScales;
            }
        }
    }

    /**
     * Has the same four fields as FooterConfigBean yet is a separate type, so code shared by
     * header and footer must copy the fields or handle each class on its own.
     */
    public static class HeaderConfigBean implements Serializable {

        private String bgImgUrl;
        private int titleFont;
        /**
         * An int, unlike CountsBean.whSacle, which is a float, so it holds only whole numbers.
         */
        private int sectionWHScale;
        private String routerUrl;

        public String getBgImgUrl() {
            return bgImgUrl;
        }

        public void setBgImgUrl(String bgImgUrl) {
            this.bgImgUrl = bgImgUrl;
        }

        public int getTitleFont() {
            return titleFont;
        }

        public void setTitleFont(int titleFont) {
            this.titleFont = titleFont;
        }

        public int getSectionWHScale() {
            return sectionWHScale;
        }

        public void setSectionWHScale(int sectionWHScale) {
            this.sectionWHScale = sectionWHScale;
        }

        public String getRouterUrl() {
            return routerUrl;
        }

        public void setRouterUrl(String routerUrl) {
            this.routerUrl = routerUrl;
        }
    }

    public static class FooterConfigBean implements Serializable {

        private String bgImgUrl;
        private int titleFont;
        private int sectionWHScale;
        private String routerUrl;

        public String getBgImgUrl() {
            return bgImgUrl;
        }

        public void setBgImgUrl(String bgImgUrl) {
            this.bgImgUrl = bgImgUrl;
        }

        public int getTitleFont() {
            return titleFont;
        }

        public void setTitleFont(int titleFont) {
            this.titleFont = titleFont;
        }

        public int getSectionWHScale() {
            return sectionWHScale;
        }

        public void setSectionWHScale(int sectionWHScale) {
            this.sectionWHScale = sectionWHScale;
        }

        public String getRouterUrl() {
            return routerUrl;
        }

        public void setRouterUrl(String routerUrl) {
            this.routerUrl = routerUrl;
        }
    }

    /**
     * Differs from IconListBean only by typeScale; the other seven fields match by name and type.
     */
    public static class ImageListBean implements Serializable {

        private String mainImgUrl;
        /**
         * An int that is 0 when not set, so a zero badge and a missing one look the same.
         */
        private int badgeValue;
        private String titleColor;
        private String title;
        private int titleFont;
        /**
         * The explicit 0 equals the int default, so an instance built through the no-argument
         * constructor starts at 0 and keeps it when nothing sets the field.
         */
        private int typeScale = 0;
        private String routerUrl;
        private String localIcon;

        public String getMainImgUrl() {
            return mainImgUrl;
        }

        public void setMainImgUrl(String mainImgUrl) {
            this.mainImgUrl = mainImgUrl;
        }

        public int getBadgeValue() {
            return badgeValue;
        }

        public void setBadgeValue(int badgeValue) {
            this.badgeValue = badgeValue;
        }

        public String getTitleColor() {
            return titleColor;
        }

        public void setTitleColor(String titleColor) {
            this.titleColor = titleColor;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getTitleFont() {
            return titleFont;
        }

        public void setTitleFont(int titleFont) {
            this.titleFont = titleFont;
        }

        public String getRouterUrl() {
            return routerUrl;
        }

        public void setRouterUrl(String routerUrl) {
            this.routerUrl = routerUrl;
        }

        public String getLocalIcon() {
            return localIcon;
        }

        public void setLocalIcon(String localIcon) {
            this.localIcon = localIcon;
        }

        public int getTypeScale() {
            return typeScale;
        }

        public void setTypeScale(int typeScale) {
            this.typeScale = typeScale;
        }
    }

    /**
     * Same fields as ImageListBean minus typeScale, so converting between the two means copying
     * the seven shared fields.
     */
    public static class IconListBean implements Serializable {

        private String mainImgUrl;
        private int badgeValue;
        private String titleColor;
        private String title;
        private int titleFont;
        private String routerUrl;
        private String localIcon;

        public String getMainImgUrl() {
            return mainImgUrl;
        }

        public void setMainImgUrl(String mainImgUrl) {
            this.mainImgUrl = mainImgUrl;
        }

        public int getBadgeValue() {
            return badgeValue;
        }

        public void setBadgeValue(int badgeValue) {
            this.badgeValue = badgeValue;
        }

        public String getTitleColor() {
            return titleColor;
        }

        public void setTitleColor(String titleColor) {
            this.titleColor = titleColor;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getTitleFont() {
            return titleFont;
        }

        public void setTitleFont(int titleFont) {
            this.titleFont = titleFont;
        }

        public String getRouterUrl() {
            return routerUrl;
        }

        public void setRouterUrl(String routerUrl) {
            this.routerUrl = routerUrl;
        }

        public String getLocalIcon() {
            return localIcon;
        }

        public void setLocalIcon(String localIcon) {
            this.localIcon = localIcon;
        }
    }
}
