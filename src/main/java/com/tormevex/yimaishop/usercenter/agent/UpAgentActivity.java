/*
 * Lists the agent types a user can upgrade to and opens a detail screen for the one tapped.
 * onCreate binds the views and sets up the list and the refresh handling in initView, then calls
 * initData. initData posts to the type list endpoint and swaps the returned list into the adapter.
 * Pull-to-refresh repeats that request. A tap passes the tapped item, as a Serializable inside a
 * Bundle, to UpAgentDetailActivity.
 */
package com.tormevex.yimaishop.usercenter.agent;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tormevex.libcomm.base.BaseHeadActivity;
import com.tormevex.libcomm.base.BaseRVAdapter;
import com.tormevex.libcomm.http.BaseUrl;
import com.tormevex.libcomm.http.HttpConnect;
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.libcomm.utils.ImageUtils;
import com.tormevex.libcomm.utils.RVUtils;
import com.tormevex.libcomm.utils.StringUtils;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.entity.AgentBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * ARouter registers the screen under this path so it can be opened by path.
 */
@Route(path = "/user/UpAgentActivity")
public class UpAgentActivity extends BaseHeadActivity {
    @BindView(R.id.homepage_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.homepage_swipeRefreshLayout)
    SmartRefreshLayout mSwipeRefreshLayout;
    /**
     * Created in initView; initData must run after that, since the response handler calls
     * setNewData on it.
     */
    BaseRVAdapter<AgentBean.ObjBean> baseRVAdapter;
    /**
     * Starts empty so the adapter has a list to show before the first response arrives.
     */
    List<AgentBean.ObjBean> objBeanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_refresh_recyclerview);
        ButterKnife.bind(this);
        setTitle("升级代理");
        initView();
        // Order matters: the request's callback uses baseRVAdapter, which initView creates.
        initData();
    }

    /**
     * Posts with no body; a response of type AgentBean replaces the whole list, so a refresh never
     * appends duplicate rows.
     */
    private void initData() {
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object bean) {
                if (bean instanceof AgentBean) {
                    AgentBean agentBean = (AgentBean) bean;
                    objBeanList = agentBean.getObj();
                    baseRVAdapter.setNewData(objBeanList);
                }
            }
        }).jsonPost(BaseUrl.getUrl("/agent/typelist"), mContext, null, AgentBean.class, null, true, 0);
    }

    private void initView() {
        mSwipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout mRefreshLayout) {
                // The refresh indicator is closed at once, before the request is sent, not when
                // the data arrives.
                mSwipeRefreshLayout.finishRefresh();
                initData();
            }
        });
        RVUtils.setLinearLayout(mRecyclerView, mContext);
        // Each row shows the name, the price formatted by StringUtils.getPriceRMB, and the icon
        // loaded into agent_img.
        baseRVAdapter = new BaseRVAdapter<AgentBean.ObjBean>(R.layout.item_up_agent_item, objBeanList) {
            @Override
            public void getView(BaseViewHolder helper, AgentBean.ObjBean item) {
                helper.setText(R.id.agent_name,item.getName());
                helper.setText(R.id.agent_price,StringUtils.getPriceRMB(item.getPrice()));
                ImageView imageView = helper.getView(R.id.agent_img);
                ImageUtils.ImgLoder(mContext,item.getIco(),imageView);
            }
        };
        // Load-more is marked ended and then disabled, so the list is a single page and never asks
        // for more.
        baseRVAdapter.loadMoreEnd(false);
        baseRVAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the adapter's current data, which after setNewData is the latest response
                // list, so the position matches the row shown.
                List<AgentBean.ObjBean>  agents = adapter.getData();
                AgentBean.ObjBean objBean = agents.get(position);
                Intent intent = new Intent(mContext,UpAgentDetailActivity.class);
                Bundle mBundle = new Bundle();
                // putSerializable needs ObjBean to be Serializable; the receiver must read the
                // Bundle under agentBundle and the item under agent.
                mBundle.putSerializable("agent",objBean );
                intent.putExtra("agentBundle",mBundle);
                startActivity(intent);
            }
        });
        baseRVAdapter.setEnableLoadMore(false);
        mRecyclerView.setAdapter(baseRVAdapter);
    }

}
