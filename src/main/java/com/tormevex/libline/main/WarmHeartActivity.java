/*
 * Lists goods from the offline goods search, thirty per page, filtered by a category or subject
 * taken from the launching intent, and opens GoodsDetailActivity for a tapped row. Each row's
 * share view fetches a share link and shows a share popup. onCreate builds the adapter and
 * listeners through initData. onResume restarts from page 1 each time the screen comes back, so
 * the list reloads after a detail page is closed. GetNet handles both the reply and failures: page
 * 1 replaces warmBean and rebuilds the adapter, and later pages are appended. cur, total and
 * warmBean are shared by the request, GetNet and the listeners.
 */
package com.tormevex.libline.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.xlhratingbar_lib.XLHRatingBar;
import com.tormevex.libcomm.base.BaseHeadActivity;
import com.tormevex.libcomm.http.BaseUrl;
import com.tormevex.libcomm.http.HttpConnect;
import com.tormevex.libcomm.http.HttpErrorConnnet;
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.libcomm.utils.ImageUtils;
import com.tormevex.libcomm.utils.ShowGUtils;
import com.tormevex.libcomm.utils.StringUtils;
import com.tormevex.libline.R;
import com.tormevex.libline.R2;
import com.tormevex.libline.bean.LineGoodListBean;
import com.tormevex.libline.bean.ShareBean;
import com.tormevex.libline.utils.ShareUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WarmHeartActivity extends BaseHeadActivity {
    @BindView(R2.id.warm_heart_list_recyclerView)
    RecyclerView mList;
    @BindView(R2.id.warm_heart_list_swipeRefreshLayout)
    SmartRefreshLayout mRefresh;
    /**
     * Rows the adapter is constructed over; each page-1 reply replaces this before initData
     * rebuilds the adapter.
     */
    List<LineGoodListBean.ObjBean.RowsBean> warmBean;
    private int cur = 1;
    private int total;
    /**
     * Page size used for the page count; it must agree with the literal "30" sent as rp in
     * getWarmNet.
     */
    private int rp = 30;
    private WarmAdapter warmAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warm_heart);
        ButterKnife.bind(this);
        setTitle(getString(R.string.warm_heart_recommendation));
        // initData has to run before the first getWarmNet from onResume, since getWarmNet sets a
        // listener on warmAdapter.
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume resets to page 1, so GetNet treats the reply as a fresh load and rebuilds
        // the list.
        cur = 1;
        warmBean = new ArrayList<>();
        getWarmNet();
    }

    private void getWarmNet() {
        Map<String, String> mapBody = new HashMap<>();
        mapBody.put("searchText", "");
        mapBody.put("cur", cur + "");
        mapBody.put("rp", "30");
        // Location and city come from the preferences returned by getSp, with empty strings where
        // none are saved.
        mapBody.put("lat", getSp().getString("lat", "") + "");
        mapBody.put("lng", getSp().getString("lng", "") + "");
        mapBody.put("city", getSp().getString("cityName", ""));
        mapBody.put("areaId", "");
        // A classID of -1 sends an empty subjectid. Otherwise type 1, which is the default when
        // the extra is absent, sends classID as clsId, and any other type sends it as subjectid;
        // e.g. classID 12 with type 2 gives subjectid "12". A missing classID is sent as 0.
        if (getIntent().getIntExtra("classID", 0) == -1) {
            mapBody.put("subjectid", "");
        } else {
            if (getIntent().getIntExtra("type", 1) == 1) {
                mapBody.put("clsId", getIntent().getIntExtra("classID", 0) + "");
            } else {
                mapBody.put("subjectid", getIntent().getIntExtra("classID", 0) + "");
            }
        }
        mapBody.put("orderBy", "1");
        GetNet getNet = new GetNet();
        // Cache mode 6 also reports a failed state to loadHttpError.
        new HttpConnect(getNet, getNet).jsonPost(BaseUrl.getUrl("/offline/goods/search"), this,
                JSON.toJSONString(mapBody), LineGoodListBean.class, null, false,6);
        warmAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(WarmHeartActivity.this, GoodsDetailActivity.class);
                intent.putExtra("goodId", warmAdapter.getData().get(position).getId());
                startActivity(intent);
            }
        });
    }

    private void initData() {
        // The title set in onCreate is replaced by the subName extra when one is given.
        String subName = getIntent().getStringExtra("subName");
        if (subName == null || subName.length() == 0) {
            setTitle(getString(R.string.warm_heart_recommendation));
        } else {
            setTitle(subName);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mList.setLayoutManager(linearLayoutManager);
        warmAdapter = new WarmAdapter();
        warmAdapter.bindToRecyclerView(mList);

        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                cur = 1;
                warmBean = new ArrayList<>();
                getWarmNet();
            }
        });

        warmAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Example: with total 4, pages 2 to 4 are requested in turn, and the load-more at
                // cur 4 ends paging.
                if (cur < total) {
                    warmAdapter.setEnableLoadMore(true);
                    cur = cur + 1;
                    getWarmNet();
                } else {
                    warmAdapter.loadMoreEnd();
                }

            }
        }, mList);
        warmAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(WarmHeartActivity.this, GoodsDetailActivity.class);
                // The row id is read from the adapter's current data, so positions on appended
                // pages resolve too.
                intent.putExtra("goodId", warmAdapter.getData().get(position).getId());
                startActivity(intent);
            }
        });
    }

    private class WarmAdapter extends BaseQuickAdapter<LineGoodListBean.ObjBean.RowsBean, BaseViewHolder> {
        public WarmAdapter() {
            // Each page-1 reply gets a fresh adapter from initData after warmBean is replaced.
            super(R.layout.warm_heart_item, warmBean);
        }

        @Override
        protected void convert(BaseViewHolder helper, final LineGoodListBean.ObjBean.RowsBean item) {
            ImageView img = helper.getView(R.id.item_heart_list_img);
            XLHRatingBar xlhRatingBar = helper.getView(R.id.line_heart_rating_bar);
            ImageUtils.ImgLoder(WarmHeartActivity.this, item.getMainImg(), img);
            helper.setText(R.id.item_heart_list_name, item.getName());
            helper.setText(R.id.item_heart_list_addr, item.getShopname());
            helper.setText(R.id.item_heart_list_distance, StringUtils.getDistance(item.getShopDistance()));
            // The rating bar shows one selected item for every row, whatever the row holds.
            xlhRatingBar.setCountSelected(1);
            helper.setText(R.id.line_heart_eva, item.getEvalCnt() + " " + getString(R.string.evaluate));
            ShowGUtils.showCountUtils(null, (TextView) helper.getView(R.id.line_heart_count), item.getSalesCnt() + "");
            helper.setText(R.id.item_heart_list_price, StringUtils.getPriceOrder(item.getPrice()));
            helper.setText(R.id.item_heart_list_score, item.getGDA() + "");
            ShowGUtils.showGUtils(null, (TextView) helper.getView(R.id.item_heart_list_score), "");
            // Tapping the row's share view sends this row's id as packageId; if the reply is a
            // ShareBean, ShareUtil's popup opens anchored on mRefresh with the row's name and main
            // image.
            helper.getView(R.id.item_good_list_tw).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Map<String, String> mapBody = new HashMap<>();
                    mapBody.put("packageId", item.getId() + "");
                    new HttpConnect(new HttpListener() {
                        @Override
                        public void loadHttp(Object result) {
                            if (result instanceof ShareBean) {
                                ShareBean rb = (ShareBean) result;
                                ShareUtil myshare = new ShareUtil();
                                myshare.setPopwindow(WarmHeartActivity.this, mRefresh, rb.getObj(), item.getName(), item.getMainImg());
                            }
                        }
                    }).jsonPost(BaseUrl.getUrl("/offline/goods/packageShareUrl"),
                            WarmHeartActivity.this, JSON.toJSONString(mapBody), ShareBean.class,null, false,0);
                }
            });
        }
    }

    /**
     * Handles the goods search response; a failed state or request only ends the pending refresh
     * or load-more.
     */
    private class GetNet implements HttpListener, HttpErrorConnnet {
        @Override
        public void loadHttp(Object result) {
            LineGoodListBean goodListBean = (LineGoodListBean) result;
            // Rows are used only when the reply state is 1.
            if (goodListBean.getState() == 1) {
                if (cur == 1) {
                    // The page limit is computed from the page-1 reply only, so later pages never
                    // change it.
                    total = StringUtils.getPages(goodListBean.getObj().getTotal(), rp);
                    warmBean = goodListBean.getObj().getRows();
                    initData();
                    if (warmBean.size() == 0) {
                        warmAdapter.setEmptyView(R.layout.line_empty_content);
                    }
                    mRefresh.finishRefresh();
                } else {
                    warmAdapter.addData(goodListBean.getObj().getRows());
                    warmAdapter.loadMoreComplete();
                }

            }

        }

        @Override
        public void loadHttpError(int code) {
            if (cur == 1) {
                mRefresh.finishRefresh();
            } else {
                // Stepping cur back lets the next load-more retry the page that failed; on page 1
                // only the refresh indicator is stopped.
                cur = cur - 1;
                warmAdapter.loadMoreFail();
            }
        }
    }

}
