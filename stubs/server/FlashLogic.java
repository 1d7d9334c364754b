/*
 * The backend stand-in of the shop app, for runs and tests: the flash-sale slot rule that several paths share.
 */
package server;

import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.LocalTime;

/**
 * Today's flash-sale slots are home.json "flash" slots {id, timeName, beginTime, endTime ("HH:mm", "24:00" the day's
 * end), goodsIds}; a slot runs from its beginTime until before its endTime by the clock.
 */
public final class FlashLogic {

    private FlashLogic() {
    }

    /** 1 not begun, 2 running, 3 over. */
    public static int status(JSONObject slot) {
        int now = LocalTime.now().toSecondOfDay();
        return now < seconds(slot.getString("beginTime")) ? 1 : now < seconds(slot.getString("endTime")) ? 2 : 3;
    }

    /** The slot that runs now; null between slots. */
    public static JSONObject slotNow(Store db) {
        for (Object o : db.home.getJSONObject("flash").getJSONArray("slots")) {
            if (status((JSONObject) o) == 2) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /** True when the goods is a flash-sale goods (activeState 1) of the slot that runs now. */
    public static boolean inFlashNow(Store db, JSONObject goods) {
        JSONObject slot = goods.getIntValue("activeState") == 1 ? slotNow(db) : null;
        return slot != null && slot.getJSONArray("goodsIds").contains(goods.getIntValue("id"));
    }

    /** The goods' running flash sale as today's date and the slot's id ("2026-12-17 2"); null outside the slot that runs now. */
    public static String saleNow(Store db, JSONObject goods) {
        return inFlashNow(db, goods) ? LocalDate.now() + " " + slotNow(db).getIntValue("id") : null;
    }

    /** "HH:mm" as seconds of the day; "24:00" is the day's end. */
    public static int seconds(String hhmm) {
        String[] hm = hhmm.split(":");
        return Integer.parseInt(hm[0]) * 3600 + Integer.parseInt(hm[1]) * 60;
    }
}
