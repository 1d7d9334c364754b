/*
 * Drives the real login, register and password-reset activities under Robolectric against a
 * BackendServer that each test starts fresh. Each test opens LoginActivity, follows every intent a
 * screen starts into the next screen with open(…, started(…)), types into fields, clicks, and
 * waits for the toast that marks the answer. Codes are read from the server's store rather than
 * from any screen, and the outcome is checked both on the device (savedUser) and in the store. The
 * tests expect the server to start with accounts 13800000001, the frozen 13700000003, and
 * 13900000002 with userId 10002.
 */
package com.tormevex.yimaishop.login;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.tormevex.host.Host;
import com.tormevex.libcomm.arouter.ARouterManager;
import com.tormevex.libcomm.http.LoginBean;
import com.tormevex.yimaishop.MainActivity;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.main.SelectCountry;
import com.tormevex.yimaishop.usercenter.setting.SettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.BackendServer;

import static com.tormevex.yimaishop.login.AccountScreens.click;
import static com.tormevex.yimaishop.login.AccountScreens.code;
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

/** Register by phone or e-mail with the code the stand-in sends, log in by password or code, reset the password. */
@RunWith(RobolectricTestRunner.class)
public class LoginRegisterTest {

    /**
     * A new server per test, so codes and accounts registered in one test are gone in the next.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Host.startServer();
    }

    @After
    public void tearDown() {
        // The server is stopped before ARouter is reset, so no request of this test can reach the
        // next test's server.
        server.stop();
        ARouter.openDebug();
        ARouterManager.destroy();
    }

    /** The register screen as the login screen opens it, with a code sent to the phone. */
    private RegisterActivity registerWithCode(LoginActivity login, String phone) {
        // Leaves the code field empty: waiting for the sent toast means the send answer arrived,
        // and only then can the caller read the code from the store.
        click(login, R.id.login_register);
        RegisterActivity register = open(RegisterActivity.class, started(login, RegisterActivity.class));
        type(register, R.id.register_input_phone, phone);
        click(register, R.id.register_input_get_code);
        toast("验证码已发送");
        type(register, R.id.register_input_password, "abc123");
        type(register, R.id.register_input_password_again, "abc123");
        // Clicked directly, without AccountScreens.click, so the return value is not asserted and
        // the looper is not run afterwards.
        register.findViewById(R.id.register_check).performClick();
        return register;
    }

    /**
     * Waiting for MainActivity is what proves the login answer came back; the user is then read
     * back as the app saved it.
     */
    private LoginBean.ObjBean logIn(LoginActivity login, String account, String password) {
        type(login, R.id.login_input_phone, account);
        type(login, R.id.login_input_password, password);
        click(login, R.id.login_submit);
        started(login, MainActivity.class);
        return savedUser();
    }

    @Test
    public void aNewPhoneUserRegistersLogsInAndTheTokenRidesOnRequests() {
        LoginActivity login = open(LoginActivity.class);
        RegisterActivity register = registerWithCode(login, "13600000006");
        type(register, R.id.register_input_code, code(server, "13600000006"));
        click(register, R.id.register01_submit);
        toast("注册成功,请登录！");
        assertTrue(register.isFinishing());

        LoginBean.ObjBean user = logIn(login, "13600000006", "abc123");
        // The token saved on the device must map to the server's record of the same mobile and
        // userId, so the app stores the token the server issued.
        JSONObject record = server.store().userOfToken(user.getToken());
        assertEquals("13600000006", record.getString("mobile"));
        assertEquals(user.getUserId(), record.getString("userId"));

        SettingActivity setting = open(SettingActivity.class);
        // The setting header is filled in asynchronously, so the wait passes only once the phone
        // number reaches the header.
        Host.idleUntil(() -> "13600000006".equals(text(setting, R.id.setting_head_name)));
    }

    @Test
    public void aWrongOrStaleCodeIsRefusedAndATakenPhoneGetsNone() {
        LoginActivity login = open(LoginActivity.class);
        RegisterActivity register = registerWithCode(login, "13600000006");
        String first = code(server, "13600000006");
        // Guarantees a wrong code: if the real one is 1234 the test types 4321, and 1234 for any
        // other code.
        type(register, R.id.register_input_code, first.equals("1234") ? "4321" : "1234");
        click(register, R.id.register01_submit);
        toast("验证码错误或已失效");

        String second = first;
        // Repeats until the server hands out a different code, so that first is truly stale. Each
        // round moves the clock 61 seconds, past the resend wait, and clears the toasts so that
        // the earlier sent toast cannot satisfy the next wait.
        while (second.equals(first)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
            ShadowToast.reset();
            click(register, R.id.register_input_get_code);
            toast("验证码已发送");
            second = code(server, "13600000006");
        }
        type(register, R.id.register_input_code, first);
        // The refusal below has the same text as the one above; without the reset the wait would
        // return at once on the old toast.
        ShadowToast.reset();
        click(register, R.id.register01_submit);
        toast("验证码错误或已失效");
        assertFalse(register.isFinishing());
        // Neither a wrong nor a stale code may create the account.
        assertNull(server.store().userByAccount("13600000006"));

        // 13800000001 already has an account, so the send is refused before any code is issued.
        type(register, R.id.register_input_phone, "13800000001");
        ShadowToast.reset();
        click(register, R.id.register_input_get_code);
        toast("该手机号已注册");
    }

    @Test
    public void theFormIsCheckedBeforeAnythingIsSent() {
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.login_register);
        RegisterActivity register = open(RegisterActivity.class, started(login, RegisterActivity.class));
        click(register, R.id.register_agreement);
        AboutUsActivity agreement = open(AboutUsActivity.class, started(register, AboutUsActivity.class));
        Host.idleUntil(() -> "用户注册协议".contentEquals(agreement.getTitle()));
        // With no phone typed, the send is refused on the device.
        click(register, R.id.register_input_get_code);
        toast("请输入手机号");
        type(register, R.id.register_input_phone, "13600000006");
        // A three-digit code fails the format check, and then 123456 fails the password rule, each
        // before any request.
        type(register, R.id.register_input_code, "123");
        click(register, R.id.register01_submit);
        toast("验证码格式不正确");
        type(register, R.id.register_input_code, "1234");
        type(register, R.id.register_input_password, "123456");
        click(register, R.id.register01_submit);
        toast(register.getString(R.string.password_rule_error));
        // No code was recorded for the phone, so none of the checks above reached the server.
        assertNull(server.store().codes.last("13600000006"));

        // The login screen is still alive behind the register screen, so its own form checks can
        // be driven here.
        click(login, R.id.login_submit);
        toast("账户不能为空");
        type(login, R.id.login_input_phone, "13800000001");
        type(login, R.id.login_input_password, "12345");
        click(login, R.id.login_submit);
        toast(login.getString(R.string.password_error));
        assertNull(savedUser());
    }

    @Test
    public void aWrongPasswordOrAFrozenAccountDoesNotLogIn() {
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.login_input_phone, "13800000001");
        type(login, R.id.login_input_password, "654321");
        click(login, R.id.login_submit);
        // A wrong password and a frozen account each get their own message from the server.
        toast("账号或密码错误");
        type(login, R.id.login_input_phone, "13700000003");
        type(login, R.id.login_input_password, "123456");
        click(login, R.id.login_submit);
        toast("该账号已被冻结，请联系客服");
        assertNull(savedUser());
        // Neither failed login started any screen.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void anEmailUserRegistersWithoutACodeAndLogsIn() {
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.login_register);
        RegisterActivity register = open(RegisterActivity.class, started(login, RegisterActivity.class));
        click(register, R.id.register01_other);
        RegisterEmailActivity email = open(RegisterEmailActivity.class, started(register, RegisterEmailActivity.class));
        type(email, R.id.register_input_email, "zhaoliu@example.com");
        type(email, R.id.register_input_password, "abc123");
        type(email, R.id.register_input_password_again, "abc123");
        // The invitation YM10001 is expected to be stored as inviterId 10001, as asserted below.
        type(email, R.id.register_input_invitation, "YM10001");
        email.findViewById(R.id.register_check).performClick();
        click(email, R.id.register01_submit);
        toast("注册成功");
        assertTrue(email.isFinishing());
        // A successful e-mail registration closes both the e-mail screen and the phone register
        // screen under it.
        assertTrue(register.isFinishing());
        assertEquals("10001", server.store().userByAccount("zhaoliu@example.com").getString("inviterId"));

        assertEquals("zhaoliu@example.com", logIn(login, "zhaoliu@example.com", "abc123").getEmail());
    }

    @Test
    public void aKoreanNumberIsRegisteredWithItsCountryCode() {
        LoginActivity login = open(LoginActivity.class);
        RegisterActivity register = registerWithCode(login, "13600000007");
        click(register, R.id.register_input_head);
        SelectCountry country = open(SelectCountry.class, started(register, SelectCountry.class));
        RecyclerView list = country.findViewById(R.id.lan_list);
        // Clicks the second row of the country list; the picker finishes with result code 2.
        click(list.getChildAt(1));
        assertTrue(country.isFinishing());
        assertEquals(2, shadowOf(country).getResultCode());
        // Robolectric does not hand the picker's result back to its caller, so the result intent
        // is delivered to the register screen by hand.
        shadowOf(register).receiveResult(new Intent(register, SelectCountry.class), 2, shadowOf(country).getResultIntent());
        assertEquals("+82", text(register, R.id.register_input_head));

        // The code was sent before the country changed, so it is stored under the bare number,
        // while the account is saved as the country code plus the number: 82 and 13600000007 give
        // 8213600000007.
        type(register, R.id.register_input_code, code(server, "13600000007"));
        click(register, R.id.register01_submit);
        toast("注册成功,请登录！");
        assertEquals("8213600000007", server.store().userByAccount("8213600000007").getString("mobile"));
    }

    @Test
    public void aCodeLogsInARegisteredPhoneOnly() {
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.login_other);
        LoginCodeActivity byCode = open(LoginCodeActivity.class, started(login, LoginCodeActivity.class));
        type(byCode, R.id.login_input_phone, "13600000006");
        click(byCode, R.id.get_code);
        // Code login first refuses an unregistered phone.
        toast("该手机号未注册");

        type(byCode, R.id.login_input_phone, "13900000002");
        click(byCode, R.id.get_code);
        toast("验证码已发送");
        type(byCode, R.id.login_input_password, code(server, "13900000002"));
        click(byCode, R.id.login_submit);
        started(byCode, MainActivity.class);
        // The saved token belongs to the account of 13900000002, userId 10002.
        assertEquals("10002", server.store().userOfToken(savedUser().getToken()).getString("userId"));
    }

    @Test
    public void aForgottenPasswordIsResetWithTheCode() {
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.login_weibo_forget_ps);
        ForgetPassword forget = open(ForgetPassword.class, started(login, ForgetPassword.class));
        type(forget, R.id.forget_password_phone, "13900000002");
        // a backend that also puts the code in its answer: the code still comes only to the phone
        BackendServer.Handler send = server.handler("/msg/pin/send");
        // Wraps the registered handler, keeping its answer and adding the latest code for the
        // phone as obj.
        server.on("/msg/pin/send", req -> {
            JSONObject answer = send.handle(req);
            answer.put("obj", server.store().codes.last("13900000002"));
            return answer;
        });
        click(forget, R.id.forget_password_input_get_code);
        toast("验证码已发送");
        // The code field stays empty even though the answer now carries the code.
        assertEquals("", text(forget, R.id.forget_password_input_code));
        type(forget, R.id.forget_password_input_code, code(server, "13900000002"));
        type(forget, R.id.forget_password_input_password, "new12345");
        type(forget, R.id.forget_password_input_password_again, "new12345");
        click(forget, R.id.register_submit);
        toast("密码重置成功，请重新登录");
        assertTrue(forget.isFinishing());

        type(login, R.id.login_input_phone, "13900000002");
        // After the reset the old password abc12345 is refused, and only new12345 logs in.
        type(login, R.id.login_input_password, "abc12345");
        click(login, R.id.login_submit);
        toast("账号或密码错误");
        assertEquals("13900000002", logIn(login, "13900000002", "new12345").getMobile());
    }
}
