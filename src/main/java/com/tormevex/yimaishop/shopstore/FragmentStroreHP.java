/*
 * Runs a merchant store's home tab: a two-column grid of recommended goods under a header that
 * holds a banner carousel, a small coupon grid and an optional activity image. onAttach copies the
 * store id, banners and activity background from the MerchantStore host. onCreateView then binds
 * the views, builds the adapter and header through initData, and lazyLoad requests page 1. GetNet
 * handles every referral page: page 1 replaces rowsBeans and rebuilds the list, and later pages
 * are appended through load more. A long press fetches a share URL and marks that row to show its
 * code; oldList and oldposition remember the row so that scrolling or pausing can hide it again.
 */
package com.tormevex.yimaishop.shopstore;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.tormevex.libcomm.base.BaseFragment;
import com.tormevex.libcomm.http.BaseBean;
import com.tormevex.libcomm.http.BaseUrl;
import com.tormevex.libcomm.http.HttpConnect;
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.libcomm.utils.DiverLine;
import com.tormevex.libcomm.utils.ImageUtils;
import com.tormevex.libcomm.utils.ShowGUtils;
import com.tormevex.libcomm.utils.StringUtils;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.coupon.CouponGoodsListActivity;
import com.tormevex.yimaishop.entity.CouponListBean;
import com.tormevex.yimaishop.entity.HomePagePopularBean;
import com.tormevex.yimaishop.entity.ShareBean;
import com.tormevex.yimaishop.entity.StoreMsgBean;
import com.tormevex.yimaishop.good.GoodDetail;
import com.tormevex.yimaishop.main.DSWebViewActivity;
import com.tormevex.yimaishop.order.GetCouponCenter;
import com.tormevex.yimaishop.utils.GlideImageLoader;
import com.tormevex.yimaishop.utils.SpaceItemDecoration;
import com.tormevex.libline.utils.TestWh;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentStroreHP extends BaseFragment {

    private Unbinder unbinder;
    private HomePageAdapter listAdapter;
    /**
     * Referral page number, starting at 1. lazyLoad resets it and the load-more listener advances
     * it.
     */
    private int cur = 1;
    /**
     * Page count worked out from the first page's total; load more stops once cur reaches it.
     */
    private int total;
    @BindView(R.id.store_homepage_list)
    RecyclerView mList;

    private List<Map<String, Object>> data;
    private int storeid;
    /**
     * Rows of the goods grid. HomePageAdapter is built on this list, and item clicks, long presses
     * and share-code hiding all index into it by position.
     */
    private List<HomePagePopularBean.ObjBean.RowsBean> rowsBeans;
    /**
     * Keeps the spacing decoration from being added again each time initData rebuilds the list.
     */
    private boolean isFirstLoad = false;
    private List<StoreMsgBean.BannerBean> banners;
    private String activityBg;
    /**
     * Coupon rows from the latest coupon response; StateAdapter and its click handler both read
     * from it.
     */
    private List<CouponListBean.ObjBean.RowsBean> mObjBeans;
    RecyclerView couponGrid;
    RelativeLayout couponTitle;
    /**
     * Set once the views exist and cleared by lazyLoad after it starts a request, so page 1 is
     * fetched only once per view creation.
     */
    private boolean isPrepared;
    /**
     * -1 means no row is showing a share code; 1 means the row at oldposition is showing one.
     */
    private int oldList = -1;
    private int oldposition = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_store_homepage, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Order matters: mList must be bound before initData uses it, and isPrepared must be true
        // before lazyLoad checks it.
        isPrepared = true;
        initData();
        lazyLoad();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be MerchantStore or this cast throws. Store id, banners and activity
        // background are read here so that initHeader, run later from onCreateView, can use them.
        MerchantStore store = (MerchantStore) context;
        storeid = store.getStoreid();
        banners = new ArrayList<>();
        banners = store.getBanner();
        activityBg = store.getActivityBg();
    }

    /**
     * 获取店有热卖推荐
     */
    private void getReferrals() {
        Map<String, Object> map = new HashMap<>();
        // Parameters go out as strings in a JSON body; cur selects which page to fetch.
        map.put("storeId", "" + storeid);
        map.put("cur", "" + cur);
        map.put("rp", "30");
        HttpConnect httpConnects = new HttpConnect(new GetNet());
        // The response is delivered to GetNet; the flag cur == 1 is true only for the first-page
        // request.
        httpConnects.jsonPost(BaseUrl.getUrl("/online/store/goods/referrals"), getActivity(), JSON.toJSONString(map),
                HomePagePopularBean.class, null, cur == 1, 0);
    }

    //初始化列表数据
    private void initData() {
        // Returns early when the views are not bound, for example after onDestroyView has unbound
        // mList.
        if (mList == null) {
            return;
        }
        GridLayoutManager layout = new GridLayoutManager(getActivity(), 2);
        mList.setLayoutManager(layout);
        if (!isFirstLoad) {
            isFirstLoad = true;
            mList.addItemDecoration(new SpaceItemDecoration(6, 0));
        }
        // A fresh header is inflated and wired on every call, so each rebuild also sends a new
        // coupon request from initHeader.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_store_homepage_head, null);
        //适配器
        listAdapter = new HomePageAdapter();
        initHeader(view);
        listAdapter.addHeaderView(view);

        listAdapter.bindToRecyclerView(mList);
        listAdapter.setOnItemLongClickListener(listAdapter);
        listAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Example: with total 3, cur goes from 1 to 2 and then from 2 to 3, with one
                // request each; the next request at cur 3 ends loading.
                if (cur < total) {
                    listAdapter.setEnableLoadMore(true);
                    cur++;
                    getReferrals();
                } else {
                    listAdapter.loadMoreEnd();
                }
            }

        });
        mList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Acts only while a share code is shown. Any scroll state change then hides it,
                // redraws the list and resets the marker.
                if (oldList == -1) {
                    return;
                }
                rowsBeans.get(oldposition).setShowCode(false);
                listAdapter.notifyDataSetChanged();
                oldList = -1;
                oldposition = 0;
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent;
                // Clicks made before any rows have loaded are ignored.
                if (rowsBeans == null || rowsBeans.size() == 0) {
                    return;
                }
                intent = new Intent(getActivity(), GoodDetail.class);
                intent.putExtra("goodsId", rowsBeans.get(position).getId());
                getActivity().startActivity(intent);
            }
        });
    }

    private void getCouponList() {
        Map<String, Object> map = new HashMap<>();
        // Asks for this store's first page of coupons at two rows, with storeType 1.
        map.put("cur", "1");
        map.put("rp", "2");
        map.put("storeId", "" + storeid);
        map.put("storeType", "1");
        HttpConnect httpConnects = new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object obj) {
                if (obj instanceof CouponListBean) {
                    CouponListBean bean = (CouponListBean) obj;
                    // Only a CouponListBean with state 1 changes the UI; any other response leaves
                    // the coupon area as it was.
                    if (bean.getState() == 1) {
                        mObjBeans = new ArrayList<>();
                        mObjBeans = bean.getObj().getRows();
                        // The title and grid are made visible here but never hidden, so an empty
                        // list keeps the visibility the layout gave them.
                        if (mObjBeans != null && mObjBeans.size() != 0) {
                            couponTitle.setVisibility(View.VISIBLE);
                            couponGrid.setVisibility(View.VISIBLE);
                        }
                        GridLayoutManager layout = new GridLayoutManager(getActivity(), 2);
                        couponGrid.setLayoutManager(layout);
                        // The adapter is built after mObjBeans is assigned, because its
                        // constructor takes that list.
                        StateAdapter stateAdapter = new StateAdapter();
                        stateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // Opens the goods list for the clicked coupon, passing its
                                // couponId and storeId.
                                Intent intent = new Intent(getActivity(), CouponGoodsListActivity.class);
                                intent.putExtra("couponId", mObjBeans.get(position).getCouponId());
                                intent.putExtra("storeId", mObjBeans.get(position).getStoreId());
                                startActivity(intent);
                            }
                        });
                        couponGrid.setAdapter(stateAdapter);
                    }
                }
            }
        });
        httpConnects.jsonPost(BaseUrl.getUrl("/coupons/draw/list"), getActivity(), JSON.toJSONString(map), CouponListBean.class, null, false, 0);
    }

    private void initHeader(View view) {
        Banner imgHead = view.findViewById(R.id.store_homepage_head_img);
        // couponGrid and couponTitle must be assigned before getCouponList, because its response
        // writes to them.
        couponGrid = view.findViewById(R.id.store_homepage_grid);
        couponTitle = view.findViewById(R.id.coupon_title);
        getCouponList();
        view.findViewById(R.id.store_homepage_activity_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), GetCouponCenter.class);
                // Opens the full coupon center for this store, using the same storeType 1 as the
                // grid request.
                intent.putExtra("storeid", "" + storeid);
                intent.putExtra("storeType", "1");
                startActivity(intent);
            }
        });
        //设置图片控件的大小
        TestWh.setHeight(imgHead, getActivity(), 0.47);
        //设置图片加载器
        imgHead.setImageLoader(new GlideImageLoader());
        List<String> imgUrl = new ArrayList<>();
        // banners comes from onAttach and must not be null here.
        for (StoreMsgBean.BannerBean bannerBean : banners) {
            imgUrl.add(bannerBean.getImgUrl());
        }
        imgHead.setImages(imgUrl);
        imgHead.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Intent intent;
                // jumpType 0 opens jumpUrl in a web view, 1 opens the goods detail for jumpId and
                // 2 launches GoodsClass; any other value does nothing.
                if (banners.get(position).getJumpType() == 0) {
                    intent = new Intent(getActivity(), DSWebViewActivity.class);
                    intent.putExtra("webUrl", banners.get(position).getJumpUrl());
                    startActivity(intent);
                } else if (banners.get(position).getJumpType() == 1) {
                    intent = new Intent(getActivity(), GoodDetail.class);
                    intent.putExtra("goodsId", banners.get(position).getJumpId());
                    startActivity(intent);
                } else if (banners.get(position).getJumpType() == 2) {
                    launch(GoodsClass.class);
                }
            }
        });
        // The carousel starts only after its images and click listener are set.
        imgHead.start();

        LinearLayout bannerHp = view.findViewById(R.id.store_homepage_activity);
        ImageView bannerImg = view.findViewById(R.id.store_homepage_activity_img);
        //是否显示活动背景图
        if (activityBg != null && activityBg.length() != 0) {
            bannerHp.setVisibility(View.VISIBLE);
            ImageUtils.ImgLoder(getActivity(), activityBg, bannerImg);
        } else {
            bannerHp.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls mList, so a page-1 response that arrives later finds initData returning
        // early.
        unbinder.unbind();
    }

    @Override
    protected void lazyLoad() {
        // 在可见并且已准备好的情况下才加载数据
        if (isPrepared && isVisible) {
            // Each pass starts over at page 1 with an empty list, before the request is sent.
            cur = 1;
            rowsBeans = new ArrayList<>();
            //执行联网获取数据操作
            getReferrals();
            isPrepared = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Same hiding as in the scroll listener, so a shown share code is cleared when the
        // fragment pauses.
        if (oldList == -1) {
            return;
        }
        rowsBeans.get(oldposition).setShowCode(false);
        listAdapter.notifyDataSetChanged();
        oldList = -1;
        oldposition = 0;
    }

    /**
     * Grid adapter for referral rows. It is also its own long-press listener, which initData
     * registers.
     */
    private class HomePageAdapter extends BaseQuickAdapter<HomePagePopularBean.ObjBean.RowsBean, BaseViewHolder> implements BaseQuickAdapter.OnItemLongClickListener {
        public HomePageAdapter() {
            super(R.layout.homepage_item, rowsBeans);
        }

        @Override
        protected void convert(BaseViewHolder helper, HomePagePopularBean.ObjBean.RowsBean item) {
            // Fills one grid cell from its row: image, name, price formatted by
            // StringUtils.getPriceOrder, score and sales count.
            ImageView img = helper.getView(R.id.homepage_img);
            ImageUtils.ImgLoder(getActivity(), item.getImg(), img);
            helper.setText(R.id.homepage_name, item.getGName() + "");
            helper.setText(R.id.homepage_price, StringUtils.getPriceOrder(item.getPrice()) + "");
            helper.setText(R.id.homepage_score, item.getGda() + "");
            ShowGUtils.showGUtils(null, (TextView) helper.getView(R.id.homepage_score),
                    "");
            ShowGUtils.showCountUtils(null, (TextView) helper.getView(R.id.homepage_to_num),
                    item.getGoodsSalenum() + "");
        }

        @Override
        public boolean onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
            // The long press asks the server for this goods item's share URL; nothing on screen
            // changes until the response arrives.
            Map<String, Object> map = new HashMap<>();
            map.put("goodsId", rowsBeans.get(position).getId() + "");
            HttpConnect httpConnects = new HttpConnect(new HttpListener() {
                @Override
                public void loadHttp(Object obj) {
                    if (obj instanceof ShareBean) {
                        ShareBean bean = (ShareBean) obj;
                        // Clears the previous row's flag first so that only one row shows a code.
                        // When nothing has been shown yet, oldposition is 0, so row 0 is cleared.
                        rowsBeans.get(oldposition).setShowCode(false);
                        rowsBeans.get(position).setShowCode(true);
                        rowsBeans.get(position).setShareUrl(bean.getObj());
                        notifyDataSetChanged();
                        // Arms the scroll listener and onPause to hide this row's code later.
                        oldList = 1;
                        oldposition = position;

                    }


                }
            });
            httpConnects.jsonPost(BaseUrl.getUrl("/online/goods/goodsShareUrl"), getActivity(), JSON.toJSONString(map), ShareBean.class, null, false, 0);

            // Returning true consumes the long press.
            return true;
        }
    }

    private class StateAdapter extends BaseQuickAdapter<CouponListBean.ObjBean.RowsBean, BaseViewHolder> {

        StateAdapter() {
            // The list comes from mObjBeans as assigned just before this adapter is built in
            // getCouponList.
            super(R.layout.item_get_coupon_center, mObjBeans);
        }

        @Override
        protected void convert(BaseViewHolder helper, CouponListBean.ObjBean.RowsBean item) {
            RelativeLayout re = helper.getView(R.id.item_coupon_price_re);
            DiverLine.setDiver(re, helper.getLayoutPosition(), getActivity());
            helper.setText(R.id.item_coupon_price_time, item.getStartTime() + " - " + item.getEndTime());
            helper.setText(R.id.item_coupon_price_num, item.getAmount() + "");
            // restrict 0 shows no_limit_coupon. Otherwise the text joins man, limitAmount, jian
            // and amount: with limitAmount 100 and amount 10 it reads man + 100 + jian + 10.
            helper.setText(R.id.item_coupon_price_tj, item.getRestrict() == 0 ? getString(R.string.no_limit_coupon) : (getString(R.string.man) + item.getLimitAmount() + getString(R.string.jian) + item.getAmount()));
            SuperTextView btn = helper.getView(R.id.item_coupon_btn);
            // The draw button is wired for every drawType. After the save request it toasts the
            // server message and reloads the coupon list, which rebuilds this adapter with fresh
            // rows.
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("couponId", item.getCouponId() + "");
                    HttpConnect httpConnects = new HttpConnect(new HttpListener() {
                        @Override
                        public void loadHttp(Object obj) {
                            if (obj instanceof BaseBean) {
                                BaseBean bean = (BaseBean) obj;
                                toast(bean.getMsg());
                                getCouponList();
                            }
                        }
                    });
                    httpConnects.jsonPost(BaseUrl.getUrl("/coupons/draw/save"), getActivity(), JSON.toJSONString(map), BaseBean.class, null, true, 0);
                }
            });
            // drawType picks the look: 0 uses colorPrice2 with lijilingqu, 1 uses goldcolor with
            // yilingqu, and any other value the gray coupon with yiqiangguang.
            if (item.getDrawType() == 0) {
                helper.setBackgroundRes(R.id.item_coupon_price_re, R.mipmap.shop_goldcoupon);
                helper.setTextColor(R.id.item_coupon_price_tips, getResources().getColor(R.color.colorPrice2));
                helper.setTextColor(R.id.item_coupon_price_num, getResources().getColor(R.color.colorPrice2));
                helper.setTextColor(R.id.item_coupon_price_tj, getResources().getColor(R.color.colorPrice2));
                btn.setSolid(getResources().getColor(R.color.colorPrice2));
                btn.setTextColor(getResources().getColor(R.color.white));
                helper.setBackgroundRes(R.id.item_coupon_line, R.drawable.bg_dotted_line_grey);
                btn.setText(getString(R.string.lijilingqu));
                helper.setTextColor(R.id.item_coupon_price_time, getResources().getColor(R.color.goldcolor));
            } else if (item.getDrawType() == 1) {
                helper.setBackgroundRes(R.id.item_coupon_price_re, R.mipmap.shop_goldcoupon);
                helper.setTextColor(R.id.item_coupon_price_tips, getResources().getColor(R.color.goldcolor));
                helper.setTextColor(R.id.item_coupon_price_num, getResources().getColor(R.color.goldcolor));
                helper.setTextColor(R.id.item_coupon_price_tj, getResources().getColor(R.color.goldcolor));
                btn.setSolid(getResources().getColor(R.color.goldcolor));
                btn.setTextColor(getResources().getColor(R.color.white));
                btn.setText(getString(R.string.yilingqu));
                helper.setBackgroundRes(R.id.item_coupon_line, R.drawable.bg_dotted_line_grey);
                helper.setTextColor(R.id.item_coupon_price_time, getResources().getColor(R.color.goldcolor));
            } else {
                helper.setBackgroundRes(R.id.item_coupon_price_re, R.mipmap.shop_graycoupon);
                helper.setTextColor(R.id.item_coupon_price_tips, getResources().getColor(R.color.color_cccccc));
                helper.setTextColor(R.id.item_coupon_price_num, getResources().getColor(R.color.color_cccccc));
                helper.setTextColor(R.id.item_coupon_price_tj, getResources().getColor(R.color.color_cccccc));
                btn.setSolid(getResources().getColor(R.color.color_cccccc));
                btn.setText(getString(R.string.yiqiangguang));
                btn.setTextColor(getResources().getColor(R.color.white));
                helper.setBackgroundRes(R.id.item_coupon_line, R.drawable.bg_dotted_line_dan);
                helper.setTextColor(R.id.item_coupon_price_time, getResources().getColor(R.color.color_cccccc));
            }
        }
    }

    /**
     * Receives every referral page requested by getReferrals; responses whose state is not 1
     * change nothing.
     */
    private class GetNet implements HttpListener {
        @Override
        public void loadHttp(Object obj) {
            if (obj instanceof HomePagePopularBean) {
                HomePagePopularBean bean = (HomePagePopularBean) obj;
                if (bean.getState() == 1) {
                    // Page 1 sets total and replaces rowsBeans, then rebuilds the adapter and
                    // header around the new list; later pages are appended, and the loading
                    // indicator is finished.
                    if (cur == 1) {
                        // Page size 30 here must match rp in getReferrals.
                        total = StringUtils.getPages(bean.getObj().getTotal(), 30);
                        rowsBeans = bean.getObj().getRows();
                        initData();
                    } else {
                        // BaseQuickAdapter keeps the list it was given, so rows appended here also
                        // become reachable through rowsBeans by position.
                        listAdapter.addData(bean.getObj().getRows());
                        listAdapter.loadMoreComplete();
                    }
                }
            }
        }
    }
}
