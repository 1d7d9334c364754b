/*
 * Attaches a new layout manager to a RecyclerView: a grid with a given column count, a vertical
 * list or a horizontal list. Each call replaces any layout manager set before.
 */
package com.tormevex.libcomm.utils;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * RecyclerView布局设置
 */
public class RVUtils {

    public static void setGridLayout(RecyclerView recyclerView, Context context, int spanCount) {
        // spanCount is the number of columns, because the grid scrolls vertically by default.
        recyclerView.setLayoutManager(new GridLayoutManager(context, spanCount));
    }

    public static void setLinearLayout(RecyclerView recyclerView, Context context) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
    }

    /**
     * 横向列表，reverseLayout为true时从右向左排列
     */
    public static void setLinearLayoutHORIZONTAL(RecyclerView recyclerView, Context context, boolean reverseLayout) {
        // With reverseLayout true, the first item sits at the right end.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, reverseLayout));
    }
}
