/*
 * Shows the member's delivery addresses as a paged list and returns the one the user taps to the
 * calling screen. Each onResume resets to page 1 and requests that page. GetAddressListCallBack
 * builds the adapter and its listeners from a successful first page and appends later pages.
 * Tapping a row first posts its id to the server's default-address endpoint, and only a success
 * reply sends the address back with result code 999. The title-bar button opens ManageAddress and
 * the bottom button opens AddAddress, so coming back from either reloads the list through
 * onResume.
 */
package com.tormevex.yimaishop.address;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tormevex.libcomm.base.BaseHeadActivity;
import com.tormevex.libcomm.http.BaseUrl;
import com.tormevex.libcomm.http.HttpConnect;
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.libcomm.utils.RuleUtils;
import com.tormevex.libcomm.utils.StringUtils;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.entity.AddressListBean;
import com.tormevex.yimaishop.entity.StringBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectAddress extends BaseHeadActivity {


    @BindView(R.id.select_address_list)
    RecyclerView mList;

    @BindView(R.id.store_list_swipeRefreshLayout)
    SmartRefreshLayout mRefresh;

    /**
     * Rows backing the adapter; replaced with the server's row list on every first-page load, and
     * indexed by adapter position in the item click handler.
     */
    private List<AddressListBean.ObjBean.RowsBean> addressBean;
    private SelectAddressAdapter selectAddressAdapter;
    /**
     * Id of the address to render as checked, read from the "MyId" extra; a caller that omits the
     * extra gets 1.
     */
    private int myId;

    /**
     * 地区id
     */
    private int addId;

    /**
     * Page count, not a record count: set from StringUtils.getPages on the server total and rp,
     * and compared against cur before loading more.
     */
    private int total;
    /**
     * One-based page index sent as "cur"; reset to 1 on resume and on pull-to-refresh.
     */
    private int cur = 1;
    /**
     * Page size sent as "rp" and used to turn the record total into pages.
     */
    private final int rp = 30;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_address01);
        ButterKnife.bind(this);
        setTitle(getString(R.string.select_address));
        setTitleRight(getString(R.string.manage), null);

        myId = getIntent().getIntExtra("MyId", 1);
    }

    /**
     * Posts the current cur and rp as a JSON body; the reply is parsed as AddressListBean and
     * handled by GetAddressListCallBack, which reads cur to tell a first page from an appended
     * one.
     */
    private void getAddressList() {
        Map<String, String> params = new HashMap<>();
        params.put("cur", "" + cur);
        params.put("rp", rp + "");
        new HttpConnect(new GetAddressListCallBack()).jsonPost(BaseUrl.getUrl("/member/delivery/address/list"), this, JSON.toJSONString(params), AddressListBean.class, null, true, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resetting here makes returning from the add or manage screens show fresh data from page
        // 1.
        cur = 1;
        addressBean = new ArrayList<>();
        getAddressList();
    }

    @Override
    protected void onRightClick() {
        super.onRightClick();
        startActivity(new Intent(SelectAddress.this, ManageAddress.class));
    }

    /**
     * Runs from the first-page callback, after addressBean holds the rows, because the adapter is
     * constructed over that list.
     */
    private void initData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mList.setLayoutManager(linearLayoutManager);
        selectAddressAdapter = new SelectAddressAdapter();
        selectAddressAdapter.bindToRecyclerView(mList);

        selectAddressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Choosing an address also makes it the server default; the result is only
                // returned if that call reports state 1.
                Map<String, String> params = new HashMap<>();
                params.put("id", addressBean.get(position).getId() + "");
                new HttpConnect(new HttpListener() {
                    @Override
                    public void loadHttp(Object object) {
                        if (object instanceof StringBean && ((StringBean) object).getState() == 1) {

                            addId = addressBean.get(position).getAreaId();
                            Intent intent = new Intent();
                            intent.putExtra("addressListId", addressBean.get(position).getId() + "");
                            intent.putExtra("addrID", addId);
                            intent.putExtra("trueName", addressBean.get(position).getTruename());
                            intent.putExtra("addr", addressBean.get(position).getAreaBase() + addressBean.get(position).getAreaInfo());
                            intent.putExtra("mobile", addressBean.get(position).getMobile());
                            // Callers match result code 999 and read the address id, area id,
                            // name, joined address and mobile from the extras.
                            setResult(999, intent);
                            finish();
                        }
                    }
                }).jsonPost(BaseUrl.getUrl("/member/delivery/address/default"), SelectAddress.this, JSON.toJSONString(params), StringBean.class, null, false, 0);
            }
        });
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clears the shown rows before refetching page 1, whose callback finishes the
                // refresh animation.
                cur = 1;
                addressBean.clear();
                selectAddressAdapter.notifyDataSetChanged();
                getAddressList();
            }
        });
        selectAddressAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // With a total of 3 pages, requests run for cur 2 and 3; when cur is 3 the next
                // request hits loadMoreEnd instead.
                if (cur < total) {
                    selectAddressAdapter.setEnableLoadMore(true);
                    cur++;
                    getAddressList();
                } else {
                    selectAddressAdapter.loadMoreEnd();
                }
            }
        }, mList);
    }

    @OnClick(R.id.select_address_bottom)
    public void onViewClicked() {
        startActivity(new Intent(SelectAddress.this, AddAddress.class));
    }

    private class SelectAddressAdapter extends BaseQuickAdapter<AddressListBean.ObjBean.RowsBean, BaseViewHolder> {

        SelectAddressAdapter() {
            super(R.layout.item_select_address, addressBean);
        }

        @Override
        protected void convert(BaseViewHolder helper, AddressListBean.ObjBean.RowsBean item) {

            helper.setText(R.id.select_address_name, item.getTruename());
            // The checkbox marks the row whose id matches myId; the address text set in either
            // branch is replaced by the default-address block below.
            if (item.getId() == SelectAddress.this.myId) {
                helper.setText(R.id.select_address_address, item.getAreaBase() + item.getAreaInfo());
                helper.setChecked(R.id.select_address_checkBox, true);
            } else {
                helper.setChecked(R.id.select_address_checkBox, false);
                helper.setText(R.id.select_address_address, item.getAreaBase() + item.getAreaInfo());
            }

            // Default rows get an orange bracketed label rendered from HTML before the joined area
            // base and area info.
            if (item.getIsDefault() == 1) {
                helper.setText(R.id.select_address_address, Html.fromHtml("<font color='#FF8B23'>[" + getString(R.string.default_address) + "]</font>" + item.getAreaBase() + item.getAreaInfo()));
            } else {
                helper.setText(R.id.select_address_address, item.getAreaBase() + item.getAreaInfo());
            }

            // Mobiles matching the pattern from RuleUtils.getCoutry are reformatted with
            // StringUtils.phoneFormat; others show as received.
            if (item.getMobile().matches(RuleUtils.getCoutry()))
                helper.setText(R.id.select_address_phone, StringUtils.phoneFormat(item.getMobile()));
            else
                helper.setText(R.id.select_address_phone, item.getMobile());
            ((CheckBox) helper.getView(R.id.select_address_checkBox)).setEnabled(false);
        }
    }

    /**
     * Ignores replies that are not an AddressListBean or whose state is not 1, so a failed page
     * leaves the list and loading indicators as they were.
     */
    private class GetAddressListCallBack implements HttpListener {

        @Override
        public void loadHttp(Object object) {
            if (object instanceof AddressListBean) {
                AddressListBean addressListBean = (AddressListBean) object;
                if (addressListBean.getState() == 1) {
                    // A first page rebuilds the adapter and listeners through initData before the
                    // data is set.
                    if (cur == 1) {
                        addressBean = addressListBean.getObj().getRows();
                        initData();
                    }
                    if (cur == 1) {
                        // For example, if getPages rounds up, 65 records at 30 per page give total
                        // 3.
                        total = StringUtils.getPages(addressListBean.getObj().getTotal(), rp);
                        addressBean = addressListBean.getObj().getRows();
                        selectAddressAdapter.setNewData(addressBean);
                        mRefresh.finishRefresh();
                    } else {
                        // Later pages are appended to the adapter's data, and loadMoreComplete
                        // lets the next load-more request fire.
                        selectAddressAdapter.addData(addressListBean.getObj().getRows());
                        selectAddressAdapter.loadMoreComplete();
                    }

                }
            }
        }
    }
}
