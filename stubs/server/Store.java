/*
 * The backend stand-in of the shop app, for runs and tests: its in-memory state, seeded from server/data.
 */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * The state of one server instance: a fresh copy of the seed data that the paths read and change.
 * An area adds its data as one more field, e.g. {@code public final JSONArray tasks = array("tasks.json");}; the core
 * data that all areas share (goods, stores, classes, coupons, home, offline shops, regions) has the accessors below.
 */
public class Store {

    /** Start, version, tab icon and banner settings. */
    public final JSONObject app = object("app.json");
    /** Users with their password ("pwd"); answers copy the fields the app reads. */
    public final JSONArray users = array("users.json");
    /** The daily tasks of the task list. */
    public final JSONArray tasks = array("tasks.json");
    /** The goods classes: top classes with childs, three levels. */
    public final JSONArray classes = array("classes.json");
    /** The online stores, with their own goods categories. */
    public final JSONArray stores = array("stores.json");
    /** The online goods, with specs, skus, evaluations and promotions. */
    public final JSONArray goods = array("goods.json");
    /** The coupon templates that users draw. */
    public final JSONArray coupons = array("coupons.json");
    /** Home page banners, icons, notices, hot entries, goods sections, flash-sale slots and promotion banners. */
    public final JSONObject home = object("home.json");
    /** Promotion texts (group-buy and presale rules), the invitation and the users' mDou records. */
    public final JSONObject promo = object("promo.json");
    /** The group-buy groups that users opened and joined (GroupLogic). */
    public final JSONArray groups = new JSONArray();
    /** Offline home: classes, banners, notices and subjects. */
    public final JSONObject offline = object("offline.json");
    /** The offline shops, with albums, evaluations and the packages sold there. */
    public final JSONArray offlineStores = array("offline_stores.json");
    /** The province, city, county and street tree: {childs: provinces}. */
    public final JSONObject regions = object("regions.json");
    /** Account settings: about-us phone, article classes, agreements and the new-user template. */
    public final JSONObject account = object("account.json");
    /** The 我的 tab's menu and order icons, rank images and articles. */
    public final JSONObject userCenter = object("usercenter-menu.json");
    /** Wallet history, profit records, bank branches and card faces. */
    public final JSONObject wallet = object("usercenter-wallet.json");
    /** Agent types, agents and their shares of shop orders. */
    public final JSONObject agents = object("usercenter-agents.json");
    /** Store types, self application names, contracts, pushed messages and invitation relations of the user centre. */
    public final JSONObject centre = object("centre.json");
    /** Uploaded pictures by their path (/upload/...), which GET serves back. */
    public final Map<String, byte[]> uploads = new HashMap<>();
    /** SMS and e-mail codes. */
    public final Codes codes = new Codes();
    /** Device reports from /base/app/version/info. */
    public final List<JSONObject> devices = new ArrayList<>();
    /** token to userId. */
    private final Map<String, String> tokens = new HashMap<>();
    /** The last id given to a new record; above every seeded id. */
    private int lastId = 200000;

    /** The user whose mobile or e-mail is the account; null if none. */
    public JSONObject userByAccount(String account) {
        for (Object o : users) {
            JSONObject user = (JSONObject) o;
            if (account.equals(user.getString("mobile")) || account.equalsIgnoreCase(user.getString("email"))) {
                return user;
            }
        }
        return null;
    }

    public JSONObject user(String userId) {
        for (Object o : users) {
            JSONObject user = (JSONObject) o;
            if (userId.equals(user.getString("userId"))) {
                return user;
            }
        }
        return null;
    }

    /** Logs the user in: a new random token that later requests send in the "token" header. */
    public String login(JSONObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.getString("userId"));
        return token;
    }

    public void logout(String token) {
        tokens.remove(token);
    }

    public JSONObject userOfToken(String token) {
        String userId = tokens.get(token);
        return userId == null ? null : user(userId);
    }

    /** The online goods; null if none. */
    public JSONObject goods(int id) {
        return find(goods, "id", id);
    }

    /** The goods of an online store, in seed order. */
    public List<JSONObject> goodsOfStore(int storeId) {
        List<JSONObject> list = new ArrayList<>();
        for (Object o : goods) {
            if (((JSONObject) o).getIntValue("storeId") == storeId) {
                list.add((JSONObject) o);
            }
        }
        return list;
    }

    /** The online store; null if none. */
    public JSONObject store(int id) {
        return find(stores, "id", id);
    }

    /** The offline shop; null if none. */
    public JSONObject offlineStore(int id) {
        return find(offlineStores, "id", id);
    }

    /** The coupon template; null if none. */
    public JSONObject coupon(int couponId) {
        return find(coupons, "couponId", couponId);
    }

    /** The class tree as /base/cat/cascade answers it (ClassBean's obj). */
    public JSONObject classTree() {
        JSONObject tree = new JSONObject(true);
        tree.put("childs", classes);
        return tree;
    }

    /** The class and every class below it; empty when no class has the id. */
    public Set<Integer> classIdsUnder(int classId) {
        Set<Integer> ids = new LinkedHashSet<>();
        JSONObject cls = findInTree(classes, classId);
        if (cls != null) {
            addTree(cls, ids);
        }
        return ids;
    }

    private static void addTree(JSONObject node, Set<Integer> ids) {
        ids.add(node.getIntValue("id"));
        JSONArray childs = node.getJSONArray("childs");
        for (int i = 0; childs != null && i < childs.size(); i++) {
            addTree(childs.getJSONObject(i), ids);
        }
    }

    /**
     * What carries the price and stock of the goods with the spec chosen: the sku whose key (value ids joined by "_",
     * as in skuDate) or id (the specId the app sends) is spec, or the goods itself when it has no skus and spec is
     * empty; null when nothing matches.
     */
    public JSONObject sku(int goodsId, String spec) {
        JSONObject g = goods(goodsId);
        if (g == null) {
            return null;
        }
        JSONArray skus = g.getJSONArray("skus");
        if (skus == null || skus.isEmpty()) {
            return spec == null || spec.isEmpty() ? g : null;
        }
        for (Object o : skus) {
            JSONObject sku = (JSONObject) o;
            if (sku.getString("key").equals(spec) || sku.getString("id").equals(spec)) {
                return sku;
            }
        }
        return null;
    }

    /** The region with the id at any level; null if none. */
    public JSONObject region(int id) {
        return findInTree(regions.getJSONArray("childs"), id);
    }

    /** The names from the province down to the region, joined by spaces ("广东省 深圳市 南山区"); "" if unknown. */
    public String regionPath(int id) {
        List<String> names = new ArrayList<>();
        return pathTo(regions.getJSONArray("childs"), id, names) ? String.join(" ", names) : "";
    }

    private static boolean pathTo(JSONArray nodes, int id, List<String> names) {
        for (int i = 0; nodes != null && i < nodes.size(); i++) {
            JSONObject node = nodes.getJSONObject(i);
            names.add(node.getString("name"));
            if (node.getIntValue("id") == id || pathTo(node.getJSONArray("childs"), id, names)) {
                return true;
            }
            names.remove(names.size() - 1);
        }
        return false;
    }

    /** A new id for a record that a path creates (orders, addresses, refunds...): unique in this server. */
    public int nextId() {
        return ++lastId;
    }

    /** The list under key in the record (a user's records, cart lines, coupons, a goods' evaluations...), made empty when missing. */
    public static JSONArray list(JSONObject record, String key) {
        JSONArray list = record.getJSONArray(key);
        if (list == null) {
            list = new JSONArray();
            record.put(key, list);
        }
        return list;
    }

    /** The time now as the app reads times: yyyy-MM-dd HH:mm:ss. */
    public static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /** The distance in metres between two points given in degrees. */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }

    /** The element of list whose key is id; null if none. */
    private static JSONObject find(JSONArray list, String key, int id) {
        for (Object o : list) {
            if (((JSONObject) o).getIntValue(key) == id) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /** The node with the id in a tree of {id, childs}; null if none. */
    private static JSONObject findInTree(JSONArray nodes, int id) {
        for (int i = 0; nodes != null && i < nodes.size(); i++) {
            JSONObject node = nodes.getJSONObject(i);
            JSONObject found = node.getIntValue("id") == id ? node : findInTree(node.getJSONArray("childs"), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A JSON object from server/data; the files may start with a // comment. */
    public static JSONObject object(String file) {
        return (JSONObject) read(file);
    }

    public static JSONArray array(String file) {
        return (JSONArray) read(file);
    }

    private static Object read(String file) {
        try (InputStream in = BackendServer.class.getResourceAsStream("/server/data/" + file)) {
            if (in == null) {
                throw new IllegalStateException("missing data file server/data/" + file);
            }
            return JSON.parse(new String(readAll(in), StandardCharsets.UTF_8), Feature.AllowComment, Feature.OrderedField);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
