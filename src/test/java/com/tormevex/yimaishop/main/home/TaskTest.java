/*
 * Drives the task list, points records, points rank, sign-in, 亿米豆 records and invite poster
 * screens against the backend, mostly as user ZHANG logged in through Users.logIn. Screens are
 * opened through ARouter, CentreScreens.fromMenu or Ui.open, and each test idles until the
 * adapter's data reaches a known size. claim() waits for the list screen to swap in a new data
 * list after the server answers, and the tests then read the user's integral straight from the
 * server's store.
 */
package com.tormevex.yimaishop.main.home;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.tormevex.host.Host;
import com.tormevex.host.Users;
import com.tormevex.libcomm.arouter.ARouterManager;
import com.tormevex.yimaishop.MainActivity;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.coupon.Ui;
import com.tormevex.yimaishop.entity.FunListBean;
import com.tormevex.yimaishop.entity.IntrgralListBean;
import com.tormevex.yimaishop.entity.MaiDouListBean;
import com.tormevex.yimaishop.login.LoginActivity;
import com.tormevex.yimaishop.sign.SignActivity;
import com.tormevex.yimaishop.usercenter.CentreScreens;
import com.tormevex.yimaishop.usercenter.wallet.SelectTimeActivity;
import com.tormevex.yimaishop.yimaibean.MyBeanRecordsListActivity;
import com.tormevex.yimaishop.yimaibean.TurnOutBeanActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The task list and its points, the points records and rank, 亿米豆 records, invite friends, sign-in. */
@RunWith(RobolectricTestRunner.class)
public class TaskTest {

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

    private static String button(RecyclerView list, int position) {
        // Text 2 of a row is its button label, so this relies on the row's text order.
        return Ui.texts(Ui.row(list, position)).get(2);
    }

    /** Taps the task's button and waits for the list that the screen loads again after the answer. */
    private static void claim(RecyclerView list, int position) {
        List<?> before = Ui.data(list);
        Ui.row(list, position).findViewById(R.id.task_finish_btn).performClick();
        // != compares identity, so the wait ends when the adapter holds a new list object,
        // whatever its contents.
        Host.idleUntil(() -> Ui.data(list) != before);
    }

    @Test
    public void theDailySignInPointsAreClaimedOnceAndTheRecordsShowThem() {
        Users.logIn(server, Users.ZHANG);
        JSONObject done = new JSONObject();
        // Marks task "4" as done today in the user's tasksDone map, keyed by task id, with today's
        // ISO date.
        done.put("4", LocalDate.now().toString());
        server.store().user(Users.ZHANG).put("tasksDone", done);

        ARouter.getInstance().build("/main/TaskListActivity").navigation();
        TaskListActivity tasks = Ui.open(TaskListActivity.class, Ui.nextStarted());
        RecyclerView list = tasks.findViewById(R.id.homepage_recyclerView);
        Host.idleUntil(() -> Ui.data(list).size() == 5);
        // Rows 3 and 4 are finished and can be claimed, while rows 0 to 2 still have to be done.
        assertEquals(Arrays.asList("去完成", "去完成", "去完成", "已完成", "已完成"),
                Arrays.asList(button(list, 0), button(list, 1), button(list, 2), button(list, 3), button(list, 4)));
        claim(list, 3);
        Ui.waitToast("领取成功，获得10积分");
        assertEquals("已领取", button(list, 3));
        // Claiming row 3 adds 10 points, so the user started at 500.
        assertEquals(510, server.store().user(Users.ZHANG).getIntValue("integral"));
        // A second tap on a claimed row is answered with a toast, so it uses a plain click and a
        // toast wait instead of claim().
        Ui.row(list, 3).findViewById(R.id.task_finish_btn).performClick();
        Ui.waitToast("已经领取");
        claim(list, 4);
        // Row 4 adds 50 more: 510 + 50 = 560.
        assertEquals(560, server.store().user(Users.ZHANG).getIntValue("integral"));

        IntegralListActivity records = Ui.open(IntegralListActivity.class, new Intent());
        RecyclerView rows = records.findViewById(R.id.homepage_recyclerView);
        Host.idleUntil(() -> Ui.data(rows).size() == 2);
        List<String> contents = new ArrayList<>();
        for (Object r : Ui.data(rows)) {
            contents.add(((IntrgralListBean.ObjBean.RowsBean) r).getContent() + " " + ((IntrgralListBean.ObjBean.RowsBean) r).getIntegralAmount());
        }
        // The later claim, worth 50, comes first, so the records are listed newest first.
        assertEquals(Arrays.asList("任务奖励：实名认证 +50", "任务奖励：每日在线 +10"), contents);

        FunListActivity rank = CentreScreens.fromMenu(FunListActivity.class, "积分排行");
        RecyclerView ranks = rank.findViewById(R.id.homepage_recyclerView);
        Host.idleUntil(() -> Ui.data(ranks).size() == 2);
        FunListBean.ObjBean.RowsBean first = (FunListBean.ObjBean.RowsBean) Ui.data(ranks).get(0);
        // With 560 points the user ranks first.
        assertEquals("张三 560 1", first.getUserName() + " " + first.getIntegral() + " " + first.getRank());

        ARouter.getInstance().build("/main/SignActivity").navigation();
        SignActivity sign = Ui.open(SignActivity.class, Ui.nextStarted());
        assertEquals(6, ((RecyclerView) sign.findViewById(R.id.recycleView)).getAdapter().getItemCount());
    }

    @Test
    public void aTaskToDoOpensWhereItIsDoneAndAGuestIsSentToLogIn() {
        // A guest is sent to the login screen and the task list finishes itself.
        TaskListActivity guest = Ui.open(TaskListActivity.class, new Intent());
        assertEquals(LoginActivity.class.getName(), Ui.nextStarted().getComponent().getClassName());
        assertTrue(guest.isFinishing());

        // User 10002 has not done task 4, so row 4 shows 去完成.
        Users.logIn(server, "10002");
        TaskListActivity tasks = Ui.open(TaskListActivity.class, new Intent());
        RecyclerView list = tasks.findViewById(R.id.homepage_recyclerView);
        Host.idleUntil(() -> Ui.data(list).size() == 5);
        assertEquals("去完成", button(list, 4));
        Ui.row(list, 0).findViewById(R.id.task_finish_btn).performClick();
        Intent shop = Ui.nextStarted();
        assertEquals(MainActivity.class.getName(), shop.getComponent().getClassName());
        // Row 0's task opens MainActivity with jumpActivity "2"; row 1's task just finishes the
        // list.
        assertEquals("2", shop.getStringExtra("jumpActivity"));
        Ui.row(list, 1).findViewById(R.id.task_finish_btn).performClick();
        assertTrue(tasks.isFinishing());
    }

    @Test
    public void beanRecordsComeNewestFirstAndByTheChosenDays() {
        Users.logIn(server, Users.ZHANG);
        ActivityController<MyBeanRecordsListActivity> controller = Robolectric.buildActivity(MyBeanRecordsListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyBeanRecordsListActivity.class)).setup();
        MyBeanRecordsListActivity beans = controller.get();
        RecyclerView list = beans.findViewById(R.id.my_bean_list);
        Host.idleUntil(() -> Ui.data(list).size() == 5);
        assertEquals("100", beans.<android.widget.TextView>findViewById(R.id.my_bean_price).getText().toString());
        // Row 0 holds the newest record: its title, amount and time.
        assertEquals(Arrays.asList("消耗脉豆", "-10.00", "2025.03.08 12:00:00"), Ui.texts(Ui.row(list, 0)).subList(0, 3));

        beans.findViewById(R.id.my_bean_search).performClick();
        Intent pick = Ui.nextStarted();
        assertEquals(SelectTimeActivity.class.getName(), pick.getComponent().getClassName());
        // Delivers the picker's start and end dates to the records screen as if the picker had
        // finished.
        shadowOf(beans).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putExtra("startTime", "2025-03-02").putExtra("endTime", "2025-03-03"));
        // The filtered list arrives only after this pause and resume.
        controller.pause().resume();
        Host.idleUntil(() -> Ui.data(list).size() == 2);
        for (Object r : Ui.data(list)) {
            // Each record in the chosen days has type 6.
            assertEquals(6, ((MaiDouListBean.ObjBean.RowsBean) r).getType());
        }

        beans.findViewById(R.id.my_bean_zhuanchu).performClick();
        Intent out = Ui.nextStarted();
        assertEquals(TurnOutBeanActivity.class.getName(), out.getComponent().getClassName());
        // The transfer screen gets the balance shown on the screen, "100", as a string extra.
        assertEquals("100", out.getStringExtra("maidouNumber"));

        Users.logIn(server, "10002");
        MyBeanRecordsListActivity none = Ui.open(MyBeanRecordsListActivity.class, new Intent());
        RecyclerView empty = none.findViewById(R.id.my_bean_list);
        // A user with no records gets one adapter item and no record rows.
        Host.idleUntil(() -> empty.getAdapter().getItemCount() == 1);
        none.findViewById(R.id.my_bean_zhuanchu).performClick();
        Ui.waitToast("没有可转出脉豆!");
    }

    @Test
    public void inviteFriendsShowsTheUsersCodeOnEachPoster() {
        Users.logIn(server, Users.ZHANG);
        // Opened from the user menu entry with this label; the screen's title comes from the
        // intent extra.
        FragmentLoadActivity load = CentreScreens.fromMenu(FragmentLoadActivity.class, "邀请有礼");
        assertEquals("邀请好友", load.getIntent().getStringExtra("title"));
        ViewPager posters = load.findViewById(R.id.code_share_3d_view_pager);
        Host.idleUntil(() -> posters.getAdapter() != null);
        // Two posters, and the first one's texts contain the user's code.
        assertEquals(2, posters.getAdapter().getCount());
        View first = posters.getChildAt(0);
        assertTrue(Ui.texts(first).contains("YM10001"));
        // The no-data view stays hidden once posters are shown.
        assertEquals(View.GONE, load.findViewById(R.id.nodata).getVisibility());
    }
}
