/*
 * Shows the details of one transaction record. onCreate reads the record keys from the launching
 * Intent, then uses the inWallet extra to pick one of three detail endpoints and posts a JSON body
 * to it. Each request's HttpListener callback copies the returned fields into the views that
 * ButterKnife bound, so binding has to happen before any request is sent. In every branch the
 * bill-type label comes from the dealTypeName extra, not from the server response.
 */
package com.tormevex.yimaishop.usercenter.wallet;

import android.os.Bundle;
import android.widget.ImageView;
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

/*交易记录详情*/
public class LineTransactionRecordDetailActivity extends BaseHeadActivity{

    /**
     * The response callbacks fill these views; ButterKnife.bind assigns them in onCreate, and they
     * stay null before that.
     */
    @BindView(R.id.transaction_record_shop_logo)
    ImageView shopLogo;
    @BindView(R.id.transaction_record_shop_name)
    TextView shopName;
    @BindView(R.id.transaction_record_money)
    TextView shopMoney;
    @BindView(R.id.transaction_record_goods_name)
    TextView goodsName;
    @BindView(R.id.transaction_record_bill_class)
    TextView billClass;
    @BindView(R.id.transaction_record_create_time)
    TextView createTime;
    @BindView(R.id.transaction_record_order_number)
    TextView orderNumber;

    /**
     * Record keys copied from the Intent in onCreate and used only by getNet; a missing int extra
     * is stored as -1 and later sent to the server as the text "-1".
     */
    private int id;
    private int classify;
    private int dealType;
    /**
     * Label that each branch shows in billClass; it is null if the extra is absent.
     */
    private String dealTypeName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_line_transaction_record_detail);
        // Binding must come after setContentView, because the views are looked up in the inflated
        // layout, and before the requests below, whose callbacks write to these fields.
        ButterKnife.bind(this);
        setTitle(getString(R.string.account_detail));
        // For example, an Intent with id=42, classify=1 and dealType=3 leaves these fields as 42,
        // 1 and 3; with no extras, each is -1.
        id = getIntent().getIntExtra("id", -1);
        classify = getIntent().getIntExtra("classify", -1);
        dealType = getIntent().getIntExtra("dealType", -1);
        dealTypeName = getIntent().getStringExtra("dealTypeName");

        // inWallet selects the endpoint: 1 loads the virtual-wallet detail, 2 loads the balance
        // detail, and any other value, including -1 when the extra is missing, falls back to the
        // general trade-record detail.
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
     * Queries the general trade-record endpoint with the id, classify and dealType fields set in
     * onCreate.
     */
    private void getNet() {
        // The values are stored as strings, so fastjson serializes id 42 as "id":"42" rather than
        // as a number.
        Map<String , String> map = new HashMap<>();
        map.put("id" , id+"");
        map.put("classify" , classify+"");
        map.put("dealType" , dealType+"");
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object result) {
                // Only a result of the requested bean type fills the views; loadHttp ignores any
                // other object without showing anything.
                if (result instanceof TransactionRecordDetailBean) {
                    TransactionRecordDetailBean detail = (TransactionRecordDetailBean) result;

                    // An empty obj means nothing was found, so a toast is shown and the views keep
                    // their layout defaults.
                    if (detail.getObj() == null) {
                        toast("没有查询到信息");
                        return;
                    }
                    ImageUtils.ImgLoder(LineTransactionRecordDetailActivity.this,
                            detail.getObj().getImg() , shopLogo);
                    shopName.setText(detail.getObj().getStoreName());
                    // Appending "" turns the amount into text for setText; TextView would take a
                    // bare int as a string resource id.
                    shopMoney.setText(detail.getObj().getMoney()+"");
                    goodsName.setText(detail.getObj().getGoodsName());
                    billClass.setText(dealTypeName);
                    createTime.setText(detail.getObj().getAddtime());
                    orderNumber.setText(detail.getObj().getOrderId());
                }
            }
        })
                .jsonPost(BaseUrl.getUrl("/user/wallet/traderecords/detail")
                        , this, JSON.toJSONString(map)
                        , TransactionRecordDetailBean.class,null,false,0);
    }



    /*钱包交易记录详情*/
    private void getInWalletNet() {
        // id is read from the Intent again and gives the same value as the id field; type is an
        // extra that onCreate does not store, and it defaults to -1.
        Map<String , String> map = new HashMap<>();
        map.put("id" , getIntent().getIntExtra("id" , -1) +"");
        map.put("type" , getIntent().getIntExtra("type" , -1)+"");

        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object result) {
                if (result instanceof VirtualDetailBean) {
                    VirtualDetailBean data = (VirtualDetailBean) result;
                    if (data.getObj() == null) {
                        toast("没有查询到信息");
                        return;
                    }
                    // The displayed record sits one level deeper than in getNet, inside the detail
                    // DTO nested in obj.
                    VirtualDetailBean.UserTradeRecordSgDetailDtoBean detail =
                            data.getObj().getUserTradeRecordSgDetailDto();

                    ImageUtils.ImgLoder(LineTransactionRecordDetailActivity.this,detail.getImg() , shopLogo);
                    shopName.setText(detail.getStoreName());
                    shopMoney.setText(detail.getMoney()+"");
                    goodsName.setText(detail.getGoodsName());
                    billClass.setText(dealTypeName);
                    createTime.setText(detail.getAddtime());
                    orderNumber.setText(detail.getOrderId());

                }
            }

        })
                .jsonPost(BaseUrl.getUrl("/finance/virtual/detail")
                        , this, JSON.toJSONString(map), VirtualDetailBean.class, null, false, 0);
    }

    /*余额交易记录详情*/
    public void getInWalletBalanceNet() {
        // Uses the same request body and response handling as getInWalletNet; only the endpoint
        // differs, so both branches fill the views the same way.
        Map<String , String> map = new HashMap<>();
        map.put("id" , getIntent().getIntExtra("id" , -1) +"");
        map.put("type" , getIntent().getIntExtra("type" , -1)+"");

        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object result) {
                if (result instanceof VirtualDetailBean) {
                    VirtualDetailBean data = (VirtualDetailBean) result;
                    if (data.getObj() == null) {
                        toast("没有查询到信息");
                        return;
                    }
                    VirtualDetailBean.UserTradeRecordSgDetailDtoBean detail =
                            data.getObj().getUserTradeRecordSgDetailDto();

                    ImageUtils.ImgLoder(LineTransactionRecordDetailActivity.this,detail.getImg() , shopLogo);
                    shopName.setText(detail.getStoreName());
                    shopMoney.setText(detail.getMoney()+"");
                    goodsName.setText(detail.getGoodsName());
                    billClass.setText(dealTypeName);
                    createTime.setText(detail.getAddtime());
                    orderNumber.setText(detail.getOrderId());
                }
            }
        })
                .jsonPost(BaseUrl.getUrl("/finance/balance/detail")
                        , this, JSON.toJSONString(map), VirtualDetailBean.class,null,false,0);
    }
}
