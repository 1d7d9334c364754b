/*
 * Shows a store's hot-selling goods as a paged list, 30 rows per request. The host activity
 * supplies the store id in onAttach. Once the view exists and is visible, lazyLoad sends the first
 * request, and the GetNet callback builds the list from page 1. Later pages are appended when the
 * adapter's load-more hook asks for them. The fields cur and total are shared by the request, the
 * load-more listener and the error callback: the page counter moves forward before a request and
 * back after a failed one. Tapping a row opens the goods detail screen, and each row's share
 * button fetches share data and opens a share popup.
 */
package com.tormevex.libline.store;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.xlhratingbar_lib.XLHRatingBar;
import com.tormevex.libcomm.base.BaseFragment;
import com.tormevex.libcomm.http.BaseUrl;
import com.tormevex.libcomm.http.HttpConnect;
import com.tormevex.libcomm.http.HttpErrorConnnet;
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.libcomm.utils.ImageUtils;
import com.tormevex.libcomm.utils.ShowGUtils;
import com.tormevex.libcomm.utils.StringUtils;
import com.tormevex.libline.R;
import com.tormevex.libline.R2;
import com.tormevex.libline.bean.SaleHotBean;
import com.tormevex.libline.bean.ShareBean;
import com.tormevex.libline.main.GoodsDetailActivity;
import com.tormevex.libline.utils.ShareUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentHotSale extends BaseFragment {
    @BindView(R2.id.store_detail_hot_sale_recyclerView)
    RecyclerView mList;
    @BindView(R2.id.store_detail_hot_sale_swipeRefreshLayout)
    SmartRefreshLayout mRefresh;
    Unbinder unbinder;
    private View view;
    private String storeid;
    /**
     * Rows of the first page; the adapter is built over this list, so it must be assigned before
     * initData runs.
     */
    private List<SaleHotBean.ObjBean.RowsBean> rowsBeans;
    /**
     * 1-based page to request next; getNet sends it as currentPage, and GetNet reads it to decide
     * whether a response replaces the list or is appended.
     */
    private int cur = 1;
    /**
     * Page count for the store, set only from a first-page response and compared with cur before
     * each load-more request.
     */
    private int total;
    private GoodListAdapter goodListAdapter;
    private String lat;
    private String lon;
    /**
     * Set once the view is inflated and cleared after the first request, so lazyLoad requests page
     * 1 at most once per view.
     */
    private boolean isPrepared;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_store_hot_sale, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Reset so a recreated view starts from page 1 and its response rebuilds the list.
        cur = 1;
        isPrepared = true;
        lazyLoad();

        return view;
    }


    @Override
    protected void lazyLoad() {
        // Both must hold: isPrepared means the views are bound, and isVisible comes from
        // BaseFragment.
        if (!isPrepared || !isVisible) {
            return;
        } else {
            getNet();
            isPrepared = false;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a StoreDetail; any other activity makes this cast throw
        // ClassCastException.
        StoreDetail storeDetail = (StoreDetail) context;
        storeid = storeDetail.getStoreid();
        lat = storeDetail.getLat();
        lon = storeDetail.getLon();
    }

    /**
     * Runs on each first-page response, creating a new adapter over rowsBeans and wiring the
     * refresh, load-more and click listeners; it uses mList and mRefresh, so the views must still
     * be bound.
     */
    private void initData() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mList.setLayoutManager(layoutManager);

        goodListAdapter = new GoodListAdapter();
        goodListAdapter.bindToRecyclerView(mList);
        // Pull-to-refresh is turned off, so the refresh listener below runs only if something
        // enables it again.
        mRefresh.setEnableRefresh(false);
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                cur = 1;
                rowsBeans = new ArrayList<>();
                getNet();
            }
        });


        goodListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Example with total 3: the first two load-more calls move cur to 2 and 3 and
                // fetch those pages; the next call finds cur equal to total and calls loadMoreEnd.
                if (cur < total) {
                    goodListAdapter.setEnableLoadMore(true);
                    cur++;
                    getNet();
                } else {
                    goodListAdapter.loadMoreEnd();
                }
            }
        });
        //条目单击事件
        goodListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
                // The position indexes rowsBeans, the list the adapter was built over.
                intent.putExtra("goodId", rowsBeans.get(position).getId());
                startActivity(intent);
            }
        });
    }

    /**
     * One instance receives both the parsed response and the failure for one request; it reads cur
     * to tell a first page from a later one.
     */
    private class GetNet implements HttpListener, HttpErrorConnnet {

        @Override
        public void loadHttp(Object obj) {
            if (obj instanceof SaleHotBean) {
                SaleHotBean saleHotBean = (SaleHotBean) obj;
                // Only state 1 reaches here. A failed state or request goes to loadHttpError.
                if (saleHotBean.getState() == 1) {
                    if (cur == 1) {
                        // The response can arrive after onDestroyView, when unbinding has set
                        // mList to null; nothing is shown then.
                        if (mList == null) {
                            return;
                        }
                        rowsBeans = new ArrayList<>();
                        // StringUtils.getPages derives the page count from the store's row total
                        // and the page size 30, which must match pageSize in getNet.
                        total = StringUtils.getPages(saleHotBean.getObj().getTotal(), 30);
                        rowsBeans = saleHotBean.getObj().getRows();
                        initData();
                        // An empty first page gets the empty-content layout instead of a blank
                        // list.
                        if (rowsBeans.size() == 0) {
                            goodListAdapter.setEmptyView(R.layout.line_empty_content);
                        }
                        mRefresh.finishRefresh();
                    } else {
                        // Later pages are appended, and loadMoreComplete lets the adapter ask for
                        // the next one.
                        goodListAdapter.addData(saleHotBean.getObj().getRows());
                        goodListAdapter.loadMoreComplete();
                    }
                }

            }
        }

        // A failed later page marks the load as failed so the same page can be requested again.
        @Override
        public void loadHttpError(int code) {
            // Load-more raised cur before sending, so a failure from 2 to 3 puts cur back to 2 and
            // loadMoreFail lets the same page be asked for again. A first-page failure is skipped,
            // since the adapter may not exist yet.
            if (cur > 1) {
                cur = cur - 1;
                goodListAdapter.loadMoreFail();
            }
        }
    }

    /**
     * Posts the store id, cur and page size 30 as JSON to the hot-goods endpoint. The same GetNet
     * object receives the parsed SaleHotBean and errors, and the boolean argument is true only for
     * page 1.
     */
    private void getNet() {
        Map<String, String> params = new HashMap<>();
        params.put("id", "" + storeid);
        params.put("currentPage", "" + cur);
        params.put("pageSize", "30");

        GetNet getNet = new GetNet();
        // Cache mode 6 also reports a failed state to loadHttpError.
        HttpConnect httpConnect = new HttpConnect(getNet, getNet);
        httpConnect.jsonPost(BaseUrl.getUrl("/offline/store/goods/hot"), getActivity(), JSON.toJSONString(params), SaleHotBean
                .class, null, cur == 1, 6);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding's unbind sets mList and mRefresh to null, which is why GetNet checks mList
        // before building the list.
        unbinder.unbind();
    }

    /**
     * Binds one hot-selling item to the sale_hot_item layout; its data list is whatever rowsBeans
     * holds when it is constructed.
     */
    private class GoodListAdapter extends BaseQuickAdapter<SaleHotBean.ObjBean.RowsBean, BaseViewHolder> {

        public GoodListAdapter() {
            super(R.layout.sale_hot_item, rowsBeans);
        }

        @Override
        protected void convert(BaseViewHolder helper, final SaleHotBean.ObjBean.RowsBean item) {
            ImageView img = helper.getView(R.id.item_heart_list_img);
            XLHRatingBar ratingBar = helper.getView(R.id.line_heart_rating_bar);

            ImageUtils.ImgLoder(getActivity(), item.getMainImg(), img);
            helper.setText(R.id.item_heart_list_name, item.getName());
            //评分显示
            ratingBar.setCountSelected(item.getScore());
            helper.setText(R.id.line_heart_eva, item.getEvalCnt() + getString(R.string.in_evaluate));
            TextView salecount = helper.getView(R.id.line_heart_count);
            // The sales count is passed to ShowGUtils as a string instead of being set directly.
            ShowGUtils.showCountUtils(null, salecount, item.getSalesCnt() + "");
            /*价钱展示*/
            helper.setText(R.id.item_heart_list_price, "￥" + item.getPrice());
            TextView score = helper.getView(R.id.item_heart_list_score);
            // The score view shows the item's pv value, and ShowGUtils is then applied to that
            // view with an empty string.
            score.setText("" + item.getPv());
            ShowGUtils.showGUtils(null, score, "");
            // Share button: posts the item's id as packageId. Only a ShareBean response opens the
            // share popup, which is anchored on mRefresh and given the share data, the item name
            // and the main image.
            helper.getView(R.id.item_good_list_tw).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Map<String, String> params = new HashMap<>();
                    params.put("packageId", item.getId() + "");
                    HttpConnect shareNet = new HttpConnect(new HttpListener() {
                        @Override
                        public void loadHttp(Object obj) {
                            if (obj instanceof ShareBean) {
                                ShareBean shareBean = (ShareBean) obj;
                                new ShareUtil().setPopwindow(getActivity(), mRefresh, shareBean.getObj(), item
                                        .getName(), item.getMainImg());
                            }
                        }
                    });
                    shareNet.jsonPost(BaseUrl.getUrl("/offline/goods/packageShareUrl"), getActivity(), JSON
                            .toJSONString(params), ShareBean.class, null, false, 0);
                }
            });
        }
    }
}
