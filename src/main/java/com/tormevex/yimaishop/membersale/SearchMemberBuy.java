/*
 * Paged goods search: each request sends the keyword, the page number cur, a page size of 30, and
 * the gcId extra as classId. Page-one replies replace the list and set the page count total, and
 * later replies append to it. Pull-to-refresh and the keyboard search action both reset cur to 1
 * and fetch again. Load-more raises cur while it is below total. Tapping a row opens the goods
 * detail screen.
 */
package com.tormevex.yimaishop.membersale;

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
import com.tormevex.yimaishop.entity.MemberListBean;
import com.tormevex.yimaishop.good.GoodDetail;
import com.tormevex.yimaishop.shopcar.NewShopCarActivity;
import com.tormevex.yimaishop.utils.GoTopRecylerView;
import com.tormevex.yimaishop.utils.PopUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * All three listener roles are registered in initData: refresh on the refresh layout, load-more on
 * the adapter, and editor actions on the search box.
 */
public class SearchMemberBuy extends BaseActivity implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, TextView.OnEditorActionListener {

    @BindView(R.id.good_list_back)
    ImageView back;
    @BindView(R.id.good_list_01_img)
    ImageView goodList01Img;
    @BindView(R.id.good_list_01_tv)
    TextView goodList01Tv;
    @BindView(R.id.good_list_01_Re)
    RelativeLayout goodList01Re;
    @BindView(R.id.good_list_02_tv)
    TextView goodList02Tv;
    @BindView(R.id.good_list_02_Re)
    RelativeLayout goodList02Re;
    @BindView(R.id.good_list_03_img)
    ImageView goodList03Img;
    @BindView(R.id.good_list_03_tv)
    TextView goodList03Tv;
    @BindView(R.id.good_list_03_Re)
    RelativeLayout goodList03Re;
    @BindView(R.id.good_list_04_tv)
    TextView goodList04Tv;
    @BindView(R.id.good_list_04_Re)
    RelativeLayout goodList04Re;
    @BindView(R.id.good_list_search)
    ClearEditText search;
    @BindView(R.id.good_list_head)
    RelativeLayout goodListHead;
    @BindView(R.id.good_list_select)
    LinearLayout goodListSelect;
    @BindView(R.id.good_list_recyclerView)
    GoTopRecylerView mList;
    @BindView(R.id.good_list_swipeRefreshLayout)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.good_list_shop_car)
    ImageView shopCar;
    @BindView(R.id.good_list_class)
    ImageView listClass;
    @BindView(R.id.goodlist_gotop)
    ImageView goodlistGotop;
    private GoodListAdapter goodListAdapter;
    private int type;
    private List<MemberListBean.ObjBean.RowsBean> rowsBeans;
    private int isOpen = 1;
    /**
     * One-based page number, sent as cur; it goes back to 1 on refresh and search.
     */
    private int cur = 1;
    /**
     * Page count set from each page-one reply; while it is still 0, a load-more request ends
     * paging at once because 1 < 0 is false.
     */
    private int total;
    private int orderType = 1;
    private CommonPopupWindow popupWindow;
    private View pop;
    private int priceStatus;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_good_list);
        ButterKnife.bind(this);
        // initData must come first, because the request callback uses goodListAdapter and
        // mRefresh.
        initData();
        getNet();
    }

    private void initData() {
        // This screen hides the filter and sort bar of the shared layout.
        findViewById(R.id.good_list_select).setVisibility(View.GONE);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mList.setLayoutManager(manager);
        goodListAdapter = new GoodListAdapter();
        goodListAdapter.bindToRecyclerView(mList);
        PopUtils.headPopShow(listClass, this, findViewById(R.id.good_list_head));
        mList.setScrollListener(goodlistGotop);
        mRefresh.setOnRefreshListener(this);
        // Load-more is tied to mList, so the adapter requests the next page when the list scrolls
        // near its end.
        goodListAdapter.setOnLoadMoreListener(this, mList);
        //搜索框监听
        search.setOnEditorActionListener(this);
    }

    private void getNet() {
        Map<String, String> map = new HashMap<>();
        // rp is fixed at 30, and the page count in the callback is computed with the same 30.
        map.put("cur", cur + "");
        map.put("rp", "30");
        map.put("keyword", search.getText().toString());
        //传递类型id
        map.put("classId", getIntent().getStringExtra("gcId"));
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object obj) {
                if (obj instanceof MemberListBean) {
                    MemberListBean bean = (MemberListBean) obj;
                    // A page-one reply resets the list and the page count; any other page's reply
                    // is appended.
                    if (cur == 1) {
                        rowsBeans = new ArrayList<>();
                        total = StringUtils.getPages(bean.getObj().getTotal(), 30);
                        // rowsBeans becomes the list the adapter holds after setNewData, and
                        // addData appends into that same list. onItemClick reads the adapter's
                        // rows, which a refresh or search leaves in place until this reply.
                        rowsBeans = bean.getObj().getRows();
                        //更新Recycler
                        goodListAdapter.setNewData(rowsBeans);
                        // Shows the empty layout only when the first page has no rows.
                        if (rowsBeans.isEmpty()) {
                            goodListAdapter.setEmptyView(R.layout.empty_content);
                        }
                        //关闭刷新
                        mRefresh.finishRefresh();
                    } else {
                        // Appends the rows and marks the load finished, so the adapter can ask for
                        // the next page.
                        goodListAdapter.addData(bean.getObj().getRows());
                        goodListAdapter.loadMoreComplete();
                    }
                }
            }

        }).jsonPost(BaseUrl.getUrl("/distribution/goodsList"), this, JSON.toJSONString(map), MemberListBean.class, null, cur == 1, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    private class GoodListAdapter extends BaseQuickAdapter<MemberListBean.ObjBean.RowsBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
        //构造方法
        public GoodListAdapter() {
            // rowsBeans is still null here, because initData runs before the first reply; data
            // arrives later through setNewData.
            super(R.layout.item_good_list, rowsBeans);
            //点击监听
            setOnItemClickListener(this);
        }

        @Override
        protected void convert(BaseViewHolder helper, MemberListBean.ObjBean.RowsBean item) {
            ImageView img = helper.getView(R.id.item_good_list_img);
            ImageUtils.ImgLoder(SearchMemberBuy.this, item.getGoodsPic(), img);
            helper.setText(R.id.item_good_list_name, item.getGoodsName() + "");
            // The raw price value is formatted by StringUtils before display.
            helper.setText(R.id.item_good_list_price, StringUtils.getPriceOrder(item.getGoodsPrice()));
            TextView send = helper.getView(R.id.item_good_list_score);
            send.setText(item.getPv() + "");
            ShowGUtils.showGUtils(null, send, "赠");
            helper.setText(R.id.item_good_list_addr, item.getGoodsDesc());
        }

        @Override
        public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
            Intent intent = new Intent(SearchMemberBuy.this, GoodDetail.class);
            // Reads the row from the adapter's data at the tapped position, so it matches what is
            // on screen.
            intent.putExtra("goodsId", getData().get(i).getGoodsId());
            startActivity(intent);
        }
    }


    /**
     * Of the bound ids, only back and cart have cases; clicks on the others reach the switch and
     * match nothing.
     */
    @OnClick({R.id.good_list_back, R.id.good_list_shop_car, R.id.good_list_01_tv,
            R.id.good_list_01_Re, R.id.good_list_02_tv, R.id.good_list_03_tv, R.id.good_list_04_tv,})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //返回
            case R.id.good_list_back:
                finish();
                break;
            //购物车
            case R.id.good_list_shop_car:
                Intent intent = new Intent(this, NewShopCarActivity.class);
                // If the cart screen is already in the task, the activities above it are cleared
                // and it is brought forward instead of being stacked again.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
        }
    }


    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Starting again at page one makes the reply replace the list and recompute total.
        cur = 1;
        rowsBeans = new ArrayList<>();
        getNet();
    }

    @Override
    public void onLoadMoreRequested() {
        // With total 3, successive requests take cur from 1 to 2 to 3; the next one calls
        // loadMoreEnd.
        if (cur < total) {
            goodListAdapter.setEnableLoadMore(true);
            cur++;
            getNet();
        } else {
            goodListAdapter.loadMoreEnd();
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        //判断actionId 是否为键盘上的搜索按钮
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            InputMethodManager imm = (InputMethodManager) search.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hides the keyboard using the window token of the focused view.
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
            // A new search restarts at page one; getNet reads the keyword from the search box.
            cur = 1;
            rowsBeans = new ArrayList<>();
            getNet();
            // Returning true consumes the search action; any other action returns false and gets
            // the default handling.
            return true;
        }
        return false;
    }

    @OnClick(R.id.goodlist_gotop)
    public void onViewClicked() {
    }

    public final class ViewHolder {
        public TextView info;

    }
}
