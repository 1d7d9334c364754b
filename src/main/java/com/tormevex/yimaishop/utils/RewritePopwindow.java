/*
 * A full-width share sheet that its caller anchors on screen. The constructor inflates
 * popupwindow_share and hands the same listener to the four share rows, leaving the caller to tell
 * them apart by view id, while the cancel text dismisses the window itself. backgroundAlpha
 * changes the alpha of the whole activity window, so a caller that dims it must later pass 1f to
 * restore it.
 */
package com.tormevex.yimaishop.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tormevex.yimaishop.R;

public class RewritePopwindow extends PopupWindow {

    public RewritePopwindow(Activity mContext, final View.OnClickListener itemsOnClick) {
        super(mContext);
        initView(mContext, itemsOnClick);
    }

    private void initView(Activity activity, final View.OnClickListener itemsOnClick) {
        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mMenuView = inflater.inflate(R.layout.popupwindow_share, null);
        LinearLayout wechatLayout = (LinearLayout) mMenuView.findViewById(R.id.weixinghaoyou);
        LinearLayout wechatFriendLayout = (LinearLayout) mMenuView.findViewById(R.id.pengyouquan);
        LinearLayout qqFriendLayout = (LinearLayout) mMenuView.findViewById(R.id.qqhaoyou);
        LinearLayout qqZoneLayout = (LinearLayout) mMenuView.findViewById(R.id.qqkongjian);
        TextView cancel = (TextView) mMenuView.findViewById(R.id.share_cancle);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The caller's listener is not wrapped, so the popup stays open after a row click unless
        // that listener dismisses it.
        wechatLayout.setOnClickListener(itemsOnClick);
        wechatFriendLayout.setOnClickListener(itemsOnClick);
        qqFriendLayout.setOnClickListener(itemsOnClick);
        qqZoneLayout.setOnClickListener(itemsOnClick);

        this.setContentView(mMenuView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable lets the popup take key events, so the back key closes it instead of reaching
        // the activity.
        this.setFocusable(true);
        this.setTouchable(true);
        // A background drawable is what lets outside touches and back
        // dismiss a PopupWindow on older platform versions.
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        this.setBackgroundDrawable(dw);
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }
    //设置屏幕透明度
    public void backgroundAlpha(Activity context, float bgAlpha)
    {
        // The alpha applies to the activity's own window, so 0.5f makes the whole page half
        // transparent; FLAG_DIM_BEHIND stays set even after 1f is restored.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }
}
