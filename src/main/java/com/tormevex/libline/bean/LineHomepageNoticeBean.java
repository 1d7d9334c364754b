/*
 * Data holder whose obj is a bare list of notices, each only a title string and a content string.
 * It does not extend BaseBean and has no logic.
 */
package com.tormevex.libline.bean;

import java.util.List;

/**
 * Answer of /base/notice/list: the notices of the offline home page.
 */
public class LineHomepageNoticeBean {

    /**
     * Null when never set, so check it before iterating.
     */
    private List<ObjBean> obj;

    public List<ObjBean> getObj() {
        return obj;
    }

    public void setObj(List<ObjBean> obj) {
        this.obj = obj;
    }

    /**
     * One notice.
     */
    public static class ObjBean {

        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
