/*
 * Robolectric tests for the account and security settings: login password, nickname, user name,
 * real-name check, pay password, and phone and e-mail binding. Each test logs in against a fresh
 * server and drives the screens through the AccountScreens helpers. It then reads the server's
 * store to confirm the change was saved, and several reopen AccountSafeActivity through safe() to
 * show that later calls return the new state. A screen started by a tap is opened from its started
 * intent, and results go back to the caller through returnTo or receiveResult.
 */
package com.tormevex.yimaishop.usercenter.setting;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.tormevex.host.Host;
import com.tormevex.host.Users;
import com.tormevex.libcomm.arouter.ARouterManager;
import com.tormevex.yimaishop.MainActivity;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.login.LoginActivity;
import com.tormevex.yimaishop.usercenter.Screens;
import com.tormevex.yimaishop.usercenter.business.IdCardAdd;
import com.tormevex.yimaishop.usercenter.selfapply.ChangeBindEmailActivity;
import com.tormevex.yimaishop.usercenter.selfapply.VerifyEmailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

import static com.tormevex.yimaishop.login.AccountScreens.click;
import static com.tormevex.yimaishop.login.AccountScreens.clickText;
import static com.tormevex.yimaishop.login.AccountScreens.code;
import static com.tormevex.yimaishop.login.AccountScreens.inDialog;
import static com.tormevex.yimaishop.login.AccountScreens.open;
import static com.tormevex.yimaishop.login.AccountScreens.started;
import static com.tormevex.yimaishop.login.AccountScreens.text;
import static com.tormevex.yimaishop.login.AccountScreens.toast;
import static com.tormevex.yimaishop.login.AccountScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Account and security: password, name, real name, pay password, phone and e-mail, each changing what later calls return. */
@RunWith(RobolectricTestRunner.class)
public class AccountSecurityTest {

    /**
     * Second seeded account. The real-name test shows it starts with no real name set, and the
     * user-name test uses it to rename.
     */
    private static final String LISI = "10002";

    /**
     * Started fresh per test; its store is both the source of expected values and where saved
     * changes are checked.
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

    /** The account and security screen once its chain of answers has arrived (the e-mail comes last). */
    private AccountSafeActivity safe(String userId) {
        AccountSafeActivity safe = open(AccountSafeActivity.class);
        // The e-mail is read from the store when the screen opens. An empty e-mail is expected to
        // show the "go set" placeholder instead of an address.
        String email = server.store().user(userId).getString("email");
        Host.idleUntil(() -> (email.isEmpty() ? "去设置" : email).equals(text(safe, R.id.safe_data_email_number)));
        return safe;
    }

    private JSONObject user(String userId) {
        return server.store().user(userId);
    }

    /** Hands the result that the screen finished with back to the screen that opened it. */
    private static void returnTo(Activity caller, Activity screen) {
        // The request intent is rebuilt from the caller and the finished screen's class, and
        // Robolectric passes the result code and data the screen set to the caller's
        // onActivityResult.
        shadowOf(caller).receiveResult(new Intent(caller, screen.getClass()), shadowOf(screen).getResultCode(),
                shadowOf(screen).getResultIntent());
    }

    @Test
    public void theSafetyScreenShowsTheAccountAndTheLoginPasswordChanges() {
        Users.logIn(server, Users.ZHANG);
        AccountSafeActivity safe = safe(Users.ZHANG);
        // The first seeded account already has a reviewed real name, a pay password (shown as "go
        // change") and a masked phone.
        assertEquals("已审核", text(safe, R.id.safe_data_true_name));
        assertEquals("去修改", text(safe, R.id.safe_data_ps));
        assertEquals("138****0001", text(safe, R.id.safe_data_phone_number));

        click(safe, R.id.safe_data_set_ps_rl);
        // A wrong old password is refused first; then the right one changes the password and sends
        // the user to the login screen.
        ChangePassword change = open(ChangePassword.class, started(safe, ChangePassword.class));
        type(change, R.id.changeps_name, "654321");
        type(change, R.id.changeps_ps01, "abc789");
        type(change, R.id.changeps_ps02, "abc789");
        clickText(change.getWindow().getDecorView(), "完成");
        toast("原密码错误");
        type(change, R.id.changeps_name, "123456");
        clickText(change.getWindow().getDecorView(), "完成");
        toast("密码修改成功，请重新登录");

        // Logging in again proves the server kept the change: the old password is refused and the
        // new one reaches MainActivity.
        LoginActivity login = open(LoginActivity.class, started(change, LoginActivity.class));
        type(login, R.id.login_input_phone, "13800000001");
        type(login, R.id.login_input_password, "123456");
        click(login, R.id.login_submit);
        toast("账号或密码错误");
        type(login, R.id.login_input_password, "abc789");
        click(login, R.id.login_submit);
        started(login, MainActivity.class);
    }

    @Test
    public void theNicknameIsSetOnceAndLaterCallsShowIt() {
        Users.logIn(server, Users.ZHANG);
        SettingActivity setting = open(SettingActivity.class);
        // With no nickname set, the header shows the phone number; waiting for it means the user
        // data has loaded.
        Host.idleUntil(() -> "13800000001".equals(text(setting, R.id.setting_head_name)));
        click(setting, R.id.setting_personal_data);
        UserData data = open(UserData.class, started(setting, UserData.class));

        click(data, R.id.userdata_nickname_rl);
        ChangeNickNameActivity nick = open(ChangeNickNameActivity.class, started(data, ChangeNickNameActivity.class));
        // An empty nickname is refused locally with the input_nick string.
        type(nick, R.id.change_nick_name_et, "");
        click(nick, R.id.change_nick_name_submit);
        toast(nick.getString(R.string.input_nick));
        type(nick, R.id.change_nick_name_et, "小张");
        click(nick, R.id.change_nick_name_submit);
        // UserData shows the success toast and the new nickname only when it receives the nickname
        // screen's result, so the result is passed back first.
        returnTo(data, nick);
        toast("修改成功");
        assertEquals("小张", text(data, R.id.userdata_nickname));

        // A newly opened settings screen loads the nickname from the server, showing it was saved.
        SettingActivity again = open(SettingActivity.class);
        Host.idleUntil(() -> "小张".equals(text(again, R.id.setting_head_name)));
        // After this, the user-name row on the same UserData screen only answers with the "once
        // only" toast and starts nothing.
        click(data, R.id.userdata_name_rl);
        toast("用户名只能修改一次");
        assertNull(shadowOf(data).getNextStartedActivity());
    }

    @Test
    public void theUserNameFollowsItsRuleAndIsTakenOnce() {
        Users.logIn(server, LISI);
        // Giving the first account this user name makes it taken when the second account tries it.
        user(Users.ZHANG).put("userName", "zhang2024");
        SettingActivity setting = open(SettingActivity.class);
        Host.idleUntil(() -> "13900000002".equals(text(setting, R.id.setting_head_name)));
        click(setting, R.id.setting_personal_data);
        UserData data = open(UserData.class, started(setting, UserData.class));
        click(data, R.id.userdata_name_rl);
        ChangeName name = open(ChangeName.class, started(data, ChangeName.class));
        // "1234" fails the screen's user-name rule, so it is refused locally with
        // please_input_ok_username.
        type(name, R.id.change_name_et, "1234");
        click(name, R.id.change_name_submit);
        toast(name.getString(R.string.please_input_ok_username));

        // Names that pass the rule need a confirmation first. The taken name is refused by the
        // server, and the free one is saved to the store and shown on UserData.
        type(name, R.id.change_name_et, "zhang2024");
        click(name, R.id.change_name_submit);
        inDialog("确定");
        toast("该用户名已被使用");
        type(name, R.id.change_name_et, "lisi2024");
        click(name, R.id.change_name_submit);
        inDialog("确定");
        toast("修改成功");
        returnTo(data, name);
        assertEquals("lisi2024", text(data, R.id.userdata_name));
        assertEquals("lisi2024", user(LISI).getString("userName"));
    }

    /** Fills the real-name form as TrueNameActivity asks, with the two pictures IdCardAdd sends back. */
    private void fillRealName(TrueNameActivity trueName, String name, String card) {
        type(trueName, R.id.true_name_name, name);
        type(trueName, R.id.true_name_card, card);
        click(trueName, R.id.true_name_idcard);
        // TrueNameActivity must start IdCardAdd with trueNameid 6.
        Intent pictures = started(trueName, IdCardAdd.class);
        assertEquals(6, pictures.getIntExtra("trueNameid", 0));
        Intent uploaded = new Intent().putExtra("img01full", "/img/idcard1.png").putExtra("img02full", "/img/idcard2.png");
        // Stands in for IdCardAdd's answer: result code 166 with the two picture paths under
        // img01full and img02full, after which the form shows the pictures as uploaded.
        shadowOf(trueName).receiveResult(pictures, 166, uploaded);
        assertEquals("已上传", text(trueName, R.id.true_name_idcard_status));
    }

    @Test
    public void aRealNameCheckLetsTheUserSetAPayPassword() {
        Users.logIn(server, LISI);
        AccountSafeActivity safe = safe(LISI);
        assertEquals("去设置", text(safe, R.id.safe_data_true_name));
        // With no real name, the pay-password row first asks for the real-name check; confirming
        // opens TrueNameActivity.
        click(safe, R.id.safe_data_ps_re);
        inDialog("确定");
        TrueNameActivity trueName = open(TrueNameActivity.class, started(safe, TrueNameActivity.class));
        // An empty form is refused locally, starting with the name.
        click(trueName, R.id.true_name_submit);
        toast("请输入真实姓名");
        fillRealName(trueName, "李四", "11010519491231002X");
        click(trueName, R.id.true_name_submit);
        toast("实名认证已通过");
        // A passed check sets RESULT_OK for the screen that started it.
        assertEquals(Activity.RESULT_OK, shadowOf(trueName).getResultCode());

        // A new safety screen reads the reviewed status from the server, and the pay-password row
        // now goes straight to setting one.
        AccountSafeActivity checked = safe(LISI);
        assertEquals("已审核", text(checked, R.id.safe_data_true_name));
        click(checked, R.id.safe_data_ps_re);
        SetPassWordActivity set = open(SetPassWordActivity.class, started(checked, SetPassWordActivity.class));
        // The pay password must be 6 digits, so a value containing a letter is refused before the
        // all-digit one is saved.
        type(set, R.id.setting_ps_ps01, "65432a");
        type(set, R.id.setting_ps_ps02, "65432a");
        click(set, R.id.setting_ps_submit);
        toast("交易密码须为6位数字");
        type(set, R.id.setting_ps_ps01, "654321");
        type(set, R.id.setting_ps_ps02, "654321");
        click(set, R.id.setting_ps_submit);
        toast("交易密码设置成功");
        assertEquals(Activity.RESULT_OK, shadowOf(set).getResultCode());
        assertEquals("654321", user(LISI).getString("payPwd"));
        assertEquals("去修改", text(safe(LISI), R.id.safe_data_ps));
    }

    @Test
    public void anIdNumberWithAWrongCheckDigitIsRefusedAndSentAgain() {
        Users.logIn(server, LISI);
        AccountSafeActivity safe = safe(LISI);
        click(safe, R.id.safe_data_true_name_re);
        TrueNameActivity trueName = open(TrueNameActivity.class, started(safe, TrueNameActivity.class));
        // Same name, but the ID number's final check character differs from the one accepted
        // above, so the server refuses it.
        fillRealName(trueName, "李四", "110105194912310021");
        click(trueName, R.id.true_name_submit);
        toast("身份证号码校验未通过，审核不通过");

        // The refusal is stored: the safety screen shows the failed status and restarts the form
        // with status 2, which makes it show the resubmit tip.
        AccountSafeActivity refused = safe(LISI);
        assertEquals("审核未通过", text(refused, R.id.safe_data_true_name));
        click(refused, R.id.safe_data_true_name_re);
        Intent again = started(refused, TrueNameActivity.class);
        assertEquals(2, again.getIntExtra("status", 0));
        assertEquals("实名认证审核未通过，请核对信息后重新提交", text(open(TrueNameActivity.class, again), R.id.true_name_tip));
    }

    @Test
    public void thePayPasswordIsChangedWithTheOldOneOrResetWithACode() {
        Users.logIn(server, Users.ZHANG);
        AccountSafeActivity safe = safe(Users.ZHANG);
        // This account already has a pay password, so the row opens the list of change and reset
        // options.
        click(safe, R.id.safe_data_ps_re);
        PayPassWordListActivity list = open(PayPassWordListActivity.class, started(safe, PayPassWordListActivity.class));

        click(list, R.id.pay_list_updata);
        UpDataPassWordActivity change = open(UpDataPassWordActivity.class, started(list, UpDataPassWordActivity.class));
        // A wrong old pay password is refused; the seeded one then lets the new value be saved and
        // closes the screen.
        type(change, R.id.setting_oldps_input_pass, "000000");
        type(change, R.id.setting_ps_ps01, "112233");
        type(change, R.id.setting_ps_ps02, "112233");
        click(change, R.id.setting_ps_submit);
        toast("原交易密码错误");
        type(change, R.id.setting_oldps_input_pass, "123456");
        click(change, R.id.setting_ps_submit);
        toast("交易密码修改成功");
        assertTrue(change.isFinishing());
        assertEquals("112233", user(Users.ZHANG).getString("payPwd"));

        click(list, R.id.pay_list_set_change_password);
        ForgetPayPassWordActivity forget = open(ForgetPayPassWordActivity.class, started(list, ForgetPayPassWordActivity.class));
        click(forget, R.id.launch_apply_getcode_button);
        toast("验证码已发送");
        // The reset uses the code the server sent to the account's phone. A 5-digit password is
        // refused before the 6-digit one is saved.
        type(forget, R.id.forget_pay_phone_code_input, code(server, "13800000001"));
        type(forget, R.id.forget_pay_ps01, "44556");
        type(forget, R.id.forget_pay_ps02, "44556");
        click(forget, R.id.forget_pay_ok);
        toast("交易密码不能小于6位!");
        type(forget, R.id.forget_pay_ps01, "445566");
        type(forget, R.id.forget_pay_ps02, "445566");
        click(forget, R.id.forget_pay_ok);
        toast("交易密码重置成功");
        assertEquals("445566", user(Users.ZHANG).getString("payPwd"));
    }

    @Test
    public void aBoundPhoneIsChangedAfterItsOwnCode() {
        Users.logIn(server, Users.ZHANG);
        AccountSafeActivity safe = safe(Users.ZHANG);
        click(safe, R.id.safe_data_set_phone_rl);
        ChangeBindPhoneNumberActivity bound = open(ChangeBindPhoneNumberActivity.class, started(safe, ChangeBindPhoneNumberActivity.class));
        // The current phone is shown masked once the screen's request answers.
        Host.idleUntil(() -> "138****0001".equals(text(bound, R.id.bind_phone_number)));
        click(bound, R.id.bind_phone_btn);
        VerifyPhoneActivity verify = open(VerifyPhoneActivity.class, started(bound, VerifyPhoneActivity.class));
        click(verify, R.id.bind_phone_getcode);
        toast("验证码已发送");
        String own = code(server, "13800000001");
        // Picks a code different from the one issued: "2222" if the issued code is "1111",
        // otherwise "1111".
        type(verify, R.id.bind_phone_code, own.equals("1111") ? "2222" : "1111");
        click(verify, R.id.bind_phone_submit);
        toast("验证码错误或已失效");
        type(verify, R.id.bind_phone_code, own);
        click(verify, R.id.bind_phone_submit);

        // The new-phone step refuses a number another account already uses before it sends any
        // code.
        VerifyNewPhoneActivity newPhone = open(VerifyNewPhoneActivity.class, started(verify, VerifyNewPhoneActivity.class));
        type(newPhone, R.id.activity_bind_new_phone_numbers, "13900000002");
        click(newPhone, R.id.bind_new_phone_getcode);
        toast("该手机号已注册");
        type(newPhone, R.id.activity_bind_new_phone_numbers, "13600000009");
        click(newPhone, R.id.bind_new_phone_getcode);
        toast("验证码已发送");
        type(newPhone, R.id.winner_bind_new_phone_code, code(server, "13600000009"));
        click(newPhone, R.id.bind_new_phone_submit);
        toast("绑定成功");
        assertTrue(newPhone.isFinishing());
        // Binding moves the login account: the new number finds this user and the old number finds
        // no one.
        assertEquals(Users.ZHANG, server.store().userByAccount("13600000009").getString("userId"));
        assertNull(server.store().userByAccount("13800000001"));
        assertEquals("136****0009", text(safe(Users.ZHANG), R.id.safe_data_phone_number));
    }

    @Test
    public void aBoundEmailIsChangedAfterItsOwnCode() {
        Users.logIn(server, Users.ZHANG);
        AccountSafeActivity safe = safe(Users.ZHANG);
        click(safe, R.id.safe_data_set_email_rl);
        ChangeBindEmailActivity bound = open(ChangeBindEmailActivity.class, started(safe, ChangeBindEmailActivity.class));
        // The current e-mail appears once the screen's request answers; the old address must be
        // verified with its own code first.
        Host.idleUntil(() -> "zhangsan@example.com".equals(text(bound, R.id.bind_email_number)));
        click(bound, R.id.bind_email_btn);
        VerifyEmailActivity verify = open(VerifyEmailActivity.class, started(bound, VerifyEmailActivity.class));
        click(verify, R.id.verify_email_getcode);
        toast("验证码已发送");
        type(verify, R.id.verify_email_code, code(server, "zhangsan@example.com"));
        click(verify, R.id.verify_email_submit);

        BindEmailActivity email = open(BindEmailActivity.class, started(verify, BindEmailActivity.class));
        type(email, R.id.change_email_et, "zs@example.com");
        click(email, R.id.change_email_submit);
        // Submitting the new address without a code is refused locally.
        toast("请输入验证码");
        // Clears the toasts recorded so far before the code for the new address is requested.
        ShadowToast.reset();
        click(email, R.id.change_email_get_code);
        toast("验证码已发送");
        type(email, R.id.change_email_code, code(server, "zs@example.com"));
        click(email, R.id.change_email_submit);
        toast("绑定成功");
        assertTrue(email.isFinishing());
        assertEquals("zs@example.com", user(Users.ZHANG).getString("email"));
        // safe() only returns once the screen shows the store's current e-mail, now the new one,
        // so this call is the final check.
        safe(Users.ZHANG);
    }

    @Test
    public void aUserWithoutAPhoneBindsAFreeOne() {
        Users.logIn(server, Users.ZHANG);
        // Blanking the stored mobile makes the safety screen treat the account as having no phone.
        user(Users.ZHANG).put("mobile", "");
        AccountSafeActivity safe = safe(Users.ZHANG);
        assertEquals("去设置", text(safe, R.id.safe_data_phone_number));
        click(safe, R.id.safe_data_true_name_re);
        // Without a phone, the real-name row asks for a phone to be bound first; the test
        // dismisses that dialog.
        Host.idleUntil(() -> Screens.dialogText().startsWith("没有绑定手机号码？"));
        inDialog("取消");
        click(safe, R.id.safe_data_set_phone_rl);
        BindPhoneNumberActivity bind = open(BindPhoneNumberActivity.class, started(safe, BindPhoneNumberActivity.class));
        type(bind, R.id.bind_phone_number, "13600000010");
        // A 2-digit code is refused as malformed, even before any code is requested.
        type(bind, R.id.bind_phone_code, "12");
        click(bind, R.id.bind_phone_submit);
        toast("验证码格式不正确");
        click(bind, R.id.bind_phone_getcode);
        toast("验证码已发送");
        // The code sent to the free number binds it, and the store's mobile becomes that number.
        type(bind, R.id.bind_phone_code, code(server, "13600000010"));
        click(bind, R.id.bind_phone_submit);
        toast("绑定成功");
        assertTrue(bind.isFinishing());
        assertEquals("13600000010", user(Users.ZHANG).getString("mobile"));
    }
}
