/*
 * A full-width share sheet built from popupwindow_share. Its four share entries all forward to the
 * caller's click listener, which tells them apart by view id, and a cancel label closes the sheet.
 * Construction dims the activity window to half opacity. Both the cancel path and the dismiss
 * listener restore full opacity.
 */
package com.tormevex.libline.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tormevex.libline.R;

public class RewritePopwindow extends PopupWindow {
    /**
     * The activity's window attributes are changed inside the constructor, so the activity passed
     * in must already have its window.
     */
    public RewritePopwindow(final Activity activity, View.OnClickListener itemsOnClick) {
        super(activity);
        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.popupwindow_share, null);
        LinearLayout mLinearWeixin = (LinearLayout) view.findViewById(R.id.weixinghaoyou);
        LinearLayout mLinearWeixinFriends = (LinearLayout) view.findViewById(R.id.pengyouquan);
        LinearLayout mLinearTencent = (LinearLayout) view.findViewById(R.id.qqhaoyou);
        LinearLayout mLinearTencentZone = (LinearLayout) view.findViewById(R.id.qqkongjian);
        TextView cancel = (TextView) view.findViewById(R.id.share_cancle);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                backgroundAlpha(activity, 1f);
            }
        });
        mLinearWeixin.setOnClickListener(itemsOnClick);
        mLinearWeixinFriends.setOnClickListener(itemsOnClick);
        mLinearTencent.setOnClickListener(itemsOnClick);
        mLinearTencentZone.setOnClickListener(itemsOnClick);
        this.setContentView(view);
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setTouchable(true);
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        // A non-null background lets a focusable PopupWindow close on outside touches and Back,
        // and a transparent one keeps the layout's own look.
        this.setBackgroundDrawable(dw);
        backgroundAlpha(activity, 0.5f);
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(activity, 1f);
            }
        });
    }

    /**
     * Sets the alpha of the whole activity window: 0.5f fades it behind the sheet and 1f restores
     * it. ShareUtil calls this directly after it dismisses the sheet itself.
     */
    public void backgroundAlpha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }
}
