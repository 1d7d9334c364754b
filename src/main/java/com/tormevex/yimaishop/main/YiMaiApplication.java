/*
 * Sets up the process at start. A static block installs the default pull-to-refresh header before
 * any layout is built. onCreate then stores the singleton, starts both crash handlers and relaxes
 * the VM policy on Android N and later. Finally it sets up push, analytics, social platform keys,
 * the image picker, the server URL, the router and crash reporting, in that order. getInstance and
 * getContext return null until onCreate has run.
 */
package com.tormevex.yimaishop.main;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.tormevex.libcomm.arouter.ARouterManager;
import com.tormevex.libcomm.base.BaseApplication;
import com.tormevex.libcomm.http.BaseUrl;
import com.tormevex.libcomm.utils.CrashHandler;
import com.tormevex.libcomm.utils.CrashHandler02;
import com.tormevex.libcomm.utils.ImageUtils;
import com.tormevex.libcomm.utils.StringUtils;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.push.JPushUtils;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.loader.ImageLoader;
import com.lzy.imagepicker.view.CropImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

import java.io.File;

/**
 * Describe:YiMai项目的Application.
 */
public class YiMaiApplication extends BaseApplication {

    private static YiMaiApplication instance;

    static {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreater(new DefaultRefreshHeaderCreater() {
            @NonNull
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setHeaderHeightPx(180);//设置头部高度
                return new ClassicsHeader(context).setTextSizeTime(12).setTextSizeTitle(12).setPrimaryColor(ContextCompat.getColor(context, R.color.colorBackGround));
            }
        });
    }

    /**
     * Returns null until onCreate has assigned instance.
     */
    public static YiMaiApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before initThirdService, which hands instance to the analytics setup.
        instance = this;
        //初始化奔溃
        CrashHandler02.getInstance().init(getApplicationContext());
        CrashHandler.getInstance().init(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }
        initThirdService();
    }

    public static Context getContext() {
        return instance;
    }

    /**
     * Describe 初始化三方第三方服务
     */
    public void initThirdService() {
        //极光推送
        JPushUtils.initJPush(this, false);
        //友盟统计
        UMConfigure.setLogEnabled(true);
        UMConfigure.init(instance, "YOUR_UMENG_APP_KEY", "tw_umeng", UMConfigure.DEVICE_TYPE_PHONE, "");
        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");

        // Runs during application start, so the picker's loader and options are in place before
        // any screen opens it.
        initImagePicker();

        // A non-empty serviceIp saved in preferences replaces the base URL held by BaseUrl;
        // otherwise the built-in address stays.
        String serviceIp = getSpUtil().getString("serviceIp", "");
        //如果动态url地址不为空，以动态配置的地址为准
        if (!StringUtils.isEmpty(serviceIp)) {
            BaseUrl.setUrl(serviceIp);
        }

        ARouterManager.init(this);

        Context context = getApplicationContext();

        // 初始化Bugly
        CrashReport.initCrashReport(context);
    }


    /**
     * 选图框架
     */
    private void initImagePicker() {
        // ImagePicker is a shared instance, so these settings apply to every picker screen in the
        // app.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        imagePicker.setCrop(false);                           //是否允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);                       //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);                      //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);                         //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);                         //保存文件的高度。单位像素
    }


    /**
     * 界面加载图片的类
     */
    public class GlideImageLoader implements ImageLoader {

        /**
         * Treats path as a local file path and ignores the requested width and height, leaving
         * sizing to ImageUtils.loadImgWidth.
         */
        @Override
        public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {

            ImageUtils.loadImgWidth(activity, Uri.fromFile(new File(path)), imageView);

        }

        @Override
        public void clearMemoryCache() {

        }
    }
}
