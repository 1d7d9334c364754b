/*
 * Lists a store's coupons in a two-column grid beneath two header views, loaded 20 per page from
 * /coupons/draw/list, and shows an empty layout when the first page has no rows. getCouponList()
 * posts page cur. A page-1 reply rebuilds the adapter through initView(), later replies append
 * rows, and the load-more callback moves cur up to total. Tapping a coupon opens
 * CouponGoodsListActivity with its couponId and storeId. Tapping the button of a drawType 0 coupon
 * posts its id to /coupons/draw/save and reloads from page 1 at once.
 */
package com.tormevex.yimaishop.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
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
import com.tormevex.libcomm.utils.DiverLine;
import com.tormevex.libcomm.utils.StringUtils;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.coupon.CouponGoodsListActivity;
import com.tormevex.yimaishop.entity.CouponListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 领券中心
 */


public class GetCouponCenter extends BaseHeadActivity {


    @BindView(R.id.logistics_state_list)
    RecyclerView mList;
    private StateAdapter stateAdapter;
    /**
     * Item clicks read couponId and storeId from this list by position.
     */
    private List<CouponListBean.ObjBean.RowsBean> mObjBeans;
    private int total;// 总页数
    /**
     * Page sent in the next request; setting it to 1 makes the next reply rebuild the list.
     */
    private int cur = 1;// 当前页面哦
    /**
     * Both come from the intent as strings. A missing storeType is sent as the text "null",
     * because null + "" produces that string.
     */
    private String storeId, storeType;


    /**
     * The list is requested right away, and the adapter does not exist until the first successful
     * reply arrives.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_center);
        ButterKnife.bind(this);
        setTitle(getString(R.string.get_coupon_center));
        this.storeId = getIntent().getStringExtra("storeid");
        this.storeType = getIntent().getStringExtra("storeType");

        mList.setBackgroundResource(R.color.colorWhite);

        getCouponList();
    }


    private void getCouponList() {

        // rp is the page size and has to match the 20 used when total is computed.
        HashMap<String, String> map = new HashMap<>();
        map.put("cur", "" + cur);
        map.put("rp", "" + 20);
        map.put("storeId", storeId);
        map.put("storeType", storeType + "");


        HttpConnect httpConnect = new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object mBaseBean) {
                if (mBaseBean instanceof CouponListBean) {
                    CouponListBean mBean = (CouponListBean) mBaseBean;
                    // Replies that are not a CouponListBean, or whose state isn't 1, change
                    // nothing.
                    if (mBean.getState() == 1) {
                        if (cur == 1) {
                            mObjBeans = new ArrayList<>();
                            // total is derived from the reply's total row count, taken as 20 per
                            // page.
                            total = StringUtils.getPages(mBean.getObj().getTotal(), 20);
                            mObjBeans = mBean.getObj().getRows();
                            initView();
                            // Must follow initView(), since stateAdapter only exists after it.
                            if (mObjBeans.size() == 0)
                                stateAdapter.setEmptyView(R.layout.empty_content);// 无数据时显示空页面
                        } else {
                            // Later pages go into the existing adapter, and loadMoreComplete()
                            // re-arms load-more for the next scroll to the end.
                            stateAdapter.addData(mBean.getObj().getRows());
                            stateAdapter.loadMoreComplete();
                        }
                    }
                }
            }
        });
        httpConnect.jsonPost(BaseUrl.getUrl("/coupons/draw/list"), this, JSON.toJSONString(map), CouponListBean.class, null, false, 0);
    }


    /**
     * Runs on every page-1 reply, so each reload builds a new adapter with freshly inflated
     * headers instead of reusing the old one.
     */
    private void initView() {
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        mList.setLayoutManager(manager);
        // Inflating against a temporary LinearLayout without attaching gives each header layout
        // params from its XML root while leaving it free for the adapter to add.
        View headView = LayoutInflater.from(mContext).inflate(R.layout.couponhead, new LinearLayout(mContext), false);
        View lineView = LayoutInflater.from(mContext).inflate(R.layout.line_view, new LinearLayout(mContext), false);
        headView.setBackgroundResource(R.color.colorWhite);

        stateAdapter = new StateAdapter();
        stateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, CouponGoodsListActivity.class);
                // Both extras come from the tapped row in mObjBeans.
                intent.putExtra("couponId",mObjBeans.get(position).getCouponId()) ;
                intent.putExtra("storeId",mObjBeans.get(position).getStoreId()) ;
                startActivity(intent);
            }
        });

        // Headers are added before binding and sit above the coupon rows: couponhead first, then
        // the line view.
        stateAdapter.addHeaderView(headView);
        stateAdapter.addHeaderView(lineView);
        stateAdapter.bindToRecyclerView(mList);


        stateAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Example: with total 2, page 2 is loaded once. The next call finds cur equal to
                // total and ends load-more.
                if (cur < total) {
                    stateAdapter.setEnableLoadMore(true);
                    cur = cur + 1;
                    getCouponList();
                } else {
                    stateAdapter.loadMoreEnd();
                }
            }
        });


    }

    private class StateAdapter extends BaseQuickAdapter<CouponListBean.ObjBean.RowsBean, BaseViewHolder> {
        public StateAdapter() {
            super(R.layout.item_get_coupon_center, mObjBeans);
        }

        @Override
        protected void convert(BaseViewHolder holder, final CouponListBean.ObjBean.RowsBean item) {
            RelativeLayout re1 = holder.getView(R.id.item_coupon_price_re);
            // getLayoutPosition() is the row's place in the RecyclerView, which counts the two
            // header views ahead of the coupons.
            DiverLine.setDiver(re1, holder.getLayoutPosition(), mContext);

            holder.setText(R.id.item_coupon_price_time, item.getStartTime() + " - " + item.getEndTime());
            holder.setText(R.id.item_coupon_price_num, "" + item.getAmount());
            // restrict 0 shows no_limit_coupon. Otherwise the text is man, limitAmount, jian and
            // amount in that order; for example 200 and 20 give man200jian20 in those strings.
            holder.setText(R.id.item_coupon_price_tj, item.getRestrict() == 0 ? getString(R.string.no_limit_coupon) : getString(R.string.man) + item.getLimitAmount() + getString(R.string.jian) + item.getAmount());

           final SuperTextView view = holder.getView(R.id.item_coupon_btn);


            // Only drawType 0 rows get a claim listener. The else branch clears any listener left
            // on a recycled view.
            if (item.getDrawType() == 0) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HashMap<String, String> map = new HashMap<String, String>();
                        map.put("couponId", "" + item.getCouponId());
                        HttpConnect mConnect = new HttpConnect(new HttpListener() {
                            @Override
                            public void loadHttp(Object mBaseBean) {
                                if (mBaseBean instanceof BaseBean) {
                                    BaseBean mBean = (BaseBean) mBaseBean;
                                    toast(mBean.getMsg());

                                    // Reloads from page 1 straight away, whatever the reply's
                                    // state, so the whole grid and its headers are rebuilt from
                                    // fresh data.
                                    cur = 1;
                                    getCouponList();


                                }
                            }
                        });
                        mConnect.jsonPost(BaseUrl.getUrl("/coupons/draw/save"), mContext, JSON.toJSONString(map), BaseBean.class, null, true, 0);

                    }
                });
            } else {
                view.setOnClickListener(null);
            }

            // Each branch sets the same nine backgrounds, colors and texts, so a recycled row
            // never keeps the previous coupon's styling.
            if (item.getDrawType() == 0) {//领取优惠券

                // drawType 0: gold coupon background, colorPrice2 text and a colorPrice2 filled
                // button.
                holder.setBackgroundRes(R.id.item_coupon_price_re, R.mipmap.shop_goldcoupon);
                holder.setTextColor(R.id.item_coupon_price_tips, getResources().getColor(R.color.colorPrice2));
                holder.setTextColor(R.id.item_coupon_price_num, getResources().getColor(R.color.colorPrice2));
                holder.setTextColor(R.id.item_coupon_price_tj, getResources().getColor(R.color.colorPrice2));
                view.setSolid(getResources().getColor(R.color.colorPrice2));
                view.setTextColor(getResources().getColor(R.color.white));

                holder.setBackgroundRes(R.id.item_coupon_line, R.drawable.bg_dotted_line_grey);

                view.setText(getString(R.string.lijilingqu));
                holder.setTextColor(R.id.item_coupon_price_time, getResources().getColor(R.color.goldcolor));

            } else if (item.getDrawType() == 1) {

                // drawType 1: the same gold background, with goldcolor used for the text and the
                // button fill.
                holder.setBackgroundRes(R.id.item_coupon_price_re, R.mipmap.shop_goldcoupon);
                holder.setTextColor(R.id.item_coupon_price_tips, getResources().getColor(R.color.goldcolor));
                holder.setTextColor(R.id.item_coupon_price_num, getResources().getColor(R.color.goldcolor));
                holder.setTextColor(R.id.item_coupon_price_tj, getResources().getColor(R.color.goldcolor));
                view.setSolid(getResources().getColor(R.color.goldcolor));
                view.setTextColor(getResources().getColor(R.color.white));
                view.setText(getString(R.string.yilingqu));
                holder.setBackgroundRes(R.id.item_coupon_line, R.drawable.bg_dotted_line_grey);
                holder.setTextColor(R.id.item_coupon_price_time, getResources().getColor(R.color.goldcolor));

            } else {//已抢光

                // Any other drawType: grey coupon background, color_cccccc text and button, and
                // the bg_dotted_line_dan divider.
                holder.setBackgroundRes(R.id.item_coupon_price_re, R.mipmap.shop_graycoupon);
                holder.setTextColor(R.id.item_coupon_price_tips, getResources().getColor(R.color.color_cccccc));
                holder.setTextColor(R.id.item_coupon_price_num, getResources().getColor(R.color.color_cccccc));
                holder.setTextColor(R.id.item_coupon_price_tj, getResources().getColor(R.color.color_cccccc));
                view.setSolid(getResources().getColor(R.color.color_cccccc));
                view.setText(getString(R.string.yiqiangguang));
                view.setTextColor(getResources().getColor(R.color.white));
                holder.setBackgroundRes(R.id.item_coupon_line, R.drawable.bg_dotted_line_dan);

                holder.setTextColor(R.id.item_coupon_price_time, getResources().getColor(R.color.color_cccccc));


            }

        }
    }

}
