/*
 * Lists a store's newest goods in a paged two-column grid, where a long press on an item fetches
 * its share link and shows a code. lazyLoad starts the first request once the view exists and is
 * visible. GetNet's loadHttp either builds the whole list from page 1 through initData or appends
 * later pages, and it steps cur back when a page fails. The fields rowsBeans, cur, total and the
 * share-code trackers are shared by the request method, the callbacks and the adapter. A scroll,
 * onPause or the next long press clears the code that is showing.
 */
package com.tormevex.yimaishop.shopstore;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tormevex.libcomm.base.BaseFragment;
import com.tormevex.libcomm.http.BaseUrl;
import com.tormevex.libcomm.http.HttpConnect;
import com.tormevex.libcomm.http.HttpErrorConnnet;
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.libcomm.utils.ImageUtils;
import com.tormevex.libcomm.utils.ShowGUtils;
import com.tormevex.libcomm.utils.StringUtils;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.entity.HomePagePopularBean;
import com.tormevex.yimaishop.entity.ShareBean;
import com.tormevex.yimaishop.good.GoodDetail;
import com.tormevex.yimaishop.utils.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FragmentNewGoods extends BaseFragment {

    @BindView(R.id.store_new_goods_list)
    RecyclerView mList;
    private Unbinder unbinder;

    /**
     * Holds the rows of page 1 when the adapter is built. Positions from click and long-press
     * callbacks are looked up here.
     */
    private List<HomePagePopularBean.ObjBean.RowsBean> rowsBeans;
    /**
     * Set in onAttach from the host activity, before any request can be sent.
     */
    private int storeid;
    /**
     * cur is the page most recently requested. total is the page count from the first reply, using
     * 30 rows per page.
     */
    private int total, cur = 1;

    /**
     * isPrepared is set when the view is created and cleared once the first request goes out.
     * isFirstLoad guards the decoration of the current view.
     */
    private boolean isPrepared, isFirstLoad = false;
    private HomePageAdapter listAdapter;
    // oldList is -1 while no item shows its share code; oldposition is the item that does
    private int oldList = -1;
    private int oldposition = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_store_new_goods, container, false);
        unbinder = ButterKnife.bind(this, view);
        isPrepared = true;
        lazyLoad();
        return view;
    }

    /**
     * Sends storeId, cur and a page size of 30. One GetNet instance acts as both the success and
     * the error listener.
     */
    private void getNewGoods() {
        HashMap<String, String> stringHashMap = new HashMap<>();
        stringHashMap.put("storeId", "" + storeid);
        stringHashMap.put("cur", "" + cur);
        stringHashMap.put("rp", "30");
        GetNet listener = new GetNet();
        HttpConnect httpConnect = new HttpConnect(listener, listener);
        // The boolean is true only for the first page. 6 makes a state other than 1 reach
        // loadHttpError as well.
        httpConnect.jsonPost(BaseUrl.getUrl("/online/store/goods/latest"), getActivity(),
                JSON.toJSONString(stringHashMap), HomePagePopularBean.class, null, cur == 1, 6);

    }

    private void initData() {
        // Each page-1 reply resets the layout manager and builds the adapter again from the
        // current rowsBeans.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        mList.setLayoutManager(layoutManager);
        // initData runs on each first-page response, and decorations accumulate, so only the first
        // call for each view adds one.
        if (!isFirstLoad) {
            isFirstLoad = true;
            mList.addItemDecoration(new SpaceItemDecoration(6, -1));
        }
        listAdapter = new HomePageAdapter();
        listAdapter.bindToRecyclerView(mList);
        listAdapter.setOnItemLongClickListener(listAdapter);
        listAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // For example, with total = 2 the first trigger requests page 2. The next trigger
                // finds cur equal to total and calls loadMoreEnd, so no third page is ever
                // requested.
                if (cur < total) {
                    listAdapter.setEnableLoadMore(true);
                    cur++;
                    getNewGoods();
                } else {
                    listAdapter.loadMoreEnd();
                }
            }
        });
        mList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Only acts while a share code is showing: it hides the code, refreshes the list
                // and resets the tracker.
                if (oldList == -1) {
                    return;
                }
                rowsBeans.get(oldposition).setShowCode(false);
                listAdapter.notifyDataSetChanged();
                oldList = -1;
                oldposition = 0;
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), GoodDetail.class);
                // The goods id comes from rowsBeans at the clicked position.
                intent.putExtra("goodsId", rowsBeans.get(position).getId());
                getActivity().startActivity(intent);
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any host activity other than MerchantStore fails this cast with ClassCastException.
        storeid = ((MerchantStore) context).getStoreid();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind, mList is null. Clearing isFirstLoad means the next created view gets its
        // decoration.
        unbinder.unbind();
        isFirstLoad = false;
    }

    @Override
    protected void lazyLoad() {
        // Needs both the prepared flag and visibility, and clears the flag after sending, so each
        // created view is loaded only once.
        if (!isPrepared || !isVisible) {
            return;
        }
        // A reload starts from page 1 with an empty list instead of appending to earlier rows.
        cur = 1;
        rowsBeans = new ArrayList<>();
        getNewGoods();
        isPrepared = false;
    }

    private class GetNet implements HttpListener, HttpErrorConnnet {
        @Override
        public void loadHttp(Object result) {
            if (result instanceof HomePagePopularBean) {
                HomePagePopularBean bean = (HomePagePopularBean) result;
                // Replies whose state is not 1 leave the list untouched.
                if (bean.getState() == 1) {
                    if (cur == 1) {
                        // The page count is fixed from the first page only; later pages do not
                        // change total.
                        total = StringUtils.getPages(bean.getObj().getTotal(), 30);
                        rowsBeans = bean.getObj().getRows();
                        // The view may already be unbound when page 1 arrives. In that case the
                        // rows are kept but no adapter is built.
                        if (mList != null) {
                            initData();
                        }
                    } else {
                        // Appends the page to the adapter's data and marks the load-more request
                        // complete.
                        listAdapter.addData(bean.getObj().getRows());
                        listAdapter.loadMoreComplete();
                    }
                }
            }
        }

        /**
         * A failed load-more page is given back, so that the next trigger asks for it again.
         */
        @Override
        public void loadHttpError(int code) {
            if (cur > 1) {
                cur--;
                listAdapter.loadMoreFail();
            }
        }
    }

    private class HomePageAdapter extends BaseQuickAdapter<HomePagePopularBean.ObjBean.RowsBean, BaseViewHolder> implements BaseQuickAdapter.OnItemLongClickListener {

        public HomePageAdapter() {
            // Uses rowsBeans as the adapter's data, so page 1 must be assigned before initData
            // builds this adapter.
            super(R.layout.homepage_item, rowsBeans);
        }

        @Override
        protected void convert(BaseViewHolder helper, HomePagePopularBean.ObjBean.RowsBean item) {
            ImageView img = helper.getView(R.id.homepage_img);
            ImageUtils.ImgLoder(getActivity(), item.getImg(), img);
            // String concatenation turns the value into text, so a null name or count appears as
            // the word null.
            helper.setText(R.id.homepage_name, "" + item.getGName());
            helper.setText(R.id.homepage_price, "" + StringUtils.getPriceOrder(item.getPrice()));
            ShowGUtils.showGUtils(null, helper.getView(R.id.homepage_score), "");
            ShowGUtils.showCountUtils(null, helper.getView(R.id.homepage_to_num), "" + item.getGoodsSalenum());

        }

        @Override
        public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
            HashMap<String, String> stringHashMap = new HashMap<>();
            // Requests a share link for the pressed item. The list only changes when a ShareBean
            // reply arrives.
            stringHashMap.put("goodsId", "" + rowsBeans.get(position).getId());
            HttpConnect httpConnect = new HttpConnect(new HttpListener() {
                @Override
                public void loadHttp(Object result) {
                    if (result instanceof ShareBean) {
                        ShareBean shareBean = (ShareBean) result;
                        // Clears the code on the previously tracked item, which is 0 when none is
                        // tracked, before showing it on the pressed one. oldList = 1 then marks a
                        // code as visible.
                        rowsBeans.get(oldposition).setShowCode(false);
                        rowsBeans.get(position).setShowCode(true);
                        rowsBeans.get(position).setShareUrl(shareBean.getObj());
                        notifyDataSetChanged();
                        oldList = 1;
                        oldposition = position;
                    }
                }
            });
            httpConnect.jsonPost(BaseUrl.getUrl("/online/goods/goodsShareUrl"), getActivity(), JSON.toJSONString(stringHashMap),
                    ShareBean.class, null, false, 0);
            // Returning true consumes the long press.
            return true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing hides any visible share code, in the same way the scroll listener does.
        if (oldList == -1) {
            return;
        }
        rowsBeans.get(oldposition).setShowCode(false);
        listAdapter.notifyDataSetChanged();
        oldList = -1;
        oldposition = 0;
    }
}
