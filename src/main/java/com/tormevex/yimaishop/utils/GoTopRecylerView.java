/*
 * A RecyclerView that shows a go-to-top ImageView once the list has scrolled far enough and hides
 * it otherwise. Tapping the button smooth-scrolls back to the first item. setScrollListener must
 * be called before any scroll happens, because onScrollChanged uses the stored button without a
 * null check.
 */
package com.tormevex.yimaishop.utils;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class GoTopRecylerView extends RecyclerView {

    private ImageView goTopBtn;

    public GoTopRecylerView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public void setScrollListener(ImageView goTopBtn) {
        this.goTopBtn = goTopBtn;
        this.goTopBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                GoTopRecylerView.this.smoothScrollToPosition(0);
            }
        });
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        LayoutManager manager = getLayoutManager();
        // GridLayoutManager extends LinearLayoutManager, so it is excluded here so that grids
        // reach their own branch, which uses a higher threshold.
        if (manager instanceof LinearLayoutManager && !(manager instanceof GridLayoutManager)) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) manager;

            // The button appears once the last visible index reaches 15: items 10 to 15 on screen
            // show it, and items 9 to 14 hide it.
            if (linearLayoutManager.findLastVisibleItemPosition() >= 15) {
                goTopBtn.setVisibility(View.VISIBLE);
            } else {
                goTopBtn.setVisibility(View.GONE);
            }
        } else if (manager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;

            if (gridLayoutManager.findLastVisibleItemPosition() >= 20) {
                goTopBtn.setVisibility(View.VISIBLE);
            } else {
                goTopBtn.setVisibility(GONE);
            }
        }
    }
}
