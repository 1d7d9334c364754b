/*
 * Draws a round skip button whose outer ring empties over DURATION milliseconds. Attaching to a
 * window starts a ValueAnimator from 1 to 0, and each update writes progress and invalidates the
 * view. onDraw uses progress to set the arc's sweep, and detaching cancels the animator.
 */
package com.tormevex.libcomm.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.tormevex.libcomm.R;

/**
 * 圆形“跳过”按钮：显示后外圈进度在几秒内倒数走完
 */
public class CountDownProgressView extends View {

    private static final long DURATION = 3000;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();
    /**
     * 剩余进度，1为满圈，0为走完
     */
    private float progress = 1f;
    private ValueAnimator animator;

    public CountDownProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A new animator is made on every attach, so a view that is attached again restarts with a
        // full ring.
        animator = ValueAnimator.ofFloat(1f, 0f);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The value falls from 1 to 0 under the default interpolator, which eases in and
                // out.
                progress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        // The stroke is one sixteenth of the smaller side; a 96px square gets a 6px stroke and a
        // fill radius of 42.
        float stroke = size / 16;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(getResources().getColor(R.color.skip_bg));
        // The fill is inset by a full stroke so it sits inside the ring.
        canvas.drawCircle(cx, cy, size / 2 - stroke, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(getResources().getColor(R.color.skip_ring));
        // A stroke is centred on its path, so the oval is inset by half a stroke to keep the ring
        // inside the view; for 96px it spans 3 to 93.
        ring.set(cx - size / 2 + stroke / 2, cy - size / 2 + stroke / 2, cx + size / 2 - stroke / 2, cy + size / 2 - stroke / 2);
        // -90 degrees starts the arc at the top; progress 0.25 sweeps 90 degrees clockwise.
        canvas.drawArc(ring, -90, 360 * progress, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(getResources().getColor(R.color.skip_text));
        paint.setTextSize(size / 4);
        // ascent is negative, so subtracting half of descent+ascent moves the baseline until the
        // text is centred vertically.
        canvas.drawText("跳过", cx, cy - (paint.descent() + paint.ascent()) / 2, paint);
    }
}
