// Stand-in for the woblog downloader's DownloadInfo (cn.woblog.android.downloader.domain), written for
// this project from its callers.
package cn.woblog.android.downloader.domain;

import cn.woblog.android.downloader.callback.DownloadListener;

/**
 * One download: where from, where to, and who hears of it.
 */
public class DownloadInfo {

    private String url;
    private String path;
    private DownloadListener downloadListener;

    public String getUrl() {
        return url;
    }

    public String getPath() {
        return path;
    }

    public DownloadListener getDownloadListener() {
        return downloadListener;
    }

    public void setDownloadListener(DownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    /** Builds a DownloadInfo from a URL and a target file path. */
    public static class Builder {

        private String url;
        private String path;

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setPath(String path) {
            this.path = path;
            return this;
        }

        public DownloadInfo build() {
            DownloadInfo info = new DownloadInfo();
            info.url = url;
            info.path = path;
            return info;
        }
    }
}
