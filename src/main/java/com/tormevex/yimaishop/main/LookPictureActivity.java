/*
 * Full-screen image viewer. It takes URLs from the intent's "imgs" extra, shows them in a Banner,
 * and saves the image on display to the device. onPageSelected stores targetPosition, which the
 * save button uses to pick the URL; after the download finishes, the file is inserted into the
 * media store. Two taps on an image within two seconds close the screen, and the back button
 * closes it at once.
 */
package com.tormevex.yimaishop.main;

import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.woblog.android.downloader.exception.DownloadException;

import com.tormevex.libcomm.base.BaseActivity;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.utils.DownloadUtils;
import com.tormevex.yimaishop.utils.DownloadUtilsListener;
import com.tormevex.yimaishop.utils.GlideImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;

public class LookPictureActivity extends BaseActivity {

    @BindView(R.id.look_picture_banner)
    Banner banner;
    @BindView(R.id.look_picture_root)
    RelativeLayout pictureRoot;
    ArrayList<String> imgs;
    /**
     * Read from the "currentPosition" extra, with 0 as the default.
     */
    private int currentPosition;
    /**
     * Index of the last selected page. It stays 0 until the banner reports a page change.
     */
    private int targetPosition;
    /**
     * Time of the last tap that showed the hint. It starts at 0, so the first tap always shows the
     * hint.
     */
    private long exitTime;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_picture);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        imgs = getIntent().getStringArrayListExtra("imgs");
        currentPosition = getIntent().getIntExtra("currentPosition", 0);
        // With no images, no listeners are set and the banner is never started.
        if (imgs == null || imgs.isEmpty()) return;
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // A tap at time t shows the hint. A second tap at t+1500 ms closes the screen; one
                // at t+2500 ms shows the hint again and restarts the window.
                if ((System.currentTimeMillis() - exitTime) > 2000) {
                    Toast.makeText(getApplicationContext(), "再按一次关闭!", Toast.LENGTH_SHORT).show();
                    exitTime = System.currentTimeMillis();
                } else {
                    finish();
                }
            }
        });
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                targetPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        banner.setBannerStyle(2);
        // The loader is set before the images and start(), so start() has a loader to draw each
        // URL with.
        banner.setImageLoader(new GlideImageLoader()).setImages(imgs).start();
    }

    @OnClick({R.id.look_picture_save, R.id.look_picture_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.look_picture_back:
                finish();
                break;
            case R.id.look_picture_save:
                // The file name is the current wall-clock time in milliseconds plus ".jpg", for
                // example "1234.jpg".
                final String imgName = String.valueOf(System.currentTimeMillis() + ".jpg");
                // Downloads the URL of the selected page into downloadImgPath under the generated
                // name.
                DownloadUtils.getmInstance().download(this, imgs.get(targetPosition), DownloadUtils.downloadImgPath, imgName, new DownloadUtilsListener() {
                    @Override
                    public void onDownloadSuccess() {
                        try {
                            // Registers the downloaded file with the system image store under the
                            // same name. Any exception from the insert is reported as a failed
                            // save.
                            MediaStore.Images.Media.insertImage(getContentResolver(), DownloadUtils.downloadImgPath + imgName, imgName, null);
                            toast("保存成功!");
                        } catch (Exception e) {
                            e.printStackTrace();
                            toast("保存失败!");
                        }
                    }

                    @Override
                    public void onDownloadFailed(DownloadException e) {
                    }
                });
                break;
        }
    }
}
