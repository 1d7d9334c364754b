/*
 * Shows a message dialog with a title, a body and a copyable line, built on BaseDialog. Tapping
 * the copy line puts that line's current text on the system clipboard as plain text and shows a
 * confirmation toast through JumpConfigUtil. showDialog sets the button labels, title, body and
 * listener, then shows the dialog. The copy line is filled separately with setCopyContent, which
 * can be called before or after showing.
 */
package com.tormevex.libcomm.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.tormevex.libcomm.R;
import com.tormevex.libcomm.global.JumpConfigUtil;

public class DialogMessage extends BaseDialog {
    private final TextView inputContent;
    private final TextView mTitleTv;
    private TextView copyContent;

    public DialogMessage(@NonNull final Context context) {
        super(context);
        View mContentView = setmContentView(R.layout.dialog_message);
        inputContent = (TextView) mContentView.findViewById(R.id.item_dialog_message_content);
        mTitleTv = (TextView) mContentView.findViewById(R.id.item_dialog_message_title);
        copyContent = (TextView) mContentView.findViewById(R.id.copy_content);
        // The constructor's context is final so this anonymous listener can capture it for the
        // clipboard lookup.
        copyContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // 创建普通字符型ClipData
                ClipData mClipData = ClipData.newPlainText(null, copyContent.getText().toString());
                // 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);

                if (cm.hasPrimaryClip()) {
                    // 从数据集中获取（粘贴）第一条文本数据
                    cm.getPrimaryClip().getItemAt(0).getText();
                }
                // The toast is shown whether or not the clip could be read back above.
                JumpConfigUtil.toast("已复制到粘贴板");

            }
        });
    }


    private DialogMessage setTvTitleTv(CharSequence text) {
        if (text != null) {
            mTitleTv.setText(text);
        }
        return this;
    }

    private DialogMessage setTvContent(CharSequence text) {
        if (text != null) {
            inputContent.setText(text);
        }
        return this;
    }

    /**
     * Public and chainable. A null text leaves the copy line, and so the copied text, unchanged.
     */
    public DialogMessage setCopyContent(CharSequence text) {
        if (text != null) {
            copyContent.setText(text);
        }
        return this;
    }

    /**
     * Unlike the input dialogs there is no input argument. A null title, content, not or yes keeps
     * the current text, and the listener is always replaced.
     */
    public DialogMessage showDialog(CharSequence title, String content, String not, String yes, DialogOnClickListener dialogListener) {
        if (not != null) {
            setTvNot(not);
        }
        if (yes != null) {
            setTvYes(yes);
        }
        setTvTitleTv(title);
        setTvContent(content);
        setDialogOnClickListener(dialogListener);
        show();

        return this;
    }


}
