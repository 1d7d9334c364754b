/*
 * Banner image loader that passes each path, whatever its type, to Glide to load into the given
 * ImageView.
 */
package com.tormevex.yimaishop.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(final Context context, final Object path, final ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }
}
