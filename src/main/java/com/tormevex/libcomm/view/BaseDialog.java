/*
 * Builds a two-button dialog frame on the dialog_base layout that the other dialogs extend. The
 * constructor inflates the frame and wires both buttons, and subclasses then inflate their own
 * body into the content container through setmContentView. A tap on either button first dismisses
 * the dialog and then, if a listener was set, reports which button it was, passing this dialog so
 * the callback can reach subclass state such as typed input.
 */
package com.tormevex.libcomm.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tormevex.libcomm.R;

public class BaseDialog extends Dialog implements View.OnClickListener {
    public Context mContext;
    private TextView tvNot;
    private TextView tvYes;
    private View linebottom;

    public BaseDialog(@NonNull Context context) {
        super(context, R.style.dialogstyle);
        mContext = context;
        initView();
    }


    /**
     * Inflates the layout into the dialog_base_content container. Because the root is non-null,
     * View.inflate returns that container, so callers search for their views inside it. It only
     * works after initView has set the content view, which the constructor does first.
     */
    public View setmContentView(int layout) {
        return View.inflate(mContext, layout, (ViewGroup) findViewById(R.id.dialog_base_content));
    }

    public void setTvNot(CharSequence text) {
        tvNot.setText(text);
    }

    public void setTvYes(CharSequence text) {
        tvYes.setText(text);
    }

    private void initView() {
        setContentView(R.layout.dialog_base);
        tvNot = (TextView) findViewById(R.id.dialog_base_not);
        tvYes = (TextView) findViewById(R.id.dialog_base_yes);
        linebottom = findViewById(R.id.line_bottom);
        tvNot.setOnClickListener(this);
        tvYes.setOnClickListener(this);
    }

    /**
     * Package-private; while null, a tap only dismisses the dialog.
     */
    DialogOnClickListener dialogListener;

    @Override
    public void onClick(View v) {
        // Dismissal comes before the callback for both buttons, so the listener always runs with
        // the dialog already closing.
        dismiss();
        int id = v.getId();
        if (id == R.id.dialog_base_not) {
            if (dialogListener != null) {
                dialogListener.btnNot(BaseDialog.this);
            }
        } else if (id == R.id.dialog_base_yes) {
            if (dialogListener != null) {
                dialogListener.btnYes(BaseDialog.this);
            }
        }

    }

    /**
     * Takes a View visibility constant such as View.GONE; the same applies to the two setters
     * below.
     */
    public void setTvNotVisibility(int visibility) {
        tvNot.setVisibility(visibility);
    }

    public void setTvYesVisibility(int visibility) {
        tvYes.setVisibility(visibility);
    }

    public void setLinebottomVisibility(int visibility) {
        linebottom.setVisibility(visibility);
    }

    public void setDialogOnClickListener(DialogOnClickListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    public interface DialogOnClickListener {
        void btnNot(BaseDialog dialog);

        void btnYes(BaseDialog dialog);
    }
}
