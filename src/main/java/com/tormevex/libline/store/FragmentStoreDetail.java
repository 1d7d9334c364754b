/*
 * Shows a store's pictures and description text, both taken from the host StoreDetail activity,
 * without any network request. onAttach copies the picture list and text from the host. Once the
 * view is inflated and visible, lazyLoad builds the picture list and sets the text.
 */
package com.tormevex.libline.store;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tormevex.libcomm.base.BaseFragment;
import com.tormevex.libcomm.utils.ImageUtils;
import com.tormevex.libline.R;
import com.tormevex.libline.R2;

import java.util.ArrayList;
import java.util.List;

public class FragmentStoreDetail extends BaseFragment {
    @BindView(R2.id.storedetail_recyclerView)
    RecyclerView mList;
    Unbinder unbinder;
    @BindView(R2.id.tv_shopdetail)
    TextView shopdetail;
    private View view;
    /**
     * Picture URLs, used directly as the adapter's data.
     */
    private List<String> Imgs;
    private String shopDetail;
    private boolean isPrepared;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_store_detail, container, false);
        unbinder = ButterKnife.bind(this, view);
        isPrepared = true;
        lazyLoad();
        return view;
    }

    /**
     * Needs bound views, so it runs only from lazyLoad after onCreateView has inflated and bound
     * the layout.
     */
    private void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mList.setLayoutManager(layoutManager);

        ThemeAdapter themeAdapter = new ThemeAdapter();
        themeAdapter.bindToRecyclerView(mList);

        // A null or empty picture list shows the empty-content layout in place of the list.
        if (Imgs == null || Imgs.size() == 0) {
            themeAdapter.setEmptyView(R.layout.line_empty_content);
        }

        shopdetail.setText(shopDetail);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Imgs = new ArrayList<>();
        // The host must be a StoreDetail, otherwise this cast throws ClassCastException.
        StoreDetail storeDetail = (StoreDetail) context;
        Imgs = storeDetail.getPic();
        shopDetail = storeDetail.getShopDetail();
    }

    @Override
    protected void lazyLoad() {
        // isPrepared is never cleared here, so each call that passes this check builds a new
        // adapter and sets the text again.
        if (!isPrepared || !isVisible) {
            return;
        } else {
            initData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding sets mList and shopdetail to null here.
        unbinder.unbind();
    }

    /**
     * Loads each picture URL into the item_theme_recom image view.
     */
    private class ThemeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public ThemeAdapter() {
            super(R.layout.item_theme_recom, Imgs);
        }

        @Override
        protected void convert(BaseViewHolder helper, final String item) {
            ImageView img = helper.getView(R.id.theme_recom_img);
            ImageUtils.ImgLoder(getActivity(), item, img);

        }
    }
}
