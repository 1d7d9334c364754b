/*
 * Bottom dialog, built in code, with year, month, day, hour and minute NumberPicker wheels that
 * share one Calendar, selected, kept inside [startTime, endTime]. Every wheel change rebuilds
 * selected from all wheels, clamps it to the range and writes it back, so the wheels and the
 * Calendar agree after each change. show parses the initial time and runs the same clamp before
 * opening, and OK formats selected as yyyy-MM-dd HH:mm for the ResultHandler. All time strings go
 * through parse, which reads digit groups in order.
 */
package com.tormevex.libcomm.utils;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.tormevex.libcomm.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 日期时间选择框：年、月、日（可选时、分）滚轮，只能选开始与结束时间之间的时刻；点确定以"yyyy-MM-dd HH:mm"交给ResultHandler。
 * 时间串可以是"yyyy-MM-dd"、"yyyy-MM-dd HH:mm"或"yyyy-MM-dd HH:mm:ss"。
 */
public class CustomDatePicker {

    /**
     * 选择结果
     */
    public interface ResultHandler {
        void handle(String time);
    }

    private final ResultHandler handler;
    private final Calendar startTime;
    private final Calendar endTime;
    /**
     * The chosen moment: readWheels writes it from the wheels, and clampAndShow bounds it and
     * writes it back to them.
     */
    private final Calendar selected = Calendar.getInstance();
    private final Dialog dialog;
    private final NumberPicker year;
    private final NumberPicker month;
    private final NumberPicker day;
    private final NumberPicker hour;
    private final NumberPicker minute;

    public CustomDatePicker(Context context, String title, ResultHandler resultHandler, String startDate, String endDate) {
        handler = resultHandler;
        startTime = parse(startDate);
        endTime = parse(endDate);
        // An end before the start is raised to the start, so the range is never inverted and
        // clamping cannot flip between the two ends.
        if (endTime.before(startTime)) {
            endTime.setTimeInMillis(startTime.getTimeInMillis());
        }

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(context.getResources().getColor(R.color.picker_bg));
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = barText(context, "取消", R.color.picker_button);
        TextView titleView = barText(context, title, R.color.picker_title);
        titleView.setGravity(Gravity.CENTER);
        TextView ok = barText(context, "确定", R.color.picker_button);
        bar.addView(cancel);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(ok);
        root.addView(bar);

        LinearLayout wheels = new LinearLayout(context);
        // Only the year wheel is limited by the range; a month, day, hour or minute outside it is
        // pulled back by clampAndShow after the change.
        year = wheel(context, wheels, startTime.get(Calendar.YEAR), endTime.get(Calendar.YEAR));
        month = wheel(context, wheels, 1, 12);
        // The day wheel starts at 31 and is narrowed to the selected month's length by
        // clampAndShow.
        day = wheel(context, wheels, 1, 31);
        hour = wheel(context, wheels, 0, 23);
        minute = wheel(context, wheels, 0, 59);
        root.addView(wheels);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses selected as last clamped; if no wheel was moved, this is the time passed to
                // show, clamped.
                handler.handle(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(selected.getTime()));
                dialog.dismiss();
            }
        });
    }

    /**
     * 打开选择框，滚轮停在time（超出范围时停在最近的一端）
     */
    public void show(String time) {
        selected.setTimeInMillis(parse(time).getTimeInMillis());
        clampAndShow();
        dialog.show();
    }

    /**
     * 是否显示时、分滚轮
     */
    public void showSpecificTime(boolean show) {
        // Hidden wheels keep their values and readWheels still reads them, so hiding them leaves
        // the shown hour and minute in the result.
        hour.setVisibility(show ? View.VISIBLE : View.GONE);
        minute.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * 所有滚轮是否循环滚动
     */
    public void setIsLoop(boolean isLoop) {
        year.setWrapSelectorWheel(isLoop);
        month.setWrapSelectorWheel(isLoop);
        day.setWrapSelectorWheel(isLoop);
        hour.setWrapSelectorWheel(isLoop);
        minute.setWrapSelectorWheel(isLoop);
    }

    public void setDayIsLoop(boolean isLoop) {
        day.setWrapSelectorWheel(isLoop);
    }

    public void setMonIsLoop(boolean isLoop) {
        month.setWrapSelectorWheel(isLoop);
    }

    public void setHourIsLoop(boolean isLoop) {
        hour.setWrapSelectorWheel(isLoop);
    }

    public void setMinIsLoop(boolean isLoop) {
        minute.setWrapSelectorWheel(isLoop);
    }

    private NumberPicker wheel(Context context, LinearLayout parent, int min, int max) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        // Blocks focus on the picker's inner edit field, so the value cannot be typed in and no
        // soft keyboard opens.
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker p, int oldVal, int newVal) {
                readWheels();
                clampAndShow();
            }
        });
        parent.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    /**
     * 由滚轮组成选中时刻；日大于该月天数时取该月最后一天
     */
    private void readWheels() {
        // clear drops seconds and milliseconds left from earlier values before the fields are set.
        selected.clear();
        // Day is set to 1 first so getActualMaximum measures the chosen month rather than a
        // rolled-over one; e.g. February 2023 with the day wheel at 31 gives a maximum of 28, so
        // the day becomes 28.
        selected.set(year.getValue(), month.getValue() - 1, 1, hour.getValue(), minute.getValue());
        selected.set(Calendar.DAY_OF_MONTH, Math.min(day.getValue(), selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
    }

    private void clampAndShow() {
        if (selected.before(startTime)) {
            selected.setTimeInMillis(startTime.getTimeInMillis());
        } else if (selected.after(endTime)) {
            selected.setTimeInMillis(endTime.getTimeInMillis());
        }
        selected.set(Calendar.SECOND, 0);
        selected.set(Calendar.MILLISECOND, 0);
        year.setValue(selected.get(Calendar.YEAR));
        month.setValue(selected.get(Calendar.MONTH) + 1);
        // The maximum must be set before the value, because NumberPicker keeps setValue within its
        // current range; e.g. moving from February to March 31 needs the maximum at 31 first.
        day.setMaxValue(selected.getActualMaximum(Calendar.DAY_OF_MONTH));
        day.setValue(selected.get(Calendar.DAY_OF_MONTH));
        hour.setValue(selected.get(Calendar.HOUR_OF_DAY));
        minute.setValue(selected.get(Calendar.MINUTE));
    }

    /**
     * 按顺序读出年、月、日、时、分，缺少的时、分为0
     */
    static Calendar parse(String time) {
        int[] fields = new int[]{1970, 1, 1, 0, 0};
        // Splitting on runs of non-digits leaves only digit groups; a leading non-digit gives an
        // empty first part, and null or empty input keeps every default, i.e. 1970-01-01 00:00.
        String[] parts = time == null ? new String[0] : time.trim().split("\\D+");
        for (int i = 0; i < parts.length && i < fields.length; i++) {
            // Groups beyond the fifth, such as seconds, are never read, and a digit group too
            // large for an int makes parseInt throw NumberFormatException.
            if (!parts[i].isEmpty()) {
                fields[i] = Integer.parseInt(parts[i]);
            }
        }
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // Calendar is lenient by default, so out-of-range fields roll over, e.g. month 13 becomes
        // January of the next year.
        calendar.set(fields[0], fields[1] - 1, fields[2], fields[3], fields[4]);
        return calendar;
    }

    private TextView barText(Context context, String text, int colorRes) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(context.getResources().getColor(colorRes));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // 14dp converted to pixels by screen density, with the fraction truncated.
        int padding = (int) (14 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(padding, padding, padding, padding);
        return tv;
    }
}
