/*
 * The backend stand-in of the shop app, for runs and tests: the paths of the other user-centre jobs (store entry
 * applications, self applications, collections and footprint, invitation relations, contracts, messages, uploads).
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

/**
 * State kept on the user: "storeApply" (the online store entry application), "shopApply" (the physical store one),
 * "selfApplies", "contractSigns" (contract id to its signing), and the record lists that the goods and store screens
 * fill: collectGoods {recordId, goodsId, addTime}, collectPackages {recordId, packageId, addTime}, collectOfflineStores
 * and collectStores {recordId, storeId, addTime}, browsing {recordId, goodsId or storeId (an offline shop), addTime}.
 * Records are appended, so lists show them from the end. An application's status is the code of the hasStore paths:
 * 1 under review, 2 passed, 3 closed, 4 closed for a violation, -2 refused (msg says why); the platform reviews.
 */
public final class CentreApi {

    private CentreApi() {
    }

    public static void register(BackendServer s) {
        s.on("/upload/img", CentreApi::upload);
        s.on("/user/center/storesettled/hasStore", req -> applyState(req, "storeApply"));
        s.on("/user/center/shnagjiasettled/hasStore", req -> applyState(req, "shopApply"));
        s.on("/user/center/storesettled/getStore", req -> Answer.ok(req.user().getJSONObject("storeApply")));
        s.on("/user/center/shnagjiasettled/getStore", req -> Answer.ok(req.user().getJSONObject("shopApply")));
        s.on("/user/center/storesettled/gradeDic", req -> Answer.ok(req.store().centre.getJSONArray("grades")));
        s.on("/user/center/storesettled/gradeCheck", CentreApi::gradeCheck);
        s.on("/user/center/storesettled/classDic", CentreApi::goodsClassDic);
        s.on("/user/center/shnagjiasettled/classDic", CentreApi::shopClassDic);
        s.on("/user/center/storesettled/saveStore", CentreApi::saveStore);
        s.on("/user/center/shnagjiasettled/saveStore", CentreApi::saveShop);
        s.on("/user/center/selfApplication", CentreApi::applications);
        s.on("/selfApply/submint", CentreApi::selfApply);
        s.on("/selfApply/details", CentreApi::selfApplyDetail);
        s.on("/record/collection/online/goods", req -> Answer.ok(req.pageOf(goodsRows(req, "collectGoods"))));
        s.on("/record/collection/offline/package", CentreApi::packageRows);
        s.on("/record/collection/offline/shangjia", req -> Answer.ok(req.pageOf(shopRows(req, "collectOfflineStores"))));
        s.on("/record/collection/del", CentreApi::deleteCollections);
        s.on("/record/browsing/online/goods", req -> Answer.ok(req.pageOf(goodsRows(req, "browsing"))));
        s.on("/record/browsing/offline/shangjia", req -> Answer.ok(req.pageOf(shopRows(req, "browsing"))));
        s.on("/record/browsing/clear", CentreApi::clearBrowsing);
        s.on("/user/center/superiorRelations", CentreApi::superior);
        s.on("/user/center/directRelations", req -> Answer.ok(req.pageOf(relations(req, false))));
        s.on("/user/center/indirectRelations", req -> Answer.ok(req.pageOf(relations(req, true))));
        s.on("/contract/list", CentreApi::contracts);
        s.on("/contract/detail", CentreApi::contractDetail);
        s.on("/contract/save", CentreApi::saveContract);
        s.on("/jpush/message/list", CentreApi::messages);
        s.on("/jpush/message/detail", CentreApi::messageDetail);
    }

    /** FileUpBean: keeps the JPEG or PNG sent as "base64" and answers where GET serves it. */
    static JSONObject upload(Req req) {
        req.user();
        byte[] img;
        try {
            img = Base64.getDecoder().decode(req.need("base64", "请选择图片"));
        } catch (IllegalArgumentException e) {
            return Answer.fail("图片格式错误");
        }
        boolean jpeg = img.length > 3 && (img[0] & 0xff) == 0xff && (img[1] & 0xff) == 0xd8;
        boolean png = img.length > 8 && img[0] == (byte) 0x89 && img[1] == 'P' && img[2] == 'N' && img[3] == 'G';
        if (!jpeg && !png) {
            return Answer.fail("图片格式错误");
        }
        String path = "/upload/" + req.store().nextId() + (png ? ".png" : ".jpg");
        req.store().uploads.put(path, img);
        JSONObject obj = new JSONObject(true);
        obj.put("url", path);
        obj.put("fullUrl", path);
        return Answer.ok(obj, "上传成功");
    }



    /** IntBean: the status of the application, -1 when there is none; msg carries the reason of 3 and -2. */
    static JSONObject applyState(Req req, String key) {
        JSONObject apply = req.user().getJSONObject(key);
        if (apply == null) {
            return Answer.ok(-1);
        }
        String msg = apply.getString("msg");
        return Answer.ok(apply.getIntValue("status"), msg == null || msg.isEmpty() ? "成功" : msg);
    }

    /** Checks that the store type chosen exists and that the user may still apply. */
    static JSONObject gradeCheck(Req req) {
        if (find(req.store().centre.getJSONArray("grades"), "dicId", req.str("gradeId")) == null) {
            return Answer.fail("商家类型不存在");
        }
        checkMayApply(req.user().getJSONObject("storeApply"));
        return Answer.ok(null, "可以申请");
    }

    /** StoreStyleBean: the top goods classes with their second level, as the online store's business. */
    static JSONObject goodsClassDic(Req req) {
        JSONArray dic = new JSONArray();
        for (Object o : req.store().classes) {
            JSONObject cls = dicOf((JSONObject) o, "classname");
            JSONArray childs = ((JSONObject) o).getJSONArray("childs");
            for (int i = 0; childs != null && i < childs.size(); i++) {
                cls.getJSONArray("lowerDic").add(dicOf(childs.getJSONObject(i), "classname"));
            }
            dic.add(cls);
        }
        return Answer.ok(dic);
    }

    /** StoreStyleBean: the offline shop classes. */
    static JSONObject shopClassDic(Req req) {
        JSONArray dic = new JSONArray();
        for (Object o : req.store().offline.getJSONArray("classes")) {
            dic.add(dicOf((JSONObject) o, "name"));
        }
        return Answer.ok(dic);
    }

    private static JSONObject dicOf(JSONObject cls, String nameKey) {
        JSONObject dic = new JSONObject(true);
        dic.put("dicId", cls.getIntValue("id"));
        dic.put("dicName", cls.getString(nameKey));
        dic.put("lowerDic", new JSONArray());
        return dic;
    }

    /** The online store entry application (StoreMsgSubmitBean); it waits for review, as BusinessResultBean. */
    static JSONObject saveStore(Req req) {
        JSONObject user = req.user();
        Store db = req.store();
        checkMayApply(user.getJSONObject("storeApply"));
        JSONObject apply = form(req, user);
        JSONObject grade = find(db.centre.getJSONArray("grades"), "dicId", req.str("storeGradeId"));
        if (grade == null) {
            return Answer.fail("请选择商家类型");
        }
        String className = goodsClassName(db, req.integer("storeClassId", 0));
        if (className == null) {
            return Answer.fail("请选择经营类目");
        }
        String postalCode = req.str("postalCode");
        if (postalCode == null || !postalCode.matches("\\d{6}")) {
            return Answer.fail("邮编格式错误");
        }
        for (Object o : db.stores) {
            if (apply.getString("storeName").equals(((JSONObject) o).getString("storeName"))) {
                return Answer.fail("店铺名称已被使用");
            }
        }
        needImages(req, "lisence", 1, "请上传营业执照");
        apply.put("postalCode", postalCode);
        apply.put("storeGradeId", grade.getString("dicId"));
        apply.put("storeGradeName", grade.getString("dicName"));
        apply.put("storeClassName", className);
        apply.put("lisence", req.params.getJSONArray("lisence"));
        apply.put("specLisence", images(req.params.getJSONArray("specLisence")));
        user.put("storeApply", apply);
        return Answer.ok(null, "提交成功，请等待审核");
    }

    /** The physical store entry application (EntityBusinessSubmitBean), as EntityBusinessBean reads it back. */
    static JSONObject saveShop(Req req) {
        JSONObject user = req.user();
        Store db = req.store();
        checkMayApply(user.getJSONObject("shopApply"));
        JSONObject apply = form(req, user);
        JSONObject cls = find(db.offline.getJSONArray("classes"), "id", req.str("storeClassId"));
        if (cls == null) {
            return Answer.fail("请选择店铺分类");
        }
        for (Object o : db.offlineStores) {
            if (apply.getString("storeName").equals(((JSONObject) o).getString("shopname"))) {
                return Answer.fail("店铺名称已被使用");
            }
        }
        String licence = req.str("lisence");
        if (licence == null || licence.isEmpty()) {
            return Answer.fail("请上传营业执照");
        }
        apply.put("storeClassName", cls.getString("name"));
        apply.put("introduction", req.str("introduction"));
        apply.put("lisence", licence);
        apply.put("photo", images(req.params.getJSONArray("photo")));
        apply.put("contract", images(req.params.getJSONArray("contract")));
        user.put("shopApply", apply);
        return Answer.ok(null, "提交成功，请等待审核");
    }

    /** An application under review, passed or closed for a violation can't be sent again. */
    private static void checkMayApply(JSONObject apply) {
        int status = apply == null ? -1 : apply.getIntValue("status");
        if (status == 1) {
            throw Answer.failure("入驻申请审核中，请勿重复提交");
        } else if (status == 2) {
            throw Answer.failure("您的店铺已开通");
        } else if (status == 4) {
            throw Answer.failure("店铺违规关闭，请联系客服");
        }
    }

    /** The fields both applications share, checked; the user's real name must be checked first. */
    private static JSONObject form(Req req, JSONObject user) {
        if (user.getIntValue("authStatus") != 1) {
            throw Answer.failure("请先完成实名认证");
        }
        JSONObject apply = new JSONObject(true);
        apply.put("trueName", req.need("trueName", "联系人不能为空"));
        apply.put("telephone", req.need("telephone", "联系电话不能为空"));
        apply.put("storeName", req.need("storeName", "店铺名称不能为空"));
        String areaName = req.store().regionPath(req.integer("areaId", 0));
        if (areaName.isEmpty()) {
            throw Answer.failure("请选择所在地区");
        }
        apply.put("address", req.need("address", "详细地址不能为空"));
        apply.put("areaId", req.str("areaId"));
        apply.put("areaName", areaName);
        apply.put("storeClassId", req.str("storeClassId"));
        apply.put("iDcard", needImages(req, "iDcard", 2, "请上传身份证正反面照片"));
        apply.put("logo", req.need("logo", "请上传店铺Logo"));
        apply.put("status", 1);
        apply.put("msg", "");
        apply.put("addTime", Store.now());
        apply.put("auditTime", "");
        return apply;
    }

    private static JSONArray needImages(Req req, String key, int count, String msg) {
        JSONArray imgs = images(req.params.getJSONArray(key));
        if (imgs.size() < count) {
            throw Answer.failure(msg);
        }
        return imgs;
    }

    /** The non-empty entries of a picture list. */
    private static JSONArray images(JSONArray list) {
        JSONArray imgs = new JSONArray();
        for (int i = 0; list != null && i < list.size(); i++) {
            String img = list.getString(i);
            if (img != null && !img.isEmpty()) {
                imgs.add(img);
            }
        }
        return imgs;
    }

    private static String goodsClassName(Store db, int id) {
        for (Object o : db.classes) {
            JSONObject top = (JSONObject) o;
            if (top.getIntValue("id") == id) {
                return top.getString("classname");
            }
            JSONObject child = find(top.getJSONArray("childs"), "id", String.valueOf(id));
            if (child != null) {
                return child.getString("classname");
            }
        }
        return null;
    }

    /**
     * NewSelfApplyBean: the self applications (orderType 1, status 0 under review, 1 passed, 2 refused) and the
     * two entry applications (orderType 2 online, whose refusal the list shows as -1, and 3 physical), newest first.
     */
    static JSONObject applications(Req req) {
        JSONObject user = req.user();
        List<JSONObject> list = new ArrayList<>();
        JSONObject names = req.store().centre.getJSONObject("applyTypes");
        for (Object o : Store.list(user, "selfApplies")) {
            JSONObject apply = (JSONObject) o;
            list.add(application(1, apply.getIntValue("status"), names.getString(apply.getString("applyType")), apply.getString("addtime"),
                    apply.getString("auditTime"), apply.getString("reason")));
        }
        JSONObject store = user.getJSONObject("storeApply");
        if (store != null) {
            int status = store.getIntValue("status");
            list.add(application(2, status == -2 ? -1 : status, "云端商城入驻：" + store.getString("storeName"),
                    store.getString("addTime"), store.getString("auditTime"), store.getString("msg")));
        }
        JSONObject shop = user.getJSONObject("shopApply");
        if (shop != null) {
            list.add(application(3, shop.getIntValue("status"), "实体商家入驻：" + shop.getString("storeName"),
                    shop.getString("addTime"), shop.getString("auditTime"), shop.getString("msg")));
        }
        list.sort((a, b) -> b.getString("addTime").compareTo(a.getString("addTime")));
        return Answer.ok(list);
    }

    private static JSONObject application(int orderType, int status, String projectName, String addTime, String auditTime,
                                          String reason) {
        JSONObject obj = new JSONObject(true);
        obj.put("orderType", orderType);
        obj.put("status", status);
        obj.put("projectName", projectName);
        obj.put("addTime", addTime);
        obj.put("auditTime", auditTime);
        obj.put("reason", reason);
        return obj;
    }

    /**
     * A self application: applyType, applyReason, and the phone with its SMS code ("phoneNumber", "vcode"); the
     * partner upgrade (applyType 1) sends neither. At most three a day, and one of a type under review at a time.
     */
    static JSONObject selfApply(Req req) {
        JSONObject user = req.user();
        String applyType = req.need("applyType", "请选择申请类型");
        if (!req.store().centre.getJSONObject("applyTypes").containsKey(applyType)) {
            return Answer.fail("申请类型不存在");
        }
        String reason = req.need("applyReason", "请填写申请原因");
        JSONArray applies = Store.list(user, "selfApplies");
        int today = 0;
        for (Object o : applies) {
            JSONObject apply = (JSONObject) o;
            if (apply.getString("addtime").startsWith(LocalDate.now().toString())) {
                today++;
            }
            if (applyType.equals(apply.getString("applyType")) && apply.getIntValue("status") == 0) {
                return Answer.fail("您的申请正在审核中，请勿重复提交");
            }
        }
        if (today >= 3) {
            return Answer.fail("今日申请次数已超限");
        }
        String phone = req.str("phoneNumber");
        if (!"1".equals(applyType)) {
            if (phone == null || phone.isEmpty()) {
                return Answer.fail("手机号不能为空");
            }
            if (!req.store().codes.check(phone, req.str("vcode"))) {
                return Answer.fail("验证码错误");
            }
        }
        JSONObject apply = new JSONObject(true);
        apply.put("id", req.store().nextId());
        apply.put("applyType", applyType);
        apply.put("phoneNumber", phone);
        apply.put("applyReason", reason);
        apply.put("addtime", Store.now());
        apply.put("status", 0);
        apply.put("auditTime", "");
        apply.put("reason", "");
        applies.add(apply);
        return Answer.ok(null, "申请已提交，请等待审核");
    }

    /** ApplyDetailBean: one of the user's self applications by "id". */
    static JSONObject selfApplyDetail(Req req) {
        JSONObject apply = find(Store.list(req.user(), "selfApplies"), "id", req.str("id"));
        if (apply == null) {
            return Answer.fail("申请不存在");
        }
        JSONObject obj = new JSONObject(true);
        obj.put("addtime", apply.getString("addtime"));
        obj.put("applyReason", apply.getString("applyReason"));
        obj.put("applyType", apply.getIntValue("applyType"));
        return Answer.ok(obj);
    }

    /** LineCollectBean rows: the online goods of the record list, newest first. */
    static List<JSONObject> goodsRows(Req req, String key) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject record : newestFirst(req.user(), key)) {
            JSONObject goods = record.containsKey("goodsId") ? req.store().goods(record.getIntValue("goodsId")) : null;
            if (goods != null) {
                JSONObject row = new JSONObject(true);
                row.put("recordId", record.getIntValue("recordId"));
                row.put("goodsId", goods.getIntValue("id"));
                row.put("goodsName", goods.getString("name"));
                row.put("img", goods.getString("img"));
                row.put("price", goods.get("price"));
                row.put("gda", goods.get("gda"));
                row.put("goodsDescribe", goods.getString("description"));
                rows.add(row);
            }
        }
        return rows;
    }

    /** OnlineCollectBean rows: the collected offline packages, newest first. */
    static JSONObject packageRows(Req req) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject record : newestFirst(req.user(), "collectPackages")) {
            for (Object s : req.store().offlineStores) {
                JSONObject pack = find(((JSONObject) s).getJSONArray("packages"), "id", record.getString("packageId"));
                if (pack != null) {
                    JSONObject row = new JSONObject(true);
                    row.put("recordId", record.getIntValue("recordId"));
                    row.put("packageId", pack.getIntValue("id"));
                    row.put("img", pack.getString("mainImg"));
                    row.put("packageName", pack.getString("name"));
                    row.put("price", pack.get("price"));
                    row.put("packageDescribe", pack.getString("simpleDesc"));
                    row.put("gda", pack.getString("gda"));
                    rows.add(row);
                }
            }
        }
        return Answer.ok(req.pageOf(rows));
    }

    /**
     * CollectOnLineStoreBean rows: the offline shops of the record list, newest first; attentionNumber counts the
     * seeded collections and the users' own.
     */
    static List<JSONObject> shopRows(Req req, String key) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject record : newestFirst(req.user(), key)) {
            JSONObject shop = record.containsKey("storeId") ? req.store().offlineStore(record.getIntValue("storeId")) : null;
            if (shop != null) {
                int attention = shop.getIntValue("collectCount");
                for (Object u : req.store().users) {
                    if (find(Store.list((JSONObject) u, "collectOfflineStores"), "storeId", shop.getString("id")) != null) {
                        attention++;
                    }
                }
                JSONObject row = new JSONObject(true);
                row.put("recordId", record.getIntValue("recordId"));
                row.put("storeId", shop.getIntValue("id"));
                row.put("storeName", shop.getString("shopname"));
                row.put("img", shop.getString("shopimg"));
                row.put("attentionNumber", attention);
                row.put("evaluationScore", shop.getString("score"));
                rows.add(row);
            }
        }
        return rows;
    }

    /** Removes the user's collections whose recordId is in "recordIds" (comma separated), from every collection list. */
    static JSONObject deleteCollections(Req req) {
        JSONObject user = req.user();
        List<String> ids = Arrays.asList(req.need("recordIds", "请选择要删除的收藏").split(","));
        int removed = 0;
        for (String key : new String[]{"collectGoods", "collectPackages", "collectOfflineStores", "collectStores"}) {
            JSONArray list = Store.list(user, key);
            int before = list.size();
            list.removeIf(o -> ids.contains(((JSONObject) o).getString("recordId")));
            removed += before - list.size();
        }
        return removed == 0 ? Answer.fail("收藏不存在") : Answer.ok(null, "已删除" + removed + "条收藏");
    }

    /** Clears the footprint of type 0 (online goods) or 1 (offline shops). */
    static JSONObject clearBrowsing(Req req) {
        String type = req.need("type", "请选择足迹类型");
        Store.list(req.user(), "browsing").removeIf(o -> ((JSONObject) o).containsKey("0".equals(type) ? "goodsId" : "storeId"));
        return Answer.ok(null, "足迹已清空");
    }


    /** SuperiorRelationsBean: the mobile of the member who invited the user; obj null when none did. */
    static JSONObject superior(Req req) {
        JSONObject relation = find(req.store().centre.getJSONArray("members"), "userId", req.user().getString("userId"));
        JSONObject inviter = relation == null ? null : profile(req.store(), relation.getString("inviterId"));
        if (inviter == null) {
            return Answer.ok(null);
        }
        JSONObject obj = new JSONObject(true);
        obj.put("mobile", inviter.getString("mobile"));
        return Answer.ok(obj);
    }

    /** LineFriendBean / LineIndirectBean rows: the members the user invited, or those they invited in turn. */
    static List<JSONObject> relations(Req req, boolean indirect) {
        JSONArray members = req.store().centre.getJSONArray("members");
        List<String> inviters = Collections.singletonList(req.user().getString("userId"));
        if (indirect) {
            List<String> direct = new ArrayList<>();
            for (Object o : members) {
                if (inviters.contains(((JSONObject) o).getString("inviterId"))) {
                    direct.add(((JSONObject) o).getString("userId"));
                }
            }
            inviters = direct;
        }
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : members) {
            JSONObject member = (JSONObject) o;
            JSONObject profile = profile(req.store(), member.getString("userId"));
            if (inviters.contains(member.getString("inviterId")) && profile != null) {
                JSONObject row = new JSONObject(true);
                row.put("userName", profile.getString("nickName"));
                row.put("headimgurl", profile.getString("headImg"));
                row.put("addTime", member.getString("addTime"));
                for (String key : new String[]{"wxid", "qqid", "sinaid"}) {
                    row.put(key, member.getString(key));
                }
                rows.add(row);
            }
        }
        return rows;
    }

    /** A user of users.json, or else a member of centre.json that carries its own profile. */
    private static JSONObject profile(Store db, String userId) {
        JSONObject user = userId == null ? null : db.user(userId);
        if (user != null) {
            return user;
        }
        JSONObject member = find(db.centre.getJSONArray("members"), "userId", userId);
        return member != null && member.containsKey("nickName") ? member : null;
    }

    /** EntryContractListBean: the contracts to sign. */
    static JSONObject contracts(Req req) {
        req.user();
        JSONArray list = new JSONArray();
        for (Object o : req.store().centre.getJSONArray("contracts")) {
            JSONObject item = new JSONObject(true);
            item.put("id", ((JSONObject) o).getIntValue("id"));
            item.put("number", ((JSONObject) o).getString("number"));
            list.add(item);
        }
        return Answer.ok(list);
    }

    /** SignatureDetailBean: the contract text and the user's signing (auditStatus -1 while unsigned). */
    static JSONObject contractDetail(Req req) {
        JSONObject contract = find(req.store().centre.getJSONArray("contracts"), "id", req.str("id"));
        if (contract == null) {
            return Answer.fail("合同不存在");
        }
        return Answer.ok(signing(req.user(), contract));
    }

    /**
     * Sends the signed contract picture ("contractImage", an upload of this server) for review: auditStatus 0. A
     * contract under review or passed can't be signed again; the fourth signing of one contract is refused (3).
     */
    static JSONObject saveContract(Req req) {
        JSONObject user = req.user();
        JSONObject contract = find(req.store().centre.getJSONArray("contracts"), "id", req.str("id"));
        if (contract == null) {
            return Answer.fail("合同不存在");
        }
        String image = req.need("contractImage", "请先签名");
        if (!req.store().uploads.containsKey(image.replaceFirst("^https?://[^/]+", ""))) {
            return Answer.fail("请先上传签名后的合同");
        }
        JSONObject signing = signing(user, contract);
        int status = signing.getIntValue("auditStatus");
        if (status == 0 || status == 1) {
            return Answer.fail("合同已签署");
        }
        if (status == 3 || signing.getIntValue("times") >= 3) {
            signing.put("auditStatus", 3);
            return Answer.ok(signing, "申请次数超限");
        }
        signing.put("auditStatus", 0);
        signing.put("contractImage", image);
        signing.put("auditReason", "");
        signing.put("times", signing.getIntValue("times") + 1);
        return Answer.ok(signing, "提交成功，请等待审核");
    }

    private static JSONObject signing(JSONObject user, JSONObject contract) {
        JSONObject signs = user.getJSONObject("contractSigns");
        if (signs == null) {
            signs = new JSONObject(true);
            user.put("contractSigns", signs);
        }
        JSONObject signing = signs.getJSONObject(contract.getString("id"));
        if (signing == null) {
            signing = new JSONObject(true);
            signing.put("auditStatus", -1);
            signing.put("contractImage", "");
            signing.put("auditReason", "");
            signing.put("times", 0);
            signs.put(contract.getString("id"), signing);
        }
        signing.put("contractContent", contract.getString("content"));
        return signing;
    }

    /** MessageListBean: the messages pushed to every user and to this one (when logged in), newest first. */
    static JSONObject messages(Req req) {
        JSONObject user = req.userOrNull();
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : req.store().centre.getJSONArray("messages")) {
            JSONObject message = (JSONObject) o;
            String to = message.getString("userId");
            if (to.isEmpty() || user != null && to.equals(user.getString("userId"))) {
                rows.add(message);
            }
        }
        rows.sort((a, b) -> b.getString("createTime").compareTo(a.getString("createTime")));
        return Answer.ok(req.pageOf(rows));
    }

    /** PushDetailBean: the page that the message "messageId" opens. */
    static JSONObject messageDetail(Req req) {
        JSONObject message = find(req.store().centre.getJSONArray("messages"), "messageId", req.str("messageId"));
        if (message == null) {
            return Answer.fail("消息不存在");
        }
        JSONObject obj = new JSONObject(true);
        obj.put("relationId", message.getIntValue("relationId"));
        obj.put("classfy", message.getIntValue("classfy"));
        obj.put("url", message.getString("url"));
        return Answer.ok(obj);
    }

    private static List<JSONObject> newestFirst(JSONObject user, String key) {
        List<JSONObject> list = new ArrayList<>();
        for (Object o : Store.list(user, key)) {
            list.add(0, (JSONObject) o);
        }
        return list;
    }

    /** The element of list whose key has the value as text; null if none. */
    private static JSONObject find(JSONArray list, String key, String value) {
        for (int i = 0; list != null && value != null && i < list.size(); i++) {
            if (value.equals(list.getJSONObject(i).getString(key))) {
                return list.getJSONObject(i);
            }
        }
        return null;
    }
}
