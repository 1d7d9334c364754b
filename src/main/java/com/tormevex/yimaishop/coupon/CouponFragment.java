/*
 * Shows a paged list of coupons in a pull-to-refresh RecyclerView, with a banner header when flag
 * is 0. onCreateView binds the views and calls lazyLoad, which sends the first request only once
 * the view exists and the fragment is visible. getCouponList posts the page number cur and the
 * category flag; a page-1 response rebuilds the adapter and listeners through initUI, while later
 * pages are appended to it. Pull-to-refresh resets cur to 1, load-more advances cur until it
 * reaches total, and each claim response reloads from page 1. The row click handler reads
 * mObjBeans by position, so that list and the adapter must stay in step.
 */
package com.tormevex.yimaishop.coupon;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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
import com.tormevex.libcomm.http.HttpErrorConnnet;
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.libcomm.utils.StringUtils;
import com.tormevex.yimaishop.MainActivity;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.entity.CouponBannerBean;
import com.tormevex.yimaishop.entity.CouponListBean;
import com.tormevex.yimaishop.good.GoodDetail;
import com.tormevex.yimaishop.good.GoodList;
import com.tormevex.yimaishop.shopstore.MerchantStore;
import com.tormevex.yimaishop.utils.GlideImageLoader;
import com.tormevex.yimaishop.utils.MDateUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CouponFragment extends BaseFragment {

    @BindView(R.id.collage_recyclerView)
    RecyclerView mList;
    @BindView(R.id.collage_swipeRefreshLayout)
    SmartRefreshLayout mRefresh;
    private Unbinder unbinder;
    /**
     * Set when the view is created and cleared after the first fetch, so lazyLoad requests at most
     * once for each created view.
     */
    private boolean isPrepared;
    private List<CouponListBean.ObjBean.RowsBean> mObjBeans;
    private StateAdapter stateAdapter;
    /**
     * Page number sent as "cur", starting at 1; page 1 rebuilds the list and higher pages append
     * to it.
     */
    private int cur = 1;
    /**
     * Page count worked out from the reported total and a page size of 30 on each page-1 response;
     * load-more stops once cur reaches it.
     */
    private int total;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.collage_fragment, container, false);

        unbinder = ButterKnife.bind(this, view);

        isPrepared = true;
        // Resets paging so that a recreated view starts again from page 1.
        cur = 1;
        lazyLoad();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets mList and mRefresh to null, which is what the mList checks in the request
        // listeners rely on once the view is gone.
        unbinder.unbind();
    }

    /**
     * Category id sent as clsId; 0 sends an empty clsId, adds the banner header and never shows
     * the empty view.
     */
    private int flag;

    /**
     * Chainable setter; flag is read on each request and when initUI decides whether to add the
     * header.
     */
    public CouponFragment setFlag(int i) {
        flag = i;
        return this;
    }

    @Override
    protected void lazyLoad() {
        if (!isPrepared || !isVisible) {
            return;
        }
        getCouponList();
        // Cleared after the request so that later visibility changes do not fetch again until
        // onCreateView runs.
        isPrepared = false;
    }

    private void getCouponList() {
        Map<String, String> map = new HashMap<>();
        map.put("cur", cur + "");
        // The 30 here is the same divisor passed to getPages below; changing one without the other
        // miscounts the pages.
        map.put("rp", "30");
        map.put("clsId", flag == 0 ? "" : flag + "");

        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object bean) {
                if (bean instanceof CouponListBean) {
                    CouponListBean couponListBean = (CouponListBean) bean;
                    // The view may have been destroyed and unbound while the request ran.
                    if (mList == null) {
                        return;
                    }
                    // Only state 1 reaches this listener; other states go to the error listener.
                    if (couponListBean.getState() == 1) {
                        // Page 1 builds a fresh adapter with its listeners rather than replacing
                        // the data in the old one.
                        if (cur == 1) {
                            mObjBeans = new ArrayList<>();
                            total = StringUtils.getPages(couponListBean.getObj().getTotal(), 30);
                            mObjBeans = couponListBean.getObj().getRows();
                            initUI();
                            // The empty view is only set for category lists; the flag-0 list keeps
                            // its banner header instead.
                            if (mObjBeans.size() == 0 && flag != 0) {
                                stateAdapter.setEmptyView(R.layout.empty_content);
                            }
                            mRefresh.finishRefresh();
                        } else {
                            // Later pages are appended to the existing adapter, and the load-more
                            // footer is released.
                            stateAdapter.addData(couponListBean.getObj().getRows());
                            stateAdapter.loadMoreComplete();
                        }
                    }
                }
            }
        }, new HttpErrorConnnet() {
            @Override
            public void loadHttpError(int code) {
                // Any other state or a failed request ends the refresh or load-more; a failed
                // later page steps cur back.
                if (mList == null) {
                    return;
                }
                if (cur == 1) {
                    mRefresh.finishRefresh();
                } else {
                    // Steps back so that the next load-more asks for the same page again.
                    cur--;
                    stateAdapter.loadMoreFail();
                }
            }
        }).jsonPost(BaseUrl.getUrl("/coupons/draw/list"), getActivity(), JSON.toJSONString(map), CouponListBean.class, null, cur == 1, 6);
    }

    /**
     * Runs on every page-1 response, so the layout manager, adapter, header and all three
     * listeners are recreated each time.
     */
    private void initUI() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mList.setLayoutManager(layoutManager);
        stateAdapter = new StateAdapter();
        stateAdapter.bindToRecyclerView(mList);
        // Keeps load-more from firing while the first page does not fill the screen.
        stateAdapter.disableLoadMoreIfNotFullPage();

        if (flag == 0) {
            // Inflates with a throwaway LinearLayout parent so the header's layout params resolve
            // without attaching it to that parent.
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.collage_head, new LinearLayout(getActivity()), false);

            initHead(view);

            stateAdapter.addHeaderView(view);
        }
        stateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Coupons with a store name open that coupon's goods list for the store; coupons
                // without one return to MainActivity.
                if (mObjBeans.get(position).getStoreName().length() != 0) {
                    Intent intent = new Intent(getActivity(), CouponGoodsListActivity.class);
                    intent.putExtra("couponId", mObjBeans.get(position).getCouponId());
                    intent.putExtra("storeId", mObjBeans.get(position).getStoreId());
                    startActivity(intent);
                } else {
                    Intent home = new Intent(getActivity(), MainActivity.class);
                    // Finishes the activities above an existing MainActivity in the task instead
                    // of stacking another one on top.
                    home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(home);
                }
            }
        });
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The page-1 response to this request rebuilds the adapter through initUI.
                cur = 1;
                mObjBeans = new ArrayList<>();
                getCouponList();
            }
        });
        stateAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // With total 3, requests made at cur 1 and 2 fetch pages 2 and 3; at cur 3
                // loadMoreEnd shows the end footer and no request is sent.
                if (cur < total) {
                    stateAdapter.setEnableLoadMore(true);
                    cur++;
                    getCouponList();
                } else {
                    stateAdapter.loadMoreEnd();
                }
            }
        }, mList);
    }

    /**
     * Fetches the banner items once for each header built; each item's imgUrl becomes a slide, and
     * its type chooses where a click leads.
     */
    private void initHead(View view) {
        final Banner banner = (Banner) view.findViewById(R.id.collage_banner);
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object bean) {
                if (bean instanceof CouponBannerBean) {
                    final CouponBannerBean bannerBean = (CouponBannerBean) bean;
                    List<String> list_path = new ArrayList<>();
                    for (int i = 0; i < bannerBean.getObj().size(); i++) {
                        list_path.add(bannerBean.getObj().get(i).getImgUrl());
                    }
                    banner.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            // Type 1 opens a store, 2 a goods detail, 3 a goods list with the id
                            // passed as a string, and 4 hands wapUrl to ACTION_VIEW; any other
                            // type does nothing on click.
                            switch (bannerBean.getObj().get(position).getType()) {
                                case 2:
                                    Intent intent = new Intent(getActivity(), GoodDetail.class);
                                    intent.putExtra("goodsId", bannerBean.getObj().get(position).getRelateId());
                                    startActivity(intent);
                                    break;
                                case 3:
                                    intent = new Intent(getActivity(), GoodList.class);
                                    intent.putExtra("gcId", bannerBean.getObj().get(position).getRelateId() + "");
                                    startActivity(intent);
                                    break;
                                case 1:
                                    intent = new Intent(getActivity(), MerchantStore.class);
                                    intent.putExtra("storeId", bannerBean.getObj().get(position).getRelateId());
                                    startActivity(intent);
                                    break;
                                case 4:
                                    Uri uri = Uri.parse(bannerBean.getObj().get(position).getWapUrl());
                                    Intent intent1 = new Intent(Intent.ACTION_VIEW, uri);
                                    startActivity(intent1);
                                    break;
                            }
                        }
                    });
                    // Sets the Glide loader and the collected image paths, then starts the banner.
                    banner.setImageLoader(new GlideImageLoader()).setImages(list_path).start();
                }
            }
        }).jsonPost(BaseUrl.getUrl("/coupons/couponBanner"), getActivity(), null, CouponBannerBean.class, null, false, 0);
    }

    /**
     * Row adapter for the coupon list; each row shows the amount, the condition, the validity
     * dates, the owning shop and a claim button.
     */
    private class StateAdapter extends BaseQuickAdapter<CouponListBean.ObjBean.RowsBean, BaseViewHolder> {

        public StateAdapter() {
            // Takes mObjBeans as it is when initUI runs, that is, the rows of page 1.
            super(R.layout.item_new_coupon, mObjBeans);
        }

        @Override
        protected void convert(BaseViewHolder helper, final CouponListBean.ObjBean.RowsBean item) {

            helper.setText(R.id.item_coupon_price_num, item.getAmount() + "");
            // Restrict 0 shows the no-limit text; otherwise the text is the man string, then
            // limitAmount, the jian string and amount, so limitAmount 100 and amount 10 give man +
            // 100 + jian + 10.
            helper.setText(R.id.item_coupon_price_tj, item.getRestrict() == 0 ? getString(R.string.no_limit_coupon) :
                    getString(R.string.man) + item.getLimitAmount() + getString(R.string.jian) + item.getAmount());

            // Validity is shown as the start and end dates in yyyy.MM.dd, joined by a hyphen.
            helper.setText(R.id.item_coupon_price_time, MDateUtils.dateParse("yyyy.MM.dd", item.getStartTime()) + "-" + MDateUtils.dateParse("yyyy.MM.dd", item.getEndTime()));
            // Hidden on every bind, since this adapter never shows the detail view.
            helper.setVisible(R.id.item_coupon_detail, false);

            LinearLayout ll = helper.getView(R.id.item_coupon_shop_ll);

            // Store coupons show the shop icon and name, and the row opens that store; platform
            // coupons use a fixed label, and their row's click is cleared as the row may be reused.
            if (item.getStoreName().length() != 0) {
                helper.setImageResource(R.id.item_coupon_shop_logo, R.mipmap.shop_2);
                helper.setText(R.id.item_coupon_price_shop_name, item.getStoreName());
                ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), MerchantStore.class);
                        intent.putExtra("storeId", item.getStoreId());
                        startActivity(intent);
                    }
                });
            } else {
                helper.setImageResource(R.id.item_coupon_shop_logo, R.mipmap.coupon_icon_all);
                helper.setText(R.id.item_coupon_price_shop_name, "平台优惠券");
                ll.setOnClickListener(null);
            }

            SuperTextView view = (SuperTextView) helper.getView(R.id.item_coupon_st);

            // Made visible again on each bind because the row view may be reused.
            view.setVisibility(View.VISIBLE);

            // drawType 0 is claimable with a yellow button; 1 shows yilingqu and any other value
            // yiqiangguang, both grey, and their click listener is cleared as the row may be reused.
            if (item.getDrawType() == 0) {
                view.setText(getString(R.string.lijilingqu));
                view.setStrokeColor(getResources().getColor(R.color.colorYellow));
                view.setTextColor(getResources().getColor(R.color.colorYellow));
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Map<String, String> map = new HashMap<>();
                        map.put("couponId", item.getCouponId() + "");
                        new HttpConnect(new HttpListener() {
                            @Override
                            public void loadHttp(Object bean) {
                                if (bean instanceof BaseBean) {
                                    BaseBean hsBean = (BaseBean) bean;
                                    toast(hsBean.getMsg());
                                    // Reloads from page 1 after showing the message,
                                    // whatever the response state.
                                    cur = 1;
                                    getCouponList();
                                }
                            }
                        }).jsonPost(BaseUrl.getUrl("/coupons/draw/save"), getActivity(), JSON.toJSONString(map), BaseBean.class, null, true, 0);
                    }
                });
            } else if (item.getDrawType() == 1) {
                view.setText(getString(R.string.yilingqu));
                view.setStrokeColor(getResources().getColor(R.color.color_cccccc));
                view.setTextColor(getResources().getColor(R.color.color_cccccc));
                view.setOnClickListener(null);
            } else {
                view.setText(getString(R.string.yiqiangguang));
                view.setStrokeColor(getResources().getColor(R.color.color_cccccc));
                view.setTextColor(getResources().getColor(R.color.color_cccccc));
                view.setOnClickListener(null);
            }
        }
    }
}
