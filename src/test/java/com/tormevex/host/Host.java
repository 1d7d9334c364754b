package com.tormevex.host;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.tormevex.libcomm.base.BaseApplication;
import com.tormevex.libcomm.http.BaseUrl;
import com.tormevex.libcomm.utils.SpKeyUtils;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;
import server.BackendServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The host set-up that tests and the start share: the backend stand-in in-process on a free port, the
 * serviceIp setting pointed at it, and waiting on the main looper for HttpConnect's answers.
 */
public final class Host {

    private Host() {
    }

    /**
     * Starts the stand-in and points the app at it, as YiMaiApplication does with a saved serviceIp. Also lets
     * clicks through again: ButterKnife blocks every click until a task it posts has run, and a test that ends
     * before then would leave clicks blocked for the next test in the same sandbox.
     */
    public static BackendServer startServer() throws IOException {
        allowClicks();
        BackendServer server = BackendServer.start(0);
        pointAt(server.getBaseUrl());
        return server;
    }

    private static void allowClicks() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static void pointAt(String baseUrl) {
        BaseApplication.getSpUtil().putString(SpKeyUtils.serviceIp, baseUrl);
        BaseUrl.setUrl(baseUrl);
    }

    /** Idles the main looper until the condition holds; fails after 30 s (a busy machine answers slowly). */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting on the main looper");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Pulls a SmartRefreshLayout down far enough to start its refresh, as a finger does. */
    public static void pullToRefresh(View pull) {
        long now = SystemClock.uptimeMillis();
        pull.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 10, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 50, 300, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, 50, 900, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(now, now + 30, MotionEvent.ACTION_UP, 50, 900, 0));
    }

    /** Holds the stand-in's answers on the path for 400 ms, as a slow network does. */
    public static void answerLate(BackendServer server, String path) {
        BackendServer.Handler handler = server.handler(path);
        server.on(path, req -> {
            try {
                Thread.sleep(400);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            return handler.handle(req);
        });
    }
}
