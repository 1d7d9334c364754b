/*
 * The backend stand-in of the shop app, for runs and tests: the after-sale paths of the online orders:
 * refunds, returns of goods with their logistics, and appeals to the platform.
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * An after-sale is a record in the user's "refunds" (newest first): {id, orderId, refundSn, kind (1 refund of the money,
 * 2 return of the goods), stage (2 before shipping, 3 shipped, 6 or 7 received), state (an index of the codes below),
 * reasonId, reason, remark, goodsStatus (1 received, 2 not, for a refund of a shipped order), imgs, amount (the order's
 * pay price), addTime, handleTime, handleReason, appealId, appealTime, appealHandleTime, appealCount, ship (the goods
 * sent back: ecId, ecName, shipCode, imgs, traces)}. Each change sets the order's orderStatus to the code that the
 * order screens show for that kind, stage and state (CODES). The store answers through {@link #handle} and the
 * platform judges appeals through {@link #judge}: what their back offices do, no app path. A refund pays the order's
 * price back: to the balance with a wallet record when it was paid by balance, else the way it was paid.
 */
public final class AfterSaleApi {

    /** States: applied, withdrawn, refunded, refused by the store, given up after the refusal, appealing, appeal withdrawn, appeal won, appeal lost, return agreed (send the goods back), goods sent back. */
    static final int APPLIED = 0;
    static final int CANCELLED = 1;
    static final int REFUNDED = 2;
    static final int REFUSED = 3;
    static final int GAVE_UP = 4;
    static final int APPEALING = 5;
    static final int APPEAL_CLOSED = 6;
    static final int APPEAL_WON = 7;
    static final int APPEAL_LOST = 8;
    static final int AGREED = 9;
    static final int SENT = 10;
    private static final String[] STATE_TEXT = {"待商家处理", "已撤销", "退款成功", "商家已拒绝", "已取消", "申诉中", "申诉已关闭",
            "申诉成功", "申诉失败", "商家已同意，待寄回商品", "商品已寄回，待商家收货"};

    /** The order codes by kind and stage, in the order of the states; 0 where a state can't happen. */
    private static final int[] REFUND_BEFORE_SHIP = {210, 220, 230, 240, 250, 260, 270, 280, 290, 0, 0};
    private static final int[] REFUND_SHIPPED = {305, 310, 315, 320, 325, 330, 335, 340, 345, 0, 0};
    private static final int[] REFUND_RECEIVED = {600, 610, 620, 630, 640, 650, 660, 680, 670, 0, 0};
    private static final int[] RETURN_SHIPPED = {355, 360, 394, 365, 370, 373, 376, 382, 379, 367, 388};
    private static final int[] RETURN_RECEIVED = {700, 710, 790, 720, 733, 737, 740, 760, 750, 730, 780};

    private AfterSaleApi() {
    }

    static void register(BackendServer s) {
        s.on("/order/return/reasons", req -> Answer.ok(OrderApi.DATA.getJSONArray("reasons")));
        s.on("/online/order/applyrefund", AfterSaleApi::applyRefund);
        s.on("/order/return/commit", AfterSaleApi::applyReturn);
        s.on("/online/order/refunddetail", AfterSaleApi::refundDetail);
        s.on("/order/return/detail", AfterSaleApi::returnDetail);
        s.on("/online/order/ccancel", req -> withdraw(req, 1));
        s.on("/order/return/cancel", req -> withdraw(req, 2));
        s.on("/online/order/noAppeal", AfterSaleApi::giveUp);
        s.on("/order/return/logistics", AfterSaleApi::sendBack);
        s.on("/online/order/submitAppeal", AfterSaleApi::appeal);
        s.on("/online/order/cancelAppeal", AfterSaleApi::cancelAppeal);
        s.on("/online/order/appealDetail", AfterSaleApi::appealDetail);
        s.on("/online/order/refundlist", AfterSaleApi::list);
    }

    private static int[] codes(int kind, int stage) {
        if (kind == 1) {
            return stage == 2 ? REFUND_BEFORE_SHIP : stage == 3 ? REFUND_SHIPPED : REFUND_RECEIVED;
        }
        return stage == 3 ? RETURN_SHIPPED : RETURN_RECEIVED;
    }

    /** Moves the after-sale to the state and its order to the matching code. */
    private static void move(JSONObject user, JSONObject afterSale, int state) {
        afterSale.put("state", state);
        OrderApi.order(user, afterSale.getString("orderId"))
                .put("orderStatus", codes(afterSale.getIntValue("kind"), afterSale.getIntValue("stage"))[state]);
    }

    /** Whether the code is that of an order closed by a refund (a won appeal refunds the money at once). */
    static boolean closedByRefund(int code) {
        for (int[] codes : new int[][]{REFUND_BEFORE_SHIP, REFUND_SHIPPED, REFUND_RECEIVED, RETURN_SHIPPED, RETURN_RECEIVED}) {
            if (code == codes[REFUNDED] || codes[AGREED] == 0 && code == codes[APPEAL_WON]) {
                return true;
            }
        }
        return false;
    }

    /** The order's latest after-sale; null if none. */
    static JSONObject latest(JSONObject user, JSONObject order) {
        for (Object o : user.getJSONArray("refunds")) {
            if (((JSONObject) o).getString("orderId").equals(order.getString("id"))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /** Whether the order has an after-sale that waits for the store, the platform or the goods. */
    static boolean open(JSONObject user, JSONObject order) {
        JSONObject afterSale = latest(user, order);
        if (afterSale == null) {
            return false;
        }
        int state = afterSale.getIntValue("state");
        return state == APPLIED || state == APPEALING || state == AGREED || state == SENT
                || state == APPEAL_WON && afterSale.getIntValue("kind") == 2;
    }

    /** The user's after-sale with the id; an error answer when there is none. */
    static JSONObject byId(JSONObject user, int id) {
        for (Object o : user.getJSONArray("refunds")) {
            if (((JSONObject) o).getIntValue("id") == id) {
                return (JSONObject) o;
            }
        }
        throw Answer.failure("售后记录不存在");
    }

    /** The latest after-sale of the kind for order "key"; an error answer when there is none. */
    private static JSONObject ofOrder(Req req, String key, int kind) {
        JSONObject afterSale = latest(req.user(), OrderApi.order(req, key));
        if (afterSale == null || kind != 0 && afterSale.getIntValue("kind") != kind) {
            throw Answer.failure(kind == 2 ? "没有退货申请" : "没有退款申请");
        }
        return afterSale;
    }

    /** The after-sale times of the order's detail: those of its latest refund or return. */
    static void times(JSONObject user, JSONObject order, JSONObject times) {
        JSONObject afterSale = latest(user, order);
        boolean refund = afterSale != null && afterSale.getIntValue("kind") == 1;
        boolean goods = afterSale != null && afterSale.getIntValue("kind") == 2;
        times.put("refundApplyTime", refund ? afterSale.getString("addTime") : "");
        times.put("refundHandleTime", refund ? OrderApi.text(afterSale, "handleTime") : "");
        times.put("returnApplyTime", goods ? afterSale.getString("addTime") : "");
        times.put("returnHandleTime", goods ? OrderApi.text(afterSale, "handleTime") : "");
        times.put("returnShipTime", goods && afterSale.getJSONObject("ship") != null ? afterSale.getJSONObject("ship").getString("time") : "");
    }

    /**
     * A new after-sale of the order: a refund of the money while not received or after, a return of the goods once
     * shipped. Not while another one is in progress, nor after the order was refunded; again after one was withdrawn
     * or at a later stage of the order (shipped, received) than the last one.
     */
    private static JSONObject apply(Req req, int kind, int reasonId, String remark, Object imgs) {
        JSONObject user = req.user();
        JSONObject order = OrderApi.order(req, "orderId");
        int code = order.getIntValue("orderStatus");
        if (OrderApi.text(order, "payTime").isEmpty() || code == OrderApi.CANCELLED) {
            throw Answer.failure("订单未支付");
        }
        boolean shipped = !OrderApi.text(order, "shipTime").isEmpty();
        boolean received = !OrderApi.text(order, "finishTime").isEmpty();
        if (kind == 2 && !shipped) {
            throw Answer.failure("订单未发货，请申请退款");
        }
        int stage = received ? (kind == 1 ? 6 : 7) : shipped ? 3 : 2;
        JSONObject last = latest(user, order);
        if (closedByRefund(code) || open(user, order) || last != null && last.getIntValue("state") != CANCELLED
                && level(last.getIntValue("stage")) >= level(stage)) {
            throw Answer.failure("该订单不能再申请售后");
        }
        JSONObject reason = null;
        for (Object o : OrderApi.DATA.getJSONArray("reasons")) {
            reason = ((JSONObject) o).getIntValue("reasonId") == reasonId ? (JSONObject) o : reason;
        }
        if (reason == null) {
            throw Answer.failure(kind == 1 ? "请选择退款原因" : "请选择退货原因");
        }
        int id = req.store().nextId();
        String now = Store.now();
        JSONObject afterSale = new JSONObject(true);
        afterSale.put("id", id);
        afterSale.put("orderId", order.getString("id"));
        afterSale.put("refundSn", (kind == 1 ? "TK" : "TH") + now.replaceAll("\\D", "") + id);
        afterSale.put("kind", kind);
        afterSale.put("stage", stage);
        afterSale.put("reasonId", reasonId);
        afterSale.put("reason", reason.getString("reason"));
        afterSale.put("remark", remark == null ? "" : remark);
        afterSale.put("imgs", imgs instanceof JSONArray ? imgs : new JSONArray());
        afterSale.put("amount", order.getDoubleValue("payPrice"));
        afterSale.put("addTime", now);
        afterSale.put("appealCount", 0);
        user.getJSONArray("refunds").add(0, afterSale);
        move(user, afterSale, APPLIED);
        return afterSale;
    }

    private static int level(int stage) {
        return stage == 2 ? 0 : stage == 3 ? 1 : 2;
    }

    /**
     * StringBean: a refund of order "orderId" with the reason "refundDeclare", the buyer's words "reason", the pictures
     * "imgUrl" and, once shipped, whether the goods came ("goodsStatus" 1 or 2).
     */
    static JSONObject applyRefund(Req req) {
        JSONObject order = OrderApi.order(req, "orderId");
        int goodsStatus = req.integer("goodsStatus", 0);
        if (!OrderApi.text(order, "shipTime").isEmpty() && OrderApi.text(order, "finishTime").isEmpty()
                && goodsStatus != 1 && goodsStatus != 2) {
            return Answer.fail("请选择货物状态");
        }
        JSONObject afterSale = apply(req, 1, req.integer("refundDeclare", 0), req.str("reason"), req.params.get("imgUrl"));
        afterSale.put("goodsStatus", goodsStatus);
        return Answer.ok(afterSale.getString("refundSn"), "退款申请已提交");
    }

    /** IntBean: a return of the goods of order "orderId" with the reason "paraId", the words "content" and the pictures "imgUrls". */
    static JSONObject applyReturn(Req req) {
        JSONObject afterSale = apply(req, 2, req.integer("paraId", 0), req.str("content"), req.params.get("imgUrls"));
        return Answer.ok(afterSale.getIntValue("id"), "退货申请已提交");
    }

    /** RefundMoneyDetailBean: the latest refund of order "id", the days the store has to answer counted from its time. */
    static JSONObject refundDetail(Req req) {
        JSONObject afterSale = ofOrder(req, "id", 1);
        JSONObject order = OrderApi.order(req, "id");
        JSONObject obj = new JSONObject(true);
        obj.put("refundId", afterSale.getIntValue("id"));
        obj.put("refundAmount", afterSale.getDoubleValue("amount"));
        obj.put("lastTime", afterSale.getString("addTime"));
        obj.put("time", OrderApi.DATA.getIntValue("refundDays"));
        obj.put("handleTime", OrderApi.text(afterSale, "handleTime"));
        obj.put("handleReason", OrderApi.text(afterSale, "handleReason"));
        obj.put("addTime", afterSale.getString("addTime"));
        obj.put("orderId", order.getString("orderSn"));
        obj.put("reason", words(afterSale));
        return Answer.ok(obj);
    }

    private static String words(JSONObject afterSale) {
        String remark = OrderApi.text(afterSale, "remark");
        return afterSale.getString("reason") + (remark.isEmpty() ? "" : "：" + remark);
    }

    /** ReturnGoodsDetailBean: the latest return of order "id", where the goods go back to (the store) and its days. */
    static JSONObject returnDetail(Req req) {
        JSONObject afterSale = ofOrder(req, "id", 2);
        JSONObject store = req.store().store(OrderApi.order(req, "id").getIntValue("storeId"));
        JSONObject obj = new JSONObject(true);
        obj.put("id", afterSale.getIntValue("id"));
        obj.put("amount", String.format("%.2f", afterSale.getDoubleValue("amount")));
        obj.put("returnAddress", store.getString("address"));
        obj.put("returnName", store.getString("storeName"));
        obj.put("returnMobile", store.getString("telephone"));
        obj.put("addTime", afterSale.getString("addTime"));
        obj.put("days", OrderApi.DATA.getIntValue("returnDays"));
        obj.put("refundSn", afterSale.getString("refundSn"));
        obj.put("reason", words(afterSale));
        return Answer.ok(obj);
    }

    /** StringBean: the buyer withdraws the refund (kind 1) or return (kind 2) of order "id" before the store answers. */
    static JSONObject withdraw(Req req, int kind) {
        JSONObject afterSale = ofOrder(req, "id", kind);
        if (afterSale.getIntValue("state") != APPLIED) {
            return Answer.fail("商家已处理，不能撤销");
        }
        afterSale.put("handleTime", Store.now());
        move(req.user(), afterSale, CANCELLED);
        return Answer.ok(null, "已撤销申请");
    }

    /** ShellBean: the buyer accepts the store's refusal of order "id"; the after-sale ends there. */
    static JSONObject giveUp(Req req) {
        JSONObject afterSale = ofOrder(req, "id", 0);
        if (afterSale.getIntValue("state") != REFUSED) {
            return Answer.fail("商家未拒绝，不能取消");
        }
        move(req.user(), afterSale, GAVE_UP);
        return Answer.ok(shell(afterSale), "已取消售后申请");
    }

    /** StringBean: the goods of order "orderId" go back by the company "paraId" with the number "content" and pictures "imgUrls". */
    static JSONObject sendBack(Req req) {
        JSONObject afterSale = ofOrder(req, "orderId", 2);
        int state = afterSale.getIntValue("state");
        if (state != AGREED && state != APPEAL_WON) {
            return Answer.fail("商家同意退货后才能寄回");
        }
        JSONObject company = OrderApi.company(req.integer("paraId", 0));
        if (company == null) {
            return Answer.fail("请选择物流公司");
        }
        String shipCode = req.need("content", "请填写运单号");
        JSONObject order = OrderApi.order(req, "orderId");
        String now = Store.now();
        JSONArray traces = new JSONArray();
        traces.add(OrderApi.trace(now, "【" + order.getJSONObject("address").getString("areaBase") + "】买家已寄出，"
                + company.getString("name") + "已揽收"));
        JSONObject ship = new JSONObject(true);
        ship.put("ecId", company.getIntValue("id"));
        ship.put("ecName", company.getString("name"));
        ship.put("shipCode", shipCode);
        ship.put("imgs", req.params.get("imgUrls") instanceof JSONArray ? req.params.get("imgUrls") : new JSONArray());
        ship.put("time", now);
        ship.put("traces", traces);
        afterSale.put("ship", ship);
        move(req.user(), afterSale, SENT);
        return Answer.ok(null, "提交成功");
    }

    /** ShellBean: an appeal to the platform against the store's refusal of order "orderId" (again after one was withdrawn). */
    static JSONObject appeal(Req req) {
        JSONObject afterSale = ofOrder(req, "orderId", 0);
        int state = afterSale.getIntValue("state");
        if (state != REFUSED && state != APPEAL_CLOSED) {
            return Answer.fail("商家拒绝后才能申诉");
        }
        afterSale.put("appealId", req.store().nextId());
        afterSale.put("appealTime", Store.now());
        afterSale.put("appealHandleTime", "");
        afterSale.put("appealCount", afterSale.getIntValue("appealCount") + 1);
        move(req.user(), afterSale, APPEALING);
        return Answer.ok(shell(afterSale), "申诉已提交");
    }

    /** ShellBean: the buyer withdraws appeal "appealId" of order "orderId" while the platform has not judged it. */
    static JSONObject cancelAppeal(Req req) {
        JSONObject afterSale = ofOrder(req, "orderId", 0);
        if (afterSale.getIntValue("state") != APPEALING || afterSale.getIntValue("appealId") != req.integer("appealId", 0)) {
            return Answer.fail("没有进行中的申诉");
        }
        afterSale.put("appealHandleTime", Store.now());
        move(req.user(), afterSale, APPEAL_CLOSED);
        return Answer.ok(shell(afterSale), "已取消申诉");
    }

    private static JSONObject shell(JSONObject afterSale) {
        JSONObject obj = new JSONObject(true);
        obj.put("appealInfo", words(afterSale));
        obj.put("appealStatus", STATE_TEXT[afterSale.getIntValue("state")]);
        obj.put("appealTime", OrderApi.text(afterSale, "appealTime"));
        obj.put("appleaId", afterSale.getIntValue("appealId"));
        obj.put("count", afterSale.getIntValue("appealCount"));
        obj.put("handleTime", OrderApi.text(afterSale, "appealHandleTime"));
        return obj;
    }

    /** ShellDetailBean: the appeal of order "orderId" with its after-sale and where goods go back to (the store). */
    static JSONObject appealDetail(Req req) {
        JSONObject afterSale = ofOrder(req, "orderId", 0);
        if (afterSale.getIntValue("appealCount") == 0) {
            return Answer.fail("没有申诉记录");
        }
        JSONObject store = req.store().store(OrderApi.order(req, "orderId").getIntValue("storeId"));
        JSONObject info = new JSONObject(true);
        info.put("sellerAddr", store.getString("address"));
        info.put("sellerName", store.getString("storeName"));
        info.put("sellerMobile", store.getString("telephone"));
        info.put("returnReason", words(afterSale));
        info.put("returnAmount", String.format("%.2f", afterSale.getDoubleValue("amount")));
        info.put("returnTime", afterSale.getString("addTime"));
        info.put("returnSn", afterSale.getString("refundSn"));
        info.put("returnStatusInfo", STATE_TEXT[afterSale.getIntValue("state")]);
        info.put("handleReason", OrderApi.text(afterSale, "handleReason"));
        JSONObject obj = new JSONObject(true);
        obj.put("appleaId", afterSale.getIntValue("appealId"));
        obj.put("appealTime", afterSale.getString("appealTime"));
        obj.put("handleTime", OrderApi.text(afterSale, "appealHandleTime"));
        obj.put("returnInfo", info);
        return Answer.ok(obj);
    }

    /** RefundListBean: the user's orders with an after-sale, by their latest after-sale, newest first. */
    static JSONObject list(Req req) {
        JSONObject user = req.user();
        List<JSONObject> rows = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (Object o : user.getJSONArray("refunds")) {
            JSONObject afterSale = (JSONObject) o;
            JSONObject order = null;
            for (Object x : user.getJSONArray("orders")) {
                order = ((JSONObject) x).getString("id").equals(afterSale.getString("orderId")) ? (JSONObject) x : order;
            }
            if (order == null || seen.contains(order.getString("id"))) {
                continue;
            }
            seen.add(order.getString("id"));
            JSONObject row = WalletApi.pick(order, "id", "orderStatus", "storeName");
            row.put("addTime", afterSale.getString("addTime"));
            row.put("orderId", order.getString("orderSn"));
            row.put("reason", words(afterSale));
            row.put("refundAmount", afterSale.getDoubleValue("amount"));
            row.put("telephone", req.store().store(order.getIntValue("storeId")).getString("telephone"));
            JSONArray goods = new JSONArray();
            for (Object g : order.getJSONArray("goods")) {
                JSONObject line = (JSONObject) g;
                JSONObject item = new JSONObject(true);
                item.put("goodsIcon", line.getString("img"));
                item.put("goodsName", line.getString("name"));
                item.put("goodsAmount", line.getIntValue("count"));
                item.put("specification", OrderApi.text(line, "specInfo"));
                goods.add(item);
            }
            row.put("goodsInfo", goods);
            rows.add(row);
        }
        return Answer.ok(req.pageOf(rows));
    }

    /**
     * The store answers the order's after-sale (its back office; no app path): an application is agreed (a refund
     * pays back, a return waits for the goods) or refused with the reason; goods sent back are received and paid back.
     */
    public static void handle(Store db, JSONObject user, JSONObject order, boolean agree, String reason) {
        JSONObject afterSale = latest(user, order);
        int state = afterSale == null ? -1 : afterSale.getIntValue("state");
        if (state != APPLIED && !(state == SENT && agree)) {
            throw Answer.failure("没有待处理的售后申请");
        }
        afterSale.put("handleTime", Store.now());
        if (!agree) {
            afterSale.put("handleReason", reason);
            move(user, afterSale, REFUSED);
        } else if (state == APPLIED && afterSale.getIntValue("kind") == 2) {
            move(user, afterSale, AGREED);
        } else {
            refund(db, user, order, afterSale, REFUNDED);
        }
    }

    /** The platform judges the order's appeal (its back office; no app path): a won refund pays back, a won return waits for the goods. */
    public static void judge(Store db, JSONObject user, JSONObject order, boolean won) {
        JSONObject afterSale = latest(user, order);
        if (afterSale == null || afterSale.getIntValue("state") != APPEALING) {
            throw Answer.failure("没有进行中的申诉");
        }
        afterSale.put("appealHandleTime", Store.now());
        if (won && afterSale.getIntValue("kind") == 1) {
            refund(db, user, order, afterSale, APPEAL_WON);
        } else {
            move(user, afterSale, won ? APPEAL_WON : APPEAL_LOST);
        }
    }

    /**
     * Pays the order's price back and closes the order: to the balance with a wallet record (classify 5 退款) when it
     * was paid by balance. Goods not shipped, or sent back, return to stock.
     */
    private static void refund(Store db, JSONObject user, JSONObject order, JSONObject afterSale, int state) {
        double amount = afterSale.getDoubleValue("amount");
        if (order.getIntValue("payType") == PayApi.PAY_BALANCE) {
            user.put("balance", CartCalc.money(user.getDoubleValue("balance") + amount));
            JSONObject record = WalletApi.record(db, user, "balance", 5, 13, "退款", BigDecimal.valueOf(amount),
                    "商城订单退款 " + order.getString("orderSn"), "TK");
            JSONObject first = order.getJSONArray("goods").getJSONObject(0);
            record.put("storeName", order.getString("storeName"));
            record.put("goodsName", first.getString("name"));
            record.put("img", first.getString("img"));
            record.put("orderId", order.getString("orderSn"));
        }
        if (afterSale.getIntValue("stage") == 2 || afterSale.getIntValue("kind") == 2) {
            OrderApi.restock(db, order);
        }
        order.put("refundTime", Store.now());
        move(user, afterSale, state);
    }
}
