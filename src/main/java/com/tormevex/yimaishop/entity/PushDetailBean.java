/*
 * Wraps one ObjBean carrying the push target fetched by message id. Unlike the other answers here,
 * it does not extend BaseBean, so it holds only obj.
 */
package com.tormevex.yimaishop.entity;

/**
 * 推送消息详情，/jpush/message/detail?messageId= 的返回.
 */
public class PushDetailBean {

    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    /**
     * classfy is the page type of PushDataBean, relationId its ID.
     */
    public static class ObjBean {

        /**
         * An int like PushDataBean's ID, so the value can be copied across without conversion.
         */
        private int relationId;
        private int classfy;
        private String url;

        public int getRelationId() {
            return relationId;
        }

        public void setRelationId(int relationId) {
            this.relationId = relationId;
        }

        public int getClassfy() {
            return classfy;
        }

        public void setClassfy(int classfy) {
            this.classfy = classfy;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
