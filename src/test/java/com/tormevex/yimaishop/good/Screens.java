package com.tormevex.yimaishop.good;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tormevex.host.Host;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Test helpers for the home and browse screens: visible texts, clicks by text, started activities. */
public final class Screens {

    private Screens() {
    }

    /** The texts of the visible TextViews under the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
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

    /** The first visible TextView under the view whose text is the given one; null if none. */
    public static TextView withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the visible view with the text, failing when there is none. */
    public static void click(View root, String text) {
        TextView view = withText(root, text);
        assertTrue("no view shows " + text + " in " + texts(root), view != null);
        view.performClick();
        Host.idleUntil(() -> true);
    }

    /** Clicks the list row (the item view under a RecyclerView) that shows the text. */
    public static void clickItem(View root, String text) {
        View view = withText(root, text);
        assertTrue("no view shows " + text + " in " + texts(root), view != null);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        view.performClick();
        Host.idleUntil(() -> true);
    }

    /** The number of data rows of a list whose adapter is a BaseQuickAdapter; 0 before it has one. */
    public static int rows(RecyclerView list) {
        return list.getAdapter() instanceof BaseQuickAdapter ? ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() : 0;
    }

    /** Clicks the row at the adapter position, scrolling it into view first. */
    public static void clickRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        Host.idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        Host.idleUntil(() -> true);
    }

    /** The next activity that the app starts, waiting for it on the main looper. */
    public static Intent nextStarted() {
        Host.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits until a showing dialog (or progress HUD) shows the text. */
    public static void awaitDialogText(String text) {
        Host.idleUntil(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && withText(d.getWindow().getDecorView(), text) != null) {
                    return true;
                }
            }
            return false;
        });
    }

    /** The content of the dialog shown last, once one of the type shows. */
    public static View dialog(Class<? extends Dialog> type) {
        Host.idleUntil(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }
}
