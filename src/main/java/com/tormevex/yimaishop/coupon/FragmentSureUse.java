/*
 * Shows the user's coupons with status 1 in a paged RecyclerView, 30 per request from
 * "/coupons/mydraw/list". onCreateView binds the views and builds the adapter once, then calls
 * lazyLoad. lazyLoad requests page 1 only when the view exists and the fragment is visible. Later
 * pages come from onLoadMoreRequested. The callback replaces the list on page 1, updating the host
 * MyCouponActivity's tab titles and the empty view, and appends on later pages. Row buttons open
 * the coupon detail, the main screen, or a store, depending on the coupon's classify and
 * storeType.
 */
package com.tormevex.yimaishop.coupon;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tormevex.libcomm.base.BaseFragment;
import com.tormevex.libcomm.http.BaseUrl;
import com.tormevex.libcomm.http.HttpConnect;
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.libcomm.utils.StringUtils;
import com.tormevex.libline.store.StoreDetail;
import com.tormevex.yimaishop.MainActivity;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.entity.MyCouponBean;
import com.tormevex.yimaishop.shopstore.MerchantStore;
import com.tormevex.yimaishop.utils.MDateUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentSureUse extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    private boolean isPrepared;
    @BindView(R.id.fragment_goods_recyclerView)
    RecyclerView mList;
    @BindView(R.id.my_coupon_RefreshLayout)
    SmartRefreshLayout mRefresh;
    private CouponAdapter couponAdapter;
    /**
     * 1-based page number; the callback checks it when the reply arrives to decide between replace
     * and append.
     */
    private int cur = 1;
    /**
     * First-page rows; onItemChildClick reads coupon, classify, store type and store id from this
     * list by position.
     */
    private List<MyCouponBean.ObjBean.RowsBean.CouponsMyDrawListBean> rowsBeans;
    /**
     * Page count from StringUtils.getPages with page size 30, bounding onLoadMoreRequested.
     */
    private int total;
    /**
     * Set in lazyLoad by casting the host, so the host must be MyCouponActivity.
     */
    private MyCouponActivity mActivity;
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_goods, container, false);
        isPrepared = true;
        unbinder = ButterKnife.bind(this, view);
        // The adapter is built once per view and before lazyLoad, so couponAdapter exists by the
        // time any response arrives.
        initData();
        lazyLoad();
        return view;
    }

    @Override
    protected void lazyLoad() {
        // Nothing loads until the view is inflated and the inherited isVisible flag is set.
        if (!isPrepared || !isVisible) {
            return;
        } else {
            mActivity = (MyCouponActivity) getActivity();
            // Reset so the next response takes the first-page branch and recomputes total.
            cur = 1;
            getNet();
        }
    }

    private void initData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mList.setLayoutManager(linearLayoutManager);
        couponAdapter = new CouponAdapter();
        couponAdapter.bindToRecyclerView(mList);
        mRefresh.setEnableRefresh(false);
        couponAdapter.setOnLoadMoreListener(this, mList);
    }


    private void getNet() {
        // status : 状态(1:可使用,3:已过期)
        Map<String, String> map = new HashMap<>();
        map.put("cur", cur + "");
        map.put("rp", "30");
        // Requests status 1; everything else matches the expired tab's request.
        map.put("status", "1");
        // The callback mutates rowsBeans, total and the adapter from the response and reads cur to
        // pick a branch.
        HttpConnect connect = new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object data) {
                if (data instanceof MyCouponBean) {
                    MyCouponBean myCouponBean = (MyCouponBean) data;
                    if (cur == 1) {//第一页
                        rowsBeans = new ArrayList<>();
                        total = StringUtils.getPages(myCouponBean.getObj().getTotal(), 30);
                        // Only rows[0] is used, so the response must carry at least one row.
                        rowsBeans = myCouponBean.getObj().getRows().get(0).getCouponsMyDrawList();
                        couponAdapter.setNewData(rowsBeans);
                        // Titles change only when this page is non-empty; slots 0, 1 and 2 get the
                        // usable, used and expired counts as label + "(n)".
                        if (!rowsBeans.isEmpty()) {
                            mActivity.getmTitles().set(0, getString(R.string.ok_use) + "(" + myCouponBean.getObj().getRows().get(0).getNoUsedNum() + ")");
                            mActivity.getmTitles().set(1, getString(R.string.use_records) + "(" + myCouponBean.getObj().getRows().get(0).getUsedNum() + ")");
                            mActivity.getmTitles().set(2, getString(R.string.expired) + "(" + myCouponBean.getObj().getRows().get(0).getOverdNum() + ")");
                            // Redraws the host's tabs so the new counts show.
                            mActivity.getCouponAdapter().notifyDataSetChanged();
                        }
                        if (rowsBeans.size() == 0) {
                            couponAdapter.setEmptyView(R.layout.empty_content);
                        }
                        mRefresh.finishRefresh();
                    } else {
                        // Appends the next page; loadMoreComplete re-arms load-more for the
                        // following request.
                        couponAdapter.addData(myCouponBean.getObj().getRows().get(0).getCouponsMyDrawList());
                        couponAdapter.loadMoreComplete();
                    }
                }
            }
        });
        connect.jsonPost(BaseUrl.getUrl("/coupons/mydraw/list"), getActivity(), JSON.toJSONString(map), MyCouponBean.class, null, false, 0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onLoadMoreRequested() {
        // E.g. total 2: one more page is fetched with cur 2, then the next call ends loading.
        if (cur < total) {
            couponAdapter.setEnableLoadMore(true);
            cur = cur + 1;
            getNet();
        } else {
            couponAdapter.loadMoreEnd();
        }

    }

    /**
     * Rows react to taps on three child views rather than to whole-row clicks.
     */
    private class CouponAdapter extends BaseQuickAdapter<MyCouponBean.ObjBean.RowsBean.CouponsMyDrawListBean, BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener {
        public CouponAdapter() {
            super(R.layout.item_new_coupon, rowsBeans);
            setOnItemChildClickListener(this);
        }

        @Override
        protected void convert(BaseViewHolder helper, MyCouponBean.ObjBean.RowsBean.CouponsMyDrawListBean item) {
            helper.setText(R.id.item_coupon_price_num, item.getAmount() + "");
            if (item.getRestrict() == 0) {
                helper.setText(R.id.item_coupon_price_tj, getString(R.string.no_limit_coupon));
            } else {
                helper.setText(R.id.item_coupon_price_tj, getString(R.string.man) + item.getLimitAmount() + getString(R.string.jian) + item.getAmount());
            }
            if (item.getClassify() == 1) {
                helper.setImageResource(R.id.item_coupon_shop_logo, R.mipmap.coupon_icon_all);
                helper.setText(R.id.item_coupon_price_shop_name, getString(R.string.full_platform));
            } else {
                helper.setImageResource(R.id.item_coupon_shop_logo, R.mipmap.shop_2);
                helper.setText(R.id.item_coupon_price_shop_name, item.getStoreName());
            }
            helper.setText(R.id.item_coupon_price_time, MDateUtils.dateParse("yyyy.MM.dd", item.getStartTime()) + " - " + MDateUtils.dateParse("yyyy.MM.dd", item.getEndTime()));
            // Shows the "use now" label on each usable coupon.
            helper.setVisible(R.id.item_coupon_st, true);
            helper.setText(R.id.item_coupon_st, getString(R.string.immediate_use));
            // Registers the three child views whose taps reach onItemChildClick, which dispatches
            // on view id.
            helper.addOnClickListener(R.id.item_coupon_detail);
            helper.addOnClickListener(R.id.item_coupon_get);
            helper.addOnClickListener(R.id.item_coupon_price_ll);
        }

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            switch (view.getId()) {
                case R.id.item_coupon_detail:
                    Intent intent = new Intent(getActivity(), CouponDetailActivity.class);
                    intent.putExtra("storeType", rowsBeans.get(position).getStoreType() + "");
                    intent.putExtra("couponId", rowsBeans.get(position).getCouponId() + "");
                    startActivity(intent);
                    break;
                case R.id.item_coupon_get:
                // The get button and the price area share one path.
                case R.id.item_coupon_price_ll:
                    // Platform-wide coupons (classify 1) open MainActivity and skip the store
                    // branches.
                    if (rowsBeans.get(position).getClassify() == 1) {
                        startActivity(new Intent(getActivity(), MainActivity.class));
                        return;
                    }
                    // storeType 1 opens MerchantStore with storeId as its raw value; any other
                    // type opens StoreDetail with storeId as a String.
                    if (rowsBeans.get(position).getStoreType() == 1) {//商家商城
                        Intent intentm = new Intent(getActivity(), MerchantStore.class);
                        intentm.putExtra("storeId", rowsBeans.get(position).getStoreId());
                        startActivity(intentm);
                    } else {
                        // Uses the inherited mContext instead of getActivity to build and start
                        // this intent.
                        Intent intentstore = new Intent(mContext, StoreDetail.class);
                        intentstore.putExtra("storeId", rowsBeans.get(position).getStoreId() + "");
                        mContext.startActivity(intentstore);
                    }
                    break;
            }
        }
    }
}
