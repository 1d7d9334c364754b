// Stand-in for yzq zxinglibrary's ZxingConfig (com.yzq.zxinglibrary.bean), written for this project
// from its callers.
package com.yzq.zxinglibrary.bean;

import java.io.Serializable;

/**
 * Scanner options, passed to CaptureActivity under the extra "zxingConfig".
 */
public class ZxingConfig implements Serializable {

    private boolean showAlbum = true;

    /** Whether the scanner offers picking a code image from the album. */
    public void setShowAlbum(boolean showAlbum) {
        this.showAlbum = showAlbum;
    }
}
