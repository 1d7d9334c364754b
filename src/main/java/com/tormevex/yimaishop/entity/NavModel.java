/*
 * Holds navigation-bar settings as a Serializable data holder: a title and its colour, tint and
 * background colour strings, an int status-bar style, a float alpha, a full-screen flag, and left
 * and right bar items. Each item is a NavRightItemModel, which can carry a controller name,
 * selector data, a JS selector string and an EvaluatingJavaScriptDataModel with a script and its
 * name. Nothing is computed beyond null fallbacks, so getters and setters read and write fields
 * directly and can be called in any order.
 */
package com.tormevex.yimaishop.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The fields are Strings, primitives, a List, or the two nested Serializable classes, so Java
 * serialization can write the whole object graph as long as the list given to setRightItems is
 * itself serializable.
 */
public class NavModel implements Serializable {

    private String title;
    private String navBarTintColor;
    private String titleColor;
    /**
     * The left item reuses the NavRightItemModel type, so it has the same style, title, selector
     * and script fields as the right items.
     */
    private NavRightItemModel leftItem;
    /**
     * Primitive fields start at 0, 0.0f and false, so a model whose setters were never called
     * reads as style 0 and alpha 0.0f rather than as unset.
     */
    private int statusBarStyle;
    private float alpha;
    private String backgroundColor;
    private boolean isFullScreem;
    /**
     * Stored apart from rightItems; setting one does not change the other.
     */
    private NavRightItemModel rightItem;
    private List<NavRightItemModel> rightItems;

    /**
     * When the field is null, a fresh empty ArrayList is returned on each call and not stored, so
     * adding to it leaves the model unchanged. A non-null list is returned as the same instance,
     * so edits to it do show up.
     */
    public List<NavRightItemModel> getRightItems() {
        if (rightItems == null) {
            return new ArrayList<>();
        }
        return rightItems;
    }

    public int getStatusBarStyle() {
        return statusBarStyle;
    }

    public void setStatusBarStyle(int statusBarStyle) {
        this.statusBarStyle = statusBarStyle;
    }

    public void setRightItems(List<NavRightItemModel> rightItems) {
        this.rightItems = rightItems;
    }

    public float getAlpha() {
        return alpha;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public String getNavBarTintColor() {
        return navBarTintColor;
    }

    public void setNavBarTintColor(String navBarTintColor) {
        this.navBarTintColor = navBarTintColor;
    }

    public NavRightItemModel getLeftItem() {
        return leftItem;
    }

    public void setLeftItem(NavRightItemModel leftItem) {
        this.leftItem = leftItem;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(String titleColor) {
        this.titleColor = titleColor;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public boolean isFullScreem() {
        return isFullScreem;
    }

    public void setFullScreem(boolean fullScreem) {
        isFullScreem = fullScreem;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public NavRightItemModel getRightItem() {
        return rightItem;
    }

    public void setRightItem(NavRightItemModel rightItem) {
        this.rightItem = rightItem;
    }

    public static class NavRightItemModel implements Serializable {

        private int itemStyle;
        private String pushController;
        private String title;
        private String titleColor;
        private String titleFont;
        /**
         * Stored and returned as the same map instance, so edits to the returned map change this
         * item.
         */
        private HashMap<String, String> selectorData;
        private EvaluatingJavaScriptDataModel evaluatingJavaScriptDataModel;
        private String jsSelector;

        public int getItemStyle() {
            return itemStyle;
        }

        public void setItemStyle(int itemStyle) {
            this.itemStyle = itemStyle;
        }

        public EvaluatingJavaScriptDataModel getEvaluatingJavaScriptDataModel() {
            return evaluatingJavaScriptDataModel;
        }

        public void setEvaluatingJavaScriptDataModel(EvaluatingJavaScriptDataModel evaluatingJavaScriptDataModel) {
            this.evaluatingJavaScriptDataModel = evaluatingJavaScriptDataModel;
        }

        public String getPushController() {
            return pushController;
        }

        public void setPushController(String pushController) {
            this.pushController = pushController;
        }

        public HashMap<String, String> getSelectorData() {
            return selectorData;
        }

        public void setSelectorData(HashMap<String, String> selectorData) {
            this.selectorData = selectorData;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitleColor() {
            return titleColor;
        }

        public void setTitleColor(String titleColor) {
            this.titleColor = titleColor;
        }

        public String getTitleFont() {
            return titleFont;
        }

        public void setTitleFont(String titleFont) {
            this.titleFont = titleFont;
        }

        public String getJsSelector() {
            return jsSelector;
        }

        public void setJsSelector(String jsSelector) {
            this.jsSelector = jsSelector;
        }
    }

    /**
     * Unlike the other String getters in this file, both getters here turn null into an empty
     * string. For example, a fresh instance returns "" for both, and setJavaScript(null) still
     * leaves getJavaScript() returning "".
     */
    public static class EvaluatingJavaScriptDataModel implements Serializable {

        private String javaScript;
        private String scriptName;

        public String getJavaScript() {
            return javaScript == null ? "" : javaScript;
        }

        public void setJavaScript(String javaScript) {
            this.javaScript = javaScript;
        }

        public String getScriptName() {
            return scriptName == null ? "" : scriptName;
        }

        public void setScriptName(String scriptName) {
            this.scriptName = scriptName;
        }
    }
}
