/*
 * Lets the user pick a bank name from a server list and hands it back to the caller. The list
 * loads once in onCreate with an empty filter. The search button stores the typed text in content
 * and reloads the list with it as openingBankName. Each successful reply replaces rowsBeans and
 * rebuilds the adapter through initData, because MySearchAdapter takes rowsBeans when it is
 * constructed. Tapping a row returns that row's bank name as the "result" extra with RESULT_OK and
 * closes the screen.
 */
package com.tormevex.yimaishop.usercenter.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.tormevex.libcomm.base.BaseActivity;
import com.tormevex.libcomm.http.BaseUrl;
import com.tormevex.libcomm.http.HttpConnect;
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.entity.BankNameBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchBankNameActivity extends BaseActivity {
    private static final int REQUEST_TIME = 0x001;
    @BindView(R.id.my_profit_list)
    RecyclerView listFirst;
    @BindView(R.id.my_profit_history_back)
    ImageView myBack;
    @BindView(R.id.my_profit_history_input)
    EditText myInput;
    @BindView(R.id.my_profit_history_btn)
    SuperTextView myProfitHistoryBtn;
    @BindView(R.id.search_my_profit_refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.my_profit_view)
    View myProfitView;


    private String content;
    /**
     * Rows for the next adapter built. Stays null until the first successful reply.
     */
    private List<BankNameBean.RowsBean> rowsBeans;
    private MySearchAdapter searchAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_bank_name);
        ButterKnife.bind(this);


        // initData runs before getNet, so an adapter with its click listener is already attached
        // when the reply arrives.
        initData();
        getNet();

    }

    /**
     * Called at start and again after each successful reply. Every call makes a new adapter over
     * the current rowsBeans and attaches it to the same RecyclerView.
     */
    private void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        listFirst.setLayoutManager(layoutManager);
        searchAdapter = new MySearchAdapter();
        searchAdapter.bindToRecyclerView(listFirst);
        searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // position indexes the list held by the clicked adapter, which is the list shown.
                intent.putExtra("result",((BankNameBean.RowsBean) adapter.getItem(position)).getBankName());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    private void getNet() {
        HashMap<String, String> map = new HashMap<>();
        // A null or empty content sends "", which is how the first load from onCreate goes out.
        map.put("openingBankName", TextUtils.isEmpty(content) ? "" : content);
        HttpConnect httpConnect = new HttpConnect(new BanknameListener());
        httpConnect.jsonPost(BaseUrl.getUrl("/member/bcard/payBanList"), this,
                JSON.toJSONString(map), BankNameBean.class, null, false, 0);
    }

    @OnClick({R.id.my_profit_history_back, R.id.my_profit_history_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_profit_history_back:
                finish();
                break;
            case R.id.my_profit_history_btn:
                content = myInput.getText().toString();
                // The old adapter keeps showing its rows until the next successful reply rebuilds
                // it.
                rowsBeans = new ArrayList<>();
                getNet();
                break;
        }
    }

    private class BanknameListener implements HttpListener {

        @Override
        public void loadHttp(Object data) {
            // Only a BankNameBean with state 1 updates the list and finishes the refresh. Any
            // other reply leaves both as they were.
            if (data instanceof BankNameBean) {
                BankNameBean bankNameBean = (BankNameBean) data;
                if (bankNameBean.getState() == 1) {
                    rowsBeans = bankNameBean.getObj();
                    initData();
                    mRefresh.finishRefresh();
                }
            }
        }
    }


    private class MySearchAdapter extends BaseQuickAdapter<BankNameBean.RowsBean,BaseViewHolder> {
        MySearchAdapter() {
            // Passes the value rowsBeans has at construction time, so later reassignments of the
            // field do not reach this adapter.
            super(R.layout.item_bank_name, rowsBeans);
        }

        @Override
        public int getItemViewType(int position) {
            return super.getItemViewType(position);
        }

        @Override
        protected void convert(BaseViewHolder helper, BankNameBean.RowsBean rowsBean) {
            // Each row shows only the bank name.
            helper.setText(R.id.bank_name,rowsBean.getBankName());
        }
    }
}
