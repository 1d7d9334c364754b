/*
 * Shows one store's goods as a two-column grid or a list, with sort tabs above them, and loads
 * them in pages of 30 from the store goods endpoint. A sort-tab click in onViewClicked resets cur,
 * currentOrderType and rowsBeans, then calls getAllGoods. GetNet receives the reply: a first page
 * rebuilds both adapters in initData, and later pages come from either adapter's load-more
 * listener. Both adapters are built on the shared rowsBeans list. A long press in the grid fetches
 * a share URL and flags that row, and oldList and oldposition remember it so that scrolling or
 * pausing clears the flag.
 */
package com.tormevex.yimaishop.shopstore;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tormevex.libcomm.base.BaseFragment;
import com.tormevex.libcomm.http.BaseUrl;
import com.tormevex.libcomm.http.HttpConnect;
import com.tormevex.libcomm.http.HttpErrorConnnet;
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.libcomm.utils.CommonPopupWindow;
import com.tormevex.libcomm.utils.ImageUtils;
import com.tormevex.libcomm.utils.ShowGUtils;
import com.tormevex.libcomm.utils.StringUtils;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.entity.HomePagePopularBean;
import com.tormevex.yimaishop.entity.ShareBean;
import com.tormevex.yimaishop.good.GoodDetail;
import com.tormevex.yimaishop.utils.ShareUtil;
import com.tormevex.yimaishop.utils.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentAllGoods extends BaseFragment {


    @BindView(R.id.store_all_list_01_tv)
    TextView storeAllList01Tv;
    @BindView(R.id.store_all_list_01_img)
    ImageView storeAllList01Img;
    @BindView(R.id.store_all_list_01_Re)
    RelativeLayout storeAllList01Re;
    @BindView(R.id.store_all_list_02_tv)
    TextView storeAllList02Tv;
    @BindView(R.id.store_all_list_02_Re)
    RelativeLayout storeAllList02Re;
    @BindView(R.id.store_all_list_03_tv)
    TextView storeAllList03Tv;
    @BindView(R.id.store_all_list_03_img)
    ImageView storeAllList03Img;
    @BindView(R.id.store_all_list_03_Re)
    RelativeLayout storeAllList03Re;
    @BindView(R.id.store_all_list_04_class)
    ImageView storeAllList04Class;
    @BindView(R.id.store_all_list_04_Re)
    RelativeLayout storeAllList04Re;
    @BindView(R.id.store_all_list_select)
    LinearLayout storeAllListSelect;
    @BindView(R.id.store_all_list)
    RecyclerView storeAllList;
    @BindView(R.id.store_all_grid)
    RecyclerView storeAllGrid;
    @BindView(R.id.ll)
    LinearLayout mLl;
    private Unbinder unbinder;
    private boolean isPrepared;
    /**
     * 0 when the second or third sort tab is active, 1 when the first tab is active with its
     * pop-up closed, and 2 while the pop-up is shown.
     */
    private int isOpen = 1;
    /**
     * True once the current view's grid has its spacing decoration; onDestroyView resets it so the
     * next view's grid gets one too.
     */
    private boolean isFirstLoad = false;
    /**
     * oldList is -1 when no grid row is flagged to show its code and 1 after a long press has
     * flagged row oldposition.
     */
    private int oldList = -1,oldposition = 0;
    /**
     * Toggled by the fourth tab: a click with 0 shows the list and sets 1, and a click with 1
     * shows the grid and sets 0.
     */
    private int way = 0;
    /**
     * Labels for the first tab's pop-up, filled by getData and read by popListAdapter.
     */
    private List<String> data;
    private CommonPopupWindow popupWindow;
    private View pop;
    /**
     * Page number starting at 1, shared by both adapters' load-more listeners and sent as "cur";
     * loadHttpError takes it back after a failed later page.
     */
    private int cur = 1;
    /**
     * Page count taken from the first page's reply; load-more stops once cur reaches it.
     */
    private int total;
    /**
     * Sent as "orderType": "" for the first tab, "2" for the second, and "3" or "4" alternating
     * for the third.
     */
    private String currentOrderType = "";
    private int storeid;
    /**
     * Both adapters are built on this list, so a row changed or appended through one of them is
     * seen by the other.
     */
    private List<HomePagePopularBean.ObjBean.RowsBean> rowsBeans;
    private HomePageAdapter goodGridAdapter;
    private GoodListAdapter goodListAdapter;
    /**
     * Kept so that initData can remove the scroll listener it added on the previous first page
     * before adding a new one.
     */
    private RecyclerView.OnScrollListener gridScrollListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException unless the host activity is a MerchantStore; the id
        // read here goes into every goods request.
        storeid = ((MerchantStore) context).getStoreid();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_store_all_goods, container, false);
        unbinder = ButterKnife.bind(this, view);
        // getData must run before setPopList, because the pop-up adapter reads data; isPrepared is
        // set first so that lazyLoad may fetch page one.
        isPrepared = true;
        getData();
        setPopList();
        lazyLoad();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Without this reset, the grid of a newly created view would get no spacing decoration.
        isFirstLoad = false;
    }

    private class GetNet implements HttpListener, HttpErrorConnnet {

        @Override
        public void loadHttp(Object o) {

            if (o instanceof HomePagePopularBean) {
                HomePagePopularBean bean = (HomePagePopularBean) o;
                if (bean.getState() == 1) {
                    // A first page rebuilds both adapters through initData, so every sort change
                    // starts from a fresh list; later pages are appended once through the list adapter
                    // and the grid adapter is refreshed, because they share the same rows.
                    if (cur == 1) {
                        // The page count is based on 30 rows per page, which must match the "rp"
                        // value sent in getAllGoods.
                        total = StringUtils.getPages(bean.getObj().getTotal(), 30);
                        rowsBeans = bean.getObj().getRows();
                        initData();
                    } else {
                        goodListAdapter.addData(bean.getObj().getRows());
                        goodListAdapter.loadMoreComplete();
                        goodGridAdapter.notifyDataSetChanged();
                        goodGridAdapter.loadMoreComplete();
                    }
                }
            }
        }

        /**
         * A failed load-more page is given back, so that the next trigger asks for it again.
         */
        @Override
        public void loadHttpError(int code) {
            // A failed first page leaves cur at 1 and the adapters untouched; only a failed later
            // page is rolled back and reported to both adapters.
            if (cur > 1) {
                cur--;
                goodListAdapter.loadMoreFail();
                goodGridAdapter.loadMoreFail();
            }
        }
    }

    /**
     * Builds the JSON body from the store id, the current page, the sort order and the page size,
     * and sends it with a new GetNet as both listeners; GetNet reads the cur field when the reply
     * arrives.
     */
    private void getAllGoods(String orderType) {
        Map<String, String> params = new HashMap<>();
        params.put("storeId", "" + storeid);
        params.put("cur", "" + cur);
        params.put("orderType", orderType);
        params.put("rp", "30");
        GetNet listener = new GetNet();
        HttpConnect download = new HttpConnect(listener, listener);
        // The flag passed here is true only for the first page of a query. 6 makes a state other
        // than 1 reach loadHttpError as well.
        download.jsonPost(BaseUrl.getUrl("/online/store/goods/all"), getActivity(), JSON.toJSONString(params), HomePagePopularBean.class, null, cur == 1, 6);
    }



    private void initData() {
        // ButterKnife's unbind sets the bound views to null, so a reply arriving after
        // onDestroyView is dropped here.
        if (storeAllList == null) {
            return;
        }
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        storeAllList.setLayoutManager(manager);
        // A new adapter is made for every first page, holding the rowsBeans list that loadHttp has
        // just set from the reply.
        goodListAdapter = new GoodListAdapter();
        goodListAdapter.bindToRecyclerView(storeAllList);
        goodListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Example: with total 3, a trigger at cur 1 asks for page 2 and one at cur 2 asks
                // for page 3; at cur 3 the adapter is told there is no more data.
                if (cur < total) {
                    goodListAdapter.setEnableLoadMore(true);
                    cur++;
                    getAllGoods(currentOrderType);

                } else {
                    goodListAdapter.loadMoreEnd();
                }
            }
        });
        goodListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), GoodDetail.class);
                // The position indexes the rows this adapter currently shows.
                intent.putExtra("goodsId", goodListAdapter.getItem(position).getId());
                getActivity().startActivity(intent);
            }
        });

        // Two columns per row.
        GridLayoutManager managerGrid = new GridLayoutManager(getActivity(), 2);
        storeAllGrid.setLayoutManager(managerGrid);
        // initData runs again on every first-page result with the same RecyclerView, so this guard
        // keeps the spacing decoration from being added more than once to each view.
        if (!isFirstLoad) {
            isFirstLoad = true;
            // 设置间隔
            storeAllGrid.addItemDecoration(new SpaceItemDecoration(6, -1));
        }
        // Removing the previous listener keeps each grid to one scroll listener across repeated
        // first-page loads.
        storeAllGrid.removeOnScrollListener(gridScrollListener);
        gridScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Nothing is flagged, so there is nothing to clear.
                if(oldList == -1){
                    return;
                }
                // Any change of scroll state hides the flagged row's code and redraws the grid, so
                // that at most one row stays flagged.
                rowsBeans.get(oldposition).setShowCode(false);
                goodGridAdapter.notifyDataSetChanged();
                oldList = -1;
                oldposition = 0;
                super.onScrollStateChanged(recyclerView, newState);
            }
        };
        storeAllGrid.addOnScrollListener(gridScrollListener);
        goodGridAdapter = new HomePageAdapter();
        goodGridAdapter.bindToRecyclerView(storeAllGrid);
        // The grid adapter handles its own long presses through onItemLongClick.
        goodGridAdapter.setOnItemLongClickListener(goodGridAdapter);
        // This paging mirrors the list adapter's, and both advance the same cur, so a page loaded
        // through either view is counted once.
        goodGridAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (cur < total) {
                    goodGridAdapter.setEnableLoadMore(true);
                    cur++;
                    getAllGoods(currentOrderType);

                } else {
                    goodGridAdapter.loadMoreEnd();
                }
            }
        });
        goodGridAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), GoodDetail.class);
                intent.putExtra("goodsId", goodGridAdapter.getItem(position).getId());
                getActivity().startActivity(intent);
            }
        });
    }

    /**
     * Fills data with the two labels shown in the first tab's pop-up and returns the same list.
     */
    private List<String> getData() {
        data = new ArrayList<>();
        data.add(getString(R.string.fragmentallgoods_sum_sort));
        data.add(getString(R.string.fragmentallgoods_people_sort));
        return data;
    }

    /**
     * Inflates the pop-up content once per view. Tapping its background closes it. Picking an
     * entry only changes the first tab's label and closes the pop-up, because the first tab's
     * request was already sent when the tab was clicked.
     */
    private void setPopList() {
        pop = LayoutInflater.from(getActivity()).inflate(R.layout.goodlist_pop_list, null);
        ListView popList = (ListView) pop.findViewById(R.id.good_list_pop_list);
        popList.setAdapter(new popListAdapter(getActivity()));
        pop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                storeAllList01Tv.setText(data.get(position));
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Builds a new pop-up each time the first tab opens it. However it is closed, the dismiss
     * listener marks the first tab active with its closed arrow, greys the other tabs and sets
     * isOpen back to 1.
     */
    private void setPopup() {
        popupWindow = new CommonPopupWindow.Builder(getActivity())
                .setView(pop)
                .setWidthAndHeight(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT)
                .setBackGroundLevel(1f)
                .setOutsideTouchable(true)
                .create();
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                isOpen = 1;
                storeAllList01Tv.setTextColor(getResources().getColor(R.color.colorYellow));
                storeAllList01Img.setImageResource(R.mipmap.triangle_1);

                storeAllList02Tv.setTextColor(getResources().getColor(R.color.black02));
                storeAllList03Tv.setTextColor(getResources().getColor(R.color.black02));
                storeAllList03Img.setImageResource(R.mipmap.triangle_3);
            }
        });
    }

    @OnClick({R.id.store_all_list_01_Re, R.id.store_all_list_02_Re, R.id.store_all_list_03_Re, R.id.store_all_list_04_Re})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.store_all_list_01_Re:
                // Trace: with isOpen 1, a click opens the pop-up and sets 2; a second click
                // dismisses it and sets 1; from 0, a click selects this tab without opening the
                // pop-up.
                if (isOpen == 0 || isOpen == 2) {
                    if (isOpen == 2) {
                        popupWindow.dismiss();
                    }
                    isOpen = 1;
                    storeAllList01Tv.setTextColor(getResources().getColor(R.color.colorYellow));
                    storeAllList01Img.setImageResource(R.mipmap.triangle_1);
                } else {
                    isOpen = 2;
                    storeAllList01Tv.setTextColor(getResources().getColor(R.color.colorYellow));
                    storeAllList01Img.setImageResource(R.mipmap.triangle_6);
                    setPopup();
                    // The pop-up is anchored below the sort bar, found through the activity's view
                    // tree.
                    popupWindow.showAsDropDown(getActivity().findViewById(R.id.store_all_list_select));
                }
                storeAllList02Tv.setTextColor(getResources().getColor(R.color.black02));
                storeAllList03Tv.setTextColor(getResources().getColor(R.color.black02));
                storeAllList03Img.setImageResource(R.mipmap.triangle_3);
                // Every click on the first tab clears the price toggle and reloads page one with
                // an empty order type, whether the pop-up is opening or closing.
                priceStatus = 0;
                currentOrderType = "";
                cur = 1;
                rowsBeans = new ArrayList<>();
                getAllGoods(currentOrderType);
                break;
            case R.id.store_all_list_02_Re:
                isOpen = 0;
                priceStatus = 0;
                storeAllList01Tv.setTextColor(getResources().getColor(R.color.black02));
                storeAllList01Img.setImageResource(R.mipmap.triangle_5);

                storeAllList02Tv.setTextColor(getResources().getColor(R.color.colorYellow));
                storeAllList03Tv.setTextColor(getResources().getColor(R.color.black02));
                storeAllList03Img.setImageResource(R.mipmap.triangle_3);
                // The second tab also resets priceStatus, so the next third-tab click starts again
                // at order "3".
                currentOrderType = "2";
                cur = 1;
                rowsBeans = new ArrayList<>();
                getAllGoods(currentOrderType);
                break;
            case R.id.store_all_list_03_Re:
                isOpen = 0;
                storeAllList01Tv.setTextColor(getResources().getColor(R.color.black02));
                storeAllList01Img.setImageResource(R.mipmap.triangle_5);

                storeAllList02Tv.setTextColor(getResources().getColor(R.color.black02));
                // Toggle: from 0 or 2 the state becomes 1 and sends "3"; from 1 it becomes 2 and
                // sends "4". Example: three clicks in a row send "3", "4" and then "3".
                if (priceStatus == 0 || priceStatus == 2) {
                    priceStatus = 1;
                    storeAllList03Tv.setTextColor(getResources().getColor(R.color.colorYellow));
                    storeAllList03Img.setImageResource(R.mipmap.triangle_2);
                    currentOrderType = "3";
                    cur = 1;
                    rowsBeans = new ArrayList<>();
                    getAllGoods(currentOrderType);
                } else {
                    priceStatus = 2;
                    storeAllList03Tv.setTextColor(getResources().getColor(R.color.colorYellow));
                    storeAllList03Img.setImageResource(R.mipmap.triangle_4);
                    currentOrderType = "4";
                    cur = 1;
                    rowsBeans = new ArrayList<>();
                    getAllGoods(currentOrderType);
                }
                break;
            case R.id.store_all_list_04_Re:
                // Only swaps visibility, with no request, since both adapters already hold the
                // same rows.
                if (way == 0) {
                    storeAllList.setVisibility(View.VISIBLE);
                    storeAllGrid.setVisibility(View.GONE);
                    storeAllList04Class.setImageResource(R.mipmap.store_view1);
                    way = 1;
                } else {
                    storeAllList.setVisibility(View.GONE);
                    storeAllGrid.setVisibility(View.VISIBLE);
                    storeAllList04Class.setImageResource(R.mipmap.store_view2);
                    way = 0;
                }
                break;
        }
    }

    @Override
    protected void lazyLoad() {
        // isVisible comes from BaseFragment; if it is false when the view is created, nothing
        // loads here and isPrepared stays true for a later call.
        if (!isPrepared || !isVisible) {
            return;
        } else {
            cur = 1;
            rowsBeans = new ArrayList<>();
            getAllGoods(currentOrderType);
            // Clearing isPrepared keeps this view from loading page one again through lazyLoad.
            isPrepared = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing clears the flagged grid row in the same way the grid's scroll listener does.
        if(oldList == -1){
            return;
        }
        rowsBeans.get(oldposition).setShowCode(false);
        goodGridAdapter.notifyDataSetChanged();
        oldList = -1;
        oldposition = 0;
    }

    /**
     * 0 while the third tab is inactive, 1 after it sent order "3", and 2 after it sent order "4".
     */
    private int priceStatus;

    private class popListAdapter extends BaseAdapter {

        private final LayoutInflater mInflater;

        public popListAdapter(Context context) {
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
            // Row ids are not used by the click listener, so every row returns 0.
            return 0;
        }

        /**
         * Reuses rows through the ViewHolder kept in the view's tag, and highlights the entry
         * whose text contains the first tab's current label.
         */
        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder = null;
            if (view == null) {
                holder = new ViewHolder();
                view = mInflater.inflate(R.layout.goodlist_pop_item, null);
                holder.info = (TextView) view.findViewById(R.id.good_list_pop_text);

                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            if (data.get(i).contains(storeAllList01Tv.getText().toString()))
                holder.info.setTextColor(getResources().getColor(R.color.colorYellow));
            else
                holder.info.setTextColor(getResources().getColor(R.color.black02));
            holder.info.setText(data.get(i));
            return view;
        }
    }

    public final class ViewHolder {
        public TextView info;
    }

    private class HomePageAdapter extends BaseQuickAdapter<HomePagePopularBean.ObjBean.RowsBean,
            BaseViewHolder> implements BaseQuickAdapter.OnItemLongClickListener {


        /**
         * Takes the rowsBeans list current at construction; initData builds it right after
         * rowsBeans is set from a first page.
         */
        public HomePageAdapter() {
            super(R.layout.homepage_item, rowsBeans);
        }

        @Override
        protected void convert(BaseViewHolder helper, HomePagePopularBean.ObjBean.RowsBean item) {
            ImageView img = helper.getView(R.id.homepage_img);
            ImageUtils.ImgLoder(getActivity(), item.getImg(), img);
            helper.setText(R.id.homepage_name, "" + item.getGName());
            helper.setText(R.id.homepage_price, "" + StringUtils.getPriceOrder(item.getPrice()));
            helper.setText(R.id.homepage_score, "" + item.getGda());
            TextView textView = helper.getView(R.id.homepage_score);
            ShowGUtils.showGUtils(null, textView, "");
            TextView tv_num = helper.getView(R.id.homepage_to_num);
            ShowGUtils.showCountUtils(null, tv_num, "" + item.getGoodsSalenum());

        }

        @Override
        public boolean onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
            Map<String, String> map = new HashMap<>();
            map.put("goodsId", "" + rowsBeans.get(position).getId());
            HttpConnect download = new HttpConnect(new HttpListener() {
                @Override
                public void loadHttp(Object o) {
                    if(o instanceof ShareBean){
                        ShareBean bean = (ShareBean) o;
                        rowsBeans.get(oldposition).setShowCode(false);
                        rowsBeans.get(position).setShowCode(true);
                        rowsBeans.get(position).setShareUrl(bean.getObj());
                        notifyDataSetChanged();
                        oldList = 1;
                        oldposition = position;
                    }
                }
            });
            download.jsonPost(BaseUrl.getUrl("/online/goods/goodsShareUrl"), getActivity(), JSON.toJSONString(map), ShareBean.class, null, false, 0);
            // Returning true marks the long press as handled.
            return true;
        }
    }

    private class GoodListAdapter extends BaseQuickAdapter<HomePagePopularBean.ObjBean.RowsBean, BaseViewHolder> {


        public GoodListAdapter() {
            // Built on the same list as the grid adapter, so load-more pages appended here also
            // appear in the grid.
            super(R.layout.item_good_list, rowsBeans);
        }

        @Override
        protected void convert(BaseViewHolder helper, final HomePagePopularBean.ObjBean.RowsBean item) {
            ImageView img = helper.getView(R.id.item_good_list_img);
            ImageUtils.ImgLoder(getActivity(), item.getImg(), img);
            helper.setText(R.id.item_good_list_name, "" + item.getGName());
            helper.setText(R.id.item_good_list_price, "" + StringUtils.getPriceOrder(item.getPrice()));
            TextView textView = helper.getView(R.id.item_good_list_score);
            textView.setText(item.getGda());
            ShowGUtils.showGUtils(null, textView, "\u8d60");
            TextView tv_num = helper.getView(R.id.item_good_list_addr);
            ShowGUtils.showCountUtils(null, tv_num, "" + item.getGoodsSalenum());
            helper.getView(R.id.item_good_list_tw).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the row's share URL, which in this class is set only by a long press in
                    // the grid.
                    new ShareUtil().setPopwindow(getActivity(), mLl, item.getShareUrl(), item.getGName(), item.getImg());
                }
            });
        }
    }
}
