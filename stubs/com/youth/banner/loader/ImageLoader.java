// Stand-in for Banner 1.4.x (loader.ImageLoader), written for this project from its callers.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Makes each banner page's view and fills it from an image path.
 */
public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
