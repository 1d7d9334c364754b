/*
 * Shows one order's detail on a refund screen: onCreate reads the orderId extra, and initView
 * posts it to /online/order/detail. When the OrderDetailBean reply has state 1, the reply's obj is
 * stored and an OrderAdapter is built over its goods list. Two header views and one footer view
 * are inflated and attached, and then the adapter is bound to mList. A reply with any other state
 * leaves the list empty, and in the submit header the submit button is hidden.
 */
package com.tormevex.yimaishop.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.tormevex.libcomm.utils.StringUtils;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.entity.OrderDetailBean;

import java.util.HashMap;

public class ReturnMoneyCancleActivity extends BaseHeadActivity {

    @BindView(R.id.new_refund_detail_list)
  RecyclerView mList;

    private OrderAdapter    detailAdapter;
    private OrderDetailBean.ObjBean  objBean;
    private String  orderId;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_refund_detail);
        setTitle(    getString(R.string.refund_detail));

        ButterKnife.bind(this);
        // orderId must be read before initView, which sends it as the only request field.
        orderId =  getIntent().getStringExtra("orderId");
        initView();

    }

    private  void  initView(){
        HashMap<String, Object> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("orderId", orderId);
        new HttpConnect(new HttpListener() {
            @Override public void loadHttp(Object obj) {
                if (obj instanceof OrderDetailBean) {
                    OrderDetailBean bean= (OrderDetailBean) obj;

                    if (bean.getState()==1){
                        // objBean must be set before the OrderAdapter is created, because the
                        // adapter's constructor reads the goods list from it.
                        objBean  = bean.getObj();
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ReturnMoneyCancleActivity.this);
                        mList.setLayoutManager(linearLayoutManager);
                        detailAdapter = new OrderAdapter();
                        View itemHeadSubmit = View.inflate(ReturnMoneyCancleActivity.this, R.layout.item_new_refund_detail_submit, null);
                        initSubmitView(itemHeadSubmit);


                        View itemHead = View.inflate(ReturnMoneyCancleActivity.this, R.layout.item_new_refund_detail_head, null);
                        initHeadView(itemHead);

                        View itemBottom = View.inflate(ReturnMoneyCancleActivity.this, R.layout.item_new_refund_detail_bottom, null);
                        View itemBottom_money = View.inflate(ReturnMoneyCancleActivity.this, R.layout.item_new_refund_detail_sum_money, null);
                        initBottomView(itemBottom);

                        // Headers appear in the order they are added, so itemHead sits above
                        // itemHeadSubmit.
                        detailAdapter.addHeaderView(itemHead);
                        detailAdapter.addHeaderView(itemHeadSubmit);

                        // The footer follows the goods rows; headers and footer are all attached
                        // before the adapter is bound to mList.
                        detailAdapter.addFooterView(itemBottom);
                        detailAdapter.bindToRecyclerView(mList);
                    }
                }
            }
        }).jsonPost(BaseUrl.getUrl("/online/order/detail"), this,
                            JSON.toJSONString(stringStringHashMap),
                            OrderDetailBean.class, null, true,0);
    }


    /**
     * Hides the submit button inside the submit header, so that header appears without it.
     */
    private  void initSubmitView(View  head) {
       head.findViewById(R.id.new_refund_detail_submit).setVisibility(View.GONE);


    }


    private  void initHeadView(View  head) {

        ImageView overtime= head.findViewById(R.id.new_refund_detail_over_time_iv);




    }

    private  void  initBottomView(View   tail){

        TextView submit_time= tail.findViewById(R.id.new_refund_detail_time);
        TextView order_no= tail.findViewById(R.id.new_refund_detail_number);
        TextView cause= tail.findViewById(R.id.new_refund_detail_cause);
        TextView refund_money= tail.findViewById(R.id.new_refund_detail_money);
        LinearLayout contact_seller= tail.findViewById(R.id.new_refund_detail_call_seller);
        LinearLayout contactPhone= tail.findViewById(R.id.new_refund_detail_call_phone);



    }


    /**
     * Lists the order's goods with image, name, description, formatted price and quantity.
     */
    private class OrderAdapter extends BaseQuickAdapter<OrderDetailBean.ObjBean.OrderInfoBean.ListBean, BaseViewHolder> {

        public OrderAdapter() {
            super(R.layout.confirmorder_second_list_item, objBean.getOrderInfo().getList());
        }

        @Override protected void convert(BaseViewHolder helper,
                                         final OrderDetailBean.ObjBean.OrderInfoBean.ListBean item) {

            ImageView iv = helper.getView(R.id.confirm_order_second_image);
            // Concatenating with "" turns a null image or name into the text "null" instead of
            // passing null on.
            ImageUtils.ImgLoder(ReturnMoneyCancleActivity.this, item.getImg() + "", iv);
            helper.setText(R.id.confirm_order_second_goods_name, item.getName() + "");
            helper.setText(R.id.confirm_order_second_goods_size, "" + item.getGoodsDescribe());
            // A missing or empty description is replaced with the no_good_msg text.
            if (item.getGoodsDescribe() == null || item.getGoodsDescribe().length() == 0) {
                helper.setText(R.id.confirm_order_second_goods_size, getString(R.string.no_good_msg));
            }
            // Price text comes from StringUtils.getPriceOrder, and quantity is shown as X plus the
            // count; for example, count 3 gives "X3".
            helper.setText(R.id.confirm_order_second_goods_price, StringUtils.getPriceOrder(item.getPrice()));
            helper.setText(R.id.goods_buyNum, "X" + item.getCount());
        }
    }
}
