/*
 * Presents the trade password menu, whose two rows each open another screen: one starts
 * UpDataPassWordActivity and the other starts ForgetPayPassWordActivity.
 */
package com.tormevex.yimaishop.usercenter.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tormevex.libcomm.base.BaseHeadActivity;
import com.tormevex.yimaishop.R;

public class PayPassWordListActivity extends BaseHeadActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_pay_password);
        // Binding must follow setContentView, because the click handler below is attached to views
        // found in the inflated layout.
        ButterKnife.bind(this);

        setTitle("交易密码");
        }


    @OnClick({R.id.pay_list_updata, R.id.pay_list_set_change_password})
    public void onClick(View view) {
        // The cases match the ids in the annotation, so each bound click lands in one of them.
        switch (view.getId()) {
            case R.id.pay_list_updata:
                Intent i=new Intent(this,UpDataPassWordActivity.class);
                startActivity(i);
                break;
            case R.id.pay_list_set_change_password:
                startActivity(new Intent(this, ForgetPayPassWordActivity.class));
                
                break;
        }
    }
}
