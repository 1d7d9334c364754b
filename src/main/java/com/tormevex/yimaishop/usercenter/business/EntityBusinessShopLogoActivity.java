/*
 * Shows a shop logo screen with a title and a Save button in the BaseHeadActivity header, and
 * binds the logo image. Save defers to the base class handler, and the logo click handler matches
 * the logo id but takes no action, so no picture is read or changed.
 */
package com.tormevex.yimaishop.usercenter.business;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tormevex.libcomm.base.BaseHeadActivity;
import com.tormevex.yimaishop.R;

public class EntityBusinessShopLogoActivity extends BaseHeadActivity {

    @BindView(R.id.entity_business_shop_logo)
    ImageView entityShopLogo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entity_business_shop_logo);
        ButterKnife.bind(this);
        setTitle(getString(R.string.entitybusinessshoplogo));
        setTitleRight(getString(R.string.save), null);
    }

    @Override
    protected void onRightClick() {
        super.onRightClick();
    }

    @OnClick(R.id.entity_business_shop_logo)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.entity_business_shop_logo:
                break;
        }
    }
}
