// Stand-in for the dialogui library (com.dou361.dialogui), written for this project from its callers:
// real sheets and alerts built in code on android.app.Dialog and AlertDialog.
package com.dou361.dialogui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dou361.dialogui.bean.BuildBean;
import com.dou361.dialogui.bean.TieBean;
import com.dou361.dialogui.listener.DialogUIItemListener;
import com.dou361.dialogui.listener.DialogUIListener;
import com.dou361.dialogui.utils.ToolUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds the dialogs; dismiss() closes those built here that are still showing.
 */
public class DialogUIUtils {

    private static final int MAX_VISIBLE_ROWS = 8;
    private static Context appContext;
    private static final List<WeakReference<Dialog>> DIALOGS = new ArrayList<>();

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    /** Closes every dialog built here that is still showing. */
    public static void dismiss() {
        for (WeakReference<Dialog> ref : DIALOGS) {
            Dialog dialog = ref.get();
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        DIALOGS.clear();
    }

    /**
     * A list of rows with an optional bottom button (none when bottomTxt is null). A click closes the
     * sheet, then reaches the listener.
     */
    public static BuildBean showSheet(Context context, List<TieBean> datas, CharSequence bottomTxt, int gravity,
                                      boolean cancelable, boolean outsideTouchable,
                                      final DialogUIItemListener listener) {
        context = context != null ? context : appContext;
        final Dialog dialog = newDialog(context);
        int rowHeight = ToolUtils.dip2px(context, 48);
        int margin = ToolUtils.dip2px(context, 8);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(margin, margin, margin, margin);
        LinearLayout rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        rows.setBackground(rounded(context));
        for (int i = 0; datas != null && i < datas.size(); i++) {
            if (i > 0) {
                View line = new View(context);
                line.setBackgroundColor(0xFFE5E5E5);
                rows.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            final int position = i;
            final TextView row = row(context, datas.get(i).getTitle(), 0xFF333333);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onItemClick(row.getText(), position);
                    }
                }
            });
            rows.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight));
        }
        ScrollView scroll = new ScrollView(context);
        scroll.addView(rows);
        int count = datas == null ? 0 : datas.size();
        int height = count > MAX_VISIBLE_ROWS ? rowHeight * MAX_VISIBLE_ROWS : ViewGroup.LayoutParams.WRAP_CONTENT;
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        if (bottomTxt != null) {
            TextView bottom = row(context, bottomTxt, 0xFF1E88E5);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight);
            params.topMargin = margin;
            LinearLayout bottomBox = new LinearLayout(context);
            bottomBox.setBackground(rounded(context));
            bottomBox.addView(bottom, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight));
            bottom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onBottomBtnClick();
                    }
                }
            });
            root.addView(bottomBox, params);
        }
        return build(dialog, root, gravity, true, cancelable, outsideTouchable);
    }

    /**
     * An alert with a title (left out when empty), a message and up to two buttons: firstTxt answers
     * onPositive, secondTxt onNegative; an empty text leaves its button out. The hints and the
     * vertical flag have no effect here.
     */
    public static BuildBean showAlert(Activity activity, CharSequence title, CharSequence msg, CharSequence hint1,
                                      CharSequence hint2, CharSequence firstTxt, CharSequence secondTxt,
                                      boolean isVertical, boolean cancelable, boolean outsideTouchable,
                                      final DialogUIListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setMessage(msg);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        if (!TextUtils.isEmpty(firstTxt)) {
            builder.setPositiveButton(firstTxt, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (listener != null) {
                        listener.onPositive();
                    }
                }
            });
        }
        if (!TextUtils.isEmpty(secondTxt)) {
            builder.setNegativeButton(secondTxt, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (listener != null) {
                        listener.onNegative();
                    }
                }
            });
        }
        AlertDialog dialog = builder.create();
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(outsideTouchable);
        track(dialog);
        return new BuildBean(dialog);
    }

    /** The caller's own view in a dialog, cancelable and closed by a touch outside. */
    public static BuildBean showCustomAlert(Context context, View contentView, int gravity) {
        return showCustomAlert(context, contentView, gravity, true, true);
    }

    /** The caller's own view in a dialog placed by gravity. */
    public static BuildBean showCustomAlert(Context context, View contentView, int gravity,
                                            boolean cancelable, boolean outsideTouchable) {
        context = context != null ? context : appContext;
        if (contentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        return build(newDialog(context), contentView, gravity, false, cancelable, outsideTouchable);
    }

    private static Dialog newDialog(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    private static BuildBean build(Dialog dialog, View content, int gravity, boolean fullWidth,
                                   boolean cancelable, boolean outsideTouchable) {
        dialog.setContentView(content);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(outsideTouchable);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(gravity);
            window.setLayout(fullWidth ? WindowManager.LayoutParams.MATCH_PARENT : WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
        }
        track(dialog);
        return new BuildBean(dialog);
    }

    private static void track(Dialog dialog) {
        for (int i = DIALOGS.size() - 1; i >= 0; i--) {
            if (DIALOGS.get(i).get() == null) {
                DIALOGS.remove(i);
            }
        }
        DIALOGS.add(new WeakReference<>(dialog));
    }

    private static TextView row(Context context, CharSequence text, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(16);
        view.setGravity(Gravity.CENTER);
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(0xFFE0E0E0));
        view.setBackground(states);
        return view;
    }

    private static GradientDrawable rounded(Context context) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.WHITE);
        drawable.setCornerRadius(ToolUtils.dip2px(context, 10));
        return drawable;
    }
}
