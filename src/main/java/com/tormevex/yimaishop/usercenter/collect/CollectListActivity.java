/*
 * Shows the user's two collection lists, one per tab: tab 0 is filled from the online goods
 * endpoint and tab 1 from the offline package endpoint, with pull-to-refresh, 30-row paging and an
 * edit mode for deleting checked rows. Every load starts in getOnlineGoodsNet or
 * getOfflinePackageNet, and the reply goes to GetCollectNet or GetCollectLineNet. On page 1 the
 * handler swaps in the row list and rebuilds the adapter through initData; on later pages it
 * appends. The fields cur, total, curPos and curStatus are shared by every listener, so each tab
 * switch, refresh, resume or delete resets cur to 1 and replaces the current tab's list before
 * asking again. Row check flags live on the row beans, where select-all writes them and deleteNet
 * reads them back.
 */
package com.tormevex.yimaishop.usercenter.collect;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tormevex.libcomm.base.BaseHeadActivity;
import com.tormevex.libcomm.http.BaseUrl;
import com.tormevex.libcomm.http.HttpConnect;
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.libcomm.utils.ImageUtils;
import com.tormevex.libcomm.utils.ShowGUtils;
import com.tormevex.libcomm.utils.StringUtils;
import com.tormevex.libcomm.view.MyDialog;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.entity.LineCollectBean;
import com.tormevex.yimaishop.entity.OnlineCollectBean;
import com.tormevex.yimaishop.entity.StringBean;
import com.tormevex.yimaishop.good.GoodDetail;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registered with ARouter under this path, so other modules can open the screen by path rather
 * than by class.
 */
@Route(path = "/user/CollectListActivity")
public class CollectListActivity extends BaseHeadActivity {

    @BindView(R.id.collect_list_tab)
    TabLayout tab;
    @BindView(R.id.collect_list_recyclerView)
    RecyclerView mList;
    @BindView(R.id.collect_list_swipeRefreshLayout)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.collect_list_all_checkBox)
    CheckBox checkBox;
    @BindView(R.id.collect_list_delete)
    TextView delete;
    @BindView(R.id.collect_list_bottom)
    LinearLayout bottom;

    /**
     * cur is the 1-based page last requested, and total is the page count from the last page-1
     * reply; both are shared by the two tabs, which is why every tab switch resets cur.
     */
    private int cur = 1;
    private int total;
    //0-在线商品，1-线下商品
    private int curPos = 0;

    /**
     * Row lists for tab 0 and tab 1; each is set to an empty list before a page-1 request, then to
     * the server's rows, and the adapters are built over them.
     */
    private List<LineCollectBean.ObjBean.RowsBean> rowsBeans;
    private List<OnlineCollectBean.ObjBean.RowsBean> rowsBeansLine;
    /**
     * Both adapters stay null until the first page-1 reply for their tab, hence the null checks
     * before notifying them.
     */
    private GoodListAdapter goodListAdapter;

    private GoodListLineAdapter goodListLineAdapter;
    //0-关闭，1-打开
    private int curStatus = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_usecenter_list);
        ButterKnife.bind(this);
        setTitle(getString(R.string.collectlist));
        // The right title text starts as edit, matching curStatus 0.
        setTitleRight(getString(R.string.edit), null);
        initView();
    }

    @Override
    protected void onRightClick() {
        super.onRightClick();
        // Toggles edit mode: the right title swaps between edit and complete and the delete bar is
        // shown or hidden; the current tab's adapter is then refreshed so convert rebinds each row
        // and shows or hides its checkbox by curStatus.
        if (curStatus == 0) {
            setTitleRight(getString(R.string.complete), null);
            curStatus = 1;
            bottom.setVisibility(View.VISIBLE);
        } else {
            setTitleRight(getString(R.string.edit), null);
            curStatus = 0;
            bottom.setVisibility(View.GONE);
        }
        if (curPos == 0) {
            if (goodListAdapter != null) {
                goodListAdapter.notifyDataSetChanged();
            }
        } else {
            if (goodListLineAdapter != null) {
                goodListLineAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Reloads page 1 of the selected tab each time the screen comes to the front, including the
     * first start, since onCreate itself requests nothing.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Tab position, not curPos, picks the list here; the two agree because curPos is updated
        // on every tab selection.
        if (tab.getSelectedTabPosition() == 0) {
            cur = 1;
            rowsBeans = new ArrayList<>();
            getOnlineGoodsNet();
        } else {
            cur = 1;
            rowsBeansLine = new ArrayList<>();
            getOfflinePackageNet();
        }
    }

    /**
     * Posts cur and rp=30 as JSON for tab 0; a new GetCollectNet is made per request, so it
     * records the page number at this moment.
     */
    private void getOnlineGoodsNet(){
        Map<String, String> map = new HashMap<>();
        map.put("cur", cur + "");
        map.put("rp", 30 + "");
        HttpConnect http = new HttpConnect(new GetCollectNet());
        http.jsonPost(BaseUrl.getUrl("/record/collection/online/goods"), this,
                JSON.toJSONString(map), LineCollectBean.class, null, cur == 1, 0);
    }

    /**
     * Same paging as getOnlineGoodsNet, but for tab 1, answered by GetCollectLineNet.
     */
    private void getOfflinePackageNet(){
        Map<String, String> map = new HashMap<>();
        map.put("cur", cur + "");
        map.put("rp", 30 + "");
        HttpConnect http = new HttpConnect(new GetCollectLineNet());
        http.jsonPost(BaseUrl.getUrl("/record/collection/offline/package"), this,
                JSON.toJSONString(map), OnlineCollectBean.class, null, cur == 1, 0);
    }

    /**
     * Adds the two tabs in order, so tab positions match the curPos values 0 and 1; the listener
     * is attached afterwards, so adding the first tab does not start a load from here.
     */
    private void initView() {
        tab.addTab(tab.newTab().setText(getString(R.string.online_goods)));
        tab.addTab(tab.newTab().setText(getString(R.string.under_line_goods)));
        tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Clears the select-all box and every check flag on both lists, so a selection
                // made on one tab is not carried into a delete after switching.
                checkBox.setChecked(false);
                if (rowsBeans != null) {
                    for (int i = 0; i < rowsBeans.size(); i++) {
                        rowsBeans.get(i).setCheck(false);
                    }
                }

                if (rowsBeansLine != null) {
                    for (int i = 0; i < rowsBeansLine.size(); i++) {
                        rowsBeansLine.get(i).setCheck(false);
                    }
                }

                // curPos changes only here; onRightClick, select-all, deleteNet and initData read
                // it to know which list is in use.
                curPos = tab.getPosition();
                if (curPos == 0) {
                    cur = 1;
                    rowsBeans = new ArrayList<>();
                    getOnlineGoodsNet();
                } else {
                    cur = 1;
                    rowsBeansLine = new ArrayList<>();
                    getOfflinePackageNet();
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

    @OnClick({R.id.collect_list_all_checkBox, R.id.collect_list_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.collect_list_all_checkBox:
                // Select-all copies the header box's new checked state onto every row loaded for
                // the current tab and rebinds; for example, checking it with 30 rows loaded marks
                // all 30 for deletion.
                if (curPos == 0) {
                    if (checkBox.isChecked()) {
                        for (int i = 0; i < rowsBeans.size(); i++) {
                            rowsBeans.get(i).setCheck(true);
                        }
                        goodListAdapter.notifyDataSetChanged();
                    } else {
                        for (int i = 0; i < rowsBeans.size(); i++) {
                            rowsBeans.get(i).setCheck(false);
                        }
                        goodListAdapter.notifyDataSetChanged();
                    }
                } else {
                    if (checkBox.isChecked()) {
                        for (int i = 0; i < rowsBeansLine.size(); i++) {
                            rowsBeansLine.get(i).setCheck(true);
                        }
                        if (goodListLineAdapter != null) {
                            goodListLineAdapter.notifyDataSetChanged();
                        }
                    } else {
                        for (int i = 0; i < rowsBeansLine.size(); i++) {
                            rowsBeansLine.get(i).setCheck(false);
                        }
                        if (goodListLineAdapter != null) {
                            goodListLineAdapter.notifyDataSetChanged();
                        }
                    }
                }
                break;
            case R.id.collect_list_delete:
                // Deletion runs only from the dialog's confirm button; cancel does nothing.
                MyDialog.dialogShow(this, getString(R.string.delete_collection), getString(R.string.cancel), getString(R.string.confirm), new MyDialog.DialogBtnListener() {
                    @Override
                    public void yesClick() {
                        deleteNet();
                    }

                    @Override
                    public void noClick() {

                    }
                });
                break;
        }
    }

    /**
     * Record ids picked by the last deleteNet call; the list is rebuilt on each call.
     */
    private List<String> del;

    /**
     * Collects the recordIds of the checked rows in the current tab only, joins them with commas
     * and posts them; with nothing checked it shows a toast instead of sending.
     */
    private void deleteNet() {
        del = new ArrayList<>();
        StringBuilder stringBuilder = new StringBuilder();
        if (curPos == 0) {
            for (int i = 0; i < rowsBeans.size(); i++) {
                if (rowsBeans.get(i).isCheck()) {
                    del.add(rowsBeans.get(i).getRecordId() + "");
                }
            }
        } else {
            for (int i = 0; i < rowsBeansLine.size(); i++) {
                if (rowsBeansLine.get(i).isCheck()) {
                    del.add(rowsBeansLine.get(i).getRecordId() + "");
                }
            }
        }

        if (del.size() != 0) {

            // Joins with no trailing comma; for example, checked records 12, 15 and 20 give
            // "12,15,20".
            for (int i = 0; i < del.size(); i++) {
                if (i == 0) {
                    stringBuilder.append(del.get(i));
                } else {
                    stringBuilder.append(",");
                    stringBuilder.append(del.get(i));
                }
            }

            Map<String, String> map = new HashMap<>();
            map.put("recordIds", stringBuilder + "");
            HttpConnect http = new HttpConnect(new HttpListener() {
                @Override
                public void loadHttp(Object bean) {
                    if (bean instanceof StringBean) {
                        StringBean bean1 = (StringBean) bean;
                        // On success the same tab reloads from page 1, so the deleted rows drop
                        // out and paging restarts.
                        if (bean1.getState() == 1) {
                            cur = 1;
                            if (curPos == 0) {
                                rowsBeans = new ArrayList<>();
                                getOnlineGoodsNet();
                            } else {
                                rowsBeansLine = new ArrayList<>();
                                getOfflinePackageNet();
                            }
                        }
                    }
                }
            });
            http.jsonPost(BaseUrl.getUrl("/record/collection/del"), CollectListActivity.this,
                    JSON.toJSONString(map), StringBean.class, null, false, 0);
        } else {
            toast(getString(R.string.please_delte_goods));
        }
    }

    /**
     * Handles tab-0 replies, applying each one according to the page its request asked for.
     */
    private class GetCollectNet implements HttpListener {
        // Page this request asked for.
        private final int page = cur;

        @Override
        public void loadHttp(Object bean) {
            if (bean instanceof LineCollectBean) {
                LineCollectBean bean1 = (LineCollectBean) bean;
                if (bean1.getState() == 1) {
                    // A page-1 reply replaces the rows and rebuilds the adapter. A later page is
                    // appended only while it is still the newest page asked for; for example, a
                    // page-2 reply that arrives after a pull-to-refresh has reset cur to 1 is
                    // dropped.
                    if (page == 1) {
                        // total is recomputed only from page-1 replies, from the server's row
                        // total and the page size of 30.
                        total = StringUtils.getPages(bean1.getObj().getTotal(), 30);
                        rowsBeans = new ArrayList<>();
                        rowsBeans = bean1.getObj().getRows();
                        initData();
                        // An empty first page puts the empty-content layout in the list.
                        if (rowsBeans.size() == 0) {
                            goodListAdapter.setEmptyView(R.layout.empty_content);
                        }
                        // Stops the pull-to-refresh indicator on every page-1 reply, whether the
                        // load came from a refresh, a resume, a tab switch or a delete.
                        mRefresh.finishRefresh();
                    } else if (page == cur) {
                        // loadMoreComplete lets the adapter ask for the next page again.
                        goodListAdapter.addData(bean1.getObj().getRows());
                        goodListAdapter.loadMoreComplete();
                    }
                }
            }
        }
    }

    /**
     * Runs on every page-1 reply. It sets a new layout manager, builds a fresh adapter for the
     * current tab over its row list and binds it to the shared RecyclerView, replacing whatever
     * adapter the other tab left there, then re-registers the refresh listener.
     */
    private void initData() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mList.setLayoutManager(manager);

        if (curPos == 0) {
            goodListAdapter = new GoodListAdapter();
            goodListAdapter.bindToRecyclerView(mList);
            goodListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(CollectListActivity.this, GoodDetail.class);
                    // Reads rowsBeans by the clicked position, so this list must hold the same
                    // rows, in the same order, as the adapter shows.
                    intent.putExtra("goodsId", rowsBeans.get(position).getGoodsId());
                    startActivity(intent);
                }
            });
            goodListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    // Requests another page while cur is below total. For example, with total 3
                    // the list asks for pages 2 and 3; at the next request cur 3 is not below 3,
                    // so loadMoreEnd marks the end.
                    if (cur < total) {
                        goodListAdapter.setEnableLoadMore(true);
                        cur += 1;
                        getOnlineGoodsNet();
                    } else {
                        goodListAdapter.loadMoreEnd();
                    }
                }
            }, mList);
        } else {
            goodListLineAdapter = new GoodListLineAdapter();
            goodListLineAdapter.bindToRecyclerView(mList);
            goodListLineAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent();
                    // The detail screen is named by a class-name string, so startActivity fails at
                    // run time if that activity cannot be resolved.
                    intent.setComponent(new ComponentName(CollectListActivity.this, "com.tormevex.libline.main.GoodsDetailActivity"));
                    // This screen receives the package id under the key goodId, while tab 0 sends
                    // goodsId.
                    intent.putExtra("goodId", rowsBeansLine.get(position).getPackageId());
                    startActivity(intent);
                }
            });
            goodListLineAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    // Same page rule as tab 0, advancing the shared cur for tab 1.
                    if (cur < total) {
                        goodListLineAdapter.setEnableLoadMore(true);
                        cur += 1;
                        getOfflinePackageNet();
                    } else {
                        goodListLineAdapter.loadMoreEnd();
                    }
                }
            });
        }

        // Pull-to-refresh reloads page 1 of the current tab, replacing the previous row list
        // before the request.
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                cur = 1;
                if (curPos == 0) {
                    rowsBeans = new ArrayList<>();
                    getOnlineGoodsNet();
                } else {
                    rowsBeansLine = new ArrayList<>();
                    getOfflinePackageNet();
                }
            }
        });

    }

    /**
     * Same flow as GetCollectNet, applied to rowsBeansLine and goodListLineAdapter for tab 1.
     */
    private class GetCollectLineNet implements HttpListener{
        // Page this request asked for.
        private final int page = cur;

        @Override
        public void loadHttp(Object bean) {
            if(bean instanceof  OnlineCollectBean){
                OnlineCollectBean bean1 = (OnlineCollectBean) bean;
                if(bean1.getState() == 1){
                    if (page == 1) {
                        total = StringUtils.getPages(bean1.getObj().getTotal(), 30);
                        rowsBeansLine = new ArrayList<>();
                        rowsBeansLine = bean1.getObj().getRows();
                        initData();
                        if (rowsBeansLine.size() == 0) {
                            goodListLineAdapter.setEmptyView(R.layout.empty_content);
                        }
                        mRefresh.finishRefresh();
                    } else if (page == cur) {
                        goodListLineAdapter.addData(bean1.getObj().getRows());
                        goodListLineAdapter.loadMoreComplete();
                    }
                }
            }
        }
    }

    /**
     * Renders tab-0 rows and is built over rowsBeans as that list stands when the adapter is
     * created.
     */
    private class GoodListAdapter extends BaseQuickAdapter<LineCollectBean.ObjBean.RowsBean, BaseViewHolder> {

        GoodListAdapter() {
            super(R.layout.item_good_list_check, rowsBeans);
        }

        @Override
        protected void convert(BaseViewHolder holder, LineCollectBean.ObjBean.RowsBean item) {
            CheckBox checkBox = holder.getView(R.id.check_single_checkBox);
            ImageView img = holder.getView(R.id.check_item_good_list_img);
            TextView gdaTv = holder.getView(R.id.check_item_good_list_score);
            ImageUtils.ImgLoder(CollectListActivity.this, item.getImg(), img);
            holder.setText(R.id.check_item_good_list_name, "" + item.getGoodsName());
            holder.setText(R.id.check_item_good_list_price, "" + StringUtils.getPriceOrder(item.getPrice()));

            // The box takes its state from the row's check flag on every bind, because row views
            // are reused and would otherwise show another row's state.
            if (item.isCheck()) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }

            // A tap writes the box's state back to the row flag that deleteNet and select-all use,
            // then rebinds the list.
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (checkBox.isChecked()) {
                        item.setCheck(true);
                        notifyDataSetChanged();
                    } else {
                        item.setCheck(false);
                        notifyDataSetChanged();
                    }
                }
            });

            // An empty description shows the not_message string instead of a blank line.
            if (item.getGoodsDescribe().length() == 0) {
                holder.setText(R.id.check_item_good_list_addr, R.string.not_message);
            } else {
                holder.setText(R.id.check_item_good_list_addr, "" + item.getGoodsDescribe());
            }

            // Row checkboxes are visible only in edit mode, when curStatus is 1.
            if (curStatus == 0) {
                checkBox.setVisibility(View.GONE);
            } else {
                checkBox.setVisibility(View.VISIBLE);
            }

            gdaTv.setText(item.getGda() + "");
            ShowGUtils.showGUtils(null, gdaTv, "");
        }
    }

    /**
     * Renders tab-1 rows from rowsBeansLine, with the same check-flag handling and edit-mode
     * visibility as GoodListAdapter.
     */
    private class GoodListLineAdapter extends BaseQuickAdapter<OnlineCollectBean.ObjBean.RowsBean, BaseViewHolder> {

        public GoodListLineAdapter() {
            super(R.layout.activity_collect_online, rowsBeansLine);
        }

        @Override
        protected void convert(BaseViewHolder helper, OnlineCollectBean.ObjBean.RowsBean item) {
            CheckBox checkBox = helper.getView(R.id.online_check_single_checkBox);
            ImageView img = helper.getView(R.id.online_check_item_good_list_img);
            TextView gdaTv = helper.getView(R.id.online_check_item_good_list_score);
            ImageUtils.ImgLoder(CollectListActivity.this, item.getImg(), img);
            helper.setText(R.id.online_check_item_good_list_name, "" + item.getPackageName());
            helper.setText(R.id.online_check_item_good_list_price, "" + StringUtils.getPriceOrder(item.getPrice()));

            // An empty package description falls back to the not_message string.
            if (item.getPackageDescribe().length() == 0) {
                helper.setText(R.id.online_check_item_good_list_addr, R.string.not_message);
            } else {
                helper.setText(R.id.online_check_item_good_list_addr, "" + item.getPackageDescribe());
            }

            if (item.isCheck()) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }

            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (checkBox.isChecked()) {
                        item.setCheck(true);
                        notifyDataSetChanged();
                    } else {
                        item.setCheck(false);
                        notifyDataSetChanged();
                    }
                }
            });

            if (curStatus == 0) {
                checkBox.setVisibility(View.GONE);
            } else {
                checkBox.setVisibility(View.VISIBLE);
            }

            gdaTv.setText(item.getGda() + "");
            ShowGUtils.showGUtils(null, gdaTv, "");
        }
    }

}
