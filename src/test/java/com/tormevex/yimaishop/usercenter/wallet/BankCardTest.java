/*
 * Robolectric tests drive the wallet's bank card screens against a local backend whose store
 * already holds one card for Users.ZHANG. Tests reach the add screen through list() and add(),
 * which open the card list, press its title button and key in a card number. The add screen fills
 * in the bank from the number, a branch is picked on the search screen and handed back with
 * returnResult, and a code taken from the store confirms the card. Each test ends by checking
 * toasts, finished screens and the size of the stored card array.
 */
package com.tormevex.yimaishop.usercenter.wallet;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONArray;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tormevex.host.Host;
import com.tormevex.host.Users;
import com.tormevex.libcomm.arouter.ARouterManager;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.entity.BankNameBean;
import com.tormevex.yimaishop.usercenter.Screens;
import com.tormevex.yimaishop.usercenter.setting.AccountSafeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The bank cards, one added with the bank named from its number and the code sent to the phone, and unbound again. */
@RunWith(RobolectricTestRunner.class)
public class BankCardTest {

    private BackendServer server;
    /**
     * The user's bankCards array in the server store, read once in setUp; each test expects its
     * size to be 1 at the end, the one card the store starts with.
     */
    private JSONArray cards;

    @Before
    public void setUp() throws Exception {
        server = Host.startServer();
        Users.logIn(server, Users.ZHANG);
        cards = server.store().user(Users.ZHANG).getJSONArray("bankCards");
    }

    @After
    public void tearDown() {
        server.stop();
        ARouter.openDebug();
        ARouterManager.destroy();
    }

    private BankCardListActivity list() {
        BankCardListActivity list = Screens.open(BankCardListActivity.class);
        RecyclerView rows = list.findViewById(R.id.bank_card_list);
        // The list counts as loaded once it shows at least one row, the card already in the store.
        Host.idleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        return list;
    }

    private AddBankActivity add(String cardNo) {
        BankCardListActivity list = list();
        Screens.clickTitleRight(list);
        // The add screen is built from the intent the list actually started, so it gets the extras
        // the list sent.
        AddBankActivity add = Screens.open(Screens.started(list, AddBankActivity.class));
        // The holder name is shown from the logged-in user, not typed.
        Screens.shows(add, R.id.add_bank_card_name, "张三");
        // typeKeys enters the number key by key, and the field groups it in fours:
        // 6222021234567890123 reads 6222 0212 3456 7890 123, with a final group of three.
        Screens.typeKeys(add, R.id.add_bank_card_num, cardNo);
        return add;
    }

    @Test
    public void aCardIsAddedWithTheCodeSentToThePhoneAndUnboundAgain() {
        AddBankActivity add = add("6222021234567890123");
        assertEquals("6222 0212 3456 7890 123", Screens.text(add, R.id.add_bank_card_num));
        assertEquals("中国工商银行", Screens.text(add, R.id.add_bank_card_bank));

        Screens.click(add, R.id.add_bank_card_bank_name);
        Intent pick = Screens.started(add, SearchBankNameActivity.class);
        SearchBankNameActivity search = Screens.open(pick);
        Screens.type(search, R.id.my_profit_history_input, "科技园");
        Screens.click(search, R.id.my_profit_history_btn);
        RecyclerView branches = search.findViewById(R.id.my_profit_list);
        // The search for the typed words is awaited until exactly one branch is listed, the row
        // tapped next.
        Host.idleUntil(() -> branches.getAdapter().getItemCount() == 1);
        Screens.clickRow(branches, 0);
        // The branch chosen on the search screen goes back to the add screen as the result of the
        // pick intent, which fills in the branch name.
        Screens.returnResult(add, pick, search);
        assertEquals("中国工商银行深圳科技园支行", Screens.text(add, R.id.add_bank_card_bank_name));

        Screens.click(add, R.id.get_code);
        Screens.toast("验证码已发送至138****0001");
        // The code typed is the last one the store recorded for the user's phone, the one the
        // get-code click just asked for.
        Screens.type(add, R.id.input_code, server.store().codes.last("13800000001"));
        Screens.click(add, R.id.add_bank_card_bank_submit);
        Screens.toast("添加成功");
        assertTrue(add.isFinishing());

        BankCardListActivity list = list();
        RecyclerView rows = list.findViewById(R.id.bank_card_list);
        // Rows show the bank, the last four digits after masked groups, and the card type; the new
        // card, ending in 0123, comes after the card already stored.
        assertEquals(Arrays.asList("中国工商银行 **** **** **** 5678 储蓄卡", "中国工商银行 **** **** **** 0123 储蓄卡"),
                Screens.rows(rows));
        Screens.clickRow(rows, 1);
        BankDeleteActivity delete = Screens.open(Screens.started(list, BankDeleteActivity.class));
        assertEquals("**** **** **** 0123", Screens.text(delete, R.id.delete_bank_card_num));
        Screens.clickTitleRight(delete);
        // Unbinding needs the title button and then the confirm dialog, after which the store is
        // back to its one card.
        Screens.confirm();
        Screens.toast("解绑成功");
        assertTrue(delete.isFinishing());
        assertEquals(1, cards.size());
    }

    @Test
    public void anUnknownBankABoundCardOrAWrongCodeAddsNothing() {
        // A number whose start matches no bank leaves the bank name empty, and the code request is
        // refused with a toast asking for the bank.
        AddBankActivity add = add("9999991234567");
        assertEquals("", Screens.text(add, R.id.add_bank_card_bank));
        Screens.click(add, R.id.get_code);
        Screens.toast("请选择开户银行");

        // Typing an empty string clears the field before the next number is keyed in.
        Screens.type(add, R.id.add_bank_card_num, "");
        // This number is the card already bound, so the code request is refused.
        Screens.typeKeys(add, R.id.add_bank_card_num, "6222020200012345678");
        Screens.click(add, R.id.get_code);
        Screens.toast("该银行卡已绑定");

        Screens.type(add, R.id.add_bank_card_num, "");
        Screens.typeKeys(add, R.id.add_bank_card_num, "6228481234567890");
        assertEquals("中国农业银行", Screens.text(add, R.id.add_bank_card_bank));
        Screens.click(add, R.id.get_code);
        Screens.toast("验证码已发送至138****0001");
        // Submitting with no code and then with a wrong one each fail with their own toast, so
        // nothing is added even though a code was sent.
        Screens.click(add, R.id.add_bank_card_bank_submit);
        Screens.toast("请输入验证码！");
        Screens.type(add, R.id.input_code, "000000");
        Screens.click(add, R.id.add_bank_card_bank_submit);
        Screens.toast("验证码错误");
        assertEquals(1, cards.size());
    }

    @Test
    public void aBranchTappedWhileANewSearchLoadsIsTheOneShown() {
        SearchBankNameActivity search = Screens.open(SearchBankNameActivity.class);
        RecyclerView branches = search.findViewById(R.id.my_profit_list);
        Host.idleUntil(() -> branches.getAdapter().getItemCount() > 1);
        // The name of the first branch listed before the new search, read from the adapter's data.
        String shown = ((BankNameBean.RowsBean) ((BaseQuickAdapter<?, ?>) branches.getAdapter()).getItem(0)).getBankName();
        Screens.type(search, R.id.my_profit_history_input, "科技园");
        Screens.click(search, R.id.my_profit_history_btn);
        // The row is tapped right after the search click, while the new search may still be
        // loading; the result must be the branch that row showed, not the new search's first
        // branch.
        branches.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(shown, shadowOf(search).getResultIntent().getStringExtra("result"));
    }

    @Test
    public void withoutARealNameNoCardCanBeAdded() {
        // The user 10002 is logged in over the one setUp logged in; with this account the title
        // button shows a real-name dialog instead of the add screen.
        Users.logIn(server, "10002");
        BankCardListActivity list = list();
        Screens.clickTitleRight(list);
        Host.idleUntil(() -> Screens.dialogText().startsWith("您还未通过实名认证"));
        Screens.confirm();
        // Confirming that dialog is expected to start the account safety screen.
        Screens.started(list, AccountSafeActivity.class);
    }
}
