/*
 * Shows a store's photos in a three-column grid, loaded from the server 30 at a time. It can show
 * either every picture or one album. setFlag must run before the view is created so that requests
 * carry the album and the store id. lazyLoad sends the first request once the view exists and the
 * fragment is visible. The GetNet callback builds the adapter from the first page, and the
 * adapter's load-more listener then requests later pages that GetNet appends. The fields cur,
 * total and rowsBeans are shared by the request builder, the listener and the callbacks.
 */
package com.tormevex.libline.store;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tormevex.libcomm.base.BaseFragment;
import com.tormevex.libcomm.http.BaseUrl;
import com.tormevex.libcomm.http.HttpConnect;
import com.tormevex.libcomm.http.HttpErrorConnnet;
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.libcomm.utils.ImageUtils;
import com.tormevex.libcomm.utils.StringUtils;
import com.tormevex.libcomm.view.SquareImageView;
import com.tormevex.libline.R;
import com.tormevex.libline.R2;
import com.tormevex.libline.bean.StorePhotoBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 商家相册
 */

public class PhotoFragment extends BaseFragment{
    @BindView(R2.id.photo_recyclerView)
    RecyclerView mList;
    private Unbinder unbinder;
    @BindView(R2.id.photo_swipeRefreshLayout)
    SmartRefreshLayout mRefresh;
    /**
     * Set when the view is inflated and cleared after the first request, so each view loads only
     * once.
     */
    private boolean isPrepared;
    private List<StorePhotoBean.ObjBean.RowsBean> rowsBeans;
    private PhotoAdapter mPhotoAdapter;
    /**
     * A value of 0 asks for all pictures. Any other value is sent as the album id.
     */
    private int flag = 0;
    /**
     * The 1-based page number being requested. It is reset to 1 by lazyLoad.
     */
    private int cur = 1;
    /**
     * The page count, taken from the first page's response.
     */
    private int total;
    private String uid;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.photo_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        isPrepared = true;
        lazyLoad();
        return view;
    }

    /**
     * Returns this so it can be chained right after construction.
     */
    public PhotoFragment setFlag(int position, String id) {
        this.flag = position;
        this.uid = id;
        return this;
    }

    private void getPhotos() {
        HashMap<String, String> map = new HashMap<>();
        if (flag==0) {
            map.put("allpic", "1");
        } else {
            map.put("albumId", flag + "");
        }
        map.put("cur", cur + "");
        // The page size of 30 must match the size used to compute total.
        map.put("rp", "30");
        map.put("uid", uid);
        GetNet getNet = new GetNet();
        // Cache mode 6 also reports a failed state to loadHttpError.
        HttpConnect httpConnect = new HttpConnect(getNet, getNet);
        // The boolean argument is true only for the first page.
        httpConnect.jsonPost(BaseUrl.getUrl("/offStoreAlbum/pictureList"), getActivity(), JSON.toJSONString(map), StorePhotoBean.class, null, cur == 1, 6);
    }

    /**
     * Runs only after the first page arrives, because the adapter takes rowsBeans as its data when
     * it is built.
     */
    private void initData() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        mList.setLayoutManager(gridLayoutManager);
        mPhotoAdapter = new PhotoAdapter();
        mPhotoAdapter.bindToRecyclerView(mList);
        mPhotoAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener(){
            @Override
            public void onLoadMoreRequested() {
                // For example, with total 3 the listener requests page 2 and then page 3. The next
                // request calls loadMoreEnd.
                if (cur < total) {
                    mPhotoAdapter.setEnableLoadMore(true);
                    cur = cur + 1;
                    getPhotos();
                } else {
                    mPhotoAdapter.loadMoreEnd();
                }
            }
        }, mList);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls mList and mRefresh through the generated binding, so a reply that arrives later
        // skips building the grid.
        unbinder.unbind();
    }

    private class PhotoAdapter extends BaseQuickAdapter<StorePhotoBean.ObjBean.RowsBean, BaseViewHolder> {

        public PhotoAdapter() {
            // Uses the rowsBeans list that was set from the first response as its backing data.
            super(R.layout.item_photo, rowsBeans);
        }

        @Override
        protected void convert(BaseViewHolder helper, StorePhotoBean.ObjBean.RowsBean item) {
            SquareImageView item_img = (SquareImageView) helper.getView(R.id.item_photo_img);
            ImageUtils.ImgLoder(getActivity(), item.getImgUrl(), item_img);
        }
    }

    private class GetNet implements HttpListener, HttpErrorConnnet {
        @Override
        public void loadHttp(Object bean) {

            if (bean instanceof StorePhotoBean) {
                StorePhotoBean bean1 = (StorePhotoBean) bean;
                //获取数据成功
                if (bean1.getState() == 1) {
                    //第一页：求出总页数
                    if (cur==1) {
                        total = StringUtils.getPages(bean1.getObj().getTotal(), 30);
                        rowsBeans = bean1.getObj().getRows();
                        // mList is null once the view has been unbound, so no grid is built for a
                        // destroyed view.
                        if (mList != null) {
                            initData();
                        }
                    }else {
                        // loadMoreComplete lets the listener fire again for the next page.
                        mPhotoAdapter.addData(bean1.getObj().getRows());
                        mPhotoAdapter.loadMoreComplete();
                    }
                }
            }
        }

        // A failed first page is ignored. A failed later page marks the load as failed so the
        // same page can be requested again.
        @Override
        public void loadHttpError(int code) {
            if (cur > 1) {
                cur = cur - 1;
                mPhotoAdapter.loadMoreFail();
            }
        }
    }

    @Override
    protected void lazyLoad() {
        if (!isPrepared || !isVisible) {
            return;
        }
        // Starts again from the first page with an empty list before the request is sent.
        cur = 1;
        rowsBeans = new ArrayList<>();
        getPhotos();
        // Cleared after the request so later visibility changes do not reload.
        isPrepared=false;
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
