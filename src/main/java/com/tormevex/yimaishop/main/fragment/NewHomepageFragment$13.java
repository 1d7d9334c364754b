/*
 * HTTP callback for the popular-goods reply. When the reply holds at least one row, it stores
 * those rows on the fragment and gives the hot-mark section's recycler view a three-column grid.
 * It then attaches a new mGridViewAdapter filled with the stored rows, and makes item clicks open
 * the goods detail. A reply of another type, or with null or empty rows, leaves the grid as it
 * was.
 */
package com.tormevex.yimaishop.main.fragment;

import android.support.v7.widget.GridLayoutManager;

import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.yimaishop.entity.HomePagePopularBean;

class NewHomepageFragment$13 implements HttpListener {
    final NewHomepageFragment fragment;

    NewHomepageFragment$13(NewHomepageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void loadHttp(Object obj) {
        if (obj instanceof HomePagePopularBean) {
            HomePagePopularBean homePagePopularBean = (HomePagePopularBean) obj;
            if (!(homePagePopularBean.getObj().getRows() == null || homePagePopularBean.getObj().getRows().size() <= 0)) {
                NewHomepageFragment.setHotRows(this.fragment, homePagePopularBean.getObj().getRows());
                GridLayoutManager gridLayoutManager = new GridLayoutManager(this.fragment.getActivity(), 3);
                fragment.hotMarkViewHolder.mNewRecyclerView.setLayoutManager(gridLayoutManager);
                // A new adapter replaces the fragment's adapter field on each reply; the scroll
                // listener later notifies whichever adapter this field holds.
                fragment.adapter = fragment.new mGridViewAdapter();
                fragment.hotMarkViewHolder.mNewRecyclerView.setAdapter(fragment.adapter);
                fragment.adapter.setNewData(NewHomepageFragment.getHotRows(fragment));
                // The click handler gets this reply, so clicked positions are resolved against the
                // same rows the grid was filled with.
                fragment.adapter.setOnItemClickListener(new NewHomepageFragment$13$1(this, homePagePopularBean));
            }
            NewHomepageFragment.getSharedPrefs(fragment).getString("isUpdate", "0").contains("0");
        }
    }
}
