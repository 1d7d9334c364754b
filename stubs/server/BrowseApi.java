/*
 * The backend stand-in of the shop app, for runs and tests: the paths of the home page, the classes, the goods lists
 * and search, and the goods detail with its specs, collection, evaluations, add to cart and buy now.
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

/**
 * Home from data/home.json, goods from data/goods.json. A user's "collectGoods" and "browsing" lists hold records
 * {recordId, goodsId (or an offline shop's storeId, OfflineApi), addTime}, appended (the newest last); cart lines and
 * their prices are CartCalc's.
 */
public final class BrowseApi {

    private BrowseApi() {
    }

    public static void register(BackendServer s) {
        s.on("/homePage/zttop", BrowseApi::zttop);
        s.on("/homePage/ztonlineGoodsList", BrowseApi::sections);
        s.on("/homePage/top", BrowseApi::top);
        s.on("/base/app/bg", BrowseApi::backgrounds);
        s.on("/base/appIco", req -> Answer.ok(req.store().home.get("icons")));
        s.on("/base/hotmarket", BrowseApi::hotMarket);
        s.on("/shoppingFlash/aList", BrowseApi::flashNow);
        s.on("/online/goods/recommend", BrowseApi::recommend);
        s.on("/online/goods/goodsShareUrl", BrowseApi::shareUrl);
        s.on("/base/cat/cascade", req -> Answer.ok(req.store().classTree()));
        s.on("/online/goods/search", BrowseApi::search);
        s.on("/mdou/mdouGoodsList", BrowseApi::mdouGoods);
        s.on("/online/goods/referrals", BrowseApi::referrals);
        s.on("/online/goods/basis", BrowseApi::basis);
        s.on("/online/goods/h5", BrowseApi::h5);
        s.on("/online/goods/eval", BrowseApi::evals);
        s.on("/online/goods/collect", req -> collect(req, true));
        s.on("/online/goods/cancelCollect", req -> collect(req, false));
        s.on("/online/goods/selectGoodsSku", BrowseApi::skus);
        s.on("/online/cart/add", BrowseApi::addToCart);
        s.on("/online/cart/instance", req -> buyNow(req, false));
        s.on("/online/cart/group", req -> buyNow(req, true));
    }

    /** NewHomeTopPartBean: banners, notices, icon grid, and the hot and popular entries. */
    static JSONObject zttop(Req req) {
        JSONObject home = req.store().home;
        JSONObject hotMs = new JSONObject(true);
        hotMs.put("hot", home.get("hot"));
        hotMs.put("popular", home.get("popular"));
        JSONObject obj = new JSONObject(true);
        obj.put("banners", home.get("banners"));
        obj.put("notice", home.get("notices"));
        obj.put("icons", home.get("icons"));
        obj.put("hotMs", hotMs);
        return Answer.ok(obj);
    }

    /** NewHomeListBean: the home goods sections, each with the recommended goods of its class, paged by section. */
    static JSONObject sections(Req req) {
        Store db = req.store();
        List<JSONObject> sections = new ArrayList<>();
        for (Object o : db.home.getJSONArray("sections")) {
            JSONObject section = (JSONObject) o;
            Set<Integer> classes = db.classIdsUnder(section.getIntValue("goodsClassId"));
            JSONArray goods = new JSONArray();
            for (Object g : db.goods) {
                JSONObject item = (JSONObject) g;
                if (item.getIntValue("recommend") == 1 && classes.contains(item.getIntValue("gcId"))) {
                    JSONObject row = goodsRow(item, "gName", "img", "price", "pv");
                    row.put("goodsPrice", item.get("marketPrice"));
                    row.put("goodsSalenum", item.get("salenum"));
                    goods.add(row);
                }
            }
            JSONObject row = new JSONObject(true);
            row.put("title", section.get("title"));
            row.put("fuTitle", section.get("fuTitle"));
            row.put("goodsClassId", section.get("goodsClassId"));
            row.put("onlieList", goods);
            sections.add(row);
        }
        return Answer.ok(req.pageOf(sections).get("rows"));
    }

    /** HomeTopBean: banners, the middle picture, class icons and hot blocks. */
    static JSONObject top(Req req) {
        JSONObject home = req.store().home;
        JSONObject obj = new JSONObject(true);
        obj.put("banners", home.get("banners"));
        obj.put("adv", home.get("adv"));
        obj.put("icons", home.get("icons"));
        obj.put("hotList", home.get("hot"));
        return Answer.ok(obj);
    }

    /** BackgroundBean: the module backgrounds, colours as hex without the '#'. */
    static JSONObject backgrounds(Req req) {
        JSONArray list = new JSONArray();
        for (Object o : req.store().home.getJSONArray("bg")) {
            JSONObject bg = ((JSONObject) o).clone();
            bg.put("rgb", bg.getString("rgb") == null ? "" : bg.getString("rgb").replace("#", ""));
            list.add(bg);
        }
        return Answer.ok(list);
    }

    /** HomePageHotMarkBean: the hot and popular entries. */
    static JSONObject hotMarket(Req req) {
        JSONObject obj = new JSONObject(true);
        obj.put("hot", req.store().home.get("hot"));
        obj.put("popular", req.store().home.get("popular"));
        return Answer.ok(obj);
    }

    /** HomeFlashBean: the goods of the flash-sale slot that runs now, with its name and end; empty between slots. */
    static JSONObject flashNow(Req req) {
        Store db = req.store();
        JSONObject slot = FlashLogic.slotNow(db);
        JSONArray list = new JSONArray();
        for (int i = 0; slot != null && i < slot.getJSONArray("goodsIds").size(); i++) {
            JSONObject goods = db.goods(slot.getJSONArray("goodsIds").getIntValue(i));
            JSONObject row = new JSONObject(true);
            row.put("timeName", slot.get("timeName"));
            row.put("endTime", slot.getString("endTime") + ":00");
            row.put("goodsImgUrl", goods.get("img"));
            row.put("goodsSnapPrice", goods.getJSONObject("flash").get("snapPrice"));
            row.put("pvAmount", goods.getJSONObject("flash").get("gda"));
            list.add(row);
        }
        return Answer.ok(list);
    }

    /** HomePagePopularBean: type 2 the new goods, else the recommended ones, paged. */
    static JSONObject recommend(Req req) {
        String flag = "2".equals(req.str("type")) ? "isNew" : "recommend";
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : req.store().goods) {
            JSONObject g = (JSONObject) o;
            if (g.getIntValue(flag) == 1) {
                JSONObject row = goodsRow(g, "gName", "img", "price", "gda");
                row.put("goodsSalenum", g.get("salenum"));
                rows.add(row);
            }
        }
        return Answer.ok(req.pageOf(rows));
    }

    /** ShareBean: the goods' share page, "?id=" the goods; the app appends "&userid=". */
    static JSONObject shareUrl(Req req) {
        JSONObject goods = goods(req, "goodsId");
        return Answer.ok(shareBase(req.store()) + "?id=" + goods.getIntValue("id"));
    }

    private static String shareBase(Store db) {
        return db.app.getJSONObject("start").getString("shareOnlineGoodsURL");
    }

    /**
     * GoodListBean: goods whose name holds "searchText" (or "goodsName"), in class "gcId" and below, of store
     * "storeId" and its category "innerClsId", priced from "beginPrice" to "endPrice", fitting coupon "couponId";
     * "newType" 1 only new goods. "orderType": 2 best selling, 3 cheapest, 4 dearest, 5 most viewed, 6 newest,
     * else as listed. Paged.
     */
    static JSONObject search(Req req) {
        Store db = req.store();
        String text = req.str("searchText") == null ? req.str("goodsName") : req.str("searchText");
        Set<Integer> classes = number(req, "gcId") == 0 ? null : db.classIdsUnder(number(req, "gcId"));
        int storeId = number(req, "storeId");
        int innerClsId = number(req, "innerClsId");
        BigDecimal begin = decimal(req, "beginPrice");
        BigDecimal end = decimal(req, "endPrice");
        JSONObject coupon = number(req, "couponId") == 0 ? null : db.coupon(number(req, "couponId"));
        if (number(req, "couponId") != 0 && coupon == null) {
            return Answer.fail("优惠券不存在");
        }
        List<JSONObject> found = new ArrayList<>();
        for (Object o : db.goods) {
            JSONObject g = (JSONObject) o;
            BigDecimal price = g.getBigDecimal("price");
            if ((text == null || g.getString("name").contains(text))
                    && (classes == null || classes.contains(g.getIntValue("gcId")))
                    && (storeId == 0 || g.getIntValue("storeId") == storeId)
                    && (innerClsId == 0 || g.getIntValue("storeClassId") == innerClsId
                    || g.getIntValue("storeClassId") / 100 * 100 == innerClsId)
                    && (begin == null || price.compareTo(begin) >= 0) && (end == null || price.compareTo(end) <= 0)
                    && (coupon == null || CouponLogic.fits(db, coupon, g))
                    && (!"1".equals(req.str("newType")) || g.getIntValue("isNew") == 1)) {
                found.add(g);
            }
        }
        Comparator<JSONObject> order = null;
        switch (number(req, "orderType")) {
            case 2:
                order = Comparator.comparingInt((JSONObject g) -> g.getIntValue("salenum")).reversed();
                break;
            case 3:
                order = Comparator.comparing((JSONObject g) -> g.getBigDecimal("price"));
                break;
            case 4:
                order = Comparator.comparing((JSONObject g) -> g.getBigDecimal("price")).reversed();
                break;
            case 5:
                order = Comparator.comparingInt((JSONObject g) -> g.getIntValue("goodsClick")).reversed();
                break;
            case 6:
                order = Comparator.comparing((JSONObject g) -> g.getString("addTime")).reversed();
                break;
            default:
                break;
        }
        if (order != null) {
            found.sort(order);
        }
        return Answer.ok(req.pageOf(listRows(found)));
    }

    /** GoodListBean: the 亿米豆 goods (activeState 5) whose name holds "searchText", paged. */
    static JSONObject mdouGoods(Req req) {
        String text = req.str("searchText");
        List<JSONObject> found = new ArrayList<>();
        for (Object o : req.store().goods) {
            JSONObject g = (JSONObject) o;
            if (g.getIntValue("activeState") == 5 && (text == null || g.getString("name").contains(text))) {
                found.add(g);
            }
        }
        return Answer.ok(req.pageOf(listRows(found)));
    }

    private static List<JSONObject> listRows(List<JSONObject> goods) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject g : goods) {
            rows.add(goodsRow(g, "gName", "img", "price", "gda", "pv", "salenum"));
        }
        return rows;
    }

    /** ReferralsBean: up to six other goods of the same store, best selling first. */
    static JSONObject referrals(Req req) {
        JSONObject goods = goods(req, "id");
        List<JSONObject> others = req.store().goodsOfStore(goods.getIntValue("storeId"));
        others.remove(goods);
        others.sort(Comparator.comparingInt((JSONObject g) -> g.getIntValue("salenum")).reversed());
        JSONArray list = new JSONArray();
        for (JSONObject g : others.subList(0, Math.min(6, others.size()))) {
            JSONObject row = goodsRow(g, "gName", "img", "price");
            row.put("goodsSalenum", g.get("salenum"));
            list.add(row);
        }
        return Answer.ok(list);
    }

    /**
     * GoodDetailBean: the goods, its store, evaluations summary, the store's coupons, the activity block of its
     * activeState (a flash-sale goods outside the slot that runs now sells as normal), and whether the user collected
     * it. A logged-in user's view goes into "browsing".
     */
    static JSONObject basis(Req req) {
        Store db = req.store();
        JSONObject g = goods(req, "id");
        int id = g.getIntValue("id");
        JSONObject user = req.userOrNull();
        JSONObject store = db.store(g.getIntValue("storeId"));
        JSONObject obj = new JSONObject(true);
        obj.put("id", id);
        obj.put("goodsName", g.get("name"));
        obj.put("goodsMainPhotoUrl", g.get("img"));
        obj.put("description", g.getString("description") == null ? "" : g.getString("description"));
        obj.put("goodsCurrentPrice", g.get("price"));
        obj.put("goodsPrice", g.get("marketPrice"));
        obj.put("gda", g.get("gda"));
        obj.put("goodsClick", g.get("goodsClick"));
        obj.put("goodsSalenum", g.get("salenum"));
        obj.put("virtualGoods", g.get("virtualGoods"));
        obj.put("iMusername", store.get("imUsername"));
        obj.put("shareUrl", shareBase(db) + "?id=" + id);
        obj.put("shareQrUrl", shareBase(db) + "?id=" + id);
        obj.put("h5DetailUrl", "/h5/goods/detail?id=" + id);
        JSONArray banner = new JSONArray();
        for (Object url : g.getJSONArray("album")) {
            JSONObject b = new JSONObject(true);
            b.put("url", url);
            banner.add(b);
        }
        obj.put("banner", banner);
        JSONArray guarantee = new JSONArray();
        JSONArray tags = g.getJSONArray("guarantee");
        for (int i = 0; tags != null && i < tags.size(); i++) {
            JSONObject tag = new JSONObject(true);
            tag.put("seq", String.valueOf(i + 1));
            tag.put("tag_name", tags.get(i));
            guarantee.add(tag);
        }
        obj.put("guarantee", guarantee);
        JSONArray evals = g.getJSONArray("evals");
        int good = 0;
        for (int i = 0; evals != null && i < evals.size(); i++) {
            good += evals.getJSONObject(i).getIntValue("evaluateBuyerVal") >= 4 ? 1 : 0;
        }
        JSONObject evalDto = new JSONObject(true);
        evalDto.put("count", evals == null ? 0 : evals.size());
        evalDto.put("praiseRate", evals == null || evals.isEmpty() ? 0 : Math.round(100f * good / evals.size()));
        obj.put("goodsEvaluateDto", evalDto);
        obj.put("shopStoreDto", storeDto(db, store));
        List<String> couponNames = new ArrayList<>();
        for (Object o : db.coupons) {
            JSONObject c = (JSONObject) o;
            if (c.getIntValue("storeId") == store.getIntValue("id") && c.getIntValue("storeType") == 1
                    && c.getIntValue("drawType") == 0 && c.getIntValue("remain") > 0
                    && c.getString("endTime").compareTo(Store.now()) > 0) {
                couponNames.add(c.getString("name"));
            }
        }
        obj.put("couponAmount", couponNames.size());
        obj.put("couponRestrict", String.join("，", couponNames));
        obj.put("isCollect", user != null && record(user, "collectGoods", "goodsId", id) != null ? 1 : 0);
        activity(db, g, obj);
        browse(db, user, "goodsId", id);
        return Answer.ok(obj);
    }

    /** The activity block of the goods' activeState in the detail. */
    private static void activity(Store db, JSONObject g, JSONObject obj) {
        int state = g.getIntValue("activeState");
        if (state == 1 && !FlashLogic.inFlashNow(db, g)) {
            state = 0;
        }
        obj.put("activeState", state);
        if (state == 1) {
            JSONObject slot = FlashLogic.slotNow(db);
            JSONObject flash = g.getJSONObject("flash");
            LocalDate today = LocalDate.now();
            LocalDateTime endTime = "24:00".equals(slot.getString("endTime")) ? today.plusDays(1).atStartOfDay()
                    : today.atTime(LocalTime.parse(slot.getString("endTime")));
            JSONObject buy = new JSONObject(true);
            buy.put("id", slot.getString("id"));
            buy.put("goodsId", g.getString("id"));
            buy.put("status", "1");
            buy.put("remainingTime", LocalDateTime.now().until(endTime, ChronoUnit.SECONDS));
            buy.put("beginTime", today + " " + slot.getString("beginTime") + ":00");
            buy.put("endTime", endTime.toString().replace('T', ' ') + ":00");
            buy.put("gda", flash.getString("gda"));
            buy.put("goodsCount", flash.getString("count"));
            buy.put("goodsCountSnap", flash.getString("sold"));
            buy.put("goodsCountHas", flash.getIntValue("count") - flash.getIntValue("sold"));
            buy.put("goodsLimit", flash.getString("limit"));
            buy.put("goodsSnapPrice", flash.get("snapPrice"));
            buy.put("goodsCurrentPrice", g.get("price"));
            buy.put("goodsImgUrl", g.get("img"));
            obj.put("shoppingGoodsFlashBuy", buy);
        } else if (state == 3) {
            JSONObject group = g.getJSONObject("group");
            JSONObject dto = new JSONObject(true);
            dto.put("id", group.get("groupId"));
            dto.put("groupId", group.get("groupId"));
            dto.put("goodsGroupPrice", group.get("groupPrice"));
            dto.put("groupAmount", group.get("groupAmount"));
            dto.put("inviteAmount", group.getIntValue("groupAmount") - 1);
            dto.put("limitTime", group.get("limitTime"));
            dto.put("limitAmount", group.get("limitAmount"));
            dto.put("gda", group.get("gda"));
            dto.put("groupPicture", g.get("img"));
            dto.put("joinAmount", GroupLogic.pieces(db, g.getIntValue("id"), null));
            dto.put("offeredMsg", GroupLogic.offered(db, g.getIntValue("id")));
            obj.put("groupPerchaseActivity", dto);
        } else if (state == 4) {
            JSONObject presale = g.getJSONObject("presale");
            JSONObject dto = new JSONObject(true);
            dto.put("preslaeId", presale.getString("presaleId"));
            dto.put("deposit", presale.get("deposit"));
            dto.put("presalePrice", presale.get("presalePrice"));
            dto.put("beginTime", presale.get("beginTime"));
            dto.put("endTime", presale.get("endTime"));
            dto.put("deliveryStatement", presale.get("deliveryStatement"));
            dto.put("salesVolume", presale.getString("sold"));
            dto.put("gda", g.getString("gda"));
            obj.put("presaleMsgDto", dto);
        } else if (state == 5) {
            obj.put("mdouPrice", g.getString("mdouPrice"));
        } else if (state == 6) {
            JSONObject bargain = new JSONObject(true);
            bargain.put("bargainGoodsUrl", g.get("bargainUrl"));
            obj.put("barginGoods", bargain);
        } else if (state == 9) {
            obj.put("goodVipPrice", g.get("vipPrice"));
        }
    }

    /** GoodDetailBean.ShopStoreDtoBean: the store with its goods count and followers (seeded and users'). */
    private static JSONObject storeDto(Store db, JSONObject store) {
        int followers = store.getIntValue("collectCount");
        for (Object o : db.users) {
            JSONArray collected = ((JSONObject) o).getJSONArray("collectStores");
            for (int i = 0; collected != null && i < collected.size(); i++) {
                followers += collected.getJSONObject(i).getIntValue("storeId") == store.getIntValue("id") ? 1 : 0;
            }
        }
        JSONObject dto = new JSONObject(true);
        dto.put("id", store.get("id"));
        dto.put("storeName", store.get("storeName"));
        dto.put("logo", store.get("logo"));
        dto.put("generalScore", store.getString("score"));
        dto.put("descriptionEvaluate", store.get("descriptionEvaluate"));
        dto.put("serviceEvaluate", store.get("serviceEvaluate"));
        dto.put("shipEvaluate", store.get("shipEvaluate"));
        dto.put("favoriteCount", followers);
        dto.put("goodsCount", db.goodsOfStore(store.getIntValue("id")).size());
        dto.put("storeTelephone", store.get("telephone"));
        dto.put("storeAddress", store.get("address"));
        dto.put("storeOwer", store.get("owner"));
        dto.put("storeStatus", 1);
        return dto;
    }

    /** H5Bean: the goods' detail page. */
    static JSONObject h5(Req req) {
        JSONObject obj = new JSONObject(true);
        obj.put("htmlMobile", goods(req, "id").getString("html"));
        return Answer.ok(obj);
    }

    /** GoodEvaBean: the goods' evaluations, newest first, paged. */
    static JSONObject evals(Req req) {
        JSONArray evals = goods(req, "goodsId").getJSONArray("evals");
        List<JSONObject> rows = new ArrayList<>();
        for (int i = 0; evals != null && i < evals.size(); i++) {
            rows.add(evals.getJSONObject(i));
        }
        rows.sort(Comparator.comparing((JSONObject e) -> e.getString("addTime")).reversed());
        return Answer.ok(req.pageOf(rows));
    }

    /** StringBean: collects the goods "id" for the user, or cancels that. */
    static JSONObject collect(Req req, boolean add) {
        return collect(req, "collectGoods", "goodsId", goods(req, "id").getIntValue("id"), add);
    }

    /** Adds the user's record of the id (key goodsId, packageId or storeId) to the list, or removes it. */
    static JSONObject collect(Req req, String list, String key, int id, boolean add) {
        JSONObject user = req.user();
        JSONObject record = record(user, list, key, id);
        if (add == (record != null)) {
            return Answer.fail(add ? "您已收藏过" : "您未收藏");
        }
        if (add) {
            Store.list(user, list).add(newRecord(req.store(), key, id));
        } else {
            Store.list(user, list).remove(record);
        }
        return Answer.ok(null, add ? "收藏成功" : "已取消收藏");
    }

    /**
     * The purchase dialog's data: the spec groups ("siftKey", "" without specs), the skus by value ids joined
     * with "_" ("skuDate", "" without skus), the lowest price and the stock. With "groupId" the skus carry the group
     * price (status 3).
     */
    static JSONObject skus(Req req) {
        Store db = req.store();
        JSONObject g = goods(req, "id");
        boolean group = number(req, "groupId") > 0 && g.getJSONObject("group") != null;
        JSONArray specs = g.getJSONArray("specs");
        JSONArray skus = g.getJSONArray("skus");
        JSONObject obj = new JSONObject(true);
        obj.put("img", g.get("img"));
        obj.put("activeState", g.getIntValue("activeState") == 1 && !FlashLogic.inFlashNow(db, g) ? 0 : g.getIntValue("activeState"));
        Double min = specs == null || specs.isEmpty() ? CartCalc.unitPrice(db, g, 0, group) : null;
        int stock = g.getIntValue("stock");
        if (specs == null || specs.isEmpty()) {
            obj.put("siftKey", "");
            obj.put("skuDate", "");
        } else {
            JSONArray groups = new JSONArray();
            for (int i = 0; i < specs.size(); i++) {
                JSONArray values = new JSONArray();
                for (Object v : specs.getJSONObject(i).getJSONArray("values")) {
                    JSONObject value = new JSONObject(true);
                    value.put("attrValueId", ((JSONObject) v).get("id"));
                    value.put("standardName", ((JSONObject) v).get("name"));
                    values.add(value);
                }
                JSONObject row = new JSONObject(true);
                row.put("standardLisId", i + 1);
                row.put("standardListName", specs.getJSONObject(i).get("name"));
                row.put("standardInfoList", values);
                groups.add(row);
            }
            JSONObject byKey = new JSONObject(true);
            stock = 0;
            for (Object o : skus) {
                JSONObject sku = (JSONObject) o;
                double price = CartCalc.unitPrice(db, g, sku.getIntValue("id"), group);
                JSONObject row = new JSONObject(true);
                row.put("productId", sku.get("id"));
                row.put("price", price);
                row.put("stocksNumber", sku.get("stock"));
                row.put("status", group ? 3 : 0);
                row.put("presalePrice", price);
                row.put("preSaleInventory", sku.get("stock"));
                byKey.put(sku.getString("key"), row);
                min = min == null || price < min ? price : min;
                stock += sku.getIntValue("stock");
            }
            obj.put("siftKey", groups);
            obj.put("skuDate", byKey);
        }
        JSONObject presale = g.getIntValue("activeState") == 4 ? g.getJSONObject("presale") : null;
        if (presale != null) {
            min = presale.getDoubleValue("deposit");
            obj.put("presalePrice", presale.get("presalePrice"));
        }
        obj.put("minPrice", min);
        obj.put("minId", String.valueOf(stock));
        return Answer.ok(obj);
    }

    /**
     * StringBean: adds "count" of the goods with "specId" (the sku; "" without specs) to the user's cart; a line of
     * the same goods and sku grows instead. The count in the cart may not pass the stock or the line's limit.
     */
    static JSONObject addToCart(Req req) {
        JSONObject user = req.user();
        Store db = req.store();
        JSONObject g = goods(req, "goodsId");
        int skuId = skuOf(req, g);
        int count = count(req);
        JSONObject line = null;
        for (Object o : CartCalc.carts(user)) {
            JSONObject l = (JSONObject) o;
            if (l.getIntValue("goodsId") == g.getIntValue("id") && l.getIntValue("skuId") == skuId
                    && !l.containsKey("instant")) {
                line = l;
            }
        }
        JSONObject added = line == null ? CartCalc.newLine(db, g.getIntValue("id"), skuId, count) : line;
        int inCart = line == null ? 0 : line.getIntValue("count");
        CartCalc.checkCount(db, user, added, inCart + count);
        if (line == null) {
            CartCalc.carts(user).add(added);
        } else {
            line.put("count", inCart + count);
        }
        return Answer.ok(null, "加入购物车成功");
    }

    /**
     * ShopCarSubmitBean for buying "count" of the goods with "specId" now: a new instant cart line, which the
     * checkout settles like the cart's. A group buy ("groupId", "openGroupId" to join an open group) costs the group
     * price; the order opens or joins the group.
     */
    static JSONObject buyNow(Req req, boolean group) {
        JSONObject user = req.user();
        Store db = req.store();
        JSONObject g = goods(req, "goodsId");
        JSONObject line = CartCalc.newLine(db, g.getIntValue("id"), skuOf(req, g), count(req));
        line.put("instant", 1);
        if (group) {
            JSONObject activity = g.getJSONObject("group");
            if (activity == null || activity.getIntValue("groupId") != number(req, "groupId")) {
                return Answer.fail("拼团活动不存在");
            }
            line.put("groupId", activity.getIntValue("groupId"));
            if (number(req, "openGroupId") > 0) {
                line.put("openGroupId", number(req, "openGroupId"));
            }
        }
        CartCalc.checkCount(db, user, line, line.getIntValue("count"));
        CartCalc.carts(user).add(line);
        return Answer.ok(CartCalc.submit(db, user, Collections.singletonList(line), null));
    }

    /** The sku that "specId" names: 0 for goods without specs; an error answer when it names none of the goods'. */
    private static int skuOf(Req req, JSONObject g) {
        JSONArray skus = g.getJSONArray("skus");
        if (skus == null || skus.isEmpty()) {
            return 0;
        }
        JSONObject sku = CartCalc.holder(req.store(), g.getIntValue("id"), number(req, "specId"));
        if (sku == null) {
            throw Answer.failure("请选择商品规格");
        }
        return sku.getIntValue("id");
    }

    private static int count(Req req) {
        int count = number(req, "count");
        if (count < 1) {
            throw Answer.failure("购买数量不能小于1");
        }
        return count;
    }

    /** The goods that the parameter names; an error answer when there is none. */
    private static JSONObject goods(Req req, String key) {
        JSONObject g = req.store().goods(number(req, key));
        if (g == null) {
            throw Answer.failure("商品不存在");
        }
        return g;
    }

    /** A whole-number parameter; 0 when absent, empty or not a number (the app sends "null" for absent extras). */
    private static int number(Req req, String key) {
        return req.integer(key, 0);
    }

    private static BigDecimal decimal(Req req, String key) {
        try {
            return req.str(key) == null || req.str(key).isEmpty() ? null : new BigDecimal(req.str(key));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** A goods row with its id and the named fields, "gName" being the goods' name. */
    private static JSONObject goodsRow(JSONObject g, String... keys) {
        JSONObject row = new JSONObject(true);
        row.put("id", g.getIntValue("id"));
        for (String key : keys) {
            row.put(key, g.get("gName".equals(key) ? "name" : key));
        }
        return row;
    }

    /** The user's record of the id (key goodsId, packageId or storeId) in the list; null if none. */
    static JSONObject record(JSONObject user, String list, String key, int id) {
        for (Object o : Store.list(user, list)) {
            if (((JSONObject) o).getIntValue(key) == id) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    private static JSONObject newRecord(Store db, String key, int id) {
        JSONObject record = new JSONObject(true);
        record.put("recordId", db.nextId());
        record.put(key, id);
        record.put("addTime", Store.now());
        return record;
    }

    /** A logged-in user's visit of the goods or offline shop (key goodsId or storeId), as the newest in "browsing". */
    static void browse(Store db, JSONObject user, String key, int id) {
        if (user != null) {
            Store.list(user, "browsing").remove(record(user, "browsing", key, id));
            Store.list(user, "browsing").add(newRecord(db, key, id));
        }
    }
}
