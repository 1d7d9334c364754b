/*
 * Lists the user's saved physical stores page by page, opens a store on tap, and removes a saved
 * store after confirmation. cur and total are shared by the load-more listener, pull-to-refresh,
 * onResume, cancelCollect and getNet's callback. Callers set cur first; getNet then sends it, and
 * the callback uses cur == 1 to decide whether to replace or append rows. total is only known
 * after page 1 arrives. A removal reloads from page 1 instead of editing the list locally.
 */
package com.tormevex.yimaishop.usercenter.collect;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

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
import com.tormevex.libcomm.utils.StringUtils;
import com.tormevex.libcomm.view.MyDialog;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.entity.CollectOnLineStoreBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.Map;

/**
 * 收藏门店集合：分页列出收藏的实体店铺，点击进入店铺，可取消收藏
 */
@Route(path = "/user/CollectStoreListActivity")
public class CollectStoreListActivity extends BaseHeadActivity {

    private SmartRefreshLayout mRefresh;
    private StoreAdapter storeAdapter;
    /**
     * 当前页，从1开始；total为总页数
     */
    private int cur = 1;
    /**
     * Stays 0 until page 1 has loaded, so a load-more request before then ends loading instead of
     * asking for page 2.
     */
    private int total;
    /**
     * Page size sent as rp; it is also used to turn the server's total row count into a page
     * count.
     */
    private final int rp = 30;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect_store_list);
        setTitle("收藏的店铺");
        initView();
    }

    private void initView() {
        mRefresh = findViewById(R.id.collect_store_list_refresh);
        RecyclerView mList = findViewById(R.id.collect_store_list_recyclerView);
        mList.setLayoutManager(new LinearLayoutManager(this));
        storeAdapter = new StoreAdapter();
        // Binding the adapter to the list lets it inflate the empty_content layout by id against
        // this RecyclerView later.
        storeAdapter.bindToRecyclerView(mList);
        storeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // The store page is started by class name within this app's package, not through a
                // class reference.
                intent.setComponent(new ComponentName(CollectStoreListActivity.this, "com.tormevex.libline.store.StoreDetail"));
                // storeId is sent as a string by appending an empty string to the value.
                intent.putExtra("storeId", storeAdapter.getItem(position).getStoreId() + "");
                startActivity(intent);
            }
        });
        storeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The record id is read before the dialog opens and captured as final, so
                // confirming deletes the row that was tapped.
                final String recordId = storeAdapter.getItem(position).getRecordId() + "";
                MyDialog.dialogShow(CollectStoreListActivity.this, "确定取消收藏该店铺吗？", getString(R.string.cancel), getString(R.string.confirm), new MyDialog.YesDialogBtnListener() {
                    @Override
                    public void yesClick() {
                        cancelCollect(recordId);
                    }
                });
            }
        });
        storeAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Once cur has reached total, for example cur 3 of 3 pages, loadMoreEnd shows the
                // end state instead of requesting page 4.
                if (cur < total) {
                    cur++;
                    getNet();
                } else {
                    storeAdapter.loadMoreEnd();
                }
            }
        }, mList);
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                cur = 1;
                getNet();
            }
        });
    }

    /**
     * 每次回到前台都从第1页重新加载，也是第一次加载
     */
    @Override
    protected void onResume() {
        super.onResume();
        cur = 1;
        getNet();
    }

    private void getNet() {
        Map<String, String> map = new HashMap<>();
        map.put("cur", cur + "");
        map.put("rp", rp + "");
        // jsonPost receives cur == 1 as its boolean argument, so first-page loads and load-more
        // loads pass different values.
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object object) {
                if (object instanceof CollectOnLineStoreBean) {
                    CollectOnLineStoreBean bean = (CollectOnLineStoreBean) object;
                    // 第1页替换列表，之后的页追加
                    if (cur == 1) {
                        // total is recomputed only from a first-page response; later pages reuse
                        // it.
                        total = StringUtils.getPages(bean.getObj().getTotal(), rp);
                        storeAdapter.setNewData(bean.getObj().getRows());
                        // The empty view is set only when page 1 returns no rows.
                        if (bean.getObj().getRows().isEmpty()) {
                            storeAdapter.setEmptyView(R.layout.empty_content);
                        }
                        // finishRefresh also runs when page 1 was requested by onResume or by a
                        // cancel rather than by a pull.
                        mRefresh.finishRefresh();
                    } else {
                        storeAdapter.addData(bean.getObj().getRows());
                        // loadMoreComplete re-arms the load-more trigger so the next page can be
                        // requested.
                        storeAdapter.loadMoreComplete();
                    }
                }
            }
        }).jsonPost(BaseUrl.getUrl("/record/collection/offline/shangjia"), this, JSON.toJSONString(map),
                CollectOnLineStoreBean.class, null, cur == 1, 0);
    }

    /**
     * 取消收藏（按收藏记录删除），成功后重新加载第1页
     */
    private void cancelCollect(String recordId) {
        Map<String, String> map = new HashMap<>();
        // Sends one record id under the recordIds key.
        map.put("recordIds", recordId);
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object object) {
                // For any BaseBean response, whatever its state, the message is shown and page 1
                // is reloaded.
                if (object instanceof BaseBean) {
                    toast(((BaseBean) object).getMsg());
                    cur = 1;
                    getNet();
                }
            }
        }).jsonPost(BaseUrl.getUrl("/record/collection/del"), this, JSON.toJSONString(map), BaseBean.class, null, true, 0);
    }

    /**
     * Starts with null data and is filled by setNewData or addData from the CollectOnLineStoreBean
     * rows.
     */
    private class StoreAdapter extends BaseQuickAdapter<CollectOnLineStoreBean.ObjBean.RowsBean, BaseViewHolder> {

        StoreAdapter() {
            super(R.layout.item_collect_store_list, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, CollectOnLineStoreBean.ObjBean.RowsBean item) {
            ImageView imageView = helper.getView(R.id.collect_store_item_img);
            ImageUtils.ImgLoder(CollectStoreListActivity.this, item.getImg(), imageView);
            helper.setText(R.id.collect_store_item_name, item.getStoreName() + "");
            // For example, 12 followers and a score of 4.5 render as "12人关注  评分 4.5".
            helper.setText(R.id.collect_store_item_collection, item.getAttentionNumber() + "人关注  评分 " + item.getEvaluationScore());
            // Registers the cancel button so its taps reach onItemChildClick instead of the row
            // click.
            helper.addOnClickListener(R.id.collect_store_item_cancel);
        }
    }
}
