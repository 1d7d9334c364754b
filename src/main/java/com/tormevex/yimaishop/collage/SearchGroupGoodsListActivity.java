/*
 * Shows a paged, searchable list of group-buy goods by posting a JSON query to
 * /group/acti/searchGroupGoods. onCreate reads the search text, type and classId extras, sets up
 * the list in initData, then sends the first request. Pull-to-refresh, the keyboard search action
 * and the adapter's load-more all call getNet, and they share the cur page counter. In the
 * response callback, page 1 replaces the adapter data and recomputes the page count, while later
 * pages are appended. Tapping a row opens the goods detail screen, and each row's share view
 * fetches a share URL and opens a share popup.
 */
package com.tormevex.yimaishop.collage;

import android.annotation.SuppressLint;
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
import com.tormevex.libcomm.utils.ImageUtils;
import com.tormevex.libcomm.utils.ShowGUtils;
import com.tormevex.libcomm.utils.StringUtils;
import com.tormevex.libcomm.view.ClearEditText;
import com.tormevex.yimaishop.MainActivity;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.entity.SearchCollageListBean;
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

public class SearchGroupGoodsListActivity extends BaseActivity {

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
    /**
     * One-based page index sent as cur. Refresh and search reset it to 1, only the load-more
     * listener advances it, and the response callback reads it to decide between replacing and
     * appending.
     */
    private int cur = 1;
    private GoodListAdapter goodListAdapter;
    /**
     * Comes from the classId extra and is -1 when the extra is absent; getNet leaves it out of the
     * query only when it is 0.
     */
    private int classId;
    /**
     * The adapter is constructed over this list, so it must exist before initData runs; page-1
     * responses replace it with the server's rows.
     */
    private List<SearchCollageListBean.ObjBean.RowsBean> rowsBeans;
    /**
     * Page count for the current query, derived from the server total at a page size of 30; load
     * more stops once cur reaches it.
     */
    private int total;
    /**
     * Raw type extra, -1 when absent, which getNet translates into the server's type code.
     */
    private int type;


    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_good_list);
        ButterKnife.bind(this);
        // Prefills the search box so that the first request's keywords come from the launching
        // screen; without the extra the box stays as the layout left it.
        if (getIntent().getStringExtra("searchContent")!=null){
            search.setText(""+getIntent().getStringExtra("searchContent"));
        }
        // Must come before initData, because the adapter constructor takes this list.
        rowsBeans = new ArrayList<>();
        type = getIntent().getIntExtra("type", -1);
        classId = getIntent().getIntExtra("classId", -1);
        // initData creates the adapter before getNet runs, because the response callback calls
        // setNewData or addData on it.
        initData();
        getNet();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN){
                // jumpType defaults to 1. Only a value of 2 reopens MainActivity with CLEAR_TOP,
                // which removes the activities above it, before this screen finishes. Returning
                // true on ACTION_DOWN consumes the key, so the default back handling does not also
                // run.
                if (getIntent().getIntExtra("jumpType",1)==2){
                    Intent intent = new Intent(SearchGroupGoodsListActivity.this, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Builds the query from the current page, a fixed page size of 30 and the search box text,
     * then posts it. The callback reads cur when the response arrives to decide how to apply it.
     */
    private void getNet() {
        HashMap<String, String> data = new HashMap<>();
        data.put("cur", "" + cur);
        data.put("rp", "30");
        data.put("keywords", search.getText().toString());
        if (classId != 0) {
            data.put("classId", "" + classId);
        }
        // Maps the type extra to the server code: 0 becomes 4, 1 becomes 3, 2 becomes 1 and 3
        // becomes 2. Any other value, including the -1 default, sends no type.
        if (type == 0) {
            data.put("type", "4");
        } else if (type == 1) {
            data.put("type", "3");
        } else if (type == 2) {
            data.put("type", "1");
        } else if (type == 3) {
            data.put("type", "2");
        }
        HttpConnect httpConnect = new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object object) {
                if (object instanceof SearchCollageListBean) {
                    SearchCollageListBean bean = (SearchCollageListBean) object;
                    // The callback acts only on state 1; any other state, or a result that is not
                    // this bean, leaves the list as it is.
                    if (bean.getState() == 1) {
                        if (cur == 1) {
                            rowsBeans = new ArrayList<>();
                            // The page count is recomputed only on page 1. For example, if
                            // getPages yields 3, load more fetches pages 2 and 3 and then ends.
                            total = StringUtils.getPages(bean.getObj().getTotal(), 30);
                            rowsBeans = bean.getObj().getRows();
                            goodListAdapter.setNewData(rowsBeans);
                            // An empty first page shows the empty_content layout instead of a
                            // blank list.
                            if (rowsBeans.size() == 0) {
                                goodListAdapter.setEmptyView(R.layout.empty_content);
                            }
                            mRefresh.finishRefresh();
                        } else {
                            // Later pages are appended, and loadMoreComplete releases the
                            // load-more state so that the next scroll to the end can trigger
                            // another page.
                            goodListAdapter.addData(bean.getObj().getRows());
                            goodListAdapter.loadMoreComplete();
                        }
                    }
                }
            }
        });
        // cur == 1 is passed as a flag, so only first-page requests set it.
        httpConnect.jsonPost(BaseUrl.getUrl("/group/acti/searchGroupGoods"), this, JSON.toJSONString(data), SearchCollageListBean.class, null, cur == 1, 0);
    }

    private void initData() {
        findViewById(R.id.good_list_select).setVisibility(View.GONE);
        LinearLayoutManager manager = new LinearLayoutManager(SearchGroupGoodsListActivity.this);
        mList.setLayoutManager(manager);
        goodListAdapter = new GoodListAdapter();
        goodListAdapter.bindToRecyclerView(mList);
        PopUtils.headPopShow(listClass, SearchGroupGoodsListActivity.this, findViewById(R.id.good_list_head));
        mList.setScrollListener(goodlistGotop);
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Restarts from page 1; the cur 1 response replaces the data and calls
                // finishRefresh to end this refresh.
                cur = 1;
                rowsBeans = new ArrayList<>();
                getNet();
            }
        });
        goodListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Fetches the next page while pages remain. For example, with total 3, cur goes
                // from 1 to 2 and then to 3, and the next request calls loadMoreEnd instead.
                if (cur < total) {
                    goodListAdapter.setEnableLoadMore(true);
                    cur++;
                    getNet();
                } else {
                    goodListAdapter.loadMoreEnd();
                }
            }
        }, mList);
        //搜索键
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Other editor actions are passed on unhandled.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Hides the keyboard, then resets to page 1 so that the result replaces the
                    // list. getNet reads the new keywords straight from search.
                    InputMethodManager imm = (InputMethodManager) search.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    cur = 1;
                    rowsBeans = new ArrayList<>();
                    getNet();
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    @OnClick({R.id.good_list_01_Re, R.id.good_list_02_Re, R.id.good_list_03_Re, R.id.good_list_04_Re, R.id.good_list_back, R.id.good_list_shop_car, R.id.good_list_class})
    public void onViewClicked(View view) {
        // The back button follows the same jumpType rule as the hardware back key, and the cart
        // button opens NewShopCarActivity with CLEAR_TOP.
        switch (view.getId()) {
            case R.id.good_list_back:
                if (getIntent().getIntExtra("jumpType",1)==2){
                    Intent intent = new Intent(SearchGroupGoodsListActivity.this, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
                finish();
                break;
            case R.id.good_list_shop_car:
                Intent intent1 = new Intent(SearchGroupGoodsListActivity.this, NewShopCarActivity.class);
                intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent1);
                break;
        }
    }

    public final class ViewHolder {
        public TextView info;
    }

    @OnClick(R.id.goodlist_gotop)
    public void onViewClicked() {

    }

    /**
     * Row adapter over rowsBeans that also acts as its own item-click listener, registered in the
     * constructor.
     */
    private class GoodListAdapter extends BaseQuickAdapter<SearchCollageListBean.ObjBean.RowsBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

        GoodListAdapter() {
            super(R.layout.item_good_list, rowsBeans);
            setOnItemClickListener(this);
        }

        @Override
        protected void convert(BaseViewHolder helper, final SearchCollageListBean.ObjBean.RowsBean item) {
            ImageView goodLeftImg = helper.getView(R.id.item_good_list_img);
            ImageUtils.ImgLoder(SearchGroupGoodsListActivity.this, item.getGoodsImg(), goodLeftImg);
            helper.setText(R.id.item_good_list_name, "" + item.getGoodsName());
            helper.setText(R.id.item_good_list_price, StringUtils.getPriceOrder(item.getGoodsPrice()));
            TextView score = helper.getView(R.id.item_good_list_score);
            score.setText("" + item.getGoodPv());
            ShowGUtils.showGUtils(null, score, "赠");
            helper.setText(R.id.item_good_list_addr, "已拼" + item.getJoinAmount() + "件");
            helper.getView(R.id.item_good_list_tw).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Requests the share URL for this row's goodsId. A ShareBean result opens the
                    // share popup, anchored on mRefresh, with the goods name and image.
                    HashMap<String, String> data = new HashMap<>();
                    data.put("goodsId",""+item.getGoodsId());
                    HttpConnect httpConnect = new HttpConnect(new HttpListener() {
                        @Override
                        public void loadHttp(Object object) {
                            if (object instanceof ShareBean){
                                ShareBean bean= (ShareBean) object;
                                ShareUtil shareUtil = new ShareUtil();
                                shareUtil.setPopwindow(SearchGroupGoodsListActivity.this, mRefresh,bean.getObj(),item.getGoodsName(),item.getGoodsImg());
                            }
                        }
                    });
                    httpConnect.jsonPost(BaseUrl.getUrl("/online/goods/goodsShareUrl"),SearchGroupGoodsListActivity.this,JSON.toJSONString(data),ShareBean.class,null,false,0);
                }
            });
        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            Intent intent = new Intent(SearchGroupGoodsListActivity.this, GoodDetail.class);
            // the adapter's data is what is shown; rowsBeans is reset before a new search returns
            intent.putExtra("goodsId", getData().get(position).getGoodsId());
            startActivity(intent);
        }
    }

}
