/*
 * Lets the user fill a list of store photo slots by taking a camera picture or picking one from
 * the gallery, cropping it with the system crop activity, and then uploading it on save.
 * imgPicture holds what each slot shows, and cropBase64List holds the compressed Base64 of the
 * crop at the same index. A row click stores selectPosition, and onActivityResult later reads it
 * to decide which slot the crop fills. Request codes 1 (gallery) and 2 (camera) both lead to
 * cropPhoto, and code 3 handles the crop result. On save the upFile methods run one after another,
 * each started from the previous upload's callback, and setOk hands the final list back to the
 * caller.
 */
package com.tormevex.yimaishop.usercenter.business;

import android.app.Activity;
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

/**
 * *********************************************************************************
 * file      : EntityBusinessInSceneryPictureActivity：
 * description:店内实景
 * <p>
 * <p>
 * ***********************************************************************************
 */

public class EntityBusinessInSceneryPictureActivity extends BaseHeadActivity {
    /**
     * Bound by the generated view binding when ButterKnife.bind runs in onCreate, so it is null
     * before that call.
     */
    @BindView(R.id.entity_business_rv)
    RecyclerView mList;

    /**
     * An empty string marks an empty slot that shows the placeholder, a value containing
     * BaseUrl.HTTP counts as already uploaded, and any other value is a local crop path still
     * waiting to be uploaded.
     */
    private ArrayList<String> imgPicture; // 店内照片默认 4 个
    /**
     * Index of the slot the user tapped; it must stay unchanged until the crop result arrives,
     * because that result is written to this index.
     */
    private int selectPosition; // 当前选择集合下标

    /**
     * Path given to the camera as its output file; it is kept in the saved state so the camera
     * result can still find the photo if the activity was recreated meanwhile.
     */
    private String fileCameraPath;

    /**
     * Parallel to imgPicture by index; upFile1 to upFile4 send entries 0 to 3 as the upload body.
     */
    private List<String> cropBase64List;
    /**
     * Output file of the latest crop request, set by cropPhoto and read when request code 3
     * returns; it is also saved and restored with the instance state.
     */
    private static String filecropPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores both paths before any result is delivered, so the camera and crop results can
        // locate their files after the process or activity was recreated.
        if (savedInstanceState != null) {
            fileCameraPath = savedInstanceState.getString("fileCameraPath");
            filecropPath = savedInstanceState.getString("filecropPath");
        }
        setContentView(R.layout.activity_entity_business_in_scenery_picture);
        ButterKnife.bind(this);
        setTitle(getString(R.string.store_photo));
        setTitleRight(getString(R.string.save), null);

        // initView must run first, because the adapter built in initData takes imgPicture in its
        // constructor and needs it to be non-null.
        initView();
        initData();
    }

    /**
     * Builds a fresh adapter over imgPicture each time it runs; the crop result calls it again so
     * the updated slot gets redrawn.
     */
    private void initData() {
        LinearLayoutManager llm = new LinearLayoutManager(this);
        mList.setLayoutManager(llm);
        PictureAdapter mAdapter = new PictureAdapter();
        mAdapter.bindToRecyclerView(mList);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectPosition = position;
                showDialog();
            }
        });
    }

    /**
     * Fills only a list that is still null, with four empty slots; a list passed in through the
     * intent keeps its own size, while cropBase64List still gets four empty entries.
     */
    private void getDefaultData() {
        if (imgPicture == null) {
            imgPicture = new ArrayList<>();
            for (int i = 0; i < 4; i++) {
                imgPicture.add("");
            }
        }
        if (cropBase64List == null) {
            cropBase64List = new ArrayList<>();
            for (int i = 0; i < 4; i++) {
                cropBase64List.add("");
            }
        }
    }

    private void initView() {
        // A list passed by the caller, for example earlier photo URLs, replaces the default so
        // existing pictures show in their slots.
        if (getIntent().getStringArrayListExtra("imgPicture") != null) {
            imgPicture = getIntent().getStringArrayListExtra("imgPicture");
        }
        getDefaultData();
    }

    @Override
    protected void onRightClick() {
        super.onRightClick();
        // Finds the first slot that needs uploading, meaning it is non-empty and has no
        // BaseUrl.HTTP; for example, with [url, "", local, ""] slot 0 is skipped and upFile3
        // starts; if no slot needs it, setOk returns at once.
        if (imgPicture.get(0).contains(BaseUrl.HTTP) || imgPicture.get(0).length() <= 0) {
            if (imgPicture.size() > 1 && !imgPicture.get(1).contains(BaseUrl.HTTP) && imgPicture.get(1).length() > 0) {
                upFile2();
            } else if (imgPicture.size() > 2 && !imgPicture.get(2).contains(BaseUrl.HTTP) && imgPicture.get(2).length() > 0) {
                upFile3();
            } else if (imgPicture.size() > 3 && !imgPicture.get(3).contains(BaseUrl.HTTP) && imgPicture.get(3).length() > 0) {
                upFile4();
            } else {
                setOk();
            }
        } else {
            upFile1();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the pending camera and crop paths; selectPosition and the lists are not written
        // here.
        outState.putString("fileCameraPath", fileCameraPath);
        outState.putString("filecropPath", filecropPath);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results leave every slot unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:  //相册返回
                    // The gallery returns a content URI, which is passed straight to the crop
                    // activity.
                    cropPhoto(data.getData());
                    break;
                case 2:  //相机返回
                    // The camera wrote its photo to fileCameraPath, so the crop reads that file.
                    cropPhoto(Uri.fromFile(new File(fileCameraPath)));
                    break;
                case 3: //截图返回
                    File file = null;
                    // If the crop activity produced no file, the method returns before redrawing,
                    // so the slot keeps its previous image.
                    if (new File(filecropPath).exists()) {
                        file = new File(filecropPath);
                    }
                    if (file == null) {
                        return;
                    }
                    // The cropped file is decoded, compressed and Base64-encoded for the upload
                    // body, while the slot shows the local path until a save replaces it with the
                    // returned URL.
                    try {
                        // On IOException this slot keeps both its old Base64 and its old image.
                        cropBase64List.set(selectPosition, FileUitl.fileToBase64(ImageCompressFormat.compressImage(FileUitl.decodeFile(file.getAbsolutePath()))));
                        imgPicture.set(selectPosition, file.getAbsolutePath());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // Rebuilds the list so the row at selectPosition shows the new crop.
                    initData();
                    break;
            }
        }
    }

    private void cropPhoto(Uri uri) {
        //调用系统裁图
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("outputX", 760);
        intent.putExtra("outputY", 480);
        intent.putExtra("return-data", false);
        intent.putExtra("scale", false); //黑边
        intent.putExtra("scaleUpIfNeeded", true); //黑边
        // The millisecond timestamp gives each crop request its own file name, so a new crop does
        // not overwrite an earlier one.
        File f = DataFilePersistenceUtils.getFile("crop" + new Date().getTime() + ".jpg");
        // Saved in the field because the result intent of request code 3 is not read for the
        // location.
        filecropPath = f.getAbsolutePath();
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(filecropPath)));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent, 3);
    }

    // 上传图片
    private void upFile1() {
        // Posts slot 0's Base64 as JSON to the upload endpoint; only a FileUpBean with state 1
        // stores the returned URL and moves on, so any other response ends the chain with the
        // activity still open.
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", "5");
        map.put("base64", "" + cropBase64List.get(0));
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object data) {
                if (data instanceof FileUpBean) {
                    FileUpBean result = (FileUpBean) data;
                    if (result.getState() == 1) {
                        imgPicture.set(0, result.getObj().getUrl());
                        // Same selection rule as onRightClick, starting after slot 0, so each
                        // later local slot is uploaded in index order.
                        if (imgPicture.size() > 1 && !imgPicture.get(1).contains(BaseUrl.HTTP) && imgPicture.get(1).length() > 0) {
                            upFile2();
                        } else if (imgPicture.size() > 2 && !imgPicture.get(2).contains(BaseUrl.HTTP) && imgPicture.get(2).length() > 0) {
                            upFile3();
                        } else if (imgPicture.size() > 3 && !imgPicture.get(3).contains(BaseUrl.HTTP) && imgPicture.get(3).length() > 0) {
                            upFile4();
                        } else {
                            setOk();
                        }
                    }
                }
            }
        }).jsonPost(BaseUrl.getUrl("/upload/img"), this, JSON.toJSONString(map), FileUpBean.class, null, true, 0);
    }

    private void upFile2() {
        // Uploads slot 1 and then continues with slot 2 or 3, whichever comes first and still
        // needs uploading.
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", "5");
        map.put("base64", "" + cropBase64List.get(1));
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object data) {
                if (data instanceof FileUpBean) {
                    FileUpBean result = (FileUpBean) data;
                    if (result.getState() == 1) {
                        imgPicture.set(1, result.getObj().getUrl());
                        if (imgPicture.size() > 2 && !imgPicture.get(2).contains(BaseUrl.HTTP) && imgPicture.get(2).length() > 0) {
                            upFile3();
                        } else if (imgPicture.size() > 3 && !imgPicture.get(3).contains(BaseUrl.HTTP) && imgPicture.get(3).length() > 0) {
                            upFile4();
                        } else {
                            setOk();
                        }
                    }
                }
            }
        }).jsonPost(BaseUrl.getUrl("/upload/img"), this, JSON.toJSONString(map), FileUpBean.class, null, true, 0);
    }

    private void upFile3() {
        // Uploads slot 2, then slot 3 if it still needs uploading, or else finishes.
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", "5");
        map.put("base64", "" + cropBase64List.get(2));
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object data) {
                if (data instanceof FileUpBean) {
                    FileUpBean result = (FileUpBean) data;
                    if (result.getState() == 1) {
                        imgPicture.set(2, result.getObj().getUrl());
                        if (imgPicture.size() > 3 && !imgPicture.get(3).contains(BaseUrl.HTTP) && imgPicture.get(3).length() > 0) {
                            upFile4();
                        } else {
                            setOk();
                        }
                    }
                }
            }
        }).jsonPost(BaseUrl.getUrl("/upload/img"), this, JSON.toJSONString(map), FileUpBean.class, null, true, 0);
    }

    // 上传图片
    private void upFile4() {
        // Uploads slot 3, the last one checked, so a successful response always ends in setOk.
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", "5");
        map.put("base64", "" + cropBase64List.get(3));
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object data) {
                if (data instanceof FileUpBean) {
                    FileUpBean result = (FileUpBean) data;
                    if (result.getState() == 1) {
                        imgPicture.set(3, result.getObj().getUrl());
                        setOk();
                    }
                }
            }

        }).jsonPost(BaseUrl.getUrl("/upload/img"), this, JSON.toJSONString(map), FileUpBean.class, null, true, 0);
    }

    private void setOk() {
        // Returns the whole list under the same "imgPicture" key used on entry: URLs for uploaded
        // slots, empty strings for unused ones.
        Intent data = new Intent();
        data.putStringArrayListExtra("imgPicture", imgPicture);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    /**
     * 底部弹窗
     */
    private void showDialog() {
        // Sheet entry 0 starts the camera, and any other entry opens the gallery picker.
        List<TieBean> items = new ArrayList<>();
        items.add(new TieBean(getString(R.string.camera_upload)));
        items.add(new TieBean(getString(R.string.local_upload)));
        DialogUIUtils.showSheet(this, items, getString(R.string.cancel), Gravity.BOTTOM, true, true, new DialogUIItemListener() {
            @Override
            public void onItemClick(CharSequence text, int position) {
                if (position == 0) {
                    Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);//"android.media.action.IMAGE_CAPTURE"
                    // The path is stored before launching the camera so that request code 2 can
                    // find the photo.
                    File f = DataFilePersistenceUtils.getFile("camera" + new Date().getTime() + ".jpg");
                    fileCameraPath = f.getAbsolutePath();
                    intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(f));
                    startActivityForResult(intentFromCapture, 2);
                } else {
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
     * Shares the activity's imgPicture list; an empty entry shows the placeholder, and a URL or a
     * local path is passed to ImageUtils.ImgLoder.
     */
    private class PictureAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        PictureAdapter() {
            super(R.layout.item_in_scenery_picture, imgPicture);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            ImageView img = helper.getView(R.id.entity_business_in_scenery_picture);
            if (item.isEmpty()) {
                img.setImageResource(R.mipmap.online_shoppicture);
            } else {
                ImageUtils.ImgLoder(mContext, item, img);
            }
        }
    }
}
