/*
 * The backend stand-in of the shop app, for runs and tests: the paths of the user centre (the 我的 tab) and the account
 * states that the wallet screens ask for.
 */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * NewUserInfoBean from the user's state, the agent rank and the menu of data/usercenter-menu.json; each order counter
 * is the number of orders that the list path shows in the tab its button opens.
 */
public final class UserCenterApi {

    private UserCenterApi() {
    }

    public static void register(BackendServer s) {
        s.on("/user/center/userCenter", req -> userCenter(s, req));
        BackendServer.Handler articles = s.handler("/sys/config/agreement");
        s.on("/sys/config/agreement", req -> article(req, articles));
    }

    static JSONObject userCenter(BackendServer s, Req req) {
        JSONObject user = req.user();
        JSONObject menu = req.store().userCenter;
        JSONObject obj = new JSONObject(true);
        obj.put("userId", user.getIntValue("userId"));
        obj.put("userName", AccountApi.userName(user));
        obj.put("nameCanChange", user.getString("userName") == null ? 1 : 0);
        for (String key : new String[]{"trueName", "headImg", "balance", "virtualG", "integral", "rankName", "invitationCode"}) {
            obj.put(key, user.get(key));
        }
        obj.put("mDouCount", user.get("mDou"));
        obj.put("rankId", 1);
        obj.put("rankImg", menu.getString("rankImg"));
        obj.put("userRankSwitch", 1);
        obj.put("agentRankSwitch", 1);
        int rank = AgentApi.rank(req.store(), user.getString("userId"));
        obj.put("agenRankValue", rank);
        obj.put("agenRankName", AgentApi.rankName(req.store(), rank));
        obj.put("agenRankImg", menu.getString("agentRankImg"));
        String[] online = {"noPayCount", "noShipCount", "shippingCount", "noEvaluateCount"};
        for (int i = 0; i < online.length; i++) {
            obj.put(online[i], count(s, req, "/online/order/list", i + 1));
        }
        String[] offline = {"shangjiaNoPayCount", "shangjiaNoUseCount", "shangjiaNoConfirm", "shangjiaNoEvalCount", "shangjiaRefundCount"};
        for (int i = 0; i < offline.length; i++) {
            obj.put(offline[i], count(s, req, "/offline/order/list", i + 1));
        }
        int coupons = 0;
        for (Object o : user.getJSONArray("coupons")) {
            coupons += ((JSONObject) o).getIntValue("status") == 1 ? 1 : 0;
        }
        obj.put("couponCount", coupons);
        obj.put("goodsCollectCount", user.getJSONArray("collectGoods").size());
        obj.put("storeCollectCount", user.getJSONArray("collectStores").size() + user.getJSONArray("collectOfflineStores").size());
        obj.put("browsingCount", user.getJSONArray("browsing").size());
        List<Object> icons = new ArrayList<>(menu.getJSONArray("icons"));
        icons.sort(Comparator.comparingInt(o -> ((JSONObject) o).getIntValue("sequence")));
        obj.put("icons", icons);
        obj.put("onlineOrderIcons", menu.getJSONArray("onlineOrderIcons"));
        obj.put("offlineOrderIcons", menu.getJSONArray("offlineOrderIcons"));
        obj.put("yiMaiCollegeUrl", menu.getString("yiMaiCollegeUrl"));
        JSONArray wallet = new JSONArray();
        wallet.add(currency(1, "G", WalletApi.money(user, "virtualG")));
        wallet.add(currency(2, "亿米豆", user.get("mDou")));
        wallet.add(currency(3, "余额", WalletApi.money(user, "balance")));
        wallet.add(currency(4, "积分", user.get("integral")));
        wallet.add(currency(5, "优惠券", coupons));
        obj.put("walletCurrencyList", wallet);
        return Answer.ok(obj);
    }

    /** WalletBean: currencyType 1 G, 2 亿米豆, 3 余额, 4 积分, 5 优惠券. */
    private static JSONObject currency(int type, String name, Object amount) {
        JSONObject c = new JSONObject(true);
        c.put("currencyType", type);
        c.put("currencyName", name);
        c.put("currencyAmount", String.valueOf(amount));
        return c;
    }

    /** How many orders the list path shows under the status its button opens; 0 while no area serves that path. */
    private static int count(BackendServer s, Req req, String path, int status) {
        BackendServer.Handler list = s.handler(path);
        if (list == null) {
            return 0;
        }
        JSONObject params = new JSONObject();
        params.put("status", String.valueOf(status));
        params.put("cur", "1");
        params.put("rp", "1");
        try {
            Object obj = JSON.toJSON(list.handle(req.as(path, params)).get("obj"));
            return obj instanceof JSONObject ? ((JSONObject) obj).getIntValue("total") : 0;
        } catch (Answer.Failure f) {
            return 0;
        }
    }

    /** ArticleBean: the article of "articleType"; the handler registered before answers the other types. */
    static JSONObject article(Req req, BackendServer.Handler others) {
        JSONObject article = req.store().userCenter.getJSONObject("articles").getJSONObject(req.need("articleType", "文章类型不能为空"));
        if (article != null) {
            return Answer.ok(article);
        }
        return others != null ? others.handle(req) : Answer.fail("文章不存在");
    }
}
