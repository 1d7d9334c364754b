/*
 * Subclasses the common popup window so its Builder can be used from this package. Each setter
 * calls the parent setter and returns this narrowed Builder type, so a chain ends in create()
 * returning this subclass.
 */
package com.tormevex.libline.utils;

import android.content.Context;
import android.view.View;

/**
 * 线下模块使用的CommonPopupWindow，行为同com.tormevex.libcomm.utils.CommonPopupWindow
 */
public class CommonPopupWindow extends com.tormevex.libcomm.utils.CommonPopupWindow {

    /**
     * Private, so instances come only from Builder.create(), which passes the configured builder
     * to the parent constructor.
     */
    private CommonPopupWindow(Builder builder) {
        super(builder);
    }

    public static class Builder extends com.tormevex.libcomm.utils.CommonPopupWindow.Builder {

        public Builder(Context context) {
            super(context);
        }

        /**
         * Overridden only to narrow the return type for chaining.
         */
        @Override
        public Builder setView(View view) {
            super.setView(view);
            return this;
        }

        @Override
        public Builder setWidthAndHeight(int width, int height) {
            super.setWidthAndHeight(width, height);
            return this;
        }

        @Override
        public Builder setBackGroundLevel(float level) {
            super.setBackGroundLevel(level);
            return this;
        }

        @Override
        public Builder setOutsideTouchable(boolean touchable) {
            super.setOutsideTouchable(touchable);
            return this;
        }

        @Override
        public CommonPopupWindow create() {
            return new CommonPopupWindow(this);
        }
    }
}
