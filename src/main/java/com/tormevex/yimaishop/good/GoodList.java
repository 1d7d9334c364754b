/*
 * Shows a searchable, sortable, paged list of goods loaded from the server, filtered by the
 * category, content, store and search text given in the launching intent. onCreate reads those
 * extras, styles the sort tabs, builds the adapter and sort popup, then requests page one. Each
 * tab tap, popup choice, refresh or search resets cur to 1 and calls getNet, while scrolling to
 * the end raises cur and fetches the next page. getNet builds the request from shared fields (cur,
 * orderType, isNewGood, gcId), and GetNet applies the reply: it rebuilds the adapter for page one
 * and appends rows for later pages. isOpen and priceStatus track which tab is highlighted and what
 * the next tap on it does.
 */
package com.tormevex.yimaishop.good;

import android.annotation.SuppressLint;
import android.content.Context;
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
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
import com.tormevex.yimaishop.MainActivity;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.entity.GoodListBean;
import com.tormevex.yimaishop.entity.ShareBean;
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

@Route(path = "/main/GoodList")
public class GoodList extends BaseActivity {
    /**
     * Sort popup state: 1 means closed, 2 means shown and 0 means another tab is selected; the tab
     * 01 handler and the popup's dismiss listener move it between these values.
     */
    private int isOpen = 1;
    private CommonPopupWindow popupWindow;
    /**
     * Labels for the sort popup, filled by getData; popListAdapter reads this list for its count
     * and rows, so it must be set before setPopList.
     */
    private List<String> data;
    /**
     * Inflated once by setPopList and reused as the content of every popup that setPopup builds.
     */
    private View pop;

    /**
     * Category id sent as gcId; ARouter injects it, and onCreate overwrites it when the intent
     * carries it; while null it is sent as an empty string.
     */
    @Autowired
    String gcId;

    @BindView(R.id.good_list_back)
    ImageView back;
    @BindView(R.id.good_list_search)
    ClearEditText search;
    @BindView(R.id.good_list_shop_car)
    ImageView shopCar;
    @BindView(R.id.good_list_class)
    ImageView listClass;
    @BindView(R.id.good_list_select)
    LinearLayout goodListSelect;
    @BindView(R.id.goodlist_gotop)
    ImageView goodlistGotop;
    @BindView(R.id.good_list_head)
    RelativeLayout goodListHead;
    @BindView(R.id.good_list_recyclerView)
    GoTopRecylerView mList;
    @BindView(R.id.good_list_swipeRefreshLayout)
    SmartRefreshLayout mRefresh;

    @BindView(R.id.good_list_01_Re)
    RelativeLayout goodList01Re;
    @BindView(R.id.good_list_01_tv)
    TextView goodList01Tv;
    @BindView(R.id.good_list_01_img)
    ImageView goodList01Img;
    @BindView(R.id.good_list_02_Re)
    RelativeLayout goodList02Re;
    @BindView(R.id.good_list_02_tv)
    TextView goodList02Tv;
    @BindView(R.id.good_list_03_Re)
    RelativeLayout goodList03Re;
    @BindView(R.id.good_list_03_tv)
    TextView goodList03Tv;
    @BindView(R.id.good_list_03_img)
    ImageView goodList03Img;
    @BindView(R.id.good_list_04_Re)
    RelativeLayout goodList04Re;
    @BindView(R.id.good_list_04_tv)
    TextView goodList04Tv;


    private GoodListAdapter goodListAdapter;
    private List<GoodListBean.ObjBean.RowsBean> rowsBeans;
    /**
     * Page number sent with each request, starting at 1; every action that starts a fresh list
     * sets it back to 1.
     */
    private int cur = 1;
    /**
     * Raised on each first-page request; replies from earlier series are ignored.
     */
    private int requestSeq;
    /**
     * Page count taken from the last page-one reply; load-more stops once cur reaches it.
     */
    private int total;
    /**
     * Server sort code: 1 or 5 from the popup entries, 2 for tab 02, 3 and 4 for the two price
     * states, 6 for tab 04 or when opened with orderType 6.
     */
    private int orderType = 1;
    /**
     * Sent as newType; only onCreate sets it to "1", and only when the screen opens with orderType
     * 6.
     */
    private String isNewGood = "";
    private int priceStatus;//0 默认，1、2 为价格排序的两种状态
    /**
     * When 1, requests go to the other list endpoint and the sort bar is hidden.
     */
    private int isMaiDou = 0;

    /**
     * Order matters here: extras and tab styling are applied before the first getNet, and getData
     * runs before setPopList.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_good_list);
//        绑定视图
        ButterKnife.bind(this);
//        有搜索内容时显示在搜索框
        if (getIntent().getStringExtra("searchContent") != null) {
            search.setText(getIntent().getStringExtra("searchContent") + "");
        }

        // Defaults to code 1 when the intent has no orderType.
        orderType = getIntent().getIntExtra("orderType",1);

        isMaiDou = getIntent().getIntExtra("isMaiDou",0);


        // Only an intent value replaces the injected gcId; when the extra is missing, the field
        // keeps its current value.
        if (getIntent().getStringExtra("gcId") != null){
            gcId = getIntent().getStringExtra("gcId");
        }

        if (isMaiDou == 1){
//            麦兜商品列表隐藏排序栏
            goodListSelect.setVisibility(View.GONE);
        }else{
            goodListSelect.setVisibility(View.VISIBLE);
        }

//        新品上架进来默认选中
        if (orderType == 6) {
            // Applies the same styling as the tab 04 handler so the new-goods tab shows as chosen;
            // isNewGood makes every request from this screen carry newType 1.
            isOpen = 0;
            priceStatus = 0;
            isNewGood = "1";
            goodList01Tv.setTextColor(getResources().getColor(R.color.black02));
            goodList01Img.setImageResource(R.mipmap.triangle_5);
            goodList02Tv.setTextColor(getResources().getColor(R.color.black02));
            goodList03Tv.setTextColor(getResources().getColor(R.color.black02));
            goodList03Img.setImageResource(R.mipmap.triangle_3);
            goodList04Tv.setTextColor(getResources().getColor(R.color.colorYellow));
        }

//        数据
        initData();
//        获取排序选项的数据
        getData();
        // Needs the data list from getData, because popListAdapter counts and reads it.
        setPopList();

        // Starts page one with an empty list; the GetNet reply replaces it with the server rows.
        rowsBeans = new ArrayList<>();
        getNet();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Handles only the back key press: with jumpType 2, the main screen is brought forward
        // with FLAG_ACTIVITY_CLEAR_TOP before this screen finishes, the same path as the back
        // arrow.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (getIntent().getIntExtra("jumpType", 1) == 2) {
                Intent intent = new Intent(this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event); //其它的键，还按原来的设置执行
    }

    /**
     * Builds the request from the current fields and intent extras, so callers set cur, orderType
     * and the search text before calling it; the page size is fixed at 30, the same value GetNet
     * uses to work out the page count.
     */
    private void getNet() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("searchText", search.getText().toString());
//        分类搜索
        if (gcId != null) {
            hashMap.put("gcId", gcId);
        } else {
            hashMap.put("gcId", "");
        }
//        前台商品分类id
        if (getIntent().getStringExtra("contentId") != null) {
            hashMap.put("contentId", getIntent().getStringExtra("contentId") + "");
        } else {
            hashMap.put("contentId", "");
        }

        hashMap.put("cur", cur + "");
        hashMap.put("rp", "30");
//        分类默认为综合排序
        hashMap.put("orderType", orderType + "");
        // The price bounds are always sent empty; storeId below is the extra concatenated with "",
        // so an absent extra is sent as the text null.
        hashMap.put("beginPrice", "");
        hashMap.put("endPrice", "");
//        新品上架用
        hashMap.put("newType", isNewGood);
//        跳店铺的商品列表
        hashMap.put("storeId", getIntent().getStringExtra("stroeId") + "");
        // requestSeq changes only for page one, so load-more requests stay in the current series,
        // and starting a new first page makes the replies to older pages be ignored.
        if (cur == 1) {
            requestSeq++;
        }
        // isMaiDou chooses the endpoint, while the request body and the GetNet handling are the
        // same for both; the cur == 1 argument is true only for page-one requests.
        if (isMaiDou == 1){
            new HttpConnect(new GetNet()).jsonPost(BaseUrl.getUrl("/mdou/mdouGoodsList "), this, JSON.toJSONString(hashMap), GoodListBean.class, null, cur == 1, 0);
        }else {
            new HttpConnect(new GetNet()).jsonPost(BaseUrl.getUrl("/online/goods/search"), this, JSON.toJSONString(hashMap), GoodListBean.class, null, cur == 1, 0);
        }
    }

    /**
     * Only a GoodListBean with state 1 from the latest request series changes the list; any other
     * result is ignored.
     */
    private class GetNet implements HttpListener {
        /**
         * Captured when the listener is built, which getNet does after raising requestSeq, so a
         * page-one request carries the new number and its later pages share it.
         */
        private final int seq = requestSeq;

        @Override
        public void loadHttp(Object result) {
            if (result instanceof GoodListBean) {
                GoodListBean bean = (GoodListBean) result;
                // Example: the user taps tab 02 and then tab 04 before the first reply arrives, so
                // requestSeq goes from 3 to 4 and the reply tagged 3 fails this check.
                if (bean.getState() == 1 && seq == requestSeq) {
                    // cur is read when the reply arrives; page one replaces the list and rebuilds
                    // the adapter through initData, and later pages append their rows to the
                    // existing adapter.
                    if (cur == 1) {
                        rowsBeans = new ArrayList<>();
                        total = StringUtils.getPages(bean.getObj().getTotal(), 30);
                        // rowsBeans must hold the new rows before initData runs, because the
                        // adapter constructor takes this list as its data.
                        rowsBeans = bean.getObj().getRows();
                        initData();
                        // With zero rows, the adapter shows the empty-content layout.
                        if (rowsBeans.size() == 0) {
                            goodListAdapter.setEmptyView(R.layout.empty_content);
                        }
                        // Ends the pull-to-refresh state after page one has arrived.
                        mRefresh.finishRefresh();
                    } else {
                        goodListAdapter.addData(bean.getObj().getRows());
                        // Lets the adapter accept the next load-more trigger.
                        goodListAdapter.loadMoreComplete();
                    }
                }
            }
        }
    }

    /**
     * Creates a new adapter over rowsBeans, binds it to mList, then attaches the header popup,
     * item click, scroll-to-top, refresh, load-more and search listeners; it runs in onCreate and
     * again on every page-one reply, so each reply starts with a fresh adapter and freshly set
     * listeners.
     */
    private void initData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mList.setLayoutManager(linearLayoutManager);
        goodListAdapter = new GoodListAdapter();
        goodListAdapter.bindToRecyclerView(mList);
//        头部显示的右侧列表
        PopUtils.headPopShow(listClass, this, findViewById(R.id.good_list_head));

//        点击进去商品详情
        goodListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                Intent intent = new Intent(GoodList.this, GoodDetail.class);
                // The position indexes the rows the clicked adapter shows.
                intent.putExtra("goodsId", ((GoodListBean.ObjBean.RowsBean) baseQuickAdapter.getItem(i)).getId());
                startActivity(intent);
            }
        });
//        回到顶部
        mList.setScrollListener(goodlistGotop);
//        刷新
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull refresh keeps the current sort and search text and only restarts from page
                // one.
                cur = 1;
                rowsBeans = new ArrayList<>();
                getNet();
            }
        });
//        加载更多
        goodListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Example: with total 3, the first two triggers raise cur to 2 and then 3 and
                // request those pages, and the third calls loadMoreEnd; cur is raised before
                // getNet so the request asks for the next page.
                if (cur < total) {
                    goodListAdapter.setEnableLoadMore(true);
                    cur++;
                    getNet();
                } else {
                    goodListAdapter.loadMoreEnd();
                }
            }
        });
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a new search from the edited text;
                // other actions return false so default handling continues.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ((InputMethodManager) search.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(GoodList.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    cur = 1;
                    rowsBeans = new ArrayList<>();
                    getNet();
                    return true;
                }
                return false;
            }
        });
    }

    @SuppressLint("InflateParams")
    private void setPopList() {
        // Inflated without a parent view, which is why the lint check is suppressed.
        pop = LayoutInflater.from(this).inflate(R.layout.goodlist_pop_list, null);
        ListView listView = pop.findViewById(R.id.good_list_pop_list);
        listView.setAdapter(new popListAdapter(this));
        // A tap on the popup's own root view, outside the list rows, closes the popup.
        pop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Entry 0 sets code 1 and every other entry sets code 5; the chosen label goes
                // into goodList01Tv, which popListAdapter then highlights.
                if (position == 0) {
                    orderType = 1;
                } else {
                    orderType = 5;
                }
                cur = 1;
                rowsBeans = new ArrayList<>();
                getNet();
                goodList01Tv.setText(data.get(position));
                popupWindow.dismiss();

            }
        });
    }

    /**
     * Builds a new full-width popup around the shared pop view on each call; its dismiss listener
     * restores the closed state, styles tab 01 as chosen and reloads page one with the current
     * orderType.
     */
    private void setPopup() {
        popupWindow = new CommonPopupWindow.Builder(this)
                .setView(pop)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setBackGroundLevel(1.0f)
                .setOutsideTouchable(true)
                .create();
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Returns to the closed state, so the next tap on tab 01 opens the popup again.
                isOpen = 1;
//                pop上方的选中
                goodList01Tv.setTextColor(getResources().getColor(R.color.colorYellow));
                goodList01Img.setImageResource(R.mipmap.triangle_1);
                goodList02Tv.setTextColor(getResources().getColor(R.color.black02));
                goodList03Tv.setTextColor(getResources().getColor(R.color.black02));
                goodList03Img.setImageResource(R.mipmap.triangle_3);
                goodList04Tv.setTextColor(getResources().getColor(R.color.black02));
//                重新加载列表
                cur = 1;
                getNet();
            }
        });
    }

    /**
     * The entry order fixes the popup positions: position 0 is the first label and position 1 the
     * second, which matches the orderType mapping in setPopList.
     */
    private List<String> getData() {
        data = new ArrayList<>();
        data.add(getString(R.string.comprehensive_ranking));
        data.add(getString(R.string.popularity_ranking));
        return data;
    }


    @OnClick({R.id.good_list_01_Re, R.id.good_list_02_Re, R.id.good_list_03_Re,
            R.id.good_list_04_Re, R.id.good_list_back, R.id.good_list_shop_car, R.id.good_list_class})
    public void onViewClicked(View view) {
        switch (view.getId()) {
//            综合排序
            case R.id.good_list_01_Re:
//                不开-变成开
                if ((isOpen != 0) && (isOpen != 2)) {
                    isOpen = 2;
                    goodList01Tv.setTextColor(getResources().getColor(R.color.colorYellow));
                    goodList01Img.setImageResource(R.mipmap.triangle_6);
                    setPopup();
                    popupWindow.showAsDropDown(findViewById(R.id.good_list_select));
                } else {
                    // Only a shown popup is dismissed; from state 0 there is none to close.
                    if (isOpen == 2) {
                        popupWindow.dismiss();
                    }
                    isOpen = 1;
                    goodList01Tv.setTextColor(getResources().getColor(R.color.colorYellow));
                    goodList01Img.setImageResource(R.mipmap.triangle_1);
                    setPopup();
                    popupWindow.showAsDropDown(findViewById(R.id.good_list_select));
                }
//                非选中即黑色
                goodList02Tv.setTextColor(getResources().getColor(R.color.black02));
                goodList03Tv.setTextColor(getResources().getColor(R.color.black02));
                goodList03Img.setImageResource(R.mipmap.triangle_3);
                goodList04Tv.setTextColor(getResources().getColor(R.color.black02));
                break;
            // Tab 02 sorts with code 2 and clears both the popup and price states, so the next tap
            // on tab 01 or tab 03 starts from their first step.
            case R.id.good_list_02_Re:
                isOpen = 0;
                priceStatus = 0;
                //                默认非开-没选中样式
                goodList01Tv.setTextColor(getResources().getColor(R.color.black02));
                goodList01Img.setImageResource(R.mipmap.triangle_5);
                goodList02Tv.setTextColor(getResources().getColor(R.color.colorYellow));
                goodList03Tv.setTextColor(getResources().getColor(R.color.black02));
                goodList03Img.setImageResource(R.mipmap.triangle_3);
                goodList04Tv.setTextColor(getResources().getColor(R.color.black02));
                cur = 1;
                orderType = 2;
                rowsBeans = new ArrayList<>();
                getNet();
                break;
            case R.id.good_list_03_Re:
                //                默认非开-没选中样式
                goodList01Tv.setTextColor(getResources().getColor(R.color.black02));
                goodList01Img.setImageResource(R.mipmap.triangle_5);
                goodList02Tv.setTextColor(getResources().getColor(R.color.black02));

//                价格筛选的图标逻辑
                if ((priceStatus != 0) && (priceStatus != 2)) {
                    priceStatus = 2;
                    orderType = 4;
                    goodList03Tv.setTextColor(getResources().getColor(R.color.colorYellow));
                    goodList03Img.setImageResource(R.mipmap.triangle_4);
                    cur = 1;
                    rowsBeans = new ArrayList<>();
                    getNet();
                } else {
                    priceStatus = 1;
                    goodList03Tv.setTextColor(getResources().getColor(R.color.colorYellow));
                    goodList03Img.setImageResource(R.mipmap.triangle_2);
                    cur = 1;
                    orderType = 3;
                    rowsBeans = new ArrayList<>();
                    getNet();
                }
                goodList04Tv.setTextColor(getResources().getColor(R.color.black02));
                break;
            // Tab 04 sorts with code 6 and, like tab 02, clears the popup and price states.
            case R.id.good_list_04_Re:
                isOpen = 0;
                priceStatus = 0;
                //                默认非开-没选中样式
                goodList01Tv.setTextColor(getResources().getColor(R.color.black02));
                goodList01Img.setImageResource(R.mipmap.triangle_5);
                goodList02Tv.setTextColor(getResources().getColor(R.color.black02));
                goodList03Tv.setTextColor(getResources().getColor(R.color.black02));
                goodList03Img.setImageResource(R.mipmap.triangle_3);
                goodList04Tv.setTextColor(getResources().getColor(R.color.colorYellow));
                cur = 1;
                orderType = 6;
                rowsBeans = new ArrayList<>();
                getNet();
                break;
//            返回
            case R.id.good_list_back:
                // Same exit path as the hardware back key: with jumpType 2 the main screen is
                // brought forward before finishing.
                if (getIntent().getIntExtra("jumpType", 1) == 2) {
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
                finish();
                break;
//            点击进入购物车
            case R.id.good_list_shop_car:
                // Opens the shopping cart screen with FLAG_ACTIVITY_CLEAR_TOP.
                Intent intent = new Intent(this, NewShopCarActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Tapping the search field has no action here; searching runs from the editor action set in
     * initData.
     */
    @OnClick(R.id.good_list_search)
    public void onViewClicked() {
    }

    /**
     * Fills each row from a RowsBean; it is built over rowsBeans, so it must be created after that
     * field holds the rows to show.
     */
    private class GoodListAdapter extends BaseQuickAdapter<GoodListBean.ObjBean.RowsBean, BaseViewHolder> {
        public GoodListAdapter() {
            super(R.layout.item_good_list, rowsBeans);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, final GoodListBean.ObjBean.RowsBean rowsBean) {

            ImageView view = baseViewHolder.getView(R.id.item_good_list_img);
            ImageUtils.ImgLoder(GoodList.this, rowsBean.getImg(), view);
            baseViewHolder.setText(R.id.item_good_list_name, rowsBean.getGName() + "");
            /*
            价格折扣
             */
            baseViewHolder.setText(R.id.item_good_list_price, StringUtils.getPriceOrder(rowsBean.getPrice()));

            // The score view is shown only when gda is nonzero, though its text is set either way.
            baseViewHolder.setVisible(R.id.item_good_list_score, rowsBean.getGda() != 0f);
            TextView textView = baseViewHolder.getView(R.id.item_good_list_score);
            textView.setText(rowsBean.getGda() + "");
            ShowGUtils.showGUtils(null, textView, "");

            ShowGUtils.showCountUtils(null, baseViewHolder.getView(R.id.item_good_list_addr), rowsBean.getSalenum() + "");
//            分享按钮
            baseViewHolder.getView(R.id.item_good_list_tw).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("goodsId", rowsBean.getId() + "");
                    new HttpConnect(new HttpListener() {
                        @Override
                        public void loadHttp(Object result) {
                            if (result instanceof ShareBean) {
                                ShareBean bean = (ShareBean) result;
                                ShareUtil shareUtil = new ShareUtil();
                                shareUtil.setPopwindow(GoodList.this, mRefresh, bean.getObj(),
                                        rowsBean.getGName(), rowsBean.getImg());
                            }
                        }
                    }).jsonPost(BaseUrl.getUrl("/online/goods/goodsShareUrl"), GoodList.this, JSON.toJSONString(map), ShareBean.class, null, false, 0);
                }
            });
        }
    }

    /**
     * Lists the labels in data for the sort popup; every item id is 0, and row views are reused
     * through their ViewHolder tags.
     */
    private class popListAdapter extends BaseAdapter {
        private final LayoutInflater mInflater;

        public popListAdapter(Context context) {
            this.mInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public String getItem(int i) {
            return data.get(i);
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder = null;
            if (view == null) {
                holder = new ViewHolder();
                view = mInflater.inflate(R.layout.goodlist_pop_item, null);
                holder.info = view.findViewById(R.id.good_list_pop_text);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            // Highlights each entry whose text contains tab 01's current label; for example, after
            // the second entry is picked its label is in goodList01Tv, so that row turns yellow.
            if (data.get(i).contains(goodList01Tv.getText().toString())) {
                holder.info.setTextColor(getResources().getColor(R.color.colorYellow));
            } else {
                holder.info.setTextColor(getResources().getColor(R.color.black02));
            }
            holder.info.setText(data.get(i));
            return view;
        }
    }

    /**
     * Holds the text view of a reused popup row, stored as the row view's tag.
     */
    public final class ViewHolder {
        public TextView info;
    }

}
