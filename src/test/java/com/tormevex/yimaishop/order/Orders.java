package com.tormevex.yimaishop.order;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.tormevex.host.Host;
import com.tormevex.yimaishop.shopcar.Carts;
import com.tormevex.yimaishop.usercenter.CentreScreens;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import server.BackendServer;
import server.OrderApi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Set-up and steps that the order and after-sale tests share. */
public final class Orders {

    private Orders() {
    }

    /** Asks the stand-in a path as the user's device does (JSON body, the user's token); the answer's obj. */
    public static Object post(BackendServer server, String userId, String path, Object body) {
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(server.getBaseUrl() + path).openConnection();
            http.setRequestMethod("POST");
            http.setDoOutput(true);
            http.setRequestProperty("token", server.store().login(server.store().user(userId)));
            try (OutputStream out = http.getOutputStream()) {
                out.write(JSON.toJSONString(body).getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = http.getInputStream()) {
                JSONObject answer = JSON.parseObject(new String(readAll(in), StandardCharsets.UTF_8));
                assertEquals(answer.getString("msg"), 1, answer.getIntValue("state"));
                return answer.get("obj");
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** An order of the goods checked out from the cart to the user's first address, unpaid. */
    public static JSONObject unpaid(BackendServer server, String userId, int goodsId, int count) {
        JSONObject trans = new JSONObject();
        trans.put("gcid", Carts.add(server, userId, goodsId, 0, count));
        trans.put("type", 1);
        JSONObject body = new JSONObject();
        body.put("trans", new JSONArray(java.util.Collections.singletonList(trans)));
        body.put("addId", server.store().user(userId).getJSONArray("addresses").getJSONObject(0).getIntValue("id"));
        post(server, userId, "/online/order/commit", body);
        return server.store().user(userId).getJSONArray("orders").getJSONObject(0);
    }

    /** Such an order paid by balance with the pay password 123456. */
    static JSONObject paid(BackendServer server, String userId, int goodsId, int count) {
        JSONObject order = unpaid(server, userId, goodsId, count);
        JSONObject body = new JSONObject();
        body.put("orderIds", new JSONArray(java.util.Collections.singletonList(order.getString("id"))));
        body.put("orderType", "1");
        body.put("tradePw", "123456");
        post(server, userId, "/pay/balance", body);
        return order;
    }

    /** Such an order paid and shipped by its store. */
    static JSONObject shipped(BackendServer server, String userId, int goodsId, int count) {
        JSONObject order = paid(server, userId, goodsId, count);
        OrderApi.ship(server.store(), order, 1, "SF1000" + order.getString("id"));
        return order;
    }

    static Intent intent(Class<? extends Activity> screen, String orderId) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("orderId", orderId);
    }

    /** Opens the screen of the order and waits for its answers. */
    static <T extends Activity> T open(Class<T> screen, String orderId) {
        T opened = CentreScreens.open(screen, intent(screen, orderId));
        CentreScreens.settle();
        return opened;
    }

    /** Builds the next screen that from starts, as the system does, and waits for its answers. */
    static <T extends Activity> T follow(Activity from, Class<T> screen) {
        T next = CentreScreens.open(screen, Carts.nextStarted(from, screen));
        CentreScreens.settle();
        return next;
    }

    /** Taps the first shown view with the text on the screen and waits for what it asks. */
    static void tap(Activity screen, String text) {
        TextView view = shown(screen.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no view shows " + text);
        }
        Carts.click(view);
        CentreScreens.settle();
    }

    static boolean shows(Activity screen, String text) {
        return shown(screen.getWindow().getDecorView(), text) != null;
    }

    private static TextView shown(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            TextView found = shown(((android.view.ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The list's row that shows the text, scrolled into view. */
    static View row(RecyclerView list, String text) {
        return Carts.row(list, text);
    }

    /**
     * Plays the gallery for the picture grid: taps its last cell, which starts ImagePicker's grid, lays pictures in the
     * device's Pictures folder, picks that many there and hands them back; the screen then uploads them.
     */
    static void pickPictures(Activity screen, GridView grid, int count) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                "android.permission.READ_MEDIA_IMAGES");
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        for (int i = 0; i < count; i++) {
            CentreScreens.write(new File(folder, "order" + System.nanoTime() + ".png"), 0xFF2266AA + 0x1100 * i);
        }
        int last = grid.getAdapter().getCount() - 1;
        grid.performItemClick(grid.getAdapter().getView(last, null, grid), last, last);
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(ImageGridActivity.class.getName(), request.intent.getComponent().getClassName());
        ImageGridActivity picker = Robolectric.buildActivity(ImageGridActivity.class, request.intent).setup().get();
        GridView cells = findGrid(picker.getWindow().getDecorView());
        int camera = ImagePicker.getInstance().isShowCamera() ? 1 : 0;
        Host.idleUntil(() -> cells.getAdapter().getCount() >= camera + count);
        for (int i = 0; i < count; i++) {
            cells.performItemClick(null, camera + i, camera + i);
        }
        CentreScreens.click(picker.getWindow().getDecorView(), "完成(" + count + "/" + ImagePicker.getInstance().getSelectLimit() + ")");
        shadowOf(screen).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        CentreScreens.settle();
    }

    private static GridView findGrid(View view) {
        if (view instanceof GridView) {
            return (GridView) view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            GridView found = findGrid(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Whether the URL is a picture that the stand-in keeps from an upload. */
    static boolean uploaded(BackendServer server, String url) {
        return url.startsWith(server.getBaseUrl() + "/upload/") && server.store().uploads.containsKey(url.substring(server.getBaseUrl().length()));
    }
}
