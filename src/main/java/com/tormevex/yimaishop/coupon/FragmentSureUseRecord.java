/*
 * Shows a paged list of the user's coupons, fetched with the fixed status filter "2" and drawn as
 * used coupons, inside a tab of MyCouponActivity. onCreateView binds the views, sets up the
 * adapter and calls lazyLoad, which fetches page 1 only once the view exists and the fragment is
 * visible. Scrolling to the end calls onLoadMoreRequested, which advances cur and fetches again.
 * The first page's response also rewrites the host activity's three tab titles with counts. Taps
 * open a coupon detail screen or, for store coupons, the store page.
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
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.entity.MyCouponBean;
import com.tormevex.yimaishop.shopstore.MerchantStore;
import com.tormevex.yimaishop.utils.MDateUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 使用记录
 */

public class FragmentSureUseRecord extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.fragment_goods_recyclerView)
    RecyclerView mList;
    @BindView(R.id.my_coupon_RefreshLayout)
    SmartRefreshLayout mRefresh;
    Unbinder unbinder;
    /**
     * Holds the first page's coupon list; the click handlers read items from it by adapter
     * position.
     */
    private List<MyCouponBean.ObjBean.RowsBean.CouponsMyDrawListBean> rowsBeans;
    /**
     * Set once the view is inflated, so lazyLoad does nothing before the views exist.
     */
    private boolean isPrepared;
    /**
     * One-based page number sent as "cur"; 1 replaces the list, and any higher value appends to
     * it.
     */
    private int cur = 1;
    /**
     * Page count derived from the server's total with a page size of 30; load-more stops once cur
     * reaches it.
     */
    private int total;
    private CouponAdapter couponAdapter;
    private MyCouponActivity mActivity;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_goods, container, false);
        // Set before binding so that the lazyLoad call below can pass its first check.
        isPrepared = true;
        unbinder = ButterKnife.bind(this, view);
        // initData has to run before lazyLoad, because the response handler uses couponAdapter.
        initData();
        lazyLoad();
        return view;
    }
    @Override
    protected void lazyLoad() {
        // isVisible comes from BaseFragment; both flags must hold, so a hidden tab fetches nothing
        // until it becomes visible.
        if (!isPrepared || !isVisible) {
            return;
        } else {
            // The cast requires the host to be MyCouponActivity, whose tab titles and adapter the
            // response handler updates.
            mActivity = (MyCouponActivity) getActivity();
            // Each visible load restarts from the first page, so the response replaces the list
            // rather than appending.
            cur = 1;
            getNet();
        }
    }

    private void initData() {
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getActivity());
        mList.setLayoutManager(linearLayoutManager);
        couponAdapter = new CouponAdapter();
        couponAdapter.bindToRecyclerView(mList);
        // Pull-to-refresh is disabled; new data arrives only through lazyLoad and load-more.
        mRefresh.setEnableRefresh(false);
        couponAdapter.setOnLoadMoreListener(this, mList);
    }

    private void getNet() {
        HashMap<String, String> map = new HashMap<>();
        // Request body holds the page number, 30 rows per page and status "2", serialized to JSON
        // below.
        map.put("cur", cur + "");
        map.put("rp", "30");
        map.put("status", "2");
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object result) {
                if (result instanceof MyCouponBean) {
                    MyCouponBean bean = (MyCouponBean) result;
                    // Page 1 replaces the adapter data and computes the page count; later pages
                    // append their rows and close the load-more footer.
                    if (cur == 1) {
                        rowsBeans = new ArrayList<>();
                        total = StringUtils.getPages(bean.getObj().getTotal(), 30);
                        rowsBeans = bean.getObj().getRows().get(0).getCouponsMyDrawList();
                        couponAdapter.setNewData(rowsBeans);
                        // Titles are rewritten only when the first page has rows, so an empty
                        // result leaves the previous counts in place.
                        if (!rowsBeans.isEmpty()) {
                            mActivity.getmTitles().set(0, getString(R.string.ok_use) + "(" + bean.getObj().getRows().get(0).getNoUsedNum() + ")");
                            mActivity.getmTitles().set(1, getString(R.string.use_records) + "(" + bean.getObj().getRows().get(0).getUsedNum() + ")");
                            mActivity.getmTitles().set(2, getString(R.string.expired) + "(" + bean.getObj().getRows().get(0).getOverdNum() + ")");
                            // The titles list is changed in place, so the activity's tab adapter
                            // must be notified before it redraws them.
                            mActivity.getCouponAdapter().notifyDataSetChanged();
                        }
                        if (rowsBeans.size() == 0) {
                            couponAdapter.setEmptyView(R.layout.empty_content);
                        }
                        mRefresh.finishRefresh();
                    } else {
                        couponAdapter.addData(bean.getObj().getRows().get(0).getCouponsMyDrawList());
                        couponAdapter.loadMoreComplete();
                    }
                }
            }
        }).jsonPost(BaseUrl.getUrl("/coupons/mydraw/list"), getActivity(), JSON.toJSONString(map), MyCouponBean.class, null, false, 0);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onLoadMoreRequested() {
        // Example: with total 3 and cur 1 this fetches page 2, then page 3; at cur 3 the check
        // fails and loadMoreEnd shows the end footer.
        if (cur < total) {
            couponAdapter.setEnableLoadMore(true);
            cur++;
            getNet();
        } else {
            couponAdapter.loadMoreEnd();
        }
    }

    /**
     * Binds each coupon row and routes row taps and child taps to the detail or store screens.
     */
    private class CouponAdapter extends BaseQuickAdapter<MyCouponBean.ObjBean.RowsBean.CouponsMyDrawListBean, BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

        public CouponAdapter() {
            super(R.layout.item_new_coupon, rowsBeans);
            setOnItemChildClickListener(this);
            setOnItemClickListener(this);
        }

        @Override
        protected void convert(BaseViewHolder helper, MyCouponBean.ObjBean.RowsBean.CouponsMyDrawListBean item) {
            helper.setText(R.id.item_coupon_price_num, item.getAmount() + "");
            // restrict 0 means no minimum spend. Otherwise the label joins the man string, the
            // limit, the jian string and the amount, so limitAmount 100 and amount 10 give man +
            // 100 + jian + 10.
            if (item.getRestrict() == 0) {
                helper.setText(R.id.item_coupon_price_tj, getString(R.string.no_limit_coupon));
            } else {
                helper.setText(R.id.item_coupon_price_tj, getString(R.string.man) + item.getLimitAmount() + getString(R.string.jian) + item.getAmount());
            }
            // classify 1 marks a platform-wide coupon with a generic icon; any other value shows
            // the store's logo and name.
            if (item.getClassify() == 1) {
                helper.setImageResource(R.id.item_coupon_shop_logo, R.mipmap.coupon_icon_all);
                helper.setText(R.id.item_coupon_price_shop_name, getString(R.string.full_platform));
            } else {
                helper.setImageResource(R.id.item_coupon_shop_logo, R.mipmap.shop_2);
                helper.setText(R.id.item_coupon_price_shop_name, item.getStoreName());
            }
            // Every row in this list gets the used stamp.
            helper.setVisible(R.id.item_coupon_use_iv, true);
            helper.setImageResource(R.id.item_coupon_use_iv, R.mipmap.coupon_used);
            helper.setText(R.id.item_coupon_price_time, MDateUtils.dateParse("yyyy.MM.dd", item.getStartTime()) + " - " + MDateUtils.dateParse("yyyy.MM.dd", item.getEndTime()));
            // Registers both children, so taps on them reach onItemChildClick rather than
            // onItemClick.
            helper.addOnClickListener(R.id.item_coupon_detail);
            helper.addOnClickListener(R.id.item_coupon_price_ll);
        }

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            switch (view.getId()) {
                case R.id.item_coupon_detail://跳详情
                    Intent intent = new Intent(getActivity(), CouponDetailActivity.class);
                    intent.putExtra("storeType", "" + rowsBeans.get(position).getStoreType());
                    intent.putExtra("couponId", "" + rowsBeans.get(position).getCouponId());
                    startActivity(intent);
                    break;
                case R.id.item_coupon_price_ll:
                    // Platform-wide coupons have no store page, so this tap is ignored.
                    if (rowsBeans.get(position).getClassify() == 1) {
                        return;
                    }
                    Intent intent2 = new Intent(getActivity(), MerchantStore.class);
                    intent2.putExtra("storeId", rowsBeans.get(position).getStoreId());
                    startActivity(intent2);
                    break;
            }
        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Unlike the detail child button, a whole-row tap sends only couponId, without
            // storeType.
            Intent intent = new Intent(getActivity(), CouponDetailActivity.class);
            intent.putExtra("couponId", "" + rowsBeans.get(position).getCouponId());
            startActivity(intent);
        }
    }

}
