/*
 * Builds a focusable PopupWindow from a Builder's view, size, outside-touch flag and dim level,
 * and dims the host Activity's window while the popup is shown. Both show overrides set the window
 * alpha to level before delegating, and dismiss resets it to 1.0, so the Activity stays dimmed
 * until dismiss runs. Dimming happens only when the context is an Activity; with any other context
 * the popup shows undimmed.
 */
package com.tormevex.libcomm.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * 由Builder创建的PopupWindow：内容View、宽高、点外部关闭，显示时把Activity窗口调暗到背景透明度level，关闭时恢复
 */
public class CommonPopupWindow extends PopupWindow {

    private final Context mContext;
    /**
     * Alpha applied to the Activity window on show; the Builder default of 1.0 leaves the screen
     * undimmed.
     */
    private final float level;

    protected CommonPopupWindow(Builder builder) {
        super(builder.view, builder.width, builder.height);
        mContext = builder.context;
        level = builder.level;
        setFocusable(true);
        setOutsideTouchable(builder.outsideTouchable);
        // A background is needed for outside touches to dismiss the window.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        setBackGroundLevel(level);
        super.showAsDropDown(anchor, xoff, yoff, gravity);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        setBackGroundLevel(level);
        super.showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        setBackGroundLevel(1.0f);
    }

    /**
     * Changes the alpha of the whole Activity window, e.g. level 0.5 makes everything behind the
     * popup half transparent until dismiss restores 1.0.
     */
    private void setBackGroundLevel(float alpha) {
        if (mContext instanceof Activity) {
            WindowManager.LayoutParams params = ((Activity) mContext).getWindow().getAttributes();
            params.alpha = alpha;
            ((Activity) mContext).getWindow().setAttributes(params);
        }
    }

    public static class Builder {
        private final Context context;
        private View view;
        private int width;
        private int height;
        private float level = 1.0f;
        /**
         * Passed to setOutsideTouchable in the constructor; false unless set.
         */
        private boolean outsideTouchable;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        /**
         * Both values go straight to the PopupWindow constructor and stay 0 if this is never
         * called.
         */
        public Builder setWidthAndHeight(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /**
         * 显示时窗口背景透明度，1为不变暗
         */
        public Builder setBackGroundLevel(float level) {
            this.level = level;
            return this;
        }

        public Builder setOutsideTouchable(boolean touchable) {
            this.outsideTouchable = touchable;
            return this;
        }

        public CommonPopupWindow create() {
            return new CommonPopupWindow(this);
        }
    }
}
