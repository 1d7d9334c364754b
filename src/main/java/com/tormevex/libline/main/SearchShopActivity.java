/*
 * Shows a searchable, filterable list of offline stores and opens a store's detail page when a row
 * is tapped. onCreate binds the views, wires the search box, pull-to-refresh and load-more, then
 * fetches the category list, and the search it starts runs from that list's response handler. Each
 * search posts the page number, page size, a location read from shared preferences, the search
 * text, the sort order and optional category and area ids. GetNet rebuilds the adapter for page 1
 * or appends later pages, then reloads the area list for the saved city. Three header tabs open a
 * dropdown built by setPopList and then setPopup, whose choice updates the filter fields and
 * reruns the search from page 1, while the fourth tab switches straight to orderType 2.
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

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.xlhratingbar_lib.XLHRatingBar;
import com.tormevex.libcomm.base.BaseActivity;
import com.tormevex.libcomm.http.BaseUrl;
import com.tormevex.libcomm.http.HttpConnect;
import com.tormevex.libcomm.http.HttpErrorConnnet;
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.libcomm.utils.ImageUtils;
import com.tormevex.libcomm.utils.StringUtils;
import com.tormevex.libline.R;
import com.tormevex.libline.R2;
import com.tormevex.libline.bean.LineOffclsAreaBean;
import com.tormevex.libline.bean.LineOffclsCascadeBean;
import com.tormevex.libline.bean.LineShopListBean;
import com.tormevex.libline.store.StoreDetail;
import com.tormevex.libline.utils.CommonPopupWindow;
import com.tormevex.libline.utils.LocationUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchShopActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R2.id.line_good_list_search_text)
    EditText searchText;
    @BindView(R2.id.line_good_list_01_img)
    ImageView lineGoodList01Img;
    @BindView(R2.id.line_good_list_01_tv)
    TextView lineGoodList01Tv;
    @BindView(R2.id.line_good_list_02_img)
    ImageView lineGoodList02Img;
    @BindView(R2.id.line_good_list_02_tv)
    TextView lineGoodList02Tv;
    @BindView(R2.id.line_good_list_03_img)
    ImageView lineGoodList03Img;
    @BindView(R2.id.line_good_list_03_tv)
    TextView lineGoodList03Tv;
    @BindView(R2.id.line_good_list_04_tv)
    TextView lineGoodList04Tv;
    @BindView(R2.id.line_good_list_list)
    RecyclerView mList;
    @BindView(R2.id.line_good_list_refresh)
    SmartRefreshLayout mRefresh;


    int isOpen = 1;
    /**
     * Page number sent as cur, starting at 1; page 1 means a fresh list and higher pages append.
     * Load-more raises it before requesting, and loadHttpError lowers it again when that request
     * fails.
     */
    private int cur = 1;
    /**
     * Page size sent as rp; it is also the divisor used with the server's row total to work out
     * the page count stored in total.
     */
    private int rp = 30;

    /**
     * orderBy value sent with every search: 1 for default sort, 2 from the fourth tab, and 6 or 5
     * from the sort dropdown.
     */
    private int orderType = 1;
    /**
     * Ids of the three dropdowns; TITLE_CHECK_DEFAULT holds the one opened last, so the shared
     * item-click handler in setPopList knows which filter to change.
     */
    private int TITLE_CHECK_ALL = 0;
    private int TITLE_CHECK_ALLCITY = 1;
    private int TITLE_CHECK_DEFAULTSORT = 2;
    /**
     * List passed to GoodListAdapter's constructor; the page-1 response replaces it with the
     * server rows and then rebuilds the adapter, so the new adapter shows exactly that list.
     */
    List<LineShopListBean.ObjBean.RowsBean> rowsBeans;
    private ArrayList<String> sortData;
    /**
     * Raw category and area entries; their label lists below carry an extra "all" label at index
     * 0, so label index i matches entry i - 1.
     */
    private List<LineOffclsCascadeBean.ObjBean.ChildsBeanXX> listchildsBeanType;
    private List<LineOffclsAreaBean.ObjBean.ChildsBean> listchildsBeanCity;
    private ArrayList<String> listchildsType;
    private ArrayList<String> listchildsCity;
    private int TITLE_CHECK_DEFAULT = TITLE_CHECK_ALL;
    private GoodListAdapter goodListAdapter;
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;
    /**
     * Page count for the current search, set only from a successful page-1 response and compared
     * with cur by load-more.
     */
    private int total;

    String lat;
    String lon;
    /**
     * -1 means no category or area filter and is sent as an empty string; classId starts from the
     * launching intent, areaId always starts unfiltered.
     */
    private int classId;
    private int areaId = -1;
    /**
     * Half the screen height in pixels, used by setHeight as the cap for dropdown lists.
     */
    private int height;
    /**
     * View built by setPopList and wrapped by the following setPopup, so setPopList must run first
     * on every tab tap.
     */
    private View pop;
    private CommonPopupWindow popupWindow;
    /**
     * Text sent as searchText; it changes only when a search is committed with the keyboard action
     * or the search button, so later page loads keep the last committed text even if the box was
     * edited since.
     */
    private String searchStr;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_line_good_list);
        ButterKnife.bind(this);
        // A category id from the launching intent preselects that category; when the extra is
        // absent it stays -1, meaning no filter.
        classId = getIntent().getIntExtra("classId", -1);
        initView();
        initData();
        // The first search is started from this request's response, after the category labels
        // exist, so a preselected category's name can already be shown in the first tab.
        getOffclsCascade();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        listchildsType = new ArrayList<>();
        listchildsCity = new ArrayList<>();
        findViewById(R.id.line_good_list_back).setOnClickListener(this);
        findViewById(R.id.line_good_list_search_btn).setOnClickListener(this);
        findViewById(R.id.line_good_list_01_Re).setOnClickListener(this);
        findViewById(R.id.line_good_list_02_Re).setOnClickListener(this);
        findViewById(R.id.line_good_list_03_Re).setOnClickListener(this);
        findViewById(R.id.line_good_list_04_Re).setOnClickListener(this);
        // The intent's search text both fills the box and becomes the query of the first search.
        searchStr = getIntent().getStringExtra("searchContent");
        searchText.setText(searchStr);
        searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; any other action returns false so
                // the default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ((InputMethodManager) searchText.getContext().getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // A new query always restarts at page 1 with an empty row list.
                    cur = 1;
                    rowsBeans = new ArrayList<>();
                    searchStr = searchText.getText().toString();
                    getNet();
                    return true;
                }
                return false;
            }
        });
        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        // Example: a 1920-pixel-high display gives a dropdown cap of 960.
        height = outMetrics.heightPixels / 2;


    }

    /**
     * 初始化数据
     */
    private void initData() {

        // initData also runs from GetNet on every successful page-1 response; each run rebuilds
        // sortData, creates a new adapter from the current rowsBeans, binds it to mList and
        // registers the listeners again.
        getSortdata();

        LinearLayoutManager manager = new LinearLayoutManager(this);
        mList.setLayoutManager(manager);
        goodListAdapter = new GoodListAdapter();
        goodListAdapter.bindToRecyclerView(mList);
        goodListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(SearchShopActivity.this, StoreDetail.class);
                // The store id is passed as a string built from the row's numeric id.
                intent.putExtra("storeId", "" + goodListAdapter.getData().get(position).getId());
                startActivity(intent);
            }
        });
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh repeats the current search from page 1, keeping its text,
                // filters and sort order.
                cur = 1;
                rowsBeans = new ArrayList<>();
                getNet();
            }
        });

        /**
         * 上拉加载更多
         */
        goodListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Example: with total 3, load-more asks for pages 2 and 3; once cur is 3 the
                // adapter is told no more data exists.
                if (cur < total) {
                    goodListAdapter.setEnableLoadMore(true);
                    cur = cur + 1;
                    getNet();
                } else {
                    goodListAdapter.loadMoreEnd();

                }
            }
        });
    }


    private void getNet() {
        lat = getSp().getString("lat", "0");
        lon = getSp().getString("lng", "0");

        // Parameters are built from the fields on each call, so any filter change followed by
        // getNet is reflected in the request.
        HashMap<String, String> map = new HashMap<>();
        map.put("cur", cur + "");
        map.put("rp", rp + "");
        map.put("city", getSp().getString("cityName", ""));
        map.put("lat", getSp().getString("lat", "0"));
        map.put("lng", getSp().getString("lng", "0"));
        map.put("searchText", searchStr);
        map.put("orderBy", orderType + "");
        // An unset filter (-1) is sent as an empty string rather than as -1.
        map.put("areaId", areaId == -1 ? "" : areaId + "");
        map.put("clsId", classId == -1 ? "" : classId + "");
        map.put("recommend", "0");
        GetNet getNet = new GetNet();
        // Cache mode 6 also reports a failed state to loadHttpError.
        HttpConnect httpConnect = new HttpConnect(getNet, getNet);
        // The boolean argument is true only for page 1, so load-more requests pass false.
        httpConnect.jsonPost(BaseUrl.getUrl("/offline/store/search"), this, JSON.toJSONString(map), LineShopListBean.class, null, cur == 1 ? true : false, 6);
    }

    /**
     * Receives both the parsed response and the error callback of one search request, so a search
     * always ends the refresh or load-more it started.
     */
    private class GetNet implements HttpListener, HttpErrorConnnet {
        @Override
        public void loadHttp(Object object) {
            if (object instanceof LineShopListBean) {
                LineShopListBean bean = (LineShopListBean) object;
                // Rows are used only when state is 1; otherwise the list is left as it was.
                if (bean.getState() == 1) {
                    if (cur == 1) {
                        rowsBeans = new ArrayList<>();
                        // The page count comes from StringUtils.getPages with the server's row
                        // total and rp.
                        total = StringUtils.getPages(bean.getObj().getTotal(), rp);
                        rowsBeans = bean.getObj().getRows();

                        // Rebuilding the adapter through initData is how a page-1 result replaces
                        // the old rows on screen.
                        initData();

                        // With no rows on page 1 the empty-content layout is shown instead of the
                        // list.
                        if (rowsBeans.size() == 0) {
                            goodListAdapter.setEmptyView(R.layout.line_empty_content);
                        }
                        mRefresh.finishRefresh();
                    } else {
                        // Later pages are appended to the adapter's data, and load-more is marked
                        // done so it can trigger again.
                        goodListAdapter.addData(bean.getObj().getRows());
                        goodListAdapter.loadMoreComplete();
                    }
                }
                // After any parsed search response, whatever its state, the area list is fetched
                // again for the saved city, but only when a city name is saved.
                if (getSp().getString("cityName", "").length() != 0) {
                    getOffclsAREA();
                }
            }
        }

        // A failed state or request only ends the pending refresh or load-more.
        @Override
        public void loadHttpError(int code) {
            if (cur == 1) {
                mRefresh.finishRefresh();
            } else {
                // Undoes the increment made by load-more, so the next attempt asks for the same
                // page; e.g. a failed request for page 3 leaves cur at 2.
                cur = cur - 1;
                goodListAdapter.loadMoreFail();
            }
        }
    }

    private void getOffclsCascade() {

        HttpConnect httpConnect = new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object object) {
                if (object instanceof LineOffclsCascadeBean) {
                    LineOffclsCascadeBean bean = (LineOffclsCascadeBean) object;
                    listchildsBeanType = bean.getObj().getChilds();
                    // Clearing first keeps repeated responses from duplicating labels; the "all
                    // types" label is always index 0.
                    listchildsType.clear();
                    listchildsType.add(getString(R.string.all_type));
                    for (int i = 0; i < listchildsBeanType.size(); i++) {
                        listchildsType.add(listchildsBeanType.get(i).getName());
                        // When a category was preselected, its name is shown in yellow in the
                        // first tab.
                        if (classId != -1) {
                            if (listchildsBeanType.get(i).getId() == classId) {
                                lineGoodList01Tv.setText(listchildsBeanType.get(i).getName());
                                lineGoodList01Tv.setTextColor(getResources().getColor(R.color.colorYellow));
                            }
                        }
                    }
                    getNet();
                }
            }
        });
        // Posts no body and passes cache mode 0.
        httpConnect.jsonPost(BaseUrl.getUrl("/base/offcls/cascade"), this, null, LineOffclsCascadeBean.class, null, true, 0);
    }

    private void getOffclsAREA() {
        // The area list is scoped to the city name saved in preferences, appended as a query
        // parameter.
        String query = "?city=" + getSp().getString("cityName", "");
        HttpConnect httpConnect = new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object object) {
                if (object instanceof LineOffclsAreaBean) {
                    LineOffclsAreaBean bean = (LineOffclsAreaBean) object;
                    listchildsBeanCity = bean.getObj().getChilds();
                    // Same layout as the type labels: "all cities" at index 0, then one label per
                    // area entry.
                    listchildsCity.clear();
                    listchildsCity.add(getString(R.string.all_city));
                    for (int i = 0; i < listchildsBeanCity.size(); i++) {
                        listchildsCity.add(listchildsBeanCity.get(i).getName());
                    }
                }
            }
        });
        httpConnect.jsonGet(BaseUrl.getUrl("/base/off/area" + query), this, LineOffclsAreaBean.class, null, true, 0);
    }

    /**
     * 动态设置listview的高度
     *
     * @param listView
     */
    public void setHeight(ListView listView, Adapter listAdapter) {
        // Sums the heights of every row by creating each row through the adapter and measuring it
        // with no size limits.
        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        // The cast requires the list's parent in the popup layout to be a RelativeLayout.
        RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) listView.getLayoutParams();
        linearParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        // Example: with a cap of 960, ten rows of 100 pixels total 1000, so the list gets 980;
        // rows totalling 600 get exactly 600.
        if (totalHeight > height) {
            linearParams.height = height + 20;
        } else {
            linearParams.height = totalHeight;
        }
        listView.setLayoutParams(linearParams);
    }

    /**
     * Label order matters: the sort dropdown maps indexes 0 to 3 to orderBy values in setPopList.
     */
    private List<String> getSortdata() {
        sortData = new ArrayList<>();
        sortData.add(getString(R.string.default_sort));
        sortData.add(getString(R.string.closest_to_me));
        sortData.add(getString(R.string.praise_priority));
        sortData.add(getString(R.string.the_highest_popularity));
        return sortData;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.line_good_list_01_Re) {
            showAllTypes();
        } else if (view.getId() == R.id.line_good_list_02_Re) {
            showAllCity();
        } else if (view.getId() == R.id.line_good_list_03_Re) {
            showDefaultSort();
        } else if (view.getId() == R.id.line_good_list_04_Re) {
            showSalesVolume();
        } else if (view.getId() == R.id.line_good_list_back) {
            finish();
        } else if (view.getId() == R.id.line_good_list_search_btn) {
            // The search button commits the box text and restarts at page 1, like the keyboard
            // search action.
            cur = 1;
            rowsBeans = new ArrayList<>();
            searchStr = searchText.getText().toString();
            getNet();
        }
    }


    private void showAllTypes() {
        // Which dropdown is open must be recorded before the list is built, because the item-click
        // handler reads it on selection.
        TITLE_CHECK_DEFAULT = TITLE_CHECK_ALL;
        setPopList(listchildsType, lineGoodList01Tv);
        setPopup();
        popupWindow.showAsDropDown(findViewById(R.id.line_good_list_01_tv));

    }

    /**
     * 全城
     */
    private void showAllCity() {
        TITLE_CHECK_DEFAULT = TITLE_CHECK_ALLCITY;
        setPopList(listchildsCity, lineGoodList02Tv);
        setPopup();
        popupWindow.showAsDropDown(findViewById(R.id.line_good_list_02_tv));
    }

    /**
     * 默认排序
     */
    private void showDefaultSort() {
        TITLE_CHECK_DEFAULT = TITLE_CHECK_DEFAULTSORT;
        setPopList(sortData, lineGoodList03Tv);
        setPopup();
        popupWindow.showAsDropDown(findViewById(R.id.line_good_list_02_tv));
    }

    /**
     * 销量
     */
    private void showSalesVolume() {
        // The fourth tab clears the other three tabs' highlight, becomes the highlighted tab and
        // sorts with orderBy 2, with no dropdown.
        lineGoodList01Tv.setTextColor(getResources().getColor(R.color.colorBlack));
        lineGoodList01Img.setImageResource(R.mipmap.triangle_5);

        lineGoodList02Tv.setTextColor(getResources().getColor(R.color.colorBlack));
        lineGoodList02Img.setImageResource(R.mipmap.triangle_5);

        lineGoodList03Tv.setTextColor(getResources().getColor(R.color.colorBlack));
        lineGoodList03Img.setImageResource(R.mipmap.triangle_5);

        lineGoodList04Tv.setTextColor(getResources().getColor(R.color.colorYellow));

        orderType = 2;
        cur = 1;
        rowsBeans = new ArrayList<>();
        getNet();
    }

    /**
     * Adapter for a dropdown's labels; title is the tab whose current text marks the current
     * choice.
     */
    private class popListAdapter extends BaseAdapter {
        List<String> data;
        TextView title;

        private LayoutInflater mInflater;

        public popListAdapter(Context context, List<String> data, TextView title) {
            this.mInflater = LayoutInflater.from(context);
            this.data = data;
            this.title = title;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public String getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // Rows are inflated once and reused through the tag-stored holder.
            if (convertView == null) {

                holder = new ViewHolder();
                convertView = mInflater.inflate(R.layout.item_line_goodlist_pop_item, null);
                holder.info = (TextView) convertView.findViewById(R.id.line_good_list_pop_text);

                convertView.setTag(holder);

            } else {

                holder = (ViewHolder) convertView.getTag();
            }
            // A label is yellow when it contains the tab's current text, e.g. a tab reading a
            // category name highlights that name's row and any longer label containing it.
            if (data.get(position).toString().contains(title.getText().toString())) {
                holder.info.setTextColor(getResources().getColor(R.color.colorYellow));
            } else {
                holder.info.setTextColor(getResources().getColor(R.color.black02));
            }
            holder.info.setText(data.get(position).toString());

            return convertView;
        }

    }

    public final class ViewHolder {
        public TextView info;
    }

    private void setPopList(List<String> list, final TextView title) {
        // A new popup view is inflated on every tab tap, so each dropdown reflects the label list
        // as it is at that moment.
        pop = LayoutInflater.from(this).inflate(R.layout.line_goodlist_pop_list, null);
        ListView popList = (ListView) pop.findViewById(R.id.line_good_list_pop_list);

        popListAdapter mAdapter = new popListAdapter(this, list, title);
        // The list height is fixed from its rows before the adapter is set, capped at about half
        // the screen.
        setHeight(popList, mAdapter);
        popList.setAdapter(mAdapter);
        // Tapping the popup outside the list closes it.
        pop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

        popList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // All four tabs are reset first, so only the tab that was just changed ends up
                // highlighted.
                lineGoodList01Tv.setTextColor(getResources().getColor(R.color.colorBlack));
                lineGoodList01Img.setImageResource(R.mipmap.triangle_5);

                lineGoodList02Tv.setTextColor(getResources().getColor(R.color.colorBlack));
                lineGoodList02Img.setImageResource(R.mipmap.triangle_5);

                lineGoodList03Tv.setTextColor(getResources().getColor(R.color.colorBlack));
                lineGoodList03Img.setImageResource(R.mipmap.triangle_5);

                lineGoodList04Tv.setTextColor(getResources().getColor(R.color.colorBlack));

                if (TITLE_CHECK_DEFAULT == TITLE_CHECK_ALL) {


                    lineGoodList01Tv.setText(listchildsType.get(i));
                    lineGoodList01Tv.setTextColor(getResources().getColor(R.color.colorYellow));
                    lineGoodList01Img.setImageResource(R.mipmap.triangle_1);
                    // Index 0 ("all") clears the filter; otherwise the label index is offset by
                    // one, e.g. i = 3 takes the id of entry 2.
                    classId = i == 0 ? -1 : listchildsBeanType.get(i - 1).getId();
                } else if (TITLE_CHECK_DEFAULT == TITLE_CHECK_ALLCITY) {
                    lineGoodList02Tv.setText(listchildsCity.get(i));
                    lineGoodList02Tv.setTextColor(getResources().getColor(R.color.colorYellow));
                    lineGoodList02Img.setImageResource(R.mipmap.triangle_1);
                    areaId = i == 0 ? -1 : listchildsBeanCity.get(i - 1).getId();
                } else if (TITLE_CHECK_DEFAULT == TITLE_CHECK_DEFAULTSORT) {
                    lineGoodList03Tv.setText(sortData.get(i));
                    lineGoodList03Tv.setTextColor(getResources().getColor(R.color.colorYellow));
                    lineGoodList03Img.setImageResource(R.mipmap.triangle_1);
                    // Maps the sort label index to orderBy: 0 gives 1, 1 gives 6, 2 and 3 give 5.
                    switch (i) {
                        case 0:
                            orderType = 1;
                            break;
                        case 1:
                            orderType = 6;
                            break;
                        case 2:
                        case 3:
                            orderType = 5;
                            break;
                        default:
                            break;
                    }
                }
                // Reruns the search with the changed filter, starting again at page 1.
                cur = 1;
                rowsBeans = new ArrayList<>();
                getNet();
                popupWindow.dismiss();
            }
        });


    }

    /**
     * Builds a new full-width popup around the latest pop each time; it closes when touched
     * outside, and closing it sets isOpen back to 1.
     */
    private void setPopup() {
        popupWindow = new CommonPopupWindow.Builder(this)
                .setView(pop)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT)
                //设置背景透明度
                .setBackGroundLevel(1f)
                //是否为点击PopupWindow外部可以关闭 true：可以消失
                .setOutsideTouchable(true)
                .create();
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                isOpen = 1;
            }
        });
    }

    /**
     * 适配器
     */
    private class GoodListAdapter extends BaseQuickAdapter<LineShopListBean.ObjBean.RowsBean, BaseViewHolder> {

        public GoodListAdapter() {
            // The adapter starts from whatever list rowsBeans refers to when it is built.
            super(R.layout.line_theme_item, rowsBeans);
        }


        @Override
        protected void convert(BaseViewHolder helper, LineShopListBean.ObjBean.RowsBean item) {
            ImageView imageView = helper.getView(R.id.line_theme_img);
            // The shop image is loaded from the string form of getShopimg.
            ImageUtils.ImgLoder(SearchShopActivity.this, item.getShopimg().toString(), imageView);
            XLHRatingBar ratingBar = (XLHRatingBar) helper.getView(R.id.line_theme_rating_bar);
            // A failure while setting the rating is printed and the rest of the row is still
            // filled in.
            try {
                ratingBar.setCountSelected(item.getScore());
            } catch (Exception e) {
                e.printStackTrace();
            }
            helper.setText(R.id.line_theme_eva, item.getRecommendCnt() + " " + getString(R.string.evaluate));
            helper.setText(R.id.line_theme_location, item.getShopaddress());
            helper.setText(R.id.line_theme_name, item.getShopname());
            // The raw distance is formatted for display by StringUtils.getDistance.
            helper.setText(R.id.line_theme_distance, StringUtils.getDistance(item.getShopDistance()));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //销毁定位客户端。
        LocationUtils.destroyLocation(locationClient, locationOption);
    }
}
