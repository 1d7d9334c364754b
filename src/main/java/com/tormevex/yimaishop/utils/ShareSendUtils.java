/*
 * Shares an image through the system chooser. Each public method first copies the image into the
 * media store with MediaStore.Images.Media.insertImage, then passes the returned URI string to
 * share, which builds an ACTION_SEND intent. A null bitmap, a missing file and a failed insert all
 * end in the same failure toast, and no chooser opens.
 */
package com.tormevex.yimaishop.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * 用系统分享面板分享图片：图片先存入相册，再以相册地址分享
 */
public class ShareSendUtils {

    /**
     * 分享一张图片
     */
    public static void sharePicture(Context context, Bitmap bitmap) {
        // A null bitmap goes through share with a null URI, so it gets the same toast as a failed
        // insert.
        if (bitmap == null) {
            share(context, null, null, null, null);
            return;
        }
        // insertImage returns null when it cannot store the image; share checks for that.
        share(context, MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "", ""),
                null, null, null);
    }

    /**
     * 分享本地图片文件；dlgTitle为分享面板标题，subject、content为附带的主题与文字，可为null
     */
    public static void sharePicture(Context context, String imgPath, String dlgTitle, String subject, String content) {
        String uri = null;
        try {
            // The file's name becomes the image's title in the media store.
            uri = MediaStore.Images.Media.insertImage(context.getContentResolver(), imgPath,
                    new File(imgPath).getName(), "");
        } catch (FileNotFoundException e) {
            // A missing file leaves uri null, which share reports as a failure.
            e.printStackTrace();
        }
        share(context, uri, dlgTitle, subject, content);
    }

    private static void share(Context context, String uri, String dlgTitle, String subject, String content) {
        if (TextUtils.isEmpty(uri)) {
            Toast.makeText(context, "图片保存失败，无法分享", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(uri));
        if (subject != null) {
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        }
        if (content != null) {
            intent.putExtra(Intent.EXTRA_TEXT, content);
        }
        // The receiving app reads the image through the URI, so read permission is granted along
        // with the intent.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // A null dlgTitle falls back to the fixed default title.
        Intent chooser = Intent.createChooser(intent, dlgTitle == null ? "分享到" : dlgTitle);
        // Starting an activity from a non-Activity context, such as the application, requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }
}
