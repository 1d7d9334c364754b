/*
 * Shows the details of one withdrawal record. onCreate inflates the layout, binds the views, reads
 * the record's identifiers from the launching Intent, and then sends one JSON POST chosen by the
 * "inWallet" extra. Each of the three request methods builds a map of string values, serialises it
 * with fastjson, and installs an HttpListener. That listener's loadHttp callback copies ten fields
 * of the parsed bean into the bound views. The views are filled only from those callbacks, so the
 * screen keeps its layout defaults until a matching result arrives.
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
import com.tormevex.yimaishop.entity.TransactionRecordWithdrawalsBean;
import com.tormevex.yimaishop.entity.VirtualDetailBean;

import java.util.HashMap;

public class LineTransactionRecordDetailWithdrawalsActivity extends BaseHeadActivity {
    // 提现
    @BindView(R.id.transaction_record_shop_logo)
    ImageView shopLogo;
    @BindView(R.id.transaction_record_shop_name)
    TextView shopName;
    @BindView(R.id.transaction_record_money)
    TextView shopMoney;
    @BindView(R.id.transaction_record_withdrawals_state)
    TextView withdrawalsState;
    @BindView(R.id.transaction_record_withdrawals_to)
    TextView withdrawalsTo;
    @BindView(R.id.transaction_record_withdrawals_time)
    TextView withdrawalsTime;
    @BindView(R.id.transaction_record_withdrawals_explain)
    TextView withdrawalsExplain;
    @BindView(R.id.transaction_record_withdrawals_process)
    TextView withdrawalsProcess;
    @BindView(R.id.transaction_record_withdrawals_create_time)
    TextView withdrawalsCreateTime;
    @BindView(R.id.transaction_record_withdrawals_oreder_number)
    TextView withdrawalsOrederNumber;

    /**
     * These three fields hold the Intent extras of the same names and are -1 when an extra is
     * absent. Only getNet reads them; the wallet request methods read the Intent again themselves.
     */
    private int id;
    private int classify;
    private int dealType;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, because the binding looks the views up
        // in the window's decor view and throws when a required view is missing.
        setContentView(R.layout.activity_transaction_record_detail_withdrawals);
        ButterKnife.bind(this);
        setTitle("账单详情");

        // The fields are set before any request method runs, since getNet sends them as
        // parameters.
        id = getIntent().getIntExtra("id", -1);
        classify = getIntent().getIntExtra("classify", -1);
        dealType = getIntent().getIntExtra("dealType", -1);

        // Picks the endpoint: 1 queries "/finance/virtual/detail" and 2 queries
        // "/finance/balance/detail". Any other value falls back to the trade-record detail
        // endpoint, including the -1 default when the extra is missing.
        int inWallet = getIntent().getIntExtra("inWallet", -1);
        if (inWallet == 1) {
            getInWalletNet();
        } else if (inWallet == 2) {
            getInWalletBalanceNet();
        } else {
            getNet();
        }
    }

    /**
     * Requests the trade-record detail using id, classify and dealType. Each int becomes a string
     * by concatenation, so with id 57, classify 2 and dealType 1 the JSON body carries the strings
     * "57", "2" and "1" as values. An unset extra is sent as "-1".
     */
    private void getNet() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", "" + id);
        params.put("classify", "" + classify);
        params.put("dealType", "" + dealType);

        HttpConnect httpConnect = new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object result) {
                // Views are updated only when the result is a TransactionRecordWithdrawalsBean
                // whose obj is non-null; any other result leaves the screen as it was.
                if (result instanceof TransactionRecordWithdrawalsBean && ((TransactionRecordWithdrawalsBean) result).getObj() != null) {
                    TransactionRecordWithdrawalsBean transactionRecordWithdrawalsBean = (TransactionRecordWithdrawalsBean) result;
                    ImageUtils.ImgLoder(LineTransactionRecordDetailWithdrawalsActivity.this, transactionRecordWithdrawalsBean.getObj().getImg(), shopLogo);
                    shopName.setText(transactionRecordWithdrawalsBean.getObj().getBankName());
                    // Appending an empty string turns whatever getMoney returns into a String, so
                    // the CharSequence overload of setText is used.
                    shopMoney.setText(transactionRecordWithdrawalsBean.getObj().getMoney() + "");
                    withdrawalsState.setText(transactionRecordWithdrawalsBean.getObj().getStatus());
                    withdrawalsTo.setText(transactionRecordWithdrawalsBean.getObj().getTarget());
                    withdrawalsTime.setText(transactionRecordWithdrawalsBean.getObj().getEndtime());
                    withdrawalsExplain.setText(transactionRecordWithdrawalsBean.getObj().getCashInfo());
                    withdrawalsProcess.setText(transactionRecordWithdrawalsBean.getObj().getDealStatus());
                    withdrawalsCreateTime.setText(transactionRecordWithdrawalsBean.getObj().getAddtime());
                    withdrawalsOrederNumber.setText(transactionRecordWithdrawalsBean.getObj().getOrderId());

                }
            }
        });
        // The class literal passed here is the same type the listener tests with instanceof.
        // Changing one without the other makes the callback skip every result.
        httpConnect.jsonPost(BaseUrl.getUrl("/user/wallet/traderecords/detail"), LineTransactionRecordDetailWithdrawalsActivity.this, JSON.toJSONString(params), TransactionRecordWithdrawalsBean.class, null, false, 0);

    }

    /**
     * Wallet variant used when inWallet is 1. It sends the "id" and "type" extras, not classify or
     * dealType, to the virtual-detail endpoint.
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
                    // The withdrawal values sit one level down, under obj's
                    // UserTradeRecordTxDetailDto, and go to the same ten views as in getNet.
                    VirtualDetailBean.UserTradeRecordTxDetailDtoBean userTradeRecordTxDetailDtoBean = virtualDetailBean.getObj().getUserTradeRecordTxDetailDto();
                    ImageUtils.ImgLoder(LineTransactionRecordDetailWithdrawalsActivity.this, userTradeRecordTxDetailDtoBean.getImg(), shopLogo);
                    shopName.setText(userTradeRecordTxDetailDtoBean.getBankName());
                    shopMoney.setText(userTradeRecordTxDetailDtoBean.getMoney() + "");
                    withdrawalsState.setText(userTradeRecordTxDetailDtoBean.getStatus());
                    withdrawalsTo.setText(userTradeRecordTxDetailDtoBean.getTarget());
                    withdrawalsTime.setText(userTradeRecordTxDetailDtoBean.getEndtime());
                    withdrawalsExplain.setText(userTradeRecordTxDetailDtoBean.getCashInfo());
                    withdrawalsProcess.setText(userTradeRecordTxDetailDtoBean.getDealStatus());
                    withdrawalsCreateTime.setText(userTradeRecordTxDetailDtoBean.getAddtime());
                    withdrawalsOrederNumber.setText(userTradeRecordTxDetailDtoBean.getOrderId());
                }
            }
        });
        httpConnect.jsonPost(BaseUrl.getUrl("/finance/virtual/detail"), LineTransactionRecordDetailWithdrawalsActivity.this, JSON.toJSONString(params), VirtualDetailBean.class, null, false, 0);

    }

    /**
     * Same as getInWalletNet except that it posts to the balance-detail path. Both parse a
     * VirtualDetailBean, so the listener bodies are identical.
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
                    VirtualDetailBean.UserTradeRecordTxDetailDtoBean userTradeRecordTxDetailDtoBean = virtualDetailBean.getObj().getUserTradeRecordTxDetailDto();
                    ImageUtils.ImgLoder(LineTransactionRecordDetailWithdrawalsActivity.this, userTradeRecordTxDetailDtoBean.getImg(), shopLogo);
                    shopName.setText(userTradeRecordTxDetailDtoBean.getBankName());
                    shopMoney.setText(userTradeRecordTxDetailDtoBean.getMoney() + "");
                    withdrawalsState.setText(userTradeRecordTxDetailDtoBean.getStatus());
                    withdrawalsTo.setText(userTradeRecordTxDetailDtoBean.getTarget());
                    withdrawalsTime.setText(userTradeRecordTxDetailDtoBean.getEndtime());
                    withdrawalsExplain.setText(userTradeRecordTxDetailDtoBean.getCashInfo());
                    withdrawalsProcess.setText(userTradeRecordTxDetailDtoBean.getDealStatus());
                    withdrawalsCreateTime.setText(userTradeRecordTxDetailDtoBean.getAddtime());
                    withdrawalsOrederNumber.setText(userTradeRecordTxDetailDtoBean.getOrderId());
                }
            }
        });
        httpConnect.jsonPost(BaseUrl.getUrl("/finance/balance/detail"), LineTransactionRecordDetailWithdrawalsActivity.this, JSON.toJSONString(params), VirtualDetailBean.class, null, false, 0);

    }

}
