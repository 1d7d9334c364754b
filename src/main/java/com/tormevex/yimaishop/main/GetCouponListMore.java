/*
 * Shows a paged list of coupons from the coupon draw-list endpoint and lets the user claim one.
 * getCouponList posts the page number in cur with 20 rows per page. The first page builds the
 * adapter through initView, and later pages are appended when the adapter's load-more callback
 * advances cur while it is below total. StateAdapter draws each row, and its claim button posts
 * the coupon id, shows the server message, resets cur to 1 and reloads from the first page. cur,
 * total and mObjBeans are shared by the network callback, the load-more listener and the adapter.
 */
package com.tormevex.yimaishop.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.tormevex.libcomm.base.BaseHeadActivity;
import com.tormevex.libcomm.http.BaseBean;
import com.tormevex.libcomm.http.BaseUrl;
import com.tormevex.libcomm.http.HttpConnect;
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.libcomm.utils.StringUtils;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.entity.CouponListBean;
import com.tormevex.yimaishop.shopstore.MerchantStore;
import com.tormevex.yimaishop.utils.MDateUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GetCouponListMore extends BaseHeadActivity {

    @BindView(R.id.logistics_state_list)
    RecyclerView mList;
    /**
     * Rows of the first page. StateAdapter's constructor takes this list, so it must be assigned
     * before initView runs.
     */
    private List<CouponListBean.ObjBean.RowsBean> mObjBeans;
    /**
     * Page count taken from the first-page response. It stays 0 until that response arrives.
     */
    private int total;
    /**
     * 1-based page number sent as "cur". It is set back to 1 to rebuild the whole list.
     */
    private int cur = 1;
    /**
     * Created in initView, so it is null until a first page has loaded successfully.
     */
    private StateAdapter stateAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_center);
        ButterKnife.bind(this);
        setTitle(getString(R.string.get_coupon_center));
        // The first request is sent on open; the list has no adapter until it returns.
        getCouponList();
    }

    private void getCouponList() {
        Map<String, Object> params = new HashMap<>();
        // Both values are sent as strings. "rp" fixes the page size at 20, the same divisor used
        // when total is computed.
        params.put("cur", cur + "");
        params.put("rp", "20");
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object obj) {
                // A response of another type, or with a state other than 1, changes nothing: the
                // list, cur and the adapter are left as they are.
                if (obj instanceof CouponListBean) {
                    CouponListBean bean = (CouponListBean) obj;
                    if (bean.getState() == 1) {
                        // cur == 1 means a fresh load, either on open or after a claim, so the
                        // adapter and header are rebuilt rather than appended to.
                        if (cur == 1) {
                            mObjBeans = new ArrayList<>();
                            // The page count is worked out from the total row count in this
                            // first response, at 20 rows per page. Load-more keeps going only
                            // while cur is below it.
                            total = StringUtils.getPages(bean.getObj().getTotal(), 20);
                            // Replaces the empty list made just above. The response's rows become
                            // the list handed to the new adapter.
                            mObjBeans = bean.getObj().getRows();
                            initView();
                            // The empty view is only set on a first page; an empty later page just
                            // appends nothing.
                            if (mObjBeans.size() == 0) {
                                stateAdapter.setEmptyView(R.layout.empty_content);
                            }
                        } else {
                            // Later pages append to the existing adapter, and loadMoreComplete
                            // lets the adapter request the next page again.
                            stateAdapter.addData(bean.getObj().getRows());
                            stateAdapter.loadMoreComplete();
                        }

                    }
                }
            }
        }).jsonPost(BaseUrl.getUrl("/coupons/draw/list"), GetCouponListMore.this, JSON.toJSONString(params), CouponListBean.class, null, false, 0);

    }

    /**
     * Runs on every first-page load, so after a claim a new StateAdapter over the fresh rows
     * replaces the old one, with a new header.
     */
    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(GetCouponListMore.this);
        mList.setLayoutManager(manager);
        LinearLayout head = new LinearLayout(this);
        // The header is inflated against a throwaway parent without attaching, so its layout
        // params resolve before addHeaderView takes it.
        View view = LayoutInflater.from(this).inflate(R.layout.couponhead, head, false);
        initHeader(view);
        stateAdapter = new StateAdapter();
        stateAdapter.addHeaderView(view);
        stateAdapter.bindToRecyclerView(mList);
        stateAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // With total 3, scrolling sends requests with cur 2 and then 3. At cur 3 the next
                // callback calls loadMoreEnd and sends nothing.
                if (cur < total) {
                    stateAdapter.setEnableLoadMore(true);
                    // cur is incremented before the request, so getCouponList sends the next page
                    // number.
                    cur++;
                    getCouponList();
                } else {
                    stateAdapter.loadMoreEnd();
                }

            }
        });
    }

    /**
     * The header is a fixed coupon-center image on a white background.
     */
    private void initHeader(View view) {
        ImageView couponHead = view.findViewById(R.id.coupon_head);
        couponHead.setImageResource(R.mipmap.coupon_center);
        couponHead.setBackgroundResource(R.color.colorWhite);
    }

    /**
     * Draws each coupon row from item_new_coupon. It is an inner class so its claim handler can
     * reset cur and call getCouponList.
     */
    private class StateAdapter extends BaseQuickAdapter<CouponListBean.ObjBean.RowsBean, BaseViewHolder> {
        public StateAdapter() {
            super(R.layout.item_new_coupon, mObjBeans);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final CouponListBean.ObjBean.RowsBean item) {
            helper.setText(R.id.item_coupon_price_num, item.getAmount() + "");
            // restrict 0 shows the no-limit text. Any other value joins the man string, the limit
            // amount, the jian string and the amount; a limit of 100 and an amount of 10 give man
            // + "100" + jian + "10".
            helper.setText(R.id.item_coupon_price_tj, item.getRestrict() == 0 ? getString(R.string.no_limit_coupon) : getString(R.string.man) + item.getLimitAmount() + getString(R.string.jian) + item.getAmount());
            // The validity range is start and end time, each formatted as yyyy.MM.dd and joined
            // with "-".
            helper.setText(R.id.item_coupon_price_time, MDateUtils.dateParse("yyyy.MM.dd", item.getStartTime()) + "-" + MDateUtils.dateParse("yyyy.MM.dd", item.getEndTime()));
            // The detail view is hidden for every row in this list.
            helper.setVisible(R.id.item_coupon_detail, false);
            RelativeLayout couponShop = helper.getView(R.id.item_coupon_price_ll);
            // A non-empty store name marks a store coupon: store logo, store name, and a tap on
            // the row area opens MerchantStore with the storeId extra. An empty name gets the
            // all-coupons icon and a fixed literal label.
            if (item.getStoreName().length() != 0) {
                helper.setImageResource(R.id.item_coupon_shop_logo, R.mipmap.shop_2);
                helper.setText(R.id.item_coupon_price_shop_name, item.getStoreName());
                couponShop.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(GetCouponListMore.this, MerchantStore.class);
                        intent.putExtra("storeId", item.getStoreId());
                        startActivity(intent);
                    }
                });
            } else {
                helper.setImageResource(R.id.item_coupon_shop_logo, R.mipmap.coupon_icon_all);
                helper.setText(R.id.item_coupon_price_shop_name, "平台优惠券");
            }
            SuperTextView st = helper.getView(R.id.item_coupon_st);
            st.setVisibility(View.VISIBLE);
            // drawType 0 is claimable (yellow, with a click handler). 1 is already claimed (grey).
            // Any other value falls to the grey third state. Only case 0 sets a click listener
            // here.
            if (item.getDrawType() == 0) {
                st.setText(getString(R.string.lijilingqu));
                st.setStrokeColor(getResources().getColor(R.color.colorYellow));
                st.setTextColor(getResources().getColor(R.color.colorYellow));
                st.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Map<String, Object> params = new HashMap<>();
                        // The coupon id is sent as a string under "couponId".
                        params.put("couponId", item.getCouponId() + "");
                        new HttpConnect(new HttpListener() {
                            @Override
                            public void loadHttp(Object obj) {
                                if (obj instanceof BaseBean) {
                                    BaseBean bean = (BaseBean) obj;
                                    // The server message is shown whatever the result. The list is
                                    // then reloaded from page 1, so each row's drawType comes from
                                    // fresh server data.
                                    toast(bean.getMsg());
                                    cur = 1;
                                    getCouponList();
                                }
                            }
                        }).jsonPost(BaseUrl.getUrl("/coupons/draw/save"), GetCouponListMore.this, JSON.toJSONString(params), BaseBean.class, null, true, 0);

                    }
                });
            } else if (item.getDrawType() == 1) {
                st.setText(getString(R.string.yilingqu));
                st.setStrokeColor(getResources().getColor(R.color.color_cccccc));
                st.setTextColor(getResources().getColor(R.color.color_cccccc));
            } else {
                st.setText(getString(R.string.yiqiangguang));
                st.setStrokeColor(getResources().getColor(R.color.color_cccccc));
                st.setTextColor(getResources().getColor(R.color.color_cccccc));
            }

        }
    }
}
