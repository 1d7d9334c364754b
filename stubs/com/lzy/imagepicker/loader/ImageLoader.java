// Stand-in for ImagePicker's ImageLoader (com.lzy.imagepicker.loader), written for this project from its
// callers; the app hands in its own implementation.
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

/**
 * Loads a local image file into a view for the picker.
 */
public interface ImageLoader {

    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);

    void clearMemoryCache();
}
