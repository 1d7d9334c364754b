package com.tormevex.yimaishop.shopcar;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.tormevex.host.Host;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.address.SelecAddressActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Set-up and look-ups shared by the cart, checkout, pay and address tests. */
public final class Carts {

    private Carts() {
    }

    /** Puts a line in the user's cart on the stand-in, as adding from the goods detail leaves it; returns its cartId. */
    public static int add(BackendServer server, String userId, int goodsId, int skuId, int count) {
        JSONObject line = new JSONObject(true);
        int cartId = server.store().nextId();
        line.put("cartId", cartId);
        line.put("goodsId", goodsId);
        line.put("skuId", skuId);
        line.put("count", count);
        line.put("checked", 1);
        line.put("addTime", "2025-01-01 10:00:00");
        server.store().user(userId).getJSONArray("carts").add(line);
        return cartId;
    }

    /** Opens the cart screen, chooses every line and settles: the intent that opens ConfirmOrder. */
    public static Intent settleAll() {
        NewShopCarActivity cart = Robolectric.buildActivity(NewShopCarActivity.class).setup().get();
        ExpandableListView list = cart.findViewById(R.id.listView);
        Host.idleUntil(() -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() > 0);
        click(cart.findViewById(R.id.all_checkBox));
        click(cart.findViewById(R.id.go_pay));
        clickInDialog("去结算");
        return nextStarted(cart, ConfirmOrder.class);
    }

    /** Clicks as a user does, one click per frame (ButterKnife drops a second click in the same frame). */
    public static void click(View view) {
        Host.idleUntil(() -> true);
        view.performClick();
        Host.idleUntil(() -> true);
    }

    /** The next activity that the screen starts, waiting for the stand-in's answers first. */
    public static Intent nextStarted(Activity from, Class<?> expected) {
        Host.idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The next activity started for a result, with its request code (plain starts before it are passed over). */
    public static ShadowActivity.IntentForResult nextForResult(Activity from, Class<?> expected) {
        ShadowActivity.IntentForResult next;
        do {
            Host.idleUntil(() -> shadowOf(from).peekNextStartedActivityForResult() != null);
            next = shadowOf(from).getNextStartedActivityForResult();
        } while (next.requestCode < 0);
        assertEquals(expected.getName(), next.intent.getComponent().getClassName());
        Intent started;
        do {
            started = shadowOf(from).getNextStartedActivity();
        } while (started != null && !started.filterEquals(next.intent));
        return next;
    }

    /** Hands the result that the started screen set back to the screen that started it. */
    public static void returnResult(Activity to, ShadowActivity.IntentForResult request, Activity finished) {
        shadowOf(to).receiveResult(request.intent, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /** Clicks the text in the open dialog that shows it. */
    public static void clickInDialog(String text) {
        click(inDialog(text));
    }

    /** The text in an open dialog, waiting for the stand-in's answers; fails when none shows it. */
    public static TextView inDialog(String text) {
        try {
            Host.idleUntil(() -> inOpenDialog(text) != null);
        } catch (AssertionError e) {
            throw new AssertionError("no open dialog shows " + text);
        }
        return inOpenDialog(text);
    }

    private static TextView inOpenDialog(String text) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            TextView view = find(dialogs.get(i).getWindow().getDecorView(), text);
            if (dialogs.get(i).isShowing() && view != null) {
                return view;
            }
        }
        return null;
    }

    /** The first TextView under root showing text; null if none. */
    public static TextView find(View root, String text) {
        List<TextView> found = new ArrayList<>();
        collect(root, text, found);
        return found.isEmpty() ? null : found.get(0);
    }

    private static void collect(View view, String text, List<TextView> found) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            found.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text, found);
            }
        }
    }

    /** The row (direct child of list) that shows text somewhere inside it; a RecyclerView is scrolled to it. */
    public static View row(ViewGroup list, String text) {
        View row = rowOrNull(list, text);
        for (int p = 0; row == null && list instanceof RecyclerView && p < ((RecyclerView) list).getAdapter().getItemCount(); p++) {
            ((RecyclerView) list).scrollToPosition(p);
            Host.idleUntil(() -> true);
            row = rowOrNull(list, text);
        }
        if (row == null) {
            throw new AssertionError("no row shows " + text);
        }
        return row;
    }

    public static View rowOrNull(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** On a screen with the region field: opens the region picker from it, picks the names level by level and hands the region back. */
    public static void pickRegion(Activity form, String... names) {
        click(form.findViewById(R.id.add_address_address01));
        ShadowActivity.IntentForResult request = nextForResult(form, SelecAddressActivity.class);
        SelecAddressActivity picker = Robolectric.buildActivity(SelecAddressActivity.class, request.intent).setup().get();
        View frame = picker.findViewById(R.id.frameLayout);
        for (String name : names) {
            Host.idleUntil(() -> find(frame, name) != null && find(frame, name).getParent() instanceof ListView);
            ListView level = (ListView) find(frame, name).getParent();
            int at = level.indexOfChild(find(frame, name));
            level.performItemClick(level.getChildAt(at), at, at);
            Host.idleUntil(() -> true);
        }
        assertTrue(picker.isFinishing());
        returnResult(form, request, picker);
    }
}
