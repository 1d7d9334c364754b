/*
 * Shows nearby stores as a paged list under a header that holds banner images and a four-column
 * category grid, with pull-to-refresh and load-more at the list end. Loading is a chain: the
 * banner callback starts the category request, and the category callback starts the store request,
 * so each refresh reloads all three in that order. Paging shares the counters cur and total: the
 * load-more handler advances cur, the success callback fills the list and sets total, and the
 * error callback rolls cur back. Tapping a banner follows its route URL, and tapping a category
 * opens goods search with that category's id.
 */
package com.tormevex.yimaishop.main.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tormevex.libcomm.base.BaseHeadActivity;
import com.tormevex.libcomm.base.BaseRVAdapter;
import com.tormevex.libcomm.global.JumpConfigUtil;
import com.tormevex.libcomm.http.BaseUrl;
import com.tormevex.libcomm.http.HttpConnect;
import com.tormevex.libcomm.http.HttpErrorConnnet;
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.libcomm.utils.AMapLocationUtil;
import com.tormevex.libcomm.utils.ImageUtils;
import com.tormevex.libcomm.utils.RVUtils;
import com.tormevex.libcomm.utils.StringUtils;
import com.tormevex.libline.bean.LineHomeBannerBean;
import com.tormevex.libline.bean.LineHomeClassBean;
import com.tormevex.libline.main.SearchGoodsActivity;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.adapter.StoreAdapter;
import com.tormevex.yimaishop.entity.HomeStoreBean;
import com.tormevex.yimaishop.utils.GlideImageLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 周边商家
 */
public class NearStoreActivity extends BaseHeadActivity implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.homepage_recyclerView)
    RecyclerView mRecylerView;
    @BindView(R.id.homepage_swipeRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * These are the store rows shown by storeAdapter. The server list replaces them on page 1, and
     * onRefresh clears them.
     */
    private List<HomeStoreBean.ObjBean.RowsBean> rowsBeans = new ArrayList<>();
    private StoreAdapter storeAdapter;
    private HeaderViewHolder headerViewHolder;
    private List<LineHomeClassBean.ObjBean> homeClassifyBeans = new ArrayList<>();
    private List<LineHomeBannerBean.ObjBean> bannersBeans = new ArrayList<>();
    BaseRVAdapter<LineHomeClassBean.ObjBean> homeClassifyAdapter;

    /**
     * cur is the one-based number of the page last requested, and total is the page count, set
     * only from a page-1 response. While total is still 0, a load-more at cur 1 fails the test 1 <
     * 0, so it ends paging instead of requesting more.
     */
    private int cur = 1;
    private int total;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_refresh_recyclerview);
        ButterKnife.bind(this);
        setTitle("周边商家");
        // initView must run before getBannerNet, because the network callbacks write into
        // headerViewHolder and the adapters that initView creates.
        initView();
        getBannerNet();
    }

    private void initView() {
        RVUtils.setLinearLayout(mRecylerView, mContext);
        storeAdapter = new StoreAdapter();
        storeAdapter.setNewData(rowsBeans);
        storeAdapter.setClassifyType(1);
        // The header is inflated without a parent and added before the adapter is bound to the
        // RecyclerView, so it appears as the first item, above the store rows.
        View headView = LayoutInflater.from(mContext).inflate(R.layout.layout_near_store_head, null);
        initHeaderView(headView);
        storeAdapter.addHeaderView(headView);
        storeAdapter.bindToRecyclerView(mRecylerView);
        storeAdapter.disableLoadMoreIfNotFullPage();
        // Pull-to-refresh goes to onRefresh, and reaching the end of the list goes to
        // onLoadMoreRequested.
        mSmartRefreshLayout.setOnRefreshListener(this);
        storeAdapter.setOnLoadMoreListener(this, mRecylerView);
    }

    private void initHeaderView(View headView) {
        headerViewHolder = new HeaderViewHolder(headView);
        headerViewHolder.homepageBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // getBannerNet reassigns bannersBeans, so the position indexes the list whose
                // images were last passed to the banner.
                LineHomeBannerBean.ObjBean bannersBean = bannersBeans.get(position);
                JumpConfigUtil.ArouterJump(bannersBean.getAndroidRouteUrl());
            }
        });

        RVUtils.setGridLayout(headerViewHolder.classifyRecyclerView, mContext, 4);
        homeClassifyAdapter = new BaseRVAdapter<LineHomeClassBean.ObjBean>(R.layout.item_homepage_head_title_img, homeClassifyBeans) {
            @Override
            public void getView(BaseViewHolder helper, LineHomeClassBean.ObjBean classifyBean) {
                ImageView imageView = helper.getView(R.id.homepage_img);
                ImageUtils.ImgLoder(mContext, classifyBean.getImgUrl(), imageView);
                helper.setText(R.id.homepage_head_grid_text, classifyBean.getName());
            }
        };

        homeClassifyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, SearchGoodsActivity.class);
                // Reads homeClassifyBeans at click time. getClassNet replaces this list with the
                // same one it hands to the adapter, so the position matches the item shown.
                intent.putExtra("classId", homeClassifyBeans.get(position).getId());
                startActivity(intent);
            }
        });

        headerViewHolder.classifyRecyclerView.setAdapter(homeClassifyAdapter);
    }

    /**
     * 滑到底部加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        // Example: with total 3, calls at cur 1 and 2 request pages 2 and 3; at cur 3 the adapter
        // is told there is no more data.
        if (cur < total) {
            storeAdapter.setEnableLoadMore(true);
            cur++;
            getRecommendData();
        } else {
            storeAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Returns to page 1 and empties the shown list, then reruns the banner, category and store
        // chain. The store callback for page 1, or its error callback, ends the refresh animation.
        cur = 1;
        rowsBeans.clear();
        storeAdapter.notifyDataSetChanged();
        getBannerNet();
    }


    static class HeaderViewHolder {
        @BindView(R.id.homepage_banner)
        Banner homepageBanner;
        @BindView(R.id.classify_recyclerView)
        RecyclerView classifyRecyclerView;

        HeaderViewHolder(View headView) {
            ButterKnife.bind(this, headView);
        }
    }

    /**
     * 获取轮播图
     */
    private void getBannerNet() {
        HttpConnect connect = new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object result) {
                // Runs first, whatever object the callback receives, so categories and stores
                // still load when the banner result is absent or of another type.
                getClassNet();
                if (result instanceof LineHomeBannerBean) {
                    LineHomeBannerBean bannerBean = (LineHomeBannerBean) result;
                    if (bannerBean.getObj() != null) {
                        headerViewHolder.homepageBanner.setVisibility(View.VISIBLE);
                        // Replacing the field keeps banner click positions aligned with the images
                        // built below.
                        bannersBeans = bannerBean.getObj();
                        List<String> imagsList = new ArrayList<>();
                        for (LineHomeBannerBean.ObjBean banners : bannersBeans) {
                            imagsList.add(banners.getImgUrl());
                        }

                        // The banner is shown as soon as a list arrives and hidden again if the
                        // list holds no images; start still runs, with the empty list.
                        if (imagsList.size() == 0) {
                            headerViewHolder.homepageBanner.setVisibility(View.GONE);
                        }
                        headerViewHolder.homepageBanner.setImageLoader(new GlideImageLoader()).setImages(imagsList).start();
                    } else {
                        headerViewHolder.homepageBanner.setVisibility(View.GONE);
                    }
                }
            }
        });
        connect.jsonPost(BaseUrl.getUrl("/base/offline/banner/list"), mContext, null, LineHomeBannerBean.class, null, false, 0);
    }

    /**
     * 获取分类
     */
    private void getClassNet() {
        HttpConnect connect = new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object result) {
                // Starts the store request before handling the result, so stores load even when
                // the category result is of another type.
                getRecommendData();
                if (result instanceof LineHomeClassBean) {
                    LineHomeClassBean classBean = (LineHomeClassBean) result;
                    homeClassifyBeans = classBean.getObj();
                    homeClassifyAdapter.setNewData(homeClassifyBeans);
                }
            }
        });
        connect.jsonPost(BaseUrl.getUrl("/base/offline/cat/list"), mContext, null, LineHomeClassBean.class, null, false, 0);
    }

    /**
     * 获得商家数据
     */
    private void getRecommendData() {
        Map<String, String> map = new HashMap<>();
        // cur is sent as the page number and rp as the page size of 30, which must match the 30
        // used when total is derived.
        map.put("cur", cur + "");
        map.put("rp", "30");
        map.put("city", "" + AMapLocationUtil.getmCurrCity());
       map.put("recommend", "1");
        map.put("lat", "" + AMapLocationUtil.getCurrlat());
        map.put("lng", "" + AMapLocationUtil.getCuurlng());
        map.put("orderBy", "1");

        HttpConnect httpConnect = new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object result) {
                if (result instanceof HomeStoreBean) {
                    HomeStoreBean storeBean = (HomeStoreBean) result;
                    if (storeBean.getState() == 1) {
                        // Page 1 (first load or refresh) replaces the list and ends the refresh
                        // animation. Later pages append and end the load-more state. A failed
                        // request or a state other than 1 is handled by the error listener below.
                        if (cur == 1) {
                            //总的页数
                            total = StringUtils.getPages(storeBean.getObj().getTotal(), 30);
                            rowsBeans = storeBean.getObj().getRows();
                            storeAdapter.setNewData(rowsBeans);
                            mSmartRefreshLayout.finishRefresh();
                        } else {
                            storeAdapter.addData(storeBean.getObj().getRows());
                            storeAdapter.loadMoreComplete();
                        }
                    }
                }
            }
        }, new HttpErrorConnnet() {
            @Override
            public void loadHttpError(int code) {
                // If page 1 fails, only the refresh animation is stopped; cur stays at 1.
                if (cur == 1) {
                    mSmartRefreshLayout.finishRefresh();
                } else {
                    // Steps cur back so the next load-more asks for the failed page again. For
                    // example, a failed page 2 leaves cur at 1, and the retry raises it back to 2.
                    cur--;
                    storeAdapter.loadMoreFail();
                }
            }
        });
        httpConnect.jsonPost(BaseUrl.getUrl("/offline/store/search"), mContext, JSON.toJSONString(map), HomeStoreBean.class, null, false, 6);
    }
}
