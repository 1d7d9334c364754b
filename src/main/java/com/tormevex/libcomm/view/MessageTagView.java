/*
 * Draws an envelope outline inside the padded area: the largest 4:3 rectangle that fits, plus a V
 * from its top corners to its centre.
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
 * 消息入口图标：一个信封
 */
public class MessageTagView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public MessageTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setColor(getResources().getColor(R.color.message_icon));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        // size is the envelope's width, and h*4/3 is the widest a 4:3 box can be at height h;
        // 80x45 content gives size 60 and height 45.
        float size = Math.min(w, h * 4 / 3);
        // The stroke is at least 2px, and the box is inset by a full stroke so the outline stays
        // inside.
        float stroke = Math.max(2, size / 14);
        paint.setStrokeWidth(stroke);
        float left = getPaddingLeft() + (w - size) / 2 + stroke;
        float right = left + size - 2 * stroke;
        float top = getPaddingTop() + (h - size * 3 / 4) / 2 + stroke;
        float bottom = top + size * 3 / 4 - 2 * stroke;
        canvas.drawRect(left, top, right, bottom, paint);
        // The same Path is reused on every draw, so it is cleared first.
        path.reset();
        path.moveTo(left, top);
        path.lineTo((left + right) / 2, (top + bottom) / 2);
        path.lineTo(right, top);
        canvas.drawPath(path, paint);
    }
}
