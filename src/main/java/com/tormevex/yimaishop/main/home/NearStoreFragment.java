/*
 * Shows a paged list of nearby stores below a header made of a banner, a category grid and a grid
 * of hot items. When onFirstUserVisible runs, initView builds the list and the adapters, and then
 * getBannerNet, getClassNet, getHotMark and getRecommendData run as a chain. Each of the first
 * three response handlers starts the next request before it reads its own data. Pull-to-refresh
 * restarts the chain at page 1, and load-more fetches further store pages, using cur as the page
 * counter and total as the page count. A scroll listener fades in the background of relativeLayout
 * as the banner scrolls away.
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

@Route(path = "/main/NearStoreFragment")
public class NearStoreFragment extends BaseFragmentLazy implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.homepage_pop_02)
    GoTopRecylerView mRecylerView;
    @BindView(R.id.homepage_hot_mark_03)
    ImageView location;
    @BindView(R.id.homepage_pop_05)
    TextView search;
    @BindView(R.id.homepage_pop_03)
    ImageView scan;
    @BindView(R.id.homepage_pop_06)
    LinearLayout relativeLayout;
    @BindView(R.id.homepage_price)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.homepage_activity_Line1)
    ImageView homepageGotop;
    private StoreAdapter storeAdapter;
    /**
     * Current store rows. The page-1 response replaces this reference with the response rows,
     * while later pages are added through the adapter.
     */
    private List<HomeStoreBean.ObjBean.RowsBean> rowsBeans = new ArrayList<>();
    /**
     * Number of store pages, set from the page-1 response with a page size of 30. It is zero until
     * then, so a load-more before the first response ends at once (1 < 0 is false).
     */
    private int total;
    private View headerBanner;
    private HeaderViewHolder headerViewHolder;
    BaseRVAdapter<LineHomeClassBean.ObjBean> homeClassifyAdapter;
    BaseRVAdapter<SubjectBean.ObjBean.ListBean> hotAdapter;
    private List<LineHomeClassBean.ObjBean> homeClassifyBeans = new ArrayList<>();
    /**
     * Banner entries, kept in the order their images were given to the banner, so a click position
     * indexes this list.
     */
    private List<LineHomeBannerBean.ObjBean> bannersBeans = new ArrayList<>();
    private List<SubjectBean.ObjBean.ListBean> hotBeans = new ArrayList<>();
    /**
     * Page number of the store list. It starts at 1, is reset by onRefresh and is raised by
     * onLoadMoreRequested before each further request.
     */
    private int cur = 1;

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_home_viewpage;
    }

    @Override
    protected void initView(View view, @Nullable Bundle savedInstanceState) {

    }

    @Override
    protected void onFirstUserVisible() {
        // The list and header must exist before the first request, because every response handler
        // writes into headerViewHolder and the adapters.
        initView();
        getBannerNet();
    }

    /**
     * The header is inflated and bound first, then added to storeAdapter before the adapter is
     * attached to mRecylerView, so it shows as the first item of the list. The fragment itself
     * handles pull-to-refresh and load-more for this list.
     */
    private void initView() {
        RVUtils.setLinearLayout(mRecylerView, mContext);
        storeAdapter = new StoreAdapter();
        storeAdapter.setNewData(rowsBeans);
        storeAdapter.setClassifyType(1);
        headerBanner = LayoutInflater.from(mContext).inflate(R.layout.layout_home_head_fragment, null);
        initHeaderView(headerBanner);
        storeAdapter.addHeaderView(headerBanner);
        storeAdapter.bindToRecyclerView(mRecylerView);
        // BaseQuickAdapter turns load-more off while the items do not fill the screen, so a short
        // list does not request more pages.
        storeAdapter.disableLoadMoreIfNotFullPage();
        mSmartRefreshLayout.setOnRefreshListener(this);
        storeAdapter.setOnLoadMoreListener(this, mRecylerView);
        mRecylerView.setScrollListener(homepageGotop);
        mRecylerView.addOnScrollListener(new HeadScrollChange());
    }

    /**
     * Banner clicks route through JumpConfigUtil with the clicked entry's route. The category grid
     * uses 4 columns and the hot grid uses 2. Both adapters start on the empty lists and get their
     * data later from the network handlers.
     */
    private void initHeaderView(View headerView) {
        headerViewHolder = new HeaderViewHolder(headerView);
        TestWh.setHeight(headerViewHolder.homepageBanner, getActivity(), 0.5);
        // 设置广告点击事件
        headerViewHolder.homepageBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                JumpConfigUtil.ArouterJump(bannersBeans.get(position).getAndroidRouteUrl());
            }
        });
        RVUtils.setGridLayout(headerViewHolder.classifyRecyclerView, mContext, 4);
        homeClassifyAdapter = new BaseRVAdapter<LineHomeClassBean.ObjBean>(R.layout.item_homepage_head_grid, homeClassifyBeans) {
            @Override
            public void getView(BaseViewHolder holder, LineHomeClassBean.ObjBean item) {
                ImageView imageView = holder.getView(R.id.homepage_hot_mark_01);
                ImageUtils.ImgLoder(mContext, item.getImgUrl(), imageView);
                holder.setText(R.id.homepage_class_img, item.getName());
            }
        };
        homeClassifyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, SearchGoodsActivity.class);
                // homeClassifyBeans is replaced together with the adapter data in getClassNet, so
                // the clicked position matches this list.
                intent.putExtra("classId", homeClassifyBeans.get(position).getId());
                startActivity(intent);
            }
        });
        RVUtils.setGridLayout(headerViewHolder.hotRecyclerView, mContext, 2);
        hotAdapter = new BaseRVAdapter<SubjectBean.ObjBean.ListBean>(R.layout.item_helper, hotBeans) {
            @Override
            public void getView(BaseViewHolder holder, SubjectBean.ObjBean.ListBean item) {
                ImageView imageView = holder.getView(R.id.homepage_hot_mark_01);
                ImageUtils.ImgLoder(mContext, item.getImg(), imageView);
            }
        };
        hotAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read from the adapter rather than from hotBeans, because getHotMark
                // puts the response list into the adapter and leaves hotBeans empty.
                SubjectBean.ObjBean.ListBean item = (SubjectBean.ObjBean.ListBean) adapter.getItem(position);
                if (item == null) {
                    toast("item null");
                    return;
                }
                // Type 1 opens the goods search for the item's class id, and type 2 opens goods
                // detail for its id. Types 3 and 4 open HotGoodsActivity with activeType "2" and
                // "1". Any other type only shows a toast.
                if (item.getType() == 1) {// 商品分类
                    Intent intent = new Intent(mContext, SearchGoodsActivity.class);
                    intent.putExtra("classId", item.getClassId());
                    startActivity(intent);
                } else if (item.getType() == 2) {// 商品详情
                    Intent intentGoodsTwo = new Intent(mContext, GoodsDetailActivity.class).putExtra("goodId", item.getId());
                    startActivity(intentGoodsTwo);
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
     * The location view finishes the host activity when the fragment is still attached, and the
     * search view opens SearchActivty.
     */
    @OnClick({R.id.homepage_hot_mark_03, R.id.homepage_pop_05, R.id.homepage_pop_03})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.homepage_hot_mark_03:
                mActivity = getActivity();
                if (mActivity != null) {
                    mActivity.finish();
                }
                break;
            case R.id.homepage_pop_03: break;
            case R.id.homepage_pop_05:
                startActivity(new Intent(getActivity(), SearchActivty.class));
                break;
        }

    }

    @Override
    public void onLoadMoreRequested() {
        // Worked case: if the page-1 response gives total 3, the first two load-more calls fetch
        // pages 2 and 3, and the third finds cur equal to total and ends load-more. cur is raised
        // before the request because getRecommendData reads it.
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
        // Refresh resets to page 1 and restarts the whole chain from the banner. finishRefresh is
        // called once the page-1 store response arrives.
        cur = 1;
        rowsBeans.clear();
        storeAdapter.notifyDataSetChanged();
        getBannerNet();
    }


    /**
     * First link of the load chain. Its handler calls getClassNet before anything else, so the
     * chain goes on even when the response is not a LineHomeBannerBean; in that case the banner is
     * left as it was. A null obj hides the banner.
     */
    private void getBannerNet() {
        HttpListener listener = new HttpListener() {
            @Override
            public void loadHttp(Object o) {
                getClassNet();
                if (o instanceof LineHomeBannerBean) {
                    LineHomeBannerBean lineHomeBannerBean = (LineHomeBannerBean) o;
                    if (lineHomeBannerBean.getObj() != null) {
                        headerViewHolder.homepageBanner.setVisibility(View.VISIBLE);
                        bannersBeans = lineHomeBannerBean.getObj();
                        List<String> bannersList = new ArrayList<>();
                        for (LineHomeBannerBean.ObjBean bannersBean : bannersBeans) {
                            bannersList.add(bannersBean.getImgUrl());
                        }
                        // An obj with no entries gives an empty image list. The banner is hidden
                        // but is still given the empty list below.
                        if (bannersList.size() == 0) {
                            headerViewHolder.homepageBanner.setVisibility(View.GONE);
                        }
                        headerViewHolder.homepageBanner.setImageLoader(new GlideImageLoader()).setImages(bannersList).start();
                    } else {
                        headerViewHolder.homepageBanner.setVisibility(View.GONE);
                    }
                }
            }
        };
        new HttpConnect(listener).jsonPost(BaseUrl.getUrl("/base/offline/banner/list"), mContext,
                null, LineHomeBannerBean.class, null, false, 0);
    }

    /**
     * Second link of the chain. It starts getHotMark before reading the response, and only a
     * LineHomeClassBean response changes the category grid.
     */
    private void getClassNet() {
        HttpListener listener = new HttpListener() {
            @Override
            public void loadHttp(Object o) {
                getHotMark();
                if (o instanceof LineHomeClassBean) {
                    LineHomeClassBean lineHomeClassBean = (LineHomeClassBean) o;
                    homeClassifyBeans = lineHomeClassBean.getObj();
                    homeClassifyAdapter.setNewData(homeClassifyBeans);
                }
            }
        };
        new HttpConnect(listener).jsonPost(BaseUrl.getUrl("/base/offline/cat/list"), mContext,
                null, LineHomeClassBean.class, null, false, 0);
    }

    /**
     * Third link of the chain. It sends cur 1 and rp 30 fixed, independent of the store page
     * counter, and then starts getRecommendData. The hot grid is shown only for a non-empty list
     * and is hidden when obj or the list is null or empty.
     */
    private void getHotMark() {
        HashMap<String, String> map = new HashMap<>();
        map.put("cur", "1");
        map.put("rp", "30");
        HttpListener listener = new HttpListener() {
            @Override
            public void loadHttp(Object o) {
                getRecommendData();
                if (o instanceof SubjectBean) {
                    SubjectBean subjectBean = (SubjectBean) o;
                    if (subjectBean.getObj() != null && subjectBean.getObj().getList() != null) {
                        if (subjectBean.getObj().getList().size() != 0) {
                            headerViewHolder.hotRecyclerView.setVisibility(View.VISIBLE);
                            hotAdapter.setNewData(subjectBean.getObj().getList());
                        } else {
                            headerViewHolder.hotRecyclerView.setVisibility(View.GONE);
                        }
                    } else {
                        headerViewHolder.hotRecyclerView.setVisibility(View.GONE);
                    }
                }
            }
        };
        new HttpConnect(listener).jsonPost(BaseUrl.getUrl("/base/off/subject/list"),
                getActivity(), JSON.toJSONString(map), SubjectBean.class, null, false, 0);
    }

    /**
     * Last link of the chain, also used for load-more. It posts the store search for page cur with
     * rp 30, recommend and orderBy 1, and the city, latitude and longitude from AMapLocationUtil,
     * each turned into text by appending it to an empty string.
     */
    private void getRecommendData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("cur", cur + "");
        map.put("rp", "30");
        map.put("city", AMapLocationUtil.getmCurrCity() + "");
        map.put("recommend", "1");
        map.put("lat", AMapLocationUtil.getCurrlat() + "");
        map.put("lng", AMapLocationUtil.getCuurlng() + "");
        map.put("orderBy", "1");
        // The page is captured when the request is sent. The success and error handlers therefore
        // choose refresh or load-more handling by the page that was asked for, even if cur has
        // changed since, for example through a refresh.
        final int page = cur;
        final HttpListener listener = new HttpListener() {
            @Override
            public void loadHttp(Object o) {
                if (o instanceof HomeStoreBean) {
                    HomeStoreBean bean = (HomeStoreBean) o;
                    if (bean.getState() == 1) {
                        // Page 1 replaces the list, and later pages append to it. A failed
                        // request or another state still ends the refresh or the load-more in
                        // the error listener below.
                        if (page == 1) {
                            if (bean.getObj() == null) {
                                toast("数据为空");
                                mSmartRefreshLayout.finishRefresh();
                                return;
                            }
                            // The page size passed here must equal rp in the request map, or the
                            // page count will not match the pages the server returns.
                            total = StringUtils.getPages(bean.getObj().getTotal(), 30);
                            rowsBeans = bean.getObj().getRows();
                            storeAdapter.setNewData(rowsBeans);
                            mSmartRefreshLayout.finishRefresh();
                        } else {
                            // Rows of later pages are added after the current ones, and
                            // loadMoreComplete lets the adapter ask for the next page.
                            storeAdapter.addData(bean.getObj().getRows());
                            storeAdapter.loadMoreComplete();
                        }
                    }
                }
            }
        };
        new HttpConnect(listener, new HttpErrorConnnet() {
            @Override
            public void loadHttpError(int code) {
                if (page == 1) {
                    mSmartRefreshLayout.finishRefresh();
                } else {
                    storeAdapter.loadMoreComplete();
                }
            }
        }).jsonPost(BaseUrl.getUrl("/offline/store/search"), mContext,
                JSON.toJSONString(map), HomeStoreBean.class, null, false, 6);
    }

    /**
     * Running sum of the vertical scroll offsets of the store list. HeadScrollChange compares it
     * with the bottom edge of the banner.
     */
    int mDistanceY = 0;

    /**
     * Holds the banner and the two grids of the header. The constructor binds them from the
     * inflated header view, so it must run before any network handler touches them.
     */
    static class HeaderViewHolder {

        @BindView(R.id.home)
        Banner homepageBanner;
        @BindView(R.id.classify_desc)
        RecyclerView classifyRecyclerView;
        @BindView(R.id.homepage_zhungou_s)
        RecyclerView hotRecyclerView;


        HeaderViewHolder(View headerView) {
            ButterKnife.bind(this, headerView);
        }
    }

    private class HeadScrollChange extends RecyclerView.OnScrollListener {

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Worked case: with the banner bottom at 600 and 150 pixels scrolled, scale is 0.25
            // and alpha is 63.75, cast to 63, giving colour 250, 74, 64 at that alpha. Past the
            // banner bottom the background becomes colorYellow.
            mDistanceY += dy;
            int mBannerHeight = headerViewHolder.homepageBanner.getBottom();
            if (mDistanceY <= mBannerHeight) {
                float scale = (float) mDistanceY / mBannerHeight;
                float alpha = 255 * scale;
                relativeLayout.setBackgroundColor(Color.argb((int) alpha, 250, 74, 64));
            } else {
                relativeLayout.setBackgroundResource(R.color.colorYellow);
            }
        }
    }
}
