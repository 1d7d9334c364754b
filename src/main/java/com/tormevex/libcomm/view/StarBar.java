/*
 * Draws five stars in a row. Each star is painted in the off colour, then drawn again in the on
 * colour through a clip as wide as its lit share of the mark. setStarMark stores the mark and asks
 * for a redraw, and onDraw works out sizes from the current view size each time.
 */
package com.tormevex.libcomm.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.tormevex.libcomm.R;

/**
 * 五星评分条：按分数（0到5）点亮星星，小数部分点亮一颗星的相应部分
 */
public class StarBar extends View {

    private static final int STAR_COUNT = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private float mark;

    public StarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置分数，超出0到5时取最近的一端
     */
    public void setStarMark(double mark) {
        // invalidate schedules onDraw so that the new mark shows.
        this.mark = (float) Math.max(0, Math.min(STAR_COUNT, mark));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Star size is the smaller of the height and a fifth of the width. At 500x40 it is 40, and
        // the 300 spare pixels give a gap of 60 after each star.
        float size = Math.min(getHeight(), (float) getWidth() / STAR_COUNT);
        float gap = (getWidth() - size * STAR_COUNT) / STAR_COUNT;
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = i * (size + gap);
            buildStar(left + size / 2, getHeight() / 2f, size / 2);
            paint.setColor(getResources().getColor(R.color.star_off));
            canvas.drawPath(star, paint);
            // Mark 3.5 lights stars 0 to 2 fully (lit 1), star 3 by half (lit 0.5) and star 4 not
            // at all (lit 0).
            float lit = Math.max(0, Math.min(1, mark - i));
            if (lit > 0) {
                canvas.save();
                canvas.clipRect(left, 0, left + size * lit, getHeight());
                paint.setColor(getResources().getColor(R.color.star_on));
                canvas.drawPath(star, paint);
                canvas.restore();
            }
        }
    }

    private void buildStar(float cx, float cy, float radius) {
        star.reset();
        for (int i = 0; i < 10; i++) {
            // Ten points alternate between the outer radius and an inner radius of 0.4 of it, 36
            // degrees apart, starting straight up at -90 degrees.
            float r = i % 2 == 0 ? radius : radius * 0.4f;
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy + r * Math.sin(angle));
            if (i == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
    }
}
