/*
 * Shows the waiting-for-payment layout under the base header with a "more" icon on its right;
 * tapping that icon only runs the base class's handling.
 */
package com.tormevex.yimaishop.order;

import android.os.Bundle;

import com.tormevex.libcomm.base.BaseHeadActivity;
import com.tormevex.yimaishop.R;

public class WaitPaymentActivity extends BaseHeadActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleRight(null,getResources().getDrawable(R.mipmap.more001));
        setContentView(R.layout.activity_wait_payment);
    }

    @Override
    protected void onRightClick() {
        super.onRightClick();
    }
}
