/*
 * Counts down once per second with Android's CountDownTimer and turns the remaining milliseconds
 * into days, hours, minutes and seconds, which it sends to listeners or writes straight into
 * TextViews. The target end comes from "yyyy-MM-dd HH:mm:ss" strings given to setStartTime and
 * setEndTime, or from adding days to the start with setToTime. The end-time runTime variants count
 * from the current clock to endDate, while the others take a duration. Setters return this so
 * calls chain. Listeners are read on every tick, but endDate is read only when a timer starts, and
 * every run replaces the single stored timer.
 */
package com.tormevex.yimaishop.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 计时器工具类
 */

public class TimeTaskUtils {

    private static final String TAG = "tag";
    /**
     * Most recently started timer. Each run variant overwrites it, so cancel() reaches only that
     * one.
     */
    private CountDownTimer mTimer;
    private final Context mContext;
    private String startTime;
    private String endTime;
    /**
     * Parses and formats in the default time zone. Every string passed to the setters and
     * re-parsed in setToTime must match this pattern.
     */
    private SimpleDateFormat dateFormat;
    private Date startDate, endDate;
    /**
     * Written on every tick by each run variant. It is 0 before the first tick and keeps its last
     * tick value after finish or cancel.
     */
    private long mMillisUntilFinished;
    OnTimerChangeListener changeListener;
    public OnTimerOneChangeListener oneChangeListener;

    @SuppressLint("SimpleDateFormat")
    public TimeTaskUtils(Context context) {
        this.mContext = context;
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }

    public TimeTaskUtils setStartTime(String st) {
        this.startTime = st;
        try {
            // On a parse failure the trace is printed and startDate keeps its previous value,
            // while startTime still holds the raw string that setToTime parses again.
            startDate = dateFormat.parse(startTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    /**
     * 设置结束时间
     */
    public TimeTaskUtils setEndTime(String tm) {
        this.endTime = tm;
        try {
            // The end-time run variants read endDate, not endTime, so a parse failure here leaves
            // the earlier end in effect.
            endDate = dateFormat.parse(endTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    public long getmMillisUntilFinished() {
        // Last millisUntilFinished seen by onTick.
        return mMillisUntilFinished;
    }

    /**
     * 设置天数
     */
    public TimeTaskUtils setToTime(int days) {
        //从开始时间累加
        try {
            Calendar calendar = Calendar.getInstance();
            // Re-parses startTime instead of using startDate, so without a prior setStartTime the
            // parse fails and endDate is unchanged. DAY_OF_MONTH adds roll across months: 2 days
            // from 10:00:00 on the 30th of a 31-day month gives 10:00:00 on the 1st of the next
            // month.
            calendar.setTime(dateFormat.parse(startTime));
            calendar.add(Calendar.DAY_OF_MONTH, days);
            endTime = dateFormat.format(calendar.getTime());
            endDate = calendar.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    public TimeTaskUtils runTime() {
        // Without an end date no timer is built and the call does nothing.
        if (endDate == null) {
            return this;
        }
        // Duration is endDate minus the wall clock at the moment of this call, ticking every 1000
        // ms.
        mTimer = new CountDownTimer(endDate.getTime() - Calendar.getInstance().getTime().getTime(), 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mMillisUntilFinished = millisUntilFinished;
                // Example: 90061000 ms gives 90061 s, 1501 min and 25 h, which reduce to day 1,
                // hour 1, minute 1, second 1.
                long second = millisUntilFinished / 1000;
                long minute = second / 60;
                long hour = minute / 60;

                long day = hour / 24;
                hour = hour % 24;
                minute = minute % 60;
                second = second % 60;
                // mContext is fixed at construction, so this branch runs only when the constructor
                // got null. The timer then stops on its first tick without notifying anyone.
                if (mContext == null) {
                    cancel();
                    return;
                }
                if (changeListener != null) {

                    // Numbers are not padded, e.g. "1天1小时1分1秒".
                    changeListener.timerChange(day + "天" + hour + "小时" + minute + "分"
                            + second + "秒");
                }
                if (oneChangeListener != null) {
                    oneChangeListener.timerChange(day, hour, minute, second);
                }
            }

            @Override
            public void onFinish() {
                // Both listeners get timerOver here, the DHMS one first. runTime2 uses the
                // opposite order.
                if (oneChangeListener != null) {
                    oneChangeListener.timerOver();
                }
                if (changeListener != null) {
                    changeListener.timerOver();
                }
            }
        };

        mTimer.start();
        return this;
    }

    public TimeTaskUtils runTime2(int millisInFuture, final TextView second) {
        // Counts down millisInFuture and shows "确认(sS)" in the given view. Seconds are taken mod
        // 60, so 90000 ms first shows "确认(30S)".
        mTimer = new CountDownTimer(millisInFuture, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mMillisUntilFinished = millisUntilFinished;
                long s = millisUntilFinished / 1000;
                s = s % 60;
                second.setText("确认(" + s + "S)");
            }

            @Override
            public void onFinish() {
                if (changeListener != null) {
                    changeListener.timerOver();
                }
                if (oneChangeListener != null) {
                    oneChangeListener.timerOver();
                }
            }
        };
        mTimer.start();
        return this;
    }

    /**
     * 倒计时到结束时间，显示时、分、秒
     */
    public TimeTaskUtils runTime(TextView hour, TextView minute, TextView second) {
        // A null view or a missing endDate makes this a no-op. No listener receives ticks here,
        // and only changeListener hears timerOver.
        if (hour == null || minute == null || second == null) {
            return this;
        }
        if (endDate == null) {
            return this;
        }
        mTimer = new CountDownTimer(endDate.getTime() - Calendar.getInstance().getTime().getTime(), 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mMillisUntilFinished = millisUntilFinished;
                long seconds = millisUntilFinished / 1000;
                long minutes = seconds / 60;
                long hours = minutes / 60;

                long day = hours / 24;
                hours = hours % 24;
                minutes = minutes % 60;
                seconds = seconds % 60;
                // Each field is padded to two digits. Days are dropped, so 25 hours left shows
                // "01".
                hour.setText((hours < 10 ? "0" : "") + hours);
                minute.setText((minutes < 10 ? "0" : "") + minutes);
                second.setText((seconds < 10 ? "0" : "") + seconds);
            }

            @Override
            public void onFinish() {
                if (changeListener != null) {
                    changeListener.timerOver();
                }
            }
        };

        mTimer.start();
        return this;
    }

    /**
     * 运行一个时间戳式的计时器  毫秒形式
     */
    public TimeTaskUtils runTime(long m) {
        // m is a duration, not an end time. Only the DHMS listener gets ticks, and only the text
        // listener gets timerOver.
        mTimer = new CountDownTimer(m, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mMillisUntilFinished = millisUntilFinished;
                long second = millisUntilFinished / 1000;
                long minute = second / 60;
                long hour = minute / 60;

                long day = hour / 24;
                hour = hour % 24;
                minute = minute % 60;
                second = second % 60;
                if (oneChangeListener != null) {
                    oneChangeListener.timerChange(day, hour, minute, second);
                }
            }

            @Override
            public void onFinish() {
                if (changeListener != null) {
                    changeListener.timerOver();
                }
            }
        };

        mTimer.start();
        return this;
    }

    public TimeTaskUtils runTime(long m, final TextView tv_hour, final TextView tv_minute, final TextView tv_second) {
        // Writes the padded fields into the views and also sends the unpadded components to the
        // DHMS listener.
        mTimer = new CountDownTimer(m, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mMillisUntilFinished = millisUntilFinished;
                long second = millisUntilFinished / 1000;
                long minute = second / 60;
                long hour = minute / 60;

                long day = hour / 24;
                hour = hour % 24;
                minute = minute % 60;
                second = second % 60;
                String hours = (hour < 10 ? "0" : "") + hour;
                String minutes = (minute < 10 ? "0" : "") + minute;
                String seconds = (second < 10 ? "0" : "") + second;
                tv_hour.setText(hours);
                tv_minute.setText(minutes);
                tv_second.setText(seconds);
                if (oneChangeListener != null) {
                    oneChangeListener.timerChange(day, hour, minute, second);
                }
            }

            @Override
            public void onFinish() {

                // The final onTick can leave a nonzero second on screen, so all three views are
                // set to "00" explicitly.
                tv_hour.setText("00");
                tv_minute.setText("00");
                tv_second.setText("00");
                if (changeListener != null) {
                    changeListener.timerOver();
                }
            }
        };

        mTimer.start();
        return this;
    }

    /**
     * 取消计时
     */
    public void cancel() {
        // Does nothing if no timer has been started.
        if (mTimer != null)
            mTimer.cancel();
    }

    //设置监听器
    public TimeTaskUtils setOnChangeListener(OnTimerChangeListener changeListener) {
        // Read on each tick, so replacing it during a run takes effect from the next tick.
        this.changeListener = changeListener;
        return this;
    }

    public TimeTaskUtils setOnChangeListenerDHMS(OnTimerOneChangeListener oneChangeListener) {
        this.oneChangeListener = oneChangeListener;
        return this;
    }

    //監聽器
    public interface OnTimerChangeListener {
        /**
         * Only runTime() sends the formatted string. Every run variant calls timerOver at the end.
         */
        void timerChange(String time);

        void timerOver();
    }

    public interface OnTimerOneChangeListener {
        /**
         * Components arrive already reduced: hour 0–23, minute and second 0–59, day unbounded.
         * timerOver comes only from runTime() and runTime2.
         */
        void timerChange(long day, long hour, long minute, long second);

        void timerOver();
    }
}
