/*
 * The backend stand-in of the shop app, for runs and tests: the paths of the promotions (flash sale, group buy,
 * member sale, presale and overseas buying).
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * Promotion lists over goods.json by activeState (1 flash sale in home.json's slots, 3 group buy, 4 presale,
 * 9 member price), their banners (home.json promoBanners) and rule pages (promo.json).
 */
public final class PromoApi {

    private PromoApi() {
    }

    public static void register(BackendServer s) {
        s.on("/shoppingFlash/activeList", PromoApi::flashSlots);
        s.on("/shoppingFlash/editList", PromoApi::flashGoods);
        s.on("/group/acti/list", req -> Answer.ok(req.pageOf(groupRows(req, req.integer("classId", 0), "", 0))));
        s.on("/group/acti/recommend", PromoApi::groupRecommend);
        s.on("/group/acti/searchGroupGoods", PromoApi::groupSearch);
        s.on("/group/acti/detail", PromoApi::groupDetail);
        s.on("/group/acti/groupBanner", req -> banners(req, "group"));
        s.on("/group/acti/groupIntroduce", req -> page(req, "groupIntroduce"));
        s.on("/distribution/goodsList", PromoApi::memberGoods);
        s.on("/distribution/distributionBanner", req -> banners(req, "distribution"));
        s.on("/preSaleSearch/list", req -> presale(req, req.integer("gcId", 0), "", PromoApi::presaleRow));
        s.on("/preSaleSearch/presaleSearch", req -> presale(req, req.integer("gcId", 0), req.str("goodsName"), PromoApi::presaleSearchRow));
        s.on("/preSaleSearch/presaleBanner", req -> banners(req, "presale"));
        s.on("/preSaleSearch/presaleIntroduce", req -> page(req, "presaleIntroduce"));
    }

    /** OnTimeBean: today's flash-sale slots, status by the clock (1 not started, 2 on, 3 over). */
    static JSONObject flashSlots(Req req) {
        JSONObject flash = req.store().home.getJSONObject("flash");
        JSONArray slots = new JSONArray();
        for (Object o : flash.getJSONArray("slots")) {
            JSONObject slot = (JSONObject) o;
            JSONObject row = new JSONObject(true);
            row.put("id", slot.getIntValue("id"));
            row.put("timeName", slot.getString("timeName"));
            row.put("status", FlashLogic.status(slot));
            slots.add(row);
        }
        JSONObject obj = new JSONObject(true);
        obj.put("flashId", flash.getIntValue("flashId"));
        obj.put("shoppingFlashTime", slots);
        return Answer.ok(obj);
    }

    /**
     * OnTimeBuyGoodsListBean: the goods of slot "timeId" with their flash price and sales; nowDate is the seconds
     * until the slot ends while it is on, until it starts before, 0 after.
     */
    static JSONObject flashGoods(Req req) {
        Store db = req.store();
        JSONObject slot = null;
        for (Object o : db.home.getJSONObject("flash").getJSONArray("slots")) {
            if (((JSONObject) o).getIntValue("id") == req.integer("timeId", 0)) {
                slot = (JSONObject) o;
            }
        }
        if (slot == null) {
            return Answer.fail("抢购场次不存在");
        }
        int status = FlashLogic.status(slot);
        int now = LocalTime.now().toSecondOfDay();
        JSONArray goods = new JSONArray();
        for (Object id : slot.getJSONArray("goodsIds")) {
            JSONObject g = db.goods((Integer) id);
            JSONObject flash = g.getJSONObject("flash");
            JSONObject row = new JSONObject(true);
            row.put("id", g.getIntValue("id"));
            row.put("goodsId", g.getIntValue("id"));
            row.put("goodsName", g.getString("name"));
            row.put("goodsImgUrl", g.getString("img"));
            row.put("goodsCurrentPrice", g.get("price"));
            row.put("goodsCountLimitUser", flash.getString("limit"));
            row.put("goodsCount", flash.getIntValue("count"));
            row.put("goodsCountSnappedUp", flash.getIntValue("sold"));
            row.put("goodsSnapPrice", flash.get("snapPrice"));
            row.put("timeId", slot.getIntValue("id"));
            row.put("pvAmount", flash.get("gda"));
            goods.add(row);
        }
        JSONObject obj = new JSONObject(true);
        obj.put("flashId", db.home.getJSONObject("flash").getIntValue("flashId"));
        obj.put("nowDate", status == 2 ? FlashLogic.seconds(slot.getString("endTime")) - now
                : status == 1 ? FlashLogic.seconds(slot.getString("beginTime")) - now : 0);
        obj.put("shoppingFlashTime", slot.getString("timeName"));
        obj.put("status", status);
        obj.put("flashGoods", goods);
        return Answer.ok(obj);
    }

    /** CollageListBean of the group-buy goods by sales, for the group-buy screens. */
    static JSONObject groupRecommend(Req req) {
        List<JSONObject> rows = groupRows(req, 0, "", 0);
        rows.sort(Comparator.comparing((JSONObject r) -> -req.store().goods(r.getIntValue("goodsId")).getIntValue("salenum")));
        return Answer.ok(req.pageOf(rows));
    }

    /**
     * SearchCollageListBean: the group-buy goods whose name holds "keywords", of class "classId", of "type"
     * (the group's type: 1 超值团, 2 限时团, 3 新人团; 4 or none all).
     */
    static JSONObject groupSearch(Req req) {
        int type = req.integer("type", 4);
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject r : groupRows(req, req.integer("classId", 0), req.str("keywords"), type == 4 ? 0 : type)) {
            JSONObject row = new JSONObject(true);
            row.put("goodsId", r.get("goodsId"));
            row.put("goodsName", r.get("goodsName"));
            row.put("goodsImg", r.get("goodsMainImg"));
            row.put("goodsPrice", r.get("groupPrice"));
            row.put("goodPv", r.get("g"));
            row.put("joinAmount", r.get("count"));
            rows.add(row);
        }
        return Answer.ok(req.pageOf(rows));
    }

    /** CollageListBean rows of the group-buy goods of the class (0 all), whose name holds keywords, of the type (0 all). */
    private static List<JSONObject> groupRows(Req req, int classId, String keywords, int type) {
        Store db = req.store();
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject g : goodsOf(db, 3, classId, keywords)) {
            JSONObject group = g.getJSONObject("group");
            if (type == 0 || group.getIntValue("type") == type) {
                JSONObject row = new JSONObject(true);
                row.put("goodsId", g.getIntValue("id"));
                row.put("goodsName", g.getString("name"));
                row.put("goodsMainImg", g.getString("img"));
                row.put("desc", g.getString("description"));
                row.put("groupPrice", group.get("groupPrice"));
                row.put("price", g.get("price"));
                row.put("g", group.get("gda"));
                row.put("count", GroupLogic.pieces(db, g.getIntValue("id"), null));
                row.put("limit", group.getIntValue("groupAmount"));
                rows.add(row);
            }
        }
        return rows;
    }

    /**
     * CollageDetailBean of group "id": its goods, status, the time left while open (date, ms) or else the time it
     * lasted, the members still needed (people) and the members' pictures.
     */
    static JSONObject groupDetail(Req req) {
        Store db = req.store();
        JSONObject group = GroupLogic.group(db, req.integer("id", 0));
        if (group == null) {
            return Answer.fail("拼团不存在");
        }
        JSONObject g = db.goods(group.getIntValue("goodsId"));
        JSONObject obj = new JSONObject(true);
        obj.put("goodsId", g.getIntValue("id"));
        obj.put("goodsName", g.getString("name"));
        obj.put("goodsMainImg", g.getString("img"));
        obj.put("storeId", g.getIntValue("storeId"));
        obj.put("storeName", db.store(g.getIntValue("storeId")).getString("storeName"));
        obj.put("price", g.getJSONObject("group").get("groupPrice"));
        obj.put("g", g.getJSONObject("group").get("gda"));
        obj.put("limit", g.getJSONObject("group").getIntValue("groupAmount"));
        obj.put("count", GroupLogic.pieces(db, g.getIntValue("id"), group));
        int status = GroupLogic.status(db, group);
        obj.put("status", status);
        long lasted = g.getJSONObject("group").getIntValue("limitTime") * 3600000L - GroupLogic.millisLeft(group);
        obj.put("date", status == 1 ? GroupLogic.millisLeft(group) : lasted);
        obj.put("people", GroupLogic.people(db, group));
        JSONArray users = new JSONArray();
        for (Object m : group.getJSONArray("members")) {
            JSONObject user = new JSONObject(true);
            user.put("headImgUrl", ((JSONObject) m).getString("headImgUrl"));
            users.add(user);
        }
        obj.put("userList", users);
        return Answer.ok(obj);
    }

    /** MemberListBean: the member-price goods of class "classId" whose name holds "keyword". */
    static JSONObject memberGoods(Req req) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject g : goodsOf(req.store(), 9, req.integer("classId", 0), req.str("keyword"))) {
            JSONObject row = new JSONObject(true);
            row.put("goodsId", g.getIntValue("id"));
            row.put("goodsName", g.getString("name"));
            row.put("goodsPic", g.getString("img"));
            row.put("goodsDesc", g.getString("description"));
            row.put("goodsPrice", g.get("vipPrice"));
            row.put("oldPrice", g.get("price"));
            row.put("pv", g.get("pv"));
            row.put("goodsSale", g.getIntValue("salenum"));
            rows.add(row);
        }
        return Answer.ok(req.pageOf(rows));
    }

    /** The overseas presale goods (presale.overseas 1) of class gcId whose name holds name, as rows of the list bean. */
    private static JSONObject presale(Req req, int gcId, String name, Function<JSONObject, JSONObject> toRow) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject g : goodsOf(req.store(), 4, gcId, name)) {
            if (g.getJSONObject("presale").getIntValue("overseas") == 1) {
                rows.add(toRow.apply(g));
            }
        }
        return Answer.ok(req.pageOf(rows));
    }

    /** OutBuyBean row; status 1 before the booking starts, 2 while on, 3 after. */
    private static JSONObject presaleRow(JSONObject g) {
        JSONObject p = g.getJSONObject("presale");
        JSONObject row = presaleSearchRow(g);
        row.put("goodsPrice", g.get("price"));
        row.put("deposit", p.get("deposit"));
        row.put("depositEndTime", p.getString("endTime"));
        row.put("deliveryStatement", p.getString("deliveryStatement"));
        row.put("salesVolume", p.getIntValue("sold"));
        String now = Store.now();
        row.put("status", now.compareTo(p.getString("beginTime")) < 0 ? 1 : now.compareTo(p.getString("endTime")) <= 0 ? 2 : 3);
        return row;
    }

    /** SearchOutBuyingGoodsBean row. */
    private static JSONObject presaleSearchRow(JSONObject g) {
        JSONObject row = new JSONObject(true);
        row.put("goodsId", g.getIntValue("id"));
        row.put("goodsName", g.getString("name"));
        row.put("presalePicture", g.getString("img"));
        row.put("advertisingDesc", g.getString("description"));
        row.put("presalePrice", g.getJSONObject("presale").get("presalePrice"));
        row.put("pvAmount", g.get("gda"));
        return row;
    }

    /** The goods of the activeState, of the class and all below it (classId 0 or less: any), whose name holds text. */
    private static List<JSONObject> goodsOf(Store db, int activeState, int classId, String text) {
        Set<Integer> classes = classId > 0 ? db.classIdsUnder(classId) : null;
        Predicate<JSONObject> named = g -> text == null || g.getString("name").contains(text);
        List<JSONObject> list = new ArrayList<>();
        for (Object o : db.goods) {
            JSONObject g = (JSONObject) o;
            if (g.getIntValue("activeState") == activeState && (classes == null || classes.contains(g.getIntValue("gcId"))) && named.test(g)) {
                list.add(g);
            }
        }
        return list;
    }

    /** Banners of a promotion page: home.json promoBanners. */
    private static JSONObject banners(Req req, String page) {
        return Answer.ok(req.store().home.getJSONObject("promoBanners").get(page));
    }

    /** CollageH5: a rule page's html from promo.json. */
    private static JSONObject page(Req req, String key) {
        JSONObject obj = new JSONObject(true);
        obj.put("detail", req.store().promo.getString(key));
        return Answer.ok(obj);
    }
}
