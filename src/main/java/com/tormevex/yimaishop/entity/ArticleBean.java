/*
 * Carries one article inside obj, a title and a body, both stored exactly as received.
 */
package com.tormevex.yimaishop.entity;

/**
 * 协议或说明文章，/sys/config/agreement (articleType) 的返回.
 */
public class ArticleBean {

    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    /**
     * content is HTML.
     */
    public static class ObjBean {

        private String title;
        /**
         * Because the body is markup, showing it in a plain text view would print the tags; render
         * it as HTML instead.
         */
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
