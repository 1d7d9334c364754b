/*
 * Shows a paged, searchable list of pre-sale goods with pull-to-refresh, load-more, row taps and
 * per-row sharing. onCreate binds the views, wires the adapter and listeners in initData, and then
 * fetches the first page. getNet posts the page number cur, a page size of 30, the search text and
 * the gcId intent extra. When cur is 1, the reply replaces the list and sets the page count total;
 * otherwise it appends its rows. Pull-to-refresh and the keyboard's search action reset cur to 1
 * before fetching, while load-more raises cur until it reaches total.
 */
package com.tormevex.yimaishop.outbuying;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.libcomm.utils.CommonPopupWindow;
import com.tormevex.libcomm.utils.ImageUtils;
import com.tormevex.libcomm.utils.ShowGUtils;
import com.tormevex.libcomm.utils.StringUtils;
import com.tormevex.libcomm.view.ClearEditText;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.entity.SearchOutBuyingGoodsBean;
import com.tormevex.yimaishop.entity.ShareBean;
import com.tormevex.yimaishop.good.GoodDetail;
import com.tormevex.yimaishop.shopcar.NewShopCarActivity;
import com.tormevex.yimaishop.utils.GoTopRecylerView;
import com.tormevex.yimaishop.utils.PopUtils;
import com.tormevex.yimaishop.utils.ShareUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 预售商品搜索列表
 */

public class SearchOutBuyingGoodsListActivity extends BaseActivity implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, TextView.OnEditorActionListener {
    @BindView(R.id.good_list_back)
    ImageView back;
    @BindView(R.id.good_list_search)
    ClearEditText search;
    @BindView(R.id.good_list_shop_car)
    ImageView shopCar;
    @BindView(R.id.good_list_class)
    ImageView listClass;
    @BindView(R.id.good_list_01_tv)
    TextView goodList01Tv;
    @BindView(R.id.good_list_01_img)
    ImageView goodList01Img;
    @BindView(R.id.good_list_01_Re)
    RelativeLayout goodList01Re;
    @BindView(R.id.good_list_02_tv)
    TextView goodList02Tv;
    @BindView(R.id.good_list_02_Re)
    RelativeLayout goodList02Re;
    @BindView(R.id.good_list_03_tv)
    TextView goodList03Tv;
    @BindView(R.id.good_list_03_img)
    ImageView goodList03Img;
    @BindView(R.id.good_list_03_Re)
    RelativeLayout goodList03Re;
    @BindView(R.id.good_list_04_tv)
    TextView goodList04Tv;
    @BindView(R.id.good_list_04_Re)
    RelativeLayout goodList04Re;
    @BindView(R.id.good_list_select)
    LinearLayout goodListSelect;
    @BindView(R.id.good_list_head)
    RelativeLayout goodListHead;
    @BindView(R.id.good_list_recyclerView)
    GoTopRecylerView mList;
    @BindView(R.id.good_list_swipeRefreshLayout)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.goodlist_gotop)
    ImageView goodlistGotop;
    private CommonPopupWindow popupWindow;
    private int isOpen = 1;
    private int priceStatus;
    private View pop;

    /**
     * 1-based page that getNet requests. The reply handler reads it when the reply arrives, not
     * when the request was sent, to choose between replacing and appending.
     */
    private int cur = 1;
    /**
     * Page count taken from the first page's reply; onLoadMoreRequested stops fetching once cur
     * reaches it.
     */
    private int total;
    private int orderType = 1;
    /**
     * Null when initData builds the adapter. The first-page reply points it at the server's rows
     * list, which is then handed to the adapter.
     */
    private List<SearchOutBuyingGoodsBean.ObjBean.RowsBean> rowsBeans;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_good_list);
        ButterKnife.bind(this);
        // initData must run first so the adapter exists when the reply handler calls setNewData or
        // addData.
        initData();
        getNet();
    }

    private void initData() {
        //设置促销隐藏
        findViewById(R.id.good_list_select).setVisibility(View.GONE);
        mList.setLayoutManager(new LinearLayoutManager(this));
        goodListAdapter = new GoodListAdapter();
        // setEmptyView with a layout id inflates into the bound list, so this binding is what lets
        // the empty case in getNet work.
        goodListAdapter.bindToRecyclerView(mList);
        //分类
        PopUtils.headPopShow(listClass, this, findViewById(R.id.good_list_head));
        //顶部显示
        mList.setScrollListener(goodlistGotop);
        //下拉刷新
        mRefresh.setOnRefreshListener(this);
        //上拉加载
        goodListAdapter.setOnLoadMoreListener(this, mList);
        //搜索
        search.setOnEditorActionListener(this);
    }

    private GoodListAdapter goodListAdapter;

    /**
     * 获取网络数据
     */
    private void getNet() {
        HashMap<String, String> map = new HashMap<>();
        map.put("cur", cur + "");
        // This page size must match the 30 passed to getPages below; otherwise total would count
        // pages of a different size.
        map.put("rp", 30 + "");
        // The text is read on every call, so a pull-to-refresh repeats whatever is typed, even if
        // it was never submitted.
        map.put("goodsName", search.getText().toString());
        // getStringExtra gives null when the launching intent carries no gcId extra.
        map.put("gcId", getIntent().getStringExtra("gcId"));
        // The map is sent as a JSON body. The boolean argument is true only for first-page
        // requests.
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object entity) {
                // Replies of any other type are ignored, which leaves the refresh header and
                // load-more footer unfinished.
                if (entity instanceof SearchOutBuyingGoodsBean) {
                    SearchOutBuyingGoodsBean searchOutBuyingGoodsBean = (SearchOutBuyingGoodsBean) entity;
                    if (cur == 1) {
                        rowsBeans = new ArrayList<>();
                        //总页数 获取
                        total = StringUtils.getPages(searchOutBuyingGoodsBean.getObj().getTotal(), 30);
                        // The list becomes the server's own rows object, which setNewData then
                        // displays.
                        rowsBeans = searchOutBuyingGoodsBean.getObj().getRows();
                        goodListAdapter.setNewData(rowsBeans);

                        // An empty first page shows the empty_content layout instead of rows.
                        if (rowsBeans.isEmpty()) {
                            goodListAdapter.setEmptyView(R.layout.empty_content);
                        }
                        // Runs after the initial load and after a keyboard search too, not only
                        // after a pull.
                        mRefresh.finishRefresh();
                    } else {
                        // loadMoreComplete re-arms the footer, so reaching the end again calls
                        // onLoadMoreRequested.
                        goodListAdapter.addData(searchOutBuyingGoodsBean.getObj().getRows());
                        goodListAdapter.loadMoreComplete();

                    }

                }
            }
        }).jsonPost(BaseUrl.getUrl("/preSaleSearch/presaleSearch"), this, JSON.toJSONString(map), SearchOutBuyingGoodsBean.class, null, cur == 1, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Only the back and cart ids act. Taps on the class icon and the four sort cells match no case
     * and do nothing.
     */
    @OnClick({R.id.good_list_back, R.id.good_list_shop_car, R.id.good_list_class, R.id.good_list_01_Re, R.id.good_list_02_Re, R.id.good_list_03_Re, R.id.good_list_04_Re})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.good_list_back:
                finish();
                break;
            case R.id.good_list_shop_car:
                Intent intent = new Intent(this, NewShopCarActivity.class);
                // If a cart activity already sits in this task, CLEAR_TOP closes the activities
                // above it rather than stacking another on top.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;

        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Restarting at page 1 makes the reply replace the list and recompute total.
        cur = 1;
        rowsBeans = new ArrayList<>();
        getNet();
    }

    @Override
    public void onLoadMoreRequested() {
        // Example: after the first page sets total to 3, two calls fetch pages 2 and 3. The next
        // call sees cur 3 and calls loadMoreEnd.
        if (cur < total) {
            goodListAdapter.setEnableLoadMore(true);
            cur += 1;
            getNet();
        } else {
            goodListAdapter.loadMoreEnd();
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action starts a search; returning false leaves other actions
        // to the editor's default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            InputMethodManager inputManager = (InputMethodManager) search.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            // A new query starts from page 1, and getNet reads the submitted text from the search
            // box.
            cur = 1;
            rowsBeans = new ArrayList<>();
            getNet();
            return true;
        }
        return false;
    }

    @OnClick({R.id.goodlist_gotop})
    public void onViewClicked() {
    }

    /**
     * 内部类列表信息
     */
    public final class ViewHolder {
        public TextView info;
    }

    private class GoodListAdapter extends BaseQuickAdapter<SearchOutBuyingGoodsBean.ObjBean.RowsBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

        public GoodListAdapter() {
            // rowsBeans is still null here, because initData builds the adapter before any reply;
            // rows arrive later through setNewData.
            super(R.layout.item_good_list, rowsBeans);
            setOnItemClickListener(this);
        }

        @Override
        protected void convert(BaseViewHolder helper, SearchOutBuyingGoodsBean.ObjBean.RowsBean item) {
            ImageView img = helper.getView(R.id.item_good_list_img);
            ImageUtils.ImgLoder(SearchOutBuyingGoodsListActivity.this, item.getPresalePicture(), img);
            helper.setText(R.id.item_good_list_name, item.getGoodsName() + "");
            helper.setText(R.id.item_good_list_price, StringUtils.getPriceOrder(item.getPresalePrice()));
            TextView score = helper.getView(R.id.item_good_list_score);
            score.setText(item.getPvAmount() + "");
            ShowGUtils.showGUtils(null, score, "");
            helper.setText(R.id.item_good_list_addr, item.getAdvertisingDesc());
            //分享
            helper.getView(R.id.item_good_list_tw).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("goodsId", item.getGoodsId() + "");
                    new HttpConnect(new HttpListener() {
                        @Override
                        public void loadHttp(Object entity) {
                            if (entity instanceof ShareBean) {
                                ShareBean shareBean = (ShareBean) entity;
                                new ShareUtil().setPopwindow(SearchOutBuyingGoodsListActivity.this, mRefresh, shareBean.getObj(), item.getGoodsName(),item.getPresalePicture());
                            }
                        }
                    }).jsonPost(BaseUrl.getUrl("/online/goods/goodsShareUrl"), SearchOutBuyingGoodsListActivity.this, JSON.toJSONString(map), ShareBean.class, null, false, 0);
                }
            });
        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            Intent intent = new Intent(SearchOutBuyingGoodsListActivity.this, GoodDetail.class);
            // GoodDetail receives the goodsId of the tapped row, taken from the rows this adapter
            // shows, which a new search or refresh only replaces when its reply arrives.
            intent.putExtra("goodsId", getData().get(position).getGoodsId());
            startActivity(intent);
        }
    }
}
