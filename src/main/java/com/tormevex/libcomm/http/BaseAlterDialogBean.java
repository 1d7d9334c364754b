/*
 * Response type that adds an obj payload to the state and msg of BaseBean, describing a dialog
 * through nested holders for actions, a controller entry and a list of inputs. Every class here
 * only stores and returns values, with no checks or conversion, so any meaning of the numbers is
 * left to the code that reads them.
 */
package com.tormevex.libcomm.http;

import java.util.List;

/**
 * state 3 的返回：服务器要求弹出的对话框（actionType 1 输入框，2 选项，3 跳转，4 复制）
 */
public class BaseAlterDialogBean extends BaseBean {

    /**
     * Null until set.
     */
    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    public static class ObjBean {
        /**
         * actionType and type are plain ints and read 0 when never set.
         */
        private int actionType;
        private int type;
        private String title;
        private String content;
        /**
         * Nested objects and the input list stay null when not set, so readers check before use.
         */
        private ActionBean action;
        private ContollerBean contoller;
        /**
         * setInput stores the given list reference itself, so entries keep the order and contents
         * of that list.
         */
        private List<InputBean> input;

        public int getActionType() {
            return actionType;
        }

        public void setActionType(int actionType) {
            this.actionType = actionType;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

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

        public ActionBean getAction() {
            return action;
        }

        public void setAction(ActionBean action) {
            this.action = action;
        }

        public ContollerBean getContoller() {
            return contoller;
        }

        public void setContoller(ContollerBean contoller) {
            this.contoller = contoller;
        }

        public List<InputBean> getInput() {
            return input;
        }

        public void setInput(List<InputBean> input) {
            this.input = input;
        }

        /**
         * Five strings, cancel, confirm and three numbered buttons, each null unless set.
         */
        public static class ActionBean {
            private String cancel;
            private String confirm;
            private String button_1;
            private String button_2;
            private String button_3;

            public String getCancel() {
                return cancel;
            }

            public void setCancel(String cancel) {
                this.cancel = cancel;
            }

            public String getConfirm() {
                return confirm;
            }

            public void setConfirm(String confirm) {
                this.confirm = confirm;
            }

            public String getButton_1() {
                return button_1;
            }

            public void setButton_1(String button_1) {
                this.button_1 = button_1;
            }

            public String getButton_2() {
                return button_2;
            }

            public void setButton_2(String button_2) {
                this.button_2 = button_2;
            }

            public String getButton_3() {
                return button_3;
            }

            public void setButton_3(String button_3) {
                this.button_3 = button_3;
            }
        }

        /**
         * Holds two strings, android and storeId, both null unless set.
         */
        public static class ContollerBean {
            private String android;
            private String storeId;

            public String getAndroid() {
                return android;
            }

            public void setAndroid(String android) {
                this.android = android;
            }

            public String getStoreId() {
                return storeId;
            }

            public void setStoreId(String storeId) {
                this.storeId = storeId;
            }
        }

        /**
         * One entry of the input list, holding a code string and a mobile string.
         */
        public static class InputBean {
            private String code;
            private String mobile;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }
        }
    }
}
