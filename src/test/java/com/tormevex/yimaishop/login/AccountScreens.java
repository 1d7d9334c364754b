package com.tormevex.yimaishop.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tormevex.host.Host;
import com.tormevex.libcomm.http.LoginBean;
import com.tormevex.libcomm.utils.UserBeanPersistenceUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.BackendServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account tests' steps on the real screens: open a screen from its intent, type, click, wait for answers. */
public final class AccountScreens {

    private AccountScreens() {
    }

    /** Builds the screen from the intent its caller started. */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        Host.idleUntil(() -> true);
        return activity;
    }

    public static <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** The next screen the activity started, once it has: the answer it waited for has arrived. */
    public static Intent started(Activity activity) {
        Host.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Like started, and checks which screen it is. */
    public static Intent started(Activity activity, Class<?> screen) {
        Intent intent = started(activity);
        assertTrue(intent.getComponent() + " started instead of " + screen.getSimpleName(),
                intent.getComponent() != null && screen.getName().equals(intent.getComponent().getClassName()));
        return intent;
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Clicks the view and lets the main looper run what the click posted. */
    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    public static void click(View view) {
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the toast with the text shows. */
    public static void toast(String text) {
        Host.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The code that the stand-in printed for the phone or e-mail. */
    public static String code(BackendServer server, String to) {
        Host.idleUntil(() -> server.store().codes.last(to) != null);
        return server.store().codes.last(to);
    }

    /** The user saved on the device, as the login screens leave it; null when logged out. */
    public static LoginBean.ObjBean savedUser() {
        return UserBeanPersistenceUtils.readGoLoad(RuntimeEnvironment.getApplication(), false);
    }

    /** Clicks the text in the latest dialog that shows it. */
    public static void inDialog(String text) {
        Host.idleUntil(() -> dialogWith(text) != null);
        assertTrue(clickText(dialogWith(text).getWindow().getDecorView(), text));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Dialog dialogWith(String text) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing() && find(dialogs.get(i).getWindow().getDecorView(), text) != null) {
                return dialogs.get(i);
            }
        }
        return null;
    }

    /** Clicks the first view under root that shows the text. */
    public static boolean clickText(View root, String text) {
        View view = find(root, text);
        assertNotNull("no view shows " + text, view);
        return view.performClick();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
