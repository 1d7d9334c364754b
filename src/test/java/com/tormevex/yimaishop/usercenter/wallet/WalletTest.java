/*
 * Drives the wallet screens against a local backend started for each test and logged in as ZHANG,
 * then checks both what the screens show and what the server's stored user record holds
 * afterwards. The balance tests withdraw to a bank card through the balance and withdrawal
 * screens. The G tests send G to another user through the G detail and transfer-out screens, and
 * move G into the balance through the transfer-in screen. Several tests change the stored record
 * partway through to reach a refusal, then retry on the same open screen.
 */
package com.tormevex.yimaishop.usercenter.wallet;

import android.support.v7.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.tormevex.host.Host;
import com.tormevex.host.Users;
import com.tormevex.libcomm.arouter.ARouterManager;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.usercenter.Screens;
import com.tormevex.yimaishop.usercenter.setting.AccountSafeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.List;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The balance and G wallets, withdrawing to a bank card and moving G, each checked by the pay password and the money there. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    /**
     * Started in setUp and stopped in tearDown, so each test begins from a newly started server.
     */
    private BackendServer server;
    /**
     * ZHANG's record in the server's store. Writing to it changes what later requests see, and the
     * refusal tests rely on that.
     */
    private JSONObject zhang;

    @Before
    public void setUp() throws Exception {
        server = Host.startServer();
        Users.logIn(server, Users.ZHANG);
        zhang = server.store().user(Users.ZHANG);
    }

    @After
    public void tearDown() {
        server.stop();
        ARouter.openDebug();
        ARouterManager.destroy();
    }

    /**
     * Waits until the record list has rows, because the list fills after the screen opens. Without
     * the wait, row assertions would read an empty list.
     */
    private NewMyBalanceActivity balance() {
        NewMyBalanceActivity balance = Screens.open(NewMyBalanceActivity.class);
        RecyclerView list = balance.findViewById(R.id.new_my_balance_list);
        Host.idleUntil(() -> list.getAdapter().getItemCount() > 0);
        return balance;
    }

    /**
     * Submits a withdrawal of the given amount but leaves the pay password to the caller, so one
     * screen can be tried with several passwords.
     */
    private WithdrawalsActivity withdrawal(NewMyBalanceActivity balance, String amount) {
        Screens.click(balance, R.id.new_my_balance_out);
        WithdrawalsActivity withdraw = Screens.open(Screens.started(balance, WithdrawalsActivity.class));
        Screens.type(withdraw, R.id.withdrawals_input_money, amount);
        Screens.click(withdraw, R.id.withdrawals_input_submit);
        return withdraw;
    }

    @Test
    public void aWithdrawalFreezesTheAmountAndShowsInTheRecords() {
        NewMyBalanceActivity balance = balance();
        // Starting figures for ZHANG are 1000.00 available, with the newest record listed first.
        assertEquals("1000.00", Screens.text(balance, R.id.new_my_balance_price));
        List<String> rows = Screens.rows(balance.findViewById(R.id.new_my_balance_list));
        assertEquals("退款 +120.0 2025-04-02 20:15:00", rows.get(0));
        assertEquals("联盟商家消费 -58.0 2025-03-15 12:30:00", rows.get(1));
        Screens.click(balance, R.id.new_my_balance_gda);
        // Waiting on the dialog text shows that the help button opened it.
        Host.idleUntil(() -> Screens.dialogText().contains("余额可用于购物支付与提现"));

        WithdrawalsActivity withdraw = withdrawal(balance, "300");
        assertEquals("中国工商银行", Screens.text(withdraw, R.id.withdrawals_select_bank));
        // 123456 is ZHANG's pay password; 654321 in the next test is a wrong one.
        Screens.payPassword(withdraw, "123456");
        Screens.toast("提现成功!");
        assertTrue(withdraw.isFinishing());

        balance = balance();
        // Worked numbers: 1000 - 300 leaves 700.00 available, the withdrawn 300.00 shows as
        // frozen, and the total stays 1000.00.
        assertEquals("700.00", Screens.text(balance, R.id.new_my_balance_price));
        assertEquals("300.00", Screens.text(balance, R.id.new_my_balance_business_money));
        assertEquals("1000.00", Screens.text(balance, R.id.new_my_balance_count_money));
        // Only the start of the row is compared, because the row ends with the time of the
        // withdrawal.
        assertTrue(Screens.rows(balance.findViewById(R.id.new_my_balance_list)).get(0).startsWith("提现 -300.0 "));
    }

    @Test
    public void aWrongPayPasswordOrTooLittleBalanceLeavesTheMoney() {
        WithdrawalsActivity withdraw = withdrawal(balance(), "300");
        Screens.payPassword(withdraw, "654321");
        Screens.toast("交易密码错误");

        // Cuts the stored balance below the 300 already typed, then resubmits on the same screen
        // to reach the balance refusal after a correct password.
        zhang.put("balance", new BigDecimal("100.00"));
        Screens.click(withdraw, R.id.withdrawals_input_submit);
        Screens.payPassword(withdraw, "123456");
        Screens.toast("余额不足");
        assertFalse(withdraw.isFinishing());
        // Uses compareTo rather than equals, because BigDecimal equals also compares scale, and
        // 100 and 100.00 differ in scale.
        assertEquals(0, new BigDecimal("100").compareTo(zhang.getBigDecimal("balance")));
        // Neither refused attempt froze any money.
        assertEquals(0, zhang.getBigDecimal("freezeBalance").signum());

        // An empty amount and a lone "." are both refused at submit with the same prompt.
        Screens.type(withdraw, R.id.withdrawals_input_money, "");
        Screens.click(withdraw, R.id.withdrawals_input_submit);
        Screens.toast("请输入提现金额");
        // Clears the recorded toasts, so the next identical check can only pass on a toast shown
        // after the "." input.
        ShadowToast.reset();
        Screens.type(withdraw, R.id.withdrawals_input_money, ".");
        Screens.click(withdraw, R.id.withdrawals_input_submit);
        Screens.toast("请输入提现金额");
    }

    @Test
    public void withoutABankCardTheWithdrawalAddsOneFirst() {
        // With no card stored, the withdraw button stops at a prompt and opens the add-card screen
        // instead of the withdrawal screen.
        zhang.getJSONArray("bankCards").clear();
        NewMyBalanceActivity balance = balance();
        Screens.click(balance, R.id.new_my_balance_out);
        Screens.toast("请先添加银行卡");
        Screens.started(balance, AddBankActivity.class);
    }

    @Test
    public void withoutAPayPasswordOrARealNameTheWithdrawalAsksForThem() {
        // User 10002 starts with 50.00 and no pay password.
        Users.logIn(server, "10002");
        NewMyBalanceActivity balance = Screens.open(NewMyBalanceActivity.class);
        Screens.shows(balance, R.id.new_my_balance_price, "50.00");
        Screens.click(balance, R.id.new_my_balance_out);
        assertEquals("您还未设置交易密码，是否去设置？ 取消 确定", Screens.dialogText());
        // Confirming the dialog leads to the account safety screen.
        Screens.confirm();
        Screens.started(balance, AccountSafeActivity.class);

        // Once a pay password is set, the next thing asked for is real-name verification, so the
        // pay password is checked first.
        server.store().user("10002").put("payPwd", "112233");
        balance = Screens.open(NewMyBalanceActivity.class);
        RecyclerView list = balance.findViewById(R.id.new_my_balance_list);
        Host.idleUntil(() -> list.getAdapter().getItemCount() > 0);
        Screens.click(balance, R.id.new_my_balance_out);
        assertEquals("您还未通过实名认证，是否去认证？ 取消 确定", Screens.dialogText());
    }

    private NewGDetailActivity gDetail() {
        NewGDetailActivity g = Screens.open(NewGDetailActivity.class);
        RecyclerView list = g.findViewById(R.id.new_g_detail_list);
        Host.idleUntil(() -> list.getAdapter().getItemCount() > 0);
        return g;
    }

    /**
     * Opens the G detail screen, starts a transfer of the amount to the given phone number or
     * email, and submits it; the caller enters the pay password.
     */
    private TransferOutActivity transfer(String to, String amount) {
        NewGDetailActivity g = gDetail();
        Screens.click(g, R.id.new_g_detail_out);
        TransferOutActivity out = Screens.open(Screens.started(g, TransferOutActivity.class));
        Screens.type(out, R.id.transfer_input_user, to);
        Screens.type(out, R.id.transfer_input_money, amount);
        Screens.click(out, R.id.transfer_submit_out);
        return out;
    }

    @Test
    public void gGoesToAnotherUserAndIntoTheBalance() {
        TransferOutActivity out = transfer("13900000002", "50");
        Screens.payPassword(out, "123456");
        Screens.toast("转出成功");
        assertTrue(out.isFinishing());
        // The receiver ends with exactly the 50 sent, having started from none.
        assertEquals(0, new BigDecimal("50").compareTo(server.store().user("10002").getBigDecimal("virtualG")));

        NewGDetailActivity g = gDetail();
        // ZHANG's G falls by the 50 sent, so 150.00 remains.
        assertEquals("150.00", Screens.text(g, R.id.new_g_detail_price));
        Screens.click(g, R.id.new_g_detail_in);
        RemainingSumActivity in = Screens.open(Screens.started(g, RemainingSumActivity.class));
        // A lone "." is not a quantity, so submit only prompts.
        Screens.type(in, R.id.remaining_sum_input_g, ".");
        Screens.click(in, R.id.remaining_sum_input_submit);
        Screens.toast("请输入转入数量");
        Screens.type(in, R.id.remaining_sum_input_g, "100");
        Screens.click(in, R.id.remaining_sum_input_submit);
        Screens.payPassword(in, "123456");
        Screens.toast("转入成功");

        g = gDetail();
        // Moving 100 into the balance leaves 150 - 100 = 50.00 G.
        assertEquals("50.00", Screens.text(g, R.id.new_g_detail_price));
        List<String> rows = Screens.rows(g.findViewById(R.id.new_g_detail_list));
        // Rows are newest first: the move into the balance, then the earlier transfer out.
        assertTrue(rows.get(0), rows.get(0).startsWith("转入余额 -100.0 "));
        assertTrue(rows.get(1), rows.get(1).startsWith("G支付 -50.0 "));
        // The 100 G arrive in the balance as 100, so 1000 + 100 = 1100.
        assertEquals(0, new BigDecimal("1100").compareTo(zhang.getBigDecimal("balance")));
    }

    @Test
    public void aTransferToNobodyOrBeyondTheGThereIsRefused() {
        // 13700009999 matches no user, so the transfer is refused after the pay password.
        TransferOutActivity out = transfer("13700009999", "50");
        Screens.payPassword(out, "123456");
        Screens.toast("对方账号不存在");

        // Cuts ZHANG's G to 20, below the 50 still typed, then resends to a real user on the same
        // screen.
        zhang.put("virtualG", 20);
        Screens.type(out, R.id.transfer_input_user, "13900000002");
        Screens.click(out, R.id.transfer_submit_out);
        Screens.payPassword(out, "123456");
        Screens.toast("余额不足");
        assertFalse(out.isFinishing());
        // The refused transfer left the receiver's G at zero.
        assertEquals(0, server.store().user("10002").getIntValue("virtualG"));

        // An empty recipient and a lone "." amount are each refused with their own prompt.
        Screens.type(out, R.id.transfer_input_user, "");
        Screens.click(out, R.id.transfer_submit_out);
        Screens.toast("请输入手机号或邮箱");
        Screens.type(out, R.id.transfer_input_user, "13900000002");
        Screens.type(out, R.id.transfer_input_money, ".");
        Screens.click(out, R.id.transfer_submit_out);
        Screens.toast("请输入转出金额");
    }
}
