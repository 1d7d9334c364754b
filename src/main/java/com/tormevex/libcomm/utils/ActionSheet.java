/*
 * Bottom menu dialog configured first and built later: setters store the title, items, cancel text
 * and listener, and showMenu turns the current values into rows, pins the window to the bottom at
 * full width and shows it. Item taps close the menu and report the row's index; the title row does
 * nothing and the cancel row only closes.
 */
package com.tormevex.libcomm.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 底部弹出的选项菜单
 */
public class ActionSheet extends Dialog {

    /**
     * Items keep insertion order and duplicates; ids passed to the listener are indexes into this
     * list.
     */
    private final List<String> items = new ArrayList<>();
    private String topTitle;
    private String cancelTitle = "取消";
    private MenuItemClickListener itemClickListener;

    public ActionSheet(Context context) {
        super(context);
        // Asked once here, as a window feature can't be asked for after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public void setCancelButtonTitle(String title) {
        cancelTitle = title;
    }

    public void setTopTitle(String title) {
        topTitle = title;
    }

    public void setCancelableOnTouchMenuOutside(boolean cancelable) {
        setCanceledOnTouchOutside(cancelable);
    }

    /**
     * Appends to earlier calls, e.g. addItems("a", "b") then addItems("c") gives "c" the id 2.
     */
    public void addItems(String... titles) {
        items.addAll(Arrays.asList(titles));
    }

    public void setItemClickListener(MenuItemClickListener listener) {
        itemClickListener = listener;
    }

    public void showMenu() {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        if (topTitle != null) {
            root.addView(row(topTitle, Color.GRAY, null));
        }
        for (int i = 0; i < items.size(); i++) {
            // Copied to a final local so each listener keeps its own index.
            final int id = i;
            root.addView(row(items.get(i), Color.BLACK, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(id);
                    }
                }
            }));
        }
        root.addView(row(cancelTitle, Color.RED, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        }));
        // setContentView replaces any earlier content, so calling showMenu again rebuilds the rows
        // from the current items.
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            // Pinned to the bottom edge; width fills the screen and height wraps the rows.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        show();
    }

    private TextView row(String text, int color, View.OnClickListener listener) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(0, 30, 0, 30);
        // A null listener leaves the title row without click handling.
        tv.setOnClickListener(listener);
        return tv;
    }

    public interface MenuItemClickListener {
        void onItemClick(int id);
    }
}
