/*
 * Shows password text masked at first and lets a tap on the right-side icon switch between masked
 * and plain text. The constructor picks the icon, installs it and calls showPassword(false).
 * onTouchEvent turns a finger lift inside the icon's column into showPassword(!visible).
 * showPassword keeps the visible flag, the transformation method and the icon's alpha in step.
 */
package com.tormevex.libcomm.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 密码输入框：内容默认隐藏，点击右侧的眼睛图标切换显示或隐藏
 */
public class PasswordEditText extends AppCompatEditText {

    private final Drawable eye;
    private boolean visible;

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // A right drawable given in the layout serves as the eye icon.
        Drawable right = getCompoundDrawables()[2];
        if (right == null) {
            right = getResources().getDrawable(android.R.drawable.ic_menu_view);
            // The fallback icon is 1.2 times the text size, e.g. 30px for 25px text; setBounds is
            // required because setCompoundDrawables draws with the drawable's own bounds.
            int size = (int) (getTextSize() * 1.2f);
            right.setBounds(0, 0, size, size);
        }
        // mutate() gives this view its own drawable state, so the alpha changes in showPassword do
        // not dim other users of the same resource.
        eye = right.mutate();
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], eye, drawables[3]);
        showPassword(false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The icon column runs from width minus total right padding (drawable plus padding) to
            // width minus plain right padding; width 300, total 60 and padding 10 give x in (240,
            // 290).
            int left = getWidth() - getTotalPaddingRight();
            if (event.getX() > left && event.getX() < getWidth() - getPaddingRight()) {
                showPassword(!visible);
                // Returning true keeps the superclass from also handling this lift.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    private void showPassword(boolean show) {
        visible = show;
        setTransformationMethod(show ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        // Full opacity means plain text is shown; 110 of 255 dims the icon while the text is
        // masked.
        eye.setAlpha(show ? 255 : 110);
        // Switching the transformation method can move the cursor, so it is put back at the end of
        // the text.
        setSelection(getText() == null ? 0 : getText().length());
    }
}
