/*
 * A ProgressBar that also draws the text in str centred over the bar. Every constructor ends in
 * initText, which sets up a 22-pixel antialiased paint in colorYellow and a maximum of 100. onDraw
 * lets the bar draw first, so the text sits on top of it.
 */
package com.tormevex.yimaishop.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.tormevex.yimaishop.R;

public class TextProgressBar extends ProgressBar {

    private Paint mPaint;
    private String str = "";

    public TextProgressBar(Context context) {
        super(context);
        initText();
    }

    public TextProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initText();
    }

    public TextProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initText();
    }

    @Override
    public void setProgress(int progress) {
        setText(progress);
        super.setProgress(progress);

    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Rect rect = new Rect();
        this.mPaint.getTextBounds(this.str, 0, this.str.length(), rect);
        // Centres the text's bounding box, not its baseline: with width 200 and bounds centred at
        // x 30, x is 100 - 30 = 70. For y, the box's centre is negative (above the baseline), so
        // subtracting it moves the text down to the vertical middle.
        int x = (getWidth() / 2) - rect.centerX();
        int y = (getHeight() / 2) - rect.centerY();

        canvas.drawText(this.str, x, y, this.mPaint);
    }

    private void initText() {

        this.mPaint = new Paint();

        //画笔抗锯齿
        this.mPaint.setAntiAlias(true);
        //颜色可以根据自己的需求更改
        this.mPaint.setColor(this.getResources().getColor(R.color.colorYellow));

        // setTextSize takes pixels, so the text is 22 px on every screen density.
        this.mPaint.setTextSize(22);
        // A maximum of 100 lets setProgress take a percentage directly.
        this.setMax(100);
    }

    private void setText(int progress) {
        int max = getMax();

    }


}
