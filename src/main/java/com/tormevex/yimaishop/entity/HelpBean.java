/*
 * Holds a three-level tree of help articles. obj has childs, each child is a named article class
 * with its articles, and each article has a title and content. Unlike most reply beans here, it
 * does not extend BaseBean, so it carries only obj. A reader reaches an article through obj, then
 * one entry of childs, then one of articles. Any of these may be null until its setter runs.
 */
package com.tormevex.yimaishop.entity;

import java.util.List;

/**
 * 文章分类，/base/article/list 的返回. The help list shows the class named 帮助中心.
 */
public class HelpBean {

    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    /**
     * Root; childs are the article classes.
     */
    public static class ObjBean {

        private List<ChildsBean> childs;

        public List<ChildsBean> getChilds() {
            return childs;
        }

        public void setChilds(List<ChildsBean> childs) {
            this.childs = childs;
        }

        /**
         * One article class.
         */
        public static class ChildsBean {

            private String className;
            private List<ArticlesBean> articles;

            public String getClassName() {
                return className;
            }

            public void setClassName(String className) {
                this.className = className;
            }

            public List<ArticlesBean> getArticles() {
                return articles;
            }

            public void setArticles(List<ArticlesBean> articles) {
                this.articles = articles;
            }

            /**
             * content is HTML.
             */
            public static class ArticlesBean {

                private String title;
                /**
                 * Kept as raw markup; nothing here escapes, trims or parses it.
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
    }
}
