/*
 * The backend stand-in of the shop app, for runs and tests: the coupon rules that several paths share.
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * Drawing a coupon template (coupons.json) into a user's coupons (users.json "coupons"), the state of a drawn
 * coupon, and which goods a coupon covers. Times are "yyyy-MM-dd HH:mm:ss" texts, compared as text.
 */
public final class CouponLogic {

    private CouponLogic() {
    }

    /**
     * The templates users may draw now (drawType 0, not past endTime): those of one store when storeId is above 0
     * (storeType 1 online, 2 offline), else the online ones of a coupon centre tab when clsId is above 0, else all
     * online ones.
     */
    public static List<JSONObject> drawable(Store db, int storeId, int storeType, int clsId) {
        List<JSONObject> list = new ArrayList<>();
        for (Object o : db.coupons) {
            JSONObject c = (JSONObject) o;
            boolean shown = storeId > 0 ? c.getIntValue("storeId") == storeId && c.getIntValue("storeType") == storeType
                    : c.getIntValue("storeType") != 2 && (clsId <= 0 || c.getIntValue("clsId") == clsId);
            if (shown && c.getIntValue("drawType") == 0 && Store.now().compareTo(c.getString("endTime")) <= 0) {
                list.add(c);
            }
        }
        return list;
    }

    /**
     * What the draw lists show the user as drawType: 0 may draw, 1 holds as many as perUser allows, 2 none left.
     * Without a user only the stock counts.
     */
    public static int drawState(JSONObject coupon, JSONObject user) {
        if (user != null && drawn(user, coupon.getIntValue("couponId")) >= coupon.getIntValue("perUser")) {
            return 1;
        }
        return coupon.getIntValue("remain") > 0 ? 0 : 2;
    }

    /** Draws one copy of the template for the user, or throws the reason it can't be drawn. */
    public static JSONObject draw(Store db, JSONObject user, int couponId) {
        JSONObject coupon = db.coupon(couponId);
        if (coupon == null || coupon.getIntValue("drawType") != 0) {
            throw Answer.failure("该优惠券不可领取");
        }
        if (Store.now().compareTo(coupon.getString("endTime")) > 0) {
            throw Answer.failure("优惠券已过期");
        }
        int state = drawState(coupon, user);
        if (state != 0) {
            throw Answer.failure(state == 1 ? "您已领取过该优惠券" : "优惠券已抢光");
        }
        coupon.put("remain", coupon.getIntValue("remain") - 1);
        JSONObject mine = new JSONObject(true);
        int id = db.nextId();
        mine.put("id", id);
        mine.put("couponId", couponId);
        mine.put("sn", "CP" + LocalDate.now().toString().replace("-", "") + id);
        mine.put("status", 1);
        mine.put("orderSn", "");
        mine.put("addTime", Store.now());
        mine.put("useTime", "");
        coupons(user).add(mine);
        return mine;
    }

    /** The state of a drawn coupon: 1 unused, 2 used by an order, 3 overdue (unused past the template's endTime). */
    public static int status(Store db, JSONObject mine) {
        if (mine.getIntValue("status") == 2) {
            return 2;
        }
        return Store.now().compareTo(db.coupon(mine.getIntValue("couponId")).getString("endTime")) > 0 ? 3 : 1;
    }

    /** Whether the coupon covers the goods: its store (storeId 0: every store), then all goods, a class or listed goods. */
    public static boolean fits(Store db, JSONObject coupon, JSONObject goods) {
        int storeId = coupon.getIntValue("storeId");
        if (coupon.getIntValue("storeType") == 2 || storeId != 0 && storeId != goods.getIntValue("storeId")) {
            return false;
        }
        switch (coupon.getIntValue("type")) {
            case 2:
                return db.classIdsUnder(coupon.getIntValue("classId")).contains(goods.getIntValue("gcId"));
            case 3:
                return coupon.getJSONArray("goodsIds").contains(goods.getIntValue("id"));
            default:
                return true;
        }
    }

    /** The user's drawn coupons, made empty when missing. */
    static JSONArray coupons(JSONObject user) {
        return Store.list(user, "coupons");
    }

    private static int drawn(JSONObject user, int couponId) {
        int n = 0;
        for (Object o : coupons(user)) {
            n += ((JSONObject) o).getIntValue("couponId") == couponId ? 1 : 0;
        }
        return n;
    }
}
