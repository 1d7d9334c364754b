/*
 * Shows the details of one transfer record, following the same flow as the withdrawal detail
 * screen. onCreate binds the views, reads identifiers from the Intent and sends a single POST
 * selected by the "inWallet" extra. Each request method's callback copies six values into the
 * bound views: the image, user name, amount, user number, time and remark.
 */
package com.tormevex.yimaishop.usercenter.wallet;

import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.tormevex.yimaishop.entity.TransactionRecordTransferAccountsBean;
import com.tormevex.yimaishop.entity.VirtualDetailBean;

import java.util.HashMap;

public class LineTransactionRecordGDetailActivity extends BaseHeadActivity {
    // 转账
    @BindView(R.id.transaction_record_g_shop_logo)
    ImageView shopLogo;
    @BindView(R.id.transaction_record_g_shop_name)
    TextView shopName;
    @BindView(R.id.transaction_record_g_money)
    TextView shopMoney;
    @BindView(R.id.transaction_record_g_number)
    TextView number;
    @BindView(R.id.transaction_record_g_time)
    TextView time;
    @BindView(R.id.transaction_record_remarks)
    TextView remarks;
    /**
     * These hold the matching Intent extras and default to -1 when absent. Only getNet reads them;
     * the wallet variants take "id" and "type" straight from the Intent.
     */
    private int id;
    private int classify;
    private int dealType;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, since the binding resolves the six required ids
        // in the installed layout.
        setContentView(R.layout.activity_transaction_recordg_detail);
        ButterKnife.bind(this);
        setTitle("账单详情");
        id = getIntent().getIntExtra("id", -1);
        classify = getIntent().getIntExtra("classify", -1);
        dealType = getIntent().getIntExtra("dealType", -1);

        // 1 selects the virtual-detail endpoint and 2 the balance-detail endpoint. Anything else,
        // including the -1 default for a missing extra, selects the trade-record detail endpoint.
        int inWallet = getIntent().getIntExtra("inWallet", -1);
        if (inWallet == 1) {
            getInWalletNet();
        }else if (inWallet == 2){
            getInWalletBalanceNet();
        }else {
            getNet();
        }
    }

    /**
     * Sends id, classify and dealType as strings to the same trade-record path the withdrawal
     * screen uses; id 12, for example, goes out as "12". The response is read as a
     * TransactionRecordTransferAccountsBean instead.
     */
    private void getNet() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", "" + id);
        params.put("classify", "" + classify);
        params.put("dealType", "" + dealType);

        HttpConnect httpConnect = new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object result) {
                // Views change only when the result is a TransactionRecordTransferAccountsBean;
                // other results are ignored.
                if (result instanceof TransactionRecordTransferAccountsBean) {
                    TransactionRecordTransferAccountsBean transactionRecordTransferAccountsBean = (TransactionRecordTransferAccountsBean) result;
                    ImageUtils.ImgLoder(LineTransactionRecordGDetailActivity.this, transactionRecordTransferAccountsBean.getObj().getImg(), shopLogo);
                    shopName.setText(transactionRecordTransferAccountsBean.getObj().getUserName());
                    // Appending an empty string turns whatever getMoney returns into a String, so
                    // the CharSequence overload of setText is used.
                    shopMoney.setText(transactionRecordTransferAccountsBean.getObj().getMoney() + "");
                    number.setText(transactionRecordTransferAccountsBean.getObj().getUserNumber());
                    time.setText(transactionRecordTransferAccountsBean.getObj().getAddtime());
                    remarks.setText(transactionRecordTransferAccountsBean.getObj().getRemark());
                }
            }
        });
        // The class literal here matches the type tested by instanceof in the listener. Changing
        // one without the other makes the callback skip every result.
        httpConnect.jsonPost(BaseUrl.getUrl("/user/wallet/traderecords/detail"), LineTransactionRecordGDetailActivity.this, JSON.toJSONString(params), TransactionRecordTransferAccountsBean.class, null, false, 0);

    }
    /**
     * Wallet variant for inWallet 1. It posts "id" and "type" and reads the transfer values from
     * obj's UserTradeRecordZzDetailDto inside the VirtualDetailBean response.
     */
    private void getInWalletNet() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", "" + getIntent().getIntExtra("id", -1));
        params.put("type", "" + getIntent().getIntExtra("type", -1));

        HttpConnect httpConnect = new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object result) {
                if (result instanceof VirtualDetailBean) {
                    VirtualDetailBean virtualDetailBean = (VirtualDetailBean) result;
                    VirtualDetailBean.ObjBean.UserTradeRecordZzDetailDtoBean userTradeRecordZzDetailDtoBean = virtualDetailBean.getObj().getUserTradeRecordZzDetailDto();
                    ImageUtils.ImgLoder(LineTransactionRecordGDetailActivity.this, userTradeRecordZzDetailDtoBean.getImg(), shopLogo);
                    shopName.setText(userTradeRecordZzDetailDtoBean.getUserName());
                    shopMoney.setText(userTradeRecordZzDetailDtoBean.getMoney() + "");
                    number.setText(userTradeRecordZzDetailDtoBean.getUserNumber());
                    time.setText(userTradeRecordZzDetailDtoBean.getAddtime());
                    remarks.setText(userTradeRecordZzDetailDtoBean.getRemark());
                }
            }
        });
        httpConnect.jsonPost(BaseUrl.getUrl("/finance/virtual/detail"), LineTransactionRecordGDetailActivity.this, JSON.toJSONString(params), VirtualDetailBean.class, null, false, 0);

    }
    /**
     * Identical to getInWalletNet apart from posting to the balance-detail path.
     */
    public void getInWalletBalanceNet() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", "" + getIntent().getIntExtra("id", -1));
        params.put("type", "" + getIntent().getIntExtra("type", -1));

        HttpConnect httpConnect = new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object result) {
                if (result instanceof VirtualDetailBean) {
                    VirtualDetailBean virtualDetailBean = (VirtualDetailBean) result;
                    VirtualDetailBean.ObjBean.UserTradeRecordZzDetailDtoBean userTradeRecordZzDetailDtoBean = virtualDetailBean.getObj().getUserTradeRecordZzDetailDto();
                    ImageUtils.ImgLoder(LineTransactionRecordGDetailActivity.this, userTradeRecordZzDetailDtoBean.getImg(), shopLogo);
                    shopName.setText(userTradeRecordZzDetailDtoBean.getUserName());
                    shopMoney.setText(userTradeRecordZzDetailDtoBean.getMoney() + "");
                    number.setText(userTradeRecordZzDetailDtoBean.getUserNumber());
                    time.setText(userTradeRecordZzDetailDtoBean.getAddtime());
                    remarks.setText(userTradeRecordZzDetailDtoBean.getRemark());
                }
            }
        });
        httpConnect.jsonPost(BaseUrl.getUrl("/finance/balance/detail"), LineTransactionRecordGDetailActivity.this, JSON.toJSONString(params), VirtualDetailBean.class, null, false, 0);

    }

}
