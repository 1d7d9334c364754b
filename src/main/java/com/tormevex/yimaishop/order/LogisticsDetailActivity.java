/*
 * Shows the shipping parcels of one order and, for a tapped parcel, its tracking steps. onCreate
 * picks the offline or online express endpoint from the "isOffLine" extra. The response handler
 * stores the ShipDataBean, writes a parcel count into message_tv and only then calls initData,
 * which builds the parcel list over goodsList. Tapping a parcel's row rebuilds that parcel's
 * traces from mDataBean, newest first, and toggles a nested trace list inside the row. Two other
 * request methods post order-detail queries whose listeners keep nothing from the response.
 */
package com.tormevex.yimaishop.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tormevex.libcomm.base.BaseHeadActivity;
import com.tormevex.libcomm.http.BaseUrl;
import com.tormevex.libcomm.http.HttpConnect;
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.libcomm.utils.ImageUtils;
import com.tormevex.libline.bean.LineOrderDetailBean;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.entity.OrderDetailBean;
import com.tormevex.yimaishop.entity.ShipDataBean;
import com.tormevex.yimaishop.utils.AnimatorUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/****
 * 物流详情
 */

public class LogisticsDetailActivity extends BaseHeadActivity {

    @BindView(R.id.logistics_detail_list)
    RecyclerView mList;
    @BindView(R.id.logistics_detail_message)
    TextView message_tv;
    /**
     * Replaced on every parcel tap by initRecyclerView, so it always serves the most recently
     * opened trace list.
     */
    private TraceAdapter mAdapter;
    private List<Trace> mTraceList;
    private String orderId;
    private int type;
    private AnimatorUtils animatorUtils;
    private DetailAdapter detailAdapter;
    /**
     * Page counter for load-more. It starts at 1 and advances only while below total.
     */
    private int cur = 1;
    private int total;

    private List<ShipDataBean.ObjBean> goodsList;
    /**
     * Last express response. The click handler indexes its list by adapter position, and the
     * positions line up because the adapter's data is this same list.
     */
    ShipDataBean mDataBean;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics_detail);
        ButterKnife.bind(this);
        setTitle(getString(R.string.logistics_detail));
        animatorUtils = new AnimatorUtils();
        orderId = getIntent().getStringExtra("orderId");
        // type is sent unchanged as the request's "type" field and defaults to 1 when absent.
        // isOffLine equal to 1 chooses the offline endpoint; anything else, including the default
        // 0, chooses the online one.
        type = getIntent().getIntExtra("type" ,1);
        isOffLine = getIntent().getIntExtra("isOffLine" ,0);
        if(isOffLine == 1){
            getOfflineShipNet();
        }else{
            getShipNet();
        }
    }

    /**
     * Must run after goodsList is set, because DetailAdapter hands goodsList to its base class
     * when it is constructed.
     */
    private void initData() {
        LinearLayoutManager llm = new LinearLayoutManager(this);
        mList.setLayoutManager(llm);
        detailAdapter = new DetailAdapter();
        detailAdapter.bindToRecyclerView(mList);
        // Fires for the logistics_rl child registered in convert.
        detailAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                RecyclerView rv;
                mTraceList = new ArrayList<>();
                // newest trace first; the first entry is marked as the latest state
                for (int i = mDataBean.getObj().get(position).getTraces().size() - 1; i >= 0; i--) {
                    // With three traces the loop visits indices 2, 1, 0 and creates types 0, 1, 1,
                    // so only the newest step is marked 0.
                    if (i == mDataBean.getObj().get(position).getTraces().size() - 1) {
                        mTraceList.add(new Trace(0, mDataBean.getObj().get(position).getTraces().get(i).getAcceptTime(), mDataBean.getObj().get(position).getTraces().get(i).getAcceptStation()));
                    } else {
                        mTraceList.add(new Trace(1, mDataBean.getObj().get(position).getTraces().get(i).getAcceptTime(), mDataBean.getObj().get(position).getTraces().get(i).getAcceptStation()));
                    }
                }
                // The nested list is looked up in the tapped row and flipped between shown and
                // hidden. A new adapter is attached either way.
                rv = (RecyclerView) adapter.getViewByPosition(position, R.id.traceList);
                if ((rv.getVisibility() == View.VISIBLE)) {
                    rv.setVisibility(View.GONE);
                } else {
                    rv.setVisibility(View.VISIBLE);
                }
                initRecyclerView(rv, mTraceList);
                // Scrolls the outer parcel list so the tapped row is brought into view.
                animatorUtils.smoothMoveToPosition(mList, position);
            }
        });

        detailAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // While cur is below total, load-more stays enabled and cur advances; otherwise
                // the adapter is told there is nothing more to load.
                if (cur < total) {
                    detailAdapter.setEnableLoadMore(true);
                    cur++;
                } else {
                    detailAdapter.loadMoreEnd();
                }
            }
        });

    }

    private void getOrderDetail() {
        HashMap<String, String> jsObj = new HashMap<String, String>();
        jsObj.put("orderId", "" + getIntent().getStringExtra("orderId"));
        HttpConnect connect = new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object response) {
                // The listener returns on a matching response without storing it, so this request
                // changes nothing on screen.
                if (response instanceof OrderDetailBean) {
                    return;
                }

            }
        });

        connect.jsonPost(BaseUrl.getUrl("/online/order/detail"), this, JSON.toJSONString(jsObj), OrderDetailBean.class, null, false, 0);
    }

    //快递信息查询
    private void getShipNet() {

        HashMap<String, String> jsObj = new HashMap<String, String>();
        // Concatenating with "" sends a missing orderId as the text "null" instead of a JSON null.
        // type is sent as its decimal text, so 1 becomes "1".
        jsObj.put("orderId", "" + orderId);
        jsObj.put("type", "" + type);
        HttpConnect connect = new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object response) {
                if (response instanceof ShipDataBean) {
                    mDataBean = (ShipDataBean) response;
                    // Like the offline path below, the online path treats null as having no
                    // express data.
                    if(mDataBean.getObj() == null){
                        toast("暂无快递信息");
                        return;
                    }
                    // An empty list still builds the parcel list, just with no rows, and shows the
                    // no-shipment text. Otherwise the count goes between two string resources: two
                    // parcels give sum_yes, then "2", then a_parcel.
                    if (mDataBean.getObj().size() == 0) {
                        message_tv.setText(getString(R.string.order_no_ship));
                    } else {
                        message_tv.setText(getString(R.string.sum_yes) + mDataBean.getObj().size() + getString(R.string.a_parcel));
                    }
                    // goodsList is set before initData so the adapter is built over this
                    // response's list.
                    goodsList = mDataBean.getObj();
                    initData();
                    return;
                }

            }
        });

        connect.jsonPost(BaseUrl.getUrl("/online/order/ecview"), this, JSON.toJSONString(jsObj), ShipDataBean.class, null, true, 0);
    }

    public void orderOfferLineDetail(){

        HashMap<String,String> params = new HashMap<String,String>();
        // The offline detail query identifies the order by "id" rather than "orderId", and its
        // listener ignores the response.
        params.put("id", orderId);
        HttpConnect connect = new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object response) {
            }
        });

        connect.jsonPost(BaseUrl.getUrl("/offline/order/deatil"), this, JSON.toJSONString(params), LineOrderDetailBean.class, null, false, 0);
    }

    /**
     * 1 selects the offline express endpoint. It is set once in onCreate.
     */
    private int isOffLine;
    private void getOfflineShipNet() {

        HashMap<String, String> jsObj = new HashMap<String, String>();
        jsObj.put("orderId", "" + orderId);
        jsObj.put("type", "" + type);
        HttpConnect connect = new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object response) {
                if (response instanceof ShipDataBean) {

                    mDataBean = (ShipDataBean) response;
                    // Same handling as getShipNet: a null list shows a toast and builds no parcel
                    // list.
                    if(mDataBean.getObj() == null){
                        toast("暂无快递信息");
                        return;
                    }
                    if (mDataBean.getObj().size() == 0) {
                        message_tv.setText(getString(R.string.order_no_ship));
                    } else {
                        message_tv.setText(getString(R.string.sum_yes) + mDataBean.getObj().size() + getString(R.string.a_parcel));
                    }
                    goodsList = mDataBean.getObj();
                    initData();
                    return;
                }

            }
        });

        connect.jsonPost(BaseUrl.getUrl("/offline/order/expressView"), this, JSON.toJSONString(jsObj), ShipDataBean.class, null, true, 0);
    }

    private void initRecyclerView(RecyclerView rv, List<Trace> myList) {
        // Turning off vertical scrolling in the nested layout manager leaves scrolling to the
        // outer parcel list.
        LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override

            public boolean canScrollVertically() {
                return false;
            }
        };
        // A new adapter over the freshly built trace list replaces any earlier one on this row.
        mAdapter = new TraceAdapter(this, myList);
        rv.setLayoutManager(llm);
        rv.setAdapter(mAdapter);

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    private class DetailAdapter extends BaseQuickAdapter<ShipDataBean.ObjBean, BaseViewHolder> {

        public DetailAdapter() {
            // goodsList is read here, at construction, so it must already hold the response's
            // list.
            super(R.layout.test_item_logistics_detail, goodsList);
        }

        @Override
        protected void convert(BaseViewHolder helper, ShipDataBean.ObjBean item) {
            // Each row shows the company name and shipping code joined by a colon, so name A with
            // code 123 gives "A:123".
            helper.setText(R.id.logistics_name, item.getEcName() + ":" + item.getShipCode());
            ImageView logoIv = (ImageView) helper.getView(R.id.logistics_logo);
            // Only the first shipped item's image and name are shown, so every parcel must carry
            // at least one item or get(0) throws.
            ImageUtils.ImgLoder(LogisticsDetailActivity.this,item.getShipGoods().get(0).getImg(),logoIv);
            helper.setText(R.id.logistics_goods_name, item.getShipGoods().get(0).getName());
            // Registers the row's clickable area with the item child click listener set in
            // initData.
            helper.addOnClickListener(R.id.logistics_rl);
        }
    }
}
