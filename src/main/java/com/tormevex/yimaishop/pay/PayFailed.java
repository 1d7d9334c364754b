/*
 * Shows a fixed payment-failure screen with the shared payment-results title; it reads no intent
 * extras and handles no clicks.
 */
package com.tormevex.yimaishop.pay;

import android.os.Bundle;

import com.tormevex.libcomm.base.BaseHeadActivity;
import com.tormevex.yimaishop.R;

public class PayFailed extends BaseHeadActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pay_failed);
        setTitle(getString(R.string.activity_payment_results));
    }
}
