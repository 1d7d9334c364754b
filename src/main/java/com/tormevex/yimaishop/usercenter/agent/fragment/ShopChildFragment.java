/*
 * Shows a numbered list of stores with their totals for the agent statistics, filtered by a type
 * string passed as a fragment argument. lazyLoad, gated the same way as in the profit list, reads
 * the type, builds the adapter and loads once. getNet posts fixed select and sort values with the
 * type and the current user id, numbers the rows from 1 and replaces the adapter's data. Tapping a
 * row or its look text opens LookDetailActivity for that store. There is no paging: refresh
 * reloads the whole list and load-more ends at once.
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
import com.tormevex.yimaishop.entity.agent.AgentShopBean;
import com.tormevex.yimaishop.usercenter.agent.LookDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShopChildFragment extends BaseFragment implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private Unbinder unbinder;
    private boolean isPrepared = false;


    @BindView(R.id.homepage_recyclerView)
    RecyclerView mList;
    @BindView(R.id.homepage_swipeRefreshLayout)
    SmartRefreshLayout mRefresh;
    private BaseRVAdapter<AgentShopBean.ObjBean> baseRVAdapter;
    private List<AgentShopBean.ObjBean> beans = new ArrayList<>();


    /**
     * The type is stored under "mType", and lazyLoad reads it from there.
     */
    public static ShopChildFragment getInstance(String type) {

        ShopChildFragment fragment = new ShopChildFragment();
        Bundle bundle = new Bundle();
        bundle.putString("mType", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Stays null when no arguments arrive, and the request then sends the text "null" as type.
     */
    private String mType;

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
        if (!isPrepared || !isVisible) {
            return;
        }
        isPrepared = false;
        // Missing arguments only show a toast; the list is still built and loaded with a null
        // type.
        if (getArguments() == null) {
            toast("参数不对");
        } else {
            mType = getArguments().getString("mType");
        }
        initView();
        getNet();
    }

    private void initView() {
        mList.setLayoutManager(new android.support.v7.widget.LinearLayoutManager(getContext()));
        baseRVAdapter = new BaseRVAdapter<AgentShopBean.ObjBean>(R.layout.item_agent_shu, beans) {


            @Override
            public void getView(BaseViewHolder holder, AgentShopBean.ObjBean item) {
                // The index is the 1-based position that getNet writes into each row.
                holder.setText(R.id.num_text, item.getIndex() + "");
                holder.setText(R.id.name_text, item.getStoreName() + "");
                holder.setText(R.id.money_text, item.getStoreTotalPrice() + "");

                // The listener is replaced on every bind, so a recycled row always opens the item
                // it currently shows.
                holder.getView(R.id.look_text).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        LookDetailActivity.start(ShopChildFragment.this.getContext(), item.getStoreId(), item.getStoreType());
                    }
                });
            }
        };

        baseRVAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the row from the adapter's current data, which setNewData replaces on each
                // load.
                AgentShopBean.ObjBean item = (AgentShopBean.ObjBean) adapter.getData().get(position);
                LookDetailActivity.start(getContext(), item.getStoreId(), item.getStoreType());
            }
        });
        baseRVAdapter.bindToRecyclerView(mList);
        mRefresh.setOnRefreshListener(ShopChildFragment.this);
        baseRVAdapter.setOnLoadMoreListener(this, mList);

    }

    public void getNet() {

        HashMap<String, String> map = new HashMap<>();
        map.put("selectType", "0");
        map.put("stort", "1");
        map.put("type", "" + mType);
        // getCurrentUserId comes from BaseFragment and is sent as text.
        map.put("userId", "" + getCurrentUserId());
        HttpConnect httpConnect = new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object object) {
                if (object instanceof AgentShopBean) {
                    // Stops the refresh indicator when a reply of the expected type arrives.
                    mRefresh.finishRefresh();
                    AgentShopBean data = (AgentShopBean) object;
                    mRefresh.finishRefresh();
                    beans = data.getObj();

                    // An empty or null list shows the empty layout and is still handed to
                    // setNewData below.
                    if (beans == null || beans.size() == 0) {

                        baseRVAdapter.setEmptyView(R.layout.empty_content);

                    } else {

                        // Numbers rows in server order from 1; three rows get 1, 2 and 3.
                        for (int i = 0; i < beans.size(); i++) {
                            AgentShopBean.ObjBean temp = beans.get(i);
                            temp.setIndex(i + 1);
                        }
                    }

                    baseRVAdapter.setNewData(beans);

                }
            }
        });

        httpConnect.jsonPost(
                BaseUrl.getUrl("/agentStat/getStatics"), getContext(),
                JSON.toJSONString(map), AgentShopBean.class, null, true, 0);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The indicator closes at once, and the whole list is fetched again.
        refreshLayout.finishRefresh();
        getNet();
    }

    @Override
    public void onLoadMoreRequested() {

        // Ending load-more at once shows that there are no more rows, since every load replaces
        // the full list.
        baseRVAdapter.loadMoreComplete();

        baseRVAdapter.loadMoreEnd();
    }
}
