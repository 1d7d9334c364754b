/*
 * Robolectric tests for the address screens: the list, the add and edit forms, and the map point
 * picker, run against a fresh server with ZHANG logged in. The user's address array from the store
 * is kept in a field, so after each action a test can read what the server stored. Robolectric
 * does not launch started activities, so each follow-on screen is built from the intent captured
 * through Carts.nextStarted or nextForResult, and results are sent back with Carts.returnResult.
 * The tall h1200dp screen keeps every list row laid out, which matters because row() only scans
 * the RecyclerView's current child views.
 */
package com.tormevex.yimaishop.address;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tormevex.host.Host;
import com.tormevex.host.Permissions;
import com.tormevex.host.Users;
import com.tormevex.libcomm.arouter.ARouterManager;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.shopcar.Carts;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

import static com.tormevex.host.Users.ZHANG;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The delivery addresses from the settings: list, add with the region picker and a map point, edit, delete, default. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class AddressTest {

    private BackendServer server;
    /**
     * ZHANG's address array from the server store; tests read it after each action to see what the
     * server saved, removed or flagged as default.
     */
    private JSONArray addresses;

    @Before
    public void setUp() throws Exception {
        server = Host.startServer();
        Users.logIn(server, ZHANG);
        // The user starts with two addresses (ids 1 and 2); the form test checks that this count
        // stays at 2 when nothing is sent.
        addresses = server.store().user(ZHANG).getJSONArray("addresses");
    }

    @After
    public void tearDown() {
        server.stop();
        ARouter.openDebug();
        ARouterManager.destroy();
    }

    private ActivityController<ManageAddress> manage() {
        ActivityController<ManageAddress> manage = Robolectric.buildActivity(ManageAddress.class).setup();
        // Waits until at least as many rows as addresses are laid out and the non-default row
        // shows; size() > 0 stops the wait passing on an empty list, where 0 >= 0 would hold.
        Host.idleUntil(() -> list(manage).getChildCount() >= addresses.size() && addresses.size() > 0
                && row(manage, "福华三路88号12楼") != null);
        return manage;
    }

    private static RecyclerView list(ActivityController<ManageAddress> manage) {
        return manage.get().findViewById(R.id.select_address_list);
    }

    /** The row whose address ends with the text. */
    private static View row(ActivityController<ManageAddress> manage, String address) {
        RecyclerView list = list(manage);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView shown = list.getChildAt(i).findViewById(R.id.manage_address_address);
            if (shown != null && shown.getText().toString().endsWith(address)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Linear scan of the stored addresses by id; null means the server no longer has that address.
     */
    private JSONObject address(int id) {
        for (Object o : addresses) {
            if (((JSONObject) o).getIntValue("id") == id) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    @Test
    public void aNewAddressGetsItsRegionFromThePickerAndShowsInTheList() {
        ActivityController<ManageAddress> manage = manage();
        // The default address shows a "[默认]" prefix, the region with spaces between its parts,
        // then the street, all in one TextView.
        assertEquals("[默认]广东省 深圳市 南山区 粤海街道科技园南区深南大道10000号",
                ((TextView) row(manage, "深南大道10000号").findViewById(R.id.manage_address_address)).getText().toString());
        // The default row's checkbox is ticked; it is the same control the edit test clicks later
        // to move the default.
        assertTrue(((CheckBox) row(manage, "深南大道10000号").findViewById(R.id.manage_address_checkBox)).isChecked());
        // The phone number shows with its middle four digits masked, as in 138****0001.
        assertEquals("138****0001", ((TextView) row(manage, "福华三路88号12楼").findViewById(R.id.manage_address_phone)).getText().toString());

        Carts.click(manage.get().findViewById(R.id.select_address_bottom));
        // The add form is built from the intent the list screen started, so any extras it passes
        // are kept.
        AddAddress add = Robolectric.buildActivity(AddAddress.class, Carts.nextStarted(manage.get(), AddAddress.class)).setup().get();
        ((EditText) add.findViewById(R.id.add_address_name)).setText("王小明");
        ((EditText) add.findViewById(R.id.add_address_phone)).setText("13912345678");
        // Picking the four levels in the region picker writes the region without spaces into the
        // form, while the server stores it with spaces in areaBase.
        Carts.pickRegion(add, "广东省", "深圳市", "罗湖区", "东门街道");
        assertEquals("深圳市罗湖区东门街道", ((TextView) add.findViewById(R.id.add_address_address01)).getText().toString());
        ((EditText) add.findViewById(R.id.add_address_postal_code)).setText("518001");
        ((EditText) add.findViewById(R.id.add_address_postal_address03)).setText("解放路2号");
        Carts.click(add.findViewById(R.id.add_address_sumbit));
        Host.idleUntil(add::isFinishing);

        // The new address is appended at index 2 after the two seeded ones, gets areaId 440303002
        // from the picked region, and is not made default.
        JSONObject added = (JSONObject) addresses.get(2);
        assertEquals(440303002, added.getIntValue("areaId"));
        assertEquals("广东省 深圳市 罗湖区 东门街道", added.getString("areaBase"));
        assertEquals(0, added.getIntValue("isDefault"));
        // Pausing and resuming the list makes it load again, which is how the new row appears.
        manage.pause().resume();
        Host.idleUntil(() -> row(manage, "东门街道解放路2号") != null);
        assertEquals("王小明", ((TextView) row(manage, "东门街道解放路2号").findViewById(R.id.manage_address_name)).getText().toString());
    }

    @Test
    public void aFormWithAMissingOrWrongFieldIsNotSent() {
        // Built without an intent; the checks run in order (name, then phone format, then region),
        // and each failure shows a toast and sends nothing.
        AddAddress add = Robolectric.buildActivity(AddAddress.class).setup().get();
        ((EditText) add.findViewById(R.id.add_address_phone)).setText("13912345678");
        Carts.click(add.findViewById(R.id.add_address_sumbit));
        assertEquals("请填写收货人姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.add_address_name)).setText("王小明");
        ((EditText) add.findViewById(R.id.add_address_phone)).setText("1391234");
        Carts.click(add.findViewById(R.id.add_address_sumbit));
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.add_address_phone)).setText("13912345678");
        Carts.click(add.findViewById(R.id.add_address_sumbit));
        assertEquals("请选择所在地区", ShadowToast.getTextOfLatestToast());
        // After three rejected submits the form is still open and the server still holds two
        // addresses.
        assertFalse(add.isFinishing());
        assertEquals(2, addresses.size());
    }

    @Test
    public void editDeleteAndDefaultChangeTheServersAddresses() {
        ActivityController<ManageAddress> manage = manage();
        // The row ending in 福华三路88号12楼 is address id 2; id 1 is the default 深南大道 address.
        Carts.click(row(manage, "福华三路88号12楼").findViewById(R.id.manage_address_edit));
        Intent editing = Carts.nextStarted(manage.get(), EditAddress.class);
        EditAddress edit = Robolectric.buildActivity(EditAddress.class, editing).setup().get();
        // Lets the edit form fill from the data it was started with before its fields are read.
        Host.idleUntil(() -> true);
        assertEquals("广东省 深圳市 福田区 福田街道", ((TextView) edit.findViewById(R.id.add_address_address01)).getText().toString());
        ((EditText) edit.findViewById(R.id.add_address_name)).setText("张三丰");
        ((EditText) edit.findViewById(R.id.add_address_postal_address03)).setText("福华三路99号");
        Carts.click(edit.findViewById(R.id.add_address_sumbit));
        Host.idleUntil(edit::isFinishing);
        assertEquals("修改地址成功", ShadowToast.getTextOfLatestToast());
        assertEquals("张三丰", address(2).getString("truename"));
        assertEquals("福华三路99号", address(2).getString("areaInfo"));
        // The region was not picked again, so the saved areaId stays the one the address already
        // had.
        assertEquals(440304003, address(2).getIntValue("areaId"));

        manage.pause().resume();
        Host.idleUntil(() -> row(manage, "福华三路99号") != null);
        Carts.click(row(manage, "福华三路99号").findViewById(R.id.manage_address_checkBox));
        // Ticking id 2's checkbox makes it the default on the server and clears the flag on id 1,
        // so only one address is default.
        Host.idleUntil(() -> address(2).getIntValue("isDefault") == 1);
        assertEquals(0, address(1).getIntValue("isDefault"));
        Host.idleUntil(() -> ((TextView) row(manage, "福华三路99号").findViewById(R.id.manage_address_address)).getText().toString().startsWith("[默认]"));

        Carts.click(row(manage, "深南大道10000号").findViewById(R.id.manage_address_delete));
        // Delete asks for confirmation first; nothing is removed until the dialog's confirm button
        // is pressed.
        Carts.clickInDialog("确定");
        // Waits for both the server array and the list to lose the row, since they update at
        // different times.
        Host.idleUntil(() -> addresses.size() == 1 && row(manage, "深南大道10000号") == null);
        assertEquals(2, addresses.getJSONObject(0).getIntValue("id"));
    }

    @Test
    public void thePointIsPickedNearTheMapCentreOrBySearch() {
        // Permissions are granted up front so the map screen does not stop at a permission
        // request.
        Permissions.grantAll();
        AddAddress add = Robolectric.buildActivity(AddAddress.class).setup().get();
        Carts.click(add.findViewById(R.id.add_address_address02));
        // The map screen is started for a result, so the request is captured here and answered
        // through returnResult below.
        ShadowActivity.IntentForResult request = Carts.nextForResult(add, LatLogActivity.class);
        LatLogActivity map = Robolectric.buildActivity(LatLogActivity.class, request.intent).setup().get();
        RecyclerView points = map.findViewById(R.id.recyclerView);
        Host.idleUntil(() -> point(points, "附近地点1") != null);
        // Each point's text is its title, a newline, then its longitude and latitude.
        assertTrue(point(points, "附近地点1").getText().toString().startsWith("附近地点1\n经纬度：117.232564,31.8186"));

        Carts.click(map.findViewById(R.id.search_btn));
        // An empty search box only shows a toast and starts no search.
        assertEquals("请先输入要搜索的位置！", ShadowToast.getTextOfLatestToast());
        ((EditText) map.findViewById(R.id.search_input)).setText("科技园");
        Carts.click(map.findViewById(R.id.search_btn));
        Host.idleUntil(() -> point(points, "科技园2") != null);
        // The click goes to the row that holds the text, taken as the text's parent.
        Carts.click((View) point(points, "科技园2").getParent());

        assertTrue(map.isFinishing());
        // Choosing a point finishes the map screen with the address, latitude and longitude as
        // extras, compared below to within 1e-6.
        Intent picked = org.robolectric.Shadows.shadowOf(map).getResultIntent();
        assertEquals("科技园2", picked.getStringExtra("locationAddress"));
        assertEquals(31.819629, picked.getDoubleExtra("lat", 0), 1e-6);
        assertEquals(117.232564, picked.getDoubleExtra("lng", 0), 1e-6);
        Carts.returnResult(add, request, map);
    }

    /** The text of the search result with the title. */
    private static TextView point(RecyclerView points, String title) {
        for (int i = 0; i < points.getChildCount(); i++) {
            TextView text = points.getChildAt(i).findViewById(R.id.textView);
            if (text != null && text.getText().toString().startsWith(title + "\n")) {
                return text;
            }
        }
        return null;
    }
}
