/*
 * Draws the floating header over the rows in onDrawOver, picking the category from the first
 * visible row's tag and sliding the header up while the next category's first row approaches the
 * top. currentTag is static, so every instance and the left side's setCurrentTag share one value
 * across list rebuilds.
 */
package com.tormevex.yimaishop.main.classlist.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.main.classlist.listener.CheckListener;

import java.util.List;

/**
 * 分类右侧列表的悬浮标题：列表顶部始终显示当前一级分类的名称，下一个分类上来时把它顶上去；
 * 顶部的一级分类变化时回调CheckListener.check(分类位置, false)，让左侧跟着选中。
 * tags为右侧列表每一项所属一级分类的位置（字符串），titles为各一级分类的名称。
 */
public class ItemHeaderDecoration extends RecyclerView.ItemDecoration {

    /**
     * 当前悬浮的一级分类位置；左侧点击时由setCurrentTag设好，滚到那里时就不再回调
     */
    private static String currentTag = "0";

    private final List<String> tags;
    private final List<String> titles;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int headerHeight;
    private final int padding;
    private final int background;
    private final int textColor;
    private CheckListener mCheckListener;

    public ItemHeaderDecoration(Context context, List<String> tags, List<String> titles) {
        this.tags = tags;
        this.titles = titles;
        // Header height and text inset are fixed in dp and converted with density; text size uses
        // scaledDensity, so it follows the user's font scale.
        float density = context.getResources().getDisplayMetrics().density;
        headerHeight = (int) (30 * density);
        padding = (int) (12 * density);
        paint.setTextSize(13 * context.getResources().getDisplayMetrics().scaledDensity);
        background = context.getResources().getColor(R.color.header_bg);
        textColor = context.getResources().getColor(R.color.header_text);
    }

    public void setCheckListener(CheckListener checkListener) {
        mCheckListener = checkListener;
    }

    public static void setCurrentTag(String tag) {
        currentTag = tag;
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // Only a LinearLayoutManager reports the first visible position, so other managers get no
        // header.
        if (!(parent.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        int position = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        // An empty list yields -1 and nothing is drawn.
        if (position < 0 || position >= tags.size()) {
            return;
        }
        RecyclerView.ViewHolder holder = parent.findViewHolderForLayoutPosition(position);
        if (holder == null) {
            return;
        }
        String tag = tags.get(position);
        View first = holder.itemView;
        int offset = 0;
        // The next category's first item pushes the header up as it reaches the top.
        if (position + 1 < tags.size() && !tag.equals(tags.get(position + 1)) && first.getBottom() < headerHeight) {
            // Example: a headerHeight of 90 px and a first-row bottom at 40 px give an offset of
            // -50, so the header is drawn 50 px higher and only its lower 40 px show.
            offset = first.getBottom() - headerHeight;
        }
        // save and restore keep the translation from affecting later drawing on this canvas.
        canvas.save();
        canvas.translate(0, offset);
        paint.setColor(background);
        canvas.drawRect(parent.getPaddingLeft(), parent.getPaddingTop(), parent.getRight() - parent.getPaddingRight(),
                parent.getPaddingTop() + headerHeight, paint);
        paint.setColor(textColor);
        // Tags are category positions as text, so they parse back to an index into titles; an
        // index past the end draws an empty title.
        int index = Integer.parseInt(tag);
        String title = index < titles.size() ? titles.get(index) : "";
        canvas.drawText(title, parent.getPaddingLeft() + padding,
                parent.getPaddingTop() + headerHeight / 2f - (paint.descent() + paint.ascent()) / 2, paint);
        canvas.restore();

        // The listener fires only when the top category changes, so scrolling within a category
        // sends nothing, and a tag preset by setCurrentTag is not reported back.
        if (!tag.equals(currentTag)) {
            currentTag = tag;
            if (mCheckListener != null) {
                mCheckListener.check(index, false);
            }
        }
    }
}
