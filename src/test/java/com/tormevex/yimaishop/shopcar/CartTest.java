/*
 * Checks the cart screens against carts stored per user on a local backend server, where Carts.add
 * seeds the rows and carts() reads back what the server holds. The screens list rows grouped by
 * store, total only the chosen rows, send count changes and deletes to the server, and hand the
 * chosen rows to ConfirmOrder. Assertions check both the views and the server's cart, so each
 * change must reach the server before the test ends. Each test starts its own server logged in as
 * ZHANG, so carts never carry over.
 */
package com.tormevex.yimaishop.shopcar;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONArray;
import com.tormevex.host.Host;
import com.tormevex.host.Users;
import com.tormevex.libcomm.arouter.ARouterManager;
import com.tormevex.yimaishop.MainActivity;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.entity.ShopCarSubmitBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import server.BackendServer;

import static com.tormevex.host.Users.ZHANG;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The cart on the server, listed by store, chosen, counted, deleted and settled. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class CartTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Host.startServer();
        // The cart is kept per user, so every seed and read below uses ZHANG.
        Users.logIn(server, ZHANG);
    }

    @After
    public void tearDown() {
        server.stop();
        ARouter.openDebug();
        ARouterManager.destroy();
    }

    /**
     * Reads the server's own cart array, so assertions see what requests actually changed rather
     * than what the screen shows.
     */
    private JSONArray carts() {
        return server.store().user(ZHANG).getJSONArray("carts");
    }

    @Test
    public void cartTabTotalsTheChosenStoreAndSettlesIt() {
        // Carts.add returns the cart id, which the order's idList is later compared against.
        int earphones = Carts.add(server, ZHANG, 21, 0, 1);
        int phone = Carts.add(server, ZHANG, 1, 100101, 1);
        Carts.add(server, ZHANG, 9, 0, 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup tabs = main.findViewById(R.id.main_tab);
        Host.idleUntil(() -> tabs.getChildCount() == 4);
        Carts.click(tabs.getChildAt(2));
        View cart = cartView(main);
        ExpandableListView list = cart.findViewById(R.id.listView);
        // Three goods in two stores give two group rows plus three child rows, five in all, and
        // the fresh-food store is listed first.
        Host.idleUntil(() -> list.getChildCount() == 5);

        assertEquals("优选生鲜馆", ((TextView) list.getChildAt(0).findViewById(R.id.app_shopcat_store_name)).getText().toString());
        assertEquals("颜色：曜石黑 内存：6G+128G", ((TextView) Carts.row(list, "亿米智能手机 X1").findViewById(R.id.app_shopcat_goods_spec)).getText().toString());
        // Checking the digital store chooses both its goods, 1999 plus 399, so the total is
        // 2398.00 and settling shows 2.
        Carts.click(Carts.row(list, "数码潮品店").findViewById(R.id.app_shopcat_store_check));
        assertEquals("2398.00", text(cart, R.id.total_price));
        assertEquals("结算(2)", text(cart, R.id.go_pay));
        // a count changed in the cart is what the order is made from
        Carts.click(Carts.row(list, "蓝牙降噪耳机 Pro").findViewById(R.id.app_shopcat_goods_add));
        // Index 0 is the earphones' cart row, added first; its server count must reach 2 before
        // the total is read, giving 2398 plus 399, which is 2797.00.
        Host.idleUntil(() -> carts().getJSONObject(0).getIntValue("count") == 2);
        assertEquals("2797.00", text(cart, R.id.total_price));

        // Settling first shows a dialog summing two kinds of goods and the total; only its confirm
        // starts ConfirmOrder.
        Carts.click(cart.findViewById(R.id.go_pay));
        Carts.inDialog("共2种商品，合计2797.00元");
        Carts.clickInDialog("去结算");
        Intent confirm = Carts.nextStarted(main, ConfirmOrder.class);

        // The ids go phone first, then earphones, as strings, which is not the order they were
        // added in.
        assertEquals(Arrays.asList("" + phone, "" + earphones), confirm.getStringArrayListExtra("idList"));
        ShopCarSubmitBean order = confirm.getParcelableExtra("orderData");
        // Only the chosen store's goods go into the order, so it holds one store whose total is
        // 2797.
        assertEquals(1, order.getObj().getStoreList().size());
        assertEquals("数码潮品店", order.getObj().getStoreList().get(0).getStoreName());
        assertEquals(2797f, order.getObj().getTotal(), 0.001);
    }

    private static View cartView(MainActivity main) {
        // Looks the cart tab up among the main activity's fragments; without a ShopCarFragment the
        // test fails with an AssertionError.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShopCarFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no cart tab");
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void countsChangeTheTotalAndDeleteLeavesTheServerCart() {
        int earphones = Carts.add(server, ZHANG, 21, 0, 1);
        Carts.add(server, ZHANG, 9, 0, 1);
        NewShopCarActivity cart = Robolectric.buildActivity(NewShopCarActivity.class).setup().get();
        ExpandableListView list = cart.findViewById(R.id.listView);
        // Two goods in two stores give two group rows and two child rows, four in all.
        Host.idleUntil(() -> list.getChildCount() == 4);

        View row = Carts.row(list, "蓝牙降噪耳机 Pro");
        // Only checked rows count in the total: one earphone, plus two, minus one, is 2 at 399
        // each, which is 798.00.
        Carts.click(row.findViewById(R.id.app_shopcat_goods_check));
        Carts.click(Carts.row(list, "蓝牙降噪耳机 Pro").findViewById(R.id.app_shopcat_goods_add));
        Carts.click(Carts.row(list, "蓝牙降噪耳机 Pro").findViewById(R.id.app_shopcat_goods_add));
        Carts.click(Carts.row(list, "蓝牙降噪耳机 Pro").findViewById(R.id.app_shopcat_goods_reduce));
        Host.idleUntil(() -> true);
        assertEquals("798.00", ((TextView) cart.findViewById(R.id.total_price)).getText().toString());
        assertEquals("2", ((TextView) Carts.row(list, "蓝牙降噪耳机 Pro").findViewById(R.id.app_shopcat_goods_count)).getText().toString());

        // This switches the cart into its editing state, where each row shows a delete button.
        Carts.click(cart.findViewById(R.id.shop_car_right));
        Host.idleUntil(() -> true);
        Carts.click(Carts.row(list, "赣南脐橙 10斤").findViewById(R.id.app_shopcat_goods_delete));
        // Deleting one row must leave one cart on the server, the earphones, and one group row
        // plus one child row on screen.
        Host.idleUntil(() -> carts().size() == 1 && list.getChildCount() == 2);
        assertEquals(earphones, carts().getJSONObject(0).getIntValue("cartId"));
        assertNull(Carts.find(list, "赣南脐橙 10斤"));

        Carts.click(Carts.row(list, "蓝牙降噪耳机 Pro").findViewById(R.id.app_shopcat_goods_check));
        Carts.click(cart.findViewById(R.id.shop_car_right));
        // Deleting the checked row empties the server's cart, so the empty layout shows and the
        // cart layout hides.
        Carts.click(cart.findViewById(R.id.del_goods));
        Carts.clickInDialog("确定");
        Host.idleUntil(() -> carts().isEmpty() && cart.findViewById(R.id.layout_empty_shopcart).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, cart.findViewById(R.id.ll_cart).getVisibility());
    }

    @Test
    public void nothingChosenSettlesAndDeletesNothing() {
        Carts.add(server, ZHANG, 21, 0, 1);
        NewShopCarActivity cart = Robolectric.buildActivity(NewShopCarActivity.class).setup().get();
        ExpandableListView list = cart.findViewById(R.id.listView);
        Host.idleUntil(() -> list.getChildCount() == 2);

        // With nothing checked, settling and deleting each only toast, and the server still holds
        // its one cart.
        Carts.click(cart.findViewById(R.id.go_pay));
        assertEquals("请选择要结算的商品", ShadowToast.getTextOfLatestToast());
        Carts.click(cart.findViewById(R.id.shop_car_right));
        Carts.click(cart.findViewById(R.id.del_goods));
        assertEquals("请选择要删除的商品", ShadowToast.getTextOfLatestToast());
        Host.idleUntil(() -> true);
        assertEquals(1, carts().size());
    }

    @Test
    public void afterADeleteNothingIsLeftChosenForTheNextSettle() {
        Carts.add(server, ZHANG, 21, 0, 1);
        Carts.add(server, ZHANG, 9, 0, 1);
        NewShopCarActivity cart = Robolectric.buildActivity(NewShopCarActivity.class).setup().get();
        ExpandableListView list = cart.findViewById(R.id.listView);
        Host.idleUntil(() -> list.getChildCount() == 4);

        // The checked oranges row is deleted, so no check remains on the earphones left behind.
        Carts.click(Carts.row(list, "赣南脐橙 10斤").findViewById(R.id.app_shopcat_goods_check));
        Carts.click(cart.findViewById(R.id.shop_car_right));
        Carts.click(cart.findViewById(R.id.del_goods));
        Carts.clickInDialog("确定");
        Host.idleUntil(() -> carts().size() == 1 && list.getChildCount() == 2);
        // Settling right after the delete must find nothing chosen and toast, rather than settle
        // the remaining row.
        Carts.click(cart.findViewById(R.id.go_pay));
        assertEquals("请选择要结算的商品", ShadowToast.getTextOfLatestToast());
    }
}
