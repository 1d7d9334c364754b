/*
 * Six-cell PIN entry that replaces the system keyboard with KeyboardPopupWindow and draws boxes
 * and dots instead of the text. Taps open the popup through the click listener, and the popup also
 * opens once after the view attaches to a window. A TextWatcher reports the string whenever its
 * length reaches LENGTH. On detach the popup's dismiss listener is cleared before dismissing, so
 * teardown is not reported as a user dismissal.
 */
package com.tormevex.yimaishop.password;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;

import com.tormevex.yimaishop.R;

/**
 * 六格交易密码输入：每格一位，已输入的格子显示圆点；用自带的数字键盘（KeyboardPopupWindow）输入，
 * 显示后自动弹出键盘，输满6位回调OnEditTextListener.inputComplete
 */
public class SixEditText extends PasswordNumberEditText {

    /**
     * 输满6位
     */
    public interface OnEditTextListener {
        void inputComplete(String password);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final KeyboardPopupWindow keyboard;
    private OnEditTextListener listener;

    public SixEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Not focusable, so the system keyboard never opens and every tap reaches the click listener.
        setFocusable(false);
        setCursorVisible(false);
        setLongClickable(false);
        // The keyboard targets this view, so its keys edit this text and the inherited
        // six-character filter applies.
        keyboard = new KeyboardPopupWindow(context, this);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showKeyboard();
            }
        });
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires every time the length becomes exactly 6. Deleting to 5 and typing another
                // digit fires it again with the new string.
                if (s.length() == LENGTH && listener != null) {
                    listener.inputComplete(s.toString());
                }
            }
        });
    }

    public void setOnEditTextListener(OnEditTextListener listener) {
        this.listener = listener;
    }

    /**
     * Forwarded to the popup. Detaching the view clears it again.
     */
    public void setDismissListener(KeyboardPopupWindow.KeyboardPopupDismissListener dismissListener) {
        keyboard.setDismissListener(dismissListener);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Posting defers the show until after attachment finishes. showKeyboard still checks for a
        // window token before showing.
        post(new Runnable() {
            @Override
            public void run() {
                showKeyboard();
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing the listener first keeps the dismissal caused by leaving the window from
        // reaching the caller.
        keyboard.setOnDismissListener(null);
        keyboard.dismiss();
        super.onDetachedFromWindow();
    }

    private void showKeyboard() {
        // A PopupWindow cannot be shown without a window token. The isShowing check stops a tap
        // and the posted call from showing it twice.
        if (getWindowToken() != null && !keyboard.isShowing()) {
            keyboard.show(this);
        }
    }

    /**
     * 画6个格子，已输入的位显示圆点（不画文字本身）
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // super.onDraw is not called, so the entered text is never drawn; only the boxes and dots
        // are. The stroke is one dp, and the outer box is inset by half a stroke so the full line
        // width stays inside the view.
        float stroke = getResources().getDisplayMetrics().density;
        // For example, width 601 at density 1 gives stroke 1 and cell 100. The dividers then fall
        // at x = 100.5, 200.5 … 500.5.
        float cell = (getWidth() - stroke) / LENGTH;
        float top = stroke / 2;
        float bottom = getHeight() - stroke / 2;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(getResources().getColor(R.color.box_border));
        canvas.drawRect(stroke / 2, top, getWidth() - stroke / 2, bottom, paint);
        for (int i = 1; i < LENGTH; i++) {
            float x = stroke / 2 + i * cell;
            canvas.drawLine(x, top, x, bottom, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(getResources().getColor(R.color.box_dot));
        int length = getText() == null ? 0 : getText().length();
        // With cell 100 and height 80, the radius is 80 / 8 = 10.
        float radius = Math.min(cell, getHeight()) / 8;
        for (int i = 0; i < length; i++) {
            // Dot i is centered in its cell. With the numbers above, i = 0 gives x = 50.5 and i =
            // 5 gives x = 550.5.
            canvas.drawCircle(stroke / 2 + cell * (i + 0.5f), getHeight() / 2f, radius, paint);
        }
    }
}
