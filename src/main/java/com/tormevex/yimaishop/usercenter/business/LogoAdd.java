/*
 * Lets the user pick one logo image and returns its URL with result code 366. The logo is chosen
 * by camera or gallery, cropped, previewed and held in logoImg as compressed base64; an existing
 * URL can arrive as the imgLogo extra instead. On save, logoImg is returned as is when it contains
 * BaseUrl.HTTP; otherwise it is uploaded first and the URL from the response is returned. The pick
 * and crop flow matches IdCardAdd, with one image and no slot selection.
 */
package com.tormevex.yimaishop.usercenter.business;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.bean.TieBean;
import com.dou361.dialogui.listener.DialogUIItemListener;
import com.tormevex.libcomm.base.BaseHeadActivity;
import com.tormevex.libcomm.http.BaseUrl;
import com.tormevex.libcomm.http.HttpConnect;
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.libcomm.utils.DataFilePersistenceUtils;
import com.tormevex.libcomm.utils.FileUitl;
import com.tormevex.libcomm.utils.ImageCompressFormat;
import com.tormevex.libcomm.utils.ImageUtils;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.entity.FileUpBean;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class LogoAdd extends BaseHeadActivity {
    @BindView(R.id.logo_img)
    ImageView img;
    /**
     * Holds either a URL from the imgLogo extra or the base64 of a new crop; onRightClick tells
     * them apart by looking for BaseUrl.HTTP in the string.
     */
    private String logoImg;
    /**
     * Static and written to the saved state, so the camera and crop targets survive the activity
     * being recreated while another app is in front.
     */
    private static String fileCameraPath;//相机拍摄的照片地址
    private static String filecropPath;//裁切的照片地址


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            fileCameraPath = savedInstanceState.getString("fileCameraPath");
            filecropPath = savedInstanceState.getString("filecropPath");
        }
        setContentView(R.layout.activity_logo_add);
        ButterKnife.bind(this);
        setTitle(getString(R.string.logoadd));
        setTitleRight(getString(R.string.save), null);
        setTitleRightColor(getResources().getColor(R.color.colorYellow));
        initData();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("fileCameraPath", fileCameraPath);
        outState.putString("filecropPath", filecropPath);
    }

    /**
     * 初始化数据
     */
    private void initData() {

        // logoImg stays null when the extra is missing, and save then shows the logoadd_tishi_1
        // prompt until an image is cropped.
        if (getIntent().getStringExtra("imgLogo") != null) {
            logoImg = getIntent().getStringExtra("imgLogo");
            ImageUtils.ImgLoder(this, logoImg, img);

        }
    }


    @Override
    protected void onRightClick() {
        super.onRightClick();
        // There are three cases. With nothing chosen, a prompt is shown. A string containing
        // BaseUrl.HTTP is taken as an already uploaded URL and returned directly. Anything else is
        // treated as base64 from onActivityResult and sent to upFile.
        if (logoImg == null) {
            toast(getString(R.string.logoadd_tishi_1));
        } else if (logoImg.contains(BaseUrl.HTTP)) {
            Intent intent = new Intent();
            intent.putExtra("imgLogo", "" + logoImg);
            setResult(366, intent);
            finish();
        } else {
            upFile();

        }
    }

    /**
     * 上传图片
     */
    private void upFile() {
        HashMap<String, String> mparams = new HashMap<String, String>();
        // Unlike IdCardAdd, the type is always "4" here, whatever the intent carries.
        mparams.put("type", 4 + "");
        mparams.put("base64", "" + logoImg);
        HttpConnect httpConnect = new HttpConnect(new HttpListener() {
            public void loadHttp(Object obj) {
                if (obj instanceof FileUpBean) {
                    FileUpBean fileUpBean = (FileUpBean) obj;
                    Intent intent = new Intent();
                    // The server URL goes straight into the result; logoImg itself is not updated.
                    intent.putExtra("imgLogo", "" + fileUpBean.getObj().getUrl());
                    setResult(366, intent);
                    finish();
                }
            }
        });
        // The response is parsed as FileUpBean, and only a FileUpBean response makes the listener
        // finish with the URL.
        httpConnect.jsonPost(BaseUrl.getUrl("/upload/img"), this, JSON.toJSONString(mparams), FileUpBean.class, null, true, 0);
    }

    /**
     * 显示弹框
     */

    private void showDialog() {
        List<TieBean> items = new ArrayList<>();
        items.add(new TieBean(getString(R.string.logoadd_tishi_2)));
        items.add(new TieBean(getString(R.string.logoadd_tishi_3)));
        DialogUIUtils.showSheet(this, items, getString(R.string.cancel), Gravity.BOTTOM, true, true, new DialogUIItemListener() {
            @Override
            public void onItemClick(CharSequence text, int position) {
                if (position == 0) {
                    //使用相机拍摄照片
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // The timestamped name gives each capture its own file. The path is kept
                    // because the camera writes to EXTRA_OUTPUT rather than returning the image in
                    // data.
                    File temp = DataFilePersistenceUtils.getFile("camera" + new Date().getTime() + ".jpg");
                    fileCameraPath = temp.getAbsolutePath();
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(temp));
                    startActivityForResult(intent, 2);
                } else {
                    //从相册中选择
                    Intent intent = new Intent(Intent.ACTION_PICK, null);
                    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    startActivityForResult(intent, 1);
                    DialogUIUtils.dismiss();
                }
            }

            @Override
            public void onBottomBtnClick() {
                DialogUIUtils.dismiss();
            }
        }).show();
    }


    /**
     * 设置图片
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Codes 1 (gallery) and 2 (camera) only start cropPhoto; code 3 (crop) is the one that
        // sets the preview and logoImg.
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    Uri uri = data.getData();
                    cropPhoto(uri);
                }
                break;
            case 2:
                if (resultCode == Activity.RESULT_OK) {
                    // The camera result is read from fileCameraPath, not from data.
                    cropPhoto(Uri.fromFile(new File(fileCameraPath)));
                }
                break;
            case 3:
                {
                    File file = null;
                    // Only the existence of the crop file is checked, not resultCode; without the
                    // file the method returns before super.onActivityResult.
                    if (new File(filecropPath).exists()) {
                        file = new File(filecropPath);
                    }
                    if (file == null) {
                        return;
                    }

                    // The preview is set before encoding. If encoding throws, logoImg keeps its
                    // previous value.
                    Glide.with(this).load(file).into(img);
                    try {
                        logoImg = FileUitl.fileToBase64(ImageCompressFormat.compressImage(FileUitl.decodeFile(filecropPath)));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * 照片裁切
     *
     * @param uri
     */
    private void cropPhoto(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        //下面这个crop=true是设置在开启的Intent中设置显示的VIEW可裁剪
        intent.putExtra("crop", "true");
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 760);
        intent.putExtra("outputY", 480);
        // With return-data false the crop is written to the file given as EXTRA_OUTPUT, which case
        // 3 reads back via filecropPath.
        intent.putExtra("return-data", false);
        intent.putExtra("scale", false);
        intent.putExtra("scaleUpIfNeeded", true);
        File temp = DataFilePersistenceUtils.getFile("crop" + new Date().getTime() + ".jpg");
        // Replaced on each crop, so only the most recent crop file is read.
        filecropPath = temp.getAbsolutePath();
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(filecropPath)));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent, 3); // 启动裁剪程序
    }

    /**
     * 按钮监听
     */
    @OnClick(R.id.logo_img)
    public void onViewClicked() {
        // No id switch is needed, since only the logo view is bound to this handler.
        showDialog();
    }
}
