/*
 * The backend stand-in of the shop app, for runs and tests: the paths of paying online orders, and the WeChat and Alipay
 * trades of offline ones (OfflineApi). Paying by balance with the pay password is the shop's own logic; WeChat pay and
 * Alipay are billing services and answer unpaid.
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Pays the user's online orders ("orders", status 100) in "orderIds". A balance payment takes the amount from
 * "balance", marks the orders paid (status 200, payType 3, payTime) and adds a record to "walletRecords"; a presale
 * order pays its deposit first (status 190) and its tail later, through /online/cart/calcTail and the checkout. A WeChat
 * or Alipay payment starts a trade in the user's "payTrades" that their check never finds paid.
 */
public final class PayApi {

    /** Pay types as PayActivity numbers them. */
    static final int PAY_ALI = 1;
    static final int PAY_WX = 2;
    static final int PAY_BALANCE = 3;
    /** A presale order whose deposit is paid and whose tail is still due. */
    static final int DEPOSIT_PAID = 190;

    private PayApi() {
    }

    public static void register(BackendServer s) {
        s.on("/pay/balance", PayApi::balance);
        s.on("/pay/wx", req -> trade(req, PAY_WX, orders(req)));
        s.on("/pay/ali", req -> trade(req, PAY_ALI, orders(req)));
        s.on("/pay/check/wx", PayApi::check);
        s.on("/pay/check/ali", PayApi::check);
    }


    static JSONObject balance(Req req) {
        JSONObject user = req.user();
        String password = req.need("tradePw", "请输入支付密码");
        if (user.getString("payPwd") == null) {
            return Answer.fail("请先设置支付密码");
        }
        if (!password.equals(user.getString("payPwd"))) {
            return Answer.fail("支付密码错误");
        }
        List<JSONObject> orders = orders(req);
        double amount = amount(orders);
        if (amount > user.getDoubleValue("balance")) {
            return Answer.fail("余额不足");
        }
        user.put("balance", CartCalc.money(user.getDoubleValue("balance") - amount));
        String now = Store.now();
        List<String> sns = new ArrayList<>();
        for (JSONObject order : orders) {
            order.put("orderStatus", order.containsKey("presaleGoodsInfo") && order.getIntValue("orderStatus") == CartApi.WAIT_PAY
                    ? DEPOSIT_PAID : CartApi.PAID);
            order.put("payType", PAY_BALANCE);
            order.put("payTime", now);
            sns.add(order.getString("orderSn"));
        }
        JSONObject first = orders.get(0);
        JSONObject record = WalletApi.record(req.store(), user, "balance", 1, 1, "商城消费", BigDecimal.valueOf(-amount),
                "商城订单支付 " + String.join(",", sns), "SC");
        record.put("storeName", first.getString("storeName"));
        record.put("goodsName", first.getJSONArray("goods").getJSONObject(0).getString("name"));
        record.put("orderId", String.join(",", sns));
        return Answer.ok(null, "支付成功");
    }

    /**
     * AwakeWxPayBean / AwakeAliPayBean ("data"): a new trade of the orders, with what the billing app is handed.
     */
    static JSONObject trade(Req req, int payType, List<JSONObject> orders) {
        JSONObject user = req.user();
        JSONObject trade = new JSONObject(true);
        String outTradeNo = "T" + req.store().nextId() + System.currentTimeMillis();
        trade.put("outTradeNo", outTradeNo);
        trade.put("payType", payType);
        trade.put("amount", amount(orders));
        trade.put("orderIds", req.params.get("orderIds"));
        JSONArray trades = user.getJSONArray("payTrades");
        if (trades == null) {
            trades = new JSONArray();
            user.put("payTrades", trades);
        }
        trades.add(trade);
        JSONObject data = new JSONObject(true);
        data.put("orderNum", outTradeNo);
        if (payType == PAY_WX) {
            JSONObject orderString = new JSONObject(true);
            orderString.put("partnerid", "stand-in");
            orderString.put("prepayid", "wx" + UUID.randomUUID().toString().replace("-", ""));
            orderString.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
            orderString.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            orderString.put("sign", "");
            data.put("orderString", orderString);
        } else {
            data.put("orderString", "out_trade_no=" + outTradeNo + "&total_amount=" + trade.getDoubleValue("amount"));
        }
        JSONObject answer = Answer.ok();
        answer.put("data", data);
        return answer;
    }

    /** The billing service's answer for trade "outTradeNo": never paid here. */
    static JSONObject check(Req req) {
        JSONArray trades = req.user().getJSONArray("payTrades");
        for (Object o : trades == null ? new JSONArray() : trades) {
            JSONObject trade = (JSONObject) o;
            if (trade.getString("outTradeNo").equals(req.str("outTradeNo"))) {
                return Answer.fail("订单未支付");
            }
        }
        return Answer.fail("交易不存在");
    }

    /** The user's online orders in "orderIds" that wait for a payment (orderType 1; OfflineApi's are the others). */
    private static List<JSONObject> orders(Req req) {
        if (!"1".equals(req.str("orderType"))) {
            throw Answer.failure("订单不存在");
        }
        List<JSONObject> orders = new ArrayList<>();
        for (Object id : CartApi.ids(req.params.get("orderIds"))) {
            JSONObject order = OrderApi.order(req.user(), String.valueOf(id));
            if (order.getIntValue("orderStatus") != CartApi.WAIT_PAY && order.getIntValue("orderStatus") != DEPOSIT_PAID) {
                throw Answer.failure("订单已支付或已关闭");
            }
            orders.add(order);
        }
        if (orders.isEmpty()) {
            throw Answer.failure("订单不存在");
        }
        return orders;
    }

    static double amount(List<JSONObject> orders) {
        double amount = 0;
        for (JSONObject order : orders) {
            amount += due(order);
        }
        return CartCalc.money(amount);
    }

    /** What the order asks for now: a presale order its deposit while unpaid and then its tail, any other its price. */
    static double due(JSONObject order) {
        JSONObject presale = order.getJSONObject("presaleGoodsInfo");
        if (presale == null) {
            return order.getDoubleValue("payPrice");
        }
        return presale.getDoubleValue(order.getIntValue("orderStatus") == CartApi.WAIT_PAY ? "depositTotal" : "tailTotal");
    }
}
