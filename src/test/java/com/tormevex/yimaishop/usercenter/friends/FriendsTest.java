/*
 * Robolectric tests for the invitation circle, the invite-code page, the public-account tabs and
 * the partner upgrade application, each against a fresh backend server. Login is done per test
 * rather than in setUp, and the public-account test runs without logging in. The circle's members
 * come from the server's seed data: the tests check names, the per-row icon by the resource id its
 * drawable was built from, and whether the superior line is shown. The upgrade test reads the
 * store's selfApplies list to show that a second application is refused while the first is
 * pending.
 */
package com.tormevex.yimaishop.usercenter.friends;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONArray;
import com.tormevex.host.Host;
import com.tormevex.host.Users;
import com.tormevex.libcomm.arouter.ARouterManager;
import com.tormevex.libcomm.base.BaseApplication;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.main.MyCodeActivity;
import com.tormevex.yimaishop.usercenter.CentreScreens;
import com.tormevex.yimaishop.usercenter.cooperate.MyCooperateActivity;
import com.tormevex.yimaishop.usercenter.msessage.MessageList;
import com.tormevex.yimaishop.usercenter.publicnumber.FollowWithInterestPublicActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The friends circle by invitation, my invitation code, the public accounts and the partner upgrade. */
@RunWith(RobolectricTestRunner.class)
public class FriendsTest {

    /**
     * Started fresh for each test; tearDown stops it and resets ARouter.
     */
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

    private static View row(RecyclerView list, int position) {
        return CentreScreens.row(list, position);
    }

    private static String name(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.tv_name)).getText().toString();
    }

    /**
     * Compares resource ids rather than images: Robolectric's drawable shadow reports which mipmap
     * the row's icon was created from.
     */
    private static int icon(RecyclerView list, int position) {
        return shadowOf(((ImageView) row(list, position).findViewById(R.id.iv_type)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void theCircleListsTheInvitedMembersAndThoseTheyInvited() {
        Users.logIn(server, Users.ZHANG);
        MyFriendsCircle circle = CentreScreens.route(MyFriendsCircle.class, "/user/MyFriendsCircle");
        RecyclerView list = circle.findViewById(R.id.my_friends_list_recyclerView);
        // The seeded user has three direct invitees. The superior line stays GONE because this
        // user has no inviter.
        CentreScreens.waitRows(list, 3);
        assertEquals(View.GONE, circle.findViewById(R.id.my_friends_invitation_number).getVisibility());
        assertEquals("李四", name(list, 0));
        assertEquals(R.mipmap.friend_phone, icon(list, 0));
        assertEquals("小王", name(list, 1));
        assertEquals(R.mipmap.friend_weixin, icon(list, 1));
        assertEquals(R.mipmap.friend_qq, icon(list, 2));
        assertEquals("加入时间：2025-05-08 09:05:00", ((TextView) row(list, 2).findViewById(R.id.tv_time)).getText().toString());

        ((TabLayout) circle.findViewById(R.id.my_friends_list_tab)).getTabAt(1).select();
        CentreScreens.waitRows(list, 2);
        assertEquals("王五", name(list, 0));
        assertEquals("小赵", name(list, 1));
        assertEquals(R.mipmap.friend_weibo, icon(list, 1));

        // The only check is that MessageList is the next activity started.
        CentreScreens.tap(circle.findViewById(R.id.my_friends_right));
        CentreScreens.nextStarted(MessageList.class);
    }

    @Test
    public void anInvitedMemberSeesWhoInvitedThem() {
        // Account 10002 was invited, so the superior line becomes visible and shows the inviter's
        // phone.
        Users.logIn(server, "10002");
        MyFriendsCircle circle = CentreScreens.route(MyFriendsCircle.class, "/user/MyFriendsCircle");
        CentreScreens.waitRows(circle.findViewById(R.id.my_friends_list_recyclerView), 1);
        TextView superior = circle.findViewById(R.id.my_friends_invitation_number);
        assertEquals(View.VISIBLE, superior.getVisibility());
        assertEquals("我的上级：13800000001", superior.getText().toString());
    }

    @Test
    public void myCodeLoadsTheInvitePageOfTheUserAndSavesTheCard() {
        Users.logIn(server, Users.ZHANG);
        // the start (/base/appstart) leaves the invite page's address in the settings
        String invite = server.getBaseUrl() + server.store().app.getJSONObject("start").getString("invitationCodeURL");
        // The test writes the invite address into the settings directly, the same value the app
        // start would leave, so the screen finds it when it opens.
        BaseApplication.getSpUtil().putString("invitationCodeURL", invite);
        MyCodeActivity code = CentreScreens.route(MyCodeActivity.class, "/user/MyCodeActivity");
        // Both query parameters carry the logged-in user's id, 10001.
        assertEquals(invite + "?userid=10001&userName=10001",
                shadowOf((android.webkit.WebView) code.findViewById(R.id.my_invite_web)).getLastLoadedUrl());

        // The save button stores the invite card and reports success by toast.
        CentreScreens.tap(code.findViewById(R.id.my_invitioncode_02));
        assertEquals("保存成功", CentreScreens.lastToast());
    }

    @Test
    public void thePublicAccountsSwitchBetweenTheServiceAndTheSubscription() {
        // No login is needed; the screen shows fixed texts.
        FollowWithInterestPublicActivity accounts = CentreScreens.route(FollowWithInterestPublicActivity.class, "/user/FollowWithInterestPublicActivity");
        TextView follow = accounts.findViewById(R.id.my_invition_follow_2);
        assertEquals("易买商城服务号", follow.getText().toString());
        ((TabLayout) accounts.findViewById(R.id.my_invition_list_tab)).getTabAt(1).select();
        assertEquals("易买商城订阅号", follow.getText().toString());
        assertEquals("微信号：yimaiwechat", ((TextView) accounts.findViewById(R.id.my_invitation_phone_number_2)).getText().toString());
    }

    @Test
    public void thePartnerUpgradeIsAppliedForOnceUntilReviewed() {
        Users.logIn(server, Users.ZHANG);
        // The phone and the current level come in as extras; "parter" is the key the screen reads,
        // and the level is shown in the partner label.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyCooperateActivity.class)
                .putExtra("phone", "13800000001").putExtra("parter", "普通会员");
        MyCooperateActivity cooperate = CentreScreens.open(MyCooperateActivity.class, intent);
        assertEquals("合作伙伴：普通会员", ((TextView) cooperate.findViewById(R.id.my_cooperate_partner)).getText().toString());

        // Submitting needs the agreement dialog to be confirmed. The request then stores one
        // application of applyType "1" and closes the screen.
        CentreScreens.tap(cooperate.findViewById(R.id.my_cooperate_submit));
        CentreScreens.clickInDialog("同意并升级");
        CentreScreens.waitToast("申请已提交，请等待审核");
        assertTrue(cooperate.isFinishing());
        // The store's own list is read once, so the size check at the end sees the state after the
        // second attempt.
        JSONArray applies = server.store().user(Users.ZHANG).getJSONArray("selfApplies");
        assertEquals("1", applies.getJSONObject(0).getString("applyType"));

        // A second screen opened with the same extras is refused by the server while the first
        // application is unreviewed. The screen stays open and the list still holds 1 entry.
        MyCooperateActivity again = CentreScreens.open(MyCooperateActivity.class, intent);
        CentreScreens.tap(again.findViewById(R.id.my_cooperate_submit));
        CentreScreens.clickInDialog("同意并升级");
        CentreScreens.waitToast("您的申请正在审核中，请勿重复提交");
        assertFalse(again.isFinishing());
        assertEquals(1, applies.size());
    }
}
