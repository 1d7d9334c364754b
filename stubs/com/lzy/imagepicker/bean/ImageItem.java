// Stand-in for ImagePicker's ImageItem (com.lzy.imagepicker.bean), written for this project from its callers.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

/**
 * A picked image file.
 */
public class ImageItem implements Serializable {

    /** Absolute file path. */
    public String path;
    public String name;
    /** Bytes. */
    public long size;
}
