/*
 * Shows a paged list of agent profit records with pull-to-refresh and load-more. lazyLoad runs
 * only after the view is bound and the fragment is visible, then builds the adapter and asks for
 * page 1. getNet posts the page number and page size: page 1 replaces the adapter's data, and
 * later pages either append rows or end load-more. onRefresh resets page to 1, while
 * onLoadMoreRequested advances it. The shared page field lets each response check that it still
 * matches the latest request.
 */
package com.tormevex.yimaishop.usercenter.agent.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tormevex.libcomm.base.BaseFragment;
import com.tormevex.libcomm.base.BaseRVAdapter;
import com.tormevex.libcomm.http.BaseUrl;
import com.tormevex.libcomm.http.HttpConnect;
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.entity.agent.AgentProfitBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ProfitChildFragment extends BaseFragment implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private Unbinder unbinder;
    /**
     * Set once the views are bound; lazyLoad clears it, so the first load runs only once for each
     * created view.
     */
    private boolean isPrepared = false;


    @BindView(R.id.homepage_recyclerView)
    RecyclerView mList;
    @BindView(R.id.homepage_swipeRefreshLayout)
    SmartRefreshLayout mRefresh;
    private BaseRVAdapter<AgentProfitBean.ObjBean.RowsBean> baseRVAdapter;
    private List<AgentProfitBean.ObjBean.RowsBean> beans = new ArrayList<>();
    public static ProfitChildFragment getInstance() {

        return new ProfitChildFragment();
    }
    /**
     * One-based number of the page most recently requested.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * Page count derived from the server total; the code shown never reads it.
     */
    private int totalPages = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_refresh_recyclerview, container, false);
        unbinder = ButterKnife.bind(this, view);
        isPrepared = true;
        lazyLoad();
        return view;
    }


    @Override
    protected void lazyLoad() {
        // isVisible comes from BaseFragment; returning early leaves the list empty until lazyLoad
        // runs again with both flags true.
        if (!isPrepared || !isVisible) {
            return;
        }
        isPrepared = false;
        page = 1;
        // A fresh list keeps the new adapter from sharing rows left from an earlier view.
        beans = new ArrayList<>();
        initView();
        getNet();
    }

    private void initView() {
        mList.setLayoutManager(new android.support.v7.widget.LinearLayoutManager(getContext()));
        baseRVAdapter = new BaseRVAdapter<AgentProfitBean.ObjBean.RowsBean>(R.layout.item_agent_profit, beans) {


            @Override
            public void getView(BaseViewHolder holder, AgentProfitBean.ObjBean.RowsBean item) {
                // Appending "" shows a null field as the text "null" instead of throwing.
                holder.setText(R.id.name_text, item.getStoreName() + "");
                holder.setText(R.id.number_text, item.getOrderSn() + "");
                holder.setText(R.id.order_money_text, item.getOrderAmount() + "");
                holder.setText(R.id.profit_money_text, item.getAvailableAmount() + "");
                holder.setText(R.id.profit_type_text, item.getTypeStr() + "");
                holder.setText(R.id.time_text, item.getOrderTime() + "");




            }
        };
        baseRVAdapter.bindToRecyclerView(mList);
        mRefresh.setOnRefreshListener(ProfitChildFragment.this);
        // The load-more listener is attached after the adapter is bound to the list it watches.
        baseRVAdapter.setOnLoadMoreListener(this, mList);

    }
    public void getNet() {
        HashMap<String, String> map = new HashMap<>();
        map.put("begin", "");
        map.put("end", "");
        map.put("cur", "" + page);
        map.put("rp", "" + pageSize);
        // Captures the page at send time: if load-more asks for page 2 and a refresh then sets
        // page 1, the page-2 reply sees 2 ≠ 1 and is dropped.
        final int requestPage = page;
        HttpConnect httpConnect = new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object object) {
                if (requestPage != page) {
                    return;
                }
                if (object instanceof AgentProfitBean) {
                    AgentProfitBean data = (AgentProfitBean) object;

                    // Integer division rounds down: a total of 45 with pageSize 20 gives 2.
                    totalPages = data.getObj().getTotal() / pageSize;
                    beans = data.getObj().getRows();

                    // Page 1 replaces all rows; an empty or null first page shows the empty
                    // layout.
                    if (page == 1) {

                        baseRVAdapter.setNewData(beans);
                        if (beans == null || beans.size() == 0) {
                            baseRVAdapter.setEmptyView(R.layout.empty_content);
                        }

                    } else {
                        // On later pages the load-more footer is released first; an empty page
                        // ends load-more, and a page with rows is appended.
                        baseRVAdapter.loadMoreComplete();

                        if (beans == null || beans.size() == 0) {

                            baseRVAdapter.setEmptyView(R.layout.empty_content);

                            baseRVAdapter.loadMoreEnd();

                        } else {
                            baseRVAdapter.addData(beans);
                        }
                    }
                }
            }
        });
        httpConnect.jsonPost(BaseUrl.getUrl("/agentStat/profit/list"), getContext(), JSON.toJSONString(map), AgentProfitBean.class, null, page == 1, 0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The refresh indicator closes at once, before the reply arrives.
        refreshLayout.finishRefresh();
        page = 1;
        getNet();
    }

    @Override
    public void onLoadMoreRequested() {
        // The page advances before the request, so getNet asks for the next page and its reply is
        // appended.
        page++;
        getNet();
    }
}
