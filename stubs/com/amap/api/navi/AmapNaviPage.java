// Stand-in for AMap navi SDK (AmapNaviPage), written for this project from its callers.
// Plain stand-in: the navigation screen (an app of its own, with native code) is not rebuilt; a
// route request is only shown to the user as a Toast.
package com.amap.api.navi;

import android.content.Context;
import android.widget.Toast;

public class AmapNaviPage {
    private static final AmapNaviPage INSTANCE = new AmapNaviPage();

    public static AmapNaviPage getInstance() {
        return INSTANCE;
    }

    public void showRouteActivity(Context context, AmapNaviParams params, INaviInfoCallback callback) {
        String from = params.getStart() == null ? "" : params.getStart().getName();
        String to = params.getEnd() == null ? "" : params.getEnd().getName();
        Toast.makeText(context, "导航路线：" + from + " → " + to, Toast.LENGTH_LONG).show();
    }
}
