/*
 * Builds a three-column numeric keypad as a full-width PopupWindow that types straight into the
 * given EditText's Editable. The constructor creates one TextView per KEYS entry in a GridLayout.
 * The empty entry is a blank, untappable cell, and DELETE removes the last character. show places
 * the popup at the bottom of the anchor's window. setDismissListener forwards the popup's
 * dismissal, which happens on an outside tap or the back key.
 */
package com.tormevex.yimaishop.password;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tormevex.yimaishop.R;

/**
 * 屏幕底部的数字键盘：1到9、0和删除键，按键直接输入到绑定的输入框；键盘收起时回调KeyboardPopupDismissListener
 */
public class KeyboardPopupWindow extends PopupWindow {

    /**
     * 键盘收起（点键盘外或返回键）
     */
    public interface KeyboardPopupDismissListener {
        void keyboardDismiss();
    }

    private static final String DELETE = "删除";
    /**
     * In a three-column grid this order gives the rows 1-2-3, 4-5-6, 7-8-9 and blank-0-delete.
     */
    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", DELETE};

    public KeyboardPopupWindow(Context context, final EditText target) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        // The key gap is one dp truncated to whole pixels. For example, density 2.75 gives 2 px.
        int gap = (int) density;
        GridLayout grid = new GridLayout(context);
        grid.setColumnCount(3);
        grid.setBackgroundColor(context.getResources().getColor(R.color.keypad_bg));
        grid.setPadding(0, gap, 0, 0);
        // Each key is a third of the screen width minus the gap, and gap/2 margins on both sides
        // add most of it back. For example, width 1080 with gap 3 gives keyWidth 357 plus 1+1 px
        // of margin, so each column is 359 px.
        int keyWidth = context.getResources().getDisplayMetrics().widthPixels / 3 - gap;
        for (final String key : KEYS) {
            TextView tv = new TextView(context);
            tv.setText(key);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, key.equals(DELETE) ? 16 : 22);
            tv.setTextColor(context.getResources().getColor(R.color.key_text));
            // The blank cell gets no key background and no listener, so it shows the keypad color
            // and ignores taps.
            if (!key.isEmpty()) {
                tv.setBackgroundColor(context.getResources().getColor(R.color.key_bg));
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Editable text = target.getText();
                        if (key.equals(DELETE)) {
                            // Pressing delete on empty text does nothing, rather than deleting an
                            // invalid range.
                            if (text.length() > 0) {
                                text.delete(text.length() - 1, text.length());
                            }
                        } else {
                            // Appending through the Editable runs the EditText's input filters.
                            // This lets PasswordNumberEditText's length filter reject a seventh
                            // digit.
                            text.append(key);
                        }
                    }
                });
            }
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = keyWidth;
            params.height = (int) (54 * density);
            params.setMargins(gap / 2, 0, gap / 2, gap);
            grid.addView(tv, params);
        }
        setContentView(grid);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.keypad_bg)));
        // Outside touches plus focusability let a tap outside or the back key dismiss the popup,
        // which fires the dismiss listener.
        setOutsideTouchable(true);
        setFocusable(true);
    }

    public void setDismissListener(final KeyboardPopupDismissListener listener) {
        // Replaces any earlier OnDismissListener. A null listener is accepted and simply ignored
        // on dismissal.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (listener != null) {
                    listener.keyboardDismiss();
                }
            }
        });
    }

    /**
     * 在anchor所在窗口的底部弹出
     */
    public void show(View anchor) {
        // The root view supplies the window token the popup attaches to. Zero offsets with BOTTOM
        // gravity pin the popup to the window's bottom edge.
        showAtLocation(anchor.getRootView(), Gravity.BOTTOM, 0, 0);
    }
}
