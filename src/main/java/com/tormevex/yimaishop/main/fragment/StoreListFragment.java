/*
 * Shows a paged list of recommended stores in a recycler view, loading 30 rows per request from
 * the home-page recommend endpoint. The first load runs when the lazy base fragment reports that
 * the user first sees it. Later pages come from the adapter's load-more callback, which advances
 * cur while it is below total. cur and total are shared by the request, the response callback and
 * load-more: a page-1 response replaces the adapter data and sets total, while any other page is
 * appended.
 */
package com.tormevex.yimaishop.main.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tormevex.libcomm.base.BaseFragmentLazy;
import com.tormevex.libcomm.http.BaseUrl;
import com.tormevex.libcomm.http.HttpConnect;
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.libcomm.utils.RVUtils;
import com.tormevex.libcomm.utils.StringUtils;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.adapter.StoreAdapter;
import com.tormevex.yimaishop.entity.HomeStoreBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StoreListFragment extends BaseFragmentLazy implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.homepage_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.homepage_swipeRefreshLayout)
    SmartRefreshLayout mSwipeRefreshLayout;

    /**
     * 1-based page number of the request in flight; compared with total to decide whether more
     * pages exist.
     */
    private int cur = 1;
    /**
     * Page count, set only by a page-1 response; it is 0 until then, so a load-more request before
     * that ends the list at once.
     */
    private int total;

    /**
     * Replaced by the row list of each page-1 response and handed to the adapter as its data.
     */
    private List<HomeStoreBean.ObjBean.RowsBean> rowsBeans = new ArrayList<HomeStoreBean.ObjBean.RowsBean>();

    StoreAdapter storeAdapter;


    @Override
    protected int getContentLayout() {
        return R.layout.layout_refresh_recyclerview;
    }

    @Override
    protected void initView(View view, @Nullable Bundle savedInstanceState) {

        storeAdapter = new StoreAdapter();
        RVUtils.setLinearLayout(mRecyclerView, mContext);
        mRecyclerView.setAdapter(storeAdapter);
        // Makes the adapter call onLoadMoreRequested when the list nears its end.
        storeAdapter.setOnLoadMoreListener(this, mRecyclerView);

        /**
         * 下拉刷新
         */
        mSwipeRefreshLayout.setEnableRefresh(false);
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void onFirstUserVisible() {
        // Resetting here means the first visible load always requests page 1.
        cur = 1;
        rowsBeans = new ArrayList<HomeStoreBean.ObjBean.RowsBean>();
        getRecommendData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        cur = 1;
        rowsBeans.clear();
        getRecommendData();

    }

    /**
     * Sends cur, page size 30 and type 1 as a fastjson body. The page size must match the 30 given
     * to getPages below, or total would not match the number of pages the server returns.
     */
    private void getRecommendData() {
        HashMap hashMap = new HashMap();
        hashMap.put("cur", cur + "");
        hashMap.put("rp", 30 + "");
        hashMap.put("type", "1");

        HttpConnect httpConnect = new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object obj) {
                // Any other result object is ignored, leaving refresh and load-more states
                // untouched.
                if (obj instanceof HomeStoreBean) {
                    HomeStoreBean homeStoreBean = (HomeStoreBean) obj;
                    // cur is read when the response arrives: page 1 sets total and replaces data,
                    // later pages append and close the load-more spinner.
                    if (cur == 1) {
                        total = StringUtils.getPages(homeStoreBean.getObj().getTotal(), 30);

                        rowsBeans = homeStoreBean.getObj().getRows();
                        storeAdapter.setNewData(rowsBeans);

                        mSwipeRefreshLayout.finishRefresh();
                    } else {
                        storeAdapter.addData(homeStoreBean.getObj().getRows());
                        storeAdapter.loadMoreComplete();
                    }
                    isPrepared = false;
                }
            }
        });
        // The URL comes from BaseUrl, and the cur == 1 flag tells HttpConnect whether this is the
        // first-page request.
        httpConnect.jsonPost(BaseUrl.getUrl("/homePage/recommend"), getActivity(), JSON.toJSONString(hashMap), HomeStoreBean.class, null, cur == 1, 0);
    }


    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding the view returned by super fills the two @BindView fields; the unbinder is kept
        // for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the bound view references once the view is destroyed; a second unbind on the same
        // unbinder would throw.
        unbinder.unbind();
    }

    @Override
    public void onLoadMoreRequested() {
        // Example: with total 3, requests at cur 1 and 2 advance cur and fetch pages 2 and 3; at
        // cur 3 the adapter is told the end was reached.
        if (cur < total) {
            storeAdapter.setEnableLoadMore(true);
            cur++;
            getRecommendData();
        } else {
            storeAdapter.loadMoreEnd();
        }
    }
}
