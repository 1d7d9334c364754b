/*
 * Lists goods shown beside one goods. obj holds one ObjBean per recommended item, with its id,
 * image, name, price and sales count. shareUrl and showCode have setters but no getters in this
 * class, so they are written by the code that shows the share code and are never read back through
 * this class.
 */
package com.tormevex.yimaishop.entity;

import com.tormevex.libcomm.http.BaseBean;

import java.util.List;

/**
 * Answer of /online/goods/referrals: goods recommended beside one goods.
 */
public class ReferralsBean extends BaseBean {

    private List<ObjBean> obj;

    public List<ObjBean> getObj() {
        return obj;
    }

    public void setObj(List<ObjBean> obj) {
        this.obj = obj;
    }

    /**
     * One recommended goods. shareUrl and showCode are set on the phone when the share code is
     * asked for.
     */
    public static class ObjBean {

        private int id;
        private String img;
        private String gName;
        private float price;
        private int goodsSalenum;
        private String shareUrl;
        /**
         * Starts false for every item, and nothing in this class resets it, so a caller must clear
         * it when the code should be hidden again.
         */
        private boolean showCode;//长按后显示分享码

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getGName() {
            return gName;
        }

        public void setGName(String gName) {
            this.gName = gName;
        }

        public float getPrice() {
            return price;
        }

        public void setPrice(float price) {
            this.price = price;
        }

        public int getGoodsSalenum() {
            return goodsSalenum;
        }

        public void setGoodsSalenum(int goodsSalenum) {
            this.goodsSalenum = goodsSalenum;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public void setShowCode(boolean showCode) {
            this.showCode = showCode;
        }
    }
}
