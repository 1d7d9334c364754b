/*
 * Shows one notice per child TextView and moves them upward: the old line slides out the top as
 * the next enters from below. addNotice rebuilds all children from a list and binds each one to
 * its index and text. The listener is read at click time, so it can be set before or after the
 * notices.
 */
package com.tormevex.libcomm.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.tormevex.libcomm.R;

import java.util.List;

/**
 * 滚动公告：每条公告一行，由下往上轮播（startFlipping开始，setFlipInterval设间隔）；点击回调当前公告的位置和文字
 */
public class NoticeView extends ViewFlipper {

    /**
     * 公告被点击
     */
    public interface OnNoticeClickListener {
        void onNotieClick(int position, String notice);
    }

    private OnNoticeClickListener listener;

    public NoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Offsets are fractions of the view's height: the new line moves from 1 (one height below)
        // to 0, and the old one from 0 to -1.
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    /**
     * 换上新的公告列表，从第一条开始显示
     */
    public void addNotice(List<String> notices) {
        // Old children are removed first, so repeated calls replace the list instead of adding to
        // it; notices must not be null.
        removeAllViews();
        for (int i = 0; i < notices.size(); i++) {
            // Copied into finals so each click listener keeps its own index and text.
            final int position = i;
            final String notice = notices.get(i);
            TextView tv = new TextView(getContext());
            tv.setText(notice);
            tv.setSingleLine(true);
            tv.setEllipsize(TextUtils.TruncateAt.END);
            tv.setGravity(Gravity.CENTER_VERTICAL);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tv.setTextColor(getResources().getColor(R.color.notice_text));
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onNotieClick(position, notice);
                    }
                }
            });
            // Each line fills the flipper, so its text sits at mid-height.
            addView(tv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void setOnNoticeClickListener(OnNoticeClickListener listener) {
        this.listener = listener;
    }

    private Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(500);
        return animation;
    }
}
