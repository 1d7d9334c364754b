/*
 * Shows a store's customer evaluations as a paged list, rp rows per request. The host StoreDetail
 * supplies the store id. Once the view is inflated and visible, lazyLoad sends the first request;
 * GetNet builds the list from page 1 and appends the later pages the adapter's load-more hook asks
 * for. cur and total are shared by the request, the load-more listener and the error callback.
 * Each row shows the reviewer, score, comment, time, an optional merchant reply and a grid of
 * pictures. Tapping a picture opens a photo viewer screen with that evaluation's images.
 */
package com.tormevex.libline.store;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.example.xlhratingbar_lib.XLHRatingBar;
import com.tormevex.libcomm.base.BaseFragment;
import com.tormevex.libcomm.http.BaseUrl;
import com.tormevex.libcomm.http.HttpConnect;
import com.tormevex.libcomm.http.HttpErrorConnnet;
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.libcomm.utils.ImageUtils;
import com.tormevex.libcomm.utils.StringUtils;
import com.tormevex.libcomm.view.NonScrollGridView;
import com.tormevex.libcomm.view.SquareImageView;
import com.tormevex.libline.R;
import com.tormevex.libline.R2;
import com.tormevex.libline.bean.LineStoreEvalBean;
import com.tormevex.libline.bean.LineStringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentStoreEva extends BaseFragment {
    @BindView(R2.id.store_detail_evaluate_list_recyclerView)
    RecyclerView mList;
    @BindView(R2.id.store_detail_evaluate_list_swipeRefreshLayout)
    SmartRefreshLayout mRefresh;
    Unbinder unbinder;
    private View view;
    /**
     * Page size, sent as pageSize and also used to turn the row total into a page count, so the
     * two stay in step.
     */
    private final int rp = 30;
    /**
     * Page count, set only from a first-page response and checked before each load-more request.
     */
    private int total;
    /**
     * 1-based page sent as currentPage; GetNet reads it to decide whether a response replaces the
     * list or is appended.
     */
    private int cur = 1;
    private EvaListAdapter evaListAdapter;
    private List<LineStoreEvalBean.ObjBean.RowsBean> rowsBeans;
    private String storeid;

    /**
     * True after inflation and cleared after the first request, so lazyLoad requests page 1 at
     * most once per view.
     */
    private boolean isPrepared;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_store_eva, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Reset so a recreated view starts again from page 1.
        cur = 1;
        isPrepared = true;
        lazyLoad();
        return view;
    }

    @Override
    protected void lazyLoad() {
        // Skips the request until the view is bound and BaseFragment's isVisible is set.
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

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding sets mList and mRefresh to null; GetNet checks mList for a response that
        // arrives after this.
        unbinder.unbind();
    }

    /**
     * Runs on each first-page response and makes a new adapter over rowsBeans, so rowsBeans must
     * be assigned first.
     */
    private void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mList.setLayoutManager(layoutManager);

        evaListAdapter = new EvaListAdapter();
        evaListAdapter.bindToRecyclerView(mList);
        mRefresh.setEnableRefresh(false);
        evaListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Example with total 2: the first load-more call moves cur to 2 and fetches page
                // 2; the next finds cur equal to total and calls loadMoreEnd.
                if (cur < total) {
                    evaListAdapter.setEnableLoadMore(true);
                    cur++;
                    getNet();
                } else {
                    evaListAdapter.loadMoreEnd();
                }
            }
        }, mList);
    }

    /**
     * One instance receives both the parsed response and the failure for one request; cur tells a
     * first page from a later one.
     */
    private class GetNet implements HttpListener, HttpErrorConnnet {

        @Override
        public void loadHttp(Object obj) {
            if (obj instanceof LineStoreEvalBean) {
                LineStoreEvalBean storeEvalBean = (LineStoreEvalBean) obj;
                if (cur == 1) {
                    // A response that arrives after unbinding finds mList null, and nothing is
                    // shown.
                    if (mList == null) {
                        return;
                    }
                    List<LineStoreEvalBean.ObjBean.RowsBean> rows = storeEvalBean.getObj().getRows();
                    // The row total is converted to a page count with the same rp that getNet
                    // sends as pageSize.
                    total = StringUtils.getPages(storeEvalBean.getObj().getTotal(), rp);
                    rowsBeans = storeEvalBean.getObj().getRows();
                    initData();
                    // An empty first page gets the empty-content layout instead of a blank list.
                    if (rowsBeans.size() == 0) {
                        evaListAdapter.setEmptyView(R.layout.line_empty_content);
                    }
                    mRefresh.finishRefresh();
                } else {
                    // Later pages are appended, and loadMoreComplete lets the adapter ask for the
                    // next one.
                    evaListAdapter.addData(storeEvalBean.getObj().getRows());
                    evaListAdapter.loadMoreComplete();
                }
            }
        }

        // A failed later page marks the load as failed so the same page can be requested again.
        @Override
        public void loadHttpError(int code) {
            // Load-more raised cur before sending, so a failed page 2 puts cur back to 1 and
            // loadMoreFail allows page 2 to be asked for again. A first-page failure is skipped,
            // since the adapter may not exist yet.
            if (cur > 1) {
                cur--;
                evaListAdapter.loadMoreFail();
            }
        }
    }

    /**
     * Posts the page, store id and rp as JSON to the evaluation list endpoint. The same GetNet
     * object receives the parsed LineStoreEvalBean and errors, and the boolean argument is true
     * only for page 1.
     */
    private void getNet() {
        Map<String, String> params = new HashMap<>();
        params.put("currentPage", "" + cur);
        params.put("id", "" + storeid);
        params.put("pageSize", "" + rp);

        GetNet getNet = new GetNet();
        // Cache mode 6 also reports a failed state to loadHttpError.
        HttpConnect httpConnect = new HttpConnect(getNet, getNet);
        //id：门店ID
        httpConnect.jsonPost(BaseUrl.getUrl("/offline/store/eval/list"), getActivity(), JSON.toJSONString(params),
                LineStoreEvalBean.class, null, cur == 1, 6);
    }

    /**
     * Grid adapter for one evaluation's pictures; each row keeps its SquareImageView in a
     * ViewHolder stored as the view's tag.
     */
    private class ImageAdapter extends BaseAdapter {
        class ViewHolder {

            public SquareImageView image;
        }

        final List<String> list;
        final Activity activity;

        public ImageAdapter(List<String> list, Activity activity) {
            this.list = list;
            this.activity = activity;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public String getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the item id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A row is inflated only when no recycled view is given; otherwise the holder in its
            // tag is reused and only the image is reloaded.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.line_item_store_list_grid, null);
                holder.image = (SquareImageView) convertView.findViewById(R.id.line_item_store_list_img);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            ImageUtils.ImgLoder(activity, getItem(position), holder.image);
            return convertView;
        }
    }

    /**
     * Binds one evaluation to the line_item_evaluate layout; its data list is whatever rowsBeans
     * holds when it is constructed.
     */
    private class EvaListAdapter extends BaseQuickAdapter<LineStoreEvalBean.ObjBean.RowsBean, BaseViewHolder> {

        EvaListAdapter() {
            super(R.layout.line_item_evaluate, rowsBeans);
        }

        @Override
        protected void convert(BaseViewHolder helper, final LineStoreEvalBean.ObjBean.RowsBean item) {

            ImageView image = helper.getView(R.id.line_item_line_evaluate_img);
            ImageUtils.ImgLoder(getActivity(), item.getHeadimgurl(), image);
            XLHRatingBar ratingBar = helper.getView(R.id.line_item_line_evaluate_ratingBar);
            // The store score sets how many stars are selected.
            ratingBar.setCountSelected(item.getStoreScore());
            //评价详情
            helper.setText(R.id.item_line_evaluate_content, item.getComment());
            //评价时间
            helper.setText(R.id.item_line_evaluate_date, item.getAddTime());
            TextView name = helper.getView(R.id.item_line_evaluate_name);
            // The reviewer's name is shown through LineStringUtils.changeShow instead of being set
            // directly.
            LineStringUtils.changeShow(item.getName(), name);
            NonScrollGridView gridView = helper.getView(R.id.item_line_evaluate_grid);
            // The reply text gets a fixed label in front of it, and the view is hidden when the
            // reply content is empty.
            helper.setText(R.id.item_line_evaluate_content02, "商家回复：" + item.getContent());
            SuperTextView superTextView = helper.getView(R.id.item_line_evaluate_content02);
            superTextView.setVisibility(item.getContent().length() != 0 ? View.VISIBLE : View.GONE);
            // When an evaluation has no images, the grid's adapter is cleared.
            if (item.getImgs() != null) {
                ImageAdapter imageAdapter = new ImageAdapter(item.getImgs(), getActivity());
                gridView.setAdapter(imageAdapter);
            } else {
                gridView.setAdapter(null);
            }
            // Any tapped picture first writes photoView = 1 to getSp(), then sends the full image
            // list, avatar, name and comment; the tapped position is not passed on.
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    getSp().putString("photoView", "1");
                    Intent intent = new Intent();
                    // The target activity is named by a class-name string; if no such activity
                    // exists, startActivity throws ActivityNotFoundException.
                    intent.setComponent(new ComponentName(getActivity(), "com.tormevex.yimaishop.main.PhotoView"));
                    intent.putStringArrayListExtra("imgs", item.getImgs());
                    intent.putExtra("headimg", item.getHeadimgurl());
                    intent.putExtra("name", item.getName());
                    intent.putExtra("content", item.getComment());
                    startActivity(intent);
                }
            });

        }
    }
}
