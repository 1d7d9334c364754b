/*
 * Image view whose height is forced to equal its measured width.
 */
package com.tormevex.libcomm.view;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 正方形图片：高度等于宽度
 */
public class SquareImageView extends AppCompatImageView {

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The height spec is ignored: a view measured 300 wide ends up 300x300 whatever height the
        // layout asked for.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }
}
