// Stand-in for the woblog downloader's DownloadListener (cn.woblog.android.downloader.callback),
// written for this project from its callers.
package cn.woblog.android.downloader.callback;

import cn.woblog.android.downloader.exception.DownloadException;

/**
 * Events of one download, delivered on the main thread.
 */
public interface DownloadListener {

    void onStart();

    void onWaited();

    void onPaused();

    void onDownloading(long progress, long size);

    void onDownloadSuccess();

    void onDownloadFailed(DownloadException e);

    void onRemoved();
}
