/*
 * Spaces a two-column RecyclerView grid. Every item gets a bottom gap of twice space plus a side
 * gap of space on one side, chosen by whether its layout position is even or odd.
 */
package com.tormevex.yimaishop.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int space;

    private int headerNum;

    public SpaceItemDecoration(int space, int headers) {
        this.space = space;
        this.headerNum = headers;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // With no header, position 0 starts the left column and gets left padding. Any non-zero
        // headers value flips the sides, so with one header, position 1 (the first grid item) gets
        // space on its left.
        if (headerNum == 0) {
            outRect.bottom = space * 2;
            if (parent.getChildLayoutPosition(view) % 2 == 0) {
                outRect.left = space;
                outRect.right = 0;
            } else {
                outRect.left = 0;
                outRect.right = space;
            }
        } else {
            outRect.bottom = space * 2;
            if (parent.getChildLayoutPosition(view) % 2 == 0) {
                outRect.left = 0;
                outRect.right = space;
            } else {
                outRect.left = space;
                outRect.right = 0;
            }
        }
    }
}
