/*
 * Wraps Glide loads into ImageViews, view backgrounds and a subsampling viewer, and saves bitmaps
 * to the public Pictures folder. The ImageView loaders share load, which applies a placeholder
 * color, an error color and no animation. When a fallback URL is set, a failed load first tries
 * that URL, so for goods and avatars the default images from AppInfoUtils appear before the error
 * color.
 */
package com.tormevex.libcomm.utils;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.tormevex.libcomm.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 图片加载（Glide）：model可为网址、本地文件Uri或资源id；加载中显示占位色，失败时显示应用下发的默认图
 */
public class ImageUtils {

    /**
     * 商品等普通图片，失败时显示默认商品图
     */
    public static void ImgLoder(Context context, Object model, ImageView imageView) {
        load(context, model, AppInfoUtils.getGoodsImg()).into(imageView);
    }

    /**
     * 用户头像，失败时显示默认头像
     */
    public static void ImgLoderUser(Context context, Object model, ImageView imageView) {
        load(context, model, AppInfoUtils.getHeadImg()).into(imageView);
    }

    /**
     * 按控件宽度显示整张图片，高度随图片比例
     */
    public static void loadImgWidth(Context context, Object model, ImageView imageView) {
        // adjustViewBounds lets the view's height follow the image's aspect ratio when its height
        // is wrap_content.
        imageView.setAdjustViewBounds(true);
        // No fallback URL, so a failure shows only the error color.
        load(context, model, null).into(imageView);
    }

    /**
     * 图片作为控件背景
     */
    public static void LoadImgToBackground(Context context, Object model, View view) {
        // Loads without load's options, so no placeholder or error color is applied here.
        Glide.with(context).load(model).into(new CustomViewTarget<View, Drawable>(view) {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                view.setBackground(resource);
            }

            // A failed load leaves the current background unchanged.
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
            }

            @Override
            protected void onResourceCleared(@Nullable Drawable placeholder) {
                // When the request is cleared, the background becomes the given placeholder and
                // the loaded drawable is dropped.
                view.setBackground(placeholder);
            }
        });
    }

    /**
     * 先把图片下载为文件，再交给可缩放的大图控件显示
     */
    public static void ImgDownloadOnly(Context context, String url, final SubsamplingScaleImageView imageView) {
        // downloadOnly yields the original file from Glide's disk cache, so the viewer can
        // subsample the full-resolution image instead of receiving a decoded bitmap.
        Glide.with(context).downloadOnly().load(url).into(new CustomTarget<File>() {
            @Override
            public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                // No failure callback is overridden, so the view stays empty if the download
                // fails.
                imageView.setImage(ImageSource.uri(Uri.fromFile(resource)));
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    /**
     * 保存图片到系统相册（Pictures目录并登记到媒体库），可在子线程调用
     */
    public static void saveImageToGallery(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // If the folder is missing and cannot be created, nothing is saved and no error is
        // reported.
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        // Millisecond timestamp names keep successive saves from overwriting each other.
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        ContentValues values = new ContentValues();
        // The DATA column points the media store at the written file so that it appears in gallery
        // apps.
        values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    private static RequestBuilder<Drawable> load(Context context, Object model, String fallbackUrl) {
        RequestOptions options = new RequestOptions()
                .placeholder(new ColorDrawable(context.getResources().getColor(R.color.libcomm_img_placeholder)))
                .error(new ColorDrawable(context.getResources().getColor(R.color.libcomm_img_error)))
                .dontAnimate();
        RequestBuilder<Drawable> builder = Glide.with(context).load(model).apply(options);
        // Error chain: when the model fails, fallbackUrl loads with the same options, and the
        // error color shows only if that fails too.
        if (!StringUtils.isEmpty(fallbackUrl)) {
            builder = builder.error(Glide.with(context).load(fallbackUrl).apply(options));
        }
        return builder;
    }
}
