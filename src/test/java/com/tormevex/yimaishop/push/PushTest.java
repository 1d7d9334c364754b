/*
 * Checks, against a local backend server with one user logged in, that the user centre's message
 * list shows each user their messages and that tapping one opens the screen it points to. It also
 * checks that push broadcasts open screens. An opened notification opens the screen of its message
 * id, and a received message posts a notification whose tap opens the goods. Each test starts its
 * own server in setUp and stops it in tearDown, so server data never carries over between tests.
 */
package com.tormevex.yimaishop.push;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tormevex.host.Host;
import com.tormevex.host.Users;
import com.tormevex.libcomm.arouter.ARouterManager;
import com.tormevex.yimaishop.MainActivity;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.good.GoodDetail;
import com.tormevex.yimaishop.good.GoodList;
import com.tormevex.yimaishop.shopstore.MerchantStore;
import com.tormevex.yimaishop.usercenter.CentreScreens;
import com.tormevex.yimaishop.usercenter.msessage.MessageList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The message list of the user centre, and a pushed notification that opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * Set anew for each test by setUp; the tests log users into it and it answers every request
     * the screens make.
     */
    private BackendServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // The server must run before logIn, which registers the login with it; every test starts
        // logged in as ZHANG unless it logs in again.
        server = Host.startServer();
        Users.logIn(server, Users.ZHANG);
    }

    @After
    public void tearDown() {
        // The server stops first, then routing state is reset, so the next test's setUp begins
        // without routes or requests left from this one.
        server.stop();
        ARouter.openDebug();
        ARouterManager.destroy();
    }

    @Test
    public void theUserCentreListsTheMessagesAndOneOpensItsPage() {
        // Runs the full activity lifecycle, then waits for all four tabs, because tab index 3 is
        // only tapped once it exists.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup tabs = main.findViewById(R.id.main_tab);
        Host.idleUntil(() -> tabs.getChildCount() == 4);
        CentreScreens.tap(tabs.getChildAt(3));
        ViewPager pager = main.findViewById(R.id.main_viewpager);
        // Both conditions are needed: the pager must have switched to page 3 and the header's
        // message button must be in the view tree before it can be tapped.
        Host.idleUntil(() -> pager.getCurrentItem() == 3 && main.findViewById(R.id.usercenter_header_message) != null);
        CentreScreens.tap(main.findViewById(R.id.usercenter_header_message));
        // The intent started by the header tap is used to build MessageList, so the list is driven
        // by whatever extras the header sent.
        MessageList messages = CentreScreens.open(MessageList.class, CentreScreens.nextStarted(MessageList.class));

        RecyclerView list = messages.findViewById(R.id.app_message_list);
        // Waits for four rows before reading positions 0 and 1, because findViewByPosition returns
        // null for rows not yet laid out.
        CentreScreens.waitRows(list, 4);
        TextView title = list.getLayoutManager().findViewByPosition(0).findViewById(R.id.app_message_title);
        assertEquals("数码专场", title.getText().toString());
        assertEquals("优惠券到账", ((TextView) list.getLayoutManager().findViewByPosition(1).findViewById(R.id.app_message_title)).getText());

        CentreScreens.tap(list.getLayoutManager().findViewByPosition(0));
        // Tapping the first message must start GoodList with the gcId "11" that message carries as
        // a string extra.
        assertEquals("11", CentreScreens.nextStarted(GoodList.class).getStringExtra("gcId"));
    }

    @Test
    public void anotherUserGetsOnlyTheMessagesForEveryone() {
        // Logging in again replaces ZHANG from setUp, so this list is built for user "10002" and
        // its first title differs from ZHANG's first title.
        Users.logIn(server, "10002");
        MessageList messages = CentreScreens.open(MessageList.class, new Intent(app, MessageList.class));
        RecyclerView list = messages.findViewById(R.id.app_message_list);
        CentreScreens.waitRows(list, 4);
        assertEquals("活动邀请", ((TextView) list.getLayoutManager().findViewByPosition(0).findViewById(R.id.app_message_title)).getText());
    }

    @Test
    public void anOpenedNotificationOpensThePageOfItsMessage() {
        // Sends the same broadcast a tapped push notification produces; message id M1002 must
        // resolve to store 1 and start MerchantStore with that int extra.
        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").putExtra("cn.jpush.android.MSG_ID", "M1002"));
        Intent store = CentreScreens.nextStarted(MerchantStore.class);
        assertEquals(1, store.getIntExtra("storeId", 0));
    }

    @Test
    public void aReceivedMessageIsNotifiedAndItsTapOpensTheGoods() {
        // The EXTRA string is JSON whose "ID" of 3 must become the goodsId of the GoodDetail page
        // that the notification opens.
        app.sendBroadcast(new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED")
                .putExtra("cn.jpush.android.MESSAGE", "新品上架")
                .putExtra("cn.jpush.android.EXTRA", "{\"type\":1,\"ID\":3}"));
        Host.idleUntil(() -> true);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The posted notification is looked up under id 2, and its content text must be the pushed
        // message text.
        Notification notification = shadowOf(manager).getNotification(2);
        assertEquals("新品上架", shadowOf(notification).getContentText().toString());
        // The pending intent's saved intent is read without firing it, to check its target class
        // and its goodsId extra.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(GoodDetail.class.getName(), tap.getComponent().getClassName());
        assertEquals(3, tap.getIntExtra("goodsId", 0));
    }

    @Test
    public void anUnknownMessageOpensNothing() {
        // An id the server does not know must show the not-found toast and start no activity at
        // all.
        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").putExtra("cn.jpush.android.MSG_ID", "M9999"));
        CentreScreens.waitToast("消息不存在");
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
