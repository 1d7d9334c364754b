/*
 * Holds two lists of image tiles for the home page, hot and popular, under one obj; both use the
 * same HotBean shape. It does not extend BaseBean. Nothing is sorted here: sequence is only
 * carried, so placing the tiles is left to the code that reads them.
 */
package com.tormevex.yimaishop.entity;

import java.util.List;

/**
 * 首页热门和人气标签，/base/hotmarket 的返回.
 */
public class HomePageHotMarkBean {

    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    /**
     * hot fills five slots in order; popular fills six slots by sequence.
     */
    public static class ObjBean {

        private List<HotBean> hot;
        private List<HotBean> popular;

        public List<HotBean> getHot() {
            return hot;
        }

        public void setHot(List<HotBean> hot) {
            this.hot = hot;
        }

        public List<HotBean> getPopular() {
            return popular;
        }

        public void setPopular(List<HotBean> popular) {
            this.popular = popular;
        }

        /**
         * One tile: an image and the route it opens.
         */
        public static class HotBean {

            private String imgUrl;
            /**
             * Route string opened on a tap, kept as sent; null when the reply gives none.
             */
            private String androidRouteUrl;
            /**
             * Carried as given, 0 until set; a duplicate or missing sequence is not checked here.
             */
            private int sequence;

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public String getAndroidRouteUrl() {
                return androidRouteUrl;
            }

            public void setAndroidRouteUrl(String androidRouteUrl) {
                this.androidRouteUrl = androidRouteUrl;
            }

            public int getSequence() {
                return sequence;
            }

            public void setSequence(int sequence) {
                this.sequence = sequence;
            }
        }
    }
}
