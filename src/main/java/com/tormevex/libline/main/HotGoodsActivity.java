/*
 * Shows a searchable, filterable list of goods fetched in pages of 30 from the searchMsGoods
 * endpoint, with three header dropdowns (category, area, sort order) and a fourth header that
 * switches the sort directly. On start, views and listeners are set up, then the category tree is
 * requested, and its reply sends the first list request. Each list reply, when a city name is
 * stored, also refetches the area names for the area dropdown. Refresh, search, load-more and
 * every dropdown choice all change the shared fields cur, rowsBeans, clsId, areaId, orderById or
 * searchStr and then call getNet. The GetNet listener applies replies: page 1 replaces the data
 * and rebuilds the adapter, and later pages are appended.
 */
package com.tormevex.libline.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.tormevex.libcomm.base.BaseActivity;
import com.tormevex.libcomm.http.BaseUrl;
import com.tormevex.libcomm.http.HttpConnect;
import com.tormevex.libcomm.http.HttpErrorConnnet;
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.libcomm.utils.ImageUtils;
import com.tormevex.libcomm.utils.ShowGUtils;
import com.tormevex.libcomm.utils.StringUtils;
import com.tormevex.libline.bean.LineGoodListBean;
import com.tormevex.libline.bean.LineOffclsAreaBean;
import com.tormevex.libline.bean.LineOffclsCascadeBean;
import com.tormevex.libline.bean.ShareBean;
import com.tormevex.libline.utils.CommonPopupWindow;
import com.tormevex.libline.utils.ShareUtil;
import com.tormevex.yimaishop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Route(path = "/libline/HotGoodsActivity")
public class HotGoodsActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Filled from intent extras by the injector; both values go into every list request built by
     * getNet.
     */
    @Autowired
    String activeType;
    @Autowired
    String storeId = "";
    int isOpen = 1;
    private GoodListAdapter goodListAdapter;
    private CommonPopupWindow popupWindow;
    @BindView(R.id.line_good_list_01_img)
    ImageView lineGoodList01Img;
    @BindView(R.id.line_good_list_02_img)
    ImageView lineGoodList02Img;
    @BindView(R.id.line_good_list_03_img)
    ImageView lineGoodList03Img;
    @BindView(R.id.line_good_list_01_tv)
    TextView lineGoodList01Tv;
    @BindView(R.id.line_good_list_02_tv)
    TextView lineGoodList02Tv;
    @BindView(R.id.line_good_list_03_tv)
    TextView lineGoodList03Tv;
    @BindView(R.id.line_good_list_04_tv)
    TextView lineGoodList04Tv;
    /**
     * The first three act as constants naming the dropdowns; TITLE_CHECK_DEFAULT records which
     * dropdown was opened last, and both setPopup and the row-click handler in setPopList branch
     * on it to pick the header and filter to change.
     */
    private int TITLE_CHECK_ALL = 0,TITLE_CHECK_ALLCITY=1,TITLE_CHECK_DEFAULTSORT=2,TITLE_CHECK_DEFAULT=TITLE_CHECK_ALL;
    /**
     * Display names for the type and area dropdowns; index 0 holds the "all" entry, so the name at
     * position p matches bean p-1 in listchildsBeanType or listchildsBeanCity.
     */
    private ArrayList<String> listchildsType;
    private ArrayList<String> listchildsCity;
    private List<LineOffclsCascadeBean.ObjBean.ChildsBeanXX> listchildsBeanType;
    private List<LineOffclsAreaBean.ObjBean.ChildsBean> listchildsBeanCity;
    /**
     * sortData is filled by getSortdata with four entries whose positions setPopList maps to
     * orderBy codes.
     */
    private ArrayList<String> allTypesdata,allCitydata,sortData;
    /**
     * Content view built by setPopList and read by setPopup, so every dropdown opening calls
     * setPopList first.
     */
    private View pop;
    @BindView(R.id.line_good_list_search_btn)
    SuperTextView search;
    @BindView(R.id.line_good_list_search)
    EditText searchInput;
    @BindView(R.id.line_good_list_recyclerView)
    RecyclerView mList;
    @BindView(R.id.line_good_list_swipeRefreshLayout)
    SmartRefreshLayout mRefresh;
    /**
     * cur is the 1-based page last requested; total is the page count taken from the last
     * successful page-1 reply, and load-more asks for another page only while cur < total.
     */
    private int cur=1,total;
    /**
     * The list the adapter is built over; a successful page-1 reply replaces it and rebuilds the
     * adapter around the new list.
     */
    private List<LineGoodListBean.ObjBean.RowsBean> rowsBeans;
    /**
     * An empty clsId or areaId is what the "all" entry at position 0 sets; other values are the
     * selected bean's id as text.
     */
    private String clsId = "";
    /**
     * Sort code sent as orderBy; it starts at 1, the same code the first sort entry sets.
     */
    private int orderById = 1;
    private String searchStr= "";
    private String areaId="";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.tormevex.libline.R.layout.activity_line_good_list);
        ButterKnife.bind(this);
        // getStringExtra returns null when the extra is absent, so the value is replaced by an
        // empty string before any request uses it.
        searchStr = getIntent().getStringExtra("searchContent");
        if(searchStr==null){
            searchStr = "";
        }
        initView();
        initData();
        // The list is not requested here; the first getNet call waits for the category reply in
        // getOffclsCascade.
        rowsBeans = new ArrayList<>();
        //获取数据
        getOffclsCascade();
    }
    private void initView() {
        listchildsType = new ArrayList<>();
        listchildsCity = new ArrayList<>();
        // A missing classId reads as -1 and gives an empty clsId; otherwise the number becomes
        // text, e.g. classId 12 gives "12", which getOffclsCascade parses back to show the
        // matching category name.
        clsId = getIntent().getIntExtra("classId",-1)==-1?"":""+getIntent().getIntExtra("classId",-1);
        findViewById(com.tormevex.libline.R.id.line_good_list_back).setOnClickListener(this);
        findViewById(com.tormevex.libline.R.id.line_good_list_search_btn).setOnClickListener(this);
        findViewById(com.tormevex.libline.R.id.line_good_list_01_Re).setOnClickListener(this);
        findViewById(com.tormevex.libline.R.id.line_good_list_02_Re).setOnClickListener(this);
        findViewById(com.tormevex.libline.R.id.line_good_list_03_Re).setOnClickListener(this);
        findViewById(com.tormevex.libline.R.id.line_good_list_04_Re).setOnClickListener(this);
        //根据手机屏幕算出弹窗的最大高度
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // This half-height caps the dropdown list in setHeight; e.g. a 1920 px tall screen gives
        // 960.
        height = dm.heightPixels/2;
    }


    /**
     * Builds a fresh adapter over the current rowsBeans and registers the list listeners again;
     * GetNet calls this on every page-1 reply, so new rows appear through a new adapter rather
     * than by updating the old one.
     */
    private void initData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mList.setLayoutManager(linearLayoutManager);
        goodListAdapter = new GoodListAdapter();
        goodListAdapter.bindToRecyclerView(mList);
        getSortdata();
        goodListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(HotGoodsActivity.this,GoodsDetailActivity.class);
                // position indexes the rows the adapter currently shows, which may differ from
                // rowsBeans while a page-1 request is pending.
                intent.putExtra("goodId", goodListAdapter.getData().get(position).getId());
                startActivity(intent);
            }
        });
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh restarts at page 1; the reply replaces the rows and finishes the
                // refresh indicator.
                cur = 1;
                rowsBeans = new ArrayList<>();
                getNet();
            }
        });
        goodListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Example: with total 4 and cur 2, page 3 is requested; once cur reaches 4,
                // loadMoreEnd stops further requests.
                if(cur<total){
                    goodListAdapter.setEnableLoadMore(true);
                    cur = cur+1;
                    getNet();
                }else{
                    goodListAdapter.loadMoreEnd();

                }
            }
        });
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action is consumed (returns true); any other action
                // returns false so the default handling still runs.
                if(actionId== EditorInfo.IME_ACTION_SEARCH){
                    //隐藏软键盘
                    ((InputMethodManager)search.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(
                                    getCurrentFocus().getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS
                            );
                    //执行搜索
                    cur = 1;
                    rowsBeans = new ArrayList<>();
                    searchStr = searchInput.getText().toString();
                    getNet();
                    return true;
                }
                return false;
            }
        });

    }
    //获取默认排序list
    private List<String> getSortdata() {
        // The order of these entries matters: setPopList maps positions 0, 1, 2, 3 to orderBy 1,
        // 4, 3, 2.
        sortData = new ArrayList<>();
        sortData.add(getString(com.tormevex.libline.R.string.default_sort));
        sortData.add(getString(com.tormevex.libline.R.string.closest_to_me));
        sortData.add(getString(com.tormevex.libline.R.string.praise_priority));
        sortData.add(getString(com.tormevex.libline.R.string.popularity_highest));
        return sortData;
    }
    //显示全部商品类型弹窗
    private void  showAllTypes(){
            // The open dropdown is recorded before building the list and header state, since
            // setPopup and the row handler read TITLE_CHECK_DEFAULT.
            TITLE_CHECK_DEFAULT = TITLE_CHECK_ALL;
            setPopList(listchildsType, 0);
            setPopup();
            popupWindow.showAsDropDown(findViewById(com.tormevex.libline.R.id.line_good_list_01_tv));
    }
    //获取销量商品
    private void showSalesVolume() {
        // Sets orderBy 2 without a dropdown, the same code the fourth sort entry sets, highlights
        // only the fourth header and reloads from page 1.
        orderById = 2;
        //修改样式
        lineGoodList01Tv.setTextColor(getResources().getColor(com.tormevex.libline.R.color.colorBlack));
        lineGoodList01Img.setImageResource(com.tormevex.libline.R.mipmap.triangle_5);
        lineGoodList02Tv.setTextColor(getResources().getColor(com.tormevex.libline.R.color.colorBlack));
        lineGoodList02Img.setImageResource(com.tormevex.libline.R.mipmap.triangle_5);
        lineGoodList03Tv.setTextColor(getResources().getColor(com.tormevex.libline.R.color.colorBlack));
        lineGoodList03Img.setImageResource(com.tormevex.libline.R.mipmap.triangle_5);
        lineGoodList04Tv.setTextColor(getResources().getColor(com.tormevex.libline.R.color.colorYellow));
        //获取数据
        cur=1;
        rowsBeans = new ArrayList<>();
        getNet();
    }
    //显示默认排序弹窗
    private void showDefaultSort(){
        TITLE_CHECK_DEFAULT = TITLE_CHECK_DEFAULTSORT;
        setPopList(sortData, 2);
        setPopup();
        popupWindow.showAsDropDown(findViewById(com.tormevex.libline.R.id.line_good_list_02_tv));
    }
    //全城弹窗
    private void showAllCity() {
        // The area names are filled only after a list reply has triggered getOffclsAREA; until
        // then listchildsCity is empty and so is this dropdown.
        TITLE_CHECK_DEFAULT = TITLE_CHECK_ALLCITY;
        setPopList(listchildsCity,1);
        setPopup();
        popupWindow.showAsDropDown(findViewById(com.tormevex.libline.R.id.line_good_list_02_tv));
    }

    /**
     * 获取商品类别上半部分
     */
    private void  getOffclsCascade(){
        HttpConnect connect = new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object object) {
                // Rebuilds the category names with the "all" entry first; when the screen was
                // opened with a classId, the matching category name is shown in the first header
                // in the highlight colour.
                if(object instanceof LineOffclsCascadeBean){
                    LineOffclsCascadeBean bean = (LineOffclsCascadeBean) object;
                    listchildsBeanType = bean.getObj().getChilds();
                    listchildsType.clear();
                    listchildsType.add(getString(com.tormevex.libline.R.string.all_type));
                    for(int i=0;i<listchildsBeanType.size();i++){
                        listchildsType.add(listchildsBeanType.get(i).getName());
                        if(clsId!=null && clsId.length()!=0) {
                            if (listchildsBeanType.get(i).getId() == Integer.parseInt(clsId)) {
                                lineGoodList01Tv.setText(listchildsBeanType.get(i).getName());
                                lineGoodList01Tv.setTextColor(getResources().getColor(com.tormevex.libline.R.color.colorYellow));
                            }
                        }
                    }
                    // The first list request of the screen is sent only from here, once the
                    // category names are ready.
                    getNet();
                }
            }
        });
        connect.jsonPost(BaseUrl.getUrl("/base/offcls/cascade"), this,null, LineOffclsCascadeBean.class, null,true,0);
    }

    /**
     * 获取指定区域的子区域
     */
    private void getOffclsAREA(){
        // Called from GetNet only when a city name is stored; the name is appended as the city
        // query parameter.
        String city = "?city=" + getSp().getString("cityName", "");
        HttpConnect connect = new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object object) {
                if(object instanceof LineOffclsAreaBean){
                    LineOffclsAreaBean bean = (LineOffclsAreaBean) object;
                    // The area names are rebuilt with the "all" entry first, keeping the p to p-1
                    // mapping used by the row handler.
                    listchildsBeanCity = bean.getObj().getChilds();
                    listchildsCity.clear();
                    listchildsCity.add(getString(com.tormevex.libline.R.string.all_city));
                    for(int i=0;i<listchildsBeanCity.size();i++){
                        listchildsCity.add(listchildsBeanCity.get(i).getName());
                    }
                }
            }
        });
        connect.jsonGet(BaseUrl.getUrl("/base/off/area"+city), this, LineOffclsAreaBean.class,null,true,0);
    }
    /**
     * 获取网络数据
     */
    private void getNet(){
        // Every filter is sent on each request, so changing any field and calling getNet with cur
        // 1 reloads the whole list; rp 30 is the same page size GetNet passes to getPages.
        HashMap map = new HashMap();
        map.put("activeType", "" + activeType);
        map.put("searchText", "" + searchStr);
        map.put("cur", "" + cur);
        map.put("rp", "30");
        // Stored city and location values default to "0" when absent.
        map.put("city", getSp().getString("cityName", "0"));
        map.put("lat", getSp().getString("lat", "0"));
        map.put("lng", getSp().getString("lng", "0"));
        map.put("areaId", ""+areaId);
        map.put("clsId", ""+clsId);
        map.put("orderBy", "" + orderById);
        map.put("storeId", ""+storeId);
        // One GetNet object receives both the success and the error callback, and both read and
        // update the shared cur.
        GetNet getNet = new GetNet();
        // Cache mode 6 also reports a failed state to loadHttpError.
        HttpConnect connect = new HttpConnect(getNet, getNet);
        connect.jsonPost(BaseUrl.getUrl("/offline/goods/searchMsGoods"), this, JSON.toJSONString(map),
                LineGoodListBean.class, null, true, 6);
    }
    /***
     * 点击监听
     * @param v
     */
    public void onClick(View v) {
        // The four header areas open the type, area and sort dropdowns or apply the sales sort;
        // the back button closes the screen.
        if (v.getId() == com.tormevex.libline.R.id.line_good_list_01_Re) {//显示全部商品种类
            showAllTypes();
        } else if (v.getId() == com.tormevex.libline.R.id.line_good_list_02_Re) {//显示全部省市
            showAllCity();
        } else if (v.getId() == com.tormevex.libline.R.id.line_good_list_03_Re) {//显示默认排序
            showDefaultSort();
        } else if (v.getId() == com.tormevex.libline.R.id.line_good_list_04_Re) {//按销量排序
            showSalesVolume();
        } else if (v.getId() == com.tormevex.libline.R.id.line_good_list_back) {//返回
            finish();
        } else if (v.getId()== com.tormevex.libline.R.id.line_good_list_search_btn){
            // The search button does the same as the keyboard search action, without hiding the
            // keyboard.
            searchStr  = searchInput.getText().toString();
            cur = 1;
            rowsBeans = new ArrayList<>();
            getNet();
        }
    }

    /**
     * Must follow setPopList, which sets pop; a new popup window is created on every opening. All
     * headers are reset to black with triangle_5, then the one for TITLE_CHECK_DEFAULT gets the
     * highlight colour and triangle_6.
     */
    private void setPopup() {
        popupWindow = new CommonPopupWindow.Builder(this)
                .setView(pop)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setBackGroundLevel(1f)
                .setOutsideTouchable(true)
                .create();
        // Dismissing the popup, whether by a row tap, by the background tap or by touching
        // outside, sets isOpen back to 1.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                isOpen = 1;
            }
        });
        lineGoodList01Tv.setTextColor(getResources().getColor(com.tormevex.libline.R.color.colorBlack));
        lineGoodList01Img.setImageResource(com.tormevex.libline.R.mipmap.triangle_5);
        lineGoodList02Tv.setTextColor(getResources().getColor(com.tormevex.libline.R.color.colorBlack));
        lineGoodList02Img.setImageResource(com.tormevex.libline.R.mipmap.triangle_5);
        lineGoodList03Tv.setTextColor(getResources().getColor(com.tormevex.libline.R.color.colorBlack));
        lineGoodList03Img.setImageResource(com.tormevex.libline.R.mipmap.triangle_5);
        lineGoodList04Tv.setTextColor(getResources().getColor(com.tormevex.libline.R.color.colorBlack));
        if(TITLE_CHECK_DEFAULT==TITLE_CHECK_ALL){
            lineGoodList01Tv.setTextColor(getResources().getColor(com.tormevex.libline.R.color.colorYellow));
            lineGoodList01Img.setImageResource(com.tormevex.libline.R.mipmap.triangle_6);
        }else if(TITLE_CHECK_DEFAULT==TITLE_CHECK_ALLCITY){
            lineGoodList02Tv.setTextColor(getResources().getColor(com.tormevex.libline.R.color.colorYellow));
            lineGoodList02Img.setImageResource(com.tormevex.libline.R.mipmap.triangle_6);
        }else if(TITLE_CHECK_DEFAULT==TITLE_CHECK_DEFAULTSORT){
            lineGoodList03Tv.setTextColor(getResources().getColor(com.tormevex.libline.R.color.colorYellow));
            lineGoodList03Img.setImageResource(com.tormevex.libline.R.mipmap.triangle_6);
        }
    }


    private void setPopList(List<String> list, final int popType) {
        // A new view and adapter are built on every opening; popType 0 and 1 pick the type and
        // area headers as anchor, and any other value picks the sort header.
        pop = LayoutInflater.from(this).inflate(com.tormevex.libline.R.layout.line_goodlist_pop_list,null);
        ListView lv = (ListView)pop.findViewById(com.tormevex.libline.R.id.line_good_list_pop_list);
        popListAdapter adapter = null;
        if(popType==0){
            adapter = new popListAdapter(this,list,lineGoodList01Tv);
        }else if(popType==1){
            adapter = new popListAdapter(this,list,lineGoodList02Tv);
        }else{
            adapter = new popListAdapter(this,list,lineGoodList03Tv);
        }
        // The height is computed from the adapter's own item views, so it does not need the
        // adapter to be attached first.
        setHeight(lv, adapter);
        lv.setAdapter(adapter);
        // Tapping the popup background outside the list rows dismisses it.
        pop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            // Position 0 is the "all" entry and clears the filter; position p > 0 maps to bean
            // p-1, e.g. tapping the third row (position 2) uses listchildsBeanType.get(1).
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                //恢复状态
                lineGoodList01Tv.setTextColor(getResources().getColor(com.tormevex.libline.R.color.colorBlack));
                lineGoodList01Img.setImageResource(com.tormevex.libline.R.mipmap.triangle_5);
                lineGoodList02Tv.setTextColor(getResources().getColor(com.tormevex.libline.R.color.colorBlack));
                lineGoodList02Img.setImageResource(com.tormevex.libline.R.mipmap.triangle_5);
                lineGoodList03Tv.setTextColor(getResources().getColor(com.tormevex.libline.R.color.colorBlack));
                lineGoodList03Img.setImageResource(com.tormevex.libline.R.mipmap.triangle_5);
                lineGoodList04Tv.setTextColor(getResources().getColor(com.tormevex.libline.R.color.colorBlack));
                if(TITLE_CHECK_DEFAULT==TITLE_CHECK_ALL){
                    lineGoodList01Tv.setText(listchildsType.get(position));
                    lineGoodList01Tv.setTextColor(getResources().getColor(com.tormevex.libline.R.color.colorYellow));
                    lineGoodList01Img.setImageResource(com.tormevex.libline.R.mipmap.triangle_1);
                    clsId = position==0?"":""+listchildsBeanType.get(position-1).getId();
                }else if(TITLE_CHECK_DEFAULT==TITLE_CHECK_ALLCITY){
                    lineGoodList02Tv.setText(listchildsCity.get(position));
                    lineGoodList02Tv.setTextColor(getResources().getColor(com.tormevex.libline.R.color.colorYellow));
                    lineGoodList02Img.setImageResource(com.tormevex.libline.R.mipmap.triangle_1);
                    areaId = position==0?"":""+listchildsBeanCity.get(position-1).getId();
                }else if(TITLE_CHECK_DEFAULT==TITLE_CHECK_DEFAULTSORT){
                    lineGoodList03Tv.setText(sortData.get(position));
                    lineGoodList03Tv.setTextColor(getResources().getColor(com.tormevex.libline.R.color.colorYellow));
                    lineGoodList03Img.setImageResource(com.tormevex.libline.R.mipmap.triangle_1);
                    // Position 0 gives 1, 1 gives 4, 2 gives 3, 3 gives 2; a position beyond 3
                    // leaves orderById unchanged.
                    if(popType==2){
                        if(position==0){
                            orderById = 1;
                        }else if(position ==1){
                            orderById = 4;
                        }else if(position ==2){
                            orderById = 3;
                        }else if(position==3){
                            orderById = 2;
                        }
                        cur = 1;
                        rowsBeans = new ArrayList<>();
                    }
                }
                popupWindow.dismiss();
                // Every choice reloads page 1, and the page-1 reply replaces rowsBeans even when
                // the list was not reset above.
                cur = 1;
                getNet();
            }
        });
    }

    private int height;
    /**
     * Sums each item's measured height with unspecified measure specs (0), then caps it: with
     * height 960, 30 rows of 100 px (3000) give 980, height plus 20, while 5 rows give 500. The
     * cast requires the list's parent in the popup layout to be a RelativeLayout.
     */
    public void setHeight(ListView listView, Adapter mAdapter) {
        int totalHeight = 0;
        for (int i = 0, len = mAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目

            View listItem = mAdapter.getView(i, null, listView);
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) listView.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        if(totalHeight>height){
            params.height = height+20;
        }else{
            params.height = totalHeight;
        }

        listView.setLayoutParams(params);
    }

    /**
     * Stored in the row view's tag so a recycled row reuses its TextView instead of looking it up
     * again.
     */
    public final class  ViewHolder{
        public TextView info;
    }

    /**
     * List adapter for the dropdown names; getItemId is always 0, which the row handler does not
     * use since it works from position.
     */
    private class popListAdapter extends BaseAdapter {
        List<String> data;
        TextView anchor;
        private LayoutInflater mInflater;
        popListAdapter(Context context,List<String> data,TextView anchor){
            mInflater = LayoutInflater.from(context);
            this.data = data;
            this.anchor = anchor;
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
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            ViewHolder holder = null;
            if(convertView==null){
                holder = new ViewHolder();
                convertView = mInflater.inflate(com.tormevex.libline.R.layout.item_line_goodlist_pop_item, null);
                holder.info = (TextView)convertView.findViewById(com.tormevex.libline.R.id.line_good_list_pop_text);
                convertView.setTag(holder);
            }else{
                holder = (ViewHolder)convertView.getTag();
            }
            // Highlighting uses substring containment of the header's current text, so more than
            // one row can be highlighted, e.g. header "Tea" marks both "Tea" and "Milk Tea".
            if(data.get(i).toString().contains(anchor.getText().toString())){
                holder.info.setTextColor(getResources().getColor(com.tormevex.libline.R.color.colorYellow));
            }else{
                holder.info.setTextColor(getResources().getColor(com.tormevex.libline.R.color.black02));
            }
            holder.info.setText(data.get(i).toString());
            return convertView;
        }
    }

    private class GoodListAdapter extends BaseQuickAdapter<LineGoodListBean.ObjBean.RowsBean,BaseViewHolder>{

        public GoodListAdapter() {
            // The adapter keeps the rowsBeans list it is given here, which is why initData is run
            // again after rowsBeans is replaced.
            super(com.tormevex.libline.R.layout.warm_heart_item, rowsBeans);
        }
        protected void convert(BaseViewHolder holder, final LineGoodListBean.ObjBean.RowsBean item) {
            ImageView img = holder.getView(com.tormevex.libline.R.id.item_heart_list_img);
            ImageUtils.ImgLoder(HotGoodsActivity.this,item.getMainImg(), img);
            holder.setText(com.tormevex.libline.R.id.item_heart_list_name,item.getName());
            holder.setText(com.tormevex.libline.R.id.item_heart_list_addr,
                    item.getShopname()
            );
            holder.setText(com.tormevex.libline.R.id.item_heart_list_distance,
                    StringUtils.getDistance(item.getShopDistance())
            );
            // The review count is shown with a space and the localized label.
            holder.setText(com.tormevex.libline.R.id.line_heart_eva,item.getEvalCnt()+" "+getString(com.tormevex.libline.R.string.evaluate));
            TextView lineHeartCount = holder.getView(com.tormevex.libline.R.id.line_heart_count);
            ShowGUtils.showCountUtils(null,lineHeartCount,""+item.getSalesCnt());
            holder.setText(com.tormevex.libline.R.id.item_heart_list_price,
                    StringUtils.getPriceOrder(item.getPrice())
            );
            holder.setText(com.tormevex.libline.R.id.item_heart_list_score,
                    ""+item.getGDA()
            );
            TextView scoreTv = holder.getView(com.tormevex.libline.R.id.item_heart_list_score);
            ShowGUtils.showGUtils(null,scoreTv,"");
            holder.setText(com.tormevex.libline.R.id.old_price,
                    "原价:"+StringUtils.getPriceOrder(item.getStorePrice())
            );
            TextView allCount = holder.getView(com.tormevex.libline.R.id.all_count);
            allCount.setText("仅剩："+item.getStockCnt());
            TextView timeOrCount = holder.getView(com.tormevex.libline.R.id.time_or_count);
            LinearLayout bottom = holder.getView(com.tormevex.libline.R.id.bottom);
            // The row layout follows the item's activeType: 1 shows the remaining-stock text and
            // hides the bottom bar, 2 shows the bottom bar with the end time and hides the stock
            // text, and any other value hides both.
            if(item.getActiveType()==1){
                holder.setGone(com.tormevex.libline.R.id.old_price,true);
                bottom.setVisibility(View.GONE);
                allCount.setVisibility(View.VISIBLE);
            }else if(item.getActiveType()==2){
                allCount.setVisibility(View.GONE);
                bottom.setVisibility(View.VISIBLE);
                holder.setGone(com.tormevex.libline.R.id.old_price,true);
                timeOrCount.setText("截止时间："+item.getEndTime());
            }else{
                holder.setGone(com.tormevex.libline.R.id.old_price,false);
                bottom.setVisibility(View.GONE);
                allCount.setVisibility(View.GONE);
            }
            // Each tap requests a share link with this item's id as packageId and, on a ShareBean
            // reply, opens the share popup over the list with the item's name and main image.
            holder.getView(com.tormevex.libline.R.id.item_good_list_tw).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HashMap map  = new HashMap();
                    map.put("packageId","" + item.getId());
                    new HttpConnect(new HttpListener() {
                        @Override
                        public void loadHttp(Object object) {
                            if(object instanceof ShareBean){
                                ShareBean bean = (ShareBean) object;
                                new ShareUtil().setPopwindow(HotGoodsActivity.this,mRefresh,bean.getObj(),item.getName(),item.getMainImg());
                            }
                        }
                    }).jsonPost(BaseUrl.getUrl("/offline/goods/packageShareUrl"),HotGoodsActivity.this, JSON.toJSONString(map), ShareBean.class,null,false,0  );
                }
            });
        }
    }
    private class GetNet implements HttpListener, HttpErrorConnnet{
        @Override
        public void loadHttp(Object object) {
            // Only a LineGoodListBean with state 1 changes the list; a page-1 success replaces the
            // data and ends the refresh, a later page appends and ends load-more.
            if(object instanceof LineGoodListBean) {
                LineGoodListBean bean = (LineGoodListBean) object;
                if(bean.getState()==1){
                    if (cur == 1) {
                        // The page count uses the same size 30 sent as rp, so load-more stops at
                        // the last page.
                        total = StringUtils.getPages(bean.getObj().getTotal(),30);
                        rowsBeans = bean.getObj().getRows();
                        // Rebuilds the adapter around the newly assigned rows, since the old
                        // adapter still holds the previous list.
                        initData();
                        // An empty first page shows the empty-content layout instead of a blank
                        // list.
                        if(rowsBeans.size()==0){
                            goodListAdapter.setEmptyView(com.tormevex.libline.R.layout.line_empty_content);
                        }
                        mRefresh.finishRefresh();
                    } else {
                        goodListAdapter.addData(bean.getObj().getRows());
                        goodListAdapter.loadMoreComplete();
                    }
                }
            }
            // After every list reply, whatever its state, the area names are fetched again when a
            // city name is stored, so the area dropdown follows the stored city.
            if(getSp().getString("cityName","").length()!=0){
                getOffclsAREA();
            }
        }

        // A failed state or request stops the refresh or load-more indicator, and a failed later
        // page can be requested again.
        @Override
        public void loadHttpError(int code) {
            if (cur == 1) {
                mRefresh.finishRefresh();
            } else {
                // Example: if page 3 fails, cur goes back to 2, so the next load-more passes cur <
                // total and asks for page 3 again.
                cur = cur - 1;
                goodListAdapter.loadMoreFail();
            }
        }
    }
}
