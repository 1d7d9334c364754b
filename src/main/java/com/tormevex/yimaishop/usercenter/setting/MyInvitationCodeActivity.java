/*
 * Shows the invitation code screen: after the base setup, it inflates the invitation code layout
 * and sets the title from a string resource.
 */
package com.tormevex.yimaishop.usercenter.setting;

import android.os.Bundle;

import com.tormevex.libcomm.base.BaseHeadActivity;
import com.tormevex.yimaishop.R;

public class MyInvitationCodeActivity extends BaseHeadActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_invitation_code);
        setTitle(getString(R.string.myinvate_code));
    }
}
