/*
 * The backend stand-in of the shop app, for runs and tests: the paths of the account (login, codes).
 */
package server;

import com.alibaba.fastjson.JSONObject;

/** Login by account and password or by phone and SMS code, and sending codes. */
public final class UserApi {

    private UserApi() {
    }

    public static void register(BackendServer s) {
        s.on("/user/login", UserApi::login);
        s.on("/msg/pin/send", UserApi::sendCode);
    }

    /**
     * LoginBean. "name" is the phone or e-mail; way "2" logs in with "code", otherwise with "pwd". A frozen user
     * (status not 1) gets state 1 with that status and no token, which the login screens show as msg.
     */
    static JSONObject login(Req req) {
        Store db = req.store();
        String name = req.need("name", "账户不能为空");
        JSONObject user = db.userByAccount(name);
        if ("2".equals(req.str("way"))) {
            String code = req.need("code", "验证码不能为空");
            if (user == null) {
                return Answer.fail("该手机号未注册");
            }
            if (!db.codes.check(name, code)) {
                return Answer.fail("验证码错误");
            }
        } else {
            String pwd = req.need("pwd", "密码不能为空");
            if (user == null || !pwd.equals(user.getString("pwd"))) {
                return Answer.fail("账号或密码错误");
            }
        }
        if (user.getIntValue("status") != 1) {
            JSONObject obj = new JSONObject(true);
            obj.put("status", user.getIntValue("status"));
            return Answer.ok(obj, "该账号已被冻结，请联系客服");
        }
        return Answer.ok(loginInfo(user, db.login(user)), "登录成功");
    }

    /** The user as LoginBean.ObjBean reads it, with the token. */
    static JSONObject loginInfo(JSONObject user, String token) {
        JSONObject obj = new JSONObject(true);
        obj.put("token", token);
        for (String key : new String[]{"userId", "mobile", "email", "iMusername", "isBindUsername", "status"}) {
            obj.put(key, user.get(key));
        }
        return obj;
    }

    /**
     * Sends a code to "to", a phone (way 1) or an e-mail address (way 2). "exists" 0 allows only addresses not
     * registered yet, 1 only registered ones, anything else both.
     */
    static JSONObject sendCode(Req req) {
        boolean email = "2".equals(req.str("way"));
        String to = req.need("to", email ? "邮箱不能为空" : "手机号不能为空");
        boolean registered = req.store().userByAccount(to) != null;
        String exists = req.str("exists");
        if ("0".equals(exists) && registered) {
            return Answer.fail(email ? "该邮箱已注册" : "该手机号已注册");
        }
        if ("1".equals(exists) && !registered) {
            return Answer.fail(email ? "该邮箱未注册" : "该手机号未注册");
        }
        req.store().codes.send(to);
        return Answer.ok("", "验证码已发送");
    }
}
