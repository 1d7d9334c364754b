/*
 * The backend stand-in of the shop app, for runs and tests: the paths of the app's start and main frame.
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/** Splash settings, version, tab and icon sets, and the online banners, all from data/app.json. */
public final class StartApi {

    private StartApi() {
    }

    public static void register(BackendServer s) {
        s.on("/base/appstart", StartApi::appStart);
        s.on("/base/app/version/info", StartApi::versionInfo);
        s.on("/base/app/version/check", StartApi::versionCheck);
        s.on("/base/appIco/list", StartApi::icons);
        s.on("/base/online/banner/list", StartApi::onlineBanner);
    }

    /** StartBean: splash picture, what a tap on it opens, and the app settings. */
    static JSONObject appStart(Req req) {
        return Answer.ok(req.store().app.get("start"));
    }

    /** Records the device that leaves the launch pages (LaunchFragment). */
    static JSONObject versionInfo(Req req) {
        JSONObject device = new JSONObject(true);
        device.put("mobileInfo", req.str("mobileInfo"));
        device.put("version", req.str("version"));
        device.put("osName", req.str("osName"));
        device.put("time", System.currentTimeMillis());
        req.store().devices.add(device);
        return Answer.ok();
    }

    /**
     * CheckVersionBean for the app's versionCode in "version": type 0 when it is current, 3 (forced) when it
     * is below forceBelow, 1 otherwise.
     */
    static JSONObject versionCheck(Req req) {
        JSONObject latest = req.store().app.getJSONObject("version");
        int appVersion = req.integer("version", 0);
        JSONObject obj = new JSONObject(true);
        obj.put("type", appVersion >= latest.getIntValue("versionCode") ? 0 : appVersion < latest.getIntValue("forceBelow") ? 3 : 1);
        obj.put("versionCode", latest.getIntValue("versionCode"));
        obj.put("version", latest.getString("version"));
        obj.put("url", latest.getString("url"));
        obj.put("reason", latest.getString("reason"));
        return Answer.ok(obj);
    }

    /** TabBean: the icon set of the position, sent as "postion" (home_base, online_base, offline_base). */
    static JSONObject icons(Req req) {
        JSONArray set = req.store().app.getJSONObject("icons").getJSONArray(req.str("postion"));
        return Answer.ok(set == null ? new JSONArray() : set);
    }

    /** HomepageBannerBean: home banners, activity pictures and the ad popup of MainActivity. */
    static JSONObject onlineBanner(Req req) {
        return Answer.ok(req.store().app.get("onlineBanner"));
    }
}
