/*
 * The backend stand-in of the shop app, for runs and tests: the cart lines of a user and what they cost, shared by
 * the goods detail (add to cart, buy now) and the cart and checkout paths.
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A user's "carts" list holds lines {cartId, goodsId, skuId (0 without specs), count, checked, addTime}. A line that
 * "buy now" made also has instant 1: the cart list leaves it out and an order made from it removes it; a group-buy
 * line has groupId (and openGroupId when it joins an open group) and costs the group price.
 * {@link #submit} gives what ConfirmOrder reads (ShopCarSubmitBean.ObjBean): the lines grouped by store, each store's
 * goods total, ship fee (deliveryPrice, none from freeShipAmount on) and pay price, and the user's addresses.
 */
public final class BuyCalc {

    private BuyCalc() {
    }

    /** The user's cart lines, created empty when absent. */
    public static JSONArray lines(JSONObject user) {
        JSONArray lines = user.getJSONArray("carts");
        if (lines == null) {
            lines = new JSONArray();
            user.put("carts", lines);
        }
        return lines;
    }

    /** The user's line with the cart id; null if none. */
    public static JSONObject line(JSONObject user, int cartId) {
        for (Object o : lines(user)) {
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

    /** The sku of the goods with the id; null when the goods has no skus or none has the id. */
    public static JSONObject sku(JSONObject goods, int skuId) {
        JSONArray skus = goods.getJSONArray("skus");
        for (int i = 0; skus != null && i < skus.size(); i++) {
            if (skus.getJSONObject(i).getIntValue("id") == skuId) {
                return skus.getJSONObject(i);
            }
        }
        return null;
    }

    /** The stock of the goods with the sku (skuId 0: the goods itself). */
    public static int stock(JSONObject goods, int skuId) {
        JSONObject sku = sku(goods, skuId);
        return sku != null ? sku.getIntValue("stock") : goods.getIntValue("stock");
    }

    /** The flash-sale slot of home.json that runs now; null between slots. */
    public static JSONObject flashSlotNow(Store db) {
        String now = LocalTime.now().toString().substring(0, 5);
        for (Object o : db.home.getJSONObject("flash").getJSONArray("slots")) {
            JSONObject slot = (JSONObject) o;
            if (now.compareTo(slot.getString("beginTime")) >= 0 && now.compareTo(slot.getString("endTime")) < 0) {
                return slot;
            }
        }
        return null;
    }

    /** True when the goods is a flash-sale goods of the slot that runs now. */
    public static boolean inFlashNow(Store db, JSONObject goods) {
        JSONObject slot = goods.getIntValue("activeState") == 1 ? flashSlotNow(db) : null;
        return slot != null && slot.getJSONArray("goodsIds").contains(goods.getIntValue("id"));
    }

    /** The price of one piece: the group price on a group-buy line, the flash price in its slot, else sku or goods. */
    public static BigDecimal unitPrice(Store db, JSONObject goods, int skuId, boolean group) {
        if (group && goods.getJSONObject("group") != null) {
            return goods.getJSONObject("group").getBigDecimal("groupPrice");
        }
        if (inFlashNow(db, goods)) {
            return goods.getJSONObject("flash").getBigDecimal("snapPrice");
        }
        JSONObject sku = sku(goods, skuId);
        return (sku != null ? sku : goods).getBigDecimal("price");
    }

    /** The spec values of the sku as the app shows them: "颜色：曜石黑 内存：6G+128G"; "" without specs. */
    public static String specInfo(JSONObject goods, int skuId) {
        JSONObject sku = sku(goods, skuId);
        if (sku == null) {
            return "";
        }
        String[] ids = sku.getString("key").split("_");
        JSONArray specs = goods.getJSONArray("specs");
        StringBuilder info = new StringBuilder();
        for (int i = 0; i < ids.length && i < specs.size(); i++) {
            for (Object v : specs.getJSONObject(i).getJSONArray("values")) {
                if (((JSONObject) v).getString("id").equals(ids[i])) {
                    info.append(info.length() == 0 ? "" : " ").append(specs.getJSONObject(i).getString("name"))
                            .append("：").append(((JSONObject) v).getString("name"));
                }
            }
        }
        return info.toString();
    }

    /** The ship fee of one store's order: its deliveryPrice, or none once the goods come to its freeShipAmount. */
    public static BigDecimal shipFee(JSONObject store, BigDecimal goodsTotal) {
        BigDecimal free = store.getBigDecimal("freeShipAmount");
        if (free != null && free.signum() > 0 && goodsTotal.compareTo(free) >= 0) {
            return BigDecimal.ZERO;
        }
        BigDecimal fee = store.getBigDecimal("deliveryPrice");
        return fee == null ? BigDecimal.ZERO : fee;
    }

    /** ShopCarSubmitBean.ObjBean for the lines, stores in the order their first line comes. */
    public static JSONObject submit(Store db, JSONObject user, List<JSONObject> lines) {
        Map<Integer, JSONObject> stores = new LinkedHashMap<>();
        BigDecimal total = BigDecimal.ZERO;
        int totalCount = 0;
        for (JSONObject line : lines) {
            JSONObject goods = db.goods(line.getIntValue("goodsId"));
            if (goods == null) {
                continue;
            }
            int storeId = goods.getIntValue("storeId");
            JSONObject store = stores.get(storeId);
            if (store == null) {
                store = new JSONObject(true);
                store.put("storeId", storeId);
                store.put("storeName", db.store(storeId).getString("storeName"));
                store.put("total", BigDecimal.ZERO);
                store.put("mdou", BigDecimal.ZERO);
                store.put("invoice", 0);
                store.put("storeCouponMsg", "");
                store.put("msg", "");
                store.put("goodsCarts", new JSONArray());
                stores.put(storeId, store);
            }
            JSONObject row = cartRow(db, goods, line);
            store.getJSONArray("goodsCarts").add(row);
            store.put("total", store.getBigDecimal("total").add(row.getBigDecimal("cartPrice").multiply(BigDecimal.valueOf(row.getIntValue("count")))));
            if (goods.getIntValue("activeState") == 5) {
                store.put("mdou", store.getBigDecimal("mdou").add(goods.getBigDecimal("mdouPrice").multiply(BigDecimal.valueOf(row.getIntValue("count")))));
            }
            totalCount += row.getIntValue("count");
        }
        for (JSONObject store : stores.values()) {
            BigDecimal goodsTotal = store.getBigDecimal("total");
            BigDecimal fee = shipFee(db.store(store.getIntValue("storeId")), goodsTotal);
            store.put("shipfee", money(fee));
            store.put("total", money(goodsTotal));
            store.put("payPrice", money(goodsTotal.add(fee)));
            total = total.add(goodsTotal).add(fee);
        }
        JSONObject obj = new JSONObject(true);
        obj.put("storeList", new ArrayList<>(stores.values()));
        obj.put("totalCount", totalCount);
        obj.put("total", money(total));
        obj.put("ptCouponMsg", "");
        obj.put("addList", addresses(user));
        return obj;
    }

    /** One line as ShopCarSubmitBean's GoodsCartsBean: type 5 presale, 6 亿米豆 goods, 0 otherwise. */
    private static JSONObject cartRow(Store db, JSONObject goods, JSONObject line) {
        int skuId = line.getIntValue("skuId");
        int count = line.getIntValue("count");
        int activeState = goods.getIntValue("activeState");
        JSONObject row = new JSONObject(true);
        row.put("cartId", line.getIntValue("cartId"));
        row.put("type", activeState == 4 ? 5 : activeState == 5 ? 6 : 0);
        row.put("goodsName", goods.getString("name"));
        row.put("mainImgUrl", goods.getString("img"));
        row.put("advertDesc", goods.getString("description") == null ? "" : goods.getString("description"));
        row.put("specInfo", specInfo(goods, skuId));
        BigDecimal price = unitPrice(db, goods, skuId, line.containsKey("groupId"));
        JSONObject presale = activeState == 4 ? goods.getJSONObject("presale") : null;
        if (presale != null) {
            price = presale.getBigDecimal("presalePrice");
            JSONObject info = new JSONObject(true);
            BigDecimal deposit = presale.getBigDecimal("deposit").multiply(BigDecimal.valueOf(count));
            info.put("isPayDeposit", 0);
            info.put("depositTotal", money(deposit));
            info.put("tailTotal", money(price.multiply(BigDecimal.valueOf(count)).subtract(deposit)));
            info.put("tailBeginTime", presale.getString("tailBeginTime"));
            info.put("tailEndTime", presale.getString("tailEndTime"));
            info.put("shipConsignmen", presale.getString("deliveryStatement"));
            row.put("presaleGoodsInfo", info);
        }
        row.put("cartPrice", money(price));
        row.put("count", count);
        row.put("g", goods.get("gda"));
        row.put("limitCount", inFlashNow(db, goods) ? goods.getJSONObject("flash").getIntValue("limit") : 0);
        return row;
    }

    /** The user's addresses as AddListBean, the default one first. */
    private static JSONArray addresses(JSONObject user) {
        JSONArray list = new JSONArray();
        JSONArray all = user.getJSONArray("addresses");
        for (int i = 0; all != null && i < all.size(); i++) {
            JSONObject a = all.getJSONObject(i);
            JSONObject row = new JSONObject(true);
            for (String key : new String[]{"id", "areaId", "truename", "areaBase", "areaInfo", "mobile"}) {
                row.put(key, a.get(key));
            }
            list.add(a.getIntValue("isDefault") == 1 ? 0 : list.size(), row);
        }
        return list;
    }

    /** Yuan with two decimals. */
    public static BigDecimal money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP);
    }
}
