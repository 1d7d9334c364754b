/*
 * Lists how each bank's cards look, as a bank name with a background image and an icon. A card's
 * bank name is looked up against name to choose its look.
 */
package com.tormevex.yimaishop.entity;

import java.util.List;

/**
 * Answer of /base/bankcard/bg: card backgrounds and logos by bank name.
 */
public class BankBgBean {

    private List<ObjBean> obj;

    public List<ObjBean> getObj() {
        return obj;
    }

    public void setObj(List<ObjBean> obj) {
        this.obj = obj;
    }

    /**
     * One bank's look.
     */
    public static class ObjBean {

        /**
         * The list does not remove duplicates, so two entries with the same name are both kept.
         */
        private String name;
        private String img;
        private String icon;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }
}
