/*
 * Shows a business licence photo whose URL comes from the "imgUrl" intent extra, loading it into
 * licensePic through ImageUtils once the layout is bound.
 */
package com.tormevex.yimaishop.shopstore;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tormevex.libcomm.base.BaseHeadActivity;
import com.tormevex.libcomm.utils.ImageUtils;
import com.tormevex.yimaishop.R;

/**
 * Des : 营业执照
 */
public class License extends BaseHeadActivity {

    @BindView(R.id.license_pic)
    ImageView licensePic;       //执照照片

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.actvity_license);
        ButterKnife.bind(this);
        setTitle(getString(R.string.business_licenses));  //营业执照
        setTitleRight(null,getResources().getDrawable(R.mipmap.more_1));
        // Runs after ButterKnife.bind, because licensePic is null until then.
        ImageUtils.ImgLoder(this,getIntent().getStringExtra("imgUrl"),licensePic);
    }
}
