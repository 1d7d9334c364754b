/*
 * Checks a server version against the installed one and, when newer, asks the user before fetching
 * and installing the new package. from() starts a builder whose setters store the version code and
 * name, download address, notes, notification choice and force flag; update() reads them all, so
 * every setter must be called first. A yes answer starts a download through the downloader library
 * into the app's external downloads folder; progress can drive a notification, and success hands
 * the file to the system installer.
 */
package com.tormevex.libcomm.update;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import com.tormevex.libcomm.utils.MobileInfo;

import java.io.File;

import cn.woblog.android.downloader.DownloadService;
import cn.woblog.android.downloader.callback.DownloadListener;
import cn.woblog.android.downloader.domain.DownloadInfo;
import cn.woblog.android.downloader.exception.DownloadException;

/**
 * 版本更新：服务器版本号高于本机时弹出更新提示，确定后下载APK（可在通知栏显示进度），下载完成后打开安装界面。
 * 强制更新时提示框不能取消，点取消则关闭当前页面。
 */
public class UpdateAppUtils {

    /**
     * Channel id for progress notifications, created on API 26 and up only when showNotification
     * is set.
     */
    private static final String CHANNEL_ID = "libcomm_update";
    private static final int NOTIFICATION_ID = 0x5544;

    private final Activity activity;
    private int serverVersionCode;
    private String serverVersionName;
    private String apkPath;
    private String updateInfo;
    private boolean showNotification;
    private boolean isForce;

    private UpdateAppUtils(Activity activity) {
        this.activity = activity;
    }

    public static UpdateAppUtils from(Activity activity) {
        return new UpdateAppUtils(activity);
    }

    public UpdateAppUtils serverVersionCode(int serverVersionCode) {
        this.serverVersionCode = serverVersionCode;
        return this;
    }

    public UpdateAppUtils serverVersionName(String serverVersionName) {
        this.serverVersionName = serverVersionName;
        return this;
    }

    /**
     * APK下载地址
     */
    public UpdateAppUtils apkPath(String apkPath) {
        this.apkPath = apkPath;
        return this;
    }

    public UpdateAppUtils updateInfo(String updateInfo) {
        this.updateInfo = updateInfo;
        return this;
    }

    public UpdateAppUtils showNotification(boolean showNotification) {
        this.showNotification = showNotification;
        return this;
    }

    public UpdateAppUtils isForce(boolean isForce) {
        this.isForce = isForce;
        return this;
    }

    /**
     * 服务器版本号不高于本机时什么也不做
     */
    public void update() {
        // An equal or lower server code ends here silently; MobileInfo supplies the local code.
        if (serverVersionCode <= MobileInfo.getVersionCode(activity)) {
            return;
        }
        ConfirmDialog dialog = new ConfirmDialog(activity, new Callback() {
            @Override
            public void callback(int flag) {
                // 1 is the sure button; on cancel a forced update closes the calling activity,
                // otherwise nothing happens.
                if (flag == 1) {
                    download();
                } else if (isForce) {
                    activity.finish();
                }
            }
        });
        // Notes, when given, go on a new line under the version name.
        dialog.setContent("发现新版本：" + serverVersionName + (updateInfo == null ? "" : "\n" + updateInfo));
        dialog.setSureBtn("立即更新");
        // A forced dialog ignores the back key and outside taps, so only its two buttons close it.
        dialog.setCancelable(!isForce);
        dialog.setCanceledOnTouchOutside(!isForce);
        dialog.show();
    }

    private void download() {
        // Everything after this uses the application context, not the activity, for the file,
        // notifications, toasts and the installer.
        final Context context = activity.getApplicationContext();
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // The file name carries the server code, e.g. code 12 saves as update_12.apk.
        final File apk = new File(dir, "update_" + serverVersionCode + ".apk");
        final NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        final NotificationCompat.Builder notification = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle("正在下载新版本")
                .setOnlyAlertOnce(true);
        if (showNotification && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "版本更新", NotificationManager.IMPORTANCE_LOW));
        }
        DownloadInfo info = new DownloadInfo.Builder().setUrl(apkPath).setPath(apk.getAbsolutePath()).build();
        info.setDownloadListener(new DownloadListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onWaited() {
            }

            @Override
            public void onPaused() {
            }

            @Override
            public void onDownloading(long progress, long size) {
                if (showNotification) {
                    // progress * 100 is computed in long before the cast; e.g. 512 of 2048 gives
                    // 25%, and an unknown size of 0 or less shows 0% with an indeterminate bar.
                    int percent = size > 0 ? (int) (progress * 100 / size) : 0;
                    manager.notify(NOTIFICATION_ID, notification.setProgress(100, percent, size <= 0)
                            .setContentText(percent + "%").build());
                }
            }

            @Override
            public void onDownloadSuccess() {
                // Cancelled on success and on failure whether or not a notification was ever
                // shown.
                manager.cancel(NOTIFICATION_ID);
                install(context, apk);
            }

            @Override
            public void onDownloadFailed(DownloadException e) {
                manager.cancel(NOTIFICATION_ID);
                Toast.makeText(context, "新版本下载失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onRemoved() {
            }
        });
        Toast.makeText(context, "正在下载新版本", Toast.LENGTH_SHORT).show();
        DownloadService.getDownloadManager(context).download(info);
    }

    /**
     * 打开系统安装界面；7.0起经FileProvider（授权名为包名+".provider"）提供文件
     */
    private static void install(Context context, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK is needed because the install screen is started from the application context,
        // not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From API 24 file URIs can't be handed to other apps, so a FileProvider with
            // authority package name + ".provider" must be declared covering this folder, and read
            // permission is granted with the intent.
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
