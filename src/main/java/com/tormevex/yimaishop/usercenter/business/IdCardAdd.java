/*
 * Lets the user supply two ID card images, one per ImageView, and returns their server URLs to the
 * caller. Tapping an image records its slot in status and opens a camera-or-gallery sheet. Either
 * result goes through cropPhoto, and the crop result (request code 3) is previewed, compressed and
 * stored as base64 for that slot. Existing URLs may arrive in the intent and are shown at start.
 * On save, onRightClick uploads only the slots holding new base64, chaining upFile01 into
 * upFile02, then finishes with result code 166 and both URLs.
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

public class IdCardAdd extends BaseHeadActivity {
    @BindView(R.id.idcard_01)
    ImageView idcard01;
    @BindView(R.id.idcard_02)
    ImageView idcard02;
    /**
     * Base64 of a newly cropped image for the first and second slot; set only in onActivityResult,
     * and a non-empty value means that slot still has to be uploaded.
     */
    private String img01base64;
    private String img02base64;
    /**
     * Server URLs of the two images, first read from the intent and replaced by the URL each
     * upload returns; these are what the result intent carries.
     */
    private String img01full;
    private String img02full;
    /**
     * Slot the next crop result is written to: 0 for idcard01, 1 for idcard02; onViewClicked sets
     * it before the picker opens.
     */
    private int status = 0;
    /**
     * Static and also written to the saved state, so the camera and crop target files can still be
     * found in onActivityResult if the activity is recreated while the other app is in front.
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
        setContentView(R.layout.activity_id_card_add);
        ButterKnife.bind(this);
        setTitle(getString(R.string.idcard));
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
        // Either extra may be missing; a slot is only preloaded when its URL is non-empty.
        img01full = getIntent().getStringExtra("img01full");
        img02full = getIntent().getStringExtra("img02full");
        if (!StringUtils.isEmpty(img01full))
            ImageUtils.ImgLoder(mContext, img01full, idcard01);
        if (!StringUtils.isEmpty(img02full))
            ImageUtils.ImgLoder(mContext, img02full, idcard02);
    }

    /**
     * 右按钮
     */
    @Override
    protected void onRightClick() {
        super.onRightClick();
        // Each slot needs either new base64 or an existing URL, and the first slot is checked
        // first. Then, for example, with only the second image newly picked (img01base64 empty,
        // img02base64 set) only upFile02 runs. With nothing new, both URLs are returned at once.
        // Whenever img01base64 is set, upFile01 runs and itself decides whether upFile02 follows.
        if (StringUtils.isEmpty(img01base64) && StringUtils.isEmpty(img01full)) {
            toast(getString(R.string.idcardadd_tishi_1));
        } else if (StringUtils.isEmpty(img02base64) && StringUtils.isEmpty(img02full)) {
            toast(getString(R.string.idcardadd_tishi_2));
        } else if (StringUtils.isEmpty(img01base64)) {
            if (StringUtils.isEmpty(img02base64)) {
                Intent intent = new Intent();
                intent.putExtra("img01full", "" + img01full);
                intent.putExtra("img02full", "" + img02full);
                mActivity.setResult(166, intent);
                finish();
            } else {
                upFile02();
            }
        } else {
            upFile01();
        }
    }

    /**
     * 上传图片
     */
    private void upFile01() {
        HashMap<String, String> mparams = new HashMap<String, String>();
        // The upload type is "6" only when the trueNameid extra is 6; any other value, or a
        // missing extra (default 4), sends "4". upFile02 builds the same map.
        if (getIntent().getIntExtra("trueNameid", 4) == 6) {
            mparams.put("type", "6");
        } else {
            mparams.put("type", "4");
        }

        mparams.put("base64", "" + img01base64);
        HttpConnect httpConnect1 = new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object obj) {
                if (obj instanceof FileUpBean) {
                    FileUpBean fileUpBean = (FileUpBean) obj;
                    // Runs only when the response parsed into a FileUpBean. The first slot's URL
                    // is replaced before deciding whether the second image must be uploaded too.
                    img01full = fileUpBean.getObj().getUrl();
                    if (StringUtils.isEmpty(img02base64)) {
                        if (StringUtils.isEmpty(img02full)) {
                            toast(getString(R.string.idcardadd_tishi_2));
                        } else {
                            Intent intent = new Intent();
                            intent.putExtra("img01full", "" + img01full);
                            intent.putExtra("img02full", "" + img02full);
                            mActivity.setResult(166, intent);
                            finish();
                        }
                    } else {
                        // Chained rather than started in parallel, so the second upload starts
                        // only after img01full holds the new URL, and the finish happens once, in
                        // upFile02's callback.
                        upFile02();
                    }
                }
            }
        });
        httpConnect1.jsonPost(BaseUrl.getUrl("/upload/img"), mContext, JSON.toJSONString(mparams), FileUpBean.class, null, true, 0);
    }


    /**
     * 上传图片
     */
    private void upFile02() {
        HashMap<String, String> mparams = new HashMap<String, String>();

        if (getIntent().getIntExtra("trueNameid", 4) == 6) {
            mparams.put("type", "6");
        } else {
            mparams.put("type", "4");
        }
        mparams.put("base64", "" + img02base64);
        HttpConnect httpConnect = new HttpConnect(new HttpListener() {
            public void loadHttp(Object obj) {
                if (obj instanceof FileUpBean) {
                    FileUpBean fileUpBean = (FileUpBean) obj;
                    // img01full is read here, so when upFile01 ran first it already holds that
                    // upload's URL.
                    img02full = fileUpBean.getObj().getUrl();
                    Intent intent = new Intent();
                    intent.putExtra("img01full", "" + img01full);
                    intent.putExtra("img02full", "" + img02full);
                    mActivity.setResult(166, intent);
                    finish();
                }
            }
        });
        httpConnect.jsonPost(BaseUrl.getUrl("/upload/img"), mContext, JSON.toJSONString(mparams), FileUpBean.class, null, true, 0);
    }


    /**
     * 弹出框
     */
    private void showDialog() {
        List<TieBean> items = new ArrayList<>();
        items.add(new TieBean(getString(R.string.idcardadd_tishi_3)));
        items.add(new TieBean(getString(R.string.idcardadd_tishi_4)));
        DialogUIUtils.showSheet(this, items, getString(R.string.cancel), Gravity.BOTTOM, true, true, new DialogUIItemListener() {
            @Override
            public void onItemClick(CharSequence text, int position) {
                if (position == 0) {
                    //使用相机拍摄照片
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // The timestamped name gives each capture its own file. Its path is kept in
                    // fileCameraPath because the camera writes to EXTRA_OUTPUT and the result
                    // intent is not used.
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
        // Request codes 1 (gallery) and 2 (camera) both feed cropPhoto, which starts request 3;
        // only request 3 changes the stored images.
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    Uri uri = data.getData();
                    cropPhoto(uri);
                }
                break;
            case 2:
                if (resultCode == Activity.RESULT_OK) {
                    // The camera result is read from the file the camera was told to write, not
                    // from data.
                    cropPhoto(Uri.fromFile(new File(fileCameraPath)));
                }
                break;
            case 3:
                {
                    File file = null;
                    // Request 3 checks only whether the crop file exists, not resultCode; with no
                    // file the method returns before calling super.
                    if (new File(filecropPath).exists()) {
                        file = new File(filecropPath);
                    }
                    if (file == null) {
                        return;
                    }

                    // status picks the target slot. Both branches preview the file with Glide and
                    // then store a compressed base64 copy, so an IOException while encoding leaves
                    // that slot's previous base64 in place while the preview already shows the new
                    // image.
                    if (status == 0) {
                        Glide.with(mContext).load(file).into(idcard01);
                        try {
                            img01base64 = FileUitl.fileToBase64(ImageCompressFormat.compressImage(FileUitl.decodeFile(filecropPath)));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else {
                        Glide.with(mContext).load(file).into(idcard02);
                        try {
                            img02base64 = FileUitl.fileToBase64(ImageCompressFormat.compressImage(FileUitl.decodeFile(filecropPath)));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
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
        // With return-data false the cropped image is written to the EXTRA_OUTPUT file set below,
        // and onActivityResult reads it back from filecropPath.
        intent.putExtra("return-data", false);
        intent.putExtra("scale", false);
        intent.putExtra("scaleUpIfNeeded", true);
        File temp = DataFilePersistenceUtils.getFile("crop" + new Date().getTime() + ".jpg");
        // Overwritten on every crop, so only the latest crop file is read back; it is also saved
        // in onSaveInstanceState.
        filecropPath = temp.getAbsolutePath();
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(filecropPath)));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent, 3); // 启动裁剪程序
    }

    /**
     * 按钮监听
     *
     * @param view
     */
    @OnClick({R.id.idcard_01, R.id.idcard_02})
    public void onViewClicked(View view) {
        // Both images share this handler; the id picks the slot before the same dialog opens.
        switch (view.getId()) {
            case R.id.idcard_01:
                status = 0;
                showDialog();
                break;
            case R.id.idcard_02:
                status = 1;
                showDialog();
                break;
        }
    }
}
