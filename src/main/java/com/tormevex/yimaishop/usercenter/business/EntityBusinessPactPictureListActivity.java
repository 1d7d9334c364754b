/*
 * Edits a list of contract picture slots and returns their URLs to the caller. The incoming
 * "imgPact" list is padded with empty strings up to ten entries, and each entry is one
 * RecyclerView row, which shows a placeholder while empty. Tapping a row records its position. The
 * camera or gallery picture is then cropped, compressed to base64 in the parallel
 * photoToBase64List and uploaded; a successful reply replaces that row's entry with the returned
 * URL. Save returns the whole list, empty slots included, with RESULT_OK.
 */
package com.tormevex.yimaishop.usercenter.business;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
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

public class EntityBusinessPactPictureListActivity extends BaseHeadActivity {

    @BindView(R.id.entity_business_rv)
    RecyclerView mList;

    private PictureAdapter mPictureAdapter;

    /**
     * Same length as imgPactList; index i holds the base64 of the last picture cropped for slot i,
     * or "" if there is none.
     */
    private ArrayList<String> photoToBase64List; //图片base64位集合
    File resultFile = null;
    /**
     * Static and written into the saved state, like filecropPath, because onActivityResult reads
     * the camera and crop results from these paths.
     */
    private static String fileCameraPath; //相机获取图片
    private static String filecropPath;   //裁切图片

    /**
     * Passed to the adapter, so setting an entry and notifying that row refreshes the screen.
     */
    private ArrayList<String> imgPactList; //合同图片集合

    /**
     * Set on each row tap, then read when the cropped picture returns and again when the upload
     * reply arrives; this ties the picture to the row that was tapped.
     */
    private int selectPosition; //item position

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            fileCameraPath = savedInstanceState.getString("fileCameraPath");
            filecropPath = savedInstanceState.getString("filecropPath");
        }
        setContentView(R.layout.activity_entity_business_in_scenery_picture);
        ButterKnife.bind(this);
        setTitle(getString(R.string.certificates));
        setTitleRight(getString(R.string.save), null);
        setTitleRightColor(getResources().getColor(R.color.colorYellow));
        // getData must run before initData, because the adapter's constructor takes imgPactList.
        getData();
        initData();
    }

    @Override
    protected void onRightClick() {
        // Unfilled slots are returned as empty strings, so the caller gets the padded list.
        Intent intent = new Intent();
        intent.putExtra("imgPact", imgPactList);
        setResult(RESULT_OK, intent);
        finish();
    }


    private void getData() {
        ArrayList<String> imgListExtra = getIntent().getStringArrayListExtra("imgPact");

        // An empty list is treated like a missing extra.
        if (imgListExtra != null && !imgListExtra.isEmpty()) {
            imgPactList = getIntent().getStringArrayListExtra("imgPact");
        } else {
            imgPactList = new ArrayList<>();
        }
        // With three URLs passed in, num is 7 and the list ends with ten entries. With twelve, num
        // is -2, the loop is skipped and all twelve stay.
        int num = 10 - imgPactList.size();
        for (int i = 0; i < num; i++) {
            imgPactList.add("");
        }

        photoToBase64List = new ArrayList<>();
        // One entry per slot.
        for (int i = 0; i < imgPactList.size(); i++) {
            photoToBase64List.add("");
        }
    }

    private void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mList.setLayoutManager(layoutManager);
        mPictureAdapter = new PictureAdapter();
        mPictureAdapter.bindToRecyclerView(mList);
    }

    private class PictureAdapter extends BaseQuickAdapter<String, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

        public PictureAdapter() {
            super(R.layout.item_in_scenery_picture, imgPactList);
            setOnItemClickListener(this);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.entity_business_in_scenery_picture_tv, getResources().getString(R.string.entity_businessstep_contract));
            ImageView imageView = helper.getView(R.id.entity_business_in_scenery_picture);
            // An empty entry means no picture yet, so the placeholder resource is shown instead of
            // loading an image.
            if (item.isEmpty()) {
                helper.setImageResource(R.id.entity_business_in_scenery_picture, R.mipmap.online_speciallicen);
            } else {
                ImageUtils.ImgLoder(mContext, item, imageView);
            }
            // 最后一项显示底部提示
            if (helper.getAdapterPosition() == imgPactList.size() - 1) {
                helper.setVisible(R.id.entity_business_in_bottom_tv, true);
                helper.setText(R.id.entity_business_in_bottom_tv, getResources().getString(R.string.entity_business_2));
            } else {
                helper.getView(R.id.entity_business_in_bottom_tv).setVisibility(View.GONE);
            }
        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            selectPosition = position;
            showDialog();
        }
    }

    /**
     * Both choices end in a crop step: onActivityResult passes the gallery URI or the camera file
     * to cropPhoto.
     */
    private void showDialog() {
        List<TieBean> itemLists = new ArrayList<>();
        itemLists.add(new TieBean(getString(R.string.camera_upload)));
        itemLists.add(new TieBean(getString(R.string.local_upload)));
        DialogUIUtils.showSheet(EntityBusinessPactPictureListActivity.this, itemLists,
                getString(R.string.cancel), Gravity.BOTTOM, true, true, new DialogUIItemListener() {
                    @Override
                    public void onItemClick(CharSequence text, int position) {
                        if (position == 0) {
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);//系统拍照的action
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results are handled, so a cancelled camera, gallery or crop leaves the
        // slot unchanged. Codes 1 and 2 lead to cropPhoto; code 3 compresses the crop into
        // photoToBase64List at selectPosition and then uploads it.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    Uri uri = data.getData();
                    cropPhoto(uri);
                    break;
                case 2:
                    Uri uri_2 = Uri.fromFile(new File(fileCameraPath));
                    cropPhoto(uri_2);
                    break;
                case 3:
                    resultFile = null;
                    if (new File(filecropPath).exists()) {
                        resultFile = new File(filecropPath);
                    }

                    // A missing crop file ends handling without an upload.
                    if (resultFile == null) {
                        return;
                    }
                    try {
                        photoToBase64List.set(selectPosition, FileUitl.fileToBase64(ImageCompressFormat.compressImage(FileUitl
                                .decodeFile(resultFile.getAbsolutePath()))));
                    } catch (IOException e) {
                        e.printStackTrace();
                        // A read failure returns before upFile, so nothing is sent.
                        return;
                    }
                    upFile();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Sends the selected slot's base64 as JSON with type "5" to the image upload endpoint.
     */
    private void upFile() {
        Map<String, String> mMap = new HashMap<>();
        mMap.put("type", "5");
        mMap.put("base64", "" + photoToBase64List.get(selectPosition));
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object result) {
                if (result instanceof FileUpBean) {
                    FileUpBean fileUpBean = (FileUpBean) result;
                    // Only a reply with state 1 replaces the slot; otherwise the row keeps its old
                    // entry, while the new base64 stays in photoToBase64List.
                    if (fileUpBean.getState() == 1) {
                        imgPactList.set(selectPosition, fileUpBean.getObj().getUrl());
                        mPictureAdapter.notifyItemChanged(selectPosition);
                    }
                }
            }
        }).jsonPost(BaseUrl.getUrl("/upload/img"), this, JSON.toJSONString(mMap), FileUpBean.class, null, true, 0);
    }

    /**
     * Asks the system crop activity for a 760 by 480 JPEG written to a new timestamped file. With
     * return-data false, the picture is read from filecropPath, not from the result intent.
     */
    private void cropPhoto(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("outputX", 760);
        intent.putExtra("outputY", 480);
        intent.putExtra("return-data", false);
        intent.putExtra("scale", false);//是否保留比例
        intent.putExtra("scaleUpIfNeeded", true);//黑边
        File mfilecrop = DataFilePersistenceUtils.getFile("crop" + (new Date().getTime()) + ".jpg");
        // Stored before the crop starts, so case 3 of onActivityResult and the saved state can
        // find the output.
        filecropPath = mfilecrop.getAbsolutePath();
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(filecropPath)));//传递路径
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent, 3);
    }


}
