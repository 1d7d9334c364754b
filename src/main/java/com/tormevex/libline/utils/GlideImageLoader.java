/*
 * Adapts the banner library's image loader so each banner picture is displayed through the shared
 * ImageUtils width-based loading helper.
 */
package com.tormevex.libline.utils;

import android.content.Context;
import android.widget.ImageView;

import com.tormevex.libcomm.utils.ImageUtils;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        ImageUtils.loadImgWidth(context,path,imageView);
    }
}
