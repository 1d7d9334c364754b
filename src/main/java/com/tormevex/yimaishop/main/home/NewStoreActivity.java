/*
 * Shows a pull-to-refresh, paged list of recommended stores under a banner header. onCreate builds
 * the list and then fetches banners, and the banner reply triggers the first store request, so the
 * initial load and every refresh reload banners first and page one second. Stores come in pages of
 * 30 using the location read when the activity was created. cur holds the page being shown or
 * requested and total holds the page count from the first page. Load-more advances cur until it
 * reaches total, and a store reply is dropped unless its page still equals cur.
 */
package com.tormevex.yimaishop.main.home;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tormevex.libcomm.base.BaseHeadActivity;
import com.tormevex.libcomm.global.JumpConfigUtil;
import com.tormevex.libcomm.http.BaseUrl;
import com.tormevex.libcomm.http.HttpConnect;
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.libcomm.utils.AMapLocationUtil;
import com.tormevex.libcomm.utils.RVUtils;
import com.tormevex.libcomm.utils.StringUtils;
import com.tormevex.libline.bean.LineHomeBannerBean;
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

@Route(path = "/main/NewStoreActivity")
public class NewStoreActivity extends BaseHeadActivity implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.homepage_recyclerView)
    RecyclerView mRecylerView;
    @BindView(R.id.homepage_swipeRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    private StoreAdapter storeAdapter;
    private List<HomeStoreBean.ObjBean.RowsBean> rowsBeans = new ArrayList<>();
    private HeaderViewHolder headerViewHolder;  //顶部控件
    /**
     * One-based page index; refresh resets it to 1.
     */
    private int cur = 1;
    /**
     * Page count, set only from a page-one reply; it stays 0 before that, so an early load-more
     * request just ends loading.
     */
    private int total;
    /**
     * Location and city are read once when the field is initialised, so later refreshes resend the
     * same values.
     */
    private double lat = AMapLocationUtil.getCurrlat();
    private double lng = AMapLocationUtil.getCuurlng();
    private String curCity = AMapLocationUtil.getmCurrCity();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_refresh_recyclerview);
        ButterKnife.bind(this);
        setTitle("新店推荐");
        initView();
        getBannerNet();

    }


    private void initView() {
        RVUtils.setLinearLayout(mRecylerView,mContext);
        storeAdapter = new StoreAdapter();
        // rowsBeans becomes the adapter's list; the page-one reply swaps in a new list through
        // setNewData.
        storeAdapter.setNewData(rowsBeans);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.banner_header, null);
        initHeaderView(inflate);
        storeAdapter.addHeaderView(inflate);
        storeAdapter.bindToRecyclerView(mRecylerView);
        storeAdapter.disableLoadMoreIfNotFullPage();
        mSmartRefreshLayout.setOnRefreshListener(this);
        // Load-more is attached after the adapter is bound to the recycler view passed here, and
        // pull-to-refresh goes to onRefresh.
        storeAdapter.setOnLoadMoreListener(this,mRecylerView);

    }

    private void initHeaderView(View inflate) {
        headerViewHolder = new HeaderViewHolder(inflate);
        headerViewHolder.homepageBanner.setOnBannerListener(new OnBannerListener(){
            @Override
            public void OnBannerClick(int position) {
                // position indexes bannersBeans, which is replaced by each banner reply together
                // with the images, so clicks match the latest reply's order.
                JumpConfigUtil.ArouterJump(bannersBeans.get(position).getAndroidRouteUrl());
            }
        });
    }
    @Override
    public void onLoadMoreRequested() {
        // With total 3, cur 2 advances to 3 and requests it; at cur 3 no request is made and
        // loading is marked ended.
        if (cur < total){
            storeAdapter.setEnableLoadMore(true);
            cur++;
            getRecommendData();
        }else {
            storeAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // cur is reset before the reload so page-one handling runs and replies for older pages
        // fail the page == cur check.
        cur = 1;
        getBannerNet();
    }


    static class HeaderViewHolder {
        @BindView(R.id.homepage_banner)
        Banner homepageBanner;

        HeaderViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    private List<LineHomeBannerBean.ObjBean> bannersBeans = new ArrayList<>();

    private void getBannerNet() {
        HttpConnect httpConnect = new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object result) {
                // Store loading starts whatever the type of the banner result, so the list still
                // loads when the banner reply is not a LineHomeBannerBean.
                getRecommendData();
                if (result instanceof LineHomeBannerBean){
                    LineHomeBannerBean bannerBean = (LineHomeBannerBean)result;
                    if (bannerBean.getObj()!=null){
                        headerViewHolder.homepageBanner.setVisibility(View.VISIBLE);
                        bannersBeans = bannerBean.getObj();
                        List<String> strings = new ArrayList<>();
                        for (LineHomeBannerBean.ObjBean bean:bannersBeans){
                            strings.add(bean.getImgUrl());
                        }
                        // An empty banner list hides the banner, though its images are still set
                        // and started below.
                        if (strings.size()==0){
                            headerViewHolder.homepageBanner.setVisibility(View.GONE);
                        }
                        headerViewHolder.homepageBanner.setImageLoader(new GlideImageLoader())
                                .setImages(strings).start();
                    }else {
                        headerViewHolder.homepageBanner.setVisibility(View.GONE);
                    }
                }
            }
        });
        // Posts with no request body; no additional request settings are passed.
        httpConnect.jsonPost(BaseUrl.getUrl("/base/offline/banner/list")
                ,mContext,null, LineHomeBannerBean.class,null,false,0);
    }

    private void getRecommendData() {
        // page records which page this request was for; if the user refreshes while page 2 is
        // pending, cur becomes 1 and the late page-2 reply is ignored.
        final int page = cur;
        Map<String,String> params = new HashMap<>();
        params.put("city", curCity+"");
        params.put("lat", lat+"");
        params.put("lng", lng+"");
        params.put("cur", cur+"");
        params.put("rp", "30");
        params.put("recommend", "1");
        HttpConnect httpConnect = new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object result) {
                if (result instanceof HomeStoreBean && page == cur){
                    HomeStoreBean homeStoreBean = (HomeStoreBean)result;
                    // Page one replaces the whole list and ends the refresh animation; later pages
                    // are appended and end the load-more indicator.
                    if (cur == 1){
                        if (rowsBeans!=null){
                            rowsBeans.clear();
                        }
                        // Page count comes from the reply's total row count and the same 30-row
                        // size sent as rp.
                        total = StringUtils.getPages(homeStoreBean.getObj().getTotal(), 30);
                        // Clearing first empties the list the adapter held before this reply's
                        // rows replace it.
                        rowsBeans = homeStoreBean.getObj().getRows();
                        storeAdapter.setNewData(rowsBeans);
                        mSmartRefreshLayout.finishRefresh();
                    }else {
                        storeAdapter.addData(homeStoreBean.getObj().getRows());
                        storeAdapter.loadMoreComplete();
                    }
                }
            }
        });
        // The flag argument is cur == 1, so it is true only for first-page requests.
        httpConnect.jsonPost(BaseUrl.getUrl("/homePage/recommend"),
                mContext, JSON.toJSONString(params),HomeStoreBean.class,null,cur == 1,0);
    }
}
