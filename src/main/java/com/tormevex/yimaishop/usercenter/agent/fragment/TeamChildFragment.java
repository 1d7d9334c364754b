/*
 * Shows a refreshable list of entries with name, mobile and agent rank, fetched from the agent
 * statistics path for type "0" or "1". lazyLoad reads the type from the arguments once the view is
 * bound and visible, then initView sets up the adapter and getNet posts the request. Each response
 * replaces the list, numbered from 1 in order, and tapping a row opens LookDetailTeamActivity with
 * that entry's id. Pull-to-refresh reruns getNet, and load-more ends at once, so there is no
 * paging.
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
import com.tormevex.yimaishop.entity.agent.TeamShopBean;
import com.tormevex.yimaishop.usercenter.agent.LookDetailTeamActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeamChildFragment extends BaseFragment implements
        OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener{

    @BindView(R.id.homepage_recyclerView)
    RecyclerView mList;
    @BindView(R.id.homepage_swipeRefreshLayout)
    SmartRefreshLayout mRefresh;
    private Unbinder unbinder;
    private boolean isPrepared = false;

    private String mType;//0 所辖 1 所属

    /**
     * Backing list handed to the adapter, and getNet swaps in the list from each response.
     */
    private List<TeamShopBean.ObjBean> beans = new ArrayList<>();
    private BaseRVAdapter<TeamShopBean.ObjBean> baseRVAdapter;

    public static TeamChildFragment getInstance(String type){
        TeamChildFragment fragment = new TeamChildFragment();
        Bundle bundle = new Bundle();
        bundle.putString("mType", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_refresh_recyclerview, container, false);

        unbinder = ButterKnife.bind(this,view);

        isPrepared = true;

        lazyLoad();

        return view;
    }

    @Override
    protected void lazyLoad() {
        // Same one-shot gate as in ShopFragment: setup and the first request happen once per bound
        // view, and only while visible.
        if (!isPrepared || !isVisible) {
            return;
        }
        isPrepared = false;

        // Without arguments mType stays null, and the request below then sends the string "null"
        // as its type.
        if (getArguments() == null) {
            toast("参数不对");
        }else{
            mType = getArguments().getString("mType");
        }

        initView();
        getNet();
    }

    private void initView(){
        mList.setLayoutManager(new LinearLayoutManager(getContext()));
        baseRVAdapter = new BaseRVAdapter<TeamShopBean.ObjBean>(R.layout.item_agent_team,beans) {
            @Override
            public void getView(BaseViewHolder helper, TeamShopBean.ObjBean item) {
                // index is assigned in getNet, so the number shown is the row's 1-based position.
                helper.setText(R.id.num_text,item.getIndex()+"");
                helper.setText(R.id.name_text,item.getTrueName()+"");
                helper.setText(R.id.money_text,item.getMobile()+"");
                // Ranks 1 to 3 map to personal, county and province agent labels; any other rank
                // clears the text.
                if (item.getAgentRank()==1) {
                    helper.setText(R.id.look_text, "个人代理");
                } else if (item.getAgentRank()==2) {
                    helper.setText(R.id.look_text, "县代理");
                } else if (item.getAgentRank()==3) {
                    helper.setText(R.id.look_text, "省代理");
                } else {
                    helper.setText(R.id.look_text, "");
                }
            }
        };

        baseRVAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the adapter's current data, so the item matches what is displayed
                // after setNewData replaced beans.
                TeamShopBean.ObjBean objBean = (TeamShopBean.ObjBean) adapter.getData().get(position);
                LookDetailTeamActivity.start(getContext(),objBean.getId()+"");
            }
        });
        baseRVAdapter.bindToRecyclerView(mList);
        mRefresh.setOnRefreshListener(this);

        // Load-more is attached to the same RecyclerView, so onLoadMoreRequested fires when the
        // list is scrolled to its end.
        baseRVAdapter.setOnLoadMoreListener(this, mList);
    }

    public void getNet(){
        Map<String,Object> map = new HashMap<>();
        // selectType and stort are always sent as "1", and only type and userId vary between
        // calls.
        map.put("selectType","1");
        map.put("stort","1");
        map.put("type", mType+"");
        map.put("userId", getCurrentUserId()+"");

        HttpConnect httpConnect = new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object object) {
                // The reply may arrive after onDestroyView, when unbind has nulled the views, and
                // returning here avoids touching them.
                if (mRefresh == null) {
                    return;
                }
                if (object instanceof TeamShopBean){
                    mRefresh.finishRefresh();
                    TeamShopBean teamShopBean = (TeamShopBean) object;
                    mRefresh.finishRefresh();
                    beans = teamShopBean.getObj();
                    // A null or empty result shows the empty layout. Otherwise each item gets its
                    // 1-based position, for example three items become 1, 2 and 3.
                    if (beans==null||beans.size()==0){
                        baseRVAdapter.setEmptyView(R.layout.empty_content);
                    }else{
                        for (int i = 0; i < beans.size(); i++) {
                            beans.get(i).setIndex(i+1);
                        }
                    }
                    baseRVAdapter.setNewData(beans);
                }
            }
        });
        // Posts the map as a JSON body and asks for a TeamShopBean, and loadHttp receives the
        // parsed object and ignores anything else.
        httpConnect.jsonPost(BaseUrl.getUrl("/agentStat/getStatics"), getContext(), JSON.toJSONString(map),TeamShopBean.class, null, true, 0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // The indicator stops right away and the list reloads, and loadHttp calls finishRefresh
        // again when the data arrives.
        refreshlayout.finishRefresh();
        getNet();
    }

    @Override
    public void onLoadMoreRequested() {
        // Marks loading done and ended at once, so no further pages are requested.
        baseRVAdapter.loadMoreComplete();
        baseRVAdapter.loadMoreEnd();
    }
}
