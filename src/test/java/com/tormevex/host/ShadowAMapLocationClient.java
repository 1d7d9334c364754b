package com.tormevex.host;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The device's part of AMap location: the served client runs here but never gets a fix, so the host hands
 * each started client one fix (a point in Shenzhen, where the seeded stores are) on the main looper.
 */
@Implements(AMapLocationClient.class)
public class ShadowAMapLocationClient {

    public static final double LAT = 22.5431;
    public static final double LNG = 114.0579;
    public static final String CITY = "深圳市";

    private AMapLocationListener listener;

    @Implementation
    protected void __constructor__(Context context) {
    }

    @Implementation
    protected void setLocationOption(AMapLocationClientOption option) {
    }

    @Implementation
    protected void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    @Implementation
    protected void startLocation() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onLocationChanged(fix());
                }
            }
        });
    }

    @Implementation
    protected void stopLocation() {
    }

    @Implementation
    protected void onDestroy() {
        listener = null;
    }

    /** The fix the host hands out. */
    public static AMapLocation fix() {
        AMapLocation fix = new AMapLocation("lbs");
        fix.setErrorCode(AMapLocation.LOCATION_SUCCESS);
        fix.setLatitude(LAT);
        fix.setLongitude(LNG);
        fix.setCity(CITY);
        fix.setAddress("广东省深圳市福田区深南大道");
        return fix;
    }
}
