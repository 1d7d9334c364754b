/*
 * Shows a tab bar over a pager whose pages come from a server list. onCreate posts a request, and
 * a TabBean reply with at least one entry builds one routed fragment per entry plus matching tab
 * titles and icons. The "id" extra picks the starting tab. Tab clicks go through setTabClick,
 * which either switches the pager and records currentPage, or opens a link elsewhere and puts the
 * highlight back on currentPage.
 */
package com.tormevex.yimaishop.main.classlist;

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

@Route(path = "/main/ClassActivity")
public class ClassActivity extends BaseActivity {

    @BindView(R.id.main_viewpager)
    NoScrollViewPager viewPager;
    @BindView(R.id.main_tab)
    TabLayoutView tabLayoutView;

    /**
     * Kept so setTabClick can look up the clicked entry by the same index the tabs were built
     * with.
     */
    private TabBean mTabBean;
    /**
     * Index of the page the pager shows after a tab click; onPageSelected does not update it.
     */
    private int currentPage = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_class_list);
        ButterKnife.bind(this);
        getTabNet();
    }

    private void getTabNet() {

        Map<String, String> params = new HashMap<>();
        params.put("category", "2");
        params.put("postion", "online_base");
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object RequestBean) {
                // Replies of other types are ignored without a message.
                if (RequestBean instanceof TabBean) {
                    mTabBean = (TabBean) RequestBean;
                    List<TabBean.ObjBean> obj = mTabBean.getObj();
                    if (obj != null && obj.size() >= 1) {
                        initTabFragment(obj);
                    } else {
                        toast("数据不对");
                    }
                }
            }
        }).jsonPost(BaseUrl.getUrl("/base/appIco/list"), mContext, JSON.toJSONString(params), TabBean.class, null, false, 4);
    }

    private void initTabFragment(List<TabBean.ObjBean> objBeanList) {
        tabLayoutView.setVisibility(View.VISIBLE);
        List<Fragment> fragmentList = new ArrayList<>();
        String[] strings = new String[objBeanList.size()];
        String[] normalImage = new String[objBeanList.size()];
        String[] selectImage = new String[objBeanList.size()];
        String themeColor = "#fa4a40";
        for (int i = 0; i < objBeanList.size(); i++) {
            String url = "/main/WebViewFragment";
            TabBean.ObjBean objBean = objBeanList.get(i);
            if (StringUtils.isEmpty(objBean.getAndroidRouteUrl()) || objBean.getAndroidRouteUrl().contains("://?")) {
                url = "/main/WebViewFragment";
            } else {
                url = objBean.getAndroidRouteUrl();
            }
            Bundle bundle = new Bundle();
            bundle.putString("weburl", objBean.getWapUrl());
            // For a fragment route, ARouter's navigation returns a new instance; the cast expects
            // every route here to name a Fragment.
            fragmentList.add((Fragment) ARouter.getInstance().build(url).with(bundle).navigation());
            // Overwritten on each pass, so the selected tab text takes the last entry's theme
            // color.
            themeColor = objBean.getThemeColor();
            normalImage[i] = objBean.getImgUrl();
            selectImage[i] = objBean.getSelectedImgUrl();
            strings[i] = objBean.getTitle();

        }
        tabLayoutView.setDataSource(strings, normalImage, selectImage, 0);
        tabLayoutView.setImageStyle(18, 18);
        tabLayoutView.setTextStyle(12, Color.parseColor("#000000"), Color.parseColor(themeColor));
        tabLayoutView.initDatas();
        tabLayoutView.setOnItemOnclickListener(new TabLayoutView.OnItemOnclickListener() {
            @Override
            public void onItemClick(int position) {
                setTabClick(position);
            }
        });
        // Defaults to 0, the first tab; the same index goes to the tab bar and, once the adapter
        // is set, the pager.
        int id = getIntent().getIntExtra("id", 0);
        currentPage = id;
        tabLayoutView.setSelectStyle(getIntent().getIntExtra("id", 0));
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(adapter);
        // The pager ignores a page asked for before it has an adapter.
        viewPager.setCurrentItem(id, false);
        // A limit equal to the page count keeps every page's fragment alive once created, so
        // switching tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(objBeanList.size());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                viewPager.setCurrentItem(position, false);
                tabLayoutView.setSelectStyle(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void setTabClick(int position) {
        // Clicking the tab already shown does nothing.
        if (currentPage == position) {
            return;
        }
        TabBean.ObjBean objBean = mTabBean.getObj().get(position);
        // Entries without a route never become the shown page. The highlight returns to
        // currentPage, and a non-empty wapUrl opens in DSWebViewActivity; otherwise a toast says
        // the link is missing.
        if (StringUtils.isEmpty(objBean.getAndroidRouteUrl())) {
            tabLayoutView.setSelectStyle(currentPage);
            if (!TextUtils.isEmpty(objBean.getWapUrl())) {
                ARouter.getInstance().build("/main/DSWebViewActivity").withString("webUrl", objBean.getWapUrl()).navigation();
            } else {
                toast("链接不存在");
            }
            return;
        } else if (objBean.getAndroidRouteUrl() != null && objBean.getAndroidRouteUrl().contains("//?")) {
            tabLayoutView.setSelectStyle(currentPage);
            JumpConfigUtil.ArouterJump(objBean.getAndroidRouteUrl());
            return;
        }
        // Apart from the starting id, only this line changes currentPage.
        currentPage = position;
        tabLayoutView.setSelectStyle(currentPage);
        viewPager.setCurrentItem(currentPage);
    }

}
