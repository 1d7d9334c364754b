/*
 * Covers the app's web pages and their JavaScript bridges: the bridged page opened from a home web
 * tab, a web tab kept inside the pager, the ymapp interfaces of two web activities, the splash
 * page, help HTML and the picture viewers. A page's script is imitated by fetching the interface
 * object that its web view registered and calling its methods directly. webTab edits the server's
 * tab data before MainActivity is built, and Screens.nextStarted returns each started intent,
 * which later steps build into the next activity. All tests run with a 1600dp-tall screen
 * configuration.
 */
package com.tormevex.yimaishop.main;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.tormevex.host.Host;
import com.tormevex.host.Users;
import com.tormevex.libcomm.arouter.ARouterManager;
import com.tormevex.yimaishop.MainActivity;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.good.GoodDetail;
import com.tormevex.yimaishop.good.GoodList;
import com.tormevex.yimaishop.good.Screens;
import com.tormevex.yimaishop.main.fragment.WebViewFragment;
import com.tormevex.yimaishop.main.mview.ActivityWebViewStudy;
import com.tormevex.yimaishop.utils.DownloadUtils;
import com.tormevex.yimaishop.utils.JSInterface;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import server.BackendServer;
import wendu.dsbridge.DWebView;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The web pages with their JS bridges, and the picture viewers. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class WebPagesTest {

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

    /** Makes the home tab set's last tab a web tab: no route (or a jump route) and the page address. */
    private void webTab(String route) {
        // Edits the fourth entry (index 3) of the server's home_base tab set, which is the last of
        // the four tabs the tests wait for.
        JSONObject tab = server.store().app.getJSONObject("icons").getJSONArray("home_base").getJSONObject(3);
        tab.put("androidRouteUrl", route);
        // The address is relative; the pages load it under the server's base URL, giving base +
        // "/h5/mall".
        tab.put("wapUrl", "/h5/mall");
    }

    private static String call(WebView web, String method, String arg) {
        // DWebView registers its bridge as "_dsbridge"; the argument is wrapped as the data field,
        // so call(web, "goProduct", "5") sends {"data":5} and returns the bridge's string answer.
        DWebView.Bridge bridge = (DWebView.Bridge) shadowOf(web).getJavascriptInterface("_dsbridge");
        return bridge.call(method, "{\"data\":" + arg + "}");
    }

    @Test
    public void aWebTabOpensTheBridgedPageWhoseCallsOpenTheAppsScreens() throws IOException {
        webTab("");
        String token = Users.logIn(server, Users.ZHANG).getToken();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup tabs = main.findViewById(R.id.main_tab);
        Host.idleUntil(() -> tabs.getChildCount() == 4);
        // With an empty route, tapping the web tab starts DSWebViewActivity instead of changing
        // pages.
        tabs.getChildAt(3).performClick();
        Intent started = Screens.nextStarted();
        assertEquals(DSWebViewActivity.class.getName(), started.getComponent().getClassName());

        DSWebViewActivity page = Robolectric.buildActivity(DSWebViewActivity.class, started).setup().get();
        WebView web = page.findViewById(R.id.app_ds_web);
        assertEquals(server.getBaseUrl() + "/h5/mall", shadowOf(web).getLastLoadedUrl());
        // MHSetNavInfo sets the title bar from the page; the idle lets the resulting view updates
        // run before the texts are read.
        call(web, "MHSetNavInfo", "{\"title\":\"会员商城\",\"rightItem\":{\"title\":\"规则\"}}");
        Host.idleUntil(() -> true);
        assertEquals("会员商城", ((TextView) page.findViewById(R.id.app_ds_title)).getText().toString());
        assertEquals("规则", ((TextView) page.findViewById(R.id.app_ds_title_right)).getText().toString());
        // getToken answers code 0 with the logged-in user's token as data; a method the bridge
        // doesn't know answers code -1.
        assertEquals("{\"code\":0,\"data\":\"" + token + "\"}", call(web, "getToken", "null"));
        assertEquals("{\"code\":-1}", call(web, "noSuchMethod", "1"));

        call(web, "goProduct", "5");
        Intent product = Screens.nextStarted();
        assertEquals(GoodDetail.class.getName(), product.getComponent().getClassName());
        assertEquals(5, product.getIntExtra("goodsId", 0));

        String img = server.getBaseUrl() + "/img/goods.png";
        // current 1 with two addresses opens LookPictureActivity, which is given both addresses
        // under "imgs".
        call(web, "preViewImg", "{\"current\":1,\"urls\":[\"" + img + "\",\"" + img + "\"]}");
        Intent preview = Screens.nextStarted();
        assertEquals(LookPictureActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(Arrays.asList(img, img), preview.getStringArrayListExtra("imgs"));
        LookPictureActivity pictures = Robolectric.buildActivity(LookPictureActivity.class, preview).setup().get();
        // Files are counted before the save, with a missing folder counting as none, so the wait
        // ends when exactly one more file is there.
        File[] before = new File(DownloadUtils.downloadImgPath).listFiles();
        pictures.findViewById(R.id.look_picture_save).performClick();
        Host.idleUntil(() -> new File(DownloadUtils.downloadImgPath).listFiles() != null
                && new File(DownloadUtils.downloadImgPath).listFiles().length == (before == null ? 0 : before.length) + 1);
        File saved = new File(DownloadUtils.downloadImgPath).listFiles()[0];
        try (InputStream served = getClass().getResourceAsStream("/server/data/img/goods.png")) {
            // The saved file must match, byte for byte, the image resource the server serves.
            assertArrayEquals(readAll(served), Files.readAllBytes(saved.toPath()));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        // Copies in 4096-byte reads until read returns -1 at the end of the stream.
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    @Test
    public void aJumpTabShowsItsPageInAWebTab() {
        // A tab with this jump route is shown as a WebViewFragment page inside the main pager, not
        // as a separate screen.
        webTab("RouteNative://?controller=/main/LineActivity");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.main_viewpager);
        Host.idleUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 4);
        WebViewFragment tab = (WebViewFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(3);
        pager.setCurrentItem(3);
        // The fragment's view exists only after its page is selected and laid out, so the wait
        // comes before findViewById.
        Host.idleUntil(() -> tab.getView() != null);
        WebView web = tab.getView().findViewById(R.id.web_view_fragment_web);
        // Loading happens later, so the wait holds until the tab has loaded the web tab's address.
        Host.idleUntil(() -> (server.getBaseUrl() + "/h5/mall").equals(shadowOf(web).getLastLoadedUrl()));
    }

    @Test
    public void h5PagesCallTheAppThroughYmapp() {
        ActivityWebView page = Robolectric.buildActivity(ActivityWebView.class,
                new Intent().putExtra("jumpUrl", server.getBaseUrl() + "/h5/activity")).setup().get();
        WebView web = page.findViewById(R.id.app_web_view);
        assertEquals(server.getBaseUrl() + "/h5/activity", shadowOf(web).getLastLoadedUrl());
        // ActivityWebView registers a JSInterface as "ymapp", and its methods are called as the
        // page would.
        JSInterface ymapp = (JSInterface) shadowOf(web).getJavascriptInterface("ymapp");
        ymapp.jumpActivityGoods(3);
        assertEquals(3, Screens.nextStarted().getIntExtra("goodsId", 0));
        // KwebViewAction with index 7 and a url opens ActivityTitleWebView, which loads that url.
        ymapp.KwebViewAction("{\"index\":7,\"data\":{\"url\":\"" + server.getBaseUrl() + "/h5/rule\"}}");
        Intent titled = Screens.nextStarted();
        ActivityTitleWebView rule = Robolectric.buildActivity(ActivityTitleWebView.class, titled).setup().get();
        assertEquals(server.getBaseUrl() + "/h5/rule", shadowOf((WebView) rule.findViewById(R.id.app_web_view)).getLastLoadedUrl());

        ActivityWebViewStudy study = Robolectric.buildActivity(ActivityWebViewStudy.class,
                new Intent().putExtra("jumpUrl", server.getBaseUrl() + "/h5/study")).setup().get();
        WebView studyWeb = study.findViewById(R.id.my_webView);
        Object studyYmapp = shadowOf(studyWeb).getJavascriptInterface("ymapp");
        try {
            // The study page's ymapp object is reached by reflection; setAccessible allows the
            // calls even if its class isn't public, and any reflection failure fails the test.
            Method h5 = studyYmapp.getClass().getMethod("jumpActivityH5", String.class);
            Method cls = studyYmapp.getClass().getMethod("jumpActivityClass", int.class, int.class);
            h5.setAccessible(true);
            cls.setAccessible(true);
            h5.invoke(studyYmapp, server.getBaseUrl() + "/h5/next");
            // jumpActivityClass(21, 0) opens GoodList with gcId "21".
            cls.invoke(studyYmapp, 21, 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // the page's call is handed to the web view's own thread
        Host.idleUntil(() -> true);
        assertEquals(server.getBaseUrl() + "/h5/next", shadowOf(studyWeb).getLastLoadedUrl());
        Intent goods = Screens.nextStarted();
        assertEquals(GoodList.class.getName(), goods.getComponent().getClassName());
        assertEquals("21", goods.getStringExtra("gcId"));
    }

    @Test
    public void theSplashsPageShowsItsWebViewAndGoesHomeOnBack() {
        Intent intent = new Intent().putExtra("jumpUrl", server.getBaseUrl() + "/h5/activity")
                .putExtra("title", "活动").putExtra("jumpType", 2);
        MyWebView page = Robolectric.buildActivity(MyWebView.class, intent).setup().get();
        WebView web = page.findViewById(R.id.my_webView);
        assertTrue(web.isAttachedToWindow());
        assertEquals(server.getBaseUrl() + "/h5/activity", shadowOf(web).getLastLoadedUrl());
        assertTrue(Screens.texts(page.getWindow().getDecorView()).contains("活动"));
        // Tapping the back button on a page opened with jumpType 2 starts MainActivity and
        // finishes the page.
        Screens.click(page.getWindow().getDecorView(), "返回");
        assertEquals(MainActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        assertTrue(page.isFinishing());
    }

    @Test
    public void helpTextFitsItsPicturesAndAnEvaluationsPicturesOpenLarge() {
        WebShow help = Robolectric.buildActivity(WebShow.class, new Intent().putExtra("title", "如何下单")
                .putExtra("webContent", "<p>选好商品后点击立即购买。</p><img src=\"/img/goods.png\">")).setup().get();
        // WebShow loads the HTML as data; its images are given width="100%", and the text is kept.
        String shown = shadowOf((WebView) help.findViewById(R.id.web_show_web)).getLastLoadDataWithBaseURL().data;
        assertTrue(shown, shown.contains("width=\"100%\"") && shown.contains("选好商品后点击立即购买。"));

        GoodDetail detail = Robolectric.buildActivity(GoodDetail.class, new Intent().putExtra("goodsId", 1)).setup().get();
        Host.idleUntil(() -> Screens.withText(detail.getWindow().getDecorView(), "评价") != null);
        Screens.click(detail.getWindow().getDecorView(), "评价");
        RecyclerView evals = detail.findViewById(R.id.evaluate_list_recyclerView);
        // The evaluation list shows three rows; the wait also holds until row 0 has a view holder,
        // so its grid can be reached.
        Host.idleUntil(() -> Screens.rows(evals) == 3 && evals.findViewHolderForAdapterPosition(0) != null);
        AdapterView<?> grid = evals.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_evaluate_grid);
        // Tapping the first picture in the first evaluation opens the large viewer with exactly
        // one image; the viewer shows the reviewer's name and text.
        grid.performItemClick(grid, 0, 0);
        Intent large = Screens.nextStarted();
        ArrayList<String> imgs = large.getStringArrayListExtra("imgs");
        assertEquals(1, imgs.size());
        PhotoView photos = Robolectric.buildActivity(PhotoView.class, large).setup().get();
        assertTrue(Screens.texts(photos.getWindow().getDecorView()).containsAll(Arrays.asList("赵六", "第二台了，家里人都在用。")));
    }
}
