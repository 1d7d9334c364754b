/*
 * Map screen for picking a place. Once the permission is granted it centres an AMap map on a start
 * point and keeps a marker at the camera centre while the map moves. When a move ends it runs a
 * nearby POI search around the new centre, and a typed keyword runs the same search filtered by
 * that keyword. Results fill a list, and tapping a row returns its title and coordinates as result
 * code 67 and closes the screen. lat and lng are shared by the intent input, the camera listener
 * and the keyword search, and aMap stays null until permissionAgree has run initMap.
 */
package com.tormevex.yimaishop.address;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tormevex.libcomm.base.BaseHeadActivity;
import com.tormevex.libcomm.base.BaseRVAdapter;
import com.tormevex.libcomm.utils.RVUtils;
import com.tormevex.libcomm.utils.StringUtils;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.map.adapter.InfoWinAdapter;
import com.tormevex.yimaishop.map.util.AMapMyUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;

import java.util.List;

public class LatLogActivity extends BaseHeadActivity implements PoiSearch.OnPoiSearchListener {
    /**
     * Assigned only in initMap, so clearUserMarker and showMarkerLocation need the permission to
     * have been granted first.
     */
    private AMap aMap;
    private MapView mMapView = null;

    private PoiSearch poiSearch;
    /**
     * Marker that follows the camera centre; created on the first camera change and only moved
     * after that.
     */
    Marker userMarker;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Start point. Valid intent extras replace it, and every camera change overwrites it, so it
     * holds the last centre seen.
     */
    double lat = 31.817629, lng = 117.232564;    //默认经纬度
    private float initialZoom = 13f;                //地图初始缩放
    private boolean showInfoWindow = false;
    private boolean isLocationing = true;
    private InfoWinAdapter infoWinAdapter;

    private EditText searchInput;                //搜索地址
    private String curCity;                      //当前城市
    private String curLocation;                  //当前地点
    private String locationAddress;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_latlog);
        ButterKnife.bind(this);

        showInfoWindow = false;

        mMapView = (MapView) findViewById(R.id.aMapMapView);
        searchInput = (EditText) findViewById(R.id.search_input);

        // MapView must get the saved state before use; the lifecycle overrides below pass on
        // pause, resume and destroy the same way.
        mMapView.onCreate(savedInstanceState);

        double latt = getIntent().getDoubleExtra("lat", 0);
        double lngg = getIntent().getDoubleExtra("lng", 0);
        // Missing extras read as 0 and keep the default. A latitude of 90 or more, or any zero or
        // negative value, is also rejected, so e.g. lat 0 with lng 117.2 falls back to both
        // defaults.
        if (latt > 0 && lngg > 0 && latt < 90) {
            lat = latt;
            lng = lngg;
        }
        initView();
    }

    private void initView() {
        setTitle("地图");
        // The permission outcome for request code 101 arrives in getMultiYes or getMultiNo.
        getPerMission(this);
    }

    @PermissionYes(101)
    private void getMultiYes(@NonNull List<String> grantedPermissions) {
        permissionAgree();
    }

    @PermissionNo(101)
    private void getMultiNo(@NonNull List<String> deniedPermissions) {
        // The settings dialog appears only when a permission was denied permanently;
        // permissionRefuse runs in both cases.
        if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
            AndPermission.defaultSettingDialog(this, 300)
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
        initMap();
    }

    private void initMap() {
        // Moves to the lat/lng chosen in onCreate, then applies initialZoom of 13.
        mMapView.getMap().moveCamera(CameraUpdateFactory
                .changeLatLng(new LatLng(lat, lng))); // 移动到默认位置
        mMapView.getMap().moveCamera(CameraUpdateFactory.zoomTo(initialZoom));//地图缩放

        infoWinAdapter = new InfoWinAdapter();

        aMap = mMapView.getMap();
        aMap.setMapCustomEnable(true);
        aMap.showMapText(true);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.setInfoWindowAdapter(infoWinAdapter);
        addMapMoveListen();
    }

    /**
     * 显示中心点坐标
     *
     * @param lt
     * @param lg
     */
    public void showMarkerLocation(double lt, double lg) {
        LatLng latLng = new LatLng(lt, lg);
        // Removes the old marker and reloads the map before adding a new marker at the given point
        // and centring the camera on it.
        clearUserMarker();
        MarkerOptions userMarkerOptions = AMapMyUtils.getUserMarkerOptions(latLng);
        userMarker = aMap.addMarker(userMarkerOptions);
        aMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
    }

    /**
     * 根据经纬度获取地址
     */
    private void getAddressByLatlng(LatLng latLng) {
        // An empty keyword makes this a pure nearby search around the given point.
        PoiSearch.Query query = new PoiSearch.Query("", "", "");//keyword表示搜索字符串，第二个参数表示POI搜索类型，二者选填其一，第三个参数表示POI搜索区域（空字符串代表全国）
        query.setPageSize(20);//设置每页最多返回多少条poiItem
        // Each call builds a new PoiSearch that replaces the previous one; results from both
        // search methods come back to onPoiSearched.
        poiSearch = new PoiSearch(this, query);
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latLng.latitude, latLng.longitude), 10000));//设置周边搜索的中心点以及区域
        poiSearch.setOnPoiSearchListener(this);//设置数据返回的监听器
        poiSearch.searchPOIAsyn();//开始搜索
    }

    /**
     * 根据地名获取地址
     */
    private void getAddressByLocationName(String locationName) {
        PoiSearch.Query query = new PoiSearch.Query(locationName, "", "");//keyword表示搜索字符串，第二个参数表示POI搜索类型，二者选填其一，第三个参数表示POI搜索区域（空字符串代表全国）
        query.setPageSize(20);//设置每页最多返回多少条poiItem
        poiSearch = new PoiSearch(this, query);
        // The centre is the current lat/lng, that is, the last camera centre, so keyword results
        // are limited to 10000 m around where the map is looking.
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(lat, lng), 10000));//设置周边搜索的中心点以及区域
        poiSearch.setOnPoiSearchListener(this);//设置数据返回的监听器
        poiSearch.searchPOIAsyn();//开始搜索
    }

    @OnClick({R.id.location, R.id.search_btn, R.id.add, R.id.reduce})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            // location, add and reduce take clicks but do nothing here.
            case R.id.location:
                break;
            case R.id.add:
                break;
            case R.id.reduce:
                break;
            case R.id.search_btn:
                String keyWord = searchInput.getText().toString();
                // Empty input shows a prompt and starts no search; otherwise the keyboard is
                // hidden before searching.
                if (TextUtils.isEmpty(keyWord)) {
                    toast("请先输入要搜索的位置！");
                } else {
                    hideKeyboard(view);
                    getAddressByLocationName(keyWord);
                }
                break;
        }
    }

    /**
     * 清除定位Marker
     */
    private void clearUserMarker() {
        if (null != userMarker) {
            userMarker.remove();
        }
        aMap.reloadMap();
    }

    /**
     * 绑定MapMove监听事件
     */
    private void addMapMoveListen() {
        mMapView.getMap().setOnCameraChangeListener(new MapMoveListen());
        mMapView.getMap().getUiSettings().setZoomControlsEnabled(false);
    }

    //地图移动监听
    private class MapMoveListen implements AMap.OnCameraChangeListener {
        /**
         * 对应的状态发生变化。
         *
         * @param cameraPosition 地图变化后的地图状态。
         */
        @Override
        public void onCameraChange(CameraPosition cameraPosition) {
            // Runs during the move, keeping lat/lng and the marker at the camera target; the
            // coordinates pass through StringUtils.getTenDecimal first.
            lat = StringUtils.getTenDecimal(cameraPosition.target.latitude);
            lng = StringUtils.getTenDecimal(cameraPosition.target.longitude);
            if (null != userMarker) {
                userMarker.setPosition(new LatLng(lat, lng));
            } else {
                userMarker = aMap.addMarker(AMapMyUtils.getUserMarkerOptions(new LatLng(lat, lng)));
            }
        }

        /**
         * 对应的地图状态改变完成。
         *
         * @param cameraPosition 地图完成变化后的地图状态
         */
        @Override
        public void onCameraChangeFinish(CameraPosition cameraPosition) {
            // Searching only when the move ends means one drag triggers one nearby search at the
            // final target, not one per frame.
            getAddressByLatlng(cameraPosition.target);
        }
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
    }

    /*
    * 轻触点搜索结果
    * */
    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {
        // A failure code or null result shows "no results"; a successful but empty list is handled
        // in initLocationList.
        if (rCode == AMapException.CODE_AMAP_SUCCESS && poiResult != null) {
            initLocationList(poiResult.getPois());
        } else {
            toast("暂无结果");
        }
    }

    /**
     * Single-item lookups are not used; the empty method exists to satisfy the listener interface.
     */
    @Override
    public void onPoiItemSearched(PoiItem poiItem, int rCode) {

    }

    /**
     * 轻触点地址List
     */
    private BaseRVAdapter<PoiItem> baseRVAdapter;

    /**
     * Builds a fresh adapter for each result set, replacing the list shown before.
     */
    private void initLocationList(final List<PoiItem> data) {
        if (data != null && data.size() > 0) {
            // The first result is the checked row and shows choose1; its distance is overwritten
            // with 999.
            data.get(0).setDistance(999);
            recyclerView.setVisibility(View.VISIBLE);
            RVUtils.setLinearLayout(recyclerView, mContext);
            baseRVAdapter = new BaseRVAdapter<PoiItem>(R.layout.item_location, data) {
                @Override
                public void getView(BaseViewHolder helper, PoiItem item) {
                    // An identity comparison with the first element decides which row gets the
                    // checked icon.
                    if (item == data.get(0)) {
                        helper.setImageResource(R.id.imageViewCheckMark, R.drawable.choose1);
                    } else {
                        helper.setImageResource(R.id.imageViewCheckMark, R.drawable.choose2);
                    }
                    // Coordinates are shown longitude first, then latitude.
                    helper.setText(R.id.textView, item.getTitle() + "\n经纬度：" + item.getLatLonPoint().getLongitude() + "," + item.getLatLonPoint().getLatitude());
                }
            };
            recyclerView.setAdapter(baseRVAdapter);
            baseRVAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Reads from the adapter's data, which is the same list passed in.
                    PoiItem allLocationBean = (PoiItem) adapter.getData().get(position);
                    Intent i = new Intent();
                    i.putExtra("locationAddress", allLocationBean.getTitle());
                    i.putExtra("lat", allLocationBean.getLatLonPoint().getLatitude());
                    i.putExtra("lng", allLocationBean.getLatLonPoint().getLongitude());
                    // Returns result code 67 with extras "locationAddress", "lat" and "lng"; the
                    // caller must read these keys.
                    setResult(67, i);
                    finish();
                }
            });
        } else {
            toast("暂无结果");
        }
    }

    /**
     * 关闭虚拟键盘
     */
    public static void hideKeyboard(View view) {
        // getSystemService may return null, hence the check; the window token comes from the
        // clicked view.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
