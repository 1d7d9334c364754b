/*
 * The backend stand-in of the shop app, for runs and tests: the paths of the coupons (coupon centre, draw, my coupons).
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** Coupon templates from coupons.json, drawn into the user's coupons by CouponLogic's rules. */
public final class CouponApi {

    private CouponApi() {
    }

    public static void register(BackendServer s) {
        s.on("/coupons/types", CouponApi::types);
        s.on("/coupons/couponBanner", req -> Answer.ok(req.store().home.getJSONObject("promoBanners").get("coupon")));
        s.on("/coupons/draw/list", CouponApi::drawList);
        s.on("/coupons/draw/save", CouponApi::drawSave);
        s.on("/coupons/mydraw/list", CouponApi::myList);
        s.on("/coupons/mydraw/detail", CouponApi::myDetail);
    }

    /** CouponClassBean: the coupon centre's tabs, one per top class (clsId the class id). */
    static JSONObject types(Req req) {
        JSONArray list = new JSONArray();
        for (Object o : req.store().classes) {
            JSONObject tab = new JSONObject(true);
            tab.put("className", ((JSONObject) o).getString("classname"));
            tab.put("clsId", ((JSONObject) o).getIntValue("id"));
            list.add(tab);
        }
        return Answer.ok(list);
    }

    /**
     * CouponListBean: the templates users may draw and that have not ended. With "storeId" those of that store
     * (storeType 1 online, 2 offline); otherwise the online ones, of the coupon centre tab "clsId" when given.
     * drawType is the user's state (CouponLogic.drawState).
     */
    static JSONObject drawList(Req req) {
        Store db = req.store();
        JSONObject user = req.userOrNull();
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject c : CouponLogic.drawable(db, req.integer("storeId", 0), req.integer("storeType", 1), req.integer("clsId", 0))) {
            JSONObject row = template(db, c);
            row.remove("storeType");
            row.remove("classify");
            row.put("drawType", CouponLogic.drawState(c, user));
            rows.add(row);
        }
        return Answer.ok(req.pageOf(rows));
    }

    /** Draws "couponId" for the user. */
    static JSONObject drawSave(Req req) {
        CouponLogic.draw(req.store(), req.user(), req.integer("couponId", 0));
        return Answer.ok(null, "领取成功");
    }

    /**
     * MyCouponBean: the user's coupons of "status" (1 unused, 2 used, 3 overdue), newest first, with the count of
     * each state; couponId is the drawn coupon's id, which the detail asks for.
     */
    static JSONObject myList(Req req) {
        Store db = req.store();
        int status = req.integer("status", 1);
        int[] counts = new int[4];
        List<JSONObject> mines = CouponLogic.coupons(req.user()).toJavaList(JSONObject.class);
        mines.sort(Comparator.comparing((JSONObject m) -> m.getString("addTime")).reversed());
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject mine : mines) {
            int s = CouponLogic.status(db, mine);
            counts[s]++;
            if (s == status) {
                JSONObject row = template(db, db.coupon(mine.getIntValue("couponId")));
                row.put("couponId", mine.getIntValue("id"));
                list.add(row);
            }
        }
        JSONObject page = req.pageOf(list);
        JSONObject row = new JSONObject(true);
        row.put("noUsedNum", counts[1]);
        row.put("usedNum", counts[2]);
        row.put("overdNum", counts[3]);
        row.put("couponsMyDrawList", page.remove("rows"));
        JSONArray rows = new JSONArray();
        rows.add(row);
        page.put("rows", rows);
        return Answer.ok(page);
    }

    /** CouponDetailBean: the user's drawn coupon "couponId" with its template's terms. */
    static JSONObject myDetail(Req req) {
        Store db = req.store();
        int id = req.integer("couponId", 0);
        for (Object o : CouponLogic.coupons(req.user())) {
            JSONObject mine = (JSONObject) o;
            if (mine.getIntValue("id") == id) {
                JSONObject c = db.coupon(mine.getIntValue("couponId"));
                JSONObject obj = new JSONObject(true);
                for (String key : new String[]{"amount", "restrict", "limitAmount", "classify", "type", "startTime", "endTime"}) {
                    obj.put(key, c.get(key));
                }
                for (String key : new String[]{"sn", "orderSn", "addTime", "useTime"}) {
                    obj.put(key, mine.getString(key));
                }
                obj.put("drawType", c.getIntValue("drawType"));
                obj.put("status", CouponLogic.status(db, mine));
                return Answer.ok(obj);
            }
        }
        return Answer.fail("优惠券不存在");
    }

    /** The terms of a template as the coupon lists read them. */
    private static JSONObject template(Store db, JSONObject c) {
        JSONObject row = new JSONObject(true);
        int storeId = c.getIntValue("storeId");
        int storeType = c.getIntValue("storeType");
        JSONObject store = storeId == 0 ? null : storeType == 2 ? db.offlineStore(storeId) : db.store(storeId);
        row.put("couponId", c.getIntValue("couponId"));
        row.put("storeId", storeId);
        row.put("storeType", storeType);
        row.put("storeName", store == null ? "" : store.getString(storeType == 2 ? "shopname" : "storeName"));
        row.put("classify", c.getIntValue("classify"));
        for (String key : new String[]{"amount", "restrict", "limitAmount", "startTime", "endTime"}) {
            row.put(key, c.get(key));
        }
        return row;
    }
}
