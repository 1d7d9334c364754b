/*
 * Covers the category screen: a left list of top categories and a right SortDetailFragment list of
 * their sub-categories from the server's tree, opened from MainActivity's second tab or as
 * ClassActivity. right() finds the detail fragment's list among an activity's fragments.
 * Host.answerLate holds back one server path, which tests two late answers: a cached tab set on a
 * second visit, and a tree arriving after the main screen is destroyed. Other tests check the
 * starting tab taken from the "id" extra, and that a recreated ClassActivity keeps only one detail
 * fragment.
 */
package com.tormevex.yimaishop.main.classlist;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tormevex.host.Host;
import com.tormevex.libcomm.arouter.ARouterManager;
import com.tormevex.yimaishop.MainActivity;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.entity.GoodListBean;
import com.tormevex.yimaishop.good.GoodList;
import com.tormevex.yimaishop.good.Screens;
import com.tormevex.yimaishop.usercenter.CentreScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The class tree from the server, left top classes, right their classes, on to the goods of one. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class ClassTest {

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

    private static RecyclerView right(android.support.v4.app.FragmentActivity page) {
        // Returns the first SortDetailFragment's root view as the right-hand list, or null until
        // that fragment is added; callers wait on that null.
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof SortDetailFragment) {
                return (RecyclerView) f.getView();
            }
        }
        return null;
    }

    @Test
    public void theClassTabListsTheTreeAndOpensTheGoodsOfAClass() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup tabs = main.findViewById(R.id.main_tab);
        Host.idleUntil(() -> tabs.getChildCount() == 4);
        // The tab at index 1 shows the category tree.
        tabs.getChildAt(1).performClick();
        RecyclerView left = main.findViewById(R.id.rv_sort);
        Host.idleUntil(() -> Screens.rows(left) == 3 && right(main) != null);
        // The left adapter's data prints as the three top categories, in the server's order.
        assertEquals("[数码电器, 食品生鲜, 美妆服饰]", ((BaseQuickAdapter<?, ?>) left.getAdapter()).getData().toString());
        RecyclerView right = right(main);
        // The right list holds the top category names along with sub-categories under them, such
        // as phone cases and rice cookers.
        assertTrue(Screens.texts(right).containsAll(java.util.Arrays.asList("数码电器", "手机壳", "电饭煲")));

        Screens.clickRow(left, 2);
        TextView checked = left.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_sort);
        // The selected left row's label turns colorYellow.
        assertEquals(main.getResources().getColor(R.color.colorYellow), checked.getCurrentTextColor());
        Screens.clickItem(right, "口红");
        Intent started = Screens.nextStarted();
        // A sub-category tap starts GoodList with its id as the string gcId.
        assertEquals("312", started.getStringExtra("gcId"));
        GoodList goods = Robolectric.buildActivity(GoodList.class, started).setup().get();
        RecyclerView rows = goods.findViewById(R.id.good_list_recyclerView);
        Host.idleUntil(() -> Screens.rows(rows) == 1);
        // GoodList loads that category's goods from the server: one row, whose name is checked.
        assertEquals("丝绒哑光口红", ((GoodListBean.ObjBean.RowsBean) ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().get(0)).getGName());
    }

    @Test
    public void theClassScreensTabsComeFromTheServerAndAJumpTabJumps() {
        // a second visit with the tab answer late, as on a slow network: the cached tab set builds no pages
        ViewGroup mainTabs = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.main_tab);
        // The first MainActivity and ClassActivity load the tab set in full before the later
        // answer is held back.
        Host.idleUntil(() -> mainTabs.getChildCount() == 4);
        ViewGroup firstTabs = Robolectric.buildActivity(ClassActivity.class).setup().get().findViewById(R.id.main_tab);
        Host.idleUntil(() -> firstTabs.getChildCount() == 4);
        // Only the tab list answer is delayed, so the third screen must build its tabs from the
        // earlier result.
        Host.answerLate(server, "/base/appIco/list");
        ClassActivity page = Robolectric.buildActivity(ClassActivity.class).setup().get();
        ViewGroup tabs = page.findViewById(R.id.main_tab);
        Host.idleUntil(() -> tabs.getChildCount() == 4);
        // The class screen orders its tabs with home last, and that last tab is a jump tab.
        assertEquals(java.util.Arrays.asList("分类", "购物车", "我的", "首页"), Screens.texts(tabs));
        Host.idleUntil(() -> Screens.rows(page.findViewById(R.id.rv_sort)) == 3);
        tabs.getChildAt(3).performClick();
        // Tapping the home tab starts MainActivity.
        assertEquals(MainActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
    }

    @Test
    public void theClassScreenOpensOnTheTabItIsAskedFor() {
        ClassActivity page = Robolectric.buildActivity(ClassActivity.class, new Intent().putExtra("id", 2)).setup().get();
        ViewGroup tabs = page.findViewById(R.id.main_tab);
        Host.idleUntil(() -> tabs.getChildCount() == 4);
        // The "id" extra 2 opens the pager on page 2.
        assertEquals(2, ((ViewPager) page.findViewById(R.id.main_viewpager)).getCurrentItem());
    }

    @Test
    public void aClassScreenMadeAgainHoldsOneDetailList() {
        ActivityController<ClassActivity> page = Robolectric.buildActivity(ClassActivity.class).setup();
        Host.idleUntil(() -> right(page.get()) != null);
        page.recreate();
        Host.idleUntil(() -> Screens.rows(page.get().findViewById(R.id.rv_sort)) == 3);
        // After recreate, the activity must hold exactly one SortDetailFragment, counting restored
        // and new fragments together.
        assertEquals(1, page.get().getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof SortDetailFragment).count());
    }

    @Test
    public void leavingTheClassTabBeforeItsTreeArrivesIsSafe() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ViewGroup tabs = main.get().findViewById(R.id.main_tab);
        Host.idleUntil(() -> tabs.getChildCount() == 4);
        // The tree answer is held back before the tab tap, so it arrives only after pause, stop
        // and destroy.
        Host.answerLate(server, "/base/cat/cascade");
        tabs.getChildAt(1).performClick();
        // The screen goes through its full shutdown while the tree request is still pending.
        main.pause().stop().destroy();
        // the late tree is handled with the screen gone
        CentreScreens.settle();
    }
}
