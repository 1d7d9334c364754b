/*
 * The backend stand-in of the shop app, for runs and tests: the paths of the daily tasks.
 */
package server;

import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;

/**
 * Daily tasks from data/tasks.json. A task goes from to-do (taskStatus 1) to done (2) to claimed (3) as
 * TaskListActivity shows it; a user's "tasksDone" maps taskId to the day it was last done.
 */
public final class TaskApi {

    private TaskApi() {
    }

    public static void register(BackendServer s) {
        s.on("/homePage/doTask", TaskApi::doTask);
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
        JSONObject done = user.getJSONObject("tasksDone");
        if (done == null) {
            done = new JSONObject(true);
            user.put("tasksDone", done);
        }
        String today = LocalDate.now().toString();
        String taskId = task.getString("taskId");
        if (today.equals(done.getString(taskId))) {
            return Answer.ok(null, "今日任务已完成");
        }
        done.put(taskId, today);
        return Answer.ok(null, "任务已完成，可到任务列表领取积分");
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
