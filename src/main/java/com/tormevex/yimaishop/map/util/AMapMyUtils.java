/*
 * Builds and tracks the shop markers drawn on an AMap and measures straight-line distances between
 * coordinates. addMarkerToMap turns each LocationBean into marker options through getMarker, which
 * renders an inflated layout to a bitmap for the icon. It then records each marker in the shared
 * static list that clearMarkers later empties. The distance methods all rest on
 * calculateLineDistance, which the other two only format as a string or truncate to an int.
 */
package com.tormevex.yimaishop.map.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.tormevex.libcomm.base.BaseApplication;
import com.tormevex.libcomm.utils.MyLogger;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.entity.map.HomeMapBean;
import com.tormevex.yimaishop.entity.map.LocationBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class AMapMyUtils {
    /**
     * Shared, process-wide record of the shop markers: addMarkerToMap appends to it and
     * clearMarkers empties it, whichever map the markers were added to.
     */
    public static List<Marker> mapScreenMarkers = new ArrayList<Marker>();

    /**
     * 清空marker点
     */
    public static void clearMarkers(AMap aMap) {
        //移除原有的Marker点
        for (int i = 0; i < mapScreenMarkers.size(); i++) {
            Marker marker = mapScreenMarkers.get(i);
            // Only markers carrying a HomeMapBean leave the map; any other marker in the list is
            // dropped from tracking but stays drawn.
            if (marker.getObject() instanceof HomeMapBean) {
                marker.remove();
            }
        }
        mapScreenMarkers.clear();
        aMap.reloadMap();
    }

    public static LatLng getLatLng(String lat, String lon) {
        // Double.parseDouble throws NumberFormatException when a string is not numeric.
        return new LatLng(Double.parseDouble(lat), Double.parseDouble(lon));
    }

    public static void addMarkerToMap(Context context,AMap aMap, List<LocationBean> shopInfos) {
        Marker marker;
        LocationBean shopInfo;
        MarkerOptions markerOption;
        for (int i = 0; i < shopInfos.size(); i++) {
            shopInfo = shopInfos.get(i);
            markerOption = AMapMyUtils.getMarker(context,shopInfo);
            marker = aMap.addMarker(markerOption);
            // Attaches the same object the icon was built from; InfoWinAdapter reads it back
            // through getObject.
            marker.setObject(shopInfo.getObject());
            mapScreenMarkers.add(marker);
        }
    }

    private static MarkerOptions getMarker(LocationBean shopInfo) {
        return AMapMyUtils.getMarker(BaseApplication.getInstance(),shopInfo);
    }

    private static Bitmap convertViewToBitmap(View view) {
        // Measuring with UNSPECIFIED lets the view take its natural size. Laying it out at that
        // size is needed before the drawing cache has anything to capture.
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);

        int measuredWidth = view.getMeasuredWidth();
        int measuredHeight = view.getMeasuredHeight();
        view.layout(0, 0, measuredWidth, measuredHeight);
        view.buildDrawingCache();
        return view.getDrawingCache();
    }

    private static BitmapDescriptor getMarkerBitmap(Context context,LocationBean shopInfo) {
        View view = View.inflate(context, R.layout.item_map_marker, null);
        TextView textView = (TextView) view.findViewById(R.id.markertext);
        TextView textView2 = (TextView) view.findViewById(R.id.wait);
        ImageView bt= (ImageView) view.findViewById(R.id.markerimg);
        //商家地图
        HomeMapBean bean= (HomeMapBean) shopInfo.getObject();
        // The cast requires the LocationBean's object to be a HomeMapBean. With hour and minute
        // both zero, only the name shows, in gray.
        if (bean.getMinute()==0&&bean.getHour()==0){
            textView.setText(shopInfo.getName());
            textView.setTextColor(context.getResources().getColor(R.color.color_333333));
            textView2.setVisibility(View.GONE);
        }else {
            MyLogger.e("getMarkerBitmap",bean.getHour()+"----"+bean.getMinute());
            // The wait is totalled in minutes; for example, hour 1 and minute 5 give 60 + 5 = 65,
            // shown as "等待 65 分钟", with the name moved to the second line.
            int time=0;
            if (bean.getHour()!=0){
                time=time+bean.getHour()*60;
            }
            if (bean.getMinute()!=0){
                time=time+bean.getMinute();
            }
            textView2.setVisibility(View.VISIBLE);
            textView.setTextColor(context.getResources().getColor(R.color.red));
            textView2.setText(shopInfo.getName());
            textView.setText("等待 "+time+" 分钟");
        }
        // getImgUrl is passed as a drawable resource id, not a URL.
        bt.setImageResource(shopInfo.getImgUrl());
        return BitmapDescriptorFactory.fromBitmap(convertViewToBitmap(view));
    }

    private static MarkerOptions getMarker(Context context,LocationBean shopInfo) {
        MarkerOptions options = new MarkerOptions();
        options.position(shopInfo.getLatLng());
        // The title becomes the name InfoWinAdapter shows. The snippet holds the shop id as a
        // string.
        options.title(shopInfo.getName());
        options.draggable(false);
        options.snippet(shopInfo.getId() + "");
        options.icon(getMarkerBitmap(context,shopInfo));
        // A flat marker lies on the map surface and turns with it instead of facing the screen.
        options.setFlat(true);
        return options;
    }

    /**
     * 设置当前定位的marker
     */
    public static MarkerOptions getUserMarkerOptions(LatLng latLng) {
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.ic_emoj_position);
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        markerOptions.title("我的位置");
        markerOptions.draggable(false);
        markerOptions.snippet(666 + "");
        markerOptions.icon(bitmapDescriptor);
        markerOptions.setFlat(true);
        return markerOptions;
    }


    private static BitmapDescriptor getUserMarkerBitmap(Context context,LocationBean shopInfo) {
        View view = View.inflate(context, R.layout.item_map_user_marker, null);
        TextView textView = (TextView) view.findViewById(R.id.markertext);
        TextView textView2 = (TextView) view.findViewById(R.id.wait);
        ImageView bt= (ImageView) view.findViewById(R.id.markerimg);
        //商家地图
        HomeMapBean bean= (HomeMapBean) shopInfo.getObject();
        if (bean.getMinute()==0&&bean.getHour()==0){
            textView.setText(shopInfo.getName());
            textView.setTextColor(context.getResources().getColor(R.color.color_333333));
            textView2.setVisibility(View.GONE);
        }else {
            MyLogger.e("getMarkerBitmap",bean.getHour()+"----"+bean.getMinute());
            int time=0;
            if (bean.getHour()!=0){
                time=time+bean.getHour()*60;
            }
            if (bean.getMinute()!=0){
                time=time+bean.getMinute();
            }
            textView2.setVisibility(View.VISIBLE);
            textView.setTextColor(context.getResources().getColor(R.color.red));
            textView2.setText(shopInfo.getName());
            textView.setText("等待 "+time+" 分钟");
        }
        bt.setImageResource(shopInfo.getImgUrl());
        return BitmapDescriptorFactory.fromBitmap(convertViewToBitmap(view));
    }




    /**
     * 两点之间的直线距离，单位：米
     */
    public static double calculateLineDistance(final LatLng p1, final LatLng p2) {

        // A null point is rejected here, and the exception passes through getDistanceForDouble and
        // calculateLineDistanceInt unchanged.
        if (null == p1 || null == p2) {
            throw new IllegalArgumentException("非法坐标值，不能为null");
        }

        final double NUM = 0.01745329251994329D;// Math.PI / 180;

        final double lon1 = p1.longitude;// 经度
        final double lat1 = p1.latitude;// 纬度
        final double lon2 = p2.longitude;
        final double lat2 = p2.latitude;

        // 角度转换为弧度
        double ew1 = lon1 * NUM;
        double ns1 = lat1 * NUM;
        double ew2 = lon2 * NUM;
        double ns2 = lat2 * NUM;

        double sinEw1 = Math.sin(ew1);
        double sinNs1 = Math.sin(ns1);
        double cosEw1 = Math.cos(ew1);
        double cosNs1 = Math.cos(ns1);
        double sinEw2 = Math.sin(ew2);
        double sinNs2 = Math.sin(ns2);
        double cosEw2 = Math.cos(ew2);
        double cosNs2 = Math.cos(ns2);

        // 单位球面上的直角坐标
        double[] v1 = new double[3];
        double[] v2 = new double[3];
        // Each point becomes a unit vector built from the cosines and sines of its latitude and
        // longitude.
        v1[0] = cosEw1 * cosNs1;
        v1[1] = cosNs1 * sinEw1;
        v1[2] = sinNs1;
        v2[0] = cosEw2 * cosNs2;
        v2[1] = cosNs2 * sinEw2;
        v2[2] = sinNs2;

        // 由弦长求弧长，乘以地球直径（米）
        double chord = Math.sqrt((v1[0] - v2[0]) * (v1[0] - v2[0]) + (v1[1] - v2[1]) * (v1[1] - v2[1])
                + (v1[2] - v2[2]) * (v1[2] - v2[2]));
        // For unit vectors, the chord equals 2·sin(θ/2), so asin(chord/2) is half the central
        // angle. Times the diameter this gives radius·θ, the arc length. Equal points give chord 0
        // and so 0 m.
        return Math.asin(chord / 2.0) * 1.27420015798544E07;
    }

    /**
     * 两点直线距离，单位：米，返回是字符串
     *
     * @return 返回数据对小数点后一位做了四舍五入
     */
    public static String getDistanceForDouble(LatLng mLatLng, LatLng mLatLng2) {
        double distance = calculateLineDistance(mLatLng, mLatLng2);
        String dstStr;
        // Under 1000 the metre value is concatenated as is, e.g. "523.71 m" style with full double
        // digits. From 1000 up it is converted to kilometres with one decimal, HALF_UP: 1250 m
        // gives 1.25, then "1.3km".
        if (distance < 1000) {
            dstStr = (distance > 0 ? distance : 0) + " m";
        } else {
            BigDecimal bg = new BigDecimal(distance / 1000);
            distance = bg.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
            dstStr = distance + "km";
        }
        return dstStr;
    }

    /**
     * 两点直线距离
     *
     * @return 返回是int类型，转化为整型
     */
    public static int calculateLineDistanceInt(final LatLng p1, final LatLng p2) {
        double d = calculateLineDistance(p1, p2);
        Double dd = new Double(d);
        // intValue truncates toward zero, so 1234.9 m becomes 1234.
        return dd.intValue();
    }
}
