/*
 * The backend stand-in of the shop app, for runs and tests: the paths of the daily tasks, points, the points rank,
 * the invitation and the 亿米豆 records.
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Daily tasks from data/tasks.json. A task goes from to-do (taskStatus 1) to done (2) to claimed (3) as
 * TaskListActivity shows it; a user's "tasksDone" and "tasksClaimed" map taskId to the day it was last done and
 * claimed. The real-name task (type 5) is done once the user's real name is checked and is claimed once. Claiming
 * adds the task's points to the user's "integral" and a record to "integralLog"; the daily online task (type 4,
 * MainActivity's login points) makes the daily sign-in points.
 */
public final class TaskApi {

    private TaskApi() {
    }

    public static void register(BackendServer s) {
        s.on("/homePage/doTask", TaskApi::doTask);
        s.on("/homePage/taskList", TaskApi::taskList);
        s.on("/homePage/getTaskAward", TaskApi::taskAward);
        s.on("/integral/integralLog", req -> Answer.ok(req.pageOf(newestFirst(Store.list(req.user(), "integralLog")))));
        s.on("/homePage/integralRank", TaskApi::integralRank);
        s.on("/homePage/shareCode", TaskApi::shareCode);
        s.on("/userMdou/myMdou", TaskApi::myMdou);
        JSONObject mdouLog = s.store().promo.getJSONObject("mdouLog");
        for (String userId : mdouLog.keySet()) {
            s.store().user(userId).put("mdouLog", mdouLog.getJSONArray(userId));
        }
    }

    /**
     * Marks the task ("taskId", or else the first of "type") done today for the user; MainActivity sends
     * type 4 after five minutes online. Its points are claimed from the task list.
     */
    static JSONObject doTask(Req req) {
        JSONObject user = req.user();
        JSONObject task = task(req.store(), req.integer("taskId", 0), req.integer("type", 0));
        if (task == null) {
            return Answer.fail("任务不存在");
        }
        JSONObject done = map(user, "tasksDone");
        String today = LocalDate.now().toString();
        String taskId = task.getString("taskId");
        if (today.equals(done.getString(taskId))) {
            return Answer.ok(null, "今日任务已完成");
        }
        done.put(taskId, today);
        return Answer.ok(null, "任务已完成，可到任务列表领取积分");
    }

    /** TaskBean: the tasks with the user's state of each today. */
    static JSONObject taskList(Req req) {
        JSONObject user = req.user();
        JSONArray list = new JSONArray();
        for (Object o : req.store().tasks) {
            JSONObject task = (JSONObject) o;
            JSONObject row = new JSONObject(true);
            for (String key : new String[]{"taskId", "taskType", "taskName", "mark", "taskIcon"}) {
                row.put(key, task.get(key));
            }
            row.put("taskStatus", status(user, task));
            list.add(row);
        }
        return Answer.ok(list);
    }

    /** Claims the points of a done task "taskId" for the user. */
    static JSONObject taskAward(Req req) {
        JSONObject user = req.user();
        JSONObject task = task(req.store(), req.integer("taskId", 0), 0);
        if (task == null) {
            return Answer.fail("任务不存在");
        }
        int status = status(user, task);
        if (status != 2) {
            return Answer.fail(status == 1 ? "任务还未完成" : "奖励已经领取");
        }
        map(user, "tasksClaimed").put(task.getString("taskId"), LocalDate.now().toString());
        int points = task.getIntValue("points");
        addPoints(user, points, "任务奖励：" + task.getString("taskName"));
        return Answer.ok(null, "领取成功，获得" + points + "积分");
    }

    /** The points go to the user's integral, with a record of why in integralLog. */
    static void addPoints(JSONObject user, int points, String content) {
        user.put("integral", user.getIntValue("integral") + points);
        JSONObject record = new JSONObject(true);
        record.put("addtime", Store.now());
        record.put("content", content);
        record.put("integralAmount", "+" + points);
        Store.list(user, "integralLog").add(record);
    }

    /** 1 to do, 2 done and not claimed, 3 claimed: today, or ever for the real-name task. */
    private static int status(JSONObject user, JSONObject task) {
        String today = LocalDate.now().toString();
        String taskId = task.getString("taskId");
        boolean once = task.getIntValue("taskType") == 5;
        String claimed = map(user, "tasksClaimed").getString(taskId);
        if (claimed != null && (once || today.equals(claimed))) {
            return 3;
        }
        boolean done = today.equals(map(user, "tasksDone").getString(taskId)) || once && user.getIntValue("authStatus") == 1;
        return done ? 2 : 1;
    }

    /** FunListBean: the active users by points, highest first. */
    static JSONObject integralRank(Req req) {
        List<JSONObject> users = new ArrayList<>();
        for (Object o : req.store().users) {
            if (((JSONObject) o).getIntValue("status") == 1) {
                users.add((JSONObject) o);
            }
        }
        users.sort(Comparator.comparing((JSONObject u) -> -u.getIntValue("integral")));
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject u : users) {
            JSONObject row = new JSONObject(true);
            row.put("userName", u.getString("nickName"));
            row.put("integral", u.getIntValue("integral"));
            row.put("rank", rows.size() + 1);
            rows.add(row);
        }
        return Answer.ok(req.pageOf(rows));
    }

    /** InviteBean: the user's invitation code, its link and the posters. */
    static JSONObject shareCode(Req req) {
        JSONObject user = req.user();
        JSONObject invite = req.store().promo.getJSONObject("invite");
        JSONObject obj = new JSONObject(true);
        obj.put("inviteCode", user.getString("invitationCode"));
        obj.put("invitationCodeUrl", req.store().app.getJSONObject("start").getString("invitationCodeURL")
                + "?code=" + user.getString("invitationCode"));
        obj.put("invitationCodeImgs", invite.get("invitationCodeImgs"));
        obj.put("invitationType", invite.getIntValue("invitationType"));
        return Answer.ok(obj);
    }

    /**
     * MaiDouListBean: the user's 亿米豆 records from day "begin" to day "end" (empty: no end), newest first; mdou is
     * the balance now.
     */
    static JSONObject myMdou(Req req) {
        JSONObject user = req.user();
        String begin = req.str("begin") == null ? "" : req.str("begin");
        String end = req.str("end") == null ? "" : req.str("end");
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : Store.list(user, "mdouLog")) {
            JSONObject record = (JSONObject) o;
            String day = record.getString("addTime").substring(0, 10);
            if (day.compareTo(begin) >= 0 && (end.isEmpty() || day.compareTo(end) <= 0)) {
                JSONObject row = new JSONObject(true);
                row.putAll(record);
                row.put("mdou", user.getString("mDou"));
                rows.add(row);
            }
        }
        return Answer.ok(req.pageOf(newestFirst(rows)));
    }

    private static <T> List<T> newestFirst(List<T> records) {
        List<T> list = new ArrayList<>(records);
        Collections.reverse(list);
        return list;
    }

    /** The user's object under key, made empty when missing. */
    private static JSONObject map(JSONObject user, String key) {
        if (user.getJSONObject(key) == null) {
            user.put(key, new JSONObject(true));
        }
        return user.getJSONObject(key);
    }

    private static JSONObject task(Store db, int taskId, int type) {
        for (Object o : db.tasks) {
            JSONObject task = (JSONObject) o;
            if (taskId != 0 ? task.getIntValue("taskId") == taskId : task.getIntValue("taskType") == type) {
                return task;
            }
        }
        return null;
    }
}
