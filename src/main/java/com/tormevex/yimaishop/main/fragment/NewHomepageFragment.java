/*
 * Home-page fragment that loads its data lazily. On first visibility, and on each pull-to-refresh,
 * it requests the top-part data. That reply fills the header: banner, notices, paged icon grid,
 * rush-buy images and hot-market images. Its callback then chains a request for the recommended
 * goods, which fills the main list and ends the refresh. The header is one inflated view added to
 * HomePageAdapter and held in ClassViewHolder. Each list row is a goods category with a
 * three-column grid of its goods. Scrolling fades the search bar background, based on how far the
 * list has moved relative to the banner's bottom.
 */
package com.tormevex.yimaishop.main.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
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
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.libcomm.utils.ImageUtils;
import com.tormevex.libcomm.utils.RVUtils;
import com.tormevex.libcomm.utils.ShowGUtils;
import com.tormevex.libcomm.utils.StringUtils;
import com.tormevex.libcomm.view.NoticeView;
import com.tormevex.libline.search.LineHomeSearch;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.collage.CollageHomepage;
import com.tormevex.yimaishop.entity.HomePagePopularBean;
import com.tormevex.yimaishop.entity.HomepageBannerBean;
import com.tormevex.yimaishop.entity.home.NewHomeListBean;
import com.tormevex.yimaishop.entity.home.NewHomeTopPartBean;
import com.tormevex.yimaishop.good.GoodDetail;
import com.tormevex.yimaishop.good.GoodList;
import com.tormevex.yimaishop.main.ActivityWebView;
import com.tormevex.yimaishop.main.DSWebViewActivity;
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
import java.util.Map;

/**
 * Registered with ARouter under this path, so route-based jumps can reach the fragment.
 */
@Route(path = "/main/NewHomepageFragment")
public class NewHomepageFragment extends BaseFragmentLazy implements OnRefreshListener {


    /**
     * Go-to-top button, handed to mList.setScrollListener in initData.
     */
    @BindView(R.id.homepage_gotop)
    ImageView homepageGotop;
    @BindView(R.id.homepage_recyclerView)
    GoTopRecylerView mList;
    /**
     * Null once the views are unbound; both HTTP callbacks check it so that late replies touch
     * nothing.
     */
    @BindView(R.id.homepage_swipeRefreshLayout)
    SmartRefreshLayout mRefresh;

    @BindView(R.id.homepage_scan)
    ImageView scan;
    @BindView(R.id.homepage_search)
    TextView search;
    @BindView(R.id.homepage_location)
    ImageView location;
    /**
     * Search bar container whose background HeadScrollChange changes as the list scrolls.
     */
    @BindView(R.id.homepage_search_Re)
    LinearLayout relativeLayout;


    /**
     * Adapter for the main list; the header view is added to it in initData, before it is bound to
     * mList.
     */
    private HomePageAdapter homePageAdapter;

    /**
     * Category rows of the main list. onRefresh clears this list in place, and getRecommendData
     * replaces it with each reply's list and passes that to the adapter.
     */
    private List<NewHomeListBean.ObjBean> rowsBeans;

    /**
     * 爱心、玩乐小banner的网页地址，与banner顺序一致
     */
    private List<String> loveBannerUrls = new ArrayList<>();

    /**
     * Static accessor that HomeLoveBannerLister reads on every click.
     */
    static List<String> getLoveBannerUrls(NewHomepageFragment fragment) {
        return fragment.loveBannerUrls;
    }


    /**
     * Holder for the inflated header, created in initData; every method that fills the header
     * needs initData to have run first.
     */
    ClassViewHolder classViewHolder;

    /**
     * Icons for the paged grid. Every TopClassAdapter shares this one list and reads its own slice
     * by page number, so the list is replaced before the pages are built.
     */
    private List<NewHomeTopPartBean.ObjBean.IconsBean> classBean;

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_homepage2;
    }


    /**
     * Running vertical scroll offset, accumulated from each onScrolled dy in HeadScrollChange;
     * nothing else in this class changes it.
     */
    int mDistanceY = 0;

    /**
     * Sets up the header and list wiring only; no data is requested until onFirstUserVisible.
     */
    @Override
    protected void initView(View view, @Nullable Bundle savedInstanceState) {
        initData();
    }

    /**
     * Starts the load chain: the top part first, then, from its callback, the recommended list.
     */
    @Override
    protected void onFirstUserVisible() {
        rowsBeans = new ArrayList<>();
        getZTtopPartData();
    }

    /**
     * Order matters: the header is added and the adapter bound to mList before
     * disableLoadMoreIfNotFullPage, which works on the bound RecyclerView.
     */
    private void initData() {
        classBean = new ArrayList<>();
        homePageAdapter = new HomePageAdapter();
        // Inflated against a throwaway LinearLayout with attach set to false, so layout params are
        // created without adding the header to that parent.
        View headClassifyView = LayoutInflater.from(getActivity()).inflate(R.layout.head_homepage2_gridclass, new LinearLayout(getActivity()), false);
        classViewHolder = new ClassViewHolder(headClassifyView);
        homePageAdapter.addHeaderView(headClassifyView);

        RVUtils.setLinearLayout(mList, mContext);
        homePageAdapter.bindToRecyclerView(mList);
        homePageAdapter.disableLoadMoreIfNotFullPage();

        // mList gets the go-to-top button, the refresh layout gets this fragment as its listener,
        // and HeadScrollChange drives the search bar fade.
        mList.setScrollListener(homepageGotop);
        mRefresh.setOnRefreshListener(this);
        mList.addOnScrollListener(new HeadScrollChange());
    }

    /**
     * Sets the banner height through TestWh with a 1/2 ratio. It then collects image URLs in list
     * order, so banner position i always maps to bannerBeans[i], the entry whose route the click
     * listener follows.
     */
    private void setBannerData(List<NewHomeTopPartBean.ObjBean.IconsBean> bannerBeans) {
        TestWh.setHeight(classViewHolder.banner, getActivity(), 1.0 / 2);

        List<String> bannerUrls = new ArrayList<>();
        for (NewHomeTopPartBean.ObjBean.IconsBean bean : bannerBeans) {
            bannerUrls.add(bean.getImgUrl());
        }

        classViewHolder.banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                String androidRouteUrl = bannerBeans.get(position).getAndroidRouteUrl();
                JumpConfigUtil.ArouterJump(androidRouteUrl);
            }
        });
        // The chained start begins showing the collected images through the Glide loader.
        classViewHolder.banner.setImageLoader(new GlideImageLoader()).setImages(bannerUrls).start();
    }


    /**
     * Number of icon pages, set by setHeadClassify before setOvalLayout draws one dot per page.
     */
    int pageCount;

    /**
     * Rebuilds the page dots from pageCount. With 1 page the dot row is hidden, and with 2 or more
     * it is shown. With 0 pages it is shown but empty, and the first dot is marked only when at
     * least one page exists.
     */
    public void setOvalLayout() {
        LayoutInflater inf = LayoutInflater.from(getActivity());
        classViewHolder.ll_dot.removeAllViews();
        // the new pages start at the first one again
        curIndex = 0;
        if (pageCount == 1) {
            classViewHolder.ll_dot.setVisibility(View.GONE);
        } else {
            classViewHolder.ll_dot.setVisibility(View.VISIBLE);
        }
        for (int i = 0; i < pageCount; i++)
            classViewHolder.ll_dot.addView(inf.inflate(R.layout.dot, null));
        if (pageCount > 0) {
            classViewHolder.ll_dot.getChildAt(0).findViewById(R.id.v_dot).setBackgroundResource(
                    R.drawable.dot_selected);
        }
        // On each page change, the listener clears the mark on dot curIndex and marks the dot of
        // the selected page. For example, moving from page 2 to page 0 clears dot 2 and marks dot
        // 0. curIndex must therefore name an existing dot, which the reset to 0 above provides
        // after a rebuild.
        classViewHolder.viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                classViewHolder.ll_dot.getChildAt(curIndex).findViewById(R.id.v_dot)
                        .setBackgroundResource(R.drawable.dot_normal);
                classViewHolder.ll_dot.getChildAt(position).findViewById(R.id.v_dot)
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
     * Index of the dot currently marked as selected.
     */
    private int curIndex = 0;

    /**
     * Splits the icons into pages of 8. Each page is its own four-column RecyclerView inside the
     * ViewPager, given a TopClassAdapter that knows its page number. The dots are then rebuilt for
     * the new page count.
     */
    private void setHeadClassify(List<NewHomeTopPartBean.ObjBean.IconsBean> classifyBeans) {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        classBean = classifyBeans;
        pageCount = StringUtils.getPages(classBean.size(), 8);
        List<View> viewList = new ArrayList<>();
        for (int i = 0; i < pageCount; i++) {
            RecyclerView gridView = (RecyclerView) inflater.inflate(
                    R.layout.gridview, classViewHolder.viewpager, false);
            gridView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
            gridView.setAdapter(new TopClassAdapter(i));
            viewList.add(gridView);
        }
        classViewHolder.viewpager.setAdapter(new ViewPagerAdapters(viewList));
        setOvalLayout();
    }

    /**
     * Adapter for one page of the icon grid. It receives the whole classBean list and shows the
     * slice that starts at curIndex * 8. This curIndex is the page number, separate from the
     * fragment's dot index of the same name.
     */
    private class TopClassAdapter extends BaseQuickAdapter<NewHomeTopPartBean.ObjBean.IconsBean, BaseViewHolder>
            implements BaseQuickAdapter.OnItemClickListener {

        private int curIndex = 0;

        TopClassAdapter(int curIndex) {
            super(R.layout.item_homepage_head_grid, classBean);
            this.curIndex = curIndex;
            setOnItemClickListener(this);
        }

        @Override
        public int getItemCount() {
            // Full pages show 8 items, and the last partial page shows the remainder. With 19
            // icons: page 0 gives 19 - 0 >= 8, so 8; page 1 gives 11 >= 8, so 8; page 2 gives 3 <
            // 8, so 19 % 8 = 3. With 16 icons both pages take the first branch and show 8.
            if (classBean.size() - curIndex * 8 >= 8) {
                return 8;
            } else {
                return classBean.size() % 8;
            }
        }

        @Override
        protected void convert(BaseViewHolder helper, NewHomeTopPartBean.ObjBean.IconsBean item) {
            // Layout positions 8, 16 and so on return without binding.
            if (!(helper.getLayoutPosition() == 0) && helper.getLayoutPosition() % 8 == 0) {
                return;
            }
            // Converts the position on the page into an index in classBean: position 3 on page 2
            // is icon 3 + 16 = 19.
            int position = helper.getLayoutPosition() + curIndex * 8;
            Log.v("tagposition", helper.getLayoutPosition() + "-------" + curIndex + "-----" + position);
            ImageView imgClassifyIco = (ImageView) helper.getView(R.id.homepage_head_grid_img);
            ImageUtils.ImgLoder(getActivity(), classBean.get(position).getImgUrl(), imgClassifyIco);
            helper.setText(R.id.homepage_head_grid_text, "" + classBean.get(position).getTitle());
        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Uses the same page offset as convert, so a click on position 5 of page 1 opens the
            // route of icon 13.
            position += curIndex * 8;
            NewHomeTopPartBean.ObjBean.IconsBean bean = classBean.get(position);

            JumpConfigUtil.ArouterJump(bean.getAndroidRouteUrl());
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Empties the category list in place and redraws before reloading; the chain ends in
        // getRecommendData, which finishes the refresh.
        rowsBeans.clear();
        homePageAdapter.notifyDataSetChanged();
        getZTtopPartData();
    }


    /**
     * Titles feed the flipping notice view in the same order as noticeBeans. A click's position
     * therefore picks the matching bean's content for ClickUtils. The view flips every 5000 ms.
     */
    private void setNoticeNet(List<NewHomeTopPartBean.ObjBean.NoticeBean> noticeBeans) {
        List<String> news = new ArrayList<>();
        for (NewHomeTopPartBean.ObjBean.NoticeBean beans : noticeBeans) {
            news.add(beans.getTitle());
        }
        classViewHolder.noticeView.addNotice(news);
        classViewHolder.noticeView.startFlipping();
        classViewHolder.noticeView.setFlipInterval(5000);
        classViewHolder.noticeView.setOnNoticeClickListener(new NoticeView.OnNoticeClickListener() {
            @Override
            public void onNotieClick(int position, String data) {
                ClickUtils.btnClick(getContext(), noticeBeans.get(position).getContent(), data);
            }
        });
    }

    private void setRushToBuyData(List<NewHomeTopPartBean.ObjBean.IconsBean> rushToBuyBeans) {

        int size = rushToBuyBeans.size();

        // An empty list hides the grid and shows the zanWuText placeholder. Any other size does
        // the reverse and builds a two-column grid of images, each opening its item's route on
        // click.
        classViewHolder.qiangRecyclerView.setVisibility(size == 0 ? View.GONE : View.VISIBLE);
        classViewHolder.zanWuText.setVisibility(size == 0 ? View.VISIBLE : View.GONE);

        if (size != 0) {
            RVUtils.setGridLayout(classViewHolder.qiangRecyclerView, mContext, 2);
            BaseRVAdapter<NewHomeTopPartBean.ObjBean.IconsBean> adapter = new BaseRVAdapter<NewHomeTopPartBean.ObjBean.IconsBean>(R.layout.item_single_img, rushToBuyBeans) {
                @Override
                public void getView(BaseViewHolder holder, NewHomeTopPartBean.ObjBean.IconsBean bean) {
                    ImageView itemImg = (ImageView) holder.getView(R.id.item_img);
                    ImageUtils.loadImgWidth(mContext, bean.getImgUrl(), itemImg);
                }
            };

            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    JumpConfigUtil.ArouterJump(rushToBuyBeans.get(position).getAndroidRouteUrl());
                }
            });

            classViewHolder.qiangRecyclerView.setAdapter(adapter);
        }
    }

    private void setHotMarket(List<NewHomeTopPartBean.ObjBean.IconsBean> hotMarketBeans) {

        int size = hotMarketBeans.size();
        // Follows the same pattern as setRushToBuyData, but uses a single-column linear list and
        // shows no placeholder when empty.
        classViewHolder.baoRecyclerView.setVisibility(size == 0 ? View.GONE : View.VISIBLE);


        if (size != 0) {
            RVUtils.setLinearLayout(classViewHolder.baoRecyclerView, mContext);
            BaseRVAdapter<NewHomeTopPartBean.ObjBean.IconsBean> adapter = new BaseRVAdapter<NewHomeTopPartBean.ObjBean.IconsBean>(R.layout.item_single_img, hotMarketBeans) {
                @Override
                public void getView(BaseViewHolder holder, NewHomeTopPartBean.ObjBean.IconsBean bean) {
                    ImageView itemImg = (ImageView) holder.getView(R.id.item_img);
                    ImageUtils.loadImgWidth(mContext, bean.getImgUrl(), itemImg);
                }
            };

            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    JumpConfigUtil.ArouterJump(hotMarketBeans.get(position).getAndroidRouteUrl());
                }
            });

            classViewHolder.baoRecyclerView.setAdapter(adapter);
        }
    }


    private void getRecommendData() {
        // Requests the first page of 30 rows of type 1, sent as a JSON body.
        Map<String, String> params = new HashMap<>();
        params.put("cur", "1");
        params.put("rp", "30");
        params.put("type", "1");


        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object object) {
                // A reply after the view is gone (unbound) is dropped.
                if (object instanceof NewHomeListBean && mRefresh != null) {
                    NewHomeListBean bean = (NewHomeListBean) object;
                    // The reply's list becomes rowsBeans itself, so a later onRefresh clears the
                    // very list the adapter shows.
                    rowsBeans = bean.getObj();
                    homePageAdapter.setNewData(rowsBeans);

                    mRefresh.finishRefresh();
                }
            }
        }).jsonPost(BaseUrl.getUrl("/homePage/ztonlineGoodsList"), getActivity(), JSON.toJSONString(params), NewHomeListBean.class, null, true, 0);
    }

    /**
     * Posts with no body. The five header setters run in this order and all read from the same
     * reply.
     */
    private void getZTtopPartData() {

        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object object) {
                // A reply after the view is gone (unbound) is dropped, and chains nothing.
                if (mRefresh == null) {
                    return;
                }
                if (object instanceof NewHomeTopPartBean) {
                    NewHomeTopPartBean bean = (NewHomeTopPartBean) object;
                    setBannerData(bean.getObj().getBanners());
                    setNoticeNet(bean.getObj().getNotice());
                    setHeadClassify(bean.getObj().getIcons());
                    setRushToBuyData(bean.getObj().getHotMs().getHot());
                    setHotMarket(bean.getObj().getHotMs().getPopular());
                }

                // Reached for any reply while the view exists, even one that is not a
                // NewHomeTopPartBean, so the recommended list still loads and can end the refresh.
                getRecommendData();


            }
        }).jsonPost(BaseUrl.getUrl("/homePage/zttop"), getActivity(), null, NewHomeTopPartBean.class, null, false, 4);
    }


    /**
     * Each row is a goods category with a title, a subtitle, a jump to GoodList for its class id,
     * and a nested three-column grid of its goods.
     */
    class HomePageAdapter extends BaseQuickAdapter<NewHomeListBean.ObjBean, BaseViewHolder> {

        HomePageAdapter() {
            super(R.layout.homepage_item2, rowsBeans);
        }


        @Override
        protected void convert(BaseViewHolder helper, NewHomeListBean.ObjBean item) {
            helper.setText(R.id.classify_name, item.getTitle());
            helper.setText(R.id.classify_desc, item.getFuTitle());

            helper.getView(R.id.jump_ll).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getActivity(), GoodList.class);
                    intent.putExtra("gcId", "" + item.getGoodsClassId());
                    startActivity(intent);
                }
            });


            RecyclerView recyclerView = helper.getView(R.id.goods_RecyclerView);
            RVUtils.setGridLayout(recyclerView, mContext, 3);

            // A new child adapter is built every time a row is bound, so the nested grid always
            // shows that row's current goods list.
            HomeChildAdapter childAdapter = new HomeChildAdapter(item.getOnlieList());
            recyclerView.setAdapter(childAdapter);
        }
    }


    /**
     * Adapter for the goods grid inside one category row; it registers itself as its own
     * item-click listener.
     */
    private class HomeChildAdapter extends BaseQuickAdapter<NewHomeListBean.ObjBean.OnlieListBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

        HomeChildAdapter(List<NewHomeListBean.ObjBean.OnlieListBean> datas) {
            super(R.layout.homepage_good_child_item, datas);
            setOnItemClickListener(this);
        }

        @Override
        protected void convert(BaseViewHolder helper, NewHomeListBean.ObjBean.OnlieListBean good) {
            ImageView imageView = helper.getView(R.id.homepage_img);
            ImageUtils.ImgLoder(getActivity(), good.getImg(), imageView);
            helper.setText(R.id.homepage_name, "" + good.getGName());
            // The current price and the old price both carry a ¥ prefix.
            helper.setText(R.id.homepage_price, "¥" + good.getPrice());

            TextView oldPrice = helper.getView(R.id.homepage_old_num);
            helper.setText(R.id.homepage_old_num, "¥" + good.getGoodsPrice());
            // setFlags replaces all paint flags with strike-through only, rather than adding it to
            // the existing ones.
            oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

            TextView itemIntegral = helper.getView(R.id.homepage_score);
            itemIntegral.setText("" + good.getPv());

            ShowGUtils.showGUtils(null, itemIntegral, "");
        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Reads the item from this child adapter's own data, so the index is the position in
            // the nested grid, not the outer row's position.
            NewHomeListBean.ObjBean.OnlieListBean bean = (NewHomeListBean.ObjBean.OnlieListBean) adapter.getData().get(position);
            Intent intent = new Intent(getActivity(), GoodDetail.class);
            intent.putExtra("goodsId", bean.getId());
            startActivity(intent);
        }
    }

    /**
     * Fades the search bar in while the header scrolls away. With a banner bottom of 600 px and
     * 300 px scrolled, the scale is 0.5 and the alpha 127, giving the color (250, 74, 64) at about
     * half opacity. Past 600 px the background switches to colorYellow.
     */
    private class HeadScrollChange extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            mDistanceY += dy;
            int headHeight = classViewHolder.banner.getBottom();
            if (mDistanceY <= headHeight) {
                float scale = (float) mDistanceY / headHeight;
                float alpha = 255 * scale;
                relativeLayout.setBackgroundColor(Color.argb((int) alpha, 250, 74, 64));
            } else {
                relativeLayout.setBackgroundResource(R.color.colorYellow);
            }
        }
    }


    /**
     * Holder for the header views; ButterKnife.bind fills these fields from the header view, and
     * every bound id must exist there.
     */
    static class ClassViewHolder {

        @BindView(R.id.homepage_banner)
        Banner banner;

        @BindView(R.id.viewpager)
        ViewPager viewpager;

        @BindView(R.id.ll_dot)
        LinearLayout ll_dot;

        @BindView(R.id.homepage_notice)
        NoticeView noticeView;

        @BindView(R.id.homepage_zhungou_ll)
        LinearLayout homepage_zhungou_ll;

        @BindView(R.id.qiangRecyclerView)
        RecyclerView qiangRecyclerView;

        @BindView(R.id.baoRecyclerView)
        RecyclerView baoRecyclerView;

        @BindView(R.id.zan_wu_text)
        TextView zanWuText;
        @BindView(R.id.homepage_zhungou_h)
        TextView mTextView_h;
        @BindView(R.id.homepage_zhungou_m)
        TextView mTextView_m;
        @BindView(R.id.homepage_zhungou_s)
        TextView mTextView_s;

        ClassViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Search opens LineHomeSearch, and the location icon finishes the host activity; the scan id
     * matches no case and does nothing.
     */
    @OnClick({R.id.homepage_scan, R.id.homepage_search, R.id.homepage_location})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.homepage_search:
                startActivity(new Intent(getActivity(), LineHomeSearch.class));
                break;
            case R.id.homepage_location:
                // mActivity is refreshed from getActivity, which can return null when the fragment
                // is detached, so it is checked before finish.
                mActivity = getActivity();
                if (null != mActivity) {
                    mActivity.finish();
                }
                break;
            default:
                break;
        }
    }


    /**
     * Holder for a banner layout with an activity image; ButterKnife fills both fields from the
     * given view.
     */
    static class BannerViewHolder {

        @BindView(R.id.google_wallet_classic)
        ImageView acti_img;

        @BindView(R.id.holo_dark)
        Banner banner;

        BannerViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Opens a screen chosen by the clicked banner's type. Type 1 opens a store, types 2 and 5 open
     * goods detail, and type 3 opens a goods list using the class id as a string. Type 4 opens a
     * web page only when wapUrl is non-empty, and type 6 opens the collage homepage; any other
     * type does nothing.
     */
    private class HomeBannerLister implements OnBannerListener {

        HomepageBannerBean.ObjBean mHomepageBannerBean;

        HomeBannerLister(HomepageBannerBean.ObjBean mHomepageBannerBean) {
            this.mHomepageBannerBean = mHomepageBannerBean;
        }

        @Override
        public void OnBannerClick(int position) {
            HomepageBannerBean.ObjBean.BannersBean bean = mHomepageBannerBean.getBanners().get(position);
            switch (bean.getType()) {
                case 1: {
                    Intent intent = new Intent(getActivity(), MerchantStore.class);
                    intent.putExtra("storeId", bean.getRelateId());
                    startActivity(intent);
                    break;
                }
                case 2: {
                    Intent intent = new Intent(getActivity(), GoodDetail.class);
                    intent.putExtra("goodsId", bean.getRelateId());
                    startActivity(intent);
                    break;
                }
                case 3: {
                    Intent intent = new Intent(getActivity(), GoodList.class);
                    intent.putExtra("gcId", "" + bean.getRelateId());
                    startActivity(intent);
                    break;
                }
                case 4: {
                    String wapUrl = bean.getWapUrl();
                    if (TextUtils.isEmpty(wapUrl)) {
                        return;
                    }
                    Intent intent = new Intent(getActivity(), DSWebViewActivity.class);
                    intent.putExtra("webUrl", wapUrl);
                    startActivity(intent);
                    break;
                }
                case 5: {
                    Intent intent = new Intent(getActivity(), GoodDetail.class);
                    intent.putExtra("goodsId", bean.getRelateId());
                    startActivity(intent);
                    break;
                }
                case 6: {
                    Intent intent = new Intent(getActivity(), CollageHomepage.class);
                    startActivity(intent);
                    break;
                }
                default:
                    break;
            }
        }
    }


    /**
     * Opens DSWebViewActivity with the URL at the clicked position of loveBannerUrls, so that list
     * needs at least position + 1 entries.
     */
    private class HomeLoveBannerLister implements OnBannerListener {

        @Override
        public void OnBannerClick(int position) {
            startActivity(new Intent(getContext(), DSWebViewActivity.class)
                    .putExtra("webUrl", NewHomepageFragment.getLoveBannerUrls(NewHomepageFragment.this).get(position)));
        }
    }


    /**
     * Views for the hot-mark section: imageView01..05 take hot images 0..4, pop01..pop06 take
     * popular images 0..5, and mNewRecyclerView hosts the popular-goods grid.
     */
    static class HotMarkViewHolder {

        @BindView(R.id.item_heart_list_name)
        LinearLayout hot_mark_ll01;
        @BindView(R.id.item_heart_list_price)
        LinearLayout hot_mark_ll02;
        @BindView(R.id.item_heart_list_img)
        LinearLayout hotbg;
        @BindView(R.id.homepage_class_name)
        ImageView imageView01;
        @BindView(R.id.homepage_gotop)
        ImageView imageView02;
        @BindView(R.id.homepage_head_bg_notice)
        ImageView imageView03;
        @BindView(R.id.homepage_head_grid)
        ImageView imageView04;
        @BindView(R.id.homepage_head_grid_img)
        ImageView imageView05;
        @BindView(R.id.item_to_group_list)
        ImageView ivNewProduct;
        @BindView(R.id.item_to_group_submit)
        ImageView ivRecommend;
        @BindView(R.id.item_heart_list_icon)
        ImageView mImageView;
        @BindView(R.id.item_line_hot_root)
        RecyclerView mNewRecyclerView;
        @BindView(R.id.item_homepage_hot_mark_ll)
        ImageView mpopImageView;
        @BindView(R.id.item_line_hot_title)
        TextView newgood;
        @BindView(R.id.homepage_hot_mark_05)
        ImageView pop01;
        @BindView(R.id.homepage_hot_name)
        ImageView pop02;
        @BindView(R.id.homepage_img)
        ImageView pop03;
        @BindView(R.id.homepage_linear)
        ImageView pop04;
        @BindView(R.id.homepage_location)
        ImageView pop05;
        @BindView(R.id.homepage_name)
        ImageView pop06;
        @BindView(R.id.item_homepage_hot_mark_img)
        TextView title;

        HotMarkViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    private class JSInterface {

        @JavascriptInterface
        public void jumpActivityGoods(int goodsId) {
            Intent intent = new Intent(getActivity(), GoodDetail.class);
            intent.putExtra("goodsId", goodsId);
            startActivity(intent);
        }

        @JavascriptInterface
        public void jumpActivityClass(int gcId, int contentId) {
            Intent intent = new Intent(getActivity(), GoodList.class);
            intent.putExtra("gcId", "" + gcId);
            intent.putExtra("contentId", "" + contentId);
            startActivity(intent);
        }

        @JavascriptInterface
        public void jumpActivityH5(String jumpUrl) {
            Intent intent = new Intent(getActivity(), ActivityWebView.class);
            intent.putExtra("jumpUrl", jumpUrl);
            startActivity(intent);
        }

        @JavascriptInterface
        public void jumpActivityStore(int storeId) {
            Intent intent = new Intent(getActivity(), MerchantStore.class);
            intent.putExtra("storeId", storeId);
            startActivity(intent);
        }
    }


    /**
     * Created without data; the popular-goods callback supplies its rows through setNewData.
     */
    public class mGridViewAdapter extends BaseQuickAdapter<HomePagePopularBean.ObjBean.RowsBean, BaseViewHolder> {

        public mGridViewAdapter() {
            super(R.layout.homepage_hot_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, HomePagePopularBean.ObjBean.RowsBean item) {
            ImageView goodsImg = helper.getView(R.id.homepage_hot_addr);
            ImageUtils.ImgLoder(getActivity(), item.getImg(), goodsImg);

            TextView goodsName = helper.getView(R.id.homepage_hot_mark_02);
            goodsName.setText(item.getGName());
            // A minimum and maximum of 1 line keep every cell's name text the same height.
            goodsName.setMaxLines(1);
            goodsName.setMinLines(1);

            ((TextView) helper.getView(R.id.homepage_notice)).setText("" + StringUtils.getPriceOrder(item.getPrice()));

            TextView goodsIntegral = helper.getView(R.id.homepage_pop_01);
            goodsIntegral.setText(getShowGSymbol("" + item.getGda()));
            // The points text is always set but shown only when isShowG returns true.
            if (isShowG()) {
                goodsIntegral.setVisibility(View.VISIBLE);
            } else {
                goodsIntegral.setVisibility(View.GONE);
            }

            ((TextView) helper.getView(R.id.homepage_price)).setText(getString(R.string.sales_volume) + item.getGoodsSalenum());
        }
    }
}
