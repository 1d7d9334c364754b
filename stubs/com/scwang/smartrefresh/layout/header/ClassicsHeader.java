// Stand-in for SmartRefreshLayout 1.x (header.ClassicsHeader), written for this project from its callers.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A header with a state line and the time of the last refresh.
 */
public class ClassicsHeader extends LinearLayout implements RefreshHeader {
    private final TextView title;
    private final TextView time;

    public ClassicsHeader(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // Text only, with no arrow or progress image as in the library.
        title = new TextView(context);
        time = new TextView(context);
        title.setTextColor(Color.DKGRAY);
        time.setTextColor(Color.GRAY);
        addView(title);
        addView(time);
        time.setText("上次更新 " + now());
        onStateChanged(STATE_PULL);
    }

    public ClassicsHeader setTextSizeTitle(float size) {
        title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
        return this;
    }

    public ClassicsHeader setTextSizeTime(float size) {
        time.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
        return this;
    }

    public ClassicsHeader setPrimaryColor(int color) {
        setBackgroundColor(color);
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(int state) {
        if (state == STATE_REFRESHING) {
            title.setText("正在刷新...");
            // The time is renewed when a refresh starts; the library renews it when one finishes
            // successfully.
            time.setText("上次更新 " + now());
        } else {
            title.setText(state == STATE_RELEASE ? "释放立即刷新" : "下拉可以刷新");
        }
    }

    private static String now() {
        return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date());
    }
}
