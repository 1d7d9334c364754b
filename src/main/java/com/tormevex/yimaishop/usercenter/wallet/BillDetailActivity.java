/*
 * Shows the bill detail screen; it only sets the activity_bill_detail layout and the
 * account_detail title and loads no data.
 */
package com.tormevex.yimaishop.usercenter.wallet;

import android.os.Bundle;

import com.tormevex.libcomm.base.BaseHeadActivity;
import com.tormevex.yimaishop.R;

/**
 * 账单详情
 */
public class BillDetailActivity extends BaseHeadActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_detail);
        setTitle(getString(R.string.account_detail));
    }
}
