/*
 * Shows a points ranking in a RecyclerView with pull-to-refresh and load-more on scroll. initData
 * posts the page in cur and a page size of 30 to the ranking endpoint. Its callback replaces the
 * list for page 1 and appends rows for later pages. onLoadMoreRequested advances cur until it
 * passes total, and onRefresh resets cur to 1. total is set only from page-1 responses, and
 * initView must create the adapter before the first initData call because the callback uses it.
 */
package com.tormevex.yimaishop.main.home;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tormevex.libcomm.base.BaseHeadActivity;
import com.tormevex.libcomm.base.BaseRVAdapter;
import com.tormevex.libcomm.http.BaseUrl;
import com.tormevex.libcomm.http.HttpConnect;
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.libcomm.utils.RVUtils;
import com.tormevex.libcomm.utils.StringUtils;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.entity.FunListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//趣味排行榜
@Route(path = "/main/FunListActivity")
public class FunListActivity extends BaseHeadActivity implements OnRefreshListener {


    @BindView(R.id.homepage_recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.homepage_swipeRefreshLayout)
    SmartRefreshLayout mSwipeRefreshLayout;

    BaseRVAdapter<FunListBean.ObjBean.RowsBean> baseRVAdapter;

    /**
     * The adapter starts on this list; each page-1 response replaces the field with the server's
     * list and hands it to setNewData.
     */
    List<FunListBean.ObjBean.RowsBean> rowsBeans = new ArrayList<>();
    private int cur = 1;//用于刷新或获取数据时的页码
    private int total;//总页数，从总条数中转化得来

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_fun_refresh_recyclerview);
        ButterKnife.bind(this);
        setTitle("趣味排行");
        initView();
        initData();
    }

    private void initData() {
        Map<String, String> map = new HashMap<>();
        // page keeps the number this request was sent for, so the callback can tell a first-page
        // response from a load-more response.
        final int page = cur;
        map.put("cur", cur + "");
        map.put("rp", 30 + "");
        HttpConnect httpConnect = new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object o) {
                if (o instanceof FunListBean) {
                    FunListBean funBean = (FunListBean) o;
                    if (page == 1) {
                        // The page count is recomputed from the total row count at 30 rows per
                        // page on every first-page response, so a refresh picks up a changed
                        // total.
                        total = StringUtils.getPages(funBean.getObj().getTotal(), 30);
                        // With more than one page, the end footer is hidden. With one page or
                        // none, the visible "no more" footer is shown.
                        if (total > 1) {
                            baseRVAdapter.loadMoreEnd(true);//隐藏没有更多数据
                        } else {
                            baseRVAdapter.loadMoreEnd();
                        }
                        // A null rows list becomes an empty list so setNewData receives a list
                        // either way.
                        if (funBean.getObj().getRows() == null) {
                            rowsBeans = new ArrayList<>();
                        } else {
                            rowsBeans = funBean.getObj().getRows();
                        }
                        baseRVAdapter.setNewData(rowsBeans);
                        // Only first-page responses stop the pull-to-refresh indicator.
                        mSwipeRefreshLayout.finishRefresh();
                    } else {
                        // Later pages append their rows and put the footer back to idle, so the
                        // next scroll to the bottom can fire another request.
                        baseRVAdapter.addData(funBean.getObj().getRows());
                         baseRVAdapter.loadMoreComplete();
                    }

                }
            }
        });
        // The boolean argument is true only for the first page, so first-page requests and
        // load-more requests are sent differently.
        httpConnect.jsonPost(BaseUrl.getUrl("/homePage/integralRank"), mContext, JSON.toJSONString(map), FunListBean.class, null, cur == 1, 0);
    }

    private void initView() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        RVUtils.setLinearLayout(mRecyclerView, mContext);
        baseRVAdapter = new BaseRVAdapter<FunListBean.ObjBean.RowsBean>(R.layout.item_fun_list, rowsBeans) {
            @Override
            public void getView(BaseViewHolder baseViewHolder, FunListBean.ObjBean.RowsBean row) {
                String userName = row.getUserName();
                // An empty user name is shown as a placeholder nickname instead.
                baseViewHolder.setText(R.id.name_text, StringUtils.isEmpty(userName) ? "暂无昵称" : userName);
                baseViewHolder.setText(R.id.count_text, "" + row.getIntegral());
                baseViewHolder.setText(R.id.rank_text, "" + row.getRank());
            }
        };
        baseRVAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

            }
        });

        // 设置分页加载监听
        baseRVAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Example: with total 3, two calls move cur to 2 and then 3 and fetch each page.
                // The next call makes cur 4, which exceeds 3, so it only shows the end footer and
                // sends no request.
                cur++;
                if (cur > total) {
                    baseRVAdapter.loadMoreEnd();//显示没有更多数据布局
                } else {
                    initData();
                }
            }
        }, mRecyclerView);
        mRecyclerView.setAdapter(baseRVAdapter);

    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting cur first makes the request and its callback treat this as page 1, so all rows
        // are replaced.
        cur = 1;
        initData();
    }
}
