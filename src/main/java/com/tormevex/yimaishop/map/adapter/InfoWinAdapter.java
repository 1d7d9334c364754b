/*
 * Supplies the custom pop-up that AMap shows when a marker is tapped. Each getInfoWindow call
 * first copies the tapped marker's title and attached HomeMapBean into fields, then inflates a
 * fresh layout filled from them. The marker is kept so the close button can hide that same window
 * later.
 */
package com.tormevex.yimaishop.map.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.bumptech.glide.Glide;
import com.tormevex.libcomm.base.BaseApplication;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.entity.map.HomeMapBean;

public class InfoWinAdapter implements AMap.InfoWindowAdapter, View.OnClickListener {
    /**
     * These view fields are replaced on every getInfoWindow call, so they always point at the most
     * recently built window.
     */
    private TextView nameText, goThereText, detailText;
    private String agentName;
    /**
     * Marker of the last window built; onClick hides this one, whichever window the click came
     * from.
     */
    private Marker mMarker;
    private ImageView imageView;
    private ImageView imageViewClose;
    private TextView distanceText;
    private Context mContext;
    private LatLng latLng;
    private String snippet;
    private HomeMapBean bean;

    public InfoWinAdapter() {
        // Uses the application instance, so inflation and Glide loading are not bound to any
        // activity's lifecycle.
        mContext= BaseApplication.getInstance();
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // initData must run first, because initView reads bean and agentName from the fields it
        // sets.
        initData(marker);
        return initView();
    }

    private void initData(Marker marker) {
        mMarker = marker;
        latLng = marker.getPosition();
        snippet = marker.getSnippet();
        agentName=marker.getTitle();
        // The object is the one AMapMyUtils.addMarkerToMap attaches; the cast fails for a marker
        // carrying any other non-null type.
        bean= (HomeMapBean) marker.getObject();

    }

    @NonNull
    private View initView() {
        View infoWindow = LayoutInflater.from(mContext).inflate(
                R.layout.map_infowindow, null);

        nameText = (TextView) infoWindow.findViewById(R.id.name);
        goThereText = (TextView) infoWindow.findViewById(R.id.goThere);
        detailText = (TextView) infoWindow.findViewById(R.id.detail);
        imageViewClose = (ImageView) infoWindow.findViewById(R.id.close);
        imageView = (ImageView) infoWindow.findViewById(R.id.img);
        // A marker with no bean gets a window with the image left unloaded.
        if(bean!=null){
            Glide.with(mContext).load(bean.getImgPath()).into(imageView);
        }

        distanceText = (TextView) infoWindow.findViewById(R.id.distence);
        distanceText.setText("距离");
        nameText.setText(agentName);
        goThereText.setOnClickListener(this);
        detailText.setOnClickListener(this);
        imageViewClose.setOnClickListener(this);
        return infoWindow;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // No separate content view is given, because getInfoWindow already returns the whole
        // window.
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the close button acts; taps on goThere and detail reach the default branch and
            // do nothing.
            case R.id.close:
                //隐藏信息框
                mMarker.hideInfoWindow();
                break;
            default:
                break;
        }
    }
}
