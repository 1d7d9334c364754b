/*
 * Lists the coupons usable for the current order and lets the user pick one. The data path matches
 * the unusable-coupon fragment: getNet posts the intent's storeType, count and idList, keeps the
 * reply entry for storeId, filters it by store, writes both counts into the host activity's tab
 * titles and calls initData to build the adapter over couponsBeans. checkPosition holds the chosen
 * row. The row's get button changes it, convert reads it to draw the check mark, and the submit
 * click reads it to return that coupon to the caller through setResult before closing the
 * activity.
 */
package com.tormevex.yimaishop.order;

import android.app.Activity;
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
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.tormevex.libcomm.base.BaseFragment;
import com.tormevex.libcomm.http.BaseUrl;
import com.tormevex.libcomm.http.HttpConnect;
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.coupon.CouponDetailActivity;
import com.tormevex.yimaishop.entity.OrderCouponListBean;
import com.tormevex.yimaishop.utils.MDateUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FragmentOrderCouponUse extends BaseFragment {
    Unbinder unbinder;
    @BindView(R.id.order_coupon_list)
    RecyclerView mList;
    @BindView(R.id.order_coupon_list_submit)
    SuperTextView mSubmit;
    @BindView(R.id.order_list_coupon_RefreshLayout)
    SmartRefreshLayout mRefresh;
    private boolean isPrepared;//标志位，标志已经初始化完成。
    private OrderCouponListActivity couponListActivity;
    private OrderCouponListBean listBean;
    private CouponAdapter couponAdapter;
    /**
     * Filtered usable coupons, rebuilt on each reply; the adapter, both click handlers and submit
     * all index it by row position.
     */
    private List<OrderCouponListBean.ObjBean.AvailableCouponsBean> couponsBeans;
    /**
     * The selected row starts at 0, so the first coupon shows as chosen before any tap; rebuilding
     * the list does not reset it.
     */
    private int checkPosition;
    /**
     * Read from the host intent in onCreateView: storeId from the "stordId" extra (default 0),
     * storeType and count defaulting to 1.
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
        lazyLoad();
        return view;
    }


    @Override
    protected void lazyLoad() {
        // Waits until the view is inflated and the inherited isVisible flag is set; each call that
        // gets past this check sends a new request.
        if (!isPrepared || !isVisible) {
            return;
        }
        couponListActivity = (OrderCouponListActivity) getActivity();

        getNet();


    }

    /**
     * Called from the network callback once couponsBeans is filled, and creates a new adapter on
     * every reply.
     */
    private void initData() {

        mRefresh.setEnableRefresh(false);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mList.setLayoutManager(manager);
        couponAdapter = new CouponAdapter();
        couponAdapter.bindToRecyclerView(mList);

        couponAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // The get view records the tapped row and redraws every row, so only that row
                // shows the chosen icon; the detail view opens the coupon's details with string
                // extras.
                switch (view.getId()) {
                    case R.id.item_coupon_get:
                        checkPosition = position;
                        couponAdapter.notifyDataSetChanged();
                        break;
                    case R.id.item_coupon_detail:
                        Intent intent = new Intent(getActivity(), CouponDetailActivity.class);
                        intent.putExtra("storeType", "" + couponsBeans.get(position).getStoreType());
                        intent.putExtra("couponId", "" + couponsBeans.get(position).getId());
                        startActivity(intent);
                        break;
                }
            }
        });


        // A tap on the whole row also opens the details, with the same two extras.
        couponAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), CouponDetailActivity.class);
                intent.putExtra("couponId", "" + couponsBeans.get(position).getId());
                intent.putExtra("storeType", "" + couponsBeans.get(position).getStoreType());
                startActivity(intent);
            }
        });

        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
            }
        });

    }


    /**
     * Draws each usable coupon with the use icon and the check icon made visible.
     */
    private class CouponAdapter extends BaseQuickAdapter<OrderCouponListBean.ObjBean.AvailableCouponsBean, BaseViewHolder> {

        public CouponAdapter() {
            super(R.layout.item_new_coupon, couponsBeans);
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderCouponListBean.ObjBean.AvailableCouponsBean item) {


            helper.setVisible(R.id.item_coupon_use_iv, true);
            helper.setVisible(R.id.item_coupon_cb, true);
            // Only the row whose adapter position equals checkPosition gets choose1; every other
            // row gets choose2.
            if (checkPosition == helper.getAdapterPosition()) {
                helper.setImageResource(R.id.item_coupon_cb, R.mipmap.choose1);
            } else {
                helper.setImageResource(R.id.item_coupon_cb, R.mipmap.choose2);
            }

            if (item.getStoreId() == 0) {
                helper.setImageResource(R.id.item_coupon_shop_logo, R.mipmap.coupon_icon_all);
                helper.setText(R.id.item_coupon_price_shop_name, "全平台");

            } else {
                helper.setImageResource(R.id.item_coupon_shop_logo, R.mipmap.shop_2);
                helper.setText(R.id.item_coupon_price_shop_name, "" + item.getStoreName());

            }

            helper.setText(R.id.item_coupon_price_num, "" + item.getAmount());

            // A limit of 0 means no threshold; otherwise the text is 满limit减amount, so a limit of
            // 50 and an amount of 5 give 满50减5.
            if (item.getLimitAmount() == 0) {
                helper.setText(R.id.item_coupon_price_tj, "无门槛优惠券");
            } else {
                helper.setText(R.id.item_coupon_price_tj, "满" + item.getLimitAmount() + "减" + item.getAmount());
            }
            helper.setText(R.id.item_coupon_price_time, MDateUtils.dateParse("yyyy.MM.dd", item.getStartTime()) + " - " + MDateUtils.dateParse("yyyy.MM.dd", item.getEndTime()));

            // Sends taps on these two views to the child click listener set in initData.
            helper.addOnClickListener(R.id.item_coupon_detail);
            helper.addOnClickListener(R.id.item_coupon_get);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    /**
     * Returns the chosen coupon: curPosition is echoed from the incoming intent (-1 if absent),
     * couponMsg uses the same threshold wording as the rows, and couponId is passed as the type
     * getId returns rather than as a string. It needs couponsBeans to hold index checkPosition.
     */
    @OnClick(R.id.order_coupon_list_submit)
    public void onClick() {
        Intent intent = new Intent();
        intent.putExtra("curPosition", getActivity().getIntent().getIntExtra("curPosition", -1));
        if (couponsBeans.get(checkPosition).getLimitAmount() == 0) {
            intent.putExtra("couponMsg", "无门槛优惠券");
        } else {
            intent.putExtra("couponMsg", "满" + couponsBeans.get(checkPosition).getLimitAmount() + "减" + couponsBeans.get(checkPosition).getAmount());
        }
        intent.putExtra("couponId", couponsBeans.get(checkPosition).getId());
        // RESULT_OK and finish hand these extras to the activity that started this one for a
        // result.
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }


    /**
     * Same request as the unusable-coupon fragment; loadHttp parses the reply as
     * OrderCouponListBean.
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

                    couponsBeans = new ArrayList<>();

                    List<OrderCouponListBean.ObjBean.AvailableCouponsBean> availableCoupons = new ArrayList<>();
                    List<OrderCouponListBean.ObjBean.UnavailableCouponsBean> unavailableCoupons = new ArrayList<>();


                    // The first entry matching storeId wins; with no match, both lists stay empty
                    // and the empty view is shown.
                    for (int i = 0; i < listBean.getObj().size(); i++) {
                        if (listBean.getObj().get(i).getStoreId() == storeId) {
                            availableCoupons = listBean.getObj().get(i).getAvailableCoupons();
                            unavailableCoupons = listBean.getObj().get(i).getUnavailableCoupons();
                            break;
                        }
                    }


                    for (int i = 0; i < availableCoupons.size(); i++) {


                        // curPosition -1 keeps only platform-wide coupons (storeId 0); otherwise
                        // this store's coupons are also kept.
                        if (getActivity().getIntent().getIntExtra("curPosition", -1) == -1) {

                            if (availableCoupons.get(i).getStoreId() == 0) {
                                couponsBeans.add(availableCoupons.get(i));
                            }
                        } else {
                            if (availableCoupons.get(i).getStoreId() == 0) {
                                couponsBeans.add(availableCoupons.get(i));
                            } else if (availableCoupons.get(i).getStoreId() == storeId) {
                                couponsBeans.add(availableCoupons.get(i));
                            }
                        }

                    }


                    // The unusable coupons are filtered only to be counted for the second tab
                    // title.
                    List<OrderCouponListBean.ObjBean.UnavailableCouponsBean> unavailableBeans = new ArrayList<>();

                    for (int i = 0; i < unavailableCoupons.size(); i++) {

                        if (getActivity().getIntent().getIntExtra("curPosition", -1) == -1) {

                            if (unavailableCoupons.get(i).getStoreId() == 0) {
                                unavailableBeans.add(unavailableCoupons.get(i));
                            }
                        } else {
                            if (unavailableCoupons.get(i).getStoreId() == 0) {
                                unavailableBeans.add(unavailableCoupons.get(i));
                            } else if (unavailableCoupons.get(i).getStoreId() == storeId) {
                                unavailableBeans.add(unavailableCoupons.get(i));
                            }
                        }

                    }


                    // Unlike the other fragment, these titles are fixed strings rather than string
                    // resources.
                    couponListActivity.getMTitles().set(0, "可用优惠券(" + couponsBeans.size() + ")");
                    couponListActivity.getMTitles().set(1, "不可用优惠券(" + unavailableBeans.size() + ")");
                    couponListActivity.notifyDataSetChanged();


                    initData();
                    // The submit button is made visible only when at least one usable coupon
                    // exists, so there is a row for onClick to return.
                    if (couponsBeans.size() == 0) {
                        couponAdapter.setEmptyView(R.layout.empty_content);
                    } else {
                        mSubmit.setVisibility(View.VISIBLE);
                    }

                    mRefresh.finishRefresh();


                }
            }

        }).jsonPost(BaseUrl.getUrl("/online/cart/coupon"), getActivity(), JSON.toJSONString(params), OrderCouponListBean.class, null, false, 0);
    }


}
