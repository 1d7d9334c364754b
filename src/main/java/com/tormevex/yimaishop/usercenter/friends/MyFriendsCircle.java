/*
 * Shows the user's friend network in two tabs, direct and indirect relations, each filled page by
 * page from a JSON POST with 30 rows per page. Both tabs share one RecyclerView, one refresh
 * layout and the page counter cur. Switching tabs or pulling to refresh resets cur to 1 and
 * refetches. Each first-page response calls initView, which builds a new adapter and rebinds the
 * refresh and load-more listeners for the tab in curPos; later pages are appended to the existing
 * adapter. On every resume a GET for the superior's info updates the header line and, on the
 * direct tab, reloads the direct list.
 */
package com.tormevex.yimaishop.usercenter.friends;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tormevex.libcomm.base.BaseActivity;
import com.tormevex.libcomm.http.BaseUrl;
import com.tormevex.libcomm.http.HttpConnect;
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.libcomm.utils.ImageUtils;
import com.tormevex.libcomm.utils.StringUtils;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.entity.LineFriendBean;
import com.tormevex.yimaishop.entity.LineIndirectBean;
import com.tormevex.yimaishop.entity.SuperiorRelationsBean;
import com.tormevex.yimaishop.usercenter.msessage.MessageList;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我的好友圈
 */
@Route(path = "/user/MyFriendsCircle")
public class MyFriendsCircle extends BaseActivity {
    @BindView(R.id.my_friends_back)
    ImageView myFriendsBack;
    @BindView(R.id.my_friends_title)
    TextView myFriendsTitle;
    @BindView(R.id.my_friends_right)
    ImageView myFriendsRight;
    @BindView(R.id.my_friends_title_rl)
    RelativeLayout myFriendsTitleRl;
    @BindView(R.id.my_friends_invitation_number)
    TextView invitationNumber;
    @BindView(R.id.my_friends_list_tab)
    TabLayout tab;

    @BindView(R.id.my_friends_list_recyclerView)
    RecyclerView listFirst;
    @BindView(R.id.my_friends_list_swipeRefreshLayout)
    SmartRefreshLayout mRefresh;//刷新
    /**
     * Index of the selected tab, 0 for direct and 1 for indirect; the response handlers and
     * initView use it to decide which list a result belongs to.
     */
    private int curPos = 0;
    private FriendsDirectrelationsAdapter friendsDirectrelationsAdapter;
    private FriendsIndirectAdapter indirectadapter;

    /**
     * Page number of the latest request for whichever tab is shown; it starts at 1 and both lists
     * share it, so every tab switch and refresh must reset it.
     */
    private int cur = 1;
    /**
     * Set only from first-page responses and compared with cur in the load-more listeners.
     */
    private int directPages, indirectPages;//总页数

    /**
     * Row lists of each tab; a first-page response replaces them, and the replacement is the list
     * handed to the new adapter.
     */
    private List<LineFriendBean.ObjBean.RowsBean> rowsBeans;
    private List<LineIndirectBean.ObjBean.RowsBean> inrowsBeans;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_friends_circle);
        ButterKnife.bind(this);
        initTab();
    }

    private void initTab() {
        tab.addTab(tab.newTab().setText(getString(R.string.direct_contact)));
        tab.addTab(tab.newTab().setText(getString(R.string.indirect_contact)));
        // The listener is added after both tabs exist, so it does not run for the tab selected
        // during setup; the first direct load comes through onResume instead.
        tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                curPos = tab.getPosition();
                if (curPos == 0) {
                    cur = 1;
                    rowsBeans = new ArrayList<>();
                    getDirectrelationsNet();
                } else {
                    cur = 1;
                    inrowsBeans = new ArrayList<>();
                    getIndirectNet();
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
     * Runs from each first-page response, after the row list has been replaced, so every refresh
     * or tab switch builds a new adapter on the shared RecyclerView. The refresh listener is
     * replaced as well, so pull to refresh always reloads the tab now shown.
     */
    private void initView() {

        LinearLayoutManager manager = new LinearLayoutManager(this);
        listFirst.setLayoutManager(manager);

        if (curPos == 0) {
            //直接点 适配器数据
            friendsDirectrelationsAdapter = new FriendsDirectrelationsAdapter(rowsBeans);
            friendsDirectrelationsAdapter.bindToRecyclerView(listFirst);
            mRefresh.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshlayout) {
                    cur = 1;
                    rowsBeans = new ArrayList<>();
                    getDirectrelationsNet();
                }
            });
            friendsDirectrelationsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    // Example: with directPages 3 and page 2 loaded, cur is 2, so it becomes 3 and
                    // page 3 is requested; on the next call cur equals 3 and loadMoreEnd stops
                    // further loading.
                    if (cur < directPages) {
                        friendsDirectrelationsAdapter.setEnableLoadMore(true);
                        cur++;
                        getDirectrelationsNet();
                    } else {
                        friendsDirectrelationsAdapter.loadMoreEnd();
                    }
                }
            });
        } else {
            indirectadapter = new FriendsIndirectAdapter(inrowsBeans);
            indirectadapter.bindToRecyclerView(listFirst);
            mRefresh.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshlayout) {
                    cur = 1;
                    inrowsBeans = new ArrayList<>();
                    getIndirectNet();
                }
            });
            indirectadapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    if (cur < indirectPages) {
                        indirectadapter.setEnableLoadMore(true);
                        cur++;
                        getIndirectNet();
                    } else {
                        indirectadapter.loadMoreEnd();
                    }
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The superior lookup runs on every resume. On success it also reloads the direct list
        // from its first page when the direct tab is shown.
        getSuperiorrelationsNet();
    }

    /**
     * 直接点网络请求
     */
    private void getDirectrelationsNet() {

        // pageSize must stay 30, the same divisor the response handler passes to
        // StringUtils.getPages, or the page count and the load-more limit would disagree.
        HashMap<String, String> params = new HashMap<>();
        params.put("currentPage", "" + cur);
        params.put("pageSize", "30");
        // The boolean argument is true only for first-page requests.
        new HttpConnect(new GetDirectrelationsNet()).jsonPost(
                BaseUrl.getUrl("/user/center/directRelations"), this, JSON.toJSONString(params), LineFriendBean.class, null, cur == 1 ? true : false, 0);
    }

    /**
     * 上级信息接口
     */
    private void getSuperiorrelationsNet() {
        new HttpConnect(new HttpListener() {
            @Override
            @SuppressLint("SetTextI18n")
            public void loadHttp(Object response) {
                // Only a SuperiorRelationsBean with state 1 changes anything; any other reply
                // leaves the header and the list as they were.
                if (response instanceof SuperiorRelationsBean) {
                    SuperiorRelationsBean bean = (SuperiorRelationsBean) response;
                    if (bean.getState() == 1) {
                        if (bean.getObj() != null) {
                            invitationNumber.setVisibility(View.VISIBLE);
                            invitationNumber.setText(getString(R.string.superior_code) + bean.getObj().getMobile());
                            // An empty mobile string hides the line again right after its text is
                            // set.
                            invitationNumber.setVisibility(bean.getObj().getMobile().length() == 0 ? View.GONE : View.VISIBLE);
                        } else {
                            invitationNumber.setVisibility(View.GONE);
                        }
                        // rowsBeans is not cleared here; the first-page branch of the direct
                        // handler replaces it anyway.
                        if (curPos == 0) {
                            cur = 1;
                            getDirectrelationsNet();
                        }
                    }
                }
            }
        }).jsonGet(BaseUrl.getUrl("/user/center/superiorRelations"), this, SuperiorRelationsBean.class, null, true, 0);

    }

    /**
     * Handles every direct-list reply and drops it when the indirect tab is selected by then, so a
     * late reply cannot fill the wrong list.
     */
    private class GetDirectrelationsNet implements HttpListener {

        @Override
        public void loadHttp(Object response) {
            if (response instanceof LineFriendBean) {
                LineFriendBean bean = (LineFriendBean) response;
                if (bean.getState() == 1 && curPos == 0) {
                    // cur is read when the reply arrives, so this branch follows the page number
                    // of the latest request, not of the one being answered.
                    if (cur == 1) {
                        directPages = StringUtils.getPages(bean.getObj().getTotal(), 30);
                        rowsBeans = new ArrayList<>();
                        rowsBeans = bean.getObj().getRows();
                        initView();
                        // An empty first page shows the empty_content layout instead of a blank
                        // list.
                        if (rowsBeans.size() == 0) {
                            friendsDirectrelationsAdapter.setEmptyView(R.layout.empty_content);
                        }
                        // Refreshes always request page 1, so the refresh indicator is finished
                        // only in this branch.
                        mRefresh.finishRefresh();
                    } else {
                        // Later pages are appended to the adapter already bound, and
                        // loadMoreComplete lets the next load-more request through.
                        friendsDirectrelationsAdapter.addData(bean.getObj().getRows());
                        friendsDirectrelationsAdapter.loadMoreComplete();
                    }
                }
            }
        }
    }

    /**
     * 适配器
     */
    private class FriendsDirectrelationsAdapter extends BaseQuickAdapter<LineFriendBean.ObjBean.RowsBean, BaseViewHolder> {

        /**
         * Renders each direct relation into item_friends, the same row layout the indirect adapter
         * uses.
         */
        FriendsDirectrelationsAdapter(List<LineFriendBean.ObjBean.RowsBean> recordsBeans) {
            super(R.layout.item_friends, recordsBeans);
        }


        @Override
        protected void convert(BaseViewHolder helper, LineFriendBean.ObjBean.RowsBean item) {
            ImageView iv_head = helper.getView(R.id.iv_head);
            ImageUtils.ImgLoderUser(MyFriendsCircle.this, item.getHeadimgurl(), iv_head);
            helper.setText(R.id.tv_name, "" + item.getUserName());
            helper.setText(R.id.tv_time, getString(R.string.in_time) + item.getAddTime());
            // The join-time line is hidden when the time string is empty, though the prefixed text
            // is still set.
            helper.setVisible(R.id.tv_time, item.getAddTime().length() != 0);
            ImageView iv_type = helper.getView(R.id.iv_type);
            // The login-type icon comes from the first non-empty id in the order wxid, qqid,
            // sinaid; a row with all three empty gets the phone icon.
            if (item.getWxid().length() != 0) {
                iv_type.setImageResource(R.mipmap.friend_weixin);
            } else if (item.getQqid().length() != 0) {
                iv_type.setImageResource(R.mipmap.friend_qq);
            } else if (item.getSinaid().length() != 0) {
                iv_type.setImageResource(R.mipmap.friend_weibo);
            } else {
                iv_type.setImageResource(R.mipmap.friend_phone);
            }
        }
    }

    /**
     * 非直接点网络请求
     */
    private void getIndirectNet() {
        // Same paging parameters as the direct request, and pageSize must likewise match the 30
        // used for indirectPages.
        HashMap<String, String> params = new HashMap<>();
        params.put("currentPage", "" + cur);
        params.put("pageSize", "30");
        new HttpConnect(new GetIndirectNet()).jsonPost(
                BaseUrl.getUrl("/user/center/indirectRelations"), this, JSON.toJSONString(params), LineIndirectBean.class, null, cur == 1 ? true : false, 0);

    }

    /**
     * Handles every indirect-list reply and ignores it unless the indirect tab is still selected.
     */
    private class GetIndirectNet implements HttpListener {

        @Override
        public void loadHttp(Object response) {
            if (response instanceof LineIndirectBean) {
                LineIndirectBean bean = (LineIndirectBean) response;
                if (bean.getState() == 1 && curPos == 1) {
                    // The same first-page rule applies as for the direct list, using indirectPages and
                    // the indirect adapter.
                    if (cur == 1) {
                        indirectPages = StringUtils.getPages(bean.getObj().getTotal(), 30);
                        inrowsBeans = new ArrayList<>();
                        inrowsBeans = bean.getObj().getRows();
                        initView();
                        if (inrowsBeans.size() == 0) {
                            indirectadapter.setEmptyView(R.layout.empty_content);
                        }
                        mRefresh.finishRefresh();
                    } else {
                        // Appends the next page and releases the load-more state, as the direct
                        // handler does.
                        indirectadapter.addData(bean.getObj().getRows());
                        indirectadapter.loadMoreComplete();
                    }
                }
            }
        }
    }

    /**
     * 适配器
     */
    private class FriendsIndirectAdapter extends BaseQuickAdapter<LineIndirectBean.ObjBean.RowsBean, BaseViewHolder> {

        /**
         * Renders indirect relations into the same item_friends layout, so both tabs look alike.
         */
        FriendsIndirectAdapter(List<LineIndirectBean.ObjBean.RowsBean> recordsBeans) {
            super(R.layout.item_friends, recordsBeans);
        }

        @Override
        protected void convert(BaseViewHolder helper, LineIndirectBean.ObjBean.RowsBean item) {
            ImageView iv_head = helper.getView(R.id.iv_head);
            ImageView iv_type = helper.getView(R.id.iv_type);
            ImageUtils.ImgLoderUser(MyFriendsCircle.this, item.getHeadimgurl(), iv_head);
            helper.setText(R.id.tv_name, "" + item.getUserName());
            helper.setText(R.id.tv_time, getString(R.string.in_time) + item.getAddTime());
            helper.setVisible(R.id.tv_time, item.getAddTime().length() != 0);
            // Icon choice follows the same wxid, qqid, sinaid order as the direct adapter, falling
            // back to the phone icon.
            if (item.getWxid().length() != 0) {
                iv_type.setImageResource(R.mipmap.friend_weixin);
            } else if (item.getQqid().length() != 0) {
                iv_type.setImageResource(R.mipmap.friend_qq);
            } else if (item.getSinaid().length() != 0) {
                iv_type.setImageResource(R.mipmap.friend_weibo);
            } else {
                iv_type.setImageResource(R.mipmap.friend_phone);
            }
        }
    }

    /**
     * Bound to both header icons: back closes the screen, and the right icon opens MessageList.
     */
    @OnClick({R.id.my_friends_back, R.id.my_friends_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_friends_back:
                finish();
                break;
            case R.id.my_friends_right:
                Intent intent = new Intent(this, MessageList.class);
                // FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing MessageList in
                // the task instead of stacking another copy over them.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
        }
    }
}
