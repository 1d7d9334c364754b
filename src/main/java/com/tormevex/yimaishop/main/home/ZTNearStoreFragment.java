/*
 * Shows a list of nearby stores under a header holding a banner, a four-column category grid and a
 * two-column hot-item grid. The first time the fragment becomes visible, initView builds the list
 * and header. Four requests then run in a chain: banner, categories, hot items, then page one of
 * stores. Each success callback starts the next request before it handles its own reply, so the
 * chain goes on even when a reply is not the expected type. Pull-to-refresh resets the page and
 * reruns the chain, and load-more fetches further store pages of 30. A sequence counter, bumped on
 * each refresh, causes store replies from earlier refreshes to be dropped.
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
import com.tormevex.libline.search.LineHomeSearch;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.adapter.ZTStoreAdapter;
import com.tormevex.yimaishop.entity.HomeStoreBean;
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
import java.util.Map;

/**
 * The fragment serves as its own pull-to-refresh listener and load-more listener.
 */
@Route(path = "/main/NearStoreFragment")
public class ZTNearStoreFragment extends BaseFragmentLazy implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * These views are assigned by ZTNearStoreFragment_ViewBinding from the fragment layout and set
     * back to null by its unbind.
     */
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
    /**
     * The search bar container; HeadScrollChange fades its background as the list scrolls.
     */
    @BindView(R.id.homepage_search_Re)
    LinearLayout relativeLayout;

    private ZTStoreAdapter storeAdapter;
    /**
     * Created in initHeaderView. The network callbacks and the scroll listener read it, so it must
     * exist before any request starts.
     */
    private HeaderViewHolder headerViewHolder;

    /**
     * The store rows last shown. onRefresh clears it in place, and each page-1 reply replaces it
     * with that reply's rows.
     */
    private List<HomeStoreBean.ObjBean.RowsBean> rowsBeans = new ArrayList<>();
    private List<LineHomeClassBean.ObjBean> homeClassifyBeans = new ArrayList<>();
    /**
     * Replaced by every banner reply; banner click positions index into it.
     */
    private List<LineHomeBannerBean.ObjBean> bannersBeans = new ArrayList<>();
    /**
     * Only the initial backing list of hotAdapter. Later hot data is passed straight to
     * hotAdapter.setNewData, so this list is not updated.
     */
    private List<SubjectBean.ObjBean.ListBean> hotBeans = new ArrayList<>();

    /**
     * cur is the 1-based store page last requested. total is the page count from the last page-1
     * reply and stays 0 before that, so load-more ends until the first reply arrives.
     */
    private int cur = 1;
    private int total;
    /**
     * Bumped on each refresh and captured by every store request. For example, a request built
     * with 0 that is still in flight when a refresh raises this to 1 has its reply ignored.
     */
    private int storeRequestSeq;
    /**
     * Running sum of the dy values from onScrolled, used as the scroll distance from the top for
     * the header fade.
     */
    int mDistanceY = 0;

    /**
     * Holds the views of the inflated header layout. ButterKnife.bind fills them through
     * ZTNearStoreFragment$HeaderViewHolder_ViewBinding.
     */
    static class HeaderViewHolder {
        @BindView(R.id.homepage_banner)
        Banner homepageBanner;//Banner
        @BindView(R.id.classify_recyclerView)
        RecyclerView classifyRecyclerView;
        @BindView(R.id.hot_recyclerView)
        RecyclerView hotRecyclerView;

        HeaderViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Both adapters are created in initHeaderView, and their data is replaced by the category and
     * hot-item replies.
     */
    BaseRVAdapter<LineHomeClassBean.ObjBean> homeClassifyAdapter;
    BaseRVAdapter<SubjectBean.ObjBean.ListBean> hotAdapter;

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_homepage;
    }

    /**
     * Left empty; all setup is done by the no-argument initView, called from onFirstUserVisible.
     */
    @Override
    protected void initView(View view, @Nullable Bundle savedInstanceState) {


    }

    /**
     * The views must be built first, because the banner callback and everything it chains to use
     * headerViewHolder and the adapters.
     */
    @Override
    protected void onFirstUserVisible() {
        initView();
        getBannerNet();
    }

    /**
     * The header is added before the adapter is bound to the RecyclerView.
     * disableLoadMoreIfNotFullPage is called after binding because it works on the bound
     * RecyclerView.
     */
    private void initView() {
        RVUtils.setLinearLayout(mRecylerView, mContext);
        storeAdapter = new ZTStoreAdapter();
        storeAdapter.setNewData(rowsBeans);
        storeAdapter.setClassifyType(1);
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_near_store_zt_head, null);
        initHeaderView(view);
        storeAdapter.addHeaderView(view);
        storeAdapter.bindToRecyclerView(mRecylerView);
        storeAdapter.disableLoadMoreIfNotFullPage();
        mSmartRefreshLayout.setOnRefreshListener(this);
        storeAdapter.setOnLoadMoreListener(this, mRecylerView);
        mRecylerView.setScrollListener(homepageGotop);
        // Fades the search bar background according to how far the list has scrolled.
        mRecylerView.addOnScrollListener(new HeadScrollChange());
    }

    private View headerBanner;

    /**
     * Binds the header views and sets the banner height through TestWh with the factor 0.5. It
     * then builds the category grid, whose clicks open SearchGoodsActivity with the category id,
     * and the hot grid, whose clicks are routed by item type.
     */
    private void initHeaderView(View view) {
        headerViewHolder = new HeaderViewHolder(view);
        TestWh.setHeight(headerViewHolder.homepageBanner, getActivity(), 0.5);
        // position indexes bannersBeans. This matches the images because getBannerNet builds
        // imageUrls from the same list in the same order.
        headerViewHolder.homepageBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                //点击Banner
                JumpConfigUtil.ArouterJump(bannersBeans.get(position).getAndroidRouteUrl());
            }
        });
        RVUtils.setGridLayout(headerViewHolder.classifyRecyclerView, mContext, 4);

        // Starts on the empty homeClassifyBeans. getClassNet later swaps in the reply's list.
        homeClassifyAdapter = new BaseRVAdapter<LineHomeClassBean.ObjBean>(R.layout.item_homepage_head_title_img, homeClassifyBeans) {
            @Override
            public void getView(BaseViewHolder baseViewHolder, LineHomeClassBean.ObjBean o) {
                ImageView view = baseViewHolder.getView(R.id.homepage_img);
                ImageUtils.ImgLoder(mContext, o.getImgUrl(), view);
                //设置分类名称
                baseViewHolder.setText(R.id.homepage_head_grid_text, o.getName());

            }
        };
        homeClassifyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                //点击分类跳转到商品搜索
                Intent intent = new Intent(mContext, SearchGoodsActivity.class);
                // homeClassifyBeans is reassigned together with setNewData in getClassNet, so
                // click positions match the displayed rows.
                intent.putExtra("classId", homeClassifyBeans.get(i).getId());
                startActivity(intent);
            }
        });

        RVUtils.setGridLayout(headerViewHolder.hotRecyclerView, mContext, 2);
        hotAdapter = new BaseRVAdapter<SubjectBean.ObjBean.ListBean>(R.layout.item_home_tuijian, hotBeans) {
            @Override
            public void getView(BaseViewHolder baseViewHolder, SubjectBean.ObjBean.ListBean o) {
                ImageView view = baseViewHolder.getView(R.id.homepage_img);
                ImageUtils.loadImgWidth(mContext, o.getImg(), view);
            }
        };
        hotAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read from the adapter, not from hotBeans, because hot replies go
                // straight into the adapter. A null item only shows a toast.
                SubjectBean.ObjBean.ListBean item = (SubjectBean.ObjBean.ListBean) adapter.getItem(position);
                if (item == null) {
                    toast("item null");
                } else {
                    // Type 1 opens the goods search with classId, and type 2 opens goods detail
                    // with goodId. Type 3 opens HotGoodsActivity with activeType "2", type 4 opens
                    // it with "1", and any other type shows a toast.
                    if (item.getType() == 1) {
                        //跳转到某个类型下面的商品列表
                        Intent intent = new Intent(mContext, SearchGoodsActivity.class);
                        intent.putExtra("classId", item.getClassId());
                        startActivity(intent);
                    } else if (item.getType() == 2) {
                        //跳转到某一个商品详情
                        Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                        intent.putExtra("goodId", item.getId());
                        startActivity(intent);
                    } else if (item.getType() == 3) {
                        //跳转热门商品列表
                        ARouter.getInstance().build("/libline/HotGoodsActivity").withString("activeType", "2").navigation();
                    } else if (item.getType() == 4) {
                        //跳转热门商品列表
                        ARouter.getInstance().build("/libline/HotGoodsActivity").withString("activeType", "1").navigation();
                    } else {
                        toast("未知分类信息");
                    }
                }


            }
        });
        // The adapters are attached only after their click listeners are set.
        headerViewHolder.hotRecyclerView.setAdapter(hotAdapter);
        headerViewHolder.classifyRecyclerView.setAdapter(homeClassifyAdapter);


    }

    /*******************监听滚动改变头部**************/
    private class HeadScrollChange extends RecyclerView.OnScrollListener {

        /**
         * Alpha is the scrolled share of the banner's bottom edge times 255. For example, a bottom
         * of 600 px and a distance of 300 give scale 0.5 and alpha 127.5, which is cast to 127, so
         * the colour is argb(127, 250, 74, 64). Once the distance passes the bottom edge, the
         * background becomes the colorYellow resource.
         */
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            //滚动总距离
            mDistanceY += dy;
            //判断是不是即搜搜索框隐藏
            int headHeight = headerViewHolder.homepageBanner.getBottom();
            //首页搜索框逐渐显示
            if (mDistanceY <= headHeight) {
                float scale = (float) mDistanceY / headHeight;
                float alpha = scale * 255;
                relativeLayout.setBackgroundColor(Color.argb((int) alpha, 250, 74, 64));
            } else {
                relativeLayout.setBackgroundResource(R.color.colorYellow);
            }
        }
    }

    /***************************
     * 此页面的点击事件
     ********************************/
    @OnClick({R.id.homepage_location, R.id.homepage_search, R.id.homepage_scan})
    public void onViewClicked(View view) {
        // Location finishes the host activity, checking first that getActivity did not return null
        // (it does when the fragment is detached). Search opens LineHomeSearch. Scan has no
        // action.
        switch (view.getId()) {
            case R.id.homepage_location:
                mActivity = getActivity();
                if (mActivity != null) {
                    mActivity.finish();
                }
                break;
            case R.id.homepage_search:
                //跳转到搜索页面
                startActivity(new Intent(getActivity(), LineHomeSearch.class));
                break;
            case R.id.homepage_scan:
                //扫码
                break;
        }
    }

    /**
     * cur is raised before the request, so getRecommendData sends the new page. With total 3,
     * calls at cur 1 and 2 fetch pages 2 and 3, and the next call ends load-more.
     */
    @Override
    public void onLoadMoreRequested() {
        if (cur < total) {
            storeAdapter.setEnableLoadMore(true);
            cur++;
            getRecommendData();
        } else {
            storeAdapter.loadMoreEnd();
        }
    }

    /**
     * Bumping the sequence drops any store reply still pending. Clearing and notifying removes old
     * rows at once. The whole chain then runs again from the banner. The refresh indicator is
     * finished only in the store callbacks at the end of the chain.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        cur = 1;
        storeRequestSeq++;
        rowsBeans.clear();
        storeAdapter.notifyDataSetChanged();
        getBannerNet();
    }

    /**
     * 获取Banner的网络请求
     */
    private void getBannerNet() {
        // getClassNet is started first, whatever this reply holds. A null object hides the banner.
        // An empty list also hides it, but the banner is still started with no images.
        HttpConnect httpConnect = new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object json) {
                getClassNet();
                if (json instanceof LineHomeBannerBean) {
                    LineHomeBannerBean bannerBean = (LineHomeBannerBean) json;
                    if (bannerBean.getObj() != null) {
                        headerViewHolder.homepageBanner.setVisibility(View.VISIBLE);
                        bannersBeans = bannerBean.getObj();
                        List<String> imageUrls = new ArrayList<>();
                        for (LineHomeBannerBean.ObjBean objBean : bannersBeans) {
                            imageUrls.add(objBean.getImgUrl());
                        }
                        if (imageUrls.size() == 0) {
                            headerViewHolder.homepageBanner.setVisibility(View.GONE);
                        }
                        headerViewHolder.homepageBanner
                                .setImageLoader(new GlideImageLoader())
                                .setImages(imageUrls)
                                .start();

                    } else {
                        headerViewHolder.homepageBanner.setVisibility(View.GONE);
                    }

                }

            }
        });
        httpConnect.jsonPost(BaseUrl.getUrl("/base/offline/banner/list"), mContext, null, LineHomeBannerBean.class, null, false, 0);
    }


    /***
     * 获取所有分类的网络请求
     */

    private void getClassNet() {
        HttpConnect httpConnect = new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object json) {
                getHotMark();
                if (json instanceof LineHomeClassBean) {
                    LineHomeClassBean lineHomeClassBean = (LineHomeClassBean) json;
                    homeClassifyBeans = lineHomeClassBean.getObj();
                    homeClassifyAdapter.setNewData(homeClassifyBeans);
                }

            }
        });
        httpConnect.jsonPost(BaseUrl.getUrl("/base/offline/cat/list"), mContext, null, LineHomeClassBean.class, null, false, 0);

    }

    /********获取推荐**************/
    private void getHotMark() {
        Map<String, String> params = new HashMap<>();
        params.put("cur", "1");
        params.put("rp", "30");
        HttpConnect httpConnect = new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object json) {
                getRecommendData();
                if (json instanceof SubjectBean) {
                    SubjectBean subjectBean = (SubjectBean) json;
                    if (subjectBean.getObj() == null || subjectBean.getObj().getList() == null || subjectBean.getObj().getList().size() == 0) {
                        headerViewHolder.hotRecyclerView.setVisibility(View.GONE);
                    } else {
                        headerViewHolder.hotRecyclerView.setVisibility(View.VISIBLE);
                        hotAdapter.setNewData(subjectBean.getObj().getList());
                    }
                }

            }
        });

        httpConnect.jsonPost(BaseUrl.getUrl("/base/off/subject/list"), getActivity(), JSON.toJSONString(params), SubjectBean.class, null, false, 0);
    }
    /*****获取门店的网络请求数据********/
    private void getRecommendData() {
        Map<String, String> params = new HashMap<>();
        // cur is read when the request is built. The callback below uses the page captured here.
        final int page = cur;
        // Compared with the current storeRequestSeq in both callbacks, so only replies from the
        // latest refresh change the list.
        final int seq = storeRequestSeq;
        params.put("cur", cur + "");
        params.put("rp", 30 + "");
        params.put("city", AMapLocationUtil.getmCurrCity() + "");
        params.put("recommend", 1 + "");
        params.put("lat", AMapLocationUtil.getCurrlat() + "");
        params.put("lng", AMapLocationUtil.getCuurlng() + "");
        params.put("orderBy", 1 + "");

        // One object serves as both the success and the error listener. Any reply the success path
        // does not handle ends in loadHttpError(0), so the refresh or load-more indicator is
        // always released.
        class StoreAnswer implements HttpListener, HttpErrorConnnet {
            @Override
            public void loadHttp(Object json) {
                if (seq != storeRequestSeq) {
                    return;
                }
                if (json instanceof HomeStoreBean) {
                    HomeStoreBean storeBean = (HomeStoreBean) json;
                    // Only state 1 is handled as data. A null object releases the refresh or
                    // load-more indicator below, and a failed request or another state does so in
                    // the error listener.
                    if (storeBean.getState() == 1) {
                        // Page 1 sets total from the reported row total through
                        // StringUtils.getPages with 30 per page, and replaces the shown rows.
                        if (page == 1) {
                            if (storeBean.getObj() == null) {
                                toast("数据为空");
                                // A null object on page 1 finishes the refresh and returns.
                                mSmartRefreshLayout.finishRefresh();
                                return;
                            }
                            total = StringUtils.getPages(storeBean.getObj().getTotal(), 30);
                            rowsBeans = storeBean.getObj().getRows();
                            storeAdapter.setNewData(rowsBeans);
                            mSmartRefreshLayout.finishRefresh();
                            return;
                        } else if (storeBean.getObj() != null) {
                            storeAdapter.addData(storeBean.getObj().getRows());
                            storeAdapter.loadMoreComplete();
                            return;
                        }
                    }

                }
                loadHttpError(0);
            }

            @Override
            public void loadHttpError(int code) {
                if (seq != storeRequestSeq) {
                    return;
                }
                if (page > 1) {
                    cur--;
                    storeAdapter.loadMoreFail();
                } else {
                    mSmartRefreshLayout.finishRefresh();
                }
            }
        }
        StoreAnswer answer = new StoreAnswer();
        HttpConnect httpConnect = new HttpConnect(answer, answer);
        httpConnect.jsonPost(BaseUrl.getUrl("/offline/store/search"), mContext, JSON.toJSONString(params), HomeStoreBean.class, null, false, 6);
    }
}
