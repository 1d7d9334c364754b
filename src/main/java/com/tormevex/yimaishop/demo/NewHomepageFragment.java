/*
 * Builds the shop home screen as one two-column product list whose three header views hold a
 * banner, a category and flash-sale block, and a hot-market block. lazyLoad fetches the first
 * recommendation page, and its reply runs initData. initData creates the adapter and headers and
 * starts a chain of requests, each begun from the previous reply: backgrounds, banners, category
 * icons, flash sale, hot market, then new goods. Load-more appends later pages, and
 * pull-to-refresh returns to page one, which rebuilds everything through initData. A long press
 * shows a share code that oldList and oldposition track until a scroll or onPause hides it.
 */
package com.tormevex.yimaishop.demo;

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
import java.util.Map;

/**
 * Registered with ARouter under this path, so the fragment can be obtained through the router
 * instead of by class reference.
 */
@Route(path = "/main/NewHomepageFragment")
public class NewHomepageFragment extends BaseFragment implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Main list; its adapter carries the three header views followed by the paged recommendation
     * rows.
     */
    @BindView(R.id.homepage_name)
    GoTopRecylerView mList;
    /**
     * Pull-to-refresh container; unbinder.unbind() in onDestroyView sets it back to null.
     */
    @BindView(R.id.homepage_pop_02)
    SmartRefreshLayout mRefresh;
    /**
     * Top bar whose background fades in with the scroll distance; see HeadScrollChange.
     */
    @BindView(R.id.homepage_pop_01)
    LinearLayout relativeLayout;
    @BindView(R.id.homepage_pay_love_banner)
    TextView search;
    /**
     * Handed to GoTopRecylerView in initData through setScrollListener.
     */
    @BindView(R.id.holo_light)
    ImageView homepageGotop;
    @BindView(R.id.homepage_hot_addr)
    ImageView location;
    @BindView(R.id.homepage_notice)
    ImageView scan;
    /**
     * Holder for the second header; initData creates a new one each time, so a refresh replaces
     * it.
     */
    ClassViewHolder classViewHolder;
    HotMarkViewHolder hotMarkViewHolder;
    /**
     * Running sum of the vertical scroll deltas reported to HeadScrollChange, in pixels.
     */
    int mDistanceY = 0;
    private HomePageAdapter homePageAdapter;
    /**
     * Category icon list shared by every TopClassAdapter page; it is replaced with the reply's
     * list in getHeadClassNet.
     */
    private List<HomepageClassBean.ObjBean> classBean;
    /**
     * True from onCreateView until the first recommendation reply; lazyLoad only starts loading
     * while it is true.
     */
    private boolean isPrepared = false;
    /**
     * One-based recommendation page last requested; the value 1 makes the reply rebuild the
     * adapter instead of appending.
     */
    private int cur = 1;
    /**
     * Number of category pages, each holding up to 8 icons; it also sets how many page dots are
     * added.
     */
    int pageCount;
    /**
     * Index of the highlighted page dot; this is separate from TopClassAdapter's own curIndex
     * field.
     */
    private int curIndex = 0;
    /**
     * Data list of the main adapter. HomePageAdapter takes this reference when it is constructed,
     * so the list must be assigned before initData runs.
     */
    private List<HomePagePopularBean.ObjBean.RowsBean> rowsBeans;
    /**
     * Rows of the new-goods header grid; null until that request returns at least one row.
     */
    private List<HomePagePopularBean.ObjBean.RowsBean> mRowsBeans;
    /**
     * Total number of recommendation pages, taken from the first-page reply; load-more stops once
     * cur reaches it.
     */
    private int total;
    /**
     * Adapter of the new-goods grid; it stays null when that request returns no rows.
     */
    mGridViewAdapter adapter;
    /**
     * Which list currently shows a share code: -1 means none, 0 means the new-goods grid
     * (mRowsBeans), and 1 means the main list (rowsBeans).
     */
    private int oldList = -1;
    /**
     * Row index within the list selected by oldList; it is only meaningful while oldList is not
     * -1.
     */
    private int oldposition = 0;
    private Unbinder unbinder;
    /**
     * First header view; its bottom edge is the scroll distance over which the top bar fades in.
     */
    private View headerBanner;
    /**
     * Target URLs that run parallel to the images of love_banner, so one banner position indexes
     * both lists.
     */
    private List<String> lovePlayUrlList;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without attaching, and the fragment framework adds the returned
        // view to the container.
        View view = inflater.inflate(R.layout.fragment_home_viewpage, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Marks the view as ready before lazyLoad checks it; loading still starts only if
        // isVisible is also true.
        isPrepared = true;
        lazyLoad();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets every @BindView field of this fragment back to null, which is why the
        // recommendation reply checks mRefresh.
        unbinder.unbind();
    }

    private void initData() {
        // Runs on each first-page reply, so each refresh starts a new category list, a new adapter
        // over rowsBeans and new headers.
        classBean = new ArrayList<>();
        homePageAdapter = new HomePageAdapter();
        // Inflated against a throwaway LinearLayout so its layout params resolve without attaching
        // it. The banner holder for this view is only bound later, in getBannerNet.
        headerBanner = LayoutInflater.from(getActivity()).inflate(R.layout.head_confirmorder, new LinearLayout(getActivity()), false);

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.head_homefragment, new LinearLayout(getActivity()), false);
        View view1 = LayoutInflater.from(getActivity()).inflate(R.layout.head_homepage_banner, new LinearLayout(getActivity()), false);

        // The holders are created before getBackgroundNet because its reply writes backgrounds
        // into their views.
        classViewHolder = new ClassViewHolder(view);
        hotMarkViewHolder = new HotMarkViewHolder(view1);

        // The order of the addHeaderView calls fixes the screen order: banner, then the category
        // and flash-sale block, then the hot-market block.
        homePageAdapter.addHeaderView(headerBanner);
        homePageAdapter.addHeaderView(view);
        homePageAdapter.addHeaderView(view1);
        // Starts the request chain; every later header section is filled from a reply further down
        // that chain.
        getBackgroundNet();
        // Sets this adapter on mList, which lets the adapter drive load-more from that list.
        homePageAdapter.bindToRecyclerView(mList);
        // Leaves load-more off while the first page does not fill the list.
        homePageAdapter.disableLoadMoreIfNotFullPage();
        mList.setScrollListener(homepageGotop);
        mRefresh.setOnRefreshListener(this);
        homePageAdapter.setOnLoadMoreListener(this, mList);
        // Each initData call adds one more HeadScrollChange to mList.
        mList.addOnScrollListener(new HeadScrollChange());
    }

    /**
     * 获取背景图片
     */
    private void getBackgroundNet() {
        // Backgrounds are applied only when at least three entries arrive: index 0 colours the
        // category block, 1 the flash-sale block and 2 the hot-market block.
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object obj) {
                if (obj instanceof BackgroundBean) {
                    List<BackgroundBean.ObjBean> backgroundList = ((BackgroundBean) obj).getObj();
                    if (backgroundList != null && backgroundList.size() >= 3) {
                        setModuleBackground(classViewHolder.gridView, backgroundList, 0);
                        setModuleBackground(classViewHolder.bgLine, backgroundList, 1);
                        setModuleBackground(hotMarkViewHolder.hotbg, backgroundList, 2);
                    }
                    // The banner request follows every BackgroundBean reply, whether or not the
                    // backgrounds were applied.
                    getBannerNet();
                }
            }
        }).jsonPost(BaseUrl.getUrl("/base/app/bg"), getActivity(), null, BackgroundBean.class, null, false, 4);
    }

    private void setModuleBackground(View view, List<BackgroundBean.ObjBean> backgroundList, int position) {

        //有rgb的背景色优先显示
        if (backgroundList.get(position).getRgb().length() != 0) {
            view.setBackgroundColor(Color.parseColor("#" + backgroundList.get(position).getRgb()));
        } else {
            ImageUtils.LoadImgToBackground(getActivity(), backgroundList.get(position).getImg(), view);
        }
    }

    /**
     * banner
     */
    private void getBannerNet() {
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object obj) {
                if (obj instanceof HomepageBannerBean) {
                    // The banner holder is bound here, once per reply, instead of in initData.
                    BannerViewHolder holder = new BannerViewHolder(headerBanner);
                    // Heights are set as ratios through TestWh.setHeight, using 0.5 for the banner
                    // and 0.306 for the activity image.
                    TestWh.setHeight(holder.banner, getActivity(), 0.5);
                    TestWh.setHeight(holder.acti_img, getActivity(), 0.306);
                    HomepageBannerBean.ObjBean homepageBanner = ((HomepageBannerBean) obj).getObj();
                    // Saved to the fragment's shared preferences; concatenating with "" turns a
                    // null blankUrl into the text "null".
                    getSp().putString("blankUrl", homepageBanner.getBlankUrl() + "");
                    List<String> stringList = new ArrayList<>();
                    // stringList keeps the order of getBanners(), so HomeBannerLister can use a
                    // click position to index the same entry.
                    for (HomepageBannerBean.ObjBean.BannersBean bannersBean : homepageBanner.getBanners()) {
                        stringList.add(bannersBean.getImg());
                    }
                    holder.banner.setOnBannerListener(new HomeBannerLister(homepageBanner));
                    holder.banner.setImageLoader(new GlideImageLoader()).setImages(stringList).start();
                    // The activity image is hidden when flashsaleimg is empty; getFlashsaleimg()
                    // must not be null.
                    holder.acti_img.setVisibility(homepageBanner.getFlashsaleimg().length() == 0 ? View.GONE : View.VISIBLE);
                    holder.acti_img.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(getActivity(), OnTimeBuyActivity.class));
                        }
                    });
                    // These three images sit in the category header and come from this banner
                    // reply, not from the category request.
                    ImageUtils.ImgLoder(getActivity(), homepageBanner.getBlankimg(), classViewHolder.faxian);
                    ImageUtils.ImgLoder(getActivity(), homepageBanner.getCouponimg(), classViewHolder.img);
                    ImageUtils.ImgLoder(getActivity(), homepageBanner.getPurchaseimg(), classViewHolder.getImg);
                    ImageUtils.ImgLoder(getActivity(), homepageBanner.getFlashsaleimg(), holder.acti_img);
                    // The small banner is filled first; the category request then carries the
                    // chain forward.
                    loadPayLoveBanner(homepageBanner);
                    getHeadClassNet(homepageBanner);
                }
            }
        }).jsonPost(BaseUrl.getUrl("/base/online/banner/list"), getActivity(), null, HomepageBannerBean.class, null, false, 4);
    }


    private void loadPayLoveBanner(HomepageBannerBean.ObjBean homepageBanner) {
        //加载活动入口
        if (TextUtils.isEmpty(homepageBanner.getActivityImageUrl())) {
            // Without an activity image the entry is hidden and receives no click listener.
            classViewHolder.imgYear.setVisibility(View.GONE);
        } else {
            classViewHolder.imgYear.setVisibility(View.VISIBLE);
            TestWh.setHeight(classViewHolder.imgYear, getActivity(), 0.28);
            ImageUtils.ImgLoder(getContext(), homepageBanner.getActivityImageUrl(), classViewHolder.imgYear);
            classViewHolder.imgYear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), DSWebViewActivity.class);
                    // homepageBanner is captured, so the URL opened on click is the one from this
                    // reply.
                    intent.putExtra("webUrl", homepageBanner.getActivityUrl());
                    startActivity(intent);
                }
            });
        }
        //拼成小banner的List
        List<String> images = new ArrayList<>();

        // Replaced on every call before the early return, so HomeLoveBannerLister always indexes
        // the latest list.
        lovePlayUrlList = new ArrayList<>();
        //爱心banner
        if (!homepageBanner.getHeartImg().isEmpty() && !homepageBanner.getHeartUrl().isEmpty()) {
            images.add(homepageBanner.getHeartImg());
            lovePlayUrlList.add(homepageBanner.getHeartUrl());
        }
        //玩乐banner
        if (!homepageBanner.getPlayImg().isEmpty() && !homepageBanner.getPlayUrl().isEmpty()) {
            images.add(homepageBanner.getPlayImg());
            lovePlayUrlList.add(homepageBanner.getPlayUrl());
        }
        // With neither entry present, love_banner keeps whatever visibility it already had.
        if (images.isEmpty()) {
            return;
        }
        classViewHolder.love_banner.setVisibility(View.VISIBLE);
        TestWh.setHeight(classViewHolder.love_banner, getActivity(), 0.26);
        //加载爱心和玩乐的banner
        classViewHolder.love_banner.setOnBannerListener(new HomeLoveBannerLister());
        classViewHolder.love_banner.setImageLoader(new GlideImageLoader()).setImages(images).start();
    }

    /**
     * Opens the web page whose URL sits at the clicked position of lovePlayUrlList, which lines up
     * with the banner images.
     */
    private class HomeLoveBannerLister implements OnBannerListener {
        @Override
        public void OnBannerClick(int position) {
            startActivity(new Intent(getContext(), DSWebViewActivity.class)
                    .putExtra("webUrl", lovePlayUrlList.get(position)));
        }
    }


    private class HomeBannerLister implements OnBannerListener {
        /**
         * The banner reply is kept so a click position can be mapped back to its BannersBean.
         */
        HomepageBannerBean.ObjBean mHomepageBannerBean;

        HomeBannerLister(HomepageBannerBean.ObjBean homepageBannerBean) {
            mHomepageBannerBean = homepageBannerBean;
        }

        @Override
        public void OnBannerClick(int position) {
            HomepageBannerBean.ObjBean.BannersBean bannersBean = mHomepageBannerBean.getBanners().get(position);
            // type selects the target: 1 opens the store, 2 and 5 open goods detail by relateId, 3
            // opens the goods list with relateId as a string gcId, 4 opens a web page, and 6 opens
            // CollageHomepage. Any other value does nothing.
            switch (bannersBean.getType()) {
                case 1:
                    Intent intent = new Intent(getActivity(), MerchantStore.class);
                    intent.putExtra("storeId", bannersBean.getRelateId());
                    startActivity(intent);
                    break;
                case 2:
                    Intent intent1 = new Intent(getActivity(), GoodDetail.class);
                    intent1.putExtra("goodsId", bannersBean.getRelateId());
                    startActivity(intent1);
                    break;
                case 3:
                    Intent intent2 = new Intent(getActivity(), GoodList.class);
                    intent2.putExtra("gcId", bannersBean.getRelateId() + "");
                    startActivity(intent2);
                    break;
                case 4:
                    String wapUrl = mHomepageBannerBean.getBanners().get(position).getWapUrl();
                    // An empty wapUrl ends the click without opening anything.
                    if (TextUtils.isEmpty(wapUrl)) return;
                    Intent intent3 = new Intent(getActivity(), DSWebViewActivity.class);
                    intent3.putExtra("webUrl", wapUrl);
                    startActivity(intent3);
                    break;
                case 5:
                    //商品详情页面
                    Intent intent4 = new Intent(getActivity(), GoodDetail.class);
                    intent4.putExtra("goodsId", bannersBean.getRelateId());
                    startActivity(intent4);
                    break;
                case 6:
                    Intent intent5 = new Intent(getActivity(), CollageHomepage.class);
                    startActivity(intent5);
                    break;
            }
        }
    }

    public void setOvalLayout() {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // A single page hides the dot row, but the loop below still adds its dot.
        if (pageCount == 1) {
            classViewHolder.ll_dot.setVisibility(View.GONE);
        }
        // Dots are appended to whatever children ll_dot already holds.
        for (int i = 0; i < pageCount; i++) {
            classViewHolder.ll_dot.addView(inflater.inflate(R.layout.dialogui_toast, null));
        }
        // 设置第一个默认选中
        classViewHolder.ll_dot.getChildAt(0).findViewById(R.id.userdata_head_re).setBackgroundResource(R.drawable.dot_selected);
        //监听滑动ViewPager事件
        classViewHolder.viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int position) {
                //重新给小圆点设置图片
                classViewHolder.ll_dot.getChildAt(curIndex).findViewById(R.id.userdata_head_re).setBackgroundResource(R.drawable.dot_normal);
                classViewHolder.ll_dot.getChildAt(position).findViewById(R.id.userdata_head_re).setBackgroundResource(R.drawable.dot_selected);
                curIndex = position;
            }
        });
    }

    private void getHeadClassNet(HomepageBannerBean.ObjBean homepageBanner) {
        LayoutInflater inflater = LayoutInflater.from(getActivity());

        new HttpConnect(new HttpListener() {
            @SuppressLint({
                    "WrongConstant", "SetJavaScriptEnabled"
            })
            @Override
            public void loadHttp(Object obj) {
                if (obj instanceof HomepageClassBean) {

                    HomepageClassBean bean = (HomepageClassBean) obj;
                    // classBean is replaced before the pages are built, so every TopClassAdapter
                    // below reads this reply's list.
                    classBean = bean.getObj();
                    // StringUtils.getPages works out how many 8-icon pages the icon count needs.
                    pageCount = StringUtils.getPages(bean.getObj().size(), 8);
                    Log.v("tagpositionsssss", pageCount + "");
                    List<View> viewGroupList = new ArrayList<>();
                    for (int i = 0; i < pageCount; i++) {
                        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.goodlist_pop_item, classViewHolder.viewpager, false);
                        // Four columns per page, so a full page of 8 icons is two rows.
                        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
                        // Every page gets the shared classBean and differs only by its page index.
                        TopClassAdapter topClassAdapter = new TopClassAdapter(i);
                        recyclerView.setAdapter(topClassAdapter);
                        viewGroupList.add(recyclerView);
                    }
                    //活动集合数据
                    getActivityMessage();
                    //抢购
                    getRushToBuyData(homepageBanner);
                    // The pager adapter is set after the flash-sale request has started; that
                    // request runs independently of the pager.
                    classViewHolder.viewpager.setAdapter(new ViewPagerAdapters(viewGroupList));
                    // Relies on pageCount having been set by this reply.
                    setOvalLayout();


                }

            }
        }).jsonPost(BaseUrl.getUrl("/base/appIco"), getActivity(), null, HomepageClassBean.class, null, false, 4);

        // The group-buy and coupon entries are wired at once, without waiting for the category
        // reply.
        classViewHolder.pingtuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), CollageHomepage.class);
                startActivity(intent);
            }
        });

        classViewHolder.getCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), HpGetCouponCenter.class));
            }
        });

    }

    private class TopClassAdapter extends BaseQuickAdapter<HomepageClassBean.ObjBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
        /**
         * Page index of this adapter; it shifts every position by curIndex * 8 into the shared
         * classBean.
         */
        private int curIndex;

        TopClassAdapter(int index) {
            // The whole shared list is passed as data, so getItemCount below limits each page to
            // its own share.
            super(R.layout.item_goods_rush_buying_number, classBean);
            curIndex = index;
            setOnItemClickListener(this);
        }

        @Override
        public int getItemCount() {
            // Full pages show 8 icons and the last partial page shows size % 8. With 19 icons,
            // page 0 has 19 >= 8 and shows 8, while page 2 has 19 - 16 = 3 < 8 and shows 19 % 8 =
            // 3.
            boolean canFillPage = classBean.size() - curIndex * 8 >= 8;
            return canFillPage ? 8 : classBean.size() % 8;
        }

        @Override
        protected void convert(BaseViewHolder helper, HomepageClassBean.ObjBean item) {
            if (helper.getLayoutPosition() != 0 && helper.getLayoutPosition() % 8 == 0)
                return;
            // The item argument is the unshifted classBean entry, so the entry is read again at
            // the shifted index; on page 2, row 1 reads classBean[17].
            int position = helper.getLayoutPosition() + curIndex * 8;
            Log.v("tagposition", helper.getLayoutPosition() + "-------" + curIndex + "-----" + position);
            ImageView imageView = helper.getView(R.id.home_float_layout);
            ImageUtils.ImgLoder(getActivity(), classBean.get(position).getImgUrl(), imageView);
            helper.setText(R.id.homepage_activity_Line1, classBean.get(position).getTitle() + "");
        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // The same page offset turns the tapped cell into its index in classBean before the
            // route URL is read.
            position = position + curIndex * 8;

            // Navigation goes through the route URL supplied by the server for that icon.
            JumpConfigUtil.ArouterJump(classBean.get(position).getAndroidRouteUrl());
        }
    }


    /**
     * 读取活动H5地址
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void getActivityMessage() {
        getSp().getString("appH5URL", "");
    }

    private class JSInterface {
        /**
         * 跳转商品详情
         */
        @JavascriptInterface
        public void jumpActivityGoods(int relateId) {
            Intent intent = new Intent(getActivity(), GoodDetail.class);
            intent.putExtra("goodsId", relateId);
            startActivity(intent);
        }

        /**
         * 跳转商品列表页面
         */
        @JavascriptInterface
        public void jumpActivityClass(int clickId, int relateId) {
            Intent intent1 = new Intent(getActivity(), GoodList.class);
            intent1.putExtra("gcId", clickId + "");
            intent1.putExtra("contentId", relateId + "");
            startActivity(intent1);
        }

        /**
         * 跳转商品H5
         */
        @JavascriptInterface
        public void jumpActivityH5(String jumpUrl) {
            Intent intent2 = new Intent(getActivity(), ActivityWebView.class);
            intent2.putExtra("jumpUrl", jumpUrl);
            startActivity(intent2);
        }

        /**
         * 跳转商家首页
         */
        @JavascriptInterface
        public void jumpActivityStore(int relateId) {
            Intent intent3 = new Intent(getActivity(), MerchantStore.class);
            intent3.putExtra("storeId", relateId);
            startActivity(intent3);
        }
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Clears the rows and fetches page one again. That reply runs initData, which rebuilds the
        // adapter, the headers and the whole header request chain. rowsBeans must be non-null
        // here, as set by lazyLoad.
        cur = 1;
        rowsBeans.clear();
        homePageAdapter.notifyDataSetChanged();
        getRecommendData();
    }

    @Override
    public void onLoadMoreRequested() {
        // Asks for the next page while pages remain: with total 3 and cur 2 it requests page 3; at
        // cur 3 it calls loadMoreEnd.
        if (cur < total) {
            homePageAdapter.setEnableLoadMore(true);
            cur++;
            getRecommendData();
        } else {
            homePageAdapter.loadMoreEnd();
        }


    }

    /**
     * 闪购化的数据获取
     */

    @SuppressLint("SetTextI18n")
    private void getRushToBuyData(HomepageBannerBean.ObjBean homepageBanner) {
        // Fetches flash-sale goods. The reply fills the countdown and up to three goods, wires the
        // section's clicks and then requests the hot market.
        RudenessScreenHelper.resetDensity(getActivity(), 750);
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object obj) {
                if (obj instanceof HomeFlashBean) {
                    HomeFlashBean homeFlashBean = (HomeFlashBean) obj;
                    List<HomeFlashBean.ObjBean> data = homeFlashBean.getObj();
                    // Only state 1 updates this section and continues the chain; any other state
                    // ends the chain here.
                    if (homeFlashBean.getState() == 1) {
                        // An empty list hides the goods row and shows qinggou_bg in its place; a
                        // non-empty list does the reverse.
                        classViewHolder.qinggou_bg_ll.setVisibility(data.size() == 0 ? View.GONE : View.VISIBLE);
                        classViewHolder.qinggou_bg.setVisibility(data.size() == 0 ? View.VISIBLE : View.GONE);
                        if (homeFlashBean.getObj().size() != 0) {
                            //获取当前活动场次时间
                            String curTimeValue = homeFlashBean.getObj().get(0).getTimeName();
                            //获取当前活动要下线的时间
                            String endTime = data.get(0).getEndTime();
                            classViewHolder.curTime.setText(curTimeValue);
                            //记录当前时间
                            String currentTime = MDateUtils.getCurrentTime("yyyy-MM-dd");
                            TimeTaskUtils timeTaskUtils = new TimeTaskUtils(getActivity());
                            //设置结束时间 和 控件的值
                            timeTaskUtils.setEndTime(currentTime + " " + endTime)
                                    .runTime(classViewHolder.mTextView_h, classViewHolder.mTextView_m, classViewHolder.mTextView_s);


                            // Up to three slots are filled in order; goods beyond the third are
                            // ignored, and unfilled slots keep their earlier content.
                            int goodSize = homeFlashBean.getObj().size();
                            if (goodSize >= 1) {
                                // For each slot, the fla image gets the goods picture, the fan
                                // view gets the rebate text and the price view gets the price.
                                setRushToBuyGood(data, classViewHolder.fla01, classViewHolder.fan01, classViewHolder.price01, 0);
                            }
                            if (goodSize >= 2) {
                                setRushToBuyGood(data, classViewHolder.fla02, classViewHolder.fan02, classViewHolder.price02, 1);
                            }
                            if (goodSize >= 3) {
                                setRushToBuyGood(data, classViewHolder.fla03, classViewHolder.fan03, classViewHolder.price03, 2);
                            }
                        }
                        classViewHolder.mRelativeLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(new Intent(getActivity(), OnTimeBuyActivity.class));
                            }
                        });
                        //发现
                        classViewHolder.faxian.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(new Intent(getActivity(), OutBuyingMainActivity.class));
                            }
                        });
                        // The hot-market request runs only on this state-1 path.
                        getHotMarket(homepageBanner);
                    }
                }
            }
        }).jsonPost(BaseUrl.getUrl("/shoppingFlash/aList"), getActivity(), null, HomeFlashBean.class, null, false, 0);
    }

    /**
     * 设置抢购商品数据
     */
    @SuppressLint("SetTextI18n")
    private void setRushToBuyGood(List<HomeFlashBean.ObjBean> data, ImageView imageView, TextView money, TextView discount, int position) {
        //设置商品价格
        discount.setText(getString(R.string.Y) + data.get(position).getGoodsSnapPrice());
        //设置商品图片
        ImageUtils.ImgLoder(getActivity(), data.get(position).getGoodsImgUrl() + "", imageView);
        // money receives the pvAmount rebate through getShowGSymbol, and discount receives the
        // currency string followed by the snap price.
        money.setText(getShowGSymbol(data.get(position).getPvAmount() + ""));
        //设置商品返利值
        //返利值根据返利显示开关来展示
        if (isShowG()) {
            money.setVisibility(View.VISIBLE);
        } else {
            money.setVisibility(View.GONE);
        }
    }

    /**
     * 获取热门推荐
     */
    private void getHotMarket(HomepageBannerBean.ObjBean homepageBanner) {
        //设置热门推荐
        SpannableString spannableString = new SpannableString(getString(R.string.recommend_for_you));
        // Colours the title from index 2 to its end; the string resource needs at least two
        // characters, or setSpan throws IndexOutOfBoundsException.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FA4A40")), 2, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        hotMarkViewHolder.title.setText(spannableString);
        //新品首发
        SpannableString spannableString2 = new SpannableString("新品首发");
        // With four characters, the span from 2 to 4 colours the last two.
        spannableString2.setSpan(new ForegroundColorSpan(Color.parseColor("#FA4A40")), 2, spannableString2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        hotMarkViewHolder.newgood.setText(spannableString2);
        //新品首发跳列表(默认排序方式是新品)
        hotMarkViewHolder.ivNewProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), GoodList.class);
                intent.putExtra("orderType", 6);
                startActivity(intent);
            }
        });

        //设置图片比例
        TestWh.setHeight(hotMarkViewHolder.mImageView, getActivity(), 0.1);
        // All six sizes are set as ratios through TestWh.setHeight before the request, so they
        // apply even if the reply never arrives.
        TestWh.setHeight(hotMarkViewHolder.mpopImageView, getActivity(), 0.1);
        TestWh.setHeight(hotMarkViewHolder.ivNewProduct, getActivity(), 0.156);
        TestWh.setHeight(hotMarkViewHolder.ivRecommend, getActivity(), 0.156);
        TestWh.setHeight(hotMarkViewHolder.hot_mark_ll01, getActivity(), 0.653);
        TestWh.setHeight(hotMarkViewHolder.hot_mark_ll02, getActivity(), 0.653);
        //热门标识网络请求
        new HttpConnect(new HttpListener() {

            @Override
            public void loadHttp(Object obj) {
                if (obj instanceof HomePageHotMarkBean) {
                    HomePageHotMarkBean bean = (HomePageHotMarkBean) obj;
                    //Hot标签
                    if (bean.getObj().getHot().size() >= 5) {
                        hotJump(hotMarkViewHolder.imageView01, bean, 0);
                        hotJump(hotMarkViewHolder.imageView02, bean, 1);
                        hotJump(hotMarkViewHolder.imageView03, bean, 2);
                        hotJump(hotMarkViewHolder.imageView04, bean, 3);
                        hotJump(hotMarkViewHolder.imageView05, bean, 4);
                    }
                    //Popular标签
                    if (bean.getObj().getPopular().size() >= 6) {
                        popularJump(hotMarkViewHolder.pop01, bean, 0);
                        popularJump(hotMarkViewHolder.pop02, bean, 1);
                        popularJump(hotMarkViewHolder.pop03, bean, 2);
                        popularJump(hotMarkViewHolder.pop04, bean, 3);
                        popularJump(hotMarkViewHolder.pop05, bean, 4);
                        popularJump(hotMarkViewHolder.pop06, bean, 5);
                    }

                    // New goods are requested after every hot-market reply, even when neither
                    // image block was filled.
                    getNewGoodData();
                }
            }
        }).jsonPost(BaseUrl.getUrl("/base/hotmarket"), getActivity(), null, HomePageHotMarkBean.class, null, false, 4);
    }

    /**
     * 给ImageView加载图片,设置跳转
     */
    private void hotJump(ImageView imageView, HomePageHotMarkBean bean, int item) {
        // The list and the index are captured, so a click routes to the same entry whose image was
        // loaded.
        List<HomePageHotMarkBean.ObjBean.HotBean> objBean = bean.getObj().getHot();
        String url = objBean.get(item).getImgUrl();
        ImageUtils.ImgLoder(getActivity(), url, imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpConfigUtil.ArouterJump(objBean.get(item).getAndroidRouteUrl());
            }
        });
    }

    private void popularJump(ImageView imageView, HomePageHotMarkBean bean, int item) {
        List<HomePageHotMarkBean.ObjBean.HotBean> objBean = bean.getObj().getPopular();
        String url = "";
        // Scans for the entry whose sequence equals item. If several match, the last one's image
        // and listener win; if none match, no listener is attached.
        for (int i = 0; i < objBean.size(); i++) {
            if (objBean.get(i).getSequence() == item) {
                final HomePageHotMarkBean.ObjBean.HotBean popular = objBean.get(i);
                url = popular.getImgUrl();
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        JumpConfigUtil.ArouterJump(popular.getAndroidRouteUrl());
                    }
                });
            }
        }
        ImageUtils.ImgLoder(getActivity(), url, imageView);
    }

    private class HeadScrollChange extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(RecyclerView rv, int dx, int dy) {
            // Sums the deltas, so scrolling back up lowers the total again.
            mDistanceY += dy;
            int bannerHeight = headerBanner.getBottom();
            // The fade spans the banner's height: with a bottom of 400 and a distance of 100,
            // scale is 0.25 and alpha is 63.75, which is cast to 63.
            if (mDistanceY <= bannerHeight) {
                float scale = (float) mDistanceY / bannerHeight;
                float alpha = scale * 255;
                relativeLayout.setBackgroundColor(Color.argb((int) alpha, 250, 74, 64));
            } else {
                // Past the banner, a colour resource replaces the faded red.
                relativeLayout.setBackgroundResource(R.color.colorYellow);
            }
        }
    }


    /**
     * 获取新品首发,Goods/recommend
     */
    private void getNewGoodData() {
        // Requests page 1 with 9 rows of type 2, which fills the 3-column grid as three rows of
        // three.
        Map<String, String> params = new HashMap<>();
        params.put("cur", "1");
        params.put("rp", "9");
        params.put("type", "2");
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object obj) {
                if (obj instanceof HomePagePopularBean) {
                    final HomePagePopularBean homePagePopularBean = (HomePagePopularBean) obj;
                    // Null or empty rows leave the grid, adapter and mRowsBeans as they were.
                    if (homePagePopularBean.getObj().getRows() != null && homePagePopularBean.getObj().getRows().size() > 0) {
                        mRowsBeans = homePagePopularBean.getObj().getRows();
                        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
                        hotMarkViewHolder.mNewRecyclerView.setLayoutManager(layoutManager);
                        adapter = new mGridViewAdapter();
                        hotMarkViewHolder.mNewRecyclerView.setAdapter(adapter);
                        adapter.setNewData(mRowsBeans);
                        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                Intent intent = new Intent(getActivity(), GoodDetail.class);
                                // Reads from the reply's own row list, which is the same list
                                // stored in mRowsBeans.
                                intent.putExtra("goodsId", homePagePopularBean.getObj().getRows().get(position).getId());
                                startActivity(intent);
                            }
                        });

                    }
                    getSp().getString("isUpdate", "0").contains("0");

                }
            }
        }).jsonPost(BaseUrl.getUrl("/online/goods/recommend"), getActivity(), JSON.toJSONString(params), HomePagePopularBean.class, null, false, 4);
    }

    private void getRecommendData() {
        // Asks for 30 rows of type 1 at page cur. The reply reads cur again when it arrives to
        // decide between rebuilding and appending.
        Map<String, String> params = new HashMap<>();
        params.put("cur", cur + "");
        params.put("rp", "30");
        params.put("type", "1");
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object obj) {
                // A reply after the view is gone (unbound) is dropped.
                if (obj instanceof HomePagePopularBean && mRefresh != null) {
                    HomePagePopularBean bean = (HomePagePopularBean) obj;
                    if (cur == 1) {
                        // On page one, total becomes the page count at 30 rows per page. rowsBeans
                        // is assigned before initData because HomePageAdapter takes that reference
                        // when it is constructed.
                        total = StringUtils.getPages(bean.getObj().getTotal(), 30);
                        rowsBeans = bean.getObj().getRows();
                        initData();
                        mRefresh.finishRefresh();
                    } else {
                        // Later pages are appended to the adapter's data list, which clicks read
                        // through rowsBeans.
                        homePageAdapter.addData(bean.getObj().getRows());
                        homePageAdapter.loadMoreComplete();
                    }
                    // Clearing this makes every later lazyLoad call return without loading until
                    // onCreateView sets it again.
                    isPrepared = false;
                }
            }
        }).jsonPost(BaseUrl.getUrl("/online/goods/recommend"), getActivity(), JSON.toJSONString(params), HomePagePopularBean.class, null, cur == 1 ? true : false, 0);
    }

    @Override
    protected void lazyLoad() {
        // Loads only when the view is bound and the fragment is visible; otherwise nothing
        // happens.
        if (isPrepared && isVisible) {
            // Each successful call adds one more scroll-state listener to mList.
            initUI();
            cur = 1;
            // A fresh list gives onRefresh's clear() a non-null target before the first reply
            // replaces it.
            rowsBeans = new ArrayList<>();
            getRecommendData();
        } else {
            return;
        }
    }

    private void initUI() {
        mList.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Any scroll-state change hides the share code shown by a long press, then resets
                // the tracking to none.
                if (oldList == -1) {
                    return;
                }
                if (oldList == 0) {
                    // Case 0 is the new-goods grid, whose own adapter must be redrawn.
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


    private class HomePageAdapter extends BaseQuickAdapter<HomePagePopularBean.ObjBean.RowsBean, BaseViewHolder>
            implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemLongClickListener {

        HomePageAdapter() {
            // Takes the rowsBeans reference as its data, so the rows it draws, addData and the
            // click handlers all use the same list.
            super(R.layout.head_search, rowsBeans);
            setOnItemClickListener(this);
            setOnItemLongClickListener(this);
        }

        @Override
        protected void convert(BaseViewHolder helper, HomePagePopularBean.ObjBean.RowsBean item) {
            ImageView imageView = helper.getView(R.id.homepage_head_grid_img);
            ImageUtils.ImgLoder(getActivity(), item.getImg(), imageView);
            helper.setText(R.id.homepage_hot_img, item.getGName() + "");
            helper.setText(R.id.homepage_location, StringUtils.getPriceOrder(item.getPrice()) + "");
            TextView numberMoney = helper.getView(R.id.homepage_old_num);
            // The rebate text comes from getShowGSymbol of gda.
            numberMoney.setText(getShowGSymbol(item.getGda() + ""));
            //设置商品返利值
            //返利值根据返利显示开关来展示
            if (isShowG()) {
                numberMoney.setVisibility(View.VISIBLE);
            } else {
                numberMoney.setVisibility(View.GONE);
            }
            helper.setText(R.id.homepage_pop_05, getString(R.string.sales_volume) + item.getGoodsSalenum());

        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            Intent intent = new Intent(getActivity(), GoodDetail.class);
            // position indexes rowsBeans directly to find the goods id.
            intent.putExtra("goodsId", rowsBeans.get(position).getId());
            startActivity(intent);
        }


        @Override
        public boolean onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
            // Fetches a share URL for the pressed goods; the reply then swaps which row shows its
            // code.
            Map<String, String> params = new HashMap<>();
            params.put("goodsId", rowsBeans.get(position).getId() + "");
            new HttpConnect(new HttpListener() {
                @Override
                public void loadHttp(Object obj) {
                    if (obj instanceof ShareBean) {
                        ShareBean shareBean = (ShareBean) obj;
                        // Hides the code shown earlier. The main list is redrawn once below, while
                        // the new-goods grid needs its own refresh.
                        if (oldList == 1) {
                            rowsBeans.get(oldposition).setShowCode(false);
                        } else if (oldList == 0) {
                            mRowsBeans.get(oldposition).setShowCode(false);
                            NewHomepageFragment.this.adapter.notifyDataSetChanged();
                        }
                        rowsBeans.get(position).setShareUrl(shareBean.getObj());
                        rowsBeans.get(position).setShowCode(true);
                        notifyDataSetChanged();
                        // Recorded so the next long press, a scroll or onPause can hide this row.
                        oldList = 1;
                        oldposition = position;
                    }
                }
            }).jsonPost(BaseUrl.getUrl("/online/goods/goodsShareUrl"), getActivity(), JSON.toJSONString(params),
                    ShareBean.class, null, false, 0);
            // Returning true consumes the long press.
            return true;
        }
    }

    public class mGridViewAdapter extends BaseQuickAdapter<HomePagePopularBean.ObjBean.RowsBean, BaseViewHolder> {

        public mGridViewAdapter() {
            // Starts with no data; getNewGoodData supplies the rows through setNewData.
            super(R.layout.head_search);
        }

        @Override
        protected void convert(BaseViewHolder helper, HomePagePopularBean.ObjBean.RowsBean item) {
            ImageView imageView = helper.getView(R.id.homepage_head_grid_img);
            ImageUtils.ImgLoder(getActivity(), item.getImg(), imageView);
            TextView homepage_hot_img = helper.getView(R.id.homepage_hot_img);
            homepage_hot_img.setText(item.getGName());
            // Minimum and maximum lines of 1 keep each name to exactly one line.
            homepage_hot_img.setMaxLines(1);
            homepage_hot_img.setMinLines(1);
            TextView homepage_location = helper.getView(R.id.homepage_location);
            homepage_location.setText(StringUtils.getPriceOrder(item.getPrice()) + "");

            TextView homepage_old_num = helper.getView(R.id.homepage_old_num);
            homepage_old_num.setText(getShowGSymbol(item.getGda() + ""));
            //设置商品返利值
            //返利值根据返利显示开关来展示
            if (isShowG()) {
                homepage_old_num.setVisibility(View.VISIBLE);
            } else {
                homepage_old_num.setVisibility(View.GONE);
            }
            TextView pop_05 = helper.getView(R.id.homepage_pop_05);
            pop_05.setText(getString(R.string.sales_volume) + item.getGoodsSalenum());

        }

    }


    /**
     * Field holder for the category and flash-sale header. It is static, so it keeps no reference
     * to the fragment, and it binds itself in its constructor.
     */
    static
    class ClassViewHolder {
        @BindView(R.id.version_code)
        RelativeLayout gridView;
        @BindView(R.id.v_dot)
        ViewPager viewpager;
        @BindView(R.id.line_theme_view)
        LinearLayout ll_dot;

        @BindView(R.id.homepage_search_Re)
        RelativeLayout yearLl;
        @BindView(R.id.homepage_pop_06)
        ImageView year01;
        @BindView(R.id.homepage_price)
        ImageView year02;
        @BindView(R.id.homepage_recyclerView)
        ImageView year03;
        @BindView(R.id.homepage_scan)
        ImageView year04;
        @BindView(R.id.homepage_score)
        ImageView year05;
        @BindView(R.id.homepage_search)
        LinearLayout cardView;

        @BindView(R.id.home)
        LinearLayout bgLine;
        @BindView(R.id.homepage_year_04)
        RelativeLayout mRelativeLayout;
        @BindView(R.id.homepage_zhungou_03)
        LinearLayout zhundianll;
        @BindView(R.id.homepage_zhungou_Re)
        TextView price01;
        @BindView(R.id.homepage_zhungou_fan01)
        TextView price02;
        @BindView(R.id.homepage_zhungou_fan02)
        TextView price03;
        @BindView(R.id.homepage_year_05)
        TextView fan01;

        @BindView(R.id.homepage_year_02)
        RelativeLayout pingtuan;
        @BindView(R.id.homepage_year_03)
        ImageView getImg;
        @BindView(R.id.homepage_year_01)
        ImageView faxian;
        @BindView(R.id.profit_in_account)
        ImageView qinggou_bg;
        @BindView(R.id.profit_in_out_of_account)
        LinearLayout qinggou_bg_ll;

        @BindView(R.id.homepage_year_card)
        TextView fan02;
        @BindView(R.id.homepage_year_ll)
        TextView fan03;
        @BindView(R.id.homepage_year_view)
        TextView mTextView_h;
        @BindView(R.id.homepage_zhungou_04)
        LinearLayout mLinearLayout;
        @BindView(R.id.homepage_zhungou_Img)
        TextView mTextView_m;
        @BindView(R.id.homepage_zhungou_h)
        TextView curTime;
        @BindView(R.id.homepage_zhungou_02)
        SquareImageView fla01;
        @BindView(R.id.homepage_zhungou_02_img)
        SquareImageView fla02;
        @BindView(R.id.homepage_zhungou_02_title)
        SquareImageView fla03;
        @BindView(R.id.homepage_zhungou_fan03)
        TextView mTextView_s;
        @BindView(R.id.homepage_tab)
        RelativeLayout getCoupon;
        @BindView(R.id.homepage_tab_viewpager)
        ImageView img;
        @BindView(R.id.hintTextView)
        WebView activityWebView;
        @BindView(R.id.homepage_hot_mark_02)
        Banner love_banner;
        @BindView(R.id.header_layout)
        View line1;
        @BindView(R.id.helper_list_recyclerView)
        View line2;
        @BindView(R.id.ignature_save)
        ImageView imgYear;

        ClassViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Field holder for the hot-market header; it binds its views in the constructor, the same way
     * as ClassViewHolder.
     */
    static
    class HotMarkViewHolder {

        @BindView(R.id.item_helper_tv)
        TextView title;

        @BindView(R.id.item_heart_list_icon)
        LinearLayout hot_mark_ll01;
        @BindView(R.id.item_heart_list_img)
        LinearLayout hot_mark_ll02;
        @BindView(R.id.item_heart_list_distance)
        LinearLayout hotbg;

        @BindView(R.id.item_heart_list_addr)
        ImageView mImageView;
        @BindView(R.id.item_to_group_date)
        ImageView ivRecommend;
        @BindView(R.id.item_to_group)
        ImageView ivNewProduct;
        @BindView(R.id.item_line_hot_recyclerView)
        RecyclerView mNewRecyclerView;
        @BindView(R.id.homepage_gotop)
        ImageView imageView04;
        @BindView(R.id.item_line_hot_recyclerView_ll)
        TextView newgood;
        @BindView(R.id.item_homepage_class_recyclerView)
        ImageView mpopImageView;

        @BindView(R.id.homepage_hot_mark_03)
        ImageView pop01;
        @BindView(R.id.homepage_hot_mark_04)
        ImageView pop02;
        @BindView(R.id.homepage_hot_mark_05)
        ImageView pop03;
        @BindView(R.id.homepage_hot_name)
        ImageView pop04;
        @BindView(R.id.homepage_img)
        ImageView pop05;
        @BindView(R.id.homepage_linear)
        ImageView pop06;

        @BindView(R.id.homepage_banner)
        ImageView imageView01;
        @BindView(R.id.homepage_class_img)
        ImageView imageView02;
        @BindView(R.id.homepage_class_name)
        ImageView imageView03;

        @BindView(R.id.homepage_head_bg_notice)
        ImageView imageView05;


        HotMarkViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Field holder for the first header, created by getBannerNet on each banner reply.
     */
    static
    class BannerViewHolder {
        @BindView(R.id.history_order_title)
        Banner banner;
        @BindView(R.id.goods_xiangou)
        ImageView acti_img;

        BannerViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @OnClick({
            R.id.homepage_notice,
            R.id.homepage_pay_love_banner, R.id.homepage_hot_addr})
    public void onViewClicked(View view) {
        // homepage_hot_addr finishes the hosting activity, and homepage_pay_love_banner opens
        // search.
        switch (view.getId()) {
            case R.id.homepage_hot_addr:
                // Stored in mActivity; getActivity() returns null once the fragment is detached,
                // hence the check.
                mActivity = getActivity();
                if (mActivity != null)
                    mActivity.finish();
                break;
            case R.id.homepage_pay_love_banner:
                startActivity(new Intent(getActivity(), SearchActivty.class));
                break;
        }
    }

    //暂停时收起已显示的分享码
    @Override
    public void onPause() {
        super.onPause();
        // -1 means no share code is currently shown.
        if (oldList == -1) {
            return;
        }
        if (oldList == 0) {
            mRowsBeans.get(oldposition).setShowCode(false);
            adapter.notifyDataSetChanged();
        } else if (oldList == 1) {
            rowsBeans.get(oldposition).setShowCode(false);
            homePageAdapter.notifyDataSetChanged();
        }
        // Reset so a later scroll or long press does not try to hide this row again.
        oldList = -1;
        oldposition = 0;
    }
}
