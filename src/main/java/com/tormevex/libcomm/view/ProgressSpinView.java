/*
 * Image view that, after being attached to a window, waits SHOW_TIME milliseconds and then calls
 * the listener's progressOver. The listener is read only when the delay ends, so setting it any
 * time before then is enough.
 */
package com.tormevex.libcomm.view;

import android.content.Context;
import android.widget.ImageView;

/**
 * 提示图标：显示一段时间后通知结束
 */
public class ProgressSpinView extends ImageView {

    private static final long SHOW_TIME = 1500;
    private progresStateInterface stateInterface;

    /**
     * With only a Context constructor, the view is created in code rather than inflated from
     * layout XML.
     */
    public ProgressSpinView(Context context) {
        super(context);
    }

    public void setImage(int resId) {
        setImageResource(resId);
    }

    public void setProgresStateInterface(progresStateInterface stateInterface) {
        this.stateInterface = stateInterface;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A new delayed task is posted on every attach, so a view attached twice reports twice.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (stateInterface != null) {
                    stateInterface.progressOver();
                }
            }
        }, SHOW_TIME);
    }

    public interface progresStateInterface {
        void progressOver();
    }
}
