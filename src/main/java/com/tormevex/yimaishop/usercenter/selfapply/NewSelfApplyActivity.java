/*
 * Shows a list of applications and opens a detail screen for a tapped row. onCreate binds the
 * views and calls getNet, which requests the selfApplication path. Each response stores the
 * returned list in objBeans, stops the refresh spinner and calls initData. initData builds a fresh
 * SelfApplyAdapter over objBeans and wires the row-click handler and the pull-to-refresh listener,
 * and that listener calls getNet again so the cycle repeats. objBeans is shared by the network
 * callback, the adapter and the click handler, so a click position indexes the list the current
 * adapter was built on.
 */
package com.tormevex.yimaishop.usercenter.selfapply;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tormevex.libcomm.base.BaseHeadActivity;
import com.tormevex.libcomm.http.BaseUrl;
import com.tormevex.libcomm.http.HttpConnect;
import com.tormevex.libcomm.http.HttpErrorConnnet;
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.entity.NewSelfApplyBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * Registered under this route path so the screen can be opened through ARouter by path as well as
 * by class.
 */
@Route(path = "/user/NewSelfApplyActivity")
public class NewSelfApplyActivity extends BaseHeadActivity {

    /**
     * Filled by ButterKnife.bind in onCreate; null before that call and after the binding's
     * unbind.
     */
    @BindView(R.id.new_selfapply_list)
    RecyclerView mList;
    @BindView(R.id.new_selfapply_Refresh)
    SmartRefreshLayout mRefresh;

    /**
     * The list from the last NewSelfApplyBean response; null until one arrives. It is both the
     * adapter's data and the source for click lookups by position.
     */
    private List<NewSelfApplyBean.ObjBean> objBeans;
    /**
     * Replaced with a new instance on every initData call, so a new adapter exists after each
     * response.
     */
    private SelfApplyAdapter mAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView and ButterKnife.bind must run before getNet, because its callbacks touch
        // mRefresh and mList.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_selfapply);
        ButterKnife.bind(this);
        setTitle(getString(R.string.too_apply));

        getNet();

    }

    private void getNet() {

        HttpConnect httpConnect = new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object response) {
                // Only a NewSelfApplyBean response replaces objBeans and stops the spinner; any
                // other object leaves the previous list in place, but initData still runs below.
                if (response instanceof NewSelfApplyBean) {
                    mRefresh.finishRefresh();
                    NewSelfApplyBean newSelfApplyBean = (NewSelfApplyBean) response;

                    objBeans = newSelfApplyBean.getObj();
                }
                // Runs after every response that reaches loadHttp, so each refresh rebuilds the
                // layout manager and adapter and re-registers both listeners rather than updating
                // the old adapter.
                initData();
            }
        }, new HttpErrorConnnet() {
            // Cache mode 6 also reports a failed state here, so a failed refresh stops spinning.
            @Override
            public void loadHttpError(int code) {
                mRefresh.finishRefresh();
            }
        });

        // The response class given here must match the instanceof check in loadHttp, or objBeans
        // is never filled.
        httpConnect.jsonPost(BaseUrl.getUrl("/user/center/selfApplication"),
                this, null, NewSelfApplyBean.class, null, false, 6);

    }

    /**
     * Attaches a new SelfApplyAdapter and installs the click and refresh handlers. The adapter
     * reads objBeans when it is constructed, so getNet must assign the field before this runs.
     */
    private void initData() {
        LinearLayoutManager manager = new LinearLayoutManager(this);

        mList.setLayoutManager(manager);
        mAdapter = new SelfApplyAdapter();
        // Sets this adapter on mList, replacing any adapter left from an earlier response.
        mAdapter.bindToRecyclerView(mList);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes objBeans, the same list object the adapter was constructed
                // with.
                NewSelfApplyBean.ObjBean objBean = objBeans.get(position);

                // Three (orderType, status) pairs do not open the detail: type 1 with status 0,
                // and types 2 and 3 with status 1. These are the rows the list labels auditing or
                // audit_wait. For example, a type 2 row with status 2 falls through all three
                // checks and opens the detail.
                if (objBean.getOrderType() == 1 && objBean.getStatus() == 0) {
                    return;
                }

                if (objBean.getOrderType() == 2 && objBean.getStatus() == 1) {
                    return;
                }

                if (objBean.getOrderType() == 3 && objBean.getStatus() == 1) {
                    return;
                }

                Intent intent = new Intent(NewSelfApplyActivity.this, NewSelfApplyDetailActivity.class);
                // The cast requires ObjBean to implement Parcelable, or a ClassCastException is
                // thrown here. The detail screen reads the bean back with getParcelableExtra under
                // this same key, so both strings must stay equal.
                intent.putExtra("newselfapplyBean", (Parcelable) objBeans.get(position));

                startActivity(intent);
            }
        });

        // No refresh listener exists until initData first runs after a response. Each refresh
        // calls getNet, whose callbacks call finishRefresh to stop the spinner.
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getNet();
            }
        });
    }


    /**
     * An inner class, so it can read objBeans and the activity's getString and getResources. It
     * receives the objBeans reference at construction, so assigning a new list to the field later
     * does not change what an existing adapter shows.
     */
    private class SelfApplyAdapter extends BaseQuickAdapter<NewSelfApplyBean.ObjBean, BaseViewHolder> {
        public SelfApplyAdapter() {
            // Rows use the item_my_profit layout: my_profit_name holds the project name,
            // my_profit_time the add time and my_profit_money the status label.
            super(R.layout.item_my_profit, objBeans);
        }

        @Override
        protected void convert(BaseViewHolder helper, NewSelfApplyBean.ObjBean item) {

            helper.setText(R.id.my_profit_name, item.getProjectName());

            helper.setText(R.id.my_profit_time, item.getAddTime());
            // The label depends on the (orderType, status) pair, and the same status means
            // different things per type. For example, -2 is time_limit for type 1 but
            // look_shop_apply_close for type 3. A pair not listed leaves the label empty.
            helper.setText(R.id.my_profit_money, "");
            // Only listed pairs set the colour and hide my_profit_out_of_account. For any other
            // pair, a recycled row keeps whatever colour and visibility it had before. Pairs read
            // as approved use color_23B900, for example type 1 status 1 and types 2 and 3 with
            // status 2; the rest use colorYellow.
            if (item.getOrderType() == 1) {

                switch (item.getStatus()) {

                    case -2:
                        helper.setText(R.id.my_profit_money, getString(R.string.time_limit));
                        helper.setTextColor(R.id.my_profit_money, getResources().getColor(R.color.colorYellow));
                        helper.setVisible(R.id.my_profit_out_of_account, false);
                        break;

                    case 0:
                        helper.setText(R.id.my_profit_money, getString(R.string.auditing));
                        helper.setTextColor(R.id.my_profit_money, getResources().getColor(R.color.colorYellow));
                        helper.setVisible(R.id.my_profit_out_of_account, false);
                        break;

                    case 1:
                        helper.setText(R.id.my_profit_money, getString(R.string.yishenghe));
                        helper.setTextColor(R.id.my_profit_money, getResources().getColor(R.color.color_23B900));
                        helper.setVisible(R.id.my_profit_out_of_account, false);
                        break;

                    case 2:
                        helper.setText(R.id.my_profit_money, getString(R.string.shenghe_failed));
                        helper.setTextColor(R.id.my_profit_money, getResources().getColor(R.color.colorYellow));
                        helper.setVisible(R.id.my_profit_out_of_account, false);
                        break;
                }
            } else if (item.getOrderType() == 2) {
                switch (item.getStatus()) {
                    case -1:
                        helper.setText(R.id.my_profit_money, getString(R.string.audit_rejection));
                        helper.setTextColor(R.id.my_profit_money, getResources().getColor(R.color.colorYellow));
                        helper.setVisible(R.id.my_profit_out_of_account, false);
                        break;

                    case 1:
                        helper.setText(R.id.my_profit_money, getString(R.string.auditing));
                        helper.setTextColor(R.id.my_profit_money, getResources().getColor(R.color.colorYellow));
                        helper.setVisible(R.id.my_profit_out_of_account, false);
                        break;

                    case 2:
                        helper.setText(R.id.my_profit_money, getString(R.string.audit_ok));
                        helper.setTextColor(R.id.my_profit_money, getResources().getColor(R.color.color_23B900));
                        helper.setVisible(R.id.my_profit_out_of_account, false);
                        break;

                    case 3:
                        helper.setText(R.id.my_profit_money, getString(R.string.look_shop_apply_close));
                        helper.setTextColor(R.id.my_profit_money, getResources().getColor(R.color.colorYellow));
                        helper.setVisible(R.id.my_profit_out_of_account, false);
                        break;

                    case 4:
                        // Literal text rather than a string resource, so this label is shown as
                        // written in every locale.
                        helper.setText(R.id.my_profit_money, "店铺违规被关闭");
                        helper.setTextColor(R.id.my_profit_money, getResources().getColor(R.color.colorYellow));
                        helper.setVisible(R.id.my_profit_out_of_account, false);
                        break;
                }
            } else if (item.getOrderType() == 3) {
                switch (item.getStatus()) {
                    case -2:
                        helper.setText(R.id.my_profit_money, getString(R.string.look_shop_apply_close));
                        helper.setTextColor(R.id.my_profit_money, getResources().getColor(R.color.colorYellow));
                        helper.setVisible(R.id.my_profit_out_of_account, false);
                        break;

                    case 0:
                        helper.setText(R.id.my_profit_money, getString(R.string.in_entity_shop_apply));
                        helper.setTextColor(R.id.my_profit_money, getResources().getColor(R.color.colorYellow));
                        helper.setVisible(R.id.my_profit_out_of_account, false);
                        break;

                    case 1:
                        helper.setText(R.id.my_profit_money, getString(R.string.audit_wait));
                        helper.setTextColor(R.id.my_profit_money, getResources().getColor(R.color.colorYellow));
                        helper.setVisible(R.id.my_profit_out_of_account, false);
                        break;

                    case 2:
                        helper.setText(R.id.my_profit_money, getString(R.string.audit_ok));
                        helper.setTextColor(R.id.my_profit_money, getResources().getColor(R.color.color_23B900));
                        helper.setVisible(R.id.my_profit_out_of_account, false);
                        break;

                    case 3:
                        helper.setText(R.id.my_profit_money, getString(R.string.look_shop_apply_close));
                        helper.setTextColor(R.id.my_profit_money, getResources().getColor(R.color.colorYellow));
                        helper.setVisible(R.id.my_profit_out_of_account, false);
                        break;
                }
            }
        }
    }
}
