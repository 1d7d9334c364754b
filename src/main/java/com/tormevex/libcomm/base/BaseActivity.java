/*
 * Base activity that screens extend for shared setup and helpers. When super.onCreate runs, it
 * fills the context fields, injects routed extras into annotated fields and applies a transparent
 * status bar with dark icons. The helpers cover toasts, starting activities, login state and the
 * current user, the shared preferences helper, reading an extra as a string, a fixed permission
 * request and a GPS check. getResources and onConfigurationChanged together hold the font scale at
 * the default, whatever the system setting.
 */
package com.tormevex.libcomm.base;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.tormevex.libcomm.http.LoginBean;
import com.tormevex.libcomm.utils.MyLogger;
import com.tormevex.libcomm.utils.SPUtils;
import com.tormevex.libcomm.utils.UserInfoUtil;
import com.tormevex.libcomm.view.InputSensorDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import me.drakeet.support.toast.BadTokenListener;
import me.drakeet.support.toast.ToastCompat;

public class BaseActivity extends AppCompatActivity {

    public Activity mActivity;
    public Context mContext;
    /**
     * Assigned in onCreate from the class name relative to the package and used as the log tag by
     * logE.
     */
    private static String TAG;
    private InputSensorDialog dialog;
    /**
     * Passed to the permission library so its result callback can be matched to this request.
     */
    public static final int REQUEST_CODE_PERMISSION_MULTI = 101; //获取权限
    public static final int REQUEST_CODE_SETTING = 300; //权限设置


    public boolean DEBUG = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TAG = getLocalClassName();
        mContext = this;
        mActivity = this;
        DEBUG = false;
        if (DEBUG) {
            dialog = new InputSensorDialog().init(this);
        }
        // Fills this activity's fields that are annotated for route injection from the intent
        // extras, so subclasses can read them after calling super.onCreate.
        ARouter.getInstance().inject(this);
        // Makes the status bar transparent and switches its icons and text to dark, for light
        // backgrounds.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();
        logE("current activity " + TAG);
    }


    @Override
    protected void onPause() {
        super.onPause();
        if (DEBUG) {
            dialog.unregisterListener();
        }
    }

    /**
     * 只能接收三种Bundle  Boolean String int (注：Integer也算为int)
     * @param key          键名
     * @param defaultValue 默认int值  当传过来的类型为int
     * @return 返回对应String
     */
    protected String getIntentOrBundle(String key, int defaultValue) {
        Bundle bundle = getIntent().getExtras();
        String parm;
        if (bundle != null) {
            try {
                // A non-empty String extra is used as is; otherwise getInt supplies the value. For
                // example, key id holding int 5 gives "5", key name holding "abc" gives "abc", and
                // a key holding an empty string or no value gives defaultValue as text, such as
                // "0".
                parm = bundle.getString(key);
                if (TextUtils.isEmpty(parm)) {
                    parm = bundle.getInt(key, defaultValue) + "";
                }
            } catch (Exception e) {
                parm = bundle.getInt(key, defaultValue) + "";
            }
        } else {
            // Reached only when the intent has no extras, so both reads return their defaults and
            // the result is defaultValue.
            try {
                parm = getIntent().getStringExtra(key);
                if (TextUtils.isEmpty(parm)) {
                    parm = getIntent().getIntExtra(key, defaultValue) + "";
                }
            } catch (Exception e) {
                parm = getIntent().getIntExtra(key, defaultValue) + "";
            }
        }
        return parm;
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    protected void logE(String str) {
        MyLogger.e(TAG, str);
    }

    /**
     * ToastCompat passes a bad-token failure from a window that is already gone to the listener
     * instead of crashing; the empty listener simply drops it.
     */
    public void toast(String str) {
        ToastCompat.makeText(this, str, Toast.LENGTH_SHORT).setBadTokenListener(new BadTokenListener() {
            @Override
            public void onBadTokenCaught(@NonNull Toast toast) {

            }
        }).show();
    }

    /**
     * Starts cls with no extras or flags; call startActivity directly when data must go along.
     */
    public void launch(Class cls) {
        startActivity(new Intent(this, cls));
    }

    public boolean isLogin() {
        return UserInfoUtil.isLogin(mContext);
    }

    public LoginBean.ObjBean getUserInfo() {
        return UserInfoUtil.getUserInfo(mContext);
    }

    /**
     * Returns an empty string rather than null when no user info is stored, so callers can test it
     * with isEmpty.
     */
    public String getCurrentUserId() {
        if (getUserInfo() != null) {
            return getUserInfo().getUserId();
        } else {
            return "";
        }
    }

    protected SPUtils getSp() {
        return BaseApplication.getSpUtil();
    }

    /**
     * 获取权限
     */
    public void getPerMission(final Activity baseActivity) {
        // Requests storage, camera, location, phone-state and wake-lock permissions in one go.
        // Results are delivered to this activity as the callback object, while the rationale
        // dialog is shown over baseActivity.
        AndPermission.with(baseActivity)
                .requestCode(REQUEST_CODE_PERMISSION_MULTI)
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.WAKE_LOCK
                      )
                .callback(this)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        // 这里的对话框可以自定义，只要调用rationale.resume()就可以继续申请。
                        AndPermission.rationaleDialog(baseActivity, rationale).show();
                    }
                }).start();
    }

    public void permissionAgree() {

    }

    public void permissionRefuse() {
        toast("您拒绝了相关权限，可能无法使用此功能！");

    }

    /**
     * 检查gps开关是否开启
     */
    public boolean checkGPSIsOpen() {
        // Checks only the GPS provider, so network-only location still gives false.
        boolean isOpen;
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        isOpen = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

        return isOpen;
    }

    /**
     * 启动应用的设置
     */
    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

    @Override
    public Resources getResources() {

        // Every resource lookup resets the configuration to defaults when fontScale is not 1. For
        // example, a system scale of 1.3 is put back to 1.0, so text sizes ignore the system font
        // setting.
        Resources resources = super.getResources();    //禁止app字体大小跟随系统字体大小调节
        if (resources.getConfiguration().fontScale != 1) {
            Configuration configuration = new Configuration();
            configuration.setToDefaults();//设置默认
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;

    }



    @Override
    public void onConfigurationChanged(Configuration newConfig) {//禁止app字体大小跟随系统字体大小调节
        // Calling getResources here applies the reset again before the superclass handles the new
        // configuration.
        if (newConfig.fontScale != 1)//非默认值
            getResources();
        super.onConfigurationChanged(newConfig);
    }
}
