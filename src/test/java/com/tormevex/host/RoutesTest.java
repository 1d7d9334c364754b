package com.tormevex.host;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$goods;
import com.alibaba.android.arouter.routes.ARouter$$Group$$libline;
import com.alibaba.android.arouter.routes.ARouter$$Group$$main;
import com.alibaba.android.arouter.routes.ARouter$$Group$$user;
import com.tormevex.libcomm.arouter.ARouterManager;
import com.tormevex.libline.main.HotGoodsActivity;
import com.tormevex.yimaishop.MainActivity;
import com.tormevex.yimaishop.good.GoodList;
import com.tormevex.yimaishop.main.home.FragmentLoadActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.TreeMap;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Every path of the route tables opens its class, and the Autowired classes inject their extras. */
@RunWith(RobolectricTestRunner.class)
public class RoutesTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // startServer also lets clicks through again before the test runs.
        server = Host.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
        ARouter.openDebug();
        ARouterManager.destroy();
    }

    @Test
    public void everyPathOpensItsClass() {
        // A TreeMap visits the paths in the same sorted order on every run. A path that appears in
        // two groups would overwrite the earlier entry and lower the count.
        Map<String, RouteMeta> routes = new TreeMap<>();
        new ARouter$$Group$$goods().loadInto(routes);
        new ARouter$$Group$$libline().loadInto(routes);
        new ARouter$$Group$$main().loadInto(routes);
        new ARouter$$Group$$user().loadInto(routes);
        // 65 is the number of distinct paths across the four groups together.
        assertEquals(65, routes.size());
        for (Map.Entry<String, RouteMeta> route : routes.entrySet()) {
            // For a fragment route, navigation() returns the fragment instance. For an activity
            // route it starts the activity, and the result is not checked.
            Object result = ARouter.getInstance().build(route.getKey()).navigation();
            Class<?> destination = route.getValue().getDestination();
            if (route.getValue().getType() == RouteType.FRAGMENT) {
                assertTrue(route.getKey(), destination.isInstance(result) && result instanceof Fragment);
            } else {
                // Any route that is not a fragment must be an activity; for example, a route of
                // another type fails here with its path as the message.
                assertEquals(route.getKey(), RouteType.ACTIVITY, route.getValue().getType());
                // nextStarted removes the intent it returns. Each activity route therefore takes
                // exactly one started intent, and a leftover intent would make a later route fail.
                assertEquals(route.getKey(), destination.getName(), nextStarted().getComponent().getClassName());
            }
        }
    }

    @Test
    public void autowiredExtrasReachTheirFields() throws Exception {
        // Each navigation is followed by open, which takes that route's intent before the next
        // navigation is made.
        ARouter.getInstance().build("/main/GoodList").withString("gcId", "21").navigation();
        assertEquals("21", field(open(GoodList.class), "gcId"));
        ARouter.getInstance().build("/main/MainActivity").withString("jumpActivity", "2").navigation();
        assertEquals("2", field(open(MainActivity.class), "jumpActivity"));
        // Two extras on one route; both must reach their own fields.
        ARouter.getInstance().build("/main/FragmentLoadActivity").withString("fragmentRouter", "/main/InviteFriendFragment")
                .withString("title", "邀好友").navigation();
        Activity load = open(FragmentLoadActivity.class);
        assertEquals("/main/InviteFriendFragment", field(load, "fragmentRouter"));
        assertEquals("邀好友", field(load, "title"));
        ARouter.getInstance().build("/libline/HotGoodsActivity").withString("activeType", "2").withString("storeId", "3").navigation();
        Activity hot = open(HotGoodsActivity.class);
        assertEquals("2", field(hot, "activeType"));
        assertEquals("3", field(hot, "storeId"));
    }

    /**
     * Waits on the main looper because the start may be posted. Peek leaves the intent in place,
     * and get then removes it.
     */
    private static Intent nextStarted() {
        Host.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * The class of the intent is checked before building, so a wrong route fails naming both
     * classes. Only create() is run before the fields are read.
     */
    private static <T extends Activity> T open(Class<T> cls) {
        Intent intent = nextStarted();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).create().get();
    }

    private static Object field(Object target, String name) throws Exception {
        // getDeclaredField looks only at the runtime class, so a field declared in a superclass
        // would throw NoSuchFieldException.
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }
}
