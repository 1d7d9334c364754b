/*
 * Robolectric tests for launching a self application with an SMS code, listing my applications and
 * opening their detail. setUp replaces the user's selfApplies with an empty array the test keeps,
 * so every submission lands in it, and the test can mark one reviewed or pre-fill some before the
 * screens read them. fill and submit split the form: fill chooses the type, reason and phone and
 * requests a code, then submit types the code and waits for the answer. The code is read back from
 * the store's record of codes sent to PHONE.
 */
package com.tormevex.yimaishop.usercenter.selfapply;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tormevex.host.Host;
import com.tormevex.host.Users;
import com.tormevex.libcomm.arouter.ARouterManager;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.usercenter.CentreScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Launching a self application with an SMS code, the list of my applications and their detail. */
@RunWith(RobolectricTestRunner.class)
public class SelfApplyTest {

    /**
     * The number both filled into the form and used to look up the last code the server sent.
     */
    private static final String PHONE = "13800000001";
    private BackendServer server;
    private JSONArray applies;

    @Before
    public void setUp() throws Exception {
        server = Host.startServer();
        Users.logIn(server, Users.ZHANG);
        // A fresh list each test, so counts start at 0 and the test can edit entries the screens
        // will load.
        applies = new JSONArray();
        server.store().user(Users.ZHANG).put("selfApplies", applies);
    }

    @After
    public void tearDown() {
        server.stop();
        ARouter.openDebug();
        ARouterManager.destroy();
    }

    /**
     * Opens a screen directly by explicit intent instead of through the menu.
     */
    private static <T extends android.app.Activity> T open(Class<T> screen) {
        return CentreScreens.open(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** Fills the launch form with the type tapped and the reason, and asks for the SMS code. */
    private LaunchApplyActivity fill(int typeView, String reason) {
        // Reached through the menu entry, as a user would.
        LaunchApplyActivity launch = CentreScreens.fromMenu(LaunchApplyActivity.class, "发起申请");
        CentreScreens.tap(launch.findViewById(typeView));
        ((EditText) launch.findViewById(R.id.launch_apply_input)).setText(reason);
        ((EditText) launch.findViewById(R.id.launch_apply_phone_number)).setText(PHONE);
        CentreScreens.tap(launch.findViewById(R.id.launch_apply_getcode));
        // Waiting for the code-sent toast means the server has issued the code before submit reads
        // it from the store.
        CentreScreens.waitToast("验证码已发送");
        return launch;
    }

    private void submit(LaunchApplyActivity launch, String code) {
        ((EditText) launch.findViewById(R.id.launch_apply_code)).setText(code);
        CentreScreens.tap(launch.findViewById(R.id.launch_apply_submit));
        // Lets the submit request finish so its toast and the screen's finishing can be checked.
        CentreScreens.settle();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void launchedApplicationsAreListedAndAReviewedOneOpensItsDetail() {
        // Two applications are launched in turn, a bank-card change and then an "other" one, and
        // each closes its screen on success.
        LaunchApplyActivity bank = fill(R.id.launck_apply_bank, "换卡");
        submit(bank, server.store().codes.last(PHONE));
        assertEquals("申请已提交，请等待审核", CentreScreens.lastToast());
        assertTrue(bank.isFinishing());
        LaunchApplyActivity other = fill(R.id.launck_apply_other, "开发票");
        submit(other, server.store().codes.last(PHONE));
        assertTrue(other.isFinishing());

        // Entry 0 is the first submission (bank). Giving it status 1 and an audit time makes it
        // reviewed, and its addtime is also set before the list is opened.
        JSONObject reviewed = applies.getJSONObject(0);
        reviewed.put("status", 1);
        reviewed.put("auditTime", "2025-11-01 10:00:00");
        reviewed.put("addtime", "2025-10-31 09:00:00");
        NewSelfApplyActivity mine = CentreScreens.fromMenu(NewSelfApplyActivity.class, "我的申请");
        RecyclerView list = mine.findViewById(R.id.new_selfapply_list);
        CentreScreens.waitRows(list, 2);
        // Row 0 is the later "other" application, still pending; row 1 is the reviewed bank one.
        assertEquals("其他", text(CentreScreens.row(list, 0), R.id.my_profit_name));
        assertEquals("审核中", text(CentreScreens.row(list, 0), R.id.my_profit_money));
        assertEquals("已审核", text(CentreScreens.row(list, 1), R.id.my_profit_money));

        CentreScreens.tap(CentreScreens.row(list, 0));
        // A pending row opens nothing; only the reviewed row starts the detail screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        CentreScreens.tap(CentreScreens.row(list, 1));
        NewSelfApplyDetailActivity detail = CentreScreens.open(NewSelfApplyDetailActivity.class, CentreScreens.nextStarted(NewSelfApplyDetailActivity.class));
        assertEquals("银行卡变更", text(detail.getWindow().getDecorView(), R.id.new_selfapply_detail_name));
        assertEquals("2025-11-01 10:00:00", text(detail.getWindow().getDecorView(), R.id.new_selfapply_detail_examine_time));
        // In this detail the description view is INVISIBLE, not GONE, so the layout keeps its
        // space.
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.new_selfapply_detai_desc).getVisibility());

        // The second detail screen loads the same application by its "id" extra and shows the
        // reason typed at launch.
        ApplyDetailActiviyt byId = CentreScreens.open(ApplyDetailActiviyt.class, new Intent(RuntimeEnvironment.getApplication(),
                ApplyDetailActiviyt.class).putExtra("id", reviewed.getIntValue("id")));
        CentreScreens.settle();
        assertEquals("银行卡变更", text(byId.getWindow().getDecorView(), R.id.apply_detail_name));
        assertEquals("换卡", text(byId.getWindow().getDecorView(), R.id.apply_detail_detail));
    }

    @Test
    public void aWrongCodeIsRefusedAndTheFormStays() {
        LaunchApplyActivity launch = fill(R.id.launck_apply_updata_phone_number, "换号");
        // Picks a code that cannot match: "111111" when the issued code happens to be "000000",
        // otherwise "000000".
        submit(launch, "000000".equals(server.store().codes.last(PHONE)) ? "111111" : "000000");
        assertEquals("验证码错误", CentreScreens.lastToast());
        assertFalse(launch.isFinishing());
        // A refused code stores nothing and the form stays open.
        assertEquals(0, applies.size());
    }

    @Test
    public void submittingBeforeAskingForACodeOnlyReminds() {
        // Opened directly and filled with a code, but none was ever requested.
        LaunchApplyActivity launch = open(LaunchApplyActivity.class);
        CentreScreens.tap(launch.findViewById(R.id.launck_apply_updata_shop));
        ((EditText) launch.findViewById(R.id.launch_apply_input)).setText("改店名");
        ((EditText) launch.findViewById(R.id.launch_apply_phone_number)).setText(PHONE);
        ((EditText) launch.findViewById(R.id.launch_apply_code)).setText("123456");
        CentreScreens.tap(launch.findViewById(R.id.launch_apply_submit));
        // The screen refuses locally with a reminder before any submission is made.
        assertEquals("请先获取验证码", CentreScreens.lastToast());
        assertFalse(launch.isFinishing());
    }

    @Test
    public void aFourthApplicationOfTheDayIsRefused() {
        // Seeds three reviewed applications of types 4 to 6, dated the current day, so the one
        // launched below is the fourth of the day.
        for (int type = 4; type <= 6; type++) {
            JSONObject apply = new JSONObject();
            apply.put("id", server.store().nextId());
            apply.put("applyType", String.valueOf(type));
            apply.put("addtime", LocalDate.now() + " 08:00:00");
            apply.put("status", 1);
            applies.add(apply);
        }
        LaunchApplyActivity launch = fill(R.id.launck_apply_bank, "换卡");
        submit(launch, server.store().codes.last(PHONE));
        assertEquals("今日申请次数已超限", CentreScreens.lastToast());
        // The refused fourth application is not stored, so the list still holds the 3 seeded ones.
        assertEquals(3, applies.size());
    }
}
