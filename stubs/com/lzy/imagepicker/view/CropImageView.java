// Stand-in for ImagePicker's CropImageView (com.lzy.imagepicker.view), written for this project from its
// callers, which use only its Style. The crop view itself is not rebuilt: the app turns cropping off.
package com.lzy.imagepicker.view;

/**
 * Crop frame shapes.
 */
public class CropImageView {

    public enum Style {
        RECTANGLE, CIRCLE
    }
}
