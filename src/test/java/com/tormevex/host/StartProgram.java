package com.tormevex.host;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tormevex.yimaishop.MainActivity;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.main.LaunchActivity;
import com.tormevex.yimaishop.main.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import server.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start in its host (README): the backend stand-in, then the launcher activity under Robolectric
 * with serviceIp pointed at the stand-in, on to MainActivity; prints what each screen shows.
 * Run with {@code mvn -B test -Dtest=StartProgram}; the normal test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class StartProgram {

    @Test
    public void start() throws Exception {
        BackendServer server = Host.startServer();
        System.out.println("Backend stand-in at " + server.getBaseUrl());
        Permissions.grantAll();
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class, launcher).setup().get();
        show(launch);
        if (!launch.isFinishing()) {
            // the first launch shows the guide pages; the user skips them
            launch.findViewById(R.id.start_countdownProgressView).performClick();
        }
        StartActivity start = Robolectric.buildActivity(StartActivity.class, shadowOf(launch).getNextStartedActivity()).setup().get();
        show(start);
        Host.idleUntil(() -> shadowOf(start).peekNextStartedActivity() != null);
        Intent next = shadowOf(start).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // three seconds of the app's clock (the version check runs after two), with time for the answers
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        show(main);
        server.stop();
    }

    private static void show(Activity activity) {
        System.out.println("== " + activity.getClass().getName());
        StringBuilder texts = new StringBuilder();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println(texts);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.getWindow() != null) {
                StringBuilder dialogTexts = new StringBuilder();
                collect(dialog.getWindow().getDecorView(), dialogTexts);
                System.out.println("== dialog " + dialog.getClass().getSimpleName() + "\n" + dialogTexts);
            }
        }
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
