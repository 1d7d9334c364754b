// Stand-in for XLHRatingBar (com.example.xlhratingbar_lib), written for this project from its callers.
package com.example.xlhratingbar_lib;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of five stars. Tapping the n-th star selects the first n and reports n.
 */
public class XLHRatingBar extends LinearLayout {
    private static final int COUNT_NUM = 5;
    private static final int COLOR_ON = 0xFFFFA800;
    private static final int COLOR_OFF = Color.LTGRAY;

    private int countSelected;
    private OnRatingChangeListener onRatingChangeListener;

    public XLHRatingBar(Context context) {
        this(context, null);
    }

    public XLHRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < COUNT_NUM; i++) {
            TextView star = new TextView(context);
            star.setTextSize(18);
            star.setPadding(2, 0, 2, 0);
            final int count = i + 1;
            star.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCountSelected(count);
                    if (onRatingChangeListener != null) {
                        onRatingChangeListener.onChange(count);
                    }
                }
            });
            addView(star);
        }
        setCountSelected(0);
    }

    public int getCountSelected() {
        return countSelected;
    }

    /** Shows the first count stars as selected (clamped to 0..5). */
    public void setCountSelected(int count) {
        countSelected = Math.max(0, Math.min(COUNT_NUM, count));
        for (int i = 0; i < getChildCount(); i++) {
            TextView star = (TextView) getChildAt(i);
            star.setText(i < countSelected ? "★" : "☆");
            star.setTextColor(i < countSelected ? COLOR_ON : COLOR_OFF);
        }
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.onRatingChangeListener = listener;
    }

    public interface OnRatingChangeListener {
        void onChange(int countSelected);
    }
}
