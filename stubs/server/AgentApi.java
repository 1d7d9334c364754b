/*
 * The backend stand-in of the shop app, for runs and tests: the paths of the agent centre (levels, upgrade, shops, team,
 * profit).
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Agents from data/usercenter-agents.json: a 县代理 (rank 2) governs the shops and lower agents of its district, a 省代理
 * (3) those of its province; the shops an agent brought in belong to it. An upgrade is an order paid from the balance
 * through /pay/balance; the paid rank shows in the agent centre and the user centre.
 */
public final class AgentApi {

    private AgentApi() {
    }

    /**
     * Registers the paths. /pay/balance pays the user's agent orders and hands other orders to the handler registered
     * before (the pay area's), so this area registers after it.
     */
    public static void register(BackendServer s) {
        s.on("/agent/typelist", req -> {
            req.user();
            return Answer.ok(req.store().agents.getJSONArray("types"));
        });
        s.on("/agent/submintOrder", AgentApi::submitOrder);
        BackendServer.Handler orders = s.handler("/pay/balance");
        s.on("/pay/balance", req -> pay(req, orders));
        s.on("/agentStat/getStatics", AgentApi::statics);
        s.on("/agentStat/getAgentDetail", AgentApi::detail);
        s.on("/agentStat/profit/list", AgentApi::profits);
    }

    /** The user's agent rank: 0 none, 1 个人代理, 2 县代理, 3 省代理. */
    public static int rank(Store db, String userId) {
        JSONObject agent = agent(db, userId);
        return agent == null ? 0 : agent.getIntValue("agentRank");
    }

    /** The name of a rank; "" for none. */
    public static String rankName(Store db, int rank) {
        JSONObject type = type(db, String.valueOf(rank));
        return type == null ? "" : type.getString("name");
    }

    /** PayOrderBean: an unpaid order for the agent level "type", above the user's own. */
    static JSONObject submitOrder(Req req) {
        JSONObject user = req.user();
        JSONObject type = type(req.store(), req.need("type", "请选择代理等级"));
        if (type == null) {
            return Answer.fail("代理等级不存在");
        }
        int rank = rank(req.store(), user.getString("userId"));
        if (type.getIntValue("type") <= rank) {
            return Answer.fail("您已是" + rankName(req.store(), rank) + "，请选择更高的等级");
        }
        JSONObject order = new JSONObject(true);
        order.put("id", req.store().nextId());
        order.put("type", type.getIntValue("type"));
        order.put("name", type.getString("name"));
        order.put("orderAmount", new BigDecimal(type.getString("price")));
        order.put("orderSn", "DL" + LocalDate.now().toString().replace("-", "") + order.getIntValue("id"));
        order.put("status", 0);
        order.put("addTime", Store.now());
        if (!user.containsKey("agentOrders")) {
            user.put("agentOrders", new JSONArray());
        }
        user.getJSONArray("agentOrders").add(order);
        JSONObject obj = new JSONObject(true);
        obj.put("id", order.getIntValue("id"));
        obj.put("orderAmount", order.get("orderAmount"));
        obj.put("gda", "0");
        return Answer.ok(obj);
    }

    /**
     * Pays the user's unpaid agent orders in "orderIds" from the balance with "tradePw" and raises the rank; orders of
     * other kinds go to the handler of the pay area.
     */
    static JSONObject pay(Req req, BackendServer.Handler orders) {
        JSONObject user = req.user();
        List<JSONObject> mine = new ArrayList<>();
        JSONArray ids = req.params.getJSONArray("orderIds");
        for (int i = 0; ids != null && i < ids.size(); i++) {
            for (Object o : user.containsKey("agentOrders") ? user.getJSONArray("agentOrders") : new JSONArray()) {
                JSONObject order = (JSONObject) o;
                if (order.getString("id").equals(ids.getString(i)) && order.getIntValue("status") == 0) {
                    mine.add(order);
                }
            }
        }
        if (mine.isEmpty() || mine.size() != ids.size()) {
            return orders != null ? orders.handle(req) : Answer.fail("订单不存在或已支付");
        }
        for (JSONObject order : mine) {
            String paid = WalletApi.payByBalance(req.store(), user, req.str("tradePw"), order.getBigDecimal("orderAmount"),
                    "亿卖代理中心", "升级" + order.getString("name"), order.getString("orderSn"));
            if ("1".equals(paid)) {
                return Answer.fail("交易密码错误");
            }
            if ("2".equals(paid)) {
                return Answer.fail("余额不足");
            }
            order.put("status", 1);
            order.put("payTime", Store.now());
            raise(req.store(), user, order.getIntValue("type"));
        }
        return Answer.ok("3", "支付成功");
    }

    /** Makes the user an agent of the rank, in the district of the default address when the user was none before. */
    private static void raise(Store db, JSONObject user, int rank) {
        JSONObject agent = agent(db, user.getString("userId"));
        if (agent == null) {
            agent = new JSONObject(true);
            agent.put("userId", user.getString("userId"));
            agent.put("stores", new JSONArray());
            int areaId = 0;
            for (Object o : user.getJSONArray("addresses")) {
                if (((JSONObject) o).getIntValue("isDefault") == 1) {
                    areaId = ((JSONObject) o).getIntValue("areaId");
                }
            }
            agent.put("areaId", areaId > 999999 ? areaId / 1000 : areaId);
            db.agents.getJSONArray("agents").add(agent);
        }
        agent.put("agentRank", Math.max(rank, agent.getIntValue("agentRank")));
        agent.put("agentTime", Store.now());
    }

    /**
     * "selectType" 0: AgentShopBean, the shops that the agent governs ("type" 0, 所辖) or brought in (1, 所属);
     * 1: TeamShopBean, the lower agents it governs (0) or the higher ones governing it (1).
     */
    static JSONObject statics(Req req) {
        Store db = req.store();
        JSONObject agent = agent(db, req.user().getString("userId"));
        boolean governed = !"1".equals(req.str("type"));
        List<JSONObject> rows = new ArrayList<>();
        if (agent == null) {
            return Answer.ok(rows);
        }
        if ("1".equals(req.str("selectType"))) {
            for (Object o : db.agents.getJSONArray("agents")) {
                JSONObject other = (JSONObject) o;
                if (governed ? governs(db, agent, other) : governs(db, other, agent)) {
                    JSONObject row = new JSONObject(true);
                    row.put("id", other.getIntValue("userId"));
                    row.put("trueName", person(db, other).getString("trueName"));
                    row.put("mobile", person(db, other).getString("mobile"));
                    row.put("agentRank", other.getIntValue("agentRank"));
                    rows.add(row);
                }
            }
        } else {
            for (JSONObject shop : governed ? governedShops(db, agent) : broughtShops(db, agent)) {
                JSONObject row = new JSONObject(true);
                row.put("storeId", shop.getString("storeId"));
                row.put("storeType", shop.getString("storeType"));
                row.put("storeName", shop.getString("storeName"));
                row.put("storeTotalPrice", sales(db, shop)[1].toPlainString());
                rows.add(row);
            }
        }
        return Answer.ok(rows);
    }

    /** AgentShopDetailBean for "storeId" and "storeType"; else AgentTeamDetailBean for the agent "userId". */
    static JSONObject detail(Req req) {
        Store db = req.store();
        req.user();
        JSONObject obj = new JSONObject(true);
        if (req.str("storeId") != null) {
            JSONObject shop = shop(db, req.str("storeType"), req.str("storeId"));
            if (shop == null) {
                return Answer.fail("门店不存在");
            }
            for (String key : new String[]{"storeName", "storeTelephone", "storeOwer", "addTime", "storeAddress", "areaId"}) {
                obj.put(key, shop.get(key));
            }
            BigDecimal[] sales = sales(db, shop);
            obj.put("orderTotal", sales[0].intValue());
            obj.put("orderTotalPrice", sales[1].toPlainString());
            regionAgents(db, obj, "own", shop.getIntValue("areaId"), null);
            for (Object o : db.agents.getJSONArray("agents")) {
                JSONObject agent = (JSONObject) o;
                if (broughtShops(db, agent).stream().anyMatch(s -> s.getString("key").equals(shop.getString("key")))) {
                    obj.put("tuijianName", person(db, agent).getString("trueName"));
                    obj.put("tuijianPhone", person(db, agent).getString("mobile"));
                    regionAgents(db, obj, "xia", agent.getIntValue("areaId"), null);
                }
            }
            return Answer.ok(obj);
        }
        JSONObject agent = agent(db, req.need("userId", "请选择代理"));
        if (agent == null) {
            return Answer.fail("代理不存在");
        }
        JSONObject person = person(db, agent);
        obj.put("userName", person.getString("mobile"));
        obj.put("trueName", person.getString("trueName"));
        obj.put("angentType", agent.getString("agentRank"));
        obj.put("angentName", rankName(db, agent.getIntValue("agentRank")));
        obj.put("angentTime", agent.getString("agentTime"));
        regionAgents(db, obj, "own", agent.getIntValue("areaId"), agent);
        int personal = 0;
        for (Object o : db.agents.getJSONArray("agents")) {
            JSONObject other = (JSONObject) o;
            if (governs(db, agent, other)) {
                personal += other.getIntValue("agentRank") == 1 ? 1 : 0;
                String prefix = other.getIntValue("agentRank") == 2 ? "xiaXianName" : other.getIntValue("agentRank") == 3 ? "xiaPrareaName" : null;
                if (prefix != null && !obj.containsKey(prefix)) {
                    obj.put(prefix, db.regionPath(other.getIntValue("areaId")));
                    obj.put(prefix + "Phone", person(db, other).getString("mobile"));
                }
            }
        }
        Map<String, JSONObject> all = new LinkedHashMap<>();
        for (JSONObject shop : governedShops(db, agent)) {
            all.put(shop.getString("key"), shop);
        }
        obj.put("xiaStoreCount", String.valueOf(all.size()));
        obj.put("ownStoreCount", String.valueOf(broughtShops(db, agent).size()));
        for (JSONObject shop : broughtShops(db, agent)) {
            all.put(shop.getString("key"), shop);
        }
        obj.put("allStoreCount", String.valueOf(all.size()));
        obj.put("personalAngentCount", String.valueOf(personal));
        return Answer.ok(obj);
    }

    /** AgentProfitBean: the user's shares of shop orders, newest first, between the dates "begin" and "end", paged. */
    static JSONObject profits(Req req) {
        Store db = req.store();
        String userId = req.user().getString("userId");
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : db.agents.getJSONArray("profits")) {
            JSONObject p = (JSONObject) o;
            String day = p.getString("orderTime").substring(0, 10);
            if (userId.equals(p.getString("userId")) && (empty(req.str("begin")) || day.compareTo(req.str("begin")) >= 0)
                    && (empty(req.str("end")) || day.compareTo(req.str("end")) <= 0)) {
                JSONObject row = WalletApi.pick(p, "orderSn", "orderAmount", "availableAmount", "typeStr", "orderTime");
                JSONObject shop = shop(db, p.getString("storeType"), p.getString("storeId"));
                row.put("storeName", shop == null ? "" : shop.getString("storeName"));
                rows.add(row);
            }
        }
        rows.sort((a, b) -> b.getString("orderTime").compareTo(a.getString("orderTime")));
        return Answer.ok(req.pageOf(rows));
    }

    /**
     * Puts the regions and mobiles of the 县代理 and 省代理 (other than except) governing the area under prefix+"XianName"
     * and prefix+"PrareaName" (with "Phone").
     */
    private static void regionAgents(Store db, JSONObject obj, String prefix, int areaId, JSONObject except) {
        for (Object o : db.agents.getJSONArray("agents")) {
            JSONObject agent = (JSONObject) o;
            int rank = agent.getIntValue("agentRank");
            if (rank >= 2 && agent != except && within(db, areaId, agent.getIntValue("areaId"))) {
                String key = prefix + (rank == 2 ? "XianName" : "PrareaName");
                obj.put(key, db.regionPath(agent.getIntValue("areaId")));
                obj.put(key + "Phone", person(db, agent).getString("mobile"));
            }
        }
    }

    /** True when the higher agent is a 县代理 or 省代理 whose region holds the lower one's area. */
    private static boolean governs(Store db, JSONObject higher, JSONObject lower) {
        return higher.getIntValue("agentRank") >= 2 && lower.getIntValue("agentRank") < higher.getIntValue("agentRank")
                && within(db, lower.getIntValue("areaId"), higher.getIntValue("areaId"));
    }

    /** The shops in the region of a 县代理 or 省代理. */
    private static List<JSONObject> governedShops(Store db, JSONObject agent) {
        List<JSONObject> shops = new ArrayList<>();
        if (agent.getIntValue("agentRank") >= 2) {
            for (JSONObject shop : shops(db)) {
                if (within(db, shop.getIntValue("areaId"), agent.getIntValue("areaId"))) {
                    shops.add(shop);
                }
            }
        }
        return shops;
    }

    private static List<JSONObject> broughtShops(Store db, JSONObject agent) {
        List<JSONObject> shops = new ArrayList<>();
        for (Object o : agent.getJSONArray("stores")) {
            JSONObject shop = shop(db, ((JSONObject) o).getString("storeType"), ((JSONObject) o).getString("storeId"));
            if (shop != null) {
                shops.add(shop);
            }
        }
        return shops;
    }

    /** The online stores (storeType "1") and offline shops ("2") in one form, "key" storeType-storeId. */
    private static List<JSONObject> shops(Store db) {
        List<JSONObject> shops = new ArrayList<>();
        for (Object o : db.stores) {
            JSONObject s = (JSONObject) o;
            shops.add(shop("1", s.getString("id"), s.getString("storeName"), s.getString("telephone"), s.getString("owner"),
                    s.getString("addTime"), s.getString("address"), s.getIntValue("areaId")));
        }
        for (Object o : db.offlineStores) {
            JSONObject s = (JSONObject) o;
            shops.add(shop("2", s.getString("id"), s.getString("shopname"), s.getString("shoptel"), "",
                    "", s.getString("shopaddress"), s.getIntValue("areaId")));
        }
        return shops;
    }

    private static JSONObject shop(String type, String id, String name, String tel, String owner, String addTime, String address, int areaId) {
        JSONObject shop = new JSONObject(true);
        shop.put("key", type + "-" + id);
        shop.put("storeType", type);
        shop.put("storeId", id);
        shop.put("storeName", name);
        shop.put("storeTelephone", tel);
        shop.put("storeOwer", owner);
        shop.put("addTime", addTime);
        shop.put("storeAddress", address);
        shop.put("areaId", areaId);
        return shop;
    }

    private static JSONObject shop(Store db, String type, String id) {
        for (JSONObject shop : shops(db)) {
            if (shop.getString("key").equals(type + "-" + id)) {
                return shop;
            }
        }
        return null;
    }

    /** The shop's order count and turnover, from the agents' shares of its orders (each order once). */
    private static BigDecimal[] sales(Store db, JSONObject shop) {
        Map<String, BigDecimal> orders = new HashMap<>();
        for (Object o : db.agents.getJSONArray("profits")) {
            JSONObject p = (JSONObject) o;
            if (shop.getString("key").equals(p.getString("storeType") + "-" + p.getString("storeId"))) {
                orders.put(p.getString("orderSn"), p.getBigDecimal("orderAmount"));
            }
        }
        BigDecimal total = BigDecimal.ZERO;
        for (BigDecimal amount : orders.values()) {
            total = total.add(amount);
        }
        return new BigDecimal[]{BigDecimal.valueOf(orders.size()), total.setScale(2, RoundingMode.HALF_UP)};
    }

    /** True when the area is the region or lies below it. */
    private static boolean within(Store db, int areaId, int regionId) {
        JSONObject region = db.region(regionId);
        return region != null && (regionId == areaId || holds(region, areaId));
    }

    private static boolean holds(JSONObject node, int areaId) {
        JSONArray childs = node.getJSONArray("childs");
        for (int i = 0; childs != null && i < childs.size(); i++) {
            if (childs.getJSONObject(i).getIntValue("id") == areaId || holds(childs.getJSONObject(i), areaId)) {
                return true;
            }
        }
        return false;
    }

    private static JSONObject agent(Store db, String userId) {
        for (Object o : db.agents.getJSONArray("agents")) {
            if (((JSONObject) o).getString("userId").equals(userId)) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /** The agent's name and mobile: from users.json when the agent is a user. */
    private static JSONObject person(Store db, JSONObject agent) {
        JSONObject user = db.user(agent.getString("userId"));
        if (user == null) {
            return agent;
        }
        JSONObject person = new JSONObject(true);
        person.put("trueName", empty(user.getString("trueName")) ? user.getString("nickName") : user.getString("trueName"));
        person.put("mobile", user.getString("mobile"));
        return person;
    }

    private static JSONObject type(Store db, String type) {
        for (Object o : db.agents.getJSONArray("types")) {
            if (((JSONObject) o).getString("type").equals(type)) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }
}
