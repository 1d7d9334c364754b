/*
 * The backend stand-in of the shop app, for runs and tests: the answer envelope {"state","msg","obj"}.
 */
package server;

import com.alibaba.fastjson.JSONObject;

/**
 * Answers as HttpConnect reads them: state 1 success, 2 not logged in, 3 an alert dialog
 * (BaseAlterDialogBean in obj), any other state (0 here) an error whose msg the app shows.
 */
public final class Answer {

    private Answer() {
    }

    public static JSONObject ok() {
        return of(1, "成功", null);
    }

    public static JSONObject ok(Object obj) {
        return of(1, "成功", obj);
    }

    public static JSONObject ok(Object obj, String msg) {
        return of(1, msg, obj);
    }

    public static JSONObject fail(String msg) {
        return of(0, msg, null);
    }

    /** State 3: the app shows the dialog described by obj (BaseAlterDialogBean.ObjBean). */
    public static JSONObject alert(Object obj, String msg) {
        return of(3, msg, obj);
    }

    public static JSONObject of(int state, String msg, Object obj) {
        JSONObject answer = new JSONObject(true);
        answer.put("state", state);
        answer.put("msg", msg);
        answer.put("obj", obj);
        return answer;
    }

    /** To throw from anywhere in a handler: {@code throw Answer.failure("库存不足")} answers state 0. */
    public static Failure failure(String msg) {
        return new Failure(0, msg);
    }

    /** Stops a handler with an answer of the given state; BackendServer sends it. */
    public static class Failure extends RuntimeException {
        private final int state;

        public Failure(int state, String msg) {
            super(msg, null, false, false);
            this.state = state;
        }

        JSONObject answer() {
            return of(state, getMessage(), null);
        }
    }
}
