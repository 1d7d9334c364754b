/*
 * Shows a BaseDialog with a centred text message and custom labels on its two buttons. Yes goes to
 * any YesDialogBtnListener. No reaches only a DialogBtnListener, the sub-interface that adds
 * noClick.
 */
package com.tormevex.libcomm.view;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tormevex.libcomm.R;

/**
 * 确认对话框：内容加“取消”“确定”两个按钮
 */
public class MyDialog {

    /**
     * 显示对话框；点确定回调yesClick，点取消时若listener是DialogBtnListener则回调noClick
     */
    public static void dialogShow(Context context, String content, String notText, String yesText,
                                  final YesDialogBtnListener listener) {
        BaseDialog dialog = new BaseDialog(context);
        TextView contentTv = new TextView(context);
        contentTv.setText(content);
        contentTv.setGravity(Gravity.CENTER);
        contentTv.setTextColor(context.getResources().getColor(R.color.text_black));
        // 15 is read as sp, the default unit of setTextSize(float).
        contentTv.setTextSize(15);
        ((ViewGroup) dialog.findViewById(R.id.dialog_base_content)).addView(contentTv);
        dialog.setTvNot(notText);
        dialog.setTvYes(yesText);
        dialog.setDialogOnClickListener(new BaseDialog.DialogOnClickListener() {
            @Override
            public void btnNot(BaseDialog dialog) {
                // instanceof is false for null, so a null listener is skipped here as well.
                if (listener instanceof DialogBtnListener) {
                    ((DialogBtnListener) listener).noClick();
                }
            }

            @Override
            public void btnYes(BaseDialog dialog) {
                if (listener != null) {
                    listener.yesClick();
                }
            }
        });
        dialog.show();
    }

    /**
     * 只关心确定
     */
    public interface YesDialogBtnListener {
        void yesClick();
    }

    /**
     * 确定和取消都关心
     */
    public interface DialogBtnListener extends YesDialogBtnListener {
        void noClick();
    }
}
