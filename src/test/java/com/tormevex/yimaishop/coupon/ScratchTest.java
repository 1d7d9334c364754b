package com.tormevex.yimaishop.coupon;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tormevex.host.Host;
import com.tormevex.host.Users;
import com.tormevex.libcomm.arouter.ARouterManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import server.BackendServer;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScratchTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Host.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
        ARouter.openDebug();
        ARouterManager.destroy();
    }

    private void show(Class<? extends Activity> c) {
        try {
            Activity a = Robolectric.buildActivity(c, new Intent(RuntimeEnvironment.getApplication(), c)).setup().get();
            for (int i = 0; i < 40; i++) {
                shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(50);
            }
            System.out.println("== " + c.getSimpleName() + " " + Ui.texts(a));
        } catch (Throwable t) {
            System.out.println("== " + c.getSimpleName() + " FAILED");
            t.printStackTrace(System.out);
        }
    }

    @Test
    public void focus() {
        com.tormevex.yimaishop.membersale.SearchMemberBuy a = Ui.open(com.tormevex.yimaishop.membersale.SearchMemberBuy.class, new Intent());
        android.widget.EditText box = a.findViewById(com.tormevex.yimaishop.R.id.good_list_search);
        System.out.println("FOCUS " + box.isFocusable() + " " + box.isFocusableInTouchMode() + " " + box.isShown() + " " + box.requestFocus() + " " + a.getCurrentFocus() + " " + box.isFocused() + " " + a.getWindow().getDecorView().findFocus()+ " " + a.hasWindowFocus());
    }

    @Test
    public void all() {
        Users.logIn(server, Users.ZHANG);
        show(HpGetCouponCenter.class);
        show(MyCouponActivity.class);
        show(OnTimeBuyActivity.class);
        show(com.tormevex.yimaishop.main.GetCouponListMore.class);
        show(com.tormevex.yimaishop.collage.CollageHomepage.class);
        show(com.tormevex.yimaishop.collage.PlayDescActivity.class);
        show(com.tormevex.yimaishop.collage.OllageSearchActivity.class);
        show(com.tormevex.yimaishop.collage.SearchGroupGoodsListActivity.class);
        show(com.tormevex.yimaishop.membersale.MemberHotSaleHomePage.class);
        show(com.tormevex.yimaishop.membersale.SearchMemberBuy.class);
        show(com.tormevex.yimaishop.outbuying.OutBuyingMainActivity.class);
        show(com.tormevex.yimaishop.outbuying.SearchOutBuyingGoodsListActivity.class);
        show(com.tormevex.yimaishop.outbuying.OutBuyDescActivity.class);
        show(com.tormevex.yimaishop.main.home.TaskListActivity.class);
        show(com.tormevex.yimaishop.main.home.IntegralListActivity.class);
        show(com.tormevex.yimaishop.main.home.FunListActivity.class);
        show(com.tormevex.yimaishop.sign.SignActivity.class);
        show(com.tormevex.yimaishop.yimaibean.MyBeanRecordsListActivity.class);
    }
}
