// Stand-in for the woblog downloader's DownloadManager (cn.woblog.android.downloader), written for this
// project from its callers. Downloads run for real on okhttp, one at a time on a background thread.
package cn.woblog.android.downloader;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import cn.woblog.android.downloader.callback.DownloadListener;
import cn.woblog.android.downloader.domain.DownloadInfo;
import cn.woblog.android.downloader.exception.DownloadException;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Queues downloads and writes each to its path; the listener hears of it on the main thread.
 */
public class DownloadManager {

    private static final long PROGRESS_INTERVAL_MS = 200;
    private final OkHttpClient client = new OkHttpClient();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler main = new Handler(Looper.getMainLooper());

    DownloadManager() {
    }

    public void download(final DownloadInfo info) {
        final DownloadListener listener = info.getDownloadListener();
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onWaited();
                }
            }
        });
        executor.execute(new Runnable() {
            @Override
            public void run() {
                transfer(info, listener);
            }
        });
    }

    private void transfer(DownloadInfo info, final DownloadListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onStart();
                }
            }
        });
        File file = new File(info.getPath());
        boolean writing = false;
        try {
            Request request = new Request.Builder().url(info.getUrl()).build();
            try (Response response = client.newCall(request).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    throw new IOException("HTTP " + response.code());
                }
                final long size = body.contentLength();
                File dir = file.getParentFile();
                if (dir != null && !dir.exists()) {
                    dir.mkdirs();
                }
                writing = true;
                long done = 0;
                long lastReport = 0;
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        done += read;
                        long now = SystemClock.uptimeMillis();
                        if (now - lastReport >= PROGRESS_INTERVAL_MS) {
                            lastReport = now;
                            progress(listener, done, size);
                        }
                    }
                }
                progress(listener, done, size < 0 ? done : size);
            }
            post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onDownloadSuccess();
                    }
                }
            });
        } catch (IOException | RuntimeException e) {
            if (writing) {
                // In this stub a failure deletes the partly written file, so a later download
                // starts over from zero; the library keeps progress so that a download can resume.
                file.delete();
            }
            final DownloadException error = new DownloadException("下载失败: " + e.getMessage(), e);
            post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onDownloadFailed(error);
                    }
                }
            });
        }
    }

    private void progress(final DownloadListener listener, final long progress, final long size) {
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onDownloading(progress, size);
                }
            }
        });
    }

    private void post(Runnable runnable) {
        main.post(runnable);
    }
}
