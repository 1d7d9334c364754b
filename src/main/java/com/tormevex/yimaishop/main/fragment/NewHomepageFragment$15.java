/*
 * Scroll listener that applies one pending change when the list's scroll state changes. A pending
 * state of 0 hides the code on the hot row at the pending position. A state of 1 does the same on
 * the goods row. Each case then redraws its own adapter.
 */
package com.tormevex.yimaishop.main.fragment;

import android.support.v7.widget.RecyclerView;

import com.tormevex.yimaishop.entity.HomePagePopularBean;

class NewHomepageFragment$15 extends RecyclerView.OnScrollListener {
    final NewHomepageFragment fragment;

    NewHomepageFragment$15(NewHomepageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // -1 means nothing is pending, and the callback then does nothing at all, not even the
        // super call.
        if (NewHomepageFragment.getPendingScrollState(this.fragment) != -1) {
            if (NewHomepageFragment.getPendingScrollState(this.fragment) == 0) {
                ((HomePagePopularBean.ObjBean.RowsBean) NewHomepageFragment.getHotRows(this.fragment).get(NewHomepageFragment.getPendingScrollPosition(this.fragment))).setShowCode(false);
                this.fragment.adapter.notifyDataSetChanged();
            } else if (NewHomepageFragment.getPendingScrollState(this.fragment) == 1) {
                ((HomePagePopularBean.ObjBean.RowsBean) NewHomepageFragment.getGoodsRows(this.fragment).get(NewHomepageFragment.getPendingScrollPosition(this.fragment))).setShowCode(false);
                NewHomepageFragment.getGoodsAdapter(this.fragment).notifyDataSetChanged();
            }
            // The reset to -1 and position 0 runs for any pending value other than -1, even one
            // that matches neither branch, so each pending change is applied once.
            NewHomepageFragment.setPendingScrollState(this.fragment, -1);
            NewHomepageFragment.setPendingScrollPosition(this.fragment, 0);
            super.onScrollStateChanged(recyclerView, newState);
        }
    }
}
