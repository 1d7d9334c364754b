/*
 * The backend stand-in of the shop app, for runs and tests: a user's cart lines and what they cost, shared by the goods
 * detail (add to cart, buy now, group buy), the cart, the checkout, the order and the pay paths (static methods over
 * the Store and a user's cart lines).
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A user's "carts" holds lines {cartId, goodsId, skuId (0 without specs), count, checked, addTime}. A line that buy now
 * made also has instant 1 (the cart list leaves it out); a group-buy line has groupId, and openGroupId when it joins an
 * open group. One piece costs the group price on a group line, the presale price of a presale goods, the flash price
 * while the goods is in the running flash slot (FlashLogic), else the price of its sku (or of the goods without
 * specs), which also holds its stock. Per store: ship fee = the store's deliveryPrice below freeShipAmount of goods,
 * else 0. A coupon (users.json coupons, template in coupons.json) takes min(amount, base) off, where base is what the
 * goods it covers (CouponLogic.fits) come to; it is usable while unused, valid and base reaches its limitAmount. A
 * store coupon comes off its store; a platform coupon is shared by the stores as their bases. Money is rounded to cents.
 */
public final class CartCalc {

    /** Buy types as ConfirmOrder reads a line's "type" (handed on as payType) and the order screens orderBuyType. */
    static final int BUY_NORMAL = 1;
    static final int BUY_GROUP = 3;
    static final int BUY_PRESALE = 5;
    static final int BUY_MDOU = 6;

    private CartCalc() {
    }

    /** The user's cart lines, made empty when missing. */
    public static JSONArray carts(JSONObject user) {
        return Store.list(user, "carts");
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
        for (Object o : carts(user)) {
            if (((JSONObject) o).getIntValue("cartId") == cartId) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /** A new line for the goods and sku (0: none); the caller adds it to the user's lines. */
    public static JSONObject newLine(Store db, int goodsId, int skuId, int count) {
        JSONObject line = new JSONObject(true);
        line.put("cartId", db.nextId());
        line.put("goodsId", goodsId);
        line.put("skuId", skuId);
        line.put("count", count);
        line.put("checked", 1);
        line.put("addTime", Store.now());
        return line;
    }

    /** What carries the price and stock of the goods with the sku: the sku, or the goods itself when skuId is 0. */
    public static JSONObject holder(Store db, int goodsId, int skuId) {
        return db.sku(goodsId, skuId == 0 ? "" : String.valueOf(skuId));
    }

    public static JSONObject stockHolder(Store db, JSONObject line) {
        return holder(db, line.getIntValue("goodsId"), line.getIntValue("skuId"));
    }

    /** The pieces one user may buy on the line: the group's limitAmount, the running flash sale's limit; 0 no limit. */
    public static int limit(Store db, JSONObject line) {
        JSONObject g = db.goods(line.getIntValue("goodsId"));
        if (line.containsKey("groupId")) {
            return g.getJSONObject("group").getIntValue("limitAmount");
        }
        return FlashLogic.inFlashNow(db, g) ? g.getJSONObject("flash").getIntValue("limit") : 0;
    }

    /**
     * Fails when count pieces on the line pass the stock or the line's limit; a flash sale's limit counts what the user
     * bought of the goods in the running sale too.
     */
    public static void checkCount(Store db, JSONObject user, JSONObject line, int count) {
        int limit = limit(db, line);
        if (count > stockHolder(db, line).getIntValue("stock")) {
            throw Answer.failure("库存不足");
        }
        if (limit > 0 && count + (line.containsKey("groupId") ? 0 : flashBought(db, user, line)) > limit) {
            throw Answer.failure((line.containsKey("groupId") ? "每人限购" : "限时抢购每人限购") + limit + "件");
        }
    }

    /** The pieces of the line's goods in the user's orders marked with its running flash sale (CartApi.commit). */
    private static int flashBought(Store db, JSONObject user, JSONObject line) {
        String sale = FlashLogic.saleNow(db, db.goods(line.getIntValue("goodsId")));
        int bought = 0;
        for (Object o : user.getJSONArray("orders")) {
            for (Object r : ((JSONObject) o).getJSONArray("goods")) {
                JSONObject row = (JSONObject) r;
                if (row.getIntValue("goodsId") == line.getIntValue("goodsId") && sale != null
                        && sale.equals(row.getString("flashSale"))) {
                    bought += row.getIntValue("count");
                }
            }
        }
        return bought;
    }

    /** One piece outside presale: the group price on a group line, the flash price in its slot, else the sku's or goods'. */
    public static double unitPrice(Store db, JSONObject goods, int skuId, boolean group) {
        if (group && goods.getJSONObject("group") != null) {
            return goods.getJSONObject("group").getDoubleValue("groupPrice");
        }
        if (FlashLogic.inFlashNow(db, goods)) {
            return goods.getJSONObject("flash").getDoubleValue("snapPrice");
        }
        return holder(db, goods.getIntValue("id"), skuId).getDoubleValue("price");
    }

    /** What one piece of the line costs. */
    public static double price(Store db, JSONObject line) {
        JSONObject g = db.goods(line.getIntValue("goodsId"));
        if (g.getIntValue("activeState") == 4 && g.getJSONObject("presale") != null) {
            return g.getJSONObject("presale").getDoubleValue("presalePrice");
        }
        return unitPrice(db, g, line.getIntValue("skuId"), line.containsKey("groupId"));
    }

    /** The line's buy type: group line, presale goods (activeState 4), 亿米豆 goods (5), else normal. */
    public static int buyType(Store db, JSONObject line) {
        int activeState = db.goods(line.getIntValue("goodsId")).getIntValue("activeState");
        if (line.containsKey("groupId")) {
            return BUY_GROUP;
        }
        return activeState == 4 ? BUY_PRESALE : activeState == 5 ? BUY_MDOU : BUY_NORMAL;
    }

    /** The spec values of the line's sku as the app writes them: "颜色：曜石黑 内存：6G+128G"; "" without specs. */
    public static String specInfo(Store db, JSONObject line) {
        JSONArray specs = db.goods(line.getIntValue("goodsId")).getJSONArray("specs");
        if (line.getIntValue("skuId") == 0 || specs == null) {
            return "";
        }
        List<String> parts = new ArrayList<>();
        String[] valueIds = stockHolder(db, line).getString("key").split("_");
        for (int i = 0; i < valueIds.length && i < specs.size(); i++) {
            for (Object v : specs.getJSONObject(i).getJSONArray("values")) {
                if (((JSONObject) v).getString("id").equals(valueIds[i])) {
                    parts.add(specs.getJSONObject(i).getString("name") + "：" + ((JSONObject) v).getString("name"));
                }
            }
        }
        return String.join(" ", parts);
    }

    public static double shipFee(JSONObject store, double goodsAmount) {
        return goodsAmount >= store.getDoubleValue("freeShipAmount") ? 0 : store.getDoubleValue("deliveryPrice");
    }

    /** Rounded half up to cents. */
    public static double money(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).doubleValue();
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
            if (CouponLogic.fits(db, template, db.goods(line.getIntValue("goodsId")))) {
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
     * goodsAmount, shipFee, storeDiscount, sysDiscount, total, count, g, mdou, userCouponIds}], total, count, g, coupons}.
     * Fails when a coupon is not the user's, not usable for these lines, or a second one for the same store or the platform.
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
            double mdou = 0;
            int storeCount = 0;
            for (JSONObject line : e.getValue()) {
                JSONObject goods = db.goods(line.getIntValue("goodsId"));
                goodsAmount += price(db, line) * line.getIntValue("count");
                storeG += goods.getDoubleValue("gda") * line.getIntValue("count");
                mdou += buyType(db, line) == BUY_MDOU ? goods.getDoubleValue("mdouPrice") * line.getIntValue("count") : 0;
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
            s.put("mdou", money(mdou));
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

    /**
     * ShopCarSubmitBean.ObjBean, what ConfirmOrder reads: the lines settled by store with the coupons, the coupons
     * each store and the platform could take, and the user's addresses, the default first.
     */
    public static JSONObject submit(Store db, JSONObject user, List<JSONObject> lines, Collection<?> userCouponIds) {
        JSONObject settled = settle(db, user, lines, userCouponIds);
        JSONArray storeList = new JSONArray();
        for (Object o : settled.getJSONArray("stores")) {
            JSONObject s = (JSONObject) o;
            List<JSONObject> storeLines = s.getJSONArray("lines").toJavaList(JSONObject.class);
            JSONArray goodsCarts = new JSONArray();
            for (JSONObject line : storeLines) {
                goodsCarts.add(row(db, line));
            }
            JSONObject row = new JSONObject(true);
            row.put("storeId", s.getIntValue("storeId"));
            row.put("storeName", s.getJSONObject("store").getString("storeName"));
            row.put("payPrice", s.getDoubleValue("total"));
            row.put("shipfee", s.getDoubleValue("shipFee"));
            row.put("total", s.getDoubleValue("total"));
            row.put("mdou", s.getDoubleValue("mdou"));
            row.put("invoice", 2);
            row.put("storeCouponMsg", couponMsg(db, user, s.getIntValue("storeId"), storeLines));
            row.put("msg", "");
            row.put("goodsCarts", goodsCarts);
            storeList.add(row);
        }
        JSONObject obj = new JSONObject(true);
        obj.put("storeList", storeList);
        obj.put("totalCount", settled.getIntValue("count"));
        obj.put("total", settled.getDoubleValue("total"));
        obj.put("ptCouponMsg", couponMsg(db, user, 0, lines));
        obj.put("addList", AddressApi.rows(user));
        return obj;
    }

    /** One line as ShopCarSubmitBean's GoodsCartsBean, a presale line with its deposit and tail. */
    private static JSONObject row(Store db, JSONObject line) {
        JSONObject g = db.goods(line.getIntValue("goodsId"));
        int count = line.getIntValue("count");
        JSONObject row = new JSONObject(true);
        row.put("cartId", line.getIntValue("cartId"));
        row.put("type", buyType(db, line));
        row.put("goodsName", g.getString("name"));
        row.put("mainImgUrl", g.getString("img"));
        row.put("advertDesc", g.getString("description") == null ? "" : g.getString("description"));
        row.put("specInfo", specInfo(db, line));
        row.put("cartPrice", price(db, line));
        row.put("count", count);
        row.put("g", money(g.getDoubleValue("gda") * count));
        row.put("limitCount", limit(db, line));
        if (buyType(db, line) == BUY_PRESALE) {
            row.put("presaleGoodsInfo", presaleInfo(db, line));
        }
        return row;
    }

    /** A presale line's PresaleGoodsInfo: its deposit and the rest of its price (the tail), their times, the shipping note. */
    public static JSONObject presaleInfo(Store db, JSONObject line) {
        JSONObject presale = db.goods(line.getIntValue("goodsId")).getJSONObject("presale");
        int count = line.getIntValue("count");
        double deposit = money(presale.getDoubleValue("deposit") * count);
        JSONObject info = new JSONObject(true);
        info.put("isPayDeposit", 0);
        info.put("depositBeginTime", presale.getString("beginTime"));
        info.put("depositEndTime", presale.getString("endTime"));
        info.put("depositTotal", deposit);
        info.put("tailTotal", money(price(db, line) * count - deposit));
        info.put("tailBeginTime", presale.getString("tailBeginTime"));
        info.put("tailEndTime", presale.getString("tailEndTime"));
        info.put("shipConsignmen", presale.getString("deliveryStatement"));
        return info;
    }

    /** How many of the user's coupons of the store (0 the platform) the lines could take, as ConfirmOrder shows it. */
    private static String couponMsg(Store db, JSONObject user, int storeId, List<JSONObject> lines) {
        int usable = 0;
        for (JSONObject uc : CouponLogic.coupons(user).toJavaList(JSONObject.class)) {
            JSONObject t = template(db, uc);
            if (t != null && t.getIntValue("storeId") == storeId && usable(db, uc, lines)) {
                usable++;
            }
        }
        return usable == 0 ? "暂无可用优惠券" : usable + "张可用";
    }

    /** The user's coupon with the id; null if none. */
    public static JSONObject userCoupon(JSONObject user, int id) {
        for (Object o : CouponLogic.coupons(user)) {
            if (((JSONObject) o).getIntValue("id") == id) {
                return (JSONObject) o;
            }
        }
        return null;
    }
}
