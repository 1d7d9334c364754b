/*
 * Dialog built in code: a message above a right-aligned cancel and sure pair; either button closes
 * the dialog and then reports 0 or 1 to the Callback.
 */
package com.tormevex.libcomm.update;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 带确定、取消两个按钮的确认框
 */
public class ConfirmDialog extends Dialog {

    private final TextView contentTv;
    private final TextView sureBtn;

    public ConfirmDialog(Context context, final Callback callback) {
        super(context);
        // Must come before setContentView, since window features can't be requested once content
        // is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        // Padding here and on the buttons is in raw pixels, not dp.
        root.setPadding(40, 40, 40, 20);
        contentTv = new TextView(context);
        contentTv.setTextColor(Color.DKGRAY);
        root.addView(contentTv);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        TextView cancelBtn = button(context, "取消");
        sureBtn = button(context, "确定");
        buttons.addView(cancelBtn);
        buttons.addView(sureBtn);
        root.addView(buttons);
        setContentView(root);
        // Closing by back key or outside tap doesn't reach these listeners, so the callback hears
        // only button taps.
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                callback.callback(0);
            }
        });
        sureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                callback.callback(1);
            }
        });
    }

    private static TextView button(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(Color.rgb(0xE8, 0x38, 0x0D));
        tv.setPadding(30, 30, 30, 10);
        return tv;
    }

    /**
     * Text can be changed before or after show(); the TextView updates in place.
     */
    public void setContent(String content) {
        contentTv.setText(content);
    }

    public void setSureBtn(String text) {
        sureBtn.setText(text);
    }
}
