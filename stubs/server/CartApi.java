/*
 * The backend stand-in of the shop app, for runs and tests: the paths of the cart and the checkout.
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The user's cart ("carts", lines as CartCalc describes them, buy-now lines too), its settlement for the confirm-order
 * screen, the coupons that fit it, and the orders made from it ("orders", one per store). The address and pay paths of
 * the same area are in AddressApi and PayApi, registered from here.
 */
public final class CartApi {

    /** Order status codes as OrderActivity shows them: waiting for payment, paid (waiting for shipment). */
    public static final int WAIT_PAY = 100;
    public static final int PAID = 200;

    private CartApi() {
    }

    public static void register(BackendServer s) {
        s.on("/online/cart/list", CartApi::list);
        s.on("/online/cart/del", CartApi::delete);
        s.on("/online/cart/modify", CartApi::modify);
        s.on("/online/cart/calc", CartApi::calc);
        s.on("/online/cart/coupon", CartApi::coupons);
        s.on("/online/cart/transfee", CartApi::transFee);
        s.on("/online/order/commit", CartApi::commit);
        AddressApi.register(s);
        PayApi.register(s);
    }

    /** ShopCartBean: the cart by store, newest lines first, with the current price of each line; buy-now lines stay out. */
    static JSONObject list(Req req) {
        Store db = req.store();
        List<JSONObject> lines = new ArrayList<>();
        for (Object o : CartCalc.carts(req.user())) {
            if (!((JSONObject) o).containsKey("instant")) {
                lines.add(0, (JSONObject) o);
            }
        }
        JSONArray groups = new JSONArray();
        for (Map.Entry<Integer, List<JSONObject>> e : CartCalc.byStore(db, lines).entrySet()) {
            JSONArray goodsCarts = new JSONArray();
            for (JSONObject line : e.getValue()) {
                JSONObject g = db.goods(line.getIntValue("goodsId"));
                JSONObject row = new JSONObject(true);
                row.put("cartId", line.getIntValue("cartId"));
                row.put("goodsName", g.getString("name"));
                row.put("mainImgUrl", g.getString("img"));
                row.put("specInfo", CartCalc.specInfo(db, line));
                row.put("cartPrice", CartCalc.price(db, line));
                row.put("count", line.getIntValue("count"));
                goodsCarts.add(row);
            }
            JSONObject group = new JSONObject(true);
            group.put("storeName", db.store(e.getKey()).getString("storeName"));
            group.put("goodsCarts", goodsCarts);
            groups.add(group);
        }
        return Answer.ok(groups);
    }

    /** Removes the lines in "idlist" from the user's cart. */
    static JSONObject delete(Req req) {
        List<Object> ids = ids(req.params.get("idlist"));
        if (ids.isEmpty()) {
            return Answer.fail("请选择要删除的商品");
        }
        JSONObject user = req.user();
        CartCalc.carts(user).removeAll(CartCalc.lines(user, ids));
        return Answer.ok(null, "删除成功");
    }

    /** Sets the count of line "cartId" to "count", at least 1 and within the stock and the line's limit. */
    static JSONObject modify(Req req) {
        JSONObject line = CartCalc.line(req.user(), req.integer("cartId", 0));
        int count = req.integer("count", 0);
        if (line == null) {
            return Answer.fail("购物车中没有该商品");
        }
        if (count < 1) {
            return Answer.fail("数量不能小于1");
        }
        CartCalc.checkCount(req.store(), req.user(), line, count);
        line.put("count", count);
        return Answer.ok(null, "修改成功");
    }

    /** ShopCarSubmitBean: the lines in "idlist" (cart or buy-now lines) with the coupons in "userCouponIds". */
    static JSONObject calc(Req req) {
        JSONObject user = req.user();
        List<JSONObject> lines = CartCalc.lines(user, ids(req.params.get("idlist")));
        if (lines.isEmpty()) {
            return Answer.fail("请选择商品");
        }
        return Answer.ok(CartCalc.submit(req.store(), user, lines, ids(req.params.get("userCouponIds"))));
    }

    /**
     * OrderCouponListBean: for each store of the lines in "idlist", and for the platform (storeId 0), the user's
     * unused coupons of it that fit the lines (availableCoupons) and those that don't (unavailableCoupons).
     */
    static JSONObject coupons(Req req) {
        Store db = req.store();
        JSONObject user = req.user();
        List<JSONObject> lines = CartCalc.lines(user, ids(req.params.get("idlist")));
        Map<Integer, List<JSONObject>> byStore = CartCalc.byStore(db, lines);
        List<Integer> storeIds = new ArrayList<>(byStore.keySet());
        storeIds.add(0);
        JSONArray groups = new JSONArray();
        for (int storeId : storeIds) {
            JSONArray available = new JSONArray();
            JSONArray unavailable = new JSONArray();
            for (JSONObject uc : user.getJSONArray("coupons").toJavaList(JSONObject.class)) {
                JSONObject t = CartCalc.template(db, uc);
                if (t == null || uc.getIntValue("status") != 1 || t.getIntValue("storeId") != storeId || t.getIntValue("storeType") == 2) {
                    continue;
                }
                JSONObject row = new JSONObject(true);
                row.put("id", uc.getIntValue("id"));
                row.put("storeId", storeId);
                row.put("storeType", t.getIntValue("storeType"));
                row.put("storeName", storeId == 0 ? "" : db.store(storeId).getString("storeName"));
                row.put("amount", t.getIntValue("amount"));
                row.put("limitAmount", t.getIntValue("restrict") == 0 ? 0 : t.getIntValue("limitAmount"));
                row.put("startTime", t.getString("startTime"));
                row.put("endTime", t.getString("endTime"));
                (CartCalc.usable(db, uc, storeId == 0 ? lines : byStore.get(storeId)) ? available : unavailable).add(row);
            }
            JSONObject group = new JSONObject(true);
            group.put("storeId", storeId);
            group.put("availableCoupons", available);
            group.put("unavailableCoupons", unavailable);
            groups.add(group);
        }
        return Answer.ok(groups);
    }

    /**
     * ShipFeeBean: the ship fee of each store of the lines in "trans" ([{gcid}]) to the region "areaId", and what the
     * goods and fees come to (price per store, totalPrice in all; coupons are applied by calc).
     */
    static JSONObject transFee(Req req) {
        Store db = req.store();
        JSONObject user = req.user();
        if (db.region(req.integer("areaId", 0)) == null) {
            return Answer.fail("请选择收货地址");
        }
        JSONObject settled = CartCalc.settle(db, user, CartCalc.lines(user, gcids(req)), null);
        JSONArray feeList = new JSONArray();
        for (Object o : settled.getJSONArray("stores")) {
            JSONObject s = (JSONObject) o;
            JSONObject fee = new JSONObject(true);
            fee.put("storeId", s.getIntValue("storeId"));
            fee.put("fee", s.getDoubleValue("shipFee"));
            fee.put("price", s.getDoubleValue("total"));
            feeList.add(fee);
        }
        JSONObject obj = new JSONObject(true);
        obj.put("totalPrice", settled.getDoubleValue("total"));
        obj.put("feeList", feeList);
        return Answer.ok(obj);
    }

    /**
     * CommitOrderBean: one order per store from the lines in "trans" to the address "addId", with the coupons in
     * "userCouponIds", the remarks in "msg" ([{storeId, msg}]) and the invoices in "invoices" ([{storeId, type,
     * invoice, invoiceNum}], type 2 none). Stock goes down and a running flash sale's sold count up (the order's line
     * keeps the sale as "flashSale"), the coupons are used, a group line opens or joins its group (GroupLogic) and the
     * lines leave the cart. An order keeps the price charged and its buy type (orderBuyType).
     */
    static JSONObject commit(Req req) {
        Store db = req.store();
        JSONObject user = req.user();
        JSONObject address = AddressApi.address(user, req.integer("addId", 0));
        if (address == null) {
            return Answer.fail("请选择收货地址");
        }
        JSONObject tail = tailOrder(user, gcids(req));
        if (tail != null) {
            JSONObject obj = new JSONObject(true);
            obj.put("id", new ArrayList<>(Collections.singletonList(tail.getString("id"))));
            obj.put("orderAmount", PayApi.due(tail));
            obj.put("gda", tail.getString("g"));
            return Answer.ok(obj, "下单成功");
        }
        List<JSONObject> lines = CartCalc.lines(user, gcids(req));
        if (lines.isEmpty()) {
            return Answer.fail("请选择商品");
        }
        for (JSONObject line : lines) {
            if (line.getIntValue("count") > CartCalc.stockHolder(db, line).getIntValue("stock")) {
                return Answer.fail(db.goods(line.getIntValue("goodsId")).getString("name") + " 库存不足");
            }
        }
        JSONObject settled = CartCalc.settle(db, user, lines, ids(req.params.get("userCouponIds")));
        for (Object o : settled.getJSONArray("stores")) {
            JSONObject store = ((JSONObject) o).getJSONObject("store");
            if (((JSONObject) o).getDoubleValue("goodsAmount") < store.getDoubleValue("startPrice")) {
                return Answer.fail(store.getString("storeName") + "满" + store.getString("startPrice") + "元起送");
            }
        }
        for (JSONObject line : lines) {
            if (line.containsKey("groupId")) {
                JSONObject group = GroupLogic.join(db, user, line.getIntValue("goodsId"), line.getIntValue("openGroupId"),
                        line.getIntValue("count"));
                line.put("openGroupId", group.getIntValue("openId"));
            }
        }
        for (JSONObject line : lines) {
            JSONObject holder = CartCalc.stockHolder(db, line);
            holder.put("stock", holder.getIntValue("stock") - line.getIntValue("count"));
            JSONObject g = db.goods(line.getIntValue("goodsId"));
            String sale = FlashLogic.saleNow(db, g);
            if (sale != null) {
                JSONObject flash = g.getJSONObject("flash");
                flash.put("sold", flash.getIntValue("sold") + line.getIntValue("count"));
                line.put("flashSale", sale);
            }
        }
        String now = Store.now();
        ArrayList<String> orderIds = new ArrayList<>();
        List<String> orderSns = new ArrayList<>();
        for (Object o : settled.getJSONArray("stores")) {
            JSONObject order = order(db, user, (JSONObject) o, address, req, now);
            user.getJSONArray("orders").add(0, order);
            orderIds.add(order.getString("id"));
            orderSns.add(order.getString("orderSn"));
        }
        for (Object o : settled.getJSONArray("coupons")) {
            JSONObject uc = (JSONObject) o;
            uc.put("status", 2);
            uc.put("orderSn", String.join(",", orderSns));
            uc.put("useTime", now);
        }
        CartCalc.carts(user).removeAll(lines);
        JSONObject obj = new JSONObject(true);
        obj.put("id", orderIds);
        double due = 0;
        for (Object o : user.getJSONArray("orders").subList(0, orderIds.size())) {
            due += PayApi.due((JSONObject) o);
        }
        obj.put("orderAmount", CartCalc.money(due));
        obj.put("gda", String.valueOf(settled.getDoubleValue("g")));
        return Answer.ok(obj, "下单成功");
    }

    /** The order record of one settled store (the shape the order screens read). */
    private static JSONObject order(Store db, JSONObject user, JSONObject s, JSONObject address, Req req, String now) {
        int storeId = s.getIntValue("storeId");
        int id = db.nextId();
        JSONArray goods = new JSONArray();
        for (Object l : s.getJSONArray("lines")) {
            goods.add(goodsRow(db, (JSONObject) l));
        }
        JSONObject addr = new JSONObject(true);
        for (String key : new String[]{"id", "areaId", "areaBase", "areaInfo", "zip", "lat", "lng", "mobile"}) {
            addr.put(key, address.get(key));
        }
        addr.put("trueName", address.getString("truename"));
        JSONObject invoice = new JSONObject(true);
        invoice.put("type", 2);
        invoice.put("invoice", "");
        invoice.put("invoiceNum", "");
        for (JSONObject inv : list(req.params.get("invoices"))) {
            if (inv.getIntValue("storeId") == storeId) {
                invoice.put("type", inv.getIntValue("type"));
                invoice.put("invoice", inv.getString("invoice"));
                invoice.put("invoiceNum", inv.getString("invoiceNum"));
            }
        }
        String remark = "";
        for (JSONObject msg : list(req.params.get("msg"))) {
            if (msg.getIntValue("storeId") == storeId && msg.getString("msg") != null) {
                remark = msg.getString("msg");
            }
        }
        JSONObject order = new JSONObject(true);
        order.put("id", id);
        order.put("orderSn", "YM" + now.replaceAll("\\D", "") + id);
        order.put("userId", user.getString("userId"));
        order.put("storeId", storeId);
        order.put("storeName", s.getJSONObject("store").getString("storeName"));
        JSONObject first = s.getJSONArray("lines").getJSONObject(0);
        order.put("orderBuyType", CartCalc.buyType(db, first));
        if (first.containsKey("groupId")) {
            order.put("openGroupId", first.getIntValue("openGroupId"));
        }
        order.put("orderStatus", WAIT_PAY);
        order.put("goods", goods);
        order.put("totalCount", s.getIntValue("count"));
        order.put("goodsAmount", s.getDoubleValue("goodsAmount"));
        order.put("shipFee", s.getDoubleValue("shipFee"));
        order.put("storeDiscount", s.getDoubleValue("storeDiscount"));
        order.put("sysDiscount", s.getDoubleValue("sysDiscount"));
        order.put("payPrice", s.getDoubleValue("total"));
        if (CartCalc.buyType(db, first) == CartCalc.BUY_PRESALE) {
            JSONObject presale = CartCalc.presaleInfo(db, first);
            double deposit = 0;
            for (Object l : s.getJSONArray("lines")) {
                if (CartCalc.buyType(db, (JSONObject) l) == CartCalc.BUY_PRESALE) {
                    deposit += CartCalc.presaleInfo(db, (JSONObject) l).getDoubleValue("depositTotal");
                }
            }
            presale.put("depositTotal", CartCalc.money(deposit));
            presale.put("tailTotal", CartCalc.money(s.getDoubleValue("total") - deposit));
            order.put("presaleGoodsInfo", presale);
        }
        order.put("g", s.getDoubleValue("g"));
        order.put("mdou", s.getDoubleValue("mdou"));
        order.put("userCouponIds", s.get("userCouponIds"));
        order.put("address", addr);
        order.put("invoice", invoice);
        order.put("remark", remark);
        order.put("noticeMobile", req.str("noticeMobile") == null ? "" : req.str("noticeMobile"));
        order.put("addTime", now);
        order.put("payTime", "");
        order.put("payType", 0);
        return order;
    }

    /** An order's goods line bought as the cart line says. */
    static JSONObject goodsRow(Store db, JSONObject line) {
        JSONObject g = db.goods(line.getIntValue("goodsId"));
        JSONObject row = new JSONObject(true);
        row.put("detailId", db.nextId());
        row.put("goodsId", g.getIntValue("id"));
        row.put("skuId", line.getIntValue("skuId"));
        row.put("name", g.getString("name"));
        row.put("img", g.getString("img"));
        row.put("specInfo", CartCalc.specInfo(db, line));
        row.put("advert", g.getString("description"));
        row.put("price", CartCalc.price(db, line));
        row.put("count", line.getIntValue("count"));
        row.put("g", CartCalc.money(g.getDoubleValue("gda") * line.getIntValue("count")));
        row.put("subtotal", CartCalc.money(CartCalc.price(db, line) * line.getIntValue("count")));
        if (line.containsKey("flashSale")) {
            row.put("flashSale", line.getString("flashSale"));
        }
        return row;
    }

    /** The presale order whose deposit is paid that /online/cart/calcTail handed to the checkout as its one line; else null. */
    private static JSONObject tailOrder(JSONObject user, List<Object> gcids) {
        for (Object o : user.getJSONArray("orders")) {
            JSONObject order = (JSONObject) o;
            if (gcids.size() == 1 && order.getString("id").equals(String.valueOf(gcids.get(0)))
                    && order.getIntValue("orderStatus") == PayApi.DEPOSIT_PAID) {
                return order;
            }
        }
        return null;
    }

    /** The cart ids of "trans" ([{gcid, type}]). */
    private static List<Object> gcids(Req req) {
        List<Object> ids = new ArrayList<>();
        for (JSONObject t : list(req.params.get("trans"))) {
            ids.add(t.getString("gcid"));
        }
        return ids;
    }

    /** A list parameter; a single value (ConfirmOrder may send one cart id bare) is a list of one. */
    static List<Object> ids(Object value) {
        if (value == null || "".equals(value)) {
            return new ArrayList<>();
        }
        return value instanceof Collection ? new ArrayList<>((Collection<?>) value) : new ArrayList<>(Collections.singletonList(value));
    }

    private static List<JSONObject> list(Object value) {
        return value instanceof JSONArray ? ((JSONArray) value).toJavaList(JSONObject.class) : new ArrayList<>();
    }
}
