/*
 * Shows a home screen of nearby stores: a list of recommended stores below a header with a banner,
 * a four-column category grid and a two-column grid of featured subjects. Setup waits until the
 * fragment is first visible. Then four requests run one after another (banner, categories,
 * subjects, then a page of stores), each started from the previous response's callback.
 * Pull-to-refresh reruns the whole chain from page 1, while load-more only fetches further store
 * pages, with cur and total tracking the paging. Scrolling fades in the top search bar as the
 * banner moves away.
 */
package com.tormevex.yimaishop.main.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tormevex.libcomm.base.BaseFragmentLazy;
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
import com.tormevex.libline.bean.SubjectBean;
import com.tormevex.libline.main.GoodsDetailActivity;
import com.tormevex.libline.main.SearchGoodsActivity;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.adapter.StoreAdapter;
import com.tormevex.yimaishop.entity.HomeStoreBean;
import com.tormevex.yimaishop.search.SearchActivty;
import com.tormevex.yimaishop.utils.GlideImageLoader;
import com.tormevex.yimaishop.utils.GoTopRecylerView;
import com.tormevex.libline.utils.TestWh;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Registered with ARouter under this path so it can be opened by route.
 */
@Route(path = "/main/OldNearStoreFragment")
public class OldNearStoreFragment extends BaseFragmentLazy implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Store rows shown by storeAdapter; replaced by each first-page response and passed to
     * setNewData, so it is always the list most recently handed to the adapter.
     */
    private List<HomeStoreBean.ObjBean.RowsBean> rowsBeans = new ArrayList<>();

    @BindView(R.id.homepage_recyclerView)
    GoTopRecylerView mRecylerView;
    @BindView(R.id.homepage_location)
    ImageView location;
    @BindView(R.id.homepage_search)
    TextView search;
    @BindView(R.id.homepage_scan)
    ImageView scan;

    @BindView(R.id.homepage_swipeRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    @BindView(R.id.homepage_gotop)
    ImageView homepageGotop;
    @BindView(R.id.homepage_search_Re)
    LinearLayout relativeLayout;

    //头布局
    private View headerBanner;

    private StoreAdapter storeAdapter;
    private HeaderViewHolder headerViewHolder;
    BaseRVAdapter<LineHomeClassBean.ObjBean> homeClassifyAdapter;
    private List<LineHomeClassBean.ObjBean> homeClassifyBeans = new ArrayList<>();
    private List<LineHomeBannerBean.ObjBean> bannersBeans = new ArrayList<>();
    BaseRVAdapter<SubjectBean.ObjBean.ListBean> hotAdapter;

    private List<SubjectBean.ObjBean.ListBean> hotBeans = new ArrayList<>();
    /**
     * cur is the 1-based store page last requested; total is the page count from the last
     * first-page response, and load-more goes on only while cur is below it.
     */
    private int cur = 1;
    private int total;

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_homepage;
    }

    @Override
    protected void onFirstUserVisible() {
        // initView must run before getBannerNet, because every callback in the request chain
        // writes to headerViewHolder and to the header adapters that initView creates.
        initView();
        getBannerNet();
    }

    //初始化view
    private void initView() {
        RVUtils.setLinearLayout(mRecylerView, mContext);
        storeAdapter = new StoreAdapter();
        storeAdapter.setNewData(rowsBeans);
        storeAdapter.setClassifyType(1);

        // Inflated without a parent and added as the adapter's header, so the banner, categories
        // and subjects scroll together with the store list.
        headerBanner = LayoutInflater.from(mContext).inflate(R.layout.layout_near_store_head, null);
        initHeaderView(headerBanner);
        storeAdapter.addHeaderView(headerBanner);
        storeAdapter.bindToRecyclerView(mRecylerView);
        storeAdapter.disableLoadMoreIfNotFullPage();

        mSmartRefreshLayout.setOnRefreshListener(this);
        // The end of the list triggers onLoadMoreRequested; a pull on the refresh layout goes to
        // onRefresh.
        storeAdapter.setOnLoadMoreListener(this, mRecylerView);

        mRecylerView.setScrollListener(homepageGotop);
        mRecylerView.addOnScrollListener(new HeadScrollChange());
    }

    /**
     * Running sum of vertical scroll offsets, used as the list's scroll position for the search
     * bar fade.
     */
    int mDistanceY = 0;

    private class HeadScrollChange extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            mDistanceY += dy;
            int bottom = headerViewHolder.homepageBanner.getBottom();

            // While the scroll is within the banner, alpha grows linearly: with a bottom of 400
            // and mDistanceY of 100, scale is 0.25 and alpha is 63.75, truncated to 63. Past the
            // banner, the colorYellow resource replaces the computed color.
            if (mDistanceY <= bottom) {
                // 顶部搜索栏背景透明度随滚动距离渐变
                float scale = (float) mDistanceY / bottom;
                float alpha = (255 * scale);
                relativeLayout.setBackgroundColor(Color.argb((int) alpha, 250, 74, 64));
            } else {
                relativeLayout.setBackgroundResource(R.color.colorYellow);
            }
        }
    }


    //初始化headerView
    private void initHeaderView(View headerBanner) {

        headerViewHolder = new HeaderViewHolder(headerBanner);
        TestWh.setHeight(headerViewHolder.homepageBanner, getActivity(), 0.5);
        //banner
        headerViewHolder.homepageBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The position indexes bannersBeans, which getBannerNet replaces with the same
                // list its image URLs were built from, so indexes line up.
                JumpConfigUtil.ArouterJump(bannersBeans.get(position).getAndroidRouteUrl());
            }
        });

        //classify
        RVUtils.setGridLayout(headerViewHolder.classifyRecyclerView, mContext, 4);
        // Four-column category grid. A click reads homeClassifyBeans, which getClassNet reassigns
        // together with setNewData so the index matches.
        homeClassifyAdapter = new BaseRVAdapter<LineHomeClassBean.ObjBean>(R.layout.item_homepage_head_title_img, homeClassifyBeans) {
            @Override
            public void getView(BaseViewHolder helper, LineHomeClassBean.ObjBean item) {
                ImageView imageView = helper.getView(R.id.homepage_img);
                ImageUtils.ImgLoder(mContext, item.getImgUrl(), imageView);
                helper.setText(R.id.homepage_head_grid_text, item.getName());
            }
        };
        homeClassifyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, SearchGoodsActivity.class);
                intent.putExtra("classId", homeClassifyBeans.get(position).getId());
                startActivity(intent);
            }
        });

        //hotAdapter
        RVUtils.setGridLayout(headerViewHolder.hotRecyclerView, mContext, 2);
        // Shows only each subject's image; after the first response, the rows come from
        // getHotMark's setNewData.
        hotAdapter = new BaseRVAdapter<SubjectBean.ObjBean.ListBean>(R.layout.item_home_tuijian, hotBeans) {
            @Override
            public void getView(BaseViewHolder helper, SubjectBean.ObjBean.ListBean item) {
                ImageView imageView = helper.getView(R.id.homepage_img);
                ImageUtils.ImgLoder(mContext, item.getImg(), imageView);
            }
        };
        hotAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the item from the adapter, so it always follows the list that setNewData
                // last supplied.
                SubjectBean.ObjBean.ListBean item = (SubjectBean.ObjBean.ListBean) adapter.getItem(position);
                if (item == null) {
                    toast("item null");
                    return;
                }
                // type picks the target: 1 opens a goods search filtered by classId, 2 opens goods
                // detail by id, 3 and 4 open the same hot-goods route with activeType "2" and "1",
                // and any other value only shows a toast.
                if (item.getType() == 1) {
                    //1分类
                    Intent intent = new Intent(mContext, SearchGoodsActivity.class);
                    intent.putExtra("classId", item.getClassId());
                    startActivity(intent);
                } else if (item.getType() == 2) {
                    //2 商品
                    Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                    intent.putExtra("goodId", item.getId());
                    startActivity(intent);
                } else if (item.getType() == 3) {
                    ARouter.getInstance().build("/libline/HotGoodsActivity").withString("activeType", "2").navigation();
                } else if (item.getType() == 4) {
                    ARouter.getInstance().build("/libline/HotGoodsActivity").withString("activeType", "1").navigation();
                } else {
                    toast("未知分类信息");
                }

            }
        });

        headerViewHolder.hotRecyclerView.setAdapter(hotAdapter);
        headerViewHolder.classifyRecyclerView.setAdapter(homeClassifyAdapter);
    }

    /**
     * The click listeners for these ids are attached in OldNearStoreFragment_ViewBinding.
     */
    @OnClick({R.id.homepage_location, R.id.homepage_search, R.id.homepage_scan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.homepage_location:
                // getActivity returns null once the fragment is detached, hence the check before
                // finishing the host activity.
                mActivity = getActivity();
                if (mActivity != null) {
                    mActivity.finish();
                }
                break;
            case R.id.homepage_search:
                startActivity(new Intent(getActivity(), SearchActivty.class));
                break;
        }
    }

    //recommendData 上拉及下拉复用，上拉cur递增
    @Override
    public void onLoadMoreRequested() {
        // Example: with total 3 and cur 1, the first request moves cur to 2 and fetches page 2;
        // once cur reaches 3, loadMoreEnd tells the adapter that no pages remain.
        if (cur < total) {
            storeAdapter.setEnableLoadMore(true);
            cur++;
            getRecommendData();
        } else {
            //数据全部加载完毕
            storeAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resets paging and empties the shown list at once, then restarts the chain from the
        // banner, so the header reloads too; the refresh indicator stops only when the store
        // request answers.
        cur = 1;
        rowsBeans.clear();
        storeAdapter.notifyDataSetChanged();
        getBannerNet();
    }

    //获取banner图求
    private void getBannerNet() {
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object object) {
                // Called before the type check, so the chain moves on to categories even when this
                // response is not a LineHomeBannerBean.
                getClassNet();
                if (object instanceof LineHomeBannerBean) {
                    LineHomeBannerBean bannerBean = (LineHomeBannerBean) object;
                    if (bannerBean.getObj() != null) {
                        headerViewHolder.homepageBanner.setVisibility(View.VISIBLE);
                        bannersBeans = bannerBean.getObj();
                        List<String> strings = new ArrayList<>();
                        for (LineHomeBannerBean.ObjBean bean : bannersBeans) {
                            strings.add(bean.getImgUrl());
                        }
                        // An empty banner list hides the view, as does a null obj; start still
                        // runs with the empty list.
                        if (strings.size() == 0) {
                            headerViewHolder.homepageBanner.setVisibility(View.GONE);
                        }
                        headerViewHolder.homepageBanner.setImageLoader(new GlideImageLoader()).setImages(strings).start();
                    } else {
                        headerViewHolder.homepageBanner.setVisibility(View.GONE);
                    }

                }
            }
        }).jsonPost(BaseUrl.getUrl("/base/offline/banner/list"),
                mContext, null, LineHomeBannerBean.class, null, false, 0);
    }

    //调用接口获取分类信息
    private void getClassNet() {
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object object) {
                // Started before the type check, so the subject request runs whatever this
                // response holds.
                getHotMark();
                if (object instanceof LineHomeClassBean) {
                    LineHomeClassBean classBean = (LineHomeClassBean) object;
                    homeClassifyBeans = classBean.getObj();
                    homeClassifyAdapter.setNewData(homeClassifyBeans);
                }
            }
        }).jsonPost(BaseUrl.getUrl("/base/offline/cat/list"),
                mContext, null, LineHomeClassBean.class, null, false, 0);
    }

    /**
     * 获取专题列表
     */
    private void getHotMark() {
        // Always asks for page 1 with 30 per page; later subject pages are never requested.
        HashMap<String, String> map = new HashMap<>();
        map.put("cur", "1");
        map.put("rp", "30");
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object object) {
                // The store request follows regardless of the subject response and uses whatever
                // cur currently holds.
                getRecommendData();
                if (object instanceof SubjectBean) {
                    SubjectBean hotBean = (SubjectBean) object;
                    // The subject grid is hidden when obj is null, its list is null, or the list
                    // is empty.
                    if (hotBean.getObj() == null || hotBean.getObj().getList() == null || hotBean.getObj().getList().size() == 0) {
                        headerViewHolder.hotRecyclerView.setVisibility(View.GONE);
                    } else {
                        headerViewHolder.hotRecyclerView.setVisibility(View.VISIBLE);
                        hotAdapter.setNewData(hotBean.getObj().getList());
                    }

                }
            }
        }).jsonPost(BaseUrl.getUrl("/base/off/subject/list"),
                getActivity(), JSON.toJSONString(map), SubjectBean.class, null, false, 0);
    }

    /**
     * 获取推荐商家数据
     */
    private void getRecommendData() {
        // Query: page cur with 30 rows, the current city and coordinates from AMapLocationUtil,
        // and recommend and orderBy both fixed to "1".
        HashMap<String, String> map = new HashMap<>();
        map.put("cur", "" + cur);
        map.put("rp", "30");
        map.put("city", "" + AMapLocationUtil.getmCurrCity());
        map.put("recommend", "1");
        map.put("lat", AMapLocationUtil.getCurrlat() + "");
        map.put("lng", AMapLocationUtil.getCuurlng() + "");
        map.put("orderBy", "1");
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object object) {
                // The control that started the request is stopped first (the refresh header for
                // page 1, the load-more footer otherwise), so an unexpected response still ends
                // the spinner.
                if (cur == 1) {
                    mSmartRefreshLayout.finishRefresh();
                } else {
                    storeAdapter.loadMoreComplete();
                }
                if (object instanceof HomeStoreBean) {
                    HomeStoreBean bean = (HomeStoreBean) object;
                    // Only state 1 changes data. For page 1, StringUtils.getPages derives the page
                    // count from the total and the same page size of 30 used in the query, and the
                    // rows replace the list instead of being added to it.
                    if (bean.getState() == 1) {
                        if (cur == 1) {
                            //下拉刷新
                            if (bean.getObj() == null) {
                                toast("数据为空");
                                return;
                            }
                            total = StringUtils.getPages(bean.getObj().getTotal(), 30);
                            rowsBeans = bean.getObj().getRows();
                            storeAdapter.setNewData(rowsBeans);
                            mSmartRefreshLayout.finishRefresh();
                        } else {
                            //上拉加载
                            storeAdapter.addData(bean.getObj().getRows());
                            storeAdapter.loadMoreComplete();
                        }
                    }
                }
            }
        }, new HttpErrorConnnet() {
            @Override
            public void loadHttpError(int code) {
                // An error carries no data; only the spinner for the current kind of load is
                // stopped, and cur keeps the value it had when the request was sent.
                if (cur == 1) {
                    mSmartRefreshLayout.finishRefresh();
                } else {
                    storeAdapter.loadMoreComplete();
                }
            }
        }).jsonPost(BaseUrl.getUrl("/offline/store/search"),
                mContext, JSON.toJSONString(map), HomeStoreBean.class, null, false, 6);
    }

    static class HeaderViewHolder {
        @BindView(R.id.homepage_banner)
        Banner homepageBanner;
        @BindView(R.id.classify_recyclerView)
        RecyclerView classifyRecyclerView;
        @BindView(R.id.hot_recyclerView)
        RecyclerView hotRecyclerView;

        HeaderViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    protected void initView(View view, @Nullable Bundle savedInstanceState) {

    }

}
