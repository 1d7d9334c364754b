/*
 * Draws a solid bar from the left edge whose width is the progress percentage of the view's width.
 * onSizeChanged caches the size, setProgress stores the value and requests a redraw, and onDraw
 * fills the rectangle with a blue paint that setColor can replace.
 */
package com.tormevex.yimaishop.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

public class ProgressView extends View {
    private Paint mPaint;
    private int progress;//进度百分比
    private int mWidth;
    private int mHeight;

    public ProgressView(Context context) {
        this(context, null);
    }

    public ProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mPaint = new Paint();
        //设置抗抖动
        mPaint.setDither(true);
        //设置抗锯齿
        mPaint.setAntiAlias(true);
        //设置画笔宽度
        mPaint.setStrokeWidth(10);
        //设置画笔颜色
        mPaint.setColor(Color.BLUE);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        this.mWidth = w;
        this.mHeight = h;
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Multiplying before dividing keeps integer precision: width 400 at progress 25 gives
        // 400*25/100 = 100 pixels. The value is not clamped, so progress above 100 runs past the
        // view's width.
        canvas.drawRect(0, 0, mWidth * progress / 100, mHeight, mPaint);
        super.onDraw(canvas);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void setColor(int color) {
        // Does not invalidate, so the new colour appears at the next redraw, such as the next
        // setProgress call.
        mPaint.setColor(color);
    }
}
