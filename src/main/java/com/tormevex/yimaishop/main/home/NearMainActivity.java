/*
 * Builds a bottom-tab screen whose tabs come from the server. getTabNet requests the tab list, and
 * initTabFragment creates one routed fragment per item. It also fills the TabLayoutView with
 * titles, icons and colors, and sets the pager to the tab given in the "id" extra. Tab clicks go
 * through setTabClick: items without a local route, or with a "//?" route, open another screen and
 * restore the old highlight. Other items switch the pager and update currentPage. mTabBean, stored
 * by the network callback, is what setTabClick reads items from.
 */
package com.tormevex.yimaishop.main.home;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.tormevex.libcomm.base.BaseActivity;
import com.tormevex.libcomm.global.JumpConfigUtil;
import com.tormevex.libcomm.http.BaseUrl;
import com.tormevex.libcomm.http.HttpConnect;
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.libcomm.utils.StringUtils;
import com.tormevex.libcomm.view.NoScrollViewPager;
import com.tormevex.libcomm.view.TabLayoutView;
import com.tormevex.libcomm.view.ViewPagerAdapter;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.entity.TabBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/main/NearStoreActivity")
public class NearMainActivity extends BaseActivity {


    @BindView(R.id.main_viewpager)
    NoScrollViewPager viewPager;

    @BindView(R.id.main_tab)
    TabLayoutView tabLayoutView;

    /**
     * Null until the tab request returns. setTabClick reads the clicked item from it by position.
     */
    private TabBean mTabBean;//底部列表数据源


    /**
     * Index of the page the pager is meant to show. It starts from the "id" extra and changes only
     * when a click switches to a locally routed tab.
     */
    private int currentPage = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_list);
        ButterKnife.bind(this);
        getTabNet();

    }


    /**
     * 获取底部导航栏
     */
    private void getTabNet() {
        Map<String, String> map = new HashMap<>();
        // The request asks for category "2" at position "offline_base".
        map.put("category", "2");
        map.put("postion", "offline_base");
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object o) {
                if (o instanceof TabBean) {
                    mTabBean = (TabBean) o;
                    //更新tab
                    List<TabBean.ObjBean> list = mTabBean.getObj();
                    // A null or empty list only shows a toast, so no tabs or fragments are built.
                    if (list == null || list.size() < 1) {
                        toast("数据不对");
                    } else {
                        initTabFragment(list);
                    }
                }
            }
        }).jsonPost(BaseUrl.getUrl("/base/appIco/list"), mContext, JSON.toJSONString(map), TabBean.class, null, false, 4);
    }


    private void initTabFragment(List<TabBean.ObjBean> data) {
        tabLayoutView.setVisibility(View.VISIBLE);
        List<Fragment> views = new ArrayList<>();
        String[] tabTitle = new String[data.size()];//底部标题
        String[] tabImgUrl = new String[data.size()];//底部标题图片
        String[] tabImgSelectUrl = new String[data.size()];//底部标题选中后的图片

        // Default color for selected tab text when no item supplies a theme color.
        String themeColor = "#fa4a40";
        for (int i = 0; i < data.size(); i++) {
            TabBean.ObjBean objBean = data.get(i);
            String router = objBean.getAndroidRouteUrl(); //本地路由跳转路径
            // An empty route, or one containing "://?", is replaced by the web-view fragment
            // route. That fragment gets the item's wapUrl under "weburl" in its arguments.
            if (StringUtils.isEmpty(router) || router.contains("://?")) {
                router = "/main/WebViewFragment";
            }
            Bundle bundle1 = new Bundle();
            bundle1.putString("weburl", objBean.getWapUrl());
            // Each item adds exactly one fragment, which keeps fragment index equal to tab index
            // for the pager.
            views.add((Fragment) ARouter.getInstance().build(router).with(bundle1).navigation());
            // Each item with a color overwrites it, so the last such item's theme color is used for
            // selected tab text.
            if (!TextUtils.isEmpty(objBean.getThemeColor())) {
                themeColor = objBean.getThemeColor();
            }
            tabImgUrl[i] = objBean.getImgUrl();
            tabImgSelectUrl[i] = objBean.getSelectedImgUrl();
            tabTitle[i] = objBean.getTitle();
        }

        tabLayoutView.setDataSource(tabTitle, tabImgUrl, tabImgSelectUrl, 0);
        tabLayoutView.setImageStyle(18, 18);
        // Unselected text is black and selected text uses themeColor. A server color string that
        // Color.parseColor cannot read throws IllegalArgumentException here.
        tabLayoutView.setTextStyle(12, Color.parseColor("#000000"), Color.parseColor(themeColor));
        tabLayoutView.initDatas();

        tabLayoutView.setOnItemOnclickListener(new TabLayoutView.OnItemOnclickListener() {
            @Override
            public void onItemClick(int position) {
                setTabClick(position);//底部tab点击事件
            }

        });
        //可以在这里控制跳转到第几个tab
        int currenttab = getIntent().getIntExtra("id", 0);
        // Example: an "id" extra of 2 selects tab 2 and jumps the pager to page 2 without
        // animation. With no extra, both use 0. The value is not checked against the tab count.
        currentPage = currenttab;
        tabLayoutView.setSelectStyle(getIntent().getIntExtra("id", 0));//默认tab选择
        //fragment的数据配置：
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), views);
        viewPager.setAdapter(viewPagerAdapter);
        viewPager.setCurrentItem(currenttab, false);
        // The offscreen limit equals the tab count, so every tab's fragment stays alive while
        // switching.
        viewPager.setOffscreenPageLimit(data.size());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab highlight in step when the page changes. currentPage is not
                // updated here.
                viewPager.setCurrentItem(position, false);
                tabLayoutView.setSelectStyle(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void setTabClick(int position) {
        // A click on the tab already shown is ignored.
        if (currentPage == position) {
            return;
        }
        TabBean.ObjBean objBean = mTabBean.getObj().get(position);


        // A tab with no local route keeps the previous highlight and opens its wapUrl in
        // DSWebViewActivity, or shows a toast when no URL exists. The pager does not move.
        if (StringUtils.isEmpty(objBean.getAndroidRouteUrl())) {
            tabLayoutView.setSelectStyle(currentPage);
            if (!TextUtils.isEmpty(objBean.getWapUrl())) {
                ARouter.getInstance().build("/main/DSWebViewActivity")
                        .withString("webUrl", objBean.getWapUrl())
                        .navigation();
                return;
            } else {
                toast("链接不存在");
                return;
            }
        } else {
            // A route containing "//?" is handed to JumpConfigUtil.ArouterJump and the highlight
            // is restored. A route with "://?" also matches, so those tabs open through this jump
            // rather than their page.
            if (objBean.getAndroidRouteUrl() != null && objBean.getAndroidRouteUrl().contains("//?")) {
                tabLayoutView.setSelectStyle(currentPage);
                JumpConfigUtil.ArouterJump(objBean.getAndroidRouteUrl());
            } else {
                // For a plain local route, the pager switches to that tab's fragment with the
                // default scroll and currentPage follows it.
                currentPage = position;
                tabLayoutView.setSelectStyle(position);
                viewPager.setCurrentItem(position);

            }

        }
    }


}
