/*
 * Uses the view's background as the icon and draws a count badge at its top-right corner.
 * setNotificationNumber stores the count and redraws, and a count of zero or less draws no badge.
 */
package com.tormevex.libcomm.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.tormevex.libcomm.R;

/**
 * 带角标的图标按钮：图标是背景，数量大于0时右上角显示红色数字角标，超过99显示99+
 */
public class NotificationButton extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF badge = new RectF();
    private int number;

    public NotificationButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setNotificationNumber(int number) {
        this.number = number;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (number <= 0) {
            return;
        }
        String text = number > 99 ? "99+" : String.valueOf(number);
        // The badge is two fifths of the smaller side tall, and its text is 1.2 times the radius.
        float radius = Math.min(getWidth(), getHeight()) / 5f;
        paint.setTextSize(radius * 1.2f);
        // half is the half-width: a circle for short text, or a pill when the text plus padding is
        // wider; radius 10 with 30px text gives 18.3.
        float half = Math.max(radius, paint.measureText(text) / 2 + radius / 3);
        // The badge's right edge touches the view's right edge and its top touches the view's top.
        float cx = getWidth() - half;
        float cy = radius;
        paint.setColor(getResources().getColor(R.color.badge));
        badge.set(cx - half, cy - radius, cx + half, cy + radius);
        canvas.drawRoundRect(badge, radius, radius, paint);
        paint.setColor(getResources().getColor(R.color.badge_text));
        canvas.drawText(text, cx, cy - (paint.descent() + paint.ascent()) / 2, paint);
    }
}
