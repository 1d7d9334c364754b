/*
 * Drives a verification-code button. Construction disables the TextView and focuses the EditText,
 * each tick writes the remaining whole seconds, and onFinish re-enables the button with retry
 * text. The countdown begins only when start() is called, and calling onFinish directly ends it
 * early.
 */
package com.tormevex.libcomm.utils;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.widget.EditText;
import android.widget.TextView;

/**
 * 获取验证码按钮的倒计时：计时中按钮不可点并显示剩余秒数，结束后恢复为“重新获取”；开始时输入框获得焦点
 */
public class CountDownTimerUtils extends CountDownTimer {

    private final Context mContext;
    private final TextView mTextView;
    private final EditText mEditText;

    public CountDownTimerUtils(Context context, TextView textView, EditText editText, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mContext = context;
        this.mTextView = textView;
        this.mEditText = editText;
        mTextView.setClickable(false);
        mTextView.setEnabled(false);
        mEditText.requestFocus();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // A screen that has finished stops its countdown instead of being held until the end.
        if (mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
            cancel();
            return;
        }
        // Rounds up so the label never shows 0 while time remains, e.g. 59001 ms gives
        // (59001+999)/1000 = 60 seconds.
        mTextView.setText((millisUntilFinished + 999) / 1000 + "秒后重新获取");
    }

    /**
     * 计时结束，或提前调用以结束计时并恢复按钮
     */
    @Override
    public void onFinish() {
        // cancel stops any remaining ticks when onFinish is called early by the caller.
        cancel();
        mTextView.setText("重新获取");
        mTextView.setClickable(true);
        mTextView.setEnabled(true);
    }
}
