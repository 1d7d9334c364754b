/*
 * Final screen of the return flow. Its only action, bound through ReturnOrderSuccess_ViewBinding,
 * starts MainActivity with FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.tormevex.yimaishop.order;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.tormevex.libcomm.base.BaseHeadActivity;
import com.tormevex.yimaishop.MainActivity;
import com.tormevex.yimaishop.R;

public class ReturnOrderSuccess extends BaseHeadActivity {
    @BindView(R.id.return_success_busubness_step03_back_home)
    SuperTextView backHome;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_order_success);
        ButterKnife.bind(this);
        setTitle(getString(R.string.pro_step03));
    }

    @OnClick(R.id.return_success_busubness_step03_back_home)
    public void onViewClicked() {

        Intent intent = new Intent(this, MainActivity.class);
        // If MainActivity is already in the task, every activity above it, including this flow, is
        // closed, and it comes back to the top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
}
