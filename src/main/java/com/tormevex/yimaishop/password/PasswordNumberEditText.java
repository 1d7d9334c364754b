/*
 * Numeric EditText for a trade password: the input type asks for a hidden number keypad, and a
 * LengthFilter caps the text at LENGTH (6) characters, including text typed through
 * KeyboardPopupWindow.
 */
package com.tormevex.yimaishop.password;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

/**
 * 交易密码输入框：只能输入数字，最多6位，内容隐藏
 */
public class PasswordNumberEditText extends AppCompatEditText {

    public static final int LENGTH = 6;

    public PasswordNumberEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
    }
}
