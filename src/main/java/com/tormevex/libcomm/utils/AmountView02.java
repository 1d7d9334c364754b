/*
 * Adds a public way to set the starting count, reaching AmountView's package-private setAmount
 * from the same package.
 */
package com.tormevex.libcomm.utils;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 可设置初始数量的数量加减控件
 */
public class AmountView02 extends AmountView {

    public AmountView02(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置当前数量，不回调监听
     */
    public void setDefaultNum(int num) {
        setAmount(num);
    }
}
