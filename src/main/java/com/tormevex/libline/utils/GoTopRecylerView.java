/*
 * Extends RecyclerView to drive a back-to-top button. setScrollListener takes the button and makes
 * a tap scroll the list smoothly to position 0. Each scroll change then shows the button once the
 * vertical scroll offset reaches 500 and hides it below that.
 */
package com.tormevex.libline.utils;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class GoTopRecylerView extends RecyclerView {
    private ImageView goTopBtn;
    private int screenHeight;

    public GoTopRecylerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollListener(ImageView view){
        this.goTopBtn=view;
        goTopBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                smoothScrollToPosition(0);
            }
        });
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // goTopBtn is only assigned in setScrollListener, so that call must come before any
        // scroll; an offset of 499 hides the button and 500 shows it.
        if (computeVerticalScrollOffset() >= 500) {
            goTopBtn.setVisibility(View.VISIBLE);
        } else {
            goTopBtn.setVisibility(View.GONE);

        }
    }
}
