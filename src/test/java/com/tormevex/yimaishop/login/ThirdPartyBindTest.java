/*
 * Drives WeChat sign-in and account linking through the login, binding, completion and
 * account-link screens, against a backend server started fresh for every test. Tapping the WeChat
 * or Alipay buttons only reaches an error toast. After that, each test calls the screen's
 * authListener.onComplete itself, with a map built by weChat, and that call carries the flow on to
 * the server. signInUnbound and fillBinding hold the shared steps: an unknown union id opens
 * ThreeBindCountActivity, an account is typed, a code is requested and the agreement box is
 * ticked. Assertions read both the screens and the server's store, joined through the saved user's
 * token.
 */
package com.tormevex.yimaishop.login;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.CheckBox;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.tormevex.host.Host;
import com.tormevex.host.Users;
import com.tormevex.libcomm.arouter.ARouterManager;
import com.tormevex.yimaishop.MainActivity;
import com.tormevex.yimaishop.R;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import server.BackendServer;

import static com.tormevex.yimaishop.login.AccountScreens.click;
import static com.tormevex.yimaishop.login.AccountScreens.code;
import static com.tormevex.yimaishop.login.AccountScreens.inDialog;
import static com.tormevex.yimaishop.login.AccountScreens.open;
import static com.tormevex.yimaishop.login.AccountScreens.savedUser;
import static com.tormevex.yimaishop.login.AccountScreens.started;
import static com.tormevex.yimaishop.login.AccountScreens.text;
import static com.tormevex.yimaishop.login.AccountScreens.toast;
import static com.tormevex.yimaishop.login.AccountScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * WeChat and Alipay sign-in are services the stand-ins answer "not installed" and "busy" for; what the
 * WeChat SDK hands back is handed to the screen's listener here, which runs on to the server and the binding screens.
 */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartyBindTest {

    /**
     * Created in setUp for each test and stopped in tearDown, so accounts, codes and bindings
     * never carry over between tests.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Host.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
        // Routing is torn down after each test, alongside the server.
        ARouter.openDebug();
        ARouterManager.destroy();
    }

    /** The user data the WeChat SDK gives its listener. */
    private static Map<String, String> weChat(String unionId, String name) {
        // The same id is stored as both unionid and uid, and openid and accessToken are made from
        // it by a prefix, so "wx-union-1" gives openid "o-wx-union-1" and token "at-wx-union-1".
        Map<String, String> data = new HashMap<>();
        data.put("unionid", unionId);
        data.put("uid", unionId);
        data.put("openid", "o-" + unionId);
        data.put("name", name);
        data.put("iconurl", "");
        data.put("accessToken", "at-" + unionId);
        return data;
    }

    /** Signs in with WeChat on a new login screen: the binding screen it opens for an id no account holds. */
    private ThreeBindCountActivity signInUnbound(String unionId) {
        LoginActivity login = open(LoginActivity.class);
        // Hands the listener a success result as the SDK would, so the login screen goes on to the
        // server with this user data.
        login.authListener.onComplete(SHARE_MEDIA.WEIXIN, 2, weChat(unionId, "微信用户"));
        Intent intent = started(login, ThreeBindCountActivity.class);
        // The binding intent must carry platform 1, the nickname under the key "nikename" and the
        // union id as "uid"; the binding screen is then built from exactly this intent.
        assertEquals(1, intent.getIntExtra("platform", 0));
        assertEquals("微信用户", intent.getStringExtra("nikename"));
        assertEquals(unionId, intent.getStringExtra("uid"));
        return open(ThreeBindCountActivity.class, intent);
    }

    private void fillBinding(ThreeBindCountActivity bind, String account) {
        type(bind, R.id.three_login_phone, account);
        // The toast is cleared before the code request, so the check that follows can only pass on
        // the toast this click raised.
        ShadowToast.reset();
        click(bind, R.id.three_login_get_code);
        // fillBinding needs the server to accept sending a code; the agreement box is ticked last,
        // leaving only the code field for the caller to fill.
        toast("验证码已发送");
        ((CheckBox) bind.findViewById(R.id.three_login_check)).setChecked(true);
    }

    @Test
    public void aWeChatUserBindsToAnAccountAndThenSignsStraightIn() {
        LoginActivity login = open(LoginActivity.class);
        // The real WeChat button ends in a failure toast here; the flow is then started through
        // the listener instead.
        click(login, R.id.login_weChat);
        Host.idleUntil(() -> "失败：".equals(ShadowToast.getTextOfLatestToast()));

        ThreeBindCountActivity bind = signInUnbound("wx-union-1");
        // Even before binding, the unbound sign-in has saved a token, and the server marks that
        // user with isBindUsername 0.
        assertEquals(0, server.store().userOfToken(savedUser().getToken()).getIntValue("isBindUsername"));
        fillBinding(bind, "13900000002");
        // code(server, phone) reads back the code the server issued for that number, so the right
        // code is typed.
        type(bind, R.id.three_login_code, code(server, "13900000002"));
        click(bind, R.id.three_login_submit);
        ThreeBindComplete complete = open(ThreeBindComplete.class, started(bind, ThreeBindComplete.class));
        // The message masks the phone number's middle four digits: 13900000002 is shown as
        // 139****0002.
        assertEquals("微信用户微信账号\n与139****0002账号绑定成功！", text(complete, R.id.three_login_complete_msg));
        // After binding, the saved token belongs to user 10002, the account that holds this phone
        // number.
        assertEquals("10002", server.store().userOfToken(savedUser().getToken()).getString("userId"));
        // Moving the main looper on three seconds lets the completion screen's delayed jump to
        // MainActivity run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        started(complete, MainActivity.class);

        LoginActivity again = open(LoginActivity.class);
        // A second sign-in with the now bound union id goes straight to MainActivity, with no
        // binding screen, and as the same user.
        again.authListener.onComplete(SHARE_MEDIA.WEIXIN, 2, weChat("wx-union-1", "微信用户"));
        started(again, MainActivity.class);
        assertEquals("10002", server.store().userOfToken(savedUser().getToken()).getString("userId"));
    }

    @Test
    public void anAlipaySignInStopsAtTheAlipayAnswer() {
        LoginActivity login = open(LoginActivity.class);
        ShadowToast.reset();
        // The button this test taps for Alipay sign-in; the wait ends on whatever toast comes
        // back.
        click(login, R.id.login_qq);
        Host.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        // the Alipay SDK's memo ("系统繁忙，请稍后再试" here): the binding screen is not reached
        assertNull(shadowOf(login).getNextStartedActivity());
        // No user is saved, because no sign-in reached the server.
        assertNull(savedUser());
    }

    @Test
    public void anIdBoundToANewPhoneMakesItsAccountAndAWrongCodeOrFrozenAccountIsRefused() {
        ThreeBindCountActivity bind = signInUnbound("wx-union-3");
        // With the account field still empty, the code request is refused with a prompt toast.
        click(bind, R.id.three_login_get_code);
        toast("请输入手机号或邮箱");

        fillBinding(bind, "13700000003");
        type(bind, R.id.three_login_code, code(server, "13700000003"));
        click(bind, R.id.three_login_submit);
        // The account 13700000003 is frozen on the server, so the submit is refused even though
        // the code is right.
        toast("该账号已被冻结，请联系客服");

        // The looper is moved on 61 seconds before the next code request, so any timer the first
        // request started has run out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        fillBinding(bind, "13600000008");
        String right = code(server, "13600000008");
        // Picks a code that is surely wrong: "1111", or "2222" if "1111" happens to be the right
        // one.
        type(bind, R.id.three_login_code, right.equals("1111") ? "2222" : "1111");
        click(bind, R.id.three_login_submit);
        toast("验证码错误或已失效");
        type(bind, R.id.three_login_code, right);
        click(bind, R.id.three_login_submit);
        started(bind, ThreeBindComplete.class);
        // A number with no account gets a new one, holding the union id under tpart.wechat and
        // isBindUsername 1.
        JSONObject user = server.store().userByAccount("13600000008");
        assertEquals("wx-union-3", user.getJSONObject("tpart").getString("wechat"));
        assertEquals(1, user.getIntValue("isBindUsername"));
    }

    @Test
    public void leavingTheBindingScreenLogsTheUnboundUserOut() {
        ThreeBindCountActivity bind = signInUnbound("wx-union-4");
        String token = savedUser().getToken();
        // Pressing back on the binding screen goes to MainActivity and finishes the screen. It
        // also logs out on both sides: nothing is saved locally and the old token maps to no user
        // on the server.
        bind.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        started(bind, MainActivity.class);
        assertTrue(bind.isFinishing());
        assertNull(savedUser());
        assertNull(server.store().userOfToken(token));
    }

    @Test
    public void aLoggedInUserLinksWeChatAndUnlinksIt() {
        // Logged in first, so the link screen links WeChat to this account instead of signing in.
        Users.logIn(server, Users.ZHANG);
        ThreeBindActivity links = open(ThreeBindActivity.class);
        click(links, R.id.three_bind_weixin_contact_ll);
        // String.valueOf keeps the wait from failing while no toast exists yet (a null text
        // becomes "null").
        Host.idleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("失败："));
        // On the link screen the same listener links the union id to the logged-in account and
        // then opens MainActivity.
        links.authListener.onComplete(SHARE_MEDIA.WEIXIN, 2, weChat("wx-union-5", "张三"));
        started(links, MainActivity.class);
        JSONObject zhang = server.store().user(Users.ZHANG);
        assertEquals("wx-union-5", zhang.getJSONObject("tpart").getString("wechat"));

        ThreeBindActivity linked = open(ThreeBindActivity.class);
        // The reopened screen loads link states from the server, so the wait holds until the
        // WeChat row reads as bound; the QQ row still offers linking.
        Host.idleUntil(() -> "已绑定".equals(text(linked, R.id.three_bind_weixin_contact)));
        assertEquals("去关联", text(linked, R.id.three_bind_qq_contact));
        click(linked, R.id.three_bind_weixin_contact_ll);
        // Tapping a bound row asks first; the dialog's unbind choice is taken, which finishes the
        // screen with a toast.
        inDialog("解除绑定");
        toast("已解除关联");
        assertTrue(linked.isFinishing());
        assertFalse(zhang.getJSONObject("tpart").containsKey("wechat"));
    }
}
