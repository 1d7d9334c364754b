/*
 * The backend stand-in of the shop app, for runs and tests: the group-buy groups that several paths share.
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/**
 * Groups of the group-buy goods (goods.json activeState 3, "group"): a user opens one by buying at the group price,
 * others join it; it succeeds when groupAmount members are in, and fails when limitTime hours pass before.
 * A group: {openId, groupId, goodsId, endTime, members [{userId, userName, headImgUrl, count, time}]} in Store.groups.
 */
public final class GroupLogic {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private GroupLogic() {
    }

    /**
     * Opens a group of the goods for the user (openId 0 or less) or adds the user to group openId, with count
     * pieces; throws the reason when the goods has no group buy, or the group is gone, over or already joined.
     */
    public static JSONObject join(Store db, JSONObject user, int goodsId, int openId, int count) {
        JSONObject goods = db.goods(goodsId);
        if (goods == null || goods.getIntValue("activeState") != 3) {
            throw Answer.failure("该商品没有拼团活动");
        }
        JSONObject group = openId > 0 ? group(db, openId) : null;
        if (openId > 0) {
            if (group == null || group.getIntValue("goodsId") != goodsId) {
                throw Answer.failure("拼团不存在");
            }
            if (status(db, group) != 1) {
                throw Answer.failure("该拼团已结束");
            }
            for (Object m : group.getJSONArray("members")) {
                if (user.getString("userId").equals(((JSONObject) m).getString("userId"))) {
                    throw Answer.failure("您已参加该拼团");
                }
            }
        } else {
            group = new JSONObject(true);
            group.put("openId", db.nextId());
            group.put("groupId", goods.getJSONObject("group").getIntValue("groupId"));
            group.put("goodsId", goodsId);
            group.put("endTime", LocalDateTime.now().plusHours(goods.getJSONObject("group").getIntValue("limitTime")).format(TIME));
            group.put("members", new JSONArray());
            db.groups.add(group);
        }
        JSONObject member = new JSONObject(true);
        member.put("userId", user.getString("userId"));
        member.put("userName", user.getString("mobile"));
        member.put("headImgUrl", user.getString("headImg"));
        member.put("count", Math.max(1, count));
        member.put("time", Store.now());
        group.getJSONArray("members").add(member);
        return group;
    }

    /** 1 open, 2 formed (groupAmount members), 3 failed (time over before). */
    public static int status(Store db, JSONObject group) {
        if (group.getJSONArray("members").size() >= amount(db, group)) {
            return 2;
        }
        return millisLeft(group) > 0 ? 1 : 3;
    }

    /** The members still needed to form the group. */
    public static int people(Store db, JSONObject group) {
        return Math.max(0, amount(db, group) - group.getJSONArray("members").size());
    }

    /** The pieces bought in the group, or in all groups of the goods with group null. */
    public static int pieces(Store db, int goodsId, JSONObject group) {
        int n = 0;
        for (Object o : db.groups) {
            JSONObject g = (JSONObject) o;
            if (group == null ? g.getIntValue("goodsId") == goodsId : g == group) {
                for (Object m : g.getJSONArray("members")) {
                    n += ((JSONObject) m).getIntValue("count");
                }
            }
        }
        return n;
    }

    /** The open groups of the goods as the goods detail offers them to join (GoodDetailBean OfferedMsgBean). */
    public static List<JSONObject> offered(Store db, int goodsId) {
        List<JSONObject> list = new ArrayList<>();
        for (Object o : db.groups) {
            JSONObject g = (JSONObject) o;
            if (g.getIntValue("goodsId") == goodsId && status(db, g) == 1) {
                JSONObject leader = g.getJSONArray("members").getJSONObject(0);
                JSONObject row = new JSONObject(true);
                row.put("id", g.getIntValue("openId"));
                row.put("openId", g.getIntValue("openId"));
                row.put("userName", leader.getString("userName"));
                row.put("headImgUrl", leader.getString("headImgUrl"));
                row.put("endTime", g.getString("endTime"));
                row.put("remainingPeople", people(db, g));
                row.put("remainingTime", millisLeft(g) / 1000);
                row.put("isCheck", true);
                list.add(row);
            }
        }
        return list;
    }

    /** The group; null if none. */
    public static JSONObject group(Store db, int openId) {
        for (Object o : db.groups) {
            if (((JSONObject) o).getIntValue("openId") == openId) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /** Milliseconds until the group's time is over; 0 or less when it is. */
    static long millisLeft(JSONObject group) {
        return Duration.between(LocalDateTime.now(), LocalDateTime.parse(group.getString("endTime"), TIME)).toMillis();
    }

    private static int amount(Store db, JSONObject group) {
        return db.goods(group.getIntValue("goodsId")).getJSONObject("group").getIntValue("groupAmount");
    }
}
