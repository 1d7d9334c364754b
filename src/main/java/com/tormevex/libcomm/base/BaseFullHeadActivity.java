/*
 * Rebuilds the column made by BaseHeadActivity so the page fills the window and the head bar
 * floats over its top with a transparent background; setmToolbar then hides or shows that head
 * together with the status bar.
 */
package com.tormevex.libcomm.base;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.tormevex.libcomm.R;

/**
 * 全屏带标题栏的Activity：页面铺满整个屏幕（状态栏下方也是页面），标题栏（返回、标题、右边按钮，同BaseHeadActivity）
 * 以透明底色浮在页面上方；setmToolbar显示或收起标题栏。
 */
public class BaseFullHeadActivity extends BaseHeadActivity {

    private View head;

    @Override
    public void setContentView(int layoutResID) {
        // BaseHeadActivity stacks head, divider and page in one column; here the page fills the screen
        // and the head floats over it.
        super.setContentView(layoutResID);
        ViewGroup content = findViewById(android.R.id.content);
        // Child 0 of the content frame is the column the parent just set; its first child is the
        // head and its last is the page frame, and the divider between them is dropped.
        LinearLayout column = (LinearLayout) content.getChildAt(0);
        head = column.getChildAt(0);
        View page = column.getChildAt(column.getChildCount() - 1);
        // Both views must lose their parent before they can be added to the new FrameLayout.
        column.removeAllViews();
        head.setBackgroundColor(Color.TRANSPARENT);
        // The new root no longer fits system windows, so the head pads itself down by the status
        // bar height and grows by the same amount; e.g. a 144px head with a 72px status bar
        // becomes 216px tall.
        head.setPadding(0, statusBarHeight(), 0, 0);
        FrameLayout root = new FrameLayout(this);
        root.addView(page, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(head, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(R.dimen.libcomm_head_height) + statusBarHeight(), Gravity.TOP));
        setContentView(root);
    }

    /**
     * show为true时显示标题栏和状态栏；为false时收起两者，页面独占全屏
     */
    public void setmToolbar(boolean show, Activity activity) {
        // head is null until setContentView(int) has run, so in that case only the status bar flag
        // changes.
        if (head != null) {
            head.setVisibility(show ? View.VISIBLE : View.GONE);
        }
        if (show) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    private int statusBarHeight() {
        // Looks up the system status bar dimen by name; getIdentifier gives 0 when it is missing,
        // and the height then counts as 0.
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? getResources().getDimensionPixelSize(id) : 0;
    }
}
