/*
 * Shows the user's browsing history in two tabs: online goods (tab 0) and offline stores (tab 1),
 * each loaded in pages of 30 rows by JSON POST requests. Switching tabs, pull-to-refresh, onResume
 * and a successful clear all set cur back to 1 and request the first page for the current tab.
 * GetLineNet handles both list responses. On a first page it recomputes total, replaces the row
 * list and calls initData to rebuild the adapter over that list; on later pages it appends rows.
 * The fields curPos, cur, total and the two row lists are shared by all of these paths, and a
 * response is only applied while curPos still matches the tab it belongs to.
 */
package com.tormevex.yimaishop.usercenter.foot;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tormevex.libcomm.base.BaseHeadActivity;
import com.tormevex.libcomm.http.BaseBean;
import com.tormevex.libcomm.http.BaseUrl;
import com.tormevex.libcomm.http.HttpConnect;
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.libcomm.utils.ImageUtils;
import com.tormevex.libcomm.utils.ShowGUtils;
import com.tormevex.libcomm.utils.StringUtils;
import com.tormevex.libcomm.view.MyDialog;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.entity.CollectOnLineStoreBean;
import com.tormevex.yimaishop.entity.GoodListBean;
import com.tormevex.yimaishop.entity.LineCollectBean;
import com.tormevex.yimaishop.entity.ShareBean;
import com.tormevex.yimaishop.good.GoodDetail;
import com.tormevex.yimaishop.utils.ShareUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @desc: 我的足迹
 */

@Route(path = "/user/MyFootprintActivity")
public class MyFootprintActivity extends BaseHeadActivity {

    @BindView(R.id.foot_list_tab)
    TabLayout tab;
    @BindView(R.id.foot_list_recyclerView)
    RecyclerView listFirst;
    @BindView(R.id.foot_list_swipeRefreshLayout)
    SmartRefreshLayout mRefresh;

    /**
     * One-based page number of the most recent request. GetLineNet reads it to decide between
     * replacing the list (cur == 1) and appending to it.
     */
    private int cur = 1;
    /**
     * Page count computed by StringUtils.getPages from the server's row total and rp. The
     * load-more listeners compare cur against it.
     */
    private int total;
    /**
     * Page size. It is sent as "rp" with every list request and also used to compute total.
     */
    private final int rp = 30;
    /**
     * Sent as "type" to the clear endpoint: 0 for the online goods tab and 1 for the offline
     * stores tab. It is set on tab selection and again just before a clear.
     */
    private int footPrintType = 0;
    /**
     * Index of the selected tab. It decides which adapter initData builds, which request a refresh
     * or clear issues, and which response GetLineNet accepts.
     */
    private int curPos = 0;
    private FootprintAdapter footprintAdapter;
    private CollectOnLineStoreAdapter storeAdapter;
    /**
     * Rows of the online tab. The FootprintAdapter is constructed over whatever list this field
     * holds at that moment.
     */
    private List<LineCollectBean.ObjBean.RowsBean> rowsBeans;
    /**
     * Rows of the offline tab. It backs CollectOnLineStoreAdapter in the same way that rowsBeans
     * backs FootprintAdapter.
     */
    private List<CollectOnLineStoreBean.ObjBean.RowsBean> collectRows;
    private List<GoodListBean.ObjBean.RowsBean> rowsBeansLine;

    /**
     * Views are bound before initView and initData because both use tab, listFirst and mRefresh.
     * No data is requested here; the onResume that follows issues the first request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_foot_print);
        ButterKnife.bind(this);
        setTitle(getString(R.string.myfootprint));
        // The right-hand title action is handled in onRightClick, which offers to clear the
        // history of the current tab.
        setTitleRight(getString(R.string.empty), null);
        initView();
        initData();
    }

    private void initView() {
        tab.addTab(tab.newTab().setText(getString(R.string.online_commerce)));
        tab.addTab(tab.newTab().setText(getString(R.string.offline_shop)));
        // The listener is attached after both tabs have been added.
        tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tabs) {
                // curPos is updated before the request so that GetLineNet accepts the response for
                // the newly selected tab and ignores a late one from the old tab.
                curPos = tabs.getPosition();
                if (curPos == 0) {
                    cur = 1;
                    footPrintType = 0;
                    rowsBeans = new ArrayList<>();
                    getLineUpNet();
                } else {
                    cur = 1;
                    footPrintType = 1;
                    collectRows = new ArrayList<>();
                    getLineDownNet();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Runs from onCreate with curPos 0, and again from GetLineNet on every first-page response.
     * Each run creates a new adapter for the current tab over the current row list, binds it to
     * listFirst and registers the click, load-more and refresh listeners again.
     */
    private void initData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        listFirst.setLayoutManager(linearLayoutManager);
        if (curPos == 0) {
            footprintAdapter = new FootprintAdapter();
            footprintAdapter.bindToRecyclerView(listFirst);
            footprintAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(MyFootprintActivity.this, GoodDetail.class);
                    // Clicking an item opens GoodDetail with that row's goodsId. The position
                    // indexes rowsBeans, which is the list passed to this adapter's constructor.
                    intent.putExtra("goodsId", rowsBeans.get(position).getGoodsId());
                    startActivity(intent);
                }
            });
            footprintAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    // Worked example: with total = 3, the first request is sent at cur 1;
                    // load-more raises cur to 2 and then to 3, each time requesting the next page.
                    // The next load-more finds 3 < 3 false and calls loadMoreEnd.
                    if (cur < total) {
                        footprintAdapter.setEnableLoadMore(true);
                        cur++;
                        getLineUpNet();
                    } else {
                        footprintAdapter.loadMoreEnd();
                    }
                }
            });
        } else {
            storeAdapter = new CollectOnLineStoreAdapter();
            storeAdapter.bindToRecyclerView(listFirst);
            storeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent();
                    // The store detail screen is opened by its class name through a ComponentName
                    // rather than a class reference. The storeId is sent as a String.
                    ComponentName componentName = new ComponentName(MyFootprintActivity.this, "com.tormevex.libline.store.StoreDetail");
                    intent.setComponent(componentName);
                    intent.putExtra("storeId", collectRows.get(position).getStoreId() + "");
                    startActivity(intent);
                }
            });
            storeAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    if (cur < total) {
                        storeAdapter.setEnableLoadMore(true);
                        cur++;
                        getLineDownNet();
                    } else {
                        storeAdapter.loadMoreEnd();
                    }
                }
            });
            storeAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    if (cur < total) {
                        storeAdapter.setEnableLoadMore(true);
                        cur++;
                        getLineDownNet();
                    } else {
                        storeAdapter.loadMoreEnd();
                    }
                }
            });
        }
        // Pull-to-refresh resets to page 1 and clears the current tab's list. The response then
        // finishes the refresh indicator in GetLineNet's first-page branch.
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                cur = 1;
                if (curPos == 0) {
                    rowsBeans = new ArrayList<>();
                    getLineUpNet();
                } else {
                    collectRows = new ArrayList<>();
                    getLineDownNet();
                }
            }
        });
    }

    /**
     * Asks for confirmation first. On "yes", it only calls the clear endpoint when the current
     * tab's list has rows; an empty list gets a toast instead.
     */
    @Override
    protected void onRightClick() {
        super.onRightClick();
        MyDialog.dialogShow(MyFootprintActivity.this, getString(R.string.empty_records), getString(R.string.cancel), getString(R.string.ok), new MyDialog.DialogBtnListener() {
            @Override
            public void yesClick() {
                if (curPos == 0) {
                    if (rowsBeans.size() == 0) {
                        toast(getString(R.string.not_zuji));
                    } else {
                        footPrintType = 0;
                        getCleanData();
                    }
                } else {
                    if (collectRows.size() == 0) {
                        toast(getString(R.string.not_zuji));
                    } else {
                        footPrintType = 1;
                        getCleanData();
                    }
                }
            }

            @Override
            public void noClick() {

            }
        });
    }

    /**
     * Requests one page of viewed online goods. The response class LineCollectBean is what routes
     * the result to the first branch of GetLineNet.
     */
    private void getLineUpNet() {
        Map<String, String> stringStringMap = new HashMap<>();
        stringStringMap.put("cur", cur + "");
        stringStringMap.put("rp", rp + "");
        new HttpConnect(new GetLineNet()).jsonPost(BaseUrl.getUrl("/record/browsing/online/goods"), this, JSON.toJSONString(stringStringMap),
                LineCollectBean.class, null, true, 0);
    }

    /**
     * Requests one page of viewed offline stores. It shares the GetLineNet callback and is
     * recognised there by the CollectOnLineStoreBean response type.
     */
    private void getLineDownNet() {
        Map<String, String> stringStringMap = new HashMap<>();
        stringStringMap.put("cur", cur + "");
        stringStringMap.put("rp", rp + "");
        new HttpConnect(new GetLineNet()).jsonPost(BaseUrl.getUrl("/record/browsing/offline/shangjia"), this, JSON.toJSONString(stringStringMap),
                CollectOnLineStoreBean.class, null, true, 0);
    }

    /**
     * Reloads page 1 of the selected tab every time the activity comes to the foreground, which
     * includes the first display after onCreate. It reads the position from the TabLayout rather
     * than from curPos.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (tab.getSelectedTabPosition() == 0) {
            cur = 1;
            rowsBeans = new ArrayList<>();
            getLineUpNet();
        } else {
            cur = 1;
            collectRows = new ArrayList<>();
            getLineDownNet();
        }
    }

    /**
     * Clears the history of one tab. footPrintType must already be set, which yesClick does just
     * before calling this.
     */
    private void getCleanData() {
        Map<String, String> stringStringMap = new HashMap<>();
        stringStringMap.put("type", footPrintType + "");
        new HttpConnect(new GetClean()).jsonPost(BaseUrl.getUrl("/record/browsing/clear"), this, JSON.toJSONString(stringStringMap),
                BaseBean.class, null, true, 0);
    }

    /**
     * After a clear succeeds (state 1), it refetches page 1 of the current tab. The list fields
     * are not reset here, because the first-page branch of GetLineNet replaces them.
     */
    private class GetClean implements HttpListener {
        @Override
        public void loadHttp(Object o) {
            if (o instanceof BaseBean) {
                BaseBean baseBean = (BaseBean) o;
                if (baseBean.getState() == 1) {
                    cur = 1;
                    if (curPos == 0) {
                        getLineUpNet();
                    } else {
                        getLineDownNet();
                    }
                }
            }
        }
    }


    private class GetLineNet implements HttpListener {
        @Override
        public void loadHttp(Object o) {
            // One callback serves both list requests. The response class picks the branch, and a
            // response for a tab that is no longer selected is ignored.
            if (o instanceof LineCollectBean && curPos == 0) {
                LineCollectBean collectBean = (LineCollectBean) o;
                if (collectBean.getState() == 1) {
                    // First page: the page count is recomputed and the whole adapter is rebuilt,
                    // so stale rows from an earlier tab or clear do not survive.
                    if (cur == 1) {
                        total = StringUtils.getPages(collectBean.getObj().getTotal(), rp);
                        rowsBeans = new ArrayList<>();
                        rowsBeans = collectBean.getObj().getRows();
                        // Must run after rowsBeans is assigned, because the new FootprintAdapter
                        // takes the list held in the field at construction time.
                        initData();
                        if (rowsBeans.size() == 0) {
                            footprintAdapter.setEmptyView(R.layout.empty_content);
                        }
                        mRefresh.finishRefresh();
                    } else {
                        // Later pages are appended to the existing adapter. loadMoreComplete lets
                        // the next load-more event fire.
                        footprintAdapter.addData(collectBean.getObj().getRows());
                        footprintAdapter.loadMoreComplete();
                    }
                }
            } else if (o instanceof CollectOnLineStoreBean && curPos == 1) {
                CollectOnLineStoreBean collectBean = (CollectOnLineStoreBean) o;
                if (collectBean.getState() == 1) {
                    if (cur == 1) {
                        // Mirrors the online branch for the stores tab: recompute total, take the
                        // new rows, then rebuild storeAdapter over collectRows.
                        total = StringUtils.getPages(collectBean.getObj().getTotal(), rp);
                        collectRows = new ArrayList<>();
                        collectRows = collectBean.getObj().getRows();
                        initData();
                        if (collectRows.size() == 0) {
                            storeAdapter.setEmptyView(R.layout.empty_content);
                        }
                        mRefresh.finishRefresh();
                    } else {
                        storeAdapter.addData(collectBean.getObj().getRows());
                        storeAdapter.loadMoreComplete();
                    }
                }
            }
        }
    }

    /**
     * Row layout for viewed goods, showing image, name, price, score, description and a share
     * button. It is built over rowsBeans as that field stands when initData constructs it.
     */
    private class FootprintAdapter extends BaseQuickAdapter<LineCollectBean.ObjBean.RowsBean, BaseViewHolder> {
        public FootprintAdapter() {
            super(R.layout.item_good_list, rowsBeans);
        }

        @Override
        protected void convert(BaseViewHolder helper, final LineCollectBean.ObjBean.RowsBean item) {
            ImageView imageView = helper.getView(R.id.item_good_list_img);
            ImageUtils.ImgLoder(MyFootprintActivity.this, item.getImg(), imageView);
            helper.setText(R.id.item_good_list_name, item.getGoodsName() + "");
            helper.setText(R.id.item_good_list_price, StringUtils.getPriceOrder(item.getPrice()));
            // The score view is hidden when gda is 0, although its text is still filled in.
            helper.setVisible(R.id.item_good_list_score, item.getGda() != 0);
            TextView itemGoodListScore = helper.getView(R.id.item_good_list_score);
            itemGoodListScore.setText(item.getGda() + "");
            ShowGUtils.showGUtils(null, itemGoodListScore, "");
            // Falls back to a fixed placeholder text when the goods description is empty.
            helper.setText(R.id.item_good_list_addr, item.getGoodsDescribe().toString().length() != 0 ? item.getGoodsDescribe() : "暂无信息");
            // The share button asks the server for a share URL for this goodsId. When a ShareBean
            // comes back, it opens ShareUtil's popup anchored on mRefresh, with the goods name and
            // image.
            helper.getView(R.id.item_good_list_tw).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Map<String, String> stringStringMap = new HashMap<>();
                    stringStringMap.put("goodsId", item.getGoodsId() + "");
                    new HttpConnect(new HttpListener() {
                        @Override
                        public void loadHttp(Object o) {
                            if (o instanceof ShareBean) {
                                ShareBean shareBean = (ShareBean) o;
                                ShareUtil shareUtil = new ShareUtil();
                                shareUtil.setPopwindow(MyFootprintActivity.this, mRefresh, shareBean.getObj(), item.getGoodsName(), item.getImg());
                            }
                        }
                    }).jsonPost(BaseUrl.getUrl("/online/goods/goodsShareUrl"), MyFootprintActivity.this,
                            JSON.toJSONString(stringStringMap), ShareBean.class, null, false, 0);

                }
            });
        }
    }

    /**
     * Row layout for viewed stores. It is built over collectRows when initData constructs it.
     */
    private class CollectOnLineStoreAdapter extends BaseQuickAdapter<CollectOnLineStoreBean.ObjBean.RowsBean, BaseViewHolder> {
        public CollectOnLineStoreAdapter() {
            super(R.layout.item_my_foot_print_down, collectRows);
        }

        @Override
        protected void convert(BaseViewHolder helper, CollectOnLineStoreBean.ObjBean.RowsBean item) {
            ImageView imageView = helper.getView(R.id.collect_store_check_item_good_list_img);
            ImageUtils.ImgLoder(MyFootprintActivity.this, item.getImg(), imageView);
            helper.setText(R.id.my_foot_print_item_good_list_name, item.getStoreName());
            // Builds one line from the attention count, a label and the evaluation score.
            // Html.fromHtml renders the score in red through the font tag.
            helper.setText(R.id.my_foot_print_item_collection,
                    Html.fromHtml(item.getAttentionNumber() + getString(R.string.focus_score) + "<font color='#FF0000'>" +
                            item.getEvaluationScore() + "</font>"));
        }
    }
}
