package com.tormevex.yimaishop.entity;

import java.util.List;

/**
 * 首页模块背景，/base/app/bg 的返回. Entries 0 to 2 colour the icon grid, the flash-sale line
 * and the hot block.
 */
public class BackgroundBean {

    private List<ObjBean> obj;

    public List<ObjBean> getObj() {
        return obj;
    }

    public void setObj(List<ObjBean> obj) {
        this.obj = obj;
    }

    /**
     * rgb is a hex colour without "#"; when empty, img is loaded instead.
     */
    public static class ObjBean {

        private String rgb;
        private String img;

        public String getRgb() {
            return rgb;
        }

        public void setRgb(String rgb) {
            this.rgb = rgb;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
