package com.tormevex.yimaishop.entity;

import java.util.List;

/**
 * 拼团轮播，/group/acti/groupBanner 的返回.
 */
public class CollageBannerBean {

    private List<ObjBean> obj;

    public List<ObjBean> getObj() {
        return obj;
    }

    public void setObj(List<ObjBean> obj) {
        this.obj = obj;
    }

    /**
     * type 5 opens the good relateId, type 6 the goods list of class relateId. relateId is text,
     * as GoodList reads its gcId extra as a String.
     */
    public static class ObjBean {

        private String imgUrl;
        private int type;
        private String relateId;

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getRelateId() {
            return relateId;
        }

        public void setRelateId(String relateId) {
            this.relateId = relateId;
        }
    }
}
