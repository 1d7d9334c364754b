/*
 * Shows the bill details of a refund record, following the same flow as the plain transaction
 * detail screen. Intent extras give the record keys, the inWallet extra picks one of three detail
 * endpoints, and the response callback fills the bound views. ButterKnife.bind must run before any
 * request, because the callbacks write into those view fields. In every branch the order-class
 * label is taken from the dealTypeName extra.
 */
package com.tormevex.yimaishop.usercenter.wallet;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.tormevex.libcomm.base.BaseHeadActivity;
import com.tormevex.libcomm.http.BaseUrl;
import com.tormevex.libcomm.http.HttpConnect;
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.libcomm.utils.ImageUtils;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.entity.TransactionRecordDetailBean;
import com.tormevex.yimaishop.entity.VirtualDetailBean;

import java.util.HashMap;
import java.util.Map;

/**退款账单详情*/
public class LineTransactionRecordDetailRefundActivity extends BaseHeadActivity{

    /**
     * Bound in onCreate; these layout IDs differ from those of the plain detail screen, so this
     * activity inflates its own layout.
     */
    @BindView(R.id.transaction_record_record_shop_logo)
    ImageView shopLogo;
    @BindView(R.id.transaction_record_record_shop_name)
    TextView shopName;
    @BindView(R.id.transaction_record_record_money)
    TextView shopMoney;
    @BindView(R.id.transaction_record_refund_goods_name)
    TextView goodsName;
    @BindView(R.id.transaction_record_refund_order_class)
    TextView orderClass;
    @BindView(R.id.transaction_record_refund_create_time)
    TextView createTime;
    @BindView(R.id.transaction_record_refund_oreder_number)
    TextView orederNumber;
    @BindView(R.id.transaction_record_refund_store_name_ll)
    LinearLayout storeNameLl;
    @BindView(R.id.transaction_record_refund_store_name)
    TextView storeName;


    /**
     * Copied from the Intent; getNet sends id, classify and dealType, each as -1 when its extra is
     * absent.
     */
    private int id;
    private int classify;
    private int dealType;
    private String dealTypeName;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_record_detail_refund);
        // Must follow setContentView so the IDs resolve, and must precede the requests whose
        // callbacks set these views.
        ButterKnife.bind(this);
        setTitle("账单详情");

        // An Intent carrying id=7, classify=2 and dealType=5 yields 7, 2 and 5; missing extras
        // yield -1.
        id = getIntent().getIntExtra("id", -1);
        classify = getIntent().getIntExtra("classify", -1);
        dealType = getIntent().getIntExtra("dealType", -1);
        dealTypeName = getIntent().getStringExtra("dealTypeName");

        // 1 selects the virtual-wallet detail and 2 selects the balance detail; every other value,
        // including -1 for a missing extra, uses the trade-record detail.
        int isInWallet = getIntent().getIntExtra("inWallet",-1);
        if(isInWallet == 1){
            getInWalletNet();
        }else if(isInWallet ==2){
            getInWalletBalanceNet();
        }else{
            getNet();
        }
    }

    /**
     * Posts the three stored keys to the trade-record detail endpoint and expects a
     * TransactionRecordDetailBean back.
     */
    private void getNet(){
        // String values make fastjson emit quoted numbers, for example "classify":"2".
        Map<String , String> map = new HashMap<>();
        map.put("id" , id+"");
        map.put("classify" , classify+"");
        map.put("dealType" , dealType+"");

        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object result) {
                // Results of any other type are dropped silently and the screen stays unchanged.
                if (result instanceof TransactionRecordDetailBean) {
                    TransactionRecordDetailBean detail = (TransactionRecordDetailBean) result;

                    // When obj is empty, a toast replaces the update and no view is touched.
                    if (detail.getObj() == null) {
                        toast("没有查询到信息");
                        return;
                    }
                    ImageUtils.ImgLoder(LineTransactionRecordDetailRefundActivity.this,
                            detail.getObj().getImg() , shopLogo);
                    shopName.setText(detail.getObj().getStoreName());
                    // The concatenation yields text, which keeps setText from reading an int
                    // amount as a resource id.
                    shopMoney.setText(detail.getObj().getMoney() +"");
                    goodsName.setText(detail.getObj().getGoodsName());
                    // Shows the label passed in by the caller, not a value from the response.
                    orderClass.setText(dealTypeName);
                    createTime.setText(detail.getObj().getAddtime());
                    orederNumber.setText(detail.getObj().getOrderId());
                }
            }
        })
                .jsonPost(BaseUrl.getUrl("/user/wallet/traderecords/detail")
                        , this, JSON.toJSONString(map), TransactionRecordDetailBean.class
                        ,null,false,0);


    }

    /*钱包交易记录详情*/
    private void getInWalletNet() {
        Map<String , String> map = new HashMap<>();
        // type is read straight from the Intent and is not kept in a field; when it is missing it
        // is sent as "-1" next to id.
        map.put("id" , getIntent().getIntExtra("id" , -1) +"");
        map.put("type" , getIntent().getIntExtra("type" , -1)+"");

        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object result) {
                if (result instanceof VirtualDetailBean) {
                    VirtualDetailBean data = (VirtualDetailBean) result;
                    // The record fields are read from the detail DTO nested inside obj.
                    VirtualDetailBean.UserTradeRecordSgDetailDtoBean detail =
                            data.getObj().getUserTradeRecordSgDetailDto();

                    ImageUtils.ImgLoder(LineTransactionRecordDetailRefundActivity.this,
                            detail.getImg() , shopLogo);
                    shopName.setText(detail.getStoreName());
                    // The views are filled in a different order than in getNet, but each one
                    // receives the same kind of value, so the screen ends up the same.
                    goodsName.setText(detail.getGoodsName());
                    shopMoney.setText(detail.getMoney()+"");
                    orderClass.setText(dealTypeName);
                    createTime.setText(detail.getAddtime());
                    orederNumber.setText(detail.getOrderId());

                }
            }

        })
                .jsonPost(BaseUrl.getUrl("/finance/virtual/detail")
                        , this, JSON.toJSONString(map), VirtualDetailBean.class, null, false, 0);
    }

    /*余额交易记录详情*/
    public void getInWalletBalanceNet() {
        // Mirrors getInWalletNet except that it calls the balance endpoint; both decode into
        // VirtualDetailBean.
        Map<String , String> map = new HashMap<>();
        map.put("id" , getIntent().getIntExtra("id" , -1) +"");
        map.put("type" , getIntent().getIntExtra("type" , -1)+"");

        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object result) {
                if (result instanceof VirtualDetailBean) {
                    VirtualDetailBean data = (VirtualDetailBean) result;
                    VirtualDetailBean.UserTradeRecordSgDetailDtoBean detail =
                            data.getObj().getUserTradeRecordSgDetailDto();

                    ImageUtils.ImgLoder(LineTransactionRecordDetailRefundActivity.this,detail.getImg() , shopLogo);
                    goodsName.setText(detail.getGoodsName());
                    shopMoney.setText(detail.getMoney()+"");
                    shopName.setText(detail.getStoreName());
                    orderClass.setText(dealTypeName);
                    createTime.setText(detail.getAddtime());
                    orederNumber.setText(detail.getOrderId());
                }
            }
        })
                .jsonPost(BaseUrl.getUrl("/finance/balance/detail")
                        , this, JSON.toJSONString(map), VirtualDetailBean.class,null,false,0);
    }
}
