/*
 * Checks evaluating the received order of user 10002 against a backend server started for each
 * test. The first test goes from the order list to the evaluate screen, gives stars, words and two
 * pictures, and then reads the saved evaluations from the server's goods records. The second opens
 * the evaluate screen by order id. It checks that store ratings are required, that an anonymous
 * evaluation hides the name and fills a default text, and that a second submit is refused. setUp
 * finds the order by its status 400, and later assertions read that same JSON object after the
 * screens have acted.
 */
package com.tormevex.yimaishop.order;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tormevex.host.Host;
import com.tormevex.host.Users;
import com.tormevex.libcomm.arouter.ARouterManager;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.shopcar.Carts;
import com.tormevex.yimaishop.usercenter.CentreScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Evaluating a received order, stars, words and pictures for each goods and the store's ratings. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class EvaluateTest {

    /**
     * Id of the seeded user whose orders these tests evaluate.
     */
    private static final String LI = "10002";
    private BackendServer server;
    /** Li's seeded order of oranges and oat flakes, received and waiting for its evaluation. */
    private JSONObject order;

    @Before
    public void setUp() throws Exception {
        server = Host.startServer();
        Users.logIn(server, LI);
        // Keeps the order whose status is 400. If several match, the last one wins. If none match,
        // order stays null and the tests fail at their first read of it. The object comes from the
        // server's store, and the status assertions later rely on the server updating this same
        // object.
        for (Object o : server.store().user(LI).getJSONArray("orders")) {
            order = ((JSONObject) o).getIntValue("orderStatus") == 400 ? (JSONObject) o : order;
        }
    }

    @After
    public void tearDown() {
        server.stop();
        ARouter.openDebug();
        ARouterManager.destroy();
    }

    /** Taps the n-th star of the rating bar. */
    private static void stars(View bar, int n) {
        // n counts from 1, so the first star is child 0. n must not exceed the bar's child count.
        Carts.click(((ViewGroup) bar).getChildAt(n - 1));
    }

    /**
     * Returns the newest evaluation of the goods, the last element of its evals array. An empty
     * array makes the index -1, and the get throws.
     */
    private JSONObject lastEval(int goodsId) {
        JSONArray evals = server.store().goods(goodsId).getJSONArray("evals");
        return evals.getJSONObject(evals.size() - 1);
    }

    @Test
    public void aReceivedOrderIsEvaluatedWithStarsWordsAndPicturesForEachGoods() {
        // With orderFlag 4 the list opens on a tab where this received order is the only row.
        OrderActivity orders = CentreScreens.open(OrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class).putExtra("orderFlag", 4));
        RecyclerView list = orders.findViewById(R.id.order_list);
        CentreScreens.waitRows(list, 1);
        Carts.click(Carts.find(Orders.row(list, "优选生鲜馆"), "去评价"));
        EditEvaluate evaluate = Orders.follow(orders, EditEvaluate.class);
        RecyclerView goods = evaluate.findViewById(R.id.edit_evaluate_mlist);
        // Two goods rows, oranges at 0 and oat flakes at 1. The store ratings sit in a further row
        // at index 2.
        CentreScreens.waitRows(goods, 2);
        assertTrue(Orders.shows(evaluate, "优选生鲜馆"));

        View oranges = CentreScreens.row(goods, 0);
        // Oranges get 4 stars. The assertion on goods 9 below expects exactly this value.
        stars(oranges.findViewById(R.id.edit_evaluate_desc_rating_bar), 4);
        ((EditText) oranges.findViewById(R.id.edit_evaluate_desc_edit)).setText("橙子很甜，个头均匀");
        // Two pictures go through the image picker and are uploaded by the screen; both URLs are
        // checked on the saved evaluation.
        Orders.pickPictures(evaluate, (GridView) oranges.findViewById(R.id.edit_evaluate_gird), 2);
        ((EditText) CentreScreens.row(goods, 1).findViewById(R.id.edit_evaluate_desc_edit)).setText("燕麦片不错");
        View store = CentreScreens.row(goods, 2);
        stars(store.findViewById(R.id.edit_evaluate_service_rating_bar), 5);
        stars(store.findViewById(R.id.edit_evaluate_ship_rating_bar), 4);
        // Submitting must show the success toast and then start the order list again.
        Carts.click(evaluate.findViewById(R.id.edit_evaluate_submit));
        CentreScreens.waitToast("评价成功");
        Carts.nextStarted(evaluate, OrderActivity.class);

        // A successful evaluation moves the order from 400 to 500.
        assertEquals(500, order.getIntValue("orderStatus"));
        JSONObject eval = lastEval(9);
        assertEquals("李四", eval.getString("userName"));
        assertEquals(4, eval.getIntValue("evaluateBuyerVal"));
        assertEquals("橙子很甜，个头均匀", eval.getString("evaluateInfo"));
        assertEquals(2, eval.getJSONArray("imgs").size());
        // The picture URL must point at an upload that the server kept.
        assertTrue(Orders.uploaded(server, eval.getJSONArray("imgs").getString(0)));
        assertEquals("燕麦片不错", lastEval(24).getString("evaluateInfo"));
        assertEquals(5, lastEval(24).getIntValue("evaluateBuyerVal"));
        assertTrue(lastEval(24).getJSONArray("imgs").isEmpty());
        // Resuming reloads the list; the evaluated order no longer belongs to this tab, so it
        // empties.
        orders.onResume();
        CentreScreens.waitRows(list, 0);
    }

    @Test
    public void theStoreRatingsAreNeededAndAnAnonymousEvaluationHidesTheName() {
        EditEvaluate evaluate = Orders.open(EditEvaluate.class, order.getString("id"));
        CentreScreens.waitRows(evaluate.findViewById(R.id.edit_evaluate_mlist), 2);
        ((CheckBox) evaluate.findViewById(R.id.edit_evaluate_check)).setChecked(true);
        Carts.click(evaluate.findViewById(R.id.edit_evaluate_submit));
        // With neither store bar rated, the submit is refused with this toast and the order stays
        // at 400.
        CentreScreens.waitToast("请为店铺服务和物流评分");
        assertEquals(400, order.getIntValue("orderStatus"));
        // The count before a successful submit, so the checks below can expect exactly one more
        // evaluation.
        int evals = server.store().goods(9).getJSONArray("evals").size();

        stars(evaluate.findViewById(R.id.edit_evaluate_service_rating_bar), 3);
        stars(evaluate.findViewById(R.id.edit_evaluate_ship_rating_bar), 3);
        Carts.click(evaluate.findViewById(R.id.edit_evaluate_submit));
        CentreScreens.waitToast("评价成功");
        assertEquals(evals + 1, server.store().goods(9).getJSONArray("evals").size());
        // Anonymous evaluations replace the user's name. Goods without words get the default text
        // shown here.
        assertEquals("匿名用户", lastEval(9).getString("userName"));
        assertEquals("此用户没有填写评价。", lastEval(9).getString("evaluateInfo"));
        // The store's service rating of 3 is saved on the order's evaluation object.
        assertEquals(3, order.getJSONObject("evaluation").getIntValue("serviceEvaluate"));

        // The order is already at 500, so submitting again is refused and no evaluation is added.
        Carts.click(evaluate.findViewById(R.id.edit_evaluate_submit));
        CentreScreens.waitToast("该订单不能评价");
        assertEquals(evals + 1, server.store().goods(9).getJSONArray("evals").size());
    }
}
