/*
 * Shows a screen with two tabs that swap a logo, a name, an image and a follow label between two
 * fixed sets of resources. onCreate inflates the layout, binds the five view fields, sets the
 * title and then calls initData, which builds the tabs and registers the selection listener. All
 * content comes from string and mipmap resources; nothing is loaded from the network.
 */
package com.tormevex.yimaishop.usercenter.publicnumber;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tormevex.libcomm.base.BaseHeadActivity;
import com.tormevex.yimaishop.R;

/**
 * Lets this screen be opened through its path string rather than by class reference.
 */
@Route(path = "/user/FollowWithInterestPublicActivity")
public class FollowWithInterestPublicActivity extends BaseHeadActivity {

    @BindView(R.id.my_invition_list_tab)
    TabLayout tab;
    @BindView(R.id.my_invitation_head_2)
    ImageView headImg;
    @BindView(R.id.my_invitation_phone_number_2)
    TextView name;
    @BindView(R.id.my_invition_code_qr_code_2)
    ImageView code2;
    @BindView(R.id.my_invition_follow_2)
    TextView followName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_follow_with_interest_public);
        // Binding must follow setContentView, since the views are looked up in the inflated
        // layout, and initData uses them right after.
        ButterKnife.bind(this);

        setTitle(getString(R.string.public_number));

        initData();
    }

    private void initData() {
        TabLayout.Tab shopTab = tab.newTab().setText(getString(R.string.yimai_shop));
        TabLayout.Tab wechatTab = tab.newTab().setText(getString(R.string.yimai_wechat));
        tab.addTab(shopTab);
        tab.addTab(wechatTab);
        // The listener is added after this selection, so onTabSelected does not run for tab 0 at
        // start and the views keep their inflated contents until the user switches tabs.
        tab.getTabAt(0).select();
        tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 is the shop tab added first, and any other position, here only 1,
                // gets the second set; the logo is the same in both branches.
                if (tab.getPosition() == 0) {
                    headImg.setImageResource(R.mipmap.launch_logo);
                    name.setText(getString(R.string.wechat_name));
                    code2.setImageResource(R.mipmap.yimai_shop);
                    followName.setText(getString(R.string.yimai_shop));
                } else {
                    headImg.setImageResource(R.mipmap.launch_logo);
                    name.setText(getString(R.string.wechat_name_1));
                    code2.setImageResource(R.mipmap.yimai_wechat);
                    followName.setText(getString(R.string.yimai_wechat));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }
}
