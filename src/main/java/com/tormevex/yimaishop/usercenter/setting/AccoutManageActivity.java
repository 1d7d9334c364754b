/*
 * Shows the account management screen. onCreate sets the layout, binds the avatar, name and code
 * views with ButterKnife, and sets the title; nothing in this class fills those views.
 */
package com.tormevex.yimaishop.usercenter.setting;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tormevex.libcomm.base.BaseHeadActivity;
import com.tormevex.yimaishop.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AccoutManageActivity extends BaseHeadActivity {

    @BindView(R.id.account_manage_img)
    CircleImageView accountManageImg;
    @BindView(R.id.account_manage_name)
    TextView accountManageName;
    @BindView(R.id.account_manage_code)
    TextView accountManageCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_manage);
        // Must come after setContentView, because binding looks up the ids in the content that has
        // just been set.
        ButterKnife.bind(this);
        setTitle(getString(R.string.account_manage));
    }
}
