/*
 * Item-click handler for the popular-goods grid: it finds the row at the clicked position in the
 * reply it was built with, then starts GoodDetail with that row's id as the goodsId extra.
 */
package com.tormevex.yimaishop.main.fragment;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tormevex.yimaishop.entity.HomePagePopularBean;
import com.tormevex.yimaishop.good.GoodDetail;

class NewHomepageFragment$13$1 implements BaseQuickAdapter.OnItemClickListener {
    final NewHomepageFragment$13 outer;
    final HomePagePopularBean homePagePopularBean;

    NewHomepageFragment$13$1(NewHomepageFragment$13 outer, HomePagePopularBean homePagePopularBean) {
        this.outer = outer;
        this.homePagePopularBean = homePagePopularBean;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        Intent intent = new Intent(this.outer.fragment.getActivity(), GoodDetail.class);
        // The grid adapter was filled from this same reply's rows, so position 0 is the reply's
        // first row; both lists must stay in step for the id to match the tapped cell.
        intent.putExtra("goodsId", ((HomePagePopularBean.ObjBean.RowsBean) this.homePagePopularBean.getObj().getRows().get(position)).getId());
        this.outer.fragment.startActivity(intent);
    }
}
