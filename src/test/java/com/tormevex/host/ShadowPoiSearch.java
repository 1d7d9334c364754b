package com.tormevex.host;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;

/**
 * AMap's search service, the host's part for the start and the tests: the served PoiSearch asks AMap's servers, which can't be reached here
 * (so it answers onPoiSearched(null, 1804)). This shadow answers on the main looper with three points north of the
 * bound's centre, named after the keyword ("附近地点" without one).
 */
@Implements(PoiSearch.class)
public class ShadowPoiSearch {

    private PoiSearch.Query query;
    private PoiSearch.SearchBound bound;
    private PoiSearch.OnPoiSearchListener listener;

    @Implementation
    protected void __constructor__(Context context, PoiSearch.Query query) {
        this.query = query;
    }

    @Implementation
    protected void setBound(PoiSearch.SearchBound bound) {
        this.bound = bound;
    }

    @Implementation
    protected void setOnPoiSearchListener(PoiSearch.OnPoiSearchListener listener) {
        this.listener = listener;
    }

    @Implementation
    protected void searchPOIAsyn() {
        LatLonPoint centre = bound.getCenter();
        String name = query.getQueryString().isEmpty() ? "附近地点" : query.getQueryString();
        ArrayList<PoiItem> pois = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            pois.add(new PoiItem("poi" + i, new LatLonPoint(centre.getLatitude() + i / 1000.0, centre.getLongitude()), name + i, ""));
        }
        final PoiResult result = PoiResult.createPagedResult(query, bound, null, null, query.getPageSize(), 1, pois);
        new Handler(Looper.getMainLooper()).post(() -> listener.onPoiSearched(result, AMapException.CODE_AMAP_SUCCESS));
    }
}
