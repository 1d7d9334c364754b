package com.tormevex.yimaishop.coupon;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tormevex.host.Host;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Test helper of the promotion screens: the texts a screen shows, clicking by text, the next started screen. */
public final class Ui {

    private Ui() {
    }

    /** Builds the screen from the intent its caller sends, up to resumed. */
    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /** The list listId of page i of a screen's pager, once it has rows. */
    public static RecyclerView page(ViewPager pager, int i, int listId) {
        Host.idleUntil(() -> pager.getAdapter() != null);
        pager.setCurrentItem(i);
        View view = ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
        RecyclerView list = view.findViewById(listId);
        Host.idleUntil(() -> list.getAdapter() != null && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() > 0);
        return list;
    }

    /** The data items of a list. */
    public static List<?> data(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    /** The non-empty texts of the visible views under view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Waits until a visible view under root shows text. */
    public static void waitText(View root, String text) {
        Host.idleUntil(() -> texts(root).contains(text));
    }

    /** Clicks the first visible view under root that shows text; fails when none does. */
    public static void click(View root, String text) {
        View view = find(root, text);
        assertTrue("no view shows " + text + " in " + texts(root), view != null);
        view.performClick();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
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

    /** The row view of the list's data item at position (a list adapter's header row skipped), scrolled into view. */
    public static View row(RecyclerView list, int position) {
        int at = position + (list.getAdapter().getItemViewType(0) == BaseQuickAdapter.HEADER_VIEW ? 1 : 0);
        list.scrollToPosition(at);
        Host.idleUntil(() -> list.findViewHolderForAdapterPosition(at) != null);
        return list.findViewHolderForAdapterPosition(at).itemView;
    }

    /** The first header view of a list (BaseQuickAdapter keeps its headers in one row), scrolled into view. */
    public static View header(RecyclerView list) {
        list.scrollToPosition(0);
        Host.idleUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        return ((ViewGroup) list.findViewHolderForAdapterPosition(0).itemView).getChildAt(0);
    }

    /** Types text into the box as the user does (the box focused) and presses the keyboard's search key. */
    public static void search(Activity screen, EditText box, String text) {
        box.requestFocus();
        shadowOf(screen).setCurrentFocus(box);
        box.setText(text);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** Waits for the next screen that the app starts and takes it. */
    public static Intent nextStarted() {
        Host.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits for a toast with text. */
    public static void waitToast(String text) {
        Host.idleUntil(() -> ShadowToast.showedToast(text));
    }
}
