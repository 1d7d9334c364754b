/*
 * Runs the shop home page, a pull-to-refresh list. Its header holds a banner, a scrolling notice
 * line, paged icon grids with dot indicators, a rush-buy grid and a hot list. Each row of the list
 * is a grid of recommended goods. On first visibility and on each refresh it posts to the top-part
 * endpoint, fills every header section from that response, and only then requests the recommended
 * list, whose callbacks stop the refresh indicator. initData must have run first, because the
 * callbacks write into classViewHolder and homePageAdapter. Scrolling fades the top bar colour in
 * step with the banner's bottom edge.
 */
package com.tormevex.yimaishop.main.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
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
import com.tormevex.libcomm.utils.ImageUtils;
import com.tormevex.libcomm.utils.RVUtils;
import com.tormevex.libcomm.utils.StringUtils;
import com.tormevex.libcomm.view.NoticeView;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.collage.CollageHomepage;
import com.tormevex.yimaishop.entity.HomepageBannerBean;
import com.tormevex.yimaishop.entity.home.NewHomeListBean;
import com.tormevex.yimaishop.entity.home.NewHomeTopPartBean;
import com.tormevex.yimaishop.good.GoodDetail;
import com.tormevex.yimaishop.good.GoodList;
import com.tormevex.yimaishop.main.DSWebViewActivity;
import com.tormevex.yimaishop.search.SearchActivty;
import com.tormevex.yimaishop.shopstore.MerchantStore;
import com.tormevex.yimaishop.utils.ClickUtils;
import com.tormevex.yimaishop.utils.GlideImageLoader;
import com.tormevex.yimaishop.utils.GoTopRecylerView;
import com.tormevex.libline.utils.TestWh;
import com.tormevex.yimaishop.utils.ViewPagerAdapters;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**首页*/
@Route(path = "/main/NewHomepage2Fragment")
public class NewHomepage2Fragment extends BaseFragmentLazy implements OnRefreshListener {
    /**
     * Main list adapter. Its rows are recommended groups, with the inflated header view shown
     * above them.
     */
    private HomePageAdapter homePageAdapter;
    @BindView(R.id.homepage_old_num)
    GoTopRecylerView mList;
    @BindView(R.id.homepage_pop_04)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.homeAsUp)
    ImageView homepageGotop;

    @BindView(R.id.homepage_pop_02)
    TextView search;
    @BindView(R.id.homepage_hot_mark_01)
    ImageView location;
    @BindView(R.id.homepage_pop_03)
    LinearLayout relativeLayout;
    @BindView(R.id.homepage_pay_love_banner)
    ImageView scan;

    /**
     * Header views bound from head_homefragment. Every set* method writes into these.
     */
    ClassViewHolder classViewHolder;
    /**
     * Page whose dot is currently drawn as selected. setOvalLayout resets it and onPageSelected
     * moves it.
     */
    private int curIndex = 0;
    /**
     * Full icon list shared by every TopClassAdapter page. Each page reads its own slice of 8
     * starting at index curIndex*8.
     */
    private List<NewHomeTopPartBean.ObjBean.IconsBean> classBean;
    /**
     * Recommended rows. They are replaced by each list response and cleared on refresh.
     */
    private List<NewHomeListBean.ObjBean> rowsBeans;
    /**
     * Running sum of every dy seen by HeadScrollChange, used as the scroll offset for the bar
     * fade.
     */
    int mDistanceY = 0;
    /**
     * Number of icon pages, with one ViewPager page and one dot for each.
     */
    int pageCount;

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_homepage;
    }


    @Override
    protected void initView(View view, @Nullable Bundle savedInstanceState) {
        initData();
    }

    @Override
    protected void onFirstUserVisible() {
        // The list is recreated before the first request, so onRefresh finds a non-null list to
        // clear.
        rowsBeans =  new ArrayList<>();
        getZTtopPartData();
    }




    private void initData() {
        classBean = new ArrayList<>();
        homePageAdapter = new HomePageAdapter();
        // The header is inflated against a throwaway LinearLayout parent with attachToRoot false.
        // It gets layout params without being attached anywhere, then is handed to the adapter as
        // its header.
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.head_homefragment, new LinearLayout(getActivity()), false);
        classViewHolder = new ClassViewHolder(headView);
        homePageAdapter.addHeaderView(headView);
        RVUtils.setLinearLayout(mList,mContext);
        // bindToRecyclerView attaches the adapter to mList. The go-top button and the fade
        // listener below both follow mList's scrolling.
        homePageAdapter.bindToRecyclerView(mList);
        homePageAdapter.disableLoadMoreIfNotFullPage();
        mList.setScrollListener(homepageGotop);
        mRefresh.setOnRefreshListener(this);
        mList.addOnScrollListener(new HeadScrollChange());
    }

    /**
     * 轮播图
     *
     * @param bannerBeans
     */
    private void setBannerData(List<NewHomeTopPartBean.ObjBean.IconsBean> bannerBeans) {
        TestWh.setHeight(classViewHolder.banner, getActivity(), 0.5);
        //设置图片集合
        List<String> images = new ArrayList<>();
        for (NewHomeTopPartBean.ObjBean.IconsBean bean : bannerBeans) {
            images.add(bean.getImgUrl());
        }
        // A banner click only shows a toast with the clicked item's route URL.
        classViewHolder.banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                NewHomepage2Fragment.this.toast("跳转：" + bannerBeans.get(position).getAndroidRouteUrl());
            }
        });
        // The image order follows bannerBeans, so a click position indexes both lists.
        classViewHolder.banner.setImageLoader(new GlideImageLoader()).setImages(images).start();
    }

    public void setOvalLayout() {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // 刷新时清除旧的指示点
        classViewHolder.ll_dot.removeAllViews();
        // The new ViewPager adapter starts on page 0, so the selected-dot index restarts there
        // too.
        curIndex = 0;
        // A single page needs no indicator, so the dot row is hidden.
        if(pageCount == 1)
            classViewHolder.ll_dot.setVisibility(View.GONE);
        for (int i = 0; i < pageCount; i++) {
            classViewHolder.ll_dot.addView(inflater.inflate(R.layout.dialogui_toast, null));
        }

        // The first dot is marked selected to match page 0. The guard skips this when there are no
        // icons and therefore no dots.
        if (pageCount > 0)
            classViewHolder.ll_dot.getChildAt(0).findViewById(R.id.userdata_nickname_rl)
                    .setBackgroundResource(R.drawable.dot_selected);
        // On each page change the previously selected dot goes back to normal and the new one is
        // highlighted. For example, swiping from page 0 to 1 resets dot 0 and highlights dot 1.
        classViewHolder.viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                classViewHolder.ll_dot.getChildAt(curIndex)
                        .findViewById(R.id.userdata_nickname_rl)
                        .setBackgroundResource(R.drawable.dot_normal);
                classViewHolder.ll_dot.getChildAt(position)
                        .findViewById(R.id.userdata_nickname_rl)
                        .setBackgroundResource(R.drawable.dot_selected);
                curIndex = position;
            }
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * 图标入口
     *
     * @param classifyBeans
     */
    private void setHeadClassify(List<NewHomeTopPartBean.ObjBean.IconsBean> classifyBeans) {

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        classBean = classifyBeans;
        // Icons are shown 8 per page in a 4-column grid, so two rows per page. The page count
        // comes from StringUtils.getPages over the icon count with 8 per page.
        pageCount = StringUtils.getPages(classBean.size(), 8);

        List<View> gridViews = new ArrayList<>();
        for (int i = 0; i < pageCount; i++) {
            // Each page is its own RecyclerView inflated from goodlist_tab_icon, with a
            // TopClassAdapter that knows its page index.
            View itemView = inflater.inflate(R.layout.goodlist_tab_icon, classViewHolder.viewpager, false);
            RecyclerView recyclerView = (RecyclerView) itemView;
            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
            recyclerView.setAdapter(new TopClassAdapter(i));
            gridViews.add(recyclerView);
        }
        classViewHolder.viewpager.setAdapter(new ViewPagerAdapters(gridViews));
        // Dots are rebuilt after the adapter is set, so their number matches the new page count.
        setOvalLayout();

    }

    /**
     * 刷新
     *
     * @param refreshlayout
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Clearing the rows empties the visible list at once. Fresh rows arrive later from
        // getRecommendData, which getZTtopPartData chains.
        if (rowsBeans != null) {
            rowsBeans.clear();
            homePageAdapter.notifyDataSetChanged();
        }
        getZTtopPartData();
    }

    /**
     * 通知
     * @param noticeBeanList
     */
    private void setNoticeNet(List<NewHomeTopPartBean.ObjBean.NoticeBean> noticeBeanList) {
        List<String>  notices = new ArrayList<>();
        for (NewHomeTopPartBean.ObjBean.NoticeBean bean : noticeBeanList) {
            notices.add(bean.getTitle());
        }
        // Titles keep noticeBeanList order, so a click position indexes the bean whose content is
        // passed to ClickUtils. The flip interval is 5000 ms.
        classViewHolder.noticeView.addNotice(notices);
        classViewHolder.noticeView.startFlipping();
        classViewHolder.noticeView.setFlipInterval(5000);
        classViewHolder.noticeView.setOnNoticeClickListener(new NoticeView.OnNoticeClickListener(){
            @Override
            public void onNotieClick(int position, String str) {
                ClickUtils.btnClick(getContext(),noticeBeanList.get(position).getContent(),str);
            }
        });
    }

    /**
     *  今日抢购
     * @param rushToBuyData
     */
    private void setRushToBuyData(List<NewHomeTopPartBean.ObjBean.IconsBean> rushToBuyData) {
        int dataSize = rushToBuyData.size();
        // An empty list hides the grid and shows zanWuText as a placeholder. A non-empty list does
        // the reverse.
        classViewHolder.qiangRecyclerView.setVisibility(dataSize==0?View.GONE:View.VISIBLE);
        classViewHolder.zanWuText.setVisibility(dataSize==0?View.VISIBLE:View.GONE);

        if (dataSize!=0) {
            // Two-column grid in which each cell only loads the item's image. A tap routes through
            // ArouterJump to that item's Android route URL.
            RVUtils.setGridLayout(classViewHolder.qiangRecyclerView, mContext, 2);
            BaseRVAdapter<NewHomeTopPartBean.ObjBean.IconsBean> rushAdapter = new BaseRVAdapter<NewHomeTopPartBean.ObjBean.IconsBean>(R.layout.item_sign_list, rushToBuyData) {
                @Override
                public void getView(BaseViewHolder helper, NewHomeTopPartBean.ObjBean.IconsBean item) {
                    ImageView imageView = (ImageView) helper.getView(R.id.item_homepage_person_title);
                    ImageUtils.ImgLoder(mContext, item.getImgUrl(), imageView);
                }
            };
            rushAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    JumpConfigUtil.ArouterJump(rushToBuyData.get(position).getAndroidRouteUrl());
                }
            });
            classViewHolder.qiangRecyclerView.setAdapter(rushAdapter);
        }
    }

    /**
     * 热门列表展示
     * @param hotMarket
     */
    private void setHotMarket(List<NewHomeTopPartBean.ObjBean.IconsBean> hotMarket) {
        int dataSize = hotMarket.size();
        // Unlike the rush-buy block, an empty hot list is simply hidden, with no placeholder text.
        classViewHolder.baoRecyclerView.setVisibility(dataSize==0?View.GONE:View.VISIBLE);
        if (dataSize!=0) {
            // Vertical list using the same image cell as rush-buy. Taps route by the item's
            // Android route URL.
            RVUtils.setLinearLayout(classViewHolder.baoRecyclerView, mContext);
            BaseRVAdapter<NewHomeTopPartBean.ObjBean.IconsBean> baoAdapter = new BaseRVAdapter<NewHomeTopPartBean.ObjBean.IconsBean>(R.layout.item_sign_list, hotMarket) {
                @Override
                public void getView(BaseViewHolder helper, NewHomeTopPartBean.ObjBean.IconsBean item) {
                    ImageView imageView = (ImageView) helper.getView(R.id.item_homepage_person_title);
                    ImageUtils.ImgLoder(mContext, item.getImgUrl(), imageView);
                }
            };
            baoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    JumpConfigUtil.ArouterJump(hotMarket.get(position).getAndroidRouteUrl());
                }
            });
            classViewHolder.baoRecyclerView.setAdapter(baoAdapter);

        }
    }


    /**
     * 推荐商品
     */


    private void getRecommendData() {
        // Fixed request: page cur 1, rp 30 rows, type 1, all sent as strings in a JSON body.
        HashMap<String, Object>  hashMap = new HashMap<>();
        hashMap.put("cur","1");
        hashMap.put("rp","30");
        hashMap.put("type","1");
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object result) {
                if (result instanceof NewHomeListBean) {
                    NewHomeListBean newHomeListBean = ((NewHomeListBean) result);
                    // setNewData replaces whatever rows the adapter showed with this response's
                    // list.
                    rowsBeans = newHomeListBean.getObj();
                    homePageAdapter.setNewData(rowsBeans);
                }
                // The refresh indicator is stopped whatever the result is, and on a failed
                // request or another state too.
                mRefresh.finishRefresh();
            }
        }, new HttpErrorConnnet() {
            @Override
            public void loadHttpError(int code) {
                // A failed list request also stops the refresh indicator.
                mRefresh.finishRefresh();
            }
        }).jsonPost(BaseUrl.getUrl("/homePage/ztonlineGoodsList"),getActivity(), JSON.toJSONString(hashMap), NewHomeListBean.class,null,true,6);

    }

    /**
     * 网络请求
     */
    private void getZTtopPartData() {
        // No body parameters are sent to the top-part endpoint.
        String para = null;
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object result) {
                if (result instanceof NewHomeTopPartBean) {
                    NewHomeTopPartBean newHomeTopPartBean = (NewHomeTopPartBean) result;

                    // Header sections are filled in this order from one response. A result of
                    // another type skips all of them.
                    setBannerData(newHomeTopPartBean.getObj().getBanners());
                    setNoticeNet(newHomeTopPartBean.getObj().getNotice());
                    setHeadClassify(newHomeTopPartBean.getObj().getIcons());
                    setRushToBuyData(newHomeTopPartBean.getObj().getHotMs().getHot());
                    setHotMarket(newHomeTopPartBean.getObj().getHotMs().getPopular());

                }
                // The list request is started from this callback, so it runs only after the
                // top-part call returns, whatever that call returned.
                getRecommendData();
            }
        }).jsonPost(BaseUrl.getUrl("/homePage/zttop"),getActivity(), para, NewHomeTopPartBean.class,null,false,4);

    }



    @OnClick({R.id.homepage_pay_love_banner, R.id.homepage_pop_02, R.id.homepage_hot_mark_01})
    public void onViewClicked(View view) {

        // The search view opens SearchActivty and the location icon closes the host activity. The
        // scan id has no case, so its click does nothing.
        switch (view.getId()) {
            case R.id.homepage_pop_02:
                // 搜索
                Intent intent = new Intent(getActivity(), SearchActivty.class);
                startActivity(intent);
                break;
            case R.id.homepage_hot_mark_01:
                // getActivity returns null once the fragment is detached, hence the check before
                // finish.
                mActivity = getActivity();
                if (mActivity != null) {
                    mActivity.finish();
                }

                break;
        }
    }

    /**
     * recycleView滑动事件监听--渐变
     */
    private class HeadScrollChange extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Because dy is summed, mDistanceY tracks how far the list has scrolled since the
            // listener was added.
            mDistanceY += dy;
            int headHeight = classViewHolder.banner.getBottom();  //轮播图底部位置
            // Alpha scales the scroll distance against the banner bottom. For example, 150 px
            // scrolled with the banner bottom at 300 gives 127.5, cast to 127, a half-opaque bar.
            float alpha = (float) mDistanceY / (float) headHeight * 255; //设置透明度渐变
            if (mDistanceY <= headHeight) {
                int matrixH = (int) alpha;
                // 设置背景颜色渐变
                    relativeLayout.setBackgroundColor(Color.argb(matrixH, 250, 74, 64));
            } else {
                // Past the banner, the bar takes the solid colorYellow resource.
                relativeLayout.setBackgroundResource(R.color.colorYellow);
            }
        }
    }
    /**
     * 说明：轮播图点击 函数
     **/
    private class HomeBannerLister implements OnBannerListener {
        /**
         * Banner data used to look up the clicked item. It is supplied at construction.
         */
        HomepageBannerBean.ObjBean mHomepageBannerBean = null;

        HomeBannerLister(HomepageBannerBean.ObjBean mHomepageBannerBean) {
            this.mHomepageBannerBean = mHomepageBannerBean;
        }

        @Override
        public void OnBannerClick(int position) {

            HomepageBannerBean.ObjBean.BannersBean bannersBean = mHomepageBannerBean.getBanners().get(position);
            // The type picks the destination. Type 1 opens the store by relateId, types 2 and 5
            // open goods detail, and type 3 opens the goods list with relateId sent as a String
            // gcId. Type 4 opens the web page only when wapUrl is non-empty, type 6 opens the
            // collage home, and any other type does nothing.
            switch (bannersBean.getType()) {
                // 商家
                case 1:

                    Intent intent2 = new Intent(getActivity(), MerchantStore.class);
                    intent2.putExtra("storeId", bannersBean.getRelateId());

                    startActivity(intent2);


                    break;
                // 商品
                case 2:

                    Intent intent3 = new Intent(getActivity(), GoodDetail.class);
                    intent3.putExtra("goodsId", bannersBean.getRelateId());
                    startActivity(intent3);


                    break;
                // 列表
                case 3:

                    Intent intent4 = new Intent(getActivity(), GoodList.class);
                    intent4.putExtra("gcId", bannersBean.getRelateId() + "");
                    startActivity(intent4);
                    break;
                // H5网页
                case 4:
                    String webUrl = mHomepageBannerBean.getBanners().get(position).getWapUrl();
                    if (!TextUtils.isEmpty(webUrl)) {
                        Intent intent = new Intent(getActivity(), DSWebViewActivity.class);
                        intent.putExtra("webUrl", webUrl);
                        startActivity(intent);
                    }
                    break;
                // 商品限购
                case 5:

                    Intent intent5 = new Intent(getActivity(), GoodDetail.class);
                    intent5.putExtra("goodsId", bannersBean.getRelateId());
                    startActivity(intent5);
                    break;
                case 6:
                    Intent intent6 = new Intent(getActivity(), CollageHomepage.class);
                    startActivity(intent6);
                    break;
            }

        }
    }

    /**
     * 设置头部分类数据适配器
     */

    private class TopClassAdapter extends BaseQuickAdapter<NewHomeTopPartBean.ObjBean.IconsBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
        /**
         * Page index of this grid. It shadows the fragment's dot index of the same name.
         */
        private int curIndex;

        TopClassAdapter(int curIndex) {
            // Every page is built over the whole classBean list. getItemCount and the curIndex*8
            // offset limit each page to its own slice.
            super(R.layout.item_home_tuijian, classBean);
            this.curIndex = curIndex;
            setOnItemClickListener(this);
        }


        @Override
        public int getItemCount() {
            // A page shows 8 items when at least 8 remain from its offset, otherwise size%8. For
            // example, 11 icons give page 0 eight items and page 1 three.
            return classBean.size() - (curIndex * 8) >= 8 ? 8 : classBean.size() % 8;
        }

        @Override
        protected void convert(BaseViewHolder helper, NewHomeTopPartBean.ObjBean.IconsBean item) {
            if (helper.getLayoutPosition() != 0 && helper.getLayoutPosition() % 8 == 0) {
                return;
            } else {
                // The item argument comes from the start of classBean, so the real entry is
                // fetched by adding the page offset. Layout position 2 on page 1 reads classBean
                // index 10.
                int position = helper.getLayoutPosition() + (curIndex * 8);
                Log.v("tagposition", helper.getLayoutPosition() + "-------" + curIndex + "-----" + position);
                ImageView imageView = (ImageView) helper.getView(R.id.homepage_activity_Line2);
                ImageUtils.ImgLoder(getActivity(), classBean.get(position).getImgUrl(), imageView);
                helper.setText(R.id.homepage_activity_wv, "" + classBean.get(position).getTitle());
            }
        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Clicks use the same offset mapping, so position 2 on page 1 routes to the icon at
            // index 10.
            int realPosition = position + (curIndex * 8);
            JumpConfigUtil.ArouterJump(classBean.get(realPosition).getAndroidRouteUrl());

        }
    }



    /**
     * 设置数据适配器--滑动列表
     */

    private class HomePageAdapter extends BaseQuickAdapter<NewHomeListBean.ObjBean, BaseViewHolder> {
        HomePageAdapter() {
            super(R.layout.homepage_item, rowsBeans);
        }

        @Override
        protected void convert(BaseViewHolder helper, NewHomeListBean.ObjBean item) {
            // Each row holds its own 3-column grid. A new HomeChildAdapter over the row's goods is
            // made on every bind, so a recycled row shows only its current goods.
            RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.good_list_shop_car);
            RVUtils.setGridLayout(recyclerView,mContext,3);
            HomeChildAdapter  childAdapter   = new HomeChildAdapter(item.getOnlieList());
            recyclerView.setAdapter(childAdapter);
        }
    }

    private class HomeChildAdapter extends BaseQuickAdapter<NewHomeListBean.ObjBean.OnlieListBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

        HomeChildAdapter(List<NewHomeListBean.ObjBean.OnlieListBean> dataList) {
            super(R.layout.homepage_class_item, dataList);
            setOnItemClickListener(this);
        }

        @Override
        protected void convert(BaseViewHolder helper, NewHomeListBean.ObjBean.OnlieListBean item) {
            ImageView imageView = (ImageView) helper.getView(R.id.homepage_hot_addr);
            ImageUtils.ImgLoder(getActivity(), item.getImg(),imageView);
            helper.setText(R.id.homepage_hot_mark_02  , "" + item.getGName());
            helper.setText(R.id.homepage_notice, "" + item.getPrice());
            helper.setText(R.id.homepage_pop_01, "" + item.getGoodsSalenum());
        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // The tapped goods come from the adapter's own data at that position, and their id
            // goes to GoodDetail as goodsId.
            NewHomeListBean.ObjBean.OnlieListBean  dataBean = ((NewHomeListBean.ObjBean.OnlieListBean ) adapter.getData().get(position));
            Intent intent = new Intent(getActivity(), GoodDetail.class);
            intent.putExtra("goodsId", dataBean.getId());
            startActivity(intent);

        }
    }

    /**
     * Header view fields, filled by ButterKnife.bind through the generated binding class, which
     * throws if any id is missing from the header layout.
     */
    static class ClassViewHolder {
        //轮播图
        @BindView(R.id.holo_dark)
        Banner banner;
        @BindView(R.id.vertical)
        ViewPager viewpager;
        @BindView(R.id.line_user_evaluation_swiperefreshlayout)
        LinearLayout ll_dot;
        @BindView(R.id.homepage_hot_mark_03)
        NoticeView noticeView;
        //两个横向列表
        @BindView(R.id.homepage_zhungou_Img)
        LinearLayout   homepage_zhungou_ll;
        @BindView(R.id.profit_order_number)
        RecyclerView qiangRecyclerView;
        @BindView(R.id.baoRecyclerView)
        RecyclerView baoRecyclerView;
        @BindView(R.id.yuyue_btn_ll)
        TextView zanWuText;

        //抢购模块
        @BindView(R.id.homepage_zhungou_02_img)
        TextView mTextView_h;
        @BindView(R.id.homepage_zhungou_fan01)
        TextView mTextView_m;
        @BindView(R.id.homepage_zhungou_img01)
        TextView mTextView_s;

        ClassViewHolder(View view) {
            ButterKnife.bind(this, view);

        }
    }

}
