/*
 * Shows a store's hot goods as a paged two-column grid, where a long press fetches a share link
 * for one item and shows its code. onCreateView binds the view and calls lazyLoad, which requests
 * page 1 once the view is both prepared and visible. GetNet receives each page: page 1 builds the
 * adapter through initData, and later pages are appended. The paging state cur and total, and the
 * row list rowsBeans, are fields shared by the request, the callbacks and the adapter. oldList and
 * oldposition track the item showing its share code, which a scroll, a pause or another long press
 * hides again.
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

public class FragmentHotGoods extends BaseFragment {


    @BindView(R.id.store_hot_list)
    RecyclerView mList;
    private Unbinder unbinder;

    /**
     * Replaced wholesale by each page-1 response. Click, scroll and long-press handlers look items
     * up in it by adapter position.
     */
    private List<HomePagePopularBean.ObjBean.RowsBean> rowsBeans;
    /**
     * Read from the host activity in onAttach, which comes before onCreateView sends any request.
     */
    private int storeid;
    /**
     * cur is the page last requested, starting at 1. total is the page count worked out from the
     * first response at 30 rows per page.
     */
    private int total, cur = 1;

    /**
     * isPrepared is true from view creation until the first request is sent. isFirstLoad records
     * whether the current view already has its item decoration.
     */
    private boolean isPrepared, isFirstLoad = false;
    private HomePageHotAdapter listAdapter;
    // oldList is -1 while no item shows its share code; oldposition is the item that does
    private int oldList = -1;
    private int oldposition = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_store_hot, container, false);
        unbinder = ButterKnife.bind(this, view);
        isPrepared = true;
        lazyLoad();
        return view;
    }

    /**
     * Posts the store id, the page number cur and the page size 30 as JSON. GetNet handles both
     * the success and the error reply.
     */
    private void getHotPer() {
        HashMap<String, String> stringHashMap = new HashMap<>();
        stringHashMap.put("storeId", "" + storeid);
        stringHashMap.put("cur", "" + cur);
        stringHashMap.put("rp", "30");
        GetNet listener = new GetNet();
        HttpConnect httpConnect = new HttpConnect(listener, listener);
        // The boolean is true only for the first page, not for load-more requests. 6 makes a
        // state other than 1 reach loadHttpError as well.
        httpConnect.jsonPost(BaseUrl.getUrl("/online/store/goods/hot"), getActivity(),
                JSON.toJSONString(stringHashMap), HomePagePopularBean.class, null, cur == 1, 6);

    }

    private void initData() {
        // A page-1 reply can arrive after onDestroyView has unbound mList, so a missing view ends
        // the call here.
        if (mList == null) {
            return;
        }
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        mList.setLayoutManager(layoutManager);
        // initData runs on each page-1 reply, so the flag keeps one view from collecting several
        // spacing decorations.
        if (!isFirstLoad) {
            isFirstLoad = true;
            mList.addItemDecoration(new SpaceItemDecoration(6, -1));
        }
        // A new adapter over the current rowsBeans replaces any earlier one on every page-1 load.
        listAdapter = new HomePageHotAdapter();
        listAdapter.bindToRecyclerView(mList);
        listAdapter.setOnItemLongClickListener(listAdapter);
        listAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // With total = 3, the first trigger moves cur from 1 to 2 and the second from 2 to
                // 3. A third trigger finds cur == total and ends loading, so no page beyond total
                // is requested.
                if (cur < total) {
                    listAdapter.setEnableLoadMore(true);
                    cur++;
                    getHotPer();
                } else {
                    listAdapter.loadMoreEnd();
                }
            }
        });
        mList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Any scroll state change hides the code that a long press revealed and resets the
                // tracker; with nothing shown, it returns at once.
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
                // The position indexes rowsBeans to get the goods id passed to the detail screen.
                intent.putExtra("goodsId", rowsBeans.get(position).getId());
                getActivity().startActivity(intent);
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be MerchantStore; any other activity throws
        // ClassCastException here.
        storeid = ((MerchantStore) context).getStoreid();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls mList. Resetting isFirstLoad lets the next view of this fragment get its
        // decoration again.
        unbinder.unbind();
        isFirstLoad = false;
    }

    @Override
    protected void lazyLoad() {
        // Both the prepared flag set in onCreateView and visibility must hold. Clearing isPrepared
        // after the request limits this to one load per created view.
        if (!isPrepared || !isVisible) {
            return;
        }
        // Starts again from page 1 with an empty list, so a reload never adds to old rows.
        cur = 1;
        rowsBeans = new ArrayList<>();
        getHotPer();
        isPrepared = false;
    }

    private class GetNet implements HttpListener, HttpErrorConnnet {
        @Override
        public void loadHttp(Object result) {
            if (result instanceof HomePagePopularBean) {
                HomePagePopularBean bean = (HomePagePopularBean) result;
                // Replies with any state other than 1 are dropped here without touching the list.
                if (bean.getState() == 1) {
                    // cur == 1 means a fresh load: total is fixed and the whole adapter is
                    // rebuilt. Any later page is appended, and the load-more request is marked
                    // complete.
                    if (cur == 1) {
                        total = StringUtils.getPages(bean.getObj().getTotal(), 30);
                        rowsBeans = bean.getObj().getRows();
                        initData();
                    } else {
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

    private class HomePageHotAdapter extends BaseQuickAdapter<HomePagePopularBean.ObjBean.RowsBean, BaseViewHolder> implements BaseQuickAdapter.OnItemLongClickListener {

        public HomePageHotAdapter() {
            // Hands rowsBeans to the adapter as its data, so the field must already hold page 1
            // when this runs.
            super(R.layout.homepage_item, rowsBeans);
        }

        @Override
        protected void convert(BaseViewHolder helper, HomePagePopularBean.ObjBean.RowsBean item) {
            ImageView img = helper.getView(R.id.homepage_img);
            ImageUtils.ImgLoder(getActivity(), item.getImg(), img);
            // The concatenation turns each value into text, so a null field shows as the word null
            // instead of reaching setText as null.
            helper.setText(R.id.homepage_name, "" + item.getGName());
            helper.setText(R.id.homepage_price, "" + StringUtils.getPriceOrder(item.getPrice()));
            helper.setText(R.id.homepage_score, "" + item.getGda());
            ShowGUtils.showGUtils(null, helper.getView(R.id.homepage_score), "");
            ShowGUtils.showCountUtils(null, helper.getView(R.id.homepage_to_num), "" + item.getGoodsSalenum());

        }

        @Override
        public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
            // Requests this item's share link. Nothing changes on screen until the reply arrives,
            // and a reply that is not a ShareBean is ignored.
            HashMap<String, String> stringHashMap = new HashMap<>();
            stringHashMap.put("goodsId", "" + rowsBeans.get(position).getId());
            HttpConnect httpConnect = new HttpConnect(new HttpListener() {
                @Override
                public void loadHttp(Object result) {
                    if (result instanceof ShareBean) {
                        ShareBean shareBean = (ShareBean) result;
                        // Hides the code on the previously tracked item, which is item 0 when none
                        // was tracked, and then shows the code on this one. The result is that the
                        // latest long-pressed item is the one left showing a code.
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
        // Leaving the screen hides any shown share code, the same reset the scroll listener
        // performs.
        if (oldList == -1) {
            return;
        }
        rowsBeans.get(oldposition).setShowCode(false);
        listAdapter.notifyDataSetChanged();
        oldList = -1;
        oldposition = 0;
    }
}
