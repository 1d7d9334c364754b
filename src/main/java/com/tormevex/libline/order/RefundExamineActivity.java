/*
 * Shows the refund-application screen under the shared header, titled with the refund string, and
 * closes itself when its back-home button is pressed.
 */
package com.tormevex.libline.order;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.tormevex.libcomm.base.BaseHeadActivity;
import com.tormevex.libline.R;
import com.tormevex.libline.R2;

public class RefundExamineActivity extends BaseHeadActivity{

    @BindView(R2.id.refund_examine_back_home) SuperTextView backHome;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_examine);
        // Binding must come after setContentView, because the views are looked up in the layout
        // that was just set.
        ButterKnife.bind(this);
        setTitle(getString(R.string.application_refund));
    }


    @OnClick(R2.id.refund_examine_back_home) public void onViewClicked() {
        finish();//点击后关闭当前页面
    }
}
