/*
 * Base fragment that inflates one root view and keeps it, binds ButterKnife fields to it, and
 * turns lifecycle and visibility hints into first-visible, visible and invisible callbacks.
 * onCreateView inflates getContentLayout and runs initView the first time; later calls reuse the
 * same tree after detaching it from its old parent. initPrepare runs from onActivityCreated and
 * from the first true hint, and fires onFirstUserVisible once. Later hints go to onUserVisible and
 * onUserInvisible, and the first false hint goes to onFirstUserInvisible. It also provides toasts,
 * a loading dialog with a delayed dismiss, login lookups, a GPS settings prompt and a permission
 * request.
 */
package com.tormevex.libcomm.base;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tormevex.libcomm.http.LoginBean;
import com.tormevex.libcomm.update.Callback;
import com.tormevex.libcomm.update.ConfirmDialog;
import com.tormevex.libcomm.utils.MyLogger;
import com.tormevex.libcomm.utils.SPUtils;
import com.tormevex.libcomm.utils.ShowGUtils;
import com.tormevex.libcomm.utils.UserBeanPersistenceUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;
import com.yanzhenjie.permission.Request;

import me.drakeet.support.toast.BadTokenListener;
import me.drakeet.support.toast.ToastCompat;

/**
 * 懒加载Fragment
 */

public abstract class BaseFragmentLazy extends Fragment {
    /**
     * 显示的View对象
     */
    protected View mRootView;
    protected Context mContext;
    protected Activity mActivity;
    /**
     * Holds the latest ButterKnife binding; it is replaced on each onCreateView and released in
     * onDestroy.
     */
    Unbinder unbinder;
    /**
     * Fixed to this base class's name, so every subclass logs under the same tag unless it assigns
     * its own.
     */
    protected String TAG = BaseFragmentLazy.class.getSimpleName();

    //1.定义一些标志位
    private boolean isFirstVisible = true;
    /**
     * isPrepared is set once onFirstUserVisible has fired. The calls come from onActivityCreated
     * and the first visible hint in either order, so the first load waits for both the view and
     * visibility.
     */
    private boolean isFirstInvisible = true;
    /**
     * Nothing in this class resets it, so a rebuilt view does not trigger onFirstUserVisible
     * again.
     */
    protected boolean isPrepared;
    public static final int REQUEST_CODE_PERMISSION_MULTI = 101; //获取权限
    public static final int REQUEST_CODE_SETTING = 300; //权限设置
    /**
     * Created on first use by showLoadingDialog and reused after that; it is public, so subclasses
     * can reach it directly.
     */
    public KProgressHUD loading;
    /**
     * Kept as a single instance so that showLoadingDialog can cancel a pending dismiss by removing
     * this exact runnable.
     */
    private final Runnable dismissLoadingRunnable = new Runnable() {
        @Override
        public void run() {
            if (loading != null) loading.dismiss();
        }
    };
    /*********************************************
     *******************   生命周期   *****************
     *********************************************/
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mContext = getContext();
        mActivity = getActivity();

        // Nothing clears mRootView when the view is destroyed, so a rebuilt view reuses the old
        // tree and initView runs once per fragment instance.
        if (mRootView == null) {
            //加载布局
            mRootView = inflater.inflate(getContentLayout(), container, false);
            //绑定ButterKnife
            unbinder = ButterKnife.bind(this, mRootView);
            initView(mRootView, savedInstanceState);
        } else {
            //复用已有的根布局，先从原父布局中移除
            unbinder = ButterKnife.bind(this, mRootView);
            // A view that still has a parent cannot be added to the new container; that would
            // throw IllegalStateException, so it is detached first.
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
        }

        return mRootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.i(TAG, "initPrepare==" + isPrepared);
        // Covers a true hint that arrived before the view existed: that earlier initPrepare call
        // found no view and did nothing, and this call fires the callback.
        initPrepare();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //可见状态的判断
        //2.做懒加载处理
        if (isVisibleToUser) {
            // The first true hint goes to initPrepare, not onUserVisible. If onActivityCreated
            // already fired it, isPrepared makes this a no-op. Hints false, true, false, true give
            // onFirstUserInvisible, then onFirstUserVisible once the view exists, then
            // onUserInvisible, then onUserVisible.
            if (isFirstVisible) {
                isFirstVisible = false;
                initPrepare();
            } else {
                onUserVisible();
            }
        } else {
            if (isFirstInvisible) {
                isFirstInvisible = false;
                onFirstUserInvisible();
            } else {
                onUserInvisible();
            }
        }
    }

    //视图已创建且可见时触发第一次可见
    private synchronized void initPrepare() {
        // onFirstUserVisible fires once, when the view exists and the fragment is visible.
        // Without visible hints, as outside a pager, the default hint counts as visible.
        if (!isPrepared && getView() != null && getUserVisibleHint()) {
            // Set before the callback so that a nested call from onFirstUserVisible cannot fire it
            // twice.
            isPrepared = true;
            onFirstUserVisible();
            Log.i(TAG, "onFirstUserVisible==" + isPrepared);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding happens only here, in onDestroy, matching a root view that is kept across view
        // recreation.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /*********************************************
     *******************   初始化数据操作   *****************
     *********************************************/
    //获取布局
    protected abstract int getContentLayout();

    //简单的初始化
    protected abstract void initView(View view, @Nullable Bundle savedInstanceState);

    //1.第一次可见
    protected abstract void onFirstUserVisible();

    //2.第一次不可见
    public void onFirstUserInvisible() {
    }

    //3.显示一般的可见
    public void onUserVisible() {

    }

    //4.显示一般的不可见
    public void onUserInvisible() {
    }

    /*********************************************
     *******************   一般公共操作   *****************
     *********************************************/

    protected void log(String msg) {
        MyLogger.e(TAG,  msg);
    }


    public void launch(Class cls) {
        // Goes through mContext, so onCreateView must have run.
        mContext.startActivity(new Intent(mContext, cls));
    }

    public void toast(String str) {
        // Falls back to getContext before onCreateView has run, and drops the message silently
        // when no context exists.
        if (mContext==null) mContext=getContext();
        if (mContext==null) return;
        ToastCompat.makeText(mContext, str, Toast.LENGTH_SHORT).setBadTokenListener(new BadTokenListener() {
            @Override
            public void onBadTokenCaught(@NonNull Toast toast) {

            }
        }).show();
    }

    public void toastLong(String str) {
        if (mContext==null) mContext=getContext();
        if (mContext==null) return;
        ToastCompat.makeText(mContext, str, Toast.LENGTH_LONG).setBadTokenListener(new BadTokenListener() {
            @Override
            public void onBadTokenCaught(@NonNull Toast toast) {

            }
        }).show();
    }

    protected SPUtils getSp() {
        return BaseApplication.getSpUtil();
    }

    /**
     * 获取权限
     */
    public void getPerMission(String...permissions) {

        // The default set here is five permissions, storage read and write plus three location
        // ones, fewer than the other base classes' eight.
        Request request = AndPermission.with(this);
        if(permissions!=null && permissions.length>0){
            request.permission(permissions);
        }else{
            request
                    .permission(Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS
                    )
            ;

        }
        request
                .requestCode(REQUEST_CODE_PERMISSION_MULTI)
                .callback(this)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        // 这里的对话框可以自定义，只要调用rationale.resume()就可以继续申请。
                        AndPermission.rationaleDialog(getContext(), rationale).show();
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
        boolean isOpen;
        LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        isOpen = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

        return isOpen;
    }

    public void openGPSSettings() {
        // When GPS is off, a dialog is shown; only flag value 1 from its callback opens the system
        // location settings, and any other value does nothing here.
        if (checkGPSIsOpen()) {
            Log.e(TAG, "位置权限已经打开！");
        } else {
            ConfirmDialog cd = new ConfirmDialog(getContext(), new Callback() {
                @Override
                public void callback(int flag) {
                    if (flag == 1) {
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivity(intent);
                    }
                }
            });
            cd.setContent("");
            cd.setCancelable(false);
            cd.setCanceledOnTouchOutside(false);
            cd.setSureBtn("设置");
            cd.show();

        }

    }

    public String getUserId() {
        // Reads the stored user through UserBeanPersistenceUtils rather than UserInfoUtil as the
        // other base classes do; returns an empty string when nothing is stored.
        LoginBean.ObjBean objBean = UserBeanPersistenceUtils.readGoLoad(getContext(), false);
        if (objBean != null) {
            return objBean.getUserId();
        } else {
            return "";
        }
    }

    public boolean isLogin(){
        // Logged in means the same stored-user read returns non-null.
        return UserBeanPersistenceUtils.readGoLoad(getContext(), false)!=null;
    }

    /**
     * 是否显示G（启动配置showG）
     */
    public boolean isShowG() {
        return ShowGUtils.getShowGUtils();
    }

    /**
     * 数值后加上G符号，例如 "12" 为 "12G"
     */
    public String getShowGSymbol(String value) {
        // A null value gives the text null followed by the symbol, because Java string
        // concatenation turns null into text.
        return value + ShowGUtils.getShowG();
    }

    public void showLoadingDialog() {
        // Returns without showing anything when detached, since the dialog needs a context.
        if (getContext() == null)
            return;
        // Created once and reused, so it stays tied to the first context it was given.
        if (loading == null)
            loading = new KProgressHUD(getContext());
        if (getActivity() != null)
            getActivity().getWindow().getDecorView().removeCallbacks(dismissLoadingRunnable);
        loading.show();

    }

    public void hideLoadingDialog() {
        // With no dialog created or no host activity there is no decor view to post to, so nothing
        // is scheduled.
        if (loading != null&&getActivity()!=null) {
            // The dismiss runs 100 ms later on the decor view; a showLoadingDialog within that
            // window cancels the pending dismiss.
            getActivity().getWindow().getDecorView().postDelayed(dismissLoadingRunnable, 100);
        }
    }
}
