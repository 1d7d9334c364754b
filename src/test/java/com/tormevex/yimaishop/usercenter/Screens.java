package com.tormevex.yimaishop.usercenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tormevex.host.Host;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.password.SixEditTextActivity;


import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Test steps of the user-centre screens: opening a screen from the intent that started it, waiting, reading and typing. */
public final class Screens {

    private Screens() {
    }

    /** Builds the screen that the intent names, as the system starts it. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) {
        try {
            Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /** The next screen that the activity starts, waiting for the answers it needs; checks that it is the expected one. */
    public static Intent started(Activity from, Class<? extends Activity> expected) {
        Host.idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The next screen started through the application (ARouter routes). */
    public static Intent startedByApp(Class<? extends Activity> expected) {
        Host.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Waits until the text view shows the text. */
    public static void shows(Activity screen, int id, String text) {
        Host.idleUntil(() -> text.contentEquals(((TextView) screen.findViewById(id)).getText()));
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    public static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Taps the view, once the taps before it are done (ButterKnife lets one tap through per turn of the main looper). */
    public static void click(Activity screen, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(id).performClick();
    }

    /** Taps the right of the head bar of a BaseHeadActivity (its third view: back, title, right). */
    public static void clickTitleRight(Activity screen) {
        ViewGroup root = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) root.getChildAt(0)).getChildAt(2).performClick();
    }

    /** Types the text one key at a time, as the text watchers of the screen see typing. */
    public static void typeKeys(Activity screen, int id, String text) {
        for (char c : text.toCharArray()) {
            ((EditText) screen.findViewById(id)).append(String.valueOf(c));
        }
    }

    /** Taps the entry at the position of the list in the popup window that the screen shows last. */
    public static void pickInPopup(Activity screen, int listId, int position) {
        ShadowWindowManagerImpl windows = Shadow.extract(screen.getWindowManager());
        List<View> views = windows.getViews();
        for (int i = views.size() - 1; i >= 0; i--) {
            ListView list = views.get(i).findViewById(listId);
            if (list != null) {
                list.performItemClick(list.getAdapter().getView(position, null, list), position, 0);
                return;
            }
        }
        throw new AssertionError("no popup with the list");
    }

    /** Waits for the toast with the text (since the test began or the last toast checked), and starts the next check afresh. */
    public static void toast(String text) {
        long end = System.currentTimeMillis() + 10_000;
        while (!ShadowToast.showedToast(text)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no toast " + text + "; the last: " + ShadowToast.getTextOfLatestToast());
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        ShadowToast.reset();
    }

    /** The texts of the dialog shown last; "" before one is shown. */
    public static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        StringBuilder out = new StringBuilder();
        if (dialog != null) {
            texts(dialog.getWindow().getDecorView(), out);
        }
        return out.toString().trim();
    }

    /** Taps 确定 on the confirm dialog shown last. */
    public static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_base_yes).performClick();
    }

    /** Taps the view showing the text in the dialog shown last. */
    public static void clickInDialog(String text) {
        if (!clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text)) {
            throw new AssertionError("no " + text + " in the dialog");
        }
    }

    private static boolean clickText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.performClick();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (clickText(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** Types the pay password into the password screen that the caller opened, and hands its result back. */
    public static void payPassword(Activity caller, String password) {
        Intent intent = started(caller, SixEditTextActivity.class);
        SixEditTextActivity six = open(intent);
        ((EditText) six.findViewById(R.id.mEdt_num)).setText(password);
        returnResult(caller, intent, six);
    }

    /** Hands the result of a finished screen back to the screen that started it for a result. */
    public static void returnResult(Activity caller, Intent started, Activity screen) {
        shadowOf(caller).receiveResult(started, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /** The texts of each row of data of the list, all rows laid out; of the empty row when there is no data. */
    public static List<String> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 20000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder row = new StringBuilder();
            texts(list.getChildAt(i), row);
            rows.add(row.toString().trim());
        }
        return size(list) > 0 ? rows.subList(0, size(list)) : rows;
    }

    /** How many rows of data the list shows (without its empty, header, footer and load-more rows); -1 before it has an adapter. */
    public static int size(RecyclerView list) {
        return list.getAdapter() == null ? -1 : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** Clicks the row at the position, as a tap on it. */
    public static void clickRow(RecyclerView list, int position) {
        rows(list);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append(' ');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
