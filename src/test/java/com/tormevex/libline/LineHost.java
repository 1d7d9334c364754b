package com.tormevex.libline;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tormevex.host.Host;
import com.tormevex.host.ShadowAMapLocationClient;
import com.tormevex.libcomm.base.BaseApplication;
import com.tormevex.libcomm.utils.AMapLocationUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.BackendServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Test set-up of the offline part: the stand-in, the location the main screen leaves, and reading the screens. */
public final class LineHost {

    private LineHost() {
    }

    /** Starts the stand-in and stores the host's location fix as MainActivity does. */
    public static BackendServer start() throws IOException {
        BackendServer server = Host.startServer();
        BaseApplication.getSpUtil().putString("lat", "" + ShadowAMapLocationClient.LAT);
        BaseApplication.getSpUtil().putString("lng", "" + ShadowAMapLocationClient.LNG);
        BaseApplication.getSpUtil().putString("cityName", ShadowAMapLocationClient.CITY);
        AMapLocationUtil.setCurrlat(ShadowAMapLocationClient.LAT);
        AMapLocationUtil.setCuurlng(ShadowAMapLocationClient.LNG);
        return server;
    }

    /** Builds the screen from the intent its caller sends and waits until it shows the text. */
    public static <T extends Activity> T open(Class<T> screen, Intent intent, String shows) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        await(activity, shows);
        return activity;
    }

    /** Waits until the screen shows the text. */
    public static void await(Activity activity, String text) {
        try {
            Host.idleUntil(() -> texts(activity).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("no " + text + " in " + texts(activity), e);
        }
    }

    /** The next screen started, after waiting for it. */
    public static Intent next() {
        Host.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The next screen started, which must be the given one. */
    public static Intent next(Class<? extends Activity> screen) {
        Intent intent = next();
        assertTrue(intent.toString(), intent.getComponent().getClassName().equals(screen.getName()));
        return intent;
    }

    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Clicks the first shown view with the text (or its nearest clickable parent). */
    public static void click(View root, String text) {
        View view = find(root, text);
        assertTrue("no view shows " + text, view != null);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    /** Clicks the view and lets what it posts run (ButterKnife's click debouncing is re-enabled that way). */
    public static void tap(View view) {
        view.performClick();
        Host.idleUntil(() -> true);
    }

    public static void click(Activity activity, String text) {
        click(activity.getWindow().getDecorView(), text);
    }

    public static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Clicks the button with the text in the open dialog. */
    public static void inDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.getWindow().getDecorView(), text);
    }

    /** Scrolls the list to the item and lets it lay out. */
    public static void scrollTo(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** The texts of each item of the list, from the first to the last, scrolling to each. */
    public static List<List<String>> rows(RecyclerView list) {
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            scrollTo(list, i);
            List<String> texts = new ArrayList<>();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null) {
                collect(holder.itemView, texts);
            }
            rows.add(texts);
        }
        return rows;
    }

    /** Clicks item i of the list. */
    public static void clickRow(RecyclerView list, int i) {
        scrollTo(list, i);
        tap(list.findViewHolderForAdapterPosition(i).itemView);
    }

    /** Waits for a toast with the text. */
    public static void toast(String text) {
        Host.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
