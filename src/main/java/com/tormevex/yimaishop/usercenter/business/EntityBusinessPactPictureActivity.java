/*
 * Lets the user pick one certificate picture from the camera or the gallery, and returns it to the
 * caller under the "imgPact" extra. A picture passed in under the same extra is shown first. A
 * newly chosen picture is compressed and kept as base64 in pactImg, while the original file is
 * shown as the preview. On Save, a remote address is handed back unchanged; a local picture is
 * first posted to the upload endpoint, and the URL from the reply is returned instead.
 */
package com.tormevex.yimaishop.usercenter.business;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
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
import com.tormevex.libcomm.utils.StringUtils;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.entity.FileUpBean;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EntityBusinessPactPictureActivity extends BaseHeadActivity {

    @BindView(R.id.entity_business_pact_picture_iv)
    ImageView img;

    /**
     * Holds either the remote URL passed in or the base64 of a freshly chosen, compressed picture;
     * onRightClick tells the two apart by whether it contains BaseUrl.HTTP.
     */
    private String pactImg;
    /**
     * Static, so it is shared by every instance of this activity; after a gallery pick it also
     * holds the picked file's path.
     */
    private static String fileCameraPath; //相机获取图片
    private static String filecropPath;   //裁切图片

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored here because the process can be killed while the camera app is in front, which
        // clears static fields. The camera result in onActivityResult then reads fileCameraPath
        // from this restored value.
        if (savedInstanceState != null) {
            fileCameraPath = savedInstanceState.getString("fileCameraPath");
            filecropPath = savedInstanceState.getString("filecropPath");
        }
        setContentView(R.layout.activity_entity_business_pact_picture);
        ButterKnife.bind(this);
        setTitle(getString(R.string.certificates));
        setTitleRight(getString(R.string.save), null);
        initData();
    }

    private void initData() {
        // Only a non-null extra is shown and kept. Otherwise pactImg stays null, and saving asks the
        // user to choose a photo.
        if (getIntent().getStringExtra("imgPact") != null) {
            ImageUtils.ImgLoder(this, getIntent().getStringExtra("imgPact"), img);
            pactImg = getIntent().getStringExtra("imgPact");
        }

    }

    /**
     * Save has three outcomes: no picture shows a prompt, a remote URL is returned as is without
     * an upload, and local base64 data goes through upFile, which finishes only after the server
     * answers.
     */
    @Override
    protected void onRightClick() {
        super.onRightClick();
        if (StringUtils.isEmpty(pactImg)) {
            toast(getString(R.string.choose_photo));
        } else if (pactImg.contains(BaseUrl.HTTP)) { //判断是否是网络图片
            Intent intent = new Intent();
            intent.putExtra("imgPact", "" + pactImg);
            // The caller has to match this result code; upFile sets the same code.
            setResult(0x016e, intent);
            finish();
        } else {
            upFile();
        }
    }


    /**
     * Posts the base64 picture as JSON with type "5". Only a FileUpBean result puts the URL from
     * getObj() into the "imgPact" extra and closes the screen; any other result leaves the user
     * here.
     */
    private void upFile() {
        Map<String, String> mMap = new HashMap<>();
        mMap.put("type", "5");
        mMap.put("base64", "" + pactImg);
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object result) {
                if (result instanceof FileUpBean) {
                    FileUpBean fileUpBean = (FileUpBean) result;
                    Intent intent = new Intent();
                    intent.putExtra("imgPact", "" + fileUpBean.getObj().getUrl());
                    setResult(0x016e, intent);
                    finish();
                }
            }
        }).jsonPost(BaseUrl.getUrl("/upload/img"), this, JSON.toJSONString(mMap), FileUpBean.class, null, true, 0);
    }

    @OnClick(R.id.entity_business_pact_picture_iv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.entity_business_pact_picture_iv:
                showDialog();
                break;
        }
    }


    /**
     * Offers camera or gallery in a bottom sheet; the camera starts request code 2 and the gallery
     * request code 1, which onActivityResult dispatches on.
     */
    private void showDialog() {
        List<TieBean> itemLists = new ArrayList<>();
        itemLists.add(new TieBean(getString(R.string.camera_upload)));
        itemLists.add(new TieBean(getString(R.string.local_upload)));
        DialogUIUtils.showSheet(EntityBusinessPactPictureActivity.this, itemLists,
                getString(R.string.cancel), Gravity.BOTTOM, true, true, new DialogUIItemListener() {
                    @Override
                    public void onItemClick(CharSequence text, int position) {
                        if (position == 0) {
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);//系统拍照的action
                            // Each capture gets a new timestamped name such as "camera" + millis +
                            // ".jpg"; its path is stored before the camera starts because case 2
                            // of onActivityResult reads the photo from that path.
                            File fileCamera = DataFilePersistenceUtils.getFile("camera" + (new Date().getTime()) + ".jpg");
                            fileCameraPath = fileCamera.getAbsolutePath();
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(fileCamera));//传递路径
                            startActivityForResult(intent, 2);//回调
                        } else {
                            //跳转到相册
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


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("fileCameraPath", fileCameraPath);
        outState.putString("filecropPath", filecropPath);
    }

    /**
     * Codes 1 (gallery) and 2 (camera) compress the chosen file into base64. If the file can't be
     * read, they show the choose-photo prompt and keep the old pactImg. Case 3 reads a crop file
     * and returns early if it is missing; unlike cases 1 and 2, it does not check resultCode.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    //选择的是本地图片
                    try {
                        // Turns the content URI into a filesystem path so the file utilities and
                        // Glide can read it.
                        fileCameraPath = getPath(data.getData());
                        // The preview shows the original file, while pactImg gets the compressed
                        // picture as base64.
                        pactImg = FileUitl.fileToBase64(ImageCompressFormat.compressImage(FileUitl.decodeFile(fileCameraPath)));
                        Glide.with(this).load(fileCameraPath).into(img);
                    } catch (IOException e) {
                        e.printStackTrace();
                        toast(getString(R.string.choose_photo));
                    }
                }
                break;
            case 2:
                if (resultCode == RESULT_OK) {
                    try {
                        pactImg = FileUitl.fileToBase64(ImageCompressFormat.compressImage(FileUitl.decodeFile(fileCameraPath)));
                        Glide.with(this).load(fileCameraPath).into(img);
                    } catch (IOException e) {
                        e.printStackTrace();
                        toast(getString(R.string.choose_photo));
                    }
                }
                break;
            case 3:
                File resultFile = null;
                if (new File(filecropPath).exists()) {
                    resultFile = new File(filecropPath);
                }
                if (resultFile == null) {
                    return;
                }
                Glide.with(this).load(resultFile).into(img);
                try {
                    pactImg = FileUitl.fileToBase64(ImageCompressFormat.compressImage(FileUitl.decodeFile(filecropPath)));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Queries the MediaStore DATA column for the picked URI and returns the value in the first
     * row; managedQuery ties the cursor to the activity's lifecycle.
     */
    private String getPath(Uri uri) {
        String[] projection = { MediaStore.Images.Media.DATA };
        Cursor cursor = managedQuery(uri, projection, null, null, null);
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        return cursor.getString(column_index);
    }

}
