/*
 * Full-screen viewer for a post, built entirely from intent extras: a banner of the "imgs" URL
 * list, the poster's head image, a masked name and the content text. The back button closes it.
 */
package com.tormevex.yimaishop.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tormevex.libcomm.base.BaseActivity;
import com.tormevex.libcomm.utils.ImageUtils;
import com.tormevex.libcomm.view.RoundImageView;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.utils.GlideImageLoader;
import com.youth.banner.Banner;

import java.util.ArrayList;

public class PhotoView extends BaseActivity {

    @BindView(R.id.photoview_back)
    ImageView mBack;
    @BindView(R.id.photoview_banner)
    Banner mBanner;
    @BindView(R.id.photoview_img)
    RoundImageView mImg;
    @BindView(R.id.photoview_name)
    TextView mName;
    @BindView(R.id.photoview_content)
    TextView mContent;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen flag is set before setContentView, so the layout is inflated without the
        // status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_photoview);
        ButterKnife.bind(this);

        ArrayList<String> imgs = getIntent().getStringArrayListExtra("imgs");
        // Style 2 with autoplay off, so the user swipes through the images by hand.
        mBanner.setImageLoader(new GlideImageLoader())
                .setImages(imgs)
                .setBannerStyle(2)
                .isAutoPlay(false)
                .start();
        ImageUtils.ImgLoderUser(this,getIntent().getStringExtra("headimg"),mImg);
        changeShow(getIntent().getStringExtra("name"),mName);
        mContent.setText(getIntent().getStringExtra("content"));
    }

    // masks the middle characters of the name with '*'
    private void changeShow(String userName, TextView nameView) {
        // Index i is masked when 3 <= i <= length - 5, which keeps the first three and last four
        // characters. So "abcdefghij" becomes "abc***ghij", "abcdefgh" becomes "abc*efgh", and
        // names of seven or fewer characters are shown unchanged. A null or empty name leaves the
        // view's text as it was.
        if (!TextUtils.isEmpty(userName)) {
            StringBuilder sb = new StringBuilder();
            char asc;
            for (int i = 0; i < userName.length(); i++) {
                asc = userName.charAt(i);
                if (i >= 3 && i <= userName.length() - 5) {
                    sb.append('*');
                } else {
                    sb.append(asc);
                }
            }
            nameView.setText(sb.toString());
        }
    }



    @OnClick(R.id.photoview_back)
    public void onViewClicked() {
        finish();
    }
}
