/*
 * Puts one icon beside a TextView's text at the icon's natural size, replacing whatever compound
 * drawables the view had.
 */
package com.tormevex.yimaishop.utils;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

/**
 * TextView四周的图标
 */
public class DrawableUtils {

    public static final int LEFT = 0;
    public static final int TOP = 1;
    public static final int RIGHT = 2;
    public static final int BOTTOM = 3;

    /**
     * 把图标按原大小放在文字的一侧（0左 1上 2右 3下），其余三侧清空
     */
    public void setCompoundDrawables(Drawable drawable, int position, TextView textView) {
        // All four slots start null, so the other sides are cleared. position must be 0 to 3 or
        // the array index throws; for example, RIGHT (2) fills only the third argument below.
        Drawable[] drawables = new Drawable[4];
        if (drawable != null) {
            // setCompoundDrawables needs bounds, so they come from the intrinsic size; a null icon
            // simply clears all four sides.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        drawables[position] = drawable;
        textView.setCompoundDrawables(drawables[LEFT], drawables[TOP], drawables[RIGHT], drawables[BOTTOM]);
    }
}
