/*
 * Robolectric tests walk the online store application (BusinessStep01, 02, then 03) and the
 * physical store application (EntityBusinessStep1, 2, then BusinessStep03) against a backend
 * server started for each test. `user` is the logged-in user's live record in that store. Tests
 * read from it the applications the screens submit, under "storeApply" and "shopApply", and write
 * review outcomes into it through the status field. Picture and region screens are started for a
 * result. `picker` opens each one as a real activity from the intent that was recorded, and `save`
 * and `pickRegion` hand results back through the Robolectric shadows, since nothing else returns
 * them to the caller. `uploaded` checks that a submitted picture URL points at a file the server
 * received.
 */
package com.tormevex.yimaishop.usercenter.business;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tormevex.host.Host;
import com.tormevex.host.Users;
import com.tormevex.libcomm.arouter.ARouterManager;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.address.SelecAddressActivity;
import com.tormevex.yimaishop.usercenter.CentreScreens;
import com.tormevex.yimaishop.usercenter.selfapply.NewSelfApplyActivity;
import com.tormevex.yimaishop.usercenter.setting.AccountSafeActivity;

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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Applying for an online or a physical store step by step with pictures, and the result of the review. */
@RunWith(RobolectricTestRunner.class)
public class BusinessApplyTest {

    /**
     * Started anew for every test, so applications never carry over from one test to the next.
     */
    private BackendServer server;
    /**
     * The store's own record for Users.ZHANG; tests both read the applications written into it and
     * seed applications into it.
     */
    private JSONObject user;

    /**
     * The server must be running before the login, and the record is fetched after it.
     */
    @Before
    public void setUp() throws Exception {
        server = Host.startServer();
        Users.logIn(server, Users.ZHANG);
        user = server.store().user(Users.ZHANG);
    }

    /**
     * Stops the server and resets the ARouter routing state after every test.
     */
    @After
    public void tearDown() {
        server.stop();
        ARouter.openDebug();
        ARouterManager.destroy();
    }

    /**
     * Opens the entry screen by its router path and settles pending work, so its buttons already
     * show the application state loaded from the server.
     */
    private BusunessActivity entry() {
        BusunessActivity entry = CentreScreens.route(BusunessActivity.class, "/user/BusunessActivity");
        CentreScreens.settle();
        return entry;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Sets the field's text directly, without simulating key presses.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Answers the region picker that the view starts, as SelecAddressActivity does. */
    private static void pickRegion(Activity screen, int id) {
        // Robolectric records the startActivityForResult call instead of launching the picker, so
        // the test takes the recorded intent, checks its target and delivers the result itself.
        CentreScreens.tap(screen.findViewById(id));
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(SelecAddressActivity.class.getName(), pick.intent.getComponent().getClassName());
        // The three names come back joined as "广东省深圳市南山区" on the form and as "广东省 深圳市 南山区" in the
        // submitted areaName, with 440305 as the area id.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("provincename", "广东省")
                .putExtra("cityname", "深圳市").putExtra("addrname", "南山区").putExtra("addrid", 440305));
    }

    /** The picture screen that the caller's view starts for a result. */
    private static <T extends Activity> T picker(Activity caller, View view, Class<T> screen) {
        CentreScreens.tap(view);
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(screen.getName(), started.intent.getComponent().getClassName());
        // Opening the screen with the recorded intent keeps the caller's extras, such as pictures
        // that are already set.
        return CentreScreens.open(screen, started.intent);
    }

    /** Saves the picture screen (uploading what is new) and hands its result to the caller. */
    private static void save(Activity caller, Activity picker) {
        CentreScreens.click(picker.getWindow().getDecorView(), "保存");
        // Lets the uploads triggered by saving finish before checking that the screen has closed.
        CentreScreens.settle();
        assertTrue(picker.isFinishing());
        // Passing the picker's own intent lets the shadow match it to the recorded request and
        // deliver the result under that request code.
        shadowOf(caller).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /**
     * The ID card screen takes two pictures, one per slot, before saving.
     */
    private static void idCards(Activity caller, View view) {
        IdCardAdd cards = picker(caller, view, IdCardAdd.class);
        CentreScreens.pickPicture(cards, cards.findViewById(R.id.idcard_01));
        CentreScreens.pickPicture(cards, cards.findViewById(R.id.idcard_02));
        save(caller, cards);
    }

    private static void logo(Activity caller, View view) {
        LogoAdd logo = picker(caller, view, LogoAdd.class);
        CentreScreens.pickPicture(logo, logo.findViewById(R.id.logo_img));
        save(caller, logo);
    }

    private boolean uploaded(String url) {
        return url.startsWith(server.getBaseUrl() + "/upload/") && server.store().uploads.containsKey(url.substring(server.getBaseUrl().length()));
    }

    @Test
    public void anOnlineStoreIsAppliedForStepByStepWithPictures() {
        BusunessActivity entry = entry();
        // With no application yet, the online store button invites the user to apply.
        assertEquals("申请入驻云端商城", text(entry, R.id.bussiness_enter_btn));
        CentreScreens.tap(entry.findViewById(R.id.bussiness_enter_rl));
        BusinessStep01 step1 = CentreScreens.open(BusinessStep01.class, CentreScreens.nextStarted(BusinessStep01.class));
        CentreScreens.settle();
        // The phone number is filled in from the account and cannot be edited.
        assertEquals("13800000001", text(step1, R.id.busubness_step01_phone));
        assertFalse(step1.findViewById(R.id.busubness_step01_phone).isEnabled());
        type(step1, R.id.busubness_step01_name, "张三");
        type(step1, R.id.busubness_step01_store_name, "张三数码");
        type(step1, R.id.busubness_step01_postcode, "518057");
        type(step1, R.id.busubness_step01_detail_address, "科技园1号");
        CentreScreens.tap(step1.findViewById(R.id.busubness_step01_style));
        CentreScreens.settle();
        CentreScreens.clickInDialog("品牌旗舰店");
        CentreScreens.tap(step1.findViewById(R.id.busubness_step01_content));
        CentreScreens.settle();
        CentreScreens.clickInDialog("数码电器");
        CentreScreens.clickInDialog("手机通讯");
        pickRegion(step1, R.id.busubness_step01_address);
        assertEquals("广东省深圳市南山区", text(step1, R.id.busubness_step01_address_tv));
        CentreScreens.tap(step1.findViewById(R.id.busubness_step01_sumbit));

        BusinessStep02 step2 = CentreScreens.open(BusinessStep02.class, CentreScreens.nextStarted(BusinessStep02.class));
        idCards(step2, step2.findViewById(R.id.busubness_step02_id_card));
        assertEquals("已完成", text(step2, R.id.busubness_step02_id_card_status));
        BusinessAdd licence = picker(step2, step2.findViewById(R.id.busubness_step02_bussiness_pic), BusinessAdd.class);
        CentreScreens.pickPicture(licence, licence.findViewById(R.id.business_add_img));
        save(step2, licence);
        logo(step2, step2.findViewById(R.id.busubness_step02_logo));
        ((CheckBox) step2.findViewById(R.id.busubness_step02_check)).setChecked(true);
        CentreScreens.tap(step2.findViewById(R.id.busubness_step02_sumbit));
        // On success the third step starts and both earlier steps close, so pressing back does not
        // return to the form.
        CentreScreens.nextStarted(BusinessStep03.class);
        assertTrue(step2.isFinishing());
        assertTrue(step1.isFinishing());

        JSONObject apply = user.getJSONObject("storeApply");
        // Status 1 is what a fresh submission records; the entry screen then shows the progress
        // label and the list shows 审核中.
        assertEquals(1, apply.getIntValue("status"));
        assertEquals("品牌旗舰店", apply.getString("storeGradeName"));
        assertEquals("手机通讯", apply.getString("storeClassName"));
        assertEquals("广东省 深圳市 南山区", apply.getString("areaName"));
        JSONArray cards = apply.getJSONArray("iDcard");
        assertEquals(2, cards.size());
        // Both ID card pictures must have been uploaded to the server, not left as local paths.
        assertTrue(uploaded(cards.getString(0)) && uploaded(cards.getString(1)));
        assertTrue(uploaded(apply.getJSONArray("lisence").getString(0)) && uploaded(apply.getString("logo")));

        BusunessActivity again = entry();
        assertEquals("查看云端商城审批进度", text(again, R.id.bussiness_enter_btn));
        CentreScreens.tap(again.findViewById(R.id.bussiness_enter_rl));
        // While the application is pending, tapping the entry only toasts and starts no form.
        assertEquals("等待审核", CentreScreens.lastToast());
        // The list of the user's applications is opened straight from an intent, not through a
        // tap.
        NewSelfApplyActivity mine = CentreScreens.open(NewSelfApplyActivity.class, new Intent(RuntimeEnvironment.getApplication(), NewSelfApplyActivity.class));
        RecyclerView list = mine.findViewById(R.id.new_selfapply_list);
        CentreScreens.waitRows(list, 1);
        assertEquals("云端商城入驻：张三数码", ((TextView) CentreScreens.row(list, 0).findViewById(R.id.my_profit_name)).getText());
        assertEquals("审核中", ((TextView) CentreScreens.row(list, 0).findViewById(R.id.my_profit_money)).getText());
    }

    @Test
    public void aPhysicalStoreIsAppliedForAndItsDataShownOncePassed() {
        BusunessActivity entry = entry();
        assertEquals("申请入驻实体商家", text(entry, R.id.bussiness_line_btn));
        CentreScreens.tap(entry.findViewById(R.id.bussiness_line_rl));
        EntityBusinessStep1Activity step1 = CentreScreens.open(EntityBusinessStep1Activity.class, CentreScreens.nextStarted(EntityBusinessStep1Activity.class));
        CentreScreens.settle();
        type(step1, R.id.entity_business_step01_name, "张三");
        type(step1, R.id.entity_business_step01_store_name, "张记面馆");
        type(step1, R.id.entity_business_detail, "手工拉面");
        type(step1, R.id.entity_business_step01_detail_address, "科技园2号");
        CentreScreens.tap(step1.findViewById(R.id.entity_business_step01_style));
        CentreScreens.settle();
        CentreScreens.clickInDialog("美食");
        pickRegion(step1, R.id.entity_business_step01_city);
        CentreScreens.tap(step1.findViewById(R.id.entity_business_step01_sumbit));

        EntityBusinessStep2Activity step2 = CentreScreens.open(EntityBusinessStep2Activity.class, CentreScreens.nextStarted(EntityBusinessStep2Activity.class));
        idCards(step2, step2.findViewById(R.id.entity_business_step2_id_card));
        EntityBusinessPactPictureActivity licence = picker(step2, step2.findViewById(R.id.entity_business_step2_license),
                EntityBusinessPactPictureActivity.class);
        CentreScreens.pickStoredPicture(licence, licence.findViewById(R.id.entity_business_pact_picture_iv));
        save(step2, licence);
        logo(step2, step2.findViewById(R.id.entity_business_step2_logo));
        EntityBusinessInSceneryPictureActivity photos = picker(step2, step2.findViewById(R.id.entity_business_step2_photo),
                EntityBusinessInSceneryPictureActivity.class);
        RecyclerView slots = photos.findViewById(R.id.entity_business_rv);
        CentreScreens.waitRows(slots, 4);
        CentreScreens.pickPicture(photos, CentreScreens.row(slots, 0));
        CentreScreens.pickPicture(photos, CentreScreens.row(slots, 2));
        save(step2, photos);
        EntityBusinessPactPictureListActivity contracts = picker(step2, step2.findViewById(R.id.entity_business_step2_contract),
                EntityBusinessPactPictureListActivity.class);
        RecyclerView pages = contracts.findViewById(R.id.entity_business_rv);
        // The contract screen offers ten page slots, of which only the first is filled before
        // saving.
        CentreScreens.waitRows(pages, 10);
        CentreScreens.pickPicture(contracts, CentreScreens.row(pages, 0));
        // Lets the picture chosen for the contract finish its work before the screen is saved.
        CentreScreens.settle();
        save(step2, contracts);
        // A single contract page is enough for the step to count it as complete.
        assertEquals("已完成", text(step2, R.id.entity_business_step2_contract_status));
        CentreScreens.tap(step2.findViewById(R.id.entity_business_step2_submit));
        CentreScreens.nextStarted(BusinessStep03.class);

        JSONObject apply = user.getJSONObject("shopApply");
        assertEquals("美食", apply.getString("storeClassName"));
        assertEquals(2, apply.getJSONArray("photo").size());
        assertTrue(uploaded(apply.getJSONArray("contract").getString(0)) && uploaded(apply.getString("lisence")));

        // Marks the physical store as passed by writing status 2 straight into the live record, as
        // a review would.
        apply.put("status", 2);
        BusunessActivity passed = entry();
        // Once passed, the entry offers the store's data instead of a new application.
        assertEquals("我的实体商家", text(passed, R.id.bussiness_line_btn));
        CentreScreens.tap(passed.findViewById(R.id.bussiness_line_rl));
        EntityBusinessLookDataActivity data = CentreScreens.open(EntityBusinessLookDataActivity.class,
                CentreScreens.nextStarted(EntityBusinessLookDataActivity.class));
        CentreScreens.settle();
        assertEquals("张记面馆", text(data, R.id.look_business_bussiness_store));
        assertEquals("手工拉面", text(data, R.id.look_business_bussiness_shop));
        assertEquals(View.VISIBLE, data.findViewById(R.id.look_business_bussiness_message_rl).getVisibility());
        CentreScreens.waitRows(data.findViewById(R.id.look_business_shop_logo_list), 2);
        CentreScreens.waitRows(data.findViewById(R.id.ivSpecialList), 1);
    }

    @Test
    public void aUserWithoutRealNameIsSentToTheCheck() {
        // Logs in as a second user over the login from setUp; this user has no real-name check, so
        // the entry asks for it in a dialog.
        Users.logIn(server, "10002");
        entry();
        CentreScreens.clickInDialog("确定");
        CentreScreens.nextStarted(AccountSafeActivity.class);
        // Being sent to the account screen must not create an application.
        assertNull(server.store().user("10002").get("storeApply"));
    }

    @Test
    public void aPostcodeOfFiveDigitsStopsTheFirstStep() {
        // The first step is opened directly with a bare intent, and the style and content labels
        // are written straight into their views instead of going through the dialogs.
        BusinessStep01 step1 = CentreScreens.open(BusinessStep01.class, new Intent(RuntimeEnvironment.getApplication(), BusinessStep01.class));
        CentreScreens.settle();
        type(step1, R.id.busubness_step01_name, "张三");
        type(step1, R.id.busubness_step01_store_name, "张三数码");
        ((TextView) step1.findViewById(R.id.busubness_step01_style_tv)).setText("普通店铺");
        ((TextView) step1.findViewById(R.id.busubness_step01_content_tv)).setText("数码电器");
        pickRegion(step1, R.id.busubness_step01_address);
        // Five digits, one short of the six in "518057" that passes in the online store test.
        type(step1, R.id.busubness_step01_postcode, "51805");
        type(step1, R.id.busubness_step01_detail_address, "科技园1号");
        CentreScreens.tap(step1.findViewById(R.id.busubness_step01_sumbit));
        assertEquals("邮政编码格式不正确", CentreScreens.lastToast());
        // The format check stops the step before the second one is started.
        assertTrue(CentreScreens.noneStarted(BusinessStep02.class));
    }

    @Test
    public void theSecondStepWantsTheIdCardsFirst() {
        // An empty StoreMsgSubmitBean stands for the first step's data, which this test does not
        // fill in.
        BusinessStep02 step2 = CentreScreens.open(BusinessStep02.class, new Intent(RuntimeEnvironment.getApplication(), BusinessStep02.class)
                .putExtra("storeSubmit", new com.tormevex.yimaishop.entity.StoreMsgSubmitBean()));
        logo(step2, step2.findViewById(R.id.busubness_step02_logo));
        // With only the logo set, submitting toasts for the ID cards and leaves the step open.
        CentreScreens.tap(step2.findViewById(R.id.busubness_step02_sumbit));
        assertEquals("请上传身份证照片", CentreScreens.lastToast());
        assertFalse(step2.isFinishing());
    }

    @Test
    public void aClosedStoreIsAppliedForAgainFromItsFormAndATakenNameIsRefused() {
        JSONObject closed = new JSONObject();
        closed.put("trueName", "张三");
        closed.put("telephone", "13800000001");
        closed.put("storeName", "亿卖自营旗舰店");
        closed.put("postalCode", "518057");
        closed.put("address", "科技园1号");
        closed.put("storeGradeId", "1");
        closed.put("storeGradeName", "普通店铺");
        closed.put("storeClassId", "1");
        closed.put("storeClassName", "数码电器");
        closed.put("areaId", "440305");
        closed.put("areaName", "广东省 深圳市 南山区");
        closed.put("logo", "/img/store.png");
        closed.put("iDcard", JSONArray.parseArray("[\"/img/card1.png\",\"/img/card2.png\"]"));
        closed.put("lisence", JSONArray.parseArray("[\"/img/licence.png\"]"));
        // Status 3 marks the store as closed, and msg gives the reason.
        closed.put("status", 3);
        closed.put("msg", "店铺长期未经营，已关闭");
        user.put("storeApply", closed);

        BusunessActivity entry = entry();
        assertEquals("店铺已关闭", text(entry, R.id.bussiness_enter_btn));
        CentreScreens.tap(entry.findViewById(R.id.bussiness_enter_rl));
        BusinessStep01 step1 = CentreScreens.open(BusinessStep01.class, CentreScreens.nextStarted(BusinessStep01.class));
        CentreScreens.settle();
        // The "去修改" choice fills the form from the closed application, so the old store name
        // reappears.
        CentreScreens.clickInDialog("去修改");
        assertEquals("亿卖自营旗舰店", text(step1, R.id.busubness_step01_store_name));
        CentreScreens.tap(step1.findViewById(R.id.busubness_step01_sumbit));
        BusinessStep02 step2 = CentreScreens.open(BusinessStep02.class, CentreScreens.nextStarted(BusinessStep02.class));
        // The logo from the closed application already counts as done, so only the agreement has
        // to be ticked.
        assertEquals("已完成", text(step2, R.id.busubness_step02_logo_status));
        ((CheckBox) step2.findViewById(R.id.busubness_step02_check)).setChecked(true);
        CentreScreens.tap(step2.findViewById(R.id.busubness_step02_sumbit));
        CentreScreens.settle();
        assertEquals("店铺名称已被使用", CentreScreens.lastToast());
        // A refused name leaves the closed application as it was.
        assertEquals(3, user.getJSONObject("storeApply").getIntValue("status"));

        // The first step is still open after the refusal, so it is reused to rename and resubmit.
        type(step1, R.id.busubness_step01_store_name, "张三数码");
        CentreScreens.tap(step1.findViewById(R.id.busubness_step01_sumbit));
        BusinessStep02 renamed = CentreScreens.open(BusinessStep02.class, CentreScreens.nextStarted(BusinessStep02.class));
        ((CheckBox) renamed.findViewById(R.id.busubness_step02_check)).setChecked(true);
        CentreScreens.tap(renamed.findViewById(R.id.busubness_step02_sumbit));
        CentreScreens.nextStarted(BusinessStep03.class);
        // The resubmission with the new name replaces the closed application and puts it back to
        // status 1.
        assertEquals(1, user.getJSONObject("storeApply").getIntValue("status"));
        assertEquals("张三数码", user.getJSONObject("storeApply").getString("storeName"));
    }

    @Test
    public void aRefusedOnlineStoreShowsTheResultWithTheApplication() {
        JSONObject refused = new JSONObject();
        refused.put("storeName", "张三数码");
        refused.put("storeGradeName", "普通店铺");
        // Status -2 marks a refused application, and msg holds the reason.
        refused.put("status", -2);
        refused.put("msg", "营业执照不清晰");
        user.put("storeApply", refused);
        BusunessActivity entry = entry();
        // For a refused application the button shows the refusal reason instead of a fixed label.
        assertEquals("营业执照不清晰", text(entry, R.id.bussiness_enter_btn));
        CentreScreens.tap(entry.findViewById(R.id.bussiness_enter_rl));
        // Tapping a refused application opens the result screen, not the form.
        BusinessResult result = CentreScreens.open(BusinessResult.class, CentreScreens.nextStarted(BusinessResult.class));
        CentreScreens.settle();
        assertEquals("审核未通过", text(result, R.id.business_result_status));
        assertEquals("张三数码", text(result, R.id.business_result_store_name));
    }
}
