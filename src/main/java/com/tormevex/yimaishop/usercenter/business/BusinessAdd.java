/*
 * Lets the user pick one business licence image by camera or gallery, crops it, and returns its
 * address to the caller. The image passes through request code 1 or 2, then 3 for the crop, and is
 * then kept as a compressed base64 string. On save, an address already on the server is handed
 * back as is. A new image is uploaded first, and the address the server returns is handed back;
 * both cases end the page with RESULT_OK.
 */
package com.tormevex.yimaishop.usercenter.business;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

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
import java.util.Map;

/**
 * 营业执照：一张图片，拍照或相册选取后裁切；保存时新图先上传，地址以extra "imgLisen"返回
 */
public class BusinessAdd extends BaseHeadActivity {

    /**
     * Shows the current licence and opens the source sheet when tapped.
     */
    private ImageView img;
    /**
     * 调用方给的网络地址，或裁切后图片的base64；保存时以是否含BaseUrl.HTTP区分
     */
    private String licenceImg;
    /**
     * Static so the value outlives this instance. It is also saved in onSaveInstanceState so it is
     * restored if the process ended while the camera or crop app was in front.
     */
    private static String fileCameraPath;//相机拍摄的照片地址
    private static String filecropPath;//裁切的照片地址

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored first, so the later onActivityResult finds the paths on a rebuilt page.
        if (savedInstanceState != null) {
            fileCameraPath = savedInstanceState.getString("fileCameraPath");
            filecropPath = savedInstanceState.getString("filecropPath");
        }
        setContentView(R.layout.activity_business_add);
        setTitle("营业执照");
        setTitleRight(getString(R.string.save), null);
        setTitleRightColor(getResources().getColor(R.color.colorYellow));
        img = findViewById(R.id.business_add_img);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
            }
        });
        // A null extra means there is no licence yet; the image then stays as the layout draws it,
        // and saving asks for one.
        licenceImg = getIntent().getStringExtra("imgLisen");
        if (licenceImg != null) {
            ImageUtils.ImgLoder(this, licenceImg, img);
        }
    }

    @Override
    protected void onRightClick() {
        // Three cases: with nothing picked a toast is shown; an address containing BaseUrl.HTTP is
        // returned unchanged; anything else is the base64 of a newly cropped image and is
        // uploaded.
        if (licenceImg == null) {
            toast("请上传营业执照");
        } else if (licenceImg.contains(BaseUrl.HTTP)) {
            setOk(licenceImg);
        } else {
            upFile();
        }
    }

    /**
     * The result goes back under the same extra name the caller used to pass the old address.
     */
    private void setOk(String url) {
        Intent intent = new Intent();
        intent.putExtra("imgLisen", url);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void upFile() {
        Map<String, String> params = new HashMap<>();
        params.put("type", "4");
        // The whole image travels as one base64 string in the JSON body.
        params.put("base64", licenceImg);
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object obj) {
                if (obj instanceof FileUpBean) {
                    // Hands back the uploaded image's address, so the caller always receives an
                    // address and never the base64.
                    setOk(((FileUpBean) obj).getObj().getUrl());
                }
            }
        }).jsonPost(BaseUrl.getUrl("/upload/img"), this, JSON.toJSONString(params), FileUpBean.class, null, true, 0);
    }

    private void showDialog() {
        List<TieBean> items = new ArrayList<>();
        items.add(new TieBean("拍照"));
        items.add(new TieBean("从相册选择"));
        DialogUIUtils.showSheet(this, items, getString(R.string.cancel), Gravity.BOTTOM, true, true, new DialogUIItemListener() {
            @Override
            public void onItemClick(CharSequence text, int position) {
                if (position == 0) {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // Each shot gets a new timestamped file. Its path is kept because the result
                    // is read back from that file, not from the result Intent.
                    File temp = DataFilePersistenceUtils.getFile("camera" + new Date().getTime() + ".jpg");
                    fileCameraPath = temp.getAbsolutePath();
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(temp));
                    // Code 2 marks the camera result.
                    startActivityForResult(intent, 2);
                } else {
                    Intent intent = new Intent(Intent.ACTION_PICK, null);
                    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    // Code 1 marks the gallery result, whose Intent carries the picked image's
                    // Uri.
                    startActivityForResult(intent, 1);
                }
            }

            @Override
            public void onBottomBtnClick() {
                DialogUIUtils.dismiss();
            }
        }).show();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("fileCameraPath", fileCameraPath);
        outState.putString("filecropPath", filecropPath);
    }

    /**
     * 1相册、2相机的结果都先裁切，裁切结果以3返回
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or crop returns here and keeps the previous image.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 1:
                cropPhoto(data.getData());
                break;
            case 2:
                // The camera wrote to the file chosen before launch, found again through the saved
                // path.
                cropPhoto(Uri.fromFile(new File(fileCameraPath)));
                break;
            case 3:
                File file = new File(filecropPath);
                // With no crop output file there is nothing to show or store.
                if (!file.exists()) {
                    return;
                }
                Glide.with(this).load(file).into(img);
                try {
                    // The cropped file is decoded, compressed and encoded to base64. If this
                    // throws, licenceImg keeps its previous value.
                    licenceImg = FileUitl.fileToBase64(ImageCompressFormat.compressImage(FileUitl.decodeFile(filecropPath)));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    private void cropPhoto(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // Asks the crop app for a 760 by 480 image, a 19:12 ratio.
        intent.putExtra("outputX", 760);
        intent.putExtra("outputY", 480);
        // With return-data false the crop is written to the EXTRA_OUTPUT file instead of being
        // returned in the Intent, which is why case 3 reads filecropPath.
        intent.putExtra("return-data", false);
        intent.putExtra("scale", false);
        intent.putExtra("scaleUpIfNeeded", true);
        File temp = DataFilePersistenceUtils.getFile("crop" + new Date().getTime() + ".jpg");
        // Each crop gets its own timestamped file, and its path is kept for case 3 and for the
        // state bundle.
        filecropPath = temp.getAbsolutePath();
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(temp));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent, 3);
    }
}
