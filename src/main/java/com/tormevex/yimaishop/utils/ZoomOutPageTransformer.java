/*
 * Scales ViewPager pages by their distance from the center. The current page is full size, pages
 * up to one position away shrink linearly toward 0.6, and pages farther out stay at 0.6. Pages
 * within range also get a small horizontal nudge toward the center.
 */
package com.tormevex.yimaishop.utils;

import android.support.v4.view.ViewPager;
import android.view.View;

public class ZoomOutPageTransformer implements ViewPager.PageTransformer {
    /**
     * Scale applied to every page more than one position away.
     */
    private static final float MIN_SCALE = 0.6f;
    /**
     * Also serves as the position bound in the range check.
     */
    private static final float MAX_SCALE = 1f;

    @Override
    public void transformPage(View view, float position) {

        // Pages up to one position to either side are scaled; at position 0.5 the scale is
        // 0.6 + 0.4 × 0.5 = 0.8.
        if (Math.abs(position) <= MAX_SCALE) {
            //离中心越远缩放越小，范围在MIN_SCALE到MAX_SCALE之间
            float scale = MIN_SCALE
                    + ((MAX_SCALE - MIN_SCALE) * (1 - Math.abs(position)));
            view.setScaleX(scale);

            //针对水平滑动，根据缩放值微调左右偏移
            if (position > 0) {
                // Right-side pages move left by 2×scale pixels, at most 2 (e.g. -1.6 at position
                // 0.5). At exactly 0 neither branch runs, so translationX keeps its last value.
                view.setTranslationX(-scale * 2);
            } else if (position < 0) {
                view.setTranslationX(2 * scale);
            }
            view.setScaleY(scale);
        } else {//超出范围时，用最小值显示
            // Out-of-range pages only get the scale set; their translationX is left as it was.
            view.setScaleX(MIN_SCALE);
            view.setScaleY(MIN_SCALE);
        }
    }
}
