/*
 * Shows the same title, message and input dialog as DialogInput, but inflates the
 * dialog_input_money layout into BaseDialog's content area. Callers fill it and show it in one
 * showDialog call and read the entered value with getInput. That is usually done from the button
 * callback, which receives this dialog.
 */
package com.tormevex.libcomm.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tormevex.libcomm.R;

public class DialogInputDisgt extends BaseDialog {
    private final EditText inputEd;
    private final TextView mTitleTv;
    private final TextView inputContent;

    public DialogInputDisgt(@NonNull Context context) {
        super(context);
        // Lookups go through the returned content container, so the dialog_input_money layout must
        // define all three ids or the casts below yield null fields.
        View mContentView = setmContentView(R.layout.dialog_input_money);
        inputContent = (TextView) mContentView.findViewById(R.id.item_dialog_input_content);
        inputEd = (EditText) mContentView.findViewById(R.id.item_dialog_input);
        mTitleTv = (TextView) mContentView.findViewById(R.id.item_dialog_input_title);


    }


    private DialogInputDisgt setTvTitleTv(CharSequence text) {
        if (text != null) {
            mTitleTv.setText(text);
        }
        return this;
    }

    private DialogInputDisgt setTvContent(CharSequence text) {
        if (text != null) {
            inputContent.setText(text);
        }
        return this;
    }

    private DialogInputDisgt setInput(CharSequence text) {
        if (text != null) {
            inputEd.setText(text);
        }
        return this;
    }

    public DialogInputDisgt setInputHint(CharSequence text) {
        if (text != null) {
            inputEd.setHint(text);
        }
        return this;
    }

    /**
     * Returns the field's current text, an empty string when nothing was entered.
     */
    public String getInput() {
        return inputEd.getText().toString();
    }

    /**
     * Each null text keeps the view's current text. The listener replaces any earlier one, null
     * included. For example, passing null for not and yes keeps the labels from the base layout.
     */
    public DialogInputDisgt showDialog(CharSequence title, String content, String input, String not, String yes, DialogOnClickListener dialogListener) {
        if (not != null) {
            setTvNot(not);
        }
        if (yes != null) {
            setTvYes(yes);
        }
        if (input != null) {
            setInput(input);
        }

        setTvTitleTv(title);
        setTvContent(content);
        setDialogOnClickListener(dialogListener);
        show();

        return this;
    }


}
