/*
 * Wraps every page layout in a vertical column of a fixed-height head bar, a 1px divider and the
 * page, then hands that column to BaseActivity. The head holds a back text that calls back(), a
 * centred title kept in step with the activity title, and a hidden right view that calls
 * onRightClick once setTitleRight shows it. headTitle and headRight exist only after
 * setContentView(int), so the title and right-view methods rely on that call having been made
 * first.
 */
package com.tormevex.libcomm.base;

import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tormevex.libcomm.R;

/**
 * 带标题栏的Activity：setContentView把页面布局放在标题栏下方；左边返回，中间标题（setTitle），
 * 右边文字或图标（setTitleRight），点击右边回调onRightClick。
 */
public class BaseHeadActivity extends BaseActivity {

    private TextView headTitle;
    private TextView headRight;

    @Override
    public void setContentView(int layoutResID) {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // The status bar is transparent (BaseActivity), so the head bar keeps clear of it.
        root.setFitsSystemWindows(true);
        root.setBackgroundColor(getResources().getColor(R.color.libcomm_head_bg));
        root.addView(createHead(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(R.dimen.libcomm_head_height)));
        View line = new View(this);
        line.setBackgroundColor(getResources().getColor(R.color.libcomm_head_line));
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        // The page is inflated into its own frame, which gets height 0 and weight 1 so it takes
        // whatever height the head and divider leave.
        FrameLayout content = new FrameLayout(this);
        LayoutInflater.from(this).inflate(layoutResID, content, true);
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        super.setContentView(root);
        // Copies a title set before the head existed, since onTitleChanged skipped it while
        // headTitle was null.
        headTitle.setText(getTitle());
    }

    private View createHead() {
        RelativeLayout head = new RelativeLayout(this);
        int padding = dp(12);
        TextView back = headText("返回");
        back.setPadding(padding, 0, padding, 0);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        RelativeLayout.LayoutParams backParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        backParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        head.addView(back, backParams);

        // The title spans the whole head, so centring puts it in the middle of the bar; the 70dp
        // padding on each side keeps its single line out from under the back and right views.
        headTitle = headText("");
        headTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        headTitle.setSingleLine(true);
        headTitle.setPadding(dp(70), 0, dp(70), 0);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        head.addView(headTitle, titleParams);

        // Added last, the right view draws above the full-width title.
        headRight = headText("");
        headRight.setPadding(padding, 0, padding, 0);
        headRight.setCompoundDrawablePadding(dp(4));
        headRight.setVisibility(View.GONE);
        headRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRightClick();
            }
        });
        RelativeLayout.LayoutParams rightParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rightParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        head.addView(headRight, rightParams);
        return head;
    }

    private TextView headText(String text) {
        TextView tv = new TextView(this);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(getResources().getColor(R.color.libcomm_head_text));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        return tv;
    }

    private int dp(int value) {
        // Converts dp to pixels, rounding to nearest: 70dp at density 2.625 is 183.75, plus 0.5
        // gives 184.25, truncated to 184.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        // Guard for titles set before setContentView(int) built the head.
        if (headTitle != null) {
            headTitle.setText(title);
        }
    }

    /**
     * 标题栏右边：文字、图标（显示在文字左侧）或两者；都为null时隐藏
     */
    public void setTitleRight(String text, Drawable icon) {
        headRight.setText(text == null ? "" : text);
        if (icon != null) {
            // setCompoundDrawables uses the drawable's bounds as given, so the icon gets its
            // intrinsic size here.
            icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
        }
        headRight.setCompoundDrawables(icon, null, null, null);
        // Hidden only when both are null; an empty string still counts as text and shows the view.
        headRight.setVisibility(text == null && icon == null ? View.GONE : View.VISIBLE);
    }

    public void setTitleRightColor(int color) {
        headRight.setTextColor(color);
    }

    /**
     * 标题栏右边被点击
     */
    protected void onRightClick() {
    }

    /**
     * 标题栏返回
     */
    public void back() {
        // The back text in the head calls this, so an override changes what the head's back does.
        finish();
    }
}
