/*
 * Shows one store's claimable coupons in a full-width, content-height window, loaded 20 per page
 * from /coupons/draw/list. getCouponList() requests page cur. A page-1 reply rebuilds the adapter
 * through initView(), and later replies append rows. The adapter's load-more callback raises cur
 * until it reaches total. Claiming a coupon posts its id to /coupons/draw/save, then one second
 * later resets cur to 1 and reloads, so the whole list is rebuilt. The close button, or any touch
 * the views leave unhandled, finishes the activity.
 */
package com.tormevex.yimaishop.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.tormevex.libcomm.base.BaseActivity;
import com.tormevex.libcomm.http.BaseBean;
import com.tormevex.libcomm.http.BaseUrl;
import com.tormevex.libcomm.http.HttpConnect;
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.libcomm.utils.StringUtils;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.entity.CouponListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Route(path = "/goods/GetCouponActivity")
public class GetCouponActivity extends BaseActivity {
    @BindView(R.id.logistics_state_list)
    RecyclerView mList;
    private StateAdapter stateAdapter;
    /**
     * The adapter is constructed on this list, so it must be set before initView() runs.
     */
    private List<CouponListBean.ObjBean.RowsBean> mObjBeans;
    /**
     * Set only from a page-1 reply; load-more stops once cur reaches it.
     */
    private int total;// 总页数
    /**
     * Page number for the next request; setting it to 1 makes the next reply take the rebuild
     * path.
     */
    private int cur = 1;// 当前页面哦
    private String storeId;
    /**
     * Stays 1 when the caller passes no storeType.
     */
    private int storeType = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics_state);
        ButterKnife.bind(this);


        Bundle bundle = getIntent().getExtras();

        // Both branches read the same two keys, from the extras bundle when there is one,
        // otherwise from the intent directly.
        if (bundle != null) {
            storeId = bundle.getString("storeid");
            storeType = bundle.getInt("storeType", 1);
        } else {
            storeId = getIntent().getStringExtra("storeid");
            storeType = getIntent().getIntExtra("storeType", 1);
        }




// Makes the window span the full width but only as tall as its content.
getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getCouponList();
    }


    private void getCouponList() {

        // The request body is this map as JSON. rp is the page size and has to match the 20 used
        // when total is computed.
        HashMap<String, String> map = new HashMap<>();
        map.put("cur", "" + cur);
        map.put("rp", "" + 20);
        map.put("storeId", storeId);
        map.put("storeType", storeType + "");


        HttpConnect httpConnect = new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object mBaseBean) {
                // Replies that are not a CouponListBean, or whose state isn't 1, are ignored and
                // leave the list as it was.
                if (mBaseBean instanceof CouponListBean) {
                    CouponListBean mBean = (CouponListBean) mBaseBean;
                    if (mBean.getState() == 1) {
                        // Page 1, on first load or after a claim, replaces the rows and builds a
                        // new adapter; later pages append to the existing one.
                        if (cur == 1) {
                            mObjBeans = new ArrayList<>();
                            // total is derived from the reply's total row count, taken as 20 per
                            // page.
                            total = StringUtils.getPages(mBean.getObj().getTotal(), 20);
                            mObjBeans = mBean.getObj().getRows();
                            initView();
                        } else {
                            // loadMoreComplete() re-arms the adapter so that scrolling to the end
                            // asks for the next page again.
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
     * Runs on every page-1 reply, so each reload replaces the layout manager and adapter rather
     * than updating them.
     */
    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mList.setLayoutManager(manager);
        stateAdapter = new StateAdapter();
        stateAdapter.bindToRecyclerView(mList);


        stateAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Example: with total 3, requests go out for cur 2 and then 3. The next call at
                // cur 3 ends loading with loadMoreEnd().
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

    @OnClick({R.id.logistics_state_title_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.logistics_state_title_close: {
                finish();
            }
            break;
        }
    }


    /**
     * Activity.onTouchEvent only receives touches that no view consumed, including ones outside
     * the window. Any such touch closes the activity, and the event is still passed to the
     * superclass.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        finish();
        return super.onTouchEvent(event);
    }

    private class StateAdapter extends BaseQuickAdapter<CouponListBean.ObjBean.RowsBean, BaseViewHolder> {
        /**
         * The adapter's data is mObjBeans as it stands at construction, so the list must already
         * be filled.
         */
        public StateAdapter() {
            super(R.layout.item_coupon, mObjBeans);
        }

        @Override
        protected void convert(BaseViewHolder holder, final CouponListBean.ObjBean.RowsBean item) {
            holder.setText(R.id.item_coupon_price_num, "" + item.getAmount());
            // Example: restrict 1, limitAmount 100 and amount 10 show the man string, 100, the
            // jian string and 10 joined in that order. restrict 0 shows no_limit_coupon instead.
            holder.setText(R.id.item_coupon_price_tj, item.getRestrict() == 0 ? getString(R.string.no_limit_coupon) : getString(R.string.man) + item.getLimitAmount() + getString(R.string.jian) + item.getAmount());
            holder.setText(R.id.item_coupon_price_time, item.getStartTime() + "-" + item.getEndTime());

            SuperTextView view = holder.getView(R.id.coupon_get_btn);
            // Rows are recycled, so the listener from an earlier row is cleared first. Only rows
            // with drawType 0 end up claimable.
            view.setOnClickListener(null);

            // drawType 0 gets a yellow button with a claim listener. A value of 1, or any other
            // value, gets grey styling and no listener.
            if (item.getDrawType() == 0) {
                view.setText(getString(R.string.lijilingqu));
                view.setStrokeColor(getResources().getColor(R.color.colorYellow));
                view.setTextColor(getResources().getColor(R.color.colorYellow));
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HashMap<String, String> map = new HashMap<String, String>();
                        map.put("couponId", "" + item.getCouponId());
                        HttpConnect mConnect = new HttpConnect(new HttpListener() {
                            @Override
                            public void loadHttp(Object mBaseBean) {
                                // Any BaseBean reply shows its message and schedules the reload,
                                // whatever its state.
                                if (mBaseBean instanceof BaseBean) {
                                    BaseBean mBean = (BaseBean) mBaseBean;
                                    toast(mBean.getMsg());
                                    //延迟刷新列表
                                    GetCouponActivity.this.getWindow().getDecorView().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            cur = 1;
                                            getCouponList();
                                        }
                                    }, 1000);
                                }
                            }
                        });
                        mConnect.jsonPost(BaseUrl.getUrl("/coupons/draw/save"), GetCouponActivity.this, JSON.toJSONString(map), BaseBean.class, null, false, 0);

                    }
                });
            } else if (item.getDrawType() == 1) {
                view.setText(getString(R.string.yilingqu));
                view.setStrokeColor(getResources().getColor(R.color.color_cccccc));
                view.setTextColor(getResources().getColor(R.color.color_cccccc));
            } else {
                view.setText(getString(R.string.yiqiangguang));
                view.setStrokeColor(getResources().getColor(R.color.color_cccccc));
                view.setTextColor(getResources().getColor(R.color.color_cccccc));
            }


        }
    }

}
