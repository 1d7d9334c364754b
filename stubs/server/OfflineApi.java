/*
 * The backend stand-in of the shop app, for runs and tests: the paths of the offline shops (com.tormevex.libline):
 * home, search, shops, packages, orders, paying at a shop and evaluations.
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

/**
 * Offline home settings from data/offline.json and shops with their packages from data/offline_stores.json.
 * A user's offline orders are kept in "offlineOrders": orderType 2 a package bought (orderStatus 0 cancelled, 1 unpaid,
 * 2 paid, 3 refund asked, 4 refund refused, 5 refunded, 6 done), orderType 3 a sum paid at a shop (1 unpaid, 6 paid).
 * Collected shops and packages are records {recordId, storeId or packageId, addTime} in "collectOfflineStores" and
 * "collectPackages", a signed-in user's visits of shops are storeId records in "browsing" (BrowseApi's records, which
 * CentreApi lists); evaluations go to the shop's "evals" (with packageId when they are of a package). WeChat and Alipay
 * trades of offline orders are PayApi's and stay unpaid.
 */
public final class OfflineApi {

    private static final String[] STATUS_TEXT = {"已取消", "待付款", "已付款", "退款中", "退款拒绝", "已退款", "已完成"};
    private static final SecureRandom RANDOM = new SecureRandom();

    private OfflineApi() {
    }

    public static void register(BackendServer s) {
        s.on("/base/offline/banner/list", req -> Answer.ok(req.store().offline.getJSONArray("banners")));
        s.on("/base/offline/cat/list", req -> Answer.ok(req.store().offline.getJSONArray("classes")));
        s.on("/base/offcls/cascade", OfflineApi::classTree);
        s.on("/base/notice/list", req -> Answer.ok(req.store().offline.getJSONArray("notices")));
        s.on("/base/off/subject/list", OfflineApi::subjects);
        s.on("/base/off/area", OfflineApi::areas);
        s.on("/offline/store/search", OfflineApi::searchStores);
        s.on("/offline/goods/search", OfflineApi::searchGoods);
        s.on("/offline/goods/searchMsGoods", OfflineApi::searchGoods);
        s.on("/offline/goods/packageShareUrl", req -> Answer.ok("/h5/offline/package?id=" + req.need("packageId", "套餐不存在")));
        s.on("/offline/store/basis", OfflineApi::storeDetail);
        s.on("/offline/store/collect", req -> collect(req, "collectOfflineStores", true));
        s.on("/offline/store/cancelCollect", req -> collect(req, "collectOfflineStores", false));
        s.on("/offline/store/goods/hot", OfflineApi::hotGoods);
        s.on("/offline/store/eval/list", OfflineApi::evals);
        s.on("/offStoreAlbum/list", OfflineApi::albums);
        s.on("/offStoreAlbum/pictureList", OfflineApi::pictures);
        s.on("/offline/goods/shangjiaPackageDetail", OfflineApi::packageDetail);
        s.on("/offline/goods/collectionPackage", req -> collect(req, "collectPackages", true));
        s.on("/offline/goods/cancelCollectionPackage", req -> collect(req, "collectPackages", false));
        s.on("/offline/order/calc", req -> Answer.ok(calc(req, req.userOrNull())));
        s.on("/offline/order/submit", OfflineApi::submit);
        s.on("/offline/order/shangjipay", OfflineApi::payAtShop);
        s.on("/offline/order/list", OfflineApi::orders);
        s.on("/offline/order/deatil", req -> Answer.ok(detail(req.store(), order(req))));
        s.on("/offline/order/pay", OfflineApi::toPay);
        s.on("/offline/order/cancel", req -> change(req, 1, 0, "订单已取消"));
        s.on("/offline/order/confirm", req -> change(req, 2, 6, "已确认完成"));
        s.on("/offline/order/refund", req -> change(req, 2, 3, "退款申请已提交"));
        s.on("/offline/order/cancelrefund", req -> change(req, 3, 2, "已撤销退款申请"));
        s.on("/offline/order/delete", OfflineApi::delete);
        s.on("/offline/order/evaluate", OfflineApi::evaluate);
        s.on("/offline/submitOrderComment", OfflineApi::commentShop);
        wrap(s, "/pay/balance", OfflineApi::offline, OfflineApi::payByBalance);
        wrap(s, "/pay/wx", OfflineApi::offline, req -> PayApi.trade(req, PayApi.PAY_WX, unpaid(req)));
        wrap(s, "/pay/ali", OfflineApi::offline, req -> PayApi.trade(req, PayApi.PAY_ALI, unpaid(req)));
        wrap(s, "/coupons/draw/list", req -> req.integer("storeType", 0) == 2, OfflineApi::shopCoupons);
        wrap(s, "/coupons/draw/save", req -> offlineCoupon(req) != null, OfflineApi::drawCoupon);
    }

    /** The offline case of a path that other areas serve too: the rest goes to the handler registered before. */
    private static void wrap(BackendServer s, String path, Predicate<Req> offline, BackendServer.Handler mine) {
        BackendServer.Handler before = s.handler(path);
        s.on(path, req -> offline.test(req) ? mine.handle(req) : before != null ? before.handle(req) : Answer.fail("暂不支持"));
    }

    /** A payment of offline orders: orderType 2 a package, 3 a sum paid at a shop. */
    private static boolean offline(Req req) {
        return req.integer("orderType", 1) == 2 || req.integer("orderType", 1) == 3;
    }

    // ---- home and search ----

    private static JSONObject classTree(Req req) {
        JSONObject tree = new JSONObject(true);
        tree.put("childs", req.store().offline.getJSONArray("classes"));
        return Answer.ok(tree);
    }

    /** SubjectBean: the asked page of subjects, how many there are, and the one the home page recommends. */
    private static JSONObject subjects(Req req) {
        JSONArray all = req.store().offline.getJSONArray("subjects");
        JSONObject obj = new JSONObject(true);
        JSONObject page = req.pageOf(all);
        obj.put("list", page.get("rows"));
        obj.put("total", page.get("total"));
        for (Object o : all) {
            if (((JSONObject) o).getIntValue("recommend") == 1) {
                obj.put("recommend", o);
            }
        }
        return Answer.ok(obj);
    }

    /** The districts of the city named by "city", from the region tree; none for an unknown city. */
    private static JSONObject areas(Req req) {
        String city = req.str("city");
        JSONArray childs = new JSONArray();
        for (Object p : req.store().regions.getJSONArray("childs")) {
            JSONArray cities = ((JSONObject) p).getJSONArray("childs");
            for (int i = 0; cities != null && i < cities.size(); i++) {
                if (cities.getJSONObject(i).getString("name").equals(city)) {
                    for (Object c : cities.getJSONObject(i).getJSONArray("childs")) {
                        JSONObject area = new JSONObject(true);
                        area.put("id", ((JSONObject) c).get("id"));
                        area.put("name", ((JSONObject) c).get("name"));
                        childs.add(area);
                    }
                }
            }
        }
        JSONObject obj = new JSONObject(true);
        obj.put("childs", childs);
        return Answer.ok(obj);
    }

    /**
     * LineShopListBean (and HomeStoreBean of the near-store screens): shops of "city", "areaId" and class "clsId",
     * "recommend" 1 only the recommended, whose name or address holds "searchText"; orderBy 2 sales, 5 evaluations,
     * 6 distance from lat/lng, otherwise as seeded.
     */
    private static JSONObject searchStores(Req req) {
        Store db = req.store();
        String text = text(req.str("searchText"));
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : db.offlineStores) {
            JSONObject shop = (JSONObject) o;
            if (inPlace(req, shop) && (!"1".equals(req.str("recommend")) || shop.getIntValue("recommend") == 1)
                    && (text.isEmpty() || shop.getString("shopname").contains(text) || shop.getString("shopaddress").contains(text))) {
                rows.add(shopRow(req, shop));
            }
        }
        int orderBy = req.integer("orderBy", 1);
        if (orderBy == 2) {
            rows.sort(Comparator.comparingInt((JSONObject r) -> -r.getIntValue("sales")));
        } else if (orderBy == 5) {
            rows.sort(Comparator.comparingInt((JSONObject r) -> -r.getIntValue("recommendCnt")));
        } else if (orderBy == 6) {
            rows.sort(Comparator.comparingDouble((JSONObject r) -> r.getDoubleValue("shopDistance")));
        }
        return Answer.ok(req.pageOf(rows));
    }

    private static JSONObject shopRow(Req req, JSONObject shop) {
        JSONObject row = new JSONObject(true);
        for (String key : new String[]{"id", "shopname", "shopimg", "shopaddress", "score", "recommendCnt"}) {
            row.put(key, shop.get(key));
        }
        row.put("shopDistance", distance(req, shop));
        row.put("storeLogo", shop.get("shopimg"));
        row.put("storeType", 2);
        int sales = 0;
        JSONArray goods = new JSONArray();
        for (Object p : shop.getJSONArray("packages")) {
            JSONObject pkg = (JSONObject) p;
            sales += pkg.getIntValue("salesCnt");
            goods.add(pick(pkg, "id", "name", "mainImg", "price"));
        }
        row.put("sales", sales);
        row.put("goodsList", goods);
        JSONArray coupons = new JSONArray();
        for (Object c : req.store().coupons) {
            if (((JSONObject) c).getIntValue("storeType") == 2 && ((JSONObject) c).getIntValue("storeId") == shop.getIntValue("id")) {
                coupons.add(pick((JSONObject) c, "name"));
            }
        }
        row.put("couponList", coupons);
        return row;
    }

    /**
     * LineGoodListBean: packages whose shop is in "city", "areaId", class "clsId" and shop "storeId", of "activeType",
     * of subject "subjectid" (type 1 its class, 2 the recommended, 3 limited time, 4 limited count), whose name or shop
     * name holds "searchText"; orderBy 2 sales, 3 score, 4 distance, otherwise as seeded.
     */
    private static JSONObject searchGoods(Req req) {
        Store db = req.store();
        String text = text(req.str("searchText"));
        JSONObject subject = null;
        for (Object o : db.offline.getJSONArray("subjects")) {
            if (((JSONObject) o).getIntValue("id") == req.integer("subjectid", -1)) {
                subject = (JSONObject) o;
            }
        }
        int activeType = req.integer("activeType", 0);
        int storeId = req.integer("storeId", 0);
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : db.offlineStores) {
            JSONObject shop = (JSONObject) o;
            if (!inPlace(req, shop) || storeId > 0 && shop.getIntValue("id") != storeId
                    || subject != null && subject.getIntValue("type") == 1 && shop.getIntValue("clsId") != subject.getIntValue("classId")) {
                continue;
            }
            for (Object p : shop.getJSONArray("packages")) {
                JSONObject pkg = (JSONObject) p;
                int type = subject == null ? 0 : subject.getIntValue("type");
                if (activeType > 0 && pkg.getIntValue("activeType") != activeType || type == 2 && pkg.getIntValue("recommend") != 1
                        || type == 3 && pkg.getIntValue("activeType") != 2 || type == 4 && pkg.getIntValue("activeType") != 1
                        || !text.isEmpty() && !pkg.getString("name").contains(text) && !shop.getString("shopname").contains(text)) {
                    continue;
                }
                JSONObject row = pick(pkg, "id", "name", "mainImg", "price", "storePrice", "salesCnt", "stockCnt", "activeType", "endTime", "score");
                row.put("GDA", pkg.get("gda"));
                row.put("evalCnt", evalsOf(shop, pkg.getIntValue("id")).size());
                row.put("shopname", shop.get("shopname"));
                row.put("shopDistance", distance(req, shop));
                rows.add(row);
            }
        }
        int orderBy = req.integer("orderBy", 1);
        if (orderBy == 2) {
            rows.sort(Comparator.comparingInt((JSONObject r) -> -r.getIntValue("salesCnt")));
        } else if (orderBy == 3) {
            rows.sort(Comparator.comparingInt((JSONObject r) -> -r.getIntValue("score")));
        } else if (orderBy == 4) {
            rows.sort(Comparator.comparingDouble((JSONObject r) -> r.getDoubleValue("shopDistance")));
        }
        return Answer.ok(req.pageOf(rows));
    }

    /** The shop is in the asked city ("" or "0": any), district "areaId" and class "clsId" (0 or none: any). */
    private static boolean inPlace(Req req, JSONObject shop) {
        String city = text(req.str("city"));
        int areaId = req.integer("areaId", 0);
        int clsId = req.integer("clsId", 0);
        return (city.isEmpty() || "0".equals(city) || city.equals(shop.getString("city")))
                && (areaId <= 0 || shop.getIntValue("areaId") == areaId) && (clsId <= 0 || shop.getIntValue("clsId") == clsId);
    }

    // ---- shops and packages ----

    /**
     * LineStoreDetailBean: the shop "id", its distance from lat/lng and whether the user has collected it; a signed-in
     * user's visit goes into "browsing".
     */
    private static JSONObject storeDetail(Req req) {
        JSONObject shop = shop(req.store(), req.integer("id", 0));
        JSONObject obj = pick(shop, "id", "uid", "shopname", "shopimg", "shopimgs", "shopDetail", "score", "recommendCnt",
                "average", "shopaddress", "lat", "lng", "shoptel", "vrList");
        int albumNum = 0;
        for (Object a : shop.getJSONArray("albums")) {
            albumNum += ((JSONObject) a).getJSONArray("imgs").size();
        }
        obj.put("albumNum", albumNum);
        obj.put("distance", distance(req, shop));
        obj.put("hasCollect", collected(req.userOrNull(), "collectOfflineStores", "storeId", shop.getIntValue("id")) ? 1 : 0);
        BrowseApi.browse(req.store(), req.userOrNull(), "storeId", shop.getIntValue("id"));
        return Answer.ok(obj);
    }

    /** Adds or removes the record of "id" (a shop) or "packageId" in the user's list. */
    private static JSONObject collect(Req req, String list, boolean add) {
        boolean pack = list.equals("collectPackages");
        int id = pack ? pkg(req.store(), req.integer("packageId", 0)).getIntValue("id")
                : shop(req.store(), req.integer("id", 0)).getIntValue("id");
        return BrowseApi.collect(req, list, pack ? "packageId" : "storeId", id, add);
    }

    private static boolean collected(JSONObject user, String list, String key, int id) {
        return user != null && BrowseApi.record(user, list, key, id) != null;
    }

    /** SaleHotBean: the shop's packages, best sellers first. */
    private static JSONObject hotGoods(Req req) {
        JSONObject shop = shop(req.store(), req.integer("id", 0));
        List<JSONObject> rows = new ArrayList<>();
        for (Object p : shop.getJSONArray("packages")) {
            JSONObject row = pick((JSONObject) p, "id", "name", "mainImg", "price", "pv", "score", "salesCnt");
            row.put("evalCnt", evalsOf(shop, row.getIntValue("id")).size());
            rows.add(row);
        }
        rows.sort(Comparator.comparingInt((JSONObject r) -> -r.getIntValue("salesCnt")));
        return Answer.ok(req.pageOf(rows));
    }

    /** LineStoreEvalBean: the evaluations of shop "id", or of its package "packageId", newest first. */
    private static JSONObject evals(Req req) {
        JSONObject shop = shop(req.store(), req.integer("id", 0));
        List<JSONObject> rows = new ArrayList<>();
        int packageId = req.integer("packageId", 0);
        for (Object o : packageId > 0 ? evalsOf(shop, packageId) : shop.getJSONArray("evals")) {
            rows.add(pick((JSONObject) o, "name", "headimgurl", "storeScore", "comment", "addTime", "content", "imgs"));
        }
        rows.sort(Comparator.comparing((JSONObject r) -> r.getString("addTime")).reversed());
        return Answer.ok(req.pageOf(rows));
    }

    private static List<Object> evalsOf(JSONObject shop, int packageId) {
        List<Object> list = new ArrayList<>();
        for (Object o : shop.getJSONArray("evals")) {
            if (((JSONObject) o).getIntValue("packageId") == packageId) {
                list.add(o);
            }
        }
        return list;
    }

    /** StoreClassBean: the albums of the shop whose owner is "id" (uid), with their picture counts. */
    private static JSONObject albums(Req req) {
        JSONObject shop = shopOfOwner(req.store(), req.str("id"));
        JSONArray albums = new JSONArray();
        int all = 0;
        for (Object o : shop.getJSONArray("albums")) {
            JSONObject album = pick((JSONObject) o, "albumId", "albumName");
            album.put("num", ((JSONObject) o).getJSONArray("imgs").size());
            all += album.getIntValue("num");
            albums.add(album);
        }
        JSONObject obj = new JSONObject(true);
        obj.put("allnum", all);
        obj.put("albumList", albums);
        return Answer.ok(obj);
    }

    /** StorePhotoBean: the pictures of album "albumId" of the shop whose owner is "uid", or of all ("allpic" 1). */
    private static JSONObject pictures(Req req) {
        JSONObject shop = shopOfOwner(req.store(), req.str("uid"));
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : shop.getJSONArray("albums")) {
            if ("1".equals(req.str("allpic")) || ((JSONObject) o).getIntValue("albumId") == req.integer("albumId", 0)) {
                for (Object img : ((JSONObject) o).getJSONArray("imgs")) {
                    JSONObject row = new JSONObject(true);
                    row.put("imgUrl", img);
                    rows.add(row);
                }
            }
        }
        return Answer.ok(req.pageOf(rows));
    }

    /** GoodDetailBean: the package "id" with its shop (distance from lat/lng), what it holds and its pictures. */
    private static JSONObject packageDetail(Req req) {
        Store db = req.store();
        JSONObject pkg = pkg(db, req.integer("id", 0));
        JSONObject shop = shopOf(db, pkg.getIntValue("id"));
        JSONObject obj = pick(pkg, "id", "name", "mainImg", "price", "storePrice", "pv", "gda", "salesCnt", "stockCnt", "score",
                "simpleDesc", "fulldesc", "serv", "typeValues", "activeType", "startTime", "endTime", "recommend", "newly");
        obj.put("storeId", shop.get("id"));
        obj.put("evalCnt", evalsOf(shop, pkg.getIntValue("id")).size());
        obj.put("webFulldesc", pkg.getString("fulldesc"));
        obj.put("mobileFulldesc", pkg.getString("serv").isEmpty() ? "" : "<p>" + pkg.getString("serv") + "</p>");
        obj.put("addtime", "有效期至" + LocalDate.now().plusMonths(3));
        boolean collected = collected(req.userOrNull(), "collectPackages", "packageId", pkg.getIntValue("id"));
        obj.put("hasCollect", collected ? 1 : 0);
        obj.put("hasCollectionPackage", collected ? 1 : 0);
        obj.put("shareUrl", "/h5/offline/package?id=" + pkg.get("id"));
        obj.put("shareQrUrl", "/h5/offline/qr");
        JSONObject dto = pick(shop, "id", "recommendCnt", "score", "shopaddress", "shopimg", "shopname", "shoptel");
        dto.put("consumption", shop.get("average"));
        dto.put("lat", shop.getString("lat"));
        dto.put("lng", shop.getString("lng"));
        dto.put("shopDistance", distance(req, shop));
        obj.put("shangjiaSearchDto", dto);
        JSONArray items = new JSONArray();
        for (Object o : pkg.getJSONArray("items")) {
            JSONObject item = (JSONObject) o;
            JSONObject row = pick(item, "name");
            row.put("number", item.getString("number"));
            row.put("price", item.getBigDecimal("price").setScale(0, RoundingMode.HALF_UP));
            row.put("storePrice", item.getBigDecimal("storePrice").setScale(0, RoundingMode.HALF_UP));
            items.add(row);
        }
        obj.put("offGoods", items);
        JSONArray imgs = new JSONArray();
        for (Object img : pkg.getJSONArray("imgs")) {
            JSONObject row = new JSONObject(true);
            row.put("imgUrl", img);
            imgs.add(row);
        }
        obj.put("offPackageImgs", imgs);
        return Answer.ok(obj);
    }

    /** CouponListDwonBean: the coupons of shop "storeId"; drawType 0 to draw, 1 drawn as often as allowed, 2 none left. */
    private static JSONObject shopCoupons(Req req) {
        JSONObject user = req.userOrNull();
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : req.store().coupons) {
            JSONObject c = (JSONObject) o;
            if (c.getIntValue("storeType") == 2 && c.getIntValue("storeId") == req.integer("storeId", 0) && c.getIntValue("drawType") == 0) {
                JSONObject row = pick(c, "couponId", "amount", "restrict", "limitAmount", "startTime", "endTime");
                row.put("drawType", user != null && held(user, c) >= c.getIntValue("perUser") ? 1 : c.getIntValue("remain") > 0 ? 0 : 2);
                rows.add(row);
            }
        }
        return Answer.ok(req.pageOf(rows));
    }

    private static JSONObject offlineCoupon(Req req) {
        JSONObject c = req.store().coupon(req.integer("couponId", 0));
        return c != null && c.getIntValue("storeType") == 2 ? c : null;
    }

    /** Draws a copy of offline coupon "couponId" for the user. */
    private static JSONObject drawCoupon(Req req) {
        JSONObject user = req.user();
        JSONObject c = offlineCoupon(req);
        if (held(user, c) >= c.getIntValue("perUser")) {
            return Answer.fail("您已领取过该优惠券");
        }
        if (c.getIntValue("remain") <= 0) {
            return Answer.fail("优惠券已抢光");
        }
        c.put("remain", c.getIntValue("remain") - 1);
        JSONObject copy = new JSONObject(true);
        copy.put("id", req.store().nextId());
        copy.put("couponId", c.get("couponId"));
        copy.put("sn", "CP" + copy.get("id"));
        copy.put("status", 1);
        copy.put("orderSn", "");
        copy.put("addTime", Store.now());
        copy.put("useTime", "");
        user.getJSONArray("coupons").add(copy);
        return Answer.ok(null, "领取成功");
    }

    private static int held(JSONObject user, JSONObject coupon) {
        int n = 0;
        for (Object o : user.getJSONArray("coupons")) {
            n += ((JSONObject) o).getIntValue("couponId") == coupon.getIntValue("couponId") ? 1 : 0;
        }
        return n;
    }

    // ---- orders ----

    /**
     * OffLineCheckBean: "amount" of package "id" at its price, less the user's unused coupon of its shop in
     * "userCouponIds" when the order reaches the coupon's threshold; gda is the package's per piece.
     */
    private static JSONObject calc(Req req, JSONObject user) {
        JSONObject pkg = pkg(req.store(), req.integer("id", 0));
        int count = req.integer("amount", 0);
        if (count < 1) {
            throw Answer.failure("请选择购买数量");
        }
        if (count > pkg.getIntValue("stockCnt")) {
            throw Answer.failure("库存不足");
        }
        BigDecimal amount = pkg.getBigDecimal("price").multiply(BigDecimal.valueOf(count));
        JSONObject coupon = user == null ? null : usableCoupon(req, user, shopOf(req.store(), pkg.getIntValue("id")), amount);
        BigDecimal discount = coupon == null ? BigDecimal.ZERO : req.store().coupon(coupon.getIntValue("couponId")).getBigDecimal("amount");
        JSONObject obj = new JSONObject(true);
        obj.put("id", pkg.get("id"));
        obj.put("count", count);
        obj.put("orderAmount", money(amount));
        obj.put("payPrice", money(amount.subtract(discount).max(BigDecimal.ZERO)));
        obj.put("storeDiscount", coupon == null ? "" : money(discount).toPlainString());
        obj.put("sysDiscount", "");
        obj.put("gda", money(pkg.getBigDecimal("gda").multiply(BigDecimal.valueOf(count))).toPlainString());
        for (String key : new String[]{"shipPrice", "freeSub", "fullSub", "randomSub"}) {
            obj.put(key, 0);
        }
        obj.put("userCouponId", coupon == null ? 0 : coupon.getIntValue("id"));
        return obj;
    }

    private static JSONObject usableCoupon(Req req, JSONObject user, JSONObject shop, BigDecimal amount) {
        JSONArray ids = req.params.getJSONArray("userCouponIds");
        for (Object o : user.getJSONArray("coupons")) {
            JSONObject mine = (JSONObject) o;
            JSONObject c = req.store().coupon(mine.getIntValue("couponId"));
            if (ids != null && ids.contains(mine.getString("id")) && mine.getIntValue("status") == 1 && c.getIntValue("storeType") == 2
                    && c.getIntValue("storeId") == shop.getIntValue("id") && Store.now().compareTo(c.getString("endTime")) <= 0
                    && amount.compareTo(c.getBigDecimal("limitAmount")) >= 0) {
                return mine;
            }
        }
        return null;
    }

    /** LineSubmitOrderStockBean: a new unpaid order of the calculation; the stock is held and the coupon used. */
    private static JSONObject submit(Req req) {
        Store db = req.store();
        JSONObject user = req.user();
        JSONObject sum = calc(req, user);
        int type = req.integer("orderPackageType", 0);
        JSONObject pkg = pkg(db, sum.getIntValue("id"));
        JSONObject shop = shopOf(db, pkg.getIntValue("id"));
        JSONObject order = newOrder(db, user, 2, shop);
        order.put("packageId", pkg.get("id"));
        order.put("name", pkg.get("name"));
        order.put("mainImg", pkg.get("mainImg"));
        order.put("desc", pkg.get("simpleDesc"));
        order.put("price", pkg.get("price"));
        order.put("storePrice", pkg.get("storePrice"));
        order.put("goodsCnt", sum.get("count"));
        order.put("orderAmount", sum.get("orderAmount"));
        order.put("payPrice", sum.get("payPrice"));
        order.put("gda", sum.get("gda"));
        order.put("orderPackageType", type);
        if (type == 2 || type == 3) {
            JSONObject address = null;
            for (Object o : user.getJSONArray("addresses")) {
                address = ((JSONObject) o).getString("id").equals(req.str("addrId")) ? (JSONObject) o : address;
            }
            if (address == null) {
                return Answer.fail("请先选择地址！");
            }
            JSONObject to = new JSONObject(true);
            to.put("trueName", address.get("truename"));
            to.put("mobile", address.get("mobile"));
            to.put("areaInfo", address.getString("areaBase") + " " + address.getString("areaInfo"));
            order.put("orderAddress", to);
        } else if (type == 4) {
            for (String key : new String[]{"orderName", "orderMobile", "beginTime", "endTime"}) {
                order.put(key, req.str(key));
            }
        }
        for (Object o : user.getJSONArray("coupons")) {
            if (((JSONObject) o).getIntValue("id") == sum.getIntValue("userCouponId")) {
                ((JSONObject) o).put("status", 2);
                ((JSONObject) o).put("orderSn", order.get("orderSn"));
                ((JSONObject) o).put("useTime", Store.now());
                order.put("userCouponId", sum.get("userCouponId"));
            }
        }
        pkg.put("stockCnt", pkg.getIntValue("stockCnt") - sum.getIntValue("count"));
        user.getJSONArray("offlineOrders").add(order);
        return Answer.ok(payInfo(order), "下单成功");
    }

    private static JSONObject newOrder(Store db, JSONObject user, int orderType, JSONObject shop) {
        JSONObject order = new JSONObject(true);
        int id = db.nextId();
        order.put("id", id);
        order.put("orderSn", "XS" + LocalDate.now().toString().replace("-", "") + id);
        order.put("orderType", orderType);
        order.put("storeId", shop.get("id"));
        order.put("orderStatus", 1);
        order.put("evalStatus", 0);
        order.put("score", 0);
        order.put("addTime", Store.now());
        return order;
    }

    /** PayBean: a new unpaid sum "totalprice" to pay at shop "storeId". */
    private static JSONObject payAtShop(Req req) {
        Store db = req.store();
        JSONObject user = req.user();
        JSONObject shop = shop(db, req.integer("storeId", 0));
        BigDecimal total;
        try {
            total = money(new BigDecimal(req.need("totalprice", "请输入付款金额")));
        } catch (NumberFormatException e) {
            return Answer.fail("请输入正确的金额");
        }
        if (total.signum() <= 0) {
            return Answer.fail("请输入正确的金额");
        }
        JSONObject order = newOrder(db, user, 3, shop);
        order.put("name", "到店买单");
        order.put("mainImg", shop.get("shopimg"));
        order.put("desc", shop.get("shopname"));
        order.put("price", total);
        order.put("storePrice", total);
        order.put("goodsCnt", 1);
        order.put("orderAmount", total);
        order.put("payPrice", total);
        order.put("gda", money(total.multiply(new BigDecimal("0.05"))).toPlainString());
        order.put("orderPackageType", 0);
        user.getJSONArray("offlineOrders").add(order);
        JSONObject obj = payInfo(order);
        obj.put("G", order.get("gda"));
        obj.put("orderNum", order.get("orderSn"));
        obj.put("totalprice", total);
        return Answer.ok(obj);
    }

    /** PayOrderBean.ObjBean of an order: what is to be paid. */
    private static JSONObject payInfo(JSONObject order) {
        JSONObject obj = pick(order, "id", "orderAmount", "payPrice", "gda");
        obj.put("count", order.get("goodsCnt"));
        return obj;
    }

    /** LinePayOrderBean: the unpaid order "id"; orderAmount is what is left to pay. */
    private static JSONObject toPay(Req req) {
        JSONObject order = order(req);
        if (order.getIntValue("orderStatus") != 1) {
            return Answer.fail("订单状态已变更");
        }
        JSONObject obj = payInfo(order);
        obj.put("orderAmount", order.get("payPrice"));
        return Answer.ok(obj);
    }

    /** Pays the unpaid offline orders "orderIds" from the balance with the pay password "tradePw". */
    private static JSONObject payByBalance(Req req) {
        JSONObject user = req.user();
        String pwd = user.getString("payPwd");
        if (pwd == null) {
            return Answer.fail("请先设置支付密码");
        }
        if (!pwd.equals(req.str("tradePw"))) {
            return Answer.fail("支付密码错误");
        }
        List<JSONObject> orders = unpaid(req);
        BigDecimal sum = BigDecimal.valueOf(PayApi.amount(orders));
        if (user.getBigDecimal("balance").compareTo(sum) < 0) {
            return Answer.fail("余额不足");
        }
        user.put("balance", money(user.getBigDecimal("balance").subtract(sum)));
        for (JSONObject order : orders) {
            order.put("orderStatus", order.getIntValue("orderType") == 3 ? 6 : 2);
            order.put("payTime", Store.now());
            order.put("consumeCode", String.format("%012d", Math.abs(RANDOM.nextLong()) % 1000000000000L));
            if (order.containsKey("packageId")) {
                JSONObject pkg = pkg(req.store(), order.getIntValue("packageId"));
                pkg.put("salesCnt", pkg.getIntValue("salesCnt") + order.getIntValue("goodsCnt"));
            }
            JSONObject shop = req.store().offlineStore(order.getIntValue("storeId"));
            JSONObject record = WalletApi.record(req.store(), user, "balance", 1, 2, "联盟商家消费",
                    order.getBigDecimal("payPrice").negate(), shop.getString("shopname"), "LX");
            record.put("storeName", shop.getString("shopname"));
            record.put("goodsName", order.getString("name"));
            record.put("orderId", order.getString("orderSn"));
        }
        return Answer.ok("", "支付成功");
    }

    /** The user's offline orders "orderIds", each unpaid; fails when there is none. */
    private static List<JSONObject> unpaid(Req req) {
        List<JSONObject> orders = new ArrayList<>();
        JSONArray ids = req.params.getJSONArray("orderIds");
        for (int i = 0; ids != null && i < ids.size(); i++) {
            JSONObject order = find(req.user(), ids.getIntValue(i));
            if (order == null || order.getIntValue("orderStatus") != 1) {
                throw Answer.failure("订单状态已变更");
            }
            orders.add(order);
        }
        if (orders.isEmpty()) {
            throw Answer.failure("订单不存在");
        }
        return orders;
    }

    /** LineOrderListBean: the user's offline orders of tab "status", newest first. */
    private static JSONObject orders(Req req) {
        JSONObject user = req.user();
        int tab = req.integer("status", 0);
        List<JSONObject> rows = new ArrayList<>();
        JSONArray all = user.getJSONArray("offlineOrders");
        for (int i = all.size() - 1; i >= 0; i--) {
            JSONObject order = all.getJSONObject(i);
            int status = order.getIntValue("orderStatus");
            boolean delivered = order.getIntValue("orderPackageType") == 2 || order.getIntValue("orderPackageType") == 3;
            if (tab == 0 || tab == 1 && status == 1 || tab == 2 && status == 2 && delivered || tab == 3 && status == 2 && !delivered
                    || tab == 4 && status == 6 && order.getIntValue("evalStatus") == 0 && order.getIntValue("orderType") == 2
                    || tab == 5 && status >= 3 && status <= 5) {
                JSONObject row = pick(order, "id", "orderSn", "orderStatus", "name", "mainImg", "payPrice", "addTime");
                JSONObject shop = shop(req.store(), order.getIntValue("storeId"));
                row.put("storeName", shop.get("shopname"));
                row.put("shopimg", shop.get("shopimg"));
                row.put("orderStatusStr", STATUS_TEXT[status]);
                row.put("operableStatus", operable(order));
                rows.add(row);
            }
        }
        return Answer.ok(req.pageOf(rows));
    }

    /** The buttons of an order in the list: 0 cancel, 1 pay, 2 delete, 4 confirm done, 5 evaluate, 7 refund, 9 see refund. */
    private static List<Integer> operable(JSONObject order) {
        List<Integer> codes = new ArrayList<>();
        switch (order.getIntValue("orderStatus")) {
            case 1:
                codes.add(0);
                codes.add(1);
                break;
            case 2:
                codes.add(7);
                codes.add(4);
                break;
            case 3:
            case 4:
                codes.add(9);
                break;
            case 6:
                codes.add(2);
                if (order.getIntValue("evalStatus") == 0 && order.getIntValue("orderType") == 2) {
                    codes.add(5);
                }
                break;
            default:
                codes.add(2);
        }
        return codes;
    }

    /** LineOrderDetailBean.ObjBean of an order. */
    private static JSONObject detail(Store db, JSONObject order) {
        JSONObject shop = shop(db, order.getIntValue("storeId"));
        JSONObject obj = pick(order, "orderSn", "addTime", "orderStatus", "evalStatus", "score", "orderPackageType", "orderAddress",
                "orderName", "orderMobile", "beginTime", "endTime", "name", "mainImg", "desc", "price", "goodsCnt", "gda");
        obj.put("storePrice", order.getString("storePrice"));
        obj.put("salesCnt", order.containsKey("packageId") ? pkg(db, order.getIntValue("packageId")).getString("salesCnt") : "");
        obj.put("storeName", shop.get("shopname"));
        obj.put("shopaddress", shop.get("shopaddress"));
        obj.put("shoptel", shop.get("shoptel"));
        obj.put("consumeCode", order.getString("consumeCode") == null ? "" : order.getString("consumeCode"));
        obj.put("totalPrice", order.getString("payPrice"));
        obj.put("shipPrice", "0");
        for (String key : new String[]{"freeSub", "fullSub", "randomSub"}) {
            obj.put(key, 0);
        }
        return obj;
    }

    /** Moves order "id" from status "from" to "to"; a cancelled order gives back its stock and coupon. */
    private static JSONObject change(Req req, int from, int to, String msg) {
        JSONObject user = req.user();
        JSONObject order = order(req);
        if (order.getIntValue("orderStatus") != from) {
            return Answer.fail("订单状态已变更");
        }
        order.put("orderStatus", to);
        if (to == 3) {
            order.put("refundReason", req.need("reason", "请填写退款原因"));
        }
        if (to == 0 && order.containsKey("packageId")) {
            JSONObject pkg = pkg(req.store(), order.getIntValue("packageId"));
            pkg.put("stockCnt", pkg.getIntValue("stockCnt") + order.getIntValue("goodsCnt"));
            for (Object o : user.getJSONArray("coupons")) {
                if (((JSONObject) o).getIntValue("id") == order.getIntValue("userCouponId")) {
                    ((JSONObject) o).put("status", 1);
                    ((JSONObject) o).put("orderSn", "");
                    ((JSONObject) o).put("useTime", "");
                }
            }
        }
        return Answer.ok(null, msg);
    }

    /** Deletes a cancelled, refunded or done order. */
    private static JSONObject delete(Req req) {
        JSONObject order = order(req);
        int status = order.getIntValue("orderStatus");
        if (status != 0 && status != 5 && status != 6) {
            return Answer.fail("该订单不能删除");
        }
        req.user().getJSONArray("offlineOrders").remove(order);
        return Answer.ok(null, "删除成功");
    }

    /** Evaluates done order "id": descscore for the order, servicescore for the shop, comment and imgs. */
    private static JSONObject evaluate(Req req) {
        JSONObject user = req.user();
        JSONObject order = order(req);
        if (order.getIntValue("orderStatus") != 6 || order.getIntValue("evalStatus") != 0) {
            return Answer.fail("该订单不能评价");
        }
        JSONObject shop = shop(req.store(), order.getIntValue("storeId"));
        addEval(shop, user, req, req.integer("servicescore", 5), req.params.getJSONArray("imgs")).put("packageId", order.get("packageId"));
        order.put("evalStatus", 1);
        order.put("score", req.integer("descscore", 5));
        return Answer.ok(null, "评价成功");
    }

    /** Evaluates shop "shangjiaId" after paying there (order "orderId"). */
    private static JSONObject commentShop(Req req) {
        JSONObject user = req.user();
        JSONObject shop = shop(req.store(), req.integer("shangjiaId", 0));
        JSONObject order = find(user, req.integer("orderId", 0));
        if (order != null) {
            order.put("evalStatus", 1);
            order.put("score", req.integer("storeScore", 5));
        }
        addEval(shop, user, req, req.integer("storeScore", 5), req.params.getJSONArray("imgList"));
        return Answer.ok(null, "评价成功");
    }

    private static JSONObject addEval(JSONObject shop, JSONObject user, Req req, int score, JSONArray imgs) {
        JSONObject eval = new JSONObject(true);
        eval.put("userId", user.get("userId"));
        eval.put("name", "1".equals(req.str("anonym")) ? "匿名用户" : user.getString("nickName"));
        eval.put("headimgurl", user.get("headImg"));
        eval.put("storeScore", Math.max(1, Math.min(5, score)));
        eval.put("comment", req.need("comment", "请输入评价内容"));
        eval.put("addTime", Store.now());
        eval.put("content", "");
        eval.put("imgs", imgs == null ? new JSONArray() : imgs);
        shop.getJSONArray("evals").add(eval);
        shop.put("recommendCnt", shop.getIntValue("recommendCnt") + 1);
        return eval;
    }


    // ---- lookups ----

    private static JSONObject order(Req req) {
        JSONObject order = find(req.user(), req.integer("id", 0));
        if (order == null) {
            throw Answer.failure("订单不存在");
        }
        return order;
    }

    private static JSONObject find(JSONObject user, int id) {
        for (Object o : user.getJSONArray("offlineOrders")) {
            if (((JSONObject) o).getIntValue("id") == id) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    private static JSONObject shop(Store db, int id) {
        JSONObject shop = db.offlineStore(id);
        if (shop == null) {
            throw Answer.failure("店铺不存在");
        }
        return shop;
    }

    private static JSONObject shopOfOwner(Store db, String uid) {
        for (Object o : db.offlineStores) {
            if (((JSONObject) o).getString("uid").equals(uid)) {
                return (JSONObject) o;
            }
        }
        throw Answer.failure("店铺不存在");
    }

    private static JSONObject shopOf(Store db, int packageId) {
        for (Object o : db.offlineStores) {
            for (Object p : ((JSONObject) o).getJSONArray("packages")) {
                if (((JSONObject) p).getIntValue("id") == packageId) {
                    return (JSONObject) o;
                }
            }
        }
        throw Answer.failure("套餐不存在");
    }

    private static JSONObject pkg(Store db, int id) {
        for (Object p : shopOf(db, id).getJSONArray("packages")) {
            if (((JSONObject) p).getIntValue("id") == id) {
                return (JSONObject) p;
            }
        }
        throw Answer.failure("套餐不存在");
    }

    /** Metres from the "lat"/"lng" sent (0 when absent) to the shop. */
    private static double distance(Req req, JSONObject shop) {
        return Math.round(Store.distance(number(req.str("lat")), number(req.str("lng")), shop.getDoubleValue("lat"), shop.getDoubleValue("lng")));
    }

    private static double number(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NullPointerException | NumberFormatException e) {
            return 0;
        }
    }

    private static String text(String s) {
        return s == null || "null".equals(s) ? "" : s;
    }

    private static BigDecimal money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP);
    }

    private static JSONObject pick(JSONObject from, String... keys) {
        JSONObject to = new JSONObject(true);
        for (String key : keys) {
            to.put(key, from.get(key));
        }
        return to;
    }
}
