/*
 * Shows the user's coupons with status 3 in a paged RecyclerView, loading 30 rows per request from
 * "/coupons/mydraw/list". onCreateView binds the views and calls lazyLoad. Once the view exists
 * and the fragment is visible, lazyLoad builds the adapter and requests page 1.
 * onLoadMoreRequested then advances cur until it reaches total. The network callback branches on
 * cur. Page 1 replaces the list, rewrites the three tab titles on the hosting MyCouponActivity
 * with the counts from the response, and shows an empty view when nothing came back. Later pages
 * are appended.
 */
package com.tormevex.yimaishop.coupon;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.tormevex.yimaishop.utils.MDateUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentSureOverdue extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Set once the view is inflated; lazyLoad needs both this and the inherited isVisible flag
     * before it touches views or the network.
     */
    private boolean isPrepared;
    @BindView(R.id.fragment_goods_recyclerView)
    RecyclerView mList;
    @BindView(R.id.my_coupon_RefreshLayout)
    SmartRefreshLayout mRefresh;
    private CouponAdapter couponAdapter;
    /**
     * 1-based page number sent as "cur"; the response callback reads it when the reply arrives to
     * choose between replacing and appending.
     */
    private int cur = 1;
    /**
     * Rows of the first page, given to the adapter; onItemClick indexes into this list by adapter
     * position.
     */
    private List<MyCouponBean.ObjBean.RowsBean.CouponsMyDrawListBean> rowsBeans;
    /**
     * Page count from StringUtils.getPages using the server total and page size 30; load-more
     * stops once cur reaches it.
     */
    private int total;
    /**
     * The host cast in lazyLoad, so this fragment must live inside MyCouponActivity or the cast
     * throws.
     */
    private MyCouponActivity mActivity;
    Unbinder unbinder;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_goods, container, false);
        isPrepared = true;
        unbinder = ButterKnife.bind(this, view);
        // If the fragment is already visible when its view is created, this call starts the first
        // load; otherwise it waits for a later lazyLoad.
        lazyLoad();
        return view;
    }

    @Override
    protected void lazyLoad() {
        if (!isPrepared || !isVisible) {
            return;
        } else {
            mActivity = (MyCouponActivity) getActivity();
            // Runs on every lazyLoad that passes the check, so each one creates and binds a fresh
            // adapter in place of the previous one.
            initData();
            // Back to page 1 so the callback takes the replace branch and recomputes total.
            cur = 1;
            getNet();
        }
    }


    private void initData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mList.setLayoutManager(linearLayoutManager);
        couponAdapter = new FragmentSureOverdue.CouponAdapter();
        couponAdapter.bindToRecyclerView(mList);
        mRefresh.setEnableRefresh(false);
        couponAdapter.setOnLoadMoreListener(this, mList);
    }


    private void getNet() {
        // status : 状态(1:可使用,3:已过期)
        Map<String, String> map = new HashMap<>();
        map.put("cur", cur + "");
        // Page size 30, which must match the 30 passed to getPages in the callback.
        map.put("rp", "30");
        map.put("status", "3");
        HttpConnect connect = new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object data) {
                // Any response that is not a MyCouponBean is ignored, and loadMoreComplete is not
                // called for it.
                if (data instanceof MyCouponBean) {
                    MyCouponBean myCouponBean = (MyCouponBean) data;
                    if (cur == 1) {//第一页
                        rowsBeans = new ArrayList<>();
                        total = StringUtils.getPages(myCouponBean.getObj().getTotal(), 30);
                        // Only the first element of rows is read, so the response must contain at
                        // least one row.
                        rowsBeans = myCouponBean.getObj().getRows().get(0).getCouponsMyDrawList();
                        // Tab counts are only rewritten when this page has coupons; an empty
                        // result leaves the titles as they were.
                        if (!rowsBeans.isEmpty()) {
                            // Title slots are 0 usable, 1 records, 2 expired, each formatted as
                            // label plus count, e.g. label + "(4)".
                            mActivity.getmTitles().set(0, getString(R.string.ok_use) + "(" + myCouponBean.getObj().getRows().get(0).getNoUsedNum() + ")");
                            mActivity.getmTitles().set(1, getString(R.string.use_records) + "(" + myCouponBean.getObj().getRows().get(0).getUsedNum() + ")");
                            mActivity.getmTitles().set(2, getString(R.string.expired) + "(" + myCouponBean.getObj().getRows().get(0).getOverdNum() + ")");
                            // Tells the host's tab adapter to redraw so the new titles appear.
                            mActivity.getCouponAdapter().notifyDataSetChanged();
                        }
                        couponAdapter.setNewData(rowsBeans);
                        if (rowsBeans.size() == 0) {
                            couponAdapter.setEmptyView(R.layout.empty_content);
                        }
                        mRefresh.finishRefresh();
                    } else {
                        // Appends the next page, then loadMoreComplete lets the adapter fire
                        // onLoadMoreRequested again.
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
        // Clears the Butter Knife bindings made in onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onLoadMoreRequested() {
        // With total 3, requests go cur 2, then 3; the next request finds cur == total and ends
        // loading.
        if (cur < total) {
            couponAdapter.setEnableLoadMore(true);
            cur = cur + 1;
            getNet();
        } else {
            couponAdapter.loadMoreEnd();
        }

    }

    /**
     * Renders each coupon with item_new_coupon and opens the coupon detail screen when a whole row
     * is tapped.
     */
    private class CouponAdapter extends BaseQuickAdapter<MyCouponBean.ObjBean.RowsBean.CouponsMyDrawListBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
        CouponAdapter() {
            super(R.layout.item_new_coupon, rowsBeans);
            setOnItemClickListener(this);
        }

        @Override
        protected void convert(BaseViewHolder helper, MyCouponBean.ObjBean.RowsBean.CouponsMyDrawListBean item) {
            helper.setText(R.id.item_coupon_price_num, item.getAmount() + "");
            // Restrict 0 shows the no-limit text; otherwise it shows threshold and discount, e.g.
            // limit 100 and amount 10 give man + "100" + jian + "10".
            if (item.getRestrict() == 0) {
                helper.setText(R.id.item_coupon_price_tj, getString(R.string.no_limit_coupon));
            } else {
                helper.setText(R.id.item_coupon_price_tj, getString(R.string.man) + item.getLimitAmount() + getString(R.string.jian) + item.getAmount());
            }
            // Classify 1 marks a platform-wide coupon with the generic icon; any other value shows
            // the store logo and store name.
            if (item.getClassify() == 1) {
                helper.setImageResource(R.id.item_coupon_shop_logo, R.mipmap.coupon_icon_all);
                helper.setText(R.id.item_coupon_price_shop_name, getString(R.string.full_platform));
            } else {
                helper.setImageResource(R.id.item_coupon_shop_logo, R.mipmap.shop_2);
                helper.setText(R.id.item_coupon_price_shop_name, item.getStoreName());
            }
            // Every row in this list gets the expired stamp.
            helper.setVisible(R.id.item_coupon_use_iv, true);
            helper.setImageResource(R.id.item_coupon_use_iv, R.mipmap.coupon_expired);
            helper.setText(R.id.item_coupon_price_time, MDateUtils.dateParse("yyyy.MM.dd", item.getStartTime()) + " - " + MDateUtils.dateParse("yyyy.MM.dd", item.getEndTime()));

        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            Intent intent = new Intent(getActivity(), CouponDetailActivity.class);
            // The ids are passed as strings, so CouponDetailActivity receives String extras.
            intent.putExtra("couponId", rowsBeans.get(position).getCouponId() + "");
            intent.putExtra("storeType", rowsBeans.get(position).getStoreType() + "");
            startActivity(intent);
        }
    }
}
