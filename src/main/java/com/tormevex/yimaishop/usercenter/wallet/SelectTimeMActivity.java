/*
 * Lets the user pick a start and an end date-time to the second, then returns both to the caller.
 * It follows SelectTimeActivity, with the same layout and the same Intent keys. Here, though, the
 * pickers show hours and minutes, and values use TIME_FORMAT. The start picker's earliest value is
 * DEMO_START_TIME, and the end picker's later bound comes from TimeUtils. Each tap rebuilds the
 * picker with a range taken from the other field, through endTime or endStartTime, each set just
 * before the matching init*Picker call.
 */
package com.tormevex.yimaishop.usercenter.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dou361.dialogui.DialogUIUtils;
import com.tormevex.libcomm.base.BaseHeadActivity;
import com.tormevex.libcomm.utils.CustomDatePicker;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.utils.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class SelectTimeMActivity extends BaseHeadActivity {

    @BindView(R.id.select_start_time)
    TextView selectStartTime;
    @BindView(R.id.select_end_time)
    TextView selectEndTime;

    private CustomDatePicker startDatePicker;
    private CustomDatePicker endDatePicker;

    private String endTime;
    private String endStartTime;
    /**
     * Earliest value for the start picker. It is also the end picker's earlier argument when no
     * start is chosen.
     */
    private String DEMO_START_TIME = "2019-10-01 00:00:00";
    /**
     * Pattern for the default one-day-ago and now values passed to the pickers.
     */
    private String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_time);
        ButterKnife.bind(this);
        setTitle(getString(R.string.select_time));
        setTitleRight(getString(R.string.complete), null);
        initData();
    }

    private void initData() {
        // Extras are shown as given. A missing one shows as empty and fails the completion check.
        String startTime = getIntent().getStringExtra("startTime");
        String endTime = getIntent().getStringExtra("endTime");
        selectStartTime.setText(startTime);
        selectEndTime.setText(endTime);
    }

    @Override
    protected void onRightClick() {
        super.onRightClick();
        // Both fields must be non-empty before the result is returned.
        if (selectStartTime.getText().toString().isEmpty()) {
            toast(getString(R.string.please_input_strat_time));
            return;
        }
        if (selectEndTime.getText().toString().isEmpty()) {
            toast(getString(R.string.please_select_end_time));
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("startTime", selectStartTime.getText().toString());
        intent.putExtra("endTime", selectEndTime.getText().toString());
        setResult(RESULT_OK, intent);
        finish();
    }

    @OnClick({R.id.select_start_time, R.id.select_end_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select_start_time:
                startTime();
                break;
            case R.id.select_end_time:
                endTime();
                break;
        }
    }


    private void startTime() {

        if (!selectEndTime.getText().toString().isEmpty()) {
            // The field text is used as-is, because the handlers store it with a time of day and
            // seconds.
            endTime = selectEndTime.getText().toString();
        } else {
            // With no end chosen, the start picker's range ends one day before now.
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DATE, -1);//昨天
            endTime = new SimpleDateFormat(TIME_FORMAT).format(calendar.getTime());
        }
        DialogUIUtils.init(this);
        initStartPicker();
        if (!selectStartTime.getText().toString().isEmpty()) {
            // Opens at the current start value, or at one day before now when the field is empty.
            startDatePicker.show(selectStartTime.getText().toString());
        } else {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DATE, -1);//昨天
            String dateString = new SimpleDateFormat(TIME_FORMAT).format(calendar.getTime());
            startDatePicker.show(dateString);
        }
    }


    private void initStartPicker() {
        startDatePicker = new CustomDatePicker(this, getString(R.string.please_input_date), new StartDatePickerHandler(), DEMO_START_TIME, endTime);
        // 是否显示具体时间
        startDatePicker.showSpecificTime(true);
        // 是否允许循环滚动
        startDatePicker.setIsLoop(false);
        // 设置日期允许循环滚动
        startDatePicker.setDayIsLoop(true);
        // 设置月份允许循环滚动
        startDatePicker.setMonIsLoop(true);
        // 设置小时允许循环滚动
        startDatePicker.setHourIsLoop(true);
        // 设置分钟允许循环滚动
        startDatePicker.setMinIsLoop(true);
    }


    public class StartDatePickerHandler implements CustomDatePicker.ResultHandler {

        @Override
        public void handle(String time) {
            // Appends a ":00" seconds field to the picker's result, matching the TIME_FORMAT
            // shape.
            selectStartTime.setText(time + ":00");

        }
    }


    private void endTime() {

        if (!selectStartTime.getText().toString().isEmpty()) {
            endStartTime = selectStartTime.getText().toString();
        } else {
            // Without a chosen start, the end picker's earlier argument is DEMO_START_TIME.
            endStartTime = DEMO_START_TIME;
        }
        DialogUIUtils.init(this);
        initEndPicker();
        if (!selectEndTime.getText().toString().isEmpty()) {
            endDatePicker.show(selectEndTime.getText().toString());
        } else {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(TIME_FORMAT, Locale.CHINA);
            endDatePicker.show(simpleDateFormat.format(new Date()));
        }
    }

    private void initEndPicker() {
        // The later argument is TimeUtils.getTime of the current time plus getDayTime(365L), not
        // the current minute as in SelectTimeActivity.
        String currentTime = TimeUtils.getTime(TimeUtils.getCurrentTimeInLong() + TimeUtils.getDayTime(365L));
        endDatePicker = new CustomDatePicker(this, getString(R.string.please_input_date), new SelectTimeMActivity.EndDatePickerHandler(), endStartTime, currentTime);
        // 是否显示具体时间
        endDatePicker.showSpecificTime(true);
        // 是否允许循环滚动
        endDatePicker.setIsLoop(false);
        // 设置日期允许循环滚动
        endDatePicker.setDayIsLoop(true);
        // 设置月份允许循环滚动
        endDatePicker.setMonIsLoop(true);
        // 设置小时允许循环滚动
        endDatePicker.setHourIsLoop(true);
        // 设置分钟允许循环滚动
        endDatePicker.setMinIsLoop(true);
    }

    public class EndDatePickerHandler implements CustomDatePicker.ResultHandler {

        @Override
        public void handle(String time) {
            // Same ":00" suffix as the start handler, so both fields share one form.
            selectEndTime.setText(time + ":00");

        }
    }
}
