/*
 * Callback through which DownloadUtils reports whether a download succeeded or failed.
 */
package com.tormevex.yimaishop.utils;

import cn.woblog.android.downloader.exception.DownloadException;

 public interface DownloadUtilsListener {
        void onDownloadSuccess();
        void onDownloadFailed(DownloadException e);
}
