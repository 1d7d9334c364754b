/*
 * Shows the coupons that cannot be applied to the current order, greyed out. Once the view exists
 * and the fragment is visible, getNet posts the storeType, count and idList extras from the host
 * activity's intent to the cart coupon endpoint. The reply's entry for this store is filtered by
 * store, both filtered counts go into the host OrderCouponListActivity's two tab titles, and
 * initData then builds the list over couponsBeans. couponsBeans must be filled before initData
 * runs, because the adapter is constructed over that field. Tapping a row opens
 * CouponDetailActivity for that coupon.
 */
package com.tormevex.yimaishop.order;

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
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.coupon.CouponDetailActivity;
import com.tormevex.yimaishop.entity.OrderCouponListBean;
import com.tormevex.yimaishop.utils.MDateUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FragmentOrderCouponNotUse extends BaseFragment {
    /**
     * Set in onCreateView; onDestroyView calls unbind on it, which nulls mList and mRefresh, so
     * the network callback tests mList to tell whether the page is gone.
     */
    Unbinder unbinder;
    @BindView(R.id.order_coupon_list)
    RecyclerView mList;
    @BindView(R.id.order_list_coupon_RefreshLayout)
    SmartRefreshLayout mRefresh;
    /**
     * Set as soon as the view is inflated, so lazyLoad never touches views before they are bound.
     */
    private boolean isPrepared;//标志位，标志已经初始化完成。
    private OrderCouponListActivity couponListActivity;
    private OrderCouponListBean listBean;
    private CouponAdapter couponAdapter;
    /**
     * Rebuilt on every network reply and shared by the adapter (its constructor argument) and the
     * click handler, which indexes it by row position; null until the first reply arrives.
     */
    private List<OrderCouponListBean.ObjBean.UnavailableCouponsBean> couponsBeans;


    /**
     * Read from the host intent in onCreateView: storeId from the "stordId" extra (default 0),
     * storeType and count defaulting to 1; storeId picks which reply entry is used and which
     * store's own coupons survive the filter.
     */
    int storeId;
    int storeType;
    int count;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.order_coupon_use, container, false);
        isPrepared = true;
        unbinder = ButterKnife.bind(this, view);
        storeId = getActivity().getIntent().getIntExtra("stordId", 0);
        storeType = getActivity().getIntent().getIntExtra("storeType", 1);
        count = getActivity().getIntent().getIntExtra("count", 1);
        // Covers a fragment that is already visible when its view is made; if it is not, the
        // isVisible check makes this call do nothing.
        lazyLoad();
        return view;
    }


    @Override
    protected void lazyLoad() {
        // isPrepared keeps the request from running before inflation, and the inherited isVisible
        // flag holds it back until the tab is shown; each call that gets past this check sends a
        // new request.
        if (!isPrepared || !isVisible) {
            return;
        }
        couponListActivity = (OrderCouponListActivity) getActivity();
        getNet();
    }

    /**
     * Called from the network callback after couponsBeans is filled; it creates a new layout
     * manager and adapter on every reply rather than updating an existing adapter.
     */
    private void initData() {

        // Pull-to-refresh is switched off, so the list loads only through lazyLoad.
        mRefresh.setEnableRefresh(false);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mList.setLayoutManager(manager);
        couponAdapter = new CouponAdapter();
        couponAdapter.bindToRecyclerView(mList);

        // The position indexes couponsBeans directly; both extras are sent as strings through "" +
        // concatenation.
        couponAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), CouponDetailActivity.class);
                intent.putExtra("storeType", "" + couponsBeans.get(position).getStoreType());
                intent.putExtra("couponId", "" + couponsBeans.get(position).getId());
                startActivity(intent);
            }
        });


    }


    /**
     * Draws one unusable coupon per row in the shared item_new_coupon layout, using the second
     * background and grey text to mark it as unavailable.
     */
    private class CouponAdapter extends BaseQuickAdapter<OrderCouponListBean.ObjBean.UnavailableCouponsBean, BaseViewHolder> {

        public CouponAdapter() {
            super(R.layout.item_new_coupon, couponsBeans);
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderCouponListBean.ObjBean.UnavailableCouponsBean item) {


            helper.setImageResource(R.id.item_coupon_price_bg, R.mipmap.coupon_bg2);
            helper.setTextColor(R.id.item_coupon_price_num_y, getResources().getColor(R.color.color_999999));
            helper.setTextColor(R.id.item_coupon_price_num, getResources().getColor(R.color.color_999999));
            helper.setTextColor(R.id.item_coupon_price_tj, getResources().getColor(R.color.color_999999));

            helper.setText(R.id.item_coupon_price_num, "" + item.getAmount());

            // A limit of 0 means no spending threshold; otherwise the text reads 满limit减amount, so
            // a limit of 100 and an amount of 10 give 满100减10.
            if (item.getLimitAmount() == 0) {
                helper.setText(R.id.item_coupon_price_tj, "无门槛优惠券");
            } else {
                helper.setText(R.id.item_coupon_price_tj, "满" + item.getLimitAmount() + "减" + item.getAmount());
            }
            // The validity range is two dates in yyyy.MM.dd form, each formatted by
            // MDateUtils.dateParse and joined by " - ".
            helper.setText(R.id.item_coupon_price_time, MDateUtils.dateParse("yyyy.MM.dd", item.getStartTime()) + " - " + MDateUtils.dateParse("yyyy.MM.dd", item.getEndTime()));

            helper.addOnClickListener(R.id.item_coupon_detail);
            helper.addOnClickListener(R.id.item_coupon_get);


            // A storeId of 0 marks a platform-wide coupon, shown with the all-platform icon and
            // the 全平台 label; any other id shows the store's own name.
            if (item.getStoreId() == 0) {
                helper.setImageResource(R.id.item_coupon_shop_logo, R.mipmap.coupon_icon_all);
                helper.setText(R.id.item_coupon_price_shop_name, "全平台");

            } else {
                helper.setImageResource(R.id.item_coupon_shop_logo, R.mipmap.shop_2);
                helper.setText(R.id.item_coupon_price_shop_name, "" + item.getStoreName());

            }
        }
    }


    /**
     * The request body is the JSON of storeType, count and the intent's "idList" string list under
     * the key idlist; the reply is parsed as OrderCouponListBean and handled in loadHttp.
     */
    private void getNet() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("storeType", storeType);
        params.put("count", count);
        params.put("idlist", getActivity().getIntent().getStringArrayListExtra("idList"));

        new HttpConnect(new HttpListener() {


            @Override
            public void loadHttp(Object object) {


                // A reply after the page is left (views unbound) is dropped.
                if (object instanceof OrderCouponListBean && mList != null) {
                    listBean = (OrderCouponListBean) object;

                    List<OrderCouponListBean.ObjBean.AvailableCouponsBean> availableCoupons = new ArrayList<>();
                    List<OrderCouponListBean.ObjBean.UnavailableCouponsBean> unavailableCoupons = new ArrayList<>();


                    // Takes the first entry whose storeId equals this fragment's storeId; if none
                    // matches, both lists stay empty and the page ends with zero counts and the
                    // empty view.
                    for (int i = 0; i < listBean.getObj().size(); i++) {
                        if (listBean.getObj().get(i).getStoreId() == storeId) {
                            availableCoupons = listBean.getObj().get(i).getAvailableCoupons();
                            unavailableCoupons = listBean.getObj().get(i).getUnavailableCoupons();
                            break;
                        }
                    }


                    // The available list is filtered here only so that it can be counted for the
                    // first tab title.
                    List<OrderCouponListBean.ObjBean.AvailableCouponsBean> availableBeans = new ArrayList<>();


                    // A curPosition of -1 (extra absent) keeps only platform-wide coupons (storeId
                    // 0); any other value also keeps this store's coupons. With storeId 5 and
                    // coupons for stores 0, 5 and 7, the coupons for 0 and 5 are kept when
                    // curPosition is given, and only the one for 0 when it is not.
                    for (int i = 0; i < availableCoupons.size(); i++) {
                        if (getActivity().getIntent().getIntExtra("curPosition", -1) == -1) {

                            if (availableCoupons.get(i).getStoreId() == 0) {
                                availableBeans.add(availableCoupons.get(i));
                            }
                        } else {
                            if (availableCoupons.get(i).getStoreId() == 0) {
                                availableBeans.add(availableCoupons.get(i));
                            } else if (availableCoupons.get(i).getStoreId() == storeId) {
                                availableBeans.add(availableCoupons.get(i));
                            }
                        }
                    }


                    // The same store filter, applied to the unusable coupons; this is the list the
                    // page displays.
                    couponsBeans = new ArrayList<>();

                    for (int i = 0; i < unavailableCoupons.size(); i++) {
                        if (getActivity().getIntent().getIntExtra("curPosition", -1) == -1) {

                            if (unavailableCoupons.get(i).getStoreId() == 0) {
                                couponsBeans.add(unavailableCoupons.get(i));
                            }
                        } else {
                            if (unavailableCoupons.get(i).getStoreId() == 0) {
                                couponsBeans.add(unavailableCoupons.get(i));
                            } else if (unavailableCoupons.get(i).getStoreId() == storeId) {
                                couponsBeans.add(unavailableCoupons.get(i));
                            }
                        }
                    }


                    // Index 0 is the usable tab and index 1 the unusable tab, each with its
                    // filtered count in brackets.
                    couponListActivity.getMTitles().set(0, getString(R.string.use_coupons) + "(" + availableBeans.size() + ")");
                    couponListActivity.getMTitles().set(1, getString(R.string.not_use_coupons) + "(" + couponsBeans.size() + ")");
                    couponListActivity.notifyDataSetChanged();


                    // Must come after the filter so that the new adapter is built over this
                    // couponsBeans list.
                    initData();
                    if (couponsBeans.size() == 0) {
                        couponAdapter.setEmptyView(R.layout.empty_content);
                    }
                    mRefresh.finishRefresh();


                }
            }

        }).jsonPost(BaseUrl.getUrl("/online/cart/coupon"), getActivity(), JSON.toJSONString(params), OrderCouponListBean.class, null, false, 0);
    }


    @Override
    public void onDestroyView() {
        // unbind runs after super; from then on mList is null and late replies are ignored.
        super.onDestroyView();
        unbinder.unbind();
    }
}
