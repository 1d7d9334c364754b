/*
 * Plain data holder: the outer class declares no fields of its own, and its nested ObjBean carries
 * three strings with matching getters and setters and no checks.
 */
package com.tormevex.libcomm.bean;

/**
 * 启动配置里的默认图片：商品图、头像、店铺logo
 */
public class AppInfoBean {

    public static class ObjBean {
        /**
         * All three stay null until set.
         */
        private String appGoodsImg;
        private String appHeadimg;
        private String appLogo;

        public String getAppGoodsImg() {
            return appGoodsImg;
        }

        public void setAppGoodsImg(String appGoodsImg) {
            this.appGoodsImg = appGoodsImg;
        }

        public String getAppHeadimg() {
            return appHeadimg;
        }

        public void setAppHeadimg(String appHeadimg) {
            this.appHeadimg = appHeadimg;
        }

        public String getAppLogo() {
            return appLogo;
        }

        public void setAppLogo(String appLogo) {
            this.appLogo = appLogo;
        }
    }
}
