/*
 * The backend stand-in of the shop app, for runs and tests: the paths of the account (register, passwords,
 * third-party sign-in and binding, settings, account and security).
 */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.util.UUID;

/**
 * Accounts in Store.users. A user's "tpart" maps a platform (wechat, qq, alipay) to the id it signed in with;
 * a platform id that no account holds gets a user of its own with isBindUsername 0 until it is bound to a phone
 * or e-mail. "userName" is set once by the user (until then the account shows its phone or e-mail), and
 * "verified" holds the own phone (1) or e-mail (2) whose code was checked before it is changed.
 */
public final class AccountApi {

    static final String PHONE = "^1[3-9]\\d{9}$";
    static final String EMAIL = "^[a-zA-Z0-9_-]+@[a-zA-Z0-9_-]+(\\.[a-zA-Z0-9_-]+)+$";
    /** 6 to 20 letters and digits, not all digits and not all letters, as the app checks it. */
    private static final String PASSWORD = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,20}$";
    /** The platforms by the type /user/associated/account/Untie sends (1 QQ, 2 WeChat, 3 Alipay). */
    private static final String[] UNTIE = {null, "qq", "wechat", "alipay"};

    private AccountApi() {
    }

    public static void register(BackendServer s) {
        s.on("/user/reg", AccountApi::register);
        s.on("/user/pwd/reset", AccountApi::resetPassword);
        s.on("/user/logout", AccountApi::logout);
        s.on("/user/alipayAuth", AccountApi::alipayAuth);
        s.on("/user/tpart/newlogin", AccountApi::thirdPartyLogin);
        s.on("/user/other/unionid", AccountApi::alipayLogin);
        s.on("/user/applet/mobile/bind", AccountApi::bindAccount);
        s.on("/user/associated/account/info", AccountApi::associated);
        s.on("/user/associated/account/Untie", AccountApi::untie);
        s.on("/base/article/list", AccountApi::articles);
        s.on("/sys/config/aboutUs", req -> Answer.ok(req.store().account.get("aboutUs")));
        s.on("/sys/config/agreement", AccountApi::agreement);
        s.on("/msg/sms/send", AccountApi::sendOwnCode);
        s.on("/msg/sms/verify", AccountApi::verifyOwnCode);
        s.on("/user/mobile/set", req -> setAccount(req, false));
        s.on("/user/email/set", req -> setAccount(req, true));
        s.on("/user/mobile/stat", AccountApi::bindState);
        s.on("/user/info/setname", AccountApi::setName);
        s.on("/user/pwd/modify", AccountApi::modifyPassword);
        s.on("/user/trade/pwstat", req -> Answer.ok(req.user().getString("payPwd") == null ? 0 : 1));
        s.on("/user/trade/setpw", AccountApi::setPayPassword);
        s.on("/user/trade/resetpw", AccountApi::resetPayPassword);
        s.on("/user/auth/name", AccountApi::authName);
        s.on("/user/center/authentication/has", AccountApi::authState);
    }

    /**
     * IntBean, obj 2 when registered. way 1: a phone ("name", with "82" or "001" before it for those country
     * codes) and the code sent to it; way 2: an e-mail and its code; way 3: an e-mail, which the e-mail
     * register screen sends without a code. "invite" is optional and must be a user's invitation code.
     */
    static JSONObject register(Req req) {
        Store db = req.store();
        String way = req.str("way");
        boolean email = !"1".equals(way);
        String name = req.need("name", "账户不能为空");
        if (!(email ? name : codeAddress(name)).matches(email ? EMAIL : PHONE)) {
            return Answer.fail(email ? "邮箱格式不正确" : "手机号格式不正确");
        }
        if (db.userByAccount(name) != null) {
            return Answer.fail(email ? "该邮箱已注册" : "该手机号已注册");
        }
        String pwd = checkedPassword(req);
        JSONObject inviter = null;
        String invite = req.str("invite");
        if (invite != null && !invite.isEmpty()) {
            inviter = byField(db, "invitationCode", invite);
            if (inviter == null) {
                return Answer.fail("邀请码不存在");
            }
        }
        if (!"3".equals(way) && !db.codes.check(codeAddress(name), req.str("code"))) {
            return Answer.fail("验证码错误或已失效");
        }
        JSONObject user = newUser(db);
        user.put(email ? "email" : "mobile", name);
        user.put("pwd", pwd);
        if (inviter != null) {
            user.put("inviterId", inviter.getString("userId"));
        }
        return Answer.ok(2, "注册成功");
    }

    /** The address a register code went to: the phone without the country code the app puts before it. */
    private static String codeAddress(String name) {
        return name.matches("^(82|001)1[3-9]\\d{9}$") ? name.substring(name.length() - 11) : name;
    }

    /**
     * IntBean for ForgetPassword: obj 3 when the password of "name" (phone or e-mail) is reset with the code
     * sent to it; obj 1 for an unknown account and 2 for a wrong code, which the screen shows and stays.
     */
    static JSONObject resetPassword(Req req) {
        Store db = req.store();
        String name = req.need("name", "账户不能为空");
        JSONObject user = db.userByAccount(name);
        if (user == null) {
            return Answer.ok(1, "该账号未注册");
        }
        String pwd = checkedPassword(req);
        if (!db.codes.check(name, req.str("code"))) {
            return Answer.ok(2, "验证码错误或已失效");
        }
        user.put("pwd", pwd);
        return Answer.ok(3, "密码重置成功，请重新登录");
    }

    /** The new password of "pwd" and "pwdtwice", checked as the app's password rule. */
    private static String checkedPassword(Req req) {
        String pwd = req.need("pwd", "密码不能为空");
        if (!pwd.matches(PASSWORD)) {
            throw Answer.failure("密码须为6-20位字母和数字的组合");
        }
        if (!pwd.equals(req.str("pwdtwice"))) {
            throw Answer.failure("两次输入的密码不一致");
        }
        return pwd;
    }

    /** Ends the session of the token sent; the settings screen has already dropped it, so none is fine too. */
    static JSONObject logout(Req req) {
        String token = req.header("token");
        if (token != null && !token.isEmpty()) {
            req.store().logout(token);
        }
        return Answer.ok(null, "已退出登录");
    }

    /** AliPayInfoBean: the authorization request that the Alipay SDK signs in with (Alipay itself is not rebuilt). */
    static JSONObject alipayAuth(Req req) {
        return Answer.ok("apiname=com.alipay.account.auth&app_name=mc&biz_type=openservice&product_id=APP_FAST_LOGIN"
                + "&scope=kuaijie&auth_type=AUTHACCOUNT&target_id=" + UUID.randomUUID().toString().replace("-", ""));
    }

    /** LoginBean for a WeChat (type 2) or QQ (type 3) sign-in; "uid" is the union id, else "openid". */
    static JSONObject thirdPartyLogin(Req req) {
        String type = req.str("type");
        String platform = "2".equals(type) ? "wechat" : "3".equals(type) ? "qq" : null;
        if (platform == null) {
            return Answer.fail("不支持的登录方式");
        }
        String id = req.str("uid");
        if (id == null || id.isEmpty()) {
            id = req.need("openid", "授权信息不完整");
        }
        return signIn(req, platform, id, req.str("nickName"), req.str("headImgUrl"));
    }

    /**
     * LoginBean for an Alipay sign-in (type 5). Trading the auth code for the Alipay user id is Alipay's
     * service, so the code stands for that id here.
     */
    static JSONObject alipayLogin(Req req) {
        if (!"5".equals(req.str("type"))) {
            return Answer.fail("不支持的登录方式");
        }
        return signIn(req, "alipay", req.need("code", "授权码不能为空"), null, null);
    }

    /**
     * Logs in the account that holds the platform id. A logged-in account that does not hold the platform
     * yet is linked to it (the linked-accounts screen); otherwise the id gets a new unbound user, which the
     * app binds on ThreeBindCountActivity.
     */
    private static JSONObject signIn(Req req, String platform, String id, String nickName, String headImg) {
        Store db = req.store();
        JSONObject owner = byIdentity(db, platform, id);
        JSONObject caller = req.userOrNull();
        if (caller != null && caller.getIntValue("isBindUsername") == 1 && caller != owner) {
            if (owner != null || tpart(caller).containsKey(platform)) {
                return Answer.fail("该" + platformName(platform) + "账号已关联其他账号");
            }
            tpart(caller).put(platform, id);
            owner = caller;
        }
        if (owner == null) {
            owner = newUser(db);
            owner.put("isBindUsername", 0);
            owner.put("nickName", nickName == null ? "" : nickName);
            if (headImg != null && !headImg.isEmpty()) {
                owner.put("headImg", headImg);
            }
            tpart(owner).put(platform, id);
        }
        if (owner.getIntValue("status") != 1) {
            return Answer.fail("该账号已被冻结，请联系客服");
        }
        return Answer.ok(UserApi.loginInfo(owner, db.login(owner)), "登录成功");
    }

    /**
     * LoginBean: binds the unbound third-party user of the token to "to" (toType 1 phone, 2 e-mail) with the
     * code sent there. An account that exists takes over the platform ids; otherwise the address becomes the
     * user's own.
     */
    static JSONObject bindAccount(Req req) {
        Store db = req.store();
        JSONObject user = req.user();
        if (user.getIntValue("isBindUsername") == 1) {
            return Answer.fail("该账号已绑定");
        }
        boolean email = "2".equals(req.str("toType"));
        String to = req.need("to", "请输入手机号或邮箱");
        if (!to.matches(email ? EMAIL : PHONE)) {
            return Answer.fail("账号格式不正确");
        }
        JSONObject account = db.userByAccount(to);
        if (account != null) {
            if (account.getIntValue("status") != 1) {
                return Answer.fail("该账号已被冻结，请联系客服");
            }
            for (String platform : tpart(user).keySet()) {
                if (tpart(account).containsKey(platform)) {
                    return Answer.fail("该账号已关联其他" + platformName(platform) + "账号");
                }
            }
        }
        if (!db.codes.check(to, req.str("code"))) {
            return Answer.fail("验证码错误或已失效");
        }
        if (account == null) {
            user.put(email ? "email" : "mobile", to);
            user.put("isBindUsername", 1);
            account = user;
        } else {
            tpart(account).putAll(tpart(user));
            db.logout(req.header("token"));
            db.users.remove(user);
        }
        return Answer.ok(UserApi.loginInfo(account, db.login(account)), "绑定成功");
    }

    /** ThreeBindBean: 1 for each platform the account holds, and its phone, e-mail and name. */
    static JSONObject associated(Req req) {
        JSONObject user = req.user();
        JSONObject obj = new JSONObject(true);
        obj.put("qqOpenid", tpart(user).containsKey("qq") ? 1 : 0);
        obj.put("wechatOpenid", tpart(user).containsKey("wechat") ? 1 : 0);
        obj.put("alipayUserId", tpart(user).containsKey("alipay") ? 1 : 0);
        obj.put("mobile", text(user, "mobile"));
        obj.put("email", text(user, "email"));
        obj.put("userName", userName(user));
        return Answer.ok(obj);
    }

    /** BindBean: unlinks the platform of "type" (1 QQ, 2 WeChat, 3 Alipay). */
    static JSONObject untie(Req req) {
        int type = req.integer("type", 0);
        String platform = type > 0 && type < UNTIE.length ? UNTIE[type] : null;
        if (platform == null || tpart(req.user()).remove(platform) == null) {
            return Answer.fail("未关联该账号");
        }
        return Answer.ok(null, "已解除关联");
    }

    /** HelpBean: the article classes with their articles. */
    static JSONObject articles(Req req) {
        JSONObject obj = new JSONObject(true);
        obj.put("childs", req.store().account.getJSONArray("articles"));
        return Answer.ok(obj);
    }

    /** ArticleBean: the agreement of "articleType". */
    static JSONObject agreement(Req req) {
        JSONObject article = req.store().account.getJSONObject("agreements").getJSONObject(req.need("articleType", "协议类型不能为空"));
        return article == null ? Answer.fail("协议不存在") : Answer.ok(article);
    }

    /** IntBean: sends a code to the user's own phone (type 1) or e-mail (type 2). */
    static JSONObject sendOwnCode(Req req) {
        req.store().codes.send(ownAddress(req));
        return Answer.ok("", "验证码已发送");
    }

    /** IntBean: checks the code of the user's own phone or e-mail, which lets the user change it once. */
    static JSONObject verifyOwnCode(Req req) {
        String type = "2".equals(req.str("type")) ? "2" : "1";
        if (!req.store().codes.check(ownAddress(req), req.str("code"))) {
            return Answer.fail("验证码错误或已失效");
        }
        verified(req.user()).put(type, true);
        return Answer.ok(1, "验证成功");
    }

    private static String ownAddress(Req req) {
        boolean email = "2".equals(req.str("type"));
        String to = text(req.user(), email ? "email" : "mobile");
        if (to.isEmpty()) {
            throw Answer.failure(email ? "未绑定邮箱" : "未绑定手机号");
        }
        return to;
    }

    /**
     * Binds "mobile" (IntBean obj 1) or "email" (StringBean obj "1") with the code sent there. The address must
     * be free, and one already bound is changed only after its own code was checked (/msg/sms/verify).
     */
    static JSONObject setAccount(Req req, boolean email) {
        JSONObject user = req.user();
        String key = email ? "email" : "mobile";
        String to = req.need(key, email ? "邮箱不能为空" : "手机号不能为空");
        if (!to.matches(email ? EMAIL : PHONE)) {
            return Answer.fail(email ? "邮箱格式不正确" : "手机号格式不正确");
        }
        JSONObject owner = req.store().userByAccount(to);
        if (owner != null) {
            return Answer.fail(owner == user ? "与当前绑定的相同" : email ? "该邮箱已被使用" : "该手机号已被使用");
        }
        boolean change = !text(user, key).isEmpty();
        if (change && !verified(user).containsKey(email ? "2" : "1")) {
            return Answer.fail(email ? "请先验证原邮箱" : "请先验证原手机号");
        }
        if (!req.store().codes.check(to, req.str("code"))) {
            return Answer.fail("验证码错误或已失效");
        }
        verified(user).remove(email ? "2" : "1");
        user.put(key, to);
        return Answer.ok(email ? "1" : 1, "绑定成功");
    }

    /** IntBean: 1 phone bound, 2 e-mail bound, 3 both, 0 neither (StateUtils reads it so). */
    static JSONObject bindState(Req req) {
        JSONObject user = req.user();
        return Answer.ok((text(user, "mobile").isEmpty() ? 0 : 1) + (text(user, "email").isEmpty() ? 0 : 2));
    }

    /** StringBean obj "1": sets the user's name ("name" of the query), once, to one no other user has. */
    static JSONObject setName(Req req) {
        JSONObject user = req.user();
        String name = req.need("name", "请输入用户名");
        if (user.getString("userName") != null) {
            return Answer.fail("用户名只能修改一次");
        }
        if (name.length() > 20) {
            return Answer.fail("用户名不能超过20个字符");
        }
        for (Object o : req.store().users) {
            if (name.equals(userName((JSONObject) o))) {
                return Answer.fail("该用户名已被使用");
            }
        }
        user.put("userName", name);
        return Answer.ok("1", "修改成功");
    }

    /** IntBean obj 1: the login password changed after the old one was given. */
    static JSONObject modifyPassword(Req req) {
        JSONObject user = req.user();
        if (!req.need("old", "请输入原密码").equals(user.getString("pwd"))) {
            return Answer.fail("原密码错误");
        }
        user.put("pwd", checkedPassword(req));
        return Answer.ok(1, "密码修改成功，请重新登录");
    }

    /**
     * IntBean obj 1: sets the pay password, six digits (the pay screen types it in six boxes); one already set
     * is changed only with the old one ("old").
     */
    static JSONObject setPayPassword(Req req) {
        JSONObject user = req.user();
        String payPwd = user.getString("payPwd");
        if (payPwd != null && !payPwd.equals(req.str("old"))) {
            return Answer.fail("原交易密码错误");
        }
        user.put("payPwd", checkedPayPassword(req));
        return Answer.ok(1, payPwd == null ? "交易密码设置成功" : "交易密码修改成功");
    }

    /** IntBean obj 3: a new pay password with the code sent to the user's phone (way 1) or e-mail (way 2). */
    static JSONObject resetPayPassword(Req req) {
        JSONObject user = req.user();
        String pwd = checkedPayPassword(req);
        String to = text(user, "2".equals(req.str("way")) ? "email" : "mobile");
        if (to.isEmpty() || !req.store().codes.check(to, req.str("code"))) {
            return Answer.fail("验证码错误或已失效");
        }
        user.put("payPwd", pwd);
        return Answer.ok(3, "交易密码重置成功");
    }

    private static String checkedPayPassword(Req req) {
        String pwd = req.need("pwd", "请输入交易密码");
        if (!pwd.matches("^\\d{6}$")) {
            throw Answer.failure("交易密码须为6位数字");
        }
        if (!pwd.equals(req.str("pwdtwice"))) {
            throw Answer.failure("两次输入的密码不一致");
        }
        return pwd;
    }

    /**
     * UserNameBean: the real name (once checked), phone and e-mail. With "trueName", "cardId" and the two
     * "IDcard" pictures it is a real-name submission, reviewed at once: an 18-digit number whose check digit
     * does not fit is refused (authStatus 2), otherwise it passes (1).
     */
    static JSONObject authName(Req req) {
        JSONObject user = req.user();
        String trueName = req.str("trueName");
        if (trueName != null) {
            if (user.getIntValue("authStatus") == 1) {
                return Answer.fail("已通过实名认证");
            }
            if (trueName.isEmpty()) {
                return Answer.fail("请输入真实姓名");
            }
            String card = req.need("cardId", "请输入身份证号码");
            if (!card.matches("^(\\d{15}|\\d{17}[\\dXx])$")) {
                return Answer.fail("身份证号码格式不正确");
            }
            JSONArray pictures = req.params.getJSONArray("IDcard");
            if (pictures == null || pictures.size() < 2) {
                return Answer.fail("请上传身份证正反面照片");
            }
            boolean passed = card.length() == 15 || checkDigit(card) == Character.toUpperCase(card.charAt(17));
            user.put("trueName", trueName);
            user.put("idCard", card.toUpperCase());
            user.put("idCardImgs", pictures);
            user.put("authStatus", passed ? 1 : 2);
            if (!passed) {
                return Answer.ok(nameInfo(user), "身份证号码校验未通过，审核不通过");
            }
            return Answer.ok(nameInfo(user), "实名认证已通过");
        }
        return Answer.ok(nameInfo(user));
    }

    private static JSONObject nameInfo(JSONObject user) {
        JSONObject obj = new JSONObject(true);
        obj.put("name", user.getIntValue("authStatus") == 1 ? text(user, "trueName") : "");
        obj.put("mobile", text(user, "mobile"));
        obj.put("email", text(user, "email"));
        return obj;
    }

    /** The check digit of an 18-digit ID number (GB 11643). */
    private static char checkDigit(String card) {
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (card.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11);
    }

    /** IntBean: real-name state, -1 none, 0 in review, 1 passed, 2 refused. */
    static JSONObject authState(Req req) {
        JSONObject user = req.user();
        int status = user.getIntValue("authStatus");
        return Answer.ok(status == 1 || status == 2 ? status : text(user, "trueName").isEmpty() ? -1 : 0);
    }

    /** A new user from the template in account.json, with the next id; added to the users. */
    private static JSONObject newUser(Store db) {
        JSONObject user = JSON.parseObject(db.account.getJSONObject("newUser").toJSONString(), Feature.OrderedField);
        String userId = String.valueOf(db.nextId());
        user.put("userId", userId);
        user.put("iMusername", "im" + userId);
        user.put("invitationCode", "YM" + userId);
        db.users.add(user);
        return user;
    }

    /** The name the account shows: the one the user set, else the phone, else the e-mail. */
    static String userName(JSONObject user) {
        String name = user.getString("userName");
        if (name != null) {
            return name;
        }
        return text(user, "mobile").isEmpty() ? text(user, "email") : text(user, "mobile");
    }

    private static JSONObject byIdentity(Store db, String platform, String id) {
        for (Object o : db.users) {
            if (id.equals(tpart((JSONObject) o).getString(platform))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    private static JSONObject byField(Store db, String key, String value) {
        for (Object o : db.users) {
            if (value.equalsIgnoreCase(((JSONObject) o).getString(key))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    private static JSONObject tpart(JSONObject user) {
        return child(user, "tpart");
    }

    private static JSONObject verified(JSONObject user) {
        return child(user, "verified");
    }

    private static JSONObject child(JSONObject user, String key) {
        JSONObject child = user.getJSONObject(key);
        if (child == null) {
            child = new JSONObject(true);
            user.put(key, child);
        }
        return child;
    }

    private static String text(JSONObject user, String key) {
        String value = user.getString(key);
        return value == null ? "" : value;
    }

    private static String platformName(String platform) {
        return "wechat".equals(platform) ? "微信" : "qq".equals(platform) ? "QQ" : "支付宝";
    }
}
