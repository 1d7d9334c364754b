/*
 * The backend stand-in of the shop app, for runs and tests: the paths of the delivery addresses and the region tree.
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * The user's "addresses" (AddressListBean rows; areaId a region of regions.json, areaBase its names from the
 * province down); at most one has isDefault 1, and lists put it first.
 */
public final class AddressApi {

    private AddressApi() {
    }

    public static void register(BackendServer s) {
        s.on("/base/area/cascade", req -> Answer.ok(req.store().regions));
        s.on("/member/delivery/address/list", req -> Answer.ok(req.pageOf(rows(req.user()))));
        s.on("/member/delivery/address/add", AddressApi::add);
        s.on("/member/delivery/address/modify", AddressApi::modify);
        s.on("/member/delivery/address/del", AddressApi::delete);
        s.on("/member/delivery/address/default", AddressApi::setDefault);
    }

    /** The user's addresses, the default first. */
    static JSONArray rows(JSONObject user) {
        JSONArray rows = new JSONArray();
        for (Object o : user.getJSONArray("addresses")) {
            if (((JSONObject) o).getIntValue("isDefault") == 1) {
                rows.add(0, o);
            } else {
                rows.add(o);
            }
        }
        return rows;
    }

    /** The user's address with the id; null if none. */
    static JSONObject address(JSONObject user, int id) {
        for (Object o : user.getJSONArray("addresses")) {
            if (((JSONObject) o).getIntValue("id") == id) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /** A new address from truename, mobile, areaId, areaInfo and zip; the user's first one becomes the default. */
    static JSONObject add(Req req) {
        JSONObject user = req.user();
        JSONObject address = new JSONObject(true);
        address.put("id", req.store().nextId());
        fill(req, address);
        address.put("isDefault", user.getJSONArray("addresses").isEmpty() ? 1 : 0);
        user.getJSONArray("addresses").add(address);
        return Answer.ok(null, "新增地址成功");
    }

    static JSONObject modify(Req req) {
        JSONObject address = address(req.user(), req.integer("id", 0));
        if (address == null) {
            return Answer.fail("地址不存在");
        }
        fill(req, address);
        return Answer.ok(null, "修改成功");
    }

    static JSONObject delete(Req req) {
        JSONObject address = address(req.user(), req.integer("id", 0));
        if (address == null) {
            return Answer.fail("地址不存在");
        }
        req.user().getJSONArray("addresses").remove(address);
        return Answer.ok(null, "删除成功");
    }

    /** Makes the address "id" the default and every other one not. */
    static JSONObject setDefault(Req req) {
        JSONObject user = req.user();
        int id = req.integer("id", 0);
        if (address(user, id) == null) {
            return Answer.fail("地址不存在");
        }
        for (Object o : user.getJSONArray("addresses")) {
            ((JSONObject) o).put("isDefault", ((JSONObject) o).getIntValue("id") == id ? 1 : 0);
        }
        return Answer.ok(null, "设置成功");
    }

    /** Checks and copies the fields of the form; the region names come from the region tree. */
    private static void fill(Req req, JSONObject address) {
        String truename = req.need("truename", "收货人不能为空");
        String mobile = req.need("mobile", "手机号不能为空");
        int areaId = req.integer("areaId", 0);
        if (req.store().region(areaId) == null) {
            throw Answer.failure("请选择所在地区");
        }
        String areaInfo = req.need("areaInfo", "详细地址不能为空");
        address.put("areaId", areaId);
        address.put("truename", truename);
        address.put("mobile", mobile);
        address.put("areaBase", req.store().regionPath(areaId));
        address.put("areaInfo", areaInfo);
        address.put("zip", req.str("zip") == null ? "" : req.str("zip"));
        if (!address.containsKey("lat")) {
            address.put("lat", 0);
            address.put("lng", 0);
        }
    }
}
