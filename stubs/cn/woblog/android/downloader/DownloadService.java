// Stand-in for the woblog downloader's DownloadService (cn.woblog.android.downloader), written for this
// project from its callers. It hands out the one process-wide DownloadManager.
package cn.woblog.android.downloader;

import android.content.Context;

/**
 * Access to the download manager.
 */
public class DownloadService {

    private static DownloadManager manager;

    public static synchronized DownloadManager getDownloadManager(Context context) {
        if (manager == null) {
            manager = new DownloadManager();
        }
        return manager;
    }
}
