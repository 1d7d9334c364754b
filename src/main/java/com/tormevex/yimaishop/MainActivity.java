/*
 * Hosts the main screen: it fetches the bottom tab configuration, builds one fragment per tab
 * through ARouter, and loads them into a view pager paired with a tab bar; the tab response also
 * triggers the promotional overlay request. Alongside, it starts AMap location updates that write
 * coordinates and city into AMapLocationUtil and shared preferences, and runs a one-second tick
 * that reports a daily login task after about five minutes. Two seconds after creation it asks the
 * server for a newer version. Tab switching goes through setTabClick, which reads mTabBean, so it
 * depends on the tab response having arrived.
 */
package com.tormevex.yimaishop;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.gyf.immersionbar.ImmersionBar;
import com.tormevex.libcomm.base.BaseActivity;
import com.tormevex.libcomm.global.JumpConfigUtil;
import com.tormevex.libcomm.http.BaseBean;
import com.tormevex.libcomm.http.BaseUrl;
import com.tormevex.libcomm.http.HttpConnect;
import com.tormevex.libcomm.http.HttpErrorConnnet;
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.libcomm.update.UpdateAppUtils;
import com.tormevex.libcomm.utils.AMapLocationUtil;
import com.tormevex.libcomm.utils.ImageUtils;
import com.tormevex.libcomm.utils.MobileInfo;
import com.tormevex.libcomm.utils.StringUtils;
import com.tormevex.libcomm.view.NoScrollViewPager;
import com.tormevex.libcomm.view.TabLayoutView;
import com.tormevex.libcomm.view.ViewPagerAdapter;
import com.tormevex.libline.utils.LocationUtils;
import com.tormevex.yimaishop.entity.CheckVersionBean;
import com.tormevex.yimaishop.entity.HomepageBannerBean;
import com.tormevex.yimaishop.entity.TabBean;
import com.tormevex.yimaishop.main.fragment.OldHomepageFragment;
import com.tormevex.yimaishop.utils.TimeUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * 主界面页面
 */
@Route(path = "/main/MainActivity")
public class MainActivity extends BaseActivity {
    @BindView(R.id.main_viewpager)
    NoScrollViewPager viewPager;
    @BindView(R.id.main_tab)
    TabLayoutView tabLayoutView;
    @BindView(R.id.ac_img)
    ImageView mAcImg;
    @BindView(R.id.ac_background)
    RelativeLayout mAcBackground;
    /**
     * Index of the tab page now shown. setTabClick compares against it to ignore repeat clicks,
     * and restores this highlight when a tab opens elsewhere instead of switching pages.
     */
    private int currentPage = 0;
    /**
     * Time in milliseconds of the last back press that showed the exit hint; zero means none yet.
     */
    private long exitTime = 0;
    /**
     * Tab list from the last successful tab request; stays null until that response arrives.
     */
    private TabBean mTabBean;

    //定位
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;
    /**
     * Starts from the coordinates last stored in AMapLocationUtil and is overwritten on each
     * successful fix.
     */
    private double lat = AMapLocationUtil.getCurrlat();
    private double lng = AMapLocationUtil.getCuurlng();
    private boolean isLocationed = false;
    private String curCity = "";

    /**
     * Seconds counted by runnable toward the login task. The timer only starts while this is zero,
     * and the task is sent once it exceeds 300.
     */
    private int recLen = 0;

    /**
     * Set in onDestroy; runnable checks it so the login timer stops re-posting itself after the
     * screen is gone.
     */
    private boolean isDestroy = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getWindow().setBackgroundDrawable(null);
        ButterKnife.bind(this);
        ImmersionBar.with(mActivity).transparentStatusBar().statusBarDarkFont(false).init();
        //获取底部TAB信息
        getTabNet();
        // A "jumpActivity" extra given as a decimal string picks the starting page, and a
        // non-numeric value throws NumberFormatException. When the tab response arrives,
        // initTabFragment overwrites currentPage with the "id" int extra, which defaults to 0.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            jumpActivity = (String) bundle.get("jumpActivity");
            if (jumpActivity != null) {
                currentPage = Integer.parseInt(jumpActivity);
            }
        }
        //开启自动定位
        startLocation();
        //开启登陆积分
        startLoginRecord();
        // The version check is posted on the decor view with a 2000 ms delay, so it runs on the
        // main thread two seconds after creation.
        getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                //获取APP版本号信息
                getCheckVersionNet();
            }
        }, 2000);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // On a reused instance, the same "jumpActivity" extra switches tabs through setTabClick
        // rather than only setting currentPage, so that tab's routing rules apply.
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            jumpActivity = (String) bundle.get("jumpActivity");
            if (jumpActivity != null) {
                int page = Integer.parseInt(jumpActivity);
                setTabClick(page);
            }
        }
    }

    /**
     * ARouter injection target; this class also assigns it directly from the intent extras in
     * onCreate and onNewIntent.
     */
    @Autowired
    String jumpActivity;

    //获取底部TAB信息
    private void getTabNet() {
        // The map is serialized with fastjson as the request body, and the key "postion" is sent
        // with that exact spelling.
        HashMap hashMap = new HashMap();
        hashMap.put("category", "1");
        hashMap.put("postion", "home_base");
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object result) {
                // The ad request starts on any tab response, before the type check, so the overlay
                // can appear even when the tab data is not a TabBean.
                getAd();
                if (result instanceof TabBean) {
                    mTabBean = (TabBean) result;
                    List<TabBean.ObjBean> mObjBeans = mTabBean.getObj();
                    // A missing or empty tab list leaves the tab bar and pager unset and only
                    // shows a toast.
                    if (mObjBeans != null && mObjBeans.size() >= 1) {
                        initTabFragment(mObjBeans);
                    } else {
                        toast("数据不对");
                    }
                }
            }
        }).jsonPost(BaseUrl.getUrl("/base/appIco/list"), mContext, JSON.toJSONString(hashMap), TabBean.class, null, false, 4);
    }

    //TAB tabbar
    private void initTabFragment(List<TabBean.ObjBean> bean) {
        // Builds three parallel arrays (titles, normal icons, selected icons) indexed like the
        // fragment list, so tab i always maps to pager page i.
        tabLayoutView.setVisibility(View.VISIBLE);
        //添加Fragment
        List<Fragment> mFragList = new ArrayList<>();
        String[] tabs = new String[bean.size()];
        String[] tabNormals = new String[bean.size()];
        String[] tabSelects = new String[bean.size()];
        // Default selected-text color, replaced on every loop pass. The result is the last tab's
        // theme color: tabs themed A, B and C give C.
        String color = "#fa4a40";
        for (int i = 0; i < bean.size(); i++) {
            TabBean.ObjBean tab = bean.get(i);
            String androidRouteUrl = tab.getAndroidRouteUrl();
            // Tabs with no route, or a route containing "://?", are rendered with WebViewFragment,
            // which receives the tab's wap URL under "weburl".
            if (StringUtils.isEmpty(androidRouteUrl) || androidRouteUrl.contains("://?")) {
                androidRouteUrl = "/main/WebViewFragment";
            }
            Bundle bundle = new Bundle();
            bundle.putString("weburl", tab.getWapUrl());
            // ARouter returns the instance built for the route, and the cast expects every tab
            // route to resolve to a support Fragment.
            mFragList.add((Fragment) ARouter.getInstance().build(androidRouteUrl).with(bundle).navigation());
            color = tab.getThemeColor();
            tabNormals[i] = tab.getImgUrl();
            tabSelects[i] = tab.getSelectedImgUrl();
            tabs[i] = tab.getTitle();
        }
        tabLayoutView.setDataSource(tabs, tabNormals, tabSelects, 0);
        tabLayoutView.setImageStyle(18, 18);
        tabLayoutView.setTextStyle(12, Color.parseColor("#000000"), Color.parseColor(color));
        tabLayoutView.initDatas();
        tabLayoutView.setOnItemOnclickListener(new TabLayoutView.OnItemOnclickListener() {
            @Override
            public void onItemClick(int position) {
                setTabClick(position);
            }
        });
        // The starting tab comes from the "id" int extra, default 0, and replaces any page set
        // from "jumpActivity" in onCreate.
        Intent intent = getIntent();
        int id = intent.getIntExtra("id", 0);//设置默认的fragment的位置
        currentPage = id;
        tabLayoutView.setSelectStyle(getIntent().getIntExtra("id", 0));
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), mFragList);
        viewPager.setAdapter(viewPagerAdapter);
        viewPager.setCurrentItem(id, false);//设置显示Fragment的位置
        // A limit equal to the tab count keeps every tab fragment alive once created, so switching
        // tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(bean.size());
        //TAB 滑动
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the tab bar highlight in step with the pager when the page changes.
                // currentPage is not updated here.
                viewPager.setCurrentItem(i, false);
                tabLayoutView.setSelectStyle(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    //TAB 点击选择
    private void setTabClick(int position) {
        // Clicking the current tab is ignored. The position must index mTabBean's tab list, so
        // this only works after getTabNet has loaded it.
        if (currentPage == position) {
            return;
        }
        final TabBean.ObjBean obj = mTabBean.getObj().get(position);
        // A tab without a route does not switch pages. The highlight reverts to currentPage, and
        // the tab's wap URL opens in DSWebViewActivity; if there is no wap URL, a toast reports
        // the missing link.
        if (StringUtils.isEmpty(obj.getAndroidRouteUrl())) {
            tabLayoutView.setSelectStyle(currentPage);
            if (!TextUtils.isEmpty(obj.getWapUrl())) {
                ARouter.getInstance().build("/main/DSWebViewActivity").withString("webUrl", obj.getWapUrl()).navigation();
            } else {
                toast("链接不存在");
            }
        } else {
            // Routes containing "//?" go to JumpConfigUtil as jumps out of the pager, again
            // reverting the highlight. Any other route is a pager page and becomes currentPage.
            if (obj.getAndroidRouteUrl() != null && obj.getAndroidRouteUrl().contains("//?")) {
                tabLayoutView.setSelectStyle(currentPage);
                JumpConfigUtil.ArouterJump(obj.getAndroidRouteUrl());
            } else {
                currentPage = position;
                tabLayoutView.setSelectStyle(currentPage);
                viewPager.setCurrentItem(position);
            }
        }
    }

    //初始化首页
    private void initFragment() {
        // Single-page layout with the bottom tab bar hidden, showing OldHomepageFragment alone.
        tabLayoutView.setVisibility(View.GONE);
        List<Fragment> mFragList = new ArrayList<>();
        mFragList.add(new OldHomepageFragment());
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), mFragList);
        viewPager.setAdapter(viewPagerAdapter);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Two back presses within 2000 ms close the screen. A press at t=10000 with exitTime 0
        // only shows the hint and sets exitTime; a press at t=11500 is 1500 ms later and calls
        // finish. The event is consumed either way.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(getApplicationContext(), getString(R.string.one_more_exit), Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    @OnClick(R.id.ac_back)
    public void onViewClicked() {
        // The overlay's close control hides it without following the ad link.
        mAcBackground.setVisibility(View.GONE);
    }

    /**
     * Request code 101 ties this request to the getMultiYes and getMultiNo handlers, which are
     * found on this activity through callback(this). When the system asks for a rationale, the
     * dialog is shown on the given activity.
     */
    public void getPerMission(final BaseActivity mActivity) {
        AndPermission
                .with(mActivity)
                .requestCode(101)
                .permission(
                        android.Manifest.permission.READ_EXTERNAL_STORAGE,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        android.Manifest.permission.CAMERA,
                        android.Manifest.permission.ACCESS_COARSE_LOCATION,
                        android.Manifest.permission.ACCESS_FINE_LOCATION,
                        android.Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
                        android.Manifest.permission.READ_PHONE_STATE,
                        android.Manifest.permission.WAKE_LOCK
                )
                .callback(this)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
                        AndPermission.rationaleDialog(mActivity, rationale).show();
                    }
                }).start();
    }

    //版本更新提醒
    private void getCheckVersionNet() {
        // Sends the installed version code, and the response type decides the outcome. Type 0
        // means no update, 3 forces one, and any other value offers an optional update; every
        // non-zero type records "isUpdate" as "1".
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("app", "1");
        hashMap.put("version", "" + MobileInfo.getVersionCode(mContext));
        hashMap.put("audience", "1");
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object result) {
                if (result instanceof CheckVersionBean) {
                    CheckVersionBean mCheckVersionBean = (CheckVersionBean) result;
                    if (mCheckVersionBean.getObj().getType() == 0) {
                        return;
                    }
                    getSp().putString("isUpdate", "1");
                    checkUpdate(mCheckVersionBean.getObj().getVersionCode(), mCheckVersionBean.getObj().getVersion(), mCheckVersionBean.getObj().getUrl(), mCheckVersionBean.getObj().getReason(), mCheckVersionBean.getObj().getType() == 3 ? true : false);
                }
            }
        }).jsonPost(BaseUrl.getUrl("/base/app/version/check"), mContext, JSON.toJSONString(hashMap), CheckVersionBean.class, null, false, 0);
    }

    /**
     * 获取广告弹窗
     */
    private void getAd() {
        // Posts with no request body, and the response decides whether the full-screen overlay is
        // shown.
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object result) {
                // An ad that arrives after the screen is gone is dropped: no image loads into it.
                if (result instanceof HomepageBannerBean && !isDestroyed()) {
                    final HomepageBannerBean.ObjBean homepageBannerBean = ((HomepageBannerBean) result).getObj();
                    //有广告图片时显示弹窗
                    if (!StringUtils.isEmpty(homepageBannerBean.getHomepageAdImg())) {
                        mAcBackground.setVisibility(View.VISIBLE);
                        ImageUtils.ImgLoder(mContext, homepageBannerBean.getHomepageAdImg(), mAcImg);
                        // Clicking the image hides the overlay first, then routes to the ad's
                        // Android route.
                        mAcImg.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mAcBackground.setVisibility(View.GONE);
                                JumpConfigUtil.ArouterJump(homepageBannerBean.getAndroidRouteUrl());
                            }
                        });
                    } else {
                        mAcBackground.setVisibility(View.GONE);
                    }
                }
            }
        }).jsonPost(BaseUrl.getUrl("/base/online/banner/list"), mContext, null, HomepageBannerBean.class, null, false, 4);
    }

    /**
     * 版本更新
     */
    private void checkUpdate(int versionCode, String versionName, String apkPath, String updateInfo, boolean isForceUpdate) {
        // Passes the server values to UpdateAppUtils with a notification enabled; isForce is true
        // only for response type 3.
        UpdateAppUtils
                .from(mActivity)
                .serverVersionCode(versionCode)
                .serverVersionName(versionName)
                .apkPath(apkPath)
                .updateInfo(updateInfo)
                .showNotification(true)
                .isForce(isForceUpdate)
                .update();
    }

    /**
     * AndPermission calls this for request code 101 with the granted permissions; nothing further
     * happens here, and getMultiNo likewise takes the denied list.
     */
    @PermissionYes(101)
    private void getMultiYes(@NonNull List<String> grantedPermissions) {
    }

    @PermissionNo(101)
    private void getMultiNo(@NonNull List<String> deniedPermissions) {
    }

    /**
     * 地图定位开启
     */
    private void startLocation() {
        // The client is built with the application context rather than the activity, uses options
        // from LocationUtils.getMyOption(false), and is released in onDestroy.
        locationClient = new AMapLocationClient(Objects.requireNonNull(mActivity).getApplicationContext());
        locationOption = LocationUtils.getMyOption(false);
        locationClient.setLocationOption(locationOption);
        locationClient.setLocationListener(new MapLocationListener());
        LocationUtils.startLocation(locationClient, locationOption);
    }

    /**
     * 高德定位结果
     */
    private class MapLocationListener implements AMapLocationListener {

        /**
         * Only a non-null fix with LOCATION_SUCCESS updates state. A failure keeps the previous
         * coordinates and city and is only logged.
         */
        @SuppressLint("DefaultLocale")
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // Coordinates and city are copied to the static util and to shared preferences as
            // strings.
            if (aMapLocation != null && aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                lat = aMapLocation.getLatitude();
                lng = aMapLocation.getLongitude();
                curCity = aMapLocation.getCity();
                AMapLocationUtil.setCurrlat(lat);
                AMapLocationUtil.setCuurlng(lng);
                // String concatenation stores the doubles in Java's default form, so 31.2 becomes
                // "31.2", and a null city is stored as "null".
                getSp().putString("lat", "" + lat);
                getSp().putString("lng", "" + lng);
                getSp().putString("cityName", "" + curCity);
                AMapLocationUtil.setmCurrCity(curCity);
                AMapLocationUtil.setmCurrDetail(aMapLocation.getAddress());
                logE("定位成功" + lat + "__" + lng);
            } else {
                logE("定位失败");
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the login timer at its next tick; the location client is destroyed after the
        // superclass cleanup.
        isDestroy = true;
        LocationUtils.destroyLocation(locationClient, locationOption);
    }

    //登陆积分
    private void startLoginRecord() {
        // The timer starts only for a signed-in user who has no record for today and has not yet
        // started counting.
        if (getUserInfo() != null && !isAddRecord() && recLen == 0) {
            handler.postDelayed(runnable, 1000);
        }
    }

    /**
     * Created during construction on the main thread, so posts run on the main looper.
     */
    Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (!isDestroy) {
                // Counts one per second. At the 301st tick, about 301 s in, recLen is 301 and
                // passes the > 300 test, so the task is sent once and no further tick is posted.
                recLen++;
                logE("recLen:" + recLen);
                if (recLen > 300) {
                    commitMsg();
                } else {
                    handler.postDelayed(this, 1000);
                }
            }
        }
    };

    private boolean isAddRecord() {
        // Preferences store the last reporting day under the user's id. The day counts as done
        // when that value equals today's date in DATE_FORMAT_DATE.
        String recordDate = getSp().getString(getUserInfo().getUserId());
        return recordDate != null && TimeUtils.getCurrentTimeInString(TimeUtils.DATE_FORMAT_DATE).equals(recordDate);
    }

    private void commitMsg() {
        // Task type "4" with an empty taskId is the login task request.
        HashMap<String, String> map = new HashMap<>();
        map.put("taskId", "");
        map.put("type", "4");
        /** 网络请求 **/
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object result) {
                // Only a success response writes today's date, so isAddRecord holds on later
                // creations that day. An error stores nothing, and the next creation counts again
                // from zero.
                getSp().putString(getUserInfo().getUserId(), TimeUtils.getCurrentTimeInString(TimeUtils.DATE_FORMAT_DATE));
            }
        }, new HttpErrorConnnet() {
            @Override
            public void loadHttpError(int httpErrorCode) {

            }
        }).jsonPost(BaseUrl.getUrl("/homePage/doTask"), this, JSON.toJSONString(map), BaseBean.class, null, true, 0);
    }
}
