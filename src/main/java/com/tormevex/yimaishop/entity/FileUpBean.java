package com.tormevex.yimaishop.entity;

import com.tormevex.libcomm.http.BaseBean;

/**
 * Answer of /upload/img: where the uploaded picture is stored.
 */
public class FileUpBean extends BaseBean {

    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    /**
     * url is the stored path, fullUrl the address to load it from.
     */
    public static class ObjBean {

        private String url;
        private String fullUrl;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getFullUrl() {
            return fullUrl;
        }

        public void setFullUrl(String fullUrl) {
            this.fullUrl = fullUrl;
        }
    }
}
