/*
 * Shows the user's agent rank above a three-page pager of store, team and earnings fragments, and
 * opens the upgrade page from the title bar. The rank comes from the user center endpoint and is
 * fetched in onResume. onResume also runs after onCreate, so the rank loads on first open and
 * again on every return, including from the upgrade page.
 */
package com.tormevex.yimaishop.usercenter.agent;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.androidkun.xtablayout.XTabLayout;
import com.tormevex.libcomm.base.BaseHeadActivity;
import com.tormevex.libcomm.http.BaseUrl;
import com.tormevex.libcomm.http.HttpConnect;
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.libcomm.utils.StringUtils;
import com.tormevex.libcomm.utils.ViewPagerAdapter;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.entity.NewUserInfoBean;
import com.tormevex.yimaishop.usercenter.agent.fragment.ProfitChildFragment;
import com.tormevex.yimaishop.usercenter.agent.fragment.ShopFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 代理中心：当前代理等级，店铺、团队、收益三页；标题栏右边去升级代理
 */
@Route(path = "/user/AgentCenterActivity")
public class AgentCenterActivity extends BaseHeadActivity {

    private TextView rankText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_center);
        setTitle("代理中心");
        setTitleRight("升级代理", null);
        rankText = findViewById(R.id.agent_center_rank);
        initView();
    }

    private void initView() {
        XTabLayout tab = findViewById(R.id.agent_center_tab);
        ViewPager viewPager = findViewById(R.id.agent_center_viewpager);
        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        titles.add("我的店铺");
        // The store and team pages are the same fragment class, told apart by the index 0 or 1.
        fragments.add(ShopFragment.getInstance(0));
        titles.add("我的团队");
        fragments.add(ShopFragment.getInstance(1));
        titles.add("我的收益");
        fragments.add(ProfitChildFragment.getInstance());
        tab.setSelectedTabIndicatorColor(getResources().getColor(R.color.color_theme));
        // Unselected tabs are gray and the selected tab is dark.
        tab.setTabTextColors(Color.parseColor("#999999"), Color.parseColor("#333333"));
        viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragments, titles));
        // A limit equal to the page count, here 3, keeps all fragments alive, so switching tabs
        // does not rebuild them.
        viewPager.setOffscreenPageLimit(titles.size());
        // Tab labels come from the adapter's titles list, so titles and fragments are added in
        // matching order.
        tab.setupWithViewPager(viewPager);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 升级回来后等级可能已变
        getNet();
    }

    private void getNet() {
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object object) {
                if (object instanceof NewUserInfoBean) {
                    NewUserInfoBean bean = (NewUserInfoBean) object;
                    if (bean.getObj() != null) {
                        String rankName = bean.getObj().getAgenRankName();
                        // An empty or missing rank name shows as 暂无 ("none yet").
                        rankText.setText("代理等级：" + (StringUtils.isEmpty(rankName) ? "暂无" : rankName));
                    }
                }
            }
        }).jsonPost(BaseUrl.getUrl("/user/center/userCenter"), this, null, NewUserInfoBean.class, null, false, 0);
    }

    @Override
    protected void onRightClick() {
        // Opens the upgrade page; onResume then refreshes the rank when the user comes back.
        launch(UpAgentActivity.class);
    }
}
