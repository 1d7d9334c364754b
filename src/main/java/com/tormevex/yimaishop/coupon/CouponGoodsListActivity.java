/*
 * Loads a coupon's goods page by page through one shared counter, cur. The first load and every
 * pull-to-refresh ask for page 1, and each load-more request asks for the next page. An answer for
 * page 1 replaces the list and works out the page count, a later page is appended, and load-more
 * stops once cur reaches that count. Tapping a row opens its goods detail.
 */
package com.tormevex.yimaishop.coupon;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tormevex.libcomm.base.BaseHeadActivity;
import com.tormevex.libcomm.http.BaseUrl;
import com.tormevex.libcomm.http.HttpConnect;
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.libcomm.utils.ImageUtils;
import com.tormevex.libcomm.utils.RVUtils;
import com.tormevex.libcomm.utils.StringUtils;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.entity.GoodListBean;
import com.tormevex.yimaishop.good.GoodDetail;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 优惠券可用商品：extra couponId、storeId（int），按页（30条）列出该券适用的店铺商品，点击进入商品详情
 */
public class CouponGoodsListActivity extends BaseHeadActivity {

    /**
     * Sent as rp and also used to turn the row total into a page count, so both must use the same
     * value.
     */
    private static final int PAGE_SIZE = 30;

    private SmartRefreshLayout mRefresh;
    private GoodsAdapter mAdapter;
    private int couponId;
    private int storeId;
    /**
     * 页码从1开始；第1页替换列表，之后的页追加
     */
    private int cur = 1;
    /**
     * A page count, not a row count, set only from a page-1 answer.
     */
    private int total;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_activity_coupon_goods_list);
        setTitle(getString(R.string.app_coupon_goods));
        // A missing extra gives 0, which is still sent in the query.
        couponId = getIntent().getIntExtra("couponId", 0);
        storeId = getIntent().getIntExtra("storeId", 0);

        RecyclerView mList = findViewById(R.id.app_coupon_goods_list);
        RVUtils.setLinearLayout(mList, this);
        mAdapter = new GoodsAdapter();
        mAdapter.bindToRecyclerView(mList);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(CouponGoodsListActivity.this, GoodDetail.class);
                intent.putExtra("goodsId", mAdapter.getItem(position).getId());
                startActivity(intent);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // If getPages gives 3, load-more moves cur from 1 to 2, then from 2 to 3, and the
                // next request finds cur equal to total and ends loading.
                if (cur < total) {
                    cur++;
                    getNet();
                } else {
                    mAdapter.loadMoreEnd();
                }
            }
        });
        mRefresh = findViewById(R.id.app_coupon_goods_refresh);
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to page 1 makes the answer replace the data and recompute total.
                cur = 1;
                getNet();
            }
        });
        getNet();
    }

    private void getNet() {
        // Every value goes in as a string, then the map is sent as a JSON body.
        HashMap<String, String> map = new HashMap<>();
        map.put("couponId", "" + couponId);
        map.put("storeId", "" + storeId);
        map.put("cur", "" + cur);
        map.put("rp", "" + PAGE_SIZE);
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object result) {
                if (result instanceof GoodListBean) {
                    GoodListBean bean = (GoodListBean) result;
                    if (cur == 1) {
                        total = StringUtils.getPages(bean.getObj().getTotal(), PAGE_SIZE);
                        // A null rows becomes an empty list, so the emptiness check below and
                        // later addData calls have a list to work on.
                        mAdapter.setNewData(bean.getObj().getRows() == null
                                ? new ArrayList<GoodListBean.ObjBean.RowsBean>() : bean.getObj().getRows());
                        if (mAdapter.getData().isEmpty()) {
                            mAdapter.setEmptyView(R.layout.app_empty);
                        }
                        // Also runs after the first load, when no refresh was started.
                        mRefresh.finishRefresh();
                    } else {
                        mAdapter.addData(bean.getObj().getRows());
                        // Tells the adapter this page is done so it can request the next one.
                        mAdapter.loadMoreComplete();
                    }
                }
            }
        }).jsonPost(BaseUrl.getUrl("/online/goods/search"), this, JSON.toJSONString(map), GoodListBean.class, null, cur == 1, 0);
    }

    private class GoodsAdapter extends BaseQuickAdapter<GoodListBean.ObjBean.RowsBean, BaseViewHolder> {

        /**
         * Starts with an empty list, so getData() is never null before the first answer.
         */
        GoodsAdapter() {
            super(R.layout.app_item_coupon_goods, new ArrayList<GoodListBean.ObjBean.RowsBean>());
        }

        @Override
        protected void convert(BaseViewHolder helper, GoodListBean.ObjBean.RowsBean item) {
            ImageUtils.ImgLoder(CouponGoodsListActivity.this, item.getImg(), (ImageView) helper.getView(R.id.app_coupon_goods_img));
            // Adding an empty string passes a String even when the name is null, which then shows
            // as the text null.
            helper.setText(R.id.app_coupon_goods_name, item.getGName() + "");
            helper.setText(R.id.app_coupon_goods_price, StringUtils.getPriceOrder(item.getPrice()));
            helper.setText(R.id.app_coupon_goods_sale, getString(R.string.app_sale_num, item.getSalenum()));
        }
    }
}
