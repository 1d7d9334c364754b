/*
 * The backend stand-in of the shop app, for runs and tests: the paths of the online orders after checkout:
 * the list by state, the detail, cancelling, paying again, the store's shipment and its logistics, confirming receipt,
 * evaluating and deleting. The after-sale paths are in AfterSaleApi, registered from here.
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Orders are the records that /online/order/commit keeps in the user's "orders" (CartApi, newest first); this area adds
 * shipTime, finishTime (received), evaluateTime, cancelTime and the parcel "ship" {ecId, ecName, shipCode, traces
 * [{acceptTime, acceptStation}] oldest first}. orderStatus is the code the order screens show: 100 waiting for payment,
 * 150 cancelled, 190 a presale order whose deposit is paid (its tail is due), 200 paid, 300 shipped, 400 received (to evaluate), 500 evaluated, and the after-sale codes of
 * AfterSaleApi. The store's side (shipping) is {@link #ship}, which the tests call: no app path ships.
 */
public final class OrderApi {

    static final int CANCELLED = 150;
    static final int SHIPPED = 300;
    static final int RECEIVED = 400;
    static final int EVALUATED = 500;
    /** The codes from which the store may ship: paid, or paid again after a refund was withdrawn, failed or lost. */
    private static final int[] SHIPPABLE = {CartApi.PAID, 220, 250, 270, 290};

    /** The reasons, express companies and answer days, only read (the seeded orders are built from a fresh copy). */
    static final JSONObject DATA = Store.object("orders.json");

    private OrderApi() {
    }

    public static void register(BackendServer s) {
        seed(s.store(), Store.object("orders.json").getJSONObject("orders"));
        s.on("/online/order/list", OrderApi::list);
        s.on("/online/order/detail", OrderApi::detail);
        s.on("/online/order/cancel", OrderApi::cancel);
        s.on("/online/order/pay", OrderApi::pay);
        s.on("/online/cart/calcTail", OrderApi::calcTail);
        s.on("/online/order/confirm", OrderApi::confirm);
        s.on("/online/order/del", OrderApi::delete);
        s.on("/online/order/ecview", OrderApi::ecview);
        s.on("/online/order/eval", OrderApi::evaluate);
        s.on("/online/order/goods/interest", OrderApi::interest);
        s.on("/base/ec/list", req -> Answer.ok(DATA.getJSONArray("companies")));
        AfterSaleApi.register(s);
    }

    /** The user's order with the id in the parameter; an error answer when there is none. */
    static JSONObject order(Req req, String key) {
        return order(req.user(), req.need(key, "订单不存在"));
    }

    static JSONObject order(JSONObject user, String id) {
        for (Object o : user.getJSONArray("orders")) {
            if (((JSONObject) o).getString("id").equals(id)) {
                return (JSONObject) o;
            }
        }
        throw Answer.failure("订单不存在");
    }

    /** Whether the order shows under the tab: 0 all, 1 to pay, 2 to ship, 3 to receive, 4 to evaluate. */
    private static boolean inTab(JSONObject order, int tab) {
        int code = order.getIntValue("orderStatus");
        boolean closed = AfterSaleApi.closedByRefund(code);
        switch (tab) {
            case 1:
                return code == CartApi.WAIT_PAY || code == PayApi.DEPOSIT_PAID;
            case 2:
                return code >= CartApi.PAID && code < SHIPPED && !closed;
            case 3:
                return code >= SHIPPED && code < RECEIVED && !closed;
            case 4:
                return code == RECEIVED;
            default:
                return true;
        }
    }

    /** OrderListBean: the user's orders under the tab "status", newest first. */
    static JSONObject list(Req req) {
        int tab = req.integer("status", 0);
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : req.user().getJSONArray("orders")) {
            JSONObject order = (JSONObject) o;
            if (inTab(order, tab)) {
                JSONObject row = WalletApi.pick(order, "id", "orderStatus", "orderBuyType", "totalCount", "payPrice", "storeName");
                row.put("orderGroupStatus", groupStatus(req.store(), order));
                row.put("mdou", 0);
                JSONArray goods = new JSONArray();
                for (Object g : order.getJSONArray("goods")) {
                    JSONObject line = WalletApi.pick((JSONObject) g, "img", "name", "price", "count", "g");
                    line.put("advert", text((JSONObject) g, "advert"));
                    goods.add(line);
                }
                row.put("list", goods);
                presale(order, row);
                rows.add(row);
            }
        }
        return Answer.ok(req.pageOf(rows));
    }

    /** OrderDetailBean: the order "orderId" with its address, goods, amounts, store phone and times. */
    static JSONObject detail(Req req) {
        JSONObject order = order(req, "orderId");
        JSONObject store = req.store().store(order.getIntValue("storeId"));
        JSONObject address = order.getJSONObject("address");
        JSONObject orderAddress = WalletApi.pick(address, "areaId", "mobile", "trueName", "zip");
        orderAddress.put("areaInfo", text(address, "areaBase") + text(address, "areaInfo"));
        JSONObject info = WalletApi.pick(order, "addTime", "goodsAmount", "id", "orderStatus", "storeId", "storeName", "remark",
                "g", "storeDiscount", "sysDiscount", "payPrice", "orderBuyType");
        info.put("orderNum", order.getString("orderSn"));
        info.put("phone", store.getString("telephone"));
        info.put("im", store.getString("imUsername"));
        info.put("shipPrice", order.get("shipFee"));
        info.put("totalCount", order.getString("totalCount"));
        info.put("totalPrice", order.get("payPrice"));
        info.put("mdou", 0);
        info.put("orderGroupStatus", groupStatus(req.store(), order));
        JSONArray goods = new JSONArray();
        for (Object o : order.getJSONArray("goods")) {
            JSONObject g = (JSONObject) o;
            JSONObject line = WalletApi.pick(g, "count", "detailId", "goodsId", "img", "name", "price", "specInfo", "subtotal");
            line.put("advert", text(g, "advert"));
            line.put("specId", g.getIntValue("skuId"));
            line.put("storeId", order.getIntValue("storeId"));
            goods.add(line);
        }
        info.put("list", goods);
        presale(order, info);
        JSONObject times = new JSONObject(true);
        times.put("orderStatus", order.getString("orderStatus"));
        for (String key : new String[]{"addTime", "payTime", "shipTime", "finishTime", "evaluateTime"}) {
            times.put(key, text(order, key));
        }
        AfterSaleApi.times(req.user(), order, times);
        JSONObject obj = new JSONObject(true);
        obj.put("orderAddress", orderAddress);
        obj.put("orderInfo", info);
        obj.put("orderStatusInfo", times);
        obj.put("operableStatus", new JSONArray());
        return Answer.ok(obj);
    }

    /** An unpaid order (a presale order whose deposit is paid too, which keeps the deposit) is closed: its stock and coupons come back. */
    static JSONObject cancel(Req req) {
        JSONObject order = order(req, "orderId");
        if (order.getIntValue("orderStatus") != CartApi.WAIT_PAY && order.getIntValue("orderStatus") != PayApi.DEPOSIT_PAID) {
            return Answer.fail("只有待付款的订单可以取消");
        }
        restock(req.store(), order);
        order.put("orderStatus", CANCELLED);
        order.put("cancelTime", Store.now());
        for (Object o : order.getJSONArray("userCouponIds")) {
            JSONObject coupon = CartCalc.userCoupon(req.user(), Integer.parseInt(String.valueOf(o)));
            if (coupon != null && !usedElsewhere(req.user(), o)) {
                coupon.put("status", 1);
                coupon.put("orderSn", "");
                coupon.put("useTime", "");
            }
        }
        return Answer.ok(null, "订单已取消");
    }

    /** Whether an order not cancelled still uses the coupon (a platform coupon is shared by the orders of one checkout). */
    private static boolean usedElsewhere(JSONObject user, Object couponId) {
        for (Object o : user.getJSONArray("orders")) {
            JSONObject order = (JSONObject) o;
            if (order.getIntValue("orderStatus") != CANCELLED && order.getJSONArray("userCouponIds").contains(couponId)) {
                return true;
            }
        }
        return false;
    }

    /** The order's goods go back into stock; a flash-sale line's pieces leave the sale's sold count and the user's share. */
    static void restock(Store db, JSONObject order) {
        for (Object o : order.getJSONArray("goods")) {
            JSONObject row = (JSONObject) o;
            JSONObject holder = CartCalc.stockHolder(db, row);
            if (holder != null) {
                holder.put("stock", holder.getIntValue("stock") + row.getIntValue("count"));
            }
            if (row.remove("flashSale") != null) {
                JSONObject flash = db.goods(row.getIntValue("goodsId")).getJSONObject("flash");
                flash.put("sold", flash.getIntValue("sold") - row.getIntValue("count"));
            }
        }
    }

    /** PayOrderBean: what an unpaid order comes to and the G it gives, for the pay screen. */
    static JSONObject pay(Req req) {
        JSONObject order = order(req, "orderId");
        if (order.getIntValue("orderStatus") != CartApi.WAIT_PAY) {
            return Answer.fail("订单已支付或已关闭");
        }
        JSONObject obj = new JSONObject(true);
        obj.put("id", order.getIntValue("id"));
        obj.put("orderAmount", PayApi.due(order));
        obj.put("gda", order.getString("g"));
        return Answer.ok(obj);
    }

    /** A group order's group as GroupLogic tells it (1 open, 2 formed, 3 failed); 0 for another order. */
    private static int groupStatus(Store db, JSONObject order) {
        JSONObject group = GroupLogic.group(db, order.getIntValue("openGroupId"));
        return group == null ? 0 : GroupLogic.status(db, group);
    }

    /** A presale order's deposit, tail and their times on the row, with whether the tail may be paid now. */
    private static void presale(JSONObject order, JSONObject row) {
        if (order.containsKey("presaleGoodsInfo")) {
            JSONObject presale = order.getJSONObject("presaleGoodsInfo").clone();
            presale.put("canPayTail", inTailTime(presale) ? 1 : 0);
            row.put("presaleGoodsInfo", presale);
        }
    }

    /** Whether now lies in the presale's time for paying the tail. */
    private static boolean inTailTime(JSONObject presale) {
        String now = Store.now();
        return now.compareTo(presale.getString("tailBeginTime")) >= 0 && now.compareTo(presale.getString("tailEndTime")) <= 0;
    }

    /**
     * ShopCarSubmitBean of the tail step: the presale order "orderId" whose deposit is paid as the checkout's one store,
     * each goods a line whose cartId is the order's id (the checkout's commit then hands the order on to be paid).
     */
    static JSONObject calcTail(Req req) {
        JSONObject order = order(req, "orderId");
        if (order.getIntValue("orderStatus") != PayApi.DEPOSIT_PAID) {
            return Answer.fail("订单不在付尾款阶段");
        }
        JSONObject presale = order.getJSONObject("presaleGoodsInfo").clone();
        if (!inTailTime(presale)) {
            return Answer.fail("不在尾款支付时间内");
        }
        presale.put("isPayDeposit", 1);
        JSONArray carts = new JSONArray();
        for (Object o : order.getJSONArray("goods")) {
            JSONObject g = (JSONObject) o;
            JSONObject row = WalletApi.pick(g, "specInfo", "count", "g");
            row.put("cartId", order.getIntValue("id"));
            row.put("type", CartCalc.BUY_PRESALE);
            row.put("goodsName", g.getString("name"));
            row.put("mainImgUrl", g.getString("img"));
            row.put("advertDesc", text(g, "advert"));
            row.put("cartPrice", g.get("price"));
            row.put("presaleGoodsInfo", presale);
            carts.add(row);
        }
        JSONObject store = WalletApi.pick(order, "storeId", "storeName", "payPrice");
        store.put("shipfee", order.get("shipFee"));
        store.put("total", order.get("payPrice"));
        store.put("invoice", order.getJSONObject("invoice").getIntValue("type"));
        store.put("msg", text(order, "remark"));
        store.put("goodsCarts", carts);
        JSONObject obj = new JSONObject(true);
        obj.put("storeList", new JSONArray(java.util.Collections.singletonList(store)));
        obj.put("totalCount", order.getIntValue("totalCount"));
        obj.put("total", presale.getDoubleValue("tailTotal"));
        obj.put("addList", AddressApi.rows(req.user()));
        return Answer.ok(obj);
    }

    /**
     * The store ships a paid order (an order whose refund was withdrawn, failed or lost too): the parcel with the
     * company's name and its first traces, and status 300. What the store's own back office does; no app path.
     */
    public static void ship(Store db, JSONObject order, int ecId, String shipCode) {
        int code = order.getIntValue("orderStatus");
        boolean shippable = false;
        for (int c : SHIPPABLE) {
            shippable |= c == code;
        }
        if (!shippable) {
            throw Answer.failure("订单状态不能发货");
        }
        JSONObject company = company(ecId);
        if (company == null || shipCode == null || shipCode.isEmpty()) {
            throw Answer.failure("请填写快递公司和运单号");
        }
        JSONObject store = db.store(order.getIntValue("storeId"));
        String now = Store.now();
        JSONArray traces = new JSONArray();
        traces.add(trace(now, "【" + store.getString("city") + "】" + store.getString("storeName") + " 已发货，"
                + company.getString("name") + "已揽收"));
        traces.add(trace(now, "快件发往" + order.getJSONObject("address").getString("areaBase")));
        JSONObject parcel = new JSONObject(true);
        parcel.put("ecId", ecId);
        parcel.put("ecName", company.getString("name"));
        parcel.put("shipCode", shipCode);
        parcel.put("traces", traces);
        order.put("ship", parcel);
        order.put("shipTime", now);
        order.put("orderStatus", SHIPPED);
    }

    /** The express company with the id (data/orders.json companies); null if none. */
    static JSONObject company(int ecId) {
        for (Object o : DATA.getJSONArray("companies")) {
            if (((JSONObject) o).getIntValue("id") == ecId) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    static JSONObject trace(String time, String station) {
        JSONObject trace = new JSONObject(true);
        trace.put("acceptTime", time);
        trace.put("acceptStation", station);
        return trace;
    }

    /**
     * ShipDataBean: the parcels of order "orderId" (type 1: what the store shipped, none before shipping) or of
     * after-sale "orderId" (type 2: the goods the buyer sent back), each with its goods and traces.
     */
    static JSONObject ecview(Req req) {
        JSONObject order;
        JSONObject parcel;
        if (req.integer("type", 1) == 2) {
            JSONObject afterSale = AfterSaleApi.byId(req.user(), req.integer("orderId", 0));
            order = order(req.user(), afterSale.getString("orderId"));
            parcel = afterSale.getJSONObject("ship");
        } else {
            order = order(req, "orderId");
            parcel = order.getJSONObject("ship");
        }
        JSONArray parcels = new JSONArray();
        if (parcel != null) {
            JSONObject row = WalletApi.pick(parcel, "ecName", "shipCode", "traces");
            JSONArray goods = new JSONArray();
            for (Object o : order.getJSONArray("goods")) {
                goods.add(WalletApi.pick((JSONObject) o, "img", "name"));
            }
            row.put("shipGoods", goods);
            parcels.add(row);
        }
        return Answer.ok(parcels);
    }

    /**
     * PaySuccessBean: the buyer has received a shipped order (status 400). The points of the order (one a yuan paid)
     * go to the user's integral with a record in integralLog; g is the G that the order's goods give.
     */
    static JSONObject confirm(Req req) {
        JSONObject user = req.user();
        JSONObject order = order(req, "orderId");
        int code = order.getIntValue("orderStatus");
        if (text(order, "shipTime").isEmpty() || !text(order, "finishTime").isEmpty() || AfterSaleApi.closedByRefund(code)) {
            return Answer.fail("订单未发货或已收货");
        }
        if (AfterSaleApi.open(user, order)) {
            return Answer.fail("售后处理中，不能确认收货");
        }
        int points = (int) order.getDoubleValue("payPrice");
        order.put("orderStatus", RECEIVED);
        order.put("finishTime", Store.now());
        TaskApi.addPoints(user, points, "确认收货：" + order.getString("orderSn"));
        JSONObject obj = new JSONObject(true);
        obj.put("g", order.getString("g"));
        obj.put("points", String.valueOf(points));
        return Answer.ok(obj, "确认收货成功");
    }

    /** IntBean 0: a closed or finished order leaves the user's list; one in progress stays. */
    static JSONObject delete(Req req) {
        JSONObject user = req.user();
        JSONObject order = order(req, "orderId");
        int code = order.getIntValue("orderStatus");
        boolean finished = code == CANCELLED || AfterSaleApi.closedByRefund(code) || !text(order, "finishTime").isEmpty();
        if (!finished || AfterSaleApi.open(user, order)) {
            return Answer.fail("订单进行中，不能删除");
        }
        user.getJSONArray("orders").remove(order);
        return Answer.ok(0, "删除成功");
    }

    /**
     * EvaBean: the evaluation of a received order, one per goods (descriptionEvaluate 1 to 5, evaluateInfo, the
     * uploaded pictures in imgBase64) and the store's service and shipping (1 to 5). Each goods evaluation joins
     * the goods' evals, which its detail lists; the order is then evaluated (500).
     */
    static JSONObject evaluate(Req req) {
        JSONObject user = req.user();
        JSONObject order = order(req, "orderId");
        if (order.getIntValue("orderStatus") != RECEIVED) {
            return Answer.fail("该订单不能评价");
        }
        if (stars(req.params, "serviceEvaluate") || stars(req.params, "shipEvaluate")) {
            return Answer.fail("请为店铺服务和物流评分");
        }
        JSONArray evals = req.params.getJSONArray("descriptionEvaluates");
        List<Integer> ordered = new ArrayList<>();
        for (Object o : order.getJSONArray("goods")) {
            ordered.add(((JSONObject) o).getIntValue("goodsId"));
        }
        if (evals == null || evals.size() != ordered.size()) {
            return Answer.fail("请评价订单的每件商品");
        }
        for (Object o : evals) {
            JSONObject e = (JSONObject) o;
            if (!ordered.contains(e.getIntValue("goodsId")) || stars(e, "descriptionEvaluate")) {
                return Answer.fail("请为每件商品评分");
            }
        }
        boolean anonymous = "1".equals(req.str("anonymous"));
        String now = Store.now();
        for (Object o : evals) {
            JSONObject e = (JSONObject) o;
            JSONObject eval = new JSONObject(true);
            eval.put("userId", user.getString("userId"));
            eval.put("userName", anonymous ? "匿名用户" : user.getString("nickName"));
            eval.put("headimgurl", user.getString("headImg"));
            eval.put("evaluateBuyerVal", e.getIntValue("descriptionEvaluate"));
            eval.put("evaluateInfo", e.getString("evaluateInfo"));
            eval.put("evaluateSellerInfo", "");
            eval.put("imgs", e.getJSONArray("imgBase64") == null ? new JSONArray() : e.getJSONArray("imgBase64"));
            eval.put("addTime", now);
            Store.list(req.store().goods(e.getIntValue("goodsId")), "evals").add(eval);
        }
        order.put("orderStatus", EVALUATED);
        order.put("evaluateTime", now);
        order.put("evaluation", req.params);
        return Answer.ok(null, "评价成功");
    }

    /** Whether a rating is missing or outside 1 to 5. */
    private static boolean stars(JSONObject o, String key) {
        int stars = o.getIntValue(key);
        return stars < 1 || stars > 5;
    }

    /** LikeBean: goods of the same classes as the order's goods (then of its store), the ordered ones left out. */
    static JSONObject interest(Req req) {
        Store db = req.store();
        JSONObject order = order(req, "orderId");
        List<Integer> bought = new ArrayList<>();
        List<Integer> classes = new ArrayList<>();
        for (Object o : order.getJSONArray("goods")) {
            JSONObject g = db.goods(((JSONObject) o).getIntValue("goodsId"));
            bought.add(g.getIntValue("id"));
            classes.add(g.getIntValue("gcId") / 10);
        }
        List<JSONObject> like = new ArrayList<>();
        for (int pass = 0; pass < 2; pass++) {
            for (Object o : db.goods) {
                JSONObject g = (JSONObject) o;
                boolean fits = pass == 0 ? classes.contains(g.getIntValue("gcId") / 10) : g.getIntValue("storeId") == order.getIntValue("storeId");
                if (fits && !bought.contains(g.getIntValue("id"))) {
                    bought.add(g.getIntValue("id"));
                    JSONObject row = WalletApi.pick(g, "id", "img", "price");
                    row.put("gName", g.getString("name"));
                    like.add(row);
                }
            }
        }
        JSONObject obj = new JSONObject(true);
        obj.put("goodsLike", like);
        return Answer.ok(obj);
    }

    /** Gives the users their seeded orders (data/orders.json), built as a checkout builds them and paid by Alipay. */
    private static void seed(Store db, JSONObject seeds) {
        for (String userId : seeds.keySet()) {
            JSONObject user = db.user(userId);
            for (Object o : seeds.getJSONArray(userId)) {
                JSONObject s = (JSONObject) o;
                JSONArray goods = new JSONArray();
                double amount = 0;
                int count = 0;
                double g = 0;
                int storeId = 0;
                for (Object l : s.getJSONArray("goods")) {
                    JSONObject line = (JSONObject) l;
                    JSONObject row = CartApi.goodsRow(db, line);
                    goods.add(row);
                    amount += row.getDoubleValue("price") * line.getIntValue("count");
                    count += line.getIntValue("count");
                    g += row.getDoubleValue("g");
                    storeId = db.goods(line.getIntValue("goodsId")).getIntValue("storeId");
                }
                JSONObject store = db.store(storeId);
                double shipFee = CartCalc.shipFee(store, amount);
                int id = db.nextId();
                JSONObject order = new JSONObject(true);
                order.put("id", id);
                order.put("orderSn", "YM" + s.getString("addTime").replaceAll("\\D", "") + id);
                order.put("userId", userId);
                order.put("storeId", storeId);
                order.put("storeName", store.getString("storeName"));
                order.put("orderBuyType", CartCalc.BUY_NORMAL);
                order.put("orderStatus", s.getIntValue("orderStatus"));
                order.put("goods", goods);
                order.put("totalCount", count);
                order.put("goodsAmount", CartCalc.money(amount));
                order.put("shipFee", shipFee);
                order.put("storeDiscount", 0);
                order.put("sysDiscount", 0);
                order.put("payPrice", CartCalc.money(amount + shipFee));
                order.put("g", CartCalc.money(g));
                order.put("userCouponIds", new JSONArray());
                order.put("address", s.getJSONObject("address"));
                JSONObject invoice = new JSONObject(true);
                invoice.put("type", 2);
                invoice.put("invoice", "");
                invoice.put("invoiceNum", "");
                order.put("invoice", invoice);
                order.put("remark", "");
                order.put("noticeMobile", "");
                for (String key : new String[]{"addTime", "payTime", "shipTime", "finishTime", "evaluateTime"}) {
                    order.put(key, s.getString(key));
                }
                order.put("payType", PayApi.PAY_ALI);
                JSONObject parcel = WalletApi.pick(s, "ecId", "shipCode", "traces");
                parcel.put("ecName", company(s.getIntValue("ecId")).getString("name"));
                order.put("ship", parcel);
                user.getJSONArray("orders").add(0, order);
            }
        }
    }

    /** The text of a field; "" when absent. */
    static String text(JSONObject o, String key) {
        String value = o.getString(key);
        return value == null ? "" : value;
    }
}
