/*
 * Shows a paged list of offline goods that match a search text, with dropdowns for category, area
 * and sort order and a separate tab that sorts by sales. On creation it loads the category tree
 * and only then runs the first search. Each search response then reloads the area list for the
 * saved city. The filters (searchStr, clsId, areaId, orderById) and the paging state (cur, total)
 * are fields that getNet reads on every request, and every filter change resets cur to 1 and calls
 * getNet. A page-one response rebuilds the adapter through initData, while later pages are
 * appended by the load-more listener.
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
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.tormevex.libline.R;
import com.tormevex.libline.R2;
import com.tormevex.libline.bean.LineGoodListBean;
import com.tormevex.libline.bean.LineOffclsAreaBean;
import com.tormevex.libline.bean.LineOffclsCascadeBean;
import com.tormevex.libline.bean.ShareBean;
import com.tormevex.libline.utils.CommonPopupWindow;
import com.tormevex.libline.utils.ShareUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registered under this ARouter path. It reads the optional extras "searchContent" (a String) and
 * "classId" (an int, where -1 means absent).
 */
@Route(path = "/libline/SearchGoodsActivity")
public class SearchGoodsActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R2.id.line_good_list_01_tv)
    TextView lineGoodList01Tv;
    @BindView(R2.id.line_good_list_01_img)
    ImageView lineGoodList01Img;
    @BindView(R2.id.line_good_list_02_tv)
    TextView lineGoodList02Tv;
    @BindView(R2.id.line_good_list_02_img)
    ImageView lineGoodList02Img;
    @BindView(R2.id.line_good_list_03_tv)
    TextView lineGoodList03Tv;
    @BindView(R2.id.line_good_list_03_img)
    ImageView lineGoodList03Img;
    @BindView(R2.id.line_good_list_04_tv)
    TextView lineGoodList04Tv;
    /**
     * The RecyclerView that GoodListAdapter binds to. bindToRecyclerView is called again on every
     * page-one response.
     */
    @BindView(R2.id.r_list)
    RecyclerView mList;
    @BindView(R2.id.r_refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R2.id.tv)
    SuperTextView search;
    @BindView(R2.id.search_input)
    EditText searchInput;

    /**
     * Dropdown labels. In each list, index 0 is the "all" entry and entry i maps to the bean list
     * at index i - 1.
     */
    private ArrayList<String> allTypesdata;
    private ArrayList<String> allCitydata;
    private CommonPopupWindow popupWindow;
    private ArrayList<String> sortData;

    /**
     * Set back to 1 whenever a dropdown is dismissed.
     */
    int isOpen = 1;

    /**
     * Category beans from getOffclsCascade, kept so that a dropdown index can be turned back into
     * a category id.
     */
    private List<LineOffclsCascadeBean.ObjBean.ChildsBeanXX> listchildsBeanType;
    private List<LineOffclsAreaBean.ObjBean.ChildsBean> listchildsBeanCity;
    private GoodListAdapter goodListAdapter;
    /**
     * List handed to GoodListAdapter by its constructor. Giving this field a new list does not
     * change what is on screen until the next page-one response calls initData.
     */
    private List<LineGoodListBean.ObjBean.RowsBean> rowsBeans;
    /**
     * Page number, starting at 1, sent as "cur". Load-more raises it before the request and
     * loadHttpError lowers it again on failure.
     */
    private int cur = 1;
    /**
     * Page count from the last page-one response, used to decide whether load-more may fetch
     * another page.
     */
    private int total;
    /**
     * Tab codes. TITLE_CHECK_DEFAULT records which dropdown is open, so setPopup and the item
     * click handler know which tab to highlight and which filter to change.
     */
    private int TITLE_CHECK_ALL = 0;
    private int TITLE_CHECK_ALLCITY = 1;
    private int TITLE_CHECK_DEFAULTSORT = 2;
    private int TITLE_CHECK_DEFAULT = TITLE_CHECK_ALL;
    private ArrayList<String> listchildsType;
    private ArrayList<String> listchildsCity;
    /**
     * Category filter. An empty string sends no category, otherwise it holds a numeric id.
     */
    private String clsId = "";
    private int orderById = 1;// 1 综合排序 2 销量 3 好评 4 距离
    private String searchStr = "";
    /**
     * Area filter. An empty string means all areas, and it is set from the area dropdown.
     */
    private String areaId = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // initView must run before initData and before any dropdown opens, because it creates the
        // label lists and sets height, which setHeight uses.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_line_good_list);
        ButterKnife.bind(this);
        searchStr = getIntent().getStringExtra("searchContent");
        // Falls back to "" so that the "searchText" parameter is never the text "null".
        if (searchStr == null) searchStr = "";
        initView();
        initData();
        rowsBeans = new ArrayList<>();
        // The first search is not sent here. It starts from the category response, so the matching
        // category name can be shown on tab 1 first.
        getOffclsCascade();
    }

    private void initView() {
        listchildsType = new ArrayList<>();
        listchildsCity = new ArrayList<>();
        // Converts the int extra to the string form used by clsId. For example, 12 becomes "12"
        // and -1 becomes "".
        clsId = getIntent().getIntExtra("classId", -1) == -1 ? "" : getIntent().getIntExtra("classId", -1) + "";
        findViewById(R.id.line_good_list_back).setOnClickListener(this);
        findViewById(R.id.line_good_list_search_btn).setOnClickListener(this);
        findViewById(R.id.line_good_list_01_Re).setOnClickListener(this);
        findViewById(R.id.line_good_list_02_Re).setOnClickListener(this);
        findViewById(R.id.line_good_list_03_Re).setOnClickListener(this);
        findViewById(R.id.line_good_list_04_Re).setOnClickListener(this);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Caps dropdown height at half the screen. On a 1920-pixel-tall display, height is 960.
        height = dm.heightPixels / 2;
    }

    /**
     * Called once from onCreate and again after every page-one search response. Each call makes a
     * new adapter bound to the current rowsBeans and registers the listeners again, and that is
     * how the list gets replaced.
     */
    private void initData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mList.setLayoutManager(linearLayoutManager);

        goodListAdapter = new GoodListAdapter();
        // Binding gives the adapter the RecyclerView it needs for its empty view and load-more
        // footer.
        goodListAdapter.bindToRecyclerView(mList);
        getSortdata();
        goodListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(SearchGoodsActivity.this, GoodsDetailActivity.class);
                // Position lookup uses the row the adapter is showing at that position.
                LineGoodListBean.ObjBean.RowsBean row = (LineGoodListBean.ObjBean.RowsBean) adapter.getItem(position);
                if (row == null) return;
                intent.putExtra("goodId", row.getId());
                startActivity(intent);
            }
        });
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh restarts at page one. The spinner is stopped by GetNet through
                // finishRefresh, or through loadHttpError if the request fails.
                cur = 1;
                rowsBeans = new ArrayList<>();
                getNet();
            }
        });
        goodListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Example: with total 3 and cur 2, cur becomes 3 and page 3 is requested. The next
                // request finds cur equal to total and ends load-more.
                if (cur < total) {
                    goodListAdapter.setEnableLoadMore(true);
                    cur++;
                    getNet();
                } else goodListAdapter.loadMoreEnd();
            }
        });
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) search.getContext().getSystemService(INPUT_METHOD_SERVICE);
                    // getCurrentFocus must be non-null here. While the search field sends the
                    // action it normally holds focus.
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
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

    /**
     * The order of entries matters. setPopList maps index 0 to orderById 1, index 1 to 4, index 2
     * to 3 and index 3 to 2.
     */
    private List<String> getSortdata() {
        sortData = new ArrayList<String>();
        sortData.add(getString(R.string.default_sort));
        sortData.add(getString(R.string.closest_to_me));
        sortData.add(getString(R.string.praise_priority));
        sortData.add(getString(R.string.popularity_highest));
        return sortData;
    }

    private void showAllTypes() {
        // The mode must be set before setPopList and setPopup, because both read it to pick the
        // tab and the filter.
        TITLE_CHECK_DEFAULT = TITLE_CHECK_ALL;
        setPopList(listchildsType, 0);

        // setPopup must follow setPopList because it wraps the pop view that setPopList has just
        // inflated.
        setPopup();
        popupWindow.showAsDropDown(findViewById(R.id.line_good_list_01_tv));
    }

    private void showSalesVolume() {
        // Uses sort code 2 from the code list on orderById. Tabs 1 to 3 are drawn unselected and
        // tab 4 is drawn selected, but tab 3's text and TITLE_CHECK_DEFAULT are left as they were.
        orderById = 2;
        lineGoodList01Tv.setTextColor(getResources().getColor(R.color.colorBlack));
        lineGoodList01Img.setImageResource(R.mipmap.triangle_5);
        lineGoodList02Tv.setTextColor(getResources().getColor(R.color.colorBlack));
        lineGoodList02Img.setImageResource(R.mipmap.triangle_5);
        lineGoodList03Tv.setTextColor(getResources().getColor(R.color.colorBlack));
        lineGoodList03Img.setImageResource(R.mipmap.triangle_5);
        lineGoodList04Tv.setTextColor(getResources().getColor(R.color.colorYellow));
        cur = 1;
        rowsBeans = new ArrayList<>();
        getNet();
    }

    private void showDefaultSort() {
        TITLE_CHECK_DEFAULT = TITLE_CHECK_DEFAULTSORT;
        setPopList(sortData, 2);

        setPopup();
        popupWindow.showAsDropDown(findViewById(R.id.line_good_list_02_tv));
    }

    private void showAllCity() {
        TITLE_CHECK_DEFAULT = TITLE_CHECK_ALLCITY;
        setPopList(listchildsCity, 1);

        setPopup();
        popupWindow.showAsDropDown(findViewById(R.id.line_good_list_02_tv));
    }

    /**
     * Fetches the category tree, fills the category dropdown with "all types" at index 0, and then
     * starts the first search.
     */
    private void getOffclsCascade() {
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object bean) {
                if (bean instanceof LineOffclsCascadeBean) {
                    LineOffclsCascadeBean lineOffclsCascadeBean = (LineOffclsCascadeBean) bean;
                    listchildsBeanType = lineOffclsCascadeBean.getObj().getChilds();
                    listchildsType.clear();
                    listchildsType.add(getString(R.string.all_type));
                    for (int i = 0; i < listchildsBeanType.size(); i++) {
                        listchildsType.add(listchildsBeanType.get(i).getName());
                        // If the activity was opened with a classId, the matching category name is
                        // shown on tab 1 in the selected colour. The id check is only made when
                        // clsId is not empty.
                        if (clsId != null && clsId.length() != 0
                                && listchildsBeanType.get(i).getId() == Integer.parseInt(clsId)) {
                            lineGoodList01Tv.setText(listchildsBeanType.get(i).getName());
                            lineGoodList01Tv.setTextColor(getResources().getColor(R.color.colorYellow));
                        }
                    }
                    // getNet is only called when the response is a LineOffclsCascadeBean, so the
                    // first search depends on this request succeeding.
                    getNet();
                }
            }
        }).jsonPost(BaseUrl.getUrl("/base/offcls/cascade"), this, null, LineOffclsCascadeBean.class, null, true, 0);
    }

    private void getOffclsAREA() {
        // The city name saved in shared preferences is put into the query string without encoding.
        String params = "?city=" + (getSp().getString("cityName", ""));

        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object bean) {
                if (bean instanceof LineOffclsAreaBean) {
                    LineOffclsAreaBean lineOffclsAreaBean = (LineOffclsAreaBean) bean;
                    listchildsBeanCity = lineOffclsAreaBean.getObj().getChilds();
                    // Cleared before refilling, because this runs after every search response and
                    // would otherwise add the same areas again.
                    listchildsCity.clear();
                    listchildsCity.add(getString(R.string.all_city));
                    for (int i = 0; i < listchildsBeanCity.size(); i++) {
                        listchildsCity.add(listchildsBeanCity.get(i).getName());
                    }
                }
            }
        }).jsonGet(BaseUrl.getUrl("/base/off/area" + params), SearchGoodsActivity.this, LineOffclsAreaBean.class, null, true, 0);
    }

    /**
     * Sends one search request built from the current fields. The body is JSON with page size "rp"
     * fixed at 30, matching the 30 used for the page count in GetNet.
     */
    private void getNet() {
        Map<String, String> params = new HashMap<>();
        params.put("searchText", "" + searchStr);
        params.put("cur", "" + cur);
        params.put("rp", "30");
        // Defaults to "0" when no city, latitude or longitude is saved. getOffclsAREA and GetNet
        // use "" for a missing city instead.
        params.put("city", getSp().getString("cityName", "0"));
        params.put("lat", getSp().getString("lat", "0"));
        params.put("lng", getSp().getString("lng", "0"));
        params.put("areaId", "" + areaId);// 空为查全部
        params.put("clsId", "" + clsId);//一级类别Id
        params.put("orderBy", "" + orderById);
        GetNet getNet = new GetNet();
        // Cache mode 6 also reports a failed state to loadHttpError.
        new HttpConnect(getNet, getNet)
                .jsonPost(BaseUrl.getUrl("/offline/goods/search"), SearchGoodsActivity.this,
                        JSON.toJSONString(params), LineGoodListBean.class, null, true, 6);
    }

    /**
     * Handles search results. Page one replaces the list and resets refresh and empty state. Later
     * pages are appended and the load-more footer is completed. A failed state or request only
     * ends the pending refresh or load-more.
     */
    private class GetNet implements HttpListener, HttpErrorConnnet {

        @Override
        public void loadHttp(Object bean) {
            if (bean instanceof LineGoodListBean) {
                LineGoodListBean goodListBean = (LineGoodListBean) bean;
                if (goodListBean.getState() == 1) {
                    // cur tells page one from later pages. Page one sets total, swaps rowsBeans
                    // and rebuilds the adapter, while later pages go through addData.
                    if (cur == 1) {
                        total = StringUtils.getPages(goodListBean.getObj().getTotal(), 30);
                        rowsBeans = goodListBean.getObj().getRows();
                        initData();
                        // When the first page has no rows, the empty layout is shown.
                        if (rowsBeans.size() == 0) goodListAdapter.setEmptyView(R.layout.line_empty_content);
                        mRefresh.finishRefresh();
                    } else {
                        goodListAdapter.addData(goodListBean.getObj().getRows());
                        goodListAdapter.loadMoreComplete();
                    }
                }
            }
            // Runs for every response, whatever its state. It reloads the area dropdown whenever a
            // city name is saved.
            if (getSp().getString("cityName", "").length() != 0) getOffclsAREA();
        }

        @Override
        public void loadHttpError(int code) {
            if (cur == 1) mRefresh.finishRefresh();
            else {
                // Undoes the increment made by load-more so a retry asks for the same page. For
                // example, if page 3 fails, cur goes back to 2 and the next load-more requests 3
                // again.
                cur--;
                goodListAdapter.loadMoreFail();
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Tabs 1 to 3 open dropdowns, tab 4 reorders by sales straight away, back closes the
        // screen, and the search button searches without hiding the keyboard.
        if (view.getId() == R.id.line_good_list_01_Re) {
            //类别菜单
            showAllTypes();
        } else if (view.getId() == R.id.line_good_list_02_Re) {
            //城市菜单
            showAllCity();
        } else if (view.getId() == R.id.line_good_list_03_Re) {
            //默认菜单
            showDefaultSort();
        } else if (view.getId() == R.id.line_good_list_04_Re) {
            showSalesVolume();
        } else if (view.getId() == R.id.line_good_list_back) finish();
        else if (view.getId() == R.id.line_good_list_search_btn) {
            // The search button reads the input text and restarts at page one.
            searchStr = searchInput.getText().toString();
            cur = 1;
            rowsBeans = new ArrayList<>();
            getNet();
        }
    }

    /**
     * Inflated by setPopList and consumed by setPopup. The popup is rebuilt every time a dropdown
     * opens.
     */
    private View pop;

    /**
     * Builds a new popup around pop every time, resets all four tabs, then highlights the tab for
     * TITLE_CHECK_DEFAULT with the open-arrow icon.
     */
    private void setPopup() {
        popupWindow = new CommonPopupWindow.Builder(SearchGoodsActivity.this)
                .setView(pop)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setBackGroundLevel(1f)
                .setOutsideTouchable(true)
                .create();
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                isOpen = 1;
            }
        });

        lineGoodList01Tv.setTextColor(getResources().getColor(R.color.colorBlack));
        lineGoodList01Img.setImageResource(R.mipmap.triangle_5);
        lineGoodList02Tv.setTextColor(getResources().getColor(R.color.colorBlack));
        lineGoodList02Img.setImageResource(R.mipmap.triangle_5);
        lineGoodList03Tv.setTextColor(getResources().getColor(R.color.colorBlack));
        lineGoodList03Img.setImageResource(R.mipmap.triangle_5);
        lineGoodList04Tv.setTextColor(getResources().getColor(R.color.colorBlack));
        if (TITLE_CHECK_DEFAULT == TITLE_CHECK_ALL) {
            lineGoodList01Tv.setTextColor(getResources().getColor(R.color.colorYellow));
            lineGoodList01Img.setImageResource(R.mipmap.triangle_6);
        } else if (TITLE_CHECK_DEFAULT == TITLE_CHECK_ALLCITY) {
            lineGoodList02Tv.setTextColor(getResources().getColor(R.color.colorYellow));
            lineGoodList02Img.setImageResource(R.mipmap.triangle_6);
        } else if (TITLE_CHECK_DEFAULT == TITLE_CHECK_DEFAULTSORT) {
            lineGoodList03Tv.setTextColor(getResources().getColor(R.color.colorYellow));
            lineGoodList03Img.setImageResource(R.mipmap.triangle_6);
        }
    }

    /**
     * listType picks the tab whose text the adapter compares with each row to colour the current
     * choice: 0 for category, 1 for area, anything else for sort.
     */
    private void setPopList(final List<String> arrlist, final int listType) {
        pop = LayoutInflater.from(SearchGoodsActivity.this).inflate(R.layout.line_goodlist_pop_list, null);
        ListView listView = (ListView) pop.findViewById(R.id.line_good_list_pop_list);
        popListAdapter adapter;
        if (listType == 0)
            adapter = new popListAdapter(SearchGoodsActivity.this, arrlist, lineGoodList01Tv);
        else if (listType == 1)
            adapter = new popListAdapter(SearchGoodsActivity.this, arrlist, lineGoodList02Tv);
        else adapter = new popListAdapter(SearchGoodsActivity.this, arrlist, lineGoodList03Tv);

        // Measuring must happen before the adapter is attached, so the ListView opens at its final
        // height.
        setHeight(listView, adapter);
        listView.setAdapter(adapter);
        // A tap on the popup area outside the rows dismisses it.
        pop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                lineGoodList01Tv.setTextColor(getResources().getColor(R.color.colorBlack));
                lineGoodList01Img.setImageResource(R.mipmap.triangle_5);
                lineGoodList02Tv.setTextColor(getResources().getColor(R.color.colorBlack));
                lineGoodList02Img.setImageResource(R.mipmap.triangle_5);
                lineGoodList03Tv.setTextColor(getResources().getColor(R.color.colorBlack));
                lineGoodList03Img.setImageResource(R.mipmap.triangle_5);
                lineGoodList04Tv.setTextColor(getResources().getColor(R.color.colorBlack));
                if (TITLE_CHECK_DEFAULT == TITLE_CHECK_ALL) {
                    lineGoodList01Tv.setText(listchildsType.get(i).toString());
                    lineGoodList01Tv.setTextColor(getResources().getColor(R.color.colorYellow));
                    lineGoodList01Img.setImageResource(R.mipmap.triangle_1);
                    // The -1 skips the "all" entry at index 0. For example, i = 3 picks
                    // listchildsBeanType.get(2), and i = 0 clears the filter.
                    clsId = i == 0 ? "" : listchildsBeanType.get(i - 1).getId() + "";
                    cur = 1;
                } else if (TITLE_CHECK_DEFAULT == TITLE_CHECK_ALLCITY) {
                    lineGoodList02Tv.setText(listchildsCity.get(i).toString());
                    lineGoodList02Tv.setTextColor(getResources().getColor(R.color.colorYellow));
                    lineGoodList02Img.setImageResource(R.mipmap.triangle_1);
                    areaId = i == 0 ? "" : listchildsBeanCity.get(i - 1).getId() + "";
                    cur = 1;
                } else if (TITLE_CHECK_DEFAULT == TITLE_CHECK_DEFAULTSORT) {
                    lineGoodList03Tv.setText(sortData.get(i).toString());
                    lineGoodList03Tv.setTextColor(getResources().getColor(R.color.colorYellow));
                    lineGoodList03Img.setImageResource(R.mipmap.triangle_1);
                    // Only the sort dropdown (listType 2) changes the sort order. The mapping
                    // depends on the order of entries built by getSortdata.
                    if (listType == 2) {
                        if (i == 0) orderById = 1;
                        else if (i == 1) orderById = 4;
                        else if (i == 2) orderById = 3;
                        else if (i == 3) orderById = 2;
                        cur = 1;
                        rowsBeans = new ArrayList<>();
                    }
                }
                popupWindow.dismiss();
                // Every selection triggers a new search. The category and area branches set cur to
                // 1 but leave rowsBeans alone, and the page-one response replaces it anyway.
                getNet();
            }
        });
    }

    /**
     * Sums the unconstrained height of every row, since measure(0, 0) is UNSPECIFIED in both
     * directions. If the sum is more than height, the list is capped at height + 20. For example,
     * with height 960 and 12 rows of 100, the sum is 1200, so the list gets 980. Four rows give
     * exactly 400.
     */
    public void setHeight(ListView listView, Adapter adapter) {
        int totalHeight = 0;
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            View listItem = adapter.getView(i, null, listView);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }

        // The cast requires the ListView in line_goodlist_pop_list to sit in a RelativeLayout,
        // otherwise it throws ClassCastException.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) listView.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        if (totalHeight > height) params.height = height + 20;
        else params.height = totalHeight;
        listView.setLayoutParams(params);
    }

    /**
     * Half of the display height in pixels, set in initView.
     */
    private int height;

    private class GoodListAdapter extends BaseQuickAdapter<LineGoodListBean.ObjBean.RowsBean, BaseViewHolder> {
        GoodListAdapter() {
            // The adapter holds the list that rowsBeans refers to at the moment it is built, so
            // later changes to the field only show after initData runs again.
            super(R.layout.warm_heart_item, rowsBeans);
        }

        @Override
        protected void convert(BaseViewHolder helper, final LineGoodListBean.ObjBean.RowsBean item) {
            ImageView img = helper.getView(R.id.item_heart_list_img);
            ImageUtils.ImgLoder(SearchGoodsActivity.this, item.getMainImg(), img);

            helper.setText(R.id.item_heart_list_name, item.getName());
            helper.setText(R.id.item_heart_list_addr, item.getShopname());
            helper.setText(R.id.item_heart_list_distance, StringUtils.getDistance(item.getShopDistance()));
            helper.setText(R.id.line_heart_eva, item.getEvalCnt() + " " + getString(R.string.evaluate));
            TextView salCount = helper.getView(R.id.line_heart_count);
            ShowGUtils.showCountUtils(null, salCount, item.getSalesCnt() + "");
            helper.setText(R.id.item_heart_list_price, StringUtils.getPriceOrder(item.getPrice()));
            helper.setText(R.id.item_heart_list_score, item.getGDA() + "");
            TextView heartStar = helper.getView(R.id.item_heart_list_score);
            ShowGUtils.showGUtils(null, heartStar, "");
            //分享
            helper.getView(R.id.item_good_list_tw).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The share request sends the row's goods id as "packageId". On a ShareBean
                    // reply, the share popup opens anchored to mRefresh with the goods name and
                    // main image.
                    Map<String, String> params = new HashMap<>();
                    params.put("packageId", "" + item.getId());
                    new HttpConnect(new HttpListener() {
                        @Override
                        public void loadHttp(Object bean) {
                            if (bean instanceof ShareBean) {
                                ShareBean shareBean = (ShareBean) bean;
                                ShareUtil shareUtil = new ShareUtil();
                                shareUtil.setPopwindow(SearchGoodsActivity.this,
                                        mRefresh,
                                        shareBean.getObj(),
                                        item.getName(),
                                        item.getMainImg());
                            }
                        }
                    }).jsonPost(BaseUrl.getUrl("/offline/goods/packageShareUrl"), SearchGoodsActivity.this, JSON.toJSONString(params), ShareBean.class, null, false, 0);
                }
            });
        }
    }

    /**
     * Adapter for the dropdown list. It colours each entry by comparing it with the current text
     * of the tab it belongs to.
     */
    private class popListAdapter extends BaseAdapter {
        private LayoutInflater mInflater;
        List<String> data;
        TextView titleView;

        popListAdapter(Context context, List<String> data, TextView titleView) {
            this.mInflater = LayoutInflater.from(context);
            this.data = data;
            this.titleView = titleView;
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
            // Always returns 0. Only positions are used by the click handler.
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            // Reuses recycled rows through the ViewHolder stored in the view tag, inflating and
            // caching a row only when there is nothing to reuse.
            if (view == null) {
                holder = new ViewHolder();
                view = mInflater.inflate(R.layout.item_line_goodlist_pop_item, null);
                holder.info = (TextView) view.findViewById(R.id.line_good_list_pop_text);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            // This is a substring test, not an equality test. If the tab reads "East", an entry
            // "East Lake" is highlighted as well.
            if (data.get(i).toString().contains(titleView.getText().toString())) {
                holder.info.setTextColor(getResources().getColor(R.color.colorYellow));
            } else holder.info.setTextColor(getResources().getColor(R.color.black02));
            holder.info.setText(data.get(i).toString());
            return view;
        }
    }

    /**
     * Caches the text view of a dropdown row so recycled rows skip findViewById.
     */
    public final class ViewHolder {
        public TextView info;
    }
}
