/*
 * Shows a dialog in one of three layout styles, with a title, optional content text or an edit
 * field, and two buttons, and also holds a static helper that throttles repeated toasts. The
 * chained setters only store strings, listeners and flags in fields. When the dialog is first
 * created, onCreate inflates the layout for the style, binds its views, copies in the stored text
 * and wires the clicks, so text setters called after the first show do not change what is
 * displayed. dialogShow wraps this setup in one call. The toast helpers share one Toast instance
 * and a record of the last message and when it was shown.
 */
package com.tormevex.yimaishop.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.main.YiMaiApplication;

public class DialogUtils extends Dialog {

    private String messageStr;
    private TextView content;
    private String contentStr;
    private TextView contentTv;
    private Button yes;
    private Button no;
    private String yesStr;
    private String noStr;
    private onNoOnclickListener noOnclickListener;
    private onYesOnclickListener yesOnclickListener;
    /**
     * Selects both the inflated layout and the views bound in initView; defaults to 0, which is
     * DIALOG_STYLE_04.
     */
    private int mDialog_style = 0;
    /**
     * Values 0, 1 and 2 map in getDialogView to dialog_style_04, dialog_style_05 and
     * dialog_bargain_desc respectively.
     */
    public static final int DIALOG_STYLE_04 = 0;
    public static final int DIALOG_STYLE_05 = 1;
    public static final int DIALOG_STYLE_06 = 2;
    private TextView messageTv;
    private EditText edContent;
    /**
     * Visibility flags for the two buttons; applied in initView at creation or at once by
     * setButtonVisible if the buttons are already bound.
     */
    private boolean showYes = true;
    private boolean showNo = true;
    private Context mContext;

    public DialogUtils(@NonNull Context context, int Dialog_style) {
        super(context, R.style.MyDialog);
        mContext = context;
        mDialog_style = Dialog_style;

    }

    /**
     * Has effect only before the dialog is first created, because onCreate reads the style once to
     * pick the layout.
     */
    public DialogUtils setStyle(int Dialog_style) {
        this.mDialog_style = Dialog_style;
        return this;
    }

    /**
     * 取消按钮的相关操作
     *
     * @param str
     */
    public DialogUtils setNoOnclickListener(String str, onNoOnclickListener onNoOnclickListener) {
        // A null label keeps whatever text was stored before, or the layout's own button text.
        if (str != null) {
            noStr = str;
        }
        this.noOnclickListener = onNoOnclickListener;
        return this;
    }

    /**
     * 确定按钮的相关操作
     *
     * @param str
     * @param onYesOnclickListener
     */
    public DialogUtils setYesOnclickListener(String str, onYesOnclickListener onYesOnclickListener) {
        if (str != null) {
            yesStr = str;
        }
        this.yesOnclickListener = onYesOnclickListener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any style other than the three constants yields null, in which case no content is set
        // and none of the init steps run.
        View view = getDialogView(mDialog_style);
        if (view != null) {
            setContentView(view);
            setCanceledOnTouchOutside(true);
            // initView must run first, since initData and initEvent dereference the buttons and
            // text views it binds.
            initView();
            initData();
            initEvent();
        }

    }

    private View getDialogView(int Dialog_style) {
        View view = null;
        switch (Dialog_style) {
            case DIALOG_STYLE_04:
                view = View.inflate(mContext, R.layout.dialog_style_04, null);
                break;
            case DIALOG_STYLE_05:
                view = View.inflate(mContext, R.layout.dialog_style_05, null);
                break;
            case DIALOG_STYLE_06:
                view = View.inflate(mContext, R.layout.dialog_bargain_desc, null);
                break;
        }
        return view;
    }

    /**
     * Styles 04 and 06 bind a content text view; style 05 binds an edit field in its place.
     */
    private void initView() {
        switch (mDialog_style) {
            case DIALOG_STYLE_04:
            case DIALOG_STYLE_06:
                messageTv = (TextView) findViewById(R.id.dialogui_tv_title);
                yes = (Button) findViewById(R.id.btn_true);
                no = (Button) findViewById(R.id.btn_cancle);
                contentTv = (TextView) findViewById(R.id.dialogUtils_content);
                yes.setVisibility(showYes ? View.VISIBLE : View.GONE);
                no.setVisibility(showNo ? View.VISIBLE : View.GONE);
                break;
            case DIALOG_STYLE_05:
                messageTv = (TextView) findViewById(R.id.dialogui_tv_title);
                yes = (Button) findViewById(R.id.btn_true);
                no = (Button) findViewById(R.id.btn_cancle);
                edContent = (EditText) findViewById(R.id.dialogui_edContent);
                yes.setVisibility(showYes ? View.VISIBLE : View.GONE);
                no.setVisibility(showNo ? View.VISIBLE : View.GONE);
                break;
        }
    }

    /**
     * contentTv is only bound by styles 04 and 06, so content text is skipped for style 05.
     */
    private void initData() {
        if (messageStr != null) {
            messageTv.setText(messageStr);
        }
        if (contentStr != null && contentTv != null) {
            contentTv.setText(contentStr);
        }
        if (yesStr != null) {
            yes.setText(yesStr);
        }
        if (noStr != null) {
            no.setText(noStr);
        }
    }

    /**
     * Works both before and after creation: it stores the flags for initView and also updates any
     * buttons already bound.
     */
    public void setButtonVisible(boolean yes, boolean no) {
        this.showYes = yes;
        this.showNo = no;
        if (this.yes != null) {
            this.yes.setVisibility(this.showYes ? View.VISIBLE : View.GONE);
        }
        if (this.no != null) {
            this.no.setVisibility(this.showNo ? View.VISIBLE : View.GONE);
        }
    }

    private void initEvent() {
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback runs, so the listener is free to
                // open another dialog.
                dismiss();
                if (yesOnclickListener != null) {
                    yesOnclickListener.onYesClick();
                }
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (noOnclickListener != null) {
                    noOnclickListener.onNoClick();
                }
            }
        });
    }

    public DialogUtils setTitleText(String msg) {
        this.messageStr = msg;
        return this;
    }

    /**
     * For style 05, initView overwrites this field with the layout's own edit field when the
     * dialog is created.
     */
    public void setEdContent(EditText edContent) {
        this.edContent = edContent;
    }

    public EditText getEdContent() {
        return edContent;
    }

    /**
     * Shown only if called before creation and only by styles whose layout has a content view.
     */
    public void setContent(String msg) {
        this.contentStr = msg;
    }

    public interface onNoOnclickListener {
        public void onNoClick();
    }

    public interface onYesOnclickListener {
        public void onYesClick();
    }

    public interface DialogBtnListener {
        public void yesClick();

        public void noClick();
    }

    public static void dialogShow(Context context, int style, String title, String content,
                                  String no, String yes, final DialogBtnListener dialogBtnListener) {
        //确认取消
        DialogUtils dialogUtils = new DialogUtils(context, style);
        dialogUtils.setTitleText(title);
        // Concatenating with an empty string turns a null content into the text "null".
        dialogUtils.setContent("" + content);
        dialogUtils.setYesOnclickListener(yes, new DialogUtils.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                // dialogBtnListener is dereferenced only when a button is clicked, so it must be
                // non-null by then.
                dialogBtnListener.yesClick();
            }
        });
        dialogUtils.setNoOnclickListener(no, new DialogUtils.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                dialogBtnListener.noClick();
            }
        });

        dialogUtils.show();
    }

    /**
     * Dismisses the dialog if it is still showing when it stops.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (isShowing()) {
            dismiss();
        }
    }


    /**
     * One shared Toast, the time it was last shown and the last message requested; together they
     * throttle showToast.
     */
    private static Toast toast;

    private static long time;

    private static String oldMsg;

    /**
     * Minimum gap in milliseconds before the same message may be shown again.
     */
    private static int TimeSpacing = 2000;

    /**
     * 页面刷新时Toast 不重复弹出(同样提示消息 同样间隔内 只显示一次)
     * @param message
     */
    public static void showToast(String message) {
        // A new message is always shown; a repeat is shown only if more than 2000 ms have passed
        // since the last display. For example, "A" at 0 ms is shown, "A" at 1500 ms is dropped,
        // and "A" at 2600 ms is shown. oldMsg updates even when a toast is dropped, but time only
        // when one is shown. A null message throws inside the try and is swallowed.
        try {
            if (!message.equals(oldMsg) ) {
                showToastMessage(YiMaiApplication.getContext(), message, Toast.LENGTH_SHORT);
                time = System.currentTimeMillis();
            } else {// 如果两次时间距离超过指定时间就显示
                if (System.currentTimeMillis() - time > TimeSpacing) {
                    showToastMessage(YiMaiApplication.getContext(), message, Toast.LENGTH_SHORT);
                    time = System.currentTimeMillis();
                }
            }
            oldMsg = message;
        } catch (Exception e) {

        }

    }

    /**
     * Creates the Toast once, centered, and afterwards only swaps its text and duration, so the
     * context passed on later calls is not used.
     */
    public static void showToastMessage(Context context, String text, int duration) {
        try {
            if (toast == null) {
                toast = Toast.makeText(context, text, duration);
                toast.setGravity(Gravity.CENTER, 0, 0);
            } else toast.setText(text);
            toast.setDuration(duration);
            toast.show();
        } catch (Exception e) {

        }

    }
}
