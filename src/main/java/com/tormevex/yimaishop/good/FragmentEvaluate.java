/*
 * Shows the buyer reviews for one goods item as a paged list with pull-to-refresh and load-more.
 * The view is bound, then lazyLoad runs the first request once the fragment is both prepared and
 * visible. getGoodEva posts the goods id, page and page size, and GetEvaCode.loadHttp takes the
 * reply. Page 1 replaces objBeans and rebuilds the adapter through initData, and later pages are
 * appended. curPage, objBeans and total are shared by the refresh listener, the load-more listener
 * and the response handler, so each request's page is read back from curPage when its reply
 * arrives.
 */
package com.tormevex.yimaishop.good;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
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
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.libcomm.utils.ImageUtils;
import com.tormevex.libcomm.utils.StringUtils;
import com.tormevex.libcomm.view.NonScrollGridView;
import com.tormevex.libcomm.view.RoundImageView;
import com.tormevex.libcomm.view.SquareImageView;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.entity.GoodEvaBean;
import com.tormevex.yimaishop.main.PhotoView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FragmentEvaluate extends BaseFragment {
    @BindView(R.id.evaluate_list_recyclerView)
    RecyclerView mList;
    @BindView(R.id.evaluate_list_swipeRefreshLayout)
    SmartRefreshLayout mRefresh;
    /**
     * Read from the hosting GoodDetail activity in onAttach, before any request can be built.
     */
    private int goodid;
    private EvaluateAdapter evaluateAdapter;
    /**
     * True once the views are bound, and cleared after the first load so later visibility changes
     * do not reload the list.
     */
    private boolean isPrepared;
    /**
     * One-based page number sent as "cur". A reply is treated as a first page exactly when this is
     * 1 at the time it arrives.
     */
    private int curPage = 1;
    /**
     * The list handed to EvaluateAdapter's constructor, so it must hold the wanted rows before
     * initData creates a new adapter.
     */
    private List<GoodEvaBean.ObjBean.RowsBean> objBeans;
    /**
     * Sent as "rp". Together with the total from the first response, it sets total.
     */
    private final int pageSize = 30;
    /**
     * Page count that the load-more listener compares curPage against.
     */
    private int total;
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragemnt_evaluate, container, false);
        // Binding must happen before lazyLoad, because initData uses mRefresh and mList straight
        // away.
        unbinder = ButterKnife.bind(this, view);
        isPrepared = true;
        lazyLoad();
        return view;
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Casts the host, so attaching to any activity other than GoodDetail throws
        // ClassCastException.
        goodid = ((GoodDetail) context).getGoodid();
    }
    @Override
    protected void lazyLoad() {
        if (!isPrepared || !isVisible) {
            return;
        }
        initData();
        curPage = 1;
        objBeans = new ArrayList<>();
        getGoodEva();
        // Cleared only after the request is sent, so a later call returns at the guard and does
        // not fetch again.
        isPrepared = false;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Sends every value as a string, for example goodid 42 on page 2 gives goodsId "42", cur "2"
     * and rp "30". The reply is handled asynchronously by GetEvaCode.
     */
    private void getGoodEva() {
        HashMap<String, String> map = new HashMap<>();
        map.put("goodsId", goodid + "");
        map.put("cur", curPage + "");
        map.put("rp", pageSize + "");

        HttpConnect geteva = new HttpConnect(new GetEvaCode());
        geteva.jsonPost(BaseUrl.getUrl("/online/goods/eval"), getActivity(), JSON.toJSONString(map), GoodEvaBean.class,
                null, false, 0);
    }

    /**
     * Each call attaches a new refresh listener and a new adapter bound to mList, replacing the
     * previous ones, and it is called again after each non-empty first page.
     */
    private void initData() {
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh starts again from page 1, so the reply replaces the list instead of
                // being appended.
                curPage = 1;
                objBeans = new ArrayList<>();
                getGoodEva();
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mList.setLayoutManager(manager);
        evaluateAdapter = new EvaluateAdapter();
        evaluateAdapter.bindToRecyclerView(mList);
        evaluateAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // total is set only when a non-empty first page arrives. Until then it keeps its
                // earlier value.
                if (curPage == total) {
                    evaluateAdapter.loadMoreEnd();
                } else {
                    evaluateAdapter.setEnableLoadMore(true);
                    // The page is incremented before the request, so the reply sees curPage above
                    // 1 and appends its rows.
                    curPage++;
                    getGoodEva();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls mList and mRefresh through the generated binder, and loadHttp checks for that
        // before touching views.
        unbinder.unbind();
    }

    // Masks the middle of the name, keeping the first three and last four characters
    private void changeShow(String s, TextView name) {
        if (TextUtils.isEmpty(s)) {
        } else {
            StringBuilder input = new StringBuilder();
            for (int i = 0; i < s.length(); i++) {
                char n = s.charAt(i);
                if (i < 3) {
                    input.append(n);
                } else {
                    if (i <= s.length() - 5) {
                        input.append('*');
                    } else {
                        input.append(n);
                    }
                }
            }
            name.setText(input.toString());
        }
    }

    /**
     * Holds whatever list objBeans referred to when it was constructed.
     */
    private class EvaluateAdapter extends BaseQuickAdapter<GoodEvaBean.ObjBean.RowsBean, BaseViewHolder> {

        public EvaluateAdapter() {
            super(R.layout.item_evaluate, objBeans);
        }

        @Override
        protected void convert(BaseViewHolder helper, final GoodEvaBean.ObjBean.RowsBean item) {
            helper.setText(R.id.item_evaluate_name, item.getUserName());
            RoundImageView img = helper.getView(R.id.item_evaluate_img);
            ImageUtils.ImgLoderUser(getActivity(), item.getHeadimgurl(), img);
            TextView tv = helper.getView(R.id.item_evaluate_name);
            // The name is set first and then read back from the view to be masked in place.
            changeShow(tv.getText().toString(), tv);

            XLHRatingBar ratingBar = helper.getView(R.id.item_evaluate_ratingBar);
            helper.setText(R.id.item_evaluate_content, item.getEvaluateInfo());
            String s = "商家回复：" + item.getEvaluateSellerInfo();
            helper.setText(R.id.item_evaluate_content_huifu, s);
            SuperTextView superTextView = helper.getView(R.id.item_evaluate_content_huifu);
            // The reply line is hidden when the seller's reply text is empty, so an item without a
            // reply shows no "商家回复：" label.
            superTextView.setVisibility(item.getEvaluateSellerInfo().length() == 0 ? View.GONE : View.VISIBLE);
            ratingBar.setCountSelected(item.getEvaluateBuyerVal());
            NonScrollGridView gridView = helper.getView(R.id.item_evaluate_grid);
            // When images are null, the grid's adapter is cleared.
            if (item.getImgs() != null) {
                // A new grid adapter is built on every bind, because recycled rows would otherwise
                // keep the previous item's images.
                ImageAdapter imageadapter = new ImageAdapter(item.getImgs(), getActivity());
                gridView.setAdapter(imageadapter);
            } else {
                gridView.setAdapter(null);
            }
            // The viewer receives the whole image list with the reviewer's avatar, name and review
            // text. The tapped position is not passed.
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    Intent intent = new Intent(getActivity(), PhotoView.class);
                    intent.putStringArrayListExtra("imgs", item.getImgs());
                    intent.putExtra("headimg", item.getHeadimgurl());
                    intent.putExtra("name", item.getUserName());
                    intent.putExtra("content", item.getEvaluateInfo());
                    FragmentEvaluate.this.startActivity(intent);
                }
            });

            // Shows only the first ten characters of addTime, so the value must be at least ten
            // characters long or substring throws.
            helper.setText(R.id.item_evaluate_date, item.getAddTime().substring(0, 10));
        }

        ////九宫格图片

        private class ImageAdapter extends BaseAdapter {
            /**
             * Image URLs, one grid cell each, with getCount returning the size of this list.
             */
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
            public String getItem(int i) {
                return list.get(i);
            }

            @Override
            public long getItemId(int i) {
                return i;
            }

            @Override
            public View getView(int i, View view, ViewGroup viewGroup) {
                ViewHolder vh;
                // A recycled cell reuses the ViewHolder stored in its tag, which avoids a fresh
                // findViewById for each image.
                if (view == null) {
                    vh = new ViewHolder();
                    view = LayoutInflater.from(getActivity()).inflate(R.layout.item_store_list_grid, null);
                    vh.image = (SquareImageView) view.findViewById(R.id.item_store_list_img);
                    view.setTag(vh);
                } else {
                    vh = (ViewHolder) view.getTag();
                }
                ImageUtils.ImgLoder(activity, getItem(i), vh.image);
                return view;
            }

            class ViewHolder {
                public SquareImageView image;
            }
        }
    }

    /**
     * Receives the reply to getGoodEva, and decides from curPage whether to replace or append.
     */
    private class GetEvaCode implements HttpListener {

        @Override
        public void loadHttp(Object content) {
            // Replies of any other type are ignored.
            if (content instanceof GoodEvaBean) {
                GoodEvaBean evaBean = (GoodEvaBean) content;
                // The view may have been destroyed while the request was in flight, and then the
                // views are null.
                if (mRefresh == null || mList == null) {
                    return;
                }
                // Only state 1 is processed, and any other state leaves the list and the refresh
                // indicator as they are.
                if (evaBean.getState() == 1) {
                    if (curPage == 1) {
                        if (evaBean.getObj().getRows().size() != 0) {
                            // The page count comes from the reported total and pageSize, and it is
                            // set here only.
                            total = StringUtils.getPages(evaBean.getObj().getTotal(), pageSize);
                            objBeans = evaBean.getObj().getRows();
                            // The adapter is rebuilt so that it wraps the new first-page rows held
                            // in objBeans.
                            initData();
                        } else {
                            // An empty first page shows the empty layout, and total keeps its
                            // earlier value.
                            evaluateAdapter.setEmptyView(R.layout.empty_eva);
                        }
                        mRefresh.finishRefresh();
                    } else {
                        // A later page is added to the adapter's data, and its load-more state is
                        // reset so that scrolling can request the next page.
                        evaluateAdapter.addData(evaBean.getObj().getRows());
                        evaluateAdapter.loadMoreComplete();
                    }
                }
            }
        }
    }
}
