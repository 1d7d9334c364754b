/*
 * Drives the home screen: a pull-to-refresh store list whose header shows a banner, an icon grid,
 * an ad image, a hot-item grid and a three-tab selector. Once the view exists and is visible,
 * lazyLoad builds the list and header, starts location, and requests the header data. The header
 * response and the first location fix can each request page one of the store list. The fields cur,
 * total and curSelect are shared by tab clicks, refresh, load-more and the check that drops stale
 * responses. A scroll listener fades the search bar colour and moves the tab strip between the
 * header and a floating container so that it stays visible. A scan result opens a pay screen or a
 * browser.
 */
package com.tormevex.yimaishop.main.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tormevex.libcomm.base.BaseFragment;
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
import com.tormevex.libline.utils.LocationUtils;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.adapter.StoreAdapter;
import com.tormevex.yimaishop.entity.HomeStoreBean;
import com.tormevex.yimaishop.entity.HomeTopBean;
import com.tormevex.yimaishop.search.SearchActivty;
import com.tormevex.yimaishop.utils.GlideImageLoader;
import com.tormevex.yimaishop.utils.GoTopRecylerView;
import com.tormevex.libline.utils.TestWh;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * The fragment is itself the refresh and load-more listener; initUI registers it with mRefresh and
 * storeAdapter.
 */
@Route(path = "/main/HomepageFragment")
public class HomepageFragment extends BaseFragment implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Comes from the bind call in onCreateView and is released in onDestroyView.
     */
    private Unbinder unbinder;
    @BindView(R.id.homepage_scan)
    ImageView scan;
    @BindView(R.id.homepage_location)
    TextView locationTextView;
    @BindView(R.id.homepage_search)
    TextView search;
    @BindView(R.id.homepage_recyclerView)
    GoTopRecylerView mRecylerView;
    @BindView(R.id.homepage_swipeRefreshLayout)
    SmartRefreshLayout mRefresh;
    /**
     * Created only in initUI. onRefresh, onLoadMoreRequested and the store response all use it, so
     * they assume initUI has already run.
     */
    private StoreAdapter storeAdapter;
    /**
     * Holds the views of the header layout that initUI inflates and adds to storeAdapter.
     * item_stick_content_ll is the tab strip that the scroll listener moves between
     * floatLayoutParent and home_float_layout.
     */
    static class HeaderViewHolder {
        @BindView(R.id.homepage_banner)
        Banner homepageBanner;
        @BindView(R.id.classify_recyclerView)
        RecyclerView classifyRecyclerView;
        @BindView(R.id.head_img)
        ImageView headImg;
        @BindView(R.id.module_recyclerView)
        RecyclerView moduleRecyclerView;
        @BindView(R.id.foot_img)
        ImageView footImg;
        @BindView(R.id.homepage_head_bg_notice)
        LinearLayout homepageHeadBgNotice;
        @BindView(R.id.item_stick_content_ll)
        LinearLayout item_stick_content_ll;
        @BindView(R.id.floatLayoutParent)
        LinearLayout floatLayoutParent;
        @BindView(R.id.first_ll)
        LinearLayout first_ll;
        @BindView(R.id.second_ll)
        LinearLayout second_ll;
        @BindView(R.id.third_ll)
        LinearLayout third_ll;
        @BindView(R.id.first_text)
        TextView firstText;
        @BindView(R.id.first_view)
        View firstView;
        @BindView(R.id.second_text)
        TextView secondText;
        @BindView(R.id.second_view)
        View secondView;
        @BindView(R.id.third_text)
        TextView thirdText;
        @BindView(R.id.third_view)
        View thirdView;

        /**
         * Fills every field from view; binding throws if the header layout lacks any of the ids.
         */
        HeaderViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Created in initHeaderView. setBottomTabView and the scroll listener dereference it without a
     * null check.
     */
    private HeaderViewHolder headerViewHolder;
    private View headerView;
    private BaseRVAdapter<HomeTopBean.ObjBean.IconsBean> rvAdapter;
    private BaseRVAdapter<HomeTopBean.ObjBean.HotListBean> moduleAdapter;
    /**
     * mDistanceY is how far floatLayoutParent has moved up from viewDistanceY, the largest window
     * y seen for it, where 0 means no baseline is set yet.
     */
    int mDistanceY = 0;
    int viewDistanceY = 0;
    @BindView(R.id.homepage_gotop)ImageView homepageGotop;//滑动到顶部
    /**
     * The scroll distance over which the search bar goes from transparent to fully opaque.
     */
    int toolbarHeight = DensityUtil.dp2px(150);
    @BindView(R.id.home_float_layout)RelativeLayout home_float_layout;//悬浮的放大布局的父布局
    /**
     * Filled on scroll with the search bar height and left at 0 until that height is known. It is
     * the y below which the tab strip floats.
     */
    int topPartHeight = 0;
    @BindView(R.id.homepage_search_Re)
    LinearLayout relativeLayout;//悬浮被自动变化的view
    private static final int REQ_CAMERA_CODE = 99;
    /**
     * The list handed to storeAdapter. A first-page response replaces it, and later pages are
     * appended through the adapter.
     */
    private List<HomeStoreBean.ObjBean.RowsBean> rowsBeans = new ArrayList<>();
    /**
     * Set true once the view is bound, so lazyLoad may run. It is set false when header data
     * arrives.
     */
    private boolean isPrepared = false;//判断初始化是否完毕
    /**
     * The page to request, starting at 1. Every tab switch, refresh and first fix resets it to 1.
     */
    private int cur = 1;//当前页数
    private int total;//总页数
    /**
     * Takes the values 1 to 3, matching the tab index in setBottomTabView, and is sent as
     * "recommend".
     */
    private int curSelect = 1;//当前选中推荐，距离，最新
    /**
     * Empty until the first successful location fix fills it.
     */
    private String curCity = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_home, container, false);
        // Binding must come before lazyLoad, which uses the bound views. lazyLoad still does
        // nothing unless the fragment is also visible.
        unbinder = ButterKnife.bind(this, root);
        isPrepared = true;
        lazyLoad();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views; that is why asynchronous callbacks check mRefresh and
        // locationTextView for null.
        unbinder.unbind();
    }

    private List<HomeTopBean.ObjBean.IconsBean> homeClassifyBeans = new ArrayList<>();
    private List<HomeTopBean.ObjBean.BannersBean> bannersBean = new ArrayList<>();
    private List<HomeTopBean.ObjBean.HotListBean> hotListBeans = new ArrayList<>();

    /**
     * Fills the header from one response. Each list field is reassigned to the same list given to
     * its adapter, because the click listeners index these fields by position. The ad image is
     * hidden when getAdv() is null; otherwise it is loaded and routes through its own URL on
     * click.
     */
    private void initHeaderData(HomeTopBean homeTopBean) {
        bannersBean = homeTopBean.getObj().getBanners();
        List<String> bannerUrl = new ArrayList<>();
        // Builds a URL list in banner order, so a banner click position indexes bannersBean
        // directly.
        for (int i = 0; i < bannersBean.size(); i++) {//自定义的轮播的实体类中转化成url
            bannerUrl.add(bannersBean.get(i).getImgUrl());
        }
        TestWh.setHeight(headerViewHolder.homepageBanner, getActivity(), .5);//图片的比例设置
        headerViewHolder.homepageBanner.setImageLoader(new GlideImageLoader()).setImages(bannerUrl).start();//轮播图
        if(homeTopBean.getObj().getAdv()==null){
            headerViewHolder.headImg.setVisibility(View.GONE);
        } else {
            headerViewHolder.headImg.setVisibility(View.VISIBLE);
            ImageUtils.ImgLoderUser(getContext(),homeTopBean.getObj().getAdv().getImgUrl(),headerViewHolder.headImg);//中部图片
            headerViewHolder.headImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpConfigUtil.ArouterJump(homeTopBean.getObj().getAdv().getAndroidRouteUrl());
                }
            });
        }
        homeClassifyBeans = new ArrayList<>();
        homeClassifyBeans = homeTopBean.getObj().getIcons();
        // homeClassifyBeans now is the adapter's list, so the item click listener's get(position)
        // refers to the tapped icon.
        rvAdapter.setNewData(homeClassifyBeans);//头部分类
        hotListBeans = homeTopBean.getObj().getHotList();
        moduleAdapter.setNewData(hotListBeans);//底部分类
    }

    /**
     * Creates the holder and wires the banner, the two grids and the three tabs. It must run
     * before initHeaderData or setBottomTabView, which use the holder and adapters set here.
     */
    private void initHeaderView(View view) {//头部的recycleview
        this.headerViewHolder = new HeaderViewHolder(view);
        headerViewHolder.homepageBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {//自动轮播的监听
                // bannersBean is read at click time, so it reflects the latest initHeaderData
                // call.
                JumpConfigUtil.ArouterJump(bannersBean.get(position).getAndroidRouteUrl());
            }
        });
        // Four columns for the icon grid; the hot list below uses two.
        RVUtils.setGridLayout(headerViewHolder.classifyRecyclerView, getContext(), 4);//头部分类圆形
        rvAdapter = new BaseRVAdapter<HomeTopBean.ObjBean.IconsBean>(R.layout.item_homepage_head_title_img, homeClassifyBeans) {
            @Override
            public void getView(BaseViewHolder holder, HomeTopBean.ObjBean.IconsBean bean) {
                ImageView view = holder.getView(R.id.homepage_img);
                ImageUtils.ImgLoder(mContext, bean.getImgUrl(), view);
                holder.setText(R.id.homepage_head_grid_text, bean.getTitle());//图标和按钮文字
            }
        };
        headerViewHolder.classifyRecyclerView.setAdapter(rvAdapter);
        rvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {//头部item切换
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                JumpConfigUtil.ArouterJump(homeClassifyBeans.get(position).getAndroidRouteUrl());
            }
        });
        RVUtils.setGridLayout(headerViewHolder.moduleRecyclerView, getContext(), 2);//底部分类矩形
        moduleAdapter = new BaseRVAdapter<HomeTopBean.ObjBean.HotListBean>(R.layout.item_home_tuijian, hotListBeans) {
            @Override
            public void getView(BaseViewHolder holder, HomeTopBean.ObjBean.HotListBean bean) {
                ImageView view = holder.getView(R.id.homepage_img);
                ImageUtils.ImgLoder(mContext, bean.getImgUrl(), view);
            }
        };
        headerViewHolder.moduleRecyclerView.setAdapter(moduleAdapter);
        moduleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {//底部分类item切换
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                JumpConfigUtil.ArouterJump(hotListBeans.get(position).getAndroidRouteUrl());
            }
        });
        // Highlights tab 1 to match curSelect's initial value of 1.
        setBottomTabView(1);
        headerViewHolder.first_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setBottomTabView(1);
                // Resetting cur to 1 makes the response take the first-page branch and replace the
                // list. A pending response for the previous tab fails the stale check and is
                // dropped.
                curSelect = 1; cur = 1;
                getRecommendData(curSelect);
            }
        });
        headerViewHolder.second_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setBottomTabView(2);
                curSelect = 2;cur = 1;
                getRecommendData(curSelect);
            }
        });
        headerViewHolder.third_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setBottomTabView(3);
                curSelect = 3;cur = 1;
                getRecommendData(curSelect);
            }
        });
    }

    /**
     * Resets all three indicators and labels, then highlights the chosen one. An index other than
     * 1 to 3 leaves every tab unhighlighted.
     */
    public void setBottomTabView(int  tabIndex) {
        headerViewHolder.firstView.setVisibility(View.INVISIBLE);
        headerViewHolder.secondView.setVisibility(View.INVISIBLE);
        headerViewHolder.thirdView.setVisibility(View.INVISIBLE);
        headerViewHolder.firstText.setTextColor(getResources().getColor(R.color.black));
        headerViewHolder.secondText.setTextColor(getResources().getColor(R.color.black));
        headerViewHolder.thirdText.setTextColor(getResources().getColor(R.color.black));
        switch (tabIndex){
            case 1:
                headerViewHolder.firstView.setVisibility(View.VISIBLE);
                headerViewHolder.firstText.setTextColor(getResources().getColor(R.color.color_theme));
                break;
            case 2:
                headerViewHolder.secondView.setVisibility(View.VISIBLE);
                headerViewHolder.secondText.setTextColor(getResources().getColor(R.color.color_theme));
                break;
            case 3:
                headerViewHolder.thirdView.setVisibility(View.VISIBLE);
                headerViewHolder.thirdText.setTextColor(getResources().getColor(R.color.color_theme));
                break;
        }
    }

    /**
     * Empties the list at once and reloads the header. The header response then either requests
     * page one, whose response ends the refresh, or ends the refresh itself.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        cur = 1;
        rowsBeans.clear();
        storeAdapter.notifyDataSetChanged();
        getHomeData();
    }

    /**
     * Posts to /homePage/top. On success it refills the header. If lat is positive, it re-reads
     * the stored coordinates and requests page one of the current tab. Otherwise no store request
     * will call finishRefresh, so it is called here. A failed request also ends the refresh.
     */
    private void getHomeData() {//头部数据
        HttpConnect connect = new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object ob) {
                if (ob instanceof HomeTopBean) {//转化成正确的类型
                    HomeTopBean homeTopBean = (HomeTopBean) ob;
                    isPrepared = false;
                    initHeaderData(homeTopBean);
                }
                if (lat > 0) {
                    lat = AMapLocationUtil.getCurrlat();lng = AMapLocationUtil.getCuurlng();
                    cur = 1;
                    if (lat > 0)
                        getRecommendData(curSelect);
                }
                if (lat <= 0 && mRefresh != null) {
                    mRefresh.finishRefresh();
                }
            }
        }, new HttpErrorConnnet() {
            @Override
            public void loadHttpError(int errCode) {
                if (mRefresh != null) {
                    mRefresh.finishRefresh();
                }
            }
        });
        connect.jsonPost(BaseUrl.getUrl("/homePage/top"), getActivity(), null, HomeTopBean.class, null, cur == 1, 0);
    }

    /**
     * Shows the current city, then posts page cur of the given tab with city, page size 30,
     * recommend type and coordinates as a JSON body. Example: the user taps tab 2 while tab 1's
     * page 1 is pending; on arrival requestSelect 1 differs from curSelect 2, so the result is
     * ignored.
     */
    private void getRecommendData(int recommendType) {//底部数据
        if (locationTextView != null) {
            locationTextView.setText(curCity);
        }
        // Snapshots of the request's page and tab; the response is compared against the live
        // fields.
        final int requestCur = cur;
        final int requestSelect = recommendType;
        HashMap<String, String> map = new HashMap<>();
        map.put("city", "" + curCity);
        map.put("cur", "" + cur);
        // The same 30 is passed to StringUtils.getPages below, so the page size and the page count
        // must stay in step.
        map.put("rp", "30");
        map.put("recommend", "" + recommendType);
        map.put("lat", "" + lat);
        map.put("lng", "" + lng);
        HttpConnect connect = new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object ob) {
                // A response for a page or tab that is no longer current, or one that arrives
                // after the view is gone, is ignored.
                if (requestCur != cur || requestSelect != curSelect || mRefresh == null) {
                    return;
                }
                if (ob instanceof HomeStoreBean) {//转化成正确的类型
                    HomeStoreBean homeStoreBean = (HomeStoreBean) ob;
                    // The adapter is told which tab the rows belong to before they are shown.
                    storeAdapter.setClassifyType(curSelect);
                    if (cur == 1) {
                        // total is recomputed only from a first-page response; onLoadMoreRequested
                        // compares cur with it.
                        total = StringUtils.getPages(homeStoreBean.getObj().getTotal(), 30);
                        // A null or empty first page installs an empty list and ends load-more, so
                        // the footer does not keep asking for pages.
                        if (homeStoreBean.getObj().getRows() == null || homeStoreBean.getObj().getRows().size() == 0) {
                            rowsBeans = new ArrayList<>();
                            storeAdapter.loadMoreComplete();
                            storeAdapter.loadMoreEnd();
                        } else {
                            rowsBeans = homeStoreBean.getObj().getRows();
                        }
                        storeAdapter.setNewData(rowsBeans);
                        mRefresh.finishRefresh();
                    } else {
                        // Pages after the first are appended to the adapter's current data.
                        storeAdapter.addData(homeStoreBean.getObj().getRows());
                        storeAdapter.loadMoreComplete();
                    }
                }
            }
        });

        connect.jsonPost(BaseUrl.getUrl("/homePage/recommend"), getActivity(), JSON.toJSONString(map), HomeStoreBean.class, null, cur == 1, 0);

    }

    /**
     * Runs only when the view is bound and the fragment is visible. Each time it passes, it
     * rebuilds the list and header, resets paging, restarts location and reloads the header.
     */
    @Override
    protected void lazyLoad() {
        if (!isPrepared || !isVisible)
            return;
        initUI();
        cur = 1;
        rowsBeans = new ArrayList<>();
        startLocation();
        getHomeData();
    }

    /**
     * Order matters here. The adapter gets rowsBeans and the wired header before
     * bindToRecyclerView. disableLoadMoreIfNotFullPage comes after binding because it inspects the
     * bound RecyclerView. The header is inflated with a null parent because the adapter adds it.
     */
    private void initUI() {
        RVUtils.setLinearLayout(mRecylerView, getActivity());
        storeAdapter = new StoreAdapter();
        storeAdapter.setNewData(rowsBeans);
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_home_head_fragment, null);
        initHeaderView(headerView);
        storeAdapter.addHeaderView(headerView);
        storeAdapter.bindToRecyclerView(mRecylerView);
        storeAdapter.disableLoadMoreIfNotFullPage();
        mRecylerView.setScrollListener(homepageGotop);
        mRefresh.setOnRefreshListener(this);
        storeAdapter.setOnLoadMoreListener(this, mRecylerView);
        mRecylerView.addOnScrollListener(new HeadScrollChange());
    }

    /**
     * Fades the search bar background and makes the tab strip stick under the search bar while the
     * list scrolls.
     */
    private class HeadScrollChange extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {//底部滑动事件
            super.onScrolled(recyclerView, dx, dy);
            // location[1] is the window y of the header's tab slot. The baseline keeps the largest
            // y seen, so mDistanceY is the distance scrolled up from the resting position.
            int[] location = new int[2];
            headerViewHolder.floatLayoutParent.getLocationInWindow(location);
            if (viewDistanceY == 0 || viewDistanceY < location[1]) {
                viewDistanceY = location[1];
            }
            mDistanceY = viewDistanceY - location[1];
            // Example: with a baseline of 900 and a current y of 800, mDistanceY is 100. If
            // toolbarHeight is 450 px, then scale is about 0.22 and alpha about 56, giving a faint
            // tint. Past 450 the fixed colour resource is used.
            if (mDistanceY <= toolbarHeight) {
                float scale = (float) mDistanceY / toolbarHeight;
                float alpha = (255 * scale);
                relativeLayout.setBackgroundColor(Color.argb((int) alpha, 250, 74, 64));//渐变色
            } else {
                relativeLayout.setBackgroundResource(R.color.colorYellow);
            }
            // Retried on every scroll while the height still reads 0, for example before layout.
            if (headerView != null && topPartHeight == 0) {
                topPartHeight = relativeLayout.getHeight();
            }
            // Once the slot's top rises above the search bar height, the strip moves into
            // home_float_layout; otherwise it moves back. Each branch first empties the other
            // parent, since a view with a parent cannot be added elsewhere. The child-count check
            // stops the strip from being added twice.
            if (location[1] < topPartHeight) {
                headerViewHolder.floatLayoutParent.removeAllViews();
                if (home_float_layout.getChildCount() > 0) {
                    return;
                }
                home_float_layout.addView(headerViewHolder.item_stick_content_ll);
            } else {
                home_float_layout.removeAllViews();
                if (headerViewHolder.floatLayoutParent.getChildCount() > 0) {
                    return;
                }
                headerViewHolder.floatLayoutParent.addView(headerViewHolder.item_stick_content_ll);
            }
        }
    }

    /**
     * Handles the scan started with REQ_CAMERA_CODE. Content containing "type=pay-shangjia" has
     * the text after the first "id=" passed through StringUtils.getNum; the result is saved as
     * "linePay" and sent as "storeId" to PayMoneyActivity. That activity is named by a class-name
     * string. Content that matches the URL pattern as a whole opens in a viewer; anything else is
     * ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        if (requestCode == REQ_CAMERA_CODE && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String content = data.getStringExtra("codedContent");
                if(content.contains("type=pay-shangjia")){
                    Log.v("taaddasd",""+StringUtils.getNum(content.split("id=")[1]));
                    Intent intent = new Intent();
                    intent.setComponent(new ComponentName(getActivity(),"com.tormevex.libline.linepay.PayMoneyActivity"));
                    getSp().putString("linePay",""+StringUtils.getNum(content.split("id=")[1]));
                    intent.putExtra("storeId",StringUtils.getNum(content.split("id=")[1]));
                    startActivity(intent);
                }else if (content.matches("((http|ftp|https)://)(([a-zA-Z0-9\\._-]+\\.[a-zA-Z]{2,6})|([0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}))(:[0-9]{1,4})*(/[a-zA-Z0-9\\&%_\\./-~-]*)?")) {//链接匹配
                    Uri uri = Uri.parse(content);
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                }
            }
        }
    }
    /**
     * The scan button waits for a result under code 99. The location button acts only while no
     * city text is shown.
     */
    @OnClick({R.id.homepage_location, R.id.homepage_scan, R.id.homepage_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.homepage_search://点击搜索跳转
                startActivity(new Intent(getActivity(), SearchActivty.class));
                break;
            case R.id.homepage_scan://扫一扫
                Intent intent = new Intent(getActivity(), CaptureActivity.class);
                ZxingConfig config = new ZxingConfig();
                config.setShowAlbum(false);
                intent.putExtra("zxingConfig", config);
                startActivityForResult(intent, REQ_CAMERA_CODE);
                break;
            case R.id.homepage_location://获取定位
                if (StringUtils.isEmpty(locationTextView.getText().toString())) {
                    getPerMission();
                    checkGPSIsOpen(true);
                }
                break;
        }
    }

    /**
     * Example: with total 3 and cur 2, it requests page 3. The next call finds cur equal to total
     * and ends load-more.
     */
    @Override
    public void onLoadMoreRequested() {//上滑加载
        if (cur < total) {
            storeAdapter.setEnableLoadMore(true);
            cur++;
            getRecommendData(curSelect);
        } else {
            storeAdapter.loadMoreEnd();
        }
    }

    /**
     * startLocation replaces the client and onDestroy releases it.
     */
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;
    /**
     * Starts from the coordinates last stored in AMapLocationUtil when the fragment is created, so
     * a fix from an earlier session can enable the first store request.
     */
    private double lat = AMapLocationUtil.getCurrlat(), lng = AMapLocationUtil.getCuurlng();
    /**
     * Makes only the first successful fix after creation trigger a store request. Later fixes only
     * update the coordinates and city.
     */
    private boolean isLocationed = false;
    private int activeType = 1;

    /**
     * Any previous client is destroyed first, so repeated lazyLoad calls keep one client running.
     * requireNonNull throws if the fragment is detached.
     */
    private void startLocation() {//定位
        if (locationClient != null) {
            LocationUtils.destroyLocation(locationClient, locationOption);
        }
        locationClient = new AMapLocationClient(Objects.requireNonNull(getActivity()).getApplicationContext());
        locationOption = LocationUtils.getMyOption(false);
        locationClient.setLocationOption(locationOption);
        // 设置定位监听
        locationClient.setLocationListener(new MapLocationListener());
        LocationUtils.startLocation(locationClient, locationOption);
    }

    /**
     * On success, it records the coordinates and city in the fields, in AMapLocationUtil and in
     * shared preferences, then shows the city. On the first success it loads page one of the
     * current tab. A null location or a nonzero error code is only logged.
     */
    private class MapLocationListener implements AMapLocationListener {
        @Override
        @SuppressLint("DefaultLocale")
        public void onLocationChanged(AMapLocation location) {
            if (null != location && location.getErrorCode() == 0) {
                lat = location.getLatitude();
                lng = location.getLongitude();
                curCity = location.getCity();
                AMapLocationUtil.setCurrlat(lat);
               AMapLocationUtil.setCuurlng(lng);
               getSp().putString("lat",""+lat);
                getSp().putString("lng",""+lng);
                getSp().putString("cityName",""+curCity);
                AMapLocationUtil.setmCurrCity(curCity);
                AMapLocationUtil.setmCurrDetail(location.getAddress());
                log("定位成功" + lat + "__" + lng);
                if (locationTextView != null) {
                    locationTextView.setText(curCity);
                }
                if (!isLocationed) {
                    isLocationed = true;//加载商家
                    cur = 1;
                    getRecommendData(curSelect);
                }
            } else {
                log("定位失败");
            }
        }

    }

    /**
     * Releases the location client when the fragment itself is destroyed, not only its view.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        LocationUtils.destroyLocation(locationClient, locationOption);
    }

}
