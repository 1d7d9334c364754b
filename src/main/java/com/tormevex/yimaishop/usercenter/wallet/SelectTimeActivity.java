/*
 * Lets the user pick a start date and an end date, then returns both to the caller. onCreate fills
 * the two TextViews from the startTime and endTime Intent extras. Tapping either view builds a new
 * CustomDatePicker whose range comes from the other field, and its handler writes the chosen date
 * back as yyyy-MM-dd. The title-bar right button returns both texts with RESULT_OK, but only when
 * neither is empty. The fields endTime and endStartTime carry a range value from startTime() and
 * endTime() into the matching init*Picker call, so each pair must run in that order.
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

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class SelectTimeActivity extends BaseHeadActivity {

    @BindView(R.id.select_start_time)
    TextView selectStartTime;
    @BindView(R.id.select_end_time)
    TextView selectEndTime;

    private CustomDatePicker startDatePicker;
    private CustomDatePicker endDatePicker;

    /**
     * Later time argument for the start picker, set by startTime() just before initStartPicker()
     * reads it.
     */
    private String endTime;
    /**
     * Earlier time argument for the end picker: the chosen start date at midnight, or 1970-01-01
     * 00:00 when no start is set.
     */
    private String endStartTime;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_time);
        // Binding must come before initData(), which writes into the bound TextViews.
        ButterKnife.bind(this);
        setTitle(getString(R.string.select_time));
        setTitleRight(getString(R.string.complete), null);
        initData();
    }

    private void initData() {
        endTime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());

        String startTime = getIntent().getStringExtra("startTime");
        String endTime = getIntent().getStringExtra("endTime");

        // A missing extra arrives as null, which TextView shows as empty, so onRightClick() will
        // then ask for a choice.
        selectStartTime.setText(startTime);
        selectEndTime.setText(endTime);
    }

    @Override
    protected void onRightClick() {
        super.onRightClick();
        // Both fields must be non-empty, otherwise a toast names the missing one and the screen
        // stays open.
        if (selectStartTime.getText().toString().isEmpty()) {
            toast(getString(R.string.please_input_strat_time));
            return;
        }
        if (selectEndTime.getText().toString().isEmpty()) {
            toast(getString(R.string.please_select_end_time));
            return;
        }
        // The result uses the same keys the caller passed in, so the caller reads the dates back
        // from startTime and endTime.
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

        // The start picker's range ends at the chosen end date at 00:00, or at this moment one day
        // ago when no end is set. Adding " 00:00" brings the yyyy-MM-dd text up to the yyyy-MM-dd
        // HH:mm form the other branch produces.
        if (!selectEndTime.getText().toString().isEmpty()) {
            endTime = selectEndTime.getText().toString() + " 00:00";
        } else {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DATE, -1);//昨天
            endTime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(calendar.getTime());
        }
        DialogUIUtils.init(this);
        // A new picker is built on every tap, so its range follows the current end field.
        initStartPicker();
        if (!selectStartTime.getText().toString().isEmpty()) {
            startDatePicker.show(selectStartTime.getText().toString() + " 00:00");
        } else {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DATE, -1);//昨天
            String dateString = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(calendar.getTime());
            startDatePicker.show(dateString);
        }
    }


    private void initStartPicker() {
        // The earliest argument is fixed at 1970-01-01 00:00, and endTime comes from startTime().
        startDatePicker = new CustomDatePicker(this, getString(R.string.please_input_date), new SelectTimeActivity.StartDatePickerHandler(), "1970-01-01 00:00", endTime);
        // 是否显示具体时间
        startDatePicker.showSpecificTime(false);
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
            // Keeps the first 10 characters, the yyyy-MM-dd part, and drops any time of day.
            selectStartTime.setText(time.substring(0, 10));

        }
    }


    private void endTime() {

        // The chosen start date at midnight becomes the end picker's earlier time argument.
        if (!selectStartTime.getText().toString().isEmpty()) {
            endStartTime = selectStartTime.getText().toString() + " 00:00";
        } else {
            endStartTime = "1970-01-01 00:00";
        }
        DialogUIUtils.init(this);
        initEndPicker();
        if (!selectEndTime.getText().toString().isEmpty()) {
            endDatePicker.show(selectEndTime.getText().toString());
        } else {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            endDatePicker.show(simpleDateFormat.format(new Date()));
        }
    }

    private void initEndPicker() {
        // The later time argument is the current minute, in yyyy-MM-dd HH:mm.
        String currentTime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
        endDatePicker = new CustomDatePicker(this, getString(R.string.please_input_date), new SelectTimeActivity.EndDatePickerHandler(), endStartTime, currentTime);
        // 是否显示具体时间
        endDatePicker.showSpecificTime(false);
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
            // Same 10-character cut as the start handler, so both fields hold plain yyyy-MM-dd
            // dates.
            selectEndTime.setText(time.substring(0, 10));

        }
    }
}
