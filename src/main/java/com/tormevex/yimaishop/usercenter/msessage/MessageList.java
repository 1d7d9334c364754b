/*
 * Shows the user's pushed messages in pages, with pull-to-refresh and load-more, and reopens a
 * message's target through the push receiver. onCreate wires up the list and its listeners and
 * makes the first request. cur and total are the shared paging state: the listeners set cur before
 * calling getNet, and its callback reads cur to choose between replacing and appending. A tap
 * loads nothing here; it builds an intent shaped like a push-open event and hands it to
 * JpushBroadCast.
 */
package com.tormevex.yimaishop.usercenter.msessage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tormevex.libcomm.base.BaseHeadActivity;
import com.tormevex.libcomm.http.BaseUrl;
import com.tormevex.libcomm.http.HttpConnect;
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.libcomm.utils.RVUtils;
import com.tormevex.libcomm.utils.StringUtils;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.entity.MessageListBean;
import com.tormevex.yimaishop.push.JpushBroadCast;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 消息列表：按页（30条）列出推送给当前用户的消息；点击一条与点击其通知相同，按消息详情打开对应页面
 */
@Route(path = "/main/MessageList")
public class MessageList extends BaseHeadActivity {

    private static final int PAGE_SIZE = 30;

    private SmartRefreshLayout mRefresh;
    private MessageAdapter mAdapter;
    /**
     * Current page, starting at 1; total is the page count computed from page 1's response and
     * stays 0 until then.
     */
    private int cur = 1;
    private int total;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_activity_message_list);
        setTitle(getString(R.string.app_message_list));

        RecyclerView mList = findViewById(R.id.app_message_list);
        RVUtils.setLinearLayout(mList, this);
        mAdapter = new MessageAdapter();
        mAdapter.bindToRecyclerView(mList);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 同通知被点击：JpushBroadCast取消息详情后打开对应页面
                Intent intent = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED");
                // Only the action and the message id are set; nothing else about the row reaches
                // the receiver.
                intent.putExtra("cn.jpush.android.MSG_ID", mAdapter.getItem(position).getMessageId());
                // onReceive is called directly on a new receiver instance, so no broadcast is sent
                // and it runs synchronously on the UI thread with this activity as its context.
                new JpushBroadCast().onReceive(MessageList.this, intent);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Before page 1 arrives total is 0, so any load-more request ends loading at once.
                if (cur < total) {
                    cur++;
                    getNet();
                } else {
                    mAdapter.loadMoreEnd();
                }
            }
        });
        mRefresh = findViewById(R.id.app_message_refresh);
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                cur = 1;
                getNet();
            }
        });
        // The first load happens only here, not in onResume, so returning to this screen keeps the
        // current list.
        getNet();
    }

    private void getNet() {
        HashMap<String, String> map = new HashMap<>();
        map.put("cur", "" + cur);
        map.put("rp", "" + PAGE_SIZE);
        // jsonPost receives cur == 1 as its boolean argument, so first-page and later-page
        // requests pass different values.
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object result) {
                if (result instanceof MessageListBean) {
                    MessageListBean bean = (MessageListBean) result;
                    if (cur == 1) {
                        total = StringUtils.getPages(bean.getObj().getTotal(), PAGE_SIZE);
                        // A null rows list becomes an empty list, so the empty check below works
                        // on a real list.
                        mAdapter.setNewData(bean.getObj().getRows() == null
                                ? new ArrayList<MessageListBean.ObjBean.RowsBean>() : bean.getObj().getRows());
                        if (mAdapter.getData().isEmpty()) {
                            mAdapter.setEmptyView(R.layout.app_empty);
                        }
                        // Page-1 responses end the refresh animation, including the initial load
                        // from onCreate.
                        mRefresh.finishRefresh();
                    } else {
                        mAdapter.addData(bean.getObj().getRows());
                        mAdapter.loadMoreComplete();
                    }
                }
            }
        }).jsonPost(BaseUrl.getUrl("/jpush/message/list"), this, JSON.toJSONString(map), MessageListBean.class, null, cur == 1, 0);
    }

    private class MessageAdapter extends BaseQuickAdapter<MessageListBean.ObjBean.RowsBean, BaseViewHolder> {

        MessageAdapter() {
            super(R.layout.app_item_message, new ArrayList<MessageListBean.ObjBean.RowsBean>());
        }

        @Override
        protected void convert(BaseViewHolder helper, MessageListBean.ObjBean.RowsBean item) {
            helper.setText(R.id.app_message_title, item.getTitle() + "");
            helper.setText(R.id.app_message_time, item.getCreateTime() + "");
            helper.setText(R.id.app_message_content, item.getContent() + "");
        }
    }
}
