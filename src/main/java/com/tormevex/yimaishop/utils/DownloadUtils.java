/*
 * Starts file downloads through the cn.woblog downloader library as a lazily created singleton and
 * relays success or failure to a caller's DownloadUtilsListener. It also holds the storage path
 * constants and a helper that opens an APK in the system installer. Every DownloadInfo gets the
 * same internal listener, which reads the single utilsListener field. Each download call
 * overwrites that field, so with overlapping downloads the latest caller receives every result.
 */
package com.tormevex.yimaishop.utils;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;

import cn.woblog.android.downloader.DownloadService;
import cn.woblog.android.downloader.callback.DownloadListener;
import cn.woblog.android.downloader.domain.DownloadInfo;
import cn.woblog.android.downloader.exception.DownloadException;

import java.io.File;

public class DownloadUtils {
    public static final int NO_3 = 3;
    public static final String downloadEndName = "mbsh.apk";
    /**
     * Paths are resolved once, at class load, under the external storage root.
     */
    public static final String downloadPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separatorChar + "mbsh/download/";
    public static final String downloadImgPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separatorChar + "mbsh/imgs/";
    public NotificationCompat.Builder mBuilde;
    private static DownloadUtils mInstance;
    private NotificationManager mManager;
    private Context mContext;
    private DownloadUtils(){

    }
    /**
     * Joins the download directory and the fixed APK name, giving <external
     * root>/mbsh/download/mbsh.apk.
     */
    private static String getDownloadApkPath(){
        return downloadPath+downloadEndName;
    }

    private static String getDownloadImgPath(){
        return downloadPath+downloadEndName;
    }
    /**
     * Checks for null both outside and inside the class lock, so only the first caller constructs
     * the instance and later calls skip locking.
     */
    public static DownloadUtils getmInstance() {
        if (mInstance == null) {
            synchronized (DownloadUtils.class) {
                if(mInstance==null){
                    mInstance = new DownloadUtils();
                }
            }
        }
        return mInstance;
    }
    DownloadUtilsListener utilsListener;

    /**
     * The target path is dirPath + fileName with no separator added, so dirPath must end in a
     * separator as downloadPath does. The directory is created first if missing, and the manager
     * comes from the application context.
     */
    public void download( final Context context, final String url,  final String dirPath, String fileName,DownloadUtilsListener utilsListener) {
        this.utilsListener=utilsListener;
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        DownloadInfo downloadInfo = new DownloadInfo.Builder().setUrl(url)
                .setPath(dirPath + fileName)
                .build();
        downloadInfo.setDownloadListener(downloadUtilsListener);
        DownloadService.getDownloadManager(context.getApplicationContext()).download(downloadInfo);
    }

    /**
     * The one listener attached to every download; only success and failure reach the caller, and
     * other events are ignored.
     */
    DownloadListener downloadUtilsListener=new DownloadListener() {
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
        public void onDownloading(long progress, long max) {
        }

        @Override
        public void onDownloadSuccess() {
            if(utilsListener!=null){
                utilsListener.onDownloadSuccess();
            }
        }

        @Override
        public void onDownloadFailed(DownloadException e) {
            if(utilsListener!=null){
                utilsListener.onDownloadFailed(e);
            }
        }

        @Override
        public void onRemoved() {

        }
    };

    /**
     * 安装APP
     *
     * @param context
     */
    private void install(Context context, String apkPath) {
        // Returns silently if the APK file is not there.
        File file = new File(apkPath);
        if (!file.exists()) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//判读版本是否在7.0以上
            Uri apkUri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);//在AndroidManifest中的android:authorities值
            Intent install = new Intent(Intent.ACTION_VIEW);
            // NEW_TASK allows starting the installer from a non-Activity context.
            install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            install.setDataAndType(apkUri, "application/vnd.android.package-archive");
            context.startActivity(install);
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.parse("file://" + file.toString()), "application/vnd.android.package-archive");
            context.startActivity(intent);
        }
    }
}
