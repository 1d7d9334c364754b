/*
 * Adapter over one item layout: BaseQuickAdapter calls convert for each bound item, and convert
 * passes the holder and item straight to the subclass's getView.
 */
package com.tormevex.libcomm.base;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 单一布局的RecyclerView适配器：每一项交给getView填充
 */
public abstract class BaseRVAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public BaseRVAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        getView(helper, item);
    }

    /**
     * 填充一项
     */
    public abstract void getView(BaseViewHolder helper, T item);
}
