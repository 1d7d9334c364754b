/*
 * Hosts the line module's LineFragment as the only page of a non-scrolling pager, and is reachable
 * through the route /main/LineActivity.
 */
package com.tormevex.yimaishop.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tormevex.libcomm.base.BaseActivity;
import com.tormevex.libcomm.view.NoScrollViewPager;
import com.tormevex.libcomm.view.ViewPagerAdapter;
import com.tormevex.libline.main.LineFragment;
import com.tormevex.yimaishop.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The route path lets ARouter open this activity from a path string instead of a class reference.
 */
@Route(path = "/main/LineActivity")
public class LineActivity extends BaseActivity {


    @BindView(R.id.line_viewpager)
    NoScrollViewPager viewPager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_line);
        ButterKnife.bind(this);
        initFragment();
    }

    private void initFragment() {
        List<Fragment> list = new ArrayList<>();
        list.add(new LineFragment());
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), list);
        viewPager.setAdapter(adapter);
        // The offscreen limit keeps one neighbouring page alive; with a single page, only
        // LineFragment is ever created.
        viewPager.setOffscreenPageLimit(1);
    }
}
