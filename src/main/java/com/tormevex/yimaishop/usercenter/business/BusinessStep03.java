/*
 * Shows the final confirmation screen of the store entry application, which step two opens after a
 * successful submit. It has one button that returns to the main screen.
 */
package com.tormevex.yimaishop.usercenter.business;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tormevex.libcomm.base.BaseHeadActivity;
import com.tormevex.yimaishop.MainActivity;
import com.tormevex.yimaishop.R;

/*
* 入驻申请3
* */
public class BusinessStep03 extends BaseHeadActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_busubness_step03);
        ButterKnife.bind(this);
        setTitle(getString(R.string.business_entry_application));
    }

    @OnClick(R.id.busubness_step03_back_home)
    public void onViewClicked() {
        Intent intent=new Intent(this,MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);//清除栈中该activity之上的activity
        startActivity(intent);
    }
}
