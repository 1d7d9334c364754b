/*
 * Robolectric tests of the entry-contract screens run against a BackendServer that setUp starts
 * fresh for each test and tearDown stops. Each test logs a user in and opens a screen with
 * CentreScreens, either through the 合作协议 menu or straight into the contract detail. Some tests
 * first seed the user's contractSigns record through refused(). The helper sign() draws a stroke
 * on the signature screen and hands its OK result back to the detail screen. Tests then check
 * toasts, dialogs and the records and uploads that the server store holds.
 */
package com.tormevex.yimaishop.signature;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.tormevex.host.Host;
import com.tormevex.host.Users;
import com.tormevex.libcomm.arouter.ARouterManager;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.usercenter.CentreScreens;
import com.tormevex.yimaishop.usercenter.setting.AccountSafeActivity;
import com.tormevex.yimaishop.utils.SignatureView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The entry contracts, signed by hand, uploaded and sent for review. */
@RunWith(RobolectricTestRunner.class)
public class ContractTest {

    /**
     * Created anew by setUp for each test; refused() and the assertions read its store.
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

    /**
     * Blocks until the list adapter holds exactly two rows, then settles so no request or posted
     * answer is still pending.
     */
    private EntryContractListActivity list() {
        EntryContractListActivity list = CentreScreens.fromMenu(EntryContractListActivity.class, "合作协议");
        CentreScreens.waitRows(list.findViewById(R.id.logistics_state_list), 2);
        CentreScreens.settle();
        return list;
    }

    private SignatureContractDetailActivity detail(int id) {
        // Skips the list and builds the intent the detail screen reads directly, for example id 1
        // with content "合同1".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignatureContractDetailActivity.class)
                .putExtra("id", id).putExtra("content", "合同" + id);
        SignatureContractDetailActivity detail = CentreScreens.open(SignatureContractDetailActivity.class, intent);
        CentreScreens.settle();
        return detail;
    }

    /** Signs on SignatureActivity as its caller starts it, and hands the result back. */
    private void sign(SignatureContractDetailActivity detail) {
        CentreScreens.click(detail.getWindow().getDecorView(), "去签署");
        // The detail screen starts SignatureActivity for a result, and that screen is built from
        // the same intent, as the system would build it.
        ShadowActivity.IntentForResult started = shadowOf(detail).getNextStartedActivityForResult();
        SignatureActivity signing = CentreScreens.open(SignatureActivity.class, started.intent);
        SignatureView pad = signing.findViewById(R.id.sv);
        // One stroke shares a single down time: down at (20,20), moves to (80,60) and (140,30), up
        // at (140,30), 30 ms in all.
        long now = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, 20, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 80, 60, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, 140, 30, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now + 30, MotionEvent.ACTION_UP, 140, 30, 0));
        CentreScreens.tap(signing.findViewById(R.id.sign_submit));
        assertTrue(signing.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(signing).getResultCode());
        // Passes back RESULT_OK with no data intent, matching the code that submit set on the
        // signing screen.
        shadowOf(detail).receiveResult(started.intent, Activity.RESULT_OK, null);
        View root = detail.findViewById(R.id.signature_contract_root);
        // Waits until the detail root is laid out, so callers read the logo and buttons after the
        // result has been handled.
        Host.idleUntil(() -> root.getHeight() > 0);
    }

    @Test
    public void aContractIsSignedByHandUploadedAndSentForReview() {
        Users.logIn(server, Users.ZHANG);
        EntryContractListActivity list = list();
        RecyclerView rows = list.findViewById(R.id.logistics_state_list);
        // Row 1 holds the second contract; tapping row 0 must open the detail for id 1.
        assertEquals("YM-HT-2025-002 实体商家入驻合作协议", ((TextView) CentreScreens.row(rows, 1).findViewById(R.id.item_helper_tv)).getText());
        CentreScreens.tap(CentreScreens.row(rows, 0));
        Intent opened = CentreScreens.nextStarted(SignatureContractDetailActivity.class);
        assertEquals(1, opened.getIntExtra("id", 0));

        SignatureContractDetailActivity detail = CentreScreens.open(SignatureContractDetailActivity.class, opened);
        CentreScreens.settle();
        // The title keeps a trailing space after the contract number.
        assertEquals("YM-HT-2025-001 ", detail.getTitle().toString());
        sign(detail);
        ImageView logo = detail.findViewById(R.id.signature_contract_logo);
        assertEquals(View.VISIBLE, logo.getVisibility());
        assertNotNull(logo.getDrawable());

        CentreScreens.tap(detail.findViewById(R.id.ignature_save));
        CentreScreens.waitToast("提交成功，请等待审核");
        assertTrue(detail.isFinishing());
        // The server keys the signing by the contract id as a string, and auditStatus 0 follows a
        // submit.
        JSONObject signed = server.store().user(Users.ZHANG).getJSONObject("contractSigns").getJSONObject("1");
        assertEquals(0, signed.getIntValue("auditStatus"));
        // contractImage holds a full URL; stripping the base URL leaves the key under which the
        // upload was stored.
        assertTrue(server.store().uploads.containsKey(signed.getString("contractImage").replace(server.getBaseUrl(), "")));

        // Reopening the detail while the review is pending shows 审核中 on the save button and hides
        // the webview.
        SignatureContractDetailActivity again = detail(1);
        TextView state = again.findViewById(R.id.ignature_save);
        assertEquals("审核中", state.getText().toString());
        assertEquals(View.GONE, again.findViewById(R.id.signature_contract_webview).getVisibility());
    }

    @Test
    public void aRefusedSigningShowsWhyAndNeedsANewSignature() {
        Users.logIn(server, Users.ZHANG);
        // With auditStatus 2, opening the detail shows the stored auditReason in a dialog.
        refused(1);
        SignatureContractDetailActivity detail = detail(1);
        assertTrue(CentreScreens.shows(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "签名不清晰"));
        CentreScreens.clickInDialog("确定");
        // Saving before signing must only toast and keep the screen open.
        CentreScreens.tap(detail.findViewById(R.id.ignature_save));
        assertEquals("请先完成签名", CentreScreens.lastToast());
        assertFalse(detail.isFinishing());
        // Once signed, the save button takes taps again and sends the new signing.
        sign(detail);
        assertTrue(detail.findViewById(R.id.ignature_save).isClickable());
        CentreScreens.tap(detail.findViewById(R.id.ignature_save));
        CentreScreens.waitToast("提交成功，请等待审核");
        assertTrue(detail.isFinishing());
    }

    @Test
    public void theFourthSigningOfAContractIsRefusedAsOverTheLimit() {
        Users.logIn(server, Users.ZHANG);
        // Raising times from 1 to 3 makes this submit the fourth; the server answers with the
        // over-limit dialog.
        refused(2).put("times", 3);
        SignatureContractDetailActivity detail = detail(2);
        CentreScreens.clickInDialog("确定");
        sign(detail);
        CentreScreens.tap(detail.findViewById(R.id.ignature_save));
        CentreScreens.settle();
        assertTrue(CentreScreens.shows(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "申请次数超限\n请联系客服：4001234567-8"));
        assertFalse(detail.isFinishing());
        // After the refused attempt the stored auditStatus reads 3, not the seeded 2.
        assertEquals(3, server.store().user(Users.ZHANG).getJSONObject("contractSigns").getJSONObject("2").getIntValue("auditStatus"));
    }

    @Test
    public void aUserWithoutRealNameIsOfferedTheCheck() {
        // User 10002 still needs the two list rows that list() waits for; confirming the dialog
        // must start AccountSafeActivity.
        Users.logIn(server, "10002");
        list();
        CentreScreens.clickInDialog("确定");
        CentreScreens.nextStarted(AccountSafeActivity.class);
    }

    /** The platform refused the user's last signing of the contract. */
    private JSONObject refused(int id) {
        // The record reads auditStatus 2, an empty image, a reason and times 1.
        JSONObject signing = new JSONObject();
        signing.put("auditStatus", 2);
        signing.put("contractImage", "");
        signing.put("auditReason", "签名不清晰");
        signing.put("times", 1);
        JSONObject signs = new JSONObject();
        signs.put(String.valueOf(id), signing);
        // Replaces the user's whole contractSigns map, so only this contract has a record.
        server.store().user(Users.ZHANG).put("contractSigns", signs);
        // The store holds this same object, so a later put on it, as the limit test makes, changes
        // the stored record.
        return signing;
    }
}
