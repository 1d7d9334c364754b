/*
 * Shows the member's delivery addresses in a paged, pull-to-refresh list and lets the user add,
 * edit, delete or choose the default address. onResume resets to page 1 and posts a list request.
 * The ManegeAddress listener either replaces the data on page 1, rebuilding the adapter through
 * initData, or appends later pages. The adapter's row buttons call the delete and default
 * endpoints. Afterwards they either reload page 1 or update the isDefault flags in place. The
 * fields cur, total and addressBean are shared by the refresh, load-more and response paths.
 */
package com.tormevex.yimaishop.address;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.tormevex.libcomm.base.BaseHeadActivity;
import com.tormevex.libcomm.http.BaseUrl;
import com.tormevex.libcomm.http.HttpConnect;
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.libcomm.utils.RuleUtils;
import com.tormevex.libcomm.utils.StringUtils;
import com.tormevex.libcomm.view.MyDialog;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.entity.AddressListBean;
import com.tormevex.yimaishop.entity.StringBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * ARouter registers the screen under this path, so it can be opened by path instead of by class.
 */
@Route(path = "/main/ManageAddress")
public class ManageAddress extends BaseHeadActivity {
    @BindView(R.id.select_address_list)
    RecyclerView mList;
    @BindView(R.id.select_address_bottom)
    TextView addressBottom;
    @BindView(R.id.store_list_swipeRefreshLayout)
    SmartRefreshLayout mRefresh;
    /**
     * Page number sent as "cur". A value of 1 means the response replaces the list; anything
     * higher means it is appended.
     */
    private int cur = 1;
    /**
     * Page count taken from the last non-empty first page and compared with cur to decide whether
     * load-more fetches again. It stays 0 until then, so load-more ends at once.
     */
    private int total;
    private ManageAddressAdapter manageAddressAdapter;
    /**
     * Rows shown by the adapter. They are replaced by the server's list on each first-page
     * response and emptied before each reload.
     */
    private List<AddressListBean.ObjBean.RowsBean> addressBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_address01);
        ButterKnife.bind(this);
        setTitle(getString(R.string.manage_address_title));
        // This must run here, before onResume sends the first request, so the adapter and
        // listeners exist when the response arrives.
        initData();
    }

    /**
     * 加载地址列表
     */
    private void getAddressList() {
        // Requests page cur with 30 rows per page, serialised to JSON by fastjson; the reply goes
        // to ManegeAddress.loadHttp.
        HashMap map = new HashMap();
        map.put("cur", cur + "");
        map.put("rp", 30 + "");
        new HttpConnect(new ManegeAddress()).jsonPost(BaseUrl.getUrl("/member/delivery/address/list"), ManageAddress.this,
                JSON.toJSONString(map), AddressListBean.class,
                null, true, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, including the return from AddAddress or EditAddress, so the
        // list is reloaded from page 1 each time.
        cur = 1;
        addressBean = new ArrayList<>();
        getAddressList();
    }

    /**
     * 填充数据
     */
    private void initData() {
        // Called from onCreate and again for every first-page response. Each call creates a new
        // adapter over the current addressBean and registers the listeners again.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ManageAddress.this);
        mList.setLayoutManager(linearLayoutManager);
        manageAddressAdapter = new ManageAddressAdapter();
        manageAddressAdapter.bindToRecyclerView(mList);
        //刷新和加载更多
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh restarts at page 1; the response path then calls finishRefresh.
                cur = 1;
                addressBean.clear();
                getAddressList();
            }
        });

        manageAddressAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Example: with total 3 and cur 1, two scroll-ends fetch pages 2 and 3, and the
                // third calls loadMoreEnd.
                if (cur < total) {
                    manageAddressAdapter.setEnableLoadMore(true);
                    cur++;
                    getAddressList();
                } else {
                    manageAddressAdapter.loadMoreEnd();
                }

            }
        }, mList);

    }


    @OnClick(R.id.select_address_bottom)
    public void onViewClicked() {
        // The list reloads in onResume when the user comes back from the add screen.
        startActivity(new Intent(ManageAddress.this, AddAddress.class));
    }

    /**
     * 管理地址的adapter
     */
    private class ManageAddressAdapter extends BaseQuickAdapter<AddressListBean.ObjBean.RowsBean, BaseViewHolder> {

        ManageAddressAdapter() {
            // Rows come from addressBean as it is when the adapter is built; initData rebuilds
            // this adapter when that field is replaced.
            super(R.layout.item_manage_address, addressBean);
        }

        //        convert-管理地址
        @Override
        protected void convert(final BaseViewHolder helper, final AddressListBean.ObjBean.RowsBean item) {
            SuperTextView manage_address_edit = helper.getView(R.id.manage_address_edit);
            SuperTextView manage_address_delete = helper.getView(R.id.manage_address_delete);
            CheckBox manage_address_checkBox = helper.getView(R.id.manage_address_checkBox);
            helper.setText(R.id.manage_address_name, item.getTruename());
            // Only isDefault 1 counts as default: it gets a red prefix tag and a checked box. Any
            // other value shows the plain address and clears the box, which a recycled row needs.
            if (item.getIsDefault() != 1) {
                helper.setChecked(R.id.manage_address_checkBox, false);
                helper.setText(R.id.manage_address_address, item.getAreaBase() + item.getAreaInfo());
            } else {
                helper.setText(R.id.manage_address_address, Html.fromHtml("<font color='#fa4a40'>["
                        + getString(R.string.default_address) + "]</font>" + item.getAreaBase() + item.getAreaInfo()));
                helper.setChecked(R.id.manage_address_checkBox, true);
            }
            // Numbers matching the pattern from RuleUtils.getCoutry() are reformatted by
            // StringUtils.phoneFormat; others are shown unchanged.
            if (item.getMobile().matches(RuleUtils.getCoutry())) {
                helper.setText(R.id.manage_address_phone, StringUtils.phoneFormat(item.getMobile()));
            } else {
                helper.setText(R.id.manage_address_phone, item.getMobile());
            }
            manage_address_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hands the row's name, phone, area, zip, coordinates and ids to EditAddress
                    // as extras; the area id travels under the key "code".
                    Intent intent = new Intent(ManageAddress.this, EditAddress.class);
                    intent.putExtra("name", item.getTruename());
                    intent.putExtra("phone", item.getMobile());
                    intent.putExtra("addr", item.getAreaInfo());
                    intent.putExtra("postCode", item.getZip());
                    intent.putExtra("addr01", item.getAreaInfo());
                    intent.putExtra("lat", item.getLat());
                    intent.putExtra("lng", item.getLng());
                    intent.putExtra("code", item.getAreaId());
                    intent.putExtra("id", item.getId());
                    intent.putExtra("areaBase", item.getAreaBase());
                    startActivity(intent);
                }
            });
            manage_address_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deletion happens only after the user confirms in MyDialog; cancel does
                    // nothing.
                    MyDialog.dialogShow(ManageAddress.this, getString(R.string.delete_address_content),
                            getString(R.string.cancle), getString(R.string.OK), new MyDialog.DialogBtnListener() {

                                @Override
                                public void yesClick() {
                                    HashMap map = new HashMap();
                                    map.put("id", item.getId() + "");
                                    new HttpConnect(new HttpListener() {
                                        @Override
                                        public void loadHttp(Object object) {
                                            if (object instanceof StringBean) {
                                                StringBean manageBean = (StringBean) object;
                                                // On state 1 the list is emptied and page 1
                                                // reloaded, so rows and the page count come fresh
                                                // from the server. Any other state leaves the list
                                                // as it is.
                                                if (manageBean.getState() == 1) {
                                                    addressBean.remove(helper.getLayoutPosition());
                                                    cur = 1;
                                                    addressBean.clear();
                                                    getAddressList();
                                                }
                                            }
                                        }
                                    }).jsonPost(BaseUrl.getUrl("/member/delivery/address/del"), ManageAddress.this,
                                            JSON.toJSONString(map), StringBean.class, null, false, 0);
                                }

                                @Override
                                public void noClick() {

                                }
                            });
                }
            });
            manage_address_checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HashMap hashMap = new HashMap();
                    hashMap.put("id", item.getId() + "");
                    // The box toggles on tap, but the rows' isDefault flags change only after the
                    // server answers.
                    new HttpConnect(new HttpListener() {
                        @Override
                        public void loadHttp(Object object) {
                            if (object instanceof StringBean) {
                                StringBean manageBean = (StringBean) object;
                                // On success exactly one row, matched by id, gets isDefault 1 and
                                // every other row gets 0. Then every row rebinds, so the
                                // checkboxes and red tags follow.
                                if (manageBean.getState() == 1) {
                                    for (AddressListBean.ObjBean.RowsBean bean : addressBean) {
                                        if (bean.getId() == item.getId()) {
                                            bean.setIsDefault(1);
                                        } else {
                                            bean.setIsDefault(0);
                                        }
                                    }
                                    ManageAddressAdapter.this.notifyDataSetChanged();
                                }
                            }
                        }
                    }).jsonPost(BaseUrl.getUrl("/member/delivery/address/default"), ManageAddress.this,
                            JSON.toJSONString(hashMap), StringBean.class, null, false, 0);
                }
            });
        }
    }

    /**
     * Handles list responses for every page. Only an AddressListBean with state 1 is acted on, so
     * a failed request neither changes the list nor finishes the refresh indicator.
     */
    private class ManegeAddress implements HttpListener {

        @Override
        public void loadHttp(Object object) {
            if (object instanceof AddressListBean) {
                AddressListBean addressListBean = (AddressListBean) object;
                if (addressListBean.getState() == 1) {
                    // On page 1 the server's rows become addressBean, and initData builds a fresh
                    // adapter over them.
                    if (cur == 1) {
                        addressBean = addressListBean.getObj().getRows();
                        initData();
                    }
                    // The empty view is inflated on each response but attached only when page 1
                    // has no rows.
                    View emptyView = LayoutInflater.from(ManageAddress.this).inflate(R.layout.empty_address, null, false);
                    if (cur == 1) {
                        if (addressListBean.getObj().getRows().size() != 0) {
                            // StringUtils.getPages turns the server's total into a page count for
                            // 30 rows per page.
                            total = StringUtils.getPages(addressListBean.getObj().getTotal(), 30);
                            addressBean = addressListBean.getObj().getRows();
                            manageAddressAdapter.setNewData(addressBean);
                            // The bottom add button shows only when at least one address exists;
                            // otherwise the empty view's own add button takes its place.
                            addressBottom.setVisibility(View.VISIBLE);
                        } else {
                            manageAddressAdapter.setEmptyView(emptyView);
                            addressBottom.setVisibility(View.GONE);
                            emptyView.findViewById(R.id.empty_addr_add).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    startActivity(new Intent(ManageAddress.this, AddAddress.class));
                                }
                            });
                        }
                        // The pull-to-refresh animation is ended only for page-1 responses.
                        mRefresh.finishRefresh();
                    } else {
                        // Later pages are appended, and the load-more footer is reset so the next
                        // scroll-end can request again.
                        manageAddressAdapter.addData(addressListBean.getObj().getRows());
                        manageAddressAdapter.loadMoreComplete();
                    }
                }
            }
        }
    }
}
