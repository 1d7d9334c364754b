// Stand-in for the woblog downloader's DownloadException (cn.woblog.android.downloader.exception),
// written for this project from its callers.
package cn.woblog.android.downloader.exception;

/**
 * Why a download failed.
 */
public class DownloadException extends Exception {

    public DownloadException(String message, Throwable cause) {
        super(message, cause);
    }
}
