/*
 * Uses the right-side compound drawable as a clear button. The icon shows only while the field has
 * focus and holds text, and a tap inside its column empties the field. The focus flag set in
 * onFocusChanged gates the text watcher. Both paths end in setClearIconVisible, which swaps only
 * the right drawable and keeps the other three.
 */
package com.tormevex.libcomm.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 带清除按钮的输入框：获得焦点且有内容时右侧显示清除图标，点击清空内容
 */
public class ClearEditText extends AppCompatEditText {

    private Drawable mClearDrawable;
    private boolean focused;

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A right drawable given in the layout serves as the clear icon.
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            mClearDrawable = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
            int size = (int) (getTextSize() * 1.2f);
            // The bounds must be set because setCompoundDrawables draws with the drawable's own
            // bounds; the size is 1.2 times the text size.
            mClearDrawable.setBounds(0, 0, size, size);
        }
        // The icon starts hidden because the field has no focus yet.
        setClearIconVisible(false);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (focused) {
                    // Without focus, the icon stays hidden even when code sets the text.
                    setClearIconVisible(s.length() > 0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        this.focused = focused;
        // Gaining focus with text shows the icon; losing focus hides it.
        setClearIconVisible(focused && getText() != null && getText().length() > 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Checking the current right drawable lets taps on the hidden icon's area fall through to
        // normal editing.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            int left = getWidth() - getTotalPaddingRight();
            if (event.getX() > left && event.getX() < getWidth() - getPaddingRight()) {
                // setText("") fires the watcher, which hides the icon because the text is now
                // empty.
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], visible ? mClearDrawable : null, drawables[3]);
    }
}
