/*
 * The backend stand-in of the shop app, for runs and tests: the rules of drawing coupons, shared by the paths
 * that list and draw them (a store's coupons, the coupon centre).
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Coupon templates (data/coupons.json) and the copies users draw into their "coupons" list, in the seed's shape:
 * {id, couponId, sn, status 1 unused, orderSn, addTime, useTime}.
 */
public final class CouponLogic {

    private CouponLogic() {
    }

    /**
     * The templates users may draw now (drawType 0, not past endTime): those of one store when storeId is above 0
     * (storeType 1 online, 2 offline), else those of a coupon centre tab when clsId is above 0, else all.
     */
    public static List<JSONObject> drawable(Store db, int storeId, int storeType, int clsId) {
        List<JSONObject> list = new ArrayList<>();
        String now = Store.now();
        for (Object o : db.coupons) {
            JSONObject c = (JSONObject) o;
            if (c.getIntValue("drawType") != 0 || c.getString("endTime").compareTo(now) < 0) {
                continue;
            }
            if (storeId > 0 ? c.getIntValue("storeId") == storeId && c.getIntValue("storeType") == storeType
                    : clsId <= 0 || c.getIntValue("clsId") == clsId) {
                list.add(c);
            }
        }
        return list;
    }

    /** CouponListBean's row for the user (null when not logged in): drawType 0 can draw, 1 drawn, 2 none left. */
    public static JSONObject row(Store db, JSONObject c, JSONObject user) {
        JSONObject row = new JSONObject(true);
        for (String key : new String[]{"couponId", "storeId", "amount", "restrict", "limitAmount", "startTime", "endTime"}) {
            row.put(key, c.get(key));
        }
        row.put("storeName", storeName(db, c));
        row.put("drawType", user != null && held(user, c.getIntValue("couponId")) >= c.getIntValue("perUser") ? 1
                : c.getIntValue("remain") > 0 ? 0 : 2);
        return row;
    }

    /** The name of the coupon's store; "" for a platform coupon. */
    public static String storeName(Store db, JSONObject c) {
        int storeId = c.getIntValue("storeId");
        JSONObject store = c.getIntValue("storeType") == 2 ? db.offlineStore(storeId) : db.store(storeId);
        return storeId == 0 || store == null ? "" : store.getString(c.getIntValue("storeType") == 2 ? "shopname" : "storeName");
    }

    /** How many copies of the template the user holds, used or not. */
    public static int held(JSONObject user, int couponId) {
        int n = 0;
        JSONArray mine = user.getJSONArray("coupons");
        for (int i = 0; mine != null && i < mine.size(); i++) {
            if (mine.getJSONObject(i).getIntValue("couponId") == couponId) {
                n++;
            }
        }
        return n;
    }

    /** Draws one copy for the user: one fewer left, one more in the user's coupons; else an error answer. */
    public static JSONObject draw(Store db, JSONObject user, int couponId) {
        JSONObject c = db.coupon(couponId);
        if (c == null || c.getIntValue("drawType") != 0) {
            throw Answer.failure("该优惠券不可领取");
        }
        if (c.getString("endTime").compareTo(Store.now()) < 0) {
            throw Answer.failure("该优惠券已过期");
        }
        if (held(user, couponId) >= c.getIntValue("perUser")) {
            throw Answer.failure("您已领取过该优惠券");
        }
        if (c.getIntValue("remain") <= 0) {
            throw Answer.failure("优惠券已抢光");
        }
        c.put("remain", c.getIntValue("remain") - 1);
        JSONObject mine = new JSONObject(true);
        int id = db.nextId();
        String now = Store.now();
        mine.put("id", id);
        mine.put("couponId", couponId);
        mine.put("sn", "CP" + now.substring(0, 10).replace("-", "") + id);
        mine.put("status", 1);
        mine.put("orderSn", "");
        mine.put("addTime", now);
        mine.put("useTime", "");
        if (user.getJSONArray("coupons") == null) {
            user.put("coupons", new JSONArray());
        }
        user.getJSONArray("coupons").add(mine);
        return mine;
    }
}
