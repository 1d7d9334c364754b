/*
 * Builds the right-hand list once in onCreateView from the "right" argument, flattening each top
 * category into a title row followed by its leaf rows. In the same pass it builds the per-row tags
 * and per-category titles that ItemHeaderDecoration uses to draw the floating header and report
 * the current category. setListener has to be called before the view is created, because the
 * listener is handed to the decoration at that point. Clicking a leaf row opens GoodList with its
 * cacode as "gcId"; title rows ignore clicks.
 */
package com.tormevex.yimaishop.main.classlist;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tormevex.libcomm.base.BaseFragment;
import com.tormevex.libcomm.utils.ImageUtils;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.good.GoodList;
import com.tormevex.yimaishop.main.classlist.adapter.ItemHeaderDecoration;
import com.tormevex.yimaishop.main.classlist.bean.SortBean;
import com.tormevex.yimaishop.main.classlist.listener.CheckListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类右侧：参数"right"的每个一级栏目一行标题，下面是它的分类，点分类进商品列表。
 * 列表是平铺的：第n个栏目的标题在 前面各栏目分类数之和 + n 处，左侧点击经setData滚到那里；
 * 滚动时悬浮标题通知左侧选中当前栏目
 */
public class SortDetailFragment extends BaseFragment {

    /**
     * Copied into the decoration during onCreateView; a later setListener does not reach a list
     * that is already built.
     */
    private CheckListener mCheckListener;
    /**
     * Created in onCreateView, so setData can only be called after the view exists.
     */
    private LinearLayoutManager mManager;

    /**
     * 一行：栏目标题（bean为null）或一个分类
     */
    private static class Row {
        String title;
        SortBean.CategoryOneArrayBean.CategoryTwoArrayBean bean;
    }

    public void setListener(CheckListener listener) {
        mCheckListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        RecyclerView mList = (RecyclerView) inflater.inflate(R.layout.fragment_sort_detail, container, false);
        List<Row> rows = new ArrayList<>();
        List<String> tags = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        // The arguments must hold a "right" list; the loop reads it and each category's leaf list
        // without null checks.
        List<SortBean.CategoryOneArrayBean> right = getArguments().getParcelableArrayList("right");
        for (int i = 0; i < right.size(); i++) {
            Row title = new Row();
            title.title = right.get(i).getName();
            rows.add(title);
            // Example: category A with 2 leaves and B with 1 give rows [A, a1, a2, B, b1], tags
            // ["0","0","0","1","1"] and titles [A, B], so B's title row is at 2 + 1 = 3.
            tags.add(String.valueOf(i));
            titles.add(title.title);
            for (SortBean.CategoryOneArrayBean.CategoryTwoArrayBean bean : right.get(i).getCategoryTwoArray()) {
                Row row = new Row();
                row.bean = bean;
                rows.add(row);
                tags.add(String.valueOf(i));
            }
        }
        mManager = new LinearLayoutManager(getContext());
        mList.setLayoutManager(mManager);
        ItemHeaderDecoration decoration = new ItemHeaderDecoration(getContext(), tags, titles);
        decoration.setCheckListener(mCheckListener);
        mList.addItemDecoration(decoration);
        final RowAdapter adapter = new RowAdapter(rows);
        // Sets the adapter on mList and ties the adapter to that list.
        adapter.bindToRecyclerView(mList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                Row row = adapter.getItem(position);
                // Title rows have a null bean, so only leaf rows open the goods list.
                if (row.bean != null) {
                    Intent intent = new Intent(getActivity(), GoodList.class);
                    intent.putExtra("gcId", row.bean.getCacode());
                    startActivity(intent);
                }
            }
        });
        return mList;
    }

    /**
     * 数据随参数一次给全，不用懒加载
     */
    @Override
    protected void lazyLoad() {
    }

    /**
     * 把第position行滚到顶部
     */
    public void setData(int position) {
        // An offset of 0 puts the row's top at the list's top edge, under the decoration's
        // floating header.
        mManager.scrollToPositionWithOffset(position, 0);
    }

    private class RowAdapter extends BaseQuickAdapter<Row, BaseViewHolder> {

        RowAdapter(List<Row> rows) {
            super(R.layout.item_sort_detail, rows);
        }

        @Override
        protected void convert(BaseViewHolder helper, Row item) {
            // Holders are reused for both row kinds, so both visibilities are set every time, not
            // only the one that changed.
            helper.setGone(R.id.sort_detail_title, item.bean == null);
            helper.setGone(R.id.sort_detail_item, item.bean != null);
            if (item.bean == null) {
                helper.setText(R.id.sort_detail_title, item.title);
            } else {
                helper.setText(R.id.sort_detail_name, item.bean.getName());
                ImageUtils.ImgLoder(getActivity(), item.bean.getImgsrc(), (ImageView) helper.getView(R.id.sort_detail_img));
            }
        }
    }
}
