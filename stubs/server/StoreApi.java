/*
 * The backend stand-in of the shop app, for runs and tests: the paths of the stores (a merchant's store, the
 * store lists and the stores near the user).
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Online stores (data/stores.json) with their goods and collections, offline shops (data/offline_stores.json) with
 * their offline home settings, and the lists that mix both, with distances from the point the app sends. A user's
 * collected online stores are the "collectStores" list: {storeId, addTime}.
 */
public final class StoreApi {

    /** How far /homePage/peripheryStoreList looks for shops, in metres. */
    static final double NEAR_METRES = 10000;

    private StoreApi() {
    }

    public static void register(BackendServer s) {
        s.on("/online/store/basis", StoreApi::basis);
        s.on("/online/store/note", StoreApi::note);
        s.on("/online/store/cancelNote", StoreApi::cancelNote);
        s.on("/online/store/goods/referrals", req -> storeGoods(req, "recommend", "goodsClick"));
        s.on("/online/store/goods/hot", req -> storeGoods(req, "hot", "salenum"));
        s.on("/online/store/goods/latest", req -> storeGoods(req, "isNew", "addTime"));
        s.on("/online/store/goods/all", StoreApi::allGoods);
        s.on("/online/store/goods/cat", StoreApi::storeClasses);
        s.on("/online/store/search", StoreApi::searchStores);
        s.on("/homePage/recommend", StoreApi::recommend);
        s.on("/homePage/peripheryStoreList", StoreApi::periphery);
    }

    /** The online store asked for by "id"; an error answer when there is none. */
    private static JSONObject onlineStore(Req req, String key) {
        JSONObject store = req.store().store(req.integer(key, 0));
        if (store == null) {
            throw Answer.failure("店铺不存在");
        }
        return store;
    }

    /** StoreMsgBean: the store, its followers (seeded ones and users who collected it) and whether the user did. */
    static JSONObject basis(Req req) {
        JSONObject s = onlineStore(req, "id");
        JSONObject user = req.userOrNull();
        JSONObject obj = new JSONObject(true);
        obj.put("id", s.get("id"));
        obj.put("storeName", s.get("storeName"));
        obj.put("logo", s.get("logo"));
        obj.put("gradeLevel", Math.round(s.getFloatValue("score")));
        obj.put("favoriteCount", followers(req.store(), s.getIntValue("id")));
        obj.put("isAttention", user != null && collected(user, s.getIntValue("id")) != null ? 1 : 0);
        obj.put("storeTelephone", s.get("telephone"));
        obj.put("activityImg", s.get("activityImg"));
        obj.put("banner", s.get("banners"));
        for (String key : new String[]{"descriptionEvaluate", "serviceEvaluate", "shipEvaluate", "praiseRate", "addTime"}) {
            obj.put(key, s.get(key));
        }
        obj.put("storeSeoDescription", s.get("description"));
        obj.put("storeOwer", s.get("owner"));
        obj.put("lisence", s.get("licence"));
        return Answer.ok(obj);
    }

    static int followers(Store db, int storeId) {
        int n = db.store(storeId).getIntValue("collectCount");
        for (Object o : db.users) {
            if (collected((JSONObject) o, storeId) != null) {
                n++;
            }
        }
        return n;
    }

    /** The user's collection entry of the store; null if none. */
    static JSONObject collected(JSONObject user, int storeId) {
        JSONArray list = user.getJSONArray("collectStores");
        for (int i = 0; list != null && i < list.size(); i++) {
            if (list.getJSONObject(i).getIntValue("storeId") == storeId) {
                return list.getJSONObject(i);
            }
        }
        return null;
    }

    /** Follows (collects) the store "id" for the user. */
    static JSONObject note(Req req) {
        JSONObject user = req.user();
        int storeId = onlineStore(req, "id").getIntValue("id");
        if (collected(user, storeId) != null) {
            return Answer.fail("您已关注该店铺");
        }
        JSONObject entry = new JSONObject(true);
        entry.put("storeId", storeId);
        entry.put("addTime", Store.now());
        Store.list(user, "collectStores").add(entry);
        return Answer.ok(null, "关注成功");
    }

    static JSONObject cancelNote(Req req) {
        JSONObject user = req.user();
        JSONObject entry = collected(user, onlineStore(req, "id").getIntValue("id"));
        if (entry == null) {
            return Answer.fail("您未关注该店铺");
        }
        user.getJSONArray("collectStores").remove(entry);
        return Answer.ok(null, "已取消关注");
    }

    /** HomePagePopularBean: the goods of "storeId" that have the flag, most first by the key. */
    static JSONObject storeGoods(Req req, String flag, String key) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject g : req.store().goodsOfStore(onlineStore(req, "storeId").getIntValue("id"))) {
            if (g.getIntValue(flag) == 1) {
                list.add(g);
            }
        }
        list.sort(Comparator.comparing((JSONObject g) -> g.getString(key), StoreApi::byNumberOrText).reversed());
        return Answer.ok(goodsPage(req, list));
    }

    private static int byNumberOrText(String a, String b) {
        try {
            return Double.compare(Double.parseDouble(a), Double.parseDouble(b));
        } catch (NumberFormatException e) {
            return a.compareTo(b);
        }
    }

    /**
     * All goods of "storeId" in "orderType": 2 best selling first, 3 cheapest first, 4 dearest first, 5 most
     * viewed first, anything else (comprehensive) in the store's order.
     */
    static JSONObject allGoods(Req req) {
        List<JSONObject> list = req.store().goodsOfStore(onlineStore(req, "storeId").getIntValue("id"));
        String order = req.str("orderType");
        if ("2".equals(order)) {
            list.sort(Comparator.comparingInt((JSONObject g) -> g.getIntValue("salenum")).reversed());
        } else if ("3".equals(order) || "4".equals(order)) {
            Comparator<JSONObject> byPrice = Comparator.comparingDouble(g -> g.getDoubleValue("price"));
            list.sort("3".equals(order) ? byPrice : byPrice.reversed());
        } else if ("5".equals(order)) {
            list.sort(Comparator.comparingInt((JSONObject g) -> g.getIntValue("goodsClick")).reversed());
        }
        return Answer.ok(goodsPage(req, list));
    }

    /** The page of goods as HomePagePopularBean's rows read them. */
    private static JSONObject goodsPage(Req req, List<JSONObject> goods) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject g : goods) {
            JSONObject row = new JSONObject(true);
            row.put("id", g.get("id"));
            row.put("gName", g.get("name"));
            row.put("img", g.get("img"));
            row.put("price", g.get("price"));
            row.put("gda", g.get("gda"));
            row.put("goodsSalenum", g.get("salenum"));
            rows.add(row);
        }
        return req.pageOf(rows);
    }

    /** GoodClassBean: the store's own categories, each with its lower level. */
    static JSONObject storeClasses(Req req) {
        return Answer.ok(onlineStore(req, "id").get("storeClasses"));
    }

    /** StoreListBean: online stores whose name holds "storeName", each with up to three recommended goods. */
    static JSONObject searchStores(Req req) {
        String name = req.str("storeName");
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : req.store().stores) {
            JSONObject s = (JSONObject) o;
            if (name != null && !s.getString("storeName").contains(name)) {
                continue;
            }
            JSONObject row = new JSONObject(true);
            row.put("id", s.get("id"));
            row.put("storeName", s.get("storeName"));
            row.put("storeLogo", s.get("logo"));
            row.put("gradeId", s.get("gradeId"));
            JSONArray goods = new JSONArray();
            for (JSONObject g : req.store().goodsOfStore(s.getIntValue("id"))) {
                if (g.getIntValue("recommend") == 1 && goods.size() < 3) {
                    JSONObject item = new JSONObject(true);
                    item.put("id", g.get("id"));
                    item.put("img", g.get("img"));
                    goods.add(item);
                }
            }
            row.put("storRrecommendGoods", goods);
            rows.add(row);
        }
        return Answer.ok(req.pageOf(rows));
    }


    /** The point given by the two parameters; null when absent, not a number or 0,0 (no fix yet). */
    private static double[] point(Req req, String latKey, String lngKey) {
        if (req.str(latKey) == null || req.str(lngKey) == null) {
            return null;
        }
        try {
            double lat = Double.parseDouble(req.str(latKey));
            double lng = Double.parseDouble(req.str(lngKey));
            return lat == 0 && lng == 0 ? null : new double[]{lat, lng};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static double metres(double[] at, JSONObject s) {
        return Store.distance(at[0], at[1], s.getDoubleValue("lat"), s.getDoubleValue("lng"));
    }

    /** True when the store is in the city asked for, or no city is given ("null" when the app has none). */
    private static boolean inCity(Req req, JSONObject s) {
        String city = req.str("city");
        return city == null || city.isEmpty() || "null".equals(city) || city.equals(s.getString("city"));
    }

    /**
     * A store as the store lists read it (HomeStoreBean's row, LineShopListBean's too): storeType 3 online, 2
     * offline, its distance in metres from the point (0 when unknown), the names of its coupons to draw and up to
     * three of its goods (an offline shop's packages).
     */
    static JSONObject storeRow(Store db, JSONObject s, boolean online, double[] at) {
        JSONObject row = new JSONObject(true);
        int id = s.getIntValue("id");
        row.put("id", id);
        row.put("shopname", s.get(online ? "storeName" : "shopname"));
        row.put("storeLogo", s.get(online ? "logo" : "shopimg"));
        row.put("shopimg", row.get("storeLogo"));
        row.put("storeType", online ? 3 : 2);
        row.put("score", s.get("score"));
        row.put("recommendCnt", s.getIntValue("recommendCnt"));
        row.put("shopaddress", s.get(online ? "address" : "shopaddress"));
        row.put("shopDistance", at == null ? 0 : Math.round(metres(at, s)));
        row.put("startPrice", s.getDoubleValue("startPrice"));
        row.put("deliveryPrice", s.getDoubleValue("deliveryPrice"));
        JSONArray coupons = new JSONArray();
        for (JSONObject c : CouponLogic.drawable(db, id, online ? 1 : 2, 0)) {
            JSONObject couponEntry = new JSONObject(true);
            couponEntry.put("name", c.get("name"));
            coupons.add(couponEntry);
        }
        row.put("couponList", coupons);
        JSONArray goods = new JSONArray();
        List<?> all = online ? db.goodsOfStore(id) : s.getJSONArray("packages");
        for (int i = 0; i < all.size() && i < 3; i++) {
            JSONObject g = (JSONObject) all.get(i);
            JSONObject item = new JSONObject(true);
            item.put("id", g.get("id"));
            item.put("name", g.get("name"));
            item.put("mainImg", g.get(online ? "img" : "mainImg"));
            item.put("price", g.get("price"));
            goods.add(item);
        }
        row.put("goodsList", goods);
        return row;
    }

    private static final Comparator<JSONObject> NEAREST = Comparator.comparingLong(r -> r.getLongValue("shopDistance"));

    /**
     * HomeStoreBean: online stores and offline shops together in "city". "recommend" 1 (or none) the recommended
     * ones nearest first, 2 all nearest first, 3 all newest first (the latest opened has the highest id).
     */
    static JSONObject recommend(Req req) {
        Store db = req.store();
        double[] at = point(req, "lat", "lng");
        String recommend = req.str("recommend") == null ? "1" : req.str("recommend");
        List<JSONObject> rows = new ArrayList<>();
        for (int pass = 0; pass < 2; pass++) {
            for (Object o : pass == 0 ? db.stores : db.offlineStores) {
                JSONObject s = (JSONObject) o;
                if (inCity(req, s) && (!"1".equals(recommend) || s.getIntValue("recommend") == 1)) {
                    rows.add(storeRow(db, s, pass == 0, at));
                }
            }
        }
        rows.sort("3".equals(recommend) ? Comparator.comparingInt((JSONObject r) -> r.getIntValue("id")).reversed() : NEAREST);
        return Answer.ok(req.pageOf(rows));
    }

    /** NearBean: the offline shops within NEAR_METRES of "latitude", "longitude", nearest first, for the map. */
    static JSONObject periphery(Req req) {
        double[] at = point(req, "latitude", "longitude");
        if (at == null) {
            return Answer.fail("定位失败，请稍后重试");
        }
        List<JSONObject> near = new ArrayList<>();
        for (Object o : req.store().offlineStores) {
            JSONObject s = (JSONObject) o;
            if (metres(at, s) <= NEAR_METRES) {
                near.add(s);
            }
        }
        near.sort(Comparator.comparingDouble(s -> metres(at, s)));
        List<JSONObject> shops = new ArrayList<>();
        for (JSONObject s : near) {
            JSONObject shop = new JSONObject(true);
            for (String key : new String[]{"id", "shopname", "lat", "lng"}) {
                shop.put(key, s.get(key));
            }
            shops.add(shop);
        }
        return Answer.ok(shops);
    }


}
