/*
 * The backend stand-in of the shop app, for runs and tests: the paths of the wallet (余额 and G), the transaction and profit
 * records, and the bank cards.
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * A user's balance, freezeBalance and virtualG change with withdrawals and transfers, checked against the pay password
 * and the money there; each change adds records to walletRecords (newest first, in the form data/usercenter-wallet.json
 * describes), which the lists filter by wallet, type, words and dates and which each open their detail.
 */
public final class WalletApi {

    private WalletApi() {
    }

    public static void register(BackendServer s) {
        seed(s.store());
        s.on("/finance/balance/summary", req -> summary(req, "balance"));
        s.on("/finance/virtual/summary", req -> summary(req, "virtual"));
        s.on("/finance/balance/list", req -> list(req, "balance"));
        s.on("/finance/virtual/list", req -> list(req, "virtual"));
        s.on("/finance/balance/detail", WalletApi::detail);
        s.on("/finance/virtual/detail", WalletApi::detail);
        s.on("/user/wallet/traderecords/detail", req -> Answer.ok(detailOf(record(req))));
        s.on("/user/wallet/trade/records", WalletApi::tradeRecords);
        s.on("/user/wallet/earnings/records", WalletApi::earnings);
        s.on("/finance/balance/encash", WalletApi::encash);
        s.on("/finance/virtual/tobalance", WalletApi::toBalance);
        s.on("/finance/virtual/tovirtual", WalletApi::toVirtual);
        s.on("/wallet/checkBlank", WalletApi::checkBank);
        s.on("/member/bcard/list", WalletApi::cards);
        s.on("/member/bcard/getValidateCode", WalletApi::sendCardCode);
        s.on("/member/bcard/add", WalletApi::addCard);
        s.on("/member/bcard/delete", WalletApi::deleteCard);
        s.on("/member/bcard/payBanList", WalletApi::branches);
        s.on("/base/bankcard/bg", req -> Answer.ok(req.store().wallet.getJSONArray("cardBgs")));
    }

    /** Gives the users their seeded history and profit records. */
    private static void seed(Store db) {
        JSONObject records = db.wallet.getJSONObject("records");
        JSONObject earnings = db.wallet.getJSONObject("earnings");
        for (Object o : db.users) {
            JSONObject user = (JSONObject) o;
            JSONArray history = records.getJSONArray(user.getString("userId"));
            if (history != null) {
                user.getJSONArray("walletRecords").addAll(history);
            }
            JSONArray profits = earnings.getJSONArray(user.getString("userId"));
            user.put("earnings", profits == null ? new JSONArray() : profits);
        }
    }

    /** BalanceBean: what is available and frozen, their sum, what came in during the last 30 days; withdrawals cost no fee. */
    static JSONObject summary(Req req, String wallet) {
        JSONObject user = req.user();
        boolean balance = "balance".equals(wallet);
        BigDecimal available = money(user, balance ? "balance" : "virtualG");
        BigDecimal freeze = money(user, balance ? "freezeBalance" : "virtualFreeze");
        String since = LocalDate.now().minusDays(30).toString();
        BigDecimal nearest = BigDecimal.ZERO;
        for (JSONObject r : records(user)) {
            if (wallet.equals(r.getString("wallet")) && r.getString("time").compareTo(since) >= 0 && money(r, "amount").signum() > 0) {
                nearest = nearest.add(money(r, "amount"));
            }
        }
        JSONObject obj = new JSONObject(true);
        obj.put("avaliable", available);
        obj.put("freeze", freeze);
        obj.put("sum", available.add(freeze));
        obj.put("nearest", nearest);
        obj.put("poundage", 0);
        return Answer.ok(obj);
    }

    /** NewMyBalanceBean / NewGDetailBean: the wallet's records between "begin" and "end" (dates, either may be empty). */
    static JSONObject list(Req req, String wallet) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject r : records(req.user())) {
            if (wallet.equals(r.getString("wallet")) && inDates(req, r.getString("time"))) {
                JSONObject row = pick(r, "id", "type", "typeStr", "time");
                row.put("availableType", direction(money(r, "amount")));
                row.put("availableAmount", r.get("amount"));
                row.put("freezeType", direction(money(r, "freeze")));
                row.put("freezeAmount", r.get("freeze"));
                rows.add(row);
            }
        }
        return Answer.ok(req.pageOf(rows));
    }

    /** TransactionRecordBean: all records, of one classify ("jytype", 0 all), with the words of "content", between the dates. */
    static JSONObject tradeRecords(Req req) {
        int classify = req.integer("jytype", 0);
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject r : records(req.user())) {
            if ((classify == 0 || r.getIntValue("classify") == classify) && inDates(req, r.getString("time"))
                    && has(req.str("content"), r, "content", "orderId", "typeStr")) {
                JSONObject row = pick(r, "id", "classify", "type", "status", "img", "content");
                row.put("dealType", "balance".equals(r.getString("wallet")) ? 1 : 2);
                row.put("money", money(r, "amount").signum() != 0 ? r.get("amount") : r.get("freeze"));
                row.put("addtime", r.getString("time"));
                rows.add(row);
            }
        }
        return Answer.ok(req.pageOf(rows));
    }

    /** VirtualDetailBean: the record's classify and its detail, which each detail screen reads from its own part. */
    static JSONObject detail(Req req) {
        JSONObject r = record(req);
        JSONObject detail = detailOf(r);
        JSONObject obj = new JSONObject(true);
        obj.put("classify", r.getIntValue("classify"));
        obj.put("userTradeRecordSgDetailDto", detail);
        obj.put("userTradeRecordTxDetailDto", detail);
        obj.put("userTradeRecordZzDetailDto", detail);
        return Answer.ok(obj);
    }

    /** The record "id" of the user; an error answer when it is not theirs. */
    private static JSONObject record(Req req) {
        int id = req.integer("id", 0);
        for (JSONObject r : records(req.user())) {
            if (r.getIntValue("id") == id) {
                return r;
            }
        }
        throw Answer.failure("记录不存在");
    }

    /** What the detail screens read: an order's shop and goods, a withdrawal's card and state, a transfer's other side. */
    private static JSONObject detailOf(JSONObject r) {
        JSONObject d = pick(r, "img", "storeName", "goodsName", "orderId", "bankName", "target", "endtime", "cashInfo",
                "dealStatus", "userName", "userNumber", "remark");
        d.put("money", money(r, "amount").signum() != 0 ? r.get("amount") : r.get("freeze"));
        d.put("addtime", r.getString("time"));
        d.put("status", r.getString("withdrawStatus"));
        return d;
    }

    /** ProfitRecordBean: the user's profit records of one kind ("sytype", 0 all), with the words of "content", between the dates. */
    static JSONObject earnings(Req req) {
        int kind = req.integer("sytype", 0);
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : req.user().getJSONArray("earnings")) {
            JSONObject e = (JSONObject) o;
            if ((kind == 0 || e.getIntValue("sytype") == kind) && inDates(req, e.getString("addtime"))
                    && has(req.str("content"), e, "content", "orderId")) {
                rows.add(pick(e, "orderId", "addtime", "content", "money", "status"));
            }
        }
        return Answer.ok(req.pageOf(rows));
    }

    /**
     * A withdrawal to one of the user's cards: StringBean "1" wrong pay password, "2" more than the balance, "3" applied
     * for. The amount leaves the balance and stays frozen until the platform pays it out.
     */
    static JSONObject encash(Req req) {
        JSONObject user = req.user();
        BigDecimal amount = amount(req);
        JSONObject card = card(user, req.integer("cardId", 0));
        if (card == null) {
            return Answer.fail("请选择提现银行卡");
        }
        if (!payPasswordOk(user, req.str("tradePw"))) {
            return Answer.ok("1");
        }
        if (amount.compareTo(money(user, "balance")) > 0) {
            return Answer.ok("2");
        }
        user.put("balance", money(user, "balance").subtract(amount));
        user.put("freezeBalance", money(user, "freezeBalance").add(amount));
        String bank = card.getString("openingBank") + "(" + tail(card.getString("cardNo")) + ")";
        JSONObject r = record(req.store(), user, "balance", 4, 8, "提现", amount.negate(), "提现到" + bank, "TX");
        r.put("freeze", amount);
        r.put("status", 1);
        r.put("bankName", card.getString("openingBank"));
        r.put("target", bank);
        r.put("cashInfo", req.str("commitRemark"));
        r.put("withdrawStatus", "审核中");
        r.put("dealStatus", "处理中");
        r.put("endtime", "");
        return Answer.ok("3", "提现申请已提交");
    }

    /** G into the balance, in hundreds: "1" wrong pay password, "2" more than the G there, "3" done. */
    static JSONObject toBalance(Req req) {
        JSONObject user = req.user();
        BigDecimal amount = amount(req);
        if (amount.remainder(BigDecimal.valueOf(100)).signum() != 0) {
            return Answer.fail("转入数量须为100的整数倍");
        }
        if (!payPasswordOk(user, req.str("tradePw"))) {
            return Answer.ok("1");
        }
        if (amount.compareTo(money(user, "virtualG")) > 0) {
            return Answer.ok("2");
        }
        user.put("virtualG", money(user, "virtualG").subtract(amount));
        user.put("balance", money(user, "balance").add(amount));
        transferDetail(record(req.store(), user, "virtual", 3, 4, "转入余额", amount.negate(), "转入余额", "ZZ"), user, req);
        transferDetail(record(req.store(), user, "balance", 3, 7, "G转入", amount, "G转入余额", "ZZ"), user, req);
        return Answer.ok("3");
    }

    /** G to another user by mobile or e-mail ("toUserName"): "1" wrong pay password, "4" no such user, "2" too little G, "3" done. */
    static JSONObject toVirtual(Req req) {
        JSONObject user = req.user();
        BigDecimal amount = amount(req);
        if (!payPasswordOk(user, req.str("tradePw"))) {
            return Answer.ok("1");
        }
        JSONObject to = req.store().userByAccount(req.need("toUserName", "请输入对方账号"));
        if (to == null) {
            return Answer.ok("4");
        }
        if (amount.compareTo(money(user, "virtualG")) > 0) {
            return Answer.ok("2");
        }
        user.put("virtualG", money(user, "virtualG").subtract(amount));
        to.put("virtualG", money(to, "virtualG").add(amount));
        transferDetail(record(req.store(), user, "virtual", 3, 5, "转出", amount.negate(), "转给" + to.getString("nickName"), "ZZ"), to, req);
        transferDetail(record(req.store(), to, "virtual", 3, 6, "转入", amount, user.getString("nickName") + "转入", "ZZ"), user, req);
        return Answer.ok("3");
    }

    private static void transferDetail(JSONObject r, JSONObject other, Req req) {
        r.put("img", other.getString("headImg"));
        r.put("userName", other.getString("nickName"));
        r.put("userNumber", other.getString("mobile"));
        r.put("remark", req.str("applyReason"));
    }

    /**
     * Pays an order of another part of the shop from the balance with the pay password: "1" wrong pay password, "2" too
     * little balance, "3" paid, with a 周边服务消费 record of the shop, goods and order number.
     */
    public static String payByBalance(Store db, JSONObject user, String tradePw, BigDecimal amount, String storeName,
                                      String goodsName, String orderSn) {
        if (!payPasswordOk(user, tradePw)) {
            return "1";
        }
        if (amount.compareTo(money(user, "balance")) > 0) {
            return "2";
        }
        user.put("balance", money(user, "balance").subtract(amount));
        JSONObject r = record(db, user, "balance", 2, 4, "周边服务消费", amount.negate(), storeName, "ZB");
        r.put("storeName", storeName);
        r.put("goodsName", goodsName);
        r.put("orderId", orderSn);
        return "3";
    }

    /** Adds a record of the user's wallet ("balance" or "virtual") now, newest first, with a new id and an order number. */
    public static JSONObject record(Store db, JSONObject user, String wallet, int classify, int type, String typeStr,
                                    BigDecimal amount, String content, String prefix) {
        int id = db.nextId();
        JSONObject r = new JSONObject(true);
        r.put("id", id);
        r.put("wallet", wallet);
        r.put("classify", classify);
        r.put("type", type);
        r.put("typeStr", typeStr);
        r.put("status", 2);
        r.put("amount", amount);
        r.put("freeze", BigDecimal.ZERO);
        r.put("content", content);
        r.put("time", Store.now());
        r.put("orderId", prefix + LocalDate.now().toString().replace("-", "") + id);
        r.put("img", "/img/icon.png");
        user.getJSONArray("walletRecords").add(0, r);
        return r;
    }

    /** CheckBankBean with the user's cards; an error answer when there is none, and the app opens AddBankActivity. */
    static JSONObject checkBank(Req req) {
        JSONArray cards = req.user().getJSONArray("bankCards");
        if (cards.isEmpty()) {
            return Answer.fail("请先添加银行卡");
        }
        JSONObject obj = new JSONObject(true);
        obj.put("cardlist", cardRows(cards));
        return Answer.ok(obj);
    }

    /** BankListBean: the user's cards, numbers masked. */
    static JSONObject cards(Req req) {
        return Answer.ok(cardRows(req.user().getJSONArray("bankCards")));
    }

    private static List<JSONObject> cardRows(JSONArray cards) {
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : cards) {
            JSONObject row = pick((JSONObject) o, "id", "openingBank", "cardType");
            row.put("cardNo", "**** **** **** " + tail(((JSONObject) o).getString("cardNo")));
            rows.add(row);
        }
        return rows;
    }

    /** Checks a new card as /member/bcard/add does and sends the code to the user's mobile. */
    static JSONObject sendCardCode(Req req) {
        JSONObject user = req.user();
        checkCard(req, user);
        req.store().codes.send(user.getString("mobile"));
        return Answer.ok(null, "验证码已发送至" + user.getString("mobile").replaceAll("(\\d{3})\\d{4}(\\d+)", "$1****$2"));
    }

    /**
     * Binds a card in the real name ("cardType" "01" personal, "11" company) with the code sent to the user's mobile;
     * IntBean with the card id.
     */
    static JSONObject addCard(Req req) {
        JSONObject user = req.user();
        String cardNo = checkCard(req, user);
        if (!req.store().codes.check(user.getString("mobile"), req.str("validateCode"))) {
            return Answer.fail("验证码错误");
        }
        JSONObject card = new JSONObject(true);
        card.put("id", req.store().nextId());
        card.put("openingBank", req.str("openingBank"));
        card.put("cardNo", cardNo);
        card.put("cardType", "11".equals(req.str("cardType")) ? "对公账户" : "储蓄卡");
        card.put("cardHolder", req.str("cardHolder"));
        card.put("openingBankName", req.str("openingBankName"));
        user.getJSONArray("bankCards").add(card);
        return Answer.ok(card.getIntValue("id"), "添加成功");
    }

    /** The card number of a card that may be bound; an error answer otherwise. */
    private static String checkCard(Req req, JSONObject user) {
        if (user.getIntValue("authStatus") != 1) {
            throw Answer.failure("请先完成实名认证");
        }
        String cardNo = req.need("cardNo", "请输入银行卡号");
        if (!cardNo.matches("\\d{12,19}")) {
            throw Answer.failure("请输入正确的银行卡号");
        }
        req.need("openingBank", "请选择开户银行");
        if (!"11".equals(req.str("cardType")) && !user.getString("trueName").equals(req.str("cardHolder"))) {
            throw Answer.failure("持卡人须与实名认证姓名一致");
        }
        for (Object o : user.getJSONArray("bankCards")) {
            if (cardNo.equals(((JSONObject) o).getString("cardNo"))) {
                throw Answer.failure("该银行卡已绑定");
            }
        }
        return cardNo;
    }

    /** Unbinds the card "id"; IntBean with the cards left. */
    static JSONObject deleteCard(Req req) {
        JSONArray cards = req.user().getJSONArray("bankCards");
        JSONObject card = card(req.user(), req.integer("id", 0));
        if (card == null) {
            return Answer.fail("银行卡不存在");
        }
        cards.remove(card);
        return Answer.ok(cards.size(), "解绑成功");
    }

    /** BankNameBean: the bank branches whose name holds "openingBankName". */
    static JSONObject branches(Req req) {
        List<JSONObject> rows = new ArrayList<>();
        for (Object name : req.store().wallet.getJSONArray("branches")) {
            if (has(req.str("openingBankName"), (String) name)) {
                JSONObject row = new JSONObject(true);
                row.put("bankName", name);
                rows.add(row);
            }
        }
        return Answer.ok(rows);
    }

    private static JSONObject card(JSONObject user, int id) {
        for (Object o : user.getJSONArray("bankCards")) {
            if (((JSONObject) o).getIntValue("id") == id) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    private static List<JSONObject> records(JSONObject user) {
        return user.getJSONArray("walletRecords").toJavaList(JSONObject.class);
    }

    static boolean payPasswordOk(JSONObject user, String tradePw) {
        return user.getString("payPwd") != null && user.getString("payPwd").equals(tradePw);
    }

    /** The "amount" asked for, above 0 and in fen at most; an error answer otherwise. */
    private static BigDecimal amount(Req req) {
        try {
            BigDecimal amount = new BigDecimal(req.need("amount", "请输入金额"));
            if (amount.signum() > 0 && amount.scale() <= 2) {
                return amount;
            }
        } catch (NumberFormatException e) {
            // answered below
        }
        throw Answer.failure("请输入正确的金额");
    }

    static BigDecimal money(JSONObject o, String key) {
        BigDecimal value = o.getBigDecimal(key);
        return value == null ? BigDecimal.ZERO : value.setScale(2, RoundingMode.HALF_UP);
    }

    /** 1 money in, 2 out, 0 no change: the lists' availableType and freezeType. */
    private static int direction(BigDecimal change) {
        return change.signum() > 0 ? 1 : change.signum() < 0 ? 2 : 0;
    }

    /** True when the date of time (yyyy-MM-dd...) lies between the "begin" and "end" dates asked for, either may be empty. */
    private static boolean inDates(Req req, String time) {
        String day = time.substring(0, 10);
        String begin = req.str("begin");
        String end = req.str("end");
        return (begin == null || begin.isEmpty() || day.compareTo(begin) >= 0) && (end == null || end.isEmpty() || day.compareTo(end) <= 0);
    }

    /** True when words are empty or one of the fields holds them. */
    private static boolean has(String words, JSONObject o, String... keys) {
        for (String key : keys) {
            if (has(words, o.getString(key))) {
                return true;
            }
        }
        return words == null || words.isEmpty();
    }

    private static boolean has(String words, String text) {
        return words == null || words.isEmpty() || text != null && text.contains(words);
    }

    private static String tail(String cardNo) {
        return cardNo.substring(Math.max(0, cardNo.length() - 4));
    }

    /** A copy of the fields of o that it has. */
    static JSONObject pick(JSONObject o, String... keys) {
        JSONObject copy = new JSONObject(true);
        for (String key : keys) {
            if (o.containsKey(key)) {
                copy.put(key, o.get(key));
            }
        }
        return copy;
    }
}
