/*
 * Shows a map of nearby stores around the user's position. initView sets up the toolbar and map
 * view at a default center and zoom 13. On first visibility it asks for permissions. When they are
 * granted, initMap configures the map, then a cached position from AMapLocationUtil is reused or a
 * new location client is started. A successful fix rounds the coordinates, stores the address and
 * calls showMyLocation. That places the user marker, zooms to 17 and calls initData, which posts
 * the coordinates to a store-list endpoint and adds one marker per store. Tapping a store marker
 * opens StoreDetail, and the MapView gets its pause, resume and destroy calls forwarded.
 */
package com.tormevex.yimaishop.main.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.tormevex.libcomm.base.BaseFragmentLazy;
import com.tormevex.libcomm.http.BaseUrl;
import com.tormevex.libcomm.http.HttpConnect;
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.libcomm.utils.AMapLocationUtil;
import com.tormevex.libcomm.utils.StringUtils;
import com.tormevex.libline.store.StoreDetail;
import com.tormevex.libline.utils.LocationUtils;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.entity.NearBean;
import com.tormevex.yimaishop.entity.map.HomeMapBean;
import com.tormevex.yimaishop.entity.map.LocationBean;
import com.tormevex.yimaishop.map.adapter.InfoWinAdapter;
import com.tormevex.yimaishop.map.util.AMapMyUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Describe: 首页-周边 附近
 */
@Route(path = "/main/NearFragment")
public class NearFragment extends BaseFragmentLazy {
    Unbinder unbinder;
    /**
     * Looked up manually in initView instead of being bound with an annotation.
     */
    LinearLayout baseToolBar;
    @BindView(R.id.base_nav_back)
    ImageView baseNavBack;
    @BindView(R.id.base_toolbar_title)
    TextView baseToolbarTitle;
    private MapView mMapView = null;
    Marker userMarker;//定位图标
    private AMap aMap;
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;
    /**
     * Default map center, used by initView and kept until a cached or fresh location replaces it.
     */
    double lat = 31.817629;
    double lng = 117.232564;
    private String curCity;
    private float currentZoom = 13f;//地图放大级别
    /**
     * Reference point for the camera-move check. It is set on each location fix and moved only
     * when the camera center moves more than 1000 m from it.
     */
    double oldLat = 31.817629;
    double oldlon = 117.232564;
    private boolean showInfoWindow = false;// 开关 true点击地图标记显示弹窗，false 跳转到详情
    private LatLng mapTarget;
    private float mapZoom;
    private Marker oldMarker;
    private InfoWinAdapter infoWinAdapter;
    private String curLocation;
    private CameraPosition cameraPosition;
    /**
     * Starts true and goes false only when a store response arrives or a location attempt fails.
     * Until then the location button shows its toast but starts nothing.
     */
    private boolean isLocationing = true;

    @Override
    protected int getContentLayout() {
        return R.layout.fg_near;
    }

    @Override
    protected void initView(View rootView, @Nullable Bundle savedInstanceState) {
        baseNavBack.setVisibility(View.INVISIBLE);
        baseToolbarTitle.setText("周边");
        baseToolbarTitle.setTextColor(getResources().getColor(R.color.white));
        baseToolBar = rootView.findViewById(R.id.header_layout);
        baseToolBar.setBackgroundColor(getResources().getColor(R.color.color_theme));
        showInfoWindow = false;
        mMapView = rootView.findViewById(R.id.aMapMapView);
        // MapView needs onCreate with the saved state before its map is used; onPause, onResume
        // and onDestroy are forwarded below for the same reason.
        mMapView.onCreate(savedInstanceState);
        // Moves the camera to the default center first, then sets zoom 13 as a separate step.
        mMapView.getMap().moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(lat, lng)));
        mMapView.getMap().moveCamera(CameraUpdateFactory.zoomTo(currentZoom));
    }

    @Override
    protected void onFirstUserVisible() {
        getPerMission();
    }

    /**
     * Receives the granted result of the multi-permission request started from onFirstUserVisible.
     */
    @PermissionYes(REQUEST_CODE_PERMISSION_MULTI)
    private void getMultiYes(@NonNull List<String> grantedPermissions) {
        permissionAgree();
    }

    @PermissionNo(REQUEST_CODE_PERMISSION_MULTI)
    private void getMultiNo(@NonNull List<String> deniedPermissions) {
        // The settings dialog appears only if a denied permission can no longer be requested by a
        // prompt. permissionRefuse runs either way.
        if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
            AndPermission.defaultSettingDialog(this, REQUEST_CODE_SETTING)
                    .setMessage("您拒绝了应用的必要权限将无法继续操作，请先去权限中心开启对应权限")
                    .setPositiveButton("好的")
                    .setNegativeButton("不用了", null)
                    .show();
        }
        permissionRefuse();
    }

    @Override
    public void permissionAgree() {
        super.permissionAgree();
        // initMap must run first because both paths below reach showMyLocation, which adds markers
        // to aMap.
        initMap();
        //如果已经定位过可以显示自己的位置了，避免定位重复
        if (!canShowMyLocation()) {
            startLocation();
        }
    }

    /**
     * A cached latitude above 0 counts as a previous fix. A value of 0 (never set) or a negative
     * latitude starts a new location. For example, a cached latitude of 31.8 reuses the cached
     * position, address and marker with no location client.
     */
    private boolean canShowMyLocation() {
        if (AMapLocationUtil.getCurrlat() > 0) {
            lat = AMapLocationUtil.getCurrlat();
            lng = AMapLocationUtil.getCuurlng();
            curLocation = AMapLocationUtil.getmCurrDetail();
            showMyLocation(lat, lng);
            return true;
        }
        return false;
    }

    private void initMap() {
        infoWinAdapter = new InfoWinAdapter();
        aMap = mMapView.getMap();
        aMap.setMapCustomEnable(true);
        aMap.showMapText(true);//显示地图文字标注
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        // Store marker taps go to MarkerClickListen, and info windows use infoWinAdapter, which
        // matters only when showInfoWindow is true.
        aMap.setOnMarkerClickListener(new MarkerClickListen());
        aMap.setInfoWindowAdapter(infoWinAdapter);
    }

    /**
     * Writes the coordinates back to AMapLocationUtil so later visits can take the cached path in
     * canShowMyLocation. The city is stored only after a fix has set curCity.
     */
    public void showMyLocation(double currlat, double currlon) {
        LatLng mLatLng = new LatLng(currlat, currlon);
        AMapLocationUtil.setCurrlat(currlat);
        AMapLocationUtil.setCuurlng(currlon);
        if (curCity != null)
            AMapLocationUtil.setmCurrCity(curCity);
        // Removes the previous user marker before adding the new one, so repeated fixes do not
        // pile up markers through this path.
        clearUserMarker();
        MarkerOptions markerOptions_user = AMapMyUtils.getUserMarkerOptions(mLatLng);
        userMarker = aMap.addMarker(markerOptions_user);
        // Always zooms to 17 here, whatever zoom the user had chosen.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mLatLng, 17f));
        // initData reads the lat and lng fields, not these arguments; both callers pass those
        // fields.
        initData();
    }

    private void initData() {
        // Blocks the location button until this request's response arrives.
        isLocationing = true;
        List<LocationBean> locationBeanList = new ArrayList<>();
        // Old store markers are cleared before the request, so stale markers disappear even if the
        // new list is empty.
        AMapMyUtils.clearMarkers(aMap);
        Map<String, String> map = new HashMap<>();
        map.put("latitude", lat + "");
        map.put("longitude", lng + "");
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object object) {
                // Reset on any response, including one that is not a NearBean, so the location
                // button works again.
                isLocationing = false;
                if (object instanceof NearBean) {
                    NearBean nearBean = (NearBean) object;
                    if (nearBean.getObj() != null && nearBean.getObj().size() > 0) {
                        // Each store becomes a LocationBean holding its id as a string, shop name,
                        // position and a fixed pressed-location icon.
                        for (NearBean.ObjBean objBean : nearBean.getObj()) {
                            LocationBean locationBean = new LocationBean();
                            locationBean.setId(objBean.getId() + "");
                            locationBean.setName(objBean.getShopname());
                            // These locals shadow the fragment's lat and lng, so the user's
                            // position fields are not changed by store coordinates.
                            double lat = objBean.getLat();
                            double lng = objBean.getLng();
                            LatLng latLng = new LatLng(lat, lng);
                            locationBean.setLatLng(latLng);
                            locationBean.setImgUrl(R.mipmap.ic_location_press);
                            HomeMapBean homeMapBean = new HomeMapBean();
                            // The same fixed image path is set on every store's HomeMapBean.
                            homeMapBean.setImgPath("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1563798003568&di=735d9ffbfd8c145b7db0d1c60c97d5d9&imgtype=0&src=http%3A%2F%2Fpic58.nipic.com%2Ffile%2F20150120%2F18005393_135523270000_2.jpg");
                            locationBean.setObject(homeMapBean);
                            locationBeanList.add(locationBean);
                        }
                        // All store markers are added in one call after the list is built.
                        AMapMyUtils.addMarkerToMap(mContext, aMap, locationBeanList);
                    } else {
                        // A null or empty store list shows this toast and adds no markers.
                        toast("附近暂无商家");
                    }
                }
            }
        }).jsonPost(BaseUrl.getUrl("/homePage/peripheryStoreList"), getActivity(), JSON.toJSONString(map), NearBean.class, null, false, 0);
    }

    @OnClick({R.id.add, R.id.reduce, R.id.location})
    public void onViewClicked(View view) {
        // Zoom in and out read the current camera and change its zoom by one around the same
        // center. For example, zoom 13 at the current target animates to 14 on add, or 12 on
        // reduce.
        switch (view.getId()) {
            case R.id.add:
                cameraPosition = aMap.getCameraPosition();
                mapZoom = cameraPosition.zoom;
                mapTarget = cameraPosition.target;
                mapZoom += 1;
                scaleLargeMap(mapTarget, mapZoom);
                break;
            case R.id.reduce:
                cameraPosition = aMap.getCameraPosition();
                mapZoom = cameraPosition.zoom;
                mapTarget = cameraPosition.target;
                --mapZoom;
                scaleLargeMap(mapTarget, mapZoom);
                break;
            case R.id.location:
                // The toast shows even when a request is still pending, in which case no new
                // location starts.
                toast("定位中...");
                if (!isLocationing)
                    startLocation();
                break;
        }
    }

    /**
     * 缩放地图
     */
    public void scaleLargeMap(LatLng latLng, float zoom) {
        // animateCamera moves smoothly, unlike the instant moveCamera calls used elsewhere.
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom));
    }

    private void clearUserMarker() {
        if (userMarker != null)
            userMarker.remove();
        // The map is reloaded after the old user marker is removed, before showMyLocation adds a
        // new one.
        aMap.reloadMap();
    }

    private void startLocation() {
        // Each call destroys the previous client and creates a new one in the field, which
        // onDestroy destroys. requireNonNull throws if the fragment is detached.
        if (locationClient != null)
            LocationUtils.destroyLocation(locationClient, locationOption);
        locationClient = new AMapLocationClient(Objects.requireNonNull(getActivity()).getApplicationContext());
        locationOption = LocationUtils.getMyOption(false);
        locationClient.setLocationOption(locationOption);
        // Results arrive in MapLocationListener, which updates the fields and redraws the map.
        locationClient.setLocationListener(new MapLocationListener());
        LocationUtils.startLocation(locationClient, locationOption);
    }

    private void addMapMoveListen() {
        // Installed on each successful fix, replacing the previous camera listener; zoom controls
        // stay hidden.
        mMapView.getMap().setOnCameraChangeListener(new MapMoveListen());
        mMapView.getMap().getUiSettings().setZoomControlsEnabled(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        // Stops and releases the client created by the latest startLocation call.
        LocationUtils.destroyLocation(locationClient, locationOption);
    }

    //点击Marker的监听
    private class MarkerClickListen implements AMap.OnMarkerClickListener {
        @Override
        public boolean onMarkerClick(Marker marker) {
            // A marker titled 我的位置 is treated as the user's own marker: tapping it shows the
            // stored address and consumes the click.
            if ("我的位置".equals(marker.getTitle())) {
                toastLong("当前位置：" + curLocation);
                return true;
            } else {
                if (showInfoWindow) {
                    // Tapping the marker whose window is already open hides it and returns false,
                    // so the map's default click handling still runs.
                    if (oldMarker == marker) {
                        oldMarker.hideInfoWindow();
                        return false;
                    }
                    if (oldMarker != null) {
                        oldMarker.hideInfoWindow();
                    }
                    oldMarker = marker;
                    marker.showInfoWindow();
                } else {
                    Intent intent = new Intent(mContext, StoreDetail.class);
                    // The marker's snippet is passed as the store id; this is the path taken while
                    // showInfoWindow is false, as initView sets it.
                    intent.putExtra("storeId", marker.getSnippet());
                    mContext.startActivity(intent);
                }
                // Returning true consumes the click for store markers.
                return true;
            }
        }
    }

    //定位后回调函数
    private class MapLocationListener implements AMapLocationListener {
        @SuppressLint("DefaultLocale")
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // An error code of 0 means the fix succeeded; a null or failed result goes to the else
            // branch.
            if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                log("定位成功");
                // lat and lng are passed through getTenDecimal before they are shown and sent.
                // oldLat and oldlon keep the raw values.
                lat = StringUtils.getTenDecimal(aMapLocation.getLatitude());
                lng = StringUtils.getTenDecimal(aMapLocation.getLongitude());
                //设置为当前手势触发的经纬度
                oldLat = aMapLocation.getLatitude();
                oldlon = aMapLocation.getLongitude();
                curCity = aMapLocation.getCity();
                //获取当前详细地址
                curLocation = aMapLocation.getAddress();
                AMapLocationUtil.setmCurrDetail(curLocation);
                // The move listener is added only after a real fix, so oldLat and oldlon hold a
                // real position before any distance is measured.
                addMapMoveListen();
                showMyLocation(lat, lng);
            } else {
                // Clearing the flag lets the location button start a new attempt.
                isLocationing = false;
                log("定位失败");
            }
        }
    }

    //移动地图的监听类
    private class MapMoveListen implements AMap.OnCameraChangeListener {

        @Override
        public void onCameraChangeFinish(CameraPosition cameraPosition) {
            // A zoom change only records the new zoom. A pan at the same zoom is measured against
            // the reference point. For example, a pan of 1500 m moves the reference to the new
            // center and logs, while 800 m changes nothing.
            if (currentZoom != cameraPosition.zoom) {
                currentZoom = cameraPosition.zoom;
            } else {
                double distance = AMapUtils.calculateLineDistance(cameraPosition.target, new LatLng(oldLat, oldlon));
                //移动距离
                if (distance > 1000) {
                    oldLat = cameraPosition.target.latitude;
                    oldlon = cameraPosition.target.longitude;
                    log("移动了");
                }
            }
        }

        @Override
        public void onCameraChange(CameraPosition position) {

        }

    }
}
