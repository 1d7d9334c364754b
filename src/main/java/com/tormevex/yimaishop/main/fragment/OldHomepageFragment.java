/*
 * Builds the shop home screen: a two-column, paged list of recommended goods topped by three
 * header views (banner, class grid with flash-sale and activity blocks, and a hot-market section).
 * Loading runs as a chain of HTTP requests in which each callback starts the next. The first
 * recommend page triggers initData, and then background, banner, class icons, flash sale, hot
 * market and new goods follow in turn. A response of the wrong type, or a flash-sale state other
 * than 1, stops the later sections from loading. rowsBeans, classBean, cur and total are shared
 * between those callbacks and the adapters, while oldList and oldposition track the single row
 * that currently shows its share code.
 */
package com.tormevex.yimaishop.main.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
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
import com.bulong.rudeness.RudenessScreenHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tormevex.libcomm.base.BaseFragment;
import com.tormevex.libcomm.global.JumpConfigUtil;
import com.tormevex.libcomm.http.BaseUrl;
import com.tormevex.libcomm.http.HttpConnect;
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.libcomm.utils.ImageUtils;
import com.tormevex.libcomm.utils.ShowGUtils;
import com.tormevex.libcomm.utils.StringUtils;
import com.tormevex.libcomm.view.SquareImageView;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.collage.CollageHomepage;
import com.tormevex.yimaishop.coupon.HpGetCouponCenter;
import com.tormevex.yimaishop.coupon.OnTimeBuyActivity;
import com.tormevex.yimaishop.entity.BackgroundBean;
import com.tormevex.yimaishop.entity.HomeFlashBean;
import com.tormevex.yimaishop.entity.HomePageHotMarkBean;
import com.tormevex.yimaishop.entity.HomePagePopularBean;
import com.tormevex.yimaishop.entity.HomepageBannerBean;
import com.tormevex.yimaishop.entity.HomepageClassBean;
import com.tormevex.yimaishop.entity.ShareBean;
import com.tormevex.yimaishop.good.GoodDetail;
import com.tormevex.yimaishop.good.GoodList;
import com.tormevex.yimaishop.main.ActivityWebView;
import com.tormevex.yimaishop.main.DSWebViewActivity;
import com.tormevex.yimaishop.outbuying.OutBuyingMainActivity;
import com.tormevex.yimaishop.search.SearchActivty;
import com.tormevex.yimaishop.shopstore.MerchantStore;
import com.tormevex.yimaishop.utils.GlideImageLoader;
import com.tormevex.yimaishop.utils.GoTopRecylerView;
import com.tormevex.yimaishop.utils.MDateUtils;
import com.tormevex.libline.utils.TestWh;
import com.tormevex.yimaishop.utils.TimeTaskUtils;
import com.tormevex.yimaishop.utils.ViewPagerAdapters;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 首页
 */
@Route(path = "/main/NewHomepageOldFragment")
public class OldHomepageFragment extends BaseFragment implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener{
    /**
     * Running sum of the vertical scroll deltas seen by HeadScrollChange; it drives the search
     * bar's background alpha.
     */
    int mDistanceY = 0;
    @BindView(R.id.homepage_search)
    TextView search;
    @BindView(R.id.homepage_search_Re)
    LinearLayout relativeLayout;
    @BindView(R.id.homepage_gotop)
    ImageView homepageGotop;
    @BindView(R.id.homepage_location)
    ImageView location;
    @BindView(R.id.homepage_scan)
    ImageView scan;
    @BindView(R.id.homepage_recyclerView)
    GoTopRecylerView mList;
    @BindView(R.id.homepage_swipeRefreshLayout)
    SmartRefreshLayout mRefresh;
    private Unbinder unbinder;
    /**
     * Adapter for the recommended goods. It is created in initData from the rowsBeans list current
     * at that moment.
     */
    private HomePageAdapter homePageAdapter;
    /**
     * Adapter for the three-column new-goods grid inside the hot-market header; it is built in
     * getNewGoodData.
     */
    mGridViewAdapter adapter;
    /**
     * Banner header view. It is kept so getBannerNet can bind it later and HeadScrollChange can
     * read its bottom edge.
     */
    private View headerBanner;

    ClassViewHolder classViewHolder;
    HotMarkViewHolder hotMarkViewHolder;
    /**
     * Target URLs for the heart/play banner, index-aligned with the images given to love_banner.
     */
    private List<String> lovePlayUrlList;
    /**
     * True from onCreateView until the first recommend response. Together with isVisible it gates
     * lazyLoad, so the loading chain starts at most once per created view.
     */
    private boolean isPrepared = false;
    /**
     * Page number of the recommended goods, starting at 1. Page 1 rebuilds the list and later
     * pages append to it.
     */
    private int cur = 1;
    /**
     * Class icons shared by every TopClassAdapter page; each page reads its own slice of eight.
     */
    private List<HomepageClassBean.ObjBean> classBean;
    /**
     * Rows of the new-goods grid; the share-code reset reads from it when oldList is 0.
     */
    private List<HomePagePopularBean.ObjBean.RowsBean> mRowsBeans;
    /**
     * Rows of the main list. It is passed to HomePageAdapter at construction, and the click
     * handlers read rows from it by position.
     */
    private List<HomePagePopularBean.ObjBean.RowsBean> rowsBeans;
    /**
     * Index of the page dot currently marked selected in the class pager.
     */
    private int curIndex = 0;
    /**
     * Number of recommend pages, derived from the first page's total at 30 rows per page.
     * Load-more stops once cur reaches it.
     */
    private int total;
    /**
     * Which list has a row showing its share code: -1 none, 0 the new-goods grid (mRowsBeans), 1
     * the main list (rowsBeans).
     */
    private int oldList = -1;
    /**
     * Index of that row within the list chosen by oldList.
     */
    private int oldposition = 0;
    /**
     * Number of class-icon pages, meaning one pager page and one dot per page.
     */
    int pageCount;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The @BindView fields must be bound before lazyLoad runs, because it uses mList and the
        // loading chain uses mRefresh.
        View view = inflater.inflate(R.layout.fragment_homepage, container, false);
        unbinder = ButterKnife.bind(this, view);
        isPrepared = true;
        lazyLoad();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the fragment's own @BindView fields; the header holders are bound separately in
        // initData and getBannerNet.
        unbinder.unbind();
    }

    /**
     * Builds the list adapter and its three headers. It runs from the page-1 recommend response,
     * after rowsBeans holds that page, because HomePageAdapter takes the list in its constructor.
     * Headers are added as banner, class, hot mark, so they appear in that order above the goods.
     * The holders are created before the background request starts, so its callbacks can reach
     * their views.
     */
    private void initData() {
        classBean = new ArrayList<>();
        homePageAdapter = new HomePageAdapter();

        // A throwaway LinearLayout is passed as parent so the header's layout params resolve
        // without attaching it; attachment happens later through addHeaderView.
        headerBanner = LayoutInflater.from(getActivity()).inflate(R.layout.head_homepage_banner, new LinearLayout(getActivity()), false);
        View headerClass = LayoutInflater.from(getActivity()).inflate(R.layout.head_homepage_gridclass, new LinearLayout(getActivity()), false);
        View headerHotMark = LayoutInflater.from(getActivity()).inflate(R.layout.head_homepage_hot_mark, new LinearLayout(getActivity()), false);

        classViewHolder = new ClassViewHolder(headerClass);
        hotMarkViewHolder = new HotMarkViewHolder(headerHotMark);
        homePageAdapter.addHeaderView(headerBanner);
        homePageAdapter.addHeaderView(headerClass);
        homePageAdapter.addHeaderView(headerHotMark);
        // Starts the header loading chain, whose responses fill the holders created above.
        getBackgroundNet();
        // The adapter is attached to mList before disableLoadMoreIfNotFullPage, which works on
        // that RecyclerView.
        homePageAdapter.bindToRecyclerView(mList);

        homePageAdapter.disableLoadMoreIfNotFullPage();
        mList.setScrollListener(homepageGotop);
        mRefresh.setOnRefreshListener(this);
        homePageAdapter.setOnLoadMoreListener(this, mList);
        // A second scroll listener, next to the one added in initUI, fades the search bar in as
        // the banner scrolls away.
        mList.addOnScrollListener(new HeadScrollChange());
    }

    /**
     * Requests module backgrounds. Entries 0, 1 and 2 go to the class grid, the notice line and
     * the hot-market block. With fewer than three entries no background is set, but the banner
     * request still follows.
     */
    private void getBackgroundNet() {
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object object) {
                if (object instanceof BackgroundBean) {
                    List<BackgroundBean.ObjBean> list = ((BackgroundBean) object).getObj();
                    if (null != list && list.size() >= 3) {
                        setModuleBackground(classViewHolder.gridView, list, 0);
                        setModuleBackground(classViewHolder.bgLine, list, 1);
                        setModuleBackground(hotMarkViewHolder.hotbg, list, 2);
                    }
                    getBannerNet();
                }
            }
        }).jsonPost(BaseUrl.getUrl("/base/app/bg"), getActivity(), null, BackgroundBean.class, null, false, 4);
    }

    /**
     * 设置模块背景（颜色为空时加载背景图）
     */
    private void setModuleBackground(View view, List<BackgroundBean.ObjBean> list, int j) {
        // A non-empty rgb takes precedence: rgb "FFFFFF" becomes "#FFFFFF" for Color.parseColor,
        // which throws on text that is not a valid color. Only an empty rgb falls back to loading
        // img as the background.
        if (list.get(j).getRgb().length() != 0) {
            view.setBackgroundColor(Color.parseColor("#" + list.get(j).getRgb()));
        } else {
            ImageUtils.LoadImgToBackground(getActivity(), list.get(j).getImg(), view);
        }
    }

    /**
     * Fills the banner header and stores blankUrl in preferences. It then loads three class-header
     * images, sets up the heart/play banner and starts the class-icon request.
     */
    private void getBannerNet() {
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object object) {
                if (object instanceof HomepageBannerBean) {
                    // The banner holder is bound inside this callback, so its fields hold views
                    // only from this response on.
                    BannerViewHolder bannerViewHolder = new BannerViewHolder(headerBanner);
                    TestWh.setHeight(bannerViewHolder.banner, getActivity(), 0.5);
                    TestWh.setHeight(bannerViewHolder.acti_img, getActivity(), 0.306);
                    HomepageBannerBean.ObjBean mHomepageBannerBean = ((HomepageBannerBean) object).getObj();
                    // String concatenation stores the text "null" when getBlankUrl returns null.
                    getSp().putString("blankUrl", mHomepageBannerBean.getBlankUrl() + "");
                    List<String> imageUrl = new ArrayList<>();
                    List<HomepageBannerBean.ObjBean.BannersBean> imageClassBeans = mHomepageBannerBean.getBanners();
                    // Images are collected in the order of getBanners. HomeBannerLister relies on
                    // that order to map a clicked position back to its route.
                    for (HomepageBannerBean.ObjBean.BannersBean bannersBean : imageClassBeans) {
                        imageUrl.add(bannersBean.getImg());
                    }
                    bannerViewHolder.banner.setOnBannerListener(new HomeBannerLister(mHomepageBannerBean));
                    bannerViewHolder.banner.setImageLoader(new GlideImageLoader()).setImages(imageUrl).start();
                    // The flash-sale image is hidden when its URL is empty, yet that URL is still
                    // passed to the loader below.
                    bannerViewHolder.acti_img.setVisibility(mHomepageBannerBean.getFlashsaleimg().length() == 0 ? View.GONE : View.VISIBLE);
                    bannerViewHolder.acti_img.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            startActivity(new Intent(getActivity(), OnTimeBuyActivity.class));
                        }
                    });
                    ImageUtils.ImgLoder(getActivity(), mHomepageBannerBean.getBlankimg(), classViewHolder.faxian);
                    ImageUtils.ImgLoder(getActivity(), mHomepageBannerBean.getCouponimg(), classViewHolder.img);
                    ImageUtils.ImgLoder(getActivity(), mHomepageBannerBean.getPurchaseimg(), classViewHolder.getImg);
                    ImageUtils.ImgLoder(getActivity(), mHomepageBannerBean.getFlashsaleimg(), bannerViewHolder.acti_img);
                    // The class-icon request starts only after this header has been set up.
                    loadPayLoveBanner(mHomepageBannerBean);
                    getHeadClassNet(mHomepageBannerBean);
                }
            }
        }).jsonPost(BaseUrl.getUrl("/base/online/banner/list"), getActivity(), null, HomepageBannerBean.class, null, false, 4);
    }

    /**
     * Shows the activity image when it has a URL, then builds the heart/play banner. A pair is
     * added only when both its image and its URL are non-empty, which keeps the two lists
     * index-aligned. For example, with a heart image but no heart URL and a full play pair,
     * position 0 holds the play image and the play URL.
     */
    private void loadPayLoveBanner(HomepageBannerBean.ObjBean mHomepageBannerBean) {
        if (TextUtils.isEmpty(mHomepageBannerBean.getActivityImageUrl())) {
            classViewHolder.imgYear.setVisibility(View.GONE);
        } else {
            classViewHolder.imgYear.setVisibility(View.VISIBLE);
            TestWh.setHeight(classViewHolder.imgYear, getActivity(), 0.28);
            ImageUtils.ImgLoder(getContext(),
                    mHomepageBannerBean.getActivityImageUrl(),
                    classViewHolder.imgYear);
            classViewHolder.imgYear.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(getActivity(), DSWebViewActivity.class);
                            intent.putExtra("webUrl", mHomepageBannerBean.getActivityUrl());
                            startActivity(intent);
                        }
                    }
            );
        }
        List<String> playLoveList = new ArrayList<>();
        lovePlayUrlList = new ArrayList<>();
        if (!mHomepageBannerBean.getHeartImg().isEmpty() && !mHomepageBannerBean.getHeartUrl().isEmpty()) {
            playLoveList.add(mHomepageBannerBean.getHeartImg());
            lovePlayUrlList.add(mHomepageBannerBean.getHeartUrl());
        }
        if (!mHomepageBannerBean.getPlayImg().isEmpty() && !mHomepageBannerBean.getPlayUrl().isEmpty()) {
            playLoveList.add(mHomepageBannerBean.getPlayImg());
            lovePlayUrlList.add(mHomepageBannerBean.getPlayUrl());
        }
        // With no complete pair the method returns here, and love_banner keeps the visibility its
        // layout gave it.
        if (playLoveList.isEmpty()) return;
        classViewHolder.love_banner.setVisibility(View.VISIBLE);
        TestWh.setHeight(classViewHolder.love_banner, getActivity(), 0.26);
        classViewHolder.love_banner.setOnBannerListener(new HomeLoveBannerLister());
        classViewHolder.love_banner.setImageLoader(new GlideImageLoader()).setImages(playLoveList).start();
    }

    /**
     * Rebuilds the page dots under the class pager: one dot per page, the first one selected, and
     * the container hidden when there is a single page. Dots are children of ll_dot and are
     * indexed by pager position. pageCount must already be set by getHeadClassNet.
     */
    public void setOvalLayout() {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        //数据轮询点移除轮询点容器
        classViewHolder.ll_dot.removeAllViews();
        if (pageCount == 1) {
            classViewHolder.ll_dot.setVisibility(View.GONE);
        }
        for (int i = 0; i < pageCount; i++) {
            View dotLayout = inflater.inflate(R.layout.dot, null);
            classViewHolder.ll_dot.addView(dotLayout);
        }
        classViewHolder.ll_dot.getChildAt(0).findViewById(R.id.v_dot)
                .setBackgroundResource(R.drawable.dot_selected);
        //轮播图滚动的监听
        classViewHolder.viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // curIndex holds the previous selection, so it is updated only after both dots are
            // restyled. For example, moving from page 0 to page 2 resets dot 0 and marks dot 2.
            @Override
            public void onPageSelected(int pos) {
                // 取消原来点的状态，选中滚动到的那个点
                classViewHolder.ll_dot.getChildAt(curIndex).findViewById(R.id.v_dot)
                        .setBackgroundResource(R.drawable.dot_normal);
                classViewHolder.ll_dot.getChildAt(pos).findViewById(R.id.v_dot)
                        .setBackgroundResource(R.drawable.dot_selected);
                curIndex = pos;
            }
        });

    }

    /**
     * 获取首页分类和活动信息
     */
    private void getHeadClassNet(HomepageBannerBean.ObjBean mHomepageBannerBean) {
        // Requests the class icons and builds one pager page per eight icons, each a four-column
        // grid backed by a TopClassAdapter for that page index. classBean is assigned before the
        // adapters are made because each adapter reads it. The flash-sale request is started from
        // this callback. The two click listeners at the end are set right away, without waiting
        // for the response.
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        new HttpConnect(new HttpListener() {
            @SuppressLint({"WrongConstant", "SetJavaScriptEnabled"})
            @Override
            public void loadHttp(Object object) {
                if (object instanceof HomepageClassBean) {
                    HomepageClassBean mHomepageClassBean = (HomepageClassBean) object;
                    classBean = mHomepageClassBean.getObj();
                    // Eight per page must match the slicing in TopClassAdapter, which also uses 8.
                    pageCount = StringUtils.getPages(mHomepageClassBean.getObj().size(), 8);
                    Log.v("tagpositionsssss", pageCount + "");
                    List<View> viewList = new ArrayList<View>();
                    for (int i = 0; i < pageCount; i++) {
                        @SuppressLint("InflateParams")
                        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.gridview, classViewHolder.viewpager, false);
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
                        recyclerView.setLayoutManager(gridLayoutManager);
                        TopClassAdapter mTopClassAdapter = new TopClassAdapter(i);
                        recyclerView.setAdapter(mTopClassAdapter);
                        viewList.add(recyclerView);
                    }
                    getActivityMessage();
                    getRushToBuyData(mHomepageBannerBean);
                    // Dots are built after the pager has its pages, since setOvalLayout indexes
                    // dots by page position.
                    classViewHolder.viewpager.setAdapter(new ViewPagerAdapters(viewList));
                    setOvalLayout();
                }
            }
        }).jsonPost(BaseUrl.getUrl("/base/appIco"), getActivity(), null, HomepageClassBean.class, null, false, 4);
        classViewHolder.pingtuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), CollageHomepage.class));
            }
        });
        classViewHolder.getCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), HpGetCouponCenter.class));
            }
        });
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void getActivityMessage() {
        String url = getSp().getString("appH5URL", "");
    }

    /**
     * Pull-to-refresh restarts at page 1. The old rows are cleared and the empty list is shown at
     * once; the page-1 response then runs initData again, which builds a new adapter and new
     * headers.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        cur = 1;
        rowsBeans.clear();
        homePageAdapter.notifyDataSetChanged();
        getRecommendData();
    }

    /**
     * With total 3, calls at cur 1 and cur 2 fetch pages 2 and 3. At cur 3 the adapter is told
     * there is nothing more to load.
     */
    @Override
    public void onLoadMoreRequested() {
        if (cur < total) {
            homePageAdapter.setEnableLoadMore(true);
            cur++;
            getRecommendData();
        } else {
            homePageAdapter.loadMoreEnd();
        }
    }

    /**
     * Requests flash-sale goods and shows up to three of them. A response state other than 1
     * returns before the listeners and getHotMarket run, so in that case the hot-market and
     * new-goods sections stay empty.
     */
    private void getRushToBuyData(HomepageBannerBean.ObjBean mHomepageBannerBean) {
        RudenessScreenHelper.resetDensity(getActivity(), 750);
        new HttpConnect(new HttpListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void loadHttp(Object object) {
                if (object instanceof HomeFlashBean) {
                    HomeFlashBean homeFlashBean = ((HomeFlashBean) object);
                    List<HomeFlashBean.ObjBean> objBeanList = homeFlashBean.getObj();
                    if (homeFlashBean.getState() != 1) return;
                    // Exactly one of the goods list and the placeholder background is visible: the
                    // list when there are goods, the placeholder when there are none.
                    classViewHolder.qinggou_bg_ll.setVisibility(objBeanList.size() != 0 ? View.VISIBLE : View.GONE);
                    classViewHolder.qinggou_bg.setVisibility(objBeanList.size() == 0 ? View.VISIBLE : View.GONE);
                    if (homeFlashBean.getObj().size() != 0) {
                        //记录当前时间段
                        String name = homeFlashBean.getObj().get(0).getTimeName();
                        //记录结束时间
                        String time = objBeanList.get(0).getEndTime();
                        classViewHolder.curTime.setText(name);

                        // The end time is joined to today's date, so an end time "22:00:00"
                        // becomes "<today> 22:00:00" for the countdown shown in the hour, minute
                        // and second views.
                        String date = MDateUtils.getCurrentTime("yyyy-MM-dd");
                        //结束时间计时
                        new TimeTaskUtils(getActivity()).setEndTime(date + " " + time).runTime(classViewHolder.mTextView_h, classViewHolder.mTextView_m, classViewHolder.mTextView_s);

                        // Slots are filled only for entries that exist. With two goods, the third
                        // slot keeps whatever it showed before.
                        int num = homeFlashBean.getObj().size();
                        if (num >= 1)
                            setRushToBuyGood(objBeanList, classViewHolder.fla01, classViewHolder.fan01, classViewHolder.price01, 0);
                        if (num >= 2)
                            setRushToBuyGood(objBeanList, classViewHolder.fla02, classViewHolder.fan02, classViewHolder.price02, 1);
                        if (num >= 3)
                            setRushToBuyGood(objBeanList, classViewHolder.fla03, classViewHolder.fan03, classViewHolder.price03, 2);

                    }

                    classViewHolder.mRelativeLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            startActivity(new Intent(getActivity(), OnTimeBuyActivity.class));
                        }
                    });
                    classViewHolder.faxian.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            startActivity(new Intent(getActivity(), OutBuyingMainActivity.class));
                        }
                    });
                    // Continues the chain with the hot-market request.
                    getHotMarket(mHomepageBannerBean);
                }
            }
        }).jsonPost(BaseUrl.getUrl("/shoppingFlash/aList"), getActivity(), null, HomeFlashBean.class, null, false, 0);
    }

    /**
     * Fills one flash-sale slot from the entry at index. The price text is the R.string.Y prefix
     * followed by the snap price, and the slot also shows the image and the pv amount.
     */
    @SuppressLint("SetTextI18n")
    private void setRushToBuyGood(List<HomeFlashBean.ObjBean> objBeanList, ImageView fla, TextView fan, TextView price, int index) {
        price.setText(getString(R.string.Y) + objBeanList.get(index).getGoodsSnapPrice());
        ImageUtils.ImgLoder(getActivity(), objBeanList.get(index).getGoodsImgUrl() + "", fla);
        fan.setText(objBeanList.get(index).getPvAmount() + "");
        ShowGUtils.showGUtils(null, fan, "");
    }

    /**
     * 设置热销标签
     */
    private void getHotMarket(HomepageBannerBean.ObjBean mHomepageBannerBean) {
        // Colors both section titles from their third character on, sizes the hot-market views
        // through TestWh, and requests the hot and popular slots. setSpan starts at index 2, so
        // each title needs at least two characters or it throws. For "新品首发", the last two
        // characters get the color.
        SpannableString spannableString = new SpannableString(getString(R.string.recommend_for_you));
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FA4A40")), 2, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        hotMarkViewHolder.title.setText(spannableString);

        SpannableString spannableString1 = new SpannableString("新品首发");
        spannableString1.setSpan(new ForegroundColorSpan(Color.parseColor("#FA4A40")), 2, spannableString1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        hotMarkViewHolder.newgood.setText(spannableString1);
        hotMarkViewHolder.ivNewProduct.setOnClickListener(  new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), GoodList.class);
                intent.putExtra("orderType",6);
                startActivity(intent);
            }
        });

        TestWh.setHeight(hotMarkViewHolder.mImageView, getActivity(), 0.1);
        TestWh.setHeight(hotMarkViewHolder.mpopImageView, getActivity(), 0.1);
        TestWh.setHeight(hotMarkViewHolder.ivNewProduct, getActivity(), 0.156);
        TestWh.setHeight(hotMarkViewHolder.ivRecommend, getActivity(), 0.156);
        TestWh.setHeight(hotMarkViewHolder.hot_mark_ll01, getActivity(), 0.653);
        TestWh.setHeight(hotMarkViewHolder.hot_mark_ll02, getActivity(), 0.653);
        new HttpConnect(
                new HttpListener() {
                    @Override
                    public void loadHttp(Object object) {
                        if (object instanceof HomePageHotMarkBean) {
                            HomePageHotMarkBean homePageHotMarkBean = (HomePageHotMarkBean) object;
                            // Hot slots are filled only when there are at least five entries, and
                            // popular slots only when there are at least six. Otherwise those
                            // views are left untouched, but the new-goods request still runs.
                            if (homePageHotMarkBean.getObj().getHot().size() >= 5) {
                                hotJump(hotMarkViewHolder.imageView01, homePageHotMarkBean, 0);
                                hotJump(hotMarkViewHolder.imageView02, homePageHotMarkBean, 1);
                                hotJump(hotMarkViewHolder.imageView03, homePageHotMarkBean, 2);
                                hotJump(hotMarkViewHolder.imageView04, homePageHotMarkBean, 3);
                                hotJump(hotMarkViewHolder.imageView05, homePageHotMarkBean, 4);
                            }
                            if (homePageHotMarkBean.getObj().getPopular().size() >= 6) {
                                popularJump(hotMarkViewHolder.pop01, homePageHotMarkBean, 0);
                                popularJump(hotMarkViewHolder.pop02, homePageHotMarkBean, 1);
                                popularJump(hotMarkViewHolder.pop03, homePageHotMarkBean, 2);
                                popularJump(hotMarkViewHolder.pop04, homePageHotMarkBean, 3);
                                popularJump(hotMarkViewHolder.pop05, homePageHotMarkBean, 4);
                                popularJump(hotMarkViewHolder.pop06, homePageHotMarkBean, 5);
                            }
                            getNewGoodData();
                        }
                    }
                }
        ).jsonPost(BaseUrl.getUrl("/base/hotmarket"), getActivity(), null, HomePageHotMarkBean.class, null, false, 4);
    }

    /**
     * 热卖跳转
     */
    private void hotJump(ImageView imageView, HomePageHotMarkBean homePageHotMarkBean, int j) {
        // Hot slots map by list position: slot j shows entry j's image and opens that entry's
        // route when tapped.
        final List<HomePageHotMarkBean.ObjBean.HotBean> list = homePageHotMarkBean.getObj().getHot();
        String imageUrl = list.get(j).getImgUrl();
        ImageUtils.ImgLoder(getActivity(), imageUrl, imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JumpConfigUtil.ArouterJump(list.get(j).getAndroidRouteUrl());
            }
        });
    }

    /**
     * 今日推荐跳转
     */
    private void popularJump(ImageView imageView, HomePageHotMarkBean homePageHotMarkBean, int index) {
        // Popular slots map by each entry's sequence, not by list order: if entry 0 has sequence
        // 3, it fills the fourth slot. When several entries match, the last one sets both image
        // and listener. With no match, the loader gets the initial empty string and no listener is
        // attached in this call.
        final List<HomePageHotMarkBean.ObjBean.HotBean> popularList = homePageHotMarkBean.getObj().getPopular();
        String imgUrl = "";
        for (int j = 0; j < popularList.size(); j++) {
            if (popularList.get(j).getSequence() == index) {
                final HomePageHotMarkBean.ObjBean.HotBean popular = popularList.get(j);
                imgUrl = popular.getImgUrl();
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        JumpConfigUtil.ArouterJump(popular.getAndroidRouteUrl());
                    }
                });
            }
        }
        ImageUtils.ImgLoder(getActivity(), imgUrl, imageView);
    }


    /**
     * Loads the new-goods grid with page 1, 9 rows, type 2, from the same endpoint the main list
     * uses with type 1. A missing or empty rows list leaves the grid as it was.
     */
    private void getNewGoodData() {
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("cur", "1");
        mHashMap.put("rp", "9");
        mHashMap.put("type", "2");
        new HttpConnect(
                new HttpListener() {
                    @Override
                    public void loadHttp(Object object) {
                        if (object instanceof HomePagePopularBean) {
                            HomePagePopularBean homePagePopularBean = (HomePagePopularBean) object;

                            if (homePagePopularBean.getObj().getRows() != null && homePagePopularBean.getObj().getRows().size() > 0) {
                                mRowsBeans = homePagePopularBean.getObj().getRows();
                                GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
                                hotMarkViewHolder.mNewRecyclerView.setLayoutManager(gridLayoutManager);
                                adapter = new mGridViewAdapter();

                                hotMarkViewHolder.mNewRecyclerView.setAdapter(adapter);
                                adapter.setNewData(mRowsBeans);
                                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        Intent intent = new Intent(getActivity(), GoodDetail.class);
                                        // The click reads from the response captured by this
                                        // callback, whose rows are the ones given to the adapter.
                                        intent.putExtra("goodsId", homePagePopularBean.getObj().getRows().get(position).getId());
                                        startActivity(intent);
                                    }
                                });
                            }
                            getSp().getString("isUpdate", "0").contains("0");
                        }
                    }
                }
        ).jsonPost(BaseUrl.getUrl("/online/goods/recommend"), getActivity(), JSON.toJSONString(mHashMap), HomePagePopularBean.class, null, false, 4);

    }

    /**
     * 获取推荐商品数据
     */
    private void getRecommendData() {
        // Fetches one page of 30 recommended goods for the current cur. Page 1 replaces rowsBeans,
        // computes total and rebuilds everything through initData; later pages append and end the
        // load-more state. cur must be set before the call, because both the request body and the
        // callback read it.
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("cur", cur + "");
        mHashMap.put("rp", "30");
        mHashMap.put("type", "1");
        HttpConnect connect = new HttpConnect(
                new HttpListener() {
                    @Override
                    public void loadHttp(Object object) {
                        if (object instanceof HomePagePopularBean) {
                            HomePagePopularBean homePagePopularBean = (HomePagePopularBean) object;
                            if (cur == 1) {
                                total = StringUtils.getPages(homePagePopularBean.getObj().getTotal(), 30);
                                rowsBeans = homePagePopularBean.getObj().getRows();
                                initData();
                                mRefresh.finishRefresh();
                            } else {
                                homePageAdapter.addData(homePagePopularBean.getObj().getRows());
                                homePageAdapter.loadMoreComplete();
                            }
                            // After any response the view no longer counts as prepared, so
                            // lazyLoad will not start the chain again for this view.
                            isPrepared = false;
                        }
                    }
                });
        connect.jsonPost(BaseUrl.getUrl("/online/goods/recommend"), getActivity(), JSON.toJSONString(mHashMap), HomePagePopularBean.class, null, cur == 1, 0);
    }


    /**
     * Starts loading only when the view exists and the fragment is visible, and at most once per
     * created view, because the first response clears isPrepared. rowsBeans starts as an empty
     * list for the page-1 request.
     */
    @Override
    protected void lazyLoad() {
        if (!isPrepared || !isVisible) return;
        initUI();
        cur = 1;
        rowsBeans = new ArrayList<>();
        getRecommendData();
    }

    /**
     * Sets the two-column grid and adds a scroll listener that hides any shown share code. On each
     * scroll-state change, the row recorded in oldList and oldposition is reset and its adapter
     * refreshed, and then the record is cleared.
     */
    private void initUI() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        mList.setLayoutManager(gridLayoutManager);

        mList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (oldList == -1) return;

                else if (oldList == 0) {
                    mRowsBeans.get(oldposition).setShowCode(false);
                    adapter.notifyDataSetChanged();
                } else if (oldList == 1) {
                    rowsBeans.get(oldposition).setShowCode(false);
                    homePageAdapter.notifyDataSetChanged();
                }
                oldList = -1;
                oldposition = 0;
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    /**
     * Search opens the search screen. The location button finishes the host activity if the
     * fragment is still attached to one.
     */
    @OnClick({R.id.homepage_scan, R.id.homepage_search, R.id.homepage_location})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.homepage_search:
                startActivity(new Intent(getActivity(), SearchActivty.class));
                break;
            case R.id.homepage_location:
                mActivity = getActivity();
                if (mActivity != null) {
                    mActivity.finish();
                }
                break;
        }
    }

    /**
     * Adapter for the new-goods grid. It uses the same item layout as the main list and holds
     * product names to exactly one line.
     */
    public class mGridViewAdapter extends BaseQuickAdapter<HomePagePopularBean.ObjBean.RowsBean, BaseViewHolder> {

        public mGridViewAdapter() {
            super(R.layout.homepage_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, HomePagePopularBean.ObjBean.RowsBean item) {
            ImageView homeImg = (ImageView) helper.getView(R.id.homepage_img);
            ImageUtils.ImgLoder(getActivity(), item.getImg(), homeImg);
            TextView gname = (TextView) helper.getView(R.id.homepage_name);
            gname.setText(item.getGName());
            gname.setMaxLines(1);
            gname.setMinLines(1);
            TextView price = (TextView) helper.getView(R.id.homepage_price);
            price.setText(StringUtils.getPriceOrder(item.getPrice()) + "");
            TextView gda = (TextView) helper.getView(R.id.homepage_score);
            gda.setText(item.getGda() + "");
            ShowGUtils.showGUtils(null, gda, "");
            TextView ginventory = (TextView) helper.getView(R.id.homepage_to_num);
            ShowGUtils.showCountUtils(null, ginventory, item.getGoodsSalenum() + "");
        }
    }

    /**
     * Adapter for the main recommend list. A tap opens the goods detail for that row's id. A long
     * press fetches the row's share URL and flags the row to show its code; the scroll listener
     * and onPause clear that flag later.
     */
    private class HomePageAdapter extends BaseQuickAdapter<HomePagePopularBean.ObjBean.RowsBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemLongClickListener {

        HomePageAdapter() {
            super(R.layout.homepage_item, rowsBeans);
            setOnItemClickListener(this);
            setOnItemLongClickListener(this);
        }

        @Override
        protected void convert(BaseViewHolder helper, HomePagePopularBean.ObjBean.RowsBean item) {
            ImageView homeImg = (ImageView) helper.getView(R.id.homepage_img);
            ImageUtils.ImgLoder(getActivity(), item.getImg(), homeImg);
            helper.setText(R.id.homepage_name, item.getGName() + "");
            helper.setText(R.id.homepage_price, StringUtils.getPriceOrder(item.getPrice()) + "");
            TextView gda = helper.getView(R.id.homepage_score);
            gda.setText(item.getGda() + "");
            ShowGUtils.showGUtils(null, gda, "");
            TextView ginventory = helper.getView(R.id.homepage_to_num);
            ShowGUtils.showCountUtils(null, ginventory, item.getGoodsSalenum() + "");
        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            Intent intent = new Intent(getActivity(), GoodDetail.class);
            intent.putExtra("goodsId", rowsBeans.get(position).getId());
            startActivity(intent);
        }


        @Override
        public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
            // Only one row shows its code at a time. In the response, the previous row from either
            // list is reset first, then the new row is flagged, and oldList and oldposition are
            // pointed at it. Returning true marks the long press as handled.
            HashMap<String, String> mHashMap = new HashMap<>();
            mHashMap.put("goodsId", rowsBeans.get(position).getId() + "");
            new HttpConnect(
                    new HttpListener() {
                        @Override
                        public void loadHttp(Object object) {
                            if (object instanceof ShareBean) {
                                ShareBean shareBean = (ShareBean) object;

                                // When the previous row is in this same list, the
                                // notifyDataSetChanged below also redraws it.
                                if (oldList == 1)
                                    rowsBeans.get(oldposition).setShowCode(false);
                                else if (oldList == 0) {
                                    mRowsBeans.get(oldposition).setShowCode(false);
                                    OldHomepageFragment.this.adapter.notifyDataSetChanged();
                                }

                                rowsBeans.get(position).setShareUrl(shareBean.getObj());
                                rowsBeans.get(position).setShowCode(true);
                                notifyDataSetChanged();

                                oldList = 1;
                                oldposition = position;
                            }
                        }
                    }
            ).jsonPost(BaseUrl.getUrl("/online/goods/goodsShareUrl"), getActivity(), JSON.toJSONString(mHashMap), ShareBean.class, null, false, 0);
            return true;
        }
    }

    private class JSInterface {

        /**
         * 跳转商品详情
         */
        @JavascriptInterface
        public void jumpActivityGoods(int goodsId) {
            Intent intent = new Intent(getActivity(), GoodDetail.class);
            intent.putExtra("goodsId", goodsId);
            startActivity(intent);
        }

        /**
         * 跳转分类
         */
        @JavascriptInterface
        public void jumpActivityClass(int gcId, int contentId) {
            Intent intent = new Intent(getActivity(), GoodList.class);
            // gcId and contentId are sent as strings, while the goods and store ids are sent as
            // ints.
            intent.putExtra("gcId", gcId + "");
            intent.putExtra("contentId", contentId + "");
            startActivity(intent);
        }

        /**
         * 跳转H5页面,通过传url跳转
         */
        @JavascriptInterface
        public void jumpActivityH5(String jumpUrl) {
            Intent intent = new Intent(getActivity(), ActivityWebView.class);
            intent.putExtra("jumpUrl", jumpUrl);
            startActivity(intent);
        }


        /**
         * 跳转店铺
         */
        @JavascriptInterface
        public void jumpActivityStore(int storeId) {
            Intent intent = new Intent(getActivity(), MerchantStore.class);
            intent.putExtra("storeId", storeId);
            startActivity(intent);
        }
    }

    /**
     * Opens the URL at the clicked position. This relies on loadPayLoveBanner building
     * lovePlayUrlList in step with the banner images.
     */
    private class HomeLoveBannerLister implements OnBannerListener {
        @Override
        public void OnBannerClick(int position) {
            startActivity(
                    new Intent(getContext(), DSWebViewActivity.class)
                            .putExtra("webUrl", lovePlayUrlList.get(position))
            );
        }
    }

    /**
     * Keeps the banner data so that a click at position n opens the route of banner n, the same
     * order used to build the image list.
     */
    private class HomeBannerLister implements OnBannerListener {
        HomepageBannerBean.ObjBean mHomepageBannerBean;

        HomeBannerLister(HomepageBannerBean.ObjBean homepageBannerBean) {
            mHomepageBannerBean = homepageBannerBean;

        }

        @Override
        public void OnBannerClick(int position) {
            JumpConfigUtil.ArouterJump(mHomepageBannerBean.getBanners().get(position).getAndroidRouteUrl());
        }
    }

    /**
     * Holds the two banner-header views. The constructor binds them from the given view, so a new
     * holder is bound each time it is created.
     */
    static class BannerViewHolder {
        @BindView(R.id.homepage_banner)
        Banner banner;
        @BindView(R.id.head_activity_img)
        ImageView acti_img;

        BannerViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Shows one page of at most eight class icons from the shared classBean, with curIndex as the
     * page number. getItemCount, convert and onItemClick all offset by curIndex * 8.
     */
    private class TopClassAdapter extends BaseQuickAdapter<HomepageClassBean.ObjBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
        private int curIndex;

        TopClassAdapter(int index) {
            super(R.layout.item_homepage_head_grid, classBean);
            curIndex = index;
            this.setOnItemClickListener(this);
        }

        @Override
        public int getItemCount() {
            // With 19 icons: page 0 gets 8 (19 ≥ 8), page 1 gets 8 (11 ≥ 8), and page 2 gets 19 %
            // 8 = 3.
            if ((classBean.size() - curIndex * 8) >= 8)
                return 8;
            else
                return classBean.size() % 8;
        }

        @Override
        protected void convert(BaseViewHolder helper, HomepageClassBean.ObjBean item) {
            // The item argument is not used. The entry is read from classBean at the layout
            // position plus the page offset, so position 3 on page index 2 reads entry 19.
            int position;
            if (helper.getLayoutPosition() != 0 && helper.getLayoutPosition() % 8 == 0) {
                return;
            } else {
                position = helper.getLayoutPosition() + curIndex * 8;
            }
            Log.v("tagposition", helper.getLayoutPosition() + "-------" + curIndex + "-----" + position);
            ImageView headClassImg = helper.getView(R.id.homepage_head_grid_img);
            ImageUtils.ImgLoder(getActivity(), classBean.get(position).getImgUrl(), headClassImg);
            helper.setText(R.id.homepage_head_grid_text, classBean.get(position).getTitle() + "");
        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Click positions are page-relative, so the same offset is added: tapping position 1
            // on page index 1 opens entry 9.
            position += curIndex * 8;
            JumpConfigUtil.ArouterJump(classBean.get(position).getAndroidRouteUrl());
        }
    }

    /**
     * Holds the class-grid header views: the pager and its dots, the flash-sale block with its
     * countdown and three goods, the entry images and layouts, and the heart/play banner. The
     * fields are package-visible so the binding class can assign them.
     */
    static class ClassViewHolder {
        @BindView(R.id.viewpager_class)
        RelativeLayout gridView;
        @BindView(R.id.viewpager)
        ViewPager viewpager;
        @BindView(R.id.ll_dot)
        LinearLayout ll_dot;
        @BindView(R.id.homepage_year_ll)
        RelativeLayout yearLl;
        @BindView(R.id.homepage_year_01)
        ImageView year01;
        @BindView(R.id.homepage_year_02)
        ImageView year02;
        @BindView(R.id.homepage_year_03)
        ImageView year03;
        @BindView(R.id.homepage_year_04)
        ImageView year04;
        @BindView(R.id.homepage_year_05)
        ImageView year05;
        @BindView(R.id.homepage_year_card)
        LinearLayout cardView;
        @BindView(R.id.homepage_head_bg_notice)
        LinearLayout bgLine;
        @BindView(R.id.homepage_zhungou_Re)
        RelativeLayout mRelativeLayout;
        @BindView(R.id.homepage_zhungou_ll)
        LinearLayout zhundianll;
        @BindView(R.id.homepage_zhungou_price01)
        TextView price01;
        @BindView(R.id.homepage_zhungou_price02)
        TextView price02;
        @BindView(R.id.homepage_zhungou_price03)
        TextView price03;
        @BindView(R.id.homepage_zhungou_fan01)
        TextView fan01;
        @BindView(R.id.homepage_zhungou_04)
        RelativeLayout pingtuan;
        @BindView(R.id.homepage_zhungou_Img)
        ImageView getImg;
        @BindView(R.id.homepage_zhungou_03)
        ImageView faxian;
        @BindView(R.id.qinggou_bg)
        ImageView qinggou_bg;
        @BindView(R.id.qinggou_bg_ll)
        LinearLayout qinggou_bg_ll;
        @BindView(R.id.homepage_zhungou_fan02)
        TextView fan02;
        @BindView(R.id.homepage_zhungou_fan03)
        TextView fan03;
        @BindView(R.id.homepage_zhungou_h)
        TextView mTextView_h;
        @BindView(R.id.homepage_zhungou_ll_l)
        LinearLayout mLinearLayout;
        @BindView(R.id.homepage_zhungou_m)
        TextView mTextView_m;
        @BindView(R.id.homepage_zhungou_time)
        TextView curTime;
        @BindView(R.id.homepage_zhungou_img01)
        SquareImageView fla01;
        @BindView(R.id.homepage_zhungou_img02)
        SquareImageView fla02;
        @BindView(R.id.homepage_zhungou_img03)
        SquareImageView fla03;
        @BindView(R.id.homepage_zhungou_s)
        TextView mTextView_s;
        @BindView(R.id.homepage_zhungou_02)
        RelativeLayout getCoupon;
        @BindView(R.id.homepage_zhungou_02_img)
        ImageView img;
        @BindView(R.id.homepage_activity_wv)
        WebView activityWebView;
        @BindView(R.id.homepage_pay_love_banner)
        Banner love_banner;
        @BindView(R.id.homepage_activity_Line1)
        View line1;
        @BindView(R.id.homepage_activity_Line2)
        View line2;
        @BindView(R.id.imgYear)
        ImageView imgYear;


        ClassViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the hot-market header views: five hot slots, six popular slots, the titles, the
     * section backgrounds and the new-goods grid.
     */
    static class HotMarkViewHolder {
        @BindView(R.id.homepage_hot_mark_01)
        ImageView imageView01;
        @BindView(R.id.homepage_hot_mark_02)
        ImageView imageView02;
        @BindView(R.id.homepage_hot_mark_03)
        ImageView imageView03;
        @BindView(R.id.homepage_hot_mark_04)
        ImageView imageView04;
        @BindView(R.id.homepage_hot_mark_05)
        ImageView imageView05;
        @BindView(R.id.item_homepage_person_title)
        TextView title;
        @BindView(R.id.item_homepage_hot_mark_ll)
        LinearLayout hotbg;
        @BindView(R.id.item_homepage_hot_mark_ll01)
        LinearLayout hot_mark_ll01;
        @BindView(R.id.item_homepage_hot_mark_ll02)
        LinearLayout hot_mark_ll02;
        @BindView(R.id.item_homepage_hot_mark_img)
        ImageView mImageView;
        @BindView(R.id.item_homepage_pop_img)
        ImageView mpopImageView;
        @BindView(R.id.ivRecommend)//强势推荐
        ImageView ivRecommend;
        @BindView(R.id.ivNewProduct)//新品首发
        ImageView ivNewProduct;
        @BindView(R.id.homepage_pop_01)
        ImageView pop01;
        @BindView(R.id.homepage_pop_02)
        ImageView pop02;
        @BindView(R.id.homepage_pop_03)
        ImageView pop03;
        @BindView(R.id.homepage_pop_04)
        ImageView pop04;
        @BindView(R.id.homepage_pop_05)
        ImageView pop05;
        @BindView(R.id.homepage_pop_06)
        ImageView pop06;
        @BindView(R.id.item_new_good_grid)
        RecyclerView mNewRecyclerView;
        @BindView(R.id.item_new_good_title)
        TextView newgood;
        HotMarkViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Fades the search bar background in as the list scrolls. While the summed offset is within
     * the banner's bottom edge, alpha = offset / bottom * 255; for example, 300 of 600 gives 127.
     * Past that edge, the yellow color resource is used.
     */
    private class HeadScrollChange extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(RecyclerView mRecyclerView, int dx, int dy) {
            mDistanceY += dy;
            int showCount = headerBanner.getBottom();
            if (mDistanceY <= showCount) {
                float scale = (float) mDistanceY / showCount;
                float alpha = scale * 255;
                relativeLayout.setBackgroundColor(Color.argb((int) alpha, 250, 74, 64));
            } else {
                relativeLayout.setBackgroundResource(R.color.colorYellow);
            }
        }
    }

    /**
     * Hides any shown share code when the fragment pauses, applying the same reset as the scroll
     * listener.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (oldList == -1) return;

        else if (oldList == 0) {
            mRowsBeans.get(oldposition).setShowCode(false);
            adapter.notifyDataSetChanged();
        } else if (oldList == 1) {
            rowsBeans.get(oldposition).setShowCode(false);
            homePageAdapter.notifyDataSetChanged();
        }
        oldList = -1;
        oldposition = 0;
    }
}
