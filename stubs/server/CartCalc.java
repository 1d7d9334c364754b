/*
 * The backend stand-in of the shop app, for runs and tests: cart totals, coupon discounts and ship fees, shared by
 * the cart, checkout and order paths (static methods over the Store and a user's cart lines).
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A cart line is {cartId, goodsId, skuId (0 without specs), count, checked, addTime} in the user's "carts". Its
 * price and stock are those of its sku (or of the goods without specs). Per store: ship fee = the store's
 * deliveryPrice below freeShipAmount of goods, else 0. A coupon (users.json coupons, template in coupons.json) takes
 * min(amount, base) off, where base is what its goods come to; it is usable while unused, valid and base reaches
 * its limitAmount. A store coupon comes off its store; a platform coupon is shared by the stores as their bases.
 */
public final class CartCalc {

    private CartCalc() {
    }

    /** The user's lines with these cart ids (text or numbers), in cart order; fails when one is not in the cart. */
    public static List<JSONObject> lines(JSONObject user, Collection<?> cartIds) {
        List<JSONObject> lines = new ArrayList<>();
        for (Object id : cartIds) {
            JSONObject line = line(user, Integer.parseInt(String.valueOf(id).trim()));
            if (line == null) {
                throw Answer.failure("购物车中没有该商品");
            }
            if (!lines.contains(line)) {
                lines.add(line);
            }
        }
        return lines;
    }

    public static JSONObject line(JSONObject user, int cartId) {
        for (Object o : user.getJSONArray("carts")) {
            if (((JSONObject) o).getIntValue("cartId") == cartId) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /** What carries the line's price and stock: its sku, or the goods itself when skuId is 0. */
    public static JSONObject stockHolder(Store db, JSONObject line) {
        int skuId = line.getIntValue("skuId");
        return db.sku(line.getIntValue("goodsId"), skuId == 0 ? "" : String.valueOf(skuId));
    }

    public static double price(Store db, JSONObject line) {
        return stockHolder(db, line).getDoubleValue("price");
    }

    /** The spec values of the line's sku as "颜色:曜石黑 内存:6G+128G"; "" without specs. */
    public static String specInfo(Store db, JSONObject line) {
        JSONObject holder = stockHolder(db, line);
        JSONArray specs = db.goods(line.getIntValue("goodsId")).getJSONArray("specs");
        if (line.getIntValue("skuId") == 0 || specs == null) {
            return "";
        }
        List<String> parts = new ArrayList<>();
        String[] valueIds = holder.getString("key").split("_");
        for (int i = 0; i < valueIds.length && i < specs.size(); i++) {
            for (Object v : specs.getJSONObject(i).getJSONArray("values")) {
                if (((JSONObject) v).getString("id").equals(valueIds[i])) {
                    parts.add(specs.getJSONObject(i).getString("name") + ":" + ((JSONObject) v).getString("name"));
                }
            }
        }
        return String.join(" ", parts);
    }

    public static double shipFee(JSONObject store, double goodsAmount) {
        return goodsAmount >= store.getDoubleValue("freeShipAmount") ? 0 : store.getDoubleValue("deliveryPrice");
    }

    /** Rounded to cents. */
    public static double money(double value) {
        return Math.round(value * 100) / 100.0;
    }

    /** The lines grouped by store id, in order of first appearance. */
    public static Map<Integer, List<JSONObject>> byStore(Store db, List<JSONObject> lines) {
        Map<Integer, List<JSONObject>> stores = new LinkedHashMap<>();
        for (JSONObject line : lines) {
            int storeId = db.goods(line.getIntValue("goodsId")).getIntValue("storeId");
            stores.computeIfAbsent(storeId, k -> new ArrayList<>()).add(line);
        }
        return stores;
    }

    /** The coupon template of a user's coupon. */
    public static JSONObject template(Store db, JSONObject userCoupon) {
        return db.coupon(userCoupon.getIntValue("couponId"));
    }

    /** What the lines that the coupon covers come to. */
    public static double couponBase(Store db, JSONObject template, List<JSONObject> lines) {
        double base = 0;
        for (JSONObject line : lines) {
            JSONObject g = db.goods(line.getIntValue("goodsId"));
            int storeId = template.getIntValue("storeId");
            int type = template.getIntValue("type");
            boolean covered = (storeId == 0 || storeId == g.getIntValue("storeId"))
                    && (type == 1
                    || type == 2 && db.classIdsUnder(template.getIntValue("classId")).contains(g.getIntValue("gcId"))
                    || type == 3 && template.getJSONArray("goodsIds").contains(g.getIntValue("id")));
            if (covered) {
                base += price(db, line) * line.getIntValue("count");
            }
        }
        return money(base);
    }

    /** An unused online coupon, valid now, whose covered goods reach its threshold. */
    public static boolean usable(Store db, JSONObject userCoupon, List<JSONObject> lines) {
        JSONObject t = template(db, userCoupon);
        String now = Store.now();
        if (t == null || userCoupon.getIntValue("status") != 1 || t.getIntValue("storeType") == 2
                || now.compareTo(t.getString("startTime")) < 0 || now.compareTo(t.getString("endTime")) > 0) {
            return false;
        }
        double base = couponBase(db, t, lines);
        return base > 0 && base >= (t.getIntValue("restrict") == 0 ? 0 : t.getDoubleValue("limitAmount"));
    }

    /**
     * Settles the lines with the chosen coupons (users.json coupon ids): {stores: [{storeId, store, lines,
     * goodsAmount, shipFee, storeDiscount, sysDiscount, total, count, g, userCouponIds}], total, count, g, coupons}. Fails when a
     * coupon is not the user's, not usable for these lines, or a second one for the same store or the platform.
     */
    public static JSONObject settle(Store db, JSONObject user, List<JSONObject> lines, Collection<?> userCouponIds) {
        Map<Integer, List<JSONObject>> byStore = byStore(db, lines);
        Map<Integer, JSONObject> couponOf = new LinkedHashMap<>();
        List<JSONObject> used = new ArrayList<>();
        for (Object id : userCouponIds == null ? new ArrayList<>() : userCouponIds) {
            JSONObject uc = userCoupon(user, Integer.parseInt(String.valueOf(id).trim()));
            int storeId = uc == null ? -1 : template(db, uc).getIntValue("storeId");
            List<JSONObject> covered = storeId == 0 ? lines : byStore.get(storeId);
            if (uc == null || covered == null || couponOf.containsKey(storeId) || !usable(db, uc, covered)) {
                throw Answer.failure("优惠券不可用");
            }
            couponOf.put(storeId, uc);
            used.add(uc);
        }
        JSONObject platform = couponOf.get(0);
        double platformBase = platform == null ? 0 : couponBase(db, template(db, platform), lines);
        double platformLeft = platform == null ? 0 : Math.min(template(db, platform).getDoubleValue("amount"), platformBase);
        JSONArray stores = new JSONArray();
        double total = 0;
        double g = 0;
        int count = 0;
        int index = 0;
        for (Map.Entry<Integer, List<JSONObject>> e : byStore.entrySet()) {
            JSONObject s = new JSONObject(true);
            JSONObject store = db.store(e.getKey());
            double goodsAmount = 0;
            double storeG = 0;
            int storeCount = 0;
            for (JSONObject line : e.getValue()) {
                goodsAmount += price(db, line) * line.getIntValue("count");
                storeG += db.goods(line.getIntValue("goodsId")).getDoubleValue("gda") * line.getIntValue("count");
                storeCount += line.getIntValue("count");
            }
            goodsAmount = money(goodsAmount);
            JSONObject storeCoupon = couponOf.get(e.getKey());
            double storeDiscount = storeCoupon == null ? 0
                    : Math.min(template(db, storeCoupon).getDoubleValue("amount"), couponBase(db, template(db, storeCoupon), e.getValue()));
            double sysDiscount = 0;
            if (platform != null) {
                sysDiscount = ++index == byStore.size() ? platformLeft
                        : money(Math.min(template(db, platform).getDoubleValue("amount"), platformBase)
                        * couponBase(db, template(db, platform), e.getValue()) / platformBase);
                platformLeft = money(platformLeft - sysDiscount);
            }
            double shipFee = shipFee(store, goodsAmount);
            List<Integer> couponIds = new ArrayList<>();
            if (storeCoupon != null) {
                couponIds.add(storeCoupon.getIntValue("id"));
            }
            if (sysDiscount > 0) {
                couponIds.add(platform.getIntValue("id"));
            }
            s.put("storeId", e.getKey());
            s.put("store", store);
            s.put("lines", e.getValue());
            s.put("goodsAmount", goodsAmount);
            s.put("shipFee", shipFee);
            s.put("storeDiscount", money(storeDiscount));
            s.put("sysDiscount", money(sysDiscount));
            s.put("total", money(Math.max(0, goodsAmount - storeDiscount - sysDiscount) + shipFee));
            s.put("count", storeCount);
            s.put("g", money(storeG));
            s.put("userCouponIds", couponIds);
            stores.add(s);
            total += s.getDoubleValue("total");
            g += storeG;
            count += storeCount;
        }
        JSONObject settled = new JSONObject(true);
        settled.put("stores", stores);
        settled.put("total", money(total));
        settled.put("count", count);
        settled.put("g", money(g));
        settled.put("coupons", used);
        return settled;
    }

    /** The user's coupon with the id; null if none. */
    public static JSONObject userCoupon(JSONObject user, int id) {
        for (Object o : user.getJSONArray("coupons")) {
            if (((JSONObject) o).getIntValue("id") == id) {
                return (JSONObject) o;
            }
        }
        return null;
    }
}
