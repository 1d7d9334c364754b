/*
 * Shows a product search list that is loaded page by page from a JSON POST, sorted by four header
 * tabs, and reloaded by pull-down, load-more and the keyboard search action. onCreate binds the
 * views, builds the adapter and listeners in initData, fills the dropdown labels and the popup
 * list, then calls getNet for page 1. Every reload goes through getNet, which reads the shared
 * fields cur and orderType and the search text. GetNet applies the response: for page 1 it
 * replaces the list and rebuilds the adapter, and for later pages it appends. Tab clicks and the
 * sort popup change orderType, isOpen and priceStatus and reset cur to 1 before reloading.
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

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tormevex.libcomm.base.BaseActivity;
import com.tormevex.libcomm.http.BaseUrl;
import com.tormevex.libcomm.http.HttpConnect;
import com.tormevex.libcomm.http.HttpErrorConnnet;
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.libcomm.utils.CommonPopupWindow;
import com.tormevex.libcomm.utils.ImageUtils;
import com.tormevex.libcomm.utils.ShowGUtils;
import com.tormevex.libcomm.utils.StringUtils;
import com.tormevex.libcomm.view.ClearEditText;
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

/**
 * The header tabs and the sort popup share state with the paging request; most handlers set fields
 * first and then call getNet, which reads them at call time.
 */
public class NewGoodListActivity extends BaseActivity {
    @BindView(R.id.good_list_back)
    ImageView back;
    @BindView(R.id.good_list_search)
    ClearEditText search;
    @BindView(R.id.good_list_shop_car)
    ImageView shopCar;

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

    @BindView(R.id.good_list_head)
    RelativeLayout goodListHead;
    @BindView(R.id.good_list_select)
    LinearLayout goodListSelect;
    @BindView(R.id.good_list_swipeRefreshLayout)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.good_list_recyclerView)
    GoTopRecylerView mList;
    @BindView(R.id.goodlist_gotop)
    ImageView goodlistGotop;
    @BindView(R.id.good_list_class)
    ImageView listClass;
    /**
     * Tab 01 state: 0 when another tab is selected, 1 when tab 01 is selected with its popup
     * closed, and 2 while the popup is showing; it starts at 1.
     */
    private int isOpen = 1;//是否打开第一个选项
    /**
     * 0 when price is not the active sort, otherwise 1 or 2 for the two directions, sent as
     * orderType 3 and 4.
     */
    private int priceStatus;//价格排序状态
    private List<String> data;//下拉数据
    /**
     * Root view of the sort popup, inflated once in setPopList and reused by every popup that
     * setPopup builds.
     */
    private View pop;
    /**
     * Created anew by setPopup each time tab 01 opens its popup, so it is null until the first
     * opening.
     */
    private CommonPopupWindow popupWindow;
    /**
     * Holds the row TextView of the sort popup and is stored as the row view's tag, so reused rows
     * skip findViewById.
     */
    public final class ViewHolder {
        public TextView info;
    }
    /**
     * Page number sent as cur; 1 means a fresh load that replaces the list, and higher values
     * append.
     */
    private int cur = 1;
    /**
     * Page count from the last page-1 response, checked by load-more before cur is increased.
     */
    private int total;
    private GoodListAdapter goodListAdapter;
    /**
     * Rows for the adapter; reassigning this field does not change the list an existing adapter
     * already holds.
     */
    private List<GoodListBean.ObjBean.RowsBean> rowsBeans;
    /**
     * Sort code sent with each request: 1, 2, 3, 4 or 5, as set by the tabs and the popup.
     */
    private int orderType = 1;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_good_list);
        ButterKnife.bind(this);
        // A search term passed in by the caller goes into the box before the first request,
        // because getNet reads the box text.
        if (getIntent().getStringExtra("searchContent") != null) {
            search.setText("" + getIntent().getStringExtra("searchContent"));
        }
        // getData must run before the popup list is shown, because popListAdapter reads data on
        // every call.
        initData();
        getData();
        setPopList();
        rowsBeans = new ArrayList<>();
        getNet();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**网络请求**/
    private void getNet() {
        // Builds the request body from the current fields. rp fixes the page size at 30, the same
        // divisor GetNet uses for total, and the box text is sent both as searchText and as
        // goodsName.
        HashMap<String, String> map = new HashMap<>();
        map.put("searchText", search.getText().toString());
        map.put("cur", "" + cur);
        map.put("rp", "30");
        map.put("orderType", "" + orderType);
        // Concatenating "" with a missing extra yields the text "null", so an absent store or
        // class id is sent as that string.
        map.put("storeId", "" + getIntent().getStringExtra("stroeId"));
        map.put("innerClsId", "" + getIntent().getStringExtra("innerClsId"));
        map.put("goodsName", search.getText().toString());
        // Success goes to GetNet, and the error callback uses cur to choose between ending the
        // pull-down refresh and ending load-more. The flag after the class is true only for page
        // 1.
        new HttpConnect(new GetNet(), new HttpErrorConnnet() {
            @Override
            public void loadHttpError(int code) {
                // Any other state or a failed request ends the refresh or load-more.
                if (cur == 1) {
                    mRefresh.finishRefresh();
                } else {
                    goodListAdapter.loadMoreComplete();
                }
            }
        }).jsonPost(BaseUrl.getUrl("/online/goods/search"), this, JSON.toJSONString(map), GoodListBean.class, null, cur ==1, 6);
    }

    /**初始化数据**/
    private void initData() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mList.setLayoutManager(manager);
        goodListAdapter = new GoodListAdapter();
        goodListAdapter.bindToRecyclerView(mList);
        // Passes listClass and the header view to PopUtils; this, like every listener set here, is
        // set again each time GetNet calls initData for page 1.
        PopUtils.headPopShow(listClass, NewGoodListActivity.this, findViewById(R.id.good_list_head));
        goodListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen for the tapped row's id and finishes this list, so going
                // back from the detail screen does not return here.
                Intent intent = new Intent(NewGoodListActivity.this, GoodDetail.class);
                intent.putExtra("goodsId", ((GoodListBean.ObjBean.RowsBean) adapter.getItem(position)).getId());
                startActivity(intent);
                finish();
            }
        });
        mList.setScrollListener(goodlistGotop);
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resets to page 1; the adapter keeps showing its old rows until GetNet replaces
                // them with the response.
                cur = 1;
                rowsBeans = new ArrayList<>();
                getNet();
            }
        });
        goodListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Example: with total 3, the next two load-more calls fetch pages 2 and 3, and the
                // call at cur 3 ends load-more instead of sending a request.
                if (cur < total) {
                    goodListAdapter.setEnableLoadMore(true);
                    cur++;
                    getNet();
                } else {
                    goodListAdapter.loadMoreEnd();
                }
            }
        } );
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action starts a new search; returning false leaves any
                // other action to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 先隐藏键盘
                    ((InputMethodManager) search.getContext().getSystemService(
                            Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                            getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    // A new search starts again from page 1 and keeps the current orderType.
                    cur = 1;
                    rowsBeans = new ArrayList<>();
                    getNet();

                    return true;
                }
                return false;
            }
        } );
    }


    /**弹出框列表**/
    @SuppressLint("InflateParams")
    private void setPopList () {
        // Inflated without a parent because the popup window supplies its own container.
        pop = LayoutInflater.from(NewGoodListActivity.this).inflate(R.layout.goodlist_pop_list, null);
        ListView listView = pop.findViewById(R.id.good_list_pop_list);
        popListAdapter popListAdapter = new popListAdapter(NewGoodListActivity.this);
        listView.setAdapter(popListAdapter);
        // A tap on the popup's root outside the list rows closes it, which also reloads through
        // the dismiss listener.
        pop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Row 0 is the comprehensive ranking (orderType 1), the other the popularity
                // ranking (orderType 5), as in GoodList; the dismiss below reloads page 1.
                orderType = i == 0 ? 1 : 5;
                // popListAdapter compares each row against the label text set here, so the chosen
                // row is highlighted the next time the popup opens.
                goodList01Tv.setText(data.get(i));
                popupWindow.dismiss();
            }
        });
    }

    /**弹出框**/
    private void setPopup () {
        // Built each time tab 01 opens, wrapping the shared pop view at full width and content
        // height; a touch outside closes it.
        popupWindow = new CommonPopupWindow.Builder(NewGoodListActivity.this)
                .setView(pop)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setBackGroundLevel(1.0f)
                .setOutsideTouchable(true)
                .create();
        // Every way the popup closes runs this: a row, a root tap, an outside touch or tab 01. Tab
        // 01 goes back to selected with the popup closed, the other tabs turn gray, and page 1 is
        // fetched with the current orderType.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                isOpen = 1;
                goodList01Tv.setTextColor(getResources().getColor(R.color.colorYellow));
                goodList01Img.setImageResource(R.mipmap.triangle_1);
                goodList02Tv.setTextColor(getResources().getColor(R.color.black02));
                goodList03Tv.setTextColor(getResources().getColor(R.color.black02));
                goodList03Img.setImageResource(R.mipmap.triangle_3);
                goodList04Tv.setTextColor(getResources().getColor(R.color.black02));
                // rowsBeans is not reset here, but GetNet replaces it anyway for page 1.
                cur = 1;
                getNet();
            }
        });
    }

    /**下拉框数据**/
    private List<String> getData() {
        // Two labels, at index 0 and 1, matching the rows that setPopList maps to orderType 1 and
        // 5.
        data = new ArrayList<>();
        data.add(getString(R.string.comprehensive_ranking));
        data.add(getString(R.string.popularity_ranking));
        return data;
    }


    @OnClick({R.id.good_list_back, R.id.good_list_shop_car, R.id.good_list_01_Re, R.id.good_list_02_Re, R.id.good_list_03_Re, R.id.good_list_04_Re, R.id.goodlist_gotop})
    public void onViewClicked(View view) {
        // Each tab case recolors all four tabs so that one is yellow, resets cur to 1 and starts a
        // fresh list, then reloads.
        switch (view.getId()) {
            case R.id.good_list_back:
                finish();
                break;
            case R.id.good_list_shop_car:
                Intent i = new Intent(this, NewShopCarActivity.class);
                // CLEAR_TOP brings an existing cart activity in the task forward and closes the
                // activities above it, instead of stacking a second copy.
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                break;
            case R.id.good_list_01_Re:
                // Example: from state 1, a tap opens the popup (state 2) and reloads with
                // orderType 1. The next tap dismisses it, and the dismiss listener reloads with
                // the current orderType; this case then sets orderType 1 and reloads again, so
                // that tap sends two requests.
                if (isOpen == 0 || isOpen == 2) {
                    if (isOpen == 2) {
                        // popupWindow exists only after state 2 has been reached, and state 2 is
                        // the only case that dismisses it here.
                        popupWindow.dismiss();
                    }
                    isOpen = 1;
                    goodList01Tv.setTextColor(getResources().getColor(R.color.colorYellow));
                    goodList01Img.setImageResource(R.mipmap.triangle_1);
                } else {
                    isOpen = 2;
                    goodList01Tv.setTextColor(getResources().getColor(R.color.colorYellow));
                    goodList01Img.setImageResource(R.mipmap.triangle_6);
                    // A new popup is built on each opening, so the dismiss listener always belongs
                    // to the current one.
                    setPopup();
                    popupWindow.showAsDropDown(findViewById(R.id.good_list_select));
                }
                goodList02Tv.setTextColor(getResources().getColor(R.color.black02));
                goodList03Tv.setTextColor(getResources().getColor(R.color.black02));
                goodList03Img.setImageResource(R.mipmap.triangle_3);
                goodList04Tv.setTextColor(getResources().getColor(R.color.black02));
                // Tab 01 always resets to orderType 1, so a popularity choice from the popup is
                // dropped on the next tab 01 tap.
                cur = 1;
                orderType = 1;
                priceStatus = 0;
                rowsBeans = new ArrayList<>();
                getNet();
                break;
            case R.id.good_list_02_Re:
                // Leaving tab 01 sets isOpen to 0, so the next tab 01 tap selects that tab instead
                // of opening the popup.
                isOpen = 0;
                priceStatus = 0;
                goodList01Tv.setTextColor(getResources().getColor(R.color.black02));
                goodList01Img.setImageResource(R.mipmap.triangle_5);
                goodList02Tv.setTextColor(getResources().getColor(R.color.colorYellow));
                goodList03Tv.setTextColor(getResources().getColor(R.color.black02));
                goodList03Img.setImageResource(R.mipmap.triangle_3);
                goodList04Tv.setTextColor(getResources().getColor(R.color.black02));
                cur = 1;
                // orderType 2 is used only by this tab. Tabs 01 and 04 both send 1 (tab 01's
                // popularity row 5), and the price tab sends 3 or 4.
                orderType = 2;
                rowsBeans = new ArrayList<>();
                getNet();
                break;
            case R.id.good_list_03_Re:
                isOpen = 0;
                goodList01Tv.setTextColor(getResources().getColor(R.color.black02));
                goodList01Img.setImageResource(R.mipmap.triangle_5);
                goodList02Tv.setTextColor(getResources().getColor(R.color.black02));
                // Example: the first price tap sends orderType 3, the second sends 4 and the third
                // sends 3 again. Tabs 01, 02 and 04 reset priceStatus to 0, so the next price tap
                // after them starts at 3.
                if (priceStatus == 0 || priceStatus == 2) {
                    priceStatus = 1;
                    goodList03Tv.setTextColor(getResources().getColor(R.color.colorYellow));
                    goodList03Img.setImageResource(R.mipmap.triangle_2);
                    cur = 1;
                    orderType = 3;
                    rowsBeans = new ArrayList<>();
                    getNet();
                } else {
                    priceStatus = 2;
                    orderType = 4;
                    goodList03Tv.setTextColor(getResources().getColor(R.color.colorYellow));
                    goodList03Img.setImageResource(R.mipmap.triangle_4);
                    cur = 1;
                    rowsBeans = new ArrayList<>();
                    getNet();
                }
                goodList04Tv.setTextColor(getResources().getColor(R.color.black02));
                break;
            case R.id.good_list_04_Re:
                isOpen = 0;
                priceStatus = 0;
                goodList01Tv.setTextColor(getResources().getColor(R.color.black02));
                goodList01Img.setImageResource(R.mipmap.triangle_5);
                goodList02Tv.setTextColor(getResources().getColor(R.color.black02));
                goodList03Tv.setTextColor(getResources().getColor(R.color.black02));
                goodList03Img.setImageResource(R.mipmap.triangle_3);
                goodList04Tv.setTextColor(getResources().getColor(R.color.colorYellow));
                cur = 1;
                // Tab 04 sends the same orderType as tab 01; only the highlighted tab differs.
                orderType = 1;
                rowsBeans = new ArrayList<>();
                getNet();
                break;
            default:
                break;
        }
    }

    /**
     * Lists the dropdown labels in the sort popup; it reads the activity's data list directly, so
     * its count follows that list.
     */
    private class popListAdapter extends BaseAdapter {
        private final LayoutInflater mInflater;

        public popListAdapter(Context context) {
            // Cache the LayoutInflate to avoid asking for a new one each time.
            mInflater = LayoutInflater.from(context);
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
            // Every row reports id 0; the click handler uses the position instead.
            return 0;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            ViewHolder holder;
            // Reuses a recycled row and its holder when the ListView offers one.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = mInflater.inflate(R.layout.goodlist_pop_item, null);
                holder.info = convertView.findViewById(R.id.good_list_pop_text);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder)convertView.getTag();
            }
            // Highlighting uses contains, so a row turns yellow when its text includes the current
            // tab 01 label, not only when the two are equal.
            if (data.get(i).contains(goodList01Tv.getText().toString())) {
                holder.info.setTextColor(getResources().getColor(R.color.colorYellow));
            } else {
                holder.info.setTextColor(getResources().getColor(R.color.black02));
            }
            holder.info.setText(data.get(i));
            return convertView;
        }
    }


    /**
     * Binds product rows to item_good_list and gives each row its own share button.
     */
    private class GoodListAdapter extends BaseQuickAdapter<GoodListBean.ObjBean.RowsBean, BaseViewHolder> {
        public GoodListAdapter() {
            // The adapter keeps whichever list rowsBeans points to at construction, and addData in
            // GetNet appends to that list.
            super(R.layout.item_good_list, rowsBeans);
        }

        @Override
        protected void convert(BaseViewHolder helper, final GoodListBean.ObjBean.RowsBean item) {
            ImageView img = helper.getView(R.id.item_good_list_img);
            ImageUtils.ImgLoder(NewGoodListActivity.this, item.getImg(), img);
            helper.setText(R.id.item_good_list_name, "" + item.getGName());
            helper.setText(R.id.item_good_list_price, StringUtils.getPriceOrder(item.getPrice()));
            // The score view is shown only when pv is non-zero, while its text comes from getGda.
            if (item.getPv() == 0) {
                helper.setVisible(R.id.item_good_list_score, false);
            } else {
                helper.setVisible(R.id.item_good_list_score, true);
            }
            TextView tv = helper.getView(R.id.item_good_list_score);
            tv.setText("" + item.getGda());
            ShowGUtils.showGUtils(null, tv, "");
            ShowGUtils.showCountUtils(null, (TextView) helper.getView(R.id.item_good_list_addr), "" + item.getSalenum());
            // Share requests a share URL for this row's id. On a ShareBean it opens the share
            // popup anchored on the refresh layout with the row's name and image; no error
            // callback is passed.
            helper.getView(R.id.item_good_list_tw).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HashMap<String,String> map = new HashMap<>();
                    map.put("goodsId",""+item.getId());
                    new HttpConnect(new HttpListener() {
                        @Override
                        public void loadHttp(Object date) {
                            if (date instanceof ShareBean){
                                ShareBean bean = (ShareBean) date;
                                new ShareUtil().setPopwindow(NewGoodListActivity.this,mRefresh,bean.getObj(),item.getGName(),item.getImg());
                            }
                        }
                    }).jsonPost(BaseUrl.getUrl("/online/goods/goodsShareUrl"),NewGoodListActivity.this, JSON.toJSONString(map), ShareBean.class,null,false,0);

                }
            });
        }
    }

    /**
     * Applies a search response; when the response is not a GoodListBean with state 1, nothing
     * changes.
     */
    private class GetNet implements HttpListener {
        @Override
        public void loadHttp(Object date) {
            if (date instanceof GoodListBean) {
                GoodListBean bean = (GoodListBean) date;
                if (bean.getState() == 1) {
                    if (cur == 1) {
                        rowsBeans = new ArrayList<>();
                        // Page count from the server total at 30 rows per page, the same size sent
                        // as rp.
                        total = StringUtils.getPages(bean.getObj().getTotal(), 30);
                        rowsBeans = bean.getObj().getRows();
                        // The adapter keeps the list it was constructed with, so after rowsBeans
                        // is replaced by the server rows, initData() rebuilds the adapter over the
                        // new list. Item clicks read the clicked adapter's own list by position.
                        initData();
                        // An empty page 1 shows the empty layout in place of rows.
                        if (rowsBeans.size() == 0) {
                            goodListAdapter.setEmptyView(R.layout.empty_content);
                        }
                        mRefresh.finishRefresh();
                    } else {
                        // Later pages append to the adapter's list, and total is not recomputed.
                        goodListAdapter.addData(bean.getObj().getRows());
                        goodListAdapter.loadMoreComplete();
                    }
                }
            }
        }
    }

    @OnClick(R.id.alg_right)
    public void onViewClicked() {
    }
}
