package com.tormevex.libcomm.http;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tormevex.host.Host;
import com.tormevex.libcomm.R;
import com.tormevex.libcomm.arouter.ARouterManager;
import com.tormevex.libcomm.base.BaseActivity;
import com.tormevex.libcomm.utils.UserBeanPersistenceUtils;
import com.tormevex.libcomm.view.DialogInput;
import com.tormevex.libcomm.view.DialogMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.Answer;
import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** libcomm's HttpConnect against the backend stand-in: each answer state reaches the right place. */
@RunWith(RobolectricTestRunner.class)
public class HttpConnectTest {

    /**
     * Set to null by the unreachable-server test after stopping it, so tearDown does not stop it
     * again.
     */
    private BackendServer server;
    private BaseActivity activity;
    /**
     * JUnit makes a new instance for each test, so these lists start empty every time.
     */
    private final List<Object> answers = new ArrayList<>();
    private final List<Integer> errors = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        ARouterManager.init(RuntimeEnvironment.getApplication());
        server = Host.startServer();
        // setup() takes the activity through its whole lifecycle, so requests and dialogs have a
        // live screen to use.
        activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
        ARouter.openDebug();
        ARouterManager.destroy();
    }

    private HttpConnect connect() {
        // The first callback collects answers and the second collects error codes.
        return new HttpConnect(answers::add, errors::add);
    }

    /**
     * For example, pwd "123456" gives {"name":"13800000001","pwd":"123456"}.
     */
    private String loginBody(String pwd) {
        JSONObject params = new JSONObject();
        params.put("name", "13800000001");
        params.put("pwd", pwd);
        return params.toJSONString();
    }

    @Test
    public void successReachesTheListenerAsTheNamedBean() {
        connect().jsonPost(BaseUrl.getUrl("/user/login"), activity, loginBody("123456"), LoginBean.class, null, false, 0);
        // The answer is delivered on the main looper, so it appears only while the looper is
        // idled.
        Host.idleUntil(() -> !answers.isEmpty());

        LoginBean bean = (LoginBean) answers.get(0);
        assertEquals(1, bean.getState());
        assertEquals("10001", bean.getObj().getUserId());
        assertTrue(bean.getObj().getToken().length() > 10);
        assertTrue(errors.isEmpty());
    }

    @Test
    public void notLoggedInDropsTheUserAndClosesTheScreen() {
        LoginBean.ObjBean stale = new LoginBean.ObjBean();
        stale.setUserId("10001");
        stale.setToken("expired");
        UserBeanPersistenceUtils.write(stale);

        connect().jsonPost(BaseUrl.getUrl("/homePage/doTask"), activity, "{}", BaseBean.class, null, false, 0);
        Host.idleUntil(() -> !errors.isEmpty());

        // Error code 2 is reported, the stored user is cleared and the screen is closing. No
        // answer is passed on.
        assertEquals(Integer.valueOf(2), errors.get(0));
        assertNull(UserBeanPersistenceUtils.readGoLoad(activity, false));
        assertTrue(activity.isFinishing());
        assertTrue(answers.isEmpty());
    }

    @Test
    public void anotherStateShowsMsgAndOnlyCacheModeSixReportsIt() {
        // The same refused login is sent twice, once with the trailing argument 0 and once with 6.
        connect().jsonPost(BaseUrl.getUrl("/user/login"), activity, loginBody("wrong"), LoginBean.class, null, false, 0);
        connect().jsonPost(BaseUrl.getUrl("/user/login"), activity, loginBody("wrong"), LoginBean.class, null, false, 6);
        // Both requests must show their message as a toast.
        Host.idleUntil(() -> !errors.isEmpty() && ShadowToast.shownToastCount() >= 2);

        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        // Only the request sent with 6 reports an error, with code 0.
        assertEquals(1, errors.size());
        assertEquals(Integer.valueOf(0), errors.get(0));
        assertTrue(answers.isEmpty());
    }

    @Test
    public void unreachableServerGives404() {
        String gone = server.getBaseUrl();
        server.stop();
        server = null;
        connect().jsonGet(gone + "/base/appstart", activity, BaseBean.class, null, false, 0);
        Host.idleUntil(() -> !errors.isEmpty());

        assertEquals(Integer.valueOf(404), errors.get(0));
        // An unreachable server is reported as 404, with the server_exception toast.
        assertEquals(activity.getString(R.string.server_exception), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void alertStateOpensTheDialogItsActionTypeNames() {
        // This path answers with an alert built from whatever dialog JSON the request sends, so
        // each call chooses its own dialog.
        server.on("/test/alert", req -> Answer.alert(JSON.parseObject(req.str("dialog")), "提示"));

        // actionType 3 gives a message dialog. Its confirm button starts the class named under
        // "android", and the string '25' arrives as the int extra 25.
        alert("{actionType:3,title:'店铺已开通',content:'去看看',action:{cancel:'取消',confirm:'前往'},"
                + "contoller:{android:'" + BaseActivity.class.getName() + "',storeId:'25'}}");
        Dialog message = ShadowDialog.getLatestDialog();
        assertTrue(message instanceof DialogMessage);
        assertEquals("店铺已开通", ((TextView) message.findViewById(R.id.item_dialog_message_title)).getText().toString());
        message.findViewById(R.id.dialog_base_yes).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(BaseActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(25, started.getIntExtra("storeId", 0));

        // actionType 1 gives an input dialog, whose field hint comes from the code of the input
        // entry.
        alert("{actionType:1,title:'请输入',content:'邀请码',action:{cancel:'取消',confirm:'确定'},input:[{code:'邀请码'}]}");
        Dialog input = ShadowDialog.getLatestDialog();
        assertTrue(input instanceof DialogInput);
        assertEquals("邀请码", ((EditText) input.findViewById(R.id.item_dialog_input)).getHint().toString());
    }

    private void alert(String dialog) {
        // The shown-dialog count before the request lets the wait end only when a new dialog has
        // appeared. getLatestDialog is then that new dialog.
        int before = ShadowDialog.getShownDialogs().size();
        JSONObject params = new JSONObject();
        params.put("dialog", dialog);
        connect().jsonPost(BaseUrl.getUrl("/test/alert"), activity, params.toJSONString(), BaseBean.class, null, false, 0);
        Host.idleUntil(() -> ShadowDialog.getShownDialogs().size() > before);
        assertNotNull(ShadowDialog.getLatestDialog());
    }
}
