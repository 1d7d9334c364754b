/*
 * Shows a paged list of buyer reviews for one product. Each request posts the product id, page
 * number and page size as JSON to the goods evaluation endpoint, and GetEvaCode handles the reply.
 * A page-one reply replaces the whole list by rebuilding the adapter through initData, while later
 * pages are appended from the load-more callback; pull-to-refresh starts again at page one.
 * curPage, total and objBeans are shared by the request builder, the reply handler and both
 * listeners, so curPage must be set before getGoodEva is called. Each row masks the reviewer name
 * and shows rating, seller reply, images and date.
 */
package com.tormevex.yimaishop.good.spec;

import android.app.Activity;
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
import com.tormevex.libcomm.base.BaseHeadActivity;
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

public class GoodEvaActivity extends BaseHeadActivity {


    @BindView(R.id.evaluate_list_recyclerView)
    RecyclerView mList;
    @BindView(R.id.evaluate_list_swipeRefreshLayout)
    SmartRefreshLayout mRefresh;

    private EvaluateAdapter evaluateAdapter;

    /**
     * Rows of the current list; EvaluateAdapter's constructor reads this field, so it must hold
     * the new page-one rows before initData builds a new adapter.
     */
    private List<GoodEvaBean.ObjBean.RowsBean> objBeans;

    private boolean isPrepared;

    private Unbinder unbinder;
    /**
     * One-based page number of the latest request; refresh resets it to 1 and each load-more call
     * raises it by one.
     */
    private int curPage = 1;
    /**
     * Page count taken from the first non-empty page-one reply; it stays 0 until then.
     */
    private int total;
    /**
     * Product id from the "goodid" intent extra, or 1 when the extra is missing.
     */
    private int goodid;
    /**
     * Sent as "rp". It is also passed when the page count is computed.
     */
    private final int pageSize = 30;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragemnt_evaluate);
        ButterKnife.bind(this);
        setTitle(getString(R.string.good_eva));
        goodid = getIntent().getIntExtra("goodid", 1);
        // objBeans is still null here; the adapter built now is replaced when the page-one reply
        // calls initData again with the loaded rows.
        initData();

        curPage = 1;
        objBeans = new ArrayList<>();
        getGoodEva();
        isPrepared = false;
    }

    /**
     * Sends one page request; GetEvaCode then uses curPage to decide whether to replace the list
     * or append to it.
     */
    private void getGoodEva() {
        HashMap<String, String> maps = new HashMap<>();
        maps.put("goodsId", goodid + "");
        maps.put("cur", curPage + "");
        maps.put("rp", pageSize + "");
        // The map is serialized with fastjson as the JSON body, so every value goes out as a
        // string.
        new HttpConnect(new GetEvaCode()).jsonPost(BaseUrl.getUrl("/online/goods/eval"), this, JSON.toJSONString(maps), GoodEvaBean.class, null, false, 0);
    }


    private class GetEvaCode implements HttpListener {

        @Override
        public void loadHttp(Object data) {
            // Only a GoodEvaBean with state 1 is handled; for any other reply, nothing is called
            // on mRefresh or the adapter.
            if (data instanceof GoodEvaBean) {
                GoodEvaBean bean = (GoodEvaBean) data;
                if (bean.getState() == 1) {
                    if (curPage == 1) {
                        if (bean.getObj().getRows().size() != 0) {
                            // Page count is computed once from the total item count. For example,
                            // if getPages yields 3, load-more fetches pages 2 and 3, and the next
                            // call ends loading.
                            total = StringUtils.getPages(bean.getObj().getTotal(), pageSize);
                            objBeans = bean.getObj().getRows();
                            // initData builds a fresh adapter over the new rows, which also drops
                            // earlier pages and load-more state after a refresh.
                            initData();
                        } else {
                            //空处理
                            evaluateAdapter.setEmptyView(R.layout.empty_eva);
                        }
                        // Runs for both empty and non-empty first pages, so the refresh indicator
                        // stops in either case.
                        mRefresh.finishRefresh();
                    } else {
                        evaluateAdapter.addData(bean.getObj().getRows());
                        evaluateAdapter.loadMoreComplete();
                    }

                }
            }
        }
    }

    /**
     * Wires the refresh listener, the layout manager and a new adapter. It is called from onCreate
     * and again for every non-empty first page, and each call replaces the listeners and the
     * adapter.
     */
    private void initData() {

        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                curPage = 1;
                objBeans = new ArrayList<>();
                getGoodEva();
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mList.setLayoutManager(linearLayoutManager);

        evaluateAdapter = new EvaluateAdapter();
        evaluateAdapter.bindToRecyclerView(mList);
        evaluateAdapter.setOnLoadMoreListener(
                new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {

                        // This is an equality check: with total at 3, the calls made at pages 1
                        // and 2 fetch the next page, and the call made at page 3 ends loading.
                        if (curPage == total) {
                            evaluateAdapter.loadMoreEnd();
                        } else {
                            evaluateAdapter.setEnableLoadMore(true);
                            curPage += 1;
                            getGoodEva();
                        }
                    }
                });

    }

    /**
     * Binds one review row per RowsBean; its backing list is whatever objBeans held when the
     * adapter was constructed.
     */
    private class EvaluateAdapter extends BaseQuickAdapter<GoodEvaBean.ObjBean.RowsBean, BaseViewHolder> {

        public EvaluateAdapter() {
            super(R.layout.item_evaluate, objBeans);
        }

        @Override
        protected void convert(BaseViewHolder helper, final GoodEvaBean.ObjBean.RowsBean item) {
            helper.setText(R.id.item_evaluate_name, item.getUserName());
            RoundImageView imgView = helper.getView(R.id.item_evaluate_img);
            ImageUtils.ImgLoderUser(GoodEvaActivity.this, item.getHeadimgurl(), imgView);
            TextView nameView = helper.getView(R.id.item_evaluate_name);
            // Masks the name that was just set, reading it back from the TextView rather than from
            // item.
            changeShow(nameView.getText().toString(), nameView);
            XLHRatingBar ratingBar = helper.getView(R.id.item_evaluate_ratingBar);
            helper.setText(R.id.item_evaluate_content, item.getEvaluateInfo());
            ratingBar.setCountSelected(item.getEvaluateBuyerVal());
            // The reply line gets a fixed merchant-reply prefix. It is then hidden when the seller
            // text is empty, so rows without a reply show no bare label.
            helper.setText(R.id.item_evaluate_content_huifu, "商家回复：" + item.getEvaluateSellerInfo());
            SuperTextView superTextView = helper.getView(R.id.item_evaluate_content_huifu);
            if (item.getEvaluateSellerInfo().length() == 0) {
                superTextView.setVisibility(View.GONE);
            } else {
                superTextView.setVisibility(View.VISIBLE);
            }
            NonScrollGridView gridView = helper.getView(R.id.item_evaluate_grid);
            // With no image list, the grid's adapter is cleared.
            if (item.getImgs() != null) {
                gridView.setAdapter(new ImageAdapter(item.getImgs(), GoodEvaActivity.this));
            } else {
                // Rows are recycled, so without this a row reused from an item that had images
                // would keep showing them.
                gridView.setAdapter(null);
            }
            // Set on every bind because rows are recycled and the listener must capture this row's
            // item. The viewer receives the full image list plus the reviewer's avatar, name and
            // text.
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    //将大图显示的全部URL传过去
                    Intent intent = new Intent(GoodEvaActivity.this, PhotoView.class);
                    intent.putStringArrayListExtra("imgs", item.getImgs());
                    intent.putExtra("headimg", item.getHeadimgurl());
                    intent.putExtra("name", item.getUserName());
                    intent.putExtra("content", item.getEvaluateInfo());
                    startActivity(intent);
                }
            });
            // Keeps only the first ten characters of addTime; the string needs at least ten
            // characters or substring throws.
            helper.setText(R.id.item_evaluate_date, item.getAddTime().substring(0, 10));

        }

        /**
         * Grid adapter over image URLs. It reuses inflated cells through a ViewHolder stored in
         * the view tag and loads each URL with ImageUtils.
         */
        private class ImageAdapter extends BaseAdapter {
            private final List<String> list;
            private final Activity activity;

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
                ViewHolder holder;
                if (view == null) {
                    holder = new ViewHolder();
                    view = LayoutInflater.from(GoodEvaActivity.this).inflate(R.layout.item_store_list_grid, null);
                    holder.image = (SquareImageView) view.findViewById(R.id.item_store_list_img);
                    view.setTag(holder);
                } else {
                    holder = (ViewHolder) view.getTag();
                }
                ImageUtils.ImgLoder(activity, getItem(i), holder.image);
                return view;
            }

            class ViewHolder {
                public SquareImageView image;
            }
        }

    }


    /*隐藏部分字符*/
    private void changeShow(String content, TextView view) {
        // An empty or null content leaves the view's text as it was.
        if (!TextUtils.isEmpty(content)) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < content.length(); i++) {
                char s = content.charAt(i);
                // Keeps the first three and last four characters and stars the rest. For example,
                // "abcdefghij" (10 chars) masks indices 3 to 5, giving "abc***ghij". Strings of
                // seven characters or fewer are not changed.
                if (i >= 3 && i <= content.length() - 5) {
                    sb.append('*');
                } else {
                    sb.append(s);
                }
            }
            view.setText(sb.toString());
        }
    }


}
