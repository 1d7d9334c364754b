/*
 * Shows a paged list of stores filtered by the search box, where tapping a store opens
 * MerchantStore and tapping one of its recommended goods opens GoodDetail. The fields cur, total
 * and rowsBeans are shared by the listeners and the reply handler. getNet posts the search text,
 * the page number cur and a page size of 30, and GetNet reads cur when the reply arrives to tell
 * the first page from later ones. A first-page reply rebuilds the adapter through initData, and a
 * later-page reply appends rows. Pull-to-refresh and the keyboard search action both reset cur to
 * 1 before calling getNet.
 */
package com.tormevex.yimaishop.shopstore;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tormevex.libcomm.base.BaseActivity;
import com.tormevex.libcomm.http.BaseUrl;
import com.tormevex.libcomm.http.HttpConnect;
import com.tormevex.libcomm.http.HttpErrorConnnet;
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.libcomm.utils.ImageUtils;
import com.tormevex.libcomm.utils.StringUtils;
import com.tormevex.libcomm.view.ClearEditText;
import com.tormevex.libcomm.view.NonScrollGridView;
import com.tormevex.libcomm.view.SquareImageView;
import com.tormevex.libline.utils.GoTopRecylerView;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.entity.StoreListBean;
import com.tormevex.yimaishop.good.GoodDetail;
import com.tormevex.yimaishop.shopcar.NewShopCarActivity;
import com.tormevex.yimaishop.utils.PopUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商家列表
 */
public class StoreList extends BaseActivity {

    @BindView(R.id.store_list_back)
    ImageView back;
    @BindView(R.id.store_list_search)
    ClearEditText search;
    @BindView(R.id.store_list_shop_car)
    ImageView shopCar;
    @BindView(R.id.store_list_class)
    ImageView listClass;
    @BindView(R.id.store_list_recyclerView)
    GoTopRecylerView mList;
    @BindView(R.id.store_list_swipeRefreshLayout)
    SmartRefreshLayout mRefresh;
    private StoreAdapter storeAdapter;
    /**
     * Page to request, starting at 1. Load-more raises it before requesting, and a failed
     * later-page request lowers it again.
     */
    private int cur = 1;
    /**
     * List handed to each new StoreAdapter. Refresh, search and every first-page reply replace it
     * with a new list rather than clearing it.
     */
    private List<StoreListBean.ObjBean.RowsBean> rowsBeans;
    /**
     * Page count from the last successful first-page reply, compared with cur by load-more. It
     * stays 0 until that reply arrives.
     */
    private int total;
    @BindView(R.id.storeList_gotop)
    ImageView storeListGotop;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_list);
        ButterKnife.bind(this);
        if (getIntent().getStringExtra("searchContent") != null) {
            search.setText(getIntent().getStringExtra("searchContent") + "");
        }
        // initData must run before getNet, because the reply handler uses storeAdapter and
        // mRefresh.
        initData();
        rowsBeans = new ArrayList<>();
        getNet();
    }

    private void getNet() {
        // storeName is the current search text, cur is the page to fetch, and rp is the page size
        // of 30, which the reply handler also passes to getPages.
        Map<String,String> map=new HashMap<>();
        map.put("storeName",search.getText().toString()+"");
        map.put("cur", cur + "");
        map.put("rp", "30");
        GetNet getNet = new GetNet();
        // The boolean argument is true only for page 1, so first-page and later-page requests
        // differ in that flag. Cache mode 6 also reports a failed state to loadHttpError.
        new HttpConnect(getNet, getNet).jsonPost(BaseUrl.getUrl("/online/store/search"), this, JSON.toJSONString(map), StoreListBean.class, null, cur == 1 ? true : false, 6);
    }

    private void initData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mList.setLayoutManager(linearLayoutManager);
        storeAdapter = new StoreAdapter();
        storeAdapter.bindToRecyclerView(mList);
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Restarting at page 1 sends the reply into the first-page branch of GetNet, which
                // replaces the shown rows.
                cur = 1;
                rowsBeans = new ArrayList<>();
                getNet();
            }
        });
        PopUtils.headPopShow(listClass, StoreList.this, findViewById(R.id.store_list_class));
        storeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(StoreList.this, MerchantStore.class);
                // position indexes the rows the adapter shows; a refresh or search replaces
                // rowsBeans before its reply arrives.
                intent.putExtra("storeId", storeAdapter.getData().get(position).getId());
                startActivity(intent);
            }
        });
        storeAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Example: with total 3, load-more after page 2 requests page 3. After that, cur
                // equals total and loadMoreEnd stops further requests.
                if (cur < total) {
                    storeAdapter.setEnableLoadMore(true);
                    cur++;
                    getNet();
                } else {
                    storeAdapter.loadMoreEnd();
                }
            }
        });
        mList.setScrollListener(storeListGotop);
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a query. Other actions return false, so
                // their default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager inputMethodManager = (InputMethodManager) search.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(StoreList.this.getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    // A search restarts at page 1 with the new text, just as pull-to-refresh does.
                    cur = 1;
                    rowsBeans = new ArrayList<>();
                    getNet();
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * Only back and shop-car have a case, so clicks on the search box and class icon reach this
     * method and do nothing here.
     */
    @OnClick({R.id.store_list_back, R.id.store_list_search, R.id.store_list_shop_car, R.id.store_list_class})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.store_list_back:
                finish();
                break;
            case R.id.store_list_shop_car:
                Intent intent = new Intent(StoreList.this, NewShopCarActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP finishes the activities above an existing cart activity
                // in this task instead of stacking another copy on top.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
        }
    }

    /**
     * Receives both the parsed reply and the error callback for every getNet request. It judges
     * which page answered by the value of cur when the reply comes back.
     */
    private class GetNet implements HttpListener, HttpErrorConnnet {
        @Override
        public void loadHttp(Object object) {
            // Replies of any other type are ignored, which leaves a refresh or load-more pending.
            if (object instanceof StoreListBean) {
                StoreListBean bean = (StoreListBean) object;
                // Other states go to loadHttpError.
                if (bean.getState() == 1) {
                    if (cur == 1) {
                        rowsBeans = new ArrayList<>();
                        // The page count comes from the server total and the same page size of 30
                        // sent in rp.
                        total = StringUtils.getPages(bean.getObj().getTotal(), 30);
                        rowsBeans = bean.getObj().getRows();
                        // initData builds a new StoreAdapter over the rowsBeans just assigned,
                        // which is how the first page gets shown. It also registers the listeners
                        // again.
                        initData();
                        // An empty first page shows the empty_content layout in place of rows.
                        if (rowsBeans.size() == 0) {
                            storeAdapter.setEmptyView(R.layout.empty_content);
                        }
                        mRefresh.finishRefresh();
                    } else {
                        // Later pages are added to the current adapter's data, not to rowsBeans.
                        storeAdapter.addData(bean.getObj().getRows());
                        storeAdapter.loadMoreComplete();
                    }
                }
            }
        }

        // A failed state or request only ends the pending refresh or load-more.
        @Override
        public void loadHttpError(int code) {
            if (cur == 1) {
                mRefresh.finishRefresh();
            } else {
                // Rolls cur back so the next load-more asks for the same page. For example, a
                // failed page 3 leaves cur at 2, and the retry requests page 3.
                cur = cur - 1;
                storeAdapter.loadMoreFail();
            }
        }
    }

    private class StoreAdapter extends BaseQuickAdapter<StoreListBean.ObjBean.RowsBean, BaseViewHolder> {

        public StoreAdapter() {
            // Takes whatever list rowsBeans holds at construction. Reassigning the field later
            // does not reach an adapter that already exists.
            super(R.layout.item_store_list, rowsBeans);
        }

        @Override
        protected void convert(BaseViewHolder helper, StoreListBean.ObjBean.RowsBean item) {
            helper.setText(R.id.store_list_name, item.getStoreName() + "");
            // Grade ids 1 to 5 each pick a label, and any other id sets no text.
            switch (item.getGradeId()) {
                case 1:
                    helper.setText(R.id.store_list_style, R.string.ordinary);
                    break;
                case 2:
                    helper.setText(R.id.store_list_style, R.string.brand_store);
                    break;
                case 3:
                    helper.setText(R.id.store_list_style, R.string.straight_shop);
                    break;
                case 4:
                    helper.setText(R.id.store_list_style, R.string.special_store);
                    break;
                case 5:
                    helper.setText(R.id.store_list_style, R.string.yi_mai_private_shop);
                    break;
            }
            ImageView storePic = helper.getView(R.id.store_list_pic);
            ImageUtils.ImgLoder(StoreList.this, item.getStoreLogo(), storePic);
            NonScrollGridView nonScrollGridView = helper.getView(R.id.store_list_grid);
            // Each bind creates a fresh grid adapter over this store's recommended goods.
            nonScrollGridView.setAdapter(new ImageAdapter(item.getStorRrecommendGoods(), StoreList.this));
            nonScrollGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(StoreList.this, GoodDetail.class);
                    // The grid position indexes the same recommended-goods list the grid adapter
                    // shows, so it maps straight to a goods id.
                    intent.putExtra("goodsId", item.getStorRrecommendGoods().get(position).getId());
                    startActivity(intent);
                }
            });
        }

        /**
         * Supplies one store's recommended-goods images to the non-scrolling grid. list must not
         * be null, because getCount reads its size.
         */
        private class ImageAdapter extends BaseAdapter {
            List<StoreListBean.ObjBean.RowsBean.StorRrecommendGoodsBean> list;
            Activity c;

            public ImageAdapter(List<StoreListBean.ObjBean.RowsBean.StorRrecommendGoodsBean> list, Activity c) {
                this.list = list;
                this.c = c;
            }

            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public StoreListBean.ObjBean.RowsBean.StorRrecommendGoodsBean getItem(int position) {
                return list.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ViewHolder viewHolder;
                // A recycled cell brings its holder in its tag. A new cell is inflated and tagged
                // only when none is passed in.
                if (convertView == null) {
                    viewHolder = new ViewHolder();
                    convertView = LayoutInflater.from(StoreList.this).inflate(R.layout.item_store_list_grid, null);
                    viewHolder.image = (SquareImageView) convertView.findViewById(R.id.item_store_list_img);
                    convertView.setTag(viewHolder);
                } else {
                    viewHolder = (ViewHolder) convertView.getTag();
                }
                ImageUtils.ImgLoder(StoreList.this, list.get(position).getImg(), viewHolder.image);
                return convertView;
            }

            class ViewHolder {
                public SquareImageView image;
            }
        }
    }
}
