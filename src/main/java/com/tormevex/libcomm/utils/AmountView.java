/*
 * Horizontal stepper of three cells built in code, "-", the count and "+", inside a 1px border;
 * the buttons and setGoods_storage keep amount between 1 and goods_storage, and showAmount redraws
 * the number and greys out whichever button has hit its limit. Only button taps that change the
 * amount call the listener.
 */
package com.tormevex.libcomm.utils;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tormevex.libcomm.R;

/**
 * 数量加减控件：“-”“数量”“+”，数量在1和库存之间，每次改动回调OnAmountChangeListener
 */
public class AmountView extends LinearLayout implements View.OnClickListener {

    private int amount = 1;
    /**
     * Upper bound for amount; it starts at 1, so "+" does nothing until setGoods_storage raises
     * it.
     */
    private int goods_storage = 1;
    private final TextView btnDecrease;
    private final TextView tvAmount;
    private final TextView btnIncrease;
    private OnAmountChangeListener mListener;

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        GradientDrawable border = new GradientDrawable();
        border.setStroke(1, getResources().getColor(R.color.libcomm_amount_border));
        setBackground(border);
        btnDecrease = cell("-", 28);
        tvAmount = cell(String.valueOf(amount), 40);
        btnIncrease = cell("+", 28);
        btnDecrease.setOnClickListener(this);
        btnIncrease.setOnClickListener(this);
        showAmount();
    }

    private TextView cell(String text, int widthDp) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        float density = getResources().getDisplayMetrics().density;
        // Sizes are dp times density, truncated: 40dp at density 2.75 is 110px; cells are added in
        // call order, which fixes "-", count, "+".
        addView(tv, new LayoutParams((int) (widthDp * density), (int) (28 * density)));
        return tv;
    }

    @Override
    public void onClick(View v) {
        if (v == btnDecrease && amount > 1) {
            amount--;
        } else if (v == btnIncrease && amount < goods_storage) {
            amount++;
        } else {
            // A tap at a limit, e.g. "+" with amount 3 and storage 3, changes nothing and skips
            // the listener.
            return;
        }
        showAmount();
        if (mListener != null) {
            mListener.onAmountChange(this);
        }
    }

    void showAmount() {
        tvAmount.setText(String.valueOf(amount));
        int normal = getResources().getColor(R.color.libcomm_head_text);
        int disabled = getResources().getColor(R.color.libcomm_amount_disabled);
        btnDecrease.setTextColor(amount > 1 ? normal : disabled);
        btnIncrease.setTextColor(amount < goods_storage ? normal : disabled);
    }

    /**
     * Stores the value as given and redraws without calling the listener, so callers keep it
     * within 1 and goods_storage.
     */
    void setAmount(int amount) {
        this.amount = amount;
        showAmount();
    }

    public int getNum() {
        return amount;
    }

    /**
     * 库存，即数量上限
     */
    public void setGoods_storage(int goods_storage) {
        this.goods_storage = goods_storage;
        if (amount > goods_storage) {
            // Clamps a too-high amount down, but never below 1: storage 0 leaves amount at 1 with
            // both buttons greyed.
            amount = Math.max(1, goods_storage);
        }
        showAmount();
    }

    public void setOnAmountChangeListener(OnAmountChangeListener onAmountChangeListener) {
        this.mListener = onAmountChangeListener;
    }

    public interface OnAmountChangeListener {
        void onAmountChange(View view);
    }
}
