/*
 * Base fragment that turns visibility hints into onVisible and onInvisible callbacks, with
 * onVisible running the subclass's lazyLoad. onCreateView records the context and host activity
 * and otherwise leaves view creation to the Fragment default, so a subclass that shows a view
 * overrides it and calls super to keep those fields set. It also offers toasts, login and user
 * lookups, the shared preferences helper, a permission request with a default set, and a GPS check
 * that can open the app's settings page.
 */
package com.tormevex.libcomm.base;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.tormevex.libcomm.http.LoginBean;
import com.tormevex.libcomm.utils.MyLogger;
import com.tormevex.libcomm.utils.SPUtils;
import com.tormevex.libcomm.utils.UserInfoUtil;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;
import com.yanzhenjie.permission.Request;

public abstract class BaseFragment extends Fragment {

    /**
     * Mirrors the latest visibility hint and is updated before onVisible or onInvisible runs.
     */
    protected boolean isVisible;
    protected Context mContext;
    protected Activity mActivity;
    /**
     * Taken from the runtime class, so logs name the concrete subclass.
     */
    protected String TAG = this.getClass().getSimpleName();
    public static final int REQUEST_CODE_PERMISSION_MULTI = 101; //获取权限
    public static final int REQUEST_CODE_SETTING = 300; //权限设置

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // These fields stay null until the view is first created; isLogin, getUserInfo and
        // checkGPSIsOpen depend on them.
        mContext = getContext();
        mActivity = getActivity();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reads the stored hint back, so the branch follows isVisibleToUser. Every true hint runs
        // lazyLoad, not only the first, so a subclass that must load once needs its own guard. A
        // pager may also send hints before the view or mContext exist.
        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();

        }
    }

    protected abstract void lazyLoad();

    protected void onVisible() {
        lazyLoad();
    }

    protected void onInvisible() {
    }

    protected void toast(String str) {
        Toast.makeText(getActivity(), str, Toast.LENGTH_SHORT).show();
    }

    public boolean isLogin() {
        return UserInfoUtil.isLogin(mContext);
    }

    public LoginBean.ObjBean getUserInfo() {
        return UserInfoUtil.getUserInfo(mContext);
    }

    protected SPUtils getSp() {
        return BaseApplication.getSpUtil();
    }

    protected void log(String content) {
        MyLogger.e(TAG,  content);
    }

    protected void launch(Class cls) {
        startActivity(new Intent(getActivity(), cls));
    }


    /**
     * Returns an empty string rather than null when no user info is stored.
     */
    public String getCurrentUserId() {
        if (getUserInfo() != null) {
            return getUserInfo().getUserId();
        } else {
            return "";
        }
    }
    /**
     * 获取权限
     */
    public void getPerMission(String...permissions) {
        // Uses the caller's permissions when at least one is given; a call with none, or with
        // null, falls back to the default set of eight. For example, getPerMission(CAMERA) asks
        // only for the camera.
        Request request = AndPermission.with(this);
        if(permissions!=null && permissions.length>0){
            request.permission(permissions);
        }else{
            request
                    .permission(Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA,
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
                            Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.WAKE_LOCK
                    )
            ;

        }
        // Grant or denial results go to this fragment as the callback object, matched by
        // REQUEST_CODE_PERMISSION_MULTI.
        request
                .requestCode(REQUEST_CODE_PERMISSION_MULTI)
                .callback(this)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        // 这里的对话框可以自定义，只要调用rationale.resume()就可以继续申请。
                        AndPermission.rationaleDialog(mContext, rationale).show();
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
    public boolean checkGPSIsOpen(boolean openAppSettings) {
        boolean isOpen;
        // Reads mActivity, so this needs onCreateView to have run first.
        LocationManager locationManager = (LocationManager) mActivity.getSystemService(Context.LOCATION_SERVICE);
        isOpen = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

        // With openAppSettings true the app settings screen opens whether GPS is on or off.
        if (openAppSettings) {
            startAppSettings();
        }

        return isOpen;
    }

    /**
     * 启动应用的设置
     */
    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: URI selects this app's own details page in system settings.
        intent.setData(Uri.parse("package:" + mActivity.getPackageName()));
        startActivity(intent);
    }

}
