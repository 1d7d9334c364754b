/*
 * Robolectric tests drive the settings screen and the screens it opens against a local backend,
 * started for each test with one user logged in. Each test opens SettingActivity through
 * settings(), clicks views and answers dialogs, then checks the intents started and the state left
 * behind: the saved user, the stored language key and locale, and the cache files. Each screen
 * reached from settings is built from the intent the previous screen really started, so every step
 * works on what that screen sent.
 */
package com.tormevex.yimaishop.usercenter.setting;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tormevex.host.Host;
import com.tormevex.host.Users;
import com.tormevex.libcomm.arouter.ARouterManager;
import com.tormevex.libcomm.base.BaseApplication;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.main.WebShow;
import com.tormevex.yimaishop.usercenter.AboutUsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import server.Answer;
import server.BackendServer;

import static com.tormevex.yimaishop.login.AccountScreens.click;
import static com.tormevex.yimaishop.login.AccountScreens.inDialog;
import static com.tormevex.yimaishop.login.AccountScreens.open;
import static com.tormevex.yimaishop.login.AccountScreens.savedUser;
import static com.tormevex.yimaishop.login.AccountScreens.started;
import static com.tormevex.yimaishop.login.AccountScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The settings screen, help, about us, consultation, invitation code, language, clearing the cache and logging out. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private BackendServer server;

    /**
     * Every test gets its own server and the account Users.ZHANG logged in, whose phone
     * 13800000001 the screens show.
     */
    @Before
    public void setUp() throws Exception {
        server = Host.startServer();
        Users.logIn(server, Users.ZHANG);
    }

    /**
     * The server is stopped before the router teardown, and the next test's setUp starts a new
     * one.
     */
    @After
    public void tearDown() {
        server.stop();
        ARouter.openDebug();
        ARouterManager.destroy();
    }

    /** The settings screen as the user centre opens it, once the user and the service phone are shown. */
    private SettingActivity settings() {
        SettingActivity setting = open(SettingActivity.class);
        // The service number comes from the server, so waiting for it means the settings loads
        // have answered before a test clicks or counts requests.
        Host.idleUntil(() -> "400-0000-0000".equals(text(setting, R.id.setting_call_phone_service_number)));
        return setting;
    }

    @Test
    public void settingsOpenHelpAboutUsAndConsultationAndLogOut() {
        SettingActivity setting = settings();
        assertEquals("13800000001", text(setting, R.id.setting_head_name));

        click(setting, R.id.setting_help_and_feedback);
        HelpListActivity help = open(HelpListActivity.class, started(setting, HelpListActivity.class));
        RecyclerView list = help.findViewById(R.id.helper_list_recyclerView);
        // Row 1 is clicked below, so the wait needs at least two rows laid out, not just the
        // adapter set.
        Host.idleUntil(() -> list.getAdapter() != null && list.getChildCount() > 1);
        assertEquals(4, list.getAdapter().getItemCount());
        click(list.getChildAt(1));
        assertEquals("忘记密码怎么办", started(help, WebShow.class).getStringExtra("title"));

        click(setting, R.id.setting_about_us);
        AboutUsActivity about = open(AboutUsActivity.class, started(setting, AboutUsActivity.class));
        Host.idleUntil(() -> "400-0000-0000".equals(text(about, R.id.about_us_phone)));

        click(setting, R.id.setting_online_consulting);
        MyConsultationActivty consultation = open(MyConsultationActivty.class, started(setting, MyConsultationActivty.class));
        click(consultation, R.id.consultation_manage_re01);
        inDialog("拨打");
        // The dial intent is read from the consultation screen, since that screen showed the
        // dialog.
        Intent dial = started(consultation);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:400-0000-0000"), dial.getData());

        click(setting, R.id.setting_login_out);
        inDialog("确定");
        // Logging out finishes the settings screen, and only after that is the saved user expected
        // to be cleared.
        Host.idleUntil(setting::isFinishing);
        assertNull(savedUser());
    }

    @Test
    public void theLanguageChoiceChangesTheLocaleIsStoredAndGoesToTheServer() {
        List<String> langs = new ArrayList<>();
        // The handler records each about-us request's lang header in order and still answers with
        // the stored about-us content, so the screen loads as usual.
        server.on("/sys/config/aboutUs", req -> {
            langs.add(req.header("lang"));
            return Answer.ok(req.store().account.get("aboutUs"));
        });
        SettingActivity setting = settings();
        // The first settings load sends US, before any language is picked.
        assertEquals("US", langs.get(0));

        click(setting, R.id.setting_personal_data);
        UserData data = open(UserData.class, started(setting, UserData.class));
        click(data, R.id.userdata_invitation_rl);
        started(data, MyInvitationCodeActivity.class);
        click(data, R.id.userdata_language_rl);
        SelectLangeuage language = open(SelectLangeuage.class, started(data, SelectLangeuage.class));
        ListView list = language.findViewById(R.id.lan_list);
        // Item 1 is clicked with its own view, position 1 and id 1, as a tap would pass them; it
        // leads to the stored key "1" and Locale.KOREA checked below.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);

        Intent back = started(language, SettingActivity.class);
        assertEquals("13800000001", back.getStringExtra("phone"));
        assertEquals("1", BaseApplication.getSpUtil().getString("langungeKey", ""));
        assertEquals(Locale.KOREA, RuntimeEnvironment.getApplication().getResources().getConfiguration().locale);
        // Opening settings again from the intent the language screen sent makes a second about-us
        // request, which now carries KR.
        open(SettingActivity.class, back);
        Host.idleUntil(() -> langs.size() == 2);
        assertEquals("KR", langs.get(1));
    }

    @Test
    public void clearingTheCacheEmptiesItUnlessCancelled() throws IOException {
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "img/cached.png");
        // mkdirs returns false when the folder already exists, so the isDirectory check keeps the
        // assertion true in that case.
        assertTrue(cached.getParentFile().mkdirs() || cached.getParentFile().isDirectory());
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[12 * 1024]);
        }
        SettingActivity setting = settings();
        // The file holds 12 * 1024 = 12288 bytes, which the screen shows as 12288 / 1024 = 12.00
        // KB.
        assertEquals("12.00KB", text(setting, R.id.setting_wipe_cache_size));

        click(setting, R.id.setting_wipe_cache);
        // Cancelling must leave the file in place; only the second, confirmed clear deletes it and
        // resets the size text.
        inDialog("取消");
        assertTrue(cached.exists());
        click(setting, R.id.setting_wipe_cache);
        inDialog("确定");
        assertFalse(cached.exists());
        assertEquals("0.0Byte", text(setting, R.id.setting_wipe_cache_size));
    }
}
